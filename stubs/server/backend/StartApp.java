// The start command (see README): starts the stand-in server, launches the launcher screen under
// Robolectric, follows the screens that the app opens by itself, and prints what the last one shows.
package backend;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.rankershome.Course.CourseList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Server: " + AppRunner.start().baseUrl());
        Activity screen = Robolectric.buildActivity(CourseList.class).setup().get();
        for (Intent next = AppRunner.nextStarted(screen); next != null; next = AppRunner.nextStarted(screen)) {
            screen = AppRunner.launch(next);
        }
        System.out.println(AppRunner.describe(screen));
    }
}
