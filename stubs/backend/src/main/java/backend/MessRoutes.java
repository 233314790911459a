package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

/**
 * IM mess (ApiContainer.ApiService's "ServiceImPocket/..." calls on the app address), from its own data file
 * (backend/mess.json): the room temperature dashboards (the mess and room lists, a room's hourly readings of
 * today or of a given day, its latest reading; the readings are worked out from the room's base values, one per
 * hour up to now), the leave form (the caller's or an nrp's duty period and leave balance; a request sent is kept,
 * its days taken from the balance, and a supervisor or HC approval or a reject updates it) and the vaccine
 * barcode check and the SP selection scan (the kinds and locations, a scanned nrp recorded once per kind in each; the
 * day's vaccine checks listed back for the scan review) and the TorriTia order histories (an nrp's orders, the manual
 * orders the caller placed; a later day's order removed, today's confirmed as received) and the TorriTia menu (the
 * tiles granted, the order check (on leave, before the closing hour), the rooms, sessions and a day's menus, an own or
 * manual order kept, the orders counted per floor and listed per floor, a session's menu changed) and the check-in/out
 * permit form (its destinations and purposes; a permit kept, waiting for approval) and the period dashboard (the
 * months, a room's or every room's daily reading of a month) and the TorriTia pickup check (the canteens, a scanned
 * nrp's order of today at that canteen handed out, the day's scans listed) and the permit approvals (a day's permits per
 * step, the supervisor's (DH) then the PM's approval or a reject, one or many at once) and the check-in/out by geofence
 * (the district's mess areas, the approved permit of today, its check-out then its check-in stored once each). A request asking for more days
 * than the balance, with no day at all, or without destination or phone is refused; so is a vaccine check of an
 * unknown nrp, kind or location, or one already recorded. Every call needs a valid token.
 */
