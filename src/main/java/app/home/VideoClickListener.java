package app.home;

import android.content.Intent;
import android.view.View;

import com.alsavia.rankershome.Home.Videos.Videos2;

/**
 * Opens Videos2. video_url and thumbnail are fixed per item, while id, heading and description are
 * read from the adapter at click time.
 */
public class VideoClickListener implements View.OnClickListener {
    public final String videoUrl;
    public final String thumbnail;
    public final PromoAdapter adapter;

    public VideoClickListener(PromoAdapter adapter, String videoUrl, String thumbnail) {
        this.adapter = adapter;
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(adapter.context, Videos2.class);
        intent.putExtra("id", adapter.promoId);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("heading", adapter.heading);
        intent.putExtra("description", adapter.description);
        intent.putExtra("thumbnail", thumbnail);
        adapter.context.startActivity(intent);
    }
}
