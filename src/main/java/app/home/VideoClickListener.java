/*
 * Click handler that starts the video screen from the adapter's context, using the values captured
 * at bind time.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.alsavia.rankershome.Home.Videos.Videos2;

/**
 * Opens Videos2 with the id, video_url, heading, description and thumbnail of its own item.
 */
public class VideoClickListener implements View.OnClickListener {
    public final int promoId;
    public final String videoUrl;
    public final String heading, description;
    public final String thumbnail;
    /**
     * Used only for its context, which builds and starts the intent.
     */
    public final PromoAdapter adapter;

    public VideoClickListener(PromoAdapter adapter, int promoId, String videoUrl, String heading, String description, String thumbnail) {
        this.adapter = adapter;
        this.promoId = promoId;
        this.videoUrl = videoUrl;
        this.heading = heading;
        this.description = description;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(adapter.context, Videos2.class);
        intent.putExtra("id", promoId);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("heading", heading);
        intent.putExtra("description", description);
        intent.putExtra("thumbnail", thumbnail);
        // The id extra is an int and the other four extras are strings, so the receiving screen
        // must read them with matching types.
        adapter.context.startActivity(intent);
    }
}
