package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Strategic management (ApiService "ServiceStrategicManagement/..." on the app address), from the part's own data
 * file (backend/strategic.json): the hub's master, that is the caller as data_emp, the districts and the module's
 * sub-menu (only the entries for the caller's division, or for every division); the MOM items (mom_detail) open for
 * the caller as their PIC, and those not closed whose minutes (notulen) the caller writes, each with the buttons its
 * status offers; the follow-up workflow (status, action, next status), an item's history, the follow-up submit (a
 * step of the workflow from the item's stored status, kept on the item with a history row) and the evidence upload
 * (UploadFile/UploadMOM on the file address). Every call needs a valid session token.
 */
final class StrategicRoutes {
    private final Store store;
    private final JsonObject data;

    StrategicRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/strategic.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicestrategicmanagement/getmastersmisme_new", this::master);
        routes.put("GET servicestrategicmanagement/getmomoutstanding", call -> outstanding(call, "PIC_NRP", 3));
        routes.put("GET servicestrategicmanagement/getmomoutstandingnotulen", call -> outstanding(call, "NOTULEN_NRP", CLOSED));
        routes.put("GET servicestrategicmanagement/getmastermomoutstanding", this::workflow);
        routes.put("GET servicestrategicmanagement/getmomdetailhistory", this::history);
        routes.put("POST servicestrategicmanagement/submitfollowupmomoutstanding", this::followUp);
        routes.put("POST uploadfile/uploadmom", this::upload);
        routes.put("GET servicestrategicmanagement/getmomheader", this::headers);
        routes.put("GET servicestrategicmanagement/getmomdetail", this::details);
        routes.put("GET servicestrategicmanagement/getmomtype", call -> listed(call, "kode_meeting", "meeting_types"));
        routes.put("GET servicestrategicmanagement/getdeptcode", this::depts);
        routes.put("GET servicestrategicmanagement/getmomsetting", this::setting);
        routes.put("POST servicestrategicmanagement/submitmom", this::submit);
    }

    /** {status, remarks, <key>}: a list of the data file as it stands. */
    private JsonElement listed(Call call, String key, String list) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) rows.add(Json.view(row));
        answer.add(key, rows);
        return answer;
    }

    /** ClsMomHeader.GetData: the MOMs of the district and period (yyyyMM), latest first; status false without either. */
    private JsonElement headers(Call call) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code"), period = call.query("periode");
        if (district.isEmpty() || period.isEmpty()) return Json.result(false, "Distrik dan periode wajib diisi");
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "mom_header"))) {
            if (district.equals(Json.str(row, "DSTRCT_CODE")) && period.equals(Json.str(row, "PERIOD"))) rows.add(Json.view(row));
        }
        JsonArray latest = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) latest.add(rows.get(i));
        JsonObject answer = Json.result(true, "");
        answer.add("mom", latest);
        return answer;
    }

    /** ClsMomDetail.GetData: the MOM's details; one still open (not taken up) may be edited and deleted. */
    private JsonElement details(Call call) throws Refusal {
        store.user(call);
        String pid = call.query("mom_header_pid");
        if (pid.isEmpty()) return Json.result(false, "MOM tidak ada");
        JsonArray rows = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "mom_detail"))) {
            if (!pid.equals(Json.str(item, "MOM_HEADER_PID"))) continue;
            JsonObject row = Json.view(item);
            int open = Json.num(item, "MOM_STATUS") == 1 ? 1 : 0;
            row.addProperty("IS_EDIT_DETAIL", open);
            row.addProperty("IS_DELETE_DETAIL", open);
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("detail", rows);
        return answer;
    }

    /** ClsDeptCode.GetData: the district's departments; status false without a district. */
    private JsonElement depts(Call call) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code");
        if (district.isEmpty()) return Json.result(false, "Distrik belum dipilih");
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "depts"))) {
            if (district.equals(Json.str(row, "DSTRCT_CODE"))) rows.add(Json.view(row));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("dept_code", rows);
        return answer;
    }

    /**
     * ClsMomSetting.GetData: the setting of the meeting type and level in the district (for a level 1 meeting the
     * one of the type, whose owning department it gives; for another level the one of the department); status
     * false when none is set.
     */
    private JsonElement setting(Call call) throws Refusal {
        store.user(call);
        int level = call.queryInt("level", 0);
        for (JsonObject row : Json.objects(Json.array(data, "mom_settings"))) {
            if (Json.num(row, "LEVEL_CODE") == level && Json.str(row, "TYPE_CODE").equals(call.query("type_code"))
                    && Json.str(row, "DSTRCT_OWNER").equals(call.query("dstrct_code"))
                    && (level == 1 || Json.str(row, "DEPT_OWNER").equals(call.query("dept_code")))) {
                JsonObject answer = Json.result(true, "");
                answer.add("mom_setting", Json.view(row));
                return answer;
            }
        }
        return Json.result(false, "Setting MOM " + call.query("type_code") + " belum ada untuk " + call.query("dept_code") + " " + call.query("dstrct_code"));
    }

    /**
     * SubmitMOM {header, detail}: a new MOM (no MOM_HEADER_PID) gets its pid and number (MOM/district/yyyy/MM/nnn),
     * one already kept is updated; its details are added (flag I, open), changed while still open (U) or removed
     * (D). Refused without district, period, meeting code, minute taker or meeting title, without any detail, or
     * for a detail without description, decision, PIC, due date or photo.
     */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject in = call.json().getAsJsonObject();
        JsonObject header = in.has("header") && in.get("header").isJsonObject() ? in.getAsJsonObject("header") : new JsonObject();
        for (String key : new String[]{"DSTRCT_CODE", "PERIOD", "TYPE_CODE", "NOTULEN_NRP", "MEETING_TITLE"}) {
            if (Json.str(header, key).trim().isEmpty()) return Json.result(false, key + " wajib diisi");
        }
        if (!Json.str(header, "PERIOD").matches("\\d{6}")) return Json.result(false, "PERIOD harus yyyyMM");
        JsonArray sent = in.has("detail") && in.get("detail").isJsonArray() ? in.getAsJsonArray("detail") : new JsonArray();
        if (sent.size() == 0) return Json.result(false, "MOM Detail wajib diisi");
        for (JsonObject d : Json.objects(sent)) {
            if ("D".equals(Json.str(d, "flag_trans"))) continue;
            for (String key : new String[]{"MOM_DESC", "MOM_DECISION", "PIC_NRP", "DUE_DATE", "MOM_PICTURE"}) {
                if (Json.str(d, key).trim().isEmpty()) return Json.result(false, "Detail: " + key + " wajib diisi");
            }
        }
        JsonArray headers = Json.array(data, "mom_header");
        JsonObject kept = null;
        for (JsonObject row : Json.objects(headers)) {
            if (!Json.str(header, "MOM_HEADER_PID").isEmpty() && Json.str(row, "MOM_HEADER_PID").equals(Json.str(header, "MOM_HEADER_PID"))) kept = row;
        }
        if (kept == null) {
            if (!Json.str(header, "MOM_HEADER_PID").isEmpty()) return Json.result(false, "MOM tidak ditemukan");
            kept = header.deepCopy();
            int seq = 1;
            String prefix = "MOM/" + Json.str(header, "DSTRCT_CODE") + "/" + Json.str(header, "PERIOD").substring(0, 4) + "/" + Json.str(header, "PERIOD").substring(4) + "/";
            for (JsonObject row : Json.objects(headers)) if (Json.str(row, "MEETING_NO").startsWith(prefix)) seq++;
            kept.addProperty("MOM_HEADER_PID", "MOMH-" + (headers.size() + 1));
            kept.addProperty("MEETING_NO", prefix + String.format("%03d", seq));
            headers.add(kept);
        } else {
            for (String key : header.keySet()) if (!key.equals("MOM_HEADER_PID") && !key.equals("MEETING_NO")) kept.add(key, header.get(key));
        }
        JsonArray items = Json.array(data, "mom_detail");
        for (JsonObject d : Json.objects(sent)) {
            String flag = Json.str(d, "flag_trans"), pid = Json.str(d, "MOM_DETAIL_PID");
            JsonObject item = null;
            for (JsonObject row : Json.objects(items)) if (!pid.isEmpty() && pid.equals(Json.str(row, "MOM_DETAIL_PID"))) item = row;
            if ("D".equals(flag)) {
                if (item != null && Json.num(item, "MOM_STATUS") == 1) items.remove(item);
                continue;
            }
            if (item == null) {
                if (!"I".equals(flag)) continue;
                item = new JsonObject();
                item.addProperty("MOM_DETAIL_PID", "MOMD-" + Json.str(kept, "MOM_HEADER_PID").substring(5) + "-" + (items.size() + 1));
                item.addProperty("MOM_STATUS", 1);
                item.addProperty("MOM_STATUS_DESC", "Open");
                item.addProperty("OVERDUE", 0);
                item.addProperty("CREATED_BY", Json.str(user, "nrp"));
                items.add(item);
            } else if (Json.num(item, "MOM_STATUS") != 1) {
                continue;
            }
            for (String key : new String[]{"MOM_DESC", "MOM_DECISION", "ISSUED_DATE", "ISSUED_NRP", "ISSUED_NAME", "PIC_NRP", "PIC_NAME", "DUE_DATE", "MOM_PICTURE"}) {
                if (d.has(key)) item.add(key, d.get(key));
            }
            for (String key : new String[]{"MOM_HEADER_PID", "PID_MEETING", "MEETING_TITLE", "TYPE_CODE", "TYPE_DESC", "NOTULEN_NRP", "NOTULEN_NAME", "DSTRCT_CODE"}) {
                if (kept.has(key)) item.add(key, kept.get(key));
            }
            item.addProperty("MOM_NO", Json.str(kept, "MEETING_NO"));
            item.addProperty("OUTSTANDING_NRP", Json.str(item, "PIC_NRP"));
            item.addProperty("OUTSTANDING_NAME", Json.str(item, "PIC_NAME"));
        }
        return Json.result(true, "MOM " + Json.str(kept, "MEETING_NO") + " tersimpan");
    }

    /** The status of a closed item, after which no step of the workflow leads anywhere. */
    private static final int CLOSED = 4;

    /** ClsSmMaster: status, data_emp, dstrct_code, menu (entries whose _div_func lists the caller's division, or is empty); status false when the division has none. */
    private JsonElement master(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String division = Json.str(user, "div_func");
        JsonArray menu = new JsonArray();
        for (JsonObject entry : Json.objects(Json.array(data, "sub_menu"))) {
            String only = Json.str(entry, "_div_func");
            if (only.isEmpty() || java.util.Arrays.asList(only.toUpperCase().split(",")).contains(division.toUpperCase())) menu.add(store.withAddresses(Json.view(entry), "icons"));
        }
        if (menu.size() == 0) return Json.result(false, "Tidak ada menu Strategic Management untuk divisi " + division);
        JsonObject answer = Json.result(true, "");
        JsonObject emp = new JsonObject();
        for (String key : new String[]{"nrp", "name", "pos_title", "dept_code", "div_func"}) emp.addProperty(key, Json.str(user, key));
        emp.addProperty("distrik", Json.str(user, "district"));
        answer.add("data_emp", emp);
        answer.add("dstrct_code", Json.array(data, "districts"));
        answer.add("menu", menu);
        return answer;
    }

    /**
     * {status, remarks, outstanding}: the MOM items that name the caller under the key and whose status is below
     * the limit (the PIC's: open or taken up; the minute taker's: not closed), due date first, each with the buttons
     * its status offers (take up when open; save and close when taken up; complete and reject when waiting for
     * verification) and IS_ISSUER when the caller issued it.
     */
    private JsonElement outstanding(Call call, String key, int below) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject item : Json.objects(Json.array(data, "mom_detail"))) {
            if (nrp.equals(Json.str(item, key)) && Json.num(item, "MOM_STATUS") < below) found.add(item);
        }
        found.sort(java.util.Comparator.comparing(o -> Json.str(o, "DUE_DATE")));
        JsonArray items = new JsonArray();
        for (JsonObject item : found) {
            JsonObject row = Json.view(item);
            int status = Json.num(item, "MOM_STATUS");
            row.addProperty("IS_TAKEUP_BUTTON", status == 1 ? 1 : 0);
            row.addProperty("IS_SAVE_BUTTON", status == 2 ? 1 : 0);
            row.addProperty("IS_CLOSE_BUTTON", status == 2 ? 1 : 0);
            row.addProperty("IS_COMPLETE_BUTTON", status == 3 ? 1 : 0);
            row.addProperty("IS_REJECT_BUTTON", status == 3 ? 1 : 0);
            row.addProperty("IS_ISSUER", nrp.equals(Json.str(item, "ISSUED_NRP")) ? 1 : 0);
            items.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("outstanding", items);
        return answer;
    }

    /** ClsMomWorkflow.GetDataMaster: the follow-up steps of the data file. */
    private JsonElement workflow(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("workflow", Json.array(data, "workflow"));
        return answer;
    }

    /** ClsMomDetailHistory.GetData: the item's history rows, oldest first; status false without an item. */
    private JsonElement history(Call call) throws Refusal {
        store.user(call);
        String pid = call.query("mom_detail_pid");
        if (pid == null || pid.isEmpty()) return Json.result(false, "MOM detail tidak ada");
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "mom_history"))) {
            if (pid.equals(Json.str(row, "MOM_DETAIL_PID"))) rows.add(Json.view(row));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("detail_history", rows);
        return answer;
    }

    /**
     * SubmitFollowUpMOMOutstanding (the item as the form leaves it): its new status must be the next status of a
     * workflow step from the item's stored status (an item that moved on meanwhile, or a closed one, is refused), and
     * a close (status 3) needs its evidence; the status, action date and progress, evidence and the one it is
     * outstanding with are kept on the item, with a history row.
     */
    private JsonElement followUp(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject in = call.json().getAsJsonObject();
        JsonObject item = null;
        for (JsonObject row : Json.objects(Json.array(data, "mom_detail"))) {
            if (Json.str(row, "MOM_DETAIL_PID").equals(Json.str(in, "MOM_DETAIL_PID"))) item = row;
        }
        if (item == null) return Json.result(false, "MOM detail tidak ditemukan");
        int current = Json.num(item, "MOM_STATUS"), next = Json.num(in, "MOM_STATUS");
        boolean step = false;
        for (JsonObject row : Json.objects(Json.array(data, "workflow"))) {
            if (Json.num(row, "CURRENT_STATUS") == current && Json.num(row, "NEXT_STATUS") == next) step = true;
        }
        if (!step) return Json.result(false, "Status MOM sudah berubah menjadi " + Json.str(item, "MOM_STATUS_DESC"));
        if (next == 3 && Json.str(in, "MOM_PICTURE").isEmpty()) return Json.result(false, "Evidence wajib diupload");
        for (String key : new String[]{"MOM_STATUS_DESC", "ACTION_DATE", "ACTION_PROGRESS", "MOM_PICTURE", "OUTSTANDING_NRP", "OUTSTANDING_NAME"}) {
            item.add(key, in.has(key) ? in.get(key) : com.google.gson.JsonNull.INSTANCE);
        }
        item.addProperty("MOM_STATUS", next);
        item.addProperty("ACTION_COUNT", Json.num(item, "ACTION_COUNT") + 1);
        item.addProperty("MODIFIED_BY", Json.str(user, "nrp"));
        item.addProperty("MODIFIED_DATE", Json.now());
        JsonObject history = new JsonObject();
        JsonArray rows = Json.array(data, "mom_history");
        history.addProperty("MOM_HISTORY_PID", "MOMHS-" + (rows.size() + 1));
        for (String key : new String[]{"MOM_DETAIL_PID", "MOM_HEADER_PID", "MOM_NO", "MOM_DESC", "MOM_DECISION", "MOM_STATUS", "MOM_STATUS_DESC",
                "ACTION_DATE", "ACTION_PROGRESS", "MOM_PICTURE", "ACTION_COUNT", "OUTSTANDING_NRP", "OUTSTANDING_NAME", "MODIFIED_BY", "MODIFIED_DATE"}) {
            if (item.has(key)) history.add(key, item.get(key));
        }
        history.addProperty("MODIFIED_BY_NAME", Json.str(user, "name"));
        rows.add(history);
        return Json.result(true, "MOM " + Json.str(item, "MOM_NO") + " : " + Json.str(item, "MOM_STATUS_DESC"));
    }

    private static final java.util.regex.Pattern PART = java.util.regex.Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            java.util.regex.Pattern.DOTALL);

    /**
     * UploadFile/UploadMOM (multipart "token" and "files"), ClsReturnFoto: the file names kept; 401 without a live
     * token. A request without files (a kept detail's photo is not on the phone) keeps none.
     */
    private JsonElement upload(Call call) throws Refusal {
        String token = "";
        JsonArray files = new JsonArray();
        java.util.regex.Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) files.add(m.group(2));
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        store.user(token);
        Json.array(data, "uploads").addAll(files);
        JsonObject answer = Json.result(true, files.size() + " file uploaded");
        answer.add("fileName", files);
        answer.add("failed_filename", new JsonArray());
        answer.addProperty("countSuccess", files.size());
        answer.addProperty("countFailed", 0);
        return answer;
    }
}
