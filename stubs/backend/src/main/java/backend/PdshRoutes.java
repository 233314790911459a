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
        for (String list : new String[]{"ojc", "cnm"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -Json.num(row, "_months_ago"));
                row.addProperty(list.equals("ojc") ? "periode" : "id_period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
                for (String key : new String[]{"inspection_date", "cnm_date", "due_date_commitment"}) {
                    if ("_".equals(Json.str(row, key))) row.addProperty(key, new SimpleDateFormat("yyyy-MM-10", Locale.ROOT).format(c.getTime()));
                }
                if (!Json.str(row, "photourl").isEmpty()) photos.add(Json.str(row, "photourl"));
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicepdsh/getmasterpdsh_new", this::master);
        routes.put("POST servicepdsh/syncsafetyleadershipsh", this::sync);
        routes.put("POST servicepdsh/submitsafetyleadershipsh", this::submit);
        routes.put("POST uploadfile/uploadslsh", this::upload);
        routes.put("GET servicepdsh/getmasterojcsh", this::ojcMaster);
        routes.put("POST servicepdsh/syncojcsh", call -> sync(call, "ojc_sh", "ojc", "ojc_pid", "dstrct_code"));
        routes.put("POST servicepdsh/submitojcsh", call -> submit(call, "ojc_sh", "ojc", "ojc_pid"));
        routes.put("POST servicepdsh/synccnm_dhtosh", call -> sync(call, "cnm_dhtosh", "cnm", "pid", "sh_dstrct_code"));
        routes.put("POST servicepdsh/submitcnm_dhtosh", call -> submit(call, "cnm_dhtosh", "cnm", "pid"));
        routes.put("POST uploadfile/uploadcnm_dh_sh", this::upload);
        routes.put("GET servicepdsh/getpad", this::pad);
        routes.put("GET servicepdsh/getpaddetail", this::padDetail);
    }

    /** The employee's refusal of a district it may not see, or null. */
    private JsonObject districtRefused(JsonObject employee, String district) {
        if (employee == null) return Json.result(false, "Anda tidak terdaftar di PDSH");
        if (!employee.getAsJsonArray("districts").contains(new com.google.gson.JsonPrimitive(district))) return Json.result(false, "Distrik " + district + " tidak diizinkan");
        return null;
    }

    /** The section heads of a district: those its safety leadership rows name (tbl_pdsh_gl_opr). */
    private Map<String, JsonObject> sectionHeads(String district) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            if (!Json.str(row, "dstrct_code").equals(district) || found.containsKey(Json.str(row, "sh_nrp"))) continue;
            JsonObject sh = new JsonObject();
            sh.addProperty("NRP", Json.str(row, "sh_nrp"));
            sh.addProperty("NAME", Json.str(row, "sh_name"));
            sh.addProperty("POSITION_PID", Json.str(row, "sh_position_id"));
            sh.addProperty("POSITION_DESC", Json.str(row, "sh_pos_title"));
            sh.addProperty("DSTRCT_CODE", district);
            found.put(Json.str(row, "sh_nrp"), sh);
        }
        return found;
    }

    /** ClsPdshOjc.Master: the district's section heads and the OJC items. */
    private JsonElement ojcMaster(Call call) throws Refusal {
        String district = call.query("dstrct_code");
        JsonObject refused = districtRefused(employee(store.user(call)), district);
        if (refused != null) return refused;
        JsonObject answer = Json.result(true, "");
        JsonArray heads = new JsonArray();
        for (JsonObject sh : sectionHeads(district).values()) heads.add(sh);
        answer.add("gl_opr", heads);
        answer.add("item", data.get("ojc_items").deepCopy());
        return answer;
    }

    /** Why the caller may not write this OJC or CnM record, or null (the same rights and fields the forms ask for). */
    private String refusal(JsonObject account, String list, JsonObject sent) {
        JsonObject employee = employee(account);
        boolean ojc = list.equals("ojc");
        if (employee == null || Json.num(employee, ojc ? "is_edit_ojc" : "is_edit_cnm") != 1) return "Anda tidak memiliki akses input " + (ojc ? "OJC" : "CnM");
        String district = ojc ? Json.str(sent, "dstrct_code") : Json.str(find("cnm", "pid", Json.str(sent, "pid")), "sh_dstrct_code");
        if (!ojc && district.isEmpty()) return "Data " + Json.str(sent, "pid") + " tidak ditemukan";
        if (districtRefused(employee, district) != null) return "Distrik " + district + " tidak diizinkan";
        if (ojc) {
            if (!sectionHeads(district).containsKey(Json.str(sent, "sh_nrp"))) return "Section head " + Json.str(sent, "sh_nrp") + " tidak ditemukan";
            if (Json.str(sent, "inspection_date").isEmpty() || Json.str(sent, "periode").isEmpty()) return "Tanggal inspeksi wajib diisi";
            return null;
        }
        if (Json.str(sent, "cnm_date").isEmpty() || Json.str(sent, "solution").isEmpty()) return "Tanggal CnM dan solusi wajib diisi";
        if (!photos.contains(Json.str(sent, "photourl"))) return "Foto " + Json.str(sent, "photourl") + " belum diupload";
        return null;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, key).equals(value)) return row;
        }
        return null;
    }

    /** The record the app sends replaces the stored one of its id (a new OJC is added); the phone's own row id is not kept. */
    private JsonObject keep(JsonObject account, String list, String idKey, JsonObject sent) {
        JsonObject row = Json.view(sent);
        row.remove("id");
        row.addProperty("status", 1);
        row.addProperty(list.equals("ojc") ? "input_by" : "modified_by", Json.str(account, "nrp"));
        if (!list.equals("ojc")) row.addProperty("modified_date", Json.now());
        JsonArray rows = Json.array(data, list);
        JsonObject old = find(list, idKey, Json.str(sent, idKey));
        if (old != null) rows.remove(old);
        rows.add(row);
        return row;
    }

    /** A CnM record's photo as an address on this backend (a plain picture). */
    private static JsonObject answered(Call call, String list, JsonObject row) {
        JsonObject o = Json.view(row);
        if (list.equals("cnm") && !Json.str(row, "photourl").isEmpty()) o.addProperty("photourl", call.url.resolve("/pdsh/cnmdhsh/" + Json.str(row, "photourl")).toString());
        return o;
    }

    /** ClsPdshOjc.Sync / ClsPdshCnm.Sync: each pending record kept unless refused (its id in list_failed); the district's records answered. */
    private JsonElement sync(Call call, String bodyKey, String list, String idKey, String districtKey) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "dstrct_code");
        JsonObject refused = districtRefused(employee(account), district);
        if (refused != null) return refused;
        JsonArray failed = new JsonArray();
        int stored = 0;
        for (JsonObject sent : Json.objects(Json.array(body, bodyKey))) {
            if (refusal(account, list, sent) != null) {
                failed.add(Json.str(sent, idKey));
            } else {
                keep(account, list, idKey, sent);
                stored++;
            }
        }
        JsonObject answer = Json.result(true, failed.size() > 0
                ? failed.size() + " data gagal disinkronkan, " + stored + " data tersimpan" : "Sinkronisasi berhasil, " + stored + " data tersimpan");
        answer.add("list_failed", failed);
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, districtKey).equals(district)) rows.add(answered(call, list, row));
        }
        answer.add(bodyKey, rows);
        return answer;
    }

    /** tbl_pdsh_ojc / tbl_pdsh_cnm: ReturnSubmit with the stored record. */
    private JsonElement submit(Call call, String bodyKey, String list, String idKey) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String refused = refusal(account, list, sent);
        if (refused != null) return Json.result(false, refused);
        JsonObject answer = Json.result(true, "Submit data berhasil");
        answer.add(bodyKey, answered(call, list, keep(account, list, idKey, sent)));
        return answer;
    }

    /** ClsPdshPad.ClsGetPad: the section heads assessed in the district and month (periode yyyyMM). */
    private JsonElement pad(Call call) throws Refusal {
        String district = call.query("dstrct_code");
        String period = call.query("periode");
        JsonObject refused = districtRefused(employee(store.user(call)), district);
        if (refused != null) return refused;
        JsonArray pad = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            if (!Json.str(row, "dstrct_code").equals(district) || !Json.str(row, "id_period").equals(period)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("pid", period + "-" + district + "-" + Json.str(row, "sh_nrp"));
            o.addProperty("nrp", Json.str(row, "sh_nrp"));
            o.addProperty("name", Json.str(row, "sh_name"));
            o.addProperty("dept_code", Json.str(row, "sh_dept_code"));
            o.addProperty("dept_desc", Json.str(row, "sh_dept_desc"));
            o.addProperty("pos_title", Json.str(row, "sh_pos_title"));
            o.addProperty("position_id", Json.str(row, "sh_position_id"));
            o.addProperty("dstrct_code", district);
            o.addProperty("period", period);
            pad.add(o);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("pad", pad);
        return answer;
    }

    /** ClsPdshPad.ClsGetPadDetail: a section head's scores of the month per aspect, from its safety leadership row and its latest OJC. */
    private JsonElement padDetail(Call call) throws Refusal {
        String district = call.query("dstrct_code");
        String period = call.query("periode");
        String nrp = call.query("sh_nrp");
        JsonObject refused = districtRefused(employee(store.user(call)), district);
        if (refused != null) return refused;
        JsonObject sl = null;
        JsonObject ojc = null;
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            if (Json.str(row, "dstrct_code").equals(district) && Json.str(row, "id_period").equals(period) && Json.str(row, "sh_nrp").equals(nrp)) sl = row;
        }
        for (JsonObject row : Json.objects(Json.array(data, "ojc"))) {
            if (Json.str(row, "dstrct_code").equals(district) && Json.str(row, "periode").equals(period) && Json.str(row, "sh_nrp").equals(nrp)) ojc = row;
        }
        JsonArray detail = new JsonArray();
        detail.add(aspect(nrp, district, period, 1, "Safety Leadership", sl == null || Json.str(sl, "sl_result").isEmpty() ? null : sl,
                "nilai_plan", "nilai_do", "nilai_ca", "inspection_value", "sl_result"));
        detail.add(aspect(nrp, district, period, 2, "On the Job Coaching", ojc, "nilai_plan", "nilai_do", "nilai_check_action", "inspection_value", null));
        JsonObject answer = Json.result(true, "");
        answer.add("pad_detail", detail);
        return answer;
    }

    private static JsonObject aspect(String nrp, String district, String period, int pid, String desc, JsonObject from, String plan, String doKey, String check, String total, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", period + "-" + district + "-" + nrp + "-" + pid);
        o.addProperty("nrp", nrp);
        o.addProperty("dstrct_code", district);
        o.addProperty("period", period);
        o.addProperty("aspek_pid", pid);
        o.addProperty("aspek_desc", desc);
        String[] keys = {plan, doKey, check, total};
        String[] fields = {"nilai_plan", "nilai_do", "nilai_check_action", "nilai_akhir"};
        for (int i = 0; i < keys.length; i++) {
            o.addProperty(fields[i], from == null ? "-" : String.format(Locale.ROOT, "%.2f", from.get(keys[i]).getAsDouble()));
        }
        if (from != null && result != null) o.addProperty("result", Json.str(from, result));
        return o;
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
