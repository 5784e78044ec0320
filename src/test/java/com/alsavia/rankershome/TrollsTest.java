/*
 * Robolectric tests of the trolls list, each opening TrollsView through open(), which starts
 * AppRunner and signs in user 7 anew. row() waits for the adapter's items and for layout before
 * handing back a row's view holder. icon() reads which drawable resource the like button was
 * created from, so like state is checked through the icon shown.
 */
package com.alsavia.rankershome;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Home.Trolls.TrollsView;
import com.alsavia.rankershome.Model.TrollsResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.trolls.TrollsAdapter.TrollsViewHolder;
import backend.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrollsTest {

    @Test
    public void listShowsTheTrollsOfTheUsersInstitute() throws Exception {
        TrollsView view = open();
        TrollsViewHolder row = row(view, 0);

        // User 7's institute gives two trolls, and fetchDataLayout must be gone once the list
        // shows.
        assertEquals(2, view.adapter.getItemCount());
        assertEquals(View.GONE, view.fetchDataLayout.getVisibility());
        assertEquals("General Knowledge", row.subNameView.getText().toString());
        assertEquals("When the answer key comes out", row.descriptionView.getText().toString());
        assertEquals("2 hours ago", row.timeView.getText().toString());
        assertHint("Answer: Periyar", row.hintView);
        assertEquals(R.drawable.trolls_like_36, icon(row));
    }

    @Test
    public void aLikeIsReportedAndKeptForTheUser() throws Exception {
        TrollsView view = open();
        row(view, 1).likeButton.performClick();

        assertTrue(AppRunner.idleUntil(() -> "Done".equals(ShadowToast.getTextOfLatestToast())));
        // A second, freshly opened TrollsView also shows the like as active, so the like comes
        // from freshly loaded data rather than from the first screen's state.
        assertEquals(R.drawable.trolls_like_36_active, icon(row(open(), 1)));
    }

    @Test
    public void theHintShowsUnlessNullAlsoOnARecycledRow() throws Exception {
        TrollsView view = open();
        TrollsViewHolder row = row(view, 1);
        assertEquals(View.GONE, row.hintView.getVisibility());

        // Rebinding one holder to row 0 and then to row 1 acts as recycling: a hint shown for row
        // 0 must be hidden again for row 1, whose hint is null.
        view.adapter.onBindViewHolder(row, 0);
        assertHint("Answer: Periyar", row.hintView);
        view.adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.hintView.getVisibility());
    }

    @Test
    public void theLikeFlipsAtOnceAndStaysWhenTheServerRefusesIt() throws Exception {
        TrollsView view = open();
        // Only id is set from the JSON; the test relies on the server refusing a like for this
        // troll.
        TrollsResult gone = new Gson().fromJson("{\"id\": 99}", TrollsResult.class);
        // Waiting first lets the loaded list arrive, so the replacement below is not overwritten
        // by it.
        row(view, 0);
        view.adapter.trolls.set(0, gone);
        view.adapter.notifyItemChanged(0);

        row(view, 0).likeButton.performClick();
        // The like status changes at click time, before any reply arrives; the refusal then shows
        // an error toast but leaves the icon active, and a second click flips the status back to
        // 0.
        assertEquals(1, gone.getLike_status());
        assertTrue(AppRunner.idleUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.trolls_like_36_active, icon(row(view, 0)));

        row(view, 0).likeButton.performClick();
        assertEquals(0, gone.getLike_status());
    }

    private static TrollsView open() throws Exception {
        AppRunner.start();
        AppRunner.signIn(7);
        return Robolectric.buildActivity(TrollsView.class).setup().get();
    }

    /** The row's views once the list has come and is laid out. */
    private static TrollsViewHolder row(TrollsView view, int position) {
        RecyclerView list = view.findViewById(R.id.trollsRV);
        // getItemCount() > 1 fits the two trolls; the layout and holder checks keep the lookup
        // below from returning null while the list is still laying out.
        assertTrue(AppRunner.idleUntil(() -> view.adapter.getItemCount() > 1 && !list.isLayoutRequested()
                && list.findViewHolderForAdapterPosition(position) != null));
        return (TrollsViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static int icon(TrollsViewHolder row) {
        return shadowOf(row.likeButton.getDrawable()).getCreatedFromResId();
    }

    private static void assertHint(String hint, TextView view) {
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(hint, view.getText().toString());
    }
}
