package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Maintenance and AIGIS rosters, from their own data
 * file (backend/maintenance.json): the districts (FTW/getListFTWDistrict), the mechanics on the roster of a district and
 * day (ServiceQuarotix/GetListMekanikByDistrictTanggal), the security guards on the roster (ServiceAigis/
 * GetListSecurityByDistrictTanggal) and the guards' scores, the count of their closed jobs (ServiceAigis/
 * GetListNilaiByDistrictTanggal). Roster days are relative to today ("_days_ago"). The findings (AIGIS, ServiceAigis) and
 * maintenance jobs (ServiceMaintenance) that the create forms submit: the forms' choices (district, category, activity,
 * unit, core and department), a new finding kept OPEN for its creator (a description is required), closed by an update
 * that brings a close statement and a photo, a job stepped through the OMAS forms' statuses (step), and listed back as
 * the creator's (or PIC's) jobs. The menus' geofence attendance: the devices registered
 * for the users (devices) and the check-ins they post (checkins). The sprinkler sirens (FPT/...Sprinkl...): the district's
 * sprinkler areas (sprinkler_areas), each switch on or off kept in sprinkler_history, the categories of
 * ServiceAigis/GetSpinnerForSprinklerAzure (sprinkler_choices). Each call needs the session token.
 */
final class MaintenanceRoutes {
    private final Store store;
    private final JsonObject data;

    MaintenanceRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/maintenance.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        for (String list : new String[]{"mechanics", "security", "nilai", "aigis_jobs", "maintenance_jobs"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
                row.addProperty("tanggal", day.format(c.getTime()));
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET ftw/getlistftwdistrict", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(Json.array(data, "districts"))) out.add(Json.view(d));
            return out;
        });
        routes.put("GET servicequarotix/getlistmekanikbydistricttanggal", call -> ofDay(call, "mechanics"));
        routes.put("GET serviceaigis/getlistsecuritybydistricttanggal", call -> ofDay(call, "security"));
        routes.put("GET serviceaigis/getlistnilaibydistricttanggal", call -> ofDay(call, "nilai"));
        routes.put("GET serviceaigis/getspinnerforaigisazure", call -> choices(call, "aigis_choices"));
        routes.put("POST serviceaigis/submitdataforaigisazure", call -> submit(call, "aigis_jobs"));
        routes.put("POST serviceaigis/updatedataforaigisazure", call -> close(call, "aigis_jobs"));
        routes.put("GET serviceaigis/getlistaigismyjob", call -> mine(call, "aigis_jobs"));
        routes.put("GET servicemaintenance/getspinnerformaintenance", call -> choices(call, "maintenance_choices"));
        routes.put("POST servicemaintenance/submitdataformaintenance", call -> submit(call, "maintenance_jobs"));
        routes.put("POST servicemaintenance/updatedataformaintenance", this::step);
        routes.put("GET servicemaintenance/getlistmaintenancemyjob", call -> mine(call, "maintenance_jobs"));
        routes.put("GET servicemaintenance/getlistmaintenancemyjobbycategorytanggal", call -> mineOf(call, "maintenance_jobs"));
        routes.put("GET serviceaigis/getlistaigismyjobbycategorytanggal", call -> mineOf(call, "aigis_jobs"));
        routes.put("GET servicemaintenance/getmaintenancespinnerstatus", call -> statuses(call, "maintenance_jobs"));
        routes.put("GET servicemaintenance/getlistmaintenancereviewjob", call -> review(call, "maintenance_jobs"));
        routes.put("GET serviceaigis/getaigisspinnerstatus", call -> statuses(call, "aigis_jobs"));
        routes.put("GET serviceaigis/getspinnerforsprinklerazure", call -> choices(call, "sprinkler_choices"));
        routes.put("GET fpt/readlistsprinklesareaazure", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : sprinklerAreas(call)) out.add(Json.view(a));
            return out;
        });
        routes.put("GET fpt/readlistsprinklerpitazure", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : sprinklerAreas(call)) {
                JsonObject pit = new JsonObject();
                pit.addProperty("pit", Json.str(a, "pit"));
                out.add(pit);
            }
            return out;
        });
        routes.put("POST fpt/insertspinklersirineazure", call -> switchSprinkler(call, true));
        routes.put("POST fpt/updatesprinklersirineazure", call -> switchSprinkler(call, false));
        routes.put("GET fpt/readlistsprinklerhistoryazure", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            java.util.List<JsonObject> rows = Json.objects(Json.array(data, "sprinkler_history"));
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (Json.str(rows.get(i), "pidarea").equals(call.query("pidarea"))) out.add(Json.view(rows.get(i)));
            }
            return out;
        });
        routes.put("GET serviceaigis/getlistaigisreviewjob", call -> review(call, "aigis_jobs"));
        // the menus' geofence attendance (AbsenGeofencing): the caller's registered device and its check-ins
        routes.put("GET fpt/getdeviceidregisteredazure", call -> {
            JsonObject device = deviceOf("nrp", Json.str(store.user(call), "nrp"));
            if (device == null) throw new Refusal(404, "Device belum teregister");
            return Json.view(device);
        });
        routes.put("POST fpt/insertcheckinazure", this::checkin);
        // whether the caller already has an attendance of the check-in's direction today (status true: yes, with why)
        routes.put("POST fpt/ishascheckin", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a check-in.");
            String direction = Json.str(call.json().getAsJsonObject(), "direction");
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
            for (JsonObject row : Json.objects(Json.array(data, "checkins"))) {
                if (Json.str(row, "_nrp").equals(nrp) && Json.str(row, "direction").equals(direction)
                        && Json.str(row, "tanggal").startsWith(today)) {
                    return Json.result(true, "Anda sudah Absen " + ("1".equals(direction) ? "IN" : "OUT") + " hari ini");
                }
            }
            return Json.result(false, "");
        });
        // the geofence check-ins of an nrp (or of a login name, as the leave check-in/out sends it), newest first
        routes.put("GET fpt/getcheckinbynrpazure", call -> {
            store.user(call);
            JsonObject account = store.accountByUsername(call.query("nrp"));
            String nrp = account != null ? Json.str(account, "nrp") : call.query("nrp");
            JsonArray out = new JsonArray();
            java.util.List<JsonObject> rows = Json.objects(Json.array(data, "checkins"));
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (Json.str(rows.get(i), "_nrp").equals(nrp)) out.add(Json.view(rows.get(i)));
            }
            return out;
        });
        // the times header form that the job lists' add button opens: the unit's open timesheet and its default values,
        // read from the unit's latest header that the IM Times routes keep (ServiceTimes/ReadHmAkhirAzure); IM Times'
        // TimesListMyTimesheet asks by the caller's login name instead: his own header without HM akhir, if any, among
        // those the master sync gives him (ServiceTimes/GetDataMasterAzure's my_timesheet)
        routes.put("GET servicetimes/ishashmnulltimesazure", call -> {
            JsonObject last = new JsonObject();
            JsonObject account = store.accountByUsername(call.query("nrp"));
            if (account != null && Json.str(account, "nrp").equals(Json.str(store.user(call), "nrp"))) {
                for (JsonElement h : routes.get("GET servicetimes/getdatamasterazure").answer(call).getAsJsonObject().getAsJsonArray("my_timesheet")) {
                    JsonElement hmAkhir = h.getAsJsonObject().get("hm_akhir");
                    if (hmAkhir == null || hmAkhir.isJsonNull() || hmAkhir.getAsDouble() == 0) last = h.getAsJsonObject();
                }
            } else {
                last = routes.get("GET servicetimes/readhmakhirazure").answer(new Call(call, "unit", call.query("nrp"))).getAsJsonObject();
            }
            JsonObject out = new JsonObject();
            boolean open = last.size() > 0 && (!last.has("hm_akhir") || last.get("hm_akhir").isJsonNull() || last.get("hm_akhir").getAsDouble() == 0);
            if (open) {
                JsonObject data = new JsonObject();
                data.addProperty("unit", Json.str(last, "unit"));
                data.addProperty("tanggal", Json.str(last, "tanggal"));
                data.addProperty("shift", Json.str(last, "shift"));
                out.add("data", data);
            } else {
                out.add("data", com.google.gson.JsonNull.INSTANCE);
            }
            out.addProperty("remark", open ? "open" : "");
            return out;
        });
        routes.put("GET servicetimes/readdefaultvalueazure", call -> {
            JsonObject last = routes.get("GET servicetimes/readhmakhirazure").answer(call).getAsJsonObject();
            JsonObject out = new JsonObject();
            if (last.size() == 0 || !Json.str(last, "shift").equals(call.query("shift"))) return out;
            for (String key : new String[]{"pid", "district", "unit", "shift", "lokasi", "aktivitas", "disposal", "front", "material", "proses", "sumber"}) {
                if (last.has(key)) out.add(key, last.get(key));
            }
            return out;
        });
    }

    private JsonObject deviceOf(String key, String value) {
        for (JsonObject d : Json.objects(Json.array(data, "devices"))) {
            if (!value.isEmpty() && Json.str(d, key).equals(value)) return d;
        }
        return null;
    }

    /**
     * A geofence check-in (ClsCheckin) of the caller, kept when it comes from the device registered for him: a device
     * registered for someone else is "Invalid DeviceID", any other device (or none registered) "another device".
     */
    private JsonObject checkin(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a check-in.");
        JsonObject checkin = call.json().getAsJsonObject();
        String nrp = Json.str(user, "nrp");
        JsonObject owner = deviceOf("deviceid", Json.str(checkin, "imei"));
        if (owner != null && !Json.str(owner, "nrp").equals(nrp)) return Json.result(false, "Invalid DeviceID");
        if (owner == null) return Json.result(false, "Absen from another device");
        checkin.addProperty("_nrp", nrp);
        checkin.addProperty("checkin", Json.str(checkin, "tanggal"));           // the time the history lists
        Json.array(data, "checkins").add(checkin);
        return Json.result(true, "Absen " + ("1".equals(Json.str(checkin, "direction")) ? "IN" : "OUT") + " tersimpan");
    }

    /** The sprinkler areas of the caller's district, isactive "1" while the siren is on. */
    private java.util.List<JsonObject> sprinklerAreas(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject a : Json.objects(Json.array(data, "sprinkler_areas"))) {
            if (Json.str(a, "district").equals(district)) out.add(a);
        }
        return out;
    }

    /** The siren of a sprinkler area (body: the switch's pid, area = the area's pid) on or off, kept in its history. */
    private JsonObject switchSprinkler(Call call, boolean on) throws Refusal {
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a switch.");
        JsonObject input = call.json().getAsJsonObject();
        JsonObject area = null;
        for (JsonObject a : sprinklerAreas(call)) {
            if (Json.str(a, "pid").equals(Json.str(input, "area"))) area = a;
        }
        if (area == null) return Json.result(false, "Area tidak ditemukan");
        if (Json.str(area, "isactive").equals("1") == on) return Json.result(false, "Sirine " + Json.str(area, "area") + " sudah " + (on ? "ON" : "OFF"));
        String at = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date());
        area.addProperty("isactive", on ? "1" : "0");
        area.addProperty("createat", at);
        JsonObject row = new JsonObject();
        row.addProperty("pid", Json.str(input, "pid"));
        row.addProperty("pidarea", Json.str(area, "pid"));
        row.addProperty("district", Json.str(area, "district"));
        row.addProperty("pit", Json.str(area, "pit"));
        row.addProperty("area", Json.str(area, "area"));
        row.addProperty("remark", (on ? "ON oleh " : "OFF oleh ") + Json.str(store.user(call), "nrp"));
        row.addProperty("isactive", on ? "1" : "0");
        row.addProperty("createat", at);
        row.addProperty("updateat", at);
        Json.array(data, "sprinkler_history").add(row);
        return Json.result(true, "Sirine " + Json.str(area, "area") + (on ? " ON" : " OFF"));
    }

    private JsonArray choices(Call call, String list) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, list))) out.add(Json.view(c));
        return out;
    }

    /** A new finding or job, OPEN, kept for its creator; refused without a description, category or activity. */
    private JsonObject submit(Call call, String list) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a finding.");
        JsonObject job = call.json().getAsJsonObject();
        // AIGIS findings carry their description in deskripsi, LASER's unit input in closedesc
        if (Json.str(job, "deskripsi").trim().isEmpty() && Json.str(job, "closedesc").trim().isEmpty()) return Json.result(false, "Silakan isi Deskripsi terlebih dahulu !");
        if (Json.str(job, "catagory").isEmpty() || Json.str(job, "activity").isEmpty()) return Json.result(false, "Category dan activity harus dipilih");
        for (JsonObject j : Json.objects(Json.array(data, list))) {
            if (Json.str(j, "pid").equals(Json.str(job, "pid"))) return Json.result(false, "Data sudah tersimpan");
        }
        job.addProperty("status", "OPEN");
        job.addProperty("district", Json.str(user, "district"));
        job.addProperty("_created_by", Json.str(user, "nrp"));
        job.addProperty("create_at", Json.now());
        if (Json.str(job, "createby").isEmpty()) job.addProperty("createby", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        Json.array(data, list).add(job);
        return Json.result(true, "Data berhasil disimpan");
    }

    /** Closes an OPEN finding or job of the pid: needs the close statement; the photos' names (link) are kept. */
    private JsonObject close(Call call, String list) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a finding.");
        JsonObject update = call.json().getAsJsonObject();
        for (JsonObject j : Json.objects(Json.array(data, list))) {
            if (!Json.str(j, "pid").equals(call.query("pid"))) continue;
            if (!"OPEN".equals(Json.str(j, "status"))) return Json.result(false, "Data sudah closed");
            if (Json.str(update, "closedesc").trim().isEmpty()) return Json.result(false, "Silakan isi Close Statement terlebih dahulu !");
            j.addProperty("status", "CLOSED");
            j.addProperty("closedesc", Json.str(update, "closedesc"));
            j.addProperty("link", Json.str(update, "link"));
            j.addProperty("closedby", Json.str(user, "nrp"));
            return Json.result(true, "Data berhasil di-close");
        }
        return Json.result(false, "Data tidak ditemukan");
    }

    /**
     * A maintenance job's next step, by the status the OMAS forms send (an update without a status closes an OPEN job,
     * as the plant maintenance form does): an OPEN job is approved (NEED ACTION, with its PIC and priority) or rejected
     * (REJECT); the job's PIC does it (CLOSED, the repair required, with the obstacle and stop time); a CLOSED job is
     * rated (COMPLETE, a remark required), and a COMPLETE one reviewed again. Any other step is refused.
     */
    private JsonObject step(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a job.");
        JsonObject update = call.json().getAsJsonObject();
        String status = Json.str(update, "status");
        if (status.isEmpty()) return close(call, "maintenance_jobs");
        for (JsonObject j : Json.objects(Json.array(data, "maintenance_jobs"))) {
            if (!Json.str(j, "pid").equals(call.query("pid"))) continue;
            String now = Json.str(j, "status");
            String[] keep;
            if (status.equals("NEED ACTION") || status.equals("REJECT")) {
                if (!now.equals("OPEN")) return Json.result(false, "Data sudah diproses (" + now + ")");
                keep = new String[]{"pic_departemen", "assigned_to", "priority"};
            } else if (status.equals("CLOSED")) {
                if (!now.equals("NEED ACTION")) return Json.result(false, "Data belum di-approve (" + now + ")");
                if (Json.str(update, "closedesc").trim().isEmpty()) return Json.result(false, "Silakan isi Tindakan Perbaikan terlebih dahulu!");
                keep = new String[]{"closedesc", "kendala", "jam_stop", "closedby"};
            } else if (status.equals("COMPLETE")) {
                if (!now.equals("CLOSED") && !now.equals("COMPLETE")) return Json.result(false, "Data belum di-close (" + now + ")");
                if (Json.str(update, "approveremark").trim().isEmpty()) return Json.result(false, "Silakan isi Keterangan terlebih dahulu!");
                keep = new String[]{"rating", "approveremark"};
                j.addProperty("approveby", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
            } else {
                return Json.result(false, "Status " + status + " tidak dikenal");
            }
            for (String key : keep) j.addProperty(key, Json.str(update, key));
            j.addProperty("status", status);
            return Json.result(true, "Data berhasil di-update (" + status + ")");
        }
        return Json.result(false, "Data tidak ditemukan");
    }

    /** The caller's findings or jobs (his own, or assigned to him: "nrp - name"), the newest first. */
    private JsonArray mine(Call call, String list) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray out = new JsonArray();
        java.util.List<JsonObject> jobs = Json.objects(Json.array(data, list));
        for (int i = jobs.size() - 1; i >= 0; i--) {
            if (Json.str(jobs.get(i), "_created_by").equals(nrp) || Json.str(jobs.get(i), "assigned_to").startsWith(nrp + " - ")) out.add(Json.view(jobs.get(i)));
        }
        return out;
    }

    /** The caller's findings or jobs of a category and, when one is given, of a day (yyyyMMdd), the newest first. */
    private JsonArray mineOf(Call call, String list) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject j : Json.objects(mine(call, list))) {
            if (!Json.str(j, "catagory").equals(call.query("category"))) continue;
            if (!call.query("tanggal").isEmpty() && !Json.str(j, "tanggal").equals(call.query("tanggal"))) continue;
            out.add(j);
        }
        return out;
    }

    /** The statuses that the findings or jobs of the caller's district have, each once (the review list's choices). */
    private JsonArray statuses(Call call, String list) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject j : Json.objects(Json.array(data, list))) {
            if (Json.str(j, "district").equals(district) && seen.add(Json.str(j, "status"))) {
                JsonObject status = new JsonObject();
                status.addProperty("status", Json.str(j, "status"));
                out.add(status);
            }
        }
        return out;
    }

    /** The findings or jobs of the caller's district in the status asked for, the newest first (the reviewer's list). */
    private JsonArray review(Call call, String list) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray out = new JsonArray();
        java.util.List<JsonObject> jobs = Json.objects(Json.array(data, list));
        for (int i = jobs.size() - 1; i >= 0; i--) {
            JsonObject j = jobs.get(i);
            if (Json.str(j, "district").equals(district) && Json.str(j, "status").equals(call.query("status"))) out.add(Json.view(j));
        }
        return out;
    }

    /** The rows of a list for the district and the day (yyyyMMdd) asked for. */
    private JsonArray ofDay(Call call, String list) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, list))) {
            if (Json.str(r, "district").equals(call.query("district")) && Json.str(r, "tanggal").equals(call.query("tanggal"))) {
                out.add(Json.view(r));
            }
        }
        return out;
    }
}
