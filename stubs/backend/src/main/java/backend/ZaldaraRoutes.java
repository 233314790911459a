package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ZALDARA radio and MEP maintenance (ZaldaraApi's ServiceZALDARAAzz/... calls on the
 * bu_zaldara address, else ApiUrls.appUrl), from its own data file (backend/zaldara.json): the master sync of the
 * module home (the caller's employee row, the module menus mapped to the caller's nrp, master lists, the caller's
 * spareparts and repair tasks) and the menus' badge counts, counted from those lists. Every call needs the session token.
 */
final class ZaldaraRoutes {
    /** A multipart part: its name, and a file name or (for a plain part) its value. */
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);
    private final Store store;
    private final JsonObject data;

    ZaldaraRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/zaldara.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicezaldaraazz/get_mapping_menu_user", this::masterSync);
        routes.put("GET servicezaldaraazz/get_menu_counter", this::menuCounter);
        routes.put("POST servicezaldaraazz/post_sync_repairoffline", this::syncRepair);
        routes.put("POST uploadfile/uploadzaldaraimg", this::uploadImage);
        routes.put("GET servicezaldaraazz/get_tecnician_data", this::technicians);
        routes.put("GET servicezaldaraazz/get_technician_joblist", this::technicianJobs);
        routes.put("POST servicezaldaraazz/post_sync_newbreakdown", this::uploadBreakdowns);
        routes.put("GET servicezaldaraazz/get_uploaded_nbreakdown", this::uploadedBreakdowns);
        routes.put("POST servicezaldaraazz/request_log_transaction", this::sparepartLog);
        routes.put("GET servicezaldaraazz/get_tecnician_vldt_rqs", call -> submitters(call, "sparepart_requests"));
        routes.put("GET servicezaldaraazz/get_submitted_technician_spare", call -> submitters(call, "sparepart_returns"));
        routes.put("GET servicezaldaraazz/get_requested_sparepart", this::requestedOrMoved);
        routes.put("GET servicezaldaraazz/get_validated_sparepart", call -> submittedItems(call, "sparepart_returns"));
        routes.put("POST servicezaldaraazz/post_validate_rqs_sprpart_bynrp", this::validateRequest);
        routes.put("POST servicezaldaraazz/post_sparepart_validation_bygl", this::validateReturn);
        routes.put("GET servicezaldaraazz/get_breakdown_data", call -> jobOrders(call, false));
        routes.put("GET servicezaldaraazz/get_nightbd_data", call -> jobOrders(call, true));
        routes.put("POST servicezaldaraazz/post_assign_nightbd_to_technician", this::assignNight);
        routes.put("POST servicezaldaraazz/post_cancel_nightbd", this::cancelNight);
        routes.put("POST servicezaldaraazz/post_assign_breakdown_to_technician", this::assignJob);
        routes.put("POST servicezaldaraazz/updatecancelbreakdown", this::cancelJob);
        routes.put("POST servicezaldaraazz/sync_post_movejob", this::moveJob);
        routes.put("POST servicezaldaraazz/post_movesparepart_newtech", this::moveSpareparts);
        routes.put("GET servicezaldaraazz/get_unit", this::units);
        routes.put("GET servicezaldaraazz/get_complain_type", this::complainTypes);
        routes.put("POST servicezaldaraazz/post_assign_office_gl", this::reportBreakdown);
        routes.put("POST servicezaldaraazz/getunusedassets", this::unusedAssets);
        routes.put("GET servicezaldaraazz/get_technician_assigned_task", this::assignedTasks);
        routes.put("GET servicezaldaraazz/get_available_sparepart", this::preparedParts);
        routes.put("POST servicezaldaraazz/post_submission_sparepart", this::takePreparedParts);
        routes.put("POST servicezaldaraazz/post_ontheway", this::onTheWay);
        routes.put("POST servicezaldaraazz/put_start_stop_breakdown_maintenance", this::startStop);
        routes.put("POST servicezaldaraazz/post_sparepared_replacement", this::replacePart);
        routes.put("GET servicezaldaraazz/get_repaired_equip_by_technician", this::replacedParts);
        routes.put("GET servicezaldaraazz/get_job_detail", this::jobDetail);
        routes.put("GET servicezaldaraazz/get_taken_sparepart", this::takenSpareparts);
        routes.put("POST servicezaldaraazz/post_request_sparepart", this::requestSparepart);
        routes.put("POST servicezaldaraazz/sync_preventive_maintenance", this::syncPreventive);
        routes.put("POST uploadfile/uploadprevmaintenance", this::uploadPreventivePhotos);
    }

    /** The menus mapped to the nrp ("menu_mapping"), in their index order; none for an unmapped nrp. */
    private JsonArray menus(String nrp) {
        JsonArray found = new JsonArray();
        JsonArray ids = data.getAsJsonObject("menu_mapping").has(nrp) ? data.getAsJsonObject("menu_mapping").getAsJsonArray(nrp) : new JsonArray();
        for (JsonObject menu : Json.objects(Json.array(data, "menus_zaldara"))) {
            if (ids.contains(menu.get("menu_id"))) found.add(Json.view(menu));
        }
        return found;
    }

    /** The rows of a list that belong to the nrp (by the list's owner key). */
    private JsonArray owned(String list, String ownerKey, String nrp) {
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, ownerKey).equals(nrp)) found.add(Json.view(row));
        }
        return found;
    }

    /** The module home's sync (ClsMainMenuReturn): refused with remarks for an account that no menu is mapped to. */
    private JsonObject masterSync(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String nrp = Json.str(account, "nrp");
        JsonArray menus = menus(nrp);
        if (menus.size() == 0) {
            return Json.result(false, "NRP " + nrp + " belum terdaftar sebagai user ZALDARA.");
        }
        JsonObject answer = Json.result(true, "");
        JsonObject user = new JsonObject();
        user.addProperty("nrp", nrp);
        user.addProperty("name", Json.str(account, "name"));
        user.addProperty("pos_title", Json.str(account, "pos_title"));
        user.addProperty("distrik", Json.str(account, "district"));
        answer.add("user", user);
        answer.add("data", menus);
        answer.addProperty("count", menus.size());
        answer.add("sparepart", owned("spareparts", "nrp", nrp));
        answer.addProperty("sparepart_remove", true);
        JsonArray tasks = owned("repair_tasks", "technician_nrpp", nrp);
        answer.add("repair_task", tasks);
        answer.addProperty("repair_task_remove", tasks.size() > 0);
        for (String list : new String[]{"damage_detail", "master_unit_radio", "master_isian_radiorig", "preventive_type",
                "master_isian_mep", "preventive_mep_assets"}) {
            answer.add(list, Json.array(data, list).deepCopy());
        }
        return answer;
    }

    /**
     * The badge of each menu mapped to the caller (ClsCountMenu): a menu's "_counts" names the list it counts, the
     * caller's repair tasks not finished yet (breakdown_resut_status 0) or the caller's spareparts in stock.
     */
    private JsonObject menuCounter(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray counts = new JsonArray();
        for (JsonObject menu : Json.objects(Json.array(data, "menus_zaldara"))) {
            JsonArray ids = data.getAsJsonObject("menu_mapping").has(nrp) ? data.getAsJsonObject("menu_mapping").getAsJsonArray(nrp) : new JsonArray();
            if (!ids.contains(menu.get("menu_id")) || Json.str(menu, "_counts").isEmpty()) continue;
            int count = 0;
            if (Json.str(menu, "_counts").equals("repair_tasks")) {
                for (JsonObject task : Json.objects(Json.array(data, "repair_tasks"))) {
                    if (Json.str(task, "technician_nrpp").equals(nrp) && Json.num(task, "breakdown_resut_status") == 0) count++;
                }
            } else {
                for (JsonObject part : Json.objects(Json.array(data, "spareparts"))) {
                    if (Json.str(part, "nrp").equals(nrp)) count += Json.num(part, "quantity");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("menu_id", Json.num(menu, "menu_id"));
            row.addProperty("count", count);
            counts.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", counts);
        return answer;
    }

    /**
     * A repair finished offline (ClsSyncRepair: task, repaired_sparepart): the caller's task by pid_job_task is
     * closed (breakdown_resut_status 1, result "Repaired"), the parts used are taken from the caller's stock and the
     * repair is kept in "synced_repairs"; success_sync names the task. HTTP 400 for a task that is not the caller's.
     */
    private JsonObject syncRepair(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject body = call.json().getAsJsonObject();
        String pid = Json.str(body.has("task") && body.get("task").isJsonObject() ? body.getAsJsonObject("task") : null, "pid_job_task");
        JsonObject task = null;
        for (JsonObject t : Json.objects(Json.array(data, "repair_tasks"))) {
            if (Json.str(t, "pid_job_task").equals(pid) && Json.str(t, "technician_nrpp").equals(nrp)) task = t;
        }
        if (task == null) throw new Refusal(400, "Job task " + pid + " bukan tugas NRP " + nrp + ".");
        task.addProperty("breakdown_resut_status", 1);
        task.addProperty("result_name", "Repaired");
        task.addProperty("current_status", "Closed");
        for (JsonObject used : Json.objects(Json.array(body, "repaired_sparepart"))) {
            for (JsonObject part : Json.objects(Json.array(data, "spareparts"))) {
                if (Json.str(part, "nrp").equals(nrp) && Json.num(part, "sparepart_id") == Json.num(used, "sparepart_id")) {
                    part.addProperty("quantity", Math.max(0, Json.num(part, "quantity") - Json.num(used, "qty")));
                    break;
                }
            }
        }
        body.addProperty("_nrp", nrp);
        body.addProperty("_date", daysAgo(0, "yyyy-MM-dd"));
        Json.array(data, "synced_repairs").add(body);
        JsonObject answer = Json.result(true, "Repair " + pid + " tersimpan.");
        JsonArray ids = new JsonArray();
        ids.add(pid);
        answer.add("success_sync", ids);
        return answer;
    }

    /** A repair photo (multipart: token, files) on the file address: the file names kept in "uploads". */
    private JsonObject uploadImage(Call call) throws Refusal {
        String token = "";
        JsonArray files = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) files.add(m.group(2));
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        store.user(token);
        if (files.size() == 0) return Json.result(false, "Tidak ada file");
        Json.array(data, "uploads").addAll(files);
        return Json.result(true, files.size() + " file uploaded");
    }

    /** The open repair tasks (not closed: status 0, or 2 while done offline) of a technician. */
    private int openTasks(String nrp) {
        int open = 0;
        for (JsonObject task : Json.objects(Json.array(data, "repair_tasks"))) {
            if (Json.str(task, "technician_nrpp").equals(nrp) && Json.num(task, "breakdown_resut_status") != 1) open++;
        }
        return open;
    }

    /** ?distrik=: the district's technicians (ClsZaldaraReturnTecnician), job_order their open tasks now. */
    private JsonObject technicians(Call call) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject technician : Json.objects(Json.array(data, "technicians"))) {
            if (!Json.str(technician, "distrik").equalsIgnoreCase(call.query("distrik"))) continue;
            JsonObject row = Json.view(technician);
            row.addProperty("job_order", openTasks(Json.str(technician, "employee_id")));
            found.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", found.size());
        answer.add("data", found);
        return answer;
    }

    /** The date so many days before today, as the lists show it (dd MMM yyyy). */
    private static String daysAgo(int days) {
        return daysAgo(days, "dd MMM yyyy");
    }

    private static String daysAgo(int days, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    /** A repair task as a job order row (ClsZALDARABreakdownList). */
    private static JsonObject jobRow(JsonObject task) {
        JsonObject row = new JsonObject();
        row.addProperty("pid_job_task", Json.str(task, "pid_job_task"));
        row.addProperty("breakdown_id", Json.str(task, "breakdown_id"));
        row.addProperty("breakdown_unit", Json.str(task, "unit"));
        row.addProperty("assets_number", Json.str(task, "assets_number"));
        row.addProperty("breakdown_locations", Json.str(task, "zone_location") + " - " + Json.str(task, "location"));
        row.addProperty("keluhan", Json.str(task, "keluhan"));
        row.addProperty("technician_nrpp", Json.str(task, "technician_nrpp"));
        row.addProperty("breakdown_date_convert", daysAgo(Json.num(task, "_plan_days_ago")));
        row.addProperty("breakdown_act_convert", Json.num(task, "breakdown_resut_status") == 1 ? daysAgo(Json.num(task, "_act_days_ago")) : "");
        row.addProperty("trans_bgcolor", Json.num(task, "breakdown_resut_status") == 1 ? "#2E7D32" : "#EF6C00");
        return row;
    }

    /**
     * ?technician_nrp=: one technician's monitoring (ClsZaldaraReturnGetTechnicianJobList): the technician, the job
     * orders open and closed with their totals, the last position, the spareparts in stock (taken) and those the
     * synced repairs used; status false for an nrp that is no technician.
     */
    private JsonObject technicianJobs(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("technician_nrp");
        JsonObject technician = null;
        for (JsonObject t : Json.objects(Json.array(data, "technicians"))) {
            if (Json.str(t, "employee_id").equals(nrp)) technician = t;
        }
        JsonObject answer = Json.result(technician != null, technician == null ? "Teknisi " + nrp + " tidak ditemukan." : "");
        if (technician == null) return answer;
        JsonObject result = new JsonObject();
        JsonObject who = Json.view(technician);
        who.addProperty("job_order", openTasks(nrp));
        result.add("technician", who);
        JsonArray pending = new JsonArray(), done = new JsonArray();
        for (JsonObject task : Json.objects(Json.array(data, "repair_tasks"))) {
            if (!Json.str(task, "technician_nrpp").equals(nrp)) continue;
            (Json.num(task, "breakdown_resut_status") == 1 ? done : pending).add(jobRow(task));
        }
        result.add("pending_job", pending);
        result.add("done_job", done);
        result.addProperty("pending_job_total", pending.size());
        result.addProperty("done_job_total", done.size());
        result.addProperty("latitude", Json.str(technician, "_latitude"));
        result.addProperty("longitude", Json.str(technician, "_longitude"));
        JsonArray taken = owned("spareparts", "nrp", nrp), used = new JsonArray();
        for (JsonObject repair : Json.objects(Json.array(data, "synced_repairs"))) {
            if (!Json.str(repair, "_nrp").equals(nrp)) continue;
            for (JsonObject part : Json.objects(Json.array(repair, "repaired_sparepart"))) {
                JsonObject row = new JsonObject();
                row.addProperty("sparepart_id", Json.num(part, "sparepart_id"));
                row.addProperty("sparepart_name", sparepartName(Json.num(part, "sparepart_id")));
                row.addProperty("quantity", Json.num(part, "qty"));
                row.addProperty("photo_path", "img/78909C/sparepart-" + Json.num(part, "sparepart_id") + ".png");
                used.add(row);
            }
        }
        result.add("taken_sparepart", taken);
        result.add("used_sparepart", used);
        answer.add("data", result);
        return answer;
    }

    private String sparepartName(int id) {
        for (JsonObject part : Json.objects(Json.array(data, "spareparts"))) {
            if (Json.num(part, "sparepart_id") == id) return Json.str(part, "sparepart_name");
        }
        return "";
    }

    /**
     * New breakdowns reported on the phone (a list of ClsZaldaraBulkSyncNewBreakdown): each one of a known radio unit
     * (master_unit_radio) with a complaint is kept in "new_breakdowns" for the caller; success_sync names the units
     * kept. None kept: status false with the reason.
     */
    private JsonObject uploadBreakdowns(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        if (!call.json().isJsonArray()) throw new Refusal(400, "The request body is not a list.");
        JsonArray kept = new JsonArray();
        for (JsonObject breakdown : Json.objects(call.json().getAsJsonArray())) {
            boolean known = false;
            for (JsonObject unit : Json.objects(Json.array(data, "master_unit_radio"))) {
                if (Json.str(unit, "equip_no").equalsIgnoreCase(Json.str(breakdown, "breakdown_unit"))) known = true;
            }
            if (!known || Json.str(breakdown, "keluhan").trim().isEmpty()) continue;
            JsonObject row = breakdown.deepCopy();
            row.addProperty("_nrp", nrp);
            Json.array(data, "new_breakdowns").add(row);
            kept.add(Json.str(breakdown, "breakdown_unit"));
        }
        JsonObject answer = Json.result(kept.size() > 0, kept.size() > 0 ? kept.size() + " data breakdown tersimpan."
                : "Unit tidak terdaftar atau keluhan kosong; tidak ada data yang disimpan.");
        answer.add("success_sync", kept);
        return answer;
    }

    /** The radio units a breakdown can be reported on (ClsZaldaraReturnUnit: equip_number, dstrct_code). */
    private JsonObject units(Call call) throws Refusal {
        store.user(call);
        JsonArray units = new JsonArray();
        for (JsonObject radio : Json.objects(Json.array(data, "master_unit_radio"))) {
            JsonObject unit = new JsonObject();
            unit.addProperty("equip_number", Json.str(radio, "equip_no"));
            unit.addProperty("dstrct_code", Json.str(radio, "dstrct_code"));
            units.add(unit);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", units);
        return answer;
    }

    /**
     * The repair's asset picker (ClsAssetList: search, page, pageSize; ClsReturnAssetList): the assets of the caller's
     * district that no radio unit carries (master_unit_radio's asset_id), whose number contains the search, one page of
     * them; refused with remarks for an account that no ZALDARA menu is mapped to.
     */
    private JsonObject unusedAssets(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String nrp = Json.str(account, "nrp");
        if (menus(nrp).size() == 0) {
            return Json.result(false, "NRP " + nrp + " belum terdaftar sebagai user ZALDARA.");
        }
        JsonObject body = call.json().getAsJsonObject();
        JsonArray installed = new JsonArray();
        for (JsonObject radio : Json.objects(Json.array(data, "master_unit_radio"))) installed.add(Json.str(radio, "asset_id"));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject asset : Json.objects(Json.array(data, "assets"))) {
            if (Json.str(asset, "dstrct_code").equals(Json.str(account, "district")) && !installed.contains(asset.get("assets_number"))
                    && Json.matches(asset, Json.str(body, "search"), "assets_number")) found.add(asset);
        }
        JsonObject answer = Json.page(found, Json.num(body, "page"), Json.num(body, "pageSize"), "listData");
        answer.addProperty("pageSize", Json.num(body, "pageSize"));
        return answer;
    }

    /** The complaint types of the new-breakdown form (ClsZaldaraReturnGetComplainType). */
    private JsonObject complainTypes(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("data", Json.array(data, "complain_types").deepCopy());
        return answer;
    }

    /**
     * A breakdown reported on the new-breakdown form (ClsZaldaraPostAssignOffice): refused (status false) for a unit
     * that is not a radio unit, a reporter nrp that is no account, or no complaint or location; else a new breakdown
     * job order of the reported district (today, not assigned), which the GL's job order list shows.
     */
    private JsonObject reportBreakdown(Call call) throws Refusal {
        JsonObject caller = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject radio = null;
        for (JsonObject unit : Json.objects(Json.array(data, "master_unit_radio"))) {
            if (Json.str(unit, "equip_no").equalsIgnoreCase(Json.str(body, "equip_number"))) radio = unit;
        }
        JsonObject reporter = store.accountByNrp(Json.str(body, "operator_nrp"));
        if (radio == null) return Json.result(false, "Unit " + Json.str(body, "equip_number") + " tidak terdaftar.");
        if (reporter == null) return Json.result(false, "NRP " + Json.str(body, "operator_nrp") + " tidak terdaftar.");
        if (Json.str(body, "keluhan").trim().isEmpty() || Json.str(body, "location").trim().isEmpty()) {
            return Json.result(false, "Keluhan dan lokasi harus diisi.");
        }
        JsonArray jobs = Json.array(data, "job_orders");
        JsonObject job = new JsonObject();
        job.addProperty("pid_job_task", "JT-" + (1001 + jobs.size()));
        job.addProperty("breakdown_id", "BD-" + (1001 + jobs.size()));
        job.addProperty("breakdown_unit", Json.str(radio, "equip_no"));
        job.addProperty("assets_number", Json.str(radio, "asset_id"));
        job.addProperty("breakdown_locations", Json.str(body, "location"));
        job.addProperty("keluhan", Json.str(body, "keluhan"));
        job.addProperty("nrp_pelapor", Json.str(reporter, "nrp"));
        job.addProperty("nama_pelapor", Json.str(reporter, "name"));
        job.addProperty("jabatan_pelapor", Json.str(reporter, "pos_title"));
        String district = Json.str(body, "dstrct_code");
        job.addProperty("dstrct_code", district.isEmpty() ? Json.str(caller, "district") : district);
        job.addProperty("latitude", Json.str(body, "latitude"));
        job.addProperty("longitude", Json.str(body, "longitude"));
        job.addProperty("bd_date", Json.str(body, "bd_date"));
        job.addProperty("bd_time", Json.str(body, "bd_time"));
        for (String key : new String[]{"technician_nrpp", "pelaksana", "jabatan_pelaksana", "trans_icon"}) job.addProperty(key, "");
        job.addProperty("_status", 0);
        job.addProperty("_maintenance_type", 0);
        job.addProperty("_days_ago", 0);
        jobs.add(job);
        return Json.result(true, "Breakdown unit " + Json.str(radio, "equip_no") + " tersimpan (" + Json.str(job, "breakdown_id") + ").");
    }

    /** The new breakdowns the caller has uploaded (ClsZaldaraBDUploaded). */
    private JsonObject uploadedBreakdowns(Call call) throws Refusal {
        JsonObject answer = Json.result(true, "");
        answer.add("data", owned("new_breakdowns", "_nrp", Json.str(store.user(call), "nrp")));
        return answer;
    }

    /**
     * The sparepart transactions of the caller's district (ClsPostHistory: start_date, end_date yyyy-MM-dd, search_word):
     * the parts taken ("sparepart_log", dated _days_ago before today) and those the synced repairs used, newest first;
     * within the dates when both are given, and holding the search word (sparepart, nrp or name) when one is given.
     */
    private JsonObject sparepartLog(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject filter = call.json().getAsJsonObject();
        String from = Json.str(filter, "start_date"), to = Json.str(filter, "end_date"), word = Json.str(filter, "search_word").trim().toLowerCase(Locale.ROOT);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject taken : Json.objects(Json.array(data, "sparepart_log"))) {
            if (!Json.str(taken, "distrik").equals(district)) continue;
            JsonObject row = Json.view(taken);
            row.addProperty("transaction_date", daysAgo(Json.num(taken, "_days_ago"), "yyyy-MM-dd"));
            rows.add(row);
        }
        for (JsonObject repair : Json.objects(Json.array(data, "synced_repairs"))) {
            JsonObject technician = null;
            for (JsonObject t : Json.objects(Json.array(data, "technicians"))) {
                if (Json.str(t, "employee_id").equals(Json.str(repair, "_nrp"))) technician = t;
            }
            if (technician == null || !Json.str(technician, "distrik").equals(district)) continue;
            for (JsonObject part : Json.objects(Json.array(repair, "repaired_sparepart"))) {
                JsonObject row = new JsonObject();
                row.addProperty("transaction_date", Json.str(repair, "_date"));
                row.addProperty("transaction_type", "Pakai");
                row.addProperty("sparepart_name", sparepartName(Json.num(part, "sparepart_id")));
                row.addProperty("quantity", Json.num(part, "qty"));
                row.addProperty("technician_nrp", Json.str(technician, "employee_id"));
                row.addProperty("technician_name", Json.str(technician, "employee_name"));
                row.addProperty("pid_job_task", Json.str(part, "pid_job_task"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Json.str(b, "transaction_date").compareTo(Json.str(a, "transaction_date")));
        JsonArray found = new JsonArray();
        for (JsonObject row : rows) {
            String date = Json.str(row, "transaction_date");
            if (!from.isEmpty() && !to.isEmpty() && (date.compareTo(from) < 0 || date.compareTo(to) > 0)) continue;
            String text = (Json.str(row, "sparepart_name") + " " + Json.str(row, "technician_nrp") + " " + Json.str(row, "technician_name")).toLowerCase(Locale.ROOT);
            if (!word.isEmpty() && !text.contains(word)) continue;
            found.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }

    /** The technician row (employee_id) of an nrp, or null. */
    private JsonObject technician(String nrp) {
        for (JsonObject t : Json.objects(Json.array(data, "technicians"))) {
            if (Json.str(t, "employee_id").equals(nrp)) return t;
        }
        return null;
    }

    /** The submissions of a list ("sparepart_requests" or "sparepart_returns") still waiting, of the caller's district. */
    private java.util.List<JsonObject> waiting(Call call, String list) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject submission : Json.objects(Json.array(data, list))) {
            JsonObject technician = technician(Json.str(submission, "technician_nrp"));
            if ("submitted".equals(Json.str(submission, "status")) && technician != null
                    && Json.str(technician, "distrik").equals(district)) found.add(submission);
        }
        return found;
    }

    /** The technicians with a waiting submission (ClsZaldaraSubmittedTechnician): pid, nrp, name, parts in it (work). */
    private JsonObject submitters(Call call, String list) throws Refusal {
        JsonArray rows = new JsonArray();
        for (JsonObject submission : waiting(call, list)) {
            JsonObject technician = technician(Json.str(submission, "technician_nrp"));
            JsonObject row = new JsonObject();
            row.addProperty("pid", Json.str(submission, "pid"));
            row.addProperty("employee_id", Json.str(technician, "employee_id"));
            row.addProperty("employee_name", Json.str(technician, "employee_name"));
            int work = 0;
            for (JsonObject item : Json.objects(Json.array(submission, "items"))) work += Json.num(item, "quantity");
            row.addProperty("work", work);
            row.addProperty("status_penerimaan", "Menunggu validasi");
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** ?techinician_nrp=: the parts of that technician's waiting submissions (ClsZaldaraGetRequestedSparepart). */
    private JsonObject submittedItems(Call call, String list) throws Refusal {
        String nrp = call.query("techinician_nrp");
        JsonArray items = new JsonArray();
        for (JsonObject submission : waiting(call, list)) {
            if (Json.str(submission, "technician_nrp").equals(nrp)) items.addAll(Json.array(submission, "items").deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", items);
        return answer;
    }

    /** A transaction of the sparepart log, today, in the technician's district. */
    private void log(JsonObject technician, String type, JsonObject item) {
        JsonObject row = new JsonObject();
        row.addProperty("distrik", Json.str(technician, "distrik"));
        row.addProperty("_days_ago", 0);
        row.addProperty("transaction_type", type);
        row.addProperty("sparepart_id", Json.num(item, "sparepart_id"));
        row.addProperty("sparepart_name", Json.str(item, "sparepart_name"));
        row.addProperty("quantity", Json.num(item, "quantity"));
        row.addProperty("technician_nrp", Json.str(technician, "employee_id"));
        row.addProperty("technician_name", Json.str(technician, "employee_name"));
        row.addProperty("pid_job_task", "");
        Json.array(data, "sparepart_log").add(row);
    }

    /** The technician's stock row of a sparepart, made (quantity 0) when it has none. */
    private JsonObject stock(String nrp, JsonObject item) {
        for (JsonObject part : Json.objects(Json.array(data, "spareparts"))) {
            if (Json.str(part, "nrp").equals(nrp) && Json.num(part, "sparepart_id") == Json.num(item, "sparepart_id")) return part;
        }
        JsonObject part = new JsonObject();
        part.addProperty("pid", "SP-" + (Json.array(data, "spareparts").size() + 1));
        part.addProperty("quantity", 0);
        part.addProperty("sparepart_id", Json.num(item, "sparepart_id"));
        part.addProperty("sparepart_name", Json.str(item, "sparepart_name"));
        part.addProperty("photo_path", Json.str(item, "photo_path"));
        part.addProperty("update_date", "");
        part.addProperty("nrp", nrp);
        Json.array(data, "spareparts").add(part);
        return part;
    }

    /**
     * The GL's validation of requested parts (list of ClsZaldaraGetRequestedSparepart, each with technician_nrp):
     * refused (r_status false, nothing kept) for an empty list, a technician of the GL's district with no waiting
     * request, or a quantity above max_request; else the requests are validated, the parts added to the
     * technician's stock and logged ("Ambil"); data = the parts validated.
     */
    private JsonObject validateRequest(Call call) throws Refusal {
        JsonArray items = call.json().getAsJsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("r_status", false);
        java.util.Set<String> nrps = new java.util.LinkedHashSet<>();
        for (JsonObject item : Json.objects(items)) {
            if (Json.num(item, "quantity") > Json.num(item, "max_request")) {
                answer.addProperty("remark", "Sparepart " + Json.str(item, "sparepart_name") + " melebihi maksimal quantity.");
                return answer;
            }
            nrps.add(Json.str(item, "technician_nrp"));
        }
        java.util.List<JsonObject> requests = new java.util.ArrayList<>();
        for (JsonObject request : waiting(call, "sparepart_requests")) {
            if (nrps.contains(Json.str(request, "technician_nrp"))) requests.add(request);
        }
        if (items.size() == 0 || requests.isEmpty()) {
            answer.addProperty("remark", "Tidak ada permintaan sparepart yang menunggu validasi.");
            return answer;
        }
        for (JsonObject request : requests) request.addProperty("status", "validated");
        for (JsonObject item : Json.objects(items)) {
            String nrp = Json.str(item, "technician_nrp");
            JsonObject part = stock(nrp, item);
            part.addProperty("quantity", Json.num(part, "quantity") + Json.num(item, "quantity"));
            log(technician(nrp), "Ambil", item);
        }
        answer.addProperty("r_status", true);
        answer.addProperty("remark", "Validasi sukses");
        answer.add("data", items.deepCopy());
        return answer;
    }

    /**
     * ?submission_pid=&technician_nrp=: the GL's validation of a waiting return of that technician (ReturnValue):
     * the return validated, its parts taken out of the technician's stock and logged ("Kembali"); status false
     * when no such return waits in the GL's district.
     */
    private JsonObject validateReturn(Call call) throws Refusal {
        JsonObject found = null;
        for (JsonObject submission : waiting(call, "sparepart_returns")) {
            if (Json.str(submission, "pid").equals(call.query("submission_pid"))
                    && Json.str(submission, "technician_nrp").equals(call.query("technician_nrp"))) found = submission;
        }
        if (found == null) return Json.result(false, "Pengembalian sparepart tidak ditemukan.");
        found.addProperty("status", "validated");
        String nrp = Json.str(found, "technician_nrp");
        for (JsonObject item : Json.objects(Json.array(found, "items"))) {
            JsonObject part = stock(nrp, item);
            part.addProperty("quantity", Math.max(0, Json.num(part, "quantity") - Json.num(item, "quantity")));
            log(technician(nrp), "Kembali", item);
        }
        return Json.result(true, "Validasi pengembalian sukses.");
    }

    /**
     * A night breakdown given to a technician (ClsSubmitAssignNight: pid_job_task, technician_nrpp, gl_nrpp):
     * refused (status false) for one that is no new night breakdown of the GL's district or a technician of
     * another district; else assigned as assignJob does.
     */
    private JsonObject assignNight(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject job = jobOrder(district, "pid_job_task", Json.str(body, "pid_job_task"));
        JsonObject technician = technician(Json.str(body, "technician_nrpp"));
        if (job == null || !Json.bool(job, "_night") || Json.num(job, "_status") != 0) return Json.result(false, "Breakdown malam tidak dapat di-assign.");
        if (technician == null || !Json.str(technician, "distrik").equals(district)) return Json.result(false, "Teknisi bukan teknisi distrik " + district + ".");
        job.addProperty("_status", 1);
        giveTo(job, technician);
        Json.array(data, "assignments").add(body);
        return Json.result(true, "Breakdown " + Json.str(job, "breakdown_id") + " di-assign ke " + Json.str(technician, "employee_name") + ".");
    }

    /**
     * The assignment of a night breakdown cancelled (ClsSubmitAssignNight): it is new again, without executor, its
     * open repair task dropped; refused (status false) for one that is not assigned.
     */
    private JsonObject cancelNight(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject job = jobOrder(district, "pid_job_task", Json.str(body, "pid_job_task"));
        if (job == null || !Json.bool(job, "_night") || Json.num(job, "_status") != 1) return Json.result(false, "Breakdown malam belum di-assign.");
        job.addProperty("_status", 0);
        job.addProperty("technician_nrpp", "");
        job.addProperty("pelaksana", "");
        job.addProperty("jabatan_pelaksana", "");
        JsonArray tasks = Json.array(data, "repair_tasks");
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject task = tasks.get(i).getAsJsonObject();
            if (Json.str(task, "pid_job_task").equals(Json.str(job, "pid_job_task")) && Json.num(task, "breakdown_resut_status") != 1) tasks.remove(i);
        }
        return Json.result(true, "Assign breakdown " + Json.str(job, "breakdown_id") + " dibatalkan.");
    }

    /** The remark of a move whose technician carries no sparepart (the app shows it as done). */
    static final String NOTHING_TO_MOVE = "Maaf untuk teknisi yang akan dialihkan sparepartnya tidak sedang membawa sparepart. JO telah berhasil dialihkan ke teknisi baru.";

    /** The job order (job_orders) of a pid_job_task or a breakdown_id in the caller's district, or null. */
    private JsonObject jobOrder(String district, String key, String value) {
        for (JsonObject job : Json.objects(Json.array(data, "job_orders"))) {
            if (Json.str(job, key).equals(value) && Json.str(job, "dstrct_code").equals(district)) return job;
        }
        return null;
    }

    /**
     * The GL's job orders (ClsZALDARAReturnBreakdown): those of the caller's district with the breakdown_status
     * (0 new, 1 assigned, 5 closed) and maintenance_type (0 breakdown, 1 preventive) asked, reported between
     * start_date and end_date (yyyy-MM-dd) when both are given, whose unit holds key_search when one is given; the night breakdowns (_night) only for get_nightbd_data.
     */
    private JsonObject jobOrders(Call call, boolean night) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String from = call.query("start_date"), to = call.query("end_date"), word = call.query("key_search").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject job : Json.objects(Json.array(data, "job_orders"))) {
            String date = daysAgo(Json.num(job, "_days_ago"), "yyyy-MM-dd");
            if (!Json.str(job, "dstrct_code").equals(district) || Json.bool(job, "_night") != night
                    || !String.valueOf(Json.num(job, "_status")).equals(call.query("breakdown_status"))
                    || !String.valueOf(Json.num(job, "_maintenance_type")).equals(call.query("maintenance_type"))
                    || (!from.isEmpty() && !to.isEmpty() && (date.compareTo(from) < 0 || date.compareTo(to) > 0))
                    || (!word.isEmpty() && !Json.str(job, "breakdown_unit").toLowerCase(Locale.ROOT).contains(word))) continue;
            JsonObject row = Json.view(job);
            row.addProperty("breakdown_date_convert", daysAgo(Json.num(job, "_days_ago")));
            if (job.has("_act_days_ago")) row.addProperty("breakdown_act_convert", daysAgo(Json.num(job, "_act_days_ago")));
            row.addProperty("trans_bgcolor", Json.num(job, "_status") == 0 ? "#C62828" : Json.num(job, "_status") == 1 ? "#EF6C00" : "#2E7D32");
            found.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }

    /** A job order given to a technician: its executor, and the technician's open repair task. */
    private void giveTo(JsonObject job, JsonObject technician) {
        job.addProperty("technician_nrpp", Json.str(technician, "employee_id"));
        job.addProperty("pelaksana", Json.str(technician, "employee_name"));
        job.addProperty("jabatan_pelaksana", Json.str(technician, "pos_title"));
        JsonArray tasks = Json.array(data, "repair_tasks");
        for (JsonObject task : Json.objects(tasks)) {
            if (Json.str(task, "pid_job_task").equals(Json.str(job, "pid_job_task"))) {
                task.addProperty("technician_nrpp", Json.str(technician, "employee_id"));
                return;
            }
        }
        JsonObject task = new JsonObject();
        task.addProperty("breakdown_id", Json.str(job, "breakdown_id"));
        task.addProperty("pid_job_task", Json.str(job, "pid_job_task"));
        task.addProperty("technician_nrpp", Json.str(technician, "employee_id"));
        task.addProperty("assets_number", Json.str(job, "assets_number"));
        task.addProperty("unit", Json.str(job, "breakdown_unit"));
        task.addProperty("zone_location", Json.str(job, "dstrct_code"));
        task.addProperty("location", Json.str(job, "breakdown_locations"));
        task.addProperty("keluhan", Json.str(job, "keluhan"));
        task.addProperty("_plan_days_ago", Json.num(job, "_days_ago"));
        task.addProperty("current_status", "Assigned");
        task.addProperty("breakdown_resut_status", 0);
        tasks.add(task);
    }

    /**
     * The GL assigns a new job order (tbl_t_assign_breakdown_task: pid_job_task, technician_nrpp, gl_nrpp): refused
     * (status false) for a job that is no new one of the GL's district or a technician of another district; else
     * the job is assigned, the assignment kept in "assignments".
     */
    private JsonObject assignJob(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject job = jobOrder(district, "pid_job_task", Json.str(body, "pid_job_task"));
        JsonObject technician = technician(Json.str(body, "technician_nrpp"));
        if (job == null || Json.num(job, "_status") != 0) return Json.result(false, "Job order tidak dapat di-assign.");
        if (technician == null || !Json.str(technician, "distrik").equals(district)) return Json.result(false, "Teknisi bukan teknisi distrik " + district + ".");
        job.addProperty("_status", 1);
        giveTo(job, technician);
        Json.array(data, "assignments").add(body);
        return Json.result(true, "Job order " + Json.str(job, "pid_job_task") + " di-assign ke " + Json.str(technician, "employee_name") + ".");
    }

    /**
     * The GL cancels a job order (ClsCancelAssignJobs: breakdown_id, cancel_reason, cancel_datetime): refused
     * (status false) without a reason or for a job that is closed or not of the GL's district; else the job
     * leaves the lists (_status 9, with its reason) and an open repair task of it is dropped.
     */
    private JsonObject cancelJob(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject job = jobOrder(district, "breakdown_id", Json.str(body, "breakdown_id"));
        if (Json.str(body, "cancel_reason").trim().isEmpty()) return Json.result(false, "Alasan cancel harus diisi.");
        if (job == null || Json.num(job, "_status") == 5 || Json.num(job, "_status") == 9) return Json.result(false, "Job order tidak dapat di-cancel.");
        job.addProperty("_status", 9);
        job.addProperty("cancel_reason", Json.str(body, "cancel_reason"));
        JsonArray tasks = Json.array(data, "repair_tasks");
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject task = tasks.get(i).getAsJsonObject();
            if (Json.str(task, "pid_job_task").equals(Json.str(job, "pid_job_task")) && Json.num(task, "breakdown_resut_status") != 1) tasks.remove(i);
        }
        return Json.result(true, "Job order " + Json.str(job, "breakdown_id") + " di-cancel.");
    }

    /**
     * ?pid_job_task=&new_technician_nrp=: an assigned job order handed to another technician of the district
     * (ClsZaldaraRetrun); the move is kept in "job_moves" so that the old technician's spareparts can follow it.
     * HTTP 400 for a job that is not assigned or a technician of another district.
     */
    private JsonObject moveJob(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject job = jobOrder(district, "pid_job_task", call.query("pid_job_task"));
        JsonObject technician = technician(call.query("new_technician_nrp"));
        if (job == null || Json.num(job, "_status") != 1) throw new Refusal(400, "Job order " + call.query("pid_job_task") + " belum di-assign.");
        if (technician == null || !Json.str(technician, "distrik").equals(district)) throw new Refusal(400, "Teknisi bukan teknisi distrik " + district + ".");
        JsonObject move = new JsonObject();
        move.addProperty("pid_job_task", Json.str(job, "pid_job_task"));
        move.addProperty("old_technician_nrp", Json.str(job, "technician_nrpp"));
        move.addProperty("new_technician_nrp", Json.str(technician, "employee_id"));
        move.addProperty("status", "moved");
        Json.array(data, "job_moves").add(move);
        giveTo(job, technician);
        JsonObject answer = Json.result(true, "JO " + Json.str(job, "pid_job_task") + " dialihkan ke " + Json.str(technician, "employee_name") + ".");
        answer.add("success_sync", new JsonArray());
        return answer;
    }

    /** The latest job move away from a technician whose spareparts have not followed yet, or null. */
    private JsonObject openMove(String oldNrp) {
        JsonObject found = null;
        for (JsonObject move : Json.objects(Json.array(data, "job_moves"))) {
            if (Json.str(move, "old_technician_nrp").equals(oldNrp)) found = "moved".equals(Json.str(move, "status")) ? move : null;
        }
        return found;
    }

    /**
     * ?techinician_nrp=: the parts of the technician's waiting requests (the GL's pickup validation); for a
     * technician whose job was just moved away (the sparepart move), the parts he carries, each at most its
     * stock, or status false with NOTHING_TO_MOVE when he carries none.
     */
    private JsonObject requestedOrMoved(Call call) throws Refusal {
        String nrp = call.query("techinician_nrp");
        JsonObject move = openMove(nrp);
        if (move == null) return submittedItems(call, "sparepart_requests");
        store.user(call);
        JsonArray items = new JsonArray();
        for (JsonObject part : Json.objects(Json.array(data, "spareparts"))) {
            if (!Json.str(part, "nrp").equals(nrp) || Json.num(part, "quantity") == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("sparepart_id", Json.num(part, "sparepart_id"));
            item.addProperty("sparepart_name", Json.str(part, "sparepart_name"));
            item.addProperty("quantity", Json.num(part, "quantity"));
            item.addProperty("max_request", Json.num(part, "quantity"));
            item.addProperty("photo_path", Json.str(part, "photo_path"));
            item.addProperty("technician_nrp", nrp);
            items.add(item);
        }
        if (items.size() == 0) {
            move.addProperty("status", "done");
            return Json.result(false, NOTHING_TO_MOVE);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", items);
        return answer;
    }

    /**
     * ?old_technician_nrp=&new_technician_nrp= with the parts (ClsMoveSparepart: sparepart_id, quantity): the
     * old technician's parts go to the new one after a job move between them (logged "Pindah"); refused
     * (status false) with no such move or a quantity above the old technician's stock.
     */
    private JsonObject moveSpareparts(Call call) throws Refusal {
        store.user(call);
        String from = call.query("old_technician_nrp"), to = call.query("new_technician_nrp");
        JsonObject move = openMove(from);
        if (move == null || !Json.str(move, "new_technician_nrp").equals(to)) return Json.result(false, "Tidak ada pengalihan job order dari " + from + " ke " + to + ".");
        JsonArray parts = call.json().getAsJsonArray();
        for (JsonObject part : Json.objects(parts)) {
            JsonObject stock = stock(from, part);
            if (Json.num(part, "quantity") > Json.num(stock, "quantity")) {
                return Json.result(false, "Sparepart " + Json.str(stock, "sparepart_name") + " melebihi stok teknisi.");
            }
        }
        JsonArray moved = new JsonArray();
        for (JsonObject part : Json.objects(parts)) {
            JsonObject old = stock(from, part);
            JsonObject item = part.deepCopy();
            item.addProperty("sparepart_name", Json.str(old, "sparepart_name"));
            item.addProperty("photo_path", Json.str(old, "photo_path"));
            old.addProperty("quantity", Json.num(old, "quantity") - Json.num(part, "quantity"));
            JsonObject next = stock(to, item);
            next.addProperty("quantity", Json.num(next, "quantity") + Json.num(part, "quantity"));
            log(technician(from), "Pindah", item);
            moved.add(item);
        }
        move.addProperty("status", "done");
        JsonObject answer = Json.result(true, "Sparepart berhasil dipindahkan ke " + Json.str(technician(to), "employee_name") + ".");
        answer.add("data", moved);
        return answer;
    }

    /** The caller's repair task by pid_job_task, or null. */
    private JsonObject ownTask(String nrp, String pid) {
        for (JsonObject task : Json.objects(Json.array(data, "repair_tasks"))) {
            if (Json.str(task, "pid_job_task").equals(pid) && Json.str(task, "technician_nrpp").equals(nrp)) return task;
        }
        return null;
    }

    /**
     * ?breakdown_resut_status= as the technician's breakdown tabs ask it (0 not started, 1 started and not finished,
     * 2 closed): the caller's repair tasks in that state (ClsZaldaraReturnTechnicianBreakdown), newest first.
     */
    private JsonObject assignedTasks(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        int tab;
        try {
            tab = Integer.parseInt(call.query("breakdown_resut_status"));
        } catch (NumberFormatException missing) {
            throw new Refusal(400, "breakdown_resut_status harus angka.");
        }
        JsonArray found = new JsonArray();
        for (JsonObject task : Json.objects(Json.array(data, "repair_tasks"))) {
            if (!Json.str(task, "technician_nrpp").equals(nrp)) continue;
            int state = Json.num(task, "breakdown_resut_status") == 1 ? 2 : Json.bool(task, "_started") ? 1 : 0;
            if (state != tab) continue;
            JsonObject row = Json.view(task);
            row.addProperty("breakdown_resut_status", state);
            row.addProperty("breakdown_date", daysAgo(Json.num(task, "_plan_days_ago"), "yyyy-MM-dd"));
            found.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }

    /** The spareparts prepared for the caller to take ("prepared_spareparts" of its nrp), as ClsZALDARAPartReturn. */
    private JsonObject preparedParts(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray found = new JsonArray();
        for (JsonObject part : Json.objects(Json.array(data, "prepared_spareparts"))) {
            if (!Json.str(part, "nrp").equals(nrp)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("sparepart_id", Json.num(part, "sparepart_id"));
            row.addProperty("name", Json.str(part, "sparepart_name"));
            row.addProperty("quantity", Json.num(part, "quantity"));
            row.addProperty("photo_path", Json.str(part, "photo_path"));
            found.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }

    /**
     * The technician's sparepart request (ClsZaldaraGetPostOrderSparepart: sparepart_id, qty, actions, time_type;
     * answered r_status, remark). actions 1 adds the part to the caller's request waiting for the GL's validation
     * (made when none waits; the GL's pickup tab lists it), up to the quantity available to him (get_available_sparepart);
     * actions 2 takes the part out of that request. Refused (nothing kept): a quantity below 1, a part not available
     * to him, more than is available, a part not in the waiting request, any other action.
     */
    private JsonObject requestSparepart(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject order = call.json().getAsJsonObject();
        int id = Json.num(order, "sparepart_id"), qty = Json.num(order, "qty"), action = Json.num(order, "actions");
        JsonObject answer = new JsonObject();
        answer.addProperty("r_status", false);
        JsonObject request = null;
        for (JsonObject waiting : Json.objects(Json.array(data, "sparepart_requests"))) {
            if (Json.str(waiting, "technician_nrp").equals(nrp) && "submitted".equals(Json.str(waiting, "status"))) request = waiting;
        }
        if (action == 2) {
            JsonArray items = request == null ? new JsonArray() : Json.array(request, "items");
            for (int i = 0; i < items.size(); i++) {
                if (Json.num(items.get(i).getAsJsonObject(), "sparepart_id") != id) continue;
                items.remove(i);
                if (items.size() == 0) Json.array(data, "sparepart_requests").remove(request);
                answer.addProperty("r_status", true);
                answer.addProperty("remark", "Pengajuan sparepart dibatalkan.");
                return answer;
            }
            answer.addProperty("remark", "Sparepart tidak ada dalam pengajuan.");
            return answer;
        }
        if (action != 1) {
            answer.addProperty("remark", "Aksi tidak dikenal.");
            return answer;
        }
        JsonObject available = null;
        for (JsonObject part : Json.objects(Json.array(data, "prepared_spareparts"))) {
            if (Json.str(part, "nrp").equals(nrp) && Json.num(part, "sparepart_id") == id) available = part;
        }
        if (qty < 1) {
            answer.addProperty("remark", "Quantity tidak boleh kosong.");
            return answer;
        }
        if (available == null) {
            answer.addProperty("remark", "Sparepart tidak tersedia.");
            return answer;
        }
        if (request == null) {
            request = new JsonObject();
            request.addProperty("pid", "RQ-" + (Json.array(data, "sparepart_requests").size() + 1));
            request.addProperty("technician_nrp", nrp);
            request.addProperty("status", "submitted");
            request.add("items", new JsonArray());
            Json.array(data, "sparepart_requests").add(request);
        }
        JsonObject item = null;
        for (JsonObject line : Json.objects(Json.array(request, "items"))) {
            if (Json.num(line, "sparepart_id") == id) item = line;
        }
        int already = item == null ? 0 : Json.num(item, "quantity");
        if (already + qty > Json.num(available, "quantity")) {
            if (Json.array(request, "items").size() == 0) Json.array(data, "sparepart_requests").remove(request);
            answer.addProperty("remark", "Sparepart " + Json.str(available, "sparepart_name") + " melebihi quantity tersedia ("
                    + Json.num(available, "quantity") + ").");
            return answer;
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("sparepart_id", id);
            item.addProperty("sparepart_name", Json.str(available, "sparepart_name"));
            item.addProperty("max_request", Json.num(available, "quantity"));
            item.addProperty("photo_path", Json.str(available, "photo_path"));
            Json.array(request, "items").add(item);
        }
        item.addProperty("quantity", already + qty);
        item.addProperty("time_type", Json.num(order, "time_type"));
        answer.addProperty("r_status", true);
        answer.addProperty("remark", "Pengajuan sparepart tersimpan.");
        return answer;
    }

    /** Ambil: the caller's prepared spareparts go into its stock, logged (Ambil); status false when none is prepared. */
    private JsonObject takePreparedParts(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray prepared = Json.array(data, "prepared_spareparts");
        int taken = 0;
        for (int i = prepared.size() - 1; i >= 0; i--) {
            JsonObject part = prepared.get(i).getAsJsonObject();
            if (!Json.str(part, "nrp").equals(nrp)) continue;
            JsonObject stock = stock(nrp, part);
            stock.addProperty("quantity", Json.num(stock, "quantity") + Json.num(part, "quantity"));
            log(technician(nrp), "Ambil", part);
            prepared.remove(i);
            taken++;
        }
        JsonObject answer = Json.result(taken > 0, "");
        answer.addProperty("message", taken > 0 ? taken + " sparepart diambil." : "Tidak ada sparepart yang disiapkan.");
        return answer;
    }

    /** Departure to a breakdown (?pid_job_task, latitude, longitude, departure_date): the caller's open task departed. */
    private JsonObject onTheWay(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject task = ownTask(nrp, call.query("pid_job_task"));
        if (task == null || Json.num(task, "breakdown_resut_status") == 1) {
            JsonObject refused = Json.result(false, "");
            refused.addProperty("message", "Job task " + call.query("pid_job_task") + " bukan tugas terbuka NRP " + nrp + ".");
            return refused;
        }
        task.addProperty("already_departed", 1);
        task.addProperty("process_status", 2);
        task.addProperty("on_the_way", call.query("departure_date"));
        task.addProperty("_departed_from", call.query("latitude") + "," + call.query("longitude"));
        JsonObject answer = Json.result(true, "");
        answer.addProperty("message", "Keberangkatan tercatat.");
        return answer;
    }

    /** Minutes between two "yyyy-MM-dd HH:mm:ss" times; 0 when either does not read. */
    private static int minutes(String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            return (int) ((format.parse(to).getTime() - format.parse(from).getTime()) / 60_000L);
        } catch (Exception unreadable) {
            return 0;
        }
    }

    /**
     * The repair's start (action 1) or finish (action 0, ClsZaldaraGetStartStopBreakdownMaintenance) of the caller's
     * task: a start needs an open task not started, a finish a started one (HTTP 400 otherwise). The finish closes
     * the task (a new asset becomes its assets_number) and answers its times in countr (ClsZaldaraBreakdownCounter).
     */
    private JsonObject startStop(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject task = ownTask(nrp, Json.str(body, "pid_job_task"));
        if (task == null || Json.num(task, "breakdown_resut_status") == 1) {
            throw new Refusal(400, "Job task " + Json.str(body, "pid_job_task") + " bukan tugas terbuka NRP " + nrp + ".");
        }
        boolean started = Json.bool(task, "_started");
        if (Json.num(body, "action") == 1) {
            if (started) throw new Refusal(400, "Maintenance " + Json.str(task, "pid_job_task") + " sudah dimulai.");
            task.addProperty("_started", true);
            task.addProperty("start_enable", 0);
            task.addProperty("start_maintenace", Json.str(body, "action_date"));
            task.addProperty("result_name", "Outstanding");
            task.addProperty("zone_location", Json.str(body, "std_time"));
            return Json.result(true, "Maintenance dimulai.");
        }
        if (!started) throw new Refusal(400, "Maintenance " + Json.str(task, "pid_job_task") + " belum dimulai.");
        task.addProperty("breakdown_resut_status", 1);
        task.addProperty("result_name", "Closed");
        task.addProperty("current_status", "Closed");
        task.addProperty("finish_maintenace", Json.str(body, "action_date"));
        if (!Json.str(body, "new_asset").isEmpty()) task.addProperty("assets_number", Json.str(body, "new_asset"));
        JsonObject counter = new JsonObject();
        int repair = minutes(Json.str(task, "start_maintenace"), Json.str(body, "action_date"));
        int trip = minutes(Json.str(task, "on_the_way"), Json.str(task, "start_maintenace"));
        counter.addProperty("duration_maintennace", repair);
        counter.addProperty("breakdown_duration", trip + repair);
        counter.addProperty("start_maintenace", Json.str(task, "start_maintenace"));
        counter.addProperty("finish_maintenace", Json.str(body, "action_date"));
        counter.addProperty("zone_location", Json.str(body, "std_time"));
        counter.addProperty("trip_time", trip);
        JsonObject answer = Json.result(true, "Maintenance selesai.");
        JsonArray countr = new JsonArray();
        countr.add(counter);
        answer.add("countr", countr);
        return answer;
    }

    /**
     * A part replaced on the caller's started repair (ClsZaldaraRepairDetail; actions 1) is kept with its names and
     * taken from the caller's stock (the radio replacement, sparepart 1682, has none); actions 0 cancels a kept one
     * and returns its quantity. r_status false with a remark for a task not started, a damage not chosen, a
     * quantity above the stock or no such kept part.
     */
    private JsonObject replacePart(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject task = ownTask(nrp, Json.str(body, "pid_job_task"));
        JsonObject answer = new JsonObject();
        answer.addProperty("r_status", false);
        if (task == null || !Json.bool(task, "_started") || Json.num(task, "breakdown_resut_status") == 1) {
            answer.addProperty("remark", "Maintenance " + Json.str(body, "pid_job_task") + " belum dimulai.");
            return answer;
        }
        int partId = Json.num(body, "sparepart_id"), qty = Json.num(body, "qty");
        JsonArray kept = Json.array(data, "replaced_parts");
        if (Json.num(body, "actions") == 0) {
            for (int i = 0; i < kept.size(); i++) {
                JsonObject part = kept.get(i).getAsJsonObject();
                if (Json.str(part, "pid_job_task").equals(Json.str(task, "pid_job_task")) && Json.num(part, "sparepart_id") == partId
                        && Json.num(part, "damage_detail_id") == Json.num(body, "damage_detail_id")) {
                    kept.remove(i);
                    if (partId != 1682) {
                        JsonObject stock = stock(nrp, part);
                        stock.addProperty("quantity", Json.num(stock, "quantity") + Json.num(part, "qty"));
                    }
                    answer.addProperty("r_status", true);
                    answer.addProperty("remark", "Sparepart replacement dibatalkan.");
                    return answer;
                }
            }
            answer.addProperty("remark", "Sparepart replacement tidak ditemukan.");
            return answer;
        }
        String damage = "";
        for (JsonObject d : Json.objects(Json.array(data, "damage_detail"))) {
            if (Json.num(d, "damge_detail_id") == Json.num(body, "damage_detail_id")) damage = Json.str(d, "damage_detail_desc");
        }
        if (damage.isEmpty()) {
            answer.addProperty("remark", "Detail kerusakan tidak dikenal.");
            return answer;
        }
        String name = "Ganti Radio";
        if (partId != 1682) {
            JsonObject stock = null;
            for (JsonObject part : Json.objects(Json.array(data, "spareparts"))) {
                if (Json.str(part, "nrp").equals(nrp) && Json.num(part, "sparepart_id") == partId) stock = part;
            }
            if (stock == null || qty < 1 || qty > Json.num(stock, "quantity")) {
                answer.addProperty("remark", "Quantity melebihi stok sparepart.");
                return answer;
            }
            stock.addProperty("quantity", Json.num(stock, "quantity") - qty);
            name = Json.str(stock, "sparepart_name");
        }
        JsonObject part = body.deepCopy();
        part.addProperty("sparepart_name", name);
        part.addProperty("damage_desc", damage);
        part.addProperty("jenis_kerusakan", "Breakdown");
        Json.array(data, "replaced_parts").add(part);
        answer.addProperty("r_status", true);
        answer.addProperty("remark", "Sparepart replacement tersimpan.");
        return answer;
    }

    /** ?pid_job_task=: the parts kept as replaced on the caller's task (ClsZaldaraRepairDetail rows). */
    private JsonObject replacedParts(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject task = ownTask(nrp, call.query("pid_job_task"));
        JsonArray found = new JsonArray();
        for (JsonObject part : Json.objects(Json.array(data, "replaced_parts"))) {
            if (task != null && Json.str(part, "pid_job_task").equals(Json.str(task, "pid_job_task"))) found.add(Json.view(part));
        }
        JsonObject answer = Json.result(task != null, task == null ? "Job task tidak ditemukan." : "");
        answer.add("data", found);
        return answer;
    }

    /**
     * ?pid_jobtask=: a job order of the caller's district (ClsZaldaraReturnCloseJODetail) with its dates, the repair's
     * start and finish (from its repair task when one is kept, else as the order holds them) and the parts replaced on
     * it; status false with the remarks for a job order not in the district or not closed (breakdown_status 5).
     */
    private JsonObject jobDetail(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String pid = call.query("pid_jobtask");
        JsonObject job = jobOrder(district, "pid_job_task", pid);
        if (job == null) return Json.result(false, "Job order " + pid + " tidak ditemukan.");
        if (Json.num(job, "_status") != 5) return Json.result(false, "Job order " + pid + " belum closed.");
        JsonObject detail = Json.view(job);
        detail.addProperty("breakdown_date_convert", daysAgo(Json.num(job, "_days_ago")));
        if (job.has("_act_days_ago")) detail.addProperty("breakdown_act_convert", daysAgo(Json.num(job, "_act_days_ago")));
        for (JsonObject task : Json.objects(Json.array(data, "repair_tasks"))) {
            if (Json.str(task, "pid_job_task").equals(pid)) {
                detail.addProperty("start_maintenace", Json.str(task, "start_maintenace"));
                detail.addProperty("finish_maintenace", Json.str(task, "finish_maintenace"));
            }
        }
        JsonArray parts = new JsonArray();
        for (JsonObject part : Json.objects(Json.array(data, "replaced_parts"))) {
            if (Json.str(part, "pid_job_task").equals(pid)) parts.add(Json.view(part));
        }
        detail.add("sparepart", parts);
        JsonObject answer = Json.result(true, "");
        answer.add("data", detail);
        return answer;
    }

    /** The spareparts the caller carries (his stock, quantity above 0; ClsZaldaraReturnGetTakenSparepart). */
    private JsonObject takenSpareparts(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray found = new JsonArray();
        for (JsonObject part : Json.objects(Json.array(data, "spareparts"))) {
            if (Json.str(part, "nrp").equals(nrp) && Json.num(part, "quantity") > 0) found.add(Json.view(part));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }

    /** Preventive photos (multipart: token, files) on the file address: the file names kept in "preventive_uploads". */
    private JsonObject uploadPreventivePhotos(Call call) throws Refusal {
        String token = "";
        JsonArray files = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) files.add(m.group(2));
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        store.user(token);
        if (files.size() == 0) return Json.result(false, "Tidak ada file");
        Json.array(data, "preventive_uploads").addAll(files);
        return Json.result(true, files.size() + " file uploaded");
    }

    /** The stored row whose key fields hold the same values, or null. */
    private static JsonObject find(JsonArray list, JsonObject sent, String... keys) {
        for (JsonObject row : Json.objects(list)) {
            boolean same = true;
            for (String key : keys) same &= Json.str(row, key).equals(Json.str(sent, key));
            if (same) return row;
        }
        return null;
    }

    /** Keeps the sent row (its phone id left out) in place of the stored one with the same keys, synced (statusKey 1). */
    private static void keep(JsonArray list, JsonObject sent, String statusKey, String... keys) {
        JsonObject row = sent.deepCopy();
        row.remove("id");
        row.addProperty(statusKey, 1);
        JsonObject old = find(list, sent, keys);
        if (old != null) {
            if (old.has("_plan_days_ago") && Json.str(row, "plan_date").isEmpty()) row.add("_plan_days_ago", old.get("_plan_days_ago"));
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == old) list.set(i, row);
            }
        } else {
            list.add(row);
        }
    }

    /** A preventive job as the phone gets it: its plan date from _plan_days_ago, a time-only start or finish on that day. */
    private static JsonObject preventiveRow(JsonObject job) {
        JsonObject row = Json.view(job);
        if (job.has("_plan_days_ago")) row.addProperty("plan_date", daysAgo(Json.num(job, "_plan_days_ago"), "yyyy-MM-dd"));
        for (String key : new String[]{"start_maintenace", "finish_maintenace", "start_outstanding", "finish_outstanding"}) {
            String value = Json.str(row, key);
            if (value.length() == 8) row.addProperty(key, Json.str(row, "plan_date") + " " + value);
        }
        return row;
    }

    /**
     * The preventive sync (ClsZaldaraPreventive.Data: data_transaksi, header_transaksi, detail_transaksi): the jobs,
     * checklist headers and replaced parts the phone sends are kept (synced, status 1), then the caller's jobs with
     * their headers and parts are given back. Refused: a job of another technician, a job without its keys, a job
     * whose photo was not uploaded first (trx_cancel.jpg, a cancelled job's mark, needs none), a header or part of a
     * job that is not the caller's.
     */
    private JsonObject syncPreventive(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject body = call.json().getAsJsonObject();
        JsonArray jobs = Json.array(data, "preventive_trans");
        JsonArray headers = Json.array(data, "preventive_headers");
        JsonArray details = Json.array(data, "preventive_details");
        JsonArray uploads = Json.array(data, "preventive_uploads");
        java.util.List<JsonObject> sentJobs = Json.objects(Json.array(body, "data_transaksi"));
        java.util.Set<String> ownJobs = new java.util.HashSet<>();
        for (JsonObject job : Json.objects(jobs)) {
            if (Json.str(job, "technician_nrpp").equals(nrp)) ownJobs.add(Json.str(job, "pid_job_task"));
        }
        for (JsonObject job : sentJobs) {
            String pid = Json.str(job, "pid_job_task");
            if (pid.isEmpty() || Json.str(job, "breakdown_id").isEmpty()) {
                return Json.result(false, "Job preventive tanpa pid_job_task atau breakdown_id.");
            }
            JsonObject stored = find(jobs, job, "pid_job_task");
            if (!Json.str(job, "technician_nrpp").equals(nrp) || (stored != null && !Json.str(stored, "technician_nrpp").equals(nrp))) {
                return Json.result(false, "Job " + pid + " bukan tugas NRP " + nrp + ".");
            }
            String photo = Json.str(job, "preventive_photopath");
            if (!photo.isEmpty() && !photo.equalsIgnoreCase("trx_cancel.jpg") && !uploads.contains(new com.google.gson.JsonPrimitive(photo))) {
                return Json.result(false, "Foto " + photo + " job " + pid + " belum diupload.");
            }
            ownJobs.add(pid);
        }
        java.util.List<JsonObject> sentHeaders = Json.objects(Json.array(body, "header_transaksi"));
        java.util.Set<String> ownHeaders = new java.util.HashSet<>();
        for (JsonObject header : Json.objects(headers)) {
            if (ownJobs.contains(Json.str(header, "pid_job_task"))) ownHeaders.add(Json.str(header, "header_id"));
        }
        for (JsonObject header : sentHeaders) {
            if (!ownJobs.contains(Json.str(header, "pid_job_task"))) {
                return Json.result(false, "Checklist " + Json.str(header, "header_id") + " bukan job NRP " + nrp + ".");
            }
            ownHeaders.add(Json.str(header, "header_id"));
        }
        java.util.List<JsonObject> sentDetails = Json.objects(Json.array(body, "detail_transaksi"));
        for (JsonObject detail : sentDetails) {
            if (!ownHeaders.contains(Json.str(detail, "header_id"))) {
                return Json.result(false, "Sparepart " + Json.str(detail, "detail_id") + " bukan checklist job NRP " + nrp + ".");
            }
        }
        for (JsonObject job : sentJobs) keep(jobs, job, "status", "pid_job_task", "breakdown_id");
        for (JsonObject header : sentHeaders) keep(headers, header, "header_status", "header_id");
        for (JsonObject detail : sentDetails) keep(details, detail, "detail_status", "detail_id");

        JsonObject answer = Json.result(true, sentJobs.size() + " job preventive tersimpan.");
        JsonObject payload = new JsonObject();
        JsonArray myJobs = new JsonArray();
        for (JsonObject job : Json.objects(jobs)) {
            if (Json.str(job, "technician_nrpp").equals(nrp)) myJobs.add(preventiveRow(job));
        }
        JsonArray myHeaders = new JsonArray();
        for (JsonObject header : Json.objects(headers)) {
            if (ownHeaders.contains(Json.str(header, "header_id"))) myHeaders.add(Json.view(header));
        }
        JsonArray myDetails = new JsonArray();
        for (JsonObject detail : Json.objects(details)) {
            if (ownHeaders.contains(Json.str(detail, "header_id"))) myDetails.add(Json.view(detail));
        }
        payload.add("data_transaksi", myJobs);
        payload.add("header_transaksi", myHeaders);
        payload.add("detail_transaksi", myDetails);
        answer.add("data", payload);
        answer.addProperty("count", myJobs.size());
        return answer;
    }
}
