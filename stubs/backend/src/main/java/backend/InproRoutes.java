package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The INPRO module (VHMS mis operation of operators, their follow-up, the error library, unit
 * settings, gamification, and repair orders of units), from its own data file
 * (backend/inpro.json, loaded afresh for each backend) and the caller's account (district, nrp):
 * the reference data the menu syncs (the fault summaries are counted from the VHMS faults), unit
 * settings of a day, the operators ranked by an error code, the repair orders per unit (what the
 * app creates or updates changes the lists), follow-ups the app syncs, and the photo uploads.
 */
final class InproRoutes {
    private static final List<String> RO_STATUS = java.util.Arrays.asList("OPEN", "CONTINUE", "CLOSED");

    private final Store store;
    private final JsonObject data;

    InproRoutes(Store store) {
        this.store = store;
        InputStream in = InproRoutes.class.getResourceAsStream("/backend/inpro.json");
        if (in == null) throw new IllegalStateException("no backend/inpro.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void register(Map<String, Route> routes) {
        routes.put("POST serviceinpro/getdatareferenceinpro", this::reference);
        routes.put("GET serviceinpro/getsummaryro", this::unitSummary);
        routes.put("GET serviceinpro/getrepairorder", this::repairOrders);
        routes.put("POST serviceinpro/createrepairorder", this::saveRepairOrder);
        routes.put("GET serviceinpro/getsettingan", this::settings);
        routes.put("GET serviceinpro/getgamificationvhms", this::gamification);
        routes.put("GET serviceinpro/geterrorcode", call -> {
            store.user(call);
            return views(Json.objects(Json.array(data, "error_codes")));
        });
        routes.put("POST serviceinpro/syncinprofollowup", this::syncFollowUps);
        routes.put("POST uploadfile/uploadmcmt", this::upload);
    }

    private List<JsonObject> ofDistrict(String key, JsonObject account) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, key))) {
            if (Json.str(o, "district").equals(Json.str(account, "district"))) found.add(o);
        }
        return found;
    }

    private static JsonArray views(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(Json.view(o));
        return array;
    }

    private JsonObject employee(String nrp) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "nrp").equals(nrp)) return e;
        }
        return null;
    }

    /**
     * InproReturnValue: the reference tables of the caller's district that the menu stores. The
     * caller's own employee row (its jabatan picks the menu entries), the VHMS faults, and from
     * them the fault total per operator and week (sum_fault, stamped with the time of this sync),
     * per operator and code (fault), the operators with faults, and the totals per code of the
     * latest week and period (tot_fault).
     */
    private JsonObject reference(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String now = Json.now();
        List<JsonObject> faults = ofDistrict("vhms_faults", account);

        Map<String, JsonObject> perWeek = new LinkedHashMap<>();
        Map<String, JsonObject> perCode = new LinkedHashMap<>();
        Map<String, JsonObject> operators = new LinkedHashMap<>();
        String latestPeriode = "";
        for (JsonObject f : faults) {
            if (Json.str(f, "periode").compareTo(latestPeriode) > 0) latestPeriode = Json.str(f, "periode");
        }
        String latestWeek = "";
        for (JsonObject f : faults) {
            if (Json.str(f, "periode").equals(latestPeriode) && Json.str(f, "week").compareTo(latestWeek) > 0) {
                latestWeek = Json.str(f, "week");
            }
        }
        Map<String, JsonObject> perCodeTotal = new LinkedHashMap<>();
        for (JsonObject f : faults) {
            String nrp = Json.str(f, "nrp");
            int count = Json.num(f, "count");
            String weekKey = nrp + "|" + Json.str(f, "periode") + "|" + Json.str(f, "week");
            JsonObject week = perWeek.computeIfAbsent(weekKey, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("pid", "SF-" + k.replace('|', '-'));
                o.addProperty("nrp", nrp);
                o.addProperty("nama", Json.str(f, "nama"));
                o.addProperty("dept", Json.str(f, "dept"));
                o.addProperty("periode", Json.str(f, "periode"));
                o.addProperty("week", Json.str(f, "week"));
                o.addProperty("district", Json.str(f, "district"));
                o.addProperty("update_date", now);
                o.addProperty("jumlah", "0");
                return o;
            });
            week.addProperty("jumlah", String.valueOf(Integer.parseInt(Json.str(week, "jumlah")) + count));

            JsonObject code = perCode.computeIfAbsent(nrp + "|" + Json.str(f, "code"), k -> {
                JsonObject o = new JsonObject();
                JsonObject e = employee(nrp);
                o.addProperty("pid", "FT-" + k.replace('|', '-'));
                o.addProperty("nrp", nrp);
                o.addProperty("nama", Json.str(f, "nama"));
                o.addProperty("dept", Json.str(f, "dept"));
                o.addProperty("jabatan", e == null ? "" : Json.str(e, "jabatan"));
                o.addProperty("code", Json.str(f, "code"));
                o.addProperty("error_message", Json.str(f, "error_message"));
                o.addProperty("district", Json.str(f, "district"));
                o.addProperty("insert_date", now);
                o.addProperty("jumlah", "0");
                return o;
            });
            code.addProperty("jumlah", String.valueOf(Integer.parseInt(Json.str(code, "jumlah")) + count));

            operators.computeIfAbsent(nrp + "|" + Json.str(f, "dept"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("nrp", nrp);
                o.addProperty("dept", Json.str(f, "dept"));
                return o;
            });

            JsonObject total = perCodeTotal.computeIfAbsent(Json.str(f, "code"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("district", Json.str(f, "district"));
                o.addProperty("code", k);
                o.addProperty("error_message", Json.str(f, "error_message"));
                o.addProperty("weekly", 0);
                o.addProperty("monthly", 0);
                return o;
            });
            if (Json.str(f, "periode").equals(latestPeriode)) {
                total.addProperty("monthly", Json.num(total, "monthly") + count);
                if (Json.str(f, "week").equals(latestWeek)) total.addProperty("weekly", Json.num(total, "weekly") + count);
            }
        }

        JsonObject reply = Json.result(true, "");
        JsonArray employees = new JsonArray();
        JsonObject own = employee(Json.str(account, "nrp"));
        if (own != null) employees.add(Json.view(own));
        reply.add("r_employee", employees);
        reply.add("r_vhms_fault", views(faults));
        reply.add("r_sum_fault", views(new ArrayList<>(perWeek.values())));
        reply.add("r_fault", views(new ArrayList<>(perCode.values())));
        reply.add("r_operator", views(new ArrayList<>(operators.values())));
        reply.add("r_tot_fault", views(new ArrayList<>(perCodeTotal.values())));
        reply.add("r_dept", views(ofDistrict("depts", account)));
        reply.add("r_periode", views(ofDistrict("periodes", account)));
        reply.add("r_error", views(Json.objects(Json.array(data, "error_codes"))));
        reply.add("r_mor", views(ofDistrict("nilai_mor", account)));
        return reply;
    }

    private List<JsonObject> ordersOf(JsonObject account, String equipNo) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : ofDistrict("repair_orders", account)) {
            if (equipNo == null || Json.str(o, "equip_no").equalsIgnoreCase(equipNo.trim())) found.add(o);
        }
        return found;
    }

    /** List of ClsListRO: the units of the caller's district with their repair orders not closed (jml_open). */
    private JsonArray unitSummary(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject unit : ofDistrict("units", account)) {
            List<JsonObject> orders = ordersOf(account, Json.str(unit, "equip_no"));
            int open = 0;
            for (JsonObject o : orders) {
                if (!"CLOSED".equals(Json.str(o, "status_ro"))) open++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("district", Json.str(unit, "district"));
            row.addProperty("equip_no", Json.str(unit, "equip_no"));
            row.addProperty("egi", Json.str(unit, "egi"));
            row.addProperty("jml_open", String.valueOf(open));
            row.addProperty("remarks", open + " open of " + orders.size() + " repair order(s)");
            list.add(row);
        }
        return list;
    }

    /** List of ClsRepairOrder (?equip_no=): the unit's repair orders in the caller's district, newest first. */
    private JsonArray repairOrders(Call call) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> orders = ordersOf(account, call.query("equip_no"));
        java.util.Collections.reverse(orders);
        return views(orders);
    }

    private JsonObject refused(String remarks) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("remarks", remarks);
        return reply;
    }

    /**
     * CreateRepairOrder (ClsRepairOrder both ways). A pid the backend does not hold is a new order
     * of a unit of the caller's district (tanggal_ro, hm and kerusakan required), reported by the
     * caller and OPEN. A pid it holds is the repair of that order (tanggal_perbaikan, perbaikan and
     * a status OPEN / CONTINUE / CLOSED required), done by the caller as PIC; a CLOSED order takes
     * no more changes. Refusals answer status false with the reason.
     */
    private JsonObject saveRepairOrder(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String pid = Json.str(body, "pid").trim();
        if (pid.isEmpty()) return refused("pid is required.");
        JsonObject order = null;
        for (JsonObject o : Json.objects(Json.array(data, "repair_orders"))) {
            if (Json.str(o, "pid").equals(pid)) order = o;
        }
        if (order == null) {
            JsonObject unit = null;
            for (JsonObject u : ofDistrict("units", account)) {
                if (Json.str(u, "equip_no").equalsIgnoreCase(Json.str(body, "equip_no").trim())) unit = u;
            }
            if (unit == null) return refused("Unit " + Json.str(body, "equip_no") + " is not a unit of district " + Json.str(account, "district") + ".");
            for (String key : new String[]{"tanggal_ro", "hm", "kerusakan"}) {
                if (Json.str(body, key).trim().isEmpty()) return refused(key + " is required.");
            }
            order = new JsonObject();
            order.addProperty("pid", pid);
            order.addProperty("district", Json.str(account, "district"));
            order.addProperty("equip_no", Json.str(unit, "equip_no"));
            order.addProperty("egi", Json.str(unit, "egi"));
            order.addProperty("tanggal_ro", Json.str(body, "tanggal_ro"));
            order.addProperty("hm", Json.str(body, "hm"));
            order.addProperty("kerusakan", Json.str(body, "kerusakan"));
            order.addProperty("foto_kerusakan", Json.str(body, "foto_kerusakan"));
            order.addProperty("pelapor", Json.str(account, "nrp"));
            order.addProperty("nama_pelapor", Json.str(account, "name"));
            order.addProperty("pic_perbaikan", "");
            order.addProperty("pic_nama", "");
            order.addProperty("tanggal_perbaikan", "");
            order.addProperty("perbaikan", "");
            order.addProperty("foto_perbaikan", "");
            order.addProperty("status_ro", "OPEN");
            Json.array(data, "repair_orders").add(order);
        } else {
            if (!Json.str(order, "district").equals(Json.str(account, "district"))) return refused("Repair order " + pid + " is not of your district.");
            if ("CLOSED".equals(Json.str(order, "status_ro"))) return refused("Repair order " + pid + " is already closed.");
            for (String key : new String[]{"tanggal_perbaikan", "perbaikan"}) {
                if (Json.str(body, key).trim().isEmpty()) return refused(key + " is required.");
            }
            String status = Json.str(body, "status_ro");
            if (!RO_STATUS.contains(status)) return refused("status_ro must be one of " + RO_STATUS + ".");
            order.addProperty("tanggal_perbaikan", Json.str(body, "tanggal_perbaikan"));
            order.addProperty("perbaikan", Json.str(body, "perbaikan"));
            order.addProperty("foto_perbaikan", Json.str(body, "foto_perbaikan"));
            order.addProperty("status_ro", status);
            order.addProperty("pic_perbaikan", Json.str(account, "nrp"));
            order.addProperty("pic_nama", Json.str(account, "name"));
        }
        JsonObject reply = Json.view(order);
        reply.addProperty("status", true);
        reply.addProperty("remarks", "Saved.");
        return reply;
    }

    /**
     * List of ClsSettingan (?nrp=&tanggal=yyyyMMdd): the unit settings of that day in the caller's
     * district, of that operator when nrp is not empty. The data file dates them in days before
     * today (_days_ago).
     */
    private JsonArray settings(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String nrp = call.query("nrp").trim();
        JsonArray list = new JsonArray();
        for (JsonObject s : ofDistrict("settingan", account)) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, -Json.num(s, "_days_ago"));
            String tanggal = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.getTime());
            if (!tanggal.equals(call.query("tanggal")) || (!nrp.isEmpty() && !Json.str(s, "nrp").equals(nrp))) continue;
            JsonObject row = Json.view(s);
            row.addProperty("tanggal", tanggal);
            list.add(row);
        }
        return list;
    }

    /** List of ClsGamification (?code=): the operators of the caller's district with faults of that code, most first. */
    private JsonArray gamification(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String code = call.query("code").trim();
        Map<String, JsonObject> perOperator = new LinkedHashMap<>();
        for (JsonObject f : ofDistrict("vhms_faults", account)) {
            if (!Json.str(f, "code").equalsIgnoreCase(code)) continue;
            JsonObject row = perOperator.computeIfAbsent(Json.str(f, "nrp"), nrp -> {
                JsonObject o = new JsonObject();
                o.addProperty("nrp", nrp);
                o.addProperty("nama", Json.str(f, "nama"));
                o.addProperty("dept", Json.str(f, "dept"));
                o.addProperty("qty", 0);
                return o;
            });
            row.addProperty("qty", Json.num(row, "qty") + Json.num(f, "count"));
        }
        List<JsonObject> ranked = new ArrayList<>(perOperator.values());
        ranked.sort((a, b) -> Json.num(b, "qty") - Json.num(a, "qty"));
        return views(ranked);
    }

    /**
     * SyncInproFollowUp (ClsSyncInpro): the follow-up rows of list_t_followup_fault are stored by
     * pid (a pid sent again replaces its row), each with the syncing user and time. A row without
     * pid or nrp refuses the whole list (status false). The reply holds the rows stored.
     */
    private JsonObject syncFollowUps(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        List<JsonObject> rows = Json.objects(Json.array(body, "list_t_followup_fault"));
        for (JsonObject row : rows) {
            if (Json.str(row, "pid").isEmpty() || Json.str(row, "nrp").isEmpty()) {
                JsonObject reply = refused("Every follow-up needs its pid and the operator's nrp.");
                reply.add("list_t_followup_fault", new JsonArray());
                return reply;
            }
        }
        JsonArray stored = Json.array(data, "followups");
        JsonArray answer = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject kept = row.deepCopy();
            kept.remove("id");
            kept.addProperty("_synced_by", Json.str(account, "nrp"));
            kept.addProperty("_synced_at", Json.now());
            for (int i = stored.size() - 1; i >= 0; i--) {
                if (Json.str(stored.get(i).getAsJsonObject(), "pid").equals(Json.str(row, "pid"))) stored.remove(i);
            }
            stored.add(kept);
            answer.add(Json.view(kept));
        }
        JsonObject reply = Json.result(true, rows.size() + " follow-up(s) stored.");
        reply.add("list_t_followup_fault", answer);
        return reply;
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);

    /**
     * UploadFile/UploadMCMT (multipart: a "token" text part and "files" parts): the file names are
     * kept with the uploader's token; status false when the token part is empty or no file came.
     */
    private JsonObject upload(Call call) {
        String token = "";
        List<String> files = new ArrayList<>();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) files.add(m.group(2));
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        if (token.isEmpty()) return refused("The token is missing.");
        if (files.isEmpty()) return refused("No file was sent.");
        for (String name : files) {
            JsonObject upload = new JsonObject();
            upload.addProperty("file", name);
            upload.addProperty("_token", token);
            upload.addProperty("_at", Json.now());
            Json.array(data, "uploads").add(upload);
        }
        return Json.result(true, files.size() + " file(s) uploaded.");
    }
}
