/*
 * RecyclerView adapter for the current affairs list. Each row shows an image loaded from the
 * current affair folder, the heading, and the item's date reformatted for display. Each row also
 * gets a NewsClickListener with its position and that date text. Items is a plain List, so the
 * loader can assign the server's list directly before calling notifyDataSetChanged. The newsId,
 * heading, description and image fields hold the last opened item's values, which the listener
 * writes.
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

import com.alsavia.rankershome.Model.HomeCurrentAffairResult;
import com.alsavia.rankershome.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CurrentAffairAdapter extends RecyclerView.Adapter<CurrentAffairAdapter.CurrentAffairViewHolder> {
  public int newsId;
  public String heading, description, image;
  public final Context context;
  public List<HomeCurrentAffairResult> items;

  public CurrentAffairAdapter(ArrayList<HomeCurrentAffairResult> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public CurrentAffairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ca_item, parent, false);
    return new CurrentAffairViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final CurrentAffairViewHolder holder, final int position) {
    final HomeCurrentAffairResult homeCurrentAffairResult = items.get(position);
    String image = "https://files.example/my/uploads/current_affair/" + homeCurrentAffairResult.getImage();
    Picasso.get().load(image).into(holder.imageView, null);
    // Clips the image to the view's outline, which by default comes from the view's background.
    holder.imageView.setClipToOutline(true);
    holder.nameView.setText(items.get(position).getHeading());
    // Converts the server's year-month-day date into the day plus a short month name, using the
    // device's default locale for the month name.
    String inputPattern = "yyyy-MM-dd";
    String outputPattern = "dd MMM";
    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
    // If the date fails to parse, dateText stays null, so the date view shows nothing and the
    // listener passes null as the time extra.
    Date date = null;
    String dateText = null;
    try {
      date = inputFormat.parse(homeCurrentAffairResult.getDate());
      dateText = outputFormat.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    holder.dateView.setText(dateText);
    // The position is fixed at bind time, and NewsClickListener uses it both to read the item and
    // to decide whether the item is free.
    holder.itemView.setOnClickListener(new NewsClickListener(this, position, dateText));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class CurrentAffairViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView dateView;
    public ImageView imageView;

    public CurrentAffairViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.nameTV);
      imageView = itemView.findViewById(R.id.imgTV);
      dateView = itemView.findViewById(R.id.timeView);
    }
  }
}
