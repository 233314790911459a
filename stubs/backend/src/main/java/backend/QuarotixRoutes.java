package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * IM-QUAROTIX, the mechanics' work orders, from its own data file
 * (backend/quarotix.json): the mechanics (ServiceQuarotix/GetListMekanik), a mechanic's roster days in a district
 * (GetListMekanikByDistrictNRP; days relative to today, "_days_ago"), the dashboard periods (getListSpinnerPeriod:
 * the last three months, yyyyMM), the WOS dashboard of a district and period (ServiceWos/ReadDataDashboardWOS; periods
 * relative to this month, "_months_ago"), the work orders' headers, all or of a day (GetListDataHeader,
 * GetListDataHeaderByDate) and their approval with a remark (ApproveWoMechanic), a work order's header (GetDataHeader, by pid or WO number) and the mapping
 * of a work order to mechanics (MappingMekanik), which is kept on the work order, and the mechanics' lead time and
 * response time indexes of a section and period (GetIndexLeadTimeMekanik, GetIndexResponseMekanik; the redo index
 * GetIndexRedoMekanik with the services, redo and not-redo counts and the mechanic's position and section; their sections
 * getListSpinnerSect), with the redo index joined per mechanic (GetIndexSensitivity) and averaged over the section
 * (GetIndexSensitivitySummary); the mechanics' list with whether an assigned work order names them (GetListMekanik), a
 * district's mechanics with today's status (GetListMekanikToday), the jobs of a day (GetListMekanikByTanggal) and a work
 * order's details (getListDataDetailByNoWO), both from the work order details, and the redo work orders with the
 * mechanics that have a redo index (GetListDetailDashboardRedo, GetListDetailDashboardRedoMekanik), and the mechanic's own
 * work order details, all or of a day, one by pid or for review (GetViewListDataDetail, GetViewListDataDetailByDate,
 * GetViewDataDetail, GetViewDetailForReview) with the mechanic's steps on them (StartWOMekanik, ProgressWOMekanik,
 * RFUWOMekanik, ExitWOMekanik), all the work order details for the GL (GetViewListDataDetailAll) and their validation
 * (ValidasiGLMekanik), and the mechanics' certifications (GetListCertificationMekanik); every mechanic's details of a day
 * for the review list (GetViewListDataDetailByDateAll), the monthly quality time of a district's mechanics
 * (serviceqtima/GetDashboardQualityTimeByPeriode, from the lead time and response time indexes), the IMCC entries of an
 * nrp (ServiceImPocket/ReadMenuByNrpNewAzure) the district's PPD web link (GetLinkPpdWebAzure, GetLinkPpdWeb) and QuarotixMenu's privileges of the caller
 * (GetPrevillage: GL of a work order, mechanic of a work order detail). Each
 * call needs the session token.
 */
final class QuarotixRoutes {
    private final Store store;
    private final JsonObject data;

    QuarotixRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/quarotix.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        for (JsonObject row : Json.objects(Json.array(data, "roster"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
            row.addProperty("tanggal", day.format(c.getTime()));
        }
        for (String list : new String[]{"wo_details", "redo", "work_orders"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
                row.addProperty(list.equals("redo") ? "wo_tanggal" : "tanggal", day.format(c.getTime()));
                if (row.has("_done")) {   // the mechanic's steps already done on that day, two hours apart from 07:00
                    int i = 0;
                    for (JsonElement step : row.getAsJsonArray("_done")) {
                        c.set(Calendar.HOUR_OF_DAY, 7 + 2 * i++);
                        c.set(Calendar.MINUTE, 0);
                        c.set(Calendar.SECOND, 0);
                        row.addProperty(step.getAsString(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(c.getTime()));
                    }
                }
                if (row.has("_redo_days_ago")) {
                    Calendar r = Calendar.getInstance();
                    r.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_redo_days_ago"));
                    row.addProperty("redo_tanggal", day.format(r.getTime()));
                }
            }
        }
        for (String list : new String[]{"wos", "indexes", "sim_slips"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) row.addProperty("periode", period(Json.num(row, "_months_ago")));
        }
    }

    /** This month less the months given, as yyyyMM. */
    private static String period(int monthsAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -monthsAgo);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicequarotix/getlistmekanik", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) {
                JsonObject row = Json.view(m);
                row.addProperty("isassign", assigned(Json.str(m, "nrp")));
                out.add(row);
            }
            return out;
        });
        routes.put("GET servicequarotix/getlistmekaniktoday", this::mechanicsToday);
        routes.put("GET servicequarotix/getlistmekanikbytanggal", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(Json.array(data, "wo_details"))) {
                if (Json.str(d, "tanggal").equals(call.query("tanggal"))) out.add(job(d));
            }
            return out;
        });
        routes.put("GET servicequarotix/getlistdatadetailbynowo", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(Json.array(data, "wo_details"))) {
                if (Json.str(d, "wonumber").equals(call.query("nowo"))) out.add(Json.view(d));
            }
            return out;
        });
        routes.put("GET servicequarotix/getlistdetaildashboardredo", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : Json.objects(Json.array(data, "redo"))) out.add(Json.view(r));
            return out;
        });
        routes.put("GET servicequarotix/getlistdetaildashboardredomekanik", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject r : Json.objects(Json.array(data, "indexes"))) {
                if (!"redo".equals(Json.str(r, "kind")) || !seen.add(Json.str(r, "nrp"))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("nrp", Json.str(r, "nrp"));
                m.addProperty("nama", Json.str(r, "nama"));
                m.addProperty("sect", Json.str(r, "section"));
                out.add(m);
            }
            return out;
        });
        routes.put("GET servicequarotix/getlistmekanikbydistrictnrp", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : Json.objects(Json.array(data, "roster"))) {
                if (Json.str(r, "district").equals(call.query("district")) && Json.str(r, "nrp").equals(call.query("nrp"))) out.add(Json.view(r));
            }
            return out;
        });
        routes.put("GET servicequarotix/getlistspinnerperiod", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("periode", period(i));
                out.add(p);
            }
            return out;
        });
        routes.put("GET servicewos/readdatadashboardwos", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
                if (Json.str(w, "district").equals(call.query("distrct")) && Json.str(w, "periode").equals(call.query("periode"))) out.add(Json.view(w));
            }
            return out;
        });
        routes.put("GET servicequarotix/getdataheader", call -> {
            store.user(call);
            JsonObject wo = workOrder(call.query("wo_number"));
            if (wo == null) throw new Refusal(404, "Work order not found.");
            return Json.view(wo);
        });
        routes.put("POST servicequarotix/mappingmekanik", this::mapping);
        routes.put("POST servicequarotix/approvewomechanic", this::approve);
        routes.put("GET servicequarotix/getlistdataheader", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject w : Json.objects(Json.array(data, "work_orders"))) out.add(Json.view(w));
            return out;
        });
        routes.put("GET servicequarotix/getlistdataheaderbydate", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject w : Json.objects(Json.array(data, "work_orders"))) {
                if (Json.str(w, "tanggal").equals(call.query("date"))) out.add(Json.view(w));
            }
            return out;
        });
        routes.put("GET servicequarotix/getlistspinnersect", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (JsonObject r : Json.objects(Json.array(data, "indexes"))) {
                if (seen.add(Json.str(r, "section"))) {
                    JsonObject sect = new JsonObject();
                    sect.addProperty("sect", Json.str(r, "section"));
                    out.add(sect);
                }
            }
            return out;
        });
        routes.put("GET servicequarotix/getindexleadtimemekanik", call -> indexes(call, "leadtime"));
        routes.put("GET servicequarotix/getindexresponsemekanik", call -> indexes(call, "response"));
        routes.put("GET servicequarotix/getindexredomekanik", call -> {   // DashboardRedo's rows
            JsonArray out = new JsonArray();
            for (JsonElement e : indexes(call, "redo")) {
                JsonObject r = e.getAsJsonObject();
                int services = Json.num(r, "qty_wo"), redo = Json.num(r, "qty_redo");
                r.addProperty("qty_ps", String.valueOf(services));
                r.addProperty("wty_not_redo", String.valueOf(services - redo));
                r.addProperty("sect", Json.str(r, "section"));
                out.add(r);
            }
            return out;
        });
        routes.put("GET servicequarotix/getindexsensitivity", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject m : sensitivity(call).values()) out.add(m);
            return out;
        });
        routes.put("GET servicequarotix/getindexsensitivitysummary", this::sensitivitySummary);
        routes.put("GET servicequarotix/getviewlistdatadetail", call -> myJobs(call, null));
        routes.put("GET servicequarotix/getviewlistdatadetailbydate", call -> myJobs(call, call.query("date")));
        routes.put("GET servicequarotix/getviewdatadetail", call -> {
            store.user(call);
            JsonObject d = detail(call.query("pid"));
            if (d == null) throw new Refusal(404, "Work order tidak ditemukan");
            return jobView(d);
        });
        routes.put("GET servicequarotix/getviewdetailforreview", call -> {
            store.user(call);
            JsonObject d = detail(call.query("pid"));
            if (d == null || !Json.str(d, "nrpmek").equals(call.query("pic"))) throw new Refusal(404, "Work order tidak ditemukan");
            return jobView(d);
        });
        routes.put("POST servicequarotix/startwomekanik", call -> step(call, "startwoat"));
        routes.put("POST servicequarotix/progresswomekanik", call -> step(call, "progresswoat"));
        routes.put("POST servicequarotix/rfuwomekanik", call -> step(call, "rfuat"));
        routes.put("POST servicequarotix/exitwomekanik", call -> step(call, "exitwoat"));
        routes.put("GET servicequarotix/getviewlistdatadetailall", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(Json.array(data, "wo_details"))) out.add(jobView(d));
            return out;
        });
        routes.put("POST servicequarotix/validasiglmekanik", this::validate);
        routes.put("GET servicequarotix/getviewlistdatadetailbydateall", call -> {   // the review list of a day: every mechanic's
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(Json.array(data, "wo_details"))) {
                if (Json.str(d, "tanggal").equals(call.query("date"))) out.add(jobView(d));
            }
            return out;
        });
        routes.put("GET serviceqtima/getdashboardqualitytimebyperiode", this::qualityTime);
        routes.put("GET serviceimpocket/readmenubynrpnewazure", call -> {   // IMCCMenu's entries of the employee asked for
            String nrp = employee(call.query("nrp"), store.user(call));
            JsonArray out = new JsonArray();
            for (JsonObject m : Json.objects(Json.array(data, "imcc_menus"))) {
                if (Json.str(m, "nrp").equals(nrp)) out.add(Json.view(m));
            }
            return out;
        });
        routes.put("GET servicequarotix/getlinkppdwebazure", this::ppdWebLink);
        routes.put("GET servicequarotix/getlinkppdweb", this::ppdWebLink);
        routes.put("GET servicequarotix/getprevillage", this::privilege);
        routes.put("GET servicequarotix/getslipsimdownload", this::simSlip);
        routes.put("GET servicequarotix/getlistcertificationmekanik", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject c : Json.objects(Json.array(data, "certifications"))) out.add(Json.view(c));
            return out;
        });
    }

    /**
     * Body ClsQuarotixWODetail: pid of a work order detail that is ready for use (rfuat) and not validated yet, with the
     * validation remark (validateremark). The detail keeps the remark, who validated it and when (validatestatus).
     */
    private JsonObject validate(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a work order detail.");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject d = detail(Json.str(body, "pid"));
        if (d == null) return Json.result(false, "Work order tidak ditemukan");
        if (!Json.str(d, "validatestatus").isEmpty()) return Json.result(false, "Work order sudah divalidasi");
        if (Json.str(d, "rfuat").isEmpty()) return Json.result(false, "Unit belum ready for use");
        d.addProperty("validateremark", Json.str(body, "validateremark").trim());
        d.addProperty("validatestatus", "VALID");
        d.addProperty("validateby", Json.str(user, "nrp"));
        d.addProperty("validateat", Json.now());
        return Json.result(true, "Work order divalidasi");
    }

    /** The nrp of the employee sent: the caller's own when the app sends its user name (p10001), as the login keeps it. */
    private static String employee(String sent, JsonObject account) {
        String nrp = sent == null ? "" : sent;
        return nrp.equalsIgnoreCase(Json.str(account, "username")) ? Json.str(account, "nrp") : nrp;
    }

    /**
     * QuarotixMenu's privileges of the caller (ClsQTMPrevillage): wogl when a work order names the caller as its GL
     * (nrpgl), womekanik when a work order detail names the caller as its mechanic (nrpmek); with the caller's nrp and
     * district.
     */
    private JsonObject privilege(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = Json.str(user, "nrp");
        boolean gl = false, mechanic = false;
        for (JsonObject w : Json.objects(Json.array(data, "work_orders"))) gl |= Json.str(w, "nrpgl").equals(nrp);
        for (JsonObject d : Json.objects(Json.array(data, "wo_details"))) mechanic |= Json.str(d, "nrpmek").equals(nrp);
        JsonObject out = new JsonObject();
        out.addProperty("nrp", nrp);
        out.addProperty("district", Json.str(user, "district"));
        out.addProperty("wogl", gl);
        out.addProperty("womekanik", mechanic);
        return out;
    }

    /**
     * QuarotixMenu's SIM incentive slip (ClsFTWDownloadIPO) of the employee (?nrp, the caller's user name as the app
     * sends it), district and period (yyyyMM) asked, its file under slip/; 404 when that period has none.
     */
    private JsonObject simSlip(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        for (JsonObject slip : Json.objects(Json.array(data, "sim_slips"))) {
            if (Json.str(slip, "nrp").equals(nrp) && Json.str(slip, "district").equals(call.query("district"))
                    && Json.str(slip, "periode").equals(call.query("periode"))) {
                JsonObject out = Json.view(slip);
                out.addProperty("download_url", "slip/SIM-" + nrp + "-" + Json.str(slip, "periode") + ".pdf");
                return out;
            }
        }
        throw new Refusal(404, "Slip SIM tidak ditemukan");
    }

    /** The PPD web link of the caller's district; 404 when the district has none. */
    private JsonObject ppdWebLink(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject l : Json.objects(Json.array(data, "ppdweb_links"))) {
            if (Json.str(l, "district").equals(Json.str(user, "district"))) return Json.view(l);
        }
        throw new Refusal(404, "Link PPD Web tidak ditemukan");
    }

    /**
     * ?district=&awalperiode=&akhirperiode= (yyyyMM): per period from the first to the last, the average lead time and
     * response time in hours (avg_time of the lead time and response indexes) of the district's mechanics; a period
     * with neither is left out, a kind without rows is 0.
     */
    private JsonArray qualityTime(Call call) throws Refusal {
        store.user(call);
        int from, to;
        try {
            from = Integer.parseInt(call.query("awalperiode"));
            to = Integer.parseInt(call.query("akhirperiode"));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Periode tidak valid");
        }
        java.util.Set<String> mechanics = new java.util.HashSet<>();
        for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) {
            if (Json.str(m, "district").equals(call.query("district"))) mechanics.add(Json.str(m, "nrp"));
        }
        java.util.TreeMap<String, double[]> months = new java.util.TreeMap<>();   // lead sum, lead n, response sum, response n
        for (JsonObject r : Json.objects(Json.array(data, "indexes"))) {
            String kind = Json.str(r, "kind");
            if (!mechanics.contains(Json.str(r, "nrp")) || !(kind.equals("leadtime") || kind.equals("response"))) continue;
            int period = Integer.parseInt(Json.str(r, "periode"));
            if (period < from || period > to) continue;
            double[] m = months.computeIfAbsent(Json.str(r, "periode"), k -> new double[4]);
            int at = kind.equals("leadtime") ? 0 : 2;
            m[at] += Double.parseDouble(Json.str(r, "avg_time"));
            m[at + 1]++;
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, double[]> e : months.entrySet()) {
            double[] m = e.getValue();
            JsonObject row = new JsonObject();
            row.addProperty("bulan", e.getKey());
            row.addProperty("lead_time_h_avg", m[1] == 0 ? 0 : Math.round(m[0] / m[1] * 100) / 100.0);
            row.addProperty("response_time_h_avg", m[3] == 0 ? 0 : Math.round(m[2] / m[3] * 100) / 100.0);
            out.add(row);
        }
        return out;
    }

    /** The caller's work order details (they are its mechanic, nrpmek), all or of a day (?date=yyyyMMdd). */
    private JsonArray myJobs(Call call, String date) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "wo_details"))) {
            if (!Json.str(d, "nrpmek").equals(Json.str(user, "nrp"))) continue;
            if (date != null && !Json.str(d, "tanggal").equals(date)) continue;
            out.add(jobView(d));
        }
        return out;
    }

    /** A work order detail as the mechanic's screens read it: a step not done yet (an empty time) is absent (null). */
    private static JsonObject jobView(JsonObject d) {
        JsonObject v = Json.view(d);
        for (String key : STEPS) {
            if (Json.str(v, key).isEmpty()) v.remove(key);
        }
        for (String key : new String[]{"sftyglass", "sftydtag", "sftyloto", "sftyjsa", "sftyglove", "progress", "link"}) {
            if (Json.str(v, key).isEmpty()) v.remove(key);
        }
        return v;
    }

    private static final String[] STEPS = {"startwoat", "progresswoat", "rfuat", "exitwoat"};

    private JsonObject detail(String pid) {
        for (JsonObject d : Json.objects(Json.array(data, "wo_details"))) {
            if (Json.str(d, "pid").equals(pid)) return d;
        }
        return null;
    }

    /**
     * Body ClsQuarotixWODetail: a mechanic's step on a work order detail, found by its number (wonumber) and mechanic
     * (nrpmek), who must be the caller. The steps go in order, start, progress (a progress note and the photo's file name,
     * link, required), ready for use (the five safety items, each "Use" or "NoUse", kept), exit; each is kept with its time.
     */
    private JsonObject step(Call call, String step) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a work order detail.");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject d = null;
        for (JsonObject row : Json.objects(Json.array(data, "wo_details"))) {
            if (Json.str(row, "wonumber").equals(Json.str(body, "wonumber")) && Json.str(row, "nrpmek").equals(Json.str(body, "nrpmek"))) d = row;
        }
        if (d == null) return Json.result(false, "Work order tidak ditemukan");
        if (!Json.str(d, "nrpmek").equals(Json.str(user, "nrp"))) return Json.result(false, "Work order ini bukan milik anda");
        int at = java.util.Arrays.asList(STEPS).indexOf(step);
        if (!Json.str(d, step).isEmpty()) return Json.result(false, "Langkah ini sudah dilakukan");
        if (at > 0 && Json.str(d, STEPS[at - 1]).isEmpty()) return Json.result(false, "Langkah sebelumnya belum dilakukan");
        if (step.equals("progresswoat")) {
            if (Json.str(body, "progress").trim().isEmpty()) return Json.result(false, "Keterangan progress harus diisi");
            if (Json.str(body, "link").trim().isEmpty()) return Json.result(false, "Foto harus diisi");
            d.addProperty("progress", Json.str(body, "progress").trim());
            d.addProperty("link", Json.str(body, "link").trim());
        }
        if (step.equals("rfuat")) {
            String[][] items = {{"sftyglass", "sftyglass"}, {"sftydtag", "sftydtag"}, {"sftyloto", "sftyloto"}, {"sftyjsa", "sftyjsa"}, {"sftglove", "sftyglove"}};
            for (String[] item : items) {
                String value = Json.str(body, item[0]);
                if (!value.equals("Use") && !value.equals("NoUse")) return Json.result(false, "Data APD tidak lengkap");
            }
            for (String[] item : items) d.addProperty(item[1], Json.str(body, item[0]));
        }
        d.addProperty(step, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        String[] done = {"WO dimulai", "Progress pekerjaan tersimpan", "Unit ready for use", "Keluar dari WO"};
        return Json.result(true, done[at]);
    }

    /** ?section&periode: the mechanics' rows of that index (lead time or response time) for the section and period. */
    private JsonArray indexes(Call call, String kind) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "indexes"))) {
            if (Json.str(r, "kind").equals(kind) && inSection(r, call)
                    && Json.str(r, "periode").equals(call.query("periode"))) out.add(Json.view(r));
        }
        return out;
    }

    /** Whether the index row is of the section asked for (?section=; "ALL", as the summary's spinner offers, is every section). */
    private static boolean inSection(JsonObject row, Call call) {
        return "ALL".equals(call.query("section")) || Json.str(row, "section").equals(call.query("section"));
    }

    /** The section's mechanics in the period, each with its redo, lead time and response index (the kinds' si). */
    private Map<String, JsonObject> sensitivity(Call call) {
        Map<String, JsonObject> mechanics = new java.util.LinkedHashMap<>();
        for (JsonObject r : Json.objects(Json.array(data, "indexes"))) {
            if (!inSection(r, call) || !Json.str(r, "periode").equals(call.query("periode"))) continue;
            JsonObject m = mechanics.computeIfAbsent(Json.str(r, "nrp"), nrp -> {
                JsonObject row = new JsonObject();
                row.addProperty("nrp", nrp);
                row.addProperty("nama", Json.str(r, "nama"));
                for (String kind : new String[]{"redo", "leadtime", "response"}) row.addProperty("index_" + kind, "0");
                return row;
            });
            m.addProperty("index_" + Json.str(r, "kind"), Json.str(r, "si"));
        }
        return mechanics;
    }

    /** ?section&periode: the section's average of each index as a fraction (92 gives 0.92); no body without mechanics. */
    private JsonElement sensitivitySummary(Call call) throws Refusal {
        store.user(call);
        Map<String, JsonObject> mechanics = sensitivity(call);
        if (mechanics.isEmpty()) return JsonNull.INSTANCE;
        JsonObject summary = new JsonObject();
        for (String kind : new String[]{"redo", "leadtime", "response"}) {
            double sum = 0;
            for (JsonObject m : mechanics.values()) sum += Double.parseDouble(Json.str(m, "index_" + kind));
            summary.addProperty("index_" + kind, String.format(Locale.ROOT, "%.2f", sum / mechanics.size() / 100));
        }
        return summary;
    }

    /** Whether an assigned work order names the mechanic among its mechanics (nrpmek, nrp joined by commas). */
    private boolean assigned(String nrp) {
        for (JsonObject w : Json.objects(Json.array(data, "work_orders"))) {
            if (!"ASSIGNED".equals(Json.str(w, "status"))) continue;
            for (String n : Json.str(w, "nrpmek").split(",")) {
                if (n.trim().equals(nrp)) return true;
            }
        }
        return false;
    }

    /** A work order detail as a mechanic's job of the day: CLOSE once the unit is ready for use (rfuat), else PROGRESS. */
    private JsonObject job(JsonObject d) {
        JsonObject j = new JsonObject();
        for (String key : new String[]{"pid", "nrpmek", "wonumber", "equipno", "maintype", "district", "tanggal"}) j.addProperty(key, Json.str(d, key));
        j.addProperty("nrp", Json.str(d, "nrpmek"));
        JsonObject m = mechanic(Json.str(d, "nrpmek"));
        j.addProperty("namamek", m == null ? "" : Json.str(m, "nama"));
        j.addProperty("statusjob", Json.str(d, "rfuat").isEmpty() ? "PROGRESS" : "CLOSE");
        return j;
    }

    /**
     * ?district: the district's mechanics with today's status: OFFSITE without a present roster day today, ON THE JOB
     * with a job of today still in progress, else FREE.
     */
    private JsonArray mechanicsToday(Call call) throws Refusal {
        store.user(call);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new java.util.Date());
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) {
            if (!Json.str(m, "district").equals(call.query("district"))) continue;
            String nrp = Json.str(m, "nrp");
            boolean present = false;
            for (JsonObject r : Json.objects(Json.array(data, "roster"))) {
                if (Json.str(r, "nrp").equals(nrp) && Json.str(r, "tanggal").equals(today) && Json.bool(r, "ishadir")) present = true;
            }
            boolean working = false;
            for (JsonObject d : Json.objects(Json.array(data, "wo_details"))) {
                if (Json.str(d, "nrpmek").equals(nrp) && Json.str(d, "tanggal").equals(today) && Json.str(d, "rfuat").isEmpty()) working = true;
            }
            JsonObject row = new JsonObject();
            row.addProperty("nrp", nrp);
            row.addProperty("namamek", Json.str(m, "nama"));
            row.addProperty("district", Json.str(m, "district"));
            row.addProperty("tanggal", today);
            row.addProperty("status", !present ? "OFFSITE" : working ? "ON THE JOB" : "FREE");
            out.add(row);
        }
        return out;
    }

    /**
     * Body ClsQuarotixWOHeader: pid of a work order not approved yet and the approval remark (approveremark, not blank).
     * The work order keeps the remark, who approved it and when.
     */
    private JsonObject approve(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a work order header.");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject wo = workOrder(Json.str(body, "pid"));
        if (wo == null) return Json.result(false, "Work order tidak ditemukan");
        if (!Json.str(wo, "approveremark").isEmpty()) return Json.result(false, "Work order sudah di approve");
        if (Json.str(body, "approveremark").trim().isEmpty()) return Json.result(false, "Silahkan Isi Keterangan Approve");
        wo.addProperty("approveremark", Json.str(body, "approveremark").trim());
        wo.addProperty("approvestatus", "APPROVED");
        wo.addProperty("approveby", Json.str(user, "nrp"));
        wo.addProperty("approveat", Json.now());
        return Json.result(true, "Work order di approve");
    }

    private JsonObject workOrder(String key) {
        for (JsonObject w : Json.objects(Json.array(data, "work_orders"))) {
            if (Json.str(w, "pid").equals(key) || Json.str(w, "wonumber").equals(key)) return w;
        }
        return null;
    }

    private JsonObject mechanic(String nrp) {
        for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) {
            if (Json.str(m, "nrp").equals(nrp)) return m;
        }
        return null;
    }

    /**
     * Body ClsQuarotixWODetail: pid of an open work order, nrpmek the mechanics' nrp joined by commas (each an active
     * mechanic), estwoat the estimated hours (a number above 0). The work order keeps them and becomes ASSIGNED.
     */
    private JsonObject mapping(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a work order detail.");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject wo = workOrder(Json.str(body, "pid"));
        if (wo == null) return Json.result(false, "Work order tidak ditemukan");
        if (!"OPEN".equals(Json.str(wo, "status"))) return Json.result(false, "Work order sudah dimapingkan");
        double hours;
        try {
            hours = Double.parseDouble(Json.str(body, "estwoat").trim());
        } catch (NumberFormatException e) {
            hours = 0;
        }
        if (hours <= 0) return Json.result(false, "Estimasi durasi harus lebih dari 0");
        String nrps = Json.str(body, "nrpmek").trim();
        if (nrps.isEmpty()) return Json.result(false, "Pilih mekanik terlebih dahulu");
        for (String nrp : nrps.split(",")) {
            JsonObject m = mechanic(nrp.trim());
            if (m == null || !Json.bool(m, "isaktif")) return Json.result(false, "Mekanik " + nrp.trim() + " tidak aktif");
        }
        wo.addProperty("nrpmek", nrps);
        wo.addProperty("estwoat", Json.str(body, "estwoat").trim());
        wo.addProperty("status", "ASSIGNED");
        wo.addProperty("_mapped_by", Json.str(user, "nrp"));
        return Json.result(true, "Mekanik berhasil dimapingkan");
    }
}
