package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home tab and the profile tab: the dashboard (the user's data, banners, videos, base
 * addresses, JKP and the menu the account is granted, with its favourites), the persona event,
 * favourites saved, the profile menu, and news and videos with their comments and reactions.
 */
final class HomeRoutes {
    private final Store store;

    HomeRoutes(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehome/gethomenew", this::home);
        routes.put("GET servicehome/getconffield", this::persona);
        routes.put("POST servicehome/insertupdatefavorit", this::favourites);
        routes.put("GET servicehome/getmenuprofile", this::profileMenu);
        routes.put("GET servicehome/getnewspage", this::newsPage);
        routes.put("GET servicehome/gettopnews", this::topNews);
        routes.put("GET servicehome/getlatestnews", this::latestNews);
        routes.put("GET servicehome/getnewsdetail", this::newsDetail);
        routes.put("GET servicehome/getkategorinews", this::categories);
        routes.put("GET servicehome/getdistriknews", call -> districts(call, "news"));
        routes.put("GET servicehome/getdistrikvideos", call -> districts(call, "videos"));
        routes.put("GET servicehome/getvideos", this::videos);
        routes.put("GET servicehome/getvideosdetail", this::videoDetail);
        routes.put("POST servicehome/setuserreaction", this::comment);
        routes.put("POST servicehome/setuserreactioncomment", this::reactToComment);
    }

    /** ClsHome. The menu holds the entries the account is granted, class names filled in for the user. */
    private JsonObject home(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject reply = Json.result(true, "");

        JsonObject emp = new JsonObject();
        for (String key : new String[]{"pid_user", "nrp", "name", "div_func", "dept_code", "no_telp", "email", "pos_title"}) {
            emp.addProperty(key, Json.str(account, key));
        }
        emp.addProperty("distrik", Json.str(account, "district"));
        emp.addProperty("profile_picture", store.address(Json.str(account, "profile_picture")));
        reply.add("data_emp", emp);

        JsonArray banners = new JsonArray();
        for (JsonObject b : Json.objects(store.list("banners"))) {
            if (forDistrict(b, account)) {
                JsonObject banner = store.withAddresses(Json.view(b), "listimage");
                banner.remove("district");
                banner.addProperty("status", true);
                banners.add(banner);
            }
        }
        reply.add("banner", banners);

        JsonArray videos = new JsonArray();
        for (JsonObject v : newestFirst(Json.objects(store.list("videos")))) {
            JsonObject video = new JsonObject();
            video.addProperty("title", Json.str(v, "judul"));
            video.addProperty("thumbnail", store.address(Json.str(v, "icon")));
            video.addProperty("video", store.address(Json.str(v, "file_video")));
            videos.add(video);
        }
        reply.add("video", videos);

        JsonArray baseUrls = new JsonArray();
        for (JsonObject b : Json.objects(store.list("base_urls"))) {
            baseUrls.add(store.withAddresses(Json.view(b), "base_url"));
        }
        reply.add("base_url", baseUrls);

        reply.add("jkp", account.has("jkp") ? account.get("jkp").deepCopy() : new JsonObject());

        JsonArray menu = new JsonArray();
        for (JsonObject m : grantedMenus(account)) menu.add(m);
        reply.add("menu", menu);
        return reply;
    }

    /** ClsPesona: the persona event of the caller's district (or for all); url "" when there is none. */
    private JsonObject persona(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject reply = Json.result(true, "");
        reply.addProperty("url", "");
        reply.addProperty("icon", "");
        for (JsonObject p : Json.objects(store.list("persona"))) {
            if (forDistrict(p, account)) {
                reply.addProperty("url", store.address(Store.fill(Json.str(p, "url"), account)));
                reply.addProperty("icon", store.address(Json.str(p, "icon")));
                break;
            }
        }
        return reply;
    }

