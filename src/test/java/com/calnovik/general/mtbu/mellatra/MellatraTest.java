package com.calnovik.general.mtbu.mellatra;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.mellatra.activity.MellatraSummaryDashboard;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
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
 * Mellatra summary as the home menu opens it (MLT01): the units of the signed-in
 * account's district with operator, location, status (coloured by its rule) and last report; the search by nrp,
 * or by name for a unit with no mobile id; then a refused call. p10001's district JIEP has three units.
 */
@RunWith(RobolectricTestRunner.class)
public class MellatraTest {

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

    /** MLT01: the district's units in rows, the status coloured green / yellow / red, the login's token sent. */
    @Test
    public void summaryEntryListsTheDistrictsUnits() throws Exception {
        MellatraSummaryDashboard dashboard = (MellatraSummaryDashboard) open("MLT01");
        waitFor(() -> dashboard.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.progressLayout.getVisibility());
        assertEquals(View.GONE, dashboard.noDataLayout.getVisibility());
        assertEquals(View.GONE, dashboard.failedConnectLayout.getVisibility());
        assertEquals(3, dashboard.recyclerView.getAdapter().getItemCount());
        View first = row(dashboard.recyclerView, 0);
        assertEquals("HD785-101", text(first, R.id.txt_unit));
        assertEquals("10001 - Andi Saputra", text(first, R.id.txt_operator));
        assertEquals("Pit Barat", text(first, R.id.txt_lokasi));
        assertEquals("Hauling overburden", text(first, R.id.txt_deskripsi));
        assertEquals("Ready", text(first, R.id.txt_status));
        assertFalse(text(first, R.id.txt_reporttime).isEmpty());
        assertEquals(color(R.color.color_hijau), status(dashboard, 0));
        assertEquals(color(R.color.color_kuning), status(dashboard, 1));
        assertEquals(color(R.color.color_merah), status(dashboard, 2));
        assertEquals(token, last("ServiceIMPocket/getMellatraSummary").getHeader("Authorization"));
    }

    /** The search matches the nrp of a unit with a mobile id and the name of one without; pull to refresh asks again. */
    @Test
    public void searchMatchesNrpOrNameByTheUnitsMobileId() throws Exception {
        MellatraSummaryDashboard dashboard = (MellatraSummaryDashboard) open("MLT01");
        waitFor(() -> dashboard.recyclerView.getVisibility() == View.VISIBLE);
        dashboard.searchEdit.setText("1000");
        waitFor(() -> dashboard.adapter.getItemCount() == 2);
        assertEquals("HD785-101", text(row(dashboard.recyclerView, 0), R.id.txt_unit));
        assertEquals("PC2000-07", text(row(dashboard.recyclerView, 1), R.id.txt_unit));

        // the unit without mobile id is found by its operator's name, not by the nrp typed before
        dashboard.searchEdit.setText("rahmat");
        waitFor(() -> dashboard.adapter.getItemCount() == 1);
        assertEquals("10007 - Rahmat Hidayat", text(row(dashboard.recyclerView, 0), R.id.txt_operator));
        dashboard.searchEdit.setText("10007");
        waitFor(() -> dashboard.adapter.getItemCount() == 0);

        int asked = backend.received("ServiceIMPocket/getMellatraSummary").size();
        dashboard.loadData();
        waitFor(() -> backend.received("ServiceIMPocket/getMellatraSummary").size() == asked + 1
                && dashboard.recyclerView.getVisibility() == View.VISIBLE && dashboard.adapter.getItemCount() == 3);
    }

    /** A refused call (expired or unknown session) shows the failed-connection layout, no rows. */
    @Test
    public void refusedCallShowsFailedConnection() throws Exception {
        JsonObject entry = entry("MLT01");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        MellatraSummaryDashboard dashboard = (MellatraSummaryDashboard) launch(entry);
        waitFor(() -> dashboard.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.recyclerView.getVisibility());
        assertEquals(View.GONE, dashboard.progressLayout.getVisibility());
    }

    private int status(MellatraSummaryDashboard dashboard, int position) {
        return ((TextView) row(dashboard.recyclerView, position).findViewById(R.id.txt_status)).getCurrentTextColor();
    }

    private static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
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
