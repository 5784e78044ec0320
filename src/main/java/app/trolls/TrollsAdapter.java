/*
 * Binds troll items to rows that show an image, subject name, description, time, an optional hint
 * and a like button. Each bind attaches a LikeClickListener that shares this adapter's userId,
 * selectedId, context and contract. The like icon is chosen from the item's like_status, so a
 * listener that changes that status and calls notifyItemChanged is enough to update the icon.
 * TrollsResponseCallback swaps in a whole new trolls list and then calls notifyDataSetChanged.
 */
package app.trolls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.alsavia.rankershome.Model.TrollsResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

public class TrollsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cast to TrollsLikeView by LikeClickListener, so it must be an object that implements that
     * interface.
     */
    public Context context;
    public int userId;
    /**
     * Written by LikeClickListener with the tapped item's id just before the like request uses it.
     */
    public int selectedId;
    public ArrayList<TrollsResult> trolls;
    /**
     * This one contract instance is handed to every TrollsLikeCallback created through this
     * adapter.
     */
    public TrollsContract contract = new TrollsContract();

    public TrollsAdapter(ArrayList<TrollsResult> result, Context context, int userId) {
        this.trolls = result;
        this.context = context;
        this.userId = userId;
    }


    @Override
    public int getItemCount() {
        return trolls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrollsViewHolder trollsViewHolder = (TrollsViewHolder) holder;

        TrollsResult trollsResult = trolls.get(position);
        // The item's image name is appended to a fixed upload path, and Picasso loads the result
        // asynchronously into the row's ImageView with no callback.
        Picasso.get().load(new StringBuilder("https://app.example/my/uploads/trolls/").append(trollsResult.getImage()).toString())
                .into(trollsViewHolder.image, null);
        trollsViewHolder.subNameView.setText(trollsResult.getSub_name());
        trollsViewHolder.descriptionView.setText(trollsResult.getDescription());
        trollsViewHolder.timeView.setText(trollsResult.getTime());

        // A recycled row may still show an earlier item's hint, so both branches set the
        // visibility explicitly.
        if (trollsResult.getHint() != null) {
            trollsViewHolder.hintView.setVisibility(View.VISIBLE);
            trollsViewHolder.hintView.setText(trollsResult.getHint());
        } else {
            trollsViewHolder.hintView.setVisibility(View.GONE);
        }

        trollsViewHolder.likeButton.setOnClickListener(new LikeClickListener(this, trollsResult, position));

        String TAG = "TAG";
        Log.e(TAG, "onBindViewHolder: statusLike: " + trollsResult.getLike_status());

        // Only a status of exactly 1 shows the active icon; 0 or any other value shows the
        // inactive one.
        if (trollsResult.getLike_status() == 1) {
            trollsViewHolder.likeButton.setImageResource(R.drawable.trolls_like_36_active);
        } else {
            trollsViewHolder.likeButton.setImageResource(R.drawable.trolls_like_36);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.trolls_view_item, parent, false);
        return new TrollsViewHolder(layout);
    }

    public class TrollsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView subNameView;
        public TextView descriptionView;
        public TextView timeView;
        public ImageButton likeButton;
        public TextView hintView;


        public TrollsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            likeButton = itemView.findViewById(R.id.like);
            ImageButton shareButton = itemView.findViewById(R.id.share);
            hintView = itemView.findViewById(R.id.showHint);

            subNameView = itemView.findViewById(R.id.subName);
            timeView = itemView.findViewById(R.id.time);
            descriptionView = itemView.findViewById(R.id.description);
        }
    }
}
