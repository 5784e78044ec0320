/*
 * Opens Capsule_4 for one tapped capsule search result, passing its url as file_name along with
 * its heading and description. The adapter is kept only for its context, which starts the
 * activity.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.alsavia.rankershome.Home.Capsule.Capsule_4;
import com.alsavia.rankershome.Model.Search_Result;

/**
 * Click listener for capsule
 * search items.
 */
public class CapsuleClickListener implements View.OnClickListener {

    public final CapsuleSearchAdapter adapter;
    /**
     * The result bound to this row; its getters are read at click time.
     */
    public final Search_Result result;

    public CapsuleClickListener(CapsuleSearchAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, Capsule_4.class);
        intent.putExtra("file_name", result.getUrl());
        intent.putExtra("heading", result.getHeading());
        intent.putExtra("description", result.getDescription());
        adapter.context.startActivity(intent);
    }
}
