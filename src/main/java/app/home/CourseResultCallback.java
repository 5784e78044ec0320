package app.home;

import com.alsavia.rankershome.Course.CourseList;
import com.alsavia.rankershome.Model.CourseResponse;

import l.x;

/**
 * Forwards the course check to CourseList.openCourse. A null body, a false status and a network
 * failure all pass success as false.
 */
public class CourseResultCallback implements l.d_2<CourseResponse> {
  public final CourseLoader.CourseListHost host;
  public final String coverImagePath;
  public final int courseId;

  public CourseResultCallback(CourseLoader loader, CourseLoader.CourseListHost host, String coverImagePath, int courseId) {
    this.host = host;
    this.coverImagePath = coverImagePath;
    this.courseId = courseId;
  }

  @Override
  public void a(l.b_2<CourseResponse> call, x<CourseResponse> response) {
    CourseResponse res = response.b;
    boolean success = res != null && res.isStatus();

    ((CourseList) host).openCourse(success, coverImagePath, courseId);
  }

  @Override
  public void b(l.b_2<CourseResponse> call, Throwable t) {
    ((CourseList) host).openCourse(false, coverImagePath, courseId);
  }
}
