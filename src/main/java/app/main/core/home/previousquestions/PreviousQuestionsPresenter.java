/*
 * Fetches one page of previous-year questions through a Retrofit call and reports back through the
 * listener when Retrofit calls back. A body with a true status goes to onResultsLoaded, with its
 * list and the whole body. A missing body or a false status goes to onServerFailure with a fixed
 * message. A thrown failure goes to onNetworkFailure with the throwable's message.
 */
package app.main.core.home.previousquestions;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.Model.Pq_Questions_Response;
import com.alsavia.rankershome.Model.Pq_Questions_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of the previous questions of an exam, year and district.
 */
public class PreviousQuestionsPresenter {

    public interface PreviousQuestionsListener {
        /**
         * results is null when the server sent no list.
         */
        void onResultsLoaded(List<Pq_Questions_Result> results, Pq_Questions_Response response);

        /** A missing body or a false status. */
        void onServerFailure(String message);

        void onNetworkFailure(String message);
    }

    /**
     * Each call builds a fresh service from ApiClient and enqueues at once, so requests for
     * different pages run independently and can answer in either order.
     */
    public void loadQuestions(PreviousQuestionsListener listener, String examId, String yearId, String distId, int page, int userId) {
        ApiClient.getClient().create(ApiService.class).getPQ_Questions("YOUR_API_KEY", examId, yearId, distId, page, userId)
                .enqueue(new Callback<Pq_Questions_Response>() {
                    @Override
                    public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
                        Pq_Questions_Response body = response.body();
                        if (body != null && body.isStatus()) {
                            listener.onResultsLoaded(body.getResults(), body);
                        } else {
                            listener.onServerFailure("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
                        // getMessage() can return null, so onNetworkFailure must accept a null
                        // message.
                        listener.onNetworkFailure(t.getMessage());
                    }
                });
    }
}
