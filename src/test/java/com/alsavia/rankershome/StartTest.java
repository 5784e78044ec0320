/*
 * With AppRunner started but no sign-in, opening the course screen sends the user to Login and
 * finishes the course screen.
 */
package com.alsavia.rankershome;

import android.content.Intent;

import com.alsavia.rankershome.Course.CourseList;
import com.alsavia.rankershome.Login.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withNothingStoredTheCourseScreenLogsOutToLogin() throws Exception {
        AppRunner.start();
        CourseList courseList = Robolectric.buildActivity(CourseList.class).setup().get();

        Intent next = AppRunner.nextStarted(courseList);

        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        // The default of true makes the check fail if the extra is missing, so Login must receive
        // an explicit false.
        assertFalse(next.getBooleanExtra("isExpiredUser", true));
        assertTrue(courseList.isFinishing());
    }
}
