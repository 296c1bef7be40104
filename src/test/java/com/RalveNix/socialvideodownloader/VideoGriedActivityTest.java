/*
 * Robolectric tests drive the grid activity over a shadowed external-storage folder and check four
 * things: each video file gets a labelled cell with a thumbnail, a missing folder gives a toast
 * and no adapter, tapping a cell starts the player with that file, and an interstitial appears
 * once the main looper runs. setUp recreates the folder and two empty mp4 files before every test,
 * so one test's deletions never reach the next.
 */
package com.RalveNix.socialvideodownloader;

import static android.media.MediaMetadataRetriever.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class VideoGriedActivityTest {
    // MEDIA_PATH is static, so external storage stays one folder for every test
    private static final File STORAGE = new File("target/storage").getAbsoluteFile();
    private final File folder = new File(STORAGE, "FacebookVideos2");
    private final File a = new File(folder, "a.mp4"), b = new File(folder, "b.mp4");

    @Before
    public void setUp() throws Exception {
        // Set before any activity is created, so the activity looks for its videos under
        // target/storage.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        folder.mkdirs();
        // createNewFile leaves a leftover file in place, and the files stay empty.
        a.createNewFile();
        b.createNewFile();
    }

    private String label(View cell) {
        return ((TextView) cell.findViewById(R.id.grid_item_label)).getText().toString();
    }

    @Test
    public void browseShowsACellPerFileWithNameAndThumbnail() {
        String path = a.getPath();
        // Only metadata registered through the shadow retriever can give a frame, so b.mp4 ends up
        // with none.
        addMetadata(path, METADATA_KEY_VIDEO_WIDTH, "64");
        addMetadata(path, METADATA_KEY_VIDEO_HEIGHT, "48");
        addMetadata(path, METADATA_KEY_DURATION, "2000");
        // 1,000,000 µs is 1 s, the midpoint of the 2000 ms duration.
        addFrame(path, 1000000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        GridView grid = Robolectric.setupActivity(VideoGriedActivity.class).findViewById(R.id.list);

        assertEquals(2, grid.getCount());
        Set<String> labels = new HashSet<>();
        // The cell order is not fixed, so labels are gathered into a set.
        for (int i = 0; i < 2; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            labels.add(label(cell));
            // only a.mp4 has a frame to read
            ImageView image = cell.findViewById(R.id.grid_item_image);
            // Only the a.mp4 cell must have a drawable, and the b.mp4 cell must have none.
            assertEquals(label(cell).equals("a.mp4"), image.getDrawable() != null);
        }
        assertEquals(Set.of("a.mp4", "b.mp4"), labels);
    }

    @Test
    public void missingFolderShowsToastAndNoAdapter() {
        // File.delete cannot remove a non-empty directory, so the files go first.
        a.delete();
        b.delete();
        folder.delete();
        GridView grid = Robolectric.setupActivity(VideoGriedActivity.class).findViewById(R.id.list);

        assertEquals("There is no file", ShadowToast.getTextOfLatestToast());
        assertNull(grid.getAdapter());
    }

    @Test
    public void tappingACellPlaysThatFile() {
        VideoGriedActivity activity = Robolectric.setupActivity(VideoGriedActivity.class);
        GridView grid = activity.findViewById(R.id.list);
        View second = grid.getAdapter().getView(1, null, grid);
        grid.performItemClick(second, 1, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the clicked cell's label, so the check works whichever file sits at position
        // 1.
        String path = folder + "/" + label(second);
        assertEquals(path, intent.getStringExtra("path"));
        // setup runs create, start and resume, so playback has begun.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        ViewGroup content = player.findViewById(android.R.id.content);
        // setContentView added the VideoView as the only child of the content frame.
        ShadowVideoView video = shadowOf((VideoView) content.getChildAt(0));
        assertEquals(path, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        Robolectric.setupActivity(VideoGriedActivity.class);
        // Runs the load callback posted to the main looper, which lets the interstitial show.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
