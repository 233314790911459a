package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rapor Operator (ServiceIPO, "ServiceIPO/..." under bu_rapor_operator): the operators' monthly
 * incentive report (IPO), their MOR scores, the units' hourly VHMS records and the operators'
 * ranking, from the part's own data file (backend/rapor.json). Dates in the file are relative to
 * today ("{M-1}" the month before this one as yyyyMM, "{D-2}" two days ago as yyyyMMdd, "{Y0}" this
 * year). Who sees what follows the caller's IPO access (ipo_access by nrp): ADMIN all operators of
 * the district, GL the operators under them, OPERATOR only themselves; the ranking is counted from
 * the VHMS records of the day.
 */
final class RaporRoutes {
    private static final Pattern RELATIVE = Pattern.compile("\\{([MDY])(-?\\d+)}");

    private final Store store;
    private final JsonObject data;

    RaporRoutes(Store store) {
        this.store = store;
        data = (JsonObject) resolve(store.part("/backend/rapor.json"));
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceipo/getmasteripo", this::master);
        routes.put("GET serviceipo/getoperatorperiod", this::operatorsOfPeriod);
        routes.put("GET serviceipo/getmonthlydaily", this::monthlyDaily);
        routes.put("GET serviceipo/getoperatormor", call -> {
            store.user(call);
            return list(rows("operators", "DSTRCT_CODE", call.query("dstrct_code")));
        });
        routes.put("GET serviceipo/getmorall", this::mor);
        routes.put("GET serviceipo/getcnunit", this::cnUnits);
        routes.put("GET serviceipo/getvhms", this::vhms);
        routes.put("GET serviceipo/getranking", this::ranking);
        routes.put("GET serviceipo/getrankingdetail", this::rankingDetail);
    }

    /** The file's relative dates made absolute, in every text of the tree. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(resolve(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            StringBuffer text = new StringBuffer();
            while (m.find()) {
                Calendar c = Calendar.getInstance();
                int n = Integer.parseInt(m.group(2));
                String unit = m.group(1);
                c.add("M".equals(unit) ? Calendar.MONTH : "D".equals(unit) ? Calendar.DATE : Calendar.YEAR, n);
                String pattern = "M".equals(unit) ? "yyyyMM" : "D".equals(unit) ? "yyyyMMdd" : "yyyy";
                m.appendReplacement(text, new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime()));
            }
            m.appendTail(text);
            return new JsonPrimitive(text.toString());
        }
        return e;
    }

    private List<JsonObject> rows(String key, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, key))) {
            if (Json.str(o, field).equalsIgnoreCase(value.trim())) found.add(o);
        }
        return found;
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject o : rows) array.add(Json.view(o));
        return array;
    }

    /** The caller's IPO access (profile_access, districts ...); 403 for an account without one. */
    private JsonObject access(JsonObject account) throws Refusal {
        JsonObject all = data.getAsJsonObject("ipo_access");
        if (!all.has(Json.str(account, "nrp"))) throw new Refusal(403, "Anda tidak memiliki akses Rapor Operator.");
        return all.getAsJsonObject(Json.str(account, "nrp"));
    }

    /** Whether the caller may see this operator's monthly row: ADMIN all, GL those under them, OPERATOR themselves. */
    private static boolean sees(JsonObject account, JsonObject access, JsonObject monthly) {
        String profile = Json.str(access, "profile_access").toUpperCase(Locale.ROOT);
        String nrp = Json.str(account, "nrp");
        if (profile.equals("GL")) return Json.str(monthly, "GL_SUPERIOR_NRP").equals(nrp);
        if (profile.equals("OPERATOR")) return Json.str(monthly, "NRP").equals(nrp);
        return true;
    }

