package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * The general.adro module, from its own data file (backend/adro.json), on ApiUrls.siteUrl. The transport
 * vendor screens (ServiceElvavik/...): the no-driver and breakdown reports made by a unit's user, the no-driver reports of a district, the drivers a vendor can send and their
 * take-up, the drivers' rosters (off, permit, leave) and their revisions, the outstanding breakdowns and their take-up by a unit (for the general module's ListBreakdown), the units without a finger check-in, the users' feedback on the trips, the sarana requests, the reports
 * of no-driver, breakdown and request take-ups and of the sarana maintenance plans; a GL's P2H check of a unit
 * (ServiceTranos), the fuel requests, the district's open ones and their cancel (ServiceKlik), the mess check-out deviations, today's mess menu and the canteen
 * check-ins (ServiceVelvaDex), the sarana requests' take-up and the trips' feedback, today's pickups with their
 * sarana's riders and position (ServiceKlik/GetUnitLocation). The HR
 * screens (ServicePandora/...): the caller's personalia and suggestion-system (SS) rewards, the customer care
 * questions asked and answered, the help desk's NRP check, the payment recap and the drug book declarations
 * (kept, deleted, sent, their status), the replacement days off and their answers, the Pandora home's info slider, BPJS cards, attendance (ATR, AR) and
 * FAQ, the Pandora mails; the caller's fleet-productivity menus
 * (ServiceFleetProductivity/getMenuFP), whose PA rows the Pandora apps page shows. The records' dates are days (months) before today
 * ("_days_ago", "_months_ago"), set when the data is loaded. Every call needs the session token.
 */
final class AdroRoutes {
    private final Store store;
    private final JsonObject data;
    /** The number of the last drug book declaration kept (the data file's go up to BO-100). */
    private int drugSeq = 100;

    AdroRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/adro.json");
        for (String list : new String[]{"no_driver", "requests", "breakdowns", "maintenance", "feedback"}) {
            String key = list.equals("maintenance") ? "tanggal_plan" : "tanggal";
            for (JsonObject row : Json.objects(Json.array(data, list))) {
                row.addProperty(key, daysAgo(Json.num(row, "_days_ago")) + "T07:00:00");
                if (list.equals("feedback")) row.addProperty("request_time", daysAgo(Json.num(row, "_days_ago") + 1) + "T06:00:00");
                if (row.has("_takeup_days_ago")) row.addProperty("tanggal_takeup", daysAgo(Json.num(row, "_takeup_days_ago")) + "T09:00:00");
            }
        }
        for (JsonObject pickup : Json.objects(Json.array(data, "jemput"))) {
            pickup.addProperty("tanggal", daysAgo(Json.num(pickup, "_days_ago")) + "T00:00:00");
        }
        for (JsonObject fuel : Json.objects(Json.array(data, "fuel_requests"))) {
            fuel.addProperty("TGL_REQ", daysAgo(Json.num(fuel, "_days_ago")) + " " + Json.str(fuel, "_time"));
        }
        for (JsonObject off : Json.objects(Json.array(data, "pengganti_off"))) {
            off.addProperty("tanggal", daysAgo(Json.num(off, "_days_ago")) + "T00:00:00");
        }
        for (JsonObject blast : Json.objects(Json.array(data, "blastcodes"))) {
            blast.addProperty("tanggal", daysAgo(Json.num(blast, "_days_ago")) + "T07:00:00");
        }
        for (JsonObject roster : Json.objects(Json.array(data, "rosters"))) {
            roster.addProperty("tanggal_awal", daysAgo(Json.num(roster, "_days_ago")) + "T00:00:00");
            roster.addProperty("tanggal_akhir", daysAgo(Json.num(roster, "_days_ago") - Json.num(roster, "_days") + 1) + "T00:00:00");
        }
        for (JsonObject question : Json.objects(Json.array(data, "tanya"))) {
            question.addProperty("tanggal", daysAgo(Json.num(question, "_days_ago")) + "T09:00:00");
        }
        for (JsonObject checkIn : Json.objects(Json.array(data, "kantin_checkin"))) {
            checkIn.addProperty("tanggal", daysAgo(Json.num(checkIn, "_days_ago")) + "T" + Json.str(checkIn, "jam_checkin"));
        }
        for (JsonObject out : Json.objects(Json.array(data, "mess_out"))) {
            out.addProperty("tanggal", daysAgo(Json.num(out, "_days_ago")) + "T" + Json.str(out, "_time") + ":00");
        }
        for (JsonObject plan : Json.objects(Json.array(data, "maintenance"))) {
            // started (and finished) on the day planned
            if (!Json.str(plan, "status").equals("OUTSTANDING")) plan.addProperty("tanggal_aktual", Json.str(plan, "tanggal_plan"));
            if (Json.str(plan, "status").equals("RFU")) plan.addProperty("tanggal_finish", Json.str(plan, "tanggal_plan"));
        }
        for (JsonObject balance : Json.objects(Json.array(data, "cuti"))) {
            // the period of duty started _days_ago and runs a year
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DATE, 364 - Json.num(balance, "_days_ago"));
            balance.addProperty("periodeDinas", daysAgo(Json.num(balance, "_days_ago")) + " s/d "
                    + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(end.getTime()));
        }
        for (JsonObject row : Json.objects(Json.array(data, "ss_reward"))) {
            Calendar month = Calendar.getInstance();
            month.add(Calendar.MONTH, -Json.num(row, "_months_ago"));
            row.addProperty("periode", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(month.getTime()));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceelvavik/getoutstandingnodriver", this::outstandingNoDriver);
        routes.put("GET serviceelvavik/getdriver", this::drivers);
        routes.put("GET serviceelvavik/getnodriverfinger", this::noFinger);
        routes.put("GET serviceelvavik/getfeedbackuser", call -> report(call, "feedback", "tanggal", "", ""));
        routes.put("POST serviceelvavik/inserttakeupnodriver", this::takeUpNoDriver);
        routes.put("POST serviceelvavik/insertnodriver", call -> report(call, "no_driver", "ND-"));
        routes.put("POST serviceelvavik/insertbreakdown", call -> report(call, "breakdowns", "BD-"));
        routes.put("GET serviceelvavik/getrosterdriver", this::rosters);
        routes.put("POST serviceelvavik/insertrosterdriver", this::insertRosters);
        routes.put("GET serviceelvavik/getoutstandingbd", this::outstandingBreakdowns);
        routes.put("GET serviceelvavik/getnolambung", this::units);
        routes.put("POST serviceelvavik/inserttakeupbd", this::takeUpBreakdown);
        routes.put("GET serviceelvavik/getreporttakeupnodriver", call -> report(call, "no_driver", "tanggal", "start", "stop"));
        routes.put("GET serviceelvavik/getreporttakeupbd", call -> report(call, "breakdowns", "tanggal", "start", "stop"));
        routes.put("GET serviceelvavik/getreporttakeuprequest", call -> report(call, "requests", "tanggal", "start", "stop"));
        routes.put("GET serviceelvavik/getmaintenance", call -> report(call, "maintenance", "tanggal_plan", "awal", "akhir"));
        routes.put("GET serviceelvavik/getoutstandingmaintenance", this::outstandingMaintenance);
        routes.put("POST serviceelvavik/takeupmaintenance", this::takeUpMaintenance);
        routes.put("POST serviceelvavik/updateplanmaintenance", call -> {
            JsonObject input = call.json().getAsJsonObject();
            return plan(call, input, findPlan(call, Json.str(input, "pid")));
        });
        routes.put("POST serviceelvavik/insertplanmaintenance", call -> {
            JsonObject answer = Json.result(false, "Tidak ada plan");
            for (JsonObject input : Json.objects(call.json().getAsJsonArray())) {
                answer = plan(call, input, null);
                if (!Json.bool(answer, "status")) break;
            }
            return answer;
        });
        routes.put("GET serviceelvavik/getvendor", call -> names(call, "nama_supplier", "vendor"));
        routes.put("GET serviceelvavik/getdept", call -> names(call, "dept", "dept"));
        routes.put("POST servicetranos/insertvalidasip2h", this::validateP2h);
        routes.put("POST serviceelvavik/insertrequestsarana", this::requestSarana);
        routes.put("GET serviceelvavik/getoutstandingtakeup", this::outstandingTakeup);
        routes.put("POST serviceelvavik/inserttakeuprequest", this::takeUpRequest);
        routes.put("GET serviceelvavik/getgltransport", call -> {
            JsonObject account = store.user(call);
            if (!Json.array(data, "gl_transport").contains(account.get("nrp"))) return com.google.gson.JsonNull.INSTANCE;
            JsonObject gl = new JsonObject();
            gl.addProperty("nrp", Json.str(account, "nrp"));
            gl.addProperty("district", Json.str(account, "district"));
            return gl;
        });
        routes.put("GET serviceelvavik/getoutstandingfeedback", this::outstandingFeedback);
        routes.put("POST serviceelvavik/insertfeedbackrequestsarana", this::tripFeedback);
        routes.put("GET serviceelvavik/gettrnakses", this::access);
        routes.put("POST serviceklik/insertfuel", this::fuelRequest);
        routes.put("GET serviceklik/getopenreq", this::openFuelRequests);
        routes.put("POST serviceklik/delfuel", this::cancelFuelRequest);
        routes.put("GET serviceelvavik/getjemputkaryawan", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            for (JsonObject pickup : todaysPickups(call)) {
                if (Json.str(pickup, "nrp").equals(nrp)) return Json.view(pickup);
            }
            return com.google.gson.JsonNull.INSTANCE;
        });
        routes.put("GET serviceelvavik/getlistkaryawanbus", call -> {
            java.util.List<JsonObject> riders = new java.util.ArrayList<>();
            for (JsonObject pickup : todaysPickups(call)) {
                if (Json.str(pickup, "sarana").equals(call.query("sarana"))) riders.add(pickup);
            }
            riders.sort(java.util.Comparator.comparingInt(pickup -> Json.num(pickup, "urut")));
            JsonArray found = new JsonArray();
            for (JsonObject pickup : riders) found.add(Json.view(pickup));
            return found;
        });
        routes.put("GET serviceklik/getunitlocation", call -> {
            String district = Json.str(store.user(call), "district");
            JsonObject last = null;
            for (JsonObject fix : Json.objects(Json.array(data, "unit_locations"))) {
                if (Json.str(fix, "name").equals(call.query("unit")) && Json.str(fix, "district").equals(district)
                        && (last == null || Json.str(fix, "utc").compareTo(Json.str(last, "utc")) > 0)) last = fix;
            }
            return last == null ? com.google.gson.JsonNull.INSTANCE : Json.view(last);
        });
        routes.put("GET servicepandora/getpenggantioff", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement off : own(call, "pengganti_off")) {
                String day = Json.str(off.getAsJsonObject(), "tanggal").substring(0, 10);
                if (!off.getAsJsonObject().has("konfirmasi") && day.compareTo(call.query("tgla")) >= 0 && day.compareTo(call.query("tglb")) <= 0) found.add(off);
            }
            return found;
        });
        routes.put("POST servicepandora/konfirmpenggantioff", this::confirmReplacementOff);
        routes.put("GET servicevelvadex/getmessdeviasi", this::messDeviations);
        routes.put("GET servicevelvadex/getcanteenlocation", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray found = new JsonArray();
            for (JsonObject canteen : Json.objects(Json.array(data, "canteens"))) {
                if (Json.str(canteen, "dstrct_code").equals(district) && Json.bool(canteen, "is_active")) found.add(Json.view(canteen));
            }
            return found;
        });
        routes.put("GET servicevelvadex/getmenuhariini", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray found = new JsonArray();
            for (JsonObject meal : Json.objects(Json.array(data, "menu_hari_ini"))) {
                if (Json.str(meal, "_district").equals(district)) found.add(Json.view(meal));
            }
            return found;
        });
        routes.put("GET servicevelvadex/gethistorymakan", this::canteenHistory);
        routes.put("POST servicevelvadex/insertcheckinkantin", this::canteenCheckIn);
        routes.put("GET servicepandora/getpersonalia", call -> own(call, "personalia"));
        routes.put("GET servicepandora/getssreward", this::ssReward);
        routes.put("GET servicepandora/getlisttanya", this::questions);
        routes.put("GET servicepandora/checknrp", this::checkNrp);
        routes.put("GET servicepandora/checksubcont", call -> byNrp(call, "subcont"));
        routes.put("GET servicepandora/checkemplocal", call -> byNrp(call, "emp_local"));
        routes.put("POST servicepandora/inserttanya", this::ask);
        routes.put("GET servicehrga/cutivalidasi", this::leaveBalance);
        routes.put("GET servicepandora/getcluster", this::cluster);
        routes.put("POST servicepandora/createcuman", this::createLeave);
        routes.put("GET servicepandora/getpersonaliaazure", call -> {
            // the Azure service answers amounts as rupiah text, "1.250.000,00"
            JsonArray rows = own(call, "personalia");
            for (JsonObject row : Json.objects(rows)) {
                String value = Json.str(row, "object_value");
                if (value.matches("\\d{4,}")) {
                    row.addProperty("object_value", String.format(Locale.ROOT, "%,d,00", Long.parseLong(value)).replace(',', '.').replaceFirst("\\.00$", ",00"));
                }
            }
            return rows;
        });
        routes.put("GET servicepandora/getrekapbayar", call -> newestFirst(own(call, "rekap_bayar"), "tanggal", "jam"));
        routes.put("GET servicepandora/getbukuobatazure", call -> drugBook(call, 0));
        routes.put("GET servicepandora/getstatusbukuobatazure", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement row : drugBook(call, 1)) {
                JsonObject sent = row.getAsJsonObject();
                JsonObject status = new JsonObject();
                for (String key : new String[]{"pid", "district", "nrp", "kategori", "nama_klinik", "pasien", "hubungan", "status", "remark"}) {
                    status.addProperty(key, Json.str(sent, key));
                }
                status.addProperty("tanggal", Json.str(sent, "tgl_berobat"));
                status.addProperty("nominal", String.valueOf(Json.num(sent, "nominal")));
                found.add(status);
            }
            return found;
        });
        routes.put("POST servicepandora/insertbukuobatazure", this::declareDrug);
        routes.put("GET servicepandora/getinfoslider", call -> {
            store.user(call);
            return Json.array(data, "info_slider");
        });
        routes.put("GET servicepandora/getidbpjs", call -> own(call, "bpjs"));
        routes.put("GET servicepandora/getatrhrga", call -> own(call, "atr_hrga"));
        routes.put("GET servicepandora/getarhrga", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            for (JsonObject ar : Json.objects(Json.array(data, "ar_hrga"))) {
                if (Json.str(ar, "NRP").equals(nrp)) return Json.view(ar);
            }
            return com.google.gson.JsonNull.INSTANCE;
        });
        routes.put("GET servicepandora/getfaq", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray found = new JsonArray();
            for (JsonObject faq : Json.objects(Json.array(data, "faq"))) {
                if (Json.str(faq, "district").equals(district)) found.add(Json.view(faq));
            }
            return found;
        });
        routes.put("GET servicepandora/getmail", call -> newestFirst(byPidUser(call, "mail"), "message_datetime", "messege_id"));
        routes.put("GET servicefleetproductivity/getmenufp", call -> {
            if (!call.query("user").equals(Json.str(store.user(call), "pid_user"))) throw new Refusal(403, "Unknown user.");
            return byPidUser(call, "menu_fp");
        });
        routes.put("POST servicepandora/deletebukuobatazure", call -> {
            JsonObject row = ownDrug(call, call.query("sPID"));
            if (row == null || Json.num(row, "isfix") != 0) return Json.result(false, "Deklarasi tidak ditemukan atau sudah dikirim");
            Json.array(data, "buku_obat").remove(row);
            return Json.result(true, "Deklarasi " + Json.str(row, "pid") + " dihapus");
        });
        routes.put("POST servicepandora/sendbukuobatazure", call -> {
            int sent = 0;
            for (JsonElement row : drugBook(call, 0)) {
                JsonObject kept = ownDrug(call, Json.str(row.getAsJsonObject(), "pid"));
                kept.addProperty("isfix", 1);
                kept.addProperty("status", "Menunggu Verifikasi");
                kept.addProperty("remark", "Dikirim " + Json.now());
                sent++;
            }
            if (sent == 0) return Json.result(false, "Tidak ada deklarasi yang belum dikirim");
            return Json.result(true, sent + " deklarasi obat dikirim ke HRGA");
        });
        routes.put("GET serviceblast/getaccessgroup", this::blastAccess);
        routes.put("GET serviceblast/getaksesoris", call -> {
            store.user(call);
            return district(call, "blast_items", call.query("sDistrict"), "");
        });
        routes.put("GET serviceblast/getblastcode", call -> {
            store.user(call);
            return district(call, "blastcodes", call.query("sDistrict"), "");
        });
        routes.put("GET serviceblast/getblastaksesoris", call -> {
            store.user(call);
            return district(call, "blast_aksesoris", null, call.query("sBlastcode"));
        });
        routes.put("POST serviceblast/insaksesorisblast", this::insertBlastAccessories);
        routes.put("GET serviceblast/getblastreport", this::blastReport);
        routes.put("GET serviceblast/getobject", this::blastObjects);
        routes.put("POST serviceblast/insvalidasilokasi", this::validateLocation);
        routes.put("POST serviceblast/insvalidasiblast", this::validateAfterBlast);
        routes.put("GET serviceblast/getlistunit", this::blastUnits);
        routes.put("POST serviceblast/insunitblast", this::insertBlastUnit);
        routes.put("GET serviceblast/gethole", call -> {
            store.user(call);
            return district(call, "blast_holes", call.query("sDistrict"), call.query("sBlastcode"));
        });
        routes.put("POST serviceblast/inscharging", this::insertCharging);
    }

    /**
     * The caller's blasting access (ClsJalvafenAccess) in the district asked for; null (no access) for one
     * without a row or in another district.
     */
    private JsonElement blastAccess(Call call) throws Refusal {
        JsonObject account = store.user(call);
        if (!call.query("sDistrict").equals(Json.str(account, "district"))) return com.google.gson.JsonNull.INSTANCE;
        for (JsonObject access : Json.objects(Json.array(data, "blast_access"))) {
            if (Json.str(access, "nrp").equals(call.query("sNrp"))) {
                JsonObject found = Json.view(access);
                found.addProperty("district", Json.str(account, "district"));
                return found;
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /** The rows of a list in a district (when given) or of a blast code (when given), newest blast codes first. */
    private JsonArray district(Call call, String list, String district, String blastcode) {
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if ((district == null || Json.str(row, "district").equals(district))
                    && (blastcode.isEmpty() || Json.str(row, "blastcode").equals(blastcode))) found.add(Json.view(row));
        }
        return found;
    }

    private JsonObject blastcode(String code) {
        for (JsonObject row : Json.objects(Json.array(data, "blastcodes"))) {
            if (Json.str(row, "blastcode").equals(code)) return row;
        }
        return null;
    }

    /**
     * The accessories a blaster used on a blast code (a list of tbl_t_jalvafen_aksesoris rows): refused for an
     * empty list, a blast code not of the caller's district or already validated after the blast, an accessory not
     * of the district's list or a quantity not above 0; else each row is kept (a pid sent again replaces its row)
     * and the blast code's accessory step is done.
     */
    private JsonObject insertBlastAccessories(Call call) throws Refusal {
        JsonObject account = store.user(call);
        java.util.List<JsonObject> rows = Json.objects(call.json().getAsJsonArray());
        if (rows.isEmpty()) return Json.result(false, "Tidak ada aksesoris untuk dikirim");
        for (JsonObject row : rows) {
            JsonObject blast = blastcode(Json.str(row, "blastcode"));
            if (blast == null || !Json.str(blast, "district").equals(Json.str(account, "district"))) {
                return Json.result(false, "Blastcode " + Json.str(row, "blastcode") + " tidak ditemukan");
            }
            if (Json.num(blast, "validasi_after") == 1) return Json.result(false, "Blastcode " + Json.str(blast, "blastcode") + " sudah divalidasi");
            boolean known = false;
            for (JsonObject item : Json.objects(Json.array(data, "blast_items"))) {
                known |= Json.str(item, "district").equals(Json.str(account, "district")) && Json.str(item, "aksesoris").equals(Json.str(row, "aksesoris"))
                        && Json.str(item, "tipe").equals(Json.str(row, "tipe"));
            }
            if (!known) return Json.result(false, "Aksesoris " + Json.str(row, "aksesoris") + " tidak terdaftar");
            if (Json.num(row, "jumlah") <= 0) return Json.result(false, "Jumlah " + Json.str(row, "aksesoris") + " harus lebih dari 0");
        }
        JsonArray kept = Json.array(data, "blast_aksesoris");
        for (JsonObject row : rows) {
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (Json.str(kept.get(i).getAsJsonObject(), "pid").equals(Json.str(row, "pid"))) kept.remove(i);
            }
            JsonObject copy = new JsonObject();
            for (String key : new String[]{"pid", "blastcode", "aksesoris", "tipe", "supplier"}) copy.addProperty(key, Json.str(row, key));
            copy.addProperty("jumlah", Json.num(row, "jumlah"));
            copy.addProperty("nrp", Json.str(account, "nrp"));
            copy.addProperty("district", Json.str(account, "district"));
            kept.add(copy);
            blastcode(Json.str(row, "blastcode")).addProperty("aksesoris_peledakan", 1);
        }
        return Json.result(true, rows.size() + " aksesoris tersimpan");
    }

    /**
     * A blast code's report (ClsJalvafenReport title and value rows) from its state: its location and date, the
     * steps done and the accessories kept on it; empty for an unknown blast code or another district's.
     */
    private JsonArray blastReport(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray found = new JsonArray();
        JsonObject blast = blastcode(call.query("sBlastcode"));
        if (blast == null || !Json.str(blast, "district").equals(Json.str(account, "district"))) return found;
        String[][] rows = {
                {"Blastcode", Json.str(blast, "blastcode")},
                {"Lokasi", Json.str(blast, "lokasi")},
                {"Tanggal", Json.str(blast, "tanggal").split("T")[0]},
                {"Validasi Lokasi", Json.num(blast, "validasi_lokasi") == 1 ? "Done" : "Open"},
                {"Charging Sheet", Json.num(blast, "charging_sheet") == 1 ? "Done" : "Open"},
                {"Validasi After", Json.num(blast, "validasi_after") == 1 ? "Done" : "Open"}};
        for (String[] row : rows) found.add(reportRow(row[0], row[1]));
        for (JsonObject item : Json.objects(Json.array(data, "blast_aksesoris"))) {
            if (Json.str(item, "blastcode").equals(Json.str(blast, "blastcode"))) {
                found.add(reportRow(Json.str(item, "aksesoris") + " " + Json.str(item, "tipe"), Json.num(item, "jumlah") + " (" + Json.str(item, "supplier") + ")"));
            }
        }
        return found;
    }

    /**
     * The district's blasting objects (ClsJalvafenObject: units, operators, GLs, blasters) whose code or name holds
     * ?sCari=; "-" (the unit blasting screen's first call) gives them all.
     */
    private JsonArray blastObjects(Call call) throws Refusal {
        store.user(call);
        String search = call.query("sCari").equals("-") ? "" : call.query("sCari");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "blast_objects"))) {
            if (Json.str(row, "district").equals(call.query("sDistrict")) && Json.matches(row, search, "object_code", "object_name")) found.add(Json.view(row));
        }
        return found;
    }

    private boolean isObject(String district, String group, String code) {
        for (JsonObject row : Json.objects(Json.array(data, "blast_objects"))) {
            if (Json.str(row, "district").equals(district) && Json.str(row, "object_group").equals(group) && Json.str(row, "object_code").equals(code.trim())) return true;
        }
        return false;
    }

    /** The caller's district's blast code of a record, or the refusal's remarks (unknown, or validated after the blast). */
    private Object openBlastcode(JsonObject account, JsonObject input) {
        JsonObject blast = blastcode(Json.str(input, "blastcode"));
        if (blast == null || !Json.str(blast, "district").equals(Json.str(account, "district"))) return "Blastcode " + Json.str(input, "blastcode") + " tidak ditemukan";
        if (Json.num(blast, "validasi_after") == 1) return "Blastcode " + Json.str(blast, "blastcode") + " sudah divalidasi";
        return blast;
    }

    /**
     * A location check (ClsJalvafenValidasiLokasi): refused for a blast code not open in the caller's district, one
     * validated already, a rating outside 1-5 or no photo; else kept and the blast code's location step is done
     * with its photo.
     */
    private JsonObject validateLocation(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        Object open = openBlastcode(account, input);
        if (open instanceof String) return Json.result(false, (String) open);
        JsonObject blast = (JsonObject) open;
        if (Json.num(blast, "validasi_lokasi") == 1) return Json.result(false, "Lokasi " + Json.str(blast, "blastcode") + " sudah divalidasi");
        for (String key : new String[]{"kebersihan", "kerataan", "barikade", "elevasi", "demarkasi", "akses", "parkiran"}) {
            if (Json.num(input, key) < 1 || Json.num(input, key) > 5) return Json.result(false, "Nilai " + key + " harus 1 sampai 5");
        }
        if (Json.str(input, "path_lokasi").isEmpty()) return Json.result(false, "Foto lokasi belum diupload");
        JsonObject kept = Json.view(input);
        kept.addProperty("pid", "BVL-" + (Json.array(data, "blast_validasi_lokasi").size() + 1));
        kept.addProperty("nrp", Json.str(account, "nrp"));
        kept.addProperty("district", Json.str(account, "district"));
        Json.array(data, "blast_validasi_lokasi").add(kept);
        blast.addProperty("validasi_lokasi", 1);
        blast.addProperty("path_lokasi", Json.str(input, "path_lokasi"));
        return Json.result(true, "Validasi lokasi " + Json.str(blast, "blastcode") + " tersimpan");
    }

    /**
     * An after-blast validation (ClsJalvafenValidasiAfter): refused for a blast code not open in the caller's
     * district, one whose location, accessories or charging sheet are not done, a GL or blaster not of the
     * district's list, or an area not above 0; else kept, the blast code closed with its three photos.
     */
    private JsonObject validateAfterBlast(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        Object open = openBlastcode(account, input);
        if (open instanceof String) return Json.result(false, (String) open);
        JsonObject blast = (JsonObject) open;
        String code = Json.str(blast, "blastcode");
        if (Json.num(blast, "validasi_lokasi") != 1) return Json.result(false, "Lokasi " + code + " belum divalidasi");
        if (Json.num(blast, "aksesoris_peledakan") != 1 || Json.num(blast, "charging_sheet") != 1) return Json.result(false, "Aksesoris dan charging sheet " + code + " belum lengkap");
        for (String[] people : new String[][]{{"GL", "gl_blasting"}, {"Blaster", "blaster"}}) {
            for (String nrp : Json.str(input, people[1]).split(",")) {
                if (!isObject(Json.str(account, "district"), people[0], nrp)) return Json.result(false, people[0] + " " + nrp.trim() + " tidak terdaftar");
            }
        }
        if (Json.num(input, "luas_area") <= 0) return Json.result(false, "Luas area harus lebih dari 0");
        JsonObject kept = Json.view(input);
        kept.addProperty("pid", "BVA-" + (Json.array(data, "blast_validasi_after").size() + 1));
        kept.addProperty("nrp", Json.str(account, "nrp"));
        kept.addProperty("district", Json.str(account, "district"));
        Json.array(data, "blast_validasi_after").add(kept);
        blast.addProperty("validasi_after", 1);
        blast.addProperty("path_lokasiafter", Json.str(input, "path_lokasi"));
        blast.addProperty("path_drillplan", Json.str(input, "path_drillplan"));
        blast.addProperty("path_blastdesign", Json.str(input, "path_blastdesign"));
        return Json.result(true, "Validasi after blast " + code + " tersimpan");
    }

    /** What is left in a unit: its capacity less the charge of the holes it filled. */
    private double remaining(JsonObject unit) {
        double left = Double.parseDouble(Json.str(unit, "kapasitas"));
        for (JsonObject hole : Json.objects(Json.array(data, "blast_holes"))) {
            if (Json.str(hole, "id_unit").equals(Json.str(unit, "id_unit"))) left -= hole.get("isian").getAsDouble();
        }
        return left;
    }

    /** The units of a blast code in a district (ClsJalvafenUnit), each with what is left in it ("sisa"). */
    private JsonArray blastUnits(Call call) throws Refusal {
        store.user(call);
        JsonArray found = district(call, "blast_units", call.query("sDistrict"), call.query("sBlastcode"));
        for (JsonObject unit : Json.objects(found)) unit.addProperty("sisa", String.valueOf(remaining(unit)));
        return found;
    }

    /**
     * A unit on a blast code (ClsJalvafenUnit): refused for a blast code not open in the caller's district, a unit
     * or operator not of the district's list, a unit already on the blast code, a type other than Anfo or Emulsi or
     * a capacity not above 0; else kept with a new id_unit.
     */
    private JsonObject insertBlastUnit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        Object open = openBlastcode(account, input);
        if (open instanceof String) return Json.result(false, (String) open);
        String district = Json.str(account, "district"), unit = Json.str(input, "unit");
        if (!isObject(district, "Unit", unit)) return Json.result(false, "Unit " + unit + " tidak terdaftar");
        if (!isObject(district, "Operator", Json.str(input, "nrp_opt"))) return Json.result(false, "Operator " + Json.str(input, "nrp_opt") + " tidak terdaftar");
        for (JsonObject row : Json.objects(Json.array(data, "blast_units"))) {
            if (Json.str(row, "blastcode").equals(Json.str(input, "blastcode")) && Json.str(row, "unit").equals(unit)) return Json.result(false, "Unit " + unit + " sudah ada di blastcode ini");
        }
        if (!Json.str(input, "jenis_unit").equals("Anfo") && !Json.str(input, "jenis_unit").equals("Emulsi")) return Json.result(false, "Jenis unit harus Anfo atau Emulsi");
        double capacity;
        try {
            capacity = Double.parseDouble(Json.str(input, "kapasitas"));
        } catch (NumberFormatException notNumber) {
            capacity = 0;
        }
        if (capacity <= 0) return Json.result(false, "Kapasitas harus lebih dari 0");
        JsonObject kept = new JsonObject();
        kept.addProperty("id_unit", "BU-" + (Json.array(data, "blast_units").size() + 1));
        kept.addProperty("nrp", Json.str(account, "nrp"));
        kept.addProperty("district", district);
        for (String key : new String[]{"blastcode", "unit", "jenis_unit", "nrp_opt", "kapasitas"}) kept.addProperty(key, Json.str(input, key));
        Json.array(data, "blast_units").add(kept);
        return Json.result(true, "Unit " + unit + " tersimpan");
    }

    /**
     * The charged holes of a blast code (a list of ClsJalvafenChargingSheet): all refused for an empty list, a blast
     * code not open in the caller's district, a unit not on that blast code, no hole id, a charge not above 0 or
     * more charge than the unit has left; else each hole is kept (a hole charged again is replaced) and the blast
     * code's charging step is done.
     */
    private JsonObject insertCharging(Call call) throws Refusal {
        JsonObject account = store.user(call);
        java.util.List<JsonObject> rows = Json.objects(call.json().getAsJsonArray());
        if (rows.isEmpty()) return Json.result(false, "Tidak ada lubang untuk dikirim");
        java.util.Map<String, Double> charged = new java.util.HashMap<>();
        for (JsonObject row : rows) {
            Object open = openBlastcode(account, row);
            if (open instanceof String) return Json.result(false, (String) open);
            JsonObject unit = null;
            for (JsonObject u : Json.objects(Json.array(data, "blast_units"))) {
                if (Json.str(u, "id_unit").equals(Json.str(row, "id_unit")) && Json.str(u, "blastcode").equals(Json.str(row, "blastcode"))) unit = u;
            }
            if (unit == null) return Json.result(false, "Unit tidak ada di blastcode " + Json.str(row, "blastcode"));
            if (Json.str(row, "hole_id").isEmpty()) return Json.result(false, "Hole harus diisi");
            double isian = row.has("isian") && !row.get("isian").isJsonNull() ? row.get("isian").getAsDouble() : 0;
            if (isian <= 0) return Json.result(false, "Isian " + Json.str(row, "hole_id") + " harus lebih dari 0");
            double left = charged.containsKey(Json.str(unit, "id_unit")) ? charged.get(Json.str(unit, "id_unit")) : remaining(unit);
            for (JsonObject hole : Json.objects(Json.array(data, "blast_holes"))) {
                // a hole charged again by this unit gives its old charge back
                if (Json.str(hole, "blastcode").equals(Json.str(row, "blastcode")) && Json.str(hole, "hole_id").equals(Json.str(row, "hole_id"))
                        && Json.str(hole, "id_unit").equals(Json.str(unit, "id_unit"))) left += hole.get("isian").getAsDouble();
            }
            if (isian > left) return Json.result(false, "Isian " + Json.str(row, "hole_id") + " melebihi sisa unit " + Json.str(unit, "unit") + " (" + left + " Kg)");
            charged.put(Json.str(unit, "id_unit"), left - isian);
        }
        JsonArray holes = Json.array(data, "blast_holes");
        for (JsonObject row : rows) {
            JsonObject hole = null;
            for (JsonObject h : Json.objects(holes)) {
                if (Json.str(h, "blastcode").equals(Json.str(row, "blastcode")) && Json.str(h, "hole_id").equals(Json.str(row, "hole_id"))) hole = h;
            }
            if (hole == null) {
                hole = new JsonObject();
                hole.addProperty("pid", "BH-" + (holes.size() + 1));
                holes.add(hole);
            }
            for (String key : new String[]{"blastcode", "id_unit", "hole_id", "kondisi", "jenis"}) hole.addProperty(key, Json.str(row, key));
            for (String key : new String[]{"depth", "isian", "stemming"}) hole.addProperty(key, row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsDouble() : 0);
            hole.addProperty("nrp", Json.str(account, "nrp"));
            hole.addProperty("district", Json.str(account, "district"));
            blastcode(Json.str(row, "blastcode")).addProperty("charging_sheet", 1);
        }
        return Json.result(true, rows.size() + " lubang tersimpan");
    }

    private static JsonObject reportRow(String title, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("object_title", title);
        row.addProperty("object_value", value);
        return row;
    }

    /** Today's pickups of the caller's district (ClsJemputKaryawan). */
    private java.util.List<JsonObject> todaysPickups(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject pickup : Json.objects(Json.array(data, "jemput"))) {
            if (Json.str(pickup, "district").equals(district) && Json.str(pickup, "tanggal").startsWith(daysAgo(0))) found.add(pickup);
        }
        return found;
    }

    /**
     * The caller's answer to a replacement day off (ClsKonfirmPenggantiOff): kept on the day, which then leaves
     * GetPenggantiOff; refused for another NRP, no answer, or a day of the caller's that is not waiting for one.
     */
    private JsonObject confirmReplacementOff(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        if (!Json.str(input, "nrp").equals(Json.str(account, "nrp"))) return Json.result(false, "NRP tidak sesuai dengan akun");
        String answer = Json.str(input, "konfirmasi");
        if (!answer.equals("Bersedia") && !answer.equals("Tidak Bersedia")) return Json.result(false, "Konfirmasi harus Bersedia atau Tidak Bersedia");
        for (JsonObject off : Json.objects(Json.array(data, "pengganti_off"))) {
            if (Json.str(off, "nrp").equals(Json.str(account, "nrp")) && Json.str(off, "tanggal").startsWith(Json.str(input, "tanggal"))
                    && !Json.str(input, "tanggal").isEmpty()) {
                if (off.has("konfirmasi")) return Json.result(false, "Pengganti off " + Json.str(input, "tanggal") + " sudah dikonfirmasi");
                off.addProperty("konfirmasi", answer);
                off.addProperty("modified_by", Json.str(account, "nrp"));
                off.addProperty("modified_date", Json.now());
                return Json.result(true, "Pengganti off " + Json.str(input, "tanggal") + ": " + answer);
            }
        }
        return Json.result(false, "Pengganti off " + Json.str(input, "tanggal") + " tidak ditemukan");
    }

    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
    }

    /** The no-driver reports of the caller's district (ClsOutstandingNoDriver) that no driver took up yet. */
    private JsonArray outstandingNoDriver(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "no_driver"))) {
            if (Json.str(row, "district").equals(district) && Json.num(row, "istakeup") == 0) found.add(Json.view(row));
        }
        return found;
    }

    /** The drivers (ClsRefDriverSarana) whose nrp or name contains ?nama=, ignoring case. */
    private JsonArray drivers(Call call) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
            if (Json.matches(driver, call.query("nama"), "nrp", "nama")) found.add(Json.view(driver));
        }
        return found;
    }

    /**
     * The units of the caller's district (ClsRefDriverSarana) whose driver has not checked in by finger today;
     * ?user= must be the caller's pid_user.
     */
    private JsonArray noFinger(Call call) throws Refusal {
        JsonObject account = store.user(call);
        if (!call.query("user").equals(Json.str(account, "pid_user"))) throw new Refusal(400, "Unknown user.");
        JsonArray found = new JsonArray();
        for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
            if (Json.str(driver, "district").equals(Json.str(account, "district")) && !Json.bool(driver, "_finger_today")) {
                JsonObject row = Json.view(driver);
                row.addProperty("inserted_date", daysAgo(0) + "T06:00:00");
                found.add(row);
            }
        }
        return found;
    }

    /**
     * A driver takes up a no-driver report (ClsTakeupNoDriver): refused when the report is unknown, of
     * another district or taken up already, or when no driver is named; else the report is closed with the
     * driver, phone, remark and the caller as the one who took it up.
     */
    private JsonObject takeUpNoDriver(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        JsonObject report = null;
        for (JsonObject row : Json.objects(Json.array(data, "no_driver"))) {
            if (Json.str(row, "pid").equals(Json.str(input, "pid_no_driver"))) report = row;
        }
        if (report == null || !Json.str(report, "district").equals(Json.str(account, "district"))) {
            return Json.result(false, "Data no driver tidak ditemukan");
        }
        if (Json.num(report, "istakeup") == 1) {
            return Json.result(false, "No driver " + Json.str(report, "no_lambung") + " sudah di-takeup oleh " + Json.str(report, "driver"));
        }
        if (Json.str(input, "driver").trim().isEmpty()) return Json.result(false, "Driver harus diisi");
        report.addProperty("istakeup", 1);
        report.addProperty("driver", Json.str(input, "driver"));
        report.addProperty("no_telp", Json.str(input, "no_telp"));
        report.addProperty("keterangan", Json.str(input, "keterangan"));
        report.addProperty("nrp_takeup", Json.str(account, "nrp"));
        report.addProperty("tanggal_takeup", Json.now().replace(' ', 'T'));
        return Json.result(true, "Takeup no driver " + Json.str(report, "no_lambung") + " berhasil disimpan");
    }

    /** The rosters of the caller's district (ClsTrnsRosterDriver) whose driver's nrp or name contains ?driver=, the latest first. */
    private JsonArray rosters(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject roster : Json.objects(Json.array(data, "rosters"))) {
            if (Json.str(roster, "district").equals(district) && Json.matches(roster, call.query("driver"), "driver", "nama")) rows.add(Json.view(roster));
        }
        rows.sort((a, b) -> Json.str(b, "tanggal_awal").compareTo(Json.str(a, "tanggal_awal")));
        JsonArray found = new JsonArray();
        for (JsonObject row : rows) found.add(row);
        return found;
    }

    /**
     * New rosters or revisions (method INSERT or UPDATE, a list of ClsTrnsRosterDriver; roster_code O off, I permit: one
     * day; C leave: tanggal_awal to tanggal_akhir). All are refused when one names a driver not of the caller's
     * district, has no date, ends before it starts, revises an unknown roster, or meets another roster of the driver;
     * else kept with the driver's name, the caller's nrp and district.
     */
    private JsonObject insertRosters(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String district = Json.str(account, "district");
        java.util.List<JsonObject> kept = new java.util.ArrayList<>();
        java.util.List<JsonObject> revised = new java.util.ArrayList<>();
        for (JsonElement element : call.json().getAsJsonArray()) {
            JsonObject input = element.getAsJsonObject();
            JsonObject driver = null;
            for (JsonObject row : Json.objects(Json.array(data, "drivers"))) {
                if (Json.str(row, "nrp").equals(Json.str(input, "driver")) && Json.str(row, "district").equals(district)) driver = row;
            }
            if (driver == null) return Json.result(false, "Driver " + Json.str(input, "driver") + " tidak terdaftar di " + district);
            String start = Json.str(input, "tanggal_awal").split("T")[0];
            String end = Json.str(input, "roster_code").equals("C") ? Json.str(input, "tanggal_akhir").split("T")[0] : start;
            if (start.isEmpty() || end.isEmpty()) return Json.result(false, "Tanggal harus diisi");
            if (end.compareTo(start) < 0) return Json.result(false, "Tanggal akhir sebelum tanggal mulai");
            JsonObject old = null;
            if (Json.str(input, "method").equals("UPDATE")) {
                for (JsonObject row : Json.objects(Json.array(data, "rosters"))) {
                    if (Json.str(row, "pid").equals(Json.str(input, "pid")) && Json.str(row, "district").equals(district)) old = row;
                }
                if (old == null) return Json.result(false, "Roster tidak ditemukan");
            }
            java.util.List<JsonObject> others = new java.util.ArrayList<>(Json.objects(Json.array(data, "rosters")));
            others.addAll(kept);
            for (JsonObject other : others) {
                if (other != old && Json.str(other, "driver").equals(Json.str(driver, "nrp")) && !revised.contains(other)
                        && Json.str(other, "tanggal_awal").split("T")[0].compareTo(end) <= 0 && Json.str(other, "tanggal_akhir").split("T")[0].compareTo(start) >= 0) {
                    return Json.result(false, "Driver " + Json.str(driver, "nrp") + " sudah ada roster " + Json.str(other, "tanggal_awal").split("T")[0] + " s/d " + Json.str(other, "tanggal_akhir").split("T")[0]);
                }
            }
            JsonObject roster = new JsonObject();
            roster.addProperty("pid", old != null ? Json.str(old, "pid") : "RST-" + (Json.array(data, "rosters").size() + kept.size() + 1));
            roster.addProperty("district", district);
            roster.addProperty("nrp", Json.str(account, "nrp"));
            roster.addProperty("driver", Json.str(driver, "nrp"));
            roster.addProperty("nama", Json.str(driver, "nama"));
            roster.addProperty("roster_code", Json.str(input, "roster_code"));
            roster.addProperty("tanggal_awal", start + "T00:00:00");
            roster.addProperty("tanggal_akhir", end + "T00:00:00");
            for (String key : new String[]{"master", "nama_master", "telp_master"}) roster.addProperty(key, Json.str(input, key));
            roster.addProperty("inserted_date", Json.now().replace(' ', 'T'));
            kept.add(roster);
            if (old != null) revised.add(old);
        }
        JsonArray rosters = Json.array(data, "rosters");
        for (JsonObject old : revised) rosters.remove(old);
        for (JsonObject roster : kept) rosters.add(roster);
        return Json.result(true, "Roster driver berhasil " + (revised.isEmpty() ? "disimpan" : "direvisi"));
    }

    /**
     * The breakdowns of the caller's district (ClsOutstandingBd, for the general module's ListBreakdown) that no unit
     * took up yet, the newest first; the department is the unit's (dept_sarana).
     */
    private JsonArray outstandingBreakdowns(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, "breakdowns"))) {
            if (!Json.str(row, "district").equals(district) || Json.num(row, "istakeup") != 0) continue;
            JsonObject bd = new JsonObject();
            for (String key : new String[]{"pid", "tanggal", "district", "nrp", "name", "no_lambung", "kode_supplier", "nama_supplier", "posisi", "breakdown"}) {
                bd.addProperty(key, Json.str(row, key));
            }
            bd.addProperty("dept", Json.str(row, "dept_sarana"));
            rows.add(bd);
        }
        rows.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        JsonArray found = new JsonArray();
        for (JsonObject row : rows) found.add(row);
        return found;
    }

    /** The units of the caller's district with their drivers (ClsRefDriverSarana) whose door number contains ?nolambung=, ignoring case. */
    private JsonArray units(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
            if (Json.str(driver, "district").equals(district) && Json.matches(driver, call.query("nolambung"), "no_pintu_sarana")) found.add(Json.view(driver));
        }
        return found;
    }

    /**
     * A unit takes up a breakdown (ClsTakeupBd): refused when the breakdown is unknown, of another district or
     * taken up already, when the unit is not one of the district's, or without a remark; else the breakdown is
     * closed with the unit, driver, phone, remark and the caller as the one who took it up (the breakdown take-up
     * report lists it so).
     */
    private JsonObject takeUpBreakdown(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        JsonObject breakdown = null;
        for (JsonObject row : Json.objects(Json.array(data, "breakdowns"))) {
            if (Json.str(row, "pid").equals(Json.str(input, "pid_breakdown"))) breakdown = row;
        }
        if (breakdown == null || !Json.str(breakdown, "district").equals(Json.str(account, "district"))) {
            return Json.result(false, "Data breakdown tidak ditemukan");
        }
        if (Json.num(breakdown, "istakeup") == 1) {
            return Json.result(false, "Breakdown " + Json.str(breakdown, "no_lambung") + " sudah di-takeup dengan " + Json.str(breakdown, "no_lambung_takeup"));
        }
        String unit = Json.str(input, "no_lambung").trim().toUpperCase(Locale.ROOT);
        boolean known = false;
        for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
            known |= Json.str(driver, "no_pintu_sarana").equals(unit) && Json.str(driver, "district").equals(Json.str(account, "district"));
        }
        if (!known) return Json.result(false, "No lambung " + unit + " tidak terdaftar di " + Json.str(account, "district"));
        if (Json.str(input, "keterangan").trim().isEmpty()) return Json.result(false, "Keterangan harus diisi");
        breakdown.addProperty("istakeup", 1);
        breakdown.addProperty("no_lambung_takeup", unit);
        breakdown.addProperty("driver", Json.str(input, "driver"));
        breakdown.addProperty("no_telp_driver", Json.str(input, "no_telp_driver"));
        breakdown.addProperty("keterangan", Json.str(input, "keterangan"));
        breakdown.addProperty("nrp_takeup", Json.str(account, "nrp"));
        breakdown.addProperty("tanggal_takeup", Json.now().replace(' ', 'T'));
        return Json.result(true, "Takeup breakdown " + Json.str(breakdown, "no_lambung") + " berhasil disimpan");
    }

    /**
     * The maintenance plans of the caller's district (ClsOutstandingMaintenanceSarana) not ready for use (RFU) yet, of the
     * units whose door number contains ?nolambung= (empty: all); a plan not started has no tanggal_aktual.
     */
    private JsonArray outstandingMaintenance(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "maintenance"))) {
            if (!Json.str(row, "district").equals(district) || Json.str(row, "status").equals("RFU")) continue;
            if (!Json.matches(row, call.query("nolambung"), "no_lambung")) continue;
            JsonObject plan = Json.view(row);
            if (Json.str(plan, "tanggal_aktual").isEmpty()) plan.remove("tanggal_aktual");
            found.add(plan);
        }
        return found;
    }

    /** The caller's district's plan of the pid, or null. */
    private JsonObject findPlan(Call call, String pid) throws Refusal {
        String district = Json.str(store.user(call), "district");
        for (JsonObject row : Json.objects(Json.array(data, "maintenance"))) {
            if (Json.str(row, "pid").equals(pid) && Json.str(row, "district").equals(district)) return row;
        }
        return null;
    }

    /**
     * A plan (ClsPlanMaintenanceSarana: unit, day) kept: a new one (plan null) as OUTSTANDING, else the plan's unit
     * and day changed; refused for an unknown plan, a plan already RFU, a unit not of the district or no day.
     */
    private JsonObject plan(Call call, JsonObject input, JsonObject plan) throws Refusal {
        JsonObject account = store.user(call);
        boolean revision = !Json.str(input, "pid").isEmpty();
        if (revision && plan == null) return Json.result(false, "Plan maintenance tidak ditemukan");
        if (plan != null && Json.str(plan, "status").equals("RFU")) return Json.result(false, "Maintenance " + Json.str(plan, "no_lambung") + " sudah RFU");
        String unit = Json.str(input, "no_lambung").trim().toUpperCase(Locale.ROOT);
        JsonObject driver = null;
        for (JsonObject d : Json.objects(Json.array(data, "drivers"))) {
            if (Json.str(d, "no_pintu_sarana").equals(unit) && Json.str(d, "district").equals(Json.str(account, "district"))) driver = d;
        }
        if (driver == null) return Json.result(false, "No lambung " + unit + " tidak terdaftar di " + Json.str(account, "district"));
        if (!Json.str(input, "tanggal").matches("\\d{4}-\\d{2}-\\d{2}")) return Json.result(false, "Tanggal plan harus diisi");
        if (plan == null) {
            plan = new JsonObject();
            plan.addProperty("pid", "MT-" + (Json.array(data, "maintenance").size() + 1));
            plan.addProperty("district", Json.str(account, "district"));
            plan.addProperty("status", "OUTSTANDING");
            plan.addProperty("duedate", "7");
            for (String key : new String[]{"tanggal_aktual", "time_start", "time_finish", "tanggal_finish", "remark", "evidence", "pid_takeup"}) plan.addProperty(key, "");
            plan.addProperty("prosentase", "0%");
            Json.array(data, "maintenance").add(plan);
        }
        plan.addProperty("nrp", Json.str(account, "nrp"));
        plan.addProperty("no_lambung", unit);
        for (String key : new String[]{"kode_supplier", "nama_supplier", "dept_sarana", "dept_name"}) plan.addProperty(key, Json.str(driver, key));
        plan.addProperty("tanggal_plan", Json.str(input, "tanggal") + "T07:00:00");
        return Json.result(true, "Plan maintenance " + unit + (revision ? " berhasil direvisi" : " berhasil disimpan"));
    }

    /**
     * The take-up of a plan (ClsTakeupMaintenanceSarana): its start (the plan goes to MAINTENANCE) and, with a finish
     * day, its end (RFU, with the finish, remark and evidence); refused for an unknown plan, a plan already RFU or
     * no start.
     */
    private JsonObject takeUpMaintenance(Call call) throws Refusal {
        JsonObject input = call.json().getAsJsonObject();
        JsonObject plan = findPlan(call, Json.str(input, "pid_plan"));
        if (plan == null) return Json.result(false, "Plan maintenance tidak ditemukan");
        if (Json.str(plan, "status").equals("RFU")) return Json.result(false, "Maintenance " + Json.str(plan, "no_lambung") + " sudah RFU");
        if (Json.str(input, "tanggal_start").isEmpty() || Json.str(input, "time_start").isEmpty()) return Json.result(false, "Tanggal dan jam start harus diisi");
        if (Json.str(plan, "pid_takeup").isEmpty()) plan.addProperty("pid_takeup", "TK-" + Json.str(plan, "pid"));
        plan.addProperty("tanggal_aktual", Json.str(input, "tanggal_start").split("T")[0] + "T00:00:00");
        plan.addProperty("time_start", Json.str(input, "time_start"));
        plan.addProperty("evidence", Json.str(input, "evidence"));
        plan.addProperty("status", "MAINTENANCE");
        plan.addProperty("prosentase", "50%");
        if (!Json.str(input, "tanggal_finish").isEmpty()) {
            plan.addProperty("tanggal_finish", Json.str(input, "tanggal_finish") + "T00:00:00");
            plan.addProperty("time_finish", Json.str(input, "time_finish"));
            plan.addProperty("remark", Json.str(input, "remark"));
            plan.addProperty("status", "RFU");
            plan.addProperty("prosentase", "100%");
        }
        return Json.result(true, "Takeup maintenance " + Json.str(plan, "no_lambung") + " berhasil disimpan");
    }

    /**
     * A GL's check of a unit's P2H (ClsTrnsValidasiP2H: date, unit, driver and unit P2H done, note): refused for a
     * unit no driver of the caller's district drives; kept with the caller's nrp and district.
     */
    private JsonObject validateP2h(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        String unit = Json.str(input, "no_lambung").trim().toUpperCase(java.util.Locale.ROOT);
        boolean known = false;
        for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
            known |= Json.str(driver, "no_pintu_sarana").equals(unit) && Json.str(driver, "district").equals(Json.str(account, "district"));
        }
        if (!known) return Json.result(false, "No lambung " + unit + " tidak terdaftar di " + Json.str(account, "district"));
        JsonObject check = input.deepCopy();
        check.addProperty("pid", "VP2H-" + (Json.array(data, "validasi_p2h").size() + 1));
        check.addProperty("no_lambung", unit);
        check.addProperty("nrp", Json.str(account, "nrp"));
        check.addProperty("district", Json.str(account, "district"));
        Json.array(data, "validasi_p2h").add(check);
        return Json.result(true, "Validasi P2H " + unit + " berhasil disimpan");
    }

    /**
     * The district's sarana requests not taken up yet and not rejected (ClsOutstandingTakeup), with the requester's
     * name and department.
     */
    private JsonArray outstandingTakeup(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "requests"))) {
            if (!Json.str(row, "district").equals(district) || Json.num(row, "istakeup") != 0 || Json.str(row, "status").equals("Rejected")) continue;
            JsonObject request = Json.view(row);
            JsonObject requester = store.accountByNrp(Json.str(row, "nrp"));
            request.addProperty("name", Json.str(requester, "name"));
            request.addProperty("dept", Json.str(requester, "dept_code"));
            found.add(request);
        }
        return found;
    }

    /**
     * A sarana request's take-up (ClsTakeupRequest): refused for an unknown request or one of another district, one
     * taken up or rejected already, no remark, and, when approved (isapprove 1), no support time or pick-up point or a
     * unit that no driver of the district drives; else the request is taken up: approved with the unit, driver,
     * phone, support time and pick-up point, or rejected, with the remark and the caller's nrp.
     */
    private JsonObject takeUpRequest(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        JsonObject request = null;
        for (JsonObject row : Json.objects(Json.array(data, "requests"))) {
            if (Json.str(row, "pid").equals(Json.str(input, "pid_request")) && Json.str(row, "district").equals(Json.str(account, "district"))) request = row;
        }
        if (request == null) return Json.result(false, "Data request tidak ditemukan");
        if (Json.num(request, "istakeup") != 0 || Json.str(request, "status").equals("Rejected")) {
            return Json.result(false, "Request " + Json.str(request, "pid") + " sudah " + Json.str(request, "status"));
        }
        if (Json.str(input, "keterangan").trim().isEmpty()) return Json.result(false, "Keterangan harus diisi");
        boolean approve = Json.num(input, "isapprove") == 1;
        if (approve) {
            if (Json.str(input, "jam_support").trim().isEmpty() || Json.str(input, "titik_jemput").trim().isEmpty()) {
                return Json.result(false, "Jam support dan titik jemput harus diisi");
            }
            String unit = Json.str(input, "no_lambung").trim().toUpperCase(Locale.ROOT);
            boolean known = false;
            for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
                known |= Json.str(driver, "no_pintu_sarana").equals(unit) && Json.str(driver, "district").equals(Json.str(account, "district"));
            }
            if (!known) return Json.result(false, "No lambung " + unit + " tidak terdaftar di " + Json.str(account, "district"));
            request.addProperty("no_lambung", unit);
            request.addProperty("driver", Json.str(input, "driver"));
            request.addProperty("no_telp", Json.str(input, "no_telp"));
            request.addProperty("jam_support", Json.str(input, "jam_support"));
            request.addProperty("titik_jemput_takeup", Json.str(input, "titik_jemput"));
        }
        request.addProperty("istakeup", 1);
        request.addProperty("isapprove", approve ? 1 : 2);
        request.addProperty("status", approve ? "Approved" : "Rejected");
        request.addProperty("keterangan", Json.str(input, "keterangan"));
        request.addProperty("district_takeup", Json.str(account, "district"));
        request.addProperty("nrp_takeup", Json.str(account, "nrp"));
        return Json.result(true, "Takeup request " + Json.str(request, "pid") + (approve ? " disetujui" : " ditolak"));
    }

    /**
     * The caller's oldest trip that was taken up and approved and has no feedback yet (ClsFeedbackReqSarana: the
     * request's pid, the unit and the driver), else JSON null.
     */
    private JsonElement outstandingFeedback(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject oldest = null;
        for (JsonObject row : Json.objects(Json.array(data, "requests"))) {
            if (Json.str(row, "nrp").equals(nrp) && Json.num(row, "istakeup") == 1 && Json.num(row, "isapprove") == 1 && feedbackOf(row) == null
                    && (oldest == null || Json.str(row, "tanggal").compareTo(Json.str(oldest, "tanggal")) < 0)) oldest = row;
        }
        if (oldest == null) return com.google.gson.JsonNull.INSTANCE;
        JsonObject pending = new JsonObject();
        for (String key : new String[]{"pid", "district", "nrp", "driver", "no_lambung"}) pending.addProperty(key, Json.str(oldest, key));
        return pending;
    }

    private JsonObject feedbackOf(JsonObject request) {
        for (JsonObject row : Json.objects(Json.array(data, "feedback"))) {
            if (Json.str(row, "pid_request").equals(Json.str(request, "pid"))) return row;
        }
        return null;
    }

    /**
     * The trip feedback (form fields pid, bintang, ulasan): refused for a request that is not the caller's approved
     * and taken-up trip, one rated already, stars outside 1-5 or no review; else kept in feedback (GetFeedbackUser)
     * with the unit's supplier and the caller's department.
     */
    private JsonObject tripFeedback(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, String> form = new java.util.HashMap<>();
        for (String pair : call.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        JsonObject request = null;
        for (JsonObject row : Json.objects(Json.array(data, "requests"))) {
            if (Json.str(row, "pid").equals(form.getOrDefault("pid", "")) && Json.str(row, "nrp").equals(Json.str(account, "nrp"))
                    && Json.num(row, "istakeup") == 1 && Json.num(row, "isapprove") == 1) request = row;
        }
        if (request == null) return Json.result(false, "Perjalanan tidak ditemukan");
        if (feedbackOf(request) != null) return Json.result(false, "Feedback perjalanan " + Json.str(request, "pid") + " sudah diberikan");
        int stars;
        try {
            stars = Integer.parseInt(form.getOrDefault("bintang", ""));
        } catch (NumberFormatException e) {
            stars = 0;
        }
        if (stars < 1 || stars > 5) return Json.result(false, "Rating harus 1 sampai 5 bintang");
        if (form.getOrDefault("ulasan", "").trim().isEmpty()) return Json.result(false, "Ulasan harus diisi");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("pid", "FB-" + (Json.array(data, "feedback").size() + 1));
        feedback.addProperty("pid_request", Json.str(request, "pid"));
        feedback.addProperty("tanggal", Json.now().replace(' ', 'T'));
        feedback.addProperty("request_time", Json.str(request, "tanggal"));
        feedback.addProperty("district", Json.str(account, "district"));
        feedback.addProperty("dept", Json.str(account, "dept_code"));
        feedback.addProperty("nrp", Json.str(account, "nrp"));
        feedback.addProperty("name", Json.str(account, "name"));
        for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
            if (!Json.str(driver, "no_pintu_sarana").equals(Json.str(request, "no_lambung"))) continue;
            feedback.addProperty("kode_supplier", Json.str(driver, "kode_supplier"));
            feedback.addProperty("nama_supplier", Json.str(driver, "nama_supplier"));
        }
        feedback.addProperty("no_lambung", Json.str(request, "no_lambung"));
        String driver = Json.str(request, "driver");
        feedback.addProperty("driver", driver.contains("/") ? driver.substring(driver.indexOf('/') + 1) : driver);
        feedback.addProperty("bintang", stars);
        feedback.addProperty("ulasan", form.get("ulasan").trim());
        Json.array(data, "feedback").add(feedback);
        return Json.result(true, "Terima kasih atas feedback Anda");
    }

    /**
     * A sarana request (ClsRequestSarana; tujuan 1 drop, 2 dedicated, 3 antar jemput): refused for a day before
     * today or no passenger; kept in the caller's district as waiting, not taken up, where the request report
     * lists it.
     */
    private JsonObject requestSarana(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        if (Json.str(input, "tanggal").compareTo(daysAgo(0)) < 0) return Json.result(false, "Tanggal tidak boleh sebelum hari ini");
        if (Json.num(input, "penumpang") < 1) return Json.result(false, "Jumlah penumpang minimal 1");
        String[] purposes = {"", "Drop", "Dedicated", "Antar Jemput"};
        int purpose = Json.num(input, "tujuan");
        JsonObject request = new JsonObject();
        request.addProperty("pid", "RQ-" + (Json.array(data, "requests").size() + 1));
        request.addProperty("district", Json.str(account, "district"));
        request.addProperty("nrp", Json.str(account, "nrp"));
        request.addProperty("tujuan", purpose > 0 && purpose < purposes.length ? purposes[purpose] : "");
        request.addProperty("tanggal", Json.str(input, "tanggal") + "T00:00:00");
        for (String key : new String[]{"est_time_from", "est_time_to", "titik_jemput", "keperluan"}) {
            request.addProperty(key, Json.str(input, key));
        }
        request.addProperty("penumpang", Json.num(input, "penumpang"));
        request.addProperty("istakeup", 0);
        request.addProperty("isapprove", 0);
        request.addProperty("status", "Waiting");
        Json.array(data, "requests").add(request);
        return Json.result(true, "Request sarana " + Json.str(request, "pid") + " berhasil disimpan");
    }

    /**
     * The caller's canteen check-ins (ClsSMessHistoryKantin), newest first: ?page= rows from ?start= in data, and
     * the count of them all in total.
     */
    private JsonObject canteenHistory(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject checkIn : Json.objects(Json.array(data, "kantin_checkin"))) {
            if (Json.str(checkIn, "nrp").equals(nrp)) rows.add(checkIn);
        }
        rows.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        int start = Math.min(Math.max(call.queryInt("start", 0), 0), rows.size());
        int end = Math.min(start + Math.max(call.queryInt("page", 10), 0), rows.size());
        JsonArray page = new JsonArray();
        for (JsonObject checkIn : rows.subList(start, end)) page.add(Json.view(checkIn));
        JsonObject answer = new JsonObject();
        answer.add("data", page);
        answer.addProperty("total", rows.size());
        return answer;
    }

    /**
     * A canteen check-in (ClsSmessCheckInKantin): refused for another nrp than the caller's, a canteen that is not
     * an active one of the caller's district, a position outside its area (within cp_radius metres of a single
     * point, or inside the polygon of several), or a second check-in at that canteen within the hour; else kept,
     * dated now, unrated.
     */
    private JsonObject canteenCheckIn(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        if (!Json.str(input, "nrp").equals(Json.str(account, "nrp"))) return Json.result(false, "NRP tidak sesuai dengan akun");
        JsonObject canteen = null;
        for (JsonObject row : Json.objects(Json.array(data, "canteens"))) {
            if (Json.str(row, "cp_location").equals(Json.str(input, "kantin")) && Json.str(row, "dstrct_code").equals(Json.str(account, "district"))
                    && Json.bool(row, "is_active")) canteen = row;
        }
        if (canteen == null) return Json.result(false, "Kantin tidak ditemukan");
        double[] at;
        try {
            String[] position = Json.str(input, "checkin_location").split(",");
            at = new double[]{Double.parseDouble(position[0].trim()), Double.parseDouble(position[1].trim())};
        } catch (RuntimeException e) {
            return Json.result(false, "Lokasi check in tidak valid");
        }
        if (!insideCanteen(canteen, at)) return Json.result(false, "Anda berada di luar area " + Json.str(canteen, "cp_location"));
        String now = Json.now().replace(' ', 'T');
        String hourAgo = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() - 3600_000L));
        for (JsonObject row : Json.objects(Json.array(data, "kantin_checkin"))) {
            if (Json.str(row, "nrp").equals(Json.str(account, "nrp")) && Json.str(row, "kantin").equals(Json.str(canteen, "cp_location"))
                    && Json.str(row, "tanggal").compareTo(hourAgo) > 0) {
                return Json.result(false, "Anda sudah check in di " + Json.str(canteen, "cp_location") + " pukul " + Json.str(row, "jam_checkin"));
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("nrp", Json.str(account, "nrp"));
        kept.addProperty("kantin", Json.str(canteen, "cp_location"));
        kept.addProperty("tanggal", now);
        kept.addProperty("jam_checkin", now.substring(11));
        kept.addProperty("checkin_location", Json.str(input, "checkin_location"));
        kept.addProperty("device", Json.str(input, "device"));
        kept.addProperty("mac_address", Json.str(input, "mac_address"));
        kept.addProperty("rate", 0);
        Json.array(data, "kantin_checkin").add(kept);
        return Json.result(true, "Check in di " + Json.str(canteen, "cp_location") + " berhasil");
    }

    /** Whether a lat,lng lies in a canteen's area: "lat,lng" is a circle of cp_radius metres, "p#p#..." a polygon. */
    private static boolean insideCanteen(JsonObject canteen, double[] at) {
        String[] corners = Json.str(canteen, "cp_position").split("#");
        double[][] points = new double[corners.length][];
        for (int i = 0; i < corners.length; i++) {
            String[] point = corners[i].split(",");
            points[i] = new double[]{Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim())};
        }
        if (points.length == 1) {
            double lat1 = Math.toRadians(points[0][0]), lat2 = Math.toRadians(at[0]);
            double dLat = lat2 - lat1, dLng = Math.toRadians(at[1] - points[0][1]);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return Math.round(2 * 6366000 * Math.asin(Math.sqrt(h))) <= Json.num(canteen, "cp_radius");
        }
        boolean inside = false;
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            if ((points[i][1] > at[1]) != (points[j][1] > at[1])
                    && at[0] < (points[j][0] - points[i][0]) * (at[1] - points[i][1]) / (points[j][1] - points[i][1]) + points[i][0]) inside = !inside;
        }
        return inside;
    }

    /**
     * The mess check-outs of the caller's district on ?tgl_keluar= (yyyy-MM-dd, ClsSMessCICO) that deviate from the
     * rules, of the categories in ?kode= (O operator, M mechanic, N non-nominated), numbered in time order.
     */
    private JsonArray messDeviations(Call call) throws Refusal {
        JsonObject account = store.user(call);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject out : Json.objects(Json.array(data, "mess_out"))) {
            if (Json.str(out, "_district").equals(Json.str(account, "district")) && Json.str(out, "tanggal").startsWith(call.query("tgl_keluar") + "T")
                    && !Json.str(out, "_kategori").isEmpty() && call.query("kode").contains(Json.str(out, "_kategori"))) rows.add(out);
        }
        rows.sort((a, b) -> Json.str(a, "tanggal").compareTo(Json.str(b, "tanggal")));
        JsonArray found = new JsonArray();
        for (JsonObject out : rows) {
            JsonObject row = Json.view(out);
            row.addProperty("num", String.valueOf(found.size() + 1));
            found.add(row);
        }
        return found;
    }

    /** The caller's access to a transport app (ClsTrnAkses, ?apps=): its role (ADMIN, GL, FULL), else JSON null. */
    private JsonElement access(Call call) throws Refusal {
        JsonObject account = store.user(call);
        for (JsonObject access : Json.objects(Json.array(data, "akses"))) {
            if (Json.str(access, "nrp").equals(Json.str(account, "nrp")) && Json.num(access, "apps") == call.queryInt("apps", -1)) {
                JsonObject found = Json.view(access);
                found.addProperty("district", Json.str(account, "district"));
                return found;
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /**
     * A fuel request (form fields s_str_...): [{"HASIL": "OK"}] when kept, else [{"HASIL": reason}]: the caller needs
     * an access to app 1, the unit must be one that a driver of the district drives, the km a number not below the
     * unit's last, a master card only for GL or FULL access and a quota adjustment only for FULL. A kept request
     * becomes the unit's last km.
     */
    private JsonArray fuelRequest(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, String> form = new java.util.HashMap<>();
        for (String pair : call.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        String role = "";
        for (JsonObject access : Json.objects(Json.array(data, "akses"))) {
            if (Json.str(access, "nrp").equals(Json.str(account, "nrp")) && Json.num(access, "apps") == 1) role = Json.str(access, "akses");
        }
        String unit = form.getOrDefault("s_str_sarana", "").trim().toUpperCase(Locale.ROOT);
        JsonObject driven = null;
        for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
            if (Json.str(driver, "no_pintu_sarana").equals(unit) && Json.str(driver, "district").equals(Json.str(account, "district"))) driven = driver;
        }
        String reason = "";
        int km = -1;
        try {
            km = Integer.parseInt(form.getOrDefault("s_str_kmnow", "").trim());
        } catch (NumberFormatException notNumber) {
            reason = "KM harus berupa angka";
        }
        if (role.isEmpty()) reason = "Anda tidak memiliki akses";
        else if (driven == null) reason = "No lambung " + unit + " tidak terdaftar";
        else if (reason.isEmpty() && km < Json.num(driven, "_km")) reason = "KM " + km + " lebih kecil dari KM terakhir " + Json.num(driven, "_km");
        else if (!form.getOrDefault("s_str_master", "").isEmpty() && role.equals("ADMIN")) reason = "Kartu master hanya untuk GL";
        else if (!form.getOrDefault("s_str_quota", "").isEmpty() && !role.equals("FULL")) reason = "Adjust kuota hanya untuk akses FULL";
        JsonObject result = new JsonObject();
        if (reason.isEmpty()) {
            JsonObject request = new JsonObject();
            for (Map.Entry<String, String> field : form.entrySet()) request.addProperty(field.getKey(), field.getValue());
            request.addProperty("nrp", Json.str(account, "nrp"));
            // as CancelZaldaNo lists it (ClsOpenFuelReq): the next id, the unit's quota unless adjusted, the km run
            int id = 0;
            for (JsonObject kept : Json.objects(Json.array(data, "fuel_requests"))) id = Math.max(id, Json.num(kept, "id_transation"));
            request.addProperty("id_transation", id + 1);
            request.addProperty("REQ_BY", Json.str(account, "name"));
            request.addProperty("NO_LAMBUNG", unit);
            request.addProperty("LOCATION_REQUEST", Json.str(account, "district"));
            request.addProperty("TGL_REQ", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new java.util.Date()));
            String quota = form.getOrDefault("s_str_quota", "").trim();
            request.addProperty("JATAH_LITER", quota.matches("\\d+(\\.\\d+)?") ? Float.parseFloat(quota) : Json.num(driven, "_jatah_liter"));
            request.addProperty("KM", km);
            request.addProperty("KM_RUN", km - Json.num(driven, "_km"));
            request.addProperty("KET_ADJUST", form.getOrDefault("s_str_ketadjust", ""));
            request.addProperty("_district", Json.str(account, "district"));
            Json.array(data, "fuel_requests").add(request);
            driven.addProperty("_km", km);
            result.addProperty("HASIL", "OK");
        } else {
            result.addProperty("HASIL", reason);
        }
        JsonArray answer = new JsonArray();
        answer.add(result);
        return answer;
    }

    /** The district's fuel requests not cancelled (ClsOpenFuelReq), the newest first. */
    private JsonArray openFuelRequests(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray open = new JsonArray();
        for (JsonObject request : Json.objects(Json.array(data, "fuel_requests"))) {
            if (Json.str(request, "_district").equals(Json.str(account, "district")) && !Json.bool(request, "_cancelled")) open.add(Json.view(request));
        }
        JsonArray newest = new JsonArray();
        for (int i = open.size() - 1; i >= 0; i--) newest.add(open.get(i));
        return newest;
    }

    /**
     * A fuel request's cancel (form field s_str_id): [{"HASIL": "OK"}] when cancelled; JSON null (the app's "Delete
     * Failed") for a caller without access to app 1, an unknown request, one of another district or one cancelled.
     */
    private JsonElement cancelFuelRequest(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String id = call.body.replaceFirst("^.*s_str_id=([^&]*).*$", "$1");
        boolean access = false;
        for (JsonObject a : Json.objects(Json.array(data, "akses"))) {
            if (Json.str(a, "nrp").equals(Json.str(account, "nrp")) && Json.num(a, "apps") == 1) access = true;
        }
        for (JsonObject request : Json.objects(Json.array(data, "fuel_requests"))) {
            if (access && Json.str(request, "id_transation").equals(id) && !Json.bool(request, "_cancelled")
                    && Json.str(request, "_district").equals(Json.str(account, "district"))) {
                request.addProperty("_cancelled", true);
                request.addProperty("_cancelled_by", Json.str(account, "nrp"));
                JsonObject result = new JsonObject();
                result.addProperty("HASIL", "OK");
                JsonArray answer = new JsonArray();
                answer.add(result);
                return answer;
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /**
     * A report of the caller's district, newest first: the list's records whose date (before "T") lies in the
     * period of the two query parameters (yyyy-MM-dd, either may be empty); for a transport GL ("gl_transport",
     * to whom the screens show the filter) also of ?vendor= (the supplier) and ?dept= when given.
     */
    private JsonArray report(Call call, String list, String dateKey, String from, String to) throws Refusal {
        JsonObject account = store.user(call);
        String district = Json.str(account, "district");
        boolean gl = Json.array(data, "gl_transport").contains(account.get("nrp"));
        String start = call.query(from);
        String stop = call.query(to);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            String day = Json.str(row, dateKey).split("T")[0];
            if (!Json.str(row, "district").equals(district)) continue;
            if (!start.isEmpty() && day.compareTo(start) < 0 || !stop.isEmpty() && day.compareTo(stop) > 0) continue;
            if (gl && !call.query("vendor").isEmpty() && !Json.str(row, "nama_supplier").equals(call.query("vendor"))) continue;
            if (gl && !call.query("dept").isEmpty() && !call.query("dept").equals(Json.str(row, list.equals("no_driver") ? "dept" : "dept_sarana"))) continue;
            rows.add(Json.view(row));
        }
        rows.sort((a, b) -> Json.str(b, dateKey).compareTo(Json.str(a, dateKey)));
        JsonArray found = new JsonArray();
        for (JsonObject row : rows) found.add(row);
        return found;
    }

    /** The distinct values of a key over the no-driver reports (vendors, departments) containing the query text. */
    private JsonArray names(Call call, String key, String query) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "no_driver"))) {
            String name = Json.str(row, key);
            if (!name.isEmpty() && Json.matches(row, call.query(query), key) && !contains(found, name)) found.add(name);
        }
        return found;
    }

    /** The rows of a list that belong to the caller (by nrp). */
    private JsonArray own(Call call, String list) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "nrp").equals(nrp)) found.add(Json.view(row));
        }
        return found;
    }

    /**
     * The caller's SS of ?periode= (yyyyMM, ClsSSReward), each with ytd: the caller's SS count of that year up
     * to that month.
     */
    private JsonArray ssReward(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        String period = call.query("periode");
        int ytd = 0;
        for (JsonObject row : Json.objects(Json.array(data, "ss_reward"))) {
            String own = Json.str(row, "periode");
            if (Json.str(row, "nrp").equals(nrp) && period.length() == 6 && own.startsWith(period.substring(0, 4)) && own.compareTo(period) <= 0) ytd++;
        }
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "ss_reward"))) {
            if (!Json.str(row, "nrp").equals(nrp) || !Json.str(row, "periode").equals(period)) continue;
            JsonObject view = Json.view(row);
            view.addProperty("ytd", ytd);
            found.add(view);
        }
        return found;
    }

    /** The caller's customer care questions (ClsPandoraTanya, with their answers), newest first. */
    private JsonArray questions(Call call) throws Refusal {
        JsonArray own = own(call, "tanya");
        java.util.List<JsonObject> rows = Json.objects(own);
        rows.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        JsonArray sorted = new JsonArray();
        for (JsonObject row : rows) sorted.add(row);
        return sorted;
    }

    /** A customer care question (ClsPandoraTanya): refused without a question or device; kept as the caller's, unanswered. */
    private JsonObject ask(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        if (Json.str(input, "pertanyaan").trim().isEmpty() || Json.str(input, "perangkat").trim().isEmpty()) {
            return Json.result(false, "Pertanyaan dan perangkat harus diisi");
        }
        JsonObject question = new JsonObject();
        question.addProperty("pid", "TNY-" + (Json.array(data, "tanya").size() + 1));
        question.addProperty("nrp", Json.str(account, "nrp"));
        question.addProperty("district", Json.str(account, "district"));
        question.addProperty("kategori", Json.str(input, "kategori"));
        question.addProperty("pertanyaan", Json.str(input, "pertanyaan"));
        question.addProperty("perangkat", Json.str(input, "perangkat"));
        question.addProperty("whatsapp", Json.num(input, "whatsapp"));
        question.addProperty("tanggal", Json.now().replace(' ', 'T'));
        question.addProperty("istakeup", 0);
        question.add("jawab", new JsonArray());
        Json.array(data, "tanya").add(question);
        return Json.result(true, "Pertanyaan terkirim, tim Customer Care akan menghubungi Anda");
    }

    /**
     * The app account of ?sNrp= (ClsPandoraCheckNrp) for the help desk: user name, pid, district, whether the
     * password is the default one, whether it is locked and the last failed login (the "_check" row of that
     * nrp); 404 for an nrp without an account.
     */
    private JsonObject checkNrp(Call call) throws Refusal {
        store.user(call);
        JsonObject account = store.accountByNrp(call.query("sNrp").trim());
        if (account == null) throw new Refusal(404, "NRP not found.");
        JsonObject found = new JsonObject();
        found.addProperty("username", Json.str(account, "username"));
        found.addProperty("pid_user", Json.str(account, "pid_user"));
        found.addProperty("district", Json.str(account, "district"));
        found.addProperty("isdefault", Json.bool(account, "password_default") ? 1 : 0);
        JsonObject check = data.getAsJsonObject("_check").getAsJsonObject(Json.str(account, "nrp"));
        found.addProperty("islocked", Json.num(check, "islocked"));
        found.addProperty("last_try", Json.str(check, "last_try"));
        return found;
    }

    /** The row of a list with the nrp ?sNrp= (subcontractor workers, local employees); 404 when none. */
    private JsonObject byNrp(Call call, String list) throws Refusal {
        store.user(call);
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "nrp").equalsIgnoreCase(call.query("sNrp").trim())) return Json.view(row);
        }
        throw new Refusal(404, "NRP not found.");
    }

    /**
     * The caller's leave balance of the current period of duty (ClsCutiValidasi: periodeDinas ending in its last
     * day, sisa_cuti, sisa_cuti_besar, status_sc); an employee without a period gets no status_sc.
     */
    private JsonObject leaveBalance(Call call) throws Refusal {
        JsonObject account = store.user(call);
        for (JsonObject balance : Json.objects(Json.array(data, "cuti"))) {
            if (Json.str(balance, "nrp").equals(Json.str(account, "nrp"))) return Json.view(balance);
        }
        JsonObject none = new JsonObject();
        none.addProperty("nama", Json.str(account, "name"));
        none.addProperty("remarks", "Periode dinas tidak ditemukan");
        return none;
    }

    /** The employee whose leave is filed (ClsPandoraProfile: pid, nrp, nama, district); ?pid= must be the caller's pid_user. */
    private JsonObject cluster(Call call) throws Refusal {
        JsonObject account = store.user(call);
        if (!call.query("pid").equals(Json.str(account, "pid_user"))) throw new Refusal(400, "Unknown user.");
        JsonObject found = new JsonObject();
        found.addProperty("pid", Json.str(account, "pid_user"));
        found.addProperty("nrp", Json.str(account, "nrp"));
        found.addProperty("nama", Json.str(account, "name"));
        found.addProperty("district", Json.str(account, "district"));
        found.addProperty("jabatan", Json.str(account, "pos_title"));
        return found;
    }

    /**
     * A leave request (ClsPandoraCreateCuman): refused without a start date or for more annual or long-service
     * days than the balance holds; kept as the caller's, ending after all its days, and the days taken off the
     * balance that CutiValidasi answers.
     */
    private JsonObject createLeave(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        JsonObject balance = null;
        for (JsonObject row : Json.objects(Json.array(data, "cuti"))) {
            if (Json.str(row, "nrp").equals(Json.str(account, "nrp"))) balance = row;
        }
        if (balance == null) return Json.result(false, "Periode dinas tidak ditemukan");
        if (Json.str(input, "awal").isEmpty()) return Json.result(false, "Tanggal perjalanan harus diisi");
        int annual = Json.num(input, "cuti_tahunan"), longService = Json.num(input, "cuti_besar");
        if (annual > Json.num(balance, "sisa_cuti")) return Json.result(false, "Sisa cuti tahunan tidak cukup");
        if (longService > Json.num(balance, "sisa_cuti_besar")) return Json.result(false, "Sisa cuti besar tidak cukup");
        int days = annual + longService + Json.num(input, "cuti_lapangan") + Json.num(input, "pengganti_off");
        Calendar end = Calendar.getInstance();
        try {
            end.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(Json.str(input, "awal")));
        } catch (java.text.ParseException e) {
            return Json.result(false, "Tanggal perjalanan tidak valid");
        }
        end.add(Calendar.DATE, days);
        JsonObject leave = new JsonObject();
        leave.addProperty("pid", "CM-" + (Json.array(data, "cuman").size() + 1));
        leave.addProperty("nrp", Json.str(account, "nrp"));
        leave.addProperty("nama", Json.str(account, "name"));
        leave.addProperty("district", Json.str(account, "district"));
        leave.addProperty("awal", Json.str(input, "awal"));
        leave.addProperty("akhir", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(end.getTime()));
        leave.addProperty("hari", days);
        for (String key : new String[]{"tujuan", "alamat_cuti", "keterangan"}) leave.addProperty(key, Json.str(input, key));
        Json.array(data, "cuman").add(leave);
        balance.addProperty("sisa_cuti", Json.num(balance, "sisa_cuti") - annual);
        balance.addProperty("sisa_cuti_besar", Json.num(balance, "sisa_cuti_besar") - longService);
        return Json.result(true, "Cuti " + Json.str(leave, "pid") + " diajukan sampai " + Json.str(leave, "akhir"));
    }

    /**
     * A unit reported by its user (ClsNoDriver: no driver; ClsBreakdownSarana: broken down): refused without a
     * position (or what broke), for a unit that is not one of the caller's district, or one already reported
     * and not taken up yet; kept outstanding with the unit's vendor, today.
     */
    private JsonObject report(Call call, String list, String prefix) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        boolean breakdown = list.equals("breakdowns");
        if (Json.str(input, "posisi").trim().isEmpty() || (breakdown && Json.str(input, "breakdown").trim().isEmpty())) {
            return Json.result(false, breakdown ? "Posisi dan kerusakan harus diisi" : "Posisi harus diisi");
        }
        String unit = Json.str(input, "no_lambung").trim().toUpperCase(Locale.ROOT);
        JsonObject known = null;
        for (JsonObject driver : Json.objects(Json.array(data, "drivers"))) {
            if (Json.str(driver, "no_pintu_sarana").equals(unit) && Json.str(driver, "district").equals(Json.str(account, "district"))) known = driver;
        }
        if (known == null) return Json.result(false, "No lambung " + unit + " tidak terdaftar di " + Json.str(account, "district"));
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "no_lambung").equals(unit) && Json.num(row, "istakeup") == 0) {
                return Json.result(false, unit + " sudah dilaporkan dan belum di-takeup");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("pid", prefix + (Json.array(data, list).size() + 101));
        row.addProperty("tanggal", Json.now().replace(' ', 'T'));
        row.addProperty("district", Json.str(account, "district"));
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("name", Json.str(account, "name"));
        row.addProperty(breakdown ? "dept_sarana" : "dept", Json.str(account, "dept_code"));
        row.addProperty("no_lambung", unit);
        row.addProperty("kode_supplier", Json.str(known, "kode_supplier"));
        row.addProperty("nama_supplier", Json.str(known, "nama_supplier"));
        row.addProperty("posisi", Json.str(input, "posisi").trim());
        if (breakdown) {
            row.addProperty("breakdown", Json.str(input, "breakdown").trim());
            row.addProperty("sources", "Apps");
        }
        row.addProperty("istakeup", 0);
        Json.array(data, list).add(row);
        return Json.result(true, (breakdown ? "Breakdown " : "No driver ") + unit + " dilaporkan (" + Json.str(row, "pid") + ")");
    }

    /** The rows of a list that belong to the caller's pid_user (the Pandora mails, the caller's menus). */
    private JsonArray byPidUser(Call call, String list) throws Refusal {
        String pidUser = Json.str(store.user(call), "pid_user");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "pid_user").equals(pidUser)) found.add(Json.view(row));
        }
        return found;
    }

    /** The rows sorted by two keys, newest first. */
    private static JsonArray newestFirst(JsonArray rows, String day, String time) {
        java.util.List<JsonObject> all = Json.objects(rows);
        all.sort((a, b) -> (Json.str(b, day) + Json.str(b, time)).compareTo(Json.str(a, day) + Json.str(a, time)));
        JsonArray sorted = new JsonArray();
        for (JsonObject row : all) sorted.add(row);
        return sorted;
    }

    /**
     * The caller's drug book declarations (ClsBukuObat) not sent yet (isfix 0) or sent (1), newest treatment
     * first; ?sNRP= must be the caller's.
     */
    private JsonArray drugBook(Call call, int isfix) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        if (!call.query("sNRP").equals(nrp)) throw new Refusal(403, "NRP is not the caller's.");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "buku_obat"))) {
            if (Json.str(row, "nrp").equals(nrp) && Json.num(row, "isfix") == isfix) found.add(Json.view(row));
        }
        return newestFirst(found, "tgl_berobat", "pid");
    }

    private JsonObject ownDrug(Call call, String pid) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        for (JsonObject row : Json.objects(Json.array(data, "buku_obat"))) {
            if (Json.str(row, "pid").equals(pid) && Json.str(row, "nrp").equals(nrp)) return row;
        }
        return null;
    }

    /**
     * A drug book declaration (ClsBukuObat): refused with a field left empty, no evidence uploaded, an amount
     * not above zero or a treatment day in the future; kept as the caller's, not sent yet.
     */
    private JsonObject declareDrug(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        for (String key : new String[]{"tgl_berobat", "kategori", "nama_klinik", "pasien", "hubungan", "diagnosa"}) {
            if (Json.str(input, key).trim().isEmpty()) return Json.result(false, "Field " + key + " harus diisi");
        }
        if (Json.str(input, "attc_url").isEmpty()) return Json.result(false, "Bukti pengobatan harus diupload");
        if (Json.num(input, "nominal") <= 0) return Json.result(false, "Nominal harus lebih dari 0");
        if (Json.str(input, "tgl_berobat").compareTo(daysAgo(0)) > 0) return Json.result(false, "Tanggal berobat tidak boleh setelah hari ini");
        JsonObject row = new JsonObject();
        row.addProperty("pid", "BO-" + (++drugSeq));
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("district", Json.str(account, "district"));
        for (String key : new String[]{"tgl_berobat", "kategori", "nama_klinik", "pasien", "hubungan", "diagnosa", "attc_url", "attc_orig_filename"}) {
            row.addProperty(key, Json.str(input, key).trim());
        }
        row.addProperty("nominal", Json.num(input, "nominal"));
        row.addProperty("isfix", 0);
        Json.array(data, "buku_obat").add(row);
        return Json.result(true, "Deklarasi obat " + Json.str(row, "pasien") + " disimpan, kirim untuk diverifikasi");
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }
}
