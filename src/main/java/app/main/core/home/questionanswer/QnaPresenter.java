package app.main.core.home.questionanswer;

import com.alsavia.rankershome.Model.QnAResponse;
import com.alsavia.rankershome.Model.QnAResult;

import java.util.List;

/**
 * Ties a question-and-answer request to the screen that shows it.
 */
public class QnaPresenter {

    public interface QnaListener {
        /**
         * results is null when the server sent no list.
         */
        void onQnaLoaded(List<QnAResult> results, QnAResponse response);

        void onNetworkFailure(String message);
    }
}
