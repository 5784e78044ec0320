/*
 * Robolectric tests for the Search screen and its SearchResultsFragment. The search helper opens a
 * fresh screen, types the query, taps search and waits until the fragment's first page is done, or
 * until no fragment was added. The tests then read the fragment's loading, page, endReached,
 * instituteId and adapter to check paging. Pages hold 20 rows, a shorter or null page ends paging,
 * and a failed page is asked for again once the list is shown. Rows are tapped to check which
 * screen or dialog each result type opens.
 */
package com.alsavia.rankershome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Home.Capsule.Capsule_4;
import com.alsavia.rankershome.Home.Search.Search;
import com.alsavia.rankershome.Home.Subjects.Subjects_4;
import com.alsavia.rankershome.Home.Videos.Videos2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.search.ResultDetailDialog;
import app.search.SearchResultsFragment;
import backend.AppRunner;
import katex.hourglass.in.mathlib.MathView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.start();
        AppRunner.signIn(7);
    }

    /** A new Search screen after the query was searched and the first page came back. */
    private static Search search(String query) {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        search.searchText.setText(query);
        search.findViewById(R.id.searchButton).performClick();
        // The condition also holds when no fragment exists, as for a blank query, so the helper
        // returns without asserting.
        AppRunner.idleUntil(() -> fragment(search) == null || !fragment(search).loading);
        return search;
    }

    private static SearchResultsFragment fragment(Search search) {
        // Uses the framework's fragment manager, which is the one that holds the results fragment.
        return (SearchResultsFragment) search.getFragmentManager().findFragmentById(R.id.searchResults);
    }

    /** The row of the list at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A holder exists only for bound positions, so the helper scrolls and then waits for the
        // holder.
        AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent started(Search search, Class<?> screen) {
        // Takes the oldest launch not yet read, so each call checks the next screen in tap order.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void searchShowsAllResultsAndCapsulesAndRefusesAnEmptyQuery() {
        // A blank query shows the search_empty toast and adds no results fragment.
        Search search = search(" ");
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        assertNull(fragment(search));

        search = search("kerala");
        RecyclerView list = fragment(search).recyclerView;
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Periyar", text(row(list, 0), R.id.sub_name));
        assertEquals("Keecheri", text(row(list, 19), R.id.sub_name));
        RecyclerView capsules = search.capsuleList;
        assertTrue(AppRunner.idleUntil(() -> capsules.getAdapter() != null));
        // The capsule adapter is set only after its own reply, so the test waits before counting
        // three.
        assertEquals(3, capsules.getAdapter().getItemCount());
        assertEquals("Vembanad lake", text(row(capsules, 2), R.id.text1));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAShortPage() {
        SearchResultsFragment fragment = fragment(search("Kerala"));
        fragment.recyclerView.scrollToPosition(19);
        // Scrolling to row 19, the last of the first 20, loads the next page, and its 5 rows make
        // 25.
        assertTrue(AppRunner.idleUntil(() -> fragment.adapter.getItemCount() == 25));
        assertEquals("Veli lake", fragment.adapter.results.get(24).getHeading());

        fragment.recyclerView.scrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idle();
        // That five-row page was short, so reaching row 24 asks for nothing more. page stays 1
        // after one extra page, which means the first page was 0.
        assertFalse(fragment.loading);
        assertEquals(1, fragment.page);
    }

    @Test
    public void pagingStopsAtANullPageAndLeavesOnNothingFoundOrAFailure() {
        SearchResultsFragment rivers = fragment(search("river"));
        rivers.recyclerView.scrollToPosition(19);
        // The second page for "river" comes back null, so endReached is set and the count stays at
        // 20.
        assertTrue(AppRunner.idleUntil(() -> rivers.endReached));
        assertEquals(20, rivers.adapter.getItemCount());

        Search nothing = search("Everest");
        // A query with no results opens the not-found page.
        assertEquals(PageNotFound.class.getName(), AppRunner.nextStarted(nothing).getComponent().getClassName());

        // A page that fails while the list is hidden is asked for again once it shows.
        Search hidden = search("Kerala");
        SearchResultsFragment kerala = fragment(hidden);
        // An institute id of 2 makes the request fail, as the whole-search case below shows.
        kerala.instituteId = 2;
        kerala.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // The listener removes itself so that it hides the fragment only once, on the
                // first scroll.
                list.removeOnScrollListener(this);
                hidden.getFragmentManager().beginTransaction().hide(kerala).commitNow();
            }
        });
        kerala.recyclerView.scrollToPosition(19);
        assertTrue(AppRunner.idleUntil(() -> !kerala.loading));
        // A failure while hidden leaves the screen open instead of going to the failure page.
        assertFalse(hidden.isFinishing());
        kerala.instituteId = 1;
        hidden.getFragmentManager().beginTransaction().show(kerala).commitNow();
        // Scrolling back and then down again triggers the retry, which now succeeds with institute
        // 1.
        kerala.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        kerala.recyclerView.scrollToPosition(19);
        assertTrue(AppRunner.idleUntil(() -> kerala.adapter.getItemCount() == 25));
        assertEquals(View.GONE, kerala.progressBar.getVisibility());

        RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().putInt("institute_id", 2).commit();
        Search failed = search("Kerala");
        // With institute 2 stored, the first page fails, so the screen opens the
        // connection-failure page and finishes.
        assertEquals(ConnectionFail.class.getName(), AppRunner.nextStarted(failed).getComponent().getClassName());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void aRowShowsHtmlAndATapOpensItsScreen() {
        Search search = search("lake");
        View ashtamudi = row(fragment(search).recyclerView, 1);
        assertEquals("Ashtamudi lake", text(ashtamudi, R.id.sub_name));
        // The row shows the heading's HTML rendered as plain text, while the intent below carries
        // the raw markup.
        assertEquals("A backwater of Kerala", text(ashtamudi, R.id.description));
        ashtamudi.performClick();
        Intent subject = started(search, Subjects_4.class);
        assertEquals("<b>Ashtamudi</b> lake", subject.getStringExtra("heading"));
        assertEquals("ashtamudi.pdf", subject.getStringExtra("file_name"));

        AppRunner.idleUntil(() -> search.capsuleList.getAdapter() != null);
        row(search.capsuleList, 0).performClick();
        Intent capsule = started(search, Capsule_4.class);
        assertEquals("Vembanad lake", capsule.getStringExtra("heading"));
        assertEquals("vembanad.pdf", capsule.getStringExtra("file_name"));
    }

    @Test
    public void eachTypeOpensItsScreenOrTheDetailDialog() {
        Search search = search("lake");
        RecyclerView list = fragment(search).recyclerView;
        row(list, 0).performClick();
        Intent capsule = started(search, Capsule_4.class);
        assertEquals("The longest lake of Kerala", capsule.getStringExtra("description"));
        // A capsule result passes its description but no file name.
        assertFalse(capsule.hasExtra("file_name"));

        row(list, 3).performClick();
        assertEquals("pookode.mp4", started(search, Videos2.class).getStringExtra("video_url"));

        String[] headings = {"Sasthamcotta lake", "Area of a round lake", "Veli lake"};
        String[] descriptions = {"The largest freshwater lake of Kerala", "A = \\pi r^2", "A lake of Kerala"};
        // Rows 2, 4 and 5 open the detail dialog with their heading and description, including the
        // formula text of row 4.
        int[] rows = {2, 4, 5};
        for (int i = 0; i < 3; i++) {
            row(list, rows[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ResultDetailDialog && dialog.isShowing());
            assertEquals(headings[i], ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            assertEquals(descriptions[i], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.dismiss();
        }

        // The latest dialog is captured before the tap on row 6. The same dialog afterwards, with
        // no launch, shows the tap did nothing.
        Dialog last = ShadowDialog.getLatestDialog();
        row(list, 6).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlyFormulaStatusOneShowsTheFormulaViews() {
        RecyclerView list = fragment(search("lake")).recyclerView;
        View formula = row(list, 4);
        // The formula row hides the plain heading and shows the question and answer in math views.
        assertEquals(View.GONE, formula.findViewById(R.id.sub_name).getVisibility());
        assertEquals("Area of a round lake", ((MathView) formula.findViewById(R.id.mathQuestion)).getDisplayText());
        assertEquals("A = \\pi r^2", ((MathView) formula.findViewById(R.id.mathAnswer)).getDisplayText());
        assertEquals(View.VISIBLE, formula.findViewById(R.id.mathAnswer).getVisibility());

        // Veli is a plain row, so the math question is hidden and the plain heading and
        // description show.
        View veli = row(list, 5);
        assertEquals(View.GONE, veli.findViewById(R.id.mathQuestion).getVisibility());
        assertEquals("Veli lake", text(veli, R.id.sub_name));
        assertEquals(View.VISIBLE, veli.findViewById(R.id.description).getVisibility());
    }
}
