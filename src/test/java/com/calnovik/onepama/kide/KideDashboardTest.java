package com.calnovik.onepama.kide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import backend.StandInBackend;

import com.calnovik.onepama.R;
import com.calnovik.onepama.kide.dashboard.activity.dalsavio_main;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dalsavio.ui.CoalProductionFragment;
import dalsavio.ui.ObProductionFragment;
import dalsavio.ui.ProductionByEgiFragment;
import dalsavio.ui.ProductionByEnumFragment;
import dalsavio.ui.ProductionByHourFragment;
import dalsavio.ui.ProductionByHourFragment2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The PAMA KIDE dashboard from its home menu entry, with the stand-in backend: yesterday's figures, the OB and coal
 * production drilled down region / EGI -> loader / shovel -> hour, the OB summary, the fuel tank estimate and its
 * detail, the web reports, the GPS search; then a refused session and an unreachable server with Try Again.
 */
@RunWith(RobolectricTestRunner.class)
public class KideDashboardTest {

    private StandInBackend backend;
    private String token;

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
    public void menuEntryOpensYesterdaysDashboardWithTheDistrictsFigures() throws Exception {
        signIn("p10001", "Pama#2024");
        JsonObject entry = null;
        for (JsonElement e : callGet("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if ("KIDE01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("home menu entry KIDE01", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        dalsavio_main main = Robolectric.buildActivity(dalsavio_main.class, intent).setup().get();
        await("yesterday's figures", () -> text(main, R.id.txt_paloader).endsWith("%"));

        assertEquals("PAMA KIDE DASHBOARD", main.getTitle().toString());
        assertEquals("95.0 %", text(main, R.id.txt_paloader));
        assertEquals("97.7 %", text(main, R.id.txt_ualoader));
        assertEquals(" SPEED (8.9 KM/H)", text(main, R.id.txt_speed));
        assertEquals(" DISTANCE (3.3 KM)", text(main, R.id.txt_distance));
        assertEquals(" CYCLE TIME (1316.4 SECOND)", text(main, R.id.txt_cycle));
        // OB: production, productivity per working hour; coal the same
        assertEquals("[6438.0, 1156.5]", values(main.findViewById(R.id.prodobyesterday)).toString());
        assertEquals("[2040.0, 566.7]", values(main.findViewById(R.id.prodccyesterday)).toString());
        assertEquals(token, backend.received("ServiceDalsavio/yesterday_dashboard").get(0).getHeader("Authorization"));
    }

    @Test
    public void obProductionDrillsDownFromRegionToLoaderToHour() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        select(main, R.id.nav_ob_prod);
        await("the regions", () -> text(main, R.id.txt_summaryob).startsWith(" Total"));
        assertEquals("OB PRODUCTION", main.getTitle().toString());
        assertEquals(" Total : 8866 BCM", text(main, R.id.txt_summaryob));
        BarChart regions = main.findViewById(R.id.prodbylokasi);
        assertEquals("[5266.0, 3600.0]", values(regions).toString());

        pickBar(regions, 0, 2);
        await("the loaders of PIT A", () -> current(main) instanceof ProductionByEnumFragment && !values(main.findViewById(R.id.prodlokasi)).isEmpty());
        assertEquals("PRODUCTIONPIT A", main.getTitle().toString());
        BarChart loaders = main.findViewById(R.id.prodlokasi);
        assertEquals("[3840.0, 1426.0]", values(loaders).toString());
        assertEquals("EX1201", loaders.getXAxis().getValueFormatter().getFormattedValue(0f));
        assertEquals("s_lokasi=PITA", body(backend.received("ServiceDalsavio/ob_produksi_enum").get(0)));

        pickBar(loaders, 0, 2);
        await("the hours of EX1201", () -> current(main) instanceof ProductionByHourFragment2 && !values(main.findViewById(R.id.prodbyhour)).isEmpty());
        assertEquals("PRODUCTION EX1201", main.getTitle().toString());
        assertEquals("[1320.0, 1440.0, 1080.0]", values(main.findViewById(R.id.prodbyhour)).toString());
        assertEquals("[1466.7, 1440.0, 1350.0]", values(main.findViewById(R.id.prodtybyhour)).toString());
        assertEquals("8", ((LineChart) main.findViewById(R.id.prodbyhour)).getXAxis().getValueFormatter().getFormattedValue(1f));

        main.onBackPressed();
        idle();
        assertTrue(current(main) instanceof ProductionByEnumFragment);
    }

    @Test
    public void coalProductionDrillsDownFromEgiToShovelToHour() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        select(main, R.id.nav_cc_prod);
        await("the EGIs", () -> text(main, R.id.txt_summaryegi).startsWith("Total"));
        assertEquals("Total Produksi : 3380.0 Ton", text(main, R.id.txt_summaryegi));
        BarChart egis = main.findViewById(R.id.ccprodbyegi);
        assertEquals("[2750.0, 630.0]", values(egis).toString());
        assertEquals(2850f, egis.getAxisLeft().getAxisMaximum(), 0.01f);

        pickBar(egis, 0, 2);
        await("the shovels of PC1250", () -> current(main) instanceof ProductionByEgiFragment && !values(main.findViewById(R.id.ccprodbyenum)).isEmpty());
        assertEquals("PRODUCTION PC1250", main.getTitle().toString());
        BarChart shovels = main.findViewById(R.id.ccprodbyenum);
        assertEquals("[1840.0, 910.0]", values(shovels).toString());
        assertEquals("s_egi=PC1250", body(backend.received("ServiceDalsavio/cc_produksi_egi_detail").get(0)));

        pickBar(shovels, 0, 2);
        await("the hours of EX2101", () -> current(main) instanceof ProductionByHourFragment && !values(main.findViewById(R.id.prodbyhour)).isEmpty());
        assertEquals("[620.0, 680.0, 540.0]", values(main.findViewById(R.id.prodbyhour)).toString());
        assertEquals("[676.4, 680.0, 720.0]", values(main.findViewById(R.id.prodtybyhour)).toString());
    }

    @Test
    public void obSummaryShowsHourlyProductionWithPaAndUa() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        select(main, R.id.nav_ob_sum);
        CombinedChart production = main.findViewById(R.id.summary_produksi);
        await("the summary", () -> production.getData() != null && production.getData().getEntryCount() > 0);
        assertEquals("OB SUMMARY PRODUCTION", main.getTitle().toString());
        assertEquals("[3210.0, 2580.0, 3076.0]", values(production.getData().getBarData().getDataSetByIndex(0)).toString());
        assertEquals("[100.0, 67.0, 93.0]", values(main.findViewById(R.id.summary_paua)).toString());
        assertEquals("[91.0, 95.0, 98.0]", values(main.findViewById(R.id.summary_ua)).toString());
        assertEquals("9", production.getXAxis().getValueFormatter().getFormattedValue(2f));
    }

