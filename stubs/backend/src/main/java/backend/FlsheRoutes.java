package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The FL SHE IPPA reports (ApiService "CYSAVIA/GetListIPPABawahan", "FLSHE/GetListIPPADistrik2" and
 * "CYSAVIA/GetReportIPPA" on the app address), from its own data file (backend/fl_she.json): each IPPA record is
 * one employee's result for one period (year, month number), with the employee's superior (_atasan, an nrp),
 * district and division. The subordinates list gives the records of the caller's subordinates for the period;
 * the district list those of a district and division; the report one employee's record with its detail, or
 * status false when there is none. Every call needs a valid token.
 */
final class FlsheRoutes {
    private final Store store;
    private final JsonObject data;

    FlsheRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/fl_she.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("POST cysavia/getlistippabawahan", this::subordinates);
        routes.put("POST flshe/getlistippadistrik2", this::district);
        routes.put("POST cysavia/getreportippa", this::report);
    }

    private boolean inPeriod(JsonObject ippa, Call call) {
        return Json.str(ippa, "_year").equals(call.query("year")) && Json.str(ippa, "_month").equals(call.query("month"));
    }

    /** The nrp the app sends: the login name it keeps, or the employee number; both name the caller's account. */
    private static String employee(String sent, JsonObject account) {
        return sent.equalsIgnoreCase(Json.str(account, "username")) ? Json.str(account, "nrp") : sent;
    }

    /** ?year=&month=&nrp=: listIPPABawahan, the period's records of the employees whose superior is nrp. */
    private JsonElement subordinates(Call call) throws Refusal {
        String superior = employee(call.query("nrp"), store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) {
            if (inPeriod(ippa, call) && Json.str(ippa, "_atasan").equals(superior)) list.add(Json.view(ippa));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listIPPABawahan", list);
        return answer;
    }

    /** ?year=&month=&distrik=&divisi=: listIPPABawahan, the period's records of that district and division. */
    private JsonElement district(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) {
            if (inPeriod(ippa, call) && Json.str(ippa, "DISTRICT").equalsIgnoreCase(call.query("distrik"))
                    && Json.str(ippa, "_divisi").equalsIgnoreCase(call.query("divisi"))) {
                list.add(Json.view(ippa));
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listIPPABawahan", list);
        return answer;
    }

    /** ?year=&month=&nrp=&distrik=: the employee's profile for the period and the report text; status false without a record. */
    private JsonElement report(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) {
            if (inPeriod(ippa, call) && Json.str(ippa, "NRP").equals(nrp)
                    && Json.str(ippa, "DISTRICT").equalsIgnoreCase(call.query("distrik"))) {
                JsonObject profile = new JsonObject();
                profile.addProperty("NRP", nrp);
                profile.addProperty("NAME", Json.str(ippa, "EMP_NAME"));
                profile.addProperty("DISTRIK", Json.str(ippa, "DISTRICT"));
                profile.addProperty("POSITION_DESC", Json.str(ippa, "POSITION_DESC"));
                profile.addProperty("PERIODE", Json.str(ippa, "_periode"));
                JsonObject answer = Json.result(true, "");
                answer.add("profile", profile);
                answer.addProperty("reportIPPA", "<b>Nilai akhir: " + Json.str(ippa, "FINAL_RESULTS") + " ("
                        + Json.str(ippa, "PREDIKAT") + ")</b><br/>" + Json.str(ippa, "_detail"));
                return answer;
            }
        }
        return Json.result(false, "Report IPPA tidak ditemukan");
    }
}
