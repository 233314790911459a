package com.calnovik.general.baya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.bmob.activity.BacklogHome;
import com.calnovik.general.baya.bmob.activity.BacklogInput;
import com.calnovik.general.baya.cheat.activity.CheatBacklog;
import com.calnovik.general.baya.daywork.activity.DayworkAddUnit;
import com.calnovik.general.baya.daywork.activity.DayworkCreate;
import com.calnovik.general.baya.daywork.activity.DayworkCreateSiteInstructionActivity;
import com.calnovik.general.baya.daywork.activity.DayworkMenu2;
import com.calnovik.general.baya.daywork.activity.DayworkSiteInstruction;
import com.calnovik.general.baya.daywork.activity.DayworkTasklistActivity;
import com.calnovik.general.baya.daywork.activity.DayworkTimesheetOutstanding;
import com.calnovik.general.baya.daywork.activity.DayworkItemDetail;
import com.calnovik.general.baya.daywork.activity.DayworkTaskList;
import com.calnovik.general.baya.cheat.activity.CheatCrackInput;
import com.calnovik.general.baya.cheat.activity.CheatInputConditionActivity;
import com.calnovik.general.baya.cheat.activity.CheatInspectionDetail;
import com.calnovik.general.baya.cheat.activity.CheatLCnUnit;
import com.calnovik.general.baya.cheat.activity.CheatMenuActivity;
import com.calnovik.general.baya.cheat.activity.CheatReportChassisCondition;
import com.calnovik.general.baya.cheat.activity.CheatRptChassisSummary;
import com.calnovik.general.baya.cheat.activity.CheatReviewInspection;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;
import com.calnovik.general.baya.cheat.model.ClsSpotLength;
import com.calnovik.general.baya.phd.activity.LoaderDataPHD;
import com.calnovik.general.baya.phd.activity.PHDActionTugas;
import com.calnovik.general.baya.phd.activity.PHDAssesmentResult;
import com.calnovik.general.baya.phd.activity.PHDMenu;
import com.calnovik.general.baya.phd.activity.PHDPenugasan;
import com.calnovik.general.baya.phd.activity.PHDSelfAssesment;
import com.calnovik.general.baya.siteinstruction.activity.SILoader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_iup;
import com.calnovik.onepama.table.general.tbl_dw_save_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_vw_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_vw_tasklist;
import com.calnovik.onepama.table.phd.phdLastResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.cheat.callback.SpotLengthCallback;
import app.backlog.ui.AddPartDialog;
import app.backlog.ui.BacklogHomeFragment;
import app.model.PartItem;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The general.baya module as the home menu opens it: the PHD daily health self assessment (BAYA01: the loader fills the
 * local tables and opens the menu; the assessment is scored by the backend and a result that is not OK becomes a
 * follow-up task, which the employee answers with a photo and the supervisor closes; today's results by department),
 * the site instruction steps (BAYA08) and the screens that only show their layout; then the refusals they rest on.
 * baya.json holds the PHD people 80010001 (employee, supervisor 80010002), 80010002, 80010003 (assessed today,
 * Dalam Pengawasan, its task waiting for 80010002) and 80010004 (another department).
 */
@RunWith(RobolectricTestRunner.class)
public class BayaTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void tearDown() throws Exception {
        CheatInputConditionActivity.instance = null;
        DayworkCreate.instance = null;
        DayworkAddUnit.activeInstance = null;
        try {
            backend.shutdown();
        } catch (Exception alreadyDown) {
            // the refused-load case stops it itself
        }
    }

    /** BAYA01: the loader stores the PHD references and opens the menu with the user's latest result. */
    @Test
    public void loaderOpensTheMenuWithTheLatestResult() throws Exception {
        signIn("80010001", "Baya#2024");
        PHDMenu menu = phdMenu();
        assertEquals("Rudi Hartono(80010001)", menu.identityView.getText().toString());
        assertEquals("[Belum Melakukan penilaian]", menu.predikatView.getText().toString());
        assertEquals("MESS DALAM", menu.locationView.getText().toString());
        assertEquals("", last("ServicePHD/loadDataReference").getRequestUrl().queryParameter("nrp"));
    }

    /** The PHD menu opened while the user's PHD data is not on the phone closes instead of stopping. */
    @Test
    public void menuWithoutTheUsersDataCloses() throws Exception {
        signIn("80010001", "Baya#2024");
        PHDMenu menu = (PHDMenu) start(new Intent(RuntimeEnvironment.getApplication(), PHDMenu.class).putExtra("header", "PHD Menu"));
        assertTrue(menu.isFinishing());
    }

    /**
     * The self assessment with a photo: the backend scores it (Pilek: Dalam Pengawasan), the menu shows the result on
     * its colour, a second assessment is turned away, and the follow-up task waits in Penugasan.
     */
    @Test
    public void selfAssessmentIsScoredAndOpensAFollowUp() throws Exception {
        signIn("80010001", "Baya#2024");
        PHDMenu menu = phdMenu();
        menu.selfAssessmentLayout.performClick();
        PHDSelfAssesment form = (PHDSelfAssesment) next(menu);
        assertEquals("Rudi Hartono(80010001)", form.nameText.getText().toString());

        form.imagePath = photo("PHD_selfie.jpg").getAbsolutePath();
        form.doUpload(form.imagePath);
        waitFor(() -> "PHD_selfie.jpg".equals(form.attachmentNameText.getText().toString()));
        assertEquals(1, backend.received("UploadFile/UploadPHD").size());

        answer(form, R.id.q1, "MESS DALAM");
        answer(form, R.id.q2, "Sudah");
        for (int q : new int[]{R.id.q3, R.id.q5, R.id.q6}) answer(form, q, "Tidak");
        answer(form, R.id.q8, "Ya");
        answer(form, R.id.q9, "Ya");
        form.runnyNoseCheck.setChecked(true);
        form.buttonLayout.performClick();
        waitFor(() -> dialogText().contains("Assesment anda berhasil."));
        JsonObject sent = body(last("ServicePHD/submitAssesment"));
        assertEquals("80010001", sent.get("nrp").getAsString());
        assertEquals("MESS DALAM", sent.get("q1").getAsString());
        assertEquals("PHD_selfie.jpg", sent.get("q4").getAsString());
        assertEquals("Pilek", sent.get("q7").getAsString());

        assertEquals("[Dalam Pengawasan]", menu.predikatView.getText().toString());
        assertEquals("1.0", menu.scoreView.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.phd_bg_result_dp),
                ((ColorDrawable) menu.headerLayout.getBackground()).getColor());
        menu.selfAssessmentLayout.performClick();
        waitFor(() -> dialogText().contains("Anda sudah melakukan assesment hari ini"));

        menu.penugasanLayout.performClick();
        PHDPenugasan tasks = (PHDPenugasan) next(menu);
        waitFor(() -> tasks.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("1", tasks.scoreText.getText().toString());
        assertEquals("1", tasks.s1CountText.getText().toString());
        assertEquals("0", tasks.approvalCountText.getText().toString());
    }

    /**
     * The follow-up round: the employee sends the follow-up photo (S1 to S2, a follow up without a photo is refused),
     * the supervisor sees it among the tasks to approve and approves it, which closes it.
     */
    @Test
    public void followUpGoesToTheSupervisorWhoClosesIt() throws Exception {
        signIn("80010001", "Baya#2024");
        submitAssessment("Pilek");
        PHDMenu menu = phdMenu();
        menu.penugasanLayout.performClick();
        PHDPenugasan tasks = (PHDPenugasan) next(menu);
        waitFor(() -> tasks.contentLayout.getVisibility() == View.VISIBLE);
        tasks.followUpLayout.performClick();
        PHDActionTugas followUp = (PHDActionTugas) next(tasks);
        waitFor(() -> followUp.masterLayout.getVisibility() == View.VISIBLE && followUp.detail != null);
        assertEquals("S1", followUp.statusText.getText().toString());
        assertEquals("Follow Up", followUp.btnApprove.getText().toString());
        assertEquals("Dalam Pengawasan", followUp.predicateText.getText().toString());

        followUp.btnApprove.performClick();
        waitFor(() -> dialogText().contains("Lampirkan foto follow up."));
        ShadowDialog.getLatestDialog().dismiss();

        followUp.photoPath = photo("PHD_followup.jpg").getAbsolutePath();
        followUp.doUpload(followUp.photoPath);
        waitFor(() -> followUp.removeImage.getVisibility() == View.VISIBLE);
        followUp.btnApprove.performClick();
        waitFor(() -> dialogText().contains("Follow up dikirim ke atasan."));
        assertEquals("PHD_followup.jpg", body(last("ServicePHD/actionPenugasan")).get("file_follow_up").getAsString());

        // the supervisor on their own phone: no PHD data of today stored yet, so the loader syncs
        SugarRecord.deleteAll(phdLastResult.class);
        signIn("80010002", "Baya#2025");
        PHDMenu bossMenu = phdMenu();
        bossMenu.penugasanLayout.performClick();
        PHDPenugasan bossTasks = (PHDPenugasan) next(bossMenu);
        waitFor(() -> bossTasks.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("2", bossTasks.approvalCountText.getText().toString());
        assertEquals(View.VISIBLE, bossTasks.approvalFollowUpLayout.getVisibility());

        String pid = body(last("ServicePHD/actionPenugasan")).get("pid").getAsString();
        PHDActionTugas approval = (PHDActionTugas) start(new Intent(bossTasks, PHDActionTugas.class)
                .putExtra("header", "Proses Tugas").putExtra("pid", pid));
        waitFor(() -> approval.detail != null);
        assertEquals("S2", approval.statusText.getText().toString());
        assertEquals(View.VISIBLE, approval.supervisorBarLayout.getVisibility());
        assertEquals(View.VISIBLE, approval.cancelButton.getVisibility());
        approval.noteEdit.setText("Istirahat yang cukup");
        approval.btnApprove.performClick();
        waitFor(() -> dialogText().contains("Tugas selesai."));
        JsonObject sent = body(last("ServicePHD/actionPenugasan"));
        assertTrue(sent.get("approve").getAsBoolean());
        assertEquals("Istirahat yang cukup", sent.get("pesan").getAsString());

        JsonObject open = post("ServicePHD/getTugas", "{}");
        assertEquals(1, open.getAsJsonArray("tugas").size());
    }

    /** Hasil pengisian: today's results of the department with their status; the search keeps the matching names. */
    @Test
    public void resultsListTodaysAssessmentsOfTheDepartment() throws Exception {
        signIn("80010002", "Baya#2025");
        PHDMenu menu = phdMenu();
        menu.statistikLayout.performClick();
        PHDAssesmentResult results = (PHDAssesmentResult) next(menu);
        waitFor(() -> results.sectionLayout.getVisibility() == View.VISIBLE && results.adapter.getItemCount() == 4);
        assertEquals(View.GONE, results.districtLayout.getVisibility());
        assertEquals(View.VISIBLE, results.departmentLayout.getVisibility());
        JsonObject filter = body(last("ServicePHD/hasilAssesment"));
        assertEquals("PLT", filter.get("dept").getAsString());
        assertEquals("ALL", filter.get("status").getAsString());
        assertTrue(texts(row(results.sectionList, 2)).contains("PLT 80010003 - Joko Susilo"));
        assertTrue(texts(row(results.sectionList, 2)).contains("Status : Dalam Pengawasan"));
        assertEquals("-", ((TextView) row(results.sectionList, 0).findViewById(R.id.txt_score)).getText().toString());

        results.statusSpinner.setSelection(4);
        results.showButton.performClick();
        waitFor(() -> results.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("STOP", body(last("ServicePHD/hasilAssesment")).get("status").getAsString());

        results.statusSpinner.setSelection(0);
        results.showButton.performClick();
        waitFor(() -> results.adapter.getItemCount() == 4 && results.sectionLayout.getVisibility() == View.VISIBLE);
        results.searchField.setText("joko");
        waitFor(() -> results.adapter.getItemCount() == 1);
    }

    /** A missing answer is caught on the form; an ended session leaves the loader on its retry panel. */
    @Test
    public void incompleteFormAndRefusedLoad() throws Exception {
        signIn("80010001", "Baya#2024");
        PHDMenu menu = phdMenu();
        menu.selfAssessmentLayout.performClick();
        PHDSelfAssesment form = (PHDSelfAssesment) next(menu);
        answer(form, R.id.q1, "MESS LUAR");
        form.normalCheck.setChecked(true);
        form.buttonLayout.performClick();
        waitFor(() -> dialogText().contains("Pastikan semua terisi!"));
        assertTrue(backend.received("ServicePHD/submitAssesment").isEmpty());

        JsonObject entry = entry("BAYA01");
        backend.shutdown();
        LoaderDataPHD loader = (LoaderDataPHD) launch(entry);
        waitFor(() -> loader.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loader.progressLayout.getVisibility());
        assertFalse(loader.isFinishing());
    }

    /** BAYA08: the site instruction's Next goes to the second step and stays there, Kembali goes back to the first. */
    @Test
    public void siteInstructionStepsMoveBetweenTheFirstTwo() throws Exception {
        signIn("p10001", "Pama#2024");
        SILoader steps = (SILoader) open("BAYA08");
        assertEquals(3, steps.progressBar.getStateDescriptionData().length);
        assertEquals(1, steps.progressBar.getCurrentStateNumber());
        steps.nextButton.performClick();
        steps.nextButton.performClick();
        assertEquals(2, steps.progressBar.getCurrentStateNumber());
        steps.previewButton.performClick();
        assertEquals(1, steps.progressBar.getCurrentStateNumber());
    }

    /** The screens that only show their layout open from their entries with their title. */
    @Test
    public void layoutOnlyScreensOpenFromTheirEntries() throws Exception {
        signIn("p10001", "Pama#2024");
        String[][] entries = {{"BAYA02", "Upload Follow Up Assesment"}, {"BAYA03", "Inspect Vessel"}, {"BAYA04", "Inspect Vessel List"},
                {"BAYA05", "Inspect Vessel Spot"}, {"BAYA06", "Master Data Vessel"}, {"BAYA07", "Vector Report"},
                {"BAYA09", "Site Instruction: Tambah Lokasi"}, {"BAYA10", "Approval Follow Up Backlog"}};
        for (String[] entry : entries) {
            Activity screen = open(entry[0]);
            assertTrue(entry[0], texts(screen.getWindow().getDecorView()).contains("[" + entry[1] + "]"));
        }
        Activity daywork = open("BAYA11");
        assertNotNull(daywork.findViewById(com.calnovik.onepama.general.R.id.prgs_master));
    }

    /**
     * BAYA12 Champion: the menu shows the CHAMPION profile; an inspection of a unit picked from the unit list with one
     * crack (spot 2 of 200, 50 long: 25 %) is saved, then listed first in Review Inspection and opened in its detail.
     */
    @Test
    public void championInspectionWithACrackIsSavedAndReviewed() throws Exception {
        signIn("80010001", "Baya#2024");
        CheatMenuActivity menu = championMenu();
        assertEquals("Rudi Hartono", menu.usernameText.getText().toString());
        assertEquals("BAYA", menu.siteLocText.getText().toString());

        menu.inputCard.performClick();
        CheatInputConditionActivity input = (CheatInputConditionActivity) next(menu);
        assertFalse(input.submitButton.isEnabled());
        input.unitButton.performClick();
        CheatLCnUnit units = (CheatLCnUnit) next(input);
        waitFor(() -> units.listView.getVisibility() == View.VISIBLE);
        assertEquals("3/3", units.countText.getText().toString());
        units.searchField.setText("1001");
        waitFor(() -> units.adapter.getItemCount() == 1);
        row(units.listView, 0).findViewById(R.id.cl_master).performClick();
        assertTrue(units.isFinishing());
        assertEquals("HD1001", input.equipNoText.getText().toString());
        assertTrue(input.submitButton.isEnabled());

        input.addCrackButton.performClick();
        Intent crackIntent = shadowOf(input).getNextStartedActivityForResult().intent;
        CheatCrackInput crack = (CheatCrackInput) start(crackIntent);
        waitFor(() -> crack.spotAdapter.getCount() == 3);
        crack.spotSpinner.setSelection(1, false);
        crack.spotSpinner.getOnItemSelectedListener().onItemSelected(crack.spotSpinner, null, 1, 1);
        crack.sideSpinner.setSelection(0, false);
        assertEquals("200", crack.spotLengthInput.getText().toString());
        crack.actualLengthInput.setText("50");
        assertEquals("25.00 %", crack.percentText.getText().toString());
        crack.saveButton.performClick();
        tap("Yes");
        waitFor(crack::isFinishing);
        JsonObject saved = body(last("ServiceCheat/SaveCrackItem"));
        assertEquals(input.unitCode, saved.get("transaction_id").getAsString());
        assertEquals("2", saved.get("spot").getAsString());
        assertEquals(50, saved.get("crack_length").getAsInt());
        shadowOf(input).receiveResult(crackIntent, shadowOf(crack).getResultCode(), shadowOf(crack).getResultIntent());
        assertEquals("1 Items", input.crackCountText.getText().toString());

        input.submitButton.performClick();
        waitFor(input::isFinishing);
        JsonObject inspection = JsonParser.parseString(JsonParser.parseString(
                last("ServiceCheat/SaveInspection").getBody().clone().readUtf8()).getAsString()).getAsJsonObject();
        assertEquals("HD1001", inspection.get("equip_no").getAsString());
        assertEquals("80010001", inspection.get("input_by").getAsString());

        menu.reportAllCard.performClick();
        CheatReviewInspection review = (CheatReviewInspection) next(menu);
        waitFor(() -> review.inspectionAdapter != null && review.inspectionAdapter.getItemCount() == 2);
        assertEquals("BAYA", last("ServiceCheat/GetListInspection").getRequestUrl().queryParameter("district"));
        View newest = row(review.listView, 0);
        assertEquals("HD1001", ((TextView) newest.findViewById(R.id.tv_cht_cnunit)).getText().toString());
        assertEquals("1 Items", ((TextView) newest.findViewById(R.id.tv_cht_crack_count)).getText().toString());
        newest.findViewById(R.id.cl_cht_mater).performClick();
        CheatInspectionDetail detail = (CheatInspectionDetail) next(review);
        waitFor(() -> detail.equipNoText.getText().toString().equals("HD1001"));
        assertEquals("1 Items", detail.crackCountText.getText().toString());
    }

    /**
     * An inspection that the backend refuses (here for a session that has ended) or that cannot reach it lets go of the
     * screen: the waiting dialog closes under the retry prompt.
     */
    @Test
    public void championInspectionThatIsNotSavedLetsGoOfTheScreen() throws Exception {
        signIn("80010001", "Baya#2024");
        CheatMenuActivity menu = championMenu();
        menu.inputCard.performClick();
        CheatInputConditionActivity input = (CheatInputConditionActivity) next(menu);
        input.unitButton.performClick();
        CheatLCnUnit units = (CheatLCnUnit) next(input);
        waitFor(() -> units.listView.getVisibility() == View.VISIBLE);
        row(units.listView, 0).findViewById(R.id.cl_master).performClick();
        backend.endSessions();
        input.submitButton.performClick();
        waitFor(() -> dialogText().contains("Try Again"));
        assertFalse(ApiContainer.progressDialog.isShowing());

        tap("Cancel");
        backend.shutdown();
        input.submitButton.performClick();
        waitFor(() -> dialogText().contains("Try Again"));
        assertFalse(ApiContainer.progressDialog.isShowing());
        assertFalse(input.isFinishing());
    }

    /**
     * BAYA12's chassis card lists the district's inspected units, but a row stops as it is drawn on the code's empty
     * colour (the condition screen is tested on its own: a late frame of this list would stop again in its steps).
     */
    @Test
    public void championChassisReportsStopOnTheCodesEmptyColours() throws Exception {
        signIn("80010001", "Baya#2024");
        CheatMenuActivity menu = championMenu();
        menu.chassisCard.performClick();
        Intent sent = shadowOf(menu).getNextStartedActivity();
        assertEquals(CheatRptChassisSummary.class.getName(), sent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<CheatRptChassisSummary> summary =
                Robolectric.buildActivity(CheatRptChassisSummary.class, sent);
        assertTrue(stopsOnEmptyColour(() -> {
            summary.setup();
            waitFor(() -> summary.get().adapter != null);
            row(summary.get().listView, 0);
        }, "ChassisSummaryAdapter.onBindViewHolder"));
        assertEquals("BAYA", last("ServiceCheat/GetReportChassisSummary").getRequestUrl().queryParameter("district"));
        assertEquals("HD1002", summary.get().summaries.get(0).getEquip_no());
    }

    /** The unit's condition, opened with the intent a chassis row sends, shows its score and stops on its spots' colour. */
    @Test
    public void chassisConditionStopsOnItsSpotsColour() throws Exception {
        signIn("80010001", "Baya#2024");
        org.robolectric.android.controller.ActivityController<CheatReportChassisCondition> condition = Robolectric.buildActivity(
                CheatReportChassisCondition.class, new Intent(RuntimeEnvironment.getApplication(), CheatReportChassisCondition.class).putExtra("equip_no", "HD1002"));
        assertTrue(stopsOnEmptyColour(() -> {
            condition.setup();
            waitFor(() -> condition.get().masterLayout.getVisibility() == View.VISIBLE);
            row(condition.get().spotList, 0);
        }, "SpotConditionAdapter.onBindViewHolder"));
        assertEquals("HD1002", last("ServiceCheat/GetReportChassisDetail").getRequestUrl().queryParameter("equipNo"));
        assertEquals("HD1002", condition.get().unitText.getText().toString());
    }

    private interface Steps {
        void run() throws Exception;
    }

    /** Whether the steps stop where the code parses its empty colour, in the given method. */
    private static boolean stopsOnEmptyColour(Steps steps, String where) throws Exception {
        try {
            steps.run();
            return false;
        } catch (StringIndexOutOfBoundsException e) {
            String trace = java.util.Arrays.toString(e.getStackTrace());
            return trace.contains("Color.parseColor") && trace.contains(where);
        }
    }

    /** A backlog row opens CheatBacklog with its transaction: the open cracks of the inspection (the repaired one is not). */
    @Test
    public void championBacklogListsTheOpenCracks() throws Exception {
        signIn("80010001", "Baya#2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheatBacklog.class);
        intent.putExtra("transaction_id", "BAYA-20240105080000");
        CheatBacklog backlog = (CheatBacklog) start(intent);
        waitFor(() -> backlog.tvUnit.getText().toString().equals("HD1002"));
        assertEquals("1 Items", backlog.tvBCLCount.getText().toString());
        assertEquals("OPEN", ((TextView) row(backlog.rvBacklog, 0).findViewById(R.id.tv_cht_bcl_status)).getText().toString());
        assertEquals(1, backlog.rvBacklog.getAdapter().getItemCount());
    }

    /**
     * The crack form refuses an empty length itself and a crack longer than its spot through the backend; spots whose
     * labels carry letters after the number are listed in the order of their numbers.
     */
    @Test
    public void championCrackRulesRefuseEmptyAndTooLong() throws Exception {
        signIn("80010001", "Baya#2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheatCrackInput.class);
        intent.putExtra("mode", "new");
        intent.putExtra("equip_no", "HD1003");
        intent.putExtra("egi", "HD785-7");
        intent.putExtra("district", "BAYA");
        intent.putExtra("trans_id", "BAYA-20991231000000");
        intent.putExtra("date", "31 Dec 2099");
        intent.putExtra("time", "00:00");
        intent.putExtra("username", "80010001");
        CheatCrackInput crack = (CheatCrackInput) start(intent);
        waitFor(() -> crack.spotAdapter.getCount() == 3);
        crack.spotSpinner.setSelection(0, false);
        crack.spotSpinner.getOnItemSelectedListener().onItemSelected(crack.spotSpinner, null, 0, 0);
        crack.sideSpinner.setSelection(0, false);
        crack.saveButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Actual crack belum diisi."));
        ShadowDialog.getLatestDialog().dismiss();

        crack.actualLengthInput.setText("130");
        crack.saveButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Actual crack harus 1 sampai 120."));
        assertFalse(crack.isFinishing());

        new SpotLengthCallback(crack).onResponse(null, retrofit2.Response.success(new Gson().fromJson(
                "{\"status\":true,\"data\":{\"listRefSpot\":[{\"spot\":\"10 A\"},{\"spot\":\"2 A\"}]}}",
                new TypeToken<ClsResponseApi<ClsSpotLength>>() {}.getType())));
        assertEquals("[2 A, 10 A]", crack.spotItems.toString());
    }

    /**
     * BAYA13, the backlog form: each field is asked for, then a part; the part search goes to the backend with the
     * form's unit (an unregistered part leaves the save button off); a part row's delete takes it off; the backlog
     * with a part reaches the backend, which keeps it under the sender.
     */
    @Test
    public void backlogFormAsksForItsFieldsAndAPartThenSendsTheBacklog() throws Exception {
        signIn("80010001", "Baya#2024");
        BacklogInput form = (BacklogInput) open("BAYA13");
        form.submitButton.performClick();
        assertEquals("Pastikan field terisi", ShadowToast.getTextOfLatestToast());
        fillBacklog(form);
        form.submitButton.performClick();
        assertEquals("Tambahkan part backlog!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("ServiceBacklogMobile/CreateBacklog").isEmpty());

        form.addPartButton.performClick();
        idle();
        AddPartDialog dialog = form.addPartDialog;
        assertTrue(dialog.getDialog().isShowing());
        dialog.partNumberLayout.getEditText().setText("600-999-0000");
        dialog.partNumberLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        waitFor(() -> !backend.received("ServiceBacklogMobile/CheckBacklogPart").isEmpty());
        RecordedRequest search = last("ServiceBacklogMobile/CheckBacklogPart");
        assertEquals("HD1001", search.getRequestUrl().queryParameter("unit"));
        assertEquals("600-999-0000", search.getRequestUrl().queryParameter("partnumber"));
        assertEquals("Searching..", dialog.partNumberLayout.getHelperText().toString());
        assertFalse(dialog.saveButton.isEnabled());
        dialog.dismiss();

        // the parts as the dialog's save adds them
        for (String no : new String[]{"600-211-1231", "07000-B2065"}) {
            PartItem part = new PartItem();
            part.partNo = no;
            part.quantity = 2;
            form.partItems.add(part);
        }
        form.partAdapter.notifyDataSetChanged();
        row(form.partList, 0).findViewById(R.id.btn_delete).performClick();
        assertEquals(1, form.partItems.size());
        assertEquals("07000-B2065", form.partItems.get(0).partNo);

        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Oops!"));
        assertEquals(1, backend.received("ServiceBacklogMobile/CreateBacklog").size());
        assertEquals(token, last("ServiceBacklogMobile/CreateBacklog").getHeader("Authorization"));
    }

    /** A backlog that cannot reach the server is offered again. */
    @Test
    public void backlogThatCannotBeSentOffersARetry() throws Exception {
        signIn("80010001", "Baya#2024");
        BacklogInput form = (BacklogInput) open("BAYA13");
        fillBacklog(form);
        form.partItems.add(new PartItem());
        backend.shutdown();
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Try Again"));
        assertTrue(dialogText().contains("Maaf ada kendala pada sistem."));
    }

    private static void fillBacklog(BacklogInput form) {
        form.layoutTanggal.getEditText().setText(ApiContainer.formatDate(new java.util.Date(), "dd MMM yyyy"));
        form.layoutSection.getEditText().setText("Wheel");
        form.layoutUnit.getEditText().setText("HD1001");
        form.layoutHmUnit.getEditText().setText("12500");
        form.layoutTrouble.getEditText().setText("Kebocoran oli");
        form.layoutTingkatKerusakan.getEditText().setText("Sedang");
    }

    /**
     * BAYA17, the backlog home (BacklogHome) opens on its home tab, the unit list BacklogHomeFragment: page 1 of the
     * "wheel" units of site "baya" (the track unit and the other site's are not sent); laid out to its end it asks
     * page 2 with site "BAYA", answered with no content, so the loading row goes and the list ends. The rows' unit
     * text stays empty: the adapter sets it to null.
     */
    @Test
    public void backlogHomeListsTheSitesWheelUnitsPageByPage() throws Exception {
        signIn("80010001", "Baya#2024");
        BacklogHome host = (BacklogHome) open("BAYA17");
        BacklogHomeFragment home = host.homeFragment;
        assertTrue(home.isAdded());
        assertEquals(home, host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        assertEquals(R.id.bmob_mn_home, host.navView.getSelectedItemId());
        waitFor(() -> home.recyclerView.getVisibility() == View.VISIBLE);
        RecordedRequest first = backend.received("ServiceBacklogMobile/BacklogListUnit").get(0);
        assertEquals("wheel", first.getRequestUrl().queryParameter("section"));
        assertEquals("baya", first.getRequestUrl().queryParameter("site"));
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        assertEquals(token, first.getHeader("Authorization"));
        assertEquals("", ((TextView) row(home.recyclerView, 0).findViewById(R.id.tv_unit)).getText().toString());

        waitFor(() -> home.reachedEnd);
        RecordedRequest next = last("ServiceBacklogMobile/BacklogListUnit");
        assertEquals("BAYA", next.getRequestUrl().queryParameter("site"));
        assertEquals("2", next.getRequestUrl().queryParameter("page"));
        assertEquals(2, home.adapter.getItemCount());
        assertEquals(View.GONE, home.noDataView.getVisibility());
    }

    /**
     * BAYA17's bottom navigation: the task and report tabs swap their fragments into the host in place of the unit
     * list; back on home the list is shown again, asked anew from page 1.
     */
    @Test
    public void backlogHomeTabsSwapTheirFragments() throws Exception {
        signIn("80010001", "Baya#2024");
        BacklogHome host = (BacklogHome) open("BAYA17");
        waitFor(() -> host.homeFragment.reachedEnd);
        int asked = backend.received("ServiceBacklogMobile/BacklogListUnit").size();

        host.navView.setSelectedItemId(R.id.bmob_mn_task);
        idle();
        assertEquals(host.taskFragment, host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        assertFalse(host.homeFragment.isAdded());

        host.navView.setSelectedItemId(R.id.bmob_mn_report);
        idle();
        assertEquals(host.reportFragment, host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        assertFalse(host.taskFragment.isAdded());

        host.navView.setSelectedItemId(R.id.bmob_mn_home);
        idle();
        assertEquals(host.homeFragment, host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        waitFor(() -> backend.received("ServiceBacklogMobile/BacklogListUnit").size() > asked
                && host.homeFragment.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("1", backend.received("ServiceBacklogMobile/BacklogListUnit").get(asked).getRequestUrl().queryParameter("page"));
    }

    /**
     * BAYA14 lists the daywork timesheets kept on the phone (as the daywork sync leaves them); the IUP filter is
     * offered, with ALL and the phone's IUPs, only to a user of the company pama.
     */
    @Test
    public void outstandingDayworkListsTheStoredTimesheetsAndOffersIupToPamaOnly() throws Exception {
        signIn("80010001", "Baya#2024");
        tbl_dw_vw_timesheet t = new tbl_dw_vw_timesheet();
        t.setId_dw("DW-0001");
        t.setTanggal_dw("2026-12-01");
        t.setJam_dw("07:00");
        t.setStatus("VALIDATING");
        t.setDesk_pekerjaan("Perbaikan jalan hauling");
        t.setLokasi("PIT 2");
        t.setIup("IUP-A");
        t.setCreated_name("Rudi Hartono");
        SugarRecord.save(t);
        tbl_dw_iup iup = new tbl_dw_iup();
        iup.setIup("IUP-A");
        SugarRecord.save(iup);

        DayworkTimesheetOutstanding list = (DayworkTimesheetOutstanding) open("BAYA14");
        View first = row(list.recyclerView, 0);
        assertEquals("DW-0001", ((TextView) first.findViewById(R.id.tv_dw_id)).getText().toString());
        assertEquals("VALIDATING", ((TextView) first.findViewById(R.id.tv_dw_status)).getText().toString());
        assertEquals("PIT 2 - IUP-A", ((TextView) first.findViewById(R.id.tv_dw_location)).getText().toString());
        assertEquals(6, list.statusSpinner.getAdapter().getCount());
        assertEquals(View.GONE, list.iupLayout.getVisibility());

        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("daywork_user_company", "PAMA");
        DayworkTimesheetOutstanding pama = (DayworkTimesheetOutstanding) open("BAYA14");
        assertEquals(View.VISIBLE, pama.iupLayout.getVisibility());
        assertEquals(2, pama.iupSpinner.getAdapter().getCount());
        assertEquals("IUP-A", pama.iupSpinner.getAdapter().getItem(1));
    }

    /**
     * BAYA16 "Approval Daywork" lists the timesheets of the phone's daywork task view (nothing of the code fills it;
     * with none the list says so); Reject opens the reason and turns into Cancel, Detail opens DayworkItemDetail with
     * the number as its header. Approve and the reject's Send build the approval only: they read the user's daywork
     * group ("daywork_user_gp"), which no code stores, so they fail on it and nothing reaches AddApproval.
     */
    @Test
    public void dayworkApprovalListsThePhonesTasksWithRejectAndDetail() throws Exception {
        signIn("80010002", "Baya#2025");
        DayworkTaskList empty = (DayworkTaskList) open("BAYA16");
        assertEquals(View.VISIBLE, empty.noDataView.getVisibility());

        tbl_dw_vw_tasklist t = new tbl_dw_vw_tasklist();
        t.setId_dw("DW-0007");
        t.setCreated_date("2026-12-01 07:00");
        t.setDesk_pekerjaan("Perbaikan jalan hauling");
        t.setJenis_pekerjaan("Grading");
        t.setLokasi("PIT 2");
        t.setDistrict("BAYA");
        t.setPIC("Andi Saputra");
        t.setCreated_name("Rudi Hartono");
        t.setStatus("APPROVING");
        SugarRecord.save(t);
        DayworkTaskList list = (DayworkTaskList) open("BAYA16");
        assertEquals("Approval Daywork", list.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, list.noDataView.getVisibility());
        View first = row(list.recyclerView, 0);
        assertEquals("[DW-0007][APPROVING][2026-12-01 07:00][Perbaikan jalan hauling][Grading][PIT 2 - BAYA][Andi Saputra][Rudi Hartono]",
                texts(first).substring(0, texts(first).indexOf("[Detail]")));

        TextView reject = first.findViewById(R.id.btn_dw_reject);
        reject.performClick();
        idle();
        assertEquals("Cancel", reject.getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.lnr_dw_reason).getVisibility());
        reject.performClick();
        idle();
        assertEquals("Reject", reject.getText().toString());

        try {
            first.findViewById(R.id.btn_dw_approve).performClick();
            throw new AssertionError("approved without a daywork group");
        } catch (NumberFormatException noGroup) {
            // Integer.parseInt of the group no code stores
        }
        ((TextView) first.findViewById(R.id.edt_dw_note)).setText("Jam kerja tidak sesuai");
        try {
            first.findViewById(R.id.btn_dw_send_reject).performClick();
            throw new AssertionError("rejected without a daywork group");
        } catch (NumberFormatException noGroup) {
            // the same group, read for the approval and the note
        }
        assertTrue(backend.received("DayworkService/AddApproval").isEmpty());

        first.findViewById(R.id.btn_dw_detail).performClick();
        Activity detail = next(list);
        assertTrue(detail instanceof DayworkItemDetail);
        assertEquals("DW-0007", detail.getIntent().getStringExtra("header"));
        assertEquals("DW-0007", detail.getIntent().getStringExtra(""));
    }

    /**
     * BAYA15 "Daywork Menu": the entries follow the privileges (80010001 may create site instructions, 80010002 only
     * read them); the list shows the instructions, newest first, and one open to timesheets starts the form, which
     * refuses a timesheet without its date.
     */
    @Test
    public void dayworkMenuFollowsThePrivilegesAndListsTheSiteInstructions() throws Exception {
        signIn("80010002", "Baya#2025");
        DayworkMenu2 reader = dayworkMenu();
        assertEquals(View.GONE, reader.createSiteView.getVisibility());
        assertEquals(View.VISIBLE, reader.siteInstructionView.getVisibility());

        signIn("80010001", "Baya#2024");
        DayworkMenu2 menu = dayworkMenu();
        assertEquals(View.VISIBLE, menu.createSiteView.getVisibility());
        assertEquals(View.VISIBLE, menu.taskView.getVisibility());
        DayworkSiteInstruction list = siteInstructions(menu);
        assertEquals(View.VISIBLE, list.createButton.getVisibility());
        View closed = row(list.instructionView, 0);
        assertEquals("SI/BAYA/OFC/0002", ((TextView) closed.findViewById(R.id.tv_si_number)).getText().toString());
        assertEquals(View.GONE, closed.findViewById(R.id.lnr_create_daywork).getVisibility());
        View open = row(list.instructionView, 1);
        assertEquals("Perbaikan jalan hauling KM 3", ((TextView) open.findViewById(R.id.tv_detail)).getText().toString());

        list.searchEdit.setText("hauling");
        idle();
        assertEquals(1, list.instructionView.getAdapter().getItemCount());
        row(list.instructionView, 0).findViewById(R.id.lnr_create_daywork).performClick();
        DayworkCreate form = (DayworkCreate) next(list);
        assertEquals("CREATE", form.mode);
        assertEquals("SI/BAYA/PRJ/0001", form.siNumber);
        assertEquals("IUP-A", form.iupText.getText().toString());
        assertEquals("Perbaikan jalan hauling KM 3", form.jobDeskText.getText().toString());
        form.jobDescription.setText("Grading jalan hauling");
        form.saveButton.performClick();
        idle();
        assertNotNull(find(form.getWindow().getDecorView(), "Pilih tanggal daywork!"));
    }

    /** The site instruction wizard: the references, a number asked for the IUP and work type, the instruction saved. */
    @Test
    public void siteInstructionWizardTakesANumberAndSavesTheInstruction() throws Exception {
        signIn("80010001", "Baya#2024");
        DayworkMenu2 menu = dayworkMenu();
        menu.createSiteView.performClick();
        DayworkCreateSiteInstructionActivity wizard = (DayworkCreateSiteInstructionActivity) next(menu);
        waitFor(() -> wizard.lnrMaster.getVisibility() == View.VISIBLE);
        assertEquals(2, wizard.spnIup.getAdapter().getCount());
        assertEquals("Project", wizard.spnLokasi.getSelectedItem().toString());

        wizard.btnNext.performClick();
        waitFor(() -> wizard.SINumber != null);
        assertEquals("SI/BAYA/PRJ/0003", wizard.tvNumberSI.getText().toString());
        JsonObject asked = body(last("DayworkService/reqInstructionNum"));
        assertEquals(1, asked.get("iup_id").getAsInt());
        assertEquals(1, asked.get("id_work_type").getAsInt());

        wizard.edtUraianPekerjaan.setText("Timbunan jalan baru");
        wizard.btnNext.performClick();
        waitFor(() -> wizard.pgData.getCurrentStateNumber() == 3);
        assertEquals("SI/BAYA/PRJ/0003", wizard.tvSubmitNumberSI.getText().toString());
        assertEquals("Project", body(last("DayworkService/SaveInstruction")).get("location").getAsString());

        wizard.btnNext.performClick();
        DayworkSiteInstruction list = (DayworkSiteInstruction) next(wizard);
        waitFor(() -> list.instructionList.size() == 3);
        View first = row(list.instructionView, 0);
        assertEquals("SI/BAYA/PRJ/0003", ((TextView) first.findViewById(R.id.tv_si_number)).getText().toString());
        assertEquals("Timbunan jalan baru", ((TextView) first.findViewById(R.id.tv_detail)).getText().toString());
    }

    /**
     * A timesheet from a site instruction: the form asks for a unit first, the unit picker's row fills the
     * unit, the PIC dialogs the customer's checker and PIC; the sent timesheet reaches the backend and the phone's
     * copy is marked sent.
     */
    @Test
    public void timesheetWithItsUnitIsSentFromASiteInstruction() throws Exception {
        signIn("80010001", "Baya#2024");
        DayworkCreate form = timesheetForm();
        form.jobDescription.setText("Grading jalan hauling");
        form.dateEdit.setText("2026-12-10");
        form.saveButton.performClick();
        idle();
        assertNotNull(find(form.getWindow().getDecorView(), "Tambahkan unit!"));
        assertTrue(backend.received("DayworkService/SaveTimesheet").isEmpty());

        addUnit(form, "07:00", "12:00");
        assertEquals(1, form.units.size());
        assertEquals(View.GONE, form.noUnitText.getVisibility());

        form.checkerCustomerLayout.performClick();
        idle();
        row(form.picDialog.findViewById(R.id.rv_pic), 0).findViewById(R.id.rlt_master).performClick();
        assertEquals("80010002", form.checkerNrpText.getText().toString());
        form.glCustomerLayout.performClick();
        idle();
        row(form.picDialog.findViewById(R.id.rv_pic), 1).findViewById(R.id.rlt_master).performClick();
        assertEquals("Andi Customer", form.picCustomerNameText.getText().toString());

        form.saveButton.performClick();
        waitFor(form::isFinishing);
        JsonObject sent = body(last("DayworkService/SaveTimesheet"));
        assertEquals("SI/BAYA/PRJ/0001", sent.getAsJsonObject("timesheet").get("si_number").getAsString());
        assertEquals("80010002", sent.getAsJsonObject("timesheet").get("checked_by").getAsString());
        assertEquals("DZ1001", sent.getAsJsonArray("units").get(0).getAsJsonObject().get("unit_number").getAsString());
        List<tbl_dw_save_timesheet> kept = SugarRecord.listAll(tbl_dw_save_timesheet.class);
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).isSubmitted());
    }

    /** The unit picker refuses a unit whose end hour is not after its start. */
    @Test
    public void unitPickerRefusesAnEndBeforeTheStart() throws Exception {
        signIn("80010001", "Baya#2024");
        DayworkCreate form = timesheetForm();
        DayworkAddUnit picker = unitPicker(form, "12:00", "07:00");
        picker.saveButton.performClick();
        idle();
        assertNotNull(find(picker.getWindow().getDecorView(), "Jam selesai harus setelah jam mulai!"));
        assertFalse(picker.isFinishing());
    }

    /**
     * The checker's task: the sent timesheet waits in the checker's first tab; its row opens the form read-only with
     * Validate, which moves the timesheet on to its PIC (APPROVING).
     */
    @Test
    public void checkerValidatesTheTimesheetFromTheTaskList() throws Exception {
        signIn("80010001", "Baya#2024");
        JsonObject t = new JsonObject();
        t.addProperty("id_dw", "DW-TEST01");
        t.addProperty("si_number", "SI/BAYA/PRJ/0001");
        t.addProperty("desk_pekerjaan", "Grading jalan hauling");
        t.addProperty("tanggal_dw", "2026-12-10");
        t.addProperty("shift_dw", 1);
        t.addProperty("checked_by", "80010002");
        t.addProperty("approved_by", "C0000012");
        JsonObject unit = new JsonObject();
        unit.addProperty("unit_number", "DZ1001");
        unit.addProperty("egi", "D375A");
        JsonObject sheet = new JsonObject();
        sheet.add("timesheet", t);
        com.google.gson.JsonArray units = new com.google.gson.JsonArray();
        units.add(unit);
        sheet.add("units", units);
        assertTrue(post("DayworkService/SaveTimesheet", sheet.toString()).get("status").getAsBoolean());

        signIn("80010002", "Baya#2025");
        DayworkMenu2 menu = dayworkMenu();
        menu.taskView.performClick();
        DayworkTasklistActivity tasks = (DayworkTasklistActivity) next(menu);
        tasks.onOptionsItemSelected(new RoboMenuItem(R.id.sync));
        waitFor(() -> tasks.newTab.tasks.size() == 1 && backend.received("DayworkService/GetRiwayatTimesheet").size() == 1);
        View first = row(tasks.newTab.taskRecyclerView, 0);
        assertEquals("DW-TEST01", ((TextView) first.findViewById(R.id.tv_nomor_timesheet)).getText().toString());
        first.findViewById(R.id.cv_master).performClick();

        DayworkCreate view = (DayworkCreate) next(tasks);
        waitFor(() -> view.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("VIEW", view.mode);
        assertEquals("Validate", view.saveButton.getText().toString());
        assertEquals(View.GONE, view.cancelButton.getVisibility());
        assertEquals(1, view.units.size());
        view.saveButton.performClick();
        waitFor(view::isFinishing);
        JsonObject decision = body(last("DayworkService/AddApproval"));
        assertEquals("check", decision.get("status").getAsString());
        assertTrue(decision.get("approve").getAsBoolean());
        JsonObject after = post("DayworkService/getDetailTimesheet?dw_id=DW-TEST01", "{}");
        assertEquals("APPROVING", after.getAsJsonObject("timesheet_detail").get("status").getAsString());
        assertFalse(after.get("is_check").getAsBoolean());
    }

    /** A timesheet that cannot be sent stays on the phone, in the task list's first tab as PENDING. */
    @Test
    public void timesheetThatCannotBeSentStaysPending() throws Exception {
        signIn("80010001", "Baya#2024");
        DayworkCreate form = timesheetForm();
        form.jobDescription.setText("Grading jalan hauling");
        form.dateEdit.setText("2026-12-10");
        addUnit(form, "07:00", "12:00");
        form.checkerNrpText.setText("80010002");
        form.picCustomerNrpText.setText("C0000012");
        backend.shutdown();
        form.saveButton.performClick();
        waitFor(() -> dialogText().contains("Try Again"));
        List<tbl_dw_save_timesheet> kept = SugarRecord.listAll(tbl_dw_save_timesheet.class);
        assertEquals(1, kept.size());
        assertFalse(kept.get(0).isSubmitted());
        assertEquals("Grading jalan hauling", kept.get(0).getDesk_pekerjaan());
    }

    // ---- helpers ----

    /** BAYA15 as the home tab opens it, once the privileges are shown. */
    private DayworkMenu2 dayworkMenu() throws Exception {
        DayworkMenu2 menu = (DayworkMenu2) open("BAYA15");
        waitFor(() -> menu.rltMaster.getVisibility() == View.VISIBLE);
        return menu;
    }

    private DayworkSiteInstruction siteInstructions(DayworkMenu2 menu) throws Exception {
        menu.siteInstructionView.performClick();
        DayworkSiteInstruction list = (DayworkSiteInstruction) next(menu);
        waitFor(() -> list.instructionList.size() == 2);
        return list;
    }

    /** The timesheet form of the site instruction open to timesheets, with its PIC lists loaded. */
    private DayworkCreate timesheetForm() throws Exception {
        DayworkSiteInstruction list = siteInstructions(dayworkMenu());
        row(list.instructionView, 1).findViewById(R.id.lnr_create_daywork).performClick();
        DayworkCreate form = (DayworkCreate) next(list);
        waitFor(() -> !form.checkers.isEmpty());
        return form;
    }

    /** The unit picker the form opens, its first unit picked from the popup and the hours filled in. */
    private DayworkAddUnit unitPicker(DayworkCreate form, String start, String end) throws Exception {
        form.addUnitLayout.performClick();
        DayworkAddUnit picker = (DayworkAddUnit) next(form);
        waitFor(() -> picker.masterLayout.getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.lnr_unit_number).performClick();
        idle();
        row(picker.unitPopup.getContentView().findViewById(R.id.rv_unit), 0).findViewById(R.id.rlt_master).performClick();
        assertEquals("DZ1001", picker.unitNumberView.getText().toString());
        picker.whStartEdit.setText(start);
        picker.whEndEdit.setText(end);
        picker.hmStartEdit.setText("1200.5");
        picker.hmEndEdit.setText("1205");
        return picker;
    }

    /** A unit picked and saved, handed back to the form as the picker's result. */
    private void addUnit(DayworkCreate form, String start, String end) throws Exception {
        DayworkAddUnit picker = unitPicker(form, start, end);
        Intent request = picker.getIntent();
        picker.saveButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    /** BAYA12 as the home tab opens it, once the CHAMPION profile is shown. */
    private CheatMenuActivity championMenu() throws Exception {
        CheatMenuActivity menu = (CheatMenuActivity) open("BAYA12");
        waitFor(() -> menu.masterLayout.getVisibility() == View.VISIBLE);
        return menu;
    }

    /** Taps the button of the dialog on top that reads the text. */
    private static void tap(String text) {
        idle();
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** BAYA01 as the home tab opens it, followed to the menu the loader starts. */
    private PHDMenu phdMenu() throws Exception {
        LoaderDataPHD loader = (LoaderDataPHD) open("BAYA01");
        waitFor(() -> shadowOf(loader).peekNextStartedActivity() != null);
        return (PHDMenu) next(loader);
    }

    /** The assessment sent as the form sends it (all answers good but the symptom). */
    private void submitAssessment(String symptom) throws Exception {
        JsonObject a = new JsonObject();
        a.addProperty("pid", "test-" + symptom);
        a.addProperty("nrp", "80010001");
        a.addProperty("q1", "MESS DALAM");
        a.addProperty("q7", symptom);
        a.addProperty("q9", true);
        a.addProperty("q8", true);
        assertTrue(post("ServicePHD/submitAssesment", a.toString()).get("status").getAsBoolean());
    }

    private static void answer(Activity form, int groupId, String text) {
        RadioGroup group = form.findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton b = (RadioButton) group.getChildAt(i);
            if (b.getText().toString().equals(text)) b.setChecked(true);
        }
    }

    private static File photo(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File f = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return f;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private static Activity next(Activity from) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        return start(sent);
    }

    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
                .putString("token", token).putString("username", user).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        return launch(entry(applId));
    }

    /** The home menu entry as the backend's home reply sends it. */
    private JsonObject entry(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        return entry;
    }

    private Activity launch(JsonObject entry) throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent sent = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        assertEquals(entry.get("appl_name").getAsString(), sent.getStringExtra("header"));
        return start(sent);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError | RuntimeException notYet) {
                // a call not made or an answer not drawn yet
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    private JsonObject post(String route, String json) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** A task opened after the session ended is refused (401): the screen tells the task is not there. */
    @Test
    public void refusedTaskDetailShowsTheAlert() throws Exception {
        signIn("80010002", "Baya#2025");
        backend.endSessions();
        PHDActionTugas task = (PHDActionTugas) start(new Intent(RuntimeEnvironment.getApplication(), PHDActionTugas.class)
                .putExtra("header", "Proses Tugas").putExtra("pid", "TGS-0001"));
        waitFor(() -> task.progressLayout.getVisibility() == View.GONE);
        assertTrue(dialogText().contains("Tugas yang anda pilih tidak Ada"));
    }

    /**
     * The task list turned with a search typed in each tab: the search boxes refill before the tabs have loaded their
     * lists, and every tab comes back with its search and its list.
     */
    @Test
    public void taskListKeepsItsSearchesThroughARotation() throws Exception {
        signIn("80010001", "Baya#2024");
        DayworkMenu2 menu = dayworkMenu();
        menu.taskView.performClick();
        org.robolectric.android.controller.ActivityController<DayworkTasklistActivity> tasks =
                Robolectric.buildActivity(DayworkTasklistActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        idle();
        tasks.get().newTab.searchEdit.setText("DW");
        tasks.get().activeTab.searchEdit.setText("DW");
        tasks.get().finishedTab.searchEdit.setText("DW");
        tasks.get().historyTab.searchEdit.setText("DW");

        tasks.recreate();
        idle();
        int restored = 0;
        for (androidx.fragment.app.Fragment tab : tasks.get().getSupportFragmentManager().getFragments()) {
            TextView search = tab.getView().findViewById(R.id.edt_search);
            assertEquals("DW", search.getText().toString());
            assertNotNull(((RecyclerView) tab.getView().findViewById(R.id.rv_task_tasklist_tugasku)).getAdapter());
            restored++;
        }
        assertEquals(4, restored);
    }
}
