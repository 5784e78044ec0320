/*
 * Binds each video to a SubjectsAdapter.SubjectHolder row from the video_item layout: heading
 * text, a thumbnail loaded by Picasso, a bookmark button and a tap handler. A tap starts Videos2
 * with the video's fields as extras, and the bookmark button casts context to BookmarkListener and
 * passes it the row's position. getItemCount returns the count cached in itemCount, so a list
 * changed in place without a setItems call keeps its old count.
 */
package app.core.main.home.videos;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home2.BookmarkListeners;
import app.main.core.home.questionanswer.SubjectsAdapter;

import com.squareup.picasso.Picasso;

import com.alsavia.rankershome.Home.Videos.Videos2;
import com.alsavia.rankershome.Model.VideosResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

/**
 * Lists videos by heading and thumbnail; a tap plays the video, and the bookmark button reports
 * to the screen, a BookmarkListener. itemCount follows the list set by setItems.
 */
public class VideosAdapter extends RecyclerView.Adapter<SubjectsAdapter.SubjectHolder> {
    public ArrayList<VideosResult> items;
    public int itemCount;
    public final Context context;

    /**
     * items must be non-null, because setItems reads its size at once.
     */
    public VideosAdapter(ArrayList<VideosResult> items, Context context) {
        this.context = context;
        setItems(items);
    }

    /**
     * Setting a list of 3 videos makes itemCount 3 and redraws every row; a null list throws
     * NullPointerException at size().
     */
    public void setItems(ArrayList<VideosResult> items) {
        this.items = items;
        itemCount = items.size();
        notifyDataSetChanged();
    }

    @Override
    public SubjectsAdapter.SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectsAdapter.SubjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectsAdapter.SubjectHolder holder, int position) {
        // The bookmark lambda below captures position as it was when this row was bound.
        VideosResult video = items.get(position);
        holder.nameView.setText(video.getHeading());
        // The thumbnail URL is the uploads path plus the video's thumbnail name; the null callback
        // means no success or error is reported.
        Picasso.get().load("https://files.example/my/uploads/videos/" + video.getThumbnail()).into(holder.itemView.findViewById(R.id.thumbnailIV), null);
        holder.itemView.findViewById(R.id.bookmarkBT).setOnClickListener(view -> ((BookmarkListeners.BookmarkListener) context).onBookmarked(position));
        // The tap captures this video object, so the extras come from the item bound to the row.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, Videos2.class);
            intent.putExtra("id", video.getId());
            intent.putExtra("video_url", video.getVideo_url());
            intent.putExtra("heading", video.getHeading());
            intent.putExtra("description", video.getDescription());
            intent.putExtra("thumbnail", video.getThumbnail());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
