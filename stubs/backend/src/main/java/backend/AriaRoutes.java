package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The mess service of the ARIA site (MesioApi, ServiceMesio/...): the caller's mess
 * access level, the mess areas, the exits out of the mess and the returns that the security records
 * by QR code, the history of exits counted per day and area and listed in detail, the guests let in
 * (and the urgent exits entered as guests), the employees' photos and their realtime locations, and
 * the employee detail behind the user's QR code (MobileAppsServices/getEmpDetail). Data: its own
 * file backend/aria.json (menu entries ARI01-ARI04 and their grants, access levels per nrp, areas,
 * past exits and guests, dated by _days_ago); every call needs a valid session token.
 */
final class AriaRoutes {
    private static final String STAMP = "yyyy-MM-dd HH:mm:ss";

    private final Store store;
    private final JsonObject data;

    AriaRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/aria.json");
        for (JsonObject exit : Json.objects(Json.array(data, "mess_out"))) {
            String day = day(Json.num(exit, "_days_ago"));
            exit.addProperty("_out", day + " " + Json.str(exit, "out") + ":00");
            exit.addProperty("_in", Json.str(exit, "in").isEmpty() ? "" : day + " " + Json.str(exit, "in") + ":00");
        }
        for (JsonObject guest : Json.objects(Json.array(data, "guests"))) {
            guest.addProperty("_date", day(Json.num(guest, "_days_ago")));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("POST servicemesio/getmesioprofileakses", this::access);
        routes.put("POST servicemesio/getmesioareafrom", this::areas);
        routes.put("POST servicemesio/gethistorymessout", this::history);
        routes.put("POST servicemesio/gethistorymessoutdetail", this::historyDetail);
        routes.put("POST servicemesio/getmesiobynrp", this::byNrp);
        routes.put("POST servicemesio/insertmesio", this::recordExit);
        routes.put("POST servicemesio/getizinurgent", this::guests);
        routes.put("POST servicemesio/insertmesiotamu", this::addGuest);
        routes.put("POST servicemesio/getfotokaryawan", this::photo);
        routes.put("POST servicemesio/insertlocationrealtime", this::location);
        routes.put("GET mobileappsservices/getempdetail", this::employee);
    }

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private int accessOf(JsonObject account) {
        JsonObject access = data.getAsJsonObject("access");
        return access.has(Json.str(account, "nrp")) ? access.get(Json.str(account, "nrp")).getAsInt() : 0;
    }

