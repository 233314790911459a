package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Repair orders of the INDO part (ServiceRo's ServiceINPRO calls on ApiUrls.siteUrl + bu_inpro), from its own data
 * file (backend/indo.json: the employees' department and position, the department owning each unit, the repair
 * categories per equipment group) and the INPRO module's repair orders, which InproRoutes keeps: the same services
 * (GetSummaryRO, GetRepairOrder, CreateRepairOrder) are answered there, and these routes read them through those
 * routes, unit by unit, so an order created or repaired on either screen counts here at once. GetDataEmployee: the
 * caller's row; GetKategori?egi=: the categories of an equipment group; GetSummaryRODept?dept=: the summary of the
 * units the department owns; GetAchRO: open and closed orders per month of the order date; GetPicPerbaikan: the ten
 * PICs with most closed orders. CreateRepairOrder is passed on to InproRoutes; the category a repair sends is kept
 * with the order and listed with it by GetRepairOrder. CAS (ServiceCAS on ApiUrls.siteUrl): the equipment groups with
 * CAS units and a group's download achievement, from the file's CAS units (cas_units, each last downloaded
 * _download_days_ago days before today); VHMS (ServiceRGD): the same per equipment group of the RGD units (rgd_units,
 * _download_days_ago), one group's or every group's; the VHMS maintenance records of a day (vhms_maintenance, dated
 * _days_ago before today), their categories (vhms_categories) and a record kept or revised by pid. Canteen (ServiceRGD on ApiUrls.siteUrl + bu_rgd): the meal deliveries of the
 * caller's district, newest first, dated _days_ago before today, with those a driver saves; the caller's canteen row
 * (caroline_employees), the district's canteens and suppliers (kantin), the meals taken at a canteen today or by the
 * caller (makan, and those saved; one per session a day). RGD (the same ServiceRGD): the breakdowns of a day,
 * a unit's error history and the units to pick, all of the caller's district (rgd_breakdowns, rgd_errors, rgd_units;
 * dated _days_ago before today). MCMT (ServiceMCMT on ApiUrls.fileUrl, McmtService's address): the service / maintenance records of a day
 * (mcmt_maintenance, dated _days_ago before today), their categories (mcmt_categories) and a record kept or revised by
 * pid; the reference data the MCMT menu keeps (GetDataReference: the district's MT types, its devices and their
 * images, the file's and those synced). Each call needs the session token (401).
 */
final class IndoRoutes {
    private final Store store;
    private final JsonObject data;
    private final Map<String, String> kategoriOfOrder = new HashMap<>();
    private final List<JsonObject> deliveriesCreated = new ArrayList<>();
    private final List<JsonObject> meals = new ArrayList<>();
    private final List<JsonObject> vhmsMaintenance = new ArrayList<>();
    private final List<JsonObject> casMaintenance = new ArrayList<>();
    private final List<JsonObject> mcmtMaintenance = new ArrayList<>();
    private final Map<String, JsonObject> mcmtDevices = new LinkedHashMap<>();
    private final Map<String, JsonObject> mcmtChecklists = new LinkedHashMap<>();
    private final Map<String, JsonObject> mcmtImages = new LinkedHashMap<>();
    private Route summary;
    private Route orders;

    IndoRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/indo.json");
        for (JsonObject m : Json.objects(Json.array(data, "makan"))) {
            JsonObject meal = Json.view(m);
            meal.addProperty("tanggal", daysAgo(m));
            meals.add(meal);
        }
        for (JsonObject m : Json.objects(Json.array(data, "vhms_maintenance"))) {
            JsonObject row = Json.view(m);
            row.addProperty("tanggal", daysAgo(m));
            vhmsMaintenance.add(row);
        }
        for (JsonObject m : Json.objects(Json.array(data, "mcmt_maintenance"))) {
            JsonObject row = Json.view(m);
            row.addProperty("tanggal", daysAgo(m));
            mcmtMaintenance.add(row);
        }
    }

    void register(Map<String, Route> routes) {
        summary = routes.get("GET serviceinpro/getsummaryro");
        orders = routes.get("GET serviceinpro/getrepairorder");
        Route create = routes.get("POST serviceinpro/createrepairorder");
        routes.put("GET serviceinpro/getdataemployee", this::employee);
        routes.put("GET serviceinpro/getkategori", this::kategori);
        routes.put("GET serviceinpro/getsummaryrodept", this::summaryOfDept);
        routes.put("GET serviceinpro/getachro", this::achievement);
        routes.put("GET serviceinpro/getpicperbaikan", this::pics);
        routes.put("GET servicergd/getpengantaran", this::deliveries);
        routes.put("POST servicergd/createpengantaran", this::createDelivery);
        routes.put("GET servicergd/getemployee", this::carolineEmployee);
        routes.put("GET servicergd/getsyvoro", this::carolineEmployee);
        routes.put("GET servicecas/getemployee", call -> employeeOf(call, "cas_employees"));
        routes.put("GET servicergd/getlistkantin", call -> listOf(ofDistrict(call, "kantin")));
        routes.put("GET servicergd/getsupplier", this::suppliers);
        routes.put("GET servicergd/getlistmakan", this::mealsOfKode);
        routes.put("GET servicergd/getlistmakannrp", this::mealsOfCaller);
        routes.put("POST servicergd/createmakan", this::createMeal);
        routes.put("GET servicergd/getbreakdown", this::breakdowns);
        routes.put("GET servicergd/geterrorhistory", this::errorHistory);
        routes.put("GET servicergd/getunit", this::rgdUnits);
        routes.put("GET servicecas/getcasegi", this::casEgi);
        routes.put("GET servicecas/getcasachdownloadperegi", this::casAchOfEgi);
        routes.put("GET servicergd/getvhmsegi", call -> egisOf(ofDistrict(call, "rgd_units")));
        routes.put("GET servicergd/getvhmsachdownloadperegi", call -> achOfEgi(ofDistrict(call, "rgd_units"), call.query("egi").trim(), "VHMS-"));
        routes.put("GET servicergd/getvhmsachdownloadtoday", this::vhmsAchOfEgis);
        routes.put("GET servicergd/getvhmssummarydaily", call -> {
            JsonObject reply = new JsonObject();
            reply.add("daily", vhmsAchOfEgis(call));
            return reply;
        });
        routes.put("GET servicergd/getvhmslistupload", this::vhmsUploads);
        routes.put("GET servicergd/getvhmsmaintenance", call -> maintenanceOf(call, vhmsMaintenance));
        routes.put("GET servicergd/getvhmscategory", call -> {
            store.user(call);
            JsonObject reply = new JsonObject();
            reply.add("dataCategory", Json.array(data, "vhms_categories"));
            return reply;
        });
        routes.put("POST servicergd/createvhmsmaintenance", call -> saveMaintenance(call, ofDistrict(call, "rgd_units"), "equip_no", "vhms_categories", vhmsMaintenance));
        routes.put("POST servicecas/getcasachdownloadday", call -> achOfEgis(casUnits(store.user(call)), "CAS-"));
        routes.put("GET servicecas/getcategory", call -> {
            store.user(call);
            JsonObject reply = new JsonObject();
            reply.add("dataCategory", Json.array(data, "cas_categories"));
            return reply;
        });
        routes.put("GET servicecas/getcaslastuploadall", call -> casUploads(call, null));
        routes.put("GET servicecas/getcaslastupload", call -> casUploads(call, call.query("egi").trim()));
        routes.put("GET servicecas/getcasmaintenance", call -> maintenanceOf(call, casMaintenance));
        routes.put("GET servicecas/getcaspelanggaran", this::casViolations);
        routes.put("GET servicecas/getfollowup", this::casFollowUps);
        routes.put("POST servicecas/getcassummarydaily", call -> {
            JsonObject reply = new JsonObject();
            reply.add("daily", achOfEgis(casUnits(store.user(call)), "CAS-"));
            return reply;
        });
        routes.put("POST servicecas/createcasmaintenance", call -> saveMaintenance(call, casUnits(store.user(call)), "unit", "cas_categories", casMaintenance));
        routes.put("GET servicemcmt/getmcmtmaintenance", call -> maintenanceOf(call, mcmtMaintenance));
        routes.put("GET servicemcmt/getcategory", call -> {
            store.user(call);
            JsonObject reply = new JsonObject();
            reply.add("dataCategory", Json.array(data, "mcmt_categories"));
            return reply;
        });
        routes.put("POST servicemcmt/createmcmtmaintenance", call -> saveMaintenance(call, null, null, "mcmt_categories", mcmtMaintenance));
        routes.put("POST servicemcmt/getdatareference", this::mcmtReference);
        routes.put("POST servicemcmt/syncdevicemt", call -> sync(call, "list_mt_device", "ID_MTCH", mcmtDevices));
        routes.put("POST servicemcmt/syncchecklistmt", call -> sync(call, "list_t_checklist", "ID_CHECKLIST", mcmtChecklists));
        routes.put("GET serviceinpro/getrepairorder", call -> withKategori(orders.answer(call).getAsJsonArray()));
        routes.put("POST serviceinpro/createrepairorder", call -> {
            JsonObject reply = create.answer(call).getAsJsonObject();
            JsonObject sent = call.json().getAsJsonObject();
            if (Json.bool(reply, "status") && sent.has("kategori") && !sent.get("kategori").isJsonNull()) {
                kategoriOfOrder.put(Json.str(reply, "pid"), Json.str(sent, "kategori"));
                reply.addProperty("kategori", Json.str(sent, "kategori"));
            }
            return reply;
        });
    }

    private JsonArray withKategori(JsonArray list) {
        for (JsonObject o : Json.objects(list)) {
            String kategori = kategoriOfOrder.get(Json.str(o, "pid"));
            o.addProperty("kategori", kategori == null ? "" : kategori);
        }
        return list;
    }

    private JsonObject employeeRow(JsonObject account) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "nrp").equals(Json.str(account, "nrp"))) return e;
        }
        return null;
    }

    /** List of ClsEmployee: the caller's own row (nrp, nama, dept, jabatan); none for an employee the file lacks. */
    private JsonArray employee(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        JsonObject row = employeeRow(store.user(call));
        if (row != null) list.add(Json.view(row));
        return list;
    }

    /** List of ClsKategori: the repair categories of the equipment group (egi), in the caller's district. */
    private JsonArray kategori(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject k : Json.objects(Json.array(data, "kategori"))) {
            if (Json.str(k, "egi").equalsIgnoreCase(call.query("egi").trim())
                    && Json.str(k, "district").equals(Json.str(account, "district"))) list.add(Json.view(k));
        }
        return list;
    }

    /** The units of the caller's district as GetSummaryRO lists them (equip_no, egi, jml_open, remarks). */
    private List<JsonObject> units(Call call) throws Refusal {
        return Json.objects(summary.answer(call).getAsJsonArray());
    }

    /** All repair orders of the caller's district, asked of GetRepairOrder unit by unit. */
    private List<JsonObject> allOrders(Call call) throws Refusal {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject unit : units(call)) {
            all.addAll(Json.objects(orders.answer(new Call(call, "equip_no", Json.str(unit, "equip_no"))).getAsJsonArray()));
        }
        return all;
    }

    /** List of ClsListRepairOrder: the summary rows of the units that the department (?dept=) owns. */
    private JsonArray summaryOfDept(Call call) throws Refusal {
        String dept = call.query("dept").trim();
        JsonObject owners = data.getAsJsonObject("unit_dept");
        JsonArray list = new JsonArray();
        for (JsonObject unit : units(call)) {
            String owner = owners.has(Json.str(unit, "equip_no")) ? owners.get(Json.str(unit, "equip_no")).getAsString() : "";
            if (owner.equalsIgnoreCase(dept)) list.add(unit);
        }
        return list;
    }

    /** List of ClsListAchRo: per month of tanggal_ro (yyyy-MM, oldest first) the orders still open and those closed. */
    private JsonArray achievement(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, int[]> perMonth = new java.util.TreeMap<>();
        for (JsonObject o : allOrders(call)) {
            String date = Json.str(o, "tanggal_ro");
            if (date.length() < 7) continue;
            int[] counts = perMonth.computeIfAbsent(date.substring(0, 7), k -> new int[2]);
            counts["CLOSED".equals(Json.str(o, "status_ro")) ? 1 : 0]++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> month : perMonth.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("district", Json.str(account, "district"));
            row.addProperty("periode", month.getKey());
            row.addProperty("open", month.getValue()[0]);
            row.addProperty("closed", month.getValue()[1]);
            list.add(row);
        }
        return list;
    }

    /** List of ClsListPicPerbaikan: the PICs of closed orders with their count (most first, ten at most). */
    private JsonArray pics(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, JsonObject> perPic = new LinkedHashMap<>();
        for (JsonObject o : allOrders(call)) {
            if (!"CLOSED".equals(Json.str(o, "status_ro")) || Json.str(o, "pic_perbaikan").isEmpty()) continue;
            JsonObject row = perPic.computeIfAbsent(Json.str(o, "pic_perbaikan"), nrp -> {
                JsonObject r = new JsonObject();
                r.addProperty("pic_perbaikan", nrp);
                r.addProperty("nama", Json.str(o, "pic_nama"));
                String jabatan = "";
                for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
                    if (Json.str(e, "nrp").equals(nrp)) jabatan = Json.str(e, "jabatan");
                }
                r.addProperty("jabatan", jabatan);
                r.addProperty("district", Json.str(account, "district"));
                r.addProperty("jml_tiket_closed", 0);
                return r;
            });
            row.addProperty("jml_tiket_closed", Json.num(row, "jml_tiket_closed") + 1);
        }
        List<JsonObject> ranked = new ArrayList<>(perPic.values());
        ranked.sort((a, b) -> Json.num(b, "jml_tiket_closed") - Json.num(a, "jml_tiket_closed"));
        JsonArray list = new JsonArray();
        for (JsonObject r : ranked.subList(0, Math.min(10, ranked.size()))) list.add(r);
        return list;
    }

    private List<JsonObject> casUnits(JsonObject account) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : Json.objects(Json.array(data, "cas_units"))) {
            if (Json.str(u, "district").equals(Json.str(account, "district"))) found.add(u);
        }
        return found;
    }

    /** ClsCasFilterEgi: the equipment groups (dataEgi) that have CAS units in the caller's district, in the file's order. */
    private JsonObject casEgi(Call call) throws Refusal {
        return egisOf(casUnits(store.user(call)));
    }

    /** ClsCasFilterEgi / ClsVhmsFilterEgi: the equipment groups (dataEgi) of the units, in their order. */
    private static JsonObject egisOf(List<JsonObject> units) {
        JsonArray egis = new JsonArray();
        for (JsonObject u : units) {
            if (!egis.contains(u.get("egi"))) egis.add(u.get("egi"));
        }
        JsonObject reply = new JsonObject();
        reply.add("dataEgi", egis);
        return reply;
    }

    /** List of ClsCasAchToDay (?egi=): the group's row of the caller's district's CAS units (achOfEgi). */
    private JsonArray casAchOfEgi(Call call) throws Refusal {
        return achOfEgi(casUnits(store.user(call)), call.query("egi").trim(), "CAS-");
    }

    /** List of ClsVhmsAchToDay: the row of each equipment group of the caller's district's VHMS units (rgd_units). */
    private JsonArray vhmsAchOfEgis(Call call) throws Refusal {
        return achOfEgis(ofDistrict(call, "rgd_units"), "VHMS-");
    }

    /** The achievement row (achOfEgi) of each equipment group of the units, in their order. */
    private static JsonArray achOfEgis(List<JsonObject> units, String pidPrefix) {
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement egi : egisOf(units).getAsJsonArray("dataEgi")) {
            list.addAll(achOfEgi(units, egi.getAsString(), pidPrefix));
        }
        return list;
    }

    /**
     * List of ClsCasListUpload: the CAS units of the caller's district (EQUIP_NO, EGI; those of the group egi unless
     * null) with their last upload
     * (LAST_UPLOAD yyyy-MM-dd, _download_days_ago before today; SELISIH the days since), UPDATE_DATE now
     * ("dd MMM yyyy HH:mm").
     */
    private JsonArray casUploads(Call call, String egi) throws Refusal {
        JsonArray list = new JsonArray();
        String now = new java.text.SimpleDateFormat("dd MMM yyyy HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date());
        for (JsonObject u : casUnits(store.user(call))) {
            if (egi != null && !Json.str(u, "egi").equalsIgnoreCase(egi)) continue;
            int days = Json.num(u, "_download_days_ago");
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.add(java.util.Calendar.DAY_OF_YEAR, -days);
            JsonObject row = new JsonObject();
            row.addProperty("PID", "CAS-" + Json.str(u, "unit"));
            row.addProperty("EQUIP_NO", Json.str(u, "unit"));
            row.addProperty("EGI", Json.str(u, "egi"));
            row.addProperty("LAST_UPLOAD", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(day.getTime()));
            row.addProperty("UPDATE_DATE", now);
            row.addProperty("SELISIH", days);
            list.add(row);
        }
        return list;
    }

    /**
     * One achievement row (ClsCasAchToDay / ClsVhmsAchToDay) for the group among the units, or none when it has no
     * unit: its population, the units whose data was downloaded today (_download_days_ago 0) and in the last seven
     * days, each as a share of the population (ach_*) with the rest (gap_ach_*), stamped now ("dd MMM yyyy HH:mm").
     */
    private static JsonArray achOfEgi(List<JsonObject> units, String egi, String pidPrefix) {
        int population = 0, today = 0, week = 0;
        for (JsonObject u : units) {
            if (!Json.str(u, "egi").equalsIgnoreCase(egi)) continue;
            population++;
            int daysAgo = Json.num(u, "_download_days_ago");
            if (daysAgo == 0) today++;
            if (daysAgo < 7) week++;
        }
        JsonArray list = new JsonArray();
        if (population == 0) return list;
        JsonObject row = new JsonObject();
        row.addProperty("pid", pidPrefix + egi);
        row.addProperty("egi", egi);
        row.addProperty("populasi", population);
        row.addProperty("download_today", today);
        row.addProperty("ach_today", 100f * today / population);
        row.addProperty("gap_ach_today", 100f - 100f * today / population);
        row.addProperty("download_in7days", week);
        row.addProperty("ach_in7days", 100f * week / population);
        row.addProperty("gap_ach_in7days", 100f - 100f * week / population);
        row.addProperty("update_date", new java.text.SimpleDateFormat("dd MMM yyyy HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date()));
        list.add(row);
        return list;
    }

    /**
     * List of ClsCasPelanggaran (?tanggal= yyyy-MM-dd, pelanggaran, egi): the CAS violations of the caller's district
     * logged that day (logdate, _days_ago before today) of that kind ("-" for every kind) and equipment group.
     */
    private JsonArray casViolations(Call call) throws Refusal {
        String kind = call.query("pelanggaran").trim();
        JsonArray list = new JsonArray();
        for (JsonObject v : ofDistrict(call, "cas_pelanggaran")) {
            String day = daysAgo(v);
            if (!day.equals(call.query("tanggal").trim()) || !Json.str(v, "egi").equalsIgnoreCase(call.query("egi").trim())
                    || !(kind.equals("-") || Json.str(v, "pelanggaran").equalsIgnoreCase(kind))) continue;
            JsonObject row = Json.view(v);
            row.addProperty("logdate", day);
            list.add(row);
        }
        return list;
    }

    /**
     * List of ClsFollowUp (?tanggal= yyyy-MM-dd): the follow-ups of the caller's district of the violations of that
     * production day (tanggal_prod, _days_ago before today; tanggal_followup, _followup_days_ago before today).
     */
    private JsonArray casFollowUps(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject f : ofDistrict(call, "cas_followup")) {
            if (!daysAgo(f).equals(call.query("tanggal").trim())) continue;
            JsonObject row = Json.view(f);
            row.addProperty("tanggal_prod", daysAgo(f));
            JsonObject followedUp = new JsonObject();
            followedUp.addProperty("_days_ago", Json.num(f, "_followup_days_ago"));
            row.addProperty("tanggal_followup", daysAgo(followedUp));
            list.add(row);
        }
        return list;
    }

    /** List of ClsPengantaran: the deliveries of the caller's district, newest first (tanggal_ "yyyy-MM-dd HH:mm"). */
    private JsonArray deliveries(Call call) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : Json.objects(Json.array(data, "pengantaran"))) {
            if (!Json.str(d, "district").equals(Json.str(account, "district"))) continue;
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.add(java.util.Calendar.DAY_OF_YEAR, -Json.num(d, "_days_ago"));
            JsonObject row = Json.view(d);
            row.addProperty("tanggal_", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(day.getTime()) + " " + Json.str(d, "_time"));
            rows.add(row);
        }
        for (JsonObject d : deliveriesCreated) {
            if (Json.str(d, "district").equals(Json.str(account, "district"))) rows.add(d);
        }
        rows.sort((a, b) -> Json.str(b, "tanggal_").compareTo(Json.str(a, "tanggal_")));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r);
        return list;
    }

    /**
     * ClsPengantaran kept for the caller's district, dated now, its pengantar the caller's name; 400 without a supplier
     * or a location.
     */
    private JsonObject createDelivery(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        if (Json.str(sent, "supplier").trim().isEmpty() || Json.str(sent, "location").trim().isEmpty()) {
            throw new Refusal(400, "Supplier dan lokasi wajib diisi.");
        }
        JsonObject row = sent.deepCopy();
        row.addProperty("district", Json.str(account, "district"));
        row.addProperty("pengantar", Json.str(account, "name").isEmpty() ? Json.str(account, "nrp") : Json.str(account, "name"));
        row.addProperty("tanggal_", Json.now().substring(0, 16));
        deliveriesCreated.add(row);
        return row;
    }

    /** List of ClsEmployee (canteen): the caller's row (jabatan, the district's meal key kode, the day's orders). */
    private JsonArray carolineEmployee(Call call) throws Refusal {
        return employeeOf(call, "caroline_employees");
    }

    /** List of ClsEmployee: the caller's row in the file's list (CAS: cas_employees, whose jabatan picks the CAS menu's tiles). */
    private JsonArray employeeOf(Call call, String employees) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, employees))) {
            if (Json.str(e, "nrp").equals(Json.str(account, "nrp"))) list.add(Json.view(e));
        }
        return list;
    }

    private static JsonArray listOf(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(Json.view(r));
        return list;
    }

    /** List of ClsListKantin: one row per supplier of the caller's district's canteens. */
    private JsonArray suppliers(Call call) throws Refusal {
        Map<String, JsonObject> bySupplier = new LinkedHashMap<>();
        for (JsonObject k : ofDistrict(call, "kantin")) bySupplier.putIfAbsent(Json.str(k, "kode_supplier"), k);
        return listOf(new ArrayList<>(bySupplier.values()));
    }

    private List<JsonObject> mealsWhere(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : meals) if (test.test(m)) rows.add(m);
        rows.sort((a, b) -> (Json.str(b, "tanggal") + Json.str(b, "jam")).compareTo(Json.str(a, "tanggal") + Json.str(a, "jam")));
        return rows;
    }

    /** List of ClsListMakan (?kode= session-canteen-supplier): today's meals taken at that canteen, newest first. */
    private JsonArray mealsOfKode(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String today = Json.now().substring(0, 10);
        String kode = call.query("kode").trim();
        return listOf(mealsWhere(m -> Json.str(m, "district").equals(district) && Json.str(m, "tanggal").equals(today)
                && Json.str(m, "kode_makan").equals(kode)));
    }

    /** List of ClsListMakan: the caller's meals, newest first. */
    private JsonArray mealsOfCaller(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        return listOf(mealsWhere(m -> Json.str(m, "nrp").equals(nrp)));
    }

    /** ClsListMakan kept, dated now, for the caller's district; 400 for a second meal of the same session on one day. */
    private JsonObject createMeal(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject sent = call.json().getAsJsonObject();
        String today = Json.now().substring(0, 10);
        if (!mealsWhere(m -> Json.str(m, "nrp").equals(Json.str(sent, "nrp")) && Json.str(m, "tanggal").equals(today)
                && Json.str(m, "sesi").equals(Json.str(sent, "sesi"))).isEmpty()) {
            throw new Refusal(400, "Sudah makan " + Json.str(sent, "sesi") + " hari ini.");
        }
        JsonObject meal = sent.deepCopy();
        meal.addProperty("district", district);
        meal.addProperty("tanggal", today);
        meal.addProperty("jam", Json.now().substring(11, 16));
        meal.addProperty("status", true);
        meals.add(meal);
        return meal;
    }

    private static String daysAgo(JsonObject row) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_YEAR, -Json.num(row, "_days_ago"));
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(day.getTime());
    }

    private List<JsonObject> ofDistrict(Call call, String list) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, list))) {
            if (Json.str(r, "district").equals(Json.str(account, "district"))) found.add(r);
        }
        return found;
    }

    /**
     * List of ClsBreakdown (?tanggal= yyyy-MM-dd, as typed or picked): the breakdowns of the caller's district that
     * started that day (start "yyyy-MM-dd HH:mm"; finish the same, empty while the unit is still down); none for an
     * empty or other date.
     */
    private JsonArray breakdowns(Call call) throws Refusal {
        String tanggal = call.query("tanggal").trim();
        JsonArray list = new JsonArray();
        for (JsonObject b : ofDistrict(call, "rgd_breakdowns")) {
            String day = daysAgo(b);
            if (!day.equals(tanggal)) continue;
            JsonObject row = Json.view(b);
            row.addProperty("tanggal", day);
            row.addProperty("start", day + " " + Json.str(b, "_start"));
            row.addProperty("finish", Json.str(b, "_finish").isEmpty() ? "" : day + " " + Json.str(b, "_finish"));
            list.add(row);
        }
        return list;
    }

    /** List of ClsErrorHistory (?unit=): the errors of that unit (equip_no, spaces trimmed) in the caller's district, newest first. */
    private JsonArray errorHistory(Call call) throws Refusal {
        String unit = call.query("unit").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : ofDistrict(call, "rgd_errors")) {
            if (!Json.str(e, "equip_no").equalsIgnoreCase(unit)) continue;
            JsonObject row = Json.view(e);
            row.addProperty("calendar", daysAgo(e) + " " + Json.str(e, "_time"));
            rows.add(row);
        }
        rows.sort((a, b) -> Json.str(b, "calendar").compareTo(Json.str(a, "calendar")));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r);
        return list;
    }

    /** List of ClsVhmsListUpload: the units of the caller's district (equip_no, egi, sn_unit). */
    private JsonArray rgdUnits(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject u : ofDistrict(call, "rgd_units")) list.add(Json.view(u));
        return list;
    }

    /**
     * List of ClsVhmsListUpload (?egi=): the group's units of the caller's district with their last download
     * (yyyy-MM-dd, _download_days_ago before today; selisih the days since) and location; status 1 when downloaded
     * today, else 0.
     */
    private JsonArray vhmsUploads(Call call) throws Refusal {
        String egi = call.query("egi").trim();
        JsonArray list = new JsonArray();
        for (JsonObject u : ofDistrict(call, "rgd_units")) {
            if (!Json.str(u, "egi").equalsIgnoreCase(egi)) continue;
            int days = Json.num(u, "_download_days_ago");
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.add(java.util.Calendar.DAY_OF_YEAR, -days);
            JsonObject row = Json.view(u);
            row.addProperty("last_download", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(day.getTime()));
            row.addProperty("selisih", days);
            row.addProperty("status", days == 0 ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    /** List of ClsVhmsMaintenance / ClsCasMaintenance (?tanggal= yyyy-MM-dd): the caller's district's records of that day among `kept`. */
    private JsonArray maintenanceOf(Call call, List<JsonObject> kept) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String tanggal = call.query("tanggal").trim();
        JsonArray list = new JsonArray();
        for (JsonObject m : kept) {
            if (Json.str(m, "district").equals(district) && Json.str(m, "tanggal").equals(tanggal)) list.add(Json.view(m));
        }
        return list;
    }

    /**
     * ClsVhmsMaintenance / ClsCasMaintenance kept in `kept` (a record of the same pid in the caller's district revised,
     * else a new one), with the caller's nrp and the time, and status true; status false for a unit that is not among
     * the district's `units` (by `unitKey`; MCMT's records, `units` null, name no unit), a category that is not in the file's `categories`, a record of another
     * district or an empty problem, PIC or date.
     */
    /**
     * ServiceMCMT/SyncDeviceMT, SyncChecklistMT (ClsSyncDevice): the drafts of the list named, each kept by its PID with
     * the caller's district and nrp, and the images sent beside them (by PID; UploadFile/UploadMCMT takes their files).
     * status false, nothing kept, when the list is empty or a draft lacks its PID or its id (ID_MTCH / ID_CHECKLIST).
     */
    private JsonObject sync(Call call, String listName, String idKey, Map<String, JsonObject> kept) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        JsonArray drafts = sent.has(listName) && sent.get(listName).isJsonArray() ? sent.getAsJsonArray(listName) : new JsonArray();
        if (drafts.size() == 0) return reply;
        for (JsonObject d : Json.objects(drafts)) {
            if (Json.str(d, "PID").trim().isEmpty() || Json.str(d, idKey).trim().isEmpty()) return reply;
        }
        JsonArray synced = new JsonArray();
        for (JsonObject d : Json.objects(drafts)) {
            JsonObject row = d.deepCopy();
            row.remove("id");
            row.addProperty("DISTRICT", Json.str(account, "district"));
            row.addProperty("CREATED_BY", Json.str(account, "nrp"));
            row.addProperty("SUBMIT", 1);
            kept.put(Json.str(d, "PID"), row);
            synced.add(row);
        }
        JsonArray images = sent.has("list_t_images") && sent.get("list_t_images").isJsonArray() ? sent.getAsJsonArray("list_t_images") : new JsonArray();
        for (JsonObject i : Json.objects(images)) mcmtImages.put(Json.str(i, "PID"), i.deepCopy());
        reply.addProperty("status", true);
        reply.add(listName, synced);
        return reply;
    }

    /**
     * ServiceMCMT/GetDataReference (McmtReturnValue): the MT types of the caller's district (mcmt_types, DATE_INSERT now),
     * its devices (mcmt_devices and those synced, SUBMIT and UPLOADED 1: the server holds them) and the images synced
     * with them (SUBMIT 1, UPLOADED as sent), status true.
     */
    private JsonObject mcmtReference(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String now = Json.now();
        JsonArray types = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "mcmt_types"))) {
            if (!Json.str(t, "DISTRICT").equals(district)) continue;
            JsonObject row = t.deepCopy();
            row.addProperty("DATE_INSERT", now);
            types.add(row);
        }
        Map<String, JsonObject> devices = new LinkedHashMap<>();
        for (JsonObject d : Json.objects(Json.array(data, "mcmt_devices"))) devices.put(Json.str(d, "PID"), d);
        devices.putAll(mcmtDevices);
        JsonArray ofDistrict = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonObject d : devices.values()) {
            if (!Json.str(d, "DISTRICT").equals(district)) continue;
            JsonObject row = d.deepCopy();
            row.addProperty("SUBMIT", 1);
            row.addProperty("UPLOADED", 1);
            ofDistrict.add(row);
            ids.add(Json.str(d, "ID_MTCH"));
        }
        JsonArray images = new JsonArray();
        for (JsonObject i : mcmtImages.values()) {
            if (!ids.contains(Json.str(i, "ID_MTCH"))) continue;
            JsonObject row = i.deepCopy();
            row.remove("id");
            row.addProperty("SUBMIT", 1);
            images.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.add("r_type", types);
        reply.add("r_device", ofDistrict);
        reply.add("r_image", images);
        return reply;
    }

    private JsonObject saveMaintenance(Call call, List<JsonObject> units, String unitKey, String categories, List<JsonObject> kept) throws Refusal {
        JsonObject account = store.user(call);
        String district = Json.str(account, "district");
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject reply = sent.deepCopy();
        reply.addProperty("status", false);
        boolean known = false;
        if (units == null) known = true;
        else for (JsonObject u : units) known |= Json.str(u, unitKey).equalsIgnoreCase(Json.str(sent, "equip_no").trim());
        boolean listed = false;
        for (com.google.gson.JsonElement c : Json.array(data, categories)) listed |= c.getAsString().equals(Json.str(sent, "category"));
        if (!known || !listed || Json.str(sent, "problem").trim().isEmpty() || Json.str(sent, "pic").trim().isEmpty()
                || !Json.str(sent, "tanggal").matches("\\d{4}-\\d{2}-\\d{2}")) return reply;
        JsonObject record = null;
        for (JsonObject m : kept) if (Json.str(m, "pid").equals(Json.str(sent, "pid"))) record = m;
        if (record != null && !Json.str(record, "district").equals(district)) return reply;
        if (record == null) {
            record = new JsonObject();
            kept.add(record);
        }
        for (String key : sent.keySet()) if (!key.equals("status")) record.add(key, sent.get(key));
        if (units != null) record.addProperty("equip_no", Json.str(sent, "equip_no").trim().toUpperCase());
        record.addProperty("district", district);
        record.addProperty("update_by", Json.str(account, "nrp"));
        record.addProperty("update_date", Json.now());
        reply = Json.view(record);
        reply.addProperty("status", true);
        return reply;
    }
}
