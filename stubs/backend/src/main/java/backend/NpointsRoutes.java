package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * The QC meeting service of part new_points (ServiceNewPoints on ApiUrls.appUrl + "bu_qccmobile/",
 * "ServiceQcc/..."): a QC team's outstanding meeting summary with its meetings and the steps each
 * covered (GetOutsandingPertemuanDetail), and the next meeting that InputPertemuanNextActivity saves
 * (AjaxSavePertemuan), which the summary then lists. Data: its own file backend/npoints.json (menu
 * entry QCM01 and its grant, the QC teams with members and past meetings dated in days before
 * today); every call needs the session token.
 */
final class NpointsRoutes {
    private static final int LAST_STEP = 8;

    private final Store store;
    private final JsonObject data;

    NpointsRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/npoints.json");
        for (JsonObject qc : Json.objects(Json.array(data, "qcs"))) {
            for (JsonObject meeting : Json.objects(Json.array(qc, "meetings"))) {
                meeting.addProperty("TANGGAL_PERTEMUAN", day(-Json.num(meeting, "_days_ago")));
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceqcc/getoutsandingpertemuandetail", this::outstanding);
        routes.put("POST serviceqcc/ajaxsavepertemuan", this::save);
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private JsonObject qc(String noQc) {
        for (JsonObject qc : Json.objects(Json.array(data, "qcs"))) {
            if (Json.str(qc, "no_qc").equalsIgnoreCase(noQc.trim())) return qc;
        }
        return null;
    }

    /** ?NO_QC=: the team, its meeting count, current step, last and next date, members, step options and meetings. */
    private JsonObject outstanding(Call call) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("NO_QC"));
        if (qc == null) return Json.result(false, "QC " + call.query("NO_QC") + " tidak ditemukan");
        JsonArray members = Json.array(qc, "members");
        JsonArray meetings = Json.array(qc, "meetings");
        JsonObject answer = Json.result(true, "");
        for (String key : new String[]{"no_qc", "nama_tim", "judul", "departement"}) answer.addProperty(key, Json.str(qc, key));
        int step = Json.num(qc, "status_langkah");
        answer.addProperty("status_langkah", step);
        answer.addProperty("total_pertemuan", meetings.size());
        answer.addProperty("pertemuan_ke", meetings.size() + 1);
        String last = "";
        double attendance = 0;
        JsonArray list = new JsonArray();
        for (JsonObject meeting : Json.objects(meetings)) {
            last = Json.str(meeting, "TANGGAL_PERTEMUAN");
            double percent = members.size() == 0 ? 0 : 100.0 * Json.array(meeting, "attendees").size() / members.size();
            attendance += percent;
            JsonObject detail = new JsonObject();
            detail.addProperty("NO_QC", Json.str(qc, "no_qc"));
            for (String key : new String[]{"PERTEMUAN_KE", "LANGKAH_KE", "TANGGAL_PERTEMUAN", "AGENDA", "FILE_NAME", "FILE_URL"}) {
                if (meeting.has(key)) detail.add(key, meeting.get(key));
            }
            JsonObject row = new JsonObject();
            row.add("pertemuan_detail", detail);
            JsonArray steps = new JsonArray();
            steps.add(row);
            JsonObject item = new JsonObject();
            item.addProperty("pertemuan_desc", "Pertemuan ke-" + Json.num(meeting, "PERTEMUAN_KE") + " (" + last + ")");
            item.addProperty("percentage", Math.round(percent));
            item.add("pertemuan_data", steps);
            list.add(item);
        }
        answer.addProperty("last_pertemuan", last);
        answer.addProperty("next_pertemuan", day(Json.num(qc, "interval_days")));
        answer.addProperty("kehadiran", meetings.size() == 0 ? 0 : Math.round(attendance / meetings.size()));
        answer.add("member", members);
        JsonArray options = new JsonArray();
        for (int s = Math.max(1, step); s <= LAST_STEP; s++) {
            JsonObject option = new JsonObject();
            option.addProperty("NO_QC", Json.str(qc, "no_qc"));
            option.addProperty("LANGKAH_KE", s);
            options.add(option);
        }
        answer.add("option_langkah", options);
        answer.add("data_pertemuan", list);
        return answer;
    }

    /** {s_vw_qc_pertemuan, Array_data}: stores the team's next meeting with its attending members. */
    private JsonObject save(Call call) throws Refusal {
        store.user(call);
        JsonElement body = call.json();
        JsonObject meeting = body.isJsonObject() && body.getAsJsonObject().has("s_vw_qc_pertemuan")
                ? body.getAsJsonObject().getAsJsonObject("s_vw_qc_pertemuan") : null;
        if (meeting == null) return Json.result(false, "Data pertemuan kosong");
        JsonObject qc = qc(Json.str(meeting, "NO_QC"));
        if (qc == null) return Json.result(false, "QC " + Json.str(meeting, "NO_QC") + " tidak ditemukan");
        JsonArray meetings = Json.array(qc, "meetings");
        if (Json.num(meeting, "PERTEMUAN_KE") != meetings.size() + 1) {
            return Json.result(false, "Pertemuan ke-" + Json.num(meeting, "PERTEMUAN_KE") + " sudah tersimpan");
        }
        int step = Json.num(meeting, "LANGKAH_KE");
        if (step < Math.max(1, Json.num(qc, "status_langkah")) || step > LAST_STEP) {
            return Json.result(false, "Langkah " + step + " tidak dapat dipilih");
        }
        if (Json.str(meeting, "TANGGAL_PERTEMUAN").trim().isEmpty()) return Json.result(false, "Tanggal pertemuan wajib diisi");
        JsonArray attendees = new JsonArray();
        JsonElement sent = body.getAsJsonObject().get("Array_data");
        if (sent != null && sent.isJsonArray()) {
            for (JsonObject member : Json.objects(sent.getAsJsonArray())) {
                for (JsonObject known : Json.objects(Json.array(qc, "members"))) {
                    if (Json.str(known, "NRP").equals(Json.str(member, "NRP"))) attendees.add(Json.str(member, "NRP"));
                }
            }
        }
        if (attendees.size() == 0) return Json.result(false, "Minimal satu anggota tim hadir");
        JsonObject stored = new JsonObject();
        stored.addProperty("PERTEMUAN_KE", meetings.size() + 1);
        stored.addProperty("LANGKAH_KE", step);
        stored.addProperty("TANGGAL_PERTEMUAN", Json.str(meeting, "TANGGAL_PERTEMUAN").trim());
        stored.addProperty("AGENDA", Json.str(meeting, "AGENDA"));
        stored.addProperty("FILE_NAME", Json.str(meeting, "FILE_NAME"));
        stored.addProperty("FILE_URL", Json.str(meeting, "FILE_URL"));
        stored.add("attendees", attendees);
        meetings.add(stored);
        if (step > Json.num(qc, "status_langkah")) qc.addProperty("status_langkah", step);
        return Json.result(true, "Pertemuan tersimpan");
    }
}
