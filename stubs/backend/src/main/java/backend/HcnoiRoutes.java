package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Bantuan / NOI declarations (ServiceHcnoi "ServiceHcnoi/..." under bu_hcnoi on the site address), from its
 * own data file (backend/hcnoi.json): the module's menu tiles, the employees (family status, claim flag)
 * and their families, the benefit types with their ceilings, the hospitals, and the declarations with their
 * receipts and approval steps. A declaration is created open (status 01), takes receipts, and is submitted
 * (status 02) once it has at least one; only then does the review list it. Every call needs a valid token.
 */
final class HcnoiRoutes {
    private final Store store;
    private final JsonObject data;

    HcnoiRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/hcnoi.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehcnoi/getmenu", this::menu);
        routes.put("GET servicehcnoi/getemployee", this::employee);
        routes.put("GET servicehcnoi/getjenisbantuan", call -> list(call, "types"));
        routes.put("GET servicehcnoi/getfamily", this::family);
        routes.put("GET servicehcnoi/getrs", call -> list(call, "hospitals"));
        routes.put("POST servicehcnoi/createbantuan", this::create);
        routes.put("GET servicehcnoi/getbantuandetail", this::receipts);
        routes.put("POST servicehcnoi/createdetailbantuan", this::addReceipt);
        routes.put("POST servicehcnoi/deletebantuandetail", this::deleteReceipt);
        routes.put("POST servicehcnoi/updatebantuansync", this::submit);
        routes.put("GET servicehcnoi/getdeklarasi", this::declarations);
        routes.put("GET servicehcnoi/getstatusdeklarasi", this::steps);
    }

    private JsonElement list(Call call, String key) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, key))) out.add(Json.view(o));
        return out;
    }

    /** The tiles (no_menu 1 input, 2 review) of the user's district, status 1 where shown. */
    private JsonElement menu(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "menu"))) {
            if (Json.str(m, "district").equalsIgnoreCase(Json.str(account, "district"))) out.add(Json.view(m));
        }
        return out;
    }

    private JsonObject employeeOf(JsonObject account) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "nrp").equals(Json.str(account, "nrp"))) return e;
        }
        return null;
    }

    /** The user as an employee (a list of one), empty when HC holds no record of them. */
    private JsonElement employee(Call call) throws Refusal {
        JsonObject e = employeeOf(store.user(call));
        JsonArray out = new JsonArray();
        if (e != null) out.add(Json.view(e));
        return out;
    }

    private JsonElement family(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray out = new JsonArray();
        for (JsonObject f : Json.objects(Json.array(data, "families"))) if (Json.str(f, "nrp").equals(nrp)) out.add(Json.view(f));
        return out;
    }

    private JsonObject type(String code) {
        for (JsonObject t : Json.objects(Json.array(data, "types"))) if (Json.str(t, "jnsbantu_kode").equals(code)) return t;
        return null;
    }

    /** The user's declaration with this form number; 404 for another's or an unknown one. */
    private JsonObject declaration(JsonObject account, String noForm) throws Refusal {
        for (JsonObject d : Json.objects(Json.array(data, "declarations"))) {
            if (Json.str(d, "bantuan_no_form").equals(noForm) && Json.str(d, "bantuan_nrp").equals(Json.str(account, "nrp"))) return d;
        }
        throw new Refusal(404, "Form " + noForm + " tidak ditemukan");
    }

    /**
     * The form's declaration (ClsBantuan): stored open (status 01) for the user; refused without an
     * employee record, a known type, a count or a cost, for a form number already taken, and for MAR
     * unless married and not claimed before.
     */
    private JsonElement create(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject employee = employeeOf(account);
        if (employee == null || !Json.str(body, "bantuan_nrp").equals(Json.str(employee, "nrp"))) throw new Refusal(400, "Data karyawan tidak ditemukan");
        String code = Json.str(body, "bantuan_keterangan");
        if (type(code) == null) throw new Refusal(400, "Jenis bantuan tidak dikenal");
        if (Json.num(body, "bantuan_jmlkwitansi") < 1 || body.get("bantuan_totalbiaya").getAsFloat() <= 0) throw new Refusal(400, "Jumlah kwitansi dan biaya harus diisi");
        for (JsonObject d : Json.objects(Json.array(data, "declarations"))) {
            if (Json.str(d, "bantuan_no_form").equals(Json.str(body, "bantuan_no_form"))) throw new Refusal(409, "No form sudah dipakai");
        }
        if ("MAR".equals(code) && (!"M".equals(Json.str(employee, "status_keluarga")) || "1".equals(Json.str(employee, "is_claim")))) {
            throw new Refusal(400, "Pengajuan MAR hanya untuk status menikah, sekali");
        }
        JsonObject row = body.deepCopy();
        row.addProperty("status_id", "01");
        row.addProperty("status", true);
        Json.array(data, "declarations").add(row);
        return row;
    }

    /** ?no_form=: the receipts of the user's declaration. */
    private JsonElement receipts(Call call) throws Refusal {
        JsonObject d = declaration(store.user(call), call.query("no_form"));
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "receipts"))) {
            if (Json.str(r, "bantuan_no_form").equals(Json.str(d, "bantuan_no_form"))) out.add(Json.view(r));
        }
        return out;
    }

    /** A receipt (ClsBantuanDetail) on an open declaration of the user; LEN stays within its ceiling. */
    private JsonElement addReceipt(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject d = declaration(account, Json.str(body, "bantuan_no_form"));
        if (!"01".equals(Json.str(d, "status_id"))) throw new Refusal(400, "Deklarasi sudah dikirim");
        JsonObject type = type(Json.str(body, "jnsbantu_kode"));
        if (type == null || Json.str(body, "bantuan_keterangan").isEmpty()) throw new Refusal(400, "Data kwitansi tidak lengkap");
        float value = body.get("nilai_bantuan").getAsFloat();
        if (value <= 0) throw new Refusal(400, "Nominal harus diisi");
        if ("LEN".equals(Json.str(type, "jnsbantu_kode")) && value > Float.parseFloat(Json.str(type, "amount"))) throw new Refusal(400, "Nominal di atas plafon");
        JsonObject row = body.deepCopy();
        row.addProperty("status", true);
        Json.array(data, "receipts").add(row);
        return row;
    }

    /** ?pid=: removes a receipt of an open declaration of the user. */
    private JsonElement deleteReceipt(Call call) throws Refusal {
        JsonObject account = store.user(call);
        for (Iterator<JsonElement> it = Json.array(data, "receipts").iterator(); it.hasNext(); ) {
            JsonObject r = it.next().getAsJsonObject();
            if (!Json.str(r, "pid").equals(call.query("pid"))) continue;
            JsonObject d = declaration(account, Json.str(r, "bantuan_no_form"));
            if (!"01".equals(Json.str(d, "status_id"))) throw new Refusal(400, "Deklarasi sudah dikirim");
            it.remove();
            return Json.result(true, "Data dihapus");
        }
        throw new Refusal(404, "Kwitansi tidak ditemukan");
    }

    /** ?no_form=: submits the declaration (status 02) once it has a receipt; a MAR claim marks the employee. */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject d = declaration(account, call.query("no_form"));
        if (!"01".equals(Json.str(d, "status_id"))) throw new Refusal(400, "Deklarasi sudah dikirim");
        if (((JsonArray) receipts(call)).size() == 0) throw new Refusal(400, "Belum ada kwitansi");
        d.addProperty("status_id", "02");
        d.addProperty("sync_flag", 1);
        d.addProperty("sync_date", Json.now());
        if ("MAR".equals(Json.str(d, "bantuan_keterangan"))) employeeOf(account).addProperty("is_claim", "1");
        return Json.result(true, "Deklarasi terkirim");
    }

    /** The user's submitted declarations, newest first (ClsListDeklarasi). */
    private JsonElement declarations(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray all = Json.array(data, "declarations"), out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject();
            if (!Json.str(d, "bantuan_nrp").equals(Json.str(account, "nrp")) || "01".equals(Json.str(d, "status_id"))) continue;
            JsonObject type = type(Json.str(d, "bantuan_keterangan"));
            JsonObject o = new JsonObject();
            o.addProperty("pid", Json.str(d, "pid"));
            o.addProperty("no_form", Json.str(d, "bantuan_no_form"));
            o.addProperty("nrp", Json.str(d, "bantuan_nrp"));
            o.addProperty("nama", Json.str(d, "bantuan_nama"));
            o.addProperty("dept", Json.str(d, "bantuan_dept"));
            o.addProperty("district", Json.str(account, "district"));
            o.addProperty("tgl_noi", Json.str(d, "bantuan_tgl_noi"));
            o.addProperty("keterangan", Json.str(type, "jnsbantu_desc"));
            o.addProperty("tipe", Json.str(d, "bantuan_keterangan"));
            o.addProperty("status_id", Json.str(d, "status_id"));
            o.addProperty("status_desc", Json.str(d, "status_id").equals("03") ? "Disetujui" : "Menunggu verifikasi HC");
            o.addProperty("jml_kwitansi", Json.num(d, "bantuan_jmlkwitansi"));
            o.addProperty("jumlah_item", ((JsonArray) receiptsOf(d)).size());
            o.addProperty("jml_biaya", d.get("bantuan_totalbiaya").getAsFloat());
            out.add(o);
        }
        return out;
    }

    private JsonElement receiptsOf(JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "receipts"))) if (Json.str(r, "bantuan_no_form").equals(Json.str(d, "bantuan_no_form"))) out.add(r);
        return out;
    }

    /** ?no_form=: the approval steps of a submitted declaration: sent (done), HC verification, approval. */
    private JsonElement steps(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject d = declaration(account, call.query("no_form"));
        JsonArray out = new JsonArray();
        out.add(step("02", "Terkirim", Json.str(d, "sync_date"), Json.str(account, "name")));
        boolean approved = "03".equals(Json.str(d, "status_id"));
        out.add(step(approved ? "03" : "", "Verifikasi HC", approved ? Json.str(d, "approve_date") : "", "HC " + Json.str(account, "district")));
        return out;
    }

    private static JsonObject step(String status, String desc, String date, String pic) {
        JsonObject o = new JsonObject();
        o.addProperty("status_noi", status);
        o.addProperty("kode_noi", status);
        o.addProperty("status_desc", desc);
        o.addProperty("tanggal", date);
        o.addProperty("pic_nama", pic);
        return o;
    }
}
