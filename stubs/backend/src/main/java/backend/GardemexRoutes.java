package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bigdata WO IM-Pocket (ApiContainer's ServiceIMPocket calls), from its own data file
 * (backend/gardemex.json): the road work orders sent to the graders, each with the times it arrived, was accepted,
 * finished or rejected (with a reason code 1-4), by day relative to today. Today's realtime summary (GetSumRealtime:
 * counts, mean response and lead time in minutes, success = finished / arrived), the finished/not finished pair
 * (GETWoProcessSum), the rejects per reason (GETWoRejectSum), the accepted WOs (GetWoProcess), the rejected ones
 * (GetReject), the hanging ones, accepted and not finished (GetWOHang), and a day's summary (GetWHistoryDaily, a
 * yyyyMMdd tanggal, else 400) are all worked out from these rows. Each call needs the session token.
 */
final class GardemexRoutes {
    private final Store store;
    private final JsonObject data;

    GardemexRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/gardemex.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject wo : Json.objects(Json.array(data, "workorders"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Json.num(wo, "_days_ago"));
            wo.addProperty("_tanggal", day.format(c.getTime()));
            wo.addProperty("_date", date.format(c.getTime()));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/getsumrealtime", call -> summary(call, today(), true));
        routes.put("GET serviceimpocket/getwhistorydaily", call -> {
            String tanggal = call.query("tanggal");
            if (!tanggal.matches("\\d{8}")) throw new Refusal(400, "The value '" + tanggal + "' is not a valid tanggal (yyyyMMdd).");
            return summary(call, tanggal, false);
        });
        routes.put("GET serviceimpocket/getwoprocesssum", call -> {
            int finish = 0, notfinish = 0;
            for (JsonObject wo : ofDay(call, today())) {
                if (!set(wo, "accepted")) continue;
                if (set(wo, "finished")) finish++; else notfinish++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("finish", finish);
            out.addProperty("notfinish", notfinish);
            return out;
        });
        routes.put("GET serviceimpocket/getworejectsum", call -> {
            List<JsonObject> day = ofDay(call, today());
            JsonArray out = new JsonArray();
            for (Map.Entry<String, com.google.gson.JsonElement> reason : data.getAsJsonObject("reasons").entrySet()) {
                int jml = 0;
                for (JsonObject wo : day) if (reason.getKey().equals(Json.str(wo, "reject"))) jml++;
                if (jml == 0) continue;
                JsonObject row = new JsonObject();
                row.addProperty("remark", reason.getValue().getAsString());
                row.addProperty("jml", jml);
                out.add(row);
            }
            return out;
        });
        routes.put("GET serviceimpocket/getwoprocess", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject wo : ofDay(call, today())) {
                if (!set(wo, "accepted")) continue;
                JsonObject row = operator(wo, "opr_nrp", "opr_nama");
                row.addProperty("kategori", "0");
                row.addProperty("jalan", Json.str(wo, "jalan"));
                row.addProperty("waktu_terima", stamp(wo, "accepted"));
                row.addProperty("waktu_selesai", set(wo, "finished") ? stamp(wo, "finished") : "");
                row.addProperty("waktu_sekarang", stamp(wo, set(wo, "finished") ? "finished" : "accepted"));
                row.addProperty("updateat", row.get("waktu_sekarang").getAsString());
                row.addProperty("isfinish", set(wo, "finished") ? "1" : "0");
                row.addProperty("isnotfinish", set(wo, "finished") ? "1" : "0");
                out.add(row);
            }
            return out;
        });
        routes.put("GET serviceimpocket/getreject", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject wo : ofDay(call, today())) {
                if (Json.str(wo, "reject").isEmpty()) continue;
                JsonObject row = operator(wo, "nrp", "nama");
                row.addProperty("mobileid", Json.str(wo, "unit"));
                row.addProperty("pid", Json.str(wo, "wo"));
                row.addProperty("wo", Json.str(wo, "wo"));
                row.addProperty("jalan", Json.str(wo, "jalan"));
                row.addProperty("shift", Json.str(wo, "shift"));
                row.addProperty("remark", Json.str(wo, "reject"));
                row.addProperty("status", "REJECT");
                row.addProperty("tanggal", stamp(wo, "rejected"));
                row.addProperty("tgl", stamp(wo, "rejected"));
                row.addProperty("jam", Json.str(wo, "rejected"));
                out.add(row);
            }
            return out;
        });
        routes.put("GET serviceimpocket/getwohang", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject wo : ofDay(call, today())) {
                if (!set(wo, "accepted") || set(wo, "finished")) continue;
                JsonObject row = operator(wo, "opr_nrp", "opr_nama");
                row.addProperty("pid", Json.str(wo, "wo"));
                row.addProperty("wo_id", Json.str(wo, "wo"));
                row.addProperty("posname", Json.str(wo, "jalan"));
                row.addProperty("psg_time", stamp(wo, "arrived"));
                row.addProperty("asg_time", stamp(wo, "accepted"));
                row.addProperty("waktu_sekarang", stamp(wo, "accepted"));
                row.addProperty("mobilestatusid", "0");
                row.addProperty("worktypeid", "GRADING");
                out.add(row);
            }
            return out;
        });
    }

    /** A day's counts and timings; the realtime one also carries the time of this answer and the rejects per reason. */
    private JsonObject summary(Call call, String tanggal, boolean realtime) throws Refusal {
        int arrived = 0, accept = 0, reject = 0, finish = 0, respondedMinutes = 0, leadMinutes = 0;
        int[] reasons = new int[5];
        for (JsonObject wo : ofDay(call, tanggal)) {
            arrived++;
            if (set(wo, "accepted")) {
                accept++;
                respondedMinutes += minutes(wo, "accepted") - minutes(wo, "arrived");
            }
            if (set(wo, "finished")) {
                finish++;
                leadMinutes += minutes(wo, "finished") - minutes(wo, "accepted");
            }
            if (!Json.str(wo, "reject").isEmpty()) {
                reject++;
                reasons[Integer.parseInt(Json.str(wo, "reject"))]++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("arrived", arrived);
        out.addProperty("accept", accept);
        out.addProperty("reject", reject);
        out.addProperty("finish", finish);
        out.addProperty("responsetime", accept == 0 ? 0 : (float) respondedMinutes / accept);
        out.addProperty("leadtime", finish == 0 ? 0 : (float) leadMinutes / finish);
        double success = arrived == 0 ? 0 : (double) finish / arrived;
        if (realtime) {
            out.addProperty("pid", tanggal);
            out.addProperty("success", success);
            out.addProperty("lastupdate", Json.now());
            out.addProperty("rtidaksesuai", reasons[1]);
            out.addProperty("rtidakrusak", reasons[3]);
            out.addProperty("rtadagrader", reasons[4]);
        } else {
            out.addProperty("tanggal", tanggal);
            out.addProperty("successrate", success);
        }
        return out;
    }

    private List<JsonObject> ofDay(Call call, String tanggal) throws Refusal {
        store.user(call);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject wo : Json.objects(Json.array(data, "workorders"))) {
            if (Json.str(wo, "_tanggal").equals(tanggal)) out.add(wo);
        }
        return out;
    }

    private static JsonObject operator(JsonObject wo, String nrpKey, String nameKey) {
        JsonObject row = new JsonObject();
        row.addProperty("unit", Json.str(wo, "unit"));
        row.addProperty(nrpKey, Json.str(wo, "nrp"));
        row.addProperty(nameKey, Json.str(wo, "nama"));
        return row;
    }

    private static boolean set(JsonObject wo, String step) {
        return !Json.str(wo, step).isEmpty();
    }

    private static String stamp(JsonObject wo, String step) {
        return Json.str(wo, "_date") + " " + Json.str(wo, step) + ":00";
    }

    private static int minutes(JsonObject wo, String step) {
        String[] hm = Json.str(wo, step).split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Calendar.getInstance().getTime());
    }
}
