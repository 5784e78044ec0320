package app.core.ui.home.questions;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.Model.Pq_Questions_Response;
import com.alsavia.rankershome.Model.Pq_Questions_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads one page of quiz questions for the learning and practice modes. Each method picks the
 * request for one question source; the result reaches the callback on the main thread.
 */
public class QuestionRepository {

    public interface Callback {
        /**
         * questions is null when the server sent no list.
         */
        void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response response);

        void onLoadError(String message);
    }

    public static final String API_KEY = "YOUR_API_KEY";

    public ApiService service() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** Previous questions of one exam, year and district. */
    public void loadPqQuestions(Callback callback, String examId, String yearId, String distId, int page, int userId) {
        deliver(service().getPQ_Questions(API_KEY, examId, yearId, distId, page, userId), callback);
    }

    /** Previous questions of one exam, year and district, for one subject. */
    public void loadPqQuestionsBySubject(Callback callback, String examId, String yearId, String distId, String subject, int page, int userId) {
        deliver(service().getPQ_SubQuestions(API_KEY, examId, yearId, distId, subject, page, userId), callback);
    }

    public void loadLevelQuestions(Callback callback, int subId, int level, int page) {
        deliver(service().getPracSubjects(API_KEY, subId, level, page), callback);
    }

    public void loadClassQuestions(Callback callback, int subId, int classId, int page, int status) {
        deliver(service().getDALMERIXSubject(API_KEY, subId, classId, page, status), callback);
    }

    public void loadPreliQuestions(Callback callback, int subId, int page, int userId, int preliType) {
        deliver(service().getPrelimsQn(API_KEY, subId, page, userId, preliType), callback);
    }

    /** The institute's own questions of a course subject. */
    public void loadSubjectQuestions(Callback callback, int subId, int userId, int page) {
        deliver(service().getInstiQuestions(API_KEY, subId, userId, page), callback);
    }

    /** LDC questions; the fields go in field order: subject, row, user_id, type, status. */
    public void loadStatusQuestions(Callback callback, int subId, int page, int userId, int status) {
        deliver(service().getPQuestionsLDC(API_KEY, subId, page, userId, null, status), callback);
    }

    /**
     * A body with a true status hands on its list; a missing body, a false status or a network
     * failure is an error.
     */
    public void deliver(Call<Pq_Questions_Response> call, Callback callback) {
        call.enqueue(new retrofit2.Callback<Pq_Questions_Response>() {
            @Override
            public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
                Pq_Questions_Response body = response.body();
                if (body != null && body.isStatus()) {
                    callback.onQuestionsLoaded(body.getResults(), body);
                } else {
                    callback.onLoadError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
                callback.onLoadError(t.getMessage());
            }
        });
    }
}
