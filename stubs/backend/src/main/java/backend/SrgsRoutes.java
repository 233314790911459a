package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SRGS indexes (ApiService "ServiceFlus/...SRGS..." on ApiUrls.appUrl, the photo upload on
 * ApiUrls.fileUrl): the index kinds with their checklist items, periods and filling guide, the
 * districts (backend/srgs.json); the indexes created (one per kind, district and period, numbered
 * per kind), the answers saved or submitted to them with their PICA, the check whether an answer
 * needs a PICA, an index's items with a PICA, and the uploaded photo names. Every call needs the
 * session token.
 */
final class SrgsRoutes {
    private final Store store;
    private final JsonObject data;
    private int nextDetail = 1;

    SrgsRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/srgs.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceflus/getdatacreateindex", this::createData);
        routes.put("GET serviceflus/getdatachecklistindex", this::checklist);
        routes.put("POST serviceflus/postaddsrgsindex", this::createIndex);
        routes.put("POST serviceflus/postaddsrgsindexdetail", this::saveAnswers);
        routes.put("GET serviceflus/getcheckispica", this::checkPica);
        routes.put("GET serviceflus/getlistoutclosedetail", this::picaItems);
        routes.put("POST upload/upload_srgs_index", this::upload);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : Json.objects(Json.array(data, list))) {
            if (Json.str(o, key).equals(value)) return o;
        }
        return null;
    }

    private JsonObject item(String pidItem) {
        for (JsonObject kind : Json.objects(Json.array(data, "categories"))) {
            for (JsonObject item : Json.objects(Json.array(kind, "_items"))) {
                if (Json.str(item, "pid").equals(pidItem)) return item;
            }
        }
        return null;
    }

    private static JsonObject refused(String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("remark", remark);
        o.addProperty("remarks", remark);
        return o;
    }

    /** The next transaction number of a kind: its code and the count of its indexes plus one. */
    private String nextNumber(JsonObject kind) {
        int count = 0;
        for (JsonObject index : Json.objects(Json.array(data, "indexes"))) {
            if (Json.str(index, "pid_kategori").equals(Json.str(kind, "pid"))) count++;
        }
        return String.format(Locale.ROOT, "%s-%04d", Json.str(kind, "kode"), count + 1);
    }

    /** ClsCreateIndex: no spid_kategori, the kinds and districts; a kind, its periods. */
    private JsonElement createData(Call call) throws Refusal {
        store.user(call);
        String pid = call.query("spid_kategori");
        JsonObject o = new JsonObject();
        if (pid.isEmpty()) {
            JsonArray kinds = new JsonArray();
            for (JsonObject kind : Json.objects(Json.array(data, "categories"))) {
                JsonObject k = new JsonObject();
                k.addProperty("pid", Json.str(kind, "pid"));
                k.addProperty("kode", Json.str(kind, "kode"));
                k.addProperty("nama", Json.str(kind, "nama"));
                kinds.add(k);
            }
            JsonArray districts = new JsonArray();
            for (JsonElement d : Json.array(data, "districts")) {
                JsonObject district = new JsonObject();
                district.addProperty("dstrct_code", d.getAsString());
                districts.add(district);
            }
            o.add("jenis_index", kinds);
            o.add("distrik", districts);
        } else {
            JsonObject kind = find("categories", "pid", pid);
            if (kind == null) return refused("Jenis index tidak ditemukan");
            JsonArray periods = new JsonArray();
            for (JsonElement p : Json.array(kind, "periods")) {
                JsonObject period = new JsonObject();
                period.addProperty("periode", p.getAsString());
                periods.add(period);
            }
            o.add("periode", periods);
        }
        o.addProperty("status", true);
        o.addProperty("remark", "");
        return o;
    }

    /**
     * ClsDetailCeklisIndex: the kind's checklist items and filling guide; with spid_index, that
     * index's answers and number, else the kind's next number.
     */
    private JsonElement checklist(Call call) throws Refusal {
        store.user(call);
        JsonObject kind = find("categories", "pid", call.query("spid_kategori"));
        if (kind == null) return refused("Jenis index tidak ditemukan");
        JsonObject index = null;
        if (!call.query("spid_index").isEmpty()) {
            index = find("indexes", "pid_index", call.query("spid_index"));
            if (index == null || !Json.str(index, "pid_kategori").equals(Json.str(kind, "pid"))) {
                return refused("Index tidak ditemukan");
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(kind, "_items"))) {
            JsonObject row = Json.view(item);
            JsonObject answer = index == null ? null : answerOf(index, Json.str(item, "pid"));
            row.addProperty("jawaban", answer == null ? "" : Json.str(answer, "jawaban"));
            items.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("remark", "");
        o.addProperty("nomor_transaksi", index == null ? nextNumber(kind) : Json.str(index, "transaction_no"));
        o.addProperty("panduan_pengisian", store.address(Json.str(kind, "panduan_pengisian")));
        o.add("list_data", items);
        return o;
    }

    private static JsonObject answerOf(JsonObject index, String pidItem) {
        for (JsonObject answer : Json.objects(Json.array(index, "_answers"))) {
            if (Json.str(answer, "pid_item").equals(pidItem)) return answer;
        }
        return null;
    }

    /** ClsReturnCreateIndex: a new index of a kind, district and period open for the kind, made by the caller. */
    private JsonElement createIndex(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject kind = find("categories", "pid", Json.str(body, "pid_kategori"));
        String district = Json.str(body, "dstrct_code");
        String period = Json.str(body, "periode");
        if (kind == null) return refused("Jenis index tidak ditemukan");
        boolean knownDistrict = false;
        for (JsonElement d : Json.array(data, "districts")) knownDistrict |= d.getAsString().equals(district);
        if (!knownDistrict) return refused("Distrik tidak valid");
        boolean openPeriod = false;
        for (JsonElement p : Json.array(kind, "periods")) openPeriod |= p.getAsString().equals(period);
        if (!openPeriod) return refused("Periode tidak valid");
        for (JsonObject index : Json.objects(Json.array(data, "indexes"))) {
            if (Json.str(index, "pid_kategori").equals(Json.str(kind, "pid")) && Json.str(index, "dstrct_code").equals(district)
                    && Json.str(index, "periode").equals(period)) {
                return refused("Index " + Json.str(kind, "kode") + " distrik " + district + " periode " + period
                        + " sudah dibuat (" + Json.str(index, "transaction_no") + ")");
            }
        }
        JsonObject index = new JsonObject();
        index.addProperty("pid_index", String.format(Locale.ROOT, "IDX-%04d", Json.array(data, "indexes").size() + 1));
        index.addProperty("transaction_no", nextNumber(kind));
        index.addProperty("pid_kategori", Json.str(kind, "pid"));
        index.addProperty("dstrct_code", district);
        index.addProperty("periode", period);
        index.addProperty("nrp", Json.str(user, "nrp"));
        index.addProperty("status", 0);
        index.add("_answers", new JsonArray());
        Json.array(data, "indexes").add(index);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("remarks", "Index " + Json.str(index, "transaction_no") + " berhasil dibuat");
        o.addProperty("pid_index", Json.str(index, "pid_index"));
        o.addProperty("err", "");
        return o;
    }

    /**
     * ClsReturnPostIndex / ClsReturnValue: the answers (and PICA fields) of one index's items are
     * kept; save "1" submits the index, which needs every item answered; a submitted index takes
     * no more answers.
     */
    private JsonElement saveAnswers(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = call.json().getAsJsonArray();
        if (rows.size() == 0) return refused("Tidak ada data");
        JsonObject index = find("indexes", "pid_index", Json.str(rows.get(0).getAsJsonObject(), "pid_index"));
        if (index == null) return refused("Index tidak ditemukan");
        if (Json.num(index, "status") == 1) return refused("Index " + Json.str(index, "transaction_no") + " sudah disubmit");
        JsonObject kind = find("categories", "pid", Json.str(index, "pid_kategori"));
        boolean submit = false;
        for (JsonObject row : Json.objects(rows)) {
            if (!Json.str(row, "pid_index").equals(Json.str(index, "pid_index"))) return refused("Data lebih dari satu index");
            JsonObject item = item(Json.str(row, "pid_item"));
            if (item == null || !Json.array(kind, "_items").contains(item)) return refused("Item " + Json.str(row, "pid_item") + " tidak ditemukan");
            submit |= "1".equals(Json.str(row, "save"));
        }
        if (submit) {
            for (JsonObject item : Json.objects(Json.array(kind, "_items"))) {
                String given = null;
                for (JsonObject row : Json.objects(rows)) {
                    if (Json.str(row, "pid_item").equals(Json.str(item, "pid"))) given = Json.str(row, "jawaban");
                }
                JsonObject kept = answerOf(index, Json.str(item, "pid"));
                if ((given == null ? (kept == null ? "" : Json.str(kept, "jawaban")) : given).isEmpty()) {
                    return refused("Item " + Json.str(item, "item") + " belum terisi");
                }
            }
        }
        for (JsonObject row : Json.objects(rows)) {
            JsonObject answer = answerOf(index, Json.str(row, "pid_item"));
            if (answer == null) {
                answer = new JsonObject();
                answer.addProperty("pid_item", Json.str(row, "pid_item"));
                answer.addProperty("pid_index_detail", String.format(Locale.ROOT, "DTL-%04d", nextDetail++));
                Json.array(index, "_answers").add(answer);
            }
            answer.addProperty("jawaban", Json.str(row, "jawaban"));
            for (String key : new String[]{"problem_identification", "corrective_action", "due_date", "attachment"}) {
                if (!Json.str(row, key).isEmpty()) answer.addProperty(key, Json.str(row, key));
            }
        }
        if (submit) {
            index.addProperty("status", 1);
            index.addProperty("submit_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("remarks", submit ? "Index " + Json.str(index, "transaction_no") + " berhasil disubmit" : "Data berhasil disimpan");
        return o;
    }

    /** ClsResultCekPica: flag "0" when the item's answer needs a PICA (one of its _pica answers, or a score under _pica_below). */
    private JsonElement checkPica(Call call) throws Refusal {
        store.user(call);
        JsonObject item = item(call.query("spid_item"));
        JsonObject o = new JsonObject();
        if (item == null) {
            o.addProperty("status", false);
            o.addProperty("remark", "Item tidak ditemukan");
            return o;
        }
        String answer = call.query("sjawaban").trim();
        boolean pica = false;
        for (JsonElement a : Json.array(item, "_pica")) pica |= a.getAsString().equalsIgnoreCase(answer);
        if (item.has("_pica_below")) {
            try {
                pica |= Integer.parseInt(answer) < Json.num(item, "_pica_below");
            } catch (NumberFormatException notScore) {
                o.addProperty("status", false);
                o.addProperty("remark", "Score harus angka");
                return o;
            }
        }
        o.addProperty("status", true);
        o.addProperty("flag", pica ? "0" : "1");
        o.addProperty("remark", pica ? "Jawaban " + answer + " membutuhkan PICA: isi Problem Identification, Corrective Action dan Due Date" : "OK");
        return o;
    }

    /** ClsDetaiOutList: the index and its answered items that carry a PICA. */
    private JsonElement picaItems(Call call) throws Refusal {
        store.user(call);
        JsonObject index = find("indexes", "pid_index", call.query("spid_index"));
        if (index == null) return refused("Index tidak ditemukan");
        JsonArray rows = new JsonArray();
        for (JsonObject answer : Json.objects(Json.array(index, "_answers"))) {
            if (Json.str(answer, "problem_identification").isEmpty()) continue;
            JsonObject item = item(Json.str(answer, "pid_item"));
            JsonObject row = Json.view(item);
            row.remove("pid");
            row.addProperty("pid_item", Json.str(item, "pid"));
            row.addProperty("pid_index_detail", Json.str(answer, "pid_index_detail"));
            row.addProperty("jawaban", Json.str(answer, "jawaban"));
            row.addProperty("problem_identification", Json.str(answer, "problem_identification"));
            row.addProperty("corrective_acton", Json.str(answer, "corrective_action"));
            row.addProperty("due_date", Json.str(answer, "due_date"));
            row.addProperty("attachment", Json.str(answer, "attachment"));
            rows.add(row);
        }
        if (rows.size() == 0) return refused("Index " + Json.str(index, "transaction_no") + " tidak punya item PICA");
        JsonObject head = new JsonObject();
        head.addProperty("pid_index", Json.str(index, "pid_index"));
        head.addProperty("panduan_pengisian", store.address(Json.str(find("categories", "pid", Json.str(index, "pid_kategori")), "panduan_pengisian")));
        JsonArray heads = new JsonArray();
        heads.add(head);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("remark", "");
        o.add("data", heads);
        o.add("data_detail", rows);
        return o;
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    /** ClsResponse: the photo of a checklist item or a PICA ("token" text part, "files" file part); the name is kept. */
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
        JsonObject o = new JsonObject();
        try {
            if (token == null || new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() <= System.currentTimeMillis()) {
                throw new Refusal(401, Store.DENIED);
            }
        } catch (NullPointerException | java.text.ParseException notIssued) {
            throw new Refusal(401, Store.DENIED);
        }
        if (names.size() == 0) {
            o.addProperty("status", false);
            o.addProperty("remark", "Tidak ada file");
            return o;
        }
        Json.array(data, "uploads").addAll(names);
        o.addProperty("status", true);
        o.addProperty("remarks", "Upload berhasil");
        o.addProperty("filename", names.get(0).getAsString());
        return o;
    }
}
