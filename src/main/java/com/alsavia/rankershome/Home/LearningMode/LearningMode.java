/*
 * Runs a timed multiple-choice practice screen. onCreate reads the launch extras, picks one
 * QuestionRepository loader by the type extra, and hands this activity over as the callback, so
 * results arrive in onQuestionsLoaded or onLoadError. Questions are shown one at a time from the
 * questions list at questionIndex, each with a 30-second countdown whose end moves on to the next
 * one. Tapping an option disables all options, stops the countdown, and marks the choice green or
 * red; checkAnswer also marks the right answer green. A NextQuestionTask is then posted ten
 * seconds later on the shared handler, and stepping past the last question finishes the activity.
 */
package com.alsavia.rankershome.Home.LearningMode;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.shared.util.common.AppUtils;
import app.core.ui.home.dialog.HintDialog;
import app.core.ui.home.questions.NextQuestionTask;
import app.core.ui.home.questions.QuestionRepository;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Model.PqOptions;
import com.alsavia.rankershome.Model.Pq_Questions_Response;
import com.alsavia.rankershome.Model.Pq_Questions_Result;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import katex.hourglass.in.mathlib.MathView;

/**
 * The fields are public and checkAnswer and scheduleNextQuestion are static methods taking the
 * activity, so those helpers work on whichever instance is passed in rather than on this.
 */
public class LearningMode extends BaseActivity implements QuestionRepository.Callback {
    /**
     * Filled from the launch extras in onCreate. type chooses the loader and the rest are passed
     * on to it. Missing int extras read as 0, except preliType, which defaults to 10.
     */
    public int subId, classId, status, level, type, preliType, page;
    public ProgressBar timeProgressBar;
    public CircularProgressBar progressBar;
    public TextView questionText, timerText;
    public TextView option1Text, option2Text, option3Text, option4Text;
    public String pqDistId, pqExamId, pqYearId, subject;

    /**
     * Starts empty and is appended to by onQuestionsLoaded. questionIndex points into it and may
     * step one past its end, which showQuestion treats as the end of the session.
     */
    public ArrayList<Pq_Questions_Result> questions;
    /**
     * Set by showQuestion from questions.get(questionIndex), and read by the option listener,
     * checkAnswer and the hint dialog. It stays null until the first load, which is why the
     * options start out disabled.
     */
    public Pq_Questions_Result currentQuestion;

    public int questionIndex = INITIAL_INDEX;
    public RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4;
    public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;

    /**
     * One 30-second countdown is reused for every question: showQuestion starts it, stopTimer
     * cancels it, and its onFinish advances to the next question.
     */
    public CountDownTimer timer;
    /**
     * Created in onCreate on the main thread. It carries the delayed advance after an answer, and
     * stopTimer clears everything pending on it.
     */
    public Handler handler;
    /**
     * Extra clickable views for the formula options. They share the listener and the enabled state
     * with optionLayout1 to optionLayout4, and each counts as the same option as its layout.
     */
    public View hideLayout1, hideLayout2, hideLayout3, hideLayout4;
    public ImageButton hintButton;
    public int userId;

    /**
     * Set to true by the next and previous buttons, and to false when an option is picked.
     */
    public boolean isNavigating = false;

    private static final int INITIAL_INDEX = 0;


    /**
     * Shared by all twelve option views. Options are disabled and the timer and pending handler
     * tasks are stopped first, so that neither a second tap nor the countdown's own advance can
     * overlap the advance scheduled below.
     */
    public final View.OnClickListener optionClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            setOptionsEnabled(false);
            stopTimer();
            isNavigating = false;

