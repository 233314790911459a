package com.calnovik.general.mtbu.ftw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.FTWMenuActivity;
import com.calnovik.general.mtbu.ftw.activity.FTWInputActivity;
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
 * The older FTW input FTWInputActivity, as the FTW menu (GEN53) opens it from its "FTW Input" tile for a user whose FTW
 * profile does not name the new interface (p10001): an incomplete form stopped, then his hours and answers confirmed,
 * sent and kept as his FTW of today, and the printout opened; opened again that day, it only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwInputTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void userSendsHisFtwOfTodayOnTheOlderForm() throws Exception {
        signIn("p10001", "Pama#2024");
        FTWMenuActivity menu = (FTWMenuActivity) open("GEN53");
        waitFor(() -> menu.contentLayout.getVisibility() == View.VISIBLE);
        Intent intent = tap(menu, 0);
        assertEquals(FTWInputActivity.class.getName(), intent.getComponent().getClassName());
        FTWInputActivity form = (FTWInputActivity) start(intent);
        // Loaded: his name, no FTW of today yet, the district's wake hours and input rules (with a status, its nine buttons).
        waitFor(() -> !backend.received("FTW/isHasInput").isEmpty() && !backend.received("FTW/GetJamtidurkemarin").isEmpty()
                && !backend.received("FTW/GetMandatoryMenuFTW").isEmpty() && form.b7.getText().length() > 0 && form.prgs_master.getVisibility() == View.GONE
                && (form.lnr_status.getVisibility() == View.GONE || "SETTING".contentEquals(form.bsetting.getText())));
        assertEquals("Andi Saputra 10001", form.txtNama.getText() + " " + form.txtNRP.getText());
        assertEquals("nrp=10001", last("FTW/isHasInput").getRequestUrl().query());

        form.bsubmit.performClick();
        idle();
        assertTrue(dialogTexts(), dialogTexts().contains("DATA BELUM LENGKAP !!"));
        press("Kembali");

        for (Button b : new Button[]{form.b1, form.b4, form.b7, form.b10, form.b12}) touch(b);
        if (form.need_status) touch(form.bsetting);
        String slept = form.b1.getTag().toString(), wake = form.b7.getText().toString().substring(0, 2);
        form.bsubmit.performClick();
        idle();
        assertEquals(slept + ":00 4:00 " + wake + ":00 TIDAK TIDAK", form.j_skrng.getText() + " " + form.j_kmrn.getText() + " "
                + form.j_bangun.getText() + " " + form.s_obat.getText() + " " + form.s_masalah.getText());
        assertTrue(backend.received("FTW/InsertFTWNew").isEmpty());
        press("Submit");
        waitFor(form::isFinishing);
        JsonObject sent = JsonParser.parseString(last("FTW/InsertFTWNew").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001 " + slept + " 4 " + wake + ":00 TIDAK", sent.get("nrp").getAsString() + " " + sent.get("jamtidur_hariini").getAsString()
                + " " + sent.get("jamtidur_kemarin").getAsString() + " " + sent.get("jambangun").getAsString() + " "
                + sent.get("minumobat").getAsString());
        assertEquals("com.calnovik.general.mtbu.ftw.activity.FormPrintoutFTW", shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonObject kept = get("FTW/isHasInput?nrp=10001").getAsJsonObject().getAsJsonObject("data");
        assertEquals("10001 " + (Integer.parseInt(slept) < 4 ? "TIDAK BOLEH BEKERJA" : Integer.parseInt(slept) < 6 ? "DALAM PENGAWASAN" : "KERJA NORMAL"),
                kept.get("nrp").getAsString() + " " + kept.get("status_fatigue").getAsString());

        // Opened again the same day, the form only says so; its Ok closes it.
        FTWInputActivity again = (FTWInputActivity) start(intent);
        waitFor(() -> dialogTexts().contains("Anda sudah menginput FTW Hari ini"));
        press("Ok");
        assertTrue(again.isFinishing());
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void touch(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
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
                .putString("district", reply.has("district") ? reply.get("district").getAsString() : "")
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("pid_user", reply.get("pid_user").getAsString());
        prefs.putString2("name", reply.get("name").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return start(next);
    }

    /** Taps the menu's row as a finger does; the screen it started. */
    private static Intent tap(FTWMenuActivity menu, int position) {
        RecyclerView list = menu.menuRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static void press(String label) {
        idle();
        View button = button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        button.performClick();
        idle();
    }

    private static View button(View view, String label) {
        if (view instanceof Button && label.equalsIgnoreCase(((Button) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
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
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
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
