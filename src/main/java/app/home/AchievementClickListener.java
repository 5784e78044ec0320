/*
 * Click handler for one achievement row. It copies that row's id, name, exam, rank and photo into
 * the adapter's shared fields. It then puts the same values as extras into an intent for the
 * achievement detail screen and starts it from the adapter's context. The adapter builds one of
 * these per bind, passing the row's position and the bound result.
 */
package app.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.rankershome.Home.Achievements.AchievementsView;
import com.alsavia.rankershome.Model.AchievementsResult;

public class AchievementClickListener implements View.OnClickListener {
    public final AchievementsResult result;
    public final int position;
    public final AchievementsAdapter adapter;

    public AchievementClickListener(AchievementsAdapter adapter, int position, AchievementsResult result) {
        this.adapter = adapter;
        this.position = position;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        // The item is read again from the adapter's current list at the bound position rather than
        // from the captured result, so a list replaced after binding changes which values are
        // sent.
        adapter.achievementId = adapter.items.get(position).getId();
        adapter.name = adapter.items.get(position).getName();
        adapter.exam = adapter.items.get(position).getExam();
        // Rank is turned into a string here, so the detail screen receives "rank" as text, not as
        // a number.
        adapter.rank = String.valueOf(adapter.items.get(position).getRank());
        adapter.photo = adapter.items.get(position).getPhoto();
        Log.e("TAG", "news: " + "image name: " + result.getPhoto());
        Intent intent = new Intent(adapter.context, AchievementsView.class);
        intent.putExtra("id", adapter.achievementId);
        intent.putExtra("name", adapter.name);
        intent.putExtra("exam", adapter.exam);
        intent.putExtra("image", adapter.photo);
        intent.putExtra("rank", adapter.rank);
        adapter.context.startActivity(intent);
        Log.e("TAG", "onClick: ok");
    }
}
