package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The IDS dewatering monitor (com.calnovik.reids.api.ServiceReIds, "ReIDSService/..."): the status of
 * each district's sumps, a district's weather forecast and its alerts (heavy rain, pump breakdowns,
 * flows under plan), its pumps counted per model (EGI), its sumps in real time with their pump lines, and its
 * devices (weather stations, water levels, flow meters), from backend/reids.json. Times are kept as minutes
 * or days before now ("_minutes_ago", "_days_ago"). A district is AMAN when all its sumps are AMAN and
 * otherwise takes the first other status met; its pump achievement is the mean of its sumps'. Every
 * call needs a valid session token; rows are chosen by the district the app sends (sDst).
 */
final class ReidsRoutes {
    private static final String SAFE = "AMAN";

    private final Store store;
    private final JsonObject data;

    ReidsRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/reids.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET reidsservice/getsumpdistrict", this::districts);
        routes.put("GET reidsservice/getforecast", call -> ofDistrict(call, "forecasts", "data"));
        routes.put("GET reidsservice/getdatamonitoralert", this::alerts);
        routes.put("GET reidsservice/getpumppopulation", this::population);
        routes.put("GET reidsservice/getsumpdashrealtime", this::sumps);
        routes.put("GET reidsservice/getdashdetailpump", this::lines);
        routes.put("GET reidsservice/getdatamonitordevice", this::devices);
    }

    /** A record's time as "yyyy-MM-ddTHH:mm:ss", from its "_minutes_ago". */
    private static String stamp(JsonObject row) {
        long at = System.currentTimeMillis() - Json.num(row, "_minutes_ago") * 60_000L;
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date(at));
    }

    private static double sum(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    /** sDst's sumps as measured now: capacity left, water above the sludge, their lines and the flow pumped out. */
    private JsonObject sumps(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject sump : Json.objects(rows(call, "sumps"))) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"pid_sump", "district", "lokasi_pit", "equipment_id", "catchment_area_sump", "design_plan",
                    "design_actual", "ketahanan_sump", "rain_summary", "volume_in", "volume_akhir", "volume_lumpur", "elevasi_akhir", "elevasi_lumpur"}) {
                row.add(key, sump.get(key));
            }
            row.addProperty("nama_sump", Json.str(sump, "sump"));
            row.addProperty("status_aman", Json.str(sump, "status_sump"));
            row.addProperty("rain_status", sum(sump, "rain_summary") > 0 ? "HUJAN" : "TIDAK HUJAN");
            row.addProperty("sisa_kapasitas", sum(sump, "design_actual") - sum(sump, "volume_akhir") - sum(sump, "volume_lumpur"));
            row.addProperty("elevasi_sisa_air", Math.round((sum(sump, "elevasi_akhir") - sum(sump, "elevasi_lumpur")) * 10) / 10.0);
            int count = 0;
            double debit = 0;
            for (JsonObject line : Json.objects(Json.array(data, "lines"))) {
                if (Json.str(line, "sump").equals(Json.str(sump, "sump"))) {
                    count++;
                    debit += sum(line, "actual_debit");
                }
            }
            row.addProperty("jumlah_line", count);
            row.addProperty("actual_debit", debit);
            row.addProperty("tanggal", stamp(sump).substring(0, 10));
            row.addProperty("last_update", stamp(sump));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("err", "");
        answer.add("data", list);
        return answer;
    }

    /**
     * The pump lines of sump sSum in sDst, each with its pumps; a pump listed among the breakdowns is BREAKDOWN,
     * else READY, its EGI from the pump list. A line is on while one of its pumps is ready.
     */
    private JsonObject lines(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        int active = 0;
        for (JsonObject line : Json.objects(rows(call, "lines"))) {
            if (!Json.str(line, "sump").equals(call.query("sSum"))) continue;
            JsonObject row = line.deepCopy();
            row.remove("pumps");
            row.remove("sump");
            row.addProperty("line_sump_name", Json.str(line, "sump"));
            JsonArray pumps = new JsonArray();
            boolean on = false;
            for (JsonObject pump : Json.objects(Json.array(line, "pumps"))) {
                JsonObject p = pump.deepCopy();
                String name = Json.str(pump, "pump_name");
                boolean broken = false;
                for (JsonObject bd : Json.objects(Json.array(data, "breakdowns"))) broken |= Json.str(bd, "codenumber").equals(name);
                on |= !broken;
                p.addProperty("pid", Json.str(line, "pid") + "-" + name);
                p.addProperty("district", Json.str(line, "district"));
                p.addProperty("pump_status", broken ? "BREAKDOWN" : "READY");
                for (JsonObject unit : Json.objects(Json.array(data, "pumps"))) {
                    if (Json.str(unit, "equipment").equals(name)) p.addProperty("egi", Json.str(unit, "egi"));
                }
                pumps.add(p);
            }
            if (on) active++;
            row.add("allewacs", pumps);
            list.add(row);
        }
        for (JsonObject row : Json.objects(list)) {
            row.addProperty("active_line", active);
            row.addProperty("total_line", list.size());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("err", "");
        answer.addProperty("remark", "");
        answer.add("data", list);
        return answer;
    }

    /**
     * sDst's devices of the kinds asked for (bAWS, bAWL, bAFM): weather stations with their rainy days, water
     * levels (RTO when silent for an hour or more), flow meters ("Now" when they sent within the hour).
     */
    private JsonObject devices(Call call) throws Refusal {
        JsonArray aws = new JsonArray(), awl = new JsonArray(), afm = new JsonArray();
        if (Boolean.parseBoolean(call.query("bAWS"))) {
            for (JsonObject gauge : Json.objects(rows(call, "rain_gauges"))) {
                JsonArray days = new JsonArray();
                for (JsonObject day : Json.objects(Json.array(gauge, "rain_days"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("loc", Json.str(gauge, "loc"));
                    d.addProperty("module_id", Json.str(gauge, "module_id"));
                    JsonObject ago = new JsonObject();
                    ago.addProperty("_minutes_ago", Json.num(day, "_days_ago") * 24 * 60);
                    d.addProperty("tgl_prod", stamp(ago).substring(0, 10) + "T00:00:00");
                    d.add("total_hujan", day.get("total_hujan"));
                    d.add("rainday", day.get("rainday"));
                    days.add(d);
                }
                gauge.remove("rain_days");
                gauge.addProperty("rain_indicator", gauge.get("rain_hour_mm").getAsDouble() > 0 ? 1 : 0);
                gauge.add("hujan", days);
                aws.add(gauge);
            }
        }
        if (Boolean.parseBoolean(call.query("bAWL"))) {
            for (JsonObject level : Json.objects(rows(call, "water_levels"))) {
                level.addProperty("last_data", stamp(level));
                level.addProperty("connection", Json.num(level, "_minutes_ago") >= 60 ? "RTO" : "ONLINE");
                awl.add(level);
            }
        }
        if (Boolean.parseBoolean(call.query("bAFM"))) {
            for (JsonObject meter : Json.objects(rows(call, "flow_meters"))) {
                int minutes = Json.num(meter, "_minutes_ago");
                meter.addProperty("datatimestamp", stamp(meter));
                meter.addProperty("state_equ", minutes < 60 ? "Now" : minutes / 60 + " hours ago");
                afm.add(meter);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("err", "");
        answer.add("data_aws", aws);
        answer.add("data_aws_hujan", aws);
        answer.add("data_awl", awl);
        answer.add("data_afm", afm);
        return answer;
    }

    /** Every district with its sumps' summed-up status, latest update and mean pump achievement. */
    private JsonObject districts(Call call) throws Refusal {
        store.user(call);
        Map<String, JsonObject> byDistrict = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject sump : Json.objects(Json.array(data, "sumps"))) {
            String district = Json.str(sump, "district");
            JsonObject row = byDistrict.get(district);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("pid", "DST-" + district);
                row.addProperty("district", district);
                row.addProperty("status_sump", SAFE);
                row.addProperty("ach_debit_pompa", 0.0);
                row.addProperty("last_update", "");
                byDistrict.put(district, row);
            }
            if (SAFE.equals(Json.str(row, "status_sump")) && !SAFE.equalsIgnoreCase(Json.str(sump, "status_sump"))) {
                row.addProperty("status_sump", Json.str(sump, "status_sump"));
            }
            row.addProperty("ach_debit_pompa", row.get("ach_debit_pompa").getAsDouble() + sump.get("ach_debit_pompa").getAsDouble());
            if (stamp(sump).compareTo(Json.str(row, "last_update")) > 0) row.addProperty("last_update", stamp(sump));
            counts.merge(district, 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : byDistrict.values()) {
            double mean = row.get("ach_debit_pompa").getAsDouble() / counts.get(Json.str(row, "district"));
            row.addProperty("ach_debit_pompa", Math.round(mean * 10) / 10.0);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.add("data", list);
        return answer;
    }

    /** The rows of one list whose district is sDst. */
    private JsonArray rows(Call call, String key) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, key))) {
            if (Json.str(row, "district").equalsIgnoreCase(call.query("sDst"))) found.add(row.deepCopy());
        }
        return found;
    }

    private JsonObject ofDistrict(Call call, String key, String answerKey) throws Refusal {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("err", "");
        answer.add(answerKey, rows(call, key));
        return answer;
    }

    /** sDst's alerts: rain gauges that report rain, pumps broken down, pumps whose flow is under plan. */
    private JsonObject alerts(Call call) throws Refusal {
        JsonArray rain = new JsonArray();
        for (JsonObject gauge : Json.objects(rows(call, "rain_gauges"))) {
            if (gauge.get("rain_hour_mm").getAsDouble() > 0) rain.add(gauge);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("err", "");
        answer.add("data_hujan", rain);
        answer.add("data_breakdown", rows(call, "breakdowns"));
        answer.add("data_under", rows(call, "flows_under"));
        return answer;
    }

    /** sDst's pumps counted per EGI, in the order the models first appear. */
    private JsonObject population(Call call) throws Refusal {
        Map<String, JsonObject> byEgi = new LinkedHashMap<>();
        for (JsonObject pump : Json.objects(rows(call, "pumps"))) {
            JsonObject row = byEgi.computeIfAbsent(Json.str(pump, "egi"), egi -> {
                JsonObject r = new JsonObject();
                r.addProperty("pid", "POP-" + Json.str(pump, "district") + "-" + egi);
                r.addProperty("district", Json.str(pump, "district"));
                r.addProperty("egi", egi);
                r.addProperty("total_pump_egi", 0);
                r.addProperty("update_by", "");
                r.addProperty("last_update", "");
                return r;
            });
            row.addProperty("total_pump_egi", row.get("total_pump_egi").getAsInt() + 1);
            if (Json.str(pump, "last_update").compareTo(Json.str(row, "last_update")) > 0) {
                row.addProperty("last_update", Json.str(pump, "last_update"));
                row.addProperty("update_by", Json.str(pump, "update_by"));
            }
        }
        JsonArray list = new JsonArray();
        byEgi.values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("err", "");
        answer.add("data", list);
        return answer;
    }
}
