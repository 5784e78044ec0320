package com.alsavia.rankershome.Home.Videos;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

/**
 * Plays video_url with its heading and description; a finished touch on the player shows or
 * hides its controls.
 */
public class Videos2 extends BaseActivity {

    public MediaController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos2);
        MyCustomFrameLayout frame = findViewById(R.id.videoFrame);
        VideoView videoView = findViewById(R.id.videoView);
        controller = new MediaController(this);
        controller.setMediaPlayer(videoView);
        controller.setAnchorView(frame);
        frame.setOnClickListener(view -> {
            if (controller.isShowing()) {
                controller.hide();
            } else {
                controller.show();
            }
        });
        // The frame clicks once per finished touch itself; taking the touch here keeps the frame's
        // own touch handling from clicking it a second time.
        frame.setOnTouchListener((view, event) -> true);
        ((TextView) findViewById(R.id.headingTV)).setText(getIntent().getStringExtra("heading"));
        ((TextView) findViewById(R.id.descriptionTV)).setText(getIntent().getStringExtra("description"));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        videoView.start();
    }
}
