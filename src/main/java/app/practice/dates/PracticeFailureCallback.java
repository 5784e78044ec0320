package app.practice.dates;

import com.alsavia.rankershome.Home.TodaysPractice.TodaysPractice;
import com.alsavia.rankershome.Model.TodaysPracticeResult;

import l.x;

/**
 * Unlike PracticeResultCallback, this shows any non-null response.b whatever its status. Only null
 * or a thrown failure shows "Something wrong".
 */
public class PracticeFailureCallback implements l.d_2<TodaysPracticeResult> {
    public final PracticeContract.PracticeView view;
    /**
     * view must be a TodaysPractice, since both handlers cast it.
     */
    public PracticeFailureCallback(PracticeContract contract, PracticeContract.PracticeView view){
        this.view = view;
    }

    @Override
    public void a(l.b_2<TodaysPracticeResult> call, x<TodaysPracticeResult> response) {
        TodaysPracticeResult practiceFailureResult = response.b;
        if (practiceFailureResult != null){
            ((TodaysPractice) view).showResult(practiceFailureResult);
        }else{
            ((TodaysPractice) view).showErrorMessage("Something wrong");
        }
    }

    @Override
    public void b(l.b_2<TodaysPracticeResult> call, Throwable t) {
        ((TodaysPractice) view).showErrorMessage("Something wrong");
    }
}
