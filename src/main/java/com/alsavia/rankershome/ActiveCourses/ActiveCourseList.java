package com.alsavia.rankershome.ActiveCourses;

import android.os.Bundle;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

/**
 * Opens with its own layout, which shows its title.
 */
public class ActiveCourseList extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_course_list);
    }
}
