package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The close loop of the dewatering (IDS service, ServiceIDS "IDSService/..."): pump performance
 * and sump water-balance problems and their logs, from ids.json beside data.json (which also adds
 * the accounts of the close loop's own roles, its engineer and pit service). A problem is open
 * until it is closed; its STATUS tells where it is: "NOT OK" (found), "ASSIGN TO PSV/PLANT/ALL"
 * (validated by the mine infrastructure engineer, JOB_PSV / JOB_PLANT name the handlers), "TAKE
 * UP BY PIT SERVICE/PLANT" (solved by a handler, back to the engineer), "CLOSE". The engineer's
 * validation (Insert...) and a handler's solving (Update...) change the problem and add a log
 * entry; the logs are listed by date range.
 */
final class IdsRoutes {
    private static final String PUMPS = "ids_pump_problems", SUMPS = "ids_sump_problems";
    private static final String PUMP_LOG = "ids_pump_log", SUMP_LOG = "ids_sump_log";
    private static final String PUMP_ID = "PID_PUMP_PERFORMANCE", SUMP_ID = "PID_SUMP_WATER_BALANCE";
    private static final String CLOSE = "CLOSE";

    private final Store store;

    IdsRoutes(Store store) {
        this.store = store;
        InputStream in = IdsRoutes.class.getResourceAsStream("/backend/ids.json");
        if (in == null) throw new IllegalStateException("no backend/ids.json");
        JsonObject ids = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : ids.entrySet()) {
            if (entry.getKey().equals("accounts")) {
                // the close loop's own roles (mine infrastructure engineer, pit service) join the accounts
                for (JsonObject account : Json.objects(entry.getValue().getAsJsonArray())) {
                    if (store.accountByUsername(Json.str(account, "username")) == null) store.list("accounts").add(account);
                }
            } else if (!store.data.has(entry.getKey())) {
                store.data.add(entry.getKey(), entry.getValue());
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET idsservice/getsummarypumpperformancemtbu", call -> list(call, PUMPS, p -> isOpen(p)));
        routes.put("GET idsservice/getpumpperformancenotokmtbu", call -> list(call, PUMPS, p -> isOpen(p)));
        routes.put("GET idsservice/getpumpperformanceassignpsvmtbu", call -> list(call, PUMPS, p -> isAssigned(p) && Json.bool(p, "JOB_PSV")));
        routes.put("GET idsservice/getpumpperformanceassignplantmtbu", call -> list(call, PUMPS, p -> isAssigned(p) && Json.bool(p, "JOB_PLANT")));
        routes.put("GET idsservice/getsummarywaterbalancemtbu", call -> list(call, SUMPS, s -> isOpen(s)));
        routes.put("GET idsservice/getsumpwaterbalancenotokmtbu", call -> list(call, SUMPS, s -> isOpen(s)));
        routes.put("GET idsservice/getsumpwaterbalancepsvmtbu", call -> list(call, SUMPS, s -> isAssigned(s) && Json.bool(s, "JOB_PSV")));
        routes.put("GET idsservice/getsumpwaterbalanceplantmtbu", call -> list(call, SUMPS, s -> isAssigned(s) && Json.bool(s, "JOB_PLANT")));
        routes.put("POST idsservice/insertlogpumpperformancemtbu", call -> validate(call, PUMPS, PUMP_ID, PUMP_LOG));
        routes.put("POST idsservice/insertlogwaterbalancemtbu", call -> validate(call, SUMPS, SUMP_ID, SUMP_LOG));
        routes.put("POST idsservice/updatelogpumpperformancemtbu", call -> solve(call, PUMPS, PUMP_LOG));
        routes.put("POST idsservice/updatelogwaterbalancemtbu", call -> solve(call, SUMPS, SUMP_LOG));
        routes.put("GET idsservice/getlogpumpperformancemtbu", call -> log(call, PUMP_LOG));
        routes.put("GET idsservice/getlogsumpwaterbalancemtbu", call -> log(call, SUMP_LOG));
    }

    private static boolean isOpen(JsonObject problem) {
        return !CLOSE.equalsIgnoreCase(Json.str(problem, "STATUS"));
    }

    private static boolean isAssigned(JsonObject problem) {
        return Json.str(problem, "STATUS").toUpperCase(Locale.ROOT).startsWith("ASSIGN");
    }

    private JsonArray list(Call call, String key, Predicate<JsonObject> wanted) throws Refusal {
        store.user(call);
        JsonArray answer = new JsonArray();
        for (JsonObject problem : Json.objects(store.list(key))) {
            if (wanted.test(problem)) answer.add(Json.view(problem));
        }
        return answer;
    }

    /**
     * The engineer's validation of a problem: assign it to pit service, plant or both (a work order
     * number is given to a problem that has none), or close it.
     */
    private JsonObject validate(Call call, String key, String idKey, String logKey) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject problem = find(key, idKey, Json.str(body, idKey));
        if (problem == null) throw new Refusal(400, "Problem " + Json.str(body, idKey) + " was not found.");
        if (!isOpen(problem)) throw new Refusal(400, "Problem " + Json.str(body, idKey) + " is already closed.");
        if (Json.str(body, "ENGINEER_VALIDATION").trim().isEmpty()) throw new Refusal(400, "ENGINEER_VALIDATION is required.");
        String status = Json.str(body, "STATUS").toUpperCase(Locale.ROOT);
        if (!status.equals(CLOSE) && !status.equals("ASSIGN TO PSV") && !status.equals("ASSIGN TO PLANT") && !status.equals("ASSIGN TO ALL")) {
            throw new Refusal(400, "STATUS '" + Json.str(body, "STATUS") + "' is not a validation status.");
        }
        problem.addProperty("STATUS", status);
        problem.addProperty("ENGINEER_VALIDATION", Json.str(body, "ENGINEER_VALIDATION"));
        if (body.has("JOB_PLANT")) problem.addProperty("JOB_PLANT", Json.str(body, "JOB_PLANT"));
        if (body.has("JOB_PSV")) problem.addProperty("JOB_PSV", Json.str(body, "JOB_PSV"));
        if (!status.equals(CLOSE) && Json.str(problem, "WO_NUMBER").isEmpty()) {
            problem.addProperty("WO_NUMBER", nextWorkOrder());
        }
        String date = Json.str(body, "TANGGAL").isEmpty() ? today() : Json.str(body, "TANGGAL");
        addLog(logKey, problem, user, date);
        return Json.result(true, "Data berhasil disimpan");
    }

    /** A handler's solving of the open problem of a work order: the action, its result, taken up by whom. */
    private JsonObject solve(Call call, String key, String logKey) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String wo = Json.str(body, "WO_NUMBER");
        JsonObject problem = null;
        for (JsonObject p : Json.objects(store.list(key))) {
            if (!wo.isEmpty() && Json.str(p, "WO_NUMBER").equals(wo) && isOpen(p)) problem = p;
        }
        if (problem == null) throw new Refusal(400, "No open problem has work order '" + wo + "'.");
        String status = Json.str(body, "STATUS").toUpperCase(Locale.ROOT);
        String job = status.equals("TAKE UP BY PIT SERVICE") ? "JOB_PSV" : status.equals("TAKE UP BY PLANT") ? "JOB_PLANT" : null;
        if (job == null) throw new Refusal(400, "STATUS '" + Json.str(body, "STATUS") + "' is not a take-up status.");
        if (!Json.bool(problem, job)) throw new Refusal(400, "Work order " + wo + " is not assigned to " + (job.equals("JOB_PSV") ? "pit service." : "plant."));
        if (Json.str(body, "ACTION").trim().isEmpty() || Json.str(body, "RESULT").trim().isEmpty()) {
            throw new Refusal(400, "ACTION and RESULT are required.");
        }
        problem.addProperty("STATUS", status);
        problem.addProperty("ACTION", Json.str(body, "ACTION"));
        problem.addProperty("RESULT", Json.str(body, "RESULT"));
        addLog(logKey, problem, user, today());
        return Json.result(true, "Data berhasil disimpan");
    }

    /** The log entries dated from tglsebelum to tglsesudah (yyyy-MM-dd, both included). */
    private JsonArray log(Call call, String logKey) throws Refusal {
        store.user(call);
        Date from = day(call.query("tglsebelum"), "tglsebelum");
        Date to = day(call.query("tglsesudah"), "tglsesudah");
        JsonArray answer = new JsonArray();
        for (JsonObject entry : Json.objects(store.list(logKey))) {
            Date date = day(Json.str(entry, "TANGGAL"), "TANGGAL");
            if (!date.before(from) && !date.after(to)) answer.add(Json.view(entry));
        }
        return answer;
    }

    private JsonObject find(String key, String idKey, String id) {
        for (JsonObject p : Json.objects(store.list(key))) {
            if (!id.isEmpty() && Json.str(p, idKey).equals(id)) return p;
        }
        return null;
    }

    private void addLog(String logKey, JsonObject problem, JsonObject user, String date) {
        JsonObject entry = new JsonObject();
        for (String k : new String[]{PUMP_ID, SUMP_ID, "NAMA_POMPA", "NAMA_SUMP", "WO_NUMBER", "STATUS", "ENGINEER_VALIDATION", "ACTION", "RESULT", "JOB_PLANT", "JOB_PSV"}) {
            if (problem.has(k)) entry.add(k, problem.get(k).deepCopy());
        }
        entry.addProperty("TANGGAL", date);
        entry.addProperty("NRP", Json.str(user, "nrp"));
        entry.addProperty("NAME", Json.str(user, "name"));
        entry.addProperty("CREATED_DATE", Json.now());
        store.list(logKey).add(entry);
    }

    private String nextWorkOrder() {
        int highest = 7000;
        for (String key : new String[]{PUMPS, SUMPS}) {
            for (JsonObject p : Json.objects(store.list(key))) {
                String wo = Json.str(p, "WO_NUMBER");
                if (wo.matches("WO-\\d+")) highest = Math.max(highest, Integer.parseInt(wo.substring(3)));
            }
        }
        return "WO-" + (highest + 1);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static Date day(String text, String name) throws Refusal {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new Refusal(400, name + " '" + text + "' is not a date (yyyy-MM-dd).");
        }
    }
}
