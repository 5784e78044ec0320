/*
 * Asks for the institute's live class and shows its link in linkTV. A tap on the text opens the
 * link with whatever app handles ACTION_VIEW. ContentCallback makes the call and passes the
 * reply's body to the lambda.
 */
package com.alsavia.rankershome.Home.LiveClass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.core.main.home.videos.ContentCallback;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

/**
 * Shows the link of today's live class, which a tap opens, or says that there is none yet.
 */
public class ClassNew extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_new);
        TextView linkView = findViewById(R.id.linkTV);
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        ContentCallback.api().getLiveClass(ContentCallback.API_KEY, instituteId).enqueue(new ContentCallback<>(this, body -> {
            // For a null or empty link the note replaces the text and no click listener is set, so
            // a tap does nothing.
            if (TextUtils.isEmpty(body.getLink())) {
                linkView.setText(R.string.nothing_yet);
                return;
            }
            linkView.setText(body.getLink());
            // The link is parsed exactly as it arrives, and it is read from the body again on each
            // tap.
            linkView.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(body.getLink()))));
        }));
    }
}
