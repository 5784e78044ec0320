// Part of the stand-in server (see StubServer): today's practice of a course, the daily topic of a
// date, and the pages of topic dates, from the data file's today_topics, articles and topic_dates.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class PracticeRoutes {

    private final StubServer server;

    PracticeRoutes(StubServer server) {
        this.server = server;
        // The course's latest day up to today: its rows are kept in date order.
        server.route("Learning/get_today_topics", form -> practice(server.rows("today_topics",
                r -> r.get("course_id").getAsString().equals(form.get("course_id"))
                        && r.get("date").getAsString().compareTo(LocalDate.now().toString()) <= 0)));
        server.route("Learning/get_articles", form -> practice(server.rows("articles",
                r -> r.get("institute_id").getAsString().equals(form.get("institute_id"))
                        && r.get("date").getAsString().equals(form.get("date")))));
        server.route("Learning/get_topics_date", form -> {
            JsonObject span = server.row("topic_dates", "institute_id", StubServer.intField(form, "institute_id"));
            JsonArray dates = new JsonArray();
            for (int day = 0; span != null && day < span.get("days").getAsInt(); day++) {
                JsonObject date = new JsonObject();
                date.addProperty("date", LocalDate.parse(span.get("from").getAsString()).plusDays(day).toString());
                dates.add(date);
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            JsonArray page = StubServer.page(dates, form);
            // A page past the last date carries no list.
            if (page.size() > 0) {
                out.add("result", page);
            }
            return out;
        });
    }

    /** The last of the days as the app reads it, its subject lists named by id in the subjects table; status false when none. */
    private JsonObject practice(JsonArray days) {
        JsonObject out = days.size() == 0 ? new JsonObject() : days.get(days.size() - 1).getAsJsonObject();
        for (String list : new String[]{"dalmerix", "questions", "instQuestions"}) {
            if (out.has(list)) {
                JsonArray subjects = new JsonArray();
                for (JsonElement id : out.getAsJsonArray(list)) {
                    subjects.add(server.row("subjects", "id", id.getAsInt()));
                }
                out.add(list, subjects);
            }
        }
        out.addProperty("status", days.size() > 0);
        return out;
    }
}
