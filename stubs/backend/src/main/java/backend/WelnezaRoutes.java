package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Welneza, from its own data file (backend/welneza.json): the employees'
 * certificates (IS_SERTIFIKAT "Yes", issued by the company) and personal documents ("No", kept by the
 * employee: added, edited and deleted through ServiceWelneza/uploadSertifikat), their files (uploaded
 * first through Welneza/Upload on the file address), the document categories and the event and
 * training certificates of ServiceSertifikatDigital. Every call needs a valid session token.
 */
final class WelnezaRoutes {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);
    private static final String DAY = "yyyy-MM-dd";

    private final Store store;
    private final JsonObject data;
    /** File names received by Welneza/Upload, which a document may name as its PATH_FILE. */
    private final Set<String> uploads = new HashSet<>();
    private int next = 100;

    WelnezaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/welneza.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicewelneza/getwelneza", call -> documents(call, "Yes"));
        routes.put("GET servicewelneza/getwelnezapersonal", call -> documents(call, "No"));
        routes.put("GET servicewelneza/getkategori", this::categories);
        routes.put("POST servicewelneza/uploadsertifikat", this::save);
        routes.put("POST welneza/upload", this::upload);
        routes.put("POST servicesertifikatdigital/get_list_sertifikat", this::eventCertificates);
    }

    /**
     * ?nrp= (the user name the app keeps as "nrp", or the nrp): that employee's certificates or personal
     * documents with their files, WARNING 1 when expired or expiring within 30 days.
     */
    private JsonElement documents(Call call, String kind) throws Refusal {
        store.user(call);
        JsonObject employee = store.accountByUsername(call.query("nrp"));
        String nrp = employee != null ? Json.str(employee, "nrp") : call.query("nrp");
        JsonArray list = new JsonArray();
        for (JsonObject s : Json.objects(Json.array(data, "sertifikat"))) {
            if (!Json.str(s, "NRP").equals(nrp) || !Json.str(s, "IS_SERTIFIKAT").equalsIgnoreCase(kind)) continue;
            JsonObject row = new JsonObject();
            JsonObject sertifikat = s.deepCopy();
            sertifikat.addProperty("WARNING", expiresSoon(Json.str(s, "TGL_BERAKHIR")) ? 1 : 0);
            row.add("sertifikat", sertifikat);
            row.add("dokumen", files(Json.str(s, "ID_DOK")));
            list.add(row);
        }
        JsonObject answer = answer(true, "");
        answer.add("listWelneza", list);
        return answer;
    }

    private JsonElement categories(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject k : Json.objects(Json.array(data, "kategori"))) {
            if (Json.str(k, "STATUS").equals("1")) list.add(k.deepCopy());
        }
        JsonObject answer = answer(true, "");
        answer.add("listKategori", list);
        return answer;
    }

    /**
     * ?mode=I (a new personal document of the caller), U (the caller's document ID_DOK changed, its files
     * replaced by PID) or D (the caller's document ID_DOK and its files removed). A new or changed document
     * needs a known category, name, number, both dates (yyyy-MM-dd, the end after the start, the start not
     * after today) and one or two files uploaded before.
     */
    private JsonElement save(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = Json.str(user, "nrp");
        String mode = call.query("mode");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject in = body.has("sertifikat") ? body.getAsJsonObject("sertifikat") : new JsonObject();
        JsonArray files = Json.array(body, "dokumen");
        JsonObject held = null;
        if (!mode.equals("I")) {
            for (JsonObject s : Json.objects(Json.array(data, "sertifikat"))) {
                if (Json.str(s, "ID_DOK").equals(Json.str(in, "ID_DOK"))) held = s;
            }
            if (held == null || !Json.str(held, "NRP").equals(nrp) || !Json.str(held, "IS_SERTIFIKAT").equals("No")) {
                return answer(false, "Dokumen tidak ditemukan");
            }
        }
        if (mode.equals("D")) {
            Json.array(data, "sertifikat").remove(held);
            for (JsonObject f : Json.objects(files(Json.str(held, "ID_DOK")))) removeFile(Json.str(f, "PID"));
            return answer(true, "Dokumen berhasil dihapus");
        }
        if (!mode.equals("I") && !mode.equals("U")) return answer(false, "Mode " + mode + " tidak dikenal");
        String refused = check(in, files, nrp);
        if (refused != null) return answer(false, refused);
        JsonObject doc = held != null ? held : new JsonObject();
        String id = held != null ? Json.str(held, "ID_DOK") : "DOK-" + (++next);
        doc.addProperty("ID_DOK", id);
        doc.addProperty("NRP", nrp);
        doc.addProperty("NAMA", Json.str(user, "name"));
        doc.addProperty("POS_TITLE", Json.str(user, "pos_title"));
        doc.addProperty("DSTRCT_CODE", Json.str(user, "district"));
        doc.addProperty("IS_SERTIFIKAT", "No");
        for (String key : new String[]{"DOKUMEN_NAMA", "DOKUMEN_NOMOR", "KATEGORI_ID", "KATEGORI_DESC"}) {
            doc.addProperty(key, Json.str(in, key));
        }
        doc.addProperty("TGL_TERBIT", Json.str(in, "TGL_TERBIT") + "T12:00:00");
        doc.addProperty("TGL_BERAKHIR", Json.str(in, "TGL_BERAKHIR") + "T12:00:00");
        doc.addProperty("CREATED_BY", nrp);
        if (held == null) Json.array(data, "sertifikat").add(doc);
        for (JsonObject f : Json.objects(files)) {
            String pid = Json.str(f, "PID");
            if (!pid.isEmpty()) removeFile(pid);
            JsonObject file = new JsonObject();
            file.addProperty("PID", pid.isEmpty() ? "F-" + (++next) : pid);
            file.addProperty("ID_DOK", id);
            file.addProperty("PATH_FILE", Json.str(f, "PATH_FILE"));
            file.addProperty("NUMBER_OF_FILE", Json.num(f, "NUMBER_OF_FILE"));
            file.addProperty("CREATED_BY", nrp);
            file.addProperty("DESKRIPSI", Json.str(f, "DESKRIPSI"));
            Json.array(data, "dokumen").add(file);
        }
        return answer(true, mode.equals("I") ? "Dokumen berhasil disimpan" : "Dokumen berhasil diubah");
    }

    /** The reason a new or changed document is refused, null when it is whole. */
    private String check(JsonObject in, JsonArray files, String nrp) {
        boolean category = false;
        for (JsonObject k : Json.objects(Json.array(data, "kategori"))) {
            category |= Json.str(k, "KATEGORI_ID").equals(Json.str(in, "KATEGORI_ID")) && Json.str(k, "STATUS").equals("1");
        }
        if (!category) return "Kategori tidak dikenal";
        if (Json.str(in, "DOKUMEN_NAMA").trim().isEmpty() || Json.str(in, "DOKUMEN_NOMOR").trim().isEmpty()) {
            return "Nama dan nomor dokumen wajib diisi";
        }
        Date start = day(Json.str(in, "TGL_TERBIT")), end = day(Json.str(in, "TGL_BERAKHIR"));
        if (start == null || end == null) return "Tanggal tidak valid";
        if (!end.after(start)) return "Tanggal berakhir harus setelah tanggal diterbitkan";
        if (start.after(new Date())) return "Tanggal diterbitkan tidak boleh setelah hari ini";
        if (files.size() == 0 || files.size() > 2) return "Dokumen harus 1 atau 2 file";
        for (JsonObject f : Json.objects(files)) {
            if (!uploads.contains(Json.str(f, "PATH_FILE")) && !known(Json.str(f, "PATH_FILE"))) {
                return "File " + Json.str(f, "PATH_FILE") + " belum diupload";
            }
        }
        return null;
    }

    /** Welneza/Upload (multipart "token" text part, "files" file parts): the names kept; no file: status false. */
    private JsonElement upload(Call call) throws Refusal {
        String token = null;
        JsonArray names = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        if (token == null || !isSession(token)) throw new Refusal(401, Store.DENIED);
        if (names.size() == 0) return answer(false, "Tidak ada file");
        for (JsonElement n : names) uploads.add(n.getAsString());
        return answer(true, names.size() + " file diupload");
    }

    /** The caller's event and training certificates ({description_1..3, url}), the PDFs on the file address. */
    private JsonElement eventCertificates(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray events = new JsonArray(), trainings = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "sertifikat_digital"))) {
            if (!Json.str(c, "_nrp").equals(nrp)) continue;
            JsonObject row = store.withAddresses(Json.view(c), "url");
            (Json.str(c, "_type").equals("event") ? events : trainings).add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", events.size() + trainings.size());
        answer.add("event_pdf", events);
        answer.add("training_pdf", trainings);
        return answer;
    }

    private boolean isSession(String token) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() > System.currentTimeMillis();
        } catch (NullPointerException | ParseException notIssued) {
            return false;
        }
    }

    private JsonArray files(String idDok) {
        JsonArray found = new JsonArray();
        for (JsonObject f : Json.objects(Json.array(data, "dokumen"))) {
            if (Json.str(f, "ID_DOK").equals(idDok)) found.add(f.deepCopy());
        }
        return found;
    }

    private boolean known(String path) {
        for (JsonObject f : Json.objects(Json.array(data, "dokumen"))) {
            if (Json.str(f, "PATH_FILE").equals(path)) return true;
        }
        return false;
    }

    private void removeFile(String pid) {
        JsonArray all = Json.array(data, "dokumen");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Json.str(all.get(i).getAsJsonObject(), "PID").equals(pid)) all.remove(i);
        }
    }

    private static boolean expiresSoon(String end) {
        Date date = day(end.length() >= 10 ? end.substring(0, 10) : end);
        return date != null && date.getTime() - System.currentTimeMillis() < 30L * 24 * 3600 * 1000;
    }

    private static Date day(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(DAY, Locale.ROOT);
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** ResponseWelneza's outcome: status, remark and remarks alike, error on a refusal. */
    private static JsonObject answer(boolean status, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("remark", remark);
        o.addProperty("remarks", remark);
        o.addProperty("error", status ? "" : remark);
        return o;
    }
}
