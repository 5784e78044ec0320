/*
 * Offers four ways to browse classes, and the same screen serves audio or video. The is_audio
 * extra decides which, and it defaults to video. In audio mode the four labels are replaced with
 * audio-specific strings. Every button forwards the same isAudio flag together with a type number.
 * The today and special buttons open the class screen, while the public and private buttons open
 * the subject screen.
 */
package com.alsavia.rankershome.Home.Videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Home.Subjects.Subjects;
import com.alsavia.rankershome.R;

public class AudioVideoCategory extends BaseActivity {

    /**
     * Read once in onCreate and forwarded unchanged by every click handler, so the next screen
     * knows which media kind to load.
     */
    public boolean isAudio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        isAudio = getIntent().getBooleanExtra("is_audio", false);

        // Only audio mode rewrites the labels; in video mode the layout's own texts are kept.
        if (isAudio)
        {
            TextView publicTV = findViewById(R.id.publicTV);
            publicTV.setText(getResources().getString(R.string.public_audios));
            TextView specialTV = findViewById(R.id.specialTV);
            specialTV.setText(getResources().getString(R.string.special_class));
            TextView privateTV = findViewById(R.id.privateTV);
            privateTV.setText(getResources().getString(R.string.private_class));
            TextView todayTV = findViewById(R.id.todayTV);
            todayTV.setText(getResources().getString(R.string.today_class));
        }
    }

    public void onClickBack(View view) {
        finish();
    }

    /**
     * Type 44 is the same value TodaysPractice passes when it opens the class screen.
     */
    public void onClickTodaysClass(View view) {
        Intent i = new Intent(this, com.alsavia.rankershome.Home.Class.Class.class);
        i.putExtra("type", 44);
        i.putExtra("is_audio", isAudio);
        startActivity(i);
    }

    /**
     * Each handler differs only in its target screen and type: 13 opens the class screen, while 15
     * and 16 below open the subject list.
     */
    public void onClickSpecialClass(View view) {
        Intent i = new Intent(this, com.alsavia.rankershome.Home.Class.Class.class);
        i.putExtra("type", 13);
        i.putExtra("is_audio", isAudio);
        startActivity(i);
    }

    public void onClickPublicVideos(View view) {
        Intent i = new Intent(this, Subjects.class);
        i.putExtra("type", 15);
        i.putExtra("is_audio", isAudio);
        startActivity(i);
    }

    public void onClickPrivateClass(View view) {
        Intent i = new Intent(this, Subjects.class);
        i.putExtra("type", 16);
        i.putExtra("is_audio", isAudio);
        startActivity(i);
    }
}
