/*
 * Shows one subject's questions and answers in a vertical list backed by DalmerixAdapter, which
 * starts empty. onCreate requests the first page for the sub_id and type handed on by DALMERIX,
 * along with the stored user id. DalmerixResponseHandler receives the reply, built with a new
 * DalmerixContract and this activity as its host.
 */
package com.alsavia.rankershome.Home.DALMERIX;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.dalmerix.net.DalmerixAdapter;
import app.dalmerix.net.DalmerixContract;
import app.dalmerix.net.DalmerixResponseHandler;
import app.shared.util.common.AppUtils;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

/**
 * The DALMERIX questions and answers of one subject; DalmerixResponseHandler fills the list.
 */
public class DALMERIX_4 extends BaseActivity implements DalmerixContract.DalmerixHost {

    /**
     * Created empty before the request is sent, so a reply always finds an adapter already in
     * place.
     */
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
        // The subject's first page; the type handed on goes out as its class.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        ApiClient.getClient().create(ApiService.class).getDALMERIX("YOUR_API_KEY", getIntent().getIntExtra("sub_id", 0),
                getIntent().getIntExtra("type", 0), 0, 0, userId).enqueue(new DalmerixResponseHandler(new DalmerixContract(), this));
    }

    /**
     * Takes a View so a layout onClick can call it. Finishing returns to the screen below.
     */
    public void onClickBack(View view) {
        finish();
    }
}
