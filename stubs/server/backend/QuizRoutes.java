// Part of the stand-in server (see StubServer): the question counts of the quizzes' sources, and
// the practice summaries, scored against the questions table and kept per user.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds two routes to the server in its constructor. Its only state is the summaries map, which
 * grows with each practice summary it accepts.
 */
final class QuizRoutes {

    /** The question source of each type, as the learning and practice modes number them. */
    private static final Map<String, String> SOURCES = Map.of("2", "dalmerix", "3", "pq", "4", "pq", "5", "level",
            "6", "prelims", "7", "ldc", "28", "institute");

    /**
     * Summaries by user id, each user's kept in the order they were sent.
     */
    private final Map<Integer, JsonArray> summaries = new HashMap<>();

    QuizRoutes(StubServer server) {
        server.route("Question/get_questions_count", form -> {
            // A missing or unknown type gives null here, so the reply has status false and no
            // count. Types 3 and 4 both count previous-paper questions.
            String source = SOURCES.get(form.get("type"));
            JsonObject out = new JsonObject();
            out.addProperty("status", source != null);
            if (source != null) {
                // A pair is checked only when both the form and the question have it. So for type
                // 5 with only subject 12 sent, every level question of subject 12 is counted.
                out.addProperty("count", QuestionRoutes.matching(server, source, form,
                        "subject", "subject", "level", "level", "course_id", "course_id", "class", "class",
                        "exam", "exam_id", "year", "year_id", "district", "dist_id", "psc_type", "type").size());
            }
            return out;
        });
        server.route("Exams/get_summary_practice_exam", form -> {
            int userId = StubServer.intField(form, "id");
            JsonObject out = new JsonObject();
            out.addProperty("status", server.user(userId) != null);
            if (server.user(userId) != null) {
                int correct = 0;
                int wrong = 0;
                // The result field is a JSON array of objects, each with an id and, optionally, a
                // selected answer.
                JsonArray results = new Gson().fromJson(form.get("result"), JsonArray.class);
                for (JsonElement element : results) {
                    JsonObject result = element.getAsJsonObject();
                    JsonObject question = server.row("questions", "id", result.get("id").getAsInt());
                    String selected = result.has("selected") ? result.get("selected").getAsString() : "";
                    // A question id that is not in the table never scores as correct. With a
                    // choice it counts as wrong; without one it counts as missed.
                    if (question != null && question.get("answer").getAsString().equals(selected)) {
                        correct++;
                    } else if (!selected.isEmpty()) {
                        wrong++;
                    }
                }
                out.addProperty("correct_ans", correct);
                out.addProperty("wrong_ans", wrong);
                // Missed is whatever is left: 5 results with 3 correct and 1 wrong give 1 missed.
                out.addProperty("miss_qs", results.size() - correct - wrong);
                out.addProperty("time", form.get("time"));
                out.addProperty("exam_type", form.get("exam_type"));
                // Only the summaries of known users are kept.
                summaries.computeIfAbsent(userId, id -> new JsonArray()).add(out);
            }
            return out;
        });
    }
}
