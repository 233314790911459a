package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Calvoto asset control (ServiceAbkl's ServiceCALVOTO calls on ApiUrls.siteUrl), from its own
 * data file (backend/abkl.json): the asset register with its photos, departments and employees. GetDataReference
 * hands the phone what it keeps locally: the departments (DATE_INSERT now, the day the phone compares), the assets
 * and photos of the user's district, and the user's own employee row. SyncCalvotoAsset takes the asset rows a screen
 * sends and keeps their filled fields on the registered asset (an asset out's ID_ASSET_OUT, STATUSOUT, ACTIONOUT ...,
 * an approved asset in's NO_ASSET and APV_FA), and the asset number of the photo rows sent along (list_t_images, by PID),
 * so a later GetDataReference lists them (a row of an asset the register does not hold yet, an asset in sent again from
 * the phone's history, joins it); a row naming no asset id, or no row at all, is answered with status false and nothing is kept. Each call needs the session token (401).
 */
final class AbklRoutes {
    private final Store store;
    private final JsonObject data;

    AbklRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/abkl.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject asset : Json.objects(Json.array(data, "assets"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Json.num(asset, "_days_ago"));
            asset.addProperty("TANGGAL", day.format(c.getTime()));
            asset.addProperty("CREATED_DATE", day.format(c.getTime()) + " 08:00");
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("POST servicecalvoto/getdatareference", this::reference);
        routes.put("POST servicecalvoto/synccalvotoasset", this::syncAsset);
        routes.put("POST servicecalvoto/synccalvotoassetpic", this::syncNewAsset);
        routes.put("POST servicecalvoto/synccalvotocalvoto", this::syncTaking);
        routes.put("POST servicecalvoto/synccalvotoassetnotactivecalvoto", this::syncNotActive);
        routes.put("GET servicecalvoto/getdatalokasi", this::locations);
        routes.put("GET servicecalvoto/getdatasublokasi", this::sublocations);
        routes.put("POST uploadfile/uploadcalvoto", this::upload);
    }

    /** SyncCalvotoAssetPIC: assets entered on the phone (asset in) join the register, waiting for their PIC's approval. */
    private JsonElement syncNewAsset(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = Json.array(call.json().getAsJsonObject(), "list_t_asset");
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        if (rows.size() == 0) return out;
        for (JsonObject row : Json.objects(rows)) {
            String number = Json.str(row, "NO_ASSET");
            if (Json.str(row, "ID_ASSET").isEmpty() || asset(Json.str(row, "ID_ASSET")) != null) return out;
            for (JsonObject a : Json.objects(Json.array(data, "assets"))) {
                if (!number.isEmpty() && number.equals(Json.str(a, "NO_ASSET"))) return out; // a number is one asset's
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonObject row : Json.objects(rows)) {
            JsonObject asset = row.deepCopy();
            asset.remove("id");
            asset.addProperty("SUBMIT", 0);
            asset.addProperty("UPLOADED", 0);
            Json.array(data, "assets").add(asset);
            kept.add(Json.view(asset));
        }
        out.addProperty("status", true);
        out.add("list_t_asset", kept);
        return out;
    }

    /** SyncCalvotoCalvoto: the asset takings a phone sends are kept (by ID_CALVOTO), with their photo rows. */
    private JsonElement syncTaking(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonArray rows = Json.array(body, "list_t_calvoto");
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        if (rows.size() == 0) return out;
        for (JsonObject row : Json.objects(rows)) {
            if (Json.str(row, "ID_CALVOTO").isEmpty() || findByNumber(Json.str(row, "NO_ASSET")) == null) return out;
        }
        JsonArray takings = Json.array(data, "takings");
        for (JsonObject row : Json.objects(rows)) {
            JsonObject taking = row.deepCopy();
            taking.remove("id");
            taking.addProperty("SUBMIT", 1);
            taking.addProperty("TAKEN_BY", Json.str(user, "nrp"));
            takings.add(taking);
        }
        for (JsonObject image : Json.objects(Json.array(body, "list_t_images"))) {
            JsonObject kept = image.deepCopy();
            kept.remove("id");
            Json.array(data, "images").add(kept);
        }
        out.addProperty("status", true);
        out.add("list_t_calvoto", rows);
        return out;
    }

    /** SyncCalvotoAssetNotActiveCalvoto: the taken assets (by NO_ASSET) are closed for another asset taking. */
    private JsonElement syncNotActive(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = Json.array(call.json().getAsJsonObject(), "list_t_asset");
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        if (rows.size() == 0) return out;
        for (JsonObject row : Json.objects(rows)) {
            if (findByNumber(Json.str(row, "NO_ASSET")) == null) return out;
        }
        for (JsonObject row : Json.objects(rows)) findByNumber(Json.str(row, "NO_ASSET")).addProperty("ACTIVE_CALVOTO", 0);
        out.addProperty("status", true);
        return out;
    }

    /** GetDataLokasi: the location names of the caller's district. */
    private JsonElement locations(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray names = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
            if (district.equals(Json.str(l, "DISTRICT"))) names.add(Json.str(l, "LOKASI"));
        }
        return names;
    }

    /** GetDataSubLokasi?lokasi=: the sub-locations of that location of the caller's district; none for another. */
    private JsonElement sublocations(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray names = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
            if (district.equals(Json.str(l, "DISTRICT")) && call.query("lokasi").equals(Json.str(l, "LOKASI"))) {
                names.addAll(Json.array(l, "SUBLOKASI"));
            }
        }
        return names;
    }

    private static final java.util.regex.Pattern PART = java.util.regex.Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n",
            java.util.regex.Pattern.CASE_INSENSITIVE);

    /** UploadFile/UploadCALVOTO (multipart "token" and "files"): the photos' names are kept; GetPhoto serves them. */
    private JsonElement upload(Call call) throws Refusal {
        String token = "";
        JsonArray names = new JsonArray();
        java.util.regex.Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        store.user(token);
        if (names.size() == 0) return Json.result(false, "Tidak ada foto");
        Json.array(data, "uploads").addAll(names);
        return Json.result(true, names.size() + " foto diupload");
    }

    /** ServiceCalvoto/GetPhoto?foto=: a photo of the register (or uploaded) as a plain picture; 404 for another name. */
    okhttp3.mockwebserver.MockResponse photo(Call call) {
        String name = call.query("foto");
        boolean known = false;
        for (JsonObject image : Json.objects(Json.array(data, "images"))) known |= name.equals(Json.str(image, "PATH_IMAGE"));
        for (JsonElement upload : Json.array(data, "uploads")) known |= name.equals(upload.getAsString());
        return known ? Images.response("/" + name) : Json.response(404, Json.message("Foto tidak ditemukan"));
    }

    private JsonObject findByNumber(String number) {
        for (JsonObject a : Json.objects(Json.array(data, "assets"))) {
            if (!number.isEmpty() && number.equals(Json.str(a, "NO_ASSET"))) return a;
        }
        return null;
    }

    private JsonElement reference(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = Json.str(user, "district");
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        JsonArray depts = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "departments"))) {
            if (!district.equals(Json.str(d, "DISTRICT"))) continue;
            JsonObject row = Json.view(d);
            row.addProperty("DATE_INSERT", now);
            depts.add(row);
        }
        out.add("r_dept", depts);
        JsonArray assets = new JsonArray();
        JsonArray images = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "assets"))) {
            if (!district.equals(Json.str(a, "DISTRICT"))) continue;
            assets.add(Json.view(a));
            for (JsonObject image : Json.objects(Json.array(data, "images"))) {
                if (Json.str(a, "ID_ASSET").equals(Json.str(image, "ID_ASSET"))) images.add(Json.view(image));
            }
        }
        out.add("r_asset", assets);
        out.add("r_image", images);
        JsonArray employees = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(user, "nrp").equals(Json.str(e, "nrp"))) employees.add(Json.view(e));
        }
        out.add("r_employee", employees);
        out.add("r_calvoto", new JsonArray());
        return out;
    }

    private JsonElement syncAsset(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonArray rows = Json.array(body, "list_t_asset");
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        if (rows.size() == 0) return out;
        for (JsonObject row : Json.objects(rows)) {
            if (Json.str(row, "ID_ASSET").isEmpty()) return out;
        }
        JsonArray kept = new JsonArray();
        for (JsonObject row : Json.objects(rows)) {
            JsonObject asset = asset(Json.str(row, "ID_ASSET"));
            if (asset == null) { // an asset entered on the phone and sent again from its history
                asset = new JsonObject();
                asset.add("PID", row.get("PID"));
                Json.array(data, "assets").add(asset);
            }
            for (Map.Entry<String, JsonElement> field : row.entrySet()) {
                if (field.getKey().equals("id") || field.getKey().equals("PID") || field.getValue().isJsonNull()) continue;
                asset.add(field.getKey(), field.getValue());
            }
            asset.addProperty("SUBMIT", 1);
            kept.add(Json.view(asset));
        }
        for (JsonObject row : Json.objects(Json.array(body, "list_t_images"))) {
            for (JsonObject image : Json.objects(Json.array(data, "images"))) {
                if (Json.str(image, "PID").equals(Json.str(row, "PID")) && !Json.str(row, "NO_ASSET").isEmpty()) {
                    image.addProperty("NO_ASSET", Json.str(row, "NO_ASSET"));
                }
            }
        }
        out.addProperty("status", true);
        out.add("list_t_asset", kept);
        return out;
    }

    private JsonObject asset(String id) {
        for (JsonObject a : Json.objects(Json.array(data, "assets"))) {
            if (!id.isEmpty() && id.equals(Json.str(a, "ID_ASSET"))) return a;
        }
        return null;
    }
}
