package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PAC (ApiContainer.ApiService "PAC/..." and UploadApi's "CYSAVIA/PostImage"), from its
 * own data file (backend/pac.json): the locations' PAC readings (the dashboard shows each location's last
 * one), the work orders, the repair options per category, and the daily repair records the hardware form
 * sends: a record closes its work order. Dates are relative to today. Every call needs a valid session token.
 */
final class PacRoutes {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);

    private final Store store;
    private final JsonObject data;

    PacRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/pac.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET pac/getlastdata", this::lastData);
        routes.put("GET pac/getlistwo", this::workOrders);
        routes.put("GET pac/getdataunitbygroup", this::repairs);
        routes.put("POST pac/insertpacwodaily", this::daily);
        routes.put("POST cysavia/postimage", this::upload);
    }

    private static String daysAgo(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime());
    }

    /** Each location's newest reading (fewest days ago), dated from today. */
    private JsonElement lastData(Call call) throws Refusal {
        store.user(call);
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject r : Json.objects(Json.array(data, "readings"))) {
            JsonObject seen = last.get(Json.str(r, "maplocation"));
            if (seen == null || Json.num(r, "days_ago") < Json.num(seen, "days_ago")) last.put(Json.str(r, "maplocation"), r);
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : last.values()) {
            JsonObject o = Json.view(r);
            o.remove("days_ago");
            o.addProperty("tanggal", daysAgo(Json.num(r, "days_ago"), "yyyy-MM-dd"));
            o.addProperty("inputdate", daysAgo(Json.num(r, "days_ago"), "yyyy-MM-dd") + " 08:00:00");
            out.add(o);
        }
        return out;
    }

    /** The work orders, newest first, with their status (OPEN, or CLOSE once a repair record was sent). */
    private JsonElement workOrders(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        JsonArray all = Json.array(data, "wos");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject w = all.get(i).getAsJsonObject();
            JsonObject o = Json.view(w);
            o.remove("days_ago");
            o.addProperty("createdat", daysAgo(Json.num(w, "days_ago"), "yyyy-MM-dd") + " 09:30:00");
            out.add(o);
        }
        return out;
    }

    /** ?group=: the repair options of a category. */
    private JsonElement repairs(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "repairs"))) {
            if (Json.str(r, "group").equalsIgnoreCase(call.query("group"))) out.add(Json.view(r));
        }
        return out;
    }

    private JsonObject workOrder(String nowo) {
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) if (Json.str(w, "nowo").equals(nowo)) return w;
        return null;
    }

    /**
     * The form's ClsPACWoDaily (nowo, ket, perbaikan, foto, lokasi, nrpteknisi): refused for an unknown or
     * closed work order, an empty note, a repair that is not an option of the order's category, or a photo
     * that was not uploaded; else stored with the sender and today's date, and the order is closed.
     */
    private JsonElement daily(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        JsonObject wo = workOrder(Json.str(form, "nowo"));
        if (wo == null) return Json.result(false, "WO " + Json.str(form, "nowo") + " tidak ditemukan");
        if ("CLOSE".equals(Json.str(wo, "status"))) return Json.result(false, "WO " + Json.str(wo, "nowo") + " sudah close");
        if (Json.str(form, "ket").trim().isEmpty()) return Json.result(false, "Keterangan harus diisi");
        boolean option = false;
        for (JsonObject r : Json.objects(Json.array(data, "repairs"))) {
            option |= Json.str(r, "group").equalsIgnoreCase(Json.str(wo, "category")) && Json.str(r, "desc").equals(Json.str(form, "perbaikan"));
        }
        if (!option) return Json.result(false, "Perbaikan " + Json.str(form, "perbaikan") + " bukan untuk kategori " + Json.str(wo, "category"));
        String foto = Json.str(form, "foto");
        boolean uploaded = foto.isEmpty();
        for (JsonElement name : Json.array(data, "uploads")) uploaded |= name.getAsString().equals(foto);
        if (!uploaded) return Json.result(false, "Foto " + foto + " belum diupload");
        JsonObject record = Json.view(form);
        record.addProperty("pid", "D-" + (Json.array(data, "dailies").size() + 1));
        record.addProperty("tanggal", daysAgo(0, "yyyy-MM-dd"));
        record.addProperty("updateby", Json.str(account, "nrp"));
        Json.array(data, "dailies").add(record);
        wo.addProperty("status", "CLOSE");
        return Json.result(true, "Perbaikan WO " + Json.str(wo, "nowo") + " tersimpan");
    }

    /** CYSAVIA/PostImage (multipart: "token" text part, "files" file parts): ReturnValue; the names are kept. */
    private JsonElement upload(Call call) throws Refusal {
        String token = null;
        JsonArray names = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) names.add(m.group(2));
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        try {
            store.sessionEnd(token);
        } catch (NullPointerException unknown) {
            throw new Refusal(401, Store.DENIED);
        }
        if (store.sessionEnd(token).compareTo(Json.now()) <= 0) throw new Refusal(401, Store.DENIED);
        if (names.size() == 0) return Json.result(false, "Tidak ada file");
        Json.array(data, "uploads").addAll(names);
        return Json.result(true, names.size() + " file diupload");
    }
}
