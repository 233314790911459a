package com.calnovik.general.mtbu.mess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import backend.StandInBackend;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhu;
import com.calnovik.general.mtbu.mess.activity.IMSegarBugar;
import com.calnovik.general.mtbu.mess.activity.ReviewSyvoRoActivity;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhuPerTanggal;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhuPeriode;
import com.calnovik.general.mtbu.mess.activity.MessExCheckBarcode;
import com.calnovik.general.mtbu.mess.activity.MessExGeoFormApprovalActivity;
import com.calnovik.general.mtbu.mess.activity.MessExGeoFormIjinActivity;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutActivity;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;
import com.calnovik.general.mtbu.mess.activity.MessExListMultiApprovalCheckIn;
import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;
import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTiaManual;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrder;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderHistoryPerNrp;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderManualHistoryPerNrp;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderSummary;
import com.calnovik.general.mtbu.mess.activity.MessExRubahMenu;
import com.calnovik.general.mtbu.mess.activity.MessReviewTorritiaActivity;
import com.calnovik.general.mtbu.mess.activity.MessExcellentMenu;
import com.calnovik.general.mtbu.mess.activity.PageFormCutiActivity;
import com.calnovik.general.mtbu.mess.activity.PemilihanSPBarcode;
import com.calnovik.general.mtbu.mess.activity.ReviewBusActivity;
import com.calnovik.general.mtbu.mess.activity.SegarBugarCreate;
import com.calnovik.general.mtbu.mess.activity.VaksinBarcodeV3;
import com.calnovik.general.mtbu.mess.activity.VaksinBarcodeV3SP;
import com.calnovik.general.mtbu.mess.activity.VaksinCheckBarcode;
import com.calnovik.general.mtbu.mess.activity.VaksinDashboardReview;
import com.calnovik.general.mtbu.mess.activity.TwentyBarcode;
import com.calnovik.general.mtbu.mess.activity.ImBackHomeMenu;
import com.calnovik.general.mtbu.mess.activity.BarcodeTwentyV4;
import com.calnovik.general.AbsenGeofencing247;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import adapters.CheckInAdapter;
import adapters.CheckInAdapter2;
import adapters.CheckInMultiAdapter;
import adapters.ExcellentOrderAdapter;
import adapters.ExcellentOrderHistoryAdapter;
import adapters.MessBarcodeAdapter;
import adapters.MessOrderAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * IM mess from its home menu entries with the stand-in backend: the realtime temperature dashboard (MSS01) chains
 * the mess, room and reading calls and follows a room change; the per-date dashboard (MSS02) shows a whole past
 * day picked on its date picker; the leave form (MSS03) works out the end date and the balance, sends the request
 * and the backend takes the days from the balance, and refuses more days than the balance; the vaccine barcode
 * check (MSS04) needs both choices, records a scanned nrp and refuses the same nrp twice; the SP selection scan
 * (MSS05) is recorded apart from the vaccine checks; the scan review (MSS06) lists the day's checks, by kind and
 * by a department search; the TorriTia order history (MSS07) confirms today's order as received and removes a later
 * one, and the manual order history (MSS08) lists the orders the caller placed for others. The TorriTia menu (MSS09)
 * shows the tiles the caller is granted; its own order takes the last order's room and sends tomorrow's meal, refused
 * without a room, while on leave or twice for a session; its manual order is listed in the manual history; its summary
 * counts a day's session per floor and a row opens that floor's orders; its menu change replaces a session's menu and
 * the orders follow it. The check-in/out permit form (MSS10) needs a description, both times, and sends the permit. The period
 * dashboard (MSS11) draws a month's daily readings of every room, then of a chosen room and another month. The TorriTia
 * pickup check (MSS12) hands out a scanned nrp's order of today at the chosen canteen once, lists the day's scans and a
 * row opens its review, green or red. The bus card (MSS13) shows the caller's employee data in the card's colours, and
 * shows the card with nothing filled in when the call is refused. The permit approvals: the DH list (MSS14) opens a
 * permit's approval form, whose approval moves it to the PM step and cannot be given twice; the PM list (MSS15) approves
 * the marked permits at once; the review (MSS16) shows each permit's state and a rejected one, and a completed permit's
 * form opens the check-in/out with the permit's destination. The check-in/out (MSS17), with an approved permit of
 * today, refuses outside the mess area and stores a check-out, then a check-in, once each. The leave check-in/out (MSS18)
 * shows the leave lists, draws the areas once the map is ready, refuses a check-in before the check-out and stores the
 * check-out. The permit rows (CheckInAdapter, CheckInAdapter2; their list is in no file) show each permit's state and
 * open its form at its step. The exercise list (MSS19) reads the caller's kinds and searches them (its list shows no rows:
 * the callback never sets the adapter), and keeps nothing on a refused call; the pack review (MSS20) sends the caller's
 * confirmation and reads the card again. The barcode check (MSS21) records a scanned nrp once a day and refuses an unknown
 * one; its geofence attendance shows the registered phone, offers Absen only inside the district's area, stores a
 * confirmed IN and shows its time, refuses a second IN that day, and refuses an OUT from a phone registered for another.
 * IM Back Home (MSS22) shows the approval tiles the caller's leave rights grant and opens a new leave request. The
 * exercise photo form (MSS23) opens from its entry.
 */
@RunWith(RobolectricTestRunner.class)
public class MessTest {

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

    @Test
    public void theRealtimeDashboardShowsTheChosenRoomsReadings() throws Exception {
        DashboardRealtimeIMSuhu screen = (DashboardRealtimeIMSuhu) opened(signIn("p10001", "Pama#2024"), "MSS01", DashboardRealtimeIMSuhu.class);
        assertEquals("Dashboard Suhu Realtime", screen.getSupportActionBar().getTitle().toString());
        await("the rooms and the first room's reading", () -> screen.kamarSpinner.getCount() == 3
                && screen.suhuText.getText().length() > 0 && screen.suhuChart.getData() != null && screen.humidityChart.getData() != null);
        assertEquals(2, screen.messSpinner.getCount());                   // "All" is left out
        assertEquals("Mess Anggrek", screen.messSpinner.getItemAtPosition(0));
        assertEquals("A-101", lastQuery("ServiceImPocket/GetSuhuRightNow", "kamar"));
        assertTrue(screen.suhuText.getText().toString().matches("\\d+\\.\\d \u00B0C"));
        assertTrue(screen.lastUpdateText.getText().toString().matches("\\d{2}-\\w{3}-\\d{4} \\d{2}:\\d{2}"));
        assertTrue(screen.labels.size() >= 1 && screen.labels.get(0).equals("00:00"));

        settle("ServiceImPocket/GetSuhuRightNow");                        // the room list's first selection is all answered
        String first = screen.suhuText.getText().toString();
        screen.kamarSpinner.setSelection(2);
        await("the reading of B-201", () -> "B-201".equals(lastQuery("ServiceImPocket/GetSuhuRightNow", "kamar"))
                && !first.equals(screen.suhuText.getText().toString()));
        assertEquals("B-201", lastQuery("ServiceImPocket/GetGrafikSuhu", "kamar"));
    }

