package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The P2H inspection screens of the JIEP general module, from jiep_p2h.json:
 * the inspector's profile and unit types (ServiceSHE/getMappingVersa), the checks of a unit category (ServiceSHE/getMasterPemeriksaan), the units of a category and district
 * (getMasterData) and whether one may be inspected (checkPermission), an inspection submitted as header and details (syncItem; syncItem2 when a pending
 * one is sent again from the phone's drafts) with its photos (P2H/Upload), the caller's history
 * (getHistory), the day's report per unit (getReportUnit) and the bus departure posted after a ready
 * unit (ServiceTransman/post_departure_bus). Inspections are kept in the backend's state; every call
 * needs the session token.
 */
final class JiepP2hRoutes {
    private static final String INSPECTIONS = "p2h_inspections";
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    private final Store store;
    private final JsonObject data;

    JiepP2hRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/jiep_p2h.json");
        store.list(INSPECTIONS).addAll(Json.array(data, INSPECTIONS).deepCopy());
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceshe/getmappingversa", this::mapping);
        routes.put("GET serviceshe/getmasterpemeriksaan", this::checks);
        routes.put("GET serviceshe/getmasterdata", this::units);
        routes.put("GET serviceshe/checkpermission", this::unitCheck);
        routes.put("POST serviceshe/syncitem", this::submit);
        routes.put("POST serviceshe/syncitem2", this::submit);
        routes.put("POST p2h/upload", this::upload);
        routes.put("GET serviceshe/gethistory", this::history);
        routes.put("POST serviceshe/getreportunit", this::report);
        routes.put("POST servicetransman/post_departure_bus", this::departure);
    }

    /** ResponseP2H's outcome: status, remark (shown), error (logged). */
    private static JsonObject reply(boolean status, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("remark", remark);
        o.addProperty("remarks", remark);
        o.addProperty("error", status ? "" : remark);
        return o;
    }

    /**
     * The P2H main screen's profile (user) and unit types (listVersa, tbl_p2h_menu rows) of the user named by
     * nrp (user name or NRP; the caller's when empty): haveAccess only for a user p2h_versa maps unit types to.
     */
    private JsonElement mapping(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String who = call.query("nrp").trim();
        if (!who.isEmpty()) account = store.accountByUsername(who) != null ? store.accountByUsername(who) : store.accountByNrp(who);
        JsonObject versa = data.getAsJsonObject("p2h_versa");
        if (account == null || !versa.has(Json.str(account, "username"))) {
            JsonObject o = reply(false, "Anda tidak memiliki akses P2H");
            o.addProperty("haveAccess", false);
            return o;
        }
        JsonObject user = new JsonObject();
        user.addProperty("nrp", Json.str(account, "nrp"));
        user.addProperty("name", Json.str(account, "name"));
        user.addProperty("distrik", Json.str(account, "district"));
        user.addProperty("pos_title", Json.str(account, "pos_title"));
        JsonArray menus = new JsonArray();
        for (JsonElement jenis : versa.getAsJsonArray(Json.str(account, "username"))) {
            JsonObject menu = new JsonObject();
            menu.addProperty("PID", "P2H-" + jenis.getAsString());
            menu.addProperty("DESKRIPSI", jenis.getAsString());
            menu.addProperty("ICON", "img/0D47A1/p2h-" + jenis.getAsString().toLowerCase(Locale.ROOT) + ".png");
            menu.addProperty("DEPT", Json.str(account, "dept_code"));
            menus.add(menu);
        }
        JsonObject o = reply(true, menus.size() + " jenis unit");
        o.addProperty("haveAccess", true);
        o.add("user", user);
        o.add("listVersa", menus);
        return o;
    }

    /** The checks (tbl_p2h_pemeriksaan rows) of the category asked for; an unknown category has none. */
    private JsonElement checks(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "p2h_checks"))) {
            if (Json.str(c, "KATEGORI").equalsIgnoreCase(call.query("kategori").trim())) list.add(c);
        }
        JsonObject o = reply(true, list.size() + " pemeriksaan");
        o.add("listPemeriksaan", list);
        return o;
    }

    /**
     * The units (tbl_p2h_unit rows) of the category (jenis) in the district asked for, the caller's when
     * none is given, with that district's locations (listLokasi) and PIC departments (listDept).
     */
    private JsonElement units(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String district = call.query("distrik").trim().isEmpty() ? Json.str(account, "district") : call.query("distrik").trim();
        JsonArray list = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "p2h_units"))) {
            if (Json.str(u, "JENIS").equalsIgnoreCase(call.query("jenis").trim()) && Json.str(u, "DSTRCT_CODE").equalsIgnoreCase(district)) list.add(u);
        }
        JsonObject o = reply(true, list.size() + " unit");
        o.add("listUnit", list);
        o.add("listLokasi", ofDistrict("p2h_locations", district));
        o.add("listDept", ofDistrict("p2h_depts", district));
        return o;
    }

    /** Whether the unit may be inspected (valid): it is a unit of the district asked for, the caller's when none is given. */
    private JsonElement unitCheck(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String district = call.query("distrik").trim().isEmpty() ? Json.str(account, "district") : call.query("distrik").trim();
        boolean known = false;
        for (JsonObject u : Json.objects(Json.array(data, "p2h_units"))) {
            known |= Json.str(u, "EQUIP_NO").equalsIgnoreCase(call.query("unit").trim()) && Json.str(u, "DSTRCT_CODE").equalsIgnoreCase(district);
        }
        JsonObject o = reply(true, known ? "Unit terdaftar" : "Unit " + call.query("unit") + " tidak terdaftar di " + district);
        o.addProperty("valid", known);
        return o;
    }

    private JsonArray ofDistrict(String key, String district) {
        JsonArray list = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, key))) {
            if (Json.str(row, "DSTRCT_CODE").equalsIgnoreCase(district)) list.add(row);
        }
        return list;
    }

    private JsonObject check(String kategori, String pemeriksaan) {
        for (JsonObject c : Json.objects(Json.array(data, "p2h_checks"))) {
            if (Json.str(c, "KATEGORI").equalsIgnoreCase(kategori) && Json.str(c, "PEMERIKSAAN").equals(pemeriksaan)) return c;
        }
        return null;
    }

    /**
     * An inspection ({header, detail}; header a row or a one-row list): refused (status false) without a
     * header, its PID_P2H or EQUIP_NO, without details, for a detail of another header, a check without
     * condition, or a Tidak Baik one without its finding (the rules the form checks). The unit is ready to
     * depart unless a critical check (KODE_RESIKO AA) is Tidak Baik. A known PID_P2H is replaced.
     */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonElement h = body.get("header");
        if (h != null && h.isJsonArray()) h = h.getAsJsonArray().size() == 1 ? h.getAsJsonArray().get(0) : null;
        if (h == null || !h.isJsonObject()) return reply(false, "Header P2H tidak ada");
        JsonObject header = h.getAsJsonObject();
        String pid = Json.str(header, "PID_P2H"), unit = Json.str(header, "EQUIP_NO");
        if (pid.isEmpty() || unit.isEmpty()) return reply(false, "Header P2H tanpa PID atau unit");
        JsonElement d = body.get("detail");
        if (d == null || !d.isJsonArray() || d.getAsJsonArray().size() == 0) return reply(false, "Detail P2H kosong");
        List<String> notReady = new ArrayList<>();
        for (JsonObject detail : Json.objects(d.getAsJsonArray())) {
            String kondisi = Json.str(detail, "KONDISI");
            if (!Json.str(detail, "PID_P2H").equals(pid)) return reply(false, "Detail bukan milik " + pid);
            if (kondisi.isEmpty()) return reply(false, Json.str(detail, "PEMERIKSAAN") + ": kondisi kosong");
            if (kondisi.equals("Tidak Baik") && Json.str(detail, "TEMUAN_DESKRIPSI").trim().isEmpty()) {
                return reply(false, Json.str(detail, "PEMERIKSAAN") + ": temuan deskripsi kosong");
            }
            JsonObject c = check(Json.str(header, "JENIS_UNIT"), Json.str(detail, "PEMERIKSAAN"));
            if (kondisi.equals("Tidak Baik") && c != null && Json.str(c, "KODE_RESIKO").equals("AA")) notReady.add(Json.str(detail, "PEMERIKSAAN"));
        }
        Date now = new Date();
        JsonObject row = new JsonObject();
        row.addProperty("PID_P2H", pid);
        row.addProperty("EQUIP_NO", unit);
        row.addProperty("JENIS_UNIT", Json.str(header, "JENIS_UNIT"));
        row.addProperty("DSTRCT_CODE", Json.str(account, "district"));
        row.addProperty("TANGGAL", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(now));
        row.addProperty("JAM", new SimpleDateFormat("HH:mm", Locale.ROOT).format(now));
        row.addProperty("STATUS", notReady.isEmpty() ? "SIAP BERANGKAT" : "TIDAK SIAP BERANGKAT");
        row.addProperty("_nrp", Json.str(account, "nrp"));
        row.addProperty("_username", Json.str(account, "username"));
        row.addProperty("_name", Json.str(account, "name"));
        row.add("_header", header);
        row.add("_details", d);
        JsonArray stored = store.list(INSPECTIONS);
        for (int i = stored.size() - 1; i >= 0; i--) {
            if (Json.str(stored.get(i).getAsJsonObject(), "PID_P2H").equals(pid)) stored.remove(i);
        }
        stored.add(row);
        JsonObject o = reply(true, notReady.isEmpty() ? "Unit " + unit + " SIAP BERANGKAT"
                : "Unit " + unit + " TIDAK SIAP BERANGKAT: " + String.join(", ", notReady));
        o.addProperty("siapBerangkat", notReady.isEmpty());
        return o;
    }

    /** P2H/Upload (multipart "token" text, "files"): the photo names are kept; status false without a file. */
    private JsonElement upload(Call call) throws Refusal {
        String token = null;
        JsonArray names = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        if (token == null || !isSession(token)) throw new Refusal(401, Store.DENIED);
        if (names.size() == 0) return reply(false, "Tidak ada foto");
        store.list("p2h_photos").addAll(names);
        return reply(true, names.size() + " foto diupload");
    }

    private boolean isSession(String token) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() > System.currentTimeMillis();
        } catch (NullPointerException | ParseException notIssued) {
            return false;
        }
    }

    /** The inspections of the user named by nrp (user name or NRP), newest first (ResponseP2H.HistoryP2H). */
    private JsonElement history(Call call) throws Refusal {
        store.user(call);
        String who = call.query("nrp").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : Json.objects(store.list(INSPECTIONS))) {
            if (!who.isEmpty() && (Json.str(i, "_username").equalsIgnoreCase(who) || Json.str(i, "_nrp").equals(who))) rows.add(Json.view(i));
        }
        rows.sort((a, b) -> Json.str(b, "TANGGAL").compareTo(Json.str(a, "TANGGAL")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject o = reply(true, list.size() + " riwayat");
        o.add("listHistory", list);
        return o;
    }

    /** The inspections of the caller's district on tgl (yyyy-MM-dd), by kode_unit, no_unit and status ("ALL": any); 400 for another date form. */
    private JsonElement report(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject f = call.json().getAsJsonObject();
        String tgl = Json.str(f, "tgl");
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            day.setLenient(false);
            day.parse(tgl);
        } catch (ParseException e) {
            throw new Refusal(400, "tgl bukan yyyy-MM-dd");
        }
        JsonArray list = new JsonArray();
        for (JsonObject i : Json.objects(store.list(INSPECTIONS))) {
            if (!Json.str(i, "DSTRCT_CODE").equalsIgnoreCase(Json.str(account, "district")) || !Json.str(i, "TANGGAL").startsWith(tgl)) continue;
            if (!any(f, "kode_unit", Json.str(i, "JENIS_UNIT")) || !any(f, "no_unit", Json.str(i, "EQUIP_NO")) || !any(f, "status", Json.str(i, "STATUS"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("USER", Json.str(i, "_name"));
            for (String key : new String[]{"JENIS_UNIT", "EQUIP_NO", "PID_P2H", "STATUS", "JAM"}) row.addProperty(key, Json.str(i, key));
            list.add(row);
        }
        JsonObject o = reply(true, list.size() + " unit");
        o.add("listReportUnit", list);
        return o;
    }

    private static boolean any(JsonObject filter, String key, String value) {
        String wanted = Json.str(filter, key);
        return wanted.isEmpty() || wanted.equalsIgnoreCase("ALL") || wanted.equalsIgnoreCase(value);
    }

    /** A bus departure on a known trayek (ReturnValue); 404 for another. */
    private JsonElement departure(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String trayek = call.query("trayek_id").trim();
        boolean known = false;
        for (JsonElement t : Json.array(data, "p2h_trayek")) known |= t.getAsString().equals(trayek);
        if (!known) throw new Refusal(404, "Trayek " + trayek + " tidak ada");
        JsonObject row = new JsonObject();
        row.addProperty("trayek_id", trayek);
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("waktu", Json.now());
        store.list("p2h_departures").add(row);
        return Json.result(true, "Keberangkatan " + trayek + " tercatat");
    }
}
