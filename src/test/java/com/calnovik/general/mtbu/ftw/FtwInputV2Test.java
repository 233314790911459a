package com.calnovik.general.mtbu.ftw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.calnovik.general.mtbu.ftw.activity.FTWInputActivityV2;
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

import java.util.Calendar;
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
 * The FTW input of the new interface FTWInputActivityV2, as the FTW menu (GEN53) opens it from its "FTW Input" tile for
 * a user whose FTW profile names it (p10003): his sleep of the last 12 and 36 hours, the answers and the day's status
 * sent and kept as his FTW of today; the rules that stop a submit, and an FTW already sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwInputV2Test {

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

    /** Slept six hours before waking two minutes ago, seven the night before: sent, kept, the printout opened. */
    @Test
    public void userSendsHisFtwOfToday() throws Exception {
        FTWInputActivityV2 form = openInput(true);
        assertEquals("Dewi Anggraini 10003 JIEP", form.txtNama.getText() + " " + form.txtNRP.getText() + " " + form.txtDep.getText());
        assertEquals("user=USR-10003", last("FTW/GetJamtidurkemarin").getRequestUrl().query());
        // The district asks for the day's status: its nine statuses on the buttons; no unit of his in today's settings.
        assertEquals(View.VISIBLE, form.lnr_status.getVisibility());
        assertEquals("SETTING", form.bsetting.getText().toString());
        assertEquals(View.GONE, form.lnr_info_settingan.getVisibility());

        Calendar wake = Calendar.getInstance();
        wake.add(Calendar.MINUTE, -2);
        Calendar sleep = (Calendar) wake.clone();
        sleep.add(Calendar.HOUR_OF_DAY, -6);
        pickDate(form, form.txtTanggalTidur, sleep);
        pickTime(form, form.txt_tidur, sleep.get(Calendar.HOUR_OF_DAY), sleep.get(Calendar.MINUTE));
        pickTime(form, form.txt_bangun, wake.get(Calendar.HOUR_OF_DAY), wake.get(Calendar.MINUTE));
        pickTime(form, form.txt_tidur_kmrn, 22, 0);
        pickTime(form, form.txt_bangun_kmrn, 5, 0);
        for (Button b : new Button[]{form.b10, form.b12, form.bsetting}) touch(b);
        form.cb_konfirmasi_kejujuran.setChecked(true);
        form.bsubmit.performClick();
        idle();
        assertEquals("6:00 7:00 TIDAK TIDAK SETTING", form.j_skrng.getText() + " " + form.j_kmrn.getText() + " " + form.s_obat.getText()
                + " " + form.s_masalah.getText() + " " + form.s_status_setting.getText());
        press("Submit");
        waitFor(form::isFinishing);
        JsonObject sent = JsonParser.parseString(last("FTW/InsertFTWNew").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10003 6 7 TIDAK SETTING 0", sent.get("nrp").getAsString() + " " + sent.get("jamtidur_hariini").getAsString() + " "
                + sent.get("jamtidur_kemarin").getAsString() + " " + sent.get("minumobat").getAsString() + " "
                + sent.get("status_setting").getAsString() + " " + sent.get("is_terjaga_12").getAsString());
        assertTrue(sent.get("jambangun_36").getAsString().endsWith(" 05:00:00"));
        assertEquals("com.calnovik.general.mtbu.ftw.activity.FormPrintoutFTW", shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Kept as his FTW of today, with the status his answers give.
        JsonObject kept = get("FTW/isHasInputNew?nrp=10003").getAsJsonObject().getAsJsonObject("data");
        assertEquals("SETTING KERJA NORMAL", kept.get("status_setting").getAsString() + " " + kept.get("status_fatigue").getAsString());
    }

    /** Without the honesty box, then without the answers nothing is sent; once today's FTW is in, the form only says so. */
    @Test
    public void aSubmitIsStoppedUntilCompleteAndASecondFtwIsRefused() throws Exception {
        FTWInputActivityV2 form = openInput(true);
        form.bsubmit.performClick();
        idle();
        assertTrue(dialogTexts(), dialogTexts().contains("Centang pada Konfirmasi Kejujuran!"));
        press("Ok");
        form.cb_konfirmasi_kejujuran.setChecked(true);
        form.bsubmit.performClick();
        idle();
        assertTrue(dialogTexts(), dialogTexts().contains("DATA BELUM LENGKAP !!"));
        press("Kembali");
        assertTrue(backend.received("FTW/InsertFTWNew").isEmpty());

        JsonObject ftw = new JsonObject();
        for (String[] kv : new String[][]{{"nrp", "10003"}, {"jamtidur_hariini", "7"}, {"jamtidur_kemarin", "7"}, {"minumobat", "TIDAK"}, {"punyamasalah", "TIDAK"}}) {
            ftw.addProperty(kv[0], kv[1]);
        }
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/FTW/InsertFTWNew").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), ftw.toString())).build();
        new OkHttpClient().newCall(request).execute().close();
        FTWInputActivityV2 again = openInput(false);
        assertTrue(dialogTexts(), dialogTexts().contains("Anda sudah menginput FTW Hari ini"));
        press("Ok");
        assertTrue(again.isFinishing());
    }

    /** Signs p10003 in, opens GEN53's "FTW Input" tile and waits until every load of the form is answered (the 36 hours' load while he has no FTW today). */
    private FTWInputActivityV2 openInput(boolean noFtwYet) throws Exception {
        signIn("p10003", "Shops#77");
        FTWMenuActivity menu = (FTWMenuActivity) open("GEN53");
        waitFor(() -> menu.contentLayout.getVisibility() == View.VISIBLE && menu.berlakuAkhir != null);
        Intent input = tap(menu, 0);
        assertEquals(FTWInputActivityV2.class.getName(), input.getComponent().getClassName());
        int checks = backend.received("FTW/isHasInputNew").size(), statuses = backend.received("FTW/GetListStatusFTWInput").size();
        FTWInputActivityV2 form = (FTWInputActivityV2) start(input);
        waitFor(() -> backend.received("FTW/isHasInputNew").size() > checks && backend.received("FTW/GetListStatusFTWInput").size() > statuses
                && form.prgs_master.getVisibility() == View.GONE && (noFtwYet ? form.isData36 : dialogTexts().contains("Anda sudah menginput FTW Hari ini"))
                && "SETTING".contentEquals(form.bsetting.getText()) && form.lnr_info_settingan.getVisibility() == View.GONE && form.spn_unit.getCount() > 1);
        return form;
    }

    private static void pickTime(FTWInputActivityV2 form, TextView field, int hour, int minute) {
        field.performClick();
        idle();
        form.onTimeSet(null, hour, minute, 0);
        idle();
    }

    private static void pickDate(FTWInputActivityV2 form, TextView field, Calendar day) {
        field.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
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

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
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
