package com.calnovik.general.mtbu.ftw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueByIFC;
import com.calnovik.general.mtbu.ftw.activity.FatigueCheckBarcodeV3;
import com.calnovik.onepama.general.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.Result;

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
 * The IFC's fatigue check of today FTWCheckFatigueByIFC (home menu FTW40, Irfan Hakim's): a row's scan button opens
 * FatigueCheckBarcodeV3, whose scan comes back to the check, is kept by the backend and the list reloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwIfcScanTest {

    private static final String SCAN = "FTW/UpdateDataViaBarcodeAzure";

    private StandInBackend backend;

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

    /** A wrong operator id is refused unsent; his own (Rudi Hermawan, 30101) checks his unit, listed back checked. */
    @Test
    public void scannedOperatorIsCheckedOnTheIfcCheck() throws Exception {
        FTWCheckFatigueByIFC check = (FTWCheckFatigueByIFC) open("FTW40");
        waitFor(() -> check.prgs_master.getVisibility() == View.GONE && check.txt_statistik.getText().length() > 0);
        assertEquals("1 dari 3 Operator sudah di cek fatigue.", check.txt_statistik.getText().toString());
        View rudi = row(check.rv_tunjangan);
        assertEquals("Rudi Hermawan", ((TextView) rudi.findViewById(R.id.txt_nama)).getText().toString());

        rudi.findViewById(R.id.btn_nrp).performClick();
        FatigueCheckBarcodeV3 scanner = (FatigueCheckBarcodeV3) follow(check);
        scanner.handleResult(new Result("30102", null, null, null));
        idle();
        assertTrue(dialogText(), dialogText().contains("NRP atas nama Rudi Hermawan salah"));
        assertTrue(backend.received(SCAN).isEmpty());
        tapInDialog("Ok");

        rudi.findViewById(R.id.btn_nrp).performClick();
        FatigueCheckBarcodeV3 again = (FatigueCheckBarcodeV3) follow(check);
        again.handleResult(new Result("30101", null, null, null));
        assertTrue(again.isFinishing());
        waitFor(() -> check.txt_statistik.getText().toString().startsWith("2 dari 3") && check.prgs_master.getVisibility() == View.GONE);
        assertTrue(dialogText(), dialogText().contains("Berhasil Menyimpan Data!"));
        List<RecordedRequest> sent = backend.received(SCAN);
        assertEquals(1, sent.size());
        JsonObject body = JsonParser.parseString(sent.get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("FC-1 30101 true", body.get("pid").getAsString() + " " + body.get("nrpoperator").getAsString() + " " + body.get("status").getAsBoolean());
        View checked = row(check.rv_tunjangan);
        assertEquals("30101", ((TextView) checked.findViewById(R.id.edt_nrp)).getText().toString());
        assertTrue(((android.widget.CheckBox) checked.findViewById(R.id.checkboxcek)).isChecked());
        assertEquals("66%", check.txt_presentase.getText().toString());
    }

    /** The login's reply kept as LoginNewCallback keeps it ("opage": the token, the user name without its p, the district). */
    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", reply.get("token").getAsString()).putString("username", user.substring(1))
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's name, class and address). */
    private Activity open(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceHome/GetHomeNew")
                .header("Authorization", RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "")).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    /** The screen the given one started last, brought up. */
    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The list's first row, laid out. */
    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the dialog's view with that text (a LovelyDialog button). */
    private static void tapInDialog(String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        View view = d == null ? null : find(d.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + dialogText(), view);
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000; // by real time: a loaded 2-core machine may be slow
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
