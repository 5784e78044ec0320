package com.alsavia.rankershome;

import android.os.Bundle;
import android.view.View;

/**
 * Opens with its own layout: its title and a button that closes it.
 */
public class ConnectionFail extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_fail);
    }

    public void onClickRetry(View view) {
        finish();
    }
}
