package com.calnovik.general.mtbu.amd;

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

import com.calnovik.general.mtbu.amd.activity.DashboardEvaluasi;
import com.calnovik.general.mtbu.amd.activity.DashboardPredictive;
import com.calnovik.general.mtbu.amd.activity.DashboardSuhu;
import com.calnovik.general.mtbu.amd.activity.ListReviewAmdActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.github.mikephil.charting.charts.LineChart;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * IM-AMD unit monitoring as the home menu opens it (AMD01): the units' current readings, and
 * from a unit's row its actual status dashboard, its evaluation charts (the readings day by day) and its predictive
 * charts (the next three days on the readings' trend); then the refusals they rest on. amd.json holds EX2367 (five days,
 * today caution, normal and warning readings), HD7851 and HD7852, with each sensor's caution and warning limits.
 */
@RunWith(RobolectricTestRunner.class)
public class AmdTest {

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

    /** AMD01: every unit with its current readings; the filter panel's search keeps the matching equipment numbers. */
    @Test
    public void reviewListShowsTheUnitsReadings() throws Exception {
        ListReviewAmdActivity screen = list();
        assertEquals(3, screen.adapter.getItemCount());
        View first = row(screen.recyclerView, 0);
        assertEquals("EX2367", text(first, R.id.tv_equip_no));
        assertEquals("Pit Barat", text(first, R.id.tv_lokasi));
        assertEquals("560", text(first, R.id.tv_egttemp));
        assertEquals("97", text(first, R.id.tv_clntemp));
        assertEquals("4.8", text(first, R.id.tv_bltemp));

        screen.filterToggle.performClick();
        assertEquals(View.VISIBLE, screen.searchView.getVisibility());
        screen.searchField.setText("hd78");
        waitFor(() -> screen.adapter.getItemCount() == 2);
        assertEquals("HD7851", text(row(screen.recyclerView, 0), R.id.tv_equip_no));
    }

    /** Actual: the unit's readings, each sensor showing the one icon of its state against the limits. */
    @Test
    public void actualDashboardShowsEachSensorsState() throws Exception {
        ListReviewAmdActivity list = list();
        row(list.recyclerView, 0).findViewById(R.id.btn_actual).performClick();
        DashboardSuhu screen = (DashboardSuhu) next(list);
        waitFor(() -> screen.txtMesin.getText().length() > 0);
        assertEquals("EX2367", last("Amd/GetAmdByUnit").getRequestUrl().queryParameter("unit"));
        assertEquals("EX2367", screen.dateText.getText().toString());
        assertEquals("560", screen.txtMesin.getText().toString());
        assertEquals("EGI Temp : caution", screen.suhuMesin.getText().toString());
        assertEquals(View.VISIBLE, screen.caution1.getVisibility());
        assertEquals(View.GONE, screen.normal1.getVisibility());
        assertEquals("HyD Temp : normal", screen.suhuHdr.getText().toString());
        assertEquals(View.VISIBLE, screen.normal3.getVisibility());
        assertEquals("BlowBy Press : warning", screen.suhuBl.getText().toString());
        assertEquals(View.VISIBLE, screen.critical4.getVisibility());
        assertEquals("EOil Press : warning", screen.suhuEo.getText().toString());
        assertEquals(View.VISIBLE, screen.critical5.getVisibility());
        assertEquals(View.GONE, screen.critical2.getVisibility());
    }

    /** Evaluasi: each sensor's line holds the unit's days in order. */
    @Test
    public void evaluationChartsFollowTheReadings() throws Exception {
        ListReviewAmdActivity list = list();
        row(list.recyclerView, 0).findViewById(R.id.btn_evaluasi).performClick();
        DashboardEvaluasi screen = (DashboardEvaluasi) next(list);
        waitFor(() -> points(screen.pieChart2).size() == 5 && points(screen.pieChart5).size() == 5 && points(screen.pieChart4).size() == 5);
        assertEquals(List.of(510f, 520f, 530f, 540f, 560f), points(screen.pieChart2));
        assertEquals(List.of(400f, 410f, 420f, 430f, 530f), points(screen.pieChart5));
        assertEquals(5, screen.labels1.size());
        assertEquals("EX2367", screen.unitText.getText().toString());
    }

    /** Predictive: the next three days continue the least-squares line through the unit's days. */
    @Test
    public void predictiveChartsContinueTheTrend() throws Exception {
        ListReviewAmdActivity list = list();
        row(list.recyclerView, 0).findViewById(R.id.btn_predictive).performClick();
        DashboardPredictive screen = (DashboardPredictive) next(list);
        waitFor(() -> points(screen.pieChart2).size() == 3 && points(screen.blChart).size() == 3 && points(screen.eoChart).size() == 3);
        // EGT 510, 520, 530, 540, 560 over the last five days: slope 12 a day, 556 today on the line
        assertEquals(List.of(568f, 580f, 592f), points(screen.pieChart2));
        assertEquals("EX2367", last("Amd/GetGrafikBl").getRequestUrl().queryParameter("unit"));
        assertEquals(3, screen.eoDates.size());
    }

    /** An ended session: the list is refused (401) and the failed view shows; an unknown unit has no reading (404). */
    @Test
    public void refusedListShowsTheFailedView() throws Exception {
        JsonObject entry = entry("AMD01");
        backend.endSessions();
        ListReviewAmdActivity screen = (ListReviewAmdActivity) launch(entry);
        waitFor(() -> !backend.received("Amd/GetAmd").isEmpty() && screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());

        signIn("p10001", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/Amd/GetAmdByUnit?unit=EX9999")
                .header("Authorization", token).build();
        assertEquals(404, new OkHttpClient().newCall(request).execute().code());
    }

    // ---- helpers ----

    private ListReviewAmdActivity list() throws Exception {
        ListReviewAmdActivity screen = (ListReviewAmdActivity) open("AMD01");
        waitFor(() -> screen.adapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static List<Float> points(LineChart chart) {
        List<Float> out = new ArrayList<>();
        if (chart.getData() == null) return out;
        for (Entry e : chart.getData().getDataSetByIndex(0).getEntries()) out.add(e.getY());
        return out;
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
