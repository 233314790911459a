package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * The HRGA screens (ServiceHrga/... on appUrl + "bu_hrga/"), from
 * backend/onepama_aria.json: the leave letters (surat cuti) that wait for a superior's approval, their
 * detail and the superior's decision, and the user's permit (izin) history in a date range. Dates of the
 * data file are days relative to today. A superior sees and decides only the letters whose approver he
 * is and that still wait for him; an approval needs a note (the rule the detail screen checks), a
 * rejection does not. Every call needs the session token.
 */
final class OnepamaAriaRoutes {
    static final String WAITING = "Waiting Approval Atasan";
    /** An overtime letter's (SKL) stages by its proses: 0-2 wait for an approver, 3 approved, 9 rejected. */
    static final String[] STAGES = {"0 - Menunggu Approve Dept. Head", "1 - Menunggu Approve PM", "2 - Menunggu Approve HC",
        "3 - Approved", "", "", "", "", "", "9 - Reject"};
    private final Store store;
    private final JsonObject data;

    OnepamaAriaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/onepama_aria.json").getAsJsonObject("hrga");
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            c.addProperty("awal", day(Json.num(c, "from_day")));
            c.addProperty("akhir", day(Json.num(c, "to_day")));
            c.addProperty("total", Json.num(c, "lapangan") + Json.num(c, "tahunan") + Json.num(c, "besar")
                    + Json.num(c, "kompensasi") + Json.num(c, "perjalanan"));
        }
        int n = 0;
        for (JsonObject k : Json.objects(Json.array(data, "skl"))) {
            String day = day(Json.num(k, "day"));
            k.addProperty("pid", "PID-SKL-" + (++n));
            k.addProperty("nrp_requestor", Json.str(k, "nrp_lembur"));
            k.addProperty("nama_requestor", Json.str(k, "nama_lembur"));
            k.addProperty("tanggal_lembur", day);
            k.addProperty("start", day + " " + Json.str(k, "start_time") + ":00");
            k.addProperty("stop", day + " " + Json.str(k, "stop_time") + ":00");
            k.addProperty("insert_date", day + "T08:00:0" + n);
            k.addProperty("status", STAGES[Json.num(k, "proses")]);
        }
        for (JsonObject t : Json.objects(Json.array(data, "tiket"))) {
            t.addProperty("tanggal", day(Json.num(t, "day")));
        }
        for (JsonObject m : Json.objects(Json.array(data, "manifest"))) {
            m.addProperty("tanggal", day(Json.num(m, "day")) + " 06:00:00");
        }
        for (String kind : new String[] {"surat_tugas", "surat_dinas"}) {
            for (JsonObject l : Json.objects(Json.array(data, kind))) {
                l.addProperty("awal", day(Json.num(l, "from_day")));
                l.addProperty("akhir", day(Json.num(l, "to_day")));
                l.addProperty("nomorst_id", "ID-" + Json.str(l, "nomorst"));
            }
        }
        for (JsonObject a : Json.objects(Json.array(data, "attendance_ab"))) {
            a.addProperty("ta_date", day(Json.num(a, "day")));
        }
        for (JsonObject r : Json.objects(Json.array(data, "revisi"))) {
            r.addProperty("tanggal_absensi", day(Json.num(r, "day")));
            r.addProperty("tgl_created", day(Json.num(r, "created_day")) + "T08:00:00");
        }
        for (JsonObject i : Json.objects(Json.array(data, "izin"))) {
            i.addProperty("awal", day(Json.num(i, "from_day")) + " 08:00:00");
            i.addProperty("akhir", day(Json.num(i, "to_day")) + " 17:00:00");
            i.addProperty("tanggal", i.get("awal").getAsString());
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehrga/getaprovaldetailhrga", this::approvalDetail);
        routes.put("POST servicehrga/aprovalupdate", this::approvalUpdate);
        routes.put("GET servicehrga/gethistoryizin", this::historyIzin);
        routes.put("GET servicehrga/getaksesapproveskl", call -> {
            JsonObject user = store.user(call);
            JsonObject out = new JsonObject();
            out.addProperty("nrp", Json.str(user, "nrp"));
            out.addProperty("nama", Json.str(user, "name"));
            JsonObject approver = data.getAsJsonObject("approvers").getAsJsonObject(Json.str(user, "nrp"));
            if (approver != null) out.add("approver_skl", approver);
            return out;
        });
        routes.put("GET servicehrga/getlistsutu", this::listSutu);
        routes.put("GET servicehrga/getrequestorskl", call -> {
            JsonObject user = store.user(call);
            JsonObject out = new JsonObject();
            out.addProperty("nrp", Json.str(user, "nrp"));
            out.addProperty("nama", Json.str(user, "name"));
            out.addProperty("dept_code", Json.str(data.getAsJsonObject("departemen"), Json.str(user, "nrp")));
            out.addProperty("tanggal", day(0));
            out.addProperty("tanggal_akhir", day(1));
            return out;
        });
        routes.put("POST servicehrga/insertskl", this::insertSkl);
        routes.put("GET servicehrga/gethistoryskl", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            JsonArray list = new JsonArray();
            for (JsonObject k : Json.objects(Json.array(data, "skl"))) if (nrp.equals(Json.str(k, "nrp_lembur"))) list.add(k);
            JsonObject out = new JsonObject();
            out.add("list_pengajuan", list);
            return out;
        });
        routes.put("GET servicehrga/getlistsklnotapprove", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            JsonArray list = new JsonArray();
            for (JsonObject k : Json.objects(Json.array(data, "skl"))) if (nrp.equals(sklApprover(k))) list.add(k);
            JsonObject out = new JsonObject();
            out.add("list_pengajuan", list);
            return out;
        });
        routes.put("POST servicehrga/approveskl", this::approveSkl);
        routes.put("GET bu_hrga/servicehrga/getviewflightnrp", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            JsonArray list = new JsonArray();
            for (JsonObject t : Json.objects(Json.array(data, "tiket"))) {
                if (nrp.equals(Json.str(t, "nrp")) && !"Canceled".equals(Json.str(t, "status"))) list.add(t);
            }
            JsonObject out = new JsonObject();
            out.add("tiket", list);
            return out;
        });
        routes.put("POST servicehrga/canceltiket", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            String pid = Json.str(call.json().getAsJsonObject(), "pid");
            for (JsonObject t : Json.objects(Json.array(data, "tiket"))) {
                if (pid.equals(Json.str(t, "pid")) && nrp.equals(Json.str(t, "nrp"))) {
                    if ("Issued".equals(Json.str(t, "status"))) return message(false, "Tiket sudah issued");
                    t.addProperty("status", "Canceled");
                    return message(true, "Tiket dibatalkan");
                }
            }
            return message(false, "Tiket tidak ditemukan");
        });
        routes.put("GET servicehrga/getsuratcutinewreview", call -> letter(call, call.query("nomorst")));
        routes.put("GET servicehrga/getsuratcutinew", call -> {
            JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(Json.str(store.user(call), "nrp"));
            return letter(call, Json.str(p, "nomor_sc"));
        });
        routes.put("GET servicehrga/gethciszalvevia", call -> letters(call, "surat_tugas"));
        routes.put("GET servicehrga/gethcissuratdinas", call -> letters(call, "surat_dinas"));
        routes.put("GET servicehrga/checkprofilehrga", call -> {
            JsonObject user = store.user(call);
            JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(Json.str(user, "nrp"));
            JsonObject out = new JsonObject();
            out.addProperty("distrik", Json.str(user, "district"));
            if (p == null) return out;
            JsonObject profile = p.deepCopy();
            profile.addProperty("nrp", Json.str(user, "nrp"));
            for (String kind : new String[] {"cuti", "tugas", "dinas"}) {
                if (!p.has("periode_" + kind + "_from")) continue;
                profile.addProperty("periode_" + kind, day(Json.num(p, "periode_" + kind + "_from")) + " s/d " + day(Json.num(p, "periode_" + kind + "_to")));
            }
            out.add("data", profile);
            return out;
        });
        routes.put("GET servicehrga/getmenuhrga", call -> {
            store.user(call);
            JsonArray list = new JsonArray();
            for (JsonObject m : Json.objects(Json.array(data, "menu_hrga"))) {
                JsonObject entry = m.deepCopy();
                entry.addProperty("icon", store.address(Json.str(m, "icon")));
                list.add(entry);
            }
            JsonObject out = new JsonObject();
            out.add("list_menu", list);
            return out;
        });
        routes.put("POST servicehrga/approveatasancuti", this::approveSutu);
        routes.put("GET servicehrga/getvalrolinrule", call -> {
            store.user(call);
            JsonObject rule = data.getAsJsonObject("site_rules").getAsJsonObject(call.query("district"));
            if (rule == null) throw new Refusal(404, "no rule for district " + call.query("district"));
            JsonObject out = rule.deepCopy();
            out.addProperty("date", day(0));
            out.addProperty("district", call.query("district"));
            return out;
        });
        routes.put("GET servicehrga/getlistrs", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray rs = new JsonArray();
            for (JsonObject r : Json.objects(Json.array(data, "rumah_sakit"))) {
                if (district.equals(Json.str(r, "distrik_rs"))) rs.add(r);
            }
            JsonObject out = new JsonObject();
            out.add("data", rs);
            out.add("data_izin", Json.array(data, "izin_pkb"));
            return out;
        });
        routes.put("POST servicehrga/insertpermohonanizinupadte1", this::insertIzin);
        routes.put("POST serviceimpocket/readlistdoktermtbu", call -> {
            store.user(call);
            return Json.array(data, "dokter_mtbu");
        });
        routes.put("POST servicehrga/getlistpermohonanizinbynrp", this::izinList);
        routes.put("POST servicehrga/getlistpermohonanizinbytanggal", this::izinOfDay);
        routes.put("POST servicehrga/getlistpermohonanizinbynrpsearch", this::izinOfNrp);
        routes.put("POST servicehrga/updateapprovalizin", this::izinApproval);
        routes.put("GET servicehrga/readdataprevhrgamtbu", call -> {
            JsonObject user = store.user(call);
            JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(Json.str(user, "nrp"));
            JsonObject letter = activeLetter(Json.str(user, "nrp"));
            JsonObject out = new JsonObject();
            out.addProperty("nrp", Json.str(user, "nrp"));
            out.addProperty("name", Json.str(user, "name"));
            out.addProperty("jabatan", Json.str(user, "pos_title"));
            out.addProperty("iscutikeluarga", "1".equals(Json.str(p, "bawa_keluarga")));
            out.addProperty("ispesantiket", letter != null && WAITING.equals(Json.str(letter, "status_doc")));
            out.addProperty("iswajibtiket", Json.bool(p, "wajib_tiket"));
            return out;
        });
        routes.put("POST servicehrga/updatehrgasutu", this::updateSutu);
        routes.put("GET servicehrga/getlistmanifested", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            JsonArray list = new JsonArray();
            for (JsonObject m : Json.objects(Json.array(data, "manifest"))) if (nrp.equals(Json.str(m, "nrp"))) list.add(m);
            JsonObject out = new JsonObject();
            out.add("list_manifest", list);
            return out;
        });
        routes.put("GET servicehrga/getviewsccompletenrp", call -> {
            JsonObject user = store.user(call);
            JsonObject letter = activeLetter(Json.str(user, "nrp"));
            JsonObject out = new JsonObject();
            if (letter == null) return out;
            JsonObject sc = new JsonObject();
            sc.addProperty("nrp", Json.str(user, "nrp"));
            sc.addProperty("nama", Json.str(letter, "name"));
            sc.addProperty("nomor_st", Json.str(letter, "nomorst"));
            sc.addProperty("awal", Json.str(letter, "awal"));
            sc.addProperty("awal_tanggal", Json.str(letter, "awal"));
            sc.addProperty("akhir", Json.str(letter, "akhir"));
            sc.addProperty("akhir_tanggal", Json.str(letter, "akhir"));
            sc.addProperty("dept_code", Json.str(data.getAsJsonObject("departemen"), Json.str(user, "nrp")));
            sc.addProperty("tujuan", Json.str(letter, "alamatcuti"));
            out.add("sc_complete", sc);
            return out;
        });
        routes.put("GET servicehrga/getdatakaryawan", call -> {
            JsonObject user = store.user(call);
            JsonObject k = new JsonObject();
            k.addProperty("nrp", Json.str(user, "nrp"));
            k.addProperty("nama", Json.str(user, "name"));
            k.addProperty("departemen", Json.str(data.getAsJsonObject("departemen"), Json.str(user, "nrp")));
            k.addProperty("jabatan", Json.str(user, "pos_title"));
            k.addProperty("distrik", Json.str(user, "district"));
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.addProperty("distrik", Json.str(user, "district"));
            out.add("data", k);
            return out;
        });
        routes.put("GET servicehrga/getdaripenerbangan", call -> flights(call, "dari_penerbangan", "dari", null, null, null));
        routes.put("GET servicehrga/gettujuanpenerbangan", call -> flights(call, "tujuan_penerbangan", "tujuan", call.query("dari"), null, null));
        routes.put("GET servicehrga/getmaskapaipenerbangan", call -> flights(call, "maskapai", "maskapai", call.query("dari"), call.query("tujuan"), null));
        routes.put("GET servicehrga/getjampenerbangan", call -> flights(call, "jam_terbang", "jam", call.query("dari"), call.query("tujuan"), call.query("maskapai")));
        routes.put("GET servicehrga/getvalidasikeluarga", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(nrp);
            JsonArray list = new JsonArray();
            if ("1".equals(Json.str(p, "bawa_keluarga"))) {
                JsonArray family = data.getAsJsonObject("keluarga").getAsJsonArray(nrp);
                if (family != null) list = family.deepCopy();
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("keluarga", list);
            return out;
        });
        routes.put("GET servicehrga/getlisttiket", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            JsonObject letter = activeLetter(nrp);
            JsonArray list = new JsonArray();
            for (JsonObject t : Json.objects(Json.array(data, "tiket"))) {
                if (letter != null && Json.str(letter, "nomorst").equals(Json.str(t, "nomor_st")) && !"Canceled".equals(Json.str(t, "status"))) list.add(t);
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("tiket", list);
            return out;
        });
        routes.put("POST servicehrga/savetiket", this::saveTiket);
        routes.put("POST mobile/upload", this::uploadMobile);
        routes.put("GET servicehrga/getrevisipermission_hrga", call -> {
            store.user(call);
            return Json.array(data, "revisi_permission");
        });
        routes.put("GET servicehrga/getlistattendanceab_hrga_update1", call -> {
            String nrp = Json.str(store.user(call), "nrp");
            JsonArray list = new JsonArray();
            for (JsonObject a : Json.objects(Json.array(data, "attendance_ab"))) {
                String status = Json.str(a, "status_approval");
                if (nrp.equals(Json.str(a, "nrp")) && (status.isEmpty() || "30".equals(status))) list.add(a);
            }
            return list;
        });
        routes.put("POST servicehrga/createatrrevisi_hrga", this::createRevisi);
        // on ServiceHrga's own bu_hrga/ address: Adro's CutiValidasi (on siteUrl) answers without the data wrapper
        routes.put("GET bu_hrga/servicehrga/cutivalidasi", call -> {
            JsonObject user = store.user(call);
            String nrp = Json.str(user, "nrp");
            JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(nrp);
            JsonObject v = new JsonObject();
            v.addProperty("status_sc", activeLetter(nrp) != null ? "sudah ada sc" : "Belum ada SC");
            v.addProperty("nama", Json.str(user, "name"));
            v.addProperty("alamat", Json.str(p, "alamat"));
            v.addProperty("sisa_cuti", Json.num(p, "sisa_cuti_tahunan"));
            v.addProperty("sisa_cuti_besar", Json.num(p, "sisa_cuti_besar"));
            v.addProperty("perjalanan", 1);
            v.addProperty("hari_req_sebelum_cuti", Json.num(p, "hari_req_sebelum_cuti"));
            v.addProperty("periodeDinas", p != null && p.has("periode_dinas_from")
                    ? day(Json.num(p, "periode_dinas_from")) + " s/d " + day(Json.num(p, "periode_dinas_to")) : "");
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("data", v);
            return out;
        });
        routes.put("POST servicehrga/cekkuotabushrga", call -> {
            store.user(call);
            JsonObject body = call.json().getAsJsonObject();
            String date = Json.str(body, "sdate"), district = Json.str(body, "distrik");
            int seats = Json.num(data.getAsJsonObject("bus_kuota"), district), booked = 0;
            for (JsonObject m : Json.objects(Json.array(data, "manifest"))) {
                if (district.equals(Json.str(m, "district")) && !date.isEmpty() && Json.str(m, "tanggal").startsWith(date)) booked++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", seats - booked >= Math.max(1, Json.num(body, "jumlah_kursi")));
            out.addProperty("distrik", district);
            out.addProperty("sdate", date);
            out.addProperty("jumlah_kursi", seats);
            out.addProperty("sisa_kuota", seats - booked);
            out.addProperty("keperluan", Json.str(body, "keperluan"));
            out.addProperty("remarks", Json.bool(out, "status") ? "Kursi masih tersedia" : "Kursi bus " + district + " tanggal " + date + " sudah penuh");
            return out;
        });
        routes.put("POST servicehrga/checkvalidasiakhircuti", call -> {
            JsonObject user = store.user(call);
            JsonObject body = call.json().getAsJsonObject();
            JsonObject v = new JsonObject();
            String refusal = leaveRefusal(Json.str(user, "nrp"), body);
            v.addProperty("hasil", refusal == null ? "OK" : refusal);
            if (refusal == null) v.addProperty("akhir", plus(Json.str(body, "awal"), leaveDays(body) - 1));
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("data", v);
            return out;
        });
        routes.put("POST servicehrga/cutiinsert", this::cutiInsert);
        routes.put("POST servicehrga/savemanifest", call -> {
            JsonObject user = store.user(call);
            String nrp = Json.str(user, "nrp");
            JsonObject letter = activeLetter(nrp);
            JsonArray all = Json.array(data, "manifest");
            int n = 0;
            for (JsonElement e : call.json().getAsJsonArray()) {
                JsonObject seat = e.getAsJsonObject();
                if (!nrp.equals(Json.str(seat, "nrp")) || Json.str(seat, "tanggal").isEmpty()) return message(false, "Data manifest tidak lengkap");
                JsonObject m = seat.deepCopy();
                m.addProperty("pid", "MNF-" + nrp + "-" + (all.size() + 1));
                m.addProperty("tanggal", Json.str(seat, "tanggal") + " 06:00:00");
                if (letter != null && Json.str(seat, "tanggal").equals(Json.str(letter, "awal"))) m.addProperty("nomor_st", Json.str(letter, "nomorst"));
                all.add(m);
                n++;
            }
            return message(true, n + " kursi manifest tersimpan");
        });
        routes.put("GET servicehrga/getrevisitahistoryhrga", call -> {
            JsonObject user = store.user(call);
            JsonArray list = new JsonArray();
            java.util.List<JsonObject> all = Json.objects(Json.array(data, "revisi"));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i);
                if (!Json.str(user, "nrp").equals(Json.str(r, "nrp"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("type_revisi", Json.str(r, "permision_desc"));
                row.addProperty("tgl_created", Json.str(r, "tgl_created"));
                row.addProperty("reason", Json.str(r, "reason"));
                row.addProperty("dari_jam", Json.str(r, "revisi_in"));
                row.addProperty("sampai_jam", Json.str(r, "revisi_out"));
                row.addProperty("status", Json.num(r, "status"));
                row.addProperty("status_desc", Json.str(r, "status_desc"));
                list.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("nrp", Json.str(user, "nrp"));
            out.addProperty("name", Json.str(user, "name"));
            out.addProperty("info", list.size() + " revisi");
            out.add("list_history_revisi_ta", list);
            return out;
        });
        routes.put("POST uploadfile/uploadrevisiabsenhrga", this::uploadRevisi);
        routes.put("POST mobile/deletefile", call -> {
            String token = "", file = "";
            for (String pair : call.body.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length < 2 ? "" : java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8);
                if (kv[0].equals("token")) token = value;
                if (kv[0].equals("file")) file = value;
            }
            String nrp = Json.str(store.user(token), "nrp");
            for (JsonObject u : Json.objects(Json.array(data, "uploads"))) {
                if (nrp.equals(Json.str(u, "nrp")) && file.equals(Json.str(u, "file"))) {
                    Json.array(data, "uploads").remove(u);
                    return Json.result(true, "File " + file + " dihapus");
                }
            }
            return Json.result(false, "File " + file + " tidak ditemukan");
        });
    }

    private static final java.util.regex.Pattern PART = java.util.regex.Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", java.util.regex.Pattern.CASE_INSENSITIVE);

    /** Mobile/Upload (multipart "token" and "files"): the files are kept under the token's owner, a request may then name them. */
    private JsonElement uploadMobile(Call call) throws Refusal {
        String token = "";
        java.util.List<String> names = new java.util.ArrayList<>();
        java.util.regex.Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        String nrp = Json.str(store.user(token), "nrp");
        if (names.isEmpty()) return Json.result(false, "Tidak ada file");
        JsonArray kept = new JsonArray();
        for (String name : names) {
            JsonObject u = new JsonObject();
            u.addProperty("nrp", nrp);
            u.addProperty("file", name);
            Json.array(data, "uploads").add(u);
            kept.add(name);
        }
        JsonObject out = Json.result(true, names.size() + " file berhasil diupload");
        out.add("filename", kept);
        out.addProperty("countSuccess", names.size());
        return out;
    }

    /** UploadFile/UploadRevisiAbsenHrga (multipart "token" and "files"): the evidence is kept under the token's owner; its name comes back. */
    private JsonElement uploadRevisi(Call call) throws Refusal {
        String token = "", name = null;
        java.util.regex.Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                name = m.group(2);
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        String nrp = Json.str(store.user(token), "nrp");
        if (name == null) return Json.result(false, "Tidak ada file");
        JsonObject u = new JsonObject();
        u.addProperty("nrp", nrp);
        u.addProperty("file", name);
        Json.array(data, "uploads").add(u);
        JsonObject out = Json.result(true, "Upload evidence berhasil");
        out.addProperty("filename", name);
        return out;
    }

    /**
     * A revision of one of the caller's attendance records that waits for none: a reason, evidence the
     * caller uploaded and, for "Revisi Kehadiran", both times. The record then waits (status 10) and
     * leaves the list; a rejected one (status 30) cannot be revised again.
     */
    private JsonElement createRevisi(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject record = null;
        for (JsonObject a : Json.objects(Json.array(data, "attendance_ab"))) {
            if (nrp.equals(Json.str(a, "nrp")) && Json.str(a, "ta_date").equals(Json.str(body, "tanggal_absensi"))) record = a;
        }
        if (record == null || !nrp.equals(Json.str(body, "nrp"))) return Json.result(false, "Data absensi tidak ditemukan");
        if (!Json.str(record, "status_approval").isEmpty()) return Json.result(false, "Revisi tanggal " + Json.str(record, "ta_date") + " sudah diajukan");
        if (Json.str(body, "reason").trim().isEmpty()) return Json.result(false, "Reason wajib diisi");
        if ("revisi kehadiran".equalsIgnoreCase(Json.str(body, "permision_desc"))
                && (!Json.str(body, "revisi_in").matches("\\d\\d:\\d\\d") || !Json.str(body, "revisi_out").matches("\\d\\d:\\d\\d"))) {
            return Json.result(false, "Actual in dan actual out wajib diisi");
        }
        boolean uploaded = false;
        for (JsonObject u : Json.objects(Json.array(data, "uploads"))) {
            uploaded |= nrp.equals(Json.str(u, "nrp")) && Json.str(u, "file").equals(Json.str(body, "url_evidence"));
        }
        if (!uploaded) return Json.result(false, "Evidence " + Json.str(body, "url_evidence") + " tidak ditemukan");
        JsonObject revisi = body.deepCopy();
        revisi.addProperty("no_revisi", "RTA-" + nrp + "-" + (Json.array(data, "revisi").size() + 1));
        revisi.addProperty("tgl_created", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(Calendar.getInstance().getTime()));
        revisi.addProperty("status", 0);
        revisi.addProperty("status_desc", "Waiting Approval");
        Json.array(data, "revisi").add(revisi);
        record.addProperty("status_approval", "10");
        record.addProperty("reason", Json.str(body, "reason"));
        record.addProperty("evidence", Json.str(body, "url_evidence"));
        return Json.result(true, "Revisi " + Json.str(revisi, "no_revisi") + " tersimpan");
    }

    /** The leave's days: field, annual, long, compensation and travel. */
    private static int leaveDays(JsonObject body) {
        return Json.num(body, "clapangan") + Json.num(body, "ctahunan") + Json.num(body, "cbesar") + Json.num(body, "kompensasi") + Json.num(body, "perjalanan");
    }

    /** Why the caller's leave request cannot be filed (null when it can): the HC lead time, the days, the balance. */
    private String leaveRefusal(String nrp, JsonObject body) {
        JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(nrp);
        String awal = Json.str(body, "awal");
        int lead = Json.num(p, "hari_req_sebelum_cuti");
        if (!awal.matches("\\d{4}-\\d{2}-\\d{2}")) return "Tanggal cuti tidak valid";
        if (awal.compareTo(day(lead)) < 0) return "Cuti hanya dapat diajukan minimal " + lead + " hari sebelum tanggal keberangkatan";
        if (Json.num(body, "clapangan") <= 0 || leaveDays(body) <= 0) return "Jumlah hari cuti tidak valid";
        if (Json.num(body, "ctahunan") > Json.num(p, "sisa_cuti_tahunan")) return "Sisa cuti tahunan tidak cukup";
        if (Json.num(body, "cbesar") > Json.num(p, "sisa_cuti_besar")) return "Sisa cuti besar tidak cukup";
        return null;
    }

    /**
     * CutiInsert: the caller's leave letter, waiting for his superior (hrga.atasan), when he has no current one and
     * the request passes leaveRefusal; it becomes his current letter and takes his manifests of its start.
     */
    private JsonElement cutiInsert(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = Json.str(user, "nrp");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        String refusal = activeLetter(nrp) != null ? "Anda sudah memiliki surat cuti" : leaveRefusal(nrp, body);
        if (refusal == null && Json.str(body, "tujuan").trim().isEmpty()) refusal = "Tujuan wajib diisi";
        if (refusal != null) {
            out.addProperty("hasil", refusal);
            return out;
        }
        int n = 1;
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) if (nrp.equals(Json.str(c, "nrp"))) n++;
        JsonObject c = new JsonObject();
        c.addProperty("nomorst", "SC-" + nrp + "-" + (n < 10 ? "0" : "") + n);
        c.addProperty("nrp", nrp);
        c.addProperty("name", Json.str(user, "name"));
        c.addProperty("distrik", Json.str(user, "district"));
        c.addProperty("posisi", "Atasan");
        c.addProperty("approver", Json.str(data.getAsJsonObject("atasan"), nrp));
        c.addProperty("awal", Json.str(body, "awal"));
        c.addProperty("akhir", plus(Json.str(body, "awal"), leaveDays(body) - 1));
        c.addProperty("lapangan", Json.num(body, "clapangan"));
        c.addProperty("tahunan", Json.num(body, "ctahunan"));
        c.addProperty("besar", Json.num(body, "cbesar"));
        c.addProperty("kompensasi", Json.num(body, "kompensasi"));
        c.addProperty("perjalanan", Json.num(body, "perjalanan"));
        c.addProperty("total", leaveDays(body));
        c.addProperty("alamatcuti", Json.str(body, "alamat_cuti"));
        c.addProperty("keterangan", Json.str(body, "keterangan"));
        c.addProperty("keterangan_cuti_berangkat", Json.str(body, "tujuan"));
        c.addProperty("status_doc", WAITING);
        Json.array(data, "cuti").add(c);
        data.getAsJsonObject("profiles").getAsJsonObject(nrp).addProperty("nomor_sc", Json.str(c, "nomorst"));
        for (JsonObject m : Json.objects(Json.array(data, "manifest"))) {
            if (nrp.equals(Json.str(m, "nrp")) && Json.str(m, "nomor_st").isEmpty() && Json.str(m, "tanggal").startsWith(Json.str(c, "awal"))) {
                m.addProperty("nomor_st", Json.str(c, "nomorst"));
            }
        }
        out.addProperty("status", true);
        out.addProperty("hasil", "OK");
        out.addProperty("nomor_st", Json.str(c, "nomorst"));
        out.addProperty("akhir", Json.str(c, "akhir"));
        return out;
    }

    /** The caller's current leave letter (his profile's nomor_sc) unless it was rejected; null when none. */
    private JsonObject activeLetter(String nrp) {
        JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(nrp);
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            if (Json.str(c, "nomorst").equals(Json.str(p, "nomor_sc")) && !Json.str(c, "status_doc").startsWith("Rejected")) return c;
        }
        return null;
    }

    /**
     * One step of the flight lookup (hrga.penerbangan): the distinct values of field among the flights from dari,
     * to tujuan, of maskapai (each when given), or their hours; "-", the spinners' no-choice entry, first.
     */
    private JsonElement flights(Call call, String listKey, String field, String dari, String tujuan, String maskapai) throws Refusal {
        store.user(call);
        java.util.Set<String> values = new java.util.LinkedHashSet<>();
        values.add("-");
        for (JsonObject f : Json.objects(Json.array(data, "penerbangan"))) {
            if (dari != null && !dari.equals(Json.str(f, "dari")) || tujuan != null && !tujuan.equals(Json.str(f, "tujuan"))
                    || maskapai != null && !maskapai.equals(Json.str(f, "maskapai"))) continue;
            if (field.equals("jam")) {
                for (JsonElement j : Json.array(f, "jam")) values.add(j.getAsString());
            } else {
                values.add(Json.str(f, field));
            }
        }
        JsonArray list = new JsonArray();
        for (String v : values) list.add(v);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add(listKey, list);
        return out;
    }

    /**
     * A flight ticket request for the caller's current leave letter: a flight of the lookup at one of its hours, on a
     * day from the letter's start to five days after its end (the form's date bounds), for the caller or a member of
     * his family. Kept without booking code, it shows in the letter's ticket lists.
     */
    private JsonElement saveTiket(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String nrp = Json.str(user, "nrp");
        JsonObject letter = activeLetter(nrp);
        String tanggal = Json.str(body, "tanggal"), nama = Json.str(body, "nama");
        boolean flight = false;
        for (JsonObject f : Json.objects(Json.array(data, "penerbangan"))) {
            if (Json.str(f, "dari").equals(Json.str(body, "dari")) && Json.str(f, "tujuan").equals(Json.str(body, "tujuan"))
                    && Json.str(f, "maskapai").equals(Json.str(body, "maskapai"))) {
                for (JsonElement j : Json.array(f, "jam")) flight |= j.getAsString().equals(Json.str(body, "berangkat"));
            }
        }
        boolean family = false;
        JsonArray members = data.getAsJsonObject("keluarga").getAsJsonArray(nrp);
        for (JsonObject k : members == null ? new java.util.ArrayList<JsonObject>() : Json.objects(members)) family |= nama.equals(Json.str(k, "nama_keluarga"));
        String text = null;
        if (letter == null || !Json.str(letter, "nomorst").equals(Json.str(body, "nomor_st"))) text = "No ST Cuti Aktif tidak ditemukan";
        else if (!flight) text = "Pastikan maskapai dan jam terbang terisi dengan benar";
        else if (tanggal.length() != 10 || tanggal.compareTo(Json.str(letter, "awal")) < 0 || tanggal.compareTo(plus(Json.str(letter, "akhir"), 5)) > 0) {
            text = "Tanggal terbang harus antara " + Json.str(letter, "awal") + " dan " + plus(Json.str(letter, "akhir"), 5);
        } else if (!nama.equals(Json.str(user, "name")) && !family) text = "Nama penumpang bukan karyawan atau keluarganya";
        if (text != null) return Json.result(false, text);
        JsonObject t = new JsonObject();
        for (String f : new String[] {"pid", "nama", "umur", "tanggal", "dari", "tujuan", "maskapai", "berangkat", "keterangan", "nomor_st"}) {
            t.addProperty(f, Json.str(body, f));
        }
        t.addProperty("nrp", nrp);
        t.addProperty("district", Json.str(user, "district"));
        Json.array(data, "tiket").add(t);
        return Json.result(true, "Pengajuan tiket " + Json.str(t, "dari") + " - " + Json.str(t, "tujuan") + " " + tanggal + " tersimpan");
    }

    /**
     * The owner's update of his leave letter (the MTBU trip): only while it waits for his superior, with a destination
     * of at least four letters; the destination, the note and the family flag are kept.
     */
    private JsonElement updateSutu(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject body = call.json().getAsJsonObject();
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            if (!("ID-" + Json.str(c, "nomorst")).equals(Json.str(body, "nomorst_id")) || !nrp.equals(Json.str(c, "nrp"))) continue;
            JsonObject out = new JsonObject();
            if (!WAITING.equals(Json.str(c, "status_doc"))) {
                out.addProperty("status", false);
                out.addProperty("message", "Surat cuti " + Json.str(c, "nomorst") + " sudah diproses");
                return out;
            }
            if (Json.str(body, "tujuan").trim().length() < 4) {
                out.addProperty("status", false);
                out.addProperty("message", "Kota tujuan harus lebih dari 4 huruf");
                return out;
            }
            c.addProperty("alamatcuti", Json.str(body, "tujuan"));
            c.addProperty("keterangan", Json.str(body, "keterangan"));
            c.addProperty("cuti_keluarga", Json.bool(body, "CutiKeluarga"));
            out.addProperty("status", true);
            out.addProperty("message", "Surat cuti " + Json.str(c, "nomorst") + " diperbarui");
            return out;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        out.addProperty("message", "Surat cuti tidak ditemukan");
        return out;
    }

    /** tipe=header: the letters waiting for this superior; tipe=detail: the letter st, if it is his. */
    private JsonElement approvalDetail(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        boolean detail = call.query("tipe").equalsIgnoreCase("detail");
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            if (!nrp.equals(Json.str(c, "approver"))) continue;
            if (detail ? Json.str(c, "nomorst").equals(call.query("st")) : WAITING.equals(Json.str(c, "status_doc"))) {
                list.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.add("approval_dtl", list);
        return out;
    }

    /** persetujuan 1 approves, 0 rejects; only the letter's approver, only while it waits, a note to approve. */
    private JsonElement approvalUpdate(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject letter = null;
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            if (Json.str(c, "nomorst").equals(Json.str(body, "nost"))) letter = c;
        }
        boolean approve = Json.num(body, "persetujuan") == 1;
        if (letter == null || !nrp.equals(Json.str(letter, "approver"))) {
            return message(false, "Surat cuti " + Json.str(body, "nost") + " tidak ditemukan");
        }
        if (!WAITING.equals(Json.str(letter, "status_doc"))) {
            return message(false, "Surat cuti " + Json.str(letter, "nomorst") + " sudah diproses");
        }
        if (approve && Json.str(body, "catatan").trim().isEmpty()) {
            return message(false, "Tidak boleh kosong untuk catatan");
        }
        letter.addProperty("status_doc", approve ? "Approved Atasan" : "Rejected Atasan");
        letter.addProperty("persetujuanatasan", approve ? 1 : 2);
        letter.addProperty("nrp_aprover", nrp);
        letter.addProperty("catatan_atasan", Json.str(body, "catatan"));
        return message(true, "Surat cuti " + Json.str(letter, "nomorst") + (approve ? " disetujui" : " ditolak"));
    }

    /** The letters waiting for the caller as their superior, as the bulk approval lists them. */
    private JsonElement listSutu(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            if (!nrp.equals(Json.str(c, "approver")) || !WAITING.equals(Json.str(c, "status_doc"))) continue;
            JsonObject s = new JsonObject();
            s.addProperty("nomorst", Json.str(c, "nomorst"));
            s.addProperty("nrp", Json.str(c, "nrp"));
            s.addProperty("nama", Json.str(c, "name"));
            s.addProperty("district", Json.str(c, "distrik"));
            s.addProperty("awal", Json.str(c, "awal") + " 00:00:00.000");
            s.addProperty("akhir", Json.str(c, "akhir") + " 00:00:00.000");
            s.addProperty("hari", Json.num(c, "total"));
            s.addProperty("tujuan", Json.str(c, "alamatcuti"));
            s.addProperty("keperluan", Json.str(c, "keterangan"));
            for (String k : new String[] {"lapangan", "tahunan", "besar", "perjalanan"}) s.addProperty("c_" + k, Json.num(c, k));
            s.addProperty("c_lain2", Json.num(c, "kompensasi"));
            list.add(s);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add("listApprovalCuti", list);
        return out;
    }

    /** A batch of decisions (persetujuanatasan 1 approves, 99 rejects): all the caller's waiting letters, or none. */
    private JsonElement approveSutu(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray batch = call.json().getAsJsonArray();
        java.util.List<JsonObject> letters = new java.util.ArrayList<>();
        for (JsonObject item : Json.objects(batch)) {
            JsonObject letter = null;
            for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
                if (Json.str(c, "nomorst").equals(Json.str(item, "nomorst"))) letter = c;
            }
            if (letter == null || !nrp.equals(Json.str(letter, "approver")) || !WAITING.equals(Json.str(letter, "status_doc"))) {
                return message(false, "Surat cuti " + Json.str(item, "nomorst") + " sudah diproses");
            }
            letters.add(letter);
        }
        if (letters.isEmpty()) return message(false, "Tidak ada surat yang dipilih");
        boolean approve = Json.num(batch.get(0).getAsJsonObject(), "persetujuanatasan") == 1;
        for (int i = 0; i < letters.size(); i++) {
            JsonObject item = batch.get(i).getAsJsonObject();
            boolean yes = Json.num(item, "persetujuanatasan") == 1;
            letters.get(i).addProperty("status_doc", yes ? "Approved Atasan" : "Rejected Atasan");
            letters.get(i).addProperty("persetujuanatasan", yes ? 1 : 2);
            letters.get(i).addProperty("nrp_aprover", nrp);
            letters.get(i).addProperty("catatan_atasan", Json.str(item, "catatan"));
        }
        return message(true, letters.size() + " surat cuti " + (approve ? "disetujui" : "ditolak"));
    }

    /** Who decides the letter now: the employee's superior at proses 0, the stage's approver at 1-2, nobody after. */
    private String sklApprover(JsonObject skl) {
        int proses = Json.num(skl, "proses");
        if (proses == 0) return Json.str(data.getAsJsonObject("atasan"), Json.str(skl, "nrp_lembur"));
        return proses < 3 ? Json.str(data.getAsJsonObject("skl_stage_approvers"), String.valueOf(proses)) : "";
    }

    /** A new overtime letter of the caller: a description, OUT after IN, one letter a day. */
    private JsonElement insertSkl(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String start = Json.str(body, "start"), stop = Json.str(body, "stop");
        if (Json.str(body, "uraian_pekerjaan").trim().isEmpty() || start.length() < 16 || stop.length() < 16) {
            return message(false, "Mohon periksa kembali data yang anda masukkan!");
        }
        if (stop.compareTo(start) <= 0) return message(false, "Planning jam IN harus lebih kecil dari planning jam OUT!");
        String nrp = Json.str(user, "nrp"), day = start.substring(0, 10);
        JsonArray all = Json.array(data, "skl");
        for (JsonObject k : Json.objects(all)) {
            if (nrp.equals(Json.str(k, "nrp_lembur")) && day.equals(Json.str(k, "tanggal_lembur"))) {
                return message(false, "SKL tanggal " + day + " sudah ada");
            }
        }
        JsonObject k = new JsonObject();
        k.addProperty("pid", "PID-SKL-" + (all.size() + 1));
        k.addProperty("no_skl", "SKL-" + nrp + "-" + (all.size() + 1));
        k.addProperty("nrp_requestor", nrp);
        k.addProperty("nama_requestor", Json.str(user, "name"));
        k.addProperty("nrp_lembur", nrp);
        k.addProperty("nama_lembur", Json.str(user, "name"));
        k.addProperty("dept_code_requestor", Json.str(data.getAsJsonObject("departemen"), nrp));
        k.addProperty("tanggal_lembur", day);
        k.addProperty("start", start.substring(0, 16) + ":00");
        k.addProperty("stop", stop.substring(0, 16) + ":00");
        k.addProperty("kode_lembur", Json.str(body, "kode_lembur"));
        k.addProperty("uraian_pekerjaan", Json.str(body, "uraian_pekerjaan"));
        k.addProperty("proses", 0);
        k.addProperty("status", STAGES[0]);
        k.addProperty("insert_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        all.add(k);
        return message(true, "SKL " + Json.str(k, "no_skl") + " tersimpan");
    }

    /** A batch of stage decisions (gl/dh/pm/hr_approve 1 approves, 2 rejects) on letters the caller decides now. */
    private JsonElement approveSkl(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        java.util.List<JsonObject[]> pairs = new java.util.ArrayList<>();
        for (JsonObject item : Json.objects(call.json().getAsJsonArray())) {
            JsonObject found = null;
            for (JsonObject k : Json.objects(Json.array(data, "skl"))) {
                if (Json.str(k, "nrp_lembur").equals(Json.str(item, "nrp_lembur"))
                        && Json.str(item, "start").startsWith(Json.str(k, "tanggal_lembur"))) found = k;
            }
            if (found == null || !nrp.equals(sklApprover(found))) {
                return message(false, "SKL " + Json.str(item, "nrp_lembur") + " tidak menunggu approval anda");
            }
            pairs.add(new JsonObject[] {found, item});
        }
        if (pairs.isEmpty()) return message(false, "Tidak ada SKL yang dipilih");
        int approved = 0;
        for (JsonObject[] pair : pairs) {
            JsonObject k = pair[0], item = pair[1];
            int decision = Math.max(Math.max(Json.num(item, "gl_approve"), Json.num(item, "dh_approve")),
                    Math.max(Json.num(item, "pm_approve"), Json.num(item, "hr_approve")));
            k.addProperty("uraian_pekerjaan", Json.str(item, "uraian_pekerjaan"));
            k.addProperty("start", Json.str(item, "start").substring(0, 16) + ":00");
            k.addProperty("stop", Json.str(item, "stop").substring(0, 16) + ":00");
            int proses = decision == 1 ? Json.num(k, "proses") + 1 : 9;
            if (decision == 1) approved++;
            k.addProperty("proses", proses);
            k.addProperty("status", STAGES[proses]);
        }
        return message(true, approved + " SKL approved, " + (pairs.size() - approved) + " SKL rejected");
    }

    /** A leave letter as its owner or its superior reads it, with its flight tickets; 404 for any other. */
    private JsonElement letter(Call call, String nomorst) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        for (JsonObject c : Json.objects(Json.array(data, "cuti"))) {
            if (!nomorst.equals(Json.str(c, "nomorst"))) continue;
            if (!nrp.equals(Json.str(c, "nrp")) && !nrp.equals(Json.str(c, "approver"))) break;
            String status = Json.str(c, "status_doc");
            JsonObject letter = new JsonObject();
            letter.addProperty("nomorst_id", "ID-" + nomorst);
            letter.addProperty("nomorst", nomorst);
            letter.addProperty("nrp", Json.str(c, "nrp"));
            letter.addProperty("nama", Json.str(c, "name"));
            letter.addProperty("departemen", Json.str(data.getAsJsonObject("departemen"), Json.str(c, "nrp")));
            letter.addProperty("dstrct_code", Json.str(c, "distrik"));
            letter.addProperty("awal", Json.str(c, "awal"));
            letter.addProperty("akhir", Json.str(c, "akhir"));
            letter.addProperty("tahunan", Json.num(c, "tahunan"));
            letter.addProperty("besar", Json.num(c, "besar"));
            letter.addProperty("keterangan", Json.str(c, "keterangan"));
            letter.addProperty("tujuan", Json.str(c, "alamatcuti"));
            letter.addProperty("posisi_surat", status.equals(WAITING) ? "Atasan" : status.startsWith("Approved") ? "HC" : "Rejected");
            letter.addProperty("catatan", Json.str(c, "catatan_atasan"));
            letter.addProperty("request_tiket", "1");
            JsonArray tickets = new JsonArray();
            for (JsonObject t : Json.objects(Json.array(data, "tiket"))) if (nomorst.equals(Json.str(t, "nomor_st"))) tickets.add(t);
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("data", letter);
            JsonArray manifest = new JsonArray();
            for (JsonObject m : Json.objects(Json.array(data, "manifest"))) if (nomorst.equals(Json.str(m, "nomor_st"))) manifest.add(m);
            out.add("manifest", manifest);
            out.add("tiket", tickets);
            return out;
        }
        throw new Refusal(404, "Surat cuti " + nomorst + " tidak ditemukan");
    }

    /** The caller's assignment (surat_tugas) or official-travel (surat_dinas) letters, with his district. */
    private JsonElement letters(Call call, String kind) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, kind))) if (Json.str(user, "nrp").equals(Json.str(l, "nrp"))) list.add(l);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("distrik", Json.str(user, "district"));
        out.add("data", list);
        return out;
    }

    /**
     * A permit request of the caller (kode H: SKD, D: ijin PKB, empty: cuti): the supporting file (one he uploaded), a purpose and
     * both dates needed, the start not before today plus the category's start offset of the district's rule, the end
     * not before the start nor after the start plus the end offset; SKD needs the doctor and the diagnosis, ijin PKB
     * its reason. Kept as "Waiting Approval", it shows in the caller's permit history.
     */
    private JsonElement insertIzin(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String kode = Json.str(body, "kode"), awal = Json.str(body, "awal"), akhir = Json.str(body, "akhir");
        JsonObject rule = data.getAsJsonObject("site_rules").getAsJsonObject(Json.str(user, "district"));
        String prefix = kode.equals("H") ? "skd" : kode.equals("D") ? "pkb" : "ipc";
        boolean uploaded = false;
        for (JsonObject u : Json.objects(Json.array(data, "uploads"))) {
            uploaded |= Json.str(user, "nrp").equals(Json.str(u, "nrp")) && Json.str(body, "skd").equals(Json.str(u, "file"));
        }
        JsonObject refused = izinRefusal(body, kode, awal, akhir, rule, prefix, uploaded);
        if (refused == null && body.has("potong_cuti") && body.get("potong_cuti").getAsBoolean()) {
            // a permit cut from the leave: no longer than the balance (annual plus long leave plus three)
            JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(Json.str(user, "nrp"));
            int balance = Integer.parseInt(Json.str(p, "sisa_cuti_tahunan")) + Integer.parseInt(Json.str(p, "sisa_cuti_besar")) + 3;
            if (daysBetween(awal, akhir) + 1 > balance) {
                refused = message(false, "Sisa cuti tidak cukup (" + balance + " hari)");
                refused.addProperty("remarks", Json.str(refused, "messages"));
            }
        }
        if (refused != null) return refused;
        String nrp = Json.str(user, "nrp");
        JsonArray all = Json.array(data, "izin");
        JsonObject i = new JsonObject();
        i.addProperty("pid", "IZN-" + nrp + "-" + (all.size() + 1));
        i.addProperty("nrp", nrp);
        i.addProperty("nama", Json.str(user, "name"));
        i.addProperty("district", Json.str(user, "district"));
        i.addProperty("keperluan", Json.str(body, "keperluan"));
        i.addProperty("kategori", kode.equals("H") ? "Sakit" : kode.equals("D") ? "Ijin PKB" : "Cuti");
        i.addProperty("status", "Waiting Approval");
        i.addProperty("kode", kode);
        i.addProperty("jabatan", Json.str(user, "pos_title"));
        i.addProperty("departemen", Json.str(data.getAsJsonObject("departemen"), nrp));
        i.addProperty("awal", awal + " 08:00:00");
        i.addProperty("akhir", akhir + " 17:00:00");
        i.addProperty("tanggal", awal + " 08:00:00");
        for (String f : new String[] {"skd", "nama_dokter", "diagnosa", "ijin_pkb"}) i.addProperty(f, Json.str(body, f));
        i.addProperty("iskerjasama", body.has("iskerjasama") && body.get("iskerjasama").getAsBoolean());
        all.add(i);
        JsonObject out = message(true, "Permohonan izin " + Json.str(i, "pid") + " tersimpan");
        out.addProperty("remarks", Json.str(out, "messages"));
        return out;
    }

    /**
     * ServiceMtbu's permit list (GetListPermohonanIzinByNRP?statuta): "review" the caller's own permits,
     * "atasan" the waiting permits of the employees whose superior he is; dates as yyyy-MM-dd'T'HH:mm:ss,
     * persetujuan / persetujuan_hr "true" on an approved permit, "false" on a rejected one, none while it waits.
     */
    private JsonElement izinList(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp"), statuta = call.query("statuta");
        JsonArray list = new JsonArray();
        for (JsonObject i : Json.objects(Json.array(data, "izin"))) {
            boolean own = "review".equals(statuta) && nrp.equals(Json.str(i, "nrp"));
            boolean waits = "atasan".equals(statuta) && nrp.equals(Json.str(data.getAsJsonObject("atasan"), Json.str(i, "nrp")))
                    && "Waiting Approval".equals(Json.str(i, "status"));
            if (!own && !waits) continue;
            list.add(izinRow(i));
        }
        return list;
    }

    /**
     * ServiceMtbu's GetListPermohonanIzinByTanggal?tanggal (HrgaListPermohonanIzinFiltered): the permits of the
     * caller's district whose period covers the day (yyyy-MM-dd); a day in any other form (the screen formats its
     * day with an empty pattern, so it sends "") covers none.
     */
    private JsonElement izinOfDay(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district"), day = call.query("tanggal");
        JsonArray list = new JsonArray();
        if (day == null || !day.matches("\\d{4}-\\d{2}-\\d{2}")) return list;
        for (JsonObject i : Json.objects(Json.array(data, "izin"))) {
            if (!district.equals(Json.str(i, "district"))) continue;
            String start = Json.str(i, "awal").substring(0, 10), end = Json.str(i, "akhir").substring(0, 10);
            if (start.compareTo(day) <= 0 && end.compareTo(day) >= 0) list.add(izinRow(i));
        }
        return list;
    }

    /**
     * ServiceMtbu's GetListPermohonanIzinByNRPSearch?nrp (HrgaListPermohonanIzinPerNRP): the permits of the
     * employee with that NRP, when he works in the caller's district; an empty NRP finds none.
     */
    private JsonElement izinOfNrp(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district"), nrp = call.query("nrp");
        JsonArray list = new JsonArray();
        if (nrp == null || nrp.trim().isEmpty()) return list;
        for (JsonObject i : Json.objects(Json.array(data, "izin"))) {
            if (district.equals(Json.str(i, "district")) && nrp.trim().equals(Json.str(i, "nrp"))) list.add(izinRow(i));
        }
        return list;
    }

    /** A stored permit as ServiceMtbu's ClsHrgaMobileOmas row. */
    private static JsonObject izinRow(JsonObject i) {
        JsonObject row = new JsonObject();
        for (String f : new String[] {"pid", "nrp", "nama", "jabatan", "departemen", "keperluan", "diagnosa", "nama_dokter", "skd", "catatan_atasan"}) {
            if (i.has(f)) row.addProperty(f, Json.str(i, f));
        }
        row.addProperty("kode", i.has("kode") ? Json.str(i, "kode") : Json.str(i, "kategori"));
        row.addProperty("awal", Json.str(i, "awal").replace(' ', 'T'));
        row.addProperty("akhir", Json.str(i, "akhir").replace(' ', 'T'));
        row.addProperty("status_doc", Json.str(i, "status"));
        String status = Json.str(i, "status");
        if (status.startsWith("Approved") || status.startsWith("Rejected")) {
            String decided = String.valueOf(status.startsWith("Approved"));
            row.addProperty("persetujuan", decided);
            row.addProperty("persetujuan_hr", decided);
        }
        return row;
    }

    /**
     * ServiceMtbu's UpdateApprovalIzin?statuta=atasan&isapprove=1|0 (ClsHrgaMobileOmas): the superior of a
     * waiting permit approves it (with a note; dates no earlier than the site rule's start and no longer than
     * its days) or rejects it; refused for another statuta, an unknown permit, one not his or already decided.
     */
    private JsonElement izinApproval(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        boolean approve = "1".equals(call.query("isapprove"));
        JsonObject permit = null;
        for (JsonObject i : Json.objects(Json.array(data, "izin"))) if (Json.str(body, "pid").equals(Json.str(i, "pid"))) permit = i;
        String text = null;
        if (!"atasan".equals(call.query("statuta"))) text = "Status approval " + call.query("statuta") + " tidak dikenal";
        else if (permit == null) text = "Permohonan izin tidak ditemukan";
        else if (!Json.str(user, "nrp").equals(Json.str(data.getAsJsonObject("atasan"), Json.str(permit, "nrp")))) text = "Anda bukan atasan pemohon";
        else if (!"Waiting Approval".equals(Json.str(permit, "status"))) text = "Permohonan izin sudah " + Json.str(permit, "status");
        else if (approve && Json.str(body, "catatan_atasan").trim().isEmpty()) text = "Catatan harus diisi";
        else if (approve) {
            String awal = Json.str(body, "awal"), akhir = Json.str(body, "akhir");
            JsonObject rule = data.getAsJsonObject("site_rules").getAsJsonObject(Json.str(permit, "district"));
            String prefix = "H".equals(Json.str(permit, "kode")) ? "skd" : "D".equals(Json.str(permit, "kode")) ? "pkb" : "ipc";
            if (awal.length() != 10 || akhir.length() != 10 || akhir.compareTo(awal) < 0) text = "Tanggal izin tidak valid";
            else if (rule != null && akhir.compareTo(plus(awal, Json.num(rule, prefix + "_endMin"))) > 0) text = "Izin paling lama " + Json.num(rule, prefix + "_endMin") + " hari";
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", text == null);
        if (text != null) {
            out.addProperty("message", text);
            return out;
        }
        permit.addProperty("status", approve ? "Approved Atasan" : "Rejected Atasan");
        permit.addProperty("catatan_atasan", Json.str(body, "catatan_atasan"));
        if (approve) {
            permit.addProperty("awal", Json.str(body, "awal") + " 08:00:00");
            permit.addProperty("akhir", Json.str(body, "akhir") + " 17:00:00");
            if (!Json.str(body, "nama_dokter").isEmpty()) permit.addProperty("nama_dokter", Json.str(body, "nama_dokter"));
        }
        out.addProperty("message", "Permohonan izin " + Json.str(permit, "pid") + (approve ? " disetujui" : " ditolak"));
        return out;
    }

    private static int daysBetween(String from, String to) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        try {
            return (int) ((f.parse(to).getTime() - f.parse(from).getTime()) / (24L * 60 * 60 * 1000));
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static JsonObject izinRefusal(JsonObject body, String kode, String awal, String akhir, JsonObject rule, String prefix, boolean uploaded) {
        String text = null;
        if (rule == null) text = "Aturan izin site tidak ditemukan";
        else if (Json.str(body, "skd").isEmpty()) text = "Bukti pendukung belum diupload";
        else if (Json.str(body, "keperluan").trim().isEmpty()) text = "Keterangan harus diisi";
        else if (kode.equals("H") && (Json.str(body, "nama_dokter").isEmpty() || Json.str(body, "diagnosa").isEmpty())) text = "Dokter dan diagnosa harus diisi";
        else if (kode.equals("D") && Json.str(body, "ijin_pkb").isEmpty()) text = "Jenis ijin PKB harus dipilih";
        else if (awal.length() != 10 || akhir.length() != 10) text = "Tanggal izin harus diisi";
        else if (awal.compareTo(day(Json.num(rule, prefix + "_startMin"))) < 0) text = "Awal izin paling cepat " + day(Json.num(rule, prefix + "_startMin"));
        else if (akhir.compareTo(awal) < 0) text = "Akhir izin tidak boleh sebelum awal izin";
        else if (akhir.compareTo(plus(awal, Json.num(rule, prefix + "_endMin"))) > 0) text = "Izin paling lama " + Json.num(rule, prefix + "_endMin") + " hari";
        else if (!uploaded) text = "Bukti pendukung " + Json.str(body, "skd") + " tidak ditemukan, upload ulang";
        if (text == null) return null;
        JsonObject out = message(false, text);
        out.addProperty("remarks", text);
        return out;
    }

    private static String plus(String date, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(date));
        } catch (java.text.ParseException e) {
            return date;
        }
        c.add(Calendar.DATE, days);
        return f.format(c.getTime());
    }

    /** The user's permits that overlap the range awal..akhir (yyyy-MM-dd). */
    private JsonElement historyIzin(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        String from = call.query("awal"), to = call.query("akhir");
        JsonArray list = new JsonArray();
        for (JsonObject i : Json.objects(Json.array(data, "izin"))) {
            String start = Json.str(i, "awal").substring(0, 10), end = Json.str(i, "akhir").substring(0, 10);
            if (nrp.equals(Json.str(i, "nrp")) && start.compareTo(to) <= 0 && end.compareTo(from) >= 0) list.add(i);
        }
        JsonObject out = new JsonObject();
        out.add("history_izin", list);
        return out;
    }

    private static JsonObject message(boolean status, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("messages", text);
        return o;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }
}
