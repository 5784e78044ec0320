package com.alsavia.rankershome;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Home.DALMERIX.DALMERIX;
import com.alsavia.rankershome.Home.DALMERIX.DALMERIX_4;
import com.alsavia.rankershome.Home.TodaysPractice.TodaysPractice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DalmerixTest {

    @Test
    public void aSubjectOfTheTypeOrOfTodaysPracticeOpensItsQuestionsAndAnswers() throws Exception {
        AppRunner.start();
        AppRunner.signIn(7);
        DALMERIX dalmerix = Robolectric.buildActivity(DALMERIX.class, new Intent().putExtra("type", 1)).setup().get();

        Intent next = openFirst(dalmerix);
        assertEquals(DALMERIX_4.class.getName(), next.getComponent().getClassName());
        assertEquals(15, next.getIntExtra("sub_id", 0));
        RecyclerView rows = AppRunner.launch(next).findViewById(R.id.dalmerixRV);
        assertTrue(AppRunner.idleUntil(() -> rows.getChildCount() == 2));
        assertEquals("Synonym of 'abundant'", text(rows, R.id.sub_name));
        assertEquals("plentiful", text(rows, R.id.description));

        TodaysPractice practice = Robolectric.buildActivity(TodaysPractice.class, new Intent().putExtra("courseId", 3)).setup().get();
        assertTrue(AppRunner.idleUntil(() -> practice.result != null));
        practice.findViewById(R.id.dalmerixLyt).performClick();
        assertEquals(15, openFirst(AppRunner.launch(shadowOf(practice).getNextStartedActivity())).getIntExtra("sub_id", 0));
    }

    /** Waits for the first subject, checks its name, taps it and returns the screen it starts. */
    private static Intent openFirst(Activity subjects) {
        RecyclerView list = subjects.findViewById(R.id.dalmerixRV);
        assertTrue(AppRunner.idleUntil(() -> list.getChildCount() > 0));
        assertEquals("English Vocabulary", text(list, R.id.sub_name));
        list.getChildAt(0).performClick();
        return shadowOf(subjects).getNextStartedActivity();
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
