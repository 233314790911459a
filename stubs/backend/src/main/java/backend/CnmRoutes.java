package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CnM, coaching and mentoring (ApiService "ServiceCNM/..." on the app address, UploadApi "UploadFile/UploadCnc..."
 * on the file address), from the part's own data file (backend/cnm.json): the master data (categories, CnC
 * operators, CnM history, the caller's employee row), the CnC rows (monthly, daily, overspeed) and the CnM blank
 * sheets of the caller's district, which the app syncs, submits and lists back, and the photos it uploads.
 * Every call needs a valid session token.
 */
final class CnmRoutes {
    private static final String[][] TABLES = {{"cnc", "cnc"}, {"cnc_mtd", "cnc_mtd"}, {"cnc_speed", "cnc_speed"}, {"cnc_blank", "blank"}};

    private final Store store;
    private final JsonObject data;

    CnmRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/cnm.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicecnm/getmastercnm", this::master);
        routes.put("POST servicecnm/synccncenchnew", this::sync);
        routes.put("POST servicecnm/submitcncench", call -> submit(call, "cnc"));
        routes.put("POST servicecnm/submitcncmtdench", call -> submit(call, "cnc_mtd"));
        routes.put("POST servicecnm/submitcncspeed", call -> submit(call, "cnc_speed"));
        routes.put("POST servicecnm/submitcncblank", call -> submit(call, "blank"));
        routes.put("POST uploadfile/uploadcnc", this::upload);
        routes.put("POST uploadfile/uploadcncmtd", this::upload);
        routes.put("POST uploadfile/uploadcncspeed", this::upload);
        routes.put("POST uploadfile/uploadcncblank", this::upload);
    }

    /** The master data: history, categories with their details and operators of the caller's district, the caller as data_emp. */
    private JsonElement master(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = Json.str(user, "district");
        JsonObject answer = new JsonObject();
        answer.add("history", ofDistrict(Json.array(data, "history"), "gl_dstrct_code", district));
        answer.add("kategori", Json.array(data, "kategori"));
        answer.add("cnc_operator", ofDistrict(Json.array(data, "operators"), "distrik", district));
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("dstrct_code", district);
        emp.addProperty("dept_code", Json.str(user, "dept_code"));
        answer.add("data_emp", emp);
        return answer;
    }

    /**
     * ClsCnm with the device's pending rows (status 2): each is stored as sent (status 1); the answer holds every
     * row of the caller's district per table and the periods (yyyyMM, newest first) that the rows fall in.
     */
    private JsonElement sync(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (String[] table : TABLES) {
            if (sent.has(table[0]) && sent.get(table[0]).isJsonArray()) {
                for (JsonObject row : Json.objects(sent.getAsJsonArray(table[0]))) keep(table[1], row);
            }
        }
        String district = Json.str(user, "district");
        JsonObject answer = new JsonObject();
        TreeSet<String> periods = new TreeSet<>();
        for (String[] table : TABLES) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : Json.objects(Json.array(data, table[1]))) {
                if (district.equalsIgnoreCase(Json.str(row, "distrik"))) {
                    rows.add(Json.view(row));
                    String period = Json.str(row, "periode");
                    if (period.length() >= 6) periods.add(period.substring(0, 6));
                }
            }
            answer.add(table[0], rows);
        }
        JsonArray spinner = new JsonArray();
        for (String period : periods.descendingSet()) spinner.add(period);
        answer.add("spinner", spinner);
        return answer;
    }

    /**
     * A list of rows of one table: each is stored (status 1) under its pid. Refused as a whole: an empty list, a
     * row without pid, operator nrp, problem or solution, and a blank sheet for an operator who already has
     * another sheet on that date (the form's own duplicate rule).
     */
    private JsonElement submit(Call call, String table) throws Refusal {
        store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) return Json.result(false, "Tidak ada data yang dikirim");
        List<JsonObject> rows = Json.objects(body.getAsJsonArray());
        for (JsonObject row : rows) {
            if (Json.str(row, "pid").isEmpty() || Json.str(row, "nrp").isEmpty()) return Json.result(false, "PID dan NRP operator harus diisi");
            if (Json.str(row, "permasalahan").trim().isEmpty() || Json.str(row, "solusi_komitmen").trim().isEmpty()) {
                return Json.result(false, "Permasalahan dan solusi harus diisi");
            }
            if (table.equals("blank")) {
                for (JsonObject held : Json.objects(Json.array(data, "blank"))) {
                    if (Json.str(held, "nrp").equals(Json.str(row, "nrp")) && Json.str(held, "tanggal").equals(Json.str(row, "tanggal"))
                            && !Json.str(held, "pid").equals(Json.str(row, "pid"))) {
                        return Json.result(false, "Operator " + Json.str(row, "nrp") + " sudah memiliki CnM pada " + Json.str(row, "tanggal"));
                    }
                }
            }
        }
        for (JsonObject row : rows) keep(table, row);
        return Json.result(true, "Success");
    }

    /** Stores a row under its pid (replacing the one held), as sent to the server: status 1. */
    private void keep(String table, JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("id");
        copy.addProperty("status", 1);
        JsonArray rows = Json.array(data, table);
        for (int i = 0; i < rows.size(); i++) {
            if (Json.str(rows.get(i).getAsJsonObject(), "pid").equals(Json.str(copy, "pid"))) {
                rows.set(i, copy);
                return;
            }
        }
        rows.add(copy);
    }

    private static JsonArray ofDistrict(JsonArray rows, String key, String district) {
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(rows)) {
            if (district.equalsIgnoreCase(Json.str(row, key))) found.add(Json.view(row));
        }
        return found;
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);

    /** UploadFile/UploadCnc, UploadCncMtd, UploadCncSpeed, UploadCncBlank (multipart "token" and "files"): the file names are kept. */
    private JsonElement upload(Call call) throws Refusal {
        String token = "";
        List<String> files = new ArrayList<>();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) files.add(m.group(2));
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        if (token.isEmpty()) return Json.result(false, "Token tidak ada");
        if (files.isEmpty()) return Json.result(false, "Tidak ada file");
        for (String name : files) Json.array(data, "uploads").add(name);
        return Json.result(true, files.size() + " file uploaded");
    }
}
