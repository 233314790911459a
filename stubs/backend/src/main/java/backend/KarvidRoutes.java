package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Karantina Covid-19 (ServiceKarvid "ServiceTangrat/..." under bu_karvid on the site address), from its own
 * data file (backend/karvid.json): the districts each user looks after, their employees, the quarantine
 * locations with their capacity, the rapid-test categories, and the check-ins, which the check-in form adds
 * and the checkout closes. A location's occupied rooms are its open check-ins. Every call needs a valid
 * session token.
 */
final class KarvidRoutes {
    private final Store store;
    private final JsonObject data;

    KarvidRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/karvid.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetangrat/getemployeetangrat", this::userSites);
        routes.put("GET servicetangrat/getdashkarantina", this::dashboard);
        routes.put("GET servicetangrat/getnrpfilterkar", this::formLists);
        routes.put("GET servicetangrat/getstatusrapid", this::statuses);
        routes.put("GET servicetangrat/getdashkarantinadetail", this::openCheckins);
        routes.put("POST servicetangrat/insertkarantinanew", this::checkin);
        routes.put("POST servicetangrat/updatecheckout", this::checkout);
    }

    /** The districts of the ?user= pid (the session's user when absent). */
    private JsonArray sites(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String user = call.query("user").isEmpty() ? Json.str(account, "pid_user") : call.query("user");
        JsonObject all = data.getAsJsonObject("sites");
        return all.has(user) ? all.getAsJsonArray(user) : new JsonArray();
    }

    private static boolean in(JsonArray sites, String distrik) {
        for (JsonElement s : sites) if (s.getAsString().equalsIgnoreCase(distrik)) return true;
        return false;
    }

    /** ?user=: the user as an employee of each district they look after (the menu's site list). */
    private JsonElement userSites(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonElement site : sites(call)) {
            JsonObject e = new JsonObject();
            e.addProperty("nrp", Json.str(account, "nrp"));
            e.addProperty("nama", Json.str(account, "name"));
            e.addProperty("company", Json.str(account, "company"));
            e.addProperty("distrik", site.getAsString());
            e.addProperty("active", 1);
            e.addProperty("status", 1);
            out.add(e);
        }
        return out;
    }

    /** The open check-ins of a location. */
    private int occupied(String location) {
        int n = 0;
        for (JsonObject c : Json.objects(Json.array(data, "checkins"))) {
            if (Json.str(c, "pid_lokasi").equalsIgnoreCase(location) && Json.str(c, "checkout_date").isEmpty()) n++;
        }
        return n;
    }

    private JsonObject location(JsonObject l) {
        JsonObject o = Json.view(l);
        int taken = occupied(Json.str(l, "nama_lokasi"));
        o.addProperty("TERISI", String.valueOf(taken));
        o.addProperty("kosong", Json.num(l, "kapasitas") - taken);
        return o;
    }

    /** ?user=: the user's districts, each with its address and its locations (capacity, occupied, free). */
    private JsonElement dashboard(Call call) throws Refusal {
        JsonArray sites = sites(call), out = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "districts"))) {
            if (!in(sites, Json.str(d, "distrik"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("distrik", Json.str(d, "distrik"));
            o.addProperty("alamat", Json.str(d, "alamat"));
            JsonArray locations = new JsonArray();
            for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
                if (Json.str(l, "distrik").equalsIgnoreCase(Json.str(d, "distrik"))) locations.add(location(l));
            }
            o.add("data", locations);
            out.add(o);
        }
        return out;
    }

    /** The rapid-test categories. */
    private JsonElement statuses(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject s : Json.objects(Json.array(data, "statuses"))) out.add(Json.view(s));
        return out;
    }

    /** ?user=: the check-in form's lists: the employees and locations of the user's districts, the categories. */
    private JsonElement formLists(Call call) throws Refusal {
        JsonArray sites = sites(call), employees = new JsonArray(), locations = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) if (in(sites, Json.str(e, "distrik"))) employees.add(Json.view(e));
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) if (in(sites, Json.str(l, "distrik"))) locations.add(location(l));
        JsonObject answer = new JsonObject();
        answer.add("str_emp", employees);
        answer.add("str_lokasi", locations);
        answer.add("str_kamar", new JsonArray());
        answer.add("str_status", statuses(call));
        return answer;
    }

    /** ?spid_lokasi= (the location's name): its open check-ins, newest first. */
    private JsonElement openCheckins(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        JsonArray all = Json.array(data, "checkins");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (Json.str(c, "pid_lokasi").equalsIgnoreCase(call.query("spid_lokasi")) && Json.str(c, "checkout_date").isEmpty()) out.add(Json.view(c));
        }
        return out;
    }

    private static JsonObject answer(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /**
     * The form's check-in (pid, nrp, nama, company, distrik, departemen, jabatan, pid_lokasi, status_checl,
     * checkin_date yyyy-MM-dd, checkin_by): stored open (its date kept as yyyyMMdd); refused when a field is
     * missing, the location is unknown or full, or the employee is already in quarantine.
     */
    private JsonElement checkin(Call call) throws Refusal {
        store.user(call);
        Map<String, String> form = form(call.body);
        for (String key : new String[]{"pid", "nrp", "nama", "pid_lokasi", "status_checl", "checkin_date"}) {
            if (form.getOrDefault(key, "").isEmpty()) return answer(false, "Data " + key + " kosong");
        }
        JsonObject place = null;
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) if (Json.str(l, "nama_lokasi").equalsIgnoreCase(form.get("pid_lokasi"))) place = l;
        if (place == null) return answer(false, "Lokasi " + form.get("pid_lokasi") + " tidak ditemukan");
        if (occupied(Json.str(place, "nama_lokasi")) >= Json.num(place, "kapasitas")) return answer(false, "Lokasi karantina sudah penuh");
        for (JsonObject c : Json.objects(Json.array(data, "checkins"))) {
            if (Json.str(c, "nrp").equals(form.get("nrp")) && Json.str(c, "checkout_date").isEmpty()) {
                return answer(false, "NRP " + form.get("nrp") + " masih dalam karantina");
            }
        }
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> f : form.entrySet()) row.addProperty(f.getKey(), f.getValue());
        row.addProperty("kategori_rapid", form.get("status_checl"));
        row.addProperty("checkin_date", form.get("checkin_date").replace("-", ""));
        row.addProperty("checkout_date", "");
        Json.array(data, "checkins").add(row);
        return answer(true, "Data tersimpan");
    }

    /**
     * The checkout (pid, nrp, status_checl_out, checkout_date yyyy-MM-dd, checkout_by): closes the open
     * check-in; refused for an unknown or closed one, or a date before the check-in.
     */
    private JsonElement checkout(Call call) throws Refusal {
        store.user(call);
        Map<String, String> form = form(call.body);
        for (JsonObject c : Json.objects(Json.array(data, "checkins"))) {
            if (!Json.str(c, "pid").equals(form.getOrDefault("pid", "")) || !Json.str(c, "nrp").equals(form.getOrDefault("nrp", ""))) continue;
            if (!Json.str(c, "checkout_date").isEmpty()) return answer(false, "Karyawan sudah checkout");
            String date = form.getOrDefault("checkout_date", "").replace("-", "");
            if (date.isEmpty() || date.compareTo(Json.str(c, "checkin_date")) < 0) return answer(false, "Tanggal checkout sebelum tanggal checkin");
            c.addProperty("checkout_date", date);
            c.addProperty("status_checl_out", form.getOrDefault("status_checl_out", ""));
            c.addProperty("checkout_by", form.getOrDefault("checkout_by", ""));
            return answer(true, "Checkout tersimpan");
        }
        return answer(false, "Data checkin tidak ditemukan");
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
