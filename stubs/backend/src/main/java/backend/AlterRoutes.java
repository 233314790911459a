package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Alter, from its own data file (backend/alter.json): the locations (lokasi) with their
 * flags (bendera), the bus and LV units (sarana) and the people who may ride along (penumpang). A unit takes a free
 * flag of a location (ServiceAlter/Insert) and leaves it again (ServiceAlter/Out); the taken flags are kept by day (tanggal yyyyMMdd) and counted per
 * location and unit kind in the summary. Every call needs the session token.
 */
final class AlterRoutes {
    private final Store store;
    private final JsonObject data;

    AlterRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/alter.json");
        for (JsonObject t : Json.objects(Json.array(data, "taken"))) {
            t.addProperty("tanggal", new SimpleDateFormat("yyyyMMdd", Locale.ROOT)
                    .format(new Date(System.currentTimeMillis() - Json.num(t, "_days_ago") * 86_400_000L)));
        }
    }

    void register(java.util.Map<String, Route> routes) {
        routes.put("GET servicealter/getlistdatalokasi", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
                JsonObject row = new JsonObject();
                row.addProperty("pid", Json.str(l, "pid"));
                row.addProperty("lokasialter", Json.str(l, "lokasi"));
                out.add(row);
            }
            return out;
        });
        routes.put("GET servicealter/getlistdatalokasisummary", this::summary);
        routes.put("GET servicealter/getlistbenderaalter", this::flags);
        routes.put("GET servicealter/getlistsarana", call -> {
            store.user(call);
            return Json.array(data, "sarana").deepCopy();
        });
        routes.put("GET servicealter/getlistpenumpang", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray out = new JsonArray();
            for (JsonObject p : Json.objects(Json.array(data, "penumpang"))) {
                if (Json.str(p, "district").equals(district)) out.add(Json.view(p));
            }
            return out;
        });
        routes.put("GET servicealter/getlistdataalterinout", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject t : Json.objects(Json.array(data, "taken"))) {
                if (Json.str(t, "tanggal").equals(call.query("tanggal")) && Json.str(t, "lokasi").equals(call.query("lokasi"))) {
                    out.add(Json.view(t));
                }
            }
            return out;
        });
        routes.put("POST servicealter/insert", this::take);
        routes.put("GET servicealter/getlistdataalter", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject t : Json.objects(Json.array(data, "taken"))) {
                if (Json.str(t, "tanggal").equals(today()) && Json.str(t, "lokasi").equals(call.query("lokasi"))) out.add(Json.view(t));
            }
            return out;
        });
        routes.put("POST servicealter/out", this::leave);
    }

    /** A unit leaves the alter (ClsAlter by pid): the flag it took today is freed; status false for a unit that holds
     *  no flag today or one taken by another user (PreviewAlterLV lets only the taker leave). */
    private JsonElement leave(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String pid = Json.str(call.json().getAsJsonObject(), "pid");
        JsonArray taken = Json.array(data, "taken");
        for (int i = 0; i < taken.size(); i++) {
            JsonObject t = taken.get(i).getAsJsonObject();
            if (!Json.str(t, "pid").equals(pid) || !Json.str(t, "tanggal").equals(today())) continue;
            if (!Json.str(t, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "Maaf anda bukan pengambil bendera ini!");
            taken.remove(i);
            return Json.result(true, "Unit " + unit(t) + " keluar dari alter");
        }
        return Json.result(false, "Unit tidak ditemukan di alter hari ini");
    }

    /** Every location with the flags its buses and LVs took on that day (tanggal yyyyMMdd); 400 for another form. */
    private JsonElement summary(Call call) throws Refusal {
        store.user(call);
        String day = call.query("tanggal");
        if (!day.matches("\\d{8}")) throw new Refusal(400, "tanggal must be yyyyMMdd");
        JsonArray out = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
            int bus = 0, lv = 0;
            for (JsonObject t : Json.objects(Json.array(data, "taken"))) {
                if (!Json.str(t, "tanggal").equals(day) || !Json.str(t, "lokasi").equals(Json.str(l, "lokasi"))) continue;
                if (t.has("nama_lv")) lv++; else bus++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("pid", Json.str(l, "pid"));
            row.addProperty("lokasi", Json.str(l, "lokasi"));
            row.addProperty("tanggal", day);
            row.addProperty("jml_bus", String.valueOf(bus));
            row.addProperty("jml_lv", String.valueOf(lv));
            out.add(row);
        }
        return out;
    }

    /** The flags of a location that no unit holds today. */
    private JsonElement flags(Call call) throws Refusal {
        store.user(call);
        String lokasi = call.query("lokasi");
        JsonArray out = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
            if (!Json.str(l, "lokasi").equals(lokasi)) continue;
            for (JsonElement flag : Json.array(l, "bendera")) {
                if (holder(lokasi, flag.getAsString()) != null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("pid", Json.str(l, "pid") + "-" + flag.getAsString());
                row.addProperty("bendera", flag.getAsString());
                row.addProperty("lokasialter", lokasi);
                row.addProperty("status", "Tersedia");
                out.add(row);
            }
        }
        return out;
    }

    /** A unit takes a free flag of a location (ClsAlter); status false for an unknown location or flag, a flag
     *  already taken today, an unknown unit or one that holds a flag today, or a passenger count that is no number. */
    private JsonElement take(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject request = call.json().getAsJsonObject();
        String lokasi = Json.str(request, "lokasi");
        String bendera = Json.str(request, "bendera");
        JsonObject location = null;
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
            if (Json.str(l, "lokasi").equals(lokasi)) location = l;
        }
        if (location == null) return Json.result(false, "Lokasi " + lokasi + " tidak dikenal");
        boolean known = false;
        for (JsonElement flag : Json.array(location, "bendera")) known |= flag.getAsString().equals(bendera);
        if (!known) return Json.result(false, "Bendera " + bendera + " tidak ada di " + lokasi);
        JsonObject holder = holder(lokasi, bendera);
        if (holder != null) return Json.result(false, "Bendera " + bendera + " sudah diambil " + unit(holder));
        String unit = request.has("nama_lv") ? Json.str(request, "nama_lv") : Json.str(request, "nama_bus");
        boolean listed = false;
        for (JsonObject s : Json.objects(Json.array(data, "sarana"))) listed |= Json.str(s, "saranacode").equals(unit);
        if (!listed) return Json.result(false, "Unit " + unit + " tidak terdaftar");
        String today = today();
        for (JsonObject t : Json.objects(Json.array(data, "taken"))) {
            if (Json.str(t, "tanggal").equals(today) && unit(t).equals(unit)) {
                return Json.result(false, "Unit " + unit + " sudah membawa bendera " + Json.str(t, "bendera"));
            }
        }
        if (!Json.str(request, "jumlahpenumpang").trim().matches("\\d+")) return Json.result(false, "Jumlah penumpang harus angka");
        JsonObject taken = request.deepCopy();
        taken.addProperty("pid", "ALT-" + (Json.array(data, "taken").size() + 1));
        taken.addProperty("tanggal", today);
        taken.addProperty("nrp", Json.str(user, "nrp"));
        taken.addProperty("nama", Json.str(user, "name"));
        Json.array(data, "taken").add(taken);
        return Json.result(true, "Bendera " + bendera + " diambil " + unit);
    }

    private JsonObject holder(String lokasi, String bendera) {
        for (JsonObject t : Json.objects(Json.array(data, "taken"))) {
            if (Json.str(t, "tanggal").equals(today()) && Json.str(t, "lokasi").equals(lokasi) && Json.str(t, "bendera").equals(bendera)) return t;
        }
        return null;
    }

    private static String unit(JsonObject t) {
        return t.has("nama_lv") ? Json.str(t, "nama_lv") : Json.str(t, "nama_bus");
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
    }
}
