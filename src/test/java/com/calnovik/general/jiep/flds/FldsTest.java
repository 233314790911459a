package com.calnovik.general.jiep.flds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;

import com.calnovik.general.jiep.flds.activity.CnmGLIncident;
import com.calnovik.general.jiep.flds.activity.CnmGLIncidentCreate;
import com.calnovik.general.jiep.flds.activity.CnmGLIncidentList;
import com.calnovik.general.jiep.flds.activity.CnmWeekly;
import com.calnovik.general.jiep.flds.activity.CnmWeeklyCreate;
import com.calnovik.general.jiep.flds.activity.CnmWeeklyList;
import com.calnovik.general.jiep.flds.activity.GoShCnm;
import com.calnovik.general.jiep.flds.activity.GoShCnmCreate;
import com.calnovik.general.jiep.flds.activity.GoShCnmList;
import com.calnovik.general.jiep.flds.activity.GoShMapping;
import com.calnovik.general.jiep.flds.activity.GoShMappingDetail;
import com.calnovik.general.jiep.flds.activity.GoShRaportGLDetail;
import com.calnovik.general.jiep.flds.activity.GoShRaportGLHeader;
import com.calnovik.general.jiep.flds.activity.GoshGLNotMapped;
import com.calnovik.general.jiep.flds.activity.PdcaSh;
import com.calnovik.general.jiep.flds.activity.PdcaShDetail;
import com.calnovik.general.jiep.flds.activity.PdcaShList;
import com.calnovik.general.jiep.flds.activity.SafetyLeadership;
import com.calnovik.general.jiep.flds.activity.SafetyLeadershipCreate;
import com.calnovik.general.jiep.flds.activity.SafetyLeadershipList;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_data;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * FLDS safety leadership and PDCA SH from their home menu entries, with the stand-in backend: the
 * master and the district's sync (counts, pie, recap per section head), a group leader not yet observed
 * picked from the list, observed with a photo and submitted; the PDCA SH summary of the last week, its
 * OPEN list and a PICA followed up; then the rules and failures these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FldsTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        com.calnovik.onepama.FileProviders.forgetPaths();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60719");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- safety leadership

    @Test
    public void homeEntrySyncsTheDistrictAndCountsThePeriod() throws Exception {
        SafetyLeadership sl = safetyLeadership();

        assertEquals(1, backend.received("ServiceSafetyLeadership/GetMasterSafetyLeadership_new").size());
        assertEquals("JIEP", body(backend.received("ServiceSafetyLeadership/SyncSafetyLeadership").get(0)).get("dstrct_code").getAsString());
        assertEquals("1", text(sl, R.id.tv_done));
        assertEquals("2", text(sl, R.id.tv_not_yet));
        assertEquals("3", text(sl, R.id.tv_total));
        assertEquals(2, sl.pieChart.getData().getDataSet().getEntryCount());
        assertEquals(List.of("10001 - Andi Saputra | 1"), rows(sl, R.id.rv_list_rekap));

        // last month: its own row and recap
        sl.periodSpinner.setSelection(1);
        idle();
        assertEquals("1", text(sl, R.id.tv_total));
        assertEquals("1", text(sl, R.id.tv_done));
        assertEquals(List.of("10003 - Dewi Anggraini | 1"), rows(sl, R.id.rv_list_rekap));
    }

    @Test
    public void notYetGroupLeaderIsObservedWithAPhotoAndSubmitted() throws Exception {
        SafetyLeadership sl = safetyLeadership();
        sl.findViewById(R.id.lnr_not_yet).performClick();
        SafetyLeadershipList list = follow(sl);
        assertEquals(2, rows(list, R.id.rv_list_data).size());
        assertTrue(rows(list, R.id.rv_list_data).get(0).contains("Not Yet"));
        ((EditText) list.findViewById(R.id.edt_search)).setText("yoga");
        await("the filter", () -> rows(list, R.id.rv_list_data).size() == 1);

        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        SafetyLeadershipCreate form = follow(list);
        assertEquals("30013", text(form, R.id.edt_nrp_gl));
        assertEquals("10001", text(form, R.id.edt_nrp_sh));   // the master's employee row stands in for the empty section head
        assertEquals(View.VISIBLE, form.findViewById(R.id.lnr_button).getVisibility());
        assertEquals(3, form.pn_plan_list.size());
        assertEquals(2, form.pn_check_list.size());

        answerAll(form, R.id.rv_plan);
        answerAll(form, R.id.rv_do);
        answerAll(form, R.id.rv_check);
        assertEquals("0.00", text(form, R.id.edt_nilai_observasi));
        ((EditText) form.findViewById(R.id.edt_inspection_date)).setText("2026-12-10");
        ((EditText) form.findViewById(R.id.edt_remarks)).setText("APD belum lengkap");
        form.rb_level3.setChecked(true);
        takePhoto(form);

        form.findViewById(R.id.btn_submit).performClick();
        tapInDialog("Yes");
        await("the submit", form::isFinishing);

        assertEquals(1, backend.received("UploadFile/UploadSafetyLeadership").size());
        JsonObject sent = body(backend.received("ServiceSafetyLeadership/SyncSafetyLeadership").get(1));
        assertEquals("JIEP", sent.get("dstrct_code").getAsString());
        JsonObject row = sent.getAsJsonArray("safety").get(0).getAsJsonObject();
        assertEquals("SL-JIEP-0-03", row.get("pid").getAsString());
        assertEquals("LEVEL 3", row.get("safety_recommendation").getAsString());
        assertEquals("NOT OK", row.get("p01_value").getAsString());
        assertEquals(form.photoName, row.get("photourl").getAsString());
        assertEquals(1, SugarRecord.findWithQuery(tbl_sl_data.class, "select * from tblsldata where pid = ? and status = 1", "SL-JIEP-0-03").size());
        // the backend keeps it: a new sync answers the row observed by 10001
        JsonObject sync = call("ServiceSafetyLeadership/SyncSafetyLeadership", "{\"dstrct_code\":\"JIEP\",\"safety\":[]}").getAsJsonObject();
        assertTrue(sync.getAsJsonArray("data").toString().contains("\"remarks\":\"APD belum lengkap\""));
    }

    @Test
    public void formWithoutPhotoOrLevelIsNotSentAndAFailedMasterOffersRetry() throws Exception {
        SafetyLeadership sl = safetyLeadership();
        sl.findViewById(R.id.lnr_not_yet).performClick();
        SafetyLeadershipList list = follow(sl);
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        SafetyLeadershipCreate form = follow(list);
        answerAll(form, R.id.rv_plan);
        answerAll(form, R.id.rv_do);
        answerAll(form, R.id.rv_check);
        ((EditText) form.findViewById(R.id.edt_inspection_date)).setText("2026-12-10");
        ((EditText) form.findViewById(R.id.edt_remarks)).setText("Baik");

        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(texts(form.getWindow().getDecorView()).contains("Please fill in all the fields!"));
        assertEquals(0, backend.received("UploadFile/UploadSafetyLeadership").size());
        assertEquals(1, backend.received("ServiceSafetyLeadership/SyncSafetyLeadership").size());

        // a row of a district the caller does not see is refused by the backend's sync
        JsonObject refused = call("ServiceSafetyLeadership/SyncSafetyLeadership", "{\"dstrct_code\":\"SERA\",\"safety\":[]}").getAsJsonObject();
        assertFalse(refused.get("status").getAsBoolean());

        // an expired session: the master sync fails and shows the retry panel
        backend.endSessions();
        sl.fetchMaster();
        await("the failed master", () -> sl.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sl.progressLayout.getVisibility());
    }

    // ---- PDCA SH

    @Test
    public void pdcaSummaryOfTheWeekOpensTheOpenListAndAPicaIsFollowedUp() throws Exception {
        safetyLeadership();   // its master keeps the districts that PDCA SH picks from
        PdcaSh pdca = pdcaSh();
        assertEquals("1", text(pdca, R.id.tv_open));
        assertEquals("1", text(pdca, R.id.tv_progress));
        assertEquals("1", text(pdca, R.id.tv_close));
        assertEquals("3", text(pdca, R.id.tv_total));
        okhttp3.HttpUrl asked = backend.received("ServiceSafetyLeadership/GetPDCA_SH_Summary").get(0).getRequestUrl();
        assertEquals("JIEP", asked.queryParameter("dstrct_code"));
        assertEquals(text(pdca, R.id.edt_periode), asked.queryParameter("start_date"));

        pdca.findViewById(R.id.lnr_open).performClick();
        PdcaShList list = follow(pdca);
        await("the list", () -> rows(list, R.id.rv_list_data).size() == 1);
        assertTrue(rows(list, R.id.rv_list_data).get(0).contains("30011 - Rudi Hartanto"));
        assertEquals("OPEN", backend.received("ServiceSafetyLeadership/GetPDCA_SH").get(0).getRequestUrl().queryParameter("status_pica"));

        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        PdcaShDetail detail = follow(list);
        assertEquals("HD785-101", text(detail, R.id.edt_unit));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lnr_button).getVisibility());
        detail.statusSpinner.setSelection(2);
        idle();
        ((EditText) detail.findViewById(R.id.edt_tgl)).setText("2026-12-11");
        ((EditText) detail.findViewById(R.id.edt_root_cause)).setText("Loader kurang");
        ((EditText) detail.findViewById(R.id.edt_pica)).setText("Tambah loader");
        ((EditText) detail.findViewById(R.id.edt_remarks)).setText("Selesai");
        detail.findViewById(R.id.btn_submit).performClick();
        tapInDialog("Yes");
        await("the submit", detail::isFinishing);

        JsonObject sent = body(backend.received("ServiceSafetyLeadership/SubmitPDCA_SH").get(0));
        assertEquals("PDCA-JIEP-01", sent.get("pid").getAsString());
        assertEquals("CLOSE", sent.get("status_pica").getAsString());
        pdca.loadSummary();
        await("the new summary", () -> "2".equals(text(pdca, R.id.tv_close)));
        assertEquals("0", text(pdca, R.id.tv_open));
    }

    @Test
    public void pdcaWithoutEditRightIsReadOnlyAndAnEmptyFieldIsNotSent() throws Exception {
        safetyLeadership();
        PdcaSh pdca = pdcaSh();
        pdca.findViewById(R.id.lnr_progress).performClick();
        PdcaShList list = follow(pdca);
        await("the list", () -> rows(list, R.id.rv_list_data).size() == 1);
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        PdcaShDetail detail = follow(list);
        ((EditText) detail.findViewById(R.id.edt_pica)).setText("");
        detail.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Please fill in all the fields!"));
        assertEquals(0, backend.received("ServiceSafetyLeadership/SubmitPDCA_SH").size());

        // without the CnM edit right (10003) the backend refuses the follow-up
        signIn("p10003", "Shops#77");
        JsonObject refused = call("ServiceSafetyLeadership/SubmitPDCA_SH",
                "{\"pid\":\"PDCA-JIEP-02\",\"status_pica\":\"CLOSE\",\"inspection_date\":\"2026-12-11\",\"root_cause\":\"a\",\"pica\":\"b\",\"remarks\":\"c\"}").getAsJsonObject();
        assertFalse(refused.get("status").getAsBoolean());
        assertTrue(refused.get("remarks").getAsString().contains("tidak memiliki akses"));
    }

    @Test
    public void pdcaWhoseSavedDistrictIsGoneOpensOnTheFirstDistrict() throws Exception {
        safetyLeadership();
        new SecurePreferences(app()).putString2("pdca_sh_distrik", "KIDE");
        PdcaSh pdca = pdcaSh();
        assertEquals("JIEP", backend.received("ServiceSafetyLeadership/GetPDCA_SH_Summary").get(0).getRequestUrl().queryParameter("dstrct_code"));
        assertEquals("3", text(pdca, R.id.tv_total));
    }

    // ---- CnM weekly

    @Test
    public void weeklyCnmNotYetDoneIsFilledInWithAPhotoAndSubmitted() throws Exception {
        safetyLeadership();   // its master keeps the districts that CnM weekly picks from
        CnmWeekly weekly = start(launched("FLDS03"));
        await("the sync", () -> backend.received("ServiceGoSH/SyncCnMWeekly").size() == 1
                && weekly.layoutMaster.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", body(backend.received("ServiceGoSH/SyncCnMWeekly").get(0)).get("dstrct_code").getAsString());
        assertEquals("1", text(weekly, R.id.tv_done));
        assertEquals("1", text(weekly, R.id.tv_not_yet));
        assertEquals("2", text(weekly, R.id.tv_total));
        assertEquals(List.of("10001 - Andi Saputra | 1 / 2 | 50.0%"), rows(weekly, R.id.rv_list_achievement));

        weekly.findViewById(R.id.lnr_not_yet).performClick();
        CnmWeeklyList list = follow(weekly);
        assertEquals(1, rows(list, R.id.rv_list_data).size());
        assertTrue(rows(list, R.id.rv_list_data).get(0).contains("30011 - Rudi Hartanto"));
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        CnmWeeklyCreate form = follow(list);
        assertEquals(View.VISIBLE, form.findViewById(R.id.lnr_button).getVisibility());
        assertEquals("72.0%", text(form, R.id.edt_prodty));

        // no theme, no photo yet: not sent
        ((EditText) form.findViewById(R.id.edt_tgl)).setText("2026-12-09");
        ((EditText) form.findViewById(R.id.edt_output)).setText("Antrian turun 20%");
        ((EditText) form.findViewById(R.id.edt_solution)).setText("Tambah loader saat peak");
        ((EditText) form.findViewById(R.id.edt_komitmen)).setText("Cek antrian tiap jam");
        ((EditText) form.findViewById(R.id.edt_tgl_komitmen)).setText("2026-12-20");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(texts(form.getWindow().getDecorView()).contains("Please fill in all the fields!"));

        ((CheckBox) form.findViewById(R.id.cb_teknis_a)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cb_teknis_a_detail_1)).setChecked(true);
        form.statusSpinner.setSelection(3);
        idle();
        cameraReturns(form, () -> form.img_path);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1Pama/FLDS/GoShCnm/" + form.photoName).exists());
        form.findViewById(R.id.btn_submit).performClick();
        tapInDialog("Yes");
        await("the submit", form::isFinishing);

        assertEquals(1, backend.received("UploadFile/UploadCnmWeekly").size());
        JsonObject sent = body(backend.received("ServiceGoSH/SyncCnMWeekly").get(1)).getAsJsonArray("cnm_weekly").get(0).getAsJsonObject();
        assertEquals("CNMW-JIEP-0-01", sent.get("pid").getAsString());
        assertEquals("A. Productivity", sent.get("tema_teknis").getAsString());
        assertEquals("Close", sent.get("cnm_status").getAsString());
        assertEquals(form.photoName, sent.get("photourl").getAsString());
        // the backend keeps it: the district's achievement is now two of two
        JsonObject sync = call("ServiceGoSH/SyncCnMWeekly", "{\"dstrct_code\":\"JIEP\",\"cnm_weekly\":[]}").getAsJsonObject();
        assertTrue(sync.getAsJsonArray("cnm_achievement").toString().contains("\"cnm_done\":2"));
    }

    // ---- CnM GoSH

    @Test
    public void goshCnmNotYetDoneIsFilledInWithAPhotoAndSubmitted() throws Exception {
        safetyLeadership();
        GoShCnm gosh = start(launched("FLDS04"));
        await("the sync", () -> backend.received("ServiceGoSH/SyncCnMGoSH").size() == 1
                && gosh.layoutMaster.getVisibility() == View.VISIBLE);
        assertEquals("1", text(gosh, R.id.tv_done));
        assertEquals("2", text(gosh, R.id.tv_not_yet));
        assertEquals("3", text(gosh, R.id.tv_total));
        assertEquals(List.of("10001 - Andi Saputra | 1 / 3 | 33.3%"), rows(gosh, R.id.rv_list_achievement));

        gosh.findViewById(R.id.lnr_not_yet).performClick();
        GoShCnmList list = follow(gosh);
        assertEquals(2, rows(list, R.id.rv_list_data).size());
        ((EditText) list.findViewById(R.id.edt_search)).setText("sari");
        await("the filter", () -> rows(list, R.id.rv_list_data).size() == 1);
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        GoShCnmCreate form = follow(list);
        assertEquals("30012", text(form, R.id.edt_nrp_gl));

        ((EditText) form.findViewById(R.id.edt_tgl)).setText("2026-12-08");
        ((EditText) form.findViewById(R.id.edt_output)).setText("Paham bahaya area");
        ((EditText) form.findViewById(R.id.edt_solution)).setText("Coaching JSA");
        ((EditText) form.findViewById(R.id.edt_komitmen)).setText("JSA tiap pekerjaan kritis");
        ((EditText) form.findViewById(R.id.edt_tgl_komitmen)).setText("2026-12-22");
        form.technicalSelected.get(1).setChecked(true);
        form.nonTechnicalSelected.get(1).setChecked(true);
        form.statusSpinner.setSelection(1);
        idle();
        cameraReturns(form, () -> form.localFilePath);
        form.findViewById(R.id.btn_submit).performClick();
        tapInDialog("Yes");
        await("the submit", form::isFinishing);

        assertEquals(1, backend.received("UploadFile/UploadGoSH").size());
        JsonObject sent = body(backend.received("ServiceGoSH/SyncCnMGoSH").get(1)).getAsJsonArray("cnm_gosh").get(0).getAsJsonObject();
        assertEquals("GOSH-JIEP-0-02", sent.get("pid").getAsString());
        assertEquals("Progres", sent.get("cnm_status").getAsString());
        assertEquals("Coaching JSA", sent.get("solution").getAsString());
        JsonObject sync = call("ServiceGoSH/SyncCnMGoSH", "{\"dstrct_code\":\"JIEP\",\"cnm_gosh\":[]}").getAsJsonObject();
        assertTrue(sync.getAsJsonArray("cnm_achievement").toString().contains("\"cnm_done\":2"));
    }

    // ---- CnM GL incident

    @Test
    public void glIncidentNotYetDoneIsFilledInWithAPhotoAndSubmitted() throws Exception {
        CnmGLIncident incident = glIncident();
        assertEquals("JIEP", body(backend.received("ServiceGoSH/SyncCnMGLIncident").get(0)).get("dstrct_code").getAsString());
        assertEquals("1", text(incident, R.id.tv_done));
        assertEquals("2", text(incident, R.id.tv_not_yet));
        assertEquals("3", text(incident, R.id.tv_total));
        assertEquals(List.of("10001 - Andi Saputra | 1 / 3 | 33.3%"), rows(incident, R.id.rv_list_achievement));

        incident.findViewById(R.id.lnr_not_yet).performClick();
        CnmGLIncidentList list = follow(incident);
        assertEquals(2, rows(list, R.id.rv_list_data).size());
        ((EditText) list.findViewById(R.id.edt_search)).setText("sari");
        await("the filter", () -> rows(list, R.id.rv_list_data).size() == 1);
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        CnmGLIncidentCreate form = follow(list);
        assertEquals("INS-JIEP-0102", text(form, R.id.edt_insiden_no));
        assertEquals("30012 - Sari Wulandari", text(form, R.id.edt_pelaku));

        fillIncident(form, "LV wajib berhenti sebelum ramp");
        form.statusSpinner.setSelection(1);
        idle();
        cameraDirect(form, () -> form.capturedPath);
        assertTrue(new File(CnmGLIncidentCreate.photoFolder() + form.photoName).exists());
        form.findViewById(R.id.btn_submit).performClick();
        tapInDialog("Yes");
        await("the submit", form::isFinishing);

        assertEquals(1, backend.received("UploadFile/UploadCnmGLIncident").size());
        JsonObject sent = body(backend.received("ServiceGoSH/SyncCnMGLIncident").get(1)).getAsJsonArray("cnm_gl_incident").get(0).getAsJsonObject();
        assertEquals("GLI-JIEP-0-02", sent.get("pid").getAsString());
        assertEquals("Progres", sent.get("cnm_status").getAsString());
        assertEquals("LV wajib berhenti sebelum ramp", sent.get("solution").getAsString());
        JsonObject sync = call("ServiceGoSH/SyncCnMGLIncident", "{\"dstrct_code\":\"JIEP\",\"cnm_gl_incident\":[]}").getAsJsonObject();
        assertTrue(sync.getAsJsonArray("cnm_gl_incident_ach").toString().contains("\"cnm_done\":2"));
    }

    @Test
    public void glIncidentWithoutSolutionIsNotSentAndADraftGoesWithTheNextSync() throws Exception {
        CnmGLIncident incident = glIncident();
        incident.findViewById(R.id.lnr_not_yet).performClick();
        CnmGLIncidentList list = follow(incident);
        row(list, R.id.rv_list_data, 0).findViewById(R.id.lnr_master).performClick();
        CnmGLIncidentCreate form = follow(list);
        fillIncident(form, "");
        cameraDirect(form, () -> form.capturedPath);
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(texts(form.getWindow().getDecorView()).contains("Please fill in all the fields!"));
        assertEquals(0, backend.received("UploadFile/UploadCnmGLIncident").size());

        // kept as a draft, it goes with the menu's sync: photo first, then the pending row
        ((EditText) form.findViewById(R.id.edt_solution)).setText("Klakson dua kali sebelum mundur");
        form.findViewById(R.id.btn_save_draft).performClick();
        tapInDialog("Yes");
        await("the draft", form::isFinishing);
        incident.startSync();
        await("the second sync", () -> backend.received("ServiceGoSH/SyncCnMGLIncident").size() == 2);
        assertEquals(1, backend.received("UploadFile/UploadCnmGLIncident").size());
        JsonObject sent = body(backend.received("ServiceGoSH/SyncCnMGLIncident").get(1)).getAsJsonArray("cnm_gl_incident").get(0).getAsJsonObject();
        assertEquals("Klakson dua kali sebelum mundur", sent.get("solution").getAsString());
        await("the counts", () -> {
            layout(incident);
            return "2".equals(text(incident, R.id.tv_done));
        });

        // a status outside Open / Progres / Continue / Close is refused by the backend
        JsonObject refused = call("ServiceGoSH/SyncCnMGLIncident", "{\"dstrct_code\":\"JIEP\",\"cnm_gl_incident\":[{\"pid\":\"GLI-JIEP-0-02\",\"cnm_date\":\"2026-12-08\","
                + "\"outcome\":\"a\",\"solution\":\"b\",\"commitment\":\"c\",\"due_date_commitment\":\"2026-12-20\",\"cnm_status\":\"Done\",\"photourl\":\"gli-0103.jpg\"}]}").getAsJsonObject();
        assertEquals("GLI-JIEP-0-02", refused.getAsJsonArray("list_failed").get(0).getAsString());
        assertTrue(refused.get("remarks").getAsString().contains("Status CnM tidak valid"));
    }

    // ---- GoSH mapping

    @Test
    public void goshCoachGetsANotMappedGroupLeaderAndTheMappingIsSubmitted() throws Exception {
        GoShMapping mapping = goshMapping();
        assertEquals(List.of("10001 - Andi Saputra | Section Head Production | 1 GL", "10002 - Budi Santoso | Section Head Plant | 1 GL"), rows(mapping, R.id.rv_list_sh));
        assertEquals("2", text(mapping, R.id.tv_total));
        assertEquals(2, rows(mapping, R.id.rv_list_belum).size());

        row(mapping, R.id.rv_list_sh, 0).performClick();
        GoShMappingDetail detail = follow(mapping);
        await("the mapping", () -> detail.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("10001 - Andi Saputra", text(detail, R.id.tv_gosh_nrp_name));
        assertEquals(List.of("30011 - Rudi Hartanto | Group Leader Hauling"), rows(detail, R.id.rv_mapping_gosh));

        detail.findViewById(R.id.lnr_add_gl).performClick();
        GoshGLNotMapped picker = follow(detail);
        assertEquals(2, rows(picker, R.id.rv_list_data).size());
        ((EditText) picker.findViewById(R.id.edt_search)).setText("yoga");
        await("the filter", () -> rows(picker, R.id.rv_list_data).size() == 1);
        row(picker, R.id.rv_list_data, 0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("30013 - Yoga Pratama | Group Leader Support | New", rows(detail, R.id.rv_mapping_gosh).get(1));

        detail.findViewById(R.id.btn_submit).performClick();
        tapInDialog("Yes");
        await("the submit", detail::isFinishing);
        JsonElement sent = JsonParser.parseString(backend.received("ServiceGoSH/SubmitMappingGoSH").get(0).getBody().clone().readUtf8());
        assertEquals(2, sent.getAsJsonArray().size());
        JsonObject kept = call("ServiceGoSH/GetMappingGoSH?gosh_nrp=10001&id_period=" + detail.section.getId_period(), null).getAsJsonObject();
        assertTrue(kept.getAsJsonArray("mapping_gosh").toString().contains("\"gl_nrp\":\"30013\""));
    }

    @Test
    public void goshMappingIsDeletedAndAGroupLeaderOfAnotherCoachIsRefused() throws Exception {
        GoShMapping mapping = goshMapping();
        row(mapping, R.id.rv_list_sh, 0).performClick();
        GoShMappingDetail detail = follow(mapping);
        await("the mapping", () -> detail.masterLayout.getVisibility() == View.VISIBLE);
        row(detail, R.id.rv_mapping_gosh, 0).findViewById(R.id.img_delete).performClick();
        tapInDialog("Yes");
        await("the reload", () -> backend.received("ServiceGoSH/GetMappingGoSH").size() == 2
                && detail.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("MAP-0001", body(backend.received("ServiceGoSH/DeleteMappingGoSH").get(0)).get("pid").getAsString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.v_no_data_gl_instructor).getVisibility());

        // 30015 is Budi's this period: a second coach is refused, and the list keeps it
        String period = detail.section.getId_period();
        JsonObject refused = call("ServiceGoSH/SubmitMappingGoSH", "[{\"gosh_nrp\":\"10001\",\"gl_nrp\":\"30015\",\"id_period\":\"" + period + "\"}]").getAsJsonObject();
        assertFalse(refused.get("status").getAsBoolean());
        assertTrue(refused.get("remarks").getAsString().contains("sudah dimapping"));
    }

    // ---- GoSH report

    @Test
    public void goshReportOfTheDistrictOpensAGroupLeadersAspects() throws Exception {
        safetyLeadership();
        GoShRaportGLHeader report = start(launched("FLDS07"));
        await("the report", () -> backend.received("ServiceGoSH/GetRaportGLHeader").size() == 1
                && report.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(List.of("30011 - Rudi Hartanto | Group Leader Hauling | Nilai: 80.0", "30012 - Sari Wulandari | Group Leader Loading | Nilai: 75.0"),
                rows(report, R.id.rv_raport_gl));

        // last period: its own report
        RecyclerView.Adapter<?> shown = ((RecyclerView) report.findViewById(R.id.rv_raport_gl)).getAdapter();
        report.periodSpinner.setSelection(1);
        await("the last period", () -> ((RecyclerView) report.findViewById(R.id.rv_raport_gl)).getAdapter() != shown
                && report.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(List.of("30011 - Rudi Hartanto | Group Leader Hauling | Nilai: 70.0"), rows(report, R.id.rv_raport_gl));

        row(report, R.id.rv_raport_gl, 0).performClick();
        GoShRaportGLDetail detail = follow(report);
        await("the aspects", () -> detail.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Pit 1 Hauling", text(detail, R.id.tv_gl_posisi_flor));
        assertEquals(List.of("1. Safety Leadership | Nilai: 60.0", "2. Komunikasi | Nilai: 70.0", "3. Problem Solving | Nilai: 80.0"), rows(detail, R.id.rv_raport_gl));
        assertEquals("30011", backend.received("ServiceGoSH/GetRaportGLDetail").get(0).getRequestUrl().queryParameter("nrp_gl"));

        // an expired session: the aspects fail and offer a retry
        backend.endSessions();
        GoShRaportGLDetail.refresh(detail);
        await("the failed load", () -> detail.failedLayout.getVisibility() == View.VISIBLE);
    }

    // ---- helpers

    private void signIn(String user, String password) throws Exception {
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}", null).getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    private Intent launched(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        if (entry == null) throw new AssertionError(applId + " is not in the home menu");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return shadowOf(app()).getNextStartedActivity();
    }

    /** FLDS01 as ModuleLauncher opens it, its master and first sync done. */
    private SafetyLeadership safetyLeadership() throws Exception {
        SafetyLeadership sl = start(launched("FLDS01"));
        await("the sync", () -> backend.received("ServiceSafetyLeadership/SyncSafetyLeadership").size() == 1
                && sl.masterLayout.getVisibility() == View.VISIBLE);
        return sl;
    }

    /** FLDS05 as ModuleLauncher opens it (the districts kept by FLDS01 first), its first sync done. */
    private CnmGLIncident glIncident() throws Exception {
        safetyLeadership();
        CnmGLIncident incident = start(launched("FLDS05"));
        await("the sync", () -> backend.received("ServiceGoSH/SyncCnMGLIncident").size() == 1
                && incident.masterLayout.getVisibility() == View.VISIBLE);
        return incident;
    }

    private static void fillIncident(CnmGLIncidentCreate form, String solution) {
        ((EditText) form.findViewById(R.id.edt_tgl)).setText("2026-12-08");
        ((EditText) form.findViewById(R.id.edt_output)).setText("Paham aturan ramp");
        ((EditText) form.findViewById(R.id.edt_solution)).setText(solution);
        ((EditText) form.findViewById(R.id.edt_komitmen)).setText("Cek ramp tiap shift");
        ((EditText) form.findViewById(R.id.edt_tgl_komitmen)).setText("2026-12-22");
    }

    /** FLDS06 as ModuleLauncher opens it (the districts kept by FLDS01 first), its first list shown. */
    private GoShMapping goshMapping() throws Exception {
        safetyLeadership();
        GoShMapping mapping = start(launched("FLDS06"));
        await("the list", () -> backend.received("ServiceGoSH/GetListGoSH").size() == 1
                && mapping.masterLayout.getVisibility() == View.VISIBLE);
        return mapping;
    }

    /** FLDS02 as ModuleLauncher opens it, its summary shown. */
    private PdcaSh pdcaSh() throws Exception {
        PdcaSh pdca = start(launched("FLDS02"));
        await("the summary", () -> pdca.masterLayout.getVisibility() == View.VISIBLE);
        return pdca;
    }

    /** Taps NOT OK on every question of the list. */
    private static void answerAll(SafetyLeadershipCreate form, int listId) {
        RecyclerView list = form.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            row(form, listId, i).findViewById(R.id.rb_not_ok).performClick();
        }
    }

    /** The camera app writes its picture where the form asked, then returns. */
    private static void takePhoto(SafetyLeadershipCreate form) throws Exception {
        File storage = app().getExternalFilesDir(null);
        while (!storage.getName().equals("Android")) storage = storage.getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.getParentFile().toPath());
        com.calnovik.onepama.FileProviders.forgetPaths();
        form.findViewById(R.id.lnr_ambil_photo).performClick();
        idle();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(21, 101, 192));
        try (FileOutputStream out = new FileOutputStream(form.capturedPath)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1Pama/SL/" + form.photoName).exists());
    }

    /** The photo sheet's camera: the camera app writes its picture where the form asked (path, read once the camera started), then returns. */
    private static void cameraReturns(androidx.appcompat.app.AppCompatActivity form, java.util.function.Supplier<String> path) throws Exception {
        camera(form, path, true);
    }

    /** The form's own camera (no sheet): as cameraReturns. */
    private static void cameraDirect(androidx.appcompat.app.AppCompatActivity form, java.util.function.Supplier<String> path) throws Exception {
        camera(form, path, false);
    }

    private static void camera(androidx.appcompat.app.AppCompatActivity form, java.util.function.Supplier<String> path, boolean sheet) throws Exception {
        File storage = app().getExternalFilesDir(null);
        while (!storage.getName().equals("Android")) storage = storage.getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.getParentFile().toPath());
        com.calnovik.onepama.FileProviders.forgetPaths();
        form.findViewById(R.id.lnr_ambil_photo).performClick();
        idle();
        if (sheet) {
            DialogFragment photoSheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
            photoSheet.getDialog().findViewById(com.calnovik.onepama.R.id.lnr_camera).performClick();
            idle();
        }
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(106, 27, 154));
        try (FileOutputStream out = new FileOutputStream(path.get())) {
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
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