    @Test
    public void tankEstimateListsTheDistrictsTanksAndOpensOne() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        select(main, R.id.nav_estima);
        await("the tanks", () -> text(main, R.id.txt_summaryestima).startsWith(" Unit"));
        assertEquals(" Unit : 3", text(main, R.id.txt_summaryestima));
        ListView list = main.findViewById(R.id.estima_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("{tank=Sisa 240 L / 2000 L (12 %), kosong 180 menit - REFUEL, unit=EX1202 (PC1250)}",
                new java.util.TreeMap<>((Map<?, ?>) list.getAdapter().getItem(1)).toString());

        shadowOf(list).performItemClick(1);
        await("the tank's detail", () -> dialogText().contains("Sisa tangki"));
        String detail = dialogText();
        assertTrue(detail, detail.contains("EX1202 - EXCAVATOR"));
        assertTrue(detail, detail.contains("Konsumsi : 1,760 L"));
        assertTrue(detail, detail.contains("Status : REFUEL"));
        assertEquals("s_id=TK-02", body(backend.received("ServiceDalsavio/estimasi_tangki_detail").get(0)));
    }

    @Test
    public void webReportsLoadTheDistrictsPagesWithTheSessionHeaders() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        int[] items = {R.id.nav_dailybreakdown, R.id.nav_ob_delay, R.id.nav_ob_hauler_perfom, R.id.nav_ob_shovel_perfom,
                R.id.nav_ob_unit_status, R.id.nav_estima_web};
        String[] shown = {"Engine overheat", "<td>Total</td><td></td><td>78</td>", "<td>HD7853</td>",
                "<td>EX1201</td><td>PC2000</td><td>3840.0</td>", "Breakdown - workshop", "<td>REFUEL</td>"};
        for (int i = 0; i < items.length; i++) {
            select(main, items[i]);
            WebView web = findWebView(main.findViewById(R.id.dalsavio_frame_container));
            assertNotNull(web);
            String url = shadowOf(web).getLastLoadedUrl();
            Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
            assertEquals(token, headers.get("token"));
            assertEquals("JIEP", headers.get("distrik"));
            String page = fetch(url, headers);
            assertTrue(url + ": " + page, page.contains(shown[i]));
            assertFalse(url, page.contains("MTBU") || page.contains("HD8805") || page.contains("EX4101"));
        }
        assertEquals(401, status(ApiUrls.reportUrl + "dalsavio/daily_breakdown"));
    }

    @Test
    public void gpsSearchesAskTheBackendForTheTypedUnit() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        select(main, R.id.nav_ob_jigsaw);
        assertEquals("MOBILE JIGSAW", main.getTitle().toString());
        ((SearchView) main.findViewById(R.id.src_unit)).setQuery("HD 785", true);
        await("the OB unit search", () -> !backend.received("ServiceDalsavio/gps_tracking_ob_search").isEmpty());
        assertEquals("s_unit=HD785", body(backend.received("ServiceDalsavio/gps_tracking_ob_search").get(0)));
        JsonArray ob = callForm("ServiceDalsavio/gps_tracking_ob_search", "s_unit=HD785").getAsJsonArray();
        assertEquals(3, ob.size());
        assertEquals("dalsavio_hauler", ob.get(0).getAsJsonObject().get("tipe").getAsString());

        select(main, R.id.nav_cc_gps);
        assertEquals("GPS TRACKING COAL", main.getTitle().toString());
        ((SearchView) main.findViewById(R.id.src_unit)).setQuery("dt3302", true);
        await("the coal unit search", () -> !backend.received("ServiceDalsavio/gps_tracking_coal_search").isEmpty());
        JsonArray coal = callForm("ServiceDalsavio/gps_tracking_coal_search", "s_unit=dt3302").getAsJsonArray();
        assertEquals(1, coal.size());
        assertEquals("ROM 1 - Port", coal.get(0).getAsJsonObject().get("description").getAsString());
        assertTrue(coal.get(0).getAsJsonObject().get("last_update").getAsString().endsWith("Z"));
    }

    @Test
    public void expiredSessionAndEmptyDistrictAreReported() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        backend.endSessions();
        select(main, R.id.nav_ob_prod);
        await("the refusal", () -> dialogText().contains("Something went wrong"));
        assertEquals(401, status(ApiUrls.siteUrl + "ServiceDalsavio/ob_produksi_lokasi"));
        assertTrue(((BarChart) main.findViewById(R.id.prodbylokasi)).isEmpty());

        dalsavio_main other = open("l20001", "Agin#2024");
        select(other, R.id.nav_cc_prod);
        await("the empty district", () -> dialogText().contains("Data Kosong"));
        assertTrue(((BarChart) other.findViewById(R.id.ccprodbyegi)).isEmpty());
    }

    @Test
    public void unreachableServerOffersTryAgainThatLoadsOnceItAnswers() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:9/";
        select(main, R.id.nav_cc_prod);
        await("the connection failure", () -> dialogText().contains("Please check your internet connection!"));
        Dialog failure = ShadowDialog.getLatestDialog();
        ApiUrls.siteUrl = site;
        clickButton(failure, "Try Again");
        await("the EGIs", () -> text(main, R.id.txt_summaryegi).startsWith("Total"));
        assertEquals("Total Produksi : 3380.0 Ton", text(main, R.id.txt_summaryegi));
        assertFalse(failure.isShowing());
    }

    // ---- the app's way in: session, menu, drawer, chart taps ----

    private void signIn(String user, String password) throws Exception {
        JsonObject reply = callJson("token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("district", reply.get("district").getAsString()).commit();
    }

    /** The dashboard as its menu entry opens it, after signing in. */
    private dalsavio_main open(String user, String password) throws Exception {
        signIn(user, password);
        Intent intent = new Intent(app(), dalsavio_main.class);
        dalsavio_main main = Robolectric.buildActivity(dalsavio_main.class, intent).setup().get();
        await("yesterday's dashboard", () -> !backend.received("ServiceDalsavio/yesterday_dashboard").isEmpty());
        idle();
        return main;
    }

    /** A tap on a drawer item. */
    private static void select(dalsavio_main main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** A double tap on bar index of count bars: the second tap arms the selection and its lift picks the bar. */
    private static void pickBar(BarChart chart, int index, int count) {
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        float y = chart.getHeight() * 0.6f;
        float x = chart.getWidth() * (index + 0.5f) / count;
        long t = SystemClock.uptimeMillis();
        touch(chart, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(chart, t, t + 50, MotionEvent.ACTION_UP, x, y);
        touch(chart, t + 120, t + 120, MotionEvent.ACTION_DOWN, x, y);
        touch(chart, t + 120, t + 170, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static Fragment current(dalsavio_main main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.dalsavio_frame_container);
    }

    private static List<Float> values(Chart<?> chart) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; chart.getData() != null && i < chart.getData().getDataSetCount(); i++) values.addAll(values(chart.getData().getDataSetByIndex(i)));
        return values;
    }

    private static List<Float> values(DataSet<? extends Entry> set) {
        List<Float> values = new ArrayList<>();
        for (Entry e : set.getEntries()) values.add(e.getY());
        return values;
    }

    private static String text(dalsavio_main main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) return "";
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static void clickButton(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    // ---- the backend, called as the app and the WebView call it ----

    private static String body(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    private JsonElement callJson(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("Authorization", token);
        return execute(request.build());
    }

    private JsonElement callGet(String path) throws Exception {
        return execute(new Request.Builder().url(backend.url() + "core.company.example/api/" + path).header("Authorization", token).build());
    }

    private JsonElement callForm(String path, String form) throws Exception {
        return execute(new Request.Builder().url(ApiUrls.siteUrl + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build());
    }

    private static JsonElement execute(Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static String fetch(String url, Map<String, String> headers) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) request.header(h.getKey(), h.getValue());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals("text/html; charset=utf-8", response.header("Content-Type"));
            return response.body().string();
        }
    }

    private static int status(String url) throws Exception {
        Request request = new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("text/plain"), "")).build();
        if (url.contains("dalsavio/")) request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    @Test
    public void theFirstBackOnTheStartScreenOnlyAsksForASecond() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionOnCoalProductionIsReportedWithoutACrash() throws Exception {
        dalsavio_main main = open("p10001", "Pama#2024");
        backend.endSessions();
        select(main, R.id.nav_cc_prod);
        await("the refusal", () -> dialogText().contains("Data Kosong"));
        assertTrue(((BarChart) main.findViewById(R.id.ccprodbyegi)).isEmpty());
    }
}
