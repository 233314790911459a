package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * IM Page (ApiContainer.ApiService on ApiUrls.siteUrl), from its own data file
 * (backend/impage.json): the flight tickets of each nrp (ServiceHrga/getViewFlightNrp), the permissions
 * (izin) of each nrp (ServiceIMPocket/getdataijin), the leave bus
 * quota rows per district and period (yyyyMM from "_months_ahead", tanggal/sdate a day of that period:
 * ReadKuotaBusPriode, GetSummarykuota = this month's rows) and the approvals waiting for each pic (nrp):
 * the categories with their counts, the list per category ("ALL" = every one), the mass approval of
 * the ticked rows and the single approve/reject, which needs a remark as the app checks. A decided approval leaves the
 * pic's lists. The attendance records of each nrp (status_revisi empty: open; DIAJUKAN: its revision of
 * valid_in/valid_out with the reason submitted through UpdateJamAbsen) and the overtime letters (skl) that
 * AddSKL stores (listed back by getdataskl), the leave letters of each nrp with their status code (GetListSTCutiMobile), the suggestion (SS) rewards of this month per department and their status (GetItemProgresSS,
 * UpdateProgressSS). Each call needs the session token.
 */
final class ImpageRoutes {
    private final Store store;
    private final JsonObject data;

    ImpageRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/impage.json");
        String thisMonth = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(Calendar.getInstance().getTime());
        for (JsonObject row : Json.objects(Json.array(data, "ss_rewards"))) row.addProperty("periodss", thisMonth);
        for (JsonObject row : Json.objects(Json.array(data, "kuota"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, Json.num(row, "_months_ahead"));
            c.set(Calendar.DAY_OF_MONTH, Math.min(Json.num(row, "_day"), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            row.addProperty("_periode", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
            row.addProperty("tanggal", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(c.getTime()));
            row.addProperty("sdate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
        }
        for (JsonObject row : Json.objects(Json.array(data, "leave_letters"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, Json.num(row, "_days_ahead"));
            row.addProperty("awal", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime()));
            int days = 0;
            for (String key : new String[] {"cuti_lapangan", "cuti_tahunan", "cuti_besar", "kompcuti", "perjalanan"}) days += Json.num(row, key);
            c.add(Calendar.DATE, days - 1);
            row.addProperty("akhir", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime()));
            if (row.has("_reject_days_ago")) {
                Calendar at = Calendar.getInstance();
                at.add(Calendar.DATE, -Json.num(row, "_reject_days_ago"));
                row.addProperty("reject_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(at.getTime()));
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehrga/getviewflightnrp", call -> ofCaller(call, "tickets"));
        routes.put("GET serviceimpocket/getdataijin", call -> ofCaller(call, "izin"));
        // The caller's SIB and SIMPOL expiry (ImPageSIB, home menu IMP12); none when he holds no SIB.
        routes.put("GET serviceimpocket/getdatasibs", call -> {
            JsonArray own = ofCaller(call, "sibs");
            return own.size() == 0 ? JsonNull.INSTANCE : own.get(0);
        });
        routes.put("GET serviceimpocket/readkuotabuspriode", call -> kuota(call, call.query("periode")));
        routes.put("GET serviceimpocket/getsummarykuota",
                call -> kuota(call, new SimpleDateFormat("yyyyMM", Locale.ROOT).format(Calendar.getInstance().getTime())));
        routes.put("GET serviceimpocket/getlistkategoriapprovalazure", this::categories);
        routes.put("GET serviceimpocket/getlistapprovalbypicazure", this::approvals);
        routes.put("POST serviceimpocket/updateapprovalmasalazure", this::approveMany);
        routes.put("POST serviceimpocket/insertapprovalbatchtaskazure", this::decide);
        routes.put("GET serviceimpocket/getlistabsennrp", call -> absences(call, false));
        routes.put("GET serviceimpocket/getlistabsennrpdiajukan", call -> absences(call, true));
        routes.put("GET serviceimpocket/getabsenbynrp", this::absence);
        routes.put("POST serviceimpocket/updatejamabsen", this::reviseAbsence);
        routes.put("POST serviceimpocket/addskl", this::addSkl);
        routes.put("GET serviceimpocket/getdataskl", call -> ofCaller(call, "skl"));   // PageListSKL: the caller's letters
        routes.put("GET serviceimpocket/getliststcutimobile", this::leaveLetters);
        routes.put("GET serviceimpocket/getitemprogresss", this::ssRewards);
        routes.put("POST serviceimpocket/updateprogressss", this::ssRewardUpdate);
    }

    /** The suggestion (SS) rewards of a department (var1) in a period (var2, yyyyMM) with a status (var3). */
    private JsonArray ssRewards(Call call) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "ss_rewards"))) {
            if (Json.str(r, "dept").equals(call.query("var1")) && Json.str(r, "periodss").equals(call.query("var2"))
                    && Json.str(r, "statusss").equals(call.query("var3"))) found.add(Json.view(r));
        }
        return found;
    }

    /**
     * A reward status change of a period (var1): "1" pays out the period's rewards ("Belum Cair" to "Reward Belum Di
     * ambil"), "2" is the receipt of the caller's own reward (var3 his nrp) that was paid out.
     */
    private JsonObject ssRewardUpdate(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String periode = call.query("var1"), flag = call.query("var2");
        String from = "1".equals(flag) ? "Belum Cair" : "Reward Belum Di ambil";
        String to = "1".equals(flag) ? "Reward Belum Di ambil" : "Reward Sudah Di ambil";
        if ("2".equals(flag) && !call.query("var3").equals(Json.str(user, "nrp"))) return Json.result(false, "Reward ini bukan milik anda");
        int done = 0;
        for (JsonObject r : Json.objects(Json.array(data, "ss_rewards"))) {
            if (!Json.str(r, "periodss").equals(periode) || !Json.str(r, "statusss").equals(from)) continue;
            if ("2".equals(flag) && !Json.str(r, "nrp").equals(call.query("var3"))) continue;
            r.addProperty("statusss", to);
            done++;
        }
        if (done == 0) return Json.result(false, "Tidak ada reward yang dapat diproses");
        return Json.result(true, "1".equals(flag) ? done + " reward sudah cair" : "Reward sudah diterima");
    }

    /** A new overtime letter (SKL) of the caller: date, start and end time and note, all required as the form checks. */
    private JsonObject addSkl(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonObject()) throw new Refusal(400, "The request body is not an SKL.");
        JsonObject post = body.getAsJsonObject();
        if (!Json.str(post, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "NRP tidak sesuai dengan user yang login");
        for (String key : new String[] {"tanggal", "awal", "akhir", "keterangan"}) {
            if (Json.str(post, key).trim().isEmpty()) return Json.result(false, "Pastikan semua kolom diisi!");
        }
        JsonArray all = Json.array(data, "skl");
        JsonObject skl = new JsonObject();
        for (String key : new String[] {"nrp", "nama", "tanggal", "awal", "akhir", "keterangan"}) skl.addProperty(key, Json.str(post, key));
        skl.addProperty("pid", "SKL-" + (all.size() + 1));
        skl.addProperty("noskl", String.format(Locale.ROOT, "SKL/%s/%04d", Json.str(user, "district"), all.size() + 1));
        skl.addProperty("status", "WAITING");
        skl.addProperty("insert_date", Json.now());
        all.add(skl);
        return Json.result(true, "Data SKL telah ditambahkan");
    }

    /** The caller's attendance records: open ones (no revision yet) or those whose revision is submitted. */
    private JsonArray absences(Call call, boolean submitted) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray found = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "absen"))) {
            if (Json.str(a, "nrp").equals(nrp) && Json.str(a, "status_revisi").isEmpty() != submitted) found.add(Json.view(a));
        }
        return found;
    }

    private JsonObject ownAbsence(JsonObject user, String pid) {
        for (JsonObject a : Json.objects(Json.array(data, "absen"))) {
            if (Json.str(a, "pid").equals(pid) && Json.str(a, "nrp").equals(Json.str(user, "nrp"))) return a;
        }
        return null;
    }

    private JsonElement absence(Call call) throws Refusal {
        JsonObject a = ownAbsence(store.user(call), call.query("pid"));
        if (a == null) throw new Refusal(404, "No attendance record of yours has this pid.");
        return Json.view(a);
    }

    /** A revision of an open record: the new times and the reason, which a filled time needs (as the form checks). */
    private JsonObject reviseAbsence(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonObject()) throw new Refusal(400, "The request body is not an attendance record.");
        JsonObject post = body.getAsJsonObject();
        JsonObject a = ownAbsence(user, Json.str(post, "pid"));
        if (a == null || !Json.str(a, "status_revisi").isEmpty()) return Json.result(false, "Data absen tidak ditemukan atau sudah diajukan");
        String in = Json.str(post, "valid_in"), out = Json.str(post, "valid_out"), reason = Json.str(post, "keterangan_revisi");
        if (reason.trim().isEmpty() && !(in + out).isEmpty()) return Json.result(false, "Kolom alasan wajib diisi!");
        a.addProperty("valid_in", in);
        a.addProperty("valid_out", out);
        a.addProperty("keterangan_revisi", reason);
        a.addProperty("status_revisi", "DIAJUKAN");
        a.addProperty("revisi_at", Json.now());
        return Json.result(true, "Perubahan absen telah di ajukan");
    }

    /** The rows of a list that belong to the caller (nrp). */
    private JsonArray ofCaller(Call call, String list) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray found = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, list))) {
            if (Json.str(t, "nrp").equals(nrp)) found.add(Json.view(t));
        }
        return found;
    }

    /** The caller's leave letters (the rows of PageListAdapter); a status narrows them to that status code. */
    private JsonArray leaveLetters(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp"), status = call.query("status");
        JsonArray found = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "leave_letters"))) {
            if (Json.str(l, "nrp").equals(nrp) && (status.isEmpty() || status.equals(Json.str(l, "status")))) found.add(Json.view(l));
        }
        return found;
    }

    private JsonArray kuota(Call call, String periode) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        for (JsonObject k : Json.objects(Json.array(data, "kuota"))) {
            if (Json.str(k, "distrik").equals(district) && Json.str(k, "_periode").equals(periode)) found.add(Json.view(k));
        }
        return found;
    }

    /** The approvals still waiting for the caller (pic = nrp, no status_app yet). */
    private Iterable<JsonObject> waiting(JsonObject user) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject a : Json.objects(Json.array(data, "approvals"))) {
            if (Json.str(a, "pic").equals(Json.str(user, "nrp")) && Json.str(a, "status_app").isEmpty()) found.add(a);
        }
        return found;
    }

    private JsonArray categories(Call call) throws Refusal {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject a : waiting(store.user(call))) counts.merge(Json.str(a, "modul"), 1, Integer::sum);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("modul", e.getKey());
            o.addProperty("jml", e.getValue());
            out.add(o);
        }
        return out;
    }

    private JsonArray approvals(Call call) throws Refusal {
        String modul = call.query("modul");
        JsonArray out = new JsonArray();
        for (JsonObject a : waiting(store.user(call))) {
            if ("ALL".equalsIgnoreCase(modul) || Json.str(a, "modul").equalsIgnoreCase(modul)) out.add(Json.view(a));
        }
        return out;
    }

    /** One waiting approval of the caller by pid, or null. */
    private JsonObject find(JsonObject user, String pid) {
        for (JsonObject a : waiting(user)) {
            if (Json.str(a, "pid").equals(pid)) return a;
        }
        return null;
    }

    private static void mark(JsonObject a, JsonObject user, boolean approved, String remark) {
        a.addProperty("status_app", approved ? "APPROVED" : "REJECTED");
        a.addProperty("approve_by", Json.str(user, "nrp"));
        a.addProperty("approve_at", Json.now());
        a.addProperty("approve_remark", remark);
    }

    private JsonObject approveMany(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Json.result(false, "Tidak ada data yang dipilih");
        }
        int done = 0;
        for (JsonObject row : Json.objects(body.getAsJsonArray())) {
            JsonObject a = find(user, Json.str(row, "pid"));
            if (a != null && Json.bool(row, "approval")) {
                mark(a, user, true, Json.str(row, "approve_remark"));
                done++;
            }
        }
        if (done == 0) return Json.result(false, "Data sudah diproses atau bukan approval anda");
        return Json.result(true, done + " data berhasil di-approve");
    }

    private JsonObject decide(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonObject()) throw new Refusal(400, "The request body is not an approval.");
        JsonObject post = body.getAsJsonObject();
        JsonObject a = find(user, Json.str(post, "pid"));
        if (a == null) return Json.result(false, "Data sudah diproses atau bukan approval anda");
        boolean approved = Json.bool(post, "decision");
        if (Json.str(post, "remark").isEmpty()) return Json.result(false, "Silakan isi Keterangan!");
        mark(a, user, approved, Json.str(post, "remark"));
        return Json.result(true, approved ? "Data berhasil di-approve" : "Data berhasil di-reject");
    }
}
