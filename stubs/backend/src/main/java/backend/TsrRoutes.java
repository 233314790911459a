package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TSR Mobile (technical service reports, com.calnovik.tsrmobile.api.ServiceTSR on ApiUrls.siteUrl,
 * uploads on ApiUrls.fileUrl): the reference lists of the create screen (locations and work orders of
 * the caller's district, the others as they are; component sections, sub components and symptoms of
 * the asked code_component), the users of the caller's district (supervisor and partners), the
 * submitted tickets (SubmitTicket stores one; GetTasklist lists the tickets of pic_validation = the
 * asked nrp still waiting for validation; GetTicket gives one ticket in its sections with its
 * images) and the image upload (TSR/PostImage keeps the file names under the session); the
 * validation of a ticket by its pic_validation (ApproveTicket), the monthly report of a creator's
 * tickets (GetReport) with the employee's record (ServiceAttendance/GetDataMasterAtt), and the
 * district's tickets for the service reference (GetAllTicket). The lists, the seeded tickets and the
 * menu entries TSR03/TSR04 come from backend/tsr.json; each call needs the session token.
 */
final class TsrRoutes {
    private final Store store;
    private final JsonObject data;
    /** Uploaded file names, to which submitted tickets refer (PATH_IMAGE). */
    private final JsonArray uploads = new JsonArray();

    TsrRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/tsr.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetsrmobile/getuser", this::users);
        routes.put("POST servicetsrmobile/gettasklist", this::taskList);
        routes.put("POST servicetsrmobile/getticket", this::ticket);
        routes.put("POST servicetsrmobile/submitticket", this::submit);
        routes.put("GET servicetsrmobile/getlocation", call -> reference(call, "location", "locations", true));
        routes.put("GET servicetsrmobile/getworkapplication", call -> reference(call, "work_application", "work_applications", false));
        routes.put("GET servicetsrmobile/getenvirocondition", call -> reference(call, "environment_condition", "environment_conditions", false));
        routes.put("GET servicetsrmobile/getgroundcharacter", call -> reference(call, "ground_character", "ground_characters", false));
        routes.put("GET servicetsrmobile/getoperation", call -> reference(call, "operation", "operations", false));
        routes.put("GET servicetsrmobile/getwo", this::workOrders);
        routes.put("POST servicetsrmobile/getrefcomponent", call -> reference(call, "component", "components", false));
        routes.put("POST servicetsrmobile/getrefcomponentsection", call -> ofComponent(call, "component_section", "component_sections"));
        routes.put("POST servicetsrmobile/getrefsubcomponent", call -> ofComponent(call, "sub_component", "sub_components"));
        routes.put("POST servicetsrmobile/getrefsymptom", call -> ofComponent(call, "symptom", "symptoms"));
        routes.put("POST tsr/postimage", this::upload);
        routes.put("POST servicetsrmobile/approveticket", this::approve);
        routes.put("POST servicetsrmobile/getreport", this::report);
        routes.put("POST servicetsrmobile/getallticket", this::allTickets);
        routes.put("GET serviceattendance/getdatamasteratt", this::employee);
    }

    private JsonArray list(String key) {
        return Json.array(data, key);
    }

    private static JsonObject answer(String listKey, JsonArray list) {
        JsonObject o = Json.result(true, list.size() + " data");
        o.addProperty("remark", o.get("remarks").getAsString());
        o.add(listKey, list);
        return o;
    }

    /** A reference list; districtBound: only the rows of the caller's district. */
    private JsonObject reference(Call call, String listKey, String dataKey, boolean districtBound) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(list(dataKey))) {
            if (!districtBound || Json.str(row, "_district").equals(Json.str(user, "district"))) found.add(Json.view(row));
        }
        return answer(listKey, found);
    }

    /** The rows of the component the call names (code_component). */
    private JsonObject ofComponent(Call call, String listKey, String dataKey) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(list(dataKey))) {
            if (Json.str(row, "comp_code").equals(call.query("code_component"))) found.add(Json.view(row));
        }
        return answer(listKey, found);
    }

    /** GetWO: the open work orders of the caller's district, under "list_wo". */
    private JsonObject workOrders(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject wo : Json.objects(list("work_orders"))) {
            if (Json.str(wo, "DISTRICT").equals(Json.str(user, "district")) && Json.str(wo, "STATUS").equals("OPEN")) found.add(Json.view(wo));
        }
        return answer("list_wo", found);
    }

    /** GetUser: the accounts of the caller's district (ClsUser: NRP, NAME, POS_TITLE, DSTRCT_CODE, DEPT_CODE). */
    private JsonObject users(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (!Json.str(a, "district").equals(Json.str(user, "district"))) continue;
            JsonObject u = new JsonObject();
            u.addProperty("NRP", Json.str(a, "nrp"));
            u.addProperty("NAME", Json.str(a, "name"));
            u.addProperty("POS_TITLE", Json.str(a, "pos_title"));
            u.addProperty("DSTRCT_CODE", Json.str(a, "district"));
            u.addProperty("DEPT_CODE", Json.str(a, "dept_code"));
            found.add(u);
        }
        return answer("users", found);
    }

    private static boolean waiting(JsonObject t) {
        JsonElement date = t.get("date_validation");
        return Json.num(t, "status_validation") == 0 && (date == null || date.isJsonNull() || date.getAsString().isEmpty());
    }

    /** GetTasklist (?nrp=): the tickets waiting for that user's validation, newest first, under "tictasklist". */
    private JsonObject taskList(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("nrp");
        JsonArray found = new JsonArray();
        for (JsonObject t : Json.objects(list("tickets"))) {
            if (waiting(t) && Json.str(t, "pic_validation").equals(nrp)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id_ticket", "district", "code_number", "pic_validation", "machine_maker", "machine_model",
                        "machine_sn", "engine_model", "engine_sn", "date_validation", "status_validation", "created_at", "created_by"}) {
                    row.add(key, t.has(key) ? t.get(key).deepCopy() : JsonNull.INSTANCE);
                }
                found.add(row);
            }
        }
        return answer("tictasklist", sortByCreated(found));
    }

    private static JsonArray sortByCreated(JsonArray rows) {
        java.util.List<JsonObject> list = Json.objects(rows);
        list.sort((a, b) -> Json.str(b, "created_at").compareTo(Json.str(a, "created_at")));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    private JsonObject find(String id) {
        for (JsonObject t : Json.objects(list("tickets"))) {
            if (Json.str(t, "id_ticket").equals(id)) return t;
        }
        return null;
    }

    /** One section of the ticket detail: a one-row list with the named fields. */
    private static JsonArray section(JsonObject t, String... keys) {
        JsonObject row = new JsonObject();
        row.addProperty("id_ticket", Json.str(t, "id_ticket"));
        for (String key : keys) row.add(key, t.has(key) ? t.get(key).deepCopy() : JsonNull.INSTANCE);
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    /** GetTicket (?id_ticket=): ClsApprovalHelper, the ticket in its sections with its images; status false when unknown. */
    private JsonObject ticket(Call call) throws Refusal {
        store.user(call);
        JsonObject t = find(call.query("id_ticket"));
        JsonObject o = new JsonObject();
        if (t == null) {
            o.addProperty("status", false);
            o.addProperty("remark", "Ticket " + call.query("id_ticket") + " tidak ditemukan");
            return o;
        }
        o.addProperty("status", true);
        o.addProperty("remark", "OK");
        o.add("ticket", section(t, "district", "code_number", "machine_maker", "machine_model", "machine_sn", "engine_model",
                "engine_sn", "pic_validation", "date_validation", "status_validation", "created_at", "created_by"));
        o.add("unit_application", section(t, "location", "work_application", "enviro_condition", "ground_character", "operation_code"));
        o.add("unit_component", section(t, "component_code", "code_component_section", "sub_component", "symptom_problem"));
        o.add("trouble_report", section(t, "trouble_date", "correction_date", "hours_meter", "part_number",
                "parts_causing_failure", "lifetime_sparepart"));
        o.add("analysis", section(t, "trouble", "analysis", "action", "preventive", "is_controlable"));
        o.add("failure_summary", section(t, "summary_failure", "diagnosis_code", "reason_code", "action_code",
                "special_instruction", "failure_code", "finding_code"));
        o.add("pic", section(t, "pengawas", "partner_satu", "partner_dua", "partner_tiga", "man_hour"));
        JsonArray images = new JsonArray();
        int n = 0;
        for (JsonElement name : Json.array(t, "_images")) {
            JsonObject img = new JsonObject();
            img.addProperty("PID", Json.str(t, "id_ticket") + "-" + (++n));
            img.addProperty("ID_TICKET", Json.str(t, "id_ticket"));
            img.addProperty("KATEGORI", "Analysis");
            img.addProperty("PATH_IMAGE", name.getAsString());
            img.addProperty("CREATED_BY", Json.str(t, "created_by"));
            images.add(img);
        }
        o.add("tsr_image", images);
        return o;
    }

    /**
     * ApproveTicket (JSON body id_ticket, nrp, is_reject 0|1): the ticket's pic_validation (the caller)
     * approves it (status_validation 1) or rejects it (status_validation 0), dated now. Refused with
     * HTTP 400 (the app judges the answer by its HTTP status) for an unknown ticket, one validated
     * already, or a caller who is not its pic_validation.
     */
    private JsonObject approve(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = find(Json.str(body, "id_ticket"));
        if (t == null) throw new Refusal(400, "Ticket " + Json.str(body, "id_ticket") + " tidak ditemukan");
        if (!waiting(t)) throw new Refusal(400, "Ticket " + Json.str(t, "id_ticket") + " sudah divalidasi");
        if (!Json.str(t, "pic_validation").equals(Json.str(user, "nrp"))) {
            throw new Refusal(400, "Ticket " + Json.str(t, "id_ticket") + " bukan validasi Anda");
        }
        boolean reject = Json.num(body, "is_reject") == 1;
        t.addProperty("status_validation", reject ? 0 : 1);
        t.addProperty("date_validation", Json.now());
        JsonObject o = Json.result(true, "Ticket " + Json.str(t, "id_ticket") + (reject ? " direject" : " diapprove"));
        o.addProperty("remark", o.get("remarks").getAsString());
        return o;
    }

    /**
     * GetReport (?nrp=&bulan=1..12&tahun=): the tickets that nrp created in that month, newest first
     * (ClsTicket fields, under "ticket"), with their totals: all, still waiting, approved, rejected.
     */
    private JsonObject report(Call call) throws Refusal {
        store.user(call);
        int month = call.queryInt("bulan", 0), year = call.queryInt("tahun", 0);
        if (month < 1 || month > 12 || year < 1) return Json.result(false, "Periode tidak valid");
        String period = String.format(Locale.ROOT, "%04d-%02d", year, month);
        JsonArray found = new JsonArray();
        int waiting = 0, approved = 0, rejected = 0;
        for (JsonObject t : Json.objects(list("tickets"))) {
            if (!Json.str(t, "created_by").equals(call.query("nrp")) || !Json.str(t, "created_at").startsWith(period)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id_ticket", "district", "code_number", "pic_validation", "machine_maker", "machine_model",
                    "machine_sn", "engine_model", "engine_sn", "date_validation", "status_validation", "created_at", "created_by"}) {
                row.add(key, t.has(key) ? t.get(key).deepCopy() : JsonNull.INSTANCE);
            }
            found.add(row);
            if (waiting(t)) waiting++;
            else if (Json.num(t, "status_validation") == 0) rejected++;
            else approved++;
        }
        JsonObject o = answer("ticket", sortByCreated(found));
        o.addProperty("total_ticket", found.size());
        o.addProperty("ticket_outstanding", waiting);
        o.addProperty("total_ticket_approve", approved);
        o.addProperty("total_ticket_reject", rejected);
        o.addProperty("periode_bulan", month);
        o.addProperty("periode_tahun", year);
        return o;
    }

    /** GetAllTicket: every ticket of the caller's district in full (ClsListTicket), newest first, under "list_ticket". */
    private JsonObject allTickets(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject t : Json.objects(list("tickets"))) {
            if (Json.str(t, "district").equals(Json.str(user, "district"))) found.add(Json.view(t));
        }
        return answer("list_ticket", sortByCreated(found));
    }

    /** ServiceAttendance/GetDataMasterAtt: the caller's record (ClsMasterEmp: data_emp, dstrct_code). */
    private JsonObject employee(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("dept_code", Json.str(user, "dept_code"));
        emp.addProperty("div_func", Json.str(user, "div_func"));
        emp.addProperty("distrik", Json.str(user, "district"));
        emp.addProperty("pos_title", Json.str(user, "pos_title"));
        JsonObject o = Json.result(true, "");
        o.add("data_emp", emp);
        JsonArray districts = new JsonArray();
        districts.add(Json.str(user, "district"));
        o.add("dstrct_code", districts);
        return o;
    }

    private static final String[] TEXT = {"district", "code_number", "machine_maker", "machine_model", "machine_sn", "engine_sn",
            "engine_model", "pic_validation", "created_by", "location", "work_application", "ground_character", "operation_code",
            "component_code", "code_component_section", "sub_component", "symptom_problem", "trouble_date", "correction_date",
            "part_number", "parts_causing_failure", "trouble", "analysis", "action", "preventive", "reason_analysis",
            "summary_failure", "diagnosis_code", "reason_code", "action_code", "special_instruction", "failure_code",
            "finding_code", "pengawas", "partner_satu", "partner_dua", "partner_tiga", "work_order"};
    private static final String[] NUMBERS = {"hours_meter", "lifetime_sparepart", "is_controlable", "man_hour"};

    /**
     * SubmitTicket (every field a query parameter): a new ticket waiting for the validation of
     * pic_validation. Refused (status false) without id_ticket, created_by or pic_validation, or when the
     * id is taken; PATH_IMAGE names (";"-separated) must be files uploaded before.
     */
    private JsonObject submit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String id = call.query("id_ticket").trim();
        if (id.isEmpty() || call.query("created_by").trim().isEmpty() || call.query("pic_validation").trim().isEmpty()) {
            return Json.result(false, "id_ticket, created_by dan pic_validation wajib diisi");
        }
        if (find(id) != null) return Json.result(false, "Ticket " + id + " sudah ada");
        JsonObject t = new JsonObject();
        t.addProperty("id_ticket", id);
        for (String key : TEXT) t.addProperty(key, call.query(key));
        t.addProperty("enviro_condition", call.query("environment_condition"));
        for (String key : NUMBERS) t.addProperty(key, call.queryInt(key, 0));
        t.addProperty("status_validation", 0);
        t.add("date_validation", JsonNull.INSTANCE);
        t.addProperty("created_at", Json.now());
        t.addProperty("_submitted_by", Json.str(user, "nrp"));
        JsonArray images = new JsonArray();
        for (String name : call.query("PATH_IMAGE").split(";")) {
            if (name.isEmpty()) continue;
            if (!uploads.contains(new com.google.gson.JsonPrimitive(name))) {
                return Json.result(false, "File " + name + " belum diupload");
            }
            images.add(name);
        }
        t.add("_images", images);
        list("tickets").add(t);
        JsonObject o = Json.result(true, "Ticket " + id + " tersimpan");
        o.addProperty("remark", o.get("remarks").getAsString());
        return o;
    }

    /** Whether the token (sent as a form part here, not as the Authorization header) is a session still running. */
    private boolean isSession(String token) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() > System.currentTimeMillis();
        } catch (NullPointerException | ParseException notIssued) {
            return false;
        }
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    /** TSR/PostImage (multipart: "token" text part, "files" file parts): ClsResponse; the names are kept. */
    private JsonObject upload(Call call) throws Refusal {
        String token = null;
        JsonArray names = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int start = m.end();
                int end = call.body.indexOf("\r\n--", start);
                token = call.body.substring(start, end < 0 ? call.body.length() : end).trim();
            }
        }
        JsonObject o = new JsonObject();
        if (token == null || !isSession(token)) throw new Refusal(401, Store.DENIED);
        if (names.size() == 0) {
            o.addProperty("status", false);
            o.addProperty("err", "Tidak ada file");
            return o;
        }
        uploads.addAll(names);
        o.addProperty("status", true);
        o.addProperty("remarks", names.size() + " file diupload");
        o.addProperty("filename", names.get(0).getAsString());
        return o;
    }
}
