package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * The general module's FTW menus, from their own data file (backend/ftw_menu.json): its home menu entries and
 * the menus' header calls. FTW/GetStatusFTWTodayNew (user: a user name, pid_user or nrp): the user's FTW of today
 * (ftw_today, the latest row of today: location, fleet, unit, fatigue status and hour; "" when he has none yet) with
 * his account's name, nrp and district and his FTW profile (ftw_profiles: a SIMPER user and its validity, the new input
 * screen); null for a user of no account. ftw/GetDataUser: the caller's own employee record (his district and
 * company). FTW/GetIpoByDistrictPeriodeNrp and GetSKLByDistrictPeriodeNrp (district, periode yyyyMM, nrp: the caller's
 * user name or nrp): the caller's IPO or overtime (SKL) slip of the period in the district (slips, _months_ago before
 * this month), its download counted; 404 for none, or for another's nrp. The subcontractor's fatigue status (FTW/GetDataFTWByNrps) is FtwRoutes', the PHD check
 * (FTW/GetMandatoryPHD) OpaRoutes'. Every call needs a valid token.
 */
final class GeneralFtwMenuRoutes {
    private final Store store;
    private final JsonObject data;

    GeneralFtwMenuRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/ftw_menu.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET ftw/getstatusftwtodaynew", this::statusToday);
        routes.put("GET ftw/getdatauser", this::ownRecord);
        routes.put("GET ftw/getipobydistrictperiodenrp", call -> slip(call, "IPO"));
        routes.put("GET ftw/getsklbydistrictperiodenrp", call -> slip(call, "SKL"));
    }

    /** ClsStatusFTWToday of the user named (user), or null when no account is his. */
    private JsonElement statusToday(Call call) throws Refusal {
        store.user(call);
        String user = call.query("user").trim();
        JsonObject account = null;
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (!user.isEmpty() && (Json.str(a, "username").equalsIgnoreCase(user) || Json.str(a, "pid_user").equals(user) || Json.str(a, "nrp").equals(user))) account = a;
        }
        if (account == null) return JsonNull.INSTANCE;
        String nrp = Json.str(account, "nrp");
        JsonObject today = null;
        for (JsonObject row : Json.objects(Json.array(data, "ftw_today"))) {
            if (Json.str(row, "nrp").equals(nrp) && Json.num(row, "_days_ago") == 0) today = row;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pid", Json.str(account, "pid_user"));
        reply.addProperty("nrp", nrp);
        reply.addProperty("nama", Json.str(account, "name"));
        reply.addProperty("district", Json.str(account, "district"));
        for (String key : new String[]{"lokasi", "fleet", "unit", "status_ftw", "jam_ftg", "work_code"}) reply.addProperty(key, Json.str(today, key));
        JsonObject profile = null;
        for (JsonObject p : Json.objects(Json.array(data, "ftw_profiles"))) {
            if (Json.str(p, "nrp").equals(nrp)) profile = p;
        }
        reply.addProperty("is_user_simper", Json.bool(profile, "is_user_simper"));
        reply.addProperty("ftw_new_interface", Json.bool(profile, "ftw_new_interface"));
        reply.addProperty("berlaku_awal", Json.str(profile, "berlaku_awal"));
        reply.addProperty("berlaku_akhir", Json.str(profile, "berlaku_akhir"));
        return reply;
    }

    /** ClsFTWSubconListKaryawan: the caller's own record, his district and company. */
    private JsonElement ownRecord(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject reply = new JsonObject();
        reply.addProperty("pid", Json.str(account, "pid_user"));
        reply.addProperty("nrp", Json.str(account, "nrp"));
        reply.addProperty("name", Json.str(account, "name"));
        reply.addProperty("district", Json.str(account, "district"));
        reply.addProperty("company", Json.str(account, "company"));
        reply.addProperty("jabatan", Json.str(account, "pos_title"));
        return reply;
    }

    /** ClsFTWDownloadIPO: the caller's slip of the kind, district and period; each answer counts a download. */
    private JsonElement slip(Call call, String kind) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = call.query("nrp").trim();
        if (!nrp.equalsIgnoreCase(Json.str(user, "username")) && !nrp.equals(Json.str(user, "nrp"))) throw new Refusal(404, "Slip " + kind + " tidak ditemukan");
        for (JsonObject slip : Json.objects(Json.array(data, "slips"))) {
            String periode = YearMonth.now().minusMonths(Json.num(slip, "_months_ago")).format(DateTimeFormatter.ofPattern("yyyyMM"));
            if (Json.str(slip, "kind").equals(kind) && Json.str(slip, "nrp").equals(Json.str(user, "nrp"))
                    && Json.str(slip, "district").equals(call.query("district")) && periode.equals(call.query("periode"))) {
                slip.addProperty("download_count", Json.num(slip, "download_count") + 1);
                JsonObject reply = Json.view(slip);
                reply.remove("kind");
                reply.addProperty("periode", periode);
                reply.addProperty("download_url", "slip/" + kind + "-" + Json.str(slip, "nrp") + "-" + periode + ".pdf");
                return reply;
            }
        }
        throw new Refusal(404, "Slip " + kind + " tidak ditemukan");
    }
}
