package com.alsavia.rankershome;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of most screens: an AppCompatActivity, nothing more.
 */
public class BaseActivity extends AppCompatActivity {
}
