package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The mechanic's LKM input of QUAROTIX SIM (QuarotixInputLKM, opened by the about-me part's menu entry ABM02;
 * ApiContainer's "ServiceQuarotix/GetListWorkOrder", "GetProblemWo", "InputLKM" and "ServiceWos/ReadWosUnit"), and
 * the day's LKMs of the district that QuarotixFormListLKM and QuarotixFormListApprovalLKM list (menu entries QTX13 and
 * QTX14, "GetListLKM"), the approval of an LKM that QuarotixLKMApproval sends ("ApproveLKM"), from its
 * own data file backend/quarotix_lkm.json: the open work orders with their unit and problem, and the units, per
 * district; an LKM sent is kept in "lkm". Every call needs a valid session token.
 */
final class QuarotixLkmRoutes {
    private final Store store;
    private final JsonObject data;

    QuarotixLkmRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/quarotix_lkm.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicequarotix/getlistworkorder", this::workOrders);
        routes.put("GET servicequarotix/getproblemwo", this::problem);
        routes.put("GET servicewos/readwosunit", this::units);
        routes.put("POST servicequarotix/inputlkm", this::input);
        routes.put("GET servicequarotix/getlistlkm", this::lkmList);
        routes.put("POST servicequarotix/approvelkm", this::approve);
    }

    /** The app's dates as the service writes them. */
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * A date of a kept LKM in the service's form: the seeded ones are already so, those that InputLKM kept carry
     * the app's Gson form of a java.util.Date (or the backend's own "yyyy-MM-dd HH:mm:ss"); "" when it has none.
     */
    private static String iso(JsonObject lkm, String key) {
        String value = Json.str(lkm, key);
        if (value.isEmpty()) return "";
        List<DateFormat> forms = new ArrayList<>();
        forms.add(new SimpleDateFormat(ISO, Locale.ROOT));
        forms.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT));
        forms.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        for (DateFormat form : forms) {
            try {
                return new SimpleDateFormat(ISO, Locale.ROOT).format(form.parse(value));
            } catch (ParseException notThisForm) {
                // the next form
            }
        }
        return value;
    }

    /**
     * ?tanggal=yyyyMMdd: ClsListLKM rows, the LKMs of the caller's district whose LKM_DATE is that day, with their
     * dates in the service's form, the mechanic's name (nama_mekanik) and the last change (last_update).
     */
    private JsonElement lkmList(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String day = call.query("tanggal") == null ? "" : call.query("tanggal");
        JsonArray list = new JsonArray();
        for (JsonObject lkm : Json.objects(Json.array(data, "lkm"))) {
            if (!Json.str(lkm, "DISTRICT").equals(district)) continue;
            String date = iso(lkm, "LKM_DATE");
            if (date.length() < 10 || !date.substring(0, 10).replace("-", "").equals(day)) continue;
            JsonObject row = Json.view(lkm);
            for (String key : new String[]{"LKM_DATE", "LKM_START", "LKM_STOP", "LKM_DURATION", "LKM_ADJ_DURATION", "CREATE_DATE", "approve_at"}) {
                if (lkm.has(key) && !lkm.get(key).isJsonNull()) row.addProperty(key, iso(lkm, key));
            }
            if (!row.has("nama_mekanik")) {
                JsonObject mechanic = store.accountByNrp(Json.str(lkm, "NRP_MEKANIK"));
                if (mechanic != null) row.addProperty("nama_mekanik", Json.str(mechanic, "name"));
            }
            if (!row.has("last_update")) row.addProperty("last_update", iso(lkm, "CREATE_DATE"));
            if (!row.has("work_order")) row.addProperty("work_order", Json.str(lkm, "WORK_ORDER"));
            list.add(row);
        }
        return list;
    }

    /** ClsListLKM rows (work_order, LKM_EQUIPNO, problem, DISTRICT): the open work orders of the caller's district. */
    private JsonElement workOrders(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject wo : Json.objects(Json.array(data, "work_orders"))) {
            if (Json.str(wo, "DISTRICT").equals(district) && Json.str(wo, "STATUS").equals("OPEN")) list.add(Json.view(wo));
        }
        return list;
    }

    private JsonObject workOrder(String number, String district) {
        for (JsonObject wo : Json.objects(Json.array(data, "work_orders"))) {
            if (Json.str(wo, "work_order").equals(number) && Json.str(wo, "DISTRICT").equals(district)) return wo;
        }
        return null;
    }

    /** ?wo=: the work order's ClsListLKM (its problem); 404 for a work order not of the caller's district. */
    private JsonElement problem(Call call) throws Refusal {
        JsonObject wo = workOrder(call.query("wo"), Json.str(store.user(call), "district"));
        if (wo == null) throw new Refusal(404, "No work order " + call.query("wo"));
        return Json.view(wo);
    }

    /** ClsWosUnitDetail rows: the units of the caller's district. */
    private JsonElement units(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject unit : Json.objects(Json.array(data, "units"))) {
            if (Json.str(unit, "district").equals(district)) list.add(Json.view(unit));
        }
        return list;
    }

    /**
     * Body ClsInputLKM: kept OPEN for the caller as mechanic. Refused (status false) for a work order that is not open
     * in the caller's district, a unit not of the district, or no activities.
     */
    private JsonElement input(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement element = call.json();
        if (!element.isJsonObject()) throw new Refusal(400, "The request body is not a ClsInputLKM.");
        JsonObject body = element.getAsJsonObject();
        String district = Json.str(account, "district");
        JsonObject wo = workOrder(Json.str(body, "WORK_ORDER"), district);
        if (wo == null || !Json.str(wo, "STATUS").equals("OPEN")) return Json.result(false, "Work order tidak ditemukan");
        boolean unit = false;
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            unit |= Json.str(u, "district").equals(district) && Json.str(u, "unit").equals(Json.str(body, "LKM_EQUIPNO"));
        }
        if (!unit) return Json.result(false, "Unit tidak ditemukan");
        if (Json.str(body, "LKM_ACTIVITIES").trim().isEmpty()) return Json.result(false, "Activities wajib diisi");
        JsonObject lkm = body.deepCopy();
        lkm.addProperty("PID", "LKM-" + (Json.array(data, "lkm").size() + 1));
        lkm.addProperty("NRP_MEKANIK", Json.str(account, "nrp"));
        lkm.addProperty("DISTRICT", district);
        lkm.addProperty("STATUS", "OPEN");
        lkm.addProperty("CREATE_DATE", Json.now());
        Json.array(data, "lkm").add(lkm);
        return Json.result(true, "LKM tersimpan");
    }

    /**
     * ?wo=&nrpmek=&adj=HH:mm&remark=: approves the earliest LKM still waiting (STATUS OPEN) of that work order and
     * mechanic in the caller's district: it becomes VALID with the adjusted duration on its day, the remark as
     * approve_desc, the caller as approve_by. Refused (status false) when no LKM of that work order and mechanic is in
     * the district, when none of them is still waiting, for an adj that is not HH:mm, or without a remark.
     */
    private JsonElement approve(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String district = Json.str(account, "district");
        String wo = call.query("wo") == null ? "" : call.query("wo");
        String nrp = call.query("nrpmek") == null ? "" : call.query("nrpmek");
        String adj = call.query("adj") == null ? "" : call.query("adj").trim();
        String remark = call.query("remark") == null ? "" : call.query("remark").trim();
        if (!adj.matches("([01][0-9]|2[0-3]):[0-5][0-9]")) return Json.result(false, "Durasi adj tidak valid");
        if (remark.isEmpty()) return Json.result(false, "Remark wajib diisi");
        JsonObject waiting = null;
        boolean any = false;
        for (JsonObject lkm : Json.objects(Json.array(data, "lkm"))) {
            if (!Json.str(lkm, "DISTRICT").equals(district) || !Json.str(lkm, "WORK_ORDER").equals(wo)
                    || !Json.str(lkm, "NRP_MEKANIK").equals(nrp)) continue;
            any = true;
            if (!Json.str(lkm, "STATUS").equals("OPEN")) continue;
            if (waiting == null || iso(lkm, "LKM_START").compareTo(iso(waiting, "LKM_START")) < 0) waiting = lkm;
        }
        if (!any) return Json.result(false, "LKM tidak ditemukan");
        if (waiting == null) return Json.result(false, "LKM sudah diapprove");
        String day = iso(waiting, "LKM_DATE");
        waiting.addProperty("LKM_ADJ_DURATION", (day.length() >= 10 ? day.substring(0, 10) : "1900-01-01") + "T" + adj + ":00");
        waiting.addProperty("STATUS", "VALID");
        waiting.addProperty("approve_by", Json.str(account, "nrp"));
        waiting.addProperty("approve_desc", remark);
        String now = new SimpleDateFormat(ISO, Locale.ROOT).format(new java.util.Date());
        waiting.addProperty("approve_at", now);
        waiting.addProperty("last_update", now);
        return Json.result(true, "LKM diapprove");
    }
}
