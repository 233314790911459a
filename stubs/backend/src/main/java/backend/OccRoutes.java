package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Operator competency checks (ServiceOcc "ServiceOCC/..." under bu_occ on the app address), from its own
 * data file (backend/occ.json): the master data of the checks (operators by district, the checks'
 * parameters) and the dozer and drill checks that the check screens send, kept as sent. Every call needs a
 * valid session token.
 */
final class OccRoutes {
    private final Store store;
    private final JsonObject data;

    OccRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/occ.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceocc/getdatamasterocc", this::master);
        routes.put("POST serviceocc/submitoccdozer", call -> submit(call, "dozer"));
        routes.put("POST serviceocc/submitoccdrilling", call -> submit(call, "drilling"));
        routes.put("POST serviceocc/submitoccex", call -> submit(call, "loader"));
        routes.put("POST serviceocc/submitoccgr", call -> submit(call, "grader"));
        routes.put("POST serviceocc/submitocchd", call -> submit(call, "hauler"));
        routes.put("POST serviceocc/submitoccio", call -> submit(call, "fuel"));
        routes.put("POST serviceocc/syncoccnew1", this::sync);
        routes.put("POST serviceocc/switchprofileocc", this::switchProfile);
        routes.put("POST uploadfile/uploadocc", this::upload);
    }

    /** The lists of the data file by the keys of ClsOccSubmit (sent) and ClsOccTask (answered). */
    private static final String[][] LISTS = {
            {"occhd", "data_hd", "hauler"}, {"occex", "data_ex", "loader"}, {"occgr", "data_gr", "grader"},
            {"occdozer", "data_dozer", "dozer"}, {"occdrilling", "data_drilling", "drilling"}, {"occio", "data_io", "fuel"}};

    /**
     * SyncOCCNew1 (body ClsOccSubmit): the rows the device kept as submitted are taken as a submit takes them
     * (a row already done stays as it was); the answer is ClsOccTask, the rows of the caller's district per
     * kind and the position map of that district.
     */
    private JsonObject sync(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(user, "district");
        JsonObject answer = new JsonObject();
        for (String[] list : LISTS) {
            if (body.has(list[0]) && body.get(list[0]).isJsonArray()) {
                for (JsonObject sent : Json.objects(body.getAsJsonArray(list[0]))) keep(user, sent, list[2]);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject row : Json.objects(Json.array(data, list[2]))) {
                if (Json.str(row, "dstrctcode").equals(district)) rows.add(Json.view(row));
            }
            answer.add(list[1], rows);
        }
        JsonArray posmap = new JsonArray();
        for (JsonObject pos : Json.objects(Json.array(data, "posmap"))) {
            if (Json.str(pos, "dstrctcode").equals(district)) posmap.add(Json.view(pos));
        }
        answer.add("posmap", posmap);
        return answer;
    }

    /** SwitchProfileOCC (body ClsSwitchProfile): only an nrp of switch_district may move, to a district of the list. */
    private JsonObject switchProfile(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.array(data, "switch_district").contains(new JsonPrimitive(Json.str(user, "nrp")))
                || !Json.array(data, "district").contains(new JsonPrimitive(Json.str(body, "district")))) {
            return Json.result(false, "Switch district tidak diizinkan");
        }
        user.addProperty("district", Json.str(body, "district"));
        return Json.result(true, "Switch district " + Json.str(body, "district") + " berhasil");
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    /** UploadFile/UploadOCC (multipart "token", "files"): ClsReturnFoto; the names are kept in the data's photos. */
    private JsonObject upload(Call call) throws Refusal {
        String token = null;
        JsonArray names = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        store.user(token);
        Json.array(data, "photos").addAll(names);
        JsonObject answer = Json.result(true, names.size() + " foto diupload");
        answer.add("failed_filename", new JsonArray());
        return answer;
    }

    /** ClsOccDataMaster: the caller as data_emp, the operators of the caller's district, the parameters and the lists of the data file. */
    private JsonObject master(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("district", Json.str(user, "district"));
        emp.addProperty("position", Json.str(user, "pos_title"));
        JsonArray operators = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "operators"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district"))) operators.add(Json.view(o));
        }
        JsonObject answer = new JsonObject();
        answer.add("data_emp", emp);
        answer.add("data_operator", operators);
        for (String list : new String[]{"parameter", "problem", "kode_bahaya", "kategori_temuan", "lokasi", "gl", "cluster", "department", "district"}) {
            answer.add(list, Json.array(data, list).deepCopy());
        }
        answer.addProperty("is_show", Json.array(data, "switch_district").contains(new JsonPrimitive(Json.str(user, "nrp"))));
        return answer;
    }

    /** A check (tbl_occdz / tbl_occdr ... as the screen holds it): refused without an operator or for a pid already sent (a new grader check gets its pid here); kept as done (taskstatus 2). */
    private JsonObject submit(Call call, String list) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String pid = Json.str(body, "pid");
        // The grader form OccInsert sends a new check as its tbl_occgr row holds it: no task pid and no
        // operator (its saveData keeps neither), so the server names the new check itself.
        if (pid.isEmpty() && "grader".equals(list)) body.addProperty("pid", "OCCGR-" + java.util.UUID.randomUUID());
        else if (pid.isEmpty()) return Json.result(false, "PID kosong");
        else if (Json.str(body, "oprnrp").isEmpty()) return Json.result(false, "Operator belum dipilih");
        if (!keep(user, body, list)) return Json.result(false, "OCC " + Json.str(body, "operatorname") + " sudah disubmit");
        return Json.result(true, "Submit OCC " + Json.str(body, "operatorname") + " berhasil");
    }

    /** Keeps a sent row as done in its list, in place of the task of the same pid; false when that pid is done already. */
    private boolean keep(JsonObject user, JsonObject body, String list) {
        JsonArray rows = Json.array(data, list);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (!Json.str(row, "pid").equals(Json.str(body, "pid"))) continue;
            if (row.has("taskstatus") && row.get("taskstatus").getAsInt() == 2) return false;
            rows.remove(i);
            break;
        }
        JsonObject kept = body.deepCopy();
        kept.remove("id");
        kept.addProperty("taskstatus", 2);
        kept.addProperty("issubmitted", 1);
        if (Json.str(kept, "dstrctcode").isEmpty()) kept.addProperty("dstrctcode", Json.str(user, "district"));
        kept.addProperty("_user", Json.str(user, "nrp"));
        kept.addProperty("lastupdated", Json.now());
        rows.add(kept);
        return true;
    }
}