    private List<JsonObject> operators(JsonObject account, JsonObject access, String period, String district) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows("monthly", "PERIOD", period)) {
            if (Json.str(o, "DSTRCT_CODE").equalsIgnoreCase(district.trim()) && sees(account, access, o)) found.add(o);
        }
        return found;
    }

    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    /** GetMasterIPO: the caller's access (akses), districts, ranking categories and last month's operators of their district. */
    private JsonObject master(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject access = access(account);
        JsonObject user = new JsonObject();
        user.addProperty("nrp", Json.str(account, "nrp"));
        user.addProperty("name", Json.str(account, "name"));
        user.addProperty("pos_title", Json.str(account, "pos_title"));
        user.addProperty("dstrct_code", Json.str(account, "district"));
        user.addProperty("profile_access", Json.str(access, "profile_access"));
        user.addProperty("is_download_slip", Json.num(access, "is_download_slip"));
        user.addProperty("periode_fpt", Json.str(access, "periode_fpt"));
        JsonObject answer = new JsonObject();
        answer.add("akses", user);
        answer.add("district", access.get("districts").deepCopy());
        answer.add("chart", Json.array(data, "chart").deepCopy());
        answer.add("opr", list(operators(account, access, month(-1), Json.str(account, "district"))));
        return answer;
    }

    /** GetOperatorPeriod ?period=&profile=&dstrct_code=: the operators' monthly rows the caller sees. */
    private JsonArray operatorsOfPeriod(Call call) throws Refusal {
        JsonObject account = store.user(call);
        return list(operators(account, access(account), call.query("period"), call.query("dstrct_code")));
    }

    /** GetMonthlyDaily ?period=&user_opr=: the operator's monthly row and daily rows; null when the month has none. */
    private JsonElement monthlyDaily(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject access = access(account);
        for (JsonObject monthly : rows("monthly", "NRP", call.query("user_opr"))) {
            if (!Json.str(monthly, "PERIOD").equals(call.query("period"))) continue;
            if (!sees(account, access, monthly)) throw new Refusal(403, "Anda tidak memiliki akses ke operator ini.");
            JsonArray daily = new JsonArray();
            for (JsonObject d : rows("daily", "NRP", call.query("user_opr"))) {
                if (Json.str(d, "INSENTIF_PERIOD").equals(call.query("period"))) daily.add(Json.view(d));
            }
            JsonObject answer = new JsonObject();
            answer.add("monthly", Json.view(monthly));
            answer.add("daily", daily);
            return answer;
        }
        return JsonNull.INSTANCE;
    }

    /** GetMORAll ?tahun=&nrp_opr=: the operator's MOR rows of that year. */
    private JsonArray mor(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows("mor", "EMPLOYEE_ID", call.query("nrp_opr"))) {
            if (Json.str(o, "ID_PERIOD").startsWith(call.query("tahun"))) found.add(o);
        }
        return list(found);
    }

    /** The VHMS records of a day and district, of one operator and unit or of "ALL". */
    private List<JsonObject> records(String day, String district, String nrp, String unit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows("vhms", "hiveperiod", day)) {
            if (!Json.str(o, "dstrct_code").equalsIgnoreCase(district.trim())) continue;
            if (!nrp.equalsIgnoreCase("ALL") && !Json.str(o, "opr_nrp").equals(nrp)) continue;
            if (!unit.equalsIgnoreCase("ALL") && !Json.str(o, "equipno").equals(unit)) continue;
            found.add(o);
        }
        found.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "equipno")).thenComparingInt(o -> Json.num(o, "prodtime")));
        return found;
    }

    /** getCNUnit ?tanggal=&nrp=&dstrct_code=: the units the operator (or ALL) ran that day. */
    private JsonObject cnUnits(Call call) throws Refusal {
        store.user(call);
        JsonArray units = new JsonArray();
        for (JsonObject o : records(call.query("tanggal"), call.query("dstrct_code"), call.query("nrp"), "ALL")) {
            JsonPrimitive unit = new JsonPrimitive(Json.str(o, "equipno"));
            if (!units.contains(unit)) units.add(unit);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", units);
        return answer;
    }

    /** getVHMS ?tanggal=&nrp=&equipno=&distrik=: the day's hourly records grouped per unit and operator, haulers and loaders apart. */
    private JsonObject vhms(Call call) throws Refusal {
        store.user(call);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        JsonArray haulers = new JsonArray(), loaders = new JsonArray();
        for (JsonObject o : records(call.query("tanggal"), call.query("distrik"), call.query("nrp"), call.query("equipno"))) {
            String key = Json.str(o, "_type") + "/" + Json.str(o, "equipno") + "/" + Json.str(o, "opr_nrp");
            JsonObject group = groups.get(key);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("unitCN", Json.str(o, "equipno"));
                group.addProperty("opr", Json.str(o, "opr_nrp") + " - " + Json.str(o, "opr_name"));
                group.add("data", new JsonArray());
                groups.put(key, group);
                ("loader".equals(Json.str(o, "_type")) ? loaders : haulers).add(group);
            }
            group.getAsJsonArray("data").add(Json.view(o));
        }
        answer.add("data_hauler", haulers);
        answer.add("data_loader", loaders);
        return answer;
    }

    private JsonObject category(Call call) {
        for (JsonObject c : Json.objects(Json.array(data, "chart"))) {
            if (Json.num(c, "pid") == call.queryInt("kategori", -1)) return c;
        }
        return null;
    }

    /** Per operator of the category's unit type: ritasi actual against plan (ach, %), the ritasi (val) and the first unit and loader. */
    private Map<String, JsonObject> achievements(List<JsonObject> records, String type) {
        Map<String, JsonObject> per = new TreeMap<>();
        for (JsonObject o : records) {
            if (!Json.str(o, "_type").equals(type)) continue;
            JsonObject a = per.get(Json.str(o, "opr_nrp"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("opr_nrp", Json.str(o, "opr_nrp"));
                a.addProperty("opr_name", Json.str(o, "opr_name"));
                a.addProperty("opr_nrp_name", Json.str(o, "opr_nrp") + " - " + Json.str(o, "opr_name"));
                a.addProperty("equipno", Json.str(o, "equipno"));
                a.addProperty("loader", "loader".equals(type) ? Json.str(o, "equipno") : Json.str(o, "loader"));
                a.addProperty("dstrct_code", Json.str(o, "dstrct_code"));
                a.addProperty("hiveperiod", Json.str(o, "hiveperiod"));
                a.addProperty("profile_picture", "");
                a.addProperty("_plan", 0.0);
                a.addProperty("val", 0.0);
                per.put(Json.str(o, "opr_nrp"), a);
            }
            a.addProperty("_plan", a.get("_plan").getAsDouble() + o.get("draratix_plan").getAsDouble());
            a.addProperty("val", a.get("val").getAsDouble() + o.get("draratix_actual").getAsDouble());
        }
        for (JsonObject a : per.values()) {
            double plan = a.get("_plan").getAsDouble();
            a.addProperty("ach", plan == 0 ? 0 : Math.round(a.get("val").getAsDouble() / plan * 1000) / 10.0);
        }
        return per;
    }

    /** GetRanking ?dstrct_code=&tanggal=&kategori=: the day's operators of the category in order of achievement. */
    private JsonObject ranking(Call call) throws Refusal {
        store.user(call);
        JsonObject category = category(call);
        if (category == null) return Json.result(false, "Kategori tidak dikenal");
        List<JsonObject> ranked = new ArrayList<>(achievements(records(call.query("tanggal"), call.query("dstrct_code"), "ALL", "ALL"),
                Json.str(category, "_type")).values());
        ranked.sort(Comparator.comparingDouble((JsonObject a) -> a.get("ach").getAsDouble()).reversed());
        JsonArray rows = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).addProperty("rowno", i + 1);
            rows.add(Json.view(ranked.get(i)));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** GetRankingDetail ?dstrct_code=&tanggal=&kategori=&nrp=: the operator's achievement per day of the month up to that day. */
    private JsonObject rankingDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject category = category(call);
        if (category == null) return Json.result(false, "Kategori tidak dikenal");
        String day = call.query("tanggal");
        JsonArray days = new JsonArray();
        TreeSet<String> monthDays = new TreeSet<>();
        for (JsonObject o : Json.objects(Json.array(data, "vhms"))) {
            String d = Json.str(o, "hiveperiod");
            if (day.length() == 8 && d.startsWith(day.substring(0, 6)) && d.compareTo(day) <= 0) monthDays.add(d);
        }
        for (String d : monthDays) {
            JsonObject a = achievements(records(d, call.query("dstrct_code"), call.query("nrp"), "ALL"), Json.str(category, "_type"))
                    .get(call.query("nrp"));
            if (a == null) continue;
            a.addProperty("pid", d + "-" + call.query("nrp"));
            days.add(Json.view(a));
        }
        if (days.size() == 0) return Json.result(false, "Data operator " + call.query("nrp") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("data", days);
        return answer;
    }
}
