/*
 * Delivers a practice reply to the TodaysPractice screen, which the stored view must be because
 * both methods cast it to that class. A non-null response.body() goes to onPracticeLoaded, and a
 * null body or a thrown failure goes to onPracticeError.
 */
package app.practice.dates;

import com.alsavia.rankershome.Home.TodaysPractice.TodaysPractice;
import com.alsavia.rankershome.Model.TodaysPracticeResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unlike PracticeResultCallback, this shows any non-null response.body() whatever its status. Only null
 * or a thrown failure shows "Something wrong".
 */
public class DailyTopicCallback implements Callback<TodaysPracticeResult> {
    public final PracticeContract.PracticeView view;
    public DailyTopicCallback(PracticeContract contract, PracticeContract.PracticeView view){
        this.view = view;
    }

    @Override
    public void onResponse(Call<TodaysPracticeResult> call, Response<TodaysPracticeResult> response) {
        TodaysPracticeResult practiceResult = response.body();
        if (practiceResult != null){
            ((TodaysPractice) view).onPracticeLoaded(practiceResult);
        }else{
            ((TodaysPractice) view).onPracticeError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<TodaysPracticeResult> call, Throwable t) {
        ((TodaysPractice) view).onPracticeError("Something wrong");
    }
}
