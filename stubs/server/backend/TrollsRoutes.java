// Part of the stand-in server (see StubServer): the trolls of the user's institute from the data
// file's trolls table, and their likes, kept per user and troll.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class TrollsRoutes {

    private final StubServer server;
    private final Set<String> likes = new HashSet<>();

    TrollsRoutes(StubServer server) {
        this.server = server;
        server.route("Question/get_trolls", this::trolls);
        server.route("Question/get_trolls_status", this::like);
    }

    /** The trolls of the user's institute with the user's like of each: no list when there is none, false for an unknown user. */
    private JsonObject trolls(Map<String, String> form) {
        int userId = StubServer.intField(form, "user_id");
        JsonObject user = server.user(userId);
        JsonObject out = new JsonObject();
        out.addProperty("status", user != null);
        if (user != null) {
            JsonArray trolls = server.ofInstitute("trolls", user.get("institute_id").getAsInt());
            for (JsonElement troll : trolls) {
                troll.getAsJsonObject().addProperty("like_status", likes.contains(userId + "|" + troll.getAsJsonObject().get("id")) ? 1 : 0);
            }
            if (trolls.size() > 0) {
                out.add("trollsResults", trolls);
            }
        }
        return out;
    }

    /** A call likes the troll for the user, and a second unlikes it; false unless the troll is of the user's institute. */
    private JsonObject like(Map<String, String> form) {
        int userId = StubServer.intField(form, "user_id");
        JsonObject user = server.user(userId);
        JsonObject troll = server.row("trolls", "id", StubServer.intField(form, "troll_id"));
        boolean known = user != null && troll != null && troll.get("institute_id").equals(user.get("institute_id"));
        JsonObject out = new JsonObject();
        out.addProperty("status", known);
        if (known) {
            String key = userId + "|" + troll.get("id");
            out.addProperty("like_status", likes.add(key) || !likes.remove(key) ? 1 : 0);
        }
        return out;
    }
}