    @Test
    public void thePerDateDashboardShowsAWholePastDay() throws Exception {
        DashboardRealtimeIMSuhuPerTanggal screen = (DashboardRealtimeIMSuhuPerTanggal) opened(signIn("p10002", "Welcome1"), "MSS02", DashboardRealtimeIMSuhuPerTanggal.class);
        LocalDate today = LocalDate.now();
        assertEquals(today.format(DateTimeFormatter.BASIC_ISO_DATE), screen.startDateInput.getText().toString());
        await("the rooms", () -> screen.kamarSpinner.getCount() == 3 && screen.suhuChart.getData() != null);
        settle("ServiceImPocket/GetGrafikSuhuPerTanggal");                 // today's answers are in before a day is picked

        LocalDate day = today.minusDays(3);
        pickDate(screen.pickStartDateLayout, day);
        String sent = day.format(DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(sent, screen.startDateInput.getText().toString());
        await("the day's readings", () -> screen.suhuChart.getData().getEntryCount() == 24
                && screen.humidityChart.getData() != null && screen.humidityChart.getData().getEntryCount() == 24);
        assertEquals(sent, lastQuery("ServiceImPocket/GetGrafikSuhuPerTanggal", "tanggal"));
        assertEquals("A-101", lastQuery("ServiceImPocket/GetGrafikSuhuPerTanggal", "kamar"));
        assertEquals("23:00", screen.labels.get(23));
    }

    @Test
    public void thePerDateDashboardWithoutRoomsIgnoresAPickedDay() throws Exception {
        String token = signIn("p10002", "Welcome1");
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();   // no rooms
        DashboardRealtimeIMSuhuPerTanggal screen = (DashboardRealtimeIMSuhuPerTanggal) opened(token, "MSS02", DashboardRealtimeIMSuhuPerTanggal.class);
        await("the refused mess list", () -> !backend.received("ServiceImPocket/GetSpinnerMess").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.kamarSpinner.getCount());
        LocalDate day = LocalDate.now().minusDays(3);
        pickDate(screen.pickStartDateLayout, day);
        assertEquals(day.format(DateTimeFormatter.BASIC_ISO_DATE), screen.startDateInput.getText().toString());
        assertTrue(backend.received("ServiceImPocket/GetGrafikSuhuPerTanggal").isEmpty());
    }

    @Test
    public void aLeaveRequestIsSentAndTakenFromTheBalance() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        PageFormCutiActivity form = (PageFormCutiActivity) opened(token, "MSS03", PageFormCutiActivity.class);
        assertEquals("Form Pengajuan Cuti", form.getSupportActionBar().getTitle().toString());
        await("the employee's leave data", () -> "10001".equals(form.nrpView.getText().toString()));
        assertEquals("Andi Saputra", form.nameView.getText().toString());
        assertEquals("(sisa 12 hari)", form.remainingYearlyView.getText().toString());

        LocalDate start = LocalDate.now().plusDays(10);
        pickDate(form.datePickLayout, start);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
        assertEquals(start.format(shown), form.edtAwal.getText().toString());
        form.edtCuti1.setText("2");
        form.edtCuti5.setText("1");
        form.yearlyLeaveInput.setText("5");
        assertEquals(start.plusDays(8).format(shown), form.edtAkhir.getText().toString());
        assertEquals("(sisa 7 hari)", form.remainingYearlyView.getText().toString());
        form.edtTujuan.setText("Bandung");
        form.edtNohp.setText("081234567890");
        form.edtKeterangan.setText("Cuti tahunan");

        form.btnSubmit.performClick();
        tapInDialog("Yes");
        await("the answer", () -> dialogText().contains("terkirim"));
        assertTrue(dialogText().contains("Pengajuan cuti CUTI-1 terkirim, menunggu approval atasan"));
        JsonObject body = JsonParser.parseString(backend.received("ServiceImPocket/SubmitCutiMobile").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("5", body.get("cuti_tahunan").getAsString());
        assertEquals("Bandung", body.get("tujuan").getAsString());
        assertEquals("7", call(token, "ServiceImPocket/GetDetailKaryawanPage").getAsJsonObject().get("sisacuti_tahunan").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
    }

    @Test
    public void moreDaysThanTheBalanceAreRefused() throws Exception {
        PageFormCutiActivity form = (PageFormCutiActivity) opened(signIn("p10002", "Welcome1"), "MSS03", PageFormCutiActivity.class);
        await("the employee's leave data", () -> "10002".equals(form.nrpView.getText().toString()));
        assertEquals("(sisa 3 hari)", form.remainingYearlyView.getText().toString());
        pickDate(form.datePickLayout, LocalDate.now().plusDays(5));
        form.yearlyLeaveInput.setText("5");
        assertEquals("(sisa -2 hari)", form.remainingYearlyView.getText().toString());
        form.edtTujuan.setText("Medan");
        form.edtNohp.setText("0811");
        form.btnSubmit.performClick();
        tapInDialog("Yes");
        await("the refusal", () -> dialogText().contains("Sisa cuti tahunan tidak cukup"));
    }

    @Test
    public void aLeaveRequestWithAClearedDayFieldSendsItsStartAndEndDates() throws Exception {
        PageFormCutiActivity form = (PageFormCutiActivity) opened(signIn("p10001", "Pama#2024"), "MSS03", PageFormCutiActivity.class);
        await("the employee's leave data", () -> "10001".equals(form.nrpView.getText().toString()));
        form.edtCuti1.setText("");                                       // cleared by the user: no days
        LocalDate start = LocalDate.now().plusDays(7);
        pickDate(form.datePickLayout, start);
        form.yearlyLeaveInput.setText("2");
        form.edtTujuan.setText("Bandung");
        form.edtNohp.setText("081234567890");
        form.btnSubmit.performClick();
        tapInDialog("Yes");
        await("the answer", () -> dialogText().contains("terkirim"));
        JsonObject body = JsonParser.parseString(backend.received("ServiceImPocket/SubmitCutiMobile").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(start.format(DateTimeFormatter.BASIC_ISO_DATE), body.get("awal").getAsString());
        assertEquals(start.plusDays(2).format(DateTimeFormatter.BASIC_ISO_DATE), body.get("akhir").getAsString());
    }

    @Test
    public void aScannedNrpIsRecordedOnceAndBothChoicesAreNeeded() throws Exception {
        VaksinCheckBarcode check = (VaksinCheckBarcode) opened(signIn("p10001", "Pama#2024"), "MSS04", VaksinCheckBarcode.class);
        await("the choices", () -> check.vaksinSpinner.getCount() == 5 && check.spinner.getCount() == 3);
        check.submitText.performClick();                                  // both still "-PILIH-"
        assertTrue(dialogText().contains("Pastikan anda semua kolom dipilih!"));
        assertNull(shadowOf(check).getNextStartedActivity());

        check.vaksinSpinner.setSelection(1);
        check.spinner.setSelection(1);
        scan(check, "10002");
        await("the record", () -> dialogText().contains("tercatat"));
        assertTrue(dialogText().contains("10002 Budi Hartono: VAKSIN PERTAMA tercatat di Klinik Site"));
        JsonObject body = JsonParser.parseString(backend.received("ServiceImPocket/ValidasiVaksin").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("VAKSIN PERTAMA", body.get("vaksindesc").getAsString());
        assertEquals("Klinik Site", body.get("lokasi").getAsString());
        tapInDialog("Ok");

        scan(check, "10002");
        await("the refusal", () -> dialogText().contains("Budi Hartono sudah tercatat VAKSIN PERTAMA"));
        scan(check, "p99999");
        await("the unknown nrp", () -> dialogText().contains("NRP P99999 tidak terdaftar"));
    }

    @Test
    public void anSpSelectionScanIsRecordedApartFromTheVaccineChecks() throws Exception {
        PemilihanSPBarcode form = (PemilihanSPBarcode) opened(signIn("p10002", "Welcome1"), "MSS05", PemilihanSPBarcode.class);
        assertEquals("Form Pemilihan SP Barcode", form.getSupportActionBar().getTitle().toString());
        await("the choices", () -> form.sessionSpinner.getCount() == 5 && form.locationSpinner.getCount() == 3);
        form.sessionSpinner.setSelection(2);
        form.locationSpinner.setSelection(2);
        form.submitText.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals("VAKSIN KEDUA", next.getStringExtra("sesimakan"));
        VaksinBarcodeV3SP scanner = Robolectric.buildActivity(VaksinBarcodeV3SP.class, next).setup().get();
        scanner.handleResult(new Result("10001", null, null, BarcodeFormat.QR_CODE));
        await("the record", () -> dialogText().contains("10001 Andi Saputra: VAKSIN KEDUA tercatat di Mess Anggrek Lobby"));
        assertEquals("10001", JsonParser.parseString(backend.received("ServiceImPocket/ValidasiVaksinDua").get(0).getBody().readUtf8())
                .getAsJsonObject().get("nrp").getAsString());
        assertTrue(backend.received("ServiceImPocket/ValidasiVaksin").isEmpty());
    }

    @Test
    public void theScanReviewListsTheDaysChecksByKindAndDepartment() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        post(token, "ServiceImPocket/ValidasiVaksin", "{\"nrp\":\"10002\",\"vaksindesc\":\"VAKSIN KEDUA\",\"lokasi\":\"Klinik Site\"}");
        VaksinDashboardReview review = (VaksinDashboardReview) opened(token, "MSS06", VaksinDashboardReview.class);
        assertEquals("Dashboard Detail Scan", review.getSupportActionBar().getTitle().toString());
        // the list is asked for more than once (directly and by the kind spinner's selection): wait for the last answer
        BooleanSupplier listed = () -> review.progressLayout.getVisibility() == View.GONE && review.adapter.getItemCount() == 2;
        await("today's checks", listed);
        settle("ServiceImPocket/ReadSummaryVaksin");
        await("today's checks, last answer", listed);
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), lastQuery("ServiceImPocket/ReadSummaryVaksin", "tanggal"));
        assertEquals("Dewi Anggraini", review.adapter.getDisplayedItems().get(0).getNama());   // seeded today
        assertEquals("PRODUCTION", review.adapter.getDisplayedItems().get(1).getDepartemen());

        review.searchField.setText("produc");
        await("the search", () -> review.adapter.getItemCount() == 1);
        assertEquals("10002", review.adapter.getDisplayedItems().get(0).getNrp());

        int asked = backend.received("ServiceImPocket/ReadSummaryVaksin").size();
        review.filterSpinner.setSelection(3);                            // RAPID ANTIGEN
        BooleanSupplier kind = () -> review.progressLayout.getVisibility() == View.GONE && review.adapter.getItemCount() == 1
                && "RAPID ANTIGEN".equals(review.adapter.getDisplayedItems().get(0).getKeterangan());
        await("the kind", () -> backend.received("ServiceImPocket/ReadSummaryVaksin").size() > asked && kind.getAsBoolean());
        settle("ServiceImPocket/ReadSummaryVaksin");
        await("the kind, last answer", kind);

        pickDate(review.pickDateLayout, LocalDate.now().minusDays(1));   // nothing was checked yesterday
        await("yesterday", () -> review.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theBarcodeCheckRecordsAScannedNrpOnceADay() throws Exception {
        TwentyBarcode form = (TwentyBarcode) opened(signIn("p10001", "Pama#2024"), "MSS21", TwentyBarcode.class);
        assertEquals("Form Check Barcode", form.getSupportActionBar().getTitle().toString());
        twentyScan(form, "10002");
        await("the record", () -> dialogText().contains("tercatat"));
        assertTrue(dialogText().contains("10002 Budi Hartono tercatat"));
        JsonObject body = JsonParser.parseString(backend.received("ServiceImPocket/ScanTwenty").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10002", body.get("nrp").getAsString());
        assertEquals("JIEP", body.get("distrik").getAsString());
        tapInDialog("Ok");

        twentyScan(form, "10002");
        await("the refusal", () -> dialogText().contains("sudah tercatat hari ini"));
        tapInDialog("Ok");
        twentyScan(form, "p99999");
        await("the unknown nrp", () -> dialogText().contains("NRP P99999 tidak terdaftar"));
    }

    @Test
    public void theGeofenceAttendanceStoresAnInInsideTheAreaOnceADay() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a7c9e13b40011");   // 10001's phone
        AbsenGeofencing247 geo = attendance(signIn("p10001", "Pama#2024"));
        assertEquals("Device HP anda yang teregister adalah 5f2a7c9e13b40011", geo.statusView.getText().toString());
        assertEquals("JIEP", lastQuery("FPT/GetCheckinAreaAzure", "district"));
        geo.absenInButton.performClick();                               // no fix yet
        assertTrue(dialogText().contains("Anda belum masuk area Absen Online!"));
        tapInDialog("Ok");
        geo.locationListener.onLocationChanged(fix(-6.2030, 106.9155));   // south of the office
        assertEquals(View.INVISIBLE, geo.absenLayout.getVisibility());
        geo.locationListener.onLocationChanged(fix(-6.2000, 106.9155));
        assertEquals(View.VISIBLE, geo.absenLayout.getVisibility());
        assertEquals("Office JIEP", geo.currentArea);

        geo.absenInButton.performClick();
        assertTrue(dialogText().contains("Anda akan Melakukan Absen IN?"));
        tapInDialog("Ya");
        await("the stored check-in", () -> dialogText().contains("Absensi Anda sudah masuk kedatabase!"));
        JsonObject sent = JsonParser.parseString(backend.received("fpt/InsertCheckinAzure").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("1", sent.get("direction").getAsString());
        assertEquals("Office JIEP", sent.get("lokasi").getAsString());
        assertEquals("5f2a7c9e13b40011", sent.get("imei").getAsString());
        tapInDialog("Ok");
        await("the check-in's time", () -> !"-".equals(geo.checkinTimeText.getText().toString()));
        assertEquals(LocalDate.now().toString(), geo.checkinDateText.getText().toString());
        assertEquals("Absen IN success", geo.statusText.getText().toString());
        assertEquals("-", geo.checkoutTimeText.getText().toString());

        geo.absenInButton.performClick();                               // a second IN the same day
        tapInDialog("Ya");
        await("the refusal", () -> dialogText().contains("Anda sudah Absen IN hari ini"));
        assertEquals(1, backend.received("fpt/InsertCheckinAzure").size());
    }

    @Test
    public void anAttendanceFromAPhoneRegisteredForAnotherIsRefused() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "8c3e1d6a2f970013");   // 10003's phone
        AbsenGeofencing247 geo = attendance(signIn("p10001", "Pama#2024"));
        geo.locationListener.onLocationChanged(fix(-6.2000, 106.9155));
        geo.absenOutButton.performClick();
        tapInDialog("Ya");
        await("the refusal", () -> dialogText().contains("Gagal Absen, Anda terindikasi absensi menggunakan HP Orang lain!"));
        JsonObject sent = JsonParser.parseString(backend.received("fpt/InsertCheckinAzure").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("0", sent.get("direction").getAsString());
        assertEquals("-", geo.checkoutTimeText.getText().toString());
    }

    @Test
    public void theExercisePhotoFormOpensFromItsEntry() throws Exception {
        SegarBugarCreate form = (SegarBugarCreate) opened(signIn("p10001", "Pama#2024"), "MSS23", SegarBugarCreate.class);
        assertEquals("Create AIGIS", form.getSupportActionBar().getTitle().toString());
        assertNotNull(form.imageBefore);
    }

    @Test
    public void theBackHomeMenuShowsTheGrantedApprovalTilesAndOpensANewLeaveRequest() throws Exception {
        ImBackHomeMenu menu = (ImBackHomeMenu) opened(signIn("p10001", "Pama#2024"), "MSS22", ImBackHomeMenu.class);
        assertEquals("IM Back Home", menu.getSupportActionBar().getTitle().toString());
        await("the supervisor's tile", () -> menu.approvalAtasanView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, menu.approvalHcView.getVisibility());     // 10001 is no HC approver
        menu.createView.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PageFormCutiActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("statuta"));                       // the form's create mode

        ImBackHomeMenu hc = (ImBackHomeMenu) opened(signIn("p10002", "Welcome1"), "MSS22", ImBackHomeMenu.class);
        await("both approval tiles", () -> hc.approvalAtasanView.getVisibility() == View.VISIBLE
                && hc.approvalHcView.getVisibility() == View.VISIBLE);
    }

    // ---- helpers

    /** The check's Scan opens the scanner; its camera gives no frames here, so the result is handed in. */
    private void twentyScan(TwentyBarcode form, String text) {
        form.submitButton.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(BarcodeTwentyV4.class.getName(), next.getComponent().getClassName());
        BarcodeTwentyV4 scanner = Robolectric.buildActivity(BarcodeTwentyV4.class, next).setup().get();
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
    }

    /** The geofence attendance from the barcode check's second button, its phone and area answered, with a map for the marker. */
    private AbsenGeofencing247 attendance(String token) throws Exception {
        TwentyBarcode form = (TwentyBarcode) opened(token, "MSS21", TwentyBarcode.class);
        form.geofenceButton.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AbsenGeofencing247.class.getName(), next.getComponent().getClassName());
        AbsenGeofencing247 geo = Robolectric.buildActivity(AbsenGeofencing247.class, next).setup().get();
        assertEquals("Absen Geofencing 24/7", geo.getSupportActionBar().getTitle().toString());
        await("the phone and the area", () -> geo.polygons.size() == 1 && !"-".equals(geo.statusView.getText().toString())
                && !backend.received("FPT/GetCheckinByNrpAzure").isEmpty());
        assertEquals(View.INVISIBLE, geo.absenLayout.getVisibility());
        geo.map = doNothingMap();
        return geo;
    }

    /** Submit opens the scanner with the two choices; its camera gives no frames here, so the result is handed in. */
    private void scan(VaksinCheckBarcode check, String text) {
        check.submitText.performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(VaksinBarcodeV3.class.getName(), next.getComponent().getClassName());
        VaksinBarcodeV3 scanner = Robolectric.buildActivity(VaksinBarcodeV3.class, next).setup().get();
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
    }

    /** Waits until the screen has asked for the list no more for half a second (it may ask twice). */
    private void settle(String path) throws InterruptedException {
        int seen = -1;
        long quietSince = 0, end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend.received(path).size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 500) {
                return;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void pickDate(View field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();                        // the dialog hands the click on through its handler
    }

    @Test
    public void theOrderHistoryConfirmsTodaysOrderAndRemovesALaterOne() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MessExReviewOrderHistoryPerNrp screen = (MessExReviewOrderHistoryPerNrp) opened(token, "MSS07", MessExReviewOrderHistoryPerNrp.class);
        assertEquals("Order TorriTia History", screen.getSupportActionBar().getTitle().toString());
        await("the caller's orders", () -> screen.orderList.getAdapter() != null && screen.orderList.getAdapter().getItemCount() == 3);
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        ExcellentOrderHistoryAdapter.ExcellentOrderHistoryViewHolder later = row(screen, 0);   // the latest day first
        assertEquals(tomorrow, screen.responseOrders.get(0).getTanggal());
        assertEquals(View.VISIBLE, later.lnrHapus.getVisibility());
        assertEquals(View.GONE, later.lnrKonfirmasiOrderan.getVisibility());
        ExcellentOrderHistoryAdapter.ExcellentOrderHistoryViewHolder now = row(screen, 1);
        assertEquals("10001 - Andi Saputra", now.txtNama.getText().toString());
        assertEquals("Nasi Ayam Bakar", now.txtMenu.getText().toString());
        assertEquals(View.GONE, now.lnrHapus.getVisibility());
        assertEquals(View.VISIBLE, now.lnrKonfirmasiOrderan.getVisibility());

        now.rvKonfirmasiOrderan.performClick();
        tapInDialog("Yes");
        await("the confirmation's answer", () -> dialogText().contains("sudah diterima"));
        assertEquals("ORD-1", lastQuery("ServiceImPocket/KonfirmasiTerimaOrderan", "pid"));
        tapInDialog("Ok");
        await("the list again", () -> screen.orderList.getAdapter() != null && screen.responseOrders.size() == 3
                && screen.responseOrders.get(1).getStatus_torritia() == 2);
        assertEquals(View.VISIBLE, row(screen, 1).lnrOrderanDiterima.getVisibility());
        assertEquals(View.GONE, row(screen, 1).lnrKonfirmasiOrderan.getVisibility());
        ExcellentOrderHistoryAdapter.ExcellentOrderHistoryViewHolder received = row(screen, 1);
        ((ExcellentOrderHistoryAdapter) screen.orderList.getAdapter()).onBindViewHolder(received, 0);   // reused for tomorrow's order
        assertEquals(View.GONE, received.lnrOrderanDiterima.getVisibility());

        row(screen, 0).rvHapus.performClick();
        tapInDialog("Yes");
        await("the removal's answer", () -> dialogText().contains("dihapus"));
        tapInDialog("Ok");
        await("the list without it", () -> screen.orderList.getAdapter() != null && screen.orderList.getAdapter().getItemCount() == 2);
        assertEquals(today, screen.responseOrders.get(0).getTanggal());

        // The backend keeps the app's rules: a past order is not removed, a received one not confirmed twice,
        // and another employee's order is neither.
        assertEquals(false, post(token, "ServiceImPocket/HapusOrderanTorriTia?pid=ORD-3", "").getAsJsonObject().get("status").getAsBoolean());
        assertEquals(false, post(token, "ServiceImPocket/KonfirmasiTerimaOrderan?pid=ORD-1", "").getAsJsonObject().get("status").getAsBoolean());
        assertEquals(false, post(token, "ServiceImPocket/HapusOrderanTorriTia?pid=ORD-4", "").getAsJsonObject().get("status").getAsBoolean());
    }

    @Test
    public void theManualHistoryListsTheOrdersPlacedForOthers() throws Exception {
        MessExReviewOrderManualHistoryPerNrp screen = (MessExReviewOrderManualHistoryPerNrp) opened(signIn("p10001", "Pama#2024"), "MSS08", MessExReviewOrderManualHistoryPerNrp.class);
        await("the manual orders", () -> screen.recyclerView.getAdapter() != null && screen.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("manual", lastQuery("ServiceImPocket/ReadListOrderByType", "type"));
        ExcellentOrderHistoryAdapter adapter = (ExcellentOrderHistoryAdapter) screen.recyclerView.getAdapter();
        assertEquals("10003", adapter.filteredData.get(0).getNrp());
        assertEquals("Mie Goreng", adapter.filteredData.get(0).getMenu());
    }

    @Test
    public void theTorriTiaMenuShowsTheGrantedTiles() throws Exception {
        MessExcellentMenu hub = (MessExcellentMenu) opened(signIn("p10002", "Welcome1"), "MSS09", MessExcellentMenu.class);
        await("the privileges", () -> !hub.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, hub.torriTiaLayout.getVisibility());
        assertEquals(View.GONE, hub.torriTiaManualLayout.getVisibility());
        assertEquals(View.GONE, hub.reviewSummaryLayout.getVisibility());
        assertEquals(View.GONE, hub.rubahMenuLayout.getVisibility());
    }

    @Test
    public void anOwnOrderTakesTheLastRoomAndGoesOutOncePerSession() throws Exception {
        waitOutTheOrderHour();
        boolean open = LocalTime.now().isBefore(LocalTime.of(22, 0));
        MessExcellentMenu hub = (MessExcellentMenu) opened(signIn("p10001", "Pama#2024"), "MSS09", MessExcellentMenu.class);
        await("the privileges", () -> hub.rubahMenuLayout.getVisibility() == View.VISIBLE);
        MessExOrderTorriTia form = (MessExOrderTorriTia) fromTile(hub, hub.torriTiaLayout, MessExOrderTorriTia.class);
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US)), form.dateView.getText().toString());
        await("the last order's room and the menus", () -> "A-101".equals(String.valueOf(form.kamarSpinner.getSelectedItem()))
                && form.menuSpinner.getCount() == 2 && form.jabatanView.getText().length() > 0);
        assertEquals("Mess Anggrek", form.gedungSpinner.getSelectedItem());
        assertEquals("10001 - Andi Saputra", form.namaView.getText().toString());
        assertEquals("Pagi", form.sesiSpinner.getSelectedItem());
        assertEquals("Nasi Uduk", form.menuSpinner.getSelectedItem());
        if (!open) {                                                     // tomorrow's orders have closed
            await("the order check", () -> "lewat".equals(form.orderStatus));
            form.submitView.performClick();
            assertTrue(dialogText().contains("Maksimal order jam 22:00!"));
            return;
        }
        settle("ServiceImPocket/ReadIsCanOrder");
        form.submitView.performClick();
        tapInDialog("Yes");
        await("the answer", () -> dialogText().contains("tersimpan"));
        JsonObject body = JsonParser.parseString(backend.received("ServiceImPocket/OrderTorriTia").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", body.get("nrp").getAsString());
        assertEquals(tomorrow, body.get("tanggal").getAsString());
        assertEquals("A-101", body.get("kamar").getAsString());
        assertEquals(false, body.get("ismanual").getAsBoolean());
        tapInDialog("Ok");

        form.submitView.performClick();                                   // the same session again
        tapInDialog("Yes");
        await("the refusal", () -> dialogText().contains("10001 sudah order sesi Pagi tanggal " + tomorrow));
        tapInDialog("Ok");

        form.gedungSpinner.setSelection(0);                              // "-PILIH-"
        shadowOf(Looper.getMainLooper()).idle();
        form.submitView.performClick();
        assertTrue(dialogText().contains("Pastikan anda memilih Gedung, Lantai, & Kamar!"));

        form.historyLayout.performClick();
        Intent history = shadowOf(form).getNextStartedActivity();
        assertEquals(MessExReviewOrderHistoryPerNrp.class.getName(), history.getComponent().getClassName());
        assertEquals("10001", history.getStringExtra("nrp"));
    }

