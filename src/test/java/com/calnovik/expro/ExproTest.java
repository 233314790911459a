package com.calnovik.expro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calnovik.expro.activity.ExproMenu;
import com.calnovik.expro.activity.VhmsDraratixPayloadActivity;
import com.calnovik.expro.activity.VhmsLineChartPayloadActivity;
import com.calnovik.expro.activity.VhmsDraratixSummaryActivity;
import com.calnovik.expro.activity.VhmsLineChartPayloadClusterActivity;
import com.calnovik.expro.activity.VhmsUserTrafficActivity;
import com.calnovik.onepama.expro.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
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
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import android.widget.TextView;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Expro VHMS from the home menu's entry EXP01, with the stand-in backend running: today's payload summary
 * of a cluster's loaders, a loader's draratix list of the day, the users' traffic of the day, the monthly
 * payload trends of a cluster and of a loader, and an ended session. Robolectric fires no spinner selection
 * when an adapter is set, so where the code loads the loaders on a cluster's selection, the test picks the
 * cluster as a user would (setSelection).
 */
@RunWith(RobolectricTestRunner.class)
public class ExproTest {
    private final StandInBackend backend = new StandInBackend();
    private final String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs in as LoginNew does, keeps the token, and opens the home menu's EXP01 entry as AdapterMenuHome does. */
    private ExproMenu menuEntry() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", token);
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("EXP01".equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExproMenu.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ExproMenu.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysSummaryListsTheClustersLoaders() throws Exception {
        ExproMenu menu = menuEntry();
        menu.draratixSummaryLayout.performClick();
        VhmsDraratixSummaryActivity summary = follow(menu);
        waitFor(() -> summary.clusterSpinner.getCount() == 2);
        assertEquals(today, backend.received("ServiceCAS/GetVhmsClusterTgl").get(0).getRequestUrl().queryParameter("tanggal"));
        assertEquals("CLUSTER A", summary.clusterSpinner.getSelectedItem());
        summary.submitButton.performClick();
        waitFor(() -> summary.recyclerView.getVisibility() == View.VISIBLE && summary.recyclerView.getChildCount() > 0);
        RecordedRequest sent = backend.received("ServiceCAS/GetDraratixSummary").get(0);
        assertEquals("CLUSTER A", sent.getRequestUrl().queryParameter("cluster"));
        // EX-101 loaded two trucks today (102 t and 106 t), EX-102 one
        assertEquals(2, summary.recyclerView.getAdapter().getItemCount());
        View first = summary.recyclerView.getChildAt(0);
        assertEquals("EX-101", text(first, R.id.tv_loader));
        assertEquals("Tot Draratix : 2", text(first, R.id.tv_draratix));
        assertEquals("Tot Payload : 208.0 Ton", text(first, R.id.tv_payload));
    }

    @Test
    public void aDayWithoutClustersSendsNoSummary() throws Exception {
        ExproMenu menu = menuEntry();
        menu.draratixSummaryLayout.performClick();
        VhmsDraratixSummaryActivity summary = follow(menu);
        waitFor(() -> summary.clusterSpinner.getCount() == 2);
        // the user picks a day without trips (as the date picker does), then presses submit
        summary.date = "20000101";
        summary.loadClusters(summary.date);
        waitFor(() -> summary.noDataLayout.getVisibility() == View.VISIBLE);
        assertNull(summary.clusterSpinner.getSelectedItem());
        summary.submitButton.performClick();
        assertEquals(View.GONE, summary.loadingLayout.getVisibility());
    }

    @Test
    public void trafficAndTheClustersMonthlyTrend() throws Exception {
        ExproMenu menu = menuEntry();
        menu.trafficLayout.performClick();
        VhmsUserTrafficActivity traffic = follow(menu);
        traffic.submitButton.performClick();
        waitFor(() -> traffic.recyclerView.getVisibility() == View.VISIBLE && traffic.recyclerView.getChildCount() > 0);
        assertEquals(2, traffic.recyclerView.getAdapter().getItemCount());
        assertEquals("Andi Saputra", text(traffic.recyclerView.getChildAt(0), R.id.nama));
        assertEquals("5", text(traffic.recyclerView.getChildAt(0), R.id.qty));

        menu.lineChartPayloadClusterLayout.performClick();
        VhmsLineChartPayloadClusterActivity trend = follow(menu);
        waitFor(() -> trend.periodeSpinner.getCount() > 0 && trend.clusterSpinner.getCount() == 2);
        trend.submitButton.performClick();
        waitFor(() -> trend.bodyLayout.getVisibility() == View.VISIBLE);
        RecordedRequest sent = backend.received("ServiceCAS/GetPayloadClusterMonthly").get(0);
        assertEquals(today.substring(0, 6), sent.getRequestUrl().queryParameter("periode"));
        assertEquals("CLUSTER A", sent.getRequestUrl().queryParameter("cluster"));
        // each day's mean payload of CLUSTER A is 102 t
        assertEquals("102.00", trend.percentageTextView.getText().toString());
        assertNotNull(trend.chart.getData());
    }

    @Test
    public void draratixListOfALoadersTripsToday() throws Exception {
        ExproMenu menu = menuEntry();
        menu.draratixLayout.performClick();
        VhmsDraratixPayloadActivity list = follow(menu);
        waitFor(() -> list.clusterSpinner.getCount() == 2);
        // the user picks the first of today's clusters (Robolectric lays no spinner out, so the pick is made here)
        list.clusterSpinner.setSelection(0, false);
        waitFor(() -> list.loaderSpinner.getCount() == 2);
        assertEquals(today, backend.received("ServiceCAS/GetVhmsClusterTgl").get(0).getRequestUrl().queryParameter("tanggal"));
        RecordedRequest loaders = backend.received("ServiceCAS/GetVhmsLoaderTgl").get(0);
        assertEquals("CLUSTER A", loaders.getRequestUrl().queryParameter("chname"));
        assertEquals("EX-101", list.loaderSpinner.getSelectedItem());
        list.submitButton.performClick();
        waitFor(() -> list.draratixList.getVisibility() == View.VISIBLE);
        // Robolectric's small default screen leaves the list below the filters undrawn: it is laid out tall here
        View root = list.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        RecordedRequest sent = backend.received("ServiceCAS/getDataDraratix").get(0);
        assertEquals(today, sent.getRequestUrl().queryParameter("tanggal"));
        assertEquals("EX-101", sent.getRequestUrl().queryParameter("loader"));
        // EX-101's two trips of today: HD-001 with 102 t, HD-002 with 106 t
        assertEquals(2, list.draratixList.getAdapter().getItemCount());
        assertEquals("HD-001", text(list.draratixList.getChildAt(0), R.id.unit));
        assertEquals("102.0", text(list.draratixList.getChildAt(0), R.id.payload));
        assertEquals("HD-002", text(list.draratixList.getChildAt(1), R.id.unit));
    }

    @Test
    public void loaderTrendOfTheMonth() throws Exception {
        ExproMenu menu = menuEntry();
        menu.lineChartPayloadLayout.performClick();
        VhmsLineChartPayloadActivity trend = follow(menu);
        waitFor(() -> trend.periodeSpinner.getCount() > 0 && trend.clusterSpinner.getCount() == 2);
        // the user picks CLUSTER A, whose loaders are then asked for
        trend.clusterSpinner.setSelection(0, false);
        waitFor(() -> trend.loaderSpinner.getCount() == 2);
        assertEquals("CLUSTER A", backend.received("ServiceCAS/GetVhmsLoader").get(0).getRequestUrl().queryParameter("chname"));
        trend.submitButton.performClick();
        waitFor(() -> trend.bodyLayout.getVisibility() == View.VISIBLE);
        RecordedRequest sent = backend.received("ServiceCAS/GetPayloadLoaderMonthly").get(0);
        assertEquals(today.substring(0, 6), sent.getRequestUrl().queryParameter("periode"));
        assertEquals("EX-101", sent.getRequestUrl().queryParameter("loader"));
        assertNotNull(trend.lineChart.getData());
    }

    @Test
    public void aTrendRefusedForAnEndedSessionShowsTheFailedView() throws Exception {
        ExproMenu menu = menuEntry();
        menu.lineChartPayloadClusterLayout.performClick();
        VhmsLineChartPayloadClusterActivity trend = follow(menu);
        waitFor(() -> trend.periodeSpinner.getCount() > 0 && trend.clusterSpinner.getCount() == 2);
        backend.endSessions();
        trend.submitButton.performClick();
        waitFor(() -> trend.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, trend.progressLayout.getVisibility());
    }

    @Test
    public void anEndedSessionShowsNoData() throws Exception {
        ExproMenu menu = menuEntry();
        backend.endSessions();
        menu.trafficLayout.performClick();
        VhmsUserTrafficActivity traffic = follow(menu);
        traffic.submitButton.performClick();
        // the refusal (401) has no list: the screen shows no data
        waitFor(() -> traffic.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, backend.received("ServiceCAS/GetPengguna").size());
        assertEquals(View.GONE, traffic.recyclerView.getVisibility());
    }
}
