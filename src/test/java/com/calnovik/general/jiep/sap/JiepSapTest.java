package com.calnovik.general.jiep.sap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.onepama.table.sap.tbl_sap_district;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.onepama.table.sap.tbl_sap_kode_bahaya;
import com.calnovik.onepama.table.sap.tbl_sap_month;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.onepama.table.sap.tbl_sap_year;
import com.calnovik.sap.activity.ChangeApproval;
import com.calnovik.sap.activity.CollectingData;
import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.activity.SyncSAP;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPTasklist;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.sap.adapter.ExpandSpan;
import app.sap.adapter.ReadMoreSpan;
import app.sap.adapter.TicketAdapter;
import app.sap.adapter.TicketAdapter2;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.calnovik.sap.models.ClsReviewSAP;
import com.calnovik.sap.models.ClsTicketSAP;
import org.robolectric.annotation.GraphicsMode;
import app.auth.account.ModuleLauncher;
import app.ui.util.FeatureFlags;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The SAP tickets kept on the phone and their upload (menu entry SAP11, SyncSAP, as SAPMobile's
 * pending upload opens it), and the change of a ticket's approver (menu entry SAP12, ChangeApproval, with the extras
 * the ticket detail sends), the SAP master data sync (menu entry SAP13, CollectingData) and a new ticket kept on the
 * phone (menu entry SAP14, CreateSAP); the ticket feed's rows on a test-only host; then the rules and error paths they rest on. The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class JiepSapTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024", "10001");
        FeatureFlags.ticketsUploaded = false;
        FeatureFlags.approvalChanged = false;
        FeatureFlags.refreshNeeded = false;
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** Upload: the kept ticket is listed with its photos; its upload sends the photos, then the ticket, and the phone lets it go. */
    @Test
    public void pendingUploadSendsTheKeptTicketWithItsPhotos() throws Exception {
        keepTicket("JIEPEB2612140001", "PLT");
        keepPhoto("JIEPEB2612140001", "IMG-0001", "Before", true);
        keepPhoto("JIEPEB2612140001", "IMG-0002", "After", true);

        SyncSAP sync = (SyncSAP) openMenuEntry("SAP11");
        assertEquals("Pending Upload", sync.getSupportActionBar().getTitle().toString());
        View row = row(sync.recyclerView, 0);
        assertEquals("ID Tiket : JIEPEB2612140001", text(row, R.id.ticket_id));
        assertEquals("Photo : 2 dari 2 belum terupload", text(row, R.id.status_image));
        assertTrue(text(row, R.id.status_tiket).contains("Pending Upload"));

        row.findViewById(R.id.btn_upload).performClick();
        waitForDialog("Tiket berhasil terupload");
        assertEquals(2, backend.received("SAP/PostImage").size());
        JsonObject sent = body(last("SAP/SubmitTicketNew")).getAsJsonObject();
        assertEquals(token, last("SAP/SubmitTicketNew").getHeader("Authorization"));
        assertEquals("JIEPEB2612140001", sent.get("ID_TICKET").getAsString());
        assertEquals("B1 - Bekerja di ketinggian tanpa harness", sent.get("TEMUAN_KODE_BAHAYA").getAsString());
        JsonArray images = sent.getAsJsonArray("IMAGES");
        assertEquals(2, images.size());
        assertEquals("IMG-0001.jpg", images.get(0).getAsJsonObject().get("FILE_NAME").getAsString());
        assertTrue(FeatureFlags.ticketsUploaded);
        assertEquals(0, SugarRecord.count(tbl_sap.class));
        assertEquals(0, SugarRecord.count(tbl_sap_image.class));
        assertEquals(View.VISIBLE, sync.emptyText.getVisibility());

        // The department's tickets (BrowseTicket's call) now hold it, open and made by the caller.
        boolean listed = false;
        for (ClsSAPTasklist t : ServiceSAP.getClientSAP().GetTicketDept(token, "10001").execute().body().getTasklistPerbaikan()) {
            if ("JIEPEB2612140001".equals(t.getID_TICKET())) {
                listed = true;
                assertEquals("OPEN", t.getSTATUS());
            }
        }
        assertTrue(listed);
    }

    /** Change of approver: the superiors offered are the current approver's district's but him; the one picked gets the ticket. */
    @Test
    public void changeApprovalHandsTheTicketToThePickedSuperior() throws Exception {
        ChangeApproval change = (ChangeApproval) openMenuEntry("SAP12");
        assertEquals("Ganti Approval Atasan", change.getSupportActionBar().getTitle().toString());
        assertEquals("JIEPEK0000000203", change.tvTicketId.getText().toString());
        assertEquals("10001 - Andi Saputra", change.tvApprovalDefault.getText().toString());

        change.txtNrp.performClick();
        waitFor(() -> change.approvalItems.size() == 2);
        assertEquals("10001", last("SAP/GetInfoAlihkanApproval").getRequestUrl().queryParameter("nrp"));
        assertEquals("10003 - Dewi Anggraini", change.approvalItems.get(0).getText());
        pick("10007 - Hendra Wijaya");
        assertEquals("10007 - Hendra Wijaya", change.txtNrp.getText().toString());
        assertEquals("Department Head Plant", change.tvPosition.getText().toString());

        change.btnSubmit.performClick();
        confirm();
        SweetAlertDialog done = waitForDialog("Approval tiket JIEPEK0000000203 dialihkan ke 10007 - Hendra Wijaya");
        JsonObject sent = body(last("SAP/SaveChangeApproval")).getAsJsonObject();
        assertEquals("JIEPEK0000000203", sent.get("ID_TICKET").getAsString());
        assertEquals("10007", sent.get("APPROVAL_NRP").getAsString());
        assertEquals("PLT", sent.get("APPROVAL_DEPT_CODE").getAsString());
        assertEquals("10001", sent.get("MODIFIED_BY").getAsString());
        assertTrue(FeatureFlags.refreshNeeded);
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(FeatureFlags.approvalChanged);
        assertTrue(change.isFinishing());
    }

    /** Master data: the SAP lists are kept in the phone's tables the SAP screens read; the dialog's button closes the screen. */
    @Test
    public void collectingDataKeepsTheSapMasterData() throws Exception {
        CollectingData collecting = (CollectingData) openMenuEntry("SAP13");
        SweetAlertDialog done = waitForDialog("Data SAP berhasil disimpan");
        assertEquals("10001", last("SAP/GetAll").getRequestUrl().queryParameter("nrp"));
        assertEquals(6, SugarRecord.count(tbl_sap_kode_bahaya.class));
        assertEquals(3, SugarRecord.count(tbl_sap_pic_dep.class));
        assertEquals(12, SugarRecord.count(tbl_sap_month.class));
        assertEquals(3, SugarRecord.count(tbl_sap_year.class));
        assertTrue(SugarRecord.count(tbl_sap_district.class) > 0);
        assertEquals("B1", SugarRecord.listAll(tbl_sap_kode_bahaya.class).get(0).getKODE_BAHAYA());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(collecting.isFinishing());
    }

    /**
     * Create: after the SAP master data is kept, the new ticket's form (entry SAP14, the kind SAPMobile's sheet hands
     * over) offers the server's activities and the phone's codes, departments and locations; its sub-location comes from
     * the picker, its before photo from the gallery (uploaded at once), the unsafe act's person is checked, and the ticket
     * is kept on the phone; the pending upload then sends it.
     */
    @Test
    public void createSapKeepsTheTicketThatThePendingUploadSends() throws Exception {
        collectMasterData();
        CreateSAP form = (CreateSAP) openMenuEntry("SAP14");
        waitFor(() -> form.aktifitasSpinner.getAdapter() != null && form.aktifitasSpinner.getAdapter().getCount() == 3);
        assertEquals("Tindakan Tidak Aman", form.tvJenis.getText().toString());
        assertEquals("B1 - Bekerja di ketinggian tanpa harness", form.kodeBahayaSpinner.getSelectedItem().toString());
        form.aktifitasSpinner.setSelection(1);
        form.picDeptSpinner.setSelection(0);
        form.lokasiInput.setSelection(0);
        idle();
        assertEquals("Pit 3 East", form.lokasiInput.getSelectedItem().toString());
        form.btnSubLokasi.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        pick("Ramp Utara");
        assertEquals("Ramp Utara", form.subLokasiInput.getText().toString());
        form.etDeskripsi.setText("Pekerja di atas dump truck tanpa harness");
        form.etPelaku.setText("10004");

        takeBeforePhoto(form);
        waitFor(() -> form.tvBeforeStatus.getText().toString().equals("Foto : 1 (1 terupload)"));

        form.btnSave.performClick();
        SweetAlertDialog kept = waitForDialog("Tiket " + form.ticketId + " tersimpan. Upload tiket melalui menu Pending Upload.");
        assertEquals("10004", last("SAP/CheckEmployee").getRequestUrl().queryParameter("nrp"));
        tbl_sap ticket = SugarRecord.listAll(tbl_sap.class).get(0);
        assertEquals(form.ticketId, ticket.ID_TICKET);
        assertTrue(ticket.ID_TICKET.startsWith("JIEPSAP"));
        assertEquals("Observasi Pekerjaan", ticket.JENIS_AKTIFITAS);
        assertEquals("PLT", ticket.TEMUAN_PIC_DEPT);
        assertEquals("Ramp Utara", ticket.TEMUAN_KETERANGAN_LOKASI);
        assertEquals(0, ticket.SUBMIT);
        kept.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(form.isFinishing());

        SyncSAP sync = (SyncSAP) openMenuEntry("SAP11");
        View row = row(sync.recyclerView, 0);
        assertEquals("Photo : 0 dari 1 belum terupload", text(row, R.id.status_image));
        row.findViewById(R.id.btn_upload).performClick();
        waitForDialog("Tiket berhasil terupload");
        JsonObject sent = body(last("SAP/SubmitTicketNew")).getAsJsonObject();
        assertEquals(form.ticketId, sent.get("ID_TICKET").getAsString());
        assertEquals("10004", sent.get("TEMUAN_PELAKU_NRP").getAsString());
        assertEquals("before", sent.getAsJsonArray("IMAGES").get(0).getAsJsonObject().get("KATEGORI").getAsString());
        assertEquals(1, backend.received("SAP/PostImage").size());
    }

    /** A photo of the new ticket, long pressed and confirmed: the file service lets it go and the phone's photo leaves the form. */
    @Test
    public void createSapDeletesAPhotoOnLongPress() throws Exception {
        collectMasterData();
        CreateSAP form = (CreateSAP) openMenuEntry("SAP14");
        takeBeforePhoto(form);
        waitFor(() -> form.tvBeforeStatus.getText().toString().equals("Foto : 1 (1 terupload)"));
        String name = new File(String.valueOf(form.beforeImages.get(0).PATH_IMAGE)).getName();
        form.beforeList.getChildAt(0).performLongClick();
        confirm();
        waitFor(() -> form.tvBeforeStatus.getText().toString().equals("Foto : 0 (0 terupload)"));
        assertTrue(last("SAP/DeleteFile").getBody().clone().readUtf8().contains("file=" + name));
        assertTrue(SugarRecord.listAll(com.calnovik.onepama.table.sap.tbl_sap_image.class).isEmpty());
    }

    /** The unsafe act's person searched by name among the transaction district's employees; the pick fills his NRP. */
    @Test
    public void createSapFindsThePersonByName() throws Exception {
        collectMasterData();
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("sap_district_trans", "JIEP");
        CreateSAP form = (CreateSAP) openMenuEntry("SAP14");
        form.btnPelaku.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.EditText search = popup.getContentView().findViewById(com.calnovik.onepama.R.id.searchText);
        search.setText("Eko");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = popup.getContentView().findViewById(com.calnovik.onepama.R.id.recyclerUser);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        assertEquals("JIEP", last("SAP/GetEmployeeDistrik").getRequestUrl().queryParameter("distrik"));
        pick("10004 - Eko Prasetyo");
        assertEquals("10004", form.etPelaku.getText().toString());
    }

    // ---- rules and error paths ----

    /**
     * The form's checks (no description, no before photo) send nothing; a person not registered asks for a PIC NRP,
     * picked among the caller's subordinates, and the ticket is then kept with that PIC.
     */
    @Test
    public void createSapChecksTheFormAndAsksForAPicWhenThePersonIsUnknown() throws Exception {
        collectMasterData();
        CreateSAP form = (CreateSAP) openMenuEntry("SAP14");
        waitFor(() -> form.aktifitasSpinner.getAdapter() != null && form.aktifitasSpinner.getAdapter().getCount() == 3);
        form.btnSave.performClick();
        idle();
        assertEquals("Deskripsi temuan belum diisi !", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        form.etDeskripsi.setText("Operator tidak memakai seat belt");
        form.btnSave.performClick();
        idle();
        assertEquals("Foto before belum diambil !", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        takeBeforePhoto(form);
        waitFor(() -> form.tvBeforeStatus.getText().toString().equals("Foto : 1 (1 terupload)"));
        form.etPelaku.setText("99999");
        form.btnSave.performClick();
        waitFor(() -> form.picNrpLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, SugarRecord.count(tbl_sap.class));

        form.btnPic.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("10001", last("SAP/GetInfoBawahan").getRequestUrl().queryParameter("nrp"));
        pick("10005 - Fajar Nugroho");
        assertEquals("10005 - Fajar Nugroho", form.etPic.getText().toString());
        form.btnSave.performClick();
        waitForDialog("Tiket " + form.ticketId + " tersimpan. Upload tiket melalui menu Pending Upload.");
        assertEquals(1, backend.received("SAP/CheckEmployee").size());
        assertEquals("10005", SugarRecord.listAll(tbl_sap.class).get(0).PIC_NRP);
    }

    /** A refused call (the session is over) shows the retry panel and keeps nothing; the retry with a live session keeps the data. */
    @Test
    public void collectingDataRefusedShowsTheRetry() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", "expired-token");
        CollectingData collecting = (CollectingData) openMenuEntry("SAP13");
        waitFor(() -> collecting.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Gagal terhubung ke server\nError Code : 401", collecting.failedText.getText().toString());
        assertEquals(0, SugarRecord.count(tbl_sap_kode_bahaya.class));

        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", token);
        collecting.retryButton.performClick();
        waitForDialog("Data SAP berhasil disimpan");
        assertEquals(6, SugarRecord.count(tbl_sap_kode_bahaya.class));
    }

    /** A photo gone from the phone stops the upload: the ticket is not sent and stays kept. */
    @Test
    public void aMissingPhotoStopsTheUpload() throws Exception {
        keepTicket("JIEPEB2612140002", "PLT");
        keepPhoto("JIEPEB2612140002", "IMG-0003", "Before", false);
        SyncSAP sync = (SyncSAP) openMenuEntry("SAP11");
        row(sync.recyclerView, 0).findViewById(R.id.btn_upload).performClick();
        idle();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Foto tiket JIEPEB2612140002 tidak ditemukan di perangkat. Upload dibatalkan !", dialog.getContentText());
        assertTrue(backend.received("SAP/PostImage").isEmpty());
        assertTrue(backend.received("SAP/SubmitTicketNew").isEmpty());
        assertEquals(1, SugarRecord.count(tbl_sap.class));
    }

    /** A photo upload the server refuses (the session has ended): the progress closes, the failure shows, the ticket stays kept. */
    @Test
    public void aRefusedPhotoUploadClosesTheProgress() throws Exception {
        keepTicket("JIEPEB2612140003", "PLT");
        keepPhoto("JIEPEB2612140003", "IMG-0005", "Before", true);
        SyncSAP sync = (SyncSAP) openMenuEntry("SAP11");
        backend.endSessions();
        row(sync.recyclerView, 0).findViewById(R.id.btn_upload).performClick();
        waitForDialog("Upload gagal. Silahkan coba kembali !\nError Code : 401");
        assertFalse(sync.progressDialog._dialog.isShowing());
        assertTrue(backend.received("SAP/SubmitTicketNew").isEmpty());
        assertEquals(1, SugarRecord.count(tbl_sap.class));
    }

    /** A ticket the server already holds is refused: its remark shows and the phone keeps it; its photo stays uploaded. */
    @Test
    public void aTicketAlreadyUploadedIsRefusedAndKept() throws Exception {
        keepTicket("JIEPEB2412000101", "PLT");
        keepPhoto("JIEPEB2412000101", "IMG-0004", "Before", true);
        SyncSAP sync = (SyncSAP) openMenuEntry("SAP11");
        row(sync.recyclerView, 0).findViewById(R.id.btn_upload).performClick();
        waitForDialog("Tiket JIEPEB2412000101 sudah terupload\nError Code : 500");
        assertEquals(1, SugarRecord.count(tbl_sap.class));
        assertFalse(FeatureFlags.ticketsUploaded);
        assertEquals("Photo : 0 dari 1 belum terupload", text(row(sync.recyclerView, 0), R.id.status_image));
    }

    /** Nothing is sent without a superior picked; a decided ticket's approval can't be handed on (the backend's refusal shows). */
    @Test
    public void approvalChangeNeedsAPickAndAnUndecidedTicket() throws Exception {
        ChangeApproval change = (ChangeApproval) openMenuEntry("SAP12");
        change.btnSubmit.performClick();
        idle();
        assertEquals("Silahkan pilih approval atasan yang baru !", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertTrue(backend.received("SAP/SaveChangeApproval").isEmpty());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeApproval.class).putExtra("header", "Ganti Approval Atasan")
                .putExtra("id_ticket", "JIEPEB0000000201").putExtra("nrp_default", "10001")
                .putExtra("nama_default", "Andi Saputra").putExtra("posisi_default", "Section Head Plant");
        ChangeApproval decided = Robolectric.buildActivity(ChangeApproval.class, intent).setup().get();
        decided.txtNrp.performClick();
        waitFor(() -> decided.approvalItems.size() == 2);
        pick("10003 - Dewi Anggraini");
        decided.btnSubmit.performClick();
        confirm();
        waitForDialog("Tiket JIEPEB0000000201 sudah diputuskan, approval tidak dapat dialihkan\nError Code : 500");
        assertFalse(decided.isFinishing());
        assertFalse(FeatureFlags.refreshNeeded);
    }

    // ---- helpers ----

    /** The SAP master data kept through its menu entry (SAP13), as the SAP screens need it. */
    /**
     * The ticket feed's rows (TicketAdapter of SAPMobile, in the sap module, and TicketAdapter2, which no
     * screen hosts) on a plain test-only activity: a description longer than three lines is cut with the
     * "...Selengkapnya" link, whose tap shows it whole; the status, PIC and finding kind show as the ticket is; the
     * photos slide, a tap opening the photo; the comments open SAPKomentar; TicketAdapter2's paging footer retries.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ticketFeedRowsCutALongDescriptionAndOpenPhotosAndComments() throws Exception {
        String description = "Pekerja mengelas di area workshop tanpa memakai kacamata las dan sarung tangan, percikan api"
                + " mengenai tumpukan majun di dekatnya sehingga berpotensi menimbulkan kebakaran; area kerja juga tidak"
                + " dibatasi dengan safety line dan tidak ada APAR di sekitar lokasi pengelasan. Perlu dilakukan"
                + " pembinaan kepada pekerja dan pengawas shift serta penyediaan APAR dan rambu di area workshop.";
        List<ClsReviewSAP> reviews = new ArrayList<>();
        reviews.add(review(ticket("JIEPEB2612140001", "On Progress", "Tindakan Tidak Aman", description, 3),
                "IMG-0001.jpg", "IMG-0002.jpg"));
        reviews.add(review(ticket("JIEPEB2612140002", "Open", "Tindakan Aman", "APD lengkap dipakai.", 0), "IMG-0003.jpg"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        TicketAdapter adapter = new TicketAdapter(host, reviews);
        adapter.preferences = new SecurePreferences(host);
        list.setAdapter(adapter);
        settle(list, () -> list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.deskripsi).endsWith("...Selengkapnya"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Budi Santoso", text(row, R.id.name));
        assertEquals("ON PROGRESS", text(row, R.id.tv_status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.lnr_pic).getVisibility());
        assertEquals("Rudi Hartono", text(row, R.id.name_pic));
        assertEquals("DUE-DATE : 20 DEC 2026", text(row, R.id.date));
        assertEquals("3 komentar", text(row, R.id.komentar));
        assertTrue(text(row, R.id.tgl_post).startsWith("TIKET DIBUAT "));
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_kode_bahaya).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img_like).getVisibility());
        TextView shown = row.findViewById(R.id.deskripsi);
        String cut = shown.getText().toString();
        assertTrue(cut, cut.length() < description.length() && description.startsWith(cut.substring(0, 40)));
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) shown.getText()).getSpans(0, cut.length(), android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        assertTrue(links[0] instanceof ExpandSpan);
        links[0].onClick(shown);                                          // "...Selengkapnya" tapped
        idle();
        assertEquals(description, shown.getText().toString());

        // the photos: two pages, the first one's tap opens it
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) ((ViewGroup) row.findViewById(R.id.image_slider)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        pages.getChildAt(0).findViewById(R.id.img).performClick();
        Intent photo = shadowOf(host).getNextStartedActivity();
        assertEquals(com.calnovik.onepama.PreviewImage.class.getName(), photo.getComponent().getClassName());
        assertEquals(ServiceSAP.urlFoto + "IMG-0001.jpg?token=" + token, photo.getStringExtra("urls"));
        assertEquals("JIEPEB2612140001", photo.getStringExtra("header"));

        row.findViewById(R.id.komentar).performClick();
        Intent comments = shadowOf(host).getNextStartedActivity();
        assertEquals(com.calnovik.sap.activity.SAPKomentar.class.getName(), comments.getComponent().getClassName());
        assertEquals("JIEPEB2612140001", comments.getStringExtra("ticketID"));

        list.scrollToPosition(1);
        settle(list, () -> list.findViewHolderForAdapterPosition(1) != null);
        View open = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("OPEN", text(open, R.id.tv_status));
        assertEquals(View.GONE, open.findViewById(R.id.lnr_pic).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.tgl_diubah).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.img_like).getVisibility());     // a safe act
        assertEquals(View.GONE, open.findViewById(R.id.kode_bahaya).getVisibility());
        assertEquals("Tambahkan komentar", text(open, R.id.komentar));
        assertEquals("APD lengkap dipakai.", text(open, R.id.deskripsi));               // short: not cut

        // TicketAdapter2: the same rows with ReadMoreSpan, and the paging footer's retry
        Activity host2 = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list2 = new RecyclerView(host2);
        list2.setLayoutManager(new LinearLayoutManager(host2));
        host2.setContentView(list2);
        TicketAdapter2 adapter2 = new TicketAdapter2(host2, new ArrayList<>(reviews.subList(0, 1)));
        adapter2.prefs = new SecurePreferences(host2);
        int[] retried = new int[1];
        adapter2.retryListener = () -> retried[0]++;
        list2.setAdapter(adapter2);
        adapter2.addLoadingFooter();
        adapter2.showRetry(true, "Gagal memuat tiket");
        settle(list2, () -> list2.findViewHolderForAdapterPosition(0) != null
                && text(list2.findViewHolderForAdapterPosition(0).itemView, R.id.deskripsi).endsWith("...Selengkapnya"));
        TextView shown2 = list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deskripsi);
        android.text.style.ClickableSpan[] links2 = ((android.text.Spanned) shown2.getText()).getSpans(0, shown2.length(), android.text.style.ClickableSpan.class);
        assertTrue(links2[0] instanceof ReadMoreSpan);
        links2[0].onClick(shown2);
        idle();
        assertEquals(description, shown2.getText().toString());
        list2.scrollToPosition(1);
        settle(list2, () -> list2.findViewHolderForAdapterPosition(1) != null);
        View footer = list2.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Gagal memuat tiket", text(footer, com.calnovik.onepama.R.id.loadmore_errortxt));
        footer.findViewById(com.calnovik.onepama.R.id.loadmore_retry).performClick();
        assertEquals(1, retried[0]);
        assertFalse(adapter2.showRetryFooter);
    }

    private static ClsTicketSAP ticket(String id, String status, String kind, String description, int comments) {
        ClsTicketSAP t = new ClsTicketSAP();
        t.ID_TICKET = id;
        t.NAME = "Budi Santoso";
        t.DSTRCT_CODE = "JIEP";
        t.LOKASI = "Workshop Plant";
        t.PIC_DEPT = "PLT";
        t.TEMUAN_KODE_BAHAYA = "B1 - Bekerja di ketinggian tanpa harness";
        t.TEMUAN_JENIS = kind;
        t.DESKRIPSI = description;
        t.KOMENTAR = comments;
        t.STATUS = status;
        t.CREATED_DATE = "2026-12-14T08:15:00";
        t.MODIFIED_DATE = "2026-12-14T10:00:00";
        t.PIC_NAME = "Rudi Hartono";
        t.PIC_POSITION = "Foreman Plant";
        t.DUE_DATE = "2026-12-20T00:00:00";
        return t;
    }

    private static ClsReviewSAP review(ClsTicketSAP ticket, String... photos) {
        ClsReviewSAP review = new ClsReviewSAP();
        review.sap = ticket;
        review.listImage = new ArrayList<>();
        for (String name : photos) {
            tbl_sap_image image = new tbl_sap_image();
            image.ID_TICKET = ticket.ID_TICKET;
            image.KATEGORI = "Before";
            image.PATH_IMAGE = name;
            review.listImage.add(image);
        }
        return review;
    }

    /**
     * Lets the host's window lay the list out until the condition holds: each round asks for a layout pass (as any
     * change on a real screen does), which runs the rows' posted line check and then their global-layout cut.
     */
    private static void settle(RecyclerView list, BooleanSupplier condition) {
        for (int i = 0; i < 60; i++) {
            list.getRootView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
        }
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView d = list.getChildAt(i).findViewById(R.id.deskripsi);
            if (d != null) seen.append(" [").append(d.getWidth()).append("px, ").append(d.getLineCount()).append(" lines: ").append(d.getText()).append("]");
        }
        throw new AssertionError("the list did not settle: " + list.getChildCount() + " rows" + seen);
    }

    private void collectMasterData() throws Exception {
        CollectingData collecting = (CollectingData) openMenuEntry("SAP13");
        waitForDialog("Data SAP berhasil disimpan").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(collecting.isFinishing());
    }

    /**
     * The attachment dialog's gallery; the gallery app's part (handing back the picked picture) done here with a
     * picture file of the phone.
     */
    private static void takeBeforePhoto(CreateSAP form) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        form.btnBefore.performClick();
        Dialog attach = ShadowDialog.getLatestDialog();
        attach.findViewById(R.id.btn_sap_attachment_gallery).performClick();
        // The started-for-result list is the app's: the menu's launches come first, then the gallery.
        Intent gallery = null;
        for (ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult(); started != null;
             started = shadowOf(form).getNextStartedActivityForResult()) {
            if (Intent.ACTION_PICK.equals(started.intent.getAction())) gallery = started.intent;
        }
        assertNotNull("no gallery started", gallery);
        assertFalse(attach.isShowing());
        assertEquals("before", form.selectedFileKind);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, 6, (byte) 0xFF, (byte) 0xD9});
        }
        form.onActivityResult(CreateSAP.REQUEST_GALLERY, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
    }

    /** A ticket kept on the phone, not uploaded yet (as the SAP form keeps it offline). */
    private static void keepTicket(String id, String dept) {
        tbl_sap ticket = new tbl_sap();
        ticket.ID_TICKET = id;
        ticket.DSTRCT_CODE = "JIEP";
        ticket.TEMUAN_KODE_BAHAYA = "B1 - Bekerja di ketinggian tanpa harness";
        ticket.TEMUAN_DESKRIPSI = "Pekerja di atas dump truck tanpa harness";
        ticket.TEMUAN_PIC_DEPT = dept;
        ticket.STATUS = "OPEN";
        ticket.CREATED_BY = "10001";
        ticket.SUBMIT = 0;
        ticket.save();
    }

    /** A photo of the ticket kept on the phone (its file written when present). */
    private static void keepPhoto(String ticketId, String pid, String kind, boolean present) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), pid + ".jpg");
        if (present) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            }
        }
        tbl_sap_image image = new tbl_sap_image();
        image.ID_TICKET = ticketId;
        image.PID = pid;
        image.KATEGORI = kind;
        image.PATH_IMAGE = file.getAbsolutePath();
        image.SUBMIT = 0;
        image.UPLOADED = 0;
        image.save();
    }

    private void signIn(String user, String password, String nrp) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        token = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", nrp);
        prefs.putString2("district", "JIEP");
    }

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return screen;
    }

    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks the row reading text in the list popup that is up (ListDialog). */
    private static void pick(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(com.calnovik.onepama.R.id.recyclerUser);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(com.calnovik.onepama.R.id.text);
            if (name != null && name.getText().toString().equals(text)) {
                list.getChildAt(i).findViewById(com.calnovik.onepama.R.id.lnr_header).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Confirms the yes/no dialog showing. */
    private static void confirm() {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
    }

    private static JsonElement body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8());
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = new ArrayList<>(backend.received(route));
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** The sweet-alert dialog with this text, once it shows. */
    private static SweetAlertDialog waitForDialog(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && text.equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run while the backend answers, until the condition holds (60 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
