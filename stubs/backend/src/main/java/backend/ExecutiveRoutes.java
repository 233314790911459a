package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Executive report (ServiceExPo "ServiceExecutiveReport/..." on its own address), from its own data file
 * (backend/executive.json): the filter lists, the indirect cost per district, period, week and CoA (plan,
 * actual, outlook) that the indirect cost reports sum up, and the trips whose fatigue, P2H, unit and
 * delivery checks the transportation report counts over a date range. Every call needs a valid session token.
 */
final class ExecutiveRoutes {
    private final Store store;
    private final JsonObject data;

    ExecutiveRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/executive.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceexecutivereport/getparam", this::param);
        routes.put("GET serviceexecutivereport/getachewgp", call -> perCoa(call, "ewgp"));
        routes.put("GET serviceexecutivereport/getconsolepercoa", call -> perCoa(call, "coa"));
        routes.put("GET serviceexecutivereport/getconsolemtd", call -> perCoa(call, "mtd"));
        routes.put("GET serviceexecutivereport/getconsoleytd", call -> perCoa(call, "ytd"));
        routes.put("GET serviceexecutivereport/getearlywarning", this::earlyWarning);
        routes.put("GET serviceexecutivereport/getreport", this::transportation);
    }

    /** The districts, periods and weeks the filters offer. */
    private JsonElement param(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("distrik", wrap("districts", "dstrct_code"));
        answer.add("periode", wrap("periods", "periode"));
        answer.add("week", wrap("weeks", "weeks_by_eng"));
        return answer;
    }

    private JsonArray wrap(String list, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.array(data, list)) {
            JsonObject o = new JsonObject();
            o.addProperty(key, e.getAsString());
            out.add(o);
        }
        return out;
    }

    /** The week's position (Week 1 = 1); 0 for an unknown week. */
    private int weekNo(String week) {
        JsonArray weeks = Json.array(data, "weeks");
        for (int i = 0; i < weeks.size(); i++) if (weeks.get(i).getAsString().equalsIgnoreCase(week)) return i + 1;
        return 0;
    }

    /** The same period a year earlier ("2024-06" gives "2023-06"). */
    private static String lastYear(String periode) {
        return (Integer.parseInt(periode.substring(0, 4)) - 1) + periode.substring(4);
    }

    /**
     * Plan, actual and outlook per CoA of the district's cost rows: of the period up to the week (upTo), or
     * of that week only, and for a year to date also every earlier period of that year.
     */
    private Map<String, double[]> sum(String distrik, String periode, int week, boolean onlyWeek, boolean yearToDate) {
        Map<String, double[]> byCoa = new LinkedHashMap<>();
        for (JsonObject row : Json.objects(Json.array(data, "costs"))) {
            String p = Json.str(row, "_periode");
            int w = weekNo(Json.str(row, "_week"));
            boolean inPeriod = p.equals(periode) && (onlyWeek ? w == week : w <= week);
            boolean earlier = yearToDate && p.substring(0, 4).equals(periode.substring(0, 4)) && p.compareTo(periode) < 0;
            if (!Json.str(row, "_distrik").equalsIgnoreCase(distrik) || !(inPeriod || earlier)) continue;
            double[] s = byCoa.computeIfAbsent(Json.str(row, "coa"), k -> new double[3]);
            s[0] += row.get("plan").getAsDouble();
            s[1] += row.get("actual").getAsDouble();
            s[2] += row.get("outlook").getAsDouble();
        }
        return byCoa;
    }

    private static double percent(double part, double whole) {
        return whole == 0 ? 0 : part / whole * 100;
    }

    /** The district, period and week of a call; status false for a district or week the filters do not offer. */
    private String refusal(String distrik, int week) {
        boolean known = false;
        for (JsonElement d : Json.array(data, "districts")) known |= d.getAsString().equalsIgnoreCase(distrik);
        if (!known) return "Distrik " + distrik + " tidak ditemukan";
        return week == 0 ? "Week tidak dikenal" : null;
    }

    /**
     * ?distrik=&periode=&week=: the rows of one report per CoA (ewgp: the week; coa, mtd: the period to the week; ytd: the year);
     * a report without rows comes without a data list.
     */
    private JsonElement perCoa(Call call, String report) throws Refusal {
        store.user(call);
        String distrik = call.query("distrik"), periode = call.query("periode");
        int week = weekNo(call.query("week"));
        String refused = refusal(distrik, week);
        if (refused != null) return Json.result(false, refused);
        Map<String, double[]> now = sum(distrik, periode, week, report.equals("ewgp"), report.equals("ytd"));
        Map<String, double[]> past = sum(distrik, lastYear(periode), week, false, report.equals("ytd"));
        Map<String, double[]> ytd = sum(distrik, periode, week, false, true);
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, double[]> e : now.entrySet()) {
            double[] s = e.getValue(), p = past.getOrDefault(e.getKey(), new double[3]);
            JsonObject o = new JsonObject();
            o.addProperty("coa", e.getKey());
            o.addProperty("periode", periode);
            o.addProperty("weeks_by_eng", call.query("week"));
            o.addProperty(report.equals("mtd") || report.equals("ytd") ? "district" : "dstrct_code", distrik);
            switch (report) {
                case "ewgp":
                    o.addProperty("plan", s[0]);
                    o.addProperty("actual", s[1]);
                    o.addProperty("ol", s[2]);
                    o.addProperty("achievement", percent(s[1], s[0]));
                    break;
                case "coa":
                    o.addProperty("plan", s[0]);
                    o.addProperty("actual", s[1]);
                    o.addProperty("dev", s[1] - s[0]);
                    o.addProperty("ytd", ytd.get(e.getKey())[1]);
                    break;
                default:
                    o.addProperty(report + "_now", s[1]);
                    o.addProperty(report + "_past", p[1]);
                    o.addProperty("dev_now", percent(s[1] - s[0], s[0]));
                    o.addProperty("dev_past", percent(p[1] - p[0], p[0]));
            }
            rows.add(o);
        }
        JsonObject answer = Json.result(true, "");
        if (rows.size() > 0) answer.add("data", rows);
        return answer;
    }

    /** ?distrik=&periode=&week=: the period's plan, actual and outlook per week (to the chosen week) and in all. */
    private JsonElement earlyWarning(Call call) throws Refusal {
        store.user(call);
        String distrik = call.query("distrik"), periode = call.query("periode");
        int week = weekNo(call.query("week"));
        String refused = refusal(distrik, week);
        if (refused != null) return Json.result(false, refused);
        JsonObject o = new JsonObject();
        double[] total = new double[3];
        for (int w = 1; w <= 4; w++) {
            double[] s = new double[3];
            if (w <= week) {
                for (double[] c : sum(distrik, periode, w, true, false).values()) {
                    for (int i = 0; i < 3; i++) s[i] += c[i];
                }
            }
            for (int i = 0; i < 3; i++) total[i] += s[i];
            o.addProperty("amount_plan_week" + w, s[0]);
            o.addProperty("actual_week" + w, s[1]);
            o.addProperty("outlook_week" + w, s[2]);
            o.addProperty("persentase_week" + w, percent(s[1], s[0]));
        }
        o.addProperty("amount_plan_outlook", total[0]);
        o.addProperty("actual_outlook", total[1]);
        o.addProperty("persentase_outlook", percent(total[2], total[0]));
        JsonArray rows = new JsonArray();
        rows.add(o);
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /**
     * ?distrik=&startDate=&endDate= (yyyy-MM-dd): the district's trips in the range counted per check;
     * status false when a date is missing, as the screen requires both.
     */
    private JsonElement transportation(Call call) throws Refusal {
        store.user(call);
        String distrik = call.query("distrik"), from = call.query("startDate"), to = call.query("endDate");
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return Json.result(false, "Tanggal awal dan akhir wajib diisi");
        }
        String refused = refusal(distrik, 1);
        if (refused != null) return Json.result(false, refused);
        float[] c = new float[17];
        int trips = 0, late = 0;
        float seats = 0, passengers = 0;
        for (JsonObject t : Json.objects(Json.array(data, "trips"))) {
            String date = Json.str(t, "_date");
            if (!Json.str(t, "_distrik").equalsIgnoreCase(distrik) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            c[Json.bool(t, "ftw") ? 0 : 1]++;
            String status = Json.str(t, "status_ftw");
            if (!status.isEmpty()) c[status.equals("fatigue") ? 2 : status.equals("dibawah_pengawasan") ? 3 : 4]++;
            c[t.get("sleep_hours").getAsDouble() >= 7 ? 5 : 6]++;
            c[Json.bool(t, "medicine") ? 7 : 8]++;
            c[Json.bool(t, "burden") ? 9 : 10]++;
            c[Json.bool(t, "p2h") ? 11 : 12]++;
            String deviation = Json.str(t, "deviation");
            if (!deviation.isEmpty()) c[deviation.equals("AA") ? 13 : 14]++;
            c[Json.bool(t, "unit_ready") ? 15 : 16]++;
            trips++;
            if (!Json.bool(t, "on_time")) late++;
            seats += Json.num(t, "seats");
            passengers += Json.num(t, "passengers");
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data_pengisian_ftw", pair("sudah_ftw", c[0], "belum_ftw", c[1]));
        JsonObject status = pair("fatigue", c[2], "dibawah_pengawasan", c[3]);
        status.addProperty("self_monitoring", c[4]);
        answer.add("data_status_ftw", status);
        answer.add("data_kecukupan_istirahat", pair("diatas_tujuh_jam", c[5], "dibawah_tujuh_jam", c[6]));
        answer.add("data_pengaruh_obat", pair("minum_obat", c[7], "tidak_minum_obat", c[8]));
        answer.add("data_pengaruh_beban_fikiran", pair("punya_masalah", c[9], "tidak_punya_masalah", c[10]));
        answer.add("data_pengisian_p2h", pair("sudah_p2h", c[11], "belum_p2h", c[12]));
        answer.add("data_kategori_deviasi", pair("AA", c[13], "A", c[14]));
        answer.add("data_kesiapan_unit", pair("ready", c[15], "breakdown", c[16]));
        answer.add("data_pengantaran", pair("on_time", trips - late, "telat", late));
        JsonObject occupancy = new JsonObject();
        occupancy.addProperty("seat_occupancy", seats == 0 ? 0 : Math.round(passengers / seats * 1000) / 10f);
        answer.add("data_occupancy", occupancy);
        return answer;
    }

    private static JsonObject pair(String a, float x, String b, float y) {
        JsonObject o = new JsonObject();
        o.addProperty(a, x);
        o.addProperty(b, y);
        return o;
    }
}
