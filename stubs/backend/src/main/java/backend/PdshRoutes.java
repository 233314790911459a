package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PDSH safety leadership of the section heads (ServicePDSH on appUrl, photos on fileUrl), from its own
 * data file (backend/pdsh.json): the PDSH employees (edit right, districts), the assessment items, and per
 * period (yyyyMM, "_months_ago") and district one row per section head to assess, done once a department
 * head gave its result. The recap counts the done rows per department head. What the app syncs or
 * submits is kept and answered back from then on.
 */
final class PdshRoutes {
    private final Store store;
    private final JsonObject data;
    private final Set<String> photos = new LinkedHashSet<>();

    PdshRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/pdsh.json");
        JsonObject items = data.getAsJsonObject("items");
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -Json.num(row, "_months_ago"));
            row.addProperty("id_period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
            row.addProperty("status", 1);
            if ("_".equals(Json.str(row, "inspection_date"))) {
                row.addProperty("inspection_date", new SimpleDateFormat("yyyy-MM-01", Locale.ROOT).format(c.getTime()));
            }
            for (Map.Entry<String, JsonElement> item : items.entrySet()) {
                JsonObject o = item.getValue().getAsJsonObject();
                row.addProperty(item.getKey() + "_desc", Json.str(o, "desc"));
                row.addProperty(item.getKey() + "_kodebahaya", Json.str(o, "kodebahaya"));
            }
            if (!Json.str(row, "photourl").isEmpty()) photos.add(Json.str(row, "photourl"));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicepdsh/getmasterpdsh_new", this::master);
        routes.put("POST servicepdsh/syncsafetyleadershipsh", this::sync);
        routes.put("POST servicepdsh/submitsafetyleadershipsh", this::submit);
        routes.put("POST uploadfile/uploadslsh", this::upload);
    }

    private JsonObject employee(JsonObject account) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "NRP").equals(Json.str(account, "nrp"))) return e;
        }
        return null;
    }

    /** ClsPdshMaster: the caller's PDSH employee row (tbl_pdsh_data_emp), the PDSH menu, the districts it may see. */
    private JsonElement master(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject employee = employee(account);
        if (employee == null) return Json.result(false, "Anda tidak terdaftar di PDSH");
        JsonObject emp = Json.view(employee);
        emp.remove("districts");
        emp.addProperty("NAME", Json.str(account, "name"));
        emp.addProperty("POS_TITLE", Json.str(account, "pos_title"));
        emp.addProperty("DEPT_CODE", Json.str(account, "dept_code"));
        emp.addProperty("DSTRCT_CODE", Json.str(account, "district"));
        JsonObject answer = Json.result(true, "");
        answer.add("data_emp", emp);
        answer.add("menu", data.get("menu").deepCopy());
        answer.add("district", employee.get("districts").deepCopy());
        return answer;
    }

    private JsonObject row(String pid) {
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            if (Json.str(row, "pid").equals(pid)) return row;
        }
        return null;
    }

    /** Why the caller may not write this row, or null: PDSH edit right, a known row of a district it sees. */
    private String refusal(JsonObject account, JsonObject sent) {
        JsonObject employee = employee(account);
        if (employee == null || Json.num(employee, "is_edit_sl") != 1) return "Anda tidak memiliki akses input Safety Leadership";
        JsonObject row = row(Json.str(sent, "pid"));
        if (row == null) return "Data " + Json.str(sent, "pid") + " tidak ditemukan";
        if (!employee.getAsJsonArray("districts").contains(row.get("dstrct_code"))) return "Distrik " + Json.str(row, "dstrct_code") + " tidak diizinkan";
        if (Json.str(sent, "inspection_date").isEmpty() || Json.str(sent, "sl_result").isEmpty()) return "Tanggal inspeksi dan result wajib diisi";
        if (!photos.contains(Json.str(sent, "photourl"))) return "Foto " + Json.str(sent, "photourl") + " belum diupload";
        return null;
    }

    /** The assessment the app sends replaces the stored one (the backend's own keys and the items' texts stay). */
    private JsonObject store(JsonObject account, JsonObject sent) {
        JsonObject row = row(Json.str(sent, "pid"));
        for (String key : new String[]{"p01", "p02", "p03", "p04", "d01", "d02", "d03", "d04", "d05", "d06", "d07", "ca01", "ca02", "ca03"}) {
            row.add(key + "_value", sent.has(key + "_value") ? sent.get(key + "_value") : null);
        }
        for (String key : new String[]{"nilai_plan", "nilai_do", "nilai_ca", "inspection_value", "inspection_date", "dh_nrp", "dh_name", "remarks", "photourl", "sl_result"}) {
            if (sent.has(key)) row.add(key, sent.get(key));
        }
        row.addProperty("issubmitted", 1);
        row.addProperty("status", 1);
        row.addProperty("modified_by", Json.str(account, "nrp"));
        row.addProperty("modified_date", Json.now());
        return row;
    }

    /** The row as the app gets it: its photo as an address on this backend (a plain picture), the name last. */
    private static JsonObject answered(Call call, JsonObject row) {
        JsonObject o = Json.view(row);
        if (!Json.str(row, "photourl").isEmpty()) o.addProperty("photourl", call.url.resolve("/pdsh/slsh/" + Json.str(row, "photourl")).toString());
        return o;
    }

    /** tbl_pdsh_sl_rekap rows: the done rows per period, district and department head. */
    private Map<String, JsonObject> rekap() {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            if (Json.str(row, "sl_result").isEmpty()) continue;
            String pid = Json.str(row, "id_period") + "-" + Json.str(row, "dstrct_code") + "-" + Json.str(row, "dh_nrp");
            JsonObject r = found.computeIfAbsent(pid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("pid", k);
                o.addProperty("id_period", Json.str(row, "id_period"));
                o.addProperty("dstrct_code", Json.str(row, "dstrct_code"));
                o.addProperty("dh_nrp", Json.str(row, "dh_nrp"));
                o.addProperty("dh_name", Json.str(row, "dh_name"));
                o.addProperty("dh_nrp_name", Json.str(row, "dh_nrp") + " - " + Json.str(row, "dh_name"));
                return o;
            });
            r.addProperty("rekap", Json.num(r, "rekap") + 1);
        }
        return found;
    }

    /**
     * ClsPdshSl.Sync: each pending row is stored unless refused (its pid then in list_failed); the answer
     * holds the district's rows and recap.
     */
    private JsonElement sync(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "dstrct_code");
        JsonObject employee = employee(account);
        if (employee == null || !employee.getAsJsonArray("districts").contains(body.get("dstrct_code"))) {
            return Json.result(false, "Distrik " + district + " tidak diizinkan");
        }
        JsonArray failed = new JsonArray();
        int stored = 0;
        for (JsonObject sent : Json.objects(Json.array(body, "sl_sh"))) {
            if (refusal(account, sent) != null) {
                failed.add(Json.str(sent, "pid"));
            } else {
                store(account, sent);
                stored++;
            }
        }
        JsonObject answer = Json.result(true, failed.size() > 0
                ? failed.size() + " data gagal disinkronkan, " + stored + " data tersimpan" : "Sinkronisasi berhasil, " + stored + " data tersimpan");
        answer.add("list_failed", failed);
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            if (Json.str(row, "dstrct_code").equals(district)) rows.add(answered(call, row));
        }
        answer.add("sl_sh", rows);
        JsonArray rekap = new JsonArray();
        for (JsonObject r : rekap().values()) {
            if (Json.str(r, "dstrct_code").equals(district)) rekap.add(r);
        }
        answer.add("rekap", rekap);
        return answer;
    }

    /** tbl_pdsh_sl: ClsPdshSl.ReturnSubmit with the stored row and its department head's recap of that period. */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String refused = refusal(account, sent);
        if (refused != null) return Json.result(false, refused);
        JsonObject row = store(account, sent);
        JsonObject answer = Json.result(true, "Submit data berhasil");
        answer.add("sl_sh", answered(call, row));
        answer.add("rekap", rekap().get(Json.str(row, "id_period") + "-" + Json.str(row, "dstrct_code") + "-" + Json.str(row, "dh_nrp")));
        return answer;
    }

    private boolean isSession(String token) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() > System.currentTimeMillis();
        } catch (NullPointerException | ParseException notIssued) {
            return false;
        }
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    /** UploadFile/UploadSLSH (multipart "token", "files"): ClsReturnFoto; the names are kept, a later submit may name them. */
    private JsonElement upload(Call call) throws Refusal {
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
        if (token == null || !isSession(token)) throw new Refusal(401, Store.DENIED);
        for (JsonElement name : names) photos.add(name.getAsString());
        JsonObject answer = Json.result(true, names.size() + " foto diupload");
        answer.add("failed_filename", new JsonArray());
        return answer;
    }
}
