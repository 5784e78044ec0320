package app.main.core.home.questionanswer;

import com.alsavia.rankershome.Model.QnAResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a page of questions and answers to the listener. A missing body, a false status and a
 * network failure all count as a failure.
 */
public class SubjectQnaCallback implements Callback<QnAResponse> {
    public final QnaPresenter.QnaListener listener;

    public SubjectQnaCallback(QnaPresenter presenter, QnaPresenter.QnaListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<QnAResponse> call, Response<QnAResponse> response) {
        QnAResponse body = response.body();
        if (body != null && body.isStatus()) {
            listener.onQnaLoaded(body.getResults(), body);
        } else {
            listener.onNetworkFailure("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<QnAResponse> call, Throwable t) {
        listener.onNetworkFailure(t.getMessage());
    }
}
