package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/** JSON helpers shared by the routes. Keys starting with "_" are the backend's own and never sent. */
final class Json {
    private static final Gson GSON = new Gson();

    private Json() {
    }

    static MockResponse response(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return o;
    }

    /** The reply of the calls that only report an outcome (ClsReturnValue: status, remarks). */
    static JsonObject result(boolean status, String remarks) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("remarks", remarks);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return false;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()) || "true".equalsIgnoreCase(e.getAsString());
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(key, e);
        }
        return e.getAsJsonArray();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    /** A copy without the backend's own "_" keys: what the app is sent. */
    static JsonObject view(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            if (!entry.getKey().startsWith("_")) copy.add(entry.getKey(), entry.getValue().deepCopy());
        }
        return copy;
    }

    /** Whether any of the keys' text contains the search text, ignoring case; an empty search matches all. */
    static boolean matches(JsonObject o, String search, String... keys) {
        String wanted = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        if (wanted.isEmpty()) return true;
        for (String key : keys) {
            if (str(o, key).toLowerCase(Locale.ROOT).contains(wanted)) return true;
        }
        return false;
    }

    /**
     * One page of a list the way the paged calls answer (ClsPage: status, remarks, currentPage,
     * lastPage, plus the list under listKey). Pages count from 1.
     */
    static JsonObject page(List<JsonObject> all, int page, int pageSize, String listKey) {
        int size = pageSize < 1 ? 10 : pageSize;
        int current = Math.max(page, 1);
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(from, to)) list.add(view(o));
        JsonObject answer = result(true, "");
        answer.addProperty("currentPage", current);
        answer.addProperty("lastPage", to >= all.size());
        answer.add(listKey, list);
        return answer;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
