package com.calnovik.onepama.brcb.solterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkHistory;
import com.calnovik.onepama.brcb.dckk.activity.DckkHmInput;
import com.calnovik.onepama.brcb.dckk.activity.DckkInput;
import com.calnovik.onepama.brcb.dckk.activity.DckkInputDetail;
import com.calnovik.onepama.brcb.dckk.activity.DckkMain;
import com.calnovik.onepama.brcb.dckk.activity.DckkSyncUpload;
import com.calnovik.onepama.brcb.dckk.activity.ValidasiDckk;
import com.calnovik.onepama.brcb.dckk.activity.ValidasiDeklarasi;
import com.calnovik.onepama.brcb.gardanor.activity.GardanorMenu;
import com.calnovik.onepama.brcb.gardanor.activity.HistoryDeklrasi;
import com.calnovik.onepama.brcb.gardanor.activity.HistoryDetail;
import com.calnovik.onepama.brcb.gardanor.activity.InputKwitansi;
import com.calnovik.onepama.brcb.gardanor.activity.InputPengajuanDeklarasi;
import com.calnovik.onepama.brcb.solterel.activity.SolterelCctv;
import com.calnovik.onepama.brcb.solterel.activity.SolterelMT;
import com.calnovik.onepama.brcb.solterel.activity.SolterelMenu;
import com.calnovik.onepama.brcb.solterel.activity.SolterelSmartd;
import com.calnovik.onepama.brcb.solterel.activity.SolterelVhms;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.belnetra.tbl_dckk_detail;
import com.calnovik.onepama.table.belnetra.tbl_input_p2h;
import com.orm.SugarRecord;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Daily Check IT (Solterel) from its home menu entry OBR01 with the stand-in backend: the check menu lists the
 * caller's district's checks and a row opens its form with the row's header and unit kind; the CCTV form offers the
 * district's active CCTV units, asks for a confirmation and sends the check, which the backend keeps; the VHMS form
 * sends its check with a CPE modem and its simcard, the MT and Smart-D forms theirs; then the rules: a form with a field left empty sends nothing,
 * the backend refuses a unit that is not of the kind, and a refused unit list shows the failed-connect view.
 * e-FA approval from its menu entry OBR02 (ValidasiDeklarasi): the approver's pending requests, a checked one approved,
 * all of them rejected through Select All; an employee without access is turned away, nothing checked sends nothing,
 * and the backend refuses another district's request. P2H validation from OBR03 (ValidasiDckk): a checked check marked
 * not valid; a non-validator's refused list shows the failed-connect view. Gardanor (CMOL) declarations from OBR04
 * (GardanorMenu): a declaration created, a receipt added on InputKwitansi, the declaration sent; the review lists the
 * caller's sent declarations by type and a row opens its detail (whose form number the row puts under its hidden key);
 * a declaration without its count, a receipt without its diagnosis, and sending a form without receipts are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SolterelTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- DCKK (P2H) checklists, menu entry OBR05 ----

    @Test
    public void aP2hCheckIsSentItsHourMeterKeptAndItShowsInTheHistory() throws Exception {
        String token = p2hSignIn();
        DckkMain main = (DckkMain) opened(token, "OBR05", DckkMain.class);
        await("the unit kinds", () -> main.unitList.size() == 2 && main.lnrPrgsMaster.getVisibility() == View.GONE);
        assertEquals("Andi Saputra", main.nameText.getText().toString());
        assertEquals(View.GONE, main.rltCountPending.getVisibility());
        DckkInputDetail detail = p2hDetail(main, "Workshop", "LV-JIEP-011");
        assertEquals("LV - LV-JIEP-011", detail.getSupportActionBar().getTitle().toString());
        assertEquals(3, detail.adapter.getItemCount());                         // JIEP's LV questions
        assertEquals("Rem", text(row(detail, 1), R.id.expand_button));

        detail.btnFinish.performClick();
        await("the check's answer", () -> "Unit LV-JIEP-011 siap berangkat. Lanjut input HM anda !".equals(alertText()));
        JsonObject sent = JsonParser.parseString(last("ServiceBelneTra/syncItem").getBody().readUtf8()).getAsJsonObject();
        assertEquals(token, last("ServiceBelneTra/syncItem").getHeader("Authorization"));
        assertEquals(detail.pidHeader, sent.getAsJsonObject("header").get("pid_p2h").getAsString());
        assertEquals("Workshop", sent.getAsJsonObject("header").get("lokasi").getAsString());
        assertEquals(3, sent.getAsJsonArray("detail").size());
        assertEquals("Baik", sent.getAsJsonArray("detail").get(2).getAsJsonObject().get("kondisi").getAsString());
        assertEquals(0, SugarRecord.count(tbl_input_p2h.class));                // the sent check leaves no draft
        pressOk();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DckkHmInput.class.getName(), next.getComponent().getClassName());
        assertEquals(detail.pidHeader, next.getStringExtra("pid_p2h"));

        DckkHmInput hm = Robolectric.buildActivity(DckkHmInput.class, next).setup().get();
        assertEquals("Input HM unit LV-JIEP-011", hm.getSupportActionBar().getTitle().toString());
        hm.nextButton.performClick();
        assertEquals("Silahkan menuju Ruangan Cabin dan Mohon isi HM Unit !", alertText());
        assertTrue(backend.received("ServiceBelneTra/UpdateHM").isEmpty());
        pressOk();
        hm.hmInput.setText("12100");
        hm.nextButton.performClick();
        await("the hour meter's answer", () -> "HM unit LV-JIEP-011 tersimpan: 12100".equals(alertText()));
        String form = last("ServiceBelneTra/UpdateHM").getBody().readUtf8();
        assertTrue(form, form.contains("hm=12100") && form.contains("pid_p2h=" + detail.pidHeader));
        pressOk();
        assertTrue(hm.isFinishing());

        main.imageHistory.performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(DckkHistory.class.getName(), history.getComponent().getClassName());
        DckkHistory list = Robolectric.buildActivity(DckkHistory.class, history).setup().get();
        await("the caller's checks", () -> list.historyList.size() == 1 && list.masterLayout.getVisibility() == View.VISIBLE);
        layOut(list.recyclerView);
        View first = list.recyclerView.getChildAt(0);
        assertEquals("LV-JIEP-011", text(first, R.id.no_unit));
        assertEquals("SIAP BERANGKAT", text(first, R.id.status));
        assertEquals("12100", list.historyList.get(0).hm);
    }

    @Test
    public void aNotGoodRowNeedsItsFindingAndLeavesTheUnitNotReadyForTheValidator() throws Exception {
        String token = p2hSignIn();
        DckkMain main = (DckkMain) opened(token, "OBR05", DckkMain.class);
        await("the unit kinds", () -> main.unitList.size() == 2 && main.lnrPrgsMaster.getVisibility() == View.GONE);
        DckkInputDetail detail = p2hDetail(main, "Pit 1", "LV-JIEP-012");
        row(detail, 1).findViewById(R.id.btn_not_ok).performClick();
        assertEquals("Tidak Baik", detail.adapter.details.get(1).getKondisi());
        detail.btnFinish.performClick();
        assertEquals("Mohon isi semua Temuan Deskripsi yang kondisi Tidak Baik", alertText());
        assertTrue(backend.received("ServiceBelneTra/syncItem").isEmpty());
        pressOk();

        android.widget.EditText finding = row(detail, 1).findViewById(R.id.edt_deskripsi);
        finding.setText("Rem blong");
        finding.getOnFocusChangeListener().onFocusChange(finding, false);
        detail.btnFinish.performClick();
        await("the check's answer", () -> "Unit LV-JIEP-012 tidak siap berangkat: Rem blong.".equals(alertText()));
        pressOk();
        assertTrue(detail.isFinishing());
        boolean listed = false;
        for (JsonElement e : call(token, "bu_belnetra/ServiceOprSurvei/getValidasi2").getAsJsonObject().getAsJsonArray("listDataValid")) {
            JsonObject check = e.getAsJsonObject();
            if (detail.pidHeader.equals(check.get("pid_p2h").getAsString())) {
                listed = true;
                assertEquals("TIDAK SIAP Rem blong", check.get("status").getAsString());
            }
        }
        assertTrue("the validator sees the sent check", listed);
    }

    @Test
    public void aCheckThatCouldNotBeSentIsADraftUploadedFromPendingUpload() throws Exception {
        String token = p2hSignIn();
        DckkMain main = (DckkMain) opened(token, "OBR05", DckkMain.class);
        await("the unit kinds", () -> main.unitList.size() == 2 && main.lnrPrgsMaster.getVisibility() == View.GONE);
        DckkInputDetail detail = p2hDetail(main, "Workshop", "LV-JIEP-011");
        backend.shutdown();
        detail.btnFinish.performClick();
        await("the failed send", () -> "Gagal terhubung ke server. Data akan tersimpan di draft!".equals(alertText()));
        pressOk();
        Intent pending = shadowOf(detail).getNextStartedActivity();
        assertEquals(DckkSyncUpload.class.getName(), pending.getComponent().getClassName());
        tbl_input_p2h draft = SugarRecord.listAll(tbl_input_p2h.class).get(0);
        assertEquals(99, draft.isUpload);
        assertEquals(1, draft.submit);
        assertEquals(3, SugarRecord.count(tbl_dckk_detail.class));

        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        p2hSignIn();
        DckkSyncUpload upload = Robolectric.buildActivity(DckkSyncUpload.class, pending).setup().get();
        assertEquals("Pending Upload", upload.getSupportActionBar().getTitle().toString());
        layOut(upload.recyclerView);
        View first = upload.recyclerView.getChildAt(0);
        assertEquals("LV - LV-JIEP-011", text(first, R.id.header));
        assertEquals("Status : Pending Upload", text(first, R.id.status));
        first.findViewById(R.id.btn_upload).performClick();
        await("the upload's answer", () -> "Upload Berhasil !".equals(alertText()));
        JsonObject sent = JsonParser.parseString(last("ServiceOprSurvei/syncItem2").getBody().readUtf8()).getAsJsonObject();
        assertEquals(detail.pidHeader, sent.getAsJsonArray("header").get(0).getAsJsonObject().get("pid_p2h").getAsString());
        assertEquals(0, SugarRecord.count(tbl_input_p2h.class));
        assertEquals(0, SugarRecord.count(tbl_dckk_detail.class));
        pressOk();
        assertTrue(upload.isFinishing());
    }

    @Test
    public void theBackendRefusesAUnitOfAnotherDistrictAndTheCheckStaysADraft() throws Exception {
        String token = p2hSignIn();
        DckkMain main = (DckkMain) opened(token, "OBR05", DckkMain.class);
        await("the unit kinds", () -> main.unitList.size() == 2 && main.lnrPrgsMaster.getVisibility() == View.GONE);
        DckkInputDetail detail = p2hDetail(main, "Workshop", "LV-BRCB-001");
        detail.btnFinish.performClick();
        await("the refusal", () -> "Terjadi Kesalahan. Data akan tersimpan di draft!".equals(alertText()));
        assertEquals(1, SugarRecord.count(tbl_input_p2h.class));
        JsonObject again = post(token, "bu_belnetra/ServiceOprSurvei/syncItem2",
                "{\"header\":[{\"pid_p2h\":\"" + detail.pidHeader + "\",\"jenis\":\"LV\",\"unit\":\"LV-BRCB-001\",\"lokasi\":\"Workshop\",\"tanggal\":\"2026-12-15\"}],\"detail\":[]}")
                .getAsJsonObject();
        assertEquals(false, again.get("status").getAsBoolean());
        assertEquals("Unit LV-BRCB-001 bukan unit LV di JIEP", again.get("remark").getAsString());
        main.btnPendingUpload.performClick();
        assertEquals(DckkSyncUpload.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCheckSentOnAnEndedSessionStaysADraft() throws Exception {
        String token = p2hSignIn();
        DckkMain main = (DckkMain) opened(token, "OBR05", DckkMain.class);
        await("the unit kinds", () -> main.unitList.size() == 2 && main.lnrPrgsMaster.getVisibility() == View.GONE);
        DckkInputDetail detail = p2hDetail(main, "Workshop", "LV-JIEP-011");
        backend.endSessions();
        detail.btnFinish.performClick();
        await("the refusal", () -> "Terjadi Kesalahan. Data akan tersimpan di draft!".equals(alertText()));
        assertEquals(99, SugarRecord.listAll(tbl_input_p2h.class).get(0).isUpload);
    }

    /** Signs p10001 in and keeps what the login screen keeps: token, nrp, name, district. */
    private String p2hSignIn() throws Exception {
        JsonObject reply = post(null, "token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "10001");
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("district", reply.get("district").getAsString());
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** The LV tile of DckkMain, the location and unit given on DckkInput, Next: the checklist screen. */
    private DckkInputDetail p2hDetail(DckkMain main, String lokasi, String unit) throws Exception {
        layOut(main.recyclerView);
        main.recyclerView.getChildAt(0).findViewById(R.id.menu).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DckkInput.class.getName(), open.getComponent().getClassName());
        assertEquals("LV", open.getStringExtra("jenis"));
        DckkInput input = Robolectric.buildActivity(DckkInput.class, open).setup().get();
        await("the locations and units", () -> input.progressLayout.getVisibility() == View.GONE
                && input.locationItems.size() == 2 && input.unitItems.size() == 2);   // JIEP's, and its LV units
        assertEquals("LV-JIEP-011", input.unitItems.get(0).getText());
        input.nextButton.performClick();
        assertEquals("Mohon pilih lokasi !", alertText());
        pressOk();
        input.locationInput.setText(lokasi);
        input.unitInput.setText(unit);
        input.nextButton.performClick();
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(DckkInputDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(unit, next.getStringExtra("unit"));
        assertEquals(1, SugarRecord.count(tbl_input_p2h.class));               // the header kept locally
        DckkInputDetail detail = Robolectric.buildActivity(DckkInputDetail.class, next).setup().get();
        layOut(detail.recyclerView);
        return detail;
    }

    private static View row(DckkInputDetail detail, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        layOut(detail.recyclerView);
        return detail.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message of the latest showing androidx alert, or null. */
    private static String alertText() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static void pressOk() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- Gardanor (CMOL) declarations, menu entry OBR04 ----

    @Test
    public void aDeclarationIsCreatedGetsAReceiptAndIsSent() throws Exception {
        GardanorMenu menu = (GardanorMenu) opened(gardanorSignIn("p10001", "Pama#2024"), "OBR04", GardanorMenu.class);
        menu.inputButton.performClick();
        Intent input = shadowOf(menu).getNextStartedActivity();
        assertEquals(InputPengajuanDeklarasi.class.getName(), input.getComponent().getClassName());
        ActivityController<InputPengajuanDeklarasi> controller = Robolectric.buildActivity(InputPengajuanDeklarasi.class, input).setup();
        InputPengajuanDeklarasi form = controller.get();
        assertEquals("Form Pengajuan Deklarasi", form.getSupportActionBar().getTitle().toString());
        await("the employee and the help types", () -> form.contentLayout.getVisibility() == View.VISIBLE
                && form.jenisBantuanSpinner.getCount() == 4 && "10001".equals(form.nrpField.getText().toString()));
        assertEquals("Andi Saputra", form.namaField.getText().toString());
        assertEquals("USR-10001", last("ServiceHcnoibrcb/getEmployeeGardanor").getRequestUrl().queryParameter("user"));
        String noForm = form.noFormField.getText().toString();
        assertTrue(noForm, noForm.matches("NOI\\d{10}"));

        form.jenisBantuanSpinner.setSelection(1);                         // BN-Bantuan Obat
        await("the chosen help type", () -> "BN".equals(form.keterangan));
        form.kwitansiCountField.setText("1");
        form.totalBiayaField.setText("150000");
        form.saveButton.performClick();
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        await("the saved declaration", () -> form.addKwitansiLayout.getVisibility() == View.VISIBLE);
        JsonObject sent = JsonParser.parseString(last("ServiceHcnoibrcb/CreateBantuan").getBody().readUtf8()).getAsJsonObject();
        assertEquals(noForm, sent.get("bantuan_no_form").getAsString());
        assertEquals("BN", sent.get("bantuan_keterangan").getAsString());
        assertEquals(150000f, sent.get("bantuan_totalbiaya").getAsFloat(), 0.01);
        assertEquals(View.GONE, form.saveButton.getVisibility());

        form.addKwitansiButton.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(InputKwitansi.class.getName(), next.getComponent().getClassName());
        assertEquals(noForm, next.getStringExtra("noform"));
        controller.pause();
        InputKwitansi receipt = Robolectric.buildActivity(InputKwitansi.class, next).setup().get();
        await("the relations and help types", () -> receipt.masterLayout.getVisibility() == View.VISIBLE
                && receipt.pasienSpinner.getCount() == 2 && receipt.kategoriSpinner.getCount() == 4);
        assertEquals(noForm, receipt.noFormEdit.getText().toString());
        receipt.pasienSpinner.setSelection(1);
        receipt.kategoriSpinner.setSelection(1);
        await("the chosen patient and help type", () -> "S-Istri".equals(receipt.relasiEdit.getText().toString())
                && "BN".equals(receipt.jenisBantuanKode));
        receipt.tanggalEdit.setText("2026-12-10");
        receipt.diagnosaEdit.setText("Demam");
        receipt.nominalEdit.setText("150000");
        receipt.klinikEdit.setText("Klinik Pratama JIEP");
        receipt.saveButton.performClick();
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        await("the saved receipt", () -> "Data berhasil tersimpan".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject kwitansi = JsonParser.parseString(last("ServiceHcnoibrcb/CreateDetailBantuan").getBody().readUtf8()).getAsJsonObject();
        assertEquals(noForm, kwitansi.get("bantuan_no_form").getAsString());
        assertEquals("BN", kwitansi.get("jnsbantu_kode").getAsString());
        assertEquals("S", kwitansi.get("bantuan_relasi").getAsString());
        assertEquals("20261210", kwitansi.get("bantuan_tgl_awal").getAsString());

        controller.resume();                                               // back on the declaration
        await("the receipt on the declaration", () -> form.deklarasiList.getAdapter() != null
                && form.deklarasiList.getAdapter().getItemCount() == 1 && form.cancelButton.getVisibility() == View.VISIBLE);
        assertEquals("SUBMIT REQUEST", form.cancelButton.getText().toString());
        form.cancelButton.performClick();
        await("the request code", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText().equals("Informasi kode : " + noForm));
        assertEquals(noForm, last("ServiceHcnoibrcb/UpdateBantuanSync").getRequestUrl().queryParameter("bantuan_no_form"));
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());
        boolean listed = false;
        for (JsonElement e : gardanorCall("GetDokumenNoi").getAsJsonArray()) listed |= noForm.equals(e.getAsJsonObject().get("no_form").getAsString());
        assertTrue("the sent declaration is in the review list", listed);
    }

    /** OBR04: a confirmed save and a confirmed receipt delete close their confirmation; the delete is sent once. */
    @Test
    public void aConfirmedSaveAndReceiptDeleteCloseTheirConfirmation() throws Exception {
        String token = gardanorSignIn("p10001", "Pama#2024");
        GardanorMenu menu = (GardanorMenu) opened(token, "OBR04", GardanorMenu.class);
        menu.inputButton.performClick();
        ActivityController<InputPengajuanDeklarasi> controller = Robolectric.buildActivity(InputPengajuanDeklarasi.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        InputPengajuanDeklarasi form = controller.get();
        await("the employee and the help types", () -> form.contentLayout.getVisibility() == View.VISIBLE
                && form.jenisBantuanSpinner.getCount() == 4 && "10001".equals(form.nrpField.getText().toString()));
        String noForm = form.noFormField.getText().toString();
        form.jenisBantuanSpinner.setSelection(1);                         // BN-Bantuan Obat
        await("the chosen help type", () -> "BN".equals(form.keterangan));
        form.kwitansiCountField.setText("1");
        form.totalBiayaField.setText("150000");
        form.saveButton.performClick();
        SweetAlertDialog confirmSave = latest();
        confirmSave.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        await("the saved declaration", () -> form.addKwitansiLayout.getVisibility() == View.VISIBLE);
        assertFalse(confirmSave.isShowing());

        post(token, "bu_cmol/ServiceHcnoibrcb/CreateDetailBantuan", "{\"pid\":\"KW-1\",\"bantuan_no_form\":\"" + noForm
                + "\",\"jnsbantu_kode\":\"BN\",\"bantuan_keterangan\":\"Klinik Pratama JIEP_2026-12-10_Demam_150000\",\"nilai_bantuan\":150000}");
        controller.pause().resume();
        await("the receipt on the declaration", () -> form.deklarasiList.getAdapter() != null
                && form.deklarasiList.getAdapter().getItemCount() == 1 && form.progressLayout.getVisibility() == View.GONE);
        layOut(form.deklarasiList);
        form.deklarasiList.getChildAt(0).findViewById(R.id.img_hapus).performClick();
        SweetAlertDialog confirmDelete = latest();
        assertEquals("Are you sure want to delete this data?", confirmDelete.getContentText());
        confirmDelete.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        await("the emptied list", () -> form.deklarasiList.getAdapter().getItemCount() == 0
                && form.progressLayout.getVisibility() == View.GONE);
        assertFalse(confirmDelete.isShowing());
        assertEquals(1, backend.received("ServiceHcnoibrcb/DeleteBantuanDetail").size());
        assertEquals("KW-1", last("ServiceHcnoibrcb/DeleteBantuanDetail").getRequestUrl().queryParameter("pid"));
    }

    @Test
    public void theReviewListsTheSentDeclarationsByTypeAndARowOpensItsDetail() throws Exception {
        GardanorMenu menu = (GardanorMenu) opened(gardanorSignIn("p10001", "Pama#2024"), "OBR04", GardanorMenu.class);
        menu.reviewButton.performClick();
        Intent review = shadowOf(menu).getNextStartedActivity();
        assertEquals(HistoryDeklrasi.class.getName(), review.getComponent().getClassName());
        HistoryDeklrasi list = Robolectric.buildActivity(HistoryDeklrasi.class, review).setup().get();
        await("the sent declarations", () -> list.historyList.getVisibility() == View.VISIBLE && list.historyAdapter.getItemCount() == 2);
        layOut(list.historyList);
        assertEquals("NOI4410200002", text(list.historyList.getChildAt(0), R.id.tv_noform));   // newest first
        assertEquals("Komunikasi Seluler", text(list.historyList.getChildAt(0), R.id.tv_ket));
        // a declaration listed without its form number is found by its description
        list.historyAdapter.filteredItems.get(0).setNo_form(null);
        list.searchField.setText("seluler");
        await("the search by description", () -> list.historyAdapter.getItemCount() == 1);
        assertEquals("Komunikasi Seluler", list.historyAdapter.filteredItems.get(0).getKeterangan());
        list.searchField.setText("");
        await("the whole list again", () -> list.historyAdapter.getItemCount() == 2);

        list.typeSpinner.setSelection(2);                                  // OBAT: the BN declarations
        await("the OBAT declarations", () -> list.historyList.getVisibility() == View.VISIBLE
                && list.historyAdapter.getItemCount() == 1 && "BN".equals(list.historyAdapter.filteredItems.get(0).getTipe()));
        layOut(list.historyList);
        list.historyList.getChildAt(0).findViewById(R.id.rlt_master).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HistoryDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("NOI4410200001", detail.getStringExtra(""));          // the row's hidden key
        assertEquals("1", detail.getStringExtra("kwitansi"));
        HistoryDetail shown = Robolectric.buildActivity(HistoryDetail.class, detail).setup().get();
        assertEquals("2026-11-20", shown.tanggalText.getText().toString());
        assertEquals("Bantuan Obat", shown.keteranganText.getText().toString());
        assertEquals("", shown.noFormText.getText().toString());
        await("the refused steps of no form", () -> shown.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(null, last("ServiceHcnoibrcb/GetStatusNoi").getRequestUrl().queryParameter("kode_noi"));
    }

    @Test
    public void aDeclarationWithoutItsCountOrAReceiptWithoutItsDiagnosisSendsNothing() throws Exception {
        gardanorSignIn("p10002", "Welcome1");
        InputPengajuanDeklarasi form = Robolectric.buildActivity(InputPengajuanDeklarasi.class,
                new Intent(app(), InputPengajuanDeklarasi.class).putExtra("header", "Form Pengajuan Deklarasi")).setup().get();
        await("the employee and the help types", () -> form.contentLayout.getVisibility() == View.VISIBLE
                && form.jenisBantuanSpinner.getCount() == 4 && "10002".equals(form.nrpField.getText().toString()));
        form.totalBiayaField.setText("50000");
        form.saveButton.performClick();
        assertEquals("Please input jumlah kwitansi", latest().getContentText());
        assertTrue(backend.received("ServiceHcnoibrcb/CreateBantuan").isEmpty());

        InputKwitansi receipt = Robolectric.buildActivity(InputKwitansi.class,
                new Intent(app(), InputKwitansi.class).putExtra("noform", "NOI4410200003")).setup().get();
        await("the relations and help types", () -> receipt.masterLayout.getVisibility() == View.VISIBLE
                && receipt.kategoriSpinner.getCount() == 4 && receipt.pasienSpinner.getCount() == 1
                && "ST".equals(receipt.jenisBantuanKode));                 // the first help type, chosen on its own
        receipt.tanggalEdit.setText("2026-12-10");
        receipt.nominalEdit.setText("1000");
        receipt.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please input diagnosa", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("ServiceHcnoibrcb/CreateDetailBantuan").isEmpty());
    }

    @Test
    public void theBackendRefusesAReceiptOnASentFormAndSendingAFormWithoutReceipts() throws Exception {
        String token = gardanorSignIn("p10002", "Welcome1");
        JsonObject receipt = post(token, "bu_cmol/ServiceHcnoibrcb/CreateDetailBantuan",
                "{\"pid\":\"x1\",\"bantuan_no_form\":\"NOI4410200003\",\"jnsbantu_kode\":\"BKM\",\"bantuan_keterangan\":\"Optik\",\"nilai_bantuan\":1000}")
                .getAsJsonObject();
        assertEquals("Deklarasi sudah dikirim", receipt.get("Message").getAsString());
        post(token, "bu_cmol/ServiceHcnoibrcb/CreateBantuan", "{\"pid\":\"x2\",\"bantuan_no_form\":\"NOI0000000077\",\"bantuan_nrp\":\"10002\","
                + "\"bantuan_keterangan\":\"ST\",\"bantuan_jmlkwitansi\":1,\"bantuan_totalbiaya\":1000}");
        JsonObject send = call(token, "bu_cmol/ServiceHcnoibrcb/UpdateBantuanSync?bantuan_no_form=NOI0000000077").getAsJsonObject();
        assertEquals("Belum ada kwitansi", send.get("Message").getAsString());
        assertEquals(1, gardanorCall("GetDokumenNoi").getAsJsonArray().size());   // p10002's one sent declaration
    }

    private String gardanorToken;

    private String gardanorSignIn(String user, String password) throws Exception {
        gardanorToken = signIn(user, password);
        new SecurePreferences(app()).putString2("pid_user", "USR-" + user.substring(1));
        return gardanorToken;
    }

    private JsonElement gardanorCall(String call) throws Exception {
        return call(gardanorToken, "bu_cmol/ServiceHcnoibrcb/" + call);
    }

    // ---- the jobs ----

    @Test
    public void theMenuListsTheDistrictsChecksAndARowOpensItsForm() throws Exception {
        SolterelMenu menu = (SolterelMenu) opened(signIn("p10001", "Pama#2024"), "OBR01", SolterelMenu.class);
        assertEquals("Daily Check IT", menu.getSupportActionBar().getTitle().toString());
        await("the check menu", () -> menu.menuAdapter != null && menu.menuAdapter.getItemCount() == 4);
        assertEquals(View.VISIBLE, menu.menuList.getVisibility());
        layOut(menu.menuList);
        assertEquals("Daily Check CCTV", ((TextView) menu.menuList.getChildAt(0).findViewById(R.id.txt_menu)).getText().toString());
        assertEquals("Daily Check VHMS", ((TextView) menu.menuList.getChildAt(3).findViewById(R.id.txt_menu)).getText().toString());

        menu.menuList.getChildAt(3).findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(SolterelVhms.class.getName(), next.getComponent().getClassName());
        assertEquals("Daily Check VHMS", next.getStringExtra("header"));
        assertEquals("VHMS", next.getStringExtra("jenis"));
    }

    @Test
    public void theCctvCheckIsConfirmedSentAndKept() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        SolterelCctv form = Robolectric.buildActivity(SolterelCctv.class, formIntent(SolterelCctv.class, "Daily Check CCTV", "CCTV")).setup().get();
        assertEquals("Daily Check CCTV", form.getSupportActionBar().getTitle().toString());
        await("the CCTV units", () -> form.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("CCTV", last("ServiceSolterel/getJenisUnitActive").getRequestUrl().queryParameter("jenis"));
        assertEquals(3, form.unitSpinner.getCount());                      // the placeholder and two active units
        assertEquals("CCTV-PIT1-02", form.unitSpinner.getItemAtPosition(2));
        assertEquals(4, form.powerSpinner.getCount());

        String today = LocalDate.now().toString();
        form.tanggal.setText(today);
        form.unitSpinner.setSelection(2);
        form.volt.setText("12.6");
        form.kondisi.setText("Normal");
        form.recorder.setText("NVR-01 OK");
        form.powerSpinner.setSelection(2);                                 // Genset
        form.remark.setText("Kamera bersih");
        form.saveButton.performClick();
        SweetAlertDialog confirm = latest();
        assertEquals("Apakah anda yakin ?", confirm.getContentText());
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        await("the success message", () -> shows("Daily check CCTV tersimpan"));
        RecordedRequest sent = last("ServiceSolterel/createDailyCctv");
        assertEquals(token, sent.getHeader("Authorization"));
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals(today, body.get("tanggal").getAsString());
        assertEquals("CCTV-PIT1-02", body.get("no_unit").getAsString());
        assertEquals("Genset", body.get("power").getAsString());
        assertEquals("12.6", body.get("volt").getAsString());
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theVhmsCheckIsSentWithTheCpeAndItsSimcard() throws Exception {
        signIn("p10001", "Pama#2024");
        SolterelVhms form = Robolectric.buildActivity(SolterelVhms.class, formIntent(SolterelVhms.class, "Daily Check VHMS", "VHMS")).setup().get();
        await("the VHMS units", () -> form.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, form.spinnerUnit.getCount());
        assertEquals("CPE-JIEP-01", form.spinnerCpe.getItemAtPosition(1));
        assertEquals("0812-1100-2001", form.spinnerSimcard.getItemAtPosition(1));

        form.dateInput.setText(LocalDate.now().toString());
        form.spinnerUnit.setSelection(1);
        for (Spinner choice : new Spinner[]{form.spinnerKabel, form.spinnerController,
                form.spinnerPower, form.spinnerRj45, form.spinnerCpe, form.spinnerSimcard, form.spinnerTypeSim,
                form.spinnerKonektor, form.spinnerAction}) {
            choice.setSelection(1);
        }
        form.antenaInput.setText("Terpasang");
        form.remarkInput.setText("VHMS online");
        form.saveButton.performClick();
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        await("the success message", () -> shows("Daily check VHMS tersimpan"));
        JsonObject body = JsonParser.parseString(last("ServiceSolterel/createVhms").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PC2000-201", body.get("no_unit").getAsString());
        assertEquals("CPE-JIEP-01", body.get("nomor_cpe").getAsString());
        assertEquals("0812-1100-2001", body.get("simcartd").getAsString());
    }

    @Test
    public void aVhmsCheckRefusedForAnEndedSessionSaysItWasNotSent() throws Exception {
        signIn("p10001", "Pama#2024");
        SolterelVhms form = Robolectric.buildActivity(SolterelVhms.class, formIntent(SolterelVhms.class, "Daily Check VHMS", "VHMS")).setup().get();
        await("the VHMS units", () -> form.masterLayout.getVisibility() == View.VISIBLE);
        form.dateInput.setText(LocalDate.now().toString());
        form.spinnerUnit.setSelection(1);
        for (Spinner choice : new Spinner[]{form.spinnerKabel, form.spinnerController,
                form.spinnerPower, form.spinnerRj45, form.spinnerCpe, form.spinnerSimcard, form.spinnerTypeSim,
                form.spinnerKonektor, form.spinnerAction}) {
            choice.setSelection(1);
        }
        form.antenaInput.setText("Terpasang");
        form.remarkInput.setText("VHMS online");
        backend.endSessions();
        form.saveButton.performClick();
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        await("the refusal", () -> backend.received("ServiceSolterel/createVhms").size() == 1 && shows("Tidak Bisa terinput"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void theMtCheckIsSentWithItsUnitAndBatteryVoltage() throws Exception {
        signIn("p10002", "Welcome1");
        SolterelMT form = Robolectric.buildActivity(SolterelMT.class, formIntent(SolterelMT.class, "Daily Check Mine Tracking", "MT")).setup().get();
        await("the MT units", () -> form.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, form.unitSpinner.getCount());                      // the placeholder and MTBU's one MT unit
        form.tanggal.setText(LocalDate.now().toString());
        for (Spinner choice : new Spinner[]{form.unitSpinner, form.speedSpinner, form.wiringSpinner, form.solarCellSpinner}) {
            choice.setSelection(1);
        }
        form.voltage.setText("24.8");
        form.remark.setText("Repeater normal");
        form.saveButton.performClick();
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        await("the success message", () -> shows("Daily check MT tersimpan"));
        JsonObject body = JsonParser.parseString(last("ServiceSolterel/createDailyMT").getBody().readUtf8()).getAsJsonObject();
        assertEquals("MT-MTBU-01", body.get("unit").getAsString());
        assertEquals("24.8", body.get("tegangan_battery").getAsString());
        assertEquals("0,5 Mbps", body.get("speed").getAsString());
    }

    @Test
    public void theSmartdCheckIsSentWithProblemCauseAndAction() throws Exception {
        signIn("p10001", "Pama#2024");
        SolterelSmartd form = Robolectric.buildActivity(SolterelSmartd.class, formIntent(SolterelSmartd.class, "Daily Check Smart-D", "SMARTD")).setup().get();
        await("the Smart-D units", () -> form.masterLayout.getVisibility() == View.VISIBLE);
        form.dateInput.setText(LocalDate.now().toString());
        form.spinnerUnit.setSelection(2);
        form.spinnerProblem.setSelection(2);
        form.spinnerPenyebab.setSelection(4);
        form.spinnerAction.setSelection(2);
        form.remarkInput.setText("Fuse diganti");
        form.saveButton.performClick();
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        await("the success message", () -> shows("Daily check SMARTD tersimpan"));
        JsonObject body = JsonParser.parseString(last("ServiceSolterel/createDailySmartd").getBody().readUtf8()).getAsJsonObject();
        assertEquals("HD785-102", body.get("no_unit").getAsString());
        assertEquals("Device Offline", body.get("problem").getAsString());
        assertEquals("Fuse Putus", body.get("penyebab").getAsString());
        assertEquals("Ganti Fuse", body.get("corrective_action").getAsString());
    }

    @Test
    public void theApproverApprovesACheckedEfaRequest() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ValidasiDeklarasi screen = (ValidasiDeklarasi) opened(token, "OBR02", ValidasiDeklarasi.class);
        assertEquals("List Approval e-FA", screen.getSupportActionBar().getTitle().toString());
        await("the pending requests", () -> screen.listAdapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());   // JIEP's pending ones, not the approved or MTBU's
        layOut(screen.recyclerView);
        View first = screen.recyclerView.getChildAt(0);
        assertEquals("EFA-0001", text(first, R.id.txt_kode));
        assertEquals("PP/JIEP/2024/0101", text(first, R.id.txt_unit));
        assertEquals("2024-06-03", text(first, R.id.txt_tanggal));
        assertTrue(text(first, R.id.txt_amount), text(first, R.id.txt_amount).contains("1.500.000"));

        ((android.widget.CheckBox) first.findViewById(R.id.chbApprove)).setChecked(true);
        screen.validButton.performClick();
        SweetAlertDialog confirm = latest();
        assertEquals("Apakah anda yakin akan approve ?", confirm.getContentText());
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        await("the approval's answer", () -> shows("1 pengajuan berhasil di-approve"));
        RecordedRequest sent = last("ServiceBelneTra/ApprovePengajuan");
        assertEquals(token, sent.getHeader("Authorization"));
        com.google.gson.JsonArray body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonArray();
        assertEquals(1, body.size());
        assertEquals("EFA-0001", body.get(0).getAsJsonObject().get("pid").getAsString());
        assertEquals("TRUE", body.get(0).getAsJsonObject().get("approve_pm").getAsString());

        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();   // the list is read again
        await("the list without the approved request", () -> screen.listAdapter != null
                && screen.listAdapter.getItemCount() == 1 && screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("EFA-0002", screen.allDeclarations.get(0).getPid());
    }

    @Test
    public void selectAllAndRejectRejectsEveryPendingRequest() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ValidasiDeklarasi screen = (ValidasiDeklarasi) opened(token, "OBR02", ValidasiDeklarasi.class);
        await("the pending requests", () -> screen.listAdapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        layOut(screen.recyclerView);
        screen.selectAllButton.performClick();
        assertEquals("Deselect All", screen.selectAllButton.getText().toString());
        screen.rejectButton.performClick();
        SweetAlertDialog confirm = latest();
        assertEquals("Apakah anda yakin akan reject ?", confirm.getContentText());
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        await("the rejection's answer", () -> shows("2 pengajuan berhasil di-reject"));
        com.google.gson.JsonArray body = JsonParser.parseString(last("ServiceBelneTra/ApprovePengajuan").getBody().readUtf8()).getAsJsonArray();
        assertEquals(2, body.size());
        assertEquals("FALSE", body.get(1).getAsJsonObject().get("approve_pm").getAsString());
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        await("the empty list", () -> screen.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theEfaListOnAnEndedSessionShowsTheFailedConnectView() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ValidasiDeklarasi screen = (ValidasiDeklarasi) opened(token, "OBR02", ValidasiDeklarasi.class);
        await("the pending requests", () -> screen.listAdapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        backend.endSessions();
        ValidasiDeklarasi.loadDeclarations(screen);
        await("the failed-connect view", () -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
    }

    @Test
    public void theValidatorMarksACheckedP2hNotValid() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ValidasiDckk screen = (ValidasiDckk) opened(token, "OBR03", ValidasiDckk.class);
        assertEquals("List Data P2H", screen.getSupportActionBar().getTitle().toString());
        await("the open P2H checks", () -> screen.adapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.adapter.getItemCount());                     // JIEP's open ones
        layOut(screen.recyclerView);
        View second = screen.recyclerView.getChildAt(1);
        assertEquals("P2H-0002", text(second, R.id.txt_kode));
        assertEquals("BUS-JIEP-004", text(second, R.id.txt_unit));
        assertEquals("TIDAK SIAP Ban aus", text(second, R.id.txt_status));
        assertEquals("SIAP BERANGKAT", text(screen.recyclerView.getChildAt(0), R.id.txt_status));

        ((android.widget.CheckBox) second.findViewById(R.id.chbApprove)).setChecked(true);
        screen.btnInvalid.performClick();
        SweetAlertDialog confirm = latest();
        assertEquals("Are you sure the data is correct?", confirm.getContentText());
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        await("the validation's answer", () -> shows("1 data P2H berhasil divalidasi"));
        RecordedRequest sent = last("ServiceBelneTra/validasiData");
        assertEquals(token, sent.getHeader("Authorization"));
        JsonObject row = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("P2H-0002", row.get("pid_p2h").getAsString());
        assertEquals("TIDAK VALID", row.get("validasi_status").getAsString());
        assertEquals("", row.get("periode").getAsString());                 // the screen always sends an empty periode
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        await("the list without the validated check", () -> screen.adapter != null && screen.adapter.getItemCount() == 1
                && screen.recyclerView.getVisibility() == View.VISIBLE);
    }

    // ---- rules and error paths ----

    @Test
    public void aFieldLeftEmptyIsReportedAndNothingIsSent() throws Exception {
        signIn("p10001", "Pama#2024");
        SolterelCctv form = Robolectric.buildActivity(SolterelCctv.class, formIntent(SolterelCctv.class, "Daily Check CCTV", "CCTV")).setup().get();
        await("the CCTV units", () -> form.masterLayout.getVisibility() == View.VISIBLE);
        form.saveButton.performClick();
        assertEquals("Pilih tanggal", latest().getContentText());

        form.tanggal.setText(LocalDate.now().toString());
        form.unitSpinner.setSelection(1);
        form.volt.setText("12.1");
        form.saveButton.performClick();
        assertEquals("Isi Kondisi !", latest().getContentText());
        assertTrue(backend.received("ServiceSolterel/createDailyCctv").isEmpty());
    }

    @Test
    public void theBackendRefusesAUnitThatIsNotOfTheKind() throws Exception {
        String token = signIn("p10002", "Welcome1");
        JsonObject answer = post(token, "bu_solterel/ServiceSolterel/createDailyCctv",
                "{\"tanggal\":\"" + LocalDate.now() + "\",\"no_unit\":\"CCTV-PIT1-01\",\"volt\":\"12\",\"kondisi\":\"OK\","
                        + "\"recorder\":\"OK\",\"power\":\"PLN\",\"remark\":\"-\"}").getAsJsonObject();
        assertEquals(false, answer.get("status").getAsBoolean());            // a JIEP unit, the caller is in MTBU
        assertEquals("Unit CCTV-PIT1-01 bukan unit CCTV aktif di MTBU", answer.get("remark").getAsString());
    }

    @Test
    public void aRefusedUnitListShowsTheFailedConnectView() throws Exception {
        signIn("p10001", "Pama#2024");
        backend.endSessions();
        SolterelCctv form = Robolectric.buildActivity(SolterelCctv.class, formIntent(SolterelCctv.class, "Daily Check CCTV", "CCTV")).setup().get();
        await("the failed-connect view", () -> form.failedConnectLayout.getVisibility() == View.VISIBLE && shows("Gagal mengambil data !"));
        assertEquals(View.GONE, form.progressLayout.getVisibility());
    }

    @Test
    public void anEmployeeWithoutApprovalAccessIsTurnedAway() throws Exception {
        ValidasiDeklarasi screen = (ValidasiDeklarasi) opened(signIn("p10002", "Welcome1"), "OBR02", ValidasiDeklarasi.class);
        await("the no-access message", () -> shows("Mohon maaf anda tidak memilik akses !"));
        assertTrue(backend.received("ServiceBelneTra/getListDeklarasi").isEmpty());
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void approvingWithNothingCheckedSendsNothingAndTheBackendRefusesAnotherDistrictsRequest() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ValidasiDeklarasi screen = (ValidasiDeklarasi) opened(token, "OBR02", ValidasiDeklarasi.class);
        await("the pending requests", () -> screen.listAdapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        layOut(screen.recyclerView);
        screen.validButton.performClick();
        assertEquals("Please select data you want approve!", latest().getContentText());
        assertTrue(backend.received("ServiceBelneTra/ApprovePengajuan").isEmpty());

        JsonObject answer = post(token, "bu_belnetra/ServiceBelneTra/ApprovePengajuan",
                "[{\"pid\":\"EFA-0004\",\"approve_pm\":\"TRUE\"}]").getAsJsonObject();
        assertEquals(false, answer.get("status").getAsBoolean());            // an MTBU request, the approver is JIEP's
        assertEquals("Pengajuan EFA-0004 tidak ditemukan", answer.get("messages").getAsString());
    }

    @Test
    public void aP2hListRefusedToANonValidatorShowsTheFailedConnectView() throws Exception {
        ValidasiDckk screen = (ValidasiDckk) opened(signIn("p10002", "Welcome1"), "OBR03", ValidasiDckk.class);
        await("the failed-connect view", () -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals(View.GONE, screen.scrollView.getVisibility());
    }

    // ---- helpers ----

    /** The intent a check menu row sends (MenuItemClickListener). */
    private static Intent formIntent(Class<? extends Activity> form, String header, String jenis) {
        return new Intent(app(), form).putExtra("header", header).putExtra("jenis", jenis);
    }

    private RecordedRequest last(String path) {
        List<RecordedRequest> calls = backend.received(path);
        assertTrue(path + " was not called", !calls.isEmpty());
        return calls.get(calls.size() - 1);
    }

    /** Whether the latest dialog is a message with this text (the loading dialog may still be the latest). */
    private static boolean shows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && text.equals(((SweetAlertDialog) dialog).getContentText());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static SweetAlertDialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return (SweetAlertDialog) dialog;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = post(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** The entry as the home tab sends it, opened through ModuleLauncher. */
    private Activity opened(String token, String applId, Class<? extends Activity> screen) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private JsonElement call(String token, String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path).header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private JsonElement post(String token, String path, String json) throws Exception {
        Request.Builder builder = new Request.Builder().url(backend.url() + "core.company.example/api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) builder.header("Authorization", token);
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void anEfaRequestAlreadyDecidedIsReportedAsAFailedApproval() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ValidasiDeklarasi screen = (ValidasiDeklarasi) opened(token, "OBR02", ValidasiDeklarasi.class);
        await("the pending requests", () -> screen.listAdapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        post(token, "bu_belnetra/ServiceBelneTra/ApprovePengajuan", "[{\"pid\":\"EFA-0001\",\"approve_pm\":\"TRUE\"}]");
        layOut(screen.recyclerView);
        ((android.widget.CheckBox) screen.recyclerView.getChildAt(0).findViewById(R.id.chbApprove)).setChecked(true);
        screen.validButton.performClick();
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        await("the answer", () -> backend.received("ServiceBelneTra/ApprovePengajuan").size() == 2
                && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText() != null
                && !"Apakah anda yakin akan approve ?".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        assertEquals("There is something wrong, when trying to save data!", latest().getContentText());
    }

    @Test
    public void anExpiredSessionShowsTheP2hValidationListsFailedConnectView() throws Exception {
        signIn("p10001", "Pama#2024");
        backend.endSessions();
        ValidasiDckk screen = Robolectric.buildActivity(ValidasiDckk.class, new Intent(app(), ValidasiDckk.class)).setup().get();
        await("the failed-connect view", () -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
    }

    @Test
    public void aDeclarationRefusedForAnEndedSessionHidesTheProgress() throws Exception {
        gardanorSignIn("p10002", "Welcome1");
        InputPengajuanDeklarasi form = Robolectric.buildActivity(InputPengajuanDeklarasi.class,
                new Intent(app(), InputPengajuanDeklarasi.class).putExtra("header", "Form Pengajuan Deklarasi")).setup().get();
        await("the employee and the help types", () -> form.contentLayout.getVisibility() == View.VISIBLE
                && form.jenisBantuanSpinner.getCount() == 4 && "10002".equals(form.nrpField.getText().toString()));
        form.jenisBantuanSpinner.setSelection(1);
        form.kwitansiCountField.setText("1");
        form.totalBiayaField.setText("50000");
        backend.endSessions();
        form.saveButton.performClick();
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        await("the refusal", () -> backend.received("ServiceHcnoibrcb/CreateBantuan").size() == 1
                && "Data gagal tersimpan.".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        assertEquals(View.GONE, form.progressLayout.getVisibility());
    }

    @Test
    public void aReceiptRefusedOnASentFormHidesTheProgress() throws Exception {
        gardanorSignIn("p10002", "Welcome1");
        InputKwitansi receipt = Robolectric.buildActivity(InputKwitansi.class,
                new Intent(app(), InputKwitansi.class).putExtra("noform", "NOI4410200003")).setup().get();
        await("the relations and help types", () -> receipt.masterLayout.getVisibility() == View.VISIBLE
                && receipt.kategoriSpinner.getCount() == 4 && "ST".equals(receipt.jenisBantuanKode));
        receipt.tanggalEdit.setText("2026-12-10");
        receipt.diagnosaEdit.setText("Demam");
        receipt.nominalEdit.setText("1000");
        receipt.klinikEdit.setText("Klinik Pratama JIEP");
        receipt.saveButton.performClick();
        latest().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        await("the refusal", () -> backend.received("ServiceHcnoibrcb/CreateDetailBantuan").size() == 1
                && "Data gagal tersimpan".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, receipt.progressLayout.getVisibility());
    }
}
