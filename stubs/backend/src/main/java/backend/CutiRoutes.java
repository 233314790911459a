package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Leave forms of the Cuti Lemon module (ApiService "MobileAppsServices/...Cuti..." on ApiUrls.appUrl,
 * the attachment upload on ApiUrls.fileUrl). A form is made for a
 * choice, "Buat Cuti" (leave: days added one by one, then sent with the address, phone, stand-in and
 * superiors) or "Batal Cuti" (cancelling days of leave already sent: days chosen, saved, sent); a
 * draft (langkah 0) can be deleted, a sent one (langkah 1) waits for the superior. The remaining leave
 * is the yearly quota less the days of sent leave in categories that deduct it, less none of the days
 * a sent cancellation names. Data: its own file backend/cuti.json (menu entry CUT01 and its grants,
 * quotas and superiors per nrp, categories, one sent form of 10001); every call needs the session token.
 */
final class CutiRoutes {
    private static final String BUAT = "Buat Cuti";
    private static final String BATAL = "Batal Cuti";

    private final Store store;
    private final JsonObject data;

    CutiRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/cuti.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET mobileappsservices/validatecuti", this::validate);
        routes.put("POST mobileappsservices/createcuti", this::create);
        routes.put("GET mobileappsservices/getlistallcutibynrp", this::list);
        routes.put("GET mobileappsservices/getheadercuti", this::header);
        routes.put("GET mobileappsservices/getkategoricuti", this::categories);
        routes.put("GET mobileappsservices/getdetailcuti", this::details);
        routes.put("POST mobileappsservices/createdetailcuti", this::addDetail);
        routes.put("POST mobileappsservices/deletedetailcuti", this::deleteDetail);
        routes.put("POST mobileappsservices/sendsinglecuti", this::sendWithDetail);
        routes.put("POST mobileappsservices/sendmultiplecuti", this::sendHeader);
        routes.put("POST mobileappsservices/deletecuti", this::deleteForm);
        routes.put("GET mobileappsservices/getdetailbatalcutitemp", this::cancellable);
        routes.put("POST mobileappsservices/createdetailbatalcuti", this::saveCancellation);
        routes.put("POST mobileappsservices/kirimcuti", this::send);
        routes.put("POST uploadfile/uploadlemon", this::upload);
    }

    /** A refusal the screens show: status false with the reason. */
    private static final class Refused extends Exception {
        private static final long serialVersionUID = 1L;

        Refused(String remarks) {
            super(remarks);
        }
    }

    private interface Change {
        void apply(JsonObject user) throws Refusal, Refused;
    }

    private JsonObject outcome(Call call, Change change) throws Refusal {
        JsonObject user = store.user(call);
        try {
            change.apply(user);
            return Json.result(true, "Berhasil");
        } catch (Refused refused) {
            return Json.result(false, refused.getMessage());
        }
    }

    private List<JsonObject> forms() {
        return Json.objects(Json.array(data, "forms"));
    }

    private List<JsonObject> formsOf(String nrp) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject form : forms()) if (Json.str(form, "_nrp").equals(nrp)) found.add(form);
        return found;
    }

    private JsonObject form(String noForm) {
        for (JsonObject form : forms()) if (Json.str(form, "no_form").equals(noForm)) return form;
        return null;
    }

    /** The caller's draft of that choice, else a refusal saying why. */
    private JsonObject draft(JsonObject user, String noForm, String pilihan) throws Refused {
        JsonObject form = form(noForm);
        if (form == null || !Json.str(form, "_nrp").equals(Json.str(user, "nrp"))) throw new Refused("Form " + noForm + " tidak ditemukan");
        if (Json.num(form, "langkah") != 0) throw new Refused("Form " + noForm + " sudah dikirim");
        if (pilihan != null && !Json.str(form, "pilihan").equals(pilihan)) throw new Refused("Form " + noForm + " bukan form " + pilihan);
        return form;
    }

    private JsonObject category(String jenis) {
        for (JsonObject c : Json.objects(Json.array(data, "categories"))) {
            if (Json.str(c, "Jenis").equals(jenis) && Json.bool(c, "Aktif")) return c;
        }
        return null;
    }

    private static boolean sent(JsonObject form) {
        return Json.num(form, "langkah") >= 1;
    }

    /** The detail ids named by the nrp's cancellations (sent ones only, or drafts too). */
    private Set<Integer> cancelled(String nrp, boolean draftsToo) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject form : formsOf(nrp)) {
            if (Json.str(form, "pilihan").equals(BATAL) && (draftsToo || sent(form))) {
                for (JsonElement id : Json.array(form, "_batal")) ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    /** The days of the nrp's sent leave that no sent cancellation names. */
    private List<JsonObject> takenDays(String nrp) {
        Set<Integer> cancelled = cancelled(nrp, false);
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject form : formsOf(nrp)) {
            if (!Json.str(form, "pilihan").equals(BUAT) || !sent(form)) continue;
            for (JsonObject d : Json.objects(Json.array(form, "_details"))) if (!cancelled.contains(Json.num(d, "id"))) days.add(d);
        }
        return days;
    }

    private int remaining(String nrp) {
        int days = data.getAsJsonObject("quota").has(nrp) ? data.getAsJsonObject("quota").get(nrp).getAsInt() : 0;
        for (JsonObject d : takenDays(nrp)) if (deducts(d)) days -= Json.num(d, "jml_hari");
        return days;
    }

    private boolean deducts(JsonObject detail) {
        for (JsonObject c : Json.objects(Json.array(data, "categories"))) {
            if (Json.str(c, "Jenis").equals(Json.str(detail, "kategori"))) return Json.bool(c, "_deducts");
        }
        return false;
    }

    /** ?user= (pid_user): ReturnValue with sisa_cuti; status false while nothing is left. */
    private JsonElement validate(Call call) throws Refusal {
        store.user(call);
        JsonObject account = null;
        for (JsonObject a : Json.objects(store.list("accounts"))) if (Json.str(a, "pid_user").equals(call.query("user"))) account = a;
        if (account == null) return Json.result(false, "User " + call.query("user") + " tidak ditemukan");
        int left = remaining(Json.str(account, "nrp"));
        JsonObject o = Json.result(left > 0, left > 0 ? "" : "Sisa cuti anda sudah habis, pengajuan cuti tidak dapat dibuat");
        o.addProperty("sisa_cuti", left);
        return o;
    }

    /** ClsLemonHeader: a new draft of the caller for that choice; its number comes back as no_form. */
    private JsonElement create(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String pilihan = Json.str(body, "pilihan");
        if (!pilihan.equals(BUAT) && !pilihan.equals(BATAL)) return Json.result(false, "Pilihan " + pilihan + " tidak dikenal");
        if (Json.str(body, "keperluan").isEmpty()) return Json.result(false, "Keperluan wajib diisi");
        String nrp = Json.str(user, "nrp");
        if (pilihan.equals(BATAL) && cancellableDays(nrp).isEmpty()) return Json.result(false, "Tidak ada cuti yang dapat dibatalkan");
        int id = 0;
        for (JsonObject form : forms()) id = Math.max(id, Json.num(form, "id"));
        JsonObject form = new JsonObject();
        form.addProperty("id", ++id);
        form.addProperty("no_form", String.format(Locale.ROOT, "CL-%s-%04d", Json.str(user, "district"), id));
        form.addProperty("tgl_form", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date()));
        form.addProperty("_nrp", nrp);
        form.addProperty("pilihan", pilihan);
        form.addProperty("keperluan", Json.str(body, "keperluan"));
        form.addProperty("keterangan", Json.str(body, "keterangan"));
        form.addProperty("langkah", 0);
        JsonObject superiors = data.getAsJsonObject("superiors").getAsJsonObject(nrp);
        if (superiors != null) for (Map.Entry<String, JsonElement> e : superiors.entrySet()) form.add(e.getKey(), e.getValue());
        Json.array(data, "forms").add(form);
        JsonObject o = Json.result(true, "Form " + Json.str(form, "no_form") + " dibuat");
        o.addProperty("no_form", Json.str(form, "no_form"));
        return o;
    }

    private int days(JsonObject form) {
        int days = 0;
        if (Json.str(form, "pilihan").equals(BATAL)) {
            Set<Integer> chosen = new HashSet<>();
            for (JsonElement id : Json.array(form, "_batal")) chosen.add(id.getAsInt());
            for (JsonObject other : formsOf(Json.str(form, "_nrp"))) {
                for (JsonObject d : Json.objects(Json.array(other, "_details"))) if (chosen.contains(Json.num(d, "id"))) days += Json.num(d, "jml_hari");
            }
        } else {
            for (JsonObject d : Json.objects(Json.array(form, "_details"))) days += Json.num(d, "jml_hari");
        }
        return days;
    }

    /** ?user= (pid_user): that user's forms, newest first (ClsLemonList: posisi tells where the form stands). */
    private JsonElement list(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (!Json.str(a, "pid_user").equals(call.query("user"))) continue;
            List<JsonObject> own = formsOf(Json.str(a, "nrp"));
            own.sort((x, y) -> Json.num(y, "id") - Json.num(x, "id"));
            for (JsonObject form : own) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Json.num(form, "id"));
                row.addProperty("no_form", Json.str(form, "no_form"));
                row.addProperty("tgl_form", Json.str(form, "tgl_form"));
                row.addProperty("pilihan", Json.str(form, "pilihan"));
                row.addProperty("langkah", Json.num(form, "langkah"));
                row.addProperty("jml_hari", days(form));
                row.addProperty("posisi", sent(form) ? "Menunggu persetujuan " + Json.str(form, "nama_atasan") : "Draft");
                list.add(row);
            }
        }
        return list;
    }

    /** ?no_form=: [ClsLemonDetail], the form's header with the owner's nrp and name; [] for an unknown form. */
    private JsonElement header(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        JsonObject form = form(call.query("no_form"));
        if (form != null) {
            JsonObject row = Json.view(form);
            row.remove("id");
            row.remove("langkah");
            row.addProperty("nrp", Json.str(form, "_nrp"));
            row.addProperty("nama", Json.str(store.accountByNrp(Json.str(form, "_nrp")), "name"));
            list.add(row);
        }
        return list;
    }

    /** The categories that can be filed ([ClsLemoKategoriCuti]). */
    private JsonElement categories(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "categories"))) if (Json.bool(c, "Aktif")) list.add(Json.view(c));
        return list;
    }

    /** ?no_form=: the days of that form ([ClsCutiDetail]). */
    private JsonElement details(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        JsonObject form = form(call.query("no_form"));
        if (form != null) for (JsonObject d : Json.objects(Json.array(form, "_details"))) list.add(withForm(d, form));
        return list;
    }

    private static JsonObject withForm(JsonObject detail, JsonObject form) {
        JsonObject row = Json.view(detail);
        row.addProperty("no_form", Json.str(form, "no_form"));
        return row;
    }

    /**
     * Checks a day of leave for the caller's draft and adds it: a known category, a start date, 1 to
     * the category's maximum of days, the doctor's letter for sick leave, no overlap with other leave,
     * and for a category that deducts it no more than the leave left.
     */
    private void addDay(JsonObject user, JsonObject detail) throws Refused {
        JsonObject form = draft(user, Json.str(detail, "no_form"), BUAT);
        JsonObject category = category(Json.str(detail, "kategori"));
        if (category == null) throw new Refused("Kategori " + Json.str(detail, "kategori") + " tidak dapat diajukan");
        int days = Json.num(detail, "jml_hari");
        if (days < 1 || days > Json.num(category, "Jumlah_Maks")) {
            throw new Refused("Jumlah hari " + Json.str(category, "Jenis") + " 1 sampai " + Json.num(category, "Jumlah_Maks"));
        }
        if (Json.str(category, "Jenis").equals("Ijin - Sakit") && Json.str(detail, "attachment").isEmpty()) {
            throw new Refused("Ijin - Sakit wajib melampirkan surat dokter");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setLenient(false);
        Calendar start = Calendar.getInstance();
        try {
            start.setTime(day.parse(Json.str(detail, "tanggal_awal")));
        } catch (ParseException e) {
            throw new Refused("Tanggal awal tidak valid");
        }
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, days - 1);
        String from = day.format(start.getTime()), to = day.format(end.getTime());
        List<JsonObject> others = takenDays(Json.str(user, "nrp"));
        others.addAll(Json.objects(Json.array(form, "_details")));
        for (JsonObject other : others) {
            if (from.compareTo(Json.str(other, "tanggal_akhir")) <= 0 && to.compareTo(Json.str(other, "tanggal_awal")) >= 0) {
                throw new Refused("Tanggal " + from + " s/d " + to + " bentrok dengan cuti " + Json.str(other, "tanggal_awal") + " s/d " + Json.str(other, "tanggal_akhir"));
            }
        }
        JsonObject row = new JsonObject();
        if (Json.bool(category, "_deducts")) {
            int left = remaining(Json.str(user, "nrp"));
            for (JsonObject d : Json.objects(Json.array(form, "_details"))) if (deducts(d)) left -= Json.num(d, "jml_hari");
            if (days > left) throw new Refused("Jumlah hari melebihi sisa cuti (" + left + " hari)");
        }
        int id = 0;
        for (JsonObject f : forms()) for (JsonObject d : Json.objects(Json.array(f, "_details"))) id = Math.max(id, Json.num(d, "id"));
        row.addProperty("id", id + 1);
        for (String key : new String[]{"kategori", "pelaksanaan", "keterangan", "attachment"}) row.addProperty(key, Json.str(detail, key));
        row.addProperty("tanggal_awal", from);
        row.addProperty("tanggal_akhir", to);
        row.addProperty("jml_hari", days);
        row.addProperty("luar_Kota", Json.bool(detail, "luar_Kota"));
        Json.array(form, "_details").add(row);
    }

    /** Sends the caller's leave draft with its header: address and phone during leave and the superior are required, and at least one day. */
    private void sendLeave(JsonObject user, JsonObject header) throws Refused {
        JsonObject form = draft(user, Json.str(header, "no_form"), BUAT);
        if (Json.str(header, "alamat_cuti").trim().isEmpty() || Json.str(header, "no_telp").trim().isEmpty()) throw new Refused("Alamat dan no. telp selama cuti wajib diisi");
        if (Json.str(header, "nrp_atasan").trim().isEmpty()) throw new Refused("NRP atasan wajib diisi");
        if (Json.array(form, "_details").size() == 0) throw new Refused("Waktu cuti belum diisi");
        for (String key : new String[]{"keperluan", "keterangan", "alamat_cuti", "no_telp", "nrp_secondary", "nama_secondary",
                "nrp_atasan", "nama_atasan", "cc_nrp_atasan", "cc_nama_atasan"}) {
            form.addProperty(key, Json.str(header, key));
        }
        form.addProperty("langkah", 1);
    }

    /** ClsCutiDetail: a day added to the caller's leave draft. */
    private JsonElement addDetail(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        return outcome(call, user -> addDay(user, body));
    }

    /** ClsCutiDetail {id}: that day taken out of the caller's leave draft. */
    private JsonElement deleteDetail(Call call) throws Refusal {
        int id = Json.num(call.json().getAsJsonObject(), "id");
        return outcome(call, user -> {
            for (JsonObject form : formsOf(Json.str(user, "nrp"))) {
                JsonArray days = Json.array(form, "_details");
                for (int i = 0; i < days.size(); i++) {
                    if (Json.num(days.get(i).getAsJsonObject(), "id") != id) continue;
                    draft(user, Json.str(form, "no_form"), BUAT);
                    days.remove(i);
                    return;
                }
            }
            throw new Refused("Waktu cuti tidak ditemukan");
        });
    }

    /** ClsCutiParam {cuti, detail}: the first day added and the form sent in one go; a refused day leaves the draft as it was. */
    private JsonElement sendWithDetail(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        return outcome(call, user -> {
            JsonObject header = body.getAsJsonObject("cuti"), detail = body.getAsJsonObject("detail");
            JsonObject form = draft(user, Json.str(header, "no_form"), BUAT);
            JsonArray before = Json.array(form, "_details").deepCopy();
            addDay(user, detail);
            try {
                sendLeave(user, header);
            } catch (Refused refused) {
                form.add("_details", before);
                throw refused;
            }
        });
    }

    /** ClsLemonDetail: the header of a draft whose days are in; the form is sent. */
    private JsonElement sendHeader(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        return outcome(call, user -> sendLeave(user, body));
    }

    /** ClsLemonDetail {no_form}: the caller's draft removed; a sent form stays. */
    private JsonElement deleteForm(Call call) throws Refusal {
        String noForm = Json.str(call.json().getAsJsonObject(), "no_form");
        return outcome(call, user -> Json.array(data, "forms").remove(draft(user, noForm, null)));
    }

    /** The nrp's leave days still to be had: sent, and not named by any cancellation yet. */
    private List<JsonObject> cancellableDays(String nrp) {
        List<JsonObject> days = new ArrayList<>();
        Set<Integer> named = cancelled(nrp, true);
        for (JsonObject form : formsOf(nrp)) {
            if (!Json.str(form, "pilihan").equals(BUAT) || !sent(form)) continue;
            for (JsonObject d : Json.objects(Json.array(form, "_details"))) if (!named.contains(Json.num(d, "id"))) days.add(withForm(d, form));
        }
        return days;
    }

    /** ?no_form= (the caller's cancellation draft): the days it may cancel, those it names already included; [] otherwise. */
    private JsonElement cancellable(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        JsonObject form = form(call.query("no_form"));
        if (form == null || !Json.str(form, "_nrp").equals(Json.str(user, "nrp")) || !Json.str(form, "pilihan").equals(BATAL) || sent(form)) return list;
        JsonArray own = Json.array(form, "_batal");
        form.add("_batal", new JsonArray());
        for (JsonObject d : cancellableDays(Json.str(user, "nrp"))) list.add(d);
        form.add("_batal", own);
        return list;
    }

    /** [ClsBatalCuti {id, no_form, ischecked}]: the checked days become the draft's choice; at least one, each one it may cancel. */
    private JsonElement saveCancellation(Call call) throws Refusal {
        JsonArray rows = call.json().getAsJsonArray();
        return outcome(call, user -> {
            JsonArray chosen = new JsonArray();
            String noForm = "";
            for (JsonObject row : Json.objects(rows)) {
                noForm = Json.str(row, "no_form");
                if (Json.bool(row, "ischecked")) chosen.add(Json.num(row, "id"));
            }
            JsonObject form = draft(user, noForm, BATAL);
            if (chosen.size() == 0) throw new Refused("Pilih cuti yang akan dibatalkan");
            JsonArray before = Json.array(form, "_batal");
            form.add("_batal", new JsonArray());
            Set<Integer> open = new HashSet<>();
            for (JsonObject d : cancellableDays(Json.str(user, "nrp"))) open.add(Json.num(d, "id"));
            form.add("_batal", before);
            for (JsonElement id : chosen) if (!open.contains(id.getAsInt())) throw new Refused("Cuti " + id + " tidak dapat dibatalkan");
            form.add("_batal", chosen);
        });
    }

    /** ClsLemonDetail {no_form}: a cancellation draft whose days are saved is sent; its days count again from now on. */
    private JsonElement send(Call call) throws Refusal {
        String noForm = Json.str(call.json().getAsJsonObject(), "no_form");
        return outcome(call, user -> {
            JsonObject form = draft(user, noForm, BATAL);
            if (Json.array(form, "_batal").size() == 0) throw new Refused("Simpan pilihan cuti yang dibatalkan terlebih dahulu");
            form.addProperty("langkah", 1);
        });
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    /** UploadFile/UploadLemon (multipart "token" and "files"): the attachment's name is kept and given back as filename. */
    private JsonElement upload(Call call) throws Refusal {
        String token = "", name = null;
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                name = m.group(2);
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        String end;
        try {
            end = store.sessionEnd(token);
        } catch (NullPointerException notIssued) {
            throw new Refusal(401, Store.DENIED);
        }
        if (end.compareTo(Json.now()) <= 0) throw new Refusal(401, Store.DENIED);
        if (name == null) return Json.result(false, "Tidak ada file");
        Json.array(data, "uploads").add(name);
        JsonObject o = Json.result(true, "Upload berhasil");
        o.addProperty("filename", name);
        return o;
    }
}
