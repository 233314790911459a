package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Surat tugas (assignment letters, ServiceZalveVia/...) and their declarations (ServiceDeklarasi/...), part
 * general_jiep_surat_tugas, from backend/surat_tugas.json. A letter (ID_DOKUMEN "ST-nrp-nn") holds the
 * destinations (tujuan), the flight tickets and the approval history; dates of the data file are days
 * relative to today. A submitted letter is stored as "Waiting Approval" and listed first in the user's
 * history; it is refused without a destination, with a destination that returns before it leaves, or with an
 * advance (uang muka) over the domestic limit, the rule the create form checks. ULAP (field allowance)
 * counts the days at a destination that is no jobsite, UPD (travel allowance) every day. The declaration of a
 * letter (its pid_doc is the letter's id) keeps the ULAP/UPD entries, expenses and evidence the user adds
 * (photos he uploaded before, as the visitor's KTP); its calculation sums them per currency. Every call needs
 * the session token.
 */
final class SuratTugasRoutes {
    private static final String WAITING = "1";
    private final Store store;
    private final JsonObject data;

    SuratTugasRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/surat_tugas.json").getAsJsonObject("zalvevia");
        int n = 0;
        for (JsonObject doc : Json.objects(Json.array(data, "docs"))) {
            doc.addProperty("PID", "PID-" + (++n));
            doc.addProperty("TGL_BERANGKAT", day(Json.num(doc, "from_day")));
            doc.addProperty("TGL_KEMBALI", day(Json.num(doc, "to_day")));
            for (JsonObject t : Json.objects(Json.array(doc, "tujuan"))) {
                t.addProperty("TGL_BERANGKAT", day(Json.num(t, "from_day")));
                t.addProperty("TGL_KEMBALI", day(Json.num(t, "to_day")));
            }
            for (JsonObject t : Json.objects(Json.array(doc, "tiket"))) t.addProperty("TANGGAL", day(Json.num(t, "day")));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicezalvevia/gethistorystnew", this::history);
        routes.put("GET servicezalvevia/getdetailzalvevia", call -> {
            store.user(call);
            return detail(doc(call.query("id")));
        });
        routes.put("GET servicezalvevia/getdatast", this::dataSt);
        routes.put("GET servicezalvevia/getwilayah", call -> {
            store.user(call);
            boolean negeri = Boolean.parseBoolean(call.query("is_negeri")), jobsite = Boolean.parseBoolean(call.query("is_jobsite"));
            JsonArray out = new JsonArray();
            for (JsonObject w : Json.objects(Json.array(data, "wilayah"))) {
                if (Json.bool(w, "IS_NEGERI") == negeri && Json.bool(w, "IS_JOB_SITE") == jobsite) out.add(w);
            }
            return out;
        });
        routes.put("GET servicezalvevia/getpic", this::pic);
        routes.put("GET servicezalvevia/getairlines", call -> {
            store.user(call);
            JsonObject out = Json.result(true, "");
            out.add("airlines_pama", Json.array(data, "airlines"));
            return out;
        });
        routes.put("POST servicezalvevia/getkalkulasi", call -> {
            store.user(call);
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("data", kalkulasi(Json.array(call.json().getAsJsonObject(), "ClsKalkulasi")));
            return out;
        });
        routes.put("GET servicezalvevia/getnoktp", call -> {
            JsonObject user = store.user(call);
            JsonObject emp = employee(Json.str(user, "nrp"));
            if (emp == null) return Json.result(false, "No KTP not found");
            JsonObject out = Json.result(true, "");
            JsonObject ktp = new JsonObject();
            ktp.addProperty("NRP", Json.str(emp, "nrp"));
            ktp.addProperty("NO_KTP", Json.str(emp, "ktp"));
            JsonArray list = new JsonArray();
            list.add(ktp);
            out.add("data", list);
            return out;
        });
        routes.put("GET mobileappsservices/getherregistration", call -> {
            JsonObject user = store.user(call);
            JsonObject emp = employee(Json.str(user, "nrp"));
            JsonObject her = new JsonObject();
            her.addProperty("NRP", Json.str(user, "nrp"));
            her.addProperty("NAMA", Json.str(user, "name"));
            her.addProperty("TANGGAL_LAHIR", Json.str(user, "birthdate"));
            her.addProperty("KTP", Json.str(emp, "ktp"));
            JsonObject out = new JsonObject();
            out.add("data_employee", her);
            return out;
        });
        routes.put("POST servicezalvevia/submitzalvevia", this::submit);
        routes.put("POST servicezalvevia/uploadktpvisitor", call -> {
            JsonArray paths = upload(call, "/fileUpload/SuratTugas/KTP/");
            if (paths.size() == 0) return Json.result(false, "Tidak ada file");
            JsonObject out = Json.result(true, "Upload berhasil");
            out.add("path", paths.get(0));
            return out;
        });

        routes.put("GET servicedeklarasi/getdatadeklarasi", this::deklarasi);
        routes.put("GET servicedeklarasi/getulapupd", call -> list(call, "ulap_upd"));
        routes.put("GET servicedeklarasi/getpengeluaran", call -> list(call, "pengeluaran"));
        routes.put("GET servicedeklarasi/getevidence", call -> list(call, "evidence"));
        routes.put("GET servicedeklarasi/getperhitunganpengeluaran", call -> {
            store.user(call);
            return perhitungan(declared(call.query("pid_doc")));
        });
        routes.put("GET servicedeklarasi/getjmlnominal", call -> {
            store.user(call);
            declared(call.query("pid_doc"));
            long rate = data.getAsJsonObject("rates").get(call.query("ulap_upd").toUpperCase(Locale.ROOT).contains("UPD") ? "upd" : "ulap").getAsLong();
            return new com.google.gson.JsonPrimitive(String.valueOf(rate * call.queryInt("jml_hari", 0)));
        });
        routes.put("POST servicedeklarasi/saveulap", call -> save(call, "ulap_upd"));
        routes.put("POST servicedeklarasi/deleteulap", call -> delete(call, "ulap_upd"));
        routes.put("POST servicedeklarasi/savepengeluaran", call -> save(call, "pengeluaran"));
        routes.put("POST servicedeklarasi/deletepengeluaran", call -> delete(call, "pengeluaran"));
        routes.put("POST servicedeklarasi/savetujuan", call -> save(call, "tujuan"));
        routes.put("POST servicedeklarasi/deletetujuan", call -> delete(call, "tujuan"));
        routes.put("POST servicedeklarasi/deleteevidence", call -> delete(call, "evidence"));
        routes.put("POST servicedeklarasi/saveevidence", this::saveEvidence);
        routes.put("POST servicedeklarasi/sendfileevidence", call -> {
            JsonArray paths = upload(call, "/fileUpload/Evidence/");
            if (paths.size() == 0) return Json.result(false, "Tidak ada file evidence");
            JsonObject out = Json.result(true, "");
            out.add("remarks", paths);
            return out;
        });
        routes.put("POST servicedeklarasi/submitdocument", this::submitDeklarasi);
    }

    // ---- surat tugas ----

    private JsonElement history(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = Json.str(user, "nrp");
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(call.query("user"))) nrp = Json.str(a, "nrp");
        }
        JsonArray out = new JsonArray();
        JsonArray docs = Json.array(data, "docs");
        for (int i = docs.size() - 1; i >= 0; i--) {
            JsonObject doc = docs.get(i).getAsJsonObject();
            if (!Json.str(doc, "NRP").equals(nrp)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"ID_DOKUMEN", "TGL_BERANGKAT", "TGL_KEMBALI", "STATUS_DOC", "KEPUTUSAN", "KETERANGAN"}) {
                row.add(key, doc.get(key));
            }
            row.addProperty("KEPERLUAN", Json.str(doc, "KETERANGAN"));
            JsonArray tujuan = Json.array(doc, "tujuan");
            JsonObject first = tujuan.size() > 0 ? tujuan.get(0).getAsJsonObject() : new JsonObject();
            row.addProperty("TUJUAN", Json.str(first, "TUJUAN"));
            JsonArray tiket = Json.array(doc, "tiket");
            row.addProperty("BERANGKAT_DARI", tiket.size() > 0 ? Json.str(tiket.get(0).getAsJsonObject(), "DARI") : "");
            row.addProperty("BERANGKAT_TUJUAN", tiket.size() > 0 ? Json.str(tiket.get(0).getAsJsonObject(), "KE") : "");
            double um = doc.get("UANG_MUKA_IDR").getAsDouble();
            row.addProperty("UANG_MUKA", um > 0 ? "IDR " + String.format(Locale.ROOT, "%,.0f", um) : " ");
            JsonArray list = new JsonArray();
            for (JsonObject t : Json.objects(tiket)) {
                JsonObject l = new JsonObject();
                l.addProperty("TUJUAN", Json.str(t, "DARI") + " - " + Json.str(t, "KE"));
                l.addProperty("FLIGHT_NO", Json.str(t, "AIRLINEP"));
                l.addProperty("KODE_BOOKING", isApproved(doc) ? "BK" + Json.str(doc, "PID").replace("PID-", "") + Json.str(t, "KETERANGAN").charAt(0) : "");
                l.addProperty("PATH_TIKET_NEW", "");
                list.add(l);
            }
            row.add("list_tiket", list);
            row.addProperty("path_pdf", isApproved(doc) ? "/fileUpload/SuratTugas/" + Json.str(doc, "ID_DOKUMEN") + ".pdf" : "");
            out.add(row);
        }
        return out;
    }

    private static boolean isApproved(JsonObject doc) {
        return "99".equals(Json.str(doc, "STATUS_DOC"));
    }

    private JsonObject doc(String id) throws Refusal {
        for (JsonObject doc : Json.objects(Json.array(data, "docs"))) {
            if (Json.str(doc, "ID_DOKUMEN").equals(id) || Json.str(doc, "PID").equals(id)) return doc;
        }
        throw new Refusal(404, "Surat tugas " + id + " not found");
    }

    private JsonObject detail(JsonObject doc) throws Refusal {
        JsonObject account = store.accountByNrp(Json.str(doc, "NRP"));
        JsonObject emp = employee(Json.str(doc, "NRP"));
        JsonObject pelaksana = new JsonObject();
        pelaksana.addProperty("PID", Json.str(doc, "PID"));
        pelaksana.addProperty("ID_DOKUMEN", Json.str(doc, "ID_DOKUMEN"));
        pelaksana.addProperty("NRP", Json.str(doc, "NRP"));
        pelaksana.addProperty("NAMA", Json.str(account, "name"));
        pelaksana.addProperty("DEPT_DESC", Json.str(emp, "dept_desc"));
        pelaksana.addProperty("POS_TITLE", Json.str(account, "pos_title"));
        pelaksana.addProperty("GOLONGAN", Json.str(emp, "golongan"));
        pelaksana.addProperty("STATUS_DOC", Json.str(doc, "STATUS_DOC"));
        pelaksana.addProperty("KETERANGAN", Json.str(doc, "KETERANGAN"));
        pelaksana.addProperty("TUJUAN_AREA", Json.str(doc, "TUJUAN_AREA"));
        pelaksana.addProperty("TUJUAN_AREA_DESC", desc("area", Json.str(doc, "TUJUAN_AREA")));
        pelaksana.addProperty("TUJUAN_JENIS", Json.str(doc, "TUJUAN_JENIS"));
        pelaksana.addProperty("TUJUAN_JENIS_DESC", desc("jenis_st", Json.str(doc, "TUJUAN_JENIS")));
        pelaksana.addProperty("UANG_MUKA_IDR", doc.get("UANG_MUKA_IDR").getAsDouble());
        JsonObject out = new JsonObject();
        out.add("pelaksana", pelaksana);
        JsonArray tujuan = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(doc, "tujuan"))) {
            JsonObject row = t.deepCopy();
            row.addProperty("PID_DOC", Json.str(doc, "PID"));
            tujuan.add(row);
        }
        out.add("tujuan", tujuan);
        JsonArray tiket = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(doc, "tiket"))) {
            JsonObject row = t.deepCopy();
            row.addProperty("JAM_DESC", desc("jam", Json.str(t, "JAM_ID")));
            tiket.add(row);
        }
        out.add("tiket", tiket);
        JsonArray history = new JsonArray();
        history.add(step(Json.str(doc, "TGL_BERANGKAT"), "Pelaksana", Json.str(account, "name"), "SUBMIT", Json.str(doc, "KETERANGAN")));
        if (!WAITING.equals(Json.str(doc, "STATUS_DOC"))) {
            history.add(step(Json.str(doc, "TGL_BERANGKAT"), "Atasan", "Dewi Anggraini", Json.str(doc, "KEPUTUSAN").toUpperCase(Locale.ROOT), "OK"));
        }
        out.add("history", history);
        out.add("estimate_ulap_upd", estimasi(kalkulasi(Json.array(doc, "tujuan"))));
        return out;
    }

    private static JsonObject step(String date, String form, String owner, String action, String note) {
        JsonObject s = new JsonObject();
        s.addProperty("TANGGAL", date);
        s.addProperty("POSISI_FORM", form);
        s.addProperty("JOB_OWNER", owner);
        s.addProperty("AKSI", action);
        s.addProperty("CATATAN", note);
        s.addProperty("LEAD_TIME", "0");
        return s;
    }

    private JsonElement dataSt(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("dstrct_code", Json.str(user, "district"));
        emp.addProperty("div_code", Json.str(user, "div_func"));
        emp.addProperty("pos_title", Json.str(user, "pos_title"));
        emp.addProperty("telp_1", Json.str(user, "no_telp"));
        emp.addProperty("email", Json.str(user, "email"));
        // an advance is only granted while no approved letter of the user waits for its declaration
        boolean open = false;
        for (JsonObject doc : Json.objects(Json.array(data, "docs"))) {
            if (Json.str(doc, "NRP").equals(Json.str(user, "nrp")) && WAITING.equals(Json.str(doc, "STATUS_DOC"))) open = true;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", !open);
        out.addProperty("remarks", open ? "Uang muka tidak dapat diajukan: masih ada surat tugas yang menunggu persetujuan" : "");
        out.add("data_emp", emp);
        for (String key : new String[]{"jenis_st", "area", "jam", "currency", "bandara"}) out.add(key, Json.array(data, key));
        return out;
    }

    private JsonElement pic(Call call) throws Refusal {
        store.user(call);
        String search = call.query("district").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            boolean match = search.isEmpty() || Json.str(a, "district").toLowerCase(Locale.ROOT).contains(search)
                    || Json.str(a, "name").toLowerCase(Locale.ROOT).contains(search) || Json.str(a, "nrp").contains(search);
            if (!match) continue;
            JsonObject p = new JsonObject();
            p.addProperty("nrp", Json.str(a, "nrp"));
            p.addProperty("name", Json.str(a, "name"));
            p.addProperty("distrik", Json.str(a, "district"));
            p.addProperty("dept_code", Json.str(a, "dept_code"));
            p.addProperty("div_code", Json.str(a, "div_func"));
            p.addProperty("pos_title", Json.str(a, "pos_title"));
            out.add(p);
        }
        return out;
    }

    /** ClsDataKalkulasi of the destinations: UPD for every day, ULAP for the days away from a jobsite. */
    private JsonObject kalkulasi(JsonArray tujuan) throws Refusal {
        JsonObject rates = data.getAsJsonObject("rates");
        int hariUlap = 0, hariUpd = 0;
        for (JsonObject t : Json.objects(tujuan)) {
            int days = days(Json.str(t, "TGL_BERANGKAT"), Json.str(t, "TGL_KEMBALI"));
            hariUpd += days;
            if (!Json.bool(t, "IS_JOBSITE")) hariUlap += days;
        }
        double ulap = hariUlap * rates.get("ulap").getAsDouble(), upd = hariUpd * rates.get("upd").getAsDouble();
        JsonObject k = new JsonObject();
        k.addProperty("s_hari_ulap", hariUlap);
        k.addProperty("s_hari_upd", hariUpd);
        k.addProperty("s_amount_ulap", rates.get("ulap").getAsDouble());
        k.addProperty("s_amount_upd", rates.get("upd").getAsDouble());
        k.addProperty("s_ulap", ulap);
        k.addProperty("s_upd", upd);
        k.addProperty("s_total", ulap + upd);
        return k;
    }

    private static JsonObject estimasi(JsonObject k) {
        JsonObject e = new JsonObject();
        e.add("HARI_ULAP", k.get("s_hari_ulap"));
        e.add("HARI_UPD", k.get("s_hari_upd"));
        e.add("AMOUNTULAP", k.get("s_amount_ulap"));
        e.add("AMOUNTUPD", k.get("s_amount_upd"));
        e.add("ULAP", k.get("s_ulap"));
        e.add("UPD", k.get("s_upd"));
        e.add("TOTAL", k.get("s_total"));
        return e;
    }

    private JsonElement submit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject info = body.getAsJsonObject("sTBL_T_DOC");
        JsonArray tujuan = Json.array(body, "arr_TBL_T_DOC_TUJUAN");
        if (info == null || tujuan.size() == 0) return Json.result(false, "Tujuan dinas belum diisi");
        for (JsonObject t : Json.objects(tujuan)) {
            if (days(Json.str(t, "TGL_BERANGKAT"), Json.str(t, "TGL_KEMBALI")) < 1) {
                return Json.result(false, "Tanggal kembali ke " + Json.str(t, "TUJUAN") + " sebelum tanggal berangkat");
            }
        }
        double um = info.has("UANG_MUKA_IDR") ? info.get("UANG_MUKA_IDR").getAsDouble() : 0;
        if ("0".equals(Json.str(info, "TUJUAN_AREA")) && um > data.getAsJsonObject("rates").get("max_uang_muka_dalam_negeri").getAsDouble()) {
            return Json.result(false, "jumlah uang muka dibatasi Rp.5.000.000");
        }
        String nrp = Json.str(user, "nrp");
        int count = 0;
        for (JsonObject doc : Json.objects(Json.array(data, "docs"))) if (Json.str(doc, "NRP").equals(nrp)) count++;
        JsonObject doc = new JsonObject();
        doc.addProperty("ID_DOKUMEN", String.format(Locale.ROOT, "ST-%s-%02d", nrp, count + 1));
        doc.addProperty("PID", "PID-" + (Json.array(data, "docs").size() + 1));
        doc.addProperty("NRP", nrp);
        doc.addProperty("TUJUAN_AREA", Json.str(info, "TUJUAN_AREA"));
        doc.addProperty("TUJUAN_JENIS", Json.str(info, "TUJUAN_JENIS"));
        doc.addProperty("KETERANGAN", Json.str(info, "KETERANGAN"));
        doc.addProperty("KTP_NO", Json.str(info, "KTP_NO"));
        doc.addProperty("STATUS_DOC", WAITING);
        doc.addProperty("KEPUTUSAN", "Waiting Approval");
        doc.addProperty("UANG_MUKA_IDR", um);
        String from = null, to = null;
        for (JsonObject t : Json.objects(tujuan)) {
            if (from == null || Json.str(t, "TGL_BERANGKAT").compareTo(from) < 0) from = Json.str(t, "TGL_BERANGKAT");
            if (to == null || Json.str(t, "TGL_KEMBALI").compareTo(to) > 0) to = Json.str(t, "TGL_KEMBALI");
        }
        doc.addProperty("TGL_BERANGKAT", from);
        doc.addProperty("TGL_KEMBALI", to);
        doc.add("tujuan", tujuan);
        doc.add("tiket", Json.array(body, "arr_TBL_T_DOC_TIKET"));
        Json.array(data, "docs").add(doc);
        return Json.result(true, "Surat tugas " + Json.str(doc, "ID_DOKUMEN") + " berhasil disubmit");
    }

    // ---- deklarasi ----

    /** The declaration of a letter, created empty on first use. */
    private JsonObject declared(String id) throws Refusal {
        JsonObject doc = doc(id);
        if (!doc.has("deklarasi")) {
            JsonObject d = new JsonObject();
            for (String key : new String[]{"ulap_upd", "pengeluaran", "evidence"}) d.add(key, new JsonArray());
            doc.add("deklarasi", d);
        }
        return doc;
    }

    private JsonElement deklarasi(Call call) throws Refusal {
        store.user(call);
        JsonObject doc = declared(call.query("id"));
        JsonObject master = data.getAsJsonObject("deklarasi");
        JsonObject d = doc.getAsJsonObject("deklarasi");
        JsonObject detail = detail(doc);
        JsonObject pelaksana = detail.getAsJsonObject("pelaksana");
        int totalHari = days(Json.str(doc, "TGL_BERANGKAT"), Json.str(doc, "TGL_KEMBALI"));
        pelaksana.addProperty("TOTAL_HARI", totalHari);
        pelaksana.addProperty("LIBUR_SK", master.get("libur_sk").getAsInt());
        for (String key : new String[]{"IST_ISTIRAHAT_SITE", "IST_LEMBUR", "IST_ULAP", "IST_UPD"}) pelaksana.addProperty(key, Json.num(d, key));
        JsonObject out = new JsonObject();
        out.addProperty("pid_doc", Json.str(doc, "ID_DOKUMEN"));
        out.addProperty("curr_ulap", "IDR");
        out.addProperty("total_libur", totalHari);
        out.add("pelaksana", pelaksana);
        for (String key : new String[]{"status_st", "jenis_ulap", "curr_pengeluaran", "upload_desc"}) out.add(key, Json.array(master, key));
        JsonArray tujuan = new JsonArray();
        for (JsonObject t : Json.objects(detail.getAsJsonArray("tujuan"))) {
            t.addProperty("PID", Json.str(doc, "ID_DOKUMEN") + "-" + Json.str(t, "TUJUAN"));
            tujuan.add(t);
        }
        out.add("tujuan", tujuan);
        JsonArray libur = new JsonArray();
        libur.add(libur(totalHari, "hari surat tugas"));
        libur.add(libur(master.get("libur_sk").getAsInt(), "libur SK"));
        out.add("libur_st", libur);
        out.add("estimate_ulap_upd", detail.get("estimate_ulap_upd"));
        for (String key : new String[]{"ulap_upd", "pengeluaran", "evidence"}) out.add(key, Json.array(d, key));
        out.add("perhitungan_pengeluaran", perhitungan(doc));
        return out;
    }

    private static JsonObject libur(int value, String remarks) {
        JsonObject l = new JsonObject();
        l.addProperty("value", value);
        l.addProperty("remarks", remarks);
        return l;
    }

    private JsonElement list(Call call, String key) throws Refusal {
        store.user(call);
        return Json.array(declared(call.query("pid_doc")).getAsJsonObject("deklarasi"), key);
    }

    /** Adds an entry (sType "1", or no PID) or replaces the one with its PID. */
    private JsonElement save(Call call, String key) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject doc = declared(Json.str(body, "PID_DOC"));
        if ("tujuan".equals(key)) return Json.result(true, "Tujuan " + Json.str(body, "TUJUAN") + " disimpan");
        if ("pengeluaran".equals(key) && Json.str(body, "TANGGAL").isEmpty()) return Json.result(false, "Tanggal pengeluaran belum diisi");
        JsonArray list = Json.array(doc.getAsJsonObject("deklarasi"), key);
        body.addProperty("CREATED_BY", Json.str(user, "nrp"));
        body.addProperty("CREATED_NAME", Json.str(user, "name"));
        for (int i = 0; i < list.size(); i++) {
            if (!Json.str(body, "PID").isEmpty() && Json.str(list.get(i).getAsJsonObject(), "PID").equals(Json.str(body, "PID"))) {
                list.set(i, body);
                return Json.result(true, "Data berhasil diubah");
            }
        }
        body.addProperty("PID", key + "-" + System.nanoTime());
        list.add(body);
        return Json.result(true, "Data berhasil disimpan");
    }

    private JsonElement delete(Call call, String key) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        for (JsonObject doc : Json.objects(Json.array(data, "docs"))) {
            if (!doc.has("deklarasi")) continue;
            JsonArray list = Json.array(doc.getAsJsonObject("deklarasi"), key);
            for (int i = 0; i < list.size(); i++) {
                if (Json.str(list.get(i).getAsJsonObject(), "PID").equals(Json.str(body, "PID"))) {
                    list.remove(i);
                    return Json.result(true, "Data berhasil dihapus");
                }
            }
        }
        if ("tujuan".equals(key)) return Json.result(true, "Tujuan dihapus");
        return Json.result(false, "Data tidak ditemukan");
    }

    private JsonElement saveEvidence(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject doc = declared(Json.str(body, "sPidDoc"));
        JsonObject e = new JsonObject();
        e.addProperty("PID", "evidence-" + System.nanoTime());
        e.addProperty("PID_DOC", Json.str(doc, "ID_DOKUMEN"));
        e.addProperty("KATEGORI", Json.str(body, "sKategori"));
        String description = Json.str(body, "sKategori");
        for (JsonObject j : Json.objects(Json.array(data.getAsJsonObject("deklarasi"), "upload_desc"))) {
            if (Json.str(j, "ID").equals(description)) description = Json.str(j, "DESCRIPTION");
        }
        e.addProperty("DESCRIPTION", description);
        JsonArray paths = new JsonArray();
        for (JsonElement joined : Json.array(body, "iPath")) {
            for (String p : joined.getAsString().split(",")) {
                if (p.isEmpty()) continue;
                if (!uploaded(user, p)) return Json.result(false, "Evidence " + p + " belum diupload");
                JsonObject path = new JsonObject();
                path.addProperty("PATH", p);
                paths.add(path);
            }
        }
        e.addProperty("COUNT_PATH", String.valueOf(paths.size()));
        e.add("list_path", paths);
        e.addProperty("CREATED_BY", Json.str(user, "nrp"));
        Json.array(doc.getAsJsonObject("deklarasi"), "evidence").add(e);
        return Json.result(true, "Evidence disimpan");
    }

    private JsonElement submitDeklarasi(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject doc = declared(Json.str(body, "PID"));
        JsonObject d = doc.getAsJsonObject("deklarasi");
        int taken = Json.num(body, "IST_ISTIRAHAT_SITE") + Json.num(body, "IST_LEMBUR") + Json.num(body, "IST_ULAP") + Json.num(body, "IST_UPD");
        if (taken > days(Json.str(doc, "TGL_BERANGKAT"), Json.str(doc, "TGL_KEMBALI"))) {
            return Json.result(false, "Akumulasi Total Hari Istirahat tidak sesuai");
        }
        for (String key : new String[]{"IST_ISTIRAHAT_SITE", "IST_LEMBUR", "IST_ULAP", "IST_UPD"}) d.addProperty(key, Json.num(body, key));
        boolean submit = "1".equals(Json.str(body, "sType"));
        if (submit) {
            doc.addProperty("STATUS_DOC", "21");
            doc.addProperty("KEPUTUSAN", "Deklarasi Submitted");
        }
        return Json.result(true, submit ? "Deklarasi " + Json.str(doc, "ID_DOKUMEN") + " berhasil disubmit" : "Deklarasi disimpan");
    }

    /** The expense calculation of a declaration: one row per kind, summed per currency (IDR, USD, other). */
    private JsonArray perhitungan(JsonObject doc) {
        JsonObject d = doc.getAsJsonObject("deklarasi");
        double[][] sums = new double[4][3];
        for (JsonObject u : Json.objects(Json.array(d, "ulap_upd"))) {
            int row = Json.str(u, "JENIS").toUpperCase(Locale.ROOT).contains("UPD") ? 1 : 0;
            sums[row][currency(Json.str(u, "CURRENCY"))] += u.get("AMOUNT").getAsDouble();
        }
        for (JsonObject p : Json.objects(Json.array(d, "pengeluaran"))) {
            int c = currency(Json.str(p, "CURRENCY"));
            sums[2][c] += number(p, "TRANSPORTASI") + number(p, "HOTEL_MAKAN");
            sums[3][c] += number(p, "DOC_OTHERS");
        }
        String[] names = {"ULAP", "UPD", "Transportasi, Hotel & Makan", "Dokumen & Lainnya"};
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("ROW_NO", i + 1);
            row.addProperty("DETAIL", names[i]);
            for (int c = 0; c < 3; c++) row.addProperty("CURR" + (c + 1), String.format(Locale.ROOT, "%.0f", sums[i][c]));
            out.add(row);
        }
        return out;
    }

    private static int currency(String code) {
        return "IDR".equalsIgnoreCase(code) || code.isEmpty() ? 0 : "USD".equalsIgnoreCase(code) ? 1 : 2;
    }

    private static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(Json.str(o, key).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- helpers ----

    private static final Pattern FILE_PART = Pattern.compile("filename=\"([^\"]+)\"");

    /** The multipart files' paths under the folder, kept as the caller's uploads. */
    private JsonArray upload(Call call, String folder) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray paths = new JsonArray();
        Matcher m = FILE_PART.matcher(call.body);
        while (m.find()) {
            JsonObject upload = new JsonObject();
            upload.addProperty("path", folder + m.group(1));
            upload.addProperty("nrp", Json.str(user, "nrp"));
            Json.array(data, "uploads").add(upload);
            paths.add(folder + m.group(1));
        }
        return paths;
    }

    private boolean uploaded(JsonObject user, String path) {
        for (JsonObject u : Json.objects(Json.array(data, "uploads"))) {
            if (Json.str(u, "path").equals(path) && Json.str(u, "nrp").equals(Json.str(user, "nrp"))) return true;
        }
        return false;
    }

    private JsonObject employee(String nrp) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) if (Json.str(e, "nrp").equals(nrp)) return e;
        return null;
    }

    private String desc(String list, String id) {
        for (JsonObject o : Json.objects(Json.array(data, list))) if (Json.str(o, "ID").equals(id)) return Json.str(o, "DESCRIPTION");
        return "";
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    /** Days from departure to return, both counted (yyyyMMdd); 0 when the return lies before the departure. */
    private static int days(String from, String to) throws Refusal {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            Date a = f.parse(from), b = f.parse(to);
            long diff = TimeUnit.MILLISECONDS.toDays(b.getTime() - a.getTime() + TimeUnit.HOURS.toMillis(12));
            return diff < 0 ? 0 : (int) diff + 1;
        } catch (ParseException e) {
            throw new Refusal(400, "Tanggal tidak valid: " + from + " - " + to);
        }
    }
}
