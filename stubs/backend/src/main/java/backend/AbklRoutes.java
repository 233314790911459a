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
 * Calvoto asset control (part onepama_abkl; ServiceAbkl's ServiceCALVOTO calls on ApiUrls.siteUrl), from its own
 * data file (backend/abkl.json): the asset register with its photos, departments and employees. GetDataReference
 * hands the phone what it keeps locally: the departments (DATE_INSERT now, the day the phone compares), the assets
 * and photos of the user's district, and the user's own employee row. SyncCalvotoAsset takes the asset rows a screen
 * sends and keeps their filled fields on the registered asset (an asset out's ID_ASSET_OUT, STATUSOUT, ACTIONOUT ...,
 * an approved asset in's NO_ASSET and APV_FA), and the asset number of the photo rows sent along (list_t_images, by PID),
 * so a later GetDataReference lists them; a row naming no asset of the register, or no row at all, is answered with
 * status false and nothing is kept. Each call needs the session token (401).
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
            if (asset(Json.str(row, "ID_ASSET")) == null) return out;
        }
        JsonArray kept = new JsonArray();
        for (JsonObject row : Json.objects(rows)) {
            JsonObject asset = asset(Json.str(row, "ID_ASSET"));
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
