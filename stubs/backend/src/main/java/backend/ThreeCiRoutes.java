package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 3CI (ApiService "ServiceNewUFC/..." on the app address, UploadApi
 * "UploadNewUFC/UploadRdpi" on the file address), from its own data file (backend/three_ci.json): the
 * master sync of the 3CI menu (GetMasterNewUFC_new: the menu, the inspection parameters and the caller as
 * employee), the roads of each district and the RDPI (road damage) inspections kept per road and date.
 * A road's day is Open until an inspection is submitted, Progress until its superior (the position the road
 * names) ticks Mengetahui, then Close. Dates of the data file are days before today. Every call needs a
 * valid session token.
 */
final class ThreeCiRoutes {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);

    /** A contamination check's kind: its units and checks in the data file, its items, the answer key, pid prefix, photo folder. */
    private static final class Kind {
        final String units, checks, type, prefix;
        final String[] items;

        Kind(String units, String checks, String type, String prefix, String... items) {
            this.units = units;
            this.checks = checks;
            this.type = type;
            this.prefix = prefix;
            this.items = items;
        }
    }

    private static final Kind HAULER = new Kind("haulers", "kontaminasi_hauler", "Hauler", "KH-",
            "a_1", "a_2", "a_3", "a_4", "a_5", "a_6", "a_7", "a_8", "a_9", "a_10", "a_11", "a_12", "a_13", "a_14", "a_15", "a_16", "a_17", "a_18");
    private static final Kind LOADER = new Kind("loaders", "kontaminasi_loader", "Loader", "KL-",
            "a_1", "b_1", "b_2", "b_3", "bt_1", "bt_2", "bt_3", "bt_4", "c_1");
    private static final Kind SUPPORT = new Kind("supports", "kontaminasi_support", "Support", "KS-",
            "a_1", "b_1", "b_2", "b_3", "bt_1", "bt_2", "bt_3", "bt_4", "c_1");

    private final Store store;
    private final JsonObject data;
    private final Map<String, JsonObject> checkMenus = new HashMap<>();
    private int nextPid = 1;

    ThreeCiRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/three_ci.json");
        for (JsonObject record : Json.objects(Json.array(data, "rdpi"))) {
            record.addProperty("tanggal", day(Json.num(record, "_days_ago")));
            record.addProperty("pid", "RDPI-" + nextPid++);
        }
        for (Kind kind : new Kind[]{HAULER, LOADER, SUPPORT}) {
            for (JsonObject record : Json.objects(Json.array(data, kind.checks))) {
                record.addProperty("tanggal", day(Json.num(record, "_days_ago")));
                record.addProperty("pid", kind.prefix + nextPid++);
            }
        }
        // the OB loading points are listed per day (yyyyMMdd), as the FCI OB form looks them up
        for (JsonObject point : Json.objects(Json.array(data.getAsJsonObject("master"), "loading_point_ob"))) {
            point.addProperty("tanggal", day(Json.num(point, "_days_ago")).replace("-", ""));
        }
        for (JsonObject m : Json.objects(store.list("menus"))) {
            if ("TCI05".equals(Json.str(m, "appl_id")) || "TCI06".equals(Json.str(m, "appl_id"))) checkMenus.put(Json.str(m, "appl_id"), m);
        }
        checkMenuStatus();
    }

    /**
     * The loader and support check entries (TCI05, TCI06) open today's check of their unit and shift, which no list
     * of the app offers: its date and the check's status (Open, Progress, Close) are filled in from the checks held.
     */
    private void checkMenuStatus() {
        for (JsonObject m : Json.objects(Json.array(data, "menus"))) {
            JsonObject menu = checkMenus.get(Json.str(m, "appl_id"));
            if (menu == null) continue;
            String template = Json.str(m, "class_name_ng");
            Kind kind = "TCI05".equals(Json.str(m, "appl_id")) ? LOADER : SUPPORT;
            Matcher cn = Pattern.compile("#cn~([^#]*)").matcher(template), shift = Pattern.compile("#shift~([^#]*)").matcher(template);
            JsonObject record = cn.find() && shift.find() ? check(kind, cn.group(1), day(0), Integer.parseInt(shift.group(1))) : null;
            menu.addProperty("class_name_ng", template.replace("{tanggal}", day(0))
                    .replace("{status}", record == null ? "Open" : Json.str(record, "status_kontaminasi")));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicenewufc/getmasternewufc_new", this::master);
        routes.put("GET servicenewufc/getrdpi", this::rdpiList);
        routes.put("GET servicenewufc/getrdpiinput", this::rdpiInput);
        routes.put("POST servicenewufc/submitrdpi", this::submitRdpi);
        routes.put("POST uploadnewufc/uploadrdpi", this::upload);
        routes.put("GET servicenewufc/getkontaminasihauler", this::haulerList);
        routes.put("GET servicenewufc/getkontaminasihaulerinput", call -> checkInput(call, HAULER));
        routes.put("POST servicenewufc/submitkontaminasihauler", call -> submitCheck(call, HAULER));
        routes.put("POST uploadnewufc/uploadkontaminasihauler", this::upload);
        routes.put("GET servicenewufc/getkontaminasiloaderinput", call -> checkInput(call, LOADER));
        routes.put("POST servicenewufc/submitkontaminasiloader", call -> submitCheck(call, LOADER));
        routes.put("POST uploadnewufc/uploadkontaminasiloader", this::upload);
        routes.put("GET servicenewufc/getkontaminasisupportinput", call -> checkInput(call, SUPPORT));
        routes.put("POST servicenewufc/submitkontaminasisupport", call -> submitCheck(call, SUPPORT));
        routes.put("POST uploadnewufc/uploadkontaminasisupport", this::upload);
        routes.put("POST serviceoji/syncoji", this::syncOji);
        routes.put("POST servicenewufc/getmonthlyvalue", this::monthlyValue);
        routes.put("POST servicenewufc/syncpipe", call -> sync(call, PIPE));
        routes.put("POST servicenewufc/syncfcitopsoil", call -> sync(call, TOPSOIL));
        routes.put("POST uploadnewufc/uploadfcitopsoil", this::upload);
        routes.put("POST uploadnewufc/uploadpipe", this::upload);
        routes.put("POST servicenewufc/syncdci", call -> sync(call, DCI));
        routes.put("POST uploadnewufc/uploaddci", this::upload);
        routes.put("POST servicenewufc/syncdcimud", call -> sync(call, DCI_MUD));
        routes.put("POST uploadnewufc/uploaddcimud", this::upload);
        routes.put("POST servicenewufc/syncfciob", call -> sync(call, FCI_OB));
        routes.put("POST uploadnewufc/uploadfciob", this::upload);
        routes.put("POST servicenewufc/synclandclearing", call -> sync(call, LAND_CLEARING));
        routes.put("POST uploadnewufc/uploadlandclearing", this::upload);
        routes.put("POST servicenewufc/syncsoilstockpile", call -> sync(call, SOIL_STOCKPILE));
        routes.put("POST uploadnewufc/uploadsoilstockpile", this::upload);
        routes.put("POST servicenewufc/syncfcicoal", call -> sync(call, FCI_COAL));
        routes.put("POST uploadnewufc/uploadfcicoal", this::upload);
        routes.put("POST servicenewufc/syncfcimud", call -> sync(call, FCI_MUD));
        routes.put("POST uploadnewufc/uploadfcimud", this::upload);
        routes.put("POST servicenewufc/syncstockpile", call -> sync(call, STOCKPILE));
        routes.put("POST uploadnewufc/uploadstockpile", this::upload);
        routes.put("GET servicenewufc/getmasterflor", this::masterFlor);
        routes.put("GET servicenewufc/getglinstructorperiod", this::glInstructorPeriod);
        routes.put("GET servicenewufc/getlembarpenilaian", this::lembarPenilaian);
    }

    /** The FLOR report's access of the caller (profile, districts, download), or null: the report is refused. */
    private JsonObject florAccess(JsonObject user) {
        for (JsonObject access : Json.objects(Json.array(data.getAsJsonObject("flor"), "akses"))) {
            if (Json.str(access, "nrp").equals(Json.str(user, "nrp"))) return access;
        }
        return null;
    }

    /** The FLOR report's master: the caller's access, its districts and the periods scored. */
    private JsonElement masterFlor(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject access = florAccess(user);
        if (access == null) return Json.result(false, "Anda tidak memiliki akses report FLOR");
        JsonObject akses = new JsonObject();
        akses.addProperty("nrp", Json.str(user, "nrp"));
        akses.addProperty("name", Json.str(user, "name"));
        akses.addProperty("pos_title", Json.str(user, "pos_title"));
        akses.addProperty("dstrct_code", Json.str(user, "district"));
        akses.addProperty("profile_access", Json.str(access, "profile_access"));
        akses.addProperty("is_download_slip", Json.num(access, "is_download_slip"));
        JsonObject answer = Json.result(true, "");
        answer.add("akses", akses);
        answer.add("district", Json.array(access, "districts"));
        answer.add("periode", Json.array(data.getAsJsonObject("flor"), "periode"));
        return answer;
    }

    /** Refused unless the caller's access has this profile and district; a GL may see only their own NRP (nrp null: any). */
    private String florRefusal(JsonObject user, Call call, String nrp) {
        JsonObject access = florAccess(user);
        if (access == null || !Json.array(access, "districts").contains(new com.google.gson.JsonPrimitive(call.query("dstrct_code")))) return "Anda tidak memiliki akses district ini";
        if (!call.query("profile").isEmpty() && !call.query("profile").equals(Json.str(access, "profile_access"))) return "Profile tidak sesuai";
        if ("GL".equals(Json.str(access, "profile_access")) && nrp != null && !nrp.equals(Json.str(user, "nrp"))) return "GL hanya dapat melihat penilaiannya sendiri";
        return null;
    }

    /** The GL instructors of a period and district (a GL caller: only themself). */
    private JsonElement glInstructorPeriod(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String refusal = florRefusal(user, call, null);
        if (refusal != null) return Json.result(false, refusal);
        boolean own = "GL".equals(call.query("profile"));
        JsonArray gls = new JsonArray();
        for (JsonObject gl : Json.objects(Json.array(data.getAsJsonObject("flor"), "gl_inst"))) {
            if (Json.str(gl, "PERIOD").equals(call.query("period")) && Json.str(gl, "DSTRCT_CODE").equals(call.query("dstrct_code"))
                    && (!own || Json.str(gl, "NRP").equals(Json.str(user, "nrp")))) gls.add(gl);
        }
        if (gls.size() == 0) return Json.result(false, "Tidak ada GL instructor pada periode ini");
        JsonObject answer = Json.result(true, "");
        answer.add("gl_inst", gls);
        return answer;
    }

    /** A GL's score sheet of a period and district: per aspect its weight, its items and its total (the items' scores by their weights). */
    private JsonElement lembarPenilaian(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = call.query("nrp");
        String refusal = florRefusal(user, call, nrp);
        if (refusal != null) return Json.result(false, refusal);
        JsonArray penilaian = new JsonArray();
        for (JsonObject aspek : Json.objects(Json.array(data.getAsJsonObject("flor"), "aspek"))) {
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonObject item : Json.objects(Json.array(data.getAsJsonObject("flor"), "penilaian"))) {
                if (!Json.str(item, "NRP").equals(nrp) || !Json.str(item, "PERIOD").equals(call.query("period"))
                        || !Json.str(item, "DSTRCT_CODE").equals(call.query("dstrct_code")) || !Json.str(item, "ASPEK_CODE").equals(Json.str(aspek, "ASPEK_CODE"))) continue;
                JsonObject row = item.deepCopy();
                row.addProperty("ASPEK_DESC", Json.str(aspek, "ASPEK_DESC"));
                items.add(row);
                total += item.get("NILAI_ITEM_ASPEK_SUB").getAsDouble() * item.get("BOBOT_ITEM_ASPEK_SUB").getAsDouble() / 100;
            }
            if (items.size() == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("ASPEK_BOBOT", Json.str(aspek, "ASPEK_BOBOT"));
            row.addProperty("NILAI_TOTAL", String.format(Locale.ROOT, "%.2f", total));
            row.add("detail_penilaian", items);
            penilaian.add(row);
        }
        if (penilaian.size() == 0) return Json.result(false, "Belum ada penilaian GL ini pada periode ini");
        JsonObject answer = Json.result(true, "");
        answer.add("penilaian", penilaian);
        return answer;
    }

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** The master: the part's menu and parameters as held, data_emp from the caller's account. */
    private JsonElement master(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject answer = Json.view(data.getAsJsonObject("master"));
        answer.addProperty("status", true);
        for (JsonObject item : Json.objects(Json.array(answer, "list_menu"))) store.withAddresses(item, "icon");
        JsonObject emp = new JsonObject();
        emp.addProperty("NRP", Json.str(user, "nrp"));
        emp.addProperty("NAME", Json.str(user, "name"));
        emp.addProperty("POSITION_PID", Json.str(user, "pos_code"));
        emp.addProperty("POSITION_DESC", Json.str(user, "pos_title"));
        emp.addProperty("DSTRCT_CODE", Json.str(user, "district"));
        answer.add("data_emp", emp);
        JsonArray gls = new JsonArray();
        for (JsonObject gl : Json.objects(Json.array(answer, "gl_opr"))) {
            if (Json.str(gl, "DSTRCT_CODE").equals(Json.str(user, "district"))) gls.add(gl);
        }
        answer.add("gl_opr", gls);
        return answer;
    }

    private JsonObject road(String district, String code) {
        for (JsonObject road : Json.objects(Json.array(data, "roads"))) {
            if (Json.str(road, "distrik").equals(district) && Json.str(road, "kode_jalan").equals(code)) return road;
        }
        return null;
    }

    private JsonObject record(String code, String date) {
        for (JsonObject record : Json.objects(Json.array(data, "rdpi"))) {
            if (Json.str(record, "kode_jalan").equals(code) && Json.str(record, "tanggal").equals(date)) return record;
        }
        return null;
    }

    /** The district's roads for the date, each with that day's status and the month's (Close once a day of it closed). */
    private JsonElement rdpiList(Call call) throws Refusal {
        store.user(call);
        String date = call.query("tanggal"), district = call.query("dstrct_code");
        String month = date.length() >= 7 ? date.substring(0, 7) : date;
        JsonArray rows = new JsonArray();
        for (JsonObject road : Json.objects(Json.array(data, "roads"))) {
            if (!Json.str(road, "distrik").equals(district)) continue;
            String code = Json.str(road, "kode_jalan");
            JsonObject record = record(code, date);
            String monthly = "Open";
            for (JsonObject r : Json.objects(Json.array(data, "rdpi"))) {
                if (Json.str(r, "kode_jalan").equals(code) && Json.str(r, "tanggal").startsWith(month)
                        && "Close".equals(Json.str(r, "status_daily"))) monthly = "Close";
            }
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", date);
            row.addProperty("kode_jalan", code);
            row.addProperty("nama_jalan", Json.str(road, "nama_jalan"));
            row.addProperty("pid", record == null ? "" : Json.str(record, "pid"));
            row.addProperty("emp_name", record == null ? "" : Json.str(record, "emp_name"));
            row.addProperty("status_daily", record == null ? "Open" : Json.str(record, "status_daily"));
            row.addProperty("status_monthly", monthly);
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("rdpi", rows);
        return answer;
    }

    /** The form of a road and date: the day's inspection if there is one, else a new one; the weights and superior of the road. */
    private JsonElement rdpiInput(Call call) throws Refusal {
        store.user(call);
        String date = call.query("tanggal"), code = call.query("kode_jalan");
        JsonObject road = road(call.query("dstrct_code"), code);
        if (road == null) return Json.result(false, "Jalan " + code + " tidak terdaftar");
        JsonObject record = record(code, date);
        JsonObject form = record == null ? new JsonObject() : Json.view(record);
        form.addProperty("kode_jalan", code);
        form.addProperty("nama_jalan", Json.str(road, "nama_jalan"));
        form.addProperty("distrik", Json.str(road, "distrik"));
        form.addProperty("tanggal", date);
        for (String key : new String[]{"ba", "bb", "bc", "bd"}) form.add(key, road.get(key));
        form.addProperty("superior_id", Json.str(road, "superior_id"));
        if (record == null) form.addProperty("status_daily", "Open");
        JsonObject answer = Json.result(true, "");
        answer.add("rdpi_input", form);
        return answer;
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /**
     * A new inspection (no pid) of a road and date that has none, or the Progress one again; the percents and
     * the weighted score are worked out from the measures and the road's weights; below 85 it needs three
     * uploaded photos. Mengetahui ticked by the road's superior closes it; no one else may tick it.
     */
    private JsonElement submitRdpi(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String code = Json.str(body, "kode_jalan"), date = Json.str(body, "tanggal");
        JsonObject road = road(Json.str(body, "distrik"), code);
        if (road == null) return Json.result(false, "Jalan " + code + " tidak terdaftar");
        JsonObject record = record(code, date);
        String pid = Json.str(body, "pid");
        if (record != null && !Json.str(record, "pid").equals(pid)) return Json.result(false, "RDPI " + code + " tanggal " + date + " sudah ada");
        if (record != null && "Close".equals(Json.str(record, "status_daily"))) return Json.result(false, "RDPI sudah Close");
        if (record == null && !pid.isEmpty()) return Json.result(false, "RDPI " + pid + " tidak ditemukan");
        double length = dbl(body, "panjang_jalan"), a1 = dbl(body, "a_1");
        if (length <= 0 || a1 <= 0) return Json.result(false, "Panjang jalan dan A1 harus lebih dari 0");
        double a3 = dbl(body, "a_2") / a1 * 100, b3 = dbl(body, "b_2") / length * 100,
                c3 = dbl(body, "c_2") / length * 100, d3 = dbl(body, "d_2") / length * 100;
        double a = a3 * dbl(road, "ba"), b = b3 * dbl(road, "bb"), c = c3 * dbl(road, "bc"), d = d3 * dbl(road, "bd");
        double rdpi = a + b + c + d;
        JsonArray uploads = Json.array(data, "uploads");
        int photos = 0;
        for (String key : new String[]{"photourl", "photourl2", "photourl3", "photourl4", "photourl5"}) {
            String name = Json.str(body, key);
            if (name.isEmpty()) continue;
            String file = name.substring(name.lastIndexOf('/') + 1);
            boolean known = name.startsWith("http");
            for (JsonElement u : uploads) known |= u.getAsString().equals(file);
            if (!known) return Json.result(false, "Foto " + file + " belum diupload");
            photos++;
        }
        if (rdpi < 85 && photos < 3) return Json.result(false, "Please upload at least 3 photos!");
        boolean mengetahui = Json.bool(body, "is_mengetahui");
        boolean superior = Json.str(user, "pos_code").equals(Json.str(road, "superior_id"));
        if (mengetahui && (record == null || !superior)) return Json.result(false, "Mengetahui hanya oleh atasan jalan " + code);
        JsonObject saved = record == null ? new JsonObject() : record;
        for (String key : new String[]{"nrp", "emp_name", "emp_pos_title", "nama_jalan", "type_crossfall", "remarks",
                "photourl", "photourl2", "photourl3", "photourl4", "photourl5"}) {
            if (record == null || !key.startsWith("nrp") && !key.startsWith("emp_")) saved.addProperty(key, Json.str(body, key));
        }
        saved.addProperty("kode_jalan", code);
        saved.addProperty("distrik", Json.str(road, "distrik"));
        saved.addProperty("tanggal", date);
        saved.addProperty("panjang_jalan", length);
        for (String key : new String[]{"a_1", "a_2", "b_2", "c_2", "d_2"}) saved.addProperty(key, dbl(body, key));
        saved.addProperty("a_3", a3);
        saved.addProperty("b_3", b3);
        saved.addProperty("c_3", c3);
        saved.addProperty("d_3", d3);
        saved.addProperty("a", a);
        saved.addProperty("b", b);
        saved.addProperty("c", c);
        saved.addProperty("d", d);
        saved.addProperty("rdpi", rdpi);
        saved.addProperty("status_daily", mengetahui ? "Close" : "Progress");
        if (mengetahui) {
            saved.addProperty("is_mengetahui", true);
            saved.addProperty("mengetahui_nrp", Json.str(user, "nrp"));
            saved.addProperty("mengetahui_name", Json.str(user, "name"));
            saved.addProperty("mengetahui_position_id", Json.str(user, "pos_code"));
            saved.addProperty("mengetahui_datetime", Json.now());
        }
        if (record == null) {
            saved.addProperty("pid", "RDPI-" + nextPid++);
            Json.array(data, "rdpi").add(saved);
        }
        return Json.result(true, mengetahui ? "RDPI " + code + " Close" : "RDPI " + code + " tersimpan");
    }

    private JsonObject unit(Kind kind, String district, String cn) {
        for (JsonObject unit : Json.objects(Json.array(data, kind.units))) {
            if (Json.str(unit, "distrik").equals(district) && Json.str(unit, "cn").equals(cn)) return unit;
        }
        return null;
    }

    private JsonObject check(Kind kind, String cn, String date, int shift) {
        for (JsonObject record : Json.objects(Json.array(data, kind.checks))) {
            if (Json.str(record, "cn").equals(cn) && Json.str(record, "tanggal").equals(date) && Json.num(record, "shift") == shift) return record;
        }
        return null;
    }

    /** The district's haulers for a date and shift, each with that check's status (Open without one) and inspector. */
    private JsonElement haulerList(Call call) throws Refusal {
        store.user(call);
        String date = call.query("tanggal"), district = call.query("dstrct_code");
        int shift = call.queryInt("shift", 0);
        JsonArray rows = new JsonArray();
        for (JsonObject unit : Json.objects(Json.array(data, "haulers"))) {
            if (!Json.str(unit, "distrik").equals(district)) continue;
            JsonObject record = check(HAULER, Json.str(unit, "cn"), date, shift);
            JsonObject row = new JsonObject();
            row.addProperty("cn", Json.str(unit, "cn"));
            row.addProperty("lokasi", record == null ? Json.str(unit, "lokasi") : Json.str(record, "lokasi"));
            row.addProperty("pid", record == null ? "" : Json.str(record, "pid"));
            row.addProperty("emp_name", record == null ? "" : Json.str(record, "emp_name"));
            row.addProperty("status_kontaminasi", record == null ? "Open" : Json.str(record, "status_kontaminasi"));
            row.addProperty("types", "Hauler");
            row.addProperty("tanggal", date);
            row.addProperty("shift", shift);
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("kontaminasi", rows);
        return answer;
    }

    /** The check of a hauler, loader or support unit, date and shift (or a new one) with the unit's superior; the photo as an address. */
    private JsonElement checkInput(Call call, Kind kind) throws Refusal {
        store.user(call);
        String cn = call.query("cn"), date = call.query("tanggal");
        int shift = call.queryInt("shift", 0);
        JsonObject unit = unit(kind, call.query("dstrct_code"), cn);
        if (unit == null) return Json.result(false, "Unit " + cn + " tidak terdaftar");
        JsonObject record = check(kind, cn, date, shift);
        JsonObject form = record == null ? new JsonObject() : Json.view(record);
        form.addProperty("cn", cn);
        form.addProperty("tanggal", date);
        form.addProperty("shift", shift);
        form.addProperty("distrik", Json.str(unit, "distrik"));
        form.addProperty("superior_id", Json.str(unit, "superior_id"));
        if (record == null) form.addProperty("status_kontaminasi", "Open");
        String photo = Json.str(form, "photourl");
        if (!photo.isEmpty()) form.addProperty("photourl", store.address("files.company.example/UFC/Kontaminasi" + kind.type + "/" + photo));
        JsonObject answer = Json.result(true, "");
        answer.add("kontaminasi_" + kind.type.toLowerCase(Locale.ROOT) + "_input", form);
        return answer;
    }

    /**
     * A hauler's, loader's or support unit's check of today (the app offers the form for today only): every item Ok or Not Ok; a
     * Not Ok needs remarks and an uploaded photo. A new check is Progress; Mengetahui, only from the unit's
     * superior on a Progress check, closes it.
     */
    private JsonElement submitCheck(Call call, Kind kind) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String cn = Json.str(body, "cn"), date = Json.str(body, "tanggal");
        int shift = Json.num(body, "shift");
        JsonObject unit = unit(kind, Json.str(body, "distrik"), cn);
        if (unit == null) return Json.result(false, "Unit " + cn + " tidak terdaftar");
        if (!date.equals(day(0))) return Json.result(false, "Hanya pemeriksaan hari ini yang dapat disimpan");
        boolean notOk = false;
        for (String item : kind.items) {
            String answer = Json.str(body, item);
            if (!answer.equals("Ok") && !answer.equals("Not Ok")) return Json.result(false, item.toUpperCase(Locale.ROOT) + " belum diisi");
            notOk |= answer.equals("Not Ok");
        }
        String photo = Json.str(body, "photourl");
        photo = photo.substring(photo.lastIndexOf('/') + 1);
        boolean uploaded = false;
        for (JsonElement u : Json.array(data, "uploads")) uploaded |= u.getAsString().equals(photo);
        JsonObject record = check(kind, cn, date, shift);
        if (record != null && photo.equals(Json.str(record, "photourl"))) uploaded = true;
        if (!photo.isEmpty() && !uploaded) return Json.result(false, "Foto " + photo + " belum diupload");
        if (notOk && (Json.str(body, "remarks").trim().isEmpty() || photo.isEmpty())) return Json.result(false, "Not Ok perlu remarks dan foto");
        String pid = Json.str(body, "pid");
        if (record != null && !Json.str(record, "pid").equals(pid)) return Json.result(false, "Unit " + cn + " sudah diperiksa shift ini");
        if (record == null && !pid.isEmpty()) return Json.result(false, "Pemeriksaan " + pid + " tidak ditemukan");
        if (record != null && "Close".equals(Json.str(record, "status_kontaminasi"))) return Json.result(false, "Pemeriksaan sudah Close");
        boolean mengetahui = Json.bool(body, "is_mengetahui");
        if (mengetahui && (record == null || !Json.str(user, "pos_code").equals(Json.str(unit, "superior_id")))) {
            return Json.result(false, "Mengetahui hanya oleh atasan unit " + cn);
        }
        JsonObject saved = record == null ? new JsonObject() : record;
        if (record == null) {
            for (String key : new String[]{"nrp", "emp_name", "emp_pos_title"}) saved.addProperty(key, Json.str(body, key));
        }
        saved.addProperty("cn", cn);
        saved.addProperty("tanggal", date);
        saved.addProperty("shift", shift);
        saved.addProperty("distrik", Json.str(unit, "distrik"));
        saved.addProperty("type", kind.type);
        saved.addProperty("lokasi", Json.str(body, "lokasi"));
        saved.addProperty("remarks", Json.str(body, "remarks"));
        saved.addProperty("photourl", photo);
        for (String item : kind.items) saved.addProperty(item, Json.str(body, item));
        saved.addProperty("status_kontaminasi", mengetahui ? "Close" : "Progress");
        if (mengetahui) {
            saved.addProperty("is_mengetahui", true);
            saved.addProperty("mengetahui_nrp", Json.str(user, "nrp"));
            saved.addProperty("mengetahui_name", Json.str(user, "name"));
            saved.addProperty("mengetahui_position_id", Json.str(user, "pos_code"));
            saved.addProperty("mengetahui_datetime", Json.now());
        }
        if (record == null) {
            saved.addProperty("pid", kind.prefix + nextPid++);
            Json.array(data, kind.checks).add(saved);
        }
        checkMenuStatus();
        return Json.result(true, mengetahui ? "Kontaminasi " + cn + " Close" : "Kontaminasi " + cn + " tersimpan");
    }

    /**
     * OJI observations sent as a list (tbl_oji): each is kept by its oji_pid (a later one replaces it) when its
     * GL is one of the master's group leaders of its district, its 14 answers are 0-2, its score is their sum
     * over 28 in percent and its predikat the master's band of that score; the others come back in failed_pid
     * with the reason in remarks.
     */
    private JsonElement syncOji(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray failed = new JsonArray();
        StringBuilder reasons = new StringBuilder();
        int saved = 0;
        String[] answers = {"plan_01", "plan_02", "plan_03", "plan_04", "plan_05", "do_01", "do_02", "do_03", "do_04",
                "check_do_01", "check_do_02", "check_do_03", "check_do_04", "check_do_05"};
        for (JsonObject oji : Json.objects(call.json().getAsJsonArray())) {
            String reason = "";
            boolean knownGl = false;
            for (JsonObject gl : Json.objects(Json.array(data.getAsJsonObject("master"), "gl_opr"))) {
                knownGl |= Json.str(gl, "NRP").equals(Json.str(oji, "gl_nrp")) && Json.str(gl, "DSTRCT_CODE").equals(Json.str(oji, "dstrct_code"));
            }
            int sum = 0;
            for (String key : answers) {
                int value = Json.num(oji, key);
                if (value < 0 || value > 2) reason = key + " tidak valid";
                sum += value;
            }
            double score = sum / 28.0 * 100;
            String predikat = "";
            for (JsonObject band : Json.objects(Json.array(data.getAsJsonObject("master"), "predikat"))) {
                if (dbl(band, "NILAI_MIN") <= score && score <= dbl(band, "NILAI_MAX")) predikat = Json.str(band, "PREDIKAT_OJI");
            }
            if (!knownGl) reason = "GL " + Json.str(oji, "gl_nrp") + " tidak terdaftar";
            else if (Math.abs(dbl(oji, "nilai_oji") - score) > 0.01) reason = "Nilai OJI tidak sesuai";
            else if (!predikat.equals(Json.str(oji, "predikat_oji"))) reason = "Predikat OJI tidak sesuai";
            if (!reason.isEmpty()) {
                failed.add(Json.str(oji, "oji_pid"));
                reasons.append(reasons.length() == 0 ? "" : "; ").append(reason);
                continue;
            }
            JsonObject kept = oji.deepCopy();
            kept.remove("id");
            kept.addProperty("_sent_by", Json.str(user, "nrp"));
            JsonArray all = Json.array(data, "oji");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (Json.str(all.get(i).getAsJsonObject(), "oji_pid").equals(Json.str(oji, "oji_pid"))) all.remove(i);
            }
            all.add(kept);
            saved++;
        }
        JsonObject answer = Json.result(true, failed.size() == 0 ? saved + " OJI tersimpan" : reasons.toString());
        answer.add("failed_pid", failed);
        return answer;
    }

    /** UploadRdpi, UploadKontaminasiHauler (multipart: "token" text part, "files" file parts): the file names are kept. */
    /** The PECI pipe inspections kept of a line (its CN as the form stores it, "code - place") in a period (yyyyMM). */
    private List<JsonObject> pipes(String line, String period) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject pipe : Json.objects(Json.array(data, "pipes"))) {
            if (Json.str(pipe, "cn").equals(line) && Json.str(pipe, "inspection_period").equals(period)) kept.add(pipe);
        }
        return kept;
    }

    /** The month's value of a line: the mean of its weekly values kept, this week's taken as sent. */
    private String monthly(String line, String period, String week, String weekly) {
        double sum = 0;
        int weeks = 0;
        for (JsonObject pipe : pipes(line, period)) {
            if (Json.str(pipe, "week").equals(week)) continue;
            sum += Double.parseDouble(Json.str(pipe, "inspection_value_weekly"));
            weeks++;
        }
        if (!weekly.isEmpty()) {
            sum += Double.parseDouble(weekly);
            weeks++;
        }
        return weeks == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", sum / weeks);
    }

    private boolean knownLine(String line) {
        for (JsonObject pump : Json.objects(Json.array(data.getAsJsonObject("master"), "line_pump"))) {
            if (Json.str(pump, "field_value").equals(line)) return true;
        }
        return false;
    }

    /** The PECI form's week as scored so far: the line's month value with it (nothing is kept). */
    private JsonElement monthlyValue(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String line = Json.str(body, "cn");
        if (!knownLine(line)) return Json.result(false, "Line " + line + " tidak terdaftar");
        JsonObject answer = Json.result(true, "");
        answer.addProperty("inspection_value_monthly", monthly(line, Json.str(body, "inspection_period"), Json.str(body, "week"),
                Json.str(body, "inspection_value_weekly").replace(',', '.')));
        return answer;
    }

    /**
     * A 3CI inspection kept on the phone and synced as a list: where the data file keeps it, the answer's list, its
     * value field, the place it inspects and the master list naming those places (none: any), its photo folder, the items
     * scored 1-5 and the fields that make one inspection (a second one of them is refused).
     */
    private static final class Form {
        final String kept, answer, value, place, places, folder;
        final String[] items, key;

        Form(String kept, String answer, String value, String place, String places, String folder, String[] items, String... key) {
            this.kept = kept;
            this.answer = answer;
            this.value = value;
            this.place = place;
            this.places = places;
            this.folder = folder;
            this.items = items;
            this.key = key;
        }
    }

    private static final Form PIPE = new Form("pipes", "pipe", "inspection_value_weekly", "cn", "line_pump", "PECI",
            new String[]{"desain", "kebocoran", "belokan_pipa_horizontal", "penempatan_ujung_outlet", "penampungan_pipa"},
            "cn", "inspection_period", "week");
    private static final Form TOPSOIL = new Form("fci_topsoil", "fci_topsoil", "inspection_value", "loading_point", "loading_point_coal", "FCITOPSOIL",
            new String[]{"permukaan_front", "lebar_jenjang", "tinggi_jenjang", "drainase", "penerangan", "material"},
            "tanggal", "pengamatan", "loading_point");
    private static final Form DCI = new Form("dci", "dci", "inspection_value", "dumping_point", "dumping_point", "DCI",
            new String[]{"lebar_jalan", "permukaan_area", "tinggi_bench", "drainase", "safety_berm", "penerangan", "jumlah_fleet", "jarak_dumping"},
            "tanggal", "pengamatan", "dumping_point");
    private static final Form DCI_MUD = new Form("dci_mud", "dci_mud", "inspection_value", "dumping_point", "dumping_point", "DCIMUD",
            new String[]{"lebar_disposal", "permukaan_area", "tinggi_bench", "drainase", "safety_berm", "penerangan", "inspeksi_observasi", "jarak_dumping"},
            "tanggal", "pengamatan", "dumping_point");
    private static final Form FCI_OB = new Form("fci_ob", "fci_ob", "inspection_value", "loading_point", "loading_point_ob", "FCIOB",
            new String[]{"permukaan_front", "lebar_jenjang", "tinggi_jenjang", "drainase", "penerangan", "material"},
            "tanggal", "pengamatan", "loading_point");
    private static final Form LAND_CLEARING = new Form("land_clearing", "land_clearing", "inspection_value", "lokasi", null, "LandClearing",
            new String[]{"patok_boundary_clearing", "penanganan_log", "hasil_clearing"},
            "tanggal", "pengamatan");
    private static final Form SOIL_STOCKPILE = new Form("soil_stockpile", "soil_stockpile", "inspection_value", "dumping_point", "dumping_point", "SoilStockpile",
            new String[]{"lebar_jalan", "permukaan_area", "tinggi_bench", "drainase", "safety_berm", "penerangan", "jumlah_fleet", "jarak_dumping"},
            "tanggal", "pengamatan", "dumping_point");
    private static final Form FCI_COAL = new Form("fci_coal", "fci_coal", "inspection_value", "loading_point", "loading_point_coal", "FCICOAL",
            new String[]{"permukaan_front", "lebar_jenjang", "drainase", "penerangan", "material", "kontaminasi", "spontanenous_combustion"},
            "tanggal", "pengamatan", "loading_point");
    private static final Form STOCKPILE = new Form("stockpile", "stockpile", "inspection_value", "dumping_point", "dumping_point", "Stockpile",
            new String[]{"lebar_jalan", "permukaan_area", "tinggi_bench", "drainase", "safety_berm", "penerangan", "jumlah_fleet"},
            "tanggal", "pengamatan", "dumping_point");
    private static final Form FCI_MUD = new Form("fci_mud", "fci_mud", "inspection_value", "loading_point", "loading_point_ob", "FCIMUD",
            new String[]{"permukaan_front", "lebar_jenjang", "tinggi_jenjang", "drainase", "penerangan", "material"},
            "tanggal", "pengamatan", "loading_point");

    /**
     * Inspections sent as a list (tbl_t_pipe, tbl_t_fci_topsoil, tbl_t_dci, tbl_t_dci_mud, tbl_t_fci_ob, tbl_t_land_clearing, tbl_t_soil_stockpile, tbl_t_fci_coal, tbl_t_fci_mud, tbl_t_stockpile): each is kept by its pid (a later one replaces it)
     * when its place is in the master, its items are scored 1-5, its value is their sum over the maximum in percent,
     * its photo was uploaded and no other inspection has its key. The others come back in failed_pid with the
     * reasons in remarks; the caller's inspections kept come back (synced; a pipe's with its month's value).
     */
    private JsonElement sync(Call call, Form form) throws Refusal {
        JsonObject user = store.user(call);
        List<String> failed = new ArrayList<>(), reasons = new ArrayList<>();
        for (JsonElement e : call.json().getAsJsonArray()) {
            JsonObject record = e.getAsJsonObject();
            String pid = Json.str(record, "pid"), place = Json.str(record, form.place), reason = null;
            int sum = 0;
            for (String item : form.items) {
                int score = Json.num(record, item);
                if (score < 1 || score > 5) reason = item + " belum dinilai";
                sum += score;
            }
            String photo = Json.str(record, "photourl");
            photo = photo.substring(photo.lastIndexOf('/') + 1);
            boolean uploaded = false;
            for (JsonElement u : Json.array(data, "uploads")) uploaded |= u.getAsString().equals(photo);
            JsonObject same = null;
            for (JsonObject kept : Json.objects(Json.array(data, form.kept))) {
                boolean match = true;
                for (String field : form.key) match &= Json.str(kept, field).equals(Json.str(record, field));
                if (match) same = kept;
            }
            boolean known = form.places == null;    // a land clearing names its place freely
            if (!known) for (JsonObject p : Json.objects(Json.array(data.getAsJsonObject("master"), form.places))) known |= Json.str(p, "field_value").equals(place);
            if (!known) reason = place + " tidak terdaftar";
            else if (photo.isEmpty() || !uploaded) reason = "Foto " + photo + " belum diupload";
            else if (same != null && !Json.str(same, "pid").equals(pid)) reason = place + " sudah diinspeksi";
            else if (reason == null && Math.abs(Double.parseDouble(Json.str(record, form.value).replace(',', '.')) - sum * 100.0 / (5 * form.items.length)) > 0.01) {
                reason = "Nilai inspeksi tidak sesuai";
            }
            if (reason != null) {
                failed.add(pid);
                reasons.add(pid + ": " + reason);
                continue;
            }
            JsonObject saved = record.deepCopy();
            saved.remove("id");
            saved.addProperty("photourl", photo);
            saved.addProperty("distrik", Json.str(user, "district"));
            saved.addProperty("nrp", Json.str(user, "nrp"));
            saved.addProperty("sync_status", 1);
            if (same != null) Json.array(data, form.kept).remove(same);
            Json.array(data, form.kept).add(saved);
        }
        JsonArray mine = new JsonArray();
        for (JsonObject kept : Json.objects(Json.array(data, form.kept))) {
            if (!Json.str(kept, "nrp").equals(Json.str(user, "nrp"))) continue;
            JsonObject row = kept.deepCopy();
            if (form == PIPE) row.addProperty("inspection_value_monthly", monthly(Json.str(kept, "cn"), Json.str(kept, "inspection_period"), "", ""));
            row.addProperty("photourl", store.address("files.company.example/UFC/" + form.folder + "/" + Json.str(kept, "photourl")));
            mine.add(row);
        }
        JsonObject answer = Json.result(true, failed.isEmpty() ? "Data tersimpan" : String.join("; ", reasons));
        JsonArray failedPids = new JsonArray();
        for (String pid : failed) failedPids.add(pid);
        answer.add("failed_pid", failedPids);
        answer.add("list_failed", failedPids);    // the name FlorSubmitCallback reads
        answer.add(form.answer, mine);
        return answer;
    }

    private JsonElement upload(Call call) throws Refusal {
        String token = "";
        JsonArray names = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) names.add(m.group(2));
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        store.user(token);
        if (names.size() == 0) return Json.result(false, "Tidak ada file");
        Json.array(data, "uploads").addAll(names);
        JsonObject answer = Json.result(true, names.size() + " file diupload");
        answer.addProperty("countSuccess", names.size());
        answer.add("fileName", names.deepCopy());
        answer.add("failed_filename", new JsonArray());
        return answer;
    }
}
