/*
 * Shows one day's practice menu. It picks one of two server requests from the launching intent and
 * shows one card for each kind of content the reply holds. The activity is the view passed to a
 * PracticeContract presenter, so the reply comes back through onPracticeLoaded or onPracticeError.
 * The loaded result is kept in a field, and the click handlers later read its lists to open the
 * matching screen. If the request fails, this screen closes and a connection-failure screen opens
 * instead.
 */
package com.alsavia.rankershome.Home.TodaysPractice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.api.ApiClient;
import app.api.ApiService;
import app.practice.dates.PracticeContract;
import app.practice.dates.DailyTopicCallback;
import app.practice.dates.PracticeResultCallback;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Explore.ExploreList;
import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.rankershome.Home.DALMERIX.DALMERIX_2;
import com.alsavia.rankershome.Home.StudyMaterial.StudyMaterials;
import com.alsavia.rankershome.Home.TodayExam.TodayExamList;
import com.alsavia.rankershome.Model.TodaysPracticeResult;
import com.alsavia.rankershome.R;

public class TodaysPractice extends BaseActivity implements PracticeContract.PracticeView {

    public CircularProgressBar progressBar;
    /**
     * One card per content kind; onPracticeLoaded shows or hides each one from the server reply.
     */
    public CardView  audioCard, videoCard, materialCard, examCard, dalmerixCard,  questionCard, instituteQnsCard;
    public PracticeContract presenter;
    /**
     * Set only in onPracticeLoaded, and read by the click handlers that pass its lists on to the
     * next screen.
     */
    public TodaysPracticeResult result;
    public int courseId;
    public boolean isArticle;
    public String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_practice);
        progressBar = findViewById(R.id.circularProgressBar);
        materialCard = findViewById(R.id.materialLyt);
        videoCard = findViewById(R.id.videoLyt);
        audioCard = findViewById(R.id.audioLyt);
        examCard = findViewById(R.id.examLyt);
        dalmerixCard = findViewById(R.id.dalmerixLyt);
        questionCard = findViewById(R.id.questionAnsLyt);
        instituteQnsCard = findViewById(R.id.instiQnsLyt);

        // A missing extra gives courseId 0, isArticle false and a null date. Only the branch
        // chosen below uses courseId or date.
        courseId = getIntent().getIntExtra("courseId", 0);
        isArticle = getIntent().getBooleanExtra("is_article", false);
        date = getIntent().getStringExtra("date");

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The user and institute ids come from the same preferences file the other screens read,
        // and each defaults to 0 if it is absent.
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = preferences.getInt("user_id", 0);
        int instituteId = preferences.getInt("institute_id", 0);

        presenter = new PracticeContract();
        // In article mode the title changes and articles are fetched by date. Otherwise today's
        // topic is fetched by course id. Both callbacks report to the same presenter and view.
        if (isArticle)
        {
            TextView titleTV = findViewById(R.id.titleTV);
            titleTV.setText(getResources().getString(R.string.daily_topic));
            ApiClient.getClient().create(ApiService.class).getArticles("YOUR_API_KEY", userId, instituteId, date).enqueue(new DailyTopicCallback(presenter, this));
        }
        else
            ApiClient.getClient().create(ApiService.class).getTodayTopic("YOUR_API_KEY", userId, instituteId, courseId).enqueue(new PracticeResultCallback(presenter, this));
    }

    /**
     * Called back with the server result. It hides the spinner and stores the result for the click
     * handlers.
     */
    public void onPracticeLoaded(TodaysPracticeResult result) {
        progressBar.setVisibility(View.GONE);
        this.result = result;

        // The exam card is driven only by a flag that must equal 1, not by any list.
        examCard.setVisibility(result.getTodayExam() == 1 ? View.VISIBLE : View.GONE);
        // Audio shows if either the flag is 1 or the list is non-empty. For example, flag 0 with a
        // list of 2 still shows the card, while flag 1 with a null list also shows it.
        audioCard.setVisibility(result.getAudio()==1 || (result.getAudioList() != null && result.getAudioList().size() > 0) ? View.VISIBLE: View.GONE );
        videoCard.setVisibility(result.getVideo()==1 || (result.getVideoList() != null && result.getVideoList().size() > 0) ? View.VISIBLE: View.GONE );
        // The remaining cards depend only on a non-null, non-empty list; null and empty both hide
        // the card.
        materialCard.setVisibility(result.getMaterials() != null && result.getMaterials().size() > 0 ? View.VISIBLE : View.GONE );
        dalmerixCard.setVisibility(result.getDalmerix() != null && result.getDalmerix().size() > 0 ? View.VISIBLE : View.GONE);
        questionCard.setVisibility(result.getQuestions() != null && result.getQuestions().size() > 0 ? View.VISIBLE : View.GONE);
        instituteQnsCard.setVisibility(result.getInstQuestions() != null && result.getInstQuestions().size() > 0 ? View.VISIBLE : View.GONE);


    }

    /**
     * On any load error this screen is closed and replaced by the connection-failure screen, so
     * the user does not return to an empty menu.
     */
    public void onPracticeError(String msg) {

        progressBar.setVisibility(View.GONE);
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickTodaysExam(View view) {
        startActivity(new Intent(this, TodayExamList.class));
    }

    public void onClickMaterials(View view) {
        startActivity(new Intent(this, StudyMaterials.class));
    }

    /**
     * Opens DALMERIX_2 in today mode with type 1 and the subject list from the stored result.
     */
    public void onClickDALMERIX(View view) {
        Intent i = new Intent(this, DALMERIX_2.class);
        i.putExtra("type", 1);
        i.putExtra("is_today", true);
        i.putParcelableArrayListExtra("subjects", result.getDalmerix());
        startActivity(i);
    }

    /**
     * Same pattern as the DALMERIX handler, but with type 3 and the question list.
     */
    public void onClickQns(View view) {

        Intent i = new Intent(this, QuestionAnswer_2.class);
        i.putExtra("type", 3);
        i.putExtra("is_today", true);
        i.putParcelableArrayListExtra("subjects", result.getQuestions());
        startActivity(i);

    }

    /**
     * Passes the course id from this screen's intent along with the institute question list.
     */
    public void onClickInstituteQns(View view) {

        Intent i = new Intent(this, ExploreList.class);
        i.putExtra("courseId", courseId);
        i.putExtra("is_today", true);
        i.putParcelableArrayListExtra("subjects", result.getInstQuestions());
        startActivity(i);
    }

    /**
     * Video and audio both open the same class screen with type 44. Only the is_audio flag and the
     * list differ.
     */
    public void onClickVideo(View view) {
        Intent i = new Intent(this, com.alsavia.rankershome.Home.Class.Class.class);
        i.putExtra("type", 44);
        i.putExtra("is_audio", false);
        i.putParcelableArrayListExtra("dataList", result.getVideoList());
        startActivity(i);
    }

    public void onClickAudio(View view) {
        Intent i = new Intent(this, com.alsavia.rankershome.Home.Class.Class.class);
        i.putExtra("type", 44);
        i.putExtra("is_audio", true);
        i.putParcelableArrayListExtra("dataList", result.getAudioList());
        startActivity(i);
    }

}
