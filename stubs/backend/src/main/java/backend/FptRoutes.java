package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * FPT fleet productivity (part general_mtbu_fpt, issue 34), from its own data file (backend/fpt.json):
 * <ul>
 * <li>Geff: the operators' hourly work records per unit (days relative to today): ServiceImPocket/ReadListDataGeff
 * lists them all (the screen takes its shifts from them), ReadListDataGeffByTanggalLokasiShift sums one date's and
 * shift's hours per unit (effective and non-effective hours), ReadListDataGeffDetail gives one unit's hours of that
 * date and shift (minutes); FPT/ReadGeffSpeedNolByTanggal(Shift) the hours in which a unit stood at speed zero, with
 * the minutes above and under the allowance.</li>
 * <li>Excon productivity gaps per loader and hour: FPT/GetListUnitProdtyExcon the loaders that have gaps,
 * GetListSelisihProdty one loader's gaps of a date, GetListSelisihProdtyNull a date's gaps that had no productivity
 * reported; a gap is "Tercapai" when its problem time covers the missing productivity minutes.</li>
 * <li>Fleet and hauler mapping: FPT/GetFleetHauler the fleets (loaders) and haulers that can be mapped with the current
 * mappings, fpt/GetHauler the mappings; FPT/insertsectionFleetHauler maps a hauler to a fleet (a hauler serves one fleet,
 * so an earlier mapping of the hauler is replaced), refused (status false) for a fleet or hauler that is not known.</li>
 * <li>PKH work permits: FPT/getpkhbydistrictstatus those of a district with a status, newest date first.</li>
 * <li>Pending jobs (PKH) of a group leader: FPT/getjobpendingbygl the caller's, newest date first (the GL is the account
 * whose NRP the job names).</li>
 * <li>Registered device IDs: FPT/GetDeviceIdAzure those whose NRP or device ID contains the parameter (an empty one
 * lists all), FPT/DeleteDeviceIdAzure forgets the NRP's registration (status false for an NRP without one).</li>
 * </ul>
 * A date is yyyyMMdd as the app sends it; a lokasi of "lokasi" (the placeholder the WH screen sends) or empty names
 * no location. Each call needs the session token.
 */
final class FptRoutes {
    private final Store store;
    private final JsonObject data;

    FptRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/fpt.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/readlistdatageff", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : Json.objects(Json.array(data, "geff"))) out.add(geff(r, false));
            return out;
        });
        routes.put("GET serviceimpocket/readlistdatageffbytanggallokasishift", this::geffPerUnit);
        routes.put("GET serviceimpocket/readlistdatageffdetail", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : geffOf(call.query("tanggal"), call.query("shift"), call.query("lokasi"))) {
                if (Json.str(r, "unit").equals(call.query("unit"))) out.add(geff(r, false));
            }
            return out;
        });
        routes.put("GET fpt/readgeffspeednolbytanggal", call -> speedNol(call, null));
        routes.put("GET fpt/readgeffspeednolbytanggalshift", call -> speedNol(call, call.query("shift")));
        routes.put("GET fpt/getlistunitprodtyexcon", call -> {
            store.user(call);
            Map<String, JsonObject> loaders = new LinkedHashMap<>();
            for (JsonObject g : Json.objects(Json.array(data, "gaps"))) {
                loaders.computeIfAbsent(Json.str(g, "loader"), l -> gap(g));
            }
            JsonArray out = new JsonArray();
            loaders.values().forEach(out::add);
            return out;
        });
        routes.put("GET fpt/getlistselisihprodty", call -> gaps(call, g -> Json.str(g, "loader").equals(call.query("loader"))));
        routes.put("GET fpt/getlistselisihprodtynull", call -> gaps(call, g -> Json.bool(g, "_pdty_null")));
        routes.put("GET fpt/getpkhbydistrictstatus", call -> {
            store.user(call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : Json.objects(Json.array(data, "pkh"))) {
                if (Json.str(p, "district").equalsIgnoreCase(call.query("district")) && Json.str(p, "status").equalsIgnoreCase(call.query("status"))) found.add(p);
            }
            found.sort(java.util.Comparator.comparingInt(p -> Json.num(p, "_days_ago")));
            JsonArray out = new JsonArray();
            for (JsonObject p : found) {
                JsonObject o = Json.view(p);
                o.addProperty("tanggal", date(Json.num(p, "_days_ago"), "yyyy-MM-dd") + "T00:00:00");
                out.add(o);
            }
            return out;
        });
        routes.put("GET fpt/getjobpendingbygl", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject j : Json.objects(Json.array(data, "pending_jobs"))) {
                if (Json.str(j, "gl").equals(nrp)) jobs.add(j);
            }
            jobs.sort(java.util.Comparator.comparingInt(j -> Json.num(j, "_days_ago")));
            JsonArray out = new JsonArray();
            for (JsonObject j : jobs) {
                JsonObject o = Json.view(j);
                o.addProperty("tanggal", date(Json.num(j, "_days_ago"), "yyyy-MM-dd") + "T00:00:00");
                out.add(o);
            }
            return out;
        });
        routes.put("GET fpt/gethauler", call -> {
            store.user(call);
            return mappings();
        });
        routes.put("GET fpt/getfleethauler", call -> {
            store.user(call);
            JsonObject out = new JsonObject();
            out.add("datafleet", Json.array(data, "fleets").deepCopy());
            out.add("datahauler", Json.array(data, "haulers").deepCopy());
            out.add("datamaping", mappings());
            return out;
        });
        routes.put("POST fpt/insertsectionfleethauler", call -> {
            store.user(call);
            JsonObject sent = call.json().getAsJsonObject();
            String fleet = Json.str(sent, "fleet"), hauler = Json.str(sent, "hauler");
            if (!contains(Json.array(data, "fleets"), fleet)) return reply(false, "Fleet " + fleet + " tidak dikenal");
            if (!contains(Json.array(data, "haulers"), hauler)) return reply(false, "Hauler " + hauler + " tidak dikenal");
            JsonArray kept = Json.array(data, "fleet_haulers");
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (Json.str(kept.get(i).getAsJsonObject(), "hauler").equals(hauler)) kept.remove(i);
            }
            JsonObject mapping = new JsonObject();
            mapping.addProperty("fleet", fleet);
            mapping.addProperty("hauler", hauler);
            kept.add(mapping);
            return reply(true, "Hauler " + hauler + " masuk fleet " + fleet);
        });
        routes.put("GET fpt/getdeviceidazure", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(Json.array(data, "devices"))) {
                if (Json.matches(d, call.query("param"), "nrp", "deviceid")) out.add(Json.view(d));
            }
            return out;
        });
        routes.put("POST fpt/deletedeviceidazure", call -> {
            store.user(call);
            JsonArray devices = Json.array(data, "devices");
            for (int i = 0; i < devices.size(); i++) {
                if (Json.str(devices.get(i).getAsJsonObject(), "nrp").equals(call.query("nrp"))) {
                    devices.remove(i);
                    return reply(true, "Device ID " + call.query("nrp") + " direset");
                }
            }
            return reply(false, "NRP " + call.query("nrp") + " tidak punya device terdaftar");
        });
    }

    /** The mappings as ClsMapingFleetHauler, by fleet. */
    private JsonArray mappings() {
        List<JsonObject> all = Json.objects(Json.array(data, "fleet_haulers"));
        all.sort(java.util.Comparator.comparing((JsonObject m) -> Json.str(m, "fleet")).thenComparing(m -> Json.str(m, "hauler")));
        JsonArray out = new JsonArray();
        for (JsonObject m : all) {
            JsonObject o = Json.view(m);
            o.addProperty("pid", Json.str(m, "fleet") + "-" + Json.str(m, "hauler"));
            o.addProperty("equipno", Json.str(m, "hauler"));
            out.add(o);
        }
        return out;
    }

    private static boolean contains(JsonArray names, String name) {
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).getAsString().equals(name)) return true;
        }
        return false;
    }

    /** Per unit, the date's and shift's hours summed (hours, one decimal). */
    private JsonArray geffPerUnit(Call call) throws Refusal {
        store.user(call);
        Map<String, JsonObject> units = new LinkedHashMap<>();
        Map<String, int[]> minutes = new LinkedHashMap<>();
        for (JsonObject r : geffOf(call.query("tanggal"), call.query("shift"), call.query("lokasi"))) {
            String unit = Json.str(r, "unit");
            units.putIfAbsent(unit, geff(r, true));
            int[] m = minutes.computeIfAbsent(unit, u -> new int[2]);
            m[0] += Json.num(r, "_efektif_mnt");
            m[1] += Json.num(r, "_non_efektif_mnt");
            units.get(unit).addProperty("lastupdate", lastUpdate(r));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : units.entrySet()) {
            int[] m = minutes.get(e.getKey());
            e.getValue().addProperty("whefektif", hours(m[0]));
            e.getValue().addProperty("whnonefektif", hours(m[1]));
            out.add(e.getValue());
        }
        return out;
    }

    private JsonArray speedNol(Call call, String shift) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject r : geffOf(call.query("tanggal"), shift, null)) {
            int above = Json.num(r, "_above_nol_mnt"), under = Json.num(r, "_under_nol_mnt");
            if (above + under == 0) continue;
            JsonObject o = geff(r, false);
            o.remove("whefektif");
            o.remove("whnonefektif");
            o.remove("lastupdate");
            o.addProperty("above_nol_mnt", above);
            o.addProperty("under_nol_mnt", under);
            o.addProperty("above_nol", Double.parseDouble(hours(above)));
            o.addProperty("under_nol", Double.parseDouble(hours(under)));
            o.addProperty("total", above + under);
            o.addProperty("updateat", lastUpdate(r));
            out.add(o);
        }
        return out;
    }

    /** The hourly records of a date (yyyyMMdd), of a shift and a location when they are named. */
    private List<JsonObject> geffOf(String tanggal, String shift, String lokasi) {
        List<JsonObject> out = new ArrayList<>();
        boolean anyPlace = lokasi == null || lokasi.isEmpty() || lokasi.equals("lokasi");
        for (JsonObject r : Json.objects(Json.array(data, "geff"))) {
            if (!date(Json.num(r, "_days_ago"), "yyyyMMdd").equals(tanggal)) continue;
            if (shift != null && !Json.str(r, "shift").equalsIgnoreCase(shift)) continue;
            if (!anyPlace && !Json.str(r, "lokasi").equalsIgnoreCase(lokasi)) continue;
            out.add(r);
        }
        return out;
    }

    /** A record as ClsListGeff: the hour's minutes, or (perUnit) without the hour. */
    private static JsonObject geff(JsonObject r, boolean perUnit) {
        JsonObject o = Json.view(r);
        String day = date(Json.num(r, "_days_ago"), "yyyyMMdd");
        o.addProperty("pid", Json.str(r, "unit") + "-" + day + "-" + Json.str(r, "shift") + (perUnit ? "" : "-" + Json.str(r, "jam")));
        o.addProperty("tanggal", day);
        if (perUnit) o.remove("jam");
        o.addProperty("whefektif", String.valueOf(Json.num(r, "_efektif_mnt")));
        o.addProperty("whnonefektif", String.valueOf(Json.num(r, "_non_efektif_mnt")));
        o.addProperty("lastupdate", lastUpdate(r));
        return o;
    }

    private JsonArray gaps(Call call, java.util.function.Predicate<JsonObject> which) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objects(Json.array(data, "gaps"))) {
            if (date(Json.num(g, "_days_ago"), "yyyyMMdd").equals(call.query("tanggal")) && which.test(g)) out.add(gap(g));
        }
        return out;
    }

    /** A gap as ClsListSelisihProdty, its status worked out from the minutes. */
    private static JsonObject gap(JsonObject g) {
        JsonObject o = Json.view(g);
        String day = date(Json.num(g, "_days_ago"), "yyyyMMdd");
        o.addProperty("pid", Json.str(g, "loader") + "-" + day + "-" + Json.str(g, "jam"));
        o.addProperty("tanggal", day);
        String at = date(Json.num(g, "_days_ago"), "yyyy-MM-dd") + "T" + Json.str(g, "jam") + ":00";
        o.addProperty("created_pdty", at);
        o.addProperty("created_problem", at);
        o.addProperty("is_active", true);
        o.addProperty("statusproblem", Json.num(g, "selisih_problem") >= Json.num(g, "selisih_pdty") ? "Tercapai" : "Tidak Tercapai");
        return o;
    }

    private static String lastUpdate(JsonObject r) {
        return date(Json.num(r, "_days_ago"), "yyyy-MM-dd") + "T" + Json.str(r, "jam") + ":00";
    }

    private static String hours(int minutes) {
        return String.format(Locale.ROOT, "%.1f", minutes / 60.0);
    }

    private static String date(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime());
    }

    private static JsonObject reply(boolean status, String message) {
        JsonObject o = Json.result(status, message);
        o.addProperty("message", message);
        return o;
    }
}
