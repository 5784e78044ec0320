// Part of the stand-in server (see StubServer): the search of an institute's items, from the data
// file's search table.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SearchRoutes {

    /**
     * Serves the page of the institute's items of the type sent (0 for every type) whose heading or
     * description contains the search text; a page with no items has no results. An institute that
     * is not known is refused.
     */
    SearchRoutes(StubServer server) {
        server.route("Search/search_result", form -> {
            int instituteId = StubServer.intField(form, "institute_id");
            int type = StubServer.intField(form, "type");
            String search = form.get("search").toLowerCase();
            JsonArray found = server.rows("search", row -> row.get("institute_id").getAsInt() == instituteId
                    && (type == 0 || row.get("type").getAsInt() == type)
                    && (row.get("heading").getAsString() + "\n" + row.get("description").getAsString()).toLowerCase().contains(search));
            JsonArray page = StubServer.page(found, form);
            JsonObject out = new JsonObject();
            out.addProperty("status", server.row("institutes", "id", instituteId) != null);
            if (page.size() > 0) {
                out.add("results", page);
            }
            return out;
        });
    }
}
