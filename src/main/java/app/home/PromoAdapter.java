/*
 * RecyclerView adapter for the trending video row. Each item shows a thumbnail loaded from the
 * videos folder and its heading, and a click opens the video screen through VideoClickListener.
 * The course loader replaces items and calls notifyDataSetChanged, or hides the whole section when
 * the list is empty. Unlike the other home adapters, it keeps no last-clicked fields, since each
 * listener holds its own item's values.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.alsavia.rankershome.Model.PromoResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {
  public Context context;
  public ArrayList<PromoResult> items;

  public PromoAdapter(ArrayList<PromoResult> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trending_item, parent, false);
    return new PromoViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final PromoViewHolder holder, final int position) {
    final PromoResult promoResult = items.get(position);
    // The thumbnail file name is appended to the videos folder address, and the same name is later
    // passed to the video screen as the thumbnail extra.
    String image = "https://files.example/my/uploads/videos/" + promoResult.getThumbnail();
    Picasso.get().load(image).into(holder.imageView, null);
    holder.headingView.setText(promoResult.getHeading());
    // All of these are passed into the listener, so each item keeps its own values.
    final int promoId = promoResult.getId();
    final String videoUrl = promoResult.getVideo_url();
    final String heading = promoResult.getHeading();
    final String description = promoResult.getDescription();
    final String thumbnail = promoResult.getThumbnail();
    // A fresh listener is made on every bind, so a recycled row always opens the item it currently
    // shows.
    holder.itemView.setOnClickListener(new VideoClickListener(this, promoId, videoUrl, heading, description, thumbnail));
  }

  @Override
  public int getItemCount() {
    // Counts the current items list, so any list assigned from outside must be non-null.
    return items.size();
  }

  public class PromoViewHolder extends RecyclerView.ViewHolder {
    public TextView headingView;
    public ImageView imageView;

    public PromoViewHolder(View itemView) {
      super(itemView);
      headingView = itemView.findViewById(R.id.heading);
      imageView = itemView.findViewById(R.id.image);
    }
  }
}
