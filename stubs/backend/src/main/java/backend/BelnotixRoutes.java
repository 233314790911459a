package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The Tower Lamp module (ServiceIMPocket/...: the lamps' telemetry and the repair work orders of a lamp), from
 * its own data file (backend/belnotix.json, through Store.part: its menu entries, grants and the mechanic's
 * account join the backend's) and the caller's account. A work order goes MIO (apprvmio, ketmio) → GL, who
 * assigns a mechanic (apprvgl, ketgl, nrpmek) → the mechanic's takeup (apprvmek) → done (donemek); each step is
 * refused out of turn. Lists are the caller's district's; a work order's "tanggal" in the data is given as days
 * before today ("_days_ago") and its time ("_time").
 */
final class BelnotixRoutes {
    private static final String DAY = "yyyy-MM-dd";

    private final Store store;
    private final JsonObject data;

    BelnotixRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/belnotix.json");
        for (JsonObject wo : Json.objects(Json.array(data, "work_orders"))) {
            if (!wo.has("_days_ago")) continue;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -Json.num(wo, "_days_ago"));
            wo.addProperty("tanggal", new SimpleDateFormat(DAY, Locale.ROOT).format(day.getTime()) + " " + Json.str(wo, "_time"));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/getlistbelnotix", call -> {
            List<JsonObject> lamps = lamps(store.user(call));
            lamps.sort((a, b) -> Json.str(b, "insertat").compareTo(Json.str(a, "insertat")));
            return views(lamps);
        });
        routes.put("GET serviceimpocket/getbelnotixmap", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject lamp : lamps(store.user(call))) {
                if (Json.str(lamp, "tlname").equalsIgnoreCase(call.query("tlname").trim())) found.add(lamp);
            }
            return views(found);
        });
        routes.put("GET serviceimpocket/getpartlisttlid", call -> distinct(store.user(call), "tlid"));
        routes.put("GET serviceimpocket/getpartlistlokasi", call -> distinct(store.user(call), "lokasi"));
        routes.put("POST serviceimpocket/insertwolamp", this::insert);
        routes.put("GET serviceimpocket/getbelnotixlistmio", call -> orders(store.user(call), "mio"));
        routes.put("GET serviceimpocket/getbelnotixlist", call -> orders(store.user(call), "gl"));
        routes.put("GET serviceimpocket/getbelnotixlistbynrpmekanik", this::mechanicOrders);
        routes.put("GET serviceimpocket/getbelnotixlistbytanggal", this::ordersOfDay);
        routes.put("GET serviceimpocket/getbelnotixbypid", call -> Json.view(order(store.user(call), call.query("pid"))));
        routes.put("GET serviceimpocket/getlistmekanik", call -> {
            JsonObject account = store.user(call);
            JsonArray list = new JsonArray();
            for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) {
                if (Json.str(m, "_district").equals(Json.str(account, "district"))) list.add(Json.view(m));
            }
            return list;
        });
        routes.put("POST serviceimpocket/updatemio", this::mio);
        routes.put("POST serviceimpocket/updateglmekanik", this::gl);
        routes.put("POST serviceimpocket/progressmekanik", this::takeup);
        routes.put("POST serviceimpocket/kendalamekanik", this::kendala);
        routes.put("POST serviceimpocket/donemekanik", this::done);
    }

    private List<JsonObject> lamps(JsonObject account) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject lamp : Json.objects(Json.array(data, "lamps"))) {
            if (Json.str(lamp, "district").equals(Json.str(account, "district"))) found.add(lamp);
        }
        return found;
    }

    private static JsonArray views(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(Json.view(o));
        return array;
    }

    /** GetPartListTlid / GetPartListLokasi: each lamp id (with its location) or each location of the district's lamps, once. */
    private JsonElement distinct(JsonObject account, String key) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray array = new JsonArray();
        for (JsonObject lamp : lamps(account)) {
            if (!seen.add(Json.str(lamp, key))) continue;
            JsonObject o = new JsonObject();
            o.addProperty(key, Json.str(lamp, key));
            if ("tlid".equals(key)) o.addProperty("lokasi", Json.str(lamp, "lokasi"));
            array.add(o);
        }
        return array;
    }

    private static boolean flag(JsonObject wo, String key) {
        return Json.bool(wo, key);
    }

    private static boolean open(JsonObject wo) {
        return !wo.has("donemek") || wo.get("donemek").isJsonNull();
    }

    /** The district's open work orders waiting at a step: "mio" (no MIO note yet), "gl" (MIO done, no mechanic yet); newest first. */
    private JsonElement orders(JsonObject account, String step) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject wo : Json.objects(Json.array(data, "work_orders"))) {
            if (!Json.str(wo, "_district").equals(Json.str(account, "district")) || !open(wo)) continue;
            boolean waiting = "mio".equals(step) ? !flag(wo, "apprvmio") : flag(wo, "apprvmio") && !flag(wo, "apprvgl");
            if (waiting) found.add(wo);
        }
        found.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        return views(found);
    }

    /** GetBelnoTixListByNRPMekanik?nrpmekanik= (the mechanic's nrp or user name): the open work orders assigned to that mechanic. */
    private JsonElement mechanicOrders(Call call) throws Refusal {
        store.user(call);
        String wanted = call.query("nrpmekanik").trim();
        JsonObject account = store.accountByUsername(wanted);
        String nrp = account == null ? wanted : Json.str(account, "nrp");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject wo : Json.objects(Json.array(data, "work_orders"))) {
            if (!nrp.isEmpty() && Json.str(wo, "nrpmek").equals(nrp) && flag(wo, "apprvgl") && open(wo)) found.add(wo);
        }
        found.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        return views(found);
    }

    /** GetBelnoTixListByTanggal?tanggal=yyyyMMdd: the district's work orders raised that day, pending and done. */
    private JsonElement ordersOfDay(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String day = call.query("tanggal").trim();
        if (!day.matches("\\d{8}")) throw new Refusal(400, "tanggal must be yyyyMMdd.");
        String wanted = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject wo : Json.objects(Json.array(data, "work_orders"))) {
            if (Json.str(wo, "_district").equals(Json.str(account, "district")) && Json.str(wo, "tanggal").startsWith(wanted)) found.add(wo);
        }
        return views(found);
    }

    /** The district's work order of that pid; 400 for any other. */
    private JsonObject order(JsonObject account, String pid) throws Refusal {
        for (JsonObject wo : Json.objects(Json.array(data, "work_orders"))) {
            if (Json.str(wo, "pid").equals(pid) && Json.str(wo, "_district").equals(Json.str(account, "district"))) return wo;
        }
        throw new Refusal(400, "No tower lamp work order " + pid + ".");
    }

    /** The posted work order (ClsPartBelnoTix) as held, or a refusal as the app shows it (remarks). */
    private JsonObject posted(Call call, JsonObject account) throws Refusal {
        String pid = Json.str(call.json().getAsJsonObject(), "pid");
        try {
            return order(account, pid);
        } catch (Refusal unknown) {
            return null;
        }
    }

    /** InsertWOLamp (tlid, lokasi, keterangan): a new work order of one of the district's lamps, waiting for MIO. */
    private JsonElement insert(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String tlid = Json.str(body, "tlid").trim();
        String keterangan = Json.str(body, "keterangan").trim();
        if (keterangan.isEmpty()) return Json.result(false, "Keterangan wajib diisi.");
        JsonObject lamp = null;
        for (JsonObject l : lamps(account)) if (Json.str(l, "tlid").equals(tlid)) lamp = l;
        if (lamp == null) return Json.result(false, "Tower lamp " + tlid + " tidak ada di district " + Json.str(account, "district") + ".");
        for (JsonObject wo : Json.objects(Json.array(data, "work_orders"))) {
            if (Json.str(wo, "tlid").equals(tlid) && open(wo)) {
                return Json.result(false, "Tower lamp " + tlid + " masih punya WO terbuka (" + Json.str(wo, "pid") + ").");
            }
        }
        JsonObject wo = new JsonObject();
        wo.addProperty("pid", String.format(Locale.ROOT, "WOL-%04d", Json.array(data, "work_orders").size() + 1));
        wo.addProperty("tlid", tlid);
        wo.addProperty("lokasi", Json.str(body, "lokasi").isEmpty() ? Json.str(lamp, "lokasi") : Json.str(body, "lokasi"));
        wo.addProperty("keterangan", keterangan);
        wo.addProperty("tanggal", Json.now());
        wo.addProperty("status", "Open");
        wo.addProperty("nrp", Json.str(account, "nrp"));
        wo.addProperty("apprvmio", false);
        wo.addProperty("apprvgl", false);
        wo.addProperty("apprvmek", false);
        wo.add("donemek", JsonNull.INSTANCE);
        wo.addProperty("_district", Json.str(account, "district"));
        Json.array(data, "work_orders").add(wo);
        return Json.result(true, "WO " + Json.str(wo, "pid") + " tersimpan.");
    }

    /** UpdateMIO (pid, ketmio): the MIO's note; the work order goes on to the GL. */
    private JsonElement mio(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject wo = posted(call, account);
        if (wo == null) return Json.result(false, "WO tidak ditemukan.");
        String note = Json.str(call.json().getAsJsonObject(), "ketmio").trim();
        if (note.isEmpty()) return Json.result(false, "Catatan MIO wajib diisi.");
        if (flag(wo, "apprvmio")) return Json.result(false, "WO " + Json.str(wo, "pid") + " sudah diisi MIO.");
        wo.addProperty("ketmio", note);
        wo.addProperty("nrpmio", Json.str(account, "nrp"));
        wo.addProperty("updatemio", Json.now());
        wo.addProperty("apprvmio", true);
        return Json.result(true, "Data berhasil disimpan.");
    }

    /** UpdateGLMekanik (pid, ketgl, nrpmek): the GL's note and the district's mechanic who takes the work order. */
    private JsonElement gl(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject wo = posted(call, account);
        if (wo == null) return Json.result(false, "WO tidak ditemukan.");
        JsonObject body = call.json().getAsJsonObject();
        if (!flag(wo, "apprvmio")) return Json.result(false, "WO " + Json.str(wo, "pid") + " belum diisi MIO.");
        if (flag(wo, "apprvgl")) return Json.result(false, "WO " + Json.str(wo, "pid") + " sudah punya mekanik.");
        if (Json.str(body, "ketgl").trim().isEmpty()) return Json.result(false, "Catatan GL wajib diisi.");
        boolean mechanic = false;
        for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) {
            if (Json.str(m, "nrp").equals(Json.str(body, "nrpmek")) && Json.str(m, "_district").equals(Json.str(account, "district"))) mechanic = true;
        }
        if (!mechanic) return Json.result(false, "Mekanik " + Json.str(body, "nrpmek") + " tidak ada di district " + Json.str(account, "district") + ".");
        wo.addProperty("ketgl", Json.str(body, "ketgl").trim());
        wo.addProperty("nrpgl", Json.str(account, "nrp"));
        wo.addProperty("nrpmek", Json.str(body, "nrpmek"));
        wo.addProperty("updategl", Json.now());
        wo.addProperty("apprvgl", true);
        return Json.result(true, "Data berhasil disimpan.");
    }

    /** The posted work order when the caller is its mechanic, else the refusal's text. */
    private Object mechanicsOrder(Call call, JsonObject account) throws Refusal {
        JsonObject wo = posted(call, account);
        if (wo == null) return "WO tidak ditemukan.";
        if (!flag(wo, "apprvgl") || !Json.str(wo, "nrpmek").equals(Json.str(account, "nrp"))) {
            return "WO " + Json.str(wo, "pid") + " tidak di-assign ke anda.";
        }
        if (!open(wo)) return "WO " + Json.str(wo, "pid") + " sudah closed.";
        return wo;
    }

    /** ProgressMekanik (pid): the assigned mechanic starts the takeup. */
    private JsonElement takeup(Call call) throws Refusal {
        Object found = mechanicsOrder(call, store.user(call));
        if (found instanceof String) return Json.result(false, (String) found);
        JsonObject wo = (JsonObject) found;
        if (flag(wo, "apprvmek")) return Json.result(false, "Takeup WO " + Json.str(wo, "pid") + " sudah dimulai.");
        wo.addProperty("apprvmek", true);
        wo.addProperty("progressmek", Json.now());
        wo.addProperty("status", "Progress");
        return Json.result(true, "Takeup dimulai.");
    }

    /** KendalaMekanik (pid, kendala): the mechanic's obstacle, with its time. */
    private JsonElement kendala(Call call) throws Refusal {
        Object found = mechanicsOrder(call, store.user(call));
        if (found instanceof String) return Json.result(false, (String) found);
        JsonObject wo = (JsonObject) found;
        String kendala = Json.str(call.json().getAsJsonObject(), "kendala").trim();
        if (kendala.isEmpty()) return Json.result(false, "Kendala wajib diisi.");
        wo.addProperty("kendala", kendala);
        wo.addProperty("updatekendala", Json.now());
        return Json.result(true, "Kendala tersimpan.");
    }

    /** DoneMekanik (pid): the work order closed, once its takeup has started. */
    private JsonElement done(Call call) throws Refusal {
        Object found = mechanicsOrder(call, store.user(call));
        if (found instanceof String) return Json.result(false, (String) found);
        JsonObject wo = (JsonObject) found;
        if (!flag(wo, "apprvmek")) return Json.result(false, "Takeup WO " + Json.str(wo, "pid") + " belum dimulai.");
        wo.addProperty("donemek", Json.now());
        wo.addProperty("updateat", Json.now());
        wo.addProperty("status", "Done");
        return Json.result(true, "WO closed.");
    }
}
