package com.calnovik.general.mtbu.ftw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSubcontBarcode;
import com.calnovik.general.mtbu.ftw.activity.FTWSubcontSyncDataMaster;
import com.calnovik.general.mtbu.ftw.activity.FatigueCheckBarcodeSubcontV2;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_fatigue_check_subcont;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.Result;
import com.orm.SugarRecord;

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
 * The subcontractors' offline barcode fatigue check FTWCheckFatigueSubcontBarcode (home menu FTW34): the GL S20110's
 * master data synced (FTWSubcontSyncDataMaster), then the screen, offline (its ping, pointed at 127.0.0.1 by the
 * setting ftw.ping.host, has no device ping on this host), lists the synced check; a row's scan (FatigueCheckBarcodeSubcontV2)
 * of another nrp is refused, the operator's own nrp marks his row checked in the local table.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwSubcontBarcodeTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        System.setProperty("ftw.ping.host", "127.0.0.1");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
        System.clearProperty("ftw.ping.host");
    }

    @Test
    public void offlineScanOfTheOperatorsNrpMarksHisRowChecked() throws Exception {
        signIn("S20110");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FTWSubcontSyncDataMaster sync = new FTWSubcontSyncDataMaster(host);
        sync.syncDataMaster();
        waitFor(() -> !backend.received("FTW/GetDataFatigueCheckSubcontAzure").isEmpty() && !sync.progressDialog.isShowing());
        assertEquals(2, SugarRecord.count(tbl_fatigue_check_subcont.class));

        FTWCheckFatigueSubcontBarcode check = (FTWCheckFatigueSubcontBarcode) open("FTW34");
        waitFor(() -> "0 dari 2 Operator sudah di cek fatigue.".contentEquals(check.txt_statistik.getText()));
        assertEquals("0% PT Subkon Maju", check.txt_presentase.getText() + " " + check.spn_company.getSelectedItem());
        // offline: the list came from the device, nothing more was asked of the server
        assertEquals(1, backend.received("FTW/GetDataFatigueCheckSubcontAzure").size());
        assertEquals(0, backend.received("ftw/GetListPerusahaanAzure").size());

        View joko = row(check.rv_tunjangan, 1);
        assertEquals("Joko Susilo", ((TextView) joko.findViewById(R.id.txt_nama)).getText().toString());
        joko.findViewById(R.id.btn_nrp).performClick();
        scan(check, "s-801");
        assertTrue(dialogTexts(), dialogTexts().contains("NRP atas nama Joko Susilo salah, silakan input NRP yang sesuai"));
        press("Ok");
        waitFor(() -> "0 dari 2 Operator sudah di cek fatigue.".contentEquals(check.txt_statistik.getText()));

        View irfan = row(check.rv_tunjangan, 0);
        assertEquals(View.VISIBLE, irfan.findViewById(R.id.btn_nrp).getVisibility());
        irfan.findViewById(R.id.btn_nrp).performClick();
        scan(check, "s-801");
        assertTrue(dialogTexts(), dialogTexts().contains("Berhasil Menyimpan Data!"));
        press("Ok");
        waitFor(() -> "1 dari 2 Operator sudah di cek fatigue.".contentEquals(check.txt_statistik.getText()));
        assertEquals("50%", check.txt_presentase.getText().toString());
        irfan = row(check.rv_tunjangan, 0);
        assertEquals("S-801 true", ((TextView) irfan.findViewById(R.id.edt_nrp)).getText() + " " + (irfan.findViewById(R.id.v_indicatorhijau).getVisibility() == View.VISIBLE));
        tbl_fatigue_check_subcont kept = SugarRecord.find(tbl_fatigue_check_subcont.class, "pid = ?", "FCS-6").get(0);
        assertEquals("true S-801 LOCAL", kept.isStatus() + " " + kept.getNrpoperator() + " " + kept.getLokasi_cf());
        assertEquals(0, backend.received("FTW/UpdateDataViaBarcodeSubcontAzure").size());
    }

    /** The row's scan opens the scanner with the row's operator; it reads the code and hands it to the check. */
    private static void scan(FTWCheckFatigueSubcontBarcode check, String code) throws Exception {
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(FatigueCheckBarcodeSubcontV2.class.getName(), next.getComponent().getClassName());
        FatigueCheckBarcodeSubcontV2 scanner = Robolectric.buildActivity(FatigueCheckBarcodeSubcontV2.class, next).setup().get();
        scanner.handleResult(new Result(code, null, null, null));
        assertTrue(scanner.isFinishing());
        idle();
    }

    private void signIn(String user) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", "Subkon#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("district", reply.get("district").getAsString()).putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("name", reply.get("name").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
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

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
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
