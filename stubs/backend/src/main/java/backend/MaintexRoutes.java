package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * PH meter dashboard (part general_mtbu_valsara, ValsaRa: ServicePH/...) and lux review (part general_mtbu_lux,
 * ListReviewLuxActivity: Lux/GetLux), on ApiContainer.ApiService (ApiUrls.siteUrl), from the data file
 * backend/maintex.json. PH: the readings of each district and location (tanggal from "_days_ago", jam HH:mm);
 * the spinner list is the district's readings, the actual one the location's latest, the valve duration the
 * latest run of open-valve readings (first to last, volume summed), the hourly chart the latest day's readings
 * averaged per hour; the dumping status is kept per location. Lux: the light readings of the caller's district
 * with their samples, min/max/average worked out from them. The district list is MaintenanceRoutes'
 * FTW/getListFTWDistrict. Each call needs the session token.
 */
final class MaintexRoutes {
    private final Store store;
    private final JsonObject data;

    MaintexRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/maintex.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject row : Json.objects(Json.array(data, "ph_readings"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
            row.addProperty("tanggal", day.format(c.getTime()));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceph/getdataphactualspinner", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : readings(call.query("district"), null)) out.add(Json.view(r));
            return out;
        });
        routes.put("GET serviceph/getdataphactual", call -> {
            store.user(call);
            List<JsonObject> found = readings(call.query("district"), call.query("lokasi"));
            return found.isEmpty() ? new JsonObject() : Json.view(found.get(found.size() - 1));
        });
        routes.put("GET serviceph/getdataphdurasivalve", this::valveDuration);
        routes.put("GET serviceph/getdataphavghourlys", this::hourly);
        routes.put("GET serviceph/getdataphstswktdumping", call -> {
            store.user(call);
            for (JsonObject d : Json.objects(Json.array(data, "ph_dumping"))) {
                if (Json.str(d, "district").equalsIgnoreCase(call.query("district"))
                        && Json.str(d, "lokasi").equals(call.query("lokasi"))) return Json.view(d);
            }
            return new JsonObject();
        });
        routes.put("GET lux/getlux", this::lux);
    }

    /** The readings of a district (and location, unless null), oldest first. */
    private List<JsonObject> readings(String district, String location) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, "ph_readings"))) {
            if (Json.str(r, "district").equalsIgnoreCase(district)
                    && (location == null || Json.str(r, "lokasi").equals(location))) found.add(r);
        }
        found.sort(Comparator.comparing(r -> Json.str(r, "tanggal") + " " + Json.str(r, "jam")));
        return found;
    }

    private static long time(JsonObject reading) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
                    .parse(Json.str(reading, "tanggal") + " " + Json.str(reading, "jam")).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The latest run of readings with the valve open ("1"): its first and last reading, duration and volume. */
    private JsonObject valveDuration(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> found = readings(call.query("district"), call.query("lokasi"));
        int end = found.size() - 1;
        while (end >= 0 && !Json.str(found.get(end), "status_valve").equals("1")) end--;
        JsonObject answer = new JsonObject();
        if (end < 0) return answer;
        int start = end;
        while (start > 0 && Json.str(found.get(start - 1), "status_valve").equals("1")) start--;
        JsonObject first = found.get(start), last = found.get(end);
        double volume = 0;
        for (int i = start; i <= end; i++) volume += Double.parseDouble(Json.str(found.get(i), "volume"));
        long minutes = (time(last) - time(first)) / 60_000L;
        SimpleDateFormat shown = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        answer.addProperty("lokasi", Json.str(last, "lokasi"));
        answer.addProperty("codeunit", Json.str(last, "codeunit"));
        answer.addProperty("tglawal", shown.format(time(first)));
        answer.addProperty("tglakhir", shown.format(time(last)));
        answer.addProperty("awal", Json.str(first, "jam"));
        answer.addProperty("akhir", Json.str(last, "jam"));
        answer.addProperty("durasihari", String.valueOf(minutes / (24 * 60)));
        answer.addProperty("durasijam", String.valueOf(minutes / 60 % 24));
        answer.addProperty("durasimenit", String.valueOf(minutes % 60));
        answer.addProperty("volume", new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(volume));
        answer.addProperty("phinlet", Json.str(first, "ph_inlet"));
        answer.addProperty("phoutlet", Json.str(first, "ph_outlet"));
        answer.addProperty("phinlet_akhir", Json.str(last, "ph_inlet"));
        answer.addProperty("phoutlet_akhir", Json.str(last, "ph_outlet"));
        answer.addProperty("status_valve", Json.str(last, "status_valve"));
        return answer;
    }

    /** The location's latest day of readings, outlet (ph) and inlet (phinlet) averaged per hour (jam "HH"). */
    private JsonArray hourly(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> found = readings(call.query("district"), call.query("lokasi"));
        JsonArray out = new JsonArray();
        if (found.isEmpty()) return out;
        String lastDay = Json.str(found.get(found.size() - 1), "tanggal");
        Map<String, double[]> hours = new TreeMap<>();
        for (JsonObject r : found) {
            if (!Json.str(r, "tanggal").equals(lastDay)) continue;
            double[] sums = hours.computeIfAbsent(Json.str(r, "jam").substring(0, 2), h -> new double[3]);
            sums[0] += Double.parseDouble(Json.str(r, "ph_outlet"));
            sums[1] += Double.parseDouble(Json.str(r, "ph_inlet"));
            sums[2]++;
        }
        DecimalFormat twoPlaces = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        for (Map.Entry<String, double[]> hour : hours.entrySet()) {
            double[] sums = hour.getValue();
            JsonObject row = new JsonObject();
            row.addProperty("jam", hour.getKey());
            row.addProperty("jaminlet", hour.getKey());
            row.addProperty("ph", twoPlaces.format(sums[0] / sums[2]));
            row.addProperty("phinlet", twoPlaces.format(sums[1] / sums[2]));
            out.add(row);
        }
        return out;
    }

    /** The lux readings of the caller's district, min/max/avg worked out from each one's samples. */
    private JsonArray lux(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "lux"))) {
            if (!Json.str(r, "district").equalsIgnoreCase(district)) continue;
            JsonArray samples = Json.array(r, "_samples");
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, sum = 0;
            for (int i = 0; i < samples.size(); i++) {
                double v = samples.get(i).getAsDouble();
                min = Math.min(min, v);
                max = Math.max(max, v);
                sum += v;
            }
            DecimalFormat oneDecimal = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
            JsonObject row = Json.view(r);
            row.addProperty("minlux", samples.size() == 0 ? "0" : oneDecimal.format(min));
            row.addProperty("maxlux", samples.size() == 0 ? "0" : oneDecimal.format(max));
            row.addProperty("avglux", samples.size() == 0 ? "0" : oneDecimal.format(sum / samples.size()));
            out.add(row);
        }
        return out;
    }
}
