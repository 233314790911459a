package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Melvarix (com.calnovik.melvarix.api.ServiceMtbu's "ServiceImPocket/..." calls on the site address), from its own
 * data file (backend/melvarix.json): the workshop IN / OUT list of a day (the caller's district's employees with
 * their office and workshop in/out times; a record's day is _days_ago before today and its duration is worked out
 * from the workshop times; the OPA watch returns the same ServiceMtbu calls ask for are OmasRoutes') and the GS tickets of HRGA (an
 * employee looked up by nrp among the accounts; a ticket sent is kept under `tickets`) and the safety gradings (a
 * department's monthly grading with its evidence photos, scored once by an SHE reviewer) and the PHD follow-ups (the
 * caller's district's employees flagged by the PHD check on a day, _days_ago before today; the employee concerned
 * follows his own up once, with a remark and a photo; the list shows who has) and IM Sehat Bugar (the sports and
 * departments, the exercises recorded: an exercise sent is kept under the sender's department, `_days_ago` places the
 * seeded ones; a day's list is of one department) and the eco gear documents (a file uploaded on the file address
 * becomes a tool's document with a history record, and its detail - unit, location, day - is kept). A day that is not
 * dd-MMM-yyyy is refused; so is a ticket without nrp, name, date, price or booking
 * code, an empty score, one from a caller without SHE access (the list of a module's gradings and the caller's access
 * are read by the safety grading list), for an unknown grading or one already scored, and a
 * follow-up without remark, of someone else, of an unknown pid or one already followed up, and an exercise without
 * day, sport or times, or one that ends before it starts, and an eco gear document or detail of an unknown tool or a
 * file that was not uploaded; and a technician's own documents (KTP, vaccine, MCU, profile photo, SIM A / B, certificate, FTW:
 * the file name that the upload gave, kept in his record under `technicians`), refused for a caller who is no
 * technician, for another's record and without a file; and the technician's personal data (MelvarixMyProfile: read,
 * and saved into his own record; refused for another's nrp, an empty required field or a date not dd MMM yyyy) and his
 * SIB / SIM applications (kept; refused without the documents MainMelvarix's cards ask for or an empty field), his
 * induction check-in (the time kept) and MainMelvarix's link card (melvarix_link). Every call needs
 * a valid token.
 */
final class MelvarixRoutes {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.ROOT);
    private static final DateTimeFormatter FORM_DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    private final Store store;
    private final JsonObject data;

    MelvarixRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/melvarix.json");
        for (JsonObject record : Json.objects(Json.array(data, "workshop"))) {
            record.addProperty("tanggal", LocalDate.now().minusDays(Json.num(record, "_days_ago")).format(SHOWN));
            Duration stay = Duration.between(LocalTime.parse(Json.str(record, "workshop_in")), LocalTime.parse(Json.str(record, "workshop_out")));
            record.addProperty("durasi", stay.toHours() + " jam " + stay.toMinutes() % 60 + " menit");
        }
        for (JsonObject exercise : Json.objects(Json.array(data, "exercises"))) {
            exercise.addProperty("tanggal", LocalDate.now().minusDays(Json.num(exercise, "_days_ago")).format(FORM_DAY));
            exercise.addProperty("durasi", duration(Json.str(exercise, "jam_start"), Json.str(exercise, "jam_stop")));
        }
        for (JsonObject followup : Json.objects(Json.array(data, "phd_followups"))) {
            followup.addProperty("tanggal", LocalDate.now().minusDays(Json.num(followup, "_days_ago")).toString());
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/getworkshopinout", this::workshopOfDay);
        routes.put("GET serviceimpocket/readdatakaryawanhrga", this::employee);
        routes.put("POST serviceimpocket/inserthrgatiketgs", this::insertTicket);
        routes.put("POST serviceimpocket/updatesafetygrading", this::scoreGrading);
        routes.put("GET serviceimpocket/getphdfollowup", this::phdFollowups);
        routes.put("POST serviceimpocket/insertphdfollowup", this::followUpPhd);
        routes.put("GET serviceimpocket/readlistdepartemenolahraga", call -> names(call, "olahraga_departments", "departemen"));
        routes.put("GET serviceimpocket/readlistolahraga", call -> names(call, "olahraga_kinds", "jenis_olahraga"));
        routes.put("POST serviceimpocket/insertsegarbugartrans", this::insertExercise);
        routes.put("GET serviceimpocket/readlistdataolahragadaily", this::exercisesOfDay);
        routes.put("POST upload/general/uploadecogear", this::uploadEcogearFile);
        routes.put("GET servicetcal/getdatahistorybysnazure", this::ecogearHistory);
        // The eco gear form sends its tool's PID; MelvarixUploadKTP (opened without one) sends the caller's KTP.
        routes.put("POST serviceimpocket/updatetcaltambahdokumendaftarteknisi2azure", call -> Json.str(call.json().getAsJsonObject(), "PID").isEmpty()
                ? technicianDocument(call, "FILE_DOWNLOAD") : ecogearDocument(call));
        routes.put("POST serviceimpocket/uploaddetiluploadecogear", this::ecogearDetail);
        routes.put("GET serviceimpocket/getlistdaftarteknisiazure", this::technicians);
        routes.put("GET serviceimpocket/getaksesmelvarix", this::gradingAccess);
        routes.put("GET serviceimpocket/getlistsafetygrading", this::gradingsOfModule);
        String[][] documents = {{"3", "foto_vaksin"}, {"4", "foto_mcu"}, {"5", "foto_profile"}, {"6", "foto_sim_a"}, {"7", "foto_sim_b"}, {"8", "foto_sertifikat"}, {"9", "foto_ftw"}};
        routes.put("GET serviceimpocket/getmypersonalinfoazure", this::personalInfo);
        routes.put("GET serviceimpocket/readdataagamaazure", this::profileOptions);
        routes.put("POST serviceimpocket/updatedatapersonalazure", this::updatePersonal);
        routes.put("POST serviceimpocket/updatetanggalinduksiazure", this::induction);
        routes.put("GET serviceimpocket/readlinkmelvarix", call -> {
            store.user(call);
            return data.getAsJsonObject("melvarix_link").deepCopy();
        });
        routes.put("POST serviceimpocket/createpengajuansibdlt", call -> application(call, "SIB"));
        routes.put("POST serviceimpocket/createpengajuansimdlt", call -> application(call, "SIM"));
        for (String[] d : documents) {
            routes.put("POST serviceimpocket/updatetcaltambahdokumendaftarteknisi" + d[0] + "azure", call -> technicianDocument(call, d[1]));
        }
    }

    /** ?tanggal=dd-MMM-yyyy: the caller's district's workshop records of that day. */
    private JsonElement workshopOfDay(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String day;
        try {
            day = LocalDate.parse(call.query("tanggal"), SHOWN).format(SHOWN);
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "tanggal harus dd-MMM-yyyy");
        }
        JsonArray list = new JsonArray();
        for (JsonObject record : Json.objects(Json.array(data, "workshop"))) {
            if (Json.str(record, "_district").equals(district) && Json.str(record, "tanggal").equals(day)) list.add(Json.view(record));
        }
        return list;
    }

    /** ?nrp=: the employee of that nrp as [{nrp, name}], none when no account has it. */
    private JsonElement employee(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        JsonObject account = store.accountByNrp(call.query("nrp").trim());
        if (account != null) {
            JsonObject employee = new JsonObject();
            employee.addProperty("nrp", Json.str(account, "nrp"));
            employee.addProperty("name", Json.str(account, "name"));
            list.add(employee);
        }
        return list;
    }

    /** Body ClsHrgaMobileMTBU {nrp, nama, tanggal, harga, kode_booking}: kept, with its pid, sender and time. */
    private JsonElement insertTicket(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject ticket = call.json().getAsJsonObject();
        for (String field : new String[]{"nrp", "nama", "tanggal", "kode_booking"}) {
            if (Json.str(ticket, field).trim().isEmpty()) return Json.result(false, "Kolom " + field + " harus diisi");
        }
        if (Json.num(ticket, "harga") <= 0) return Json.result(false, "Harga tiket harus diisi");
        JsonArray tickets = Json.array(data, "tickets");
        ticket.addProperty("pid", "GS-" + (tickets.size() + 1));
        ticket.addProperty("_by", Json.str(user, "nrp"));
        ticket.addProperty("_at", Json.now());
        tickets.add(ticket);
        return Json.result(true, "Tiket " + Json.str(ticket, "kode_booking") + " berhasil disimpan");
    }

    /** Body {pid, score}: the grading's score, given once by a caller whose access (safety_access) is "she". */
    private JsonElement scoreGrading(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!"she".equals(Json.str(data.getAsJsonObject("safety_access"), Json.str(user, "nrp")))) {
            return Json.result(false, "Hanya reviewer SHE yang dapat memberi score");
        }
        String score = Json.str(body, "score").trim();
        if (score.isEmpty()) return Json.result(false, "Pastikan score diisi");
        for (JsonObject grading : Json.objects(Json.array(data, "safety_gradings"))) {
            if (!Json.str(grading, "pid").equals(Json.str(body, "pid"))) continue;
            if (!"-".equals(Json.str(grading, "score"))) return Json.result(false, "Safety grading ini sudah diberi score");
            grading.addProperty("score", score);
            grading.addProperty("updated_by", Json.str(user, "nrp"));
            grading.addProperty("updated_at", Json.now());
            return Json.result(true, "Score " + score + " berhasil disimpan");
        }
        return Json.result(false, "Safety grading " + Json.str(body, "pid") + " tidak ada");
    }

    /** ?tanggal=yyyyMMdd: the caller's district's PHD follow-ups of that day, open ones without update_at. */
    private JsonElement phdFollowups(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String day;
        try {
            day = LocalDate.parse(call.query("tanggal"), DAY).toString();
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "tanggal harus yyyyMMdd");
        }
        JsonArray list = new JsonArray();
        for (JsonObject f : Json.objects(Json.array(data, "phd_followups"))) {
            if (Json.str(f, "_district").equals(district) && Json.str(f, "tanggal").equals(day)) list.add(Json.view(f));
        }
        return list;
    }

    /** Body ClsFTWFollowup {pid, keterangan, link_foto, ...}: the caller's own open follow-up, done now. */
    private JsonElement followUpPhd(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (Json.str(body, "keterangan").trim().isEmpty()) return Json.result(false, "Keterangan harus diisi");
        for (JsonObject f : Json.objects(Json.array(data, "phd_followups"))) {
            if (!Json.str(f, "pid").equals(Json.str(body, "pid"))) continue;
            if (!Json.str(f, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "Hanya orang terkait yang bisa melakukan konfirmasi!");
            if (f.has("update_at") && !f.get("update_at").isJsonNull()) return Json.result(false, "PHD ini sudah difollowup");
            f.addProperty("keterangan", Json.str(body, "keterangan"));
            f.addProperty("link_foto", Json.str(body, "link_foto"));
            f.addProperty("status", "Sudah Followup");
            f.addProperty("update_at", Json.now());
            f.addProperty("update_by", Json.str(user, "nrp"));
            return Json.result(true, "Followup PHD berhasil disimpan");
        }
        return Json.result(false, "Data PHD " + Json.str(body, "pid") + " tidak ada");
    }

    /** A list of the data file's names as [{key: name}]. */
    private JsonElement names(Call call, String list, String key) throws Refusal {
        store.user(call);
        JsonArray answer = new JsonArray();
        for (JsonElement name : Json.array(data, list)) {
            JsonObject o = new JsonObject();
            o.addProperty(key, name.getAsString());
            answer.add(o);
        }
        return answer;
    }

    private static String duration(String start, String stop) {
        Duration d = Duration.between(LocalTime.parse(start), LocalTime.parse(stop));
        return d.toHours() + " jam " + d.toMinutes() % 60 + " menit";
    }

    /** Body ClsSegarBugarOlahraga {nrp, nama, jenis_olahraga, tanggal (dd MMM yyyy), jam_start, jam_stop, link_foto}. */
    private JsonElement insertExercise(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject exercise = call.json().getAsJsonObject();
        for (String field : new String[]{"tanggal", "jenis_olahraga", "jam_start", "jam_stop"}) {
            if (Json.str(exercise, field).trim().isEmpty()) return Json.result(false, "Kolom " + field + " harus diisi");
        }
        try {
            LocalDate.parse(Json.str(exercise, "tanggal"), FORM_DAY);
            if (!LocalTime.parse(Json.str(exercise, "jam_stop")).isAfter(LocalTime.parse(Json.str(exercise, "jam_start")))) {
                return Json.result(false, "Jam selesai harus setelah jam mulai");
            }
        } catch (DateTimeParseException e) {
            return Json.result(false, "Tanggal atau jam tidak dikenal");
        }
        JsonArray exercises = Json.array(data, "exercises");
        exercise.addProperty("pid", "SB-" + (exercises.size() + 1));
        exercise.addProperty("nrp", Json.str(user, "nrp"));
        exercise.addProperty("nama", Json.str(user, "name"));
        exercise.addProperty("departemen", Json.str(data.getAsJsonObject("employee_departments"), Json.str(user, "nrp")));
        exercise.addProperty("durasi", duration(Json.str(exercise, "jam_start"), Json.str(exercise, "jam_stop")));
        exercise.addProperty("insert_at", Json.now());
        exercises.add(exercise);
        return Json.result(true, "Data olahraga berhasil disimpan");
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);

    /** Multipart "token" and "files": the eco gear file kept under a new name, given back as filename. */
    private JsonElement uploadEcogearFile(Call call) throws Refusal {
        String token = "", name = null;
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) name = m.group(2);
            else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        store.user(token);
        if (name == null || name.isEmpty()) return Json.result(false, "File kosong");
        JsonArray files = Json.array(data, "ecogear_files");
        String kept = "EG-" + LocalDate.now().format(DAY) + "-" + (files.size() + 1) + "-" + name;
        files.add(kept);
        JsonObject answer = Json.result(true, "File diupload");
        answer.addProperty("filename", kept);
        return answer;
    }

    private JsonObject ecogear(String pid) {
        for (JsonObject e : Json.objects(Json.array(data, "ecogears"))) if (Json.str(e, "pid").equals(pid)) return e;
        return null;
    }

    /** ?pid=: the eco gear's latest history record (judul, keterangan, linkdokumen), {} when it has none. */
    private JsonElement ecogearHistory(Call call) throws Refusal {
        store.user(call);
        JsonObject last = new JsonObject();
        for (JsonObject h : Json.objects(Json.array(data, "ecogear_histories"))) if (Json.str(h, "pid").equals(call.query("pid"))) last = h;
        return Json.view(last);
    }

    /** Body ClsTcallUserMelvarix {PID, FILE_DOWNLOAD}: an uploaded file becomes the eco gear's document, with a history record. */
    private JsonElement ecogearDocument(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject gear = ecogear(Json.str(body, "PID"));
        String file = Json.str(body, "FILE_DOWNLOAD");
        if (gear == null) return Json.result(false, "Ecogear " + Json.str(body, "PID") + " tidak ditemukan");
        if (file.isEmpty()) return Json.result(false, "Dokumen belum diupload");
        if (!Json.array(data, "ecogear_files").contains(new JsonPrimitive(file))) return Json.result(false, "Dokumen " + file + " tidak ditemukan");
        gear.addProperty("file_download", file);
        JsonObject h = new JsonObject();
        h.addProperty("pid", Json.str(gear, "pid"));
        h.addProperty("judul", "Dokumen " + Json.str(gear, "jenis_tools"));
        h.addProperty("keterangan", Json.str(gear, "brand") + " - " + Json.str(gear, "sn"));
        h.addProperty("linkdokumen", file);
        h.addProperty("tanggal", Json.now());
        h.addProperty("dieditoleh", Json.str(user, "nrp"));
        Json.array(data, "ecogear_histories").add(h);
        return Json.result(true, "Dokumen tersimpan");
    }

    /** Body ClsTcallUserMelvarix {PID, file_url (ending in an uploaded file), tanggal yyyyMMdd, unit_no, lokasi}: kept under ecogear_details. */
    private JsonElement ecogearDetail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (ecogear(Json.str(body, "PID")) == null) return Json.result(false, "Ecogear " + Json.str(body, "PID") + " tidak ditemukan");
        String url = Json.str(body, "file_url");
        String file = url.substring(url.lastIndexOf('/') + 1);
        if (!Json.array(data, "ecogear_files").contains(new JsonPrimitive(file))) return Json.result(false, "Dokumen " + file + " tidak ditemukan");
        try {
            LocalDate.parse(Json.str(body, "tanggal"), DAY);
        } catch (DateTimeParseException e) {
            return Json.result(false, "Tanggal harus yyyyMMdd");
        }
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"PID", "file_url", "tanggal", "unit_no", "lokasi"}) detail.addProperty(field, Json.str(body, field));
        detail.addProperty("_by", Json.str(user, "nrp"));
        detail.addProperty("_at", Json.now());
        Json.array(data, "ecogear_details").add(detail);
        return Json.result(true, "Detail tersimpan");
    }

    /** The caller's safety grading access (safety_access by nrp: "she" reviews and scores), "other" when he has none. */
    private JsonElement gradingAccess(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String akses = Json.str(data.getAsJsonObject("safety_access"), Json.str(user, "nrp"));
        JsonObject answer = new JsonObject();
        answer.addProperty("akses", akses.isEmpty() ? "other" : akses);
        return answer;
    }

    /** ?modul=: the safety gradings of that module (K3LH LV2, Hira, ...), scored or not. */
    private JsonElement gradingsOfModule(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject g : Json.objects(Json.array(data, "safety_gradings"))) {
            if (Json.str(g, "modul").equals(call.query("modul"))) list.add(Json.view(g));
        }
        return list;
    }

    /** The technicians (IM Melvarix's users) with their documents; MainMelvarix picks the caller's by nrp. */
    private JsonElement technicians(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "technicians"))) list.add(Json.view(t));
        return list;
    }

    /**
     * Body ClsTcallUserMelvarix {PID, foto_...}: the file uploaded on the file address (UploadFile/UploadFPT) becomes
     * the caller's own document of that kind (KTP, vaccine, MCU, profile photo, SIM A, SIM B, certificate, FTW) in his record
     * among the technicians; the upload screens send no PID (MainMelvarix opens them without one), a PID sent must be
     * the caller's record. Refused: a caller who is no technician, another's record, an empty file name.
     */
    private JsonElement technicianDocument(Call call, String field) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject own = null;
        for (JsonObject t : Json.objects(Json.array(data, "technicians"))) if (Json.str(t, "nrp").equals(Json.str(user, "nrp"))) own = t;
        if (own == null) return Json.result(false, "Data teknisi " + Json.str(user, "nrp") + " tidak ditemukan");
        String pid = Json.str(body, "PID");
        if (!pid.isEmpty() && !pid.equals(Json.str(own, "PID"))) return Json.result(false, "Dokumen hanya bisa diubah oleh pemiliknya");
        String file = Json.str(body, field).trim();
        if (file.isEmpty()) return Json.result(false, "Dokumen belum diupload");
        own.addProperty(field, file);
        own.addProperty("_updated_at", Json.now());
        return Json.result(true, "Dokumen tersimpan");
    }

    /** The caller's own technician record, or null. */
    private JsonObject ownTechnician(JsonObject user) {
        for (JsonObject t : Json.objects(Json.array(data, "technicians"))) if (Json.str(t, "nrp").equals(Json.str(user, "nrp"))) return t;
        return null;
    }

    /** MelvarixMyProfile: the caller's personal data from his technician record; 404 for a caller who is none. */
    private JsonElement personalInfo(Call call) throws Refusal {
        JsonObject own = ownTechnician(store.user(call));
        if (own == null) throw new Refusal(404, "Data teknisi tidak ditemukan");
        return Json.view(own);
    }

    /** The profile form's options (religions, companies, family statuses, positions, departments, educations, messes, IUP areas, unit kinds) in one object. */
    private JsonElement profileOptions(Call call) throws Refusal {
        store.user(call);
        return data.getAsJsonObject("profile_options").deepCopy();
    }

    /**
     * Body ClsTcallUserMelvarix (the profile form's fields, dates as dd MMM yyyy): kept in the caller's own technician
     * record, the dates as the record keeps them (yyyy-MM-dd'T'00:00:00). Refused: a caller who is no technician,
     * another's nrp, an empty name, KTP, email, phone, birth place or birth / join date, or a date not dd MMM yyyy.
     */
    private JsonElement updatePersonal(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject own = ownTechnician(user);
        if (own == null) return Json.result(false, "Data teknisi " + Json.str(user, "nrp") + " tidak ditemukan");
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "nrp").equals(Json.str(own, "nrp"))) return Json.result(false, "Data hanya bisa diubah oleh pemiliknya");
        for (String field : new String[]{"nama", "ktp", "email", "no_telepon", "tempatlahir", "tanggallahir", "tanggal_masukkerja"}) {
            if (Json.str(body, field).trim().isEmpty()) return Json.result(false, "Kolom " + field + " harus diisi");
        }
        for (String field : new String[]{"tanggallahir", "tanggal_masukkerja"}) {
            try {
                body.addProperty(field, LocalDate.parse(Json.str(body, field).trim(), FORM_DAY) + "T00:00:00");
            } catch (DateTimeParseException e) {
                return Json.result(false, "Kolom " + field + " harus dd MMM yyyy");
            }
        }
        for (String field : new String[]{"nama", "ktp", "status_keluarga", "email", "no_telepon", "gender", "tanggallahir", "tempatlahir", "alamat",
                "kelurahan", "kecamatan", "kabupaten", "provinsi", "jabatan", "dept", "company_name", "pendidikan", "agama", "tanggal_masukkerja",
                "golongan_darah", "karyawan_type", "domisili"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) own.add(field, body.get(field));
        }
        own.addProperty("_updated_at", Json.now());
        return Json.result(true, "Data tersimpan");
    }

    /** MainMelvarix's induction check-in (no body): the caller's record gets tanggal_induksi now; refused for a caller who is no technician. */
    private JsonElement induction(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject own = ownTechnician(user);
        if (own == null) return Json.result(false, "Data teknisi " + Json.str(user, "nrp") + " tidak ditemukan");
        own.addProperty("tanggal_induksi", java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)));
        return Json.result(true, "Induksi tersimpan");
    }

    /**
     * Body ClsTcalSIMSIBMelvarix: the caller's SIB or SIM application, kept under `applications` with its kind, pid and
     * time. Refused, as MainMelvarix's cards refuse to open the form: a SIB without the caller's pas photo
     * (foto_profile), a SIM without his SIM A, SIM B or certificate; and a caller who is no technician, another's nrp,
     * an empty name, KTP, phone, birth place or date, health check date, IUP area or unit kind, a SIM without the police
     * SIM number.
     */
    private JsonElement application(Call call, String kind) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject own = ownTechnician(user);
        if (own == null) return Json.result(false, "Data teknisi " + Json.str(user, "nrp") + " tidak ditemukan");
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "nrp").equals(Json.str(own, "nrp"))) return Json.result(false, "Pengajuan hanya untuk diri sendiri");
        if (kind.equals("SIB") && Json.str(own, "foto_profile").isEmpty()) return Json.result(false, "Pas foto belum diupload");
        if (kind.equals("SIM") && Json.str(own, "foto_sim_a").isEmpty() && Json.str(own, "foto_sim_b").isEmpty() && Json.str(own, "foto_sertifikat").isEmpty()) {
            return Json.result(false, "SIM A / SIM B / sertifikat belum diupload");
        }
        for (String field : new String[]{"nama", "no_ktp", "no_hp", "tempat_lahir", "tgl_lahir", "tgl_pemeriksaan_kesehatan", "wilayah_iup", "jenis_unit"}) {
            if (Json.str(body, field).trim().isEmpty()) return Json.result(false, "Kolom " + field + " harus diisi");
        }
        if (kind.equals("SIM") && Json.str(body, "nomor_sim_polisi").trim().isEmpty()) return Json.result(false, "Nomor SIM polisi harus diisi");
        JsonArray applications = Json.array(data, "applications");
        body.addProperty("pid", kind + "-" + (applications.size() + 1));
        body.addProperty("kategori", kind);
        body.addProperty("insert_at", Json.now());
        applications.add(body);
        return Json.result(true, "Pengajuan " + kind + " " + Json.str(body, "pid") + " tersimpan");
    }

    /** ?tanggal=dd MMM yyyy&dept=: the exercises of that day by that department. */
    private JsonElement exercisesOfDay(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "exercises"))) {
            if (Json.str(e, "tanggal").equalsIgnoreCase(call.query("tanggal").trim()) && Json.str(e, "departemen").equals(call.query("dept"))) {
                list.add(Json.view(e));
            }
        }
        return list;
    }
}
