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
import app.transport.model.PassengerTaskFragment;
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
import org.robolectric.shadows.ShadowDialog;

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
 * validated from its detail (TRP05) moves to the Validated tab, and a second validation is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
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
    }

    // ---- helpers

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
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
