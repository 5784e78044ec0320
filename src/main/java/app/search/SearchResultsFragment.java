package app.search;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Model.Search_Response;
import com.alsavia.rankershome.Model.Search_Result;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment class to load search results
 * page by page as the list is scrolled
 * downwards.
 */
public class SearchResultsFragment extends Fragment implements SearchLoader.SearchCallback {

    /**
     * The adapter for the recycler view. Data
     * will be set here whenever the next page
     * is loaded
     */
    public SearchResultAdapter adapter;

    /**
     * The search query passed in the
     * arguments bundle.
     */
    public String query;

    /**
     * The actual sub-type of the fragment. This
     * will be set from the arguments bundle
     * passed along with this fragment. This is
     * used to load the respective search items.
     */
    public int type;

    /**
     * The institute id passed in the
     * arguments bundle.
     */
    public int instituteId;

    /**
     * The page to load.
     */
    public int page;

    /**
     * This variable is used to block the
     * fragment from loading the pages
     * again and again as the end user scrolls
     * down.
     */
    public boolean loading = false;

    /**
     * This flag will be set to true if a page
     * consists of less than 20 results or no
     * further results are returned.
     */
    public boolean endReached = false;

    public View rootView;
    public RecyclerView recyclerView;
    public CircularProgressBar progressBar;

    public SearchLoader loader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            query = bundle.getString("query");
            type = bundle.getInt("type", 0);
            instituteId = bundle.getInt("institute_id", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_fragment, container, false);
        progressBar = rootView.findViewById(R.id.circularProgressBar);

        recyclerView = rootView.findViewById(R.id.allRV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty mutable list, so later pages can be appended with
        // addAll.
        adapter = new SearchResultAdapter(new ArrayList<>(), getActivity());
        recyclerView.setAdapter(adapter);

        // Pages count from 0. The scroll listener increments page before each later load.
        page = 0;

        loader = new SearchLoader();

        // Attach a scroll listener. This will be used to load
        // the next search items
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !endReached) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // This is true once the last item is on screen. With 20 items, a first visible
                    // position of 14 and 6 visible rows, 14 + 6 >= 20 loads the next page.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        // When the first row is still visible, no further page is requested. This
                        // keeps a list that fits on one screen from loading page after page.
                        if (firstVisibleItemPosition > 0) {
                            page++;
                            loadPage();
                        }
                    }
                }
            }
        });

        // Load the initial page of search items...
        loadPage();
        return rootView;
    }

    /**
     * Helper method to load specific pages of search items.
     */
    public final void loadPage() {
        // The flag is set before the request, so scroll events during the load do not start
        // another one.
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        loader.loadResults(this, query, page, type, instituteId);
    }

    @Override
    public void onResultsLoaded(List<Search_Result> results, Search_Response body) {
        loading = false;
        progressBar.setVisibility(View.GONE);
        if (results != null) {
            // Fewer than 20 results counts as the last page. An empty, non-null list also ends
            // paging and adds nothing, even when the adapter is empty.
            if (results.size() < 20) {
                // Fewer than a full page means there is nothing more to load
                endReached = true;
            }
            adapter.results.addAll(results);
            adapter.notifyDataSetChanged();
        } else {
            // A null list on the first load opens PageNotFound. This fragment's activity is not
            // finished. On later pages a null list only stops paging.
            if (adapter.getItemCount() == 0) {
                if (getActivity() != null) {
                    getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
                }
            } else {
                endReached = true;
            }
        }
    }

    @Override
    public void onSearchFailed(String message) {
        // The failed page is asked for again by the next scroll, also when the fragment was not
        // visible and so stays open.
        loading = false;
        progressBar.setVisibility(View.GONE);
        page--;
        if (isVisible()) {
            if (getActivity() != null) {
                // Finishing first takes the search screen off the back stack before ConnectionFail
                // opens.
                getActivity().finish();
                getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class));
            }
        }
    }
}