            // Text option ids mark the text view itself; formula ids, from either the layout or
            // its hide view, mark the layout background and set the MathView colour. Example: the
            // answer is option 1 and option 2 is tapped. checkAnswer marks option 1 green and
            // returns false, then option 2 turns red, so both stay marked until the next question
            // resets them.
            switch (view.getId()) {
                case R.id.option1:
                    if (checkAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption1())) {
                        option1Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.dark_green, option1Text);
                    } else {
                        option1Text.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.red, option1Text);
                    }
                    // Scheduled whether the choice was right or wrong.
                    scheduleNextQuestion(LearningMode.this);
                    break;
                case R.id.option2:
                    if (checkAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption2())) {
                        option2Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.dark_green, option2Text);
                    } else {
                        option2Text.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.red, option2Text);
                    }
                    scheduleNextQuestion(LearningMode.this);
                    break;
                case R.id.option3:
                    if (checkAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption3()))
                    {
                        option3Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.dark_green, option3Text);
                    }
                    else {
                        option3Text.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.red, option3Text);
                    }
                    scheduleNextQuestion(LearningMode.this);
                    break;
                case R.id.option4:
                    if (checkAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption4())) {
                        option4Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.dark_green, option4Text);
                    } else {
                        option4Text.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.red, option4Text);
                    }
                    scheduleNextQuestion(LearningMode.this);
                    break;
                case R.id.mathOption1Lyt:
                case R.id.mathHideLyt1:
                    if (checkAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption1())) {
                        optionLayout1.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.dark_green, mathOption1);
                    } else {
                        optionLayout1.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.red, mathOption1);
                    }
                    scheduleNextQuestion(LearningMode.this);
                    break;
                case R.id.mathOption2Lyt:
                case R.id.mathHideLyt2:
                    if (checkAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption2())) {
                        optionLayout2.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.dark_green, mathOption2);
                    } else {
                        optionLayout2.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.red, mathOption2);
                    }
                    scheduleNextQuestion(LearningMode.this);
                    break;
                case R.id.mathOption3Lyt:
                case R.id.mathHideLyt3:
                    if (checkAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption3())
                    ){
                        optionLayout3.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.dark_green, mathOption3);
                    }
                    else {
                        optionLayout3.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.red, mathOption3);
                    }

                    scheduleNextQuestion(LearningMode.this);
                    break;

                case R.id.mathOption4Lyt:
                case R.id.mathHideLyt4:
                    if (checkAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption4())){
                        optionLayout4.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.dark_green, mathOption4);
                    }
                    else {
                        optionLayout4.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(LearningMode.this, R.color.red, mathOption4);
                    }
                    scheduleNextQuestion(LearningMode.this);
                    break;
            }
        }

    };

    // Returns whether the chosen option is the answer; on a wrong choice the correct option is highlighted.
    public static boolean checkAnswer(LearningMode activity, String optionText) {
        // The match is exact string equality against the option text as delivered, so an option
        // that differs from the answer only in spacing or markup counts as wrong.
        if (activity.currentQuestion.getAnswer().equals(optionText)) {
            return true;

        }  else {
            // On a wrong choice, paint the correct option. Both its text view and its formula layout
            // are painted, because this method does not know which one is visible. The else-if
            // chain paints only the first option whose text equals the answer. If no option
            // matches, nothing is painted.
            PqOptions pqOptions = activity.currentQuestion.getPqOptions();
            if (pqOptions.getOption1().equals(activity.currentQuestion.getAnswer())) {
                activity.option1Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(activity, R.color.dark_green, activity.option1Text);
                activity.optionLayout1.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(activity, R.color.dark_green, activity.mathOption1);
            } else if (pqOptions.getOption2().equals(activity.currentQuestion.getAnswer())) {
                activity.option2Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(activity, R.color.dark_green, activity.option2Text);
                activity.optionLayout2.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(activity, R.color.dark_green, activity.mathOption2);
            } else if (pqOptions.getOption3().equals(activity.currentQuestion.getAnswer())) {
                activity.option3Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(activity, R.color.dark_green, activity.option3Text);
                activity.optionLayout3.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(activity, R.color.dark_green, activity.mathOption3);
            } else if (pqOptions.getOption4().equals(activity.currentQuestion.getAnswer())) {
                activity.option4Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(activity, R.color.dark_green, activity.option4Text);
                activity.optionLayout4.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(activity, R.color.dark_green, activity.mathOption4);
            }
        }
        return false;
    }

    /**
     * The 10000 ms delay leaves the marked options on screen for ten seconds before
     * NextQuestionTask runs. When the handler is null, nothing is posted.
     */
    public static void scheduleNextQuestion(LearningMode activity) {
        if (activity.handler != null) {
            activity.handler.postDelayed(new NextQuestionTask(activity), 10000);
        }
    }

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> loadedQuestions, Pq_Questions_Response questionResponse) {
        // The spinner is hidden first, in every case.
        progressBar.setVisibility(View.GONE);
        // A null list closes the screen and opens PageNotFound, and an empty list just closes it.
        // A non-empty list is appended, the options are enabled, and the question at questionIndex
        // (0 on the first load) is shown, which also starts the countdown.
        if (loadedQuestions != null) {
            if (loadedQuestions.size() > 0) {
                setOptionsEnabled(true);
                questions.addAll(loadedQuestions); // Adding all the fetched questions to the list
                showQuestion();
            } else {
                stopTimer();
                finish();
            }
        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
    }

    @Override
    public void onLoadError(String errorMessage) {
        // The error text is not shown; the screen is replaced by ConnectionFail. On a first load
        // the timer has not been started yet, and cancelling it then has no effect.
        stopTimer();
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickBack(View view) {
        // Finishing leads to onDestroy, which stops the countdown and any pending advance.
        finish();
    }

    @Override
    public void onDestroy() {
        // A running countdown or scheduled advance would otherwise go on in a finished screen.
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_mode);
        // FLAG_SECURE marks the window content as secure, so the system blocks screenshots of it
        // and blocks showing it on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        subId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        level = getIntent().getIntExtra("level", 0);
        type = getIntent().getIntExtra("type", 0);
        pqDistId = getIntent().getStringExtra("pqdist_id");
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        subject = getIntent().getStringExtra("subject");
        preliType = getIntent().getIntExtra("preli_type", 10);
        page = getIntent().getIntExtra("page", 0);
        // This must exist before any option click, since scheduleNextQuestion and stopTimer both
        // use it.
        handler = new Handler();
        // Reads 0 when no user id has been stored under this key.
        userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        timerText = findViewById(R.id.timerTV);
        timeProgressBar = findViewById(R.id.timeProgress);
        progressBar = findViewById(R.id.progress);
        questionText = findViewById(R.id.question);
        mathQuestion = findViewById(R.id.mathQuestion);
        hintButton = findViewById(R.id.hint_icon);
        option1Text = findViewById(R.id.option1);
        option2Text = findViewById(R.id.option2);
        option3Text = findViewById(R.id.option3);
        option4Text = findViewById(R.id.option4);
        optionLayout1 = findViewById(R.id.mathOption1Lyt);
        optionLayout2 = findViewById(R.id.mathOption2Lyt);
        optionLayout3 = findViewById(R.id.mathOption3Lyt);
        optionLayout4 = findViewById(R.id.mathOption4Lyt);
        mathOption1 = findViewById(R.id.mathOption1);
        mathOption2 = findViewById(R.id.mathOption2);
        mathOption3 = findViewById(R.id.mathOption3);
        mathOption4 = findViewById(R.id.mathOption4);
        hideLayout1 = findViewById(R.id.mathHideLyt1);
        hideLayout2 = findViewById(R.id.mathHideLyt2);
        hideLayout3 = findViewById(R.id.mathHideLyt3);
        hideLayout4 = findViewById(R.id.mathHideLyt4);
        // Created before any load request is sent, so onQuestionsLoaded has a list to append to.
        questions = new ArrayList<>();

        // Every option view, whether text view, formula layout or hide view, goes to the one
        // listener, which tells them apart by id.
        option1Text.setOnClickListener(optionClickListener);
        option2Text.setOnClickListener(optionClickListener);
        option3Text.setOnClickListener(optionClickListener);
        option4Text.setOnClickListener(optionClickListener);
        optionLayout1.setOnClickListener(optionClickListener);
        optionLayout2.setOnClickListener(optionClickListener);
        optionLayout3.setOnClickListener(optionClickListener);
        optionLayout4.setOnClickListener(optionClickListener);
        hideLayout1.setOnClickListener(optionClickListener);
        hideLayout2.setOnClickListener(optionClickListener);
        hideLayout3.setOnClickListener(optionClickListener);
        hideLayout4.setOnClickListener(optionClickListener);

        // Counts down 30 seconds in 1-second ticks. It is built before any load is sent, because
        // showQuestion, called from the load callback, starts it.
        timer = new CountDownTimer(TimeUnit.SECONDS.toMillis(30), 1000) {
            @Override

            public void onTick(long millisUntilFinished) {
                // The label shows whole seconds left, and the bar shows them as a percentage of 30
                // using integer division. Example: 14800 ms left gives 14 s, and 14 * 100 / 30 =
                // 46.
                timerText.setText(String.format(Locale.getDefault(), "%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
                // The animated setProgress overload exists from API 24 (N); older devices set the
                // value without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    timeProgressBar.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100 / 30, true);
                } else {
                    timeProgressBar.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100 / 30);
                }

            }

            @Override
            public void onFinish() {
                // Time ran out without an answer, so the label is cleared and the screen moves on.
                // Past the last question, showQuestion closes the screen.
                timerText.setText("");
                questionIndex++;
                resetOptionsAndShow();
            }
        };

        // Options stay disabled and the spinner stays visible until onQuestionsLoaded runs. If
        // type matches none of the branches below, no request is sent and the screen stays in this
        // state.
        progressBar.setVisibility(View.VISIBLE);
        setOptionsEnabled(false);

        // 3 and 4 use the exam, year and district ids (4 adds the subject), 5 the level, 2 the
        // class and status, 6 the preli type, 28 the subject id with the user, and 7 the status.
        // Each loader gets this activity as its callback.
        if (type == 3) {
            new QuestionRepository().loadPqQuestions(this, pqExamId, pqYearId, pqDistId, page, userId);

        } else if (type == 4) {
            new QuestionRepository().loadPqQuestionsBySubject(this, pqExamId, pqYearId, pqDistId, subject, page, userId);

        } else if (type == 5) {
            new QuestionRepository().loadLevelQuestions(this, subId, level, page);

        } else if (type == 2) {

            new QuestionRepository().loadClassQuestions(this, subId, classId, page, status);

        } else if (type == 6) {

            new QuestionRepository().loadPreliQuestions(this, subId, page, userId, preliType);

        } else if (type == 28) {

            new QuestionRepository().loadSubjectQuestions(this, subId, userId, page);

        } else if (type == 7) {

            new QuestionRepository().loadStatusQuestions(this, subId, page, userId, status);

        }
    }

    public void onNextClick(View view) {
        // Stops the countdown and any pending advance even when no questions are loaded. The index
        // may step to questions.size(), and then showQuestion finishes the activity. Example: with
        // five questions at index 4, Next gives 5, and 5 > 5 is false.
        stopTimer();
        if (questions.size() > 0) {
            isNavigating = true;
            questionIndex++;
            resetOptionsAndShow();
        }
    }

    public void onPreviousClick(View view) {
        if (questions.size() > 0) {
            isNavigating = true;
            // The index never goes below 0. At 0 nothing is reshown, and the countdown or the
            // scheduled advance goes on.
            if (questionIndex > 0) {
                stopTimer();
                questionIndex--;
                resetOptionsAndShow();
            }
        }
    }

    public final void stopTimer() {
        // Cancels the countdown and removes every pending runnable and message on handler,
        // including a scheduled advance. It runs before each manual move, before an answer is
        // marked, and on destroy.
        timer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);  // Remove any pending callbacks
        }
    }

    public final void showQuestion() {
        // The label and bar are reset to full before start, so the previous question's leftover
        // values do not show until the first tick. An index at or past the end finishes the
        // activity instead.
        if (questions.size() > questionIndex) {  // Check if there are still questions to display
            timerText.setText(String.valueOf(30));
            timeProgressBar.setProgress(100);
            timer.start();
            currentQuestion = questions.get(questionIndex);

            // Formula status 1 shows the question and options in the MathView views and hides the
            // plain views. Any other value does the reverse and renders the strings as HTML into
            // the text views.
            if (currentQuestion.getFormula_status() == 1) {
                mathQuestion.setVisibility(View.VISIBLE);
                optionLayout1.setVisibility(View.VISIBLE);
                optionLayout2.setVisibility(View.VISIBLE);
                optionLayout3.setVisibility(View.VISIBLE);
                optionLayout4.setVisibility(View.VISIBLE);
                questionText.setVisibility(View.GONE);
                option1Text.setVisibility(View.GONE);
                option2Text.setVisibility(View.GONE);
                option3Text.setVisibility(View.GONE);
                option4Text.setVisibility(View.GONE);
                mathQuestion.setDisplayText(currentQuestion.getQuestion());
                AppUtils.setTextColor(LearningMode.this, R.color.white, mathQuestion);
                mathOption1.setDisplayText(currentQuestion.getPqOptions().getOption1());
                mathOption2.setDisplayText(currentQuestion.getPqOptions().getOption2());
                mathOption3.setDisplayText(currentQuestion.getPqOptions().getOption3());
                mathOption4.setDisplayText(currentQuestion.getPqOptions().getOption4());
            } else {
                mathQuestion.setVisibility(View.GONE);
                optionLayout1.setVisibility(View.GONE);
                optionLayout2.setVisibility(View.GONE);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                questionText.setVisibility(View.VISIBLE);
                option1Text.setVisibility(View.VISIBLE);
                option2Text.setVisibility(View.VISIBLE);
                option3Text.setVisibility(View.VISIBLE);
                option4Text.setVisibility(View.VISIBLE);

                // The Html.fromHtml overload with a mode flag exists from API 24; older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));

                } else {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1()));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2()));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3()));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4()));
                }
            }

            // The hint button is shown only when the description is non-null and non-empty.
            hintButton.setVisibility(currentQuestion.getDescription() == null || currentQuestion.getDescription().length() <= 0 ? View.GONE : View.VISIBLE);
            // The listener is replaced on every question and reads currentQuestion when tapped, so
            // it uses the question on screen at that moment.
            hintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HintDialog dialog = new HintDialog(LearningMode.this, currentQuestion.getDescription(),
                            currentQuestion.getHintImage(), currentQuestion.getFormula_status() == 1);
                    dialog.show();
                }
            });

        } else {
            finish();
        }
    }

    /**
     * Switches all twelve clickable option views together, so no route to an answer stays open
     * while the options are disabled.
     */
    public final void setOptionsEnabled(boolean enabled) {
        option1Text.setEnabled(enabled);
        option2Text.setEnabled(enabled);
        option3Text.setEnabled(enabled);
        option4Text.setEnabled(enabled);
        optionLayout1.setEnabled(enabled);
        optionLayout2.setEnabled(enabled);
        optionLayout3.setEnabled(enabled);
        optionLayout4.setEnabled(enabled);
        hideLayout1.setEnabled(enabled);
        hideLayout2.setEnabled(enabled);
        hideLayout3.setEnabled(enabled);
        hideLayout4.setEnabled(enabled);
    }

    public final void resetOptionsAndShow() {
        // Clears the green and red marks from both the text and the formula views, whichever set
        // was used, so the new question does not appear with the old colours. Options are
        // re-enabled only after showQuestion has set the new currentQuestion.
        option1Text.setBackgroundResource(R.drawable.round_corner_trans_bg);
        option2Text.setBackgroundResource(R.drawable.round_corner_trans_bg);
        option3Text.setBackgroundResource(R.drawable.round_corner_trans_bg);
        option4Text.setBackgroundResource(R.drawable.round_corner_trans_bg);
        AppUtils.setTextColor(LearningMode.this, R.color.white, option1Text);
        AppUtils.setTextColor(LearningMode.this, R.color.white, option2Text);
        AppUtils.setTextColor(LearningMode.this, R.color.white, option3Text);
        AppUtils.setTextColor(LearningMode.this, R.color.white, option4Text);
        optionLayout1.setBackgroundResource(R.drawable.round_corner_trans_bg);
        optionLayout2.setBackgroundResource(R.drawable.round_corner_trans_bg);
        optionLayout3.setBackgroundResource(R.drawable.round_corner_trans_bg);
        optionLayout4.setBackgroundResource(R.drawable.round_corner_trans_bg);
        AppUtils.setTextColor(LearningMode.this, R.color.white, mathOption1);
        AppUtils.setTextColor(LearningMode.this, R.color.white, mathOption2);
        AppUtils.setTextColor(LearningMode.this, R.color.white, mathOption3);
        mathOption4.setTextColor(getResources().getColor(R.color.white));
        showQuestion();
        setOptionsEnabled(true);
    }


}