    @Test
    public void anEmployeeOnLeaveCannotOrder() throws Exception {
        MessExcellentMenu hub = (MessExcellentMenu) opened(signIn("p10003", "Shops#77"), "MSS09", MessExcellentMenu.class);
        MessExOrderTorriTia form = (MessExOrderTorriTia) fromTile(hub, hub.torriTiaLayout, MessExOrderTorriTia.class);
        await("the room list and the menus", () -> form.gedungSpinner.getCount() == 3 && form.menuSpinner.getCount() == 2);
        settle("ServiceImPocket/ReadIsCanOrder");
        await("the leave", () -> "cuti".equals(form.orderStatus));
        form.gedungSpinner.setSelection(2);                              // Mess Bougenville
        await("its floors", () -> form.lantaiSpinner.getCount() == 2);
        form.lantaiSpinner.setSelection(1);
        await("its rooms", () -> form.kamarSpinner.getCount() == 2);
        form.kamarSpinner.setSelection(1);
        form.submitView.performClick();
        assertTrue(dialogText().contains("Anda sedang dalam posisi cuti, tidak bisa order!"));
        assertTrue(backend.received("ServiceImPocket/OrderTorriTia").isEmpty());
    }

    @Test
    public void aManualOrderIsListedInTheManualHistory() throws Exception {
        waitOutTheOrderHour();
        boolean open = LocalTime.now().isBefore(LocalTime.of(22, 0));
        String token = signIn("p10001", "Pama#2024");
        MessExcellentMenu hub = (MessExcellentMenu) opened(token, "MSS09", MessExcellentMenu.class);
        await("the privileges", () -> hub.torriTiaManualLayout.getVisibility() == View.VISIBLE);
        MessExOrderTorriTiaManual form = (MessExOrderTorriTiaManual) fromTile(hub, hub.torriTiaManualLayout, MessExOrderTorriTiaManual.class);
        await("the rooms and the menus", () -> form.gedungSpinner.getCount() == 3 && form.menuSpinner.getCount() == 2);
        settle("ServiceImPocket/ReadIsCanOrder");
        form.nrpInput.setText("k77001");
        form.namaInput.setText("Rudi Kontraktor");
        form.jabatanInput.setText("Driver");
        form.gedungSpinner.setSelection(2);
        await("its floors", () -> form.lantaiSpinner.getCount() == 2);
        form.lantaiSpinner.setSelection(1);
        await("its rooms", () -> form.kamarSpinner.getCount() == 2);
        form.kamarSpinner.setSelection(1);
        form.sesiSpinner.setSelection(2);                                // Malam
        await("the evening menus", () -> "Soto Betawi".equals(form.menuSpinner.getSelectedItem()));
        form.menuSpinner.setSelection(1);
        if (!open) {                                                     // tomorrow's orders have closed
            await("the order check", () -> "lewat".equals(form.orderStatus));
            form.submitText.performClick();
            assertTrue(dialogText().contains("Maksimal order jam 22:00!"));
            return;
        }
        form.submitText.performClick();
        tapInDialog("Yes");
        await("the answer", () -> dialogText().contains("tersimpan"));
        JsonObject body = JsonParser.parseString(backend.received("ServiceImPocket/OrderTorriTia").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("K77001", body.get("nrp").getAsString());            // typed in capitals
        assertEquals(true, body.get("ismanual").getAsBoolean());
        assertEquals("B-201", body.get("kamar").getAsString());
        JsonElement manual = call(token, "ServiceImPocket/ReadListOrderByType?type=manual");
        assertEquals(2, manual.getAsJsonArray().size());
        assertEquals("RUDI KONTRAKTOR", manual.getAsJsonArray().get(0).getAsJsonObject().get("nama").getAsString());
        assertEquals("Mie Goreng", manual.getAsJsonArray().get(0).getAsJsonObject().get("menu").getAsString());
    }

    @Test
    public void theSummaryCountsADaysSessionAndARowOpensItsFloor() throws Exception {
        MessExcellentMenu hub = (MessExcellentMenu) opened(signIn("p10001", "Pama#2024"), "MSS09", MessExcellentMenu.class);
        await("the privileges", () -> hub.reviewSummaryLayout.getVisibility() == View.VISIBLE);
        MessExReviewOrderSummary summary = (MessExReviewOrderSummary) fromTile(hub, hub.reviewSummaryLayout, MessExReviewOrderSummary.class);
        await("the sessions and buildings", () -> summary.sessionSpinner.getCount() == 4 && summary.buildingSpinner.getCount() == 4);
        summary.sessionSpinner.setSelection(2);                          // Siang
        summary.buildingSpinner.setSelection(1);                         // ALL
        summary.showButton.performClick();
        await("today's lunch", () -> summary.recyclerView.getAdapter() != null && summary.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("Total TorriTia Keseluruhan 1 Box", summary.statisticText.getText().toString());
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), lastQuery("ServiceImPocket/ReadListOrderSummary", "tanggal"));
        MessOrderAdapter rows = (MessOrderAdapter) summary.recyclerView.getAdapter();
        MessOrderAdapter.MessViewHolder row = rows.onCreateViewHolder(summary.recyclerView, 0);
        rows.onBindViewHolder(row, 0);
        assertEquals("Mess Anggrek LT.1", row.gedungText.getText().toString());
        assertEquals("Nasi Ayam Bakar", row.menuText.getText().toString());

        row.gedungText.performClick();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals("Siang", next.getStringExtra("sesi"));
        MessExReviewOrder floor = Robolectric.buildActivity(MessExReviewOrder.class, next).setup().get();
        await("the row's session, building and floor", () -> "Siang".equals(floor.sesiSpinner.getSelectedItem())
                && floor.lantaiSpinner.getCount() == 2 && "1".equals(floor.lantaiSpinner.getSelectedItem()));
        settle("ServiceImPocket/ReadListOrder");                          // the floor's first load, then Tampilkan as the user does
        RecyclerView.Adapter<?> first = floor.orderList.getAdapter();
        floor.showButton.performClick();
        await("the floor's orders", () -> floor.orderList.getAdapter() != null && floor.orderList.getAdapter() != first
                && floor.orderList.getAdapter().getItemCount() == 1);
        assertEquals("Mess Anggrek", lastQuery("ServiceImPocket/ReadListOrder", "gedung"));
        assertEquals("1", lastQuery("ServiceImPocket/ReadListOrder", "lantai"));
        assertEquals("Andi Saputra", ((ExcellentOrderAdapter) floor.orderList.getAdapter()).filteredData.get(0).getNama());

        summary.sessionSpinner.setSelection(3);                          // Malam: the manual order in B-201
        summary.buildingSpinner.setSelection(2);                         // Mess Anggrek has none
        summary.showButton.performClick();
        await("no dinner in Mess Anggrek", () -> summary.noDataLayout.getVisibility() == View.VISIBLE
                && "Malam".equals(lastQuery("ServiceImPocket/ReadListOrderSummary", "sesi")) && !summary.progressDialog.isShowing());
    }