final class MessRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.ROOT);
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);

    private final Store store;
    private final JsonObject data;

    MessRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/mess.json");
        for (JsonObject leave : Json.objects(Json.array(data, "leave"))) {
            leave.addProperty("awal", LocalDate.now().minusDays(Json.num(leave, "_duty_start_days_ago")).format(SHOWN));
            leave.addProperty("akhir", LocalDate.now().plusDays(Json.num(leave, "_duty_end_days_ahead")).format(SHOWN));
        }
        for (JsonObject check : Json.objects(Json.array(data, "vaccine_checks"))) {
            describe(check, LocalDate.now().minusDays(Json.num(check, "_days_ago")));
        }
        for (JsonObject scan : Json.objects(Json.array(data, "torritia_scans"))) {
            LocalDate day = LocalDate.now().minusDays(Json.num(scan, "_days_ago"));
            scanned(scan, day.atTime(java.time.LocalTime.parse(Json.str(scan, "_at"))));
        }
        for (JsonObject permit : Json.objects(Json.array(data, "permits"))) {
            JsonObject account = store.accountByNrp(Json.str(permit, "nrp"));
            LocalDate out = LocalDate.now().plusDays(Json.num(permit, "_days_ahead"));
            permit.addProperty("tanggal", out.format(DAY));
            permit.addProperty("tanggal_in", out.plusDays(Json.num(permit, "_days")).format(DAY));
            permit.addProperty("cek_out", out + "T" + Json.str(permit, "_out") + ":00");
            permit.addProperty("cek_in", out.plusDays(Json.num(permit, "_days")) + "T" + Json.str(permit, "_in") + ":00");
            permit.addProperty("nama", Json.str(account, "name"));
            permit.addProperty("district", Json.str(account, "district"));
        }
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            JsonObject account = store.accountByNrp(Json.str(order, "nrp"));
            order.addProperty("tanggal", LocalDate.now().plusDays(Json.num(order, "_days_ahead")).format(DAY));
            order.addProperty("nama", Json.str(account, "name"));
            order.addProperty("jabatan", Json.str(account, "pos_title"));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/getspinnermess", this::messes);
        routes.put("GET serviceimpocket/getspinnerkamar", this::rooms);
        routes.put("GET serviceimpocket/getgrafiksuhu", call -> readings(call, LocalDate.now()));
        routes.put("GET serviceimpocket/getgrafiksuhupertanggal", this::readingsOfDay);
        routes.put("GET serviceimpocket/getsuhurightnow", this::latest);
        routes.put("GET serviceimpocket/getdetailkaryawanpage", call -> page(call, Json.str(store.user(call), "nrp")));
        routes.put("GET serviceimpocket/getdetailkaryawanpagenrp", call -> page(call, call.query("nrp")));
        routes.put("POST serviceimpocket/submitcutimobile", this::submitLeave);
        routes.put("POST serviceimpocket/updatecutimobile", this::updateLeave);
        routes.put("GET serviceimpocket/readspinnervaksinjenis", call -> names(call, "vaccine_kinds", "vaksindesc"));
        routes.put("GET serviceimpocket/readspinnervaksinlokasi", call -> names(call, "vaccine_locations", "lokasidesc"));
        routes.put("GET serviceimpocket/readsummaryvaksin", this::checksOfDay);
        routes.put("POST serviceimpocket/validasivaksin", call -> recordScan(call, "vaccine_checks"));
        routes.put("POST serviceimpocket/validasivaksindua", call -> recordScan(call, "sp_selections"));
        routes.put("GET serviceimpocket/readlistorderbynrp", this::ordersOfNrp);
        routes.put("GET serviceimpocket/readlistorderbytype", this::ordersOfType);
        routes.put("POST serviceimpocket/hapusorderantorritia", this::removeOrder);
        routes.put("POST serviceimpocket/konfirmasiterimaorderan", this::confirmOrder);
        routes.put("GET serviceimpocket/readprevillagemessex", this::privileges);
        routes.put("GET serviceimpocket/readiscanorder", this::canOrder);
        routes.put("GET serviceimpocket/getdatalastorder", this::lastOrder);
        routes.put("GET serviceimpocket/readdatasyvorokaryawan", this::employee);
        routes.put("POST serviceimpocket/insertpocketsyvorokonfirmasi", this::confirmPack);
        routes.put("GET serviceimpocket/readlistkamar", this::orderRooms);
        routes.put("GET serviceimpocket/readsesimakan", this::sessions);
        routes.put("GET serviceimpocket/readlistmenu", this::menusOfDay);
        routes.put("POST serviceimpocket/ordertorritia", this::placeOrder);
        routes.put("GET serviceimpocket/readlistordersummary", this::orderSummary);
        routes.put("GET serviceimpocket/readlistorder", this::ordersOfFloor);
        routes.put("POST serviceimpocket/rubahmenutorritia", this::changeMenu);
        routes.put("GET serviceimpocket/getdestmesscheckin", call -> names(call, "checkin_destinations", "dest"));
        routes.put("GET serviceimpocket/getkatmesscheckin", this::checkinPurposes);
        // the leave check-in/out (MessExGeoInOutCutiActivity): its own destinations and purposes
        routes.put("GET serviceimpocket/getdestcutimesscheckin", call -> names(call, "leave_checkin_destinations", "dest"));
        routes.put("GET serviceimpocket/getkatcutimesscheckin", call -> names(call, "leave_checkin_purposes", "keperluan"));
        routes.put("POST serviceimpocket/inserttransijin", this::requestPermit);
        routes.put("GET serviceimpocket/getspinnerperiodesuhumess", this::periods);
        routes.put("GET serviceimpocket/getgrafiksuhuperiodik", this::readingsOfPeriod);
        routes.put("GET serviceimpocket/readlistlokasitorritiaazure", this::pickupLocations);
        routes.put("GET serviceimpocket/dashboardreviewbarcodedailyazure", this::scansOfToday);
        routes.put("POST serviceimpocket/validasitorritiaazure", this::checkPickup);
        routes.put("GET serviceimpocket/getlistmessstatusijin", this::permitsOfStep);
        routes.put("POST serviceimpocket/updatetransijin", call -> {
            JsonObject caller = store.user(call);
            return decide(caller, call.json().getAsJsonObject(), call.query("status"));
        });
        routes.put("POST serviceimpocket/updatemesslistapproval", this::decideMany);
        routes.put("GET serviceimpocket/ishasapprovemessid", this::approvedPermit);
        routes.put("GET serviceimpocket/getcheckinareamess", this::checkinAreas);
        routes.put("POST serviceimpocket/insertcheckinmess", this::checkInOut);
        // TwentyBarcode: a scanned nrp (BarcodeTwentyV4) and the geofence attendance's areas (AbsenGeofencing247)
        routes.put("POST serviceimpocket/scantwenty", this::scanTwenty);
        // ImBackHomeMenu: the caller's leave approval rights (leave_privileges by nrp; none for an nrp not listed)
        routes.put("GET serviceimpocket/getprevillagecutimobile", call -> {
            JsonObject user = store.user(call);
            String nrp = Json.str(user, "nrp");
            JsonObject granted = data.getAsJsonObject("leave_privileges").getAsJsonObject(nrp);
            JsonObject answer = new JsonObject();
            answer.addProperty("nrp", nrp);
            answer.addProperty("departemen", granted == null ? "" : Json.str(granted, "departemen"));
            for (String right : new String[] {"approval_atasan", "approval_hc", "review"}) {
                answer.addProperty(right, granted != null && Json.bool(granted, right));
            }
            return answer;
        });
        routes.put("GET fpt/getcheckinareaazure", call -> {
            store.user(call);
            JsonArray list = new JsonArray();
            for (JsonObject area : Json.objects(Json.array(data, "attendance_areas"))) {
                if (Json.str(area, "district").equals(call.query("district"))) list.add(Json.view(area));
            }
            return list;
        });
    }

    private JsonElement messes(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("mess", "All");
        list.add(all);
        for (JsonObject room : Json.objects(Json.array(data, "rooms"))) {
            JsonObject mess = new JsonObject();
            mess.addProperty("mess", Json.str(room, "mess"));
            list.add(mess);
        }
        return list;
    }

    private JsonElement rooms(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject room : Json.objects(Json.array(data, "rooms"))) list.add(Json.view(room));
        return list;
    }

    private JsonElement readingsOfDay(Call call) throws Refusal {
        store.user(call);
        try {
            return readings(call, LocalDate.parse(call.query("tanggal"), DAY));
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "tanggal harus yyyyMMdd");
        }
    }

    /** The room's readings of the day, one an hour, up to the current hour for today, none for a later day. */
    private JsonElement readings(Call call, LocalDate day) throws Refusal {
        store.user(call);
        JsonObject room = room(call.query("kamar"));
        JsonArray list = new JsonArray();
        if (room == null) return list;
        LocalDateTime now = LocalDateTime.now();
        for (int hour = 0; hour < 24; hour++) {
            LocalDateTime at = day.atTime(hour, 0);
            if (at.isAfter(now)) break;
            list.add(reading(room, at));
        }
        return list;
    }

    private JsonElement latest(Call call) throws Refusal {
        store.user(call);
        if ("All".equals(call.query("kamar"))) return averaged(LocalDateTime.now().withSecond(0).withNano(0), 0);
        JsonObject room = room(call.query("kamar"));
        if (room == null) throw new Refusal(404, "Kamar " + call.query("kamar") + " tidak ada");
        return reading(room, LocalDateTime.now().withSecond(0).withNano(0));
    }

    private JsonObject room(String kamar) {
        for (JsonObject room : Json.objects(Json.array(data, "rooms"))) {
            if (Json.str(room, "kamar").equals(kamar)) return room;
        }
        return null;
    }

    /** The sensor's reading of the room at that time: its base values, warmer and drier towards midday. */
    private static JsonObject reading(JsonObject room, LocalDateTime at) {
        int fromNoon = Math.abs(at.getHour() - 13);
        JsonObject reading = new JsonObject();
        reading.addProperty("mess", Json.str(room, "mess"));
        reading.addProperty("kamar", Json.str(room, "kamar"));
        reading.addProperty("tanggal", at.toLocalDate().toString());
        reading.addProperty("jam", String.format(Locale.ROOT, "%02d:00", at.getHour()));
        reading.addProperty("suhu", String.format(Locale.ROOT, "%.1f", room.get("_suhu").getAsDouble() + (13 - fromNoon) * 0.3));
        reading.addProperty("humidity", String.valueOf(Json.num(room, "_humidity") + fromNoon));
        reading.addProperty("createat", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)));
        return reading;
    }

    private JsonElement page(Call call, String nrp) throws Refusal {
        store.user(call);
        JsonObject account = store.accountByNrp(nrp);
        JsonObject leave = leave(nrp);
        if (account == null || leave == null) throw new Refusal(404, "Data cuti " + nrp + " tidak ada");
        JsonObject page = Json.view(leave);
        page.addProperty("nama", Json.str(account, "name"));
        page.addProperty("district", Json.str(account, "district"));
        page.addProperty("sisacuti_tahunan", String.valueOf(Json.num(leave, "sisacuti_tahunan")));
        page.addProperty("sisacuti_besar", String.valueOf(Json.num(leave, "sisacuti_besar")));
        return page;
    }

    private JsonObject leave(String nrp) {
        for (JsonObject leave : Json.objects(Json.array(data, "leave"))) {
            if (Json.str(leave, "nrp").equals(nrp)) return leave;
        }
        return null;
    }

    private JsonElement submitLeave(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject request = call.json().getAsJsonObject();
        JsonObject leave = leave(nrp);
        if (leave == null) return Json.result(false, "Data cuti " + nrp + " tidak ada");
        int yearly = days(request, "cuti_tahunan"), big = days(request, "cuti_besar");
        int total = days(request, "cuti_lapangan") + yearly + big + days(request, "perjalanan");
        if (yearly < 0 || big < 0 || total <= 0) return Json.result(false, "Jumlah hari cuti belum diisi");
        if (Json.str(request, "tujuan").trim().isEmpty() || Json.str(request, "no_hp").trim().isEmpty()) {
            return Json.result(false, "Tujuan dan no HP harus diisi");
        }
        if (yearly > Json.num(leave, "sisacuti_tahunan")) return Json.result(false, "Sisa cuti tahunan tidak cukup");
        if (big > Json.num(leave, "sisacuti_besar")) return Json.result(false, "Sisa cuti besar tidak cukup");
        leave.addProperty("sisacuti_tahunan", Json.num(leave, "sisacuti_tahunan") - yearly);
        leave.addProperty("sisacuti_besar", Json.num(leave, "sisacuti_besar") - big);
        JsonObject kept = request.deepCopy();
        kept.addProperty("pid", "CUTI-" + (Json.array(data, "requests").size() + 1));
        kept.addProperty("nrp", nrp);
        kept.addProperty("status", 0);
        kept.addProperty("_submitted", Json.now());
        Json.array(data, "requests").add(kept);
        return Json.result(true, "Pengajuan cuti " + Json.str(kept, "pid") + " terkirim, menunggu approval atasan");
    }

    private JsonElement updateLeave(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject update = call.json().getAsJsonObject();
        String action = call.query("status");
        for (JsonObject request : Json.objects(Json.array(data, "requests"))) {
            if (!Json.str(request, "pid").equals(Json.str(update, "pid"))) continue;
            if (action.equals("ApprovalAtasan") && Json.num(request, "status") == 0) {
                request.addProperty("status", 1);
                request.addProperty("atasan", Json.str(account, "name"));
                request.addProperty("keterangan_atasan", Json.str(update, "keterangan_atasan"));
            } else if (action.equals("ApprovalHC") && Json.num(request, "status") == 1) {
                request.addProperty("status", 2);
                request.addProperty("hc", Json.str(account, "name"));
                request.addProperty("keterangan_hc", Json.str(update, "keterangan_hc"));
            } else if (action.equals("Reject") && Json.num(request, "status") < 2) {
                request.addProperty("status", 3);
                request.addProperty("reject_by", Json.str(account, "nrp"));
                request.addProperty("nama_reject", Json.str(account, "name"));
                JsonObject leave = leave(Json.str(request, "nrp"));
                leave.addProperty("sisacuti_tahunan", Json.num(leave, "sisacuti_tahunan") + days(request, "cuti_tahunan"));
                leave.addProperty("sisacuti_besar", Json.num(leave, "sisacuti_besar") + days(request, "cuti_besar"));
            } else {
                return Json.result(false, "Pengajuan " + Json.str(request, "pid") + " tidak dapat di-" + action);
            }
            return Json.result(true, "Pengajuan " + Json.str(request, "pid") + " tersimpan");
        }
        return Json.result(false, "Pengajuan tidak ditemukan");
    }

    /** A day count as the form sends it (text); an empty one is 0, one that is no number -1. */
    private static int days(JsonObject o, String key) {
        String text = Json.str(o, key).trim();
        try {
            return text.isEmpty() ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A scan as the review lists it: the day, the kind as its keterangan, the person's name, department and company. */
    private JsonObject describe(JsonObject scan, LocalDate day) {
        JsonObject account = store.accountByNrp(Json.str(scan, "nrp"));
        scan.addProperty("tanggal", day.toString());
        scan.addProperty("keterangan", Json.str(scan, "vaksindesc"));
        scan.addProperty("nama", Json.str(account, "name"));
        scan.addProperty("departemen", Json.str(account, "div_func"));
        scan.addProperty("company", Json.str(account, "company"));
        return scan;
    }

    /** GET ReadSummaryVaksin?tanggal=yyyyMMdd: the vaccine checks recorded that day, in the order they came. */
    private JsonElement checksOfDay(Call call) throws Refusal {
        store.user(call);
        String day;
        try {
            day = LocalDate.parse(call.query("tanggal"), DAY).toString();
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "tanggal harus yyyyMMdd");
        }
        JsonArray list = new JsonArray();
        for (JsonObject check : Json.objects(Json.array(data, "vaccine_checks"))) {
            if (Json.str(check, "tanggal").equals(day)) list.add(Json.view(check));
        }
        return list;
    }

    private JsonElement names(Call call, String key, String field) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonElement name : Json.array(data, key)) {
            JsonObject item = new JsonObject();
            item.add(field, name.deepCopy());
            list.add(item);
        }
        return list;
    }

    /** A scan of the vaccine check (vaccine_checks) or of the SP selection (sp_selections): once per nrp and kind in each. */
    private JsonElement recordScan(Call call, String records) throws Refusal {
        JsonObject checker = store.user(call);
        JsonObject check = call.json().getAsJsonObject();
        String nrp = Json.str(check, "nrp"), kind = Json.str(check, "vaksindesc"), place = Json.str(check, "lokasi");
        JsonObject account = store.accountByNrp(nrp);
        if (account == null) return Json.result(false, "NRP " + nrp + " tidak terdaftar");
        if (kind.equals("-PILIH-") || !Json.array(data, "vaccine_kinds").toString().contains("\"" + kind + "\"")
                || place.equals("-PILIH-") || !Json.array(data, "vaccine_locations").toString().contains("\"" + place + "\"")) {
            return Json.result(false, "Vaksin atau lokasi tidak dikenal");
        }
        for (JsonObject done : Json.objects(Json.array(data, records))) {
            if (Json.str(done, "nrp").equals(nrp) && Json.str(done, "vaksindesc").equals(kind)) {
                return Json.result(false, Json.str(account, "name") + " sudah tercatat " + kind);
            }
        }
        JsonObject kept = check.deepCopy();
        kept.addProperty("updateby", Json.str(checker, "nrp"));
        kept.addProperty("updateat", Json.now());
        Json.array(data, records).add(describe(kept, LocalDate.now()));
        return Json.result(true, nrp + " " + Json.str(account, "name") + ": " + kind + " tercatat di " + place);
    }

    /** POST ScanTwenty (ClsVaksin: the scanned nrp, the scanner's district): a registered nrp recorded once a day. */
    private JsonElement scanTwenty(Call call) throws Refusal {
        JsonObject checker = store.user(call);
        if (!call.json().isJsonObject()) throw new Refusal(400, "The request body is not a scan.");
        JsonObject scan = call.json().getAsJsonObject();
        String nrp = Json.str(scan, "nrp");
        JsonObject account = store.accountByNrp(nrp);
        if (account == null) return Json.result(false, "NRP " + nrp + " tidak terdaftar");
        String today = LocalDate.now().format(DAY);
        for (JsonObject done : Json.objects(Json.array(data, "twenty_scans"))) {
            if (Json.str(done, "nrp").equals(nrp) && Json.str(done, "tanggal").equals(today)) {
                return Json.result(false, nrp + " " + Json.str(account, "name") + " sudah tercatat hari ini");
            }
        }
        JsonObject kept = scan.deepCopy();
        kept.addProperty("nama", Json.str(account, "name"));
        kept.addProperty("tanggal", today);
        kept.addProperty("updateby", Json.str(checker, "nrp"));
        kept.addProperty("updateat", Json.now());
        Json.array(data, "twenty_scans").add(kept);
        return Json.result(true, nrp + " " + Json.str(account, "name") + " tercatat");
    }

    /** GET ReadListOrderByNrp?nrp: that nrp's TorriTia orders (the caller's without nrp), the latest day first. */
    private JsonElement ordersOfNrp(Call call) throws Refusal {
        String nrp = call.query("nrp");
        if (nrp == null || nrp.isEmpty()) nrp = Json.str(store.user(call), "nrp");
        else store.user(call);
        return orders("nrp", nrp, "app");
    }

    /** GET ReadListOrderByType?type: the orders of that type (manual: placed for others) that the caller placed. */
    private JsonElement ordersOfType(Call call) throws Refusal {
        return orders("_ordered_by", Json.str(store.user(call), "nrp"), call.query("type"));
    }

    private JsonArray orders(String key, String nrp, String type) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            if (Json.str(order, key).equals(nrp) && Json.str(order, "_type").equals(type)) found.add(order);
        }
        found.sort((x, y) -> Json.str(y, "tanggal").compareTo(Json.str(x, "tanggal")));
        JsonArray list = new JsonArray();
        for (JsonObject order : found) list.add(Json.view(order));
        return list;
    }

    /** The order of that pid if the caller ordered it or it is for the caller, else null. */
    private JsonObject ownOrder(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            if (Json.str(order, "pid").equals(call.query("pid"))
                    && (Json.str(order, "nrp").equals(nrp) || Json.str(order, "_ordered_by").equals(nrp))) return order;
        }
        return null;
    }

    /** POST HapusOrderanTorriTia?pid: only an order for a later day than today can be removed (the app's rule). */
    private JsonElement removeOrder(Call call) throws Refusal {
        JsonObject order = ownOrder(call);
        if (order == null) return Json.result(false, "Orderan tidak ditemukan");
        if (Json.str(order, "tanggal").compareTo(LocalDate.now().format(DAY)) <= 0) {
            return Json.result(false, "Orderan tanggal " + Json.str(order, "tanggal") + " tidak dapat dihapus");
        }
        Json.array(data, "orders").remove(order);
        return Json.result(true, "Orderan sesi " + Json.str(order, "sesi") + " tanggal " + Json.str(order, "tanggal") + " dihapus");
    }

    /** POST KonfirmasiTerimaOrderan?pid: today's order, not received yet, becomes received (status_torritia 2). */
    private JsonElement confirmOrder(Call call) throws Refusal {
        JsonObject order = ownOrder(call);
        if (order == null) return Json.result(false, "Orderan tidak ditemukan");
        if (!Json.str(order, "tanggal").equals(LocalDate.now().format(DAY))) {
            return Json.result(false, "Hanya orderan hari ini yang dapat dikonfirmasi");
        }
        if (Json.num(order, "status_torritia") == 2) return Json.result(false, "Orderan sudah diterima");
        order.addProperty("status_torritia", 2);
        order.addProperty("updateat", Json.now());
        return Json.result(true, "Orderan sesi " + Json.str(order, "sesi") + " sudah diterima");
    }
    /** GET ReadPrevillageMessEx: the TorriTia menu tiles granted to the caller (manual order, order summary, menu change). */
    private JsonElement privileges(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject granted = data.getAsJsonObject("privileges").getAsJsonObject(nrp);
        JsonObject answer = new JsonObject();
        for (String tile : new String[] {"menu_order_manual", "menu_review_order", "menu_rubah_menu"}) {
            answer.addProperty(tile, granted != null && Json.bool(granted, tile));
        }
        return answer;
    }

    private boolean onLeave(String nrp) {
        return Json.array(data, "on_leave").toString().contains("\"" + nrp + "\"");
    }

    /** Orders for tomorrow close at order_until today. */
    private boolean orderOpen() {
        return java.time.LocalTime.now().isBefore(java.time.LocalTime.parse(Json.str(data, "order_until")));
    }

    /** GET ReadIsCanOrder: nothing (null) for a caller on leave, else order_time 1 while tomorrow's orders are open, 0 after. */
    private JsonElement canOrder(Call call) throws Refusal {
        if (onLeave(Json.str(store.user(call), "nrp"))) return com.google.gson.JsonNull.INSTANCE;
        JsonObject answer = new JsonObject();
        answer.addProperty("order_time", orderOpen() ? 1 : 0);
        return answer;
    }

    /** GET GetDataLastOrder: the caller's own latest order (its building, floor and room start the next one), or null. */
    private JsonElement lastOrder(Call call) throws Refusal {
        JsonArray own = orders("nrp", Json.str(store.user(call), "nrp"), "app");
        return own.size() == 0 ? com.google.gson.JsonNull.INSTANCE : own.get(0);
    }

    /** GET ReadDataSyvoRoKaryawan: the caller as the order form and the bus card show it (the card from bus_cards). */
    private JsonElement employee(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("nrp", Json.str(account, "nrp"));
        answer.addProperty("name", Json.str(account, "name"));
        answer.addProperty("pos_title", Json.str(account, "pos_title"));
        answer.addProperty("distrik", Json.str(account, "district"));
        answer.addProperty("nama", Json.str(account, "name"));
        answer.addProperty("jabatan", Json.str(account, "pos_title"));
        answer.addProperty("dept", Json.str(account, "dept_code"));
        answer.addProperty("div", Json.str(account, "div_func"));
        for (JsonObject card : Json.objects(Json.array(data, "bus_cards"))) {
            if (!Json.str(card, "nrp").equals(Json.str(account, "nrp"))) continue;
            for (String key : new String[]{"lokasi", "kode_shift", "warna", "warna_posisi"}) {
                answer.addProperty(key, Json.str(card, key));
            }
        }
        return answer;
    }

    /**
     * POST InsertPocketSyvoRoKonfirmasi (no body, the token names the caller): the caller's pack confirmation kept in
     * pack_confirmations with the day and time it came.
     */
    private JsonElement confirmPack(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("nrp", Json.str(account, "nrp"));
        confirmation.addProperty("nama", Json.str(account, "name"));
        confirmation.addProperty("tanggal", LocalDate.now().format(DAY));
        confirmation.addProperty("updateat", Json.now());
        Json.array(data, "pack_confirmations").add(confirmation);
        return Json.result(true, "Konfirmasi paket berhasil disimpan");
    }

    /** GET ReadListKamar: the mess rooms an order can go to (gedung = the mess, lantai, kamar). */
    private JsonElement orderRooms(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject room : Json.objects(Json.array(data, "rooms"))) {
            JsonObject item = new JsonObject();
            item.addProperty("gedung", Json.str(room, "mess"));
            item.addProperty("lantai", Json.str(room, "lantai"));
            item.addProperty("kamar", Json.str(room, "kamar"));
            list.add(item);
        }
        return list;
    }

    /** GET ReadSesiMakan: the meal sessions in their order. */
    private JsonElement sessions(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject menu : Json.objects(Json.array(data, "meal_menus"))) {
            boolean seen = false;
            for (JsonElement e : list) seen |= Json.str(e.getAsJsonObject(), "sesi").equals(Json.str(menu, "sesi"));
            if (seen) continue;
            JsonObject item = new JsonObject();
            item.addProperty("sesi", Json.str(menu, "sesi"));
            list.add(item);
        }
        return list;
    }

    /** The menus of a day (yyyyMMdd): the standing menus with the changes made for that day. */
    private JsonArray menus(String day) {
        JsonArray list = new JsonArray();
        for (JsonObject menu : Json.objects(Json.array(data, "meal_menus"))) {
            JsonObject item = Json.view(menu);
            for (JsonObject change : Json.objects(Json.array(data, "menu_changes"))) {
                if (Json.str(change, "tanggal").equals(day) && Json.str(change, "sesi").equals(Json.str(item, "sesi"))
                        && Json.str(change, "menu_awal").equals(Json.str(item, "menu"))) item.addProperty("menu", Json.str(change, "menu_baru"));
            }
            item.addProperty("tanggal", day);
            list.add(item);
        }
        return list;
    }

    private static LocalDate day(String text) throws Refusal {
        try {
            return LocalDate.parse(text, DAY);
        } catch (RuntimeException e) {
            throw new Refusal(400, "tanggal harus yyyyMMdd");
        }
    }

    /** GET ReadListMenu?tanggal: that day's menus per session. */
    private JsonElement menusOfDay(Call call) throws Refusal {
        store.user(call);
        return menus(day(call.query("tanggal")).format(DAY));
    }

    /**
     * POST OrderTorriTia (ClsMess): a meal for a later day, placed by the caller for himself (ismanual false: not while
     * on leave) or typed in for another (ismanual true: nrp and name needed); tomorrow's orders close at order_until;
     * the room must be a mess room, the session's menu one of that day's, and an nrp orders a session of a day once.
     */
    private JsonElement placeOrder(Call call) throws Refusal {
        JsonObject caller = store.user(call);
        JsonObject order = call.json().getAsJsonObject();
        boolean manual = Json.bool(order, "ismanual");
        String nrp = Json.str(order, "nrp").trim(), tanggal = Json.str(order, "tanggal");
        if (manual && (nrp.isEmpty() || Json.str(order, "nama").trim().isEmpty())) return Json.result(false, "NRP dan nama harus diisi");
        if (!manual && !nrp.equals(Json.str(caller, "nrp"))) return Json.result(false, "Order hanya untuk diri sendiri");
        if (!manual && onLeave(nrp)) return Json.result(false, "Anda sedang dalam posisi cuti, tidak bisa order!");
        LocalDate day = day(tanggal);
        if (!day.isAfter(LocalDate.now())) return Json.result(false, "Order hanya untuk hari berikutnya");
        if (day.equals(LocalDate.now().plusDays(1)) && !orderOpen()) return Json.result(false, "Maksimal order jam " + Json.str(data, "order_until") + "!");
        boolean room = false;
        for (JsonElement r : (JsonArray) orderRooms(call)) {
            JsonObject o = r.getAsJsonObject();
            room |= Json.str(o, "gedung").equals(Json.str(order, "gedung")) && Json.str(o, "lantai").equals(Json.str(order, "lantai"))
                    && Json.str(o, "kamar").equals(Json.str(order, "kamar"));
        }
        if (!room) return Json.result(false, "Gedung, lantai dan kamar tidak dikenal");
        boolean menu = false;
        for (JsonObject m : Json.objects(menus(tanggal))) {
            menu |= Json.str(m, "sesi").equals(Json.str(order, "sesi")) && Json.str(m, "menu").equals(Json.str(order, "menu"));
        }
        if (!menu) return Json.result(false, "Menu " + Json.str(order, "menu") + " tidak ada di sesi " + Json.str(order, "sesi"));
        int last = 0;
        for (JsonObject done : Json.objects(Json.array(data, "orders"))) {
            if (Json.str(done, "nrp").equals(nrp) && Json.str(done, "tanggal").equals(tanggal) && Json.str(done, "sesi").equals(Json.str(order, "sesi"))) {
                return Json.result(false, nrp + " sudah order sesi " + Json.str(order, "sesi") + " tanggal " + tanggal);
            }
            last = Math.max(last, Integer.parseInt(Json.str(done, "pid").replace("ORD-", "")));
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("pid", "ORD-" + (last + 1));
        kept.addProperty("nrp", nrp);
        kept.addProperty("_type", manual ? "manual" : "app");
        kept.addProperty("_ordered_by", Json.str(caller, "nrp"));
        kept.addProperty("tanggal", tanggal);
        for (String key : new String[] {"sesi", "gedung", "lantai", "kamar", "menu", "kantin", "district"}) kept.addProperty(key, Json.str(order, key));
        kept.addProperty("nama", manual ? Json.str(order, "nama") : Json.str(caller, "name"));
        kept.addProperty("jabatan", manual ? Json.str(order, "jabatan") : Json.str(caller, "pos_title"));
        kept.addProperty("status_torritia", 1);
        kept.addProperty("updateat", Json.now());
        Json.array(data, "orders").add(kept);
        return Json.result(true, "Order " + Json.str(kept, "pid") + " sesi " + Json.str(kept, "sesi") + " tanggal " + tanggal + " tersimpan");
    }

    /** An order as the lists show it: ismanual from its type. */
    private static JsonObject shown(JsonObject order) {
        JsonObject item = Json.view(order);
        item.addProperty("ismanual", Json.str(order, "_type").equals("manual"));
        return item;
    }

    /** GET ReadListOrderSummary?tanggal&sesi&gedung: the day's orders of the session counted per building, floor and menu (gedung ALL: every building). */
    private JsonElement orderSummary(Call call) throws Refusal {
        store.user(call);
        String tanggal = day(call.query("tanggal")).format(DAY), sesi = call.query("sesi"), gedung = call.query("gedung");
        java.util.Map<String, JsonObject> counted = new java.util.LinkedHashMap<>();
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            if (!Json.str(order, "tanggal").equals(tanggal) || !Json.str(order, "sesi").equals(sesi)) continue;
            if (!"ALL".equals(gedung) && !Json.str(order, "gedung").equals(gedung)) continue;
            String key = Json.str(order, "gedung") + "|" + Json.str(order, "lantai") + "|" + Json.str(order, "menu");
            JsonObject row = counted.computeIfAbsent(key, k -> {
                JsonObject o = new JsonObject();
                for (String f : new String[] {"tanggal", "sesi", "gedung", "lantai", "menu"}) o.addProperty(f, Json.str(order, f));
                o.addProperty("jumlah", 0);
                return o;
            });
            row.addProperty("jumlah", Json.num(row, "jumlah") + 1);
        }
        JsonArray list = new JsonArray();
        counted.values().forEach(list::add);
        return list;
    }

    /** GET ReadListOrder?tanggal&gedung&lantai: the day's orders of one floor of a building, all sessions. */
    private JsonElement ordersOfFloor(Call call) throws Refusal {
        store.user(call);
        String tanggal = day(call.query("tanggal")).format(DAY);
        JsonArray list = new JsonArray();
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            if (Json.str(order, "tanggal").equals(tanggal) && Json.str(order, "gedung").equals(call.query("gedung"))
                    && Json.str(order, "lantai").equals(call.query("lantai"))) list.add(shown(order));
        }
        return list;
    }

    /**
     * POST RubahMenuTorriTia?tanggal&sesi&menu_awal&menu_baru: a session's menu of today or a later day is replaced;
     * the orders of that day and session for the old menu follow it. The old menu must be one of the session's and the
     * new one must be given.
     */
    private JsonElement changeMenu(Call call) throws Refusal {
        store.user(call);
        LocalDate day = day(call.query("tanggal"));
        String tanggal = day.format(DAY), sesi = call.query("sesi"), from = call.query("menu_awal"), to = call.query("menu_baru").trim();
        if (day.isBefore(LocalDate.now())) return Json.result(false, "Menu tanggal " + tanggal + " sudah lewat");
        if (to.isEmpty()) return Json.result(false, "Menu baru harus diisi");
        boolean known = false;
        for (JsonObject m : Json.objects(menus(tanggal))) known |= Json.str(m, "sesi").equals(sesi) && Json.str(m, "menu").equals(from);
        if (!known) return Json.result(false, "Menu " + from + " tidak ada di sesi " + sesi);
        JsonObject change = new JsonObject();
        change.addProperty("tanggal", tanggal);
        change.addProperty("sesi", sesi);
        change.addProperty("menu_awal", from);
        change.addProperty("menu_baru", to);
        for (JsonObject earlier : Json.objects(Json.array(data, "menu_changes"))) {
            // a second change of the same day's menu replaces the first: the standing menu stays its key
            if (Json.str(earlier, "tanggal").equals(tanggal) && Json.str(earlier, "sesi").equals(sesi) && Json.str(earlier, "menu_baru").equals(from)) {
                change.addProperty("menu_awal", Json.str(earlier, "menu_awal"));
                Json.array(data, "menu_changes").remove(earlier);
            }
        }
        Json.array(data, "menu_changes").add(change);
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            if (Json.str(order, "tanggal").equals(tanggal) && Json.str(order, "sesi").equals(sesi) && Json.str(order, "menu").equals(from)) {
                order.addProperty("menu", to);
            }
        }
        return Json.result(true, "Menu sesi " + sesi + " tanggal " + tanggal + " diubah menjadi " + to);
    }
    /** GET GetKatMessCheckin: the purposes of a check-in/out permit with their priority (1: from today, 2: from tomorrow, 3: up to 90 days back). */
    private JsonElement checkinPurposes(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject purpose : Json.objects(Json.array(data, "checkin_purposes"))) list.add(Json.view(purpose));
        return list;
    }

    /**
     * POST InsertTransijin?status=create (ClsIzin): the caller's check-in/out permit, kept as waiting for approval. Its
     * destination and purpose must be known, its out (cek_out) and in (cek_in) times and its note given, its first day
     * not earlier than the purpose's priority allows and its last day not before the first; a pid is kept once.
     */
    private JsonElement requestPermit(Call call) throws Refusal {
        JsonObject caller = store.user(call);
        JsonObject permit = call.json().getAsJsonObject();
        if (!"create".equals(call.query("status"))) return Json.result(false, "Status " + call.query("status") + " tidak dikenal");
        if (!Json.array(data, "checkin_destinations").toString().contains("\"" + Json.str(permit, "tujuan") + "\"")) {
            return Json.result(false, "Tujuan " + Json.str(permit, "tujuan") + " tidak dikenal");
        }
        JsonObject purpose = null;
        for (JsonObject p : Json.objects(Json.array(data, "checkin_purposes"))) {
            if (Json.str(p, "keperluan").equals(Json.str(permit, "keperluan"))) purpose = p;
        }
        if (purpose == null) return Json.result(false, "Keperluan " + Json.str(permit, "keperluan") + " tidak dikenal");
        for (String time : new String[] {"cek_out", "cek_in"}) {
            if (!Json.str(permit, time).matches("\\d{2}:\\d{2}")) return Json.result(false, "Pastikan jam Keluar dan Masuk diisi!");
        }
        if (Json.str(permit, "keterangan").trim().isEmpty()) return Json.result(false, "Pastikan Keterangan diisi!");
        LocalDate out = day(Json.str(permit, "tanggal")), in = day(Json.str(permit, "tanggal_in"));
        int priority = Json.num(purpose, "priority");
        LocalDate earliest = LocalDate.now().plusDays(priority == 2 ? 1 : priority == 3 ? -90 : 0);
        if (out.isBefore(earliest)) return Json.result(false, "Ijin " + Json.str(purpose, "keperluan") + " paling awal tanggal " + earliest.format(DAY));
        if (in.isBefore(out)) return Json.result(false, "Tanggal masuk sebelum tanggal keluar");
        for (JsonObject done : Json.objects(Json.array(data, "permits"))) {
            if (Json.str(done, "pid").equals(Json.str(permit, "pid"))) return Json.result(false, "Ijin " + Json.str(permit, "pid") + " sudah tersimpan");
        }
        JsonObject kept = permit.deepCopy();
        kept.addProperty("nrp", Json.str(caller, "nrp"));
        kept.addProperty("nama", Json.str(caller, "name"));
        kept.addProperty("district", Json.str(caller, "district"));
        kept.addProperty("cek_out", out + "T" + Json.str(permit, "cek_out") + ":00");
        kept.addProperty("cek_in", in + "T" + Json.str(permit, "cek_in") + ":00");
        kept.addProperty("statusizin", "WAITING DH");
        kept.addProperty("updateat", Json.now());
        Json.array(data, "permits").add(kept);
        return Json.result(true, "Ijin checkin/out ke " + Json.str(permit, "tujuan") + " tanggal " + out.format(DAY) + " tersimpan, menunggu approval");
    }

    /**
     * GET GetListMessStatusIjin?tanggal&status: the permits going out that day waiting for the step asked: DH (no
     * supervisor decision yet), PM (the supervisor approved, the PM not yet); review lists them all.
     */
    private JsonElement permitsOfStep(Call call) throws Refusal {
        store.user(call);
        String tanggal = day(call.query("tanggal")).format(DAY);
        String status = call.query("status");
        if (!"DH".equals(status) && !"PM".equals(status) && !status.contains("review")) {
            throw new Refusal(400, "status " + status + " tidak dikenal");
        }
        JsonArray list = new JsonArray();
        for (JsonObject permit : Json.objects(Json.array(data, "permits"))) {
            if (!Json.str(permit, "tanggal").equals(tanggal)) continue;
            if (status.contains("review") || step(permit).equals(status)) list.add(Json.view(permit));
        }
        return list;
    }

    /** The step a permit waits for: DH, PM, or "" once completed or rejected. */
    private static String step(JsonObject permit) {
        if (Json.str(permit, "statusizin").contains("REJECT")) return "";
        if (!permit.has("app_atasan_status") || permit.get("app_atasan_status").isJsonNull()) return "DH";
        if (!permit.has("app_pm_status") || permit.get("app_pm_status").isJsonNull()) return "PM";
        return "";
    }

    /**
     * POST UpdateTransijin?status (ClsIzin pid with the remark of the step): DH approves a permit waiting for the
     * supervisor, PM one the supervisor approved (then it is completed); reject ends a permit still waiting, both
     * remarks kept. A permit not at that step is refused.
     */
    private JsonObject decide(JsonObject caller, JsonObject sent, String status) {
        JsonObject permit = null;
        for (JsonObject p : Json.objects(Json.array(data, "permits"))) {
            if (Json.str(p, "pid").equals(Json.str(sent, "pid"))) permit = p;
        }
        if (permit == null) return Json.result(false, "Ijin " + Json.str(sent, "pid") + " tidak ditemukan");
        String step = step(permit);
        String by = Json.str(caller, "nrp") + " - " + Json.str(caller, "name");
        if ("reject".equals(status)) {
            if (step.isEmpty()) return Json.result(false, "Ijin sudah " + Json.str(permit, "statusizin"));
            permit.addProperty("app_atasan_status", false);
            permit.addProperty("app_pm_status", false);
            permit.addProperty("app_" + ("DH".equals(step) ? "atasan" : "pm") + "_by", by);
            for (String key : new String[] {"app_atasan_remark", "app_pm_remark"}) {
                if (sent.has(key) && !sent.get(key).isJsonNull()) permit.addProperty(key, Json.str(sent, key));
            }
            permit.addProperty("statusizin", "REJECT");
            return Json.result(true, "Ijin " + Json.str(permit, "pid") + " direject");
        }
        if (!"DH".equals(status) && !"PM".equals(status)) return Json.result(false, "Status " + status + " tidak dikenal");
        if (!step.equals(status)) {
            return Json.result(false, step.isEmpty() ? "Ijin sudah " + Json.str(permit, "statusizin") : "Ijin menunggu approval " + step);
        }
        String role = "DH".equals(status) ? "atasan" : "pm";
        permit.addProperty("app_" + role + "_status", true);
        permit.addProperty("app_" + role + "_by", by);
        permit.addProperty("app_" + role + "_remark", Json.str(sent, "app_" + role + "_remark"));
        permit.addProperty("statusizin", "DH".equals(status) ? "WAITING PM" : "COMPLETED");
        return Json.result(true, "Ijin " + Json.str(permit, "pid") + " di-approve " + status);
    }

    /** POST UpdateMessListApproval?status ([ClsIzin]): each marked permit approved at that step; none marked is refused. */
    private JsonElement decideMany(Call call) throws Refusal {
        JsonObject caller = store.user(call);
        JsonArray sent = call.json().getAsJsonArray();
        if (sent.size() == 0) return Json.result(false, "Tidak ada ijin yang dipilih");
        int approved = 0;
        for (JsonObject one : Json.objects(sent)) {
            if (Json.bool(decide(caller, one, call.query("status")), "status")) approved++;
        }
        return Json.result(approved > 0, approved + " dari " + sent.size() + " ijin di-approve " + call.query("status"));
    }

    /** The nrp's completed permit whose days hold today, or null. */
    private JsonObject permitOfToday(String nrp) {
        String today = LocalDate.now().format(DAY);
        for (JsonObject permit : Json.objects(Json.array(data, "permits"))) {
            if (Json.str(permit, "nrp").equals(nrp) && Json.str(permit, "statusizin").equals("COMPLETED")
                    && Json.str(permit, "tanggal").compareTo(today) <= 0 && Json.str(permit, "tanggal_in").compareTo(today) >= 0) {
                return permit;
            }
        }
        return null;
    }

    /** GET isHasApproveMessID?nrp (an nrp or a login name): data (the permit's pid and nrp) and its pid as remark when it has one for today. */
    private JsonElement approvedPermit(Call call) throws Refusal {
        store.user(call);
        JsonObject account = store.accountByUsername(call.query("nrp"));          // the app sends its login name
        JsonObject permit = permitOfToday(account != null ? Json.str(account, "nrp") : call.query("nrp"));
        JsonObject answer = new JsonObject();
        if (permit == null) {
            answer.add("data", com.google.gson.JsonNull.INSTANCE);
            answer.addProperty("remark", "");
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("pid", Json.str(permit, "pid"));
            data.addProperty("nrp", Json.str(permit, "nrp"));
            answer.add("data", data);
            answer.addProperty("remark", Json.str(permit, "pid"));
        }
        return answer;
    }

    /** GET GetCheckinAreaMess?district: the district's mess areas, each boundary point a row in its order. */
    private JsonElement checkinAreas(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject area : Json.objects(Json.array(data, "checkin_areas"))) {
            if (Json.str(area, "district").equals(call.query("district"))) list.add(Json.view(area));
        }
        return list;
    }

    /**
     * POST InsertCheckinMess?code (ClsCheckinMess): the caller's check-out (code 1) or check-in (0) on the permit of
     * today it names; a permit that is not the caller's approved one of today is refused, so is a second check-out or
     * a check-in before the check-out.
     */
    private JsonElement checkInOut(Call call) throws Refusal {
        JsonObject caller = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject permit = permitOfToday(Json.str(caller, "nrp"));
        if (permit == null || !Json.str(permit, "pid").equals(Json.str(sent, "pid"))) {
            return Json.result(false, "Ijin " + Json.str(sent, "pid") + " tidak di-approve untuk hari ini");
        }
        String code = call.query("code");
        if ("1".equals(code)) {
            if (permit.has("cek_out_act")) return Json.result(false, "Sudah checkout " + Json.str(permit, "cek_out_act"));
            permit.addProperty("cek_out_act", Json.str(sent, "cek_out"));
        } else if ("0".equals(code)) {
            if (!permit.has("cek_out_act")) return Json.result(false, "Belum checkout dari mess");
            if (permit.has("cek_in_act")) return Json.result(false, "Sudah checkin " + Json.str(permit, "cek_in_act"));
            permit.addProperty("cek_in_act", Json.str(sent, "cek_in"));
        } else {
            return Json.result(false, "Kode " + code + " tidak dikenal");
        }
        permit.addProperty("posisi_act", Json.str(sent, "domisili"));
        JsonObject kept = sent.deepCopy();
        kept.addProperty("code", code);
        Json.array(data, "checkins").add(kept);
        return Json.result(true, ("1".equals(code) ? "Checkout " : "Checkin ") + Json.str(sent, "domisili") + " tersimpan");
    }
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM", Locale.ROOT);

    /** GET GetSpinnerPeriodeSuhuMess: the months with readings, this one first, then the two before (yyyyMM). */
    private JsonElement periods(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (int back = 0; back < 3; back++) {
            JsonObject item = new JsonObject();
            item.addProperty("periode", LocalDate.now().minusMonths(back).format(MONTH));
            list.add(item);
        }
        return list;
    }

    /** The rooms' reading at that time averaged (every room), a day's own offset added to the temperature. */
    private JsonObject averaged(LocalDateTime at, double offset) {
        double suhu = 0, humidity = 0;
        JsonObject reading = null;
        java.util.List<JsonObject> rooms = Json.objects(Json.array(data, "rooms"));
        for (JsonObject room : rooms) {
            reading = reading(room, at);
            suhu += Double.parseDouble(Json.str(reading, "suhu"));
            humidity += Double.parseDouble(Json.str(reading, "humidity"));
        }
        reading.addProperty("mess", "All");
        reading.addProperty("kamar", "All");
        reading.addProperty("suhu", String.format(Locale.ROOT, "%.1f", suhu / rooms.size() + offset));
        reading.addProperty("humidity", String.valueOf(Math.round(humidity / rooms.size())));
        return reading;
    }

    /**
     * GET GetGrafikSuhuPeriodik?kamar&periode=yyyyMM: the room's (All: every room's mean) daily reading of each day of the
     * month up to today, at 13:00, the day of the month as its hari; empty for an unknown room, 400 for a bad period.
     */
    private JsonElement readingsOfPeriod(Call call) throws Refusal {
        store.user(call);
        LocalDate first;
        try {
            first = java.time.YearMonth.parse(call.query("periode"), MONTH).atDay(1);
        } catch (RuntimeException e) {
            throw new Refusal(400, "periode harus yyyyMM");
        }
        String kamar = call.query("kamar");
        JsonObject room = room(kamar);
        JsonArray list = new JsonArray();
        if (room == null && !"All".equals(kamar)) return list;
        for (LocalDate day = first; day.getMonth() == first.getMonth() && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            double offset = (day.getDayOfMonth() % 5) * 0.2;
            JsonObject reading = room == null ? averaged(day.atTime(13, 0), offset) : reading(room, day.atTime(13, 0));
            if (room != null) {
                reading.addProperty("suhu", String.format(Locale.ROOT, "%.1f", Double.parseDouble(Json.str(reading, "suhu")) + offset));
            }
            reading.addProperty("hari", String.format(Locale.ROOT, "%02d", day.getDayOfMonth()));
            reading.addProperty("periode", call.query("periode"));
            list.add(reading);
        }
        return list;
    }
    /** GET ReadListLokasiTorriTiaAzure: the canteens where a TorriTia pickup is checked, "ALL" first, then each mess. */
    private JsonElement pickupLocations(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        seen.add("ALL");
        for (JsonObject room : Json.objects(Json.array(data, "rooms"))) seen.add(Json.str(room, "mess"));
        for (String place : seen) {
            JsonObject item = new JsonObject();
            item.addProperty("WORK_LOCATION", place);
            list.add(item);
        }
        return list;
    }

    /** GET DashboardReviewBarcodeDailyAzure: today's pickup scans, in the order they came. */
    private JsonElement scansOfToday(Call call) throws Refusal {
        store.user(call);
        String today = LocalDate.now().format(DAY);
        JsonArray list = new JsonArray();
        for (JsonObject scan : Json.objects(Json.array(data, "torritia_scans"))) {
            if (Json.str(scan, "tanggal").equals(today)) list.add(Json.view(scan));
        }
        return list;
    }

    /**
     * POST ValidasiTorriTiaAzure (ClsMess: nrp, WORK_LOCATION): the scanned nrp's order of today at that mess, not
     * received yet, is handed out (status_torritia 2) and the scan is kept green; with no such order the scan is kept
     * red and refused. An nrp of no account or an unknown location is refused and not kept.
     */
    private JsonElement checkPickup(Call call) throws Refusal {
        JsonObject checker = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String nrp = Json.str(body, "nrp"), place = Json.str(body, "WORK_LOCATION");
        JsonObject account = store.accountByNrp(nrp);
        if (account == null) return Json.result(false, "NRP " + nrp + " tidak terdaftar");
        boolean known = false;
        for (JsonObject room : Json.objects(Json.array(data, "rooms"))) known |= Json.str(room, "mess").equals(place);
        if (!known) return Json.result(false, "Lokasi " + place + " tidak dikenal");
        JsonObject found = null;
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            if (found == null && Json.str(order, "nrp").equals(nrp) && Json.str(order, "gedung").equals(place)
                    && Json.str(order, "tanggal").equals(LocalDate.now().format(DAY)) && Json.num(order, "status_torritia") == 1) {
                found = order;
            }
        }
        JsonObject scan = new JsonObject();
        scan.addProperty("nrp", nrp);
        scan.addProperty("gedung", place);
        scan.addProperty("sesi", found == null ? "-" : Json.str(found, "sesi"));
        scan.addProperty("warna", found == null ? "merah" : "hijau");
        scan.addProperty("updateby", Json.str(checker, "nrp"));
        Json.array(data, "torritia_scans").add(scanned(scan, LocalDateTime.now().withNano(0)));
        if (found == null) return Json.result(false, nrp + " " + Json.str(account, "name") + " tidak ada orderan hari ini di " + place);
        found.addProperty("status_torritia", 2);
        found.addProperty("updateat", Json.now());
        return Json.result(true, nrp + " " + Json.str(account, "name") + ": orderan sesi " + Json.str(found, "sesi") + " diterima di " + place);
    }

    /** A pickup scan with its day (yyyyMMdd), time (updateat) and the employee's name and position. */
    private JsonObject scanned(JsonObject scan, LocalDateTime at) {
        JsonObject account = store.accountByNrp(Json.str(scan, "nrp"));
        scan.addProperty("tanggal", at.toLocalDate().format(DAY));
        scan.addProperty("updateat", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)));
        scan.addProperty("nama", Json.str(account, "name"));
        scan.addProperty("jabatan", Json.str(account, "pos_title"));
        return scan;
    }
}
