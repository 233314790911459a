package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Galrania: the digital checksheet of a unit's pitstop and the PM check input
 * (GalraniaApi "servicedocek/..." on the app address), from its own data file (backend/galrania.json).
 * A checksheet transaction has the QA1 and QA7 lists and the FORM A/B/C items of its data file; what the
 * mechanic records (an item's inspection and follow-up, a QA result with its remark) is kept per transaction
 * and item, and the lists and their "actual of total" counts are read from it. A PM check is kept with the
 * sender's nrp; the same fields the form requires are refused when empty, and the pitstop must be one of
 * the list. Every call needs a valid session token.
 */
final class GalraniaRoutes {
    private final Store store;
    private final JsonObject data;

    GalraniaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/galrania.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("POST servicedocek/galrania_list_form", this::formItems);
        routes.put("POST servicedocek/galrania_count_form", this::formCount);
        routes.put("POST servicedocek/galrania_cek_item_form", this::formDetail);
        routes.put("POST servicedocek/galrania_save_t_form", this::saveFormDetail);
        routes.put("POST servicedocek/galrania_list_qa", call -> qaItems(call, "1"));
        routes.put("POST servicedocek/galrania_list_qa7", call -> qaItems(call, "2"));
        routes.put("POST servicedocek/count_qa1", call -> qaCount(call, "1"));
        routes.put("POST servicedocek/count_qa7", call -> qaCount(call, "2"));
        routes.put("POST servicedocek/galrania_save_t_qa", this::saveQa);
        routes.put("GET servicedocek/getlistaction", call -> named(call, "actions", "action"));
        routes.put("GET servicedocek/getlistpitstop", this::pitstops);
        routes.put("POST servicedocek/galrania_save_t_pm_check", this::savePmCheck);
        routes.put("GET servicedocek/getlistpmcheck", this::pmChecks);
        routes.put("GET servicedocek/getlistpminput", call -> { store.user(call); return Json.array(data, "pm_items").deepCopy(); });
        routes.put("POST servicedocek/galraniainputpmcheck", this::inputPmCheck);
        routes.put("POST servicedocek/galrania_list_trans_pm_notok", this::notOkItems);
        routes.put("GET servicedocek/getlistunitval", this::units);
        routes.put("GET servicedocek/getlistmekanik", this::mechanics);
        routes.put("POST servicedocek/cekpsstart", this::psStart);
        routes.put("POST servicedocek/machine_model", this::machine);
        routes.put("POST servicedocek/startchecksheet", this::startChecksheet);
        routes.put("POST servicedocek/galrania_validasi_form", this::validateForm);
        routes.put("POST servicedocek/galrania_validasi_qa", this::validateQa);
        routes.put("GET servicedocek/getlistunitvalpending", this::pendingUnits);
        routes.put("GET servicedocek/galrania_get_jabatan", this::position);
        routes.put("GET servicedocek/getprofileniceinfo3", this::employee);
        routes.put("GET servicedocek/getlistgl", this::gls);
        routes.put("POST servicedocek/postlistbacklog", this::backlogs);
        routes.put("POST servicedocek/galrania_save_t_backlog", this::saveBacklog);
        routes.put("POST servicedocek/galrania_list_backlog_pid", call -> { store.user(call); return one(backlog(Json.str(body(call), "pid"))); });
        routes.put("POST servicedocek/galrania_list_backlogprob", call -> childrenOf(call, "backlog_probs", "pid_trans", "pid"));
        routes.put("POST servicedocek/galrania_list_backlog_prob_pid", call -> { store.user(call); return one(problem(Json.str(body(call), "pid"))); });
        routes.put("POST servicedocek/galrania_save_t_backlog_prob", this::saveProblem);
        routes.put("POST servicedocek/galrania_t_backlog_prob_update", this::updateProblem);
        routes.put("POST servicedocek/galrania_t_backlog_prob_delete", this::deleteProblem);
        routes.put("POST servicedocek/galrania_list_backlog_part_pid", call -> childrenOf(call, "backlog_parts", "pid_trans_prob", "pid_trans_prob"));
        routes.put("POST servicedocek/galrania_save_t_backlog_prob_part", this::savePart);
        routes.put("POST servicedocek/galrania_t_backlog_prob_part_update", this::updatePart);
        routes.put("POST servicedocek/galrania_t_backlog_prob_part_delete", this::deletePart);
        routes.put("POST servicedocek/assigngl", this::glDecision);
    }

    /** The reply of the save and count calls (ClsGalraniaArray, ReturnValue): status and message. */
    private static JsonObject answer(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private JsonObject transaction(String idTrans) throws Refusal {
        for (JsonObject t : Json.objects(Json.array(data, "transactions"))) {
            if (Json.str(t, "id_trans").equals(idTrans)) return t;
        }
        throw new Refusal(400, "Transaksi " + idTrans + " tidak ditemukan");
    }

    private JsonObject answers(JsonObject transaction, String key) {
        if (!transaction.has(key)) transaction.add(key, new JsonObject());
        return transaction.getAsJsonObject(key);
    }

    private static JsonObject counted(int actual, int total) {
        JsonObject o = answer(true, "");
        JsonObject d = new JsonObject();
        d.addProperty("actual", String.valueOf(actual));
        d.addProperty("total", String.valueOf(total));
        o.add("data", d);
        return o;
    }

    /** The form items of the body's id_form (all forms when absent), each with the transaction's record of it. */
    private JsonArray formRows(JsonObject transaction, String idForm) {
        JsonObject done = answers(transaction, "form_results");
        JsonArray rows = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "form_items"))) {
            if (!idForm.isEmpty() && !Json.str(item, "id_form").equals(idForm)) continue;
            JsonObject row = Json.view(item);
            JsonObject result = done.getAsJsonObject(Json.str(item, "id"));
            row.addProperty("result", result == null ? "0" : "1");
            if (result != null) {
                row.addProperty("inspection", Json.str(result, "inspection"));
                row.addProperty("follow_up", Json.str(result, "follow_up"));
                row.addProperty("nrp", Json.str(result, "nrp"));
            }
            rows.add(row);
        }
        return rows;
    }

    private JsonElement formItems(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        return formRows(transaction(Json.str(body, "id_trans")), Json.str(body, "id_form"));
    }

    private JsonElement formCount(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonArray rows = formRows(transaction(Json.str(body, "id_trans")), Json.str(body, "id_form"));
        int actual = 0;
        for (JsonObject r : Json.objects(rows)) if ("1".equals(Json.str(r, "result"))) actual++;
        return counted(actual, rows.size());
    }

    private JsonObject formItem(String id) throws Refusal {
        for (JsonObject item : Json.objects(Json.array(data, "form_items"))) {
            if (Json.str(item, "id").equals(id)) return item;
        }
        throw new Refusal(400, "Item " + id + " tidak ditemukan");
    }

    /** The recorded inspection and follow-up of one item (an empty data map before any record). */
    private JsonElement formDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject transaction = transaction(Json.str(body, "id_trans"));
        formItem(Json.str(body, "id_item"));
        JsonObject result = answers(transaction, "form_results").getAsJsonObject(Json.str(body, "id_item"));
        JsonObject o = answer(true, "");
        JsonObject d = new JsonObject();
        if (result != null) {
            d.addProperty("inspection", Json.str(result, "inspection"));
            d.addProperty("follow_up", Json.str(result, "follow_up"));
        }
        o.add("data", d);
        return o;
    }

    /** Records an item: refused without a follow-up (the detail screen's own rule). */
    private JsonElement saveFormDetail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject transaction = transaction(Json.str(body, "id_trans"));
        String idItem = Json.str(body, "id_item");
        formItem(idItem);
        if (Json.str(body, "follow_up").trim().isEmpty()) throw new Refusal(400, "Mohon di isi follow upnya");
        JsonObject result = new JsonObject();
        result.addProperty("inspection", Json.str(body, "inspection"));
        result.addProperty("follow_up", Json.str(body, "follow_up"));
        result.addProperty("nrp", Json.str(user, "nrp"));
        answers(transaction, "form_results").add(idItem, result);
        JsonObject o = answer(true, "Sukses");
        o.add("data", new JsonObject());
        return o;
    }

    private JsonArray qaRows(JsonObject transaction, String qa) {
        JsonObject qa1 = answers(transaction, "qa1_results");
        JsonObject mine = answers(transaction, "1".equals(qa) ? "qa1_results" : "qa7_results");
        JsonArray rows = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "qa_items"))) {
            String id = Json.str(item, "id_item");
            JsonObject row = new JsonObject();
            row.addProperty("id_trans", Json.str(transaction, "id_trans"));
            row.addProperty("id_item", id);
            row.addProperty("item", Json.str(item, "item"));
            row.addProperty("deskripsi", Json.str(item, "deskripsi"));
            row.addProperty("qa", qa);
            JsonObject own = mine.getAsJsonObject(id);
            row.addProperty("nilai", own == null ? "" : ("1".equals(Json.str(own, "nilai")) ? "OK" : "NOT_OK"));
            row.addProperty("remarks", own == null ? "" : Json.str(own, "remarks"));
            JsonObject first = qa1.getAsJsonObject(id);
            row.addProperty("nilai_qa1", first == null ? 0 : Integer.parseInt(Json.str(first, "nilai")));
            row.addProperty("remarks_qa1", first == null ? "" : Json.str(first, "remarks"));
            row.addProperty("done_qa1", first == null ? "0" : "1");
            rows.add(row);
        }
        return rows;
    }

    private JsonElement qaItems(Call call, String qa) throws Refusal {
        store.user(call);
        return qaRows(transaction(Json.str(call.json().getAsJsonObject(), "id_trans")), qa);
    }

    private JsonElement qaCount(Call call, String qa) throws Refusal {
        store.user(call);
        JsonArray rows = qaRows(transaction(Json.str(call.json().getAsJsonObject(), "id_trans")), qa);
        int actual = 0;
        for (JsonObject r : Json.objects(rows)) if (!Json.str(r, "nilai").isEmpty()) actual++;
        return counted(actual, rows.size());
    }

    /** Records a QA result (nilai 1 OK, 2 NOT OK) of QA1 (id_qa 1) or QA7 (id_qa 2); QA7 waits for the item's QA1. */
    private JsonElement saveQa(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject transaction = transaction(Json.str(body, "id_trans"));
        String id = Json.str(body, "id_item"), qa = Json.str(body, "id_qa"), nilai = Json.str(body, "nilai");
        boolean known = false;
        for (JsonObject item : Json.objects(Json.array(data, "qa_items"))) known |= Json.str(item, "id_item").equals(id);
        if (!known) throw new Refusal(400, "Item " + id + " tidak ditemukan");
        if (!"1".equals(nilai) && !"2".equals(nilai)) throw new Refusal(400, "Nilai QA tidak dikenal");
        if (!"1".equals(qa) && !"2".equals(qa)) throw new Refusal(400, "QA tidak dikenal");
        if ("2".equals(qa) && !answers(transaction, "qa1_results").has(id)) throw new Refusal(400, "QA1 item ini belum diisi");
        JsonObject result = new JsonObject();
        result.addProperty("nilai", nilai);
        result.addProperty("remarks", Json.str(body, "remarks"));
        answers(transaction, "1".equals(qa) ? "qa1_results" : "qa7_results").add(id, result);
        JsonObject o = answer(true, "Sukses");
        o.add("data", new JsonObject());
        return o;
    }

    private JsonElement named(Call call, String list, String key) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.array(data, list)) {
            JsonObject o = new JsonObject();
            o.addProperty(key, e.getAsString());
            out.add(o);
        }
        return out;
    }

    /** The pitstops of the caller's district. */
    private JsonElement pitstops(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "pitstops"))) {
            if (Json.str(p, "district").equalsIgnoreCase(Json.str(user, "district"))) out.add(p.deepCopy());
        }
        return out;
    }

    /** A PM check: the form's required fields and a pitstop of the caller's district. */
    private JsonElement savePmCheck(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        for (String key : new String[]{"action", "cn", "hm", "jam_masuk", "jam_keluar", "pitstop"}) {
            if (Json.str(body, key).trim().isEmpty()) return answer(false, "Silakan isi " + key + " !");
        }
        boolean known = false;
        for (JsonObject p : Json.objects(Json.array(data, "pitstops"))) {
            known |= Json.str(p, "pitstop").equals(Json.str(body, "pitstop")) && Json.str(p, "district").equalsIgnoreCase(Json.str(user, "district"));
        }
        if (!known) return answer(false, "Pitstop " + Json.str(body, "pitstop") + " tidak dikenal");
        JsonObject check = new JsonObject();
        int n = Json.array(data, "pm_checks").size() + 1;
        check.addProperty("pid", String.format("PM-%04d", n));
        for (String key : new String[]{"cn", "hm", "jam_masuk", "jam_keluar", "pitstop", "action", "action_detail"}) {
            check.addProperty(key, Json.str(body, key).trim());
        }
        check.addProperty("cn", Json.str(body, "cn").trim().toUpperCase());
        check.addProperty("temua", Json.str(body, "temuan"));
        check.addProperty("keterangan", Json.str(body, "temuan"));
        check.addProperty("ok", "0");
        check.addProperty("notok", "0");
        check.addProperty("nrp", Json.str(user, "nrp"));
        check.addProperty("nrp_login", Json.str(user, "nrp"));
        check.addProperty("name", Json.str(user, "name"));
        check.addProperty("dept", Json.str(user, "dept_code"));
        check.addProperty("district", Json.str(user, "district"));
        check.addProperty("insert_date", stamp());
        Json.array(data, "pm_checks").add(check);
        JsonObject o = answer(true, "PM check " + Json.str(check, "pid") + " tersimpan");
        o.addProperty("pid_event", Json.str(check, "pid"));
        return o;
    }

    /** The PM checks sent from the caller's district, newest first. */
    private JsonElement pmChecks(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        JsonArray all = Json.array(data, "pm_checks");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (Json.str(c, "district").equalsIgnoreCase(Json.str(user, "district"))) out.add(Json.view(c));
        }
        return out;
    }

    private boolean knownPitstop(String pitstop, JsonObject user) {
        for (JsonObject p : Json.objects(Json.array(data, "pitstops"))) {
            if (Json.str(p, "pitstop").equals(pitstop) && Json.str(p, "district").equalsIgnoreCase(Json.str(user, "district"))) return true;
        }
        return false;
    }

    /**
     * The reviewed PM check (ClsGalraniaPMinput: the check in list_pm_chec, each item's OK / NOT OK in
     * list_pm_check_checklist): kept with the items' results under the check's pid. Refused (status false,
     * remarks) without a check, cn, hm, times or keterangan, for a pitstop of another district, an unknown
     * item, or a pid already sent.
     */
    private JsonElement inputPmCheck(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonArray checks = body.has("list_pm_chec") && body.get("list_pm_chec").isJsonArray() ? body.getAsJsonArray("list_pm_chec") : new JsonArray();
        if (checks.size() != 1) return refused("Data PM check tidak lengkap");
        JsonObject sent = checks.get(0).getAsJsonObject();
        for (String key : new String[]{"pid", "cn", "hm", "jam_masuk", "jam_keluar", "pitstop", "keterangan"}) {
            if (Json.str(sent, key).trim().isEmpty()) return refused("Silakan isi " + key + " !");
        }
        if (!knownPitstop(Json.str(sent, "pitstop"), user)) return refused("Pitstop " + Json.str(sent, "pitstop") + " tidak dikenal");
        for (JsonObject c : Json.objects(Json.array(data, "pm_checks"))) {
            if (Json.str(c, "pid").equals(Json.str(sent, "pid"))) return refused("PM check " + Json.str(sent, "pid") + " sudah dikirim");
        }
        JsonObject results = new JsonObject();
        int ok = 0, notOk = 0;
        JsonArray items = body.has("list_pm_check_checklist") && body.get("list_pm_check_checklist").isJsonArray() ? body.getAsJsonArray("list_pm_check_checklist") : new JsonArray();
        for (JsonObject item : Json.objects(items)) {
            if (pmItem(Json.str(item, "pid_item")) == null) return refused("Item " + Json.str(item, "pid_item") + " tidak dikenal");
            boolean good = "OK".equals(Json.str(item, "value"));
            results.addProperty(Json.str(item, "pid_item"), good ? "OK" : "NOT OK");
            if (good) ok++; else notOk++;
        }
        JsonObject check = new JsonObject();
        for (String key : new String[]{"pid", "hm", "jam_masuk", "jam_keluar", "pitstop", "keterangan"}) check.addProperty(key, Json.str(sent, key).trim());
        check.addProperty("cn", Json.str(sent, "cn").trim().toUpperCase());
        check.addProperty("ok", String.valueOf(ok));
        check.addProperty("notok", String.valueOf(notOk));
        check.addProperty("nrp", Json.str(user, "nrp"));
        check.addProperty("nrp_login", Json.str(user, "nrp"));
        check.addProperty("name", Json.str(user, "name"));
        check.addProperty("dept", Json.str(user, "dept_code"));
        check.addProperty("district", Json.str(user, "district"));
        check.addProperty("insert_date", stamp());
        check.add("_results", results);
        Json.array(data, "pm_checks").add(check);
        JsonObject o = answer(true, "PM check tersimpan");
        o.addProperty("remarks", "PM check tersimpan");
        return o;
    }

    /** Now as ISO 8601 with the zone offset, which Gson reads into the models' Date fields. */
    private static String stamp() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.ROOT).format(new java.util.Date());
    }

    private static JsonObject refused(String why) {
        JsonObject o = answer(false, why);
        o.addProperty("remarks", why);
        return o;
    }

    private JsonObject pmItem(String pid) {
        for (JsonObject i : Json.objects(Json.array(data, "pm_items"))) if (Json.str(i, "pid").equals(pid)) return i;
        return null;
    }

    /** The NOT OK items of a reviewed PM check ({pid_trans}); none for a check without item results. */
    private JsonElement notOkItems(Call call) throws Refusal {
        store.user(call);
        String pid = Json.str(call.json().getAsJsonObject(), "pid_trans");
        JsonArray out = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "pm_checks"))) {
            if (!Json.str(c, "pid").equals(pid) || !c.has("_results")) continue;
            for (Map.Entry<String, JsonElement> r : c.getAsJsonObject("_results").entrySet()) {
                if ("NOT OK".equals(r.getValue().getAsString())) {
                    JsonObject item = pmItem(r.getKey()).deepCopy();
                    item.addProperty("keterangan", "NOT OK");
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** The PS unit of the id, of the caller's district; 400 otherwise. */
    private JsonObject unit(String id, JsonObject user) throws Refusal {
        for (JsonObject u : Json.objects(Json.array(data, "ps_units"))) {
            if (Json.str(u, "id").equals(id) && Json.str(u, "district").equalsIgnoreCase(Json.str(user, "district"))) return u;
        }
        throw new Refusal(400, "PS " + id + " tidak ditemukan");
    }

    /** The checksheet transaction started on the PS, or null. */
    private JsonObject startedOn(String idPs) {
        for (JsonObject t : Json.objects(Json.array(data, "transactions"))) {
            if (Json.str(t, "id_ps").equals(idPs)) return t;
        }
        return null;
    }

    /** The PS units of the caller's district, each with its transaction (none before the start) and validation state. */
    private JsonElement units(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "ps_units"))) {
            if (!Json.str(u, "district").equalsIgnoreCase(Json.str(user, "district"))) continue;
            JsonObject row = Json.view(u);
            JsonObject t = startedOn(Json.str(u, "id"));
            if (t != null) row.addProperty("id_trans", Json.str(t, "id_trans"));
            for (String key : new String[]{"nama_mekanik", "nama_mekanik_2", "nama_mekanik_3"}) row.addProperty(key, t == null ? "" : Json.str(t, key));
            for (String key : new String[]{"validate_forma_status", "validate_formb_status", "validate_formc_status", "validate_qa_status"}) {
                row.addProperty(key, t == null || Json.str(t, key).isEmpty() ? "0" : Json.str(t, key));
            }
            if (t != null) row.addProperty("hm", Json.str(t, "hm"));
            out.add(row);
        }
        return out;
    }

    /** The mechanics of the caller's district. */
    private JsonElement mechanics(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) {
            if (Json.str(m, "district").equalsIgnoreCase(Json.str(user, "district"))) out.add(Json.view(m));
        }
        return out;
    }

    /** Whether the PS ({id}) is started: its transaction's mechanics and HM; status false before. */
    private JsonElement psStart(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = startedOn(Json.str(unit(Json.str(body, "id"), user), "id"));
        if (t == null) return answer(false, "PS belum dimulai");
        JsonObject o = answer(true, "PS sudah dimulai");
        o.add("data", started(t));
        return o;
    }

    private static JsonObject started(JsonObject t) {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id_trans", "nama_mekanik", "nama_mekanik_2", "nama_mekanik_3", "hm", "sn", "en", "eng_model"}) {
            d.addProperty(key, Json.str(t, key));
        }
        return d;
    }

    /** The PS unit's machine ({id_ps}): model, serial and engine numbers, engine model and last HM. */
    private JsonElement machine(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject u = unit(Json.str(call.json().getAsJsonObject(), "id_ps"), user);
        JsonObject d = new JsonObject();
        d.addProperty("model", Json.str(u, "egi"));
        d.addProperty("sn", Json.str(u, "machine_sn"));
        d.addProperty("en", Json.str(u, "machine_en"));
        d.addProperty("eng_model", Json.str(u, "machine_eng_model"));
        d.addProperty("hm", Json.str(u, "hm"));
        JsonObject o = answer(true, "");
        o.add("data", d);
        return o;
    }

    /**
     * Starts the PS's checksheet with three different mechanics of the district (their nrps) and the HM read;
     * a PS already started answers its transaction (Next goes on with it).
     */
    private JsonElement startChecksheet(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject u = unit(Json.str(body, "id_ps"), user);
        JsonObject t = startedOn(Json.str(u, "id"));
        if (t == null) {
            java.util.Set<String> nrps = new java.util.HashSet<>();
            for (String key : new String[]{"nrp_mekanik", "nrp_mekanik2", "nrp_mekanik3"}) {
                String nrp = Json.str(body, key);
                boolean known = false;
                for (JsonObject m : Json.objects(Json.array(data, "mechanics"))) {
                    known |= Json.str(m, "nrp").equals(nrp) && Json.str(m, "district").equalsIgnoreCase(Json.str(user, "district"));
                }
                if (!known) return answer(false, "Mekanik " + nrp + " tidak dikenal");
                nrps.add(nrp);
            }
            if (nrps.size() != 3) return answer(false, "Nama mekanik tidak boleh sama");
            t = new JsonObject();
            t.addProperty("id_trans", String.format("GLR-TRX-%04d", Json.array(data, "transactions").size() + 1));
            t.addProperty("id_ps", Json.str(u, "id"));
            t.addProperty("id_egi", Json.str(u, "id_egi"));
            t.addProperty("ps_type", Json.str(u, "PS_TYPE"));
            t.addProperty("cn", Json.str(u, "CN"));
            for (String key : new String[]{"nama_mekanik", "nama_mekanik_2", "nama_mekanik_3", "nrp_mekanik", "nrp_mekanik2", "nrp_mekanik3"}) {
                t.addProperty(key, Json.str(body, key));
            }
            t.addProperty("hm", Json.str(body, "hm").trim());
            t.addProperty("sn", Json.str(u, "machine_sn"));
            t.addProperty("en", Json.str(u, "machine_en"));
            t.addProperty("eng_model", Json.str(u, "machine_eng_model"));
            t.addProperty("nrp_start", Json.str(user, "nrp"));
            Json.array(data, "transactions").add(t);
            if (!Json.str(t, "hm").isEmpty()) u.addProperty("hm", Json.str(t, "hm"));
        }
        JsonObject o = answer(true, "Checksheet " + Json.str(t, "id_trans"));
        o.add("data", started(t));
        return o;
    }

    /** The GL's validation of a form (id_form 1-3 of FORM A/B/C): refused (status false) until all its items are recorded. */
    private JsonElement validateForm(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = transaction(Json.str(body, "id_trans"));
        String form = Json.str(body, "id_form");
        if (!"1".equals(form) && !"2".equals(form) && !"3".equals(form)) return answer(false, "Form tidak dikenal");
        int done = 0;
        JsonArray rows = formRows(t, form);
        for (JsonObject r : Json.objects(rows)) if ("1".equals(Json.str(r, "result"))) done++;
        if (done < rows.size()) return answer(false, "Form belum selesai diisi (" + done + " of " + rows.size() + ")");
        t.addProperty("validate_form" + "abc".charAt(Integer.parseInt(form) - 1) + "_status", "1");
        t.addProperty("validator", Json.str(user, "nrp"));
        JsonObject o = answer(true, "Berhasil validasi Form");
        o.add("data", new JsonObject());
        return o;
    }

    /** The GL's validation of the QA: refused (status false) until every QA item has its QA1 and QA7 result. */
    private JsonElement validateQa(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject t = transaction(Json.str(call.json().getAsJsonObject(), "id_trans"));
        for (JsonObject r : Json.objects(qaRows(t, "2"))) {
            if ("0".equals(Json.str(r, "done_qa1")) || Json.str(r, "nilai").isEmpty()) return answer(false, "QA belum selesai diisi");
        }
        t.addProperty("validate_qa_status", "1");
        t.addProperty("validator", Json.str(user, "nrp"));
        JsonObject o = answer(true, "Berhasil validasi QA");
        o.add("data", new JsonObject());
        return o;
    }

    /** The district's units whose checksheet is started and not yet validated in full (forms A-C and QA). */
    private JsonElement pendingUnits(Call call) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject row : Json.objects(units(call).getAsJsonArray())) {
            if (Json.str(row, "id_trans").isEmpty()) continue;
            boolean validated = true;
            for (String key : new String[]{"validate_forma_status", "validate_formb_status", "validate_formc_status", "validate_qa_status"}) {
                validated &= "1".equals(Json.str(row, key));
            }
            if (!validated) out.add(row);
        }
        return out;
    }

    /** The caller's position and its Galrania level (levels by pos_code; "3", checksheet only, for any other). */
    private JsonElement position(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject levels = data.getAsJsonObject("levels");
        String code = Json.str(user, "pos_code");
        JsonObject d = new JsonObject();
        d.addProperty("level", levels.has(code) ? levels.get(code).getAsString() : "3");
        d.addProperty("jabatan", Json.str(user, "pos_title"));
        JsonObject o = answer(true, "");
        o.add("data", d);
        return o;
    }

    // ---- backlog: a unit's backlog (CN, HM, finding date, assigned GL), its problems and their parts ----

    /** The employee of a pid_user ({user}), with the position description of its pos_code; 400 for an unknown one. */
    private JsonElement employee(Call call) throws Refusal {
        store.user(call);
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (!Json.str(a, "pid_user").equals(call.query("user"))) continue;
            JsonObject e = new JsonObject();
            e.addProperty("nama", Json.str(a, "name"));
            e.addProperty("nrp", Json.str(a, "nrp"));
            e.addProperty("posisi_code", Json.str(a, "pos_code"));
            e.addProperty("posisi_desc", Json.str(data.getAsJsonObject("positions"), Json.str(a, "pos_code")));
            e.addProperty("dept_code", Json.str(a, "dept_code"));
            e.addProperty("distrik", Json.str(a, "district"));
            return e;
        }
        throw new Refusal(400, "User " + call.query("user") + " tidak ditemukan");
    }

    /** The accounts whose position is at the GL level ("2" in levels). */
    private JsonElement gls(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (!"2".equals(Json.str(data.getAsJsonObject("levels"), Json.str(a, "pos_code")))) continue;
            JsonObject gl = new JsonObject();
            gl.addProperty("NRP", Json.str(a, "nrp"));
            gl.addProperty("NAME", Json.str(a, "name"));
            gl.addProperty("DEPT_CODE", Json.str(a, "dept_code"));
            gl.addProperty("DSTRCT_CODE", Json.str(a, "district"));
            gl.addProperty("POS_TITLE", Json.str(a, "pos_title"));
            out.add(gl);
        }
        return out;
    }

    private static JsonObject body(Call call) throws Refusal {
        return call.json().getAsJsonObject();
    }

    private static JsonArray one(JsonObject o) {
        JsonArray out = new JsonArray();
        if (o != null) out.add(Json.view(o));
        return out;
    }

    private JsonObject find(String list, String pid) {
        for (JsonObject o : Json.objects(Json.array(data, list))) if (Json.str(o, "pid").equals(pid)) return o;
        return null;
    }

    /** The first free PREFIX-nnnn of the list (rows may have been deleted). */
    private String nextPid(String list, String prefix) {
        int n = Json.array(data, list).size() + 1;
        while (find(list, String.format("%s-%04d", prefix, n)) != null) n++;
        return String.format("%s-%04d", prefix, n);
    }

    private JsonObject backlog(String pid) {
        return find("backlogs", pid);
    }

    private JsonObject problem(String pid) {
        return find("backlog_probs", pid);
    }

    /** The backlogs of an access ({akses}): today (the caller's district's of today), my_his (the caller's),
     * my_appro (assigned to the caller, not approved yet), my_appro_his (assigned to the caller, approved). */
    private JsonElement backlogs(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String akses = Json.str(body(call), "akses");
        String nrp = Json.str(user, "nrp");
        String today = stamp().substring(0, 10);
        JsonArray out = new JsonArray();
        for (JsonObject b : Json.objects(Json.array(data, "backlogs"))) {
            boolean approved = "APPROVED".equals(Json.str(b, "status"));
            boolean shown = "today".equals(akses) ? Json.str(b, "insert_date").startsWith(today) && Json.str(b, "district").equalsIgnoreCase(Json.str(user, "district"))
                    : "my_his".equals(akses) ? Json.str(b, "insert_by").equals(nrp)
                    : "my_appro".equals(akses) ? Json.str(b, "assign_gl").equals(nrp) && !approved
                    : "my_appro_his".equals(akses) && Json.str(b, "assign_gl").equals(nrp) && approved;
            if (shown) out.add(Json.view(b));
        }
        return out;
    }

    /** A new backlog BKL-nnnn by the caller; refused without CN, HM or date, or for a GL that is not one. */
    private JsonElement saveBacklog(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = body(call);
        for (String key : new String[]{"cn", "hm", "tanggal_backlog"}) {
            if (Json.str(sent, key).trim().isEmpty()) return refused("Data " + key + " harus diisi");
        }
        boolean gl = false;
        for (JsonObject g : Json.objects(gls(call).getAsJsonArray())) gl |= Json.str(g, "NRP").equals(Json.str(sent, "assign_gl"));
        if (!gl) return refused("GL " + Json.str(sent, "assign_gl") + " tidak dikenal");
        JsonObject b = new JsonObject();
        b.addProperty("pid", nextPid("backlogs", "BKL"));
        for (String key : new String[]{"cn", "hm", "tanggal_backlog", "assign_gl"}) b.addProperty(key, Json.str(sent, key));
        b.addProperty("insert_by", Json.str(user, "nrp"));
        b.addProperty("dept", Json.str(user, "dept_code"));
        b.addProperty("district", Json.str(user, "district"));
        b.addProperty("status", "OPEN");
        b.addProperty("insert_date", stamp());
        Json.array(data, "backlogs").add(b);
        return saved("Backlog " + Json.str(b, "pid") + " tersimpan");
    }

    private static JsonObject saved(String remarks) {
        JsonObject o = answer(true, remarks);
        o.addProperty("remarks", remarks);
        return o;
    }

    /** The rows of a list whose key holds the body's value. */
    private JsonElement childrenOf(Call call, String list, String key, String bodyKey) throws Refusal {
        store.user(call);
        String value = Json.str(body(call), bodyKey);
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, list))) if (Json.str(o, key).equals(value)) out.add(Json.view(o));
        return out;
    }

    /** Only the backlog's creator changes its problems and parts. */
    private static boolean creator(JsonObject backlog, JsonObject user) {
        return backlog != null && Json.str(backlog, "insert_by").equals(Json.str(user, "nrp"));
    }

    /** A new problem (waiting for the GL, status "0") of the creator's backlog; refused without trouble. */
    private JsonElement saveProblem(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = body(call);
        JsonObject b = backlog(Json.str(sent, "pid_trans"));
        if (!creator(b, user)) return refused("Hanya pembuat backlog yang dapat menambahkan problem");
        if (Json.str(sent, "trouble").trim().isEmpty()) return refused("Trouble harus diisi");
        JsonObject p = new JsonObject();
        p.addProperty("pid", nextPid("backlog_probs", "BKP"));
        p.addProperty("pid_trans", Json.str(b, "pid"));
        for (String key : new String[]{"trouble", "comp_code", "plan_repair", "durasi"}) p.addProperty(key, Json.str(sent, key));
        p.addProperty("status", "0");
        p.addProperty("remark", "");
        p.addProperty("insert_date", stamp());
        Json.array(data, "backlog_probs").add(p);
        b.addProperty("status", "OPEN");
        return saved("Problem tersimpan");
    }

    private JsonElement updateProblem(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = body(call);
        JsonObject p = problem(Json.str(sent, "pid"));
        if (p == null || !creator(backlog(Json.str(p, "pid_trans")), user)) return refused("Problem tidak dapat diubah");
        if ("1".equals(Json.str(p, "status"))) return refused("Problem sudah di-approve");
        if (Json.str(sent, "trouble").trim().isEmpty()) return refused("Trouble harus diisi");
        for (String key : new String[]{"trouble", "comp_code", "plan_repair", "durasi"}) p.addProperty(key, Json.str(sent, key));
        return saved("Problem diperbarui");
    }

    /** A problem goes with its parts. */
    private JsonElement deleteProblem(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject p = problem(Json.str(body(call), "pid"));
        if (p == null || !creator(backlog(Json.str(p, "pid_trans")), user)) return refused("Problem tidak dapat dihapus");
        Json.array(data, "backlog_probs").remove(p);
        JsonArray parts = Json.array(data, "backlog_parts");
        for (JsonObject part : Json.objects(parts)) if (Json.str(part, "pid_trans_prob").equals(Json.str(p, "pid"))) parts.remove(part);
        return saved("Problem dihapus");
    }

    private static final String[] PART_KEYS = {"name", "no_figure", "no_index", "deskripsi", "qty"};

    /** The part's required fields: part number, quantity (a number), figure and index. */
    private static String partRefusal(JsonObject sent) {
        for (String key : new String[]{"name", "qty", "no_figure", "no_index"}) {
            if (Json.str(sent, key).trim().isEmpty()) return "Data " + key + " harus diisi";
        }
        return Json.str(sent, "qty").trim().matches("\\d+") ? null : "Jumlah harus angka";
    }

    private JsonElement savePart(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = body(call);
        JsonObject p = problem(Json.str(sent, "pid_trans_prob"));
        if (p == null || !Json.str(p, "pid_trans").equals(Json.str(sent, "pid_trans")) || !creator(backlog(Json.str(p, "pid_trans")), user)) {
            return refused("Hanya pembuat backlog yang dapat menambahkan part");
        }
        String why = partRefusal(sent);
        if (why != null) return refused(why);
        JsonObject part = new JsonObject();
        part.addProperty("pid", nextPid("backlog_parts", "BPT"));
        part.addProperty("pid_trans", Json.str(p, "pid_trans"));
        part.addProperty("pid_trans_prob", Json.str(p, "pid"));
        for (String key : PART_KEYS) part.addProperty(key, Json.str(sent, key));
        part.addProperty("insert_date", stamp());
        Json.array(data, "backlog_parts").add(part);
        return saved("Part tersimpan");
    }

    private JsonElement updatePart(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = body(call);
        JsonObject part = find("backlog_parts", Json.str(sent, "pid"));
        if (part == null || !creator(backlog(Json.str(part, "pid_trans")), user)) return refused("Part tidak dapat diubah");
        String why = partRefusal(sent);
        if (why != null) return refused(why);
        for (String key : PART_KEYS) part.addProperty(key, Json.str(sent, key));
        return saved("Part diperbarui");
    }

    private JsonElement deletePart(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject part = find("backlog_parts", Json.str(body(call), "pid"));
        if (part == null || !creator(backlog(Json.str(part, "pid_trans")), user)) return refused("Part tidak dapat dihapus");
        Json.array(data, "backlog_parts").remove(part);
        return saved("Part dihapus");
    }

    /** The assigned GL's decision on a problem ({pid, status 1 OK / 2 NOT OK, remark}); the backlog is
     * APPROVED once all its problems are. Refused for another GL or another status. */
    private JsonElement glDecision(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = body(call);
        JsonObject p = problem(Json.str(sent, "pid"));
        JsonObject b = p == null ? null : backlog(Json.str(p, "pid_trans"));
        if (b == null || !Json.str(b, "assign_gl").equals(Json.str(user, "nrp"))) return refused("Hanya GL yang di-assign yang boleh approve");
        String status = Json.str(sent, "status");
        if (!"1".equals(status) && !"2".equals(status)) return refused("Status " + status + " tidak dikenal");
        p.addProperty("status", status);
        p.addProperty("remark", Json.str(sent, "remark"));
        boolean all = true;
        for (JsonObject o : Json.objects(Json.array(data, "backlog_probs"))) {
            if (Json.str(o, "pid_trans").equals(Json.str(b, "pid"))) all &= "1".equals(Json.str(o, "status"));
        }
        b.addProperty("status", all ? "APPROVED" : "OPEN");
        b.addProperty("remark_gl", Json.str(sent, "remark"));
        return saved("1".equals(status) ? "Problem di-approve" : "Problem tidak di-approve");
    }
}
