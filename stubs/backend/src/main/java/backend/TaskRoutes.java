package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The task list: documents waiting for a user's action, grouped by category (app_id); the pending
 * list and the user's history per category; a document's lines and history; the action the user
 * posts (approve, revise, reject, or redirect to a position), which moves the document out of the
 * pending list, into the history, to the new holder when redirected, and tells the requester.
 */
final class TaskRoutes {
    private static final int REDIRECT = 4;

    private final Store store;

    TaskRoutes(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehome/gettasklistuserpage", this::categories);
        routes.put("GET servicehome/gettasklistuserdetailpage", this::pendingPage);
        routes.put("GET servicehome/getneedactionstorypage", this::historyPage);
        routes.put("POST mobileappsservices/actionapprove", this::act);
        routes.put("GET servicehome/getitemdetailkategorybyid", this::lines);
        routes.put("GET servicehome/gethistoryitemlistfix", this::documentHistory);
        routes.put("GET mobileappsservices/getlistposition", this::positions);
    }

    /** The user's pending documents, of one category when appId is not empty, matching the search. */
    static List<JsonObject> pending(Store store, JsonObject account, String appId, String search) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : Json.objects(store.list("tasks"))) {
            if (isPending(t) && Json.str(t, "_assigned_to").equals(Json.str(account, "nrp"))
                    && (appId.isEmpty() || Json.str(t, "app_id").equals(appId))
                    && Json.matches(t, search, "subject", "subject_secondary", "text_header", "text_sub_header", "text_body")) {
                found.add(t);
            }
        }
        return found;
    }

    /** ClsTasklist: one entry per category with pending documents for the user, with their count. */
    private JsonObject categories(Call call) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : Json.objects(store.list("task_categories"))) {
            int count = pending(store, account, Json.str(c, "app_id"), "").size();
            if (count > 0 && Json.matches(c, call.query("search"), "tasklist", "tasklist_detail")) {
                JsonObject entry = c.deepCopy();
                entry.addProperty("tasklist_count", count);
                found.add(entry);
            }
        }
        return Json.page(found, call.queryInt("page", 1), call.queryInt("pageSize", 10), "listData");
    }

    /** ClsTasklistDetail (?kategori=app_id): the user's pending documents of the category. */
    private JsonObject pendingPage(Call call) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : pending(store, account, call.query("kategori"), call.query("search"))) {
            found.add(store.withAddresses(t.deepCopy(), "icon_picture", "url_evidence"));
        }
        return Json.page(found, call.queryInt("page", 1), call.queryInt("pageSize", 10), "listData");
    }

    /**
     * ClsTasklistDetail (?kategori=app_id): the documents of the category the user has acted on,
     * latest action first, each with that action (user_action, user_action_desc, user_notes, date_action).
     */
    private JsonObject historyPage(Call call) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : Json.objects(store.list("tasks"))) {
            if (!Json.str(t, "app_id").equals(call.query("kategori"))
                    || !Json.matches(t, call.query("search"), "subject", "text_header", "text_body")) continue;
            JsonObject mine = null;
            for (JsonObject h : Json.objects(Json.array(t, "_history"))) {
                if (Json.str(h, "_by").equals(Json.str(account, "nrp"))) mine = h;
            }
            if (mine == null) continue;
            JsonObject item = store.withAddresses(t.deepCopy(), "icon_picture", "url_evidence");
            item.addProperty("user_by", Json.str(account, "nrp"));
            item.addProperty("user_action", Json.num(mine, "user_action"));
            item.addProperty("user_action_desc", Json.str(mine, "user_action_desc"));
            item.addProperty("user_notes", Json.str(mine, "user_notes"));
            item.addProperty("date_action", Json.str(mine, "date_"));
            found.add(item);
        }
        found.sort(Collections.reverseOrder((a, b) -> Json.str(a, "date_action").compareTo(Json.str(b, "date_action"))));
        return Json.page(found, call.queryInt("page", 1), call.queryInt("pageSize", 10), "listData");
    }

    /**
     * ClsTasklistDetail.Data with user_action set: the code_approve / code_revisi / code_reject of
     * the document, or 4 with extra_field1 = the position to redirect to. Only the user holding a
     * pending document can act on it.
     */
    private JsonObject act(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject posted = call.json().getAsJsonObject();
        JsonObject task = null;
        for (JsonObject t : Json.objects(store.list("tasks"))) {
            if (Json.str(t, "id").equals(Json.str(posted, "id"))) task = t;
        }
        if (task == null) return Json.result(false, "The document was not found.");
        if (!isPending(task)) return Json.result(false, "This document has already been processed.");
        if (!Json.str(task, "_assigned_to").equals(Json.str(account, "nrp"))) {
            return Json.result(false, "This document is not waiting for your action.");
        }

        if (Json.str(task, "app_id").equals("ap17")) {
            String refusal = GeneralRoutes.handOn(store, task, posted);
            if (refusal != null) return Json.result(false, refusal);
        }
        int action = Json.num(posted, "user_action");
        String desc = Json.str(posted, "user_action_desc");
        String notes = Json.str(posted, "user_notes").trim();
        String name = Json.str(account, "name");
        if (action == REDIRECT) {
            String position = Json.str(posted, "extra_field1");
            JsonObject holder = null;
            for (JsonObject a : Json.objects(store.list("accounts"))) {
                if (Json.str(a, "pos_code").equals(position) && !a.equals(account)) holder = a;
            }
            if (holder == null) return Json.result(false, "Nobody holds the position " + position + ".");
            task.addProperty("_assigned_to", Json.str(holder, "nrp"));
            desc = desc.isEmpty() ? "Redirect" : desc;
            notes = "to " + Json.str(holder, "name") + (notes.isEmpty() ? "" : " - " + notes);
        } else if (action == code(task, "code_approve", 1)) {
            task.addProperty("_state", "approved");
            task.addProperty("status_doc", "3");
        } else if (action == code(task, "code_revisi", 2)) {
            task.addProperty("_state", "revised");
            task.addProperty("status_doc", "1");
        } else if (action == code(task, "code_reject", 3)) {
            task.addProperty("_state", "rejected");
            task.addProperty("status_doc", "4");
        } else {
            return Json.result(false, "Unknown action " + action + ".");
        }

        JsonObject entry = new JsonObject();
        entry.addProperty("subject", desc);
        entry.addProperty("date_", Json.now());
        entry.addProperty("body", name + (notes.isEmpty() ? "" : ": " + notes));
        entry.addProperty("_by", Json.str(account, "nrp"));
        entry.addProperty("user_action", action);
        entry.addProperty("user_action_desc", desc);
        entry.addProperty("user_notes", Json.str(posted, "user_notes"));
        Json.array(task, "_history").add(entry);
        if (Json.str(task, "app_id").equals("ap13") && action != REDIRECT) {
            SuratJaminanRsRoutes.decided(store, task, action, Json.str(posted, "user_notes"));
        }

        String requester = Json.str(task, "_requested_by");
        if (!requester.isEmpty()) {
            InboxRoutes.send(store, requester, name, Json.str(task, "subject") + ": " + desc,
                    desc + " by " + name + (notes.isEmpty() ? "" : " (" + notes + ")") + ".");
        }
        return Json.result(true, desc + " succeeded: " + Json.str(task, "subject") + ".");
    }

    /** (?itemkey=notif_key&idaction=id&appid=): the document's lines, [{subject, body, footer}]. */
    private JsonArray lines(Call call) throws Refusal {
        store.user(call);
        JsonObject task = document(call.query("itemkey"), call.query("appid"));
        JsonArray lines = new JsonArray();
        if (task != null) {
            for (JsonObject line : Json.objects(Json.array(task, "_items"))) lines.add(Json.view(line));
        }
        return lines;
    }

    /** (?itemkey=notif_key&appid=): the document's actions so far, [{subject, date_, body}]. */
    private JsonArray documentHistory(Call call) throws Refusal {
        store.user(call);
        JsonObject task = document(call.query("itemkey"), call.query("appid"));
        JsonArray history = new JsonArray();
        if (task != null) {
            for (JsonObject h : Json.objects(Json.array(task, "_history"))) history.add(Json.view(h));
        }
        return history;
    }

    /**
     * ClsTasklistRedirect: the positions a document can be redirected to, [{posisi_kode, posisi_desc}] under "data",
     * with the total count and pages (totalSize, totalPage; ListRedirect reads both).
     */
    private JsonObject positions(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : Json.objects(store.list("positions"))) {
            if (Json.matches(p, call.query("search"), "posisi_kode", "posisi_desc")) found.add(p);
        }
        int pageSize = Math.max(call.queryInt("pageSize", 10), 1);
        JsonObject answer = Json.page(found, call.queryInt("page", 1), pageSize, "data");
        answer.addProperty("totalSize", found.size());
        answer.addProperty("totalPage", (found.size() + pageSize - 1) / pageSize);
        return answer;
    }

    private JsonObject document(String notifKey, String appId) {
        for (JsonObject t : Json.objects(store.list("tasks"))) {
            if (Json.str(t, "notif_key").equals(notifKey) && (appId.isEmpty() || Json.str(t, "app_id").equals(appId))) return t;
        }
        return null;
    }

    private static boolean isPending(JsonObject task) {
        String state = Json.str(task, "_state");
        return state.isEmpty() || state.equals("pending");
    }

    private static int code(JsonObject task, String key, int absent) {
        try {
            return Json.str(task, key).isEmpty() ? absent : Integer.parseInt(Json.str(task, key).trim());
        } catch (NumberFormatException e) {
            return absent;
        }
    }
}
