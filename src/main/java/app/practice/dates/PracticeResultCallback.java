package app.practice.dates;

import com.alsavia.rankershome.Home.TodaysPractice.TodaysPractice;
import com.alsavia.rankershome.Model.TodaysPracticeResult;

import l.x;

/**
 * Shows a practice result only when status is true. Every other outcome, including a thrown
 * failure, shows "Something wrong".
 */
public class PracticeResultCallback implements l.d_2<TodaysPracticeResult> {
    public final PracticeContract.PracticeView view;
    /**
     * contract is unused. view must be a TodaysPractice, since both handlers cast it.
     */
    public PracticeResultCallback(PracticeContract contract, PracticeContract.PracticeView view){
        this.view = view;
    }

    @Override
    public void a(l.b_2<TodaysPracticeResult> call, x<TodaysPracticeResult> response) {
        TodaysPracticeResult todaysPracticeResult = response.b;
        if (todaysPracticeResult != null && todaysPracticeResult.isStatus()){
            ((TodaysPractice) view).showResult(todaysPracticeResult);
        }else{
            ((TodaysPractice) view).showErrorMessage("Something wrong");
        }
    }

    @Override
    public void b(l.b_2<TodaysPracticeResult> call, Throwable t) {
        ((TodaysPractice) view).showErrorMessage("Something wrong");
    }
}
