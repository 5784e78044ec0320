/*
 * Click handler for a course row that either opens the course or shows a purchase prompt. For a
 * course whose status is 1, it shows the list's spinner and posts the user, institute and course
 * ids to the server, and CourseResultCallback reports the outcome back to the list. Any other
 * status opens NonPurchasedCourseDialog with the list's mobile number.
 */
package app.home;

import android.view.View;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.Course.CourseList;
import com.alsavia.rankershome.Model.CourseResult;

public class CourseClickListener implements View.OnClickListener {
  public final CourseResult course;
  public final CourseAdapter adapter;

  public CourseClickListener(CourseAdapter adapter, CourseResult course) {
    this.adapter = adapter;
    this.course = course;
  }

  @Override
  public void onClick(View view) {
    // The adapter's listener must be the CourseList screen, which also supplies the ids, spinner,
    // loader and phone number used below.
    CourseList list = (CourseList) adapter.listener;
    if (course.getStatus() == 1) {
      list.loadSpinner.setVisibility(View.VISIBLE);
      CourseLoader loader = list.courseLoader;
      int userId = list.userId;
      int instituteId = list.instituteId;
      int id = course.getId();
      String coverImage = course.getCoverImage();
      ApiClient.getClient().create(ApiService.class).postCourse("YOUR_API_KEY", userId, instituteId, id)
          .enqueue(new CourseResultCallback(loader, list, coverImage, id));
    } else {
      new NonPurchasedCourseDialog(list, course.getCourseName(), list, list.mobile).show();
    }
  }
}
