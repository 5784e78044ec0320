/*
 * Keeps the pscType extra and passes it on from two buttons. Questions opens QuestionAnswer_2
 * marked isLDC; OMR opens Practice_2, which picks the LDC or LGS set from pscType.
 */
package com.alsavia.rankershome.Home.LDC;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Home.Practice.Practice_2;
import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.rankershome.R;

/**
 * The LDC or LGS syllabus, by pscType: its subjects' questions, or its OMR practice set.
 */
public class LDCSyllabus extends BaseActivity {

    /**
     * Null when not handed, in which case Practice_2 falls back to the practice set of the level.
     * Any non-null value other than lgs gives the LDC set there.
     */
    public String pscType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ldc_syllabus);
        pscType = getIntent().getStringExtra("pscType");
    }

    public void onClickQuestions(View view) {
        // isLDC marks the LDC source for the screens that follow; pscType travels alongside it.
        startActivity(new Intent(this, QuestionAnswer_2.class).putExtra("isLDC", true).putExtra("pscType", pscType));
    }

    public void onClickOmr(View view) {
        startActivity(new Intent(this, Practice_2.class).putExtra("pscType", pscType));
    }
}
