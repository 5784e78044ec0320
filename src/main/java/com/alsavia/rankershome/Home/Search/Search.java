/*
 * Runs a search on the trimmed text for the stored institute in two ways at once. A new
 * SearchResultsFragment, given query, type 0 and institute_id, replaces whatever is in
 * searchResults. SearchLoader separately loads results into capsuleList, with this activity as the
 * callback. An empty query only shows a toast and starts neither.
 */
package com.alsavia.rankershome.Home.Search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Model.Search_Response;
import com.alsavia.rankershome.Model.Search_Result;
import com.alsavia.rankershome.R;

import java.util.List;

import app.search.CapsuleSearchAdapter;
import app.search.SearchLoader;
import app.search.SearchResultsFragment;

/**
 * Searches the institute's items: all kinds in SearchResultsFragment (type 0), and the capsules
 * (type 1) in a list of their own.
 */
public class Search extends BaseActivity implements SearchLoader.SearchCallback {

    public EditText searchText;
    public RecyclerView capsuleList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchText = findViewById(R.id.searchText);
        capsuleList = findViewById(R.id.capsuleRV);
        // The layout manager is set once here, so each search only swaps the adapter.
        capsuleList.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onClickSearch(View view) {
        String query = searchText.getText().toString().trim();
        if (query.isEmpty()) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putInt("type", 0);
        bundle.putInt("institute_id", instituteId);
        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setArguments(bundle);
        // replace removes the previous search's fragment from searchResults before adding the new
        // one.
        getFragmentManager().beginTransaction().replace(R.id.searchResults, fragment).commit();
        // The 0 and 1 are passed to SearchLoader as they stand, and its results arrive in
        // onResultsLoaded.
        new SearchLoader().loadResults(this, query, 0, 1, instituteId);
    }

    @Override
    public void onResultsLoaded(List<Search_Result> results, Search_Response response) {
        // A null list clears the capsule list by removing its adapter; each search builds a new
        // adapter.
        capsuleList.setAdapter(results == null ? null : new CapsuleSearchAdapter(results, this));
    }

    @Override
    public void onSearchFailed(String message) {
        // The results fragment reports a failure: it opens ConnectionFail.
    }
}
