package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

/**
 * Transport (TransportApi's "ServiceTransmanAzz/..." calls on the app address), from its own data file
 * (backend/transport.json): the caller's transport profiles (an nrp that holds none gets the default profile), the
 * menu of a profile the caller may use, the menu badges (the running bus trips on the monitoring tile, the observations to validate on the validation tile), the bus trips
 * under way, a trip's passengers, the passenger observations to validate (a validation is kept), the drivers who did or did not pass their fit-to-work check or P2H on a day, the periodic maintenance schedules of a month with their assignment to a workshop (kept), the roster days with the changes asked for them and their validation (kept), the fuel deviation records with their follow-up, their PICA and its approval, and their odometer (KM) resets with their request, evidence photo, approval and closing (kept), the passenger-observation schedules with the units they are made on (kept; the two "ServiceTransmanJck/..." calls), and the breakdowns of the sarana units ("ServiceBdSarana/...": listed by status, day range and search; a follow-up with its spare unit and a close, kept), and the refuelings of the sarana units (listed by maker or for the approver, by status and day range; a new one checked against the unit's last and its type's KM max, saved or confirmed to GS, then approved or rejected, kept), and a passenger's check-in by a seat's QR code (kept with the unit's passengers) with the passenger observation a scheduled unit asks for (kept for validation). A trip's departure is set relative to the time the backend starts; it runs until
 * its duration has passed. Every call needs a valid token.
 */
