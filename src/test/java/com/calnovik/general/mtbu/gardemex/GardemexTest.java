package com.calnovik.general.mtbu.gardemex;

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

import com.calnovik.general.mtbu.gardemex.activity.BigDataUseCaseA;
import com.calnovik.general.mtbu.gardemex.activity.BigdataAWOHangActivity;
import com.calnovik.general.mtbu.gardemex.activity.BigdataAWOHistory;
import com.calnovik.general.mtbu.gardemex.activity.BigdataAWOProcessActivity;
import com.calnovik.general.mtbu.gardemex.activity.BigdataAWORejectActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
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

import java.text.DecimalFormat;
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
 * Bigdata WO IM-Pocket as the home menu opens it (GDX01): today's dashboard of the graders'
 * road work orders, then the lists its buttons open (WO in process, rejected, hanging) and the daily history with its
 * date picker; then the refusals they rest on. gardemex.json holds seven work orders today (four accepted, two of them
 * finished, three rejected) and four yesterday.
 */
@RunWith(RobolectricTestRunner.class)
public class GardemexTest {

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

    /** GDX01: the day's status counts, finished/progress, reject reasons, success rate and timings are drawn. */
    @Test
    public void dashboardDrawsTodaysWorkOrders() throws Exception {
        BigDataUseCaseA screen = (BigDataUseCaseA) open("GDX01");
        waitFor(() -> bars(screen.statusWoChart) == 4 && bars(screen.finishingChart) == 2 && bars(screen.rejectReasonChart) == 2
                && bars(screen.successChart) == 1 && bars(screen.responseLeadtimeChart) == 4 && "29%".equals(screen.successRateText.getText().toString()));
        assertEquals(token, last("ServiceIMPocket/GetSumRealtime").getHeader("Authorization"));
        assertEquals(List.of(7f, 4f, 3f, 2f), heights(screen.statusWoChart));
        assertEquals(List.of(2f, 2f), heights(screen.finishingChart));
        assertEquals(List.of(2f, 1f), heights(screen.rejectReasonChart));
        assertEquals("Jalan Tidak Rusak", screen.rejectReasons.get(0).getRemark());
        // response: accepted after 10, 20, 30 and 10 minutes; lead time: finished 80 and 80 minutes after accepting
        assertEquals(List.of(17.5f, 80f), heights(screen.responseLeadtimeChart).subList(0, 2));
        assertTrue(screen.jamText.getText().toString().matches("Update Jam : \\d\\d:\\d\\d"));
    }

    /** Process: today's accepted WOs, finished ones with their finish time, the others in progress; searchable by operator. */
    @Test
    public void processListShowsAcceptedWorkOrders() throws Exception {
        BigdataAWOProcessActivity screen = (BigdataAWOProcessActivity) tap(R.id.btnProcess);
        // onCreate and onResume each ask for the list: the second answer brings the adapter that stays
        waitFor(() -> backend.received("ServiceIMPocket/GetWoProcess").size() == 2 && screen.progressLayout.getVisibility() == View.GONE
                && screen.adapter != null && screen.recyclerView.getAdapter() == screen.adapter);
        assertEquals(4, screen.adapter.getItemCount());
        View first = row(screen.recyclerView, 0);
        assertEquals("GD3701", text(first, R.id.etUnit));
        assertEquals("Lokasi di Hauling KM 3", text(first, R.id.etJalan));
        assertEquals("Selesai Jam : 07:40", text(first, R.id.etJam));
        assertEquals("Status : Selesai", text(first, R.id.etRemark));
        View third = row(screen.recyclerView, 2);
        assertEquals("diaccept Jam : 07:30", text(third, R.id.etJam));
        assertEquals("Status : Progress", text(third, R.id.etRemark));

        screen.searchField.setText("sugeng");
        waitFor(() -> screen.adapter.getItemCount() == 2);
        assertEquals(View.GONE, screen.noDataLayout.getVisibility());
    }

