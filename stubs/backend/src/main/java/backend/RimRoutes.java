package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The RIM module (damage cores of components going through repair: ServiceRim/..., the damage-core photo
 * upload UploadFile/UploadDamagecore and the GL filter ServiceZentaNor/getFilterMappingGlLoader), from its own
 * data file (backend/rim.json, through Store.part: its menu entries and grants join the backend's) and the
 * caller's account. A damage core waits at one stage R1 (photo validation) ... R10 (receive at the
 * warehouse); a new one starts at R1. The repair totals are counted from the parts ordered for it.
 */
final class RimRoutes {
    private static final Pattern STAGE = Pattern.compile("servicerim/listr(\\d+)");
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);

    private final Store store;
    private final JsonObject data;

    RimRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/rim.json");
    }

    void register(Map<String, Route> routes) {
        for (int stage = 1; stage <= 10; stage++) routes.put("GET servicerim/listr" + stage, this::stageList);
        routes.put("POST servicerim/insertdamagecore", this::insertDamageCore);
        routes.put("GET servicerim/getidtrans", this::repairTotals);
        routes.put("GET servicerim/getpartbysn", call -> {
            store.user(call);
            return views(matching("parts", "nosn", call.query("sNosn")));
        });
        routes.put("GET servicerim/listpart", call -> {
            store.user(call);
            String idtrans = call.query("sIdtrans");
            return views(idtrans.isEmpty() ? Json.objects(Json.array(data, "ordered_parts")) : matching("ordered_parts", "idtrans", idtrans));
        });
        routes.put("GET servicerim/getallsn", this::jcsSerials);
        routes.put("GET servicerim/getsnjcs", call -> {
            store.user(call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject jcs : matching("jcs", "nosn", call.query("sNosn"))) {
                if (Json.str(jcs, "year").equals(call.query("sYear"))) found.add(jcs);
            }
            return views(found);
        });
        routes.put("GET servicerim/getjcsbyid", call -> {
            store.user(call);
            for (JsonObject jcs : matching("jcs", "nosn", call.query("sNosn"))) {
                if (Json.str(jcs, "nojcs").equals(call.query("sNojcs"))) return Json.view(jcs);
            }
            throw new Refusal(400, "No JCS " + call.query("sNojcs") + " for S/N " + call.query("sNosn") + ".");
        });
        routes.put("POST uploadfile/uploaddamagecore", this::upload);
        routes.put("GET servicezentanor/getfiltermappingglloader", this::glFilter);
    }

    private List<JsonObject> matching(String list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, list))) {
            if (!value.isEmpty() && Json.str(o, key).equalsIgnoreCase(value.trim())) found.add(o);
        }
        return found;
    }

    private static JsonArray views(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(Json.view(o));
        return array;
    }

    /** The district of the user the list is asked for ("user" = pid_user), else the caller's. */
    private String district(Call call) throws Refusal {
        JsonObject caller = store.user(call);
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(call.query("user"))) return Json.str(a, "district");
        }
        return Json.str(caller, "district");
    }

    /** ServiceRim/ListR1 ... ListR10?user=&v1=: the district's damage cores waiting at that stage, newest first; v1 other than "-" is a status. */
    private JsonElement stageList(Call call) throws Refusal {
        Matcher m = STAGE.matcher(call.path.toLowerCase(Locale.ROOT));
        String stage = m.find() ? "R" + m.group(1) : "";
        String district = district(call);
        String status = call.query("v1");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject dc : Json.objects(Json.array(data, "damage_cores"))) {
            if (!Json.str(dc, "_stage").equals(stage) || !Json.str(dc, "_district").equals(district)) continue;
            if (!status.isEmpty() && !"-".equals(status) && !Json.str(dc, "status").equalsIgnoreCase(status)) continue;
            found.add(dc);
        }
        found.sort((a, b) -> Json.str(b, "inputat").compareTo(Json.str(a, "inputat")));
        return views(found);
    }

    /** ServiceRim/InsertDamageCore (ClsDamageCore): a new damage core of that S/N (its unit, HM and photo) at stage R1, entered by the caller. */
    private JsonElement insertDamageCore(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String nosn = Json.str(body, "nosn").trim();
        if (nosn.isEmpty()) return Json.result(false, "No. SN is required.");
        for (JsonObject dc : Json.objects(Json.array(data, "damage_cores"))) {
            if (Json.str(dc, "nosn").equalsIgnoreCase(nosn) && !"Closed".equals(Json.str(dc, "status"))) {
                return Json.result(false, "S/N " + nosn + " is already registered as damage core " + Json.str(dc, "pid") + ".");
            }
        }
        JsonObject dc = new JsonObject();
        dc.addProperty("pid", String.format(Locale.ROOT, "DC-%04d", Json.array(data, "damage_cores").size() + 1));
        dc.addProperty("nosn", nosn);
        dc.addProperty("nounit", Json.str(body, "equipno"));
        dc.addProperty("hmunit", Json.str(body, "hmunit"));
        dc.addProperty("foto", Json.str(body, "foto"));
        dc.addProperty("status", "Open");
        dc.addProperty("inputby", Json.str(account, "name"));
        dc.addProperty("inputat", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(new Date()));
        dc.addProperty("_district", Json.str(account, "district"));
        dc.addProperty("_stage", "R1");
        dc.addProperty("_harga_baru", 0);
        Json.array(data, "damage_cores").add(dc);
        return Json.result(true, "Damage core " + nosn + " saved as " + Json.str(dc, "pid") + ".");
    }

    /** ServiceRim/GetIdtrans?sIdtrans= (ClsIdtrans): the parts ordered for that damage core, their total against a new core's price. */
    private JsonElement repairTotals(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> found = matching("damage_cores", "pid", call.query("sIdtrans"));
        if (found.isEmpty()) throw new Refusal(400, "No damage core " + call.query("sIdtrans") + ".");
        JsonObject dc = found.get(0);
        double total = 0;
        for (JsonObject part : matching("ordered_parts", "idtrans", Json.str(dc, "pid"))) total += part.get("_harga").getAsDouble();
        double genuine = dc.get("_harga_baru").getAsDouble();
        JsonObject answer = new JsonObject();
        answer.addProperty("idtrans", Json.str(dc, "pid"));
        answer.addProperty("nosn", Json.str(dc, "nosn"));
        answer.addProperty("totalharga", total);
        answer.addProperty("pricegenuine", genuine);
        answer.addProperty("percen", genuine == 0 ? 0 : total / genuine);
        return answer;
    }

    /** ServiceRim/GetAllSN (ClsNoJcs): each serial number that has a JCS, once (the S/N spinners of the JCS download and the part order). */
    private JsonElement jcsSerials(Call call) throws Refusal {
        store.user(call);
        Set<String> serials = new LinkedHashSet<>();
        for (JsonObject jcs : Json.objects(Json.array(data, "jcs"))) serials.add(Json.str(jcs, "nosn"));
        JsonArray array = new JsonArray();
        for (String nosn : serials) {
            JsonObject o = new JsonObject();
            o.addProperty("nosn", nosn);
            array.add(o);
        }
        return array;
    }

    /** UploadFile/UploadDamagecore (multipart "token", "files"): the file is kept under a new name, which the answer gives (filename). */
    private JsonElement upload(Call call) {
        String token = "";
        List<String> files = new ArrayList<>();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) files.add(m.group(2));
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        if (token.isEmpty()) return Json.result(false, "The token is missing.");
        if (files.isEmpty()) return Json.result(false, "No file was sent.");
        String name = String.format(Locale.ROOT, "DC-%03d-%s", Json.array(data, "uploads").size() + 1, files.get(0));
        JsonObject upload = new JsonObject();
        upload.addProperty("file", name);
        upload.addProperty("_token", token);
        Json.array(data, "uploads").add(upload);
        JsonObject answer = Json.result(true, "File uploaded.");
        answer.addProperty("filename", name);
        return answer;
    }

    /** ServiceZentaNor/getFilterMappingGlLoader?user= (ClsRimFilterAppr): the user's district first, its GLs, the shifts, the district's units. */
    private JsonElement glFilter(Call call) throws Refusal {
        String district = district(call);
        JsonObject filter = data.getAsJsonObject("gl_filter");
        Set<String> districts = new LinkedHashSet<>();
        districts.add(district);
        for (JsonObject shift : Json.objects(Json.array(filter, "shift"))) districts.add(Json.str(shift, "dstrct_code"));
        JsonArray gl = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(filter, "gl_opr"))) {
            if (Json.str(o, "_district").equals(district)) gl.add(Json.view(o));
        }
        Set<String> units = new LinkedHashSet<>();
        for (JsonObject dc : Json.objects(Json.array(data, "damage_cores"))) {
            if (Json.str(dc, "_district").equals(district)) units.add(Json.str(dc, "nounit"));
        }
        JsonObject answer = new JsonObject();
        JsonArray districtArray = new JsonArray();
        for (String d : districts) districtArray.add(d);
        JsonArray unitArray = new JsonArray();
        for (String u : units) unitArray.add(u);
        answer.add("district", districtArray);
        answer.add("equip_no", unitArray);
        answer.add("gl_opr", gl);
        answer.add("shift", Json.array(filter, "shift").deepCopy());
        return answer;
    }
}
