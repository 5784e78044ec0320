package app.core.main.home.videos;

import android.content.Intent;
import android.view.View;

import com.alsavia.rankershome.Home.Videos.Videos;
import com.alsavia.rankershome.Model.VideosResponse;
import com.alsavia.rankershome.PageNotFound;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the Videos screen from the response. view must be a Videos activity. No list closes the
 * screen for PageNotFound; a missing body, a false status or a network failure goes to
 * onVideosError.
 */
public class VideosResponseCallback implements Callback<VideosResponse> {
    public final VideosPresenter.VideosView view;

    public VideosResponseCallback(VideosPresenter presenter, VideosPresenter.VideosView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {
        VideosResponse body = response.body();
        if (body != null && body.isStatus()) {
            Videos videos = (Videos) view;
            if (body.getResults() != null) {
                videos.adapter.setItems(new ArrayList<>(body.getResults()));
            } else {
                videos.finish();
                videos.startActivity(new Intent(videos, PageNotFound.class));
            }
            videos.progressBar.setVisibility(View.GONE);
        } else {
            view.onVideosError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<VideosResponse> call, Throwable t) {
        view.onVideosError(t.getMessage());
    }
}