    /** Reject: today's rejected WOs with the operator's reason; Hang: the accepted ones not finished yet. */
    @Test
    public void rejectAndHangListsFollowTheWorkOrders() throws Exception {
        BigdataAWORejectActivity rejects = (BigdataAWORejectActivity) tap(R.id.btnReject);
        waitFor(() -> backend.received("ServiceIMPocket/GetReject").size() == 2 && rejects.adapter != null
                && rejects.recyclerView.getAdapter() == rejects.adapter && rejects.progressLayout.getVisibility() == View.GONE);
        assertEquals(3, rejects.adapter.getItemCount());
        View first = row(rejects.recyclerView, 0);
        assertEquals("GD3701", text(first, R.id.etUnit));
        assertEquals("Alasan : Jalan Tidak Rusak", text(first, R.id.etRemark));
        assertEquals("Jam : 08:05", text(first, R.id.etJam));
        assertEquals("Alasan : Sudah Ada Grader Lain", text(row(rejects.recyclerView, 1), R.id.etRemark));

        BigdataAWOHangActivity hang = (BigdataAWOHangActivity) tap(R.id.btnHang);
        waitFor(() -> !backend.received("ServiceIMPocket/GetWOHang").isEmpty() && hang.adapter != null
                && hang.woList.getAdapter() == hang.adapter && hang.progressLayout.getVisibility() == View.GONE);
        waitFor(() -> hang.adapter.getItemCount() == 2);
        View hanging = row(hang.woList, 0);
        assertEquals("GD3703", text(hanging, R.id.etUnit));
        assertEquals("Lokasi di Simpang Disposal", text(hanging, R.id.etJalan));
        assertEquals("Status : Progress", text(hanging, R.id.etRemark));
    }

