package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * The HRGA screens of part onepama_aria (ServiceHrga/... on appUrl + "bu_hrga/"), from
 * backend/onepama_aria.json: the leave letters (surat cuti) that wait for a superior's approval, their
 * detail and the superior's decision, and the user's permit (izin) history in a date range. Dates of the
 * data file are days relative to today. A superior sees and decides only the letters whose approver he
 * is and that still wait for him; an approval needs a note (the rule the detail screen checks), a
 * rejection does not. Every call needs the session token.
 */
final class OnepamaAriaRoutes {
    static final String WAITING = "Waiting Approval Atasan";
    private final Store store;
    private final JsonObject data;

    OnepamaAriaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/onepama_aria.json").getAsJsonObject("hrga");
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            c.addProperty("awal", day(Json.num(c, "from_day")));
            c.addProperty("akhir", day(Json.num(c, "to_day")));
            c.addProperty("total", Json.num(c, "lapangan") + Json.num(c, "tahunan") + Json.num(c, "besar")
                    + Json.num(c, "kompensasi") + Json.num(c, "perjalanan"));
        }
        for (JsonObject i : Json.objects(Json.array(data, "izin"))) {
            i.addProperty("awal", day(Json.num(i, "from_day")) + " 08:00:00");
            i.addProperty("akhir", day(Json.num(i, "to_day")) + " 17:00:00");
            i.addProperty("tanggal", i.get("awal").getAsString());
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehrga/getaprovaldetailhrga", this::approvalDetail);
        routes.put("POST servicehrga/aprovalupdate", this::approvalUpdate);
        routes.put("GET servicehrga/gethistoryizin", this::historyIzin);
    }

    /** tipe=header: the letters waiting for this superior; tipe=detail: the letter st, if it is his. */
    private JsonElement approvalDetail(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        boolean detail = call.query("tipe").equalsIgnoreCase("detail");
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            if (!nrp.equals(Json.str(c, "approver"))) continue;
            if (detail ? Json.str(c, "nomorst").equals(call.query("st")) : WAITING.equals(Json.str(c, "status_doc"))) {
                list.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.add("approval_dtl", list);
        return out;
    }

    /** persetujuan 1 approves, 0 rejects; only the letter's approver, only while it waits, a note to approve. */
    private JsonElement approvalUpdate(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject letter = null;
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            if (Json.str(c, "nomorst").equals(Json.str(body, "nost"))) letter = c;
        }
        boolean approve = Json.num(body, "persetujuan") == 1;
        if (letter == null || !nrp.equals(Json.str(letter, "approver"))) {
            return message(false, "Surat cuti " + Json.str(body, "nost") + " tidak ditemukan");
        }
        if (!WAITING.equals(Json.str(letter, "status_doc"))) {
            return message(false, "Surat cuti " + Json.str(letter, "nomorst") + " sudah diproses");
        }
        if (approve && Json.str(body, "catatan").trim().isEmpty()) {
            return message(false, "Tidak boleh kosong untuk catatan");
        }
        letter.addProperty("status_doc", approve ? "Approved Atasan" : "Rejected Atasan");
        letter.addProperty("persetujuanatasan", approve ? 1 : 2);
        letter.addProperty("nrp_aprover", nrp);
        letter.addProperty("catatan_atasan", Json.str(body, "catatan"));
        return message(true, "Surat cuti " + Json.str(letter, "nomorst") + (approve ? " disetujui" : " ditolak"));
    }

    /** The user's permits that overlap the range awal..akhir (yyyy-MM-dd), newest first. */
    private JsonElement historyIzin(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        String from = call.query("awal"), to = call.query("akhir");
        JsonArray list = new JsonArray();
        for (JsonObject i : Json.objects(Json.array(data, "izin"))) {
            String start = Json.str(i, "awal").substring(0, 10), end = Json.str(i, "akhir").substring(0, 10);
            if (nrp.equals(Json.str(i, "nrp")) && start.compareTo(to) <= 0 && end.compareTo(from) >= 0) list.add(i);
        }
        JsonObject out = new JsonObject();
        out.add("history_izin", list);
        return out;
    }

    private static JsonObject message(boolean status, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("messages", text);
        return o;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }
}
