/*
 * RecyclerView adapter for the course list. Each row shows the course name and an icon loaded from
 * the course crop folder, and a click hands the row's course and this adapter to
 * CourseClickListener. The click handler reaches the listener given at construction through the
 * adapter and expects it to be the course list screen. The courses list is replaced from outside
 * and refreshed with notifyDataSetChanged.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.alsavia.rankershome.Model.CourseResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {
  public ArrayList<CourseResult> courses;
  /**
   * CourseClickListener reads this and casts it to CourseList, so passing any other implementation
   * makes the cast fail on click.
   */
  public CourseListener listener;

  public CourseAdapter(ArrayList<CourseResult> courses, CourseListener listener) {
    this.courses = courses;
    this.listener = listener;
  }

  @Override
  public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_item, parent, false);
    return new CourseViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final CourseViewHolder holder, int position) {
    final CourseResult result = courses.get(position);
    holder.titleView.setText(courses.get(position).getCourseName());
    String image = "https://files.example/my/uploads/course/crop/" + result.getIcon();
    // Picasso loads the icon asynchronously into the row's image view, and the null callback means
    // load errors are not reported.
    Picasso.get().load(image).into(holder.iconView, null);
    holder.itemView.setOnClickListener(new CourseClickListener(this, result));
  }

  @Override
  public int getItemCount() {
    return courses.size();
  }

  /**
   * Receives the result of a course check; CourseList implements it.
   */
  public interface CourseListener {
    /**
     * CourseResultCallback calls this with true only when the course post returns a body whose
     * status is true. Errors and network failures pass false, and the course's cover image and id
     * are passed either way.
     */
    void openCourse(boolean addedToActiveCourses, String imageUrl, int courseId);
  }

  public class CourseViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;

    public CourseViewHolder(View view) {
      super(view);
      this.titleView = view.findViewById(R.id.text1);
      this.iconView = view.findViewById(R.id.images);
    }
  }
}
