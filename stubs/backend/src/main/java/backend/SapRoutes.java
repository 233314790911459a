package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SAP high-risk inspection (ServiceSAP's "SAP/..." calls on the bu_sap address), from its own data file
 * (backend/sap.json): a high-risk location's inspection guide, its test questions (a passed test is kept per
 * plan and nrp, and the test is not asked again), the follow-up task list of a plan (one row an hour of today;
 * the location's documents with it), the check before a row is worked on, the inspection of a row (its check
 * items; what the inspector sends sets the row to continue or stop operation), added hours after the last one
 * and the cancel of an hour with its reason; and the tickets of a department (BrowseTicket) and those still waiting
 * for their assignment, filtered by source, age and hazard code (SAPTasklist's subordinate section); and the SAP reports of
 * a month, counted from the tickets: who made the most, who completed the most, the most commented, the approver's
 * decisions per month, a department's tickets, one employee's KTA / TTA tickets and the GLs a PIC assigned tickets to on a
 * day. Every call needs a valid token.
 */
final class SapRoutes {
    private final Store store;
    private final JsonObject data;
    /** The follow-up rows by pid ("HR-0001-08"), in plan and hour order. */
    private final Map<String, JsonObject> rows = new LinkedHashMap<>();
    /** The inspectors' answers by item PID: "1" stop, "0" continue. */
    private final Map<String, String> answers = new LinkedHashMap<>();
    /** "pid_hr/nrp" of the tests passed. */
    private final Set<String> passed = new HashSet<>();
    /** The months as the phone's month table names them (BULAN_DESC), January first. */
    private static final List<String> MONTHS = Arrays.asList("Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli",
            "Agustus", "September", "Oktober", "November", "Desember");

    SapRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/sap.json");
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            ticket.addProperty("CREATED_DATE", LocalDate.now().minusDays(Json.num(ticket, "_days_ago")) + "T00:00:00");
            if (ticket.has("_assigned_by")) ticket.addProperty("_assigned_on", Json.str(ticket, "CREATED_DATE").substring(0, 10));
        }
        for (JsonObject comment : Json.objects(Json.array(data, "comments"))) {
            comment.addProperty("CREATED_DATE", LocalDate.now().minusDays(Json.num(comment, "_days_ago")) + "T" + Json.str(comment, "TIME"));
        }
        for (JsonObject plan : Json.objects(Json.array(data, "plans"))) {
            for (JsonElement hour : Json.array(plan, "_hours")) addRow(plan, hour.getAsInt());
            for (JsonElement ahead : Json.array(plan, "_hours_from_now")) addRow(plan, (LocalTime.now().getHour() + ahead.getAsInt()) % 24);
        }
        // The inspection and observation plans run through the current month.
        for (JsonObject plan : Json.objects(Json.array(data.getAsJsonObject("ins_obs"), "plans"))) {
            plan.addProperty("startdate", LocalDate.now().withDayOfMonth(1) + "T00:00:00");
            plan.addProperty("enddate", LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()) + "T00:00:00");
        }
        // The report entries open on the current month (the choice SAPJenisReport's month and year spinners offer first).
        LocalDate today = LocalDate.now();
        for (JsonObject menu : Json.objects(store.list("menus"))) {
            if (!Json.str(menu, "appl_id").startsWith("SAP")) continue;
            menu.addProperty("class_name_ng", Json.str(menu, "class_name_ng").replace("{bulan}", MONTHS.get(today.getMonthValue() - 1))
                    .replace("{bulan_id}", String.format("%02d", today.getMonthValue())).replace("{tahun}", String.valueOf(today.getYear()))
                    .replace("{tanggal}", today.toString()));
        }
    }

    /** The tickets, kept in the data file's list (JiepSapRoutes adds those the phone uploads). */
    JsonArray tickets() {
        return Json.array(data, "tickets");
    }

    void register(Map<String, Route> routes) {
        routes.put("POST sap/getpanduaninspeksinew", this::guide);
        routes.put("POST sap/getsoalhighrisk", this::questions);
        routes.put("POST sap/updatetestsoal", this::testPassed);
        routes.put("POST sap/gettaskhighriskenh", this::taskList);
        routes.put("GET sap/getcheckingpembatalanhr", this::check);
        routes.put("POST sap/getitemfollowupnew", this::items);
        routes.put("POST sap/submitfollowupenh", this::submitInspection);
        routes.put("POST sap/addedtimeenh", this::addTime);
        routes.put("POST sap/canceltasklistenh", this::cancel);
        routes.put("POST sap/getticketdept", this::departmentTickets);
        routes.put("POST sap/gettaskbawahannew", this::ticketsToAssign);
        routes.put("POST sap/getreporttopcreator", this::topCreators);
        routes.put("POST sap/getreporttopclose", this::topCompleted);
        routes.put("POST sap/getreporttopcomment", this::topCommented);
        routes.put("POST sap/getreportapproval", this::approvals);
        routes.put("POST sap/getreportdepartemen2", this::departmentReport);
        routes.put("POST sap/getreportpencapaianindividu", this::personalAchievement);
        routes.put("POST sap/getassignmentgl", this::assignedGls);
        routes.put("GET sap/getpicdept", this::departmentEmployees);
        routes.put("POST sap/getemployeegl", this::districtEmployees);
        routes.put("POST sap/getdepartment", this::districtDepartments);
        routes.put("POST sap/submitassignmentatasannew", this::assign);
        routes.put("POST sap/getcomment", this::commentList);
        routes.put("POST sap/submitcomment", this::comment);
        routes.put("POST sap/getassignmentticket", this::assignedTickets);
        routes.put("POST sap/getdetailticket", this::ticketDetail);
        routes.put("POST sap/submitapprovalextranew", this::decide);
        routes.put("POST sap/getcountwonew", this::workOrderCounts);
        routes.put("POST sap/getlistwo", this::workOrders);
        routes.put("POST sap/getcountwogl", this::workOrderGls);
        routes.put("POST sap/submitassignment", this::assignWorkOrders);
        routes.put("POST sap/getreportpencapaiannew", this::achievementOfMonth);
        routes.put("POST sap/getreportpencapaianbigdata", this::achievementOfPeriod);
        routes.put("POST sap/getreportpencapaiansubbigdata", this::achievementOfPeriodDetail);
        routes.put("POST sap/getreportpencapaianenh", this::achievementCounts);
        routes.put("POST sap/getreportpencapaianenhdetail", this::achievementCountDetail);
        routes.put("POST sap/submitassignmentusernew", this::take);
        routes.put("POST sap/submitperbaikannew", this::repair);
        routes.put("POST sap/submitperbaikanwo", this::repairWorkOrder);
        routes.put("POST sap/getjenisinterfensi", call -> { store.user(call); return answer("jenisInterfensi", Json.array(data, "interventions")); });
        routes.put("POST sap/checkemployee", call -> { store.user(call); return Json.result(!employeeName(call.query("nrp")).isEmpty(), ""); });
        routes.put("POST sap/getemployeedistrik", this::searchEmployees);
        routes.put("POST sap/saveusersetting", this::saveSettings);
        routes.put("GET sap/getrevisiticket", this::revisionTickets);
        routes.put("POST sap/getticketverynew", this::feed);
        routes.put("POST sap/getbadgecount", this::badges);
        routes.put("GET sap/getinfoapproval", this::approvalHandedOn);
        routes.put("POST sap/gethangingticketpaging", this::hangingTickets);
        routes.put("POST sap/getticketsearchverynew", this::searchTickets);
        for (String kind : new String[]{"HighRisk", "Assignmen", "AssignmenSystem", "Perbaikan", "Approval"}) {
            String key = kind.equals("HighRisk") ? "tasklistHighRisk" : kind.equals("Assignmen") ? "tasklistAssignment"
                    : kind.equals("AssignmenSystem") ? "tasklistAssignmentSystem" : kind.equals("Perbaikan") ? "tasklistPerbaikan" : "tasklistPersetujuan";
            routes.put(kind.equals("HighRisk") ? "POST sap/gettaslistkhighrisk" : "POST sap/gettask" + kind.toLowerCase(), call -> sectionList(key, section(kind, nrpOf(call))));
            routes.put("POST sap/getcounttask" + kind.toLowerCase(), call -> sectionCount(section(kind, nrpOf(call))));
        }
        routes.put("POST sap/getcounttaskbawahan", call -> sectionCount(Json.array(ticketsToAssign(call), "tasklistAssignmentBawahan")));
        routes.put("POST insobs/getdashboard", this::insObsDashboard);
        routes.put("POST insobs/getlist", this::insObsList);
        routes.put("POST insobs/getdetailplan", this::insObsDetail);
        routes.put("POST insobs/submitinspeksiobservasi", call -> insObsSubmit(call, false));
        routes.put("POST insobs/submitoverinspeksiobservasi", call -> insObsSubmit(call, true));
        routes.put("POST insobs/updateidticket", call -> insObsTicket(call, "id_ticket"));
        routes.put("POST insobs/updateidticketover", call -> insObsTicket(call, "id_ticket_over"));
        routes.put("POST insobs/getmember", this::insObsMembers);
        routes.put("POST insobs/addmember", this::insObsAddMember);
        routes.put("POST insobs/deletemember", this::insObsDeleteMember);
        routes.put("POST insobs/getemployeebydistrik", this::insObsEmployees);
    }

    // ---- the SAP module's main menu (SAPMobile) ----

    /**
     * {review_district, distrik, nrp, status, dept, page, pageSize, dibuat_sendiri, diambil, jenis_temuan, is_highrisk}:
     * listTicket, a page of the tickets of the review district (else distrik, else the caller's), newest first, kept to
     * the status and the PIC department (ALL: any), those the nrp (the caller when empty) made or took when asked, the
     * kind of finding (ALL or empty: any) and the high-risk ones (hazard code H) when asked; lastPage once no page follows.
     */
    private JsonObject feed(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = !text(body, "review_district").isEmpty() ? text(body, "review_district")
                : !text(body, "distrik").isEmpty() ? text(body, "distrik") : Json.str(user, "district");
        String nrp = text(body, "nrp").isEmpty() ? Json.str(user, "nrp") : text(body, "nrp");
        String status = text(body, "status"), dept = text(body, "dept"), kind = text(body, "jenis_temuan");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : Json.objects(tickets())) {
            if (!Json.str(ticket, "_district").equalsIgnoreCase(district)) continue;
            if (!status.isEmpty() && !status.equals("ALL") && !Json.str(ticket, "STATUS").equals(status)) continue;
            if (!dept.isEmpty() && !dept.equals("ALL") && !Json.str(ticket, "_dept").equals(dept)) continue;
            if (Json.bool(body, "dibuat_sendiri") && !Json.str(ticket, "CREATED_BY").equals(nrp)) continue;
            if (Json.bool(body, "diambil") && !Json.str(ticket, "PIC_NRP").equals(nrp)) continue;
            if (!kind.isEmpty() && !kind.equals("ALL") && !kind(ticket).equalsIgnoreCase(kind)) continue;
            if (Json.bool(body, "is_highrisk") && !Json.str(ticket, "TEMUAN_KODE_BAHAYA").startsWith("H")) continue;
            found.add(ticket);
        }
        return feedPage(found, body);
    }

    /** listTicket: the page asked (page, pageSize: 5) of those tickets, newest first, as the feed's rows; lastPage once no page follows. */
    private JsonObject feedPage(List<JsonObject> found, JsonObject body) {
        found.sort((a, b) -> (Json.str(b, "CREATED_DATE") + Json.str(b, "TIME")).compareTo(Json.str(a, "CREATED_DATE") + Json.str(a, "TIME")));
        int page = Math.max(1, (int) Double.parseDouble(text(body, "page").isEmpty() ? "1" : text(body, "page")));
        int size = Math.max(1, (int) Double.parseDouble(text(body, "pageSize").isEmpty() ? "5" : text(body, "pageSize")));
        JsonArray list = new JsonArray();
        for (JsonObject ticket : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            JsonObject sap = Json.view(ticket);
            sap.addProperty("DSTRCT_CODE", Json.str(ticket, "_district"));
            sap.addProperty("PIC_DEPT", Json.str(ticket, "_dept"));
            sap.addProperty("TEMUAN_JENIS", kind(ticket));
            sap.addProperty("NAME", Json.str(ticket, "PEMBUAT_TICKET"));
            int comments = 0;
            for (JsonObject comment : Json.objects(Json.array(data, "comments"))) {
                if (Json.str(comment, "ID_TICKET").equals(Json.str(ticket, "ID_TICKET"))) comments++;
            }
            sap.addProperty("KOMENTAR", comments);
            JsonObject row = new JsonObject();
            row.add("sap", sap);
            row.add("listImage", new JsonArray());
            list.add(row);
        }
        JsonObject answer = answer("listTicket", list);
        answer.addProperty("lastPage", page * size >= found.size());
        answer.addProperty("currentPage", page);
        answer.addProperty("pageSize", size);
        return answer;
    }

    /** {dept, distrik, page, pageSize}: the open tickets of that department (the caller's when empty) and district left past their week. */
    private JsonObject hangingTickets(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String dept = text(body, "dept").isEmpty() ? Json.str(user, "dept_code") : text(body, "dept");
        String district = text(body, "distrik").isEmpty() ? Json.str(user, "district") : text(body, "distrik");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : Json.objects(tickets())) {
            if (Json.str(ticket, "STATUS").equals("OPEN") && Json.str(ticket, "_dept").equals(dept)
                    && Json.str(ticket, "_district").equalsIgnoreCase(district) && Json.num(ticket, "_days_ago") > 7) found.add(ticket);
        }
        return feedPage(found, body);
    }

    /**
     * {search, review_district, distrik, page, pageSize}: the tickets of the review district (else distrik, else the
     * caller's) whose id, hazard code, description, location or maker holds the text; status false without a text.
     */
    private JsonObject searchTickets(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String search = text(body, "search").trim();
        if (search.isEmpty()) return Json.result(false, "Kata kunci harus diisi");
        String district = !text(body, "review_district").isEmpty() ? text(body, "review_district")
                : !text(body, "distrik").isEmpty() ? text(body, "distrik") : Json.str(user, "district");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : Json.objects(tickets())) {
            if (Json.str(ticket, "_district").equalsIgnoreCase(district)
                    && Json.matches(ticket, search, "ID_TICKET", "TEMUAN_KODE_BAHAYA", "TEMUAN_DESKRIPSI", "LOKASI", "PEMBUAT_TICKET")) found.add(ticket);
        }
        return feedPage(found, body);
    }

    /**
     * ?nrp=&gp=&dept=: countTask, the tickets waiting for that employee (the caller when empty): open ones of his
     * department, his undecided approvals and those he took still on progress; countHangingTicket, his department's open
     * tickets past their week.
     */
    private JsonObject badges(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = call.query("nrp").isEmpty() ? Json.str(user, "nrp") : call.query("nrp");
        JsonObject employee = store.accountByNrp(nrp);
        String dept = call.query("dept").isEmpty() ? Json.str(employee == null ? user : employee, "dept_code") : call.query("dept");
        int tasks = 0, hanging = 0;
        for (JsonObject ticket : Json.objects(tickets())) {
            boolean open = Json.str(ticket, "STATUS").equals("OPEN");
            if (open && Json.str(ticket, "_dept").equals(dept)
                    || nrp.equals(Json.str(ticket, "_approver")) && Json.str(ticket, "_approval").isEmpty() && !done(ticket)
                    || nrp.equals(Json.str(ticket, "PIC_NRP")) && Json.str(ticket, "STATUS").equals("ON PROGRESS")) tasks++;
            if (open && Json.str(ticket, "_dept").equals(dept) && Json.num(ticket, "_days_ago") > 7) hanging++;
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("countTask", tasks);
        answer.addProperty("countHangingTicket", hanging);
        return answer;
    }

    /** ?nrp=: show, when that employee's approvals are handed on to another (his saved settings), with whom in remarks. */
    private JsonObject approvalHandedOn(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = call.query("nrp").isEmpty() ? Json.str(user, "nrp") : call.query("nrp");
        JsonObject setting = settings.get(nrp);
        boolean handedOn = setting != null && Json.bool(setting, "ALIHKAN_APPROVAL");
        JsonObject answer = Json.result(true, handedOn ? "Approval tiket Anda dialihkan ke " + text(setting, "NRP_SECONDARY") + " - "
                + employeeName(text(setting, "NRP_SECONDARY")) : "");
        answer.addProperty("show", handedOn);
        return answer;
    }

    // ---- the task list's sections (SAPTasklist) and their counts (SAPTasklistCount) ----

    /**
     * The caller's tasks of a section: HighRisk, the high-risk hours of today he is PIC of and has not inspected;
     * Assignmen, the tickets a superior gave him and AssignmenSystem, those given to him through the WO-GL list, still
     * open; Perbaikan, the tickets he took himself and is repairing; Approval, the repaired tickets waiting for his decision.
     */
    private List<JsonObject> section(String kind, String nrp) {
        List<JsonObject> found = new ArrayList<>();
        if (kind.equals("HighRisk")) {
            for (JsonObject row : rows.values()) if (nrp.equals(Json.str(row, "nrp_pic")) && Json.str(row, "isinspeksi").isEmpty()) found.add(row);
            return found;
        }
        for (JsonObject t : Json.objects(tickets())) {
            boolean given = nrp.equals(Json.str(t, "_assigned_gl")) && !done(t);
            if (kind.equals("Assignmen") ? given && !t.has("_wo_assignment")
                    : kind.equals("AssignmenSystem") ? given && t.has("_wo_assignment")
                    : kind.equals("Perbaikan") ? nrp.equals(Json.str(t, "PIC_NRP")) && Json.str(t, "STATUS").equals("ON PROGRESS") && !t.has("_assigned_gl")
                    : nrp.equals(Json.str(t, "_approver")) && Json.str(t, "_approval").isEmpty() && !done(t)) found.add(t);
        }
        return found;
    }

    private static JsonObject sectionList(String key, List<JsonObject> found) {
        JsonArray list = new JsonArray();
        for (JsonObject o : found) list.add(Json.view(o));
        JsonObject answer = Json.result(true, "");
        answer.add(key, list);
        return answer;
    }

    private static JsonObject sectionCount(Iterable<?> found) {
        int count = 0;
        for (Object o : found) count++;
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", count);
        return answer;
    }

    // ---- the user's SAP settings (SAPSetting) ----

    /** The settings each user saved, by nrp, as SAPSetting sent them. */
    private final Map<String, JsonObject> settings = new LinkedHashMap<>();

    /**
     * {NRP, TRANS_DISTRICT, REVIEW_DISTRICT, ALIHKAN_APPROVAL, NRP_SECONDARY, ...}: the settings kept for that user (the
     * caller when no NRP) with listDepartment, the transaction district's PIC departments; refused without a transaction
     * district, or with approvals handed on to no known employee.
     */
    private JsonObject saveSettings(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = text(body, "TRANS_DISTRICT");
        if (district.isEmpty()) return Json.result(false, "Distrik transaksi harus dipilih");
        JsonArray departments = new JsonArray();
        for (JsonObject department : Json.objects(Json.array(data, "departments"))) {
            if (Json.str(department, "DSTRCT_CODE").equalsIgnoreCase(district)) departments.add(department.deepCopy());
        }
        String secondary = text(body, "NRP_SECONDARY").trim();
        if (Json.bool(body, "ALIHKAN_APPROVAL") && employeeName(secondary).isEmpty()) return Json.result(false, "PIC approval tidak terdaftar");
        settings.put(text(body, "NRP").isEmpty() ? Json.str(user, "nrp") : text(body, "NRP"), body);
        JsonObject answer = Json.result(true, "Setting berhasil disimpan");
        answer.add("listDepartment", departments);
        return answer;
    }

    /** ?dept=&distrik=: listTicketRevisi, that department's tickets in the district that their approver rejected, with him. */
    private JsonObject revisionTickets(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject ticket : Json.objects(tickets())) {
            if (!Json.str(ticket, "_approval").equals("DITOLAK") || !Json.str(ticket, "_district").equals(call.query("distrik"))) continue;
            if (!call.query("dept").isEmpty() && !Json.str(ticket, "_dept").equals(call.query("dept"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("ID_TICKET", Json.str(ticket, "ID_TICKET"));
            row.addProperty("DSTRCT_CODE", Json.str(ticket, "_district"));
            row.addProperty("APPROVAL_NRP", Json.str(ticket, "_approver"));
            row.addProperty("APPROVAL_NAMA", employeeName(Json.str(ticket, "_approver")));
            JsonObject approver = store.accountByNrp(Json.str(ticket, "_approver"));
            row.addProperty("APPROVAL_POS_DESC", approver == null ? "" : Json.str(approver, "pos_title"));
            list.add(row);
        }
        return answer("listTicketRevisi", list);
    }

    private void addRow(JsonObject plan, int hour) {
        JsonObject row = new JsonObject();
        String pid = Json.str(plan, "pid_hr") + String.format("-%02d", hour);
        row.addProperty("pid", pid);
        row.addProperty("tanggal", LocalDate.now() + "T00:00:00");
        row.addProperty("jam_followup", hour);
        row.addProperty("status", "BELUM ADA INSPEKSI");
        row.addProperty("remark", "Menunggu inspeksi");
        row.addProperty("isinspeksi", "");
        for (String key : new String[]{"pid_hr", "distrik", "lokasi_hr", "lokasi_pelaksanaan", "activity", "pos_pic", "nrp_pic",
                "dept_in_charge", "dept_in_charge_code"}) {
            row.addProperty(key, Json.str(plan, key));
        }
        rows.put(pid, row);
    }

    private JsonObject location(String name) {
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
            if (Json.str(l, "lokasi_hr").equalsIgnoreCase(name)) return l;
        }
        return null;
    }

    private JsonObject plan(String pidHr) {
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (Json.str(p, "pid_hr").equals(pidHr)) return p;
        }
        return null;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** {iDeskripsi}: data.PANDUAN_INSPEKSI, the location's guide; an unknown location is refused. */
    private JsonObject guide(Call call) throws Refusal {
        store.user(call);
        JsonObject location = location(text(call.json().getAsJsonObject(), "iDeskripsi"));
        if (location == null) return Json.result(false, "Panduan inspeksi untuk lokasi ini belum tersedia");
        JsonObject answer = Json.result(true, "");
        JsonObject guide = new JsonObject();
        guide.addProperty("DESKRIPSI", Json.str(location, "lokasi_hr"));
        guide.addProperty("PANDUAN_INSPEKSI", Json.str(location, "guide"));
        answer.add("data", guide);
        return answer;
    }

    /** {lokasiHr, pid_hr, nrp}: testSoal and soalHr, the location's questions, unless that nrp passed the plan's test. */
    private JsonObject questions(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject location = location(text(body, "lokasiHr"));
        if (location == null) return Json.result(false, "Lokasi high risk tidak dikenal");
        JsonObject answer = Json.result(true, "");
        boolean test = !passed.contains(text(body, "pid_hr") + "/" + text(body, "nrp"));
        answer.addProperty("testSoal", test);
        answer.add("soalHr", test ? Json.array(location, "questions").deepCopy() : new JsonArray());
        return answer;
    }

    /** {pid_hr, nrp}: the test is passed (the app sends only a full score). */
    private JsonObject testPassed(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (plan(text(body, "pid_hr")) == null) return Json.result(false, "Plan high risk tidak ditemukan");
        passed.add(text(body, "pid_hr") + "/" + text(body, "nrp"));
        return Json.result(true, "Test berhasil disimpan");
    }

    /** {distrik, lokasiHr, lokasiPelaksanaan}: tasklistHighRisk, the plan's rows of today, and listDocument. */
    private JsonObject taskList(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.values()) {
            if (Json.str(row, "distrik").equalsIgnoreCase(text(body, "distrik"))
                    && Json.str(row, "lokasi_hr").equalsIgnoreCase(text(body, "lokasiHr"))
                    && Json.str(row, "lokasi_pelaksanaan").equalsIgnoreCase(text(body, "lokasiPelaksanaan"))) {
                list.add(row.deepCopy());
            }
        }
        JsonObject location = location(text(body, "lokasiHr"));
        JsonObject answer = Json.result(true, "");
        answer.add("tasklistHighRisk", list);
        answer.add("listDocument", location == null ? new JsonArray() : Json.array(location, "documents").deepCopy());
        return answer;
    }

    /** ?pidTasklist=: whether the row can be worked on; a cancelled one is a warning. */
    private JsonObject check(Call call) throws Refusal {
        store.user(call);
        JsonObject row = rows.get(call.query("pidTasklist"));
        if (row == null) return Json.result(false, "Tasklist tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        boolean cancelled = Json.str(row, "status").equals("BATAL");
        answer.addProperty("warning", cancelled);
        if (cancelled) answer.addProperty("remarks", "Inspeksi jam " + Json.num(row, "jam_followup") + " sudah dibatalkan");
        return answer;
    }

    /** ?pid_header=: followup, the row's check items (isStop: a not safe answer stops the operation) with their STATUS so far (1 safe, 0 not safe, -1 not answered). */
    private JsonObject items(Call call) throws Refusal {
        store.user(call);
        JsonObject row = rows.get(call.query("pid_header"));
        if (row == null) return Json.result(false, "Tasklist tidak ditemukan");
        JsonObject location = location(Json.str(row, "lokasi_hr"));
        JsonArray list = new JsonArray();
        int n = 1;
        for (JsonObject item : Json.objects(location == null ? new JsonArray() : Json.array(location, "items"))) {
            JsonObject copy = item.deepCopy();
            String pid = Json.str(row, "pid") + "-" + n++;
            copy.addProperty("PID", pid);
            copy.addProperty("PID_HEADER", Json.str(row, "pid"));
            copy.addProperty("PID_HR", Json.str(row, "pid_hr"));
            copy.addProperty("LOKASI_HR", Json.str(row, "lokasi_hr"));
            copy.addProperty("LOKASI_PELAKSANAAN", Json.str(row, "lokasi_pelaksanaan"));
            copy.addProperty("PIC_DEPT_DESC", Json.str(row, "dept_in_charge"));
            copy.addProperty("STATUS", answers.containsKey(pid) ? Integer.parseInt(answers.get(pid)) : -1);
            list.add(copy);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("followup", list);
        return answer;
    }

    /** [{PID, PID_HEADER, STATUS, IS_STOP} ...]: every item of the row answered (STATUS 1 safe, 0 not safe); a not safe item whose isStop is 1 stops the operation. */
    private JsonObject submitInspection(Call call) throws Refusal {
        store.user(call);
        JsonArray sent = call.json().getAsJsonArray();
        if (sent.size() == 0) return Json.result(false, "Tidak ada item inspeksi");
        JsonObject row = rows.get(text(sent.get(0).getAsJsonObject(), "PID_HEADER"));
        if (row == null) return Json.result(false, "Tasklist tidak ditemukan");
        JsonObject location = location(Json.str(row, "lokasi_hr"));
        int expected = location == null ? 0 : Json.array(location, "items").size();
        List<String> pids = new ArrayList<>();
        int stops = 0;
        for (JsonObject item : Json.objects(sent)) {
            String pid = text(item, "PID");
            String status = text(item, "STATUS");
            String number = pid.startsWith(Json.str(row, "pid") + "-") ? pid.substring(Json.str(row, "pid").length() + 1) : "";
            int n = number.matches("\\d+") ? Integer.parseInt(number) : 0;
            if (n < 1 || n > expected || !(status.equals("0") || status.equals("1"))) {
                return Json.result(false, "Item inspeksi tidak valid: " + pid);
            }
            pids.add(pid);
            if (status.equals("0") && Json.str(Json.array(location, "items").get(n - 1).getAsJsonObject(), "isStop").equals("1")) stops++;
        }
        if (new HashSet<>(pids).size() != expected) return Json.result(false, "Semua item inspeksi harus diisi");
        for (JsonObject item : Json.objects(sent)) answers.put(text(item, "PID"), text(item, "STATUS"));
        row.addProperty("status", stops > 0 ? "STOP OPERASI" : "LANJUT OPERASI");
        row.addProperty("remark", expected + " item diperiksa, " + stops + " stop");
        row.addProperty("isinspeksi", "1");
        return Json.result(true, "Inspeksi jam " + Json.num(row, "jam_followup") + " berhasil disimpan");
    }

    /** ?pid_hr=&jam_inspeksi=&jam_tambah=: that many hours after jam_inspeksi join the plan's rows (within the day). */
    private JsonObject addTime(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = plan(call.query("pid_hr"));
        if (plan == null) return Json.result(false, "Plan high risk tidak ditemukan");
        int last = call.queryInt("jam_inspeksi", -1), more = call.queryInt("jam_tambah", 0);
        if (more <= 0) return Json.result(false, "Jumlah jam tambahan harus lebih dari 0");
        if (last < 0 || last + more > 23) return Json.result(false, "Jam tambahan melewati hari ini");
        for (int hour = last + 1; hour <= last + more; hour++) {
            if (!rows.containsKey(Json.str(plan, "pid_hr") + String.format("-%02d", hour))) addRow(plan, hour);
        }
        return Json.result(true, "Waktu aktivitas ditambah " + more + " jam");
    }

    /** {pid_hr_followup, cancel_type 1..3, note}: the hour is cancelled; reasons 2 and 3 need a note. */
    private JsonObject cancel(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject row = rows.get(text(body, "pid_hr_followup"));
        if (row == null) return Json.result(false, "Tasklist tidak ditemukan");
        int type = body.has("cancel_type") ? body.get("cancel_type").getAsInt() : 0;
        if (type < 1 || type > 3) return Json.result(false, "Pilih alasan pembatalan");
        if (type > 1 && text(body, "note").trim().isEmpty()) return Json.result(false, "Mohon isi alasan pembatalan");
        row.addProperty("status", "BATAL");
        row.addProperty("remark", type == 1 ? "Aktivitas tidak dilakukan" : text(body, "note").trim());
        row.addProperty("isinspeksi", "1");
        return Json.result(true, "Inspeksi jam " + Json.num(row, "jam_followup") + " dibatalkan");
    }

    /** ?nrp=: tasklistPerbaikan, the tickets of that employee's department and district (the caller's when no nrp), newest first. */
    private JsonObject departmentTickets(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject employee = call.query("nrp").isEmpty() ? user : store.accountByNrp(call.query("nrp"));
        if (employee == null) return Json.result(false, "Karyawan tidak ditemukan");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            if (Json.str(ticket, "_dept").equals(Json.str(employee, "dept_code"))
                    && Json.str(ticket, "_district").equalsIgnoreCase(Json.str(employee, "district"))) found.add(ticket);
        }
        found.sort((a, b) -> (Json.str(b, "CREATED_DATE") + Json.str(b, "TIME")).compareTo(Json.str(a, "CREATED_DATE") + Json.str(a, "TIME")));
        JsonArray list = new JsonArray();
        for (JsonObject ticket : found) list.add(Json.view(ticket));
        JsonObject answer = Json.result(true, "");
        answer.add("tasklistPerbaikan", list);
        return answer;
    }

    /**
     * ?distrik=&dept=&jenis=&umur=&kode=: tasklistAssignmentBawahan, the OPEN tickets of that department and district
     * (the caller's when absent) from source jenis (ALL: any), made within umur days (-1: any) and of hazard code kode
     * (ALL: any), newest first.
     */
    private JsonObject ticketsToAssign(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = call.query("distrik").isEmpty() ? Json.str(user, "district") : call.query("distrik");
        String dept = call.query("dept").isEmpty() ? Json.str(user, "dept_code") : call.query("dept");
        String jenis = call.query("jenis"), kode = call.query("kode");
        int umur = call.queryInt("umur", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            if (!Json.str(ticket, "STATUS").equals("OPEN") || !Json.str(ticket, "_dept").equals(dept)
                    || !Json.str(ticket, "_district").equalsIgnoreCase(district)) continue;
            if (!jenis.isEmpty() && !jenis.equals("ALL") && !Json.str(ticket, "SOURCE_DATA").equalsIgnoreCase(jenis)) continue;
            if (umur >= 0 && Json.num(ticket, "_days_ago") > umur) continue;
            String code = Json.str(ticket, "TEMUAN_KODE_BAHAYA");
            if (!kode.isEmpty() && !kode.equals("ALL") && !(code.equals(kode) || code.startsWith(kode + " "))) continue;
            found.add(ticket);
        }
        found.sort((a, b) -> Integer.compare(Json.num(a, "_days_ago"), Json.num(b, "_days_ago")));
        JsonArray list = new JsonArray();
        for (JsonObject ticket : found) list.add(Json.view(ticket));
        JsonObject answer = Json.result(true, "");
        answer.add("tasklistAssignmentBawahan", list);
        return answer;
    }

    // ---- the reports ----

    /** A month as the app sends it: its name (any case) or its number; 0 when it is neither. */
    private static int month(String value) {
        for (int i = 0; i < MONTHS.size(); i++) {
            if (MONTHS.get(i).equalsIgnoreCase(value.trim())) return i + 1;
        }
        try {
            int number = Integer.parseInt(value.trim());
            return number >= 1 && number <= 12 ? number : 0;
        } catch (NumberFormatException notNumber) {
            return 0;
        }
    }

    /** The tickets made in that month of that year. */
    private List<JsonObject> ticketsOf(String year, int month) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            LocalDate made = LocalDate.parse(Json.str(ticket, "CREATED_DATE").substring(0, 10));
            if (String.valueOf(made.getYear()).equals(year.trim()) && made.getMonthValue() == month) found.add(ticket);
        }
        return found;
    }

    /** ?tahun=&bulan=: the month's tickets, or a refusal for a month that the app could not have sent. */
    private List<JsonObject> monthTickets(Call call) throws Refusal {
        store.user(call);
        int month = month(call.query("bulan"));
        if (month == 0 || call.query("tahun").isEmpty()) throw new Refusal(400, "bulan dan tahun harus diisi");
        return ticketsOf(call.query("tahun"), month);
    }

    /** Counts of the tickets by a key, as rows {keyName, nameKey, JUMLAH}, most first (first seen first on a tie). */
    private static JsonArray ranking(List<JsonObject> tickets, String key, String keyName, String nameKey, String nameName) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject ticket : tickets) {
            String value = Json.str(ticket, key);
            if (value.isEmpty()) continue;
            JsonObject row = rows.computeIfAbsent(value, v -> {
                JsonObject r = new JsonObject();
                r.addProperty(keyName, v);
                r.addProperty(nameName, Json.str(ticket, nameKey));
                r.addProperty("JUMLAH", 0);
                return r;
            });
            row.addProperty("JUMLAH", Json.num(row, "JUMLAH") + 1);
        }
        List<JsonObject> sorted = new ArrayList<>(rows.values());
        sorted.sort((a, b) -> Integer.compare(Json.num(b, "JUMLAH"), Json.num(a, "JUMLAH")));
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return list;
    }

    private static JsonObject answer(String key, JsonElement value) {
        JsonObject answer = Json.result(true, "");
        answer.add(key, value);
        return answer;
    }

    /** ?tahun=&bulan=: reportTopCreator, who made the month's tickets, most first. */
    private JsonObject topCreators(Call call) throws Refusal {
        return answer("reportTopCreator", ranking(monthTickets(call), "CREATED_BY", "NRP", "PEMBUAT_TICKET", "PEMBUAT_TICKET"));
    }

    /** ?tahun=&bulan=: reportTopClose, the PICs of the month's COMPLETE and CLOSE tickets, most first. */
    private JsonObject topCompleted(Call call) throws Refusal {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject ticket : monthTickets(call)) {
            if (Json.str(ticket, "STATUS").equals("COMPLETE") || Json.str(ticket, "STATUS").equals("CLOSE")) done.add(ticket);
        }
        return answer("reportTopClose", ranking(done, "PIC_NRP", "PIC_NRP", "PIC_NAME", "NAME"));
    }

    /** ?tahun=&bulan=: reportTopComment, the month's commented tickets, most comments first. */
    private JsonObject topCommented(Call call) throws Refusal {
        List<JsonObject> commented = new ArrayList<>();
        for (JsonObject ticket : monthTickets(call)) {
            if (!comments(Json.str(ticket, "ID_TICKET")).isEmpty()) commented.add(ticket);
        }
        commented.sort((a, b) -> Integer.compare(comments(Json.str(b, "ID_TICKET")).size(), comments(Json.str(a, "ID_TICKET")).size()));
        JsonArray list = new JsonArray();
        for (JsonObject ticket : commented) {
            JsonObject row = new JsonObject();
            row.addProperty("ID_TICKET", Json.str(ticket, "ID_TICKET"));
            row.addProperty("PEMBUAT_TICKET", Json.str(ticket, "PEMBUAT_TICKET"));
            row.addProperty("JUMLAH", comments(Json.str(ticket, "ID_TICKET")).size());
            list.add(row);
        }
        return answer("reportTopComment", list);
    }

    /** ?nrp=&tahun=&bulan=: reportApproval, per month of the year up to that month, the tickets the approver (the caller when no nrp) got, approved and rejected. */
    private JsonObject approvals(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = call.query("nrp").isEmpty() ? Json.str(user, "nrp") : call.query("nrp");
        int last = month(call.query("bulan"));
        if (last == 0 || call.query("tahun").isEmpty()) return Json.result(false, "bulan dan tahun harus diisi");
        JsonArray list = new JsonArray();
        for (int month = 1; month <= last; month++) {
            int all = 0, approved = 0, rejected = 0;
            for (JsonObject ticket : ticketsOf(call.query("tahun"), month)) {
                if (!Json.str(ticket, "_approver").equals(nrp)) continue;
                all++;
                if (Json.str(ticket, "_approval").equals("DISETUJUI")) approved++;
                if (Json.str(ticket, "_approval").equals("DITOLAK")) rejected++;
            }
            if (all == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("BULAN", month);
            row.addProperty("BULAN_DESC", MONTHS.get(month - 1));
            row.addProperty("TAHUN", call.query("tahun"));
            row.addProperty("JUMLAH_TASKLIST", all);
            row.addProperty("JUMLAH_DISETUJUI", approved);
            row.addProperty("JUMLAH_DITOLAK", rejected);
            list.add(row);
        }
        return answer("reportApproval", list);
    }

    /**
     * ?departemen=&tahun=&bulan=&kode_bahaya=&status=&district=: reportDepartment, the month's tickets of that department and
     * district, of that hazard code and status (ALL: any; the status in any case), with their days open until today.
     */
    private JsonObject departmentReport(Call call) throws Refusal {
        String code = call.query("kode_bahaya"), status = call.query("status");
        JsonArray list = new JsonArray();
        for (JsonObject ticket : monthTickets(call)) {
            if (!Json.str(ticket, "_dept").equals(call.query("departemen")) || !Json.str(ticket, "_district").equalsIgnoreCase(call.query("district"))) continue;
            String ticketCode = Json.str(ticket, "TEMUAN_KODE_BAHAYA");
            if (!code.isEmpty() && !code.equals("ALL") && !(ticketCode.equals(code) || ticketCode.startsWith(code + " "))) continue;
            if (!status.isEmpty() && !status.equals("ALL") && !Json.str(ticket, "STATUS").equalsIgnoreCase(status)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("ID_TICKET", Json.str(ticket, "ID_TICKET"));
            row.addProperty("TEMUAN_TANGGAL", Json.str(ticket, "CREATED_DATE"));
            row.addProperty("TEMUAN_KODE_BAHAYA", ticketCode);
            row.addProperty("STATUS", Json.str(ticket, "STATUS"));
            row.addProperty("LEADTIME_DAYS", Json.num(ticket, "_days_ago"));
            list.add(row);
        }
        return answer("reportDepartment", list);
    }

    /**
     * ?nrp=&periode=yyyyMM: pencapaianIndividu, the tickets that employee (the caller when no nrp) made in the period by
     * status, KTA (an unsafe condition: hazard codes other than B) and TTA (an unsafe act: B, behaviour), and the share
     * completed or closed, in percent.
     */
    private JsonObject personalAchievement(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = call.query("nrp").isEmpty() ? Json.str(user, "nrp") : call.query("nrp");
        String period = call.query("periode");
        if (!period.matches("\\d{6}") || month(period.substring(4)) == 0) return Json.result(false, "Periode tidak valid");
        int[] kta = new int[5], tta = new int[5];   // open, on progress, complete, close, total
        List<String> states = Arrays.asList("OPEN", "ON PROGRESS", "COMPLETE", "CLOSE");
        for (JsonObject ticket : ticketsOf(period.substring(0, 4), month(period.substring(4)))) {
            if (!Json.str(ticket, "CREATED_BY").equals(nrp)) continue;
            int[] counts = Json.str(ticket, "TEMUAN_KODE_BAHAYA").startsWith("B") ? tta : kta;
            int state = states.indexOf(Json.str(ticket, "STATUS"));
            if (state >= 0) counts[state]++;
            counts[4]++;
        }
        JsonObject row = new JsonObject();
        String[] names = {"OPEN", "ONPROGRESS", "COMPLETE", "CLOSE", "TOTAL"};
        for (int i = 0; i < names.length; i++) {
            row.addProperty("KTA_" + names[i], kta[i]);
            row.addProperty("TTA_" + names[i], tta[i]);
        }
        row.addProperty("ACH_KTA", kta[4] == 0 ? 0 : (kta[2] + kta[3]) * 100 / kta[4]);
        row.addProperty("ACH_TTA", tta[4] == 0 ? 0 : (tta[2] + tta[3]) * 100 / tta[4]);
        int all = kta[4] + tta[4];
        row.addProperty("TOTAL_ACH", all == 0 ? 0 : (kta[2] + kta[3] + tta[2] + tta[3]) * 100 / all);
        return answer("pencapaianIndividu", row);
    }

    /**
     * ?nrp=&tanggal=yyyy-MM-dd: listGL, the GLs that PIC assigned tickets to on that day (the data's, and those
     * AssignmentTicket assigns), with the tickets per category
     * (by the hazard code's letter: B behaviour, H high risk, I injury, K KMK, R road).
     */
    private JsonObject assignedGls(Call call) throws Refusal {
        store.user(call);
        String pic = call.query("nrp").trim();
        if (pic.isEmpty()) return Json.result(false, "PIC harus dipilih");
        Map<String, JsonObject> gls = new LinkedHashMap<>();
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            if (!Json.str(ticket, "_assigned_by").equals(pic) || !Json.str(ticket, "_assigned_on").equals(call.query("tanggal"))) continue;
            String nrp = Json.str(ticket, "_assigned_gl");
            JsonObject gl = gls.computeIfAbsent(nrp, n -> {
                JsonObject r = new JsonObject();
                r.addProperty("NRP", n);
                r.addProperty("NAME", employeeName(n));
                r.addProperty("DSTRCT_CODE", Json.str(ticket, "_district"));
                for (String c : new String[]{"BEHAVIOUR", "HIGHRISK", "INJURY", "KMK", "ROAD"}) r.addProperty("JML_WO_" + c, 0);
                return r;
            });
            String category;
            switch (Json.str(ticket, "TEMUAN_KODE_BAHAYA").substring(0, 1)) {
                case "B": category = "BEHAVIOUR"; break;
                case "H": category = "HIGHRISK"; break;
                case "I": category = "INJURY"; break;
                case "K": category = "KMK"; break;
                default: category = "ROAD";
            }
            gl.addProperty("JML_WO_" + category, Json.num(gl, "JML_WO_" + category) + 1);
        }
        JsonArray list = new JsonArray();
        gls.values().forEach(list::add);
        return answer("listGL", list);
    }

    // ---- a ticket's actions ----

    /** An employee's name: an account's, else the SAP employee master's; "" when neither holds the nrp. */
    /** The name of an account or of an SAP employee by nrp, "" when unknown (JiepSapRoutes asks it too). */
    String employeeName(String nrp) {
        JsonObject account = store.accountByNrp(nrp);
        if (account != null) return Json.str(account, "name");
        for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(employee, "nrp").equals(nrp)) return Json.str(employee, "nama");
        }
        return "";
    }

    /** The ticket of that id, null when none (JiepSapRoutes asks it too). */
    JsonObject ticket(String id) {
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            if (Json.str(ticket, "ID_TICKET").equals(id)) return ticket;
        }
        return null;
    }

    /** ?distrik=: listEmployee, the accounts and SAP employees of that district ({NRP, NAME, DISTRICT, DEPT_CODE}); refused without one. */
    private JsonObject districtEmployees(Call call) throws Refusal {
        store.user(call);
        String district = call.query("distrik");
        if (district.isEmpty()) return Json.result(false, "Distrik harus dipilih");
        JsonArray list = new JsonArray();
        for (JsonObject account : Json.objects(store.list("accounts"))) {
            if (Json.str(account, "district").equalsIgnoreCase(district)) list.add(employee(Json.str(account, "nrp"), Json.str(account, "name"), district, Json.str(account, "dept_code")));
        }
        for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(employee, "distrik").equalsIgnoreCase(district)) list.add(employee(Json.str(employee, "nrp"), Json.str(employee, "nama"), district, Json.str(employee, "dept")));
        }
        return answer("listEmployee", list);
    }

    private static JsonObject employee(String nrp, String name, String district, String dept) {
        JsonObject row = new JsonObject();
        row.addProperty("NRP", nrp);
        row.addProperty("NAME", name);
        row.addProperty("DISTRICT", district);
        row.addProperty("DEPT_CODE", dept);
        return row;
    }

    /** ?district=: listDepartment, the PIC departments of that district ({DEPT_CODE, DEPT_DESC, DSTRCT_CODE}); refused without one. */
    private JsonObject districtDepartments(Call call) throws Refusal {
        store.user(call);
        String district = call.query("district");
        if (district.isEmpty()) return Json.result(false, "Distrik harus dipilih");
        JsonArray list = new JsonArray();
        for (JsonObject department : Json.objects(Json.array(data, "departments"))) {
            if (Json.str(department, "DSTRCT_CODE").equalsIgnoreCase(district)) list.add(department.deepCopy());
        }
        return answer("listDepartment", list);
    }

    /** ?distrik=&dept=: listBawahan, the employees of that district and department ({nrp, nama}). */
    private JsonObject departmentEmployees(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
            if (!Json.str(employee, "distrik").equalsIgnoreCase(call.query("distrik")) || !Json.str(employee, "dept").equals(call.query("dept"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("nrp", Json.str(employee, "nrp"));
            row.addProperty("nama", Json.str(employee, "nama"));
            list.add(row);
        }
        return answer("listBawahan", list);
    }

    /**
     * {sID_TICKET, sTEMUAN_PIC_DEPT, sPIC_NRP, sMODIFIED_BY}: a department moves the ticket there (PengalihanTicket); a PIC
     * gets it assigned today by the caller (AssignmentTicket), and it is ON PROGRESS. A closed ticket, or neither given, is refused.
     */
    private JsonObject assign(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject ticket = ticket(text(body, "sID_TICKET"));
        if (ticket == null) return Json.result(false, "Tiket tidak ditemukan");
        if (Json.str(ticket, "STATUS").equals("COMPLETE") || Json.str(ticket, "STATUS").equals("CLOSE")) return Json.result(false, "Tiket sudah selesai");
        String dept = text(body, "sTEMUAN_PIC_DEPT").trim(), pic = text(body, "sPIC_NRP").trim();
        if (!dept.isEmpty()) {
            ticket.addProperty("_dept", dept);
            ticket.remove("PIC_NRP");
            ticket.remove("PIC_NAME");
            return Json.result(true, "Tiket " + Json.str(ticket, "ID_TICKET") + " dialihkan ke departemen " + dept);
        }
        if (pic.isEmpty()) return Json.result(false, "PIC harus dipilih");
        String name = employeeName(pic);
        if (name.isEmpty()) return Json.result(false, "PIC tidak ditemukan");
        ticket.addProperty("PIC_NRP", pic);
        ticket.addProperty("PIC_NAME", name);
        ticket.addProperty("STATUS", "ON PROGRESS");
        ticket.addProperty("_assigned_by", Json.str(user, "nrp"));
        ticket.addProperty("_assigned_gl", pic);
        ticket.addProperty("_assigned_on", LocalDate.now().toString());
        return Json.result(true, "Tiket " + Json.str(ticket, "ID_TICKET") + " di-assign ke " + pic + " - " + name);
    }

    // ---- the work orders (WoMainActivity's tabs, SAPWO, AssignGL) ----

    /** A ticket's WO category by its hazard code's letter (B behaviour, H high risk, I injury, K KMK, else road). */
    private static String woCategory(JsonObject ticket) {
        switch (Json.str(ticket, "TEMUAN_KODE_BAHAYA").isEmpty() ? "" : Json.str(ticket, "TEMUAN_KODE_BAHAYA").substring(0, 1)) {
            case "B": return "BEHAVIOUR";
            case "H": return "HIGH RISK";
            case "I": return "INJURY";
            case "K": return "KMK";
            default: return "ROAD";
        }
    }

    /** A work order: a ticket of the district still open or on progress. */
    private List<JsonObject> districtWorkOrders(String district) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            String status = Json.str(ticket, "STATUS");
            if (Json.str(ticket, "_district").equalsIgnoreCase(district) && (status.equals("OPEN") || status.equals("ON PROGRESS"))) found.add(ticket);
        }
        return found;
    }

    /** ?distrik=: the district's work orders not given to a GL yet, counted per category; refused without a district. */
    private JsonObject workOrderCounts(Call call) throws Refusal {
        store.user(call);
        if (call.query("distrik").isEmpty()) return Json.result(false, "Distrik harus dipilih");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject ticket : districtWorkOrders(call.query("distrik"))) {
            if (Json.str(ticket, "_assigned_gl").isEmpty()) counts.merge(woCategory(ticket), 1, Integer::sum);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("countWOBehaviour", counts.getOrDefault("BEHAVIOUR", 0));
        answer.addProperty("countWORoad", counts.getOrDefault("ROAD", 0));
        answer.addProperty("countWOHighRisk", counts.getOrDefault("HIGH RISK", 0));
        answer.addProperty("countWOInjury", counts.getOrDefault("INJURY", 0));
        answer.addProperty("countWOKMK", counts.getOrDefault("KMK", 0));
        return answer;
    }

    /** ?kategori=&distrik=: listWO, those work orders of that category, newest first. */
    private JsonObject workOrders(Call call) throws Refusal {
        store.user(call);
        if (call.query("distrik").isEmpty()) return Json.result(false, "Distrik harus dipilih");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : districtWorkOrders(call.query("distrik"))) {
            if (Json.str(ticket, "_assigned_gl").isEmpty() && woCategory(ticket).equalsIgnoreCase(call.query("kategori"))) found.add(ticket);
        }
        found.sort((a, b) -> Json.str(b, "CREATED_DATE").compareTo(Json.str(a, "CREATED_DATE")));
        JsonArray list = new JsonArray();
        for (JsonObject ticket : found) {
            JsonObject wo = new JsonObject();
            wo.addProperty("ID_WO", Json.str(ticket, "ID_TICKET"));
            wo.addProperty("TEMUAN_DESKRIPSI", Json.str(ticket, "TEMUAN_DESKRIPSI"));
            wo.addProperty("TEMUAN_KETERANGAN_LOKASI", Json.str(ticket, "TEMUAN_KETERANGAN_LOKASI"));
            wo.addProperty("WO_KATEGORI", woCategory(ticket));
            wo.addProperty("IS_CHECK", 0);
            list.add(wo);
        }
        return answer("listWO", list);
    }

    /**
     * ?nrp=&distrik=: listGL, the district's employees (accounts and SAP employees) but that superior, each with the
     * unfinished work orders given to him per category.
     */
    private JsonObject workOrderGls(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = call.query("distrik");
        if (district.isEmpty()) return Json.result(false, "Distrik harus dipilih");
        String superior = call.query("nrp").isEmpty() ? Json.str(user, "nrp") : call.query("nrp");
        JsonArray list = new JsonArray();
        for (JsonElement element : Json.array(districtEmployees(call).getAsJsonObject(), "listEmployee")) {
            String nrp = Json.str(element.getAsJsonObject(), "NRP");
            if (nrp.equals(superior)) continue;
            JsonObject gl = new JsonObject();
            gl.addProperty("NRP", nrp);
            gl.addProperty("NAME", Json.str(element.getAsJsonObject(), "NAME"));
            gl.addProperty("DSTRCT_CODE", district);
            for (String c : new String[]{"BEHAVIOUR", "HIGHRISK", "INJURY", "KMK", "ROAD"}) gl.addProperty("JML_WO_" + c, 0);
            for (JsonObject ticket : districtWorkOrders(district)) {
                if (!Json.str(ticket, "_assigned_gl").equals(nrp)) continue;
                String key = "JML_WO_" + woCategory(ticket).replace(" ", "");
                gl.addProperty(key, Json.num(gl, key) + 1);
            }
            list.add(gl);
        }
        return answer("listGL", list);
    }

    /**
     * [{ID_TICKET, ID_WO, GL_NRP, MODIFIED_BY}]: each work order given to that GL by the caller today (counted by
     * GetAssignmentGL and the GL tab). Refused as a whole, nothing kept: no rows, an unknown or finished work order, one
     * given to a GL already, no GL or an unknown one.
     */
    private JsonObject assignWorkOrders(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) return Json.result(false, "WO harus dipilih");
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonObject row : Json.objects(body.getAsJsonArray())) {
            JsonObject ticket = ticket(text(row, "ID_WO"));
            if (ticket == null) return Json.result(false, "WO " + text(row, "ID_WO") + " tidak ditemukan");
            String status = Json.str(ticket, "STATUS");
            if (!status.equals("OPEN") && !status.equals("ON PROGRESS")) return Json.result(false, "WO " + text(row, "ID_WO") + " sudah selesai");
            if (!Json.str(ticket, "_assigned_gl").isEmpty()) return Json.result(false, "WO " + text(row, "ID_WO") + " sudah diberikan ke GL");
            if (text(row, "GL_NRP").isEmpty() || employeeName(text(row, "GL_NRP")).isEmpty()) return Json.result(false, "GL tidak ditemukan");
            tickets.add(ticket);
        }
        JsonArray rows = body.getAsJsonArray();
        for (int i = 0; i < tickets.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            JsonObject ticket = tickets.get(i);
            ticket.addProperty("_assigned_gl", text(row, "GL_NRP"));
            ticket.addProperty("_assigned_by", text(row, "MODIFIED_BY").isEmpty() ? Json.str(user, "nrp") : text(row, "MODIFIED_BY"));
            ticket.addProperty("_assigned_on", LocalDate.now().toString());
            ticket.addProperty("_wo_assignment", text(row, "ID_TICKET"));
        }
        String gl = text(rows.get(0).getAsJsonObject(), "GL_NRP");
        return Json.result(true, tickets.size() + " WO diberikan ke " + gl + " - " + employeeName(gl));
    }

    // ---- comments ----

    /** The comments of a ticket, in the order they were made (the data's, then those sent). */
    private List<JsonObject> comments(String ticketId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : Json.objects(Json.array(data, "comments"))) {
            if (Json.str(comment, "ID_TICKET").equals(ticketId)) found.add(comment);
        }
        return found;
    }

    private JsonObject commentsOf(String ticketId, String remarks) {
        JsonArray list = new JsonArray();
        for (JsonObject comment : comments(ticketId)) list.add(Json.view(comment));
        JsonObject answer = Json.result(true, remarks);
        answer.add("listComment", list);
        return answer;
    }

    /** ?TicketID=: listComment, the ticket's comments; an unknown ticket is refused. */
    private JsonObject commentList(Call call) throws Refusal {
        store.user(call);
        if (ticket(call.query("TicketID")) == null) return Json.result(false, "Tiket tidak ditemukan");
        return commentsOf(call.query("TicketID"), "");
    }

    /** {ID_TICKET, DESKRIPSI, NRP}: the comment is kept under that nrp (the caller when none); the ticket's comments come back. */
    private JsonObject comment(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject ticket = ticket(text(body, "ID_TICKET"));
        if (ticket == null) return Json.result(false, "Tiket tidak ditemukan");
        if (text(body, "DESKRIPSI").trim().isEmpty()) return Json.result(false, "Komentar harus diisi");
        String nrp = text(body, "NRP").isEmpty() ? Json.str(user, "nrp") : text(body, "NRP");
        JsonObject comment = new JsonObject();
        comment.addProperty("ID_TICKET", Json.str(ticket, "ID_TICKET"));
        comment.addProperty("NRP", nrp);
        comment.addProperty("NAME", employeeName(nrp));
        comment.addProperty("DSTRCT_CODE", Json.str(ticket, "_district"));
        comment.addProperty("DESKRIPSI", text(body, "DESKRIPSI").trim());
        comment.addProperty("CREATED_DATE", LocalDate.now() + "T" + LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        Json.array(data, "comments").add(comment);
        return commentsOf(Json.str(ticket, "ID_TICKET"), "Komentar terkirim");
    }
    // ---- a PIC's assigned tickets and a ticket's detail ----

    /** A ticket row of the reports' detail lists (ClsReportPencapaianDetail). */
    private static JsonObject detailRow(JsonObject ticket) {
        JsonObject row = new JsonObject();
        row.addProperty("ID_TICKET", Json.str(ticket, "ID_TICKET"));
        row.addProperty("TGL_TICKET", Json.str(ticket, "CREATED_DATE").substring(0, 10));
        row.addProperty("TEMUAN_KODE_BAHAYA", Json.str(ticket, "TEMUAN_KODE_BAHAYA"));
        row.addProperty("STATUS", Json.str(ticket, "STATUS"));
        return row;
    }

    /**
     * ?nrp=&tanggal=yyyy-MM-dd: woBehaviour and woRoad, the tickets that PIC assigned on that day (the data's and those
     * AssignmentTicket assigns) whose hazard code is a behaviour one (B) or a road one (R); no PIC is refused.
     */
    private JsonObject assignedTickets(Call call) throws Refusal {
        store.user(call);
        String pic = call.query("nrp").trim();
        if (pic.isEmpty()) return Json.result(false, "PIC harus dipilih");
        JsonArray behaviour = new JsonArray(), road = new JsonArray();
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            if (!Json.str(ticket, "_assigned_by").equals(pic) || !Json.str(ticket, "_assigned_on").equals(call.query("tanggal"))) continue;
            String code = Json.str(ticket, "TEMUAN_KODE_BAHAYA");
            if (code.startsWith("B")) behaviour.add(detailRow(ticket));
            else if (code.startsWith("R")) road.add(detailRow(ticket));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("woBehaviour", behaviour);
        answer.add("woRoad", road);
        return answer;
    }

    /** The ticket's status as the detail names it ("ON PROGRESS" is "On Progress"). */
    private static String statusName(String status) {
        StringBuilder name = new StringBuilder();
        for (String word : status.toLowerCase().split(" ")) {
            if (word.isEmpty()) continue;
            if (name.length() > 0) name.append(' ');
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    /** An approval of the ticket (the approver's decision, or the PIC's own), null when there is none. */
    private JsonObject approval(JsonObject ticket, String nrp, String decision) {
        if (nrp.isEmpty() || decision.isEmpty()) return null;
        JsonObject approval = new JsonObject();
        approval.addProperty("ID_TICKET", Json.str(ticket, "ID_TICKET"));
        approval.addProperty("NRP", nrp);
        approval.addProperty("NAME", employeeName(nrp));
        approval.addProperty("POSISI", Json.str(ticket, "_approver_position"));
        approval.addProperty("STATUS", decision);
        approval.addProperty("TGL_PERSETUJUAN", Json.str(ticket, "CREATED_DATE").substring(0, 10) + "T" + Json.str(ticket, "_approved_at"));
        return approval;
    }

    /**
     * ?TicketID=: a ticket's detail: ticketDeskripsi (the finding: district, maker, day and hour, location, hazard code,
     * PIC department and PIC, approver, due date a week after it was made and the days overdue of an unfinished one),
     * ticketPerbaikan (the repair: the GL it was assigned to, the PIC and the data's repair note of a finished ticket),
     * persetujuanAtasan (the approver's decision), persetujuanPIC (none: no PIC approval is kept) and listComment; an unknown
     * ticket is refused.
     */
    private JsonObject ticketDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject ticket = ticket(call.query("TicketID"));
        if (ticket == null) return Json.result(false, "Tiket tidak ditemukan");
        String created = Json.str(ticket, "CREATED_DATE");
        LocalDate due = ticket.has("_due") ? LocalDate.parse(Json.str(ticket, "_due")) : LocalDate.parse(created.substring(0, 10)).plusDays(7);
        boolean done = Json.str(ticket, "STATUS").equals("COMPLETE") || Json.str(ticket, "STATUS").equals("CLOSE");
        long overdue = done || !LocalDate.now().isAfter(due) ? 0 : java.time.temporal.ChronoUnit.DAYS.between(due, LocalDate.now());

        JsonObject deskripsi = new JsonObject();
        deskripsi.addProperty("ID_TICKET", Json.str(ticket, "ID_TICKET"));
        deskripsi.addProperty("STATUS", statusName(Json.str(ticket, "STATUS")));
        deskripsi.addProperty("DSTRCT_CODE", Json.str(ticket, "_district"));
        deskripsi.addProperty("NRP_PEMBUAT_TEMUAN", Json.str(ticket, "CREATED_BY"));
        deskripsi.addProperty("NAMA_PEMBUAT_TEMUAN", Json.str(ticket, "PEMBUAT_TICKET"));
        deskripsi.addProperty("TEMUAN_TANGGAL", created);
        deskripsi.addProperty("TEMUAN_JAM", Json.str(ticket, "TIME").length() == 5 ? Json.str(ticket, "TIME") + ":00" : Json.str(ticket, "TIME"));
        deskripsi.addProperty("TEMUAN_KODE_BAHAYA", Json.str(ticket, "TEMUAN_KODE_BAHAYA"));
        deskripsi.addProperty("TEMUAN_PIC_DEPT", Json.str(ticket, "_dept"));
        deskripsi.addProperty("TEMUAN_DUE_DATE", due + "T00:00:00");
        deskripsi.addProperty("NRP_PIC_PERBAIKAN", Json.str(ticket, "PIC_NRP"));
        deskripsi.addProperty("NAMA_PIC_PERBAIKAN", Json.str(ticket, "PIC_NAME"));
        deskripsi.addProperty("NRP_APPROVAL", Json.str(ticket, "_approver"));
        deskripsi.addProperty("NAMA_APPROVAL", employeeName(Json.str(ticket, "_approver")));
        deskripsi.addProperty("TEMUAN_OVERDUE", overdue);
        deskripsi.addProperty("TEMUAN_JENIS", kind(ticket));
        for (String key : new String[]{"TEMUAN_JENIS", "TEMUAN_KATEGORI", "LOKASI", "TEMUAN_KETERANGAN_LOKASI", "TEMUAN_KOORDINAT_GPS",
                "TEMUAN_DESKRIPSI", "TEMUAN_PELAKU_NRP", "TEMUAN_PELAKU_NAME", "REMARKS", "REKOMENDASI_SANKSI"}) {
            if (ticket.has(key)) deskripsi.add(key, ticket.get(key).deepCopy());
        }
        JsonObject description = new JsonObject();
        description.add("deskripsi", deskripsi);
        description.add("listImageBefore", new JsonArray());

        JsonObject perbaikan = new JsonObject();
        perbaikan.addProperty("ID_TICKET", Json.str(ticket, "ID_TICKET"));
        perbaikan.addProperty("TEMUAN_DUE_DATE", due + "T00:00:00");
        perbaikan.addProperty("TEMUAN_OVERDUE", overdue);
        String gl = Json.str(ticket, "_assigned_gl");
        if (!gl.isEmpty()) {
            perbaikan.addProperty("NRP_ASSIGNMENT", gl);
            perbaikan.addProperty("NAMA_ASSIGNMENT", employeeName(gl));
            perbaikan.addProperty("ASSIGNMENT_DATE", Json.str(ticket, "_assigned_on") + "T00:00:00");
        }
        if (done) {
            perbaikan.addProperty("NRP_PIC_PERBAIKAN", Json.str(ticket, "PIC_NRP"));
            perbaikan.addProperty("NAMA_PIC_PERBAIKAN", Json.str(ticket, "PIC_NAME"));
            perbaikan.addProperty("IS_PERBAIKAN_SENDIRI", Json.str(ticket, "PIC_NRP").equals(Json.str(ticket, "CREATED_BY")) ? "YA" : "TIDAK");
            perbaikan.addProperty("PERBAIKAN_DESKRIPSI", Json.str(ticket, "_repair"));
            perbaikan.addProperty("PERBAIKAN_TANGGAL", created.substring(0, 10) + "T00:00:00");
            perbaikan.addProperty("PERBAIKAN_JAM", Json.str(ticket, "_repaired_at"));
        }
        JsonObject repair = new JsonObject();
        repair.add("perbaikan", perbaikan);
        repair.add("listImageAfter", new JsonArray());

        JsonObject answer = commentsOf(Json.str(ticket, "ID_TICKET"), "");
        answer.add("ticketDeskripsi", description);
        answer.add("ticketPerbaikan", repair);
        JsonObject approval = approval(ticket, Json.str(ticket, "_approver"), Json.str(ticket, "_approval"));
        if (approval != null) answer.add("persetujuanAtasan", approval);
        return answer;
    }

    /**
     * {sID_TICKET, sSTATUS_ Approved / Rejected, sKETERANGAN, sMODIFIED_BY, mode, sTEMUAN_KODE_BAHAYA}: the superior's
     * decision (mode 1) on a ticket he is the approver of, kept as DISETUJUI / DITOLAK with the remark, the hour and his
     * position; a hazard code sent replaces the ticket's. Refused: an unknown ticket, another mode, a caller who is not its
     * approver, a ticket already decided, another status, a rejection without a remark.
     */
    private JsonObject decide(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject ticket = ticket(text(body, "sID_TICKET"));
        if (ticket == null) return Json.result(false, "Tiket tidak ditemukan");
        if (!text(body, "mode").replace(".0", "").equals("1")) return Json.result(false, "Mode persetujuan tidak dikenal");
        String nrp = text(body, "sMODIFIED_BY").isEmpty() ? Json.str(user, "nrp") : text(body, "sMODIFIED_BY");
        if (!nrp.equals(Json.str(ticket, "_approver"))) return Json.result(false, "Anda bukan approval tiket ini");
        if (!Json.str(ticket, "_approval").isEmpty()) return Json.result(false, "Tiket sudah diputuskan");
        String status = text(body, "sSTATUS_");
        if (!status.equals("Approved") && !status.equals("Rejected")) return Json.result(false, "Status persetujuan tidak dikenal");
        if (status.equals("Rejected") && text(body, "sKETERANGAN").trim().isEmpty()) return Json.result(false, "Remark harus diisi");
        ticket.addProperty("_approval", status.equals("Approved") ? "DISETUJUI" : "DITOLAK");
        ticket.addProperty("_approved_at", LocalTime.now().withNano(0).toString());
        JsonObject approver = store.accountByNrp(nrp);
        ticket.addProperty("_approver_position", approver == null ? "" : Json.str(approver, "pos_title"));
        if (!text(body, "sKETERANGAN").trim().isEmpty()) ticket.addProperty("REMARKS", text(body, "sKETERANGAN").trim());
        if (!text(body, "sTEMUAN_KODE_BAHAYA").isEmpty()) ticket.addProperty("TEMUAN_KODE_BAHAYA", text(body, "sTEMUAN_KODE_BAHAYA"));
        return Json.result(true, status.equals("Approved") ? "Tiket " + Json.str(ticket, "ID_TICKET") + " disetujui" : "Tiket " + Json.str(ticket, "ID_TICKET") + " ditolak");
    }

    // ---- an outstanding ticket taken and a ticket's repair (SAPDetailOutstanding, SAPDetailPerbaikan, DetailTaskWO) ----

    /**
     * {sID_TICKET, sTEMUAN_KODE_BAHAYA, sTEMUAN_KATEGORI, sTEMUAN_DUE_DATE yyyy-MM-dd, sMODIFIED_BY}: the caller (or that nrp)
     * takes an open ticket as its PIC: ON PROGRESS, with the hazard code, category and due date sent. Refused: an unknown
     * ticket, one taken or finished already, no hazard code, a due date that is no date.
     */
    private JsonObject take(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject ticket = ticket(text(body, "sID_TICKET"));
        if (ticket == null) return Json.result(false, "Tiket tidak ditemukan");
        if (!Json.str(ticket, "STATUS").equals("OPEN")) return Json.result(false, "Tiket sudah diambil");
        if (text(body, "sTEMUAN_KODE_BAHAYA").isEmpty()) return Json.result(false, "Kode bahaya harus dipilih");
        try {
            LocalDate.parse(text(body, "sTEMUAN_DUE_DATE"));
        } catch (RuntimeException e) {
            return Json.result(false, "Due date tidak valid");
        }
        String nrp = text(body, "sMODIFIED_BY").isEmpty() ? Json.str(user, "nrp") : text(body, "sMODIFIED_BY");
        ticket.addProperty("STATUS", "ON PROGRESS");
        ticket.addProperty("PIC_NRP", nrp);
        ticket.addProperty("PIC_NAME", employeeName(nrp));
        ticket.addProperty("TEMUAN_KODE_BAHAYA", text(body, "sTEMUAN_KODE_BAHAYA"));
        if (!text(body, "sTEMUAN_KATEGORI").isEmpty()) ticket.addProperty("TEMUAN_KATEGORI", text(body, "sTEMUAN_KATEGORI"));
        ticket.addProperty("_due", text(body, "sTEMUAN_DUE_DATE"));
        return Json.result(true, "Tiket " + Json.str(ticket, "ID_TICKET") + " diambil");
    }

    /** A repair of an unfinished ticket: COMPLETE, with its note, day and hour, by nrp; null when it may be kept, else the refusal. */
    private JsonObject completed(JsonObject ticket, JsonElement images, String note, String day, String hour, String nrp) {
        if (ticket == null) return Json.result(false, "Tiket tidak ditemukan");
        if (done(ticket)) return Json.result(false, "Tiket sudah selesai");
        if (note.trim().isEmpty()) return Json.result(false, "Deskripsi perbaikan harus diisi");
        if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) return Json.result(false, "Foto perbaikan harus diupload");
        try {
            if (LocalDate.parse(day).isAfter(LocalDate.now())) return Json.result(false, "Tanggal perbaikan tidak boleh lebih dari hari ini");
        } catch (RuntimeException e) {
            return Json.result(false, "Tanggal perbaikan tidak valid");
        }
        ticket.addProperty("STATUS", "COMPLETE");
        ticket.addProperty("PIC_NRP", nrp);
        ticket.addProperty("PIC_NAME", employeeName(nrp));
        ticket.addProperty("_repair", note.trim());
        ticket.addProperty("_repaired_at", hour);
        return null;
    }

    /** {image, sID_TICKET, sPERBAIKAN_TANGGAL, sPERBAIKAN_JAM, sPERBAIKAN_DESKRIPSI, sMODIFIED_BY, sSanksiFinal, ...}: the PIC's repair. */
    private JsonObject repair(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String nrp = text(body, "sMODIFIED_BY").isEmpty() ? Json.str(user, "nrp") : text(body, "sMODIFIED_BY");
        JsonObject refused = completed(ticket(text(body, "sID_TICKET")), body.get("image"), text(body, "sPERBAIKAN_DESKRIPSI"),
                text(body, "sPERBAIKAN_TANGGAL"), text(body, "sPERBAIKAN_JAM"), nrp);
        if (refused != null) return refused;
        if (!text(body, "sSanksiFinal").isEmpty()) ticket(text(body, "sID_TICKET")).addProperty("REKOMENDASI_SANKSI", text(body, "sSanksiFinal"));
        return Json.result(true, "Perbaikan tiket " + text(body, "sID_TICKET") + " tersimpan");
    }

    /**
     * {image, ID_TICKET, TEMUAN_PIC_DEPT "CODE - DESC", TEMUAN_LOKASI_ID, KATEGORI_TEMUAN, PERBAIKAN_TANGGAL, PERBAIKAN_JAM, IS_SHIFT2,
     * PERBAIKAN_DESKRIPSI, MODIFIED_BY}: a work order's repair by its GL (the repair's rules); the category and location sent replace the ticket's.
     */
    private JsonObject repairWorkOrder(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String nrp = text(body, "MODIFIED_BY").isEmpty() ? Json.str(user, "nrp") : text(body, "MODIFIED_BY");
        JsonObject ticket = ticket(text(body, "ID_TICKET"));
        JsonObject refused = completed(ticket, body.get("image"), text(body, "PERBAIKAN_DESKRIPSI"), text(body, "PERBAIKAN_TANGGAL"),
                text(body, "PERBAIKAN_JAM"), nrp);
        if (refused != null) return refused;
        if (!text(body, "KATEGORI_TEMUAN").isEmpty()) ticket.addProperty("TEMUAN_KATEGORI", text(body, "KATEGORI_TEMUAN"));
        if (!text(body, "TEMUAN_LOKASI_ID").isEmpty()) ticket.addProperty("LOKASI", text(body, "TEMUAN_LOKASI_ID"));
        return Json.result(true, "Perbaikan WO " + text(body, "ID_TICKET") + " tersimpan");
    }

    /** ?nrp=&distrik=: listEmployee, the district's employees whose NRP or name holds the text typed. */
    private JsonObject searchEmployees(Call call) throws Refusal {
        String typed = call.query("nrp").trim().toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonElement element : Json.array(districtEmployees(call).getAsJsonObject(), "listEmployee")) {
            JsonObject employee = element.getAsJsonObject();
            if ((Json.str(employee, "NRP") + " " + Json.str(employee, "NAME")).toLowerCase().contains(typed)) list.add(employee);
        }
        return answer("listEmployee", list);
    }

    // ---- the achievement reports (ReportPencapaian, ReportPencapaianEnh and their detail ReportPencapaianDetail) ----

    /** The kinds of finding (TEMUAN_JENIS) that ReportPencapaian's rows open by kind; other rows are statuses. */
    private static final List<String> STATES = Arrays.asList("OPEN", "ON PROGRESS", "COMPLETE", "CLOSE");

    /** The ticket's kind of finding: its TEMUAN_JENIS, or by its hazard code (B, behaviour: an unsafe act; else an unsafe condition). */
    private static String kind(JsonObject ticket) {
        String kind = Json.str(ticket, "TEMUAN_JENIS");
        if (!kind.isEmpty()) return kind;
        return Json.str(ticket, "TEMUAN_KODE_BAHAYA").startsWith("B") ? "TINDAKAN TIDAK AMAN" : "KONDISI TIDAK AMAN";
    }

    private static boolean done(JsonObject ticket) {
        return Json.str(ticket, "STATUS").equals("COMPLETE") || Json.str(ticket, "STATUS").equals("CLOSE");
    }

    /** The nrp asked for, or the caller's when none was sent (the screens send the phone's sap_nrp, which may be unset). */
    private String nrpOf(Call call) throws Refusal {
        JsonObject user = store.user(call);
        return call.query("nrp").trim().isEmpty() ? Json.str(user, "nrp") : call.query("nrp").trim();
    }

    /** The tickets made by nrp in the district (any when empty) from start to end (yyyy-MM-dd, both included); null for a bad period. */
    private List<JsonObject> periodTickets(String nrp, String district, String start, String end) {
        LocalDate from, to;
        try {
            from = LocalDate.parse(start.trim());
            to = LocalDate.parse(end.trim());
        } catch (RuntimeException e) {
            return null;
        }
        if (to.isBefore(from)) return null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            LocalDate made = LocalDate.parse(Json.str(ticket, "CREATED_DATE").substring(0, 10));
            if (!Json.str(ticket, "CREATED_BY").equals(nrp) || made.isBefore(from) || made.isAfter(to)) continue;
            if (!district.trim().isEmpty() && !Json.str(ticket, "_district").equalsIgnoreCase(district.trim())) continue;
            found.add(ticket);
        }
        return found;
    }

    /** reportPencapaianJenis (the tickets by kind, in the order first seen) and reportPencapaianStatus (by status, OPEN first). */
    private static JsonObject byKindAndStatus(List<JsonObject> tickets, String nrp, int month, String year) {
        Map<String, Integer> kinds = new LinkedHashMap<>(), states = new LinkedHashMap<>();
        for (String state : STATES) states.put(state, 0);
        for (JsonObject ticket : tickets) {
            kinds.merge(kind(ticket), 1, Integer::sum);
            states.merge(Json.str(ticket, "STATUS"), 1, Integer::sum);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("reportPencapaianJenis", countRows(kinds, nrp, month, year));
        answer.add("reportPencapaianStatus", countRows(states, nrp, month, year));
        return answer;
    }

    private static JsonArray countRows(Map<String, Integer> counts, String nrp, int month, String year) {
        JsonArray rows = new JsonArray();
        counts.forEach((name, count) -> {
            if (count == 0) return;
            JsonObject row = new JsonObject();
            row.addProperty("BULAN", month);
            row.addProperty("BULAN_DESC", month == 0 ? "" : MONTHS.get(month - 1));
            row.addProperty("TAHUN", year);
            row.addProperty("CREATED_BY", nrp);
            row.addProperty("TEMUAN_JENIS", name);
            row.addProperty("TOTAL_TICKET", count);
            rows.add(row);
        });
        return rows;
    }

    /** ?nrp=&tahun=&bulan=: the tickets that employee (the caller when no nrp) made in the month, by kind and by status. */
    private JsonObject achievementOfMonth(Call call) throws Refusal {
        String nrp = nrpOf(call);
        int month = month(call.query("bulan"));
        if (month == 0 || call.query("tahun").trim().isEmpty()) return Json.result(false, "bulan dan tahun harus diisi");
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject ticket : ticketsOf(call.query("tahun"), month)) {
            if (Json.str(ticket, "CREATED_BY").equals(nrp)) made.add(ticket);
        }
        return byKindAndStatus(made, nrp, month, call.query("tahun").trim());
    }

    /** ?nrp=&distrik=&start=&end=: the tickets that PIC (the caller when no nrp) made in the district over the period, by kind and by status. */
    private JsonObject achievementOfPeriod(Call call) throws Refusal {
        String nrp = nrpOf(call);
        List<JsonObject> made = periodTickets(nrp, call.query("distrik"), call.query("start"), call.query("end"));
        if (made == null) return Json.result(false, "Periode tidak valid");
        return byKindAndStatus(made, nrp, 0, "");
    }

    /**
     * ?nrp=&distrik=&start=&end=&jenis=&mode=: rincianPencapaian, the tickets behind one row of achievementOfPeriod: of that
     * kind (mode 1) or that status (mode 2).
     */
    private JsonObject achievementOfPeriodDetail(Call call) throws Refusal {
        String nrp = nrpOf(call);
        List<JsonObject> made = periodTickets(nrp, call.query("distrik"), call.query("start"), call.query("end"));
        if (made == null) return Json.result(false, "Periode tidak valid");
        int mode = call.queryInt("mode", 0);
        if (mode != 1 && mode != 2) return Json.result(false, "mode tidak dikenal");
        JsonArray rows = new JsonArray();
        for (JsonObject ticket : made) {
            String value = mode == 1 ? kind(ticket) : Json.str(ticket, "STATUS");
            if (value.equalsIgnoreCase(call.query("jenis").trim())) rows.add(detailRow(ticket));
        }
        return answer("rincianPencapaian", rows);
    }

    /**
     * Whether the ticket counts under ReportPencapaianEnh's code (its cards 1-7), for that employee: 1 made by him, 2 made and
     * worked by him as PIC, 3 those of 2 complete or closed, 4 made by another with him as PIC, 5 those of 4 complete or
     * closed, 6 those of 1 and 4, 7 those of 6 complete or closed. Null for an unknown code.
     */
    private static Boolean counts(JsonObject ticket, String nrp, String code) {
        boolean made = Json.str(ticket, "CREATED_BY").equals(nrp), pic = Json.str(ticket, "PIC_NRP").equals(nrp);
        switch (code) {
            case "1": return made;
            case "2": return made && pic;
            case "3": return made && pic && done(ticket);
            case "4": return !made && pic;
            case "5": return !made && pic && done(ticket);
            case "6": return made || pic;
            case "7": return (made || pic) && done(ticket);
            default: return null;
        }
    }

    /** ?tahun=&bulan=&nrp=: reportPencapaianEnh, one row of the month's seven counts of that employee (the caller when no nrp). */
    private JsonObject achievementCounts(Call call) throws Refusal {
        String nrp = nrpOf(call);
        int month = month(call.query("bulan"));
        if (month == 0 || call.query("tahun").trim().isEmpty()) return Json.result(false, "bulan dan tahun harus diisi");
        String[] names = {"DIBUAT_SENDIRI_JMLH", "DIBUAT_DIPERBAIKI_SENDIRI", "DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE", "DISELESAIKAN_JMLH",
                "DISELESAIKAN_COMPLETE", "TOTAL_JUMLAH_TIKET", "TOTAL_COMPLETE"};
        JsonObject row = new JsonObject();
        row.addProperty("BULAN", MONTHS.get(month - 1));
        row.addProperty("TAHUN", call.query("tahun").trim());
        List<JsonObject> tickets = ticketsOf(call.query("tahun"), month);
        for (int i = 0; i < names.length; i++) {
            int count = 0;
            for (JsonObject ticket : tickets) {
                if (counts(ticket, nrp, String.valueOf(i + 1))) count++;
            }
            row.addProperty(names[i], count);
        }
        JsonArray list = new JsonArray();
        list.add(row);
        return answer("reportPencapaianEnh", list);
    }

    /** ?tahun=&bulan=&nrp=&kode=: reportPencapaianEnhDetail, the month's tickets behind that count (kode 1-7); another code is refused. */
    private JsonObject achievementCountDetail(Call call) throws Refusal {
        String nrp = nrpOf(call);
        int month = month(call.query("bulan"));
        if (month == 0 || call.query("tahun").trim().isEmpty()) return Json.result(false, "bulan dan tahun harus diisi");
        String code = call.query("kode").trim();
        if (counts(new JsonObject(), nrp, code) == null) return Json.result(false, "kode tidak dikenal");
        JsonArray rows = new JsonArray();
        for (JsonObject ticket : ticketsOf(call.query("tahun"), month)) {
            if (counts(ticket, nrp, code)) rows.add(detailRow(ticket));
        }
        return answer("reportPencapaianEnhDetail", rows);
    }


    // ---- the inspections and observations (DashboardInspeksi, ListInspeksi, ListMember, PelaksanaanInspeksi) ----

    /** The inspections and observations done, each with its parameters' answers (rows). */
    private final List<JsonObject> actuals = new ArrayList<>();
    /** The team members, by the plan and the inspector who added them. */
    private final List<JsonObject> members = new ArrayList<>();
    private int insObsSeq;

    private JsonObject insObsPlan(String pid) {
        for (JsonObject plan : Json.objects(Json.array(data.getAsJsonObject("ins_obs"), "plans"))) {
            if (Json.str(plan, "pid").equals(pid)) return plan;
        }
        return null;
    }

    private List<JsonObject> insObsActuals(String plan) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject actual : actuals) if (Json.str(actual, "pid_planning").equals(plan)) list.add(actual);
        return list;
    }

    /**
     * ?nrp=&distrik=&dept=&date=yyyy-MM-dd: the plans of the district (and department, any when empty) whose month holds the
     * date, by kind (listDashInspeksi, listDashObservasi) with their achievement (done of target, %): color "" when reached,
     * "Merah" when none done, "Kuning" between; achIns / achObs the kind's done of its targets.
     */
    private JsonObject insObsDashboard(Call call) throws Refusal {
        store.user(call);
        String date = call.query("date");
        if (date.length() < 10) return Json.result(false, "Tanggal tidak valid");
        JsonObject answer = Json.result(true, "");
        int[] done = new int[2];
        int[] target = new int[2];
        JsonArray ins = new JsonArray();
        JsonArray obs = new JsonArray();
        for (JsonObject plan : Json.objects(Json.array(data.getAsJsonObject("ins_obs"), "plans"))) {
            if (!Json.str(plan, "dstrct_code").equalsIgnoreCase(call.query("distrik"))) continue;
            if (!call.query("dept").isEmpty() && !Json.str(plan, "dept_code").equalsIgnoreCase(call.query("dept"))) continue;
            if (date.compareTo(Json.str(plan, "startdate").substring(0, 10)) < 0 || date.compareTo(Json.str(plan, "enddate").substring(0, 10)) > 0) continue;
            int kind = Json.str(plan, "kategori").equals("INSPEKSI") ? 0 : 1;
            int closed = 0;
            for (JsonObject actual : insObsActuals(Json.str(plan, "pid"))) if (Json.str(actual, "status").equals("Close")) closed++;
            int wanted = Json.num(plan, "_target");
            done[kind] += Math.min(closed, wanted);
            target[kind] += wanted;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"pid", "prioritas", "deskripsi", "kategori", "startdate", "enddate"}) row.add(key, plan.get(key));
            row.addProperty("ach", wanted == 0 ? 100 : Math.min(closed, wanted) * 100.0 / wanted);
            row.addProperty("color", closed >= wanted ? "" : closed == 0 ? "Merah" : "Kuning");
            (kind == 0 ? ins : obs).add(row);
        }
        answer.add("listDashInspeksi", ins);
        answer.add("listDashObservasi", obs);
        answer.addProperty("achIns", String.valueOf(target[0] == 0 ? 0 : done[0] * 100 / target[0]));
        answer.addProperty("achObs", String.valueOf(target[1] == 0 ? 0 : done[1] * 100 / target[1]));
        return answer;
    }

    /** ?pid_planning=&kategori=: listInsObs, the plan's inspections or observations, newest first. */
    private JsonObject insObsList(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = insObsPlan(call.query("pid_planning"));
        if (plan == null || !Json.str(plan, "kategori").equalsIgnoreCase(call.query("kategori"))) return Json.result(false, "Planning tidak ditemukan");
        JsonArray list = new JsonArray();
        List<JsonObject> done = insObsActuals(Json.str(plan, "pid"));
        for (int i = done.size() - 1; i >= 0; i--) {
            JsonObject actual = done.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(plan, "pid"));
            row.addProperty("pid_actual", Json.str(actual, "pid"));
            for (String key : new String[]{"tgl", "inspector", "over_inspeksi", "status"}) row.add(key, actual.get(key));
            String code = "";
            for (JsonObject parameter : Json.objects(Json.array(actual, "rows"))) {
                if (Json.str(parameter, "result").equals("TIDAK AMAN") || Json.str(parameter, "result_over").equals("TIDAK AMAN")) {
                    code = code.isEmpty() ? Json.str(parameter, "kode_bahaya") : code + ", " + Json.str(parameter, "kode_bahaya");
                }
            }
            row.addProperty("kode_bahaya", code);
            list.add(row);
        }
        return answer("listInsObs", list);
    }

    /**
     * ?pid=&pid_actual=&kategori=: the plan (detailPlan) and the parameters with their answers (listParameter) of the actual
     * pid_actual; a pid_actual that is an inspector's nrp (ListMember's submit) opens his inspection in progress of the plan,
     * or a new one. pidActual / pidActualOver: the actual's pid.
     */
    private JsonObject insObsDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = insObsPlan(call.query("pid"));
        if (plan == null || !Json.str(plan, "kategori").equalsIgnoreCase(call.query("kategori"))) return Json.result(false, "Planning tidak ditemukan");
        String asked = call.query("pid_actual");
        JsonObject actual = null;
        for (JsonObject one : insObsActuals(Json.str(plan, "pid"))) {
            if (Json.str(one, "pid").equals(asked) || (Json.str(one, "inspector").equals(asked) && Json.str(one, "status").equals("On Progress"))) actual = one;
        }
        if (actual == null) {
            if (asked.isEmpty() || employeeName(asked).isEmpty()) return Json.result(false, "Inspeksi tidak ditemukan");
            actual = new JsonObject();
            actual.addProperty("pid", Json.str(plan, "pid") + "-A" + (++insObsSeq));
            actual.addProperty("pid_planning", Json.str(plan, "pid"));
            actual.addProperty("tgl", LocalDate.now() + "T" + LocalTime.now().withNano(0));
            actual.addProperty("inspector", asked);
            actual.addProperty("over_inspeksi", "");
            actual.addProperty("status", "On Progress");
            JsonArray rows = new JsonArray();
            for (JsonObject parameter : Json.objects(Json.array(plan, "parameters"))) {
                JsonObject row = parameter.deepCopy();
                row.addProperty("id", ++insObsSeq);
                row.addProperty("pid_actual", Json.str(actual, "pid"));
                rows.add(row);
            }
            actual.add("rows", rows);
            actuals.add(actual);
        }
        JsonObject answer = Json.result(true, "");
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"pid", "jenis", "dstrct_code", "dept_code", "kategori", "detail_jenis", "lokasi"}) detail.add(key, plan.get(key));
        detail.addProperty("periode", Json.str(plan, "startdate").substring(0, 10) + " s/d " + Json.str(plan, "enddate").substring(0, 10));
        answer.add("detailPlan", detail);
        JsonArray parameters = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(actual, "rows"))) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("status_sap", ticketState(Json.str(row, "id_ticket")));
            copy.addProperty("status_sap_over", ticketState(Json.str(row, "id_ticket_over")));
            parameters.add(copy);
        }
        answer.add("listParameter", parameters);
        answer.addProperty("pidActual", Json.str(actual, "pid"));
        answer.addProperty("pidActualOver", Json.str(actual, "pid"));
        return answer;
    }

    /** A ticket's status among the SAP tickets, BELUM UPLOAD while it waits on the phone, "" for none. */
    private String ticketState(String id) {
        if (id.isEmpty()) return "";
        JsonObject ticket = ticket(id);
        return ticket == null ? "BELUM UPLOAD" : Json.str(ticket, "STATUS");
    }

    private JsonObject insObsRow(String id) {
        for (JsonObject actual : actuals) {
            for (JsonObject row : Json.objects(Json.array(actual, "rows"))) if (Json.str(row, "id").equals(id)) return row;
        }
        return null;
    }

    /**
     * {pid (the parameter), pid_actual, pid_planning, kategori, result AMAN / TIDAK AMAN, nrp}: the inspector's answer (over:
     * another's check of an answered parameter, once). The inspection closes once every parameter is answered. A TIDAK AMAN
     * answer hands back dataSAP, the finding to keep as a SAP ticket.
     */
    private JsonObject insObsSubmit(Call call, boolean over) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject actual = null;
        for (JsonObject one : actuals) if (Json.str(one, "pid").equals(Json.str(body, "pid_actual"))) actual = one;
        JsonObject row = insObsRow(Json.str(body, "pid"));
        if (actual == null || row == null || !Json.str(row, "pid_actual").equals(Json.str(actual, "pid"))) return Json.result(false, "Parameter tidak ditemukan");
        String result = Json.str(body, "result");
        if (!result.equals("AMAN") && !result.equals("TIDAK AMAN")) return Json.result(false, "Hasil harus AMAN atau TIDAK AMAN");
        String nrp = Json.str(user, "nrp");
        if (over) {
            if (Json.str(row, "result").isEmpty()) return Json.result(false, "Parameter belum diperiksa");
            if (Json.str(row, "created_by").equals(nrp)) return Json.result(false, "Over inspeksi tidak boleh oleh pemeriksa yang sama");
            if (!Json.str(row, "result_over").isEmpty()) return Json.result(false, "Over inspeksi sudah diisi");
            row.addProperty("result_over", result);
            actual.addProperty("over_inspeksi", nrp);
        } else {
            if (!Json.str(actual, "inspector").equals(nrp) && !isMember(actual, nrp)) return Json.result(false, "Anda bukan anggota tim inspeksi ini");
            if (!Json.str(row, "result").isEmpty()) return Json.result(false, "Parameter sudah diperiksa");
            row.addProperty("result", result);
            row.addProperty("created_by", nrp);
            boolean all = true;
            for (JsonObject one : Json.objects(Json.array(actual, "rows"))) all &= !Json.str(one, "result").isEmpty();
            if (all) actual.addProperty("status", "Close");
        }
        JsonObject answer = Json.result(true, "");
        if (result.equals("TIDAK AMAN")) {
            JsonObject plan = insObsPlan(Json.str(actual, "pid_planning"));
            JsonObject finding = new JsonObject();
            finding.addProperty("kategori", Json.str(plan, "kategori"));
            finding.addProperty("aktifitas", Json.str(plan, "aktifitas"));
            finding.addProperty("temuan_jenis", "KONDISI TIDAK AMAN");
            finding.addProperty("temuan_keterangan_lokasi", Json.str(plan, "lokasi"));
            finding.addProperty("temuan_deskripsi", Json.str(row, "parameter_pemeriksaan"));
            finding.addProperty("temuan_kode_bahaya", Json.str(row, "kode_bahaya"));
            finding.addProperty("temuan_pic_dept", Json.str(plan, "dept_code"));
            answer.add("dataSAP", finding);
        }
        return answer;
    }

    private boolean isMember(JsonObject actual, String nrp) {
        for (JsonObject member : members) {
            if (Json.str(member, "pid_planning").equals(Json.str(actual, "pid_planning")) && Json.str(member, "pid_actual").equals(Json.str(actual, "inspector"))
                    && Json.str(member, "member_nrp").equals(nrp)) return true;
        }
        return false;
    }

    /** ?pid= (the parameter) &id_ticket=: the ticket kept for a TIDAK AMAN answer (field id_ticket or id_ticket_over), once. */
    private JsonObject insObsTicket(Call call, String field) throws Refusal {
        store.user(call);
        JsonObject row = insObsRow(call.query("pid"));
        if (row == null) return Json.result(false, "Parameter tidak ditemukan");
        if (!Json.str(row, field.equals("id_ticket") ? "result" : "result_over").equals("TIDAK AMAN")) return Json.result(false, "Parameter tidak TIDAK AMAN");
        if (!Json.str(row, field).isEmpty()) return Json.result(false, "Tiket sudah tercatat");
        if (call.query("id_ticket").isEmpty()) return Json.result(false, "ID tiket kosong");
        row.addProperty(field, call.query("id_ticket"));
        return Json.result(true, "");
    }

    /** ?pid_planning=&pid_actual= (the inspector's nrp) &kategori=: listMember, the team he added. */
    private JsonObject insObsMembers(Call call) throws Refusal {
        store.user(call);
        if (insObsPlan(call.query("pid_planning")) == null) return Json.result(false, "Planning tidak ditemukan");
        JsonArray list = new JsonArray();
        for (JsonObject member : members) {
            if (Json.str(member, "pid_planning").equals(call.query("pid_planning")) && Json.str(member, "pid_actual").equals(call.query("pid_actual"))) list.add(member);
        }
        return answer("listMember", list);
    }

    /** {pid_planning, pid_actual, kategori_planning, member_nrp, member_nama, member_...}: a team member, once per team; not the inspector. */
    private JsonObject insObsAddMember(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (insObsPlan(Json.str(body, "pid_planning")) == null) return Json.result(false, "Planning tidak ditemukan");
        String nrp = Json.str(body, "member_nrp");
        if (nrp.isEmpty() || employeeName(nrp).isEmpty()) return Json.result(false, "Karyawan tidak terdaftar");
        if (nrp.equals(Json.str(body, "pid_actual"))) return Json.result(false, "Inspektor tidak perlu ditambahkan sebagai member");
        for (JsonObject member : members) {
            if (Json.str(member, "pid_planning").equals(Json.str(body, "pid_planning")) && Json.str(member, "pid_actual").equals(Json.str(body, "pid_actual"))
                    && Json.str(member, "member_nrp").equals(nrp)) return Json.result(false, "Member sudah terdaftar");
        }
        JsonObject member = body.deepCopy();
        member.addProperty("pid", "M-" + (++insObsSeq));
        members.add(member);
        return Json.result(true, "");
    }

    /** ?nrp= (typed) &distrik=: listEmployee, the district's employees found, with their district, position and department (ClsDwhEmployee). */
    private JsonObject insObsEmployees(Call call) throws Refusal {
        JsonObject answer = searchEmployees(call);
        for (JsonObject employee : Json.objects(Json.array(answer, "listEmployee"))) {
            JsonObject account = store.accountByNrp(Json.str(employee, "NRP"));
            employee.addProperty("DSTRCT_CODE", Json.str(employee, "DISTRICT"));
            employee.addProperty("POSITION_ID", Json.str(account, "pos_code"));
            employee.addProperty("POS_TITLE", Json.str(account, "pos_title"));
            employee.addProperty("DEPT_DESC", Json.str(employee, "DEPT_CODE"));
        }
        return answer;
    }

    /** {pid}: the team member removed. */
    private JsonObject insObsDeleteMember(Call call) throws Refusal {
        store.user(call);
        String pid = Json.str(call.json().getAsJsonObject(), "pid");
        return members.removeIf(member -> Json.str(member, "pid").equals(pid)) ? Json.result(true, "") : Json.result(false, "Member tidak ditemukan");
    }
}
