package com.calnovik.general.mtbu.lux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.lux.activity.DashboardHourly;
import com.calnovik.general.mtbu.lux.model.ClsDashboardPerforma;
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
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.dashboard.lux.adapter.DashboardPerformaAdapter;
import app.dashboard.lux.adapter.HourlyDetailClickListener;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The hourly lux dashboard (DashboardHourly) as the home menu opens it (LXH01)
 * and as a performa row opens it (HourlyDetailClickListener with the row's date and area), with the stand-in
 * backend's LuxRoutes (lux.json). p10001's district is JIEP: today three readings (two Loading, one Hauling),
 * yesterday one Loading reading below its target; two days ago two Hauling readings, one of a lamp without a position name.
 */
@RunWith(RobolectricTestRunner.class)
public class LuxHourlyTest {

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

    /** LXH01: the latest day of the district, all areas, the total achievement (7 of 9 samples on target); the search keeps the matching position. */
    @Test
    public void menuEntryShowsTheLatestDayOfTheDistrict() throws Exception {
        DashboardHourly hourly = (DashboardHourly) open("LXH01");
        waitFor(() -> hourly.recyclerView.getVisibility() == View.VISIBLE);
        RecordedRequest request = last("Lux/GetLuxPerformanceHourly");
        assertEquals(token, request.getHeader("Authorization"));
        assertEquals(null, request.getRequestUrl().queryParameter("area"));
        assertEquals(View.GONE, hourly.progressView.getVisibility());
        assertEquals(View.VISIBLE, hourly.totalLayout.getVisibility());
        assertEquals("77.78", hourly.totalOvgText.getText().toString());
        assertEquals(3, hourly.adapter.getItemCount());
        View first = row(hourly.recyclerView, 0);
        assertEquals("20", text(first, R.id.txt_navggrade));
        assertEquals("LT-101", text(first, R.id.txt_snamajalan));
        assertEquals("Front Loading Pit 1", text(first, R.id.txt_namajalan));
        assertEquals("TL-01", text(first, R.id.txt_notl));
        assertEquals("53", text(first, R.id.txt_actlux));
        assertEquals("53.3", text(first, R.id.txt_avggrade));
        assertEquals("66.67", text(first, R.id.txt_grade));

        hourly.searchEdit.setText("haul");
        waitFor(() -> hourly.adapter.getItemCount() == 1);
        assertEquals("Haul Road KM 4", text(row(hourly.recyclerView, 0), R.id.txt_namajalan));
    }

    /** A performa row's tap opens the hourly dashboard of that row's date and area: yesterday's Loading reading, none on target. */
    @Test
    public void performaRowOpensTheHourlyDashboardOfItsDayAndArea() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(yesterday.getTime());
        ClsDashboardPerforma performa = new ClsDashboardPerforma();
        performa.setTanggal(day);
        performa.setActivity("Loading");
        Activity dashboard = Robolectric.buildActivity(Activity.class).setup().get();
        new HourlyDetailClickListener(new DashboardPerformaAdapter(dashboard, Collections.singletonList(performa)), 0).onClick(null);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DashboardHourly.class.getName(), next.getComponent().getClassName());

        DashboardHourly hourly = Robolectric.buildActivity(DashboardHourly.class, next).setup().get();
        waitFor(() -> hourly.recyclerView.getVisibility() == View.VISIBLE);
        RecordedRequest request = last("Lux/GetLuxPerformanceHourly");
        assertEquals(day, request.getRequestUrl().queryParameter("tanggal"));
        assertEquals("Loading", request.getRequestUrl().queryParameter("area"));
        assertEquals(1, hourly.adapter.getItemCount());
        assertEquals("22", text(row(hourly.recyclerView, 0), R.id.txt_navggrade));
        assertEquals("0", hourly.totalOvgText.getText().toString());
    }

    /** An area without readings shows the no-data view; a refused call (the session ended) the failure view. */
    @Test
    public void emptyAndRefusedAnswersShowTheirViews() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardHourly.class).putExtra("area", "Dumping");
        DashboardHourly empty = Robolectric.buildActivity(DashboardHourly.class, intent).setup().get();
        waitFor(() -> empty.noDataView.getVisibility() == View.VISIBLE && empty.progressView.getVisibility() == View.GONE);
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
        assertEquals(View.GONE, empty.totalLayout.getVisibility());

        backend.endSessions();
        DashboardHourly refused = Robolectric.buildActivity(DashboardHourly.class, intent).setup().get();
        waitFor(() -> refused.failedConnectView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refused.progressView.getVisibility());
        assertEquals(View.GONE, refused.recyclerView.getVisibility());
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

    /** Opens a home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        Request home = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonElement reply = JsonParser.parseString(new OkHttpClient().newCall(home).execute().body().string());
        for (JsonElement m : reply.getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** A pull-to-refresh whose call is refused (the session ended) shows the failure view and stops the refresh spinner. */
    @Test
    public void refusedRefreshStopsTheSpinner() throws Exception {
        DashboardHourly hourly = (DashboardHourly) open("LXH01");
        waitFor(() -> hourly.recyclerView.getVisibility() == View.VISIBLE);

        backend.endSessions();
        hourly.refreshLayout.setRefreshing(true);   // as a swipe does, before its listener loads again
        hourly.loadHourly();
        waitFor(() -> hourly.failedConnectView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hourly.progressView.getVisibility());
        assertFalse(hourly.refreshLayout.isRefreshing());
    }

    /** A day whose Hauling readings include a tower lamp without a position name: the search keeps the named match. */
    @Test
    public void searchSkipsAReadingWithoutPositionName() throws Exception {
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardHourly.class)
                .putExtra("tanggal", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(twoDaysAgo.getTime()))
                .putExtra("area", "Hauling");
        DashboardHourly hourly = Robolectric.buildActivity(DashboardHourly.class, intent).setup().get();
        waitFor(() -> hourly.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, hourly.adapter.getItemCount());

        hourly.searchEdit.setText("km 6");
        waitFor(() -> hourly.adapter.items != hourly.adapter.filteredItems);
        assertEquals(1, hourly.adapter.getItemCount());
        assertEquals("Haul Road KM 6", text(row(hourly.recyclerView, 0), R.id.txt_namajalan));
    }
}