    /** List of tbl_menu_home: the user's favourites become the posted entries (favorit not false). */
    private JsonObject favourites(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonArray()) throw new Refusal(400, "A list of menu entries is expected.");
        Set<String> granted = new LinkedHashSet<>();
        for (JsonElement id : Json.array(account, "menus")) granted.add(id.getAsString());
        JsonArray favourites = new JsonArray();
        for (JsonObject entry : Json.objects(body.getAsJsonArray())) {
            String id = Json.str(entry, "appl_id");
            boolean notUnset = !entry.has("favorit") || Json.bool(entry, "favorit");
            if (notUnset && granted.contains(id)) favourites.add(id);
        }
        account.add("favorites", favourites);
        return Json.result(true, "Favourite menu saved.");
    }

    /** ClsMenuProfile (guessed shape): data = groups {nama_group, list_menu: [tbl_menu_profile]}. */
    private JsonObject profileMenu(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray groups = new JsonArray();
        for (JsonObject g : Json.objects(store.list("profile_menu"))) {
            JsonObject group = new JsonObject();
            group.addProperty("nama_group", Json.str(g, "nama_group"));
            JsonArray entries = new JsonArray();
            for (JsonObject m : Json.objects(Json.array(g, "list_menu"))) {
                JsonObject entry = store.withAddresses(Json.view(m), "icons");
                entry.addProperty("menu_group", Json.str(g, "nama_group"));
                entry.addProperty("url_webview", Store.fill(Json.str(m, "url_webview"), account));
                entries.add(entry);
            }
            group.add("list_menu", entries);
            groups.add(group);
        }
        JsonObject reply = Json.result(true, "");
        reply.add("data", groups);
        return reply;
    }

    /** ClsNews / ClsCategoryNews: the news newest first, search on title, text, category and district. */
    private JsonObject newsPage(Call call) throws Refusal {
        store.user(call);
        return Json.page(news(call.query("search")), call.queryInt("page", 1), call.queryInt("pageSize", 10), "listData");
    }

    /** ClsTopUpdateNews: the news marked top ("_top"), as ListData (pid_content, view_count ...). */
    private JsonObject topNews(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject n : news(call.query("search"))) {
            if (Json.bool(n, "_top")) {
                JsonObject item = n.deepCopy();
                item.addProperty("pid_content", Json.str(n, "pid"));
                item.addProperty("view_count", Json.num(n, "read_count"));
                item.addProperty("category_view", true);
                top.add(item);
            }
        }
        return Json.page(top, call.queryInt("page", 1), call.queryInt("pageSize", 10), "listData");
    }

    /** ClsLatestNews: like GetNewsPage, plus firstUpdateNews, the newest one that matches. */
    private JsonObject latestNews(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> all = news(call.query("search"));
        JsonObject reply = Json.page(all, call.queryInt("page", 1), call.queryInt("pageSize", 10), "listData");
        if (!all.isEmpty()) reply.add("firstUpdateNews", Json.view(all.get(0)));
        return reply;
    }

    /** ClsDetailUpdateNews (?newsId=): the content and its comments; each read counts. */
    private JsonObject newsDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject n = find("news", call.query("newsId"));
        if (n == null) return Json.result(false, "The news was not found.");
        n.addProperty("read_count", Json.num(n, "read_count") + 1);
        JsonObject data = new JsonObject();
        data.add("content", store.withAddresses(Json.view(n), "icon", "file_img", "path_pdf"));
        data.add("comments", comments(Json.str(n, "pid"), account));
        JsonObject reply = Json.result(true, "");
        reply.add("data", data);
        return reply;
    }

    /** ClsKategoriUpdateNews: the categories of the news and videos, [{kategori}]. */
    private JsonObject categories(Call call) throws Refusal {
        store.user(call);
        Set<String> names = new LinkedHashSet<>();
        for (String list : new String[]{"news", "videos"}) {
            for (JsonObject o : Json.objects(store.list(list))) names.add(Json.str(o, "category"));
        }
        JsonArray data = new JsonArray();
        for (String name : names) {
            JsonObject k = new JsonObject();
            k.addProperty("kategori", name);
            data.add(k);
        }
        JsonObject reply = Json.result(true, "");
        reply.add("data", data);
        return reply;
    }

    /** ClsDistrictUpdateNews: the districts the news (or videos) come from, as text. */
    private JsonObject districts(Call call, String list) throws Refusal {
        store.user(call);
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject o : Json.objects(store.list(list))) names.add(Json.str(o, "distrik"));
        JsonArray data = new JsonArray();
        for (String name : names) data.add(name);
        JsonObject reply = Json.result(true, "");
        reply.add("data", data);
        return reply;
    }

    /** ClsWatch: the videos newest first (tbl_watch_news under "data"), search as for news. */
    private JsonObject videos(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : newestFirst(Json.objects(store.list("videos")))) {
            if (Json.matches(v, call.query("search"), "judul", "caption_video", "category", "distrik")) {
                JsonObject item = store.withAddresses(v.deepCopy(), "icon", "file_video");
                item.addProperty("comment_count", commentCount(Json.str(v, "pid")));
                found.add(item);
            }
        }
        return Json.page(found, call.queryInt("page", 1), call.queryInt("pageSize", 10), "data");
    }

    /** ClsDetailWatch (?videoId=): the video and its comments; each view counts. */
    private JsonObject videoDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject v = find("videos", call.query("videoId"));
        if (v == null) return Json.result(false, "The video was not found.");
        v.addProperty("read_count", Json.num(v, "read_count") + 1);
        JsonObject content = store.withAddresses(Json.view(v), "icon", "file_video");
        content.addProperty("comment_count", commentCount(Json.str(v, "pid")));
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.add("comments", comments(Json.str(v, "pid"), account));
        JsonObject reply = Json.result(true, "");
        reply.add("data", data);
        return reply;
    }

    /**
     * A comment or reply ({pid, pid_content, pid_parent, content_group, comment, ...}) on a news item
     * or video; it is written under the session's user and listed by the detail calls.
     */
    private JsonObject comment(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String content = Json.str(body, "pid_content");
        if (find("news", content) == null && find("videos", content) == null) {
            return Json.result(false, "The content was not found.");
        }
        if (Json.str(body, "comment").trim().isEmpty()) return Json.result(false, "The comment is empty.");
        JsonObject c = new JsonObject();
        c.addProperty("pid", Json.str(body, "pid").isEmpty() ? java.util.UUID.randomUUID().toString() : Json.str(body, "pid"));
        c.addProperty("pid_content", content);
        c.addProperty("pid_parent", Json.str(body, "pid_parent"));
        c.addProperty("content_group", Json.str(body, "content_group"));
        c.addProperty("comment", Json.str(body, "comment").trim());
        c.addProperty("nrp", Json.str(account, "nrp"));
        c.addProperty("nama", Json.str(account, "name"));
        c.addProperty("distrik", Json.str(account, "district"));
        c.addProperty("created_date", Json.now().replace(' ', 'T')); // the comment screens read yyyy-MM-dd'T'HH:mm:ss
        store.list("comments").add(c);
        return Json.result(true, "Your comment has been sent.");
    }

    /** {pid_comment, is_like, is_dislike}: the session user's like or dislike of a comment (both false clears it). */
    private JsonObject reactToComment(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject c = null;
        for (JsonObject o : Json.objects(store.list("comments"))) {
            if (Json.str(o, "pid").equals(Json.str(body, "pid_comment"))) c = o;
        }
        if (c == null) return Json.result(false, "The comment was not found.");
        String nrp = Json.str(account, "nrp");
        setMember(Json.array(c, "_likes"), nrp, Json.bool(body, "is_like"));
        setMember(Json.array(c, "_dislikes"), nrp, Json.bool(body, "is_dislike") && !Json.bool(body, "is_like"));
        return Json.result(true, "Saved.");
    }

    private List<JsonObject> grantedMenus(JsonObject account) {
        Set<String> favourites = new LinkedHashSet<>();
        for (JsonElement id : Json.array(account, "favorites")) favourites.add(id.getAsString());
        List<JsonObject> menus = new ArrayList<>();
        for (JsonElement id : Json.array(account, "menus")) {
            JsonObject def = find("menus", "appl_id", id.getAsString());
            if (def == null) continue;
            JsonObject m = store.withAddresses(Json.view(def), "icon", "icon_ng");
            m.addProperty("class_name_ng", Store.fill(Json.str(def, "class_name_ng"), account));
            m.addProperty("class_name", Store.fill(Json.str(def, "class_name_ng"), account));
            m.addProperty("urls", Store.fill(Json.str(def, "urls"), account));
            m.addProperty("pid", Json.str(def, "appl_id"));
            m.addProperty("pid_user", Json.str(account, "pid_user"));
            if (!def.has("is_android")) m.addProperty("is_android", 1);
            m.addProperty("count_open", 0);
            m.addProperty("favorit", favourites.contains(Json.str(def, "appl_id")));
            menus.add(m);
        }
        return menus;
    }

    private List<JsonObject> news(String search) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : newestFirst(Json.objects(store.list("news")))) {
            if (Json.matches(n, search, "judul", "head", "body_plain", "category", "distrik")) {
                JsonObject item = store.withAddresses(n.deepCopy(), "icon", "file_img", "path_pdf");
                item.addProperty("comment_count", commentCount(Json.str(n, "pid")));
                found.add(item);
            }
        }
        return found;
    }

    /** The comments on a content, newest first, each with its replies oldest first. */
    private JsonArray comments(String contentPid, JsonObject viewer) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : Json.objects(store.list("comments"))) {
            if (Json.str(c, "pid_content").equals(contentPid)) all.add(c);
        }
        JsonArray top = new JsonArray();
        for (JsonObject c : newestFirst(all)) {
            if (!Json.str(c, "pid_parent").isEmpty()) continue;
            JsonObject item = commentView(c, viewer);
            JsonArray replies = new JsonArray();
            for (JsonObject r : all) {
                if (Json.str(r, "pid_parent").equals(Json.str(c, "pid"))) replies.add(commentView(r, viewer));
            }
            item.add("replies", replies);
            top.add(item);
        }
        return top;
    }

    private JsonObject commentView(JsonObject c, JsonObject viewer) {
        JsonObject item = Json.view(c);
        String nrp = Json.str(viewer, "nrp");
        item.addProperty("count_like", Json.array(c, "_likes").size());
        item.addProperty("count_dislike", Json.array(c, "_dislikes").size());
        item.addProperty("is_like", contains(Json.array(c, "_likes"), nrp));
        item.addProperty("is_dislike", contains(Json.array(c, "_dislikes"), nrp));
        JsonObject author = store.accountByNrp(Json.str(c, "nrp"));
        item.addProperty("profile_picture", store.address(Json.str(author, "profile_picture")));
        return item;
    }

    private int commentCount(String contentPid) {
        int count = 0;
        for (JsonObject c : Json.objects(store.list("comments"))) {
            if (Json.str(c, "pid_content").equals(contentPid)) count++;
        }
        return count;
    }

    private JsonObject find(String list, String pid) {
        return find(list, "pid", pid);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : Json.objects(store.list(list))) {
            if (Json.str(o, key).equals(value)) return o;
        }
        return null;
    }

    private static boolean forDistrict(JsonObject o, JsonObject account) {
        String district = Json.str(o, "district");
        return district.isEmpty() || district.equals("*") || district.equals(Json.str(account, "district"));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "created_date")).reversed());
        return sorted;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static void setMember(JsonArray array, String value, boolean member) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsString().equals(value)) array.remove(i);
        }
        if (member) array.add(value);
    }
}
