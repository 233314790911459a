package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Optrack (ServiceOptrack, "serviceoptrack/..." under bu_optrack): the operators' attendance and the
 * mess inspections (sidak), from the part's own data file (backend/optrack.json: its menu entries
 * and grants, the operators with their Z-number cards, attendance locations and stand-by
 * categories, barak, sidak categories, earlier sidak and attendance, the operators' timesheet days).
 * Lists are those of the caller's district; an attendance or a sidak the app submits is checked
 * against those lists and stored, the attendance list shows the stored entries of a day and
 * location, and the sidak summaries count the stored sidak of a date range per barak and per
 * department.
 */
final class OptrackRoutes {
    private static final List<String> KODES = Arrays.asList("IN", "OUT");
    private static final List<String> SHIFTS = Arrays.asList("1", "2", "3");

    private final Store store;
    private final JsonObject data;

    OptrackRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/optrack.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceoptrack/get_list_operator", call -> views(ofDistrict("operators", store.user(call))));
        routes.put("POST serviceoptrack/get_from_znumber", this::byCard);
        routes.put("GET serviceoptrack/get_lokasi_absen", call -> views(ofDistrict("lokasi_absen", store.user(call))));
        routes.put("GET serviceoptrack/get_kategori_absen", call -> {
            store.user(call);
            return views(Json.objects(Json.array(data, "kategori_absen")));
        });
        routes.put("POST serviceoptrack/submit_absensi", this::submitAttendance);
        routes.put("POST serviceoptrack/get_list_absen", this::attendanceList);
        routes.put("POST serviceoptrack/get_timesheet", this::timesheet);
        routes.put("GET serviceoptrack/get_list_barak", call -> views(ofDistrict("barak", store.user(call))));
        routes.put("GET serviceoptrack/get_kategori_sidak", call -> {
            store.user(call);
            return views(Json.objects(Json.array(data, "kategori_sidak")));
        });
        routes.put("POST serviceoptrack/submit_sidak", this::submitSidak);
        routes.put("POST serviceoptrack/get_sidak_report_barak", call -> report(call, "BARAK"));
        routes.put("POST serviceoptrack/get_sidak_report_dept", call -> report(call, "DEPT"));
    }

    private List<JsonObject> ofDistrict(String key, JsonObject account) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, key))) {
            if (Json.str(o, "_district").equals(Json.str(account, "district"))) found.add(o);
        }
        return found;
    }

    private static JsonArray views(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(Json.view(o));
        return array;
    }

    private static JsonObject body(Call call) throws Refusal {
        JsonElement body = call.json();
        if (!body.isJsonObject()) throw new Refusal(400, "The request body is not an object.");
        return body.getAsJsonObject();
    }

    private static boolean listed(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (Json.str(o, key).equals(value)) return true;
        }
        return false;
    }

    /** The district's operator rows (one per card) of this nrp; empty when none. */
    private List<JsonObject> cardsOf(JsonObject account, String nrp) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : ofDistrict("operators", account)) {
            if (Json.str(o, "NRP").equalsIgnoreCase(nrp.trim())) found.add(o);
        }
        return found;
    }

    /** get_from_znumber {kode}: the operator row of the scanned card, or none. */
    private JsonArray byCard(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String kode = Json.str(body(call), "kode").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : ofDistrict("operators", account)) {
            if (!kode.isEmpty() && Json.str(o, "ZNUMBER").equalsIgnoreCase(kode)) found.add(o);
        }
        return views(found);
    }

    /** The first required field left empty, or null. */
    private static String missing(JsonObject body, String... keys) {
        for (String key : keys) {
            if (Json.str(body, key).trim().isEmpty()) return key;
        }
        return null;
    }

    /** The reason an operator's card does not fit, or null: a given barcode must be one of the operator's cards. */
    private static String cardRefusal(List<JsonObject> cards, String barcode) {
        if (cards.isEmpty()) return "Operator tidak ditemukan";
        if (!barcode.isEmpty() && !listed(cards, "ZNUMBER", barcode)) return "Barcode " + barcode + " bukan milik operator " + Json.str(cards.get(0), "NRP");
        return null;
    }

    /** submit_absensi {nrp, kode, lokasi, kategori, shift, keterangan, barcode}: one attendance entry of an operator. */
    private JsonObject submitAttendance(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject in = body(call);
        String empty = missing(in, "nrp", "kode", "lokasi", "kategori", "shift", "keterangan");
        if (empty != null) return Json.result(false, "Isian " + empty + " kosong");
        List<JsonObject> cards = cardsOf(account, Json.str(in, "nrp"));
        String barcode = Json.str(in, "barcode").trim();
        String refusal = cardRefusal(cards, barcode);
        if (refusal == null && !KODES.contains(Json.str(in, "kode"))) refusal = "Kode tidak dikenal";
        if (refusal == null && !listed(ofDistrict("lokasi_absen", account), "LOKASI", Json.str(in, "lokasi"))) refusal = "Lokasi tidak dikenal";
        if (refusal == null && !listed(Json.objects(Json.array(data, "kategori_absen")), "KATEGORI", Json.str(in, "kategori"))) refusal = "Kategori tidak dikenal";
        if (refusal == null && !SHIFTS.contains(Json.str(in, "shift"))) refusal = "Shift tidak dikenal";
        if (refusal != null) return Json.result(false, refusal);

        JsonObject operator = cards.get(0);
        String now = Json.now();
        JsonObject entry = new JsonObject();
        entry.addProperty("NRP", Json.str(operator, "NRP"));
        entry.addProperty("NAMA", Json.str(operator, "NAMA"));
        entry.addProperty("DEPT", Json.str(operator, "DEPARTEMEN"));
        entry.addProperty("JABATAN", Json.str(operator, "JABATAN"));
        entry.addProperty("TANGGAL", now.substring(0, 10));
        entry.addProperty("JAM", now.substring(11, 16));
        entry.addProperty("SHIFT", Json.str(in, "shift"));
        entry.addProperty("BARCODE", barcode);
        entry.addProperty("KODE", Json.str(in, "kode"));
        entry.addProperty("KETERANGAN", Json.str(in, "keterangan"));
        entry.addProperty("LOKASI", Json.str(in, "lokasi"));
        entry.addProperty("INSERT_BY", Json.str(account, "nrp"));
        entry.addProperty("_district", Json.str(account, "district"));
        Json.array(data, "absensi").add(entry);
        return Json.result(true, "Berhasil");
    }

    /** get_list_absen {tanggal, lokasi}: the district's attendance entries of that day at that location, in the order stored. */
    private JsonArray attendanceList(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject in = body(call);
        String day = Json.str(in, "tanggal");
        if (!valid(day, "yyyy-MM-dd")) throw new Refusal(400, "tanggal is a date (yyyy-MM-dd).");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : ofDistrict("absensi", account)) {
            if (Json.str(entry, "TANGGAL").equals(day) && Json.str(entry, "LOKASI").equals(Json.str(in, "lokasi"))) found.add(entry);
        }
        return views(found);
    }

    /** get_timesheet {nrp, awal, akhir}: the operator's timesheet days of the district dated in the range (both included), by date. */
    private JsonArray timesheet(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject in = body(call);
        String from = Json.str(in, "awal"), to = Json.str(in, "akhir");
        if (!valid(from, "yyyy-MM-dd") || !valid(to, "yyyy-MM-dd")) throw new Refusal(400, "awal and akhir are dates (yyyy-MM-dd).");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject day : ofDistrict("timesheet", account)) {
            String date = Json.str(day, "TANGGAL");
            if (Json.str(day, "NRP").equalsIgnoreCase(Json.str(in, "nrp").trim()) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) found.add(day);
        }
        found.sort((a, b) -> Json.str(a, "TANGGAL").compareTo(Json.str(b, "TANGGAL")));
        return views(found);
    }

    private static boolean valid(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            Date parsed = format.parse(text);
            return format.format(parsed).equals(text);
        } catch (ParseException e) {
            return false;
        }
    }

    /** submit_sidak {nrp, barak, tanggal, jam, keterangan, barcode, kategori}: one finding of a mess inspection. */
    private JsonObject submitSidak(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject in = body(call);
        String empty = missing(in, "nrp", "barak", "tanggal", "jam", "keterangan", "kategori");
        if (empty != null) return Json.result(false, "Isian " + empty + " kosong");
        List<JsonObject> cards = cardsOf(account, Json.str(in, "nrp"));
        String barcode = Json.str(in, "barcode").trim();
        String refusal = cardRefusal(cards, barcode);
        if (refusal == null && !listed(ofDistrict("barak", account), "BARAK_NO", Json.str(in, "barak"))) refusal = "Barak tidak dikenal";
        if (refusal == null && !listed(Json.objects(Json.array(data, "kategori_sidak")), "KATEGORI", Json.str(in, "kategori"))) refusal = "Kategori tidak dikenal";
        if (refusal == null && !valid(Json.str(in, "tanggal"), "yyyy-MM-dd")) refusal = "Tanggal tidak valid";
        if (refusal == null && !valid(Json.str(in, "jam"), "HH:mm")) refusal = "Jam tidak valid";
        if (refusal != null) return Json.result(false, refusal);

        JsonObject operator = cards.get(0);
        JsonObject entry = new JsonObject();
        entry.addProperty("NRP", Json.str(operator, "NRP"));
        entry.addProperty("NAMA", Json.str(operator, "NAMA"));
        entry.addProperty("DEPT", Json.str(operator, "DEPARTEMEN"));
        entry.addProperty("BARAK", Json.str(in, "barak"));
        entry.addProperty("KATEGORI", Json.str(in, "kategori"));
        entry.addProperty("TANGGAL", Json.str(in, "tanggal"));
        entry.addProperty("JAM", Json.str(in, "jam"));
        entry.addProperty("KETERANGAN", Json.str(in, "keterangan"));
        entry.addProperty("BARCODE", barcode);
        entry.addProperty("INSERT_BY", Json.str(account, "nrp"));
        entry.addProperty("_district", Json.str(account, "district"));
        Json.array(data, "sidak").add(entry);
        return Json.result(true, "Berhasil");
    }

    /** get_sidak_report_barak / _dept {awal, akhir}: the district's sidak dated in the range (both included), counted per barak or department. */
    private JsonArray report(Call call, String key) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject in = body(call);
        String from = Json.str(in, "awal"), to = Json.str(in, "akhir");
        if (!valid(from, "yyyy-MM-dd") || !valid(to, "yyyy-MM-dd")) throw new Refusal(400, "awal and akhir are dates (yyyy-MM-dd).");
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject sidak : ofDistrict("sidak", account)) {
            String date = Json.str(sidak, "TANGGAL");
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) counts.merge(Json.str(sidak, key), 1, Integer::sum);
        }
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty(key, count.getKey());
            row.addProperty("JUM", count.getValue());
            answer.add(row);
        }
        return answer;
    }
}
