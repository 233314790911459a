package com.calnovik.general.jiep.cps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.cps.activity.BreakdownReport;
import com.calnovik.general.jiep.cps.activity.Order;
import com.calnovik.general.jiep.cps.activity.OrderDetail;
import com.calnovik.general.jiep.cps.activity.PickEmployee;
import com.calnovik.general.jiep.cps.activity.PickUnit;
import com.calnovik.general.jiep.cps.activity.TasklistCps;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * CPS from its home menu entries with the stand-in backend: a carpooling order (CPS01) made for an employee picked
 * by search is kept and shows in the order history, whose row opens the detail; a breakdown report (CPS02) on a
 * unit picked from the filtered unit list reaches the backend with its damage lines; a field left empty stops the
 * order before any call; the backend refuses a report on an unknown unit; an ended session shows the unit list's
 * failure.
 */
@RunWith(RobolectricTestRunner.class)
public class CpsTest {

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
    }

    @Test
    public void anOrderForAPickedEmployeeIsKeptAndShowsInTheHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        Order order = (Order) opened(token, "CPS01", Order.class);
        await("the order form", () -> order.progressLayout.getVisibility() == View.GONE);
        assertEquals(token, backend.received("ServiceTransmanAzz/GetRequestOrder").get(0).getHeader("Authorization"));
        assertEquals("Carpooling System", order.getSupportActionBar().getTitle().toString());
        assertEquals("Andi Saputra", order.name.getText().toString());
        assertEquals(3, order.typeGroup.getChildCount());
        assertEquals("Antar jemput", ((RadioButton) order.typeGroup.getChildAt(1)).getText().toString());

        order.employeePickLayout.performClick();
        PickEmployee pick = Robolectric.buildActivity(PickEmployee.class, shadowOf(order).getNextStartedActivity()).setup().get();
        pick.searchInput.setText("budi");
        await("the employees", () -> pick.employeeList.getAdapter().getItemCount() == 1 && pick.employees.size() == 1);
        assertEquals("budi", backend.received("ServiceTransmanAzz/GetEmployee").get(0).getRequestUrl().queryParameter("keyword"));
        row(pick, pick.employeeList, 0).findViewById(R.id.rlt_master).performClick();
        assertTrue(pick.isFinishing());
        assertEquals("10002", order.nrp.getText().toString());
        assertEquals("PRODUCTION", order.dept.getText().toString());

        order.startTime.setText("08:00");
        order.finishTime.setText("10:30");
        order.passengerCount.setText("4");
        order.pickupLocation.setText("Workshop");
        order.destination.setText("Pit Selatan");
        order.typeGroup.getChildAt(1).performClick();
        order.activities.setText("Pengecekan pompa");
        order.nextButton.performClick();
        await("the order", () -> order.nrp.getText().length() == 0);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTransmanAzz/SubmitOrder").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(2, sent.get("order_type").getAsInt());
        assertEquals(4, sent.get("total_passenger").getAsInt());
        assertEquals("Budi Hartono", sent.get("nama").getAsString());

        order.onOptionsItemSelected(new RoboMenuItem(R.id.create));
        TasklistCps history = Robolectric.buildActivity(TasklistCps.class, shadowOf(order).getNextStartedActivity()).setup().get();
        await("the history", () -> history.progressLayout.getVisibility() == View.GONE);
        assertEquals(2, history.adapter.getItemCount());            // the new one first, not another requester's
        View first = row(history, history.taskList, 0);
        assertEquals("Pit Selatan", text(first, R.id.txv_tujuan));
        assertEquals("Waiting", text(first, R.id.txv_status));
        history.searchInput.setText("pit utara");
        await("the search", () -> history.adapter.getItemCount() == 1);
        first = row(history, history.taskList, 0);
        first.findViewById(R.id.lnr_parent).performClick();
        OrderDetail detail = Robolectric.buildActivity(OrderDetail.class, shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals("Rudi", detail.driver.getText().toString());
        assertEquals("LV-1021", detail.unitNumber.getText().toString());
    }

    @Test
    public void anEmptyFieldStopsTheOrderBeforeAnyCall() throws Exception {
        Order order = (Order) opened(signIn("p10001", "Pama#2024"), "CPS01", Order.class);
        await("the order form", () -> order.progressLayout.getVisibility() == View.GONE);
        order.finishTime.setText("10:00");
        order.passengerCount.setText("2");
        order.pickupLocation.setText("Mess");
        order.destination.setText("Port");
        order.activities.setText("Rapat");
        order.nextButton.performClick();                             // no order type chosen
        assertEquals("Anda belum memilih type order!", dialogMessage());
        assertTrue(backend.received("ServiceTransmanAzz/SubmitOrder").isEmpty());
    }

    @Test
    public void aReportOnAPickedUnitReachesTheBackendAndAnUnknownUnitIsRefused() throws Exception {
        BreakdownReport report = (BreakdownReport) opened(signIn("p10002", "Welcome1"), "CPS02", BreakdownReport.class);
        assertEquals("Breakdown Report", report.getSupportActionBar().getTitle().toString());
        report.rltDataPick.performClick();
        PickUnit pick = Robolectric.buildActivity(PickUnit.class, shadowOf(report).getNextStartedActivity()).setup().get();
        await("the units", () -> pick.progressLayout.getVisibility() == View.GONE);
        assertEquals(3, pick.adapter.getItemCount());
        pick.searchInput.setText("7702");
        await("the filter", () -> pick.adapter.getItemCount() == 1);
        row(pick, pick.unitList, 0).findViewById(R.id.lnr_body).performClick();
        assertEquals("BUS-205", report.edtNoLambung.getText().toString());
        assertEquals("CV Armada Jaya", report.edtSupplier.getText().toString());

        report.edtOdometer.setText("15320.5");
        report.edtLocation.setText("Pit Utara");
        View line = row(report, report.rvKerusakan, 0);
        ((TextView) line.findViewById(R.id.edt_kerusakan)).setText("AC mati");
        line.findViewById(R.id.rlt_add).performClick();
        assertEquals(2, report.kerusakanAdapter.getItemCount());
        ((TextView) row(report, report.rvKerusakan, 1).findViewById(R.id.edt_kerusakan)).setText("Ban bocor");
        report.btnSimpan.performClick();
        await("the report", () -> report.edtNoLambung.getText().length() == 0 && snackbar(report) != null);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTransmanAzz/submit_kerusakan").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("BUS-205", sent.get("nomor_lambung").getAsString());
        // the lines are joined with their hidden (empty) separator, and the submit drops the last
        // character as the separator it expects: the lines run together and the last letter is lost
        assertEquals("AC matiBan boco", sent.get("kerusakan").getAsString());
        assertEquals(15320.5, sent.get("odo_meter").getAsDouble(), 0.01);
        assertEquals("Laporan kerusakan unit BUS-205 terkirim", snackbar(report));

        report.edtNoLambung.setText("DT-999");                       // typed, not picked: no such unit
        report.edtOdometer.setText("10");
        report.edtLocation.setText("Pit");
        ((TextView) row(report, report.rvKerusakan, 0).findViewById(R.id.edt_kerusakan)).setText("Rem blong");
        report.btnSimpan.performClick();
        await("the refusal", () -> backend.received("ServiceTransmanAzz/submit_kerusakan").size() == 2
                && "Unit DT-999 tidak terdaftar".equals(snackbar(report)));
        assertEquals("DT-999", report.edtNoLambung.getText().toString());   // the form is kept
    }

    @Test
    public void theDamageLinesKeepTheirTextWhileTheListScrolls() throws Exception {
        BreakdownReport report = (BreakdownReport) opened(signIn("p10002", "Welcome1"), "CPS02", BreakdownReport.class);
        for (int i = 0; i < 8; i++) {
            View line = row(report, report.rvKerusakan, i);
            ((TextView) line.findViewById(R.id.edt_kerusakan)).setText("K" + i);
            line.findViewById(R.id.rlt_add).performClick();
        }
        assertEquals(9, report.kerusakanAdapter.getItemCount());
        // a short list window: scrolling down and back rebinds the rows' views to other lines
        report.rvKerusakan.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        report.rvKerusakan.layout(0, 0, 1080, 200);
        for (int step = 0; step < 20; step++) report.rvKerusakan.scrollBy(0, 60);
        for (int step = 0; step < 20; step++) report.rvKerusakan.scrollBy(0, -60);
        assertEquals(java.util.Arrays.asList("K0", "K1", "K2", "K3", "K4", "K5", "K6", "K7", " "), report.arrKerusakan);
        assertEquals("K0K1K2K3K4K5K6K7 ", report.kerusakanText);

        row(report, report.rvKerusakan, 0).findViewById(R.id.rlt_delete).performClick();   // the first line goes
        assertEquals("K1", text(row(report, report.rvKerusakan, 0), R.id.edt_kerusakan));
        assertEquals(java.util.Arrays.asList("K1", "K2", "K3", "K4", "K5", "K6", "K7", " "), report.arrKerusakan);
        assertEquals("K1K2K3K4K5K6K7 ", report.kerusakanText);
    }

    @Test
    public void anEndedSessionShowsTheUnitListFailure() throws Exception {
        BreakdownReport report = (BreakdownReport) opened(signIn("p10001", "Pama#2024"), "CPS02", BreakdownReport.class);
        backend.endSessions();
        report.rltDataPick.performClick();
        PickUnit pick = Robolectric.buildActivity(PickUnit.class, shadowOf(report).getNextStartedActivity()).setup().get();
        await("the 401", () -> pick.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pick.failedLayout.getVisibility());
        assertEquals(View.GONE, pick.contentLayout.getVisibility());
    }

    @Test
    public void anOrderEndingBeforeItStartsIsRefused() throws Exception {
        Order order = (Order) opened(signIn("p10001", "Pama#2024"), "CPS01", Order.class);
        await("the order form", () -> order.progressLayout.getVisibility() == View.GONE);
        order.startTime.setText("10:30");
        order.finishTime.setText("10:00");
        order.passengerCount.setText("2");
        order.pickupLocation.setText("Mess");
        order.destination.setText("Port");
        order.typeGroup.getChildAt(1).performClick();
        order.activities.setText("Rapat");
        order.nextButton.performClick();
        assertEquals("Estimasi selesai lebih kecil dari jam start!", dialogMessage());
        assertTrue(backend.received("ServiceTransmanAzz/SubmitOrder").isEmpty());
    }

    // ---- helpers

    private static String dialogMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(com.calnovik.onepama.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static View row(Activity screen, RecyclerView list, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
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
