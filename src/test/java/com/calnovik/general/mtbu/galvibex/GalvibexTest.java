package com.calnovik.general.mtbu.galvibex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.galvibex.activity.GalvibexChartPayload;
import com.calnovik.general.mtbu.galvibex.activity.GalvibexChartPayloadCluster;
import com.calnovik.general.mtbu.galvibex.activity.GalvibexListProductivityPerFleet;
import com.calnovik.general.mtbu.galvibex.activity.GalvibexListProductivityPerHauler;
import com.calnovik.general.mtbu.galvibex.activity.GalvibexPrdtyHauler;
import com.calnovik.general.mtbu.galvibex.activity.GalvibexProdtyLoader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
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
 * Galvibex as the home menu opens it: the monthly payload chart of a loader (GLX01) and of
 * a cluster (GLX02), the production per fleet (GLX03) and per hauler (GLX04) of the day, and the hourly draratix of a
 * loader's units (GLX05), the day's loader summary of a cluster (GLX06); then the refusals and empty answers they rest on. galvibex.json holds clusters CL-A (EX2001,
 * EX2002) and CL-B (EX3001), today's and yesterday's hourly rows, and daily payload rows of this and last month.
 */
@RunWith(RobolectricTestRunner.class)
public class GalvibexTest {

    private static final String TODAY = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new java.util.Date());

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

    /** GLX01: clusters and periods load, the first cluster's loaders follow; submit draws the loader's days with their mean. */
    @Test
    public void loaderPayloadChartShowsTheMonth() throws Exception {
        GalvibexChartPayload screen = (GalvibexChartPayload) open("GLX01");
        waitFor(() -> screen.loaderSpinner.getCount() > 0 && screen.periodeSpinner.getCount() > 0);
        assertEquals("CL-A", screen.clusterSpinner.getSelectedItem());
        assertEquals("CL-A", last("ServiceCAS/GetVhmsLoader").getRequestUrl().queryParameter("chname"));
        assertEquals(2, screen.loaderSpinner.getCount());
        String month = TODAY.substring(0, 6);
        assertEquals(month, screen.periodeSpinner.getSelectedItem());

        screen.loaderSpinner.setSelection(1);
        screen.submitButton.performClick();
        waitFor(() -> screen.bodyLayout.getVisibility() == View.VISIBLE);
        RecordedRequest sent = last("ServiceCAS/GetPayloadLoaderMonthly");
        assertEquals("EX2002", sent.getRequestUrl().queryParameter("loader"));
        assertEquals(month, sent.getRequestUrl().queryParameter("periode"));
        JsonArray days = get("ServiceCAS/GetPayloadLoaderMonthly?loader=EX2002&periode=" + month).getAsJsonArray();
        LineDataSet line = screen.chart.getData().getDataSetByIndex(0);
        assertEquals(days.size(), line.getEntryCount());
        long total = 0;
        for (JsonElement d : days) total += Math.round(Double.parseDouble(d.getAsJsonObject().get("avg_payload").getAsString()));
        assertEquals(String.format(Locale.US, "%.2f", (double) total / days.size()).replace('.', decimalSeparator()),
                screen.percentageView.getText().toString());
        Entry first = line.getEntries().get(0);
        assertEquals(Integer.parseInt(days.get(0).getAsJsonObject().get("tanggal_prod").getAsString().substring(6, 8)), first.getX(), 0);
        assertEquals("18:30", screen.actualInView.getText().toString());
        assertEquals(2, screen.chart.getAxisLeft().getLimitLines().size());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
    }

    /** GLX02: a cluster's month, each day the mean of its loaders' means. */
    @Test
    public void clusterPayloadChartAveragesItsLoaders() throws Exception {
        GalvibexChartPayloadCluster screen = (GalvibexChartPayloadCluster) open("GLX02");
        waitFor(() -> screen.clusterSpinner.getCount() == 3 && screen.periodeSpinner.getCount() == 2);
        screen.submitButton.performClick();
        waitFor(() -> screen.bodyLayout.getVisibility() == View.VISIBLE);
        String month = TODAY.substring(0, 6);
        assertEquals("CL-A", last("ServiceCAS/GetPayloadClusterMonthly").getRequestUrl().queryParameter("cluster"));
        JsonArray ex2001 = get("ServiceCAS/GetPayloadLoaderMonthly?loader=EX2001&periode=" + month).getAsJsonArray();
        JsonArray ex2002 = get("ServiceCAS/GetPayloadLoaderMonthly?loader=EX2002&periode=" + month).getAsJsonArray();
        LineDataSet line = screen.lineChart.getData().getDataSetByIndex(0);
        assertEquals(ex2001.size(), line.getEntryCount());
        double mean = (Double.parseDouble(ex2001.get(0).getAsJsonObject().get("avg_payload").getAsString())
                + Double.parseDouble(ex2002.get(0).getAsJsonObject().get("avg_payload").getAsString())) / 2;
        assertEquals(Math.round(mean), line.getEntries().get(0).getY(), 0);
    }

    /** GLX03: today's fleets, each its haulers' plan and actual summed, Active when the plan is reached. */
    @Test
    public void fleetProductivityListsTodaysLoaders() throws Exception {
        GalvibexListProductivityPerFleet screen = (GalvibexListProductivityPerFleet) open("GLX03");
        waitFor(() -> screen.unitRecycler.getVisibility() == View.VISIBLE && screen.unitRecycler.getAdapter() != null);
        assertEquals(TODAY, last("ServiceGalvibex/GetListProductionLoaderByTanggal").getRequestUrl().queryParameter("tanggal"));
        assertEquals(3, screen.unitRecycler.getAdapter().getItemCount());
        View first = row(screen.unitRecycler, 0);
        assertEquals("Fleet : EX2001", text(first, R.id.kode_unit));
        assertEquals("Plan Prod : 3280 | Act Prod : 3300", text(first, R.id.data_));
        assertEquals("Active", text(first, R.id.tv_status));
        assertEquals("Jam : 08", text(first, R.id.tv_tanggal));
        assertEquals("Standby", text(row(screen.unitRecycler, 2), R.id.tv_status));

        screen.searchEdit.setText("EX3");
        idle();
        assertEquals(1, screen.listAdapter.visibleItems.size());
        assertEquals(View.GONE, screen.noDataLayout.getVisibility());
    }

    /** GLX04: the day's loaders in the fleet filter after All; picking one lists only its haulers. */
    @Test
    public void haulerProductivityFollowsTheFleetFilter() throws Exception {
        GalvibexListProductivityPerHauler screen = (GalvibexListProductivityPerHauler) open("GLX04");
        waitFor(() -> screen.haulerRecycler.getVisibility() == View.VISIBLE && screen.haulerRecycler.getAdapter() != null);
        assertEquals(4, screen.egiSpinner.getCount());
        assertEquals("All", screen.egiSpinner.getSelectedItem());
        assertEquals(8, screen.haulerAdapter.getItemCount());
        assertEquals("Hauler : HD7851 | Fleet : EX2001", text(row(screen.haulerRecycler, 0), R.id.kode_unit));

        screen.egiSpinner.setSelection(3);
        waitFor(() -> "EX3001".equals(last("ServiceGalvibex/GetListProductionHaulerByTanggalFleet").getRequestUrl().queryParameter("fleet"))
                && screen.haulerRecycler.getVisibility() == View.VISIBLE && screen.haulerRecycler.getAdapter() != null);
        assertEquals(2, screen.haulerAdapter.getItemCount());
        assertEquals("Standby", text(row(screen.haulerRecycler, 0), R.id.tv_status));
        assertEquals(TODAY, last("ServiceGalvibex/GetListProductionHaulerByTanggalFleet").getRequestUrl().queryParameter("tanggal"));
    }

    /** GLX05: today's clusters and their loaders, then the units' hourly draratix of the chosen loader, searchable by unit. */
    @Test
    public void draratixListsTheLoadersUnits() throws Exception {
        GalvibexPrdtyHauler screen = (GalvibexPrdtyHauler) open("GLX05");
        waitFor(() -> screen.loaderSpinner.getCount() > 0);
        assertEquals(TODAY, last("ServiceCAS/GetVhmsClusterTgl").getRequestUrl().queryParameter("tanggal"));
        assertEquals(2, screen.clusterSpinner.getCount());
        assertEquals("EX2001", screen.loaderSpinner.getSelectedItem());
        screen.typeSpinner.setSelection(1);
        screen.submitButton.performClick();
        waitFor(() -> screen.draratixRecycler.getVisibility() == View.VISIBLE);
        assertEquals("EX2001", last("ServiceCAS/getDataDraratix").getRequestUrl().queryParameter("loader"));
        assertEquals(4, screen.draratixAdapter.getItemCount());
        View first = row(screen.draratixRecycler, 0);
        assertEquals("HD7851", text(first, R.id.unit));
        assertEquals("07", text(first, R.id.jam));
        assertEquals("104.2", text(first, R.id.payload));

        screen.searchEdit.setText("7852");
        waitFor(() -> screen.draratixAdapter.getItemCount() == 2);
        assertEquals(View.GONE, screen.noDataLayout.getVisibility());
    }

    /** GLX06: today's clusters; submit lists the chosen cluster's loaders with their day's totals and means. */
    @Test
    public void loaderSummaryListsTheClustersLoaders() throws Exception {
        GalvibexProdtyLoader screen = (GalvibexProdtyLoader) open("GLX06");
        waitFor(() -> screen.clusterSpinner.getCount() > 0);
        assertEquals(2, screen.clusterSpinner.getCount());
        screen.submitButton.performClick();
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE);
        RecordedRequest sent = last("ServiceCAS/GetDraratixSummary");
        assertEquals("CL-A", sent.getRequestUrl().queryParameter("cluster"));
        assertEquals(TODAY, sent.getRequestUrl().queryParameter("tanggal"));
        assertEquals(2, screen.draratixAdapter.getItemCount());
        View first = row(screen.recyclerView, 0);
        assertEquals("EX2001", text(first, R.id.tv_loader));
        assertEquals("CL-A", text(first, R.id.tv_cluster));
        assertEquals(TODAY, text(first, R.id.tv_tanggal));
        assertEquals("Tot Draratix : 40", text(first, R.id.tv_draratix));
        assertEquals("Tot Payload : 4064.0 Ton", text(first, R.id.tv_payload));
        assertEquals("Avg Speed : 21.0 Km/Jam", text(first, R.id.tv_distance));
        assertEquals(View.GONE, row(screen.recyclerView, 1).findViewById(R.id.v_body).getVisibility());
    }

    /** A summary refused once the session has ended (401): the list stays hidden and the no-data view shows. */
    @Test
    public void refusedLoaderSummaryShowsNoData() throws Exception {
        GalvibexProdtyLoader screen = (GalvibexProdtyLoader) open("GLX06");
        waitFor(() -> screen.clusterSpinner.getCount() > 0);
        backend.endSessions();
        screen.submitButton.performClick();
        waitFor(() -> !backend.received("ServiceCAS/GetDraratixSummary").isEmpty() && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }

    /** A day without rows (picked in the date dialog): no clusters, the no-data view shows. */
    @Test
    public void draratixOfAnEmptyDayShowsNoData() throws Exception {
        GalvibexPrdtyHauler screen = (GalvibexPrdtyHauler) open("GLX05");
        waitFor(() -> screen.loaderSpinner.getCount() > 0);
        screen.dateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tenDaysAgo = Calendar.getInstance();
        tenDaysAgo.add(Calendar.DAY_OF_MONTH, -10);
        picker.updateDate(tenDaysAgo.get(Calendar.YEAR), tenDaysAgo.get(Calendar.MONTH), tenDaysAgo.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(tenDaysAgo.getTime());
        waitFor(() -> day.equals(last("ServiceCAS/GetVhmsClusterTgl").getRequestUrl().queryParameter("tanggal"))
                && screen.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tenDaysAgo.getTime()), screen.dateText.getText().toString());
    }

    /** Submit on a day without clusters (after today's loaders were shown): no draratix is asked for, the screen stays. */
    @Test
    public void submitOnAnEmptyDaySendsNoDraratix() throws Exception {
        GalvibexPrdtyHauler screen = (GalvibexPrdtyHauler) open("GLX05");
        waitFor(() -> screen.loaderSpinner.getCount() > 0);
        screen.dateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tenDaysAgo = Calendar.getInstance();
        tenDaysAgo.add(Calendar.DAY_OF_MONTH, -10);
        picker.updateDate(tenDaysAgo.get(Calendar.YEAR), tenDaysAgo.get(Calendar.MONTH), tenDaysAgo.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(tenDaysAgo.getTime());
        waitFor(() -> day.equals(last("ServiceCAS/GetVhmsClusterTgl").getRequestUrl().queryParameter("tanggal"))
                && screen.loadingLayout.getVisibility() == View.GONE);
        screen.submitButton.performClick();
        idle();
        assertTrue(backend.received("ServiceCAS/getDataDraratix").isEmpty());
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        assertFalse(screen.isFinishing());
    }

    /** An expired session: the filters are refused (401) and the failed view with Try Again shows. */
    @Test
    public void refusedFiltersShowTryAgain() throws Exception {
        JsonObject entry = entry("GLX02");
        backend.endSessions();
        GalvibexChartPayloadCluster screen = (GalvibexChartPayloadCluster) launch(entry);
        waitFor(() -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals(View.GONE, screen.bodyLayout.getVisibility());
    }

    /** The server's rules: a tanggal that is no date is refused, and an unknown loader has no month. */
    @Test
    public void serverRefusesAnUndatedDay() throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceGalvibex/GetListProductionHaulerByTanggal?tanggal=dh")
                .header("Authorization", token).build();
        assertEquals(400, new OkHttpClient().newCall(request).execute().code());
        assertEquals(0, get("ServiceCAS/GetPayloadLoaderMonthly?loader=EX9999&periode=" + TODAY.substring(0, 6)).getAsJsonArray().size());
    }

    // ---- helpers ----

    private static char decimalSeparator() {
        return new java.text.DecimalFormatSymbols().getDecimalSeparator();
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

    /** Opens the entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity launch(JsonObject entry) throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(entry.get("appl_name").getAsString(), next.getStringExtra("header"));
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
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
        for (int i = 0; i < 1200; i++) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError notYet) {
                // a call not made yet
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** GLX01: another cluster picked while the server cannot be reached: the failed view shows and the loader overlay goes. */
    @Test
    public void unreachableLoaderListLeavesTheFailedView() throws Exception {
        GalvibexChartPayload screen = (GalvibexChartPayload) open("GLX01");
        waitFor(() -> screen.loaderSpinner.getCount() > 0 && screen.periodeSpinner.getCount() > 0);
        backend.shutdown();
        screen.clusterSpinner.setSelection(1);
        waitFor(() -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals(View.GONE, screen.spinnerLayout.getVisibility());
    }
}
