package com.calnovik.general.mtbu.maintex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.lux.activity.ListReviewLuxActivity;
import com.calnovik.general.mtbu.maintex.activity.MaintexDashboardDokumen;
import com.calnovik.general.mtbu.valsara.activity.ValsaRa;
import com.calnovik.onepama.general.R;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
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
 * Issue 87 as the home menu opens it: the PH meter dashboard (VSR01, ValsaRa), the lux review list (LUX01,
 * ListReviewLuxActivity) and the close-loop dashboard (MTX01, MaintexDashboardDokumen), with the stand-in backend's MaintexRoutes (maintex.json). p10001's district is JIEP,
 * whose two pH locations and three lux readings the data file holds.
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

    // ---- helpers ----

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
        for (int i = 0; i < 200; i++) {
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
