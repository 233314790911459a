package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/**
 * The onepama.jiep module (backend/ojiep.json): the department KPI approvals (ServiceKPIDept/... on the app's az address)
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
 * <p>Training evaluation (ServiceEEP/... on the app address): an evaluator (_evaluator) inputs a trained participant's
 * EEP, its approver (_approver) approves it, which opens the EPP, input from the EEP's modules and approved the same
 * way; a submit or approval is refused unless the row is outstanding for (or waiting for) the caller. The training
 * reports (LAP) waiting for the caller are approved all or none.
 * <p>SIM mechanics (ServiceSIM/... on the app's bu_sim address): a work order (LWO) of a district is given to its GL
 * (_gl); GetListMekanik gives its detail, the district's mechanics (those on the LWO checked, with their posisi)
 * and the LWO's mechanics; AssignWOMekanik, by that GL alone, replaces them with the sent ones, all mechanics of
 * the district, exactly one of them the captain (posisi "1"). Each mechanic of the LWO fills his own LKM (ProcessLKM,
 * not before his clock-in _absent_in), which the GL's validation lists; the captain's also keeps the WO fields and JDI rows.
 * <p>Simple reports (ServiceSimple/... on the app address): GetMasterSimple gives the caller's data, departments,
 * districts and active violations; UploadEvidence keeps the photos' names as the caller's; SubmitPelaporan stores a
 * report of the caller (register SIMPLE/district/year/n, status Dilaporkan with its first history row), refused for
 * an employee outside the staff list, a violation not active, no detail or an evidence the caller did not upload;
 * GetPelaporan lists the caller's reports, newest first, GetHistoryPelaporan one of them's status history.
 * <p>KPI division documents (ServiceKPIDivisi/... on the app's bu_zaldara address): a PM letter or division policy
 * waits for its approver (_approver) while "Menunggu Approval"; he approves it, or rejects it with a note; any other
 * decision is refused and changes nothing. The new strategic management (ServiceStrategicManagementNew/... on the
 * app's bu_str_mgt address) lists the approved ones, and gives its hub the caller and the module's menu.
 * <p>Incident reports, page 1 (ServiceLPI/... on the app's bu_lpi address): a report saved by page 1 is a draft of its
 * creator (LPI/district/year/n); only he changes it and its equipment, units of his district picked by number.
 * The reports are listed by district, year, month and status (a draft to its creator alone) and shown in
 * detail; those of lpi_p2 wait for their SHE department head (_she_dh_nrp), who approves or rejects each once.
 * Every call needs a valid token.
 */
final class OjiepRoutes {
    private static final String[] IMPL_STATUS = {"Partially Implemented", "Fully Implemented", "Not Applicable"};

    private static final String[] DOC_STATUS = {"Draft", "Menunggu Approval", "Approved"};
    private static final DateTimeFormatter DIGITS = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Store store;
    private final DistroRoutes distro;   // keeps the proposals' tyres, which the waybills are given to
    private final JsonObject data;
    private int nextIzin, nextDetail, nextPpm;

    OjiepRoutes(Store store, DistroRoutes distro) {
        this.store = store;
        this.distro = distro;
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
        for (JsonObject row : Json.objects(Json.array(data, "otms_participants"))) {
            LocalDate end = LocalDate.now().minusDays(Json.num(row, "_ended_ago"));
            row.addProperty("start_training", end.minusDays(4) + "T00:00:00");
            row.addProperty("end_training", end + "T00:00:00");
            row.addProperty("tgl_end_eep", end.plusDays(30) + "T00:00:00");
            JsonObject eep = row.getAsJsonObject("_eep");
            if (eep != null) eep.addProperty("TGL_PLAN_EEP", end.plusDays(1).toString());
        }
        for (JsonObject header : Json.objects(Json.array(data, "ppm_headers"))) {
            String day = LocalDate.now().minusDays(Json.num(header, "_days_ago")).toString();
            header.addProperty("dates", day + "T00:00:00");
            header.addProperty("start_time", day + "T" + Json.str(header, "_start") + ":00");
            header.addProperty("stop_time", day + "T" + Json.str(header, "_stop") + ":00");
        }
        for (JsonObject wo : Json.objects(Json.array(data, "sim_work_orders"))) {
            LocalDate day = LocalDate.now().minusDays(Json.num(wo, "_days_ago"));
            wo.addProperty("lwo_date", day + "T08:00:00");
            wo.addProperty("created_date", day + "T08:00:00");
            for (JsonObject lkm : Json.objects(Json.array(wo, "_lkm"))) {
                lkm.addProperty("start", day + "T" + Json.str(lkm, "_start") + ":00");
                lkm.addProperty("stop", day + "T" + Json.str(lkm, "_stop") + ":00");
            }
        }
        nextPpm = Json.array(data, "ppm_headers").size() + 1;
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
        routes.put("GET serviceeep/getprofilemenu", this::otmsProfile);
        routes.put("GET serviceeep/getlisteep", call -> otmsList(call, "eep"));
        routes.put("GET serviceeep/getlistepp", call -> otmsList(call, "epp"));
        routes.put("GET serviceeep/getmasterinput", call -> {
            store.user(call);
            JsonObject answer = Json.result(true, "");
            answer.add("kategori", Json.array(data, "otms_kategori").deepCopy());
            answer.add("egi", Json.array(data, "otms_egi").deepCopy());
            return answer;
        });
        routes.put("GET serviceeep/getmodul", this::otmsModul);
        routes.put("POST serviceeep/submitevaluasi", this::otmsSubmitEep);
        routes.put("GET serviceeep/gethistoryeep", this::otmsHistory);
        routes.put("POST serviceeep/submitepp", this::otmsSubmitEpp);
        routes.put("POST serviceeep/submiteepapproval", call -> otmsApprove(call, "eep"));
        routes.put("POST serviceeep/submiteppapproval", call -> otmsApprove(call, "epp"));
        routes.put("GET serviceeep/getlistapproval", this::lapList);
        routes.put("POST serviceeep/approveotms", this::lapApprove);
        routes.put("GET ppm/getegi", call -> {
            store.user(call);
            JsonObject answer = Json.result(true, "");
            answer.add("egi", Json.array(data, "ppm_egi").deepCopy());
            return answer;
        });
        routes.put("GET ppm/getdashboard", this::ppmDashboard);
        routes.put("POST ppm/getdataref", this::ppmDataRef);
        routes.put("POST ppm/getemployeebydistrik", this::ppmEmployees);
        routes.put("POST ppm/submitheader", this::ppmSubmit);
        routes.put("POST ppm/getgroupactivity", this::ppmGroups);
        routes.put("POST ppm/getdetailactivity", this::ppmItems);
        routes.put("POST ppm/submitdetail", this::ppmSubmitItem);
        routes.put("POST servicesim/getlistmekanik", this::simMechanics);
        routes.put("POST servicesim/assignwomekanik", this::simAssign);
        routes.put("POST servicesim/getvalidasilwo", this::simValidasiList);
        routes.put("POST servicesim/getmasterlkm", this::simMasterLkm);
        routes.put("POST servicesim/getwojdi", this::simJdiList);
        routes.put("POST servicesim/addjdi", this::simAddJdi);
        routes.put("POST servicesim/deletejdi", this::simDeleteJdi);
        routes.put("POST servicesim/getpartnumber", this::simPartNumbers);
        routes.put("POST servicesim/processvalidasi", this::simValidate);
        routes.put("POST servicesim/processlkm", this::simProcessLkm);
        // the SIM menu, its LWO tabs Today / Vacant and an LWO given to a GL
        routes.put("GET servicesim/getmaster", this::simMaster);
        routes.put("POST servicesim/getlistwo", this::simWorkOrders);
        routes.put("POST servicesim/getlistgl", this::simGls);
        routes.put("POST servicesim/assignwo", this::simAssignGl);
        routes.put("GET servicesimple/getmastersimple", this::simpleMaster);
        routes.put("POST servicesimple/uploadevidence", this::simpleUpload);
        routes.put("POST servicesimple/submitpelaporan", this::simpleSubmit);
        routes.put("GET servicesimple/getpelaporan", this::simpleReports);
        routes.put("GET servicesimple/gethistorypelaporan", this::simpleHistory);
        routes.put("GET servicekpidivisi/getdetailapprovalpmletter", call -> kpiDocument(call, "pm_letters", "PM Letter"));
        routes.put("POST servicekpidivisi/updateapprovalpmletter", call -> kpiDocumentUpdate(call, "pm_letters", "PM Letter"));
        routes.put("GET servicekpidivisi/getdetailapprovaldivisinpolicy", call -> kpiDocument(call, "division_policies", "Division Policy"));
        routes.put("POST servicekpidivisi/updateapprovaldivisionpolicy", call -> kpiDocumentUpdate(call, "division_policies", "Division Policy"));
        routes.put("GET servicestrategicmanagementnew/getmasterkpidivisi", this::kpiDivisiMaster);
        routes.put("GET servicestrategicmanagementnew/getpmletter", call -> kpiDocuments(call, "pm_letters", "pm_letter"));
        routes.put("GET servicestrategicmanagementnew/getdivisionpolicy", call -> kpiDocuments(call, "division_policies", "div_policy"));
        // a tyre repair proposal's progress (DetailProgressProposalActivity), from the proposal that the
        // distro routes keep (their getDetailReceiveProposal, same pid): each serial number's steps done of the four
        // its track shows (proposed, sent with a waybill, found, received), 25 each
        // (with the decisions: a proposal's approval or rejection and its tyres' waybills, below)
        Route distroProposal = decided(routes.get("GET servicedistro/getdetailreceiveproposal"));
        routes.put("GET servicedistro/getdetailreceiveproposal", distroProposal);
        routes.put("GET servicedistro/gettyrepersentase", call -> {
            JsonObject proposal = distroProposal.answer(call).getAsJsonObject();
            if (!proposal.get("status").getAsBoolean()) return proposal;
            JsonArray tyres = new JsonArray();
            for (JsonObject line : Json.objects(Json.array(proposal, "qty_detail"))) {
                int steps = 1 + (Json.str(line, "waybill_number").isEmpty() ? 0 : 1) + Json.num(line, "status_received");
                JsonObject tyre = new JsonObject();
                tyre.addProperty("SERIAL_NUMBER", Json.str(line, "serial_number"));
                tyre.addProperty("PERSENTASE", steps * 25);
                tyres.add(tyre);
            }
            JsonObject answer = Json.result(true, "");
            answer.add("data", tyres);
            return answer;
        });
        // the incident report's page 1 (LPIPage1, ServiceLPI/... on the app's bu_lpi address)
        routes.put("GET servicelpi/getmasterlpipage1", this::lpiMaster);
        routes.put("GET servicelpi/getdatakaryawan", this::lpiEmployees);
        routes.put("GET servicelpi/getdataunit", this::lpiUnits);
        routes.put("POST servicelpi/savepage1", call -> lpiSave(call, false));
        routes.put("POST servicelpi/updatepage1", call -> lpiSave(call, true));
        routes.put("GET servicelpi/getinsidenalat", this::lpiEquipment);
        routes.put("POST servicelpi/addinsidenalat", this::lpiAddEquipment);
        routes.put("POST servicelpi/deleteinsidenalat", this::lpiDeleteEquipment);
        // the incident reports' list (LPIList, GetMasterLPI / GetListLPI), detail (LPIdetail, GetLPIDetail) and
        // the SHE department head's approval of page 2 (ApprovalP2, GetApprovalP2 / SubmitApprovalP2), on page 1's reports
        lpiSeedP2();
        routes.put("GET servicelpi/getmasterlpi", this::lpiListMaster);
        routes.put("GET servicelpi/getlistlpi", this::lpiList);
        routes.put("GET servicelpi/getlpidetail", this::lpiDetail);
        routes.put("GET servicelpi/getapprovalp2", this::lpiApprovals);
        routes.put("POST servicelpi/submitapprovalp2", this::lpiApprove);
        // the incident report's page 2 (LPIPage2): its master, five lists of rows, the draft and the submit
        routes.put("GET servicelpi/getmasterlpipage2", this::lpiMaster2);
        routes.put("GET servicelpi/getrinciankerusakan", call -> lpiRows(call, "lpi_rincian", "rincianKerusakan"));
        routes.put("GET servicelpi/getpenjelasankerusakan", call -> lpiRows(call, "lpi_penjelasan", "penjelasanKerusakan"));
        routes.put("GET servicelpi/getdatajenisinsiden", call -> lpiRows(call, "lpi_jenis_p2", "jenisInsidenPage2"));
        routes.put("POST servicelpi/getsketsa", call -> lpiRows(call, "lpi_sketsa", "sketsa"));
        routes.put("GET servicelpi/getpicarea", call -> lpiRows(call, "lpi_pic", "picArea"));
        routes.put("POST servicelpi/addrinciankerusakan", call -> lpiAddRow(call, "lpi_rincian", "RKR", "ampl", "tipe", "derajat_kerusakan", "jam_hilang", "estimasi_biaya"));
        routes.put("POST servicelpi/addpenjelasankerusakan", call -> lpiAddRow(call, "lpi_penjelasan", "PJK", "komponen", "kerusakan"));
        routes.put("POST servicelpi/adddatajenisinsiden", call -> lpiAddRow(call, "lpi_jenis_p2", "JNS", "jenis", "penjelasan"));
        routes.put("POST servicelpi/addsketsa", call -> lpiAddRow(call, "lpi_sketsa", "SKT", "file_name"));
        routes.put("POST servicelpi/addpicarea", call -> lpiAddRow(call, "lpi_pic", "PIC", "pic_area"));
        for (String list : new String[]{"rinciankerusakan:lpi_rincian", "penjelasankerusakan:lpi_penjelasan", "datajenisinsiden:lpi_jenis_p2", "sketsa:lpi_sketsa", "picarea:lpi_pic"}) {
            routes.put("POST servicelpi/delete" + list.split(":")[0], call -> lpiDeleteRow(call, list.split(":")[1]));
        }
        routes.put("POST servicelpi/savepage2", call -> lpiPage2(call, false));
        routes.put("POST servicelpi/submitpage2", call -> lpiPage2(call, true));
        // the tyre tracking list (TrackingTyreActivity), from the proposals that the distro routes keep
        Route distroPackages = routes.get("GET servicedistro/getinspectionstart");
        routes.put("GET servicedistro/getqtytrackingtyre", call -> trackingQty(call, distroProposal, distroPackages));
        routes.put("GET servicedistro/gettrackingtyre", call -> trackingList(call, distroProposal, distroPackages));
        // the proposals' progress list (ProgressProposalActivity), from the proposals that the distro routes keep
        routes.put("GET servicedistro/getlistproposal", call -> proposalList(call, distroProposal));
        // a proposal's approval (DetailApproveProposalActivity) and its waybills (DetailWaybillProposalActivity)
        routes.put("GET servicedistro/getproposal", call -> proposalDetail(call, distroProposal, distroPackages));
        routes.put("GET servicedistro/getproposalwaybill", call -> proposalDetail(call, distroProposal, distroPackages));
        routes.put("POST servicedistro/updateapprovetyre", call -> approveProposal(call, distroProposal));
        routes.put("POST servicedistro/updatewaybilltyre", call -> proposalWaybill(call, distroProposal));
        routes.put("GET servicedistro/getnowaybill", call -> knownWaybills(call, distroProposal));
        Route inspections = routes.get("GET servicedistro/getinspectionlist");
        routes.put("GET servicedistro/getitemtyrenew", call -> inspectedTyres(call, inspections));
    }

