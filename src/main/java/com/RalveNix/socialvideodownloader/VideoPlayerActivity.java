/*
 * Fills the screen with a VideoView, points it at the file path from the launching intent and
 * starts playback at once, with a MediaController for user control.
 */
package com.RalveNix.socialvideodownloader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // plays the file that VideoGriedActivity hands over in the "path" extra
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // getStringExtra returns null when the intent has no "path" extra.
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}
