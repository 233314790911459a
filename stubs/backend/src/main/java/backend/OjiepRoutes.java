package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/**
 * Part onepama_jiep (backend/ojiep.json): the department KPI approvals (ServiceKPIDept/... on the app's az address)
 * and the FenriRex treatment plan tasks (ServiceFenriRex/... on the app address).
 * <p>KPI: each document waits for its approver (_approver, an nrp) while _status is 0; its flag is its stage
 * (1 plan approval, 2 signing ceremony, 3 monthly achievement). The list gives the caller's waiting documents (of
 * one flag when asked); the previews give the document's rows of the asked version (Nasional or Distrik), the
 * actual preview only for the document's month. A submit of the stage's kind (SubmitKPIPlan or SubmitKPIActual
 * with process code 3, SubmitKPISigning) by the approver sets _status 1; any other is refused and changes nothing.
 * <p>Treatment plans: each risk is assigned to a PIC (pic_nrp); the caller's risks without an implementation status
 * are listed (input_date counted back from today by _days_ago); the detail gives one of the caller's risks; a submit
 * stores the implementation status (one of the form's three) and the remark, and the risk leaves the list.
 * <p>Employees (ServiceSimple/GetEmployee): the staff list in pages of pageSize from page 1, kept to those whose
 * nrp or name holds the search text (any case), with lastPage set on the page that holds the last match.
 * <p>Site-leave requests (ServiceHCISSite/... on the az address): a request (izin) of the caller is either a new
 * permit (jenis_transaksi 1) or a cancellation of permit days (2); it is a draft (status_doc 0) until submitted (1);
 * seeded ones may be approved (2). A draft permit takes one row per category (ValidateInputIzin gives the end date
 * from the start and the days; InsertIjinDetail stores the row, with its attachment when the category needs one)
 * and is submitted with at least one row. A draft cancellation lists the caller's permit days of submitted or
 * approved permits not cancelled yet and ending today or later; SubmitBatalIzin marks the chosen ones cancelled.
 * Only drafts are deleted or changed. Dates of the seeded rows count from today (_start_in, _days_ago).
 * Every call needs a valid token.
 */
final class OjiepRoutes {
    private static final String[] IMPL_STATUS = {"Partially Implemented", "Fully Implemented", "Not Applicable"};

    private static final String[] DOC_STATUS = {"Draft", "Menunggu Approval", "Approved"};
    private static final DateTimeFormatter DIGITS = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Store store;
    private final JsonObject data;
    private int nextIzin, nextDetail;

    OjiepRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/ojiep.json");
        for (JsonObject risk : Json.objects(Json.array(data, "risks"))) {
            risk.addProperty("input_date", LocalDate.now().minusDays(Json.num(risk, "_days_ago")) + "T00:00:00+07:00");
        }
        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        for (JsonObject kpi : Json.objects(Json.array(data, "kpis"))) {
            kpi.addProperty("tahun", String.valueOf(LocalDate.now().getYear()));
            kpi.addProperty("bulan", String.valueOf(lastMonth.getMonthValue()));
        }
        for (JsonObject izin : Json.objects(Json.array(data, "izin"))) {
            izin.addProperty("created_date", LocalDate.now().minusDays(Json.num(izin, "_days_ago")) + "T08:00:00");
        }
        for (JsonObject row : Json.objects(Json.array(data, "izin_details"))) {
            LocalDate start = LocalDate.now().plusDays(Json.num(row, "_start_in"));
            setDates(row, start, start.plusDays(Json.num(row, "jml_hari") - 1));
        }
        nextIzin = Json.array(data, "izin").size() + 1;
        nextDetail = Json.array(data, "izin_details").size() + 1;
    }

    private static void setDates(JsonObject row, LocalDate start, LocalDate end) {
        row.addProperty("tgl_awal", start.toString());
        row.addProperty("tgl_akhir", end.toString());
        row.addProperty("tgl_awal_filter", start + "T00:00:00");
        row.addProperty("tgl_akhir_filter", end + "T00:00:00");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicekpidept/getplankpilistapproval", this::kpiList);
        routes.put("GET servicekpidept/getplankpipreview", call -> preview(call, "plan", "data_header"));
        routes.put("GET servicekpidept/getactualkpipreview", call -> preview(call, "actual", "kpi_monthly"));
        routes.put("POST servicekpidept/submitkpiplan", call -> submit(call, 1, true));
        routes.put("POST servicekpidept/submitkpisigning", call -> submit(call, 2, false));
        routes.put("POST servicekpidept/submitkpiactual", call -> submit(call, 3, true));
        routes.put("GET servicefenrirex/getlisttreatmentplan", this::riskList);
        routes.put("GET servicefenrirex/getdatatreatmentplan", this::riskDetail);
        routes.put("POST servicefenrirex/submittreatmentplan", this::riskSubmit);
        routes.put("GET servicesimple/getemployee", this::employees);
        routes.put("GET servicehcissite/getemployeepamaforizinmobile", this::izinEmployee);
        routes.put("POST servicehcissite/createizin", this::izinCreate);
        routes.put("GET servicehcissite/getijinbynrp", this::izinHistory);
        routes.put("GET servicehcissite/getijinbypid", this::izinByPid);
        routes.put("GET servicehcissite/getkategoriizin", call -> {
            store.user(call);
            JsonObject answer = Json.result(true, "");
            answer.add("data", Json.array(data, "izin_categories").deepCopy());
            return answer;
        });
        routes.put("GET servicehcissite/getijindetailbypidijin", this::izinDetails);
        routes.put("POST servicehcissite/validateinputizin", this::izinValidate);
        routes.put("POST servicehcissite/insertijindetail", this::izinInsert);
        routes.put("POST servicehcissite/deleteijindetail", this::izinDeleteDetail);
        routes.put("POST servicehcissite/deleteizin", this::izinDelete);
        routes.put("POST servicehcissite/submitizin", this::izinSubmit);
        routes.put("POST servicehcissite/submitbatalizin", this::izinSubmitCancel);
    }

    private JsonObject waiting(JsonObject account, String noKpi) {
        for (JsonObject kpi : Json.objects(Json.array(data, "kpis"))) {
            if (Json.str(kpi, "no_kpi").equals(noKpi) && Json.num(kpi, "_status") == 0
                    && Json.str(kpi, "_approver").equals(Json.str(account, "nrp"))) return kpi;
        }
        return null;
    }

    private JsonElement kpiList(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String flag = call.query("flag");
        JsonArray list = new JsonArray();
        for (JsonObject kpi : Json.objects(Json.array(data, "kpis"))) {
            if (Json.num(kpi, "_status") == 0 && Json.str(kpi, "_approver").equals(Json.str(account, "nrp"))
                    && (flag.isEmpty() || flag.equals(Json.str(kpi, "flag")))) list.add(Json.view(kpi));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonElement preview(Call call, String kind, String listKey) throws Refusal {
        JsonObject kpi = waiting(store.user(call), call.query("no_kpi"));
        if (kpi == null) return Json.result(false, "KPI " + call.query("no_kpi") + " tidak menunggu persetujuan anda");
        JsonObject answer = Json.result(true, "");
        JsonArray rows = new JsonArray();
        boolean month = !"actual".equals(kind) || call.query("bulan").equals(Json.str(kpi, "bulan"));
        JsonObject versions = kpi.getAsJsonObject("_" + kind);
        if (month && versions != null && versions.has(call.query("jenis"))) rows = versions.getAsJsonArray(call.query("jenis")).deepCopy();
        answer.add(listKey, rows);
        answer.add("data_note", Json.array(kpi, "_notes").deepCopy());
        return answer;
    }

    private JsonElement submit(Call call, int flag, boolean withProcessCode) throws Refusal {
        JsonObject kpi = waiting(store.user(call), call.query("no_kpi"));
        if (kpi == null) return Json.result(false, "KPI " + call.query("no_kpi") + " tidak menunggu persetujuan anda");
        if (Json.num(kpi, "flag") != flag) return Json.result(false, "KPI " + call.query("no_kpi") + " tidak pada tahap ini");
        if (withProcessCode && call.queryInt("proces_code", 0) != 3) return Json.result(false, "Kode proses tidak valid");
        kpi.addProperty("_status", 1);
        kpi.addProperty("_decided_at", Json.now());
        return Json.result(true, "KPI " + Json.str(kpi, "no_kpi") + " berhasil di approve");
    }

    private JsonObject risk(JsonObject account, String pid) {
        for (JsonObject risk : Json.objects(Json.array(data, "risks"))) {
            if (Json.str(risk, "pid").equals(pid) && Json.str(risk, "pic_nrp").equals(Json.str(account, "nrp"))) return risk;
        }
        return null;
    }

    private JsonElement riskList(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject risk : Json.objects(Json.array(data, "risks"))) {
            if (Json.str(risk, "pic_nrp").equals(Json.str(account, "nrp")) && Json.str(risk, "impl_status").isEmpty()) list.add(Json.view(risk));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonElement riskDetail(Call call) throws Refusal {
        JsonObject risk = risk(store.user(call), call.query("pid"));
        if (risk == null) return Json.result(false, "Data treatment plan tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("detail", Json.view(risk));
        return answer;
    }

    private JsonElement riskSubmit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject risk = risk(account, Json.str(sent, "pid"));
        if (risk == null || !Json.str(risk, "impl_status").isEmpty()) return Json.result(false, "Treatment plan tidak menunggu update anda");
        String status = Json.str(sent, "impl_status");
        if (!java.util.Arrays.asList(IMPL_STATUS).contains(status)) return Json.result(false, "Implementation Status tidak valid");
        if (Json.str(sent, "remark").trim().isEmpty()) return Json.result(false, "Remark harus diisi!");
        risk.addProperty("impl_status", status);
        risk.addProperty("remark", Json.str(sent, "remark"));
        risk.addProperty("modified_by", Json.str(account, "nrp"));
        risk.addProperty("modified_date", Json.now());
        return Json.result(true, "Treatment plan " + Json.str(risk, "risk_no") + " berhasil diupdate");
    }

    private JsonElement employees(Call call) throws Refusal {
        store.user(call);
        String search = call.query("search").toUpperCase();
        int page = Math.max(1, call.queryInt("page", 1)), size = Math.max(1, call.queryInt("pageSize", 10));
        JsonArray matches = new JsonArray();
        for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(employee, "NRP").toUpperCase().contains(search) || Json.str(employee, "NAME").toUpperCase().contains(search)) matches.add(employee.deepCopy());
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) rows.add(matches.get(i));
        JsonObject answer = Json.result(true, "");
        answer.addProperty("currentPage", page);
        answer.addProperty("lastPage", page * size >= matches.size());
        answer.add("listData", rows);
        return answer;
    }

    // ---- site-leave requests (ServiceHCISSite)

    private JsonObject izinEmployeeOf(JsonObject account) {
        for (JsonObject employee : Json.objects(Json.array(data, "izin_employees"))) {
            if (Json.str(employee, "nrp").equals(Json.str(account, "nrp"))) return employee;
        }
        JsonObject employee = new JsonObject();
        employee.addProperty("nrp", Json.str(account, "nrp"));
        employee.addProperty("name", Json.str(account, "name"));
        employee.addProperty("pos_title", Json.str(account, "pos_title"));
        employee.addProperty("dstrct_code", Json.str(account, "district"));
        return employee;
    }

    private JsonElement izinEmployee(Call call) throws Refusal {
        JsonObject employee = izinEmployeeOf(store.user(call)).deepCopy();
        employee.addProperty("status", true);
        JsonObject answer = Json.result(true, "");
        answer.add("data", employee);
        return answer;
    }

    /** The caller's request by pid (or by document number), null when it is another's or unknown. */
    private JsonObject izin(JsonObject account, String key, String value) {
        for (JsonObject izin : Json.objects(Json.array(data, "izin"))) {
            if (Json.str(izin, key).equals(value) && Json.str(izin, "nrp").equals(Json.str(account, "nrp"))) return izin;
        }
        return null;
    }

    private static boolean isDraft(JsonObject izin, String jenis) {
        return izin != null && "0".equals(Json.str(izin, "status_doc")) && jenis.equals(Json.str(izin, "jenis_transaksi"));
    }

    /** The request as its header and history row show it: the document, its status and the employee's data. */
    private JsonObject izinView(JsonObject izin) {
        JsonObject view = Json.view(izin);
        JsonObject owner = store.accountByNrp(Json.str(izin, "nrp"));
        JsonObject employee = izinEmployeeOf(owner == null ? izin : owner);
        view.addProperty("nama", Json.str(employee, "name"));
        view.addProperty("pos_title", Json.str(employee, "pos_title"));
        view.addProperty("dept_desc", Json.str(employee, "dept_desc"));
        view.addProperty("distrik", Json.str(employee, "dstrct_code"));
        view.addProperty("gender_desc", Json.str(employee, "gender_desc"));
        view.addProperty("hire_date", Json.str(employee, "hire_date"));
        view.addProperty("masa_kerja", Json.str(employee, "masa_kerja"));
        view.addProperty("hari_off", Json.str(employee, "hari_off"));
        view.addProperty("jenis_transaksi_desc", "1".equals(Json.str(izin, "jenis_transaksi")) ? "Buat Ijin" : "Batal Ijin");
        view.addProperty("status_doc_desc", DOC_STATUS[Json.num(izin, "status_doc")]);
        return view;
    }

    private JsonElement izinCreate(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String jenis = Json.str(call.json().getAsJsonObject(), "jenis_transaksi");
        if (!"1".equals(jenis) && !"2".equals(jenis)) return Json.result(false, "Jenis pengajuan tidak valid");
        JsonObject izin = new JsonObject();
        int number = nextIzin++;
        izin.addProperty("pid", String.format(Locale.ROOT, "IZN-%04d", number));
        izin.addProperty("id_dokumen", String.format(Locale.ROOT, "HCIS/IZN/%d/%04d", LocalDate.now().getYear(), number));
        izin.addProperty("nrp", Json.str(account, "nrp"));
        izin.addProperty("jenis_transaksi", jenis);
        izin.addProperty("status_doc", "0");
        izin.addProperty("created_date", LocalDate.now() + "T" + Json.now().substring(11));
        Json.array(data, "izin").add(izin);
        JsonObject answer = Json.result(true, "Dokumen " + Json.str(izin, "id_dokumen") + " berhasil dibuat");
        answer.addProperty("pid", Json.str(izin, "pid"));
        return answer;
    }

    private JsonElement izinHistory(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        java.util.List<JsonObject> all = Json.objects(Json.array(data, "izin"));
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Json.str(all.get(i), "nrp").equals(Json.str(account, "nrp"))) list.add(izinView(all.get(i)));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonArray rowsOf(String pidIjin) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "izin_details"))) {
            if (Json.str(row, "pid_ijin").equals(pidIjin)) rows.add(Json.view(row));
        }
        return rows;
    }

    /** The caller's permit days that a cancellation can take: of submitted or approved permits, not cancelled, not ended. */
    private java.util.List<JsonObject> cancellable(JsonObject account) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, "izin_details"))) {
            JsonObject permit = izin(account, "pid", Json.str(row, "pid_ijin"));
            if (permit != null && "1".equals(Json.str(permit, "jenis_transaksi")) && !"0".equals(Json.str(permit, "status_doc"))
                    && !Json.bool(row, "is_batal") && !LocalDate.parse(Json.str(row, "tgl_akhir")).isBefore(LocalDate.now())) rows.add(row);
        }
        return rows;
    }

    private JsonElement izinByPid(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject izin = izin(account, "pid", call.query("pid"));
        if (izin == null) return Json.result(false, "Dokumen tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("data_header", izinView(izin));
        answer.add("list_kategori", Json.array(data, "izin_categories").deepCopy());
        JsonArray details = new JsonArray();
        if ("1".equals(Json.str(izin, "jenis_transaksi"))) details = rowsOf(Json.str(izin, "pid"));
        else if (isDraft(izin, "2")) for (JsonObject row : cancellable(account)) details.add(Json.view(row));
        else for (JsonObject row : Json.objects(Json.array(data, "izin_details"))) {
            if (Json.str(row, "pid_batal").equals(Json.str(izin, "pid"))) details.add(Json.view(row));
        }
        answer.add("list_detail", details);
        return answer;
    }

    private JsonElement izinDetails(Call call) throws Refusal {
        JsonObject izin = izin(store.user(call), "pid", call.query("pid_ijin"));
        if (izin == null) return Json.result(false, "Dokumen tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("data", rowsOf(Json.str(izin, "pid")));
        return answer;
    }

    private JsonObject category(String id) {
        for (JsonObject category : Json.objects(Json.array(data, "izin_categories"))) {
            if (Json.str(category, "kategori_id").equals(id)) return category;
        }
        return null;
    }

    /** The refusal of a new row for the draft permit, null when the row may go in. */
    private String rowRefusal(JsonObject izin, String categoryId, String days) {
        if (!isDraft(izin, "1")) return "Dokumen tidak dapat diubah";
        if (category(categoryId) == null) return "Kategori tidak valid";
        for (JsonElement row : rowsOf(Json.str(izin, "pid"))) {
            if (Json.str(row.getAsJsonObject(), "kategori_id").equals(categoryId)) return "Kategori sudah pernah diinput";
        }
        try {
            if (Integer.parseInt(days.trim()) < 1) return "Jumlah hari tidak valid";
        } catch (NumberFormatException e) {
            return "Jumlah hari tidak valid";
        }
        return null;
    }

    private JsonElement izinValidate(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String refusal = rowRefusal(izin(account, "id_dokumen", Json.str(sent, "s_id_dokumen")), Json.str(sent, "s_kategori_id"), Json.str(sent, "s_jml_hari"));
        if (refusal != null) return Json.result(false, refusal);
        LocalDate start;
        try {
            start = LocalDate.parse(Json.str(sent, "s_awal_izin"), DIGITS);
        } catch (RuntimeException e) {
            return Json.result(false, "Tanggal awal tidak valid");
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("tgl_akhir", start.plusDays(Integer.parseInt(Json.str(sent, "s_jml_hari").trim()) - 1).toString());
        return answer;
    }

    private JsonElement izinInsert(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject izin = izin(account, "pid", Json.str(sent, "pid_ijin"));
        String refusal = rowRefusal(izin, Json.str(sent, "kategori_id"), Json.str(sent, "jml_hari"));
        if (refusal != null) return Json.result(false, refusal);
        JsonObject category = category(Json.str(sent, "kategori_id"));
        if (Json.bool(category, "is_need_attachment") && Json.str(sent, "attachment_name").isEmpty()) return Json.result(false, "Attachment harus diupload");
        LocalDate start, end;
        try {
            start = LocalDate.parse(Json.str(sent, "tgl_awal"), DIGITS);
            end = LocalDate.parse(Json.str(sent, "tgl_akhir"), DIGITS);
        } catch (RuntimeException e) {
            return Json.result(false, "Tanggal ijin tidak valid");
        }
        JsonObject row = new JsonObject();
        row.addProperty("pid", String.format(Locale.ROOT, "IZD-%04d", nextDetail++));
        row.addProperty("pid_ijin", Json.str(izin, "pid"));
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("kategori_id", Json.str(category, "kategori_id"));
        row.addProperty("kategori_deskripsi", Json.str(category, "deskripsi"));
        row.addProperty("jml_hari", Integer.parseInt(Json.str(sent, "jml_hari").trim()));
        row.addProperty("is_perjalanan", Json.bool(sent, "is_perjalanan"));
        row.addProperty("jml_perjalanan", Json.str(sent, "jml_perjalanan"));
        setDates(row, start, end);
        row.addProperty("catatan", Json.str(sent, "catatan"));
        row.addProperty("attachment_name", Json.str(sent, "attachment_name"));
        row.addProperty("attachment_path", Json.str(sent, "attachment_path"));
        row.addProperty("is_batal", false);
        row.addProperty("pid_batal", "");
        row.addProperty("created_by", Json.str(account, "nrp"));
        row.addProperty("created_date", Json.now());
        Json.array(data, "izin_details").add(row);
        JsonObject answer = Json.result(true, "Waktu pelaksanaan berhasil ditambahkan");
        answer.add("list_item", rowsOf(Json.str(izin, "pid")));
        answer.add("list_kategori", Json.array(data, "izin_categories").deepCopy());
        return answer;
    }

    private JsonElement izinDeleteDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray rows = Json.array(data, "izin_details");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (Json.str(row, "pid").equals(call.query("pid")) && isDraft(izin(account, "pid", Json.str(row, "pid_ijin")), "1")) {
                rows.remove(i);
                return Json.result(true, "Waktu pelaksanaan berhasil dihapus");
            }
        }
        return Json.result(false, "Data tidak dapat dihapus");
    }

    private JsonElement izinDelete(Call call) throws Refusal {
        JsonObject izin = izin(store.user(call), "pid", call.query("pid"));
        if (izin == null || !"0".equals(Json.str(izin, "status_doc"))) return Json.result(false, "Dokumen tidak dapat dihapus");
        Json.array(data, "izin").remove(izin);
        JsonArray rows = Json.array(data, "izin_details");
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (Json.str(rows.get(i).getAsJsonObject(), "pid_ijin").equals(Json.str(izin, "pid"))) rows.remove(i);
        }
        return Json.result(true, "Dokumen " + Json.str(izin, "id_dokumen") + " berhasil dihapus");
    }

    private JsonElement izinSubmit(Call call) throws Refusal {
        JsonObject izin = izin(store.user(call), "id_dokumen", call.query("id_dokumen"));
        if (!isDraft(izin, "1")) return Json.result(false, "Dokumen tidak dapat disubmit");
        if (rowsOf(Json.str(izin, "pid")).size() == 0) return Json.result(false, "Mohon isi waktu pelaksanaan !");
        izin.addProperty("status_doc", "1");
        izin.addProperty("modified_date", Json.now());
        return Json.result(true, "Pengajuan " + Json.str(izin, "id_dokumen") + " berhasil disubmit");
    }

    private JsonElement izinSubmitCancel(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject izin = izin(account, "pid", Json.str(sent, "pid"));
        if (!isDraft(izin, "2")) return Json.result(false, "Dokumen tidak dapat disubmit");
        java.util.List<JsonObject> open = cancellable(account), chosen = new java.util.ArrayList<>();
        for (JsonElement pid : Json.array(sent, "list_pid_detail")) {
            JsonObject found = null;
            for (JsonObject row : open) if (Json.str(row, "pid").equals(pid.getAsString())) found = row;
            if (found == null) return Json.result(false, "Ijin " + pid.getAsString() + " tidak dapat dibatalkan");
            chosen.add(found);
        }
        if (chosen.isEmpty()) return Json.result(false, "Mohon pilih ijin yang akan dibatalkan !");
        for (JsonObject row : chosen) {
            row.addProperty("is_batal", true);
            row.addProperty("pid_batal", Json.str(izin, "pid"));
        }
        izin.addProperty("status_doc", "1");
        izin.addProperty("modified_date", Json.now());
        return Json.result(true, "Pembatalan " + Json.str(izin, "id_dokumen") + " berhasil disubmit");
    }
}
