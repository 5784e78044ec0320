/*
 * Opens TodaysPractice for the tapped date, passing the date string and an is_article flag of true
 * as intent extras.
 */
package app.practice.dates;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.rankershome.Home.TodaysPractice.TodaysPractice;
import com.alsavia.rankershome.Home.TodaysPractice.TopicDates;

public class DateClickListener implements View.OnClickListener {
    public final int position;
    public final DateAdapter adapter;

    public DateClickListener(DateAdapter dateAdapter, int position) {
        this.adapter = dateAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String date = adapter.dates.get(position).getDate();
        // The adapter's listener must be the TopicDates activity, since it is cast to that class
        // to start the next screen.
        Activity activity = (TopicDates) adapter.listener;
        Intent intent = new Intent(activity, TodaysPractice.class);
        intent.putExtra("is_article", true);
        intent.putExtra("date", date);
        activity.startActivity(intent);
    }
}
