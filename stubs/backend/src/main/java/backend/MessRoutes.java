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
 * orders the caller placed; a later day's order removed, today's confirmed as received). A request asking for more days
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
}
