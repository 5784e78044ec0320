// Stand-in for the app's backend server: a small HTTP server on a free 127.0.0.1 port that answers
// the app's form POSTs from its own data file (stubs/server/data.json), computing each answer
// from the fields sent.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

public class StubServer {

    public static final Path DATA_FILE = Path.of("stubs/server/data.json");

    private final HttpServer http;
    private final JsonObject data;
    private final Set<Integer> paidUsers = new HashSet<>();
    private final Map<Integer, LocalDate> expiries = new HashMap<>();
    private Integer version;
    final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Set<String> bookmarks = new HashSet<>();
    final Map<String, JsonObject> pscResults = new ConcurrentHashMap<>();
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();

    public StubServer(Path dataFile) throws IOException {
        data = new Gson().fromJson(Files.readString(dataFile), JsonObject.class);
        // A row given days_ago is dated that many days before the server starts, so that "the last
        // 30 days" keeps holding it whenever the server runs.
        for (String table : data.keySet()) {
            for (JsonElement row : data.getAsJsonArray(table)) {
                if (row.getAsJsonObject().has("days_ago")) {
                    row.getAsJsonObject().addProperty("date", LocalDate.now().minusDays(row.getAsJsonObject().get("days_ago").getAsInt()).toString());
                }
            }
        }
        routes.put("Question/get_institute_course", this::instituteCourse);
        for (String path : new String[]{"Question/get_bookmark", "Preliminary/get_bookmark", "Ldc/get_bookmark"}) {
            routes.put(path, form -> bookmark(path, form));
        }
        new QuestionRoutes(this);
        new TrollsRoutes(this);
        new PracticeRoutes(this);
        new ContentRoutes(this);
        new SearchRoutes(this);
        new ExamRoutes(this);
        new QuizRoutes(this);
        new HomeRoutes(this);
        new CourseRoutes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Answers the path with what the handler computes from the form's fields. */
    public void route(String path, Function<Map<String, String>, JsonObject> handler) {
        routes.put(path, handler);
    }

    /** The user's row of the data file: id, institute_id, mobile, token and the profile fields. */
    public JsonObject user(int userId) {
        return row("users", "id", userId);
    }

    public boolean isPaid(int userId) {
        return paidUsers.contains(userId);
    }

    /** Only a test's own call marks a user as paid, and unmarks it; everyone else is unpaid. */
    public void setPaid(int userId, boolean paid) {
        if (paid) {
            paidUsers.add(userId);
        } else {
            paidUsers.remove(userId);
        }
    }

    /** The OTP last issued to the mobile number and not yet used, as the server's console shows it. */
    public String otp(String mobile) {
        return otps.get(mobile);
    }

    /** Test-only: the version that the server reports from now on; null gives back the data file's. */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /** Test-only: the day that the user's subscription ends from now on; null gives back the data file's. */
    public void setExpiry(int userId, LocalDate day) {
        expiries.put(userId, day);
    }

    /** The user's kept result of today's PSC exam, with the district sent, or null before a submission. */
    public JsonObject pscResult(int userId, int examId) {
        return pscResults.get(userId + "|" + examId);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String key = exchange.getRequestHeaders().getFirst("x-api-key");
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        int code = 200;
        String body;
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
            body = "{}";
        } else if (key == null || key.isEmpty()) {
            code = 401;
            body = "{}";
        } else if (route == null) {
            code = 404;
            body = "{}";
        } else {
            try {
                body = new Gson().toJson(route.apply(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
            } catch (RuntimeException e) {
                code = 400;
                body = "{\"status\":false}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static int intField(Map<String, String> form, String name) {
        return Integer.parseInt(form.get(name));
    }

    JsonArray rows(String table, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (filter.test(row.getAsJsonObject())) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    /** Page row (from 0) of the items, 20 to a page. */
    static JsonArray page(JsonArray items, Map<String, String> form) {
        int first = intField(form, "row") * 20;
        JsonArray out = new JsonArray();
        for (int i = first; i < Math.min(first + 20, items.size()); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    JsonObject row(String table, String field, int value) {
        JsonArray found = rows(table, r -> r.get(field).getAsInt() == value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    JsonArray ofInstitute(String table, int instituteId) {
        return rows(table, r -> r.get("institute_id").getAsInt() == instituteId);
    }

    /** The user's subscription ends its length in days after it starts. */
    LocalDate expiry(int userId) {
        if (expiries.get(userId) != null) {
            return expiries.get(userId);
        }
        JsonObject subscription = row("subscriptions", "user_id", userId);
        return subscription == null ? null
                : LocalDate.parse(subscription.get("start").getAsString()).plusDays(subscription.get("days").getAsInt());
    }

    /** A bookmark call marks the item (con_id of its type) for the user, and a second call unmarks it. */
    JsonObject bookmark(String path, Map<String, String> form) {
        String key = path + "|" + intField(form, "user_id") + "|" + form.get("type") + "|" + intField(form, "con_id");
        boolean marked = bookmarks.add(key) || !bookmarks.remove(key);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("bookmarked", marked);
        return out;
    }

    JsonObject instituteCourse(Map<String, String> form) {
        int userId = intField(form, "user_id");
        int instituteId = intField(form, "institute_id");
        JsonObject user = row("users", "id", userId);
        JsonObject institute = row("institutes", "id", instituteId);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("payment_status", isPaid(userId) ? 1 : 0);
        JsonObject admob = new JsonObject();
        admob.addProperty("rankers", institute == null ? 0 : institute.get("ads").getAsInt());
        out.add("admob", admob);
        if (user != null) {
            JsonObject homeUser = new JsonObject();
            homeUser.addProperty("auth_key", user.get("token").getAsString());
            for (String field : new String[]{"user_name", "phone", "email", "address", "prof_image"}) {
                homeUser.add(field, user.get(field));
            }
            homeUser.addProperty("institute_id", user.get("institute_id").getAsString());
            out.add("homeUsers", homeUser);
            LocalDate expiry = expiry(userId);
            if (expiry != null) {
                out.addProperty("expiryDate", expiry.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                out.addProperty("subScriptionStatus", expiry.isBefore(LocalDate.now()) ? 0 : 1);
            }
        }
        if (institute != null) {
            JsonObject details = new JsonObject();
            details.add("app_icon", institute.get("app_icon"));
            details.add("number", institute.get("number"));
            out.add("app_details", details);
            out.add("version", institute.get("version"));
            if (version != null) {
                out.addProperty("version", version);
            }
            out.add("yKey", institute.get("y_key"));
            out.add("banner_path", institute.get("banner_path"));
        }
        JsonArray courses = ofInstitute("courses", instituteId);
        for (JsonElement course : courses) {
            int courseId = course.getAsJsonObject().get("id").getAsInt();
            boolean bought = rows("purchases", p -> p.get("user_id").getAsInt() == userId
                    && p.get("course_id").getAsInt() == courseId).size() > 0;
            course.getAsJsonObject().addProperty("status", bought ? 1 : 0);
        }
        out.add("courseResults", courses);
        out.add("homeBanners", ofInstitute("banners", instituteId));
        out.add("homeCurrentAffairResults", ofInstitute("current_affairs", instituteId));
        out.add("promoResults", ofInstitute("promos", instituteId));
        out.add("achievementsResults", ofInstitute("achievements", instituteId));
        return out;
    }
}
