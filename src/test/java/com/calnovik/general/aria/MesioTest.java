package com.calnovik.general.aria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.app.Notification;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.QrScanAttendance;
import com.calnovik.general.aria.mesio.activity.KeluarYukActivity;
import com.calnovik.general.aria.mesio.activity.MesioAktifitasKeluarMess;
import com.calnovik.general.aria.mesio.activity.MesioHistory;
import com.calnovik.general.aria.mesio.activity.MesioInputTamu;
import com.calnovik.general.aria.mesio.activity.MesioReportTamuMasukMess;
import com.calnovik.general.aria.mesio.activity.MesioServices;
import com.calnovik.general.aria.mesio.activity.QrCodeAttendance;
import com.calnovik.general.aria.mesio.activity.ScanAttendanceBarcode;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.distance_tbl_m_lokasi_danger;
import com.calnovik.onepama.table.general.tbl_m_karyawan_out;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.levitnudi.legacytableview.LegacyTableView;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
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
 * The ARIA mess module as the home menu opens it: the mess menu (entry ARI01)
 * with its access check, the user's QR code, the security's QR scan recording an exit and the
 * return, the guest entry, the exit history; the layout-only entries ARI02/ARI03; then the rules
 * and error paths these rest on. The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class MesioTest {

    private StandInBackend backend;
    private String token;
    private ActivityController<Activity> shown;

    @Before
    public void setUp() throws Exception {
        com.calnovik.onepama.FileProviders.forgetPaths();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        QrScanAttendance.scannedData = "";
        MesioInputTamu.scannedData = "";
        LegacyTableView.resetVariables();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** QR code: the employee's entry checks access (2) and shows the QR code the security scans; the exit record starts the location service. */
    @Test
    public void qrUserShowsTheEmployeesCodeAndStartsTheLocationService() throws Exception {
        KeluarYukActivity menu = openMenu("p10003", "Shops#77");
        menu.findViewById(R.id.rl_qr_pengguna).performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        RecordedRequest asked = last("ServiceMesio/GetMesioProfileAkses");
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("USR-10003", asked.getRequestUrl().queryParameter("sPid_User"));

        QrCodeAttendance qr = (QrCodeAttendance) follow(menu);
        assertEquals("QR Attendance", qr.getSupportActionBar().getTitle());
        waitFor(() -> qr.loadingLayout.getVisibility() == View.GONE);
        assertEquals("USR-10003", last("MobileAppsServices/getEmpDetail").getRequestUrl().queryParameter("user"));
        assertEquals(View.GONE, qr.failedConnectLayout.getVisibility());
        Bitmap code = ((BitmapDrawable) qr.qrCodeView.getDrawable()).getBitmap();
        assertTrue(decode(code).startsWith("10003_JIEP_Dewi Anggraini_"));

        assertEquals(1, SugarRecord.listAll(tbl_m_karyawan_out.class).size());
        Intent service = shadowOf(qr).getNextStartedService();
        assertEquals(MesioServices.class.getName(), service.getComponent().getClassName());

        qr.stopNotifButton.performClick();
        assertEquals(0, SugarRecord.listAll(tbl_m_karyawan_out.class).size());
        assertTrue(qr.isFinishing());
    }

    /** QR scan: the security (access 1) scans an employee, records the exit, then the return; the history counts the exit. */
    @Test
    public void securityScanRecordsTheExitAndTheReturn() throws Exception {
        KeluarYukActivity menu = openMenu("p10002", "Welcome1");
        menu.findViewById(R.id.rlt_qr_scan_security).performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        QrScanAttendance scan = (QrScanAttendance) follow(menu);
        waitFor(() -> scan.fromSpinner.getCount() == 3);

        scan.scanButton.performClick();
        ScanAttendanceBarcode camera = (ScanAttendanceBarcode) Robolectric.buildActivity(ScanAttendanceBarcode.class,
                shadowOf(scan).getNextStartedActivity()).create().get();
        camera.handleResult(new Result("10003_JIEP_Dewi Anggraini_0A:1B:2C:3D:4E:03", null, null, BarcodeFormat.QR_CODE));
        assertTrue(camera.isFinishing());
        shown.pause().resume();
        waitFor(() -> scan.submitButton.getVisibility() == View.VISIBLE);
        assertEquals("10003", last("ServiceMesio/GetMesioByNrp").getRequestUrl().queryParameter("sNrp"));
        assertEquals("Dewi Anggraini", scan.nameView.getText().toString());
        assertEquals("IN MESS", scan.statusView.getText().toString());
        assertEquals("KELUAR MESS", scan.submitButton.getText().toString());

        scan.fromSpinner.setSelection(1);
        scan.destinationInput.setText("Pasar Kintap");
        scan.submitButton.performClick();
        waitFor(() -> scan.submitButton.getText().toString().equals("MASUK MESS"));
        RecordedRequest exit = last("ServiceMesio/InsertMesio");
        assertEquals("MESS KINTAP B", exit.getRequestUrl().queryParameter("sDari"));
        assertEquals("Pasar Kintap", exit.getRequestUrl().queryParameter("sTujuan"));
        assertEquals("1", exit.getRequestUrl().queryParameter("sInOut"));
        assertEquals("0A:1B:2C:3D:4E:03", exit.getRequestUrl().queryParameter("sMacAddress"));
        assertTrue(dialogText().contains("Dewi Anggraini keluar mess tercatat"));
        assertTrue(scan.statusView.getText().toString().startsWith("OUT sejak "));

        scan.submitButton.performClick();
        waitFor(() -> scan.submitButton.getText().toString().equals("KELUAR MESS"));
        assertEquals("0", last("ServiceMesio/InsertMesio").getRequestUrl().queryParameter("sInOut"));
        assertTrue(dialogText().contains("Dewi Anggraini masuk mess tercatat"));

        JsonObject detail = post("ServiceMesio/GetHistoryMessOutDetail?sTanggal=&sDari=MESS%20KINTAP%20B").getAsJsonObject();
        JsonObject row = detail.getAsJsonArray("history_mess_out_detail").get(0).getAsJsonObject();
        assertEquals("Dewi Anggraini", row.get("nama").getAsString());
        assertEquals("Pasar Kintap", row.get("tujuan").getAsString());
        assertEquals("0 jam 0 menit", row.get("duration").getAsString());
    }

    /** Guest: the guest form stores the guest, whom the list of today's guests and urgent exits then shows. */
    @Test
    public void guestEntryIsStoredAndListed() throws Exception {
        MesioInputTamu form = openGuestForm("p10002", "Welcome1");
        assertEquals("Tamu ke Mess", form.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Rahmat Hidayat"), guestNames(form));

        form.namaTamuEditText.setText("Joko Susilo");
        form.tujuanMessEditText.setText("MESS KINTAP C");
        form.tujuanDatangEditText.setText("Antar dokumen");
        form.submitButton.performClick();
        assertEquals("Mohon Tunggu ...", form.submitButton.getText().toString());
        waitFor(() -> form.submitButton.getText().toString().equals("SUBMIT"));
        RecordedRequest sent = last("ServiceMesio/InsertMesioTamu");
        assertEquals("Joko Susilo", sent.getRequestUrl().queryParameter("sNama"));
        assertEquals("MESS KINTAP C", sent.getRequestUrl().queryParameter("sTujuan"));
        assertEquals("Antar dokumen", sent.getRequestUrl().queryParameter("sKeperluan"));
        assertTrue(dialogText().contains("Data Joko Susilo berhasil disimpan"));

        form.loadUrgentIzin();
        waitFor(() -> guestNames(form).size() == 2);
        assertEquals(Arrays.asList("Joko Susilo", "Rahmat Hidayat"), guestNames(form));
    }

    /** Urgent exit: a scanned employee's urgent exit is submitted, shows the employee's photo and reloads the list. */
    @Test
    public void urgentExitOfAScannedEmployeeIsSubmittedAndListed() throws Exception {
        MesioInputTamu form = openGuestForm("p10002", "Welcome1");
        form.radioPama.performClick();
        assertEquals(View.VISIBLE, form.tamuPamaLayout.getVisibility());
        assertEquals("Karyawan Contoso out MESS urgent", form.judulTextView.getText().toString());

        MesioInputTamu.scannedData = "10001_JIEP_Andi Saputra_0A:1B:2C:3D:4E:01";
        shown.pause().resume();
        waitFor(() -> !backend.received("ServiceMesio/getFotoKaryawan").isEmpty() && form.photoView.getDrawable() != null);
        assertEquals("Andi Saputra", form.namaTamuPamaTextView.getText().toString());
        assertEquals("10001", last("ServiceMesio/getFotoKaryawan").getRequestUrl().queryParameter("snrp"));

        form.keperluanEditText.setText("Keluarga sakit");
        form.tujuanMessKaryawanEditText.setText("RS Banjarmasin");
        int listed = backend.received("ServiceMesio/getizinurgent").size();
        form.submitKaryawanButton.performClick();
        waitFor(() -> backend.received("ServiceMesio/getizinurgent").size() > listed && guestNames(form).size() == 2);
        assertEquals("Andi Saputra", last("ServiceMesio/InsertMesioTamu").getRequestUrl().queryParameter("sNama"));
        assertEquals(Arrays.asList("Andi Saputra", "Rahmat Hidayat"), guestNames(form));
    }

    /** History: the exits counted per day and area; the filter lists the exits of one area in detail. */
    @Test
    public void historyCountsExitsAndTheFilterListsThem() throws Exception {
        KeluarYukActivity menu = openMenu("p10001", "Pama#2024");
        menu.findViewById(R.id.rlt_report_izin_keluar_mess).performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        MesioHistory history = (MesioHistory) follow(menu);
        waitFor(() -> history.originSpinner.getCount() == 4 && LegacyTableView.readLegacyContent().length > 0);
        assertEquals("Histori Keluar Mess", history.getSupportActionBar().getTitle());
        assertEquals("", last("ServiceMesio/GetHistoryMessOut").getRequestUrl().queryParameter("sTanggal"));
        assertEquals(Arrays.asList("Tanggal", "Dari", "Total Out"), Arrays.asList(LegacyTableView.readLegacyTitle()));
        List<String> cells = Arrays.asList(LegacyTableView.readLegacyContent());
        assertEquals(9, cells.size());   // yesterday A (1), yesterday B (1), two days ago B (1)
        assertEquals(Arrays.asList("MESS KINTAP A", "1"), cells.subList(1, 3));

        history.originSpinner.setSelection(2);   // ALL, A, B, C
        history.filterButton.performClick();
        waitFor(() -> LegacyTableView.readLegacyTitle().length == 8);
        RecordedRequest filtered = last("ServiceMesio/GetHistoryMessOutDetail");
        assertEquals("MESS KINTAP B", filtered.getRequestUrl().queryParameter("sDari"));
        List<String> rows = Arrays.asList(LegacyTableView.readLegacyContent());
        assertEquals(16, rows.size());
        assertEquals(Arrays.asList("10001", "Andi Saputra", "MESS KINTAP B", "Pasar Kintap"), rows.subList(0, 4));
        assertEquals("1 jam 10 menit", rows.get(7));
    }

    /** The entries ARI02 and ARI03 open their screens (title and where the report lives); ARI04 opens the camera scanner, whose result goes to the QR scan screen. */
    @Test
    public void otherEntriesOpenTheirScreens() throws Exception {
        signIn("p10001", "Pama#2024");
        Activity activity = openMenuEntry("ARI02");
        assertTrue(activity instanceof MesioAktifitasKeluarMess);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("[Aktifitas Izin Keluar Mess]"));
        Activity report = openMenuEntry("ARI03");
        assertTrue(report instanceof MesioReportTamuMasukMess);
        assertTrue(texts(report.getWindow().getDecorView()).contains("[Report Tamu Masuk Mess]"));

        ScanAttendanceBarcode scanner = (ScanAttendanceBarcode) openMenuEntry("ARI04");
        assertTrue(scanner.scannerView.isShown());
        scanner.handleResult(new Result("10002_MTBU_Budi Hartono_0A:1B:2C:3D:4E:02", null, null, BarcodeFormat.QR_CODE));
        assertEquals("10002_MTBU_Budi Hartono_0A:1B:2C:3D:4E:02", QrScanAttendance.scannedData);
        assertTrue(scanner.isFinishing());
    }

    /** Location: while the exit record stands the service sends each position; near a danger zone it warns the user. */
    @Test
    public void locationServiceSendsPositionsAndWarnsNearADangerZone() throws Exception {
        signIn("p10003", "Shops#77");
        distance_tbl_m_lokasi_danger zone = new distance_tbl_m_lokasi_danger();
        zone.latitude = "-3.5000";
        zone.longitude = "115.2000";
        zone.save();
        ServiceController<MesioServices> service = Robolectric.buildService(MesioServices.class).create().startCommand(0, 1);
        assertEquals("Waspada terhadap Covid19", text(shadowOf(service.get()).getLastForegroundNotification()));

        Location far = new Location("gps");
        far.setLatitude(-3.6);
        far.setLongitude(115.2);
        service.get().onLocationChanged(far);
        waitFor(() -> backend.received("ServiceMesio/InsertLocationRealtime").size() == 1);
        RecordedRequest sent = last("ServiceMesio/InsertLocationRealtime");
        assertEquals("-3.6", sent.getRequestUrl().queryParameter("s_latitude"));
        assertEquals("115.2", sent.getRequestUrl().queryParameter("s_longitude"));
        assertEquals(token, sent.getHeader("Authorization"));
        idle();
        assertEquals("Waspada terhadap Covid19", text(shadowOf(service.get()).getLastForegroundNotification()));

        Location near = new Location("gps");
        near.setLatitude(-3.5020);   // about 220 m from the zone
        near.setLongitude(115.2);
        service.get().onLocationChanged(near);
        waitFor(() -> "Anda berada dalam radius covid19".equals(text(shadowOf(service.get()).getLastForegroundNotification())));
        service.destroy();
        assertTrue(service.get().stopped);
    }

    // ---- rules and error paths ----

    /** Access: each entry opens only for its access levels, else the refusal dialog; the mess attendance opens without a check. */
    @Test
    public void entriesAreRefusedBelowTheirAccessLevel() throws Exception {
        KeluarYukActivity employee = openMenu("p10003", "Shops#77");   // level 2
        employee.findViewById(R.id.rlt_qr_scan_security).performClick();
        waitFor(() -> dialogText().contains("Anda tidak bisa masuk ke menu ini !"));
        assertEquals(null, shadowOf(employee).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        employee.findViewById(R.id.rlt_aproval_izin_keluar_mess).performClick();
        waitFor(() -> dialogText().contains("Anda tidak bisa masuk ke menu ini !"));
        ShadowDialog.getLatestDialog().dismiss();

        employee.findViewById(R.id.rl_finger_pengguna).performClick();   // no access check
        Intent finger = shadowOf(employee).getNextStartedActivity();
        assertEquals("com.calnovik.general.aria.mesio.activity.MesioFingerMess", finger.getComponent().getClassName());
        assertEquals("Absen Mess", finger.getStringExtra("header"));

        KeluarYukActivity admin = openMenu("p10001", "Pama#2024");   // level 3
        admin.findViewById(R.id.rlt_aproval_izin_keluar_mess).performClick();
        waitFor(() -> dialogText().contains("Progress Development !"));
        ShadowDialog.getLatestDialog().dismiss();
        admin.findViewById(R.id.rlt_qr_scan_security).performClick();
        waitFor(() -> dialogText().contains("Anda tidak bisa masuk ke menu ini !"));
    }

    /** An expired session: the access check fails with 401 and the menu says so. */
    @Test
    public void expiredSessionIsReported() throws Exception {
        KeluarYukActivity menu = openMenu("p10003", "Shops#77");
        backend.endSessions();
        menu.findViewById(R.id.rlt_input_tamu).performClick();
        waitFor(() -> dialogText().contains("Terjadi masalah menuju menu ini !"));
        assertEquals(null, shadowOf(menu).peekNextStartedActivity());
    }

    /** The guest form without a name: the backend refuses it and the form shows the refusal. */
    @Test
    public void guestWithoutNameIsRefused() throws Exception {
        MesioInputTamu form = openGuestForm("p10002", "Welcome1");
        form.tujuanMessEditText.setText("MESS KINTAP A");
        form.submitButton.performClick();
        waitFor(() -> form.submitButton.getText().toString().equals("SUBMIT"));
        assertTrue(dialogText().contains("Nama dan tujuan harus diisi !"));
        JsonObject list = post("ServiceMesio/getizinurgent?snrp=none").getAsJsonObject();
        assertEquals(1, list.getAsJsonArray("detail_izin_urgent").size());
    }

    /** The scan screen: an exit needs a destination; an employee already out cannot leave again; only security records. */
    @Test
    public void exitRulesAreKept() throws Exception {
        KeluarYukActivity menu = openMenu("p10002", "Welcome1");
        menu.findViewById(R.id.rlt_qr_scan_security).performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        QrScanAttendance scan = (QrScanAttendance) follow(menu);
        QrScanAttendance.scannedData = "10001_JIEP_Andi Saputra_0A:1B:2C:3D:4E:01";
        shown.pause().resume();
        waitFor(() -> scan.submitButton.getVisibility() == View.VISIBLE && scan.fromSpinner.getCount() == 3);
        scan.submitButton.performClick();
        assertTrue(dialogText().contains("Tujuan harus diisi !"));
        assertTrue(backend.received("ServiceMesio/InsertMesio").isEmpty());

        JsonObject again = post("ServiceMesio/InsertMesio?sNrp=10001&sDari=MESS%20KINTAP%20A&sTujuan=ATM&sInOut=1&sMacAddress=x").getAsJsonObject();
        assertTrue(again.get("status").getAsBoolean());
        JsonObject twice = post("ServiceMesio/InsertMesio?sNrp=10001&sDari=MESS%20KINTAP%20A&sTujuan=ATM&sInOut=1&sMacAddress=x").getAsJsonObject();
        assertFalse(twice.get("status").getAsBoolean());
        assertEquals("Andi Saputra masih di luar mess !", twice.get("remarks").getAsString());

        signIn("p10003", "Shops#77");
        JsonObject notSecurity = post("ServiceMesio/InsertMesio?sNrp=10001&sInOut=0").getAsJsonObject();
        assertFalse(notSecurity.get("status").getAsBoolean());
    }

    // ---- helpers ----

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("pid_user", reply.get("pid_user").getAsString()).commit();
    }

    /** A tap on the home menu entry: AdapterMenuHome's ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        JsonObject entry = null;
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject home = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        for (JsonElement m : home.getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    private KeluarYukActivity openMenu(String user, String password) throws Exception {
        signIn(user, password);
        return (KeluarYukActivity) openMenuEntry("ARI01");
    }

    private MesioInputTamu openGuestForm(String user, String password) throws Exception {
        KeluarYukActivity menu = openMenu(user, password);
        menu.findViewById(R.id.rlt_input_tamu).performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        MesioInputTamu form = (MesioInputTamu) follow(menu);
        waitFor(() -> form.izinRecyclerView.getAdapter() != null);
        return form;
    }

    private Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(type, next).setup();
            idle();
            return shown.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private List<String> guestNames(MesioInputTamu form) {
        RecyclerView list = form.izinRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_nama)).getText().toString());
        }
        return names;
    }

    private JsonElement post(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "")).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static String text(Notification n) {
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs the main looper until the backend's answer has been shown (the HTTP calls run on OkHttp's threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
