package com.calnovik.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.github.mikephil.charting.data.BarDataSet;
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

import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part general (issue 30) as the home menu opens it: the Dalsavio OB production dashboard (GEN01), one bar per
 * region of the caller's district with the summed total, from the KIDE production rows; the coal production by EGI
 * (GEN05); yesterday's performance (GEN06); a refused session; and the layout-only screens GEN02-GEN04.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralTest {

    private static final String OB_ROUTE = "ServiceDalsavio/ob_produksi_lokasi";
    private static final String CC_ROUTE = "ServiceDalsavio/cc_produksi_egi";
    private static final String YESTERDAY_ROUTE = "ServiceDalsavio/yesterday_dashboard";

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

    /** GEN01: a bar per region as the backend sums them, the regions on the axis, the total below, the token sent. */
    @Test
    public void obProductionEntryChartsEachRegionAndTheTotal() throws Exception {
        Dalsavio_ob_prod_by_lokasi dashboard = (Dalsavio_ob_prod_by_lokasi) open("GEN01");
        waitFor(() -> dashboard.txt_summaryob.getText().length() > 0);

        JsonArray regions = ask(OB_ROUTE);
        assertTrue("no OB rows for the district", regions.size() > 0);
        BarDataSet set = (BarDataSet) dashboard.barChart.getData().getDataSetByIndex(0);
        assertEquals(regions.size(), set.getEntryCount());
        Double total = 0.0;
        for (int i = 0; i < regions.size(); i++) {
            JsonObject region = regions.get(i).getAsJsonObject();
            assertEquals(region.get("region").getAsString(), dashboard.regionLabels.get(i));
            assertEquals(region.get("total_prod").getAsFloat(), set.getEntries().get(i).getY(), 0.001f);
            total = total + region.get("total_prod").getAsDouble();
        }
        assertEquals(" Total : " + total, dashboard.txt_summaryob.getText().toString());
        assertEquals(token, last(OB_ROUTE).getHeader("Authorization"));
        assertFalse(dashboard.swipeRefresh.isRefreshing());
    }

    /** GEN05: a bar per EGI as the backend sums the coal rows, the EGIs on the axis, "Total Produksi" below. */
    @Test
    public void coalProductionEntryChartsEachEgiAndTheTotal() throws Exception {
        Dalsavio_cc_prod_by_egi dashboard = (Dalsavio_cc_prod_by_egi) open("GEN05");
        waitFor(() -> dashboard.summaryText.getText().length() > 0);

        JsonArray egis = ask(CC_ROUTE);
        assertTrue("no coal rows for the district", egis.size() > 0);
        BarDataSet set = (BarDataSet) dashboard.productionChart.getData().getDataSetByIndex(0);
        assertEquals(egis.size(), set.getEntryCount());
        Double total = 0.00;
        for (int i = 0; i < egis.size(); i++) {
            JsonObject egi = egis.get(i).getAsJsonObject();
            assertEquals(egi.get("egi").getAsString(), dashboard.egiNames.get(i));
            assertEquals(egi.get("produksi").getAsFloat(), set.getEntries().get(i).getY(), 0.001f);
            total = total + egi.get("produksi").getAsDouble();
        }
        assertEquals("Total Produksi : " + total, dashboard.summaryText.getText().toString());
        assertEquals(token, last(CC_ROUTE).getHeader("Authorization"));
    }

    /** GEN06: yesterday's OB and coal bars (production, productivity), PA / UA, speed, distance, cycle time as the backend sums them. */
    @Test
    public void yesterdayEntryShowsTheDistrictsFigures() throws Exception {
        Dalsavio_dashboard_yesterday dashboard = (Dalsavio_dashboard_yesterday) open("GEN06");
        waitFor(() -> dashboard.paBar != null);

        Request request = new Request.Builder().url(ApiUrls.siteUrl + YESTERDAY_ROUTE).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "")).build();
        JsonObject day = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        assertEquals(day.get("produksi_ob").getAsFloat(), bar(dashboard.operationChart, 0), 0.001f);
        assertEquals(day.get("prodty_ob").getAsFloat(), bar(dashboard.operationChart, 1), 0.001f);
        assertEquals(day.get("produksi_cc").getAsFloat(), bar(dashboard.ccChart, 0), 0.001f);
        assertEquals(day.get("prodty_cc").getAsFloat(), bar(dashboard.ccChart, 1), 0.001f);
        assertEquals(day.get("pa").getAsDouble() + " %", text(dashboard, R.id.txt_paloader));
        assertEquals(day.get("ua").getAsDouble() + " %", text(dashboard, R.id.txt_ualoader));
        assertEquals(" SPEED (" + day.get("speed").getAsDouble() + " KM/H)", text(dashboard, R.id.txt_speed));
        assertEquals(" CYCLE TIME (" + day.get("cycletime").getAsDouble() + " SECOND)", text(dashboard, R.id.txt_cycle));
        assertEquals(Math.round(day.get("distance_int").getAsDouble()), dashboard.distanceBar.getProgress());
        assertEquals(Math.round(day.get("pa_int").getAsDouble()), dashboard.paProgress);
        assertEquals(token, last(YESTERDAY_ROUTE).getHeader("Authorization"));
    }

    private static float bar(com.github.mikephil.charting.charts.BarChart chart, int set) {
        return ((BarDataSet) chart.getData().getDataSetByIndex(set)).getEntries().get(0).getY();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** GEN05 with a refused session: no body, so the "Data Kosong" info and no chart. */
    @Test
    public void coalProductionRefusedShowsDataKosong() throws Exception {
        JsonObject entry = entry("GEN05");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        Dalsavio_cc_prod_by_egi dashboard = (Dalsavio_cc_prod_by_egi) launch(entry);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Data Kosong"));
        assertNull(dashboard.productionChart.getData());
        assertEquals("", dashboard.summaryText.getText().toString());
    }

    /** A refused session (401, no body) shows the "Something went wrong" dialog and leaves the chart and total empty. */
    @Test
    public void refusedSessionShowsTheInfoDialog() throws Exception {
        JsonObject entry = entry("GEN01");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        Dalsavio_ob_prod_by_lokasi dashboard = (Dalsavio_ob_prod_by_lokasi) launch(entry);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Something went wrong"));
        assertNull(dashboard.barChart.getData());
        assertEquals("", dashboard.txt_summaryob.getText().toString());
        assertFalse(backend.received(OB_ROUTE).isEmpty());
    }

    /** GEN02-GEN04 open their screens from the home menu; DetailHistoryST shows its fields with the up arrow. */
    @Test
    public void layoutOnlyEntriesOpenTheirScreens() throws Exception {
        DetailHistoryST history = (DetailHistoryST) open("GEN02");
        assertNotNull(history.findViewById(R.id.tv_kota_tujuan));
        assertNotNull(history.findViewById(R.id.rv_detail_ticket_st));
        assertTrue((history.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(open("GEN03") instanceof LogPumpProblemActivit);
        assertTrue(open("GEN04") instanceof PreviewFlor);
    }

    /** The backend's reply to a dashboard call for the signed-in account, asked as the screen asks it. */
    private JsonArray ask(String route) throws Exception {
        Request request = new Request.Builder().url(ApiUrls.siteUrl + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "")).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonArray();
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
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
                .putString("token", token).putString("username", user).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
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
