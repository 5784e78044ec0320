/*
 * Toggles a troll's like on tap. It records the item id as the adapter's selectedId and sends a
 * status request for the adapter's user and that id. It then flips the item's like_status locally
 * without waiting for the reply and rebinds the row so the icon updates.
 */
package app.trolls;

import android.util.Log;
import android.view.View;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.Model.TrollsResult;

public class LikeClickListener implements View.OnClickListener {
    public final int position;
    public final TrollsAdapter adapter;
    public final TrollsResult trollsResult;

    public LikeClickListener(TrollsAdapter trollsAdapter, TrollsResult result, int position) {
        this.adapter = trollsAdapter;
        this.trollsResult = result;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String TAG = "TAG";
        adapter.selectedId = trollsResult.getId();

        Log.e(TAG, "onClick: id: " + adapter.selectedId + " user: " + adapter.userId);

        // The adapter's context must implement TrollsLikeView, since the reply is routed to it
        // through TrollsLikeCallback.
        TrollsContract.TrollsLikeView likeView = (TrollsContract.TrollsLikeView) adapter.context;
        ApiClient.getClient().create(ApiService.class).getTrollStatus("YOUR_API_KEY", adapter.userId, adapter.selectedId).enqueue(new TrollsLikeCallback(adapter.contract, likeView));
        // 0 becomes 1 and any other value becomes 0, so a liked item (1) turns unliked and the
        // rebind shows the inactive icon.
        if (trollsResult.getLike_status() == 0) {
            trollsResult.setLike_status(1);
            Log.e(TAG, "onClick: LIKEDDD");
        } else {
            trollsResult.setLike_status(0);
            Log.e(TAG, "onClick: DISLIKEDDD");
        }
        Log.e(TAG, new StringBuilder("onBindViewHolder: statusLike onClick: ").append(trollsResult.getLike_status()).toString());

        adapter.notifyItemChanged(position);
    }
}
