package com.alsavia.rankershome.Home.DALMERIX;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dalmerix.net.DalmerixAdapter;
import app.dalmerix.net.DalmerixContract;
import app.shared.util.common.AppUtils;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

/**
 * The DALMERIX questions and answers of one subject; DalmerixResponseHandler fills the list.
 */
public class DALMERIX_4 extends BaseActivity implements DalmerixContract.DalmerixHost {

    public DalmerixAdapter adapter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix_4);
        progressBar = findViewById(R.id.circularProgressBar);
        adapter = new DalmerixAdapter(new ArrayList<>(), this);
        RecyclerView recyclerView = findViewById(R.id.dalmerixRV);
        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void onClickBack(View view) {
        finish();
    }
}
