package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serikat Pekerja online (ApiContainer's "ServiceSepele/..." and the photo upload
 * "SAP/PostImage"; the district, roster and score lists that its screens take from FTW and ServiceAigis are
 * answered by MaintenanceRoutes), from its own data file backend/sepele.json: the pick list of
 * categories, activities and locations, the union's board, and the
 * proposals (usulan) that the report form submits and that are then closed (close statement),
 * validated or rejected. The main menu asks whether the caller is a member (members; the union's form and regulation
 * files), registration makes the caller one, and the work programme lists the union's news of the
 * caller's district ("ServiceNewsMTBU/GetNews"). Every call needs a valid session token.
 */
final class SepeleRoutes {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    private final Store store;
    private final JsonObject data;

    SepeleRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/sepele.json");
        for (JsonObject j : Json.objects(Json.array(data, "jobs"))) {
            if (j.has("_day")) j.addProperty("tanggal", day(j));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicesepele/getspinnerforsepele", this::pickList);
        routes.put("POST servicesepele/submitdataforsepele", this::submit);
        routes.put("POST servicesepele/updatedataforsepele", call -> update(call, "OPEN", "CLOSED"));
        routes.put("POST servicesepele/updatedataforsepeledua", call -> update(call, "CLOSED", "VALIDATED"));
        routes.put("POST servicesepele/updatedataforsepeletiga", call -> update(call, "CLOSED", "REJECTED"));
        routes.put("GET servicesepele/getlistpengurussp", this::board);
        routes.put("POST sap/postimage", this::upload);
        routes.put("GET servicesepele/getmystatussp", this::myStatus);
        routes.put("POST servicesepele/daftarsp", this::register);
        routes.put("GET servicenewsmtbu/getnews", this::news);
        routes.put("GET servicesepele/getsepelespinnerstatus", this::statuses);
        routes.put("GET servicesepele/getlistsepelereviewjob", this::ofStatus);
        routes.put("GET servicetimes/readperpotongandelayazure", this::delays);
        routes.put("POST servicetimes/insertdelayazure", this::saveDelay);
    }

    /** The union's news, which NewsspRoutes' form adds to. */
    JsonArray news() {
        return Json.array(data, "news");
    }

