/*
 * An activity that builds a MediaController in code, anchors it to the VideoView and starts
 * playback at once from a URL held in string resources.
 */
package com.telveria.components.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.telveria.components.R;

/**
 * Plays the video at the video_url string in a VideoView with playback controls.
 */
public class SingleVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video);

        VideoView videoView = (VideoView) findViewById(R.id.video);
        MediaController controller = new MediaController(this);
        // Anchoring places the control bar over the video view, so taps on the video can bring the
        // controls up.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(getString(R.string.video_url)));
        // start may run before the source is prepared; VideoView records the request and plays
        // once preparation ends.
        videoView.start();
    }
}
