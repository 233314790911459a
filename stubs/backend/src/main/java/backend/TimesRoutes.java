package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * IM Times, from its own data file (backend/times.json): the shifts and units of the
 * caller's district (ServiceTimes/ReadListShiftAzure, ReadListUnitAzure), the production headers of a day timesheet
 * (ServiceTimes/InsertDataHeaderAzure saves one, keyed by its produksi code; ReadHmAkhirAzure gives a unit's latest
 * header, whose HM akhir the form takes as the next HM awal; ReadListMyTimesheetAzure lists the caller's headers of a
 * day), the daily review and the deviation list of a day and company (DashboardReviewDailyAzure, ReadDeviasiTimesheetAzure,
 * with the companies of ReadListCompanyAzure), the caller's months, headers and total HM of a month (ReadListMyMonthlySpinnerAzure,
 * MyTimesheetSummaryAzure, ReadMonthlyHMAzure) and the airport follow-up dashboard page (DashboardFTWSite/FollowupBandara,
 * token and day as query parameters), the master data that TimesSyncHelper.syncMaster stores in the phone's tables
 * (ServiceTimes/GetDataMasterAzure) and the drill bit (type, brand, serial number) of a drilling unit that
 * TimesMonitoringBit reads and saves (ReadDataUnitDrilling, UpdateUnitDrilling); the shift hours (ReadMoohAzure) and the
 * production entries of a header that the production forms save (UpdateProduksiDetailAzure, UpdateProduksiDetailAzureDrilling),
 * which the master sync hands back as my_produksi with the district's sources, materials, destinations and account codes;
 * for the approval screen a header's summary, production entries, delays and breakdowns (ReadSummaryMyTimesheetAzure,
 * ReadListWhAzure, ReadListDelayAzure, ReadListBreakdownAzure) and its approval (InsertDataValidasiAzure); for a stored timesheet's
 * tabs (TimesTab) its production entries (ReadListProduksiAzure), their and its delays' delete (HapusProduksiDetailAzure,
 * HapusLosttimeAzure), the caller's header's delete (HapusProduksiHeaderAzure), the
 * local merge's upload of the phone's delays, entries and headers (SinkronTimesDelayAzure, SinkronTimesProduksiAzure,
 * SinkronTimesHeaderAzure), the unit's default values (ReadDefaultValue, as ReadDefaultValueAzure) and the approval list's
 * headers of a day not approved yet (ReadTimesNeedApprovalAzure).
 * Days are relative to today ("_days_ago"). Each call needs the session token.
 */
final class TimesRoutes {
    private final Store store;
    private final JsonObject data;

    TimesRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/times.json");
        for (String list : new String[]{"headers", "followups", "p2h"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) row.addProperty("tanggal", day(-Json.num(row, "_days_ago")));
        }
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            h.addProperty("ProduksiKode", code(h));
            h.addProperty("input_at", Json.now());
        }
        // the seeded production entries, delays and breakdowns name their header by its pid
        for (String list : new String[]{"details", "delays", "breakdowns"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) {
                JsonObject h = byPid(Json.str(row, "_header"));
                if (h != null) row.addProperty("ProduksiKode", Json.str(h, "ProduksiKode"));
            }
        }
        // a menu entry that opens a form for today's header names it by today's produksi code
        for (JsonObject m : Json.objects(store.list("menus"))) m.addProperty("class_name_ng", Json.str(m, "class_name_ng").replace("{today}", day(0)));
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    /** The produksi code as the header forms build it: district prefix, day, shift and unit. */
    private static String code(JsonObject h) {
        String district = Json.str(h, "district");
        return district.substring(0, Math.min(2, district.length())) + Json.str(h, "tanggal") + Json.str(h, "shift") + Json.str(h, "unit");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetimes/readlistshiftazure", call -> ofDistrict(call, "shifts"));
        routes.put("GET servicetimes/readlistunitazure", call -> ofDistrict(call, "units"));
        routes.put("GET servicetimes/readhmakhirazure", this::latest);
        routes.put("POST servicetimes/insertdataheaderazure", this::save);
        routes.put("GET servicetimes/readlistmytimesheetazure", this::mine);
        routes.put("GET servicetimes/readtimesneedapprovalazure", this::needApproval);
        routes.put("GET dashboardftwsite/followupbandara", this::followups);
        routes.put("GET servicetimes/readlistcompanyazure", this::companies);
        routes.put("GET servicetimes/dashboardreviewdailyazure", call -> review(call, false));
        routes.put("GET servicetimes/readdeviasitimesheetazure", call -> review(call, true));
        routes.put("GET servicetimes/readlistmymonthlyspinnerazure", this::periods);
        routes.put("GET servicetimes/mytimesheetsummaryazure", this::ofPeriod);
        routes.put("GET servicetimes/readmonthlyhmazure", this::monthTotal);
        routes.put("GET servicetimes/getdatamasterazure", this::master);
        routes.put("GET servicetimes/readdataunitdrilling", this::bit);
        routes.put("POST servicetimes/updateunitdrilling", this::saveBit);
        routes.put("GET servicetimes/readmoohazure", this::shiftHours);
        routes.put("POST servicetimes/updateproduksidetailazuredrilling", this::saveDetail);
        routes.put("POST servicetimes/updateproduksidetailazure", this::saveDetail);
        routes.put("GET servicetimes/readlistp2hazure", this::p2hList);
        routes.put("GET servicetimes/readp2hazure", this::p2hReport);
        routes.put("POST servicetimes/insertp2hazure", this::saveP2h);
        routes.put("POST servicetimes/hapusp2hazure", this::deleteP2h);
        routes.put("GET servicetimes/readsummarymytimesheetazure", this::summary);
        routes.put("GET servicetimes/readlistwhazure", call -> ofHeader(call, "details", "produksikode"));
        routes.put("GET servicetimes/readlistdelayazure", call -> ofHeader(call, "delays", "kodeproduksi"));
        routes.put("GET servicetimes/readlistbreakdownazure", call -> ofHeader(call, "breakdowns", "kodeproduksi"));
        routes.put("POST servicetimes/insertdatavalidasiazure", this::approve);
        routes.put("GET servicetimes/readlistproduksiazure", call -> ofHeader(call, "details", "kodeproduksi"));
        routes.put("POST servicetimes/hapusproduksidetailazure", call -> deleteOfHeader(call, "details", "Data produksi"));
        routes.put("POST servicetimes/hapuslosttimeazure", call -> deleteOfHeader(call, "delays", "Data delay"));
        routes.put("POST servicetimes/hapusproduksiheaderazure", this::deleteHeader);
        routes.put("POST servicetimes/sinkrontimesdelayazure", call -> sinkron(call, "delays"));
        routes.put("POST servicetimes/sinkrontimesproduksiazure", call -> sinkron(call, "details"));
        routes.put("POST servicetimes/sinkrontimesheaderazure", call -> sinkron(call, "headers"));
        routes.put("GET servicetimes/readdefaultvalue", call -> routes.get("GET servicetimes/readdefaultvalueazure").answer(call));
    }

    /**
     * Deletes the caller's own header (its code in produksikode) with its entries, delays and breakdowns; refused for a header
     * not found, saved by another user, or already approved.
     */
    private JsonObject deleteHeader(Call call) throws Refusal {
        String kode = call.query("produksikode");
        JsonObject h = header(call, kode);
        if (h == null) return Json.result(false, "Data produksi " + kode + " tidak ditemukan");
        if (!Json.str(h, "_created_by").equals(Json.str(store.user(call), "nrp"))) return Json.result(false, "Data produksi " + kode + " milik NRP " + Json.str(h, "_created_by"));
        if (h.has("approval_status") && h.get("approval_status").getAsBoolean()) return Json.result(false, "Data produksi " + kode + " sudah diapprove");
        Json.array(data, "headers").remove(h);
        for (String list : new String[]{"details", "delays", "breakdowns"}) {
            JsonArray rows = Json.array(data, list);
            for (int i = rows.size() - 1; i >= 0; i--) if (Json.str(rows.get(i).getAsJsonObject(), "ProduksiKode").equals(kode)) rows.remove(i);
        }
        return Json.result(true, "Data produksi dihapus");
    }

    /**
     * Deletes a row (production entry or delay, by the pid in the body) of a header of the caller's district; refused for an
     * unknown row and for a header already approved.
     */
    private JsonObject deleteOfHeader(Call call, String list, String what) throws Refusal {
        String pid = call.json().isJsonObject() ? Json.str(call.json().getAsJsonObject(), "pid") : "";
        JsonArray rows = Json.array(data, list);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (pid.isEmpty() || !Json.str(row, "pid").equals(pid)) continue;
            JsonObject h = header(call, Json.str(row, "ProduksiKode"));
            if (h == null) break;
            if (h.has("approval_status") && h.get("approval_status").getAsBoolean()) return Json.result(false, what + " " + Json.str(h, "ProduksiKode") + " sudah diapprove");
            rows.remove(i);
            return Json.result(true, what + " dihapus");
        }
        return Json.result(false, what + " tidak ditemukan");
    }

    private JsonObject byPid(String pid) {
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) if (Json.str(h, "pid").equals(pid)) return h;
        return null;
    }

    /** The header of the caller's district with that produksi code; null for none. */
    private JsonObject header(Call call, String kode) throws Refusal {
        String district = Json.str(store.user(call), "district");
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (Json.str(h, "ProduksiKode").equals(kode) && Json.str(h, "district").equals(district)) return h;
        }
        return null;
    }

    /** A header's summary (day, shift, unit, HM awal and akhir, its approval) for the approval screen; 404 for a code not of the caller's district. */
    private JsonObject summary(Call call) throws Refusal {
        JsonObject h = header(call, call.query("produksikode"));
        if (h == null) throw new Refusal(404, "Data produksi tidak ditemukan");
        return Json.view(h);
    }

    /** The rows of a list (production entries, delays or breakdowns) of the header whose code comes in the parameter; none for a code not of the caller's district. */
    private JsonArray ofHeader(Call call, String list, String param) throws Refusal {
        JsonArray out = new JsonArray();
        if (header(call, call.query(param)) == null) return out;
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "ProduksiKode").equals(call.query(param))) out.add(Json.view(row));
        }
        return out;
    }

    /**
     * The approval of a header (body: its ProduksiKode; the remark in apprremark): refused for a header not of the caller's district,
     * an empty remark or a header already approved; kept on the header with who approved it.
     */
    private JsonObject approve(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a production detail.");
        String kode = Json.str(call.json().getAsJsonObject(), "ProduksiKode");
        JsonObject h = header(call, kode);
        if (h == null) return Json.result(false, "Data produksi " + kode + " tidak ditemukan");
        if (call.query("apprremark").trim().isEmpty()) return Json.result(false, "Pastikan Keterangan Approval Di Isi");
        if (h.has("approval_status") && h.get("approval_status").getAsBoolean()) return Json.result(false, "Data produksi " + kode + " sudah diapprove oleh NRP " + Json.str(h, "approval_by"));
        h.addProperty("approval_status", true);
        h.addProperty("approval_remark", call.query("apprremark"));
        h.addProperty("approval_by", Json.str(user, "nrp"));
        return Json.result(true, "Data tersimpan");
    }

    /**
     * The master data of the caller's district (ClsDataMasterTimesheet): its shifts (r_shift) and units (r_unit), and the
     * caller's headers as local timesheet rows (my_timesheet, my_reviewtimesheet). The other tables of the sync have no
     * rows in the data file and go out empty.
     */
    private JsonObject master(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject out = new JsonObject();
        out.add("r_shift", ofDistrict(call, "shifts"));
        JsonArray units = ofDistrict(call, "units");
        for (JsonElement u : units) for (String key : new String[]{"dr_type", "dr_brand", "dr_sn"}) u.getAsJsonObject().remove(key);
        out.add("r_unit", units);
        JsonArray mine = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (!Json.str(h, "_created_by").equals(nrp)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"ProduksiKode", "pid", "district", "tanggal", "shift", "unit", "lokasi"}) row.addProperty(key, Json.str(h, key));
            row.addProperty("nrp", nrp);
            row.addProperty("hm_awal", number(h, "hm_awal"));
            row.addProperty("hm_akhir", number(h, "hm_akhir"));
            row.addProperty("ritasi", Json.str(h, "ritasi"));
            row.addProperty("sync_flag", 2);
            mine.add(row);
        }
        out.add("my_timesheet", mine);
        out.add("my_reviewtimesheet", mine.deepCopy());
        out.add("r_source", ofDistrict(call, "sources"));
        out.add("r_material", ofDistrict(call, "materials"));
        out.add("r_accountcode", ofDistrict(call, "accountcodes"));
        out.add("r_destination", ofDistrict(call, "destinations"));
        JsonArray produksi = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "details"))) if (Json.str(d, "nrp").equals(nrp)) produksi.add(Json.view(d));
        out.add("my_produksi", produksi);
        // the delays of the caller's headers, which the local merge (syncLocal) compares with the phone's
        JsonArray delays = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "delays"))) {
            for (JsonElement h : mine) if (Json.str(d, "ProduksiKode").equals(Json.str(h.getAsJsonObject(), "ProduksiKode"))) delays.add(Json.view(d));
        }
        out.add("t_losttime", delays);
        return out;
    }

    /**
     * The local merge's upload (TimesSyncHelper.syncLocal) of the phone's delays, production entries or headers that the server
     * lacks: each kept by its pid (a known pid is replaced) with the caller's district (a header also with the caller as its
     * author); refused whole when a row has no pid. The chain sends the delays and entries before the headers they name.
     */
    private JsonObject sinkron(Call call, String list) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonArray()) throw new Refusal(400, "The request body is not a list.");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : call.json().getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            if (Json.str(row, "pid").isEmpty()) return Json.result(false, "Data tanpa pid");
            row.addProperty("district", Json.str(user, "district"));
            if (list.equals("headers")) row.addProperty("_created_by", Json.str(user, "nrp"));
            if (list.equals("details")) row.addProperty("nrp", Json.str(user, "nrp"));
            rows.add(row);
        }
        JsonArray kept = Json.array(data, list);
        for (JsonObject row : rows) {
            for (int i = kept.size() - 1; i >= 0; i--) if (Json.str(kept.get(i).getAsJsonObject(), "pid").equals(Json.str(row, "pid"))) kept.remove(i);
            kept.add(row);
        }
        return Json.result(true, rows.size() + " data disinkron");
    }

    /**
     * The hours of the caller's district's shift (its keterangan, as the forms send it): awal and akhir as HHmm, the scale in
     * which the production form compares the picked start and stop (07:30 as 730), and its duration.
     */
    private JsonObject shiftHours(Call call) throws Refusal {
        for (JsonElement e : ofDistrict(call, "shifts")) {
            JsonObject shift = e.getAsJsonObject();
            if (!Json.str(shift, "keterangan").equals(call.query("shift"))) continue;
            shift.addProperty("awal", Json.str(shift, "awal").replace(":", ""));
            shift.addProperty("akhir", Json.str(shift, "akhir").replace(":", ""));
            return shift;
        }
        throw new Refusal(404, "Shift tidak dikenal");
    }

    /**
     * A production entry of a header (ClsTimesTProduksiDetail): the header (ProduksiKode) must be one of the caller's district,
     * sumber and material given, WH above 0 and at most 13 hours; kept by its pid (sent again: replaced), with the caller's nrp.
     */
    private JsonObject saveDetail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a production entry.");
        JsonObject detail = call.json().getAsJsonObject();
        String kode = Json.str(detail, "ProduksiKode");
        JsonObject header = null;
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (Json.str(h, "ProduksiKode").equals(kode) && Json.str(h, "district").equals(Json.str(user, "district"))) header = h;
        }
        if (header == null) return Json.result(false, "Header produksi " + kode + " tidak ditemukan");
        if (Json.str(detail, "sumber").trim().isEmpty() || Json.str(detail, "material").trim().isEmpty()) return Json.result(false, "Pastikan Sumber & Material diisi!");
        if (!Json.str(header, "unit").toLowerCase(Locale.ROOT).contains("dr") && Json.str(detail, "front").trim().isEmpty()
                && Json.str(detail, "disposal").trim().isEmpty()) return Json.result(false, "Pastikan Front atau Disposal diisi!");
        double wh = number(detail, "wh");
        if (wh <= 0 || wh > 13) return Json.result(false, "WH harus lebih dari 0 dan tidak lebih dari 13 jam");
        detail.addProperty("district", Json.str(user, "district"));
        detail.addProperty("nrp", Json.str(user, "nrp"));
        detail.addProperty("nama", Json.str(user, "name"));
        detail.addProperty("unit", Json.str(header, "unit"));
        detail.addProperty("shift", Json.str(header, "shift"));
        detail.addProperty("sync_flag", 2);
        detail.addProperty("sync_remark", "Server");
        JsonArray details = Json.array(data, "details");
        for (int i = 0; i < details.size(); i++) {
            if (!Json.str(detail, "pid").isEmpty() && Json.str(details.get(i).getAsJsonObject(), "pid").equals(Json.str(detail, "pid"))) {
                details.set(i, detail);
                return Json.result(true, "Data produksi berhasil diupdate");
            }
        }
        details.add(detail);
        return Json.result(true, "Data produksi berhasil disimpan");
    }

    /** The caller's P2H reports (opr_nrp), the newest day first. */
    private JsonArray p2hList(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, "p2h"))) if (Json.str(r, "opr_nrp").equals(nrp)) rows.add(r);
        rows.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(Json.view(r));
        return out;
    }

    private JsonObject p2hOf(String nrp, String tanggal, String shift, String unit) {
        for (JsonObject r : Json.objects(Json.array(data, "p2h"))) {
            if (Json.str(r, "opr_nrp").equals(nrp) && Json.str(r, "tanggal").equals(tanggal) && Json.str(r, "opr_shift").equals(shift)
                    && Json.str(r, "equipno").equals(unit)) return r;
        }
        return null;
    }

    /** The caller's report of that day, shift and unit; JSON null when there is none (the form then starts at the shift's start). */
    private JsonElement p2hReport(Call call) throws Refusal {
        JsonObject r = p2hOf(Json.str(store.user(call), "nrp"), call.query("tanggal"), call.query("shift"), call.query("unit"));
        return r == null ? com.google.gson.JsonNull.INSTANCE : Json.view(r);
    }

    /**
     * A P2H report of a unit of the caller's district on a day and shift, in three steps on the same report: the first save keeps
     * the start-of-shift items 1-4 (items 5-10 "--" and 11 "-" still open, status awal), the second the break's items 5-10 (status
     * istirahat), the third the end's item 11 (status selesai); a fourth is refused.
     */
    private JsonObject saveP2h(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a P2H report.");
        JsonObject sent = call.json().getAsJsonObject();
        String district = Json.str(user, "district");
        if (!contains("units", district, "unit", Json.str(sent, "equipno"))) return Json.result(false, "Unit " + Json.str(sent, "equipno") + " tidak terdaftar di " + district);
        if (!contains("shifts", district, "shift", Json.str(sent, "opr_shift"))) return Json.result(false, "Shift tidak dikenal");
        if (!Json.str(sent, "tanggal").matches("\\d{8}")) return Json.result(false, "Tanggal tidak valid");
        JsonObject r = p2hOf(Json.str(user, "nrp"), Json.str(sent, "tanggal"), Json.str(sent, "opr_shift"), Json.str(sent, "equipno"));
        if (Json.str(sent, "isapprove").equals("true")) return approveP2h(r, user, sent);
        if (r == null) {
            r = new JsonObject();
            for (String key : new String[]{"pid", "tanggal", "opr_shift", "equipno", "item_1", "item_2", "item_3", "item_4"}) r.addProperty(key, Json.str(sent, key));
            for (int i = 5; i <= 10; i++) r.addProperty("item_" + i, "--");
            r.addProperty("item_11", "-");
            r.addProperty("opr_nrp", Json.str(user, "nrp"));
            r.addProperty("opr_nama", Json.str(user, "name"));
            r.addProperty("district", district);
            r.addProperty("isapprove", "false");
            r.addProperty("status", "awal");
            Json.array(data, "p2h").add(r);
            return Json.result(true, "P2H awal shift tersimpan");
        }
        if (Json.str(r, "status").equals("awal")) {
            for (int i = 5; i <= 10; i++) r.addProperty("item_" + i, Json.str(sent, "item_" + i));
            r.addProperty("status", "istirahat");
            return Json.result(true, "P2H istirahat tersimpan");
        }
        if (Json.str(r, "status").equals("istirahat")) {
            r.addProperty("item_11", Json.str(sent, "item_11"));
            r.addProperty("status", "selesai");
            return Json.result(true, "P2H selesai operasi tersimpan");
        }
        return Json.result(false, "P2H unit " + Json.str(r, "equipno") + " shift ini sudah lengkap");
    }

    /** TimesP2HApproval's approval of a report the list gave: only a whole one (status selesai), once. */
    private JsonObject approveP2h(JsonObject r, JsonObject user, JsonObject sent) {
        if (r == null) return Json.result(false, "P2H tidak ditemukan");
        if (Json.str(r, "isapprove").equals("true")) return Json.result(false, "P2H unit " + Json.str(r, "equipno") + " sudah diapprove oleh " + Json.str(r, "approve_by"));
        if (!Json.str(r, "status").equals("selesai")) return Json.result(false, "P2H unit " + Json.str(r, "equipno") + " belum lengkap sampai selesai operasi");
        r.addProperty("isapprove", "true");
        r.addProperty("approve_by", Json.str(user, "nrp"));
        r.addProperty("approve_at", Json.str(sent, "approve_at"));
        return Json.result(true, "P2H diapprove");
    }

    /** Deletes the caller's report with that pid; another user's or an unknown one is refused. */
    private JsonObject deleteP2h(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        String pid = call.json().isJsonObject() ? Json.str(call.json().getAsJsonObject(), "pid") : "";
        JsonArray all = Json.array(data, "p2h");
        for (int i = 0; i < all.size(); i++) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (!Json.str(r, "pid").equals(pid)) continue;
            if (!Json.str(r, "opr_nrp").equals(nrp)) return Json.result(false, "P2H milik NRP " + Json.str(r, "opr_nrp"));
            all.remove(i);
            return Json.result(true, "P2H dihapus");
        }
        return Json.result(false, "P2H tidak ditemukan");
    }

    /** A drilling unit of the caller's district: a unit whose name holds "dr", as the monitoring screen offers them. */
    private JsonObject drillUnit(Call call, String unit) throws Refusal {
        String district = Json.str(store.user(call), "district");
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (Json.str(u, "district").equals(district) && Json.str(u, "unit").equals(unit) && unit.toLowerCase(Locale.ROOT).contains("dr")) return u;
        }
        return null;
    }

    /** The bit mounted on the drilling unit (its name comes as the nrp parameter, as the app sends it); 404 for another unit. */
    private JsonObject bit(Call call) throws Refusal {
        JsonObject u = drillUnit(call, call.query("nrp"));
        if (u == null) throw new Refusal(404, "Unit drilling tidak ditemukan");
        JsonObject out = new JsonObject();
        for (String key : new String[]{"unit", "district", "dr_type", "dr_brand", "dr_sn"}) if (u.has(key)) out.add(key, u.get(key));
        return out;
    }

    /** Keeps the bit's type, brand and serial number on the drilling unit; refused for a unit that is not one of the district's drills. */
    private JsonObject saveBit(Call call) throws Refusal {
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a drilling detail.");
        JsonObject detail = call.json().getAsJsonObject();
        JsonObject u = drillUnit(call, Json.str(detail, "unit"));
        if (u == null) return Json.result(false, "Unit " + Json.str(detail, "unit") + " bukan unit drilling district ini");
        for (String key : new String[]{"dr_type", "dr_brand", "dr_sn"}) u.addProperty(key, Json.str(detail, key));
        return Json.result(true, "Data bit unit " + Json.str(u, "unit") + " tersimpan");
    }

    /** The companies whose headers the caller's district holds, in the order first met. */
    private JsonArray companies(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (Json.str(h, "district").equals(district) && seen.add(Json.str(h, "company"))) {
                JsonObject c = new JsonObject();
                c.addProperty("company", Json.str(h, "company"));
                out.add(c);
            }
        }
        return out;
    }

    /**
     * The headers of the caller's district on the day (tanggal yyyyMMdd) and of the company asked for, each with who saved
     * it (nrp, nama) and the online HM readings: status_galrito "Sesuai" when both readings match the manual ones, else
     * "Deviasi"; the deviation list adds the differences (dev_hm_awal, dev_hm_akhir, total_dev).
     */
    private JsonArray review(Call call, boolean deviations) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray out = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (!Json.str(h, "district").equals(district) || !Json.str(h, "tanggal").equals(call.query("tanggal"))
                    || !Json.str(h, "company").equals(call.query("company"))) continue;
            JsonObject row = Json.view(h);
            JsonObject by = store.accountByNrp(Json.str(h, "_created_by"));
            row.addProperty("nrp", Json.str(h, "_created_by"));
            row.addProperty("nama", by == null ? "" : Json.str(by, "name"));
            row.addProperty("dept", by == null ? "" : Json.str(by, "dept_code"));
            double devAwal = round(number(h, "hm_awal_galrito") - number(h, "hm_awal"));
            double devAkhir = round(number(h, "hm_akhir_galrito") - number(h, "hm_akhir"));
            row.addProperty("status_galrito", devAwal == 0 && devAkhir == 0 ? "Sesuai" : "Deviasi");
            if (deviations) {
                row.addProperty("dev_hm_awal", devAwal);
                row.addProperty("dev_hm_akhir", devAkhir);
                row.addProperty("total_dev", round(Math.abs(devAwal) + Math.abs(devAkhir)));
            }
            out.add(row);
        }
        return out;
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** The months (periode yyyyMM) of the caller's headers, the newest first. */
    private JsonArray periods(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        java.util.TreeSet<String> months = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (Json.str(h, "_created_by").equals(nrp)) months.add(Json.str(h, "tanggal").substring(0, 6));
        }
        JsonArray out = new JsonArray();
        for (String m : months) {
            JsonObject p = new JsonObject();
            p.addProperty("periode", m);
            out.add(p);
        }
        return out;
    }

    /** The caller's headers of the month (periode yyyyMM), the newest day first. */
    private JsonArray ofPeriod(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (Json.str(h, "_created_by").equals(nrp) && !call.query("periode").isEmpty() && Json.str(h, "tanggal").startsWith(call.query("periode"))) rows.add(h);
        }
        rows.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        JsonArray out = new JsonArray();
        for (JsonObject h : rows) {
            JsonObject row = Json.view(h);
            row.addProperty("periode", call.query("periode"));
            out.add(row);
        }
        return out;
    }

    /** The caller's total running hours (HM akhir less HM awal of each header) in the month. */
    private JsonObject monthTotal(Call call) throws Refusal {
        double total = 0;
        for (JsonElement e : ofPeriod(call)) {
            JsonObject h = e.getAsJsonObject();
            if (number(h, "hm_akhir") > 0) total += number(h, "hm_akhir") - number(h, "hm_awal");
        }
        JsonObject out = new JsonObject();
        out.addProperty("periode", call.query("periode"));
        out.addProperty("totalhm", String.valueOf(round(total)));
        return out;
    }

    private JsonArray ofDistrict(Call call, String list) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray out = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "district").equals(district)) out.add(Json.view(row));
        }
        return out;
    }

    /** The unit's latest header (by day, then by saving order); an empty object when it has none. */
    private JsonObject latest(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject last = null;
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (!Json.str(h, "district").equals(district) || !Json.str(h, "unit").equals(call.query("unit"))) continue;
            if (last == null || Json.str(h, "tanggal").compareTo(Json.str(last, "tanggal")) >= 0) last = h;
        }
        return last == null ? new JsonObject() : Json.view(last);
    }

    /**
     * A header of a day timesheet: the unit must be one of the caller's district and the shift one of its shifts; with HM
     * akhir, lokasi and ritasi are required, HM akhir may not be below HM awal nor more than 13 above it (the form's own
     * rules). The same produksi code (or pid) saves over the header it names.
     */
    private JsonObject save(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a header.");
        JsonObject header = call.json().getAsJsonObject();
        String district = Json.str(user, "district");
        if (!contains("units", district, "unit", Json.str(header, "unit"))) return Json.result(false, "Unit " + Json.str(header, "unit") + " tidak terdaftar di " + district);
        // the day forms send the shift's name (keterangan), the older forms its number from the synced tbl_times_r_shift
        if (!contains("shifts", district, "keterangan", Json.str(header, "shift")) && !contains("shifts", district, "shift", Json.str(header, "shift"))) return Json.result(false, "Shift tidak dikenal");
        if (!Json.str(header, "tanggal").matches("\\d{8}")) return Json.result(false, "Tanggal tidak valid");
        double awal = number(header, "hm_awal");
        double akhir = number(header, "hm_akhir");
        if (akhir > 0) {
            if (Json.str(header, "lokasi").trim().isEmpty() || !header.has("ritasi") || header.get("ritasi").isJsonNull()) return Json.result(false, "Pastikan semua kolom diisi!");
            if (akhir < awal) return Json.result(false, "Pastikan HM Akhir lebih besar dari HM Awal!");
            if (akhir - awal > 13) return Json.result(false, "Pastikan HM akhir tidak over!");
        }
        header.addProperty("district", district);
        if (Json.str(header, "company").isEmpty()) header.addProperty("company", Json.str(user, "company"));
        String kode = Json.str(header, "ProduksiKode");
        if (kode.isEmpty()) header.addProperty("ProduksiKode", kode = code(header));
        List<JsonObject> headers = Json.objects(Json.array(data, "headers"));
        for (JsonObject h : headers) {
            if (Json.str(h, "ProduksiKode").equals(kode) || (!Json.str(header, "pid").isEmpty() && Json.str(h, "pid").equals(Json.str(header, "pid")))) {
                if (!Json.str(h, "_created_by").equals(Json.str(user, "nrp"))) return Json.result(false, "Data produksi " + kode + " sudah diinput oleh NRP " + Json.str(h, "_created_by"));
                for (Map.Entry<String, JsonElement> e : header.entrySet()) if (!e.getKey().equals("pid")) h.add(e.getKey(), e.getValue());
                return Json.result(true, "Data header berhasil diupdate");
            }
        }
        header.addProperty("pid", "TH-" + String.format(Locale.ROOT, "%04d", headers.size() + 1));
        header.addProperty("_created_by", Json.str(user, "nrp"));
        header.addProperty("input_at", Json.now());
        Json.array(data, "headers").add(header);
        return Json.result(true, "Data header berhasil disimpan");
    }

    /** The caller's headers of the day asked for (yyyyMMdd). */
    private JsonArray mine(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray out = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            if (Json.str(h, "_created_by").equals(nrp) && Json.str(h, "tanggal").equals(call.query("tanggal"))) out.add(Json.view(h));
        }
        return out;
    }

    /** The headers of the caller's district on the day asked for (tanggal, yyyyMMdd) that no one has approved yet. */
    private JsonArray needApproval(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray out = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "headers"))) {
            boolean approved = h.has("approval_status") && h.get("approval_status").getAsBoolean();
            if (!approved && Json.str(h, "district").equals(district) && Json.str(h, "tanggal").equals(call.query("tanggal"))) out.add(Json.view(h));
        }
        return out;
    }

    /** The web dashboard of the airport follow-ups of the token's district on the day asked for. */
    private JsonPrimitive followups(Call call) throws Refusal {
        String district = Json.str(store.user(call.query("token")), "district");
        String tanggal = call.query("tanggal");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Dashboard FU Bandara</title></head><body>")
                .append("<h3>Follow Up Bandara ").append(district).append(' ').append(tanggal).append("</h3>")
                .append("<table border=\"1\"><tr><th>NRP</th><th>Nama</th><th>Penerbangan</th><th>Jam</th><th>Prediksi</th><th>Follow up</th></tr>");
        int rows = 0;
        for (JsonObject f : Json.objects(Json.array(data, "followups"))) {
            if (!Json.str(f, "district").equals(district) || !Json.str(f, "tanggal").equals(tanggal)) continue;
            rows++;
            html.append("<tr>");
            for (String key : new String[]{"nrp", "nama", "penerbangan", "jam", "prediksi", "followup"}) html.append("<td>").append(Json.str(f, key)).append("</td>");
            html.append("</tr>");
        }
        html.append("</table><p>").append(rows).append(" karyawan</p></body></html>");
        return new JsonPrimitive(html.toString());
    }

    private boolean contains(String list, String district, String key, String value) {
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "district").equals(district) && Json.str(row, key).equals(value)) return true;
        }
        return false;
    }

    private static double number(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
