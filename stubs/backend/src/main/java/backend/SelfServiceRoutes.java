package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The employee self-service screens ("MobileAppsServices/...", "ServiceNewPoins/...QI",
 * "ServiceEvviviaDalvavia/...", "ServiceERT/GetMediaCenterCovid" on ApiUrls.appUrl), from their own
 * data file backend/selfservice.json: the 1Pama bigdata apps, ATR attendance records per nrp (dated
 * back from today), allowances, the integrity pact (signatures kept per nrp, a submit adds one), QI
 * history and progress (paged, counted per type), training history, leave balances, the canteen menu
 * per weekday of this week, overtime (SKL) history and the media center. "user" is the caller's
 * pid_user (404 for an unknown one); every call needs the session token. The about-me rows
 * (getAboutMe) are BrcbRoutes'.
 */
final class SelfServiceRoutes {
    private static final String[] WEEK = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private final Store store;
    private final JsonObject data;

    SelfServiceRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/selfservice.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET mobileappsservices/getbigdataapp", this::bigdataApps);
        routes.put("GET mobileappsservices/getatr", this::atr);
        routes.put("GET mobileappsservices/getatrweeklymonthly", this::atrDays);
        routes.put("GET mobileappsservices/gettunjangan", this::tunjangan);
        routes.put("GET serviceevviviadalvavia/getmasterevvivia", this::pact);
        routes.put("POST serviceevviviadalvavia/submitevvivia", this::signPact);
        routes.put("GET mobileappsservices/gethistoryqi_paging", call -> qiPage(call, "history_qi"));
        routes.put("GET servicenewpoins/getcounterhistoryqi", call -> qiCount(call, "history_qi", "jenis", "ss", "SS", "qi", "QI"));
        routes.put("GET servicenewpoins/getprogressqi", call -> qiPage(call, "progress_qi"));
        routes.put("GET servicenewpoins/getcounterprogressqi", call -> qiCount(call, "progress_qi", "_type", "ss", "SS", "qcc", "QCC"));
        routes.put("GET mobileappsservices/gethistorytraining", call -> employeeList(call, "training"));
        routes.put("GET mobileappsservices/getsisacuti", this::leave);
        routes.put("GET mobileappsservices/getdayofweek", this::canteenDays);
        routes.put("GET mobileappsservices/getdailymenu", this::canteenMenu);
        routes.put("GET mobileappsservices/gethistoryskl", this::overtime);
        routes.put("GET serviceert/getmediacentercovid", this::mediaCenter);
    }

    /** The account whose pid_user is the "user" parameter. */
    private JsonObject employee(Call call) throws Refusal {
        store.user(call);
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(call.query("user"))) return a;
        }
        throw new Refusal(404, "No employee " + call.query("user"));
    }

    private JsonArray byNrp(String key, JsonObject account) {
        JsonObject all = data.getAsJsonObject(key);
        return all.has(Json.str(account, "nrp")) ? all.getAsJsonArray(Json.str(account, "nrp")) : new JsonArray();
    }

    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    private JsonElement bigdataApps(Call call) throws Refusal {
        store.user(call);
        JsonArray apps = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "bigdata_apps"))) apps.add(store.withAddresses(a.deepCopy(), "icons", "url"));
        return apps;
    }

    /** Today's record, the month's ratio counted from the records (ar: hadir of the effective days, %), the period choices. */
    private JsonElement atr(Call call) throws Refusal {
        JsonArray records = byNrp("atr", employee(call));
        JsonObject answer = new JsonObject();
        answer.addProperty("info", Json.str(data, "atr_info"));
        JsonArray choices = new JsonArray();
        for (String[] c : new String[][]{{"7", "hari terakhir"}, {"30", "hari terakhir"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("day", c[0]);
            o.addProperty("date", c[1]);
            choices.add(o);
        }
        answer.add("dropdown", choices);
        if (records.size() == 0) return answer;
        int[] counts = new int[7];
        String[] codes = {"H", "S", "C", "I", "T", "M", "OFF"};
        String month = day(0, "yyyyMM");
        for (JsonObject r : Json.objects(records)) {
            if (Json.num(r, "_days_ago") == 0) {
                JsonObject today = new JsonObject();
                today.addProperty("ta_date", day(0, "yyyy-MM-dd"));
                today.addProperty("trans_in", Json.str(r, "trans_in"));
                answer.add("today", today);
            }
            if (!day(Json.num(r, "_days_ago"), "yyyyMM").equals(month)) continue;
            for (int i = 0; i < codes.length; i++) if (codes[i].equals(Json.str(r, "absence_code"))) counts[i]++;
        }
        int effective = counts[0] + counts[1] + counts[2] + counts[3] + counts[4] + counts[5];
        JsonObject ratio = new JsonObject();
        ratio.addProperty("periode", month);
        ratio.addProperty("ar", effective == 0 ? 0 : Math.round(counts[0] * 1000.0 / effective) / 10.0);
        ratio.addProperty("hari_kalender", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        ratio.addProperty("hari_efektif", effective);
        ratio.addProperty("hari_off", counts[6]);
        String[] keys = {"hadir", "sakit", "cuti", "ijin", "tugas", "mangkir"};
        for (int i = 0; i < keys.length; i++) ratio.addProperty(keys[i], counts[i]);
        answer.add("ratio", ratio);
        return answer;
    }

    /** ?day=N: the records of the last N days, newest first. */
    private JsonElement atrDays(Call call) throws Refusal {
        JsonArray records = byNrp("atr", employee(call));
        int days = call.queryInt("day", 7);
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(records)) {
            if (Json.num(r, "_days_ago") >= days) continue;
            JsonObject row = Json.view(r);
            row.addProperty("ta_date", day(Json.num(r, "_days_ago"), "yyyy-MM-dd"));
            rows.add(row);
        }
        return rows;
    }

    /** The employee's allowances, glasses claims, treatment history and DPA balance; empty lists for one without any. */
    private JsonElement tunjangan(Call call) throws Refusal {
        JsonObject account = employee(call);
        JsonObject all = data.getAsJsonObject("tunjangan");
        if (all.has(Json.str(account, "nrp"))) return all.getAsJsonObject(Json.str(account, "nrp")).deepCopy();
        JsonObject none = new JsonObject();
        for (String key : new String[]{"info_tunjangan", "info_kacamata", "klaim_kacamata", "history_aviva"}) none.add(key, new JsonArray());
        return none;
    }

    private JsonObject signature(String nrp) {
        for (JsonObject s : Json.objects(Json.array(data.getAsJsonObject("evvivia"), "signatures"))) {
            if (Json.str(s, "nrp").equals(nrp)) return s;
        }
        return null;
    }

    /** The pact's texts, the caller as signer, and the caller's signature when signed. */
    private JsonElement pact(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject texts = data.getAsJsonObject("evvivia");
        JsonObject answer = Json.result(true, "");
        for (String key : new String[]{"paragraf1", "paragraf2", "paragraf3", "point"}) answer.add(key, texts.get(key).deepCopy());
        JsonObject emp = new JsonObject();
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("dept_code", Json.str(user, "dept_code"));
        emp.addProperty("dept_code_desc", Json.str(data.getAsJsonObject("departments"), Json.str(user, "dept_code")));
        emp.addProperty("div_func", Json.str(user, "div_func"));
        emp.addProperty("distrik", Json.str(user, "district"));
        answer.add("data_emp", emp);
        JsonObject signed = signature(Json.str(user, "nrp"));
        if (signed != null) answer.add("data_evvivia", signed.deepCopy());
        return answer;
    }

    /** Signs the pact for the caller, once. */
    private JsonElement signPact(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (signature(Json.str(user, "nrp")) != null) return Json.result(false, "Pakta integritas sudah Anda setujui");
        JsonObject s = new JsonObject();
        s.addProperty("nrp", Json.str(user, "nrp"));
        s.addProperty("nama", Json.str(user, "name"));
        s.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date()));
        Json.array(data.getAsJsonObject("evvivia"), "signatures").add(s);
        user.addProperty("is_evvivia", false);
        return Json.result(true, "Pakta integritas berhasil disetujui");
    }

    /** ?page=&pageSize=: one page of the caller's QI history or progress. */
    private JsonElement qiPage(Call call, String key) throws Refusal {
        JsonObject answer = Json.page(Json.objects(byNrp(key, store.user(call))), call.queryInt("page", 1), call.queryInt("pageSize", 20), "data");
        answer.addProperty("pageSize", call.queryInt("pageSize", 20));
        return answer;
    }

    private JsonElement qiCount(Call call, String key, String typeKey, String firstKey, String firstType, String secondKey, String secondType) throws Refusal {
        int first = 0, second = 0;
        for (JsonObject o : Json.objects(byNrp(key, store.user(call)))) {
            if (Json.str(o, typeKey).equals(firstType)) first++;
            if (Json.str(o, typeKey).equals(secondType)) second++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty(firstKey, first);
        answer.addProperty(secondKey, second);
        return answer;
    }

    private JsonElement employeeList(Call call, String key) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(byNrp(key, employee(call)))) out.add(Json.view(o));
        return out;
    }

    private JsonElement leave(Call call) throws Refusal {
        JsonObject account = employee(call);
        JsonObject all = data.getAsJsonObject("cuti");
        if (all.has(Json.str(account, "nrp"))) return all.getAsJsonObject(Json.str(account, "nrp")).deepCopy();
        JsonObject none = new JsonObject();
        for (String key : new String[]{"cuti_tahunan", "cuti_besar", "cuti_site"}) none.add(key, new JsonArray());
        return none;
    }

    /** Monday to Saturday of this week; hariLibur when today is one of the canteen's holidays. */
    private JsonElement canteenDays(Call call) throws Refusal {
        employee(call);
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        JsonArray days = new JsonArray();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (String name : WEEK) {
            JsonObject d = new JsonObject();
            d.addProperty("day", name);
            d.addProperty("date", iso.format(monday.getTime()));
            days.add(d);
            monday.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject answer = new JsonObject();
        answer.add("dayofweek", days);
        boolean holiday = false;
        for (JsonElement h : Json.array(data, "canteen_holidays")) holiday |= h.getAsString().equals(iso.format(new Date()));
        answer.addProperty("hariLibur", holiday);
        return answer;
    }

    /** ?date=yyyy-MM-dd: that weekday's meals; none for a date that does not parse. */
    private JsonElement canteenMenu(Call call) throws Refusal {
        employee(call);
        JsonArray meals = new JsonArray();
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(call.query("date"));
            String weekday = new SimpleDateFormat("EEEE", Locale.US).format(date);
            JsonObject menus = data.getAsJsonObject("canteen_menus");
            if (menus.has(weekday)) meals.addAll(menus.getAsJsonArray(weekday).deepCopy());
        } catch (ParseException notADate) {
            // no menu
        }
        return meals;
    }

    private JsonElement overtime(Call call) throws Refusal {
        JsonObject account = employee(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("name", Json.str(account, "name"));
        answer.addProperty("nrp", Json.str(account, "nrp"));
        answer.addProperty("info", Json.str(data, "skl_info"));
        List<JsonObject> rows = new ArrayList<>(Json.objects(byNrp("skl", account)));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(Json.view(r));
        answer.add("list_history_lembur", list);
        return answer;
    }

    private JsonElement mediaCenter(Call call) throws Refusal {
        store.user(call);
        return data.getAsJsonObject("media_center").deepCopy();
    }
}