    /** The pick list, a bare list of {catagory, activity, pid, district}. */
    private JsonElement pickList(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "spinner"))) list.add(Json.view(p));
        return list;
    }

    private boolean inPickList(String category, String activity, String location) {
        boolean pair = false, place = false;
        for (JsonObject p : Json.objects(Json.array(data, "spinner"))) {
            pair |= Json.str(p, "catagory").equals(category) && Json.str(p, "activity").equals(activity);
            place |= Json.str(p, "district").equals(location);
        }
        return pair && place;
    }

    private JsonObject job(String pid) {
        for (JsonObject j : Json.objects(Json.array(data, "jobs"))) {
            if (Json.str(j, "pid").equals(pid)) return j;
        }
        return null;
    }

    /** Body ClsSepele: a new proposal, OPEN, by the caller; refused without a description, off the pick list, or for a taken pid. */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement element = call.json();
        if (!element.isJsonObject()) throw new Refusal(400, "The request body is not a ClsSepele.");
        JsonObject body = element.getAsJsonObject();
        if (Json.str(body, "deskripsi").trim().isEmpty()) return Json.result(false, "Deskripsi wajib diisi");
        if (!inPickList(Json.str(body, "catagory"), Json.str(body, "activity"), Json.str(body, "lokasi"))) {
            return Json.result(false, "Kategori, aktivitas atau lokasi tidak dikenal");
        }
        if (Json.str(body, "pid").isEmpty() || job(Json.str(body, "pid")) != null) return Json.result(false, "Usulan sudah ada");
        JsonObject job = body.deepCopy();
        job.addProperty("status", "OPEN");
        job.addProperty("nrp", Json.str(account, "nrp"));
        job.addProperty("nama", Json.str(account, "name"));
        job.addProperty("district", Json.str(account, "district"));
        Json.array(data, "jobs").add(job);
        return Json.result(true, "Usulan berhasil dikirim");
    }

    /**
     * ?pid=, body ClsSepele: moves the proposal from one status to the next, as its reviewer does.
     * Close (OPEN to CLOSED) needs the close statement, validation (CLOSED to VALIDATED) the
     * validation text; a reject (CLOSED to REJECTED) keeps the texts it is sent.
     */
    private JsonElement update(Call call, String from, String to) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement element = call.json();
        if (!element.isJsonObject()) throw new Refusal(400, "The request body is not a ClsSepele.");
        JsonObject body = element.getAsJsonObject();
        JsonObject job = job(call.query("pid").isEmpty() ? Json.str(body, "pid") : call.query("pid"));
        if (job == null) return Json.result(false, "Usulan tidak ditemukan");
        if (!Json.str(job, "status").equals(from)) return Json.result(false, "Usulan berstatus " + Json.str(job, "status"));
        String close = Json.str(body, "closedesc").trim(), validation = Json.str(body, "validasidesc").trim();
        if (to.equals("CLOSED") && close.isEmpty()) return Json.result(false, "Close statement wajib diisi");
        if (to.equals("VALIDATED") && validation.isEmpty()) return Json.result(false, "Validasi wajib diisi");
        if (!close.isEmpty()) job.addProperty("closedesc", close);
        if (!validation.isEmpty()) job.addProperty("validasidesc", validation);
        if (!Json.str(body, "link").isEmpty()) job.addProperty("link", Json.str(body, "link"));
        job.addProperty(to.equals("CLOSED") ? "closedby" : "validasiby", Json.str(account, "nrp"));
        job.addProperty("status", to);
        return Json.result(true, "Usulan " + to);
    }

    /** The union's board, a bare list of ClsSepele {priority, nrp, nama, jabatan}, by priority. */
    private JsonElement board(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> board = new ArrayList<>(Json.objects(Json.array(data, "board")));
        board.sort(Comparator.comparingInt(b -> Json.num(b, "priority")));
        JsonArray list = new JsonArray();
        for (JsonObject b : board) list.add(Json.view(b));
        return list;
    }

    /** A seeded proposal's day (yyyyMMdd): today plus its _day. */
    private static String day(JsonObject row) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, Json.num(row, "_day"));
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    private boolean isSession(String token) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() > System.currentTimeMillis();
        } catch (NullPointerException | ParseException notIssued) {
            return false;
        }
    }

    /** SAP/PostImage (multipart: "token" text part, "files" file parts): ReturnValue; the names are kept. */
    private JsonElement upload(Call call) throws Refusal {
        String token = null;
        List<String> names = new ArrayList<>();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        if (token == null || !isSession(token)) throw new Refusal(401, Store.DENIED);
        if (names.isEmpty()) return Json.result(false, "Tidak ada file");
        for (String name : names) Json.array(data, "uploads").add(name);
        return Json.result(true, names.size() + " file diupload");
    }

    private JsonObject member(String nrp) {
        for (JsonObject m : Json.objects(Json.array(data, "members"))) {
            if (Json.str(m, "nrp").equals(nrp)) return m;
        }
        return null;
    }

    /** The caller as ClsSepele: isanggotasp, nrp, nama, departemen, posisi; a member also nomorsp and the union's files. */
    private JsonElement myStatus(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject member = member(Json.str(account, "nrp"));
        JsonObject status = new JsonObject();
        status.addProperty("isanggotasp", member != null);
        status.addProperty("nrp", Json.str(account, "nrp"));
        status.addProperty("nama", Json.str(account, "name"));
        status.addProperty("departemen", Json.str(account, "dept_code"));
        status.addProperty("posisi", Json.str(account, "pos_title"));
        if (member != null) {
            status.addProperty("nomorsp", Json.str(member, "nomorsp"));
            status.addProperty("link_form_acara", Json.str(data, "link_form_acara"));
            status.addProperty("link_regulasi", Json.str(data, "link_regulasi"));
        }
        return status;
    }

    /** The caller becomes a member with the next member number; refused for a member. */
    private JsonElement register(Call call) throws Refusal {
        JsonObject account = store.user(call);
        if (member(Json.str(account, "nrp")) != null) return Json.result(false, "Anda sudah terdaftar sebagai anggota SP");
        JsonObject member = new JsonObject();
        member.addProperty("nrp", Json.str(account, "nrp"));
        member.addProperty("nomorsp", String.format(Locale.ROOT, "SP-%04d", Json.array(data, "members").size() + 1));
        Json.array(data, "members").add(member);
        return Json.result(true, "Terdaftar sebagai anggota SP " + Json.str(member, "nomorsp"));
    }

    /** ?user=: the caller's own news list (user: the caller's nrp, as LoginNewCallback keeps "username", or user name): the news of the caller's district, newest first. */
    private JsonElement news(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String user = call.query("user");
        if (!user.equals(Json.str(account, "nrp")) && !user.equalsIgnoreCase(Json.str(account, "username"))) throw new Refusal(403, "The news of another user are not listed.");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : Json.objects(Json.array(data, "news"))) {
            if (Json.str(n, "_district").equalsIgnoreCase(Json.str(account, "district"))) found.add(n);
        }
        found.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "created_date")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : found) list.add(store.withAddresses(Json.view(n), "file_img"));
        return list;
    }

    /** The proposals as the review's status picker reads them: a bare list of ClsSepele {pid, status}. */
    private JsonElement statuses(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject j : Json.objects(Json.array(data, "jobs"))) {
            JsonObject row = new JsonObject();
            row.addProperty("pid", Json.str(j, "pid"));
            row.addProperty("status", Json.str(j, "status"));
            list.add(row);
        }
        return list;
    }

    /** ?status=: the proposals of that status (ClsSepele), for the review list. */
    private JsonElement ofStatus(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject j : Json.objects(Json.array(data, "jobs"))) {
            if (Json.str(j, "status").equals(call.query("status"))) list.add(Json.view(j));
        }
        return list;
    }

    /** HH:mm as the delay form compares it: 07:30 is 730. */
    private static int clock(JsonObject o, String key) {
        return Integer.parseInt(Json.str(o, key).replace(":", ""));
    }

    /** ?produksikode=: the delays (ClsTimesTLostTime) saved against that production code. */
    private JsonElement delays(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "delays"))) {
            if (Json.str(d, "ProduksiKode").equals(call.query("produksikode"))) list.add(Json.view(d));
        }
        return list;
    }

    /**
     * Body ClsTimesTLostTime: a delay of a production code, stored for the caller; refused without a production
     * code or remark, with a duration not above zero, for a taken pid, or when its start or stop falls strictly
     * inside a delay already saved for that code (the form's own overlap rule).
     */
    private JsonElement saveDelay(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement element = call.json();
        if (!element.isJsonObject()) throw new Refusal(400, "The request body is not a ClsTimesTLostTime.");
        JsonObject body = element.getAsJsonObject();
        if (Json.str(body, "ProduksiKode").isEmpty()) return Json.result(false, "Kode produksi wajib diisi");
        if (Json.str(body, "remark").trim().isEmpty()) return Json.result(false, "Kode delay wajib diisi");
        if (!body.has("durasi") || body.get("durasi").isJsonNull() || body.get("durasi").getAsDouble() <= 0) return Json.result(false, "Durasi wajib diisi");
        int start, stop;
        try {
            start = clock(body, "awal");
            stop = clock(body, "akhir");
        } catch (NumberFormatException e) {
            return Json.result(false, "Jam awal dan stop wajib diisi");
        }
        for (JsonObject d : Json.objects(Json.array(data, "delays"))) {
            if (Json.str(d, "pid").equals(Json.str(body, "pid"))) return Json.result(false, "Delay sudah ada");
            if (!Json.str(d, "ProduksiKode").equals(Json.str(body, "ProduksiKode"))) continue;
            int awal = clock(d, "awal"), akhir = clock(d, "akhir");
            if ((awal < start && start < akhir) || (awal < stop && stop < akhir)) {
                return Json.result(false, "Delay berpotongan dengan delay " + Json.str(d, "awal") + "-" + Json.str(d, "akhir"));
            }
        }
        JsonObject delay = body.deepCopy();
        delay.addProperty("_created_by", Json.str(account, "nrp"));
        Json.array(data, "delays").add(delay);
        return Json.result(true, "Delay tersimpan");
    }
}
