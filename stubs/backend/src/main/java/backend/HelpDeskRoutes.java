package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The help desk tickets (ApiService "ServiceHelpDesk/..." on the app address), from its own data file
 * (backend/help_desk.json). A caller's help desk profile (1 help desk, 2 use case PIC, 3 user) decides what he
 * sees and may do: the list by tab (1 all, 2 his tasks, 3 his own tickets, 4 his use cases' tickets; a user sees
 * only his own) and status, paged; a new ticket is Open; a help desk or PIC takes up an untaken ticket (the help
 * desk no escalated one), and the one who took it up works it (In Progress, Close, or Eskalasi to a group that
 * serves its category, use case and site, which frees it for that group); the issuer answers a closed ticket: done,
 * or not done with remarks, which puts it back in progress. Each step is kept in the ticket's history.
 * Every call needs a valid token.
 */
final class HelpDeskRoutes {
    private static final List<String> WORK_STATUS = Arrays.asList("In Progress", "Close", "Eskalasi");

    private final Store store;
    private final JsonObject data;

    HelpDeskRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/help_desk.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehelpdesk/getprofile", this::profile);
        routes.put("POST servicehelpdesk/getlisttiketnew2", this::list);
        routes.put("POST servicehelpdesk/submittiket", this::create);
        routes.put("POST servicehelpdesk/takeuptiket", this::takeUp);
        routes.put("GET servicehelpdesk/getprofilegroup", this::groups);
        routes.put("POST servicehelpdesk/submittakeupnew", this::work);
        routes.put("POST servicehelpdesk/submitdone", this::done);
    }

    private JsonObject profileOf(JsonObject account) {
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) {
            if (Json.str(p, "nrp").equalsIgnoreCase(Json.str(account, "username"))) return p;
        }
        return null;
    }

    private static String stamp(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(date);
    }

    private static String duration(String from, Date to) {
        try {
            long minutes = (to.getTime() - new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(from).getTime()) / 60000;
            return (minutes / 60) + " jam " + (minutes % 60) + " menit";
        } catch (ParseException e) {
            return "";
        }
    }

    private JsonObject ticket(String pid) {
        for (JsonObject t : Json.objects(Json.array(data, "tickets"))) if (Json.str(t, "pid").equals(pid)) return t;
        return null;
    }

    private static void history(JsonObject ticket, String step, String by, String body) {
        JsonObject h = new JsonObject();
        h.addProperty("header", stamp(new Date()));
        h.addProperty("sub_header", "<b>" + step + "</b> - " + by);
        h.addProperty("body", body);
        Json.array(ticket, "_history").add(h);
    }

    private static boolean listed(String list, String value) {
        return Arrays.asList(list.split(",")).contains(value);
    }

    private JsonElement profile(Call call) throws Refusal {
        JsonObject p = profileOf(store.user(call));
        if (p == null) return Json.result(false, "Anda belum terdaftar di help desk");
        JsonObject answer = Json.result(true, "");
        answer.add("pofile", Json.view(p));
        answer.addProperty("listDistrik", Json.str(data, "distrik"));
        answer.addProperty("listUsecase", Json.str(data, "usecase"));
        answer.addProperty("listKategori", Json.str(data, "kategori"));
        return answer;
    }

    private JsonElement list(Call call) throws Refusal {
        JsonObject p = profileOf(store.user(call));
        if (p == null) return Json.result(false, "Anda belum terdaftar di help desk");
        JsonObject body = call.json().getAsJsonObject();
        int code = Json.num(p, "profile_code");
        int tab = code == 3 ? 3 : Json.num(body, "kategori");
        String me = Json.str(p, "nrp");
        String status = Json.str(body, "status");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> tickets = Json.objects(Json.array(data, "tickets"));
        for (int i = tickets.size() - 1; i >= 0; i--) {
            JsonObject t = tickets.get(i);
            boolean inTab;
            switch (tab) {
                case 1: inTab = true; break;
                case 2: inTab = Json.str(t, "take_up_by").equalsIgnoreCase(me)
                        || (Json.str(t, "status").equals("Eskalasi") && Json.str(t, "assignee").equals(Json.str(p, "profile_group"))); break;
                case 3: inTab = Json.str(t, "issue_by_nrp").equalsIgnoreCase(me); break;
                case 4: inTab = code == 2 && listed(Json.str(p, "_usecases"), Json.str(t, "usecase")); break;
                default: inTab = false;
            }
            if (!inTab || !(status.equals("All") || status.equals(Json.str(t, "status")))) continue;
            JsonObject row = new JsonObject();
            row.add("tiket", Json.view(t));
            row.add("history", Json.array(t, "_history").deepCopy());
            rows.add(row);
        }
        int size = Math.max(Json.num(body, "pageSize"), 1);
        int page = Math.max(Json.num(body, "page"), 1);
        int from = Math.min((page - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) out.add(row);
        JsonObject answer = Json.result(true, "");
        answer.addProperty("currentPage", page);
        answer.addProperty("pageSize", size);
        answer.addProperty("lastPage", to >= rows.size());
        answer.add("listTicket", out);
        return answer;
    }

    private JsonElement create(Call call) throws Refusal {
        JsonObject p = profileOf(store.user(call));
        if (p == null) return Json.result(false, "Anda belum terdaftar di help desk");
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "issue_by_nrp").equalsIgnoreCase(Json.str(p, "nrp"))) return Json.result(false, "Pelapor bukan pengguna ini");
        if (!listed(Json.str(data, "distrik"), Json.str(body, "site"))) return Json.result(false, "Site tidak dikenal");
        if (!listed(Json.str(data, "usecase"), Json.str(body, "usecase"))) return Json.result(false, "Usecase tidak dikenal");
        if (!listed(Json.str(data, "kategori"), Json.str(body, "kategori_problem"))) return Json.result(false, "Kategori problem tidak dikenal");
        if (Json.str(body, "problem").trim().isEmpty()) return Json.result(false, "Problem detail harus diisi");
        if (Json.str(body, "no_tiket").isEmpty()) return Json.result(false, "No tiket kosong");
        JsonObject t = new JsonObject();
        t.addProperty("pid", "HD-" + (Json.array(data, "tickets").size() + 1001));
        for (String key : new String[]{"no_tiket", "site", "usecase", "kategori_problem", "problem", "no_hp", "no_ext", "issue_by_nrp", "issue_by_nama"}) {
            t.addProperty(key, Json.str(body, key));
        }
        t.addProperty("raised_issue_date", stamp(new Date()));
        t.addProperty("status", "Open");
        t.addProperty("take_up_by", "");
        history(t, "Open", Json.str(body, "issue_by_nama"), Json.str(body, "problem"));
        Json.array(data, "tickets").add(t);
        return Json.result(true, "Tiket " + Json.str(t, "no_tiket") + " berhasil dibuat");
    }

    private JsonElement takeUp(Call call) throws Refusal {
        JsonObject p = profileOf(store.user(call));
        if (p == null) return Json.result(false, "Anda belum terdaftar di help desk");
        int code = Json.num(p, "profile_code");
        if (code != 1 && code != 2) return Json.result(false, "Anda tidak dapat mengambil tiket");
        JsonObject t = ticket(Json.str(call.json().getAsJsonObject(), "pid"));
        if (t == null) return Json.result(false, "Tiket tidak ditemukan");
        if (!Json.str(t, "take_up_by").isEmpty()) return Json.result(false, "Tiket sudah diambil oleh " + Json.str(t, "take_up_by"));
        boolean escalated = Json.str(t, "status").equals("Eskalasi");
        if (escalated && (code != 2 || !Json.str(t, "assignee").equals(Json.str(p, "profile_group")))) {
            return Json.result(false, "Tiket eskalasi hanya dapat diambil oleh group " + Json.str(t, "assignee"));
        }
        t.addProperty("take_up_by", Json.str(p, "nrp"));
        t.addProperty(escalated ? "take_up_date_eskalasi" : "take_up_date", stamp(new Date()));
        t.addProperty("status", "In Progress");
        history(t, "Take Up", Json.str(p, "name"), "Tiket diambil oleh " + Json.str(p, "name"));
        return Json.result(true, "Tiket berhasil diambil");
    }

    private String groupsFor(String kategori, String usecase, String site) {
        List<String> names = new ArrayList<>();
        for (JsonObject g : Json.objects(Json.array(data, "groups"))) {
            if ((Json.str(g, "kategori").isEmpty() || listed(Json.str(g, "kategori"), kategori))
                    && (Json.str(g, "usecase").isEmpty() || listed(Json.str(g, "usecase"), usecase))
                    && (Json.str(g, "site").isEmpty() || listed(Json.str(g, "site"), site))) {
                names.add(Json.str(g, "name"));
            }
        }
        return String.join(",", names);
    }

    private JsonElement groups(Call call) throws Refusal {
        if (profileOf(store.user(call)) == null) return Json.result(false, "Anda belum terdaftar di help desk");
        String names = groupsFor(call.query("kategori"), call.query("usecase"), call.query("distrik"));
        if (names.isEmpty()) return Json.result(false, "Tidak ada group untuk kategori ini");
        JsonObject answer = Json.result(true, "");
        answer.addProperty("listAssignee", names);
        return answer;
    }

    private JsonElement work(Call call) throws Refusal {
        JsonObject p = profileOf(store.user(call));
        if (p == null) return Json.result(false, "Anda belum terdaftar di help desk");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = ticket(Json.str(body, "pid"));
        if (t == null) return Json.result(false, "Tiket tidak ditemukan");
        if (!Json.str(t, "take_up_by").equalsIgnoreCase(Json.str(p, "nrp")) || !Json.str(t, "status").equals("In Progress")) {
            return Json.result(false, "Tiket tidak sedang anda kerjakan");
        }
        String status = Json.str(body, "status");
        if (!WORK_STATUS.contains(status)) return Json.result(false, "Status tidak valid");
        if (!listed(Json.str(data, "kategori"), Json.str(body, "kategori_problem"))) return Json.result(false, "Kategori problem tidak dikenal");
        String usecase = body.has("usecase") ? Json.str(body, "usecase") : Json.str(t, "usecase");
        if (!listed(Json.str(data, "usecase"), usecase)) return Json.result(false, "Usecase tidak dikenal");
        String solution = Json.str(body, "solution");
        if (!status.equals("Eskalasi") && solution.trim().isEmpty()) return Json.result(false, "Action harus diisi");
        String assignee = Json.str(body, "assignee");
        if (status.equals("Eskalasi")
                && !listed(groupsFor(Json.str(body, "kategori_problem"), usecase, Json.str(t, "site")), assignee)) {
            return Json.result(false, "Group " + assignee + " tidak menangani tiket ini");
        }
        Date now = new Date();
        t.addProperty("kategori_problem", Json.str(body, "kategori_problem"));
        t.addProperty("usecase", usecase);
        t.addProperty("status", status);
        t.addProperty("solution", solution);
        if (status.equals("Eskalasi")) {
            t.addProperty("assignee", assignee);
            t.addProperty("take_up_by", "");
        } else if (status.equals("Close")) {
            t.addProperty("closed_issue_date", stamp(now));
            t.addProperty("lead_time", duration(Json.str(t, "raised_issue_date"), now));
            t.addProperty("resolution_time", duration(Json.str(t, "take_up_date"), now));
        }
        history(t, status, Json.str(p, "name"), status.equals("Eskalasi") ? "Eskalasi ke " + assignee + ": " + solution : solution);
        return Json.result(true, "Tiket " + Json.str(t, "no_tiket") + " disimpan: " + status);
    }

    private JsonElement done(Call call) throws Refusal {
        JsonObject p = profileOf(store.user(call));
        if (p == null) return Json.result(false, "Anda belum terdaftar di help desk");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = ticket(Json.str(body, "pid"));
        if (t == null) return Json.result(false, "Tiket tidak ditemukan");
        if (!Json.str(t, "issue_by_nrp").equalsIgnoreCase(Json.str(p, "nrp"))) return Json.result(false, "Hanya pelapor yang dapat menyelesaikan tiket");
        if (!Json.str(t, "status").equals("Close")) return Json.result(false, "Tiket belum di-close");
        int selesai = Json.num(body, "selesai");
        String remarks = Json.str(body, "remarks");
        if (selesai == 1) {
            t.addProperty("status", "Done");
            history(t, "Done", Json.str(p, "name"), "Tiket selesai");
            return Json.result(true, "Tiket " + Json.str(t, "no_tiket") + " selesai");
        }
        if (selesai != 2) return Json.result(false, "Pilih apakah tiket telah selesai");
        if (remarks.trim().isEmpty()) return Json.result(false, "Remarks harus diisi");
        t.addProperty("status", "In Progress");
        t.addProperty("closed_issue_date", "");
        history(t, "Belum selesai", Json.str(p, "name"), remarks);
        return Json.result(true, "Tiket " + Json.str(t, "no_tiket") + " dikembalikan ke " + Json.str(t, "take_up_by"));
    }
}
