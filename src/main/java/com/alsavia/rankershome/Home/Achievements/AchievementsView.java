/*
 * Fills its views from the starting intent's extras: name and exam as given, rank through a
 * formatted string resource, and the photo through Picasso.
 */
package com.alsavia.rankershome.Home.Achievements;

import android.os.Bundle;
import android.widget.TextView;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the achievement that AchievementClickListener hands over: name, exam, rank and photo.
 */
public class AchievementsView extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements_view);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.exam)).setText(getIntent().getStringExtra("exam"));
        ((TextView) findViewById(R.id.rank)).setText(getString(R.string.rank, getIntent().getStringExtra("rank")));
        // The image extra is a file name appended to a fixed upload path; the null callback means
        // load results are not reported.
        Picasso.get().load("https://files.example/my/uploads/achievements/crop/" + getIntent().getStringExtra("image"))
                .into(findViewById(R.id.image), null);
    }
}
