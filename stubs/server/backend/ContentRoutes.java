// Part of the stand-in server (see StubServer): the audio and video classes and their subjects, the
// videos of a subject, the notes, capsules and study materials, the current affairs of a span of
// dates and the institute's link of today's live class, from the data file's tables.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.StubServer.intField;

final class ContentRoutes {

    private final StubServer server;

    ContentRoutes(StubServer server) {
        this.server = server;
        for (String media : new String[]{"Video", "Audio"}) {
            String source = media.toLowerCase();
            String name = source.equals("video") ? "videos" : "audio";
            String[] paths = {"today_class", "special_" + name, "public_" + name, "private_" + name};
            int[] types = {44, 13, 15, 16};
            for (int i = 0; i < paths.length; i++) {
                int type = types[i];
                // Today's and special classes have no subject; public and private ones are of the sub_id sent.
                list(media + "/get_inst_" + paths[i], form -> server.rows("classes", r -> of(r, source, type, form)
                        && (!r.has("sub_id") || r.get("sub_id").getAsString().equals(form.get("sub_id")))));
            }
            list(media + "/get_inst_public_subjects", form -> server.rows("class_subjects", r -> of(r, source, 15, form)));
            list(media + "/get_inst_private_subjects", form -> server.rows("class_subjects", r -> of(r, source, 16, form)));
        }
        // The videos of the subject, of the user's institute (an unknown user is an error).
        list("Question/get_videos", form -> server.rows("videos", r -> r.get("sub_id").getAsString().equals(form.get("sub_id"))
                && r.get("institute_id").equals(server.user(intField(form, "user_id")).get("institute_id"))));
        list("Question/get_notes", form -> StubServer.page(readings("notes",
                server.user(intField(form, "user_id")).get("institute_id").getAsInt(), r -> true), form));
        list("Question/get_capsule", form -> StubServer.page(readings("capsule", intField(form, "institute_id"), r -> true), form));
        // The materials given out up to the date sent.
        list("Question/get_study_material", form -> readings("material", intField(form, "institute_id"),
                r -> r.get("date").getAsString().compareTo(form.get("date")) <= 0));
        list("Question/get_current_affair_date", form -> server.rows("current_affairs", r -> r.get("institute_id").getAsInt() == intField(form, "institute_id")
                && r.get("date").getAsString().compareTo(form.get("first_date")) >= 0
                && r.get("date").getAsString().compareTo(form.get("second_date")) <= 0));
        server.route("Question/get_today_link", form -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            for (JsonElement link : server.ofInstitute("today_links", intField(form, "institute_id"))) {
                out.add("link", link.getAsJsonObject().get("link"));
            }
            return out;
        });
    }

    private void list(String path, Function<Map<String, String>, JsonArray> results) {
        server.route(path, form -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("results", results.apply(form));
            return out;
        });
    }

    /** Whether the row is of the source, the type and the institute sent. */
    private static boolean of(JsonObject row, String source, int type, Map<String, String> form) {
        return row.get("source").getAsString().equals(source) && row.get("type").getAsInt() == type
                && row.get("institute_id").getAsInt() == intField(form, "institute_id");
    }

    private JsonArray readings(String source, int instituteId, Predicate<JsonObject> filter) {
        return server.rows("readings", r -> r.get("source").getAsString().equals(source)
                && r.get("institute_id").getAsInt() == instituteId && filter.test(r));
    }
}
