/*
 * Lets the user pick an education level and opens QuestionAnswer_2 with that level and the
 * incoming type.
 */
package com.alsavia.rankershome.Home.QuestionAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

public class QuestionAnswer extends BaseActivity {


    LinearLayout ltenth, lplustwo, ldegree;

    /**
     * type comes from the intent and is passed on unchanged. level is overwritten by whichever
     * button is tapped.
     */
    public int type = 0, level;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ltenth = findViewById(R.id.tenth);
        lplustwo = findViewById(R.id.plustwo);
        ldegree = findViewById(R.id.degree);
    }

    public void onClickHome(View view) {
        finish();
    }

    /**
     * Reads the level field at call time, so the click handlers must set it first.
     */
    public void startQuestionAnswer2() {
        Intent intent = new Intent(QuestionAnswer.this, QuestionAnswer_2.class);
        intent.putExtra("level", level);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Tenth maps to level 5, plus-two to 6 and degree to 8. These values go straight into the
     * intent.
     */
    public void onClickTenth(View view) {
        level = 5;
        startQuestionAnswer2();
    }

    public void onClickPlustwo(View view) {
        level = 6;
        startQuestionAnswer2();
    }

    public void onClickDegree(View view) {
        level = 8;
        startQuestionAnswer2();
    }

}
