package com.alsavia.rankershome.Home.Videos;

import android.os.Bundle;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

/**
 * Opens with its own layout, which shows its title.
 */
public class Videos2 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos2);
    }
}
