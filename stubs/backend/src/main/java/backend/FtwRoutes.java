package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * FTW, fit to work (ApiService on ApiUrls.siteUrl, "FTW/..."), from its own data file
 * (backend/ftw.json): the operators the fatigue prediction flagged, per district (site) and day ("_days_ago" days
 * before today), with the follow-up once a group leader has made it (followup_date, followup_by, followupname,
 * remark, photo and findings); a follow-up the app submits is kept on its row. The operators' FTW photos per nrp and
 * day ("_days_ago"), served as "ImageSAP/&lt;foto&gt;" pictures. The JKP 0 reasons and each user's JKP 0 entries (a day
 * "_days_ago" before today and its month); today's unit settings per district; the signed pacts (the Evvivia Covid-19
 * pact on "ServiceEvviviaCovid/...", the OPA handover on "ServiceImPocket/..."); the HSCS rows (each hauler of a
 * loader's fleet per district and changeshift, with its attendance and fatigue status); the subcontractors' daily FTW
 * plans per district, day and shift, which the plan update changes; the units of the fatigue check per district, day
 * and shift ("_days_ago"), to which a GL adds a unit by hand; the airport follow-ups per district and day
 * ("_days_ago"), listed per day (the caller's district, or every district for the review), read by pid and followed up
 * once with one of the follow-up actions; the FC Mandiri rows (the operators who check themselves) per district, day,
 * shift and area, which an operator checks once and a GL approves; the subcontractors' check rows, which their GL keeps;
 * the subcontractors' employees, listed with or without today's FTW, and the caller's days of the last two weeks without one; the subcontractor employees' geofence attendance per district, company and day, shown as the report server's page; the
 * GL disposal mapping (each GL's loader fleets and their areas per district and shift, which a GL's mapping replaces), the
 * fleets and GLs mapped to an IFC per district and shift (replaced whole by a save), and
 * the district's loaders with the disposal each serves. Each
 * call but that page needs the session token.
 */
final class FtwRoutes {
    private final Store store;
    private final JsonObject data;

    FtwRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/ftw.json");
        for (String list : new String[]{"predictions", "photos", "jkp_nol", "subcont_plans", "fatigue_checks", "subcont_checks", "mandiri_checks", "subcont_ftw", "ftw_results", "geofence_attendance"}) {
            for (JsonObject o : Json.objects(Json.array(data, list))) o.addProperty("tanggal", day(Json.num(o, "_days_ago"), "yyyy-MM-dd"));
        }
        for (JsonObject o : Json.objects(Json.array(data, "airport_followups"))) o.addProperty("tanggal", day(Json.num(o, "_days_ago"), "yyyyMMdd"));
        for (JsonObject o : Json.objects(Json.array(data, "fpt_gamification"))) o.addProperty("insentif_date", day(Json.num(o, "_days_ago"), "yyyy-MM-dd"));
        for (JsonObject o : Json.objects(Json.array(data, "ftw_results"))) o.addProperty("syncdate", day(Json.num(o, "_days_ago") + 1, "dd-MM-yyyy"));
        for (JsonObject o : Json.objects(Json.array(data, "pacts"))) o.addProperty("created_date", day(Json.num(o, "_days_ago"), "yyyy-MM-dd'T'08:00:00.000+0800"));
        for (JsonObject o : Json.objects(Json.array(data, "jkp_nol"))) o.addProperty("periode", Json.str(o, "tanggal").substring(0, 7));
        for (JsonObject o : Json.objects(Json.array(data, "gl_mappings"))) {
            o.addProperty("startdate", day(Json.num(o, "_days_ago"), "yyyy-MM-dd'T'00:00:00"));
            o.addProperty("enddate", "2099-12-31T00:00:00");
            if (o.has("settingby")) o.addProperty("settingat", day(Json.num(o, "_days_ago"), "yyyy-MM-dd 07:30"));
        }
        for (JsonObject o : Json.objects(Json.array(data, "ifc_mappings"))) o.addProperty("tanggal", day(Json.num(o, "_days_ago"), "yyyyMMdd"));
        for (JsonObject o : Json.objects(Json.array(data, "opa_members"))) o.addProperty("updateat", day(Json.num(o, "_days_ago"), "yyyy-MM-dd'T'08:00:00"));
        for (JsonObject m : Json.objects(store.list("menus"))) m.addProperty("class_name_ng", Json.str(m, "class_name_ng").replace("{ftw_day0}", day(0, "yyyyMMdd")));
    }

    void register(Map<String, Route> routes) {
        routes.put("GET ftw/getlistfollowupprediksifatiguebytanggal", this::predictions);
        routes.put("POST ftw/submitfollowupprediksifatigue", this::followUp);
        routes.put("POST ftw/mappingoperatorprediksifatigue", this::mapOperator);
        routes.put("GET ftw/getfotoftw", call -> photo(call, false));
        routes.put("GET ftw/getfotoftwbynrptanggal", call -> photo(call, true));
        routes.put("GET ftw/getmydata", this::myData);
        routes.put("GET ftw/getalasanjkp", call -> {
            store.user(call);
            return Json.array(data, "jkp_reasons");
        });
        routes.put("GET ftw/getlistdatajkpnolbynrp", call -> jkpNol(call, null));
        routes.put("GET ftw/getlistdatajkpnolbynrpperiode", call -> jkpNol(call, call.query("periode")));
        routes.put("POST ftw/submitjkpnol", this::submitJkpNol);
        routes.put("GET ftw/readlistsettinganbydistricttanggal", this::settings);
        routes.put("GET ftw/getdatabelumftw", this::belumFtw);
        routes.put("POST ftw/addcheckfatigue", this::addCheckFatigue);
        routes.put("GET ftw/getdatafatiguecheckazure", this::glOwnCheck);
        routes.put("POST ftw/updatecheckfatigueazure", call -> updateChecks(call, "fatigue_checks"));
        routes.put("POST ftw/updatedataviabarcodeazure", this::updateCheckViaBarcode);
        routes.put("POST ftw/hapuscheckfatigueazure", this::deleteCheck);
        routes.put("POST ftw/insertdataratingkebugaran", this::rateCheck);
        routes.put("GET ftw/getspinnershiftfatiguecheckazure", call -> {
            store.user(call);
            return Json.array(data, "fatigue_shifts");
        });
        routes.put("GET ftw/getsummaryfatiguecheckazure", call -> fatigueSummary(call, call.query("shift")));
        routes.put("GET ftw/getsummaryfatiguecheckallazure", call -> fatigueSummary(call, null));
        routes.put("GET ftw/getsummaryfatiguecheckallpresentase", this::fatigueSummaryPresentase);
        routes.put("GET ftw/getsummaryfatiguecheckifc", call -> ifcSummary(call, call.query("shift")));
        routes.put("GET ftw/getsummaryfatiguecheckallifc", call -> ifcSummary(call, null));
        routes.put("GET ftw/getdatafatiguecheckbyifcsebelum", this::glFatigueCheck);
        routes.put("GET serviceocr/getglmultidisposalazure", this::myDisposals);
        routes.put("GET serviceocr/getglmultidisposalbeforeazure", this::glDisposals);
        routes.put("GET ftw/getdatafatiguechecksebelumazure", this::glFatigueCheck);
        routes.put("GET ftw/getsummaryfatiguecheckmandiri", call -> mandiriSummary(call, call.query("shift")));
        routes.put("GET ftw/getsummaryfatiguecheckallmandiri", call -> mandiriSummary(call, null));
        routes.put("GET ftw/getdatafatiguechecksebelummandiri", this::mandiriArea);
        routes.put("POST ftw/updateapprovalmasalfcmandiri", this::approveMandiriRows);
        routes.put("GET ftw/readdataoperatormandiri", this::mandiriRowOfNrp);
        routes.put("GET ftw/readdataoperatorbytanggal", this::mandiriRowOfNrp);
        routes.put("POST ftw/submitfcmandiri", this::submitMandiri);
        routes.put("POST ftw/submitapprovalfcmandiri", this::approveMandiri);
        routes.put("GET ftw/readdataoperatormandiribytanggal", this::ifcRowOfNrp);
        routes.put("POST ftw/submitifc", this::submitIfc);
        routes.put("GET ftw/getdatafatiguecheckbyifc", this::glIfcOperators);
        routes.put("GET ftw/getsummaryfatiguechecksubcontazure", this::subcontFatigueSummary);
        routes.put("GET ftw/getdatafatiguechecksebelumsubcontazure", this::subcontFatigueCheck);
        routes.put("GET ftw/getdatafatiguechecksubcontazure", this::subcontGlCheck);
        routes.put("POST ftw/updatecheckfatiguesubcontazure", call -> updateChecks(call, "subcont_checks"));
        routes.put("GET ftw/getdatafatiguecheckbynrp", this::fatigueCheckByPid);
        routes.put("GET ftw/getdataftwbynrp", this::ftwResultOfNrp);
        routes.put("GET ftw/readdashboardbytanggal", this::subcontPlans);
        routes.put("POST ftw/updateplanftwsubcont", this::updateSubcontPlan);
        routes.put("GET ftw/getlistftwchangeshift", call -> hscs(call, null, null, null));
        routes.put("GET ftw/getlistftwhscsex", call -> hscs(call, call.query("status_fatigue"), null, null));
        routes.put("GET ftw/getlistftwhscs", call -> hscs(call, null, call.query("status_fatigue"), call.query("fleet")));
        routes.put("GET ftw/getlistfollowupprediksibandarabytanggal", call -> airportFollowUps(call, false));
        routes.put("GET ftw/getlistfollowupprediksibandarabytanggalreview", call -> airportFollowUps(call, true));
        routes.put("GET ftw/getfollowupprediksibandarabypid", this::airportFollowUp);
        routes.put("GET ftw/getspinnertindakanfollowupbandara", call -> {
            store.user(call);
            return Json.array(data, "airport_actions");
        });
        routes.put("POST ftw/submitfollowupbandara", this::submitAirportFollowUp);
        routes.put("GET ftw/getstatusfatigue", this::statusFilter);
        routes.put("GET ftw/getlistperusahaanazure", this::subcontCompanies);
        routes.put("GET ftw/getlistftwsubcons", this::subcontFtw);
        routes.put("GET ftw/getdataftwbynrps", this::subcontFtwOfNrp);
        routes.put("POST serviceevviviacovid/getevviviacovid", call -> pact(call, "covid"));
        routes.put("POST serviceevviviacovid/insertevviviacovid", call -> sign(call, "covid"));
        routes.put("POST serviceimpocket/getserahterimaopa", call -> pact(call, "opa"));
        routes.put("POST serviceimpocket/insertserahterimaopa", call -> sign(call, "opa"));
        routes.put("GET dashboardfptabsensi/index", this::geofenceReport);
        routes.put("GET ftw/getlistsubcontbelumftw", this::subcontWithoutFtw);
        routes.put("GET ftw/getlistsubcontsudahftw", this::subcontWithFtw);
        routes.put("GET ftw/gettidakinputftwsubcont", this::daysWithoutFtw);
        routes.put("GET serviceocr/getmapinggldisposal", call -> glMappings(call, null));
        routes.put("GET serviceocr/getmapinggldisposalbynrptorefazure", call -> glMappings(call, call.query("nrp")));
        routes.put("GET serviceocr/getmapinggldisposalbynrpazure", this::glMappingOfGl);
        routes.put("GET serviceocr/getdatafleet", this::shiftFleets);
        routes.put("GET serviceocr/getdatafleetazure", this::shiftFleets);
        routes.put("GET serviceocr/getrefdisposalfleetazure", this::disposalFleets);
        routes.put("POST serviceocr/updatemappinggldisposalazure", this::saveGlMappings);
        routes.put("POST serviceocr/updatemapinggldisposal", this::updateGlMapping);
        // The subcontractor's own FTW input (FTWSubconInputFTW): its sleep and wake hours, missed days, offsite plan and submit.
        routes.put("GET ftw/getjamtidurkemarinsubcont", this::sleepYesterday);
        routes.put("GET ftw/getjambangun", this::wakeTimes);
        routes.put("GET ftw/gettidakinputftwsubconttwoweeks", call -> {
            int missed = 0;
            for (JsonObject d : Json.objects(daysWithoutFtw(call))) missed += Json.str(d, "isinputftw").equals("1") ? 1 : 0;
            JsonObject count = new JsonObject();
            count.addProperty("jumlah", String.valueOf(missed));
            return count;
        });
        routes.put("GET ftw/getlasttwoweeks", this::lastTwoWeeks);
        routes.put("GET ftw/ishasinput", call -> {
            JsonObject user = store.user(call);
            JsonObject result = new JsonObject();
            JsonObject today = subcontFtwToday(call.query("nrp").isEmpty() ? Json.str(user, "nrp") : call.query("nrp"));
            result.add("data", today == null ? JsonNull.INSTANCE : Json.view(today));
            result.addProperty("remark", today == null ? "Belum input FTW hari ini" : "Sudah input FTW hari ini");
            return result;
        });
        routes.put("POST ftw/insertftwnew", this::submitSubcontFtw);
        routes.put("GET ftw/getdatastatusoffsitesubcont", call -> {
            JsonObject latest = null;
            for (JsonObject o : Json.objects(Json.array(data, "subcont_offsite"))) {
                if (Json.str(o, "nrp").equals(Json.str(store.user(call), "nrp"))) latest = o;
            }
            return latest == null ? JsonNull.INSTANCE : Json.view(latest);
        });
        routes.put("POST ftw/insertftwoffsitesubcont", this::submitOffsite);
        // The IFC fleet mapping (OCRListMapingIFCFleet, DetailMappingIFCFleetGL): the IFCs of a shift, the fleets and
        // GLs mapped to an IFC and shift (ifc_mappings), saved whole per IFC and shift.
        routes.put("GET ftw/getlistifcpershift", call -> ifcsOfShift(call, null));
        routes.put("GET ftw/getmapingifcfleetbyifc", call -> ifcsOfShift(call, call.query("ifc")));
        routes.put("GET ftw/getmapingifcfleetbyfleettoref", call -> ifcMapping(call, "fleet"));
        routes.put("GET ftw/getmapingifcfleetbygltoref", call -> ifcMapping(call, "gl_nrp"));
        routes.put("POST ftw/updatemappingifcfleet", call -> saveIfcMapping(call, "fleet"));
        routes.put("POST ftw/updatemappingifcgl", call -> saveIfcMapping(call, "gl_nrp"));
        // A subcontractor's employees (FTWSubconListKaryawan): each with whether he has sent today's FTW.
        routes.put("GET ftw/getlist", this::subcontEmployees);
        // The follow-up form of one flagged operator (FTWFollowupPrediksi, the task list's "ca08" row, home menu FTW33):
        // the prediction by pid (its follow-up, once made, with it); the form sends ftw/submitfollowupprediksifatigue.
        routes.put("GET ftw/getlistfollowupprediksifatiguebypid", this::prediction);
        // The FTW input of the new interface (FTWInputActivityV2, FTWMenuActivity's "FTW Input" for a user whose FTW
        // profile names it): his last 36 hours from yesterday's FTW, his unit setting of today, the district's input
        // rules (photo, status), its units for a SIMPER user, today's FTW (as ftw/ishasinput), the FTW itself on
        // ftw/insertftwnew and its photo.
        routes.put("GET ftw/getjamtidurkemarin", this::lastThirtySixHours);
        routes.put("GET ftw/getdatasettingantoday", this::settingToday);
        routes.put("GET ftw/getmandatorymenuftw", this::inputRules);
        routes.put("GET ftw/getunitsimper", this::districtUnits);
        routes.put("GET ftw/ishasinputnew", routes.get("GET ftw/ishasinput"));
        routes.put("POST ftw/insertfotoftw", this::ftwPhoto);
        // The printouts (FormPrintoutFTW and PrintoutFTW, FTW Online's tiles): the caller's FTW result is ftw/getdataftwbynrp;
        // the fatigue note is his fatigue check of today (its remark, once checked), the FPT printout his row of today, and
        // his gamification rows (ClsFPTGammificationOperator) his own.
        routes.put("GET ftw/getfatigueoperator", call -> {
            JsonObject user = store.user(call);
            for (JsonObject o : Json.objects(Json.array(data, "fatigue_checks"))) {
                if (Json.str(o, "oprnrp").equals(Json.str(user, "nrp")) && Json.str(o, "tanggal").equals(day(0, "yyyy-MM-dd")) && Json.bool(o, "status")) {
                    JsonObject note = new JsonObject();
                    note.addProperty("status_fatigue", Json.str(o, "updateremark"));
                    return note;
                }
            }
            return JsonNull.INSTANCE;
        });
        routes.put("GET fpt/readdataprintout", call -> {
            JsonObject user = store.user(call);
            for (JsonObject o : Json.objects(Json.array(data, "fpt_printouts"))) {
                if (Json.str(o, "nrp").equals(Json.str(user, "nrp")) && Json.num(o, "_days_ago") == 0) return Json.view(o);
            }
            return JsonNull.INSTANCE;
        });
        routes.put("GET fpt/getdatadirigamioperator", call -> {
            JsonObject user = store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject o : Json.objects(Json.array(data, "fpt_gamification"))) if (Json.str(o, "nrp").equals(Json.str(user, "nrp"))) out.add(Json.view(o));
            return out;
        });
        // The operators' daily standings (FPTGammifications, FTW menu's "Klasemen Harian Operator"): the materials of the
        // day's rows, then the day's rows of a material, best FPT first, numbered from 1.
        routes.put("GET fpt/getmaterialgamioperator", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject o : Json.objects(Json.array(data, "fpt_gamification"))) {
                if (!Json.str(o, "insentif_date").equals(call.query("tanggal")) || seen.contains(Json.str(o, "material"))) continue;
                seen.add(Json.str(o, "material"));
                JsonObject material = new JsonObject();
                material.addProperty("material", Json.str(o, "material"));
                out.add(material);
            }
            return out;
        });
        routes.put("GET fpt/getdatagamioperator", call -> {
            store.user(call);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Json.objects(Json.array(data, "fpt_gamification"))) {
                if (Json.str(o, "insentif_date").equals(call.query("tanggal")) && Json.str(o, "material").equals(call.query("material"))) rows.add(Json.view(o));
            }
            rows.sort((a, b) -> Double.compare(Double.parseDouble(Json.str(b, "fpt")), Double.parseDouble(Json.str(a, "fpt"))));
            JsonArray out = new JsonArray();
            for (JsonObject row : rows) {
                row.addProperty("nomor", String.valueOf(out.size() + 1));
                out.add(row);
            }
            return out;
        });
        // The subcontractors' fatigue check GLs (FormListMappingGLFatigueCheckSubcont, home menu FTW42 and FTW43): a
        // company's GLs (subcont_gls), each with the subject that mapped him once mapped; mapped and unmapped again.
        routes.put("GET ftw/getlistmappingglsubcont", this::subcontGls);
        routes.put("POST ftw/mappingglfatiguechecksubcont", this::mapSubcontGls);
        routes.put("POST ftw/hapusmappingglfatiguechecksubcont", this::unmapSubcontGl);
        // An airport follow-up's review (FTWFollowupPrediksiBandaraReview, home menu FTW44): the row of the pid and day.
        routes.put("GET ftw/getfollowupprediksibandarabypidtanggal", call -> {
            store.user(call);
            JsonObject row = airportRow(call.query("pid"));
            return row == null || !Json.str(row, "tanggal").equals(call.query("tanggal")) ? JsonNull.INSTANCE : Json.view(row);
        });
        // The caller's OPA registration (FTWOPARegisWearActivity, home menu FTW45, and its commitment FormKomitmenOPAMtbu):
        // his nrp, name and whether he is an OPA (opa_members, since updateat); the update registers him when he is not
        // one and releases him when he is.
        routes.put("GET serviceimpocket/getdatakaryawanvsopa", call -> {
            JsonObject user = store.user(call), out = new JsonObject();
            JsonObject member = opaMember(Json.str(user, "nrp"));
            out.addProperty("nrp", Json.str(user, "nrp"));
            out.addProperty("nama", Json.str(user, "name"));
            out.addProperty("is_opa", member == null ? 0 : 1);
            if (member != null) out.addProperty("updateat", Json.str(member, "updateat"));
            return out;
        });
        routes.put("POST serviceimpocket/updatevskaryawanopa", call -> {
            JsonObject user = store.user(call);
            JsonObject member = opaMember(Json.str(user, "nrp"));
            if (member != null) {
                Json.array(data, "opa_members").remove(member);
                return Json.result(true, "OPA berhasil dilepas");
            }
            member = new JsonObject();
            member.addProperty("nrp", Json.str(user, "nrp"));
            member.addProperty("updateat", day(0, "yyyy-MM-dd'T'HH:mm:ss"));
            Json.array(data, "opa_members").add(member);
            return Json.result(true, "Registrasi OPA berhasil");
        });
        // ftw34: the IFC's fatigue check of today (FTWCheckFatigueByIFC, home menu FTW40): the caller's district's rows of
        // today whose IFC (pic, his nrp) is gl; its scan and submit are FTW14's UpdateDataViaBarcodeAzure and
        // UpdateCheckFatigueAzure on the same rows.
        routes.put("GET ftw/getdatafatiguecheckifc", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : fatigueChecks(store.user(call), day(0, "yyyyMMdd"), null, "")) {
                if (Json.str(o, "pic").equals(call.query("gl"))) out.add(Json.view(o));
            }
            return out;
        });
    }

    /**
     * List&lt;ClsFTWSubconListKaryawan&gt;: the company's employees in the caller's district, each with status_input "1"
     * and his fatigue status once he has today's FTW, "0" while he has none.
     */
    private JsonArray subcontEmployees(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "subcont_employees"))) {
            if (!Json.str(e, "district").equals(Json.str(user, "district")) || !Json.str(e, "company").equals(call.query("company"))) continue;
            JsonObject row = Json.view(e), today = null;
            for (JsonObject o : todaysSubcontFtw(user, call.query("company"))) if (Json.str(o, "nrp").equals(Json.str(e, "nrp"))) today = o;
            row.addProperty("status_input", today == null ? "0" : "1");
            row.addProperty("status_fatigue", today == null ? "BELUM FTW" : Json.str(today, "status_fatigue"));
            out.add(row);
        }
        return out;
    }

    /** List&lt;ClsFTWMappingGLFatigueCheckSubcont&gt;: the GLs of the company (perusahaan) in the caller's district. */
    private JsonArray subcontGls(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "subcont_gls"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "company").equals(call.query("perusahaan"))) out.add(Json.view(o));
        }
        return out;
    }

    /**
     * ReturnValue: the company's GLs named in listnrpgl ("nrp, nrp"), each still unmapped, mapped by the caller (his
     * username their subject); none is mapped when one is unknown or mapped already.
     */
    private JsonObject mapSubcontGls(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String list = call.query("listnrpgl") == null ? "" : call.query("listnrpgl").trim();
        if (list.isEmpty()) return Json.result(false, "GL harus dipilih");
        List<JsonObject> picked = new ArrayList<>();
        for (String nrp : list.split(",")) {
            JsonObject gl = null;
            for (JsonObject o : Json.objects(Json.array(data, "subcont_gls"))) {
                if (Json.str(o, "nrp").equals(nrp.trim()) && Json.str(o, "company").equals(call.query("company"))
                        && Json.str(o, "district").equals(Json.str(user, "district"))) gl = o;
            }
            if (gl == null) return Json.result(false, "GL " + nrp.trim() + " tidak ditemukan");
            if (gl.has("subject")) return Json.result(false, "GL " + nrp.trim() + " sudah dimapping");
            picked.add(gl);
        }
        for (JsonObject gl : picked) gl.addProperty("subject", Json.str(user, "username"));
        return Json.result(true, "GL berhasil dimapping");
    }

    /** ReturnValue: the mapping of the caller's district's GL whose nrp the app sends as pid removed. */
    private JsonObject unmapSubcontGl(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject o : Json.objects(Json.array(data, "subcont_gls"))) {
            if (!Json.str(o, "nrp").equals(call.query("pid")) || !Json.str(o, "district").equals(Json.str(user, "district"))) continue;
            if (!o.has("subject")) return Json.result(false, "GL belum dimapping");
            o.remove("subject");
            return Json.result(true, "Mapping GL dihapus");
        }
        return Json.result(false, "GL tidak ditemukan");
    }

    private JsonObject opaMember(String nrp) {
        for (JsonObject o : Json.objects(Json.array(data, "opa_members"))) if (Json.str(o, "nrp").equals(nrp)) return o;
        return null;
    }

    /** ClsFTWFollowUpPrediksiFatigue: the prediction row of the pid; null for an unknown pid. */
    private JsonElement prediction(Call call) throws Refusal {
        store.user(call);
        for (JsonObject o : Json.objects(Json.array(data, "predictions"))) {
            if (Json.str(o, "pid").equals(call.query("pid"))) return Json.view(o);
        }
        return JsonNull.INSTANCE;
    }

    /**
     * List&lt;ClsFTWIFC&gt;: the IFCs (the fatigue checks' ifc) of the caller's district at the shift, each once (district,
     * ifc, shift), the one IFC's when ifc is given; none without a shift.
     */
    private JsonArray ifcsOfShift(Call call, String ifc) throws Refusal {
        JsonObject user = store.user(call);
        String shift = call.query("shift");
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "fatigue_checks"))) {
            if (shift == null || !Json.str(o, "shift").equals(shift) || !Json.str(o, "district").equals(Json.str(user, "district"))) continue;
            if (Json.str(o, "ifc").isEmpty() || seen.contains(Json.str(o, "ifc")) || (ifc != null && !Json.str(o, "ifc").equals(ifc))) continue;
            seen.add(Json.str(o, "ifc"));
            JsonObject row = new JsonObject();
            for (String key : new String[]{"district", "ifc", "shift"}) row.addProperty(key, Json.str(o, key));
            out.add(row);
        }
        return out;
    }

    /** The caller's district's IFC mapping rows of one kind (fleet or gl_nrp) for the IFC and shift. */
    private List<JsonObject> ifcRows(JsonObject user, String ifc, String shift, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "ifc_mappings"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "ifc").equals(ifc)
                    && Json.str(o, "shift").equals(shift) && !Json.str(o, kind).isEmpty()) rows.add(o);
        }
        return rows;
    }

    /** List&lt;ClsFTWIFC&gt;: the fleets (or GLs) mapped to the IFC and shift from a day (tanggal, yyyyMMdd) on or before the one asked. */
    private JsonArray ifcMapping(Call call, String kind) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject o : ifcRows(store.user(call), call.query("ifc"), call.query("shift"), kind)) {
            if (Json.str(o, "tanggal").compareTo(String.valueOf(call.query("tanggal"))) <= 0) out.add(Json.view(o));
        }
        return out;
    }

    /**
     * The IFC mapping of one kind as sent (List&lt;ClsFTWIFC&gt;): it replaces the rows of each IFC and shift it names, in the
     * caller's district, each from its day (today when none is sent); refused when it is empty or a row lacks its IFC,
     * shift, or fleet (or GL).
     */
    private JsonObject saveIfcMapping(Call call, String kind) throws Refusal {
        JsonObject user = store.user(call);
        List<JsonObject> sent = Json.objects(call.json().getAsJsonArray());
        if (sent.isEmpty()) return Json.result(false, "Belum ada data yang dipilih");
        for (JsonObject o : sent) {
            for (String key : new String[]{"ifc", "shift", kind}) {
                if (Json.str(o, key).trim().isEmpty()) return Json.result(false, "Data mapping belum lengkap (" + key + ")");
            }
        }
        JsonArray all = Json.array(data, "ifc_mappings");
        for (JsonObject o : sent) {
            for (JsonObject old : ifcRows(user, Json.str(o, "ifc"), Json.str(o, "shift"), kind)) all.remove(old);
        }
        for (JsonObject o : sent) {
            JsonObject kept = new JsonObject();
            for (String key : new String[]{"ifc", "shift", kind, "gl_name"}) {
                if (o.has(key)) kept.addProperty(key, Json.str(o, key));
            }
            kept.addProperty("district", Json.str(user, "district"));
            kept.addProperty("tanggal", Json.str(o, "tanggal").isEmpty() ? day(0, "yyyyMMdd") : Json.str(o, "tanggal"));
            all.add(kept);
        }
        return Json.result(true, "Mapping IFC tersimpan");
    }

    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime());
    }

    /** "yyyyMMdd" as the app sends it, as the data's "yyyy-MM-dd"; "" when it is no such date. */
    private static String isoDay(String yyyyMMdd) {
        return yyyyMMdd.matches("\\d{8}") ? yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6) : "";
    }

    /** List&lt;ClsFTWFollowUpPrediksiFatigue&gt;: the flagged operators of the site (district) on the day (tanggal, yyyyMMdd). */
    private JsonArray predictions(Call call) throws Refusal {
        store.user(call);
        String day = isoDay(call.query("tanggal"));
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "predictions"))) {
            if (Json.str(row, "tanggal").equals(day) && Json.str(row, "district").equalsIgnoreCase(call.query("site"))) found.add(Json.view(row));
        }
        return found;
    }

    /**
     * A follow-up (ClsFTWFollowUpPrediksiFatigue by pid): its findings, remark and photo are kept on the row, with the
     * caller as the one who followed up and now as the time. An unknown pid or an empty remark is refused.
     */
    private JsonObject followUp(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject row = null;
        for (JsonObject o : Json.objects(Json.array(data, "predictions"))) {
            if (Json.str(o, "pid").equals(Json.str(sent, "pid"))) row = o;
        }
        if (row == null) return Json.result(false, "Data prediksi fatigue tidak ditemukan");
        if (Json.str(sent, "followup_remark").trim().isEmpty()) return Json.result(false, "Keterangan follow up harus diisi");
        for (String key : new String[]{"f_response", "f_konsentrasi", "f_kondisivisual", "isfatigue", "r_kurang_tidur", "r_sakit",
                "r_minum_obat", "r_masalah_keluarga", "r_other", "rekomendasi_gl", "rekomendasi_remark", "followup_remark", "followup_url"}) {
            if (sent.has(key)) row.add(key, sent.get(key).deepCopy());
        }
        row.addProperty("followup_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        row.addProperty("followup_by", Json.str(user, "nrp"));
        row.addProperty("followupname", Json.str(user, "name"));
        return Json.result(true, "Follow up berhasil disimpan");
    }

    /**
     * An operator of the prediction (ClsFTWFollowUpPrediksiFatigue by pid and nrp) mapped to a GL: the pic sent ("glnrp -
     * glnama") is kept on the row, which the list shows. An unknown pid, or another operator's, or an empty pic is refused.
     */
    private JsonObject mapOperator(Call call) throws Refusal {
        store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (JsonObject o : Json.objects(Json.array(data, "predictions"))) {
            if (!Json.str(o, "pid").equals(Json.str(sent, "pid")) || !Json.str(o, "nrp").equals(Json.str(sent, "nrp"))) continue;
            if (Json.str(sent, "pic").trim().isEmpty()) return Json.result(false, "GL harus dipilih");
            o.addProperty("pic", Json.str(sent, "pic"));
            return Json.result(true, "Operator berhasil dimapingkan");
        }
        return Json.result(false, "Data prediksi fatigue tidak ditemukan");
    }

    /**
     * List&lt;ClsFTWFollowUpPrediksiBandara&gt;: the airport follow-ups of the day (tanggal, yyyyMMdd), open and made; of the
     * caller's district, or, for the review, of every district.
     */
    private JsonArray airportFollowUps(Call call, boolean review) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "airport_followups"))) {
            if (!Json.str(row, "tanggal").equals(call.query("tanggal"))) continue;
            if (review || Json.str(row, "district").equalsIgnoreCase(district)) found.add(Json.view(row));
        }
        return found;
    }

    /** ClsFTWFollowUpPrediksiBandara by pid; null when there is none. */
    private JsonElement airportFollowUp(Call call) throws Refusal {
        store.user(call);
        JsonObject row = airportRow(call.query("pid"));
        return row == null ? JsonNull.INSTANCE : Json.view(row);
    }

    private JsonObject airportRow(String pid) {
        for (JsonObject o : Json.objects(Json.array(data, "airport_followups"))) {
            if (Json.str(o, "pid").equals(pid)) return o;
        }
        return null;
    }

    /**
     * An airport follow-up (ClsFTWFollowUpPrediksiBandara: pid, followup_tindakan, followup_alasan, followup_rekomendasi,
     * followup_url): kept on its row with the caller and now. Refused: an unknown pid, another district's row, one
     * followed up already, an empty reason or recommendation, an action that is not one of the list.
     */
    private JsonObject submitAirportFollowUp(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject row = airportRow(Json.str(sent, "pid"));
        if (row == null) return Json.result(false, "Data follow up bandara tidak ditemukan");
        if (!Json.str(row, "district").equalsIgnoreCase(Json.str(user, "district"))) {
            return Json.result(false, "Data follow up bukan dari district " + Json.str(user, "district"));
        }
        if (!Json.str(row, "followup_at").isEmpty()) return Json.result(false, Json.str(row, "nama") + " sudah di follow up");
        if (Json.str(sent, "followup_alasan").trim().isEmpty() || Json.str(sent, "followup_rekomendasi").trim().isEmpty()) {
            return Json.result(false, "Alasan dan rekomendasi harus diisi");
        }
        boolean known = false;
        for (JsonObject a : Json.objects(Json.array(data, "airport_actions"))) known |= Json.str(a, "tindakan").equals(Json.str(sent, "followup_tindakan"));
        if (!known) return Json.result(false, "Tindakan tidak dikenal");
        for (String key : new String[]{"followup_tindakan", "followup_alasan", "followup_rekomendasi", "followup_url"}) {
            row.addProperty(key, Json.str(sent, key));
        }
        row.addProperty("followup_status", true);
        row.addProperty("followup_by", Json.str(user, "nrp"));
        row.addProperty("followup_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        return Json.result(true, "Follow up " + Json.str(row, "nama") + " berhasil disimpan");
    }

    /** ClsFTWFoto: the operator's FTW photo of the day (tanggal, yyyyMMdd) or, without a day, the latest; null when none. */
    private JsonElement photo(Call call, boolean ofTheDay) throws Refusal {
        store.user(call);
        String day = isoDay(call.query("tanggal"));
        JsonObject latest = null;
        for (JsonObject o : Json.objects(Json.array(data, "photos"))) {
            if (!Json.str(o, "nrp").equals(call.query("nrp")) || ofTheDay && !Json.str(o, "tanggal").equals(day)) continue;
            if (latest == null || Json.str(o, "tanggal").compareTo(Json.str(latest, "tanggal")) > 0) latest = o;
        }
        return latest == null ? JsonNull.INSTANCE : Json.view(latest);
    }

    /** ClsFTWJKPNol: the caller's nrp, name and position, as the JKP 0 form fills them. */
    private JsonObject myData(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject me = new JsonObject();
        for (String key : new String[]{"nrp", "name", "dept_code", "pos_title"}) me.addProperty(key, Json.str(user, key));
        me.addProperty("div_code", Json.str(user, "div_func"));
        me.addProperty("is_pama", "1");
        return me;
    }

    /** List&lt;ClsFTWJKPNol&gt;: the caller's JKP 0 entries, newest first, of one period (yyyy-MM) or, without it, all. */
    private JsonArray jkpNol(Call call, String periode) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "jkp_nol"))) {
            if (Json.str(o, "nrp").equals(nrp) && (periode == null || Json.str(o, "periode").equals(periode))) mine.add(o);
        }
        mine.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        JsonArray found = new JsonArray();
        for (JsonObject o : mine) found.add(Json.view(o));
        return found;
    }

    /**
     * A JKP 0 entry (nrp, alasan, tanggal yyyyMMdd), kept as "Waiting" in the period of its day. Refused: another's
     * nrp, a reason that is not on the list, no date, a day already entered.
     */
    private JsonObject submitJkpNol(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String day = isoDay(Json.str(sent, "tanggal"));
        if (!Json.str(sent, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "NRP tidak sesuai dengan user login");
        boolean known = false;
        for (JsonObject r : Json.objects(Json.array(data, "jkp_reasons"))) known |= Json.str(r, "alasan_jkp").equals(Json.str(sent, "alasan"));
        if (!known) return Json.result(false, "Alasan JKP 0 tidak valid");
        if (day.isEmpty()) return Json.result(false, "Tanggal harus diisi");
        for (JsonObject o : Json.objects(Json.array(data, "jkp_nol"))) {
            if (Json.str(o, "nrp").equals(Json.str(user, "nrp")) && Json.str(o, "tanggal").equals(day)) {
                return Json.result(false, "JKP 0 tanggal " + day + " sudah diinput");
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("pid", "JKP-" + (Json.array(data, "jkp_nol").size() + 1));
        entry.addProperty("nrp", Json.str(user, "nrp"));
        entry.addProperty("name", Json.str(user, "name"));
        entry.addProperty("tanggal", day);
        entry.addProperty("periode", day.substring(0, 7));
        entry.addProperty("alasan", Json.str(sent, "alasan"));
        entry.addProperty("status", "Waiting");
        Json.array(data, "jkp_nol").add(entry);
        return Json.result(true, "JKP 0 berhasil disimpan");
    }

    /** List&lt;ClsFTWSettinganToday&gt;: today's unit settings of the district (each unit's loader, location, attendance). */
    private JsonArray settings(Call call) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "settings"))) {
            if (!Json.str(o, "district").equalsIgnoreCase(call.query("district"))) continue;
            JsonObject row = Json.view(o);
            row.addProperty("tgl", day(0, "yyyy-MM-dd"));
            found.add(row);
        }
        return found;
    }

    /**
     * List&lt;ClsBelumFTW&gt;: the units of the caller's district set for today whose operator has no FTW yet (status_ftw
     * "BELUM FTW"), each with its loader, location, shift, attendance status and today's date.
     */
    private JsonArray belumFtw(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "settings"))) {
            if (!Json.str(o, "district").equalsIgnoreCase(Json.str(user, "district")) || !Json.str(o, "status_ftw").equals("BELUM FTW")) continue;
            JsonObject row = Json.view(o);
            row.addProperty("pid", Json.str(o, "district") + "-" + Json.str(o, "equip_no"));
            row.addProperty("tgl", day(0, "yyyy-MM-dd"));
            found.add(row);
        }
        return found;
    }

    /** ClsEvviviaCovidResult: the nrp's signed pact of the kind in "data", or null while it is not signed. */
    private JsonObject pact(Call call, String kind) throws Refusal {
        store.user(call);
        JsonObject result = new JsonObject();
        JsonObject found = null;
        for (JsonObject o : Json.objects(Json.array(data, "pacts"))) {
            if (Json.str(o, "_kind").equals(kind) && Json.str(o, "nrp").equals(call.query("nrp"))) found = o;
        }
        result.addProperty("status", found != null);
        result.addProperty("remark", found == null ? "Belum ditandatangani" : "Sudah ditandatangani");
        result.add("data", found == null ? JsonNull.INSTANCE : Json.view(found));
        return result;
    }

    /**
     * The caller signs the pact of the kind (form fields nrp, nama, dstrct_code), kept with now as its date. Refused:
     * another's nrp, no name, a pact already signed.
     */
    private JsonObject sign(Call call, String kind) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = GarlefenRoutes.form(call);
        String nrp = form.getOrDefault("nrp", "");
        if (!nrp.equals(Json.str(user, "nrp"))) return Json.result(false, "NRP tidak sesuai dengan user login");
        if (form.getOrDefault("nama", "").trim().isEmpty()) return Json.result(false, "Nama harus diisi");
        for (JsonObject o : Json.objects(Json.array(data, "pacts"))) {
            if (Json.str(o, "_kind").equals(kind) && Json.str(o, "nrp").equals(nrp)) return Json.result(false, "Pakta sudah ditandatangani");
        }
        JsonObject pact = new JsonObject();
        pact.addProperty("_kind", kind);
        pact.addProperty("pid", kind.toUpperCase(Locale.ROOT) + "-" + (Json.array(data, "pacts").size() + 1));
        pact.addProperty("nrp", nrp);
        pact.addProperty("nama", form.get("nama"));
        pact.addProperty("dstrct_code", form.getOrDefault("dstrct_code", ""));
        pact.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).format(new Date()));
        Json.array(data, "pacts").add(pact);
        return Json.result(true, "Pakta berhasil ditandatangani");
    }

    /**
     * List&lt;ClsReportResultFTWHSCS&gt;: the district's HSCS rows, of one changeshift (the dashboard sends it under
     * "status_fatigue"), one fatigue status ("All List" or none for all) and one fleet, each when given.
     */
    private JsonArray hscs(Call call, String changeshift, String status, String fleet) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "hscs"))) {
            if (!Json.str(o, "district").equalsIgnoreCase(call.query("district"))) continue;
            if (changeshift != null && !Json.str(o, "changeshift").equals(changeshift)) continue;
            if (status != null && !status.isEmpty() && !status.equals("All List") && !Json.str(o, "status_fatigue").equals(status)) continue;
            if (fleet != null && !Json.str(o, "fleet").equals(fleet)) continue;
            found.add(Json.view(o));
        }
        return found;
    }

    /** List&lt;ClsFTWSubcontDashboard&gt;: the caller's district's subcontractor plans of the day (tanggal, yyyyMMdd) and shift. */
    private JsonArray subcontPlans(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject o : subcontPlans(user, isoDay(call.query("tanggal")), call.query("shift"))) found.add(Json.view(o));
        return found;
    }

    private List<JsonObject> subcontPlans(JsonObject user, String day, String shift) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "subcont_plans"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "tanggal").equals(day) && Json.str(o, "shift").equals(shift)) found.add(o);
        }
        return found;
    }

    /**
     * A company's plan of the day and shift set to planafter. Refused: a company without a plan that day, a planbefore
     * that is not the plan kept (changed meanwhile), a negative plan.
     */
    private JsonObject updateSubcontPlan(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject plan = null;
        for (JsonObject o : subcontPlans(user, isoDay(call.query("tanggal")), call.query("shift"))) {
            if (Json.str(o, "company").equals(call.query("company"))) plan = o;
        }
        if (plan == null) return Json.result(false, "Plan company " + call.query("company") + " tidak ditemukan");
        if (!call.query("planbefore").equals(Json.str(plan, "jmlplan"))) return Json.result(false, "Plan sudah berubah, silakan muat ulang");
        int after;
        try {
            after = Integer.parseInt(call.query("planafter"));
        } catch (NumberFormatException e) {
            return Json.result(false, "Plan tidak valid");
        }
        if (after < 0) return Json.result(false, "Plan tidak valid");
        plan.addProperty("jmlplan", after);
        return Json.result(true, "Plan berhasil diupdate");
    }

    /**
     * ClsFTWCheckFatigue added by hand to the fatigue check (tanggal yyyyMMdd, shift, the GL, fleet, disposal, unit and
     * operator), kept in the user's district. Refused: no such day, no unit or operator nrp, a unit already in the
     * check of that day and shift.
     */
    /** The caller's district's fatigue check rows of the day (yyyyMMdd), of the shift and the GL when given. */
    private List<JsonObject> fatigueChecks(JsonObject user, String tanggal, String shift, String gl) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "fatigue_checks"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "tanggal").equals(isoDay(tanggal))
                    && (shift == null || shift.isEmpty() || Json.str(o, "shift").equals(shift)) && (gl.isEmpty() || Json.str(o, "glnrp").equals(gl))) found.add(o);
        }
        return found;
    }

    /**
     * List&lt;ClsSummaryFatigueCheck&gt;: one row a GL (and shift) of the caller's district's check of the day (tanggal), of
     * the shift unless all shifts are asked for: its first area, its units (planqty) and those checked (actual).
     */
    private JsonArray fatigueSummary(Call call, String shift) throws Refusal {
        return fatigueSummary(store.user(call), call.query("tanggal"), shift);
    }

    private JsonArray fatigueSummary(JsonObject user, String tanggal, String shift) {
        Map<String, JsonObject> byGl = new java.util.LinkedHashMap<>();
        for (JsonObject o : fatigueChecks(user, tanggal, shift, "")) {
            JsonObject row = byGl.get(Json.str(o, "glnrp") + "|" + Json.str(o, "shift"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("pid", Json.str(o, "glnrp") + "-" + Json.str(o, "shift"));
                for (String key : new String[]{"shift", "glnrp", "glnama"}) row.addProperty(key, Json.str(o, key));
                row.addProperty("areatype", "Disposal");
                row.addProperty("areaname", Json.str(o, "disposal"));
                row.addProperty("planqty", "0");
                row.addProperty("actual", "0");
                byGl.put(Json.str(o, "glnrp") + "|" + Json.str(o, "shift"), row);
            }
            row.addProperty("planqty", String.valueOf(Json.num(row, "planqty") + 1));
            if (Json.bool(o, "status")) row.addProperty("actual", String.valueOf(Json.num(row, "actual") + 1));
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : byGl.values()) out.add(row);
        return out;
    }

    /**
     * The caller's district's FC Mandiri rows (the operators' own fatigue checks) of the day (yyyyMMdd, or the rows'
     * yyyy-MM-dd), of the shift, area (disposal) and operator nrp when given.
     */
    private List<JsonObject> mandiriChecks(JsonObject user, String tanggal, String shift, String disposal, String nrp) {
        String day = tanggal != null && tanggal.matches("\\d{4}-\\d{2}-\\d{2}") ? tanggal : isoDay(tanggal == null ? "" : tanggal);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "mandiri_checks"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "tanggal").equals(day)
                    && (shift == null || shift.isEmpty() || Json.str(o, "shift").equals(shift)) && (disposal == null || Json.str(o, "disposal").equals(disposal))
                    && (nrp == null || Json.str(o, "oprnrp").equals(nrp))) found.add(o);
        }
        return found;
    }

    /**
     * List&lt;ClsSummaryFatigueCheck&gt;: one row an area (disposal) of the caller's district's FC Mandiri of the day
     * (tanggal), of the shift unless all are asked for: its operators (planqty) and those who checked themselves (actual).
     */
    private JsonArray mandiriSummary(Call call, String shift) throws Refusal {
        Map<String, JsonObject> byArea = new java.util.LinkedHashMap<>();
        for (JsonObject o : mandiriChecks(store.user(call), call.query("tanggal"), shift, null, null)) {
            String key = Json.str(o, "disposal") + "|" + Json.str(o, "shift");
            JsonObject row = byArea.get(key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("pid", key);
                row.addProperty("shift", Json.str(o, "shift"));
                row.addProperty("glnrp", "FC MANDIRI");
                row.addProperty("glnama", "FC Mandiri");
                row.addProperty("areatype", "Disposal");
                row.addProperty("areaname", Json.str(o, "disposal"));
                row.addProperty("planqty", "0");
                row.addProperty("actual", "0");
                byArea.put(key, row);
            }
            row.addProperty("planqty", String.valueOf(Json.num(row, "planqty") + 1));
            if (Json.bool(o, "status")) row.addProperty("actual", String.valueOf(Json.num(row, "actual") + 1));
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : byArea.values()) out.add(row);
        return out;
    }

    /** List&lt;ClsFTWCheckFatigue&gt;: the FC Mandiri operators of an area (disposal) on the day and shift. */
    private JsonArray mandiriArea(Call call) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject o : mandiriChecks(store.user(call), call.query("tanggal"), call.query("shift"), call.query("disposal"), null)) out.add(Json.view(o));
        return out;
    }

    /** ClsFTWCheckFatigue: the operator's FC Mandiri row of the day (he is an FC Mandiri operator then), null when none. */
    private JsonElement mandiriRowOfNrp(Call call) throws Refusal {
        List<JsonObject> rows = mandiriChecks(store.user(call), call.query("tanggal"), null, null, call.query("nrp"));
        return rows.isEmpty() ? JsonNull.INSTANCE : Json.view(rows.get(0));
    }

    /**
     * The operator's own check (ClsFTWCheckFatigue: tanggal, oprnrp, the answers, remark, score) kept on his row of the
     * day. Refused: no row (not an FC Mandiri operator that day), a check already kept, an empty remark.
     */
    private JsonObject submitMandiri(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        List<JsonObject> rows = mandiriChecks(user, Json.str(sent, "tanggal"), null, null, Json.str(sent, "oprnrp"));
        if (rows.isEmpty()) return Json.result(false, "Anda tidak termasuk Operator Mandiri !");
        JsonObject row = rows.get(0);
        if (Json.bool(row, "status")) return Json.result(false, "Fatigue check mandiri " + Json.str(row, "oprnama") + " sudah diisi");
        if (Json.str(sent, "updateremark").trim().isEmpty()) return Json.result(false, "Silakan isi keterangan terlebih dahulu !");
        for (String key : new String[]{"isfatigue", "konsentrasi", "response", "siapbekerja", "visualtubuh", "napping"}) row.addProperty(key, Json.bool(sent, key));
        row.addProperty("status", true);
        row.addProperty("score", Json.num(sent, "score"));
        row.addProperty("updateremark", Json.str(sent, "updateremark"));
        row.addProperty("nrpoperator", Json.str(sent, "nrpoperator"));
        row.addProperty("updateby", Json.str(user, "nrp"));
        row.addProperty("updateat", Json.now());
        return Json.result(true, "Fatigue check mandiri berhasil disimpan");
    }

    /** Why a row may not be approved: none, not checked yet, approved already; null when it may. */
    private static String approvalRefusal(JsonObject row) {
        if (row == null) return "Data operator tidak ditemukan";
        if (!Json.bool(row, "status")) return Json.str(row, "oprnama") + " belum melakukan fatigue check mandiri";
        if (Json.bool(row, "isapprove")) return "Fatigue check mandiri " + Json.str(row, "oprnama") + " sudah di approve";
        return null;
    }

    private static void approve(JsonObject user, JsonObject row) {
        row.addProperty("isapprove", true);
        row.addProperty("approveby", Json.str(user, "nrp"));
        row.addProperty("approveat", Json.now());
    }

    /** One operator's check approved (ClsFTWCheckFatigue: tanggal, oprnrp). */
    private JsonObject approveMandiri(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        List<JsonObject> rows = mandiriChecks(user, Json.str(sent, "tanggal"), null, null, Json.str(sent, "oprnrp"));
        JsonObject row = rows.isEmpty() ? null : rows.get(0);
        String why = approvalRefusal(row);
        if (why != null) return Json.result(false, why);
        approve(user, row);
        return Json.result(true, "Fatigue check mandiri " + Json.str(row, "oprnama") + " di approve");
    }

    /**
     * The rows picked on an area's list (List&lt;ClsFTWCheckFatigue&gt; by pid; the screen also sends those approved
     * already, which stay as they are) approved together, or none by the first unknown or unchecked one.
     */
    private JsonObject approveMandiriRows(Call call) throws Refusal {
        JsonObject user = store.user(call);
        List<JsonObject> sent = Json.objects(call.json().getAsJsonArray());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : sent) {
            JsonObject row = null;
            for (JsonObject r : Json.objects(Json.array(data, "mandiri_checks"))) {
                if (Json.str(r, "pid").equals(Json.str(o, "pid")) && Json.str(r, "district").equals(Json.str(user, "district"))) row = r;
            }
            if (row != null && Json.bool(row, "isapprove")) continue;
            String why = approvalRefusal(row);
            if (why != null) return Json.result(false, why);
            rows.add(row);
        }
        if (rows.isEmpty()) return Json.result(false, "Tidak ada data yang dipilih");
        for (JsonObject row : rows) approve(user, row);
        return Json.result(true, rows.size() + " data di approve");
    }

    /** The caller's district's subcontractor fatigue check rows of the day (yyyyMMdd) and shift, of the company when given. */
    private List<JsonObject> subcontChecks(JsonObject user, String tanggal, String shift, String company) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "subcont_checks"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "tanggal").equals(isoDay(tanggal))
                    && Json.str(o, "shift").equals(shift) && (company.isEmpty() || Json.str(o, "perusahaan").equals(company))) found.add(o);
        }
        return found;
    }

    /**
     * List&lt;ClsSummaryFatigueCheck&gt;: one row a GL and company (areaname) of the caller's district's subcontractor check
     * of the day (tanggal) and shift: its units (planqty) and those checked (actual).
     */
    private JsonArray subcontFatigueSummary(Call call) throws Refusal {
        Map<String, JsonObject> byGl = new java.util.LinkedHashMap<>();
        for (JsonObject o : subcontChecks(store.user(call), call.query("tanggal"), call.query("shift"), "")) {
            String key = Json.str(o, "glnrp") + "|" + Json.str(o, "perusahaan");
            JsonObject row = byGl.get(key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("pid", Json.str(o, "glnrp") + "-" + Json.str(o, "shift") + "-" + byGl.size());
                for (String k : new String[]{"shift", "glnrp", "glnama"}) row.addProperty(k, Json.str(o, k));
                row.addProperty("areatype", "Perusahaan");
                row.addProperty("areaname", Json.str(o, "perusahaan"));
                row.addProperty("planqty", "0");
                row.addProperty("actual", "0");
                byGl.put(key, row);
            }
            row.addProperty("planqty", String.valueOf(Json.num(row, "planqty") + 1));
            if (Json.bool(o, "status")) row.addProperty("actual", String.valueOf(Json.num(row, "actual") + 1));
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : byGl.values()) out.add(row);
        return out;
    }

    /** List&lt;ClsFTWCheckFatigue&gt;: the company's (perusahaan) subcontractor check of the day and shift in the caller's district. */
    private JsonArray subcontFatigueCheck(Call call) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject o : subcontChecks(store.user(call), call.query("tanggal"), call.query("shift"), call.query("perusahaan"))) out.add(Json.view(o));
        return out;
    }

    /**
     * The report server's page of the geofence attendance (ReviewAbsensiGeofence's web report): a district's company's
     * (department) employees' days in and out of the area from datein to dateout (yyyy/MM/dd), as the WebView shows it.
     */
    private JsonElement geofenceReport(Call call) {
        String from = call.query("datein").replace('/', '-');
        String to = call.query("dateout").replace('/', '-');
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Review Detail Absensi</title></head><body>")
                .append("<h3>").append(call.query("district")).append(" - ").append(call.query("department")).append(" (")
                .append(call.query("datein")).append(" - ").append(call.query("dateout")).append(")</h3>")
                .append("<table border=\"1\"><tr><th>Tanggal</th><th>NRP</th><th>Nama</th><th>Area</th><th>Masuk</th><th>Pulang</th></tr>");
        int shown = 0;
        for (JsonObject o : Json.objects(Json.array(data, "geofence_attendance"))) {
            String day = Json.str(o, "tanggal");
            if (!Json.str(o, "district").equals(call.query("district")) || !Json.str(o, "company").equals(call.query("department"))
                    || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            html.append("<tr>");
            for (String key : new String[]{"tanggal", "nrp", "nama", "area", "jam_in", "jam_out"}) html.append("<td>").append(Json.str(o, key)).append("</td>");
            html.append("</tr>");
            shown++;
        }
        if (shown == 0) html.append("<tr><td colspan=\"6\">Tidak ada data</td></tr>");
        return new JsonPrimitive(html.append("</table></body></html>").toString());
    }

    /** List&lt;ClsFTWSubconListKaryawan&gt;: the company's employees in the caller's district with no FTW today (status_input "0"). */
    private JsonArray subcontWithoutFtw(Call call) throws Refusal {
        JsonObject user = store.user(call);
        List<String> done = new ArrayList<>();
        for (JsonObject o : todaysSubcontFtw(user, call.query("company"))) done.add(Json.str(o, "nrp"));
        JsonArray out = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "subcont_employees"))) {
            if (!Json.str(e, "district").equals(Json.str(user, "district")) || !Json.str(e, "company").equals(call.query("company"))
                    || done.contains(Json.str(e, "nrp"))) continue;
            JsonObject row = Json.view(e);
            row.addProperty("status_input", "0");
            row.addProperty("status_fatigue", "BELUM FTW");
            out.add(row);
        }
        return out;
    }

    /**
     * List&lt;ClsFTWSubconListKaryawan&gt;: the company's employees in the caller's district with today's FTW (status_input
     * "1"), of one fatigue status (status_input, "ALL LIST" for all).
     */
    private JsonArray subcontWithFtw(Call call) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject o : todaysSubcontFtw(store.user(call), call.query("company"))) {
            if (!"ALL LIST".equals(call.query("status_input")) && !Json.str(o, "status_fatigue").equals(call.query("status_input"))) continue;
            JsonObject row = new JsonObject();
            for (String[] k : new String[][]{{"pid", "pid"}, {"nrp", "nrp"}, {"name", "nama"}, {"company", "COMPANY"}, {"district", "district"},
                    {"jabatan", "jabatan"}, {"status_fatigue", "status_fatigue"}, {"jam_fatigue", "jam_fatigue"}}) row.addProperty(k[0], Json.str(o, k[1]));
            row.addProperty("status_input", "1");
            out.add(row);
        }
        return out;
    }

    /**
     * List&lt;ClsFTWBelumInput&gt;: the caller's last two weeks (the 14 days before today, newest first), each with isinputftw
     * "1" while the caller has no subcontractor FTW row that day, "0" once he has.
     */
    private JsonArray daysWithoutFtw(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray out = new JsonArray();
        for (int ago = 1; ago <= 14; ago++) {
            String tanggal = day(ago, "yyyy-MM-dd");
            boolean done = false;
            for (JsonObject o : Json.objects(Json.array(data, "subcont_ftw"))) done |= Json.str(o, "nrp").equals(nrp) && Json.str(o, "tanggal").equals(tanggal);
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", tanggal);
            row.addProperty("isinputftw", done ? "0" : "1");
            out.add(row);
        }
        return out;
    }

    /** Today's FTW rows of the company's employees in the user's district. */
    private List<JsonObject> todaysSubcontFtw(JsonObject user, String company) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "subcont_ftw"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "COMPANY").equals(company)
                    && Json.str(o, "tanggal").equals(day(0, "yyyy-MM-dd"))) found.add(o);
        }
        return found;
    }

    /** List&lt;ClsFTWCheckFatigue&gt;: today's subcontractor check rows of the GL (gl) and company (perusahaan) in the caller's district, all shifts. */
    private JsonArray subcontGlCheck(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "subcont_checks"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "tanggal").equals(day(0, "yyyy-MM-dd"))
                    && Json.str(o, "glnrp").equals(call.query("gl")) && Json.str(o, "perusahaan").equals(call.query("perusahaan"))) out.add(Json.view(o));
        }
        return out;
    }

    /**
     * List&lt;ClsFTWFatigueCheckSummaryPresentase&gt;: the rows of fatigueSummary for all shifts of the day (tanggal, today
     * when none is sent), each with its share checked (ach, whole percent).
     */
    private JsonArray fatigueSummaryPresentase(Call call) throws Refusal {
        JsonArray out = fatigueSummary(store.user(call), call.query("tanggal").isEmpty() ? day(0, "yyyyMMdd") : call.query("tanggal"), null);
        for (JsonObject row : Json.objects(out)) {
            int plan = Json.num(row, "planqty");
            row.addProperty("ach", String.valueOf(plan == 0 ? 0 : Json.num(row, "actual") * 100 / plan));
        }
        return out;
    }

    /**
     * List&lt;ClsFTWIFC&gt;: one row an IFC (its name ifc, nrp pic) of the caller's district's check of the day (tanggal,
     * yyyyMMdd, given back as the row's tanggal) and shift (all shifts when none): its first area, its units (plan), those
     * checked (act) and their share (persentase "n%").
     */
    private JsonArray ifcSummary(Call call, String shift) throws Refusal {
        Map<String, JsonObject> byIfc = new java.util.LinkedHashMap<>();
        for (JsonObject o : fatigueChecks(store.user(call), call.query("tanggal"), shift, "")) {
            if (Json.str(o, "ifc").isEmpty()) continue;
            JsonObject row = byIfc.get(Json.str(o, "pic"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("tanggal", call.query("tanggal"));
                for (String k : new String[]{"district", "ifc", "pic", "disposal"}) row.addProperty(k, Json.str(o, k));
                row.addProperty("shift", shift == null ? "" : shift);
                row.addProperty("plan", 0);
                row.addProperty("act", 0);
                byIfc.put(Json.str(o, "pic"), row);
            }
            row.addProperty("plan", Json.num(row, "plan") + 1);
            if (Json.bool(o, "status")) row.addProperty("act", Json.num(row, "act") + 1);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : byIfc.values()) {
            row.addProperty("persentase", Json.num(row, "act") * 100 / Json.num(row, "plan") + "%");
            out.add(row);
        }
        return out;
    }

    /** The caller's district's IFC check row (one with an IFC) of the operator (nrp) on the day (yyyyMMdd or yyyy-MM-dd). */
    private JsonObject ifcRow(JsonObject user, String tanggal, String nrp) {
        String day = tanggal == null ? "" : tanggal.replace("-", "");
        for (JsonObject o : fatigueChecks(user, day, null, "")) {
            if (!Json.str(o, "ifc").isEmpty() && Json.str(o, "oprnrp").equalsIgnoreCase(nrp)) return o;
        }
        return null;
    }

    /** ClsFTWCheckFatigue: the operator's (nrp) IFC check row of the day (tanggal), null when he has none. */
    private JsonElement ifcRowOfNrp(Call call) throws Refusal {
        JsonObject row = ifcRow(store.user(call), call.query("tanggal"), call.query("nrp"));
        return row == null ? JsonNull.INSTANCE : Json.view(row);
    }

    /**
     * The IFC check of an operator (ClsFTWCheckFatigue: tanggal, oprnrp, the answers, remark, score, and the unit, fleet,
     * area and CF location and line as corrected on the form) kept on his row of the day, by the caller. Refused: no such
     * row, a check already kept, an empty remark.
     */
    private JsonObject submitIfc(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject row = ifcRow(user, Json.str(sent, "tanggal"), Json.str(sent, "oprnrp"));
        if (row == null) return Json.result(false, "Data operator tidak ditemukan");
        if (Json.bool(row, "status")) return Json.result(false, "Fatigue check " + Json.str(row, "oprnama") + " sudah diisi");
        if (Json.str(sent, "updateremark").trim().isEmpty()) return Json.result(false, "Silakan isi keterangan terlebih dahulu !");
        for (String key : new String[]{"isfatigue", "konsentrasi", "response", "siapbekerja", "visualtubuh", "napping"}) row.addProperty(key, Json.bool(sent, key));
        for (String key : new String[]{"updateremark", "nrpoperator", "unit", "fleet", "disposal", "lokasi_cf", "line_cf"}) row.addProperty(key, Json.str(sent, key));
        row.addProperty("score", Json.num(sent, "score"));
        row.addProperty("status", true);
        row.addProperty("checkby", Json.str(user, "nrp"));
        row.addProperty("checkat", Json.now());
        return Json.result(true, "Fatigue check " + Json.str(row, "oprnama") + " berhasil disimpan");
    }

    /** List&lt;ClsFTWCheckFatigue&gt;: the GL's (gl) operators at today's IFC check (rows with an IFC), all shifts. */
    private JsonArray glIfcOperators(Call call) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject o : fatigueChecks(store.user(call), day(0, "yyyyMMdd"), null, call.query("gl"))) {
            if (!Json.str(o, "ifc").isEmpty()) out.add(Json.view(o));
        }
        return out;
    }

    /** ClsMapingGLDisposal: the areas of the caller's (as GL) check of today, each once, as multidisposal. */
    private JsonObject myDisposals(Call call) throws Refusal {
        JsonObject user = store.user(call);
        List<String> areas = new ArrayList<>();
        for (JsonObject o : fatigueChecks(user, day(0, "yyyyMMdd"), null, Json.str(user, "nrp"))) {
            if (!areas.contains(Json.str(o, "disposal"))) areas.add(Json.str(o, "disposal"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("multidisposal", String.join(", ", areas));
        return out;
    }

    /** ClsMapingGLDisposal: the areas of the GL's (nrp) check of the day (tanggal), each once, as multidisposal. */
    private JsonObject glDisposals(Call call) throws Refusal {
        List<String> areas = new ArrayList<>();
        for (JsonObject o : fatigueChecks(store.user(call), call.query("tanggal"), null, call.query("nrp"))) {
            if (!areas.contains(Json.str(o, "disposal"))) areas.add(Json.str(o, "disposal"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("multidisposal", String.join(", ", areas));
        return out;
    }

    /** List&lt;ClsFTWCheckFatigue&gt;: the district's check of the day and shift, the GL's when gl is sent (all GLs else). */
    private JsonArray glFatigueCheck(Call call) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject o : fatigueChecks(store.user(call), call.query("tanggal"), call.query("shift"), call.query("gl"))) out.add(Json.view(o));
        return out;
    }

    /** ClsFTWCheckFatigue by pid, of the caller's district; null when there is none. */
    private JsonElement fatigueCheckByPid(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject o : Json.objects(Json.array(data, "fatigue_checks"))) {
            if (Json.str(o, "pid").equals(call.query("pid")) && Json.str(o, "district").equals(Json.str(user, "district"))) return Json.view(o);
        }
        return JsonNull.INSTANCE;
    }

    /** ClsReportResultFTW: the nrp's latest FTW result, null when none. */
    private JsonElement ftwResultOfNrp(Call call) throws Refusal {
        store.user(call);
        JsonObject latest = null;
        for (JsonObject o : Json.objects(Json.array(data, "ftw_results"))) {
            if (Json.str(o, "nrp").equals(call.query("nrp")) && (latest == null || Json.str(o, "tanggal").compareTo(Json.str(latest, "tanggal")) > 0)) latest = o;
        }
        return latest == null ? JsonNull.INSTANCE : Json.view(latest);
    }

    private JsonObject addCheckFatigue(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        // no shift: the GL's own check adds a blank row (unit and operator filled in on its list) to the check it lists
        // (its latest day, in the shift of its rows), or to the day sent when the GL has none
        boolean blank = Json.str(sent, "shift").isEmpty();
        String current = blank ? glCheckDay(user, Json.str(sent, "glnrp")) : "";
        String day = current.isEmpty() ? isoDay(Json.str(sent, "tanggal")) : current;
        String unit = Json.str(sent, "unit").trim();
        if (day.isEmpty()) return Json.result(false, "Tanggal tidak valid");
        if (blank) {
            for (JsonObject o : fatigueChecks(user, day.replace("-", ""), null, Json.str(sent, "glnrp"))) sent.addProperty("shift", Json.str(o, "shift"));
        } else if (unit.isEmpty() || Json.str(sent, "oprnrp").trim().isEmpty()) return Json.result(false, "Unit dan NRP operator harus diisi");
        for (JsonObject o : blank ? new ArrayList<JsonObject>() : Json.objects(Json.array(data, "fatigue_checks"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "tanggal").equals(day)
                    && Json.str(o, "shift").equals(Json.str(sent, "shift")) && Json.str(o, "unit").equalsIgnoreCase(unit)) {
                return Json.result(false, "Unit " + unit + " sudah ada di fatigue check shift " + Json.str(sent, "shift"));
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("pid", "FC-" + (Json.array(data, "fatigue_checks").size() + 1));
        entry.addProperty("district", Json.str(user, "district"));
        entry.addProperty("tanggal", day);
        for (String key : new String[]{"shift", "glnrp", "glnama", "fleet", "disposal", "oprnrp", "oprnama"}) entry.addProperty(key, Json.str(sent, key));
        entry.addProperty("unit", unit);
        entry.addProperty("addstatus", true);
        entry.addProperty("insertby", Json.str(user, "nrp"));
        Json.array(data, "fatigue_checks").add(entry);
        return Json.result(true, "Unit " + unit + " ditambahkan");
    }

    /** ClsFilterResultFTW: the district's pits of the subcontractors' FTW (dataLokasi) and the fatigue statuses, "All List" first. */
    private JsonObject statusFilter(Call call) throws Refusal {
        store.user(call);
        JsonArray pits = new JsonArray();
        JsonArray statuses = new JsonArray();
        statuses.add("All List");
        for (JsonObject o : Json.objects(Json.array(data, "subcont_ftw"))) {
            if (!Json.str(o, "district").equalsIgnoreCase(call.query("district"))) continue;
            if (o.has("pit") && !pits.contains(o.get("pit"))) pits.add(o.get("pit"));
        }
        for (JsonElement status : Json.array(data, "fatigue_statuses")) statuses.add(status);
        JsonObject result = new JsonObject();
        result.add("dataLokasi", pits);
        result.add("dataKritFatigue", statuses);
        return result;
    }

    /** List&lt;ClsFTWSubconListPerusahaan&gt;: the subcontractors that have a daily plan in the caller's district. */
    private JsonArray subcontCompanies(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray found = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "subcont_plans"))) {
            String company = Json.str(o, "company");
            if (!Json.str(o, "district").equals(Json.str(user, "district")) || seen.contains(company)) continue;
            seen.add(company);
            JsonObject row = new JsonObject();
            row.addProperty("pid", "CO-" + seen.size());
            row.addProperty("COMPANY", company);
            found.add(row);
        }
        return found;
    }

    /**
     * List&lt;ClsFTWSubconListStatusFTW&gt;: the FTW of a subcontractor's (company) employees in the caller's district on the
     * day (tanggal, yyyyMMdd), of one fatigue status ("All List" for all).
     */
    private JsonArray subcontFtw(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String day = isoDay(call.query("tanggal"));
        String status = call.query("status");
        JsonArray found = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "subcont_ftw"))) {
            if (!Json.str(o, "district").equals(Json.str(user, "district")) || !Json.str(o, "COMPANY").equals(call.query("company"))
                    || !Json.str(o, "tanggal").equals(day)) continue;
            if (status != null && !status.equals("All List") && !Json.str(o, "status_fatigue").equals(status)) continue;
            found.add(Json.view(o));
        }
        return found;
    }

    /** ClsFTWSubconListStatusFTW: the nrp's latest FTW, or null when the nrp has none. */
    private JsonElement subcontFtwOfNrp(Call call) throws Refusal {
        store.user(call);
        JsonObject latest = null;
        for (JsonObject o : Json.objects(Json.array(data, "subcont_ftw"))) {
            if (Json.str(o, "nrp").equals(call.query("nrp")) && (latest == null || Json.str(o, "tanggal").compareTo(Json.str(latest, "tanggal")) > 0)) latest = o;
        }
        return latest == null ? JsonNull.INSTANCE : Json.view(latest);
    }

    /** List&lt;ClsFTWCheckFatigue&gt;: the GL's (gl) check in the caller's district, its latest day up to today, all shifts. */
    private JsonArray glOwnCheck(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject o : fatigueChecks(user, glCheckDay(user, call.query("gl")).replace("-", ""), null, call.query("gl"))) out.add(Json.view(o));
        return out;
    }

    /** The latest day (yyyy-MM-dd) up to today of the GL's rows in the user's district; "" when it has none. */
    private String glCheckDay(JsonObject user, String gl) {
        String latest = "";
        for (JsonObject o : Json.objects(Json.array(data, "fatigue_checks"))) {
            String day = Json.str(o, "tanggal");
            if (Json.str(o, "district").equals(Json.str(user, "district")) && Json.str(o, "glnrp").equals(gl)
                    && day.compareTo(day(0, "yyyy-MM-dd")) <= 0 && day.compareTo(latest) > 0) latest = day;
        }
        return latest;
    }

    /** The caller's district's check row of that pid, null when there is none. */
    private JsonObject checkRow(JsonObject user, String pid) {
        return checkRow(user, pid, "fatigue_checks");
    }

    /** The caller's district's row of that pid in that list, null when there is none. */
    private JsonObject checkRow(JsonObject user, String pid, String list) {
        for (JsonObject o : Json.objects(Json.array(data, list))) {
            if (Json.str(o, "pid").equals(pid) && Json.str(o, "district").equals(Json.str(user, "district"))) return o;
        }
        return null;
    }

    /**
     * Why a sent row may not be kept: an unknown unit, or a checked row (not added by hand, not rained off) whose entered
     * operator nrp is not the row's operator (the app's own rule); null when it may.
     */
    private String refusal(JsonObject row, JsonObject sent) {
        if (row == null) return "Data unit tidak ditemukan";
        if (Json.bool(sent, "status") && !Json.bool(row, "addstatus") && !Json.bool(sent, "hujan")
                && !Json.str(sent, "nrpoperator").equalsIgnoreCase(Json.str(row, "oprnrp"))) {
            return "NRP atas nama " + Json.str(row, "oprnama") + " salah, silakan input NRP yang sesuai";
        }
        return null;
    }

    /** The sent check on its row, by the caller; a row added by hand also takes its unit and operator name. */
    private void keepCheck(JsonObject user, JsonObject row, JsonObject sent, String lokasi) {
        for (String key : new String[]{"status", "hujan", "isfatigue", "konsentrasi", "response", "siapbekerja", "visualtubuh", "napping"}) {
            row.addProperty(key, Json.bool(sent, key));
        }
        for (String key : Json.bool(row, "addstatus") ? new String[]{"updateremark", "nrpoperator", "unit", "oprnama"} : new String[]{"updateremark", "nrpoperator"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) row.addProperty(key, Json.str(sent, key));
        }
        if (Json.bool(row, "addstatus") && sent.has("nrpoperator") && !sent.get("nrpoperator").isJsonNull()) row.addProperty("oprnrp", Json.str(sent, "nrpoperator"));
        if (lokasi != null) row.addProperty("lokasi", lokasi);
        row.addProperty("checkby", Json.str(user, "nrp"));
        row.addProperty("checkat", Json.now());
    }

    /**
     * The GL's submit (List&lt;ClsFTWCheckFatigue&gt;, disposal: the GL's areas) of the rows of that list (the GL's own or the
     * subcontractors' check): kept whole, or refused by its first bad row.
     */
    private JsonObject updateChecks(Call call, String list) throws Refusal {
        JsonObject user = store.user(call);
        List<JsonObject> sent = Json.objects(call.json().getAsJsonArray());
        for (JsonObject o : sent) {
            String why = refusal(checkRow(user, Json.str(o, "pid"), list), o);
            if (why != null) return Json.result(false, why);
        }
        for (JsonObject o : sent) keepCheck(user, checkRow(user, Json.str(o, "pid"), list), o, call.query("disposal"));
        return Json.result(true, "Data berhasil disimpan");
    }

    /** One row checked by the operator's scanned nrp (ClsFTWCheckFatigue). */
    private JsonObject updateCheckViaBarcode(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject row = checkRow(user, Json.str(sent, "pid"));
        String why = refusal(row, sent);
        if (why != null) return Json.result(false, why);
        keepCheck(user, row, sent, null);
        return Json.result(true, "Data berhasil disimpan");
    }

    /** A unit (ClsFTWCheckFatigue by pid) taken out of the caller's district's check. */
    private JsonObject deleteCheck(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject row = checkRow(user, Json.str(call.json().getAsJsonObject(), "pid"));
        if (row == null) return Json.result(false, "Data unit tidak ditemukan");
        Json.array(data, "fatigue_checks").remove(row);
        return Json.result(true, "Unit " + Json.str(row, "unit") + " dihapus");
    }

    /**
     * An operator's rating (1 to 5) of a GL's fitness check (ClsFTWBarcodeRatingKebugaran), kept as the caller's; refused
     * without a scanned GL, for another rating, or for a second rating of that GL on that day.
     */
    private JsonObject rateCheck(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        if (Json.str(sent, "glnrp").trim().isEmpty()) return Json.result(false, "NRP GL harus diisi");
        if (!Json.str(sent, "rating").matches("[1-5]")) return Json.result(false, "Rating tidak valid");
        for (JsonObject o : Json.objects(Json.array(data, "kebugaran_ratings"))) {
            if (Json.str(o, "oprnrp").equals(Json.str(user, "nrp")) && Json.str(o, "glnrp").equalsIgnoreCase(Json.str(sent, "glnrp"))
                    && Json.str(o, "tanggal").equals(Json.str(sent, "tanggal"))) return Json.result(false, "Anda sudah memberi rating GL ini hari ini");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("pid", "RK-" + (Json.array(data, "kebugaran_ratings").size() + 1));
        for (String key : new String[]{"tanggal", "glnrp", "rating", "keterangan"}) kept.addProperty(key, Json.str(sent, key));
        kept.addProperty("oprnrp", Json.str(user, "nrp"));
        kept.addProperty("district", Json.str(user, "district"));
        kept.addProperty("insertat", Json.now());
        Json.array(data, "kebugaran_ratings").add(kept);
        return Json.result(true, "Rating tersimpan");
    }

    /** The caller's district's GL mapping rows (gl_mappings) of the shift (every shift when none is given or it is empty), the GL's (nrp) only when gl is given. */
    private List<JsonObject> mappings(JsonObject user, String shift, String gl) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "gl_mappings"))) {
            if (Json.str(o, "distrik").equals(Json.str(user, "district")) && (shift == null || shift.isEmpty() || Json.str(o, "shift").equals(shift))
                    && (gl == null || Json.str(o, "glnrp").equals(gl))) out.add(o);
        }
        return out;
    }

    /** List&lt;ClsMapingGLDisposal&gt;: the shift's mapping rows (each a GL's fleet and its area), the GL's (nrp) when gl is given. */
    private JsonArray glMappings(Call call, String gl) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject o : mappings(store.user(call), call.query("shift"), gl)) out.add(Json.view(o));
        return out;
    }

    /**
     * List&lt;ClsMapingGLDisposal&gt;: the GL's (nrp) mapping of the shift as one row, its fleets and areas joined (fleet,
     * multidisposal), last set by and at; none when the GL has no fleet in that shift.
     */
    private JsonArray glMappingOfGl(Call call) throws Refusal {
        List<JsonObject> rows = mappings(store.user(call), call.query("shift"), call.query("nrp"));
        JsonArray out = new JsonArray();
        if (rows.isEmpty()) return out;
        List<String> fleets = new ArrayList<>();
        List<String> areas = new ArrayList<>();
        JsonObject last = rows.get(0);
        for (JsonObject o : rows) {
            fleets.add(Json.str(o, "fleet"));
            if (!areas.contains(Json.str(o, "areaname"))) areas.add(Json.str(o, "areaname"));
            if (Json.str(o, "settingat").compareTo(Json.str(last, "settingat")) > 0) last = o;
        }
        JsonObject one = new JsonObject();
        for (String key : new String[]{"distrik", "glnrp", "glnama", "shift", "settingby", "settingat"}) one.addProperty(key, Json.str(last, key));
        one.addProperty("fleet", String.join(", ", fleets));
        one.addProperty("multidisposal", String.join(", ", areas));
        out.add(one);
        return out;
    }

    /** List&lt;ClsFTWCheckFatigue&gt;: the district's loader fleets of the shift (disposal_fleets), each with its area. */
    private JsonArray shiftFleets(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "disposal_fleets"))) {
            if (!Json.str(o, "district").equals(Json.str(user, "district")) || !Json.str(o, "shift").equals(call.query("shift"))) continue;
            JsonObject fleet = new JsonObject();
            fleet.addProperty("fleet", Json.str(o, "loader"));
            fleet.addProperty("disposal", Json.str(o, "psg_disposal"));
            fleet.addProperty("shift", Json.str(o, "shift"));
            out.add(fleet);
        }
        return out;
    }

    /** List&lt;ClassRefDisposalFleet&gt;: the district's loaders (disposal_fleets) and the disposal each serves, every shift. */
    private JsonArray disposalFleets(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "disposal_fleets"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district"))) out.add(Json.view(o));
        }
        return out;
    }

    /**
     * A GL's mapping of a shift (List&lt;ClsMapingGLDisposal&gt;, each row a fleet and its area with the GL, shift and
     * dates): it replaces the mapping rows of each GL and shift it names, a fleet sent twice kept once, set by the caller
     * now; refused when it is empty or a row lacks its GL, shift, fleet or area.
     */
    private JsonObject saveGlMappings(Call call) throws Refusal {
        JsonObject user = store.user(call);
        List<JsonObject> sent = Json.objects(call.json().getAsJsonArray());
        if (sent.isEmpty()) return Json.result(false, "Belum ada fleet yang dipilih");
        for (JsonObject o : sent) {
            for (String key : new String[]{"glnrp", "shift", "fleet", "areaname"}) {
                if (Json.str(o, key).trim().isEmpty()) return Json.result(false, "Data mapping belum lengkap (" + key + ")");
            }
        }
        JsonArray all = Json.array(data, "gl_mappings");
        for (JsonObject o : sent) {
            for (JsonObject old : mappings(user, Json.str(o, "shift"), Json.str(o, "glnrp"))) all.remove(old);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
        for (JsonObject o : sent) {
            for (JsonObject old : mappings(user, Json.str(o, "shift"), Json.str(o, "glnrp"))) {
                if (Json.str(old, "fleet").equals(Json.str(o, "fleet"))) all.remove(old);
            }
            JsonObject kept = new JsonObject();
            for (String key : new String[]{"areatype", "areaname", "fleet", "startdate", "enddate", "glnrp", "glnama", "shift"}) kept.addProperty(key, Json.str(o, key));
            kept.addProperty("pid", "GLM-" + (all.size() + 1) + "-" + Json.str(o, "fleet"));
            kept.addProperty("distrik", Json.str(user, "district"));
            kept.addProperty("settingby", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
            kept.addProperty("settingat", now);
            all.add(kept);
        }
        return Json.result(true, "Mapping GL tersimpan");
    }

    /**
     * One mapping row edited (ClsMapingGLDisposal by pid, of the caller's district): its fleets and days kept, set by the
     * caller now; refused when the row is unknown or its fleets are emptied.
     */
    private JsonObject updateGlMapping(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject result = Json.result(false, "Mapping tidak ditemukan");
        for (JsonObject o : mappings(user, null, null)) {
            if (!Json.str(o, "pid").equals(Json.str(sent, "pid"))) continue;
            if (Json.str(sent, "fleet").trim().isEmpty()) {
                result = Json.result(false, "Belum ada fleet yang dipilih");
            } else {
                for (String key : new String[]{"fleet", "startdate", "enddate"}) o.addProperty(key, Json.str(sent, key));
                o.addProperty("settingby", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
                o.addProperty("settingat", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
                result = Json.result(true, "Mapping GL tersimpan");
            }
        }
        result.addProperty("message", Json.str(result, "remarks"));
        return result;
    }

    /** The nrp's subcontractor FTW of today, or null. */
    private JsonObject subcontFtwToday(String nrp) {
        for (JsonObject o : Json.objects(Json.array(data, "subcont_ftw"))) {
            if (Json.str(o, "nrp").equals(nrp) && Json.str(o, "tanggal").equals(day(0, "yyyy-MM-dd"))) return o;
        }
        return null;
    }

    /** ClsJamTidur: the hours the nrp (user) slept before yesterday's FTW, as jambangun; "" when he has no FTW yesterday. */
    private JsonObject sleepYesterday(Call call) throws Refusal {
        store.user(call);
        JsonObject reply = new JsonObject();
        reply.addProperty("nrp", call.query("user"));
        reply.addProperty("jambangun", "");
        for (JsonObject o : Json.objects(Json.array(data, "subcont_ftw"))) {
            if (Json.str(o, "nrp").equals(call.query("user")) && Json.str(o, "tanggal").equals(day(1, "yyyy-MM-dd"))) {
                reply.addProperty("pid", Json.str(o, "pid"));
                reply.addProperty("jambangun", Json.str(o, "jamtidur_hariini"));
            }
        }
        return reply;
    }

    /**
     * ClsListJamBangun: the wake-up choices of the caller's district, the nine whole hours before its attendance start
     * (wake_hours: jam_absen_start, jam_absen_stop), earliest first.
     */
    private JsonObject wakeTimes(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject reply = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonObject w : Json.objects(Json.array(data, "wake_hours"))) {
            if (!Json.str(w, "district").equals(Json.str(user, "district"))) continue;
            JsonObject row = Json.view(w);
            int start = Integer.parseInt(Json.str(w, "jam_absen_start").substring(0, 2));
            for (int i = 1; i <= 9; i++) row.addProperty("jam_bangun_" + i, String.format(Locale.ROOT, "%02d:00", (start - 10 + i + 24) % 24));
            rows.add(row);
        }
        reply.addProperty("status", rows.size() > 0);
        reply.addProperty("remarks", rows.size() > 0 ? "" : "Jam absen district belum disetting");
        reply.add("data", rows);
        return reply;
    }

    /** List&lt;ClsFtwSubcontLastDate&gt;: the caller's FTW days of the 14 days before today (tanggal yyyyMMdd), newest first. */
    private JsonArray lastTwoWeeks(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray out = new JsonArray();
        for (int ago = 1; ago <= 14; ago++) {
            for (JsonObject o : Json.objects(Json.array(data, "subcont_ftw"))) {
                if (!Json.str(o, "nrp").equals(nrp) || !Json.str(o, "tanggal").equals(day(ago, "yyyy-MM-dd"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("nrp", nrp);
                row.addProperty("tanggal", day(ago, "yyyyMMdd"));
                out.add(row);
            }
        }
        return out;
    }

    /**
     * ClsFTWInput sent by the subcontractor: kept as his FTW of today (subcont_ftw, listed by the status list and the
     * printout), its fatigue status from the answers: under 4 hours' sleep TIDAK BOLEH BEKERJA, under 6 or a drowsy
     * medicine or a problem (IYA) DALAM PENGAWASAN, else KERJA NORMAL. Refused for another's nrp or a second FTW a day.
     */
    private JsonObject submitSubcontFtw(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String nrp = Json.str(user, "nrp");
        if (!Json.str(sent, "nrp").equals(nrp)) return Json.result(false, "NRP tidak sesuai dengan user login");
        if (subcontFtwToday(nrp) != null) return Json.result(false, "Anda sudah menginput FTW hari ini");
        int slept = Integer.parseInt(Json.str(sent, "jamtidur_hariini"));
        boolean watch = slept < 6 || Json.str(sent, "minumobat").equals("IYA") || Json.str(sent, "punyamasalah").equals("IYA");
        JsonObject row = new JsonObject();
        row.addProperty("pid", "SF-" + (Json.array(data, "subcont_ftw").size() + 1));
        row.addProperty("district", Json.str(user, "district"));
        row.addProperty("_days_ago", 0);
        row.addProperty("tanggal", day(0, "yyyy-MM-dd"));
        row.addProperty("COMPANY", Json.str(user, "company"));
        row.addProperty("nrp", nrp);
        row.addProperty("nama", Json.str(user, "name"));
        row.addProperty("jabatan", Json.str(user, "pos_title"));
        for (String key : new String[]{"unit", "shift", "polashift", "jamtidur_hariini", "jamtidur_kemarin", "jambangun", "minumobat", "punyamasalah"}) {
            row.addProperty(key, Json.str(sent, key));
        }
        // The new interface's form (FTWInputActivityV2) also sends its last 12 hours and the day's status.
        for (String key : new String[]{"jamtidur_12", "jambangun_12", "is_terjaga_12", "terjaga_selama_12", "status_setting"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) row.add(key, sent.get(key));
        }
        row.addProperty("jaminput", new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date()));
        row.addProperty("status_fatigue", slept < 4 ? "TIDAK BOLEH BEKERJA" : watch ? "DALAM PENGAWASAN" : "KERJA NORMAL");
        Json.array(data, "subcont_ftw").add(row);
        return Json.result(true, "FTW berhasil disimpan");
    }

    /** ClsFTWOffsiteSubcont sent by the subcontractor: his offsite plan (awal to akhir, dd/MM/yyyy), kept as his latest. */
    private JsonObject submitOffsite(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        if (!Json.str(sent, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "NRP tidak sesuai dengan user login");
        for (String key : new String[]{"awal", "akhir"}) {
            if (!Json.str(sent, key).matches("\\d{2}/\\d{2}/\\d{4}")) return Json.result(false, "Silakan Lengkapi isian data!");
        }
        if (Json.str(sent, "keperluan").contains("Pilih")) return Json.result(false, "Silakan Lengkapi isian data!");
        JsonObject row = new JsonObject();
        row.addProperty("pid", "OFF-" + (Json.array(data, "subcont_offsite").size() + 1));
        for (String key : new String[]{"nrp", "district", "company", "keperluan", "awal", "akhir", "updateby"}) row.addProperty(key, Json.str(sent, key));
        Json.array(data, "subcont_offsite").add(row);
        return Json.result(true, "Plan offsite " + Json.str(sent, "awal") + " - " + Json.str(sent, "akhir") + " disimpan");
    }

    /**
     * ClsJamTidur of the user (user: his pid_user or nrp): yesterday's FTW's last 12 hours as his 36 hours (sleep, wake,
     * awake or not and for how long); without an FTW yesterday only his nrp, so the form asks for them.
     */
    private JsonObject lastThirtySixHours(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("user");
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(call.query("user"))) nrp = Json.str(a, "nrp");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("nrp", nrp);
        for (JsonObject o : Json.objects(Json.array(data, "subcont_ftw"))) {
            if (!Json.str(o, "nrp").equals(nrp) || !Json.str(o, "tanggal").equals(day(1, "yyyy-MM-dd")) || Json.str(o, "jamtidur_12").isEmpty()) continue;
            reply.addProperty("pid", Json.str(o, "pid"));
            reply.addProperty("jambangun", Json.str(o, "jambangun"));
            reply.addProperty("jamtidur_36", Json.str(o, "jamtidur_12"));
            reply.addProperty("jambangun_36", Json.str(o, "jambangun_12"));
            reply.addProperty("is_terjaga_36", Json.str(o, "is_terjaga_12").equals("1"));
            reply.addProperty("terjaga_selama_36", Json.str(o, "terjaga_selama_12"));
        }
        return reply;
    }

    /** ClsFTWSettinganToday: the caller's unit of today's settings of his district (loader, unit, location); null when none. */
    private JsonElement settingToday(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject o : Json.objects(Json.array(data, "settings"))) {
            if (!Json.str(o, "district").equalsIgnoreCase(Json.str(user, "district")) || !Json.str(o, "nrp_unit").equals(Json.str(user, "nrp"))) continue;
            JsonObject row = Json.view(o);
            row.addProperty("tgl", day(0, "yyyy-MM-dd"));
            return row;
        }
        return JsonNull.INSTANCE;
    }

    /** ClsFTWFoto: the caller's district's FTW input rules (input_rules: a photo shown, a status required); null when none. */
    private JsonElement inputRules(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject o : Json.objects(Json.array(data, "input_rules"))) {
            if (!Json.str(o, "district").equalsIgnoreCase(Json.str(user, "district"))) continue;
            JsonObject rules = new JsonObject();
            rules.addProperty("nrp", Json.str(user, "nrp"));
            rules.addProperty("tanggal", day(0, "yyyyMMdd"));
            rules.addProperty("need_foto", Json.bool(o, "need_foto"));
            rules.addProperty("need_status", Json.bool(o, "need_status"));
            return rules;
        }
        return JsonNull.INSTANCE;
    }

    /** List&lt;String&gt;: the units of today's settings of the caller's district, each once, a SIMPER user's choice. */
    private JsonArray districtUnits(Call call) throws Refusal {
        JsonObject user = store.user(call);
        List<String> units = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "settings"))) {
            if (Json.str(o, "district").equalsIgnoreCase(Json.str(user, "district")) && !units.contains(Json.str(o, "equip_no"))) units.add(Json.str(o, "equip_no"));
        }
        JsonArray out = new JsonArray();
        for (String u : units) out.add(u);
        return out;
    }

    /** The photo (foto, its uploaded file name) of the caller's FTW of today, kept as his FTW photo of today; refused without that FTW. */
    private JsonObject ftwPhoto(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = Json.str(user, "nrp");
        if (subcontFtwToday(nrp) == null) return Json.result(false, "Anda belum input FTW hari ini");
        if (call.query("foto").isEmpty()) return Json.result(false, "Foto belum diupload");
        JsonObject row = new JsonObject();
        row.addProperty("pid", "FTWF-" + (Json.array(data, "photos").size() + 1));
        row.addProperty("nrp", nrp);
        row.addProperty("_days_ago", 0);
        row.addProperty("tanggal", day(0, "yyyy-MM-dd"));
        row.addProperty("foto", call.query("foto"));
        Json.array(data, "photos").add(row);
        return Json.result(true, "Foto FTW tersimpan");
    }
}
