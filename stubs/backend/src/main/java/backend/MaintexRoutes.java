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
 * PH meter dashboard (ValsaRa: ServicePH/...) and lux review (
 * ListReviewLuxActivity: Lux/GetLux), on ApiContainer.ApiService (ApiUrls.siteUrl), from the data file
 * backend/maintex.json. PH: the readings of each district and location (tanggal from "_days_ago", jam HH:mm);
 * the spinner list is the district's readings, the actual one the location's latest, the valve duration the
 * latest run of open-valve readings (first to last, volume summed), the hourly chart the latest day's readings
 * averaged per hour; the dumping status is kept per location. Lux: the light readings of the caller's district
 * with their samples, min/max/average worked out from them. The district list is MaintenanceRoutes'
 * FTW/getListFTWDistrict. Maintex (ServiceMaintex/...): the caller district's
 * maintenance documents with their checklist items; a maintenance made for a document and a date is OPEN until
 * its answers are submitted, then NEED APPROVAL when the document needs approval (approval_type TRUE), else
 * COMPLETE; an approval with its remark completes it. The menu's roles (pelaksana, approver, reviewer) are kept per nrp
 * (maintex_privilege); its dashboard lists the documents of a dept or management system that have a maintenance of a status,
 * a document's maintenance by date. A new maintenance's checklist items are made from its
 * document at its first check (PengecekanTransItemAzure answers false then, true once they exist). Each call needs the session token.
 */
final class MaintexRoutes {
    private final Store store;
    private final JsonObject data;

    private int nextTrans = 1;

    MaintexRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/maintex.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        SimpleDateFormat compact = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        for (JsonObject t : Json.objects(Json.array(data, "maintex_trans"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Json.num(t, "_days_ago"));
            t.addProperty("tanggal", compact.format(c.getTime()));
            t.addProperty("items_made", true);
            nextTrans++;
        }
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
        routes.put("GET servicemaintex/readmastermaintex", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray out = new JsonArray();
            for (JsonObject m : Json.objects(Json.array(data, "maintex_master"))) {
                if (Json.str(m, "district").equalsIgnoreCase(district)) out.add(header(m));
            }
            return out;
        });
        routes.put("GET servicemaintex/readlistnewmaintenanceazure", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray out = new JsonArray();
            for (JsonObject t : Json.objects(Json.array(data, "maintex_trans"))) {
                JsonObject m = master(Json.str(t, "no_dok"));
                if (Json.str(m, "district").equalsIgnoreCase(district)) out.add(transView(t, m));
            }
            return out;
        });
        routes.put("GET servicemaintex/readlistitemnewmaintenanceazure", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            JsonObject t = trans(call.query("pidtransheader"));
            if (t == null || !Json.bool(t, "items_made")) return out;
            JsonObject answers = t.has("answers") ? t.getAsJsonObject("answers") : new JsonObject();
            for (JsonObject item : Json.objects(Json.array(master(Json.str(t, "no_dok")), "items"))) {
                JsonObject row = Json.view(item);
                row.addProperty("pid_item", Json.str(t, "pid") + "-" + Json.str(item, "item_no"));
                row.addProperty("pid_trans_header", Json.str(t, "pid"));
                row.addProperty("fill_text", Json.str(answers, Json.str(item, "item_no")));
                out.add(row);
            }
            return out;
        });
        routes.put("GET servicemaintex/pengecekantransitemazure", call -> {
            store.user(call);
            JsonObject t = trans(call.query("pidtransheader"));
            if (t == null) return Json.result(false, "Maintenance tidak ditemukan");
            if (Json.bool(t, "items_made")) return Json.result(true, "Item sudah ada");
            t.addProperty("items_made", true);
            return Json.result(false, "Item dibuat dari dokumen");
        });
        routes.put("GET servicemaintex/readlistbacklogazure", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray out = new JsonArray();
            for (JsonObject b : Json.objects(Json.array(data, "maintex_backlog"))) {
                if (Json.str(b, "district").equalsIgnoreCase(district)) out.add(Json.view(b));
            }
            return out;
        });
        routes.put("POST servicemaintex/createmaintexbydate", this::createByDate);
        routes.put("POST servicemaintex/submitjammaintexazure", call -> {
            store.user(call);
            JsonObject t = trans(call.query("pidtransheader"));
            if (t == null || !Json.str(t, "status").equals("OPEN")) return Json.result(false, "Maintenance tidak terbuka");
            if (call.query("jamstart").isEmpty()) return Json.result(false, "Jam start kosong");
            t.addProperty("jamstart", call.query("jamstart"));
            return Json.result(true, "Jam tersimpan");
        });
        routes.put("POST servicemaintex/submitjawabanazure", this::submitAnswers);
        routes.put("POST servicemaintex/submitapproval", call -> {
            store.user(call);
            JsonObject t = trans(call.query("pidtransheader"));
            if (t == null || !Json.str(t, "status").equals("NEED APPROVAL")) return Json.result(false, "Tidak menunggu approval");
            if (call.query("remark").trim().isEmpty()) return Json.result(false, "Remark kosong");
            t.addProperty("status", "COMPLETE");
            t.addProperty("remark", call.query("remark"));
            return Json.result(true, "Approved");
        });
        routes.put("POST servicemaintex/createmaintex", this::createDocument);
        routes.put("GET servicemaintex/getprevillageazure", call -> {
            JsonObject roles = data.getAsJsonObject("maintex_privilege").getAsJsonObject(Json.str(store.user(call), "nrp"));
            JsonObject out = new JsonObject();
            for (String role : new String[]{"pelaksana", "approver", "reviewer"}) {
                out.addProperty(role, String.valueOf(roles != null && Json.bool(roles, role)));
            }
            return out;
        });
        routes.put("GET servicemaintex/readlistmasterbydeptmgsazure", this::summaryByDept);
        routes.put("GET servicemaintex/readlistdokbynodok", call -> {
            String district = Json.str(store.user(call), "district");
            JsonObject m = master(call.query("nodok"));
            JsonArray out = new JsonArray();
            if (m == null || !Json.str(m, "district").equalsIgnoreCase(district)) return out;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : Json.objects(Json.array(data, "maintex_trans"))) {
                if (Json.str(t, "no_dok").equals(Json.str(m, "no_dok"))) found.add(t);
            }
            found.sort(Comparator.comparing((JsonObject t) -> Json.str(t, "tanggal")).reversed());
            for (JsonObject t : found) out.add(transView(t, m));
            return out;
        });
    }

    /**
     * The caller district's documents (headers) of a dept or management system ("filter"; ALL or none: every one) that
     * have a maintenance in the status asked for (ALL or none: every document).
     */
    private JsonArray summaryByDept(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String status = call.query("status"), filter = call.query("filter");
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "maintex_master"))) {
            if (!Json.str(m, "district").equalsIgnoreCase(district)) continue;
            if (!filter.isEmpty() && !filter.equals("ALL") && !Json.str(m, "dept").equalsIgnoreCase(filter)
                    && !Json.str(m, "mgt_system").equalsIgnoreCase(filter)) continue;
            boolean has = status.isEmpty() || status.equals("ALL");
            for (JsonObject t : Json.objects(Json.array(data, "maintex_trans"))) {
                has |= Json.str(t, "no_dok").equals(Json.str(m, "no_dok")) && Json.str(t, "status").equals(status);
            }
            if (has) out.add(header(m));
        }
        return out;
    }

    /** The maintenance document of a number, null for none. */
    private JsonObject master(String noDok) {
        for (JsonObject m : Json.objects(Json.array(data, "maintex_master"))) {
            if (Json.str(m, "no_dok").equals(noDok)) return m;
        }
        return null;
    }

    private JsonObject trans(String pid) {
        for (JsonObject t : Json.objects(Json.array(data, "maintex_trans"))) {
            if (Json.str(t, "pid").equals(pid)) return t;
        }
        return null;
    }

    /** A document's header fields, without its items. */
    private static JsonObject header(JsonObject master) {
        JsonObject row = Json.view(master);
        row.remove("items");
        return row;
    }

    /** A maintenance as the lists show it: its document's header, its own pid, date, status, times, photos, backlog. */
    private static JsonObject transView(JsonObject t, JsonObject master) {
        JsonObject row = header(master);
        String day = Json.str(t, "tanggal");
        String isoDay = day.length() == 8 ? day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) : day;
        row.addProperty("pid", Json.str(t, "pid"));
        row.addProperty("tanggal", day);
        row.addProperty("status", Json.str(t, "status"));
        row.addProperty("duration_start", Json.str(t, "jamstart").isEmpty() ? "" : isoDay + "T" + Json.str(t, "jamstart") + ":00");
        row.addProperty("duration_stop", Json.str(t, "jamstop").isEmpty() ? "" : isoDay + "T" + Json.str(t, "jamstop") + ":00");
        row.addProperty("url", Json.str(t, "url"));
        row.addProperty("backlog", Json.str(t, "backlog"));
        return row;
    }

    /** A maintenance of one of the caller district's documents for a day (yyyyMMdd), OPEN; once per document and day. */
    private JsonObject createByDate(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject m = master(call.query("nodok"));
        if (m == null || !Json.str(m, "district").equalsIgnoreCase(district)) return Json.result(false, "Dokumen tidak ditemukan");
        if (!call.query("tanggal").matches("\\d{8}")) return Json.result(false, "Tanggal tidak valid");
        for (JsonObject t : Json.objects(Json.array(data, "maintex_trans"))) {
            if (Json.str(t, "no_dok").equals(call.query("nodok")) && Json.str(t, "tanggal").equals(call.query("tanggal"))) {
                return Json.result(false, "Maintenance dokumen ini pada tanggal itu sudah ada");
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("pid", String.format(Locale.ROOT, "MT-%04d", nextTrans++));
        t.addProperty("no_dok", call.query("nodok"));
        t.addProperty("tanggal", call.query("tanggal"));
        t.addProperty("status", "OPEN");
        Json.array(data, "maintex_trans").add(t);
        return Json.result(true, Json.str(t, "pid"));
    }

    /** The answers of an OPEN maintenance, its times, photos and backlog; then NEED APPROVAL or COMPLETE. */
    private JsonObject submitAnswers(Call call) throws Refusal {
        store.user(call);
        JsonObject t = trans(call.query("pidtransheader"));
        if (t == null || !Json.str(t, "status").equals("OPEN")) return Json.result(false, "Maintenance tidak terbuka");
        JsonObject m = master(Json.str(t, "no_dok"));
        JsonObject answers = new JsonObject();
        String prefix = Json.str(t, "pid") + "-";
        for (JsonObject a : Json.objects(call.json().getAsJsonArray())) {
            String pidItem = Json.str(a, "pid_item");
            if (pidItem.startsWith(prefix)) answers.addProperty(pidItem.substring(prefix.length()), Json.str(a, "fill_text"));
        }
        t.add("answers", answers);
        if (!call.query("jamstart").isEmpty()) t.addProperty("jamstart", call.query("jamstart"));
        if (!call.query("jamstop").isEmpty()) t.addProperty("jamstop", call.query("jamstop"));
        t.addProperty("url", call.query("poto"));
        t.addProperty("backlog", call.query("backlog"));
        t.addProperty("status", Json.str(m, "approval_type").equalsIgnoreCase("TRUE") ? "NEED APPROVAL" : "COMPLETE");
        return Json.result(true, Json.str(t, "status"));
    }

    /** A new maintenance document of the caller's district from the create form; every field is needed. */
    private JsonObject createDocument(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject form = call.json().getAsJsonObject();
        String[] keys = {"mgt_system", "dept", "bagian", "dok_type", "maint_type", "periodical_type", "duration_type", "approval_type"};
        JsonObject m = new JsonObject();
        int count = 1;
        for (JsonObject other : Json.objects(Json.array(data, "maintex_master"))) {
            if (Json.str(other, "district").equalsIgnoreCase(district)) count++;
        }
        m.addProperty("pid", String.format(Locale.ROOT, "MM-%s-%03d", district, count));
        m.addProperty("no_dok", String.format(Locale.ROOT, "MTX-%s-%03d", district, count));
        for (String key : keys) {
            if (Json.str(form, key).trim().isEmpty()) return Json.result(false, "Lengkapi " + key);
            m.addProperty(key, Json.str(form, key).trim());
        }
        m.addProperty("nama_dok", Json.str(m, "dok_type") + " " + Json.str(m, "bagian"));
        m.addProperty("anybacklog", false);
        m.addProperty("district", district);
        m.add("items", new JsonArray());
        Json.array(data, "maintex_master").add(m);
        return Json.result(true, "Dokumen " + Json.str(m, "no_dok") + " dibuat");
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
