package com.calnovik.reids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.reids.activity.ReIDSAlertMonitoring;
import com.calnovik.reids.activity.ReIDSDashDetailPump;
import com.calnovik.reids.activity.ReIDSDashDetailSump;
import com.calnovik.reids.activity.ReIDSDashSump;
import com.calnovik.reids.activity.ReIDSDashboard;
import com.calnovik.reids.activity.ReIDSDeviceMonitoring;
import com.calnovik.reids.activity.ReIDSDistrictPage;
import com.calnovik.reids.activity.ReIDSOutletMonitoring;
import com.calnovik.reids.activity.ReIDSPumpPopulation;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The IDS dashboard as the home menu's entry RID01 opens it, with the stand-in backend running:
 * the districts' sump status, a district's page, its pump population and its alerts, its sumps with their pump lines,
 * its devices and outlets, and a refused session.
 */
@RunWith(RobolectricTestRunner.class)
public class ReidsTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs in as LoginNew does, keeps the token, and opens the home menu's RID01 entry as AdapterMenuHome does. */
    private Intent menuEntry(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(reply.toString(), reply.get("success").getAsBoolean());
            token = reply.get("token").getAsString();
        }
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", token);
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("RID01".equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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

    /** The row the list's adapter builds for a position (a short screen lays out only the first rows). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Opens RID01 and taps the district's row, as a user does. */
    private ReIDSDistrictPage districtPage(String district) throws Exception {
        ReIDSDashboard dashboard = Robolectric.buildActivity(ReIDSDashboard.class, menuEntry("p10001", "Pama#2024")).setup().get();
        RecyclerView list = dashboard.recyclerView;
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (district.equals(text(list.getChildAt(i), R.id.tvDistrict))) list.getChildAt(i).findViewById(R.id.btnDistrict).performClick();
        }
        return Robolectric.buildActivity(ReIDSDistrictPage.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** The district page's sump dashboard for sDst, with its rows shown. */
    private ReIDSDashSump sumpDashboard(String district) throws Exception {
        ReIDSDistrictPage page = districtPage(district);
        page.findViewById(R.id.btn_dashboard).performClick();
        ReIDSDashSump sumps = Robolectric.buildActivity(ReIDSDashSump.class, shadowOf(page).getNextStartedActivity()).setup().get();
        waitFor(() -> sumps.recyclerView.getVisibility() == View.VISIBLE && sumps.recyclerView.getAdapter().getItemCount() == 2);
        return sumps;
    }

    @Test
    public void sumpDashboardOpensASumpsDetailAndItsPumpLines() throws Exception {
        ReIDSDashSump sumps = sumpDashboard("MTBU");
        assertEquals("MTBU", backend.received("ReIDSService/getSumpDashRealtime").get(0).getRequestUrl().queryParameter("sDst"));
        View north = row(sumps.recyclerView, 1);
        assertEquals("Sump Pit 3 North", text(north, R.id.tvNamaSump));
        assertEquals("WASPADA", text(north, R.id.tvStatus));

        north.findViewById(R.id.btnSump).performClick();
        ReIDSDashDetailSump detail = Robolectric.buildActivity(ReIDSDashDetailSump.class,
                shadowOf(sumps).getNextStartedActivity()).setup().get();
        // capacity left: 280000 built less 210000 water and 25000 sludge; two pump lines; measured 20 minutes ago
        assertEquals("45000.0", detail.capacityText.getText().toString());
        assertEquals("2", detail.lineText.getText().toString());
        String lastUpdate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(System.currentTimeMillis() - 20 * 60_000L));
        String shown = detail.lastUpdateText.getText().toString();
        assertTrue(shown, shown.startsWith("Last updated: " + lastUpdate.substring(0, 10)));

        north.findViewById(R.id.btnPump).performClick();
        ReIDSDashDetailPump pumps = Robolectric.buildActivity(ReIDSDashDetailPump.class,
                shadowOf(sumps).getNextStartedActivity()).setup().get();
        waitFor(() -> pumps.pumpList.getVisibility() == View.VISIBLE && pumps.pumpList.getAdapter().getItemCount() == 2);
        assertEquals("Sump Pit 3 North", backend.received("ReIDSService/getDashDetailPump").get(0).getRequestUrl().queryParameter("sSum"));
        // L3 has a ready HL-260 beside the broken-down MF-420-03; L4 has only MF-420-03, so one line of two is on
        assertEquals("Jumlah Line On: 1/2", pumps.lineActiveText.getText().toString());
        ViewGroup l3 = row(pumps.pumpList, 0).findViewById(R.id.lnr_subview);
        assertEquals(2, l3.getChildCount());
        assertEquals("HL-260", text(l3.getChildAt(0), R.id.tvEgi));
        // the same row reused for L4 shows only L4's pump
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = pumps.pumpList.getAdapter();
        RecyclerView.ViewHolder reused = adapter.createViewHolder(pumps.pumpList, adapter.getItemViewType(0));
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 1);
        ViewGroup l4 = reused.itemView.findViewById(R.id.lnr_subview);
        assertEquals(1, l4.getChildCount());
        assertEquals("MF-420", text(l4.getChildAt(0), R.id.tvEgi));
    }

    @Test
    public void aSumpWithoutPumpLinesShowsNoData() throws Exception {
        ReIDSDashSump sumps = sumpDashboard("SMMS");
        View west = row(sumps.recyclerView, 1);
        assertEquals("Sump West", text(west, R.id.tvNamaSump));
        west.findViewById(R.id.btnPump).performClick();
        ReIDSDashDetailPump pumps = Robolectric.buildActivity(ReIDSDashDetailPump.class,
                shadowOf(sumps).getNextStartedActivity()).setup().get();
        waitFor(() -> pumps.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pumps.pumpList.getVisibility());
        assertEquals(View.GONE, pumps.failedLayout.getVisibility());
    }

    @Test
    public void deviceMonitorListsTheChosenDevicesAndOutletsOpen() throws Exception {
        ReIDSDistrictPage page = districtPage("MTBU");
        page.findViewById(R.id.btn_device_mon).performClick();
        ReIDSDeviceMonitoring devices = Robolectric.buildActivity(ReIDSDeviceMonitoring.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // the option dialog opens first; AFM is unticked, so no flow meter is asked for
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(options.getListView().getChildAt(2), 2, 2);
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> devices.masterLayout.getVisibility() == View.VISIBLE && devices.awlList.getAdapter() != null);
        assertEquals("false", backend.received("ReIDSService/getDataMonitorDevice").get(0).getRequestUrl().queryParameter("bAFM"));
        assertEquals(2, devices.awsList.getAdapter().getItemCount());
        assertEquals(2, devices.awlList.getAdapter().getItemCount());
        // AWL-03 last sent three hours ago: lost (RTO); AWL-01 five minutes ago
        assertEquals("Status: ONLINE", text(row(devices.awlList, 0), R.id.tvOps2));
        assertEquals("Status: RTO", text(row(devices.awlList, 1), R.id.tvOps2));
        assertEquals(View.GONE, devices.afmText.getVisibility());
        assertEquals(null, devices.afmList.getAdapter());

        page.findViewById(R.id.btn_outlet_mon).performClick();
        ReIDSOutletMonitoring outlets = Robolectric.buildActivity(ReIDSOutletMonitoring.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("IDS: Outlet Monitoring", outlets.getSupportActionBar().getTitle());
    }

    @Test
    public void menuEntryListsDistrictsAndOpensADistrictWithItsAlerts() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024");
        assertEquals(ReIDSDashboard.class.getName(), intent.getComponent().getClassName());
        ReIDSDashboard dashboard = Robolectric.buildActivity(ReIDSDashboard.class, intent).setup().get();
        assertEquals("IDS: Dashboard", dashboard.getSupportActionBar().getTitle());
        RecyclerView list = dashboard.recyclerView;
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        // MTBU has one sump on alert, so the district is not safe; SMMS's sumps are all safe
        assertEquals(2, list.getAdapter().getItemCount());
        View mtbu = list.getChildAt(0), smms = list.getChildAt(1);
        assertEquals("MTBU", text(mtbu, R.id.tvDistrict));
        assertEquals("WASPADA", text(mtbu, R.id.tvStatus));
        assertEquals("SMMS", text(smms, R.id.tvDistrict));
        assertEquals("AMAN", text(smms, R.id.tvStatus));
        assertEquals(1, backend.received("ReIDSService/getSumpDistrict").size());

        mtbu.findViewById(R.id.btnDistrict).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ReIDSDistrictPage.class.getName(), opened.getComponent().getClassName());
        assertEquals("MTBU", opened.getStringExtra("district"));
        ReIDSDistrictPage page = Robolectric.buildActivity(ReIDSDistrictPage.class, opened).setup().get();
        waitFor(() -> backend.received("ReIDSService/getForecast").size() == 1);
        assertEquals("MTBU", backend.received("ReIDSService/getForecast").get(0).getRequestUrl().queryParameter("sDst"));

        page.findViewById(R.id.btn_populasi).performClick();
        ReIDSPumpPopulation population = Robolectric.buildActivity(ReIDSPumpPopulation.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // MTBU's three pumps: two MF-420, one HL-260
        waitFor(() -> population.lnr_subview.getChildCount() == 2);
        assertEquals("3", text(population.lnr_master, R.id.tvPopulasi));
        assertEquals("MF-420", text(population.lnr_subview.getChildAt(0), R.id.tvEgi));
        assertEquals("2", text(population.lnr_subview.getChildAt(0), R.id.tvTotal));

        page.onOptionsItemSelected(new RoboMenuItem(R.id.action_alert));
        Intent alertIntent = shadowOf(page).getNextStartedActivity();
        ReIDSAlertMonitoring alerts = Robolectric.buildActivity(ReIDSAlertMonitoring.class, alertIntent).setup().get();
        waitFor(() -> alerts.alertList.getChildCount() > 0);
        // MTBU: one gauge reporting rain (the dry one is left out), one breakdown, one flow under plan
        assertEquals(3, alerts.alertList.getChildCount());
        assertTrue(((TextView) alerts.alertList.getChildAt(0)).getText().toString().contains("AWS Pit 3"));
        assertTrue(((TextView) alerts.alertList.getChildAt(1)).getText().toString().contains("MF-420-03"));
        assertEquals("MTBU", backend.received("ReIDSService/getDataMonitorAlert").get(0).getRequestUrl().queryParameter("sDst"));
    }

    @Test
    public void anEndedSessionShowsTheRefusalCodeAndRetryReloads() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024");
        backend.endSessions();
        ReIDSDashboard dashboard = Robolectric.buildActivity(ReIDSDashboard.class, intent).setup().get();
        waitFor(() -> dashboard.failedLayout.getVisibility() == View.VISIBLE);
        assertTrue(dashboard.failedCodeText.getText().toString().endsWith("401"));
        assertEquals(View.GONE, dashboard.recyclerView.getVisibility());
        dashboard.retryButton.performClick();
        waitFor(() -> backend.received("ReIDSService/getSumpDistrict").size() == 2
                && dashboard.failedLayout.getVisibility() == View.VISIBLE);
    }
}
