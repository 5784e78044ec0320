/*
 * Turns the outcome of the DALMERIX request into screen changes on the host activity. If the body
 * has a true status and a non-null result list, those results are appended to the activity's
 * adapter and the list is refreshed. If the status is true but the list is null, the activity
 * closes and PageNotFound opens. A null body, a false status or a transport failure closes the
 * activity and opens ConnectionFail. The progress bar is hidden only on the true-status path.
 */
package app.dalmerix.net;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.DALMERIX.DALMERIX_4;
import com.alsavia.rankershome.Model.DALMERIXResponse;
import com.alsavia.rankershome.Model.DALMERIXResult;
import com.alsavia.rankershome.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the DALMERIX request. Every branch casts host to DALMERIX_4, so the host passed
 * in must be that activity or a ClassCastException follows.
 */
public class DalmerixResponseHandler implements Callback<DALMERIXResponse> {

    public final DalmerixContract.DalmerixHost host;

    public DalmerixResponseHandler(DalmerixContract contract, DalmerixContract.DalmerixHost host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<DALMERIXResponse> call, Response<DALMERIXResponse> response) {
        DALMERIXResponse res = response.body();
        // res is checked before getStatus, so a missing body, such as on a non-2xx reply, goes to
        // the ConnectionFail branch instead of throwing.
        if (res != null && res.getStatus()) {
            List<DALMERIXResult> results = res.getDalmerixResults();
            DALMERIX_4 activity = (DALMERIX_4) host;
            if (results != null) {
                DalmerixAdapter adapter = activity.adapter;
                // Appends rather than replaces, so results already shown stay in place;
                // notifyDataSetChanged then redraws the whole list.
                adapter.results.addAll((ArrayList<DALMERIXResult>) results);
                adapter.notifyDataSetChanged();
            } else {
                // No results to show
                activity.finish();
                // The current screen is finished first, so back navigation from PageNotFound does
                // not return to the empty list.
                activity.startActivity(new Intent(activity, PageNotFound.class));
            }
            // Reached after either inner branch, so the bar is hidden even when the activity was
            // just finished.
            activity.progressBar.setVisibility(View.GONE);
        } else {
            Activity activity = (DALMERIX_4) host;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<DALMERIXResponse> call, Throwable t) {
        // Network and conversion errors land here and leave the same way as a false status in
        // onResponse.
        Activity activity = (DALMERIX_4) host;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
