package com.calnovik.general.jiep.pdsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;

import com.calnovik.general.jiep.pdsh.activity.CnmDhSh;
import com.calnovik.general.jiep.pdsh.activity.CnmDhShForm;
import com.calnovik.general.jiep.pdsh.activity.ListSh;
import com.calnovik.general.jiep.pdsh.activity.Ojc;
import com.calnovik.general.jiep.pdsh.activity.OjcForm;
import com.calnovik.general.jiep.pdsh.activity.PadSectHead;
import com.calnovik.general.jiep.pdsh.activity.PadSectHeadDetail;
import com.calnovik.general.jiep.pdsh.activity.SlSh;
import com.calnovik.general.jiep.pdsh.activity.SlShForm;
import com.calnovik.general.jiep.pdsh.activity.SlShList;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_pdsh_cnm;
import com.calnovik.onepama.table.general.tbl_pdsh_ojc;
import com.calnovik.onepama.table.general.tbl_pdsh_sl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * PDSH safety leadership of the section heads from its home menu entry, with the stand-in backend:
 * the master and the period's sync (counts, pie, recap), a section head not yet assessed picked from
 * the list, assessed with a photo and submitted; the OJC list and form (with the section-head pick),
 * the CnM DH to SH list and form, the PAD list and a section head's scores; then the rules and
 * failures these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PdshTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        com.calnovik.onepama.FileProviders.forgetPaths();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void homeEntryLoadsTheMasterAndCountsThePeriod() throws Exception {
        SlSh sh = opened();

        assertEquals("2", text(sh, R.id.tv_done));
        assertEquals("2", text(sh, R.id.tv_not_yet));
        assertEquals("4", text(sh, R.id.tv_total));
        assertEquals(2, sh.pieChart.getData().getDataSet().getEntryCount());
        assertEquals(List.of("10001 - Andi Saputra | 2"), rows(sh, R.id.rv_rekap));
        assertEquals(1, backend.received("ServicePDSH/GetMasterPDSH_new").size());
        JsonObject sent = body(backend.received("ServicePDSH/SyncSafetyLeadershipSH").get(0));
        assertEquals("JIEP", sent.get("dstrct_code").getAsString());
        assertEquals(0, sent.getAsJsonArray("sl_sh").size());

        // the previous month of the period spinner: its own rows
        sh.periodSpinner.setSelection(1);
        idle();
        assertEquals("2", text(sh, R.id.tv_total));
        assertEquals("1", text(sh, R.id.tv_done));
    }

    @Test
    public void rowWithAnEmptyResultCountsOnlyAsNotYet() throws Exception {
        SlSh sh = opened();
        SugarRecord.executeQuery("update tblpdshsl set slresult = '' where slresult is null");
        sh.loadSummary();
        assertEquals("2", text(sh, R.id.tv_done));
        assertEquals("2", text(sh, R.id.tv_not_yet));
    }

    @Test
    public void listRecreatedWhileSearchingKeepsItsSearch() throws Exception {
        SlSh sh = opened();
        sh.findViewById(R.id.lnr_not_yet).performClick();
        ActivityController<SlShList> list = Robolectric.buildActivity(SlShList.class, shadowOf(sh).getNextStartedActivity()).setup();
        ((EditText) list.get().findViewById(R.id.edt_search)).setText("teguh");
        list.recreate();
        assertEquals("teguh", text(list.get(), R.id.edt_search));
    }

    @Test
    public void notYetSectionHeadIsAssessedWithAPhotoAndSubmitted() throws Exception {
        SlSh sh = opened();
        sh.findViewById(R.id.lnr_not_yet).performClick();
        SlShList list = follow(sh);
        List<String> rows = rows(list, R.id.rv_list_data);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Not Yet"));
        ((EditText) list.findViewById(R.id.edt_search)).setText("teguh");
        idle();
        assertEquals(1, rows(list, R.id.rv_list_data).size());

        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        SlShForm form = follow(list);
        assertEquals("10001", text(form, R.id.edt_nrp_dh));
        assertEquals("11023", text(form, R.id.edt_nrp_sh));
        assertEquals(View.VISIBLE, form.findViewById(R.id.lnr_button).getVisibility());
        assertEquals(4, form.planItems.size());

        // OK keeps its hidden (empty) value: a tapped OK leaves its item without a value, not scored. Every item OK but the first plan item (hazard A, NOT OK): all scores 0, still Comply,
        // and the form is not sent for the items left without a value
        answerAll(form, R.id.rv_plan, 0);
        answerAll(form, R.id.rv_do, -1);
        answerAll(form, R.id.rv_check, -1);
        assertEquals("NOT OK", form.planItems.get(0).getValue());
        assertEquals("", form.planItems.get(1).getValue());
        assertEquals("0.00", text(form, R.id.edt_nilai_plan));
        assertEquals("0.00", text(form, R.id.edt_nilai_do));
        assertEquals("0.00", text(form, R.id.edt_nilai_akhir));
        assertEquals("Comply", text(form, R.id.edt_result));
        ((EditText) form.findViewById(R.id.edt_inspection_date)).setText("2026-12-10");
        ((EditText) form.findViewById(R.id.edt_remarks)).setText("Rencana kerja belum dikomunikasikan");
        takePhoto(form);
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(texts(form.getWindow().getDecorView()).contains("Please fill in all the fields!"));
        assertEquals(0, backend.received("ServicePDSH/SubmitSafetyLeadershipSH").size());

        // NOT OK is the one answer kept: every item NOT OK sends the form, Not Comply (hazard AA findings)
        answerAllNotOk(form);
        assertEquals("0.00", text(form, R.id.edt_nilai_akhir));
        assertEquals("Not Comply", text(form, R.id.edt_result));
        form.findViewById(R.id.btn_submit).performClick();
        tapInDialog("Yes");
        await("the submit", form::isFinishing);
        await("the message", () -> texts(form.getWindow().getDecorView()).contains("Submit data berhasil"));

        assertEquals(1, backend.received("UploadFile/UploadSLSH").size());
        JsonObject submitted = body(backend.received("ServicePDSH/SubmitSafetyLeadershipSH").get(0));
        assertEquals("SL-JIEP-C-03", submitted.get("pid").getAsString());
        assertEquals("NOT OK", submitted.get("p01_value").getAsString());
        assertEquals("NOT OK", submitted.get("ca03_value").getAsString());
        assertEquals(0.0, submitted.get("nilai_plan").getAsDouble(), 0.001);
        assertEquals("Not Comply", submitted.get("sl_result").getAsString());
        assertEquals(form.photoFileName, submitted.get("photourl").getAsString());
        // kept locally as the backend answered it, and the summary counts it on return
        assertEquals(1, SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where pid = ? and status = 1", "SL-JIEP-C-03").size());
        sh.loadSummary();   // what its onResume does on the way back
        assertEquals("3", text(sh, R.id.tv_done));
        // the backend's own lists have it: a new sync gives three done and the recap three
        JsonObject sync = call("ServicePDSH/SyncSafetyLeadershipSH", "{\"dstrct_code\":\"JIEP\",\"sl_sh\":[]}").getAsJsonObject();
        assertTrue(sync.getAsJsonArray("rekap").toString().contains("\"rekap\":3"));
    }

    @Test
    public void ojcEntryListsTheMonthAndAnOjcIsSubmittedForAPickedSectionHead() throws Exception {
        Ojc ojc = entry("PDSH02");
        await("the OJC sync", () -> backend.received("ServicePDSH/SyncOjcSh").size() == 1 && ojc.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", backend.received("ServicePDSH/GetMasterOjcSh").get(0).getRequestUrl().queryParameter("dstrct_code"));
        List<String> rows = rows(ojc, R.id.rv_list_data);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("11021 - Rudi Hermawan | 10001 - Andi Saputra | Plan | 100.0%"));

        ojc.findViewById(R.id.btn_add).performClick();
        OjcForm form = follow(ojc);
        assertEquals("10001", text(form, R.id.edt_nrp_dh));
        assertEquals(3, form.planItems.size());
        assertEquals(7, form.checkItems.size());
        // the section head is picked in ListSh, searched, and handed back
        form.findViewById(R.id.pick_nrp_sh).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ListSh list = start(pick);
        assertEquals(4, rows(list, R.id.rv_list_data).size());
        ((EditText) list.findViewById(R.id.edt_search)).setText("teguh");
        idle();
        assertEquals(List.of("Teguh Prasetyo | 11023 - Section Head Hauling"), rows(list, R.id.rv_list_data));
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        assertTrue(list.isFinishing());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("11023", text(form, R.id.edt_nrp_sh));
        assertEquals("Section Head Hauling", text(form, R.id.edt_posisi_sh));

        // OK keeps its hidden (empty) value, as on SlShForm: the form goes with every item NOT OK
        for (int listId : new int[]{R.id.rv_plan, R.id.rv_do, R.id.rv_check}) {
            RecyclerView items = form.findViewById(listId);
            for (int i = 0; i < items.getAdapter().getItemCount(); i++) row(form, listId, i).findViewById(R.id.rb_not_ok).performClick();
        }
        assertEquals("0.00", text(form, R.id.edt_nilai_akhir));
        ((EditText) form.findViewById(R.id.edt_remarks_plan)).setText("Target belum disampaikan");
        ((EditText) form.findViewById(R.id.edt_remarks_do)).setText("Briefing tidak ada");
        ((EditText) form.findViewById(R.id.edt_remarks_check)).setText("Belum dievaluasi");
        form.findViewById(R.id.btn_submit).performClick();
        tapInDialog("Yes");
        await("the submit", form::isFinishing);
        JsonObject sent = body(backend.received("ServicePDSH/SubmitOjcSh").get(0));
        assertEquals("11023", sent.get("sh_nrp").getAsString());
        assertEquals("JIEP", sent.get("dstrct_code").getAsString());
        assertEquals(0, sent.get("do_06").getAsInt());
        assertEquals(1, SugarRecord.find(tbl_pdsh_ojc.class, "shnrp = ? and status = 1", "11023").size());
        ojc.loadByPeriode();   // what its onResume does on the way back
        assertEquals(2, rows(ojc, R.id.rv_list_data).size());
        // the PAD of that section head now has its OJC scores
        String period = sent.get("periode").getAsString();
        JsonObject pad = call("ServicePDSH/GetPADDetail?dstrct_code=JIEP&periode=" + period + "&sh_nrp=11023", null).getAsJsonObject();
        assertEquals("0.00", pad.getAsJsonArray("pad_detail").get(1).getAsJsonObject().get("nilai_akhir").getAsString());
    }

    @Test
    public void cnmEntryCountsTheMonthAndASectionHeadsCoachingIsSubmittedWithAPhoto() throws Exception {
        CnmDhSh sh = entry("PDSH03");
        await("the CnM sync", () -> backend.received("ServicePDSH/SyncCnM_DHtoSH").size() == 1 && sh.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("1", text(sh, R.id.tv_done));
        assertEquals("2", text(sh, R.id.tv_not_yet));
        assertEquals("3", text(sh, R.id.tv_total));
        ((EditText) sh.findViewById(R.id.edt_search)).setText("teguh");
        idle();
        List<String> rows = rows(sh, R.id.rv_list_data);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Not Yet"));

        row(sh, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        CnmDhShForm form = follow(sh);
        assertEquals("11023 - Teguh Prasetyo", text(form, R.id.edt_sh));
        int[] fields = {R.id.edt_cnm_date, R.id.edt_tema_teknis, R.id.edt_tema_non_teknis, R.id.edt_tema_detail, R.id.edt_solution,
                R.id.edt_outcome, R.id.edt_komitmen, R.id.edt_tgl_komitmen};
        String[] values = {"2026-12-10", "Hauling road", "Komunikasi", "Lebar jalan tambang", "Grading tiap shift", "Jalan rata", "Cek harian", "2026-12-20"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        takePhoto(form, R.id.lnr_ambil_photo, () -> form.cameraPhotoPath);
        form.findViewById(R.id.btn_submit).performClick();
        tapInDialog("Yes");
        await("the submit", form::isFinishing);
        assertEquals(1, backend.received("UploadFile/UploadCNM_DH_SH").size());
        JsonObject sent = body(backend.received("ServicePDSH/SubmitCnM_DHtoSH").get(0));
        assertEquals("CNM-JIEP-C-02", sent.get("pid").getAsString());
        assertEquals("10001", sent.get("dh_nrp").getAsString());
        assertEquals("Grading tiap shift", sent.get("solution").getAsString());
        assertEquals(form.photoFileName, sent.get("photourl").getAsString());
        sh.refreshCounts();   // what its onResume does on the way back
        assertEquals("2", text(sh, R.id.tv_done));
        assertEquals(1, SugarRecord.find(tbl_pdsh_cnm.class, "pid = ? and status = 1", "CNM-JIEP-C-02").size());
    }

    @Test
    public void padEntryListsTheSectionHeadsOfTheMonthAndOnesScores() throws Exception {
        PadSectHead pad = entry("PDSH04");
        await("the PAD", () -> pad.adapter != null && pad.listView.getVisibility() == View.VISIBLE);
        assertEquals(4, rows(pad, R.id.rv_list_data).size());
        ((EditText) pad.findViewById(R.id.edt_search)).setText("plant");
        idle();
        assertEquals(List.of("11021 - Rudi Hermawan | Section Head Maintenance | PLT - Plant"), rows(pad, R.id.rv_list_data));
        assertEquals("1", text(pad, R.id.tv_count));

        row(pad, R.id.rv_list_data, 0).findViewById(R.id.lnr_gosh).performClick();
        PadSectHeadDetail detail = follow(pad);
        await("the scores", () -> backend.received("ServicePDSH/GetPADDetail").size() == 1 && detail.progressLayout.getVisibility() == View.GONE);
        assertEquals("11021", backend.received("ServicePDSH/GetPADDetail").get(0).getRequestUrl().queryParameter("sh_nrp"));
        assertEquals(List.of("Safety Leadership | Plan | 100.00 | Do | 85.71 | Check / Action | 100.00 | Nilai akhir | 95.24 | Comply",
                "On the Job Coaching | Plan | 100.00 | Do | 83.33 | Check / Action | 100.00 | Nilai akhir | 94.44"), rows(detail, R.id.rv_list_data));

        // the month before: its own section heads
        pad.periodeSpinner.setSelection(1);
        await("the month before", () -> backend.received("ServicePDSH/GetPAD").size() >= 2 && pad.progressLayout.getVisibility() == View.GONE);
        ((EditText) pad.findViewById(R.id.edt_search)).setText("");
        idle();
        assertEquals(2, rows(pad, R.id.rv_list_data).size());
    }

    // ---- the rules and failures

    @Test
    public void hazardAaFindingOrMissingPhotoKeepTheFormFromBeingSent() throws Exception {
        SlSh sh = opened();
        sh.findViewById(R.id.lnr_not_yet).performClick();
        SlShList list = follow(sh);
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        SlShForm form = follow(list);

        answerAll(form, R.id.rv_plan, 0);     // p01: one hazard A finding, still Comply
        assertEquals("Comply", text(form, R.id.edt_result));
        answerAll(form, R.id.rv_plan, 1);     // p02: hazard AA (p01's OK leaves it without a value)
        assertEquals("Not Comply", text(form, R.id.edt_result));
        ((EditText) form.findViewById(R.id.edt_inspection_date)).setText("2026-12-10");
        ((EditText) form.findViewById(R.id.edt_remarks)).setText("Identifikasi bahaya tidak ada");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(texts(form.getWindow().getDecorView()).contains("Please fill in all the fields!"));

        // every item answered (NOT OK), but no photo: still no confirmation asked
        answerAllNotOk(form);
        assertEquals("Not Comply", text(form, R.id.edt_result));
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(texts(form.getWindow().getDecorView()).contains("Please fill in all the fields!"));
        assertEquals(0, backend.received("UploadFile/UploadSLSH").size());
        assertEquals(0, backend.received("ServicePDSH/SubmitSafetyLeadershipSH").size());
    }

    @Test
    public void draftWhosePhotoNeverReachedTheBackendStaysPending() throws Exception {
        SlSh sh = opened();
        sh.findViewById(R.id.lnr_not_yet).performClick();
        SlShList list = follow(sh);
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        SlShForm form = follow(list);
        String pid = form.slRecord.getPid();
        answerAllNotOk(form);
        ((EditText) form.findViewById(R.id.edt_inspection_date)).setText("2026-12-11");
        ((EditText) form.findViewById(R.id.edt_remarks)).setText("Baik");
        takePhoto(form);
        form.findViewById(R.id.btn_save_draft).performClick();
        tapInDialog("Yes");
        await("the draft", form::isFinishing);
        assertEquals(0, backend.received("ServicePDSH/SubmitSafetyLeadershipSH").size());
        new File(form.photoFilePath).delete();

        // the swipe's sync: the photo is gone from the phone, so the backend refuses the row
        SlSh.startSync(sh);
        await("the sync", () -> backend.received("ServicePDSH/SyncSafetyLeadershipSH").size() == 2
                && sh.progressLayout.getVisibility() == View.GONE);
        // the snackbar of the first sync gives way to this one first
        await("the warning", () -> String.join(" | ", texts(sh.getWindow().getDecorView())).contains("1 data gagal disinkronkan"));
        JsonObject sent = body(backend.received("ServicePDSH/SyncSafetyLeadershipSH").get(1));
        assertEquals(pid, sent.getAsJsonArray("sl_sh").get(0).getAsJsonObject().get("pid").getAsString());
        assertEquals(1, SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where pid = ? and status = 2", pid).size());

        // an expired session: the sync fails and offers to try again
        backend.endSessions();
        SlSh.startSync(sh);
        await("the refused sync", () -> sh.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sh.progressLayout.getVisibility());
    }

    @Test
    public void accountWithoutEditRightSeesTheFormReadOnlyAndTheBackendRefusesIt() throws Exception {
        signIn("p10003", "Shops#77");
        SlSh sh = opened();
        sh.findViewById(R.id.lnr_total).performClick();
        SlShList list = follow(sh);
        assertEquals(4, rows(list, R.id.rv_list_data).size());
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        SlShForm form = follow(list);
        assertEquals(View.GONE, form.findViewById(R.id.lnr_button).getVisibility());

        JsonObject refused = call("ServicePDSH/SubmitSafetyLeadershipSH",
                "{\"pid\":\"SL-JIEP-C-04\",\"inspection_date\":\"2026-12-10\",\"sl_result\":\"Comply\",\"photourl\":\"sl-jiep-11021.jpg\"}").getAsJsonObject();
        assertTrue(!refused.get("status").getAsBoolean());
        assertTrue(refused.get("remarks").getAsString().contains("tidak memiliki akses"));
    }

    @Test
    public void ojcItemLeftOkOrCnmDraftWithoutPhotoIsNotTakenAndAnAccountWithoutRightIsRefused() throws Exception {
        Ojc ojc = entry("PDSH02");
        await("the OJC sync", () -> backend.received("ServicePDSH/SyncOjcSh").size() == 1 && ojc.masterLayout.getVisibility() == View.VISIBLE);
        ojc.findViewById(R.id.btn_add).performClick();
        OjcForm form = follow(ojc);
        row(form, R.id.rv_plan, 0).findViewById(R.id.rb_ok).performClick();
        for (EditText field : form.inputs) if (field.getText().length() == 0) field.setText("12");
        form.findViewById(R.id.btn_save_draft).performClick();
        idle();
        assertTrue(texts(form.getWindow().getDecorView()).contains("Please fill in all the fields!"));
        assertEquals(1, SugarRecord.count(tbl_pdsh_ojc.class));

        // a CnM draft goes up with the next sync, and the backend keeps it pending until its photo is there
        CnmDhSh sh = entry("PDSH03");
        await("the CnM sync", () -> backend.received("ServicePDSH/SyncCnM_DHtoSH").size() == 1 && sh.masterLayout.getVisibility() == View.VISIBLE);
        ((EditText) sh.findViewById(R.id.edt_search)).setText("yusuf");
        idle();
        row(sh, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        CnmDhShForm cnm = follow(sh);
        ((EditText) cnm.findViewById(R.id.edt_cnm_date)).setText("2026-12-11");
        ((EditText) cnm.findViewById(R.id.edt_solution)).setText("Inspeksi bersama");
        cnm.findViewById(R.id.btn_save_draft).performClick();
        await("the draft", cnm::isFinishing);
        CnmDhSh.uploadPending(sh);
        await("the second sync", () -> backend.received("ServicePDSH/SyncCnM_DHtoSH").size() == 2 && sh.progressLayout.getVisibility() == View.GONE);
        assertEquals(0, backend.received("UploadFile/UploadCNM_DH_SH").size());
        assertEquals(1, SugarRecord.find(tbl_pdsh_cnm.class, "pid = ? and status = 2", "CNM-JIEP-C-03").size());

        signIn("p10003", "Shops#77");
        JsonObject refused = call("ServicePDSH/SubmitOjcSh", "{\"ojc_pid\":\"x\",\"dstrct_code\":\"JIEP\",\"sh_nrp\":\"11023\",\"periode\":\"202612\",\"inspection_date\":\"2026-12-10\"}").getAsJsonObject();
        assertTrue(refused.get("remarks").getAsString(), refused.get("remarks").getAsString().contains("tidak memiliki akses input OJC"));
        refused = call("ServicePDSH/SubmitCnM_DHtoSH", "{\"pid\":\"CNM-JIEP-C-03\",\"cnm_date\":\"2026-12-10\",\"solution\":\"x\"}").getAsJsonObject();
        assertTrue(refused.get("remarks").getAsString(), refused.get("remarks").getAsString().contains("tidak memiliki akses input CnM"));
    }

    // ---- helpers

    private void signIn(String user, String password) throws Exception {
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}", null).getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        // the plain preferences as LoginNewCallback keeps them: the session checks read its end there
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    /** The module from its home menu entry, as ModuleLauncher opens it, its master and first sync done. */
    private SlSh opened() throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("PDSH01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        if (entry == null) throw new AssertionError("PDSH01 is not in the home menu");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        SlSh sh = start(shadowOf(app()).getNextStartedActivity());
        await("the sync", () -> backend.received("ServicePDSH/SyncSafetyLeadershipSH").size() == 1
                && sh.masterLayout.getVisibility() == View.VISIBLE);
        return sh;
    }

    /** A PDSH list from its home menu entry, as ModuleLauncher opens it. */
    private <T extends Activity> T entry(String id) throws Exception {
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            JsonObject entry = e.getAsJsonObject();
            if (id.equals(entry.get("appl_id").getAsString())) {
                new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
                return start(shadowOf(app()).getNextStartedActivity());
            }
        }
        throw new AssertionError(id + " is not in the home menu");
    }

    /** Taps OK on every item of the list, NOT OK on the one at notOk (-1: none). OK's value is hidden (""): its items stay unanswered. */
    private static void answerAll(SlShForm form, int listId, int notOk) {
        RecyclerView list = form.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            row(form, listId, i).findViewById(i == notOk ? R.id.rb_not_ok : R.id.rb_ok).performClick();
        }
    }

    /** Taps NOT OK on every item of the three lists. */
    private static void answerAllNotOk(SlShForm form) {
        for (int listId : new int[]{R.id.rv_plan, R.id.rv_do, R.id.rv_check}) {
            RecyclerView list = form.findViewById(listId);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) row(form, listId, i).findViewById(R.id.rb_not_ok).performClick();
        }
    }

    /** The photo sheet's camera: the camera app writes its picture where the form asked, then returns. */
    private static void takePhoto(SlShForm form) throws Exception {
        takePhoto(form, R.id.lnr_ambil_photo, () -> form.photoLocalPath);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1Pama/PDSH/SlSh/" + form.photoFileName).exists());
    }

    private static void takePhoto(androidx.fragment.app.FragmentActivity form, int takeId, Supplier<String> cameraPath) throws Exception {
        File storage = app().getExternalFilesDir(null);   // as on a device, app files lie under the external storage
        while (!storage.getName().equals("Android")) storage = storage.getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.getParentFile().toPath());
        // FileProvider keeps the roots it read in a static cache: a former test's folders would stay
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        form.findViewById(takeId).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        sheet.getDialog().findViewById(com.calnovik.onepama.R.id.lnr_camera).performClick();
        idle();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        while (!android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) {
            camera = shadowOf(form).getNextStartedActivityForResult().intent;
        }
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(46, 125, 50));
        try (FileOutputStream out = new FileOutputStream(cameraPath.get())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    private static JsonObject body(okhttp3.mockwebserver.RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    private JsonElement call(String path, String json) throws Exception {
        return call(path, json, token);
    }

    private JsonElement call(String path, String json, String auth) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path.replace("core.company.example/api/", ""));
        if (auth != null) request.header("Authorization", auth);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen was started");
        return start(next);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the app's own clock goes on too
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
    }

    private static View row(Activity activity, int listId, int position) {
        layout(activity);
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("the list has no row " + position);
        return holder.itemView;
    }

    private static List<String> rows(Activity activity, int listId) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        List<String> found = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return found;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog: " + texts(dialog.getWindow().getDecorView()));
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
