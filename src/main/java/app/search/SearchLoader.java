/*
 * Runs one search request per call and reports back through SearchCallback. A body with a true
 * status yields its results and the body itself. A missing body, a false status or a thrown
 * failure yields onSearchFailed.
 */
package app.search;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.Model.Search_Response;
import com.alsavia.rankershome.Model.Search_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of search results of one type (0 for all kinds).
 */
public class SearchLoader {

    public interface SearchCallback {
        /**
         * results is null when the server sent no list.
         */
        void onResultsLoaded(List<Search_Result> results, Search_Response response);

        void onSearchFailed(String message);
    }

    /**
     * Nothing here cancels earlier requests, so answers for successive queries or pages can arrive
     * out of order.
     */
    public void loadResults(SearchCallback callback, String query, int page, int type, int instituteId) {
        ApiClient.getClient().create(ApiService.class).search("YOUR_API_KEY", query, page, type, instituteId)
                .enqueue(new Callback<Search_Response>() {
                    @Override
                    public void onResponse(Call<Search_Response> call, Response<Search_Response> response) {
                        Search_Response body = response.body();
                        if (body != null && body.isStatus()) {
                            callback.onResultsLoaded(body.getResults(), body);
                        } else {
                            callback.onSearchFailed("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<Search_Response> call, Throwable t) {
                        // The message can be null when the throwable carries none.
                        callback.onSearchFailed(t.getMessage());
                    }
                });
    }
}
