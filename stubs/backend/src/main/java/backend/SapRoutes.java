package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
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
 * for their assignment, filtered by source, age and hazard code (SAPTasklist's subordinate section). Every call needs a valid token.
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

    SapRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/sap.json");
        for (JsonObject ticket : Json.objects(Json.array(data, "tickets"))) {
            ticket.addProperty("CREATED_DATE", LocalDate.now().minusDays(Json.num(ticket, "_days_ago")) + "T00:00:00");
        }
        for (JsonObject plan : Json.objects(Json.array(data, "plans"))) {
            for (JsonElement hour : Json.array(plan, "_hours")) addRow(plan, hour.getAsInt());
            for (JsonElement ahead : Json.array(plan, "_hours_from_now")) addRow(plan, (LocalTime.now().getHour() + ahead.getAsInt()) % 24);
        }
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

    /** ?pid_header=: followup, the row's check items with the answers given so far. */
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
            if (answers.containsKey(pid)) copy.addProperty("isStop", answers.get(pid));
            list.add(copy);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("followup", list);
        return answer;
    }

    /** [{PID, PID_HEADER, IS_STOP} ...]: every item of the row answered; one stop stops the operation. */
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
            String stop = text(item, "IS_STOP");
            if (!pid.startsWith(Json.str(row, "pid") + "-") || !(stop.equals("0") || stop.equals("1"))) {
                return Json.result(false, "Item inspeksi tidak valid: " + pid);
            }
            pids.add(pid);
            if (stop.equals("1")) stops++;
        }
        if (new HashSet<>(pids).size() != expected) return Json.result(false, "Semua item inspeksi harus diisi");
        for (JsonObject item : Json.objects(sent)) answers.put(text(item, "PID"), text(item, "IS_STOP"));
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
}
