/*
 * Routes the reply to a like request to a TrollsLikeView. Unlike the other callbacks here, it
 * calls the view through its interface rather than casting it to an activity.
 */
package app.trolls;

import android.util.Log;

import com.alsavia.rankershome.Model.TrollsLikeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrollsLikeCallback implements Callback<TrollsLikeResponse> {
    public final TrollsContract.TrollsLikeView view;

    public TrollsLikeCallback(TrollsContract contract, TrollsContract.TrollsLikeView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<TrollsLikeResponse> call, Response<TrollsLikeResponse> response) {
        TrollsLikeResponse likeResponse = response.body();
        // Only a non-null response.body() with a true status counts as success. Everything else reaches
        // onLikeError with the same message.
        if (likeResponse != null && likeResponse.isStatus()) {
            view.onLikeSuccess(likeResponse);
        } else {
            view.onLikeError("Something wrong");
        }

    }

    /**
     * A thrown failure logs its message under the tag "TAG" and then reports the same error text
     * as a failed status does.
     */
    @Override
    public void onFailure(Call<TrollsLikeResponse> call, Throwable t) {
        t.getMessage();
        String TAG = "TAG";
        Log.e(TAG, "onFailure: " + t.getMessage());

        view.onLikeError("Something wrong");
    }
}
