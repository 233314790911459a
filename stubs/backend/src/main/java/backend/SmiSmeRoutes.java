package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Calendar;
import java.util.Map;

/**
 * SMI/SME dashboard (ApiService "ServiceMeeting/GetDstrctCode" and "ServiceMeeting/GetDashboardSMISME" on the
 * app address), from its own data file (backend/smi_sme.json): the districts, and the scores of a district for
 * a month (years, months 1-12), each row held as months before the current one. An unknown district is refused
 * with status false and a remark; a month without scores answers status true with no data. Every call needs a
 * valid token.
 */
final class SmiSmeRoutes {
    private final Store store;
    private final JsonObject data;

    SmiSmeRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/smi_sme.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicemeeting/getdstrctcode", this::districts);
        routes.put("GET servicemeeting/getdashboardsmisme", this::dashboard);
    }

    private JsonElement districts(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("data", Json.array(data, "districts").deepCopy());
        return answer;
    }

    private JsonElement dashboard(Call call) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code");
        if (!Json.array(data, "districts").contains(new JsonPrimitive(district))) {
            JsonObject refused = Json.result(false, "Distrik " + district + " tidak terdaftar");
            refused.add("data", JsonNull.INSTANCE);
            return refused;
        }
        int year = call.queryInt("years", 0), month = call.queryInt("months", 0);
        if (month < 1 || month > 12) throw new Refusal(400, "Bulan tidak valid");
        Calendar now = Calendar.getInstance();
        int monthsBack = (now.get(Calendar.YEAR) - year) * 12 + (now.get(Calendar.MONTH) + 1 - month);
        JsonObject answer = Json.result(true, "");
        answer.add("data", JsonNull.INSTANCE);
        for (JsonObject row : Json.objects(Json.array(data, "scores"))) {
            if (Json.str(row, "_district").equals(district) && Json.num(row, "_month") == monthsBack) answer.add("data", Json.view(row));
        }
        return answer;
    }
}