    // the incident reports (LPI) of page 1 and their equipment

    private static final String[] LPI_DAYS = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};
    private int nextLpiAlat = 1;

    private JsonObject lpiIncident(String number) {
        for (JsonObject insiden : lpiReports()) {
            if (Json.str(insiden, "no_insiden").equals(number)) return insiden;
        }
        return null;
    }

    private String lpiDistrict(JsonObject account) {
        for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(employee, "NRP").equals(Json.str(account, "nrp"))) return Json.str(employee, "DSTRCT_CODE");
        }
        return "";
    }

    private JsonElement lpiMaster(Call call) throws Refusal {
        store.user(call);
        String number = call.query("no");
        JsonObject insiden = number.isEmpty() ? null : lpiIncident(number);
        if (!number.isEmpty() && insiden == null) return Json.result(false, "Insiden " + number + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("jenisInsiden", Json.array(data, "lpi_jenis").deepCopy());
        if (insiden != null) answer.add("insiden", Json.view(insiden));
        return answer;
    }

    private JsonElement lpiEmployees(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        if ("PAMA".equals(call.query("status"))) {
            for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
                if (Json.matches(employee, call.query("nrp"), "NRP", "NAME")) list.add(Json.view(employee));
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listKaryawan", list);
        return answer;
    }

    private JsonElement lpiUnits(Call call) throws Refusal {
        String district = lpiDistrict(store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject unit : Json.objects(Json.array(data, "lpi_units"))) {
            if (Json.str(unit, "DSTRCT_CODE").equals(district) && Json.matches(unit, call.query("unit"), "EQUIP_NO", "EQUIP_GRP_ID")) {
                list.add(unit.deepCopy());
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listUnit", list);
        return answer;
    }

    /** A draft of the caller's, or null. */
    private JsonObject lpiOwnDraft(JsonObject account, String number) {
        JsonObject insiden = lpiIncident(number);
        if (insiden == null || !Json.str(insiden, "created_by").equals(Json.str(account, "nrp"))
                || !"Draft".equals(Json.str(insiden, "status"))) return null;
        return insiden;
    }

    private JsonElement lpiSave(Call call, boolean update) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        LocalDate day;
        try {
            day = LocalDate.parse(Json.str(sent, "tgl"));
        } catch (java.time.format.DateTimeParseException e) {
            return Json.result(false, "Tanggal tidak valid");
        }
        if (day.isAfter(LocalDate.now())) return Json.result(false, "Tanggal insiden tidak boleh melewati hari ini");
        if (!LPI_DAYS[day.getDayOfWeek().getValue() % 7].equals(Json.str(sent, "hari_ke"))) return Json.result(false, "Hari tidak sesuai tanggal");
        if (!Json.str(sent, "jam").matches("([01][0-9]|2[0-3]):[0-5][0-9]")) return Json.result(false, "Jam tidak valid");
        JsonObject employee = null;
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "NRP").equals(Json.str(sent, "nrp"))) employee = e;
        }
        if (employee == null) return Json.result(false, "Karyawan " + Json.str(sent, "nrp") + " tidak ditemukan");
        boolean known = false;
        for (JsonObject jenis : Json.objects(Json.array(data, "lpi_jenis"))) known |= Json.str(jenis, "kode").equals(Json.str(sent, "jenis"));
        if (!known) return Json.result(false, "Jenis insiden tidak valid");
        if (Json.str(sent, "kronologis").trim().isEmpty()) return Json.result(false, "Kronologis wajib diisi");
        JsonObject insiden;
        if (update) {
            insiden = lpiOwnDraft(account, Json.str(sent, "no_insiden"));
            if (insiden == null) return Json.result(false, "Insiden " + Json.str(sent, "no_insiden") + " tidak dapat diubah");
        } else {
            JsonArray all = Json.array(data, "lpi_insiden");
            String district = lpiDistrict(account);
            insiden = new JsonObject();
            insiden.addProperty("no_insiden", String.format(Locale.ROOT, "LPI/%s/%d/%04d", district, LocalDate.now().getYear(), all.size() + 1));
            insiden.addProperty("dstrct_code", district);
            insiden.addProperty("created_by", Json.str(account, "nrp"));
            insiden.addProperty("status", "Draft");
            all.add(insiden);
        }
        for (String key : new String[]{"tgl", "hari_ke", "jam", "nrp", "jenis", "lokasi_detail", "kronologis"}) {
            insiden.addProperty(key, Json.str(sent, key).trim());
        }
        insiden.addProperty("name", Json.str(employee, "NAME"));
        JsonObject answer = Json.result(true, "Data insiden " + Json.str(insiden, "no_insiden") + " berhasil disimpan");
        answer.addProperty("noInsiden", Json.str(insiden, "no_insiden"));
        return answer;
    }

    private JsonElement lpiEquipment(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject alat : Json.objects(Json.array(data, "lpi_alat"))) {
            if (Json.str(alat, "no_insiden").equals(call.query("no"))) list.add(alat.deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add("insidenAlat", list);
        return answer;
    }

    private JsonElement lpiAddEquipment(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        if (lpiOwnDraft(account, Json.str(sent, "no_insiden")) == null) return Json.result(false, "Insiden " + Json.str(sent, "no_insiden") + " tidak dapat diubah");
        boolean known = false;
        for (JsonObject unit : Json.objects(Json.array(data, "lpi_units"))) {
            known |= Json.str(unit, "DSTRCT_CODE").equals(lpiDistrict(account)) && Json.str(unit, "EQUIP_NO").equals(Json.str(sent, "equip_no"))
                    && Json.str(unit, "EQUIP_GRP_ID").equals(Json.str(sent, "equip_class"));
        }
        if (!known) return Json.result(false, "Unit " + Json.str(sent, "equip_no") + " tidak ditemukan");
        for (JsonObject alat : Json.objects(Json.array(data, "lpi_alat"))) {
            if (Json.str(alat, "no_insiden").equals(Json.str(sent, "no_insiden")) && Json.str(alat, "equip_no").equals(Json.str(sent, "equip_no"))) {
                return Json.result(false, "Unit " + Json.str(sent, "equip_no") + " sudah ditambahkan");
            }
        }
        JsonObject alat = new JsonObject();
        alat.addProperty("pid", String.format(Locale.ROOT, "ALT-%04d", nextLpiAlat++));
        for (String key : new String[]{"no_insiden", "equip_no", "equip_class"}) alat.addProperty(key, Json.str(sent, key));
        Json.array(data, "lpi_alat").add(alat);
        return Json.result(true, "Unit " + Json.str(sent, "equip_no") + " ditambahkan");
    }

    private JsonElement lpiDeleteEquipment(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String pid = Json.str(call.json().getAsJsonObject(), "pid");
        JsonArray all = Json.array(data, "lpi_alat");
        for (int i = 0; i < all.size(); i++) {
            JsonObject alat = all.get(i).getAsJsonObject();
            if (Json.str(alat, "pid").equals(pid)) {
                if (lpiOwnDraft(account, Json.str(alat, "no_insiden")) == null) return Json.result(false, "Insiden " + Json.str(alat, "no_insiden") + " tidak dapat diubah");
                all.remove(i);
                return Json.result(true, "Unit " + Json.str(alat, "equip_no") + " dihapus");
            }
        }
        return Json.result(false, "Data tidak ditemukan");
    }

    // the incident report's page 2, rows of the caller's drafts

    private static final String[][] LPI_PEOPLE = {{"saksi_mata", "saksi_mata"}, {"atasan", "atasan"}, {"ketua_tim", "ketua_investigasi"}, {"she_dh", "she_dh"}, {"pm", "pm"}};
    private int nextLpiRow = 1;

    private JsonObject lpiEmployee(String nrp) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "NRP").equals(nrp)) return e;
        }
        return null;
    }

    /** Damage details (AMPL) are asked for a report with equipment involved. */
    private boolean lpiEquipmentInvolved(String number) {
        for (JsonObject alat : Json.objects(Json.array(data, "lpi_alat"))) {
            if (Json.str(alat, "no_insiden").equals(number)) return true;
        }
        return false;
    }

    private JsonElement lpiMaster2(Call call) throws Refusal {
        store.user(call);
        JsonObject insiden = lpiIncident(call.query("no"));
        if (insiden == null) return Json.result(false, "Insiden " + call.query("no") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        JsonArray jenis = new JsonArray();
        for (JsonObject ref : Json.objects(Json.array(data, "lpi_jenis"))) {
            JsonObject row = new JsonObject();
            row.addProperty("kode", Json.str(ref, "kode"));
            row.addProperty("jenis_insiden", Json.str(ref, "jenis"));
            jenis.add(row);
        }
        answer.add("refJenisInsiden", jenis);
        JsonObject view = Json.view(insiden).getAsJsonObject();
        JsonObject victim = lpiEmployee(Json.str(insiden, "nrp"));
        view.addProperty("status_pama", victim == null ? "NON PAMA" : "PAMA");
        // a PAMA employee's superior is his, as the employee data has it; others name theirs on page 2
        if (victim != null && !view.has("atasan_nrp") && lpiEmployee(Json.str(victim, "_superior")) != null) {
            view.addProperty("atasan_nrp", Json.str(victim, "_superior"));
            view.addProperty("atasan_nama", Json.str(lpiEmployee(Json.str(victim, "_superior")), "NAME"));
        }
        answer.add("insiden", view);
        answer.addProperty("enableRincian", lpiEquipmentInvolved(Json.str(insiden, "no_insiden")) ? 1 : 0);
        return answer;
    }

    private JsonElement lpiRows(Call call, String list, String key) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "no_insiden").equals(call.query("no"))) rows.add(row.deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add(key, rows);
        return answer;
    }

    private JsonElement lpiAddRow(Call call, String list, String prefix, String... keys) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String number = Json.str(sent, "no_insiden");
        if (lpiOwnDraft(account, number) == null) return Json.result(false, "Insiden " + number + " tidak dapat diubah");
        for (String key : keys) {
            if (Json.str(sent, key).trim().isEmpty()) return Json.result(false, "Mohon isi " + key);
        }
        int count = 0;
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (!Json.str(row, "no_insiden").equals(number)) continue;
            count++;
            if (list.equals("lpi_pic") && Json.str(row, "pic_area").equals(Json.str(sent, "pic_area").trim())) return Json.result(false, "PIC area sudah ditambahkan");
        }
        if (list.equals("lpi_sketsa") && count >= 10) return Json.result(false, "Maksimum upload 10 file");
        JsonObject row = new JsonObject();
        row.addProperty("pid", String.format(Locale.ROOT, "%s-%04d", prefix, nextLpiRow++));
        row.addProperty("no_insiden", number);
        for (String key : keys) row.addProperty(key, Json.str(sent, key).trim());
        if (list.equals("lpi_rincian")) {
            // hours lost and cost are numbers (the rows' int and double)
            if (!Json.str(row, "jam_hilang").matches("\\d+") || !Json.str(row, "estimasi_biaya").matches("\\d+(\\.\\d+)?")) return Json.result(false, "Jam hilang dan biaya harus angka");
            row.addProperty("jam_hilang", Integer.parseInt(Json.str(row, "jam_hilang")));
            row.addProperty("estimasi_biaya", Double.parseDouble(Json.str(row, "estimasi_biaya")));
        }
        if (list.equals("lpi_pic")) {
            JsonObject pic = lpiEmployee(Json.str(row, "pic_area"));
            if (pic == null) return Json.result(false, "Karyawan " + Json.str(row, "pic_area") + " tidak ditemukan");
            row.addProperty("pic_nama", Json.str(pic, "NAME"));
        }
        Json.array(data, list).add(row);
        return Json.result(true, "Data berhasil disimpan");
    }

    private JsonElement lpiDeleteRow(Call call, String list) throws Refusal {
        JsonObject account = store.user(call);
        String pid = Json.str(call.json().getAsJsonObject(), "pid");
        JsonArray all = Json.array(data, list);
        for (int i = 0; i < all.size(); i++) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (Json.str(row, "pid").equals(pid)) {
                if (lpiOwnDraft(account, Json.str(row, "no_insiden")) == null) return Json.result(false, "Insiden " + Json.str(row, "no_insiden") + " tidak dapat diubah");
                all.remove(i);
                return Json.result(true, "Data berhasil dihapus");
            }
        }
        return Json.result(false, "Data tidak ditemukan");
    }

    private int lpiCount(String list, String number) {
        int count = 0;
        for (JsonObject row : Json.objects(Json.array(data, list))) count += Json.str(row, "no_insiden").equals(number) ? 1 : 0;
        return count;
    }

    /** Page 2's draft (its people, by the rules page 2 checks) or its submit (a saved page 2 sent for approval). */
    private JsonElement lpiPage2(Call call, boolean submit) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String number = Json.str(sent, "no_insiden");
        JsonObject insiden = lpiOwnDraft(account, number);
        if (insiden == null) return Json.result(false, "Insiden " + number + " tidak dapat diubah");
        if (submit) {
            if (!"Draft P1P2".equals(Json.str(insiden, "approval_status"))) return Json.result(false, "Halaman 2 belum disimpan");
            insiden.addProperty("status", "Submitted");
            insiden.addProperty("approval_status", "Waiting Approval P2");
            return Json.result(true, "Insiden " + number + " berhasil disubmit");
        }
        if (lpiEquipmentInvolved(number) && lpiCount("lpi_rincian", number) == 0) return Json.result(false, "Mohon isi rincian kerusakan !");
        if (lpiCount("lpi_penjelasan", number) == 0) return Json.result(false, "Mohon isi penjelasan kerusakan !");
        if (lpiCount("lpi_jenis_p2", number) == 0) return Json.result(false, "Mohon isi jenis insiden !");
        int sketsa = lpiCount("lpi_sketsa", number);
        if (sketsa < 8 || sketsa > 10) return Json.result(false, "Mohon isi sketsa kejadian 8 sampai 10 file !");
        for (String[] person : LPI_PEOPLE) {
            String nrp = Json.str(sent, person[0]).trim();
            if (nrp.isEmpty() && person[0].equals("saksi_mata")) continue;
            if (lpiEmployee(nrp) == null) return Json.result(false, "Karyawan " + nrp + " tidak ditemukan");
        }
        for (String[] person : LPI_PEOPLE) {
            String nrp = Json.str(sent, person[0]).trim();
            insiden.addProperty(person[1] + "_nrp", nrp);
            insiden.addProperty(person[1] + "_nama", nrp.isEmpty() ? "" : Json.str(lpiEmployee(nrp), "NAME"));
        }
        insiden.addProperty("approval_status", "Draft P1P2");
        insiden.addProperty("last_step", 2);
        return Json.result(true, "Data insiden " + number + " berhasil disimpan");
    }

    // ---- PM letters and division policies (ServiceKPIDivisi)

    private JsonObject kpiDocument(String list, String noDokumen) {
        for (JsonObject document : Json.objects(Json.array(data, list))) {
            if (Json.str(document, "no_dokumen").equals(noDokumen)) return document;
        }
        return null;
    }

    /** One document of the list, to any signed-in caller. */
    private JsonElement kpiDocument(Call call, String list, String kind) throws Refusal {
        store.user(call);
        JsonObject document = kpiDocument(list, call.query("no_dokumen"));
        if (document == null) return Json.result(false, kind + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("data", Json.view(document));
        return answer;
    }

    /** The approver's decision on a document still waiting for him: approve, or reject with a note. */
    private JsonElement kpiDocumentUpdate(Call call, String list, String kind) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject document = kpiDocument(list, call.query("no_dokumen"));
        if (document == null || !Json.str(document, "_approver").equals(Json.str(account, "nrp"))
                || !Json.str(document, "status_approval").equals("Menunggu Approval")) {
            return Json.result(false, kind + " tidak menunggu approval anda");
        }
        String type = call.query("type");
        String note = call.query("reject_note").trim();
        if ("approve".equals(type)) {
            document.addProperty("status_approval", "Approved");
            document.addProperty("approved_date", LocalDate.now().toString());
        } else if ("reject".equals(type) && !note.isEmpty()) {
            document.addProperty("status_approval", "Rejected");
            document.addProperty("reject_note", note);
        } else {
            return Json.result(false, "Alasan reject harus diisi");
        }
        return Json.result(true, kind + " " + Json.str(document, "no_dokumen") + " berhasil di" + type);
    }

    /** The KPI division hub: the caller as data_emp and the module's menu. */
    private JsonElement kpiDivisiMaster(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject emp = new JsonObject();
        for (String key : new String[]{"nrp", "name", "pos_title", "dept_code", "div_func"}) emp.addProperty(key, Json.str(account, key));
        emp.addProperty("distrik", Json.str(account, "district"));
        JsonObject answer = Json.result(true, "");
        answer.add("data_emp", emp);
        answer.add("menu", Json.array(data, "kpi_divisi_menu").deepCopy());
        return answer;
    }

    /** The approved documents of the list, each with its approver and its PDF's address beside this call's. */
    private JsonElement kpiDocuments(Call call, String list, String key) throws Refusal {
        store.user(call);
        JsonArray documents = new JsonArray();
        for (JsonObject document : Json.objects(Json.array(data, list))) {
            if (!Json.str(document, "status_approval").equals("Approved")) continue;
            JsonObject row = Json.view(document);
            row.addProperty("status", Json.str(document, "status_approval"));
            row.addProperty("approval_nrp", Json.str(document, "_approver"));
            row.addProperty("is_generate", 1);
            row.addProperty("attachment", call.url.resolve("Files/" + Json.str(document, "no_dokumen").replace('/', '_') + ".pdf").toString());
            documents.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add(key, documents);
        return answer;
    }

    // ---- simple reporting (ServiceSimple)

    private JsonObject employee(String nrp) {
        for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(employee, "NRP").equals(nrp)) return employee;
        }
        return null;
    }

    /** The caller's data (from the staff list, else the account), the departments, districts, active violations and sources. */
    private JsonElement simpleMaster(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject staff = employee(Json.str(account, "nrp"));
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(account, "nrp"));
        emp.addProperty("name", staff == null ? Json.str(account, "name") : Json.str(staff, "NAME"));
        emp.addProperty("dept_code", staff == null ? Json.str(account, "dept_code") : Json.str(staff, "DEPT_CODE"));
        emp.addProperty("dept_desc", staff == null ? "" : Json.str(staff, "DEPT_DESC"));
        emp.addProperty("distrik", Json.str(account, "district"));
        emp.addProperty("pos_title", Json.str(account, "pos_title"));
        emp.addProperty("pid_user", Json.str(account, "pid_user"));
        JsonArray jenis = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "simple_jenis"))) if (Json.num(row, "is_active") == 1) jenis.add(row.deepCopy());
        JsonObject answer = Json.result(true, "");
        answer.add("data_emp", emp);
        answer.add("dept_code", Json.array(data, "simple_depts").deepCopy());
        answer.add("dstrct_code", Json.array(data, "simple_districts").deepCopy());
        answer.add("jenis_laporan", jenis);
        answer.add("sumber_laporan", Json.array(data, "simple_sumber").deepCopy());
        return answer;
    }

    private static final java.util.regex.Pattern FILE_PART = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"");

    /** The photos' names kept as the caller's uploads; refused without a file. */
    private JsonElement simpleUpload(Call call) throws Refusal {
        JsonObject account = store.user(call);
        java.util.regex.Matcher m = FILE_PART.matcher(call.body);
        int count = 0;
        while (m.find()) {
            JsonObject upload = new JsonObject();
            upload.addProperty("name", m.group(1));
            upload.addProperty("nrp", Json.str(account, "nrp"));
            Json.array(data, "simple_uploads").add(upload);
            count++;
        }
        if (count == 0) return Json.result(false, "Tidak ada file evidence");
        return Json.result(true, count + " evidence berhasil diupload");
    }

    /** A report of the caller; refused for an unknown employee or violation, no detail, or evidence not uploaded by the caller. */
    private JsonElement simpleSubmit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject terlapor = employee(Json.str(sent, "terlapor_nrp"));
        if (terlapor == null) return Json.result(false, "Terlapor " + Json.str(sent, "terlapor_nrp") + " tidak ditemukan");
        JsonObject jenis = null;
        for (JsonObject row : Json.objects(Json.array(data, "simple_jenis"))) {
            if (Json.str(row, "pelanggaran_code").equals(Json.str(sent, "pelanggaran_code")) && Json.num(row, "is_active") == 1) jenis = row;
        }
        if (jenis == null) return Json.result(false, "Jenis pelanggaran tidak valid");
        if (Json.str(sent, "laporan_detail").trim().isEmpty()) return Json.result(false, "Detail laporan belum diisi");
        JsonArray evidences = new JsonArray();
        for (JsonElement name : Json.array(sent, "evidences")) {
            boolean uploaded = false;
            for (JsonObject upload : Json.objects(Json.array(data, "simple_uploads"))) {
                uploaded |= Json.str(upload, "name").equals(name.getAsString()) && Json.str(upload, "nrp").equals(Json.str(account, "nrp"));
            }
            if (!uploaded) return Json.result(false, "Evidence " + name.getAsString() + " belum diupload");
            evidences.add(call.url.resolve("GetEvidence?file=" + name.getAsString()).toString());
        }
        JsonArray reports = Json.array(data, "simple_reports");
        int number = reports.size() + 1;
        String district = Json.str(sent, "terlapor_distrik").isEmpty() ? Json.str(terlapor, "DSTRCT_CODE") : Json.str(sent, "terlapor_distrik");
        JsonObject report = new JsonObject();
        report.addProperty("pid_laporan", String.format(Locale.ROOT, "LPR-%04d", number));
        report.addProperty("laporan_nomer_register", String.format(Locale.ROOT, "SIMPLE/%s/%d/%04d", district, LocalDate.now().getYear(), number));
        report.addProperty("laporan_tgl_input", Json.now());
        report.addProperty("input_by", Json.str(account, "nrp"));
        report.addProperty("user_id", Json.str(account, "pid_user"));
        JsonObject sumber = Json.objects(Json.array(data, "simple_sumber")).get(0);
        report.addProperty("laporan_sumber_code", Json.str(sumber, "laporan_sumber_code"));
        report.addProperty("laporan_sumber_desc", Json.str(sumber, "laporan_sumber_desc"));
        report.addProperty("pelapor_nrp", Json.str(account, "nrp"));
        for (String key : new String[] {"pelapor_nama", "pelapor_dept", "pelapor_dept_desc", "laporan_detail"}) report.addProperty(key, Json.str(sent, key));
        report.addProperty("terlapor_nrp", Json.str(terlapor, "NRP"));
        report.addProperty("terlapor_nama", Json.str(terlapor, "NAME"));
        report.addProperty("terlapor_distrik", district);
        report.addProperty("pelanggaran_code", Json.str(jenis, "pelanggaran_code"));
        report.addProperty("pelanggaran_desc", Json.str(jenis, "pelanggaran_desc"));
        report.addProperty("status_code", "1");
        report.addProperty("status_desc", "Dilaporkan");
        report.add("evidences", evidences);
        reports.add(report);
        JsonObject history = new JsonObject();
        history.addProperty("pid", "HST-" + (Json.array(data, "simple_history").size() + 1));
        history.addProperty("pid_laporan", Json.str(report, "pid_laporan"));
        history.addProperty("status_code", "1");
        history.addProperty("status_desc", "Dilaporkan");
        history.addProperty("mod_by", Json.str(account, "nrp"));
        history.addProperty("mod_date", Json.now());
        history.addProperty("akumulasi_hari", 0);
        Json.array(data, "simple_history").add(history);
        return Json.result(true, "Laporan " + Json.str(report, "laporan_nomer_register") + " berhasil dikirim");
    }

    /** The caller's reports, newest first. */
    private JsonElement simpleReports(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        java.util.List<JsonObject> all = Json.objects(Json.array(data, "simple_reports"));
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Json.str(all.get(i), "input_by").equals(Json.str(account, "nrp"))) list.add(Json.view(all.get(i)));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data_pelaporan", list);
        return answer;
    }

    /** The status history of one of the caller's reports. */
    private JsonElement simpleHistory(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String pid = call.query("pid_laporan");
        boolean own = false;
        for (JsonObject report : Json.objects(Json.array(data, "simple_reports"))) {
            own |= Json.str(report, "pid_laporan").equals(pid) && Json.str(report, "input_by").equals(Json.str(account, "nrp"));
        }
        if (!own) return Json.result(false, "Laporan " + pid + " tidak ditemukan");
        JsonArray list = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "simple_history"))) {
            if (Json.str(row, "pid_laporan").equals(pid)) list.add(row.deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data_history", list);
        return answer;
    }

    private JsonObject simWorkOrder(String wo, String district) {
        for (JsonObject row : Json.objects(Json.array(data, "sim_work_orders"))) {
            if (Json.str(row, "wo").equals(wo) && (district == null || Json.str(row, "wo_dstrct_code").equals(district))) return row;
        }
        return null;
    }

    private JsonObject simMechanic(String nrp, String district) {
        for (JsonObject mechanic : Json.objects(Json.array(data, "sim_mechanics"))) {
            if (Json.str(mechanic, "nrp").equals(nrp) && Json.str(mechanic, "district").equals(district)) return mechanic;
        }
        return null;
    }

    private JsonElement simMechanics(Call call) throws Refusal {
        store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        JsonObject wo = simWorkOrder(form.getOrDefault("wo", ""), form.getOrDefault("distrik", ""));
        if (wo == null) return Json.result(false, "WO " + form.getOrDefault("wo", "") + " tidak ditemukan");
        JsonArray assigned = Json.array(wo, "_mekanik");
        JsonArray mechanics = new JsonArray();
        for (JsonObject mechanic : Json.objects(Json.array(data, "sim_mechanics"))) {
            if (!Json.str(mechanic, "district").equals(Json.str(wo, "wo_dstrct_code"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("nrp", Json.str(mechanic, "nrp"));
            row.addProperty("name", Json.str(mechanic, "name"));
            row.addProperty("posisi", "0");
            row.addProperty("ischeck", 0);
            for (JsonObject on : Json.objects(assigned)) {
                if (Json.str(on, "mekanik_nrp").equals(Json.str(mechanic, "nrp"))) {
                    row.addProperty("posisi", Json.str(on, "posisi"));
                    row.addProperty("ischeck", 1);
                }
            }
            mechanics.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listMekanik", mechanics);
        answer.add("listLWOMekanik", assigned.deepCopy());
        answer.add("woDetail", Json.view(wo));
        return answer;
    }

    private JsonElement simAssign(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject wo = simWorkOrder(call.query("wo"), null);
        if (wo == null) return Json.result(false, "WO " + call.query("wo") + " tidak ditemukan");
        if (!Json.str(wo, "_gl").equals(Json.str(account, "nrp"))) return Json.result(false, "WO " + Json.str(wo, "wo") + " bukan tugas anda");
        if (!Json.str(wo, "lwo_number").equals(call.query("lwo"))) return Json.result(false, "LWO " + call.query("lwo") + " bukan LWO dari WO " + Json.str(wo, "wo"));
        JsonArray sent = call.json().getAsJsonArray();
        JsonArray mechanics = new JsonArray();
        int captains = 0;
        for (JsonObject row : Json.objects(sent)) {
            JsonObject mechanic = simMechanic(Json.str(row, "nrp"), Json.str(wo, "wo_dstrct_code"));
            if (mechanic == null) return Json.result(false, "Mekanik " + Json.str(row, "nrp") + " bukan mekanik distrik " + Json.str(wo, "wo_dstrct_code"));
            if ("1".equals(Json.str(row, "posisi"))) captains++;
            JsonObject on = new JsonObject();
            on.addProperty("mekanik_nrp", Json.str(mechanic, "nrp"));
            on.addProperty("mekanik_name", Json.str(mechanic, "name"));
            on.addProperty("posisi", "1".equals(Json.str(row, "posisi")) ? "1" : "0");
            mechanics.add(on);
        }
        if (mechanics.size() == 0) return Json.result(false, "Mekanik belum dipilih");
        if (captains != 1) return Json.result(false, "Pilih satu kapten mekanik");
        wo.add("_mekanik", mechanics);
        return Json.result(true, "LWO " + Json.str(wo, "lwo_number") + " di assign ke " + mechanics.size() + " mekanik");
    }

    private JsonObject simLwo(String lwo) {
        for (JsonObject row : Json.objects(Json.array(data, "sim_work_orders"))) {
            if (Json.str(row, "lwo_number").equals(lwo)) return row;
        }
        return null;
    }

    /** Why the caller may not validate this LWO (null: he may): it must be his own (he is its GL) and not posted yet. */
    private static String simRefusal(JsonObject account, JsonObject wo, String lwo) {
        if (wo == null) return "LWO " + lwo + " tidak ditemukan";
        if (!Json.str(wo, "_gl").equals(Json.str(account, "nrp"))) return "LWO " + lwo + " bukan tugas anda";
        if (Json.num(wo, "_submit") == 1) return "LWO " + lwo + " sudah diposting";
        return null;
    }

    private JsonElement simValidasiList(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String keyword = GarlefenRoutes.form(call).getOrDefault("keyword", "");
        JsonArray list = new JsonArray();
        for (JsonObject wo : Json.objects(Json.array(data, "sim_work_orders"))) {
            if (!Json.str(wo, "_gl").equals(Json.str(account, "nrp")) || Json.array(wo, "_mekanik").size() == 0 || Json.num(wo, "_submit") == 1) continue;
            if (!Json.matches(wo, keyword, "wo", "lwo_number", "wo_equipno")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("wo", Json.str(wo, "wo"));
            row.addProperty("lwo_number", Json.str(wo, "lwo_number"));
            row.addProperty("wo_dstrct_code", Json.str(wo, "wo_dstrct_code"));
            row.addProperty("wo_date", Json.str(wo, "lwo_date"));
            row.addProperty("wo_type", Json.str(wo, "wo_type"));
            row.addProperty("maint_type", Json.str(wo, "wo_maint_type"));
            row.addProperty("equipno", Json.str(wo, "wo_equipno"));
            row.addProperty("wo_desc", Json.str(wo, "wo_desc"));
            row.addProperty("isAssign", wo.has("_submit") ? "1" : "0");   // a pending validation saved
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listWO", list);
        return answer;
    }

    private JsonElement simMasterLkm(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        JsonObject wo = simWorkOrder(form.getOrDefault("wo", ""), form.getOrDefault("wo_distrik", ""));
        if (wo == null || !Json.str(wo, "lwo_number").equals(form.getOrDefault("lwo", ""))) return Json.result(false, "LWO " + form.getOrDefault("lwo", "") + " tidak ditemukan");
        boolean input = "true".equals(form.get("isInput"));
        if (input) {
            String refusal = simMechanicRefusal(account, wo);
            if (refusal != null) return Json.result(false, refusal);
        }
        JsonObject answer = Json.result(true, "");
        for (Map.Entry<String, JsonElement> ref : data.getAsJsonObject("sim_ref").entrySet()) answer.add(ref.getKey(), ref.getValue().deepCopy());
        JsonObject detail = Json.view(wo);
        JsonObject gl = store.accountByNrp(Json.str(wo, "_gl"));
        detail.addProperty("gl_nrp", Json.str(wo, "_gl"));
        detail.addProperty("gl_name", gl == null ? "" : Json.str(gl, "name"));
        answer.add("woDetail", detail);
        answer.add("woJDI", Json.array(wo, "_jdi").deepCopy());
        answer.add("lkmDetail", input ? simOwnLkm(account, wo) : simLkm(wo));
        return answer;
    }

    private static JsonObject simOnLwo(JsonObject account, JsonObject wo) {
        for (JsonObject on : Json.objects(Json.array(wo, "_mekanik"))) {
            if (Json.str(on, "mekanik_nrp").equals(Json.str(account, "nrp"))) return on;
        }
        return null;
    }

    /** Why the caller may not fill an LKM of this LWO (null: he may): he must be one of its mechanics, and it not posted. */
    private static String simMechanicRefusal(JsonObject account, JsonObject wo) {
        if (simOnLwo(account, wo) == null) return "LWO " + Json.str(wo, "lwo_number") + " bukan tugas anda";
        if (Json.num(wo, "_submit") == 1) return "LWO " + Json.str(wo, "lwo_number") + " sudah diposting";
        return null;
    }

    private static JsonObject simOwnLkmRow(JsonObject account, JsonObject wo) {
        for (JsonObject lkm : Json.objects(Json.array(wo, "_lkm"))) {
            if (Json.str(lkm, "mekanik_nrp").equals(Json.str(account, "nrp"))) return lkm;
        }
        return null;
    }

    /** The caller's own LKM (a blank one before his first save) with today's clock-in time. */
    private static JsonArray simOwnLkm(JsonObject account, JsonObject wo) {
        JsonObject own = simOwnLkmRow(account, wo);
        JsonObject row = own == null ? new JsonObject() : Json.view(own);
        row.addProperty("lwo_number", Json.str(wo, "lwo_number"));
        row.addProperty("mekanik_nrp", Json.str(account, "nrp"));
        row.addProperty("mekanik_absent_in", Json.str(simOnLwo(account, wo), "_absent_in"));
        if (own == null) row.addProperty("duration", 0);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    /** The LWO's mechanics' LKM rows, the captain's marked. */
    private JsonArray simLkm(JsonObject wo) {
        JsonArray rows = new JsonArray();
        for (JsonObject lkm : Json.objects(Json.array(wo, "_lkm"))) {
            JsonObject row = Json.view(lkm);
            row.addProperty("lwo_number", Json.str(wo, "lwo_number"));
            row.addProperty("isKapten", 0);
            for (JsonObject on : Json.objects(Json.array(wo, "_mekanik"))) {
                if (Json.str(on, "mekanik_nrp").equals(Json.str(lkm, "mekanik_nrp"))) {
                    row.addProperty("mekanik_name", Json.str(on, "mekanik_name"));
                    row.addProperty("isKapten", "1".equals(Json.str(on, "posisi")) ? 1 : 0);
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private JsonElement simJdiList(Call call) throws Refusal {
        store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        JsonObject wo = simLwo(form.getOrDefault("lwo", ""));
        if (wo == null || !Json.str(wo, "wo_dstrct_code").equals(form.getOrDefault("wo_distrik", ""))) return Json.result(false, "LWO " + form.getOrDefault("lwo", "") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("woJDI", Json.array(wo, "_jdi").deepCopy());
        return answer;
    }

    private static boolean simRef(JsonObject data, String list, String key, String value) {
        for (JsonObject row : Json.objects(data.getAsJsonObject("sim_ref").getAsJsonArray(list))) {
            if (Json.str(row, key).equals(value)) return true;
        }
        return false;
    }

    /** JDI rows are kept by the LWO's GL (validation) or its captain mechanic (LKM input). */
    private static String simJdiRefusal(JsonObject account, JsonObject wo, String lwo) {
        JsonObject on = wo == null ? null : simOnLwo(account, wo);
        if (on != null && "1".equals(Json.str(on, "posisi"))) return Json.num(wo, "_submit") == 1 ? "LWO " + lwo + " sudah diposting" : null;
        return simRefusal(account, wo, lwo);
    }

    private JsonElement simAddJdi(Call call) throws Refusal {
        JsonObject wo = simLwo(call.query("lwo"));
        String refusal = simJdiRefusal(store.user(call), wo, call.query("lwo"));
        if (refusal != null) return Json.result(false, refusal);
        JsonObject sent = call.json().getAsJsonObject();
        if (!simRef(data, "refDelay", "delay", Json.str(sent, "delay_code"))) return Json.result(false, "Delay code " + Json.str(sent, "delay_code") + " tidak dikenal");
        String start = Json.str(sent, "start"), stop = Json.str(sent, "stop");
        if (!start.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d") || !stop.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")) return Json.result(false, "Start dan stop tidak valid");
        if (stop.compareTo(start) <= 0) return Json.result(false, "Stop harus setelah start");
        JsonArray jdi = Json.array(wo, "_jdi");
        int next = Json.num(wo, "_next_jdi") + 1;
        wo.addProperty("_next_jdi", next);
        JsonObject row = new JsonObject();
        row.addProperty("jdi_code", "JDI-" + Json.str(wo, "lwo_number") + "-" + next);
        row.addProperty("jdi_date", Json.str(sent, "jdi_date") + "T00:00:00");
        row.addProperty("delay_code", Json.str(sent, "delay_code"));
        row.addProperty("activity", Json.str(sent, "activity"));
        row.addProperty("activity_detail", Json.str(sent, "activity_detail"));
        row.addProperty("start", start.replace(' ', 'T') + ":00");
        row.addProperty("stop", stop.replace(' ', 'T') + ":00");
        jdi.add(row);
        return Json.result(true, "JDI tersimpan");
    }

    private JsonElement simDeleteJdi(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String code = Json.str(call.json().getAsJsonObject(), "jdi_code");
        for (JsonObject wo : Json.objects(Json.array(data, "sim_work_orders"))) {
            JsonArray jdi = Json.array(wo, "_jdi");
            for (int i = 0; i < jdi.size(); i++) {
                if (!Json.str(jdi.get(i).getAsJsonObject(), "jdi_code").equals(code)) continue;
                String refusal = simJdiRefusal(account, wo, Json.str(wo, "lwo_number"));
                if (refusal != null) return Json.result(false, refusal);
                jdi.remove(i);
                return Json.result(true, "JDI terhapus");
            }
        }
        return Json.result(false, "JDI " + code + " tidak ditemukan");
    }

    // ---- the SIM menu (GetMaster: the caller and the menu rows of his position code, sim_menu), the LWOs
    // of the caller's district (GetListWO, kategori LWO: tab Today those dated today, tab Vacant those without GL;
    // isAssign "1" once a GL holds it), the district's GLs (GetListGL, sim_gls, the LWO's own checked) and the LWO
    // given to one of them (AssignWO, process 1): refused for another district's LWO, one a GL holds already or a
    // GL of another district.

    private JsonElement simMaster(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject user = new JsonObject();
        for (String key : new String[]{"nrp", "name", "pos_title", "dept_code"}) user.addProperty(key, Json.str(account, key));
        user.addProperty("posisi", Json.str(account, "pos_code"));
        user.addProperty("dept_desc", Json.str(account, "div_func"));
        user.addProperty("dstrct_code", Json.str(account, "district"));
        JsonArray menu = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "sim_menu"))) {
            if (java.util.Arrays.asList(Json.str(row, "_positions").split(",")).contains(Json.str(account, "pos_code"))) menu.add(Json.view(row));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("user", user);
        answer.add("menu", menu);
        return answer;
    }

    private JsonElement simWorkOrders(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        String tab = form.getOrDefault("tab", "");
        if (!"LWO".equals(form.get("kategori")) || !(tab.equals("Today") || tab.equals("Vacant"))) {
            return Json.result(false, "Kategori " + form.get("kategori") + " / " + tab + " tidak dikenal");
        }
        JsonArray list = new JsonArray();
        for (JsonObject wo : Json.objects(Json.array(data, "sim_work_orders"))) {
            if (!Json.str(wo, "wo_dstrct_code").equals(Json.str(account, "district"))) continue;
            boolean assigned = !Json.str(wo, "_gl").isEmpty();
            if (tab.equals("Today") ? Json.num(wo, "_days_ago") != 0 : assigned) continue;
            JsonObject row = new JsonObject();
            row.addProperty("wo", Json.str(wo, "wo"));
            row.addProperty("lwo_number", Json.str(wo, "lwo_number"));
            row.addProperty("wo_dstrct_code", Json.str(wo, "wo_dstrct_code"));
            row.addProperty("wo_date", Json.str(wo, "lwo_date"));
            row.addProperty("wo_type", Json.str(wo, "wo_type"));
            row.addProperty("maint_type", Json.str(wo, "wo_maint_type"));
            row.addProperty("equipno", Json.str(wo, "wo_equipno"));
            row.addProperty("wo_desc", Json.str(wo, "wo_desc"));
            row.addProperty("isAssign", assigned ? "1" : "0");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listWO", list);
        return answer;
    }

    private JsonObject simGl(String nrp, String district) {
        for (JsonObject gl : Json.objects(Json.array(data, "sim_gls"))) {
            if (Json.str(gl, "nrp").equals(nrp) && Json.str(gl, "district").equals(district)) return gl;
        }
        return null;
    }

    private JsonElement simGls(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject wo = simWorkOrder(GarlefenRoutes.form(call).getOrDefault("wo", ""), Json.str(account, "district"));
        if (wo == null) return Json.result(false, "WO " + GarlefenRoutes.form(call).get("wo") + " tidak ditemukan");
        JsonArray gls = new JsonArray();
        for (JsonObject gl : Json.objects(Json.array(data, "sim_gls"))) {
            if (!Json.str(gl, "district").equals(Json.str(wo, "wo_dstrct_code"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("nrp", Json.str(gl, "nrp"));
            row.addProperty("name", Json.str(gl, "name"));
            row.addProperty("posisi", "GL");
            row.addProperty("ischeck", Json.str(gl, "nrp").equals(Json.str(wo, "_gl")) ? 1 : 0);
            gls.add(row);
        }
        JsonObject detail = Json.view(wo);
        JsonObject holder = simGl(Json.str(wo, "_gl"), Json.str(wo, "wo_dstrct_code"));
        detail.addProperty("gl_nrp", Json.str(wo, "_gl"));
        detail.addProperty("gl_name", Json.str(holder, "name"));
        JsonObject answer = Json.result(true, "");
        answer.add("listGL", gls);
        answer.add("woDetail", detail);
        return answer;
    }

    private JsonElement simAssignGl(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        JsonObject wo = simWorkOrder(form.getOrDefault("wo", ""), Json.str(account, "district"));
        if (wo == null) return Json.result(false, "WO " + form.get("wo") + " tidak ditemukan");
        if (!"1".equals(form.get("process"))) return Json.result(false, "Process " + form.get("process") + " tidak dikenal");
        if (!Json.str(wo, "_gl").isEmpty()) return Json.result(false, "LWO " + Json.str(wo, "lwo_number") + " sudah di assign ke GL " + Json.str(wo, "_gl"));
        JsonObject gl = simGl(form.getOrDefault("gl", ""), Json.str(wo, "wo_dstrct_code"));
        if (gl == null) return Json.result(false, "GL " + form.get("gl") + " bukan GL distrik " + Json.str(wo, "wo_dstrct_code"));
        wo.addProperty("_gl", Json.str(gl, "nrp"));
        return Json.result(true, "LWO " + Json.str(wo, "lwo_number") + " di assign ke " + Json.str(gl, "name"));
    }

    private JsonElement simPartNumbers(Call call) throws Refusal {
        store.user(call);
        String value = GarlefenRoutes.form(call).getOrDefault("value", "");
        JsonArray parts = new JsonArray();
        for (JsonObject part : Json.objects(data.getAsJsonObject("sim_ref").getAsJsonArray("refPartNum"))) {
            if (Json.matches(part, value, "PART_NO", "ITEM_NAME")) parts.add(part.deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add("refPartNum", parts);
        return answer;
    }

    private static final String[] SIM_WO_FIELDS = {"wo_hm", "wo_type", "wo_maint_type", "wo_desc", "wo_comp_code", "wo_comp_sct_code",
        "wo_sub_comp", "wo_symptom_prob_code", "wo_partnum_causing_failure", "wo_plan_start", "wo_plan_finish", "wo_estdur_hr",
        "wo_workgroup", "wo_jobdesc_code", "wo_safety_instr_code", "wo_outof_serv", "wo_compl_instr_code", "wo_failure_code",
        "wo_diagonosa_code", "wo_finding_code", "wo_reason_code", "wo_area_code", "wo_action_code", "wo_spesial_instr_code",
        "wo_problem", "wo_cause", "wo_action"};

    /** Pending (submit 0) keeps the sent values; posting (1) also closes the LWO, which needs a JDI row and a complete code. */
    private JsonElement simValidate(Call call) throws Refusal {
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject wo = simLwo(Json.str(sent, "lwo_number"));
        String refusal = simRefusal(store.user(call), wo, Json.str(sent, "lwo_number"));
        if (refusal != null) return Json.result(false, refusal);
        int submit = Json.num(sent, "submit");
        if (Json.str(sent, "complete_code").isEmpty()) return Json.result(false, "Complete code belum dipilih");
        if (submit == 1 && Json.array(wo, "_jdi").size() == 0) return Json.result(false, "LWO " + Json.str(wo, "lwo_number") + " belum memiliki JDI");
        for (String field : SIM_WO_FIELDS) {
            if (sent.has(field)) wo.add(field, sent.get(field).deepCopy());
        }
        wo.addProperty("complete_code", Json.str(sent, "complete_code"));
        for (JsonObject row : Json.objects(sent.has("lkm") ? sent.getAsJsonArray("lkm") : new JsonArray())) {
            for (JsonObject lkm : Json.objects(Json.array(wo, "_lkm"))) {
                if (Json.str(lkm, "pid").equals(Json.str(row, "pid"))) lkm.add("duration_adj", row.get("duration_adj").deepCopy());
            }
        }
        wo.addProperty("_submit", submit);
        return Json.result(true, "LWO " + Json.str(wo, "lwo_number") + (submit == 1 ? " berhasil diposting" : " disimpan sebagai pending"));
    }

    /**
     * A mechanic's LKM saved (submit 0) or submitted (1): activity, detail, start, stop and the WO description needed (as
     * the form checks), start not before his clock-in today and stop after start; a submitted LKM is not changed again.
     * The captain's sheet also keeps the WO fields sent; another mechanic's keeps only his own LKM.
     */
    private JsonElement simProcessLkm(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject wo = simLwo(Json.str(sent, "lwo_number"));
        if (wo == null) return Json.result(false, "LWO " + Json.str(sent, "lwo_number") + " tidak ditemukan");
        String refusal = simMechanicRefusal(account, wo);
        if (refusal != null) return Json.result(false, refusal);
        String start = Json.str(sent, "start"), stop = Json.str(sent, "stop");
        if (Json.str(sent, "activity").isEmpty() || Json.str(sent, "activity_detail").isEmpty() || Json.str(sent, "wo_desc").isEmpty()) return Json.result(false, "Mohon lengkapi semua isian");
        if (!start.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d") || !stop.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")) return Json.result(false, "Start dan stop tidak valid");
        JsonObject on = simOnLwo(account, wo);
        String absent = LocalDate.now() + " " + Json.str(on, "_absent_in");
        if ((start + ":00").compareTo(absent) < 0) return Json.result(false, "Jam mulai tidak boleh kurang dari jam absen");
        if (stop.compareTo(start) <= 0) return Json.result(false, "Stop harus setelah start");
        JsonObject lkm = simOwnLkmRow(account, wo);
        if (lkm != null && Json.num(lkm, "_submit") == 1) return Json.result(false, "LKM " + Json.str(lkm, "lkm_number") + " sudah disubmit");
        if (lkm == null) {
            int next = Json.array(wo, "_lkm").size() + 1;
            lkm = new JsonObject();
            lkm.addProperty("pid", "LKM-" + Json.str(wo, "lwo_number").replace("LWO-", "") + "-" + next);
            lkm.addProperty("lkm_number", Json.str(wo, "lwo_number").replace("LWO", "LKM") + "-" + next);
            lkm.addProperty("mekanik_nrp", Json.str(account, "nrp"));
            lkm.addProperty("duration_adj", 0);
            Json.array(wo, "_lkm").add(lkm);
        }
        lkm.addProperty("activity", Json.str(sent, "activity"));
        lkm.addProperty("activity_detail", Json.str(sent, "activity_detail"));
        lkm.addProperty("start", start.replace(' ', 'T') + ":00");
        lkm.addProperty("stop", stop.replace(' ', 'T') + ":00");
        long minutes = java.time.Duration.between(java.time.LocalDateTime.parse(start.replace(' ', 'T')), java.time.LocalDateTime.parse(stop.replace(' ', 'T'))).toMinutes();
        lkm.addProperty("duration", Math.round(minutes / 6.0) / 10.0);
        lkm.addProperty("image", Json.str(sent, "image"));
        lkm.addProperty("_submit", Json.num(sent, "submit"));
        if ("1".equals(Json.str(on, "posisi"))) {
            for (String field : SIM_WO_FIELDS) {
                if (sent.has(field)) wo.add(field, sent.get(field).deepCopy());
            }
        }
        return Json.result(true, "LKM " + Json.str(lkm, "lkm_number") + (Json.num(sent, "submit") == 1 ? " berhasil disubmit" : " tersimpan"));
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

    // ---- training evaluation (ServiceEEP): EEP after the training, EPP after the EEP, LAP approval

    private static final String[] OTMS_KINDS = {"PW", "KK", "NT", "PH", "MTO"};

    private JsonObject otmsProfileOf(JsonObject account) {
        JsonObject profiles = data.getAsJsonObject("otms_profiles");
        return profiles == null ? null : profiles.getAsJsonObject(Json.str(account, "nrp"));
    }

    private JsonElement otmsProfile(Call call) throws Refusal {
        JsonObject profile = otmsProfileOf(store.user(call));
        if (profile == null) return Json.result(false, "Anda tidak terdaftar sebagai evaluator");
        JsonObject answer = Json.result(true, "");
        answer.add("data", profile.deepCopy());
        return answer;
    }

    /** The participant by pid, null when unknown. */
    private JsonObject participant(String pid) {
        for (JsonObject row : Json.objects(Json.array(data, "otms_participants"))) {
            if (Json.str(row, "pid").equals(pid)) return row;
        }
        return null;
    }

    private static String status(JsonObject row, String kind) {
        return Json.str(row, "status_input_" + kind);
    }

    /**
     * The caller's participants whose evaluation of this kind is open (data: Outstanding or On approve) or closed
     * (data_close), and the evaluations of this kind waiting for the caller's approval (data_approve).
     */
    private JsonElement otmsList(Call call, String kind) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray open = new JsonArray(), approve = new JsonArray(), close = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "otms_participants"))) {
            String status = status(row, kind);
            if (Json.str(row, "_evaluator").equals(nrp)) {
                if (status.equals("Outstanding") || status.equals("On approve")) open.add(Json.view(row));
                else if (status.equals("Close")) close.add(Json.view(row));
            }
            if (status.equals("On approve") && Json.str(row, "_approver").equals(nrp)) approve.add(approvalRow(row, kind));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", open);
        answer.add("data_approve", approve);
        answer.add("data_close", close);
        return answer;
    }

    private static JsonObject approvalRow(JsonObject row, String kind) {
        JsonObject eep = row.getAsJsonObject("_eep");
        JsonObject out = new JsonObject();
        out.addProperty("pid", Json.str(row, "pid"));
        out.addProperty("district", Json.str(row, "district"));
        out.addProperty("NAMA", Json.str(row, "nama"));
        out.addProperty("TRAINING_NAME", Json.str(row, "training_name"));
        out.addProperty("NRP_GL", Json.str(row, "_evaluator"));
        out.addProperty("profile_picture", Json.str(row, "profile_picture"));
        out.addProperty("TGL_ACTUAL_EEP", Json.str(eep, "TGL_PLAN_EEP") + "T00:00:00");
        out.add("GRAND_TOTAL_EEP", eep.get("GRAND_TOTAL_EEP"));
        out.addProperty("PREDIKAT", Json.str(eep, "PREDIKAT"));
        out.addProperty("SARAN", Json.str(eep, "SARAN"));
        if (kind.equals("epp")) {
            JsonObject epp = row.getAsJsonObject("_epp");
            out.add("GRAND_TOTAL_EPP", epp.get("grand_total_epp"));
            out.addProperty("PREDIKAT_EPP", Json.str(epp, "predikat"));
            out.addProperty("SARAN", Json.str(epp, "saran"));
        }
        return out;
    }

    /** The modules of each category (PW, KK, NT, PH); the MTO modules are those of the asked EGI. */
    private JsonElement otmsModul(Call call) throws Refusal {
        store.user(call);
        String egi = call.query("strEGI");
        JsonObject answer = Json.result(true, "");
        for (String kind : OTMS_KINDS) answer.add(kind.toLowerCase(Locale.ROOT), new JsonArray());
        boolean known = false;
        for (JsonObject e : Json.objects(Json.array(data, "otms_egi"))) known |= Json.str(e, "EGI_CODE").equals(egi);
        if (!known) return Json.result(false, "EGI " + egi + " tidak ditemukan");
        for (JsonObject modul : Json.objects(Json.array(data, "otms_moduls"))) {
            String kind = Json.str(modul, "PID_KATEGORI_MODUL");
            if (kind.equals("MTO") && !Json.str(modul, "EGI_CODE").equals(egi)) continue;
            answer.getAsJsonArray(kind.toLowerCase(Locale.ROOT)).add(modul.deepCopy());
        }
        return answer;
    }

    private JsonObject modul(String pid) {
        for (JsonObject modul : Json.objects(Json.array(data, "otms_moduls"))) {
            if (Json.str(modul, "PID_MODUL").equals(pid)) return modul;
        }
        return null;
    }

    /** The caller's participant whose evaluation of this kind is outstanding, else null. */
    private JsonObject outstanding(JsonObject account, String pid, String kind) {
        JsonObject row = participant(pid);
        if (row == null || !Json.str(row, "_evaluator").equals(Json.str(account, "nrp"))) return null;
        return status(row, kind).equals("Outstanding") ? row : null;
    }

    private JsonElement otmsSubmitEep(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject header = sent.getAsJsonObject("headerEEP");
        JsonObject row = outstanding(account, Json.str(header, "PID_LIST_DATA_EEP"), "eep");
        if (row == null) return Json.result(false, "EEP " + Json.str(header, "PID_LIST_DATA_EEP") + " tidak dapat diinput");
        for (String key : new String[]{"NO_UNIT", "TGL_PLAN_EEP", "KODE_EGI"}) {
            if (Json.str(header, key).trim().isEmpty()) return Json.result(false, key + " harus diisi!");
        }
        JsonArray detail = Json.array(sent, "detailEEP");
        if (detail.size() == 0) return Json.result(false, "Nilai modul harus diisi!");
        for (JsonObject d : Json.objects(detail)) {
            if (modul(Json.str(d, "PID_MODUL")) == null) return Json.result(false, "Modul " + Json.str(d, "PID_MODUL") + " tidak ditemukan");
        }
        JsonObject eep = header.deepCopy();
        eep.add("detail", detail.deepCopy());
        row.add("_eep", eep);
        row.addProperty("status_input_eep", "On approve");
        return Json.result(true, "EEP " + Json.str(row, "nama") + " berhasil disubmit");
    }

    /** The EEP of a participant whose EPP the caller inputs: its totals and its module points by category. */
    private JsonElement otmsHistory(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject row = participant(call.query("pid_list_data_eep"));
        if (row == null || !Json.str(row, "_evaluator").equals(Json.str(account, "nrp")) || !row.has("_eep")
                || !status(row, "eep").equals("Close")) return Json.result(false, "EEP belum selesai");
        JsonObject eep = row.getAsJsonObject("_eep");
        String pid = Json.str(row, "pid");
        JsonObject total = new JsonObject();
        total.addProperty("pid_list_data_eep", pid);
        total.addProperty("pid_training_evaluation_detail", pid + "-EEP");
        total.addProperty("no_unit", Json.str(eep, "NO_UNIT"));
        for (JsonObject e : Json.objects(Json.array(data, "otms_egi"))) {
            if (Json.str(e, "EGI_CODE").equals(Json.str(eep, "KODE_EGI"))) total.addProperty("egi_desc", Json.str(e, "EGI_DESC"));
        }
        total.add("grand_total", eep.get("GRAND_TOTAL_EEP"));
        total.add("total_ket_kemampuan", eep.get("TOTAL_KET_KEMAMPUAN"));
        total.add("total_non_teknis", eep.get("TOTAL_NON_TEKNIS"));
        total.add("total_pengambangan_wawasan", eep.get("TOTAL_PENGEMBANGAN_WAWASAN"));
        JsonObject answer = Json.result(true, "");
        answer.add("nilai_total", total);
        for (String kind : OTMS_KINDS) answer.add(kind.toLowerCase(Locale.ROOT), new JsonArray());
        for (JsonObject d : Json.objects(Json.array(eep, "detail"))) {
            JsonObject modul = modul(Json.str(d, "PID_MODUL"));
            JsonObject point = new JsonObject();
            point.addProperty("pid_list_data_eep", pid);
            point.addProperty("pid_modul", Json.str(d, "PID_MODUL"));
            point.addProperty("modul_name", Json.str(modul, "MODUL_NAME"));
            point.addProperty("pid_kategori_modul", Json.str(modul, "PID_KATEGORI_MODUL"));
            point.addProperty("pid_training_evaluation_detail_modul", pid + "-" + Json.str(d, "PID_MODUL"));
            point.addProperty("point_modul", Json.str(d, "POINT_MODUL"));
            point.addProperty("point_modul_epp", 0);
            answer.getAsJsonArray(Json.str(modul, "PID_KATEGORI_MODUL").toLowerCase(Locale.ROOT)).add(point);
        }
        return answer;
    }

    private JsonElement otmsSubmitEpp(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject header = sent.getAsJsonObject("header");
        JsonObject row = outstanding(account, Json.str(header, "pid_list_data_epp"), "epp");
        if (row == null) return Json.result(false, "EPP " + Json.str(header, "pid_list_data_epp") + " tidak dapat diinput");
        if (Json.str(header, "tgl_actual_epp").trim().isEmpty()) return Json.result(false, "Tanggal harus diisi!");
        java.util.Set<String> points = new java.util.HashSet<>();
        for (JsonObject d : Json.objects(Json.array(row.getAsJsonObject("_eep"), "detail"))) {
            points.add(Json.str(row, "pid") + "-" + Json.str(d, "PID_MODUL"));
        }
        JsonArray detail = Json.array(sent, "detailEPP");
        for (JsonObject d : Json.objects(detail)) {
            if (!points.remove(Json.str(d, "pid_training_evaluation_detail_modul"))) {
                return Json.result(false, "Modul " + Json.str(d, "pid_training_evaluation_detail_modul") + " bukan modul EEP ini");
            }
        }
        if (!points.isEmpty()) return Json.result(false, "Nilai semua modul harus diisi!");
        JsonObject epp = header.deepCopy();
        epp.add("detail", detail.deepCopy());
        row.add("_epp", epp);
        row.addProperty("status_input_epp", "On approve");
        return Json.result(true, "EPP " + Json.str(row, "nama") + " berhasil disubmit");
    }

    /** Approves the listed evaluations of this kind, all or none: each must wait for the caller's approval. */
    private JsonElement otmsApprove(Call call, String kind) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement pid : call.json().getAsJsonArray()) {
            JsonObject row = participant(pid.getAsString());
            if (row == null || !status(row, kind).equals("On approve") || !Json.str(row, "_approver").equals(nrp)) {
                return Json.result(false, kind.toUpperCase(Locale.ROOT) + " " + pid.getAsString() + " tidak menunggu approval anda");
            }
            rows.add(row);
        }
        if (rows.isEmpty()) return Json.result(false, "Tidak ada data yang diapprove");
        for (JsonObject row : rows) {
            row.addProperty("status_input_" + kind, "Close");
            if (kind.equals("eep")) row.addProperty("status_input_epp", "Outstanding");
        }
        return Json.result(true, rows.size() + " " + kind.toUpperCase(Locale.ROOT) + " berhasil diapprove");
    }

    private JsonElement lapList(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray list = new JsonArray();
        for (JsonObject lap : Json.objects(Json.array(data, "otms_laps"))) {
            if (Json.num(lap, "_status") == 0 && Json.str(lap, "_approver").equals(nrp)) list.add(Json.view(lap));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonElement lapApprove(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        java.util.List<JsonObject> chosen = new java.util.ArrayList<>();
        for (JsonElement no : call.json().getAsJsonArray()) {
            JsonObject found = null;
            for (JsonObject lap : Json.objects(Json.array(data, "otms_laps"))) {
                if (Json.str(lap, "no_laporan_header").equals(no.getAsString()) && Json.num(lap, "_status") == 0
                        && Json.str(lap, "_approver").equals(nrp)) found = lap;
            }
            if (found == null) return Json.result(false, "Laporan " + no.getAsString() + " tidak menunggu approval anda");
            chosen.add(found);
        }
        if (chosen.isEmpty()) return Json.result(false, "Pilih laporan terlebih dahulu!");
        for (JsonObject lap : chosen) lap.addProperty("_status", 1);
        return Json.result(true, chosen.size() + " laporan berhasil diapprove");
    }

    /** The caller's open PPM header of a unit model; null when there is none. */
    private JsonObject openPpm(JsonObject account, String model) {
        for (JsonObject header : Json.objects(Json.array(data, "ppm_headers"))) {
            if (Json.str(header, "unit_model").equals(model) && Json.str(header, "inspector_nrp").equals(Json.str(account, "nrp"))
                    && !Json.bool(header, "_closed")) return header;
        }
        return null;
    }

    private JsonArray ppmUnits(String model) {
        JsonArray units = new JsonArray();
        for (JsonObject unit : Json.objects(Json.array(data, "ppm_units"))) {
            if (Json.str(unit, "unit_model").equals(model)) units.add(Json.str(unit, "cn_unit"));
        }
        return units;
    }

    /** The form's choices for a unit model (its units) and the caller's open header of that model. */
    private JsonElement ppmDataRef(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String model = GarlefenRoutes.form(call).getOrDefault("unit_model", "");
        JsonArray units = ppmUnits(model);
        if (units.size() == 0) return Json.result(false, "Unit model " + model + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        JsonObject ref = data.getAsJsonObject("ppm_ref");
        for (String key : new String[] {"jenis_ppm", "tipe_ppm", "location", "plant_gl"}) answer.add(key, ref.get(key).deepCopy());
        answer.add("cn_unit", units);
        JsonObject header = openPpm(account, model);
        if (header != null) answer.add("header", Json.view(header));
        return answer;
    }

    /** The employees of a district whose nrp or name holds the search text. */
    private JsonElement ppmEmployees(Call call) throws Refusal {
        store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        String search = form.getOrDefault("nrp", "").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
            if (!Json.str(employee, "DSTRCT_CODE").equals(form.getOrDefault("distrik", ""))) continue;
            if (!(Json.str(employee, "NRP") + " " + Json.str(employee, "NAME")).toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject user = new JsonObject();
            user.addProperty("nrp", Json.str(employee, "NRP"));
            user.addProperty("name", Json.str(employee, "NAME"));
            list.add(user);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("employee", list);
        return answer;
    }

    /**
     * A new PPM header (no pid_ppm) or an edit of the caller's open one; refused for a kind, type, unit or plant GL
     * outside the choices, or a missing HM or start time, as the form checks.
     */
    private JsonElement ppmSubmit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject ref = data.getAsJsonObject("ppm_ref");
        String model = Json.str(sent, "unit_model");
        if (!ref.getAsJsonArray("jenis_ppm").contains(sent.get("jenis_ppm"))) return Json.result(false, "Jenis PPM tidak valid");
        if (!ref.getAsJsonArray("tipe_ppm").contains(sent.get("tipe_ppm"))) return Json.result(false, "Tipe PPM tidak valid");
        if (!ppmUnits(model).contains(sent.get("cn_unit"))) return Json.result(false, "CN unit bukan unit " + model);
        if (Json.str(sent, "hm_unit").trim().isEmpty()) return Json.result(false, "HM unit belum diisi");
        if (!ref.getAsJsonArray("plant_gl").contains(sent.get("plant_gl"))) return Json.result(false, "Plant GL tidak valid");
        if (Json.str(sent, "start_time").trim().isEmpty()) return Json.result(false, "Start time belum diisi");
        JsonObject header;
        String pid = Json.str(sent, "pid_ppm");
        if (pid.isEmpty()) {
            header = new JsonObject();
            header.addProperty("pid_ppm", String.format(Locale.ROOT, "PPM-%04d", nextPpm++));
            header.addProperty("_closed", false);
            Json.array(data, "ppm_headers").add(header);
        } else {
            header = openPpm(account, model);
            if (header == null || !Json.str(header, "pid_ppm").equals(pid)) return Json.result(false, "PPM " + pid + " tidak dapat diubah");
        }
        for (String key : new String[] {"jenis_ppm", "tipe_ppm", "cn_unit", "hm_unit", "unit_model", "unit_serial_no", "attch_front",
                "attch_rear", "distrik", "location", "mcn_nrp", "mcn_name", "mcn_other_nrp", "mcn_other_name", "plant_gl"}) {
            header.addProperty(key, Json.str(sent, key));
        }
        header.addProperty("inspector_nrp", Json.str(account, "nrp"));
        header.addProperty("inspector_name", Json.str(account, "name"));
        String day = Json.str(sent, "dates").isEmpty() ? LocalDate.now().toString() : Json.str(sent, "dates");
        header.addProperty("dates", day + "T00:00:00");
        header.addProperty("start_time", day + "T" + clock(Json.str(sent, "start_time")));
        header.addProperty("stop_time", Json.str(sent, "stop_time").isEmpty() ? "" : day + "T" + clock(Json.str(sent, "stop_time")));
        JsonObject answer = Json.result(true, "Data PPM " + Json.str(header, "pid_ppm") + " berhasil disimpan");
        answer.add("header", Json.view(header));
        return answer;
    }

    /** The caller's PPM header of that pid (as inspector); null for another's or an unknown pid. */
    private JsonObject ownPpm(JsonObject account, String pid) {
        for (JsonObject header : Json.objects(Json.array(data, "ppm_headers"))) {
            if (Json.str(header, "pid_ppm").equals(pid) && Json.str(header, "inspector_nrp").equals(Json.str(account, "nrp"))) return header;
        }
        return null;
    }

    /**
     * MeasurementMain's lists: the caller's measurements (name, the EGI's picture kind, unit, HM; checked once
     * each of its items is filled) and their physical checks (`ppm_checks`) by kind, front axles and front axle blades.
     */
    private JsonElement ppmDashboard(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray measurements = new JsonArray(), axles = new JsonArray(), blades = new JsonArray();
        for (JsonObject header : Json.objects(Json.array(data, "ppm_headers"))) {
            if (!Json.str(header, "inspector_nrp").equals(Json.str(account, "nrp"))) continue;
            String pid = Json.str(header, "pid_ppm");
            JsonObject row = new JsonObject();
            row.addProperty("pid_ppm", pid);
            row.addProperty("name_measurement", Json.str(header, "tipe_ppm") + " " + Json.str(header, "cn_unit"));
            row.addProperty("unit_model", Json.str(header, "unit_model"));
            row.addProperty("hm_unit", Json.str(header, "hm_unit"));
            row.addProperty("image", "");
            for (JsonObject egi : Json.objects(Json.array(data, "ppm_egi"))) {
                if (Json.str(egi, "name_egi").equals(Json.str(header, "unit_model"))) row.addProperty("image", Json.str(egi, "image"));
            }
            int items = 0, filled = 0;
            for (JsonObject item : Json.objects(Json.array(data, "ppm_items"))) {
                if (!Json.str(item, "pid_ppm").equals(pid)) continue;
                items++;
                filled += Json.num(item, "status_item");
            }
            row.addProperty("is_checked", items > 0 && filled == items);
            measurements.add(row);
            for (JsonObject check : Json.objects(Json.array(data, "ppm_checks"))) {
                if (Json.str(check, "pid_ppm").equals(pid)) (Json.str(check, "kind").equals("front_axle") ? axles : blades).add(Json.view(check));
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("measurement", measurements);
        answer.add("front_axle", axles);
        answer.add("axle_blade", blades);
        return answer;
    }

    /** A measurement's groups in the order of its items, each with its filled and total item counts. */
    private JsonElement ppmGroups(Call call) throws Refusal {
        String pid = GarlefenRoutes.form(call).getOrDefault("pid_ppm", "");
        if (ownPpm(store.user(call), pid) == null) return Json.result(false, "PPM " + pid + " tidak ditemukan");
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject item : Json.objects(Json.array(data, "ppm_items"))) {
            if (!Json.str(item, "pid_ppm").equals(pid)) continue;
            JsonObject group = groups.computeIfAbsent(Json.str(item, "group_code"), code -> {
                JsonObject row = new JsonObject();
                row.addProperty("id", pid + "-" + code);
                row.addProperty("pid_ppm", pid);
                row.addProperty("title", code);
                row.addProperty("filled_data", 0);
                row.addProperty("total_data", 0);
                return row;
            });
            group.addProperty("total_data", Json.num(group, "total_data") + 1);
            group.addProperty("filled_data", Json.num(group, "filled_data") + Json.num(item, "status_item"));
        }
        JsonObject answer = Json.result(true, "");
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        answer.add("group_activity", list);
        return answer;
    }

    /** The items of one group of the caller's measurement. */
    private JsonElement ppmItems(Call call) throws Refusal {
        Map<String, String> form = GarlefenRoutes.form(call);
        String pid = form.getOrDefault("pid_ppm", "");
        if (ownPpm(store.user(call), pid) == null) return Json.result(false, "PPM " + pid + " tidak ditemukan");
        JsonArray list = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "ppm_items"))) {
            if (Json.str(item, "pid_ppm").equals(pid) && Json.str(item, "group_code").equals(form.getOrDefault("group_code", ""))) {
                list.add(Json.view(item));
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("detail_item", list);
        return answer;
    }

    /** One item's values stored and the item filled; refused for an item outside the caller's open measurement or no actual. */
    private JsonElement ppmSubmitItem(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject header = ownPpm(account, Json.str(sent, "pid_ppm"));
        if (header == null || Json.bool(header, "_closed")) return Json.result(false, "PPM " + Json.str(sent, "pid_ppm") + " tidak dapat diubah");
        if (Json.str(sent, "actual").trim().isEmpty()) return Json.result(false, "Actual belum diisi");
        for (JsonObject item : Json.objects(Json.array(data, "ppm_items"))) {
            if (!Json.str(item, "pid_ppm_detail").equals(Json.str(sent, "pid_ppm_detail")) || !Json.str(item, "pid_ppm").equals(Json.str(header, "pid_ppm"))) continue;
            for (String key : new String[] {"actual", "correction_made", "results", "recm_part_wrno", "recm_part_date", "remarks"}) {
                item.addProperty(key, Json.str(sent, key));
            }
            item.addProperty("status_item", 1);
            return Json.result(true, "Item " + Json.str(item, "item") + " berhasil disimpan");
        }
        return Json.result(false, "Item " + Json.str(sent, "pid_ppm_detail") + " tidak ditemukan");
    }

    /** "H:m" or "HH:mm" as "HH:mm:00". */
    private static String clock(String time) {
        String[] parts = time.split(":");
        try {
            return String.format(Locale.ROOT, "%02d:%02d:00", Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (RuntimeException e) {
            return "00:00:00";
        }
    }

    // ---- the incident reports' list, detail and page 2 approval (ServiceLPI/... on the bu_lpi address)

    private static final String LPI_WAITING_P2 = "Waiting Approval P2";
    private static final String[] LPI_MONTHS = {"Semua", "Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli",
            "Agustus", "September", "Oktober", "November", "Desember"};

    /** The reports of lpi_p2 (submitted with page 2, waiting for the SHE head _she_dh_nrp) dated from today, their equipment joined to page 1's. */
    private void lpiSeedP2() {
        for (JsonObject insiden : Json.objects(Json.array(data, "lpi_p2"))) {
            LocalDate day = LocalDate.now().minusDays(Json.num(insiden, "_days_ago"));
            insiden.addProperty("tgl", day.toString());
            insiden.addProperty("hari_ke", LPI_DAYS[day.getDayOfWeek().getValue() % 7]);
            for (JsonObject alat : Json.objects(Json.array(insiden, "_alat"))) {
                alat.addProperty("pid", String.format(Locale.ROOT, "ALT-%04d", nextLpiAlat++));
                alat.addProperty("no_insiden", Json.str(insiden, "no_insiden"));
                Json.array(data, "lpi_alat").add(alat);
            }
            insiden.remove("_alat");
        }
    }

    /** Page 1's reports (lpi_insiden, numbered by their count) and those of lpi_p2. */
    private java.util.List<JsonObject> lpiReports() {
        java.util.List<JsonObject> all = Json.objects(Json.array(data, "lpi_insiden"));
        all.addAll(Json.objects(Json.array(data, "lpi_p2")));
        return all;
    }

    /** Whether the caller sees the report: a draft is its creator's alone. */
    private static boolean lpiVisible(JsonObject insiden, JsonObject account) {
        return !"Draft".equals(Json.str(insiden, "status")) || Json.str(insiden, "created_by").equals(Json.str(account, "nrp"));
    }

    /** The list's pickers: the caller's profile, the years of the reports, the months, districts and statuses, "Semua" first. */
    private JsonElement lpiListMaster(Call call) throws Refusal {
        JsonObject employee = lpiEmployee(Json.str(store.user(call), "nrp"));
        JsonObject answer = Json.result(true, "");
        if (employee != null) answer.add("profile", Json.view(employee));
        java.util.TreeSet<String> years = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        java.util.TreeSet<String> districts = new java.util.TreeSet<>();
        java.util.TreeSet<String> statuses = new java.util.TreeSet<>();
        years.add(String.valueOf(LocalDate.now().getYear()));
        for (JsonObject insiden : lpiReports()) {
            years.add(Json.str(insiden, "tgl").substring(0, 4));
            districts.add(Json.str(insiden, "dstrct_code"));
            statuses.add(Json.str(insiden, "status"));
        }
        JsonArray bulan = new JsonArray();
        for (int i = 0; i < LPI_MONTHS.length; i++) {
            JsonObject month = new JsonObject();
            month.addProperty("bulan_id", i);
            month.addProperty("bulan_desc", LPI_MONTHS[i]);
            bulan.add(month);
        }
        answer.add("tahun", lpiChoices(years));
        answer.add("bulan", bulan);
        answer.add("distrik", lpiChoices(districts));
        answer.add("approvalStatus", lpiChoices(statuses));
        return answer;
    }

    private static JsonArray lpiChoices(java.util.Collection<String> values) {
        JsonArray list = new JsonArray();
        list.add("Semua");
        for (String value : values) list.add(value);
        return list;
    }

    /** The reports of a district, year, month (1-12) and status the caller sees, "Semua" (or 0) for any; newest first. */
    private JsonElement lpiList(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        java.util.List<JsonObject> all = lpiReports();
        all.sort((x, y) -> Json.str(y, "tgl").compareTo(Json.str(x, "tgl")));
        for (JsonObject insiden : all) {
            String tgl = Json.str(insiden, "tgl");
            if (!lpiVisible(insiden, account) || !lpiPicked(call.query("dstrik"), Json.str(insiden, "dstrct_code"))
                    || !lpiPicked(call.query("thn"), tgl.substring(0, 4)) || !lpiPicked(call.query("status"), Json.str(insiden, "status"))
                    || !(call.query("bln").isEmpty() || "0".equals(call.query("bln")) || call.query("bln").equals(String.valueOf(Integer.parseInt(tgl.substring(5, 7)))))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"no_insiden", "dstrct_code", "jam", "kode_bahaya", "created_by"}) row.addProperty(key, Json.str(insiden, key));
            row.addProperty("tgl", tgl + "T00:00:00");
            row.addProperty("approval_status", Json.str(insiden, "status"));
            row.addProperty("last_step", Math.max(1, Json.num(insiden, "last_step")));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listLPI", list);
        return answer;
    }

    private static boolean lpiPicked(String wanted, String value) {
        return wanted.isEmpty() || "Semua".equals(wanted) || wanted.equals(value);
    }

    /** One report the caller sees, with its equipment (page 1's units), its damage and sketches; none when unknown. */
    private JsonElement lpiDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject insiden = lpiIncident(call.query("no_insiden"));
        JsonArray found = new JsonArray();
        JsonArray alat = new JsonArray();
        JsonObject answer = Json.result(true, "");
        if (insiden != null && lpiVisible(insiden, account)) {
            JsonObject shown = Json.view(insiden);
            JsonObject employee = lpiEmployee(Json.str(insiden, "nrp"));
            shown.addProperty("tgl", Json.str(insiden, "tgl") + "T00:00:00");
            shown.addProperty("waktu", Json.str(insiden, "jam"));
            shown.addProperty("approval_status", Json.str(insiden, "status"));
            if (!Json.str(insiden, "approved_date").isEmpty()) shown.addProperty("approved_date", Json.str(insiden, "approved_date") + "T00:00:00");
            if (employee != null && !insiden.has("jabatan")) shown.addProperty("jabatan", Json.str(employee, "POS_TITLE"));
            if (employee != null && !insiden.has("dept_code")) shown.addProperty("dept_code", Json.str(employee, "DEPT_CODE"));
            for (JsonObject jenis : Json.objects(Json.array(data, "lpi_jenis"))) {
                if (Json.str(jenis, "kode").equals(Json.str(insiden, "jenis"))) shown.addProperty("jenis", Json.str(jenis, "jenis"));
            }
            found.add(shown);
            for (JsonObject unit : Json.objects(Json.array(data, "lpi_alat"))) {
                if (Json.str(unit, "no_insiden").equals(Json.str(insiden, "no_insiden"))) alat.add(unit.deepCopy());
            }
            answer.add("kerusakan", Json.array(insiden, "_kerusakan").deepCopy());
            answer.add("sketsa", Json.array(insiden, "_sketsa").deepCopy());
        } else {
            answer.add("kerusakan", new JsonArray());
            answer.add("sketsa", new JsonArray());
        }
        answer.add("insiden", found);
        answer.add("alat", alat);
        return answer;
    }

    /** The reports waiting for the caller's page 2 approval (he is their SHE department head). */
    private JsonElement lpiApprovals(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray list = new JsonArray();
        for (JsonObject insiden : lpiReports()) {
            if (!LPI_WAITING_P2.equals(Json.str(insiden, "status")) || !Json.str(insiden, "_she_dh_nrp").equals(nrp)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"no_insiden", "dstrct_code", "jam", "kronologis", "kode_bahaya", "dept_code", "status"}) row.addProperty(key, Json.str(insiden, key));
            row.addProperty("tgl", Json.str(insiden, "tgl") + "T00:00:00");
            JsonObject head = lpiEmployee(nrp);
            row.addProperty("she_dh_nrp", nrp);
            row.addProperty("she_dh_nama", Json.str(head, "NAME"));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("approvalP2", list);
        return answer;
    }

    /** The caller's decision (Approved or Reject, with its remarks) on a report waiting for him; the decider kept on it. */
    private JsonElement lpiApprove(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject insiden = lpiIncident(Json.str(sent, "no_insiden"));
        if (insiden == null || !LPI_WAITING_P2.equals(Json.str(insiden, "status")) || !Json.str(insiden, "_she_dh_nrp").equals(nrp)) {
            return Json.result(false, "Insiden " + Json.str(sent, "no_insiden") + " tidak menunggu approval anda");
        }
        String approval = Json.str(sent, "approval");
        if (!"Approved".equals(approval) && !"Reject".equals(approval)) return Json.result(false, "Approval tidak valid");
        JsonObject head = lpiEmployee(nrp);
        insiden.addProperty("status", "Approved".equals(approval) ? "Approved" : "Rejected");
        insiden.addProperty("approval_remarks", Json.str(sent, "remarks"));
        insiden.addProperty("approved_date", LocalDate.now().toString());
        insiden.addProperty("approved_time", java.time.LocalTime.now().withNano(0).toString().substring(0, 5));
        insiden.addProperty("approved_nrp", nrp);
        insiden.addProperty("approved_nama", Json.str(head, "NAME"));
        insiden.addProperty("approved_posisi", Json.str(head, "POS_TITLE"));
        insiden.addProperty("approved_deptcode", Json.str(head, "DEPT_CODE"));
        insiden.addProperty("approved_district", Json.str(head, "DSTRCT_CODE"));
        return Json.result(true, "Insiden " + Json.str(insiden, "no_insiden") + ("Approved".equals(approval) ? " disetujui" : " ditolak"));
    }

    // the tyre tracking list. A proposal's tyre is in the YARD until it is sent with a waybill, in PROGRESS
    // until it is received back (status_received 2), then ready for use (RFU).
    private static final String[] TRACKING = {"YARD", "PROGRESS", "RFU"};

    /** Every tyre of the distro proposals (their getDetailReceiveProposal, REQ-0001 on, as they are numbered). */
    private java.util.List<JsonObject> trackedTyres(Call call, Route proposals, Route packages) throws Refusal {
        Map<String, String> packageNames = new java.util.HashMap<>();
        for (JsonObject p : Json.objects(Json.array(packages.answer(call).getAsJsonObject(), "data_package"))) {
            packageNames.put(Json.str(p, "pid_package"), Json.str(p, "package_name"));
        }
        java.util.List<JsonObject> tyres = new java.util.ArrayList<>();
        for (int n = 1; ; n++) {
            JsonObject proposal = proposals.answer(new Call(call, "pid", String.format(Locale.ROOT, "REQ-%04d", n))).getAsJsonObject();
            if (!proposal.get("status").getAsBoolean()) return tyres;
            JsonObject request = proposal.getAsJsonObject("request");
            for (JsonObject line : Json.objects(Json.array(proposal, "qty_detail"))) {
                String status = Json.str(line, "waybill_number").isEmpty() ? TRACKING[0] : Json.num(line, "status_received") < 2 ? TRACKING[1] : TRACKING[2];
                JsonObject tyre = new JsonObject();
                tyre.addProperty("PID_REQUEST_DETAIL", Json.str(line, "pid"));
                tyre.addProperty("REQUEST_NUMBER", Json.str(request, "request_number"));
                tyre.addProperty("SERIAL_NUMBER", Json.str(line, "serial_number"));
                tyre.addProperty("PACKAGE_NAME_RECV", packageNames.getOrDefault(Json.str(line, "pid_package_req"), Json.str(line, "pid_package_req")));
                tyre.addProperty("STATUS", status);
                tyre.addProperty("_district", Json.str(request, "district"));
                tyres.add(tyre);
            }
        }
    }

    /** ClsQtyTrackingTyre: the districts with proposals and the asked district's (else the caller's) tyres by status. */
    private JsonElement trackingQty(Call call, Route proposals, Route packages) throws Refusal {
        String district = call.query("district").isEmpty() ? Json.str(store.user(call), "district") : call.query("district");
        JsonArray districts = new JsonArray();
        int[] qty = new int[TRACKING.length];
        for (JsonObject tyre : trackedTyres(call, proposals, packages)) {
            if (!districts.contains(tyre.get("_district"))) districts.add(tyre.get("_district"));
            if (Json.str(tyre, "_district").equals(district)) qty[java.util.Arrays.asList(TRACKING).indexOf(Json.str(tyre, "STATUS"))]++;
        }
        JsonObject answer = Json.result(true, "");
        answer.add("district_code", districts);
        answer.addProperty("qty_yard", qty[0]);
        answer.addProperty("qty_progress", qty[1]);
        answer.addProperty("qty_rfu", qty[2]);
        return answer;
    }

    /** ClsListTrackingTyreR: the district's tyres of one status (YARD, PROGRESS or RFU). */
    private JsonElement trackingList(Call call, Route proposals, Route packages) throws Refusal {
        String status = call.query("status");
        if (!java.util.Arrays.asList(TRACKING).contains(status)) return Json.result(false, "Unknown tracking status '" + status + "'.");
        JsonArray list = new JsonArray();
        for (JsonObject tyre : trackedTyres(call, proposals, packages)) {
            if (Json.str(tyre, "_district").equals(call.query("district")) && Json.str(tyre, "STATUS").equals(status)) list.add(Json.view(tyre));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    // the proposals' progress list. ClsProposalRequest.ProposalRequestR: the district's proposals (their
    // getDetailReceiveProposal headers, REQ-0001 on) of the asked status_request_id, or of every status for 0, the
    // latest first; the last change known of a proposal is its request date.
    private JsonElement proposalList(Call call, Route proposals) throws Refusal {
        String district = call.query("district");
        if (district.isEmpty()) return Json.result(false, "District is required.");
        int status;
        try {
            status = Integer.parseInt(call.query("status"));
        } catch (NumberFormatException e) {
            return Json.result(false, "Unknown proposal status '" + call.query("status") + "'.");
        }
        JsonArray list = new JsonArray();
        for (int n = 1; ; n++) {
            JsonObject proposal = proposals.answer(new Call(call, "pid", String.format(Locale.ROOT, "REQ-%04d", n))).getAsJsonObject();
            if (!proposal.get("status").getAsBoolean()) break;
            JsonObject request = proposal.getAsJsonObject("request");
            if (!Json.str(request, "district").equals(district) || (status != 0 && Json.num(request, "status_request_id") != status)) continue;
            if (Json.str(request, "last_modified").isEmpty()) request.addProperty("last_modified", Json.str(request, "request_date"));
            list.add(request);
        }
        JsonArray latestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) latestFirst.add(list.get(i));
        JsonObject answer = Json.result(true, "");
        answer.add("data", latestFirst);
        return answer;
    }
    // ---- the decisions on the distro proposals. A proposal waiting for approval (status_request_id 2) is
    // approved (3: it waits for its waybills) or rejected (5) once, by someone of its district; each tyre of an approved
    // proposal is given the waybill it is sent with, and once all have one the proposal is sent (4, waybill_complete).
    // The proposals stay the distro routes': the decisions are kept here and laid over their answers, the waybills are
    // given to the tyres the distro routes keep, whose receiving checks them.
    private final Map<String, Integer> decisions = new java.util.HashMap<>();

    /** The distro routes' getDetailReceiveProposal with the decisions laid over it. */
    private Route decided(Route proposals) {
        return call -> {
            JsonElement answer = proposals.answer(call);
            JsonObject proposal = answer.getAsJsonObject();
            if (!proposal.get("status").getAsBoolean()) return answer;
            JsonObject request = proposal.getAsJsonObject("request");
            Integer status = decisions.get(Json.str(request, "pid_request"));
            if (status == null) return answer;
            boolean complete = true;
            for (JsonObject line : Json.objects(Json.array(proposal, "qty_detail"))) {
                complete &= !Json.str(line, "waybill_number").isEmpty();
            }
            request.addProperty("status_request_id", status == 3 && complete ? 4 : status);
            request.addProperty("waybill_complete", status == 3 && complete);
            return answer;
        };
    }

    /** The distro proposals, REQ-0001 on, as getDetailReceiveProposal answers them. */
    private java.util.List<JsonObject> proposals(Call call, Route proposals) throws Refusal {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (int n = 1; ; n++) {
            JsonObject proposal = proposals.answer(new Call(call, "pid", String.format(Locale.ROOT, "REQ-%04d", n))).getAsJsonObject();
            if (!proposal.get("status").getAsBoolean()) return list;
            list.add(proposal);
        }
    }

    /** ClsProposalDetail.ProposalRequestDetailR: the proposal's header and its tyres, each with its package's name. */
    private JsonElement proposalDetail(Call call, Route proposals, Route packages) throws Refusal {
        JsonObject proposal = proposals.answer(call).getAsJsonObject();
        if (!proposal.get("status").getAsBoolean()) return proposal;
        Map<String, String> packageNames = new java.util.HashMap<>();
        for (JsonObject p : Json.objects(Json.array(packages.answer(call).getAsJsonObject(), "data_package"))) {
            packageNames.put(Json.str(p, "pid_package"), Json.str(p, "package_name"));
        }
        JsonArray lines = new JsonArray();
        for (JsonObject line : Json.objects(Json.array(proposal, "qty_detail"))) {
            line.addProperty("pid_request_detail", Json.str(line, "pid"));
            line.addProperty("package_req", packageNames.getOrDefault(Json.str(line, "pid_package_req"), Json.str(line, "pid_package_req")));
            lines.add(line);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("request", proposal.get("request"));
        answer.add("detail_request", lines);
        JsonObject form = packages.answer(call).getAsJsonObject();
        answer.add("data_class", form.get("data_class"));
        answer.add("data_package", form.get("data_package"));
        return answer;
    }

    /** ClsReturnValue: a proposal waiting for approval approved (3) or rejected (5) by someone of its district. */
    private JsonElement approveProposal(Call call, Route proposals) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject proposal = proposals.answer(call).getAsJsonObject();
        if (!proposal.get("status").getAsBoolean()) return proposal;
        JsonObject request = proposal.getAsJsonObject("request");
        String number = Json.str(request, "request_number");
        if (!Json.str(request, "district").equals(Json.str(user, "district"))) return Json.result(false, "Proposal " + number + " is not of your district.");
        if (Json.num(request, "status_request_id") != 2) return Json.result(false, "Proposal " + number + " is not waiting for approval.");
        String status = call.query("status");
        if (!status.equals("3") && !status.equals("5")) return Json.result(false, "Unknown decision '" + status + "'.");
        decisions.put(Json.str(request, "pid_request"), Integer.parseInt(status));
        return Json.result(true, "Proposal " + number + (status.equals("3") ? " approved" : " rejected"));
    }

    /** ClsReturnValue: a tyre (pid_request_detail) of an approved proposal given its waybill. */
    private JsonElement proposalWaybill(Call call, Route proposals) throws Refusal {
        String waybill = call.query("waybill").trim();
        if (waybill.isEmpty()) return Json.result(false, "Waybill is required.");
        for (JsonObject proposal : proposals(call, proposals)) {
            for (JsonObject line : Json.objects(Json.array(proposal, "qty_detail"))) {
                if (!Json.str(line, "pid").equals(call.query("pid"))) continue;
                JsonObject request = proposal.getAsJsonObject("request");
                if (Json.num(request, "status_request_id") != 3) return Json.result(false, "Proposal " + Json.str(request, "request_number") + " is not waiting for waybills.");
                distro.sendWithWaybill(Json.str(request, "pid_request"), Json.str(line, "pid"), waybill);
                return Json.result(true, "Waybill " + waybill + " saved for " + Json.str(line, "serial_number"));
            }
        }
        return Json.result(false, "Proposal tyre '" + call.query("pid") + "' was not found.");
    }

    /** ClsListWaybill: the waybill numbers given so far that hold the typed text. */
    private JsonElement knownWaybills(Call call, Route proposals) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject proposal : proposals(call, proposals)) {
            for (JsonObject line : Json.objects(Json.array(proposal, "qty_detail"))) {
                String waybill = Json.str(line, "waybill_number");
                if (!waybill.isEmpty() && Json.matches(line, call.query("waybill"), "waybill_number") && !list.contains(line.get("waybill_number"))) list.add(waybill);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /** ClsListInspectionR: the caller's district's inspections (their getInspectionList) whose serial number holds the text. */
    private JsonElement inspectedTyres(Call call, Route inspections) throws Refusal {
        JsonObject all = inspections.answer(call).getAsJsonObject();
        if (!all.get("status").getAsBoolean()) return all;
        JsonArray list = new JsonArray();
        for (JsonObject inspection : Json.objects(Json.array(all, "data"))) {
            if (Json.matches(inspection, call.query("serial"), "serial_number")) list.add(inspection);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }
}
