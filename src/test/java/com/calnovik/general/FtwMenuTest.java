package com.calnovik.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSubcont;
import com.calnovik.general.mtbu.ftw.activity.FTWFollowUpPrediksiSubcontPilihTanggal;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListPerusahaan;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconPrintout;
import com.calnovik.general.mtbu.phd.activity.LoaderDataPHDNew;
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
import org.robolectric.shadows.ShadowAlertDialog;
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
 * The general module's FTW menus as the home menu opens them: the subcontractors' menu FTWSubcntMenuActivity
 * (GEN52), its header from the caller's FTW of today and its tiles; its PHD gate. The FTW menu FTWMenuActivity (GEN53):
 * the caller's FTW of today, his menu (a SIMPER user's shorter one), its screens and its IPO and overtime slips. GEN52's
 * geofence attendance AbsenGeofencingSubcont.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwMenuTest {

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

    /** GEN52 as a subcontractor: his name, nrp and fatigue status of today, the nine tiles, each opening its screen. */
    @Test
    public void subcontMenuShowsTodaysStatusAndOpensItsTiles() throws Exception {
        signIn("S20101", "Subkon#2024");
        FTWSubcntMenuActivity menu = (FTWSubcntMenuActivity) open("GEN52");
        waitFor(() -> "KERJA NORMAL".contentEquals(menu.statusText.getText()) && menu.districtCompany != null
                && !backend.received("FTW/GetStatusFTWTodayNew").isEmpty() && menu.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Rudi Hartono", menu.nameText.getText().toString());
        assertEquals("S20101", menu.nrpText.getText().toString());
        assertEquals(View.GONE, menu.layer3Layout.getVisibility());
        assertEquals(View.GONE, menu.layer4Layout.getVisibility());
        assertEquals("JIEP_PT Subkon Maju", menu.districtCompany);
        assertEquals("nrp=S20101", last("FTW/GetDataFTWByNrps").getRequestUrl().query());
        assertEquals("user=S20101", last("FTW/GetStatusFTWTodayNew").getRequestUrl().query());
        assertEquals(token, last("ftw/GetDataUser").getHeader("Authorization"));
        assertEquals("tidak", menu.phdFilled);
        assertEquals(9, menu.menuRecycler.getAdapter().getItemCount());
        assertEquals("Absen Online", ((TextView) row(menu.menuRecycler, 6).findViewById(com.calnovik.onepama.general.R.id.txtmenu)).getText().toString());

        // The input screens are named, not compiled: the old one while the status says no new interface.
        assertEquals("com.calnovik.general.mtbu.ftw.activity.FTWSubconInputFTW", tap(menu, 0).getComponent().getClassName());
        Intent printout = tap(menu, 1);
        assertEquals(FTWSubconPrintout.class.getName(), printout.getComponent().getClassName());
        assertEquals("S20101", printout.getStringExtra("nrp"));
        assertEquals(FTWSubconListPerusahaan.class.getName(), tap(menu, 2).getComponent().getClassName());
        Intent achievement = tap(menu, 4);
        assertEquals(app.net.insecure.ApiUrls.BASE_URL + "dashboardftwsite/FTWSubcontDashboard?district=MTBU&token=" + token, achievement.getStringExtra("urls"));
        assertEquals(FTWCheckFatigueSubcont.class.getName(), tap(menu, 5).getComponent().getClassName());
        assertEquals("com.calnovik.general.AbsenGeofencingSubcont", tap(menu, 6).getComponent().getClassName());
        Intent followUp = tap(menu, 7);
        assertEquals("JIEP_PT Subkon Maju", followUp.getStringExtra("district"));

        // The follow-up dashboard: the subcontractors from the backend, the picked one in the report's address.
        FTWFollowUpPrediksiSubcontPilihTanggal dashboard = (FTWFollowUpPrediksiSubcontPilihTanggal) start(followUp);
        waitFor(() -> dashboard.spn_perusahaan.getAdapter() != null);
        dashboard.btn_submit.performClick();
        String urls = shadowOf(dashboard).getNextStartedActivity().getStringExtra("urls");
        assertTrue(urls, urls.startsWith(app.net.insecure.ApiUrls.reportUrl + "DashboardFTWSite/PrediksiFatigueSubcont?token=" + token + "&tanggal="));
        assertTrue(urls, urls.endsWith("&company=JIEP_" + dashboard.spn_perusahaan.getItemAtPosition(0)));
    }

    /** The follow-up dashboard of a district with no subcontractors (l20001, AGCT): the empty company list, a submit tap opens nothing. */
    @Test
    public void subcontFollowUpDashboardWithNoCompaniesIgnoresSubmit() throws Exception {
        signIn("l20001", "Agin#2024");
        FTWFollowUpPrediksiSubcontPilihTanggal dashboard = (FTWFollowUpPrediksiSubcontPilihTanggal) start(
                new Intent(RuntimeEnvironment.getApplication(), FTWFollowUpPrediksiSubcontPilihTanggal.class));
        waitFor(() -> !backend.received("ftw/getlistperusahaanazure").isEmpty());
        idle();
        dashboard.btn_submit.performClick();
        assertNull(dashboard.spn_perusahaan.getAdapter());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    /** A PHD of today still to fill (p10002) blocks the FTW input: the info dialog on opening and on the tile, its Ok opens the PHD. */
    @Test
    public void subcontMenuSendsAnUnfilledPhdToThePhdFirst() throws Exception {
        signIn("p10002", "Welcome1");
        FTWSubcntMenuActivity menu = (FTWSubcntMenuActivity) open("GEN52");
        waitFor(() -> "ya".equals(menu.phdFilled) && !backend.received("FTW/GetDataFTWByNrps").isEmpty()
                && menu.districtCompany != null && !backend.received("FTW/GetStatusFTWTodayNew").isEmpty());
        assertTrue(dialogTexts(), dialogTexts().contains("Pastikan anda mengisi PHD terlebih dahulu!"));
        // No FTW of today for p10002: the status keeps its dash.
        assertEquals("-", menu.statusText.getText().toString());
        assertEquals("MTBU_PT PAMA EXAMPLE", menu.districtCompany);

        ShadowDialog.getLatestDialog().dismiss();
        assertNull(tap(menu, 0));
        assertTrue(dialogTexts().contains("Pastikan anda mengisi PHD terlebih dahulu!"));
        press("Ok");
        Intent phd = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoaderDataPHDNew.class.getName(), phd.getComponent().getClassName());
        assertEquals("FTW", phd.getStringExtra("header"));
    }

    /** A session the backend no longer knows: the failed panel, and the retry asks again. */
    @Test
    public void subcontMenuShowsTheFailedPanelForARefusedSession() throws Exception {
        signIn("S20101", "Subkon#2024");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        FTWSubcntMenuActivity menu = (FTWSubcntMenuActivity) open("GEN52");
        waitFor(() -> menu.failedConnectLayout.getVisibility() == View.VISIBLE && backend.received("FTW/GetStatusFTWTodayNew").size() == 1);
        assertEquals(View.GONE, menu.loadingLayout.getVisibility());
        assertNull(menu.districtCompany);
        menu.retryButton.performClick();
        waitFor(() -> backend.received("FTW/GetStatusFTWTodayNew").size() == 2 && backend.received("ftw/GetDataUser").size() == 2);
    }

    /** GEN53: p10001's FTW of today, his eleven tiles, their screens; the IPO slip of a period opened, an overtime slip he lacks not. */
    @Test
    public void ftwMenuShowsTodaysFtwAndOpensItsScreensAndSlips() throws Exception {
        signIn("p10001", "Pama#2024");
        FTWMenuActivity menu = (FTWMenuActivity) open("GEN53");
        waitFor(() -> menu.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("user=USR-10001", last("FTW/GetStatusFTWTodayNew").getRequestUrl().query());
        assertEquals("Andi Saputra 10001 Workshop Plant - LV-101 DALAM PENGAWASAN 11:30", menu.nameText.getText() + " " + menu.nrpText.getText() + " "
                + menu.lokasiText.getText() + " " + menu.fleetText.getText() + " " + menu.unitText.getText() + " " + menu.statusText.getText() + " " + menu.jamFtgText.getText());
        assertEquals("Fleet", menu.labelSecond.getText().toString());
        assertEquals(11, menu.menuItems.size());
        assertTrue(backend.received("FTW/GetMandatoryPHD").isEmpty());

        Intent input = tap(menu, 0);
        assertEquals("com.calnovik.general.mtbu.ftw.activity.FTWInputActivity", input.getComponent().getClassName());
        assertFalse(input.getBooleanExtra("is_user_simper", true));
        assertEquals("-", input.getStringExtra("no_simper"));
        assertEquals("com.calnovik.general.mtbu.ftw.activity.BelumFTW", tap(menu, 3).getComponent().getClassName());
        assertEquals("com.calnovik.general.mtbu.ftw.activity.FTWSettinganToday", tap(menu, 4).getComponent().getClassName());
        assertNull(tap(menu, 5));
        assertEquals(FollowUpPrediksiBandaraMenu.class.getName(), tap(menu, 10).getComponent().getClassName());

        assertNull(tap(menu, 6));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent slip = shadowOf(menu).getNextStartedActivity();
        assertEquals("Download Slip IPO Periode " + menu.ipoPeriods[0], slip.getStringExtra("header"));
        assertEquals(app.net.insecure.ApiUrls.docsViewerUrl + "slip/IPO-10001-" + menu.ipoPeriods[0] + ".pdf", slip.getStringExtra("urls"));
        // The backend counted the screen's download: this second ask is the second.
        assertEquals(2, get("FTW/GetIpoByDistrictPeriodeNrp?district=JIEP&periode=" + menu.ipoPeriods[0] + "&nrp=p10001").getAsJsonObject().get("download_count").getAsInt());

        assertNull(tap(menu, 7));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> backend.received("FTW/GetSKLByDistrictPeriodeNrp").size() == 1);
        idle();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("district=JIEP&periode=" + menu.overtimePeriods[1] + "&nrp=p10001", last("FTW/GetSKLByDistrictPeriodeNrp").getRequestUrl().query());
    }

    /** GEN53 for a SIMPER user (p10003): the SIMPER labels and four tiles; FTW Input opens the new input with the SIMPER's validity. */
    @Test
    public void ftwMenuGivesASimperUserHisShorterMenu() throws Exception {
        signIn("p10003", "Shops#77");
        FTWMenuActivity menu = (FTWMenuActivity) open("GEN53");
        waitFor(() -> menu.contentLayout.getVisibility() == View.VISIBLE && menu.berlakuAkhir != null);
        assertEquals("Unit No Simper Berlaku Sampai", menu.labelFirst.getText() + " " + menu.labelSecond.getText() + " " + menu.labelThird.getText());
        assertEquals(4, menu.menuItems.size());
        assertEquals("-", menu.statusText.getText().toString());
        Intent input = tap(menu, 0);
        assertEquals("com.calnovik.general.mtbu.ftw.activity.FTWInputActivityV2", input.getComponent().getClassName());
        assertTrue(input.getBooleanExtra("is_user_simper", false));
        assertEquals("2024-01-01 2026-12-31", input.getStringExtra("berlaku_awal") + " " + input.getStringExtra("berlaku_akhir"));
    }

    /** GEN53 in an MTBU district with a PHD to fill (p10002): the info dialog, FTW Input blocked, Cancel leaves the menu. */
    @Test
    public void ftwMenuBlocksTheInputUntilThePhdIsFilled() throws Exception {
        signIn("p10002", "Welcome1");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "MTBU").commit();
        FTWMenuActivity menu = (FTWMenuActivity) open("GEN53");
        waitFor(() -> "ya".equals(menu.phdStatus) && menu.contentLayout.getVisibility() == View.VISIBLE);
        assertTrue(dialogTexts().contains("Pastikan anda mengisi PHD terlebih dahulu!"));
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(tap(menu, 0));
        press("Cancel");
        assertTrue(menu.isFinishing());
    }

    /** Taps the menu's row as a finger does; the screen it started, or null. */
    /** GEN52's "Absen Online": the registered phone, the district's area; inside it an IN from this phone is kept and listed. */
    @Test
    public void subcontAbsenOnlineKeepsAnInInsideTheArea() throws Exception {
        AbsenGeofencingSubcont absen = absenOnline("5f2a7c9e13b40011");
        assertEquals("Absen Online", absen.getSupportActionBar().getTitle().toString());
        assertEquals("Device HP anda yang teregister adalah 5f2a7c9e13b40011", absen.registeredDeviceText.getText().toString());
        assertEquals("Office JIEP", absen.areaNames.get(0));
        assertEquals("district=JIEP", last("FPT/GetCheckinAreaAzure").getRequestUrl().query());
        absen.onLocationChanged(at(-6.2100, 106.9300));              // about 2 km away
        assertEquals(View.INVISIBLE, absen.absenLayout.getVisibility());
        absen.onLocationChanged(at(-6.2000, 106.9155));
        assertEquals(View.VISIBLE, absen.absenLayout.getVisibility());

        absen.absenInButton.performClick();
        press("Ya");
        waitFor(() -> dialogTexts().contains("Absen IN berhasil") && absen.checkinAdapter != null && !"-".contentEquals(absen.inTimeText.getText()));
        JsonObject sent = JsonParser.parseString(last("fpt/InsertCheckinAzure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("0", sent.get("direction").getAsString());
        assertEquals("Office JIEP", sent.get("lokasi").getAsString());
        assertEquals(1, absen.checkinAdapter.getItemCount());
        assertEquals(sent.get("tanggal").getAsString().substring(11, 16), absen.inTimeText.getText().toString());
        assertEquals("-", absen.outTimeText.getText().toString());
    }

    /** A second IN the same day is refused by the day's check; a check-in from another user's phone is refused. */
    @Test
    public void subcontAbsenOnlineRefusesASecondInAndAnotherUsersPhone() throws Exception {
        AbsenGeofencingSubcont absen = absenOnline("8c3e1d6a2f970013");   // 10003's phone
        absen.onLocationChanged(at(-6.2000, 106.9155));
        absen.absenOutButton.performClick();
        press("Ya");
        waitFor(() -> dialogTexts().contains("Invalid DeviceID"));
        android.provider.Settings.Secure.putString(absen.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f2a7c9e13b40011");
        absen.absenOutButton.performClick();
        press("Ya");
        waitFor(() -> dialogTexts().contains("Absen OUT berhasil"));
        absen.absenOutButton.performClick();
        press("Ya");
        waitFor(() -> dialogTexts().contains("Anda sudah Absen OUT hari ini"));
        assertEquals(2, backend.received("fpt/InsertCheckinAzure").size());
    }

    /** GEN52's tile 6 opened by p10001 on a phone of that id, the map handed over ready (no Play services under Robolectric). */
    private AbsenGeofencingSubcont absenOnline(String androidId) throws Exception {
        signIn("p10001", "Pama#2024");
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, androidId);
        FTWSubcntMenuActivity menu = (FTWSubcntMenuActivity) open("GEN52");
        waitFor(() -> menu.menuRecycler.getAdapter() != null && menu.menuRecycler.getAdapter().getItemCount() == 9);
        AbsenGeofencingSubcont absen = (AbsenGeofencingSubcont) start(tap(menu, 6));
        absen.onMapReady(new com.google.android.gms.maps.GoogleMap((com.google.android.gms.maps.internal.IGoogleMapDelegate) doNothing(com.google.android.gms.maps.internal.IGoogleMapDelegate.class)));
        waitFor(() -> absen.areaBoundaries.size() == 1 && !"-".contentEquals(absen.registeredDeviceText.getText()));
        return absen;
    }

    private static android.location.Location at(double lat, double lng) {
        android.location.Location location = new android.location.Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    private static Object doNothing(Class<?> type) {
        return java.lang.reflect.Proxy.newProxyInstance(FtwMenuTest.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == float.class) return 0f;
            if (answer == double.class) return 0d;
            if (answer.isInterface() && !answer.getName().startsWith("java.")) return doNothing(answer);
            return null;
        });
    }

    private static Intent tap(Activity menu, int position) {
        RecyclerView list = menu instanceof FTWMenuActivity ? ((FTWMenuActivity) menu).menuRecycler : ((FTWSubcntMenuActivity) menu).menuRecycler;
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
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
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return view;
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
                .putString("district", reply.has("district") ? reply.get("district").getAsString() : "").commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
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
