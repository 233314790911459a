package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The main program's own screens (MobileAppService on ApiUrls.appUrl, EvviviaApi on
 * ApiUrls.siteUrl, the domain password on ApiUrls.coreUrl), from backend/onepama.json: the privacy
 * policy and the revision history; the goods receipts (GR) waiting for the caller's approval
 * (Sproton) with their lines, each line approved or rejected once with a reason; the caller's
 * Ellipse credentials, read and changed; the domain password, changed when the old one is given
 * right; the caller's Evvivia documents, open until signed. Every call needs the session token.
 */
final class OnepamaRoutes {
    private static final int APPROVED = 1, REJECTED = 2;

    private final Store store;
    private final JsonObject data;

    OnepamaRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/onepama.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET mobileappsservices/getprivacypolicy", this::privacyPolicy);
        routes.put("GET mobileappsservices/getlistrevisionhistory", this::revisions);
        routes.put("GET servicesproton/getapprovalbynrp", this::receipts);
        routes.put("GET servicesproton/getapprovalbynomor", this::receiptLines);
        routes.put("POST servicesproton/submitapproval", this::decide);
        routes.put("GET mobileappsservices/getdataellipse", this::credential);
        routes.put("POST mobileappsservices/updatedataellipse", this::updateCredential);
        routes.put("POST mobileappsservices/changedomainpassword", this::changeDomainPassword);
        routes.put("GET serviceevvivia/getevviviaopen", call -> documents(call, false));
        routes.put("GET serviceevvivia/getevviviaclose", call -> documents(call, true));
        routes.put("POST serviceevvivia/signevvivia", this::sign);
    }

    /** ClsPrivacyPolicy: the policy text (HTML). */
    private JsonObject privacyPolicy(Call call) throws Refusal {
        store.user(call);
        JsonObject o = new JsonObject();
        o.addProperty("detail", Json.str(data, "privacy_policy"));
        return o;
    }

    /** List<ClsRevisionHistory>: the versions, newest release first. */
    private JsonArray revisions(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> list = Json.objects(Json.array(data, "revisions"));
        list.sort((a, b) -> Json.str(b, "release_date").compareTo(Json.str(a, "release_date")));
        JsonArray answer = new JsonArray();
        for (JsonObject o : list) answer.add(Json.view(o));
        return answer;
    }

    private static boolean pending(JsonObject receipt) {
        for (JsonObject line : Json.objects(Json.array(receipt, "_lines"))) {
            if (Json.bool(line, "IS_ACTIVE")) return true;
        }
        return false;
    }

    /** ClsApprovalSproton: the caller's receipts that still have a line to decide. */
    private JsonObject receipts(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "goods_receipts"))) {
            if (Json.str(r, "_approver").equals(nrp) && pending(r)) list.add(Json.view(r));
        }
        JsonObject answer = Json.result(true, list.size() + " data");
        answer.add("data", list);
        return answer;
    }

    private JsonObject receipt(JsonObject user, String number) {
        for (JsonObject r : Json.objects(Json.array(data, "goods_receipts"))) {
            if (Json.str(r, "nomor_gr").equals(number) && Json.str(r, "_approver").equals(Json.str(user, "nrp"))) return r;
        }
        return null;
    }

    /** ClsDetailSproton: the lines of the caller's receipt sNomor (IS_ACTIVE while undecided). */
    private JsonObject receiptLines(Call call) throws Refusal {
        JsonObject r = receipt(store.user(call), call.query("sNomor"));
        if (r == null) throw new Refusal(404, "The GR " + call.query("sNomor") + " was not found.");
        JsonArray lines = new JsonArray();
        for (JsonObject line : Json.objects(Json.array(r, "_lines"))) lines.add(Json.view(line));
        JsonObject answer = Json.result(true, lines.size() + " data");
        answer.add("data", lines);
        return answer;
    }

    /**
     * Body {NOMOR (a line's NO_BA), REMARK, STATUS_APPROVE 1 approve / 2 reject}: the caller's
     * undecided line gets the decision; refused (400) for an unknown or decided line, another
     * status, or a reason shorter than 5 characters.
     */
    private JsonObject decide(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String number = Json.str(body, "NOMOR");
        int status = Json.num(body, "STATUS_APPROVE");
        String remark = Json.str(body, "REMARK").trim();
        JsonObject found = null;
        for (JsonObject r : Json.objects(Json.array(data, "goods_receipts"))) {
            if (!Json.str(r, "_approver").equals(Json.str(user, "nrp"))) continue;
            for (JsonObject line : Json.objects(Json.array(r, "_lines"))) {
                if (Json.str(line, "NO_BA").equals(number)) found = line;
            }
        }
        if (found == null) throw new Refusal(400, "The document " + number + " is not waiting for your approval.");
        if (!Json.bool(found, "IS_ACTIVE")) throw new Refusal(400, "The document " + number + " has been decided already.");
        if (status != APPROVED && status != REJECTED) throw new Refusal(400, "Unknown approval status " + status + ".");
        if (remark.length() < 5) throw new Refusal(400, "The reason needs at least 5 characters.");
        found.addProperty("IS_ACTIVE", false);
        found.addProperty("_status", status);
        found.addProperty("_remark", remark);
        found.addProperty("_decided_by", Json.str(user, "nrp"));
        found.addProperty("_decided_at", Json.now());
        return Json.result(true, number + (status == APPROVED ? " approved." : " rejected."));
    }

    private JsonObject credentialOf(JsonObject user) {
        for (JsonObject c : Json.objects(Json.array(data, "credentials"))) {
            if (Json.str(c, "nrp").equals(Json.str(user, "nrp"))) return c;
        }
        JsonObject c = new JsonObject();
        c.addProperty("nrp", Json.str(user, "nrp"));
        Json.array(data, "credentials").add(c);
        return c;
    }

    /** ClsEditCredential: the caller's phone and Ellipse user name (as nrp); the password is never sent. */
    private JsonObject credential(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject c = credentialOf(user);
        JsonObject o = new JsonObject();
        o.addProperty("pid_user", Json.str(user, "pid_user"));
        o.addProperty("nrp", Json.str(c, "ellipse_username"));
        o.addProperty("telp_1", Json.str(c, "telp_1"));
        return o;
    }

    /** Body ClsEditCredential (pnrp = Ellipse user name, telp_1, password_ellipse), all required. */
    private JsonObject updateCredential(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        for (String key : new String[]{"pnrp", "telp_1", "password_ellipse"}) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, key + " is required.");
        }
        if (!Json.str(body, "telp_1").matches("\\+?[0-9]{8,15}")) return Json.result(false, "The phone number is not valid.");
        JsonObject c = credentialOf(user);
        c.addProperty("ellipse_username", Json.str(body, "pnrp").trim());
        c.addProperty("telp_1", Json.str(body, "telp_1"));
        c.addProperty("password_ellipse", Json.str(body, "password_ellipse"));
        return Json.result(true, "The credential has been updated.");
    }

    /** ?user=&username= with form fields strOldPass, strNewPass: the old domain password must match; the new one differs. */
    private JsonObject changeDomainPassword(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String username = Json.str(user, "username");
        JsonObject passwords = data.getAsJsonObject("domain_passwords");
        Map<String, String> form = new java.util.HashMap<>();
        for (String pair : call.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        String old = form.getOrDefault("strOldPass", "");
        if (!call.query("username").equalsIgnoreCase(username)) return Json.result(false, "The user name is not yours.");
        if (!old.equals(Json.str(passwords, username))) return Json.result(false, "The old password is wrong.");
        String fresh = form.getOrDefault("strNewPass", "");
        if (fresh.length() < 8) return Json.result(false, "The new password needs at least 8 characters.");
        if (fresh.equals(old)) return Json.result(false, "The new password must differ from the old one.");
        passwords.addProperty(username, fresh);
        return Json.result(true, "The domain password has been changed.");
    }

    private static void withUser(JsonObject doc, JsonObject user) {
        doc.addProperty("nama", Json.str(user, "name"));
        doc.addProperty("pos_title", Json.str(user, "pos_title"));
        doc.addProperty("user_district", Json.str(user, "district"));
        doc.addProperty("company", Json.str(user, "company"));
    }

    /** Evvivia.EvviviaResponse: the caller's documents, signed (newest signature first) or not (nearest deadline first). */
    private JsonObject documents(Call call, boolean signed) throws Refusal {
        JsonObject user = store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : Json.objects(Json.array(data, "evvivia"))) {
            if (Json.str(d, "nrp").equals(Json.str(user, "nrp")) && "1".equals(Json.str(d, "is_signed")) == signed) {
                JsonObject doc = Json.view(d);
                withUser(doc, user);
                found.add(doc);
            }
        }
        found.sort(signed ? (a, b) -> Json.str(b, "signed_at").compareTo(Json.str(a, "signed_at"))
                : (a, b) -> Json.str(a, "deadline").compareTo(Json.str(b, "deadline")));
        JsonArray list = new JsonArray();
        for (JsonObject o : found) list.add(o);
        JsonObject answer = Json.result(true, list.size() + " data");
        answer.add("data", list);
        return answer;
    }

    /** ?pid= (a sign pid): the caller's unsigned document is signed today; else status false. */
    private JsonObject sign(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject d : Json.objects(Json.array(data, "evvivia"))) {
            if (!Json.str(d, "evvivia_sign_pid").equals(call.query("pid"))) continue;
            if (!Json.str(d, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "The document is not yours to sign.");
            if ("1".equals(Json.str(d, "is_signed"))) return Json.result(false, "The document has been signed already.");
            d.addProperty("is_signed", "1");
            d.addProperty("signed_at", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
            return Json.result(true, "The document has been signed.");
        }
        return Json.result(false, "The document " + call.query("pid") + " was not found.");
    }
}
