/*
 * Runs a timed multiple-choice practice session: onCreate reads the session parameters from the
 * launching Intent and asks a QuestionRepository, chosen by type, to load questions, which come
 * back through onQuestionsLoaded or onLoadError. showQuestion displays questions[questionIndex]
 * either as rendered math or as HTML text and starts one shared 30-second CountDownTimer. Tapping
 * an option scores it in checkAnswer, and recordResult then appends a result and posts a
 * NextQuestionTask on the handler for 10 seconds later. A timer expiry or the Next button calls
 * nextQuestion, which advances questionIndex. Running past the last question, pressing back or
 * pressing finish calls openSummary, which passes the counters and the results list to
 * PracticeModeSummary.
 */
package com.alsavia.rankershome.Home.PracticeMode;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Model.PqOptions;
import com.alsavia.rankershome.Model.Pq_Questions_Response;
import com.alsavia.rankershome.Model.Pq_Questions_Result;
import com.alsavia.rankershome.Model.ResultData_Model;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.shared.util.common.AppUtils;
import app.core.ui.home.questions.QuestionRepository;
import app.core.ui.home.questions.NextQuestionTask;
import katex.hourglass.in.mathlib.MathView;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

public class PracticeMode extends BaseActivity implements QuestionRepository.Callback {
    public int userId;
    /**
     * Each option exists in two forms: a plain TextView and a math layout. showQuestion shows only
     * one form per question, so every highlight and reset is applied to both.
     */
    public TextView option1Text, option2Text, option3Text, option4Text, timerText, questionText;
    public RelativeLayout option1Layout, option2Layout, option3Layout, option4Layout;
    /**
     * Overlay views on the math options; clicks on them count as choosing that option, like the
     * layouts.
     */
    public View mathHideLayout1, mathHideLayout2, mathHideLayout3, mathHideLayout4;
    public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;
    public String subject, pqYearId, pqExamId, pqDistId, selectedAnswer;
    /**
     * correctCount and wrongCount are the scoring totals sent to the summary. questionSeconds
     * counts timer ticks for the current question, and totalSeconds accumulates them when a
     * question is left. page is passed unchanged to every repository request.
     */
    public int subId, type, classId, status, level, preliType, correctCount = 0, wrongCount = 0,
            attendedCount = 0, questionIndex = 0, page = 0, totalSeconds = 0, questionSeconds = 0;
    /**
     * Set only by showQuestion. Until the first question is shown it stays null, and openSummary
     * does nothing in that state.
     */
    public Pq_Questions_Result currentQuestion;
    /**
     * Every question loaded so far, in display order. questionIndex points into this list, and its
     * size is the "total" reported to the summary.
     */
    public ArrayList<Pq_Questions_Result> questions;
    public ProgressBar timeProgressBar;
    public CircularProgressBar circularProgressBar;
    // 2 = not answered, 1 = correct, 0 = wrong
    public int answerStatus = 2;
    /**
     * Set on the Next button and cleared on an option tap. No method in this class reads it.
     */
    public boolean isNextPressed = false;
    public MediaPlayer correctPlayer, wrongPlayer;
    public CountDownTimer countDownTimer;
    public Handler handler;
    public static final int INITIAL_SECONDS = 0;
    /**
     * Shared by all twelve option views. Each case lists the three views belonging to one option,
     * so a tap on any of them scores the same option.
     */
    public final View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Options are disabled first so a second tap cannot score the question twice. The
            // timer is stopped so its onFinish cannot advance the question while the answer is
            // being shown.
            setOptionsEnabled(false);
            stopTimer();
            isNextPressed = false;