    @Test
    public void tampilkanWithoutTheSessionAndBuildingListsSendsNothing() throws Exception {
        MessExcellentMenu hub = (MessExcellentMenu) opened(signIn("p10001", "Pama#2024"), "MSS09", MessExcellentMenu.class);
        await("the privileges", () -> hub.reviewSummaryLayout.getVisibility() == View.VISIBLE);
        backend.endSessions();                                           // the lists below are refused: their spinners stay empty
        MessExReviewOrderSummary summary = (MessExReviewOrderSummary) fromTile(hub, hub.reviewSummaryLayout, MessExReviewOrderSummary.class);
        MessExReviewOrder floor = Robolectric.buildActivity(MessExReviewOrder.class, new Intent(app(), MessExReviewOrder.class)
                .putExtra("tanggal", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE))).setup().get();
        await("the refused lists", () -> backend.received("ServiceImPocket/ReadSesiMakan").size() == 2
                && backend.received("ServiceImPocket/ReadListKamar").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, summary.buildingSpinner.getCount());
        summary.showButton.performClick();
        floor.showButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("ServiceImPocket/ReadListOrderSummary").isEmpty());
        assertTrue(backend.received("ServiceImPocket/ReadListOrder").isEmpty());
    }

    @Test
    public void aChangedMenuReplacesTheSessionsMenuAndItsOrders() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MessExcellentMenu hub = (MessExcellentMenu) opened(token, "MSS09", MessExcellentMenu.class);
        await("the privileges", () -> hub.rubahMenuLayout.getVisibility() == View.VISIBLE);
        MessExRubahMenu change = (MessExRubahMenu) fromTile(hub, hub.rubahMenuLayout, MessExRubahMenu.class);
        await("tomorrow's breakfast menus", () -> change.menuSpinner.getCount() == 2 && "Nasi Uduk".equals(change.menuAwalInput.getText().toString()));
        change.btnShow.performClick();                                   // no new menu yet
        tapInDialog("Yes");
        await("the refusal", () -> dialogText().contains("Menu baru harus diisi"));
        tapInDialog("Ok");

        change.menuBaruInput.setText("nasi kuning");
        change.btnShow.performClick();
        tapInDialog("Yes");
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        await("the answer", () -> dialogText().contains("Menu sesi Pagi tanggal " + tomorrow + " diubah menjadi NASI KUNING"));
        tapInDialog("Ok");
        await("the changed menus", () -> "NASI KUNING".equals(String.valueOf(change.menuSpinner.getItemAtPosition(0))));
        JsonElement floor = call(token, "ServiceImPocket/ReadListOrder?tanggal=" + tomorrow + "&gedung=Mess%20Bougenville&lantai=2");
        assertEquals("NASI KUNING", floor.getAsJsonArray().get(0).getAsJsonObject().get("menu").getAsString());   // ORD-4
    }

    @Test
    public void aCheckinPermitNeedsItsNoteAndTimesAndIsSent() throws Exception {
        MessExGeoFormIjinActivity form = (MessExGeoFormIjinActivity) opened(signIn("p10002", "Welcome1"), "MSS10", MessExGeoFormIjinActivity.class);
        await("the destinations and purposes", () -> form.spinnerLoc.getCount() == 3 && form.category.getCount() == 3);
        form.btnSubmit.performClick();
        assertTrue(dialogText().contains("Silakan isi Deskripsi terlebih dahulu !"));
        tapInDialog("Ok");

        form.descField.setText("Belanja bulanan");
        form.btnSubmit.performClick();
        tapInDialog("Yes");
        assertTrue(dialogText().contains("Pastikan jam Keluar dan Masuk diisi!"));
        tapInDialog("OK");

        form.spinnerLoc.setSelection(2);
        form.edtStart.setText("08:00");
        form.edtStop.setText("17:30");
        form.btnSubmit.performClick();
        tapInDialog("Yes");
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        await("the answer", () -> dialogText().contains("Ijin checkin/out ke Kota Balikpapan tanggal " + tomorrow + " tersimpan"));
        JsonObject body = JsonParser.parseString(backend.received("ServiceImPocket/InsertTransijin").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("create", lastQuery("ServiceImPocket/InsertTransijin", "status"));
        assertEquals("Keluar Mess", body.get("keperluan").getAsString());
        assertEquals("08:00", body.get("cek_out").getAsString());
        assertEquals("17:30", body.get("cek_in").getAsString());
        assertEquals(tomorrow, body.get("tanggal_in").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
    }

    @Test
    public void thePeriodDashboardDrawsAMonthsDailyReadings() throws Exception {
        DashboardRealtimeIMSuhuPeriode screen = (DashboardRealtimeIMSuhuPeriode) opened(signIn("p10001", "Pama#2024"), "MSS11", DashboardRealtimeIMSuhuPeriode.class);
        assertEquals("Dashboard Suhu Periode", screen.getSupportActionBar().getTitle().toString());
        LocalDate today = LocalDate.now();
        String month = today.format(DateTimeFormatter.ofPattern("yyyyMM"));
        await("every room's month", () -> screen.spinnerMess.getCount() == 3 && screen.spinnerPeriode.getCount() == 3
                && screen.suhuChart.getData() != null && screen.humidityChart.getData() != null
                && screen.suhuText.getText().length() > 0);
        assertEquals("All", screen.spinnerKamar.getSelectedItem());
        assertEquals(month, lastQuery("ServiceImPocket/GetGrafikSuhuPeriodik", "periode"));
        assertEquals(today.getDayOfMonth(), screen.suhuChart.getData().getEntryCount());
        assertEquals(String.format("%02d", today.getDayOfMonth()), screen.messNames.get(today.getDayOfMonth() - 1));

        screen.spinnerMess.setSelection(1);                              // Mess Anggrek: its rooms
        await("the rooms", () -> screen.spinnerKamar.getCount() == 3 && "A-101".equals(lastQuery("ServiceImPocket/GetGrafikSuhuPeriodik", "kamar")));
        settle("ServiceImPocket/GetGrafikSuhuPeriodik");
        LocalDate before = today.minusMonths(1);
        screen.spinnerPeriode.setSelection(1);
        await("the month before", () -> before.format(DateTimeFormatter.ofPattern("yyyyMM")).equals(lastQuery("ServiceImPocket/GetGrafikSuhuPeriodik", "periode")));
        settle("ServiceImPocket/GetGrafikSuhuPeriodik");
        await("its days", () -> screen.suhuChart.getData() != null && screen.suhuChart.getData().getEntryCount() == before.lengthOfMonth()
                && screen.humidityChart.getData().getEntryCount() == before.lengthOfMonth());
        assertEquals("A-101", lastQuery("ServiceImPocket/GetSuhuRightNow", "kamar"));
    }

    @Test
    public void aPickupScanHandsOutTodaysOrderOnceAndARowOpensItsReview() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MessExCheckBarcode check = (MessExCheckBarcode) opened(token, "MSS12", MessExCheckBarcode.class);
        assertEquals("Form Check Barcode TorriTia", check.getSupportActionBar().getTitle().toString());
        await("the canteens and today's scans", () -> check.lokasiSpinner.getCount() == 2 && check.listAdapter != null);
        assertEquals("Mess Anggrek", check.lokasiSpinner.getItemAtPosition(0));            // "ALL" is left out
        assertEquals(1, check.listAdapter.getItemCount());                                   // yesterday's scan is not listed

        check.handleResult(new Result("10001", null, null, BarcodeFormat.QR_CODE));          // ORD-1: today's lunch at Mess Anggrek
        await("the pickup", () -> dialogText().contains("10001 Andi Saputra: orderan sesi Siang diterima di Mess Anggrek"));
        JsonObject body = JsonParser.parseString(backend.received("ServiceImPocket/ValidasiTorriTiaAzure").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Mess Anggrek", body.get("WORK_LOCATION").getAsString());
        tapInDialog("Ok");
        check.handleResult(new Result("10001", null, null, BarcodeFormat.QR_CODE));          // handed out already
        await("the second scan", () -> dialogText().contains("10001 Andi Saputra tidak ada orderan hari ini di Mess Anggrek"));
        tapInDialog("Ok");
        check.handleResult(new Result("p99999", null, null, BarcodeFormat.QR_CODE));
        await("the unknown nrp", () -> dialogText().contains("NRP P99999 tidak terdaftar"));

        MessExCheckBarcode again = (MessExCheckBarcode) opened(token, "MSS12", MessExCheckBarcode.class);
        await("today's scans", () -> again.listAdapter != null && again.listAdapter.getItemCount() == 3);
        again.searchField.setText("10001");
        await("the search", () -> again.listAdapter.getItemCount() == 2);
        MessBarcodeAdapter.MessBarcodeViewHolder row = (MessBarcodeAdapter.MessBarcodeViewHolder) again.listAdapter.onCreateViewHolder(again.pkhList, 0);
        again.listAdapter.onBindViewHolder(row, 0);
        assertEquals("Siang", row.periodeView.getText().toString());
        row.showButton.performClick();
        MessReviewTorritiaActivity review = Robolectric.buildActivity(MessReviewTorritiaActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("Andi Saputra", review.namaInput.getText().toString());
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd")), review.tanggalText.getText().toString());
        assertTrue(review.jamText.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(0xFF2ECC71, ((ColorDrawable) review.warnaLayout.getBackground()).getColor());
        again.listAdapter.onBindViewHolder(row, 1);
        row.showButton.performClick();
        review = Robolectric.buildActivity(MessReviewTorritiaActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals(0xFFFF0000, ((ColorDrawable) review.warnaLayout.getBackground()).getColor());
    }

    @Test
    public void theBusCardShowsTheCallersDataInItsColours() throws Exception {
        ReviewBusActivity card = (ReviewBusActivity) opened(signIn("p10001", "Pama#2024"), "MSS13", ReviewBusActivity.class);
        await("the card", () -> card.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, backend.received("ServiceImPocket/ReadDataSyvoRoKaryawan").size());
        assertEquals("10001", card.nrpEdit.getText().toString());
        assertEquals("Andi Saputra", card.namaEdit.getText().toString());
        assertEquals("Andi Saputra", card.namaEwaEdit.getText().toString());
        assertEquals("PLT", card.deptEdit.getText().toString());
        assertEquals("PLANT", card.companyEdit.getText().toString());
        assertEquals("DS", card.shiftEdit.getText().toString());
        assertEquals("Section Head Plant", card.nonomText.getText().toString());
        assertEquals(0xFF2E7D32, ((ColorDrawable) card.warnaLayout.getBackground()).getColor());
        assertEquals(0xFF1565C0, ((ColorDrawable) card.kartuLayout.getBackground()).getColor());

        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        ReviewBusActivity refused = Robolectric.buildActivity(ReviewBusActivity.class).setup().get();
        await("the refused card", () -> refused.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, backend.received("ServiceImPocket/ReadDataSyvoRoKaryawan").size());
        assertEquals("", refused.nrpEdit.getText().toString());
    }

    @Test
    public void theSupervisorApprovesAPermitFromTheDhList() throws Exception {
        MessExListMultiApprovalCheckIn list = (MessExListMultiApprovalCheckIn) opened(signIn("p10001", "Pama#2024"), "MSS14", MessExListMultiApprovalCheckIn.class);
        assertEquals("Approval Ijin DH", list.getSupportActionBar().getTitle().toString());
        await("today's permits waiting for the DH", () -> list.adapter != null);
        assertEquals("DH", lastQuery("ServiceImPocket/GetListMessStatusIjin", "status"));
        assertEquals(1, list.adapter.getItemCount());                    // IZN-1; IZN-2 waits for the PM
        CheckInMultiAdapter.CheckInMultiViewHolder row = permitRow(list, 0);
        assertEquals("10002 - Budi Hartono", row.nameText.getText().toString());
        assertEquals("Kota Balikpapan - Keluar Mess", row.areaText.getText().toString());
        assertEquals("Need Approval WAITING DH", row.statusRedText.getText().toString());
        assertEquals("1 hari 9 jam 30 menit", row.durationText.getText().toString());

        MessExGeoFormApprovalActivity form = permitForm(list, row);
        assertEquals("Approval Form", form.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, form.statusText.getVisibility());          // the row sends no statusijin for an approval
        assertEquals(View.INVISIBLE, form.pmLayout.getVisibility());
        assertEquals(View.VISIBLE, form.buttonLayout.getVisibility());
        assertEquals("17:30", form.startTimeField.getText().toString());       // the code shows cek_in there
        await("the permit's destination", () -> "Kota Balikpapan".equals(form.locationSpinner.getSelectedItem()));
        form.dhRemarkField.setText("silakan");
        form.submitButton.performClick();
        tapInDialog("Yes");
        await("the answer", () -> dialogText().contains("Ijin IZN-1 di-approve DH"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceImPocket/UpdateTransijin").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("DH", lastQuery("ServiceImPocket/UpdateTransijin", "status"));
        assertEquals("IZN-1", sent.get("pid").getAsString());
        assertEquals("silakan", sent.get("app_atasan_remark").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        MessExGeoFormApprovalActivity again = permitForm(list, row);      // the same permit approved twice is refused
        again.submitButton.performClick();
        tapInDialog("Yes");
        await("the refusal", () -> dialogText().contains("Ijin menunggu approval PM"));
        assertTrue(!again.isFinishing());
    }

    @Test
    public void thePmApprovesTheMarkedPermitsAtOnce() throws Exception {
        MessExListMultiApprovalCheckIn list = (MessExListMultiApprovalCheckIn) opened(signIn("p10001", "Pama#2024"), "MSS15", MessExListMultiApprovalCheckIn.class);
        await("today's permits waiting for the PM", () -> list.adapter != null);
        assertEquals(1, list.adapter.getItemCount());
        CheckInMultiAdapter shown = list.adapter;
        CheckInMultiAdapter.CheckInMultiViewHolder row = permitRow(list, 0);
        assertEquals("10003 - Dewi Anggraini", row.nameText.getText().toString());
        assertEquals(View.VISIBLE, row.rdCheckLayout.getVisibility());
        row.checkBox.setChecked(true);
        list.approveButton.performClick();
        await("the answer", () -> dialogText().contains("Berhasil Menyimpan Data!"));
        JsonArray sent = JsonParser.parseString(backend.received("ServiceImPocket/UpdateMessListApproval").get(0).getBody().readUtf8()).getAsJsonArray();
        assertEquals("PM", lastQuery("ServiceImPocket/UpdateMessListApproval", "status"));
        assertEquals(1, sent.size());
        assertEquals("IZN-2", sent.get(0).getAsJsonObject().get("pid").getAsString());
        tapInDialog("Ok");
        await("the list read again", () -> list.adapter != shown);
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());

        list.approveButton.performClick();                                // nothing marked: the backend refuses
        await("the refusal", () -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertTrue(!dialogText().contains("Berhasil Menyimpan Data!"));
        tapInDialog("Ok");
    }

    @Test
    public void theReviewShowsARejectionAndACompletedPermitOpensTheCheckinOut() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MessExListMultiApprovalCheckIn dh = (MessExListMultiApprovalCheckIn) opened(token, "MSS14", MessExListMultiApprovalCheckIn.class);
        await("the DH list", () -> dh.adapter != null);
        MessExGeoFormApprovalActivity form = permitForm(dh, permitRow(dh, 0));
        form.rejectButton.performClick();
        tapInDialog("Yes");
        await("the answer", () -> dialogText().contains("Ijin IZN-1 direject"));
        assertEquals("reject", lastQuery("ServiceImPocket/UpdateTransijin", "status"));

        MessExListMultiApprovalCheckIn review = (MessExListMultiApprovalCheckIn) opened(token, "MSS16", MessExListMultiApprovalCheckIn.class);
        await("the day's permits", () -> review.adapter != null);
        assertEquals(3, review.adapter.getItemCount());
        assertEquals(View.GONE, review.approveButton.getVisibility());
        CheckInMultiAdapter.CheckInMultiViewHolder rejected = permitRow(review, 0);
        assertEquals(View.GONE, rejected.rdCheckLayout.getVisibility());
        assertEquals("REJECT", rejected.statusRedText.getText().toString());
        CheckInMultiAdapter.CheckInMultiViewHolder completed = permitRow(review, 2);
        assertEquals(View.VISIBLE, completed.statusGreenLayout.getVisibility());

        MessExGeoFormApprovalActivity done = permitForm(review, completed);
        assertEquals("Review Form", done.getSupportActionBar().getTitle().toString());
        assertEquals("Diizinkan", done.statusText.getText().toString());
        assertEquals(View.GONE, done.buttonLayout.getVisibility());
        assertEquals(View.VISIBLE, done.absenLayout.getVisibility());
        done.absenButton.performClick();
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(MessExGeoInOutActivity.class.getName(), next.getComponent().getClassName());
        MessExGeoInOutActivity geo = Robolectric.buildActivity(MessExGeoInOutActivity.class, next).setup().get();
        await("the permit's destination, locked", () -> "Kota Balikpapan".equals(geo.destSpinner.getSelectedItem())
                && "Cuti Roster".equals(geo.purposeSpinner.getSelectedItem()));
        assertTrue(!geo.destSpinner.isEnabled());
    }

    @Test
    public void aCheckOutAndACheckInAreStoredOnceEachInsideTheMess() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MessExGeoInOutActivity geo = checkinOut(token);
        assertEquals("10001 - Andi Saputra", geo.nrpNameView.getText().toString());
        geo.outButton.performClick();                                   // no fix inside the area yet
        assertTrue(dialogText().contains("Anda belum masuk area Absen Online!"));
        tapInDialog("Ok");
        assertTrue(backend.received("ServiceImPocket/InsertCheckinMess").isEmpty());

        geo.locationListener.onLocationChanged(fix(-6.1980, 106.9155));
        assertEquals("Gerbang Mess Anggrek", geo.areaTextView.getText().toString());
        geo.outButton.performClick();
        await("the confirmation", () -> dialogText().contains("Perhatian !"));
        tapInDialog("OK");
        await("the stored check-out", () -> dialogText().contains("Silakan Keluar, Hati Hati di jalan :) !"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceImPocket/InsertCheckinMess").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("1", lastQuery("ServiceImPocket/InsertCheckinMess", "code"));
        assertEquals("IZN-3", sent.get("pid").getAsString());
        assertEquals("Gerbang Mess Anggrek", sent.get("domisili").getAsString());
        tapInDialog("Ok");
        assertTrue(geo.isFinishing());

        MessExGeoInOutActivity twice = checkinOut(token);
        twice.locationListener.onLocationChanged(fix(-6.1980, 106.9155));
        twice.outButton.performClick();
        await("the confirmation", () -> dialogText().contains("Perhatian !"));
        tapInDialog("OK");
        await("the refusal", () -> dialogText().contains("Gagal Koneksi kedatabase!"));
        tapInDialog("Ok");
        twice.inButton.performClick();
        await("the confirmation", () -> dialogText().contains("Perhatian !"));
        tapInDialog("OK");
        await("the stored check-in", () -> dialogText().contains("Silakan Masuk, Selamat datang kembali :) !"));
        assertEquals("0", lastQuery("ServiceImPocket/InsertCheckinMess", "code"));
    }

    @Test
    public void theLeaveCheckinOutRefusesACheckInBeforeTheCheckOutAndStoresTheCheckOut() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MessExGeoInOutCutiActivity geo = (MessExGeoInOutCutiActivity) opened(token, "MSS18", MessExGeoInOutCutiActivity.class);
        assertEquals("Checkin/out Mess Cuti", geo.getSupportActionBar().getTitle().toString());
        await("the permit and the leave lists", () -> geo.actionLayout.getVisibility() == View.VISIBLE
                && geo.locationSpinner.getCount() == 3 && geo.categorySpinner.getCount() == 3 && geo.nameText.getText().length() > 1);
        assertEquals("10001 - Andi Saputra", geo.nameText.getText().toString());
        assertEquals("Bandara Sepinggan", geo.locationSpinner.getItemAtPosition(1));
        assertEquals("Cuti Tahunan", geo.categorySpinner.getItemAtPosition(1));
        assertEquals("IZN-3", geo.remarkText);
        geo.onMapReady(doNothingMap());                                   // the map is there: the areas are read
        await("the mess areas", () -> geo.boundaryPolygons.size() == 1 && !backend.received("FPT/GetCheckinByNrpAzure").isEmpty());
        assertEquals("Gerbang Mess Anggrek", geo.areaNames.get(0));
        assertEquals("JIEP", lastQuery("ServiceImPocket/GetCheckinAreaMess", "district"));

        geo.outButton.performClick();                                   // no fix inside the area yet
        assertTrue(dialogText().contains("Anda belum masuk area Absen Online!"));
        tapInDialog("Ok");
        geo.locationListener.onLocationChanged(fix(-6.1980, 106.9155));
        assertEquals("Gerbang Mess Anggrek", geo.locationView.getText().toString());
        geo.inButton.performClick();                                    // a check-in before the check-out
        await("the confirmation", () -> dialogText().contains("Perhatian !"));
        tapInDialog("OK");
        await("the refusal", () -> dialogText().contains("Gagal Koneksi kedatabase!"));
        assertEquals("0", lastQuery("ServiceImPocket/InsertCheckinMess", "code"));
        tapInDialog("Ok");

        geo.outButton.performClick();
        await("the confirmation", () -> dialogText().contains("Perhatian !"));
        tapInDialog("OK");
        await("the stored check-out", () -> dialogText().contains("Silakan Keluar, Hati Hati di jalan :) !"));
        List<okhttp3.mockwebserver.RecordedRequest> posts = backend.received("ServiceImPocket/InsertCheckinMess");
        JsonObject sent = JsonParser.parseString(posts.get(posts.size() - 1).getBody().readUtf8()).getAsJsonObject();
        assertEquals("1", lastQuery("ServiceImPocket/InsertCheckinMess", "code"));
        assertEquals("IZN-3", sent.get("pid").getAsString());
        assertEquals("Kota Balikpapan", sent.get("mess_tujuan").getAsString());
        assertEquals("Cuti Roster", sent.get("keperluan").getAsString());
        assertEquals("Gerbang Mess Anggrek", sent.get("domisili").getAsString());
        tapInDialog("Ok");
        assertTrue(geo.isFinishing());
    }

    /** A GoogleMap over a delegate that draws nothing (no Play services under Robolectric); what it hands back does nothing either. */
    private GoogleMap doNothingMap() {
        return new GoogleMap((IGoogleMapDelegate) doNothing(IGoogleMapDelegate.class));
    }

    private Object doNothing(Class<?> type) {
        return java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == float.class) return 0f;
            if (answer == double.class) return 0d;
            if (answer == String.class) return "";
            if (answer.isInterface() && !answer.getName().startsWith("java.")) return doNothing(answer);
            return null;
        });
    }

    /** The check-in/out from its menu entry, its permit and areas answered, with a map for the location marker. */
    private MessExGeoInOutActivity checkinOut(String token) throws Exception {
        MessExGeoInOutActivity geo = (MessExGeoInOutActivity) opened(token, "MSS17", MessExGeoInOutActivity.class);
        await("the permit and the areas", () -> geo.actionLayout.getVisibility() == View.VISIBLE && geo.areaPolygons.size() == 1
                && geo.destSpinner.getCount() == 3 && geo.nrpNameView.getText().length() > 1);
        geo.map = new GoogleMap((IGoogleMapDelegate) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == float.class) return 0f;
                    return null;                                          // no map drawn under Robolectric
                }));
        return geo;
    }

    private static Location fix(double lat, double lng) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** A permit row of the list as its adapter binds it. */
    private static CheckInMultiAdapter.CheckInMultiViewHolder permitRow(MessExListMultiApprovalCheckIn list, int position) {
        CheckInMultiAdapter.CheckInMultiViewHolder holder =
                (CheckInMultiAdapter.CheckInMultiViewHolder) list.adapter.onCreateViewHolder(list.list, 0);
        list.adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * CheckInAdapter and CheckInAdapter2 show the permit rows of a list that is in no file: here on a plain activity,
     * with the day's permits as GetListMessStatusIjin answers them.
     */
    @Test
    public void thePermitRowsShowTheirStateAndOpenTheirForm() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        List<ClsIzin> permits = ApiContainer.createAuthService().getListMessStatusIjin(token, today, "review").execute().body();
        assertEquals(3, permits.size());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        List<ClsIzin> picked = new ArrayList<>();
        CheckInAdapter review = new CheckInAdapter(host, permits, "review", picked::add);
        CheckInAdapter.CheckInViewHolder waiting = (CheckInAdapter.CheckInViewHolder) review.onCreateViewHolder(list, 0);
        review.onBindViewHolder(waiting, 0);
        assertEquals("10002 - Budi Hartono", waiting.nameText.getText().toString());
        assertEquals("Kota Balikpapan - Keluar Mess", waiting.areaText.getText().toString());
        assertEquals("Need Approval WAITING DH", waiting.statusRedText.getText().toString());
        assertEquals("1 hari 9 jam 30 menit", waiting.durationText.getText().toString());
        waiting.itemView.performClick();                                   // the row hands its permit to the host
        assertEquals("IZN-1", picked.get(0).getPid());
        CheckInAdapter.CheckInViewHolder done = (CheckInAdapter.CheckInViewHolder) review.onCreateViewHolder(list, 0);
        review.onBindViewHolder(done, 2);
        assertEquals(View.VISIBLE, done.statusGreenLayout.getVisibility());
        review.onBindViewHolder(waiting, 1);                               // the first holder reused for IZN-2
        waiting.itemView.performClick();
        assertEquals("IZN-2", picked.get(1).getPid());
        done.rootLayout.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MessExGeoFormApprovalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("review", next.getStringExtra("status"));
        assertEquals("IZN-3", next.getStringExtra("pid"));
        MessExGeoFormApprovalActivity form = Robolectric.buildActivity(MessExGeoFormApprovalActivity.class, next).setup().get();
        assertEquals("Review Form", form.getSupportActionBar().getTitle().toString());

        CheckInAdapter approval = new CheckInAdapter(host, permits, "approval", picked::add);
        CheckInAdapter.CheckInViewHolder pm = (CheckInAdapter.CheckInViewHolder) approval.onCreateViewHolder(list, 0);
        approval.onBindViewHolder(pm, 1);                                  // approved by the DH: the PM's step
        pm.rootLayout.performClick();
        assertEquals("PM", shadowOf(host).getNextStartedActivity().getStringExtra("status"));
        approval.getFilter().filter("T09:00");                             // a time searched: IZN-2 goes out at 09:00
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, approval.getItemCount());
        assertEquals("IZN-2", approval.filteredList.get(0).getPid());

        CheckInAdapter own = new CheckInAdapter(host, permits, "ijin", picked::add);
        CheckInAdapter.CheckInViewHolder mine = (CheckInAdapter.CheckInViewHolder) own.onCreateViewHolder(list, 0);
        own.onBindViewHolder(mine, 2);
        mine.rootLayout.performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(MessExGeoFormIjinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(today, next.getStringExtra("tanggal"));

        permits.get(1).setCek_in(null);                                    // IZN-2 out, not back yet
        permits.get(0).setCek_in(null);
        permits.get(0).setCek_out(null);                                   // IZN-1 not gone yet
        review.onBindViewHolder(waiting, 1);                               // IZN-2 not back: its old duration goes
        assertEquals("", waiting.durationText.getText().toString());
        CheckInAdapter2 position = new CheckInAdapter2(host, permits, "review", null);
        String[] states = {"Belum Berangkat", "Sedang Di Luar", "Sudah Kembali"};
        for (int i = 0; i < 3; i++) {
            CheckInAdapter2.CheckInViewHolder row = (CheckInAdapter2.CheckInViewHolder) position.onCreateViewHolder(list, 0);
            position.onBindViewHolder(row, i);
            TextView state = i == 2 ? row.txtStatusGreen : row.txtStatusRed;
            assertEquals(states[i], state.getText().toString());
            if (i == 0) assertEquals("- / -", row.txtJamCheckIn.getText().toString());
            if (i == 2) assertEquals("1 hari 11 jam 0 menit", row.txtDurasi.getText().toString());
        }
        CheckInAdapter2.CheckInViewHolder reused = (CheckInAdapter2.CheckInViewHolder) position.onCreateViewHolder(list, 0);
        position.onBindViewHolder(reused, 2);
        position.onBindViewHolder(reused, 1);                              // IZN-2 still out: IZN-3's duration goes
        assertEquals("", reused.txtDurasi.getText().toString());
        position.getFilter().filter("T09:00");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, position.getItemCount());
    }

    /** The approval form a row opens. */
    private static MessExGeoFormApprovalActivity permitForm(MessExListMultiApprovalCheckIn list, CheckInMultiAdapter.CheckInMultiViewHolder row) {
        row.rootLayout.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MessExGeoFormApprovalActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MessExGeoFormApprovalActivity.class, next).setup().get();
    }

    /** A tile of the TorriTia menu tapped, and the screen it starts. */
    private static Activity fromTile(MessExcellentMenu hub, View tile, Class<? extends Activity> screen) {
        tile.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Tomorrow's orders close at 22:00: a run in the minutes before it waits until the hour has passed. */
    private static void waitOutTheOrderHour() throws InterruptedException {
        while (!LocalTime.now().isBefore(LocalTime.of(21, 58)) && LocalTime.now().isBefore(LocalTime.of(22, 0, 30))) Thread.sleep(1000);
    }

    /** A row of the history as the list binds it. */
    private static ExcellentOrderHistoryAdapter.ExcellentOrderHistoryViewHolder row(MessExReviewOrderHistoryPerNrp screen, int position) {
        ExcellentOrderHistoryAdapter adapter = (ExcellentOrderHistoryAdapter) screen.orderList.getAdapter();
        ExcellentOrderHistoryAdapter.ExcellentOrderHistoryViewHolder holder =
                (ExcellentOrderHistoryAdapter.ExcellentOrderHistoryViewHolder) adapter.onCreateViewHolder(screen.orderList, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void segarBugarReadsTheCallersExerciseKindsAndSearchesThem() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        new SecurePreferences(app()).putString2("nrp", "p10001");          // as LoginNewCallback keeps the user name
        IMSegarBugar screen = (IMSegarBugar) opened(token, "MSS19", IMSegarBugar.class);
        await("the exercise kinds", () -> screen.searchAdapter != null);
        assertEquals("p10001", lastQuery("ServiceImPocket/ReadListOlahraga", "nrp"));
        assertEquals(8, screen.searchAdapter.getItemCount());
        assertEquals("Tenis", screen.searchAdapter.items.get(0).getJenis_olahraga());
        assertEquals(View.VISIBLE, screen.menuList.getVisibility());
        assertNull(screen.menuList.getAdapter());                        // FreshGoodsCallback never sets it (the code's own)

        screen.searchField.setText("BU");
        await("the search", () -> screen.searchAdapter.getItemCount() == 1);
        assertEquals("Bulu Tangkis", screen.searchAdapter.items.get(0).getJenis_olahraga());
        screen.searchField.setText("");
        await("the whole list again", () -> screen.searchAdapter.getItemCount() == 8);

        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        new SecurePreferences(app()).putString2("token", "expired");
        IMSegarBugar refused = Robolectric.buildActivity(IMSegarBugar.class).setup().get();
        await("the refused call", () -> backend.received("ServiceImPocket/ReadListOlahraga").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(refused.searchAdapter);
    }

    @Test
    public void thePackReviewSendsTheCallersConfirmationAndReadsTheCardAgain() throws Exception {
        String token = signIn("p10002", "Welcome1");
        ReviewSyvoRoActivity review = (ReviewSyvoRoActivity) opened(token, "MSS20", ReviewSyvoRoActivity.class);
        await("the card", () -> review.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("10002", review.nrpEdit.getText().toString());
        assertEquals(View.VISIBLE, review.konfirmasiButton.getVisibility());
        assertEquals(1, backend.received("ServiceImPocket/ReadDataSyvoRoKaryawan").size());

        review.konfirmasiButton.performClick();
        await("the card read again", () -> backend.received("ServiceImPocket/ReadDataSyvoRoKaryawan").size() == 2);
        List<okhttp3.mockwebserver.RecordedRequest> sent = backend.received("ServiceImPocket/InsertPocketSyvoRoKonfirmasi");
        assertEquals(1, sent.size());
        assertEquals("POST", sent.get(0).getMethod());
        assertEquals(token, sent.get(0).getHeader("Authorization"));
        await("the card filled again", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("10002", review.nrpEdit.getText().toString());
    }

    private String lastQuery(String path, String name) {
        List<okhttp3.mockwebserver.RecordedRequest> calls = backend.received(path);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).getRequestUrl().queryParameter(name);
    }

    private static void tapInDialog(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogText());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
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

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = post("token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        new SecurePreferences(app()).putString2("name", reply.get("name").getAsString());
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("username", user).putString("district", reply.get("district").getAsString())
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

    private JsonElement post(String path, String json) throws Exception {
        return post(null, path, json);
    }

    private JsonElement post(String token, String path, String json) throws Exception {
        Request.Builder builder = new Request.Builder().url(backend.url() + "core.company.example/api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) builder.header("Authorization", token);
        Request request = builder.build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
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
    public void aPickupScanAfterTheSessionEndedIsToldAsASystemProblem() throws Exception {
        MessExCheckBarcode check = (MessExCheckBarcode) opened(signIn("p10001", "Pama#2024"), "MSS12", MessExCheckBarcode.class);
        await("the canteens and today's scans", () -> check.lokasiSpinner.getCount() == 2 && check.listAdapter != null);
        backend.endSessions();                                            // the scan is refused (401): no body
        check.handleResult(new Result("10001", null, null, BarcodeFormat.QR_CODE));
        await("the notice", () -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("ServiceImPocket/ValidasiTorriTiaAzure").size());
    }

    @Test
    public void aLeaveRequestAfterTheSessionEndedIsToldAsASystemProblem() throws Exception {
        PageFormCutiActivity form = (PageFormCutiActivity) opened(signIn("p10001", "Pama#2024"), "MSS03", PageFormCutiActivity.class);
        await("the employee's leave data", () -> "10001".equals(form.nrpView.getText().toString()));
        pickDate(form.datePickLayout, LocalDate.now().plusDays(10));
        form.yearlyLeaveInput.setText("2");
        form.edtTujuan.setText("Bandung");
        form.edtNohp.setText("081234567890");
        backend.endSessions();                                            // the request is refused (401): no body
        form.btnSubmit.performClick();
        tapInDialog("Yes");
        await("the notice", () -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("ServiceImPocket/SubmitCutiMobile").size());
    }

    @Test
    public void aCheckinPermitAfterTheSessionEndedIsToldAsASystemProblem() throws Exception {
        MessExGeoFormIjinActivity form = (MessExGeoFormIjinActivity) opened(signIn("p10002", "Welcome1"), "MSS10", MessExGeoFormIjinActivity.class);
        await("the destinations and purposes", () -> form.spinnerLoc.getCount() == 3 && form.category.getCount() == 3);
        form.descField.setText("Belanja bulanan");
        form.spinnerLoc.setSelection(2);
        form.edtStart.setText("08:00");
        form.edtStop.setText("17:30");
        backend.endSessions();                                            // the permit is refused (401): no body
        form.btnSubmit.performClick();
        tapInDialog("Yes");
        await("the notice", () -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("ServiceImPocket/InsertTransijin").size());
    }

    @Test
    public void thePerDateDashboardShowsTheRoomsHumidityInPercentAndItsTime() throws Exception {
        DashboardRealtimeIMSuhuPerTanggal screen = (DashboardRealtimeIMSuhuPerTanggal) opened(signIn("p10002", "Welcome1"), "MSS02", DashboardRealtimeIMSuhuPerTanggal.class);
        await("the room's reading", () -> screen.humidityText.getText().length() > 0 && screen.lastUpdateText.getText().length() > 0);
        assertTrue(screen.humidityText.getText().toString(), screen.humidityText.getText().toString().matches("\\d+ %"));
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm", Locale.getDefault());
        java.time.LocalDateTime now = java.time.LocalDateTime.now();      // the reading is taken at the current minute
        String at = screen.lastUpdateText.getText().toString();
        assertTrue(at, at.equals(now.format(shown)) || at.equals(now.minusMinutes(1).format(shown)));
    }

    @Test
    public void aRemovalRefusedForAnExpiredSessionShowsTheSystemError() throws Exception {
        MessExReviewOrderHistoryPerNrp screen = (MessExReviewOrderHistoryPerNrp) opened(signIn("p10001", "Pama#2024"), "MSS07", MessExReviewOrderHistoryPerNrp.class);
        await("the caller's orders", () -> screen.orderList.getAdapter() != null && screen.orderList.getAdapter().getItemCount() == 3);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();   // the session runs out
        row(screen, 0).rvHapus.performClick();
        tapInDialog("Yes");
        await("the refusal's answer", () -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("ServiceImPocket/HapusOrderanTorriTia").size());
    }

    @Test
    public void theRealtimeDashboardShowsTheHumidityInPercent() throws Exception {
        DashboardRealtimeIMSuhu screen = (DashboardRealtimeIMSuhu) opened(signIn("p10001", "Pama#2024"), "MSS01", DashboardRealtimeIMSuhu.class);
        await("the first room's reading", () -> screen.humidityText.getText().length() > 0);
        assertTrue(screen.humidityText.getText().toString(), screen.humidityText.getText().toString().matches("\\d+ %"));
    }

    @Test
    public void aScanRefusedForAnExpiredSessionShowsTheSystemError() throws Exception {
        VaksinCheckBarcode check = (VaksinCheckBarcode) opened(signIn("p10001", "Pama#2024"), "MSS04", VaksinCheckBarcode.class);
        await("the choices", () -> check.vaksinSpinner.getCount() == 5 && check.spinner.getCount() == 3);
        check.vaksinSpinner.setSelection(1);
        check.spinner.setSelection(1);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();   // the session runs out
        scan(check, "10002");
        await("the refusal's answer", () -> dialogText().contains("Maaf ada kendala pada sistem"));
    }
}
