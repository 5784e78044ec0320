/*
 * Fills the heading, time and description views straight from string extras. Picasso loads the
 * file named by the image extra from the current-affair uploads folder into the image view.
 */
package com.alsavia.rankershome.Home.DailyEvents;

import android.os.Bundle;
import android.widget.TextView;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the current-affairs item that NewsClickListener hands over: heading, date, description and
 * image.
 */
public class DailyEventsNews extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_events_news);
        ((TextView) findViewById(R.id.heading)).setText(getIntent().getStringExtra("heading"));
        ((TextView) findViewById(R.id.time)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.description)).setText(getIntent().getStringExtra("description"));
        // The image extra is appended as a file name to a fixed folder, so a null extra makes the
        // path end in the text null. Passing a null callback means success and failure go
        // unreported.
        Picasso.get().load("https://files.example/my/uploads/current_affair/" + getIntent().getStringExtra("image"))
                .into(findViewById(R.id.image), null);
    }
}
