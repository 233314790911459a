package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * garleFen's search, video learning and chat partners (backend/garlefen.json): the PSE search over the
 * files of the data (ServicePse/SearchingData and its Video/Image/Book/Podcast forms: keyword on the title,
 * file name and description, the category label as APP_ID, 20 a page from skip), each user's search
 * history (InsertLogSearch adds, GetHistorySearch suggests from it and the titles, DeleteHistorySearch
 * removes), the opened files (InsertSaveLogAkses), a division's videos (ServiceGarlefen/GetVideoByDiv)
 * garleFen's home (GetMenuHome: banners, the caller's profile with a point per video viewed, the divisions)
 * and iLearning tab (GetMenuILearning: the videos, the most viewed first as "popular"), the Resources tab's
 * e-library page and its sign-in (GetMenuEResources),
 * a knowledge item with its videos (GetDetailKnowledge), the views of a video (UpdateView, kept in
 * views) and the chat partners other than the caller (ServiceGarlefen/IsPICCategory). Every call needs the token.
 */
final class GarlefenRoutes {
    static final int PAGE = 20;
    private final Store store;
    private final JsonObject data;
    private final Map<String, List<String>> histories = new HashMap<>();
    final JsonArray accessLog = new JsonArray();
    final JsonArray views = new JsonArray();

    GarlefenRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/garlefen.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("POST servicepse/searchingdata", call -> search(call, ""));
        for (String type : new String[]{"Video", "Image", "Book", "Podcast"}) {
            routes.put("POST servicepse/searchingdata" + type.toLowerCase(Locale.ROOT), call -> search(call, type));
        }
        routes.put("POST servicepse/insertlogsearch", this::insertHistory);
        routes.put("POST servicepse/gethistorysearch", this::suggest);
        routes.put("POST servicepse/deletehistorysearch", this::deleteHistory);
        routes.put("POST servicepse/insertsavelogakses", this::logAccess);
        routes.put("GET servicegarlefen/getvideobydiv", this::videos);
        routes.put("GET servicegarlefen/ispiccategory", this::chatPartners);
        routes.put("GET servicegarlefen/getdetailknowledge", this::knowledge);
        routes.put("GET servicegarlefen/updateview", this::view);
        routes.put("GET servicegarlefen/getmenuhome", this::home);
        routes.put("GET servicegarlefen/getmenuilearning", this::iLearning);
        routes.put("GET servicegarlefen/getmenueresources", this::eResources);
    }

    /** The fields of a form-encoded body; "" for one that is absent. */
    static Map<String, String> form(Call call) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : call.body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String field(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null || value.equals("null") ? "" : value.trim();
    }

    private static boolean contains(JsonObject file, String key, String word) {
        return Json.str(file, key).toLowerCase(Locale.ROOT).contains(word);
    }

    /** The files of a type ("" any) whose title, name or description hold the keyword, in the category, one page from skip. */
    private JsonElement search(Call call, String type) throws Refusal {
        store.user(call);
        Map<String, String> form = form(call);
        String word = field(form, "keyword").toLowerCase(Locale.ROOT);
        String category = field(form, "filter").replace(" ", "");
        String div = field(form, "div");
        int skip = Math.max(0, parseInt(field(form, "skip")));
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonObject file : Json.objects(Json.array(data, "files"))) {
            if (!type.isEmpty() && !Json.str(file, "TYPE_FILE").equalsIgnoreCase(type)) continue;
            if (!category.isEmpty() && !category.equalsIgnoreCase("AllCategory")
                    && !Json.str(file, "APP_ID").equalsIgnoreCase(category)) continue;
            if (!div.isEmpty() && !Json.str(file, "DIV_CODE").equalsIgnoreCase(div)) continue;
            if (!word.isEmpty() && !contains(file, "KEY_SEARCH_FILE", word) && !contains(file, "NAME_FILE", word)
                    && !contains(file, "DESC_FILE", word)) continue;
            if (index++ < skip || page.size() >= PAGE) continue;
            page.add(store.withAddresses(file.deepCopy(), "URL_FILE", "URL_FILE_THUMBNAIL"));
        }
        JsonObject o = Json.result(true, "");
        o.addProperty("total_data", page.size());
        o.add("dataSearch", page);
        return o;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<String> history(JsonObject user) {
        return histories.computeIfAbsent(Json.str(user, "nrp"), nrp -> new ArrayList<>());
    }

    private static JsonObject entry(String word, String category, int order) {
        JsonObject o = new JsonObject();
        o.addProperty("KEY_WORD_SEARCH", word);
        o.addProperty("CATEGORY", category);
        o.addProperty("ORDER_FILE", order);
        return o;
    }

    /** The user's history, newest first, as ClsPse.ClsResponse.dataHistory. */
    private JsonObject historyReply(List<String> history) {
        JsonArray list = new JsonArray();
        for (String word : history) list.add(entry(word, "1-HISTORY", list.size() + 1));
        JsonObject o = Json.result(true, "");
        o.add("dataHistory", list);
        return o;
    }

    private JsonElement insertHistory(Call call) throws Refusal {
        List<String> history = history(store.user(call));
        String word = field(form(call), "keyword");
        if (word.isEmpty()) return Json.result(false, "Keyword is required");
        history.removeIf(w -> w.equalsIgnoreCase(word));
        history.add(0, word);
        while (history.size() > 10) history.remove(history.size() - 1);
        return historyReply(history);
    }

    /** Suggestions for a keyword: the user's past searches that hold it, then the file titles that hold it. */
    private JsonElement suggest(Call call) throws Refusal {
        List<String> history = history(store.user(call));
        String word = field(form(call), "keyword").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (String past : history) {
            if (past.toLowerCase(Locale.ROOT).contains(word)) list.add(entry(past, "1-HISTORY", list.size() + 1));
        }
        for (JsonObject file : Json.objects(Json.array(data, "files"))) {
            if (contains(file, "KEY_SEARCH_FILE", word)) {
                list.add(entry(Json.str(file, "KEY_SEARCH_FILE"), "2-" + Json.str(file, "TYPE_FILE"), list.size() + 1));
            }
        }
        JsonObject o = Json.result(true, "");
        o.add("dataHistory", list);
        return o;
    }

    private JsonElement deleteHistory(Call call) throws Refusal {
        List<String> history = history(store.user(call));
        String word = field(form(call), "keyword");
        if (!history.removeIf(w -> w.equalsIgnoreCase(word))) return Json.result(false, "Keyword not in history");
        return historyReply(history);
    }

    private JsonElement logAccess(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = form(call);
        JsonObject log = new JsonObject();
        log.addProperty("nrp", Json.str(user, "nrp"));
        log.addProperty("app_file", field(form, "app_file"));
        log.addProperty("nama_file", field(form, "nama_file"));
        accessLog.add(log);
        return Json.result(true, "");
    }

    /** ClsGarlefen.Response.listVideo: the division's videos; a division with none gets an empty list. */
    private JsonElement videos(Call call) throws Refusal {
        store.user(call);
        String div = call.query("div");
        if (div.isEmpty()) return Json.result(false, "Division is required");
        JsonArray list = new JsonArray();
        for (JsonObject video : Json.objects(Json.array(data, "videos"))) {
            if (Json.str(video, "DIV_CODE").equalsIgnoreCase(div)) list.add(video.deepCopy());
        }
        JsonObject o = Json.result(true, "");
        o.add("listVideo", list);
        return o;
    }

    /** Friend.data: the chat partners (one per category) other than the caller (the app keeps the login name as nrp). */
    private JsonElement chatPartners(Call call) throws Refusal {
        String username = Json.str(store.user(call), "username");
        JsonArray list = new JsonArray();
        for (JsonObject pic : Json.objects(Json.array(data, "chat_pics"))) {
            if (!Json.str(pic, "nrp").equalsIgnoreCase(username)) list.add(pic.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o;
    }

    private JsonObject knowledgeItem(String pid) {
        for (JsonObject item : Json.objects(Json.array(data, "knowledge"))) {
            if (Json.str(item, "PID_MY_KNOWLEDGE").equals(pid)) return item;
        }
        return null;
    }

    /** ClsGarlefen.Response: detailKnowledge and its attachment list; an unknown pid is refused. */
    private JsonElement knowledge(Call call) throws Refusal {
        store.user(call);
        JsonObject item = knowledgeItem(call.query("pid"));
        if (item == null) return Json.result(false, "Knowledge not found");
        JsonObject detail = item.deepCopy();
        detail.remove("attachments");
        JsonObject o = Json.result(true, "");
        o.add("detailKnowledge", detail);
        o.add("attachment", Json.array(item, "attachments").deepCopy());
        return o;
    }

    /** A watched video of a knowledge item: the view is kept (nrp, pid, attachment, title); an unknown item is refused. */
    private JsonElement view(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (knowledgeItem(call.query("pid")) == null) return Json.result(false, "Knowledge not found");
        JsonObject view = new JsonObject();
        view.addProperty("nrp", Json.str(user, "nrp"));
        view.addProperty("pid", call.query("pid"));
        view.addProperty("pidAttachment", call.query("pidAttachment"));
        view.addProperty("title", call.query("title"));
        views.add(view);
        return Json.result(true, "");
    }

    private int viewsOf(String key, String value) {
        int count = 0;
        for (JsonObject v : Json.objects(views)) {
            if (Json.str(v, key).equals(value)) count++;
        }
        return count;
    }

    /** ClsGarlefen.Response: banner, profile (the account's, POIN its videos viewed, CK/SCK/SBJ the items), divisi. */
    private JsonElement home(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = Json.str(user, "nrp");
        JsonObject profile = data.getAsJsonObject("profiles").has(nrp)
                ? data.getAsJsonObject("profiles").getAsJsonObject(nrp).deepCopy() : new JsonObject();
        profile.addProperty("NRP", nrp);
        profile.addProperty("NAME", Json.str(user, "name"));
        int items = Json.array(data, "knowledge").size();
        profile.addProperty("CK", items);
        profile.addProperty("SCK", items);
        profile.addProperty("SBJ", items);
        profile.addProperty("POIN", viewsOf("nrp", nrp));
        JsonObject o = Json.result(true, "");
        o.add("banner", Json.array(data, "banners").deepCopy());
        o.add("profile", profile);
        JsonArray divisions = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "divisions"))) divisions.add(store.withAddresses(d.deepCopy(), "ICON"));
        o.add("divisi", divisions);
        return o;
    }

    /** ClsGarlefen.Response: bannerIMG, playlist (every video), popular (the viewed ones, most views first). */
    private JsonElement iLearning(Call call) throws Refusal {
        store.user(call);
        JsonArray playlist = Json.array(data, "videos").deepCopy();
        List<JsonObject> popular = new ArrayList<>();
        for (JsonObject v : Json.objects(playlist)) {
            if (viewsOf("pidAttachment", Json.str(v, "PID_ATTACHMENT")) > 0) popular.add(v);
        }
        popular.sort((a, b) -> viewsOf("pidAttachment", Json.str(b, "PID_ATTACHMENT")) - viewsOf("pidAttachment", Json.str(a, "PID_ATTACHMENT")));
        JsonArray popularArray = new JsonArray();
        popular.forEach(popularArray::add);
        JsonObject o = Json.result(true, "");
        o.addProperty("bannerIMG", Json.str(data, "ilearning_banner"));
        o.add("playlist", playlist);
        o.add("popular", popularArray);
        return o;
    }

    /** The Resources tab: its banner, the e-library page it shows and the sign-in filled in there. */
    private JsonElement eResources(Call call) throws Refusal {
        store.user(call);
        JsonObject o = Json.result(true, "");
        for (String key : new String[]{"bannerIMG", "urlWebview", "user", "pass"}) {
            o.addProperty(key, Json.str(data.getAsJsonObject("eresources"), key));
        }
        return o;
    }
}
