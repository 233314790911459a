package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * IM-QUAROTIX, the mechanics' work orders (part general_mtbu_quarotix, issue 19), from its own data file
 * (backend/quarotix.json): the mechanics (ServiceQuarotix/GetListMekanik), a mechanic's roster days in a district
 * (GetListMekanikByDistrictNRP; days relative to today, "_days_ago"), the dashboard periods (getListSpinnerPeriod:
 * the last three months, yyyyMM), the WOS dashboard of a district and period (ServiceWos/ReadDataDashboardWOS; periods
 * relative to this month, "_months_ago"), a work order's header (GetDataHeader, by pid or WO number) and the mapping
 * of a work order to mechanics (MappingMekanik), which is kept on the work order, and the mechanics' lead time and
 * response time indexes of a section and period (GetIndexLeadTimeMekanik, GetIndexResponseMekanik; their sections
 * getListSpinnerSect), with the redo index joined per mechanic (GetIndexSensitivity) and averaged over the section
 * (GetIndexSensitivitySummary). Each call needs the session token.
 */
final class QuarotixRoutes {
    private final Store store;
    private final JsonObject data;

    QuarotixRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/quarotix.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        for (JsonObject row : Json.objects(Json.array(data, "roster"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
            row.addProperty("tanggal", day.format(c.getTime()));
        }
        for (String list : new String[]{"wos", "indexes"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) row.addProperty("periode", period(Json.num(row, "_months_ago")));
        }
    }

    /** This month less the months given, as yyyyMM. */
    private static String period(int monthsAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -monthsAgo);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicequarotix/getlistmekanik", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) out.add(Json.view(m));
            return out;
        });
        routes.put("GET servicequarotix/getlistmekanikbydistrictnrp", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : Json.objects(Json.array(data, "roster"))) {
                if (Json.str(r, "district").equals(call.query("district")) && Json.str(r, "nrp").equals(call.query("nrp"))) out.add(Json.view(r));
            }
            return out;
        });
        routes.put("GET servicequarotix/getlistspinnerperiod", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("periode", period(i));
                out.add(p);
            }
            return out;
        });
        routes.put("GET servicewos/readdatadashboardwos", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
                if (Json.str(w, "district").equals(call.query("distrct")) && Json.str(w, "periode").equals(call.query("periode"))) out.add(Json.view(w));
            }
            return out;
        });
        routes.put("GET servicequarotix/getdataheader", call -> {
            store.user(call);
            JsonObject wo = workOrder(call.query("wo_number"));
            if (wo == null) throw new Refusal(404, "Work order not found.");
            return Json.view(wo);
        });
        routes.put("POST servicequarotix/mappingmekanik", this::mapping);
        routes.put("GET servicequarotix/getlistspinnersect", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (JsonObject r : Json.objects(Json.array(data, "indexes"))) {
                if (seen.add(Json.str(r, "section"))) {
                    JsonObject sect = new JsonObject();
                    sect.addProperty("sect", Json.str(r, "section"));
                    out.add(sect);
                }
            }
            return out;
        });
        routes.put("GET servicequarotix/getindexleadtimemekanik", call -> indexes(call, "leadtime"));
        routes.put("GET servicequarotix/getindexresponsemekanik", call -> indexes(call, "response"));
        routes.put("GET servicequarotix/getindexsensitivity", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject m : sensitivity(call).values()) out.add(m);
            return out;
        });
        routes.put("GET servicequarotix/getindexsensitivitysummary", this::sensitivitySummary);
    }

    /** ?section&periode: the mechanics' rows of that index (lead time or response time) for the section and period. */
    private JsonArray indexes(Call call, String kind) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "indexes"))) {
            if (Json.str(r, "kind").equals(kind) && inSection(r, call)
                    && Json.str(r, "periode").equals(call.query("periode"))) out.add(Json.view(r));
        }
        return out;
    }

    /** Whether the index row is of the section asked for (?section=; "ALL", as the summary's spinner offers, is every section). */
    private static boolean inSection(JsonObject row, Call call) {
        return "ALL".equals(call.query("section")) || Json.str(row, "section").equals(call.query("section"));
    }

    /** The section's mechanics in the period, each with its redo, lead time and response index (the kinds' si). */
    private Map<String, JsonObject> sensitivity(Call call) {
        Map<String, JsonObject> mechanics = new java.util.LinkedHashMap<>();
        for (JsonObject r : Json.objects(Json.array(data, "indexes"))) {
            if (!inSection(r, call) || !Json.str(r, "periode").equals(call.query("periode"))) continue;
            JsonObject m = mechanics.computeIfAbsent(Json.str(r, "nrp"), nrp -> {
                JsonObject row = new JsonObject();
                row.addProperty("nrp", nrp);
                row.addProperty("nama", Json.str(r, "nama"));
                for (String kind : new String[]{"redo", "leadtime", "response"}) row.addProperty("index_" + kind, "0");
                return row;
            });
            m.addProperty("index_" + Json.str(r, "kind"), Json.str(r, "si"));
        }
        return mechanics;
    }

    /** ?section&periode: the section's average of each index as a fraction (92 gives 0.92); no body without mechanics. */
    private JsonElement sensitivitySummary(Call call) throws Refusal {
        store.user(call);
        Map<String, JsonObject> mechanics = sensitivity(call);
        if (mechanics.isEmpty()) return JsonNull.INSTANCE;
        JsonObject summary = new JsonObject();
        for (String kind : new String[]{"redo", "leadtime", "response"}) {
            double sum = 0;
            for (JsonObject m : mechanics.values()) sum += Double.parseDouble(Json.str(m, "index_" + kind));
            summary.addProperty("index_" + kind, String.format(Locale.ROOT, "%.2f", sum / mechanics.size() / 100));
        }
        return summary;
    }

    private JsonObject workOrder(String key) {
        for (JsonObject w : Json.objects(Json.array(data, "work_orders"))) {
            if (Json.str(w, "pid").equals(key) || Json.str(w, "wonumber").equals(key)) return w;
        }
        return null;
    }

    private JsonObject mechanic(String nrp) {
        for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) {
            if (Json.str(m, "nrp").equals(nrp)) return m;
        }
        return null;
    }

    /**
     * Body ClsQuarotixWODetail: pid of an open work order, nrpmek the mechanics' nrp joined by commas (each an active
     * mechanic), estwoat the estimated hours (a number above 0). The work order keeps them and becomes ASSIGNED.
     */
    private JsonObject mapping(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a work order detail.");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject wo = workOrder(Json.str(body, "pid"));
        if (wo == null) return Json.result(false, "Work order tidak ditemukan");
        if (!"OPEN".equals(Json.str(wo, "status"))) return Json.result(false, "Work order sudah dimapingkan");
        double hours;
        try {
            hours = Double.parseDouble(Json.str(body, "estwoat").trim());
        } catch (NumberFormatException e) {
            hours = 0;
        }
        if (hours <= 0) return Json.result(false, "Estimasi durasi harus lebih dari 0");
        String nrps = Json.str(body, "nrpmek").trim();
        if (nrps.isEmpty()) return Json.result(false, "Pilih mekanik terlebih dahulu");
        for (String nrp : nrps.split(",")) {
            JsonObject m = mechanic(nrp.trim());
            if (m == null || !Json.bool(m, "isaktif")) return Json.result(false, "Mekanik " + nrp.trim() + " tidak aktif");
        }
        wo.addProperty("nrpmek", nrps);
        wo.addProperty("estwoat", Json.str(body, "estwoat").trim());
        wo.addProperty("status", "ASSIGNED");
        wo.addProperty("_mapped_by", Json.str(user, "nrp"));
        return Json.result(true, "Mekanik berhasil dimapingkan");
    }
}
