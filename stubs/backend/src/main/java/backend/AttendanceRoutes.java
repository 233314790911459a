package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Attendance recording (part attendance_recording; ServiceAttRecording "ServiceAttendance/..." on the
 * "bu_attendance" address), from its own data file (backend/attendance.json): the companies and the
 * attendance center points of a district, and the site health declaration: the form's data (the
 * employee and what the site holds of them) and the declarations sent, which also update what the site
 * holds. Every call needs a valid session token.
 */
final class AttendanceRoutes {
    private final Store store;
    private final JsonObject data;

    AttendanceRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/attendance.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceattendance/getcompany", call -> district(call, "companies", "company"));
        routes.put("GET serviceattendance/getcenterpoint", call -> district(call, "centerpoints", "centerpoint"));
        routes.put("GET serviceattendance/getformsite", this::formSite);
        routes.put("POST serviceattendance/submitformsite", this::submit);
    }

    /** The active rows of the caller's district, under the given key. */
    private JsonElement district(Call call, String list, String key) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.bool(row, "is_active") && Json.str(row, "dstrct_code").equalsIgnoreCase(district)) found.add(Json.view(row));
        }
        JsonObject answer = Json.result(true, "");
        answer.add(key, found);
        return answer;
    }

    /**
     * ?pid_user=&inout=IN|OUT: the caller's form data (identity from the account, personal data from the
     * site's profile, the close-contact question of that mode); another's pid_user or another mode: status false.
     */
    private JsonElement formSite(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!Json.str(user, "pid_user").equals(call.query("pid_user"))) return Json.result(false, "User tidak ditemukan");
        String mode = call.query("inout").toUpperCase();
        if (!mode.equals("IN") && !mode.equals("OUT")) return Json.result(false, "Mode " + call.query("inout") + " tidak dikenal");
        JsonObject form = new JsonObject();
        form.addProperty("nrp", Json.str(user, "nrp"));
        form.addProperty("name", Json.str(user, "name"));
        form.addProperty("div_code", Json.str(user, "div_func"));
        form.addProperty("dept_code", Json.str(user, "dept_code"));
        form.addProperty("distrik", Json.str(user, "district"));
        form.addProperty("pos_title", Json.str(user, "pos_title"));
        form.addProperty("inout", mode);
        JsonObject profile = profile(Json.str(user, "nrp"));
        for (String key : new String[]{"gender", "birth_date", "alamat", "no_hp", "no_ktp", "perusahaan", "is_pama", "area_kerja"}) {
            form.addProperty(key, Json.str(profile, key));
        }
        form.addProperty("tanyakontakerat", Json.str(data.getAsJsonObject("questions"), mode));
        JsonObject answer = Json.result(true, "");
        answer.add("data", form);
        return answer;
    }

    /**
     * A declaration (ClsSubmitFormDeklarasiWFO) of the caller: kept with today's date; refused (status false)
     * for another's nrp, an empty close contact or temperature, or a statement not agreed. The personal data
     * it carries (company, address, phone, id card, birth date yyyy-MM-dd, gender) replace the site's profile.
     */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        if (!Json.str(form, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "NRP bukan milik user");
        if (Json.str(form, "kontak_erat").trim().isEmpty() || Json.str(form, "suhu_tubuh").trim().isEmpty()) {
            return Json.result(false, "Kontak erat dan suhu badan wajib diisi");
        }
        if (!Json.bool(form, "is_agree")) return Json.result(false, "Pernyataan harus disetujui");
        JsonObject kept = form.deepCopy();
        kept.addProperty("pid", "DKL-" + (Json.array(data, "declarations").size() + 1));
        kept.addProperty("created_date", Json.now());
        Json.array(data, "declarations").add(kept);
        JsonObject profile = profile(Json.str(user, "nrp"));
        String[][] fields = {{"perusahaan", "perusahaan"}, {"alamat", "alamat"}, {"no_hp", "no_hp"}, {"no_ktp", "no_ktp"},
                {"tgl_lahir", "birth_date"}, {"kelamin", "gender"}};
        for (String[] f : fields) {
            if (!Json.str(form, f[0]).isEmpty()) profile.addProperty(f[1], Json.str(form, f[0]));
        }
        return Json.result(true, "Deklarasi tersimpan");
    }

    /** The site's profile of the employee, created empty when it holds none. */
    private JsonObject profile(String nrp) {
        JsonObject profiles = data.has("profiles") ? data.getAsJsonObject("profiles") : new JsonObject();
        data.add("profiles", profiles);
        if (!profiles.has(nrp)) profiles.add(nrp, new JsonObject());
        return profiles.getAsJsonObject(nrp);
    }
}
