/*
 * Shows a list of troll posts for the current user. It reads the user id, builds the list adapter
 * with it and starts one server request. That reply goes to a TrollsContract presenter through a
 * TrollsResponseCallback. The activity also serves as the like view and answers like results with
 * short toasts. Unlike the other screens, it extends AppCompatActivity directly and does not set
 * the secure window flag.
 */
package com.alsavia.rankershome.Home.Trolls;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.trolls.TrollsAdapter;
import app.trolls.TrollsContract;
import app.trolls.TrollsResponseCallback;

import com.alsavia.rankershome.Model.TrollsLikeResponse;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

public class TrollsView extends AppCompatActivity implements TrollsContract.TrollsListView, TrollsContract.TrollsLikeView {

    public TrollsContract presenter;
    public TrollsAdapter adapter;
    public LinearLayout fetchDataLayout;

    /**
     * Read from shared preferences, defaulting to 0. It is used both for the adapter and for the
     * fetch request.
     */
    public int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trolls_view);
        fetchDataLayout = findViewById(R.id.fetchDataLyt);

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        preferences.getInt("institute_id", 0);

        // The adapter starts empty and receives the user id and this activity.
        adapter = new TrollsAdapter(new ArrayList<>(), this, userId);
        RecyclerView recyclerView = findViewById(R.id.trollsRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        presenter = new TrollsContract();
        // The list is fetched asynchronously, and the callback reports to the presenter with this
        // activity as the view.
        ApiClient.getClient().create(ApiService.class).getTroll("YOUR_API_KEY", userId).enqueue(new TrollsResponseCallback(presenter, this));
    }

    @Override
    public void onLikeSuccess(TrollsLikeResponse response) {
        Toast.makeText(TrollsView.this, "Done", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLikeError(String msg) {
        Toast.makeText(TrollsView.this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    public void onClickBack(View view) {
        finish();
    }

}
