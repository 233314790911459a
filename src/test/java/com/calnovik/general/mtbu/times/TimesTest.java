package com.calnovik.general.mtbu.times;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.start;
import static com.calnovik.general.mtbu.pac.PacTest.tap;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.TimesheetMenuBackup;
import com.calnovik.general.TimesheetMenuOld;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.mtbu.times.activity.TimesApprovalMyTimesheet;
import com.calnovik.general.mtbu.times.activity.TimesApprovalStatus;
import com.calnovik.general.mtbu.times.activity.TimesDashboardReviewDaily;
import com.calnovik.general.mtbu.times.activity.TimesDashboardReviewHMBulanan;
import com.calnovik.general.mtbu.times.activity.TimesDeviasiHMOLvsManual;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;
import com.calnovik.general.mtbu.times.activity.TimesInputMyTimesheet;
import com.calnovik.general.mtbu.times.activity.TimesInputMyTimesheetNew;
import com.calnovik.general.mtbu.times.activity.TimesListP2H;
import com.calnovik.general.mtbu.times.activity.TimesListP2HApproval;
import com.calnovik.general.mtbu.times.activity.TimesListP2HNewDay;
import com.calnovik.general.mtbu.times.activity.TimesMonitoringBit;
import com.calnovik.general.mtbu.times.activity.TimesP2H;
import com.calnovik.general.mtbu.times.activity.TimesP2HApproval;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;
import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;
import com.calnovik.general.mtbu.times.activity.TimesTab;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDay;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheet;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNew;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDayDrilling;
import com.calnovik.general.mtbu.times.activity.TimesTabDrilling;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.onepama.table.general.tbl_times_my_produksi;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.calnovik.onepama.table.general.tbl_times_r_shift;
import com.calnovik.onepama.table.general.tbl_times_r_unit;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import app.auth.account.ModuleLauncher;
import app.callbacks.ServerConfig.ApiUrls;
import app.times.listener.TimesSyncHelper;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * IM Times with the stand-in backend running: the home menu's entry TMS01 (the FU Bandara dashboard of a picked day, as
 * a web page), and the day timesheet's header form as the My Timesheet list's add button opens it (shifts and units of
 * the district, the unit's last HM akhir as the next HM awal, the header saved); then the form's HM rules and a header
 * that another user has already saved, refused by the backend; the BIT monitoring of the drilling units after the timesheet
 * menu's master sync, and another district's drill left in the phone's tables, refused; the drilling production form
 * (TMS02) on today's header of a drill, its entry handed back by the next sync, its own checks and an unknown header refused;
 * the production form of an excavator (TMS03) with its account codes, fronts and disposals, and its own checks; the P2H list
 * (TMS04) and its form, a report started for a unit and its three steps with no fourth; the older P2H list (TMS05) and its
 * form on the synced units, a report saved, listed and deleted, the add button's master sync and a row's report of its day;
 * the approval of today's header of a dozer (TMS06): its WH, delays and breakdowns against the shift's 12 hours, an empty
 * remark refused on the phone, the approval kept and a second one refused by the backend; the P2H approval list (TMS07): a
 * report opened from its row, refused while it stops at the break, approved once it is whole, and a second approval refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TimesTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void startBackend() throws Exception {
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /** Signs in and keeps what LoginNew keeps in "opage" (token, session end, district, nrp). */
    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("expired_date", reply.get("expired_date").getAsString())
                .putString("district", reply.get("district").getAsString()).putString("nrp", user.substring(1)).commit();
    }

    /** Opens the home menu's entry as AdapterMenuHome does. */
    private Activity menuEntry(String id) throws Exception {
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (id.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    private static void pickDate(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String page(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.code() + " " + response.body().string();
        }
    }

    @Test
    public void theFuBandaraDashboardOpensForThePickedDay() throws Exception {
        TimesInputMyTimesheet input = (TimesInputMyTimesheet) menuEntry("TMS01");
        assertEquals("Input Data IM Times", input.getSupportActionBar().getTitle());
        assertEquals(input.date, new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()));

        input.datePickView.performClick();
        pickDate(-1);
        assertEquals(day(-1, "dd-MMM-yyyy"), input.dateEdit.getText().toString());
        input.submitButton.performClick();
        Intent web = shadowOf(input).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Dashboard FU Bandara", web.getStringExtra("header"));
        String url = web.getStringExtra("urls");
        assertEquals(ApiUrls.reportUrl + "DashboardFTWSite/FollowupBandara?token=" + token + "&tanggal=" + day(-1, "yyyyMMdd"), url);

        // the page the web view opens: yesterday's follow-ups of the caller's district (JIEP)
        String shown = page(url);
        assertTrue(shown, shown.startsWith("200 ") && shown.contains("Teguh Wibowo") && shown.contains("1 karyawan"));
        assertTrue(shown, !shown.contains("Rahmat Hidayat") && !shown.contains("Wahyu Santoso"));
        assertTrue(page(url.replace(token, "expired")).startsWith("401 "));
    }

    /** The header form as the My Timesheet list's add button opens it, with the shifts and units loaded. */
    private TimesInputDataHeaderNewDay headerForm() throws Exception {
        TimesInputDataHeaderNewDay form = start(new Intent(RuntimeEnvironment.getApplication(), TimesInputDataHeaderNewDay.class));
        waitFor(() -> form.shiftSpinner.getAdapter() != null && form.units.size() == 5);
        return form;
    }

    /** Opens the unit picker and taps the unit's row; waits for its last HM akhir to fill HM awal. */
    private void pickUnit(TimesInputDataHeaderNewDay form, String unit) throws Exception {
        int asked = backend.received("ServiceTimes/ReadHmAkhirAzure").size();
        form.pickUnitLayout.performClick();
        RecyclerView list = form.unitPopup.getContentView().findViewById(R.id.rv_gl);
        List<String> shown = rows(list);
        int row = -1;
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).contains("UNIT : " + unit)) row = i;
        assertTrue(shown.toString(), row >= 0);
        list.getChildAt(row).performClick();
        waitFor(() -> backend.received("ServiceTimes/ReadHmAkhirAzure").size() == asked + 1);
        // the answer reaches the form later on a loaded machine; each unit picked here has a header
        waitFor(() -> form.etHmAwal.length() > 0);
        assertEquals(unit, form.etUnit.getText().toString());
        assertTrue(!form.unitPopup.isShowing());
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    @Test
    public void aDayHeaderIsSavedAndTheUnitsNextHeaderStartsAtItsHmAkhir() throws Exception {
        TimesInputDataHeaderNewDay form = headerForm();
        assertEquals("Shift 1", form.shiftSpinner.getSelectedItem().toString());
        assertEquals(2, form.shiftSpinner.getAdapter().getCount());
        pickUnit(form, "DT3021");
        // the unit's latest header (yesterday, shift 2) ended at HM 10258
        assertEquals("10258.0", form.etHmAwal.getText().toString());

        form.etHmAkhir.setText("10269.5");
        form.etLokasi.setText("Pit 2 Selatan");
        form.etRitasi.setText("11");
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Data header berhasil disimpan"));
        JsonObject saved = body(backend.received("ServiceTimes/InsertDataHeaderAzure").get(0));
        assertEquals("JI" + form.tanggalYmd + "Shift 1DT3021", saved.get("ProduksiKode").getAsString());
        assertEquals(10258.0, saved.get("hm_awal").getAsDouble(), 0);
        assertEquals(10269.5, saved.get("hm_akhir").getAsDouble(), 0);
        assertEquals(11, saved.get("ritasi").getAsInt());
        assertEquals("Pit 2 Selatan", saved.get("lokasi").getAsString());
        tap("Ok");
        assertTrue(form.isFinishing());

        // the next header of the unit starts where the saved one ended
        TimesInputDataHeaderNewDay next = headerForm();
        pickUnit(next, "DT3021");
        assertEquals("10269.5", next.etHmAwal.getText().toString());
    }

    @Test
    public void theFormChecksTheHmAndTheBackendRefusesAHeaderSavedByAnotherUser() throws Exception {
        TimesInputDataHeaderNewDay form = headerForm();
        pickUnit(form, "EX2007");
        // the unit's latest header is today's (a contractor's) one, ended at HM 5540
        assertEquals("5540.0", form.etHmAwal.getText().toString());

        form.etHmAkhir.setText("5550");
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));
        ShadowDialog.getLatestDialog().dismiss();
        form.etLokasi.setText("Pit 3");
        form.etRitasi.setText("9");
        form.etHmAkhir.setText("5560");
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan HM akhir tidak over!"));
        ShadowDialog.getLatestDialog().dismiss();
        form.etHmAkhir.setText("5530");
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan HM Akhir lebih besar dari HM Awal!"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, backend.received("ServiceTimes/InsertDataHeaderAzure").size());

        // yesterday's shift 1 header of EX2007 was saved by 10003: the same produksi code is refused
        form.dateButton.performClick();
        pickDate(-1);
        assertEquals(day(-1, "yyyyMMdd"), form.tanggalYmd);
        form.etHmAkhir.setText("5550");
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("sudah diinput oleh NRP 10003"));
        assertEquals(1, backend.received("ServiceTimes/InsertDataHeaderAzure").size());
        tap("Ok");
        assertTrue(form.isFinishing());
    }

    @Test
    public void anHmAkhirWithoutHmAwalAsksForAllFields() throws Exception {
        TimesInputDataHeaderNewDay form = headerForm();
        form.etHmAkhir.setText("5550");
        form.etLokasi.setText("Pit 3");
        form.etRitasi.setText("9");
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));
        assertEquals(0, backend.received("ServiceTimes/InsertDataHeaderAzure").size());
    }

    @Test
    public void theDailyReviewListsTheHeadersOfTheDayAndCompanyWithTheirOnlineHmCheck() throws Exception {
        TimesDashboardReviewDaily review = start(new Intent(RuntimeEnvironment.getApplication(), TimesDashboardReviewDaily.class));
        waitFor(() -> review.spinnerCompany.getAdapter() != null && review.recyclerView.getAdapter() != null);
        assertEquals("Review Timesheet Daily", review.getSupportActionBar().getTitle());
        assertEquals(2, review.spinnerCompany.getAdapter().getCount());
        assertEquals("PT PAMA EXAMPLE", review.spinnerCompany.getSelectedItem().toString());
        assertEquals(day(0, "yyyyMMdd"), last(backend.received("ServiceTimes/DashboardReviewDailyAzure")).getRequestUrl().queryParameter("tanggal"));
        List<String> today = rows(review.recyclerView);
        assertEquals(today.toString(), 1, today.size());
        assertTrue(today.get(0), today.get(0).contains("[10003][Dewi Anggraini]") && today.get(0).contains("[DZ1105 (Shift 1)]") && today.get(0).contains("[Sesuai]"));

        // yesterday: the company list is asked again, and its new adapter asks for the day's review
        int asked = backend.received("ServiceTimes/DashboardReviewDailyAzure").size();
        review.pickDateLayout.performClick();
        pickDate(-1);
        waitFor(() -> backend.received("ServiceTimes/DashboardReviewDailyAzure").size() > asked
                && review.recyclerView.getAdapter() != null && review.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(day(-1, "yyyyMMdd"), last(backend.received("ServiceTimes/DashboardReviewDailyAzure")).getRequestUrl().queryParameter("tanggal"));
        List<String> yesterday = rows(review.recyclerView);
        assertTrue(yesterday.toString(), yesterday.get(0).contains("[10001][Andi Saputra]") && yesterday.get(0).contains("[Deviasi]"));
        assertTrue(yesterday.toString(), yesterday.get(1).contains("[EX2007 (Shift 1)]") && yesterday.get(1).contains("[Sesuai]"));

        review.searchInput.setText("andi");
        waitFor(() -> review.adapter.getItemCount() == 1);
        assertTrue(rows(review.recyclerView).get(0).contains("Andi Saputra"));

        // the contractor had no header yesterday
        review.spinnerCompany.setSelection(1);
        waitFor(() -> review.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("PT KONTRAKTOR SATU", last(backend.received("ServiceTimes/DashboardReviewDailyAzure")).getRequestUrl().queryParameter("company"));
    }

    @Test
    public void theMonthlyHmDashboardShowsTheCallersHeadersAndTotalOfTheNewestMonth() throws Exception {
        SecurePreferences secure = new SecurePreferences(RuntimeEnvironment.getApplication());
        secure.putString2("token", token);
        secure.putString2("nrp", "10001");
        secure.putString2("name", "Andi Saputra");
        TimesDashboardReviewHMBulanan monthly = start(new Intent(RuntimeEnvironment.getApplication(), TimesDashboardReviewHMBulanan.class));
        waitFor(() -> monthly.spinnerPeriode.getAdapter() != null && monthly.totalOvgText.getText().length() > 0);
        assertEquals("10001 - Andi Saputra", monthly.nameText.getText().toString());

        // p10001's headers: two days ago 11.5 HM, yesterday 10.5 HM; the months they fall in, the newest first
        String newest = day(-1, "yyyyMM");
        boolean oneMonth = newest.equals(day(-2, "yyyyMM"));
        assertEquals(oneMonth ? 1 : 2, monthly.spinnerPeriode.getAdapter().getCount());
        assertEquals(newest, monthly.spinnerPeriode.getSelectedItem().toString());
        List<String> shown = rows(monthly.recyclerView);
        assertEquals(shown.toString(), oneMonth ? 2 : 1, shown.size());
        assertTrue(shown.toString(), shown.get(0).contains("[" + day(-1, "yyyyMMdd") + "][Shift 2]") && shown.get(0).contains("[10.5]"));
        assertEquals(oneMonth ? "22.0" : "10.5", monthly.totalOvgText.getText().toString());
        assertEquals(newest, last(backend.received("ServiceTimes/ReadMonthlyHMAzure")).getRequestUrl().queryParameter("periode"));
    }

    @Test
    public void theDeviationListAsksWithTheScreensPeriodAndCompanyAndShowsNoData() throws Exception {
        TimesDeviasiHMOLvsManual deviasi = start(new Intent(RuntimeEnvironment.getApplication(), TimesDeviasiHMOLvsManual.class));
        waitFor(() -> backend.received("ServiceTimes/ReadDeviasiTimesheetAzure").size() == 1 && deviasi.noDataLayout.getVisibility() == View.VISIBLE);
        // the screen's period format and company names are empty strings in its code: no header matches them
        RecordedRequest asked = backend.received("ServiceTimes/ReadDeviasiTimesheetAzure").get(0);
        assertEquals("", asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("", asked.getRequestUrl().queryParameter("company"));
        assertNull(deviasi.recyclerView.getAdapter());
    }

    /** The timesheet menu's "Sync Data Master" (TimesheetMenuOld runs TimesSyncHelper.syncMaster on its screen). */
    private static void syncMaster() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        new TimesSyncHelper(menu).syncMaster();
        waitFor(() -> dialogText().contains("Sync Data Master Success!"));
        tap("Ok");
    }

    /** Monitoring BIT as the timesheet menu opens it, once its drilling unit spinner has asked for the first unit's bit. */
    private TimesMonitoringBit bitScreen() throws Exception {
        int asked = backend.received("ServiceTimes/ReadDataUnitDrilling").size();
        TimesMonitoringBit bit = start(new Intent(RuntimeEnvironment.getApplication(), TimesMonitoringBit.class));
        waitFor(() -> backend.received("ServiceTimes/ReadDataUnitDrilling").size() > asked);
        return bit;
    }

    @Test
    public void theBitMonitoringOffersTheSyncedDrillsAndSavesTheBitOfTheUnitPicked() throws Exception {
        syncMaster();
        // the master data of p10001's district: its 5 units and 2 shifts, and p10001's headers as local timesheets
        assertEquals(5, SugarRecord.count(tbl_times_r_unit.class));
        assertEquals(2, SugarRecord.count(tbl_times_r_shift.class));
        assertEquals(2, SugarRecord.count(tbl_times_my_timesheet.class));

        TimesMonitoringBit bit = bitScreen();
        assertEquals("Monitoring BIT", bit.getSupportActionBar().getTitle());
        // only the drilling units are offered
        assertEquals(2, bit.unitSpinner.getAdapter().getCount());
        assertEquals("DR1201", bit.unitSpinner.getSelectedItem().toString());
        assertEquals("DR1201", last(backend.received("ServiceTimes/ReadDataUnitDrilling")).getRequestUrl().queryParameter("nrp"));
        waitFor(() -> bit.snField.getText().toString().equals("SB-7731"));
        assertEquals("Button 6.5 in", bit.typeField.getText().toString());
        assertEquals("Sandvik", bit.brandField.getText().toString());

        // DR1208 has no bit yet: its fields come back empty; the bit typed in is saved on it
        bit.unitSpinner.setSelection(1);
        waitFor(() -> "DR1208".equals(last(backend.received("ServiceTimes/ReadDataUnitDrilling")).getRequestUrl().queryParameter("nrp"))
                && bit.snField.length() == 0);
        bit.typeField.setText("Button 5.5 in");
        bit.brandField.setText("Mitsubishi");
        bit.snField.setText("MB-0412");
        bit.submitButton.performClick();
        waitFor(() -> dialogText().contains("Data tersimpan ke server!"));
        JsonObject sent = body(backend.received("ServiceTimes/UpdateUnitDrilling").get(0));
        assertEquals("DR1208", sent.get("unit").getAsString());
        assertEquals("MB-0412", sent.get("dr_sn").getAsString());

        // Ok reads the unit's bit again: what the server now holds
        bit.typeField.setText("");
        bit.snField.setText("");
        int asked = backend.received("ServiceTimes/ReadDataUnitDrilling").size();
        tap("Ok");
        waitFor(() -> backend.received("ServiceTimes/ReadDataUnitDrilling").size() > asked && bit.snField.length() > 0);
        assertEquals("MB-0412", bit.snField.getText().toString());
        assertEquals("Button 5.5 in", bit.typeField.getText().toString());

        // the next screen opened shows it too
        TimesMonitoringBit again = bitScreen();
        again.unitSpinner.setSelection(1);
        waitFor(() -> "Mitsubishi".equals(again.brandField.getText().toString()));
    }

    @Test
    public void aDrillOfAnotherDistrictLeftInThePhonesTablesIsRefused() throws Exception {
        // p10002 (MTBU) synced on this phone, then p10001 (JIEP) signs in and opens the monitoring without a new sync
        signIn("p10002", "Welcome1");
        syncMaster();
        signIn("p10001", "Pama#2024");
        TimesMonitoringBit bit = bitScreen();
        assertEquals(1, bit.unitSpinner.getAdapter().getCount());
        assertEquals("DR2201", bit.unitSpinner.getSelectedItem().toString());
        // the server does not give another district's bit: the fields stay empty
        assertEquals(0, bit.snField.length());

        bit.typeField.setText("Tricone 7.9 in");
        bit.brandField.setText("Epiroc");
        bit.snField.setText("EP-2000");
        bit.submitButton.performClick();
        waitFor(() -> dialogText().contains("Unit DR2201 bukan unit drilling district ini"));
        assertEquals(1, backend.received("ServiceTimes/UpdateUnitDrilling").size());
    }

    @Test
    public void aBitSubmitWithNoDrillOnThePhoneSendsNothing() throws Exception {
        // no master sync yet: the phone holds no drilling unit to offer
        TimesMonitoringBit bit = start(new Intent(RuntimeEnvironment.getApplication(), TimesMonitoringBit.class));
        assertEquals(0, bit.unitSpinner.getAdapter().getCount());
        bit.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, backend.received("ServiceTimes/UpdateUnitDrilling").size());
    }

    /** Sets the time picker that the tapped field opened and confirms it. */
    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the form's sumber or material popup and taps the row with that text; returns the rows it offered. */
    private static List<String> pickFrom(TimesProduksiDrilling form, View field, String value) {
        return pickFrom(() -> form.popup, field, value);
    }

    /** Opens a picker popup, taps the rows with these texts and, with several, closes it by its check button. */
    private static List<String> pickFrom(Supplier<PopupWindow> popup, View field, String... values) {
        field.performClick();
        RecyclerView list = popup.get().getContentView().findViewById(R.id.rv_gl);
        List<String> shown = rows(list);
        for (String value : values) {
            int row = shown.indexOf("[" + value + "]");
            assertTrue(shown.toString(), row >= 0);
            list.getChildAt(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (popup.get().isShowing()) popup.get().getContentView().findViewById(R.id.check).performClick();
        assertTrue(!popup.get().isShowing());
        return shown;
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) if (item.equals(spinner.getAdapter().getItem(i))) spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(item, spinner.getSelectedItem());
    }

    /** The production form of TMS03 (today's header of EX2007), with the hours of its shift back and sumber, material and times set. */
    private TimesProduksi productionForm() throws Exception {
        TimesProduksi form = (TimesProduksi) menuEntry("TMS03");
        waitFor(() -> form.shiftStart.equals("0700"));
        pickTime(form.pickJamStart, 8, 0);
        pickTime(form.pickJamStop, 11, 0);
        pickFrom(() -> form.popupWindow, form.pickSumber, "Pit 3 Blok B");
        // the materials of the excavator's account codes
        assertEquals("[[OB], [Coal]]", pickFrom(() -> form.popupWindow, form.pickMaterial, "OB").toString());
        return form;
    }

    @Test
    public void aProductionEntryOfAnExcavatorIsSavedWithItsFrontsDisposalsAndAccountCode() throws Exception {
        syncMaster();
        TimesProduksi form = productionForm();
        assertEquals("Input Data Produksi IM Times", form.getSupportActionBar().getTitle());
        assertEquals(View.GONE, form.drLayout.getVisibility());
        assertEquals("3.00", form.whEdit.getText().toString());
        // the processes and activities of the account codes of EX, OB from Pit 3 Blok B
        assertEquals(2, form.prosesSpinner.getAdapter().getCount());
        select(form.prosesSpinner, "Loading");
        waitFor(() -> form.aktivitasSpinner.getAdapter().getCount() == 3);
        select(form.aktivitasSpinner, "Rehandling OB");
        waitFor(() -> "Pit 3 Blok B".equals(form.lokasiEdit.getText().toString()));
        // the fronts are the excavators; the disposals of the district, two picked
        pickFrom(() -> form.popupWindow, form.pickFront, "EX2007");
        assertEquals("EX2007", form.frontEdit.getText().toString());
        assertEquals(3, pickFrom(() -> form.popupWindow, form.pickDisposal, "Disposal Timur", "Disposal Selatan").size());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Data tersimpan ke server!"));
        JsonObject sent = body(backend.received("ServiceTimes/UpdateProduksiDetailAzure").get(0));
        assertEquals("JI" + day(0, "yyyyMMdd") + "Shift 1EX2007", sent.get("ProduksiKode").getAsString());
        assertEquals(3.0, sent.get("wh").getAsDouble(), 0);
        assertEquals("Loading", sent.get("proses").getAsString());
        assertEquals("Rehandling OB", sent.get("aktivitas").getAsString());
        assertEquals("EX2007", sent.get("front").getAsString());
        assertTrue(sent.toString(), sent.get("disposal").getAsString().contains("Disposal Selatan, Disposal Timur"));
        tap("");
        assertTrue(form.isFinishing());
    }

    @Test
    public void theProductionFormNeedsAFrontOrDisposalAndAnActivity() throws Exception {
        syncMaster();
        TimesProduksi form = productionForm();
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan  Front atau Disposal diisi!"));
        ShadowDialog.getLatestDialog().dismiss();
        pickFrom(() -> form.popupWindow, form.pickDisposal, "ROM Stockpile 1");
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan  Proses dan Aktivitas diisi!"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, backend.received("ServiceTimes/UpdateProduksiDetailAzure").size());
    }

    /** The drilling production form once the unit's bit and the shift hours have come back. */
    private TimesProduksiDrilling drillingForm(Activity opened) throws Exception {
        TimesProduksiDrilling form = (TimesProduksiDrilling) opened;
        waitFor(() -> form.typeInput.length() > 0 && form.shiftStartHour.equals("0700"));
        return form;
    }

    @Test
    public void aDrillingProductionEntryIsSavedOnTodaysHeaderAndComesBackWithTheSync() throws Exception {
        syncMaster();
        TimesProduksiDrilling form = drillingForm(menuEntry("TMS02"));
        assertEquals("Input Data Produksi IM Times", form.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, form.drLayout.getVisibility());
        // the bit mounted on DR1201 and the hours of JIEP's shift 1 (07:00-19:00)
        assertEquals("SB-7731", form.snInput.getText().toString());
        assertEquals("Shift 1", last(backend.received("ServiceTimes/ReadMoohAzure")).getRequestUrl().queryParameter("shift"));
        assertEquals("1900", form.shiftEndHour);

        pickTime(form.pickJamStartLayout, 8, 0);
        pickTime(form.pickJamStopLayout, 12, 30);
        assertEquals("4.50", form.whInput.getText().toString());
        // the district's sources; the materials of the drilling account codes only
        assertEquals(2, pickFrom(form, form.pickSumberLayout, "Pit 2 Utara").size());
        assertEquals("Pit 2 Utara", form.sumberInput.getText().toString());
        List<String> materials = pickFrom(form, form.pickMaterialDestinationLayout, "OB");
        assertEquals(materials.toString(), 2, materials.size());
        assertTrue(materials.toString(), !materials.contains("[Mud]"));
        form.tholeInput.setText("24");
        form.deepholeInput.setText("9.5");
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Data tersimpan ke server!"));
        JsonObject sent = body(backend.received("ServiceTimes/UpdateProduksiDetailAzureDrilling").get(0));
        assertEquals("JI" + day(0, "yyyyMMdd") + "Shift 1DR1201", sent.get("ProduksiKode").getAsString());
        assertEquals(4.5, sent.get("wh").getAsDouble(), 0);
        assertEquals("08:00", sent.get("jamawal").getAsString());
        assertEquals("OB", sent.get("material").getAsString());
        assertEquals("24", sent.get("thole").getAsString());
        assertEquals("SB-7731", sent.get("dr_sn").getAsString());
        tap("");
        assertTrue(form.isFinishing());

        // the next master sync hands the entry back as the phone's production row
        syncMaster();
        List<tbl_times_my_produksi> mine = SugarRecord.listAll(tbl_times_my_produksi.class);
        assertEquals(1, mine.size());
        assertEquals("Pit 2 Utara", mine.get(0).getSumber());
        assertEquals(sent.get("pid").getAsString(), mine.get(0).getPid());
    }

    @Test
    public void theDrillingFormChecksItsFieldsAndTheBackendRefusesAnUnknownHeader() throws Exception {
        syncMaster();
        // yesterday's code of DR1201 names no header
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimesProduksiDrilling.class)
                .putExtra("unit", "DR1201").putExtra("shift", "Shift 1").putExtra("eqclass", "DR")
                .putExtra("produksikode", "JI" + day(-1, "yyyyMMdd") + "Shift 1DR1201");
        TimesProduksiDrilling form = drillingForm(start(intent));
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan  Sumber & Material diisi!"));
        ShadowDialog.getLatestDialog().dismiss();
        pickFrom(form, form.pickSumberLayout, "Pit 3 Blok B");
        pickFrom(form, form.pickMaterialDestinationLayout, "Coal");
        pickTime(form.pickJamStartLayout, 7, 0);
        pickTime(form.pickJamStopLayout, 21, 0);
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan  Kurang dari 13 jam!"));
        ShadowDialog.getLatestDialog().dismiss();
        // 19:30 is past the end of shift 1
        pickTime(form.pickJamStartLayout, 17, 0);
        pickTime(form.pickJamStopLayout, 19, 30);
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan jam awal dan stop sesuai shift!"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, backend.received("ServiceTimes/UpdateProduksiDetailAzureDrilling").size());

        pickTime(form.pickJamStopLayout, 18, 30);
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Header produksi JI" + day(-1, "yyyyMMdd") + "Shift 1DR1201 tidak ditemukan"));
        assertEquals(1, backend.received("ServiceTimes/UpdateProduksiDetailAzureDrilling").size());
    }

    @Test
    public void aDrillingEntryWithinOneHourCountsItsMinutes() throws Exception {
        syncMaster();
        TimesProduksiDrilling form = drillingForm(menuEntry("TMS02"));
        pickTime(form.pickJamStartLayout, 8, 10);
        pickTime(form.pickJamStopLayout, 8, 50);
        assertEquals("0.67", form.whInput.getText().toString());
    }

    /** The P2H form once its shifts and the district's units have come back; the unit picked from its popup. */
    private TimesP2HNewDay p2hForm(Activity opened, String unit) throws Exception {
        TimesP2HNewDay form = (TimesP2HNewDay) opened;
        waitFor(() -> form.shiftSpinner.getAdapter() != null && form.unitList.size() == 5);
        int asked = backend.received("ServiceTimes/Readp2hAzure").size();
        form.pickUnitLayout.performClick();
        RecyclerView list = form.unitPopup.getContentView().findViewById(R.id.rv_gl);
        List<String> shown = rows(list);
        int row = -1;
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).contains("UNIT : " + unit)) row = i;
        assertTrue(shown.toString(), row >= 0);
        list.getChildAt(row).performClick();
        // picking the unit reads the caller's report of that day, shift and unit
        waitFor(() -> backend.received("ServiceTimes/Readp2hAzure").size() > asked && !form.shiftPhase.isEmpty());
        assertEquals(unit, form.equipNoEdit.getText().toString());
        return form;
    }

    private static void saveP2h(TimesP2HNewDay form) {
        form.saveButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin dengan data ini"));
        tap("Yes");
    }

    @Test
    public void aP2hIsStartedForAUnitListedWithItsStepAndDeleted() throws Exception {
        TimesListP2HNewDay list = (TimesListP2HNewDay) menuEntry("TMS04");
        assertEquals("List P2H", list.getSupportActionBar().getTitle());
        // p10001's report of yesterday, past the break (two of three steps)
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        assertTrue(rows(list.recyclerView).get(0), rows(list.recyclerView).get(0).contains("[DT3021]") && rows(list.recyclerView).get(0).contains("[66.66%]"));

        list.addButton.performClick();
        TimesP2HNewDay form = p2hForm(follow(list), "EX2007");
        assertEquals("P2H Timesheet", form.getSupportActionBar().getTitle());
        // no report yet: the start of the shift
        assertEquals("awal", form.shiftPhase);
        form.checkT1Wheel.setChecked(true);
        form.checkT3Tyre.setChecked(true);
        saveP2h(form);
        waitFor(() -> dialogText().contains("Data P2H tersimpan ke server!"));
        JsonObject sent = body(backend.received("ServiceTimes/Insertp2hAzure").get(0));
        assertEquals("EX2007", sent.get("equipno").getAsString());
        assertEquals(day(0, "yyyyMMdd"), sent.get("tanggal").getAsString());
        assertEquals("1", sent.get("opr_shift").getAsString());
        assertEquals("d", sent.get("item_1").getAsString());
        assertEquals("x", sent.get("item_3").getAsString());
        tap("Ok");
        assertTrue(form.isFinishing());

        // back on the list: the new report at its first step
        int asked = backend.received("ServiceTimes/ReadListP2hAzure").size();
        Robolectric.buildActivity(TimesListP2HNewDay.class).setup();
        waitFor(() -> backend.received("ServiceTimes/ReadListP2hAzure").size() > asked && TimesListP2HNewDay.instance.adapter != null
                && TimesListP2HNewDay.instance.adapter.getItemCount() == 2);
        TimesListP2HNewDay again = TimesListP2HNewDay.instance;
        List<String> shown = rows(again.recyclerView);
        assertTrue(shown.toString(), shown.get(0).contains("[EX2007]") && shown.get(0).contains("[33.33%]"));

        // deleted from the list: the server forgets it and the list is asked again
        again.recyclerView.getChildAt(0).findViewById(R.id.rv_hapus).performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin ingin menghapus data ini?"));
        tap("Yes");
        waitFor(() -> again.adapter.getItemCount() == 1 && backend.received("ServiceTimes/HapusP2HAzure").size() == 1);
        assertEquals(sent.get("pid").getAsString(), body(backend.received("ServiceTimes/HapusP2HAzure").get(0)).get("pid").getAsString());
        assertTrue(rows(again.recyclerView).get(0).contains("[DT3021]"));
    }

    @Test
    public void aP2hTakesItsThreeStepsAndNoFourth() throws Exception {
        TimesListP2HNewDay list = (TimesListP2HNewDay) menuEntry("TMS04");
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        // the row opens the form on its day and shift; the unit is picked again
        rows(list.recyclerView);
        list.recyclerView.getChildAt(0).findViewById(R.id.rv_master).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(day(-1, "yyyyMMdd"), opened.getStringExtra("tanggal"));
        TimesP2HNewDay form = (TimesP2HNewDay) start(opened);
        form.saveButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));
        ShadowDialog.getLatestDialog().dismiss();

        form = p2hForm(form, "DT3021");
        // the report is past the break: the end of operation is left
        assertEquals("akhir", form.shiftPhase);
        assertTrue(form.checkT1Wheel.isChecked());
        assertTrue(form.checkT5Work.isChecked());
        form.checkT11Cabin.setChecked(true);
        saveP2h(form);
        waitFor(() -> dialogText().contains("Data P2H tersimpan ke server!"));
        assertEquals("m", body(backend.received("ServiceTimes/Insertp2hAzure").get(0)).get("item_11").getAsString());
        tap("Ok");

        // a fourth save of the same report is refused
        TimesP2HNewDay again = (TimesP2HNewDay) start(opened);
        again = p2hForm(again, "DT3021");
        saveP2h(again);
        waitFor(() -> dialogText().contains("P2H unit DT3021 shift ini sudah lengkap"));
        assertEquals(2, backend.received("ServiceTimes/Insertp2hAzure").size());
    }

    @Test
    public void theP2hListOfAnExpiredSessionShowsTheFailedConnection() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        TimesListP2HNewDay list = (TimesListP2HNewDay) menuEntry("TMS04");
        waitFor(() -> list.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.progressLayout.getVisibility());
    }

    /** The older P2H form (TimesP2H) with the unit picked from the phone's synced units. */
    private TimesP2H listedP2hForm(TimesP2H form, String unit) throws Exception {
        int asked = backend.received("ServiceTimes/Readp2hAzure").size();
        form.rltPickUnit.performClick();
        RecyclerView list = form.popup2.getContentView().findViewById(R.id.rv_gl);
        List<String> shown = rows(list);
        int row = -1;
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).contains(unit)) row = i;
        assertTrue(shown.toString(), row >= 0);
        list.getChildAt(row).findViewById(R.id.rlt_master).performClick();
        // picking the unit reads the caller's report of that day, shift and unit
        waitFor(() -> backend.received("ServiceTimes/Readp2hAzure").size() > asked
                && unit.equals(last(backend.received("ServiceTimes/Readp2hAzure")).getRequestUrl().queryParameter("unit")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unit, form.edtUnit.getText().toString());
        return form;
    }

    @Test
    public void theP2hListsFormSavesAReportOfASyncedUnitThatTheListShowsAndDeletes() throws Exception {
        syncMaster();
        TimesListP2H list = (TimesListP2H) menuEntry("TMS05");
        assertEquals("List P2H", list.getSupportActionBar().getTitle());
        // p10001's report of yesterday, past the break
        waitFor(() -> list.listAdapter != null && list.listAdapter.getItemCount() == 1);
        String first = rows(list.recyclerView).get(0);
        assertTrue(first, first.contains("[DT3021]") && first.contains("[66.66%]"));

        list.filterButton.performClick();
        TimesP2H form = listedP2hForm(follow(list), "EX2007");
        assertEquals("P2H Timesheet", form.getSupportActionBar().getTitle());
        waitFor(() -> "awal".equals(form.shiftphase));
        form.r_t1_wheel.setChecked(true);
        form.btnSimpan.performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin dengan data ini"));
        tap("Yes");
        waitFor(() -> dialogText().contains("Data P2H tersimpan ke server!"));
        JsonObject sent = body(backend.received("ServiceTimes/Insertp2hAzure").get(0));
        assertEquals("EX2007", sent.get("equipno").getAsString());
        assertEquals(day(0, "yyyyMMdd"), sent.get("tanggal").getAsString());
        assertEquals("1", sent.get("opr_shift").getAsString());
        assertEquals("d", sent.get("item_1").getAsString());
        tap("Ok");
        assertTrue(form.isFinishing());

        // the list shown again: the new report at its first step, then deleted
        Robolectric.buildActivity(TimesListP2H.class).setup();
        TimesListP2H again = TimesListP2H.instance;
        waitFor(() -> again.listAdapter != null && again.listAdapter.getItemCount() == 2);
        List<String> shown = rows(again.recyclerView);
        assertTrue(shown.toString(), shown.get(0).contains("[EX2007]") && shown.get(0).contains("[33.33%]"));
        again.recyclerView.getChildAt(0).findViewById(R.id.rv_hapus).performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin ingin menghapus data ini?"));
        tap("Yes");
        waitFor(() -> dialogText().contains("Data P2H berhasil dihapus!"));
        assertEquals(sent.get("pid").getAsString(), body(backend.received("ServiceTimes/HapusP2HAzure").get(0)).get("pid").getAsString());
        RecyclerView.Adapter<?> shownBefore = again.listAdapter;
        tap("Ok");
        waitFor(() -> again.listAdapter != shownBefore && again.listAdapter.getItemCount() == 1);
        assertTrue(rows(again.recyclerView).get(0).contains("[DT3021]"));
    }

    @Test
    public void theP2hListsAddButtonSyncsTheMasterFirstAndARowOpensItsReport() throws Exception {
        TimesListP2H list = (TimesListP2H) menuEntry("TMS05");
        waitFor(() -> list.listAdapter != null && list.listAdapter.getItemCount() == 1);
        // no shift in the phone yet: the add button syncs the master data instead of opening the form
        list.filterButton.performClick();
        waitFor(() -> dialogText().contains("Sync Data Master Success!"));
        assertNull(shadowOf(list).getNextStartedActivity());
        tap("Ok");
        list.filterButton.performClick();
        TimesP2H empty = follow(list);
        // a report needs its unit
        empty.btnSimpan.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, backend.received("ServiceTimes/Insertp2hAzure").size());

        // the row opens the form on its day, unit and shift, at the step the report has reached
        rows(list.recyclerView);
        list.recyclerView.getChildAt(0).findViewById(R.id.rv_master).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(day(-1, "yyyyMMdd"), opened.getStringExtra("tanggal"));
        assertEquals("DT3021", opened.getStringExtra("equipno"));
        TimesP2H form = start(opened);
        waitFor(() -> "akhir".equals(form.shiftphase));
        assertEquals("DT3021", form.edtUnit.getText().toString());
        assertTrue(form.r_t1_wheel.isChecked());
        RecordedRequest asked = last(backend.received("ServiceTimes/Readp2hAzure"));
        assertEquals(day(-1, "yyyyMMdd"), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("1", asked.getRequestUrl().queryParameter("shift"));
    }

    @Test
    public void aHeadersHoursAddUpToTheShiftAndItsApprovalIsKeptOnce() throws Exception {
        TimesApprovalStatus screen = (TimesApprovalStatus) menuEntry("TMS06");
        assertEquals("Review Timesheet", screen.getSupportActionBar().getTitle());
        // HM 8812.0 to 8822.5; WH 8.0, delay 1.5 and breakdown 2.5 fill the 12 hours
        waitFor(() -> "Ready To Submit".equals(screen.edtStatus.getText().toString()) && screen.edtTotalHm.length() > 0);
        assertEquals("10.5", screen.edtTotalHm.getText().toString());
        assertEquals("8.0 1.5 2.5 0.0", screen.edtWh.getText() + " " + screen.edtDelay.getText() + " " + screen.edtBreakdown.getText() + " " + screen.edtDeviasi.getText());

        screen.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan Keterangan Approval Di Isi"));
        assertEquals(0, backend.received("ServiceTimes/InsertDataValidasiAzure").size());

        screen.edtApprovalStatus.setText("Sesuai laporan");
        screen.sendButton.performClick();
        // the notice of the kept approval closes the screen with its Ok
        waitFor(() -> dialogText().contains("Data tersimpan ke server!"));
        assertTrue(!screen.isFinishing());
        tap("Ok");
        assertTrue(screen.isFinishing());
        RecordedRequest sent = backend.received("ServiceTimes/InsertDataValidasiAzure").get(0);
        assertEquals("Sesuai laporan", sent.getRequestUrl().queryParameter("apprremark"));
        assertEquals("JI" + day(0, "yyyyMMdd") + "Shift 1DZ1105", body(sent).get("ProduksiKode").getAsString());

        // the header is approved once: a second approval is refused by the backend
        TimesApprovalStatus again = (TimesApprovalStatus) menuEntry("TMS06");
        again.edtApprovalStatus.setText("Lagi");
        again.sendButton.performClick();
        waitFor(() -> dialogText().contains("sudah diapprove oleh NRP 10001"));
        assertTrue(!again.isFinishing());

        // in an expired session the backend answers with an error status: the screen says so and stays
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        again.sendButton.performClick();
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertTrue(!again.isFinishing());
    }

    @Test
    public void aWholeP2hIsApprovedOnceFromTheApprovalListAndAnUnfinishedOneIsRefused() throws Exception {
        TimesListP2HApproval list = (TimesListP2HApproval) menuEntry("TMS07");
        assertEquals("List P2H Approval", list.getSupportActionBar().getTitle());
        waitFor(() -> list.filterAdapter != null && list.filterAdapter.getItemCount() == 1);
        assertTrue(rows(list.recyclerView).get(0), rows(list.recyclerView).get(0).contains("[DT3021]"));
        list.recyclerView.getChildAt(0).findViewById(R.id.rv_master).performClick();
        TimesP2HApproval form = follow(list);
        assertEquals("P2H Approval", form.getSupportActionBar().getTitle());
        waitFor(() -> "akhir".equals(form.shiftphase));
        assertEquals("DT3021", form.edtUnit.getText().toString());
        // the report stops at the break: refused
        form.btnSimpan.performClick();
        waitFor(() -> dialogText().contains("belum lengkap"));
        JsonObject sent = body(last(backend.received("ServiceTimes/Insertp2hAzure")));
        assertEquals("true", sent.get("isapprove").getAsString());
        assertEquals("P2H-0001", sent.get("pid").getAsString());
        tap("Ok");
        // the operator ends the shift, then the approval goes through
        ClsTimesP2H end = ApiContainer.createAuthService().GetTimesP2HCheckListTodayByNRPAsRemarksAzure(token, "10001", day(-1, "yyyyMMdd"), "1", "DT3021").execute().body();
        end.setItem_11("x");
        assertTrue(ApiContainer.createAuthService().InsertP2H(token, end).execute().body().isStatus());
        form.btnSimpan.performClick();
        waitFor(() -> dialogText().contains("Insert Berhasil!"));
        tap("");
        assertTrue(form.isFinishing());

        TimesListP2HApproval again = Robolectric.buildActivity(TimesListP2HApproval.class).setup().get();
        waitFor(() -> again.filterAdapter != null && again.filterAdapter.getItemCount() == 1);
        String row = rows(again.recyclerView).get(0);
        assertTrue(row, row.contains("[100.00%]") && row.contains("[10001]"));
        end.setIsapprove("true");
        assertTrue(ApiContainer.createAuthService().InsertP2H(token, end).execute().body().getRemarks().contains("sudah diapprove"));
    }

    /** The caller's header of today for the unit, as his My Timesheet list reads it. */
    private ClsTimesVwProduksiHeader todaysHeader(String unit) throws Exception {
        for (ClsTimesVwProduksiHeader h : ApiContainer.createAuthService().readListMyTimesheetAzure(token, day(0, "yyyyMMdd")).execute().body()) {
            if (unit.equals(h.getUnit())) return h;
        }
        throw new AssertionError(unit);
    }

    /** Opens a listed header's tabs with the extras its My Timesheet row (OpenTimesTabListener) sends. */
    private TimesTab openTabs(ClsTimesVwProduksiHeader h) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TimesTab.class);
        i.putExtra("tanggal", h.getTanggal());
        i.putExtra("shift", h.getShift());
        i.putExtra("unit", h.getUnit());
        i.putExtra("hmawal", h.getHm_awal());
        i.putExtra("eqclass", h.getEqclass());
        i.putExtra("egi", h.getEgi());
        i.putExtra("produksikode", h.getProduksiKode());
        return start(i);
    }

    @Test
    public void aStoredTimesheetShowsItsEntriesDelaysAndBreakdownsAndAnEntryIsDeleted() throws Exception {
        signIn("p10003", "Shops#77");
        ClsTimesVwProduksiHeader dozer = todaysHeader("DZ1105");
        TimesTab tab = openTabs(dozer);
        assertEquals("My Timesheet", tab.getSupportActionBar().getTitle());
        assertEquals(4, tab.tabLayout.getTabCount());
        waitFor(() -> tab.productionFragment.produksiAdapter != null && tab.delayFragment.delayAdapter != null && tab.breakdownFragment.tBreakdownAdapter != null);
        String entry = rows(tab.productionFragment.recyclerView).get(0);
        assertTrue(entry, entry.contains("Pit 2") && entry.contains("OB") && entry.contains("0700 - 1500"));
        assertTrue(rows(tab.delayFragment.recyclerView).get(0).contains("Istirahat dan makan"));
        assertTrue(rows(tab.breakdownFragment.breakdownList).get(0).contains("Track link putus"));
        assertEquals("DZ1105", tab.summaryFragment.editUnit.getText().toString());

        // the entry's delete asks first, then the list is read again without it
        tab.productionFragment.recyclerView.getChildAt(0).findViewById(R.id.rv_hapus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data produksi berhasil dihapus!"));
        assertEquals("TD-0001", body(backend.received("ServiceTimes/HapusProduksiDetailAzure").get(0)).get("pid").getAsString());
        tap("Ok");
        waitFor(() -> tab.productionFragment.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, ApiContainer.createAuthService().getProduksi(token, dozer.getProduksiKode()).execute().body().size());

        // a delay's delete in an expired session is answered with an error status: the tab says so
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        tab.delayFragment.recyclerView.getChildAt(0).findViewById(R.id.rv_hapus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
    }

    @Test
    public void anEntryOfAnApprovedTimesheetIsNotDeletedAndARefusedTabShowsThePhonesEntries() throws Exception {
        signIn("p10003", "Shops#77");
        String kode = "JI" + day(0, "yyyyMMdd") + "Shift 1DZ1105";
        com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail header = new com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail();
        header.setProduksiKode(kode);
        assertTrue(ApiContainer.createAuthService().InsertValidasi(token, header, 8822.5, true, "Sesuai").execute().body().isStatus());
        TimesTab tab = openTabs(todaysHeader("DZ1105"));
        waitFor(() -> tab.productionFragment.produksiAdapter != null && tab.productionFragment.recyclerView.getChildCount() > 0);
        tab.productionFragment.recyclerView.getChildAt(0).findViewById(R.id.rv_hapus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("sudah diapprove"));
        assertEquals(1, ApiContainer.createAuthService().getProduksi(token, kode).execute().body().size());
        tap("Ok");

        // a refused list (the session is over) shows the entries the phone keeps for this header
        tbl_times_my_produksi kept = new tbl_times_my_produksi();
        kept.setProduksiKode(kode);
        kept.setSumber("Pit 5");
        kept.save();
        backend.endSessions();
        tab.productionFragment.refreshData();
        waitFor(() -> tab.productionFragment.localAdapter != null);
        assertTrue(rows(tab.productionFragment.recyclerView).get(0).contains("Pit 5"));
    }

    @Test
    public void myTimesheetListsTheDaysHeadersDeletesOneAndOpensAStoredOnesTabsWhenRefused() throws Exception {
        signIn("p10003", "Shops#77");
        TimesListMyTimesheetNewDay list = (TimesListMyTimesheetNewDay) menuEntry("TMS08");
        assertEquals("List My Timesheet", list.getSupportActionBar().getTitle());
        waitFor(() -> list.headerAdapter != null && list.headerAdapter.getItemCount() == 3);
        String today = day(0, "yyyyMMdd");
        assertEquals(today, backend.received("ServiceTimes/ReadListMyTimesheetAzure").get(0).getRequestUrl().queryParameter("tanggal"));
        List<String> shown = rows(list.recyclerView);
        int dozer = 0;
        while (!shown.get(dozer).contains("DZ1105")) dozer++;
        // a row opens its header in the day header form
        list.recyclerView.getChildAt(dozer).findViewById(R.id.rv_master).performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(TimesInputDataHeaderNewDay.class.getName(), form.getComponent().getClassName());
        assertEquals("JI" + today + "Shift 1DZ1105", form.getStringExtra("produksikode"));

        // its delete asks first, then the list is read again without it
        list.recyclerView.getChildAt(dozer).findViewById(R.id.rv_hapus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data produksi berhasil dihapus!"));
        assertEquals("JI" + today + "Shift 1DZ1105", backend.received("ServiceTimes/HapusProduksiHeaderAzure").get(0).getRequestUrl().queryParameter("produksikode"));
        tap("");
        waitFor(() -> list.headerAdapter.getItemCount() == 2);
        assertTrue(!rows(list.recyclerView).toString().contains("DZ1105"));

        // a refused list shows the headers kept on the phone, whose row opens the header's tabs
        tbl_times_my_timesheet kept = new tbl_times_my_timesheet();
        kept.setProduksiKode("JI" + today + "Shift 1EX2007");
        kept.setTanggal(today);
        kept.setShift("Shift 1");
        kept.setUnit("EX2007");
        kept.setHm_awal(5531.0);
        kept.save();
        backend.endSessions();
        list.loadRemoteList();
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        list.recyclerView.getChildAt(0).findViewById(R.id.rv_master).performClick();
        TimesTab tab = follow(list);
        assertEquals("JI" + today + "Shift 1EX2007", tab.produksiKode);
        assertEquals("5531.0", tab.hmAwal);
        waitFor(() -> tab.productionFragment.localAdapter != null);
    }

    @Test
    public void myTimesheetKeepsThePickedDayWhenItComesBackFromTheHeaderForm() throws Exception {
        signIn("p10003", "Shops#77");
        org.robolectric.android.controller.ActivityController<TimesListMyTimesheetNewDay> screen = Robolectric.buildActivity(TimesListMyTimesheetNewDay.class).setup();
        TimesListMyTimesheetNewDay list = screen.get();
        waitFor(() -> list.headerAdapter != null);
        list.pickDateLayout.performClick();
        pickDate(-1);
        list.filterButton.performClick();
        assertEquals(TimesInputDataHeaderNewDay.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // back from the header form, the list is read again for the day picked
        // counted once the reads of onCreate, onResume and the picked day have arrived
        waitFor(() -> backend.received("ServiceTimes/ReadListMyTimesheetAzure").size() == 3);
        int asked = backend.received("ServiceTimes/ReadListMyTimesheetAzure").size();
        screen.pause().resume();
        waitFor(() -> backend.received("ServiceTimes/ReadListMyTimesheetAzure").size() == asked + 1);
        assertEquals(day(-1, "yyyyMMdd"), last(backend.received("ServiceTimes/ReadListMyTimesheetAzure")).getRequestUrl().queryParameter("tanggal"));
        assertEquals(day(-1, "dd-MMM-yyyy"), list.dateField.getText().toString());
    }

    /** Signs in as LoginNewCallback keeps it, the login name under "username" as well. */
    private void signInByName(String user, String password) throws Exception {
        signIn(user, password);
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("username", user).commit();
    }

    @Test
    public void listMyTimesheetOpensAHeadersTabsDeletesItAndItsAddButtonWaitsForAnOpenHeader() throws Exception {
        signInByName("p10003", "Shops#77");
        TimesListMyTimesheet list = (TimesListMyTimesheet) menuEntry("TMS09");
        assertEquals("List My Timesheet", list.getSupportActionBar().getTitle());
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 3);
        String dozerCode = "JI" + day(0, "yyyyMMdd") + "Shift 1DZ1105";
        List<String> shown = rows(list.recyclerView);
        int dozer = 0;
        while (!shown.get(dozer).contains("DZ1105")) dozer++;
        // a row opens the header's tabs
        list.recyclerView.getChildAt(dozer).findViewById(R.id.rv_master).performClick();
        Intent tabs = shadowOf(list).getNextStartedActivity();
        assertEquals(TimesTab.class.getName(), tabs.getComponent().getClassName());
        assertEquals(dozerCode, tabs.getStringExtra("produksikode"));
        // its delete asks first; the done notice's button reads the list again
        list.recyclerView.getChildAt(dozer).findViewById(R.id.rv_hapus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data produksi berhasil dihapus!"));
        assertEquals(dozerCode, backend.received("ServiceTimes/HapusProduksiHeaderAzure").get(0).getRequestUrl().queryParameter("produksikode"));
        tap("Ok");
        waitFor(() -> list.adapter.getItemCount() == 2 && !rows(list.recyclerView).toString().contains("DZ1105"));
        // the add button: the drill DR1201's header of today has no HM akhir yet, so no new header
        list.fab_filter.performClick();
        waitFor(() -> dialogText().contains("Silakan Menyelesaikan Timesheet Anda Sebelumnya."));
        assertEquals("p10003", backend.received("ServiceTimes/isHasHMNullTimesAzure").get(0).getRequestUrl().queryParameter("nrp"));
        assertNull(shadowOf(list).getNextStartedActivity());

        // another user, whose headers all have their HM akhir: the add button opens the header form; 10003's header
        // is not his to delete
        signInByName("p10001", "Pama#2024");
        list.fab_filter.performClick();
        waitFor(() -> backend.received("ServiceTimes/isHasHMNullTimesAzure").size() == 2 && !list.progressDialog.isShowing());
        assertEquals(TimesInputDataHeader.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.recyclerView.getChildAt(0).findViewById(R.id.rv_hapus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("milik NRP 10003"));
    }

    @Test
    public void theTabsSyncSendsTheDelaysOnlyThePhoneKeepsAndTheServerListsThem() throws Exception {
        signIn("p10003", "Shops#77");
        ClsTimesVwProduksiHeader dozer = todaysHeader("DZ1105");
        com.calnovik.onepama.table.general.tbl_times_t_losttime phoneOnly = new com.calnovik.onepama.table.general.tbl_times_t_losttime();
        phoneOnly.setPid("TL-PHONE-1");
        phoneOnly.setProduksiKode(dozer.getProduksiKode());
        phoneOnly.setKode("D07");
        phoneOnly.setAwal("1600");
        phoneOnly.setAkhir("1630");
        phoneOnly.setDurasi(0.5);
        phoneOnly.setRemark("Menunggu hauler");
        phoneOnly.save();
        TimesTab tab = openTabs(dozer);
        tab.onOptionsItemSelected(new RoboMenuItem(R.id.sync));
        // the merge uploads the delay, then the entries and headers, then reads the master again
        waitFor(() -> backend.received("ServiceTimes/GetDataMasterAzure").size() == 2);
        String sent = backend.received("ServiceTimes/SinkronTimesDelayAzure").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("TL-PHONE-1") && !sent.contains("TL-0001"));
        assertEquals(1, backend.received("ServiceTimes/SinkronTimesHeaderAzure").size());
        List<com.calnovik.general.mtbu.times.model.ClsTimesTLostTime> delays = ApiContainer.createAuthService().ReadListDelayAzure(token, dozer.getProduksiKode()).execute().body();
        assertEquals(2, delays.size());
        assertEquals("Menunggu hauler", delays.get(1).getRemark());
    }

    /** Opens the form's unit popup, types the search and taps the unit's row. */
    private static void pickSearched(Supplier<PopupWindow> opened, View field, String search, String unit) throws Exception {
        field.performClick();
        PopupWindow popup = opened.get();
        RecyclerView units = popup.getContentView().findViewById(R.id.rv_gl);
        ((EditText) popup.getContentView().findViewById(R.id.searchText)).setText(search);
        waitFor(() -> units.getAdapter().getItemCount() == 2);
        List<String> shown = rows(units);
        int row = 0;
        while (!shown.get(row).contains("UNIT : " + unit)) row++;
        units.getChildAt(row).performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void listMyTimesheetNewDeletesAHeaderAndItsAddButtonSavesAHeaderOnTheSyncedUnits() throws Exception {
        signIn("p10003", "Shops#77");
        TimesListMyTimesheetNew list = (TimesListMyTimesheetNew) menuEntry("TMS10");
        waitFor(() -> list.headerAdapter != null && list.headerAdapter.getItemCount() == 3);
        String dozerCode = "JI" + day(0, "yyyyMMdd") + "Shift 1DZ1105";
        List<String> shown = rows(list.recyclerView);
        int dozer = 0;
        while (!shown.get(dozer).contains("DZ1105")) dozer++;
        // a row opens its header in the older header form
        list.recyclerView.getChildAt(dozer).findViewById(R.id.rv_master).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(TimesInputDataHeaderNew.class.getName(), edit.getComponent().getClassName());
        assertEquals(dozerCode, edit.getStringExtra("produksikode"));
        // its delete asks first; the done notice's Ok reads the list again
        list.recyclerView.getChildAt(dozer).findViewById(R.id.rv_hapus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data produksi berhasil dihapus!"));
        assertEquals(dozerCode, backend.received("ServiceTimes/HapusProduksiHeaderAzure").get(0).getRequestUrl().queryParameter("produksikode"));
        tap("Ok");
        waitFor(() -> list.headerAdapter.getItemCount() == 2 && !rows(list.recyclerView).toString().contains("DZ1105"));

        // its sync menu puts the district's shifts and units in the phone, which the add button's form offers
        list.onOptionsItemSelected(new RoboMenuItem(R.id.sync));
        waitFor(() -> dialogText().contains("Sync Data Master Success!"));
        tap("Ok");
        list.filterButton.performClick();
        TimesInputDataHeaderNew form = follow(list);
        assertEquals("1", form.shiftSpinner.getSelectedItem().toString());
        pickSearched(() -> form.unitPopup, form.pickUnitLayout, "DR12", "DR1208");
        assertEquals("DR1208", form.etUnit.getText().toString());
        form.etHmAwal.setText("2150");
        form.etLokasi.setText("Pit 1");
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Data header berhasil disimpan"));
        JsonObject saved = body(backend.received("ServiceTimes/InsertDataHeaderAzure").get(0));
        assertEquals("JI" + form.tanggalYmd + "1DR1208", saved.get("ProduksiKode").getAsString());
        assertEquals(2150.0, saved.get("hm_awal").getAsDouble(), 0);
        tap("Ok");
        assertTrue(form.isFinishing());

        // the form checks nothing itself: a header without a unit is the backend's to refuse, its remarks shown
        list.filterButton.performClick();
        TimesInputDataHeaderNew empty = follow(list);
        empty.submitButton.performClick();
        waitFor(() -> dialogText().contains("Unit  tidak terdaftar di JIEP"));
    }

    @Test
    public void drillingMyTimesheetSavesADrillsHolesDeletesAHeaderAndTheBackendRefusesAnOverrun() throws Exception {
        signIn("p10003", "Shops#77");
        TimesListMyTimesheetNewDayDrilling list = (TimesListMyTimesheetNewDayDrilling) menuEntry("TMS11");
        waitFor(() -> list.remoteAdapter != null && list.remoteAdapter.getItemCount() == 3);
        String drillCode = "JI" + day(0, "yyyyMMdd") + "Shift 1DR1201";
        List<String> shown = rows(list.recyclerView);
        int drill = 0;
        while (!shown.get(drill).contains("DR1201")) drill++;
        // a row opens the drill's header in the drilling header form, HM awal locked
        list.recyclerView.getChildAt(drill).findViewById(R.id.rv_master).performClick();
        TimesInputDataHeaderNewDayDrilling form = follow(list);
        waitFor(() -> form.shiftSpinner.getAdapter() != null && form.units.size() == 5);
        assertEquals("Shift 1", form.shiftSpinner.getSelectedItem().toString());
        assertEquals("4410.0", form.hmAwalEdit.getText().toString());
        assertTrue(!form.hmAwalEdit.isEnabled());
        form.hmAkhirEdit.setText("4421.5");
        form.ritasiEdit.setText("0");
        form.dmtrEdit.setText("165");
        form.deepholeEdit.setText("12");
        form.tholeEdit.setText("36");
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Data header berhasil diupdate"));
        JsonObject saved = body(backend.received("ServiceTimes/InsertDataHeaderAzure").get(0));
        assertEquals(drillCode, saved.get("ProduksiKode").getAsString());
        assertEquals("165", saved.get("dr_dmtr").getAsString());
        assertEquals("12", saved.get("dr_deephole").getAsString());
        tap("Ok");
        assertTrue(form.isFinishing());
        // the list read again shows the closed header, which reopens with its holes
        list.loadMyTimesheet();
        waitFor(() -> rows(list.recyclerView).toString().contains("4421.5"));
        list.recyclerView.getChildAt(drill).findViewById(R.id.rv_master).performClick();
        Intent reopen = shadowOf(list).getNextStartedActivity();
        assertEquals("12", reopen.getStringExtra("deephole"));
        assertEquals("36", reopen.getStringExtra("thole"));

        // its delete asks first; the done notice's button (its text empty in the code) reads the list again
        list.recyclerView.getChildAt(drill).findViewById(R.id.rv_hapus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data produksi berhasil dihapus!"));
        assertEquals(drillCode, backend.received("ServiceTimes/HapusProduksiHeaderAzure").get(0).getRequestUrl().queryParameter("produksikode"));
        tap("");
        waitFor(() -> list.remoteAdapter.getItemCount() == 2);

        // the add button's form: a unit picked from the popup, HM akhir 20 above HM awal, refused by the backend
        list.filterButton.performClick();
        TimesInputDataHeaderNewDayDrilling added = follow(list);
        waitFor(() -> added.shiftSpinner.getAdapter() != null && added.units.size() == 5);
        pickSearched(() -> added.popupWindow, added.pickUnitLayout, "DR12", "DR1208");
        assertEquals("DR1208", added.unitEdit.getText().toString());
        added.hmAwalEdit.setText("2150");
        added.hmAkhirEdit.setText("2170");
        added.locationEdit.setText("Pit 1");
        added.ritasiEdit.setText("0");
        added.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pastikan HM akhir tidak over!"));
    }

    @Test
    public void theDrillingTimesheetsTabsShowTheDrillsHeaderItsHoleEntryAndTheDrillHm() throws Exception {
        signIn("p10003", "Shops#77");
        com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail hole = new com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail();
        hole.setPid("TD-DR-1");
        hole.setProduksiKode("JI" + day(0, "yyyyMMdd") + "Shift 1DR1201");
        hole.setSumber("Pit 2 Utara");
        hole.setMaterial("OB");
        hole.setDeephole("12");
        hole.setWh(6.0);
        assertTrue(ApiContainer.createAuthService().updateProduksiDetailDrilling(token, hole).execute().body().isStatus());
        TimesTabDrilling tab = (TimesTabDrilling) menuEntry("TMS12");
        assertEquals("My Timesheet", tab.getSupportActionBar().getTitle());
        assertEquals(4, tab.tabLayout.getTabCount());
        waitFor(() -> tab.productionFragment.produksiAdapter != null);
        assertTrue(rows(tab.productionFragment.recyclerView).get(0).contains("Pit 2 Utara"));
        // the summary of a drill shows its drill and tramming HM rows
        assertEquals("DR1201", tab.summaryFragment.editUnit.getText().toString());
        assertEquals("4410.0", tab.summaryFragment.editHmAwal.getText().toString());
        assertEquals(View.VISIBLE, tab.summaryFragment.hmdrillLayout.getVisibility());
        // paging to the Delay tab moves the highlight there
        tab.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        int primary = androidx.core.content.ContextCompat.getColor(tab, R.color.colorPrimary);
        assertEquals(primary, ((android.widget.TextView) tab.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTextView)).getCurrentTextColor());
        assertTrue(primary != ((android.widget.TextView) tab.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTextView)).getCurrentTextColor());
    }

    @Test
    public void theApprovalListOffersTheDaysHeadersAndOneApprovedFromItsRowLeavesIt() throws Exception {
        TimesApprovalMyTimesheet list = (TimesApprovalMyTimesheet) menuEntry("TMS13");
        assertEquals("Approval Timesheet", list.getSupportActionBar().getTitle());
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 3);
        assertEquals(day(0, "yyyyMMdd"), backend.received("ServiceTimes/ReadTimesNeedApprovalAzure").get(0).getRequestUrl().queryParameter("tanggal"));
        List<String> shown = rows(list.recyclerView);
        int dozer = 0;
        while (!shown.get(dozer).contains("DZ1105")) dozer++;
        // a row opens the header's approval with its HM awal
        list.recyclerView.getChildAt(dozer).findViewById(R.id.rv_master).performClick();
        TimesApprovalStatus screen = follow(list);
        assertEquals("Approval Timesheet", screen.getSupportActionBar().getTitle());
        assertEquals("8812.0", screen.edtHmAwal.getText().toString());
        waitFor(() -> "Ready To Submit".equals(screen.edtStatus.getText().toString()));
        screen.edtApprovalStatus.setText("Sesuai laporan");
        screen.sendButton.performClick();
        waitFor(() -> dialogText().contains("Data tersimpan ke server!"));
        tap("Ok");
        assertTrue(screen.isFinishing());
        // read again, the list no longer offers the approved header
        list.loadList();
        waitFor(() -> list.adapter.getItemCount() == 2 && !rows(list.recyclerView).toString().contains("DZ1105"));
    }

    @Test
    public void theApprovalListKeepsItsSearchWhenItIsReadAgain() throws Exception {
        TimesApprovalMyTimesheet list = (TimesApprovalMyTimesheet) menuEntry("TMS13");
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 3);
        list.searchField.setText("DZ1105");
        waitFor(() -> list.adapter.getItemCount() == 1);
        // read again, as on the return from an approval: the new list is searched as the field still says
        Object searched = list.adapter;
        list.loadList();
        waitFor(() -> list.adapter != searched && list.adapter.getItemCount() == 1);
        assertTrue(rows(list.recyclerView).toString().contains("DZ1105"));
    }

    @Test
    public void inputMyTimesheetNewShowsTheEntrysHeaderAndOffersThePhonesSyncedUnitsAsLoaders() throws Exception {
        // before any sync the phone has no unit: the screen opens without its loader popup
        TimesInputMyTimesheetNew empty = (TimesInputMyTimesheetNew) menuEntry("TMS14");
        assertNull(empty.popupWindow);
        syncMaster();
        TimesInputMyTimesheetNew form = (TimesInputMyTimesheetNew) menuEntry("TMS14");
        assertEquals("Input My Timesheet", form.getSupportActionBar().getTitle());
        assertEquals("Shift 1", form.shiftText.getText().toString());
        assertEquals("10001", form.districtText.getText().toString());
        assertEquals("Andi Saputra", form.kodeUnitText.getText().toString());
        // the district's five synced units are offered as loaders, searched as typed, and the popup closed
        View popup = form.popupWindow.getContentView();
        assertTrue(form.popupWindow.isShowing());
        assertEquals("Pilih Loader", ((TextView) popup.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView loaders = popup.findViewById(R.id.rv_gl);
        waitFor(() -> loaders.getAdapter().getItemCount() == 5);
        popup.findViewById(R.id.search).performClick();
        ((EditText) popup.findViewById(R.id.searchText)).setText("pc2000");
        waitFor(() -> loaders.getAdapter().getItemCount() == 1 && rows(loaders).toString().contains("PC2000-8"));
        popup.findViewById(R.id.close).performClick();
        assertTrue(!form.popupWindow.isShowing());
    }

    @Test
    public void theTimesheetMenusOpenTheReviewApprovalAndListsAndHideMyTimesheetWithoutTheRight() throws Exception {
        TimesheetMenuOld menu = (TimesheetMenuOld) menuEntry("TMS15");
        assertEquals("IM Times Menu", menu.getSupportActionBar().getTitle());
        // the day's P2H and the caller's WOS rights are asked; 10001 has no validasidh, so the old My Timesheet entry goes
        waitFor(() -> backend.received("ServiceWos/GetPrevillageAzure").size() == 1 && menu.myTimesheetLayout.getVisibility() == View.GONE);
        assertEquals(day(0, "yyyyMMMdd"), backend.received("ServiceTimes/Readp2hAzure").get(0).getRequestUrl().queryParameter("tanggal"));
        // review and approval open the approval list with kode 0 and 1; its rows then open TimesApprovalStatus read only or to approve
        menu.reviewTimesheetLayout.performClick();
        TimesApprovalMyTimesheet review = follow(menu);
        assertEquals(0, review.kode);
        assertEquals("Review Timesheet", review.getSupportActionBar().getTitle());
        menu.approvalTimesheetLayout.performClick();
        assertEquals(1, shadowOf(menu).getNextStartedActivity().getIntExtra("kode", -1));
        menu.myTimesheetNewLayout.performClick();
        assertEquals(TimesListMyTimesheetNew.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // its sync menu fills the phone's master tables
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.sync));
        waitFor(() -> dialogText().contains("Sync Data Master Success!"));
        assertEquals(5, SugarRecord.count(tbl_times_r_unit.class));

        // the newer menu starts with the review, approval, P2H approval, deviation and BIT entries hidden
        TimesheetMenuBackup newer = (TimesheetMenuBackup) menuEntry("TMS16");
        assertEquals(View.GONE, newer.reviewTimesheetLayout.getVisibility());
        assertEquals(View.GONE, newer.approvalTimesheetLayout.getVisibility());
        assertEquals(View.VISIBLE, newer.listP2hLayout.getVisibility());
        waitFor(() -> backend.received("ServiceWos/GetPrevillageAzure").size() == 2);
        assertEquals(View.GONE, newer.myTimesheetLayout.getVisibility());
        newer.listP2hLayout.performClick();
        assertEquals(TimesListP2H.class.getName(), shadowOf(newer).getNextStartedActivity().getComponent().getClassName());
    }

    private static RecordedRequest last(List<RecordedRequest> requests) {
        return requests.get(requests.size() - 1);
    }
}
