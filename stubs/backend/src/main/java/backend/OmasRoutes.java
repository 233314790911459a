package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * OMAS (ServiceMtbu's InterfaceSite on ApiUrls.siteUrl), from its own data file (backend/omas.json): the OPA
 * wearables of each district's workers (ReadDataWearable, ReadDataWearableByNRP) and the OPA problems reported on
 * them (getPocketOPAProblem, InsertPocketOPAProblem), the OPA returns that the IT team takes
 * (GetListPengembalianOPAMtbu, UpdateDataMengembalikanJamOpaMtbu) after a worker gave theirs back (ValidasiVaksinDua with the
 * return's fields, GetListPengembalianOPAMtbuByNrp) and today's fatigue checks per shift
 * (ReadDashboardFatigue) with their OTD follow-up (SubmitFollowupOTD), the loading locations' payloads and their joint
 * surveys (GetPayloadLokasi, SubmitPayloadJointSurvey, GetPayloadJointSurvey) and the month's repeated fatigue
 * (ReadOPAPerulanganByPeriode), and the hourly sticky payloads of each site's units with their plan (getPayloadTransByDate,
 * getPayloadTransByTanggalUnitSticky, getPayloadrPICA, InsertPayloadPlanSticky) and their hauled payload with its plan
 * (getPayloadTransByTanggalUnit, InsertPayloadPlan), whose dates are "_days_ago" days before today. Every call needs
 * the session token; the lists are those of the caller's district. The grader cluster mappings that a user set
 * (Getlastdatanew) on the district's cluster locations and graders (ReadListClusterLokasi, ReadListClusterGrader,
 * SubmitClusterGraderMapping), and the workshop and office IN/OUT scans of a worker's day (GetWorkshopINOUTByTanggalNRP,
 * SubmitWorkshopInOUT with the gate's barcode), and the OPA exceptions of the district's workers (ReadDataOPAException,
 * UpdateDataExceptionOPA). The sticky-material PICAs of the hourly payloads (getPayloadTransByDateSticky with
 * getPayloadTransByTanggalUnitSticky, the PICA categories getPayloadrPICASticky and getPayloadrPICA (PayloadInputPica), InsertPayloadPica), kept on the hour.
 * The pocket floss units of the district's companies with their operator and status (GetPocketFlossUnitStatus), a
 * unit's breakdown and its return to ready (InsertPocketFlossBreakdown) and its operator replaced
 * (InsertPocketFlossOperator). The LRCS agenda of the district: the items a user put in (ReadListDataLRCS) and those
 * whose follow-up falls to them as PIC (ReadListDataLRCSByNRP), newest first, a day's items for review
 * (ReadListDataLRCSReview), and the follow-up (UpdateLRCSTrans). The anomaly observations of the district's OPA
 * wearers (getPocketOPAAnomali), observed and then finished (InsertPocketOPAObservasiAnomali); a worker's OPA anomalies
 * of a day (getPocketOPAAnomaliDetail) and their PICA (InsertDetailAnomaliPica). The district's permits on the pocket
 * page (ReadPocketPageListIjin) and their approval (InsertPocketPageIjin). The GLs of the district's disposal mapping
 * in a shift (GetMapingGLDisposalAzure), assigned to an LRCS item or to all items of a day (InsertGLLRCSTrans). A menu entry names a day as
 * "{omas_dayN}", N days ago (yyyyMMdd). The MTBU agreements (kesepakatan_texts) that a worker signs for themself
 * (insertKesepakatanMTBU) and the signature read back (getKesepakatanMTBU). The three-hourly follow-ups of a
 * high-risk plan's activity that fall to a user (ReadListDataLRCS3HourlyByNRP, lrcs_hourly), and the high-risk
 * documents downloaded from the SAP file service (SAP/GetFileCrypt, hr_documents; no token: a download link). The hourly
 * payloads of an operator (getPayloadTransByDateNrp, getPayloadTransByTanggalUnitNrp: the hours whose nrp is theirs).
 * The joint surveys per month and location (GetPayloadJointSurveyPeriod) and a survey's approval (UpdateJointSurvey).
 * The MTBU alerts (mtbu_alerts: a landslide warning of the district's area, "lat, lng" with its radius in metres): the
 * alert service keeps each worker's last position (InsertMTBULoc) and is sent, once a worker, the alert whose area
 * holds it (GetServiceMTBU; none: 204 with no content). The non-OPA fatigue work orders of the district
 * (getReadWOFTWNonOPA, nonopa_wos), the follow-up form's choices (GetSpinnerForFUNo, nonopa_choices), a work order's
 * follow-up kept and the order closed (SubmitFollowupWONonOpa) and read back (getRDescFolNonOPA). The maintenance
 * steps a user may take (ServiceMaintenance/ReadMaintenancePrevillage, maintenance_privileges) and the pre-approval's
 * PIC choices, the district's workers of a department (ServiceImPocket/ReadDataKaryawanPerDept).
 */
final class OmasRoutes {
    static final String[] PROBLEMS = {"Tuker Strap", "HP Tidak Support"};

    private final Store store;
    private final JsonObject data;

    OmasRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/omas.json");
        for (JsonObject m : Json.objects(store.list("menus"))) {
            String target = Json.str(m, "class_name_ng");
            for (int n = 0; n < 7; n++) target = target.replace("{omas_day" + n + "}", day(-n));
            m.addProperty("class_name_ng", target);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/readdatawearable", this::wearables);
        routes.put("GET serviceimpocket/readdatawearablebynrp", this::wearableOfNrp);
        routes.put("POST serviceimpocket/getpocketopaproblem", this::problems);
        routes.put("POST serviceimpocket/insertpocketopaproblem", this::insertProblem);
        routes.put("GET serviceimpocket/getlistpengembalianopamtbu", this::returns);
        routes.put("POST serviceimpocket/readdashboardfatigue", this::fatigue);
        routes.put("POST serviceimpocket/submitfollowupotd", this::followupOtd);
        routes.put("GET serviceimpocket/getpayloadlokasi", this::payloadLocations);
        routes.put("POST serviceimpocket/submitpayloadjointsurvey", this::submitJointSurvey);
        routes.put("GET serviceimpocket/getpayloadjointsurvey", this::jointSurveys);
        routes.put("GET serviceimpocket/getpayloadjointsurveyperiod", this::jointSurveyPeriods);
        routes.put("POST serviceimpocket/updatejointsurvey", this::approveJointSurvey);
        routes.put("GET serviceimpocket/readopaperulanganbyperiode", this::repeats);
        routes.put("POST serviceimpocket/updatedatamengembalikanjamopamtbu", this::receiveReturn);
        routes.put("GET serviceimpocket/getlistpengembalianopamtbubynrp", this::returnOfNrp);
        // ScanOmas' watch return goes to ValidasiVaksinDua with the return's fields; the mess part's SP selection
        // (MessRoutes, registered before) keeps the requests that name its session, location or district
        Route spSelection = routes.get("POST serviceimpocket/validasivaksindua");
        routes.put("POST serviceimpocket/validasivaksindua", call -> {
            JsonObject body = call.json().getAsJsonObject();
            boolean selection = body.has("vaksindesc") || body.has("lokasi") || body.has("distrik");
            return spSelection != null && selection ? spSelection.answer(call) : giveBack(call);
        });
        routes.put("POST serviceimpocket/getpayloadtransbydate", call -> payloadUnits(call, false));
        routes.put("POST serviceimpocket/getpayloadtransbydatesticky", call -> payloadUnits(call, false));
        routes.put("POST serviceimpocket/getpayloadtransbydatenrp", call -> payloadUnits(call, true));
        routes.put("POST serviceimpocket/getpayloadrpicasticky", this::stickyPicaCategories);
        routes.put("POST serviceimpocket/insertpayloadpica", this::insertStickyPica);
        routes.put("POST serviceimpocket/getpayloadtransbytanggalunitsticky", call -> payloadHours(call, true, false));
        routes.put("POST serviceimpocket/getpayloadtransbytanggalunit", call -> payloadHours(call, false, false));
        routes.put("POST serviceimpocket/getpayloadtransbytanggalunitnrp", call -> payloadHours(call, false, true));
        routes.put("POST serviceimpocket/insertpayloadplan", call -> plan(call, "plan"));
        routes.put("POST serviceimpocket/getpayloadrpica", this::stickyPicaCategories);
        routes.put("POST serviceimpocket/insertpayloadplansticky", call -> plan(call, "pln_tonnagesticky"));
        routes.put("GET serviceimpocket/getlastdatanew", this::clusterMappings);
        routes.put("GET serviceimpocket/readlistclustergrader", call -> districtRows(call, "cluster_units"));
        routes.put("POST serviceimpocket/readlistclusterlokasi", call -> districtRows(call, "cluster_locations"));
        routes.put("POST serviceimpocket/submitclustergradermapping", this::submitClusterMapping);
        routes.put("GET serviceimpocket/getworkshopinoutbytanggalnrp", this::workshopDay);
        routes.put("POST serviceimpocket/submitworkshopinout", this::workshopScan);
        routes.put("GET serviceimpocket/readdataopaexception", this::exceptions);
        routes.put("POST serviceimpocket/updatedataexceptionopa", this::insertException);
        routes.put("GET serviceimpocket/getpocketflossunitstatus", this::flossUnits);
        routes.put("POST serviceimpocket/insertpocketflossbreakdown", this::flossBreakdown);
        routes.put("POST serviceimpocket/insertpocketflossoperator", this::flossOperator);
        routes.put("GET serviceimpocket/readlistdatalrcs", call -> lrcsAgenda(call, "_input_by"));
        routes.put("GET serviceimpocket/readlistdatalrcsbynrp", call -> lrcsAgenda(call, "_pic_user"));
        routes.put("GET serviceimpocket/readlistdatalrcsreview", this::lrcsOfDay);
        routes.put("POST serviceimpocket/updatelrcstrans", this::lrcsFollowup);
        routes.put("GET serviceocr/getmapinggldisposalazure", this::glDisposals);
        routes.put("POST serviceimpocket/insertgllrcstrans", this::assignLrcsGl);
        routes.put("POST serviceimpocket/getpocketopaanomali", this::observations);
        routes.put("POST serviceimpocket/insertpocketopaobservasianomali", this::observe);
        routes.put("POST serviceimpocket/getpocketopaanomalidetail", this::anomalies);
        routes.put("POST serviceimpocket/insertdetailanomalipica", this::anomalyPica);
        routes.put("POST serviceimpocket/readpocketpagelistijin", call -> districtRows(call, "pocket_ijin"));
        routes.put("POST serviceimpocket/insertpocketpageijin", this::approvePocketIjin);
        routes.put("POST serviceimpocket/getkesepakatanmtbu", this::agreement);
        routes.put("GET serviceimpocket/readlistdatalrcs3hourlybynrp", this::lrcsHourly);
        routes.put("GET sap/getfilecrypt", this::hrDocument);
        routes.put("POST serviceimpocket/insertkesepakatanmtbu", this::agree);
        routes.put("POST serviceimpocket/insertmtbuloc", this::keepLocation);
        routes.put("POST serviceimpocket/getservicemtbu", this::alertOfLocation);
        routes.put("POST serviceimpocket/getreadwoftwnonopa", this::nonOpaWorkOrders);
        routes.put("GET serviceimpocket/getspinnerforfuno", call -> districtRows(call, "nonopa_choices"));
        routes.put("POST serviceimpocket/submitfollowupwononopa", this::nonOpaFollowup);
        routes.put("POST serviceimpocket/getrdescfolnonopa", this::nonOpaFollowupOf);
        // maintenance (MaintenanceMenuOmas): the caller's cards; the jobs and their choices are MaintenanceRoutes'
        routes.put("POST servicemaintenance/readmaintenanceprevillage", this::maintenancePrivileges);
        routes.put("POST serviceimpocket/readdatakaryawanperdept", this::employeesOfDepartment);
        // the not-attend reasons and reports (OmasNotAttend), the agreement text of a type (MainOmas)
        routes.put("GET serviceimpocket/getreasonnotattend", call -> {
            store.user(call);
            return Json.array(data, "not_attend_reasons").deepCopy();
        });
        routes.put("POST serviceimpocket/submitnotattend", this::notAttend);
        routes.put("POST serviceimpocket/getrdesckesepakatanmtbu", this::agreementText);
        // the PICA categories and the PICA of a GPS transport event (PayloadInputTransman)
        routes.put("POST serviceimpocket/gettransmanpica", call -> {
            store.user(call);
            return Json.array(data, "transman_pica").deepCopy();
        });
        routes.put("POST serviceimpocket/inserttransmanpica", this::transmanPica);
        // the wind readings of a location (ListPocketWind): its latest, and a day's
        routes.put("POST serviceimpocket/getpocketvwrwindresume", this::latestWind);
        routes.put("POST serviceimpocket/getpocketvwrwindresumedua", this::latestWind);
        routes.put("POST serviceimpocket/getpocketvwrwind", this::windOfDay);
    }

    /** The maintenance steps the caller may take (maintenance_privileges by login name); none for any other user. */
    private JsonElement maintenancePrivileges(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject granted = data.getAsJsonObject("maintenance_privileges").getAsJsonObject(Json.str(user, "username"));
        JsonObject out = new JsonObject();
        for (String step : new String[]{"create_maintenance", "do_maintenance", "approval_maintenance", "penilaian_maintenance", "review_maintenance"}) {
            out.addProperty(step, granted != null && Json.bool(granted, step));
        }
        return out;
    }

    /** The workers (wearables) of the caller's district in the department asked for: the pre-approval's PIC choices. */
    private JsonElement employeesOfDepartment(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject w : Json.objects(Json.array(data, "wearables"))) {
            if (!Json.str(w, "_district").equals(district) || !Json.str(w, "departemen").equals(call.query("departemen"))) continue;
            JsonObject e = new JsonObject();
            for (String key : new String[]{"nrp", "nama", "departemen"}) e.addProperty(key, Json.str(w, key));
            e.addProperty("name", Json.str(w, "nama"));
            list.add(e);
        }
        return list;
    }

    private JsonElement wearables(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject w : Json.objects(Json.array(data, "wearables"))) {
            if (Json.str(w, "_district").equals(district)) list.add(wearable(w));
        }
        return list;
    }

    private JsonElement wearableOfNrp(Call call) throws Refusal {
        JsonObject w = wearableOf(Json.str(store.user(call), "district"), call.query("nrp"));
        if (w == null) throw new Refusal(404, "NRP " + call.query("nrp") + " tidak terdaftar di OPA");
        return wearable(w);
    }

    private JsonElement problems(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "problems"))) {
            if (!Json.str(p, "_district").equals(district)) continue;
            JsonObject row = Json.view(p);
            if (p.has("_days_ago")) row.addProperty("tanggal", day(-Json.num(p, "_days_ago")));
            list.add(row);
        }
        return list;
    }

    /** Stores a reported problem for a worker of the caller's district; status false for a missing field, an unknown
     *  worker or problem type, or a date that is no yyyyMMdd day or lies after today. */
    private JsonElement insertProblem(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = Json.str(user, "district");
        JsonObject request = call.json().getAsJsonObject();
        for (String key : new String[]{"nrp", "nama", "problem", "tanggal", "type", "keterangan"}) {
            if (Json.str(request, key).trim().isEmpty()) return Json.result(false, "Field " + key + " belum diisi");
        }
        JsonObject worker = wearableOf(district, Json.str(request, "nrp"));
        if (worker == null) return Json.result(false, "NRP " + Json.str(request, "nrp") + " tidak terdaftar di OPA");
        if (!java.util.Arrays.asList(PROBLEMS).contains(Json.str(request, "problem"))) {
            return Json.result(false, "Problem " + Json.str(request, "problem") + " tidak dikenal");
        }
        String tanggal = Json.str(request, "tanggal");
        if (!isDay(tanggal) || tanggal.compareTo(day(0)) > 0) return Json.result(false, "Tanggal " + tanggal + " tidak valid");
        JsonObject problem = new JsonObject();
        problem.addProperty("_district", district);
        problem.addProperty("pid", "PRB-" + (Json.array(data, "problems").size() + 1));
        problem.addProperty("nrp", Json.str(worker, "nrp"));
        problem.addProperty("nama", Json.str(worker, "nama"));
        problem.addProperty("problem", Json.str(request, "problem"));
        problem.addProperty("tanggal", tanggal);
        problem.addProperty("type", Json.str(request, "type"));
        problem.addProperty("keterangan", Json.str(request, "keterangan"));
        problem.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        problem.addProperty("update_at", Json.now());
        Json.array(data, "problems").add(problem);
        return Json.result(true, "Problem " + Json.str(request, "problem") + " " + Json.str(worker, "nama") + " tersimpan");
    }

    private JsonElement returns(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "returns"))) {
            if (Json.str(r, "_district").equals(district)) list.add(Json.view(r));
        }
        return list;
    }

    /** The IT team takes a returned OPA (pid) of the caller's district: status true, received now by the caller (name);
     *  status false for an unknown pid or one already received. */
    private JsonElement receiveReturn(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String pid = Json.str(call.json().getAsJsonObject(), "pid");
        for (JsonObject r : Json.objects(Json.array(data, "returns"))) {
            if (!Json.str(r, "_district").equals(Json.str(user, "district")) || !Json.str(r, "pid").equals(pid)) continue;
            if (Json.bool(r, "status")) return Json.result(false, "OPA " + Json.str(r, "nama") + " sudah diterima team IT");
            r.addProperty("status", true);
            r.addProperty("name", Json.str(user, "name"));
            r.addProperty("tanggal_mengembalikan", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(new java.util.Date()));
            return Json.result(true, "OPA " + Json.str(r, "nama") + " diterima team IT");
        }
        return Json.result(false, "Data pengembalian " + pid + " tidak ditemukan");
    }

    /** A worker of the caller's district gives their OPA back (ScanOmas): the receiver's scanned barcode as keterangan,
     *  kept with the day sent, not yet taken by the IT team (status false); status false for no barcode or day, a worker
     *  without a wearable, or a return of theirs that the IT team has not taken yet. */
    private JsonElement giveBack(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject request = call.json().getAsJsonObject();
        String receiver = Json.str(request, "keterangan").trim();
        if (receiver.isEmpty()) return Json.result(false, "Barcode penerima kosong");
        JsonObject worker = wearableOf(district, Json.str(request, "nrp"));
        if (worker == null) return Json.result(false, "NRP " + Json.str(request, "nrp") + " tidak terdaftar di OPA");
        java.util.Date day;
        try {
            day = new com.google.gson.Gson().fromJson(request.get("tanggal_mengembalikan"), java.util.Date.class);
        } catch (com.google.gson.JsonParseException e) {
            day = null;
        }
        if (day == null) return Json.result(false, "Tanggal pengembalian belum diisi");
        JsonArray returns = Json.array(data, "returns");
        for (JsonObject r : Json.objects(returns)) {
            if (Json.str(r, "_district").equals(district) && Json.str(r, "nrp").equals(Json.str(worker, "nrp")) && !Json.bool(r, "status")) {
                return Json.result(false, "Jam OPA " + Json.str(worker, "nama") + " sudah dikembalikan, menunggu team IT");
            }
        }
        JsonObject given = new JsonObject();
        given.addProperty("_district", district);
        given.addProperty("pid", "RET-" + (returns.size() + 1));
        given.addProperty("nrp", Json.str(worker, "nrp"));
        given.addProperty("nama", Json.str(worker, "nama"));
        given.addProperty("keterangan", receiver);
        given.addProperty("status", false);
        given.addProperty("tanggal_mengembalikan", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(day));
        returns.add(given);
        return Json.result(true, "Jam OPA " + Json.str(worker, "nama") + " dikembalikan ke " + receiver);
    }

    /** The latest OPA return of a worker (nrp) of the caller's district; 404 when they gave none back. */
    private JsonElement returnOfNrp(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject latest = null;
        for (JsonObject r : Json.objects(Json.array(data, "returns"))) {
            if (Json.str(r, "_district").equals(district) && Json.str(r, "nrp").equals(call.query("nrp").trim())) latest = r;
        }
        if (latest == null) throw new Refusal(404, "Belum ada pengembalian OPA " + call.query("nrp"));
        return Json.view(latest);
    }

    /** Today's fatigue checks of the caller's district in the shift that "periode" names ("Shift 1" or "1"). */
    private JsonElement fatigue(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String shift = call.query("periode").replace("Shift", "").trim();
        JsonArray list = new JsonArray();
        for (JsonObject f : Json.objects(Json.array(data, "fatigue_checks"))) {
            if (!Json.str(f, "_district").equals(district) || !Json.str(f, "shift").equals(shift)) continue;
            JsonObject row = Json.view(f);
            row.addProperty("tanggal", day(0));
            list.add(row);
        }
        return list;
    }

    /** The OTD follow-up of a worker's fatigue check today in the caller's district; status false for an empty result,
     *  a worker with no check or a check already followed up. */
    private JsonElement followupOtd(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject request = call.json().getAsJsonObject();
        String result = Json.str(request, "followup_otd").trim();
        if (result.isEmpty()) return Json.result(false, "Hasil followup belum diisi");
        for (JsonObject f : Json.objects(Json.array(data, "fatigue_checks"))) {
            if (!Json.str(f, "_district").equals(district) || !Json.str(f, "nrp").equals(Json.str(request, "nrp"))) continue;
            if (f.has("followup_otd")) return Json.result(false, "Fatigue " + Json.str(f, "nama") + " sudah di-followup");
            f.addProperty("followup_otd", result);
            return Json.result(true, "Followup OTD " + Json.str(f, "nama") + " tersimpan");
        }
        return Json.result(false, "Tidak ada data fatigue NRP " + Json.str(request, "nrp") + " hari ini");
    }

    /** The district's loading locations with their planned payload (ton). */
    private JsonElement payloadLocations(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "payload_locations"))) {
            if (Json.str(l, "_district").equals(district)) list.add(Json.view(l));
        }
        return list;
    }

    /** Keeps a joint survey of a location of the caller's district, its persentase the survey's share of the location's
     *  payload; status false for an unknown location, a survey that is no positive number, or a date that is no yyyyMMdd
     *  day or lies after today. */
    private JsonElement submitJointSurvey(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        JsonObject location = null;
        for (JsonObject l : Json.objects(Json.array(data, "payload_locations"))) {
            if (Json.str(l, "_district").equals(Json.str(user, "district")) && Json.str(l, "lokasi").equals(Json.str(request, "lokasi"))) location = l;
        }
        if (location == null) return Json.result(false, "Lokasi " + Json.str(request, "lokasi") + " tidak dikenal");
        double survey;
        try {
            survey = Double.parseDouble(Json.str(request, "joint_survey").trim());
        } catch (NumberFormatException e) {
            survey = -1;
        }
        if (survey <= 0) return Json.result(false, "Joint survey harus angka lebih dari 0");
        String tanggal = Json.str(request, "tanggal");
        if (!isDay(tanggal) || tanggal.compareTo(day(0)) > 0) return Json.result(false, "Tanggal " + tanggal + " tidak valid");
        double payload = Double.parseDouble(Json.str(location, "payload"));
        JsonObject row = new JsonObject();
        row.addProperty("_district", Json.str(user, "district"));
        row.addProperty("pid", "JS-" + (Json.array(data, "joint_surveys").size() + 1));
        row.addProperty("tanggal", tanggal);
        row.addProperty("lokasi", Json.str(location, "lokasi"));
        row.addProperty("payload", Json.str(location, "payload"));
        row.addProperty("joint_survey", Json.str(request, "joint_survey").trim());
        row.addProperty("persentase", String.format(Locale.ROOT, "%.1f", survey * 100 / payload));
        row.addProperty("status", Json.str(request, "status").isEmpty() ? "Need Approval" : Json.str(request, "status"));
        row.addProperty("updateby", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        row.addProperty("updateat", Json.now());
        Json.array(data, "joint_surveys").add(row);
        return Json.result(true, "Joint survey " + Json.str(location, "lokasi") + " tersimpan");
    }

    /** The district's joint surveys of a day (yyyyMMdd; all days when absent). */
    private JsonElement jointSurveys(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject j : Json.objects(Json.array(data, "joint_surveys"))) {
            if (Json.str(j, "_district").equals(district) && (call.query("tanggal").isEmpty() || Json.str(j, "tanggal").equals(call.query("tanggal")))) {
                list.add(Json.view(j));
            }
        }
        return list;
    }

    /** The district's joint surveys per month (period yyyyMM) and location, newest month first: the location's payload,
     *  the month's mean joint survey and its percentage of the payload. */
    private JsonElement jointSurveyPeriods(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        Map<String, JsonObject> periods = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        Map<String, double[]> sums = new java.util.HashMap<>();
        for (JsonObject j : Json.objects(Json.array(data, "joint_surveys"))) {
            if (!Json.str(j, "_district").equals(district)) continue;
            String period = Json.str(j, "tanggal").substring(0, 6);
            String key = period + "|" + Json.str(j, "lokasi");
            JsonObject row = periods.computeIfAbsent(key, k -> {
                JsonObject r = new JsonObject();
                r.addProperty("period", period);
                r.addProperty("lokasi", Json.str(j, "lokasi"));
                r.addProperty("payload", Json.str(j, "payload"));
                return r;
            });
            double[] sum = sums.computeIfAbsent(key, k -> new double[2]);
            sum[0] += Double.parseDouble(Json.str(j, "joint_survey"));
            sum[1]++;
            double mean = sum[0] / sum[1];
            row.addProperty("joint_survey", String.format(Locale.ROOT, "%.1f", mean));
            row.addProperty("persentase", String.format(Locale.ROOT, "%.1f", mean * 100 / Double.parseDouble(Json.str(j, "payload"))));
        }
        JsonArray list = new JsonArray();
        periods.values().forEach(list::add);
        return list;
    }

    /** Approves the district's joint survey "pid" (status Approved, by the caller, now); status false for an unknown pid
     *  or a survey approved already. */
    private JsonElement approveJointSurvey(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String pid = Json.str(call.json().getAsJsonObject(), "pid");
        for (JsonObject j : Json.objects(Json.array(data, "joint_surveys"))) {
            if (!Json.str(j, "_district").equals(Json.str(user, "district")) || !Json.str(j, "pid").equals(pid)) continue;
            if (Json.str(j, "status").equals("Approved")) return Json.result(false, "Joint survey " + pid + " sudah di-approve");
            j.addProperty("status", "Approved");
            j.addProperty("updateby", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
            j.addProperty("updateat", Json.now());
            return Json.result(true, "Joint survey " + pid + " di-approve");
        }
        return Json.result(false, "Joint survey " + pid + " tidak ditemukan");
    }

    /** The workers of the caller's district whose fatigue repeated in the month "periode" (yyyyMM); each record's month
     *  is "_months_ago" months before this one. */
    private JsonElement repeats(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "fatigue_repeats"))) {
            Calendar month = Calendar.getInstance();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, -Json.num(r, "_months_ago"));
            String periode = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(month.getTime());
            if (Json.str(r, "_district").equals(district) && periode.equals(call.query("periode"))) list.add(Json.view(r));
        }
        return list;
    }

    /** One row per unit that has hourly payloads at the site "lokasi" on the day "tanggal" (yyyyMMdd), with its hours'
     *  actual total; of the operator "nrp" only when ofOperator. */
    private JsonElement payloadUnits(Call call, boolean ofOperator) throws Refusal {
        store.user(call);
        Map<String, JsonObject> units = new java.util.LinkedHashMap<>();
        for (JsonObject h : payloadHoursOf(call.query("lokasi"), call.query("tanggal"), true, ofOperator ? call.query("nrp") : null)) {
            JsonObject unit = units.computeIfAbsent(Json.str(h, "unit"), u -> {
                JsonObject row = new JsonObject();
                row.addProperty("unit", u);
                row.addProperty("lokasi", Json.str(h, "lokasi"));
                row.addProperty("tanggal", Json.str(h, "tanggal"));
                row.addProperty("total", "0");
                return row;
            });
            double total = Double.parseDouble(Json.str(unit, "total")) + Double.parseDouble(Json.str(h, "act_tonnagesticky"));
            unit.addProperty("total", String.format(Locale.ROOT, "%.0f", total));
        }
        JsonArray list = new JsonArray();
        units.values().forEach(list::add);
        return list;
    }

    /** The hourly payloads of the site "lokasi" on the day "tanggal": jam, unit, the sticky plan and actual tonnage and the
     *  hauled plan and payload, status_payload "Problem" when the actual (sticky, or else the payload) stays under its
     *  plan, else "Achieve"; those the operator "nrp" hauled only when ofOperator. */
    private JsonElement payloadHours(Call call, boolean sticky, boolean ofOperator) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        payloadHoursOf(call.query("lokasi"), call.query("tanggal"), sticky, ofOperator ? call.query("nrp") : null).forEach(list::add);
        return list;
    }

    /** Sets the plan (the field "field": the sticky or the hauled one) of the hourly payload "pid_trans" to
     *  "plan_payload"; status false for an unknown pid or a plan that is no positive number. */
    private JsonElement plan(Call call, String field) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        double plan;
        try {
            plan = Double.parseDouble(Json.str(request, "plan_payload").trim());
        } catch (NumberFormatException e) {
            plan = -1;
        }
        if (plan <= 0) return Json.result(false, "Plan payload harus angka lebih dari 0");
        for (JsonObject h : Json.objects(Json.array(data, "payload_hours"))) {
            if (!Json.str(h, "pid").equals(Json.str(request, "pid_trans"))) continue;
            h.addProperty(field, Json.str(request, "plan_payload").trim());
            h.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
            return Json.result(true, "Plan payload " + Json.str(h, "unit") + " jam " + Json.str(h, "jam") + " tersimpan");
        }
        return Json.result(false, "Data payload " + Json.str(request, "pid_trans") + " tidak ditemukan");
    }

    /** The categories a sticky-material PICA takes (pica). */
    private JsonElement stickyPicaCategories(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonElement c : Json.array(data, "sticky_pica_categories")) {
            JsonObject row = new JsonObject();
            row.addProperty("pica", c.getAsString());
            list.add(row);
        }
        return list;
    }

    /** Keeps the PICA (category, deskripsi_problem, link_foto) of the hourly payload "pid_trans", which the hour's rows
     *  then carry; status false for an empty description, a category that is none of the PICA categories, an unknown
     *  pid, or an hour that already has its PICA. */
    private JsonElement insertStickyPica(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        if (Json.str(request, "deskripsi_problem").trim().isEmpty()) return Json.result(false, "PICA belum diisi");
        String category = Json.str(request, "category");
        boolean known = false;
        for (JsonElement c : Json.array(data, "sticky_pica_categories")) known |= c.getAsString().equalsIgnoreCase(category);
        if (!known) return Json.result(false, "Kategori PICA " + category + " tidak dikenal");
        for (JsonObject h : Json.objects(Json.array(data, "payload_hours"))) {
            if (!Json.str(h, "pid").equals(Json.str(request, "pid_trans"))) continue;
            String hour = Json.str(h, "unit") + " jam " + Json.str(h, "jam");
            if (!Json.str(h, "deskripsi_problem").isEmpty()) return Json.result(false, "PICA " + hour + " sudah ada");
            h.addProperty("category", category.toLowerCase(Locale.ROOT));
            h.addProperty("deskripsi_problem", Json.str(request, "deskripsi_problem").trim());
            h.addProperty("link_foto", Json.str(request, "link_foto"));
            h.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
            return Json.result(true, "PICA " + hour + " tersimpan");
        }
        return Json.result(false, "Data payload " + Json.str(request, "pid_trans") + " tidak ditemukan");
    }

    /** An operator "nrp" (null: any) names the hours they hauled; an empty one names none. */
    private java.util.List<JsonObject> payloadHoursOf(String lokasi, String tanggal, boolean sticky, String nrp) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject h : Json.objects(Json.array(data, "payload_hours"))) {
            JsonObject row = payloadHour(h, sticky);
            if (nrp != null && (nrp.isEmpty() || !Json.str(row, "nrp").equals(nrp))) continue;
            if (Json.str(row, "lokasi").equals(lokasi) && Json.str(row, "tanggal").equals(tanggal)) list.add(row);
        }
        return list;
    }

    /** An hourly payload as the app gets it, dated "_days_ago" before today, its status from the actual against the plan
     *  (sticky, or the hauled payload). */
    private static JsonObject payloadHour(JsonObject h, boolean sticky) {
        JsonObject row = Json.view(h);
        row.addProperty("tanggal", day(-Json.num(h, "_days_ago")));
        boolean under = sticky ? Double.parseDouble(Json.str(h, "act_tonnagesticky")) < Double.parseDouble(Json.str(h, "pln_tonnagesticky"))
                : Double.parseDouble(Json.str(h, "payload")) < Double.parseDouble(Json.str(h, "plan"));
        row.addProperty("status_payload", under ? "Problem" : "Achieve");
        return row;
    }

    private JsonObject wearableOf(String district, String nrp) {
        for (JsonObject w : Json.objects(Json.array(data, "wearables"))) {
            if (Json.str(w, "_district").equals(district) && Json.str(w, "nrp").equalsIgnoreCase(nrp.trim())) return w;
        }
        return null;
    }

    /** A wearable as the app gets it, its period from "_start_days_ago" to "_stop_days_ahead" around today. */
    private static JsonObject wearable(JsonObject w) {
        JsonObject row = Json.view(w);
        row.addProperty("tanggal_start", day(-Json.num(w, "_start_days_ago")));
        row.addProperty("tanggal_stop", day(Json.num(w, "_stop_days_ahead")));
        return row;
    }

    /** The mappings that the user (pid_user) set in the caller's district on a day (yyyyMMdd); an empty day is the
     *  latest day with mappings. */
    private JsonElement clusterMappings(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        String latest = "";
        for (JsonObject m : Json.objects(Json.array(data, "cluster_mappings"))) {
            if (!Json.str(m, "_district").equals(district) || !Json.str(m, "_user").equals(call.query("user"))) continue;
            JsonObject row = Json.view(m);
            if (m.has("_days_ago")) row.addProperty("tanggal", day(-Json.num(m, "_days_ago")));
            if (Json.str(row, "tanggal").compareTo(latest) > 0) latest = Json.str(row, "tanggal");
            mine.add(row);
        }
        String tanggal = call.query("tanggal").isEmpty() ? latest : call.query("tanggal");
        JsonArray list = new JsonArray();
        for (JsonObject row : mine) if (Json.str(row, "tanggal").equals(tanggal)) list.add(row);
        return list;
    }

    private JsonElement districtRows(Call call, String key) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, key))) if (Json.str(r, "_district").equals(district)) list.add(Json.view(r));
        return list;
    }

    /** Stores a grader's cluster for a day (empty: today); status false for a grader or a pit's cluster not in the
     *  district, no road, or a day that is no yyyyMMdd day or lies after today. */
    private JsonElement submitClusterMapping(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = Json.str(user, "district");
        JsonObject request = call.json().getAsJsonObject();
        boolean unit = false, cluster = false;
        for (JsonObject u : Json.objects(Json.array(data, "cluster_units"))) {
            unit |= Json.str(u, "_district").equals(district) && Json.str(u, "unit").equals(Json.str(request, "unit"));
        }
        for (JsonObject c : Json.objects(Json.array(data, "cluster_locations"))) {
            cluster |= Json.str(c, "_district").equals(district) && Json.str(c, "pit").equals(Json.str(request, "pit"))
                    && Json.str(c, "cluster").equals(Json.str(request, "cluster"));
        }
        if (!unit) return Json.result(false, "Unit " + Json.str(request, "unit") + " bukan grader distrik " + district);
        if (!cluster) return Json.result(false, "Cluster " + Json.str(request, "cluster") + " tidak ada di " + Json.str(request, "pit"));
        if (Json.str(request, "jalan").trim().isEmpty()) return Json.result(false, "Jalan belum diisi");
        String tanggal = Json.str(request, "tanggal").isEmpty() ? day(0) : Json.str(request, "tanggal");
        if (!isDay(tanggal) || tanggal.compareTo(day(0)) > 0) return Json.result(false, "Tanggal " + tanggal + " tidak valid");
        JsonObject mapping = new JsonObject();
        mapping.addProperty("_district", district);
        mapping.addProperty("_user", Json.str(user, "pid_user"));
        mapping.addProperty("pid", "CLG-" + (Json.array(data, "cluster_mappings").size() + 1));
        for (String key : new String[]{"unit", "pit", "cluster", "jalan"}) mapping.addProperty(key, Json.str(request, key));
        mapping.addProperty("tanggal", tanggal);
        mapping.addProperty("keterangan", "Update by " + Json.str(user, "name") + " " + Json.now());
        Json.array(data, "cluster_mappings").add(mapping);
        return Json.result(true, "Cluster " + Json.str(request, "cluster") + " untuk " + Json.str(request, "unit") + " tersimpan");
    }

    /** The caller's IN/OUT times of a day (dd-MMM-yyyy); {} when none. */
    private JsonElement workshopDay(Call call) throws Refusal {
        JsonObject record = workshopRecord(Json.str(store.user(call), "nrp"), call.query("tanggal"));
        return record == null ? new JsonObject() : Json.view(record);
    }

    /** A scan at a gate of the caller's district (the barcode): the first scan of the day at a place is its IN, the
     *  second its OUT (the workshop's duration then set); status false for another worker's scan, a day other than
     *  today, an unknown gate, or a place already scanned IN and OUT. */
    private JsonElement workshopScan(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new java.util.Date());
        if (!Json.str(request, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "NRP bukan milik akun ini");
        if (!Json.str(request, "tanggal").equalsIgnoreCase(today)) return Json.result(false, "Scan hanya untuk hari ini (" + today + ")");
        String place = null;
        for (JsonObject g : Json.objects(Json.array(data, "workshop_gates"))) {
            if (Json.str(g, "barcode").equals(call.query("barcode")) && Json.str(g, "_district").equals(Json.str(user, "district"))) place = Json.str(g, "place");
        }
        if (place == null) return Json.result(false, "Barcode " + call.query("barcode") + " tidak dikenal");
        JsonObject record = workshopRecord(Json.str(user, "nrp"), today);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("pid", "WS-" + (Json.array(data, "workshop_scans").size() + 1));
            record.addProperty("nrp", Json.str(user, "nrp"));
            record.addProperty("nama", Json.str(user, "name"));
            record.addProperty("tanggal", today);
            Json.array(data, "workshop_scans").add(record);
        }
        String time = new SimpleDateFormat("HH:mm", Locale.ROOT).format(new java.util.Date());
        String side = Json.str(record, place + "_in").isEmpty() ? "_in" : Json.str(record, place + "_out").isEmpty() ? "_out" : null;
        if (side == null) return Json.result(false, "Sudah scan IN dan OUT " + place + " hari ini");
        record.addProperty(place + side, time);
        record.addProperty("update_by", Json.str(user, "nrp"));
        record.addProperty("update_at", Json.now());
        if (place.equals("workshop") && side.equals("_out")) {
            int minutes = minutes(time) - minutes(Json.str(record, "workshop_in"));
            record.addProperty("durasi", String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60));
        }
        return Json.result(true, "Scan " + place.toUpperCase(Locale.ROOT) + " " + side.substring(1).toUpperCase(Locale.ROOT) + " " + time + " tersimpan");
    }

    private JsonObject workshopRecord(String nrp, String tanggal) {
        for (JsonObject r : Json.objects(Json.array(data, "workshop_scans"))) {
            if (r.has("_days_ago")) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -Json.num(r, "_days_ago"));
                r.addProperty("tanggal", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(c.getTime()));
                r.remove("_days_ago");
            }
            if (Json.str(r, "nrp").equals(nrp) && Json.str(r, "tanggal").equalsIgnoreCase(tanggal)) return r;
        }
        return null;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    private JsonElement exceptions(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "opa_exceptions"))) {
            if (!Json.str(e, "_district").equals(district)) continue;
            JsonObject row = Json.view(e);
            if (e.has("_days_ago")) row.addProperty("tanggal", day(-Json.num(e, "_days_ago")));
            list.add(row);
        }
        return list;
    }

    /** Stores an OPA exception of a worker's day with its fatigue hours (jam); status false for a worker with no
     *  wearable in the district, a day that is empty, no yyyyMMdd day or after today, hours other than the two the
     *  form offers, or a second exception of the same worker and day. */
    private JsonElement insertException(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = Json.str(user, "district");
        JsonObject request = call.json().getAsJsonObject();
        JsonObject worker = wearableOf(district, Json.str(request, "nrp"));
        if (worker == null) return Json.result(false, "NRP " + Json.str(request, "nrp") + " tidak terdaftar di OPA");
        String tanggal = Json.str(request, "tanggal");
        if (tanggal.isEmpty()) return Json.result(false, "Tanggal belum diisi");
        if (!isDay(tanggal) || tanggal.compareTo(day(0)) > 0) return Json.result(false, "Tanggal " + tanggal + " tidak valid");
        if (!call.query("jam").equals("Kurang Dari 3 Jam") && !call.query("jam").equals("Diatas 3 Jam")) {
            return Json.result(false, "Jam fatigue " + call.query("jam") + " tidak dikenal");
        }
        for (JsonElement row : (JsonArray) exceptions(call)) {
            JsonObject e = row.getAsJsonObject();
            if (Json.str(e, "nrp").equals(Json.str(worker, "nrp")) && Json.str(e, "tanggal").equals(tanggal)) {
                return Json.result(false, "Exception " + Json.str(worker, "nama") + " tanggal " + tanggal + " sudah ada");
            }
        }
        JsonObject exception = new JsonObject();
        exception.addProperty("_district", district);
        exception.addProperty("nrp", Json.str(worker, "nrp"));
        exception.addProperty("nama", Json.str(worker, "nama"));
        exception.addProperty("tanggal", tanggal);
        exception.addProperty("keterangan", Json.str(request, "keterangan"));
        exception.addProperty("jam", call.query("jam"));
        exception.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        exception.addProperty("update_at", Json.now());
        Json.array(data, "opa_exceptions").add(exception);
        return Json.result(true, "Exception OPA " + Json.str(worker, "nama") + " tersimpan");
    }

    /** The non-OPA fatigue work orders of the caller's district, newest first, dated "_days_ago" days before today:
     *  those of the period asked (a yyyyMM or yyyyMMdd start of their day), every one for an empty period. */
    private JsonElement nonOpaWorkOrders(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String periode = call.query("periode").replace("-", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject wo : Json.objects(Json.array(data, "nonopa_wos"))) {
            if (!Json.str(wo, "_district").equals(district)) continue;
            JsonObject row = Json.view(wo);
            row.addProperty("tanggal", day(-Json.num(wo, "_days_ago")));
            if (Json.str(row, "tanggal").startsWith(periode)) rows.add(row);
        }
        rows.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        return list;
    }

    private JsonObject nonOpaWorkOrder(String district, String woNumber) {
        for (JsonObject wo : Json.objects(Json.array(data, "nonopa_wos"))) {
            if (Json.str(wo, "_district").equals(district) && Json.str(wo, "wo_number").equals(woNumber)) return wo;
        }
        return null;
    }

    /** Keeps the follow-up of a work order and closes it, the caller as the GL who checked; status false for a work
     *  order not in the caller's district or one already closed. */
    private JsonElement nonOpaFollowup(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        JsonObject wo = nonOpaWorkOrder(Json.str(user, "district"), Json.str(request, "wo_number"));
        if (wo == null) return Json.result(false, "WO " + Json.str(request, "wo_number") + " tidak ditemukan");
        if (Json.str(wo, "action").equals("CLOSED")) return Json.result(false, "WO " + Json.str(wo, "wo_number") + " sudah di-followup");
        JsonObject followup = Json.view(request);
        followup.remove("data");
        followup.addProperty("pid_follow_up_wo", Json.str(wo, "pid_follow_up_wo"));
        followup.addProperty("nrp_gl", Json.str(user, "nrp"));
        wo.add("_followup", followup);
        for (String key : new String[]{"cara_follow_up", "pemeriksaan_fitness", "hasil_pemeriksaan", "alasan_tidur_kurang", "alasan_operator", "kategori", "followup", "catatan", "img_fu", "img_cnc", "img_doc"}) {
            wo.addProperty(key, Json.str(request, key));
        }
        wo.addProperty("nrp_gl", Json.str(user, "nrp"));
        wo.addProperty("action", "CLOSED");
        wo.addProperty("status", "Sudah Followup");
        wo.addProperty("updated_by", Json.str(user, "nrp"));
        wo.addProperty("updated_date", Json.now());
        return Json.result(true, "Followup WO " + Json.str(wo, "wo_number") + " tersimpan");
    }

    /** The follow-up kept on a work order of the caller's district (the form asks by its WO number) under "data";
     *  none yet: no data. */
    private JsonElement nonOpaFollowupOf(Call call) throws Refusal {
        JsonObject wo = nonOpaWorkOrder(Json.str(store.user(call), "district"), call.query("pid_follow"));
        JsonObject answer = new JsonObject();
        if (wo != null && wo.has("_followup")) answer.add("data", wo.get("_followup").deepCopy());
        return answer;
    }

    /** The pocket floss units of the caller's district whose company is the one asked, dated today. */
    private JsonElement flossUnits(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject f : Json.objects(Json.array(data, "pocket_floss"))) {
            if (!Json.str(f, "_district").equals(district) || !Json.str(f, "company").equals(call.query("company"))) continue;
            JsonObject row = Json.view(f);
            row.addProperty("tanggal", day(0));
            list.add(row);
        }
        return list;
    }

    private JsonObject flossUnit(JsonObject user, String pid) {
        for (JsonObject f : Json.objects(Json.array(data, "pocket_floss"))) {
            if (Json.str(f, "_district").equals(Json.str(user, "district")) && Json.str(f, "pid").equals(pid)) return f;
        }
        return null;
    }

    /** A unit's breakdown (start_bd, stop_bd, keterangan_bd: status Breakdown) or, without a start, the confirmation
     *  that a broken-down unit is ready again; status false for an unknown pid, an empty stop or note, a unit already
     *  broken down, or a ready confirmation of a unit that is not. */
    private JsonElement flossBreakdown(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        JsonObject unit = flossUnit(user, Json.str(request, "pid_list"));
        if (unit == null) return Json.result(false, "Unit " + Json.str(request, "pid_list") + " tidak ditemukan");
        String name = Json.str(unit, "unit");
        if (Json.str(request, "start_bd").isEmpty()) {
            if (!Json.str(unit, "status").equals("Breakdown")) return Json.result(false, "Unit " + name + " tidak sedang breakdown");
            unit.addProperty("status", "Ready");
            unit.addProperty("keterangan", "Ready sejak " + new SimpleDateFormat("HH:mm", Locale.ROOT).format(new java.util.Date()));
        } else {
            if (Json.str(request, "stop_bd").trim().isEmpty() || Json.str(request, "keterangan_bd").trim().isEmpty()) {
                return Json.result(false, "Pastikan semua kolom diisi!");
            }
            if (Json.str(unit, "status").equals("Breakdown")) return Json.result(false, "Unit " + name + " sudah breakdown");
            unit.addProperty("status", "Breakdown");
            unit.addProperty("start_bd", Json.str(request, "start_bd"));
            unit.addProperty("stop_bd", Json.str(request, "stop_bd"));
            unit.addProperty("keterangan", Json.str(request, "keterangan_bd") + " (" + Json.str(request, "start_bd") + " - " + Json.str(request, "stop_bd") + ")");
        }
        unit.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        unit.addProperty("update_at", Json.now());
        return Json.result(true, "Unit " + name + " " + Json.str(unit, "status") + " tersimpan");
    }

    /** A unit's operator replaced by the worker nrp_akhir; status false for an unknown pid, an nrp_awal that is not the
     *  unit's operator, or an nrp_akhir with no wearable in the district. */
    private JsonElement flossOperator(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        JsonObject unit = flossUnit(user, Json.str(request, "pid_list"));
        if (unit == null) return Json.result(false, "Unit " + Json.str(request, "pid_list") + " tidak ditemukan");
        if (!Json.str(unit, "nrp").equals(Json.str(request, "nrp_awal").trim())) {
            return Json.result(false, "NRP " + Json.str(request, "nrp_awal") + " bukan operator unit " + Json.str(unit, "unit"));
        }
        JsonObject worker = wearableOf(Json.str(user, "district"), Json.str(request, "nrp_akhir"));
        if (worker == null) return Json.result(false, "NRP " + Json.str(request, "nrp_akhir") + " tidak terdaftar di OPA");
        unit.addProperty("nrp", Json.str(worker, "nrp"));
        unit.addProperty("nama", Json.str(worker, "nama"));
        unit.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        unit.addProperty("update_at", Json.now());
        return Json.result(true, "Operator unit " + Json.str(unit, "unit") + " diganti " + Json.str(worker, "nama"));
    }

    /** The district's LRCS items whose login key ("_input_by" or "_pic_user") is the query's nrp, newest first. */
    private JsonElement lrcsAgenda(Call call, String key) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject l : Json.objects(Json.array(data, "lrcs"))) {
            if (!Json.str(l, "_district").equals(district) || !Json.str(l, key).equals(call.query("nrp"))) continue;
            JsonObject row = Json.view(l);
            row.addProperty("tanggal", day(-Json.num(l, "_days_ago")));
            rows.add(row);
        }
        rows.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** The district's LRCS items of the day "tanggal" (yyyyMMdd), all PICs, by start time. */
    private JsonElement lrcsOfDay(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject l : Json.objects(Json.array(data, "lrcs"))) {
            String tanggal = day(-Json.num(l, "_days_ago"));
            if (!Json.str(l, "_district").equals(district) || !tanggal.equals(call.query("tanggal"))) continue;
            JsonObject row = Json.view(l);
            row.addProperty("tanggal", tanggal);
            rows.add(row);
        }
        rows.sort((a, b) -> Json.str(a, "start").compareTo(Json.str(b, "start")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** The follow-up of an LRCS item (followup, deviasi, evidence); status false for an unknown pid, an item already
     *  followed up, or an empty follow-up, deviation or evidence. */
    private JsonElement lrcsFollowup(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        JsonObject item = null;
        for (JsonObject l : Json.objects(Json.array(data, "lrcs"))) {
            if (Json.str(l, "_district").equals(Json.str(user, "district")) && Json.str(l, "pid").equals(Json.str(request, "pid"))) item = l;
        }
        if (item == null) return Json.result(false, "LRCS " + Json.str(request, "pid") + " tidak ditemukan");
        if (!Json.str(item, "followup").isEmpty()) return Json.result(false, "LRCS " + Json.str(item, "aktivitas") + " sudah di-followup");
        for (String field : new String[]{"followup", "deviasi", "evidence"}) {
            if (Json.str(request, field).trim().isEmpty()) return Json.result(false, "Kolom " + field + " belum diisi");
        }
        for (String field : new String[]{"followup", "deviasi", "evidence"}) item.addProperty(field, Json.str(request, field).trim());
        item.addProperty("status", "Closed");
        item.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        return Json.result(true, "Followup LRCS " + Json.str(item, "aktivitas") + " tersimpan");
    }

    /** The district's GL disposal mappings of the shift asked (ClsMapingGLDisposal rows; a GL may map several areas). */
    private JsonElement glDisposals(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject g : Json.objects(Json.array(data, "gl_disposal"))) {
            if (Json.str(g, "distrik").equals(district) && Json.str(g, "shift").equals(call.query("shift"))) list.add(Json.view(g));
        }
        return list;
    }

    /** Assigns the GLs of shifts 1-3 (queries nrp1-nrp3, absent for a shift not picked) to the LRCS item of the body's
     *  pid, or without a pid to every district item of the body's day (yyyyMMdd); status false for no GL, an NRP that
     *  is no GL of the district's disposal mapping, an unknown pid, or a day that is no day or has no item. */
    private JsonElement assignLrcsGl(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = Json.str(user, "district");
        JsonObject request = call.json().getAsJsonObject();
        java.util.Map<String, String> gls = new java.util.LinkedHashMap<>();
        for (String key : new String[]{"nrp1", "nrp2", "nrp3"}) {
            String nrp = call.query(key).trim();
            if (nrp.isEmpty()) continue;
            boolean known = false;
            for (JsonObject g : Json.objects(Json.array(data, "gl_disposal"))) {
                known |= Json.str(g, "distrik").equals(district) && Json.str(g, "glnrp").equals(nrp);
            }
            if (!known) return Json.result(false, "NRP " + nrp + " bukan GL di " + district);
            gls.put(key, nrp);
        }
        if (gls.isEmpty()) return Json.result(false, "Silakan pilih minimal 1 GL !");
        String pid = Json.str(request, "pid"), tanggal = Json.str(request, "tanggal");
        if (pid.isEmpty() && !isDay(tanggal)) return Json.result(false, "Tanggal " + tanggal + " tidak valid");
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonObject l : Json.objects(Json.array(data, "lrcs"))) {
            if (!Json.str(l, "_district").equals(district)) continue;
            if (pid.isEmpty() ? day(-Json.num(l, "_days_ago")).equals(tanggal) : Json.str(l, "pid").equals(pid)) items.add(l);
        }
        if (items.isEmpty()) return Json.result(false, pid.isEmpty() ? "Tidak ada LRCS pada tanggal " + tanggal : "LRCS " + pid + " tidak ditemukan");
        for (JsonObject l : items) {
            gls.forEach(l::addProperty);
            l.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        }
        return Json.result(true, "GL LRCS tersimpan untuk " + items.size() + " item");
    }

    /** The district's anomaly observations, newest first; the days are "_days_ago" (observed) and "_done_days_ago"
     *  (finished, absent while open) before today. */
    private JsonElement observations(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "observasi"))) {
            if (!Json.str(o, "_district").equals(district)) continue;
            JsonObject row = Json.view(o);
            if (o.has("_days_ago")) row.addProperty("tanggal_observasi", day(-Json.num(o, "_days_ago")));
            if (o.has("_done_days_ago")) row.addProperty("tanggal_selesai", day(-Json.num(o, "_done_days_ago")));
            rows.add(row);
        }
        rows.sort((a, b) -> Json.str(b, "tanggal_observasi").compareTo(Json.str(a, "tanggal_observasi")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** Without a pid a new observation of a worker with an OPA wearable in the district (status Open); with one, its
     *  finish (status Closed). Status false for an empty note or photo, an unknown worker or pid, an observation
     *  already finished, or a day that is no yyyyMMdd day, lies after today or (a finish) before the observation. */
    private JsonElement observe(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = Json.str(user, "district");
        JsonObject request = call.json().getAsJsonObject();
        String pid = Json.str(request, "pid");
        String stage = pid.isEmpty() ? "observasi" : "selesai";
        for (String field : new String[]{"keterangan_" + stage, "foto_" + stage}) {
            if (Json.str(request, field).trim().isEmpty()) return Json.result(false, "Kolom " + field + " belum diisi");
        }
        String tanggal = Json.str(request, "tanggal_" + stage);
        if (!isDay(tanggal) || tanggal.compareTo(day(0)) > 0) return Json.result(false, "Tanggal " + tanggal + " tidak valid");
        JsonObject observation;
        if (pid.isEmpty()) {
            JsonObject worker = wearableOf(district, Json.str(request, "nrp"));
            if (worker == null) return Json.result(false, "NRP " + Json.str(request, "nrp") + " tidak terdaftar di OPA");
            observation = new JsonObject();
            observation.addProperty("_district", district);
            observation.addProperty("pid", "OBS-" + (Json.array(data, "observasi").size() + 1));
            observation.addProperty("nrp", Json.str(worker, "nrp"));
            observation.addProperty("nama", Json.str(worker, "nama"));
            observation.addProperty("tanggal_observasi", tanggal);
            observation.addProperty("status", "Open");
            Json.array(data, "observasi").add(observation);
        } else {
            observation = null;
            for (JsonObject o : Json.objects(Json.array(data, "observasi"))) {
                if (Json.str(o, "_district").equals(district) && Json.str(o, "pid").equals(pid)) observation = o;
            }
            if (observation == null) return Json.result(false, "Observasi " + pid + " tidak ditemukan");
            if (observation.has("_done_days_ago") || !Json.str(observation, "tanggal_selesai").isEmpty()) {
                return Json.result(false, "Observasi " + Json.str(observation, "nama") + " sudah selesai");
            }
            String observed = observation.has("_days_ago") ? day(-Json.num(observation, "_days_ago")) : Json.str(observation, "tanggal_observasi");
            if (tanggal.compareTo(observed) < 0) return Json.result(false, "Tanggal selesai sebelum tanggal observasi");
            observation.addProperty("tanggal_selesai", tanggal);
            observation.addProperty("status", "Closed");
        }
        observation.addProperty("keterangan_" + stage, Json.str(request, "keterangan_" + stage).trim());
        observation.addProperty("foto_" + stage, Json.str(request, "foto_" + stage).trim());
        observation.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        observation.addProperty("update_at", Json.now());
        return Json.result(true, "Observasi " + Json.str(observation, "nama") + " " + (pid.isEmpty() ? "tersimpan" : "selesai"));
    }

    /** The OPA anomalies of the query's worker (nrp) on its day (tanggal, yyyyMMdd) in the caller's district. */
    private JsonElement anomalies(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "anomali"))) {
            String tanggal = day(-Json.num(a, "_days_ago"));
            if (!Json.str(a, "_district").equals(district) || !Json.str(a, "nrp").equals(call.query("nrp"))
                    || !tanggal.equals(call.query("tanggal"))) continue;
            JsonObject row = Json.view(a);
            row.addProperty("tanggal", tanggal);
            list.add(row);
        }
        return list;
    }

    /** An anomaly's PICA: its category (one of "anomali_categories"), the problem's description and a photo, if
     *  any; status false for an unknown pid, an anomaly that has its PICA, an empty description or another category. */
    private JsonElement anomalyPica(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        JsonObject anomaly = null;
        for (JsonObject a : Json.objects(Json.array(data, "anomali"))) {
            if (Json.str(a, "_district").equals(Json.str(user, "district")) && Json.str(a, "pid").equals(Json.str(request, "pid"))) anomaly = a;
        }
        if (anomaly == null) return Json.result(false, "Anomali " + Json.str(request, "pid") + " tidak ditemukan");
        if (!Json.str(anomaly, "update_by").isEmpty()) return Json.result(false, "PICA anomali " + Json.str(anomaly, "nama") + " sudah diisi");
        if (Json.str(request, "deskripsi_problem").trim().isEmpty()) return Json.result(false, "Kolom deskripsi_problem belum diisi");
        boolean known = false;
        for (JsonElement c : Json.array(data, "anomali_categories")) known |= c.getAsString().equals(Json.str(request, "category"));
        if (!known) return Json.result(false, "Kategori " + Json.str(request, "category") + " tidak dikenal");
        anomaly.addProperty("category", Json.str(request, "category"));
        anomaly.addProperty("deskripsi_problem", Json.str(request, "deskripsi_problem").trim());
        anomaly.addProperty("link_foto", Json.str(request, "link_foto"));
        anomaly.addProperty("status", "Closed");
        anomaly.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        anomaly.addProperty("update_at", Json.now());
        return Json.result(true, "PICA anomali " + Json.str(anomaly, "nama") + " tersimpan");
    }

    /** A permit's approval (pid, keterangan_approve) by the caller; status false for a request without a pid of the
     *  district, a permit already approved, or an empty approval note. */
    private JsonElement approvePocketIjin(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        JsonObject permit = null;
        for (JsonObject p : Json.objects(Json.array(data, "pocket_ijin"))) {
            if (Json.str(p, "_district").equals(Json.str(user, "district")) && Json.str(p, "pid").equals(Json.str(request, "pid"))) permit = p;
        }
        if (permit == null) return Json.result(false, "Ijin " + Json.str(request, "pid") + " tidak ditemukan");
        if (permit.has("keterangan_approve")) return Json.result(false, "Ijin " + Json.str(permit, "nama") + " sudah diapprove");
        if (Json.str(request, "keterangan_approve").trim().isEmpty()) return Json.result(false, "Keterangan approval belum diisi");
        permit.addProperty("keterangan_approve", Json.str(request, "keterangan_approve").trim());
        permit.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        permit.addProperty("update_at", Json.now());
        return Json.result(true, "Approval ijin " + Json.str(permit, "nama") + " tersimpan");
    }

    /** The caller's signature of an agreement (query nrp, the caller's username or nrp, and title): data null when
     *  not signed yet. */
    private JsonElement agreement(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject signed = signature(user, call.query("nrp"), call.query("title"));
        JsonObject reply = Json.result(signed != null, signed != null ? "Sudah ditandatangani" : "Belum ditandatangani");
        reply.addProperty("title", call.query("title"));
        reply.add("data", signed == null ? com.google.gson.JsonNull.INSTANCE : Json.view(signed));
        return reply;
    }

    /** The caller signs an agreement (form nrp, nama, dstrct_code, title); status false for a missing field, an nrp
     *  that is not the caller's, a title that is no agreement, or an agreement the caller signed already. */
    private JsonElement agree(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = new java.util.HashMap<>();
        for (String pair : call.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            try {
                form.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        for (String key : new String[]{"nrp", "nama", "title"}) {
            if (form.getOrDefault(key, "").trim().isEmpty()) return Json.result(false, "Field " + key + " belum diisi");
        }
        String nrp = form.get("nrp").trim(), title = form.get("title");
        if (!nrp.equals(Json.str(user, "nrp")) && !nrp.equals(Json.str(user, "username"))) {
            return Json.result(false, "NRP " + nrp + " bukan NRP Anda");
        }
        JsonObject text = null;
        for (JsonObject t : Json.objects(Json.array(data, "kesepakatan_texts"))) if (Json.str(t, "title").equals(title)) text = t;
        if (text == null) return Json.result(false, "Kesepakatan " + title + " tidak dikenal");
        if (signature(user, nrp, title) != null) return Json.result(false, title + " sudah ditandatangani");
        JsonObject signed = new JsonObject();
        signed.addProperty("pid", "KSP-" + (Json.array(data, "kesepakatan").size() + 1));
        signed.addProperty("nrp", Json.str(user, "nrp"));
        signed.addProperty("nama", form.get("nama").trim());
        signed.addProperty("dstrct_code", form.getOrDefault("dstrct_code", ""));
        signed.addProperty("title", title);
        signed.addProperty("paragraph", Json.str(text, "paragraph"));
        signed.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        Json.array(data, "kesepakatan").add(signed);
        return Json.result(true, title + " tersimpan");
    }

    private JsonObject signature(JsonObject user, String nrp, String title) {
        if (!nrp.equals(Json.str(user, "nrp")) && !nrp.equals(Json.str(user, "username"))) return null;
        for (JsonObject k : Json.objects(Json.array(data, "kesepakatan"))) {
            if (Json.str(k, "nrp").equals(Json.str(user, "nrp")) && Json.str(k, "title").equals(title)) return k;
        }
        return null;
    }

    /** ?nrp, pid (the high-risk plan), activity, lokasi (the HR location): the plan's follow-up hours of today that
     *  fall to that nrp for the activity at the location, by hour. */
    private JsonElement lrcsHourly(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "lrcs_hourly"))) {
            if (!Json.str(h, "_nrp").equals(call.query("nrp")) || !Json.str(h, "_pid").equals(call.query("pid"))
                    || !Json.str(h, "activity").equalsIgnoreCase(call.query("activity"))
                    || !Json.str(h, "lokasi_hr").equalsIgnoreCase(call.query("lokasi"))) continue;
            JsonObject row = Json.view(h);
            row.addProperty("tanggal", new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ROOT).format(new java.util.Date()));
            list.add(row);
        }
        return list;
    }

    /** ?u= the document's link path, hex-encoded: the document (its name, path and text); 404 for an unknown path. */
    private JsonElement hrDocument(Call call) throws Refusal {
        String hex = call.query("u");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        String path = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        for (JsonObject d : Json.objects(Json.array(data, "hr_documents"))) {
            if (Json.str(d, "link_path").equals(path)) return d.deepCopy();
        }
        throw new Refusal(404, "File " + path + " tidak ditemukan");
    }

    /** Keeps the caller's position ("lat, lng"): status false for one that is no position. */
    private JsonElement keepLocation(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String koordinat = Json.str(call.json().getAsJsonObject(), "koordinat");
        if (point(koordinat) == null) return Json.result(false, "Koordinat " + koordinat + " tidak valid");
        JsonArray locations = Json.array(data, "mtbu_locations");
        for (int i = locations.size() - 1; i >= 0; i--) {
            if (Json.str(locations.get(i).getAsJsonObject(), "nrp").equals(Json.str(user, "nrp"))) locations.remove(i);
        }
        JsonObject location = new JsonObject();
        location.addProperty("nrp", Json.str(user, "nrp"));
        location.addProperty("koordinat", koordinat);
        location.addProperty("update_at", Json.now());
        locations.add(location);
        return Json.result(true, "Lokasi " + koordinat + " tersimpan");
    }

    /** The first alert of the caller's district whose area holds the caller's last position and that the caller was
     *  not sent yet, now marked as sent to them; none (or no position kept): 204 with no content. */
    private JsonElement alertOfLocation(Call call) throws Refusal {
        JsonObject user = store.user(call);
        double[] at = null;
        for (JsonObject l : Json.objects(Json.array(data, "mtbu_locations"))) {
            if (Json.str(l, "nrp").equals(Json.str(user, "nrp"))) at = point(Json.str(l, "koordinat"));
        }
        for (JsonObject a : Json.objects(Json.array(data, "mtbu_alerts"))) {
            double[] c = point(Json.str(a, "_koordinat"));
            if (at == null || !Json.str(a, "_district").equals(Json.str(user, "district"))) continue;
            if (Json.array(a, "_sent").contains(user.get("nrp"))) continue;
            double dLat = Math.toRadians(at[0] - c[0]), dLng = Math.toRadians(at[1] - c[1]);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(c[0])) * Math.cos(Math.toRadians(at[0])) * Math.pow(Math.sin(dLng / 2), 2);
            if (2 * 6371000 * Math.asin(Math.sqrt(h)) > Json.num(a, "_radius_m")) continue;
            Json.array(a, "_sent").add(user.get("nrp"));
            JsonObject alert = Json.view(a);
            alert.addProperty("nrp", Json.str(user, "nrp"));
            return alert;
        }
        throw new Refusal(204, "");
    }

    private static double[] point(String text) {
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    private static boolean isDay(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            return text.length() == 8 && format.parse(text) != null;
        } catch (ParseException e) {
            return false;
        }
    }

    // ---- not attending (OmasNotAttend) and the agreement text of a type (MainOmas) ----

    /** The caller does not attend today (body pid, status: a listed reason; keterangan): kept under the caller's nrp and
     *  the day; status false for an unknown reason or a second report of the caller's day. */
    private JsonElement notAttend(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        JsonObject reason = null;
        for (JsonObject r : Json.objects(Json.array(data, "not_attend_reasons"))) {
            if (Json.str(r, "status").equals(Json.str(request, "status"))) reason = r;
        }
        if (reason == null) return Json.result(false, "Alasan " + Json.str(request, "status") + " tidak dikenal");
        String today = day(0);
        for (JsonObject n : Json.objects(Json.array(data, "not_attend"))) {
            if (Json.str(n, "nrp").equals(Json.str(user, "nrp")) && Json.str(n, "tanggal").equals(today)) {
                return Json.result(false, "Tidak hadir " + today + " sudah dilaporkan (" + Json.str(n, "status") + ")");
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("pid", "NAT-" + (Json.array(data, "not_attend").size() + 1));
        kept.addProperty("tanggal", today);
        kept.addProperty("nrp", Json.str(user, "nrp"));
        kept.addProperty("status", Json.str(reason, "status"));
        kept.addProperty("keterangan", Json.str(request, "keterangan"));
        kept.addProperty("updateby", Json.str(user, "nrp"));
        kept.addProperty("updateat", Json.now());
        Json.array(data, "not_attend").add(kept);
        return Json.result(true, "Tidak hadir " + today + " (" + Json.str(reason, "status") + ") tersimpan");
    }

    /** ?type: the agreement text of that type (data: title, paragraph); none: data null. */
    private JsonElement agreementText(Call call) throws Refusal {
        store.user(call);
        for (JsonObject t : Json.objects(Json.array(data, "kesepakatan_texts"))) {
            if (!Json.str(t, "type").equals(call.query("type"))) continue;
            JsonObject reply = Json.result(true, Json.str(t, "title"));
            reply.add("data", Json.view(t));
            return reply;
        }
        JsonObject reply = Json.result(false, "Kesepakatan " + call.query("type") + " tidak ada");
        reply.add("data", com.google.gson.JsonNull.INSTANCE);
        return reply;
    }

    // ---- the PICA of a GPS transport event (PayloadInputTransman) ----

    /** Body ClsPayload (pid_trans, category, deskripsi_problem, link_foto): kept on the gps_transport event as its
     *  category, description and update_by (the caller); status false for an unknown event, one that has its PICA
     *  already, a category not in transman_pica, or no description. */
    private JsonElement transmanPica(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        JsonObject event = null;
        for (JsonObject e : Json.objects(Json.array(data, "gps_transport"))) {
            if (Json.str(e, "pid").equals(Json.str(request, "pid_trans"))) event = e;
        }
        if (event == null) return Json.result(false, "Data transport " + Json.str(request, "pid_trans") + " tidak ada");
        if (!Json.str(event, "update_by").isEmpty()) {
            return Json.result(false, "PICA unit " + Json.str(event, "nounit") + " sudah diinput oleh " + Json.str(event, "update_by"));
        }
        boolean known = false;
        for (JsonObject c : Json.objects(Json.array(data, "transman_pica"))) {
            known |= Json.str(c, "pica").equalsIgnoreCase(Json.str(request, "category"));
        }
        if (!known) return Json.result(false, "Kategori " + Json.str(request, "category") + " tidak dikenal");
        if (Json.str(request, "deskripsi_problem").trim().isEmpty()) return Json.result(false, "Deskripsi PICA kosong");
        event.addProperty("category", Json.str(request, "category"));
        event.addProperty("deskripsi_problem", Json.str(request, "deskripsi_problem"));
        event.addProperty("update_by", Json.str(user, "nrp"));
        event.addProperty("updateat", Json.now());
        return Json.result(true, "PICA unit " + Json.str(event, "nounit") + " tersimpan");
    }

    // ---- the wind readings of a location (ListPocketWind) ----

    /** The caller's district's readings of ?lokasi as the app gets them, dated (date_rain) "_days_ago" before today. */
    private List<JsonObject> windReadings(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : Json.objects(Json.array(data, "wind_readings"))) {
            if (!Json.str(w, "_district").equals(district) || !Json.str(w, "lokasi").equals(call.query("lokasi"))) continue;
            JsonObject row = Json.view(w);
            row.addProperty("date_rain", day(-Json.num(w, "_days_ago")));
            list.add(row);
        }
        list.sort((a, b) -> (Json.str(a, "date_rain") + Json.str(a, "jam")).compareTo(Json.str(b, "date_rain") + Json.str(b, "jam")));
        return list;
    }

    /** ?lokasi: its latest reading; none: no content. */
    private JsonElement latestWind(Call call) throws Refusal {
        List<JsonObject> list = windReadings(call);
        if (list.isEmpty()) throw new Refusal(204, "");
        return list.get(list.size() - 1);
    }

    /** ?tanggal (yyyyMMdd), ?lokasi: that day's readings by hour. */
    private JsonElement windOfDay(Call call) throws Refusal {
        JsonArray rows = new JsonArray();
        for (JsonObject w : windReadings(call)) {
            if (Json.str(w, "date_rain").equals(call.query("tanggal"))) rows.add(w);
        }
        return rows;
    }
}
