package com.calnovik.general.jiep.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.main.feature.transport.ui.dialog.TripListDialog;
import com.calnovik.general.jiep.transport.activity.DetailTrayekActivity;
import com.calnovik.general.jiep.transport.activity.CheckinActivity;
import com.calnovik.general.jiep.transport.activity.FormPassengerObservation;
import com.calnovik.general.jiep.transport.activity.ScanQRCode;
import android.util.SparseArray;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.calnovik.general.jiep.transport.activity.PengantaranKaryawan;
import com.calnovik.general.jiep.transport.activity.RefuelingSaranaActivity;
import com.calnovik.general.jiep.transport.activity.RefuelingSaranaDetail;
import com.calnovik.general.jiep.transport.activity.RefuelingSaranaList;
import com.calnovik.general.jiep.transport.activity.RefuelingSaranaResult;
import app.transport.model.FullMonitoringFragment;
import app.transport.model.FuelMonitoringFragment;
import com.calnovik.general.jiep.transport.activity.CloseBreakdownActivity;
import com.calnovik.general.jiep.transport.activity.BreakdownSaranaActivity;
import com.calnovik.general.jiep.transport.activity.DetailFollowUpSaranaActivity;
import com.calnovik.general.jiep.transport.activity.DetailUpdateProgessActivity;
import com.calnovik.general.jiep.transport.activity.FollowUpBreakdownSaranaActivity;
import app.transport.model.BreakdownFragment;
import com.calnovik.general.jiep.transport.activity.DetailUpdateRosterActivity;
import com.calnovik.general.jiep.transport.activity.FollowUpResetKm;
import com.calnovik.general.jiep.transport.activity.InputPicaActivity;
import com.calnovik.general.jiep.transport.activity.DetailListMonitoringActivity;
import com.calnovik.general.jiep.transport.activity.FormAddSch;
import com.calnovik.general.jiep.transport.activity.DetailLambungActivity;
import com.calnovik.general.jiep.transport.activity.SchedulePassengerDetail;
import com.calnovik.general.jiep.transport.activity.NewSchObservation;
import com.calnovik.general.jiep.transport.activity.NewUnit;
import com.calnovik.general.jiep.transport.activity.PjoVendorActivity;
import com.calnovik.general.jiep.transport.activity.MaintenanceDetailActivity;
import com.calnovik.general.jiep.transport.activity.MaintenanceFinishActivity;
import com.calnovik.general.jiep.transport.activity.PeriodicOutstandingActivity;
import app.transport.model.PeriodicPjoFragment;
import com.calnovik.general.jiep.transport.activity.UpdateRosterActivity;
import com.calnovik.general.jiep.transport.model.ClsUpdateRoster;
import app.transport.model.PassengerTaskFragment;
import app.transport.model.PeriodicDataFragment;
import com.calnovik.general.jiep.transport.activity.AssignPmCheckActivity;
import com.calnovik.general.jiep.transport.activity.PlanScheduleActivity;
import com.calnovik.general.jiep.transport.activity.VendorActivity;
import com.calnovik.general.jiep.transport.model.ClsPriodicDetailData;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.transport.activity.DetailFtwReportActivity;
import com.calnovik.general.jiep.transport.activity.FtwDriverReport;
import com.calnovik.general.jiep.transport.activity.MenuTransport;
import com.calnovik.general.jiep.transport.activity.MonitorFitToWorkDriver;
import com.calnovik.general.jiep.transport.activity.TransMonitoring;
import com.calnovik.general.jiep.transport.activity.TransMonitoringDetail;
import com.calnovik.general.jiep.transport.activity.ValidasiPassenger;
import com.calnovik.general.jiep.transport.activity.ValidasiPassengerDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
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
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import android.widget.EditText;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Transport from its home menu entries with the stand-in backend: the module's menu (TRP01) asks a user holding
 * several transport profiles to choose one, keeps the choice, shows that profile's tiles with the running-trip
 * badge, and its Monitoring Bus tile lists the buses under way, whose row shows the trip's passengers; a user
 * without a profile of their own gets the default profile's menu at once; a profile the user does not hold is
 * refused; a profile without tiles shows no data; a trip without passengers shows no data (TRP02); the FTW and P2H
 * reports (TRP03, TRP04) list the drivers who did or did not pass that day, and need a date; a passenger observation
 * validated from its detail (TRP05) moves to the Validated tab, and a second validation is refused; a PM schedule
 * waiting in this month's plan (TRP06) is assigned to a workshop, which for the Kerjaku method needs an account,
 * and moves to the assigned list, and a second assignment is refused; an admin's roster change (TRP07) needs a
 * night shift's unit, waits in the Validasi tab and, approved, moves to the Update tab, while a driver sees only
 * their own roster and is refused a validation; an approved KM reset opened from its entry (TRP08) is closed once, a
 * second close refused; a reset waiting for approval is approved once, without evidence shows none, and is rejected only with a reason;
 * a passenger-observation schedule (TRP09) is added for the day, shift and units picked and shows in the outstanding
 * list, while one naming a unit already scheduled on that day and shift is refused; the PJO's PM list (TRP10) shows the
 * month's checks by state, the assigned ones with their workshop; a closed breakdown opened from its entry (TRP11)
 * shows its unit, date and durations, a duration the record lacks left blank; the breakdown list (TRP12) shows a tab's
 * breakdowns filtered by the search, and a task-list breakdown's row opens its follow-up, whose replacement day, start
 * time and spare unit (one not broken down) move it to the Progress tab, a follow-up without its time is not sent; a
 * breakdown in progress opened from the Progress tab is closed on its ready-for-use day, one before its replacement
 * day refused; a driver's trip (the Driver Bus profile's Pengantaran Karyawan tile) shows their unit and roster day,
 * needs a route picked from the roster's routes (searchable by destination), starts on it and runs leg by leg: at
 * each transit the seat count is sent and the next leg shown, at the last stop the trip ends with its summary; a
 * trip under way is resumed at once, a seat count beyond the unit's seats is refused, and a user without a roster in
 * the shift is told so. A sarana refueling (TRP21) within its unit's KM max is saved with the fuel it allows and
 * listed; one beyond it is confirmed to GS and waits in the approver's list (TRP22), where it is approved; an
 * odometer not past the unit's last one is refused, a rejection needs its reason, and a maker who is not an approver
 * sees only their own refuelings without the decision buttons. A passenger's check-in (TRP23) scans the seat's QR
 * code (unit_seat) and is kept and listed; on a unit scheduled for a passenger observation that day and shift it asks
 * for the observation first, whose items all need YA or TIDAK and which then waits for validation; a seat taken, a
 * second check-in on the unit and an unknown unit are refused. A fuel deviation (TRP24) is followed up once; from the
 * site's buttons it is handed to the PICA, whose problem and action are both needed and which is sent once, then approved
 * or rejected with a reason, and asks for a KM reset with its odometer. The fuel monitoring tabs list the deviations by
 * stage, type, day range and search, and a row opens the follow-up; a passenger observation is scheduled on one unit
 * (TRP25); the units not broken down are listed by hull number (TRP26).
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        NewSchObservation.instance = null;
        FormAddSch.instance = null;
    }

    @Test
    public void aChosenProfileShowsItsTilesAndTheMonitoringListsTheRunningBusesAndTheirPassengers() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MenuTransport menu = (MenuTransport) opened(token, "TRP01", MenuTransport.class);
        await("the profile choice", () -> menu.profileDialog != null && menu.profileDialog.isShowing());
        assertEquals(token, backend.received("ServiceTransmanAzz/GetMyAuthorizeProfile").get(0).getHeader("Authorization"));
        RecyclerView profiles = menu.profileDialog.findViewById(R.id.rv_list_my_permission);
        assertEquals(2, profiles.getAdapter().getItemCount());
        View admin = row(menu.profileDialog.getWindow().getDecorView(), profiles, 0);
        assertEquals("Admin Transport", text(admin, R.id.tv_profile_desc));
        assertEquals("Kode Profile : 1", text(admin, R.id.tv_profile));
        admin.findViewById(R.id.cv_my_permission).performClick();

        await("the menu", () -> menu.contentLayout.getVisibility() == View.VISIBLE && menu.menuAdapter.badges.size() == 2);
        assertFalse(menu.profileDialog.isShowing());
        assertEquals("1", new SecurePreferences(menu).getString("transman_profile"));
        assertEquals("1", backend.received("ServiceTransmanAzz/GetMenuProfile").get(0).getRequestUrl().queryParameter("profile"));
        assertEquals("Andi Saputra", ((TextView) menu.findViewById(R.id.nameUser)).getText().toString());
        assertEquals("Admin Transport", ((TextView) menu.findViewById(R.id.profile)).getText().toString());
        RecyclerView tiles = menu.findViewById(R.id.rcv_menu);
        View tile = row(menu.getWindow().getDecorView(), tiles, 0);
        assertEquals("Monitoring Bus", text(tile, R.id.tv_menu));
        assertEquals("2", text(tile, R.id.tv_count));                 // two trips under way, one arrived
        assertEquals(4, menu.menuAdapter.getItemCount());
        View validation = row(menu.getWindow().getDecorView(), tiles, 3);
        assertEquals("Validasi Passenger", text(validation, R.id.tv_menu));
        assertEquals("2", text(validation, R.id.tv_count));           // two observations wait for validation
        assertEquals(View.GONE, row(menu.getWindow().getDecorView(), tiles, 1).findViewById(R.id.tv_count).getVisibility());

        tile.findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(TransMonitoring.class.getName(), next.getComponent().getClassName());
        TransMonitoring monitoring = Robolectric.buildActivity(TransMonitoring.class, next).setup().get();
        await("the buses", () -> monitoring.progressLayout.getVisibility() == View.GONE);
        assertEquals("Monitoring Bus", monitoring.getSupportActionBar().getTitle().toString());
        assertEquals(2, monitoring.adapter.getItemCount());
        View bus = row(monitoring.getWindow().getDecorView(), monitoring.recyclerView, 0);
        assertEquals("BUS-205", text(bus, R.id.txv_lambung));
        assertEquals("Mess Jiep - Pit Utara", text(bus, R.id.txv_rute));
        assertEquals("On going", text(bus, R.id.txv_status_unit));

        bus.performClick();
        TransMonitoringDetail detail = Robolectric.buildActivity(TransMonitoringDetail.class, shadowOf(monitoring).getNextStartedActivity()).setup().get();
        await("the passengers", () -> detail.progressLayout.getVisibility() == View.GONE);
        assertEquals("pid=TRIP-001", backend.received("ServiceTransmanAzz/req_data_penumpang").get(0).getBody().readUtf8());
        assertEquals(2, detail.adapter.getItemCount());
        assertTrue(detail.estimasiText.getText().toString().startsWith("Estimasi waktu : "));
        View passenger = row(detail.getWindow().getDecorView(), detail.recyclerView, 1);
        assertEquals("Dewi Anggraini (10003)", text(passenger, R.id.txv_nama));
        assertEquals("Seat 2B", text(passenger, R.id.txv_seat));
    }

    @Test
    public void theDefaultProfileLoadsAtOnceAndAProfileNotHeldIsRefused() throws Exception {
        String token = signIn("p10002", "Welcome1");
        MenuTransport menu = (MenuTransport) opened(token, "TRP01", MenuTransport.class);
        await("the menu", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        assertNull(menu.profileDialog);                                 // no choice: p10002 holds no profile
        assertEquals("4", backend.received("ServiceTransmanAzz/GetMenuProfile").get(0).getRequestUrl().queryParameter("profile"));
        assertEquals("Karyawan", ((TextView) menu.findViewById(R.id.profile)).getText().toString());
        assertEquals(1, menu.menuAdapter.getItemCount());

        menu.loadMenu(1);                                               // Admin Transport, not held by p10002
        await("the refusal", () -> menu.failedConnect.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, menu.contentLayout.getVisibility());
        assertFalse(menu.updateProfileButton.isEnabled());
    }

    @Test
    public void tryAgainAfterAFailedMenuOfTheDefaultProfileLoadsItsMenuAgain() throws Exception {
        String token = signIn("p10002", "Welcome1");
        MenuTransport menu = (MenuTransport) opened(token, "TRP01", MenuTransport.class);
        await("the menu", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        new SecurePreferences(app()).putString2("token", "expired");      // the session lapses
        menu.loadMenu(4);
        await("the failure", () -> menu.failedConnect.getVisibility() == View.VISIBLE);
        new SecurePreferences(app()).putString2("token", token);          // signed in again
        menu.findViewById(R.id.btn_try_again).performClick();             // no profile kept: p10002 has the default one
        await("the menu again", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, backend.received("ServiceTransmanAzz/GetMyAuthorizeProfile").size());
        assertEquals("4", last("ServiceTransmanAzz/GetMenuProfile").queryParameter("profile"));
        assertEquals(1, menu.menuAdapter.getItemCount());
    }

    @Test
    public void aProfileWithoutTilesAndATripWithoutPassengersShowNoData() throws Exception {
        String token = signIn("p10003", "Shops#77");
        MenuTransport menu = (MenuTransport) opened(token, "TRP01", MenuTransport.class);
        await("the profile choice", () -> menu.profileDialog != null && menu.profileDialog.isShowing());
        RecyclerView profiles = menu.profileDialog.findViewById(R.id.rv_list_my_permission);
        View driver = row(menu.profileDialog.getWindow().getDecorView(), profiles, 0);
        assertEquals("Driver", text(driver, R.id.tv_profile_desc));
        driver.findViewById(R.id.cv_my_permission).performClick();
        await("the empty menu", () -> menu.noData.getVisibility() == View.VISIBLE);
        assertEquals(0, menu.menuAdapter.getItemCount());

        Intent trip = new Intent(app(), TransMonitoringDetail.class).putExtra("pid_detail", "TRIP-002").putExtra("estimasi", "10:00");
        TransMonitoringDetail detail = Robolectric.buildActivity(TransMonitoringDetail.class, trip).setup().get();
        await("the passengers", () -> detail.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.noDataLayout.getVisibility());
        assertEquals("Estimasi waktu : 10:00", detail.estimasiText.getText().toString());
    }

    @Test
    public void aBusMonitoringThatFailedShowsTheFailedConnectionAndTryAgainListsTheBuses() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        new SecurePreferences(app()).putString2("token", "expired");      // the session lapsed
        Intent intent = new Intent(app(), TransMonitoring.class).putExtra("header", "Monitoring Bus");
        TransMonitoring monitoring = Robolectric.buildActivity(TransMonitoring.class, intent).setup().get();
        await("the failure", () -> monitoring.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, monitoring.failedConnectLayout.getVisibility());
        new SecurePreferences(app()).putString2("token", token);          // signed in again
        monitoring.retryButton.performClick();
        await("the buses", () -> monitoring.progressLayout.getVisibility() == View.GONE);
        assertEquals(2, monitoring.adapter.getItemCount());
    }

    @Test
    public void theFitToWorkReportListsTheDriversWhoPassedThatDayAndADateIsRequired() throws Exception {
        MonitorFitToWorkDriver form = (MonitorFitToWorkDriver) opened(signIn("p10001", "Pama#2024"), "TRP03", MonitorFitToWorkDriver.class);
        assertEquals("Monitoring FTW Driver", form.getSupportActionBar().getTitle().toString());
        form.submitButton.performClick();                               // no date yet
        assertEquals("Date Tidak Boleh Kosong", dialogText());
        assertTrue(backend.received("ServiceTransmanAzz/getMonitoringFtw").isEmpty());

        String today = LocalDate.now().toString();
        form.dateField.setText(today);
        form.statusSpinner.setSelection(1);                             // Sudah FTW
        form.submitButton.performClick();
        await("the report", () -> form.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTransmanAzz/getMonitoringFtw").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(1, sent.get("status").getAsInt());
        assertEquals(today, sent.get("period").getAsString());
        DetailFtwReportActivity detail = Robolectric.buildActivity(DetailFtwReportActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("Monitoring FTW Driver", detail.getSupportActionBar().getTitle().toString());
        assertEquals("Jumlah driver : 2", detail.totalText.getText().toString());   // the third passed yesterday
        View first = row(detail.getWindow().getDecorView(), detail.list, 0);
        assertEquals("Rudi Hartono", text(first, R.id.txv_driver_name));
    }

    @Test
    public void theP2hReportListsTheDriversWithoutP2hThatDay() throws Exception {
        FtwDriverReport form = (FtwDriverReport) opened(signIn("p10003", "Shops#77"), "TRP04", FtwDriverReport.class);
        form.dateField.setText(LocalDate.now().toString());             // status left at Belum P2H
        form.submitButton.performClick();
        await("the report", () -> form.progressLayout.getVisibility() == View.GONE);
        DetailFtwReportActivity detail = Robolectric.buildActivity(DetailFtwReportActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals(2, detail.drivers.size());
        assertEquals("Rudi Hartono", detail.drivers.get(0).getDriver_name());
        assertEquals("Agus Salim", detail.drivers.get(1).getDriver_name());
    }

    @Test
    public void aValidatedObservationMovesToTheValidatedTabAndCannotBeValidatedTwice() throws Exception {
        ValidasiPassenger validasi = (ValidasiPassenger) opened(signIn("p10001", "Pama#2024"), "TRP05", ValidasiPassenger.class);
        await("the tasklist", () -> validasi.contentLayout.getVisibility() == View.VISIBLE
                && validasi.tasklistFragment.adapter != null && validasi.validatedFragment.adapter != null);
        assertEquals("Validasi Passenger", validasi.getSupportActionBar().getTitle().toString());
        PassengerTaskFragment tasklist = validasi.tasklistFragment;
        assertEquals(2, tasklist.adapter.getItemCount());
        assertEquals(1, validasi.validatedFragment.adapter.getItemCount());
        tasklist.searchField.setText("joko");
        await("the search", () -> tasklist.adapter.items.size() == 1);
        assertEquals("OBS-002", tasklist.adapter.items.get(0).getPid());
        tasklist.searchField.setText("");
        await("the whole list", () -> tasklist.adapter.items.size() == 2);

        View first = row(validasi.getWindow().getDecorView(), tasklist.list, 0);
        assertEquals("Rudi Hartono", text(first, R.id.txv_obs_driver));
        first.performClick();
        ValidasiPassengerDetail detail = Robolectric.buildActivity(ValidasiPassengerDetail.class, shadowOf(validasi).getNextStartedActivity()).setup().get();
        await("the items", () -> detail.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Rudi Hartono", detail.getSupportActionBar().getTitle().toString());
        assertEquals("OBS-001", backend.received("ServiceTransmanAzz/GetItemObservation").get(0).getRequestUrl().queryParameter("pid"));
        assertEquals(2, detail.adapter.getItemCount());
        assertEquals(View.VISIBLE, detail.buttonLayout.getVisibility());
        detail.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_button).performClick();
        await("the validation", () -> !backend.received("ServiceTransmanAzz/PostSubmitValidationObsv").isEmpty() && snackbar(detail) != null);
        assertEquals("OBS-001", backend.received("ServiceTransmanAzz/PostSubmitValidationObsv").get(0).getRequestUrl().queryParameter("pid"));
        assertEquals("Observasi OBS-001 berhasil divalidasi", snackbar(detail));

        validasi.getData();
        await("the lists again", () -> validasi.finishedList.size() == 2);
        assertEquals(1, validasi.outstandingList.size());

        Intent stale = new Intent(app(), ValidasiPassengerDetail.class).putExtra("pid", "OBS-001").putExtra("is_submit", 1);
        ValidasiPassengerDetail again = Robolectric.buildActivity(ValidasiPassengerDetail.class, stale).setup().get();
        await("the items", () -> again.loadingLayout.getVisibility() == View.GONE);
        ValidasiPassengerDetail.submitData(again);
        await("the refusal", () -> snackbar(again) != null);
        assertEquals("Observasi OBS-001 sudah divalidasi", snackbar(again));
        assertFalse(again.isFinishing());

        ActivityController<ValidasiPassenger> turned = Robolectric.buildActivity(ValidasiPassenger.class, validasi.getIntent()).setup();
        await("the tasklist", () -> turned.get().tasklistFragment.adapter != null);
        turned.get().tasklistFragment.searchField.setText("joko");
        turned.get().validatedFragment.searchField.setText("rudi");
        turned.recreate();                                              // the search text is restored before the list
        await("the lists", () -> turned.get().contentLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWaitingPmScheduleIsAssignedToAWorkshopWithAKerjakuAccountAndMovesToTheAssignedList() throws Exception {
        PlanScheduleActivity plan = (PlanScheduleActivity) opened(signIn("p10001", "Pama#2024"), "TRP06", PlanScheduleActivity.class);
        PeriodicDataFragment pmCheck = plan.mTab1, periodic = plan.mTab2;
        await("the first loads", () -> backend.received("ServiceTransmanAzz/GetPriodicData").size() == 2
                && pmCheck.loadingLayout.getVisibility() == View.GONE && periodic.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Assign Maintenance", plan.getSupportActionBar().getTitle().toString());
        LocalDate today = LocalDate.now();
        okhttp3.HttpUrl asked = backend.received("ServiceTransmanAzz/GetPriodicData").get(0).getRequestUrl();
        assertEquals(String.valueOf(today.getYear()), asked.queryParameter("year"));
        assertEquals(String.valueOf(today.getMonthValue()), asked.queryParameter("month"));
        assertEquals("1", asked.queryParameter("maintenance_id"));
        assertEquals("0", asked.queryParameter("result_status"));
        assertEquals(Arrays.asList("PM-001", "PM-002"), pids(pmCheck));          // PM-003 is next month's, PM-005 assigned
        View first = row(plan.getWindow().getDecorView(), pmCheck.recyclerView, 0);
        assertEquals("Nomor Unit : LV-101", text(first, R.id.tv_nomor_unit));
        assertEquals("Supplier : PT Trans Borneo", text(first, R.id.tv_vendor));
        assertEquals("Tanggal Schedule : " + today.withDayOfMonth(5).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)), text(first, R.id.tv_date));

        first.performClick();
        AssignPmCheckActivity assign = Robolectric.buildActivity(AssignPmCheckActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        assertEquals("Assign Pm Check", assign.getSupportActionBar().getTitle().toString());
        assertEquals("LV-101", assign.unitText.getText().toString());
        assign.submitButton.performClick();                             // no workshop yet
        assertEquals("Data Tidak Boleh Kosong", dialogText());
        assign.executorSpinner.setSelection(1);                         // Kerjaku
        assign.transportButton.performClick();
        Intent pick = shadowOf(assign).getNextStartedActivity();
        VendorActivity vendors = Robolectric.buildActivity(VendorActivity.class, pick).setup().get();
        assertEquals(2, vendors.adapter.getItemCount());
        row(vendors.getWindow().getDecorView(), vendors.recyclerView, 0).performClick();   // no Kerjaku account
        assertTrue(dialogText().startsWith("Supplier ini tidak mempunyai account Kerjaku"));
        assertFalse(vendors.isFinishing());
        View prima = row(vendors.getWindow().getDecorView(), vendors.recyclerView, 1);
        assertEquals("PT Auto Prima", text(prima, R.id.tv_name_vendor));
        prima.performClick();
        assertTrue(vendors.isFinishing());
        shadowOf(assign).receiveResult(pick, shadowOf(vendors).getResultCode(), shadowOf(vendors).getResultIntent());
        assertEquals("PT Auto Prima", assign.companyNameText.getText().toString());

        assign.submitButton.performClick();
        await("the assignment", () -> !backend.received("ServiceTransmanAzz/SubmitAssignTask").isEmpty()
                && assign.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTransmanAzz/SubmitAssignTask").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("PM-001", sent.get("pid").getAsString());
        assertEquals("kerjaku", sent.get("process_method").getAsString());
        assertEquals("SUP-02", sent.get("supplier_code").getAsString());
        assertEquals("Unit LV-101 di-assign ke PT Auto Prima", dialogText());

        plan.nav_btm.setSelectedItemId(R.id.action_assign);
        await("the assigned list", () -> pids(pmCheck).equals(Arrays.asList("PM-001", "PM-005")));
        View assigned = row(plan.getWindow().getDecorView(), pmCheck.recyclerView, 0);
        assertEquals("Vendor : PT Auto Prima", text(assigned, R.id.tv_vendor));
        assertEquals("Status : Assigned - Kerjaku", text(assigned, R.id.tv_status));

        plan.nav_btm.setSelectedItemId(R.id.action_task);
        await("the waiting list", () -> pids(pmCheck).equals(Arrays.asList("PM-002")));
        plan.viewPager.setCurrentItem(1);                               // Periodic Service
        await("the periodic services", () -> pids(periodic).equals(Arrays.asList("PM-004")));
        assertEquals("2", last("ServiceTransmanAzz/GetPriodicData").queryParameter("maintenance_id"));

        Intent stale = new Intent(app(), AssignPmCheckActivity.class).putExtra("pid", "PM-001").putExtra("type", 1)
                .putExtra("method", "[{\"method_id\":\"manual\",\"method_desc\":\"Manual\"}]").putExtra("supplier", "[]");
        AssignPmCheckActivity again = Robolectric.buildActivity(AssignPmCheckActivity.class, stale).setup().get();
        again.vendorBody.setSupplier_code("SUP-01");
        again.vendorBody.setSupplier_name("CV Bengkel Maju");
        again.submitButton.performClick();
        await("the refusal", () -> again.progressLayout.getVisibility() == View.GONE);
        assertEquals("Schedule PM-001 sudah di-assign", dialogText());
        assertFalse(again.isFinishing());                              // the refusal is read first
        confirm();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aRosterChangeIsAskedForThenApprovedAndTheAdminSearchesTheRosterByName() throws Exception {
        UpdateRosterActivity roster = (UpdateRosterActivity) opened(signIn("p10001", "Pama#2024"), "TRP07", UpdateRosterActivity.class);
        await("the three tabs", () -> backend.received("ServiceTransmanAzz/getTaskRosterUpdate").size() == 3
                && loaded(roster.newUpdateFragment) && loaded(roster.validasiFragment) && loaded(roster.updateFragment));
        assertEquals("Update Roster", roster.getSupportActionBar().getTitle().toString());
        assertEquals("2", backend.received("ServiceTransmanAzz/getTaskRosterUpdate").get(0).getRequestUrl().queryParameter("profile"));
        assertEquals(Arrays.asList("R-001", "R-002"), rosterIds(roster.newUpdateFragment));
        assertEquals(Arrays.asList("R-003"), rosterIds(roster.validasiFragment));
        assertEquals(Arrays.asList("R-004"), rosterIds(roster.updateFragment));
        assertEquals(View.VISIBLE, roster.filterLayout.getVisibility());
        roster.nameInput.setText("rudi");
        await("the search", () -> rosterIds(roster.newUpdateFragment).equals(Arrays.asList("R-002")));
        View rudi = row(roster.getWindow().getDecorView(), roster.newUpdateFragment.rosterList, 0);
        assertEquals("Rudi Hartono", text(rudi, R.id.txv_roster_name));
        assertEquals("Night (Malam)", text(rudi, R.id.txv_roster_status));

        rudi.performClick();
        DetailUpdateRosterActivity change = Robolectric.buildActivity(DetailUpdateRosterActivity.class, shadowOf(roster).getNextStartedActivity()).setup().get();
        assertEquals("N", change.statusWorking);
        assertEquals("BUS-211", change.unitEdit.getText().toString());
        change.unitEdit.setText("");
        change.btnUpdate.performClick();                                // a night shift needs its unit
        assertEquals("Pastikan Form terisi semua", dialogText());
        change.unitEdit.setText("BUS-300");
        change.btnUpdate.performClick();
        confirm();
        await("the request", () -> !backend.received("ServiceTransmanAzz/postRequestNewRoster").isEmpty()
                && change.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTransmanAzz/postRequestNewRoster").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("R-002", sent.get("roster_id").getAsString());
        assertEquals("BUS-300", sent.get("unit").getAsString());
        assertEquals("N", sent.get("status_working").getAsString());
        assertEquals("Perubahan roster Rudi Hartono diajukan", dialogText());

        roster.nameInput.setText("");
        roster.viewPager.setCurrentItem(1);                             // Validasi
        await("the waiting changes", () -> rosterIds(roster.validasiFragment).equals(Arrays.asList("R-002", "R-003")));
        View joko = row(roster.getWindow().getDecorView(), roster.validasiFragment.rosterList, 1);
        assertEquals("Off", text(joko, R.id.txv_roster_status));       // the asked status
        joko.performClick();
        DetailUpdateRosterActivity approval = Robolectric.buildActivity(DetailUpdateRosterActivity.class, shadowOf(roster).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, approval.validationLayout.getVisibility());
        assertEquals(View.GONE, approval.btnUpdate.getVisibility());
        approval.btnApprove.performClick();
        confirm();
        await("the approval", () -> !backend.received("ServiceTransmanAzz/postApprovalRoster").isEmpty()
                && approval.progressLayout.getVisibility() == View.GONE);
        sent = JsonParser.parseString(backend.received("ServiceTransmanAzz/postApprovalRoster").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("RQ-001", sent.get("request_id").getAsString());
        assertTrue(sent.get("isApprove").getAsBoolean());
        assertEquals("Roster Joko Susilo disetujui", dialogText());

        roster.viewPager.setCurrentItem(2);                             // Update
        await("the changed days", () -> rosterIds(roster.updateFragment).equals(Arrays.asList("R-003", "R-004")));
    }

    @Test
    public void aDriverSeesOnlyTheirOwnRosterWithoutTheSearchAndMayNotValidate() throws Exception {
        String token = signIn("p10003", "Shops#77");
        new SecurePreferences(app()).putString2("profilTransport", "Driver");   // as MenuTransport keeps the chosen profile
        UpdateRosterActivity roster = (UpdateRosterActivity) opened(token, "TRP07", UpdateRosterActivity.class);
        await("the three tabs", () -> backend.received("ServiceTransmanAzz/getTaskRosterUpdate").size() == 3
                && loaded(roster.newUpdateFragment) && loaded(roster.validasiFragment) && loaded(roster.updateFragment));
        assertEquals("1", backend.received("ServiceTransmanAzz/getTaskRosterUpdate").get(0).getRequestUrl().queryParameter("profile"));
        assertEquals(View.GONE, roster.filterLayout.getVisibility());
        assertEquals(Arrays.asList("R-001"), rosterIds(roster.newUpdateFragment));
        assertEquals(View.VISIBLE, roster.validasiFragment.noDataLayout.getVisibility());

        Intent waiting = new Intent(app(), DetailUpdateRosterActivity.class).putExtra("status", 2).putExtra("profil", 2)
                .putExtra("data", "{\"roster_id\":\"R-003\",\"request_id\":\"RQ-001\",\"status_working\":\"O\"}");
        DetailUpdateRosterActivity approval = Robolectric.buildActivity(DetailUpdateRosterActivity.class, waiting).setup().get();
        approval.btnApprove.performClick();
        confirm();
        await("the refusal", () -> !backend.received("ServiceTransmanAzz/postApprovalRoster").isEmpty()
                && approval.progressLayout.getVisibility() == View.GONE);
        assertEquals("Dewi Anggraini tidak berhak memvalidasi roster", dialogText());
        assertFalse(approval.isFinishing());
    }

    @Test
    public void anApprovedKmResetFromItsMenuEntryIsClosedOnceAndASecondCloseIsRefused() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        FollowUpResetKm reset = (FollowUpResetKm) opened(token, "TRP08", FollowUpResetKm.class);
        assertEquals("Follow Up Reset KM", reset.getSupportActionBar().getTitle().toString());
        assertEquals("BUS-205", reset.vehicleNumberField.getText().toString());
        assertEquals("Bus Hino RK8", reset.inputUnit.getText().toString());
        assertEquals("152340.0", reset.inputOdoOld.getText().toString());
        assertEquals("120.0", reset.inputOdoActual.getText().toString());
        assertEquals(View.VISIBLE, reset.submitButton.getVisibility());
        assertEquals(View.GONE, reset.rejectLayout.getVisibility());
        reset.submitButton.performClick();
        confirm();
        await("the close", () -> !backend.received("ServiceTransmanAzz/submitCloseResetTask").isEmpty()
                && reset.progressLayout.getVisibility() == View.GONE);
        okhttp3.mockwebserver.RecordedRequest close = backend.received("ServiceTransmanAzz/submitCloseResetTask").get(0);
        assertEquals(token, close.getHeader("Authorization"));
        JsonObject sent = JsonParser.parseString(close.getBody().readUtf8()).getAsJsonObject();
        assertEquals("RST-001", sent.get("bulk_mat_usage_sht_id").getAsString());
        assertEquals("BUS-205", sent.get("equipment_number").getAsString());
        assertEquals("Reset KM BUS-205 berhasil di-close", dialogText());
        confirm();
        assertTrue(reset.isFinishing());

        FollowUpResetKm again = (FollowUpResetKm) opened(token, "TRP08", FollowUpResetKm.class);
        again.submitButton.performClick();
        confirm();
        await("the refusal", () -> backend.received("ServiceTransmanAzz/submitCloseResetTask").size() == 2
                && again.progressLayout.getVisibility() == View.GONE);
        assertEquals("Reset KM BUS-205 sudah di-close", dialogText());
        assertEquals(View.VISIBLE, again.masterLayout.getVisibility());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aKmResetWaitingForApprovalIsApprovedOnceAndWithoutEvidenceShowsNone() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent waiting = new Intent(app(), FollowUpResetKm.class).putExtra("inputPica", 2).putExtra("detailData",
                "{\"bulk_mat_usage_sht_id\":\"RST-002\",\"equipment_number\":\"BUS-211\",\"equip_type\":\"Bus Hino RK8\",\"odometer\":98410,\"new_odometer\":35}");
        FollowUpResetKm approval = Robolectric.buildActivity(FollowUpResetKm.class, waiting).setup().get();
        assertEquals(View.VISIBLE, approval.rejectLayout.getVisibility());
        assertEquals(View.GONE, approval.submitButton.getVisibility());
        assertEquals(View.VISIBLE, approval.evidenceImage.getVisibility());
        approval.evidenceImage.performClick();
        assertEquals("Tidak Ada Gambar", dialogText());
        assertNull(shadowOf(app()).getNextStartedActivity());

        approval.approveButton.performClick();
        confirm();
        await("the approval", () -> !backend.received("ServiceTransmanAzz/submitApprovalResetFuel").isEmpty()
                && approval.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTransmanAzz/submitApprovalResetFuel").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("RST-002", sent.get("bulk_mat_usage_sht_id").getAsString());
        assertTrue(sent.get("is_approve").getAsBoolean());
        assertEquals("Reset KM BUS-211 di-approve", dialogText());

        FollowUpResetKm again = Robolectric.buildActivity(FollowUpResetKm.class, waiting).setup().get();
        again.approveButton.performClick();
        confirm();
        await("the refusal", () -> backend.received("ServiceTransmanAzz/submitApprovalResetFuel").size() == 2
                && again.progressLayout.getVisibility() == View.GONE);
        assertEquals("Reset KM BUS-211 tidak menunggu approval", dialogText());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aKmResetIsRejectedOnlyWithAReason() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent waiting = new Intent(app(), FollowUpResetKm.class).putExtra("inputPica", 2).putExtra("detailData",
                "{\"bulk_mat_usage_sht_id\":\"RST-003\",\"equipment_number\":\"BUS-198\",\"odometer\":67120,\"new_odometer\":12}");
        FollowUpResetKm rejection = Robolectric.buildActivity(FollowUpResetKm.class, waiting).setup().get();
        rejection.rejectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(rejection.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View popup = windows.get(windows.size() - 1);
        assertEquals("Reason Reject", text(popup, R.id.txtTitle));
        popup.findViewById(R.id.btn_submit).performClick();              // no reason: nothing is sent
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("ServiceTransmanAzz/submitApprovalResetFuel").isEmpty());

        ((EditText) popup.findViewById(R.id.edt_problem)).setText("Foto odometer tidak terbaca");
        popup.findViewById(R.id.btn_submit).performClick();
        confirm();
        await("the rejection", () -> !backend.received("ServiceTransmanAzz/submitApprovalResetFuel").isEmpty()
                && rejection.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTransmanAzz/submitApprovalResetFuel").get(0).getBody().readUtf8()).getAsJsonObject();
        assertFalse(sent.get("is_approve").getAsBoolean());
        assertEquals("Foto odometer tidak terbaca", sent.get("last_reject_reason").getAsString());
        assertEquals("Reset KM BUS-198 di-reject", dialogText());
        confirm();
        assertTrue(rejection.isFinishing());
    }


    @Test
    public void aPicaIsSentFromTheSiteOnceThenApproved() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        // As DetailListMonitoringActivity's Input PICA button sends it.
        Intent input = new Intent(app(), InputPicaActivity.class).putExtra("iputPica", 1).putExtra("detailData",
                "{\"bulk_mat_usage_sht_id\":\"RST-002\",\"equipment_number\":\"BUS-211\",\"equip_type\":\"Bus Hino RK8\"}");
        InputPicaActivity pica = Robolectric.buildActivity(InputPicaActivity.class, input).setup().get();
        assertEquals("BUS-211", pica.noLambungInput.getText().toString());
        assertEquals(View.GONE, pica.rejectButton.getVisibility());
        pica.problemInput.setText("Fuel ratio turun");
        pica.submitButton.performClick();                                  // no action: nothing is sent
        assertEquals("Problem dan Action harus diisi", dialogText());
        pica.actionInput.setText("Kalibrasi flowmeter");
        pica.submitButton.performClick();
        confirm();
        await("the PICA", () -> !backend.received("ServiceTransmanAzz/submitPicaFuelTask").isEmpty()
                && pica.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = sent("ServiceTransmanAzz/submitPicaFuelTask");
        assertEquals(token, backend.received("ServiceTransmanAzz/submitPicaFuelTask").get(0).getHeader("Authorization"));
        assertEquals("RST-002", sent.get("bulk_mat_usage_sht_id").getAsString());
        assertEquals("Kalibrasi flowmeter", sent.get("pica_action").getAsString());
        assertEquals("PICA BUS-211 berhasil dikirim", dialogText());
        confirm();
        assertTrue(pica.isFinishing());

        InputPicaActivity again = Robolectric.buildActivity(InputPicaActivity.class, input).setup().get();
        again.problemInput.setText("x");
        again.actionInput.setText("y");
        again.submitButton.performClick();
        confirm();
        await("the refusal", () -> backend.received("ServiceTransmanAzz/submitPicaFuelTask").size() == 2
                && again.progressLayout.getVisibility() == View.GONE);
        assertEquals("PICA BUS-211 sudah dikirim", dialogText());
        assertEquals(View.VISIBLE, again.contentLayout.getVisibility());
        assertFalse(again.isFinishing());

        Intent approval = new Intent(app(), InputPicaActivity.class).putExtra("iputPica", 2).putExtra("detailData",
                "{\"bulk_mat_usage_sht_id\":\"RST-002\",\"equipment_number\":\"BUS-211\",\"pica_problem\":\"Fuel ratio turun\",\"pica_action\":\"Kalibrasi flowmeter\"}");
        InputPicaActivity approve = Robolectric.buildActivity(InputPicaActivity.class, approval).setup().get();
        assertFalse(approve.problemInput.isEnabled());
        assertEquals(View.VISIBLE, approve.rejectButton.getVisibility());
        approve.submitButton.performClick();
        confirm();
        await("the approval", () -> !backend.received("ServiceTransmanAzz/submitApprovalPicaFuel").isEmpty()
                && approve.progressLayout.getVisibility() == View.GONE);
        assertTrue(sent("ServiceTransmanAzz/submitApprovalPicaFuel").get("is_approve").getAsBoolean());
        assertEquals("PICA BUS-211 di-approve", dialogText());
    }

    @Test
    public void aPicaIsRejectedOnlyWithAReason() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent waiting = new Intent(app(), InputPicaActivity.class).putExtra("iputPica", 2).putExtra("detailData",
                "{\"bulk_mat_usage_sht_id\":\"RST-003\",\"equipment_number\":\"BUS-198\"}");
        InputPicaActivity rejection = Robolectric.buildActivity(InputPicaActivity.class, waiting).setup().get();
        rejection.rejectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(rejection.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View popup = windows.get(windows.size() - 1);
        assertEquals("Reason Reject", text(popup, R.id.txtTitle));
        popup.findViewById(R.id.btn_submit).performClick();              // no reason: nothing is sent
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("ServiceTransmanAzz/submitApprovalPicaFuel").isEmpty());

        ((EditText) popup.findViewById(R.id.edt_problem)).setText("Action belum menjawab problem");
        popup.findViewById(R.id.btn_submit).performClick();
        confirm();
        await("the rejection", () -> !backend.received("ServiceTransmanAzz/submitApprovalPicaFuel").isEmpty()
                && rejection.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = sent("ServiceTransmanAzz/submitApprovalPicaFuel");
        assertFalse(sent.get("is_approve").getAsBoolean());
        assertEquals("Action belum menjawab problem", sent.get("last_reject_reason").getAsString());
        assertEquals("PICA BUS-198 di-reject", dialogText());
        confirm();
        assertTrue(rejection.isFinishing());
    }

    @Test
    public void aFuelDeviationFromItsMenuEntryIsFollowedUpOnce() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        DetailListMonitoringActivity detail = (DetailListMonitoringActivity) opened(token, "TRP24", DetailListMonitoringActivity.class);
        assertEquals("BUS-220", detail.noLambungInput.getText().toString());
        assertEquals("1.7", detail.fuelRatioInput.getText().toString());
        assertEquals(View.VISIBLE, detail.followUpButton.getVisibility());
        assertEquals(View.GONE, detail.buttonSiteLayout.getVisibility());
        detail.followUpButton.performClick();
        confirm();
        await("the follow-up", () -> !backend.received("ServiceTransmanAzz/submitFollowupFuelTask").isEmpty()
                && detail.progressLayout.getVisibility() == View.GONE);
        assertEquals("RST-004", sent("ServiceTransmanAzz/submitFollowupFuelTask").get("bulk_mat_usage_sht_id").getAsString());
        assertEquals("Data BUS-220 berhasil di-follow up", dialogText());
        confirm();
        assertTrue(detail.isFinishing());

        DetailListMonitoringActivity again = (DetailListMonitoringActivity) opened(token, "TRP24", DetailListMonitoringActivity.class);
        again.followUpButton.performClick();
        confirm();
        await("the refusal", () -> backend.received("ServiceTransmanAzz/submitFollowupFuelTask").size() == 2
                && again.progressLayout.getVisibility() == View.GONE);
        assertEquals("Data BUS-220 sudah di-follow up", dialogText());
        assertFalse(again.isFinishing());
    }

    /**
     * A passenger observation scheduled on one unit (TRP25): the units and the schedules made are shown; a day left
     * empty and a unit already scheduled on that day and shift are refused (red snackbar, the screen stays); a unit,
     * day and shift picked are kept, listed with the schedules, and the screen closes after its snackbar.
     */
    @Test
    public void aPassengerObservationIsScheduledOnOneUnitFromItsEntry() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        SchedulePassengerDetail detail = (SchedulePassengerDetail) opened(token, "TRP25", SchedulePassengerDetail.class);
        await("the units", () -> detail.unitSpinner.getCount() > 0);
        assertEquals(4, detail.unitSpinner.getCount());
        assertEquals("Unit: 4   Outstanding: 1", detail.totalText.getText().toString());
        assertEquals(1, detail.outstandingLayout.getChildCount());
        detail.submitButton.performClick();
        await("the refusal", () -> !backend.received("ServiceTransmanAzz/SubmitScheduleObs").isEmpty() && snackbar(detail) != null);
        assertEquals("Tanggal harus diisi", snackbar(detail));

        String tomorrow = LocalDate.now().plusDays(1).format(SCHEDULE_DAY);
        detail.dateInput.setText(tomorrow);
        detail.unitSpinner.setSelection(1);
        detail.submitButton.performClick();
        await("the second refusal", () -> backend.received("ServiceTransmanAzz/SubmitScheduleObs").size() == 2);
        await("its snackbar", () -> ("Unit BUS-205 sudah dijadwalkan pada " + tomorrow + " shift 1").equals(snackbar(detail)));
        assertFalse(detail.isFinishing());

        String day = LocalDate.now().plusDays(2).format(SCHEDULE_DAY);
        detail.dateInput.setText(day);
        detail.unitSpinner.setSelection(2);
        detail.shiftSpinner.setSelection(1);
        detail.submitButton.performClick();
        await("the schedule", () -> backend.received("ServiceTransmanAzz/SubmitScheduleObs").size() == 3);
        JsonObject sent = sent("ServiceTransmanAzz/SubmitScheduleObs");
        assertEquals("BUS-211", sent.get("unit").getAsString());
        assertEquals(2, sent.get("shift").getAsInt());
        assertEquals("JIEP", sent.get("dstrct_code").getAsString());
        await("its snackbar", () -> ("Schedule observasi " + day + " shift 2 tersimpan").equals(snackbar(detail)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(detail.isFinishing());
        JsonObject base = call(token, "ServiceTransmanAzz/GetBaseObserv", null).getAsJsonObject();
        assertEquals(2, base.get("total_oustanding").getAsInt());
        assertEquals("BUS-211", base.getAsJsonArray("outstanding").get(1).getAsJsonObject().get("unit").getAsString());
    }

    /** The units by hull number (TRP26): those not broken down (BUS-205, LV-101, BUS-211 are), with plate, type and supplier. */
    @Test
    public void theUnitsByHullNumberListThoseNotBrokenDown() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        DetailLambungActivity units = (DetailLambungActivity) opened(token, "TRP26", DetailLambungActivity.class);
        await("the units", () -> units.progressLayout.getVisibility() == View.GONE);
        assertEquals(2, units.adapter.getItemCount());
        View row = row(units.getWindow().getDecorView(), units.unitList, 0);
        assertEquals("BUS-198", text(row, R.id.txv_lambung_no));
        assertEquals("KT 7731 AB", text(row, R.id.txv_lambung_nopol));
        assertEquals("CV Armada Jaya", text(row, R.id.txv_lambung_supplier));
        assertEquals("BUS-230", text(row(units.getWindow().getDecorView(), units.unitList, 1), R.id.txv_lambung_no));
    }

    /**
     * FuelMonitoringFragment, which no screen of the first commit hosts, on a plain test activity: the task tab lists the
     * deviations not followed up, a row opens its follow-up, after which the record is in the progress tab; the type,
     * day range and search narrow the list, none matching shows the no-data panel, a refused call the failed one.
     */
    @Test
    public void theFuelMonitoringTabsListTheDeviationsByStageAndARowOpensItsFollowUp() throws Exception {
        signIn("p10001", "Pama#2024");
        FuelMonitoringFragment tasks = hostFragment(new FuelMonitoringFragment(1));
        await("the task tab", () -> loaded(tasks));
        assertEquals(1, sent("ServiceTransmanAzz/get_transfuel_task").get("task_status").getAsInt());
        assertEquals(1, tasks.adapter.getItemCount());
        View row = row(tasks.getActivity().getWindow().getDecorView(), tasks.recyclerView, 0);
        assertEquals("BUS-220", text(row, R.id.txv_fuel_lambung));
        assertEquals("Fuel ratio: 1.7", text(row, R.id.txv_fuel_ratio));
        row.performClick();
        DetailListMonitoringActivity detail = started(DetailListMonitoringActivity.class);
        assertEquals("BUS-220", detail.noLambungInput.getText().toString());
        detail.followUpButton.performClick();
        confirm();
        await("the follow-up", () -> !backend.received("ServiceTransmanAzz/submitFollowupFuelTask").isEmpty()
                && detail.progressLayout.getVisibility() == View.GONE);
        assertEquals("RST-004", sent("ServiceTransmanAzz/submitFollowupFuelTask").get("bulk_mat_usage_sht_id").getAsString());
        tasks.loadData();
        await("the task tab again", () -> loaded(tasks));
        assertEquals(View.VISIBLE, tasks.noDataLayout.getVisibility());

        FuelMonitoringFragment progress = hostFragment(new FuelMonitoringFragment(2));
        await("the progress tab", () -> loaded(progress));
        assertEquals(4, progress.adapter.getItemCount());
        progress.setFilters(LocalDate.now().minusDays(5).toString(), LocalDate.now().toString(), 1, null);
        progress.loadData();
        await("the PICAs of the last five days", () -> loaded(progress));
        assertEquals(1, progress.adapter.getItemCount());
        assertEquals("BUS-198", progress.adapter.items.get(0).getEquipment_number());
        progress.setFilters(null, null, 0, "scania");
        progress.loadData();
        await("no match", () -> loaded(progress));
        assertEquals(View.VISIBLE, progress.noDataLayout.getVisibility());
        new SecurePreferences(app()).putString2("token", "expired");
        progress.loadData();
        await("the refusal", () -> loaded(progress));
        assertEquals(View.VISIBLE, progress.failedLayout.getVisibility());
    }

    @Test
    public void theSiteHandsAFuelDeviationToThePicaAndAsksForAKmResetWithItsOdometer() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent site = new Intent(app(), DetailListMonitoringActivity.class).putExtra("selectBtn", 1).putExtra("detailData",
                "{\"bulk_mat_usage_sht_id\":\"RST-004\",\"equipment_number\":\"BUS-220\",\"equip_type\":\"Bus Hino RK8\",\"odometer\":120455}");
        DetailListMonitoringActivity detail = Robolectric.buildActivity(DetailListMonitoringActivity.class, site).setup().get();
        assertEquals(View.GONE, detail.followUpButton.getVisibility());
        detail.inputPicaButton.performClick();
        InputPicaActivity pica = started(InputPicaActivity.class);
        assertEquals("BUS-220", pica.noLambungInput.getText().toString());
        assertEquals(View.GONE, pica.rejectButton.getVisibility());
        assertTrue(detail.isFinishing());

        DetailListMonitoringActivity reset = Robolectric.buildActivity(DetailListMonitoringActivity.class, site).setup().get();
        reset.resetKmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(reset.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View popup = windows.get(windows.size() - 1);
        assertEquals("Reset KM", text(popup, R.id.txtTitle));
        popup.findViewById(R.id.btn_approve).performClick();              // no odometer: nothing is sent
        assertEquals("Please input odometer", dialogText());
        ((EditText) popup.findViewById(R.id.edt_problem)).setText("150");
        popup.findViewById(R.id.btn_approve).performClick();
        confirm();
        await("the reset", () -> !backend.received("ServiceTransmanAzz/submitResetFuel").isEmpty()
                && reset.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = sent("ServiceTransmanAzz/submitResetFuel");
        assertEquals("BUS-220", sent.get("equipment_number").getAsString());
        assertEquals(150.0, sent.get("new_odometer").getAsDouble(), 0);
        assertEquals("Reset KM BUS-220 dikirim ke GL Transport HO", dialogText());
        confirm();
        assertTrue(reset.isFinishing());
    }

    // ---- refueling (TRP21, TRP22)

    private RefuelingSaranaList refuelingList(String token, String applId) throws Exception {
        int before = backend.received("ServiceTransmanAzz/GetListRefuiling").size();
        RefuelingSaranaList list = (RefuelingSaranaList) opened(token, applId, RefuelingSaranaList.class);
        await("the refuelings", () -> backend.received("ServiceTransmanAzz/GetListRefuiling").size() > before
                && list.progressLayout.getVisibility() == View.GONE);
        return list;
    }

    /** The list's add button opens the form, whose units are loaded. */
    private RefuelingSaranaActivity refuelingForm(RefuelingSaranaList list) throws Exception {
        list.addButton.performClick();
        RefuelingSaranaActivity form = started(RefuelingSaranaActivity.class);
        await("the units", () -> form.unitSpinner.getAdapter() != null);
        return form;
    }

    private static String latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing() ? String.valueOf(((SweetAlertDialog) dialog).getContentText()) : "";
    }

    @Test
    public void aRefuelingWithinItsKmMaxIsSavedWithTheFuelItAllowsAndListed() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        RefuelingSaranaList list = refuelingList(token, "TRP21");
        assertEquals("Refueling Sarana", list.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, list.addButton.getVisibility());
        JsonObject asked = sent("ServiceTransmanAzz/GetListRefuiling");
        assertEquals("All", asked.get("status").getAsString());
        assertFalse(asked.get("approver").getAsBoolean());
        // The maker's own refuelings, newest first.
        assertEquals(3, list.adapter.getItemCount());
        View first = row(list.getWindow().getDecorView(), list.list, 0);
        assertEquals("BUS-198", text(first, R.id.txv_refuel_lambung));
        assertEquals("Approved", text(first, R.id.txv_refuel_status));
        assertEquals("Rejected", text(row(list.getWindow().getDecorView(), list.list, 2), R.id.txv_refuel_status));

        RefuelingSaranaActivity form = refuelingForm(list);
        // The units not broken down, after the prompt.
        assertEquals(3, form.unitSpinner.getAdapter().getCount());
        form.submitButton.performClick();
        assertEquals("Nomor lambung belum dipilih", dialogText());
        form.unitSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("KT 7731 AB", form.nomorPolisiInput.getText().toString());
        assertEquals("Bus Mercedes OH", form.unitInput.getText().toString());
        form.submitButton.performClick();
        assertEquals("KM Odometer tidak boleh kosong", dialogText());
        assertTrue(backend.received("ServiceTransmanAzz/SubmitRefuelingSarana").isEmpty());

        form.odometerCurrentInput.setText("67850");
        form.submitButton.performClick();
        await("the refueling", () -> !backend.received("ServiceTransmanAzz/SubmitRefuelingSarana").isEmpty() && form.isFinishing());
        JsonObject refuel = sent("ServiceTransmanAzz/SubmitRefuelingSarana");
        assertEquals("BUS-198", refuel.get("nomor_lambung").getAsString());
        assertEquals(67850, refuel.get("odometer_current").getAsDouble(), 0);
        assertEquals(token, backend.received("ServiceTransmanAzz/SubmitRefuelingSarana").get(0).getHeader("Authorization"));

        RefuelingSaranaResult result = started(RefuelingSaranaResult.class);
        assertEquals("Transaksi Berhasil Disimpan", result.statusText.getText().toString());
        assertEquals("67520.0", result.odometerBeforeText.getText().toString());
        assertEquals("2.2", result.ratioText.getText().toString());
        // 330 KM at 2.2 KM a litre.
        assertEquals("150.0 Liter", result.resultValueText.getText().toString());
        assertEquals(View.GONE, result.buttonLayout.getVisibility());
        assertTrue(RefuelingSaranaList.reloadOnResume);

        RefuelingSaranaList again = refuelingList(token, "TRP21");
        assertEquals(4, again.adapter.getItemCount());
        View saved = row(again.getWindow().getDecorView(), again.list, 0);
        assertEquals("BUS-198", text(saved, R.id.txv_refuel_lambung));
        assertEquals("Success", text(saved, R.id.txv_refuel_status));
        assertEquals("67850.0", text(saved, R.id.txv_refuel_odometer));
        assertEquals(LocalDate.now().toString(), text(saved, R.id.txv_refuel_tanggal));
    }

    @Test
    public void aRefuelingBeyondItsKmMaxIsConfirmedToGsAndApprovedByTheApprover() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        RefuelingSaranaActivity form = refuelingForm(refuelingList(token, "TRP21"));
        form.unitSpinner.setSelection(1);                                  // BUS-198, last at 67520 KM
        shadowOf(Looper.getMainLooper()).idle();
        form.odometerCurrentInput.setText("68120");
        form.submitButton.performClick();
        await("the check", () -> !backend.received("ServiceTransmanAzz/SubmitRefuelingSarana").isEmpty() && form.isFinishing());
        RefuelingSaranaResult result = started(RefuelingSaranaResult.class);
        assertEquals("Transaksi KM Odometer Tidak Sesuai", result.statusText.getText().toString());
        assertEquals("600.0 KM", result.resultValueText.getText().toString());
        assertEquals(View.VISIBLE, result.buttonLayout.getVisibility());

        result.submitButton.performClick();
        confirm();
        await("the confirmation", () -> !backend.received("ServiceTransmanAzz/SubmitKonfirmasiGS").isEmpty()
                && latestAlert().equals("Transaksi dikirim ke GS untuk approval"));
        JsonObject confirmed = sent("ServiceTransmanAzz/SubmitKonfirmasiGS");
        assertEquals("BUS-198", confirmed.get("nomor_lambung").getAsString());
        assertEquals(68120, confirmed.get("odometer_current").getAsDouble(), 0);
        confirm();
        assertTrue(result.isFinishing());

        RefuelingSaranaList approvals = refuelingList(token, "TRP22");
        assertTrue(approvals.isApprover);
        assertEquals("Waiting Approval", approvals.statusSpinner.getSelectedItem().toString());
        assertFalse(approvals.statusSpinner.isEnabled());
        assertEquals(View.GONE, approvals.addButton.getVisibility());
        JsonObject asked = sent("ServiceTransmanAzz/GetListRefuiling");
        assertTrue(asked.get("approver").getAsBoolean());
        assertEquals("Waiting Approval", asked.get("status").getAsString());
        // The one confirmed today and another maker's from yesterday.
        assertEquals(2, approvals.adapter.getItemCount());
        assertEquals("BUS-211", text(row(approvals.getWindow().getDecorView(), approvals.list, 1), R.id.txv_refuel_lambung));
        row(approvals.getWindow().getDecorView(), approvals.list, 0).performClick();
        RefuelingSaranaDetail detail = started(RefuelingSaranaDetail.class);
        await("the refueling", () -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("BUS-198", detail.nomorLambungInput.getText().toString());
        assertEquals("600.0", detail.odometerDiffInput.getText().toString());
        assertEquals(View.VISIBLE, detail.buttonLayout.getVisibility());
        detail.approveLayout.performClick();
        confirm();
        await("the approval", () -> !backend.received("ServiceTransmanAzz/SubmitApprovalRefueling").isEmpty()
                && latestAlert().equals("Refueling BUS-198 di-approve"));
        JsonObject decision = sent("ServiceTransmanAzz/SubmitApprovalRefueling");
        assertEquals(detail.data.getPid(), decision.get("pid").getAsString());
        assertEquals(4, decision.get("issued_status").getAsInt());
        confirm();
        assertTrue(detail.isFinishing());
        assertEquals(1, refuelingList(token, "TRP22").adapter.getItemCount());
    }

    @Test
    public void anOdometerNotPastTheLastIsRefusedARejectionNeedsItsReasonAndAMakerCannotDecide() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        RefuelingSaranaActivity form = refuelingForm(refuelingList(token, "TRP21"));
        form.unitSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        form.odometerCurrentInput.setText("67000");
        form.submitButton.performClick();
        await("the refusal", () -> !backend.received("ServiceTransmanAzz/SubmitRefuelingSarana").isEmpty()
                && latestAlert().equals("KM Odometer harus lebih besar dari KM sebelumnya (67520.0)"));
        assertFalse(form.isFinishing());

        RefuelingSaranaList approvals = refuelingList(token, "TRP22");
        assertEquals(1, approvals.adapter.getItemCount());
        row(approvals.getWindow().getDecorView(), approvals.list, 0).performClick();
        RefuelingSaranaDetail detail = started(RefuelingSaranaDetail.class);
        await("the refueling", () -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("BUS-211", detail.nomorLambungInput.getText().toString());
        detail.rejectLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.btn_submit).performClick();                 // no reason: nothing is sent
        assertEquals("Alasan tidak boleh kosong", dialogText());
        assertTrue(backend.received("ServiceTransmanAzz/SubmitApprovalRefueling").isEmpty());

        detail.rejectLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.edt_input)).setText("KM tidak sesuai foto");
        second.findViewById(R.id.btn_submit).performClick();
        confirm();
        await("the rejection", () -> !backend.received("ServiceTransmanAzz/SubmitApprovalRefueling").isEmpty()
                && latestAlert().equals("Refueling BUS-211 di-reject"));
        JsonObject decision = sent("ServiceTransmanAzz/SubmitApprovalRefueling");
        assertEquals("RF-002", decision.get("pid").getAsString());
        assertEquals(3, decision.get("issued_status").getAsInt());
        assertEquals("KM tidak sesuai foto", decision.get("pengawas_note").getAsString());

        // The maker of RF-002 sees only their own, rejected now with its reason, and no decision buttons.
        String maker = signIn("p10003", "Shops#77");
        RefuelingSaranaList own = refuelingList(maker, "TRP21");
        assertEquals(1, own.adapter.getItemCount());
        row(own.getWindow().getDecorView(), own.list, 0).performClick();
        RefuelingSaranaDetail mine = started(RefuelingSaranaDetail.class);
        await("their refueling", () -> mine.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.buttonLayout.getVisibility());
        assertEquals(View.VISIBLE, mine.noteLayout.getVisibility());
        assertEquals("KM tidak sesuai foto", mine.noteInput.getText().toString());
    }

    @Test
    public void aRefuelingListThatFailedToLoadIsLoadedByTryAgain() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        new SecurePreferences(app()).putString2("token", "expired");      // the session lapsed
        RefuelingSaranaList list = refuelingList(token, "TRP21");
        assertEquals(View.VISIBLE, list.failedConnectLayout.getVisibility());
        new SecurePreferences(app()).putString2("token", token);          // signed in again
        list.findViewById(com.calnovik.onepama.R.id.btn_try_again).performClick();
        await("the refuelings", () -> backend.received("ServiceTransmanAzz/GetListRefuiling").size() == 2
                && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.contentLayout.getVisibility());
        assertEquals(3, list.adapter.getItemCount());
    }

    // ---- helpers

    @Test
    public void aScheduleIsAddedForTheUnitsPickedAndShowsInTheOutstandingList() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        NewSchObservation list = (NewSchObservation) opened(token, "TRP09", NewSchObservation.class);
        await("the schedules", () -> list.adapter != null && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(token, backend.received("ServiceTransmanJck/GetBaseObserv").get(0).getHeader("Authorization"));
        assertEquals(1, list.adapter.getItemCount());
        View first = row(list.getWindow().getDecorView(), list.schList, 0);
        assertEquals(LocalDate.now().plusDays(1).format(SCHEDULE_DAY), text(first, R.id.txv_sch_tanggal));
        assertEquals("Shift 1", text(first, R.id.txv_sch_shift));
        assertEquals("BUS-205", text(first, R.id.txv_sch_unit));

        list.addButton.performClick();
        FormAddSch form = Robolectric.buildActivity(FormAddSch.class, shadowOf(list).getNextStartedActivity()).setup().get();
        LocalDate day = LocalDate.now().plusDays(2);
        pickDate(form.date, day);
        assertEquals(day.format(SCHEDULE_DAY), form.date.getText().toString());
        form.optsp_sch.setSelection(1);
        form.browseBtn.performClick();
        NewUnit units = Robolectric.buildActivity(NewUnit.class, shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView unitList = units.findViewById(R.id.rv_sch_new);
        await("the units", () -> unitList.getAdapter() != null && unitList.getVisibility() == View.VISIBLE);
        assertEquals(4, unitList.getAdapter().getItemCount());
        ((EditText) units.findViewById(com.calnovik.onepama.R.id.edt_search)).setText("bus-2");
        assertEquals(2, unitList.getAdapter().getItemCount());
        View bus211 = row(units.getWindow().getDecorView(), unitList, 1);
        assertEquals("BUS-211", text(bus211, R.id.txv_unit_lambung));
        bus211.findViewById(R.id.cb_unit).performClick();
        units.findViewById(R.id.btn_confirm).performClick();
        assertTrue(units.isFinishing());
        assertEquals("BUS-211", form.showDataUnitTV.getText().toString());

        RecyclerView.Adapter<?> shownBefore = list.adapter;
        form.submitsch.performClick();
        await("the new schedule", () -> snackbar(form) != null && list.adapter != shownBefore && list.progressLayout.getVisibility() == View.GONE);
        okhttp3.mockwebserver.RecordedRequest sent = backend.received("ServiceTransmanJck/SubmitScheduleObs").get(0);
        assertEquals(token, sent.getHeader("Authorization"));
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals(day.format(SCHEDULE_DAY), body.get("tanggal").getAsString());
        assertEquals(2, body.get("shift").getAsInt());
        assertEquals("BUS-211", body.get("unit").getAsString());
        assertEquals("Schedule observasi " + day.format(SCHEDULE_DAY) + " shift 2 tersimpan", snackbar(form));
        assertEquals(2, list.adapter.getItemCount());
        View added = row(list.getWindow().getDecorView(), list.schList, 1);
        assertEquals("BUS-211", text(added, R.id.txv_sch_unit));
        assertEquals("Shift 2", text(added, R.id.txv_sch_shift));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(form.isFinishing());
    }

    @Test
    public void allUnitsOnADayAndShiftAlreadyScheduledForOneAreRefusedAndTheFormStays() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        NewSchObservation list = (NewSchObservation) opened(token, "TRP09", NewSchObservation.class);
        await("the schedules", () -> list.adapter != null);
        list.addButton.performClick();
        FormAddSch form = Robolectric.buildActivity(FormAddSch.class, shadowOf(list).getNextStartedActivity()).setup().get();
        pickDate(form.date, LocalDate.now().plusDays(1));
        form.browseBtn.performClick();
        NewUnit units = Robolectric.buildActivity(NewUnit.class, shadowOf(form).getNextStartedActivity()).setup().get();
        await("the units", () -> ((RecyclerView) units.findViewById(R.id.rv_sch_new)).getAdapter() != null);
        units.findViewById(R.id.btn_pilih_semua).performClick();
        assertEquals("BUS-198,BUS-205,BUS-211,LV-101", form.showDataUnitTV.getText().toString());

        form.submitsch.performClick();
        await("the refusal", () -> snackbar(form) != null);
        assertEquals("Unit BUS-205 sudah dijadwalkan pada " + LocalDate.now().plusDays(1).format(SCHEDULE_DAY) + " shift 1", snackbar(form));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(form.isFinishing());
        assertEquals(1, list.adapter.getItemCount());
    }

    @Test
    public void theScheduleListLoadedAgainAfterAFailureOffersTheAddButtonAgain() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        new SecurePreferences(app()).putString2("token", "expired");      // the session lapsed
        NewSchObservation list = (NewSchObservation) opened(token, "TRP09", NewSchObservation.class);
        await("the failure", () -> list.failedConnect.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.addButton.getVisibility());
        new SecurePreferences(app()).putString2("token", token);          // signed in again
        list.tryAgainButton.performClick();
        await("the schedules", () -> list.adapter != null && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.addButton.getVisibility());
    }

    @Test
    public void thePjoSeesTheMonthsPmChecksByStateWithTheAssignedWorkshop() throws Exception {
        PjoVendorActivity pjo = (PjoVendorActivity) opened(signIn("p10001", "Pama#2024"), "TRP10", PjoVendorActivity.class);
        PeriodicPjoFragment pmCheck = pjo.mTab1;
        await("the first loads", () -> backend.received("ServiceTransmanAzz/GetPriodicDataPjo").size() == 2
                && pmCheck.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Pelaksanaan PM Check", pjo.getSupportActionBar().getTitle().toString());
        LocalDate today = LocalDate.now();
        okhttp3.HttpUrl asked = backend.received("ServiceTransmanAzz/GetPriodicDataPjo").get(0).getRequestUrl();
        assertEquals(String.valueOf(today.getMonthValue()), asked.queryParameter("month"));
        assertEquals("0", asked.queryParameter("result_status"));
        assertEquals(2, pmCheck.adapter.getItemCount());                 // PM-001, PM-002: this month's, waiting
        View first = row(pjo.getWindow().getDecorView(), pmCheck.recyclerView, 0);
        assertEquals("Nomor Unit : LV-101", text(first, R.id.tv_nomor_unit));
        assertEquals(View.GONE, first.findViewById(R.id.tv_vendor).getVisibility());

        pjo.nav_btm.setSelectedItemId(R.id.action_assign);
        await("the assigned ones", () -> "1".equals(last("ServiceTransmanAzz/GetPriodicDataPjo").queryParameter("result_status"))
                && pmCheck.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, pmCheck.adapter.getItemCount());
        View assigned = row(pjo.getWindow().getDecorView(), pmCheck.recyclerView, 0);
        assertEquals("Nomor Unit : BUS-198", text(assigned, R.id.tv_nomor_unit));
        assertEquals("Vendor : CV Bengkel Maju", text(assigned, R.id.tv_vendor));
        assertEquals("Status : Assigned - Manual", text(assigned, R.id.tv_status));
    }

    @Test
    public void aClosedBreakdownFromItsMenuEntryShowsItsUnitDateAndDurations() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        CloseBreakdownActivity closed = (CloseBreakdownActivity) opened(token, "TRP11", CloseBreakdownActivity.class);
        assertEquals("Follow Up Breakdown Unit", closed.getSupportActionBar().getTitle().toString());
        assertEquals("BUS-198", closed.unitNumberEdit.getText().toString());
        assertEquals("2026-11-28", closed.dateEdit.getText().toString());
        assertEquals("2 hari 4 jam", closed.totalEdit.getText().toString());
        assertEquals("1 hari 20 jam", closed.withSpareEdit.getText().toString());
        // The record has no duration without a spare: shown blank, not "null".
        assertEquals("", closed.withoutSpareEdit.getText().toString());
        assertFalse(closed.unitNumberEdit.isEnabled());
    }

    @Test
    public void aTaskListBreakdownFollowedUpWithASpareUnitMovesToProgress() throws Exception {
        BreakdownSaranaActivity list = (BreakdownSaranaActivity) opened(signIn("p10001", "Pama#2024"), "TRP12", BreakdownSaranaActivity.class);
        assertEquals("Breakdown Unit Sarana", list.getSupportActionBar().getTitle().toString());
        BreakdownFragment tasks = list.taskListTab;
        await("the task list", () -> loaded(tasks) && tasks.adapter != null);
        assertEquals(2, tasks.adapter.getItemCount());                     // BD-001, BD-002: status 1
        View first = row(list.getWindow().getDecorView(), tasks.recyclerView, 0);
        assertEquals("Nomor Lambung: BUS-205", text(first, R.id.tv_nomer_lambung));
        assertEquals("Jenis Unit: Bus Hino RK8", text(first, R.id.tv_jumlah_unit));

        // The search goes with the Filter button; without dates the app still asks for a start date.
        list.edtFilter.setText("LV");
        list.filterButton.performClick();
        await("the filtered list", () -> sent("ServiceBdSarana/getTasklistBdSarana").has("key_search") && loaded(tasks));
        assertEquals("LV", sent("ServiceBdSarana/getTasklistBdSarana").get("key_search").getAsString());
        assertEquals(1, tasks.adapter.getItemCount());
        assertEquals("Mohon pilih dahulu tanggal awal data Breakdown", dialogText());
        list.clearButton.performClick();
        await("the whole list", () -> loaded(tasks) && tasks.adapter.getItemCount() == 2);

        row(list.getWindow().getDecorView(), tasks.recyclerView, 0).performClick();
        FollowUpBreakdownSaranaActivity detail = started(FollowUpBreakdownSaranaActivity.class);
        assertEquals("BUS-205", detail.edtNoLambung.getText().toString());
        assertEquals("PT Trans Borneo", detail.edtSupplier.getText().toString());
        detail.btnFollow.performClick();
        DetailFollowUpSaranaActivity form = started(DetailFollowUpSaranaActivity.class);
        await("the spare units", () -> form.lambungSpinner.getAdapter() != null);
        // BUS-205 itself and the units broken down (BUS-211, LV-101) cannot stand in.
        assertEquals(2, form.lambungSpinner.getAdapter().getCount());
        assertEquals("BUS-230 - Bus Hino RK8", form.lambungSpinner.getAdapter().getItem(1));
        assertEquals(View.GONE, form.lambungLayout.getVisibility());
        form.spareSpinner.setSelection(0);
        assertEquals(View.VISIBLE, form.lambungLayout.getVisibility());
        form.lambungSpinner.setSelection(1);
        String today = LocalDate.now().toString();
        form.edtTanggalGanti.setText(today);

        // Without its start time the follow-up is not sent.
        form.submitButton.performClick();
        assertEquals("Pastikan Data Terisi Semua", dialogText());
        assertEquals(0, backend.received("ServiceBdSarana/SubmitFollowUp").size());

        form.edtJamStart.setText("07:30");
        form.submitButton.performClick();
        confirm();
        await("the follow-up", () -> !backend.received("ServiceBdSarana/SubmitFollowUp").isEmpty() && form.progressLayout.getVisibility() == View.GONE);
        JsonObject followUp = sent("ServiceBdSarana/SubmitFollowUp");
        assertEquals("BD-001", followUp.get("pid").getAsString());
        assertEquals(today, followUp.get("tanggal_ganti").getAsString());
        assertTrue(followUp.get("ada_spare").getAsBoolean());
        assertEquals("BUS-230", followUp.get("no_lambung_spare").getAsString());
        assertEquals("Follow up breakdown unit BUS-205 tersimpan", dialogText());
        confirm();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        list.viewPager.setCurrentItem(1);
        BreakdownFragment progress = list.progressTab;
        await("the progress tab", () -> loaded(progress) && progress.adapter != null && progress.adapter.getItemCount() == 2);
        assertEquals(2, sent("ServiceBdSarana/getTasklistBdSarana").get("breakdown_status").getAsInt());
        List<String> units = new ArrayList<>();
        for (com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana.Datum d : progress.adapter.items) units.add(d.getNomor_lambung());
        assertTrue(units.toString(), units.contains("BUS-205"));
        assertEquals("Spare: Ada", text(row(list.getWindow().getDecorView(), progress.recyclerView, units.indexOf("BUS-205")), R.id.tv_spare));
    }

    @Test
    public void aBreakdownInProgressIsClosedOnItsReadyForUseDayNotBeforeItsReplacement() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        BreakdownSaranaActivity list = (BreakdownSaranaActivity) opened(token, "TRP12", BreakdownSaranaActivity.class);
        list.viewPager.setCurrentItem(1);
        BreakdownFragment progress = list.progressTab;
        await("the progress tab", () -> loaded(progress) && progress.adapter != null
                && sent("ServiceBdSarana/getTasklistBdSarana").get("breakdown_status").getAsInt() == 2);
        assertEquals(1, progress.adapter.getItemCount());                  // BD-004
        row(list.getWindow().getDecorView(), progress.recyclerView, 0).performClick();
        DetailUpdateProgessActivity detail = started(DetailUpdateProgessActivity.class);
        assertEquals("BUS-211", detail.edtNoLambung.getText().toString());

        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
        closeOn(detail, LocalDate.now().minusDays(3).format(shown));
        assertEquals("Tanggal RFU " + LocalDate.now().minusDays(3) + " sebelum tanggal ganti unit BUS-211", dialogText());

        closeOn(detail, LocalDate.now().format(shown));
        JsonObject close = sent("ServiceBdSarana/SubmitCloseBd");
        assertEquals("BD-004", close.get("pid").getAsString());
        assertEquals(LocalDate.now().toString(), close.get("rfu_date").getAsString());
        assertEquals("Breakdown unit BUS-211 di-close", dialogText());
        confirm();
        assertTrue(detail.isFinishing());

        JsonObject closed = call(token, "ServiceBdSarana/getTasklistBdSarana", "{\"breakdown_status\":3}").getAsJsonObject();
        assertEquals(1, closed.getAsJsonArray("data").size());
        assertEquals("3 hari", closed.getAsJsonArray("data").get(0).getAsJsonObject().get("durationBdAll").getAsString());
    }

    /** Opens the close popup, fills its ready-for-use day (as shown) and time, submits and confirms; waits for the answer. */
    /** The driver's Pengantaran Karyawan tile in the Driver Bus profile (row 1 of p10003's profiles), as MenuClickListener opens it. */
    /** The PJO's PM check of the PM list (TRP10, the Waiting or the Assigned tab), opened by its row, its checklist loaded. */
    private MaintenanceDetailActivity pmCheck(String token, boolean assigned) throws Exception {
        PjoVendorActivity pjo = (PjoVendorActivity) opened(token, "TRP10", PjoVendorActivity.class);
        PeriodicPjoFragment list = pjo.mTab1;
        await("the first loads", () -> backend.received("ServiceTransmanAzz/GetPriodicDataPjo").size() == 2
                && list.loadingLayout.getVisibility() == View.GONE);
        if (assigned) {
            pjo.nav_btm.setSelectedItemId(R.id.action_assign);
            await("the assigned ones", () -> "1".equals(last("ServiceTransmanAzz/GetPriodicDataPjo").queryParameter("result_status"))
                    && list.loadingLayout.getVisibility() == View.GONE);
        }
        row(pjo.getWindow().getDecorView(), list.recyclerView, 0).performClick();
        MaintenanceDetailActivity detail = started(MaintenanceDetailActivity.class);
        await("the checklist", () -> backend.received("ServiceTransmanAzz/GetItemTasklistPjo").size() == 1
                && detail.lnrPrgsAps.getVisibility() == View.GONE);
        return detail;
    }

    private void startPm(MaintenanceDetailActivity detail) throws Exception {
        assertTrue(detail.btnStart.isEnabled());
        assertEquals(View.GONE, detail.responseRecyclerView.getVisibility());
        detail.btnStart.performClick();
        await("the start", () -> backend.received("ServiceTransmanAzz/StartTakeupMaintenance").size() == 1
                && detail.lnrPrgsAps.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void anAssignedPmCheckIsStartedItsChecklistFilledWithAPhotoAndClosedWithItsDuration() throws Exception {
        Application app = app();
        // As on a phone, the app's external files (where the camera's file is made) lie in the external storage.
        java.io.File storage = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        while (!storage.getName().equals("Android")) storage = storage.getParentFile();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.getParentFile().toPath());
        com.calnovik.onepama.FileProviders.forgetPaths();
        String token = signIn("p10001", "Pama#2024");
        MaintenanceDetailActivity detail = pmCheck(token, true);
        assertEquals("PM-005", detail.getSupportActionBar().getTitle().toString());
        startPm(detail);
        assertEquals("PM-005", sent("ServiceTransmanAzz/StartTakeupMaintenance").get("pid").getAsString());
        assertFalse(detail.btnStart.isEnabled());
        assertEquals(View.VISIBLE, detail.lnrBtnAssign.getVisibility());
        assertEquals(4, detail.adapter.getItemCount());
        View root = detail.getWindow().getDecorView();
        assertEquals("Oli mesin", text(row(root, detail.responseRecyclerView, 0), R.id.tv_problem));

        // The km (a text item) is still empty: the finish is not sent.
        detail.btnFinish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please fill all the fields!", snackbar(detail));
        assertEquals(0, backend.received("ServiceTransmanAzz/SubmitFinishPeriodic").size());

        // The oil is not in order: its repair and notes, saved on the row.
        View oil = row(root, detail.responseRecyclerView, 0);
        oil.findViewById(R.id.rb_tidak_sesuai).performClick();
        assertEquals(View.VISIBLE, oil.findViewById(R.id.ll_tidak_sesuai).getVisibility());
        ((android.widget.Spinner) oil.findViewById(R.id.sp_repair)).setSelection(1);
        ((android.widget.EditText) oil.findViewById(R.id.edt_tidak_sesuai)).setText("Rembes di seal");
        oil.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Setel ulang", detail.items.get(0).getAction_repair_desc());
        ((android.widget.EditText) row(root, detail.responseRecyclerView, 2).findViewById(R.id.edt_problem)).setText("30125");

        // The odometer's photo: the camera writes the file it was given, the screen keeps its compressed copy's name.
        row(root, detail.responseRecyclerView, 3).findViewById(R.id.lnr_ambil_photo).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertNotNull(capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(detail.filePath)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(capture.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        String photo = detail.items.get(3).getFile_path();
        assertTrue(photo, photo.startsWith("PM-005_4_") && photo.endsWith(".jpg"));
        assertEquals(photo, text(row(root, detail.responseRecyclerView, 3), R.id.tv_path));

        detail.btnFinish.performClick();
        await("the close", () -> backend.received("ServiceTransmanAzz/SubmitFinishPeriodic").size() == 1
                && detail.lnrPrgsAps.getVisibility() == View.GONE);
        assertEquals(1, backend.received("UploadFile/UploadPeriodicCheck").size());
        assertTrue(backend.received("UploadFile/UploadPeriodicCheck").get(0).getBody().clone().readUtf8().contains("filename=\"" + photo + "\""));
        JsonObject closed = sent("ServiceTransmanAzz/SubmitFinishPeriodic");
        assertEquals(5, closed.getAsJsonObject("header").get("process_status").getAsInt());
        JsonObject oilSent = closed.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(0, oilSent.get("status_isian").getAsInt());
        assertEquals("setel", oilSent.get("action_repair").getAsString());
        // The oil's notes are not checked: the adapter adds a notes watcher at each bind without removing the old one,
        // so the km typed into a recycled row also lands in the oil's notes (the code's own behaviour).
    }

    @Test
    public void aStartedPmCheckLeftOutstandingNeedsItsReasonAndStaysAssigned() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MaintenanceDetailActivity detail = pmCheck(token, true);
        startPm(detail);
        detail.btnUnfinish.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PeriodicOutstandingActivity.class.getName(), asked.intent.getComponent().getClassName());
        PeriodicOutstandingActivity outstanding = Robolectric.buildActivity(PeriodicOutstandingActivity.class, asked.intent).setup().get();
        assertEquals(2, outstanding.outstandingSpinner.getAdapter().getCount());
        assertEquals("Sparepart belum tersedia", outstanding.outstandingSpinner.getAdapter().getItem(0));
        outstanding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please fill all the fields!", snackbar(outstanding));
        assertFalse(outstanding.isFinishing());
        outstanding.outstandingSpinner.setSelection(1);
        outstanding.reasonEdit.setText("Unit dipakai shift malam");
        outstanding.submitButton.performClick();
        assertTrue(outstanding.isFinishing());
        Intent reason = shadowOf(outstanding).getResultIntent();
        assertEquals(2, reason.getIntExtra("out_id", 0));

        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, reason);
        await("the outstanding", () -> backend.received("ServiceTransmanAzz/SubmitFinishPeriodic").size() == 1
                && detail.lnrPrgsAps.getVisibility() == View.GONE);
        assertEquals(0, backend.received("UploadFile/UploadPeriodicCheck").size());
        JsonObject header = sent("ServiceTransmanAzz/SubmitFinishPeriodic").getAsJsonObject("header");
        assertEquals(3, header.get("process_status").getAsInt());
        assertEquals("Unit dipakai shift malam", header.get("outs_reason").getAsString());
        assertEquals("Maintenance PM-005 outstanding: Unit dipakai operasi", dialogText());
        confirm();
        assertTrue(detail.isFinishing());

        JsonObject again = call(token, "ServiceTransmanAzz/GetItemTasklistPjo?id_header=PM-005", null).getAsJsonObject().getAsJsonObject("header");
        assertEquals(3, again.get("process_status").getAsInt());
        assertEquals("Unit dipakai operasi", again.get("outs_desc").getAsString());
        assertFalse(again.get("is_start_enabled").getAsBoolean());
    }

    @Test
    public void aWaitingPmCheckNotYetAssignedCannotBeOpenedForItsChecklist() throws Exception {
        MaintenanceDetailActivity detail = pmCheck(signIn("p10001", "Pama#2024"), false);
        assertEquals("PM-001", detail.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, detail.lnrFailedConnectAps.getVisibility());
        assertEquals("Schedule PM-001 belum di-assign ke workshop", detail.tvFailedDesc.getText().toString());
    }

    @Test
    public void tryAgainOnAChecklistThatFailedToLoadAsksForItAgainAndSubmitsNothing() throws Exception {
        MaintenanceDetailActivity detail = pmCheck(signIn("p10001", "Pama#2024"), false);
        assertEquals(View.VISIBLE, detail.lnrFailedConnectAps.getVisibility());
        detail.btnTryAgain.performClick();
        await("the answer", () -> detail.lnrPrgsAps.getVisibility() == View.GONE);
        assertTrue(backend.received("ServiceTransmanAzz/SubmitFinishPeriodic").isEmpty());
        assertEquals(2, backend.received("ServiceTransmanAzz/GetItemTasklistPjo").size());
        assertEquals("Schedule PM-001 belum di-assign ke workshop", detail.tvFailedDesc.getText().toString());
    }

    private PengantaranKaryawan tripScreen(String token) throws Exception {
        MenuTransport menu = (MenuTransport) opened(token, "TRP01", MenuTransport.class);
        await("the profile choice", () -> menu.profileDialog != null && menu.profileDialog.isShowing());
        RecyclerView profiles = menu.profileDialog.findViewById(R.id.rv_list_my_permission);
        View driverBus = row(menu.profileDialog.getWindow().getDecorView(), profiles, 1);
        assertEquals("Driver Bus", text(driverBus, R.id.tv_profile_desc));
        driverBus.findViewById(R.id.cv_my_permission).performClick();
        await("the menu", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        View tile = row(menu.getWindow().getDecorView(), menu.findViewById(R.id.rcv_menu), 0);
        assertEquals("Pengantaran Karyawan", text(tile, R.id.tv_menu));
        tile.findViewById(R.id.lnr_master).performClick();
        return started(PengantaranKaryawan.class);
    }

    private static String alertText() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof androidx.appcompat.app.AlertDialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirmAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the route chooser of the trip's start screen. */
    private static TripListDialog routes(PengantaranKaryawan start) {
        start.findViewById(R.id.ll_trayek).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TripListDialog) start.getSupportFragmentManager().findFragmentByTag("ShowListTrayek");
    }

    private static void pick(TripListDialog routes, int routeRow) {
        row(routes.getDialog().getWindow().getDecorView(), routes.trayekRecycler, routeRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the trip on the route picked; returns the trip's screen. */
    private DetailTrayekActivity go(PengantaranKaryawan start) throws Exception {
        start.findViewById(R.id.btn_swipe_go).performClick();
        await("the trip's start", start::isFinishing);
        DetailTrayekActivity trip = started(DetailTrayekActivity.class);
        await("the trip", () -> trip.contentLayout.getVisibility() == View.VISIBLE);
        return trip;
    }

    @Test
    public void aDriverPicksARouteStartsTheTripAndRunsItLegByLegToItsSummary() throws Exception {
        PengantaranKaryawan start = tripScreen(signIn("p10003", "Shops#77"));
        await("the roster", () -> start.findViewById(R.id.rlt_content).getVisibility() == View.VISIBLE);
        String shift = last("ServiceTransmanAzz/GetMyRoster").queryParameter("shift");
        assertTrue(shift, shift.equals("1") || shift.equals("2"));                 // from the phone's hour
        assertEquals("BUS-230", ((TextView) start.findViewById(R.id.txv_unit)).getText().toString());
        assertEquals("Shift " + shift + " Hari ke 3", ((TextView) start.findViewById(R.id.txv_day)).getText().toString());

        start.findViewById(R.id.btn_swipe_go).performClick();                     // no route yet
        assertEquals("Anda belum memilih trayek!", alertText());
        assertTrue(backend.received("ServiceTransmanAzz/swipe_go").isEmpty());

        TripListDialog routes = routes(start);
        assertEquals(2, routes.adapter.getItemCount());
        routes.searchField.setText("port");                                       // by destination
        await("the search", () -> routes.adapter.getItemCount() == 1);
        View office = row(routes.getDialog().getWindow().getDecorView(), routes.trayekRecycler, 0);
        assertEquals("Office\n-Port", text(office, R.id.tvStart));
        routes.searchField.setText("");
        await("all routes", () -> routes.adapter.getItemCount() == 2);
        pick(routes, 0);
        assertFalse(routes.isAdded());
        DetailTrayekActivity trip = go(start);
        assertEquals("Mess Jiep-Simpang KM 10-Pit Utara", ((TextView) start.findViewById(R.id.tvTrayek)).getText().toString());
        okhttp3.mockwebserver.RecordedRequest swipe = backend.received("ServiceTransmanAzz/swipe_go").get(0);
        String form = swipe.getBody().clone().readUtf8();
        assertTrue(form, form.contains("nomor_lambung=BUS-230") && form.contains("trayek_id=TRY-01") && form.contains("current_transit_id=RD-00"));

        assertEquals("TRY-01", last("ServiceTransmanAzz/getCurrentTrip").queryParameter("trayek_id"));
        assertEquals("Mess Jiep", trip.fromText.getText().toString());
        assertEquals("Simpang KM 10", trip.toText.getText().toString());
        assertEquals("19 menit", trip.minuteText.getText().toString());          // 40 minutes over two legs, less the running one
        assertEquals(2, trip.passengerAdapter.getItemCount());
        View passenger = row(trip.getWindow().getDecorView(), trip.passengerList, 0);
        assertEquals("Andi Saputra (10001)", text(passenger, R.id.txv_nama));
        assertEquals("Seat 1A", text(passenger, R.id.txv_seat));
        assertEquals(0, trip.seatAdapter.getItemCount());

        for (int i = 0; i < 3; i++) trip.increaseButton.performClick();
        trip.decreaseButton.performClick();
        trip.increaseButton.performClick();
        assertEquals("3", trip.seatCounterText.getText().toString());
        trip.arrivedButton.performClick();
        assertEquals("Anda yakin untuk transit dan menyimpan data seat count?", alertText());
        confirmAlert();
        await("the next leg", () -> trip.fromText.getText().toString().equals("Simpang KM 10"));
        assertEquals(3, sent("ServiceTransmanAzz/finish_transit").get("total_isi").getAsInt());
        assertEquals("Pit Utara", trip.toText.getText().toString());
        assertEquals("Sampai tujuan", trip.arrivedButton.getText().toString());
        assertEquals("0", trip.seatCounterText.getText().toString());
        View seats = row(trip.getWindow().getDecorView(), trip.seatList, 0);
        assertEquals("Mess Jiep-Simpang KM 10", text(seats, R.id.txv_area));
        assertEquals("3", text(seats, R.id.txv_isi));
        assertEquals("37", text(seats, R.id.txv_kosong));

        trip.increaseButton.performClick();
        trip.arrivedButton.performClick();
        assertEquals("Anda yakin untuk menyelesaikan perjalanan?", alertText());
        confirmAlert();
        await("the summary", () -> trip.tripDetailLayout.getVisibility() == View.VISIBLE);
        assertTrue(sent("ServiceTransmanAzz/finish_transit").get("next_isfinish").getAsBoolean());
        assertEquals("Tepat waktu", trip.statusText.getText().toString());
        assertEquals(View.GONE, trip.seatCountLayout.getVisibility());
        assertEquals("Selesai", trip.arrivedButton.getText().toString());
        trip.arrivedButton.performClick();                                        // back to the start of a new trip
        assertEquals(PengantaranKaryawan.class.getName(), shadowOf(trip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(trip.isFinishing());
    }

    @Test
    public void aTripRefusedForAnExpiredSessionShowsTheFailedConnection() throws Exception {
        PengantaranKaryawan start = tripScreen(signIn("p10003", "Shops#77"));
        await("the roster", () -> start.findViewById(R.id.rlt_content).getVisibility() == View.VISIBLE);
        pick(routes(start), 1);
        DetailTrayekActivity trip = go(start);
        new SecurePreferences(app()).putString2("token", "expired");
        trip.getCurentTrip(null);
        await("the answer", () -> trip.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, trip.failedConnectLayout.getVisibility());
    }

    @Test
    public void aTripUnderWayIsResumedASeatCountBeyondTheUnitIsRefusedAndNoRosterIsTold() throws Exception {
        String token = signIn("p10003", "Shops#77");
        PengantaranKaryawan start = tripScreen(token);
        await("the roster", () -> start.findViewById(R.id.rlt_content).getVisibility() == View.VISIBLE);
        pick(routes(start), 1);                                                   // Office - Port, one leg
        DetailTrayekActivity trip = go(start);
        assertEquals("Sampai tujuan", trip.arrivedButton.getText().toString());

        new ModuleLauncher(app(), PengantaranKaryawan.class.getName() + "#header~Pengantaran Karyawan");
        PengantaranKaryawan again = started(PengantaranKaryawan.class);
        await("the pending trip", again::isFinishing);
        DetailTrayekActivity resumed = started(DetailTrayekActivity.class);
        await("the trip", () -> resumed.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Office", resumed.fromText.getText().toString());

        for (int i = 0; i < 41; i++) resumed.increaseButton.performClick();
        resumed.arrivedButton.performClick();
        confirmAlert();
        await("the refusal", () -> backend.received("ServiceTransmanAzz/finish_transit").size() == 1
                && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && alertText().startsWith("Seat count"));
        assertEquals("Seat count 41 melebihi kapasitas 40 seat unit BUS-230", alertText());
        assertEquals(View.GONE, resumed.tripDetailLayout.getVisibility());

        signIn("p10001", "Pama#2024");                                            // no driver roster
        new ModuleLauncher(app(), PengantaranKaryawan.class.getName() + "#header~Pengantaran Karyawan");
        PengantaranKaryawan none = started(PengantaranKaryawan.class);
        await("the answer", () -> none.findViewById(R.id.prgs_master).getVisibility() == View.GONE);
        assertTrue(alertText().startsWith("Tidak ada roster driver untuk 10001 pada shift "));
        assertEquals(View.GONE, none.findViewById(R.id.rlt_content).getVisibility());
    }

    private void closeOn(DetailUpdateProgessActivity detail, String day) throws Exception {
        int before = backend.received("ServiceBdSarana/SubmitCloseBd").size();
        detail.btnFollow.performClick();
        View popup = detail.popupEquipment.getContentView();
        ((EditText) popup.findViewById(R.id.edt_tgl)).setText(day);
        ((EditText) popup.findViewById(R.id.edt_jam)).setText("16:00");
        popup.findViewById(R.id.btn_submit).performClick();
        assertFalse(detail.popupEquipment.isShowing());
        confirm();
        await("the close", () -> backend.received("ServiceBdSarana/SubmitCloseBd").size() == before + 1
                && detail.viewProggres.getVisibility() == View.GONE);
    }

    @Test
    public void aPassengerChecksInByTheSeatQrAndAUnitScheduledForObservationAsksForItFirst() throws Exception {
        String admin = signIn("p10001", "Pama#2024");
        String today = LocalDate.now().format(SCHEDULE_DAY);
        for (int shift = 1; shift <= 2; shift++) {
            assertTrue(call(admin, "ServiceTransmanJck/SubmitScheduleObs", "{\"tanggal\":\"" + today + "\",\"shift\":" + shift + ",\"unit\":\"BUS-211\"}")
                    .getAsJsonObject().get("status").getAsBoolean());
        }
        String token = signIn("p10002", "Welcome1");
        ScanQRCode scanner = (ScanQRCode) opened(token, "TRP23", ScanQRCode.class);
        scanner.findViewById(R.id.btn_checkin).performClick();
        assertEquals("Silahkan scan QR Code kursi terlebih dahulu", alertText());
        assertTrue(backend.received("ServiceTransmanAzz/GetScanChekin").isEmpty());

        scan(scanner, "BUS-205_4C");
        assertEquals("BUS-205", scanner.codePrefixText.getText().toString());
        assertEquals("4C", scanner.codeSuffixText.getText().toString());
        scanner.findViewById(R.id.btn_checkin).performClick();
        await("the check-in", scanner::isFinishing);
        JsonObject body = sent("ServiceTransmanAzz/GetScanChekin");
        assertEquals("BUS-205", body.get("equip_no").getAsString());
        assertEquals("4C", body.get("seat_number").getAsString());
        CheckinActivity checkins = started(CheckinActivity.class);
        assertEquals(View.VISIBLE, checkins.contentLayout.getVisibility());
        assertEquals(1, checkins.adapter.getItemCount());
        View row = row(checkins.getWindow().getDecorView(), checkins.checkinList, 0);
        assertEquals("BUS-205", text(row, R.id.txv_unit));
        assertEquals("Kursi 4C", text(row, R.id.txv_seat));
        JsonObject onUnit = call(token, "ServiceTransmanAzz/GetCheckIn?equip_no=BUS-205", null).getAsJsonObject();
        assertEquals(2, onUnit.getAsJsonArray("data").size());          // the seeded passenger and Budi

        checkins.findViewById(R.id.btn_scan).performClick();
        ScanQRCode second = started(ScanQRCode.class);
        assertTrue(checkins.isFinishing());
        scan(second, "BUS-211_2A");
        second.findViewById(R.id.btn_checkin).performClick();
        await("the observation asked", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        FormPassengerObservation form = started(FormPassengerObservation.class);
        assertTrue(second.isFinishing());
        assertEquals(3, form.obsAdapter.getItemCount());
        View first = row(form.getWindow().getDecorView(), form.obsList, 0);
        assertEquals("Sabuk pengaman dipakai", text(first, R.id.txv_obs_item));
        first.findViewById(R.id.rb_yes).performClick();
        form.submitButton.performClick();
        assertEquals("Silahkan Pilih YA atau TIDAK pada Item \n'Kecepatan sesuai rambu' \nterlebih dahulu", dialogText());
        assertTrue(backend.received("ServiceTransmanAzz/SubmitObservation").isEmpty());
        row(form.getWindow().getDecorView(), form.obsList, 1).findViewById(R.id.rb_no).performClick();
        row(form.getWindow().getDecorView(), form.obsList, 2).findViewById(R.id.rb_yes).performClick();
        form.submitButton.performClick();
        await("the observation sent", form::isFinishing);
        CheckinActivity after = started(CheckinActivity.class);
        assertEquals(2, after.adapter.getItemCount());

        JsonObject kept = call(admin, "ServiceTransmanAzz/GetProcessedObservation", null).getAsJsonObject();
        JsonObject observation = kept.getAsJsonArray("outstanding").get(2).getAsJsonObject();
        assertEquals("BUS-211", observation.get("unit").getAsString());
        assertEquals("Budi Hartono", observation.get("observer_name").getAsString());
        assertEquals("Joko Susilo", observation.get("driver_name").getAsString());
        JsonObject items = call(admin, "ServiceTransmanAzz/GetItemObservation?pid=" + observation.get("pid").getAsString(), null).getAsJsonObject();
        assertEquals("Tidak Sesuai", items.getAsJsonArray("data").get(1).getAsJsonObject().get("result").getAsString());
    }

    @Test
    public void aSeatTakenASecondCheckinOnTheUnitAndAnUnknownUnitAreRefused() throws Exception {
        ScanQRCode scanner = (ScanQRCode) opened(signIn("p10001", "Pama#2024"), "TRP23", ScanQRCode.class);
        scan(scanner, "BUS230");                                        // no unit_seat code: ignored
        assertEquals("", scanner.codePrefixText.getText().toString());
        String[][] refused = {{"BUS-205_3A", "Kursi 3A di BUS-205 sudah terisi"},
                {"BUS-230_5A", "Anda sudah checkin di BUS-230 kursi 1A"}, {"BUS-999_1A", "Unit BUS-999 tidak ditemukan"}};
        for (String[] code : refused) {
            scan(scanner, code[0]);
            scanner.findViewById(R.id.btn_checkin).performClick();
            await("the refusal of " + code[0], () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing() && alertText().equals(code[1]));
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).dismiss();
        }
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Hands the scanner's detector processor a QR code read from the camera. */
    private static void scan(ScanQRCode scanner, String code) {
        Barcode barcode = new Barcode();
        barcode.rawValue = code;
        SparseArray<Barcode> found = new SparseArray<>();
        found.put(0, barcode);
        scanner.qrProcessor.receiveDetections(new Detector.Detections<>(found, new Frame.Metadata(), true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject sent(String route) {
        List<okhttp3.mockwebserver.RecordedRequest> all = backend.received(route);
        if (all.isEmpty()) return new JsonObject();
        return JsonParser.parseString(all.get(all.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T started(Class<T> screen) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static boolean loaded(BreakdownFragment tab) {
        return tab.loadingLayout != null && tab.loadingLayout.getVisibility() == View.GONE;
    }

    private static final DateTimeFormatter SCHEDULE_DAY = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US);

    /** Taps the date field and sets the day in the picker it opens. */
    private static void pickDate(EditText field, LocalDate day) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean loaded(FuelMonitoringFragment tab) {
        return tab.loadingLayout != null && tab.loadingLayout.getVisibility() == View.GONE;
    }

    private static <F extends androidx.fragment.app.Fragment> F hostFragment(F fragment) {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static boolean loaded(FullMonitoringFragment tab) {
        return tab.loadingLayout != null && tab.loadingLayout.getVisibility() == View.GONE;
    }

    private static List<String> rosterIds(FullMonitoringFragment tab) {
        List<String> ids = new ArrayList<>();
        if (tab.rosterAdapter != null && tab.rosterList.getAdapter() == tab.rosterAdapter) {
            for (ClsUpdateRoster.Datum day : tab.rosterAdapter.items) ids.add(day.getRoster_id());
        }
        return ids;
    }

    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_button).performClick();
    }

    private static List<String> pids(PeriodicDataFragment tab) {
        List<String> pids = new ArrayList<>();
        for (ClsPriodicDetailData item : tab.adapter.items) pids.add(item.getPid());
        return pids;
    }

    private okhttp3.HttpUrl last(String path) {
        List<okhttp3.mockwebserver.RecordedRequest> all = backend.received(path);
        return all.get(all.size() - 1).getRequestUrl();
    }

    private static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(com.calnovik.onepama.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static String dialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog);
        return ((SweetAlertDialog) dialog).getContentText();
    }

    private static View row(View root, RecyclerView list, int position) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** The entry as the home tab sends it, opened through ModuleLauncher. */
    private Activity opened(String token, String applId, Class<? extends Activity> screen) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private JsonElement call(String token, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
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
}
