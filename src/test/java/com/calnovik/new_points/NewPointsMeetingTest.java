package com.calnovik.new_points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.moving.activity.FreeTextActivity;
import com.calnovik.new_points.activity.AddNewQcSevenActivity;
import com.calnovik.new_points.activity.AddQCStepEmpatActivity;
import com.calnovik.new_points.activity.DetailPertemuanActivity;
import com.calnovik.new_points.activity.DocumenJarvisActivity;
import com.calnovik.new_points.activity.EditQCStepLimaActivity;
import com.calnovik.new_points.activity.InputFsfiActivity;
import com.calnovik.new_points.activity.InputPertemuanActivity;
import com.calnovik.new_points.activity.InputPertemuanNextActivity;
import com.calnovik.new_points.activity.NewPointsMenuActivity;
import com.calnovik.new_points.activity.QcInputPendaftaranActivity;
import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.activity.SuggestionSystemTaskManagementActivity;
import com.calnovik.new_points.activity.TasklistActivity;
import com.calnovik.new_points.activity.UploadRisalahActivity;
import com.calnovik.new_points.activity.PenilaianActivity;
import com.calnovik.new_points.activity.RevisiFsfiActivity;
import com.calnovik.new_points.model.ClsLangkah;
import com.calnovik.new_points.activity.ValidasiActivity;
import com.calnovik.new_points.activity.ValidasiFaNasionalActivity;
import com.calnovik.new_points.activity.ValidasiFaSiteActivity;
import com.calnovik.new_points.activity.ValidasiRisalahActivity;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.new_points.R;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.DateFormatter;
import app.auth.account.ModuleLauncher;
import app.module.meeting.qc.steps.QcStepBaseFragment;
import app.qc.steps.QcStep3Fragment;
import app.qc.steps.QcStep4Fragment;
import app.qc.steps.QcStep5Fragment;
import app.qc.steps.QcStep8Fragment;
import app.qc.steps.QcStepFragment;
import app.qc.steps.QcStepTwoFragment;
import app.qc.steps.QcStepSevenFragment;
import app.suggestion.approval.SsListFragment;
import app.suggestion.approval.SuggestionApprovalFragment;
import app.util.ApiContainer;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The QC meetings of the new_points module as the home menu opens them (entry QCM01): the team's meeting
 * summary with its meetings and a step's detail, and the next meeting saved and then listed; the
 * validations of a QC (NPT03 the minutes, NPT04 the site's FA, NPT05 the head office's FA, NPT06 a registered
 * QC's validation by management, or by the MD officer as the outstanding list opens it), each decided and
 * moving the QC on; a 5W1H row of a QC sheet's step 4 (NPT07); the team's FS/FI with its file (NPT08); the Jarvis document picker (NPT09); management's SS tasks, categorised and approved (NPT11); a step-7 standardisation row (NPT12); the QC's sheet (NPT13: steps 1 and 2 checked and kept; step 3 reached and kept; step 4 reached, its plan closed; step 5's improvements edited, added and closed; steps 6 and 7 closed and step 8 ending the sheet); the New Points menu (NPT14); the outstanding QC tasks (NPT15) and the minutes' upload, the assessment, the convention's registration and the FS/FI revision its rows open; then the rules these rest on. The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPointsMeetingTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024", "10001");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** The menu entry shows the team's summary and meetings; a step row opens its detail. */
    @Test
    public void menuEntryShowsTheTeamsMeetingsAndAStepsDetail() throws Exception {
        InputPertemuanActivity screen = openSummary();
        RecordedRequest asked = backend.received("ServiceQcc/GetOutsandingPertemuanDetail").get(0);
        assertEquals("QC-BIN-2024-007", asked.getRequestUrl().queryParameter("NO_QC"));
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("QC-BIN-2024-007", text(screen, R.id.tv_nomor_qc));
        assertEquals("Tim Roda Prima", text(screen, R.id.tv_nama_tim));
        assertEquals("3", text(screen, R.id.tv_jumlah_pertemuan));
        assertEquals("3", text(screen, R.id.tv_status_langkah));
        assertEquals(3, screen.meetingAdapter.getItemCount());
        assertEquals(50.0, screen.meetings.get(2).getPercentage(), 0.0);   // 2 of 4 members came

        layOut(screen.meetingList);
        RecyclerView steps = screen.meetingList.getChildAt(0).findViewById(R.id.rv_langkah);
        layOut(steps);
        steps.getChildAt(0).findViewById(R.id.lnr_action).performClick();
        Activity detail = follow(screen).get();
        assertTrue(detail instanceof DetailPertemuanActivity);
        assertEquals("1", text(detail, R.id.tv_pertemuan_ke));
        assertEquals("Menentukan tema", text(detail, R.id.tv_agenda));
    }

    /** The next meeting is saved with its step, date, attending members and uploaded notes file, and the summary then counts it. */
    @Test
    public void nextMeetingIsSavedAndTheSummaryListsIt() throws Exception {
        InputPertemuanActivity screen = openSummary();
        screen.submitButton.performClick();
        ActivityController<? extends Activity> controller = follow(screen);
        InputPertemuanNextActivity next = (InputPertemuanNextActivity) controller.get();
        assertEquals("4", text(next, R.id.tv_pertemuan_ke));
        assertEquals(6, next.stepSpinner.getCount());   // steps 3 to 8
        assertEquals(4, next.memberAdapter.getItemCount());

        next.selectedMembers.remove(3);   // as InputPertemuanRemoveListener does after the confirmation
        next.stepSpinner.setSelection(1);
        ((EditText) next.findViewById(R.id.et_tanggal_pertemuan)).setText("2030-01-15");
        ((EditText) next.findViewById(R.id.et_agenda)).setText("Rencana perbaikan");
        Intent opened = shadowOf(screen).getNextStartedActivity();   // the form's request 101, answered below
        next.uploadLayout.performClick();
        Intent pick = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri notes = Uri.parse("content://com.android.providers.downloads.documents/document/notulen.pdf");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(notes, new ByteArrayInputStream("%PDF notulen".getBytes()));
        shadowOf(next).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(notes));
        waitFor(() -> next.filePreviewLayout.getVisibility() == View.VISIBLE);
        assertEquals(next.fileName, text(next, R.id.tv_file_name));
        next.saveButton.performClick();
        waitFor(next::isFinishing);

        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/AjaxSavePertemuan").get(0).getBody().readUtf8()).getAsJsonObject();
        JsonObject meeting = sent.getAsJsonObject("s_vw_qc_pertemuan");
        assertEquals(4, meeting.get("PERTEMUAN_KE").getAsInt());
        assertEquals(4, meeting.get("LANGKAH_KE").getAsInt());
        assertEquals("2030-01-15", meeting.get("TANGGAL_PERTEMUAN").getAsString());
        assertTrue(meeting.get("FILE_NAME").getAsString().startsWith("NP-"));
        assertEquals(3, sent.getAsJsonArray("Array_data").size());
        assertEquals(Activity.RESULT_OK, shadowOf(next).getResultCode());

        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        InputPertemuanActivity again = openSummary();
        assertEquals("4", text(again, R.id.tv_jumlah_pertemuan));
        assertEquals("4", text(again, R.id.tv_status_langkah));
        assertEquals("2030-01-15", text(again, R.id.tv_pertemuan_terakhir));
        assertEquals(4, again.meetingAdapter.getItemCount());
        assertEquals(75.0, again.meetings.get(3).getPercentage(), 0.0);
    }

    /** Rules: no date means no call; an unknown QC shows the server's remarks; a stale meeting number is refused. */
    @Test
    public void missingDateUnknownQcAndStaleMeetingAreRefused() throws Exception {
        InputPertemuanActivity screen = openSummary();
        screen.submitButton.performClick();
        InputPertemuanNextActivity next = (InputPertemuanNextActivity) follow(screen).get();
        next.saveButton.performClick();
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertTrue(backend.received("ServiceQcc/AjaxSavePertemuan").isEmpty());
        assertFalse(next.isFinishing());

        JsonObject stale = new JsonObject();
        JsonObject meeting = new JsonObject();
        meeting.addProperty("NO_QC", "QC-BIN-2024-007");
        meeting.addProperty("PERTEMUAN_KE", 3);
        meeting.addProperty("LANGKAH_KE", 3);
        meeting.addProperty("TANGGAL_PERTEMUAN", "2030-01-15");
        stale.add("s_vw_qc_pertemuan", meeting);
        JsonObject reply = post(backend.url() + "bu_qccmobile/ServiceQcc/AjaxSavePertemuan", stale).getAsJsonObject();
        assertFalse(reply.get("status").getAsBoolean());

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), InputPertemuanActivity.class);
        unknown.putExtra("header", "Input Pertemuan QC");
        unknown.putExtra("no_qc", "QC-XXX");
        InputPertemuanActivity failed = Robolectric.buildActivity(InputPertemuanActivity.class, unknown).setup().get();
        waitFor(() -> failed.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("QC QC-XXX tidak ditemukan", text(failed, R.id.tv_failed_desc));
        assertEquals(View.GONE, failed.contentScroll.getVisibility());
    }

    /** The minutes of a QC are shown with their criterion and approved with a comment; the QC then no longer waits for it. */
    @Test
    public void menuEntryApprovesTheMinutes() throws Exception {
        ValidasiRisalahActivity screen = (ValidasiRisalahActivity) openMenuEntry("NPT03");
        waitFor(() -> screen.layoutMaster.getVisibility() == View.VISIBLE);
        assertEquals("QC-BIN-2024-011", backend.received("ServiceQcc/GetDetailRisalah").get(0).getRequestUrl().queryParameter("NO_QC"));
        assertEquals("Tim Hemat Solar", text(screen, R.id.tv_nama_tim));
        assertEquals("Risalah_QC-BIN-2024-011.pdf", text(screen, R.id.tv_nama_file_xls));
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_peningkatan_efisiensi)).isChecked());

        screen.commentEditText.setText("Lanjut ke penilaian");
        screen.submitButton.performClick();
        SweetAlertDialog done = awaitDialog();
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/PersetujuanRisalah").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("Lanjut ke penilaian", sent.get("KI_KOMENTAR_MANAGEMENT").getAsString());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());

        ValidasiRisalahActivity again = (ValidasiRisalahActivity) openMenuEntry("NPT03");
        waitFor(() -> again.layoutFailedConnect.getVisibility() == View.VISIBLE);
        assertEquals("Risalah QC QC-BIN-2024-011 tidak menunggu validasi", text(again, R.id.tv_failed_desc));
    }

    /** The site's FA sees the FS/FI figures and sends its verdict with a note; the QC goes on to the minutes' upload. */
    @Test
    public void menuEntryValidatesTheFaAtSite() throws Exception {
        ValidasiFaSiteActivity screen = (ValidasiFaSiteActivity) openMenuEntry("NPT04");
        waitFor(() -> screen.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(screen.currencyFormat.format(125000000L), text(screen, R.id.tv_net_quality_income));
        assertTrue(text(screen, R.id.tv_project_running).startsWith("Rp. 2"));
        assertEquals(2, screen.facilitatorSpinner.getCount());

        screen.noteInput.setText("Angka sesuai");
        screen.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/PersetujuanFASite").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("QC-BIN-2024-012", sent.get("NO_QC").getAsString());
        assertEquals("Valid", sent.get("FSFI_FF_SITE_VERIFIKASI").getAsString());
        assertTrue(screen.isFinishing());
    }

    /** The head office's FA sees the site's verdict, its own recorded one preselected, and sends it back for revision. */
    @Test
    public void menuEntryValidatesTheFaAtHeadOffice() throws Exception {
        ValidasiFaNasionalActivity screen = (ValidasiFaNasionalActivity) openMenuEntry("NPT05");
        waitFor(() -> screen.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Valid", text(screen, R.id.tv_financial_facilitator_site));
        assertEquals(1, screen.facilitatorSpinner.getSelectedItemPosition());

        screen.noteInput.setText("Biaya running belum lengkap");
        screen.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/FeedbackFinance_HO").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Perlu Revisi", sent.get("RESULT").getAsString());
        assertTrue(screen.isFinishing());
        JsonObject reply = get(backend.url() + "bu_qccmobile/ServiceQcc/get_detail_fa_ho_task?NO_QC=QC-BIN-2024-013").getAsJsonObject();
        assertFalse(reply.get("status").getAsBoolean());
    }

    /** Rules: no comment or note means no call; the server refuses a second decision and an unknown verdict. */
    @Test
    public void validationsNeedANoteAndAWaitingQc() throws Exception {
        ValidasiRisalahActivity risalah = (ValidasiRisalahActivity) openMenuEntry("NPT03");
        waitFor(() -> risalah.layoutMaster.getVisibility() == View.VISIBLE);
        risalah.reviseButton.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.received("ServiceQcc/PersetujuanRisalah").isEmpty());

        ValidasiFaSiteActivity site = (ValidasiFaSiteActivity) openMenuEntry("NPT04");
        waitFor(() -> site.contentLayout.getVisibility() == View.VISIBLE);
        site.submitButton.performClick();
        idle();
        assertTrue(backend.received("ServiceQcc/PersetujuanFASite").isEmpty());

        JsonObject verdict = new JsonObject();
        verdict.addProperty("NO_QC", "QC-BIN-2024-012");
        verdict.addProperty("FSFI_FF_SITE_VERIFIKASI", "Bagus");
        verdict.addProperty("FSFI_CATATAN", "x");
        assertFalse(post(backend.url() + "bu_qccmobile/ServiceQcc/PersetujuanFASite", verdict).getAsJsonObject().get("status").getAsBoolean());
        JsonObject revise = new JsonObject();
        revise.addProperty("NO_QC", "QC-BIN-2024-011");
        revise.addProperty("KI_KOMENTAR_MANAGEMENT", "Perbaiki lampiran");
        revise.addProperty("type", "2");
        assertTrue(post(backend.url() + "bu_qccmobile/ServiceQcc/PersetujuanRisalah", revise).getAsJsonObject().get("status").getAsBoolean());
        assertFalse(post(backend.url() + "bu_qccmobile/ServiceQcc/PersetujuanRisalah", revise).getAsJsonObject().get("status").getAsBoolean());

        risalah.commentEditText.setText("Setuju");
        risalah.submitButton.performClick();
        waitFor(() -> !DateFormatter.progressDialog.isShowing());
        assertEquals(3, backend.received("ServiceQcc/PersetujuanRisalah").size());
        assertFalse(risalah.isFinishing());
    }

    /** Management sees the registered QC with its plan and members and approves it with a note; the QC goes on to its meetings. */
    @Test
    public void menuEntryApprovesARegisteredQc() throws Exception {
        ValidasiActivity screen = (ValidasiActivity) openMenuEntry("NPT06");
        waitFor(() -> screen.scrollMaster.getVisibility() == View.VISIBLE);
        assertEquals("QC-BIN-2024-015", backend.received("ServiceQcc/GetDetailQCC").get(0).getRequestUrl().queryParameter("NO_QC"));
        assertEquals("QCP (Quality Control Project)", text(screen, R.id.tv_jenis_qc));
        assertEquals("Tim Pompa Andal", text(screen, R.id.tv_nama_tim));
        assertEquals("10004 - Agus Pratama", text(screen, R.id.tv_leader));
        assertEquals(View.GONE, screen.catatanMdLayout.getVisibility());   // the menu's extras carry no int status

        screen.langkahButton.performClick();
        RecyclerView steps = popupList();
        assertEquals(3, steps.getAdapter().getItemCount());
        layOut(steps);
        assertEquals("2024-07-01 - 2024-07-12", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        screen.memberButton.performClick();
        RecyclerView members = popupList();
        layOut(members);
        assertEquals("10006 - Rina Marlina", ((TextView) members.getChildAt(1).findViewById(R.id.tv_nrpnama)).getText().toString());

        screen.catatanEditText.setText("Lanjutkan ke pertemuan");
        screen.approveLayout.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/PersetujuanManagement").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("Lanjutkan ke pertemuan", sent.get("CATATAN_MD_OFFICER").getAsString());
        assertTrue(screen.isFinishing());
        JsonObject detail = get(backend.url() + "bu_qccmobile/ServiceQcc/GetDetailQCC?NO_QC=QC-BIN-2024-015").getAsJsonObject();
        assertEquals(8, detail.getAsJsonObject("Data").get("DOC_POSITION_GP").getAsInt());
    }

    /** The outstanding list's intent: at position 2 the MD officer's decision goes to PersetujuanMD; at 5 the MD's note shows. */
    @Test
    public void outstandingIntentSendsTheMdOfficersRevision() throws Exception {
        ValidasiActivity md = openValidation("QC-BIN-2024-014", 2);
        waitFor(() -> md.scrollMaster.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, md.catatanMdLayout.getVisibility());
        md.catatanEditText.setText("Target belum terukur");
        md.revisiLayout.performClick();
        awaitDialog();
        assertEquals("2", JsonParser.parseString(backend.received("ServiceQcc/PersetujuanMD").get(0).getBody().readUtf8()).getAsJsonObject().get("type").getAsString());
        assertTrue(backend.received("ServiceQcc/PersetujuanManagement").isEmpty());
        JsonObject detail = get(backend.url() + "bu_qccmobile/ServiceQcc/GetDetailQCC?NO_QC=QC-BIN-2024-014").getAsJsonObject();
        assertEquals(3, detail.getAsJsonObject("Data").get("DOC_POSITION_GP").getAsInt());

        ValidasiActivity management = openValidation("QC-BIN-2024-015", 5);
        waitFor(() -> management.scrollMaster.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, management.catatanMdLayout.getVisibility());
        assertEquals("Tema sesuai, target perlu terukur", text(management, R.id.tv_catatan_md));
    }

    /** Rules: no note means no call; a QC no longer waiting is refused and the screen stays; an unknown QC shows the remarks. */
    @Test
    public void qcValidationNeedsANoteAndAWaitingQc() throws Exception {
        ValidasiActivity screen = (ValidasiActivity) openMenuEntry("NPT06");
        waitFor(() -> screen.scrollMaster.getVisibility() == View.VISIBLE);
        screen.rejectLayout.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.received("ServiceQcc/PersetujuanManagement").isEmpty());

        JsonObject reject = new JsonObject();
        reject.addProperty("NO_QC", "QC-BIN-2024-015");
        reject.addProperty("type", "3");
        reject.addProperty("CATATAN_MD_OFFICER", "Bukan masalah QC");
        assertTrue(post(backend.url() + "bu_qccmobile/ServiceQcc/PersetujuanManagement", reject).getAsJsonObject().get("status").getAsBoolean());
        screen.catatanEditText.setText("Setuju");
        screen.approveLayout.performClick();
        waitFor(() -> backend.received("ServiceQcc/PersetujuanManagement").size() == 2 && !DateFormatter.progressDialog.isShowing());
        assertFalse(screen.isFinishing());

        ValidasiActivity unknown = openValidation("QC-XXX", 2);
        waitFor(() -> unknown.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("QC QC-XXX tidak ditemukan", text(unknown, R.id.tv_failed_desc));
        assertEquals(View.GONE, unknown.scrollMaster.getVisibility());
    }

    /** A 5W1H row of the step-4 plan: nothing goes out while an answer is empty; a full row is stored and the sheet lists it. */
    @Test
    public void menuEntryAddsAPlanRowOnceEveryAnswerIsGiven() throws Exception {
        AddQCStepEmpatActivity screen = (AddQCStepEmpatActivity) openMenuEntry("NPT07");
        screen.saveButton.performClick();
        idle();
        assertTrue(backend.received("ServiceQcc/PostNewPerbaikan").isEmpty());

        screen.whatInput.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        FreeTextActivity editor = Robolectric.buildActivity(FreeTextActivity.class, asked).setup().get();
        editor.textInput.setText("Ganti seal pompa");
        editor.saveButton.performClick();
        shadowOf(screen).receiveResult(asked, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("Ganti seal pompa", screen.whatInput.getText().toString());
        screen.whyInput.setText("Seal bocor");
        screen.whereInput.setText("Pit 3");
        screen.whoInput.setText("Mekanik");
        screen.howInput.setText("Overhaul");
        screen.howMuchInput.setText("Rp 2.000.000");
        screen.whenInput.setText("2030-02-01");
        screen.saveButton.performClick();
        idle();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != screen.progressDialog._dialog && ShadowDialog.getLatestDialog().isShowing());
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/PostNewPerbaikan").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("QC-BIN-2024-007", sent.get("qc_no").getAsString());
        assertEquals("10001", sent.get("userNrp").getAsString());
        JsonObject sheet = get(backend.url() + "bu_qccmobile/ServiceQcc/GetOneSheetDb?qc_no=QC-BIN-2024-007&page=4").getAsJsonObject();
        assertEquals("Ganti seal pompa", sheet.getAsJsonArray("data").get(0).getAsJsonObject().get("what").getAsString());
        sent.remove("who");
        assertFalse(post(backend.url() + "bu_qccmobile/ServiceQcc/PostNewPerbaikan", sent).getAsJsonObject().get("status").getAsBoolean());
    }

    /**
     * NPT12: a standardisation row of the sheet's step 7 (the intent QcStepSevenFragment sends), its document picked in the
     * Jarvis picker and its PIC among the employees; the sheet's page 7 lists it, and the server refuses it without a method.
     */
    @Test
    public void menuEntryAddsAStandardisationRowWithItsDocumentAndPic() throws Exception {
        AddNewQcSevenActivity screen = (AddNewQcSevenActivity) openMenuEntry("NPT12");
        screen.btnSimpan.performClick();
        idle();
        assertTrue(backend.received("ServiceQcc/PostNewStandarization").isEmpty());

        screen.rlDocument.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        DocumenJarvisActivity picker = Robolectric.buildActivity(DocumenJarvisActivity.class, asked).setup().get();
        waitFor(() -> !picker.isLoading);
        RecyclerView documents = picker.findViewById(R.id.rv_dokumen);
        layOut(documents);
        documents.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("SOP-PLT-001", screen.edt_number.getText().toString());
        screen.rlPic.performClick();
        RecyclerView list = popupList();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        list.getChildAt(0).performClick();
        assertEquals(screen.picNrp + " - " + screen.picName, screen.edt_pic.getText().toString());
        screen.edt_method.setText("Checklist harian");
        screen.edt_period.setText("Mingguan");
        screen.btnSimpan.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != screen.loadingDialog._dialog && ShadowDialog.getLatestDialog().isShowing());
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());

        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/PostNewStandarization").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("QC-BIN-2024-007", sent.get("NO_QC").getAsString());
        assertEquals(screen.picNrp, sent.get("PIC_NRP").getAsString());
        JsonObject row = get(backend.url() + "bu_qccmobile/ServiceQcc/GetOneSheetDb?qc_no=QC-BIN-2024-007&page=7").getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("SOP-PLT-001", row.get("DOCUMENT_NUMBER").getAsString());
        assertEquals("Mingguan", row.get("PERIOD").getAsString());
        sent.remove("CONTROLL_METHOD");
        assertFalse(post(backend.url() + "bu_qccmobile/ServiceQcc/PostNewStandarization", sent).getAsJsonObject().get("status").getAsBoolean());
    }

    /** NPT12 with the network gone: a PIC search ends the picker's progress view instead of leaving it up. */
    @Test
    public void aPicSearchWithoutNetworkEndsItsProgress() throws Exception {
        AddNewQcSevenActivity screen = (AddNewQcSevenActivity) openMenuEntry("NPT12");
        screen.rlPic.performClick();
        RecyclerView list = popupList();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        backend.shutdown();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.search).performClick();
        waitFor(() -> screen.lnr_prgs_master.getVisibility() == View.GONE);
    }

    /**
     * The Jarvis document picker (NPT09): a first page behind a loading footer, a search that leaves one last
     * page, and the tapped document handed back as no, title and key; the backend pages what it lists.
     */
    @Test
    public void menuEntryPicksAJarvisDocumentBySearch() throws Exception {
        DocumenJarvisActivity screen = (DocumenJarvisActivity) openMenuEntry("NPT09");
        waitFor(() -> !screen.isLoading);
        assertFalse(screen.isLastPage);
        assertEquals(DocumenJarvisActivity.PAGE_SIZE + 1, screen.adapter.getItemCount());
        assertEquals("SOP-PLT-001", screen.adapter.documents.get(0).getNumber_document());

        EditText search = screen.findViewById(R.id.edt_search_dokumen);
        search.setText("pompa");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !screen.isLoading);
        assertTrue(screen.isLastPage);
        assertEquals(2, screen.adapter.getItemCount());
        RecordedRequest asked = backend.received("ServiceQcc/GetDocumentJarvis").get(1);
        assertEquals("pompa", asked.getRequestUrl().queryParameter("search"));
        assertEquals("1", asked.getRequestUrl().queryParameter("page"));

        RecyclerView list = screen.findViewById(R.id.rv_dokumen);
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("SOP-PRD-007", shadow.getResultIntent().getStringExtra("no"));
        assertEquals("IK Pengoperasian Pompa Tambang", shadow.getResultIntent().getStringExtra("title"));
        assertEquals("pompa", shadow.getResultIntent().getStringExtra("key"));

        JsonObject second = get(backend.url() + "bu_qccmobile/ServiceQcc/GetDocumentJarvis?page=2&pageSize=10&search=").getAsJsonObject();
        assertTrue(second.get("lastPage").getAsBoolean());
        assertEquals(2, second.getAsJsonArray("data").size());
        assertFalse(get(backend.url() + "bu_qccmobile/ServiceQcc/GetDocumentJarvis?page=0&pageSize=10").getAsJsonObject().get("status").getAsBoolean());
    }

    /**
     * The team's FS/FI (NPT08): the kept draft is shown, a zero amount and the draft's file are refused on the phone,
     * a new file is uploaded and the figures are sent; the QC then waits for the site's FA, and a second input is refused.
     */
    @Test
    public void menuEntrySendsTheTeamsFsfiWithANewFile() throws Exception {
        InputFsfiActivity screen = (InputFsfiActivity) openMenuEntry("NPT08");
        waitFor(() -> screen.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("QC-BIN-2024-016", backend.received("ServiceQcc/GetFSFI_detail").get(0).getRequestUrl().queryParameter("NO_QC"));
        assertEquals(ApiContainer.formatCurrency(80000000L), screen.netQualityIncomeEdit.getText().toString());
        assertEquals("FSFI_QC-BIN-2024-016_draft.xlsx", text(screen, R.id.tv_nama_file_xls));

        screen.submitButton.performClick();   // the draft's potential benefit is 0
        assertEquals("Mohon isi Manfaat Potensi !", awaitDialog().getContentText());
        screen.manfaatPotensiEdit.setText("35000000");
        assertEquals(ApiContainer.formatCurrency(35000000L), screen.manfaatPotensiEdit.getText().toString());
        screen.submitButton.performClick();
        assertEquals("Mohon Lakukan Reupload pada File !", awaitDialog().getContentText());
        assertTrue(backend.received("ServiceQcc/PostFsFiSite").isEmpty());

        screen.cancelFileImage.performClick();
        assertEquals(View.VISIBLE, screen.pickFileLayout.getVisibility());
        screen.pickFileLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri sheet = Uri.parse("content://com.android.providers.downloads.documents/document/fsfi.xlsx");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(sheet, new ByteArrayInputStream("PK fsfi".getBytes()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(sheet));
        waitFor(() -> screen.preFileLayout.getVisibility() == View.VISIBLE && screen.fileName.startsWith("NP-"));

        screen.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/PostFsFiSite").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("QC-BIN-2024-016", sent.get("QC_NO").getAsString());
        assertEquals(35000000L, sent.get("FSFI_MANFAAT_POTENSI").getAsLong());
        assertEquals(screen.fileName, sent.get("FSFI_FILENAME").getAsString());

        JsonObject fa = get(backend.url() + "bu_qccmobile/ServiceQcc/GetDetailValidationFa?NO_QC=QC-BIN-2024-016").getAsJsonObject();
        assertEquals(screen.fileName, fa.getAsJsonObject("data").get("FSFI_FILENAME").getAsString());
        assertFalse(post(backend.url() + "bu_qccmobile/ServiceQcc/PostFsFiSite", sent).getAsJsonObject().get("status").getAsBoolean());
    }

    /** The intent OutstandingClickListener sends for a row at document position 2 or 5 (the status goes as an int). */
    /** NPT10: a QC is registered with its type, department, the four roles and members picked, and goes to the MD officer. */
    @Test
    public void menuEntryRegistersAQcForTheMdOfficer() throws Exception {
        QcInputPendaftaranActivity screen = (QcInputPendaftaranActivity) openMenuEntry("NPT10");
        waitFor(() -> screen.rltMaster.getVisibility() == View.VISIBLE);
        assertEquals("BIN", screen.tvDistrik.getText().toString());
        screen.tvJenisQc.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(8, screen.langkahAdapter.getItemCount());
        screen.tvDepartemen.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Plant", screen.tvDepartemen.getText().toString());
        screen.edtTema.setText("Efisiensi");
        screen.edtNamaTimQc.setText("Tim Baru");
        screen.edtJudul.setText("Mengurangi idle dozer");
        int[] pickers = {R.id.pick_management, R.id.pick_md_officer, R.id.pick_facilitator, R.id.pick_leader, R.id.lnr_add_member, R.id.lnr_add_member};
        int[] rows = {0, 0, 0, 0, 4, 5};
        for (int i = 0; i < pickers.length; i++) {
            screen.findViewById(pickers[i]).performClick();
            RecyclerView list = popupList();
            int row = rows[i];
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
            layOut(list);
            list.getChildAt(row).performClick();
        }
        assertEquals("20001", screen.managementNrpEdit.getText().toString());
        assertEquals("20002", screen.mdOfficerNrpEdit.getText().toString());
        assertEquals("Yusuf Hidayat", screen.facilitatorNameEdit.getText().toString());
        assertEquals("10001", screen.leaderNrpEdit.getText().toString());
        assertEquals(2, screen.members.size());
        assertEquals("Mohon lengkapi Langkah - langkah !", screen.validationMessage());
        for (ClsLangkah step : screen.langkahs) {
            step.setSTART_DATE("2030-01-01");
            step.setEND_DATE("2030-01-10");
        }
        screen.btnSubmit.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/AjaxRegister").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("QCC", sent.getAsJsonObject("s_tbl_t_register_qc").get("JENIS_QC_CODE").getAsString());
        assertEquals(8, sent.getAsJsonArray("s_tbl_8langkah").size());
        String noQc = String.format("QC-BIN-%d-015", java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        JsonObject detail = get(backend.url() + "bu_qccmobile/ServiceQcc/GetDetailQCC?NO_QC=" + noQc).getAsJsonObject();
        assertEquals(2, detail.getAsJsonObject("Data").get("DOC_POSITION_GP").getAsInt());
        assertEquals("Tim Baru", detail.getAsJsonObject("Data").get("NAMA_TIM_QC").getAsString());
        assertEquals(2, detail.getAsJsonArray("Member").size());
    }

    /** Rules: an empty form sends nothing; the server refuses a member twice and a step without dates. */
    @Test
    public void registrationNeedsItsFieldsDistinctMembersAndDatedSteps() throws Exception {
        QcInputPendaftaranActivity screen = (QcInputPendaftaranActivity) openMenuEntry("NPT10");
        waitFor(() -> screen.rltMaster.getVisibility() == View.VISIBLE);
        screen.btnSubmit.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.received("ServiceQcc/AjaxRegister").isEmpty());

        JsonObject body = JsonParser.parseString("{\"s_tbl_t_register_qc\":{\"JENIS_QC_CODE\":\"QCC\",\"DEPT\":\"PLT\",\"TEMA\":\"T\","
                + "\"NAMA_TIM_QC\":\"N\",\"JUDUL\":\"J\",\"MANAGEMENT_NRP\":\"20001\",\"MD_OFFICER_NRP\":\"20002\",\"FASILITATOR_NRP\":\"20003\","
                + "\"LEADER_NRP\":\"10001\"},\"cls_member\":[{\"NRP\":\"10002\"},{\"NRP\":\"10002\"}],\"s_tbl_8langkah\":[]}").getAsJsonObject();
        String url = backend.url() + "bu_qccmobile/ServiceQcc/AjaxRegister";
        assertEquals("Member 10002 lebih dari sekali", post(url, body).getAsJsonObject().get("remarks").getAsString());
        body.getAsJsonArray("cls_member").remove(1);
        body.getAsJsonArray("s_tbl_8langkah").add(JsonParser.parseString("{\"PDCA_LANGKAH\":\"Menentukan tema\",\"START_DATE\":\"2030-01-01\"}"));
        assertFalse(post(url, body).getAsJsonObject().get("status").getAsBoolean());
        body.getAsJsonArray("s_tbl_8langkah").get(0).getAsJsonObject().addProperty("END_DATE", "2030-01-05");
        assertTrue(post(url, body).getAsJsonObject().get("status").getAsBoolean());
    }

    /** NPT11: an SS checked in the first tab is sent as routine, leaves that list and waits in the approval tab, where it is approved. */
    @Test
    public void ssTasksAreCategorisedThenApproved() throws Exception {
        SuggestionSystemTaskManagementActivity screen = (SuggestionSystemTaskManagementActivity) openMenuEntry("NPT11");
        SsListFragment first = (SsListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_ss);
        waitFor(() -> first.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(3, first.items.size());   // one page holds all, so no loading footer
        layOut(first.recyclerView);
        ((CheckBox) first.recyclerView.getChildAt(0).findViewById(R.id.cb_ss)).performClick();
        assertEquals("SS-BIN-2024-101", first.selectedSs.get(0).getnO_SS());
        first.routineButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceNewPoins/PostActionManagement").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewPoins/PostActionManagement").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("rutin", sent.get("action").getAsString());
        assertEquals("SS-BIN-2024-101", sent.getAsJsonArray("no_ss").get(0).getAsJsonObject().get("nO_SS").getAsString());
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> first.items.size() == 2 && first.recyclerView.getVisibility() == View.VISIBLE);

        screen.tabLayout.getTabAt(1).select();
        SuggestionApprovalFragment second = (SuggestionApprovalFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_ss);
        waitFor(() -> second.recyclerView.getVisibility() == View.VISIBLE);
        JsonObject asked = JsonParser.parseString(backend.received("ServiceNewPoins/GetListApprovalSS").get(2).getBody().readUtf8()).getAsJsonObject();
        assertEquals(2, asked.get("DataCategory").getAsInt());
        assertEquals(2, second.items.size());
        layOut(second.recyclerView);
        ((CheckBox) second.recyclerView.getChildAt(0).findViewById(R.id.cb_ss)).performClick();
        second.approveButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> backend.received("ServiceNewPoins/PostActionManagement").size() == 2);
        JsonObject approved = JsonParser.parseString(backend.received("ServiceNewPoins/PostActionManagement").get(1).getBody().readUtf8()).getAsJsonObject();
        assertEquals("approve", approved.get("action").getAsString());
        assertEquals("SS-BIN-2024-101", approved.getAsJsonArray("no_ss").get(0).getAsJsonObject().get("nO_SS").getAsString());
    }

    /** Nothing checked sends nothing; a check past the server's cap is undone; the server refuses a step the SS is not at. */
    @Test
    public void ssTaskActionsNeedACheckWithinTheCapAtTheRightStep() throws Exception {
        SuggestionSystemTaskManagementActivity screen = (SuggestionSystemTaskManagementActivity) openMenuEntry("NPT11");
        SsListFragment list = (SsListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_ss);
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        list.nonRoutineButton.performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        layOut(list.recyclerView);
        for (int i = 0; i < 3; i++) ((CheckBox) list.recyclerView.getChildAt(i).findViewById(R.id.cb_ss)).performClick();
        idle();
        assertEquals(2, list.selectedSs.size());   // ss_max_check
        assertFalse(list.items.get(2).isStatus());
        assertTrue(backend.received("ServiceNewPoins/PostActionManagement").isEmpty());

        String url = backend.url() + "bu_qccmobile/ServiceNewPoins/PostActionManagement";
        JsonObject body = JsonParser.parseString("{\"action\":\"approve\",\"no_ss\":[{\"nO_SS\":\"SS-BIN-2024-102\"}]}").getAsJsonObject();
        assertEquals("SS SS-BIN-2024-102 tidak dapat di-approve", post(url, body).getAsJsonObject().get("remarks").getAsString());
        body.addProperty("action", "rutin");
        assertTrue(post(url, body).getAsJsonObject().get("status").getAsBoolean());
        assertFalse(post(url, body).getAsJsonObject().get("status").getAsBoolean());   // already moved on
    }

    /** NPT11 recreated (the phone turned) on its approval tab keeps that tab, so a tap on the first tab lists the SS to categorise. */
    @Test
    public void ssTasksKeepTheApprovalTabWhenRecreated() throws Exception {
        ActivityController<SuggestionSystemTaskManagementActivity> controller = Robolectric.buildActivity(SuggestionSystemTaskManagementActivity.class).setup();
        controller.get().tabLayout.getTabAt(1).select();
        SuggestionSystemTaskManagementActivity screen = controller.recreate().get();
        SuggestionApprovalFragment approval = (SuggestionApprovalFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_ss);
        waitFor(() -> approval.recyclerView.getVisibility() == View.VISIBLE);
        screen.tabLayout.getTabAt(0).select();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame_ss) instanceof SsListFragment);
    }

    /** NPT13: the sheet opens at step 1 with the kept draft; an empty field sends nothing; the completed step is kept with its ticks and dates; step 2 then keeps its expected benefits. */
    @Test
    public void sheetStepsOneAndTwoAreCheckedThenKept() throws Exception {
        QcInputPertemuanActivity screen = (QcInputPertemuanActivity) openMenuEntry("NPT13");
        QcStepBaseFragment step = (QcStepBaseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        waitFor(() -> step.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("1", backend.received("ServiceQcc/GetOneSheetDb").get(0).getRequestUrl().queryParameter("page"));
        assertEquals("Kontaminasi oli", step.projectThemeInput.getText().toString());
        assertTrue(step.problemCategoryAdapter.categoryList.get(0).isSelected());
        assertEquals(8, step.timeframeAdapter.getItemCount());
        assertFalse(step.nextButton.isEnabled());
        step.submitButton.performClick();   // background and business case still empty
        idle();
        assertTrue(backend.received("ServiceQcc/UpdateOsipStep1").isEmpty());

        step.backgroundInput.setText("Oli tercampur debu");
        step.businessCaseInput.setText("Hemat 50 juta");
        layOut(step.problemCategoryList);
        step.problemCategoryList.getChildAt(1).performClick();
        step.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/UpdateOsipStep1").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/UpdateOsipStep1").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Hemat 50 juta", sent.get("bsCase").getAsString());
        assertTrue(sent.getAsJsonArray("pblmCateg").get(1).getAsJsonObject().get("isSelected").getAsBoolean());
        JsonObject kept = get(backend.url() + "bu_qccmobile/ServiceQcc/GetOneSheetDb?qc_no=QC-BIN-2024-017&page=1").getAsJsonObject();
        assertEquals(2, kept.get("stepPage").getAsInt());
        assertEquals("Oli tercampur debu", kept.get("pbDescription").getAsString());
        assertEquals("2024-03-20", kept.getAsJsonArray("timeframe").get(0).getAsJsonObject().get("end").getAsString());

        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();   // on to step 2
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStepTwoFragment
                && screen.findViewById(R.id.lnr_master).getVisibility() == View.VISIBLE);
        assertEquals(1, screen.stepView.selected);
        screen.findViewById(R.id.btn_submit).performClick();   // expected benefits still empty
        idle();
        assertTrue(backend.received("ServiceQcc/UpdateOsipStep2").isEmpty());
        ((EditText) screen.findViewById(R.id.edt_expected_benefits)).setText("Umur komponen naik 20%");
        screen.findViewById(R.id.btn_submit).performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/UpdateOsipStep2").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        JsonObject second = get(backend.url() + "bu_qccmobile/ServiceQcc/GetOneSheetDb?qc_no=QC-BIN-2024-017&page=2").getAsJsonObject();
        assertEquals(3, second.get("stepPage").getAsInt());
        assertEquals("Umur komponen naik 20%", second.get("expecBenefit").getAsString());
    }

    /** The outstanding list's intent: step 1 jumps once to the step reached (4), which lists the plan, deletes a row and closes the step; an empty plan is refused. */
    @Test
    public void sheetJumpsToStepFourWhichDeletesAndClosesThePlan() throws Exception {
        JsonObject row = JsonParser.parseString("{\"qc_no\":\"QC-BIN-2024-007\",\"what\":\"Ganti filter\",\"why\":\"Debu\",\"where\":\"Workshop\","
                + "\"who\":\"Budi\",\"when\":\"2030-02-01\",\"how\":\"Jadwal\",\"howMuch\":\"5 juta\",\"userNrp\":\"10001\"}").getAsJsonObject();
        String add = backend.url() + "bu_qccmobile/ServiceQcc/PostNewPerbaikan";
        post(add, row);
        post(add, row);
        QcInputPertemuanActivity screen = openSheet("QC-BIN-2024-007");
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStep4Fragment
                && ((QcStep4Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step)).recyclerView.getVisibility() == View.VISIBLE);
        QcStep4Fragment step = (QcStep4Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        assertEquals(3, screen.currentStep);
        assertEquals(3, screen.stepView.selected);
        assertEquals(2, step.adapter.getItemCount());
        layOut(step.recyclerView);
        step.recyclerView.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/DeleteImplementation").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> step.adapter.getItemCount() == 1 && step.recyclerView.getVisibility() == View.VISIBLE);

        step.btnSubmit.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/UpdateOsipStep4").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        assertEquals(5, get(backend.url() + "bu_qccmobile/ServiceQcc/GetOneSheetDb?qc_no=QC-BIN-2024-007&page=4").getAsJsonObject().get("stepPage").getAsInt());

        JsonObject close = new JsonObject();
        close.addProperty("qc_no", "QC-BIN-2024-017");   // at step 1, no plan
        assertFalse(post(backend.url() + "bu_qccmobile/ServiceQcc/UpdateOsipStep4", close).getAsJsonObject().get("status").getAsBoolean());
    }

    /** The sheet recreated (the phone turned) at step 4 stays there: the strip and the restored step ask for step 4. */
    @Test
    public void sheetKeepsItsStepWhenRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QcInputPertemuanActivity.class).putExtra("no_qc", "QC-BIN-2024-007");
        ActivityController<QcInputPertemuanActivity> controller = Robolectric.buildActivity(QcInputPertemuanActivity.class, intent).setup();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStep4Fragment
                && ((QcStep4Fragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_step)).adapter != null);
        int asked = backend.received("ServiceQcc/GetOneSheetDb").size();
        QcInputPertemuanActivity screen = controller.recreate().get();
        assertEquals(3, screen.stepView.selected);
        waitFor(() -> backend.received("ServiceQcc/GetOneSheetDb").size() > asked);
        assertEquals("4", backend.received("ServiceQcc/GetOneSheetDb").get(asked).getRequestUrl().queryParameter("page"));
    }

    /** NPT14: the New Points menu lists the rows the user is granted (one row's grant is not); a row opens its screen with its name as header and the extras its class carries. */
    @Test
    public void menuEntryListsTheGrantedNewPointsMenu() throws Exception {
        NewPointsMenuActivity screen = (NewPointsMenuActivity) openMenuEntry("NPT14");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.adapter.getItemCount());
        layOut(screen.recyclerView);
        assertEquals("Pendaftaran QC", ((TextView) screen.recyclerView.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        screen.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(QcInputPendaftaranActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Pendaftaran QC", opened.getStringExtra("header"));
        assertEquals("CREATE", opened.getStringExtra("tag"));
        assertEquals(1, backend.received("ServiceNewPoins/GetMainMenuNewpoins").size());
    }

    /** A QC whose sheet reached step 5 opens there: a row edited and one added in EditQCStepLimaActivity (an empty form sends nothing), listed back, then step 5 closed and on to step 6; an unknown row is refused. */
    @Test
    public void sheetStepFiveEditsAndAddsImprovements() throws Exception {
        QcInputPertemuanActivity screen = openSheet("QC-BIN-2024-019");
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStep5Fragment
                && ((QcStep5Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step)).adapter != null);
        QcStep5Fragment five = (QcStep5Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        assertEquals(4, screen.stepView.selected);
        layOut(five.recyclerView);
        assertEquals("Tambah sekat pond", ((TextView) five.recyclerView.getChildAt(0).findViewById(R.id.tv_improve)).getText().toString());
        five.recyclerView.getChildAt(0).performClick();
        EditQCStepLimaActivity edit = Robolectric.buildActivity(EditQCStepLimaActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("TSS 250 mg/l", edit.beforeInput.getText().toString());
        edit.afterInput.setText("TSS 90 mg/l");
        edit.saveButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/PostUpdateImplementation").isEmpty() && ShadowDialog.getLatestDialog() != edit.progressDialog._dialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(edit.isFinishing());

        five.addButton.performClick();
        EditQCStepLimaActivity add = Robolectric.buildActivity(EditQCStepLimaActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        add.saveButton.performClick();
        idle();
        assertTrue(backend.received("ServiceQcc/PostNewImplementation").isEmpty());
        add.beforeInput.setText("Lumpur meluap");
        add.improvementInput.setText("Pompa lumpur");
        add.afterInput.setText("Tidak meluap");
        add.saveButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/PostNewImplementation").isEmpty() && ShadowDialog.getLatestDialog() != add.progressDialog._dialog
                && ShadowDialog.getLatestDialog().isShowing());
        five.getData();
        waitFor(() -> five.adapter.getItemCount() == 2);
        assertEquals("TSS 90 mg/l", five.adapter.items.get(0).getAfter());

        five.btnSubmit.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/UpdateOsipStep5").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStepFragment);
        assertEquals(6, get(backend.url() + "bu_qccmobile/ServiceQcc/GetOneSheetDb?qc_no=QC-BIN-2024-019&page=5").getAsJsonObject().get("stepPage").getAsInt());

        JsonObject unknown = JsonParser.parseString("{\"id\":\"QC-BIN-2024-019-5-9\",\"before\":\"a\",\"improvement\":\"b\",\"after\":\"c\"}").getAsJsonObject();
        assertFalse(post(backend.url() + "bu_qccmobile/ServiceQcc/PostUpdateImplementation?qc_no=QC-BIN-2024-019", unknown).getAsJsonObject().get("status").getAsBoolean());
    }

    /** A QC whose sheet reached step 3 opens there: the kept analysis and photos, an empty cause and effect text sending nothing, then kept and on to step 4; a QC not yet at step 3 is refused. */
    @Test
    public void sheetStepThreeKeepsTheAnalysis() throws Exception {
        QcInputPertemuanActivity screen = openSheet("QC-BIN-2024-018");
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStep3Fragment
                && ((QcStep3Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step)).contentLayout.getVisibility() == View.VISIBLE);
        QcStep3Fragment three = (QcStep3Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        assertEquals(2, screen.stepView.selected);
        assertEquals("Nozzle sprayer tersumbat", three.rootCauseInput.getText().toString());
        assertEquals(View.VISIBLE, three.causePhotoImage.getVisibility());
        three.submitButton.performClick();   // cause and effect text still empty
        idle();
        assertTrue(backend.received("ServiceQcc/UpdateOsipStep3").isEmpty());

        three.causeEffectInput.setText("Air kurang, debu naik");
        three.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/UpdateOsipStep3").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/UpdateOsipStep3").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("http://127.0.0.1/files/qc/debu-gap.jpg", sent.get("gaphPath").getAsString());
        JsonObject kept = get(backend.url() + "bu_qccmobile/ServiceQcc/GetOneSheetDb?qc_no=QC-BIN-2024-018&page=3").getAsJsonObject();
        assertEquals(4, kept.get("stepPage").getAsInt());
        assertEquals("Air kurang, debu naik", kept.get("causeEfectAnalystText").getAsString());
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();   // on to step 4
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStep4Fragment);
        assertEquals(3, screen.stepView.selected);

        sent.addProperty("qc_no", "QC-BIN-2024-017");   // at step 1
        assertFalse(post(backend.url() + "bu_qccmobile/ServiceQcc/UpdateOsipStep3", sent).getAsJsonObject().get("status").getAsBoolean());
    }

    /** A QC whose sheet reached step 6: its result kept (an empty QCDSMP sends nothing); step 7 lists the standardisation rows and is closed; step 8 reviews the title and time frame and ends the sheet. */
    @Test
    public void sheetStepsSixToEightEndTheSheet() throws Exception {
        post(backend.url() + "bu_qccmobile/ServiceQcc/PostNewStandarization", JsonParser.parseString("{\"NO_QC\":\"QC-BIN-2024-016\",\"TRANS_ID\":\"\","
                + "\"DOCUMENT_NUMBER\":\"SOP-01\",\"DOCUMENT_TITLE\":\"SOP Hauling\",\"PIC_NRP\":\"10001\",\"PIC_NAME\":\"Budi\",\"CONTROLL_METHOD\":\"Audit\",\"PERIOD\":\"Bulanan\"}").getAsJsonObject());
        QcInputPertemuanActivity screen = openSheet("QC-BIN-2024-016");
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStepFragment
                && ((QcStepFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step)).masterLayout.getVisibility() == View.VISIBLE);
        QcStepFragment six = (QcStepFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        assertEquals("Konsumsi solar 32 l/jam", six.input.getText().toString());
        six.btnSubmit.performClick();   // QCDSMP still empty
        idle();
        assertTrue(backend.received("ServiceQcc/UpdateOsipStep6").isEmpty());
        six.input2.setText("Solar turun 10%");
        six.btnSubmit.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/UpdateOsipStep6").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        JsonObject sentSix = JsonParser.parseString(backend.received("ServiceQcc/UpdateOsipStep6").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("http://127.0.0.1/files/qc/hauling.jpg", sentSix.get("ProjectResultUrl").getAsString());
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStepSevenFragment
                && ((QcStepSevenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step)).recyclerView.getVisibility() == View.VISIBLE);
        QcStepSevenFragment seven = (QcStepSevenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        assertEquals(1, seven.adapter.getItemCount());
        seven.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/UpdateOsipStep7").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStep8Fragment
                && ((QcStep8Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step)).masterLayout.getVisibility() == View.VISIBLE);
        QcStep8Fragment eight = (QcStep8Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        assertEquals(7, screen.stepView.selected);
        assertEquals("Menekan konsumsi solar hauling", eight.titleInput.getText().toString());
        eight.titleInput.setText("");
        eight.submitButton.performClick();
        idle();
        assertTrue(backend.received("ServiceQcc/UpdateOsipStep8").isEmpty());

        eight.titleInput.setText("Solar hauling turun 10%");
        eight.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/UpdateOsipStep8").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
        JsonObject kept = get(backend.url() + "bu_qccmobile/ServiceQcc/GetOneSheetDb?qc_no=QC-BIN-2024-016&page=8").getAsJsonObject();
        assertEquals("Solar hauling turun 10%", kept.get("prTitle").getAsString());
        assertEquals(9, kept.get("stepPage").getAsInt());
    }

    /** Step 7 deletes a standardisation row: the success dialog, whose Ok reloads the list with the row left. */
    @Test
    public void sheetStepSevenDeletesARow() throws Exception {
        String add = backend.url() + "bu_qccmobile/ServiceQcc/PostNewStandarization";
        for (String doc : new String[]{"SOP-01", "SOP-02"}) {
            post(add, JsonParser.parseString("{\"NO_QC\":\"QC-BIN-2024-016\",\"TRANS_ID\":\"\",\"DOCUMENT_NUMBER\":\"" + doc + "\","
                    + "\"DOCUMENT_TITLE\":\"SOP Hauling\",\"PIC_NRP\":\"10001\",\"PIC_NAME\":\"Budi\",\"CONTROLL_METHOD\":\"Audit\",\"PERIOD\":\"Bulanan\"}").getAsJsonObject());
        }
        post(backend.url() + "bu_qccmobile/ServiceQcc/UpdateOsipStep6", JsonParser.parseString("{\"qc_no\":\"QC-BIN-2024-016\",\"ProjectResult\":\"Konsumsi solar 32 l/jam\","
                + "\"ProjectResultUrl\":\"http://127.0.0.1/files/qc/hauling.jpg\",\"Qcdsmp\":\"Solar turun 10%\"}").getAsJsonObject());
        QcInputPertemuanActivity screen = openSheet("QC-BIN-2024-016");
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_step) instanceof QcStepSevenFragment
                && ((QcStepSevenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step)).recyclerView.getVisibility() == View.VISIBLE);
        QcStepSevenFragment seven = (QcStepSevenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        assertEquals(2, seven.adapter.getItemCount());
        layOut(seven.recyclerView);
        seven.recyclerView.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ServiceQcc/DeleteStandarization").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> seven.adapter.getItemCount() == 1 && seven.recyclerView.getVisibility() == View.VISIBLE);
    }

    /**
     * The outstanding list (NPT15): the QC tasks with their status, a search leaving one row, whose tap opens the
     * minutes' upload (position 11); no criterion refused on the phone, then a criterion picked and a file uploaded
     * and sent; the list reloaded shows the QC waiting for the minutes' validation.
     */
    @Test
    public void tasklistOpensTheMinutesUploadOfARow() throws Exception {
        TasklistActivity list = (TasklistActivity) openMenuEntry("NPT15");
        waitFor(() -> list.outstandingList.getVisibility() == View.VISIBLE);
        assertEquals(backend.received("ServiceQcc/GetOutsanding").size(), 1);
        assertTrue(list.adapter.getItemCount() >= 10);
        UploadRisalahActivity upload = (UploadRisalahActivity) openRow(list, "QC-BIN-2024-020", "Upload Risalah");
        assertEquals("Tim Jalan Mulus", upload.namaTim);
        waitFor(() -> upload.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(6, upload.criteriaGroup.getChildCount());

        upload.uploadLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        Uri minutes = Uri.parse("content://com.android.providers.downloads.documents/document/risalah.pdf");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(minutes, new ByteArrayInputStream("%PDF risalah".getBytes()));
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(minutes));
        waitFor(() -> upload.uploadedLayout.getVisibility() == View.VISIBLE);
        upload.submitButton.performClick();
        assertEquals("Mohon pilih Kriteria Improvement !", awaitDialog().getContentText());
        ((RadioButton) upload.criteriaGroup.getChildAt(3)).setChecked(true);
        upload.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(upload.isFinishing());
        JsonObject kept = get(backend.url() + "bu_qccmobile/ServiceQcc/GetDetailRisalah?NO_QC=QC-BIN-2024-020").getAsJsonObject();
        assertEquals("K3LH", kept.get("kriteriaImproveement").getAsString());
        assertEquals(upload.fileName, kept.get("KI_UPLOAD_FILENAME").getAsString());

        list.getData();
        waitFor(() -> backend.received("ServiceQcc/GetOutsanding").size() == 2 && list.adapter.getItemCount() == 1
                && "Validasi Risalah".equals(list.adapter.items.get(0).getDOC_POSITION_STATUS()));
    }

    /**
     * Management's assessment from the list (position 23): unrated criteria refused, the total and grade shown as
     * rated and sent; the QC then waits for its district's convention, whose row registers it after the question.
     */
    @Test
    public void tasklistAssessesAQcAndRegistersItsConvention() throws Exception {
        TasklistActivity list = (TasklistActivity) openMenuEntry("NPT15");
        waitFor(() -> list.outstandingList.getVisibility() == View.VISIBLE);
        PenilaianActivity assessment = (PenilaianActivity) openRow(list, "QC-BIN-2024-021", "Penilaian Management");
        waitFor(() -> assessment.masterLayout.getVisibility() == View.VISIBLE);
        assessment.submitButton.performClick();
        assertEquals("Mohon isi semua penilaian !", awaitDialog().getContentText());
        for (int i = 0; i < 3; i++) {
            layOut(assessment.criteriaList);
            assessment.criteriaList.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rbBaik).performClick();
            idle();
        }
        assertEquals("9", assessment.totalView.getText().toString());
        assertEquals("B", assessment.gradeView.getText().toString());
        assessment.noteEdit.setText("Analisa kuat");
        assessment.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(assessment.isFinishing());
        assertEquals(14, get(backend.url() + "bu_qccmobile/ServiceQcc/GetDetailQCC?NO_QC=QC-BIN-2024-021").getAsJsonObject()
                .getAsJsonObject("Data").get("DOC_POSITION_GP").getAsInt());

        list.getData();
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1
                && "Konvensi Distrik".equals(list.adapter.items.get(0).getDOC_POSITION_STATUS()));
        layOut(list.outstandingList);
        list.outstandingList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnr_action).performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "QC terdaftar pada Konvensi Distrik".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        JsonObject sent = JsonParser.parseString(backend.received("ServiceQcc/RegisterKonvensi").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("QC-BIN-2024-021", sent.get("NO_QC").getAsString());
        waitFor(() -> backend.received("ServiceQcc/GetOutsanding").size() == 3 && list.adapter.getItemCount() == 0);
        assertFalse(post(backend.url() + "bu_qccmobile/ServiceQcc/RegisterKonvensi", sent).getAsJsonObject().get("status").getAsBoolean());
    }

    /** An FS/FI sent back by the site's FA (position 13) opens its revision with the status; the revision goes back to the site's FA. */
    @Test
    public void tasklistSendsAnFsfiRevision() throws Exception {
        TasklistActivity list = (TasklistActivity) openMenuEntry("NPT15");
        waitFor(() -> list.outstandingList.getVisibility() == View.VISIBLE);
        RevisiFsfiActivity revision = (RevisiFsfiActivity) openRow(list, "QC-BIN-2024-022", "Revisi FSFI (FA Site)");
        assertEquals("Revisi FSFI (FA Site)", revision.getSupportActionBar().getSubtitle().toString());
        waitFor(() -> revision.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("FSFI_QC-BIN-2024-022.xlsx", revision.fileName);
        revision.cancelFileImage.performClick();
        revision.pickFileLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(revision).getNextStartedActivityForResult();
        Uri sheet = Uri.parse("content://com.android.providers.downloads.documents/document/fsfi2.xlsx");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(sheet, new ByteArrayInputStream("PK fsfi".getBytes()));
        shadowOf(revision).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(sheet));
        waitFor(() -> revision.preFileLayout.getVisibility() == View.VISIBLE && revision.fileName.startsWith("NP-"));
        revision.submitButton.performClick();
        awaitDialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(revision.isFinishing());
        assertTrue(backend.received("ServiceQcc/PostFsFiSite").isEmpty());
        JsonObject fa = get(backend.url() + "bu_qccmobile/ServiceQcc/GetDetailValidationFa?NO_QC=QC-BIN-2024-022").getAsJsonObject();
        assertEquals(revision.fileName, fa.getAsJsonObject("data").get("FSFI_FILENAME").getAsString());
    }

    /** The list searched down to one QC, whose row is tapped; the screen it starts, with the row's status checked. */
    private Activity openRow(TasklistActivity list, String noQc, String status) throws Exception {
        list.searchEdit.setText(noQc);
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals(status, list.adapter.items.get(0).getDOC_POSITION_STATUS());
        layOut(list.outstandingList);
        assertEquals(noQc, ((TextView) list.outstandingList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_no_qc)).getText().toString());
        list.outstandingList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnr_action).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(noQc, next.getStringExtra("no_qc"));
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return screen;
    }

    /** The sheet as OutstandingClickListener opens it at a QC's position 8. */
    private QcInputPertemuanActivity openSheet(String noQc) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QcInputPertemuanActivity.class);
        intent.putExtra("header", "Input Pertemuan");
        intent.putExtra("no_qc", noQc);
        return Robolectric.buildActivity(QcInputPertemuanActivity.class, intent).setup().get();
    }

    private ValidasiActivity openValidation(String noQc, int status) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValidasiActivity.class);
        intent.putExtra("header", "Validasi");
        intent.putExtra("no_qc", noQc);
        intent.putExtra("status", status);
        return Robolectric.buildActivity(ValidasiActivity.class, intent).setup().get();
    }

    private static RecyclerView popupList() {
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(com.calnovik.onepama.R.id.recyclerUser);
    }

    private SweetAlertDialog awaitDialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private InputPertemuanActivity openSummary() throws Exception {
        InputPertemuanActivity screen = (InputPertemuanActivity) openMenuEntry("QCM01");
        waitFor(() -> screen.contentScroll.getVisibility() == View.VISIBLE);
        return screen;
    }

    private void signIn(String user, String password, String nrp) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        JsonObject reply = post(backend.url() + "core.company.example/api/token", login).getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", nrp);
    }

    /** A tap on the home menu entry: AdapterMenuHome's ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab).get();
    }

    private ActivityController<? extends Activity> follow(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<Activity> controller = Robolectric.buildActivity(type, next).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

    private JsonElement post(String url, JsonObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) request.header("Authorization", token);
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string());
    }

    private JsonElement get(String url) throws Exception {
        Request request = new Request.Builder().url(url).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** NPT13: a new start picked for a dated step clears that step's end, on screen and in the step kept, so step 1 asks for the time frame again instead of sending the old end. */
    @Test
    public void sheetStepOneNewStartClearsTheStepsEnd() throws Exception {
        QcInputPertemuanActivity screen = (QcInputPertemuanActivity) openMenuEntry("NPT13");
        QcStepBaseFragment step = (QcStepBaseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        waitFor(() -> step.contentLayout.getVisibility() == View.VISIBLE);
        step.backgroundInput.setText("Oli tercampur debu");
        step.businessCaseInput.setText("Hemat 50 juta");
        layOut(step.timeframeList);
        step.timeframeList.getChildAt(0).findViewById(R.id.rlt_pick_start_langkah).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.DAY_OF_MONTH, 7);
        picker.updateDate(later.get(java.util.Calendar.YEAR), later.get(java.util.Calendar.MONTH), later.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        layOut(step.timeframeList);
        assertEquals("", ((EditText) step.timeframeList.getChildAt(0).findViewById(R.id.edt_end_langkah)).getText().toString());

        step.submitButton.performClick();
        idle();
        // no confirmation: the step's end (2024-03-20, before the new start) is not sent
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.received("ServiceQcc/UpdateOsipStep1").isEmpty());
    }

    /** The sheet of a QC the server does not know: step 1 shows the failure panel with its retry, not the form whose time frame never came. */
    @Test
    public void sheetOfAnUnknownQcShowsTheFailureWithoutTheForm() throws Exception {
        QcInputPertemuanActivity screen = openSheet("QC-BIN-2024-999");
        QcStepBaseFragment step = (QcStepBaseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_step);
        waitFor(() -> step.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, step.progressLayout.getVisibility());
        assertEquals(View.GONE, step.contentLayout.getVisibility());
    }

    /** Steps 4, 5 and 7 load again when the user comes back to the sheet; without the server they show the failure panel, the progress gone. */
    @Test
    public void sheetStepsThatCannotLoadAgainShowTheFailureWithoutTheProgress() throws Exception {
        closeStepsSixAndSeven(false);
        ActivityController<QcInputPertemuanActivity> four = sheet("QC-BIN-2024-007"), five = sheet("QC-BIN-2024-019"), seven = sheet("QC-BIN-2024-016");
        waitFor(() -> step(four) instanceof QcStep4Fragment && ((QcStep4Fragment) step(four)).adapter != null && step(five) instanceof QcStep5Fragment
                && ((QcStep5Fragment) step(five)).adapter != null && step(seven) instanceof QcStepSevenFragment && ((QcStepSevenFragment) step(seven)).adapter != null);
        QcStep4Fragment stepFour = (QcStep4Fragment) step(four);
        QcStep5Fragment stepFive = (QcStep5Fragment) step(five);
        QcStepSevenFragment stepSeven = (QcStepSevenFragment) step(seven);
        backend.shutdown();
        four.pause().resume();
        five.pause().resume();
        seven.pause().resume();
        waitFor(() -> stepFour.failedLayout.getVisibility() == View.VISIBLE && stepFive.failedLayout.getVisibility() == View.VISIBLE
                && stepSeven.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stepFour.loadingLayout.getVisibility());
        assertEquals(View.GONE, stepFive.loadingLayout.getVisibility());
        assertEquals(View.GONE, stepSeven.progressLayout.getVisibility());
    }

    /**
     * The sheet left (back) while a step loads: step 1 just opened; step 4 shown by step 5's Previous and step 7 by step 8's
     * (the server a step further, so their answers would move the sheet on), loading again as the user comes back. The
     * answers come to steps no longer attached and are let go.
     */
    @Test
    public void sheetLeftWhileAStepLoadsLetsTheAnswerGo() throws Exception {
        closeStepsSixAndSeven(true);
        ActivityController<QcInputPertemuanActivity> four = sheet("QC-BIN-2024-019"), seven = sheet("QC-BIN-2024-016");
        waitFor(() -> step(four) instanceof QcStep5Fragment && ((QcStep5Fragment) step(four)).adapter != null
                && step(seven) instanceof QcStep8Fragment && ((QcStep8Fragment) step(seven)).masterLayout.getVisibility() == View.VISIBLE);
        ((QcStep5Fragment) step(four)).btnPrevious.performClick();
        ((QcStep8Fragment) step(seven)).previousButton.performClick();
        waitFor(() -> step(four) instanceof QcStep4Fragment && ((QcStep4Fragment) step(four)).adapter != null
                && step(seven) instanceof QcStepSevenFragment && ((QcStepSevenFragment) step(seven)).adapter != null && noCallRunning());
        idle();
        int asked = backend.received("ServiceQcc/GetOneSheetDb").size();
        four.pause().resume().pause().stop().destroy();
        seven.pause().resume().pause().stop().destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QcInputPertemuanActivity.class).putExtra("no_qc", "QC-BIN-2024-011");
        Robolectric.buildActivity(QcInputPertemuanActivity.class, intent).create().start().stop().destroy();
        waitFor(() -> backend.received("ServiceQcc/GetOneSheetDb").size() == asked + 3 && noCallRunning());
        idle();
    }

    /** No OkHttp call on the way: OkHttp names a running call's thread after its URL and hands the answer to the main looper before it names it back. */
    private static boolean noCallRunning() {
        return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    /** QC-BIN-2024-016's step 6 kept (its sheet then at step 7) and, with a standardisation row, step 7 closed as well (at step 8). */
    private void closeStepsSixAndSeven(boolean seven) throws Exception {
        post(backend.url() + "bu_qccmobile/ServiceQcc/PostNewStandarization", JsonParser.parseString("{\"NO_QC\":\"QC-BIN-2024-016\",\"TRANS_ID\":\"\",\"DOCUMENT_NUMBER\":\"SOP-01\","
                + "\"DOCUMENT_TITLE\":\"SOP Hauling\",\"PIC_NRP\":\"10001\",\"PIC_NAME\":\"Budi\",\"CONTROLL_METHOD\":\"Audit\",\"PERIOD\":\"Bulanan\"}").getAsJsonObject());
        assertTrue(post(backend.url() + "bu_qccmobile/ServiceQcc/UpdateOsipStep6", JsonParser.parseString("{\"qc_no\":\"QC-BIN-2024-016\",\"ProjectResult\":\"Konsumsi solar 32 l/jam\","
                + "\"ProjectResultUrl\":\"http://127.0.0.1/files/qc/hauling.jpg\",\"Qcdsmp\":\"Solar turun 10%\"}").getAsJsonObject()).getAsJsonObject().get("status").getAsBoolean());
        if (seven) {
            assertTrue(post(backend.url() + "bu_qccmobile/ServiceQcc/UpdateOsipStep7", JsonParser.parseString("{\"qc_no\":\"QC-BIN-2024-016\"}").getAsJsonObject())
                    .getAsJsonObject().get("status").getAsBoolean());
        }
    }

    /** The sheet as OutstandingClickListener opens it, with its controller. */
    private static ActivityController<QcInputPertemuanActivity> sheet(String noQc) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QcInputPertemuanActivity.class).putExtra("header", "Input Pertemuan").putExtra("no_qc", noQc);
        return Robolectric.buildActivity(QcInputPertemuanActivity.class, intent).setup();
    }

    private static androidx.fragment.app.Fragment step(ActivityController<QcInputPertemuanActivity> sheet) {
        return sheet.get().getSupportFragmentManager().findFragmentById(R.id.frame_step);
    }
}
