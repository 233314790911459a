package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * FTW, fit to work (part general_mtbu_ftw; ApiService on ApiUrls.siteUrl, "FTW/..."), from its own data file
 * (backend/ftw.json): the operators the fatigue prediction flagged, per district (site) and day ("_days_ago" days
 * before today), with the follow-up once a group leader has made it (followup_date, followup_by, followupname,
 * remark, photo and findings); a follow-up the app submits is kept on its row. The operators' FTW photos per nrp and
 * day ("_days_ago"), served as "ImageSAP/&lt;foto&gt;" pictures. Each call needs the session token.
 */
final class FtwRoutes {
    private final Store store;
    private final JsonObject data;

    FtwRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/ftw.json");
        for (String list : new String[]{"predictions", "photos"}) {
            for (JsonObject o : Json.objects(Json.array(data, list))) o.addProperty("tanggal", day(Json.num(o, "_days_ago"), "yyyy-MM-dd"));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET ftw/getlistfollowupprediksifatiguebytanggal", this::predictions);
        routes.put("POST ftw/submitfollowupprediksifatigue", this::followUp);
        routes.put("GET ftw/getfotoftw", call -> photo(call, false));
        routes.put("GET ftw/getfotoftwbynrptanggal", call -> photo(call, true));
    }

    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime());
    }

    /** "yyyyMMdd" as the app sends it, as the data's "yyyy-MM-dd"; "" when it is no such date. */
    private static String isoDay(String yyyyMMdd) {
        return yyyyMMdd.matches("\\d{8}") ? yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6) : "";
    }

    /** List&lt;ClsFTWFollowUpPrediksiFatigue&gt;: the flagged operators of the site (district) on the day (tanggal, yyyyMMdd). */
    private JsonArray predictions(Call call) throws Refusal {
        store.user(call);
        String day = isoDay(call.query("tanggal"));
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "predictions"))) {
            if (Json.str(row, "tanggal").equals(day) && Json.str(row, "district").equalsIgnoreCase(call.query("site"))) found.add(Json.view(row));
        }
        return found;
    }

    /**
     * A follow-up (ClsFTWFollowUpPrediksiFatigue by pid): its findings, remark and photo are kept on the row, with the
     * caller as the one who followed up and now as the time. An unknown pid or an empty remark is refused.
     */
    private JsonObject followUp(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject row = null;
        for (JsonObject o : Json.objects(Json.array(data, "predictions"))) {
            if (Json.str(o, "pid").equals(Json.str(sent, "pid"))) row = o;
        }
        if (row == null) return Json.result(false, "Data prediksi fatigue tidak ditemukan");
        if (Json.str(sent, "followup_remark").trim().isEmpty()) return Json.result(false, "Keterangan follow up harus diisi");
        for (String key : new String[]{"f_response", "f_konsentrasi", "f_kondisivisual", "isfatigue", "r_kurang_tidur", "r_sakit",
                "r_minum_obat", "r_masalah_keluarga", "r_other", "rekomendasi_gl", "rekomendasi_remark", "followup_remark", "followup_url"}) {
            if (sent.has(key)) row.add(key, sent.get(key).deepCopy());
        }
        row.addProperty("followup_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        row.addProperty("followup_by", Json.str(user, "nrp"));
        row.addProperty("followupname", Json.str(user, "name"));
        return Json.result(true, "Follow up berhasil disimpan");
    }

    /** ClsFTWFoto: the operator's FTW photo of the day (tanggal, yyyyMMdd) or, without a day, the latest; null when none. */
    private JsonElement photo(Call call, boolean ofTheDay) throws Refusal {
        store.user(call);
        String day = isoDay(call.query("tanggal"));
        JsonObject latest = null;
        for (JsonObject o : Json.objects(Json.array(data, "photos"))) {
            if (!Json.str(o, "nrp").equals(call.query("nrp")) || ofTheDay && !Json.str(o, "tanggal").equals(day)) continue;
            if (latest == null || Json.str(o, "tanggal").compareTo(Json.str(latest, "tanggal")) > 0) latest = o;
        }
        return latest == null ? JsonNull.INSTANCE : Json.view(latest);
    }
}
