package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tool calibration, TCAL (ApiService "ServiceTcal/..." on the app address, the document upload
 * "UploadFile/UploadFPT" on the file address), from its own data file (backend/tcal.json): the calibration
 * technicians (PIC kalibrasi: nrp, name, position, district, certification WELNEZA, their document
 * FILE_DOWNLOAD) and the history records (pid, title, note, document link) that a technician's new
 * document adds; the asset register's (Ellipse) tool assets, and the registered tools (serial number,
 * district, calibration data; calibrators are the standards the others are calibrated against), which the
 * input form adds to; the retread tyremen's achievements (ServiceRet), dated relative to today, which an
 * approver closes or rejects per day. The tools' histories (tool_histories: the tool's sn, title, note, document, date,
 * editor): the registered tools with their last history's date and editor (GetListAlat, the history list
 * TcalListHistoryAlat) and a tool's history by serial number (getHistoryBySN, TcalHistoryAlat). The retread work
 * orders' steps (retread_steps, ReadListDataDetail), started by a scan (InsertData) and finished with a note
 * (SaveDetailJob), and the tyres' damage spots (retread_spots, ReadListLuka, ReadMeasurement). Every ServiceTcal/ServiceRet call needs a valid session token; the upload takes it as its "token" part.
 */
final class TcalRoutes {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);

    private final Store store;
    private final JsonObject data;

    TcalRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/tcal.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetcal/getlistdaftarteknisi", this::technicians);
        routes.put("GET servicetcal/getlistalat", this::tools);
        routes.put("GET servicetcal/gethistorybysn", this::toolHistory);
        routes.put("POST servicetcal/inserthistory", this::insertHistory);
        routes.put("POST servicetcal/updatedokumenhistory", this::historyDocument);
        routes.put("GET servicetcal/getdatahistorybysn", this::lastHistory);
        routes.put("GET servicetcal/gethistoryall", this::historiesAwaiting);
        routes.put("POST servicetcal/validasidokumen", this::validateDocument);
        routes.put("POST servicetcal/updatetcaltambahdokumendaftarteknisi", this::technicianDocument);
        routes.put("POST uploadfile/uploadfpt", this::upload);
        routes.put("GET servicetcal/getlistalatfromellipse", this::ellipseAssets);
        routes.put("GET servicetcal/getalatfromellipse", this::ellipseAsset);
        routes.put("GET servicetcal/getcalibrator", this::calibrators);
        routes.put("GET servicetcal/getalatbysnnodist", this::toolBySn);
        routes.put("GET servicetcal/getalatbysn", this::toolBySn);
        routes.put("POST servicetcal/insertalat", this::insertTool);
        routes.put("POST servicetcal/update", this::updateTool);
        routes.put("POST servicetcal/insertmeasurementold", this::insertMeasurementOld);
        routes.put("POST servicetcal/insertmeasurement", this::insertMeasurement);
        routes.put("GET servicetcal/getlistalatactive", this::activeTools);
        routes.put("POST servicetcal/insertdatecal", call -> calibrationDate(call, "0"));
        routes.put("POST servicetcal/insertdatecalexternal", call -> calibrationDate(call, "1"));
        routes.put("GET servicetcal/getlisttyre", this::tyreTools);
        routes.put("GET servicetcal/gettyrebysn", this::tyreTool);
        routes.put("POST servicetcal/insertdatecaltyre", this::tyreCalibrationDate);
        routes.put("GET servicetcal/getlistalatbelumtervalidasi", call -> toolsWhere(call, "pengajuanvalidasi"));
        routes.put("GET servicetcal/getlistalatbelumwelneza", call -> toolsWhere(call, "pengajuansertifikasi"));
        routes.put("GET servicetcal/getmeasurementbysn", this::measurement);
        routes.put("POST servicetcal/ajukanvalidasi", this::requestValidation);
        routes.put("POST servicetcal/approvevalidasi", call -> validation(call, true));
        routes.put("POST servicetcal/rejectvalidasi", call -> validation(call, false));
        routes.put("POST servicetcal/ajukanwelneza", this::requestCertification);
        routes.put("POST servicetcal/approvewelneza", this::approveCertification);
        routes.put("GET serviceret/readlistdataperformancemekanik", this::achievements);
        routes.put("GET serviceret/readlistdata", this::retreads);
        routes.put("POST serviceret/approve", this::approve);
        routes.put("GET serviceret/readlistdatadetail", this::retreadSteps);
        routes.put("GET serviceret/readlistluka", this::retreadSpots);
        routes.put("GET serviceret/readmeasurement", this::retreadSpot);
        routes.put("POST serviceret/insertdata", this::startStep);
        routes.put("POST serviceret/savedetailjob", this::finishStep);
    }

    /** yyyyMMdd of the day _days_ago before today. */
    private static int activityDate(JsonObject row) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime()));
    }

    /** The retread tyremen's achievements awaiting approval (none decided yet), newest day first. */
    private JsonElement achievements(Call call) throws Refusal {
        store.user(call);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject a : Json.objects(Json.array(data, "achievements"))) {
            if (a.has("_status")) continue;
            JsonObject row = Json.view(a);
            row.addProperty("activity_date", activityDate(a));
            rows.add(row);
        }
        rows.sort((x, y) -> Integer.compare(Json.num(y, "activity_date"), Json.num(x, "activity_date")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r);
        return out;
    }

    /** The retread tyres awaiting approval (none decided yet). */
    private JsonElement retreads(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "retreads"))) if (!r.has("_status")) rows.add(Json.view(r));
        return rows;
    }

    /** ?sn=&status=: a retread tyre's id closes or rejects that tyre; else sn is an achievement day (below). */
    private JsonElement approve(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String status = call.query("status");
        for (JsonObject r : Json.objects(Json.array(data, "retreads"))) {
            if (!Json.str(r, "tyre_id").equalsIgnoreCase(call.query("sn").trim())) continue;
            if (!status.equals("Close") && !status.equals("Reject")) return Json.result(false, "Status " + status + " tidak dikenal");
            if (r.has("_status")) return Json.result(false, "Tyre " + Json.str(r, "tyre_id") + " sudah " + Json.str(r, "_status"));
            r.addProperty("_status", status);
            r.addProperty("_decided_by", Json.str(account, "nrp"));
            r.addProperty("_decided_time", Json.now());
            return Json.result(true, "Tyre " + Json.str(r, "tyre_id") + (status.equals("Close") ? " diapprove" : " direject"));
        }
        return approveAchievements(call);
    }

    /**
     * ?sn=&status=: the approval form sends the row's activity day (yyyyMMdd) as sn; the achievements of that
     * day awaiting approval are closed ("Close") or rejected ("Reject"); status false for another status or
     * a day with none awaiting.
     */
    private JsonElement approveAchievements(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String status = call.query("status");
        if (!status.equals("Close") && !status.equals("Reject")) return Json.result(false, "Status " + status + " tidak dikenal");
        int decided = 0;
        for (JsonObject a : Json.objects(Json.array(data, "achievements"))) {
            if (a.has("_status") || !String.valueOf(activityDate(a)).equals(call.query("sn").trim())) continue;
            a.addProperty("_status", status);
            a.addProperty("_decided_by", Json.str(account, "nrp"));
            a.addProperty("_decided_time", Json.now());
            decided++;
        }
        if (decided == 0) return Json.result(false, "Tidak ada data yang menunggu approval pada " + call.query("sn"));
        return Json.result(true, decided + " data " + (status.equals("Close") ? "diapprove" : "direject"));
    }

    /** ?wo=: the steps of that work order (retread_steps), in their order; none for another work order. */
    private JsonElement retreadSteps(Call call) throws Refusal {
        store.user(call);
        java.util.List<JsonObject> steps = new java.util.ArrayList<>();
        for (JsonObject st : Json.objects(Json.array(data, "retread_steps"))) {
            if (Json.str(st, "wo_repair").equalsIgnoreCase(call.query("wo").trim())) steps.add(Json.view(st));
        }
        steps.sort((x, y) -> Integer.compare(Json.num(x, "no_urut"), Json.num(y, "no_urut")));
        JsonArray out = new JsonArray();
        for (JsonObject st : steps) out.add(st);
        return out;
    }

    /** The damage spots (retread_spots: inspection number, work order, axial, radial, depth) of the tyres in repair. */
    private JsonElement retreadSpots(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject spot : Json.objects(Json.array(data, "retread_spots"))) out.add(Json.view(spot));
        return out;
    }

    /** ?noinspeksi=: that damage spot with its measures; {} when none. */
    private JsonElement retreadSpot(Call call) throws Refusal {
        store.user(call);
        for (JsonObject spot : Json.objects(Json.array(data, "retread_spots"))) {
            if (Json.str(spot, "no_inspeksi").equalsIgnoreCase(call.query("noinspeksi").trim())) return Json.view(spot);
        }
        return new JsonObject();
    }

    /**
     * ?noinspeksi=&worepair=&nourut=&langkah= (RetBarcode's scan): the work order's step of that number and name
     * starts, worked by the caller; status false for no such step or one already started.
     */
    private JsonElement startStep(Call call) throws Refusal {
        JsonObject account = store.user(call);
        for (JsonObject st : Json.objects(Json.array(data, "retread_steps"))) {
            if (!Json.str(st, "wo_repair").equalsIgnoreCase(call.query("worepair").trim())
                    || !String.valueOf(Json.num(st, "no_urut")).equals(call.query("nourut").trim())
                    || !Json.str(st, "langkah").equalsIgnoreCase(call.query("langkah").trim())) continue;
            if (!Json.str(st, "status").equals("Open")) return Json.result(false, "Langkah " + Json.str(st, "langkah") + " sudah " + Json.str(st, "status"));
            st.addProperty("status", "Dikerjakan");
            st.addProperty("nrp_mechanic", Json.str(account, "nrp"));
            st.addProperty("nama_mechanic", Json.str(account, "name"));
            st.addProperty("android_startdate", Json.now());
            return Json.result(true, "Langkah " + Json.str(st, "langkah") + " dimulai");
        }
        return Json.result(false, "Langkah " + call.query("langkah") + " tidak ditemukan pada " + call.query("worepair"));
    }

    /** ?pid=&note= (RetDetailLangkahJob): the step of that pid is done with the note; status false for no such step or one done. */
    private JsonElement finishStep(Call call) throws Refusal {
        JsonObject account = store.user(call);
        for (JsonObject st : Json.objects(Json.array(data, "retread_steps"))) {
            if (!Json.str(st, "pid").equals(call.query("pid").trim())) continue;
            if (Json.num(st, "is_done") == 1) return Json.result(false, "Langkah " + Json.str(st, "langkah") + " sudah selesai");
            st.addProperty("status", "Selesai");
            st.addProperty("is_done", 1);
            st.addProperty("_note", call.query("note"));
            st.addProperty("_done_by", Json.str(account, "nrp"));
            return Json.result(true, "Langkah " + Json.str(st, "langkah") + " selesai");
        }
        return Json.result(false, "Langkah tidak ditemukan");
    }

    private JsonObject tool(String sn) {
        for (JsonObject t : Json.objects(Json.array(data, "tools"))) if (Json.str(t, "sn").equalsIgnoreCase(sn.trim())) return t;
        return null;
    }

    /** The tools of the asset register (Ellipse) that may be calibration tools, in the data file's order. */
    private JsonElement ellipseAssets(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "ellipse"))) rows.add(Json.view(a));
        return rows;
    }

    /** ?noasset=: {asset_no} of that Ellipse asset; {} (no asset_no) when Ellipse does not hold it. */
    private JsonElement ellipseAsset(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = new JsonObject();
        for (JsonObject a : Json.objects(Json.array(data, "ellipse"))) {
            if (Json.str(a, "asset_no").equalsIgnoreCase(call.query("noasset").trim())) answer.addProperty("asset_no", Json.str(a, "asset_no"));
        }
        return answer;
    }

    /** The calibrators: the active tools that are standards (a tool is calibrated against one). */
    private JsonElement calibrators(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "tools"))) {
            if (Json.bool(t, "_calibrator") && "1".equals(Json.str(t, "isactive"))) rows.add(Json.view(t));
        }
        return rows;
    }

    /** ?sn=: the tool with that serial number, any district, with its status flags; {} when none. */
    private JsonElement toolBySn(Call call) throws Refusal {
        store.user(call);
        JsonObject t = tool(call.query("sn"));
        return t == null ? new JsonObject() : toolRow(t);
    }

    /** A tool as the lists and forms read it: its status flags false unless set, the days to its next calibration. */
    private static JsonObject toolRow(JsonObject t) {
        JsonObject row = Json.view(t);
        for (String flag : new String[]{"pengajuanvalidasi", "statusvalidasi", "pengajuansertifikasi", "statussertifikasi", "statusreject"}) {
            if (!row.has(flag)) row.addProperty(flag, false);
        }
        row.addProperty("overdue", daysTo(Json.str(t, "kalibrasi_selanjutnya")));
        return row;
    }

    /** The tools whose flag is set: awaiting validation (pengajuanvalidasi) or the welneza approval (pengajuansertifikasi). */
    private JsonElement toolsWhere(Call call, String flag) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "tools"))) if (Json.bool(t, flag)) out.add(toolRow(t));
        return out;
    }

    /** ?sn=&tanggal=: the tool's latest readings made on that calibration date; {} when none. */
    private JsonElement measurement(Call call) throws Refusal {
        store.user(call);
        JsonObject t = tool(call.query("sn"));
        JsonObject found = new JsonObject();
        if (t == null || !t.has("_measurements")) return found;
        for (JsonObject m : Json.objects(t.getAsJsonArray("_measurements"))) {
            if (Json.str(m, "tanggalkalibrasi").equalsIgnoreCase(call.query("tanggal").trim())) found = Json.view(m);
        }
        return found;
    }

    /** ClsTcalListAlat {sn, picvalidasi} (TcalHasilKalibrasiBaru): the measured tool goes to its validator; refused without readings, a validator or when already sent. */
    private JsonElement requestValidation(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = tool(Json.str(body, "sn"));
        if (t == null) return Json.result(false, "Alat dengan SN " + Json.str(body, "sn") + " tidak ditemukan");
        if (!t.has("_measurements")) return Json.result(false, "Belum ada data kalibrasi untuk SN " + Json.str(t, "sn"));
        if (Json.bool(t, "pengajuanvalidasi") || Json.bool(t, "statusvalidasi")) return Json.result(false, "Alat " + Json.str(t, "sn") + " sudah diajukan validasi");
        if (Json.str(body, "picvalidasi").trim().isEmpty()) return Json.result(false, "Validator belum dipilih");
        t.addProperty("pengajuanvalidasi", true);
        t.addProperty("statusreject", false);
        t.addProperty("picvalidasi", Json.str(body, "picvalidasi"));
        return Json.result(true, "Validasi alat " + Json.str(t, "sn") + " diajukan");
    }

    /** ClsTcalListAlat {sn} (ApproveValidasi) or {sn, rejectremark} (RejectValidasi) of a tool awaiting validation; a rejection needs its remark. */
    private JsonElement validation(Call call, boolean approve) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = tool(Json.str(body, "sn"));
        if (t == null || !Json.bool(t, "pengajuanvalidasi")) return Json.result(false, "Alat " + Json.str(body, "sn") + " tidak menunggu validasi");
        if (!approve && Json.str(body, "rejectremark").trim().isEmpty()) return Json.result(false, "Alasan reject kosong");
        t.addProperty("pengajuanvalidasi", false);
        t.addProperty("statusvalidasi", approve);
        t.addProperty("statusreject", !approve);
        t.addProperty("rejectremark", approve ? "" : Json.str(body, "rejectremark"));
        t.addProperty("waktuvalidasi", Json.now());
        t.addProperty("_validated_by", Json.str(account, "nrp"));
        return Json.result(true, "Alat " + Json.str(t, "sn") + (approve ? " divalidasi" : " direject"));
    }

    /** ClsTcalListAlat {sn} (TcalAjukanWelneza): a validated tool's welneza (certification) request; refused when not validated, already sent or certified. */
    private JsonElement requestCertification(Call call) throws Refusal {
        store.user(call);
        JsonObject t = tool(Json.str(call.json().getAsJsonObject(), "sn"));
        if (t == null || !Json.bool(t, "statusvalidasi")) return Json.result(false, "Alat belum tervalidasi");
        if (Json.bool(t, "pengajuansertifikasi") || Json.bool(t, "statussertifikasi")) return Json.result(false, "Welneza alat " + Json.str(t, "sn") + " sudah diajukan");
        t.addProperty("pengajuansertifikasi", true);
        return Json.result(true, "Welneza alat " + Json.str(t, "sn") + " diajukan");
    }

    /** ClsTcalListAlat {sn} (TcalApproveWelnezaBaru): a requested welneza approved: the tool certified with a certificate number, by whom and when. */
    private JsonElement approveCertification(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject t = tool(Json.str(call.json().getAsJsonObject(), "sn"));
        if (t == null || !Json.bool(t, "pengajuansertifikasi")) return Json.result(false, "Alat tidak menunggu approval welneza");
        t.addProperty("pengajuansertifikasi", false);
        t.addProperty("statussertifikasi", true);
        t.addProperty("nosertifikat", "WLN-" + Json.str(t, "pid"));
        t.addProperty("picsertifikasi", Json.str(account, "name"));
        t.addProperty("waktusertifikasi", Json.now());
        return Json.result(true, "Welneza alat " + Json.str(t, "sn") + " diapprove");
    }

    /**
     * A new tool (ClsTcalListAlat from the input form): refused without a serial number, with one already
     * registered, or with a standard that is no calibrator; else kept active, due for its next
     * calibration a year after its calibration date.
     */
    private JsonElement insertTool(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject t = call.json().getAsJsonObject().deepCopy();
        String sn = Json.str(t, "sn").trim();
        if (sn.isEmpty()) return Json.result(false, "SN alat kosong");
        if (tool(sn) != null) return Json.result(false, "Alat dengan SN " + sn + " sudah terdaftar");
        JsonObject standard = tool(Json.str(t, "sn_standard"));
        if (standard == null || !Json.bool(standard, "_calibrator")) return Json.result(false, "Standard " + Json.str(t, "sn_standard") + " bukan kalibrator");
        t.addProperty("pid", "AL-" + (Json.array(data, "tools").size() + 1));
        t.addProperty("isactive", "1");
        t.addProperty("kalibrasi_selanjutnya", nextYear(Json.str(t, "tanggal_kalibrasi")));
        t.addProperty("_created_by", Json.str(account, "nrp"));
        t.addProperty("_created_time", Json.now());
        Json.array(data, "tools").add(t);
        return Json.result(true, "Alat " + sn + " tersimpan");
    }

    /**
     * A calibration's readings (ClsTcalListMeasurement from TcalInputKalibrasiOld: sn, tanggalkalibrasi, the standard
     * reading, four instrument readings and the average, standard deviation and correction the form works out): kept
     * under the tool's "_measurements"; status false for an unknown SN, an empty date or a reading or result that is
     * no number (the form sends them empty while a reading is blank).
     */
    private JsonElement insertMeasurementOld(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject m = call.json().getAsJsonObject().deepCopy();
        JsonObject t = tool(Json.str(m, "sn"));
        if (t == null) return Json.result(false, "Alat dengan SN " + Json.str(m, "sn") + " tidak ditemukan");
        if (Json.str(m, "tanggalkalibrasi").trim().isEmpty()) return Json.result(false, "Tanggal kalibrasi kosong");
        for (String key : new String[]{"standardreading", "instrumentreading1", "instrumentreading2", "instrumentreading3",
                "instrumentreading4", "average", "standarddeviation", "correction"}) {
            try {
                Double.parseDouble(Json.str(m, key).replace(',', '.'));
            } catch (NumberFormatException e) {
                return Json.result(false, "Hasil kalibrasi belum lengkap: " + key);
            }
        }
        m.addProperty("_created_by", Json.str(account, "nrp"));
        m.addProperty("_created_time", Json.now());
        if (!t.has("_measurements")) t.add("_measurements", new JsonArray());
        t.getAsJsonArray("_measurements").add(m);
        return Json.result(true, "Data kalibrasi " + Json.str(t, "sn") + " tersimpan");
    }

    /**
     * ClsTcalListMeasurement {sn} from TcalHasilKalibrasi's submit: the tool's latest readings (InsertMeasurementOld) taken as
     * its calibration result, with by whom and when; status false for an unknown SN or a tool without readings.
     */
    private JsonElement insertMeasurement(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String sn = Json.str(call.json().getAsJsonObject(), "sn");
        JsonObject t = tool(sn);
        if (t == null) return Json.result(false, "Alat dengan SN " + sn + " tidak ditemukan");
        JsonObject m = call.json().getAsJsonObject();
        if (m.has("standard_reading_1")) return newMeasurement(t, m.deepCopy(), account);
        JsonArray readings = t.has("_measurements") ? t.getAsJsonArray("_measurements") : new JsonArray();
        if (readings.size() == 0) return Json.result(false, "Belum ada data kalibrasi untuk SN " + sn);
        JsonObject last = readings.get(readings.size() - 1).getAsJsonObject();
        last.addProperty("_hasil_by", Json.str(account, "nrp"));
        last.addProperty("_hasil_time", Json.now());
        return Json.result(true, "Hasil kalibrasi " + sn + " tersimpan");
    }

    /**
     * The new input form's readings (TcalInputKalibrasiBaru: tanggalkalibrasi, five rows of a standard and three
     * instrument readings with their average, deviation and correction): kept under the tool's "_measurements", the
     * tool's calibration date set (the next a year later) and its validation to be asked again; status false for an
     * empty date, an incomplete first row or a reading that is no number.
     */
    private JsonElement newMeasurement(JsonObject t, JsonObject m, JsonObject account) {
        String date = Json.str(m, "tanggalkalibrasi").trim();
        if (date.isEmpty()) return Json.result(false, "Tanggal kalibrasi kosong");
        for (String key : m.keySet()) {
            String v = Json.str(m, key).trim();
            boolean number = key.startsWith("standard_") || key.startsWith("instrument_") || key.startsWith("average_") || key.startsWith("correction_");
            if (!number || (v.isEmpty() && !key.endsWith("_1"))) continue;
            try {
                Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return Json.result(false, "Hasil kalibrasi belum lengkap: " + key);
            }
        }
        m.addProperty("_created_by", Json.str(account, "nrp"));
        if (!t.has("_measurements")) t.add("_measurements", new JsonArray());
        t.getAsJsonArray("_measurements").add(m);
        t.addProperty("tanggal_kalibrasi", date);
        t.addProperty("kalibrasi_selanjutnya", nextYear(date));
        t.addProperty("waktuukur", Json.now());
        t.addProperty("picpengukuran", Json.str(account, "name"));
        for (String flag : new String[]{"pengajuanvalidasi", "statusvalidasi", "pengajuansertifikasi", "statussertifikasi"}) t.addProperty(flag, false);
        return Json.result(true, "Data kalibrasi " + Json.str(t, "sn") + " tersimpan");
    }

    /**
     * ClsTcalListAlat {sn, tanggal_kalibrasi}: the tool's manual calibration date, the next one a year later; status false for an
     * unknown SN or an empty date. {sn, keterangan} (TcalKeteranganAlat): the tool's remark, with when and by whom it changed
     * (jamrubahketerangan, keterangandirubaholeh); status false for an empty remark.
     */
    private JsonElement updateTool(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = tool(Json.str(body, "sn"));
        if (t == null) return Json.result(false, "Alat dengan SN " + Json.str(body, "sn") + " tidak ditemukan");
        if (body.has("keterangan")) {
            String remark = Json.str(body, "keterangan").trim();
            if (remark.isEmpty()) return Json.result(false, "Keterangan kosong");
            t.addProperty("keterangan", remark);
            t.addProperty("jamrubahketerangan", Json.now());
            t.addProperty("keterangandirubaholeh", Json.str(account, "nrp"));
            return Json.result(true, "Keterangan alat " + Json.str(t, "sn") + " dirubah");
        }
        String date = Json.str(body, "tanggal_kalibrasi").trim();
        if (date.isEmpty()) return Json.result(false, "Tanggal kalibrasi kosong");
        t.addProperty("tanggal_kalibrasi", date);
        t.addProperty("kalibrasi_selanjutnya", nextYear(date));
        t.addProperty("_updated_by", Json.str(account, "nrp"));
        return Json.result(true, "Alat " + Json.str(t, "sn") + " diperbarui");
    }

    /**
     * The active tools (the calibration-time list TcalListAlatWaktuManual), each with the days left to its next
     * calibration (overdue, below zero once past) and whether its certification is approved (statussertifikasi).
     */
    private JsonElement activeTools(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "tools"))) {
            if (!"1".equals(Json.str(t, "isactive"))) continue;
            JsonObject row = Json.view(t);
            if (!row.has("statussertifikasi")) row.addProperty("statussertifikasi", false);
            row.addProperty("overdue", daysTo(Json.str(t, "kalibrasi_selanjutnya")));
            out.add(row);
        }
        return out;
    }

    /**
     * ClsTcalListMeasurement {pid, sn, tanggalkalibrasi} (TcalGantiWaktuKalibrasi): the tool's new calibration date,
     * made at the site (iskalibrasiluar "0", InsertDateCal) or outside (iskalibrasiluar "1", InsertDateCalExternal),
     * the next one a year later; status false for an unknown sn or a date that is no dd-MMM-yyyy date.
     */
    private JsonElement calibrationDate(Call call, String external) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = tool(Json.str(body, "sn"));
        if (t == null) return Json.result(false, "Alat dengan SN " + Json.str(body, "sn") + " tidak ditemukan");
        String date = Json.str(body, "tanggalkalibrasi").trim();
        if (date.isEmpty()) return Json.result(false, "Tanggal kalibrasi kosong");
        if (nextYear(date).equals(date)) return Json.result(false, "Format tanggal kalibrasi harus dd-MMM-yyyy");
        t.addProperty("tanggal_kalibrasi", date);
        t.addProperty("kalibrasi_selanjutnya", nextYear(date));
        t.addProperty("iskalibrasiluar", external);
        t.addProperty("_updated_by", Json.str(account, "nrp"));
        return Json.result(true, "Tanggal kalibrasi alat " + Json.str(t, "sn") + " dirubah");
    }

    private JsonObject tyreTool(String sn) {
        for (JsonObject t : Json.objects(Json.array(data, "tyre_tools"))) if (Json.str(t, "sn").equalsIgnoreCase(sn.trim())) return t;
        return null;
    }

    /** The tyre calibration tools (TcalListTyreWaktuManual), each with the days to its next calibration (overdue). */
    private JsonElement tyreTools(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "tyre_tools"))) {
            JsonObject row = Json.view(t);
            row.addProperty("overdue", daysTo(Json.str(t, "nextcalibration")));
            out.add(row);
        }
        return out;
    }

    /** ?sn=: the tyre calibration tool with that serial number; {} when none. */
    private JsonElement tyreTool(Call call) throws Refusal {
        store.user(call);
        JsonObject t = tyreTool(call.query("sn"));
        return t == null ? new JsonObject() : Json.view(t);
    }

    /**
     * ClsTcalListTyre {pid, sn, lastcalibration} (TcalGantiWaktuKalibrasiTyre): the tool's new calibration date, the
     * next one a year later; status false for an unknown sn, an empty date or one that is no dd-MMM-yyyy date.
     */
    private JsonElement tyreCalibrationDate(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = tyreTool(Json.str(body, "sn"));
        if (t == null) return Json.result(false, "Alat dengan SN " + Json.str(body, "sn") + " tidak ditemukan");
        String date = Json.str(body, "lastcalibration").trim();
        if (date.isEmpty()) return Json.result(false, "Tanggal kalibrasi kosong");
        if (nextYear(date).equals(date)) return Json.result(false, "Format tanggal kalibrasi harus dd-MMM-yyyy");
        t.addProperty("lastcalibration", date);
        t.addProperty("nextcalibration", nextYear(date));
        t.addProperty("_updated_by", Json.str(account, "nrp"));
        return Json.result(true, "Tanggal kalibrasi alat " + Json.str(t, "sn") + " dirubah");
    }

    /** The days from today to a dd-MMM-yyyy date (below zero once past); "" for no such date. */
    private static String daysTo(String date) {
        try {
            Date next = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(date);
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            return String.valueOf(Math.round((next.getTime() - day.parse(day.format(new Date())).getTime()) / 86400000.0));
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** dd-MMM-yyyy a year later; the text unchanged when it is no such date. */
    private static String nextYear(String date) {
        SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(java.util.Calendar.YEAR, 1);
            return f.format(c.getTime());
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    private JsonObject technician(String pid) {
        for (JsonObject t : Json.objects(Json.array(data, "technicians"))) if (Json.str(t, "PID").equals(pid)) return t;
        return null;
    }

    /** Every calibration technician, in the data file's order. */
    private JsonElement technicians(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "technicians"))) rows.add(Json.view(t));
        return rows;
    }

    /** ?pid=: the newest history record of that pid; an empty record when it has none. */
    private JsonElement lastHistory(Call call) throws Refusal {
        store.user(call);
        JsonObject last = new JsonObject();
        for (JsonObject h : Json.objects(Json.array(data, "histories"))) if (Json.str(h, "pid").equals(call.query("pid"))) last = h;
        return Json.view(last);
    }

    /** The history documents awaiting approval (approved not "1"), as TcalApprovalHistoryAlat lists them. */
    private JsonElement historiesAwaiting(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "histories"))) if (!"1".equals(Json.str(h, "approved"))) out.add(Json.view(h));
        return out;
    }

    /**
     * ClsTcalHistory (pid, sn, judul, keterangan, linkdokumen): the latest awaiting document of that pid takes the
     * title, description and link sent and is approved by the caller; a title is needed.
     */
    private JsonElement validateDocument(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject awaiting = null;
        for (JsonObject h : Json.objects(Json.array(data, "histories"))) {
            if (Json.str(h, "pid").equals(Json.str(body, "pid")) && !"1".equals(Json.str(h, "approved"))) awaiting = h;
        }
        if (awaiting == null) return Json.result(false, "Dokumen tidak menunggu validasi");
        String title = Json.str(body, "judul").trim();
        if (title.isEmpty()) return Json.result(false, "Judul dokumen kosong");
        awaiting.addProperty("judul", title);
        awaiting.addProperty("keterangan", Json.str(body, "keterangan"));
        awaiting.addProperty("linkdokumen", Json.str(body, "linkdokumen"));
        awaiting.addProperty("approved", "1");
        awaiting.addProperty("divalidasioleh", Json.str(account, "nrp"));
        return Json.result(true, "Dokumen " + title + " divalidasi");
    }

    /**
     * A technician's document (ClsTcallUser: PID, FILE_DOWNLOAD): the PID must be a technician's and the file
     * one that UploadFPT took; it becomes the technician's document, and a history record keeps it.
     */
    private JsonElement technicianDocument(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = technician(Json.str(body, "PID"));
        String file = Json.str(body, "FILE_DOWNLOAD");
        if (t == null) return Json.result(false, "PIC kalibrasi tidak ditemukan");
        if (file.isEmpty()) return Json.result(false, "Dokumen belum diupload");
        if (!Json.array(data, "_files").contains(new com.google.gson.JsonPrimitive(file))) return Json.result(false, "Dokumen " + file + " tidak ditemukan");
        t.addProperty("FILE_DOWNLOAD", file);
        t.addProperty("MODIFIED_BY", Json.str(account, "nrp"));
        t.addProperty("MODIFIED_TIME", Json.now());
        JsonObject h = new JsonObject();
        h.addProperty("pid", Json.str(t, "PID"));
        h.addProperty("judul", "Dokumen " + Json.str(t, "WELNEZA"));
        h.addProperty("keterangan", Json.str(t, "NRP") + " - " + Json.str(t, "NAME"));
        h.addProperty("linkdokumen", file);
        h.addProperty("tanggal", Json.now());
        h.addProperty("dieditoleh", Json.str(account, "nrp"));
        Json.array(data, "histories").add(h);
        return Json.result(true, "Dokumen tersimpan");
    }

    /** Multipart "token" and "files": kept under a new name, given back as filename. */
    private JsonElement upload(Call call) throws Refusal {
        String token = "", name = null;
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) name = m.group(2);
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        store.user(token);
        if (name == null || name.isEmpty()) return Json.result(false, "File kosong");
        JsonArray files = Json.array(data, "_files");
        String kept = "FPT-" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "-" + (files.size() + 1) + "-" + name;
        files.add(kept);
        JsonObject answer = Json.result(true, "File diupload");
        answer.addProperty("filename", kept);
        return answer;
    }

    /**
     * The registered tools, each with its last history's date (jamrubahhistory) and editor (historydirubaholeh), and
     * its last document's (histories of the tool's pid: jamrubahdochistory, dochistorydirubaholeh).
     */
    private JsonElement tools(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "tools"))) {
            JsonObject row = toolRow(t);
            for (JsonObject h : Json.objects(Json.array(data, "tool_histories"))) {
                if (!Json.str(h, "sn").equals(Json.str(t, "sn"))) continue;
                row.addProperty("jamrubahhistory", Json.str(h, "tanggal"));
                row.addProperty("historydirubaholeh", Json.str(h, "dieditoleh"));
            }
            for (JsonObject h : Json.objects(Json.array(data, "histories"))) {
                if (!Json.str(h, "pid").equals(Json.str(t, "pid"))) continue;
                row.addProperty("jamrubahdochistory", Json.str(h, "tanggal"));
                row.addProperty("dochistorydirubaholeh", Json.str(h, "dieditoleh"));
            }
            out.add(row);
        }
        return out;
    }

    /** ?sn=: the tool's history records, oldest first; none for a serial number that is not sent or not known. */
    private JsonElement toolHistory(Call call) throws Refusal {
        store.user(call);
        String sn = call.query("sn");
        JsonArray out = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "tool_histories"))) {
            if (!sn.isEmpty() && Json.str(h, "sn").equalsIgnoreCase(sn)) out.add(Json.view(h));
        }
        return out;
    }

    /**
     * ClsTcalHistory (pid, sn, judul, keterangan, tanggal; TcalTambahHistory): a new history record of a registered
     * tool, edited by the caller, awaiting approval; a title is needed.
     */
    private JsonElement insertHistory(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (tool(Json.str(body, "sn")) == null) return Json.result(false, "Alat tidak ditemukan");
        if (Json.str(body, "judul").trim().isEmpty()) return Json.result(false, "Judul history kosong");
        JsonObject h = new JsonObject();
        for (String key : new String[] {"pid", "sn", "judul", "keterangan", "tanggal"}) h.addProperty(key, Json.str(body, key));
        h.addProperty("linkdokumen", "-");
        h.addProperty("approved", "0");
        h.addProperty("dieditoleh", Json.str(account, "nrp"));
        Json.array(data, "tool_histories").add(h);
        return Json.result(true, "History ditambahkan");
    }

    /**
     * ClsTcalHistory (pid, sn, linkdokumen; TcalTambahDokumenHistoryAlat): the pid's newest history record takes the
     * uploaded document and awaits validation again (approved "0"); the file must be one that UploadFPT gave.
     */
    private JsonElement historyDocument(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject last = null;
        for (JsonObject h : Json.objects(Json.array(data, "histories"))) if (Json.str(h, "pid").equals(Json.str(body, "pid"))) last = h;
        String file = Json.str(body, "linkdokumen");
        if (last == null) return Json.result(false, "History tidak ditemukan");
        if (file.isEmpty()) return Json.result(false, "Dokumen belum diupload");
        if (!Json.array(data, "_files").contains(new com.google.gson.JsonPrimitive(file))) return Json.result(false, "Dokumen " + file + " tidak ditemukan");
        last.addProperty("linkdokumen", file);
        last.addProperty("approved", "0");
        last.addProperty("tanggal", Json.now());
        last.addProperty("dieditoleh", Json.str(account, "nrp"));
        return Json.result(true, "Dokumen ditambahkan");
    }
}
