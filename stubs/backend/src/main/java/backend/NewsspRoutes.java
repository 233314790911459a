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
 * The union's news form (part general_mtbu_newssp; ApiContainer's "ServiceNewsMTBU/AddNews"), with its menu entry
 * in backend/newssp.json: a news item that FormNewsSerikatKerja sends joins the union's news that SepeleRoutes lists
 * ("ServiceNewsMTBU/GetNews"), for the writer's district, by the writer, dated now. Also the safety leadership
 * observations that the print list (FormListObservasiPrintReview) shows ("ServiceDocs/GetListTransHeader"). Needs a
 * valid session token.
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
}
