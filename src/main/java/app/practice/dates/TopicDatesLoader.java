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

import l.x;

public class TopicDatesLoader {

    public TopicDatesLoader() {

    }

    /**
     * Loads one batch of dates and appends it to the TopicDates adapter. view must be a TopicDates
     * activity.
     */
    public void loadTopicDates(final TopicDatesView view, int institute_id, int sub_id, int topic_id) {

        /*Loading dates Api*/
        ApiService apiService = ApiClient.getClient().b(ApiService.class);
        l.b_2<TopicDateResponse> listCall = apiService.getTopicDates("YOUR_API_KEY", institute_id, sub_id, topic_id);
        /*request to api and handle result*/
        listCall.I(new l.d_2<TopicDateResponse>() {
            @Override
            public void a(l.b_2<TopicDateResponse> call, x<TopicDateResponse> response) {
                TopicDateResponse body = response.b;
                if (body != null && body.isStatus()) {
                    List<DateModel> result = body.getResult();
                    TopicDates topicDates = (TopicDates) view;
                    if (result != null) {
                        // Fewer than 20 items is read as the final batch. 20 items leaves
                        // isLastPage unchanged; 13 items sets it.
                        if (result.size() < 20) {
                            topicDates.isLastPage = true;
                        }
                        DateAdapter dateAdapter = topicDates.dateAdapter;
                        // This appends rather than replaces, so each successful call grows the
                        // list by one batch.
                        dateAdapter.dates.addAll(result);
                        dateAdapter.a.b();
                    } else if (topicDates.dateAdapter.getItemCount() == 0) {
                        topicDates.finish();
                        topicDates.startActivity(new Intent(topicDates, PageNotFound.class));
                    } else {
                        topicDates.isLastPage = true;
                    }
                    // isLoading is reset only under a true status. The other paths finish the
                    // screen instead.
                    topicDates.isLoading = false;
                    topicDates.loadingView.setVisibility(View.GONE);
                } else {
                    Activity activity = (TopicDates) view;
                    activity.finish();
                    activity.startActivity(new Intent(activity, ConnectionFail.class));
                }
            }

            @Override
            public void b(l.b_2<TopicDateResponse> call, Throwable t) {
                // Thrown failures and false statuses both replace the screen with ConnectionFail.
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
