package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unit standby monitoring (ServiceUnitStandby on appUrl, photos on fileUrl's UploadFile/UploadUnitStandby),
 * from its own data file (backend/standby.json): the standby units' master list, the sites, unit statuses,
 * treatments and components, the documentation and maintenance check-list items, and the documentation and
 * maintenance headers recorded so far. A header is a draft (is_editable 1) until its check list is
 * submitted; only its creator may change or delete it. What the app submits is kept and answered back.
 */
final class StandbyRoutes {
    private static final String[] IMAGES = {"img_hm_dashboard", "img_lokasi_unit_standby_1", "img_lokasi_unit_standby_2",
            "img_depan", "img_belakang", "img_kanan", "img_kiri", "img_area_engine", "img_area_transmisi", "img_area_kabin",
            "img_area_battery", "img_attachment_1", "img_attachment_2", "img_uc_tyre_pos_1", "img_uc_tyre_pos_2",
            "img_uc_tyre_pos_3", "img_uc_tyre_pos_4", "img_bucket_vessel"};

    private final Store store;
    private final JsonObject data;
    private final Set<String> photos = new LinkedHashSet<>();
    private int nextPid = 1;

    StandbyRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/standby.json");
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            for (String key : IMAGES) if (!Json.str(h, key).isEmpty()) photos.add(Json.str(h, key));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceunitstandby/getmasterunitstandby2", this::master);
        routes.put("GET serviceunitstandby/getlistunitstandby", this::units);
        routes.put("POST serviceunitstandby/submitcnunit", this::submitUnit);
        routes.put("POST serviceunitstandby/deletecnunit", this::deleteUnit);
        routes.put("GET serviceunitstandby/getunitstandbyheader", this::header);
        routes.put("POST serviceunitstandby/submitunitstandbyheader", this::submitHeader);
        routes.put("POST serviceunitstandby/submitunitstandbydetail", this::submitDetail);
        routes.put("GET serviceunitstandby/gethistoryunitstanbyheader", call -> history(call, "headers"));
        routes.put("POST serviceunitstandby/deleteunitstandby", call -> delete(call, "headers"));
        routes.put("POST serviceunitstandby/submitunitstandbymaintenanceheader", this::submitMaintenanceHeader);
        routes.put("GET serviceunitstandby/getunitstanbydetailmaintenance", this::maintenanceDetail);
        routes.put("POST serviceunitstandby/submitunitstandbymaintenancedetail", this::submitMaintenanceDetail);
        routes.put("GET serviceunitstandby/gethistoryunitstanbymaintenanceheader", call -> history(call, "maintenance"));
        routes.put("POST serviceunitstandby/deleteunitstandbymaintenance", call -> delete(call, "maintenance"));
        routes.put("GET serviceunitstandby/getsummaryunitstanbymaintenance", this::summary);
        routes.put("POST uploadfile/uploadunitstandby", this::upload);
    }

    private JsonObject unit(String cnUnit) {
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (Json.str(u, "cn_unit").equalsIgnoreCase(cnUnit.trim())) return u;
        }
        return null;
    }

    private JsonObject find(String list, String pid) {
        for (JsonObject h : Json.objects(Json.array(data, list))) {
            if (Json.str(h, "pid_header").equals(pid)) return h;
        }
        return null;
    }

    private String newPid(String prefix) {
        return prefix + new SimpleDateFormat("yyMMdd", Locale.ROOT).format(new Date()) + "-" + (nextPid++);
    }

    /** The latest header of a list for a unit (the newest insert_date), or null. */
    private JsonObject latest(String list, String cnUnit) {
        JsonObject found = null;
        for (JsonObject h : Json.objects(Json.array(data, list))) {
            if (Json.str(h, "cn_unit").equalsIgnoreCase(cnUnit)
                    && (found == null || Json.str(h, "insert_date").compareTo(Json.str(found, "insert_date")) > 0)) found = h;
        }
        return found;
    }

    /** ClsGetMasterUnitStandby: the pick lists, and for a named unit its components and last treatment. */
    private JsonElement master(Call call) throws Refusal {
        store.user(call);
        String cnUnit = call.query("cn_unit");
        JsonObject answer = Json.result(true, "");
        Set<String> sites = new LinkedHashSet<>();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) sites.add(Json.str(u, "dstrct_code"));
        JsonArray siteList = new JsonArray();
        for (String s : sites) siteList.add(s);
        answer.add("filter_site", siteList);
        answer.add("dstrct_code", data.get("sites").deepCopy());
        answer.add("status_unit", data.get("status_unit").deepCopy());
        JsonArray treatments = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("treatments")) {
            JsonObject o = new JsonObject();
            o.add("treatment_code", t);
            treatments.add(o);
        }
        answer.add("treatment", treatments);
        if (cnUnit.isEmpty()) return answer;
        JsonObject unit = unit(cnUnit);
        if (unit == null) return Json.result(false, "Unit " + cnUnit + " tidak terdaftar");
        JsonArray components = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "components"))) {
            if (Json.str(c, "_cn_unit").equalsIgnoreCase(cnUnit)) components.add(Json.view(c));
        }
        answer.add("component", components);
        JsonObject detail = new JsonObject();
        JsonObject done = null;
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (Json.str(h, "cn_unit").equalsIgnoreCase(cnUnit) && Json.num(h, "is_editable") == 0
                    && (done == null || Json.str(h, "insert_date").compareTo(Json.str(done, "insert_date")) > 0)) done = h;
        }
        detail.addProperty("Treat_By_Adjustment", done == null ? "" : Json.str(done, "treatment"));
        detail.addProperty("Est_Cost", done == null || Json.str(done, "est_cost").isEmpty() ? 0 : Float.parseFloat(Json.str(done, "est_cost")));
        answer.add("detail_cnunit", detail);
        return answer;
    }

    /** ClsGetListUnitStandby: one page of the units matching search (unit), equip_class, site and egi. */
    private JsonElement units(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (Json.matches(u, call.query("search"), "cn_unit") && Json.matches(u, call.query("equip_class"), "egi")
                    && (call.query("site").isEmpty() || Json.str(u, "dstrct_code").equalsIgnoreCase(call.query("site")))
                    && Json.matches(u, call.query("egi"), "egi")) found.add(u);
        }
        int size = Math.max(call.queryInt("pageSize", 10), 1);
        int page = Math.max(call.queryInt("page", 1), 1);
        JsonObject answer = Json.result(true, "");
        answer.addProperty("currentPage", page);
        answer.addProperty("totalPage", Math.max(1, (found.size() + size - 1) / size));
        JsonArray list = new JsonArray();
        for (JsonObject u : found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size()))) list.add(Json.view(u));
        answer.add("data", list);
        return answer;
    }

    /** SubmitCnUnit (ClsListUnitStandby): a new unit, or the unit of that number changed. */
    private JsonElement submitUnit(Call call) throws Refusal {
        store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (String key : new String[]{"cn_unit", "dstrct_code", "egi", "equip_status"}) {
            if (Json.str(sent, key).trim().isEmpty()) return Json.result(false, key + " wajib diisi");
        }
        if (Json.num(sent, "hm") < 0) return Json.result(false, "HM tidak boleh negatif");
        JsonObject unit = unit(Json.str(sent, "cn_unit"));
        if (unit == null) {
            unit = new JsonObject();
            Json.array(data, "units").add(unit);
        }
        for (String key : new String[]{"cn_unit", "dstrct_code", "egi", "equip_status", "hm", "umur", "remarks"}) {
            if (sent.has(key)) unit.add(key, sent.get(key));
        }
        return Json.result(true, "Unit " + Json.str(sent, "cn_unit") + " tersimpan");
    }

    private JsonElement deleteUnit(Call call) throws Refusal {
        store.user(call);
        JsonObject unit = unit(call.query("cn_unit"));
        if (unit == null) return Json.result(false, "Unit " + call.query("cn_unit") + " tidak terdaftar");
        Json.array(data, "units").remove(unit);
        return Json.result(true, "Unit " + call.query("cn_unit") + " dihapus");
    }

    /** A header as the app gets it: its photos as addresses on this backend (the names stay the last 18 characters). */
    private static JsonObject answered(Call call, JsonObject h) {
        JsonObject o = Json.view(h);
        for (String key : IMAGES) {
            if (!Json.str(h, key).isEmpty()) o.addProperty(key, call.url.resolve("/standby/photo/" + Json.str(h, key)).toString());
        }
        return o;
    }

    /** ClsGetSingleHeaderUnitStandby: the unit's latest documentation, status false when it has none. */
    private JsonElement header(Call call) throws Refusal {
        store.user(call);
        JsonObject h = latest("headers", call.query("cn_unit"));
        if (h == null) return Json.result(false, "Belum ada dokumentasi unit " + call.query("cn_unit"));
        JsonObject answer = Json.result(true, "");
        answer.add("data", answered(call, h));
        return answer;
    }

    /** The check-list rows of a header, items from the data file, results as stored. */
    private JsonArray checklist(JsonObject h, String items, String activityKey) {
        JsonArray rows = Json.array(h, "_detail");
        if (rows.size() == 0) {
            int no = 1;
            for (JsonElement item : data.getAsJsonArray(items)) {
                JsonObject row = new JsonObject();
                row.addProperty("pid_detail", Json.str(h, "pid_header") + "-" + no);
                row.addProperty("pid_header", Json.str(h, "pid_header"));
                row.addProperty("no", String.valueOf(no));
                row.addProperty("urutan", no++);
                row.add(activityKey, item);
                row.addProperty("result", "");
                rows.add(row);
            }
        }
        return rows.deepCopy();
    }

    /** Stores the results sent for the header's rows; the pid of a row not of this header, or null. */
    private static String storeResults(JsonObject h, JsonArray sent) {
        for (JsonObject row : Json.objects(sent)) {
            JsonObject own = null;
            for (JsonObject r : Json.objects(Json.array(h, "_detail"))) {
                if (Json.str(r, "pid_detail").equals(Json.str(row, "pid_detail"))) own = r;
            }
            if (own == null) return Json.str(row, "pid_detail");
        }
        for (JsonObject row : Json.objects(sent)) {
            for (JsonObject r : Json.objects(Json.array(h, "_detail"))) {
                if (Json.str(r, "pid_detail").equals(Json.str(row, "pid_detail"))) r.addProperty("result", Json.str(row, "result"));
            }
        }
        return null;
    }

    /** Why the caller may not change this header, or null. */
    private static String refusal(JsonObject h, JsonObject account, String pid) {
        if (h == null) return "Data " + pid + " tidak ditemukan";
        if (!Json.str(h, "_created_by").equals(Json.str(account, "pid_user"))) return "Data " + pid + " bukan milik Anda";
        if (Json.num(h, "is_editable") != 1) return "Data " + pid + " sudah selesai";
        return null;
    }

    /** SubmitUnitStandbyHeader (ClsListGartaVex): a new documentation draft or the draft changed; answers its check list. */
    private JsonElement submitHeader(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject h;
        if (!Json.str(sent, "pid_header").isEmpty()) {
            h = find("headers", Json.str(sent, "pid_header"));
            String refused = refusal(h, account, Json.str(sent, "pid_header"));
            if (refused != null) return Json.result(false, refused);
        } else {
            if (unit(Json.str(sent, "cn_unit")) == null) return Json.result(false, "Unit " + Json.str(sent, "cn_unit") + " tidak terdaftar");
            h = new JsonObject();
            h.addProperty("pid_header", newPid("SBY"));
            h.addProperty("cn_unit", Json.str(sent, "cn_unit"));
            h.addProperty("dstrct_code", Json.str(sent, "dstrct_code"));
            h.addProperty("egi", Json.str(sent, "egi"));
            h.addProperty("hm", Json.num(sent, "hm"));
            h.addProperty("insert_date", Json.now());
            h.addProperty("created_date", Json.now().replace(' ', 'T'));
            h.addProperty("is_editable", 1);
            h.addProperty("_created_by", Json.str(account, "pid_user"));
            Json.array(data, "headers").add(h);
        }
        for (String key : IMAGES) {
            String name = Json.str(sent, key);
            if (!name.isEmpty() && !photos.contains(name)) return Json.result(false, "Foto " + name + " belum diupload");
        }
        for (String key : IMAGES) h.addProperty(key, Json.str(sent, key));
        h.addProperty("modified_date", Json.now().replace(' ', 'T'));
        JsonObject answer = Json.result(true, "Dokumentasi tersimpan");
        answer.add("list_detail", checklist(h, "checklist_documentation", "activity_monitoring"));
        return answer;
    }

    /** SubmitUnitStandbyDetail: the check list, treatment and estimated cost of a draft; the documentation is then done. */
    private JsonElement submitDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject header = sent.getAsJsonObject("header");
        JsonObject h = find("headers", Json.str(header, "pid_header"));
        String refused = refusal(h, account, Json.str(header, "pid_header"));
        if (refused != null) return Json.result(false, refused);
        if (Json.str(header, "treatment").trim().isEmpty() || Json.str(header, "est_cost").trim().isEmpty()) {
            return Json.result(false, "Treatment dan estimasi biaya wajib diisi");
        }
        try {
            Float.parseFloat(Json.str(header, "est_cost").trim());
        } catch (NumberFormatException e) {
            return Json.result(false, "Estimasi biaya harus angka");
        }
        String stranger = storeResults(h, Json.array(sent, "detail"));
        if (stranger != null) return Json.result(false, "Item " + stranger + " bukan bagian dari data ini");
        for (String key : new String[]{"treatment", "est_cost", "status", "dstrct_allocated"}) h.addProperty(key, Json.str(header, key).trim());
        h.addProperty("is_editable", 0);
        h.addProperty("modified_date", Json.now().replace(' ', 'T'));
        return Json.result(true, "Check list dokumentasi unit " + Json.str(h, "cn_unit") + " tersimpan");
    }

    /** The caller's headers of a list (user = its pid_user), newest first. */
    private JsonElement history(Call call, String list) throws Refusal {
        store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : Json.objects(Json.array(data, list))) {
            if (Json.str(h, "_created_by").equals(call.query("user"))) found.add(h);
        }
        found.sort((a, b) -> Json.str(b, "insert_date").compareTo(Json.str(a, "insert_date")));
        JsonArray rows = new JsonArray();
        for (JsonObject h : found) rows.add(answered(call, h));
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    private JsonElement delete(Call call, String list) throws Refusal {
        JsonObject account = store.user(call);
        String pid = call.query("pid_header");
        JsonObject h = find(list, pid);
        if (h == null) return Json.result(false, "Data " + pid + " tidak ditemukan");
        if (!Json.str(h, "_created_by").equals(Json.str(account, "pid_user"))) return Json.result(false, "Data " + pid + " bukan milik Anda");
        Json.array(data, list).remove(h);
        return Json.result(true, "Data " + Json.str(h, "cn_unit") + " dihapus");
    }

    /** SubmitUnitStandbyMaintenanceHeader: the caller's open maintenance of the unit, or a new one; with its check list. */
    private JsonElement submitMaintenanceHeader(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject unit = unit(Json.str(sent, "cn_unit"));
        if (unit == null) return Json.result(false, "Unit " + Json.str(sent, "cn_unit") + " tidak terdaftar");
        JsonObject h = null;
        for (JsonObject m : Json.objects(Json.array(data, "maintenance"))) {
            if (Json.str(m, "cn_unit").equalsIgnoreCase(Json.str(unit, "cn_unit")) && Json.num(m, "is_editable") == 1
                    && Json.str(m, "_created_by").equals(Json.str(account, "pid_user"))) h = m;
        }
        if (h == null) {
            h = new JsonObject();
            h.addProperty("pid_header", newPid("MNT"));
            h.addProperty("cn_unit", Json.str(unit, "cn_unit"));
            h.addProperty("dstrct_code", Json.str(unit, "dstrct_code"));
            h.addProperty("egi", Json.str(unit, "egi"));
            h.addProperty("hm", Json.num(sent, "hm"));
            h.addProperty("insert_date", Json.now());
            h.addProperty("is_editable", 1);
            h.addProperty("_created_by", Json.str(account, "pid_user"));
            Json.array(data, "maintenance").add(h);
        }
        JsonObject answer = Json.result(true, "Maintenance unit " + Json.str(unit, "cn_unit") + " dibuka");
        answer.addProperty("pid_header", Json.str(h, "pid_header"));
        answer.add("list_detail", checklist(h, "checklist_maintenance", "activity_maintenance"));
        return answer;
    }

    /** ClsResUnitStandbyDetail: a maintenance header and its check list. */
    private JsonElement maintenanceDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject h = find("maintenance", call.query("pid_header"));
        if (h == null) return Json.result(false, "Data " + call.query("pid_header") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("dataHeader", Json.view(h));
        answer.add("data", checklist(h, "checklist_maintenance", "activity_maintenance"));
        return answer;
    }

    /** SubmitUnitStandbyMaintenanceDetail: the results and the last maintenance date (not after today); the maintenance is then done. */
    private JsonElement submitMaintenanceDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject header = sent.getAsJsonObject("header");
        JsonObject h = find("maintenance", Json.str(header, "pid_header"));
        String refused = refusal(h, account, Json.str(header, "pid_header"));
        if (refused != null) return Json.result(false, refused);
        String date = Json.str(header, "last_maintenance");
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) return Json.result(false, "Tanggal last maintenance wajib diisi (yyyy-MM-dd)");
        if (date.compareTo(Json.now().substring(0, 10)) > 0) return Json.result(false, "Tanggal last maintenance tidak boleh melebihi hari ini");
        String stranger = storeResults(h, Json.array(sent, "detail"));
        if (stranger != null) return Json.result(false, "Item " + stranger + " bukan bagian dari data ini");
        h.addProperty("last_maintenance", date + " 00:00:00");
        h.addProperty("is_editable", 0);
        return Json.result(true, "Maintenance unit " + Json.str(h, "cn_unit") + " tersimpan");
    }

    /** ClsResSummaryGartaVex: per documented unit its last documentation and last finished maintenance; distrik, when a site, narrows it. */
    private JsonElement summary(Call call) throws Refusal {
        store.user(call);
        String distrik = call.query("distrik");
        boolean isSite = false;
        for (JsonObject u : Json.objects(Json.array(data, "units"))) isSite |= Json.str(u, "dstrct_code").equalsIgnoreCase(distrik);
        JsonArray rows = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (isSite && !Json.str(u, "dstrct_code").equalsIgnoreCase(distrik)) continue;
            String doc = "", maintenance = "";
            for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
                if (Json.str(h, "cn_unit").equals(Json.str(u, "cn_unit")) && Json.str(h, "insert_date").compareTo(doc) > 0) {
                    doc = Json.str(h, "insert_date");
                }
            }
            if (doc.isEmpty()) continue;
            for (JsonObject m : Json.objects(Json.array(data, "maintenance"))) {
                if (Json.str(m, "cn_unit").equals(Json.str(u, "cn_unit")) && Json.num(m, "is_editable") == 0
                        && Json.str(m, "last_maintenance").compareTo(maintenance) > 0) maintenance = Json.str(m, "last_maintenance");
            }
            JsonObject row = new JsonObject();
            row.addProperty("dstrct_code", Json.str(u, "dstrct_code"));
            row.addProperty("cn_unit", Json.str(u, "cn_unit"));
            row.addProperty("egi", Json.str(u, "egi"));
            row.addProperty("created_date", doc);
            row.addProperty("created_date_maintenance", maintenance.isEmpty() ? null : maintenance);
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    private boolean isSession(String token) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() > System.currentTimeMillis();
        } catch (NullPointerException | java.text.ParseException notIssued) {
            return false;
        }
    }

    /**
     * UploadFile/UploadUnitStandby (multipart "token", "files"): the photo is kept under a new 18-character
     * name ("SBY" + 11 digits + ".jpg"; the form takes a stored photo's last 18 characters as its name), which
     * a later header may name.
     */
    private JsonElement upload(Call call) throws Refusal {
        String token = null;
        int files = 0;
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                files++;
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        if (token == null || !isSession(token)) throw new Refusal(401, Store.DENIED);
        if (files == 0) return Json.result(false, "Tidak ada foto");
        int n = photos.size() + 1;
        while (photos.contains(String.format(Locale.ROOT, "SBY%011d.jpg", n))) n++;
        String name = String.format(Locale.ROOT, "SBY%011d.jpg", n);
        photos.add(name);
        JsonObject answer = Json.result(true, "Foto diupload");
        answer.addProperty("filename", name);
        return answer;
    }
}
