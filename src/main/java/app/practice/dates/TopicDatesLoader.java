/*
 * Fetches one page of topic dates for a user and institute and feeds it into the TopicDates
 * screen's adapter, so repeated calls with increasing page numbers build one growing list. The
 * screen's lastPage and loading flags are set here, which is how paging state is shared with the
 * caller. A page of fewer than 20 items, or a null result once rows exist, marks the end. A null
 * result on an empty list opens PageNotFound, and a null body, a false status or a thrown failure
 * opens ConnectionFail.
 */
package app.practice.dates;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.TodaysPractice.TopicDates;
import com.alsavia.rankershome.Model.DateModel;
import com.alsavia.rankershome.Model.TopicDateResponse;
import com.alsavia.rankershome.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicDatesLoader {

    public TopicDatesLoader() {

    }

    /**
     * The view must be a TopicDates activity, since every reply path casts it to that class; the
     * request runs asynchronously and its outcome arrives through the callback below.
     */
    public void loadTopicDates(final TopicDatesView view, int page, int userId, int instituteId) {

        /*Loading dates Api*/
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<TopicDateResponse> listCall = apiService.learningTopicDate("YOUR_API_KEY", page, userId, instituteId);
        /*request to api and handle result*/
        listCall.enqueue(new Callback<TopicDateResponse>() {
            @Override
            public void onResponse(Call<TopicDateResponse> call, Response<TopicDateResponse> response) {
                TopicDateResponse body = response.body();
                if (body != null && body.isStatus()) {
                    List<DateModel> result = body.getResult();
                    TopicDates topicDates = (TopicDates) view;
                    if (result != null) {
                        // Fewer than 20 items is read as the final batch. 20 items leaves
                        // lastPage unchanged; 13 items sets it.
                        if (result.size() < 20) {
                            topicDates.lastPage = true;
                        }
                        DateAdapter dateAdapter = topicDates.adapter;
                        // Appends rather than replaces, so page 2 follows page 1 in the same list,
                        // and notifyDataSetChanged then redraws every row.
                        dateAdapter.dates.addAll(result);
                        dateAdapter.notifyDataSetChanged();
                    } else if (topicDates.adapter.getItemCount() == 0) {
                        topicDates.finish();
                        topicDates.startActivity(new Intent(topicDates, PageNotFound.class));
                    } else {
                        topicDates.lastPage = true;
                    }
                    // loading is reset only under a true status. The other paths finish the
                    // screen instead.
                    topicDates.loading = false;
                    topicDates.progressBar.setVisibility(View.GONE);
                } else {
                    Activity activity = (TopicDates) view;
                    activity.finish();
                    activity.startActivity(new Intent(activity, ConnectionFail.class));
                }
            }

            @Override
            public void onFailure(Call<TopicDateResponse> call, Throwable t) {
                Activity activity = (TopicDates) view;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
                t.getMessage();
            }
        });
    }

    public interface TopicDatesView {
    }
}
