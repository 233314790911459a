package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Managerial presentation assessment (ApiService "MobileAppsServices/getUserPresentasi", "getPenilaian" and
 * "SubmitPenilaianDetail" on the app address), from its own data file (backend/penilaian_presentasi.json): the
 * participants the caller still has to assess, the items of a participant's assessment, and the scores sent. A
 * submit for a participant the caller does not assess, or has assessed already, or without a score of 1 to 5 for
 * every item, is refused (status false) and stores nothing. Every call needs a valid token; the user named in a
 * call must be the caller.
 */
final class PenilaianPresentasiRoutes {
    private final Store store;
    private final JsonObject data;

    PenilaianPresentasiRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/penilaian_presentasi.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET mobileappsservices/getuserpresentasi", this::participants);
        routes.put("GET mobileappsservices/getpenilaian", this::assessment);
        routes.put("POST mobileappsservices/submitpenilaiandetail", this::submit);
    }

    private static boolean assesses(JsonObject participant, String assessor) {
        for (JsonElement e : Json.array(participant, "_assessors")) if (e.getAsString().equals(assessor)) return true;
        return false;
    }

    private static boolean assessed(JsonObject participant, String assessor) {
        JsonElement scores = participant.get("_scores");
        return scores != null && scores.getAsJsonObject().has(assessor);
    }

    /** The participant pid waiting for the assessor, or null. */
    private JsonObject waiting(String assessor, String pid) {
        for (JsonObject p : Json.objects(Json.array(data, "participants"))) {
            if (Json.str(p, "pid_user").equals(pid) && assesses(p, assessor) && !assessed(p, assessor)) return p;
        }
        return null;
    }

    private JsonElement participants(Call call) throws Refusal {
        String assessor = Json.str(store.user(call), "pid_user");
        JsonArray list = new JsonArray();
        if (!assessor.equals(call.query("user"))) return list;
        for (JsonObject p : Json.objects(Json.array(data, "participants"))) {
            if (assesses(p, assessor) && !assessed(p, assessor)) list.add(Json.view(p));
        }
        return list;
    }

    private JsonElement assessment(Call call) throws Refusal {
        String assessor = Json.str(store.user(call), "pid_user");
        JsonObject answer = new JsonObject();
        if (!assessor.equals(call.query("user")) || waiting(assessor, call.query("pid")) == null) {
            answer.addProperty("status", false);
            answer.addProperty("message", "Peserta tidak menunggu penilaian anda");
            return answer;
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "items"))) {
            JsonObject row = Json.view(item);
            row.addProperty("nilai", 0);
            items.add(row);
        }
        answer.addProperty("status", true);
        answer.addProperty("message", "");
        answer.add("data", items);
        return answer;
    }

    private static JsonObject returnValue(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private JsonElement submit(Call call) throws Refusal {
        String assessor = Json.str(store.user(call), "pid_user");
        JsonObject body = call.json().getAsJsonObject();
        if (!assessor.equals(Json.str(body, "user"))) return returnValue(false, "Penilai tidak sesuai");
        JsonObject participant = waiting(assessor, Json.str(body, "pid"));
        if (participant == null) return returnValue(false, "Peserta tidak menunggu penilaian anda");
        Map<String, Integer> given = new HashMap<>();
        for (JsonObject row : Json.objects(Json.array(body, "detail"))) given.put(Json.str(row, "id_penilaian"), Json.num(row, "nilai"));
        JsonObject scores = new JsonObject();
        double total = 0;
        for (JsonObject item : Json.objects(Json.array(data, "items"))) {
            Integer score = given.get(Json.str(item, "id_penilaian"));
            if (score == null || score < 1 || score > 5) {
                return returnValue(false, "Nilai " + Json.str(item, "id_penilaian") + " belum diisi");
            }
            scores.addProperty(Json.str(item, "id_penilaian"), score);
            total += Json.num(item, "bobot") * score / 100.0;
        }
        if (!participant.has("_scores")) participant.add("_scores", new JsonObject());
        if (!participant.has("_totals")) participant.add("_totals", new JsonObject());
        participant.getAsJsonObject("_scores").add(assessor, scores);
        participant.getAsJsonObject("_totals").addProperty(assessor, total);
        return returnValue(true, "Penilaian " + Json.str(participant, "nama") + " tersimpan");
    }
}
