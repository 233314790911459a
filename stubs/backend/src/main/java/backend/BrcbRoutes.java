package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The Renvalia service of part general_brcb (RenvaliaApi "ServiceRenvalia/..." on ApiUrls.appUrl): the
 * agreement picture and texts shown before a statement of readiness for work ("Surat Pernyataan Siap
 * Kerja") is made, the statements submitted (kept, waiting for the superior) and the caller's list of
 * them; plus "MobileAppsServices/getAboutMe", the employee's data rows that the create screen reads
 * (the rows' order is the data file's "about_me_fields", each value taken from the account). Data: its
 * own file backend/brcb.json (menu entry BRC01 and its grants, the agreement, the superiors per nrp, one
 * statement of 10001); every call needs the session token.
 */
final class BrcbRoutes {
    private final Store store;
    private final JsonObject data;

    BrcbRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/brcb.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicerenvalia/getimcovid", this::agreement);
        routes.put("GET servicerenvalia/getlistdatasuper", this::list);
        routes.put("POST servicerenvalia/insertdatasp", this::insert);
        routes.putIfAbsent("GET mobileappsservices/getaboutme", this::aboutMe);
    }

    private JsonElement agreement(Call call) throws Refusal {
        store.user(call);
        JsonObject agreement = data.getAsJsonObject("agreement").deepCopy();
        String path = Json.str(agreement, "url_picture");
        agreement.addProperty("url_picture", call.url.newBuilder().encodedPath(path).query(null).build().toString());
        return agreement;
    }

    /** The statements requested by the account whose pid_user is the "user" parameter, newest first. */
    private JsonElement list(Call call) throws Refusal {
        store.user(call);
        JsonObject owner = null;
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(call.query("user"))) owner = a;
        }
        JsonArray out = new JsonArray();
        if (owner == null) return out;
        JsonArray statements = Json.array(data, "statements");
        for (int i = statements.size() - 1; i >= 0; i--) {
            JsonObject s = statements.get(i).getAsJsonObject();
            if (Json.str(s, "request").equals(Json.str(owner, "nrp"))) out.add(Json.view(s));
        }
        for (JsonElement s : out) s.getAsJsonObject().addProperty("total", out.size());
        return out;
    }

    /** A new statement of the caller, waiting for the superior; dates and the condition are required. */
    private JsonElement insert(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = form(call.body);
        String awal = form.getOrDefault("awal", ""), akhir = form.getOrDefault("akhir", "");
        String kondisi = form.getOrDefault("kondisi", "");
        if (awal.isEmpty() || akhir.isEmpty()) return Json.result(false, "Tanggal awal dan akhir harus diisi");
        if (kondisi.isEmpty()) return Json.result(false, "Kondisi badan harus dipilih");
        if (akhir.compareTo(awal) < 0) return Json.result(false, "Tanggal akhir sebelum tanggal awal");
        JsonArray statements = Json.array(data, "statements");
        String nrp = Json.str(user, "nrp");
        JsonObject superior = data.getAsJsonObject("superiors").getAsJsonObject(nrp);
        JsonObject s = new JsonObject();
        s.addProperty("pid", "SP-" + (statements.size() + 1));
        s.addProperty("nrp", nrp);
        s.addProperty("request", nrp);
        for (String key : new String[] {"nama", "jabatan", "dept", "district", "awal", "akhir", "kondisi"}) {
            s.addProperty(key, form.getOrDefault(key, ""));
        }
        s.addProperty("tanggalpengajuan", form.getOrDefault("tglcreate", Json.now()));
        s.addProperty("pengajuan", "Surat Pernyataan Siap Kerja");
        s.addProperty("status", "Menunggu persetujuan atasan");
        s.addProperty("persetujuanatasan", 2);
        s.addProperty("nrpatasam", superior == null ? "" : Json.str(superior, "nrp"));
        s.addProperty("namaatasan", superior == null ? "" : Json.str(superior, "nama"));
        s.addProperty("tanggalpersetujuan", "");
        s.addProperty("catatanatasan", "");
        statements.add(s);
        return Json.result(true, "Surat Pernyataan Siap Kerja berhasil dibuat");
    }

    private JsonElement aboutMe(Call call) throws Refusal {
        store.user(call);
        JsonObject account = null;
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(call.query("user"))) account = a;
        }
        if (account == null) throw new Refusal(404, "No employee " + call.query("user"));
        JsonArray rows = new JsonArray();
        for (JsonObject field : Json.objects(Json.array(data, "about_me_fields"))) {
            JsonObject row = new JsonObject();
            row.addProperty("field_name", Json.str(field, "field_name"));
            row.addProperty("field_value", Json.str(account, Json.str(field, "key")));
            row.addProperty("icon", "");
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}
