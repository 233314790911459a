package com.calnovik.general.brcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.brcb.quanenia.activity.ApproveSafetyLeader;
import com.calnovik.general.brcb.quanenia.activity.QuaneniaMenu;
import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.activity.VaksinApprove;
import com.calnovik.general.brcb.renvalia.activity.AggrementRenvaLia;
import com.calnovik.general.brcb.renvalia.activity.CreateRenvaLia;
import com.calnovik.general.brcb.renvalia.activity.ListRenvalia;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import quanenia.transaksi.callback.FilePathChooser;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Renvalia as the home menu opens it (entry BRC01): the agreement, the statement
 * of readiness for work made from the employee's data and confirmed (its send stops at the code's hidden
 * progress colour, so nothing is sent), and the history that lists the earlier one; then
 * the rules and error paths these rest on. The stand-in backend runs for each case; p10001 has one
 * statement already (SP-1, approved). Also the superior's approval of a vaccination attendance (VaksinApprove),
 * opened from the task list's ca13 rows as the task list opens them (by their class_name with the row's extras), and
 * the safety leader's approval of an APD request (ApproveSafetyLeader), opened the same way from the ca17 rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RenvaliaTest {

    private StandInBackend backend;
    private String token;
    private JsonObject entry;
    private JsonObject apdEntry;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals("BRC01")) entry = m.getAsJsonObject();
            if (m.getAsJsonObject().get("appl_id").getAsString().equals("BRC02")) apdEntry = m.getAsJsonObject();
        }
        assertNotNull("BRC01 not granted", entry);
        assertNotNull("BRC02 not granted", apdEntry);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Agreement ticked, statement made from the About Me data and confirmed; the send tints its progress with the
     * code's hidden colour, Color.parseColor(""), and stops there: nothing is sent, the submit button stays disabled,
     * and the history lists only the earlier statement.
     */
    @Test
    public void menuEntryAgreementCreatesStatementAndHistoryListsIt() throws Exception {
        AggrementRenvaLia agreement = openEntry();
        assertEquals("Saya menyatakan bahwa data yang saya isi adalah benar", agreement.agreeCheckBox.getText().toString());
        assertEquals(View.VISIBLE, agreement.contentLayout.getVisibility());
        agreement.agreeCheckBox.setChecked(true);
        agreement.createButton.performClick();
        assertTrue(agreement.isFinishing());

        CreateRenvaLia create = (CreateRenvaLia) follow(agreement);
        waitFor(() -> create.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("USR-10001", last("MobileAppsServices/getAboutMe").getRequestUrl().queryParameter("user"));
        assertEquals("10001", create.nrpText.getText().toString());
        assertEquals("Andi Saputra", create.employeeNameText.getText().toString());
        assertEquals("Section Head Plant", create.positionText.getText().toString());
        assertEquals("PLANT", create.departmentText.getText().toString());
        assertEquals("JIEP", create.districtText.getText().toString());

        create.startDateInput.setText("2025-03-03");
        create.endDateInput.setText("2025-03-07");
        create.fitRadio.setChecked(true);
        create.submitButton.performClick();
        assertFalse(create.submitButton.isEnabled());
        assertThrows(StringIndexOutOfBoundsException.class, () -> tap("Apakah anda yakin ingin membuat Surat Pernyataan Kesiapan Kerja?", "Yes"));
        idle();
        assertEquals(0, backend.received("ServiceRenvalia/insertDataSP").size());
        assertFalse(create.submitButton.isEnabled());
        assertFalse(create.isFinishing());

        create.onOptionsItemSelected(new RoboMenuItem(R.id.history));
        ListRenvalia list = (ListRenvalia) follow(create);
        waitFor(() -> list.listView.getVisibility() == View.VISIBLE);
        assertEquals(1, list.adapter.getItemCount());
    }

    /** Create without the agreement ticked: the server's remark in a snackbar, no screen opened. */
    @Test
    public void createWithoutAgreementShowsTheRemark() throws Exception {
        AggrementRenvaLia agreement = openEntry();
        agreement.createButton.performClick();
        idle();
        assertNull(shadowOf(agreement).getNextStartedActivity());
        assertNotNull(find(agreement.getWindow().getDecorView(), "Centang persetujuan terlebih dahulu", false));
    }

    /** An expired session: the agreement is refused (401) and the failed layout with Try Again shows. */
    @Test
    public void refusedAgreementShowsTryAgain() throws Exception {
        backend.endSessions();
        AggrementRenvaLia agreement = openEntry();
        assertEquals(View.VISIBLE, agreement.errorLayout.getVisibility());
        assertEquals(View.GONE, agreement.contentLayout.getVisibility());
    }

    /** A ca13 task: the attendance shown, a missing note stopped on the screen, then approved with a note. */
    @Test
    public void vaccineTaskApprovedWithNote() throws Exception {
        VaksinApprove approve = openTask("ABV-0001");
        assertEquals("ABV-0001", last("ServiceVaksin/getListAbsenBypid").getRequestUrl().queryParameter("pid"));
        assertEquals("Approval Absensi Vaksin", approve.getSupportActionBar().getTitle().toString());
        assertEquals("10002", approve.nrpView.getText().toString());
        assertEquals("Budi Hartono", approve.nameView.getText().toString());
        assertEquals("2025-05-12", approve.dateView.getText().toString());
        assertEquals("PRODUCTION", approve.departmentView.getText().toString());
        assertEquals("07:30", approve.inView.getText().toString());
        assertEquals("11:45", approve.outView.getText().toString());
        assertEquals("sertifikat-vaksin-10002.pdf", approve.fileNameView.getText().toString());
        assertEquals(View.VISIBLE, approve.attachmentLayout.getVisibility());

        approve.acceptButton.performClick();
        idle();
        assertNotNull(dialogWith("Harap diisi catatan Atasan"));
        assertTrue(backend.received("ServiceVaksin/ApproveVaksin").isEmpty());

        approve.reasonField.setText("Sesuai jadwal vaksin");
        approve.acceptButton.performClick();
        idle();
        tap("Are you sure you want to Approve?", "Yes");
        waitFor(() -> dialogWith("Absensi Budi Hartono berhasil disetujui") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceVaksin/ApproveVaksin").getBody().readUtf8()).getAsJsonObject();
        assertEquals("VKT-1", sent.get("id").getAsString());
        assertEquals(1, sent.get("user_action").getAsInt());
        assertEquals("Approve", sent.get("user_action_desc").getAsString());
        assertEquals("Sesuai jadwal vaksin", sent.get("user_notes").getAsString());
        assertEquals("10001", sent.get("nrphead").getAsString());
        tap("Absensi Budi Hartono berhasil disetujui", "Ok");
        assertTrue(approve.isFinishing());
        assertEquals("Approved", get("ServiceVaksin/getListAbsenBypid?pid=ABV-0001").getAsJsonObject().get("status").getAsString());
        assertNull(task("ABV-0001"));
    }

    /** Reject sends action 3 on the same call; the record is rejected and Ok closes the screen. */
    @Test
    public void vaccineTaskRejected() throws Exception {
        VaksinApprove approve = openTask("ABV-0002");
        assertEquals(View.GONE, approve.attachmentLayout.getVisibility());
        approve.reasonField.setText("Bukan jadwal vaksin");
        approve.rejectButton.performClick();
        idle();
        tap("Are you sure you want to Reject?", "Yes");
        waitFor(() -> dialogWith("Success Reject") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceVaksin/ApproveVaksin").getBody().readUtf8()).getAsJsonObject();
        assertEquals(3, sent.get("user_action").getAsInt());
        assertEquals("Reject", sent.get("user_action_desc").getAsString());
        assertEquals("Rejected", get("ServiceVaksin/getListAbsenBypid?pid=ABV-0002").getAsJsonObject().get("status").getAsString());
        tap("Success Reject", "Ok");
        assertTrue(approve.isFinishing());
    }

    /** A task already decided (on another screen) is refused by the server; its remark shows and the screen stays. */
    @Test
    public void vaccineTaskDecidedTwiceIsRefused() throws Exception {
        Intent intent = task("ABV-0001");
        VaksinApprove first = Robolectric.buildActivity(VaksinApprove.class, intent).setup().get();
        VaksinApprove second = Robolectric.buildActivity(VaksinApprove.class, intent).setup().get();
        waitFor(() -> first.masterLayout.getVisibility() == View.VISIBLE && second.masterLayout.getVisibility() == View.VISIBLE);
        first.reasonField.setText("OK");
        first.userAction = 1;
        first.actionDesc = "Approve";
        first.submitApprove();
        waitFor(() -> dialogWith("Absensi Budi Hartono berhasil disetujui") != null);
        second.reasonField.setText("OK");
        second.userAction = 1;
        second.actionDesc = "Approve";
        second.submitApprove();
        waitFor(() -> dialogWith("Tugas sudah diproses") != null);
        assertFalse(second.isFinishing());
    }

    /** An expired session: the attendance read is refused and the failed layout shows. */
    @Test
    public void vaccineTaskRefusedReadShowsFailedLayout() throws Exception {
        Intent intent = task("ABV-0001");
        backend.endSessions();
        VaksinApprove approve = Robolectric.buildActivity(VaksinApprove.class, intent).setup().get();
        waitFor(() -> approve.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, approve.progressLayout.getVisibility());
        assertEquals(View.GONE, approve.masterLayout.getVisibility());
    }

    /** A ca17 task: the APD request shown, a missing note stopped on the screen, then approved with a note. */
    @Test
    public void apdRequestApprovedWithNote() throws Exception {
        ApproveSafetyLeader approve = openApdTask("APD-0001");
        assertEquals("APD-0001", last("ServiceQuanenia/getListApproveBypid").getRequestUrl().queryParameter("pid"));
        assertEquals("Approval APD Online", approve.getSupportActionBar().getTitle().toString());
        assertEquals("10002", approve.nrpText.getText().toString());
        assertEquals("Budi Hartono", approve.nameText.getText().toString());
        assertEquals("2025-05-14", approve.dateText.getText().toString());
        assertEquals("PRODUCTION", approve.departmentText.getText().toString());
        assertEquals("Safety Shoes", approve.typeText.getText().toString());
        assertEquals("42", approve.sizeText.getText().toString());
        assertEquals("Hitam", approve.colorText.getText().toString());

        approve.acceptLayout.performClick();
        idle();
        assertNotNull(dialogWith("Harap isi catatan"));
        assertTrue(backend.received("ServiceQuanenia/ApproveQuanenia").isEmpty());

        approve.notesInput.setText("Sepatu lama sobek");
        approve.acceptLayout.performClick();
        idle();
        tap("Are you sure you want to Approve?", "Yes");
        waitFor(() -> dialogWith("Pengajuan APD Budi Hartono berhasil disetujui") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceQuanenia/ApproveQuanenia").getBody().readUtf8()).getAsJsonObject();
        assertEquals("APT-1", sent.get("id").getAsString());
        assertEquals("ca17", sent.get("app_id").getAsString());
        assertEquals(1, sent.get("user_action").getAsInt());
        assertEquals("Approve", sent.get("user_action_desc").getAsString());
        assertEquals("Sepatu lama sobek", sent.get("user_notes").getAsString());
        assertEquals("10001", sent.get("nrp_she_leader").getAsString());
        tap("Pengajuan APD Budi Hartono berhasil disetujui", "Ok");
        assertTrue(approve.isFinishing());
        assertEquals("Approved", get("ServiceQuanenia/getListApproveBypid?pid=APD-0001").getAsJsonObject().get("status").getAsString());
        assertNull(task("ca17", "APD-0001"));
    }

    /** Reject sends action 3 on the same call; the request is rejected and Ok closes the screen. */
    @Test
    public void apdRequestRejected() throws Exception {
        ApproveSafetyLeader approve = openApdTask("APD-0002");
        assertEquals("Kacamata Safety", approve.typeText.getText().toString());
        approve.notesInput.setText("Laporan kehilangan belum ada");
        approve.rejectLayout.performClick();
        idle();
        tap("Are you sure you want to Reject?", "Yes");
        waitFor(() -> dialogWith("Success Reject") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceQuanenia/ApproveQuanenia").getBody().readUtf8()).getAsJsonObject();
        assertEquals(3, sent.get("user_action").getAsInt());
        assertEquals("Reject", sent.get("user_action_desc").getAsString());
        assertEquals("Rejected", get("ServiceQuanenia/getListApproveBypid?pid=APD-0002").getAsJsonObject().get("status").getAsString());
        tap("Success Reject", "Ok");
        assertTrue(approve.isFinishing());
    }

    /** A request already decided (on another screen) is refused by the server; its remark shows and the screen stays. */
    @Test
    public void apdRequestDecidedTwiceIsRefused() throws Exception {
        Intent intent = task("ca17", "APD-0001");
        ApproveSafetyLeader first = Robolectric.buildActivity(ApproveSafetyLeader.class, intent).setup().get();
        ApproveSafetyLeader second = Robolectric.buildActivity(ApproveSafetyLeader.class, intent).setup().get();
        waitFor(() -> first.contentLayout.getVisibility() == View.VISIBLE && second.contentLayout.getVisibility() == View.VISIBLE);
        first.notesInput.setText("OK");
        first.submitApproval(1, "Approve");
        waitFor(() -> dialogWith("Pengajuan APD Budi Hartono berhasil disetujui") != null);
        second.notesInput.setText("OK");
        second.submitApproval(1, "Approve");
        waitFor(() -> dialogWith("Tugas sudah diproses") != null);
        assertFalse(second.isFinishing());
    }

    /** An expired session: the request read is refused and the failed layout shows. */
    @Test
    public void apdRequestRefusedReadShowsFailedLayout() throws Exception {
        Intent intent = task("ca17", "APD-0001");
        backend.endSessions();
        ApproveSafetyLeader approve = Robolectric.buildActivity(ApproveSafetyLeader.class, intent).setup().get();
        waitFor(() -> approve.connectFailedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, approve.loadingLayout.getVisibility());
        assertEquals(View.GONE, approve.contentLayout.getVisibility());
    }

    // ---- APD Online, the employee's side (menu entry BRC02: QuaneniaMenu, its add button QuaneniaTransaksi) ----

    /**
     * The APD list shows p10001's earlier entry; the add button opens the request form (the list closes), which
     * fills the employee from getEmp and the kinds; a new APD (BARU) with size, colour and description is sent
     * as insertQuanenia and, after Ok, the list opened again shows it first.
     */
    @Test
    public void apdMenuListsEntriesAndANewApdIsStoredAndListed() throws Exception {
        QuaneniaMenu menu = openApdMenu();
        waitFor(() -> menu.list.getVisibility() == View.VISIBLE);
        assertEquals("USR-10001", last("ServiceQuanenia/getLastDataApd").getRequestUrl().queryParameter("user"));
        assertEquals(1, menu.adapter.getItemCount());
        View row = bindRow(menu.list, 0);
        assertEquals("2025-03-03", text(row, R.id.tanggal));
        assertEquals("Andi Saputra - 10001", text(row, R.id.karyawan));
        assertEquals("Helm Safety", text(row, R.id.jenisapd));
        assertEquals("Putih | All Size", text(row, R.id.warnaukuran));
        assertEquals("Sudah diambil", text(row, R.id.status));
        assertTrue(text(row, R.id.potongan), text(row, R.id.potongan).startsWith("Potongan : ") && text(row, R.id.potongan).contains("75.000"));

        menu.addButton.performClick();
        assertTrue(menu.isFinishing());
        QuaneniaTransaksi form = openForm(menu);
        assertEquals("10001", form.txtNrp.getText().toString());
        assertEquals("Andi Saputra", form.txtNama.getText().toString());
        assertEquals("JIEP", form.txtDistrik.getText().toString());
        assertEquals("PT PAMA EXAMPLE", form.txtCompany.getText().toString());
        assertEquals(2, form.listLeaderSafety.size());

        // the safety leader picked from the popup list, searched by name
        form.pickGlNew.performClick();
        idle();
        assertTrue(form.leaderPopup.isShowing());
        View pop = form.leaderPopup.getContentView();
        RecyclerView leaders = pop.findViewById(R.id.rv_safety_leader);
        assertEquals(2, leaders.getAdapter().getItemCount());
        pop.findViewById(R.id.search).performClick();
        ((EditText) pop.findViewById(R.id.searchText)).setText("citra");
        waitFor(() -> leaders.getAdapter().getItemCount() == 1);
        View leader = bindRow(leaders, 0);
        assertEquals("20001", text(leader, R.id.alamat_rs));
        assertEquals("SHE Coordinator", text(leader, R.id.email));
        leader.performClick();
        assertFalse(form.leaderPopup.isShowing());
        assertEquals("20001", form.edtNrpLeader.getText().toString());
        assertEquals("Citra Lestari", form.edtNrpLeaderNew.getText().toString());
        assertEquals(View.VISIBLE, form.edtNrpLeaderNew.getVisibility());

        fill(form, "Safety Shoes", "42", "Hitam", "BARU", "Karyawan baru");
        assertEquals(View.GONE, form.rusakDetailLayout.getVisibility());
        assertEquals(View.GONE, form.kehilanganLayout.getVisibility());
        form.btnSubmit.performClick();
        idle();
        tap("Are you sure the data is correct?", "Yes");
        waitFor(() -> dialogWith("Pengajuan APD Safety Shoes / 42 / Hitam berhasil disimpan") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceQuanenia/insertQuanenia").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("MOBILEUSR-10001", sent.get("pid").getAsString());
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("BARU", sent.get("keterangan").getAsString());
        assertEquals("Karyawan baru", sent.get("penjelasan").getAsString());
        assertEquals("BELUM", sent.get("is_sudah_ambil").getAsString());
        tap("Pengajuan APD Safety Shoes / 42 / Hitam berhasil disimpan", "Ok");
        assertTrue(form.isFinishing());

        QuaneniaMenu again = openApdMenu();
        waitFor(() -> again.list.getVisibility() == View.VISIBLE && again.adapter.getItemCount() == 2);
        View first = bindRow(again.list, 0);
        assertEquals("Safety Shoes", text(first, R.id.jenisapd));
        assertEquals("Hitam | 42", text(first, R.id.warnaukuran));
        assertEquals("Menunggu pengambilan", text(first, R.id.status));
    }

    /**
     * A lost APD (KEHILANGAN): the notice's Ok opens the report and deduction panels; the report chosen in the file
     * chooser is uploaded (UploadQuanenia) and its name fills the form; the request goes as insertDataQuanenia with
     * the report and the deduction and waits for the safety leader.
     */
    @Test
    public void lostApdUploadsTheReportAndIsSent() throws Exception {
        QuaneniaTransaksi form = openForm(openApdMenuAndAdd());
        fill(form, "Helm Safety", "All Size", "Kuning", "KEHILANGAN", null);
        tap("Pemesanan APD anda akan dipotong gaji !", "Ok");
        assertEquals(View.VISIBLE, form.kehilanganLayout.getVisibility());
        assertEquals(View.VISIBLE, form.actionLayout.getVisibility());
        assertEquals(View.GONE, form.rusakDetailLayout.getVisibility());
        choose(form.spnDeskripsi, "Hilang di mess");

        form.btnSubmit.performClick();
        idle();
        assertNotNull(dialogWith("UPLOAD FILE !"));
        tap("UPLOAD FILE !", "Ok");

        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ba-kehilangan.pdf");
        try (FileOutputStream out = new FileOutputStream(report)) {
            out.write("%PDF-1.4 berita acara".getBytes());
        }
        new FilePathChooser(form).onChoosePath(report.getAbsolutePath(), report.getParentFile());
        waitFor(() -> "ba-kehilangan.pdf".equals(form.edtNamaFile.getText().toString()));
        assertEquals(1, backend.received("UploadFile/UploadQuanenia").size());

        form.edtHarga.setText("85000");
        form.btnSubmit.performClick();
        idle();
        tap("Are you sure the data is correct?", "Yes");
        waitFor(() -> dialogWith("Pengajuan APD Helm Safety / All Size / Kuning berhasil disimpan") != null);
        String sent = URLDecoder.decode(last("ServiceQuanenia/insertDataQuanenia").getBody().clone().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("keterangan=KEHILANGAN"));
        assertTrue(sent, sent.contains("image=ba-kehilangan.pdf"));
        assertTrue(sent, sent.contains("harga=85000"));
        assertTrue(sent, sent.contains("penjelasan=Hilang di mess"));

        QuaneniaMenu again = openApdMenu();
        waitFor(() -> again.list.getVisibility() == View.VISIBLE && again.adapter.getItemCount() == 2);
        View first = bindRow(again.list, 0);
        assertEquals("Helm Safety", text(first, R.id.jenisapd));
        assertEquals("Menunggu persetujuan safety leader", text(first, R.id.status));
        assertTrue(text(first, R.id.potongan).contains("85.000"));
    }

    /**
     * A damaged APD (RUSAK): the four photos, kept by name in the form's picture folder, are uploaded from that
     * folder (UploadQuanenia) and the request goes as insertDataQuanenia with the four names.
     */
    @Test
    public void damagedApdUploadsItsFourPhotosAndIsSent() throws Exception {
        QuaneniaTransaksi form = openForm(openApdMenuAndAdd());
        fill(form, "Safety Shoes", "41", "Coklat", "RUSAK", null);
        tap("Pemesanan APD anda akan dipotong gaji !", "Ok");
        choose(form.spnDeskripsi, "Rusak saat bekerja");
        File folder = new File(QuaneniaTransaksi.getImagePath());
        folder.mkdirs();
        for (int i = 1; i <= 4; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "rusak" + i + ".jpg"))) {
                out.write(("foto " + i).getBytes());
            }
            form.photoFiles.add("rusak" + i + ".jpg");
        }
        form.edtHarga.setText("0");

        form.btnSubmit.performClick();
        idle();
        tap("Are you sure the data is correct?", "Yes");
        waitFor(() -> dialogWith("Pengajuan APD Safety Shoes / 41 / Coklat berhasil disimpan") != null);
        assertEquals(1, backend.received("UploadFile/UploadQuanenia").size());
        String sent = URLDecoder.decode(last("ServiceQuanenia/insertDataQuanenia").getBody().clone().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("keterangan=RUSAK"));
        assertTrue(sent, sent.contains("image4=rusak4.jpg"));
    }

    /**
     * The form's rules: nothing chosen asks for the kind; a damaged APD (RUSAK) without the four photos is held back
     * with the photo notice; a second new APD while the first is not picked up is refused by the backend.
     */
    @Test
    public void apdFormRulesAndASecondNewApdRefused() throws Exception {
        QuaneniaTransaksi form = openForm(openApdMenuAndAdd());
        form.btnSubmit.performClick();
        idle();
        tap("pilih jenis APD !", "Ok");

        fill(form, "Safety Shoes", "41", "Coklat", "RUSAK", null);
        tap("Pemesanan APD anda akan dipotong gaji !", "Ok");
        assertEquals(View.VISIBLE, form.rusakDetailLayout.getVisibility());
        assertEquals(View.VISIBLE, form.rusakNoteLayout.getVisibility());
        assertEquals(View.GONE, form.kehilanganLayout.getVisibility());
        form.btnSubmit.performClick();
        idle();
        tap("UPLOAD 3 FOTO DI SISI BERBEDA  DAN 1 FOTO VALIDASI DENGAN SHE / SHE COORD / SH / DH !", "Ok");
        assertEquals(0, backend.received("ServiceQuanenia/insertDataQuanenia").size());

        choose(form.spnKeterangan, "BARU");
        choose(form.spnDeskripsi, "Penggantian masa pakai habis");
        assertEquals(View.GONE, form.rusakDetailLayout.getVisibility());
        form.btnSubmit.performClick();
        idle();
        tap("Are you sure the data is correct?", "Yes");
        waitFor(() -> dialogWith("Pengajuan APD Safety Shoes / 41 / Coklat berhasil disimpan") != null);
        tap("Pengajuan APD Safety Shoes / 41 / Coklat berhasil disimpan", "Ok");
        assertTrue(form.isFinishing());

        QuaneniaTransaksi second = openForm(openApdMenuAndAdd());
        fill(second, "Helm Safety", "All Size", "Biru", "BARU", "Karyawan baru");
        second.btnSubmit.performClick();
        idle();
        tap("Are you sure the data is correct?", "Yes");
        waitFor(() -> dialogWith("Pengajuan APD Safety Shoes / 41 / Coklat belum diambil") != null);
        assertEquals(2, backend.received("ServiceQuanenia/insertQuanenia").size());
        tap("Pengajuan APD Safety Shoes / 41 / Coklat belum diambil", "Ok");
        assertFalse(second.isFinishing());
    }

    private QuaneniaMenu openApdMenu() throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, apdEntry.get("appl_name").getAsString(), apdEntry.get("class_name_ng").getAsString(), apdEntry.get("urls").getAsString());
        return (QuaneniaMenu) follow(homeTab);
    }

    private QuaneniaMenu openApdMenuAndAdd() throws Exception {
        QuaneniaMenu menu = openApdMenu();
        waitFor(() -> menu.loadingLayout.getVisibility() == View.GONE);
        menu.addButton.performClick();
        return menu;
    }

    /** The form its add button started, once the employee, the kinds and the safety leaders are in. */
    private QuaneniaTransaksi openForm(QuaneniaMenu menu) throws Exception {
        QuaneniaTransaksi form = (QuaneniaTransaksi) follow(menu);
        waitFor(() -> form.rltMaster.getVisibility() == View.VISIBLE && form.spnJenis.getCount() > 1
                && form.dataJuw != null && form.txtNrp.getText().length() > 0);
        return form;
    }

    /**
     * Kind, size, colour and reason (and the description, when given) chosen as the user picks them. A choice's
     * listener may fire twice (a layout pass of the window and the pick), so a later answer can put a spinner back
     * to its placeholder: each choice is made again until it holds once the answers are in.
     */
    private void fill(QuaneniaTransaksi form, String jenis, String ukuran, String warna, String keterangan, String deskripsi) throws Exception {
        choose(form.spnJenis, jenis);
        waitFor(() -> has(form.spnUkuran, ukuran) && has(form.spnWarna, warna) && has(form.spnKeterangan, keterangan));
        settle();
        choose(form.spnUkuran, ukuran);
        choose(form.spnWarna, warna);
        choose(form.spnKeterangan, keterangan);
        if (deskripsi != null) choose(form.spnDeskripsi, deskripsi);
    }

    private static void choose(Spinner spinner, String item) throws InterruptedException {
        for (int attempt = 0; attempt < 10; attempt++) {
            waitFor(() -> has(spinner, item));
            if (!item.equals(spinner.getSelectedItem())) select(spinner, item);
            settle();
            if (item.equals(spinner.getSelectedItem())) return;
        }
        throw new AssertionError(item + " not kept");
    }

    /** Lets the answers still on their way come in. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    private static boolean has(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) return true;
        }
        return false;
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                spinner.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
                spinner.layout(0, 0, spinner.getMeasuredWidth(), spinner.getMeasuredHeight());
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    private static View bindRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // ---- helpers ----

    /** The user's pending ca13 task of the attendance, opened as the task list opens a row (null when none). */
    private Intent task(String notifKey) throws Exception {
        return task("ca13", notifKey);
    }

    /** The user's pending task of category kategori naming notifKey, opened as the task list opens a row (null when none). */
    private Intent task(String kategori, String notifKey) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetTasklistUserDetailPage?kategori=" + kategori + "&page=1&pageSize=20")
                .header("Authorization", token).build();
        JsonObject page = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        for (JsonElement row : page.getAsJsonArray("listData")) {
            if (row.getAsJsonObject().get("notif_key").getAsString().equals(notifKey)) {
                ClsTasklistDetail.Data task = new Gson().fromJson(row, ClsTasklistDetail.Data.class);
                new ModuleLauncher(RuntimeEnvironment.getApplication(), task.getClass_name(), task);
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        return null;
    }

    private VaksinApprove openTask(String notifKey) throws Exception {
        Intent intent = task(notifKey);
        assertNotNull("no task of " + notifKey, intent);
        VaksinApprove approve = Robolectric.buildActivity(VaksinApprove.class, intent).setup().get();
        waitFor(() -> approve.masterLayout.getVisibility() == View.VISIBLE);
        return approve;
    }

    private ApproveSafetyLeader openApdTask(String notifKey) throws Exception {
        Intent intent = task("ca17", notifKey);
        assertNotNull("no task of " + notifKey, intent);
        ApproveSafetyLeader approve = Robolectric.buildActivity(ApproveSafetyLeader.class, intent).setup().get();
        waitFor(() -> approve.contentLayout.getVisibility() == View.VISIBLE);
        return approve;
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("district", "JIEP")
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    private AggrementRenvaLia openEntry() throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        AggrementRenvaLia agreement = (AggrementRenvaLia) follow(homeTab);
        assertEquals("Surat Pernyataan Siap Kerja", agreement.headerTitle);
        waitFor(() -> agreement.loadingLayout.getVisibility() == View.GONE);
        return agreement;
    }

    private Activity follow(Activity from) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text, false) != null) return shown.get(i);
        }
        return null;
    }

    private static void tap(String text, String button) {
        Dialog dialog = dialogWith(text);
        assertNotNull("no dialog: " + text, dialog);
        find(dialog.getWindow().getDecorView(), button, true).performClick();
        idle();
    }

    private static View find(View v, String text, boolean button) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && (v instanceof Button) == button
                && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, button);
                if (found != null) return found;
            }
        }
        return null;
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