final class TransportRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final String MONITORING = "com.calnovik.general.jiep.transport.activity.TransMonitoring";
    private static final String VALIDATION = "com.calnovik.general.jiep.transport.activity.ValidasiPassenger";
    private final Store store;
    private final JsonObject data;

    TransportRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/transport.json");
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject breakdown : Json.objects(Json.array(data, "breakdowns"))) {
            if (breakdown.has("_tanggal_ganti_days_ago")) {
                breakdown.addProperty("tanggal_ganti", LocalDate.now().minusDays(Json.num(breakdown, "_tanggal_ganti_days_ago")).format(DateTimeFormatter.ISO_LOCAL_DATE));
            }
        }
        for (JsonObject trip : Json.objects(Json.array(data, "trips"))) {
            LocalDateTime departed = now.minusMinutes(Json.num(trip, "_departed_minutes_ago"));
            trip.addProperty("_departed", departed.toString());
            trip.addProperty("_arrives", departed.plusMinutes(Json.num(trip, "_duration_minutes")).toString());
            for (JsonObject passenger : Json.objects(Json.array(trip, "passengers"))) {
                passenger.addProperty("c_in", now.minusMinutes(Json.num(passenger, "_checkin_minutes_ago")).format(TIME));
            }
        }
        for (JsonObject refueling : Json.objects(Json.array(data, "refuelings"))) {
            String day = LocalDate.now().minusDays(Json.num(refueling, "_days_ago")).format(DateTimeFormatter.ISO_LOCAL_DATE);
            refueling.addProperty("tanggal", day);
            refueling.addProperty("created_date", day + " 07:00:00");
            measure(refueling, standard(Json.str(refueling, "jenis_unit")));
            refueling.addProperty("issued_status_desc", REFUEL_STATES[Json.num(refueling, "issued_status")]);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetransmanazz/getmyauthorizeprofile", this::profiles);
        routes.put("GET servicetransmanazz/getmenuprofile", this::menu);
        routes.put("GET servicetransmanazz/get_menu_counter", this::badges);
        routes.put("GET servicetransmanazz/get_bus_run", this::busRun);
        routes.put("POST servicetransmanazz/req_data_penumpang", this::passengers);
        routes.put("GET servicetransmanazz/getprocessedobservation", this::observations);
        routes.put("GET servicetransmanazz/getitemobservation", this::observationItems);
        routes.put("POST servicetransmanazz/postsubmitvalidationobsv", this::validate);
        routes.put("POST servicetransmanazz/getmonitoringftw", call -> drivers(call, "ftw"));
        routes.put("POST servicetransmanazz/getmonitoringp2h", call -> drivers(call, "p2h"));
        routes.put("GET servicetransmanazz/getpriodicdata", this::schedules);
        routes.put("GET servicetransmanazz/getpriodicdatapjo", this::schedules);
        routes.put("POST servicetransmanazz/submitassigntask", this::assign);
        routes.put("GET servicetransmanazz/gettaskrosterupdate", this::rosters);
        routes.put("POST servicetransmanazz/postrequestnewroster", this::requestRoster);
        routes.put("POST servicetransmanazz/postapprovalroster", this::approveRoster);
        routes.put("POST servicetransmanazz/submitcloseresettask", this::closeReset);
        routes.put("POST servicetransmanazz/submitapprovalresetfuel", this::approveReset);
        routes.put("POST servicetransmanazz/submitpicafueltask", this::submitPica);
        routes.put("POST servicetransmanazz/submitapprovalpicafuel", this::approvePica);
        routes.put("POST servicetransmanazz/submitfollowupfueltask", this::followUpFuel);
        routes.put("POST servicetransmanazz/get_transfuel_task", this::fuelTasks);
        routes.put("POST servicetransmanazz/submitresetfuel", this::requestReset);
        routes.put("POST upload/upload_fuelnm", this::uploadResetEvidence);
        routes.put("GET servicetransmanjck/getbaseobserv", this::observationBase);
        routes.put("POST servicetransmanjck/submitscheduleobs", this::addObservationSchedule);
        routes.put("GET servicetransmanazz/getbaseobserv", this::observationBaseAzz);
        routes.put("POST servicetransmanazz/submitscheduleobs", this::addObservationSchedule);
        routes.put("POST servicebdsarana/gettasklistbdsarana", this::breakdowns);
        routes.put("GET servicetransmanazz/get_unit_bdsarana", this::spareUnits);
        routes.put("POST servicebdsarana/submitfollowup", this::followUpBreakdown);
        routes.put("POST servicebdsarana/submitclosebd", this::closeBreakdown);
        routes.put("GET servicetransmanazz/getmyroster", this::myRoster);
        routes.put("POST servicetransmanazz/swipe_go", this::startTrip);
        routes.put("GET servicetransmanazz/getcurrenttrip", this::currentTrip);
        routes.put("POST servicetransmanazz/finish_transit", this::transit);
        routes.put("GET servicetransmanazz/getcheckin", this::unitCheckins);
        routes.put("POST servicetransmanazz/getscanchekin", this::scanCheckin);
        routes.put("POST servicetransmanazz/submitobservation", this::submitObservation);
        routes.put("POST servicetransmanazz/getlistrefuiling", this::refuelings);
        routes.put("GET servicetransmanazz/getdetailrefueling", this::refueling);
        routes.put("POST servicetransmanazz/submitrefuelingsarana", this::refuel);
        routes.put("POST servicetransmanazz/submitkonfirmasigs", this::confirmRefuel);
        routes.put("POST servicetransmanazz/submitapprovalrefueling", this::approveRefuel);
        routes.put("GET servicetransmanazz/getitemtasklistpjo", this::maintenanceItems);
        routes.put("POST servicetransmanazz/starttakeupmaintenance", this::startMaintenance);
        routes.put("POST uploadfile/uploadperiodiccheck", this::uploadMaintenancePhotos);
        routes.put("POST servicetransmanazz/submitfinishperiodic", this::finishMaintenance);
    }

    /** The profile codes the caller holds; empty when the caller uses the default profile. */
    private JsonArray held(JsonObject account) {
        JsonObject holders = data.getAsJsonObject("holders");
        String nrp = Json.str(account, "nrp");
        return holders.has(nrp) ? holders.getAsJsonArray(nrp) : new JsonArray();
    }

    private JsonObject profile(int code) {
        for (JsonObject profile : Json.objects(Json.array(data, "profiles"))) {
            if (Json.num(profile, "profile_code") == code) return profile;
        }
        return null;
    }

    private JsonElement profiles(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray held = held(account);
        JsonObject answer = Json.result(true, "");
        answer.addProperty("UsingBydefault", held.size() == 0);
        answer.addProperty("default_profile", Json.num(data, "default_profile"));
        JsonArray list = new JsonArray();
        for (JsonElement code : held) {
            JsonObject profile = profile(code.getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("nrp", Json.str(account, "nrp"));
            row.addProperty("profile_code", code.getAsInt());
            row.addProperty("profile", Json.str(profile, "profile"));
            list.add(row);
        }
        answer.add("profile", list);
        return answer;
    }

    private JsonElement menu(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int code = call.queryInt("profile", -1);
        JsonArray held = held(account);
        boolean allowed = held.size() == 0 ? code == Json.num(data, "default_profile") : held.contains(new JsonPrimitive(code));
        JsonObject profile = profile(code);
        if (!allowed || profile == null) throw new Refusal(403, "Profile " + code + " tidak diizinkan untuk " + Json.str(account, "nrp"));
        JsonObject answer = Json.result(true, "");
        answer.addProperty("nrp", Json.str(account, "nrp"));
        answer.addProperty("nama", Json.str(account, "name"));
        answer.addProperty("departement", Json.str(account, "div_func"));
        answer.addProperty("gp", String.valueOf(code));
        answer.addProperty("profile", Json.str(profile, "profile"));
        answer.add("menu", Json.array(profile, "menu").deepCopy());
        return answer;
    }

    private boolean running(JsonObject trip) {
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(LocalDateTime.parse(Json.str(trip, "_departed"))) && now.isBefore(LocalDateTime.parse(Json.str(trip, "_arrives")));
    }

    /** Per tile: the trips under way on a Monitoring Bus tile, the observations waiting for validation on a Validasi Passenger tile. */
    private JsonElement badges(Call call) throws Refusal {
        store.user(call);
        int running = 0, waiting = 0;
        for (JsonObject trip : Json.objects(Json.array(data, "trips"))) if (running(trip)) running++;
        for (JsonObject observation : Json.objects(Json.array(data, "observations"))) if (Json.num(observation, "obsr_status") == 0) waiting++;
        JsonArray list = new JsonArray();
        for (JsonObject profile : Json.objects(Json.array(data, "profiles"))) {
            for (JsonObject tile : Json.objects(Json.array(profile, "menu"))) {
                String screen = Json.str(tile, "class_name_v4");
                if (!screen.equals(MONITORING) && !screen.equals(VALIDATION)) continue;
                JsonObject badge = new JsonObject();
                badge.addProperty("menu_id", Integer.parseInt(Json.str(tile, "menu_id")));
                badge.addProperty("count", screen.equals(MONITORING) ? running : waiting);
                if (!list.contains(badge)) list.add(badge);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonElement busRun(Call call) throws Refusal {
        store.user(call);
        JsonArray units = new JsonArray();
        for (JsonObject trip : Json.objects(Json.array(data, "trips"))) {
            if (!running(trip)) continue;
            JsonObject unit = new JsonObject();
            for (String key : new String[] {"pid_detail", "nomor_lambung", "rute", "driver"}) unit.addProperty(key, Json.str(trip, key));
            unit.addProperty("berangkat", LocalDateTime.parse(Json.str(trip, "_departed")).format(TIME));
            unit.addProperty("tiba", "");
            unit.addProperty("estimate", LocalDateTime.parse(Json.str(trip, "_arrives")).format(TIME));
            unit.addProperty("status_unit", "On going");
            units.add(unit);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("unit", units);
        return answer;
    }

    private JsonElement passengers(Call call) throws Refusal {
        store.user(call);
        String pid = "";
        for (String pair : call.body.split("&")) {
            if (pair.startsWith("pid=")) pid = decode(pair.substring(4));
        }
        for (JsonObject trip : Json.objects(Json.array(data, "trips"))) {
            if (!Json.str(trip, "pid_detail").equals(pid)) continue;
            JsonArray list = new JsonArray();
            for (JsonObject passenger : Json.objects(Json.array(trip, "passengers"))) list.add(Json.view(passenger));
            JsonObject answer = Json.result(true, "");
            answer.addProperty("count", list.size());
            answer.add("data", list);
            return answer;
        }
        return Json.result(false, "Trip " + pid + " tidak ditemukan");
    }

    /**
     * The drivers that did (status 1) or did not (status 0) pass the check of that kind on the period's day
     * (yyyy-MM-dd); status false for a period left empty or another status, 400 for a period that is no date.
     */
    private JsonElement drivers(Call call, String check) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String period = Json.str(body, "period");
        if (period.trim().isEmpty()) return Json.result(false, "Period harus diisi");
        int status = Json.num(body, "status");
        if (status != 0 && status != 1) return Json.result(false, "Status " + status + " tidak dikenal");
        LocalDate day;
        try {
            day = LocalDate.parse(period);
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "Period " + period + " bukan tanggal yyyy-MM-dd");
        }
        JsonArray list = new JsonArray();
        for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
            boolean passed = false;
            for (JsonObject done : Json.objects(Json.array(data, check))) {
                passed |= Json.str(done, "nrp").equals(Json.str(driver, "nrp"))
                        && LocalDate.now().minusDays(Json.num(done, "_days_ago")).equals(day);
            }
            if (passed == (status == 1)) {
                JsonObject row = Json.view(driver);
                row.addProperty("pid", check.toUpperCase() + "-" + Json.str(driver, "nrp") + "-" + period);
                list.add(row);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("total", list.size());
        answer.add("data", list);
        return answer;
    }

    private JsonObject observation(String pid) {
        for (JsonObject observation : Json.objects(Json.array(data, "observations"))) {
            if (Json.str(observation, "pid").equals(pid)) return observation;
        }
        return null;
    }

    /** The observations waiting for validation (outstanding) and the validated ones (finish), in the data's order. */
    private JsonElement observations(Call call) throws Refusal {
        store.user(call);
        JsonArray outstanding = new JsonArray(), finish = new JsonArray();
        JsonArray all = Json.array(data, "observations");
        for (JsonObject observation : Json.objects(all)) {
            JsonObject row = Json.view(observation);
            row.remove("items");
            row.addProperty("tanggal", LocalDate.now().minusDays(Json.num(observation, "_days_ago")).format(DAY));
            (Json.num(observation, "obsr_status") == 1 ? finish : outstanding).add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("outstanding", outstanding);
        answer.add("finish", finish);
        return answer;
    }

    private JsonElement observationItems(Call call) throws Refusal {
        store.user(call);
        JsonObject observation = observation(call.query("pid"));
        if (observation == null) return Json.result(false, "Observasi " + call.query("pid") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.addProperty("total", Json.array(observation, "items").size());
        answer.add("data", Json.array(observation, "items").deepCopy());
        return answer;
    }

    /** Validates an observation waiting for it; status false for an unknown or an already validated one. */
    private JsonElement validate(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject observation = observation(call.query("pid"));
        if (observation == null) return Json.result(false, "Observasi " + call.query("pid") + " tidak ditemukan");
        if (Json.num(observation, "obsr_status") == 1) return Json.result(false, "Observasi " + call.query("pid") + " sudah divalidasi");
        observation.addProperty("obsr_status", 1);
        observation.addProperty("_validated_by", Json.str(account, "nrp"));
        observation.addProperty("_validated_at", Json.now());
        return Json.result(true, "Observasi " + call.query("pid") + " berhasil divalidasi");
    }

    /** A schedule's day: _months_ahead months from this month, on its day (1-28, so every month has it). */
    private static LocalDate scheduled(JsonObject schedule) {
        return LocalDate.now().withDayOfMonth(1).plusMonths(Json.num(schedule, "_months_ahead")).withDayOfMonth(Json.num(schedule, "_day"));
    }

    /**
     * The periodic maintenance schedules of a month (year, month), of one kind (maintenance_id: 1 PM check, 2 periodic
     * service) and one state (result_status: 0 waiting for a workshop, 1 assigned, 2 closed), with the workshops
     * (supplier) and the ways of doing it (method) that an assignment chooses from.
     */
    private JsonElement schedules(Call call) throws Refusal {
        store.user(call);
        int year = call.queryInt("year", -1), month = call.queryInt("month", -1);
        int kind = call.queryInt("maintenance_id", -1), state = call.queryInt("result_status", -1);
        JsonArray list = new JsonArray();
        for (JsonObject schedule : Json.objects(Json.array(data, "pm_schedules"))) {
            LocalDate day = scheduled(schedule);
            if (day.getYear() != year || day.getMonthValue() != month) continue;
            if (Json.num(schedule, "maintenance_id") != kind || Json.num(schedule, "result_status") != state) continue;
            JsonObject row = Json.view(schedule);
            row.addProperty("schedule_year", year);
            row.addProperty("schedule_month", month);
            row.addProperty("schedule_date", day.toString());
            row.addProperty("schedule_date_string", day.format(DAY));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        answer.add("supplier", Json.array(data, "pm_suppliers").deepCopy());
        answer.add("method", Json.array(data, "pm_methods").deepCopy());
        answer.add("outstanding_sts", Json.array(data, "pm_outstanding").deepCopy());
        answer.add("outs_action", Json.array(data, "pm_repair_actions").deepCopy());
        return answer;
    }

    private static final String[] PM_KINDS = {"", "PM Check", "Periodic Service"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * A schedule's maintenance checklist (GetItemTasklistPjo, id_header = the schedule's pid): the header with its
     * process state (1 assigned, may be started; 2 started; 3 outstanding; 5 closed) and the items (the list of its
     * kind, kept with what was submitted). Refused for an unknown schedule and one not assigned to a workshop yet.
     */
    private JsonElement maintenanceItems(Call call) throws Refusal {
        store.user(call);
        String pid = call.query("id_header");
        JsonObject schedule = find(Json.array(data, "pm_schedules"), "pid", pid);
        if (schedule == null) return Json.result(false, "Schedule " + pid + " tidak ditemukan");
        if (Json.num(schedule, "result_status") == 0) return Json.result(false, "Schedule " + pid + " belum di-assign ke workshop");
        JsonObject answer = Json.result(true, "");
        JsonObject header = new JsonObject();
        int state = Json.num(schedule, "process_status");
        header.addProperty("pid", pid);
        header.addProperty("process_status", state);
        header.addProperty("process_status_desc", Json.str(schedule, "process_status_desc"));
        header.addProperty("schedule_date_string", scheduled(schedule).format(DAY));
        header.addProperty("maintenance_desc", PM_KINDS[Json.num(schedule, "maintenance_id")]);
        header.addProperty("is_start_enabled", state == 1);
        for (String key : new String[]{"start_maintenance", "finish_maintenance", "execution_date", "outs_desc", "outs_reason"}) {
            if (schedule.has(key)) header.add(key, schedule.get(key).deepCopy());
        }
        if (schedule.has("outs_id")) header.add("outs_id", schedule.get("outs_id").deepCopy());
        answer.add("header", header);
        answer.add("items", checklist(schedule).deepCopy());
        answer.addProperty("total", checklist(schedule).size());
        return answer;
    }

    /** The schedule's items: those kept from its last submit, else the list of its kind, not filled in. */
    private JsonArray checklist(JsonObject schedule) {
        if (schedule.has("_items")) return schedule.getAsJsonArray("_items");
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonObject template : Json.objects(data.getAsJsonObject("pm_items").getAsJsonArray(String.valueOf(Json.num(schedule, "maintenance_id"))))) {
            JsonObject item = template.deepCopy();
            item.addProperty("pid", Json.str(schedule, "pid") + "-" + (++n));
            item.addProperty("id_header", Json.str(schedule, "pid"));
            item.addProperty("status_isian", 1);
            item.addProperty("status_isian_desc", "Sesuai");
            item.addProperty("action_repair", "");
            item.addProperty("action_repair_desc", "");
            item.addProperty("notes", "");
            items.add(item);
        }
        return items;
    }

    /** StartTakeupMaintenance: an assigned schedule not yet started is started at the time sent. */
    private JsonElement startMaintenance(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String pid = Json.str(body, "pid");
        JsonObject schedule = find(Json.array(data, "pm_schedules"), "pid", pid);
        if (schedule == null) return Json.result(false, "Schedule " + pid + " tidak ditemukan");
        if (Json.num(schedule, "result_status") != 1 || Json.num(schedule, "process_status") != 1) {
            return Json.result(false, "Maintenance " + pid + " tidak dapat dimulai (" + Json.str(schedule, "process_status_desc") + ")");
        }
        try {
            LocalDateTime.parse(Json.str(body, "start_maintenance"), STAMP);
        } catch (DateTimeParseException e) {
            return Json.result(false, "Waktu mulai tidak valid");
        }
        schedule.addProperty("process_status", 2);
        schedule.addProperty("process_status_desc", "On Progress");
        schedule.addProperty("start_maintenance", Json.str(body, "start_maintenance"));
        return Json.result(true, "Maintenance " + pid + " dimulai");
    }

    private static final java.util.regex.Pattern PART = java.util.regex.Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", java.util.regex.Pattern.CASE_INSENSITIVE);

    /** UploadFile/UploadPeriodicCheck (multipart "token", "files"): the photos' names are kept for the checklist's submit. */
    private JsonElement uploadMaintenancePhotos(Call call) throws Refusal {
        String token = null;
        JsonArray names = new JsonArray();
        java.util.regex.Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        store.user(token);
        if (names.size() == 0) return Json.result(false, "Tidak ada foto");
        JsonArray kept = Json.array(data, "_pm_photos");
        for (JsonElement name : names) kept.add(name);
        JsonObject answer = Json.result(true, names.size() + " foto diupload");
        answer.addProperty("countSuccess", names.size());
        answer.add("fileName", names);
        answer.add("failed_filename", new JsonArray());
        return answer;
    }

    /**
     * SubmitFinishPeriodic: the checklist of a started (or outstanding) maintenance, closed (process_status 5: every
     * text item with its notes, every photo item with a photo uploaded, every item not in order with its repair and
     * notes; the schedule moves to the closed list, the answer gives its start, finish and duration) or left
     * outstanding (3: with one of the outstanding reasons and its text; the schedule stays assigned).
     */
    private JsonElement finishMaintenance(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject header = body.getAsJsonObject("header");
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        String pid = Json.str(header, "pid");
        JsonObject schedule = find(Json.array(data, "pm_schedules"), "pid", pid);
        if (schedule == null) return Json.result(false, "Schedule " + pid + " tidak ditemukan");
        int state = Json.num(schedule, "process_status");
        if (state != 2 && state != 3) return Json.result(false, "Maintenance " + pid + " belum dimulai atau sudah ditutup");
        int next = Json.num(header, "process_status");
        JsonObject info = new JsonObject();
        if (next == 5) {
            JsonArray photos = Json.array(data, "_pm_photos");
            for (JsonObject item : Json.objects(items)) {
                String kind = Json.str(item, "tipe_isian"), name = Json.str(item, "item_name");
                if (kind.equals("text") && Json.str(item, "notes").trim().isEmpty()) return Json.result(false, name + " belum diisi");
                if (kind.equals("upload")) {
                    String photo = Json.str(item, "file_path");
                    if (photo.isEmpty() || !(photo.startsWith("http") || photos.contains(new JsonPrimitive(photo)))) return Json.result(false, "Foto " + name + " belum diupload");
                }
                if (kind.equals("radio") && Json.num(item, "status_isian") == 0
                        && (Json.str(item, "action_repair").isEmpty() || Json.str(item, "notes").trim().isEmpty())) {
                    return Json.result(false, name + " tidak sesuai tanpa tindakan perbaikan");
                }
            }
            String start = Json.str(schedule, "start_maintenance"), finish = Json.str(header, "finish_maintenance");
            java.time.Duration took;
            try {
                took = java.time.Duration.between(LocalDateTime.parse(start, STAMP), LocalDateTime.parse(finish, STAMP));
            } catch (DateTimeParseException e) {
                return Json.result(false, "Waktu selesai tidak valid");
            }
            schedule.addProperty("result_status", 2);
            schedule.addProperty("process_status_desc", "Close");
            schedule.addProperty("finish_maintenance", finish);
            JsonObject supplier = find(Json.array(data, "pm_suppliers"), "supplier_id", Json.str(schedule, "supplier_code"));
            info.addProperty("zone_location", Json.str(supplier, "nama_perusahaan"));
            info.addProperty("final_start_maintenance", start);
            info.addProperty("final_finish_mainteannce", finish);
            info.addProperty("duration_in_hour", took.toMinutes() / 60.0);
            info.addProperty("duration_in_minute", (double) took.toMinutes());
            info.addProperty("duration_result", took.toHours() + " jam " + took.toMinutes() % 60 + " menit");
        } else if (next == 3) {
            JsonObject reason = null;
            for (JsonObject o : Json.objects(Json.array(data, "pm_outstanding"))) if (Json.num(o, "outs_id") == Json.num(header, "outs_id")) reason = o;
            if (reason == null) return Json.result(false, "Alasan outstanding " + Json.str(header, "outs_id") + " tidak dikenal");
            if (Json.str(header, "outs_reason").trim().isEmpty()) return Json.result(false, "Keterangan outstanding wajib diisi");
            schedule.addProperty("process_status_desc", "Outstanding");
            schedule.addProperty("outs_id", Json.num(reason, "outs_id"));
            schedule.addProperty("outs_desc", Json.str(reason, "outstanding"));
            schedule.addProperty("outs_reason", Json.str(header, "outs_reason"));
            info.addProperty("zone_location", "");
        } else {
            return Json.result(false, "Status " + next + " tidak dikenal");
        }
        schedule.addProperty("process_status", next);
        schedule.addProperty("execution_date", Json.str(header, "execution_date"));
        schedule.addProperty("_executed_by", Json.str(account, "nrp"));
        schedule.add("_items", items.deepCopy());
        JsonObject answer = Json.result(true, next == 5 ? "Maintenance " + pid + " selesai" : "Maintenance " + pid + " outstanding: " + Json.str(schedule, "outs_desc"));
        answer.add("finish_info", info);
        return answer;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonObject o : Json.objects(list)) if (Json.str(o, key).equals(value)) return o;
        return null;
    }

    /**
     * Assigns a waiting schedule to a workshop: status false for an unknown schedule, method or workshop, a schedule
     * already assigned or closed, and a workshop without a Kerjaku account unless the method is manual (the app's
     * own rule).
     */
    private JsonElement assign(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String pid = Json.str(body, "pid");
        JsonObject schedule = find(Json.array(data, "pm_schedules"), "pid", pid);
        if (schedule == null) return Json.result(false, "Schedule " + pid + " tidak ditemukan");
        if (Json.num(schedule, "result_status") != 0) return Json.result(false, "Schedule " + pid + " sudah di-assign");
        JsonObject method = find(Json.array(data, "pm_methods"), "method_id", Json.str(body, "process_method"));
        if (method == null) return Json.result(false, "Jenis pelaksana " + Json.str(body, "process_method") + " tidak dikenal");
        JsonObject supplier = find(Json.array(data, "pm_suppliers"), "supplier_id", Json.str(body, "supplier_code"));
        if (supplier == null) return Json.result(false, "Workshop " + Json.str(body, "supplier_code") + " tidak ditemukan");
        if (!Json.str(method, "method_id").equals("manual") && Json.str(supplier, "account_login").isEmpty()) {
            return Json.result(false, "Workshop " + Json.str(supplier, "nama_perusahaan") + " tidak mempunyai account Kerjaku");
        }
        schedule.addProperty("result_status", 1);
        schedule.addProperty("process_status", 1);
        schedule.addProperty("process_status_desc", "Assigned");
        schedule.addProperty("process_method", Json.str(method, "method_desc"));
        schedule.addProperty("supplier_code", Json.str(supplier, "supplier_id"));
        schedule.addProperty("supplier_name", Json.str(supplier, "nama_perusahaan"));
        schedule.addProperty("_assigned_by", Json.str(account, "nrp"));
        schedule.addProperty("_assigned_at", Json.now());
        return Json.result(true, "Unit " + Json.str(schedule, "equip_number") + " di-assign ke " + Json.str(supplier, "nama_perusahaan"));
    }

    private static final String[] ROSTER_STATES = {"", "new", "requested", "updated"};

    /**
     * The roster days of a tab (tab_status 1: not yet asked to change, 2: a change waiting for validation, showing
     * the asked values, 3: changed), a driver's own (profile 1) or everyone's (profile 2), in the data's order.
     */
    private JsonElement rosters(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int role = call.queryInt("profile", -1), tab = call.queryInt("tab_status", -1);
        if (role != 1 && role != 2) return Json.result(false, "Profile " + role + " tidak dikenal");
        if (tab < 1 || tab > 3) return Json.result(false, "Tab " + tab + " tidak dikenal");
        JsonArray list = new JsonArray();
        for (JsonObject roster : Json.objects(Json.array(data, "rosters"))) {
            if (!Json.str(roster, "_state").equals(ROSTER_STATES[tab])) continue;
            if (role == 1 && !Json.str(roster, "nrp").equals(Json.str(account, "nrp"))) continue;
            JsonObject row = Json.view(roster);
            row.addProperty("trx_date", LocalDate.now().plusDays(Json.num(roster, "_days_ahead")).toString());
            if (tab == 2) for (Map.Entry<String, JsonElement> asked : roster.getAsJsonObject("_request").entrySet()) row.add(asked.getKey(), asked.getValue());
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /**
     * Asks to change a roster day not yet asked for: a day or night shift needs its unit and working day (the app's
     * own rule); the change waits for validation under a new request_id.
     */
    private JsonElement requestRoster(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject roster = find(Json.array(data, "rosters"), "roster_id", Json.str(body, "roster_id"));
        if (roster == null) return Json.result(false, "Roster " + Json.str(body, "roster_id") + " tidak ditemukan");
        if (!Json.str(roster, "_state").equals("new")) return Json.result(false, "Roster " + Json.str(roster, "nama") + " sudah diajukan");
        String status = Json.str(body, "status_working");
        if (!"DNIZOR".contains(status) || status.length() != 1) return Json.result(false, "Status " + status + " tidak dikenal");
        if ((status.equals("D") || status.equals("N")) && (Json.str(body, "unit").trim().isEmpty() || Json.str(body, "working_day").trim().isEmpty())) {
            return Json.result(false, "Unit dan roster harus diisi");
        }
        JsonObject request = new JsonObject();
        request.addProperty("request_id", "RQ-" + (Json.num(data, "_requests") + 100));
        data.addProperty("_requests", Json.num(data, "_requests") + 1);
        for (String key : new String[] {"unit", "status_working", "working_day"}) request.addProperty(key, Json.str(body, key));
        roster.add("_request", request);
        roster.addProperty("_state", "requested");
        roster.addProperty("_requested_by", Json.str(account, "nrp"));
        return Json.result(true, "Perubahan roster " + Json.str(roster, "nama") + " diajukan");
    }

    /**
     * Approves (the asked values become the day's) or rejects (the day can be asked for again) a waiting change;
     * only a holder of the Admin Transport profile (1) may, and only the change under its request_id.
     */
    private JsonElement approveRoster(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!held(account).contains(new JsonPrimitive(1))) return Json.result(false, Json.str(account, "name") + " tidak berhak memvalidasi roster");
        JsonObject roster = find(Json.array(data, "rosters"), "roster_id", Json.str(body, "roster_id"));
        if (roster == null || !Json.str(roster, "_state").equals("requested")
                || !Json.str(roster.getAsJsonObject("_request"), "request_id").equals(Json.str(body, "request_id"))) {
            return Json.result(false, "Pengajuan " + Json.str(body, "request_id") + " tidak menunggu validasi");
        }
        boolean approve = Json.bool(body, "isApprove");
        if (approve) {
            for (Map.Entry<String, JsonElement> asked : roster.getAsJsonObject("_request").entrySet()) roster.add(asked.getKey(), asked.getValue());
        }
        roster.remove("_request");
        roster.addProperty("_state", approve ? "updated" : "new");
        roster.addProperty("_validated_by", Json.str(account, "nrp"));
        return Json.result(true, "Roster " + Json.str(roster, "nama") + (approve ? " disetujui" : " ditolak"));
    }

    /** The reset under its sheet id, if its equipment number is the one sent too. */
    private JsonObject reset(JsonObject body) {
        JsonObject reset = find(Json.array(data, "resets"), "bulk_mat_usage_sht_id", Json.str(body, "bulk_mat_usage_sht_id"));
        return reset != null && Json.str(reset, "equipment_number").equals(Json.str(body, "equipment_number")) ? reset : null;
    }

    /** Closes an approved odometer reset; status false for an unknown one, one waiting for approval, rejected or closed. */
    private JsonElement closeReset(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject reset = reset(body);
        if (reset == null) return Json.result(false, "Reset KM " + Json.str(body, "bulk_mat_usage_sht_id") + " tidak ditemukan");
        String state = Json.str(reset, "_state");
        if (state.equals("closed")) return Json.result(false, "Reset KM " + Json.str(reset, "equipment_number") + " sudah di-close");
        if (!state.equals("approved")) return Json.result(false, "Reset KM " + Json.str(reset, "equipment_number") + " belum di-approve");
        reset.addProperty("_state", "closed");
        reset.addProperty("_closed_by", Json.str(account, "nrp"));
        reset.addProperty("_closed_at", Json.now());
        return Json.result(true, "Reset KM " + Json.str(reset, "equipment_number") + " berhasil di-close");
    }

    /** Approves or rejects (with its reason, the app's own rule) a reset waiting for approval. */
    private JsonElement approveReset(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject reset = reset(body);
        if (reset == null) return Json.result(false, "Reset KM " + Json.str(body, "bulk_mat_usage_sht_id") + " tidak ditemukan");
        if (!Json.str(reset, "_state").equals("waiting")) return Json.result(false, "Reset KM " + Json.str(reset, "equipment_number") + " tidak menunggu approval");
        boolean approve = Json.bool(body, "is_approve");
        if (!approve && Json.str(body, "last_reject_reason").trim().isEmpty()) return Json.result(false, "Reason Reject harus diisi");
        reset.addProperty("_state", approve ? "approved" : "rejected");
        reset.addProperty("last_reject_reason", approve ? "" : Json.str(body, "last_reject_reason"));
        reset.addProperty("_approved_by", Json.str(account, "nrp"));
        return Json.result(true, "Reset KM " + Json.str(reset, "equipment_number") + (approve ? " di-approve" : " di-reject"));
    }

    /** A fuel deviation record's stage: 3 its KM reset closed, 2 followed up or a PICA or reset under way, else 1. */
    private static int fuelStage(JsonObject record) {
        String reset = Json.str(record, "_state"), pica = Json.str(record, "_pica_state");
        if (reset.equals("closed")) return 3;
        boolean going = record.has("_followed_up_by") || reset.equals("waiting") || reset.equals("approved")
                || pica.equals("waiting") || pica.equals("approved");
        return going ? 2 : 1;
    }

    /**
     * The fuel deviation records of a stage (task_status, see fuelStage) and progress type (0 all, 1 with a PICA, 2
     * with a KM reset asked), whose day (_days_ago from today) lies in the range sent (yyyy-MM-dd, an empty bound
     * leaves that side open) and whose unit, type, supplier or district holds the search text.
     */
    private JsonElement fuelTasks(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        int stage = Json.num(body, "task_status"), type = Json.num(body, "progress_type");
        LocalDate from = day(Json.str(body, "start_date")), to = day(Json.str(body, "end_date"));
        JsonArray list = new JsonArray();
        for (JsonObject record : Json.objects(Json.array(data, "resets"))) {
            if (fuelStage(record) != stage) continue;
            if ((type == 1 && Json.str(record, "_pica_state").isEmpty()) || (type == 2 && Json.str(record, "_state").isEmpty())) continue;
            LocalDate day = LocalDate.now().minusDays(Json.num(record, "_days_ago"));
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            if (!Json.matches(record, Json.str(body, "search"), "equipment_number", "equip_type", "supplier", "dstrct_code")) continue;
            list.add(Json.view(record));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /** Follows up a fuel deviation record (sent on to the GL Transport HO once); refused for an unknown or followed-up one. */
    private JsonElement followUpFuel(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject record = reset(body);
        if (record == null) return Json.result(false, "Data " + Json.str(body, "bulk_mat_usage_sht_id") + " tidak ditemukan");
        if (record.has("_followed_up_by")) return Json.result(false, "Data " + Json.str(record, "equipment_number") + " sudah di-follow up");
        record.addProperty("_followed_up_by", Json.str(account, "nrp"));
        record.addProperty("_followed_up_at", Json.now());
        return Json.result(true, "Data " + Json.str(record, "equipment_number") + " berhasil di-follow up");
    }

    /**
     * Asks for an odometer reset of a fuel deviation record (the new odometer above 0, the evidence, if sent, a photo
     * uploaded by upload_fuelnm); it then waits for approval (submitApprovalResetFuel). Refused while one waits or an
     * approved one is not closed.
     */
    private JsonElement requestReset(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject record = reset(body);
        if (record == null) return Json.result(false, "Data " + Json.str(body, "bulk_mat_usage_sht_id") + " tidak ditemukan");
        String state = Json.str(record, "_state");
        if (state.equals("waiting") || state.equals("approved")) return Json.result(false, "Reset KM " + Json.str(record, "equipment_number") + " masih dalam proses");
        double odometer = body.has("new_odometer") && !body.get("new_odometer").isJsonNull() ? body.get("new_odometer").getAsDouble() : 0;
        if (odometer <= 0) return Json.result(false, "Odometer baru harus diisi");
        String evidence = Json.str(body, "reset_evidence");
        if (!evidence.isEmpty() && !Json.array(data, "_km_photos").contains(new JsonPrimitive(evidence))) return Json.result(false, "Foto evidence " + evidence + " tidak ditemukan");
        record.addProperty("new_odometer", odometer);
        if (evidence.isEmpty()) record.remove("reset_evidence"); else record.addProperty("reset_evidence", evidence);
        record.addProperty("_state", "waiting");
        record.addProperty("_requested_by", Json.str(account, "nrp"));
        return Json.result(true, "Reset KM " + Json.str(record, "equipment_number") + " dikirim ke GL Transport HO");
    }

    /** Upload/upload_fuelnm (multipart "token", "files"): the reset's evidence photo kept under its name. */
    private JsonElement uploadResetEvidence(Call call) throws Refusal {
        String token = null;
        String name = null;
        java.util.regex.Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                name = m.group(2);
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        store.user(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", name != null);
        answer.addProperty("remark", name == null ? "Tidak ada foto" : "Foto berhasil diupload");
        if (name != null) {
            Json.array(data, "_km_photos").add(name);
            answer.addProperty("filename", name);
        }
        return answer;
    }

    /** Keeps the PICA (problem and action, both needed) of a fuel deviation record; refused while one waits or was approved. */
    private JsonElement submitPica(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject record = reset(body);
        if (record == null) return Json.result(false, "Data " + Json.str(body, "bulk_mat_usage_sht_id") + " tidak ditemukan");
        if (Json.str(body, "pica_problem").trim().isEmpty() || Json.str(body, "pica_action").trim().isEmpty()) return Json.result(false, "Problem dan Action harus diisi");
        String state = Json.str(record, "_pica_state");
        if (state.equals("waiting") || state.equals("approved")) return Json.result(false, "PICA " + Json.str(record, "equipment_number") + " sudah dikirim");
        record.addProperty("pica_problem", Json.str(body, "pica_problem"));
        record.addProperty("pica_action", Json.str(body, "pica_action"));
        record.addProperty("_pica_state", "waiting");
        record.addProperty("_pica_by", Json.str(account, "nrp"));
        record.addProperty("_pica_at", Json.now());
        return Json.result(true, "PICA " + Json.str(record, "equipment_number") + " berhasil dikirim");
    }

    /** Approves or rejects (with its reason) a PICA waiting for approval; a rejected one may be sent again. */
    private JsonElement approvePica(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject record = reset(body);
        if (record == null) return Json.result(false, "Data " + Json.str(body, "bulk_mat_usage_sht_id") + " tidak ditemukan");
        if (!Json.str(record, "_pica_state").equals("waiting")) return Json.result(false, "PICA " + Json.str(record, "equipment_number") + " tidak menunggu approval");
        boolean approve = Json.bool(body, "is_approve");
        if (!approve && Json.str(body, "last_reject_reason").trim().isEmpty()) return Json.result(false, "Reason Reject harus diisi");
        record.addProperty("_pica_state", approve ? "approved" : "rejected");
        record.addProperty("last_reject_reason", approve ? "" : Json.str(body, "last_reject_reason"));
        record.addProperty("_pica_approved_by", Json.str(account, "nrp"));
        return Json.result(true, "PICA " + Json.str(record, "equipment_number") + (approve ? " di-approve" : " di-reject"));
    }

    private static final DateTimeFormatter SCHEDULE_DAY = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US);

    private static String scheduleDay(JsonObject schedule) {
        return schedule.has("tanggal") ? Json.str(schedule, "tanggal") : LocalDate.now().plusDays(Json.num(schedule, "_days_ahead")).format(SCHEDULE_DAY);
    }

    /** The units an observation can be scheduled on and the schedules made (seeded ones _days_ahead from today). */
    private JsonElement observationBase(Call call) throws Refusal {
        store.user(call);
        JsonArray outstanding = new JsonArray();
        for (JsonObject schedule : Json.objects(Json.array(data, "obs_schedules"))) {
            JsonObject row = Json.view(schedule);
            row.addProperty("tanggal", scheduleDay(schedule));
            outstanding.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("unit", Json.array(data, "obs_units").deepCopy());
        answer.add("outstanding", outstanding);
        answer.addProperty("totalUnit", Json.array(data, "obs_units").size());
        answer.addProperty("totalOustanding", outstanding.size());
        return answer;
    }

    /** The Azz form of GetBaseObserv (SchedulePassengerDetail's): the same units and schedules, its own key names. */
    private JsonElement observationBaseAzz(Call call) throws Refusal {
        JsonObject answer = observationBase(call).getAsJsonObject();
        for (JsonObject row : Json.objects(answer.getAsJsonArray("outstanding"))) row.add("dstrct_code", row.remove("dstrctCode"));
        answer.add("total_unit", answer.remove("totalUnit"));
        answer.add("total_oustanding", answer.remove("totalOustanding"));
        return answer;
    }

    /**
     * Schedules an observation on a day (dd MMMM yyyy), shift (1 or 2) and units (hull numbers, comma separated); status
     * false for a day left empty or no date, another shift, no unit or an unknown one, and a unit already scheduled on
     * that day and shift.
     */
    private JsonElement addObservationSchedule(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String day = Json.str(body, "tanggal").trim();
        if (day.isEmpty()) return Json.result(false, "Tanggal harus diisi");
        try {
            LocalDate.parse(day, SCHEDULE_DAY);
        } catch (DateTimeParseException e) {
            return Json.result(false, "Tanggal " + day + " tidak dikenal");
        }
        int shift = Json.num(body, "shift");
        if (shift != 1 && shift != 2) return Json.result(false, "Shift " + shift + " tidak dikenal");
        String units = Json.str(body, "unit").trim();
        if (units.isEmpty()) return Json.result(false, "Unit harus dipilih");
        JsonArray schedules = Json.array(data, "obs_schedules");
        String district = "";
        for (String unit : units.split(",")) {
            JsonObject known = find(Json.array(data, "obs_units"), "nomor_lambung", unit);
            if (known == null) return Json.result(false, "Unit " + unit + " tidak ditemukan");
            district = Json.str(known, "dstrct_code");
            for (JsonObject schedule : Json.objects(schedules)) {
                if (scheduleDay(schedule).equals(day) && Json.num(schedule, "shift") == shift
                        && java.util.Arrays.asList(Json.str(schedule, "unit").split(",")).contains(unit)) {
                    return Json.result(false, "Unit " + unit + " sudah dijadwalkan pada " + day + " shift " + shift);
                }
            }
        }
        JsonObject schedule = new JsonObject();
        schedule.addProperty("id", "SCH-" + String.format("%03d", schedules.size() + 1));
        schedule.addProperty("tanggal", day);
        schedule.addProperty("shift", shift);
        schedule.addProperty("unit", units);
        schedule.addProperty("dstrctCode", district);
        schedule.addProperty("_by", Json.str(account, "nrp"));
        schedules.add(schedule);
        return Json.result(true, "Schedule observasi " + day + " shift " + shift + " tersimpan");
    }

    private static final DateTimeFormatter BD_DAY = DateTimeFormatter.ISO_LOCAL_DATE;

    /** A breakdown's day (yyyy-MM-dd): stored once followed up or closed, seeded ones _days_ago from today. */
    private static String breakdownDay(JsonObject breakdown) {
        return breakdown.has("tanggal") ? Json.str(breakdown, "tanggal") : LocalDate.now().minusDays(Json.num(breakdown, "_days_ago")).format(BD_DAY);
    }

    private static LocalDate day(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : LocalDate.parse(text.trim(), BD_DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * The breakdowns of a status (1 task list, 2 progress, 3 closed) whose day lies in the range sent (an empty bound
     * leaves that side open) and whose unit, plate or supplier holds the search text.
     */
    private JsonElement breakdowns(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        int status = Json.num(body, "breakdown_status");
        LocalDate from = day(Json.str(body, "start_date")), to = day(Json.str(body, "end_date"));
        JsonArray list = new JsonArray();
        for (JsonObject breakdown : Json.objects(Json.array(data, "breakdowns"))) {
            if (Json.num(breakdown, "_status") != status) continue;
            LocalDate day = LocalDate.parse(breakdownDay(breakdown), BD_DAY);
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            if (!Json.matches(breakdown, Json.str(body, "key_search"), "nomor_lambung", "nopol", "supplier")) continue;
            JsonObject row = Json.view(breakdown);
            row.addProperty("tanggal", breakdownDay(breakdown));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /** The units that can stand in as a spare: those not broken down now (no breakdown of theirs open). */
    private JsonElement spareUnits(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject unit : Json.objects(Json.array(data, "bd_units"))) {
            if (!brokenDown(Json.str(unit, "nomor_lambung"))) list.add(Json.view(unit));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private boolean brokenDown(String unit) {
        for (JsonObject breakdown : Json.objects(Json.array(data, "breakdowns"))) {
            if (Json.str(breakdown, "nomor_lambung").equals(unit) && Json.num(breakdown, "_status") != 3) return true;
        }
        return false;
    }

    /**
     * Follows up a breakdown of the task list or in progress: its replacement day (yyyy-MM-dd, not before the breakdown
     * nor after today) and start time, and its spare unit when one stands in; it is then in progress. Status false for
     * an unknown or closed breakdown, a day or time left empty, and a spare missing, unknown or broken down itself.
     */
    private JsonElement followUpBreakdown(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject breakdown = find(Json.array(data, "breakdowns"), "pid", Json.str(body, "pid"));
        if (breakdown == null) return Json.result(false, "Breakdown " + Json.str(body, "pid") + " tidak ditemukan");
        String unit = Json.str(breakdown, "nomor_lambung");
        if (Json.num(breakdown, "_status") == 3) return Json.result(false, "Breakdown unit " + unit + " sudah di-close");
        LocalDate replaced = day(Json.str(body, "tanggal_ganti"));
        if (replaced == null || Json.str(body, "jam_start").trim().isEmpty()) return Json.result(false, "Tanggal ganti dan jam start harus diisi");
        if (replaced.isBefore(LocalDate.parse(breakdownDay(breakdown), BD_DAY)) || replaced.isAfter(LocalDate.now())) {
            return Json.result(false, "Tanggal ganti " + replaced.format(BD_DAY) + " di luar masa breakdown unit " + unit);
        }
        boolean spare = Json.bool(body, "ada_spare");
        String spareUnit = Json.str(body, "no_lambung_spare").trim();
        if (spare) {
            if (spareUnit.isEmpty()) return Json.result(false, "Nomor lambung spare harus dipilih");
            if (find(Json.array(data, "bd_units"), "nomor_lambung", spareUnit) == null) return Json.result(false, "Unit " + spareUnit + " tidak ditemukan");
            if (brokenDown(spareUnit)) return Json.result(false, "Unit " + spareUnit + " sedang breakdown");
        }
        breakdown.addProperty("tanggal", breakdownDay(breakdown));
        breakdown.addProperty("tanggal_ganti", replaced.format(BD_DAY));
        breakdown.addProperty("jam_start", Json.str(body, "jam_start").trim());
        breakdown.addProperty("spare_status", spare ? "Ada" : "Tidak Ada");
        breakdown.addProperty("no_lambung_spare", spare ? spareUnit : "");
        breakdown.addProperty("_status", 2);
        breakdown.addProperty("_followed_up_by", Json.str(account, "nrp"));
        return Json.result(true, "Follow up breakdown unit " + unit + " tersimpan");
    }

    /**
     * Closes a breakdown in progress on the day and time its unit is ready for use (not before its replacement day);
     * its durations are counted in days. Status false for an unknown breakdown, one not in progress, and a day or time
     * left empty.
     */
    private JsonElement closeBreakdown(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject breakdown = find(Json.array(data, "breakdowns"), "pid", Json.str(body, "pid"));
        if (breakdown == null) return Json.result(false, "Breakdown " + Json.str(body, "pid") + " tidak ditemukan");
        String unit = Json.str(breakdown, "nomor_lambung");
        if (Json.num(breakdown, "_status") != 2) return Json.result(false, "Breakdown unit " + unit + " belum di-follow up atau sudah di-close");
        LocalDate ready = day(Json.str(body, "rfu_date"));
        if (ready == null || Json.str(body, "rfu_time").trim().isEmpty()) return Json.result(false, "Pastikan Data Terisi Semua");
        LocalDate broke = LocalDate.parse(breakdownDay(breakdown), BD_DAY);
        LocalDate replaced = day(Json.str(breakdown, "tanggal_ganti"));
        if (ready.isBefore(replaced == null ? broke : replaced)) return Json.result(false, "Tanggal RFU " + ready.format(BD_DAY) + " sebelum tanggal ganti unit " + unit);
        long all = java.time.temporal.ChronoUnit.DAYS.between(broke, ready);
        long withSpare = replaced == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(replaced, ready);
        boolean spare = Json.str(breakdown, "spare_status").equals("Ada");
        breakdown.addProperty("rfu_date", ready.format(BD_DAY));
        breakdown.addProperty("rfu_time", Json.str(body, "rfu_time").trim());
        breakdown.addProperty("durationBdAll", all + " hari");
        breakdown.addProperty("durationBdSpare", (spare ? withSpare : 0) + " hari");
        breakdown.addProperty("durationBdNoSpare", (spare ? all - withSpare : all) + " hari");
        breakdown.addProperty("_status", 3);
        breakdown.addProperty("_closed_by", Json.str(account, "nrp"));
        return Json.result(true, "Breakdown unit " + unit + " di-close");
    }

    // ---- the driver's trips (PengantaranKaryawan, DetailTrayekActivity) ----

    private static final DateTimeFormatter SWIPE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private JsonObject trayek(String id) {
        return find(Json.array(data, "trayeks"), "trayek_id", id);
    }

    private static String route(JsonObject trayek) {
        StringBuilder text = new StringBuilder();
        for (JsonElement stop : Json.array(trayek, "locations")) text.append(text.length() == 0 ? "" : "-").append(stop.getAsString());
        return text.toString();
    }

    /** The caller's roster whose session this is; null for a session of no roster of theirs. */
    private JsonObject rosterOfSession(JsonObject account, String session) {
        for (JsonObject roster : Json.objects(Json.array(data, "driver_rosters"))) {
            if (Json.str(roster, "nrp").equals(Json.str(account, "nrp")) && !session.isEmpty() && Json.str(roster, "_session_id").equals(session)) return roster;
        }
        return null;
    }

    /** The trip under way on a roster: started and not yet at its last stop. */
    private static JsonObject tripUnderWay(JsonObject roster) {
        JsonObject trip = roster == null ? null : roster.getAsJsonObject("_trip");
        return trip != null && !trip.has("ended") ? trip : null;
    }

    private static String legId(JsonObject roster, int leg) {
        return Json.str(roster, "_session_id") + "-T" + (leg + 1);
    }

    /**
     * The caller's roster for today's shift (1 or 2, from the hour on the phone): the unit, the day of the roster, the
     * routes it may run, the session the trip is kept under (a new one once the last trip reached its end) and the
     * transit the next swipe starts from; ada_pending with the route when a trip is under way. Status false for a
     * driver without a roster in that shift.
     */
    private JsonElement myRoster(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int shift = call.queryInt("shift", -1);
        JsonObject roster = null;
        for (JsonObject r : Json.objects(Json.array(data, "driver_rosters"))) {
            if (Json.str(r, "nrp").equals(Json.str(account, "nrp")) && Json.num(r, "shift") == shift) roster = r;
        }
        if (roster == null) return Json.result(false, "Tidak ada roster driver untuk " + Json.str(account, "nrp") + " pada shift " + call.query("shift"));
        if (Json.str(roster, "_session_id").isEmpty()) {
            data.addProperty("_trip_sessions", Json.num(data, "_trip_sessions") + 1);
            roster.addProperty("_session_id", Json.str(roster, "roster_id") + "-S" + Json.num(data, "_trip_sessions"));
            roster.remove("_trip");
        }
        JsonObject trip = tripUnderWay(roster);
        JsonObject answer = Json.result(true, "");
        for (String key : new String[] {"roster_id", "roster_desc", "nomor_lambung"}) answer.addProperty(key, Json.str(roster, key));
        answer.addProperty("shift", shift);
        answer.addProperty("day_work_at", Json.num(roster, "day_work_at"));
        answer.addProperty("session_id", Json.str(roster, "_session_id"));
        answer.addProperty("ada_pending", trip != null);
        answer.addProperty("trayek_id", trip == null ? "" : Json.str(trip, "trayek_id"));
        answer.addProperty("current_transit_id", legId(roster, trip == null ? 0 : Json.num(trip, "leg")));
        JsonArray routes = new JsonArray();
        for (JsonElement id : Json.array(roster, "trayek")) {
            JsonObject trayek = trayek(id.getAsString());
            JsonArray stops = Json.array(trayek, "locations");
            JsonObject row = new JsonObject();
            row.addProperty("trayek_id", Json.str(trayek, "trayek_id"));
            row.addProperty("dstrct_code", Json.str(trayek, "dstrct_code"));
            row.addProperty("location_resume", route(trayek));
            row.addProperty("trayek_start", stops.get(0).getAsString());
            row.addProperty("trayek_destination", stops.get(stops.size() - 1).getAsString());
            row.addProperty("tot_location", stops.size());
            row.addProperty("tot_transit", stops.size() - 2);
            row.addProperty("duration", Json.num(trayek, "duration"));
            routes.add(row);
        }
        answer.add("trayek", routes);
        return answer;
    }

    private static String form(Call call, String name) {
        for (String pair : call.body.split("&")) {
            if (pair.startsWith(name + "=")) return decode(pair.substring(name.length() + 1));
        }
        return "";
    }

    private static LocalDateTime swiped(String text) throws Refusal {
        try {
            return LocalDateTime.parse(text.trim().replace('T', ' '), SWIPE);
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "Swipe time " + text + " bukan yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Starts a trip on one of the roster's routes from the session's first transit, on the roster's unit. Status false
     * for a session of no roster of the caller's (refresh first), another unit or transit, a route the roster does not
     * run, and a trip already under way.
     */
    private JsonElement startTrip(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject roster = rosterOfSession(account, form(call, "ssession_id"));
        if (roster == null) return Json.result(false, "Sesi " + form(call, "ssession_id") + " tidak dikenal, refresh dan coba lagi.");
        if (!Json.str(roster, "nomor_lambung").equals(form(call, "nomor_lambung"))) return Json.result(false, "Unit " + form(call, "nomor_lambung") + " bukan unit roster ini");
        if (tripUnderWay(roster) != null) return Json.result(false, "Trip " + Json.str(tripUnderWay(roster), "trayek_id") + " masih berjalan");
        String route = form(call, "trayek_id");
        if (!Json.array(roster, "trayek").contains(new JsonPrimitive(route)) || trayek(route) == null) return Json.result(false, "Trayek " + route + " bukan trayek roster ini");
        if (!legId(roster, 0).equals(form(call, "current_transit_id"))) return Json.result(false, "Transit " + form(call, "current_transit_id") + " tidak dikenal, refresh dan coba lagi.");
        JsonObject trip = new JsonObject();
        trip.addProperty("trayek_id", route);
        trip.addProperty("started", swiped(form(call, "swipe_time")).format(SWIPE));
        trip.addProperty("leg", 0);
        trip.add("legs", new JsonArray());
        roster.add("_trip", trip);
        JsonObject answer = Json.result(true, "Trip " + route(trayek(route)) + " dimulai");
        answer.addProperty("trayek_id", route);
        answer.addProperty("current_transit_id", legId(roster, 0));
        answer.addProperty("session_id", Json.str(roster, "_session_id"));
        return answer;
    }

    /** A trip's state: the leg under way (its stops, its share of the route's minutes), the seat counts sent, the passengers on the unit. */
    private JsonObject tripState(JsonObject roster, JsonObject trip, String remarks) {
        JsonObject trayek = trayek(Json.str(trip, "trayek_id"));
        JsonArray stops = Json.array(trayek, "locations");
        int legs = stops.size() - 1, leg = Json.num(trip, "leg");
        boolean ended = trip.has("ended");
        JsonObject answer = Json.result(true, remarks);
        answer.addProperty("nomor_lambung", Json.str(roster, "nomor_lambung"));
        answer.addProperty("trip_locations", ended ? route(trayek) : stops.get(leg).getAsString() + "-" + stops.get(leg + 1).getAsString());
        answer.addProperty("current_transit_id", legId(roster, leg));
        answer.addProperty("next_transit_id", ended || leg + 1 >= legs ? "" : legId(roster, leg + 1));
        answer.addProperty("next_isfinish", !ended && leg + 1 == legs);
        answer.addProperty("duration", ended ? 0 : (Json.num(trayek, "duration") + legs - 1) / legs);
        answer.addProperty("text_button", ended ? "Selesai" : leg + 1 == legs ? "Sampai tujuan" : "Tiba di transit");
        JsonArray chairs = new JsonArray();
        int index = 0, carried = 0;
        for (JsonObject done : Json.objects(Json.array(trip, "legs"))) {
            JsonObject chair = new JsonObject();
            chair.addProperty("indx", ++index);
            chair.addProperty("locations", Json.str(done, "locations"));
            chair.addProperty("transit_id", Json.str(done, "transit_id"));
            chair.addProperty("trayek_id", Json.str(trip, "trayek_id"));
            chair.addProperty("equip_no", Json.str(roster, "nomor_lambung"));
            chair.addProperty("total_seat", Json.num(roster, "total_seat"));
            chair.addProperty("filled", Json.num(done, "filled"));
            chair.addProperty("empty_seat", Json.num(roster, "total_seat") - Json.num(done, "filled"));
            carried += Json.num(done, "filled");
            chairs.add(chair);
        }
        answer.add("chair_data", chairs);
        answer.add("checkin_data", checkins(Json.str(roster, "nomor_lambung")));
        if (ended) {
            LocalDateTime start = LocalDateTime.parse(Json.str(trip, "started"), SWIPE), end = LocalDateTime.parse(Json.str(trip, "ended"), SWIPE);
            long minutes = java.time.temporal.ChronoUnit.MINUTES.between(start, end);
            long late = minutes - Json.num(trayek, "duration");
            JsonObject calculation = new JsonObject();
            calculation.addProperty("start_day", Json.str(trip, "started"));
            calculation.addProperty("end_day", Json.str(trip, "ended"));
            calculation.addProperty("durations", minutes);
            calculation.addProperty("actual", carried);
            calculation.addProperty("remarks", late > 0 ? "Terlambat " + late + " menit" : "Tepat waktu");
            answer.add("calculation_info", calculation);
        }
        return answer;
    }

    /** The trip under way in the caller's session on that route and unit; status false when there is none. */
    private JsonElement currentTrip(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject roster = rosterOfSession(account, call.query("ssession_id"));
        JsonObject trip = tripUnderWay(roster);
        if (trip == null || !Json.str(trip, "trayek_id").equals(call.query("trayek_id")) || !Json.str(roster, "nomor_lambung").equals(call.query("nomor_lambung"))) {
            return Json.result(false, "Tidak ada trip " + call.query("trayek_id") + " yang berjalan pada unit " + call.query("nomor_lambung"));
        }
        return tripState(roster, trip, "");
    }

    /**
     * The unit reaches the end of the leg under way with the seat count sent (0 up to the unit's seats): the next leg
     * starts, or at the last stop the trip ends with its summary (minutes taken against the route's, passengers
     * carried). Status false for no trip under way in the session, a transit that is not the one under way (already
     * sent), and a seat count beyond the unit's seats.
     */
    private JsonElement transit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject roster = rosterOfSession(account, Json.str(body, "session_id"));
        JsonObject trip = tripUnderWay(roster);
        if (trip == null) return Json.result(false, "Tidak ada trip yang berjalan pada sesi " + Json.str(body, "session_id"));
        int leg = Json.num(trip, "leg");
        if (!legId(roster, leg).equals(Json.str(body, "current_transit_id"))) return Json.result(false, "Transit " + Json.str(body, "current_transit_id") + " sudah dikirim");
        int filled = Json.num(body, "total_isi"), seats = Json.num(roster, "total_seat");
        if (filled < 0 || filled > seats) return Json.result(false, "Seat count " + filled + " melebihi kapasitas " + seats + " seat unit " + Json.str(roster, "nomor_lambung"));
        JsonArray stops = Json.array(trayek(Json.str(trip, "trayek_id")), "locations");
        JsonObject done = new JsonObject();
        done.addProperty("transit_id", legId(roster, leg));
        done.addProperty("locations", stops.get(leg).getAsString() + "-" + stops.get(leg + 1).getAsString());
        done.addProperty("filled", filled);
        done.addProperty("at", swiped(Json.str(body, "swipe_time")).format(SWIPE));
        Json.array(trip, "legs").add(done);
        String reached = stops.get(leg + 1).getAsString();
        if (leg + 2 == stops.size()) {
            trip.addProperty("ended", Json.str(done, "at"));
            JsonObject answer = tripState(roster, trip, "Trip selesai di " + reached);
            roster.remove("_session_id");   // the next roster fetch opens a new session
            return answer;
        }
        trip.addProperty("leg", leg + 1);
        return tripState(roster, trip, "Transit " + reached + " tersimpan");
    }

    /** The passengers checked in on a unit today, in the order they checked in. */
    private JsonArray checkins(String unit) {
        JsonArray list = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject checkin : Json.objects(Json.array(data, "unit_checkins"))) {
            if (!Json.str(checkin, "equip_no").equals(unit)) continue;
            JsonObject row = Json.view(checkin);
            LocalDateTime at = checkin.has("_at") ? LocalDateTime.parse(Json.str(checkin, "_at"), SWIPE) : now.minusMinutes(Math.min(Json.num(checkin, "_minutes_ago"), now.getHour() * 60 + now.getMinute()));   // seeded check-ins stay today
            row.addProperty("in_date", at.toLocalDate().toString());
            row.addProperty("in_time", at.format(TIME));
            list.add(row);
        }
        return list;
    }

    private JsonElement unitCheckins(Call call) throws Refusal {
        store.user(call);
        String unit = call.query("equip_no").trim();
        if (unit.isEmpty()) return Json.result(false, "Nomor lambung harus diisi");
        JsonObject answer = Json.result(true, "");
        answer.add("data", checkins(unit));
        return answer;
    }

    // ---- the passenger's check-in (ScanQRCode) and the passenger observation (FormPassengerObservation) ----

    /**
     * A passenger's check-in on the unit and seat of the QR code scanned (ClsPostCheckin: equip_no, seat_number,
     * check_in_date yyyy-MM-dd HH:mm:ss, shift), kept with the passengers of the unit (GetCheckIn lists it): the
     * route and stop of the trip under way on the unit, if any. The answer holds the caller's check-ins of that day;
     * need_observation, with the check-in's transaction id as id_update and the items to observe, when a passenger
     * observation is scheduled on the unit that day and shift and none was made yet. Status false for an unknown
     * unit, no seat, a time that is no time, a seat taken that day, or a second check-in of the caller on the unit in
     * that shift.
     */
    private JsonElement scanCheckin(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String unit = Json.str(body, "equip_no").trim(), seat = Json.str(body, "seat_number").trim();
        int shift = Json.num(body, "shift");
        if (find(Json.array(data, "bd_units"), "nomor_lambung", unit) == null) return Json.result(false, "Unit " + unit + " tidak ditemukan");
        if (seat.isEmpty()) return Json.result(false, "Nomor kursi tidak terbaca");
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(Json.str(body, "check_in_date"), SWIPE);
        } catch (DateTimeParseException e) {
            return Json.result(false, "Waktu checkin " + Json.str(body, "check_in_date") + " tidak dikenal");
        }
        String nrp = Json.str(account, "nrp");
        JsonArray kept = Json.array(data, "unit_checkins");
        for (JsonObject row : Json.objects(checkins(unit))) {
            if (!Json.str(row, "in_date").equals(at.toLocalDate().toString())) continue;
            if (Json.str(row, "nrp").equals(nrp) && (!row.has("shift") || Json.num(row, "shift") == shift)) {
                return Json.result(false, "Anda sudah checkin di " + unit + " kursi " + Json.str(row, "seat_number"));
            }
            if (Json.str(row, "seat_number").equalsIgnoreCase(seat)) return Json.result(false, "Kursi " + seat + " di " + unit + " sudah terisi");
        }
        JsonObject checkin = new JsonObject();
        data.addProperty("_checkins", Json.num(data, "_checkins") + 1);
        checkin.addProperty("transaction_id", "CHK-" + String.format("%03d", Json.num(data, "_checkins")));
        checkin.addProperty("equip_no", unit);
        checkin.addProperty("nrp", nrp);
        checkin.addProperty("nama", Json.str(account, "name"));
        checkin.addProperty("dept_code", Json.str(account, "dept_code"));
        checkin.addProperty("seat_number", seat);
        checkin.addProperty("shift", shift);
        checkin.addProperty("_at", at.format(SWIPE));
        checkin.addProperty("route", "");
        checkin.addProperty("locations", "");
        checkin.addProperty("transit_id", "");
        for (JsonObject roster : Json.objects(Json.array(data, "driver_rosters"))) {
            JsonObject trip = Json.str(roster, "nomor_lambung").equals(unit) ? tripUnderWay(roster) : null;
            if (trip == null) continue;
            JsonObject trayek = trayek(Json.str(trip, "trayek_id"));
            checkin.addProperty("route", route(trayek));
            checkin.addProperty("locations", Json.array(trayek, "locations").get(Json.num(trip, "leg")).getAsString());
            checkin.addProperty("transit_id", legId(roster, Json.num(trip, "leg")));
        }
        String day = at.toLocalDate().format(SCHEDULE_DAY);
        for (JsonObject schedule : Json.objects(Json.array(data, "obs_schedules"))) {
            if (scheduleDay(schedule).equals(day) && Json.num(schedule, "shift") == shift && !schedule.has("_observed_" + unit)
                    && java.util.Arrays.asList(Json.str(schedule, "unit").split(",")).contains(unit)) {
                checkin.addProperty("_schedule", Json.str(schedule, "id"));
            }
        }
        kept.add(checkin);

        JsonObject answer = Json.result(true, "Checkin " + unit + " kursi " + seat + " tersimpan");
        JsonArray mine = new JsonArray();
        for (JsonObject row : Json.objects(kept)) {
            if (!row.has("_at") || !Json.str(row, "nrp").equals(nrp) || !Json.str(row, "_at").startsWith(at.toLocalDate().toString())) continue;
            JsonObject own = new JsonObject();
            for (String key : new String[] {"transaction_id", "nrp", "equip_no", "transit_id", "seat_number", "locations", "route"}) own.addProperty(key, Json.str(row, key));
            own.addProperty("check_in_date", Json.str(row, "_at"));
            own.addProperty("create_date", Json.str(row, "_at"));
            own.addProperty("shift", Json.num(row, "shift"));
            mine.add(own);
        }
        answer.add("data", mine);
        answer.addProperty("need_observation", checkin.has("_schedule"));
        answer.addProperty("id_update", checkin.has("_schedule") ? Json.str(checkin, "transaction_id") : "");
        JsonArray items = new JsonArray();
        if (checkin.has("_schedule")) {
            for (JsonObject item : Json.objects(Json.array(data, "obs_items"))) {
                JsonObject row = item.deepCopy();
                row.addProperty("pid", Json.str(item, "id"));
                row.addProperty("id_update", Json.str(checkin, "transaction_id"));
                items.add(row);
            }
        }
        answer.add("obs_item", items);
        return answer;
    }

    /**
     * The passenger observation of a check-in that asked for one (id_update, each item of obs_items answered: result_int
     * 1 YA, 2 TIDAK): kept as an observation of the unit waiting for validation (ValidasiPassenger), the caller as the
     * observer, the driver of the unit's trip under way; the schedule is then observed for the unit. Status false for
     * a check-in not the caller's or not waiting for an observation, or an item missing, unknown or not answered.
     */
    private JsonElement submitObservation(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject checkin = find(Json.array(data, "unit_checkins"), "transaction_id", Json.str(body, "id_update"));
        if (checkin == null || !Json.str(checkin, "nrp").equals(Json.str(account, "nrp")) || !checkin.has("_schedule")) {
            return Json.result(false, "Checkin " + Json.str(body, "id_update") + " tidak menunggu observasi");
        }
        JsonArray answered = Json.array(body, "obs_item"), items = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "obs_items"))) {
            JsonObject answer = find(answered, "id", Json.str(item, "id"));
            int result = answer == null ? 0 : Json.num(answer, "result_int");
            if (result != 1 && result != 2) return Json.result(false, "Item '" + Json.str(item, "items") + "' belum dijawab");
            JsonObject row = new JsonObject();
            row.addProperty("item", Json.str(item, "items"));
            row.addProperty("result", result == 1 ? "Sesuai" : "Tidak Sesuai");
            items.add(row);
        }
        if (answered.size() != items.size()) return Json.result(false, "Item observasi tidak dikenal");
        String unit = Json.str(checkin, "equip_no");
        JsonObject schedule = find(Json.array(data, "obs_schedules"), "id", Json.str(checkin, "_schedule"));
        String driver = "";
        for (JsonObject trip : Json.objects(Json.array(data, "trips"))) {
            if (Json.str(trip, "nomor_lambung").equals(unit)) driver = Json.str(trip, "driver");
        }
        JsonArray observations = Json.array(data, "observations");
        JsonObject observation = new JsonObject();
        observation.addProperty("pid", "OBS-" + String.format("%03d", observations.size() + 1));
        observation.addProperty("dstrct_code", Json.str(schedule, "dstrctCode"));
        observation.addProperty("_days_ago", 0);
        observation.addProperty("observer_name", Json.str(account, "name"));
        observation.addProperty("unit", unit);
        observation.addProperty("driver_name", driver);
        observation.addProperty("obsr_status", 0);
        observation.add("items", items);
        observations.add(observation);
        schedule.addProperty("_observed_" + unit, Json.str(observation, "pid"));
        checkin.remove("_schedule");
        return Json.result(true, "Observasi " + unit + " tersimpan");
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- refueling of the sarana units

    /** issued_status: 1 saved within the unit's KM max, 2 waiting for the approver (confirmed to GS), 3 rejected, 4 approved. */
    private static final String[] REFUEL_STATES = {"", "Success", "Waiting Approval", "Rejected", "Approved"};

    private static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    /** The standard (km per litre and the KM max between two refuelings) of a unit type; null for an unknown type. */
    private JsonObject standard(String type) {
        return find(Json.array(data, "refuel_standards"), "jenis_unit", type);
    }

    /** The difference, the type's ratio and the fuel the difference allows (one decimal), from the record's odometers. */
    private static void measure(JsonObject refueling, JsonObject standard) {
        double diff = dbl(refueling, "odometer_current") - dbl(refueling, "odometer_before");
        double ratio = dbl(standard, "standart_ratio");
        refueling.addProperty("odometer_diff", diff);
        refueling.addProperty("standart_ratio", ratio);
        refueling.addProperty("max_fuel_issed", ratio <= 0 ? 0 : Math.round(diff / ratio * 10) / 10.0);
    }

    private boolean refuelApprover(JsonObject account) {
        return Json.array(data, "refuel_approvers").contains(new JsonPrimitive(Json.str(account, "nrp")));
    }

    private JsonObject refuelAnswer(boolean status, boolean success, String remarks) {
        JsonObject answer = Json.result(status, remarks);
        answer.addProperty("success", success);
        return answer;
    }

    /**
     * The refuelings of a status ("All" or a state's text) and day range (yyyy-MM-dd, either end may be empty), newest
     * first: an approver ("approver" true) sees everyone's, anyone else their own. Status false for an approver list
     * asked by someone who is not one, and for a day that is not a date.
     */
    private JsonElement refuelings(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        boolean approver = Json.bool(body, "approver");
        if (approver && !refuelApprover(account)) return refuelAnswer(false, false, "Anda bukan approver refueling");
        String status = Json.str(body, "status");
        LocalDate start, end;
        try {
            start = Json.str(body, "start").isEmpty() ? null : LocalDate.parse(Json.str(body, "start"));
            end = Json.str(body, "end").isEmpty() ? null : LocalDate.parse(Json.str(body, "end"));
        } catch (DateTimeParseException e) {
            return refuelAnswer(false, false, "Format tanggal salah");
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject refueling : Json.objects(Json.array(data, "refuelings"))) {
            if (!approver && !Json.str(refueling, "created_by").equals(Json.str(account, "nrp"))) continue;
            if (!status.isEmpty() && !status.equals("All") && !status.equals(Json.str(refueling, "issued_status_desc"))) continue;
            LocalDate day = LocalDate.parse(Json.str(refueling, "tanggal"));
            if (start != null && day.isBefore(start) || end != null && day.isAfter(end)) continue;
            found.add(refueling);
        }
        found.sort((a, b) -> {
            int byDay = Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal"));
            return byDay != 0 ? byDay : Json.str(b, "pid").compareTo(Json.str(a, "pid"));
        });
        JsonArray list = new JsonArray();
        for (JsonObject refueling : found) list.add(Json.view(refueling));
        JsonObject answer = refuelAnswer(true, true, "");
        answer.add("listData", list);
        return answer;
    }

    /** One refueling by its pid, for its maker or an approver; status false for an unknown pid or anyone else. */
    private JsonElement refueling(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject refueling = find(Json.array(data, "refuelings"), "pid", call.query("pid"));
        if (refueling == null) return refuelAnswer(false, false, "Refueling " + call.query("pid") + " tidak ditemukan");
        if (!refuelApprover(account) && !Json.str(refueling, "created_by").equals(Json.str(account, "nrp"))) {
            return refuelAnswer(false, false, "Refueling " + call.query("pid") + " bukan milik anda");
        }
        JsonObject answer = refuelAnswer(true, true, "");
        answer.add("data", Json.view(refueling));
        return answer;
    }

    /**
     * A refueling checked against the unit's last one: the unit (a sarana unit) and its current odometer are required,
     * the odometer must be past the last refueling's that was not rejected (0 without one), and no refueling of the
     * unit may be waiting for approval. Gives the record measured, or a refusal (status false).
     */
    private JsonObject checkedRefuel(JsonObject account, JsonObject body) {
        String lambung = Json.str(body, "nomor_lambung");
        JsonObject unit = find(Json.array(data, "bd_units"), "nomor_lambung", lambung);
        if (unit == null) return refuelAnswer(false, false, "Unit " + lambung + " tidak ditemukan");
        JsonObject standard = standard(Json.str(unit, "jenis_unit"));
        if (standard == null) return refuelAnswer(false, false, "Standart rasio " + Json.str(unit, "jenis_unit") + " belum ada");
        double current = dbl(body, "odometer_current");
        if (current <= 0) return refuelAnswer(false, false, "KM Odometer tidak boleh kosong");
        double before = 0;
        for (JsonObject refueling : Json.objects(Json.array(data, "refuelings"))) {
            if (!Json.str(refueling, "nomor_lambung").equals(lambung)) continue;
            if (Json.num(refueling, "issued_status") == 2) return refuelAnswer(false, false, "Refueling " + lambung + " masih menunggu approval");
            if (Json.num(refueling, "issued_status") != 3) before = Math.max(before, dbl(refueling, "odometer_current"));
        }
        if (current <= before) return refuelAnswer(false, false, "KM Odometer harus lebih besar dari KM sebelumnya (" + before + ")");
        JsonObject record = new JsonObject();
        record.addProperty("pid", "");
        record.addProperty("tanggal", LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE));
        record.addProperty("created_date", Json.now());
        record.addProperty("created_by", Json.str(account, "nrp"));
        record.addProperty("nomor_lambung", lambung);
        record.addProperty("no_polisi", Json.str(unit, "nopol"));
        record.addProperty("jenis_unit", Json.str(unit, "jenis_unit"));
        record.addProperty("supplier", Json.str(unit, "supplier"));
        record.addProperty("odometer_before", before);
        record.addProperty("odometer_current", current);
        record.addProperty("foto_evidence", "");
        record.addProperty("pengawas_nrp", "");
        record.addProperty("pengawas_name", "");
        record.addProperty("pengawas_note", "");
        measure(record, standard);
        record.addProperty("_km_max", dbl(standard, "km_max"));
        return record;
    }

    private JsonObject keep(JsonObject record, int state) {
        JsonArray all = Json.array(data, "refuelings");
        record.addProperty("pid", String.format(Locale.ROOT, "RF-%03d", all.size() + 1));
        record.addProperty("issued_status", state);
        record.addProperty("issued_status_desc", REFUEL_STATES[state]);
        record.remove("_km_max");
        all.add(record);
        return record;
    }

    /**
     * A new refueling: within the type's KM max it is kept as saved (success true, with the fuel it allows); beyond it
     * nothing is kept and the record comes back with success false, for the maker to confirm to GS or drop.
     */
    private JsonElement refuel(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject record = checkedRefuel(account, call.json().getAsJsonObject());
        if (record.has("status")) return record;
        boolean within = dbl(record, "odometer_diff") <= dbl(record, "_km_max");
        JsonObject answer = refuelAnswer(true, within, within ? "Transaksi berhasil disimpan" : "Selisih KM melebihi KM max");
        if (within) keep(record, 1);
        else record.remove("_km_max");
        answer.add("data", Json.view(record));
        return answer;
    }

    /** A refueling beyond the KM max confirmed to GS: checked again as a new one, it is kept waiting for approval. */
    private JsonElement confirmRefuel(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject record = checkedRefuel(account, call.json().getAsJsonObject());
        if (record.has("status")) return record;
        if (dbl(record, "odometer_diff") <= dbl(record, "_km_max")) return refuelAnswer(false, false, "Transaksi tidak perlu konfirmasi GS");
        keep(record, 2);
        JsonObject answer = refuelAnswer(true, false, "Transaksi dikirim ke GS untuk approval");
        answer.add("data", Json.view(record));
        return answer;
    }

    /**
     * An approver's decision on a refueling waiting for approval: 4 approves it, 3 rejects it with a reason (the
     * screen's own rule); the approver is the caller. Status false for anyone else, an unknown pid, a refueling not
     * waiting, another decision or a rejection without its reason.
     */
    private JsonElement approveRefuel(Call call) throws Refusal {
        JsonObject account = store.user(call);
        if (!refuelApprover(account)) return refuelAnswer(false, false, "Anda bukan approver refueling");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject refueling = find(Json.array(data, "refuelings"), "pid", Json.str(body, "pid"));
        if (refueling == null) return refuelAnswer(false, false, "Refueling " + Json.str(body, "pid") + " tidak ditemukan");
        String lambung = Json.str(refueling, "nomor_lambung");
        if (Json.num(refueling, "issued_status") != 2) return refuelAnswer(false, false, "Refueling " + lambung + " tidak menunggu approval");
        int decision = Json.num(body, "issued_status");
        if (decision != 3 && decision != 4) return refuelAnswer(false, false, "Status " + decision + " tidak dikenal");
        String note = Json.str(body, "pengawas_note").trim();
        if (decision == 3 && note.isEmpty()) return refuelAnswer(false, false, "Alasan tidak boleh kosong");
        refueling.addProperty("issued_status", decision);
        refueling.addProperty("issued_status_desc", REFUEL_STATES[decision]);
        refueling.addProperty("pengawas_nrp", Json.str(account, "nrp"));
        refueling.addProperty("pengawas_name", Json.str(account, "name"));
        refueling.addProperty("pengawas_note", note);
        JsonObject answer = refuelAnswer(true, true, "Refueling " + lambung + (decision == 4 ? " di-approve" : " di-reject"));
        answer.add("data", Json.view(refueling));
        return answer;
    }
}
