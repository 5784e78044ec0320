/*
 * Binds a list of GridViewModel items to home-screen tiles, choosing a background and icon from
 * each item's id. Each tile gets a HomeItemClickListener, which later reads this adapter's items,
 * courseId, selectedType and home. The layout is fixed once in the constructor: an even item count
 * uses grid_item and an odd count uses list_item, and onCreateViewHolder reads that flag for every
 * holder. openPreliminary is the shared route the listener uses for the preliminary tiles.
 */
package app.home.grid;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Home.Home;
import com.alsavia.rankershome.Home.Preliminary.PreliminarySubjects;
import com.alsavia.rankershome.Model.GridViewModel;
import com.alsavia.rankershome.R;

import java.util.List;

/**
 * Adapter for the grid items shown
 * in the Home activity.
 */
 public class HomeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The type passed to the opened screen.
     */
    public int selectedType;

    /**
     * The id of the current course.
     */
    public int courseId;

    /**
     * Current screen is Grid layout ? (Single or double columns.)
     */
    public boolean useGridLayout;

    /**
     * The list of grid items.
     */
    public List<GridViewModel> items;

    /**
     * The {@link Home} activity.
     */
    public final Home home;

    /**
     * Default constructor.
     *
     * @param items    The list containing grid items.
     * @param home     The {@link Home} activity.
     * @param courseId The id of the current course.
     */
    public HomeGridAdapter(List<GridViewModel> items, Home home, int courseId) {
        // items must not be null, because its size is read at once to pick the layout. For
        // example, 6 items gives 6 % 2 == 0, so two-column grid tiles, while 7 items gives list
        // rows. An empty list counts as even.
        this.items = items;
        this.home = home;
        this.courseId = courseId;
        //we check if the items can have two columns (even) or one column (odd)
        useGridLayout = items.size() % 2 == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag is read for each new holder but only set in the constructor, so assigning a new
        // items list later does not switch layouts.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(useGridLayout ? R.layout.grid_item : R.layout.list_item, parent, false);
        // Both layouts must contain the icon, labels and round views, since the holder looks up
        // all three.
        return new GridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder gridHolder = (GridViewHolder) holder;
        // Ids outside 1 to 20 have no case, so their background and icon are left as the recycled
        // holder last had them; nothing resets them here.
        switch (items.get(position).getId()) {
            case 1:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_today_exam_bg);
                gridHolder.iconView.setImageResource(R.drawable.todays_exam);
                break;
            case 2:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_dalmerix_bg);
                gridHolder.iconView.setImageResource(R.drawable.dalmerix);
                break;
            case 3:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_pq_bg);
                gridHolder.iconView.setImageResource(R.drawable.pq);
                break;
            case 4: // PQ
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_pq_omr_bg);
                gridHolder.iconView.setImageResource(R.drawable.pq_practice);
                break;
            case 5:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_capsule_bg);
                gridHolder.iconView.setImageResource(R.drawable.capsule);
                break;
            case 6:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_omr_bg);
                gridHolder.iconView.setImageResource(R.drawable.omr);
                break;
            case 7:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_qa_bg);
                gridHolder.iconView.setImageResource(R.drawable.qa);
                break;
            case 8:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_video_bg);
                gridHolder.iconView.setImageResource(R.drawable.video);
                break;
            case 9:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_notes_bg);
                gridHolder.iconView.setImageResource(R.drawable.notes);
                break;
            case 10:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_ca_bg);
                gridHolder.iconView.setImageResource(R.drawable.ca_test_92);
                break;
            case 11:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_audio_bg);
                gridHolder.iconView.setImageResource(R.drawable.audio);
                break;
            case 12:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_tenth_bg);
                gridHolder.iconView.setImageResource(R.drawable.tenth_prelim);
                break;
            case 13:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_plustwo_bg);
                gridHolder.iconView.setImageResource(R.drawable.plustwo_prelim);
                break;
            case 14:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_daily_bg);
                gridHolder.iconView.setImageResource(R.drawable.daily);
                break;
            case 15:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_degree_bg);
                gridHolder.iconView.setImageResource(R.drawable.degree_preliminary);
                break;
            case 16:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_imp_qn_bg);
                gridHolder.iconView.setImageResource(R.drawable.important_questions);
                break;
            // Ids 17 to 20 reuse backgrounds from earlier ids (audio, plus-two, tenth, current
            // affairs). Ids 19 and 20 share one icon, so only the background tells them apart.
            case 17:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_audio_bg);
                gridHolder.iconView.setImageResource(R.drawable.todays_exam);
                break;
            case 18:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_plustwo_bg);
                gridHolder.iconView.setImageResource(R.drawable.materials_test_92);
                break;
            case 19:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_tenth_bg);
                gridHolder.iconView.setImageResource(R.drawable.ic_baseline_edit_note_24);
                break;
            case 20:
                gridHolder.backgroundLayout.setBackgroundResource(R.drawable.round_corner_ca_bg);
                gridHolder.iconView.setImageResource(R.drawable.ic_baseline_edit_note_24);
                break;
        }

        // The label is set for every id, including ones that no drawing case matched.
        gridHolder.labelView.setText(items.get(position).getLabels());
        // The listener keeps the position captured here and reads items.get(position) when tapped,
        // so it acts on whatever item sits at that index at click time.
        gridHolder.itemView.setOnClickListener(new HomeItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class tied to an adapter instance; it caches the three child views,
     * looked up once per inflated view.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

         public ImageView iconView;
         public TextView labelView;
         public LinearLayout backgroundLayout;

        public GridViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            labelView = itemView.findViewById(R.id.labels);
            backgroundLayout = itemView.findViewById(R.id.round);
        }
    }

    /**
     * Helper method to open Preliminary Subjects activity.
     *
     * @param type The type of preliminary.
     */
    public void openPreliminary(int type) {
        // Requested with code 443, which Home receives in its result callback when
        // PreliminarySubjects finishes. The type extra selects the preliminary kind: 10, 12 or 13
        // from the click listener.
        Intent intent = new Intent(home, PreliminarySubjects.class);
        intent.putExtra("type", type);
        home.startActivityForResult(intent, 443);
    }
}