    /** Hang without a connection: the failed view shows, typing a search does nothing, and Try Again loads the list. */
    @Test
    public void hangTryAgainLoadsAfterAFailedConnection() throws Exception {
        BigDataUseCaseA dashboard = (BigDataUseCaseA) open("GDX01");
        waitFor(() -> dashboard.jamText.getText().toString().matches("Update Jam : \\d\\d:\\d\\d"));
        String site = app.net.insecure.ApiUrls.siteUrl;
        app.net.insecure.ApiUrls.siteUrl = "http://127.0.0.1:9/";
        BigdataAWOHangActivity hang;
        try {
            dashboard.findViewById(R.id.btnHang).performClick();
            hang = (BigdataAWOHangActivity) next(dashboard);
            // onCreate and onResume each ask: both failures are let land (their calls' threads, named by the url, are
            // over), so that neither comes after Try Again's list
            waitFor(() -> hang.failedConnectLayout.getVisibility() == View.VISIBLE && hang.progressLayout.getVisibility() == View.GONE
                    && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().contains("127.0.0.1:9/")));
            idle();
        } finally {
            app.net.insecure.ApiUrls.siteUrl = site;
        }
        hang.searchInput.setText("GD37");
        hang.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> hang.adapter != null && hang.woList.getVisibility() == View.VISIBLE && hang.progressLayout.getVisibility() == View.GONE);
        assertEquals(2, hang.adapter.getItemCount());
        assertEquals(View.GONE, hang.failedConnectLayout.getVisibility());
    }

    /** History: opens on yesterday's summary; a date picked in the dialog redraws the charts with that day's. */
    @Test
    public void historyShowsThePickedDay() throws Exception {
        BigdataAWOHistory screen = (BigdataAWOHistory) tap(R.id.btnHistory);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // onCreate asks twice for the day; each answer redraws the same four bars
        waitFor(() -> bars(screen.chartStatusWO) == 4 && "50%".equals(screen.txtSuccessHistory.getText().toString()));
        assertEquals(day(yesterday), last("ServiceIMPocket/GetWHistoryDaily").getRequestUrl().queryParameter("tanggal"));
        assertEquals(List.of(4f, 3f, 1f, 2f), heights(screen.chartStatusWO).subList(0, 4));
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(yesterday.getTime()), screen.btnTanggal.getText().toString());

        screen.ibtnTanggal.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String expected = new DecimalFormat("#.##").format(2.0 / 7 * 100) + "%";
        waitFor(() -> day(today).equals(last("ServiceIMPocket/GetWHistoryDaily").getRequestUrl().queryParameter("tanggal"))
                && bars(screen.chartStatusWO) == 4 && expected.equals(screen.txtSuccessHistory.getText().toString()));
        assertEquals(List.of(7f, 4f, 3f, 2f), heights(screen.chartStatusWO));
        assertEquals(List.of(17.5f, 80f), heights(screen.chartTime));
    }

    /** History: a pull to refresh asks again for the shown day and redraws its bars. */
    @Test
    public void historyRefreshAsksForTheShownDayAgain() throws Exception {
        BigdataAWOHistory screen = (BigdataAWOHistory) tap(R.id.btnHistory);
        waitFor(() -> backend.received("ServiceIMPocket/GetWHistoryDaily").size() == 2 && bars(screen.chartStatusWO) == 4);
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(screen.refreshHistory)).onRefresh();
        waitFor(() -> backend.received("ServiceIMPocket/GetWHistoryDaily").size() == 3 && bars(screen.chartStatusWO) == 4);
        assertEquals(day(minusDays(1)), last("ServiceIMPocket/GetWHistoryDaily").getRequestUrl().queryParameter("tanggal"));
        assertEquals(List.of(4f, 3f, 1f, 2f), heights(screen.chartStatusWO));
    }

    /** An ended session (401): the process list stays hidden and the no-data view shows. */
    @Test
    public void refusedProcessListShowsNoData() throws Exception {
        BigDataUseCaseA dashboard = (BigDataUseCaseA) open("GDX01");
        backend.endSessions();
        dashboard.findViewById(R.id.btnProcess).performClick();
        BigdataAWOProcessActivity screen = (BigdataAWOProcessActivity) next(dashboard);
        waitFor(() -> backend.received("ServiceIMPocket/GetWoProcess").size() == 2 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(View.GONE, screen.failedConnectLayout.getVisibility());
    }

    /** The server's rule: a history day that is no yyyyMMdd date is refused. */
    @Test
    public void serverRefusesAnUndatedHistoryDay() throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceIMPocket/GetWHistoryDaily?tanggal=kemarin")
                .header("Authorization", token).build();
        assertEquals(400, new OkHttpClient().newCall(request).execute().code());
        JsonObject yesterday = get("ServiceIMPocket/GetWHistoryDaily?tanggal=" + day(minusDays(1))).getAsJsonObject();
        assertEquals(4, yesterday.get("arrived").getAsInt());
        assertEquals(0, get("ServiceIMPocket/GetWHistoryDaily?tanggal=" + day(minusDays(5))).getAsJsonObject().get("arrived").getAsInt());
    }

    // ---- helpers ----

    private static Calendar minusDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
    }

    private static int bars(BarChart chart) {
        return chart.getData() == null ? 0 : chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    private static List<Float> heights(BarChart chart) {
        List<Float> out = new java.util.ArrayList<>();
        for (Entry e : chart.getData().getDataSetByIndex(0).getEntries()) out.add(e.getY());
        return out;
    }

    /** Opens the dashboard from its menu entry, waits for its update time, then taps one of its buttons. */
    private Activity tap(int button) throws Exception {
        BigDataUseCaseA dashboard = (BigDataUseCaseA) open("GDX01");
        waitFor(() -> dashboard.jamText.getText().toString().matches("Update Jam : \\d\\d:\\d\\d"));
        dashboard.findViewById(button).performClick();
        Intent sent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(dashboard.jamText.getText().toString().substring(12), sent.getStringExtra("jam"));
        return start(sent);
    }

    private static Activity next(Activity from) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        return start(sent);
    }

    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    /** The home menu entry as the backend's home reply sends it, opened as the home tab does (ModuleLauncher). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent sent = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        assertEquals(entry.get("appl_name").getAsString(), sent.getStringExtra("header"));
        return start(sent);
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
            } catch (AssertionError | RuntimeException notYet) {
                // a call not made or an answer not drawn yet
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
