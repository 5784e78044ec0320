/*
 * Loads the current affairs for the stored institute and lists them through CurrentAffairAdapter.
 * The adapter is created empty and handed to ContentCallback.list before the request goes out. The
 * callback only swaps in the results, refreshes the list and shows emptyTV when nothing came back.
 */
package com.alsavia.rankershome.Home.CurrentAffairs;

import android.os.Bundle;
import android.view.View;

import app.core.main.home.videos.ContentCallback;
import app.home.CurrentAffairAdapter;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

/**
 * Lists the current affairs of the last 30 days, or says that there are none yet.
 */
public class CurrentAffairs extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);
        CurrentAffairAdapter adapter = new CurrentAffairAdapter(new ArrayList<>(), this);
        ContentCallback.list(this, adapter);
        // An institute id missing from the preferences reads as 0 and is still sent.
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        ContentCallback.api().getCurrentAffairs(ContentCallback.API_KEY, ContentCallback.date(30), ContentCallback.date(0), instituteId)
                .enqueue(new ContentCallback<>(this, body -> {
                    // The items are replaced, not appended, so the list holds only this response.
                    // notifyDataSetChanged is needed because the field is assigned directly.
                    adapter.items = body.getResults();
                    adapter.notifyDataSetChanged();
                    // The empty note follows the new items: it is visible when the list is empty
                    // and gone otherwise.
                    findViewById(R.id.emptyTV).setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                }));
    }
}
