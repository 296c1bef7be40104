/*
 * Shows the videos in a fixed folder on external storage as a grid of cells, each with a file name
 * and a thumbnail, and opens the player for a tapped video. onCreate requests an interstitial ad
 * and sets up the toolbar. It then reads the folder's file names into fileList before the grid
 * gets its adapter, so the cells and the click handler index the same array. A tap joins the
 * folder path to the chosen name and passes the full path to VideoPlayerActivity under the extra
 * "path".
 */
package com.RalveNix.socialvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class VideoGriedActivity extends AppCompatActivity {

    String[] fileList=null;
    GridView gridView;
    /**
     * This is the same folder as MEDIA_PATH; it turns a listed file name back into a full path.
     */
    String FILE_PATH =   Environment.getExternalStorageDirectory() +"/FacebookVideos2/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdManager.loadAdMobInterstitial(this);

        setContentView(R.layout.activity_video_gried);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This call must run before the adapter is set, because it fills fileList. If fileList
        // stays null, the grid gets no adapter and shows no cells.
        updateVideoList();

        gridView = findViewById(R.id.list);

        if(fileList != null) {
            gridView.setAdapter(new ImageAdapter(this,fileList));
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // The position maps straight into fileList, since the adapter draws cells in array
                // order; for example, position 2 over the names a, b, c gives FILE_PATH followed
                // by "c".
                String videoFilePath = FILE_PATH + fileList[position];
                Intent playingintent = new Intent(VideoGriedActivity.this,VideoPlayerActivity.class);
                playingintent.putExtra("path",videoFilePath);
                startActivity(playingintent);
            }
        });
    }

    /**
     * File.list gives bare names, not paths, in no guaranteed order. If the path is not a
     * directory, fileList keeps its earlier value, and a short toast appears whenever fileList is
     * still null afterwards.
     */
    public void updateVideoList()
    {
        File home = new File(MEDIA_PATH);
        if (home.isDirectory())
            fileList = home.list();

        if(fileList == null) {
            Toast.makeText(this, "There is no file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The cell count comes from the length of the array passed in, while each cell's label and
     * thumbnail are read from fileList by position.
     */
    public class ImageAdapter extends BaseAdapter {
        private final String[] VideoValues;
        private Context context;

        public ImageAdapter(Context context, String[] VideoValues) {
            this.context = context;
            this.VideoValues = VideoValues;
        }
        @Override
        public int getCount() {
            return VideoValues.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView;

            // A new cell is inflated only when no recycled view is offered, so scrolling reuses
            // cells that already exist.
            if (convertView == null) {
                gridView = inflater.inflate(R.layout.singlegrid, null);
            } else {
                gridView = convertView;
            }

            // recycled views must be filled again for the current position
            TextView textView = gridView.findViewById(R.id.grid_item_label);
            textView.setText(fileList[position]);

            ImageView imageThumbnail = gridView.findViewById(R.id.grid_item_image);

            // The thumbnail is decoded on every getView call. It is null when no frame can be
            // read, and then the ImageView is cleared.
            Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(FILE_PATH + fileList[position], MediaStore.Video.Thumbnails.MINI_KIND);

            if(bmThumbnail != null) {
                imageThumbnail.setImageBitmap(bmThumbnail);
            } else {
                imageThumbnail.setImageDrawable(null);
            }

            return gridView;
        }

    }

    private static final String MEDIA_PATH = Environment.getExternalStorageDirectory() + "/FacebookVideos2/";

}
