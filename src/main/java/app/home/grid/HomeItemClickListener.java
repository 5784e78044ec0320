/*
 * Routes a tap on a home tile to the screen for that tile's id, which is read from the adapter's
 * items at the captured position. Most cases build an Intent from Home, add extras such as type,
 * courseId, pscType, level, isPractice or is_audio, and start it. Several cases first write the
 * type into the adapter's shared selectedType field and then copy it into the intent. Id 6 only
 * shows a popup on Home, ids 12, 13 and 15 go through openPreliminary, and id 10 checks a saved
 * payment status first; ids with no case do nothing.
 */
package app.home.grid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.dialogs.InstituteNumberDialog;

import com.alsavia.rankershome.Explore.ExploreList;
import com.alsavia.rankershome.Home.Capsule.Capsule;
import com.alsavia.rankershome.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.rankershome.Home.LDC.LDCSyllabus;
import com.alsavia.rankershome.Home.PreviousQuestions.PQLevels;
import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.rankershome.Home.DALMERIX.DALMERIX;
import com.alsavia.rankershome.Home.StudyMaterial.StudyMaterials;
import com.alsavia.rankershome.Home.Subjects.Subjects;
import com.alsavia.rankershome.Home.TodayExam.TodayExamList;
import com.alsavia.rankershome.Home.TodaysPractice.TodaysPractice;
import com.alsavia.rankershome.Home.TodaysPractice.TopicDates;
import com.alsavia.rankershome.Home.Videos.AudioVideoCategory;

/**
 * Click listener for items in the
 * home grid.
 */
public class HomeItemClickListener implements View.OnClickListener {

    /**
     * Index into adapter.items, fixed when the row was bound.
     */
    public final int position;
    public final HomeGridAdapter adapter;

    public HomeItemClickListener(HomeGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent;

        // The item is looked up on each click rather than stored, so the id comes from the list's
        // current contents.
        switch (adapter.items.get(position).getId()) {

            // Opens no new screen; it only makes Home's exam popup visible.
            case 6:
                adapter.home.popUpExamLayout.setVisibility(View.VISIBLE);
                break;

            case 17:
                //Today Exam
                intent = new Intent(adapter.home, TodayExamList.class);
                adapter.home.startActivity(intent);
                break;

            case 16:
                //Explore
                intent = new Intent(adapter.home, ExploreList.class);
                intent.putExtra("courseId", adapter.courseId);
                adapter.home.startActivity(intent);
                break;

            // Ids 19 and 20 open the same syllabus screen and differ only in the pscType string.
            case 20:
                // LGS
                intent = new Intent(adapter.home, LDCSyllabus.class);
                intent.putExtra("pscType", "lgs");
                adapter.home.startActivity(intent);
                break;

            case 19:
                // LDC
                intent = new Intent(adapter.home, LDCSyllabus.class);
                intent.putExtra("pscType", "ldc");
                adapter.home.startActivity(intent);
                break;

            case 18:
                intent = new Intent(adapter.home, StudyMaterials.class);
                adapter.home.startActivity(intent);
                break;

            // Ids 3 and 4 both pass type 6 to PQLevels; id 4 also adds isPractice true.
            case 3:
                adapter.selectedType = 6;
                intent = new Intent(adapter.home, PQLevels.class);
                intent.putExtra("type", adapter.selectedType);
                adapter.home.startActivity(intent);
                break;

            // Besides type 3, this passes a fixed level of 5.
            case 7:
                adapter.selectedType = 3;
                intent = new Intent(adapter.home, QuestionAnswer_2.class);
                intent.putExtra("type", adapter.selectedType);
                intent.putExtra("level", 5);
                adapter.home.startActivity(intent);
                break;

            case 5:
                adapter.selectedType = 2;
                intent = new Intent(adapter.home, Capsule.class);
                intent.putExtra("type", adapter.selectedType);
                adapter.home.startActivity(intent);
                break;

            case 9:
                adapter.selectedType = 5;
                intent = new Intent(adapter.home, Subjects.class);
                intent.putExtra("type", adapter.selectedType);
                adapter.home.startActivity(intent);
                break;

            case 2:
                adapter.selectedType = 1;
                intent = new Intent(adapter.home, DALMERIX.class);
                intent.putExtra("type", adapter.selectedType);
                adapter.home.startActivity(intent);
                break;

            // The tile id and the preliminary type differ: id 12 opens type 10, id 13 opens type
            // 12 and id 15 opens type 13.
            case 12:
                adapter.openPreliminary(10);
                break;

            case 13:
                adapter.openPreliminary(12);
                break;

            case 15:
                adapter.openPreliminary(13);
                break;

            case 10:
                // A missing payment_status defaults to 0, so users with no saved value get the
                // dialog. Only the exact value 1 opens CurrentAffairs.
                SharedPreferences prefs = adapter.home.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                int paymentStatus = prefs.getInt("payment_status", 0);
                if (paymentStatus == 1) {
                    intent = new Intent(adapter.home, CurrentAffairs.class);
                    adapter.home.startActivity(intent);
                } else {
                    // insti_number is null when it was never saved, and it is handed to the dialog
                    // as is.
                    String instituteNumber = prefs.getString("insti_number", null);
                    new InstituteNumberDialog(adapter.home, instituteNumber).show();
                }
                break;

            // Passes courseId like the Explore case, id 16.
            case 1:
                intent = new Intent(adapter.home, TodaysPractice.class);
                intent.putExtra("courseId", adapter.courseId);
                adapter.home.startActivity(intent);
                break;

            case 14:
                intent = new Intent(adapter.home, TopicDates.class);
                adapter.home.startActivity(intent);
                break;

            case 8:
                adapter.selectedType = 4;
                intent = new Intent(adapter.home, AudioVideoCategory.class);
                intent.putExtra("type", adapter.selectedType);
                adapter.home.startActivity(intent);
                break;

            case 4:
                adapter.selectedType = 6;
                intent = new Intent(adapter.home, PQLevels.class);
                intent.putExtra("type", adapter.selectedType);
                intent.putExtra("isPractice", true);
                adapter.home.startActivity(intent);
                break;

            // Opens the same screen as id 8 but sends no type extra, only the is_audio flag.
            case 11:
                intent = new Intent(adapter.home, AudioVideoCategory.class);
                intent.putExtra("is_audio", true);
                adapter.home.startActivity(intent);
                break;
        }
    }
}
