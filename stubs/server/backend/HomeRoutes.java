// Part of the stand-in server (see StubServer): the home screen of a course. The user, app details,
// version and payment status are those of the institute's reply; the grid is the course's, the
// news and announcements the institute's, and the course's daily PSC exam starts at its time of day
// next to come.
package backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Map;

final class HomeRoutes {

    HomeRoutes(StubServer server) {
        server.route("Question/get_home_data", form -> {
            int instituteId = StubServer.intField(form, "institute_id");
            int courseId = StubServer.intField(form, "course_id");
            JsonObject institute = server.instituteCourse(Map.of("user_id", form.get("id"), "institute_id", form.get("institute_id")));
            JsonObject course = server.row("courses", "id", courseId);
            JsonObject out = new JsonObject();
            out.addProperty("status", institute.has("homeUsers") && course != null
                    && course.get("institute_id").getAsInt() == instituteId);
            for (String field : new String[]{"payment_status", "homeUsers", "app_details", "expiryDate", "version"}) {
                out.add(field, institute.get(field));
            }
            out.add("grid", server.rows("home_grid", row -> row.get("course_id").getAsInt() == courseId));
            out.add("news", server.ofInstitute("current_affairs", instituteId));
            out.add("announcements", server.ofInstitute("announcements", instituteId));
            JsonObject exam = server.row("psc_exams", "course_id", courseId);
            if (exam != null) {
                long left = Duration.between(LocalTime.now(), LocalTime.parse(exam.get("time").getAsString())).getSeconds();
                exam.addProperty("status", 1);
                exam.addProperty("time_left", left < 0 ? left + Duration.ofDays(1).getSeconds() : left);
                out.add("exam_status", exam);
            }
            return out;
        });
    }
}
