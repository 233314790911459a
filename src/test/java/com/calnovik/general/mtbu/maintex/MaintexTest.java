package com.calnovik.general.mtbu.maintex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.lux.activity.ListReviewLuxActivity;
import com.calnovik.general.mtbu.maintex.activity.MaintexApprovalMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexCreateMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexCreateNewMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexDashboardDokumen;
import com.calnovik.general.mtbu.maintex.activity.MaintexHistoryMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexListApprovalMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexListHistoryMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexListMasterMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexListNewMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexNewMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexSummaryByDeptMgtSystem;
import com.calnovik.general.mtbu.maintex.activity.MaintexSummaryByNodok;
import com.calnovik.general.mtbu.valsara.activity.ValsaRa;
import com.calnovik.onepama.general.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * The maintex screens as the home menu opens them: the PH meter dashboard (VSR01, ValsaRa), the lux review list (LUX01,
 * ListReviewLuxActivity) and the close-loop dashboard (MTX01, MaintexDashboardDokumen), with the stand-in backend's MaintexRoutes (maintex.json). p10001's district is JIEP,
 * whose two pH locations and three lux readings the data file holds; and the maintenance tasklists (MTX02-MTX06): the
 * documents to create a day's maintenance from, today's open maintenance to do, to approve and done, and the document
 * form. JIEP holds four documents (MTX-JIEP-001 and -004 BETWEEN with approval, -002 SINGLE without, -003 BETWEENRT) and
 * today's maintenance MT-0001 and MT-0003 (OPEN) and MT-0005 (NEED APPROVAL). The maintenance menu (MTX07) opens these
 * lists by the user's roles and the dashboard of the documents by the status of their maintenance.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintexTest {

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

    /**
     * VSR01: JIEP gets the district chooser; its locations fill the spinner, Show brings the latest reading, the
     * valve's open run (since yesterday 22:00), the treatment status and the hourly averages of today; choosing
     * MTBU lists that district's location instead.
     */
    @Test
    public void phDashboardShowsTheChosenLocation() throws Exception {
        ValsaRa ph = (ValsaRa) open("VSR01");
        waitFor(() -> ph.districtSpinner.getAdapter() != null && ph.categorySpinner.getAdapter() != null
                && backend.received("ServicePH/GetDataPHActualSpinner").size() == 2);
        idle();
        assertEquals(View.VISIBLE, ph.districtLayout.getVisibility());
        assertEquals("[JIEP, MTBU, AGCT]", items(ph.districtSpinner.getAdapter()));
        assertEquals("[Settling Pond Inpit 1, Settling Pond Outpit 2]", items(ph.categorySpinner.getAdapter()));

        ph.showButton.performClick();
        waitFor(() -> ph.lineChart.getData() != null && ph.durationText.length() > 0 && ph.statusText.length() > 0);
        RecordedRequest actual = last("ServicePH/GetDataPHActual");
        assertEquals("Settling Pond Inpit 1", actual.getRequestUrl().queryParameter("lokasi"));
        assertEquals("JIEP", actual.getRequestUrl().queryParameter("district"));
        assertEquals(token, actual.getHeader("Authorization"));
        assertEquals("Settling Pond Inpit 1", ph.locationText.getText().toString());
        assertEquals("5.4", ph.inactiveText.getText().toString());
        assertEquals("7.4", ph.outActiveText.getText().toString());
        assertEquals("60 derajat", ph.phValueText.getText().toString());
        assertEquals(R.drawable.ic_90_derajat, shadowOf(ph.logoImage.getDrawable()).getCreatedFromResId());
        assertEquals("TREATMENT SEDANG BERJALAN", ph.statusText.getText().toString());
        // the open run: yesterday 22:00 (300 l), 23:30 (450), today 06:00 (250), 06:30 (200), 07:15 (350)
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -1);
        from.set(Calendar.HOUR_OF_DAY, 22);
        from.set(Calendar.MINUTE, 0);
        to.set(Calendar.HOUR_OF_DAY, 7);
        to.set(Calendar.MINUTE, 15);
        long minutes = (to.getTimeInMillis() / 60_000L) - (from.getTimeInMillis() / 60_000L);
        assertEquals("1550 Liter", ph.volumeText.getText().toString());
        assertEquals("0 Hari " + minutes / 60 + " Jam " + minutes % 60 + " Menit", ph.durationText.getText().toString());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(from.getTime()), ph.startDateText.getText().toString());
        assertEquals("22:00", ph.startTimeText.getText().toString());
        assertEquals("07:15", ph.endTimeText.getText().toString());
        // the treatment time is jammed ("0"), the flows are not
        assertEquals(R.drawable.ic_gear_jammed, shadowOf(ph.secondImage.getDrawable()).getCreatedFromResId());
        assertFalse(shadowOf(ph.firstImage.getDrawable()).getCreatedFromResId() == R.drawable.ic_barometer_jammed);
        // today's readings averaged per hour: 06 (7.0 and 7.2) and 07 (7.4)
        waitFor(() -> ph.lineChart.getData().getEntryCount() == 2);
        assertEquals(7.1f, ph.lineChart.getData().getDataSetByIndex(0).getEntries().get(0).getY(), 0.001f);
        assertEquals("[06, 07]", ph.labelList.toString());

        ph.districtSpinner.setSelection(1);
        waitFor(() -> "[Sump Pit 3]".equals(items(ph.categorySpinner.getAdapter())));
        assertEquals("MTBU", last("ServicePH/GetDataPHActualSpinner").getRequestUrl().queryParameter("district"));
    }

    /** VSR01 on a phone of a district without pH meters (AGCT): no location to show, and Show sends nothing. */
    @Test
    public void phDashboardOfADistrictWithoutMetersSendsNothing() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "AGCT").commit();
        ValsaRa ph = (ValsaRa) open("VSR01");
        waitFor(() -> backend.received("ServicePH/GetDataPHActualSpinner").size() == 1);
        idle();
        ph.showButton.performClick();
        idle();
        assertEquals(0, backend.received("ServicePH/GetDataPHActual").size());
    }

    /** LUX01: the district's lux readings with min/max/avg of their samples; the search keeps the matching activity. */
    @Test
    public void luxReviewListsTheDistrictsReadings() throws Exception {
        ListReviewLuxActivity lux = (ListReviewLuxActivity) open("LUX01");
        waitFor(() -> lux.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lux.progressView.getVisibility());
        assertEquals(token, last("Lux/GetLux").getHeader("Authorization"));
        assertEquals(3, lux.adapter.getItemCount());
        View first = row(lux.recyclerView, 0);
        assertEquals("LT-101", text(first, R.id.tv_equip_no));
        assertEquals("Pit 1 Jam : 22", text(first, R.id.tv_jam));
        assertEquals("Lokasi : Front Loading Pit 1 Activity : Loading", text(first, R.id.tv_lokasi));
        assertEquals("45", text(first, R.id.tv_minlux));
        assertEquals("62", text(first, R.id.tv_maxlux));
        assertEquals("53.3", text(first, R.id.tv_avglux));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(tomorrow.getTime()), lux.startDateText.getText().toString());

        lux.searchEdit.setText("dump");
        waitFor(() -> lux.adapter.getItemCount() == 1);
        assertEquals("LT-102", text(row(lux.recyclerView, 0), R.id.tv_equip_no));
    }

    /** A refused call (the session ended) shows the lux list's failure view, not the list. */
    @Test
    public void luxReviewShowsTheFailureWhenRefused() throws Exception {
        JsonObject entry = entry("LUX01");
        backend.endSessions();
        ListReviewLuxActivity lux = (ListReviewLuxActivity) launch(entry);
        waitFor(() -> lux.failedConnectView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lux.recyclerView.getVisibility());
        assertEquals(View.GONE, lux.progressView.getVisibility());
    }

    /** MTX01: the close-loop dashboard opens with its title and, before any dashboard answer, its no-data state. */
    @Test
    public void dashboardEntryOpensTheCloseLoopDashboard() throws Exception {
        MaintexDashboardDokumen dashboard = (MaintexDashboardDokumen) open("MTX01");
        assertEquals("Dashboard Closeloop IM-WOS", dashboard.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, dashboard.rlt_no_data.getVisibility());
        assertEquals(View.GONE, dashboard.lnr_wo.getVisibility());
        assertEquals(View.GONE, dashboard.chart.getVisibility());
        assertFalse(dashboard.isFinishing());
    }


    /** MTX02: the district's documents; a row opens the day's form, whose submit makes that document's maintenance of today. */
    @Test
    public void masterListCreatesTodaysMaintenance() throws Exception {
        MaintexListMasterMaintenance master = (MaintexListMasterMaintenance) open("MTX02");
        waitFor(() -> master.rv_tunjangan.getVisibility() == View.VISIBLE && master.rv_tunjangan.getAdapter().getItemCount() == 4);
        assertEquals("Tasklist Maintenance", master.getSupportActionBar().getTitle().toString());
        View second = row(master.rv_tunjangan, 1);
        assertEquals("MTX-JIEP-002 / SMK3", text(second, R.id.nodok));
        assertEquals("Pemeriksaan APAR Office", text(second, R.id.namadok));
        assertEquals("HCGS / Office", text(second, R.id.deptbag));
        second.findViewById(R.id.rv_master).performClick();
        Intent next = shadowOf(master).getNextStartedActivity();
        assertEquals(MaintexCreateNewMaintenance.class.getName(), next.getComponent().getClassName());
        assertEquals("SINGLE", next.getStringExtra("durationtype"));

        MaintexCreateNewMaintenance form = Robolectric.buildActivity(MaintexCreateNewMaintenance.class, next).setup().get();
        idle();
        assertEquals("Pemeriksaan APAR Office", form.getSupportActionBar().getTitle().toString());
        assertEquals("WEEKLY / FALSE", form.tvperiod.getText().toString());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()), form.edt_jam_start.getText().toString());
        form.btn_submit.performClick();
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Data!"));
        RecordedRequest create = last("ServiceMaintex/CreateMaintexByDate");
        assertEquals("MTX-JIEP-002", create.getRequestUrl().queryParameter("nodok"));
        assertEquals(today(), create.getRequestUrl().queryParameter("tanggal"));
        assertEquals("OPEN", maintenance("MTX-JIEP-002", today()).get("status").getAsString());
    }

    /** MTX03: today's open maintenance; its form loads the checklist, uploads the photo, then sends the answers, times, photo name and backlog. */
    @Test
    public void doMaintenanceSubmitsTheAnswers() throws Exception {
        MaintexListNewMaintenance list = (MaintexListNewMaintenance) open("MTX03");
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        View first = row(list.rv_tunjangan, 0);
        assertEquals("Inspeksi Genset Workshop", text(first, R.id.namadok));
        first.findViewById(R.id.rv_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("MT-0001", next.getStringExtra("pidtransheader"));

        MaintexNewMaintenance form = Robolectric.buildActivity(MaintexNewMaintenance.class, next).setup().get();
        waitFor(() -> form.rv_tunjangan.getVisibility() == View.VISIBLE && form.adapter.getItemCount() == 3
                && !backend.received("ServiceMaintex/PengecekanTransItemAzure").isEmpty());
        assertEquals(View.VISIBLE, form.lnr_stop.getVisibility());
        assertEquals(View.VISIBLE, form.lnr_backlog.getVisibility());
        ((EditText) row(form.rv_tunjangan, 1).findViewById(R.id.edt)).setText("Genset berjalan halus");
        ((CheckBox) row(form.rv_tunjangan, 2).findViewById(R.id.chk)).performClick();
        form.edt_jam_start.setText("07:00");
        form.edt_jam_stop.setText("08:15");
        form.edt_backlog.setText("BL-JIEP-0012 Filter udara kotor");
        assertEquals("Normal", form.adapter.items.get(0).getFill_text());
        // the photo the camera's result leaves in the PRM folder, listed by name as onActivityResult does
        File photo = new File(MaintexNewMaintenance.getImagePath(), "20240101_070000.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        form.list_foto.add(photo.getName());
        form.btn_submit.performClick();
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Data!"));
        assertTrue(last("UploadFile/UploadPRM").getBody().readUtf8().contains("filename=\"20240101_070000.jpg\""));

        RecordedRequest sent = last("ServiceMaintex/SubmitJawabanAzure");
        assertEquals("MT-0001", sent.getRequestUrl().queryParameter("pidtransheader"));
        assertEquals("07:00", sent.getRequestUrl().queryParameter("jamstart"));
        assertEquals("08:15", sent.getRequestUrl().queryParameter("jamstop"));
        assertEquals("DAILY", sent.getRequestUrl().queryParameter("periodicaltype"));
        assertEquals("BL-JIEP-0012 Filter udara kotor", sent.getRequestUrl().queryParameter("backlog"));
        assertEquals("20240101_070000.jpg", sent.getRequestUrl().queryParameter("poto"));
        JsonArray answers = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonArray();
        assertEquals("Normal", answers.get(0).getAsJsonObject().get("fill_text").getAsString());
        assertEquals("Genset berjalan halus", answers.get(1).getAsJsonObject().get("fill_text").getAsString());
        assertEquals("Ya", answers.get(2).getAsJsonObject().get("fill_text").getAsString());
        JsonObject done = maintenance("MTX-JIEP-001", today());
        assertEquals("NEED APPROVAL", done.get("status").getAsString());
        assertTrue(done.get("duration_start").getAsString().endsWith("T07:00:00"));
    }

    /** A refused photo upload offers Try Again; signed in again, the retry sends the photo's name once. */
    @Test
    public void doMaintenanceRetriedUploadSendsThePhotoOnce() throws Exception {
        MaintexListNewMaintenance list = (MaintexListNewMaintenance) open("MTX03");
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        row(list.rv_tunjangan, 0).findViewById(R.id.rv_master).performClick();
        MaintexNewMaintenance form = Robolectric.buildActivity(MaintexNewMaintenance.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> form.adapter.getItemCount() == 3 && !backend.received("ServiceMaintex/PengecekanTransItemAzure").isEmpty());
        form.edt_jam_start.setText("07:00");
        form.edt_jam_stop.setText("08:15");
        File photo = new File(MaintexNewMaintenance.getImagePath(), "20240101_070000.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        form.list_foto.add(photo.getName());
        backend.endSessions();
        form.btn_submit.performClick();
        waitFor(() -> dialogText().contains("Try Again"));
        signIn("p10001", "Pama#2024");
        clickDialogButton("Try Again");
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Data!"));
        assertEquals("20240101_070000.jpg", last("ServiceMaintex/SubmitJawabanAzure").getRequestUrl().queryParameter("poto"));
    }

    /** A BETWEEN maintenance needs its start and stop: with no stop the form says so and sends nothing. */
    @Test
    public void doMaintenanceNeedsTheStopTime() throws Exception {
        MaintexListNewMaintenance list = (MaintexListNewMaintenance) open("MTX03");
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        row(list.rv_tunjangan, 0).findViewById(R.id.rv_master).performClick();
        MaintexNewMaintenance form = Robolectric.buildActivity(MaintexNewMaintenance.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> form.adapter.getItemCount() == 3);
        form.edt_jam_start.setText("07:00");
        form.btn_submit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan jam start dan stop diisi!"));
        assertTrue(backend.received("ServiceMaintex/SubmitJawabanAzure").isEmpty());
    }

    /** Without photos, a refused save shows its error and leaves no progress dialog over the form. */
    @Test
    public void doMaintenanceRefusedSaveLeavesNoProgressDialog() throws Exception {
        MaintexListNewMaintenance list = (MaintexListNewMaintenance) open("MTX03");
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        row(list.rv_tunjangan, 0).findViewById(R.id.rv_master).performClick();
        MaintexNewMaintenance form = Robolectric.buildActivity(MaintexNewMaintenance.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> form.adapter.getItemCount() == 3 && !backend.received("ServiceMaintex/PengecekanTransItemAzure").isEmpty());
        form.edt_jam_start.setText("07:00");
        form.edt_jam_stop.setText("08:15");
        backend.endSessions();
        form.btn_submit.performClick();
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertFalse(form.progressDialog.isShowing());
        assertTrue(backend.received("UploadFile/UploadPRM").isEmpty());
    }

    /** A running-time (BETWEENRT) maintenance starts with Mulai: the start is stored, then its checklist shows. */
    @Test
    public void runningMaintenanceStoresItsStartFirst() throws Exception {
        MaintexListNewMaintenance list = (MaintexListNewMaintenance) open("MTX03");
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        row(list.rv_tunjangan, 1).findViewById(R.id.rv_master).performClick();
        MaintexNewMaintenance form = Robolectric.buildActivity(MaintexNewMaintenance.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> !backend.received("ServiceMaintex/PengecekanTransItemAzure").isEmpty());
        assertEquals(View.VISIBLE, form.lnr_start_rt.getVisibility());
        assertEquals(View.GONE, form.lnr_tunjangan.getVisibility());
        String start = form.edt_jam_start_rt.getText().toString();
        form.btn_mulai.performClick();
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Jam!"));
        assertEquals(start, last("ServiceMaintex/SubmitJamMaintexAzure").getRequestUrl().queryParameter("jamstart"));
        clickDialogButton("Ok");
        waitFor(() -> form.rv_tunjangan.getVisibility() == View.VISIBLE && form.adapter.getItemCount() == 2);
        assertEquals(View.GONE, form.btn_mulai.getVisibility());
        assertTrue(maintenance("MTX-JIEP-003", today()).get("duration_start").getAsString().endsWith("T" + start + ":00"));
    }

    /** MTX04: today's maintenance waiting for approval, with its answers; Approve needs a remark. */
    @Test
    public void approvalListShowsTheAnswersAndNeedsARemark() throws Exception {
        MaintexListApprovalMaintenance list = (MaintexListApprovalMaintenance) open("MTX04");
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.rv_tunjangan.getAdapter().getItemCount() == 1);
        row(list.rv_tunjangan, 0).findViewById(R.id.rv_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("MT-0005", next.getStringExtra("pidtransheader"));
        MaintexApprovalMaintenance approval = Robolectric.buildActivity(MaintexApprovalMaintenance.class, next).setup().get();
        waitFor(() -> approval.rv_tunjangan.getAdapter() != null && approval.rv_tunjangan.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, approval.lnr_remark.getVisibility());
        assertEquals("07:30", approval.edt_jam_start.getText().toString());
        assertEquals("08:45", approval.edt_jam_stop.getText().toString());
        assertEquals("BL-JIEP-0007 Kabel panel terkelupas", approval.edt_backlog.getText().toString());
        assertEquals("Crane berjalan normal", ((EditText) row(approval.rv_tunjangan, 1).findViewById(R.id.edt)).getText().toString());
        assertEquals("Approve", approval.btn_submit.getText().toString());
        approval.btn_submit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan remarks diisi!"));
        assertTrue(backend.received("ServiceMaintex/SubmitApproval").isEmpty());
    }

    /** MTX05: today's maintenance of the district with their states; a row shows its answers read-only. */
    @Test
    public void historyShowsTodaysMaintenance() throws Exception {
        MaintexListHistoryMaintenance list = (MaintexListHistoryMaintenance) open("MTX05");
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 3);
        View approved = row(list.rv_tunjangan, 2);
        assertEquals(View.VISIBLE, approved.findViewById(R.id.keteranganna).getVisibility());
        assertEquals(View.VISIBLE, row(list.rv_tunjangan, 0).findViewById(R.id.keterangannc).getVisibility());
        approved.findViewById(R.id.rv_master).performClick();
        MaintexHistoryMaintenance history = Robolectric.buildActivity(MaintexHistoryMaintenance.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> history.adapter.getItemCount() == 3);
        assertEquals(View.GONE, history.lnr_button.getVisibility());
        assertTrue(((CheckBox) row(history.rv_tunjangan, 2).findViewById(R.id.chk)).isChecked());
        assertEquals("Normal", ((EditText) row(history.rv_tunjangan, 0).findViewById(R.id.edt)).getText().toString());
    }

    /** A refused list call (the session ended) shows the tasklist's failure view. */
    @Test
    public void tasklistShowsTheFailureWhenRefused() throws Exception {
        JsonObject entry = entry("MTX03");
        backend.endSessions();
        MaintexListNewMaintenance list = (MaintexListNewMaintenance) launch(entry);
        waitFor(() -> list.failled_connect.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.rv_tunjangan.getVisibility());
    }

    /** After a refused load, signing in again and tapping Try Again loads today's open maintenance. */
    @Test
    public void tasklistTryAgainLoadsAfterTheFailure() throws Exception {
        JsonObject entry = entry("MTX03");
        backend.endSessions();
        MaintexListNewMaintenance list = (MaintexListNewMaintenance) launch(entry);
        waitFor(() -> list.failled_connect.getVisibility() == View.VISIBLE);
        signIn("p10001", "Pama#2024");
        list.btn_try_again.performClick();
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        assertEquals(View.GONE, list.failled_connect.getVisibility());
    }

    /**
     * MTX06: the document form opens with its eight fields; its submit colours the progress bar with an empty colour
     * string (the code's own), so it stops there and nothing reaches the backend.
     */
    @Test
    public void createFormStopsAtItsEmptyColour() throws Exception {
        MaintexCreateMaintenance create = (MaintexCreateMaintenance) open("MTX06");
        assertEquals("Create Maintenance", create.getSupportActionBar().getTitle().toString());
        create.edt_mgt_system.setText("SMK3");
        assertThrows(StringIndexOutOfBoundsException.class, () -> create.btn_submit.performClick());
        idle();
        assertTrue(backend.received("ServiceMaintex/CreateMaintex").isEmpty());
    }

    // ---- helpers ----

    /** MTX07: the maintenance menu reads the user's roles; its tiles open the tasklists and the dashboard. */
    @Test
    public void menuTilesOpenTheTasklistsAndTheDashboard() throws Exception {
        MaintexMenu menu = (MaintexMenu) open("MTX07");
        waitFor(() -> !backend.received("ServiceMaintex/GetPrevillageAzure").isEmpty());
        assertEquals(token, last("ServiceMaintex/GetPrevillageAzure").getHeader("Authorization"));
        assertEquals("Maintenance Excellent Menu", menu.getSupportActionBar().getTitle());
        Object[][] tiles = {{menu.rlt_create_maintenance, MaintexListMasterMaintenance.class},
                {menu.rlt_do_maintenance, MaintexListNewMaintenance.class}, {menu.rlt_approval_maintex, MaintexListApprovalMaintenance.class},
                {menu.rlt_history_maintenance, MaintexListHistoryMaintenance.class}, {menu.rlt_dashboard, MaintexSummaryByDeptMgtSystem.class}};
        for (Object[] tile : tiles) {
            assertEquals(View.VISIBLE, ((View) tile[0]).getVisibility());
            ((View) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A user who only does maintenance (p10002: pelaksana) sees no approval or history tile. */
    @Test
    public void menuHidesTheTilesOfRolesTheUserLacks() throws Exception {
        signIn("p10002", "Welcome1");
        MaintexMenu menu = (MaintexMenu) open("MTX07");
        waitFor(() -> menu.rlt_approval_maintex.getVisibility() == View.GONE && menu.rlt_history_maintenance.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, menu.rlt_do_maintenance.getVisibility());
        assertEquals(View.VISIBLE, menu.rlt_dashboard.getVisibility());
    }

    /**
     * MTX07's dashboard: JIEP's documents, narrowed to those with OPEN maintenance and to dept HCGS (MTX-JIEP-002); the
     * document opens its maintenance, newest first, the status coloured (OPEN red, COMPLETE green).
     */
    @Test
    public void dashboardNarrowsTheDocumentsAndOpensTheirMaintenance() throws Exception {
        MaintexMenu menu = (MaintexMenu) open("MTX07");
        menu.rlt_dashboard.performClick();
        MaintexSummaryByDeptMgtSystem summary = Robolectric.buildActivity(MaintexSummaryByDeptMgtSystem.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> summary.rv_summary.getAdapter() != null && summary.filterAdapter.getCount() == 5);
        assertEquals(4, summary.rv_summary.getAdapter().getItemCount());
        assertEquals("[ALL, OPEN, NEED APPROVAL, COMPLETE]", items(summary.spn_status.getAdapter()));
        assertEquals("[ALL, PLANT, SMK3, HCGS, ISO 14001]", items(summary.spn_filter.getAdapter()));

        RecyclerView.Adapter<?> before = summary.rv_summary.getAdapter();
        summary.spn_status.setSelection(1);
        waitFor(() -> summary.rv_summary.getAdapter() != before && summary.rv_summary.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter<?> open = summary.rv_summary.getAdapter();
        summary.spn_filter.setSelection(3);
        waitFor(() -> summary.rv_summary.getAdapter() != open && summary.rv_summary.getAdapter().getItemCount() == 1);
        RecordedRequest asked = last("ServiceMaintex/ReadListMasterByDeptMGSAzure");
        assertEquals("OPEN", asked.getRequestUrl().queryParameter("status"));
        assertEquals("HCGS", asked.getRequestUrl().queryParameter("filter"));
        View document = row(summary.rv_summary, 0);
        assertEquals("MTX-JIEP-002", text(document, R.id.nodok));
        assertEquals("Pemeriksaan APAR Office", text(document, R.id.namadok));

        document.findViewById(R.id.rv_master).performClick();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals("MTX-JIEP-002", next.getStringExtra("nodok"));
        MaintexSummaryByNodok byDocument = Robolectric.buildActivity(MaintexSummaryByNodok.class, next).setup().get();
        waitFor(() -> byDocument.rv_summary.getAdapter() != null);
        assertEquals("MTX-JIEP-002", last("ServiceMaintex/ReadListDokByNodok").getRequestUrl().queryParameter("nodok"));
        assertEquals("Pemeriksaan APAR Office", byDocument.tv_namadok.getText().toString());
        assertEquals(3, byDocument.rv_summary.getAdapter().getItemCount());
        String[] days = new String[3];
        int[] ago = {1, 2, 4};
        for (int i = 0; i < 3; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -ago[i]);
            days[i] = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
        }
        String[] statuses = {"OPEN", "COMPLETE", "OPEN"};
        int[] colours = {Color.RED, Color.GREEN, Color.RED};
        for (int i = 0; i < 3; i++) {
            View maintenance = row(byDocument.rv_summary, i);
            assertEquals(days[i], text(maintenance, R.id.nodok));
            assertEquals(statuses[i], text(maintenance, R.id.namadok));
            assertEquals(colours[i], ((TextView) maintenance.findViewById(R.id.namadok)).getCurrentTextColor());
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** The district's maintenance of a document on a day, as the backend lists it. */
    private JsonObject maintenance(String noDok, String day) throws Exception {
        for (JsonElement e : get("ServiceMaintex/ReadListNewMaintenanceAzure").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("no_dok").getAsString().equals(noDok) && t.get("tanggal").getAsString().equals(day)) return t;
        }
        throw new AssertionError(noDok + " has no maintenance on " + day);
    }

    /** The texts of the dialog on top (a LovelyStandardDialog), joined; "" when none is shown. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts, null);
        return String.join(" | ", texts);
    }

    private static void clickDialogButton(String label) {
        List<View> buttons = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>(), buttons);
        for (View b : buttons) {
            if (((Button) b).getText().toString().equals(label)) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no " + label + " button");
    }

    private static void collect(View view, List<String> found, List<View> buttons) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof Button && buttons != null) buttons.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found, buttons);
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
                .putString("token", token).putString("username", user).putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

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

    /** Opens a home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity launch(JsonObject entry) throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static String items(SpinnerAdapter adapter) {
        StringBuilder all = new StringBuilder("[");
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) all.append(i > 0 ? ", " : "").append(adapter.getItem(i));
        return all.append("]").toString();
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
