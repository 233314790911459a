package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Operation achievements (ServiceOperation "ServiceOperation/..." under bu_operation on the app address), from
 * its own data file (backend/operation.json): each district's daily plan and actual figures per category
 * (OB, COAL ...) over the last days, dated back from today. Level 2 sums them per district with a total
 * header; level 3 lists one district's days under its header. Every call needs a valid session token.
 */
final class OperationRoutes {
    private final Store store;
    private final JsonObject data;

    OperationRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/operation.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceoperation/getoperationlevel2", this::levelTwo);
        routes.put("GET serviceoperation/getoperationlevel3", this::levelThree);
    }

    /** The figures of ?kategori= (and ?tipe= when given), optionally of one district. */
    private List<JsonObject> figures(Call call, String district) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : Json.objects(Json.array(data, "figures"))) {
            if (Json.str(f, "kategori").equalsIgnoreCase(call.query("kategori"))
                    && (call.query("tipe").isEmpty() || Json.str(f, "tipe").equalsIgnoreCase(call.query("tipe")))
                    && (district == null || Json.str(f, "dstrct_code").equalsIgnoreCase(district))) {
                found.add(f);
            }
        }
        return found;
    }

    private static JsonObject row(JsonObject figure, String value, long plan, long actual) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", Json.str(figure, "dstrct_code") + "-" + value);
        o.addProperty("kategori", Json.str(figure, "kategori"));
        o.addProperty("tipe", Json.str(figure, "tipe"));
        o.addProperty("dstrct_code", Json.str(figure, "dstrct_code"));
        o.addProperty("value", value);
        o.addProperty("plan", String.format(Locale.US, "%,d", plan));
        o.addProperty("actual", String.format(Locale.US, "%,d", actual));
        o.addProperty("achievement", plan == 0 ? 0 : Math.round(actual * 1000.0 / plan) / 10.0);
        return o;
    }

    private static long plan(JsonObject figure) {
        return (long) Json.num(figure, "plan_daily") * Json.array(figure, "actual").size();
    }

    private static long actual(JsonObject figure) {
        long sum = 0;
        for (int i = 0; i < Json.array(figure, "actual").size(); i++) sum += Json.array(figure, "actual").get(i).getAsLong();
        return sum;
    }

    private static JsonObject answer(JsonObject header, JsonArray detail) {
        JsonObject o = new JsonObject();
        o.add("header", header);
        o.add("detail", detail);
        return o;
    }

    /** ?kategori=&tipe=: the total of all districts and one row per district. */
    private JsonObject levelTwo(Call call) throws Refusal {
        store.user(call);
        JsonArray detail = new JsonArray();
        long plan = 0, actual = 0;
        List<JsonObject> found = figures(call, null);
        for (JsonObject f : found) {
            detail.add(row(f, Json.str(f, "dstrct_code"), plan(f), actual(f)));
            plan += plan(f);
            actual += actual(f);
        }
        JsonObject total = found.isEmpty() ? null : row(found.get(0), "TOTAL", plan, actual);
        if (total != null) total.addProperty("dstrct_code", "ALL");
        return answer(total, detail);
    }

    /** ?kategori=&tipe=&dstrct_code=: the district's total and its days, the oldest first, the last being today. */
    private JsonObject levelThree(Call call) throws Refusal {
        store.user(call);
        JsonArray detail = new JsonArray();
        JsonObject header = null;
        for (JsonObject f : figures(call, call.query("dstrct_code"))) {
            JsonArray actuals = Json.array(f, "actual");
            for (int i = 0; i < actuals.size(); i++) {
                String day = LocalDate.now().minusDays(actuals.size() - 1 - i).toString();
                detail.add(row(f, day, Json.num(f, "plan_daily"), actuals.get(i).getAsLong()));
            }
            header = row(f, Json.str(f, "dstrct_code"), plan(f), actual(f));
        }
        return answer(header, detail);
    }
}
