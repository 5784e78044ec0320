package com.alsavia.rankershome;

import android.os.Bundle;
import android.view.View;

/**
 * Opens with its own layout: its title and a button that closes it.
 */
public class PageNotFound extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_not_found);
    }

    public void onClickBack(View view) {
        finish();
    }
}
