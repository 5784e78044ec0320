// Part of the stand-in server (see StubServer): the levels of the previous papers (pq_exams,
// pq_years, pq_districts), the OMR sets from the questions table, today's exams (today_exams) and
// today's PSC exam (psc_exams), whose submissions it scores and keeps per user and exam.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ExamRoutes {

    private final StubServer server;
    private final Map<String, JsonObject> summaries = new HashMap<>();

    ExamRoutes(StubServer server) {
        this.server = server;
        levels("Question/get_pq_exam", "pq_exams");
        levels("Question/get_pq_year", "pq_years", "exam_id");
        levels("Question/get_pq_district", "pq_districts", "exam_id", "year_id");
        omr("Exams/get_pq_omr", "pq", "exam", "exam_id", "year", "year_id", "dist", "dist_id");
        omr("Exams/get_practice_question", "omr", "level", "level");
        omr("Preliminary/get_omr_question", "prelims");
        omr("Ldc/get_omr_question", "ldc");
        omr("Ldc/get_omr_lgs_question", "lgs");
        omr("Question/today_exam_practice", "today_exam", "exam_id", "exam_id");
        server.route("Exams/today_exam_list", form -> {
            JsonArray exams = server.ofInstitute("today_exams", StubServer.intField(form, "institute_id"));
            for (JsonElement exam : exams) {
                String key = form.get("user_id") + "|" + exam.getAsJsonObject().get("id").getAsString();
                exam.getAsJsonObject().addProperty("attended", summaries.containsKey(key) ? 1 : 0);
            }
            return results(exams);
        });
        server.route("Question/get_today_exam_summary_x1", form -> score(form, "today_exam", summaries));
        omr("Psc_exam/today_exam", "psc_exam", "exam_id", "exam_id");
        // The kept PSC result also holds the district sent.
        server.route("Psc_exam/get_today_exam_summaryx", form -> {
            JsonObject out = score(form, "psc_exam", server.pscResults);
            out.addProperty("district_id", StubServer.intField(form, "district_id"));
            return out;
        });
        server.route("Exams/get_today_exam_summary_test", form -> {
            JsonObject kept = summaries.get(StubServer.intField(form, "user_id") + "|" + StubServer.intField(form, "exam_id"));
            return kept != null ? kept : results(null);
        });
    }

    /**
     * The paper of the district sent adds its fields to the question list; a district with no
     * paper has no list.
     */
    static JsonObject paper(StubServer server, Map<String, String> form, JsonObject out) {
        if (form.containsKey("dist_id")) {
            JsonObject paper = server.row("pq_districts", "id", StubServer.intField(form, "dist_id"));
            if (paper == null) {
                out.remove("results");
            } else {
                out.add("deleted_questions", paper.get("deleted_questions"));
                out.add("total_mark", paper.get("total_mark"));
            }
        }
        return out;
    }

    /** Serves the rows of the table whose fields all equal those sent. */
    private void levels(String path, String table, String... fields) {
        server.route(path, form -> results(server.rows(table, row -> {
            for (String field : fields) {
                if (!row.get(field).getAsString().equals(form.get(field))) {
                    return false;
                }
            }
            return true;
        })));
    }

    /** Serves the whole set of the source's questions that match the pairs (see QuestionRoutes.matches). */
    private void omr(String path, String source, String... pairs) {
        server.route(path, form -> {
            JsonArray set = new JsonArray();
            for (JsonElement question : QuestionRoutes.matching(server, source, form, pairs)) {
                set.add(QuestionRoutes.asResult(question.getAsJsonObject()));
            }
            return results(set);
        });
    }

    /**
     * Scores the choices sent as result against the answers of the exam's questions of the source,
     * and keeps the summary as the user's result of the exam: performance 1 to 6 by the share of
     * correct answers.
     */
    private JsonObject score(Map<String, String> form, String source, Map<String, JsonObject> kept) {
        JsonArray questions = QuestionRoutes.matching(server, source, form, "exam_id", "exam_id");
        JsonArray choices = new Gson().fromJson(form.get("result"), JsonArray.class);
        int correct = 0;
        int wrong = 0;
        for (JsonElement question : questions) {
            for (JsonElement choice : choices) {
                String selected = choice.getAsJsonObject().get("selected").getAsString();
                if (choice.getAsJsonObject().get("id").equals(question.getAsJsonObject().get("id")) && !selected.isEmpty()) {
                    if (selected.equals(question.getAsJsonObject().get("answer").getAsString())) {
                        correct++;
                    } else {
                        wrong++;
                    }
                }
            }
        }
        int time = StubServer.intField(form, "time");
        JsonObject result = new JsonObject();
        result.addProperty("score", correct);
        result.addProperty("correct", correct);
        result.addProperty("wrong", wrong);
        result.addProperty("unanswered", questions.size() - correct - wrong);
        result.addProperty("total_time", time);
        result.addProperty("avg_time", time / questions.size());
        JsonObject out = results(null);
        out.add("tExamHistory_result", result);
        out.add("practiceResult_parentwises", new JsonArray());
        out.addProperty("result_status", Math.min(6, 1 + correct * 6 / questions.size()));
        kept.put(StubServer.intField(form, "id") + "|" + StubServer.intField(form, "exam_id"), out);
        return out;
    }

    private static JsonObject results(JsonArray results) {
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add("results", results);
        return out;
    }
}
