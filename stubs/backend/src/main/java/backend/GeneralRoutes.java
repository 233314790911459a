package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The general module: its home menu entries and its own calls (backend/general.json). The Dalsavio OB
 * production, coal-by-EGI and yesterday dashboards ask ServiceDalsavio/ob_produksi_lokasi, cc_produksi_egi and
 * yesterday_dashboard, which KideRoutes answers from the KIDE production rows; DetailHistoryST, LogPumpProblemActivit
 * and PreviewFlor call nothing. Answered here: the ATG tank readings (ATG/...), the suggestion-system second-level
 * evaluation (MobileAppsServices/getSS, UpdateSSL2, UpdateSSL3R) and its third level (UpdateSSL3, RevisiSSL3, TolakSSL3) and the hauler units' primary operators
 * (FPT/GetUnitOperator, insertsectionUnitOperator), and ListGeneral's MOM lists: the note-takers of a department, the PICs
 * of a district and the district's meetings of a period (ServiceStrategicManagement/GetNotulen, GetPIC,
 * GetPresensiMobile), and the grader cluster settings with the district's roads (ClusterGrader/Getlastdata, getjalan,
 * insert; the app sends its user id under both "user" and "jalan", so both lists are the caller's district's). Every
 * call needs a valid session token. The hospital guarantee letter form SuratJaminanRS and its history
 * (MobileAppsServices/getPICJaminanRS, CreateJaminanRS, getListJaminanRS). The member list ListMember: the employees
 * and an event's members found by name or NRP, a member added to or removed from an event (ServicePica/GetEmployee,
 * GetListMember, SubmitEventMemberByOne). Event Online: the caller's events, created or joined (GetListEvent), a new
 * event with its schedule (CreateEvent), an event's update or delete (SubmitEventOnline), its schedule (GetListEventDetail),
 * a schedule added, updated or deleted (SubmitEventDetail), one schedule's data (GetDataEvent) and its minutes
 * (UpdateEventMOM); only the event's creator changes it. AddMember: the employees' districts (GetDistrict), members
 * and whole districts added to an event (CreateEventMember); CreatePica: an event's PICA (CreateEventPica). The Ki Termo address list termo_addresses and the log trouble solve form
 * termoSolveLogtrouble with the network list termo_phpip (Servicekitermo/Getnetmenu, GetAddresses, Getpenyebab, Getpenyelesaian, solvelogtrouble; form fields).
 * The Ki Termo menu MainActivityKiTermo and its screens: the district's data centres (GetMenu), a data centre's last
 * server room reading (GetdataServer), the district's abnormal readings (GetHistoryServer), its pinged devices
 * (GetPingDevice), its log troubles not solved (Getdatalogtrouble) and an open one's take-up (takeuplogtrouble).
 * The site attendance AbsenSiteGeofencing: the caller's site data and the district's centre points
 * (AttendaceRecordingSite/getDataMasterAttSite) and a presence IN or OUT (ServiceAttendance/SubmitAttendance).
 * The night-meal order MenuMalam: its kinds, orders kept and the caller's orders of a day
 * (MobileAppsServices/GetDropDown, InsertMalem, GetListMalem).
 * The KPI online mid-year screens: the caller's KPI profiles (MobileAppsServices/GetUserProfile), a PM's or
 * OM's indicators of a district (GetKeyPerformanceIndicator) and the PM's checks of them (SubmitPerformanceIndicator),
 * the year's meeting titles (GetKategoriTahunNow), the BOD's items (GetItemApproval) and decision (SubmitApprovalBOD).
 */
final class GeneralRoutes {
    private final Store store;
    private final JsonObject data;

    GeneralRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/general.json");
        for (JsonObject task : Json.objects(Json.array(data, "tasks"))) store.list("tasks").add(task);
    }

    void register(Map<String, Route> routes) {
        routes.put("GET mobileappsservices/getpicjaminanrs", this::jaminanRsContacts);
        routes.put("POST mobileappsservices/createjaminanrs", this::createJaminanRs);
        routes.put("GET mobileappsservices/getlistjaminanrs", this::jaminanRsLetters);
        routes.put("POST mobileappsservices/getdropdown", this::malamKinds);
        routes.put("POST mobileappsservices/insertmalem", this::saveMalam);
        routes.put("POST mobileappsservices/getlistmalem", this::malamOrders);
        routes.put("POST gofoodsite/getdropdown", this::malamKinds);
        routes.put("POST gofoodsite/getdropdowndivisi", this::goFoodDivisions);
        routes.put("POST gofoodsite/getgofoodemployee", this::goFoodEmployee);
        routes.put("POST gofoodsite/insertmalem", this::saveGoFood);
        routes.put("POST gofoodsite/getdetailhistorygofoodsite", this::goFoodOrders);
        routes.put("POST mobileappsservices/getuserprofile", this::kpiProfiles);
        routes.put("POST mobileappsservices/getkeyperformanceindicator", this::kpiIndicators);
        routes.put("POST mobileappsservices/submitperformanceindicator", this::kpiSubmit);
        routes.put("POST mobileappsservices/getkategoritahunnow", this::kpiYear);
        routes.put("POST mobileappsservices/getitemapproval", this::bodItems);
        routes.put("POST mobileappsservices/submitapprovalbod", this::bodDecision);
        routes.put("GET atg/readdataunit", this::atgLatest);
        routes.put("GET atg/getdatabycodeunittanggal", this::atgDay);
        routes.put("GET mobileappsservices/getss", this::suggestion);
        routes.put("POST mobileappsservices/updatessl2", call -> evaluate(call, "2"));
        routes.put("POST mobileappsservices/updatessl3r", call -> evaluate(call, "3R"));
        routes.put("POST mobileappsservices/updatessl3", call -> decideLevelThree(call, "L3", "disetujui"));
        routes.put("POST mobileappsservices/revisissl3", call -> decideLevelThree(call, "R3", "dikembalikan untuk revisi"));
        routes.put("POST mobileappsservices/tolakssl3", call -> decideLevelThree(call, "T3", "ditolak"));
        routes.put("GET fpt/getunitoperator", this::operatorSettings);
        routes.put("POST fpt/insertsectionunitoperator", this::saveOperator);
        routes.put("GET servicestrategicmanagement/getnotulen", call -> employees(call, "notulen", true));
        routes.put("GET servicestrategicmanagement/getpic", call -> employees(call, "pic", false));
        routes.put("GET servicestrategicmanagement/getpresensimobile", this::meetings);
        routes.put("GET clustergrader/getlastdata", call -> districtRows(call, "cluster_graders"));
        routes.put("GET clustergrader/getjalan", call -> districtRows(call, "cluster_roads"));
        routes.put("POST clustergrader/insert", this::saveClusterGrader);
        routes.put("GET servicepica/getemployee", this::picaEmployees);
        routes.put("GET servicepica/getlistmember", this::eventMembers);
        routes.put("POST servicepica/submiteventmemberbyone", this::submitEventMember);
        routes.put("GET servicepica/getlistevent", this::events);
        routes.put("POST servicepica/createevent", this::createEvent);
        routes.put("POST servicepica/submiteventonline", this::submitEvent);
        routes.put("GET servicepica/getlisteventdetail", this::eventSchedule);
        routes.put("POST servicepica/submiteventdetail", this::submitSchedule);
        routes.put("GET servicepica/getdataevent", this::scheduleData);
        routes.put("POST servicepica/updateeventmom", this::saveMinutes);
        routes.put("GET servicepica/getdistrict", this::employeeDistricts);
        routes.put("POST servicepica/createeventmember", this::addEventMembers);
        routes.put("POST servicepica/createeventpica", this::savePica);
        routes.put("POST servicekitermo/getnetmenu", call -> { store.user(call); return Json.array(data, "termo_netmenus").deepCopy(); });
        routes.put("POST servicekitermo/getaddresses", this::termoAddresses);
        routes.put("POST servicekitermo/getpenyebab", call -> termoLookup(call, "termo_causes"));
        routes.put("POST servicekitermo/getpenyelesaian", call -> termoLookup(call, "termo_solutions"));
        routes.put("POST servicekitermo/solvelogtrouble", this::solveLogTrouble);
        routes.put("POST servicekitermo/getmenu", call -> termoDistrict(call, "termo_servers", "distrik"));
        routes.put("POST servicekitermo/getpingdevice", call -> termoDistrict(call, "termo_devices", "_district"));
        routes.put("POST servicekitermo/getdataserver", this::serverReading);
        routes.put("POST servicekitermo/gethistoryserver", this::serverHistory);
        routes.put("POST servicekitermo/getdatalogtrouble", this::openLogTroubles);
        routes.put("POST servicekitermo/takeuplogtrouble", this::takeUpLogTrouble);
        routes.put("GET attendacerecordingsite/getdatamasterattsite", this::siteMaster);
        routes.put("POST serviceattendance/submitattendance", this::siteAttend);
        routes.put("GET servicekipool/getlasttransaction", this::kipoolLast);
        routes.put("GET servicekipool/getmytransaction", this::kipoolMine);
        routes.put("POST servicekipool/gettransuse", this::kipoolUse);
        routes.put("POST servicekipool/get_place", call -> districtRows(call, "kipool_places"));
        routes.put("POST servicekipool/inserttransaksi", this::kipoolOrder);
        routes.put("POST servicekipool/canceltransaksi", call -> kipoolEnd(call, "1", "99", "Order dibatalkan"));
        routes.put("POST servicekipool/saranatiba", call -> kipoolEnd(call, "2", "3", "Terima kasih, transaksi selesai"));
        routes.put("GET mobileappsservices/getnextpersonapproval", this::nextApprovers);
    }

    /**
     * ApprovalDetailTask's "Ditujukan Kepada" (?noi_number=): the people an ap17 document may go to next, its
     * _next_approvers, as [{UserID, Name}]; none for a number no ap17 document has.
     */
    private JsonArray nextApprovers(Call call) throws Refusal {
        store.user(call);
        JsonArray people = new JsonArray();
        for (JsonObject task : Json.objects(store.list("tasks"))) {
            if (!Json.str(task, "app_id").equals("ap17") || !Json.str(task, "notif_key").equals(call.query("noi_number"))) continue;
            for (JsonElement nrp : Json.array(task, "_next_approvers")) {
                JsonObject account = store.accountByNrp(nrp.getAsString());
                JsonObject person = new JsonObject();
                person.addProperty("UserID", nrp.getAsString());
                person.addProperty("Name", account == null ? "" : Json.str(account, "name"));
                people.add(person);
            }
            break;
        }
        return people;
    }

    /**
     * TaskRoutes' ActionApprove on an ap17 document, before it is recorded: an approval of a document that needs an
     * addressee (extra_field3 not "0") must name one of its _next_approvers (extra_field2), else it is refused (the
     * refusal returned); the document then goes on to that person as a new pending ap17 task, whose approval ends it.
     */
    static String handOn(Store store, JsonObject task, JsonObject posted) {
        if (Json.num(posted, "user_action") != Integer.parseInt(Json.str(task, "code_approve")) || Json.str(task, "extra_field3").equals("0")) return null;
        String addressee = Json.str(posted, "extra_field2");
        boolean listed = false;
        for (JsonElement nrp : Json.array(task, "_next_approvers")) listed |= nrp.getAsString().equals(addressee);
        if (!listed) return "Pilih penerima berikutnya dari daftar (" + addressee + " tidak ada).";
        JsonObject next = task.deepCopy();
        next.addProperty("id", Json.str(task, "id") + "-" + (store.list("tasks").size() + 1));
        next.addProperty("extra_field3", "0");
        next.addProperty("_assigned_to", addressee);
        next.addProperty("_requested_by", Json.str(task, "_assigned_to"));
        next.add("_next_approvers", new JsonArray());
        store.list("tasks").add(next);
        return null;
    }

    /**
     * AbsenSiteGeofencing's site data of the caller today: data_emp (the account, with checkAttIn/Out and their
     * remarks from today's records), trans_in_out OUT after an IN without OUT, else IN, and the district's centre
     * points (a point with its radius in metres, or a polygon of '#'-joined points).
     */
    private JsonObject siteMaster(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = Json.str(user, "nrp");
        JsonObject in = siteRecord(nrp, "IN"), out = siteRecord(nrp, "OUT");
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", nrp);
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("dept_code", Json.str(user, "dept_code"));
        emp.addProperty("distrik", Json.str(user, "district"));
        emp.addProperty("pos_title", Json.str(user, "pos_title"));
        emp.addProperty("checkAttIn", in != null);
        emp.addProperty("checkAttOut", out != null);
        emp.addProperty("remarksIn", in == null ? "" : siteRemarks(in));
        emp.addProperty("remarksOut", out == null ? "" : siteRemarks(out));
        JsonArray points = new JsonArray();
        for (JsonObject cp : Json.objects(Json.array(data, "site_centerpoints"))) {
            if (Json.str(cp, "_district").equals(Json.str(user, "district"))) points.add(Json.view(cp));
        }
        JsonObject answer = new JsonObject();
        answer.add("data_emp", emp);
        answer.addProperty("trans_in_out", in != null && out == null ? "OUT" : "IN");
        answer.add("centerpoint", points);
        return answer;
    }

    /**
     * A site presence (ClsSubmitAttendancePM) of the caller, kept in site_attendance: refused for another's nrp, a
     * centre point not of the caller's district, a position outside it, an IN already recorded today, an OUT before
     * the IN or a second OUT.
     */
    private JsonObject siteAttend(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        String nrp = Json.str(user, "nrp"), trans = Json.str(form, "trans");
        if (!Json.str(form, "nrp").equals(nrp)) return Json.result(false, "NRP bukan milik user");
        JsonObject cp = null;
        for (JsonObject c : Json.objects(Json.array(data, "site_centerpoints"))) {
            if (Json.str(c, "_district").equals(Json.str(user, "district")) && Json.str(c, "cp_location_site").equals(Json.str(form, "cp_location"))) cp = c;
        }
        if (cp == null) return Json.result(false, "Lokasi " + Json.str(form, "cp_location") + " tidak terdaftar di distrik " + Json.str(user, "district"));
        if (!insideSite(cp, Json.str(form, "att_position"))) return Json.result(false, "Posisi di luar area " + Json.str(cp, "cp_location_site"));
        if (!trans.equals("IN") && !trans.equals("OUT")) return Json.result(false, "Transaksi " + trans + " tidak dikenal");
        if (trans.equals("IN") && siteRecord(nrp, "IN") != null) return Json.result(false, "Presence IN hari ini sudah tercatat");
        if (trans.equals("OUT") && siteRecord(nrp, "IN") == null) return Json.result(false, "Belum ada presence IN hari ini");
        if (trans.equals("OUT") && siteRecord(nrp, "OUT") != null) return Json.result(false, "Presence OUT hari ini sudah tercatat");
        JsonObject row = new JsonObject();
        row.addProperty("nrp", nrp);
        row.addProperty("date", java.time.LocalDate.now().toString());
        row.addProperty("attendance_hour", Json.str(form, "attendance_hour"));
        row.addProperty("trans", trans);
        row.addProperty("cp_location", Json.str(cp, "cp_location_site"));
        row.addProperty("att_position", Json.str(form, "att_position"));
        row.addProperty("att_location", Json.str(form, "att_location"));
        row.addProperty("device_id", Json.str(form, "device_id"));
        Json.array(data, "site_attendance").add(row);
        return Json.result(true, siteRemarks(row));
    }

    private JsonObject siteRecord(String nrp, String trans) {
        for (JsonObject row : Json.objects(Json.array(data, "site_attendance"))) {
            if (Json.str(row, "nrp").equals(nrp) && Json.str(row, "trans").equals(trans)
                    && Json.str(row, "date").equals(java.time.LocalDate.now().toString())) return row;
        }
        return null;
    }

    private static String siteRemarks(JsonObject row) {
        return "Presence " + Json.str(row, "trans") + " " + Json.str(row, "attendance_hour") + " tercatat di " + Json.str(row, "cp_location");
    }

    /** Whether "lat,lng" lies within the centre point's radius (one point) or inside its polygon (several). */
    private static boolean insideSite(JsonObject cp, String position) {
        try {
            double[] at = sitePoint(position);
            String[] corners = Json.str(cp, "cp_position_site").split("#");
            if (corners.length == 1) {
                double[] c = sitePoint(corners[0]);
                double dLat = Math.toRadians(at[0] - c[0]), dLng = Math.toRadians(at[1] - c[1]);
                double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(c[0])) * Math.cos(Math.toRadians(at[0])) * Math.pow(Math.sin(dLng / 2), 2);
                return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= Json.num(cp, "cp_radius_site");
            }
            boolean in = false;
            for (int i = 0, j = corners.length - 1; i < corners.length; j = i++) {
                double[] a = sitePoint(corners[i]), b = sitePoint(corners[j]);
                if ((a[1] > at[1]) != (b[1] > at[1]) && at[0] < (b[0] - a[0]) * (at[1] - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
            }
            return in;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static double[] sitePoint(String text) {
        String[] parts = text.replace(" ", "").split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** The unit's last reading in the period (yyyyMM); 404 when the unit has none there. */
    private JsonObject atgLatest(Call call) throws Refusal {
        store.user(call);
        String period = call.query("period");
        JsonObject latest = null;
        for (JsonObject r : Json.objects(Json.array(data, "atg"))) {
            String day = Json.str(r, "tanggal").replace("-", "");
            if (!Json.str(r, "codeunit").equalsIgnoreCase(call.query("CodeUnit")) || !day.startsWith(period)) continue;
            if (latest == null || (day + Json.str(r, "waktu")).compareTo(Json.str(latest, "tanggal").replace("-", "") + Json.str(latest, "waktu")) > 0) latest = r;
        }
        if (latest == null) throw new Refusal(404, "Tidak ada data ATG " + call.query("CodeUnit") + " periode " + period);
        return Json.view(latest);
    }

    /** The unit's readings of one day (yyyyMMdd), in time order. */
    private JsonArray atgDay(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "atg"))) {
            if (Json.str(r, "codeunit").equalsIgnoreCase(call.query("CodeUnit"))
                    && Json.str(r, "tanggal").replace("-", "").equals(call.query("tanggal"))) list.add(Json.view(r));
        }
        return list;
    }

    /** {data: the suggestion} by its ssid; 404 for an unknown one. */
    private JsonObject suggestion(Call call) throws Refusal {
        store.user(call);
        JsonObject ss = find(call.query("ssid"));
        if (ss == null) throw new Refusal(404, "SS " + call.query("ssid") + " tidak ditemukan");
        JsonObject answer = new JsonObject();
        answer.add("data", Json.view(ss));
        return answer;
    }

    /** {ssid, nip, manfaat, uraian_proses}: kept on the suggestion with the level; refused for an unknown ssid or an empty field. */
    private JsonObject evaluate(Call call, String level) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject ss = find(Json.str(body, "ssid"));
        if (ss == null) return Json.result(false, "SS " + Json.str(body, "ssid") + " tidak ditemukan");
        if (Json.str(body, "uraian_proses").trim().isEmpty()) return Json.result(false, "Keadaan sesudah perbaikan kosong");
        if (Json.str(body, "manfaat").trim().isEmpty()) return Json.result(false, "Evaluasi hasil kosong");
        ss.addProperty("uraian_proses", Json.str(body, "uraian_proses"));
        ss.addProperty("manfaat", Json.str(body, "manfaat"));
        ss.addProperty("status", "L" + level);
        ss.addProperty("_evaluated_by", Json.str(user, "nrp"));
        ss.addProperty("_evaluated_at", Json.now());
        return Json.result(true, "Evaluasi SS " + Json.str(ss, "ssid") + " tersimpan");
    }

    /**
     * SsLevelTiga's third-level decision {ssid, nip, komentar_proses}: kept on the suggestion with its status (L3, R3,
     * T3); refused for an unknown ssid or one already decided at this level.
     */
    private JsonObject decideLevelThree(Call call, String status, String done) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject ss = find(Json.str(body, "ssid"));
        if (ss == null) return Json.result(false, "SS " + Json.str(body, "ssid") + " tidak ditemukan");
        if (Json.str(ss, "status").endsWith("3")) return Json.result(false, "SS " + Json.str(ss, "ssid") + " sudah diputuskan");
        ss.addProperty("status", status);
        ss.addProperty("komentar_proses", Json.str(body, "komentar_proses"));
        ss.addProperty("_decided_by", Json.str(user, "nrp"));
        return Json.result(true, "SS " + Json.str(ss, "ssid") + " " + done);
    }

    private JsonObject find(String ssid) {
        for (JsonObject ss : Json.objects(Json.array(data, "ss"))) {
            if (Json.str(ss, "ssid").equals(ssid)) return ss;
        }
        return null;
    }

    /** The caller's district: its hauler units, its operators ("nrp - name") and the unit-operator mapping. */
    private JsonObject operatorSettings(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject answer = new JsonObject();
        JsonArray units = new JsonArray();
        JsonArray operators = new JsonArray();
        JsonArray mapping = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "operator_units"))) {
            if (Json.str(u, "district").equals(district)) units.add(Json.str(u, "unit"));
        }
        for (JsonObject o : Json.objects(Json.array(data, "operators"))) {
            if (Json.str(o, "district").equals(district)) operators.add(Json.str(o, "nrp") + " - " + Json.str(o, "nama"));
        }
        for (JsonObject m : Json.objects(Json.array(data, "operator_mapping"))) {
            if (Json.str(m, "district").equals(district)) mapping.add(Json.view(m));
        }
        answer.add("dataunit", units);
        answer.add("dataoperator", operators);
        answer.add("datamaping", mapping);
        return answer;
    }

    /** {unit, operators, operator_nrp, operator_nama}: the unit's primary operator, replacing the one before; refused for a unit or operator not of the caller's district. */
    private JsonObject saveOperator(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = Json.str(user, "district");
        JsonObject body = call.json().getAsJsonObject();
        String unit = Json.str(body, "unit").trim();
        String nrp = Json.str(body, "operator_nrp").trim();
        boolean unitKnown = false;
        for (JsonObject u : Json.objects(Json.array(data, "operator_units"))) {
            unitKnown |= Json.str(u, "district").equals(district) && Json.str(u, "unit").equals(unit);
        }
        if (!unitKnown) return Json.result(false, "Unit " + unit + " tidak terdaftar di distrik " + district);
        JsonObject operator = null;
        for (JsonObject o : Json.objects(Json.array(data, "operators"))) {
            if (Json.str(o, "district").equals(district) && Json.str(o, "nrp").equals(nrp)) operator = o;
        }
        if (operator == null) return Json.result(false, "Operator " + nrp + " tidak terdaftar di distrik " + district);
        JsonArray mapping = Json.array(data, "operator_mapping");
        for (int i = mapping.size() - 1; i >= 0; i--) {
            JsonObject m = mapping.get(i).getAsJsonObject();
            if (Json.str(m, "district").equals(district) && Json.str(m, "unit").equals(unit)) mapping.remove(i);
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("pid", "OPR-" + (mapping.size() + 1) + "-" + unit);
        kept.addProperty("district", district);
        kept.addProperty("unit", unit);
        kept.addProperty("operators", Json.str(operator, "nrp") + " - " + Json.str(operator, "nama"));
        kept.addProperty("operator_nrp", Json.str(operator, "nrp"));
        kept.addProperty("operator_nama", Json.str(operator, "nama"));
        kept.addProperty("_by", Json.str(user, "nrp"));
        mapping.add(kept);
        return Json.result(true, "Operator " + Json.str(operator, "nama") + " tersimpan untuk unit " + unit);
    }

    /** {status, remarks, notulen|pic}: the district's employees (of the department too for the note-takers); refused without a district. */
    private JsonObject employees(Call call, String key, boolean byDept) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code");
        if (district.isEmpty()) return Json.result(false, "Distrik belum dipilih");
        JsonArray list = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "mom_employees"))) {
            if (Json.str(e, "DSTRCT_CODE").equals(district) && (!byDept || Json.str(e, "DEPT_CODE").equals(call.query("dept_code")))) list.add(Json.view(e));
        }
        JsonObject answer = Json.result(true, "");
        answer.add(key, list);
        return answer;
    }

    /** {status, remarks, presensi_mobile}: the district's meetings whose date falls in the period (yyyyMM or yyyy-MM); refused without a period. */
    private JsonObject meetings(Call call) throws Refusal {
        store.user(call);
        String period = call.query("periode").replace("-", "");
        if (period.isEmpty()) return Json.result(false, "Periode belum dipilih");
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "mom_meetings"))) {
            if (Json.str(m, "_dstrct_code").equals(call.query("dstrct_code")) && Json.str(m, "meeting_date").replace("-", "").startsWith(period)) list.add(Json.view(m));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("presensi_mobile", list);
        return answer;
    }

    /** The rows of the caller's district. */
    private JsonArray districtRows(Call call, String key) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, key))) {
            if (Json.str(r, "_district").equals(district)) list.add(Json.view(r));
        }
        return list;
    }

    /** {area, jalan, unit, keterangan, operator}: the unit's setting, replacing the one before; refused without road or note. */
    private JsonObject saveClusterGrader(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject body = call.json().getAsJsonObject();
        if (Json.str(body, "jalan").trim().isEmpty()) return Json.result(false, "Jalan kosong");
        if (Json.str(body, "keterangan").trim().isEmpty()) return Json.result(false, "Keterangan kosong");
        JsonArray rows = Json.array(data, "cluster_graders");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject r = rows.get(i).getAsJsonObject();
            if (Json.str(r, "_district").equals(district) && Json.str(r, "unit").equals(Json.str(body, "unit"))) rows.remove(i);
        }
        JsonObject kept = body.deepCopy();
        kept.addProperty("pid", "CG-" + (rows.size() + 1) + "-" + Json.str(body, "unit"));
        kept.addProperty("_district", district);
        rows.add(kept);
        return Json.result(true, "Setting cluster grader " + Json.str(body, "unit") + " tersimpan");
    }

    /**
     * ClsPicJaminanRS for the user asked (the app sends its pid_user), who must be the caller: his phone (telp), his care
     * allowance (tunj_rawat) and the HC contacts (pic); another user gets an empty answer.
     */
    private JsonElement jaminanRsContacts(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject answer = new JsonObject();
        if (!Json.str(user, "pid_user").equals(call.query("user"))) return answer;
        answer.addProperty("telp", Json.str(user, "no_telp"));
        JsonObject allowance = data.getAsJsonObject("jaminan_rs_allowance");
        answer.addProperty("tunj_rawat", allowance == null ? "" : Json.str(allowance, Json.str(user, "pid_user")));
        answer.add("pic", Json.array(data, "jaminan_rs_pic").deepCopy());
        return answer;
    }

    /**
     * A letter asked (ClsJaminanRS): the nrp must be the caller's login, every field of the form given; kept waiting for
     * HC. The answer is a ClsJaminanRS with status and remarks.
     */
    private JsonElement createJaminanRs(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        if (!Json.str(sent, "nrp").equals(Json.str(user, "username"))) return Json.result(false, "NRP tidak sesuai dengan user");
        String[][] required = {{"nama_keluarga", "Nama keluarga"}, {"hubungan", "Hubungan"}, {"nama_rs", "Nama rumah sakit"},
                {"alamat_rs", "Alamat rumah sakit"}, {"no_telp", "No. telepon"}, {"email", "Email"}, {"keterangan_tambahan", "Keterangan"}};
        for (String[] r : required) {
            if (Json.str(sent, r[0]).trim().isEmpty()) return Json.result(false, r[1] + " harus diisi");
        }
        JsonObject letter = new JsonObject();
        for (String key : new String[]{"nrp", "nama_keluarga", "hubungan", "nama_rs", "alamat_rs", "email", "no_telp", "keterangan_tambahan"}) {
            letter.addProperty(key, Json.str(sent, key));
        }
        letter.addProperty("created_date", Json.now());
        letter.add("senddate", com.google.gson.JsonNull.INSTANCE);
        letter.addProperty("sendstatus", 0);
        letter.addProperty("status", "Menunggu proses HC");
        Json.array(data, "jaminan_rs_letters").add(letter);
        return Json.result(true, "Surat jaminan untuk " + Json.str(sent, "nama_keluarga") + " berhasil diajukan");
    }

    /** List&lt;ClsHistoryJaminanRS&gt;: the letters of the user asked (the login the form sends), who must be the caller. */
    private JsonElement jaminanRsLetters(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        if (!Json.str(user, "username").equals(call.query("user"))) return found;
        for (JsonObject letter : Json.objects(Json.array(data, "jaminan_rs_letters"))) {
            if (Json.str(letter, "nrp").equals(call.query("user"))) found.add(Json.view(letter));
        }
        return found;
    }

    /** ClsDropDownMalem for the user asked, who must be the caller: the overtime kinds of the night-meal order. */
    private JsonElement malamKinds(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!isCaller(user, call.query("user"))) throw new Refusal(403, "User tidak sesuai");
        JsonObject answer = new JsonObject();
        answer.add("jenis_lembur", Json.array(data, "malam_jenis").deepCopy());
        return answer;
    }

    /**
     * Night-meal orders (List&lt;ClsMalem&gt;) of the user asked, who must be the caller: each needs an NRP, a name, a
     * kind of malam_jenis and a yyyy-MM-dd date; one refused keeps none. Kept with the sender and his division.
     */
    private JsonElement saveMalam(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!isCaller(user, call.query("user"))) return Json.result(false, "User tidak sesuai");
        List<JsonObject> sent = Json.objects(call.json().getAsJsonArray());
        if (sent.isEmpty()) return Json.result(false, "Tidak ada pesanan");
        JsonArray kinds = Json.array(data, "malam_jenis");
        for (JsonObject order : sent) {
            if (Json.str(order, "NRP").trim().isEmpty() || Json.str(order, "NAME").trim().isEmpty()) return Json.result(false, "NRP dan nama harus diisi");
            if (!kinds.contains(order.get("JENIS_LEMBUR"))) return Json.result(false, "Jenis lembur " + Json.str(order, "JENIS_LEMBUR") + " tidak dikenal");
            if (!Json.str(order, "DATE_LEMBUR").matches("\\d{4}-\\d{2}-\\d{2}.*")) return Json.result(false, "Tanggal lembur tidak valid");
        }
        for (JsonObject order : sent) {
            JsonObject kept = new JsonObject();
            for (String key : new String[]{"NRP", "NAME", "JENIS_LEMBUR", "DATE_LEMBUR"}) kept.addProperty(key, Json.str(order, key).trim());
            kept.addProperty("DIV_CODE", Json.str(user, "div_func"));
            kept.addProperty("_sender", Json.str(user, "username"));
            Json.array(data, "malam_orders").add(kept);
        }
        return Json.result(true, sent.size() + " pesanan menu malam untuk " + Json.str(sent.get(0), "NAME") + " tersimpan");
    }

    /** List&lt;ClsMalem&gt;: the orders the user asked (the caller) sent for the day asked (yyyy-MM-dd). */
    private JsonArray malamOrders(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        if (!isCaller(user, call.query("user"))) return found;
        for (JsonObject order : Json.objects(Json.array(data, "malam_orders"))) {
            if (Json.str(order, "_sender").equals(Json.str(user, "username")) && Json.str(order, "DATE_LEMBUR").startsWith(call.query("date"))) {
                found.add(Json.view(order));
            }
        }
        return found;
    }

    /** ClsDropDownDivisi for the NRP asked, who must be the caller: the divisions of the GoFood site order. */
    private JsonElement goFoodDivisions(Call call) throws Refusal {
        if (!isCaller(store.user(call), call.query("sNrp"))) throw new Refusal(403, "User tidak sesuai");
        JsonObject answer = new JsonObject();
        answer.add("divisi", Json.array(data, "gofood_divisi").deepCopy());
        return answer;
    }

    /** ClsGoFoodEmployee: the caller (asked by his pid_user) as clsGoFoodSite, his nrp, name, division and district. */
    private JsonElement goFoodEmployee(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!Json.str(user, "pid_user").equals(call.query("sPid_User"))) throw new Refusal(403, "User tidak sesuai");
        JsonObject employee = new JsonObject();
        employee.addProperty("nrp", Json.str(user, "nrp"));
        employee.addProperty("nama", Json.str(user, "name"));
        employee.addProperty("div", Json.str(user, "div_func"));
        employee.addProperty("distrik", Json.str(user, "district"));
        JsonObject answer = new JsonObject();
        answer.add("clsGoFoodSite", employee);
        return answer;
    }

    /**
     * GoFood site orders (List&lt;CLsSiteFood&gt;) of the user asked, who must be the caller: each needs an NRP, a name, a
     * division of gofood_divisi, a kind of malam_jenis and a yyyy-MM-dd date; one refused keeps none. Kept as ClsGoFoodSite
     * rows with the sender, his district and the tipe_user sent as status_karyawan.
     */
    private JsonElement saveGoFood(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!isCaller(user, call.query("user"))) return Json.result(false, "User tidak sesuai");
        List<JsonObject> sent = Json.objects(call.json().getAsJsonArray());
        if (sent.isEmpty()) return Json.result(false, "Tidak ada pesanan");
        for (JsonObject order : sent) {
            if (Json.str(order, "nrp").trim().isEmpty() || Json.str(order, "nama").trim().isEmpty()) return Json.result(false, "NRP dan nama harus diisi");
            if (!Json.array(data, "gofood_divisi").contains(order.get("divisi"))) return Json.result(false, "Divisi " + Json.str(order, "divisi") + " tidak dikenal");
            if (!Json.array(data, "malam_jenis").contains(order.get("jenis_lembur"))) return Json.result(false, "Jenis lembur " + Json.str(order, "jenis_lembur") + " tidak dikenal");
            if (!Json.str(order, "tanggal_req").matches("\\d{4}-\\d{2}-\\d{2}.*")) return Json.result(false, "Tanggal tidak valid");
        }
        for (JsonObject order : sent) {
            JsonObject kept = new JsonObject();
            for (String key : new String[]{"nrp", "nama", "divisi", "jenis_lembur", "tanggal_req"}) kept.addProperty(key, Json.str(order, key).trim());
            kept.addProperty("distrik", Json.str(user, "district"));
            kept.addProperty("status_karyawan", call.query("tipe_user") == null ? "" : call.query("tipe_user"));
            kept.addProperty("createby", Json.str(user, "username"));
            kept.addProperty("createdate", java.time.LocalDateTime.now().toString());
            Json.array(data, "gofood_orders").add(kept);
        }
        return Json.result(true, sent.size() + " pesanan GoFood site untuk " + Json.str(sent.get(0), "nama") + " tersimpan");
    }

    /** List&lt;ClsGoFoodSite&gt;: the orders the user asked (the caller) sent for the day asked (yyyy-MM-dd). */
    private JsonArray goFoodOrders(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        if (!isCaller(user, call.query("user"))) return found;
        for (JsonObject order : Json.objects(Json.array(data, "gofood_orders"))) {
            if (Json.str(order, "createby").equals(Json.str(user, "username")) && Json.str(order, "tanggal_req").startsWith(call.query("stanggal"))) found.add(order.deepCopy());
        }
        return found;
    }

    /** Whether the user asked is the caller: his login name, or his nrp, which the program's login keeps as its username. */
    private static boolean isCaller(JsonObject user, String asked) {
        return Json.str(user, "username").equals(asked) || Json.str(user, "nrp").equals(asked);
    }

    /** The caller's KPI profiles (kpi_profiles by _user, an nrp) held at the site given, with the position given; null when none. */
    private JsonObject kpiProfile(JsonObject user, String position, String site) {
        for (JsonObject profile : Json.objects(Json.array(data, "kpi_profiles"))) {
            if (Json.str(profile, "_user").equals(Json.str(user, "nrp")) && Json.str(profile, "posisi_code").equals(position)
                    && Json.str(profile, "site").equals(site)) return profile;
        }
        return null;
    }

    /** The caller's BOD profile (a position other than PM and OM); null when he holds none. */
    private JsonObject bodProfile(JsonObject user) {
        for (JsonObject profile : Json.objects(Json.array(data, "kpi_profiles"))) {
            String position = Json.str(profile, "posisi_code");
            if (Json.str(profile, "_user").equals(Json.str(user, "nrp")) && !position.equals("PM") && !position.equals("OM")) return profile;
        }
        return null;
    }

    /** ReturnValue with listProfile: the KPI profiles (posisi_code, site) of the NRP asked (the login without its letter, as the app keeps it), the caller's. */
    private JsonObject kpiProfiles(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!Json.str(user, "nrp").equals(call.query("sNrp"))) return Json.result(false, "User tidak sesuai");
        JsonArray found = new JsonArray();
        for (JsonObject profile : Json.objects(Json.array(data, "kpi_profiles"))) {
            if (Json.str(profile, "_user").equals(call.query("sNrp"))) found.add(Json.view(profile));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listProfile", found);
        return answer;
    }

    /**
     * ReturnValue with listPerfIndicator: the indicators of the district asked (kpi_indicators by dstrct_code) for a PM
     * or OM profile the caller holds there, the baseline and spare labels, and status_value 1 while the PM may still
     * check and submit them (the district's not in kpi_submitted).
     */
    private JsonObject kpiIndicators(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = call.query("sDistrict");
        String position = call.query("sProfile");
        if (!position.equals("PM") && !position.equals("OM") || kpiProfile(user, position, district) == null) {
            return Json.result(false, "Profil KPI " + position + " " + district + " tidak terdaftar");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "kpi_indicators"))) {
            if (Json.str(row, "dstrct_code").equals(district)) rows.add(Json.view(row));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listPerfIndicator", rows);
        JsonObject labels = data.getAsJsonObject("kpi_labels");
        answer.add("baseline", labels.get("baseline").deepCopy());
        answer.add("spare", labels.get("spare").deepCopy());
        answer.addProperty("status_value", position.equals("PM") && submission(district) == null ? 1 : 0);
        return answer;
    }

    private JsonObject submission(String district) {
        for (JsonObject done : Json.objects(Json.array(data, "kpi_submitted"))) {
            if (Json.str(done, "district").equals(district)) return done;
        }
        return null;
    }

    /**
     * The PM's checks of the district's indicators (List&lt;tbl_perf_indicator&gt;): only a PM of that district, once; each
     * indicator sent must be the district's; the checkable ones (is_check 1) keep the apr_pm sent.
     */
    private JsonObject kpiSubmit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = call.query("sDistrik");
        if (!call.query("sPosisi").equals("PM") || kpiProfile(user, "PM", district) == null) {
            return Json.result(false, "Hanya PM " + district + " yang dapat submit KPI " + district);
        }
        if (submission(district) != null) return Json.result(false, "KPI Mid Year " + district + " sudah disubmit");
        List<JsonObject> sent = Json.objects(call.json().getAsJsonArray());
        if (sent.isEmpty()) return Json.result(false, "Tidak ada indikator");
        for (JsonObject row : sent) {
            if (indicator(Json.str(row, "pid"), district) == null) return Json.result(false, "Indikator " + Json.str(row, "pid") + " bukan milik " + district);
        }
        int checkable = 0, approved = 0;
        for (JsonObject row : sent) {
            JsonObject kept = indicator(Json.str(row, "pid"), district);
            if (Json.num(kept, "is_check") != 1) continue;
            kept.addProperty("apr_pm", Json.str(row, "apr_pm"));
            checkable++;
            if (Json.str(row, "apr_pm").equals("A")) approved++;
        }
        JsonObject done = new JsonObject();
        done.addProperty("district", district);
        done.addProperty("_by", Json.str(user, "nrp"));
        done.addProperty("date", Json.now());
        Json.array(data, "kpi_submitted").add(done);
        return Json.result(true, "KPI Mid Year " + district + " tersimpan: " + approved + " dari " + checkable + " indikator disetujui");
    }

    private JsonObject indicator(String pid, String district) {
        for (JsonObject row : Json.objects(Json.array(data, "kpi_indicators"))) {
            if (Json.str(row, "pid").equals(pid) && Json.str(row, "dstrct_code").equals(district)) return row;
        }
        return null;
    }

    /** ClsKategoriTahun: the year's meeting category and titles (kpi_year); status false without them. */
    private JsonObject kpiYear(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(data.has("kpi_year"), "");
        if (data.has("kpi_year")) answer.add("data", data.get("kpi_year").deepCopy());
        return answer;
    }

    /** ReturnValue with listItemApproval: the items the BOD decides on (kpi_bod_items), for a caller with a BOD profile. */
    private JsonObject bodItems(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!Json.str(user, "nrp").equals(call.query("sNrp"))) return Json.result(false, "User tidak sesuai");
        if (bodProfile(user) == null) return Json.result(false, "Anda bukan approver BOD");
        JsonObject answer = Json.result(true, "");
        answer.add("listItemApproval", Json.array(data, "kpi_bod_items").deepCopy());
        return answer;
    }

    /** The BOD's decision (approval 1 approve, 0 reject) of the user asked, the caller: one each, kept in kpi_bod_approvals. */
    private JsonObject bodDecision(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!Json.str(user, "nrp").equals(call.query("nrp"))) return Json.result(false, "User tidak sesuai");
        if (bodProfile(user) == null) return Json.result(false, "Anda bukan approver BOD");
        int approval = call.queryInt("approval", -1);
        if (approval != 0 && approval != 1) return Json.result(false, "Approval tidak dikenal");
        for (JsonObject decided : Json.objects(Json.array(data, "kpi_bod_approvals"))) {
            if (Json.str(decided, "_user").equals(call.query("nrp"))) return Json.result(false, "Anda sudah memberikan approval");
        }
        JsonObject decision = new JsonObject();
        decision.addProperty("_user", call.query("nrp"));
        decision.addProperty("approval", approval);
        decision.addProperty("date", Json.now());
        Json.array(data, "kpi_bod_approvals").add(decision);
        return Json.result(true, approval == 1 ? "Approval BOD tersimpan" : "Reject BOD tersimpan");
    }

    /** List&lt;ClsMembers&gt;: the employees whose name or NRP holds the keyword (all without one). */
    private JsonArray picaEmployees(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "mom_employees"))) {
            if (Json.matches(e, call.query("keyword"), "NAME", "NRP")) list.add(member(e));
        }
        return list;
    }

    /** List&lt;ClsMembers&gt;: the event's members whose name or NRP holds the keyword; 404 for an unknown event. */
    private JsonArray eventMembers(Call call) throws Refusal {
        store.user(call);
        JsonObject event = event(call.query("pid_event"));
        if (event == null) throw new Refusal(404, "Event " + call.query("pid_event") + " tidak ditemukan");
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(event, "members"))) {
            if (Json.matches(m, call.query("keyword"), "name", "nrp")) list.add(Json.view(m));
        }
        return list;
    }

    /**
     * ClsMembers with transaction I (the employee joins the event) or D (the member leaves it); refused for an unknown
     * event or employee, a member added twice, one removed who is not a member, or another transaction.
     */
    private JsonObject submitEventMember(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject event = event(Json.str(sent, "pid_event"));
        if (event == null) return Json.result(false, "Event " + Json.str(sent, "pid_event") + " tidak ditemukan");
        JsonArray members = Json.array(event, "members");
        int at = -1;
        for (int i = 0; i < members.size(); i++) {
            if (Json.str(members.get(i).getAsJsonObject(), "nrp").equals(Json.str(sent, "nrp"))) at = i;
        }
        String transaction = Json.str(sent, "transaction");
        if ("D".equals(transaction)) {
            if (at < 0) return Json.result(false, "NRP " + Json.str(sent, "nrp") + " bukan member event ini");
            members.remove(at);
            return Json.result(true, Json.str(sent, "name") + " dihapus dari event " + Json.str(event, "event_title"));
        }
        if (!"I".equals(transaction)) return Json.result(false, "Transaksi tidak dikenal");
        if (at >= 0) return Json.result(false, "NRP " + Json.str(sent, "nrp") + " sudah menjadi member");
        JsonObject employee = null;
        for (JsonObject e : Json.objects(Json.array(data, "mom_employees"))) {
            if (Json.str(e, "NRP").equals(Json.str(sent, "nrp"))) employee = e;
        }
        if (employee == null) return Json.result(false, "Karyawan " + Json.str(sent, "nrp") + " tidak ditemukan");
        JsonObject kept = member(employee);
        kept.addProperty("pid", "MBR-" + Json.str(event, "pid_event") + "-" + Json.str(employee, "NRP"));
        kept.addProperty("pid_event", Json.str(event, "pid_event"));
        kept.addProperty("_by", Json.str(user, "nrp"));
        members.add(kept);
        return Json.result(true, Json.str(employee, "NAME") + " ditambahkan ke event " + Json.str(event, "event_title"));
    }

    /** Whether the account created the event or is one of its members. */
    private static boolean inEvent(JsonObject event, JsonObject user) {
        if (Json.str(event, "_creator").equals(Json.str(user, "nrp"))) return true;
        for (JsonObject m : Json.objects(Json.array(event, "members"))) {
            if (Json.str(m, "nrp").equals(Json.str(user, "nrp"))) return true;
        }
        return false;
    }

    /** The event the caller may see; 404 for one unknown or not his. */
    private JsonObject ownEvent(JsonObject user, String pid) throws Refusal {
        JsonObject event = event(pid);
        if (event == null || !inEvent(event, user)) throw new Refusal(404, "Event " + pid + " tidak ditemukan");
        return event;
    }

    private static String shown(String day) {
        return day.length() == 10 ? day.substring(8) + "/" + day.substring(5, 7) + "/" + day.substring(0, 4) : day;
    }

    /** List&lt;ClsDataEvent&gt;: the events the caller (user = his pid_user) created or joined, with their creator. */
    private JsonArray events(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        if (!Json.str(user, "pid_user").equals(call.query("user"))) return list;
        for (JsonObject e : Json.objects(Json.array(data, "pica_events"))) {
            if (!inEvent(e, user) || !e.has("startdate")) continue;
            JsonObject creator = store.accountByNrp(Json.str(e, "_creator"));
            JsonObject row = Json.view(e);
            row.remove("members");
            row.remove("details");
            row.addProperty("event_kategory_code", 1);
            row.addProperty("startdate", shown(Json.str(e, "startdate")));
            row.addProperty("enddate", shown(Json.str(e, "enddate")));
            row.addProperty("nrp", Json.str(creator, "nrp"));
            row.addProperty("name", Json.str(creator, "name"));
            row.addProperty("pos_title", Json.str(creator, "pos_title"));
            row.addProperty("dstrct_code", Json.str(creator, "district"));
            row.addProperty("div_code", Json.str(creator, "div_func"));
            row.addProperty("photo_profile", store.address(Json.str(creator, "profile_picture")));
            row.addProperty("is_creator", Json.str(e, "_creator").equals(Json.str(user, "nrp")) ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    /** The header's own refusal, or null: a title, and days (yyyy-MM-dd) with the end not before the start. */
    private static String headerFault(JsonObject sent) {
        if (Json.str(sent, "event_title").trim().isEmpty()) return "Judul acara wajib diisi";
        String start = Json.str(sent, "startdate"), end = Json.str(sent, "enddate");
        if (!start.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}")) return "Tanggal event tidak valid";
        if (end.compareTo(start) < 0) return "Tanggal selesai sebelum tanggal mulai";
        return null;
    }

    /** The schedule row's own refusal, or null: its day (yyyy-MM-dd) within the event's days and its hours. */
    private static String scheduleFault(JsonObject event, JsonObject row) {
        String day = Json.str(row, "event_date");
        if (day.compareTo(Json.str(event, "startdate")) < 0 || day.compareTo(Json.str(event, "enddate")) > 0 || day.isEmpty()) {
            return "Tanggal " + day + " di luar tanggal event";
        }
        if (Json.str(row, "event_key").isEmpty() || Json.str(row, "event_start").compareTo(Json.str(row, "event_end")) >= 0) return "Code dan jam wajib valid";
        return null;
    }

    /** ClsEvent: a new event of the caller (its creator and first member) with its schedule rows. */
    private JsonObject createEvent(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String fault = headerFault(sent);
        JsonObject event = new JsonObject();
        for (String key : new String[] {"event_title", "event_desc", "event_location", "event_position", "startdate", "enddate", "timezone"}) {
            event.addProperty(key, Json.str(sent, key));
        }
        for (JsonObject row : Json.objects(Json.array(sent, "stbl_t_event_detail"))) {
            if (fault == null) fault = scheduleFault(event, row);
        }
        if (fault != null) return Json.result(false, fault);
        JsonArray events = Json.array(data, "pica_events");
        String pid = "EVT-" + Json.str(sent, "startdate").substring(0, 4) + "-" + String.format("%03d", events.size() + 1);
        event.addProperty("pid_event", pid);
        event.addProperty("_creator", Json.str(user, "nrp"));
        event.addProperty("_district", Json.str(user, "district"));
        JsonObject me = new JsonObject();
        me.addProperty("pid", "MBR-" + pid + "-" + Json.str(user, "nrp"));
        me.addProperty("pid_event", pid);
        me.addProperty("nrp", Json.str(user, "nrp"));
        me.addProperty("name", Json.str(user, "name"));
        me.addProperty("pos_title", Json.str(user, "pos_title"));
        me.addProperty("dstrct_code", Json.str(user, "district"));
        Json.array(event, "members").add(me);
        for (JsonObject row : Json.objects(Json.array(sent, "stbl_t_event_detail"))) keepSchedule(event, row);
        events.add(event);
        return Json.result(true, "Event " + Json.str(event, "event_title") + " berhasil dibuat");
    }

    private static void keepSchedule(JsonObject event, JsonObject row) {
        JsonArray details = Json.array(event, "details");
        JsonObject kept = Json.view(row);
        kept.remove("transaction");
        kept.addProperty("pid_event", Json.str(event, "pid_event"));
        kept.addProperty("pid_detail", "DTL-" + Json.str(event, "pid_event") + "-" + (details.size() + 1));
        details.add(kept);
    }

    /** ClsDataEvent with transaction U (the header changed) or D (the event deleted), by its creator only. */
    private JsonObject submitEvent(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject event = event(Json.str(sent, "pid_event"));
        if (event == null || !inEvent(event, user)) return Json.result(false, "Event " + Json.str(sent, "pid_event") + " tidak ditemukan");
        if (!Json.str(event, "_creator").equals(Json.str(user, "nrp"))) return Json.result(false, "Hanya pembuat event yang dapat mengubah event");
        String transaction = Json.str(sent, "transaction");
        if ("D".equals(transaction)) {
            Json.array(data, "pica_events").remove(event);
            return Json.result(true, "Event " + Json.str(event, "event_title") + " dihapus");
        }
        if (!"U".equals(transaction)) return Json.result(false, "Transaksi tidak dikenal");
        String fault = headerFault(sent);
        if (fault != null) return Json.result(false, fault);
        for (String key : new String[] {"event_title", "event_desc", "event_location", "event_position", "startdate", "enddate", "timezone"}) {
            event.addProperty(key, Json.str(sent, key));
        }
        return Json.result(true, "Event " + Json.str(event, "event_title") + " diperbarui");
    }

    /** List&lt;ClsDetailEvent&gt;: the event's schedule by day and hour, days shown as dd/MM/yyyy. */
    private JsonArray eventSchedule(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject event = ownEvent(user, call.query("pid_event"));
        List<JsonObject> rows = Json.objects(Json.array(event, "details"));
        rows.sort((a, b) -> (Json.str(a, "event_date") + Json.str(a, "event_start")).compareTo(Json.str(b, "event_date") + Json.str(b, "event_start")));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject shown = Json.view(row);
            shown.addProperty("event_date", shown(Json.str(row, "event_date")));
            list.add(shown);
        }
        return list;
    }

    /** ClsDetailEvent with transaction I (added), U (changed, by pid_detail) or D (deleted), by the event's creator. */
    private JsonObject submitSchedule(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject event = event(Json.str(sent, "pid_event"));
        if (event == null || !inEvent(event, user)) return Json.result(false, "Event " + Json.str(sent, "pid_event") + " tidak ditemukan");
        if (!Json.str(event, "_creator").equals(Json.str(user, "nrp"))) return Json.result(false, "Hanya pembuat event yang dapat mengubah jadwal");
        JsonObject row = null;
        for (JsonObject d : Json.objects(Json.array(event, "details"))) {
            if (Json.str(d, "pid_detail").equals(Json.str(sent, "pid_detail"))) row = d;
        }
        String transaction = Json.str(sent, "transaction");
        if (!"I".equals(transaction) && row == null) return Json.result(false, "Jadwal " + Json.str(sent, "pid_detail") + " tidak ditemukan");
        if ("D".equals(transaction)) {
            Json.array(event, "details").remove(row);
            return Json.result(true, "Jadwal dihapus");
        }
        if (!"I".equals(transaction) && !"U".equals(transaction)) return Json.result(false, "Transaksi tidak dikenal");
        String fault = scheduleFault(event, sent);
        if (fault != null) return Json.result(false, fault);
        if ("I".equals(transaction)) {
            keepSchedule(event, sent);
            return Json.result(true, "Jadwal ditambahkan");
        }
        for (String key : new String[] {"event_date", "event_start", "event_end", "event_location", "event_position", "event_notes", "event_key", "timezone"}) {
            row.addProperty(key, Json.str(sent, key));
        }
        return Json.result(true, "Jadwal diperbarui");
    }

    /** ClsEventDetail: one schedule of an event the caller is in, with the event's title and whether he created it. */
    private JsonObject scheduleData(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject event = ownEvent(user, call.query("pid_event"));
        for (JsonObject d : Json.objects(Json.array(event, "details"))) {
            if (!Json.str(d, "pid_detail").equals(call.query("pid_detail"))) continue;
            JsonObject shown = Json.view(d);
            shown.addProperty("event_date", shown(Json.str(d, "event_date")));
            shown.addProperty("event_title", Json.str(event, "event_title"));
            shown.addProperty("event_desc", Json.str(event, "event_desc"));
            shown.addProperty("is_creator", Json.str(event, "_creator").equals(Json.str(user, "nrp")) ? 1 : 0);
            return shown;
        }
        throw new Refusal(404, "Jadwal " + call.query("pid_detail") + " tidak ditemukan");
    }

    /** ClsDetailEvent: the schedule's minutes, kept by the event's creator. */
    private JsonObject saveMinutes(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject event = event(Json.str(sent, "pid_event"));
        if (event == null || !inEvent(event, user)) return Json.result(false, "Event " + Json.str(sent, "pid_event") + " tidak ditemukan");
        if (!Json.str(event, "_creator").equals(Json.str(user, "nrp"))) return Json.result(false, "Hanya pembuat event yang dapat mengisi MOM");
        for (JsonObject d : Json.objects(Json.array(event, "details"))) {
            if (Json.str(d, "pid_detail").equals(Json.str(sent, "pid_detail"))) {
                d.addProperty("event_notes", Json.str(sent, "event_notes"));
                return Json.result(true, "MOM disimpan");
            }
        }
        return Json.result(false, "Jadwal " + Json.str(sent, "pid_detail") + " tidak ditemukan");
    }

    /** List&lt;String&gt;: the districts of the employees (mom_employees), sorted. */
    private JsonArray employeeDistricts(Call call) throws Refusal {
        store.user(call);
        java.util.TreeSet<String> districts = new java.util.TreeSet<>();
        for (JsonObject e : Json.objects(Json.array(data, "mom_employees"))) districts.add(Json.str(e, "DSTRCT_CODE"));
        JsonArray list = new JsonArray();
        for (String d : districts) list.add(d);
        return list;
    }

    /**
     * ClsEventMember: the chosen employees (stbl_t_event_member) and every employee of the chosen districts
     * (sClsEventMember.dstrct_code, ", "-joined) join the event, those members already left out; by the event's creator
     * only, refused for an unknown employee or when nobody new joins.
     */
    private JsonObject addEventMembers(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject districts = sent.has("sClsEventMember") && sent.get("sClsEventMember").isJsonObject() ? sent.getAsJsonObject("sClsEventMember") : new JsonObject();
        JsonObject event = event(Json.str(districts, "pid_event"));
        for (JsonObject m : Json.objects(Json.array(sent, "stbl_t_event_member"))) {
            if (event == null) event = event(Json.str(m, "pid_event"));
        }
        if (event == null || !inEvent(event, user)) return Json.result(false, "Event tidak ditemukan");
        if (!Json.str(event, "_creator").equals(Json.str(user, "nrp"))) return Json.result(false, "Hanya pembuat event yang dapat menambah member");
        java.util.List<String> chosen = java.util.Arrays.asList(Json.str(districts, "dstrct_code").split(",\\s*"));
        java.util.LinkedHashMap<String, JsonObject> joining = new java.util.LinkedHashMap<>();
        for (JsonObject m : Json.objects(Json.array(sent, "stbl_t_event_member"))) {
            JsonObject employee = null;
            for (JsonObject e : Json.objects(Json.array(data, "mom_employees"))) {
                if (Json.str(e, "NRP").equals(Json.str(m, "nrp"))) employee = e;
            }
            if (employee == null) return Json.result(false, "Karyawan " + Json.str(m, "nrp") + " tidak ditemukan");
            joining.put(Json.str(employee, "NRP"), employee);
        }
        for (JsonObject e : Json.objects(Json.array(data, "mom_employees"))) {
            if (chosen.contains(Json.str(e, "DSTRCT_CODE"))) joining.put(Json.str(e, "NRP"), e);
        }
        JsonArray members = Json.array(event, "members");
        for (JsonObject m : Json.objects(members)) joining.remove(Json.str(m, "nrp"));
        if (joining.isEmpty()) return Json.result(false, "Tidak ada member baru");
        for (JsonObject employee : joining.values()) {
            JsonObject kept = member(employee);
            kept.addProperty("pid", "MBR-" + Json.str(event, "pid_event") + "-" + Json.str(employee, "NRP"));
            kept.addProperty("pid_event", Json.str(event, "pid_event"));
            members.add(kept);
        }
        return Json.result(true, joining.size() + " member ditambahkan ke event " + Json.str(event, "event_title"));
    }

    /**
     * ClsPica with transaction I (a new PICA of the event, kept in its picas) or U (by pid_pica), sent by one in the
     * event; its PIC must be an event member, its description given, its days yyyy-MM-dd with the end not before the start.
     */
    private JsonObject savePica(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject event = event(Json.str(sent, "pid_event"));
        if (event == null || !inEvent(event, user)) return Json.result(false, "Event " + Json.str(sent, "pid_event") + " tidak ditemukan");
        boolean member = false;
        for (JsonObject m : Json.objects(Json.array(event, "members"))) member |= Json.str(m, "nrp").equals(Json.str(sent, "pica_nrp"));
        if (!member) return Json.result(false, "PIC " + Json.str(sent, "pica_nrp") + " bukan member event ini");
        if (Json.str(sent, "pica_desc").trim().isEmpty()) return Json.result(false, "Deskripsi PICA wajib diisi");
        String start = Json.str(sent, "pica_startdate"), end = Json.str(sent, "pica_enddate");
        if (!start.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}") || end.compareTo(start) < 0) return Json.result(false, "Tanggal PICA tidak valid");
        JsonArray picas = Json.array(event, "picas");
        JsonObject kept = null;
        if ("U".equals(Json.str(sent, "transaction"))) {
            for (JsonObject p : Json.objects(picas)) {
                if (Json.str(p, "pid_pica").equals(Json.str(sent, "pid_pica"))) kept = p;
            }
            if (kept == null) return Json.result(false, "PICA " + Json.str(sent, "pid_pica") + " tidak ditemukan");
        } else if ("I".equals(Json.str(sent, "transaction"))) {
            kept = new JsonObject();
            kept.addProperty("pid_pica", "PICA-" + Json.str(event, "pid_event") + "-" + (picas.size() + 1));
            kept.addProperty("pid_event", Json.str(event, "pid_event"));
            kept.addProperty("_by", Json.str(user, "nrp"));
            picas.add(kept);
        } else {
            return Json.result(false, "Transaksi tidak dikenal");
        }
        for (String key : new String[] {"pica_nrp", "pica_name", "pica_pos_title", "pica_desc", "pica_startdate", "pica_enddate"}) {
            kept.addProperty(key, Json.str(sent, key));
        }
        return Json.result(true, "PICA " + Json.str(kept, "pid_pica") + " disimpan");
    }

    private JsonObject event(String pid) {
        for (JsonObject e : Json.objects(Json.array(data, "pica_events"))) {
            if (Json.str(e, "pid_event").equals(pid)) return e;
        }
        return null;
    }

    /** An employee of mom_employees as a ClsMembers. */
    private static JsonObject member(JsonObject employee) {
        JsonObject m = new JsonObject();
        m.addProperty("pid", "EMP-" + Json.str(employee, "NRP"));
        m.addProperty("nrp", Json.str(employee, "NRP"));
        m.addProperty("name", Json.str(employee, "NAME"));
        m.addProperty("pos_title", Json.str(employee, "POS_TITLE"));
        m.addProperty("dstrct_code", Json.str(employee, "DSTRCT_CODE"));
        return m;
    }

    /** List&lt;ClsTermoAddresses&gt;: the addresses of the network whose id is s_id. */
    private JsonArray termoAddresses(Call call) throws Refusal {
        store.user(call);
        String net = GarlefenRoutes.form(call).getOrDefault("s_id", "");
        JsonArray list = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "termo_addresses"))) {
            if (String.valueOf(Json.num(a, "netid")).equals(net)) list.add(Json.view(a));
        }
        return list;
    }

    /** The causes or solutions of the district sent. */
    private JsonArray termoLookup(Call call, String key) throws Refusal {
        store.user(call);
        String district = GarlefenRoutes.form(call).getOrDefault("district", "");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, key))) {
            if (Json.str(r, "district").equals(district)) list.add(Json.view(r));
        }
        return list;
    }

    /**
     * The log trouble solved with a cause and a solution of the district sent, the remark, who did it and when: kept on
     * the log trouble (status Solved). HTTP 400 for an unknown log trouble, one of another district than the caller's,
     * one solved already, or a cause or solution not of the district's lists.
     */
    private JsonObject solveLogTrouble(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        String id = form.getOrDefault("log_trouble_id", "");
        JsonObject trouble = null;
        for (JsonObject t : Json.objects(Json.array(data, "termo_logtroubles"))) {
            if (Json.str(t, "log_trouble_id").equals(id)) trouble = t;
        }
        if (trouble == null) throw new Refusal(400, "Log trouble " + id + " tidak ditemukan");
        if (!Json.str(trouble, "_district").equals(Json.str(user, "district"))) throw new Refusal(400, "Log trouble " + id + " bukan distrik " + Json.str(user, "district"));
        if ("Solved".equals(Json.str(trouble, "status_log_trouble"))) throw new Refusal(400, "Log trouble " + id + " sudah diselesaikan");
        JsonObject cause = lookup("termo_causes", "penyebab_id", form.getOrDefault("penyebab_id", ""), form.getOrDefault("district", ""));
        JsonObject solution = lookup("termo_solutions", "penyelesaian_id", form.getOrDefault("penyelesaian_id", ""), form.getOrDefault("district", ""));
        if (cause == null || solution == null) throw new Refusal(400, "Penyebab atau penyelesaian tidak dikenal");
        trouble.addProperty("status_log_trouble", "Solved");
        trouble.addProperty("penyebab", Json.str(cause, "penyebab"));
        trouble.addProperty("penyelesaian", Json.str(solution, "penyelesaian"));
        trouble.addProperty("remark", form.getOrDefault("remark", ""));
        trouble.addProperty("assigne", form.getOrDefault("action_by", ""));
        trouble.addProperty("finish_solving_date", form.getOrDefault("finish_solving_date", ""));
        trouble.addProperty("_solved_by", Json.str(user, "nrp"));
        return Json.result(true, "Log trouble " + id + " diselesaikan");
    }

    /** The rows of the key whose district field is the district sent. */
    private JsonArray termoDistrict(Call call, String key, String districtField) throws Refusal {
        store.user(call);
        String district = GarlefenRoutes.form(call).getOrDefault("district", "");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, key))) {
            if (Json.str(r, districtField).equals(district)) list.add(Json.view(r));
        }
        return list;
    }

    /** The data centre's name on its reading. */
    private JsonObject reading(JsonObject r) {
        JsonObject view = Json.view(r);
        for (JsonObject server : Json.objects(Json.array(data, "termo_servers"))) {
            if (Json.str(server, "server_code").equals(Json.str(r, "server_code"))) view.addProperty("server_name", Json.str(server, "server_name"));
        }
        return view;
    }

    /** ClsTermoMonitoring: the last reading of the data centre sent as servercode; 404 when it has none. */
    private JsonObject serverReading(Call call) throws Refusal {
        store.user(call);
        String code = GarlefenRoutes.form(call).getOrDefault("servercode", "");
        JsonObject last = null;
        for (JsonObject r : Json.objects(Json.array(data, "termo_readings"))) {
            if (Json.str(r, "server_code").equals(code) && (last == null || Json.str(r, "waktu").compareTo(Json.str(last, "waktu")) > 0)) last = r;
        }
        if (last == null) throw new Refusal(404, "Belum ada data datacentre " + code);
        return reading(last);
    }

    /** List&lt;ClsTermoMonitoring&gt;: the readings not Normal of the district's data centres, newest first. */
    private JsonArray serverHistory(Call call) throws Refusal {
        JsonArray servers = termoDistrict(call, "termo_servers", "distrik");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, "termo_readings"))) {
            if ("Normal".equals(Json.str(r, "status"))) continue;
            for (JsonObject server : Json.objects(servers)) {
                if (Json.str(server, "server_code").equals(Json.str(r, "server_code"))) rows.add(reading(r));
            }
        }
        rows.sort((a, b) -> Json.str(b, "waktu").compareTo(Json.str(a, "waktu")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** List&lt;ClsLogtroubleOpen&gt;: the district's log troubles not Solved. */
    private JsonArray openLogTroubles(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(termoDistrict(call, "termo_logtroubles", "_district"))) {
            if (!"Solved".equals(Json.str(t, "status_log_trouble"))) list.add(t);
        }
        return list;
    }

    /**
     * An Open log trouble of the district sent taken up by the assigne at take_up_date: status Take Up. HTTP 400 for an
     * unknown log trouble, one of another district, or one taken up or solved already.
     */
    private JsonObject takeUpLogTrouble(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        String id = form.getOrDefault("log_trouble_id", "");
        JsonObject trouble = null;
        for (JsonObject t : Json.objects(Json.array(data, "termo_logtroubles"))) {
            if (Json.str(t, "log_trouble_id").equals(id)) trouble = t;
        }
        if (trouble == null) throw new Refusal(400, "Log trouble " + id + " tidak ditemukan");
        if (!Json.str(trouble, "_district").equals(form.getOrDefault("district", ""))) throw new Refusal(400, "Log trouble " + id + " bukan distrik " + form.getOrDefault("district", ""));
        if (!"Open".equals(Json.str(trouble, "status_log_trouble"))) throw new Refusal(400, "Log trouble " + id + " sudah " + Json.str(trouble, "status_log_trouble"));
        trouble.addProperty("status_log_trouble", "Take Up");
        trouble.addProperty("assigne", form.getOrDefault("assigne", ""));
        trouble.addProperty("take_up_date", form.getOrDefault("take_up_date", ""));
        trouble.addProperty("_taken_by", Json.str(user, "nrp"));
        return Json.result(true, "Log trouble " + id + " di-take up");
    }

    /**
     * Ki-pool: the caller's last order (status 1 waiting for a unit, 2 a unit on its way, 3 done, 98 refused with its
     * remark, 99 cancelled), or status 0 when he has none.
     */
    private JsonObject kipoolLast(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject last = null;
        for (JsonObject t : Json.objects(Json.array(data, "kipool_transactions"))) {
            if (Json.str(t, "nrp").equals(nrp)) last = t;
        }
        if (last != null) return last.deepCopy();
        JsonObject none = new JsonObject();
        none.addProperty("status", "0");
        return none;
    }

    /** Ki-pool: the caller's orders, newest first. */
    private JsonArray kipoolMine(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray mine = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "kipool_transactions"))) {
            if (Json.str(t, "nrp").equals(nrp)) mine.add(t.deepCopy());
        }
        JsonArray newest = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) newest.add(mine.get(i));
        return newest;
    }

    /** Ki-pool availability of the district asked (distrik): its units, those on an open order, without driver, broken down. */
    private JsonObject kipoolUse(Call call) throws Refusal {
        store.user(call);
        String district = GarlefenRoutes.form(call).getOrDefault("distrik", "");
        int total = 0, used = 0, noDriver = 0, breakdown = 0;
        for (JsonObject u : Json.objects(Json.array(data, "kipool_units"))) {
            if (!Json.str(u, "_district").equals(district)) continue;
            total++;
            if (Json.str(u, "_condition").equals("Breakdown")) breakdown++;
            else if (Json.str(u, "driver").isEmpty()) noDriver++;
            for (JsonObject t : Json.objects(Json.array(data, "kipool_transactions"))) {
                String status = Json.str(t, "status");
                if (Json.str(t, "unit").equals(Json.str(u, "unit")) && (status.equals("1") || status.equals("2"))) used++;
            }
        }
        if (total == 0) throw new Refusal(404, "Tidak ada sarana Ki-pool di distrik " + district);
        JsonObject answer = new JsonObject();
        answer.addProperty("totals", String.valueOf(total));
        answer.addProperty("digunakan", String.valueOf(used));
        answer.addProperty("nodriver", String.valueOf(noDriver));
        answer.addProperty("breakdown", String.valueOf(breakdown));
        return answer;
    }

    /** A new Ki-pool order of the caller at one of his district's places: refused while another of his is open. */
    private JsonObject kipoolOrder(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        JsonObject last = kipoolLast(call);
        if (last.get("status").getAsString().equals("1") || last.get("status").getAsString().equals("2")) return Json.result(false, "Masih ada transaksi aktif");
        boolean known = false;
        for (JsonObject p : Json.objects(Json.array(data, "kipool_places"))) {
            known |= Json.str(p, "_district").equals(Json.str(user, "district")) && Json.str(p, "lokasi").equals(form.getOrDefault("lokasi_jemput", ""));
        }
        if (!known) return Json.result(false, "Lokasi jemput tidak terdaftar di distrik " + Json.str(user, "district"));
        if (form.getOrDefault("keperluan", "").trim().isEmpty()) return Json.result(false, "Keperluan harus diisi");
        JsonArray all = Json.array(data, "kipool_transactions");
        JsonObject t = new JsonObject();
        t.addProperty("id", "KP-" + (all.size() + 1));
        t.addProperty("nrp", Json.str(user, "nrp"));
        t.addProperty("distrik", Json.str(user, "district"));
        t.addProperty("lokasi_jemput", form.get("lokasi_jemput"));
        t.addProperty("keperluan", form.get("keperluan"));
        t.addProperty("waktu", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        t.addProperty("status", "1");
        t.addProperty("rating", "0");
        all.add(t);
        return Json.result(true, "Order " + Json.str(t, "id") + " dikirim");
    }

    /** Ends the caller's Ki-pool order (id) that stands in status from: cancelled (99) or arrived with its rating and comment (3). */
    private JsonObject kipoolEnd(Call call, String from, String to, String remarks) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        Map<String, String> form = GarlefenRoutes.form(call);
        String id = form.getOrDefault("id", "");
        for (JsonObject t : Json.objects(Json.array(data, "kipool_transactions"))) {
            if (!Json.str(t, "id").equals(id) || !Json.str(t, "nrp").equals(nrp)) continue;
            if (!Json.str(t, "status").equals(from)) return Json.result(false, "Order " + id + " tidak bisa diubah (status " + Json.str(t, "status") + ")");
            t.addProperty("status", to);
            if (form.containsKey("rating")) t.addProperty("rating", form.get("rating"));
            if (form.containsKey("comment")) t.addProperty("comment", form.get("comment"));
            return Json.result(true, remarks);
        }
        return Json.result(false, "Order " + id + " tidak ditemukan");
    }

    private JsonObject lookup(String key, String idKey, String id, String district) {
        for (JsonObject r : Json.objects(Json.array(data, key))) {
            if (String.valueOf(Json.num(r, idKey)).equals(id) && Json.str(r, "district").equals(district)) return r;
        }
        return null;
    }
}
