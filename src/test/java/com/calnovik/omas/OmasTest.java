package com.calnovik.omas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.activity.ClusterGraderReviewOmas;
import com.calnovik.omas.activity.ActivityInputFollowupNonOpa;
import com.calnovik.omas.activity.FollowupFatigueNonOPa;
import com.calnovik.omas.activity.FtwNonOpaBarcodeFollowup;
import com.calnovik.omas.activity.AlertBreakdownServices;
import com.calnovik.omas.activity.DialogNotificationActivityLongsoranMtbuOmas;
import com.calnovik.onepama.table.general.distance_tbl_m_lokasi_danger;
import com.calnovik.omas.activity.FTWAssignLRCS;
import com.calnovik.omas.activity.FormKesepakatanMtbu;
import com.calnovik.omas.activity.ListPayloadTransDetail;
import com.calnovik.omas.activity.ListPayloadTransDetailByNrp;
import com.calnovik.omas.activity.ListPayloadJointSurvey;
import com.calnovik.omas.activity.ListPayloadJointSurveyPeriod;
import com.calnovik.omas.activity.DetailPayloadSurvey;
import com.calnovik.omas.model.ClsPayloadJointSurvey;
import com.calnovik.omas.activity.TasklistHighRiskLRCS;
import com.calnovik.omas.activity.PayloadInputPica;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayload;
import app.omas.ui.PayloadUnitHoursAdapter;
import com.calnovik.omas.activity.FTWAssignLRCSByDate;
import com.calnovik.omas.activity.FTWFollowupLRCS;
import com.calnovik.omas.activity.FTWFollowupLRCSReview;
import com.calnovik.omas.activity.ListLRCSAgendaReview;
import com.calnovik.omas.activity.ListLRCSAgenda;
import com.calnovik.omas.activity.AnomaliInputFica;
import com.calnovik.omas.activity.ListOmasObservasiAnomali;
import com.calnovik.omas.activity.ListOmasObservasiAnomaliDetail;
import com.calnovik.omas.activity.OPAObservasiInput;
import com.calnovik.omas.activity.PageInputIjin;
import com.calnovik.omas.activity.PocketPageListIjin;
import com.calnovik.omas.activity.WebViewActivity_omas;
import com.calnovik.omas.activity.HrgaListPermohonanIzinFiltered;
import com.calnovik.omas.activity.HrgaListPermohonanIzinPerNRP;
import com.calnovik.omas.activity.ClusterGraderSettingOmas;
import com.calnovik.omas.activity.InputPayloadJointSurvey;
import com.calnovik.omas.activity.InputPocketFloss;
import com.calnovik.omas.activity.PocketFlossListData;
import com.calnovik.omas.activity.PocketFlossUpdateOperator;
import com.calnovik.omas.activity.OmasBarcodeV3Workshop;
import com.calnovik.omas.activity.OPAExceptionActionOmas;
import com.calnovik.omas.activity.ScanOmasWorkshop;
import com.calnovik.omas.activity.ScanOmas;
import com.calnovik.omas.activity.OmasBarcodeV3SP;
import com.calnovik.omas.activity.GalritoMobileOmas;
import com.calnovik.omas.activity.ListOPADashboardFatigue;
import com.calnovik.omas.activity.ListOPAPerulanganOmas;
import com.calnovik.omas.activity.ListPayloadTransDetailPlan;
import com.calnovik.omas.activity.ListPayloadTransDetailPlanSticky;
import com.calnovik.omas.activity.ListPayloadTransDetailStickyMat;
import com.calnovik.omas.activity.PayloadInputPicaSticky;
import com.calnovik.omas.activity.PayloadInputPlanPica;
import com.calnovik.omas.activity.PayloadInputPlanStickyPica;
import com.calnovik.omas.activity.ListOPADashboardFatigueOTD;
import com.calnovik.omas.activity.OPAProblemOmasOTD;
import com.calnovik.omas.activity.TimesInputDataHeaderNewDayOffline;
import com.calnovik.omas.activity.TimesListMyTimesheetNewDayOffline;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.orm.SugarRecord;
import com.calnovik.omas.activity.ListOPAWearableOmas;
import com.calnovik.omas.activity.ListOmasProblem;
import com.calnovik.omas.activity.ListPengembalianOmas;
import com.calnovik.omas.activity.OPAProblemOmas;
import com.calnovik.omas.activity.OmasBarcodeTukerStrap;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * OMAS as the home menu opens it. OMS01, the OPA problem list: the problems of the caller's district
 * of the type chosen in the spinner, searched on the device; its button opens the problem form, whose worker comes
 * from a card scan (the worker's OPA wearable), and whose submit reaches the backend and shows up in the list. Then
 * the rules: the form's required fields, an unknown card, a date the backend refuses, a refused session.
 * p10001's district JIEP has two strap problems and one phone problem.
 */
@RunWith(RobolectricTestRunner.class)
public class OmasTest {

    private static final String LIST = "ServiceImPocket/getPocketOPAProblem";
    private static final String INSERT = "ServiceImPocket/InsertPocketOPAProblem";
    private static final String CLUSTERS = "ServiceImPocket/Getlastdatanew";
    private static final String WORKSHOP_DAY = "ServiceImPocket/GetWorkshopINOUTByTanggalNRP";
    private static final String WORKSHOP_SCAN = "ServiceImPocket/SubmitWorkshopInOUT";
    private static final String EXCEPTION_INSERT = "ServiceImPocket/UpdateDataExceptionOPA";
    private static final String STICKY_PICA = "ServiceImPocket/InsertPayloadPica";
    private static final String IZIN_OF_DAY = "ServiceHrga/GetListPermohonanIzinByTanggal";
    private static final String IZIN_OF_NRP = "ServiceHrga/GetListPermohonanIzinByNRPSearch";
    private static final String FLOSS_UNITS = "ServiceImPocket/GetPocketFlossUnitStatus";
    private static final String FLOSS_BREAKDOWN = "ServiceImPocket/InsertPocketFlossBreakdown";
    private static final String FLOSS_OPERATOR = "ServiceImPocket/InsertPocketFlossOperator";
    private static final String LRCS_OF_PIC = "ServiceImPocket/ReadListDataLRCSByNRP";
    private static final String LRCS_FOLLOWUP = "ServiceImPocket/UpdateLRCSTrans";
    private static final String IJIN_LIST = "ServiceImPocket/ReadPocketPageListIjin";
    private static final String IJIN_APPROVE = "ServiceImPocket/InsertPocketPageIjin";
    private static final String LRCS_GL = "ServiceImPocket/InsertGLLRCSTrans";
    private static final String AGREEMENT = "ServiceImPocket/getKesepakatanMTBU";
    private static final String AGREE = "ServiceImPocket/insertKesepakatanMTBU";
    private static final String HOURS = "ServiceImPocket/getPayloadTransByTanggalUnit";
    private static final String HOURS_OF_NRP = "ServiceImPocket/getPayloadTransByTanggalUnitNrp";
    private static final String SURVEY_APPROVE = "ServiceImPocket/UpdateJointSurvey";
    private static final String HR_TASKS = "SAP/GetTaskHighRiskEnh";
    private static final String HR_HOURLY = "ServiceImPocket/ReadListDataLRCS3HourlyByNRP";
    private static final String HR_CHECK = "SAP/GetCheckingPembatalanHR";
    private static final String HR_FILE = "SAP/GetFileCrypt";
    private static final String NONOPA_LIST = "ServiceImPocket/getReadWOFTWNonOPA";
    private static final String NONOPA_CHOICES = "ServiceImPocket/GetSpinnerForFUNo";
    private static final String NONOPA_SUBMIT = "ServiceImPocket/SubmitFollowupWONonOpa";

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** OMS01: the strap problems first (the spinner's first type), then the phone problem; the search narrows them. */
    @Test
    public void problemListShowsTheChosenTypeAndSearches() throws Exception {
        ListOmasProblem list = (ListOmasProblem) open("OMS01");
        assertEquals("List Problem OPA", list.getSupportActionBar().getTitle().toString());
        // the list is asked for twice (onResume and the spinner's first selection): the search goes to the second's rows
        waitFor(() -> backend.received(LIST).size() >= 2);
        waitForRows(list, 2);
        View first = row(list.problemList, 0);
        assertEquals("10007 - Rahmat Hidayat", text(first, R.id.txt_nama));
        assertEquals("Tuker Strap ( 7 )", text(first, R.id.txt_problem));
        assertEquals("Strap putus saat kerja", text(first, R.id.txt_keterangan));
        assertEquals(day(-2), text(first, R.id.txt_tanggal));
        assertEquals("10003 - Dewi Anggraini", text(first, R.id.txt_pic));
        assertEquals("10001 - Andi Saputra", text(row(list.problemList, 1), R.id.txt_nama));
        assertEquals(token, last(LIST).getHeader("Authorization"));

        // a later answer of the two builds a new adapter that the typed search has not filtered: type it again then
        Object[] searched = {null};
        waitFor(() -> {
            if (list.problemList.getAdapter() != searched[0]) {
                searched[0] = list.problemList.getAdapter();
                list.searchInput.setText("retak");
            }
            return list.problemList.getAdapter().getItemCount() == 1;
        });
        assertEquals("10001 - Andi Saputra", text(row(list.problemList, 0), R.id.txt_nama));

        list.problemSpinner.setSelection(1);
        waitForRows(list, 1);
        assertEquals("HP Tidak Support ( Realme C55 )", text(row(list.problemList, 0), R.id.txt_problem));
    }

    /** The form from the list's button: the card scan fills the worker, the date comes from the picker, the submit is
     *  stored and the list shows it. */
    @Test
    public void formReportsAScannedWorkersProblem() throws Exception {
        ListOmasProblem list = (ListOmasProblem) open("OMS01");
        waitForRows(list, 2);
        OPAProblemOmas form = form(list);
        scan(form, "10009");
        waitFor(() -> "Siti Rahayu".contentEquals(form.namaEditText.getText()));
        assertEquals("10009", form.nrpEditText.getText().toString());
        assertEquals("HP tidak sinkron", form.keteranganEditText.getText().toString());
        assertEquals("10009", last("ServiceImPocket/ReadDataWearableByNRP").getRequestUrl().queryParameter("nrp"));

        assertEquals("Tipe Miband", form.typeLabel.getText().toString());
        form.problemSpinner.setSelection(1);
        idle();
        assertEquals("Type HP", form.typeLabel.getText().toString());
        form.typeEditText.setText("Realme C55");
        form.keteranganEditText.setText("Band tidak terbaca");
        form.waktuStartLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(day(0), form.tanggalEditText.getText().toString());

        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("tersimpan"));
        JsonObject sent = JsonParser.parseString(last(INSERT).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10009", sent.get("nrp").getAsString());
        assertEquals("HP Tidak Support", sent.get("problem").getAsString());
        assertEquals("Realme C55", sent.get("type").getAsString());
        assertEquals(day(0), sent.get("tanggal").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        list.problemSpinner.setSelection(1);
        waitForRows(list, 2);
        assertTrue(textOfRows(list), textOfRows(list).contains("Band tidak terbaca"));
    }

    /** Rules: no worker scanned, an empty field, a card of no OPA wearable (the form stays empty), a date after today
     *  (the backend's refusal shown), and a refused session on the list (the failed layout). */
    @Test
    public void formRulesAndRefusals() throws Exception {
        ListOmasProblem list = (ListOmasProblem) open("OMS01");
        waitForRows(list, 2);
        OPAProblemOmas form = form(list);
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan pilih dulu NRP!"));

        scan(form, "99999");
        waitFor(() -> !backend.received("ServiceImPocket/ReadDataWearableByNRP").isEmpty());
        idle();
        assertEquals("", form.namaEditText.getText().toString());

        scan(form, "10007");
        waitFor(() -> "Rahmat Hidayat".contentEquals(form.namaEditText.getText()));
        form.typeEditText.setText("");
        form.tanggalEditText.setText(day(0));
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan semua form diisi!"));

        form.typeEditText.setText("7");
        form.keteranganEditText.setText("Strap lepas");
        form.tanggalEditText.setText(day(1));
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("tidak valid"));
        assertFalse(form.isFinishing());
        assertEquals(1, backend.received(INSERT).size());

        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        list.getDataDocument();
        waitFor(() -> list.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.loadingLayout.getVisibility());
    }

    /** OMS01's form whose session ended while it was open: the refused submit is told and the form stays. */
    @Test
    public void problemFormOfAnEndedSessionIsTold() throws Exception {
        ListOmasProblem list = (ListOmasProblem) open("OMS01");
        waitForRows(list, 2);
        OPAProblemOmas form = form(list);
        scan(form, "10007");
        waitFor(() -> "Rahmat Hidayat".contentEquals(form.namaEditText.getText()));
        form.typeEditText.setText("7");
        form.keteranganEditText.setText("Strap lepas");
        form.tanggalEditText.setText(day(0));
        backend.endSessions();
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> !backend.received(INSERT).isEmpty() && dialogText().contains("Something went wrong"));
        assertFalse(form.isFinishing());
    }

    /** OMS02: the district's OPA wearables counted by the worker group of their remark, each with its worker and
     *  period; the search by NRP or name. */
    @Test
    public void wearableListCountsTheGroupsAndSearches() throws Exception {
        ListOPAWearableOmas list = (ListOPAWearableOmas) open("OMS02");
        assertEquals("List OPA Wearable", list.getSupportActionBar().getTitle().toString());
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.progressLayout.getVisibility() == View.GONE);
        assertEquals("OPT : 2", list.optionText.getText().toString());
        assertEquals("STAFF : 1", list.staffText.getText().toString());
        assertEquals("TRANS : 1", list.transText.getText().toString());
        assertEquals("TOTAL : 4", list.totalText.getText().toString());
        assertEquals(4, list.recyclerView.getAdapter().getItemCount());
        String first = text(row(list.recyclerView, 0), R.id.txt_text);
        assertTrue(first, first.startsWith("Nama : Andi Saputra (10001 )\nDepartemen : Plant\nJabatan : Section Head Plant\nRemark : Mgmt Plant\n"));
        assertTrue(first, first.contains("Awal Pakai : " + day(-30) + "\nAkhir Pakai : " + day(60) + "\n"));
        assertEquals(token, last("ServiceImPocket/ReadDataWearable").getHeader("Authorization"));

        list.searchField.setText("yusuf");
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(text(row(list.recyclerView, 0), R.id.txt_text).contains("(10011 )"));
        list.searchField.setText("1000");
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 3);
    }

    /** OMS02 whose first load is refused (a session the backend does not know): the failure view's try again loads
     *  the list with the valid session. */
    @Test
    public void wearableListTriesAgainAfterAFailedLoad() throws Exception {
        android.content.SharedPreferences opage = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);
        opage.edit().putString("token", "ended").commit();
        ListOPAWearableOmas list = (ListOPAWearableOmas) open("OMS02");
        waitFor(() -> list.failedConnectLayout.getVisibility() == View.VISIBLE && list.progressLayout.getVisibility() == View.GONE);
        opage.edit().putString("token", token).commit();
        list.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(4, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.failedConnectLayout.getVisibility());
    }

    /** OMS03: the district's OPA returns, red until the IT team took them; taking one is stored and the reloaded list
     *  shows it green; taking it again is refused with the backend's reason; the search narrows the rows. */
    @Test
    public void returnListTakesAReturnedOpa() throws Exception {
        ListPengembalianOmas list = (ListPengembalianOmas) open("OMS03");
        assertEquals("List Pengembalian Jam OPA", list.getSupportActionBar().getTitle().toString());
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.adapter != null && list.adapter.getItemCount() == 3);
        View first = row(list.recyclerView, 0);
        assertEquals("10009 - Siti Rahayu", text(first, R.id.txt_fleet));
        assertEquals("Kontrak selesai, band dan charger", text(first, R.id.txt_pit));
        assertEquals("belum diterima team IT", text(first, R.id.txt_pits));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals("Sudah diterima team IT", text(row(list.recyclerView, 1), R.id.txt_pits));

        int asked = backend.received("ServiceImPocket/GetListPengembalianOPAMtbu").size();
        first.findViewById(R.id.lnr).performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah OPA 10009 - Siti Rahayu sudah diterima team IT?"));
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("OPA Siti Rahayu diterima team IT"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/UpdateDataMengembalikanJamOpaMtbu").getBody().readUtf8()).getAsJsonObject();
        assertEquals("RET-1", sent.get("pid").getAsString());
        tapInDialog("Ok");
        waitFor(() -> backend.received("ServiceImPocket/GetListPengembalianOPAMtbu").size() == asked + 1
                && list.recyclerView.getVisibility() == View.VISIBLE && "Sudah diterima team IT".equals(text(row(list.recyclerView, 0), R.id.txt_pits)));
        assertEquals(View.VISIBLE, row(list.recyclerView, 0).findViewById(R.id.v_indicatorhijau).getVisibility());

        row(list.recyclerView, 1).findViewById(R.id.lnr).performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("OPA Eko Wibowo sudah diterima team IT"));
        tapInDialog("Ok");
        assertEquals(asked + 1, backend.received("ServiceImPocket/GetListPengembalianOPAMtbu").size());

        list.searchEditText.setText("fajar");
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("10012 - Fajar Nugroho", text(row(list.recyclerView, 0), R.id.txt_fleet));
    }

    /** OMS04: today's fatigue checks of the district in the chosen shift, each with its sleep hours, answers and flags;
     *  the search by name; the other shift asked of the backend. */
    @Test
    public void fatigueDashboardShowsTheShiftsChecks() throws Exception {
        ListOPADashboardFatigue dashboard = (ListOPADashboardFatigue) open("OMS04");
        assertEquals("Dashboard Fatigue OPA", dashboard.getSupportActionBar().getTitle().toString());
        waitFor(() -> dashboard.recyclerView.getVisibility() == View.VISIBLE && dashboard.progressLayout.getVisibility() == View.GONE
                && dashboard.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Nama : Rahmat Hidayat (10007 )\nJam Tidur : 4.5\nJam TIdur Kemarin : 5\nMinum Obat : Tidak | Punya Masalah : Ya"
                + "\nTindak Lanjut : Istirahat 30 menit | Masalah keluarga\nLalai : 1 | Tidak Lalai : 0 | Tidak Terindikasi : 0",
                text(row(dashboard.recyclerView, 0), R.id.txt_text));
        assertEquals("Shift 1", last("ServiceImPocket/ReadDashboardFatigue").getRequestUrl().queryParameter("periode"));

        // The first display loads twice (onResume and the shift spinner's first selection): a list that the second
        // answer rebuilds is searched again, as a user's search is typed on the list shown.
        RecyclerView.Adapter<?>[] searched = {dashboard.recyclerView.getAdapter()};
        dashboard.searchField.setText("siti");
        waitFor(() -> {
            if (dashboard.recyclerView.getAdapter() != searched[0]) {
                searched[0] = dashboard.recyclerView.getAdapter();
                dashboard.searchField.setText("siti");
            }
            return backend.received("ServiceImPocket/ReadDashboardFatigue").size() >= 2 && searched[0].getItemCount() == 1;
        });
        assertTrue(text(row(dashboard.recyclerView, 0), R.id.txt_text).startsWith("Nama : Siti Rahayu (10009 )"));

        dashboard.periodSpinner.setSelection(1);
        waitFor(() -> "Shift 2".equals(last("ServiceImPocket/ReadDashboardFatigue").getRequestUrl().queryParameter("periode"))
                && dashboard.recyclerView.getVisibility() == View.VISIBLE && dashboard.recyclerView.getAdapter().getItemCount() == 1
                && text(row(dashboard.recyclerView, 0), R.id.txt_text).startsWith("Nama : Yusuf Pratama (10011 )"));
    }

    /** OMS05: a check without OTD follow-up offers the follow-up, one with it shows the result; the follow-up form
     *  takes the result, refuses an empty one, sends it, and the reloaded dashboard shows it; a second one is refused. */
    @Test
    public void otdDashboardFollowsUpACheck() throws Exception {
        ListOPADashboardFatigueOTD dashboard = (ListOPADashboardFatigueOTD) open("OMS05");
        waitFor(() -> dashboard.recyclerView.getVisibility() == View.VISIBLE && dashboard.progressLayout.getVisibility() == View.GONE
                && dashboard.recyclerView.getAdapter().getItemCount() == 2);
        View open = row(dashboard.recyclerView, 0);
        assertEquals(View.VISIBLE, open.findViewById(R.id.btn_followup).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.txt_followup).getVisibility());
        assertEquals("Hasil Followup OTD: Sudah dicek pengawas, lanjut bekerja", text(row(dashboard.recyclerView, 1), R.id.txt_followup));
        assertEquals(View.GONE, row(dashboard.recyclerView, 1).findViewById(R.id.btn_followup).getVisibility());

        open.findViewById(R.id.btn_followup).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("10007", next.getStringExtra("nrp"));
        assertEquals("Masalah keluarga", next.getStringExtra("cnc"));
        OPAProblemOmasOTD form = Robolectric.buildActivity(OPAProblemOmasOTD.class, next).setup().get();
        assertEquals("10007 - Rahmat Hidayat", form.workerText.getText().toString());
        assertEquals("Jam Tidur : 4.5 | Kemarin : 5", form.sleepText.getText().toString());
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan hasil followup diisi!"));
        assertTrue(backend.received("ServiceImPocket/SubmitFollowupOTD").isEmpty());

        form.followupEditText.setText("Istirahat 30 menit, sudah fit");
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Followup OTD Rahmat Hidayat tersimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/SubmitFollowupOTD").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10007", sent.get("nrp").getAsString());
        assertEquals("Istirahat 30 menit, sudah fit", sent.get("followup_otd").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        dashboard.getDataDocument();
        waitFor(() -> dashboard.recyclerView.getVisibility() == View.VISIBLE && dashboard.recyclerView.getAdapter().getItemCount() == 2
                && "Hasil Followup OTD: Istirahat 30 menit, sudah fit".equals(text(row(dashboard.recyclerView, 0), R.id.txt_followup)));

        OPAProblemOmasOTD again = Robolectric.buildActivity(OPAProblemOmasOTD.class, next).setup().get();
        again.followupEditText.setText("Lagi");
        again.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Fatigue Rahmat Hidayat sudah di-followup"));
        assertFalse(again.isFinishing());
    }

    /** OMS06: the offline timesheet notes kept on the phone: none at first; the form's row is stored locally (not sent)
     *  and listed on return; deleting asks first and clears the notes. */
    @Test
    public void offlineTimesheetKeepsAndClearsNotes() throws Exception {
        TimesListMyTimesheetNewDayOffline list = (TimesListMyTimesheetNewDayOffline) open("OMS06");
        assertEquals("Timesheet Offline (Notes)", list.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());

        list.filterFab.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TimesInputDataHeaderNewDayOffline.class.getName(), next.getComponent().getClassName());
        TimesInputDataHeaderNewDayOffline form = Robolectric.buildActivity(TimesInputDataHeaderNewDayOffline.class, next).setup().get();
        assertFalse(form.edtTglAwal.getText().toString().isEmpty());
        form.edtUnit.setText("HD785-101");
        form.edtShift.setText("1");
        form.edtHmAwal.setText("1200.5");
        form.edtHmAkhir.setText("1210");
        form.edtLokasi.setText("Pit Barat");
        form.edtRitasi.setText("12");
        form.btnSubmit.performClick();
        idle();
        assertTrue(form.isFinishing());
        assertEquals(1, SugarRecord.count(tbl_times_my_timesheet.class));

        list.refreshList();
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        View note = row(list.recyclerView, 0);
        assertEquals("HD785-101", text(note, R.id.txt_unit));
        assertEquals(form.tanggalKey, text(note, R.id.txt_tanggal));
        assertEquals("1200.5", text(note, R.id.txt_hm_awal));
        assertEquals("1210.0", text(note, R.id.txt_hm_akhir));
        assertEquals("Local", text(note, R.id.txt_status_submitted));

        note.findViewById(R.id.rv_hapus).performClick();
        assertTrue(dialogText().contains("Apakah anda yakin ingin menghapus data ini?"));
        tapInDialog("Yes");
        assertTrue(dialogText().contains("Data produksi berhasil dihapus!"));
        tapInDialog("Ok");
        assertEquals(0, SugarRecord.count(tbl_times_my_timesheet.class));
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }

    /** The MTBU alert service given two fixes at once: one upload every 5 s, of the latest fix, not one per fix; none
     *  once the service is destroyed. */
    @Test
    public void alertServiceUploadsOnceEveryFiveSeconds() throws Exception {
        org.robolectric.android.controller.ServiceController<AlertBreakdownServices> controller = Robolectric.buildService(AlertBreakdownServices.class).create().startCommand(0, 1);
        android.location.Location first = new android.location.Location("gps");
        first.setLatitude(-0.5018);
        first.setLongitude(117.1539);
        android.location.Location second = new android.location.Location("gps");
        second.setLatitude(-0.5020);
        second.setLongitude(117.1541);
        controller.get().onLocationChanged(first);
        controller.get().onLocationChanged(second);
        String route = "ServiceImPocket/InsertMTBULoc";
        for (int tick = 1; tick <= 3; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            int uploads = tick;
            waitFor(() -> backend.received(route).size() >= uploads);
        }
        Thread.sleep(300);
        idle();
        assertEquals(3, backend.received(route).size());
        assertEquals("-0.502, 117.1541", JsonParser.parseString(last(route).getBody().readUtf8()).getAsJsonObject().get("koordinat").getAsString());

        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        Thread.sleep(300);
        idle();
        assertEquals(3, backend.received(route).size());
    }

    /** OMS07: the joint survey form: the district's loading locations with their payload, the survey of one sent with
     *  today's date and kept with its share of the payload; an empty survey and a later date are refused. */
    @Test
    public void jointSurveyFormSendsALocationsSurvey() throws Exception {
        InputPayloadJointSurvey form = (InputPayloadJointSurvey) open("OMS07");
        assertEquals("Form Input Joint Survey", form.getSupportActionBar().getTitle().toString());
        waitFor(() -> form.locationSpinner.getAdapter() != null && form.locationSpinner.getAdapter().getCount() == 2
                && "90".contentEquals(form.payloadEdit.getText()));
        assertEquals("Pit Barat", form.locationSpinner.getAdapter().getItem(0));
        assertEquals(day(0), form.dateEdit.getText().toString());

        form.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan semua kolom diisi!"));

        form.locationSpinner.setSelection(1);
        waitFor(() -> "110".contentEquals(form.payloadEdit.getText()));
        form.jointSurveyEdit.setText("99");
        form.dateEdit.setText(day(1));
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Tanggal " + day(1) + " tidak valid"));
        tapInDialog("Ok");
        assertFalse(form.isFinishing());

        form.dateEdit.setText(day(0));
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Joint survey Pit Timur tersimpan"));
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
        JsonObject kept = get("ServiceImPocket/GetPayloadJointSurvey?tanggal=" + day(0)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Pit Timur", kept.get("lokasi").getAsString());
        assertEquals("99", kept.get("joint_survey").getAsString());
        assertEquals("90.0", kept.get("persentase").getAsString());
        assertEquals("Need Approval", kept.get("status").getAsString());
    }

    /** OMS19 pulled down after an item was followed up from another phone: the list is read again and shows it. */
    @Test
    public void lrcsAgendaPullReadsTheListAgain() throws Exception {
        ListLRCSAgenda list = (ListLRCSAgenda) open("OMS19");
        waitForLrcs(list, 2);
        assertEquals(View.VISIBLE, row(list.recyclerView, 0).findViewById(R.id.v_indicatormerah).getVisibility());
        FTWFollowupLRCS other = lrcsForm(list, 0);
        other.followupInput.setText("Jalan digrading ulang");
        other.deviationInput.setText("Jalan bergelombang");
        photo(other);
        other.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("tersimpan"));
        tapInDialog("Ok");

        java.lang.reflect.Field pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(list.swipeRefresh)).onRefresh();
        waitFor(() -> backend.received(LRCS_OF_PIC).size() == 2);
        waitForLrcs(list, 2);
        assertEquals(View.VISIBLE, row(list.recyclerView, 0).findViewById(R.id.v_indicatorhijau).getVisibility());
    }

    /** OMS08: the district's workers with repeated fatigue in the chosen month (this month first, then the four before),
     *  searched by name; the month before asked of the backend. */
    @Test
    public void repeatListShowsTheMonthsWorkers() throws Exception {
        ListOPAPerulanganOmas list = (ListOPAPerulanganOmas) open("OMS08");
        assertEquals("Perulangan Fatigue Operator", list.getSupportActionBar().getTitle().toString());
        String thisMonth = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
        String monthBefore = LocalDate.now().withDayOfMonth(1).minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM"));
        assertEquals(5, list.periodeSpinner.getAdapter().getCount());
        assertEquals(thisMonth, list.periodeSpinner.getAdapter().getItem(0));
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.progressLayout.getVisibility() == View.GONE
                && list.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Nama : Rahmat Hidayat (10007 )\nDepartemen : Production\nJabatan : Operator GD\nRemark : 3x fatigue",
                text(row(list.recyclerView, 0), R.id.txt_text));
        assertEquals(thisMonth, last("ServiceImPocket/ReadOPAPerulanganByPeriode").getRequestUrl().queryParameter("periode"));
        // The resume and the spinner's first pick both load; each answer brings a new adapter, so both are in before the search.
        // OkHttp names a running call's thread "OkHttp " with its (redacted) URL, and hands the answer to the main looper
        // before it names it back.
        waitFor(() -> backend.received("ServiceImPocket/ReadOPAPerulanganByPeriode").size() >= 2 && Thread.getAllStackTraces().keySet()
                .stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        idle();

        list.searchField.setText("siti");
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(text(row(list.recyclerView, 0), R.id.txt_text).startsWith("Nama : Siti Rahayu (10009 )"));

        list.periodeSpinner.setSelection(1);
        waitFor(() -> monthBefore.equals(last("ServiceImPocket/ReadOPAPerulanganByPeriode").getRequestUrl().queryParameter("periode"))
                && list.recyclerView.getVisibility() == View.VISIBLE && list.recyclerView.getAdapter().getItemCount() == 1
                && text(row(list.recyclerView, 0), R.id.txt_text).startsWith("Nama : Yusuf Pratama (10011 )"));
    }

    /** OMS19's follow-up form with a photo picked from the gallery (a content URI, no file path): it is uploaded and
     *  the follow-up is kept with it. */
    @Test
    public void lrcsFollowupTakesAGalleryPhoto() throws Exception {
        ListLRCSAgenda list = (ListLRCSAgenda) open("OMS19");
        waitForLrcs(list, 2);
        FTWFollowupLRCS form = lrcsForm(list, 0);
        form.followupInput.setText("Jalan digrading ulang");
        form.deviationInput.setText("Jalan bergelombang");
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/41");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(form.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        form.captureMode = "before";
        form.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> !backend.received("SAP/PostImage").isEmpty());
        idle();
        assertNotNull(form.photoPath);
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Followup LRCS Perbaikan jalan hauling KM 12 tersimpan"));
        JsonObject sent = JsonParser.parseString(last(LRCS_FOLLOWUP).getBody().readUtf8()).getAsJsonObject();
        assertEquals(new java.io.File(form.photoPath).getName(), sent.get("evidence").getAsString());
    }

    /** OMS09: today's sticky payloads of the first site (MTBU) per unit, each unit's shift-1 hours (6 to 18) with their
     *  plan, actual and status, searched by unit; an hour opens the plan form, whose plan the backend keeps and the list
     *  shows; an empty plan is stopped on the phone, one that is no number by the backend. */
    @Test
    public void stickyPayloadListPlansAnHour() throws Exception {
        ListPayloadTransDetailPlanSticky list = (ListPayloadTransDetailPlanSticky) open("OMS09");
        assertEquals("List Data Payload Sticky", list.getSupportActionBar().getTitle().toString());
        assertEquals(day(0), list.dateField.getText().toString());
        waitForUnits("getPayloadTransByDate", "getPayloadTransByTanggalUnitSticky", () -> list.loadingView.getVisibility() == View.GONE
                && list.payloadRecycler.getAdapter() == list.payloadAdapter && list.payloadAdapter.getItemCount() == 2);
        RecordedRequest asked = last("ServiceImPocket/getPayloadTransByTanggalUnitSticky");
        assertEquals("MTBU", asked.getRequestUrl().queryParameter("lokasi"));
        assertEquals(day(0), asked.getRequestUrl().queryParameter("tanggal"));
        View unit = row(list.payloadRecycler, 0);
        assertEquals("HD785-101", text(unit, R.id.keterangan));
        RecyclerView hours = unit.findViewById(R.id.rv_detail_time);
        assertEquals(2, hours.getAdapter().getItemCount());
        View hour = row(hours, 1);
        assertEquals("Jam : 09:00", text(hour, R.id.txt_jam));
        assertEquals("90", text(hour, R.id.txt_plan_sticky));
        assertEquals("81", text(hour, R.id.txt_act_sticky));
        assertEquals("Problem", text(hour, R.id.txt_status_payload));
        assertEquals(1, ((RecyclerView) row(list.payloadRecycler, 1).findViewById(R.id.rv_detail_time)).getAdapter().getItemCount());

        list.searchField.setText("102");
        waitFor(() -> list.payloadRecycler.getAdapter().getItemCount() == 1);
        assertEquals("HD785-102", text(row(list.payloadRecycler, 0), R.id.keterangan));
        list.searchField.setText("");
        waitFor(() -> list.payloadRecycler.getAdapter().getItemCount() == 2);

        hours = row(list.payloadRecycler, 0).findViewById(R.id.rv_detail_time);
        row(hours, 1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PayloadInputPlanStickyPica.class.getName(), next.getComponent().getClassName());
        assertEquals("PLD-2", next.getStringExtra("pid"));
        assertEquals("09:00", next.getStringExtra(""));             // the hour goes under its hidden (empty) key
        PayloadInputPlanStickyPica form = Robolectric.buildActivity(PayloadInputPlanStickyPica.class, next).setup().get();
        idle();
        assertEquals("HD785-101", form.unitEdit.getText().toString());
        assertEquals("", form.hourEdit.getText().toString());       // the form reads "jam": no hour shown
        assertEquals(day(0), form.dateEdit.getText().toString());

        form.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan plan payload diisi!"));
        form.payloadEdit.setText("delapan");
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Plan payload harus angka lebih dari 0"));
        tapInDialog("Ok");
        assertFalse(form.isFinishing());

        form.payloadEdit.setText("80");
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Plan payload HD785-101 jam 09:00 tersimpan"));
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
        assertTrue(last("ServiceImPocket/InsertPayloadPlanSticky").getBody().readUtf8().contains("\"pid_trans\":\"PLD-2\""));

        list.loadPayloadsByDate();
        waitForUnits("getPayloadTransByDate", "getPayloadTransByTanggalUnitSticky", () -> list.loadingView.getVisibility() == View.GONE
                && list.payloadRecycler.getAdapter() == list.payloadAdapter && list.payloadAdapter.getItemCount() == 2);
        View planned = row((RecyclerView) row(list.payloadRecycler, 0).findViewById(R.id.rv_detail_time), 1);
        assertEquals("80", text(planned, R.id.txt_plan_sticky));
        assertEquals("Achieve", text(planned, R.id.txt_status_payload));
    }

    /** OMS09's plan form whose session ended while it was open: the refused plan shows the system message and the form
     *  stays. */
    @Test
    public void stickyPlanOfAnEndedSessionShowsTheSystemMessage() throws Exception {
        ListPayloadTransDetailPlanSticky list = (ListPayloadTransDetailPlanSticky) open("OMS09");
        waitForUnits("getPayloadTransByDate", "getPayloadTransByTanggalUnitSticky", () -> list.loadingView.getVisibility() == View.GONE
                && list.payloadRecycler.getAdapter() == list.payloadAdapter && list.payloadAdapter.getItemCount() == 2);
        row((RecyclerView) row(list.payloadRecycler, 0).findViewById(R.id.rv_detail_time), 1).performClick();
        PayloadInputPlanStickyPica form = Robolectric.buildActivity(PayloadInputPlanStickyPica.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        form.payloadEdit.setText("80");
        backend.endSessions();
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertFalse(form.isFinishing());
    }

    /** OMS10: today's hauled payloads of the first site (MTBU) per unit, each unit's shift-1 hours with plan, payload and
     *  status; an hour opens the plan form, whose plan the backend keeps and the list shows. */
    @Test
    public void payloadListPlansAnHour() throws Exception {
        ListPayloadTransDetailPlan list = (ListPayloadTransDetailPlan) open("OMS10");
        assertEquals("List Data Payload", list.getSupportActionBar().getTitle().toString());
        waitForUnits("getPayloadTransByDate", "getPayloadTransByTanggalUnit", () -> list.loadingView.getVisibility() == View.GONE
                && list.payloadRecycler.getAdapter() == list.payloadAdapter && list.payloadAdapter.getItemCount() == 2);
        RecyclerView hours = row(list.payloadRecycler, 0).findViewById(R.id.rv_detail_time);
        assertEquals(2, hours.getAdapter().getItemCount());
        View hour = row(hours, 1);
        assertEquals("Jam : 09:00", text(hour, R.id.txt_jam));
        assertEquals("Plan : 110", text(hour, R.id.txt_plan));
        assertEquals("Payload : 104", text(hour, R.id.txt_payload));
        assertEquals("Problem", text(hour, R.id.txt_status_payload));

        hour.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PayloadInputPlanPica.class.getName(), next.getComponent().getClassName());
        assertEquals("09:00", next.getStringExtra(""));             // the hour goes under its hidden (empty) key
        PayloadInputPlanPica form = Robolectric.buildActivity(PayloadInputPlanPica.class, next).setup().get();
        idle();
        assertEquals("", form.hourEdit.getText().toString());       // the form reads "jam": no hour shown
        form.payloadEdit.setText("100");
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Plan payload HD785-101 jam 09:00 tersimpan"));
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        list.loadPayloadsByDate();
        waitForUnits("getPayloadTransByDate", "getPayloadTransByTanggalUnit", () -> list.loadingView.getVisibility() == View.GONE
                && list.payloadRecycler.getAdapter() == list.payloadAdapter && list.payloadAdapter.getItemCount() == 2);
        View planned = row((RecyclerView) row(list.payloadRecycler, 0).findViewById(R.id.rv_detail_time), 1);
        assertEquals("Plan : 100", text(planned, R.id.txt_plan));
        assertEquals("Achieve", text(planned, R.id.txt_status_payload));
    }

    /** OMS10's plan form whose session ended while it was open: the refused plan shows the system message and the form
     *  stays. */
    @Test
    public void payloadPlanOfAnEndedSessionShowsTheSystemMessage() throws Exception {
        ListPayloadTransDetailPlan list = (ListPayloadTransDetailPlan) open("OMS10");
        waitForUnits("getPayloadTransByDate", "getPayloadTransByTanggalUnit", () -> list.loadingView.getVisibility() == View.GONE
                && list.payloadRecycler.getAdapter() == list.payloadAdapter && list.payloadAdapter.getItemCount() == 2);
        row((RecyclerView) row(list.payloadRecycler, 0).findViewById(R.id.rv_detail_time), 1).performClick();
        PayloadInputPlanPica form = Robolectric.buildActivity(PayloadInputPlanPica.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        form.payloadEdit.setText("100");
        backend.endSessions();
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertFalse(form.isFinishing());
    }

    /** OMS14, the sticky-material WO list: today's MTBU units with their shift-1 hours; an hour opens the PICA form,
     *  whose category and description the backend keeps on the hour, which then opens its PICA read-only. */
    @Test
    public void stickyMaterialListTakesAnHoursPica() throws Exception {
        ListPayloadTransDetailStickyMat list = (ListPayloadTransDetailStickyMat) open("OMS14");
        assertEquals("List WO Sticky Material", list.getSupportActionBar().getTitle().toString());
        assertEquals(day(0), list.edtTanggal.getText().toString());
        waitForStickyMat(list, null);
        RecordedRequest asked = last("ServiceImPocket/getPayloadTransByDateSticky");
        assertEquals("MTBU", asked.getRequestUrl().queryParameter("lokasi"));
        assertEquals(day(0), asked.getRequestUrl().queryParameter("tanggal"));
        View unit = row(list.rvPML, 0);
        assertEquals("HD785-101", text(unit, R.id.keterangan));
        RecyclerView hours = unit.findViewById(R.id.rv_detail_time);
        assertEquals(2, hours.getAdapter().getItemCount());
        assertEquals("Jam : 09:00", text(row(hours, 1), R.id.txt_jam));
        assertEquals("Problem", text(row(hours, 1), R.id.txt_status_payload));

        PayloadInputPicaSticky form = stickyPica(list, 0, 1);
        assertEquals("PLD-2", form.getIntent().getStringExtra("pid"));
        assertEquals("HD785-101", form.unitInput.getText().toString());
        assertEquals("09:00", form.hourInput.getText().toString());
        assertEquals(day(0), form.dateInput.getText().toString());
        CheckBox material = row(form.recyclerView, 2).findViewById(R.id.cb_pica);
        assertEquals("Material", material.getText().toString());
        material.performClick();
        form.picaInput.setText("Material lengket di vessel");
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("PICA HD785-101 jam 09:00 tersimpan"));
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
        String sent = last(STICKY_PICA).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pid_trans\":\"PLD-2\"") && sent.contains("\"category\":\"material\"")
                && sent.contains("\"deskripsi_problem\":\"Material lengket di vessel\""));
        assertEquals(token, last(STICKY_PICA).getHeader("Authorization"));

        RecyclerView.Adapter<?> old = list.rvPML.getAdapter();
        list.reloadPayloads();
        waitForStickyMat(list, old);
        PayloadInputPicaSticky stored = stickyPica(list, 0, 1);
        assertEquals("Material lengket di vessel", stored.picaInput.getText().toString());
        assertFalse(stored.picaInput.isEnabled());
        assertEquals(View.GONE, stored.submitButton.getVisibility());
        CheckBox kept = row(stored.recyclerView, 2).findViewById(R.id.cb_pica);
        assertTrue(kept.isChecked() && !kept.isEnabled());
    }

    /** The sticky PICA form needs a PICA text and a category before it asks; an hour whose PICA another form stored in
     *  the meantime is refused by the backend, and the form stays open. */
    @Test
    public void stickyPicaFormRulesAndRefusal() throws Exception {
        ListPayloadTransDetailStickyMat list = (ListPayloadTransDetailStickyMat) open("OMS14");
        waitForStickyMat(list, null);
        PayloadInputPicaSticky form = stickyPica(list, 0, 0);
        PayloadInputPicaSticky other = stickyPica(list, 0, 0);
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan input pica terlebih dahulu!"));
        tapInDialog("OK");
        form.picaInput.setText("Vessel belum bersih");
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan kategori dipilih terlebih dahulu!"));
        tapInDialog("OK");
        assertTrue(backend.received(STICKY_PICA).isEmpty());

        row(other.recyclerView, 0).findViewById(R.id.cb_pica).performClick();
        other.picaInput.setText("Antri dumping");
        other.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("PICA HD785-101 jam 07:00 tersimpan"));
        tapInDialog("Ok");

        row(form.recyclerView, 1).findViewById(R.id.cb_pica).performClick();
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("PICA HD785-101 jam 07:00 sudah ada"));
        tapInDialog("Ok");
        assertFalse(form.isFinishing());
        assertTrue(last(STICKY_PICA).getBody().readUtf8().contains("\"category\":\"productivity\""));
    }

    /** OMS11, the grader cluster settings the user made: the screen's date pattern is empty (the code's own), so it asks
     *  for an empty day, which the backend answers with the user's latest day (yesterday's two settings); a row's value
     *  opens the setting form with its cluster, the add button an empty form. */
    @Test
    public void clusterReviewShowsTheLatestSettings() throws Exception {
        ClusterGraderReviewOmas review = (ClusterGraderReviewOmas) open("OMS11");
        assertEquals("List Setting Cluster Grader", review.getSupportActionBar().getTitle().toString());
        waitForClusters(review, 2);
        RecordedRequest asked = last(CLUSTERS);
        assertEquals("USR-10001", asked.getRequestUrl().queryParameter("user"));
        assertEquals("", asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals(token, asked.getHeader("Authorization"));
        View first = row(review.recyclerView, 0);
        assertEquals("GD825-01Pit Barat | CLUSTER: B1", text(first, R.id.cluster));
        assertEquals("Ramp B1 - Front Loading", text(first, R.id.jalan));
        assertEquals("Update by Andi Saputra", text(first, R.id.updateat));
        assertEquals("GD825-02Pit Timur | CLUSTER: T1", text(row(review.recyclerView, 1), R.id.cluster));

        first.findViewById(R.id.rlt_value).performClick();
        Intent edit = shadowOf(review).getNextStartedActivity();
        assertEquals(ClusterGraderSettingOmas.class.getName(), edit.getComponent().getClassName());
        assertEquals("B1", edit.getStringExtra("cluster"));
        assertEquals("GD825-01", edit.getStringExtra("unit"));
        assertEquals("Pit Barat", edit.getStringExtra("pit"));
        assertEquals(day(-1), edit.getStringExtra("tanggal"));
        review.addButton.performClick();
        Intent add = shadowOf(review).getNextStartedActivity();
        assertEquals(ClusterGraderSettingOmas.class.getName(), add.getComponent().getClassName());
        assertEquals(null, add.getStringExtra("cluster"));
    }

    /** The list is the signed-in user's own (p10003 set one today), and a refused session shows the failed layout. */
    @Test
    public void clusterReviewIsTheUsersOwnAndNeedsASession() throws Exception {
        signIn("p10003", "Shops#77");
        ClusterGraderReviewOmas review = (ClusterGraderReviewOmas) open("OMS11");
        waitForClusters(review, 1);
        assertEquals("GD825-02Pit Barat | CLUSTER: B2", text(row(review.recyclerView, 0), R.id.cluster));

        review.preferences.edit().putString("token", "expired").commit();
        review.loadClusterGraderData();
        waitFor(() -> review.failedConnectLayout.getVisibility() == View.VISIBLE && review.progressLayout.getVisibility() == View.GONE);
    }

    /** OMS12, the workshop IN/OUT of today: empty at first; the button opens the gate scanner with the worker and the
     *  day, a workshop gate's scan is the IN, the next the OUT with the duration, each shown after the info's button. */
    @Test
    public void workshopScansInAndOut() throws Exception {
        ScanOmasWorkshop screen = (ScanOmasWorkshop) open("OMS12");
        assertEquals("Workshop IN / OUT", screen.getSupportActionBar().getTitle().toString());
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US));
        assertEquals(today, screen.tanggalField.getText().toString());
        assertEquals("10001", screen.nrpField.getText().toString());
        waitFor(() -> !backend.received(WORKSHOP_DAY).isEmpty());
        assertEquals(today, last(WORKSHOP_DAY).getRequestUrl().queryParameter("tanggal"));
        assertEquals("", screen.workshopInView.getText().toString());

        scanGate(screen, "WS-JIEP-01");
        waitFor(() -> dialogText().contains("Scan WORKSHOP IN"));
        RecordedRequest sent = last(WORKSHOP_SCAN);
        assertEquals("WS-JIEP-01", sent.getRequestUrl().queryParameter("barcode"));
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", body.get("nrp").getAsString());
        assertEquals(today, body.get("tanggal").getAsString());
        tapDialogButton();
        waitFor(() -> screen.workshopInView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("", screen.workshopOutView.getText().toString());

        scanGate(screen, "WS-JIEP-01");
        waitFor(() -> dialogText().contains("Scan WORKSHOP OUT"));
        tapDialogButton();
        waitFor(() -> screen.durasiView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(screen.workshopOutView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("", screen.officeInView.getText().toString());
    }

    /** OMS28, the OPA watch return: no return of the worker yet; the scan of the receiver's barcode gives the watch back
     *  with the worker and the day, the info's Ok shows it waiting for the IT team, whose return list (OMS03) has it;
     *  a second scan before the IT team took it is refused. */
    @Test
    public void watchReturnIsGivenBackAndListedForIt() throws Exception {
        ScanOmas screen = (ScanOmas) open("OMS28");
        assertEquals("Form Pengembalian Jam OPA", screen.getSupportActionBar().getTitle().toString());
        waitFor(() -> !backend.received("ServiceImPocket/GetListPengembalianOPAMtbuByNrp").isEmpty());
        assertEquals("10001", last("ServiceImPocket/GetListPengembalianOPAMtbuByNrp").getRequestUrl().queryParameter("nrp"));
        assertEquals("", screen.statusText.getText().toString());

        scanReturn(screen, "IT-JIEP");
        waitFor(() -> dialogText().contains("Jam OPA Andi Saputra dikembalikan ke IT-JIEP"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/ValidasiVaksinDua").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("IT-JIEP", sent.get("keterangan").getAsString());
        tapInDialog("Ok");
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
        waitFor(() -> screen.statusText.getText().toString().equals(
                "Jam diterima oleh: IT-JIEP pada " + today + " 00:00, Belum dinormalkan team IT"));

        scanReturn(screen, "IT-JIEP");
        waitFor(() -> dialogText().contains("Jam OPA Andi Saputra sudah dikembalikan, menunggu team IT"));
        tapInDialog("Ok");

        ListPengembalianOmas list = (ListPengembalianOmas) open("OMS03");
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 4);
        assertEquals("10001 - Andi Saputra", text(row(list.recyclerView, 3), R.id.txt_fleet));
        assertEquals("IT-JIEP", text(row(list.recyclerView, 3), R.id.txt_pit));
    }

    /** OMS29, Galrito Mobile MTB: the last update, the units' EGIs, the PRM master data kept on the phone; on the map
     *  (handed as the fragment does) the kept tracks, the MTBU units with their distance; an EGI picked shows its units,
     *  the unit field suggests the units holding the text typed, and Update shows the unit typed. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the tracks' name labels are measured text
    public void galritoMapShowsTheUnitsByEgiAndATypedUnit() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        GalritoMobileOmas map = (GalritoMobileOmas) open("OMS29");
        assertEquals("Galrito Mobile MTB", map.getSupportActionBar().getTitle().toString());
        waitFor(() -> map.egiSpinner.getAdapter() != null && map.statisticText.getText().length() > 0
                && map.preferences.contains("tgl_sync_data_master_prm") && !backend.received("ServiceWos/ReadListGalritoUnitByUnit").isEmpty());
        assertEquals("Last Update : 10-Jun-2024 08:15", map.statisticText.getText().toString());
        assertEquals(4, map.egiSpinner.getAdapter().getCount());
        assertEquals(3, SugarRecord.count(com.calnovik.onepama.table.road_maintenance.tbl_prm_unit.class));

        List<com.google.android.gms.maps.model.MarkerOptions> added = new java.util.ArrayList<>();
        new app.omas.ui.GalritoMapReadyCallback(map).onMapReady(markerMap(added));
        waitFor(() -> titled(added, "Hauling Road KM 12") != null
                && added.stream().anyMatch(m -> m.getSnippet() != null && m.getSnippet().startsWith("DZ4012 Jarak : ")));
        assertEquals("MTBU", last("ServiceWos/GetUnitLocActual").getRequestUrl().queryParameter("district"));

        map.egiSpinner.setSelection(2);
        waitFor(() -> titled(added, "EX2003") != null);
        assertEquals("PC2000", last("ServiceWos/ReadListGalritoUnitByUnit").getRequestUrl().queryParameter("unit"));
        assertTrue(titled(added, "EX2003").getSnippet(), titled(added, "EX2003").getSnippet().startsWith("Lokasi : "));

        map.unitField.requestFocus();
        map.unitField.setText("DZ");
        waitFor(() -> map.districtAdapter != null);
        assertEquals(2, map.districtAdapter.getCount());
        map.unitField.setText("GD3005");
        map.updateButton.performClick();
        waitFor(() -> titled(added, "GD3005") != null);
        assertEquals("Egi : GD825A\nLokasi : HAULING ROAD\nDisposal : DISPOSAL A\nUnit : GD3005", titled(added, "GD3005").getSnippet());
    }

    /** OMS29: a unit last updated at half past noon shows that time on its marker. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the tracks' name labels are measured text
    public void galritoMarkerShowsANoonUpdate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(app.util.ApiContainer.createAuthService().UpdateUnitLoc(token, new com.calnovik.general.mtbu.wos.model.ClsWosAssgOpt(
                "10001", "MTBU", "-3.7302", "103.8101", "2024-06-01 12:30:00")).execute().body().status);
        GalritoMobileOmas map = (GalritoMobileOmas) open("OMS29");
        waitFor(() -> map.egiSpinner.getAdapter() != null && map.preferences.contains("tgl_sync_data_master_prm")
                && !backend.received("ServiceWos/ReadListGalritoUnitByUnit").isEmpty());
        List<com.google.android.gms.maps.model.MarkerOptions> added = new java.util.ArrayList<>();
        new app.omas.ui.GalritoMapReadyCallback(map).onMapReady(markerMap(added));
        map.egiSpinner.setSelection(2);
        waitFor(() -> titled(added, "EX2003") != null);
        assertTrue(titled(added, "EX2003").getSnippet(), titled(added, "EX2003").getSnippet().endsWith("\nLast Update : 01-Jun-2024 12:30"));
    }

    /** A map that keeps the markers drawn on it, with the factories the markers and camera need. */
    private static com.google.android.gms.maps.GoogleMap markerMap(List<com.google.android.gms.maps.model.MarkerOptions> added) {
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zzi) doNothing(com.google.android.gms.internal.maps.zzi.class, null));
        com.google.android.gms.maps.CameraUpdateFactory.zza((com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate) doNothing(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class, null));
        return new com.google.android.gms.maps.GoogleMap((com.google.android.gms.maps.internal.IGoogleMapDelegate) doNothing(com.google.android.gms.maps.internal.IGoogleMapDelegate.class, added));
    }

    private static Object doNothing(Class<?> type, List<com.google.android.gms.maps.model.MarkerOptions> added) {
        return java.lang.reflect.Proxy.newProxyInstance(OmasTest.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (added != null && method.getName().equals("addMarker")) added.add((com.google.android.gms.maps.model.MarkerOptions) args[0]);
            Class<?> answer = method.getReturnType();
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == float.class) return 0f;
            if (answer.isInterface() && !answer.getName().startsWith("java.")) return doNothing(answer, null);
            return null;
        });
    }

    /** The last marker drawn with that title. */
    private static com.google.android.gms.maps.model.MarkerOptions titled(List<com.google.android.gms.maps.model.MarkerOptions> added, String title) {
        com.google.android.gms.maps.model.MarkerOptions found = null;
        for (com.google.android.gms.maps.model.MarkerOptions m : new java.util.ArrayList<>(added)) if (title.equals(m.getTitle())) found = m;
        return found;
    }

    /** ScanOmas' scanner as its button opens it; the scan is handed to it as the scanner view does. */
    private static void scanReturn(ScanOmas screen, String barcode) {
        screen.submitButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OmasBarcodeV3SP.class.getName(), next.getComponent().getClassName());
        OmasBarcodeV3SP scanner = Robolectric.buildActivity(OmasBarcodeV3SP.class, next).setup().get();
        scanner.handleResult(new Result(barcode, null, null, null));
        assertTrue(scanner.isFinishing());
    }

    /** The gate scan's refusals: another district's gate, and a third scan of a place already IN and OUT. */
    @Test
    public void workshopScanRefusals() throws Exception {
        signIn("p10003", "Shops#77");
        ScanOmasWorkshop screen = (ScanOmasWorkshop) open("OMS12");
        waitFor(() -> "06:55".contentEquals(screen.workshopInView.getText()));
        scanGate(screen, "WS-MTBU-01");
        waitFor(() -> dialogText().contains("Barcode WS-MTBU-01 tidak dikenal"));
        tapInDialog("Ok");
        scanGate(screen, "WS-JIEP-01");
        waitFor(() -> dialogText().contains("Scan WORKSHOP OUT"));
        tapDialogButton();
        scanGate(screen, "WS-JIEP-01");
        waitFor(() -> dialogText().contains("Sudah scan IN dan OUT workshop hari ini"));
    }

    /** OMS13, the OPA exceptions: the district's exceptions listed; the worker found by the NRP typed (their wearable
     *  fills the name and note), the day from the picker and the hours from the spinner; the submit is stored, and the
     *  list, read again on the info's Ok, shows it and is searched. */
    @Test
    public void exceptionFormRecordsAWorkersException() throws Exception {
        OPAExceptionActionOmas form = (OPAExceptionActionOmas) open("OMS13");
        assertEquals("Form Exception OPA", form.getSupportActionBar().getTitle().toString());
        waitFor(() -> form.recyclerView.getAdapter() != null && form.recyclerView.getAdapter().getItemCount() == 2);
        View first = row(form.recyclerView, 0);
        assertEquals("10007 - Rahmat Hidayat", text(first, R.id.txt_nama));
        assertEquals(day(-2), text(first, R.id.txt_tanggal));
        assertEquals("Jam OPA tertinggal di mess", text(first, R.id.txt_keterangan));

        form.nrpEditText.setText("10009");
        form.pickUserLayout.performClick();
        waitFor(() -> "Siti Rahayu".contentEquals(form.namaEditText.getText()));
        assertEquals("HP tidak sinkron", form.keteranganEditText.getText().toString());
        form.waktuStartLayout.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(day(0), form.tanggalEditText.getText().toString());
        form.jamFatigueSpinner.setSelection(1);
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Exception OPA Siti Rahayu tersimpan"));
        RecordedRequest sent = last(EXCEPTION_INSERT);
        assertEquals("Diatas 3 Jam", sent.getRequestUrl().queryParameter("jam"));
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("10009", body.get("nrp").getAsString());
        assertEquals(day(0), body.get("tanggal").getAsString());

        tapInDialog("Ok");
        waitFor(() -> form.recyclerView.getAdapter().getItemCount() == 3);
        form.searchEditText.setText("siti");
        waitFor(() -> form.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("10009 - Siti Rahayu", text(row(form.recyclerView, 0), R.id.txt_nama));
    }

    /** Rules: no worker found yet, an NRP with no OPA wearable (the name stays empty), no day (the backend's refusal),
     *  and a second exception of the same worker and day. */
    @Test
    public void exceptionFormRulesAndRefusals() throws Exception {
        OPAExceptionActionOmas form = (OPAExceptionActionOmas) open("OMS13");
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan pilih dulu NRP!"));

        form.nrpEditText.setText("99999");
        form.pickUserLayout.performClick();
        waitFor(() -> !backend.received("ServiceImPocket/ReadDataWearableByNRP").isEmpty());
        idle();
        assertEquals("", form.namaEditText.getText().toString());

        form.nrpEditText.setText("10001");
        form.pickUserLayout.performClick();
        waitFor(() -> "Andi Saputra".contentEquals(form.namaEditText.getText()));
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Tanggal belum diisi"));
        tapInDialog("Ok");

        form.tanggalEditText.setText(day(-1));
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Exception Andi Saputra tanggal " + day(-1) + " sudah ada"));
        assertEquals(2, backend.received(EXCEPTION_INSERT).size());
    }

    /** OMS27 turned (recreated) after the date and the shift 2 GL are picked: the submit still sends them. */
    @Test
    public void lrcsGlAssignKeepsThePicksWhenTurned() throws Exception {
        Intent intent = open("OMS27").getIntent();
        org.robolectric.android.controller.ActivityController<FTWAssignLRCSByDate> controller = Robolectric.buildActivity(FTWAssignLRCSByDate.class, intent).setup();
        FTWAssignLRCSByDate form = controller.get();
        waitFor(() -> form.glOptions.size() == 2);
        form.llt_date.performClick();
        LocalDate picked = LocalDate.now().minusDays(5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(picked.getYear(), picked.getMonthValue() - 1, picked.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.llt_gl2.performClick();
        row(form.pg.getContentView().findViewById(R.id.rv_gl), 0).performClick();
        form.pg.dismiss();

        idle();
        FTWAssignLRCSByDate turned = controller.recreate().get();
        waitFor(() -> turned.glOptions.size() == 2);
        turned.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Tidak ada LRCS pada tanggal " + day(-5)));
        RecordedRequest sent = last(LRCS_GL);
        assertEquals("10001", sent.getRequestUrl().queryParameter("nrp2"));
        assertEquals(day(-5), JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject().get("tanggal").getAsString());
    }

    /** OMS17, the pocket floss units of the chosen company (AMU first): a ready unit's row opens the breakdown form,
     *  whose breakdown is stored and closes the form on Ok; a broken-down unit's row asks whether it is ready again,
     *  and the Ok after it reads the list again, which shows both changes. */
    @Test
    public void flossListBreaksDownAndReadiesUnits() throws Exception {
        PocketFlossListData list = (PocketFlossListData) open("OMS17");
        assertEquals("List Unit Floss", list.getSupportActionBar().getTitle().toString());
        waitForFloss(list, 2);
        assertEquals("AMU", last(FLOSS_UNITS).getRequestUrl().queryParameter("company"));
        View first = row(list.list_recycler, 0);
        assertEquals("10007 - Rahmat Hidayat", text(first, R.id.txt_nama));
        assertEquals("AMU - HD785-201", text(first, R.id.txt_unit));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatorhijau).getVisibility());

        first.findViewById(R.id.lnr).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InputPocketFloss.class.getName(), next.getComponent().getClassName());
        assertEquals("PF-1", next.getStringExtra("pid"));
        InputPocketFloss form = Robolectric.buildActivity(InputPocketFloss.class, next).setup().get();
        assertEquals("HD785-201", form.unitEdit.getText().toString());
        String start = form.startEdit.getText().toString();
        form.stopEdit.setText("23:59");
        form.remarksEdit.setText("Ban bocor");
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Unit HD785-201 Breakdown tersimpan"));
        JsonObject sent = JsonParser.parseString(last(FLOSS_BREAKDOWN).getBody().readUtf8()).getAsJsonObject();
        assertEquals("PF-1", sent.get("pid_list").getAsString());
        assertEquals("10007", sent.get("nrp").getAsString());
        assertEquals(start, sent.get("start_bd").getAsString());
        assertEquals("Ban bocor", sent.get("keterangan_bd").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        row(list.list_recycler, 1).findViewById(R.id.lnr).performClick();
        assertTrue(dialogText().contains("Apakah anda yakin unit ini sudah ready?"));
        int asked = backend.received(FLOSS_UNITS).size();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Unit HD785-202 Ready tersimpan"));
        tapInDialog("Ok");
        waitFor(() -> backend.received(FLOSS_UNITS).size() == asked + 1 && list.list_recycler.getVisibility() == View.VISIBLE
                && "Ready".equals(text(row(list.list_recycler, 1), R.id.tv_status)));
        assertEquals("Breakdown", text(row(list.list_recycler, 0), R.id.tv_status2));
        assertEquals("Ban bocor (" + start + " - 23:59)", text(row(list.list_recycler, 0), R.id.txt_keterangan));
    }

    /** OMS18 (menu "assigngl"): a unit's row opens the operator form; the new operator found by NRP (the wearable's
     *  name) replaces the unit's; the other company's units are asked when the spinner changes. */
    @Test
    public void flossOperatorIsReplaced() throws Exception {
        PocketFlossListData list = (PocketFlossListData) open("OMS18");
        waitForFloss(list, 2);
        row(list.list_recycler, 0).findViewById(R.id.lnr).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PocketFlossUpdateOperator.class.getName(), next.getComponent().getClassName());
        PocketFlossUpdateOperator form = Robolectric.buildActivity(PocketFlossUpdateOperator.class, next).setup().get();
        assertEquals("10007", form.nrpAwalEdit.getText().toString());
        assertEquals("Rahmat Hidayat", form.namaAwalEdit.getText().toString());
        form.nrpAkhirEdit.setText("10001");
        form.pickUser.performClick();
        waitFor(() -> "Andi Saputra".contentEquals(form.namaEdit.getText()));
        form.submitBtn.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Operator unit HD785-201 diganti Andi Saputra"));
        JsonObject sent = JsonParser.parseString(last(FLOSS_OPERATOR).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10007", sent.get("nrp_awal").getAsString());
        assertEquals("10001", sent.get("nrp_akhir").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        list.spn_departemen.setSelection(1);
        waitFor(() -> "BCKA".equals(last(FLOSS_UNITS).getRequestUrl().queryParameter("company")));
        waitForFloss(list, 1);
        assertEquals("10011 - Yusuf Pratama", text(row(list.list_recycler, 0), R.id.txt_nama));
    }

    /** Rules: the breakdown form needs its stop and note; the operator form needs a new operator found by NRP (an NRP
     *  with no OPA wearable leaves the name empty); the backend refuses an original NRP that is not the unit's
     *  operator. */
    @Test
    public void flossFormsRulesAndRefusal() throws Exception {
        PocketFlossListData list = (PocketFlossListData) open("OMS17");
        waitForFloss(list, 2);
        row(list.list_recycler, 0).findViewById(R.id.lnr).performClick();
        InputPocketFloss form = Robolectric.buildActivity(InputPocketFloss.class, shadowOf(list).getNextStartedActivity()).setup().get();
        form.remarksEdit.setText("Ban bocor");
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));

        PocketFlossUpdateOperator update = Robolectric.buildActivity(PocketFlossUpdateOperator.class, operatorForm()).setup().get();
        update.nrpAkhirEdit.setText("99999");
        update.pickUser.performClick();
        waitFor(() -> !backend.received("ServiceImPocket/ReadDataWearableByNRP").isEmpty());
        idle();
        assertEquals("", update.namaEdit.getText().toString());
        update.submitBtn.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));

        update.nrpAwalEdit.setText("10009");
        update.nrpAkhirEdit.setText("10001");
        update.pickUser.performClick();
        waitFor(() -> "Andi Saputra".contentEquals(update.namaEdit.getText()));
        update.submitBtn.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("NRP 10009 bukan operator unit HD785-201"));
        assertFalse(update.isFinishing());
        assertEquals(1, backend.received(FLOSS_OPERATOR).size());
        assertTrue(backend.received(FLOSS_BREAKDOWN).isEmpty());
    }

    /** OMS19 (menu "followup"), the LRCS items whose PIC is the caller, newest first, red until followed up: a row
     *  opens the follow-up form, whose photo is uploaded and whose follow-up, deviation and photo name reach the
     *  backend; the list then shows the item followed up. */
    @Test
    public void lrcsFollowupIsSentAndListed() throws Exception {
        ListLRCSAgenda list = (ListLRCSAgenda) open("OMS19");
        waitForLrcs(list, 2);
        assertEquals("10001", last(LRCS_OF_PIC).getRequestUrl().queryParameter("nrp"));
        View first = row(list.recyclerView, 0);
        assertEquals("07:00 - 08:30 ( 1:30)", text(first, R.id.txt_jam));
        assertEquals("Perbaikan jalan hauling KM 12", text(first, R.id.txt_aktivitas));
        assertEquals(day(-1).substring(6), text(first, R.id.txt_tgl));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.VISIBLE, row(list.recyclerView, 1).findViewById(R.id.v_indicatorhijau).getVisibility());

        FTWFollowupLRCS form = lrcsForm(list, 0);
        assertEquals("10001 - Andi Saputra", form.picNameText.getText().toString());
        assertEquals("Perbaikan jalan hauling KM 12", form.activityInput.getText().toString());
        form.followupInput.setText("Jalan digrading ulang");
        form.deviationInput.setText("Jalan bergelombang");
        photo(form);
        waitFor(() -> !backend.received("SAP/PostImage").isEmpty());
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Followup LRCS Perbaikan jalan hauling KM 12 tersimpan"));
        JsonObject sent = JsonParser.parseString(last(LRCS_FOLLOWUP).getBody().readUtf8()).getAsJsonObject();
        assertEquals("LRCS-1", sent.get("pid").getAsString());
        assertEquals("Jalan digrading ulang", sent.get("followup").getAsString());
        assertEquals("Jalan bergelombang", sent.get("deviasi").getAsString());
        assertEquals("LRCS_1.jpg", sent.get("evidence").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        list.onResume();
        waitFor(() -> backend.received(LRCS_OF_PIC).size() == 2);
        waitForLrcs(list, 2);
        assertEquals(View.VISIBLE, row(list.recyclerView, 0).findViewById(R.id.v_indicatorhijau).getVisibility());
        assertEquals(View.GONE, lrcsForm(list, 0).buttonLayout.getVisibility());
    }

    /** Rules: the follow-up form needs a follow-up and a photo; an item followed up from another form meanwhile is
     *  refused. OMS20 lists the items the caller put in (LRCS-3, whose PIC is Dewi Anggraini). */
    @Test
    public void lrcsFollowupRulesAndRefusal() throws Exception {
        ListLRCSAgenda agenda = (ListLRCSAgenda) open("OMS20");
        waitForLrcs(agenda, 1);
        assertEquals("10001", last("ServiceImPocket/ReadListDataLRCS").getRequestUrl().queryParameter("nrp"));
        assertEquals("10003 - Dewi Anggraini", lrcsForm(agenda, 0).picNameText.getText().toString());

        ListLRCSAgenda list = (ListLRCSAgenda) open("OMS19");
        waitForLrcs(list, 2);
        FTWFollowupLRCS form = lrcsForm(list, 0);
        FTWFollowupLRCS other = lrcsForm(list, 0);
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Silakan isi followup terlebih dahulu !"));
        form.followupInput.setText("Jalan digrading ulang");
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Silakan isi deviasi terlebih dahulu !"));
        form.deviationInput.setText("Jalan bergelombang");
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Silakan upload foto terlebih dahulu!"));
        assertTrue(backend.received(LRCS_FOLLOWUP).isEmpty());

        other.followupInput.setText("Dikerjakan shift 2");
        other.deviationInput.setText("Jalan licin");
        photo(other);
        other.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("tersimpan"));
        tapInDialog("Ok");
        photo(form);
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("LRCS Perbaikan jalan hauling KM 12 sudah di-followup"));
        assertFalse(form.isFinishing());
    }

    /** OMS21, the district's LRCS items of a day, all PICs: today's first, then the day picked; a row opens its
     *  follow-up in the review form, read only. */
    @Test
    public void lrcsReviewShowsADaysItems() throws Exception {
        ListLRCSAgendaReview review = (ListLRCSAgendaReview) open("OMS21");
        String route = "ServiceImPocket/ReadListDataLRCSReview";
        waitFor(() -> review.progressLayout.getVisibility() == View.GONE && review.recyclerView.getAdapter() != null);
        assertEquals(day(0), last(route).getRequestUrl().queryParameter("tanggal"));
        assertEquals(1, review.recyclerView.getAdapter().getItemCount());
        assertEquals("Cleaning drainage pit 2", text(row(review.recyclerView, 0), R.id.txt_aktivitas));

        review.pickDateLayout.performClick();
        LocalDate picked = LocalDate.now().minusDays(3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(picked.getYear(), picked.getMonthValue() - 1, picked.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received(route).size() == 2 && review.progressLayout.getVisibility() == View.GONE);
        assertEquals(day(-3), last(route).getRequestUrl().queryParameter("tanggal"));
        View first = row(review.recyclerView, 0);
        assertEquals("Pemasangan rambu simpang 3", text(first, R.id.txt_aktivitas));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatorhijau).getVisibility());

        first.findViewById(R.id.lnr).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(FTWFollowupLRCSReview.class.getName(), next.getComponent().getClassName());
        assertEquals("LRCS-2", next.getStringExtra("pid"));
        FTWFollowupLRCSReview form = Robolectric.buildActivity(FTWFollowupLRCSReview.class, next).setup().get();
        assertEquals("Rambu dipasang GL shift 1", form.followupEdit.getText().toString());
        assertEquals("10001 - Andi Saputra", form.glText.getText().toString());
        assertEquals(View.GONE, form.buttonLayout.getVisibility());
    }

    /** OMS27, the GLs of a day's LRCS items: the district's GLs of the disposal mapping (each once) in the shift picker,
     *  searched; none picked is refused on the device; the GL picked for shift 1 is kept on today's item (LRCS-5), and
     *  the Ok closes the form. */
    @Test
    public void lrcsGlIsAssignedForADay() throws Exception {
        FTWAssignLRCSByDate form = (FTWAssignLRCSByDate) open("OMS27");
        waitFor(() -> form.glOptions.size() == 2);
        assertEquals("S06", last("ServiceOCR/GetMapingGLDisposalAzure").getRequestUrl().queryParameter("shift"));

        form.btn_submit.performClick();
        assertTrue(dialogText().contains("Silakan pilih minimal 1 GL !"));

        form.llt_gl1.performClick();
        RecyclerView gls = form.pg.getContentView().findViewById(R.id.rv_gl);
        assertEquals(2, gls.getAdapter().getItemCount());
        ((TextView) form.pg.getContentView().findViewById(R.id.searchText)).setText("dewi");
        waitFor(() -> gls.getAdapter().getItemCount() == 1);
        row(gls, 0).performClick();
        assertEquals("10003 - Dewi Anggraini", form.edt_gl1.getText().toString());

        form.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("GL LRCS tersimpan untuk 1 item"));
        RecordedRequest sent = last(LRCS_GL);
        assertEquals("10003", sent.getRequestUrl().queryParameter("nrp1"));
        assertEquals(null, sent.getRequestUrl().queryParameter("nrp2"));
        assertEquals(day(0), JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject().get("tanggal").getAsString());
        JsonObject item = get("ServiceImPocket/ReadListDataLRCSReview?tanggal=" + day(0)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("10003", item.get("nrp1").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
    }

    /** OMS27 on a day with no LRCS item: the backend refuses and the form stays open. OMS26, an item's GL form: shows
     *  the item, asks the WOI master data and closes its loading; its picker lists no GL, so the submit is refused. */
    @Test
    public void lrcsGlAssignRefusals() throws Exception {
        FTWAssignLRCSByDate byDate = (FTWAssignLRCSByDate) open("OMS27");
        waitFor(() -> byDate.glOptions.size() == 2);
        byDate.llt_date.performClick();
        LocalDate picked = LocalDate.now().minusDays(5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(picked.getYear(), picked.getMonthValue() - 1, picked.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        byDate.llt_gl2.performClick();
        row(byDate.pg.getContentView().findViewById(R.id.rv_gl), 0).performClick();
        byDate.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Tidak ada LRCS pada tanggal " + day(-5)));
        assertEquals("10001", last(LRCS_GL).getRequestUrl().queryParameter("nrp2"));
        assertFalse(byDate.isFinishing());

        FTWAssignLRCS form = (FTWAssignLRCS) open("OMS26");
        assertEquals("Cleaning spillage loading point", form.activityInput.getText().toString());
        assertEquals(day(-2), form.dateText.getText().toString());
        waitFor(() -> !backend.received("ServiceWoi/ReadDataMaster").isEmpty() && !app.auth.account.DateFormatter.dialog.isShowing());
        assertEquals("MTBU", last("ServiceWoi/ReadDataMaster").getRequestUrl().queryParameter("site"));
        form.glShift2Picker.performClick();
        assertEquals("Pilih GL Shift 2", ((TextView) form.glPopup.getContentView().findViewById(R.id.txtTitle)).getText().toString());
        form.glPopup.getContentView().findViewById(R.id.close).performClick();
        assertFalse(form.glPopup.isShowing());
        form.submit.performClick();
        assertTrue(dialogText().contains("Silakan pilih minimal 1 GL !"));
        assertEquals(1, backend.received(LRCS_GL).size());
    }

    /** OMS22, the district's anomaly observations, newest first (OBS-1 open, red; OBS-2 finished, green): the button's
     *  form finds the worker by NRP, needs a note and a photo, and its observation shows up in the list; an open row
     *  opens its finish, which needs its own note and photo, and a finished row opens read only. */
    @Test
    public void observationIsMadeAndFinished() throws Exception {
        ListOmasObservasiAnomali list = (ListOmasObservasiAnomali) open("OMS22");
        waitFor(() -> list.progressLayout.getVisibility() == View.GONE && list.recyclerView.getAdapter() != null);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals("10007 - Rahmat Hidayat", text(row(list.recyclerView, 0), R.id.txt_nama));
        assertEquals(View.VISIBLE, row(list.recyclerView, 0).findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals("Closed", text(row(list.recyclerView, 1), R.id.tv_status));

        list.filterButton.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("create", next.getStringExtra("mode"));
        OPAObservasiInput form = Robolectric.buildActivity(OPAObservasiInput.class, next).setup().get();
        form.nrpInput.setText("99999");
        form.searchButton.performClick();
        waitFor(() -> !backend.received("ServiceImPocket/ReadDataWearableByNRP").isEmpty());
        idle();
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan cari NRP terlebih dahulu !"));
        form.nrpInput.setText("10009");
        form.searchButton.performClick();
        waitFor(() -> form.namaInput.getText().toString().equals("Siti Rahayu"));
        form.keteranganObservasiInput.setText("Band tidak sinkron 3 hari");
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan upload foto observasi terlebih dahulu!"));
        photo(form, "observasi");
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Observasi Siti Rahayu tersimpan"));
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
        assertTrue(last("ServiceImPocket/InsertPocketOPAObservasiAnomali").getBody().readUtf8().contains("\"tanggal_observasi\":\"" + day(0) + "\""));

        ListOmasObservasiAnomali again = (ListOmasObservasiAnomali) open("OMS22");
        waitFor(() -> again.progressLayout.getVisibility() == View.GONE && again.recyclerView.getAdapter() != null);
        assertEquals(3, again.recyclerView.getAdapter().getItemCount());
        assertEquals("10009 - Siti Rahayu", text(row(again.recyclerView, 0), R.id.txt_nama));
        row(again.recyclerView, 1).findViewById(R.id.lnr).performClick();
        next = shadowOf(again).getNextStartedActivity();
        assertEquals("followup", next.getStringExtra("mode"));
        OPAObservasiInput finish = Robolectric.buildActivity(OPAObservasiInput.class, next).setup().get();
        assertEquals("Data tidur kosong 2 hari", finish.keteranganObservasiInput.getText().toString());
        photo(finish, "selesai");
        finish.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan isi keterangan selesai terlebih dahulu !"));
        finish.keteranganSelesaiInput.setText("Band diganti baru");
        finish.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Observasi Rahmat Hidayat selesai"));

        row(again.recyclerView, 2).findViewById(R.id.lnr).performClick();
        OPAObservasiInput review = Robolectric.buildActivity(OPAObservasiInput.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("Sudah dibriefing pengawas", review.keteranganSelesaiInput.getText().toString());
        assertEquals(View.GONE, review.buttonLayout.getVisibility());
    }

    /** OMS23, 10007's OPA anomalies of yesterday: the one without PICA (yellow) opens the PICA form, which needs a
     *  description and is kept once (a second form of the same anomaly is refused); one with its PICA opens read only. */
    @Test
    public void anomalyPicaIsKeptOnce() throws Exception {
        ListOmasObservasiAnomaliDetail list = (ListOmasObservasiAnomaliDetail) open("OMS23");
        waitFor(() -> list.progressLayout.getVisibility() == View.GONE && list.recyclerView.getAdapter() != null);
        assertEquals(day(-1), last("ServiceImPocket/getPocketOPAAnomaliDetail").getRequestUrl().queryParameter("tanggal"));
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list.recyclerView, 0).findViewById(R.id.v_indicatorkuning).getVisibility());
        assertEquals("3.5", text(row(list.recyclerView, 0), R.id.txt_tanggal_selesai));

        AnomaliInputFica form = anomalyForm(list, 0);
        AnomaliInputFica other = anomalyForm(list, 0);
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan isi deskripsi problem terlebih dahulu !"));
        form.categorySpinner.setSelection(2);
        form.deskripsiInput.setText("Operator begadang, sudah dibriefing");
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("PICA anomali Rahmat Hidayat tersimpan"));
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
        assertTrue(last("ServiceImPocket/InsertDetailAnomaliPica").getBody().readUtf8().contains("\"category\":\"Normal\""));
        other.deskripsiInput.setText("Dobel");
        other.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("PICA anomali Rahmat Hidayat sudah diisi"));

        AnomaliInputFica done = anomalyForm(list, 1);
        assertEquals("Band dicas saat tidur", done.deskripsiInput.getText().toString());
        assertEquals(View.GONE, done.buttonLayout.getVisibility());
    }

    private static AnomaliInputFica anomalyForm(ListOmasObservasiAnomaliDetail list, int position) {
        row(list.recyclerView, position).findViewById(R.id.lnr).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AnomaliInputFica.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AnomaliInputFica.class, next).setup().get();
    }

    /** The observation form's photo of a slot, uploaded as the gallery's return does. */
    private static void photo(OPAObservasiInput form, String slot) throws Exception {
        java.io.File file = new java.io.File(form.getFilesDir(), "OBS_" + slot + ".jpg");
        java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        form.upload(slot, file.getAbsolutePath());
        waitFor(() -> !android.text.TextUtils.isEmpty("selesai".equals(slot) ? form.fotoSelesai : form.fotoObservasi));
    }

    /** The follow-up form as a row of the LRCS list opens it. */
    /** OMS24 (menu "review"), the caller's own permits of the district (PGI-1 approved, green; PGI-3 open, red),
     *  searched; a row opens its form read only, the approval note shown, the photo opening the file viewer, whose
     *  links to another site open in the browser. */
    @Test
    public void pocketIjinReviewShowsTheCallersPermits() throws Exception {
        PocketPageListIjin list = (PocketPageListIjin) open("OMS24");
        assertEquals("Pocket List Review Ijin", list.getSupportActionBar().getTitle().toString());
        waitForIjin(list, 2);
        assertEquals(token, last(IJIN_LIST).getHeader("Authorization"));
        View first = row(list.listRecycler, 0);
        assertEquals("10001 - Andi Saputra - Plant", text(first, R.id.txt_fleet));
        assertEquals("SKD 20261201 - 20261202", text(first, R.id.txt_pit));
        assertEquals("Approved", text(first, R.id.txt_pitss));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatorhijau).getVisibility());
        assertEquals("Open", text(row(list.listRecycler, 1), R.id.txt_pitss));
        assertEquals(View.VISIBLE, row(list.listRecycler, 1).findViewById(R.id.v_indicatormerah).getVisibility());
        list.searchView.setText("keluarga");
        waitForIjin(list, 1);
        assertEquals("Urusan keluarga", text(row(list.listRecycler, 0), R.id.txt_pits));
        list.searchView.setText("");
        waitForIjin(list, 2);

        PageInputIjin form = ijinForm(list, 0);
        assertEquals("Form Review Ijin", form.getSupportActionBar().getTitle().toString());
        assertEquals("20261201", form.startInput.getText().toString());
        assertEquals("Disetujui, istirahat dua hari", form.approveInput.getText().toString());
        assertFalse(form.approveInput.isEnabled());
        assertEquals(View.GONE, form.buttonLayout.getVisibility());
        assertEquals(View.GONE, form.approveButton.getVisibility());
        form.photoView.performClick();
        Intent viewer = shadowOf(form).getNextStartedActivity();
        assertEquals(WebViewActivity_omas.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("urls"), viewer.getStringExtra("urls").endsWith("ImageSAP/skd-10001.jpg"));
        WebViewActivity_omas photo = Robolectric.buildActivity(WebViewActivity_omas.class, viewer).setup().get();
        shadowOf(photo.webView).getWebViewClient().shouldOverrideUrlLoading(photo.webView, "https://outside.example/page");
        assertEquals(viewer.getStringExtra("urls"), shadowOf(photo.webView).getLastLoadedUrl());
        Intent browser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://outside.example/page", browser.getDataString());
    }

    /** OMS25 (menu "approval"), the district's permits not yet approved: the form needs an approval note, the approval
     *  reaches the backend and the permit leaves the list; a second approval of it is refused. */
    @Test
    public void pocketIjinApprovalIsSentOnce() throws Exception {
        PocketPageListIjin list = (PocketPageListIjin) open("OMS25");
        waitForIjin(list, 2);
        assertEquals("10007 - Rahmat Hidayat - Production", text(row(list.listRecycler, 0), R.id.txt_fleet));
        PageInputIjin form = ijinForm(list, 0);
        PageInputIjin stale = ijinForm(list, 0);
        assertEquals("Form Approval Ijin", form.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, form.approvalLayout.getVisibility());
        assertFalse(form.categorySpinner.isEnabled());
        assertEquals("Ijin PKB", form.categorySpinner.getSelectedItem().toString());
        form.approveButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan keterangan approval diisi!"));
        tapInDialog("OK");

        form.approveInput.setText("Disetujui satu hari");
        form.approveButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Approval ijin Rahmat Hidayat tersimpan"));
        JsonObject sent = JsonParser.parseString(last(IJIN_APPROVE).getBody().readUtf8()).getAsJsonObject();
        assertEquals("PGI-2", sent.get("pid").getAsString());
        assertEquals("Disetujui satu hari", sent.get("keterangan_approve").getAsString());
        assertEquals("10007", sent.get("nrp").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        list.onResume();
        waitFor(() -> backend.received(IJIN_LIST).size() == 2);
        waitForIjin(list, 1);
        assertEquals("10001 - Andi Saputra - Plant", text(row(list.listRecycler, 0), R.id.txt_fleet));

        stale.approveInput.setText("Disetujui");
        stale.approveButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Ijin Rahmat Hidayat sudah diapprove"));
        assertFalse(stale.isFinishing());
    }

    /** OMS24 refused (an ended session): the permit list shows no data, and a search typed then finds nothing. */
    @Test
    public void pocketIjinSearchOfARefusedList() throws Exception {
        PocketPageListIjin opened = (PocketPageListIjin) open("OMS24");
        waitForIjin(opened, 2);
        backend.endSessions();
        PocketPageListIjin list = Robolectric.buildActivity(PocketPageListIjin.class, opened.getIntent()).setup().get();
        waitFor(() -> backend.received(IJIN_LIST).size() == 2 && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        list.searchView.setText("keluarga");
        idle();
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        assertFalse(list.isFinishing());
    }

    /** OMS30: the worker's data and the agreement unsigned; Setuju signs it and the form reads it back signed. A form
     *  opened before is refused a second signature and keeps its button. */
    @Test
    public void agreementIsSignedOnce() throws Exception {
        freshSnackbars();
        FormKesepakatanMtbu form = (FormKesepakatanMtbu) open("OMS30");
        FormKesepakatanMtbu stale = (FormKesepakatanMtbu) open("OMS30");
        waitFor(() -> backend.received(AGREEMENT).size() == 2 && backend.received("MobileAppsServices/getAboutMe").size() == 2
                && "Andi Saputra".contentEquals(stale.nameView.getText()) && stale.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Kesepakatan Kerja Aman MTBU", form.titleView.getText().toString());
        assertEquals("10001", form.nrpView.getText().toString());
        assertEquals("Andi Saputra", form.nameView.getText().toString());
        assertEquals("Section Head Plant", form.positionView.getText().toString());
        assertEquals(View.VISIBLE, form.buttonLayout.getVisibility());
        assertEquals("", form.signedView.getText().toString());

        form.agreeButton.performClick();
        waitFor(() -> backend.received(AGREEMENT).size() == 3 && form.buttonLayout.getVisibility() == View.GONE);
        String sent = java.net.URLDecoder.decode(last(AGREE).getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("nrp=10001") && sent.contains("nama=Andi Saputra") && sent.contains("title=Kesepakatan Kerja Aman MTBU"));
        assertEquals("* Digitally Signed *", form.signedView.getText().toString());
        assertEquals("Andi Saputra", form.signatureNameView.getText().toString());
        assertEquals("Kesepakatan Kerja Aman MTBU tersimpan", snackbar(form));

        freshSnackbars();
        stale.agreeButton.performClick();
        waitFor(() -> snackbar(stale).equals("Kesepakatan Kerja Aman MTBU sudah ditandatangani"));
        assertEquals(View.VISIBLE, stale.buttonLayout.getVisibility());
        assertEquals(3, backend.received(AGREEMENT).size());
    }

    /** OMS06: the offline timesheet form with no end hour meter tells so, stays open and stores nothing. */
    @Test
    public void offlineTimesheetNeedsBothHourMeters() throws Exception {
        TimesListMyTimesheetNewDayOffline list = (TimesListMyTimesheetNewDayOffline) open("OMS06");
        list.filterFab.performClick();
        TimesInputDataHeaderNewDayOffline form = Robolectric.buildActivity(TimesInputDataHeaderNewDayOffline.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        form.edtUnit.setText("HD785-101");
        form.edtShift.setText("1");
        form.edtHmAwal.setText("1200.5");
        form.edtLokasi.setText("Pit Barat");
        form.edtRitasi.setText("12");
        form.btnSubmit.performClick();
        idle();
        assertEquals("Hour meter must be a number", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(0, SugarRecord.count(tbl_times_my_timesheet.class));
    }

    /** OMS31: the hourly payload list asks for the site and day of its hidden values (both empty), so it shows no unit.
     *  Its unit rows, as it builds them from an answer (the site MTBU today), open an hour's PICA form: a description and
     *  a category required, then InsertPayloadPica keeps the PICA on that hour, once. */
    @Test
    public void payloadPicaIsKeptOnTheHour() throws Exception {
        ListPayloadTransDetail list = (ListPayloadTransDetail) open("OMS31");
        waitFor(() -> !backend.received(HOURS).isEmpty() && list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("", last(HOURS).getRequestUrl().queryParameter("tanggal"));
        assertEquals("", last(HOURS).getRequestUrl().queryParameter("lokasi"));

        List<ClsPayload> units = ServiceMtbu.getClientMtbu().getPayloadTransByDate(token, "MTBU", day(0)).execute().body();
        List<ClsPayload> hours = ServiceMtbu.getClientMtbu().getPayloadTransByTanggalUnit(token, "MTBU", day(0)).execute().body();
        list.payloadList.setAdapter(new PayloadUnitHoursAdapter(list, units, hours));
        list.payloadList.setVisibility(View.VISIBLE);
        View unit = row(list.payloadList, 0);
        assertEquals("HD785-101", text(unit, R.id.keterangan));
        View hour = row((RecyclerView) unit.findViewById(R.id.rv_detail_time), 1);
        assertEquals("Jam : 09:00", text(hour, R.id.txt_jam));
        hour.findViewById(R.id.rlt_master).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        PayloadInputPica form = Robolectric.buildActivity(PayloadInputPica.class, opened).setup().get();
        PayloadInputPica stale = Robolectric.buildActivity(PayloadInputPica.class, opened).setup().get();
        assertEquals("HD785-101", form.edtUnit.getText().toString());
        form.submit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan input pica terlebih dahulu!"));
        tapInDialog("OK");
        form.edtPicaValue.setText("Antrian di loading point");
        form.submit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan kategori dipilih terlebih dahulu!"));
        tapInDialog("OK");

        waitFor(() -> form.recyclerView.getAdapter() != null && stale.recyclerView.getAdapter() != null);
        View delay = row(form.recyclerView, 0);
        assertEquals("Delay", text(delay, R.id.cb_pica));
        delay.findViewById(R.id.cb_pica).performClick();
        form.submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("PICA HD785-101 jam 09:00 tersimpan"));
        JsonObject sent = JsonParser.parseString(last(STICKY_PICA).getBody().readUtf8()).getAsJsonObject();
        assertEquals("PLD-2", sent.get("pid_trans").getAsString());
        assertEquals("delay", sent.get("category").getAsString());
        assertEquals("Antrian di loading point", sent.get("deskripsi_problem").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        stale.edtPicaValue.setText("Antrian");
        row(stale.recyclerView, 1).findViewById(R.id.cb_pica).performClick();
        stale.submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("PICA HD785-101 jam 09:00 sudah ada"));
        assertFalse(stale.isFinishing());
    }

    /** The sticky PICA form keeps the photo the backend took when the camera is opened again and cancelled, and when a
     *  later upload is refused (an ended session), which it tells. */
    @Test
    public void stickyPicaKeepsItsUploadedPhoto() throws Exception {
        ListPayloadTransDetailStickyMat list = (ListPayloadTransDetailStickyMat) open("OMS14");
        waitForStickyMat(list, null);
        PayloadInputPicaSticky form = stickyPica(list, 0, 0);
        capture(form);
        waitFor(() -> backend.received("SAP/PostImage").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        String uploaded = form.photoPath;
        assertTrue(uploaded, uploaded.endsWith(".jpg"));

        form.captureMode = "before";
        form.createImageFile();                                      // the camera opened again ...
        form.onActivityResult(102, Activity.RESULT_CANCELED, null);  // ... and cancelled
        assertEquals(uploaded, form.photoPath);

        backend.endSessions();
        capture(form);
        waitFor(() -> backend.received("SAP/PostImage").size() == 2 && dialogText().contains("Upload gagal. Silahkan coba lagi"));
        assertEquals(uploaded, form.photoPath);
    }

    /** A camera photo taken for the sticky PICA form, handed back as the camera does. */
    private static void capture(PayloadInputPicaSticky form) throws Exception {
        form.captureMode = "before";
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(form.createImageFile())) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        form.onActivityResult(102, Activity.RESULT_OK, null);
    }

    /** OMS33, an operator's payloads (the entry hands the extras of a GL's payload row): the list reads the operator's
     *  NRP under a hidden (empty) key and asks at its hidden (empty) site, so it asks for nobody and shows no unit.
     *  For an operator (10007 at MTBU today) the backend answers only that operator's units and hours, which the rows
     *  show under their unit. */
    @Test
    public void operatorPayloadsAskForTheOperator() throws Exception {
        ListPayloadTransDetailByNrp list = (ListPayloadTransDetailByNrp) open("OMS33");
        waitForUnits("getPayloadTransByDateNrp", "getPayloadTransByTanggalUnitNrp", () -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("null - Rahmat Hidayat", list.getSupportActionBar().getTitle().toString());
        assertEquals("Shift 1", list.shiftSpinner.getSelectedItem());
        assertEquals(day(0), last(HOURS_OF_NRP).getRequestUrl().queryParameter("tanggal"));
        assertEquals("", last(HOURS_OF_NRP).getRequestUrl().queryParameter("lokasi"));
        assertNull(last(HOURS_OF_NRP).getRequestUrl().queryParameter("nrp"));

        List<ClsPayload> units = ServiceMtbu.getClientMtbu().getPayloadTransByDateNrp(token, "MTBU", day(0), "10007").execute().body();
        List<ClsPayload> hours = ServiceMtbu.getClientMtbu().getPayloadTransByTanggalUnitNrp(token, "MTBU", day(0), "10007").execute().body();
        assertEquals(2, units.size());
        assertEquals(3, hours.size());
        list.payloadList.setAdapter(new PayloadUnitHoursAdapter(list, units, hours));
        list.payloadList.setVisibility(View.VISIBLE);
        View second = row(list.payloadList, 1);
        assertEquals("HD785-102", text(second, R.id.keterangan));
        RecyclerView ofSecond = second.findViewById(R.id.rv_detail_time);
        assertEquals(1, ofSecond.getAdapter().getItemCount());
        assertEquals("Jam : 21:00", text(row(ofSecond, 0), R.id.txt_jam));
    }

    /** OMS14 refused (an ended session): the sticky-material list shows the failed view instead of loading for ever; its
     *  retry, signed in again, shows today's units. */
    @Test
    public void stickyMaterialListRetriesARefusedLoad() throws Exception {
        ListPayloadTransDetailStickyMat list = (ListPayloadTransDetailStickyMat) open("OMS14");
        waitForStickyMat(list, null);
        backend.endSessions();
        list.reloadPayloads();
        waitFor(() -> list.failedConnectLayout.getVisibility() == View.VISIBLE && list.progressLayout.getVisibility() == View.GONE);

        signIn("p10001", "Pama#2024");
        RecyclerView.Adapter<?> old = list.rvPML.getAdapter();
        list.findViewById(R.id.btn_try_again).performClick();
        waitForStickyMat(list, old);
        assertEquals(View.GONE, list.failedConnectLayout.getVisibility());
    }

    /** OMS35, the joint surveys of the day to approve (two sent today): a survey's status asks to approve it, and "Ya"
     *  sends its pid; the Ok reads the day again, the survey now Approved; approving it again is refused. A row opens the
     *  survey read only. */
    @Test
    public void jointSurveyIsApprovedFromTheDaysList() throws Exception {
        survey("Pit Barat", "81");
        survey("Pit Timur", "99");
        ListPayloadJointSurvey list = (ListPayloadJointSurvey) open("OMS35");
        assertEquals("Approval Joint Survey", list.getSupportActionBar().getTitle().toString());
        waitFor(() -> list.problemList.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        View first = row(list.problemList, 0);
        assertEquals("Lokasi : Pit Barat", text(first, R.id.txt_lokasi));
        assertEquals("Joint Survey : 81", text(first, R.id.txt_joint_survey));
        assertEquals("Need Approval", text(first, R.id.tv_status2));

        first.findViewById(R.id.lnr).performClick();
        assertTrue(dialogText(), dialogText().contains("Joint Survey :81"));
        tapInDialog("Ya");
        waitFor(() -> dialogText().contains("Data berhasil di Approve !!!"));
        assertEquals("JS-1", JsonParser.parseString(last(SURVEY_APPROVE).getBody().readUtf8()).getAsJsonObject().get("pid").getAsString());
        tapInDialog("Ok");
        waitFor(() -> list.problemList.getVisibility() == View.VISIBLE && "Approved".equals(list.adapter.items.get(0).getStatus()));
        first = row(list.problemList, 0);
        assertEquals("Approved", text(first, R.id.tv_status));
        assertEquals(View.VISIBLE, first.findViewById(R.id.rlt_hijau).getVisibility());

        list.showApproveDialog("JS-1", list.adapter.items.get(0));
        tapInDialog("Ya");
        waitFor(() -> dialogText().contains("Terjadi kesalahan! Data gagal disimpan!"));

        first.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailPayloadSurvey.class.getName(), detail.getComponent().getClassName());
        DetailPayloadSurvey screen = Robolectric.buildActivity(DetailPayloadSurvey.class, detail).setup().get();
        assertEquals("Joint Survey : 81", screen.jointSurveyText.getText().toString());
        assertEquals("Approved", screen.statusText.getText().toString());
    }

    /** OMS36: the district's joint surveys per month and location, the month's mean survey and its share of the payload. */
    @Test
    public void jointSurveyPeriodsAverageTheMonth() throws Exception {
        survey("Pit Barat", "81");
        survey("Pit Barat", "90");
        ListPayloadJointSurveyPeriod list = (ListPayloadJointSurveyPeriod) open("OMS36");
        waitFor(() -> list.problemList.getVisibility() == View.VISIBLE);
        assertEquals(1, list.adapter.getItemCount());
        View period = row(list.problemList, 0);
        assertEquals(day(0).substring(0, 6), text(period, R.id.txt_period));
        assertEquals("Joint Survey : 85.5", text(period, R.id.txt_joint_survey));
        assertEquals("95.0", text(period, R.id.txt_persentase));
    }

    /** OMS10 refused (an ended session): the hauled payload list shows the failed view instead of loading for ever; its
     *  retry, signed in again, shows the units. */
    @Test
    public void payloadListShowsARefusedLoad() throws Exception {
        ListPayloadTransDetailPlan list = (ListPayloadTransDetailPlan) open("OMS10");
        waitForUnits("getPayloadTransByDate", "getPayloadTransByTanggalUnit", () -> list.loadingView.getVisibility() == View.GONE);
        backend.endSessions();
        list.loadPayloadsByDate();
        waitFor(() -> list.connectFailedView.getVisibility() == View.VISIBLE && list.loadingView.getVisibility() == View.GONE);

        signIn("p10001", "Pama#2024");
        list.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> list.connectFailedView.getVisibility() == View.GONE && list.loadingView.getVisibility() == View.GONE
                && list.payloadRecycler.getAdapter() == list.payloadAdapter && list.payloadAdapter.getItemCount() == 2);
    }

    private void survey(String location, String jointSurvey) throws Exception {
        ClsPayloadJointSurvey survey = new ClsPayloadJointSurvey();
        survey.setLokasi(location);
        survey.setJoint_survey(jointSurvey);
        survey.setTanggal(day(0));
        survey.setStatus("Need Approval");
        assertTrue(ServiceMtbu.getClientMtbu().SubmitPayloadJointSurvey(token, survey).execute().body().isStatus());
    }

    /** The material library keeps the snackbar showing in a static manager, which queues the next one behind it. */
    private static void freshSnackbars() throws Exception {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    private static String snackbar(Activity screen) {
        View text = screen.getWindow().getDecorView().findViewById(com.calnovik.onepama.R.id.snackbar_text);
        return text == null ? "" : ((TextView) text).getText().toString();
    }

    private static PageInputIjin ijinForm(PocketPageListIjin list, int position) {
        row(list.listRecycler, position).findViewById(R.id.lnr).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PageInputIjin.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PageInputIjin.class, next).setup().get();
    }

    private void waitForIjin(PocketPageListIjin list, int rows) throws InterruptedException {
        waitFor(() -> list.progressLayout.getVisibility() == View.GONE && list.listRecycler.getVisibility() == View.VISIBLE
                && list.listRecycler.getAdapter() != null && list.listRecycler.getAdapter().getItemCount() == rows);
    }

    private static FTWFollowupLRCS lrcsForm(ListLRCSAgenda list, int position) {
        row(list.recyclerView, position).findViewById(R.id.lnr).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FTWFollowupLRCS.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FTWFollowupLRCS.class, next).setup().get();
    }

    /** The photo that the camera's return leaves compressed at photoPath, uploaded as that return does. */
    private static void photo(FTWFollowupLRCS form) throws Exception {
        java.io.File file = new java.io.File(form.getFilesDir(), "LRCS_" + form.getIntent().getStringExtra("pid").substring(5) + ".jpg");
        java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        form.captureMode = "before";
        form.photoPath = file.getAbsolutePath();
        form.doUpload(form.photoPath);
        idle();
    }

    private void waitForLrcs(ListLRCSAgenda list, int rows) throws InterruptedException {
        waitFor(() -> list.progressLayout.getVisibility() == View.GONE && list.recyclerView.getVisibility() == View.VISIBLE
                && list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() == rows);
    }

    /** The first row's operator form as OMS18's list opens it. */
    private Intent operatorForm() throws Exception {
        PocketFlossListData list = (PocketFlossListData) open("OMS18");
        waitForFloss(list, 2);
        row(list.list_recycler, 0).findViewById(R.id.lnr).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** Waits until every list load (onResume and the spinner's first pick) is answered and the last one is shown. */
    private void waitForFloss(PocketFlossListData list, int rows) throws InterruptedException {
        BooleanSupplier shown = () -> list.prgs_master.getVisibility() == View.GONE && list.list_recycler.getVisibility() == View.VISIBLE
                && list.list_recycler.getAdapter() != null && list.list_recycler.getAdapter().getItemCount() == rows;
        waitFor(shown);
        Thread.sleep(300);
        waitFor(shown);
    }

    private void waitForClusters(ClusterGraderReviewOmas review, int rows) throws InterruptedException {
        // the list is asked for twice (onCreate and onResume), each answer building its adapter
        waitFor(() -> backend.received(CLUSTERS).size() >= 2);
        waitFor(() -> review.progressLayout.getVisibility() == View.GONE && review.recyclerView.getAdapter() != null
                && review.recyclerView.getAdapter().getItemCount() == rows);
    }

    /** Waits until every load of the sticky-material list (onCreate, both spinners, onResume) has started and the last
     *  one's adapter, other than "old", shows today's two MTBU units. */
    private void waitForStickyMat(ListPayloadTransDetailStickyMat list, Object old) throws InterruptedException {
        waitForUnits("getPayloadTransByDateSticky", "getPayloadTransByTanggalUnitSticky", () -> list.progressLayout.getVisibility() == View.GONE
                && list.rvPML.getAdapter() != old && list.rvPML.getAdapter() == list.adapter && list.adapter.getItemCount() == 2);
    }

    /** The PICA form as an hour of a unit of the sticky-material list opens it, with its PICA categories loaded. */
    private static PayloadInputPicaSticky stickyPica(ListPayloadTransDetailStickyMat list, int unit, int hour) throws InterruptedException {
        row((RecyclerView) row(list.rvPML, unit).findViewById(R.id.rv_detail_time), hour).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PayloadInputPicaSticky.class.getName(), next.getComponent().getClassName());
        PayloadInputPicaSticky form = Robolectric.buildActivity(PayloadInputPicaSticky.class, next).setup().get();
        waitFor(() -> form.recyclerView.getAdapter() != null && form.recyclerView.getAdapter().getItemCount() == 3);
        return form;
    }

    /** The gate scanner as the screen's button opens it; the scan is handed to it as the scanner view does. */
    private static void scanGate(ScanOmasWorkshop screen, String barcode) {
        screen.submitView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OmasBarcodeV3Workshop.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.nrpField.getText().toString(), next.getStringExtra("nrp"));
        OmasBarcodeV3Workshop scanner = Robolectric.buildActivity(OmasBarcodeV3Workshop.class, next).setup().get();
        scanner.handleResult(new Result(barcode, null, null, null));
        assertTrue(scanner.isFinishing());
    }

    /** The info dialog's button, whose text the code leaves empty. */
    private static void tapDialogButton() {
        idle();
        View button = findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull("no button in the dialog: " + dialogText(), button);
        button.performClick();
        idle();
    }

    private static View findButton(View view) {
        if (view instanceof android.widget.Button && view.getVisibility() == View.VISIBLE) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until every load a payload list started (onCreate, both spinners, onResume) has had its second request
     *  (hours) answered, and the last one is shown. */
    private void waitForUnits(String unitsRoute, String hoursRoute, BooleanSupplier shown) throws InterruptedException {
        // onCreate, the spinners and onResume each load, and only the last load's answer puts in a new adapter (a load
        // that a later one overtook asks no hours): no request may come for two seconds, so every load has started
        int[] seen = {-1}, polls = {0};
        waitFor(() -> {
            int asked = backend.received("ServiceImPocket/" + unitsRoute).size() + backend.received("ServiceImPocket/" + hoursRoute).size();
            polls[0] = asked == seen[0] ? polls[0] + 1 : 0;
            seen[0] = asked;
            return polls[0] >= 40;
        });
        waitFor(shown);
        Thread.sleep(200);
        idle();
    }

    private OPAProblemOmas form(ListOmasProblem list) {
        list.addButton.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OPAProblemOmas.class.getName(), next.getComponent().getClassName());
        assertEquals("create", next.getStringExtra("mode"));
        OPAProblemOmas form = Robolectric.buildActivity(OPAProblemOmas.class, next).setup().get();
        idle();
        return form;
    }

    /** The card scanner as the form's worker field opens it; Robolectric's camera gives it no frames, so the scan is
     *  handed to it as the scanner view does. */
    private void scan(OPAProblemOmas form, String card) {
        form.pickUserLayout.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(OmasBarcodeTukerStrap.class.getName(), next.getComponent().getClassName());
        OmasBarcodeTukerStrap scanner = Robolectric.buildActivity(OmasBarcodeTukerStrap.class, next).setup().get();
        scanner.handleResult(new Result(card, null, null, null));
        assertTrue(scanner.isFinishing());
    }

    /** Waits for the list's last answer (the resume and the spinner both ask) to be shown with this many rows. */
    private void waitForRows(ListOmasProblem list, int rows) throws InterruptedException {
        waitFor(() -> list.problemList.getVisibility() == View.VISIBLE && list.loadingLayout.getVisibility() == View.GONE
                && list.problemList.getAdapter() != null && list.problemList.getAdapter().getItemCount() == rows);
    }

    private static String textOfRows(ListOmasProblem list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.problemList.getAdapter().getItemCount(); i++) all.append(text(row(list.problemList, i), R.id.txt_keterangan)).append('|');
        return all.toString();
    }

    /** OMS15, the permits of a day: the screen formats its day (today, then the picker's) with the code's empty
     *  pattern, so it asks for the day "" each time, which covers no permit: the department spinner holds only its
     *  "ALL" and no row is shown. */
    @Test
    public void permitsOfADayAskForTheEmptyDay() throws Exception {
        HrgaListPermohonanIzinFiltered list = (HrgaListPermohonanIzinFiltered) open("OMS15");
        assertEquals("List Permohonan Izin", list.getSupportActionBar().getTitle().toString());
        waitFor(() -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals("", last(IZIN_OF_DAY).getRequestUrl().queryParameter("tanggal"));
        assertEquals("", list.dateEdit.getText().toString());
        assertEquals(1, list.departmentSpinner.getAdapter().getCount());
        assertEquals("ALL", list.departmentSpinner.getAdapter().getItem(0));
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.filterFab.getVisibility());

        list.pickDateLayout.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received(IZIN_OF_DAY).size() == 2 && list.progressLayout.getVisibility() == View.GONE);
        assertEquals("", last(IZIN_OF_DAY).getRequestUrl().queryParameter("tanggal"));
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }

    /** OMS16, the permits of an NRP: the screen asks first with the empty search (no permit, "no data"); the NRP of a
     *  district worker shows his permit; a worker of another district (MTBU) shows none. */
    @Test
    public void permitsOfAnNrpFoundBySearch() throws Exception {
        HrgaListPermohonanIzinPerNRP list = (HrgaListPermohonanIzinPerNRP) open("OMS16");
        assertEquals("List Permohonan Izin", list.getSupportActionBar().getTitle().toString());
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("", last(IZIN_OF_NRP).getRequestUrl().queryParameter("nrp"));

        list.searchEdit.setText("10003");
        list.searchButton.performClick();
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.recyclerView.getAdapter() != null);
        assertEquals("10003", last(IZIN_OF_NRP).getRequestUrl().queryParameter("nrp"));
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        View first = row(list.recyclerView, 0);
        assertEquals("10003 - Dewi Anggraini", text(first, R.id.txt_nama));
        assertEquals("Section Head Operation ( OPERATION ) ", text(first, R.id.txt_jabatan));
        assertEquals("Approved", text(first, R.id.tv_status));

        list.searchEdit.setText("10002");
        list.searchButton.performClick();
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("10002", last(IZIN_OF_NRP).getRequestUrl().queryParameter("nrp"));
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }

    /** OMS32, a high-risk plan's LRCS tasklist: the location's documents and the caller's three-hourly follow-ups of
     *  the plan's activity; a card is checked with the server before the inspection is offered; a document is
     *  downloaded from the file service into the Download folder. */
    @Test
    public void highRiskTasklistShowsFollowupsAndDownloadsADocument() throws Exception {
        TasklistHighRiskLRCS screen = (TasklistHighRiskLRCS) open("OMS32");
        assertEquals("Tasklist High Risk", screen.getSupportActionBar().getTitle().toString());
        assertEquals("POSISI: SH", screen.posisiView.getText().toString());
        // onCreate and onResume both load; each tasklist answer asks for the follow-ups
        waitFor(() -> backend.received(HR_HOURLY).size() >= 2 && screen.prgsMaster.getVisibility() == View.GONE
                && screen.taskRecycler.getVisibility() == View.VISIBLE);
        JsonObject asked = JsonParser.parseString(last(HR_TASKS).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", asked.get("nrp").getAsString());
        assertEquals("Pit 3 East", asked.get("lokasiPelaksanaan").getAsString());
        assertEquals("HR-0001", last(HR_HOURLY).getRequestUrl().queryParameter("pid"));
        assertEquals("Dumping", last(HR_HOURLY).getRequestUrl().queryParameter("activity"));
        assertEquals(View.VISIBLE, screen.rltMaster.getVisibility());
        assertEquals(2, screen.taskRecycler.getAdapter().getItemCount());
        View card = row(screen.taskRecycler, 1);
        assertEquals("11", text(card, R.id.tv_jam));
        assertEquals("BELUM ADA INSPEKSI", text(card, R.id.tv_kondisi));
        assertEquals("Menunggu inspeksi", text(card, R.id.tv_status));
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date()), text(card, R.id.tv_tgl));
        assertEquals(2, screen.docRecycler.getAdapter().getItemCount());
        assertEquals("SOP Dumping Disposal.pdf", text(row(screen.docRecycler, 0), R.id.tv_name));

        card.findViewById(R.id.cv_master).performClick();
        waitFor(() -> dialogText().contains("Melakukan inspeksi"));
        assertEquals("HR-0001-11", last(HR_CHECK).getRequestUrl().queryParameter("pidTasklist"));

        row(screen.docRecycler, 1).findViewById(R.id.btn_download).performClick();
        waitFor(() -> dialogText().contains("File berhasil tersimpan di folder download"));
        assertEquals("HR/JSA Disposal Area.pdf", new String(new java.math.BigInteger(
                last(HR_FILE).getRequestUrl().queryParameter("u"), 16).toByteArray(), "UTF-8"));
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "JSA Disposal Area.pdf");
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath()), "UTF-8").contains("unit mundur"));
    }

    /** The MTBU alert service (no code starts it): a fix in the landslide area is sent with the alerts' poll; the alert
     *  opens the dialog (header, area, message, yellow for "waspada") and a notification once, and the dialog's button
     *  opens the alert's screen. A fix within 400 m of a danger location kept on the phone gets the foreground notice. */
    @Test
    public void alertServiceSendsThePositionAndOpensTheAlertOnce() throws Exception {
        distance_tbl_m_lokasi_danger danger = new distance_tbl_m_lokasi_danger();
        danger.setLatitude("-0.5010");
        danger.setLongitude("117.1539");
        danger.save();
        AlertBreakdownServices service = Robolectric.buildService(AlertBreakdownServices.class).create().startCommand(0, 1).get();
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(-0.5018);
        fix.setLongitude(117.1539);
        service.onLocationChanged(fix);
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent[] alert = {null};
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            alert[0] = shadowOf(app).getNextStartedActivity();
            return alert[0] != null;
        });
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/InsertMTBULoc").getBody().readUtf8()).getAsJsonObject();
        assertEquals("-0.5018, 117.1539", sent.get("koordinat").getAsString());
        assertEquals(token, last("ServiceImPocket/GetServiceMTBU").getHeader("Authorization"));
        waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
        assertEquals("Pemberitahuan !!!", shadowOf(service).getLastForegroundNotification().extras.getCharSequence("android.title").toString());
        android.app.NotificationManager notifications = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "WASPADA LONGSOR".equals(String.valueOf(n.extras.getCharSequence("android.title")))));

        DialogNotificationActivityLongsoranMtbuOmas dialog = Robolectric.buildActivity(DialogNotificationActivityLongsoranMtbuOmas.class, alert[0]).setup().get();
        assertEquals("WASPADA LONGSOR", dialog.txtHeader2.getText().toString());
        assertEquals("Disposal Area Pit 3 East", dialog.txtHeader.getText().toString());
        assertTrue(dialog.txtMessage.getText().toString().startsWith("Waspada longsor progresif"));
        assertEquals(android.graphics.Color.YELLOW, ((android.graphics.drawable.ColorDrawable) dialog.txtHeader2.getBackground()).getColor());
        dialog.btnCheck.performClick();
        assertEquals("com.calnovik.omas.activity.ListOmasProblem", shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());

        int polls = backend.received("ServiceImPocket/GetServiceMTBU").size();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            return backend.received("ServiceImPocket/GetServiceMTBU").size() > polls + 1;
        });
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** OMS37, the non-OPA fatigue work orders of the district (asked for the code's empty period: all of them),
     *  newest first; a row opens the follow-up form with its work order, whose NRP the row hands under a hidden
     *  (empty) key, so the operator's card scan never matches: the form shows the mismatch and hides itself. */
    @Test
    public void nonOpaWorkOrdersOpenTheFollowupForm() throws Exception {
        FollowupFatigueNonOPa list = (FollowupFatigueNonOPa) open("OMS37");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("", last(NONOPA_LIST).getRequestUrl().queryParameter("periode"));
        View first = row(list.recyclerView, 0);
        assertEquals("10007", text(first, R.id.tanggal));
        assertEquals("Rahmat Hidayat", text(first, R.id.shift));
        assertEquals("Tidur kurang dari 6 jam", text(first, R.id.hmawal));
        assertEquals("OPEN", text(first, R.id.btn_submit));
        assertEquals("Yusuf Pratama", text(row(list.recyclerView, 1), R.id.shift));

        first.findViewById(R.id.btn_submit).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("WO-FTG-0101", next.getStringExtra("wo_number"));
        ActivityInputFollowupNonOpa form = Robolectric.buildActivity(ActivityInputFollowupNonOpa.class, next).setup().get();
        assertEquals("Tidur 4,5 jam, masalah keluarga", form.ftwDescEdit.getText().toString());
        assertEquals(View.GONE, form.submitButton.getVisibility());
        scanOperator(form, "10007");
        assertEquals(View.VISIBLE, form.mismatchText.getVisibility());
        assertEquals("10007", form.mismatchText.getText().toString());
        assertEquals(View.GONE, form.formLayout.getVisibility());
        assertEquals(View.GONE, form.submitButton.getVisibility());
        assertTrue(backend.received(NONOPA_CHOICES).isEmpty());
    }

    /** The form with the NRP the code reads: the matching card shows the district's choices and the submit; the
     *  follow-up reaches the backend, the list shows the order CLOSED and its row opens the follow-up read only. */
    @Test
    public void nonOpaFollowupIsSubmittedAndListedBack() throws Exception {
        ActivityInputFollowupNonOpa form = nonOpaForm("WO-FTG-0101");
        scanOperator(form, "10007");
        waitFor(() -> form.methodSpinner.getAdapter() != null && form.followUpSpinner.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());
        assertEquals(View.GONE, form.mismatchText.getVisibility());
        form.inspectionSpinner.setSelection(1);
        form.followUpSpinner.setSelection(1);
        form.hasilPemeriksaanEdit.setText("Tensi normal");
        form.catatanEdit.setText("Istirahat dulu");
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Followup WO WO-FTG-0101 tersimpan"));
        JsonObject sent = JsonParser.parseString(last(NONOPA_SUBMIT).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Tatap muka", sent.get("cara_follow_up").getAsString());
        assertEquals("Tidak fit", sent.get("pemeriksaan_fitness").getAsString());
        assertEquals("Ganti operator", sent.get("followup").getAsString());
        assertEquals("Obat", sent.get("alasan_operator").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        FollowupFatigueNonOPa list = (FollowupFatigueNonOPa) open("OMS37");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("CLOSED", text(row(list.recyclerView, 0), R.id.btn_submit));
        assertEquals("Sudah Followup", text(row(list.recyclerView, 0), R.id.hmakhir));
        row(list.recyclerView, 0).findViewById(R.id.btn_submit).performClick();
        ActivityInputFollowupNonOpa closed = Robolectric.buildActivity(ActivityInputFollowupNonOpa.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> "Istirahat dulu Cheked By 10001".contentEquals(closed.catatanEdit.getText()));
        assertEquals("Tidak fit", closed.inspectionSpinner.getSelectedItem());
        assertFalse(closed.inspectionSpinner.isEnabled());
        assertEquals(View.GONE, closed.pickUserLayout.getVisibility());
    }

    /** OMS03: the OPA return list loads again on return to the screen and keeps the search typed before. */
    @Test
    public void returnListKeepsItsSearchOnReturn() throws Exception {
        ListPengembalianOmas list = (ListPengembalianOmas) open("OMS03");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.adapter != null && list.adapter.getItemCount() == 3);
        list.searchEditText.setText("fajar");
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);

        Object old = list.adapter;
        list.onResume();
        waitFor(() -> list.adapter != old && list.progressLayout.getVisibility() == View.GONE);
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("10012 - Fajar Nugroho", text(row(list.recyclerView, 0), R.id.txt_fleet));
    }

    /** Rules: a work order of another district is refused with the backend's reason and the form stays; a refused
     *  session shows the list's failed layout. */
    @Test
    public void nonOpaFollowupRefusals() throws Exception {
        ActivityInputFollowupNonOpa form = nonOpaForm("WO-FTG-0201");
        scanOperator(form, "10007");
        waitFor(() -> form.methodSpinner.getAdapter() != null && form.methodSpinner.getAdapter().getCount() == 2);
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("WO WO-FTG-0201 tidak ditemukan"));
        assertFalse(form.isFinishing());

        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", "not-a-session");
        FollowupFatigueNonOPa list = (FollowupFatigueNonOPa) open("OMS37");
        waitFor(() -> list.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.progressLayout.getVisibility());
    }

    /** The form as the list's row opens it, with the worker's NRP under the key the form reads. */
    private ActivityInputFollowupNonOpa nonOpaForm(String woNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInputFollowupNonOpa.class)
                .putExtra("nrp", "10007").putExtra("nama", "Rahmat Hidayat").putExtra("wo_number", woNumber)
                .putExtra("action", "OPEN").putExtra("desc", "Tidur 4,5 jam").putExtra("minum_obat", "Obat");
        ActivityInputFollowupNonOpa form = Robolectric.buildActivity(ActivityInputFollowupNonOpa.class, intent).setup().get();
        idle();
        return form;
    }

    /** The card scanner as the form's scan field opens it, the scan handed over as the scanner view does. */
    private static void scanOperator(ActivityInputFollowupNonOpa form, String card) {
        form.pickUserLayout.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(FtwNonOpaBarcodeFollowup.class.getName(), next.getComponent().getClassName());
        FtwNonOpaBarcodeFollowup scanner = Robolectric.buildActivity(FtwNonOpaBarcodeFollowup.class, next).setup().get();
        scanner.handleResult(new Result(card, null, null, null));
        assertTrue(scanner.isFinishing());
        idle();
    }

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.BASIC_ISO_DATE);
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
                .putString("token", token).putString("username", user.substring(1)).putString("plogin", user).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences secure = new SecurePreferences(RuntimeEnvironment.getApplication());
        secure.putString2("token", token);
        secure.putString2("nrp", user.substring(1));
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertNotNull(next.getComponent().getClassName() + " not in the manifest", homeTab.getPackageManager().resolveActivity(next, 0));
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void tapInDialog(String text) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogText());
        view.performClick();
        idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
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

    /** OMS29's map: a road's name label stands at the middle of the road, between its two ends. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the tracks' name labels are measured text
    public void galritoMapPutsARoadsNameAtItsMiddle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        GalritoMobileOmas map = (GalritoMobileOmas) open("OMS29");
        waitFor(() -> map.egiSpinner.getAdapter() != null && map.preferences.contains("tgl_sync_data_master_prm"));
        List<com.google.android.gms.maps.model.MarkerOptions> added = new java.util.ArrayList<>();
        new app.omas.ui.GalritoMapReadyCallback(map).onMapReady(markerMap(added));
        waitFor(() -> titled(added, "Hauling Road KM 12") != null);
        com.google.android.gms.maps.model.LatLng label = titled(added, "Hauling Road KM 12").getPosition();
        assertEquals(116.835, label.longitude, 0.001);   // the road runs from 116.8301 to 116.84
        assertEquals(-1.2675, label.latitude, 0.001);
    }

    /** OMS23: an anomaly's PICA sent after the session ended is refused by the backend: the form tells so and stays
     *  open. */
    @Test
    public void anomalyPicaSentAfterTheSessionEndedIsTold() throws Exception {
        ListOmasObservasiAnomaliDetail list = (ListOmasObservasiAnomaliDetail) open("OMS23");
        waitFor(() -> list.progressLayout.getVisibility() == View.GONE && list.recyclerView.getAdapter() != null);
        AnomaliInputFica form = anomalyForm(list, 0);
        form.deskripsiInput.setText("Operator begadang, sudah dibriefing");
        backend.endSessions();
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> !backend.received("ServiceImPocket/InsertDetailAnomaliPica").isEmpty()
                && dialogText().contains("Maaf ada kendala pada sistem"));
    }

    /** OMS37's follow-up form whose session ended while it was open: the refused submit shows the system message and
     *  the form stays. */
    @Test
    public void nonOpaFollowupOfAnEndedSessionShowsTheSystemMessage() throws Exception {
        ActivityInputFollowupNonOpa form = nonOpaForm("WO-FTG-0101");
        scanOperator(form, "10007");
        waitFor(() -> form.methodSpinner.getAdapter() != null && form.followUpSpinner.getAdapter().getCount() == 2);
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "ended").commit();
        form.submitButton.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertFalse(form.isFinishing());
    }

    /** OMS35 whose session ended while the list was open: the refused approval says that it failed. */
    @Test
    public void jointSurveyApprovalOfAnEndedSessionSaysItFailed() throws Exception {
        survey("Pit Barat", "81");
        ListPayloadJointSurvey list = (ListPayloadJointSurvey) open("OMS35");
        waitFor(() -> list.problemList.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 1);
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "ended").commit();
        row(list.problemList, 0).findViewById(R.id.lnr).performClick();
        tapInDialog("Ya");
        waitFor(() -> dialogText().contains("Terjadi kesalahan! Data gagal disimpan!"));
        assertEquals("Need Approval", list.adapter.items.get(0).getStatus());
    }
}
