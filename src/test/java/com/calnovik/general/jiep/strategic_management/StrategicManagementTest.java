package com.calnovik.general.jiep.strategic_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.strategic_management.activity.MomOutstanding;
import com.calnovik.general.jiep.strategic_management.activity.MomOutstandingNotulen;
import com.calnovik.general.jiep.strategic_management.activity.StrategicManagement;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Strategic management from its home menu entries, with the stand-in backend: the hub (SM01) with the caller's
 * header and the sub-menu of the caller's division, whose entry opens the MOM items outstanding for the caller (SM02),
 * and the items whose minutes the caller still writes (SM03); then a division without entries and an ended session.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategicManagementTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void hubShowsTheCallerAndTheSubMenuOfTheCallersDivision() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        StrategicManagement hub = opened(token);
        assertEquals(token, backend.received("ServiceStrategicManagement/GetMasterSMISME_new").get(0).getHeader("Authorization"));
        assertEquals("Strategic Management", hub.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, hub.masterLayout.getVisibility());
        assertEquals("Andi Saputra", hub.nameText.getText().toString());
        assertEquals("10001 - Section Head Plant", hub.nrpText.getText().toString());
        List<String> rows = rows(hub);
        assertEquals(3, rows.size());          // PLANT: not the operation division's SMI SME
        assertTrue(rows.get(0), rows.get(0).startsWith("Minutes of Meeting"));
        assertTrue(rows.get(2), rows.get(2).startsWith("MOM Outstanding Notulen"));
        assertEquals(List.of("JIEP", "MTBU", "AGCT"), hub.dstrctCodes);

        // The sub-menu entry opens its screen through ModuleLauncher, as the home menu does.
        hub.menuRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MomOutstanding.class.getName(), next.getComponent().getClassName());
        assertEquals("MOM Outstanding", next.getStringExtra("header"));
    }

    @Test
    public void outstandingEntriesListTheCallersOpenItemsAndTheMinutesStillToWrite() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MomOutstanding items = opened(token, "SM02");
        await("the items", () -> items.loadingLayout.getVisibility() == View.GONE);
        assertEquals(token, backend.received("ServiceStrategicManagement/GetMOMOutstanding").get(0).getHeader("Authorization"));
        List<String> rows = rows(items, items.recyclerView);
        assertEquals(2, rows.size());           // not the closed item, not Dewi's
        assertTrue(rows.get(0), rows.get(0).contains("Stok ban cadangan HD785") && rows.get(0).contains("Due : 2026-12-05"));
        assertTrue(rows.get(1), rows.get(1).contains("Perbaikan jalan hauling km 12") && rows.get(1).contains("Open"));
        TextView due = items.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.calnovik.onepama.general.R.id.tv_mom_due);
        assertEquals(0xFFC62828, due.getCurrentTextColor());   // overdue

        MomOutstandingNotulen minutes = opened(token, "SM03");
        await("the minutes", () -> minutes.loadingLayout.getVisibility() == View.GONE);
        List<String> notulen = rows(minutes, minutes.recyclerView);
        assertEquals(1, notulen.size());
        assertTrue(notulen.get(0), notulen.get(0).contains("Safety Talk Mingguan"));

        backend.endSessions();
        minutes.retryButton.performClick();
        await("the 401", () -> minutes.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, minutes.failedLayout.getVisibility());
    }

    @Test
    public void aDivisionWithoutEntriesAndAnEndedSessionShowTheRetry() throws Exception {
        String token = signIn("p10002", "Welcome1");   // PRODUCTION has no strategic management entry
        StrategicManagement hub = opened(token);
        assertEquals(View.VISIBLE, hub.failedLayout.getVisibility());
        assertEquals(View.GONE, hub.masterLayout.getVisibility());

        backend.endSessions();
        hub.tryAgainButton.performClick();
        await("the 401", () -> hub.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, hub.failedLayout.getVisibility());
        assertEquals(2, backend.received("ServiceStrategicManagement/GetMasterSMISME_new").size());
    }

    // ---- helpers

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** SM01 as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private StrategicManagement opened(String token) throws Exception {
        StrategicManagement hub = opened(token, "SM01");
        await("the master", () -> hub.progressLayout.getVisibility() == View.GONE);
        return hub;
    }

    /** A home menu entry as the home tab sends it, opened through ModuleLauncher. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(String token, String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private JsonElement call(String token, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static List<String> rows(Activity activity) {
        return rows(activity, ((StrategicManagement) activity).menuRecycler);
    }

    private static List<String> rows(Activity activity, RecyclerView list) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
