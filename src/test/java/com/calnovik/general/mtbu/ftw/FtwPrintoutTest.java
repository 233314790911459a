package com.calnovik.general.mtbu.ftw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.FTWMenuActivity;
import com.calnovik.general.mtbu.ftw.activity.FormPrintoutFTW;
import com.calnovik.general.mtbu.ftw.activity.PrintoutFTW;
import com.calnovik.general.mtbu.fpt.activity.FPTGammifications;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * FTW's printouts from the FTW menu's tiles (GEN53, FTWMenuActivity), signed in as p10001 (nrp 10001): the FTW printout
 * FormPrintoutFTW (its "Printout" tile) shows his FTW result of today with the day before's information and his FTW
 * photo; the FPT printout PrintoutFTW (its "Printout FPT" tile) his printout of today and his gamification row; the
 * operators' daily standings FPTGammifications (its "Klasemen Harian Operator" tile) a day's rows of a material, best FPT first.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwPrintoutTest {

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

    /** "Printout": the caller's FTW result, status and photo; no fatigue note while no GL has checked him today; back closes it. */
    @Test
    public void ftwPrintoutShowsTheCallersResultAndPhoto() throws Exception {
        FormPrintoutFTW printout = openTile(1, "Printout");
        waitFor(() -> printout.txttglfpi.getText().toString().startsWith("Informasi")
                && printout.linkfoto.endsWith("ImageSAP/FTW-10001-today.jpg")
                && !backend.received("FTW/GetFatigueOperator").isEmpty());
        settle();
        assertEquals("10001", last("FTW/GetDataFTWByNrp").getRequestUrl().queryParameter("nrp"));
        assertEquals(token, last("FTW/GetDataFTWByNrp").getHeader("Authorization"));
        assertEquals("10001 Andi Saputra S01 Pit Barat EX2001 LV-1001", printout.txtnrp.getText() + " " + printout.txtnama.getText() + " "
                + printout.txtshift.getText() + " " + printout.txtpit.getText() + " " + printout.txtfleet.getText() + " " + printout.txtunit.getText());
        assertEquals("KERJA NORMAL 15:00", printout.txtstatus.getText() + " " + printout.txtjamfatigue.getText());
        assertEquals("Informasi Hari Sebelumnya " + day(1, "dd-MM-yyyy"), printout.txttglfpi.getText().toString());
        assertEquals("05:45 8", printout.txtinabsen.getText() + " " + printout.txtjkp.getText());
        assertEquals(View.GONE, printout.lnr_statusoperator.getVisibility());
        assertEquals(View.GONE, printout.keteranganfatigue.getVisibility());
        printout.onBackPressed();
        assertTrue(printout.isFinishing());
    }

    /** "Printout FPT": the caller's FPT printout of today (its status coloured), the unit details on a tap, his gamification row. */
    @Test
    public void fptPrintoutShowsTodaysPrintoutAndGamification() throws Exception {
        PrintoutFTW printout = openTile(9, "Printout FPT");
        waitFor(() -> printout.kontenLayout.getVisibility() == View.VISIBLE && printout.txtnama.getText().length() > 0
                && printout.rv_menu.getAdapter() != null && printout.rv_menu.getVisibility() == View.VISIBLE);
        assertEquals(token, last("FPT/ReadDataPrintout").getHeader("Authorization"));
        assertEquals("10001 Andi Saputra", printout.txtnrp.getText() + " " + printout.txtnama.getText());
        assertEquals(day(0, "dd-MM-yyyy") + " S01 15:00", printout.txttanggal.getText() + " " + printout.txtshift.getText() + " " + printout.txtjamfatigue.getText());
        assertEquals("SELF MONITORING", printout.txtstatusfatigue.getText().toString());
        assertEquals(View.GONE, printout.InfoUnit.getVisibility());
        printout.textdetail.performClick();
        assertEquals(View.VISIBLE, printout.InfoUnit.getVisibility());
        assertEquals("Pit Barat EX2001 HD785-101 Siang 10001", printout.txtlokasi.getText() + " " + printout.txtfleet.getText() + " "
                + printout.txtunit.getText() + " " + printout.txtchangeshift.getText() + " " + printout.txtgl.getText());
        assertEquals(1, printout.rv_menu.getAdapter().getItemCount());
        String row = texts(laidOut(printout.rv_menu, 0));
        assertTrue(row, row.contains("[HD785-101]") && row.contains("[8]") && row.contains("[96]") && row.contains("[92]"));
    }

    /** "Klasemen Harian Operator": today's materials, the standings of the first (best FPT first) and of another; another day's. */
    @Test
    public void klasemenShowsTheDaysStandingsOfAMaterial() throws Exception {
        FPTGammifications klasemen = openTile(8, "Klasemen Harian Operator");
        waitFor(() -> klasemen.recyclerView.getVisibility() == View.VISIBLE && klasemen.progressLayout.getVisibility() == View.GONE);
        assertEquals(day(0, "yyyy-MM-dd"), last("FPT/GetMaterialGamiOperator").getRequestUrl().queryParameter("tanggal"));
        assertEquals("[OB, Coal]", klasemen.materials.toString());
        RecordedRequest ranking = last("FPT/GetDataGamiOperator");
        assertEquals(day(0, "yyyy-MM-dd") + " OB", ranking.getRequestUrl().queryParameter("tanggal") + " " + ranking.getRequestUrl().queryParameter("material"));
        assertEquals(token, ranking.getHeader("Authorization"));
        assertEquals(2, klasemen.recyclerView.getAdapter().getItemCount());
        String first = texts(laidOut(klasemen.recyclerView, 0)), second = texts(laidOut(klasemen.recyclerView, 1));
        assertTrue(first, first.contains("[HD785-105]") && first.contains("[95]"));
        assertTrue(second, second.contains("[HD785-101]") && second.contains("[92]"));

        klasemen.materialSpinner.setSelection(1);
        waitFor(() -> "Coal".equals(last("FPT/GetDataGamiOperator").getRequestUrl().queryParameter("material"))
                && klasemen.recyclerView.getVisibility() == View.VISIBLE && klasemen.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(texts(laidOut(klasemen.recyclerView, 0)).contains("[HD785-110]"));

        pickDay(klasemen, 1);
        waitFor(() -> klasemen.recyclerView.getVisibility() == View.VISIBLE && klasemen.resultAdapter.getItemCount() == 1
                && texts(laidOut(klasemen.recyclerView, 0)).contains("[HD785-103]"));
        assertEquals(day(1, "yyyy-MM-dd"), klasemen.dateText.getText().toString());
        assertEquals("[OB]", klasemen.materials.toString());
    }

    /** A day without standings shows the no-data panel and no list. */
    @Test
    public void klasemenOfADayWithoutRowsShowsNoData() throws Exception {
        FPTGammifications klasemen = openTile(8, "Klasemen Harian Operator");
        waitFor(() -> klasemen.recyclerView.getVisibility() == View.VISIBLE);
        pickDay(klasemen, 5);
        waitFor(() -> klasemen.noDataLayout.getVisibility() == View.VISIBLE && klasemen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, klasemen.recyclerView.getVisibility());
        assertEquals(day(5, "yyyy-MM-dd"), last("FPT/GetMaterialGamiOperator").getRequestUrl().queryParameter("tanggal"));
    }

    /** Taps the standings' date and picks the day that many days ago in its picker. */
    private static void pickDay(FPTGammifications klasemen, int daysAgo) {
        klasemen.dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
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
                .putString("token", token).putString("username", user.substring(1)).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("district", reply.get("district").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens GEN53 as the home tab does, then taps its tile at the position (p10001's full menu, no Raport Operator); the screen it started. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openTile(int position, String title) throws Exception {
        FTWMenuActivity menu = (FTWMenuActivity) open("GEN53");
        waitFor(() -> menu.contentLayout.getVisibility() == View.VISIBLE && menu.menuItems.size() > position);
        assertEquals(title, menu.menuItems.get(position).getTitle());
        RecyclerView list = menu.menuRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(title + " started nothing", next);
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        idle();
        return (T) activity;
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's name, class and address). */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String applId) throws Exception {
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
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return (T) activity;
    }

    private static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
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
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
