package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Melvinia commissioning approvals (ServiceMelvinia "serviceshempol/..." on its fixed host portal.example,
 * reached through FixedHosts), from its own data file (backend/melvinia.json): the document types, the
 * approval steps of each type with the positions allowed to act on them, the documents with the step they
 * wait at, and their history. An approval moves a document to the next step (after the last one it is
 * Closed), a rejection sends it back as Rejected; both are added to its history. Every call needs a valid
 * session token; the calls take a JSON body.
 */
final class MelviniaRoutes {
    static final int CLOSED = 100, REJECTED = 99;

    private final Store store;
    private final JsonObject data;

    MelviniaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/melvinia.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceshempol/get_melvinia_doctype", this::doctypes);
        routes.put("POST serviceshempol/get_melvinia_step_by_doctype", this::steps);
        routes.put("POST serviceshempol/get_melvinia_docstatus_by_approvalstatus", this::waitingAt);
        routes.put("POST serviceshempol/get_melvinia_docstatus_byid", this::byNumber);
        routes.put("POST serviceshempol/get_melvinia_history_step", this::history);
        routes.put("POST serviceshempol/submit_approval", this::submit);
    }

    private static String field(Call call, String key) throws Refusal {
        JsonElement body = call.json();
        return body.isJsonObject() ? Json.str(body.getAsJsonObject(), key) : "";
    }

    private JsonElement doctypes(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "doctypes"))) out.add(Json.view(d));
        return out;
    }

    /** {doctype_code}: the type's steps in their order. */
    private JsonElement steps(Call call) throws Refusal {
        store.user(call);
        String type = field(call, "doctype_code");
        JsonArray out = new JsonArray();
        for (JsonObject s : Json.objects(Json.array(data, "steps"))) {
            if (Json.str(s, "DOCTYPE_CODE").equalsIgnoreCase(type)) out.add(Json.view(s));
        }
        return out;
    }

    private JsonObject step(String type, int id) {
        for (JsonObject s : Json.objects(Json.array(data, "steps"))) {
            if (Json.str(s, "DOCTYPE_CODE").equalsIgnoreCase(type) && Json.num(s, "STEP_ID") == id) return s;
        }
        return null;
    }

    private JsonObject document(String number) {
        for (JsonObject d : Json.objects(Json.array(data, "documents"))) {
            if (Json.str(d, "DOC_NUMBER").equalsIgnoreCase(number.trim())) return d;
        }
        return null;
    }

    /** {doctype_code, nextstep_desc}: the documents of the type waiting at that step. */
    private JsonElement waitingAt(Call call) throws Refusal {
        store.user(call);
        String type = field(call, "doctype_code"), next = field(call, "nextstep_desc");
        JsonArray out = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "documents"))) {
            if (Json.str(d, "DOCTYPE_CODE").equalsIgnoreCase(type) && Json.str(d, "nextstep_desc").equalsIgnoreCase(next)) out.add(Json.view(d));
        }
        return out;
    }

    /** {doc_number}: the document with that number (none: an empty list). */
    private JsonElement byNumber(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        JsonObject d = document(field(call, "doc_number"));
        if (d != null) out.add(Json.view(d));
        return out;
    }

    /** {doc_number}: the document's approval history, the oldest first. */
    private JsonElement history(Call call) throws Refusal {
        store.user(call);
        String number = field(call, "doc_number");
        JsonArray out = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "history"))) {
            if (Json.str(h, "DOC_NUMBER").equalsIgnoreCase(number)) out.add(Json.view(h));
        }
        return out;
    }

    /**
     * {docnumber, stepid (the step's description), approval_status 1/0, remarks}: refused (status false) for an
     * unknown document, a step the document is not waiting at, a user whose position the step does not
     * authorise, or an empty remark.
     */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject d = document(field(call, "docnumber"));
        if (d == null) return Json.result(false, "Document not found.");
        String type = Json.str(d, "DOCTYPE_CODE");
        JsonObject current = step(type, Json.num(d, "nextstep_id"));
        if (current == null || !Json.str(current, "STEP_DESC").equalsIgnoreCase(field(call, "stepid"))) {
            return Json.result(false, "The document is not waiting at this step.");
        }
        if (!("," + Json.str(current, "AUTHORIZED_PROFILE") + ",").contains("," + Json.str(user, "pos_code") + ",")) {
            return Json.result(false, "Your position may not act on this step.");
        }
        if (field(call, "remarks").trim().isEmpty()) return Json.result(false, "A remark is required.");
        boolean approved = "1".equals(field(call, "approval_status"));

        JsonObject h = new JsonObject();
        h.addProperty("DOC_NUMBER", Json.str(d, "DOC_NUMBER"));
        h.addProperty("STEP_ID", String.valueOf(Json.num(current, "STEP_ID")));
        h.addProperty("STEP_DESC", Json.str(current, "STEP_DESC") + (approved ? " - Approved" : " - Rejected"));
        h.addProperty("APPROVAL_NRP", Json.str(user, "nrp"));
        h.addProperty("APPROVAL_NAME", Json.str(user, "name"));
        h.addProperty("APPROVAL_DATE_VARCHAR", Json.now());
        h.addProperty("REMARKS", field(call, "remarks"));
        Json.array(data, "history").add(h);

        d.addProperty("STEP_DESC", Json.str(current, "STEP_DESC"));
        JsonObject next = approved ? step(type, Json.num(current, "STEP_ID") + 1) : null;
        if (next != null) {
            d.addProperty("nextstep_id", Json.num(next, "STEP_ID"));
            d.addProperty("nextstep_desc", Json.str(next, "STEP_DESC"));
        } else {
            d.addProperty("nextstep_id", approved ? CLOSED : REJECTED);
            d.addProperty("nextstep_desc", approved ? "Closed" : "Rejected");
        }
        return Json.result(true, approved ? "Approved." : "Rejected.");
    }
}
