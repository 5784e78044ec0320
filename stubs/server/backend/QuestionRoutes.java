// Part of the stand-in server (see StubServer): the question lists of the quizzes, the Q&A pages,
// the previous papers and DALMERIX, from the data file's questions table, and the subjects of each
// source, from its subjects table.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class QuestionRoutes {

    private final StubServer server;

    QuestionRoutes(StubServer server) {
        this.server = server;
        list("Question/get_question", "level", "subject", "subject", "level", "level");
        list("Question/get_institute_questions", "institute", "subject", "subject", "level", "level", "course_id", "course_id");
        list("Preliminary/get_preliminary", "prelims", "subject", "subject", "type", "type");
        list("Ldc/get_questions", "ldc", "subject", "subject", "type", "type");
        list("Question/get_pq_questions", "pq", "exam_id", "exam_id", "year_id", "year_id", "dist_id", "dist_id");
        list("Question/get_pq_subwise_questions", "pq", "exam_id", "exam_id", "year_id", "year_id", "dist_id", "dist_id", "sub_id", "subject");
        list("Question/get_dalmerix", "dalmerix", "subject", "subject", "class", "class");
        subjects("Question/get_sub_subjects", "question");
        subjects("Preliminary/get_sub_subjects", "prelims");
        subjects("Ldc/get_sub_subjects", "ldc");
    }

    /** Serves the source's subjects under the parent sent as subject, of the type, class and institute sent. */
    private void subjects(String path, String source) {
        server.route(path, form -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("results", server.rows("subjects", row -> matches(row, source, form,
                    "subject", "parent", "type", "type", "class", "class", "institute_id", "institute_id")));
            return out;
        });
    }

    /**
     * Serves the page of the source's questions that match the request: each pair names a form
     * field and the question field that it must equal, when both are there.
     */
    private void list(String path, String source, String... pairs) {
        server.route(path, form -> {
            JsonArray found = matching(server, source, form, pairs);
            JsonArray results = new JsonArray();
            for (JsonElement question : StubServer.page(found, form)) {
                results.add(asResult(question.getAsJsonObject()));
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("results", results);
            out.add("dalmerixResults", results);
            return path.equals("Question/get_pq_questions") ? ExamRoutes.paper(server, form, out) : out;
        });
    }

    /** The source's questions that match the form (see matches). */
    static JsonArray matching(StubServer server, String source, Map<String, String> form, String... pairs) {
        return server.rows("questions", q -> matches(q, source, form, pairs));
    }

    /** Whether the row is of the source and equals each form field of the pairs that both have. */
    static boolean matches(JsonObject row, String source, Map<String, String> form, String... pairs) {
        if (!row.get("source").getAsString().equals(source)) {
            return false;
        }
        for (int i = 0; i < pairs.length; i += 2) {
            String sent = form.get(pairs[i]);
            if (sent != null && row.has(pairs[i + 1]) && !row.get(pairs[i + 1]).getAsString().equals(sent)) {
                return false;
            }
        }
        return true;
    }

    /** The question as the app reads it: its options under pqOptions, the answer as option text. */
    static JsonObject asResult(JsonObject question) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "question", "answer", "description", "formula_status", "hintImage"}) {
            if (question.has(field)) {
                out.add(field, question.get(field));
            }
        }
        out.add("top_parent", question.get("subject"));
        JsonObject options = new JsonObject();
        JsonArray given = question.getAsJsonArray("options");
        for (int i = 0; i < given.size(); i++) {
            options.add("option" + (i + 1), given.get(i));
        }
        out.add("pqOptions", options);
        return out;
    }
}
