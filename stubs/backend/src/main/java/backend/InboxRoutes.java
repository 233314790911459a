package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The notification tab and its counts: each user's messages (paged, searched, filtered), their
 * read/flag/pin/archive/delete states as the app posts them, permanent deletion, the home tab's
 * highlights (messages of type 90) and the badge counts of the bottom menu.
 */
final class InboxRoutes {
    private final Store store;

    InboxRoutes(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehome/getnotifmessagepagenew", this::page);
        routes.put("POST servicehome/updatenotifmessage", this::update);
        routes.put("POST servicehome/deletepermanentnotifmessage", this::deletePermanently);
        routes.put("GET mobileappsservices/getnotifmessagetype90", this::highlights);
        routes.put("POST servicehome/submitreadnotifmessage", this::markRead);
        routes.put("POST mobileappsservices/updateunreadmessage", this::markRead);
        routes.put("GET mobileappsservices/getbadgecountnew", this::badges);
    }

    /**
     * ClsNotificationNew: the user's messages, pinned first then newest. filter: "" (inbox),
     * unread, flagged, pinned, attachments (all not archived or deleted), archived, deleted.
     */
    private JsonObject page(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String filter = call.query("filter");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : messagesOf(account)) {
            int deleted = Json.num(m, "delete_status");
            boolean keep;
            switch (filter) {
                case "archived": keep = deleted == 1; break;
                case "deleted": keep = deleted == 2; break;
                case "unread": keep = deleted == 0 && Json.num(m, "read_status") == 0; break;
                case "flagged": keep = deleted == 0 && Json.num(m, "flag_status") == 1; break;
                case "pinned": keep = deleted == 0 && Json.num(m, "pin_status") == 1; break;
                case "attachments": keep = deleted == 0 && !Json.str(m, "attachment").isEmpty(); break;
                default: keep = deleted == 0;
            }
            if (keep && Json.matches(m, call.query("search"), "message_header", "message_body", "message_from")) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparing((JsonObject m) -> Json.num(m, "pin_status"))
                .thenComparing(m -> Json.str(m, "message_date")).reversed());
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject m : found) shown.add(store.withAddresses(m.deepCopy(), "attachment"));
        return Json.page(shown, call.queryInt("page", 1), call.queryInt("pageSize", 10), "listData");
    }

    /** List of ClsNotificationNew.Data: the posted read/flag/pin/delete states of the user's messages. */
    private JsonObject update(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int changed = 0;
        for (JsonObject posted : postedList(call)) {
            JsonObject m = messageOf(account, Json.str(posted, "messege_id"));
            if (m == null) continue;
            for (String key : new String[]{"read_status", "flag_status", "pin_status", "delete_status"}) {
                if (posted.has(key)) m.addProperty(key, Json.num(posted, key));
            }
            changed++;
        }
        return Json.result(changed > 0, changed > 0 ? changed + " message(s) updated." : "No message was found.");
    }

    private JsonObject deletePermanently(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray all = store.list("notifications");
        int removed = 0;
        for (JsonObject posted : postedList(call)) {
            JsonObject m = messageOf(account, Json.str(posted, "messege_id"));
            if (m != null && all.remove(m)) removed++;
        }
        return Json.result(removed > 0, removed > 0 ? removed + " message(s) deleted." : "No message was found.");
    }

    /** ClsHighlight: the user's type-90 messages not deleted, as ClsNotification.Data. */
    private JsonObject highlights(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray data = new JsonArray();
        for (JsonObject m : messagesOf(account)) {
            if (Json.num(m, "_type") == 90 && Json.num(m, "delete_status") == 0) data.add(Json.view(m));
        }
        JsonObject reply = Json.result(true, "");
        reply.add("data", data);
        return reply;
    }

    /**
     * ClsNotification.Data: that message is read. The model has no id, so the message is the
     * user's one with the same messege_id when sent, else the same header, date and sender.
     */
    private JsonObject markRead(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject posted = call.json().getAsJsonObject();
        for (JsonObject m : messagesOf(account)) {
            boolean same = posted.has("messege_id")
                    ? Json.str(m, "messege_id").equals(Json.str(posted, "messege_id"))
                    : Json.str(m, "message_header").equals(Json.str(posted, "message_header"))
                    && Json.str(m, "message_date").equals(Json.str(posted, "message_date"))
                    && Json.str(m, "message_from").equals(Json.str(posted, "message_from"));
            if (same) {
                m.addProperty("read_status", 1);
                return Json.result(true, "Message read.");
            }
        }
        return Json.result(false, "No message was found.");
    }

    /** ClsBadgeCount: the user's pending tasks and unread messages in the inbox. */
    private JsonObject badges(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int unread = 0;
        for (JsonObject m : messagesOf(account)) {
            if (Json.num(m, "delete_status") == 0 && Json.num(m, "read_status") == 0) unread++;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("needActionCount", TaskRoutes.pending(store, account, "", "").size());
        reply.addProperty("notifCount", unread);
        return reply;
    }

    /** A new unread message to the user with this nrp (the task list sends them). */
    static void send(Store store, String toNrp, String from, String header, String body) {
        JsonObject m = new JsonObject();
        m.addProperty("messege_id", "N-" + java.util.UUID.randomUUID());
        m.addProperty("_to", toNrp);
        m.addProperty("_type", 0);
        m.addProperty("message_from", from);
        m.addProperty("message_header", header);
        m.addProperty("message_body", body);
        m.addProperty("message_date", Json.now());
        m.addProperty("attachment", "");
        m.addProperty("click_action", "");
        for (String key : new String[]{"selected", "read_status", "flag_status", "pin_status", "delete_status"}) {
            m.addProperty(key, 0);
        }
        store.list("notifications").add(m);
    }

    private List<JsonObject> messagesOf(JsonObject account) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : Json.objects(store.list("notifications"))) {
            if (Json.str(m, "_to").equals(Json.str(account, "nrp"))) mine.add(m);
        }
        return mine;
    }

    private JsonObject messageOf(JsonObject account, String id) {
        for (JsonObject m : messagesOf(account)) {
            if (Json.str(m, "messege_id").equals(id)) return m;
        }
        return null;
    }

    private static List<JsonObject> postedList(Call call) throws Refusal {
        JsonElement body = call.json();
        if (!body.isJsonArray()) throw new Refusal(400, "A list of messages is expected.");
        return Json.objects(body.getAsJsonArray());
    }
}
