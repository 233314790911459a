package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * FPT fleet productivity, from its own data file (backend/fpt.json):
 * <ul>
 * <li>Geff: the operators' hourly work records per unit (days relative to today): ServiceImPocket/ReadListDataGeff
 * lists them all (the screen takes its shifts from them), ReadListDataGeffByTanggalLokasiShift sums one date's and
 * shift's hours per unit (effective and non-effective hours), ReadListDataGeffDetail gives one unit's hours of that
 * date and shift (minutes); FPT/ReadGeffSpeedNolByTanggal(Shift) the hours in which a unit stood at speed zero, with
 * the minutes above and under the allowance.</li>
 * <li>Excon productivity gaps per loader and hour: FPT/GetListUnitProdtyExcon the loaders that have gaps,
 * GetListSelisihProdty one loader's gaps of a date, GetListSelisihProdtyNull a date's gaps that had no productivity
 * reported; a gap is "Tercapai" when its problem time covers the missing productivity minutes.</li>
 * <li>Fleet and hauler mapping: FPT/GetFleetHauler the fleets (loaders) and haulers that can be mapped with the current
 * mappings, fpt/GetHauler the mappings; FPT/insertsectionFleetHauler maps a hauler to a fleet (a hauler serves one fleet,
 * so an earlier mapping of the hauler is replaced), refused (status false) for a fleet or hauler that is not known.</li>
 * <li>Clusters (a pit's fleets with their GLs and support units): FPT/getdata the clusters of the district of the user
 * whose pid the list sends (under "dozer"); the mapping form's choices: FPT/getdataunitbyloader the fleets (loaders),
 * getlistdisposal the disposals, getlistchangeshift the change-shift points, getdataunitbydozer/bygrader/bypcsupport
 * the units of that kind (narrowed by "equipno" when sent); FPT/update stores a cluster's dozers, graders and PC
 * support units, refused for an unknown cluster or an empty group.</li>
 * <li>Road grades: the hourly grade readings of each road segment (grades; over grade above grade_limit %):
 * FPT/ReadListGrade the roads of a day (mean grade, share of readings over grade and its colour: hijau none, kuning
 * under half, merah half or more), ReadPresentaseOGTotal the day's roads over grade of a category ("ROAD NAME" the
 * roads, any other the fronts, whose names hold "FRONT"), ReadListGradeDaily a road's segments of a day with their
 * WO, ReadListGradeDetail a segment's readings of a day ("All": every segment's).</li>
 * <li>Pits and sections: FPT/getdatasection the pit/section pairs of the district of the user whose pid is sent (under
 * "user"), by pit; FPT/insertsection puts a pit of the caller's district into one of its sections (the earlier pairing
 * of the pit is replaced), refused for a pit or section the district does not have (the form's placeholders
 * included).</li>
 * <li>Daily WO plans: FPT/gettwodailydetailbywo the units of a WO's plan (with its approval once sent);
 * FPT/approvewodaily approves (approvestatus true, a remark required) or rejects a WO once, refused for an unknown WO
 * or one already decided. FPT/CreateWOHeader (FPTCreateWODaily) creates a GL's daily WO (WOD-n) of a pit of his district,
 * a date (yyyyMMdd), the fleets (comma separated, each a known loader) and the uploaded WO document, each fleet a unit
 * of its plan, refused for an unknown pit or fleet, a bad date, no fleet or no document; FPT/getwodaily the WOs of the
 * GL whose login name (or NRP) is sent as "user", newest date first, "Open" until decided, then "Approved" or
 * "Rejected".</li>
 * <li>PKH work permits: FPT/getpkhbydistrictstatus those of a district with a status, newest date first; FPT/updatepkh
 * (FormCreatePKH) gives a PKH its shifts' GLs and instructions and its hazard code and control, refused for an unknown
 * PKH, a first shift without GL or instruction, or a shift whose GL is no GL of the PKH's district.</li>
 * <li>New clusters (FormTambahCluster): FPT/getglprod and getglroad the front/disposal and road GLs of the district of the
 * user whose pid is sent (narrowed by "nama" and "nrp"); FPT/insert adds a cluster to the caller's district, refused
 * for an empty name, a pit the district does not have, a GL who is no GL of the district or a name already taken.</li>
 * <li>Pending jobs (PKH) of a group leader: FPT/getjobpendingbygl the caller's, newest date first (the GL is the account
 * whose NRP the job names); FPT/GetJobpendingGLByFTS the job of a unit, date and shift (JSON null for none), with its
 * cluster, pit and section; FPT/submitjobpendinggl (InputJobPending) gives an open job the GL's plan (required) or closes
 * a planned one with a remark and the uploaded photo proof (both required), refused for an unknown job, another GL's or
 * one already closed. Menu entries name a job's date as "{fpt_dayN}" (N days ago).</li>
 * <li>Registered device IDs: FPT/GetDeviceIdAzure those whose NRP or device ID contains the parameter (an empty one
 * lists all), FPT/DeleteDeviceIdAzure forgets the NRP's registration (status false for an NRP without one).</li>
 * <li>PHD before FTW (HapusKewajibanPHD): FPT/GetKaryawanWajibPHD the workers who must do their PHD whose NRP holds "nrp"
 * (all for an empty one), FPT/HapusKewajibanPHDBeforeFTW removes the NRP's obligation; the operators' FTW input without
 * a date (HapusTanggalNull): FPT/GetOperatorTanggalIsNull lists them, FPT/HapusTanggalNullFtwInput deletes the NRP's
 * (both deletes status false for an NRP not listed).</li>
 * <li>High-risk fleets (SettingHighrisk): FPT/GetFleetHighriskByFleet the fleets with their operator and status ("1"
 * high risk), FPT/UpdateDataHighrisk sets a fleet's status ("1" or "0"; refused for another value or an unknown
 * fleet).</li>
 * <li>30-minute productivity: FPT/GetListPdty30Menit the loaders' half hours of today, newest first, each "Tercapai"
 * once its productivity reaches its plan ("Tidak Tercapai" under it); GetListPdty30MenitByUnit those of one loader
 * (the "unit" sent); FPT/GetListUnitProdty each loader's latest half hour of today (by loader), GetLastUpdate the
 * time of today's latest reading.</li>
 * <li>OPA wearables (FormAssignOPA): FTW/GetUserOPAWearable the OPA users of the caller's district (the change agents to
 * pick), FTW/AssignWearableOPA hands a worker's OPA to an agent for a period (kept in opa_assignments; refused for an
 * unknown agent, the worker himself or a stop before the start); ResetUserOPA: FTW/GetUserOPA the OPA users whose NRP or
 * name holds "param" (all for an empty one), FTW/DeleteUserOPA resets one (the user leaves opa_users with the hand-overs
 * he gave or took; status false for an NRP that is no OPA user).</li>
 * <li>Front substandards (FormListSelisihSubstandard, PredatorSettingFleetSubstandard): FPT/GetListUnitProdtyPredator the
 * loaders with gaps (the form's fleets), GetListFrontSubstandard the fronts set substandard (ranked in order),
 * InputSubstandard sets a loader's front with a remark (replacing its earlier setting; refused for an unknown loader or
 * an empty remark), HapusPredator deletes one by pid (status false for an unknown one).</li>
 * </ul>
 * A date is yyyyMMdd as the app sends it; a lokasi of "lokasi" (the placeholder the WH screen sends) or empty names
 * no location. Each call needs the session token.
 */