            switch (v.getId()) {
                case R.id.mathOption1Lyt:
                case R.id.mathHideLyt1:
                case R.id.option1:
                    // The chosen option's text is stored as the selected answer, so the result
                    // records text and not a position.
                    selectedAnswer = currentQuestion.getPqOptions().getOption1();

                    // checkAnswer runs before this option is coloured. On a wrong answer it has
                    // already painted the correct option green, and the chosen option is then
                    // painted red over its own background.
                    if (checkAnswer(currentQuestion.getPqOptions().getOption1())) {
                        correctPlayer.start();
                        option1Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(PracticeMode.this, R.color.dark_green, option1Text);

                        option1Layout.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        mathOption1.setTextColor(getResources().getColor(R.color.dark_green));
                    } else {
                        wrongPlayer.start();
                        option1Text.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(PracticeMode.this, R.color.red, option1Text);

                        option1Layout.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        mathOption1.setTextColor(getResources().getColor(R.color.red));
                    }
                    // Records the scored answer and schedules the automatic move to the next
                    // question.
                    recordResult();
                    break;

                case R.id.mathOption2Lyt:
                case R.id.mathHideLyt2:
                case R.id.option2:
                    selectedAnswer = currentQuestion.getPqOptions().getOption2();

                    if (checkAnswer(currentQuestion.getPqOptions().getOption2())) {
                        correctPlayer.start();
                        option2Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(PracticeMode.this, R.color.dark_green, option2Text);

                        option2Layout.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        mathOption2.setTextColor(getResources().getColor(R.color.dark_green));
                    } else {
                        wrongPlayer.start();
                        option2Text.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(PracticeMode.this, R.color.red, option2Text);

                        option2Layout.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        mathOption2.setTextColor(getResources().getColor(R.color.red));
                    }
                    recordResult();
                    break;

                case R.id.mathOption3Lyt:
                case R.id.mathHideLyt3:
                case R.id.option3:
                    selectedAnswer = currentQuestion.getPqOptions().getOption3();

                    if (checkAnswer(currentQuestion.getPqOptions().getOption3())) {
                        correctPlayer.start();
                        option3Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(PracticeMode.this, R.color.dark_green, option3Text);

                        option3Layout.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        mathOption3.setTextColor(getResources().getColor(R.color.dark_green));
                    } else {
                        wrongPlayer.start();
                        option3Text.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(PracticeMode.this, R.color.red, option3Text);

                        option3Layout.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        mathOption3.setTextColor(getResources().getColor(R.color.red));
                    }
                    recordResult();
                    break;

                case R.id.mathOption4Lyt:
                case R.id.mathHideLyt4:
                case R.id.option4:
                    selectedAnswer = currentQuestion.getPqOptions().getOption4();

                    if (checkAnswer(currentQuestion.getPqOptions().getOption4())) {
                        correctPlayer.start();
                        option4Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        AppUtils.setTextColor(PracticeMode.this, R.color.dark_green, option4Text);

                        option4Layout.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                        mathOption4.setTextColor(getResources().getColor(R.color.dark_green));
                    } else {
                        wrongPlayer.start();
                        option4Text.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        AppUtils.setTextColor(PracticeMode.this, R.color.red, option4Text);

                        option4Layout.setBackgroundResource(R.drawable.round_corner_trans_red_bg);
                        mathOption4.setTextColor(getResources().getColor(R.color.red));
                    }
                    recordResult();
                    break;
            }
        }
    };
    /**
     * One entry per question that has been left, whether answered, timed out or skipped. The whole
     * list is passed to the summary as an Intent extra.
     */
    public ArrayList<ResultData_Model> results;

    // On a wrong answer, also highlights the correct option
    public boolean checkAnswer(String optionText) {
        // The comparison is exact String equality between the stored answer and the option text,
        // so the answer must match one option's text character for character.
        boolean isCorrect;

        if (currentQuestion.getAnswer().equals(optionText)) {
            isCorrect = true;
            correctCount++;
            // answerStatus 1 or 0 tells nextQuestion that this question is already recorded, so it
            // is not added again as unanswered.
            answerStatus = 1;
        } else {
            isCorrect = false;
            wrongCount++;
            answerStatus = 0;

            PqOptions pqOptions = currentQuestion.getPqOptions();

            // Only the first option whose text equals the answer is highlighted. If no option
            // matches, no option turns green.
            if (pqOptions.getOption1().equals(currentQuestion.getAnswer())) {
                option1Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(PracticeMode.this, R.color.dark_green, option1Text);

                option1Layout.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                mathOption1.setTextColor(getResources().getColor(R.color.dark_green));
            } else if (pqOptions.getOption2().equals(currentQuestion.getAnswer())) {
                option2Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(PracticeMode.this, R.color.dark_green, option2Text);

                AppUtils.setTextColor(PracticeMode.this, R.color.dark_green, option2Text);

                option2Layout.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                mathOption2.setTextColor(getResources().getColor(R.color.dark_green));
            } else if (pqOptions.getOption3().equals(currentQuestion.getAnswer())) {
                option3Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(PracticeMode.this, R.color.dark_green, option3Text);

                option3Layout.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                mathOption3.setTextColor(getResources().getColor(R.color.dark_green));
            } else if (pqOptions.getOption4().equals(currentQuestion.getAnswer())) {
                option4Text.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                AppUtils.setTextColor(PracticeMode.this, R.color.dark_green, option4Text);

                option4Layout.setBackgroundResource(R.drawable.round_corner_trans_green_bg);
                mathOption4.setTextColor(getResources().getColor(R.color.dark_green));
            }
        }
        return isCorrect;
    }

    /**
     * Appends the current question's outcome using questionSeconds, answerStatus and
     * selectedAnswer as they stand. Call it after checkAnswer has set the status.
     */
    public void recordResult() {
        results.add(new ResultData_Model(currentQuestion.getId(), subId, currentQuestion.getTop_parent(),
                questionSeconds, answerStatus, selectedAnswer, null, type,
                currentQuestion.getQuestion_type(), userId, null, currentQuestion.getQuestion(), currentQuestion.getDescription(),
                currentQuestion.getPqOptions().getOption1(), currentQuestion.getPqOptions().getOption2(),
                currentQuestion.getPqOptions().getOption3(), currentQuestion.getPqOptions().getOption4(),
                currentQuestion.getAnswer()));
        if (handler != null) {
            // The option tap calls stopTimer before this line, so this posted task survives. A
            // later stopTimer, from Next, back or the summary, removes it, so the question is
            // never advanced twice.
            handler.postDelayed(new NextQuestionTask(this), 10000);
        }
    }

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> data, Pq_Questions_Response response) {
        // The loader was shown in onCreate and is hidden on every outcome.
        circularProgressBar.setVisibility(View.GONE);
        // A null list and an empty list are handled differently. Empty after loaded questions means
        // no more questions and opens the summary. Null, or empty on the first load, shows the
        // summary only if questions were already loaded, and otherwise the not-found page.
        if (data != null && (data.size() > 0 || questions.size() > 0)) {
            // New items are appended and showQuestion reads questions[questionIndex]. On the first
            // load the index is 0, so display starts with the first item.
            if (data.size() > 0) {
                // Options start disabled in onCreate and stay disabled until data arrives.
                setOptionsEnabled(true);
                questions.addAll(data);
                showQuestion();
            } else
                openSummary();
        } else {
            stopTimer();
            if (questions.size() > 0) {
                openSummary();
            } else {
                // The session is closed before the not-found page opens, so back from that page
                // does not return to an empty quiz.
                finish();
                startActivity(new Intent(PracticeMode.this, PageNotFound.class));
            }
        }
    }

    @Override
    public void onLoadError(String message) {
        circularProgressBar.setVisibility(View.GONE);
        stopTimer();
        // With questions already on screen the session continues after a short toast. Only a
        // failure before anything was loaded leaves for the connection-failure page.
        if (questions.size() > 0) {
            // page is reduced by one but never below zero.
            if (page > 0)
                page--;
            Toast.makeText(this, "Couldn't load data", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            startActivity(new Intent(PracticeMode.this, ConnectionFail.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the summary path instead of closing the activity. Before any
        // question is shown, openSummary finds currentQuestion null, and back then only stops the
        // timer.
        onClickBack(null);
    }

    public void onClickBack(View view) {
        stopTimer();
        onClickFinish(null);
    }

    public void onClickFinish(View view) {
        openSummary();
    }

    @Override
    public void onDestroy() {
        // Each session's two players hold native media resources until released.
        correctPlayer.release();
        wrongPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_mode);

        // FLAG_SECURE stops screenshots and screen recording of the questions and blanks the
        // window in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Every integer extra falls back to 0 when absent, except preli_type, which falls back to
        // 10. The string extras are null when absent.
        subId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        level = getIntent().getIntExtra("level", 0);
        type = getIntent().getIntExtra("type", 0);
        pqDistId = getIntent().getStringExtra("pqdist_id");
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        subject = getIntent().getStringExtra("subject");
        // Only type 6 passes this value on, to loadPreliQuestions.
        preliType = getIntent().getIntExtra("preli_type", 10);
        page = getIntent().getIntExtra("page", 0);

        correctPlayer = MediaPlayer.create(this, R.raw.correct);

        wrongPlayer = MediaPlayer.create(this, R.raw.wrong);

        // Created on the main thread, so posted NextQuestionTask runs execute on the UI thread
        // alongside the timer callbacks.
        handler = new Handler();

        results = new ArrayList<>();

        selectedAnswer = "";

        // A missing user id becomes 0 and is still sent with requests and stored in every result.
        userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);

        timerText = findViewById(R.id.timerTV);
        timeProgressBar = findViewById(R.id.timeProgress);
        circularProgressBar = findViewById(R.id.progress);
        questionText = findViewById(R.id.question);
        mathQuestion = findViewById(R.id.mathQuestion);
        option1Text = findViewById(R.id.option1);
        option2Text = findViewById(R.id.option2);
        option3Text = findViewById(R.id.option3);
        option4Text = findViewById(R.id.option4);
        option1Layout = findViewById(R.id.mathOption1Lyt);
        option2Layout = findViewById(R.id.mathOption2Lyt);
        option3Layout = findViewById(R.id.mathOption3Lyt);
        option4Layout = findViewById(R.id.mathOption4Lyt);
        mathOption1 = findViewById(R.id.mathOption1);
        mathOption2 = findViewById(R.id.mathOption2);
        mathOption3 = findViewById(R.id.mathOption3);
        mathOption4 = findViewById(R.id.mathOption4);
        mathHideLayout1 = findViewById(R.id.mathHideLyt1);
        mathHideLayout2 = findViewById(R.id.mathHideLyt2);
        mathHideLayout3 = findViewById(R.id.mathHideLyt3);
        mathHideLayout4 = findViewById(R.id.mathHideLyt4);

        questions = new ArrayList<>();

        option1Text.setOnClickListener(optionClickListener);
        option2Text.setOnClickListener(optionClickListener);
        option3Text.setOnClickListener(optionClickListener);
        option4Text.setOnClickListener(optionClickListener);
        option1Layout.setOnClickListener(optionClickListener);
        option2Layout.setOnClickListener(optionClickListener);
        option3Layout.setOnClickListener(optionClickListener);
        option4Layout.setOnClickListener(optionClickListener);
        mathHideLayout1.setOnClickListener(optionClickListener);
        mathHideLayout2.setOnClickListener(optionClickListener);
        mathHideLayout3.setOnClickListener(optionClickListener);
        mathHideLayout4.setOnClickListener(optionClickListener);

        // A single timer instance is reused for every question: showQuestion restarts it and
        // stopTimer cancels it.
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(30), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // questionSeconds counts ticks and not measured wall time, so it grows by one per
                // tick whatever the gap between ticks.
                timerText.setText(String.format(Locale.getDefault(), "%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
                questionSeconds++;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    timeProgressBar.setProgress((int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100) / 30, true);
                else
                    timeProgressBar.setProgress((int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100) / 30);
            }

            @Override
            public void onFinish() {
                timerText.setText("");
                // Reaching zero counts as leaving the question unanswered: nextQuestion records
                // status 2 and moves on.
                nextQuestion();
            }
        };

        circularProgressBar.setVisibility(View.VISIBLE);

        // Options stay disabled while the request is in flight, so no tap can reach the listener
        // while currentQuestion is still null.
        setOptionsEnabled(false);

        // Each type selects a different repository query with its own parameters. With any type
        // not listed, no request is made, so the loader stays visible and no callback arrives.
        if (type == 3)
            new QuestionRepository().loadPqQuestions(this, pqExamId, pqYearId, pqDistId,
                    page, userId);
        else if (type == 4)
            new QuestionRepository().loadPqQuestionsBySubject(this, pqExamId, pqYearId,
                    pqDistId, subject, page, userId);
        else if (type == 5)
            new QuestionRepository().loadLevelQuestions(this, subId, level, page);
        else if (type == 2)
            new QuestionRepository().loadClassQuestions(this, subId, classId, page, status);
        else if (type == 6)
            new QuestionRepository().loadPreliQuestions(this, subId, page, userId, preliType);
        else if (type == 28)
            new QuestionRepository().loadSubjectQuestions(this, subId, userId, page);
        else if (type == 7)
            new QuestionRepository().loadStatusQuestions(this, subId, page, userId, status);


    }

    public void onNextClick(View view) {
        stopTimer();
        // The size check keeps nextQuestion from reading a null currentQuestion before anything
        // has loaded. If the question was already answered, stopTimer has removed the pending
        // NextQuestionTask, so it cannot advance a second time.
        if (questions.size() > 0) {
            isNextPressed = true;
            nextQuestion();
        }
    }

    public final void stopTimer() {
        // Besides cancelling the countdown, this removes every pending callback on the handler,
        // including a scheduled NextQuestionTask.
        countDownTimer.cancel();

        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    public final void showQuestion() {

        // When questionIndex has reached the end of the loaded list, the session ends through
        // openSummary instead of displaying anything.
        if (questions.size() > questionIndex) {
            timerText.setText(String.valueOf(30));
            // Resetting answerStatus to 2 marks the new question as unanswered until an option is
            // tapped or it is recorded.
            answerStatus = 2;
            questionSeconds = INITIAL_SECONDS;
            timeProgressBar.setProgress(100);
            countDownTimer.start();

            currentQuestion = questions.get(questionIndex);

            // formula_status 1 renders the question and options through MathView. Any other value
            // renders them as HTML in the TextViews. The other set is hidden so its stale content
            // cannot be tapped.
            if (currentQuestion.getFormula_status() == 1) {
                mathQuestion.setVisibility(View.VISIBLE);
                option1Layout.setVisibility(View.VISIBLE);
                option2Layout.setVisibility(View.VISIBLE);
                option3Layout.setVisibility(View.VISIBLE);
                option4Layout.setVisibility(View.VISIBLE);

                questionText.setVisibility(View.GONE);
                option1Text.setVisibility(View.GONE);
                option2Text.setVisibility(View.GONE);
                option3Text.setVisibility(View.GONE);
                option4Text.setVisibility(View.GONE);

                mathQuestion.setDisplayText(currentQuestion.getQuestion());
                mathQuestion.setTextColor(getResources().getColor(R.color.white));

                mathOption1.setDisplayText(currentQuestion.getPqOptions().getOption1());
                mathOption2.setDisplayText(currentQuestion.getPqOptions().getOption2());
                mathOption3.setDisplayText(currentQuestion.getPqOptions().getOption3());
                mathOption4.setDisplayText(currentQuestion.getPqOptions().getOption4());
            } else {
                mathQuestion.setVisibility(View.GONE);
                option1Layout.setVisibility(View.GONE);
                option2Layout.setVisibility(View.GONE);
                option3Layout.setVisibility(View.GONE);
                option4Layout.setVisibility(View.GONE);

                questionText.setVisibility(View.VISIBLE);
                option1Text.setVisibility(View.VISIBLE);
                option2Text.setVisibility(View.VISIBLE);
                option3Text.setVisibility(View.VISIBLE);
                option4Text.setVisibility(View.VISIBLE);

                // The flagged fromHtml overload exists from API 24. Older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion(), FROM_HTML_MODE_COMPACT));

                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1(), FROM_HTML_MODE_COMPACT));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2(), FROM_HTML_MODE_COMPACT));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3(), FROM_HTML_MODE_COMPACT));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4(), FROM_HTML_MODE_COMPACT));
                } else {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));

                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1()));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2()));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3()));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4()));
                }
            }
        } else
            openSummary();
    }

    public final void setOptionsEnabled(boolean enabled) {
        option1Text.setEnabled(enabled);
        option2Text.setEnabled(enabled);
        option3Text.setEnabled(enabled);
        option4Text.setEnabled(enabled);
        option1Layout.setEnabled(enabled);
        option2Layout.setEnabled(enabled);
        option3Layout.setEnabled(enabled);
        option4Layout.setEnabled(enabled);
        mathHideLayout1.setEnabled(enabled);
        mathHideLayout2.setEnabled(enabled);
        mathHideLayout3.setEnabled(enabled);
        mathHideLayout4.setEnabled(enabled);
    }

    /**
     * Reached from back, from finish, and from showQuestion when the questions run out. Before any
     * question has been shown, it only stops the timer.
     */
    public final void openSummary() {
        stopTimer();
        if (currentQuestion != null) {
            // A question still showing with no answer is recorded here as unanswered (status 2) so
            // it appears in the results list. Answered questions were already added by
            // recordResult, and past the end nextQuestion has added the last one.
            if (answerStatus == 2 && questionIndex < questions.size()) {
                attendedCount++;
                results.add(new ResultData_Model(currentQuestion.getId(), subId, currentQuestion.getTop_parent(),
                        questionSeconds, answerStatus, selectedAnswer, null, type,
                        currentQuestion.getQuestion_type(), userId, null, currentQuestion.getQuestion(), currentQuestion.getDescription(),
                        currentQuestion.getPqOptions().getOption1(), currentQuestion.getPqOptions().getOption2(),
                        currentQuestion.getPqOptions().getOption3(), currentQuestion.getPqOptions().getOption4(),
                        currentQuestion.getAnswer()));
            }
            // This adds the time spent on the question still showing. When called after
            // nextQuestion, questionSeconds was already reset to 0, so nothing is counted twice.
            totalSeconds += questionSeconds;
            Intent intent = new Intent(this, PracticeModeSummary.class);
            intent.putExtra("seconds", totalSeconds);
            // Only answered questions count as attended. attendedCount is not sent to the summary.
            intent.putExtra("attend", wrongCount + correctCount);
            intent.putExtra("correct_ans", correctCount);
            // Missed counts unanswered and unreached questions together. For example, 20 loaded,
            // 12 correct and 5 wrong give attend 17 and missed 3.
            intent.putExtra("missed", questions.size() - wrongCount - correctCount);
            intent.putExtra("wrong", wrongCount);
            intent.putExtra("total", questions.size());
            intent.putExtra("result", results);
            // Type 4 reaches the summary as 3. Every other type passes through unchanged.
            intent.putExtra("type", type == 4 ? 3 : type);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Needs a non-null currentQuestion. Callers reach it only after a question has been shown:
     * through the timer, the Next button or the posted NextQuestionTask.
     */
    public final void nextQuestion() {

        // An answered question was already added by recordResult, so only an unanswered one is
        // recorded here, with status 2 and an empty selected answer.
        if (answerStatus == 2) {
            attendedCount++;

            results.add(new ResultData_Model(currentQuestion.getId(), subId, currentQuestion.getTop_parent(),
                    questionSeconds, answerStatus, selectedAnswer, null, type,
                    currentQuestion.getQuestion_type(), userId, null, currentQuestion.getQuestion(), currentQuestion.getDescription(),
                    currentQuestion.getPqOptions().getOption1(), currentQuestion.getPqOptions().getOption2(),
                    currentQuestion.getPqOptions().getOption3(), currentQuestion.getPqOptions().getOption4(),
                    currentQuestion.getAnswer()));
        }

        // The time for the question being left is folded into the total before the per-question
        // counter is reset.
        totalSeconds += questionSeconds;
        questionSeconds = INITIAL_SECONDS;
        selectedAnswer = "";
        questionIndex++;
        // Clears the green and red highlights from both option forms, so the next question starts
        // with neutral backgrounds and white text.
        option1Text.setBackgroundResource(R.drawable.round_corner_trans_bg);
        option2Text.setBackgroundResource(R.drawable.round_corner_trans_bg);
        option3Text.setBackgroundResource(R.drawable.round_corner_trans_bg);
        option4Text.setBackgroundResource(R.drawable.round_corner_trans_bg);
        AppUtils.setTextColor(PracticeMode.this, R.color.white, option1Text);
        AppUtils.setTextColor(PracticeMode.this, R.color.white, option2Text);
        AppUtils.setTextColor(PracticeMode.this, R.color.white, option3Text);
        AppUtils.setTextColor(PracticeMode.this, R.color.white, option4Text);
        option1Layout.setBackgroundResource(R.drawable.round_corner_trans_bg);
        option2Layout.setBackgroundResource(R.drawable.round_corner_trans_bg);
        option3Layout.setBackgroundResource(R.drawable.round_corner_trans_bg);
        option4Layout.setBackgroundResource(R.drawable.round_corner_trans_bg);
        mathOption1.setTextColor(getResources().getColor(R.color.white));
        mathOption2.setTextColor(getResources().getColor(R.color.white));
        mathOption3.setTextColor(getResources().getColor(R.color.white));
        mathOption4.setTextColor(getResources().getColor(R.color.white));
        showQuestion();
        // Options are re-enabled after the next question is displayed, because the option tap
        // disabled them.
        setOptionsEnabled(true);

    }
}
