package com.calnovik.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * IM Pocket as the home menu opens it (GEN65): the user's entries searched by description, each row opening
 * what its navactivity names (a class, a "*" report, a "CLC" module, an "http" page behind the Wi-Fi confirmation).
 */
@RunWith(RobolectricTestRunner.class)
public class ImPocketTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10003", "Shops#77");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** GEN65: the caller's four entries, the search on the description, a class row opening its screen. */
    @Test
    public void pocketListsTheUsersEntriesAndOpensAClassRow() throws Exception {
        IMPocket pocket = (IMPocket) open("GEN65");
        waitFor(() -> pocket.adapter != null);
        assertEquals("p10003", backend.received("ServiceImPocket/ReadMenuByNrpNewAzure").get(0).getRequestUrl().queryParameter("nrp"));
        assertEquals(4, pocket.adapter.getItemCount());
        assertEquals("Approval Lembur", text(row(pocket.menuList, 0)));
        pocket.searchField.setText("skl");
        waitFor(() -> pocket.adapter.visibleMenus.size() == 2);
        assertEquals("Tambah SKL", text(row(pocket.menuList, 1)));
        row(pocket.menuList, 0).performClick();
        Intent screen = shadowOf(pocket).getNextStartedActivity();
        assertEquals("com.calnovik.general.mtbu.impage.activity.PageListSKL", screen.getComponent().getClassName());
        assertEquals("Info", screen.getStringExtra("header"));
    }

    /** A "*" row opens the report redirect with its header, method and params; a "CLC" row goes through ModuleLauncher. */
    @Test
    public void reportAndModuleRowsOpenTheirTargets() throws Exception {
        IMPocket pocket = (IMPocket) open("GEN65");
        waitFor(() -> pocket.adapter != null);
        row(pocket.menuList, 0).performClick();
        Intent report = shadowOf(pocket).getNextStartedActivity();
        assertEquals("com.calnovik.general.mtbu.impage.activity.ImPageApprovalRedirect", report.getComponent().getClassName());
        assertEquals("Approval Lembur", report.getStringExtra("header"));
        assertEquals("ApprovalLembur", report.getStringExtra("method"));
        assertEquals("&site=JIEP", report.getStringExtra("params"));

        row(pocket.menuList, 3).performClick();
        Intent module = shadowOf(pocket).getNextStartedActivity();
        assertEquals("com.calnovik.general.mtbu.impage.activity.PageAddSKL", module.getComponent().getClassName());
    }

    /** An "http" row asks first whether the Wi-Fi is on the local SSID; its Yes opens the Wi-Fi settings. */
    @Test
    public void webRowAsksForTheLocalWifiFirst() throws Exception {
        IMPocket pocket = (IMPocket) open("GEN65");
        waitFor(() -> pocket.adapter != null);
        row(pocket.menuList, 1).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "Sebelum Mengakses Acme Web, pastikan koneksi wifi anda terkoneksi ke SSID Local", false));
        find(dialog.getWindow().getDecorView(), "Yes", true).performClick();
        idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(pocket).getNextStartedActivity().getAction());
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
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry the backend sends). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonElement home = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
        for (JsonElement m : home.getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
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

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.menu_name)).getText().toString();
    }

    private static View find(View v, String text, boolean button) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && (v instanceof Button) == button
                && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, button);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
