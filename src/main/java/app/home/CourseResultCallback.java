/*
 * Reports the result of the course post back to the course list. A response counts as success only
 * when it has a body whose status is true, and an error body or a network failure reports false.
 * The cover image path and course id given at construction are passed unchanged to openCourse.
 */
package app.home;

import com.alsavia.rankershome.Course.CourseList;
import com.alsavia.rankershome.Model.CourseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseResultCallback implements Callback<CourseResponse> {
  public final CourseLoader.CourseListHost host;
  public final String coverImagePath;
  public final int courseId;

  public CourseResultCallback(CourseLoader loader, CourseLoader.CourseListHost host, String coverImagePath, int courseId) {
    this.host = host;
    this.coverImagePath = coverImagePath;
    this.courseId = courseId;
  }

  @Override
  public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {
    CourseResponse res = response.body();
    boolean success = res != null && res.isStatus();

    ((CourseList) host).openCourse(success, coverImagePath, courseId);
  }

  @Override
  public void onFailure(Call<CourseResponse> call, Throwable t) {
    ((CourseList) host).openCourse(false, coverImagePath, courseId);
  }
}
