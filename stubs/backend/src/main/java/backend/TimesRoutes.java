package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * IM Times (part general_mtbu_times, issue 14), from its own data file (backend/times.json): the shifts and units of the
 * caller's district (ServiceTimes/ReadListShiftAzure, ReadListUnitAzure), the production headers of a day timesheet
 * (ServiceTimes/InsertDataHeaderAzure saves one, keyed by its produksi code; ReadHmAkhirAzure gives a unit's latest
 * header, whose HM akhir the form takes as the next HM awal; ReadListMyTimesheetAzure lists the caller's headers of a
 * day) and the airport follow-up dashboard page (DashboardFTWSite/FollowupBandara, token and day as query parameters).
 * Days are relative to today ("_days_ago"). Each call needs the session token.
 */
final class TimesRoutes {
    private final Store store;
    private final JsonObject data;

    TimesRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/times.json");
        for (String list : new String[]{"headers", "followups"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) row.addProperty("tanggal", day(-Json.num(row, "_days_ago")));
        }
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            h.addProperty("ProduksiKode", code(h));
            h.addProperty("input_at", Json.now());
        }
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    /** The produksi code as the header forms build it: district prefix, day, shift and unit. */
    private static String code(JsonObject h) {
        String district = Json.str(h, "district");
        return district.substring(0, Math.min(2, district.length())) + Json.str(h, "tanggal") + Json.str(h, "shift") + Json.str(h, "unit");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetimes/readlistshiftazure", call -> ofDistrict(call, "shifts"));
        routes.put("GET servicetimes/readlistunitazure", call -> ofDistrict(call, "units"));
        routes.put("GET servicetimes/readhmakhirazure", this::latest);
        routes.put("POST servicetimes/insertdataheaderazure", this::save);
        routes.put("GET servicetimes/readlistmytimesheetazure", this::mine);
        routes.put("GET dashboardftwsite/followupbandara", this::followups);
    }

    private JsonArray ofDistrict(Call call, String list) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray out = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "district").equals(district)) out.add(Json.view(row));
        }
        return out;
    }

    /** The unit's latest header (by day, then by saving order); an empty object when it has none. */
    private JsonObject latest(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject last = null;
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (!Json.str(h, "district").equals(district) || !Json.str(h, "unit").equals(call.query("unit"))) continue;
            if (last == null || Json.str(h, "tanggal").compareTo(Json.str(last, "tanggal")) >= 0) last = h;
        }
        return last == null ? new JsonObject() : Json.view(last);
    }

    /**
     * A header of a day timesheet: the unit must be one of the caller's district and the shift one of its shifts; with HM
     * akhir, lokasi and ritasi are required, HM akhir may not be below HM awal nor more than 13 above it (the form's own
     * rules). The same produksi code (or pid) saves over the header it names.
     */
    private JsonObject save(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a header.");
        JsonObject header = call.json().getAsJsonObject();
        String district = Json.str(user, "district");
        if (!contains("units", district, "unit", Json.str(header, "unit"))) return Json.result(false, "Unit " + Json.str(header, "unit") + " tidak terdaftar di " + district);
        if (!contains("shifts", district, "keterangan", Json.str(header, "shift"))) return Json.result(false, "Shift tidak dikenal");
        if (!Json.str(header, "tanggal").matches("\\d{8}")) return Json.result(false, "Tanggal tidak valid");
        double awal = number(header, "hm_awal");
        double akhir = number(header, "hm_akhir");
        if (akhir > 0) {
            if (Json.str(header, "lokasi").trim().isEmpty() || !header.has("ritasi") || header.get("ritasi").isJsonNull()) return Json.result(false, "Pastikan semua kolom diisi!");
            if (akhir < awal) return Json.result(false, "Pastikan HM Akhir lebih besar dari HM Awal!");
            if (akhir - awal > 13) return Json.result(false, "Pastikan HM akhir tidak over!");
        }
        header.addProperty("district", district);
        String kode = Json.str(header, "ProduksiKode");
        if (kode.isEmpty()) header.addProperty("ProduksiKode", kode = code(header));
        List<JsonObject> headers = Json.objects(Json.array(data, "headers"));
        for (JsonObject h : headers) {
            if (Json.str(h, "ProduksiKode").equals(kode) || (!Json.str(header, "pid").isEmpty() && Json.str(h, "pid").equals(Json.str(header, "pid")))) {
                if (!Json.str(h, "_created_by").equals(Json.str(user, "nrp"))) return Json.result(false, "Data produksi " + kode + " sudah diinput oleh NRP " + Json.str(h, "_created_by"));
                for (Map.Entry<String, JsonElement> e : header.entrySet()) if (!e.getKey().equals("pid")) h.add(e.getKey(), e.getValue());
                return Json.result(true, "Data header berhasil diupdate");
            }
        }
        header.addProperty("pid", "TH-" + String.format(Locale.ROOT, "%04d", headers.size() + 1));
        header.addProperty("_created_by", Json.str(user, "nrp"));
        header.addProperty("input_at", Json.now());
        Json.array(data, "headers").add(header);
        return Json.result(true, "Data header berhasil disimpan");
    }

    /** The caller's headers of the day asked for (yyyyMMdd). */
    private JsonArray mine(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray out = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (Json.str(h, "_created_by").equals(nrp) && Json.str(h, "tanggal").equals(call.query("tanggal"))) out.add(Json.view(h));
        }
        return out;
    }

    /** The web dashboard of the airport follow-ups of the token's district on the day asked for. */
    private JsonPrimitive followups(Call call) throws Refusal {
        String district = Json.str(store.user(call.query("token")), "district");
        String tanggal = call.query("tanggal");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Dashboard FU Bandara</title></head><body>")
                .append("<h3>Follow Up Bandara ").append(district).append(' ').append(tanggal).append("</h3>")
                .append("<table border=\"1\"><tr><th>NRP</th><th>Nama</th><th>Penerbangan</th><th>Jam</th><th>Prediksi</th><th>Follow up</th></tr>");
        int rows = 0;
        for (JsonObject f : Json.objects(Json.array(data, "followups"))) {
            if (!Json.str(f, "district").equals(district) || !Json.str(f, "tanggal").equals(tanggal)) continue;
            rows++;
            html.append("<tr>");
            for (String key : new String[]{"nrp", "nama", "penerbangan", "jam", "prediksi", "followup"}) html.append("<td>").append(Json.str(f, key)).append("</td>");
            html.append("</tr>");
        }
        html.append("</table><p>").append(rows).append(" karyawan</p></body></html>");
        return new JsonPrimitive(html.toString());
    }

    private boolean contains(String list, String district, String key, String value) {
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "district").equals(district) && Json.str(row, key).equals(value)) return true;
        }
        return false;
    }

    private static double number(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
