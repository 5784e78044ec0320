package app.trolls;

import android.util.Log;

import com.alsavia.rankershome.Model.TrollsLikeResponse;

import l.x;

/**
 * Reports a like request back through TrollsLikeView. Unlike the list callback, it never finishes
 * a screen.
 */
public class TrollsLikeCallback implements l.d_2<TrollsLikeResponse> {
    public final TrollsContract.TrollsLikeView view;

    public TrollsLikeCallback(TrollsContract contract, TrollsContract.TrollsLikeView view) {
        this.view = view;
    }

    @Override
    public void a(l.b_2<TrollsLikeResponse> call, x<TrollsLikeResponse> response) {
        TrollsLikeResponse likeResponse = response.b;
        // Only a non-null response.b with a true status counts as success. Everything else reaches
        // onLikeError with the same message.
        if (likeResponse != null && likeResponse.isStatus()) {
            view.onLikeSuccess(likeResponse);
        } else {
            view.onLikeError("Something wrong");
        }

    }

    @Override
    public void b(l.b_2<TrollsLikeResponse> call, Throwable t) {
        t.getMessage();
        String TAG = "TAG";
        Log.e(TAG, "onFailure: " + t.getMessage());

        view.onLikeError("Something wrong");
    }
}
