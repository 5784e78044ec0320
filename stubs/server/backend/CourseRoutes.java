// Part of the stand-in server (see StubServer): sign-in by an OTP that it prints on its console in
// place of an SMS, the check before a course opens, the user's active courses and notifications.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class CourseRoutes {

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();

    CourseRoutes(StubServer server) {
        this.server = server;
        server.route("Mobile_reg/call_otp", form -> {
            String mobile = form.get("mobile");
            boolean known = user(mobile) != null;
            if (known) {
                String otp = String.valueOf(1000 + random.nextInt(9000));
                server.otps.put(mobile, otp);
                System.out.println("SMS to " + mobile + ": your OTP is " + otp);
            }
            return status(known);
        });
        server.route("Mobile_reg/otp_check11", form -> {
            String mobile = form.get("number");
            JsonObject user = user(mobile);
            boolean valid = user != null && user.get("institute_id").getAsString().equals(form.get("app_id"))
                    && form.get("otp").equals(server.otps.get(mobile));
            JsonObject out = status(valid);
            if (valid) {
                server.otps.remove(mobile);
                out.add("user_id", user.get("id"));
                out.add("institute_id", user.get("institute_id"));
                out.add("token", user.get("token"));
                out.add("insti_number", server.row("institutes", "id", user.get("institute_id").getAsInt()).get("number"));
            }
            return out;
        });
        // A course opens when the user bought it and the subscription has not ended.
        server.route("Question/course_submit", form -> {
            JsonObject home = server.instituteCourse(form);
            return status(home.has("subScriptionStatus") && home.get("subScriptionStatus").getAsInt() == 1
                    && bought(home, form.get("course_id")).size() > 0);
        });
        server.route("Learning/get_active_course", form -> {
            JsonObject out = status(true);
            out.add("results", bought(server.instituteCourse(form), null));
            return out;
        });
        // Notifications of the institute, to all its users (user_id 0) or to the one sent.
        server.route("Notification/notifications_get", form -> {
            JsonObject out = status(true);
            out.add("results", server.rows("notifications", n -> n.get("institute_id").getAsString().equals(form.get("institute_id"))
                    && (n.get("user_id").getAsInt() == 0 || n.get("user_id").getAsString().equals(form.get("user_id")))));
            return out;
        });
    }

    private JsonObject user(String mobile) {
        JsonArray users = server.rows("users", u -> u.get("mobile").getAsString().equals(mobile));
        return users.size() == 0 ? null : users.get(0).getAsJsonObject();
    }

    /** The courses of the course home that the user bought, or only the one of the id when given. */
    private static JsonArray bought(JsonObject home, String courseId) {
        JsonArray out = new JsonArray();
        for (JsonElement course : home.getAsJsonArray("courseResults")) {
            JsonObject row = course.getAsJsonObject();
            if (row.get("status").getAsInt() == 1 && (courseId == null || row.get("id").getAsString().equals(courseId))) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject status(boolean status) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        return out;
    }
}
