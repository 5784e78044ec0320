/*
 * Renders the heading and description extras as HTML in legacy mode. A file button appears only
 * when a file_name extra is present and not empty, and tapping it asks the system to view that
 * string as a URI.
 */
package com.alsavia.rankershome.Home.Capsule;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

/**
 * Shows the heading and description handed to it as HTML; a file_name, when handed, opens from
 * the file button.
 */
public class Capsule_4 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_4);
        TextView headingView = findViewById(R.id.headingTV);
        headingView.setText(HtmlCompat.fromHtml(getIntent().getStringExtra("heading"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        TextView descriptionView = findViewById(R.id.descriptionTV);
        descriptionView.setText(HtmlCompat.fromHtml(getIntent().getStringExtra("description"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        String fileName = getIntent().getStringExtra("file_name");
        View fileButton = findViewById(R.id.fileBT);
        // TextUtils.isEmpty is true for both null and an empty string, so a missing extra hides
        // the button. The click listener is set either way, but a gone view receives no taps, so
        // Uri.parse is reached only with a real file name.
        fileButton.setVisibility(TextUtils.isEmpty(fileName) ? View.GONE : View.VISIBLE);
        fileButton.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileName))));
    }
}
