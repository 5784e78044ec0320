package app.main.core.home.questionanswer;

import android.content.Context;
import android.content.Intent;

import com.alsavia.rankershome.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.rankershome.Model.SubjectsResult;

import java.util.ArrayList;

/**
 * Lists child subjects. A tap opens the question pages of that subject, as the parent header of
 * QuestionAnswer_3 does for the parent.
 */
public class SubjectAnswerAdapter extends SubjectsAdapter {

    public SubjectAnswerAdapter(ArrayList<SubjectsResult> results, Context context, int level, int type,
                                boolean preliminary, boolean isLDC, String pscType) {
        super(results, context, level, type, preliminary, isLDC, pscType);
    }

    @Override
    public Intent openIntent(SubjectsResult subject) {
        Intent intent = super.openIntent(subject).setClass(context, SelectQuestionNumber.class);
        intent.putExtra("status", 1);
        intent.putExtra("count_type", 3);
        return intent;
    }
}
