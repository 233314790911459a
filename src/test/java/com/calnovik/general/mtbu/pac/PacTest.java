package com.calnovik.general.mtbu.pac;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.pac.activity.PACDashboard;
import com.calnovik.general.mtbu.pac.activity.PACListWo;
import com.calnovik.general.mtbu.pac.activity.PACMenu;
import com.calnovik.general.mtbu.pac.activity.PACWoPerbaikanHardware;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * PAC from the home menu's entries PAC01 (the menu, its dashboard and work-order list) and PAC02 (a hardware
 * work order's repair form), with the stand-in backend running; then the form's rules (the note required,
 * a closed work order refused).
 */
@RunWith(RobolectricTestRunner.class)
public class PacTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private Activity menuEntry(String id) throws Exception {
        return menuEntry(backend, id);
    }

    /** Signs in as LoginNew does (token kept in both stores) and opens the home menu's entry as AdapterMenuHome does. */
    public static Activity menuEntry(StandInBackend backend, String id) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "p10001");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("expired_date", reply.get("expired_date").getAsString()).commit();
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (id.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    public static <T extends Activity> T follow(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The rows the list shows, laid out on a phone-sized screen. */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Taps the shown dialog's button with this text (the LovelyDialog's buttons have no ids). */
    public static void tap(String text) {
        View button = button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View button(View view, String text) {
        if (view instanceof android.widget.Button && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    /** The repair form of PAC02 with its repair options loaded. */
    private PACWoPerbaikanHardware form() throws Exception {
        PACWoPerbaikanHardware form = (PACWoPerbaikanHardware) menuEntry("PAC02");
        waitFor(() -> form.perbaikanSpinner.getAdapter() != null);
        return form;
    }

    @Test
    public void menuOpensTheDashboardAndTheWorkOrderList() throws Exception {
        PACMenu menu = (PACMenu) menuEntry("PAC01");
        menu.dashboardMenu.performClick();
        PACDashboard dashboard = follow(menu);
        assertEquals("PAC Dashboard", dashboard.getSupportActionBar().getTitle());
        waitFor(() -> dashboard.recyclerView.getVisibility() == View.VISIBLE);
        List<String> readings = rows(dashboard.recyclerView);
        assertEquals(2, readings.size());
        // the location's newest reading of the two
        assertTrue(readings.get(0), readings.get(0).contains("[Office Plant][NORMAL]") && readings.get(0).contains("Index AP: 95 | Client: 91 | Summary: 93"));
        assertTrue(readings.get(1), readings.get(1).contains("[Workshop Pit 2][WARNING]"));
        assertEquals(View.GONE, dashboard.progressLayout.getVisibility());

        menu.woDailyMenu.performClick();
        PACListWo list = follow(menu);
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        List<String> wos = rows(list.recyclerView);
        assertEquals(2, wos.size());
        assertTrue(wos.get(0), wos.get(0).contains("[WO-PAC-0002][OPEN][PC-ADM-07 | Hardware | Office Plant][PC tidak menyala: Power supply mati]"));
        assertTrue(wos.get(1), wos.get(1).startsWith("[WO-PAC-0001][OPEN]"));
    }

    @Test
    public void repairIsSentWithTheWorkOrdersUnit() throws Exception {
        PACWoPerbaikanHardware form = form();
        form.keteranganEdit.setText("PSU diganti");
        form.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("tersimpan"));
        assertEquals("PC-ADM-07", body(backend.received("PAC/InsertPACWoDaily").get(0)).get("nounit").getAsString());
    }

    @Test
    public void repairRefusedForAnEndedSessionSaysTheSystemFailed() throws Exception {
        PACWoPerbaikanHardware form = form();
        form.keteranganEdit.setText("PSU diganti");
        backend.endSessions();
        form.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("PAC/InsertPACWoDaily").size());
    }

    @Test
    public void repairWithPhotoIsSentAndClosesTheWorkOrder() throws Exception {
        PACWoPerbaikanHardware form = form();
        assertEquals("Hardware", form.getSupportActionBar().getTitle());
        assertEquals("WO-PAC-0002", form.noWoText.getText().toString());
        assertEquals("Office Plant", form.lokasiText.getText().toString());
        assertEquals(3, form.perbaikanSpinner.getAdapter().getCount());
        assertEquals("Hardware", backend.received("PAC/GetDataUnitBygroup").get(0).getRequestUrl().queryParameter("group"));

        // the before photo, as the gallery's or camera's return hands it to doUpload
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "before.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        form.modeCapture = "before";
        form.pathBefore = photo.getAbsolutePath();
        form.doUpload(form.pathBefore);
        waitFor(() -> backend.received("CYSAVIA/PostImage").size() == 1 && !ApiContainer.secondaryProgress.isShowing());

        form.perbaikanSpinner.setSelection(1);
        form.keteranganEdit.setText("RAM diganti 8 GB");
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure want to send this order ?"));
        tap("Yes");
        waitFor(() -> dialogText().contains("Perbaikan WO WO-PAC-0002 tersimpan"));

        JsonObject sent = body(backend.received("PAC/InsertPACWoDaily").get(0));
        assertEquals("WO-PAC-0002", sent.get("nowo").getAsString());
        assertEquals("Ganti RAM", sent.get("perbaikan").getAsString());
        assertEquals("before.jpg", sent.get("foto").getAsString());
        assertEquals("10001", sent.get("nrpteknisi").getAsString());

        tap("Ok");
        PACListWo list = follow(form);
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue(rows(list.recyclerView).get(0), rows(list.recyclerView).get(0).startsWith("[WO-PAC-0002][CLOSE]"));
    }

    @Test
    public void formRefusesAnEmptyNoteAndAClosedWorkOrder() throws Exception {
        PACWoPerbaikanHardware form = form();
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please Keterangan Di Isi Dong !"));
        tap("Ok");
        assertEquals(0, backend.received("PAC/InsertPACWoDaily").size());

        form.keteranganEdit.setText("PSU diganti");
        form.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("tersimpan"));
        tap("Ok");

        // the same order again: the backend refuses it and the form says why
        PACWoPerbaikanHardware again = form();
        again.keteranganEdit.setText("PSU diganti lagi");
        again.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("WO WO-PAC-0002 sudah close"));
        assertEquals(2, backend.received("PAC/InsertPACWoDaily").size());
    }
}
