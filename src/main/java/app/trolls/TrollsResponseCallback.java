package app.trolls;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import c.f.d.j_2;

import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.Trolls.TrollsView;
import com.alsavia.rankershome.Model.TrollsResponse;
import com.alsavia.rankershome.Model.TrollsResult;
import com.alsavia.rankershome.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import l.x;

/**
 * Fills the trolls list from the response. view must be a TrollsView activity, since both handlers
 * cast it.
 */
public class TrollsResponseCallback implements l.d_2<TrollsResponse> {
    public final TrollsContract.TrollsListView view;

    public TrollsResponseCallback(TrollsContract contract, TrollsContract.TrollsListView view) {
        this.view = view;
    }

    @Override
    public void a(l.b_2<TrollsResponse> call, x<TrollsResponse> response) {
        TrollsResponse trollsResponse = response.b;
        if (trollsResponse != null && trollsResponse.isStatus()) {
            List<TrollsResult> trollsResults = trollsResponse.getTrollsResults();
            TrollsView trollsView = (TrollsView) view;
            new j_2().e(trollsResponse);
            if (trollsResults != null) {
                TrollsAdapter trollsAdapter = trollsView.trollsAdapter;
                // This replaces the whole list rather than appending. The cast throws unless
                // getTrollsResults returns an ArrayList.
                trollsAdapter.trolls = (ArrayList<TrollsResult>) trollsResults;
                trollsAdapter.a.b();
            } else {
                trollsView.finish();
                trollsView.startActivity(new Intent(trollsView, PageNotFound.class));
            }
            // Hidden under any true status, including when the screen is finishing.
            trollsView.loadingView.setVisibility(View.GONE);
        } else {
            // A null response.b or a false status is handled like a thrown failure.
            Activity activity = (TrollsView) view;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void b(l.b_2<TrollsResponse> call, Throwable t) {
        t.getMessage();
        String TAG = "TAG";
        Log.e(TAG, "onFailure: " + t.getMessage());

        // Logs the message, then swaps the screen for ConnectionFail.
        Activity activity = (TrollsView) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