final class FptRoutes {
    private final Store store;
    private final JsonObject data;

    FptRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/fpt.json");
        // a menu entry that opens a pending job's form names the job's date as "{fpt_dayN}", N days ago (yyyy-MM-dd)
        for (JsonObject m : Json.objects(store.list("menus"))) {
            String target = Json.str(m, "class_name_ng");
            for (int n = 0; n < 7; n++) target = target.replace("{fpt_day" + n + "}", date(n, "yyyy-MM-dd"));
            m.addProperty("class_name_ng", target);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/readlistdatageff", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : Json.objects(Json.array(data, "geff"))) out.add(geff(r, false));
            return out;
        });
        routes.put("GET serviceimpocket/readlistdatageffbytanggallokasishift", this::geffPerUnit);
        routes.put("GET serviceimpocket/readlistdatageffdetail", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : geffOf(call.query("tanggal"), call.query("shift"), call.query("lokasi"))) {
                if (Json.str(r, "unit").equals(call.query("unit"))) out.add(geff(r, false));
            }
            return out;
        });
        routes.put("GET fpt/readgeffspeednolbytanggal", call -> speedNol(call, null));
        routes.put("GET fpt/readgeffspeednolbytanggalshift", call -> speedNol(call, call.query("shift")));
        routes.put("GET fpt/getlistunitprodtyexcon", call -> {
            store.user(call);
            Map<String, JsonObject> loaders = new LinkedHashMap<>();
            for (JsonObject g : Json.objects(Json.array(data, "gaps"))) {
                loaders.computeIfAbsent(Json.str(g, "loader"), l -> gap(g));
            }
            JsonArray out = new JsonArray();
            loaders.values().forEach(out::add);
            return out;
        });
        routes.put("GET fpt/getlistselisihprodty", call -> gaps(call, g -> Json.str(g, "loader").equals(call.query("loader"))));
        routes.put("GET fpt/getlistselisihprodtynull", call -> gaps(call, g -> Json.bool(g, "_pdty_null")));
        routes.put("GET fpt/getpkhbydistrictstatus", call -> {
            store.user(call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : Json.objects(Json.array(data, "pkh"))) {
                if (Json.str(p, "district").equalsIgnoreCase(call.query("district")) && Json.str(p, "status").equalsIgnoreCase(call.query("status"))) found.add(p);
            }
            found.sort(java.util.Comparator.comparingInt(p -> Json.num(p, "_days_ago")));
            JsonArray out = new JsonArray();
            for (JsonObject p : found) {
                JsonObject o = Json.view(p);
                o.addProperty("tanggal", date(Json.num(p, "_days_ago"), "yyyy-MM-dd") + "T00:00:00");
                out.add(o);
            }
            return out;
        });
        routes.put("GET fpt/getjobpendingbygl", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject j : Json.objects(Json.array(data, "pending_jobs"))) {
                if (Json.str(j, "gl").equals(nrp)) jobs.add(j);
            }
            jobs.sort(java.util.Comparator.comparingInt(j -> Json.num(j, "_days_ago")));
            JsonArray out = new JsonArray();
            for (JsonObject j : jobs) {
                JsonObject o = Json.view(j);
                o.addProperty("tanggal", date(Json.num(j, "_days_ago"), "yyyy-MM-dd") + "T00:00:00");
                out.add(o);
            }
            return out;
        });
        routes.put("GET fpt/getjobpendingglbyfts", call -> {
            store.user(call);
            JsonObject job = pendingJob(call.query("fleet"), call.query("tanggal"), call.query("shift"));
            if (job == null) return com.google.gson.JsonNull.INSTANCE;
            JsonObject o = Json.view(job);
            o.addProperty("tanggal", date(Json.num(job, "_days_ago"), "yyyy-MM-dd") + "T00:00:00");
            return o;
        });
        routes.put("POST fpt/submitjobpendinggl", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            JsonObject sent = call.json().getAsJsonObject();
            String pid = Json.str(sent, "pid");
            JsonObject job = null;
            for (JsonObject j : Json.objects(Json.array(data, "pending_jobs"))) {
                if (Json.str(j, "pid").equals(pid)) job = j;
            }
            if (job == null) return reply(false, "Job pending " + pid + " tidak ditemukan");
            if (!Json.str(job, "gl").equals(nrp)) return reply(false, "Job pending " + pid + " bukan milik GL " + nrp);
            if (!Json.str(job, "remark").isEmpty()) return reply(false, "Job pending " + pid + " sudah diselesaikan");
            if (Json.str(job, "plan_activity").isEmpty()) {
                // an open job: the GL's plan
                String plan = Json.str(sent, "plan_activity").trim();
                if (plan.isEmpty()) return reply(false, "Isi Rencana Kerja!");
                job.addProperty("plan_activity", plan);
                job.addProperty("plan_activity_at", new SimpleDateFormat("HH:mm", Locale.ROOT).format(new java.util.Date()));
            } else {
                // a planned job (PKH): its remark with the photo proof closes it
                String remark = Json.str(sent, "remark").trim();
                if (remark.isEmpty()) return reply(false, "Isi Kolom Keterangan!");
                if (Json.str(sent, "link").trim().isEmpty()) return reply(false, "Upload Bukti Foto!");
                job.addProperty("remark", remark);
                job.addProperty("link", Json.str(sent, "link"));
            }
            job.addProperty("updateby", nrp);
            return reply(true, "Berhasil");
        });
        routes.put("GET fpt/gethauler", call -> {
            store.user(call);
            return mappings();
        });
        routes.put("GET fpt/getfleethauler", call -> {
            store.user(call);
            JsonObject out = new JsonObject();
            out.add("datafleet", Json.array(data, "fleets").deepCopy());
            out.add("datahauler", Json.array(data, "haulers").deepCopy());
            out.add("datamaping", mappings());
            return out;
        });
        routes.put("POST fpt/insertsectionfleethauler", call -> {
            store.user(call);
            JsonObject sent = call.json().getAsJsonObject();
            String fleet = Json.str(sent, "fleet"), hauler = Json.str(sent, "hauler");
            if (!contains(Json.array(data, "fleets"), fleet)) return reply(false, "Fleet " + fleet + " tidak dikenal");
            if (!contains(Json.array(data, "haulers"), hauler)) return reply(false, "Hauler " + hauler + " tidak dikenal");
            JsonArray kept = Json.array(data, "fleet_haulers");
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (Json.str(kept.get(i).getAsJsonObject(), "hauler").equals(hauler)) kept.remove(i);
            }
            JsonObject mapping = new JsonObject();
            mapping.addProperty("fleet", fleet);
            mapping.addProperty("hauler", hauler);
            kept.add(mapping);
            return reply(true, "Hauler " + hauler + " masuk fleet " + fleet);
        });
        routes.put("GET fpt/getdata", call -> {
            store.user(call);
            // The list screen sends the user's pid under "dozer": the clusters of that user's district.
            String district = null;
            for (JsonObject a : Json.objects(store.list("accounts"))) {
                if (Json.str(a, "pid_user").equals(call.query("dozer"))) district = Json.str(a, "district");
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : Json.objects(Json.array(data, "clusters"))) {
                if (Json.str(c, "_district").equalsIgnoreCase(district)) out.add(Json.view(c));
            }
            return out;
        });
        routes.put("GET fpt/getdataunitbyloader", call -> {
            store.user(call);
            return named(Json.array(data, "fleets"), "fleet");
        });
        routes.put("GET fpt/getlistdisposal", call -> {
            store.user(call);
            return named(Json.array(data, "disposals"), "disposal");
        });
        routes.put("GET fpt/getlistchangeshift", call -> {
            store.user(call);
            return named(Json.array(data, "changeshift_points"), "changeshift");
        });
        routes.put("GET fpt/getdataunitbydozer", call -> units(call, "dozer"));
        routes.put("GET fpt/getdataunitbygrader", call -> units(call, "grader"));
        routes.put("GET fpt/getdataunitbypcsupport", call -> units(call, "pcsupport"));
        routes.put("POST fpt/update", call -> {
            JsonObject user = store.user(call);
            JsonObject sent = call.json().getAsJsonObject();
            for (JsonObject c : Json.objects(Json.array(data, "clusters"))) {
                if (!Json.str(c, "clusterid").equals(Json.str(sent, "clusterid"))) continue;
                for (String key : new String[]{"dozer", "grader", "pcsupport"}) {
                    String units = Json.str(sent, key);
                    if (units.isEmpty()) return reply(false, "Unit " + key + " kosong");
                    c.addProperty(key, units);
                }
                c.addProperty("updateby", Json.str(user, "nrp"));
                c.addProperty("updateat", Json.now());
                return reply(true, "Cluster " + Json.str(c, "clustername") + " tersimpan");
            }
            return reply(false, "Cluster " + Json.str(sent, "clusterid") + " tidak dikenal");
        });
        routes.put("GET fpt/getglprod", call -> gls(call, "prod"));
        routes.put("GET fpt/getglroad", call -> gls(call, "road"));
        routes.put("POST fpt/insert", call -> {
            JsonObject user = store.user(call);
            JsonObject sent = call.json().getAsJsonObject();
            String district = Json.str(user, "district"), name = Json.str(sent, "clustername").trim();
            if (name.isEmpty()) return reply(false, "Nama cluster kosong");
            boolean knownPit = false;
            for (JsonObject m : pitSectionsOf(district)) knownPit |= Json.str(m, "pit").equals(Json.str(sent, "pit"));
            if (!knownPit) return reply(false, "Pit " + Json.str(sent, "pit") + " tidak dikenal");
            for (String key : new String[]{"glfront", "gldisposal", "glroad"}) {
                if (gl(district, Json.str(sent, key)) == null) return reply(false, "GL " + Json.str(sent, key) + " bukan GL " + district);
            }
            JsonArray clusters = Json.array(data, "clusters");
            for (JsonObject c : Json.objects(clusters)) {
                if (Json.str(c, "_district").equalsIgnoreCase(district) && Json.str(c, "clustername").equalsIgnoreCase(name)) {
                    return reply(false, "Cluster " + name + " sudah ada");
                }
            }
            JsonObject c = new JsonObject();
            String id = "CL-" + (clusters.size() + 1);
            c.addProperty("clusterid", id);
            c.addProperty("clustername", name);
            c.addProperty("pid", id);
            for (String key : new String[]{"pit", "glfront", "gldisposal", "glroad", "dozer", "grader", "pcsupport"}) c.addProperty(key, Json.str(sent, key));
            c.addProperty("_district", district);
            c.addProperty("updateby", Json.str(user, "nrp"));
            c.addProperty("updateat", Json.now());
            clusters.add(c);
            return reply(true, "Cluster " + name + " tersimpan");
        });
        routes.put("POST fpt/updatepkh", call -> {
            JsonObject user = store.user(call);
            JsonObject sent = call.json().getAsJsonObject();
            for (JsonObject p : Json.objects(Json.array(data, "pkh"))) {
                if (!Json.str(p, "pid").equals(Json.str(sent, "pid"))) continue;
                if (Json.str(sent, "s1_gl").isEmpty() || Json.str(sent, "s1_instruksi").isEmpty()) return reply(false, "GL dan instruksi shift 1 wajib diisi");
                for (int shift = 1; shift <= 3; shift++) {
                    String gl = Json.str(sent, "s" + shift + "_gl");
                    boolean given = !gl.isEmpty() || !Json.str(sent, "s" + shift + "_instruksi").isEmpty();
                    if (given && gl(Json.str(p, "district"), gl) == null) return reply(false, "GL shift " + shift + " bukan GL " + Json.str(p, "district"));
                }
                for (String key : new String[]{"s1_gl", "s1_instruksi", "s2_gl", "s2_instruksi", "s3_gl", "s3_instruksi", "kode_bahaya", "kontrol_bahaya"}) {
                    p.addProperty(key, Json.str(sent, key));
                }
                p.addProperty("updateby", Json.str(user, "nrp"));
                return reply(true, "PKH " + Json.str(p, "pid") + " tersimpan");
            }
            return reply(false, "PKH " + Json.str(sent, "pid") + " tidak dikenal");
        });
        routes.put("GET fpt/readlistgrade", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (List<JsonObject> road : byKey(readingsOf(call.query("tanggal"), null, null), "namajalan").values()) out.add(road(road));
            return out;
        });
        routes.put("GET fpt/readpresentaseogtotal", call -> {
            store.user(call);
            boolean fronts = !"ROAD NAME".equals(call.query("kategori"));
            int total = 0, over = 0;
            String last = "";
            for (List<JsonObject> road : byKey(readingsOf(call.query("tanggal"), null, null), "namajalan").values()) {
                if (Json.str(road.get(0), "namajalan").contains("FRONT") != fronts) continue;
                total++;
                if (Json.str(road(road), "isovergrade").equals("1")) over++;
                for (JsonObject r : road) if (readAt(r).compareTo(last) > 0) last = readAt(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("tanggal", call.query("tanggal"));
            o.addProperty("totaljalan", String.valueOf(total));
            o.addProperty("jalanovg", String.valueOf(over));
            o.addProperty("presentaseog", total == 0 ? "0%" : Math.round(over * 100.0 / total) + "%");
            o.addProperty("updateat", last);
            return o;
        });
        routes.put("GET fpt/readlistgradedaily", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (List<JsonObject> segment : byKey(readingsOf(call.query("tanggal"), call.query("namajalan"), null), "segmentjalan").values()) {
                JsonObject first = segment.get(0);
                JsonObject o = summary(segment);
                o.addProperty("segmentjalan", Json.str(first, "segmentjalan"));
                o.addProperty("nowo", Json.str(first, "nowo"));
                o.addProperty("gl", Json.str(first, "gl"));
                String day = date(Json.num(first, "_days_ago"), "yyyy-MM-dd") + "T";
                o.addProperty("wostart", day + Json.str(first, "_wostart") + ":00");
                o.addProperty("wostop", day + Json.str(first, "_wostop") + ":00");
                out.add(o);
            }
            return out;
        });
        routes.put("GET fpt/readlistgradedetail", call -> {
            store.user(call);
            String segment = "All".equals(call.query("segmentjalan")) ? null : call.query("segmentjalan");
            JsonArray out = new JsonArray();
            for (JsonObject r : readingsOf(call.query("tanggal"), null, segment)) {
                JsonObject o = Json.view(r);
                o.remove("nowo");
                o.remove("gl");
                o.addProperty("tanggal", date(Json.num(r, "_days_ago"), "yyyyMMdd"));
                o.addProperty("isovergrade", Double.parseDouble(Json.str(r, "grade")) > limit() ? "1" : "0");
                out.add(o);
            }
            return out;
        });
        routes.put("GET fpt/getdatasection", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject m : pitSectionsOf(districtOfPid(call.query("user")))) out.add(pitSection(m));
            return out;
        });
        routes.put("POST fpt/insertsection", call -> {
            JsonObject user = store.user(call);
            JsonObject sent = call.json().getAsJsonObject();
            String pit = Json.str(sent, "pit"), section = Json.str(sent, "section");
            List<JsonObject> mine = pitSectionsOf(Json.str(user, "district"));
            boolean knownPit = false, knownSection = false;
            for (JsonObject m : mine) {
                knownPit |= Json.str(m, "pit").equals(pit);
                knownSection |= Json.str(m, "section").equals(section);
            }
            if (!knownPit) return reply(false, "Pit " + pit + " tidak dikenal");
            if (!knownSection) return reply(false, "Section " + section + " tidak dikenal");
            for (JsonObject m : mine) {
                if (Json.str(m, "pit").equals(pit)) {
                    // A pit belongs to one section: the earlier pairing is replaced.
                    m.addProperty("section", section);
                    m.addProperty("updateby", Json.str(user, "nrp"));
                }
            }
            return reply(true, "Pit " + pit + " masuk " + section);
        });
        routes.put("GET fpt/gettwodailydetailbywo", call -> {
            store.user(call);
            JsonObject decided = approvalOf(call.query("wonumber"));
            JsonArray out = new JsonArray();
            for (JsonObject u : Json.objects(Json.array(data, "wo_daily"))) {
                if (!Json.str(u, "wo_number").equals(call.query("wonumber"))) continue;
                JsonObject o = Json.view(u);
                o.addProperty("pid", Json.str(u, "wo_number") + "-" + Json.str(u, "equip_no"));
                if (decided != null) {
                    o.addProperty("approvestatus", Json.bool(decided, "approvestatus"));
                    o.addProperty("approveremark", Json.str(decided, "approveremark"));
                }
                out.add(o);
            }
            return out;
        });
        routes.put("POST fpt/approvewodaily", call -> {
            JsonObject user = store.user(call);
            JsonObject sent = call.json().getAsJsonObject();
            String wo = Json.str(sent, "wo_number");
            boolean known = false;
            for (JsonObject u : Json.objects(Json.array(data, "wo_daily"))) known |= Json.str(u, "wo_number").equals(wo);
            if (!known) return reply(false, "WO " + wo + " tidak dikenal");
            JsonObject decided = approvalOf(wo);
            if (decided != null) {
                return reply(false, "WO " + wo + " sudah di-" + (Json.bool(decided, "approvestatus") ? "approve" : "reject") + " oleh " + Json.str(decided, "approveby"));
            }
            boolean approve = Json.bool(sent, "approvestatus");
            if (approve && Json.str(sent, "approveremark").trim().isEmpty()) return reply(false, "Isi Keterangan!");
            JsonObject a = new JsonObject();
            a.addProperty("wo_number", wo);
            a.addProperty("lokasi", Json.str(sent, "lokasi"));
            a.addProperty("approvestatus", approve);
            a.addProperty("approveremark", Json.str(sent, "approveremark"));
            a.addProperty("approveby", Json.str(user, "nrp"));
            a.addProperty("approveat", Json.now());
            Json.array(data, "wo_approvals").add(a);
            return reply(true, "WO " + wo + (approve ? " di-approve" : " di-reject"));
        });
        routes.put("POST fpt/createwoheader", call -> {
            JsonObject user = store.user(call);
            JsonObject sent = call.json().getAsJsonObject();
            String pit = Json.str(sent, "lokasi"), tanggal = Json.str(sent, "tanggal");
            boolean knownPit = false;
            for (JsonObject m : pitSectionsOf(Json.str(user, "district"))) knownPit |= Json.str(m, "pit").equals(pit);
            if (!knownPit) return reply(false, "Pit " + pit + " tidak dikenal");
            if (!tanggal.matches("\\d{8}")) return reply(false, "Tanggal tidak valid");
            List<String> fleets = new ArrayList<>();
            for (String f : Json.str(sent, "equip_no").split(",")) if (!f.trim().isEmpty()) fleets.add(f.trim());
            if (fleets.isEmpty()) return reply(false, "List Fleet masih kosong");
            List<String> known = new ArrayList<>();
            for (JsonElement f : Json.array(data, "fleets")) known.add(f.getAsString());
            for (String f : fleets) if (!known.contains(f)) return reply(false, "Fleet " + f + " tidak dikenal");
            if (Json.str(sent, "link").trim().isEmpty()) return reply(false, "Upload dokumen WO terlebih dahulu");
            JsonArray headers = Json.array(data, "wo_headers");
            String wo = "WOD-" + (8301 + headers.size());
            JsonObject h = new JsonObject();
            h.addProperty("wo_number", wo);
            h.addProperty("tanggal", tanggal);
            h.addProperty("lokasi", pit);
            h.addProperty("pit", pit);
            h.addProperty("district", Json.str(user, "district"));
            h.addProperty("listfleet", String.join(",", fleets));
            h.addProperty("link", Json.str(sent, "link"));
            h.addProperty("_gl", Json.str(user, "nrp"));
            headers.add(h);
            // each fleet is a unit of the WO's plan, as FormApprovalWo lists them
            for (String f : fleets) {
                JsonObject u = new JsonObject();
                u.addProperty("wo_number", wo);
                u.addProperty("tanggal", tanggal);
                u.addProperty("pit", pit);
                u.addProperty("district", Json.str(user, "district"));
                u.addProperty("link", Json.str(sent, "link"));
                u.addProperty("equip_no", f);
                Json.array(data, "wo_daily").add(u);
            }
            return reply(true, "WO Daily " + wo + " berhasil dibuat");
        });
        routes.put("GET fpt/getwodaily", call -> {
            store.user(call);
            String who = call.query("user") == null ? "" : call.query("user");
            JsonObject gl = store.accountByUsername(who);
            String nrp = gl != null ? Json.str(gl, "nrp") : who;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject h : Json.objects(Json.array(data, "wo_headers"))) {
                if (Json.str(h, "_gl").equals(nrp)) mine.add(0, h);
            }
            mine.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
            JsonArray out = new JsonArray();
            for (JsonObject h : mine) {
                JsonObject o = Json.view(h);
                JsonObject decided = approvalOf(Json.str(h, "wo_number"));
                o.addProperty("status", decided == null ? "Open" : Json.bool(decided, "approvestatus") ? "Approved" : "Rejected");
                out.add(o);
            }
            return out;
        });
        routes.put("GET fpt/getlistpdty30menit", call -> {
            store.user(call);
            return pdty30(null);
        });
        routes.put("GET fpt/getlistpdty30menitbyunit", call -> {
            store.user(call);
            return pdty30(call.query("unit") == null ? "" : call.query("unit"));
        });
        routes.put("GET fpt/getlistunitprodty", call -> {
            store.user(call);
            Map<String, JsonObject> latest = new java.util.TreeMap<>();
            for (JsonElement e : pdty30(null)) {
                latest.putIfAbsent(Json.str(e.getAsJsonObject(), "act_loaderid"), e.getAsJsonObject());
            }
            JsonArray out = new JsonArray();
            for (JsonObject r : latest.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("equipno", Json.str(r, "act_loaderid"));
                o.addProperty("egi", Json.str(r, "egi"));
                o.addProperty("pdty", Json.str(r, "pdty"));
                o.addProperty("status", Json.str(r, "status"));
                o.addProperty("create_at", Json.str(r, "waktu"));
                o.addProperty("last_update", Json.str(r, "waktu"));
                out.add(o);
            }
            return out;
        });
        routes.put("GET fpt/getlastupdate", call -> {
            store.user(call);
            String newest = "";
            for (JsonElement e : pdty30(null)) {
                String waktu = Json.str(e.getAsJsonObject(), "waktu");
                if (waktu.compareTo(newest) > 0) newest = waktu;
            }
            JsonObject o = new JsonObject();
            o.addProperty("create_at", newest);
            o.addProperty("last_update", newest);
            return o;
        });
        routes.put("GET fpt/getdeviceidazure", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(Json.array(data, "devices"))) {
                if (Json.matches(d, call.query("param"), "nrp", "deviceid")) out.add(Json.view(d));
            }
            return out;
        });
        routes.put("POST fpt/deletedeviceidazure", call -> {
            store.user(call);
            JsonArray devices = Json.array(data, "devices");
            for (int i = 0; i < devices.size(); i++) {
                if (Json.str(devices.get(i).getAsJsonObject(), "nrp").equals(call.query("nrp"))) {
                    devices.remove(i);
                    return reply(true, "Device ID " + call.query("nrp") + " direset");
                }
            }
            return reply(false, "NRP " + call.query("nrp") + " tidak punya device terdaftar");
        });
        routes.put("GET fpt/getkaryawanwajibphd", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject w : Json.objects(Json.array(data, "phd_obligations"))) {
                if (Json.matches(w, call.query("nrp"), "nrp")) out.add(Json.view(w));
            }
            return out;
        });
        routes.put("POST fpt/hapuskewajibanphdbeforeftw", call -> removeByNrp(call, "phd_obligations",
                "Kewajiban PHD " + call.query("nrp") + " dihapus", "NRP " + call.query("nrp") + " tidak punya kewajiban PHD"));
        routes.put("GET fpt/getfleethighriskbyfleet", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject f : Json.objects(Json.array(data, "fleet_highrisk"))) out.add(Json.view(f));
            return out;
        });
        routes.put("POST fpt/updatedatahighrisk", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            JsonObject sent = call.json().getAsJsonObject();
            String status = Json.str(sent, "status_high_risk");
            if (!status.equals("1") && !status.equals("0")) return reply(false, "Status highrisk tidak valid");
            for (JsonObject f : Json.objects(Json.array(data, "fleet_highrisk"))) {
                if (Json.str(f, "equip_no").equals(Json.str(sent, "equip_no"))) {
                    f.addProperty("status_high_risk", status);
                    f.addProperty("updateby", nrp);
                    return reply(true, "Berhasil update highrisk " + Json.str(sent, "equip_no"));
                }
            }
            return reply(false, "Unit " + Json.str(sent, "equip_no") + " tidak ditemukan");
        });
        routes.put("GET fpt/getoperatortanggalisnull", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject o : Json.objects(Json.array(data, "ftw_null_dates"))) out.add(Json.view(o));
            return out;
        });
        routes.put("POST fpt/hapustanggalnullftwinput", call -> removeByNrp(call, "ftw_null_dates",
                "Tanggal null FTW " + call.query("nrp") + " dihapus", "NRP " + call.query("nrp") + " tidak punya input FTW tanpa tanggal"));
        routes.put("GET ftw/getuseropawearable", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray out = new JsonArray();
            for (JsonObject u : Json.objects(Json.array(data, "opa_users"))) {
                if (Json.str(u, "_district").equals(district)) out.add(Json.view(u));
            }
            return out;
        });
        routes.put("POST ftw/assignwearableopa", this::assignOpa);
        routes.put("GET fpt/getlistunitprodtypredator", call -> {
            store.user(call);
            Map<String, JsonObject> loaders = new LinkedHashMap<>();
            for (JsonObject g : Json.objects(Json.array(data, "gaps"))) {
                loaders.computeIfAbsent(Json.str(g, "loader"), l -> gap(g));
            }
            JsonArray out = new JsonArray();
            loaders.values().forEach(out::add);
            return out;
        });
        routes.put("GET fpt/getlistfrontsubstandard", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            int rank = 1;
            for (JsonObject f : Json.objects(Json.array(data, "front_substandards"))) {
                JsonObject o = Json.view(f);
                o.addProperty("rank", rank++);
                out.add(o);
            }
            return out;
        });
        routes.put("POST fpt/inputsubstandard", this::inputSubstandard);
        routes.put("POST fpt/hapuspredator", call -> {
            store.user(call);
            JsonArray all = Json.array(data, "front_substandards");
            for (int i = 0; i < all.size(); i++) {
                if (Json.str(all.get(i).getAsJsonObject(), "pid").equals(call.query("pid"))) {
                    all.remove(i);
                    return reply(true, "Data front substandard dihapus");
                }
            }
            return reply(false, "Data front substandard tidak ditemukan");
        });
        routes.put("GET ftw/getuseropa", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject u : Json.objects(Json.array(data, "opa_users"))) {
                if (Json.matches(u, call.query("param"), "nrp", "nama")) out.add(Json.view(u));
            }
            return out;
        });
        routes.put("POST ftw/deleteuseropa", call -> {
            store.user(call);
            String nrp = call.query("nrp");
            JsonArray users = Json.array(data, "opa_users");
            for (int i = 0; i < users.size(); i++) {
                if (Json.str(users.get(i).getAsJsonObject(), "nrp").equals(nrp)) {
                    users.remove(i);
                    JsonArray assignments = Json.array(data, "opa_assignments");
                    for (int j = assignments.size() - 1; j >= 0; j--) {
                        JsonObject as = assignments.get(j).getAsJsonObject();
                        if (Json.str(as, "nrp").equals(nrp) || Json.str(as, "nrpassigned").equals(nrp)) assignments.remove(j);
                    }
                    return reply(true, "User OPA " + nrp + " direset");
                }
            }
            return reply(false, "NRP " + nrp + " bukan user OPA");
        });
    }

    /**
     * ?nrp=&nrpassigned=&start=&stop=: the OPA wearable of nrp goes to the change agent nrpassigned from start to stop
     * (yyyyMMdd); refused for an agent who is not an OPA user of the caller's district, the worker himself, or a stop
     * before the start. The assignment is kept (an earlier one of the same nrp is replaced).
     */
    private JsonElement assignOpa(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String nrp = call.query("nrp");
        String agent = call.query("nrpassigned");
        String start = call.query("start");
        String stop = call.query("stop");
        JsonObject known = null;
        for (JsonObject u : Json.objects(Json.array(data, "opa_users"))) {
            if (Json.str(u, "nrp").equals(agent) && Json.str(u, "_district").equals(district)) known = u;
        }
        if (known == null) return reply(false, "Change agent " + agent + " tidak dikenal");
        if (agent.equals(nrp)) return reply(false, "Change agent tidak boleh NRP asal");
        if (start == null || stop == null || !start.matches("\\d{8}") || !stop.matches("\\d{8}")) return reply(false, "Tanggal tidak valid");
        if (stop.compareTo(start) < 0) return reply(false, "Tanggal stop sebelum tanggal start");
        JsonArray assignments = Json.array(data, "opa_assignments");
        for (int i = assignments.size() - 1; i >= 0; i--) {
            if (Json.str(assignments.get(i).getAsJsonObject(), "nrp").equals(nrp)) assignments.remove(i);
        }
        JsonObject a = new JsonObject();
        a.addProperty("nrp", nrp);
        a.addProperty("nrpassigned", agent);
        a.addProperty("start", start);
        a.addProperty("stop", stop);
        assignments.add(a);
        return reply(true, "OPA " + nrp + " di-assign ke " + Json.str(known, "nama"));
    }

    /**
     * ?unit=&deskripsi=: sets the loader's front as substandard with the remark (its operator from loader_operators);
     * an earlier setting of the same loader is replaced. Refused for a unit that is not one of the predator's loaders
     * (those with productivity gaps) or an empty remark.
     */
    private JsonElement inputSubstandard(Call call) throws Refusal {
        store.user(call);
        String unit = call.query("unit") == null ? "" : call.query("unit");
        String remark = call.query("deskripsi") == null ? "" : call.query("deskripsi").trim();
        boolean known = false;
        for (JsonObject g : Json.objects(Json.array(data, "gaps"))) known |= Json.str(g, "loader").equals(unit);
        if (!known) return reply(false, "Fleet " + unit + " tidak dikenal");
        if (remark.isEmpty()) return reply(false, "Keterangan wajib diisi");
        JsonArray all = Json.array(data, "front_substandards");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Json.str(all.get(i).getAsJsonObject(), "fleet").equals(unit)) all.remove(i);
        }
        JsonObject operator = data.getAsJsonObject("loader_operators").getAsJsonObject(unit);
        JsonObject f = new JsonObject();
        f.addProperty("pid", "FSS-" + unit + "-" + System.nanoTime());
        f.addProperty("fleet", unit);
        f.addProperty("nrpoperator", operator == null ? "" : Json.str(operator, "nrp"));
        f.addProperty("nama", operator == null ? "" : Json.str(operator, "nama"));
        f.addProperty("deskripsi", remark);
        all.add(f);
        return reply(true, "Front " + unit + " diset substandard");
    }

    /** Today's 30-minute productivity readings (of one loader when unit is given), the newest half hour first. */
    private JsonArray pdty30(String unit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, "pdty30"))) {
            if (Json.num(r, "_days_ago") != 0) continue;
            if (unit != null && !Json.str(r, "act_loaderid").equals(unit)) continue;
            found.add(r);
        }
        found.sort((a, b) -> Json.str(b, "jam").compareTo(Json.str(a, "jam")));
        JsonArray out = new JsonArray();
        for (JsonObject r : found) {
            JsonObject o = Json.view(r);
            o.addProperty("waktu", date(0, "yyyy-MM-dd") + "T" + Json.str(r, "jam").substring(0, 5) + ":00");
            boolean reached = r.get("pdty").getAsDouble() >= r.get("plan").getAsDouble();
            o.addProperty("status", reached ? "Tercapai" : "Tidak Tercapai");
            out.add(o);
        }
        return out;
    }

    /** The approval or reject sent for a daily WO, or null while it awaits one. */
    private JsonObject approvalOf(String wo) {
        for (JsonObject a : Json.objects(Json.array(data, "wo_approvals"))) {
            if (Json.str(a, "wo_number").equals(wo)) return a;
        }
        return null;
    }

    /** The district of the account with that pid_user (null for none). */
    private String districtOfPid(String pid) {
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(pid)) return Json.str(a, "district");
        }
        return null;
    }

    /** The pit/section pairs of a district, by pit. */
    private List<JsonObject> pitSectionsOf(String district) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Json.objects(Json.array(data, "pit_sections"))) {
            if (Json.str(m, "_district").equalsIgnoreCase(district)) out.add(m);
        }
        out.sort(java.util.Comparator.comparing(m -> Json.str(m, "pit")));
        return out;
    }

    /** A pair as ClsMapingPitSection. */
    private static JsonObject pitSection(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", Json.str(m, "pit"));
        o.addProperty("pit", Json.str(m, "pit"));
        o.addProperty("section", Json.str(m, "section"));
        return o;
    }

    /** The road grade readings of a day (yyyyMMdd), of a road and a segment when they are named, by time. */
    private List<JsonObject> readingsOf(String tanggal, String road, String segment) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, "grades"))) {
            if (!date(Json.num(r, "_days_ago"), "yyyyMMdd").equals(tanggal)) continue;
            if (road != null && !Json.str(r, "namajalan").equals(road)) continue;
            if (segment != null && !Json.str(r, "segmentjalan").equals(segment)) continue;
            out.add(r);
        }
        out.sort(java.util.Comparator.comparing(r -> Json.str(r, "time")));
        return out;
    }

    private static Map<String, List<JsonObject>> byKey(List<JsonObject> rows, String key) {
        Map<String, List<JsonObject>> out = new java.util.TreeMap<>();
        for (JsonObject r : rows) out.computeIfAbsent(Json.str(r, key), k -> new ArrayList<>()).add(r);
        return out;
    }

    /** The grade (%) above which a reading is over grade. */
    private double limit() {
        return data.get("grade_limit").getAsDouble();
    }

    private static String readAt(JsonObject r) {
        return date(Json.num(r, "_days_ago"), "yyyy-MM-dd") + "T" + Json.str(r, "time") + ":00";
    }

    /** Readings summed up as ClsListGrade: the length of the distinct segments, the mean grade, over grade when it is above the limit. */
    private JsonObject summary(List<JsonObject> readings) {
        Map<String, Integer> lengths = new LinkedHashMap<>();
        double sum = 0;
        for (JsonObject r : readings) {
            lengths.put(Json.str(r, "segmentjalan"), Json.num(r, "linelength"));
            sum += Double.parseDouble(Json.str(r, "grade"));
        }
        double avg = sum / readings.size();
        JsonObject o = new JsonObject();
        o.addProperty("namajalan", Json.str(readings.get(0), "namajalan"));
        o.addProperty("tanggal", date(Json.num(readings.get(0), "_days_ago"), "yyyyMMdd"));
        o.addProperty("linelength", String.valueOf(lengths.values().stream().mapToInt(Integer::intValue).sum()));
        o.addProperty("avggrade", String.format(Locale.ROOT, "%.1f", avg));
        o.addProperty("isovergrade", avg > limit() ? "1" : "0");
        return o;
    }

    /** A road's day: its summary, the share of its readings over grade and the colour of that share. */
    private JsonObject road(List<JsonObject> readings) {
        JsonObject o = summary(readings);
        int over = 0;
        for (JsonObject r : readings) if (Double.parseDouble(Json.str(r, "grade")) > limit()) over++;
        long share = Math.round(over * 100.0 / readings.size());
        o.addProperty("presentaseog", share + "%");
        o.addProperty("warna", share == 0 ? "hijau" : share >= 50 ? "merah" : "kuning");
        return o;
    }

    /** Names as ClsFDC rows: each under the given field, with a pid. */
    private static JsonArray named(JsonArray names, String field) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("pid", field + "-" + (i + 1));
            o.addProperty(field, names.get(i).getAsString());
            out.add(o);
        }
        return out;
    }

    /** The GLs of a kind (prod, road) of the district of the user whose pid is sent, as ClsGL, narrowed by "nama" and "nrp". */
    private JsonArray gls(Call call, String kind) throws Refusal {
        store.user(call);
        String district = districtOfPid(call.query("user"));
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objects(Json.array(data, "gls"))) {
            if (Json.str(g, "_kind").equals(kind) && Json.str(g, "_district").equalsIgnoreCase(district)
                    && Json.matches(g, call.query("nama"), "nama") && Json.matches(g, call.query("nrp"), "nrp")) out.add(Json.view(g));
        }
        return out;
    }

    /** A GL of the district by nrp, or null. */
    private JsonObject gl(String district, String nrp) {
        for (JsonObject g : Json.objects(Json.array(data, "gls"))) {
            if (Json.str(g, "nrp").equals(nrp) && Json.str(g, "_district").equalsIgnoreCase(district)) return g;
        }
        return null;
    }

    /** The units of a kind (dozer, grader, pcsupport) as ClsUnit, narrowed by "equipno" when it is sent. */
    private JsonArray units(Call call, String kind) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (Json.str(u, "_kind").equals(kind) && Json.matches(u, call.query("equipno"), "equipno")) out.add(Json.view(u));
        }
        return out;
    }

    /** The mappings as ClsMapingFleetHauler, by fleet. */
    private JsonArray mappings() {
        List<JsonObject> all = Json.objects(Json.array(data, "fleet_haulers"));
        all.sort(java.util.Comparator.comparing((JsonObject m) -> Json.str(m, "fleet")).thenComparing(m -> Json.str(m, "hauler")));
        JsonArray out = new JsonArray();
        for (JsonObject m : all) {
            JsonObject o = Json.view(m);
            o.addProperty("pid", Json.str(m, "fleet") + "-" + Json.str(m, "hauler"));
            o.addProperty("equipno", Json.str(m, "hauler"));
            out.add(o);
        }
        return out;
    }

    private static boolean contains(JsonArray names, String name) {
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).getAsString().equals(name)) return true;
        }
        return false;
    }

    /** Per unit, the date's and shift's hours summed (hours, one decimal). */
    private JsonArray geffPerUnit(Call call) throws Refusal {
        store.user(call);
        Map<String, JsonObject> units = new LinkedHashMap<>();
        Map<String, int[]> minutes = new LinkedHashMap<>();
        for (JsonObject r : geffOf(call.query("tanggal"), call.query("shift"), call.query("lokasi"))) {
            String unit = Json.str(r, "unit");
            units.putIfAbsent(unit, geff(r, true));
            int[] m = minutes.computeIfAbsent(unit, u -> new int[2]);
            m[0] += Json.num(r, "_efektif_mnt");
            m[1] += Json.num(r, "_non_efektif_mnt");
            units.get(unit).addProperty("lastupdate", lastUpdate(r));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : units.entrySet()) {
            int[] m = minutes.get(e.getKey());
            e.getValue().addProperty("whefektif", hours(m[0]));
            e.getValue().addProperty("whnonefektif", hours(m[1]));
            out.add(e.getValue());
        }
        return out;
    }

    private JsonArray speedNol(Call call, String shift) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject r : geffOf(call.query("tanggal"), shift, null)) {
            int above = Json.num(r, "_above_nol_mnt"), under = Json.num(r, "_under_nol_mnt");
            if (above + under == 0) continue;
            JsonObject o = geff(r, false);
            o.remove("whefektif");
            o.remove("whnonefektif");
            o.remove("lastupdate");
            o.addProperty("above_nol_mnt", above);
            o.addProperty("under_nol_mnt", under);
            o.addProperty("above_nol", Double.parseDouble(hours(above)));
            o.addProperty("under_nol", Double.parseDouble(hours(under)));
            o.addProperty("total", above + under);
            o.addProperty("updateat", lastUpdate(r));
            out.add(o);
        }
        return out;
    }

    /** The hourly records of a date (yyyyMMdd), of a shift and a location when they are named. */
    private List<JsonObject> geffOf(String tanggal, String shift, String lokasi) {
        List<JsonObject> out = new ArrayList<>();
        boolean anyPlace = lokasi == null || lokasi.isEmpty() || lokasi.equals("lokasi");
        for (JsonObject r : Json.objects(Json.array(data, "geff"))) {
            if (!date(Json.num(r, "_days_ago"), "yyyyMMdd").equals(tanggal)) continue;
            if (shift != null && !Json.str(r, "shift").equalsIgnoreCase(shift)) continue;
            if (!anyPlace && !Json.str(r, "lokasi").equalsIgnoreCase(lokasi)) continue;
            out.add(r);
        }
        return out;
    }

    /** A record as ClsListGeff: the hour's minutes, or (perUnit) without the hour. */
    private static JsonObject geff(JsonObject r, boolean perUnit) {
        JsonObject o = Json.view(r);
        String day = date(Json.num(r, "_days_ago"), "yyyyMMdd");
        o.addProperty("pid", Json.str(r, "unit") + "-" + day + "-" + Json.str(r, "shift") + (perUnit ? "" : "-" + Json.str(r, "jam")));
        o.addProperty("tanggal", day);
        if (perUnit) o.remove("jam");
        o.addProperty("whefektif", String.valueOf(Json.num(r, "_efektif_mnt")));
        o.addProperty("whnonefektif", String.valueOf(Json.num(r, "_non_efektif_mnt")));
        o.addProperty("lastupdate", lastUpdate(r));
        return o;
    }

    private JsonArray gaps(Call call, java.util.function.Predicate<JsonObject> which) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objects(Json.array(data, "gaps"))) {
            if (date(Json.num(g, "_days_ago"), "yyyyMMdd").equals(call.query("tanggal")) && which.test(g)) out.add(gap(g));
        }
        return out;
    }

    /** A gap as ClsListSelisihProdty, its status worked out from the minutes. */
    private static JsonObject gap(JsonObject g) {
        JsonObject o = Json.view(g);
        String day = date(Json.num(g, "_days_ago"), "yyyyMMdd");
        o.addProperty("pid", Json.str(g, "loader") + "-" + day + "-" + Json.str(g, "jam"));
        o.addProperty("tanggal", day);
        String at = date(Json.num(g, "_days_ago"), "yyyy-MM-dd") + "T" + Json.str(g, "jam") + ":00";
        o.addProperty("created_pdty", at);
        o.addProperty("created_problem", at);
        o.addProperty("is_active", true);
        o.addProperty("statusproblem", Json.num(g, "selisih_problem") >= Json.num(g, "selisih_pdty") ? "Tercapai" : "Tidak Tercapai");
        return o;
    }

    private static String lastUpdate(JsonObject r) {
        return date(Json.num(r, "_days_ago"), "yyyy-MM-dd") + "T" + Json.str(r, "jam") + ":00";
    }

    private static String hours(int minutes) {
        return String.format(Locale.ROOT, "%.1f", minutes / 60.0);
    }

    /** The pending job of a unit, date (yyyy-MM-dd or yyyyMMdd) and shift; null when there is none. */
    private JsonObject pendingJob(String fleet, String tanggal, String shift) {
        String day = tanggal == null ? "" : tanggal.replace("-", "");
        for (JsonObject j : Json.objects(Json.array(data, "pending_jobs"))) {
            if (Json.str(j, "equip_no").equals(fleet) && date(Json.num(j, "_days_ago"), "yyyyMMdd").equals(day)
                    && Json.str(j, "shift").equalsIgnoreCase(shift)) return j;
        }
        return null;
    }

    private static String date(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime());
    }

    /** Removes the rows of the list that name the NRP sent; status false when none does. */
    private JsonObject removeByNrp(Call call, String list, String done, String none) throws Refusal {
        store.user(call);
        JsonArray rows = Json.array(data, list);
        boolean found = false;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (Json.str(rows.get(i).getAsJsonObject(), "nrp").equals(call.query("nrp"))) {
                rows.remove(i);
                found = true;
            }
        }
        return reply(found, found ? done : none);
    }

    private static JsonObject reply(boolean status, String message) {
        JsonObject o = Json.result(status, message);
        o.addProperty("message", message);
        return o;
    }
}