    /** profile_akses: the caller's access level (1 security, 2 employee, 3 admin); none: an empty list. */
    private JsonObject access(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        if (accessOf(user) != 0) {
            JsonObject row = new JsonObject();
            row.addProperty("kode_akses", accessOf(user));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("profile_akses", list);
        return answer;
    }

    /** mesio_area_from: the mess areas, each {area}. */
    private JsonObject areas(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Json.array(data, "areas").size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("area", Json.array(data, "areas").get(i).getAsString());
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("mesio_area_from", list);
        return answer;
    }

    /** The exits of that day (sTanggal yyyy-MM-dd, empty: every day) from that area (sDari; empty or ALL: every area), newest first. */
    private List<JsonObject> exits(String date, String from) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject exit : Json.objects(Json.array(data, "mess_out"))) {
            if ((date.isEmpty() || Json.str(exit, "_out").startsWith(date))
                    && (from.isEmpty() || from.equalsIgnoreCase("ALL") || Json.str(exit, "dari").equalsIgnoreCase(from))) {
                found.add(exit);
            }
        }
        found.sort((a, b) -> Json.str(b, "_out").compareTo(Json.str(a, "_out")));
        return found;
    }

    /** ?sTanggal=: history_mess_out, the number of exits per day and area, newest day first, areas in order. */
    private JsonObject history(Call call) throws Refusal {
        store.user(call);
        Map<String, Integer> totals = new TreeMap<>((a, b) -> b.substring(0, 10).equals(a.substring(0, 10)) ? a.compareTo(b) : b.compareTo(a));
        for (JsonObject exit : exits(call.query("sTanggal").trim(), "")) {
            totals.merge(Json.str(exit, "_out").substring(0, 10) + "\u0000" + Json.str(exit, "dari"), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : totals.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", e.getKey().split("\u0000")[0]);
            row.addProperty("dari", e.getKey().split("\u0000")[1]);
            row.addProperty("total_out", e.getValue());
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("history_mess_out", list);
        return answer;
    }

    /** ?sTanggal=&sDari=: history_mess_out_detail, one row per exit with its times and how long it lasted. */
    private JsonObject historyDetail(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject exit : exits(call.query("sTanggal").trim(), call.query("sDari").trim())) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"nrp", "nama", "dari", "tujuan"}) row.addProperty(key, Json.str(exit, key));
            String out = Json.str(exit, "_out"), back = Json.str(exit, "_in");
            row.addProperty("tanggal", out.substring(0, 10));
            row.addProperty("waktu_out", out.substring(11, 16));
            row.addProperty("waktu_in", back.isEmpty() ? "" : back.substring(11, 16));
            row.addProperty("duration", back.isEmpty() ? "-" : duration(out, back));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("history_mess_out_detail", list);
        return answer;
    }

    private static String duration(String out, String back) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(STAMP, Locale.ROOT);
            long minutes = (f.parse(back).getTime() - f.parse(out).getTime()) / 60_000L;
            return (minutes / 60) + " jam " + (minutes % 60) + " menit";
        } catch (java.text.ParseException e) {
            return "-";
        }
    }

    private JsonObject lastExit(String nrp) {
        for (JsonObject exit : exits("", "")) {
            if (Json.str(exit, "nrp").equals(nrp)) return exit;
        }
        return null;
    }

    /** ?sNrp=: mesio, the employee's last exit (waktu_in empty while still out); an unknown nrp is refused. */
    private JsonObject byNrp(Call call) throws Refusal {
        store.user(call);
        JsonObject account = store.accountByNrp(call.query("sNrp").trim());
        if (account == null) return Json.result(false, "Karyawan tidak terdaftar !");
        JsonObject mesio = new JsonObject();
        mesio.addProperty("nrp", Json.str(account, "nrp"));
        mesio.addProperty("nama", Json.str(account, "name"));
        mesio.addProperty("pid", Json.str(account, "pid_user"));
        JsonObject last = lastExit(Json.str(account, "nrp"));
        mesio.addProperty("dari", last == null ? "" : Json.str(last, "dari"));
        mesio.addProperty("tujuan", last == null ? "" : Json.str(last, "tujuan"));
        mesio.addProperty("waktu_out", last == null ? "" : Json.str(last, "_out"));
        mesio.addProperty("waktu_in", last == null ? "" : Json.str(last, "_in"));
        JsonObject answer = Json.result(true, "");
        answer.add("mesio", mesio);
        return answer;
    }

    /**
     * ?sNrp=&sDari=&sTujuan=&sInOut=&sMacAddress=: the security (access 1) records an exit (sInOut 1:
     * area and destination required, refused while the employee is already out) or the return (0:
     * refused when the employee is not out).
     */
    private JsonObject recordExit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (accessOf(user) != 1) return Json.result(false, "Anda tidak bisa mencatat keluar masuk mess !");
        JsonObject account = store.accountByNrp(call.query("sNrp").trim());
        if (account == null) return Json.result(false, "Karyawan tidak terdaftar !");
        JsonObject last = lastExit(Json.str(account, "nrp"));
        boolean out = last != null && Json.str(last, "_in").isEmpty();
        if (call.query("sInOut").trim().equals("1")) {
            if (out) return Json.result(false, Json.str(account, "name") + " masih di luar mess !");
            if (call.query("sDari").trim().isEmpty() || call.query("sTujuan").trim().isEmpty()) {
                return Json.result(false, "Area mess dan tujuan harus diisi !");
            }
            JsonObject exit = new JsonObject();
            exit.addProperty("nrp", Json.str(account, "nrp"));
            exit.addProperty("nama", Json.str(account, "name"));
            exit.addProperty("dari", call.query("sDari").trim());
            exit.addProperty("tujuan", call.query("sTujuan").trim());
            exit.addProperty("mac_address", call.query("sMacAddress"));
            exit.addProperty("_out", Json.now());
            exit.addProperty("_in", "");
            exit.addProperty("_by", Json.str(user, "nrp"));
            Json.array(data, "mess_out").add(exit);
            return Json.result(true, Json.str(account, "name") + " keluar mess tercatat");
        }
        if (!out) return Json.result(false, Json.str(account, "name") + " tidak sedang di luar mess !");
        last.addProperty("_in", Json.now());
        return Json.result(true, Json.str(account, "name") + " masuk mess tercatat");
    }

    /** ?snrp=: detail_izin_urgent, today's guests and urgent exits (snrp "none": all; else those entered by that nrp), newest first. */
    private JsonObject guests(Call call) throws Refusal {
        store.user(call);
        String by = call.query("snrp").trim();
        JsonArray list = new JsonArray();
        List<JsonObject> all = Json.objects(Json.array(data, "guests"));
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject guest = all.get(i);
            if (!Json.str(guest, "_date").equals(day(0))) continue;
            if (!by.isEmpty() && !by.equalsIgnoreCase("none") && !Json.str(guest, "_by").equals(by)) continue;
            list.add(Json.view(guest));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("detail_izin_urgent", list);
        return answer;
    }

    /** ?sNama=&sTujuan=&sKeperluan=: a guest let in today; name and destination required. */
    private JsonObject addGuest(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (call.query("sNama").trim().isEmpty() || call.query("sTujuan").trim().isEmpty()) {
            return Json.result(false, "Nama dan tujuan harus diisi !");
        }
        JsonObject guest = new JsonObject();
        guest.addProperty("nama_tamu", call.query("sNama").trim());
        guest.addProperty("tujuan_tamu", call.query("sTujuan").trim());
        guest.addProperty("keperluan", call.query("sKeperluan").trim());
        guest.addProperty("_date", day(0));
        guest.addProperty("_by", Json.str(user, "nrp"));
        Json.array(data, "guests").add(guest);
        return Json.result(true, "Data " + call.query("sNama").trim() + " berhasil disimpan");
    }

    /** ?snrp=: detail_foto, the employee's photo file (under ariaimg/karyawan/); the placeholder photo for an unknown nrp. */
    private JsonObject photo(Call call) throws Refusal {
        store.user(call);
        JsonObject account = store.accountByNrp(call.query("snrp").trim());
        JsonObject row = new JsonObject();
        row.addProperty("url_image", account == null ? "00897B/default.png" : "00897B/" + Json.str(account, "nrp") + ".png");
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject answer = Json.result(account != null, account == null ? "Karyawan tidak terdaftar" : "");
        answer.add("detail_foto", list);
        return answer;
    }

    /** ?s_latitude=&s_longitude=: the caller's position now (kept per nrp); numbers required. */
    private JsonObject location(Call call) throws Refusal {
        JsonObject user = store.user(call);
        try {
            Double.parseDouble(call.query("s_latitude"));
            Double.parseDouble(call.query("s_longitude"));
        } catch (NumberFormatException e) {
            return Json.result(false, "Lokasi tidak valid");
        }
        JsonObject row = new JsonObject();
        row.addProperty("nrp", Json.str(user, "nrp"));
        row.addProperty("latitude", call.query("s_latitude"));
        row.addProperty("longitude", call.query("s_longitude"));
        row.addProperty("update_date", Json.now());
        Json.array(data, "locations").add(row);
        return Json.result(true, "");
    }

    /** ?user=pid_user: the employee's detail (ClsEmpDetail) from the account; an unknown user is refused. */
    private JsonObject employee(Call call) throws Refusal {
        store.user(call);
        for (JsonObject account : Json.objects(store.list("accounts"))) {
            if (!Json.str(account, "pid_user").equals(call.query("user"))) continue;
            JsonObject emp = new JsonObject();
            emp.addProperty("nrp", Json.str(account, "nrp"));
            emp.addProperty("name", Json.str(account, "name"));
            emp.addProperty("dstrct_code", Json.str(account, "district"));
            emp.addProperty("dept_code", Json.str(account, "dept_code"));
            emp.addProperty("div_code", Json.str(account, "div_func"));
            emp.addProperty("employee_id", Json.str(account, "pid_user"));
            return emp;
        }
        throw new Refusal(400, "Unknown user.");
    }
}
