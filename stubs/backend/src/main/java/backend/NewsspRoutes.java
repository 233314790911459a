package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The union's news form (ApiContainer's "ServiceNewsMTBU/AddNews"), with its menu entry
 * in backend/newssp.json: a news item that FormNewsSerikatKerja sends joins the union's news that SepeleRoutes lists
 * ("ServiceNewsMTBU/GetNews"), for the writer's district, by the writer, dated now. Also the safety leadership
 * observations that the print and review lists (FormListObservasiPrintReview, FormListObservasiReview) show
 * ("ServiceDocs/GetListTransHeader"), with the safety leadership calls of the review and observation forms: the
 * module's guidance, an observation's header and answers, the GLs to pick, a new observation header. Needs a valid
 * session token.
 */
final class NewsspRoutes {
    private final Store store;
    private final JsonArray news;
    private final JsonObject data;

    NewsspRoutes(Store store, SepeleRoutes sepele) {
        this.store = store;
        data = store.part("/backend/newssp.json");
        news = sepele.news();
    }

    void register(Map<String, Route> routes) {
        routes.put("POST servicenewsmtbu/addnews", this::add);
        routes.put("GET servicedocs/getlisttransheader", this::transHeaders);
        routes.put("GET servicedocs/getpidheaderpanduanbymodul", this::guidance);
        routes.put("GET servicedocs/getpidtransheader", this::transHeader);
        routes.put("GET servicedocs/getlisttransheaderbyobserver", this::answers);
        routes.put("GET servicedocs/getlistgl", call -> gls(call, false));
        routes.put("GET servicedocs/getlistglbydistrictjabatan", call -> gls(call, true));
        routes.put("POST servicedocs/inserttransheader", this::addTransHeader);
    }

    /** Body tbl_news_mtbu: stored with the next pid; 400 without a title or a text. The stored item is answered. */
    private JsonElement add(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement element = call.json();
        if (!element.isJsonObject()) throw new Refusal(400, "The request body is not a tbl_news_mtbu.");
        JsonObject body = element.getAsJsonObject();
        if (Json.str(body, "judul").trim().isEmpty() || Json.str(body, "body").trim().isEmpty()) {
            throw new Refusal(400, "Judul dan isi berita wajib diisi");
        }
        JsonObject item = new JsonObject();
        item.addProperty("_district", Json.str(account, "district"));
        item.addProperty("pid", "NSP-" + (news.size() + 1));
        item.addProperty("judul", Json.str(body, "judul").trim());
        if (!Json.str(body, "file_img").isEmpty()) item.addProperty("file_img", Json.str(body, "file_img"));
        item.addProperty("body", Json.str(body, "body"));
        item.addProperty("body_plan", Json.str(body, "body_plan"));
        item.addProperty("nama", Json.str(account, "name"));
        item.addProperty("created_by", Json.str(account, "nrp"));
        item.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        news.add(item);
        return Json.view(item);
    }

    /** The observations (ClsDocsTransHeader) of the caller's district, newest first. */
    private JsonElement transHeaders(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : Json.objects(Json.array(data, "trans_headers"))) {
            if (Json.str(h, "district").equals(district)) found.add(h);
        }
        found.sort(Comparator.comparing((JsonObject h) -> Json.str(h, "tanggal")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject h : found) list.add(Json.view(h));
        return list;
    }

    /** ClsDocsQuestion with the guidance and the header pid of the module named by "modul"; 404 for another module. */
    private JsonElement guidance(Call call) throws Refusal {
        store.user(call);
        for (JsonObject m : Json.objects(Json.array(data, "modules"))) {
            if (Json.str(m, "modul").equals(call.query("modul"))) return Json.view(m);
        }
        throw new Refusal(404, "No module " + call.query("modul"));
    }

    /** Whether the header matches the given observer (nrp), observed (targetnrp) and date; an absent parameter matches all. */
    private static boolean observation(JsonObject h, Call call) {
        for (String[] key : new String[][]{{"nrp", "pic_nrp"}, {"targetnrp", "target_nrp"}, {"tanggal", "tanggal"}}) {
            if (!call.query(key[0]).isEmpty() && !Json.str(h, key[1]).equals(call.query(key[0]))) return false;
        }
        return true;
    }

    /** The first observation header of the given observer, observed and date; 404 when there is none. */
    private JsonElement transHeader(Call call) throws Refusal {
        store.user(call);
        for (JsonObject h : Json.objects(Json.array(data, "trans_headers"))) {
            if (observation(h, call)) return Json.view(h);
        }
        throw new Refusal(404, "Observasi tidak ditemukan");
    }

    /** The answer rows (ClsDocsTransHeader: the header with one question, its choices and its answer) of the matching observations. */
    private JsonElement answers(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "trans_headers"))) {
            if (!observation(h, call)) continue;
            for (JsonObject answer : Json.objects(Json.array(h, "_answers"))) {
                JsonObject row = Json.view(h);
                for (String key : answer.keySet()) row.add(key, answer.get(key).deepCopy());
                row.addProperty("pid_header", Json.str(h, "pid_header"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The GLs (ClsPilihGL) of a district, of one position too when asked; "All" names every district or position. */
    private JsonElement gls(Call call, boolean byPosition) throws Refusal {
        store.user(call);
        String district = call.query("district");
        String position = byPosition ? call.query("jabatan") : "All";
        JsonArray out = new JsonArray();
        for (JsonObject gl : Json.objects(Json.array(data, "gls"))) {
            if (!district.equals("All") && !Json.str(gl, "dstrct_code").equals(district)) continue;
            if (!position.equals("All") && !Json.str(gl, "pos_title").equals(position)) continue;
            out.add(Json.view(gl));
        }
        return out;
    }

    /** Body ClsDocsTransHeader: stored with the next pid when it names the observed GL; ReturnValue status and message. */
    private JsonElement addTransHeader(Call call) throws Refusal {
        store.user(call);
        JsonElement element = call.json();
        if (!element.isJsonObject()) throw new Refusal(400, "The request body is not a ClsDocsTransHeader.");
        JsonObject header = element.getAsJsonObject();
        JsonObject answer = new JsonObject();
        if (Json.str(header, "target_nrp").isEmpty()) {
            answer.addProperty("status", false);
            answer.addProperty("message", "Pilih GL untuk diobservasi dahulu!");
            return answer;
        }
        JsonArray headers = Json.array(data, "trans_headers");
        header.addProperty("pid", "DTH-" + (headers.size() + 1));
        headers.add(header);
        answer.addProperty("status", true);
        answer.addProperty("message", "Observasi tersimpan");
        answer.addProperty("pid_event", Json.str(header, "pid"));
        return answer;
    }
}
