package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Tyre distribution (ApiService "ServiceDistro/..." on ApiUrls.appUrl), from backend/distro.json:
 * the casing stock plan of each district and the quantities a district enters against it (one
 * entry per district, replaced by each submit); tyre repair proposals with their serial numbers,
 * each received in two steps (0 not received, 1 found, 2 complete); a tyre's track built from its
 * proposal and those steps. Every call needs the session token.
 */
final class DistroRoutes {
    private static final String DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private final Store store;
    private final JsonObject data;

    DistroRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/distro.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicedistro/getstockcasingbydistrict", this::casing);
        routes.put("GET servicedistro/getstockcasing", call -> {   // the districts' casing stock (StockCasingActivity)
            store.user(call);
            JsonObject o = Json.result(true, "");
            o.add("data", Json.array(data, "casing_plans").deepCopy());
            return o;
        });
        routes.put("POST servicedistro/insertstockcasing", this::saveCasing);
        routes.put("GET servicedistro/getdetailreceiveproposal", this::proposal);
        routes.put("POST servicedistro/insertreceivedserialnumber", this::receive);
        routes.put("GET servicedistro/gettyrestatusreceive", this::track);
        routes.put("GET servicedistro/getrequestnumberdistrict", this::nextNumber);   // ProposeTyreRepairActivity
        routes.put("GET servicedistro/getitemtyre", this::tyres);
        routes.put("POST servicedistro/submitproposal", this::submitProposal);
        routes.put("GET servicedistro/getinspectionstart", this::inspectionStart);        // InspectionCreateActivity
        routes.put("POST servicedistro/submitinspection", call -> saveInspection(call, false));
        routes.put("POST servicedistro/updateinspection", call -> saveInspection(call, true));
        routes.put("GET servicedistro/getdetailinspection", this::inspectionDetail);
        routes.put("GET servicedistro/getinspectionlist", this::inspections);              // InspectionActivity
        routes.put("GET servicedistro/deleteinspection", this::deleteInspection);
        routes.put("GET servicedistro/getlistreceiveproposal", call -> toReceive(call, routes));   // ReceivingProposeActivity (rest21)
    }

    /**
     * ProposalRequestR: the district's proposals sent (status_request_id 4) with a serial number not received yet, as
     * getDetailReceiveProposal answers them when asked (so with the decisions other routes lay over it), the latest first.
     */
    private JsonElement toReceive(Call call, Map<String, Route> routes) throws Refusal {
        store.user(call);
        String district = call.query("district");
        if (district.isEmpty()) return refused("District is required.");
        JsonArray list = new JsonArray();
        for (JsonObject kept : Json.objects(Json.array(data, "proposals"))) {
            JsonObject proposal = routes.get("GET servicedistro/getdetailreceiveproposal").answer(new Call(call, "pid", Json.str(kept, "pid_request"))).getAsJsonObject();
            JsonObject request = proposal.getAsJsonObject("request");
            if (!Json.str(request, "district").equals(district) || Json.num(request, "status_request_id") != 4) continue;
            boolean open = false;
            for (JsonObject line : Json.objects(Json.array(proposal, "qty_detail"))) open |= Json.num(line, "status_received") < 2;
            if (open) list.add(request);
        }
        JsonArray latestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) latestFirst.add(list.get(i));
        JsonObject o = Json.result(true, "");
        o.add("data", latestFirst);
        return o;
    }

    private static JsonObject refused(String remarks) {
        return Json.result(false, remarks);
    }

    /** A tyre (its line pid) of a kept proposal sent with this waybill (DetailWaybillProposalActivity). */
    void sendWithWaybill(String pidRequest, String linePid, String waybill) {
        JsonObject proposal = find("proposals", "pid_request", pidRequest);
        if (proposal == null) return;
        for (JsonObject line : Json.objects(Json.array(proposal, "_details"))) {
            if (Json.str(line, "pid").equals(linePid)) line.addProperty("waybill_number", waybill);
        }
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : Json.objects(Json.array(data, list))) {
            if (!value.isEmpty() && Json.str(o, key).equals(value)) return o;
        }
        return null;
    }

    /** ClsDistrictCasing: the district's plan and the entry made for it (null if none yet). */
    private JsonElement casing(Call call) throws Refusal {
        store.user(call);
        String district = call.query("district");
        JsonObject plan = find("casing_plans", "DISTRICT", district);
        if (plan == null) return refused("No casing stock plan for district '" + district + "'.");
        JsonObject o = Json.result(true, "");
        o.add("plan", plan.deepCopy());
        JsonObject entry = find("casing_entries", "dstrct_code", district);
        o.add("data", entry == null ? JsonNull.INSTANCE : entry.deepCopy());
        return o;
    }

    /** ClsStockCasingData: a district with a plan, no negative quantity, the total their sum. */
    private JsonElement saveCasing(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "dstrct_code");
        if (find("casing_plans", "DISTRICT", district) == null) return refused("No casing stock plan for district '" + district + "'.");
        int repair = Json.num(body, "qty_repair"), retread = Json.num(body, "qty_retread"), toptread = Json.num(body, "qty_toptread");
        if (repair < 0 || retread < 0 || toptread < 0) return refused("Quantities cannot be negative.");
        if (Json.num(body, "total") != repair + retread + toptread) {
            return refused("Total " + Json.num(body, "total") + " is not repair + retread + toptread (" + (repair + retread + toptread) + ").");
        }
        JsonObject entry = find("casing_entries", "dstrct_code", district);
        String now = Json.now();
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("dstrct_code", district);
            entry.addProperty("created_by", Json.str(body, "created_by").isEmpty() ? Json.str(user, "nrp") : Json.str(body, "created_by"));
            entry.addProperty("created_date", now);
            Json.array(data, "casing_entries").add(entry);
        }
        entry.addProperty("qty_repair", repair);
        entry.addProperty("qty_retread", retread);
        entry.addProperty("qty_toptread", toptread);
        entry.addProperty("total", repair + retread + toptread);
        entry.addProperty("updated_by", Json.str(body, "updated_by").isEmpty() ? Json.str(user, "nrp") : Json.str(body, "updated_by"));
        entry.addProperty("updated_date", now);
        return Json.result(true, "Data saved");
    }

    /** ClsReceiveDetailProposalR: the proposal's header (request) and its serial numbers (qty_detail). */
    private JsonElement proposal(Call call) throws Refusal {
        store.user(call);
        JsonObject proposal = find("proposals", "pid_request", call.query("pid"));
        if (proposal == null) return refused("Proposal '" + call.query("pid") + "' was not found.");
        JsonObject o = Json.result(true, "");
        o.add("request", Json.view(proposal));
        JsonArray lines = new JsonArray();
        for (JsonObject line : Json.objects(Json.array(proposal, "_details"))) {
            JsonObject l = Json.view(line);
            l.addProperty("pid_request", Json.str(proposal, "pid_request"));
            lines.add(l);
        }
        o.add("qty_detail", lines);
        return o;
    }

    /**
     * ClsReceiveSerialNumber: a serial number of the proposal moves one step on, 0 to 1 (found)
     * then 1 to 2 (received complete); its waybill must be the one it was sent with.
     */
    private JsonElement receive(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject proposal = find("proposals", "pid_request", Json.str(body, "pid_request"));
        if (proposal == null || !Json.str(proposal, "request_number").equals(Json.str(body, "request_number"))) {
            return refused("Proposal '" + Json.str(body, "request_number") + "' was not found.");
        }
        JsonObject line = null;
        for (JsonObject l : Json.objects(Json.array(proposal, "_details"))) {
            if (Json.str(l, "serial_number").equals(Json.str(body, "serial_number"))) line = l;
        }
        if (line == null) return refused("Serial number '" + Json.str(body, "serial_number") + "' is not in this proposal.");
        if (!Json.str(line, "waybill_number").equals(Json.str(body, "waybill_number"))) {
            return refused("Serial number " + Json.str(line, "serial_number") + " was sent with waybill " + Json.str(line, "waybill_number") + ".");
        }
        int status = Json.num(body, "status_received");
        int current = Json.num(line, "status_received");
        if (status != current + 1 || status > 2) {
            String serial = Json.str(line, "serial_number");
            return refused(current >= 2 ? "Serial number " + serial + " is already received."
                    : status <= current ? "Serial number " + serial + " is already found."
                    : "Serial number " + serial + " must be found before it is received.");
        }
        line.addProperty("status_received", status);
        String now = new SimpleDateFormat(DATE, Locale.ROOT).format(new Date());
        line.addProperty(status == 1 ? "_found" : "_received", now);
        return Json.result(true, status == 1 ? "Serial number found" : "Serial number received");
    }

    /** ClsStatusReceiveTyreR: the tyre's steps, proposed, sent, found, received; a sent tyre not yet received ends with the question. */
    private JsonElement track(Call call) throws Refusal {
        store.user(call);
        String serial = call.query("serial");
        JsonArray steps = new JsonArray();
        for (JsonObject proposal : Json.objects(Json.array(data, "proposals"))) {
            for (JsonObject line : Json.objects(Json.array(proposal, "_details"))) {
                if (serial.isEmpty() || !Json.str(line, "serial_number").equals(serial)) continue;
                steps.add(step(line, "Proposed in " + Json.str(proposal, "request_number"), Json.str(proposal, "request_date")));
                if (!Json.str(line, "waybill_number").isEmpty()) steps.add(step(line, "Sent with waybill " + Json.str(line, "waybill_number"), null));
                if (Json.num(line, "status_received") >= 1) steps.add(step(line, "Found at " + Json.str(proposal, "district"), Json.str(line, "_found")));
                if (Json.num(line, "status_received") == 2) {
                    steps.add(step(line, "Received at " + Json.str(proposal, "district"), Json.str(line, "_received")));
                } else if (!Json.str(line, "waybill_number").isEmpty()) {
                    steps.add(step(line, "Received the Tyre?", null));
                }
            }
        }
        if (steps.size() == 0) return refused("Serial number '" + serial + "' was not found.");
        JsonObject o = Json.result(true, "");
        o.add("data", steps);
        return o;
    }

    /** The proposal numbers of a district this year run on: DISTRICT/TYRE/yyyy/n. */
    private int nextNumber(String district) {
        String prefix = district + "/TYRE/" + new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()) + "/";
        int last = 0;
        for (JsonObject proposal : Json.objects(Json.array(data, "proposals"))) {
            String number = Json.str(proposal, "request_number");
            if (number.startsWith(prefix)) last = Math.max(last, Integer.parseInt(number.substring(prefix.length())));
        }
        return last + 1;
    }

    /** ClsNumberRequest: the caller's district's next form number, the tyre classes and the repair packages. */
    private JsonElement nextNumber(Call call) throws Refusal {
        store.user(call);
        String district = call.query("district");
        if (find("casing_plans", "DISTRICT", district) == null) return refused("District '" + district + "' has no tyre workshop.");
        JsonObject o = Json.result(true, "");
        o.addProperty("no_form", String.valueOf(nextNumber(district)));
        o.add("data_class", Json.array(data, "tyre_classes").deepCopy());
        o.add("data_package", Json.array(data, "tyre_packages").deepCopy());
        return o;
    }

    /** ClsListTyre.ListTyreR: the caller's district's tyres whose serial number holds the text. */
    private JsonElement tyres(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject tyre : Json.objects(Json.array(data, "tyres"))) {
            if (Json.str(tyre, "dstrct_code").equals(Json.str(user, "district")) && Json.matches(tyre, call.query("serial"), "serial_number")) {
                list.add(tyre.deepCopy());
            }
        }
        JsonObject o = Json.result(true, "");
        o.add("data", list);
        return o;
    }

    private boolean inOpenProposal(String serial) {
        for (JsonObject proposal : Json.objects(Json.array(data, "proposals"))) {
            for (JsonObject line : Json.objects(Json.array(proposal, "_details"))) {
                if (Json.str(line, "serial_number").equals(serial) && Json.num(line, "status_received") < 2) return true;
            }
        }
        return false;
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (RuntimeException notNumber) {
            return false;
        }
    }

    /**
     * ClsInsertProposal: a repair proposal of the caller's district under its next number, each row a
     * tyre of the district not in an open proposal, with a known class and package and numeric hours
     * and RTD; kept with its rows (not received, no waybill yet) so that its detail lists it.
     */
    private JsonElement submitProposal(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject request = body.has("request") && body.get("request").isJsonObject() ? body.getAsJsonObject("request") : new JsonObject();
        JsonArray details = body.has("request_detail") && body.get("request_detail").isJsonArray() ? body.getAsJsonArray("request_detail") : new JsonArray();
        String district = Json.str(request, "district");
        if (!district.equals(Json.str(user, "district"))) return refused("You can only propose for your district " + Json.str(user, "district") + ".");
        String expected = district + "/TYRE/" + new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()) + "/" + nextNumber(district);
        if (!expected.equals(Json.str(request, "request_number"))) return refused("Proposal number " + Json.str(request, "request_number") + " is already used; the next is " + expected + ".");
        if (details.size() == 0 || Json.num(request, "total") != details.size()) return refused("The proposal has " + details.size() + " items, not " + Json.num(request, "total") + ".");
        String pid = String.format(Locale.ROOT, "REQ-%04d", Json.array(data, "proposals").size() + 1);
        JsonArray lines = new JsonArray();
        java.util.Set<String> serials = new java.util.HashSet<>();
        for (JsonObject d : Json.objects(details)) {
            String serial = Json.str(d, "serial_number");
            JsonObject tyre = find("tyres", "serial_number", serial);
            if (tyre == null || !Json.str(tyre, "dstrct_code").equals(district)) return refused("Serial number '" + serial + "' is not a tyre of " + district + ".");
            if (!serials.add(serial) || inOpenProposal(serial)) return refused("Serial number " + serial + " is already proposed.");
            if (find("tyre_classes", "key_class", Json.str(d, "class_req")) == null) return refused("Unknown class '" + Json.str(d, "class_req") + "'.");
            if (find("tyre_packages", "pid_package", Json.str(d, "pid_package_req")) == null) return refused("Unknown package '" + Json.str(d, "pid_package_req") + "'.");
            if (!isNumber(Json.str(d, "hours_meter")) || !isNumber(Json.str(d, "rtd"))) return refused("Hours meter and RTD of " + serial + " must be numbers.");
            JsonObject line = new JsonObject();
            line.addProperty("pid", pid + "-" + (lines.size() + 1));
            line.addProperty("serial_number", serial);
            line.addProperty("qty", 1);
            line.addProperty("waybill_number", "");
            line.addProperty("status_received", 0);
            for (String key : new String[]{"hours_meter", "rtd", "size", "brand", "pattern", "compound", "class_req", "pid_package_req"}) {
                line.addProperty(key, Json.str(d, key));
            }
            lines.add(line);
        }
        JsonObject proposal = new JsonObject();
        proposal.addProperty("pid_request", pid);
        proposal.addProperty("request_number", expected);
        proposal.addProperty("number", Json.num(request, "number"));
        proposal.addProperty("request_by", Json.str(user, "nrp"));
        proposal.addProperty("district", district);
        proposal.addProperty("request_date", new SimpleDateFormat(DATE, Locale.ROOT).format(new Date()));
        proposal.addProperty("status_request_id", Json.num(request, "status_request_id"));
        proposal.addProperty("submit", Json.num(request, "submit"));
        proposal.addProperty("total", lines.size());
        proposal.addProperty("waybill_complete", false);
        proposal.add("_details", lines);
        Json.array(data, "proposals").add(proposal);
        return Json.result(true, "Proposal " + expected + " submitted");
    }

    private static final String[] DAMAGES = {"bead_spot", "bead_minor", "bead_mayor_a", "bead_separasi",
            "sidewall_minor", "sidewall_mayor", "sidewall_axial", "sidewall_radial", "sidewall_separasi",
            "shoulder_minor", "shoulder_mayor", "shoulder_axial", "shoulder_radial", "shoulder_separasi",
            "tread_minor", "tread_mayor", "tread_axial", "tread_radial", "tread_separasi", "tread_chunking",
            "inner_ilner_minor", "inner_ilner_mayor", "inner_ilner_axial", "inner_ilner_radial", "inner_ilner_separasi"};

    /** The inspector, the tyre classes and packages: what both inspection forms are answered with. */
    private JsonObject inspectionForm(JsonObject inspector) {
        JsonObject o = Json.result(true, "");
        o.addProperty("nrp", Json.str(inspector, "nrp"));
        o.addProperty("name", Json.str(inspector, "name"));
        o.add("data_class", Json.array(data, "tyre_classes").deepCopy());
        o.add("data_package", Json.array(data, "tyre_packages").deepCopy());
        return o;
    }

    /** ClsCreateInspectionR: the caller, the district and the next inspection number (INS n). */
    private JsonElement inspectionStart(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject o = inspectionForm(user);
        o.addProperty("district", Json.str(user, "district"));
        o.addProperty("noIns", "INS" + nextInspection());
        return o;
    }

    /** The number of the next inspection: one past the highest kept, so that a deleted one's is not given again. */
    private int nextInspection() {
        int highest = 0;
        for (JsonObject o : Json.objects(Json.array(data, "inspections"))) highest = Math.max(highest, Json.num(o, "number"));
        return highest + 1;
    }

    /** ClsListInspectionR: the inspections of the caller's district, the latest first. */
    private JsonElement inspections(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        JsonArray kept = Json.array(data, "inspections");
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonObject o = kept.get(i).getAsJsonObject();
            if (Json.str(o, "dstrct_code").equals(Json.str(user, "district"))) list.add(Json.view(o));
        }
        JsonObject o = Json.result(true, "");
        o.add("data", list);
        return o;
    }

    /** ClsReturnValue: the caller's own inspection of that number deleted, as only its inspector may change it. */
    private JsonElement deleteInspection(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject inspection = find("inspections", "no_inspection", call.query("noIns"));
        if (inspection == null) return refused("Inspection '" + call.query("noIns") + "' was not found.");
        if (!Json.str(inspection, "nrp_inspector").equals(Json.str(user, "nrp"))) {
            return refused("Inspection '" + call.query("noIns") + "' is not yours to delete.");
        }
        Json.array(data, "inspections").remove(inspection);
        return Json.result(true, "Inspection " + call.query("noIns") + " deleted");
    }

    /** ClsEditInspectionR: the inspection of that number with its damage counts and its inspector. */
    private JsonElement inspectionDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject inspection = find("inspections", "no_inspection", call.query("noIns"));
        if (inspection == null) return refused("Inspection '" + call.query("noIns") + "' was not found.");
        JsonObject o = inspectionForm(store.accountByNrp(Json.str(inspection, "nrp_inspector")));
        o.add("data", Json.view(inspection));
        o.add("detail", inspection.getAsJsonObject("_detail").deepCopy());
        return o;
    }

    /**
     * ClsCreateInspection: a new inspection numbered district_serial_INSn with the next n, or (update) a
     * change of the caller's own one; its tyre a tyre of the caller's district, a known class and
     * package, no damage count below zero.
     */
    private JsonElement saveInspection(Call call, boolean update) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject sent = body.has("inspection") && body.get("inspection").isJsonObject() ? body.getAsJsonObject("inspection") : new JsonObject();
        JsonObject damages = body.has("inspection_detail") && body.get("inspection_detail").isJsonObject() ? body.getAsJsonObject("inspection_detail") : new JsonObject();
        String district = Json.str(user, "district"), serial = Json.str(sent, "serial_number");
        JsonObject inspection = null;
        int number = nextInspection();
        if (update) {
            inspection = find("inspections", "pid_tyre_inspection", Json.str(sent, "pid_tyre_inspection"));
            if (inspection == null || !Json.str(inspection, "nrp_inspector").equals(Json.str(user, "nrp"))) {
                return refused("Inspection '" + Json.str(sent, "no_inspection") + "' is not yours to change.");
            }
            number = Json.num(inspection, "number");
        }
        JsonObject tyre = find("tyres", "serial_number", serial);
        if (tyre == null || !Json.str(tyre, "dstrct_code").equals(district)) return refused("Serial number '" + serial + "' is not a tyre of " + district + ".");
        String expected = district + "_" + serial + "_INS" + number;
        if (!expected.equals(Json.str(sent, "no_inspection"))) return refused("Inspection number " + Json.str(sent, "no_inspection") + " is not " + expected + ".");
        if (find("tyre_classes", "key_class", Json.str(sent, "class_req")) == null) return refused("Unknown class '" + Json.str(sent, "class_req") + "'.");
        JsonObject pack = find("tyre_packages", "pid_package", Json.str(sent, "pid_package"));
        if (pack == null) return refused("Unknown package '" + Json.str(sent, "pid_package") + "'.");
        JsonObject detail = new JsonObject();
        for (String damage : DAMAGES) {
            if (Json.num(damages, damage) < 0) return refused("Damage count " + damage + " cannot be negative.");
            detail.addProperty(damage, Json.num(damages, damage));
        }
        String now = new SimpleDateFormat(DATE, Locale.ROOT).format(new Date());
        if (inspection == null) {
            inspection = new JsonObject();
            inspection.addProperty("pid_tyre_inspection", "TI-" + number);
            inspection.addProperty("number", number);
            inspection.addProperty("nrp_inspector", Json.str(user, "nrp"));
            inspection.addProperty("dstrct_code", district);
            inspection.addProperty("created_by", Json.str(user, "nrp"));
            inspection.addProperty("created_date", now);
            Json.array(data, "inspections").add(inspection);
        } else {
            inspection.addProperty("updated_by", Json.str(user, "nrp"));
            inspection.addProperty("updated_date", now);
        }
        inspection.addProperty("no_inspection", expected);
        for (String key : new String[]{"serial_number", "hours_meter", "rtd", "size", "brand", "pattern", "compound", "class_req", "pid_package"}) {
            inspection.addProperty(key, Json.str(sent, key));
        }
        inspection.addProperty("package_name", Json.str(pack, "package_name"));
        detail.addProperty("pid_tyre_inspection", Json.str(inspection, "pid_tyre_inspection"));
        detail.addProperty("no_inspection", expected);
        inspection.add("_detail", detail);
        return Json.result(true, "Inspection " + expected + (update ? " updated" : " saved"));
    }

    private static JsonObject step(JsonObject line, String position, String date) {
        JsonObject s = new JsonObject();
        s.addProperty("PID_REQUEST_DETAIL", Json.str(line, "pid"));
        s.addProperty("SERIAL_NUMBER", Json.str(line, "serial_number"));
        s.addProperty("POSITION", position);
        if (date != null && !date.isEmpty()) s.addProperty("RECEIVED_DATE", date);
        return s;
    }
}
