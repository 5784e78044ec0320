/*
 * Delivers a practice reply to the TodaysPractice screen like DailyTopicCallback does, but with a
 * stricter test: only a non-null response.body() whose isStatus() is true reaches
 * onPracticeLoaded. A null body, a false status and a thrown failure all reach onPracticeError
 * with the same message.
 */
package app.practice.dates;

import com.alsavia.rankershome.Home.TodaysPractice.TodaysPractice;
import com.alsavia.rankershome.Model.TodaysPracticeResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeResultCallback implements Callback<TodaysPracticeResult> {
    public final PracticeContract.PracticeView view;
    public PracticeResultCallback(PracticeContract contract, PracticeContract.PracticeView view){
        this.view = view;
    }

    @Override
    public void onResponse(Call<TodaysPracticeResult> call, Response<TodaysPracticeResult> response) {
        TodaysPracticeResult todaysPracticeResult = response.body();
        if (todaysPracticeResult != null && todaysPracticeResult.isStatus()){
            ((TodaysPractice) view).onPracticeLoaded(todaysPracticeResult);
        }else{
            ((TodaysPractice) view).onPracticeError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<TodaysPracticeResult> call, Throwable t) {
        ((TodaysPractice) view).onPracticeError("Something wrong");
    }
}
