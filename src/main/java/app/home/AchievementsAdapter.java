/*
 * RecyclerView adapter for the achievements list. Each row shows a photo that Picasso loads from
 * the upload folder, the exam, the name and a "Rank:" label, and each row gets an
 * AchievementClickListener that opens the detail screen. The list is swapped by assigning items
 * and calling notifyDataSetChanged, as the course loader does. The id, name, exam, photo and rank
 * fields hold the last clicked row's values, which the listener writes.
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

import com.alsavia.rankershome.Model.AchievementsResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

public class AchievementsAdapter extends RecyclerView.Adapter<AchievementsAdapter.AchievementViewHolder> {
  /**
   * Written by AchievementClickListener just before it starts the detail screen; nothing in this
   * adapter reads them.
   */
  public int achievementId;
  public String name, exam, photo, rank;
  public ArrayList<AchievementsResult> items;
  public final Context context;

  public AchievementsAdapter(ArrayList<AchievementsResult> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.our_achievements_item, parent, false);
    return new AchievementViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final AchievementViewHolder holder, final int position) {
    final AchievementsResult result = items.get(position);
    // The server gives only a file name, which is appended to the fixed crop-folder address to
    // form the image URL.
    String image = "https://files.example/my/uploads/achievements/crop/" + result.getPhoto();
    Picasso.get().load(image).into(holder.imageView, null);
    holder.rankView.setText("Rank: " + result.getRank());
    holder.examView.setText(result.getExam());
    holder.nameView.setText(result.getName());
    // A new listener is attached on every bind and replaces the one a recycled view held, so a
    // click follows the row's current position.
    holder.itemView.setOnClickListener(new AchievementClickListener(this, position, result));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class AchievementViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView examView;
    public TextView rankView;

    public ImageView imageView;

    public AchievementViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.name);
      examView = itemView.findViewById(R.id.exam);
      rankView = itemView.findViewById(R.id.rank);
      imageView = itemView.findViewById(R.id.image);
    }
  }
}
