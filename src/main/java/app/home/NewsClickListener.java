/*
 * Click handler for a current affairs row that limits access by payment. If the stored
 * payment_status is 1, or the row is the first one, it copies the item's id, heading, description
 * and image into the adapter's fields. It then opens the news detail screen with those values plus
 * the formatted date. Otherwise it shows InstituteNumberDialog with the stored institute number.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.dialogs.InstituteNumberDialog;

import com.alsavia.rankershome.Home.DailyEvents.DailyEventsNews;

public class NewsClickListener implements View.OnClickListener {
    public final int position;
    public final CurrentAffairAdapter adapter;
    public final String time;

    public NewsClickListener(CurrentAffairAdapter adapter, int position, String time) {
        this.adapter = adapter;
        this.position = position;
        this.time = time;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // The first item always opens; every later item needs payment_status 1, which the course
        // loader saves from the server and which defaults to 0 when it was never saved.
        if (sharedPreferences.getInt("payment_status", 0) == 1 || position == 0) {
            adapter.newsId = adapter.items.get(position).getId();
            adapter.heading = adapter.items.get(position).getHeading();
            adapter.description = adapter.items.get(position).getDescription();
            adapter.image = adapter.items.get(position).getImage();
            final Intent intent = new Intent(adapter.context, DailyEventsNews.class);
            intent.putExtra("id", adapter.newsId);
            intent.putExtra("heading", adapter.heading);
            intent.putExtra("description", adapter.description);
            intent.putExtra("image", adapter.image);
            intent.putExtra("time", time);
            adapter.context.startActivity(intent);
        } else {
            // getString returns null when no insti_number was stored, and that null is passed to
            // the dialog unchanged.
            String insti_number = sharedPreferences.getString("insti_number", null);
            InstituteNumberDialog dialog = new InstituteNumberDialog(adapter.context, insti_number);
            dialog.show();
        }
    }
}
