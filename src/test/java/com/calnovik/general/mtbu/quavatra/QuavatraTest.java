package com.calnovik.general.mtbu.quavatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.QuavatraMenu;
import com.calnovik.general.mtbu.quavatra.activity.QuavatraDashboard;
import com.calnovik.general.mtbu.quavatra.activity.QuavatraPengecekanValidasi;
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
import org.robolectric.shadows.ShadowDialog;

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
 * Quavatra slope monitoring as the home menu opens it (QVT01, QuavatraMenu): the top buzer list (each point's latest
 * alarm, newest first) and its search; the menu's button opens the dashboard, whose point spinner loads the chosen
 * point's velocity and live data charts and its readings with the status colours; then a refused session.
 * quavatra.json: PR-01 (4 readings, Level 1 at 08:00), PR-02 (2, Level 2 at 14:30), PR-03 (2, Normal only).
 */
@RunWith(RobolectricTestRunner.class)
public class QuavatraTest {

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

    /** QVT01: the points whose buzzer sounded, newest first, numbered; the search by report time. */
    @Test
    public void menuListsTopBuzerAndSearches() throws Exception {
        QuavatraMenu menu = (QuavatraMenu) launch(entry("QVT01"));
        waitFor(() -> menu.sectionList.getVisibility() == View.VISIBLE);
        assertEquals(2, menu.sectionAdapter.getItemCount());
        View first = row(menu.sectionList, 0);
        assertEquals("1", text(first, R.id.txt_nomor));
        assertEquals("PR-02", text(first, R.id.txt_point_no));
        assertEquals("17 Dec 26 14:30:00", text(first, R.id.txt_time_point));
        assertEquals("PR-01", text(row(menu.sectionList, 1), R.id.txt_point_no));
        assertEquals(token, last("ServiceIMPocket/ReadListTopBuzer").getHeader("Authorization"));

        menu.searchBox.setText("T08:00");
        waitFor(() -> menu.sectionAdapter.getItemCount() == 1);
        assertEquals("PR-01", text(row(menu.sectionList, 0), R.id.txt_point_no));
    }

    /** The menu's button opens the dashboard: the first point's charts and readings (newest first, status coloured);
     *  another point chosen in the spinner loads its own. */
    @Test
    public void dashboardShowsTheChosenPoint() throws Exception {
        QuavatraMenu menu = (QuavatraMenu) launch(entry("QVT01"));
        menu.dashboardButton.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(QuavatraDashboard.class.getName(), next.getComponent().getClassName());
        QuavatraDashboard dashboard = Robolectric.buildActivity(QuavatraDashboard.class, next).setup().get();
        waitFor(() -> dashboard.sectionList.getVisibility() == View.VISIBLE && dashboard.chartOne.getData() != null
                && dashboard.chartTwo.getData() != null);
        assertEquals(3, dashboard.categoryAdapter.getCount());
        assertEquals("PR-01", dashboard.categorySpinner.getSelectedItem());
        assertEquals(4, dashboard.chartOne.getData().getEntryCount());
        assertEquals(9.6f, dashboard.entriesOne.get(2).getY(), 0.001f);
        assertEquals(10.2f, dashboard.entriesTwo.get(3).getY(), 0.001f);
        assertEquals("08:00:00", dashboard.labelsOne.get(2));
        assertEquals(4, dashboard.sectionAdapter.getItemCount());
        View newest = row(dashboard.sectionList, 0);
        assertEquals("17 Dec 26 13:00:00", text(newest, R.id.txt_nomor));
        assertEquals("10.2", text(newest, R.id.txt_material));
        assertEquals("2.4", text(newest, R.id.txt_plan_pdty));
        assertEquals(Color.GREEN, status(dashboard, 0));
        assertEquals(Color.RED, status(dashboard, 1));
        assertEquals(Color.parseColor("#F9A602"), status(dashboard, 2));
        assertEquals("PR-01", last("ServiceIMPocket/GetQuavatraListDetail").getRequestUrl().queryParameter("pointno"));

        dashboard.categorySpinner.setSelection(1);
        waitFor(() -> {
            row(dashboard.categorySpinner.getRootView(), 0);
            return dashboard.sectionAdapter.getItemCount() == 2 && dashboard.entriesOne.size() == 2 && dashboard.entriesTwo.size() == 2;
        });
        assertEquals("PR-02", last("ServiceIMPocket/GetQuavatraListGrafikVelocity").getRequestUrl().queryParameter("pointno"));
        assertEquals("PR-02", last("ServiceIMPocket/GetQuavatraListGrafik").getRequestUrl().queryParameter("pointno"));
        assertEquals(4.1f, dashboard.entriesOne.get(1).getY(), 0.001f);
    }

    /** A refused session (401) leaves the top buzer list hidden. */
    @Test
    public void refusedSessionShowsNoRows() throws Exception {
        JsonObject entry = entry("QVT01");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        QuavatraMenu menu = (QuavatraMenu) launch(entry);
        waitFor(() -> !backend.received("ServiceIMPocket/ReadListTopBuzer").isEmpty());
        idle();
        assertEquals(View.GONE, menu.sectionList.getVisibility());
        assertEquals(null, menu.sectionAdapter);
    }

    /** A ca20 alert's check (the task list's QuavatraPengecekanValidasi) validated once the session has ended: the
     *  refusal (401, no body) shows the system error and the screen stays. */
    @Test
    public void refusedValidationShowsTheSystemError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuavatraPengecekanValidasi.class).putExtra("appid", "ca20")
                .putExtra("id", "CA20-01").putExtra("header", "Pengecekan Quavatra").putExtra("notifKey", "PR-01").putExtra("pid", "PR-01")
                .putExtra("textmainview", "Level 1");
        QuavatraPengecekanValidasi check = Robolectric.buildActivity(QuavatraPengecekanValidasi.class, intent).setup().get();
        idle();
        backend.endSessions();
        check.view.approve.performClick();
        waitFor(() -> !backend.received("MobileAppsServices/ActionApprove").isEmpty() && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertFalse(check.isFinishing());
    }

    private int status(QuavatraDashboard dashboard, int position) {
        return ((TextView) row(dashboard.sectionList, position).findViewById(R.id.txt_ach_pdty)).getCurrentTextColor();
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
                .putString("token", token).putString("username", user).commit();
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
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static View row(View list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list instanceof RecyclerView ? ((RecyclerView) list).getChildAt(position) : list;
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
