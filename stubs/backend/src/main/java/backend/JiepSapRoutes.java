package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SAP tickets' upload from the phone and the change of a ticket's approver, from its own
 * data file (backend/jiep_sap.json) and the SAP tickets of SapRoutes: the photos the file service takes
 * (SAP/PostImage, answered by the route already there; their names are kept here too), a ticket the phone kept
 * (SAP/SubmitTicketNew: it joins the SAP tickets as OPEN of its PIC department, so the department's tickets list it;
 * its photos must have been uploaded), the superiors a current approver's approval may go to
 * (SAP/GetInfoAlihkanApproval: the superiors of his district but him) and the change itself (SAP/SaveChangeApproval:
 * an open, undecided ticket gets one of those superiors as its approver); and CreateSAP's lists: the activities, the
 * sub-locations of a location, the caller's subordinates (the PIC) and the check of the unsafe act's person. Every call
 * needs a valid token.
 */
final class JiepSapRoutes {
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]+)\"");

    private final Store store;
    private final SapRoutes sap;
    private final JsonObject data;

    JiepSapRoutes(Store store, SapRoutes sap) {
        this.store = store;
        this.sap = sap;
        data = store.part("/backend/jiep_sap.json");
    }

    void register(Map<String, Route> routes) {
        Route upload = routes.get("POST sap/postimage");
        routes.put("POST sap/postimage", call -> {
            if (upload == null) throw new Refusal(404, "No route");
            JsonElement answer = upload.answer(call);
            if (answer.isJsonObject() && Json.bool(answer.getAsJsonObject(), "status")) {
                Matcher m = FILE_NAME.matcher(call.body);
                while (m.find()) Json.array(data, "uploads").add(m.group(1));
            }
            return answer;
        });
        Route districts = routes.get("POST sap/getall");
        routes.put("POST sap/getall", call -> master(call, districts));
        routes.put("POST sap/submitticketnew", this::submitTicket);
        routes.put("GET sap/getjenisaktifitas", this::activities);
        routes.put("POST sap/checkemployee", this::checkEmployee);
        routes.put("GET sap/getinfobawahan", this::subordinates);
        routes.put("POST sap/getsublokasinew", call -> subLocations(call, false));
        routes.put("POST sap/getdatasublokasinew", call -> subLocations(call, true));
        routes.put("GET sap/getinfoalihkanapproval", this::superiors);
        routes.put("POST sap/savechangeapproval", this::changeApproval);
        routes.put("POST sap/deletefile", this::deleteFile);
    }

    /** SAP/DeleteFile (form: token, file): a photo uploaded by SAP/PostImage is let go; status false for a name not kept. */
    private JsonObject deleteFile(Call call) throws Refusal {
        String token = "";
        String file = "";
        for (String pair : call.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = java.net.URLDecoder.decode(pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8);
            String value = java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
            if (key.equals("token")) token = value;
            if (key.equals("file")) file = value;
        }
        try {
            if (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).parse(store.sessionEnd(token)).getTime() <= System.currentTimeMillis()) {
                throw new Refusal(401, Store.DENIED);
            }
        } catch (NullPointerException | java.text.ParseException notIssued) {
            throw new Refusal(401, Store.DENIED);
        }
        if (!Json.array(data, "uploads").remove(new com.google.gson.JsonPrimitive(file))) return Json.result(false, "File " + file + " tidak ditemukan");
        return Json.result(true, "File dihapus");
    }

    /**
     * SAP/GetAll: the answer of the route already there (the districts, listDistrict) with the SAP master lists of the
     * data file (listDepartment, listKodeBahaya, listJenisTemuan, listLokasi) and the months and years of the report
     * filters (listBulan: "01".."12" with their names; listTahun: this year and the two before).
     */
    private JsonElement master(Call call, Route districts) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject answer = districts == null ? Json.result(true, "") : districts.answer(call).getAsJsonObject().deepCopy();
        if (!Json.bool(answer, "status")) return answer;
        for (Map.Entry<String, JsonElement> list : data.getAsJsonObject("master").entrySet()) answer.add(list.getKey(), list.getValue().deepCopy());
        String[] names = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};
        JsonArray months = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            JsonObject month = new JsonObject();
            month.addProperty("BULAN", String.format("%02d", m));
            month.addProperty("BULAN_DESC", names[m - 1]);
            months.add(month);
        }
        answer.add("listBulan", months);
        JsonArray years = new JsonArray();
        for (int y = LocalDate.now().getYear(); y > LocalDate.now().getYear() - 3; y--) {
            JsonObject year = new JsonObject();
            year.addProperty("TAHUN", String.valueOf(y));
            year.addProperty("TAHUN_DESC", String.valueOf(y));
            years.add(year);
        }
        answer.add("listTahun", years);
        return answer;
    }

    /** listAktifitas: the activities of a new ticket. */
    private JsonObject activities(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("listAktifitas", Json.array(data, "aktifitas").deepCopy());
        return answer;
    }

    /** ?nrp=: status true when an account or an SAP employee has that nrp. */
    private JsonObject checkEmployee(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("nrp").trim();
        if (nrp.isEmpty() || sap.employeeName(nrp).isEmpty()) return Json.result(false, "Karyawan " + nrp + " tidak terdaftar");
        return Json.result(true, nrp + " - " + sap.employeeName(nrp));
    }

    /** ?nrp=: listBawahan ({nrp, nama}), the subordinates of that superior (none for anyone else). */
    private JsonObject subordinates(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        JsonObject superior = superior(call.query("nrp").trim());
        if (superior != null) {
            for (String nrp : Json.str(superior, "BAWAHAN").split(";")) {
                if (nrp.trim().isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("nrp", nrp.trim());
                row.addProperty("nama", sap.employeeName(nrp.trim()));
                list.add(row);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listBawahan", list);
        return answer;
    }

    /**
     * {lokasi, distrik, keyword}: subLokasi, the sub-locations of that location (none for a location without any);
     * the suggestions (typed) only those holding the keyword.
     */
    private JsonObject subLocations(Call call, boolean typed) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String keyword = text(body, "keyword").toLowerCase(java.util.Locale.ROOT);
        JsonObject all = data.getAsJsonObject("sub_lokasi");
        JsonArray list = new JsonArray();
        if (all.has(text(body, "lokasi"))) {
            for (JsonElement e : all.getAsJsonArray(text(body, "lokasi"))) {
                if (!typed || e.getAsString().toLowerCase(java.util.Locale.ROOT).contains(keyword)) list.add(e.getAsString());
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("subLokasi", list);
        return answer;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    private boolean uploaded(String name) {
        for (JsonElement e : Json.array(data, "uploads")) {
            if (e.getAsString().equals(name)) return true;
        }
        return false;
    }

    /**
     * {ID_TICKET, DSTRCT_CODE, TEMUAN_KODE_BAHAYA, TEMUAN_DESKRIPSI, TEMUAN_PIC_DEPT, ..., IMAGES: [{PID, KATEGORI,
     * FILE_NAME}]}: the ticket joins the SAP tickets, OPEN, made by the caller. A ticket id already kept, a ticket
     * without its id, hazard code, description or PIC department, or a photo the file service did not take is refused.
     */
    private JsonObject submitTicket(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String id = text(body, "ID_TICKET");
        if (id.isEmpty()) return Json.result(false, "ID tiket kosong");
        if (sap.ticket(id) != null) return Json.result(false, "Tiket " + id + " sudah terupload");
        for (String key : new String[]{"TEMUAN_KODE_BAHAYA", "TEMUAN_DESKRIPSI", "TEMUAN_PIC_DEPT"}) {
            if (text(body, key).isEmpty()) return Json.result(false, "Data tiket tidak lengkap (" + key + ")");
        }
        JsonArray images = body.has("IMAGES") && body.get("IMAGES").isJsonArray() ? body.getAsJsonArray("IMAGES") : new JsonArray();
        for (JsonObject image : Json.objects(images)) {
            if (!uploaded(text(image, "FILE_NAME"))) return Json.result(false, "Foto " + text(image, "FILE_NAME") + " belum terupload");
        }
        JsonObject ticket = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("IMAGES")) ticket.add(e.getKey(), e.getValue().deepCopy());
        }
        ticket.addProperty("_dept", text(body, "TEMUAN_PIC_DEPT"));
        ticket.addProperty("_district", text(body, "DSTRCT_CODE").isEmpty() ? Json.str(user, "district") : text(body, "DSTRCT_CODE"));
        ticket.addProperty("STATUS", "OPEN");
        ticket.addProperty("SOURCE_DATA", "SAP");
        ticket.addProperty("CREATED_BY", Json.str(user, "nrp"));
        ticket.addProperty("PEMBUAT_TICKET", Json.str(user, "name"));
        ticket.addProperty("CREATED_DATE", LocalDate.now() + "T00:00:00");
        ticket.addProperty("TIME", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        ticket.addProperty("_approval", "");
        ticket.add("_images", images.deepCopy());
        sap.tickets().add(ticket);
        return Json.result(true, "Tiket " + id + " berhasil disimpan");
    }

    private JsonObject superior(String nrp) {
        for (JsonObject s : Json.objects(Json.array(data, "superiors"))) {
            if (Json.str(s, "NRP").equals(nrp)) return s;
        }
        return null;
    }

    /** ?nrp= (the current approver): infoAlihkan, the superiors of his district but him; no nrp is refused. */
    private JsonObject superiors(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("nrp").trim();
        if (nrp.isEmpty()) return Json.result(false, "NRP approval harus diisi");
        JsonObject current = superior(nrp);
        JsonObject account = store.accountByNrp(nrp);
        String district = current != null ? Json.str(current, "DSTRCT_CODE") : Json.str(account, "district");
        JsonArray list = new JsonArray();
        for (JsonObject s : Json.objects(Json.array(data, "superiors"))) {
            if (!Json.str(s, "NRP").equals(nrp) && (district.isEmpty() || Json.str(s, "DSTRCT_CODE").equals(district))) list.add(Json.view(s));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("infoAlihkan", list);
        return answer;
    }

    /**
     * {ID_TICKET, APPROVAL_NRP, APPROVAL_NAME, ..., MODIFIED_BY}: the ticket's approver becomes that superior. An unknown
     * ticket, a finished or already decided one, a person who is no superior, or the approver it already has is refused.
     */
    private JsonObject changeApproval(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject ticket = sap.ticket(text(body, "ID_TICKET"));
        if (ticket == null) return Json.result(false, "Tiket tidak ditemukan");
        String status = Json.str(ticket, "STATUS");
        if (status.equals("COMPLETE") || status.equals("CLOSE") || !Json.str(ticket, "_approval").isEmpty()) {
            return Json.result(false, "Tiket " + Json.str(ticket, "ID_TICKET") + " sudah diputuskan, approval tidak dapat dialihkan");
        }
        String nrp = text(body, "APPROVAL_NRP");
        JsonObject superior = superior(nrp);
        if (superior == null) return Json.result(false, "Atasan " + nrp + " tidak terdaftar sebagai approval");
        if (Json.str(ticket, "_approver").equals(nrp)) return Json.result(false, "Approval tiket sudah " + nrp + " - " + Json.str(superior, "NAME"));
        ticket.addProperty("_approver", nrp);
        ticket.addProperty("_approver_changed_by", text(body, "MODIFIED_BY"));
        return Json.result(true, "Approval tiket " + Json.str(ticket, "ID_TICKET") + " dialihkan ke " + nrp + " - " + Json.str(superior, "NAME"));
    }
}
