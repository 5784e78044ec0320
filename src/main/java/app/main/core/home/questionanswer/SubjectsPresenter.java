/*
 * Loads child subjects from one of three sources: general, preliminary or LDC. Each loader builds
 * its own Retrofit call and hands it to deliver, which enqueues it and passes the outcome to the
 * listener. Only a body that is present and has a true status reaches onSubjectsLoaded. A missing
 * body, a false status or a thrown failure reaches onSubjectsFailed.
 */
package app.main.core.home.questionanswer;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.Model.SubjectsResponse;
import com.alsavia.rankershome.Model.SubjectsResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the subjects under a parent subject (0 for the top level) from one of three sources.
 */
public class SubjectsPresenter {

    public interface SubjectsListener {
        /**
         * results is null when the server sent no list.
         */
        void onSubjectsLoaded(List<SubjectsResult> results, SubjectsResponse response);

        void onSubjectsFailed(String message);
    }

    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * Only the general source also filters by classId and instituteId; the other two take just the
     * parent and either their type or pscType.
     */
    public void loadSubjects(SubjectsListener listener, int subId, int type, int classId, int instituteId) {
        deliver(ApiClient.getClient().create(ApiService.class).getSubSubject(API_KEY, subId, type, classId, instituteId), listener);
    }

    public void loadPreliminarySubjects(SubjectsListener listener, int subId, int type) {
        deliver(ApiClient.getClient().create(ApiService.class).getPrelimsSubSubject(API_KEY, subId, type), listener);
    }

    public void loadLdcSubjects(SubjectsListener listener, int subId, String pscType) {
        deliver(ApiClient.getClient().create(ApiService.class).getSubjectsLDC(API_KEY, subId, pscType), listener);
    }

    /**
     * A missing body, a false status and a network failure all report a failure.
     */
    public void deliver(Call<SubjectsResponse> call, SubjectsListener listener) {
        // The listener hears back later, once per call, when Retrofit calls back. A Retrofit Call
        // can be enqueued only once, so each load passes a fresh one.
        call.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse body = response.body();
                if (body != null && body.isStatus()) {
                    listener.onSubjectsLoaded(body.getResults(), body);
                } else {
                    listener.onSubjectsFailed("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                // The message can be null when the throwable carries none.
                listener.onSubjectsFailed(t.getMessage());
            }
        });
    }
}
