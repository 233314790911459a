package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * OPA fase 2 (ServiceOPA, appUrl + "ServiceNewOPA/..."), from its own data file (backend/opa.json):
 * the OPA profiles by nrp (position operator / gl / testing, district), the districts they hold, and
 * the work orders raised on fatigue, listed open per district; the FTW (fit to work) form: the sleep
 * the bracelet recorded per nrp, the day's status buttons, and the answers submitted, kept per nrp and day
 * and shown back on the form; the GL report, counted per district and shift from those records and the
 * work orders; the WO actions (open work orders counted per category, a shift's work orders listed per
 * category); the fatigue prediction worked out from the recorded sleep; the mandatory PHD (daily health
 * check) still to fill per nrp; and the bracelet gateway (gateway.example): the users wearing a bracelet,
 * those without one, and the switch of a bracelet from one to the other.
 */
final class OpaRoutes {
    private final Store store;
    private final JsonObject data;

    OpaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/opa.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicenewopa/getprofile", this::profile);
        routes.put("GET servicenewopa/getalldistrict", this::districts);
        routes.put("GET servicenewopa/getwoopen", this::openWo);
        routes.put("GET servicenewopa/getinfojamtidurnew", this::sleepInfo);
        routes.put("GET ftw/getliststatusftwinput", this::ftwStatuses);
        routes.put("POST servicenewopa/updateftwnew1", this::saveFtw);
        routes.put("POST servicenewopa/updateftwnew", this::saveFtw);
        routes.put("GET servicenewopa/getactiveshift", this::activeShift);
        routes.put("GET servicenewopa/getreportgl", this::reportGl);
        routes.put("POST servicenewopa/syncdatareportglnew", this::syncReportGl);
        routes.put("GET servicenewopa/getcountwoopen", this::countOpenWo);
        routes.put("GET servicenewopa/getwoaction", this::woAction);
        routes.put("GET servicenewopa/getprediksifatiguenew2", this::prediction);
        routes.put("GET servicenewopa/getprediksifatiguedetail", this::predictionDetail);
        routes.put("GET ftw/getmandatoryphd", this::mandatoryPhd);
        routes.put("POST list-user-aktif-gelang", call -> braceletUsers(call, true));
        routes.put("POST list-user-pengganti-gelang", call -> braceletUsers(call, false));
        routes.put("POST switch-mac-address", this::switchBracelet);
    }

    /** ResponseOPAFase2 with the profile of the nrp asked for; an nrp without an OPA profile is refused in remarks. */
    private JsonElement profile(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("nrp");
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) {
            if (Json.str(p, "nrp").equals(nrp)) {
                JsonObject reply = Json.result(true, "");
                JsonObject profile = Json.view(p);
                profile.remove("listShift");
                reply.add("profile", profile);
                reply.addProperty("listShift", Json.str(p, "listShift"));
                return reply;
            }
        }
        return Json.result(false, "Mohon maaf, NRP " + nrp + " belum terdaftar di OPA.");
    }

    /** DistrictClsR: every district that has OPA profiles, in the data file's order. */
    private JsonElement districts(Call call) throws Refusal {
        store.user(call);
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) codes.add(Json.str(p, "distrik"));
        JsonArray list = new JsonArray();
        for (String code : codes) {
            JsonObject d = new JsonObject();
            d.addProperty("DSTRCT_CODE", code);
            list.add(d);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.add("district", list);
        return reply;
    }

    /** List<ClsWO>: the district's work orders not closed yet (status false). */
    private JsonElement openWo(Call call) throws Refusal {
        store.user(call);
        String district = call.query("district");
        JsonArray list = new JsonArray();
        for (JsonObject wo : Json.objects(Json.array(data, "workOrders"))) {
            if (Json.str(wo, "distrik").equals(district) && !Json.bool(wo, "status")) list.add(Json.view(wo));
        }
        return list;
    }

    /** ResponseOPAFase2 with hasilFtw: the nrp's recorded sleep (zero hours when none) and today's FTW answers once sent. */
    private JsonElement sleepInfo(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("nrp");
        JsonObject ftw = new JsonObject();
        ftw.addProperty("nrp", nrp);
        ftw.addProperty("jam_tidur", 0);
        ftw.addProperty("menit_tidur", 0);
        ftw.addProperty("jam_tidur_kemarin", 0);
        ftw.addProperty("menit_tidur_kemarin", 0);
        for (JsonObject s : Json.objects(Json.array(data, "sleep"))) {
            if (Json.str(s, "nrp").equals(nrp)) ftw = Json.view(s);
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        ftw.addProperty("tanggal", today.toString());
        ftw.addProperty("tgl_sekarang", String.valueOf(today.getDayOfMonth()));
        ftw.addProperty("bln_sekarang", MONTHS[today.getMonthValue() - 1]);
        ftw.addProperty("tanggal_kemarin", today.minusDays(1).toString());
        ftw.addProperty("tgl_kemarin", String.valueOf(today.minusDays(1).getDayOfMonth()));
        ftw.addProperty("bln_kemarin", MONTHS[today.minusDays(1).getMonthValue() - 1]);
        JsonObject sent = sentToday(nrp);
        if (sent != null) {
            ftw.addProperty("minum_obat", Json.str(sent, "minum_obat"));
            ftw.addProperty("punya_masalah", Json.str(sent, "punya_masalah"));
        }
        JsonObject reply = Json.result(true, "");
        reply.add("hasilFtw", ftw);
        return reply;
    }

    private static final String[] MONTHS = {"JAN", "FEB", "MAR", "APR", "MEI", "JUN", "JUL", "AGU", "SEP", "OKT", "NOV", "DES"};

    /** List<ClsFTWStatusSpinner>: the nine status buttons of the form, in order, each shown when active. */
    private JsonElement ftwStatuses(Call call) throws Refusal {
        store.user(call);
        return Json.array(data, "ftwStatuses");
    }

    /**
     * The form's answers, stored for the nrp and today (a second send replaces the first). Refused, as the form
     * refuses, when no sleep was recorded, an answer or the day's status is missing, or the status is not active.
     */
    private JsonElement saveFtw(Call call) throws Refusal {
        store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        String nrp = Json.str(form, "nrp");
        if (profileOf(nrp) == null) return Json.result(false, "NRP " + nrp + " belum terdaftar di OPA.");
        if (Json.str(form, "jam_tidur").isEmpty() || Json.str(form, "jam_tidur").equals("0")) return Json.result(false, "Data jam tidur tidak ditemukan.");
        if (Json.str(form, "minum_obat").isEmpty() || Json.str(form, "punya_masalah").isEmpty()) return Json.result(false, "Lengkapi data terlebih dahulu");
        boolean active = false;
        for (JsonObject st : Json.objects(Json.array(data, "ftwStatuses"))) {
            if (Json.bool(st, "isactive") && Json.str(st, "status_label").equals(Json.str(form, "status_setting"))) active = true;
        }
        if (!active) return Json.result(false, "Lengkapi status hari ini terlebih dahulu");
        JsonArray sent = Json.array(data, "ftwSent");
        JsonObject old = sentToday(nrp);
        if (old != null) sent.remove(old);
        JsonObject record = Json.view(form);
        record.addProperty("tanggal", java.time.LocalDate.now().toString());
        sent.add(record);
        return Json.result(true, "FTW " + Json.str(profileOf(nrp), "name") + " tanggal " + Json.str(record, "tanggal") + " tersimpan.");
    }

    private JsonObject sentToday(String nrp) {
        String today = java.time.LocalDate.now().toString();
        for (JsonObject s : Json.objects(Json.array(data, "ftwSent"))) {
            if (Json.str(s, "nrp").equals(nrp) && Json.str(s, "tanggal").equals(today)) return s;
        }
        return null;
    }

    private JsonObject profileOf(String nrp) {
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) {
            if (Json.str(p, "nrp").equals(nrp)) return p;
        }
        return null;
    }

    /** The shift running now: "1" from 06:00 to 17:59, else "2". */
    private JsonElement activeShift(Call call) throws Refusal {
        store.user(call);
        JsonObject reply = Json.result(true, "");
        reply.addProperty("shift", shiftNow());
        return reply;
    }

    private static String shiftNow() {
        int hour = java.time.LocalTime.now().getHour();
        return hour >= 6 && hour < 18 ? "1" : "2";
    }

    /**
     * The GL report of a district (sDistrik) and shift: its operators with and without recorded sleep, with
     * and without today's FTW, their sleep hours in three bands, the work orders on fatigue (closed ones
     * counted as supervised), problems reported in the FTW (self), and the work orders open and closed.
     */
    private JsonElement reportGl(Call call) throws Refusal {
        store.user(call);
        String district = call.query("sDistrik");
        String shift = call.query("shift");
        int operators = 0, uploaded = 0, ftw = 0, self = 0, under5 = 0, from5to6 = 0, over7 = 0;
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) {
            if (!Json.str(p, "distrik").equals(district) || !Json.str(p, "profilePosition").equals("operator")) continue;
            operators++;
            for (JsonObject sl : Json.objects(Json.array(data, "sleep"))) {
                if (!Json.str(sl, "nrp").equals(Json.str(p, "nrp"))) continue;
                uploaded++;
                int hours = Json.num(sl, "jam_tidur");
                if (hours < 5) under5++; else if (hours < 7) from5to6++; else over7++;
            }
            JsonObject sent = sentToday(Json.str(p, "nrp"));
            if (sent != null) {
                ftw++;
                if (Json.str(sent, "punya_masalah").equals("IYA")) self++;
            }
        }
        int fatigue = 0, supervised = 0, open = 0, closed = 0;
        for (JsonObject wo : Json.objects(Json.array(data, "workOrders"))) {
            if (!Json.str(wo, "distrik").equals(district) || !Json.str(wo, "shift").equals(shift)) continue;
            if (Json.bool(wo, "status")) closed++; else open++;
            if (Json.str(wo, "kategori").equals("FATIGUE")) {
                fatigue++;
                if (Json.bool(wo, "status")) supervised++;
            }
        }
        JsonObject reply = Json.result(true, "");
        JsonArray upload = new JsonArray();
        upload.add(band(1, operators - uploaded));
        upload.add(band(2, uploaded));
        reply.add("rasioUpload", upload);
        JsonObject ratioFtw = new JsonObject();
        ratioFtw.addProperty("jumlah_hadir", operators - ftw);
        ratioFtw.addProperty("jumlah_ftw", ftw);
        reply.add("rasioFtw", ratioFtw);
        JsonObject sleep = new JsonObject();
        sleep.addProperty("Dibawah5", under5);
        sleep.addProperty("Antara56", from5to6);
        sleep.addProperty("Diatas7", over7);
        reply.add("proporsiJamTidur", sleep);
        JsonObject fat = new JsonObject();
        fat.addProperty("jumlah_fatigue", fatigue);
        fat.addProperty("jumlah_pengawasan", supervised);
        fat.addProperty("jumlah_self", self);
        fat.addProperty("jumlah_ftw", ftw);
        reply.add("fatigue", fat);
        reply.addProperty("jmlJamFatigue", under5);
        JsonArray wos = new JsonArray();
        wos.add(woCount("OPEN", open));
        wos.add(woCount("CLOSE", closed));
        reply.add("ratioWO", wos);
        return reply;
    }

    private static JsonObject band(int pid, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", pid);
        o.addProperty("Ket", count);
        return o;
    }

    private static JsonObject woCount(String status, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("jumlah", count);
        return o;
    }

    /** Sync of a district's report data: the report is counted afresh on each call, so this tells what it holds. */
    private JsonElement syncReportGl(Call call) throws Refusal {
        store.user(call);
        String district = call.query("district");
        if (district.isEmpty()) return Json.result(false, "Distrik belum dipilih.");
        int forms = 0;
        for (JsonObject s : Json.objects(Json.array(data, "ftwSent"))) {
            if (Json.str(s, "distrik").equals(district)) forms++;
        }
        return Json.result(true, "Sync data " + district + " selesai: " + forms + " FTW.");
    }

    private static final String[] WO_KINDS = {"FATIGUE", "PREDIKSI FATIGUE", "TIDAK UPLOAD", "TIDAK FTW"};
    private static final String[] WO_COUNTS = {"countFatigue", "countPrediksiFatigue", "countTidakUpload", "countTidakFTW"};
    private static final String[] WO_LISTS = {"listFatigue", "listPrediksiFatigue", "listTidakUpload", "listTidakFTW"};

    /** The district's open work orders counted per category, and the shift running now. */
    private JsonElement countOpenWo(Call call) throws Refusal {
        store.user(call);
        String district = call.query("district");
        if (district.isEmpty()) return Json.result(false, "Distrik belum dipilih.");
        int[] counts = new int[WO_KINDS.length];
        for (JsonObject wo : Json.objects(Json.array(data, "workOrders"))) {
            if (!Json.str(wo, "distrik").equals(district) || Json.bool(wo, "status")) continue;
            int kind = java.util.Arrays.asList(WO_KINDS).indexOf(Json.str(wo, "kategori"));
            if (kind >= 0) counts[kind]++;
        }
        JsonObject reply = Json.result(true, "");
        for (int i = 0; i < WO_KINDS.length; i++) reply.addProperty(WO_COUNTS[i], counts[i]);
        reply.addProperty("shift", shiftNow());
        return reply;
    }

    /** The district's work orders of a shift, open and closed, listed per category. */
    private JsonElement woAction(Call call) throws Refusal {
        store.user(call);
        String district = call.query("district");
        String shift = call.query("shift");
        if (district.isEmpty() || shift.isEmpty()) return Json.result(false, "Distrik dan shift harus diisi.");
        JsonObject reply = Json.result(true, "");
        for (int i = 0; i < WO_KINDS.length; i++) {
            JsonArray list = new JsonArray();
            for (JsonObject wo : Json.objects(Json.array(data, "workOrders"))) {
                if (Json.str(wo, "distrik").equals(district) && Json.str(wo, "shift").equals(shift)
                        && Json.str(wo, "kategori").equals(WO_KINDS[i])) list.add(Json.view(wo));
            }
            reply.add(WO_LISTS[i], list);
        }
        return reply;
    }

    /**
     * ResponsePrediksi: the nrp's sleep and wake times and today's predicted effectiveness (e_t) hour by
     * hour from waking; an nrp whose bracelet recorded no sleep is refused in remarks.
     */
    private JsonElement prediction(Call call) throws Refusal {
        store.user(call);
        JsonObject sleep = sleepOf(call.query("nrp"));
        if (sleep == null) return Json.result(false, "Data jam tidur NRP " + call.query("nrp") + " tidak ditemukan.");
        JsonObject reply = Json.result(true, "");
        reply.addProperty("jamTidur", Json.str(sleep, "jam_tidur_ftw"));
        reply.addProperty("jamBangun", Json.str(sleep, "jam_bangun"));
        JsonArray list = new JsonArray();
        predict(sleep, 0, list);
        reply.add("listPrediksi", list);
        return reply;
    }

    /** List<PredictionData>: today's predictions, and with is_all=1 yesterday's first (from that night's sleep). */
    private JsonElement predictionDetail(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        JsonObject sleep = sleepOf(call.query("nrp"));
        if (sleep == null) return list;
        if (call.queryInt("is_all", 0) == 1) predict(sleep, 1, list);
        predict(sleep, 0, list);
        return list;
    }

    private JsonObject sleepOf(String nrp) {
        for (JsonObject s : Json.objects(Json.array(data, "sleep"))) {
            if (Json.str(s, "nrp").equals(nrp)) return s;
        }
        return null;
    }

    /**
     * Twelve hourly points from the wake time of the day (daysAgo 0 today, 1 yesterday): effectiveness starts
     * at 100 less 6 a hour of sleep short of 8, and falls 2.5 an hour awake.
     */
    private static void predict(JsonObject sleep, int daysAgo, JsonArray into) {
        String suffix = daysAgo == 0 ? "" : "_kemarin";
        double slept = Json.num(sleep, "jam_tidur" + suffix) + Json.num(sleep, "menit_tidur" + suffix) / 60.0;
        java.time.LocalTime wake = java.time.LocalTime.parse(Json.str(sleep, "jam_bangun"));
        double start = 100 - 6 * Math.max(0, 8 - slept);
        String date = java.time.LocalDate.now().minusDays(daysAgo).toString();
        for (int h = 1; h <= 12; h++) {
            java.time.LocalTime at = wake.withMinute(0).plusHours(h);
            double awake = h - wake.getMinute() / 60.0;
            JsonObject point = new JsonObject();
            point.addProperty("date", date);
            point.addProperty("time", at.toString());
            point.addProperty("nrp", Json.str(sleep, "nrp"));
            point.addProperty("e_t", Math.round(Math.max(0, start - 2.5 * awake) * 10) / 10.0);
            into.add(point);
        }
    }

    /** ClsFTWPHD: the caller's PHD of today still to fill, or null when there is none. */
    private JsonElement mandatoryPhd(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        String today = java.time.LocalDate.now().toString();
        for (JsonObject phd : Json.objects(Json.array(data, "phd"))) {
            String day = java.time.LocalDate.now().minusDays(Json.num(phd, "_days_ago")).toString();
            if (Json.str(phd, "nrp").equals(nrp) && day.equals(today) && !Json.bool(phd, "_filled")) {
                JsonObject reply = Json.view(phd);
                reply.addProperty("tanggal", day);
                return reply;
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /** ClsUserGelang: the users of that nrp wearing a bracelet (active) or wearing none (a replacement). */
    private JsonElement braceletUsers(Call call, boolean active) {
        Map<String, String> form = form(call.body);
        if (form.getOrDefault("token", "").isEmpty()) return gatewayReply("Failed", "Token tidak valid.");
        JsonArray found = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "braceletUsers"))) {
            if (Json.str(u, "nrp").equals(form.get("nrp")) && Json.str(u, "mac_address").isEmpty() != active) found.add(Json.view(u));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "Success");
        reply.addProperty("n_data", found.size());
        reply.add("data", found);
        return reply;
    }

    /** SwitchReturn: the bracelet of nrp_awal moved to nrp_tujuan, who wears none; refused otherwise. */
    private JsonElement switchBracelet(Call call) {
        Map<String, String> form = form(call.body);
        if (form.getOrDefault("token", "").isEmpty()) return gatewayReply("Failed", "Token tidak valid.");
        JsonObject from = null, to = null;
        for (JsonObject u : Json.objects(Json.array(data, "braceletUsers"))) {
            if (Json.str(u, "nrp").equals(form.get("nrp_awal"))) from = u;
            if (Json.str(u, "nrp").equals(form.get("nrp_tujuan"))) to = u;
        }
        if (from == null || Json.str(from, "mac_address").isEmpty()) return gatewayReply("Failed", "NRP " + form.get("nrp_awal") + " tidak memakai gelang.");
        if (to == null) return gatewayReply("Failed", "NRP " + form.get("nrp_tujuan") + " tidak ditemukan.");
        if (!Json.str(to, "mac_address").isEmpty()) return gatewayReply("Failed", "NRP " + form.get("nrp_tujuan") + " sudah memakai gelang.");
        to.addProperty("mac_address", Json.str(from, "mac_address"));
        from.addProperty("mac_address", "");
        return gatewayReply("Success", "Gelang " + Json.str(to, "mac_address") + " dipindah dari " + Json.str(from, "nama") + " ke " + Json.str(to, "nama") + ".");
    }

    private static JsonObject gatewayReply(String msg, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        o.addProperty("text", text);
        return o;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new java.util.HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(java.net.URLDecoder.decode(pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return form;
    }
}
