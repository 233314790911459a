package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * The IPPA scores (ApiService "MobileAppsServices/getYearMonth", "getNilaiIPPA2", "getNilaiIPPA",
 * "getNilaiIPPADetailAch", "getNilaiIPPADetailNA" on the app address), from its own data file
 * (backend/nilai_ippa.json): the periods to choose from, a superior's subordinates' scores of one period, one
 * employee's scores of every period, and one score's achievement and final-score detail. Each IPPA's period is
 * _months_ago months before the current month, so the screen's default period (the month before the current one)
 * has scores whenever it is run. An employee's scores are seen by him and his superior (_atasan); any other caller,
 * or a "user" that is not the caller, is refused (403). Every call needs a valid token.
 */
final class NilaiIppaRoutes {
    private final Store store;
    private final JsonObject data;

    NilaiIppaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/nilai_ippa.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET mobileappsservices/getyearmonth", this::periods);
        routes.put("GET mobileappsservices/getnilaiippa2", this::team);
        routes.put("GET mobileappsservices/getnilaiippa", this::memberScores);
        routes.put("GET mobileappsservices/getnilaiippadetailach", this::achievement);
        routes.put("GET mobileappsservices/getnilaiippadetailna", this::finalScore);
    }

    /** The IPPA's period: {year, month 1-12}. */
    private static int[] period(JsonObject ippa) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, -Json.num(ippa, "_months_ago"));
        return new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1};
    }

    private JsonObject employee(String pidUser) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) if (Json.str(e, "pid_user").equals(pidUser)) return e;
        return null;
    }

    /** The caller's pid_user; 403 when the call's "user" names another one. */
    private String caller(Call call) throws Refusal {
        String me = Json.str(store.user(call), "pid_user");
        if (!call.query("user").equals(me)) throw new Refusal(403, "Not your data.");
        return me;
    }

    /** The IPPA of pid_ippa, when the caller is its employee or the employee's superior; else 403 (404 unknown). */
    private JsonObject visible(Call call) throws Refusal {
        String me = Json.str(store.user(call), "pid_user");
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) {
            if (!Json.str(ippa, "pid_ippa").equals(call.query("pid_ippa"))) continue;
            JsonObject emp = employee(Json.str(ippa, "_pid_user"));
            if (emp == null || !(Json.str(emp, "pid_user").equals(me) || Json.str(emp, "_atasan").equals(me))) {
                throw new Refusal(403, "Not your data.");
            }
            return ippa;
        }
        throw new Refusal(404, "No such IPPA.");
    }

    private static JsonObject option(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("field_name", name);
        o.addProperty("field_value", value);
        return o;
    }

    private JsonElement periods(Call call) throws Refusal {
        caller(call);
        TreeSet<Integer> years = new TreeSet<>();
        years.add(Calendar.getInstance().get(Calendar.YEAR));
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) years.add(period(ippa)[0]);
        JsonArray year = new JsonArray();
        for (int y : years.descendingSet()) year.add(option(String.valueOf(y), String.valueOf(y)));
        JsonArray month = new JsonArray();
        String[] names = new DateFormatSymbols(Locale.US).getMonths();
        for (int m = 0; m < 12; m++) month.add(option(names[m], String.valueOf(m + 1)));
        JsonObject answer = new JsonObject();
        answer.add("year", year);
        answer.add("month", month);
        return answer;
    }

    private JsonElement team(Call call) throws Refusal {
        String me = caller(call);
        JsonArray rows = new JsonArray();
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) {
            JsonObject emp = employee(Json.str(ippa, "_pid_user"));
            int[] p = period(ippa);
            if (emp == null || !Json.str(emp, "_atasan").equals(me)
                    || !call.query("year").equals(String.valueOf(p[0])) || !call.query("month").equals(String.valueOf(p[1]))) continue;
            JsonObject row = Json.view(emp);
            row.addProperty("pid_ippa", Json.str(ippa, "pid_ippa"));
            row.addProperty("score_akhir", ippa.get("score_akhir").getAsDouble());
            row.addProperty("predikat_akhir", Json.str(ippa, "predikat_akhir"));
            rows.add(row);
        }
        return rows;
    }

    private JsonElement memberScores(Call call) throws Refusal {
        String me = Json.str(store.user(call), "pid_user");
        JsonObject emp = employee(call.query("user"));
        if (!call.query("user").equals(me) && (emp == null || !Json.str(emp, "_atasan").equals(me))) throw new Refusal(403, "Not your data.");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) if (Json.str(ippa, "_pid_user").equals(call.query("user"))) own.add(ippa);
        own.sort((a, b) -> Json.num(a, "_months_ago") - Json.num(b, "_months_ago"));
        JsonArray rows = new JsonArray();
        String[] names = new DateFormatSymbols(Locale.US).getMonths();
        for (JsonObject ippa : own) {
            int[] p = period(ippa);
            JsonObject row = new JsonObject();
            row.addProperty("pid_ippa", Json.str(ippa, "pid_ippa"));
            row.addProperty("periode", names[p[1] - 1] + " " + p[0]);
            row.addProperty("score_akhir", Json.str(ippa, "score_akhir"));
            row.addProperty("predikat_akhir", Json.str(ippa, "predikat_akhir"));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject section(JsonObject ippa, String key) {
        JsonArray items = Json.array(ippa, "_" + key).deepCopy();
        double total = 0;
        for (JsonObject item : Json.objects(items)) total += item.get("PERF_SCORE").getAsDouble();
        JsonObject o = new JsonObject();
        o.add("data", items);
        o.addProperty("total", Math.round(total * 100) / 100.0);
        return o;
    }

    private JsonElement achievement(Call call) throws Refusal {
        JsonObject ippa = visible(call);
        JsonObject answer = new JsonObject();
        answer.add("achievement", section(ippa, "achievement"));
        answer.add("people_mngt", section(ippa, "people_mngt"));
        return answer;
    }

    private JsonElement finalScore(Call call) throws Refusal {
        JsonObject ippa = visible(call);
        JsonObject emp = employee(Json.str(ippa, "_pid_user"));
        JsonObject boss = employee(Json.str(emp, "_atasan"));
        JsonObject summary = new JsonObject();
        summary.addProperty("emp_name", Json.str(emp, "emp_name"));
        summary.addProperty("atasan_name", boss == null ? "" : Json.str(boss, "emp_name"));
        summary.addProperty("score_akhir", Json.str(ippa, "score_akhir"));
        summary.addProperty("predikat_akhir", Json.str(ippa, "predikat_akhir"));
        JsonObject answer = new JsonObject();
        answer.add("performance", Json.array(ippa, "_performance").deepCopy());
        answer.add("merit", Json.array(ippa, "_merit").deepCopy());
        answer.add("eligibility", Json.array(ippa, "_eligibility").deepCopy());
        answer.add("summary", summary);
        return answer;
    }
}
