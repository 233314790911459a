package com.calnovik.sap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.activity.AddedTimeActivity;
import com.calnovik.sap.activity.BrowseTicket;
import com.calnovik.sap.activity.CancelHighriskActivity;
import com.calnovik.sap.activity.CollectingData;
import com.calnovik.sap.activity.FollowUpHighRisk;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.sap.activity.AssignGL;
import com.calnovik.sap.activity.AssignmentTicket;
import com.calnovik.sap.activity.PengalihanTicket;
import com.calnovik.sap.activity.PersetujuanPemahamanActivity;
import com.calnovik.sap.activity.ReportApproval;
import com.calnovik.sap.activity.ReportAssignmentTicket;
import com.calnovik.sap.activity.ReportAssignmentTiketDetail;
import com.calnovik.sap.activity.ReportDepartment;
import com.calnovik.sap.activity.InfoSAP;
import com.calnovik.sap.activity.ReportPencapaian;
import com.calnovik.sap.activity.ReportPencapaianDetail;
import com.calnovik.sap.activity.ReportPencapaianEnh;
import com.calnovik.sap.activity.ReportPencapaianIndividu;
import com.calnovik.sap.activity.ReportTopClose;
import com.calnovik.sap.activity.ReportTopComment;
import com.calnovik.sap.activity.ReportTopCreator;
import com.calnovik.sap.activity.SAPDetailApproval;
import com.calnovik.sap.activity.SAPDetailOutstanding;
import com.calnovik.sap.activity.SAPDetailPerbaikan;
import com.calnovik.sap.activity.DetailTaskWO;
import com.calnovik.onepama.table.sap.tbl_sap_kategori_temuan;
import com.calnovik.onepama.table.sap.tbl_sap_kode_bahaya;
import com.calnovik.onepama.table.sap.tbl_sap_lokasi;
import com.calnovik.sap.activity.SAPDetailReview;
import com.calnovik.sap.activity.SAPJenisReport;
import com.calnovik.sap.activity.SAPKomentar;
import com.calnovik.sap.activity.SAPMobile;
import com.calnovik.sap.activity.HangingTicket;
import com.calnovik.sap.activity.SearchActivity;
import com.calnovik.sap.activity.SAPSetting;
import com.calnovik.sap.activity.SAPTasklist;
import com.calnovik.sap.activity.SAPTasklistCount;
import com.calnovik.sap.activity.ListHighriskActivity;
import com.calnovik.sap.models.ClsListHighriskFilterState;
import com.calnovik.sap.activity.TasklistFilter;
import com.calnovik.sap.activity.TasklistHighRisk;
import com.calnovik.sap.activity.TestScoreHighrisk;
import com.calnovik.sap.activity.TestSoalHighrisk;
import com.calnovik.sap.activity.SAPWO;
import com.calnovik.sap.activity.WoMainActivity;
import com.calnovik.sap.models.ClsSAPGL;
import com.calnovik.sap.activity.ins_obs.DashboardInspeksi;
import com.calnovik.sap.activity.ins_obs.ListInspeksi;
import com.calnovik.sap.activity.ins_obs.ListMember;
import com.calnovik.sap.activity.ins_obs.PelaksanaanInspeksi;
import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.sap.activity.CreateSAPPerlambatan;
import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.tma.activity.DashboardActivity;
import com.calnovik.tma.activity.TaskActivity;
import com.calnovik.tma.activity.TaskDetailActivity;
import app.callback.TaskTodayFragment;
import app.callback.TaskYesterdayFragment;
import app.lpi.adapters.ImageSliderAdapter;
import com.orm.SugarRecord;
import com.orm.query.Select;
import com.google.gson.JsonArray;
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

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.auth.account.BottomOptionDialog;
import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The SAP high-risk inspection as the home menu opens it (entry SAP01): the inspection guide agreed to,
 * the follow-up task list of the plan with its documents, the inspection of an hour, added hours and the
 * cancel of an hour (the choices of a row's option sheet), and the high-risk test; then the rules and
 * error paths these rest on; and the department's tickets (entry SAP02) and the filtered tickets waiting for
 * assignment (entry SAP03); and the SAP reports of the current month (entries SAP04-SAP10, the choices of SAPJenisReport);
 * the behaviour and road tickets a PIC assigned today (entry SAP15) and the ticket detail their rows open; the report kind
 * picker (SAP18), the superior's decision on a ticket (SAP19) and the work orders given to a GL (SAP20); the SAP main menu
 * (SAP24) with its ticket feed, hanging tickets, search and the user's SAP settings; the SAP ticket of a road slowdown (the
 * WOI screen's ModuleLauncher string), the LPI detail's image slider, and the TMA tasks of a tyre section head (TMA01).
 * The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class SapTest {

    private StandInBackend backend;
    private String token;
    private final Map<Activity, ActivityController<Activity>> controllers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024", "10001");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** Guide: the menu entry shows the location's inspection guide; agreeing opens the plan's task list with its documents. */
    @Test
    public void menuEntryShowsTheGuideAndAgreeingOpensTheTaskList() throws Exception {
        PersetujuanPemahamanActivity guide = (PersetujuanPemahamanActivity) openMenuEntry("SAP01");
        waitFor(() -> guide.lnrMaster.getVisibility() == View.VISIBLE);
        assertEquals("Disposal Area", guide.getSupportActionBar().getTitle().toString());
        assertTrue(guide.tvIsi.getText().toString().startsWith("Panduan Inspeksi Disposal Area"));
        JsonObject asked = body(last("SAP/getPanduanInspeksiNew")).getAsJsonObject();
        assertEquals("Disposal Area", asked.get("iDeskripsi").getAsString());
        assertEquals(token, last("SAP/getPanduanInspeksiNew").getHeader("Authorization"));

        guide.rbSetuju.setChecked(true);
        guide.btnSubmit.performClick();
        assertTrue(guide.isFinishing());
        TasklistHighRisk list = (TasklistHighRisk) follow(guide);
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE && list.tasklist.size() == 4);
        assertEquals("JIEP", list.distrikText.getText().toString());
        assertEquals("POSISI: SH", list.posisiText.getText().toString());
        assertEquals(8, list.tasklist.get(0).getJam_followup());
        assertEquals("BELUM ADA INSPEKSI", list.tasklist.get(0).getStatus());
        assertEquals(2, list.documents.size());
        assertEquals("SOP Dumping Disposal.pdf", list.documents.get(0).getNama_file());
        JsonObject sent = body(last("SAP/GetTaskHighRiskEnh")).getAsJsonObject();
        assertEquals("Pit 3 East", sent.get("lokasiPelaksanaan").getAsString());
        assertEquals("Dumping", sent.get("activity").getAsString());
        assertEquals("BELUM ADA INSPEKSI", rowText(list, 0, R.id.tv_kondisi));
    }

    /**
     * Inspection: an hour's check items are answered in FollowupAdapter's rows (all of them before the submit; "Tidak Aman"
     * on an item that stops the operation is asked first); the hour shows "STOP OPERASI" and is done.
     */
    @Test
    public void inspectingAnHourStopsTheOperation() throws Exception {
        TasklistHighRisk list = openTaskList("Disposal Area", "Pit 3 East", "SH");
        FollowUpHighRisk form = (FollowUpHighRisk) pickOption(list, 1, 0);
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("HR-0001-09", last("SAP/GetItemFollowupNew").getRequestUrl().queryParameter("pid_header"));
        assertEquals(3, form.adapter.getItemCount());
        assertEquals("Tanggul", ((TextView) item(form, 0).findViewById(R.id.tv_kategori_temuan)).getText().toString());

        item(form, 0).findViewById(R.id.btn_ok).performClick();
        item(form, 1).findViewById(R.id.btn_not_ok).performClick();
        int submits = backend.received("SAP/SubmitFollowUpEnh").size();
        form.submitButton.performClick();
        idle();
        assertEquals(submits, backend.received("SAP/SubmitFollowUpEnh").size());
        item(form, 2).findViewById(R.id.btn_not_ok).performClick();
        assertEquals(-1, form.items.get(2).getSTATUS());
        Dialog warning = ShadowDialog.getLatestDialog();
        button(warning.getWindow().getDecorView(), "Lanjutkan").performClick();
        assertEquals(0, form.items.get(2).getSTATUS());
        form.submitButton.performClick();
        SweetAlertDialog done = waitForDialog("Inspeksi jam 9 berhasil disimpan");
        JsonArray sent = body(last("SAP/SubmitFollowUpEnh")).getAsJsonArray();
        assertEquals(3, sent.size());
        assertEquals("1", sent.get(0).getAsJsonObject().get("STATUS").getAsString());
        assertEquals("0", sent.get(2).getAsJsonObject().get("STATUS").getAsString());
        assertEquals("1", sent.get(2).getAsJsonObject().get("IS_STOP").getAsString());
        assertEquals("HR-0001-09", sent.get(2).getAsJsonObject().get("PID_HEADER").getAsString());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        int asked = backend.received("SAP/GetTaskHighRiskEnh").size();
        resume(list);
        waitFor(() -> backend.received("SAP/GetTaskHighRiskEnh").size() > asked && "STOP OPERASI".equals(list.tasklist.get(1).getStatus()));
        assertEquals("3 item diperiksa, 1 stop", list.tasklist.get(1).getRemark());
        // A done hour does nothing when tapped: no check is asked for it.
        int checks = backend.received("SAP/GetCheckingPembatalanHR").size();
        row(list, 1).findViewById(R.id.cv_master).performClick();
        idle();
        assertEquals(checks, backend.received("SAP/GetCheckingPembatalanHR").size());
    }

    /** Added time: hours after the plan's last one join the task list. */
    @Test
    public void addedTimeAddsHoursAfterTheLastOne() throws Exception {
        TasklistHighRisk list = openTaskList("Disposal Area", "Pit 3 East", "SH");
        AddedTimeActivity form = (AddedTimeActivity) pickOption(list, 2, 1);
        assertEquals("11", form.jamAkhirEdit.getText().toString());
        form.jamTambahEdit.setText("2");
        form.simpanButton.performClick();
        SweetAlertDialog done = waitForDialog("Waktu aktivitas ditambah 2 jam");
        RecordedRequest sent = last("SAP/AddedTimeEnh");
        assertEquals("HR-0001", sent.getRequestUrl().queryParameter("pid_hr"));
        assertEquals("11", sent.getRequestUrl().queryParameter("jam_inspeksi"));
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        resume(list);
        waitFor(() -> list.tasklist.size() == 6);
        assertEquals(13, list.tasklist.get(5).getJam_followup());
    }

    /** Cancel: an hour is cancelled with a written reason; the list shows it cancelled. */
    @Test
    public void cancellingAnHourNeedsAReason() throws Exception {
        TasklistHighRisk list = openTaskList("Disposal Area", "Pit 3 East", "SH");
        CancelHighriskActivity form = (CancelHighriskActivity) pickOption(list, 2, 2);
        assertEquals("Inspeksi Jam 10 Tidak dapat dilakukan dengan alasan:", form.jamInspeksiText.getText().toString());

        ((RadioButton) form.findViewById(R.id.rb_alasan2)).setChecked(true);
        form.simpanButton.performClick();
        SweetAlertDialog refused = waitForDialog("Mohon isi alasan pembatalan\nError Code : 500");
        refused.dismiss();
        assertFalse(form.isFinishing());

        form.alasan2Edit.setText("Hujan deras");
        form.simpanButton.performClick();
        SweetAlertDialog done = waitForDialog("Inspeksi jam 10 dibatalkan");
        JsonObject sent = body(last("SAP/CancelTasklistEnh")).getAsJsonObject();
        assertEquals(2, sent.get("cancel_type").getAsInt());
        assertEquals("HR-0001-10", sent.get("pid_hr_followup").getAsString());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        resume(list);
        waitFor(() -> "BATAL".equals(list.tasklist.get(2).getStatus()));
        assertEquals("Hujan deras", list.tasklist.get(2).getRemark());
    }

    /** Test: a wrong answer scores 50 and the retake opens; all right passes, is kept, and leads to the task list. */
    @Test
    public void highRiskTestMustBeAnsweredRightBeforeTheTaskList() throws Exception {
        TestSoalHighrisk test = openTest();
        waitFor(() -> test.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, test.soalList.size());
        answer(test, 1, "A");
        answer(test, 2, "A");   // wrong
        test.submitButton.performClick();
        confirm();
        TestScoreHighrisk score = (TestScoreHighrisk) follow(test);
        assertEquals("SCORE : 50", score.scoreText.getText().toString());
        assertEquals("Ulangi Soal", score.submitButton.getText().toString());
        assertTrue(backend.received("SAP/UpdateTestSoal").isEmpty());

        score.submitButton.performClick();
        TestSoalHighrisk retake = (TestSoalHighrisk) follow(score);
        waitFor(() -> retake.masterLayout.getVisibility() == View.VISIBLE);
        answer(retake, 1, "A");
        answer(retake, 2, "B");
        retake.submitButton.performClick();
        confirm();
        waitFor(() -> retake.isFinishing());
        JsonObject sent = body(last("SAP/UpdateTestSoal")).getAsJsonObject();
        assertEquals("HR-0001", sent.get("pid_hr").getAsString());
        assertEquals("10001", sent.get("nrp").getAsString());
        TestScoreHighrisk passed = (TestScoreHighrisk) follow(retake);
        assertEquals("SCORE : 100", passed.scoreText.getText().toString());
        passed.submitButton.performClick();
        TasklistHighRisk list = (TasklistHighRisk) follow(passed);
        waitFor(() -> list.tasklist.size() == 4);

        // Passed once: the test is not asked again and the task list opens straight away.
        TestSoalHighrisk again = openTest();
        waitFor(() -> again.isFinishing());
        assertEquals(TasklistHighRisk.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }


    /** Department tickets: the menu entry lists the tickets of the user's department and district, newest first. */
    @Test
    public void menuEntryListsTheDepartmentsTickets() throws Exception {
        BrowseTicket tickets = (BrowseTicket) openMenuEntry("SAP02");
        waitFor(() -> tickets.listDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("Tiket Departemen", tickets.getSupportActionBar().getTitle().toString());
        assertEquals(7, tickets.tasklist.size());
        View first = layOut(tickets.recyclerView, 0);
        assertEquals("JIEPEK0000000203", ((TextView) first.findViewById(R.id.tv_id_ticket)).getText().toString());
        assertEquals("ON PROGRESS", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("JIEPEB2412000101", tickets.tasklist.get(3).getID_TICKET());
        assertEquals("JIEPER2410000106", tickets.tasklist.get(6).getID_TICKET());
        assertEquals(token, last("SAP/GetTicketDept").getHeader("Authorization"));
    }

    /** Tasklist filter: the subordinates' open tickets of the chosen source and age (in days) are listed; a source alone keeps every age. */
    @Test
    public void filterListsTheTicketsWaitingForAssignment() throws Exception {
        TasklistFilter filter = (TasklistFilter) openMenuEntry("SAP03");
        assertEquals(1, filter.hazardSpinner.getCount());   // "ALL" (no hazard code kept on the phone)
        filter.umurSpinner.setSelection(3);                  // "1 Bulan"
        filter.applyButton.performClick();
        SAPTasklist tasks = (SAPTasklist) follow(filter);
        waitFor(() -> tasks.dataPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tasks.panelNeedAssignment.getVisibility());
        assertEquals(View.GONE, tasks.panelHighRisk.getVisibility());
        RecordedRequest asked = last("SAP/GetTaskBawahanNew");
        assertEquals("30", asked.getRequestUrl().queryParameter("umur"));
        assertEquals("ALL", asked.getRequestUrl().queryParameter("jenis"));
        assertEquals("ALL", asked.getRequestUrl().queryParameter("kode"));
        assertEquals(2, tasks.subordinateItems.size());
        assertEquals("JIEPEB2412000101", tasks.subordinateItems.get(0).getID_TICKET());
        assertEquals("JIEPEK2411000105", ((TextView) layOut(tasks.subordinateList, 1).findViewById(R.id.tv_id_ticket)).getText().toString());

        filter.jenisSpinner.setSelection(2);                 // "P2H"
        filter.umurSpinner.setSelection(0);                  // "ALL"
        filter.applyButton.performClick();
        SAPTasklist p2h = (SAPTasklist) follow(filter);
        waitFor(() -> p2h.dataPanel.getVisibility() == View.VISIBLE);
        assertEquals("-1", last("SAP/GetTaskBawahanNew").getRequestUrl().queryParameter("umur"));
        assertEquals(1, p2h.subordinateItems.size());
        assertEquals("JIEPER2410000106", p2h.subordinateItems.get(0).getID_TICKET());
    }

    /** Top reports: the month's ticket makers, the PICs who completed the most and the most commented tickets, most first. */
    @Test
    public void topReportsRankTheMonthsTickets() throws Exception {
        ReportTopCreator creators = (ReportTopCreator) openMenuEntry("SAP04");
        waitFor(() -> creators.listLayout.getVisibility() == View.VISIBLE);
        assertEquals("Report Top Creator", creators.getSupportActionBar().getTitle().toString());
        assertEquals("Periode " + MONTHS[LocalDate.now().getMonthValue() - 1] + " " + LocalDate.now().getYear(), creators.periodText.getText().toString());
        View first = layOut(creators.recyclerView, 0);
        assertEquals("10001", ((TextView) first.findViewById(R.id.col_1)).getText().toString());
        assertEquals("Andi Saputra", ((TextView) first.findViewById(R.id.col_2)).getText().toString());
        assertEquals("3", ((TextView) first.findViewById(R.id.col_3)).getText().toString());
        assertEquals(String.valueOf(LocalDate.now().getYear()), last("SAP/GetReportTopCreator").getRequestUrl().queryParameter("tahun"));

        ReportTopClose completed = (ReportTopClose) openMenuEntry("SAP05");
        waitFor(() -> completed.listDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, completed.reportItems.size());
        assertEquals("Dewi Anggraini", ((TextView) layOut(completed.recyclerView, 0).findViewById(R.id.col_2)).getText().toString());
        assertEquals(2, completed.reportItems.get(0).getJUMLAH());

        ReportTopComment commented = (ReportTopComment) openMenuEntry("SAP06");
        waitFor(() -> commented.listDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, commented.commentItems.size());
        assertEquals("JIEPEB0000000201", ((TextView) layOut(commented.recyclerView, 0).findViewById(R.id.col_1)).getText().toString());
        assertEquals("5", ((TextView) layOut(commented.recyclerView, 0).findViewById(R.id.col_3)).getText().toString());
        assertEquals(2, commented.commentItems.get(1).getJUMLAH());
    }

    /** Approval report: per month, the tickets that came to the approver (the user), approved and rejected. */
    @Test
    public void approvalReportCountsTheApproversDecisions() throws Exception {
        ReportApproval report = (ReportApproval) openMenuEntry("SAP07");
        waitFor(() -> report.listData.getVisibility() == View.VISIBLE);
        assertEquals(1, report.reportApprovals.size());
        View row = layOut(report.rvApproval, 0);
        assertEquals(MONTHS[LocalDate.now().getMonthValue() - 1] + " " + LocalDate.now().getYear(), ((TextView) row.findViewById(R.id.tv_bulan)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_jumlah_tasklist)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_jumlah_disetujui)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_jumlah_ditolak)).getText().toString());
    }

    /** Department report: the month's tickets of the user's department and district, every code and status. */
    @Test
    public void departmentReportListsTheMonthsTickets() throws Exception {
        ReportDepartment report = (ReportDepartment) openMenuEntry("SAP08");
        waitFor(() -> report.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("PLT", report.departmentText.getText().toString());
        RecordedRequest asked = last("SAP/GetReportDepartemen2");
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("district"));
        assertEquals("ALL", asked.getRequestUrl().queryParameter("status"));
        boolean today = false;
        for (int i = 0; i < report.items.size(); i++) {
            if (report.items.get(i).getID_TICKET().equals("JIEPER0000000202")) {
                today = true;
                assertEquals("CLOSE", ((TextView) layOut(report.ticketList, i).findViewById(R.id.tv_status)).getText().toString());
            }
            assertFalse(report.items.get(i).getID_TICKET().startsWith("MTBU"));
        }
        assertTrue(today);
    }

    /** KTA / TTA report: the user's tickets of the period by status, and the share completed or closed. */
    @Test
    public void personalReportCountsKtaAndTta() throws Exception {
        ReportPencapaianIndividu report = (ReportPencapaianIndividu) openMenuEntry("SAP09");
        waitFor(() -> report.listDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(String.format("%d%02d", LocalDate.now().getYear(), LocalDate.now().getMonthValue()),
                last("SAP/GetReportPencapaianIndividu").getRequestUrl().queryParameter("periode"));
        assertEquals("1", report.ktaOnProgress.getText().toString());
        assertEquals("1", report.ktaClose.getText().toString());
        assertEquals("2", report.ktaTotal.getText().toString());
        assertEquals("1", report.ttaComplete.getText().toString());
        assertEquals("50 %", report.achKtaText.getText().toString());
        assertEquals("100 %", report.achTtaText.getText().toString());
        assertEquals(66, report.totalAchBar.getProgress());
    }

    /** Assignment report: the GLs the user (a section head) gave tickets to today, per category. */
    @Test
    public void assignmentReportListsTheGlsOfThePic() throws Exception {
        ReportAssignmentTicket report = (ReportAssignmentTicket) openMenuEntry("SAP10");
        waitFor(() -> report.dataList.getVisibility() == View.VISIBLE);
        assertEquals("10001 - Andi Saputra", report.tvPic.getText().toString());
        assertEquals("10001", last("SAP/GetAssignmentGL").getRequestUrl().queryParameter("nrp"));
        assertEquals(2, report.order.size());
        View budi = layOut(report.recyclerView, 0);
        assertEquals("10002 - Budi Hartono", ((TextView) budi.findViewById(R.id.tv_gl)).getText().toString());
        assertEquals("1", ((TextView) budi.findViewById(R.id.tv_behaviour)).getText().toString());
        assertEquals("1", ((TextView) budi.findViewById(R.id.tv_road)).getText().toString());
        assertEquals(1, report.order.get(1).getJML_WO_KMK());
    }

    /** Transfer: the outstanding ticket's "Pengalihan PIC Departemen" moves it to the department picked; that department lists it. */
    @Test
    public void transferMovesTheTicketToAnotherDepartment() throws Exception {
        picDepartment("PLT", "Plant");
        picDepartment("OPS", "Operation");
        PengalihanTicket form = (PengalihanTicket) start(new Intent(RuntimeEnvironment.getApplication(), PengalihanTicket.class)
                .putExtra("header", "Pengalihan PIC Departemen").putExtra("ticketID", "JIEPEB2412000101").putExtra("picDept", "PLT"));
        assertEquals("JIEPEB2412000101", form.tvTicketId.getText().toString());
        assertEquals("PLT", form.tvPicDeptSemula.getText().toString());
        form.spnPicDept.setSelection(1);
        form.btnSubmit.performClick();
        idle();
        confirm();
        waitForDialog("Tiket JIEPEB2412000101 dialihkan ke departemen OPS");
        JsonObject sent = body(last("SAP/SubmitAssignmentAtasanNew")).getAsJsonObject();
        assertEquals("OPS", sent.get("sTEMUAN_PIC_DEPT").getAsString());
        assertEquals("", sent.get("sPIC_NRP").getAsString());
        confirm();
        assertTrue(form.isFinishing());

        signIn("p10003", "Shops#77", "10003");
        BrowseTicket operation = (BrowseTicket) openMenuEntry("SAP02");
        waitFor(() -> operation.listDataLayout.getVisibility() == View.VISIBLE);
        boolean moved = false;
        for (int i = 0; i < operation.tasklist.size(); i++) moved |= operation.tasklist.get(i).getID_TICKET().equals("JIEPEB2412000101");
        assertTrue(moved);
    }

    /** Assignment: the PIC picked from the department's employees gets the ticket; the day's assignment report counts it. */
    @Test
    public void assignmentGivesTheTicketToThePicPicked() throws Exception {
        AssignmentTicket form = (AssignmentTicket) start(new Intent(RuntimeEnvironment.getApplication(), AssignmentTicket.class)
                .putExtra("header", "Assignment Ticket").putExtra("ticketID", "JIEPEB2412000101")
                .putExtra("hazardCode", "B1 - Bekerja di ketinggian tanpa harness").putExtra("picDept", "PLT").putExtra("distrik", "JIEP"));
        form.pickPicLayout.performClick();
        waitFor(() -> form.bawahanList.size() == 2);
        assertEquals("PLT", last("SAP/GetPicDept").getRequestUrl().queryParameter("dept"));
        pick("10004 - Eko Prasetyo");
        assertEquals("10004 - Eko Prasetyo", form.picAssignmentText.getText().toString());
        form.submitButton.performClick();
        idle();
        confirm();
        waitForDialog("Tiket JIEPEB2412000101 di-assign ke 10004 - Eko Prasetyo");
        assertEquals("10004", body(last("SAP/SubmitAssignmentAtasanNew")).getAsJsonObject().get("sPIC_NRP").getAsString());
        confirm();
        assertTrue(form.isFinishing());

        ReportAssignmentTicket report = (ReportAssignmentTicket) openMenuEntry("SAP10");
        waitFor(() -> report.dataList.getVisibility() == View.VISIBLE);
        assertEquals(3, report.order.size());
        ClsSAPGL eko = null;
        for (ClsSAPGL gl : report.order) if (gl.getNRP().equals("10004")) eko = gl;
        assertNotNull(eko);
        assertEquals("Eko Prasetyo", eko.getNAME());
        assertEquals(1, eko.getJML_WO_BEHAVIOUR());
    }

    /** Comments: a ticket's comments are listed, a sent one joins them and the month's top-comment report counts it. */
    @Test
    public void commentJoinsTheTicketsComments() throws Exception {
        SAPKomentar thread = (SAPKomentar) start(new Intent(RuntimeEnvironment.getApplication(), SAPKomentar.class)
                .putExtra("header", "Komentar").putExtra("ticketID", "JIEPER0000000202"));
        waitFor(() -> thread.comments.size() == 2 && thread.listData.getVisibility() == View.VISIBLE);
        assertEquals("Komentar", thread.getSupportActionBar().getTitle().toString());
        assertEquals("Tanggul ditinggikan hari ini", ((TextView) layOut(thread.commentList, 0).findViewById(R.id.tv_komentar)).getText().toString());
        thread.commentInput.setText("Sudah dicek ulang");
        thread.sendButton.performClick();
        waitFor(() -> thread.comments.size() == 3 && thread.listData.getVisibility() == View.VISIBLE);
        assertEquals("", thread.commentInput.getText().toString());
        assertEquals("10001 - Andi Saputra", ((TextView) layOut(thread.commentList, 2).findViewById(R.id.tv_nama)).getText().toString());
        assertEquals("Sudah dicek ulang", body(last("SAP/SubmitComment")).getAsJsonObject().get("DESKRIPSI").getAsString());

        ReportTopComment report = (ReportTopComment) openMenuEntry("SAP06");
        waitFor(() -> report.listDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, report.commentItems.get(1).getJUMLAH());
    }

    /**
     * Assignment detail: the behaviour and road tickets the user assigned today; a row opens the ticket's detail (the finding,
     * the repair, the approval, the comments), where a sent comment joins the ticket's comments.
     */
    @Test
    public void assignmentDetailListsTheDaysTicketsAndOpensTheTicket() throws Exception {
        ReportAssignmentTiketDetail report = (ReportAssignmentTiketDetail) openMenuEntry("SAP15");
        waitFor(() -> report.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("Detail Assignment Tiket", report.getSupportActionBar().getTitle().toString());
        assertEquals("Andi Saputra - 10001", report.picText.getText().toString());
        RecordedRequest asked = last("SAP/GetAssignmentTicket");
        assertEquals("10001", asked.getRequestUrl().queryParameter("nrp"));
        assertEquals(LocalDate.now().toString(), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals(1, report.behaviourItems.size());
        assertEquals(1, report.roadItems.size());
        assertEquals("JIEPER0000000202", report.roadItems.get(0).getID_TICKET());
        View row = layOut(report.behaviourList, 0);
        assertEquals("JIEPEB0000000201", ((TextView) row.findViewById(R.id.col_2)).getText().toString());
        assertEquals("COMPLETE", ((TextView) row.findViewById(R.id.col_4)).getText().toString());

        row.findViewById(R.id.lnr_item_pencapaian).performClick();
        SAPDetailReview ticket = (SAPDetailReview) follow(report);
        waitFor(() -> ticket.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("JIEPEB0000000201", last("SAP/GetDetailTicket").getRequestUrl().queryParameter("TicketID"));
        assertEquals("Ticket Detail", ticket.getSupportActionBar().getTitle().toString());
        assertEquals("JIEPEB0000000201", ticket.ticketIdText.getText().toString());
        assertEquals("Complete", ticket.statusText.getText().toString());
        assertEquals("10001 - Andi Saputra", ticket.pembuatText.getText().toString());
        assertEquals("PELAKU TINDAKAN TIDAK AMAN", ticket.pelakuLabel.getText().toString());
        assertEquals("10004 - Eko Prasetyo", ticket.pelakuText.getText().toString());
        assertEquals("APD dibagikan dan kru di-briefing", ticket.deskripsiSelesaiText.getText().toString());
        assertEquals("10002 - Budi Hartono", ticket.assignmentText.getText().toString());
        assertEquals(View.VISIBLE, ticket.perbaikanLayout.getVisibility());
        assertEquals(View.VISIBLE, ticket.persetujuanLayout.getVisibility());
        assertEquals("10001 - Andi Saputra", ticket.namaPersetujuanText.getText().toString());
        assertEquals(View.GONE, ticket.persetujuanPicLayout.getVisibility());
        assertEquals("KOMENTAR (5)", ticket.komentarCountText.getText().toString());

        ticket.et_komentar.setText("Dicek ulang oleh SH");
        ticket.sendButton.performClick();
        waitFor(() -> ticket.listKomentar.size() == 6 && ticket.prgsBarKomentar.getVisibility() == View.GONE);
        assertEquals("", ticket.et_komentar.getText().toString());
        assertEquals(View.VISIBLE, ticket.recyclerView.getVisibility());
        JsonObject sent = body(last("SAP/SubmitComment")).getAsJsonObject();
        assertEquals("JIEPEB0000000201", sent.get("ID_TICKET").getAsString());
        assertEquals("Dicek ulang oleh SH", sent.get("DESKRIPSI").getAsString());
    }

    // ---- rules and error paths ----

    /** A department without tickets shows the no-data view. */
    @Test
    public void departmentWithoutTicketsShowsNoData() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        BrowseTicket tickets = (BrowseTicket) start(new Intent(RuntimeEnvironment.getApplication(), BrowseTicket.class).putExtra("header", "Tiket Departemen"));
        waitFor(() -> tickets.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tickets.listDataLayout.getVisibility());
        assertTrue(tickets.tasklist.isEmpty());
    }

    /** The department report honours the status chosen: one completed ticket; a status without tickets shows no data. */
    @Test
    public void departmentReportFiltersByStatus() throws Exception {
        ReportDepartment complete = (ReportDepartment) start(departmentIntent("Complete"));
        waitFor(() -> complete.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, complete.items.size());
        assertEquals("JIEPEB0000000201", complete.items.get(0).getID_TICKET());

        ReportDepartment rejected = (ReportDepartment) start(departmentIntent("Reject"));
        waitFor(() -> rejected.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rejected.dataLayout.getVisibility());
    }

    /** A ticket already completed cannot be assigned: the refusal shows with code 500 and the form stays. */
    @Test
    public void completedTicketIsNotAssigned() throws Exception {
        AssignmentTicket form = (AssignmentTicket) start(new Intent(RuntimeEnvironment.getApplication(), AssignmentTicket.class)
                .putExtra("header", "Assignment Ticket").putExtra("ticketID", "JIEPEB0000000201")
                .putExtra("hazardCode", "B2 - Tidak memakai APD lengkap").putExtra("picDept", "PLT").putExtra("distrik", "JIEP"));
        form.picAssignmentText.setText("10005 - Fajar Nugroho");
        form.submitButton.performClick();
        idle();
        confirm();
        waitForDialog("Tiket sudah selesai\nError Code : 500");
        assertFalse(form.isFinishing());
    }

    /** An empty comment is not sent: the screen asks for it. */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        SAPKomentar thread = (SAPKomentar) start(new Intent(RuntimeEnvironment.getApplication(), SAPKomentar.class)
                .putExtra("header", "Komentar").putExtra("ticketID", "JIEPEB2412000101"));
        waitFor(() -> thread.noDataLayout.getVisibility() == View.VISIBLE);
        thread.sendButton.performClick();
        idle();
        assertEquals("Mohon isi kolom komentar !", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertTrue(backend.received("SAP/SubmitComment").isEmpty());
    }

    /** A report whose call is refused (ended session) shows the failed view with the code; retrying asks again. */
    @Test
    public void refusedReportShowsTheFailedView() throws Exception {
        backend.endSessions();
        ReportTopClose report = (ReportTopClose) start(new Intent(RuntimeEnvironment.getApplication(), ReportTopClose.class)
                .putExtra("header", "Report Top Complete").putExtra("bulan", MONTHS[LocalDate.now().getMonthValue() - 1])
                .putExtra("tahun", String.valueOf(LocalDate.now().getYear())));
        waitFor(() -> report.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.listDataLayout.getVisibility());
        assertTrue(report.statusCodeText.getText().toString().contains("401"));
        int asked = backend.received("SAP/GetReportTopClose").size();
        report.tryAgainButton.performClick();
        waitFor(() -> backend.received("SAP/GetReportTopClose").size() > asked && report.failedConnectLayout.getVisibility() == View.VISIBLE);
    }

    /** No choice on the guide keeps the screen with a red note; "Tidak Setuju" closes it without the task list. */
    @Test
    public void guideNeedsAChoiceAndDisagreeingOpensNothing() throws Exception {
        PersetujuanPemahamanActivity guide = (PersetujuanPemahamanActivity) openMenuEntry("SAP01");
        waitFor(() -> guide.lnrMaster.getVisibility() == View.VISIBLE);
        guide.btnSubmit.performClick();
        idle();
        TextView note = guide.getWindow().getDecorView().findViewById(com.calnovik.onepama.R.id.snackbar_text);
        assertEquals("Pilih Persetujuan!", note.getText().toString());
        assertFalse(guide.isFinishing());

        guide.rbTidakSetuju.setChecked(true);
        guide.btnSubmit.performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    /** The first hour gets no added time, and a GL inspects only at the hour's own time. */
    @Test
    public void firstHourAndAGroupLeadersOtherHoursAreRefused() throws Exception {
        TasklistHighRisk list = openTaskList("Disposal Area", "Pit 3 East", "SH");
        pickOptionOnly(list, 0, 1);
        waitForDialog("Tidak bisa di jam pertama");
        assertNull(shadowOf(list).getNextStartedActivity());

        TasklistHighRisk gl = openTaskList("Blasting Area", "Pit 1 North", "GL");
        assertEquals(1, gl.tasklist.size());
        int checks = backend.received("SAP/GetCheckingPembatalanHR").size();
        row(gl, 0).findViewById(R.id.cv_master).performClick();
        waitForDialog("Followup tidak bisa dilakukan karena Tidak sesuai jam followup !");
        assertEquals(checks, backend.received("SAP/GetCheckingPembatalanHR").size());
    }

    /** An ended session: the task list shows the failed view with code 401. */
    @Test
    public void endedSessionShowsTheFailedView() throws Exception {
        backend.endSessions();
        TasklistHighRisk list = (TasklistHighRisk) start(taskListIntent("Disposal Area", "Pit 3 East", "SH"));
        waitFor(() -> list.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.masterLayout.getVisibility());
        assertTrue(list.statusCodeText.getText().toString().contains("401"));
    }

    /**
     * Report kind (entry SAP18, SAPMobile's Report menu): the department summary loads the district's departments and
     * opens ReportDepartment with the filters picked; the section head's assignment report lists the district's
     * employees as PIC and opens ReportAssignmentTicket for the one picked and the day.
     */
    @Test
    public void reportKindOpensTheReportWithTheFiltersPicked() throws Exception {
        SAPJenisReport picker = openReportKinds();
        assertEquals("Report", picker.getSupportActionBar().getTitle().toString());
        select(picker.spn_jenis_report, "Rangkuman Tiket Departemen");
        waitFor(() -> !backend.received("SAP/GetDepartment").isEmpty() && picker.spn_dept.getCount() == 3);
        assertEquals("JIEP", last("SAP/GetDepartment").getRequestUrl().queryParameter("district"));
        assertEquals(View.VISIBLE, picker.layoutStatus.getVisibility());
        assertEquals(View.GONE, picker.layoutPIC.getVisibility());
        select(picker.spn_tahun, String.valueOf(LocalDate.now().getYear()));
        select(picker.spn_bulan, MONTHS[LocalDate.now().getMonthValue() - 1]);
        select(picker.spn_dept, "PLT");
        select(picker.spn_status, "Complete");
        picker.btn_proses.performClick();
        ReportDepartment department = (ReportDepartment) follow(picker);
        waitFor(() -> department.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, department.items.size());
        assertEquals("JIEPEB0000000201", department.items.get(0).getID_TICKET());
        assertEquals("Complete", last("SAP/GetReportDepartemen2").getRequestUrl().queryParameter("status"));

        select(picker.spn_jenis_report, "Assignment Tiket Section Head");
        waitFor(() -> !backend.received("SAP/GetEmployeeGL").isEmpty() && picker.spn_pic.getCount() > 0);
        assertEquals("JIEP", last("SAP/GetEmployeeGL").getRequestUrl().queryParameter("distrik"));
        assertEquals(View.VISIBLE, picker.layoutTanggal.getVisibility());
        List<String> pics = new java.util.ArrayList<>();
        for (int i = 0; i < picker.spn_pic.getCount(); i++) pics.add(picker.spn_pic.getItemAtPosition(i).toString());
        assertTrue(pics.contains("10004 - Eko Prasetyo"));
        assertFalse(pics.contains("10002 - Budi Hartono"));
        select(picker.spn_pic, "10001 - Andi Saputra");
        picker.edt_tgl.setText(LocalDate.now().toString());
        picker.btn_proses.performClick();
        ReportAssignmentTicket assignments = (ReportAssignmentTicket) follow(picker);
        waitFor(() -> assignments.dataList.getVisibility() == View.VISIBLE);
        assertEquals("10001", last("SAP/GetAssignmentGL").getRequestUrl().queryParameter("nrp"));
        assertEquals(2, assignments.order.size());
    }

    /**
     * The report kinds follow the SAP profile (a section head has the assignment report, not the big-data one); a PIC
     * list the backend refuses (ended session) shows the info dialog and leaves no PIC, so "Proses" opens nothing.
     */
    @Test
    public void reportKindWithoutAPicOpensNothing() throws Exception {
        SAPJenisReport picker = openReportKinds();
        List<String> kinds = new java.util.ArrayList<>();
        for (int i = 0; i < picker.spn_jenis_report.getCount(); i++) kinds.add(picker.spn_jenis_report.getItemAtPosition(i).toString());
        assertTrue(kinds.contains("Assignment Tiket Section Head"));
        assertFalse(kinds.contains("Pencapaian Individu Tiket Bigdata"));
        backend.endSessions();
        select(picker.spn_jenis_report, "Assignment Tiket Section Head");
        waitForDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        assertEquals(0, picker.spn_pic.getCount());
        picker.btn_proses.performClick();
        idle();
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    /**
     * Approval (entry SAP19): the superior sees the ticket waiting for him and approves it; the decision is kept on the
     * ticket (its detail shows the superior's approval) and the screen closes on the answer's Ok.
     */
    @Test
    public void superiorApprovesTheTicketWaitingForHim() throws Exception {
        SAPDetailApproval approval = (SAPDetailApproval) openMenuEntry("SAP19");
        waitFor(() -> approval.dataView.getVisibility() == View.VISIBLE);
        assertEquals("JIEPEK0000000203", approval.ticketIdText.getText().toString());
        assertEquals("PERSETUJUAN ATASAN", approval.approvalTitleText.getText().toString());
        assertEquals(View.VISIBLE, approval.revisionHazardLayout.getVisibility());
        approval.radioApproved.setChecked(true);
        approval.submitButton.performClick();
        confirm();
        SweetAlertDialog done = waitForDialog("Tiket JIEPEK0000000203 disetujui");
        JsonObject sent = body(last("SAP/SubmitApprovalExtraNew")).getAsJsonObject();
        assertEquals("Approved", sent.get("sSTATUS_").getAsString());
        assertEquals(1, sent.get("mode").getAsInt());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(approval.isFinishing());
        SAPDetailReview review = (SAPDetailReview) start(new Intent(RuntimeEnvironment.getApplication(), SAPDetailReview.class)
                .putExtra("ticketID", "JIEPEK0000000203"));
        waitFor(() -> review.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("10001 - Andi Saputra", review.namaPersetujuanText.getText().toString());
    }

    /** The decision's rules: none picked, a rejection without a remark (neither sent), a ticket already decided (refused, stays). */
    @Test
    public void approvalNeedsADecisionARemarkToRejectAndAnUndecidedTicket() throws Exception {
        SAPDetailApproval approval = (SAPDetailApproval) openMenuEntry("SAP19");
        waitFor(() -> approval.dataView.getVisibility() == View.VISIBLE);
        approval.submitButton.performClick();
        waitForDialog("Mohon pilih persetujuan !");
        approval.radioReject.setChecked(true);
        approval.submitButton.performClick();
        waitForDialog("Remark harus diisi !");
        assertTrue(backend.received("SAP/SubmitApprovalExtraNew").isEmpty());

        approval.remarksInput.setText("Perbaikan kabel belum sesuai");
        approval.submitButton.performClick();
        confirm();
        waitForDialog("Tiket JIEPEK0000000203 ditolak");
        approval.submitButton.performClick();
        confirm();
        waitForDialog("Tiket sudah diputuskan");
        assertFalse(approval.isFinishing());
    }

    /**
     * Work orders (entry SAP20, SAPMobile's WO button): the WO tab counts the district's work orders not given to a GL
     * per category and the GL tab the GLs with theirs; a tile lists its work orders (SAPWO), the ones ticked go to
     * AssignGL, where a subordinate GL is picked; the assignment is kept, so the list drops the work order.
     */
    @Test
    public void workOrdersTickedGoToTheGlPicked() throws Exception {
        WoMainActivity main = openWorkOrders();
        waitFor(() -> main.woFragment.listLayout != null && main.woFragment.listLayout.getVisibility() == View.VISIBLE);
        assertEquals("2", main.woFragment.behaviourCountText.getText().toString());
        assertEquals("2", main.woFragment.roadCountText.getText().toString());
        assertEquals("1", main.woFragment.kmkCountText.getText().toString());
        assertEquals("JIEP", last("SAP/GetCountWONew").getRequestUrl().queryParameter("distrik"));
        waitFor(() -> !main.glFragment.glList.isEmpty());
        assertEquals(1, gl(main.glFragment.glList, "10003").getJML_WO_KMK());

        main.woFragment.behaviourLayout.performClick();
        SAPWO list = (SAPWO) follow(main);
        waitFor(() -> list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("BEHAVIOUR", last("SAP/GetListWO").getRequestUrl().queryParameter("kategori"));
        assertEquals(2, list.workOrders.size());
        assertEquals("JIEPEB2412000101", list.workOrders.get(0).getID_WO());
        list.woList.setItemChecked(0, true);
        list.assignButton.performClick();
        AssignGL assign = (AssignGL) follow(list);
        waitFor(() -> assign.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("ANDA TELAH MAMILIH 1 ITEM WO\nAKAN DIBERIKAN KE BAWAHAN ANDA", assign.itemWoText.getText().toString());
        layOut(assign.recyclerView, assign.glList.indexOf(gl(assign.glList, "10004"))).performClick();
        assertEquals("10004", assign.glNrp);
        assign.submitButton.performClick();
        SweetAlertDialog done = waitForDialog("1 WO diberikan ke 10004 - Eko Prasetyo");
        JsonObject sent = body(last("SAP/SubmitAssignment")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("JIEPEB2412000101", sent.get("ID_WO").getAsString());
        assertEquals("10004", sent.get("GL_NRP").getAsString());
        assertTrue(sent.get("ID_TICKET").getAsString().startsWith("JIEPEB"));
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(assign.isFinishing());
        int asked = backend.received("SAP/GetListWO").size();
        controllers.get(list).stop().start();
        waitFor(() -> backend.received("SAP/GetListWO").size() > asked && list.workOrders.size() == 1);
        assertEquals("JIEPEB2412000103", list.workOrders.get(0).getID_WO());
    }

    /** The assignment's rules: no work order ticked, no GL picked (neither sent), a work order a GL holds already (refused, stays). */
    @Test
    public void assignmentNeedsAWorkOrderAGlAndAFreeWorkOrder() throws Exception {
        WoMainActivity main = openWorkOrders();
        waitFor(() -> main.woFragment.listLayout != null && main.woFragment.listLayout.getVisibility() == View.VISIBLE);
        main.woFragment.kmkLayout.performClick();
        SAPWO list = (SAPWO) follow(main);
        waitFor(() -> list.listDataView.getVisibility() == View.VISIBLE);
        list.assignButton.performClick();
        waitForDialog("Mohon pilih WO terlebih dahulu !");
        assertNull(shadowOf(list).getNextStartedActivity());

        AssignGL assign = (AssignGL) start(new Intent(RuntimeEnvironment.getApplication(), AssignGL.class).putExtra("header", "Assign GL")
                .putExtra("kategori", "KMK").putStringArrayListExtra("listWO", new java.util.ArrayList<>(java.util.Arrays.asList("JIEPEK0000000203"))));
        waitFor(() -> assign.listDataView.getVisibility() == View.VISIBLE);
        assign.submitButton.performClick();
        waitForDialog("Mohon pilih bawahan terlebih dahulu !");
        assertTrue(backend.received("SAP/SubmitAssignment").isEmpty());
        layOut(assign.recyclerView, assign.glList.indexOf(gl(assign.glList, "10004"))).performClick();
        assign.submitButton.performClick();
        waitForDialog("WO JIEPEK0000000203 sudah diberikan ke GL\nError Code : 500");
        assertFalse(assign.isFinishing());
    }

    /**
     * Outstanding ticket (entry SAP21) seen by its PIC department's member (sap_gp 1): taken with a revised hazard code and
     * category, the due date that code gives from the finding's day; the answer's Ok opens the ticket's repair in its place.
     */
    @Test
    public void picTakesTheOutstandingTicketWithARevisedCode() throws Exception {
        masterData();
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("sap_gp", "1");
        SAPDetailOutstanding ticket = (SAPDetailOutstanding) openMenuEntry("SAP21");
        waitFor(() -> ticket.dataView.getVisibility() == View.VISIBLE);
        assertEquals("JIEPEB2412000101", ticket.ticketIdText.getText().toString());
        assertEquals("TINDAKAN TIDAK AMAN", ticket.findingType.getText().toString());
        assertEquals(View.VISIBLE, ticket.subordinateLayout.getVisibility());
        assertFalse(ticket.submitButton.isEnabled());
        ticket.takeTicketSwitch.setChecked(true);
        ticket.reviseHazardSwitch.setChecked(true);
        ticket.radioA.setChecked(true);
        ticket.reviseCategorySwitch.setChecked(true);
        select(ticket.categorySpinner, "APD");
        ticket.submitButton.performClick();
        confirm();
        SweetAlertDialog done = waitForDialog("Tiket JIEPEB2412000101 diambil");
        JsonObject sent = body(last("SAP/SubmitAssignmentUserNew")).getAsJsonObject();
        assertEquals("A", sent.get("sTEMUAN_KODE_BAHAYA").getAsString());
        assertEquals("APD", sent.get("sTEMUAN_KATEGORI").getAsString());
        assertEquals(LocalDate.now().minusDays(1).plusDays(3).toString(), sent.get("sTEMUAN_DUE_DATE").getAsString());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(ticket.isFinishing());
        Intent repair = shadowOf(ticket).getNextStartedActivity();
        assertEquals(SAPDetailPerbaikan.class.getName(), repair.getComponent().getClassName());
        assertEquals("JIEPEB2412000101", repair.getStringExtra("ticketID"));
    }

    /**
     * The outstanding ticket's rules: taken with the finding's own code, which is none of AA, A, B, C (refused, stays); a
     * superior must pick an action, and the assignment opens with the ticket's department and district.
     */
    @Test
    public void outstandingTicketNeedsAHazardCodeAndAnAction() throws Exception {
        masterData();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("sap_gp", "1");
        SAPDetailOutstanding ticket = (SAPDetailOutstanding) openMenuEntry("SAP21");
        waitFor(() -> ticket.dataView.getVisibility() == View.VISIBLE);
        ticket.takeTicketSwitch.setChecked(true);
        select(ticket.categorySpinner, "APD");
        ticket.submitButton.performClick();
        confirm();
        waitForDialog("Kode bahaya harus dipilih\nError Code : 500");
        assertFalse(ticket.isFinishing());

        prefs.putString2("sap_gp", "2");
        SAPDetailOutstanding superior = (SAPDetailOutstanding) openMenuEntry("SAP21");
        waitFor(() -> superior.dataView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, superior.superiorLayout.getVisibility());
        superior.nextButton.performClick();
        waitForDialog("Mohon pilih tindakan !");
        superior.radioAssign.setChecked(true);
        superior.nextButton.performClick();
        Intent assign = shadowOf(superior).getNextStartedActivity();
        assertEquals(AssignmentTicket.class.getName(), assign.getComponent().getClassName());
        assertEquals("PLT", assign.getStringExtra("picDept"));
        assertEquals("JIEP", assign.getStringExtra("distrik"));
    }

    /**
     * Repair (entry SAP22): the PIC's repair of a ticket in progress needs a photo (not sent without); with the photo the
     * upload kept and a description, the repair is kept, the ticket complete in its detail.
     */
    @Test
    public void picRepairsTheTicketWithAPhoto() throws Exception {
        SAPDetailPerbaikan repair = (SAPDetailPerbaikan) openMenuEntry("SAP22");
        waitFor(() -> repair.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("JIEPER2412000102", repair.idTicketText.getText().toString());
        repair.deskripsiTindakanInput.setText("Lubang jalan ditimbun dan dipadatkan");
        repair.submitButton.performClick();
        confirm();
        waitForDialog("Mohon upload foto perbaikan !");
        assertTrue(backend.received("SAP/SubmitPerbaikanNew").isEmpty());

        SAPDetailPerbaikan.saveImageRecord(repair, "After", "SAP_20241201_after.jpg", 1);   // what a photo's upload keeps
        SAPDetailPerbaikan.refreshAfterSlider(repair);
        repair.submitButton.performClick();
        confirm();
        SweetAlertDialog done = waitForDialog("Perbaikan tiket JIEPER2412000102 tersimpan");
        JsonObject sent = body(last("SAP/SubmitPerbaikanNew")).getAsJsonObject();
        assertEquals("Lubang jalan ditimbun dan dipadatkan", sent.get("sPERBAIKAN_DESKRIPSI").getAsString());
        assertEquals(LocalDate.now().toString(), sent.get("sPERBAIKAN_TANGGAL").getAsString());
        assertEquals(1, sent.getAsJsonArray("image").size());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(repair.isFinishing());
        SAPDetailReview review = (SAPDetailReview) start(new Intent(RuntimeEnvironment.getApplication(), SAPDetailReview.class)
                .putExtra("ticketID", "JIEPER2412000102"));
        waitFor(() -> review.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("Complete", review.statusText.getText().toString());
    }

    /**
     * A work order's repair (entry SAP23, the GL's WO): the repair with the phone's location, category and department
     * picked and a photo is kept; a second one is refused, the ticket being complete.
     */
    @Test
    public void glRepairsTheWorkOrderOnce() throws Exception {
        masterData();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("sap_dept_code", "PLT");
        prefs.putString2("sap_dept_desc", "PLANT");
        DetailTaskWO task = (DetailTaskWO) openMenuEntry("SAP23");
        waitFor(() -> task.layoutList.getVisibility() == View.VISIBLE);
        assertEquals("JIEPEK0000000203", task.textIdTicket.getText().toString());
        select(task.spinnerLokasi, "Workshop");
        task.editDeskripsiPerbaikan.setText("Kabel las diganti");
        DetailTaskWO.saveImageRecord(task, "After", "SAP_20241201_wo.jpg", 1);
        DetailTaskWO.refreshImageSlider(task);
        task.buttonSubmit.performClick();
        confirm();
        SweetAlertDialog done = waitForDialog("Perbaikan WO JIEPEK0000000203 tersimpan");
        JsonObject sent = body(last("SAP/SubmitPerbaikanWO")).getAsJsonObject();
        assertEquals("Listrik", sent.get("KATEGORI_TEMUAN").getAsString());
        assertEquals("Workshop", sent.get("TEMUAN_LOKASI_ID").getAsString());
        assertEquals("PLT - PLANT", sent.get("TEMUAN_PIC_DEPT").getAsString());
        assertEquals("No", sent.get("IS_SHIFT2").getAsString());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(task.isFinishing());

        DetailTaskWO again = (DetailTaskWO) openMenuEntry("SAP23");
        waitFor(() -> again.layoutList.getVisibility() == View.VISIBLE);
        select(again.spinnerLokasi, "Workshop");
        again.editDeskripsiPerbaikan.setText("Kabel las diganti");
        DetailTaskWO.saveImageRecord(again, "After", "SAP_20241201_wo2.jpg", 1);
        again.buttonSubmit.performClick();
        confirm();
        waitForDialog("Tiket sudah selesai");
        assertFalse(again.isFinishing());
    }

    /**
     * The SAP main menu (SAP24): the district's tickets five a page, newest first, the next page as the list reaches its
     * end, the task and hanging-ticket badges; the status filter and the department tab ask again with their choice.
     */
    @Test
    public void mainMenuListsTheDistrictTicketsByPageAndFilter() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("sap_dept_code", "OPS");
        SAPMobile menu = openMainMenu();
        waitFor(() -> menu.masterLayoutView.getVisibility() == View.VISIBLE && menu.taskCountLayout.getVisibility() == View.VISIBLE);
        assertEquals("JIEPEK0000000203", menu.tickets.get(0).getSap().getID_TICKET());
        // The badges of the phone's department (OPS): its open ticket and the approval 10001 has still to give.
        assertEquals("2", menu.taskCountText.getText().toString());
        assertEquals(View.GONE, menu.countHangingLayout.getVisibility());
        layOut(menu.recyclerView, 0);
        waitFor(() -> menu.isLastPage && menu.tickets.size() == 8);
        assertEquals("JIEPER2410000106", menu.tickets.get(7).getSap().getID_TICKET());
        assertEquals(2, body(last("SAP/GetTicketVeryNew")).getAsJsonObject().get("page").getAsInt());

        menu.filterFab.performClick();
        idle();
        BottomOptionDialog sheet = (BottomOptionDialog) menu.getSupportFragmentManager().findFragmentByTag("Bottom Option");
        waitFor(() -> sheet.getView() != null);
        ((ViewGroup) sheet.getView()).getChildAt(2).performClick();
        waitFor(() -> menu.progressView.getVisibility() == View.GONE && "OPEN".equals(menu.selectedStatus));
        assertEquals(4, menu.tickets.size());
        menu.deptTab.performClick();
        waitFor(() -> menu.progressView.getVisibility() == View.GONE);
        JsonObject sent = body(last("SAP/GetTicketVeryNew")).getAsJsonObject();
        assertEquals("OPS", sent.get("dept").getAsString());
        assertEquals("OPEN", sent.get("status").getAsString());
        assertEquals(1, menu.tickets.size());
        assertEquals("JIEPEB2412000103", menu.tickets.get(0).getSap().getID_TICKET());
    }

    /**
     * The main menu's Hanging menu lists the department's open tickets left past their week; its search button finds the
     * district's tickets by a text, and a search without text is refused in the list's footer.
     */
    @Test
    public void mainMenuOpensHangingTicketsAndTheSearch() throws Exception {
        SAPMobile menu = openMainMenu();
        menu.hangingMenu.performClick();
        HangingTicket hanging = (HangingTicket) follow(menu);
        waitFor(() -> hanging.lastPage && !hanging.loading);
        assertEquals(2, hanging.tickets.size());
        assertEquals("JIEPEK2411000105", hanging.tickets.get(0).getSap().getID_TICKET());

        menu.searchButton.performClick();
        SearchActivity search = (SearchActivity) follow(menu);
        search.searchInput.setText("kabel");
        search.searchButton.performClick();
        waitFor(() -> !search.isLoading);
        assertEquals(1, search.tickets.size());
        assertEquals("JIEPEK0000000203", search.tickets.get(0).getSap().getID_TICKET());
        search.searchInput.setText("");
        search.searchButton.performClick();
        waitFor(() -> search.adapter.retryShown);
        assertEquals("Kata kunci harus diisi", search.adapter.errorMessage);
    }

    /**
     * The user's SAP settings (the setting button of the main menu, SAP24) after the SAP master sync (SAP13): the transaction
     * district, the approvals handed to an employee found by name, a ticket filter and a rejected ticket's approver; the
     * save keeps them on the phone with the district's PIC departments, and the WO-GL list (SAP20) counts that district.
     */
    @Test
    public void settingsSavedSetTheWorkOrderDistrict() throws Exception {
        SAPSetting setting = openSettings();
        assertEquals("JIEP", setting.transDistrictSpinner.getSelectedItem().toString());
        setting.alihkanApprovalSwitch.setChecked(true);
        assertEquals(View.VISIBLE, setting.picApprovalLayout.getVisibility());
        setting.picApprovalInput.requestFocus();
        setting.picApprovalInput.setText("Eko");
        waitFor(() -> setting.districtItems.contains("10004 - Eko Prasetyo"));
        assertEquals("JIEP", last("SAP/GetEmployeeDistrik").getRequestUrl().queryParameter("distrik"));
        setting.picApprovalInput.setText("10004 - Eko Prasetyo");
        setting.ticketDibuatCheck.setChecked(true);
        setting.revisiTicketInput.performClick();
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(com.calnovik.onepama.R.id.recyclerUser) != null;
        });
        pick("JIEPER0000000202");
        assertEquals("10001", setting.approvalNrpText.getText().toString());
        setting.saveButton.performClick();
        waitForDialog("Setting berhasil disimpan").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(setting.isFinishing());
        JsonObject sent = body(last("SAP/SaveUserSetting")).getAsJsonObject();
        assertEquals("10004", sent.get("NRP_SECONDARY").getAsString());
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        assertEquals("JIEP", prefs.getString("sap_district_trans"));
        assertEquals("10004", prefs.getString("sap_nrp_secondary"));
        assertTrue(prefs.getBoolean("sap_tiket_dibuat") && prefs.getBoolean("sap_alihkan_approval"));
        assertEquals(3, com.orm.SugarRecord.count(tbl_sap_pic_dep.class));

        app.ui.util.FeatureFlags.featureTwo = true;
        WoMainActivity main = (WoMainActivity) openMenuEntry("SAP20");
        layOutScreen(main);
        waitFor(() -> main.woFragment.listLayout != null && main.woFragment.listLayout.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", last("SAP/GetCountWONew").getRequestUrl().queryParameter("distrik"));
        assertEquals("2", main.woFragment.behaviourCountText.getText().toString());

        SAPMobile again = (SAPMobile) openMenuEntry("SAP24");
        waitForDialog("Approval tiket Anda dialihkan ke 10004 - Eko Prasetyo");
        assertEquals("JIEP", body(last("SAP/GetTicketVeryNew")).getAsJsonObject().get("review_district").getAsString());
    }

    /**
     * A refused save (approvals handed to no known employee) keeps nothing on the phone; without the master sync the
     * screen has no district to offer and sends nothing.
     */
    @Test
    public void settingsRefusedOrWithoutDistrictsKeepNothing() throws Exception {
        SAPSetting setting = openSettings();
        setting.alihkanApprovalSwitch.setChecked(true);
        setting.picApprovalInput.setText("99999");
        setting.saveButton.performClick();
        waitForDialog("PIC approval tidak terdaftar\nError Code : 500");
        assertFalse(setting.isFinishing());
        assertEquals("", new SecurePreferences(RuntimeEnvironment.getApplication()).getString("sap_district_trans"));

        com.orm.SugarRecord.deleteAll(com.calnovik.onepama.table.sap.tbl_sap_district.class);
        SAPSetting empty = (SAPSetting) start(new Intent(RuntimeEnvironment.getApplication(), SAPSetting.class).putExtra("header", "Setting"));
        int sent = backend.received("SAP/SaveUserSetting").size();
        empty.saveButton.performClick();
        waitForDialog("Data distrik belum tersedia. Lakukan sinkronisasi data SAP terlebih dahulu");
        assertEquals(sent, backend.received("SAP/SaveUserSetting").size());
    }

    // ---- plumbing ----

    /** The user's SAP settings (the WO district), then the WO-GL list (SAP20). */
    /**
     * The main menu's "Temuan High Risk": the high-risk activities of the filter state's days (today's: none in the
     * plans), then of a plan's day, a page of plans whose row opens the plan's inspection guide for the inspector.
     */
    @Test
    public void mainMenuListsTheHighRiskActivitiesAndARowOpensTheGuide() throws Exception {
        SAPMobile menu = openMainMenu();
        ListHighriskActivity today = openHighRisk(menu);
        waitFor(() -> today.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                last("ServiceHighRisk/GetPlanHR").getRequestUrl().queryParameter("periode_dari"));
        ClsListHighriskFilterState.get_tanggal_dari = "16/12/2024";
        ClsListHighriskFilterState.get_tanggal_sampai = "16/12/2024";
        try {
            ListHighriskActivity list = openHighRisk(menu);
            waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE && list.highRisks.size() == 1);
            assertEquals("ALL", last("ServiceHighRisk/GetPlanHR").getRequestUrl().queryParameter("distrik"));
            View row = layOut(list.recyclerView, 0);
            assertEquals("Lifting pompa MF-420 dengan crane 50 ton", ((TextView) row.findViewById(R.id.tv_detail_aktivitas)).getText().toString());
            row.findViewById(R.id.item_hr).performClick();
            Intent guide = shadowOf(list).getNextStartedActivity();
            assertEquals(PersetujuanPemahamanActivity.class.getName(), guide.getComponent().getClassName());
            assertEquals("GL UP", guide.getStringExtra("posisi"));
            assertEquals("PHR-0001", guide.getStringExtra("pid_hr"));
            assertEquals("Pit 3 North", guide.getStringExtra("lokasi_pelaksanaan"));
        } finally {
            ClsListHighriskFilterState.get_tanggal_dari = ClsListHighriskFilterState.get_tanggal_sampai = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        }
    }

    /**
     * The main menu's Tasklist: the caller's tasks counted by section (his high-risk hours, the approval waiting for him, his
     * department's open tickets); a section opens its list, the tickets needing assignment the tasklist filter first.
     */
    @Test
    public void mainMenuTasklistCountsTheSectionsAndOpensThem() throws Exception {
        SAPMobile menu = openMainMenu();
        menu.tasklistMenu.performClick();
        SAPTasklistCount counts = (SAPTasklistCount) follow(menu);
        waitFor(() -> !"-".equals(counts.systemCount.getText().toString()) && !"-".equals(counts.subordinateCount.getText().toString())
                && !"-".equals(counts.highRiskCount.getText().toString()) && !"-".equals(counts.approvalCount.getText().toString()));
        assertEquals("4", counts.highRiskCount.getText().toString());
        assertEquals("0", counts.assignmentCount.getText().toString());
        assertEquals("1", counts.approvalCount.getText().toString());
        assertEquals("3", counts.subordinateCount.getText().toString());
        counts.findViewById(R.id.lnr_Persetujuan).performClick();
        SAPTasklist approvals = (SAPTasklist) follow(counts);
        waitFor(() -> approvals.dataPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, approvals.approvalPanel.getVisibility());
        assertEquals("JIEPEK0000000203", approvals.approvalItems.get(0).getID_TICKET());
        counts.findViewById(R.id.lnr_butuh_assignment).performClick();
        assertTrue(follow(counts) instanceof TasklistFilter);
    }

    /**
     * The main menu's "Inspeksi & Observasi": the day's plans of the user's district and department by kind; a plan's row
     * opens its inspections (none yet), whose add button opens the team, where a member is found and added; its submit
     * opens the execution form, where one parameter is answered AMAN and one TIDAK AMAN, whose finding is kept on the
     * phone as a SAP ticket tied to the parameter; the dashboard then counts the closed inspection.
     */
    @Test
    public void inspectionTileOpensTheDashboardAndAnInspectionIsDoneWithItsTeam() throws Exception {
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("sap_district", "JIEP");
        prefs.putString2("sap_dept_code", "PLT");
        prefs.putString2("sap_nrp", "10001");
        prefs.putString2("sap_district_trans", "JIEP");
        SAPMobile menu = openMainMenu();
        menu.addMenuLayout.performClick();
        idle();
        BottomOptionDialog sheet = (BottomOptionDialog) menu.getSupportFragmentManager().findFragmentByTag("Bottom Option");
        waitFor(() -> sheet.getView() != null);
        ((ViewGroup) sheet.getView()).getChildAt(3).performClick();   // "Inspeksi & Observasi"
        DashboardInspeksi dashboard = (DashboardInspeksi) follow(menu);
        waitFor(() -> dashboard.listDataView.getVisibility() == View.VISIBLE);
        assertEquals(1, dashboard.inspeksiItems.size());
        assertEquals("IO-0001", dashboard.inspeksiItems.get(0).getPid());
        assertEquals("Merah", dashboard.inspeksiItems.get(0).getColor());
        assertEquals("IO-0002", dashboard.observasiItems.get(0).getPid());
        assertEquals("0 %", dashboard.achInspeksiText.getText().toString());
        assertEquals(LocalDate.now().toString(), last("InsObs/GetDashboard").getRequestUrl().queryParameter("date"));

        layOut(dashboard.inspeksiRecycler, 0).findViewById(R.id.content).performClick();
        ListInspeksi list = (ListInspeksi) follow(dashboard);
        waitFor(() -> list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.noDataView.getVisibility());
        list.fabAdd.performClick();
        ListMember team = (ListMember) follow(list);
        waitFor(() -> team.listDataView.getVisibility() == View.VISIBLE);
        team.fabAdd.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.EditText search = popup.getContentView().findViewById(com.calnovik.onepama.R.id.searchText);
        search.setText("Eko");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = popup.getContentView().findViewById(com.calnovik.onepama.R.id.recyclerUser);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        pick("10004 - Eko Prasetyo");
        waitFor(() -> team.members.size() == 1);
        assertEquals("Eko Prasetyo", team.members.get(0).getMember_nama());
        assertEquals("10001", body(last("InsObs/AddMember")).getAsJsonObject().get("pid_actual").getAsString());

        team.submitButton.performClick();
        PelaksanaanInspeksi form = (PelaksanaanInspeksi) follow(team);
        waitFor(() -> form.listDataView.getVisibility() == View.VISIBLE && form.items.size() == 2);
        assertEquals("Workshop", form.lokasiText.getText().toString());
        layOut(form.recyclerView, 0).findViewById(R.id.btn_ok).performClick();
        confirm();
        waitFor(() -> "AMAN".equals(form.items.get(0).getResult()));
        layOut(form.recyclerView, 1).findViewById(R.id.btn_not_ok).performClick();
        confirm();
        waitFor(() -> "TIDAK AMAN".equals(form.items.get(1).getResult()) && form.items.get(1).getId_ticket() != null);
        tbl_sap ticket = com.orm.SugarRecord.listAll(tbl_sap.class).get(0);
        assertEquals(ticket.ID_TICKET, form.items.get(1).getId_ticket());
        assertEquals("APAR tersedia dan tidak kedaluwarsa", ticket.TEMUAN_DESKRIPSI);
        assertEquals("A", ticket.TEMUAN_KODE_BAHAYA);
        assertEquals("PLT", ticket.TEMUAN_PIC_DEPT);
        assertEquals(0, ticket.SUBMIT);
        assertEquals("BELUM UPLOAD", form.items.get(1).getStatus_sap());

        resume(dashboard);
        waitFor(() -> "Kuning".equals(dashboard.inspeksiItems.get(0).getColor()));
        assertEquals("50 %", dashboard.achInspeksiText.getText().toString());
        list.loadData();
        waitFor(() -> list.items.size() == 1);
        assertEquals("Close", list.items.get(0).getStatus());
        assertEquals("A", list.items.get(0).getKode_bahaya());
    }

    /**
     * The inspection's rules: a member added twice is refused and a removed one leaves the team; the inspector's own answer
     * cannot be checked over by him; a plan the backend does not know shows the failure with its retry.
     */
    @Test
    public void inspectionTeamAndAnswersFollowTheRules() throws Exception {
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("sap_nrp", "10001");
        prefs.putString2("sap_district_trans", "JIEP");
        ListMember team = (ListMember) start(new Intent(RuntimeEnvironment.getApplication(), ListMember.class)
                .putExtra("header", "Team Member").putExtra("pid", "IO-0002").putExtra("kategori", "OBSERVASI"));
        waitFor(() -> team.listDataView.getVisibility() == View.VISIBLE);
        for (int i = 0; i < 2; i++) {
            team.fabAdd.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((android.widget.EditText) popup.getContentView().findViewById(com.calnovik.onepama.R.id.searchText)).setText("Fajar");
            ((android.widget.EditText) popup.getContentView().findViewById(com.calnovik.onepama.R.id.searchText)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            final int asked = i + 1;
            RecyclerView found = popup.getContentView().findViewById(com.calnovik.onepama.R.id.recyclerUser);
            waitFor(() -> backend.received("InsObs/GetEmployeeByDistrik").size() == asked && found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
            pick("10005 - Fajar Nugroho");
            final int added = i + 1;
            waitFor(() -> backend.received("InsObs/AddMember").size() == added && team.progressView.getVisibility() == View.GONE);
        }
        waitForDialog("Member sudah terdaftar");
        assertEquals(1, team.members.size());
        layOut(team.recyclerView, 0).findViewById(R.id.img_delete).performClick();
        confirm();
        waitFor(() -> team.noDataView.getVisibility() == View.VISIBLE && team.members.isEmpty());

        PelaksanaanInspeksi form = (PelaksanaanInspeksi) start(new Intent(RuntimeEnvironment.getApplication(), PelaksanaanInspeksi.class)
                .putExtra("header", "Pelaksanaan Observasi").putExtra("pid", "IO-0002").putExtra("pid_actual", "10001").putExtra("kategori", "OBSERVASI"));
        waitFor(() -> form.items.size() == 1);
        form.updateApproval(form.items.get(0), "AMAN");
        waitFor(() -> "AMAN".equals(form.items.get(0).getResult()));
        assertEquals(View.GONE, layOut(form.recyclerView, 0).findViewById(R.id.btn_over).getVisibility());
        form.updateObservation(form.items.get(0), "AMAN");
        waitForDialog("Over inspeksi tidak boleh oleh pemeriksa yang sama");

        ListInspeksi unknown = (ListInspeksi) start(new Intent(RuntimeEnvironment.getApplication(), ListInspeksi.class)
                .putExtra("header", "-").putExtra("pid", "IO-9999").putExtra("kategori", "INSPEKSI"));
        waitFor(() -> unknown.failedConnectView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unknown.listDataView.getVisibility());
    }

    /**
     * The SHE action of a road slowdown (WoiPerlambatanDataActivity's ModuleLauncher string): the SAP ticket form on the
     * road and the slowdown's district; the road has no sub-location, so it is typed; a registered person's ticket is kept
     * for Pending Upload.
     */
    @Test
    public void slowdownOpensTheSapFormOnItsRoadAndKeepsTheTicket() throws Exception {
        masterData();
        CreateSAPPerlambatan form = openSlowdownForm();
        assertEquals("KONDISI TIDAK AMAN", form.tvJenis.getText().toString());
        assertEquals("Hauling Road D KM 3", form.lokasiInput.getSelectedItem().toString());
        form.btnSubLokasi.performClick();
        waitForDialog("Data sub lokasi tidak ditemukan. Silahkan input manual !");
        JsonObject asked = body(last("SAP/GetSubLokasiNew")).getAsJsonObject();
        assertEquals("Hauling Road D KM 3", asked.get("lokasi").getAsString());
        assertEquals("JIEP", asked.get("distrik").getAsString());
        confirm();
        assertTrue(form.atKeteranganLokasi.isEnabled());
        form.atKeteranganLokasi.setText("KM 3+200");
        form.etDeskripsi.setText("Jalan licin tanpa rambu");
        form.etPelaku.setText("10004");
        beforePhoto(form);

        form.btnSave.performClick();
        SweetAlertDialog kept = waitForDialog("Tiket " + form.ticketId + " tersimpan. Upload tiket melalui menu Pending Upload.");
        assertEquals("10004", last("SAP/CheckEmployee").getRequestUrl().queryParameter("nrp"));
        tbl_sap ticket = SugarRecord.listAll(tbl_sap.class).get(0);
        assertTrue(ticket.ID_TICKET.startsWith("JIEPSAP"));
        assertEquals("JIEP", ticket.DSTRCT_CODE);
        assertEquals("KONDISI TIDAK AMAN", ticket.TEMUAN_JENIS);
        assertEquals("Hauling Road D KM 3", ticket.TEMUAN_LOKASI_ID);
        assertEquals("KM 3+200", ticket.TEMUAN_KETERANGAN_LOKASI);
        assertEquals("10004", ticket.TEMUAN_PELAKU_NRP);
        kept.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(form.isFinishing());
    }

    /** A person not registered: the PIC NRP is asked for, picked among the caller's subordinates, and the ticket keeps him. */
    @Test
    public void slowdownTicketOfAnUnknownPersonTakesASubordinateAsPic() throws Exception {
        masterData();
        CreateSAPPerlambatan form = openSlowdownForm();
        form.etDeskripsi.setText("Tanggul jalan runtuh");
        beforePhoto(form);
        form.etPelaku.setText("99999");
        form.btnSave.performClick();
        waitForDialog("Pelaku tindakan tidak aman tidak terdaftar di sistem. Silahkan isi PIC NRP !");
        assertEquals(View.VISIBLE, form.lnrPicNrp.getVisibility());
        assertEquals(0, SugarRecord.count(tbl_sap.class));

        form.btnPic.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("10001", last("SAP/GetInfoBawahan").getRequestUrl().queryParameter("nrp"));
        pick("10004 - Eko Prasetyo");
        assertEquals("10004 - Eko Prasetyo", form.etPicNrp.getText().toString());
        form.btnSave.performClick();
        waitForDialog("Tiket " + form.ticketId + " tersimpan. Upload tiket melalui menu Pending Upload.");
        assertEquals("10004", SugarRecord.listAll(tbl_sap.class).get(0).PIC_NRP);
    }

    /**
     * The LPI detail's slider: a double tap on a picture opens the viewer with the watermark text; a single tap on a PDF
     * hands it to a PDF app; a single tap on a picture and a double tap on a PDF do nothing.
     */
    @Test
    public void lpiSliderShowsAPictureWithItsWatermarkAndHandsAPdfOn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String picture = backend.url() + "ImageSAP/sketsa.jpg", pdf = backend.url() + "ImageSAP/kronologi.pdf";
        ImageSliderAdapter slider = new ImageSliderAdapter(host, java.util.Arrays.asList(picture, pdf), "STRICTLY CONFIDENTIAL ACCESSED BY: 10001");
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host);
        ImageSliderAdapter.ImageSliderViewHolder first = slider.onCreateViewHolder(parent), second = slider.onCreateViewHolder(parent);
        slider.onBindViewHolder(first, 0);
        slider.onBindViewHolder(second, 1);

        first.imgSlide.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertNull(ShadowDialog.getLatestDialog());
        first.imgSlide.performClick();
        first.imgSlide.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        android.app.Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(hasText(viewer.getWindow().getDecorView(), "STRICTLY CONFIDENTIAL ACCESSED BY: 10001"));

        second.imgSlide.performClick();
        second.imgSlide.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertNull(shadowOf(host).getNextStartedActivity());
        second.imgSlide.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        assertEquals(pdf, opened.getDataString());
        assertEquals(viewer, ShadowDialog.getLatestDialog());
    }

    /**
     * The TMA tasks (the TMA home's Task button) of a tyre section head: today's and the earlier tasks, searched and
     * filtered by status; a row's task approved with his reason, kept on the phone pending upload.
     */
    @Test
    public void tyreSectionHeadApprovesATaskOfTheTaskList() throws Exception {
        TaskActivity tasks = openTasks();
        TaskTodayFragment today = (TaskTodayFragment) tasks.pagerAdapter.fragments.get(1);
        TaskYesterdayFragment earlier = (TaskYesterdayFragment) tasks.pagerAdapter.fragments.get(0);
        assertEquals("TK-502", today.todayTasks.get(0).taskid);
        assertEquals("Showing 1 data from 1 data", today.quantityText.getText().toString());
        assertEquals("TK-503", earlier.pageItems.get(0).taskid);

        tasks.searchField.setText("bl-3002");
        tasks.searchInput.performClick();
        idle();
        assertEquals(1, today.todayTasks.size());
        assertEquals(View.VISIBLE, earlier.noDataLayout.getVisibility());
        tasks.searchField.setText("");
        tasks.searchInput.performClick();
        tasks.filterText.performClick();
        idle();
        BottomOptionDialog sheet = (BottomOptionDialog) tasks.getSupportFragmentManager().findFragmentByTag("Bottom Option");
        waitFor(() -> sheet.getView() != null);
        assertEquals("All", sheet.options.get(0).getText());
        assertEquals("On Progress", sheet.options.get(2).getText());
        ((ViewGroup) sheet.getView()).getChildAt(3).performClick();
        idle();
        assertEquals("On Progress", tasks.filterText.getText().toString());
        assertEquals(View.VISIBLE, today.noDataView.getVisibility());
        assertEquals("TK-503", earlier.pageItems.get(0).taskid);
        tasks.selectedFilter = "All";
        tasks.refreshList();

        layOut(today.recyclerView, 0).findViewById(R.id.row_task_container).performClick();
        TaskDetailActivity detail = (TaskDetailActivity) follow(tasks);
        assertEquals("Low pressure", detail.primaryOptionInput.getText().toString());
        assertEquals(View.VISIBLE, detail.btnApprove.getVisibility());
        assertEquals(View.GONE, detail.btnClose.getVisibility());
        detail.remarksTysh.setText("Tekanan rendah, segera ditangani");
        detail.btnApprove.performClick();
        confirm();
        SweetAlertDialog done = waitForDialog("Task TK-502 On Progress, pending upload.");
        tbl_tma_task kept = Select.from(tbl_tma_task.class).where("TASKID = ?", new String[]{"TK-502"}).first();
        assertEquals(2, kept.taskstatus);
        assertEquals(2, kept.issubmitted);
        assertEquals("20001", kept.response_by);
        assertEquals("Tekanan rendah, segera ditangani", kept.remarkstysh);
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(detail.isFinishing());
        resume(tasks);
        assertEquals("On Progress", ((TextView) layOut(today.recyclerView, 0).findViewById(R.id.row_task_status)).getText().toString());
    }

    /**
     * The task's rules: the section head's approval needs his reason; a new task's schedule starts from tomorrow and
     * within 90 days, its reason picked from the sheet, and it is kept as New Data among the earlier tasks.
     */
    @Test
    public void taskApprovalNeedsAReasonAndANewTaskAScheduleFromTomorrow() throws Exception {
        TaskActivity tasks = openTasks();
        TaskTodayFragment today = (TaskTodayFragment) tasks.pagerAdapter.fragments.get(1);
        layOut(today.recyclerView, 0).findViewById(R.id.row_task_container).performClick();
        TaskDetailActivity detail = (TaskDetailActivity) follow(tasks);
        detail.btnApprove.performClick();
        confirm();
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please fill TYSH reason"));
        assertEquals(1, Select.from(tbl_tma_task.class).where("TASKID = ?", new String[]{"TK-502"}).first().taskstatus);

        tasks.newButton.performClick();
        TaskDetailActivity task = (TaskDetailActivity) follow(tasks);
        assertEquals(View.GONE, task.btnApprove.getVisibility());
        LocalDate now = LocalDate.now();
        task.scheduleDesc.performClick();
        pickDate(now);
        assertEquals("Date must be start from tomorrow !", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        task.scheduleDesc.performClick();
        pickDate(now.plusDays(91));
        assertEquals("Cannot set date more than 90 days from now !", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        task.scheduleDesc.performClick();
        pickDate(now.plusDays(2));
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(task.scheduleDesc.getText().toString().endsWith(" 10:30"));
        task.primaryOptionInput.performClick();
        idle();
        BottomOptionDialog sheet = (BottomOptionDialog) task.getSupportFragmentManager().findFragmentByTag("Bottom Option");
        waitFor(() -> sheet.getView() != null);
        ((ViewGroup) sheet.getView()).getChildAt(2).performClick();
        idle();
        assertEquals("Tyre damaged", task.primaryOptionInput.getText().toString());
        task.notification.setText("N-77009");
        task.btnSave.performClick();
        confirm();
        waitForDialog("Task " + task.task.taskid + " saved (New Data), pending upload.");
        tbl_tma_task kept = Select.from(tbl_tma_task.class).where("TASKID = ?", new String[]{task.task.taskid}).first();
        assertEquals("Tyre damaged", kept.reason);
        assertEquals("N-77009", kept.notification);
        assertEquals(0, kept.taskstatus);
    }

    /** The form that a slowdown's SHE action opens (WoiPerlambatanDataActivity's ModuleLauncher string), its activities read. */
    private CreateSAPPerlambatan openSlowdownForm() throws Exception {
        Activity slowdown = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(slowdown, "com.calnovik.sap.activity.CreateSAPPerlambatan#jenis~KONDISI TIDAK AMAN"
                + "#" + "lokasi~Hauling Road D KM 3" + "#" + "distrik~JIEP");
        CreateSAPPerlambatan form = (CreateSAPPerlambatan) follow(slowdown);
        waitFor(() -> form.spnJenisAktivitas.getAdapter() != null && form.spnJenisAktivitas.getAdapter().getCount() == 3);
        form.spnJenisAktivitas.setSelection(1);
        idle();
        return form;
    }

    /** A before photo kept and uploaded as the form's camera or gallery return keeps it. */
    private static void beforePhoto(CreateSAPPerlambatan form) throws Exception {
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "jalan-" + System.nanoTime() + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 8, 9, (byte) 0xFF, (byte) 0xD9});
        }
        form.selectedFileKind = "before";
        form.addImage(photo.getAbsolutePath());
        waitFor(() -> form.tvBeforeStatus.getText().toString().equals("Foto : 1 (1 terupload)"));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A tyre section head (20001, profile TYSH JIEP) through TMA01's screen (its menu is p10001's), the TMA home's sync, then its Task button. */
    private TaskActivity openTasks() throws Exception {
        signIn("l20001", "Agin#2024", "20001");
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, "com.calnovik.tma.activity.ProfilesActivity");
        Activity profiles = follow(homeTab);
        waitFor(profiles::isFinishing);
        DashboardActivity home = (DashboardActivity) follow(profiles);
        waitFor(() -> SugarRecord.count(tbl_tma_task.class) == 2);
        home.btnTask.performClick();
        TaskActivity tasks = (TaskActivity) follow(home);
        layOutScreen(tasks);
        TaskTodayFragment today = (TaskTodayFragment) tasks.pagerAdapter.fragments.get(1);
        waitFor(() -> today.adapter != null && today.todayTasks.size() == 1);
        return tasks;
    }

    /** The schedule's date picker showing: the day set and taken. */
    private static void pickDate(LocalDate day) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private ListHighriskActivity openHighRisk(SAPMobile menu) throws Exception {
        menu.addMenuLayout.performClick();
        idle();
        BottomOptionDialog sheet = (BottomOptionDialog) menu.getSupportFragmentManager().findFragmentByTag("Bottom Option");
        waitFor(() -> sheet.getView() != null);
        ((ViewGroup) sheet.getView()).getChildAt(2).performClick();   // "Temuan High Risk"
        return (ListHighriskActivity) follow(menu);
    }

    private WoMainActivity openWorkOrders() throws Exception {
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("sap_district_trans", "JIEP");
        prefs.putString2("sap_nrp", "10001");
        // The dashboard's reload flag as the program starts (a static that an earlier case may have cleared).
        app.ui.util.FeatureFlags.featureTwo = true;
        WoMainActivity main = (WoMainActivity) openMenuEntry("SAP20");
        layOutScreen(main);
        return main;
    }

    private static ClsSAPGL gl(List<ClsSAPGL> gls, String nrp) {
        for (ClsSAPGL gl : gls) if (gl.getNRP().equals(nrp)) return gl;
        throw new AssertionError("no GL " + nrp);
    }

    /** The SAP master data kept by its menu entry (SAP13), then the SAP main menu (SAP24). */
    private SAPMobile openMainMenu() throws Exception {
        CollectingData collecting = (CollectingData) openMenuEntry("SAP13");
        waitForDialog("Data SAP berhasil disimpan").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(collecting.isFinishing());
        SAPMobile menu = (SAPMobile) openMenuEntry("SAP24");
        layOutScreen(menu);
        return menu;
    }

    /** The main menu's setting button: the user's SAP settings. */
    private SAPSetting openSettings() throws Exception {
        SAPMobile menu = openMainMenu();
        menu.settingButton.performClick();
        SAPSetting setting = (SAPSetting) follow(menu);
        layOutScreen(setting);
        assertEquals("Setting", setting.getSupportActionBar().getTitle().toString());
        return setting;
    }

    /** The SAP master data kept by its menu entry (SAP13), the user's SAP settings, then the report kinds (SAP18). */
    private SAPJenisReport openReportKinds() throws Exception {
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("sap_district", "JIEP");
        prefs.putString2("sap_dept_code", "PLT");
        prefs.putString2("sap_pts_profile", "1");
        CollectingData collecting = (CollectingData) openMenuEntry("SAP13");
        waitForDialog("Data SAP berhasil disimpan").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(collecting.isFinishing());
        SAPJenisReport picker = (SAPJenisReport) openMenuEntry("SAP18");
        layOutScreen(picker);
        return picker;
    }

    private static void select(Spinner spinner, String item) {
        boolean found = false;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                found = true;
            }
        }
        assertTrue(item + " not offered", found);
        // The first pass tells the spinner's listener; a second tells the spinners that listener refilled.
        android.content.Context context = spinner.getContext();
        while (!(context instanceof Activity)) context = ((android.content.ContextWrapper) context).getBaseContext();
        layOutScreen((Activity) context);
        layOutScreen((Activity) context);
    }

    /** A layout pass of the screen, where a spinner tells its listener of a new selection. */
    private static void layOutScreen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    private static final String[] MONTHS = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September",
            "Oktober", "November", "Desember"};

    /** The hazard codes, finding categories, locations and a PIC department, as the SAP master sync keeps them on the phone. */
    private static void masterData() {
        String[] codes = {"AA", "A", "B", "C"};
        int[] days = {1, 3, 7, 30};
        for (int i = 0; i < codes.length; i++) {
            tbl_sap_kode_bahaya code = new tbl_sap_kode_bahaya();
            code.setKODE_BAHAYA(codes[i]);
            code.setJUMLAH_HARI(days[i]);
            code.save();
        }
        for (String name : new String[]{"APD", "Jalan", "Listrik"}) {
            tbl_sap_kategori_temuan category = new tbl_sap_kategori_temuan();
            category.setKATEGORI_TEMUAN(name);
            category.save();
        }
        for (String name : new String[]{"Pit 3 East", "Workshop"}) {
            tbl_sap_lokasi location = new tbl_sap_lokasi();
            location.setDESKRIPSI(name);
            location.save();
        }
        picDepartment("PLT", "PLANT");
    }

    /** A PIC department of the phone's table, as the SAP master sync keeps it. */
    private static void picDepartment(String code, String name) {
        tbl_sap_pic_dep dept = new tbl_sap_pic_dep();
        dept.setDEPT_CODE(code);
        dept.setDEPT_DESC(name);
        dept.setDSTRCT_CODE("JIEP");
        dept.save();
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

    /** The intent SAPJenisReport sends for "Rangkuman Tiket Departemen" (this month, the user's department, every code). */
    private static Intent departmentIntent(String status) {
        return new Intent(RuntimeEnvironment.getApplication(), ReportDepartment.class).putExtra("header", "Report Departemen")
                .putExtra("bulan", MONTHS[LocalDate.now().getMonthValue() - 1]).putExtra("tahun", String.valueOf(LocalDate.now().getYear()))
                .putExtra("distrik", "JIEP").putExtra("dept", "PLT").putExtra("code", "ALL").putExtra("status", status);
    }

    /**
     * A ticket still open shows neither the repair nor the approval, an empty comment is not sent, and a ticket the
     * backend does not know shows the failed view, which retry asks again.
     */
    @Test
    public void ticketDetailFollowsItsStatusAndRefusesAnEmptyComment() throws Exception {
        SAPDetailReview open = (SAPDetailReview) start(new Intent(RuntimeEnvironment.getApplication(), SAPDetailReview.class)
                .putExtra("header", "Ticket Detail").putExtra("ticketID", "JIEPEK0000000203"));
        waitFor(() -> open.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("On Progress", open.statusText.getText().toString());
        assertEquals(View.VISIBLE, open.picLayout.getVisibility());
        assertEquals("10002 - Budi Hartono", open.picText.getText().toString());
        assertEquals(View.GONE, open.perbaikanLayout.getVisibility());
        assertEquals(View.GONE, open.persetujuanLayout.getVisibility());
        assertEquals(View.GONE, open.pelakuLayout.getVisibility());
        assertEquals(View.VISIBLE, open.noKomentarLayout.getVisibility());
        open.sendButton.performClick();
        idle();
        assertEquals("Mohon isi kolom komentar !", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertTrue(backend.received("SAP/SubmitComment").isEmpty());

        SAPDetailReview unknown = (SAPDetailReview) start(new Intent(RuntimeEnvironment.getApplication(), SAPDetailReview.class)
                .putExtra("header", "Ticket Detail").putExtra("ticketID", "XX0000"));
        waitFor(() -> unknown.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unknown.dataLayout.getVisibility());
        int asked = backend.received("SAP/GetDetailTicket").size();
        unknown.reloadData.performClick();
        waitFor(() -> backend.received("SAP/GetDetailTicket").size() > asked && unknown.failedLayout.getVisibility() == View.VISIBLE);
    }

    /** An ended session: the assignment detail shows the failed view with code 401. */
    @Test
    public void assignmentDetailOfAnEndedSessionFails() throws Exception {
        backend.endSessions();
        ReportAssignmentTiketDetail report = (ReportAssignmentTiketDetail) start(new Intent(RuntimeEnvironment.getApplication(), ReportAssignmentTiketDetail.class)
                .putExtra("header", "Detail Assignment Tiket").putExtra("tanggal", LocalDate.now().toString()).putExtra("pic", "10001").putExtra("name", "Andi Saputra"));
        waitFor(() -> report.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.dataLayout.getVisibility());
        assertTrue(report.statusCodeText.getText().toString().contains("401"));
    }

    /**
     * Achievement counts (entry SAP16, SAPJenisReport's "Pencapaian Temuan yang Dibuat"): the caller's seven counts of the
     * month; a card lists its tickets (its code sent), the info link explains the counts.
     */
    @Test
    public void achievementReportCountsTheCallersTicketsAndListsThem() throws Exception {
        ReportPencapaianEnh report = (ReportPencapaianEnh) openMenuEntry("SAP16");
        waitFor(() -> report.listData.getVisibility() == View.VISIBLE);
        RecordedRequest asked = last("SAP/GetReportPencapaianEnh");
        assertEquals(MONTHS[LocalDate.now().getMonthValue() - 1], asked.getRequestUrl().queryParameter("bulan"));
        String nrp = asked.getRequestUrl().queryParameter("nrp");   // the phone's sap_nrp, unset: the caller's are counted
        assertTrue(nrp == null || nrp.isEmpty());
        assertEquals("3", report.ticketCountText.getText().toString());
        assertEquals("0", report.repairedCountText.getText().toString());
        assertEquals("0", report.solvedCountText.getText().toString());
        assertEquals("3", report.totalCountText.getText().toString());
        assertEquals("2", report.totalCompleteText.getText().toString());

        report.totalCompleteCard.performClick();
        ReportPencapaianDetail detail = (ReportPencapaianDetail) follow(report);
        waitFor(() -> detail.listData.getVisibility() == View.VISIBLE);
        assertEquals("7", last("SAP/GetReportPencapaianEnhDetail").getRequestUrl().queryParameter("kode"));
        assertEquals("Semua Tiket Complete", detail.jenisText.getText().toString());
        assertEquals(2, detail.reportItems.size());
        assertEquals("JIEPEB0000000201", detail.reportItems.get(0).getID_TICKET());
        assertEquals("CLOSE", detail.reportItems.get(1).getSTATUS());

        report.infoText.performClick();
        InfoSAP info = (InfoSAP) follow(report);
        assertEquals(14, info.itemsLayout.getChildCount());
        assertEquals("7. Semua Tiket Complete", ((TextView) info.itemsLayout.getChildAt(12)).getText().toString());
    }

    /** A count of zero (the month's tickets the caller made and repaired): its card shows the no-data view, not an empty list. */
    @Test
    public void achievementCardOfZeroShowsNoData() throws Exception {
        ReportPencapaianEnh report = (ReportPencapaianEnh) openMenuEntry("SAP16");
        waitFor(() -> report.listData.getVisibility() == View.VISIBLE);
        assertEquals("0", report.repairedCountText.getText().toString());
        report.repairedCard.performClick();
        ReportPencapaianDetail detail = (ReportPencapaianDetail) follow(report);
        waitFor(() -> detail.progressLayout.getVisibility() == View.GONE);
        assertEquals("2", last("SAP/GetReportPencapaianEnhDetail").getRequestUrl().queryParameter("kode"));
        assertEquals(View.VISIBLE, detail.noDataLayout.getVisibility());
        assertEquals(View.GONE, detail.listData.getVisibility());
    }

    /**
     * Tickets by kind and status (entry SAP17, the month's report): the caller's tickets of the month; a row opens the detail,
     * which asks for the month's tickets by a code that the row does not send, so the backend refuses it.
     */
    @Test
    public void kindReportListsTheMonthsTicketsByKindAndStatus() throws Exception {
        ReportPencapaian report = (ReportPencapaian) openMenuEntry("SAP17");
        waitFor(() -> report.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(LocalDate.now().getYear()), last("SAP/GetReportPencapaianNew").getRequestUrl().queryParameter("tahun"));
        assertEquals(2, report.jenisItems.size());
        assertEquals("TINDAKAN TIDAK AMAN", report.jenisItems.get(0).getTEMUAN_JENIS());
        assertEquals(2, report.jenisItems.get(1).getTOTAL_TICKET());
        assertEquals(3, report.statusItems.size());
        View row = layOut(report.pencapaianList, 1);
        assertEquals("KONDISI TIDAK AMAN", ((TextView) row.findViewById(R.id.tv_jenis)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_jlm)).getText().toString());

        row.findViewById(R.id.lnr_item_pencapaian).performClick();
        ReportPencapaianDetail detail = (ReportPencapaianDetail) follow(report);
        waitFor(() -> detail.failedLayout.getVisibility() == View.VISIBLE);
        assertNull(last("SAP/GetReportPencapaianEnhDetail").getRequestUrl().queryParameter("kode"));
        assertTrue(detail.statusCodeText.getText().toString().contains("500"));
        assertEquals("KONDISI TIDAK AMAN", detail.jenisText.getText().toString());
    }

    /**
     * A PIC's tickets over a period (the intent SAPJenisReport's "Pencapaian Individu Tiket Bigdata" sends): by kind and
     * status; a status row lists its tickets (the PIC goes under the hidden extra name, so the detail asks for the caller's).
     */
    @Test
    public void periodReportListsAPicsTicketsAndAStatusOpensThem() throws Exception {
        String start = LocalDate.now().minusDays(30).toString(), end = LocalDate.now().toString();
        ReportPencapaian report = (ReportPencapaian) start(new Intent(RuntimeEnvironment.getApplication(), ReportPencapaian.class)
                .putExtra("header", "Report Approval").putExtra("mode", 1).putExtra("distrik", "JIEP")
                .putExtra("start", start).putExtra("end", end).putExtra("pic", "10001"));
        waitFor(() -> report.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("Periode " + start + " s/d " + end, report.periodeText.getText().toString());
        assertEquals("10001", last("SAP/GetReportPencapaianBigdata").getRequestUrl().queryParameter("nrp"));
        assertEquals(3, report.statusItems.size());

        View row = layOut(report.statusRecycler, 1);
        assertEquals("COMPLETE", ((TextView) row.findViewById(R.id.tv_jenis)).getText().toString());
        row.findViewById(R.id.lnr_item_pencapaian).performClick();
        ReportPencapaianDetail detail = (ReportPencapaianDetail) follow(report);
        waitFor(() -> detail.listData.getVisibility() == View.VISIBLE);
        RecordedRequest asked = last("SAP/GetReportPencapaianSubBigdata");
        assertNull(asked.getRequestUrl().queryParameter("nrp"));
        assertEquals("2", asked.getRequestUrl().queryParameter("mode"));
        assertEquals("Status COMPLETE", detail.jenisText.getText().toString());
        assertEquals(1, detail.reportItems.size());
        assertEquals("JIEPEB0000000201", detail.reportItems.get(0).getID_TICKET());
    }

    /** A period in which the caller made no ticket of the status: the detail shows its no-data view, not an empty list. */
    @Test
    public void periodReportDetailWithoutTicketsShowsNoData() throws Exception {
        ReportPencapaianDetail detail = (ReportPencapaianDetail) start(new Intent(RuntimeEnvironment.getApplication(), ReportPencapaianDetail.class)
                .putExtra("header", "Report Pencapaian").putExtra("jenis", "COMPLETE").putExtra("mode", 2).putExtra("isBigdata", 1)
                .putExtra("distrik", "JIEP").putExtra("start", LocalDate.now().minusDays(400).toString())
                .putExtra("end", LocalDate.now().minusDays(370).toString()));
        waitFor(() -> backend.received("SAP/GetReportPencapaianSubBigdata").size() == 1 && detail.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.noDataLayout.getVisibility());
        assertEquals(View.GONE, detail.listData.getVisibility());
    }

    /** A period that ends before it starts is refused: the failed view. */
    @Test
    public void periodReportOfAReversedPeriodFails() throws Exception {
        ReportPencapaian report = (ReportPencapaian) start(new Intent(RuntimeEnvironment.getApplication(), ReportPencapaian.class)
                .putExtra("header", "Report Approval").putExtra("mode", 1).putExtra("distrik", "JIEP")
                .putExtra("start", LocalDate.now().toString()).putExtra("end", LocalDate.now().minusDays(3).toString()).putExtra("pic", "10001"));
        waitFor(() -> report.failedLayout.getVisibility() == View.VISIBLE);
        assertTrue(report.statusCodeText.getText().toString().contains("500"));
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
        return follow(homeTab);
    }

    /** The intent the guide screen sends on "Setuju" (the plan's extras). */
    private Intent taskListIntent(String lokasiHr, String lokasiPelaksanaan, String posisi) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TasklistHighRisk.class);
        intent.putExtra("lokasi_hr", lokasiHr);
        intent.putExtra("lokasi_pelaksanaan", lokasiPelaksanaan);
        intent.putExtra("distrik", "JIEP");
        intent.putExtra("posisi", posisi);
        intent.putExtra("pid_hr", lokasiHr.startsWith("Disposal") ? "HR-0001" : "HR-0002");
        intent.putExtra("activity", lokasiHr.startsWith("Disposal") ? "Dumping" : "Charging");
        return intent;
    }

    private TasklistHighRisk openTaskList(String lokasiHr, String lokasiPelaksanaan, String posisi) throws Exception {
        TasklistHighRisk list = (TasklistHighRisk) start(taskListIntent(lokasiHr, lokasiPelaksanaan, posisi));
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE && !list.tasklist.isEmpty()
                && backend.received("SAP/GetTaskHighRiskEnh").size() >= 2 && list.loadingLayout.getVisibility() == View.GONE);
        return list;
    }

    /** The retake intent of the score screen (the plan's extras and the PIC's nrp). */
    private TestSoalHighrisk openTest() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestSoalHighrisk.class);
        intent.putExtra("header", "Disposal Area");
        intent.putExtra("lokasi_hr", "Disposal Area");
        intent.putExtra("lokasi_pelaksanaan", "Pit 3 East");
        intent.putExtra("distrik", "JIEP");
        intent.putExtra("posisi", "SH");
        intent.putExtra("pid_hr", "HR-0001");
        intent.putExtra("activity", "Dumping");
        intent.putExtra("nrp_pic", "10001");
        return (TestSoalHighrisk) start(intent);
    }

    /** Taps a row, waits for the option sheet after the check and picks an option. */
    private void pickOptionOnly(TasklistHighRisk list, int rowIndex, int option) throws Exception {
        row(list, rowIndex).findViewById(R.id.cv_master).performClick();
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("Bottom Option") != null);
        BottomOptionDialog sheet = (BottomOptionDialog) list.getSupportFragmentManager().findFragmentByTag("Bottom Option");
        waitFor(() -> sheet.getView() != null);
        ((ViewGroup) sheet.getView()).getChildAt(option + 1).performClick();
        idle();
    }

    private Activity pickOption(TasklistHighRisk list, int rowIndex, int option) throws Exception {
        pickOptionOnly(list, rowIndex, option);
        assertEquals(list.tasklist.get(rowIndex).getPid(), last("SAP/GetCheckingPembatalanHR").getRequestUrl().queryParameter("pidTasklist"));
        return follow(list);
    }

    private static View row(TasklistHighRisk list, int index) {
        return layOut(list.tasklistRecycler, index);
    }

    private static View layOut(RecyclerView view, int index) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(index);
        assertNotNull("row " + index + " not laid out", holder);
        return holder.itemView;
    }

    private static String rowText(TasklistHighRisk list, int index, int id) {
        return ((TextView) row(list, index).findViewById(id)).getText().toString();
    }

    private static View item(FollowUpHighRisk form, int index) {
        return layOut(form.itemsRecycler, index);
    }

    /** The shown button with this text (the LovelyDialog's buttons are found by their text). */
    private static View button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void answer(TestSoalHighrisk test, int question, String code) {
        LinearLayout soal = test.dataLayout.findViewWithTag("soal_" + question);
        ((RadioButton) soal.findViewWithTag("jawaban_no_" + question + "_" + code)).setChecked(true);
    }

    /** Confirms the yes/no dialog showing. */
    private static void confirm() throws InterruptedException {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
    }

    /** The screen back in front (another one closed over it). */
    private void resume(Activity activity) {
        controllers.get(activity).pause().resume();
    }

    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    private Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return start(next);
    }

    private static JsonElement body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8());
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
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

    /** Added time left empty: the form asks for the hours and sends nothing. */
    @Test
    public void addedTimeLeftEmptyIsNotSent() throws Exception {
        TasklistHighRisk list = openTaskList("Disposal Area", "Pit 3 East", "SH");
        AddedTimeActivity form = (AddedTimeActivity) pickOption(list, 2, 1);
        form.simpanButton.performClick();
        idle();
        assertNotNull(form.jamTambahEdit.getError());
        assertTrue(backend.received("SAP/AddedTimeEnh").isEmpty());
    }

    /** A work order's repair sends its own photos, not the photo of another ticket kept on the phone. */
    @Test
    public void workOrderRepairSendsOnlyItsOwnPhotos() throws Exception {
        masterData();
        DetailTaskWO task = (DetailTaskWO) openMenuEntry("SAP23");
        waitFor(() -> task.layoutList.getVisibility() == View.VISIBLE);
        select(task.spinnerLokasi, "Workshop");
        task.editDeskripsiPerbaikan.setText("Kabel las diganti");
        com.calnovik.onepama.table.sap.tbl_sap_image other = new com.calnovik.onepama.table.sap.tbl_sap_image();
        other.ID_TICKET = "JIEPSAP2612140001";
        other.KATEGORI = "before";
        other.save();
        DetailTaskWO.saveImageRecord(task, "After", "SAP_20241201_wo.jpg", 1);
        task.buttonSubmit.performClick();
        confirm();
        waitForDialog("Perbaikan WO JIEPEK0000000203 tersimpan");
        assertEquals(1, body(last("SAP/SubmitPerbaikanWO")).getAsJsonObject().getAsJsonArray("image").size());
    }

    /** The period report's retry asks for the same period again, not for a month. */
    @Test
    public void periodReportRetryAsksForThePeriodAgain() throws Exception {
        ReportPencapaian report = (ReportPencapaian) start(new Intent(RuntimeEnvironment.getApplication(), ReportPencapaian.class)
                .putExtra("header", "Report Pencapaian").putExtra("mode", 1).putExtra("distrik", "JIEP")
                .putExtra("start", LocalDate.now().toString()).putExtra("end", LocalDate.now().minusDays(3).toString()).putExtra("pic", "10001"));
        waitFor(() -> report.failedLayout.getVisibility() == View.VISIBLE);
        report.retryButton.performClick();
        waitFor(() -> backend.received("SAP/GetReportPencapaianBigdata").size() == 2 && report.failedLayout.getVisibility() == View.VISIBLE);
    }
}
