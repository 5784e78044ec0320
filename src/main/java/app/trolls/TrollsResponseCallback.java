/*
 * Loads the troll list into the TrollsView activity, which the stored view must be since every
 * path casts it to that class. On a non-null body with a true status, it replaces the adapter's
 * list with the returned one and redraws, or opens PageNotFound if the list is null. In both of
 * those cases it then hides the fetch layout. A null body, a false status or a thrown failure
 * finishes the screen and opens ConnectionFail.
 */
package app.trolls;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.Trolls.TrollsView;
import com.alsavia.rankershome.Model.TrollsResponse;
import com.alsavia.rankershome.Model.TrollsResult;
import com.alsavia.rankershome.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrollsResponseCallback implements Callback<TrollsResponse> {
    public final TrollsContract.TrollsListView view;

    public TrollsResponseCallback(TrollsContract contract, TrollsContract.TrollsListView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<TrollsResponse> call, Response<TrollsResponse> response) {
        TrollsResponse trollsResponse = response.body();
        if (trollsResponse != null && trollsResponse.isStatus()) {
            List<TrollsResult> trollsResults = trollsResponse.getTrollsResults();
            TrollsView trollsView = (TrollsView) view;
            new Gson().toJson(trollsResponse);
            if (trollsResults != null) {
                TrollsAdapter trollsAdapter = trollsView.adapter;
                // Replaces rather than appends, so each reply shows only its own items; the cast
                // needs the deserialized list to be an ArrayList at runtime, or it throws
                // ClassCastException.
                trollsAdapter.trolls = (ArrayList<TrollsResult>) trollsResults;
                trollsAdapter.notifyDataSetChanged();
            } else {
                trollsView.finish();
                trollsView.startActivity(new Intent(trollsView, PageNotFound.class));
            }
            // Runs after both branches above, so the fetch layout is hidden even when the screen
            // has just been finished.
            trollsView.fetchDataLayout.setVisibility(View.GONE);
        } else {
            // A null response.body() or a false status is handled like a thrown failure.
            Activity activity = (TrollsView) view;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<TrollsResponse> call, Throwable t) {
        t.getMessage();
        String TAG = "TAG";
        Log.e(TAG, "onFailure: " + t.getMessage());

        Activity activity = (TrollsView) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
