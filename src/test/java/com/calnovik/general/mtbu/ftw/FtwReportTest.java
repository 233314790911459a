package com.calnovik.general.mtbu.ftw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.FTWMenuActivity;
import com.calnovik.general.mtbu.ftw.activity.ReportResultFTW;
import com.calnovik.onepama.general.R;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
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
 * The FTW module's List Status FTW (ReportResultFTW), opened from the FTW menu's tile (GEN53): the district's
 * FTW of today narrowed by status and pit on the backend, by jabatan, departemen and shift on the phone, with the
 * shifts' statistics; the search; no data.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwReportTest {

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

    /** Every status of Pit Barat and every shift: four rows, one under watch yellow, all shifts summed; the search narrows them. */
    @Test
    public void listStatusFtwShowsTheDistrictsFtwOfToday() throws Exception {
        ReportResultFTW report = openReport();
        assertEquals("List Status FTW", report.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, report.lnr_spn_district.getVisibility());
        assertEquals("JIEP", report.spn_district.getSelectedItem().toString());
        assertEquals("Pit Barat", report.spn_pit.getSelectedItem().toString());
        assertEquals("All List", report.spn_status.getSelectedItem().toString());
        assertEquals("ALL", report.spn_shift.getSelectedItem().toString());

        report.btn_tampilkan.performClick();
        waitFor(() -> report.rv_section.getAdapter() != null && report.txt_statistik.getText().toString().contains("Total"));
        assertEquals("status_fatigue=All%20List&pit=Pit%20Barat&district=JIEP", last("FTW/getListFTW").getRequestUrl().encodedQuery());
        assertEquals("All List", report.tv_title_status.getText().toString());
        assertEquals("District: JIEP | Kerja Normal: 2 | Tidak Boleh Bekerja: 1 | Di Bawah Pengawasan Khusus: 1 | Pengawasan Di Jam Kerja: 1"
                + " | Tidak Diperbolehkan Mengoperasikan Unit/A2B/Sarana: 0 | Total Mengisi FTW: 5", report.txt_statistik.getText().toString());
        assertEquals("[30101 - Rudi Hermawan, 30102 - Agus Salim, 30103 - Dedi Kurniawan, 30106 - Fajar Nugroho]", names(report).toString());
        assertEquals(android.graphics.Color.YELLOW, ((android.graphics.drawable.ColorDrawable) row(report.rv_section, 1).findViewById(R.id.txt_nama).getBackground()).getColor());
        assertEquals("Unit: HD785-101", ((TextView) row(report.rv_section, 0).findViewById(R.id.txt_unit)).getText().toString());

        report.edt_search.setText("agus");
        idle();
        assertEquals("[30102 - Agus Salim]", names(report).toString());
    }

    /** A mechanic's status on one shift: the status asked of the backend, MECH jabatan and the shift kept; none at Pit Timur. */
    @Test
    public void listStatusFtwNarrowsByJabatanStatusAndShift() throws Exception {
        ReportResultFTW report = openReport();
        select(report, report.spn_jabatan, "MEKANIK");
        select(report, report.spn_status, "TIDAK BOLEH BEKERJA");
        select(report, report.spn_shift, "Siang");
        report.btn_tampilkan.performClick();
        waitFor(() -> report.rv_section.getAdapter() != null && report.txt_statistik.getText().toString().contains("Total"));
        assertEquals("status_fatigue=TIDAK%20BOLEH%20BEKERJA&pit=Pit%20Barat&district=JIEP", last("FTW/getListFTW").getRequestUrl().encodedQuery());
        assertEquals("district=JIEP&shift=Siang", last("FTW/GetSummaryFTW").getRequestUrl().encodedQuery());
        assertEquals("[30103 - Dedi Kurniawan]", names(report).toString());
        assertTrue(report.txt_statistik.getText().toString(), report.txt_statistik.getText().toString().endsWith("Kerja Normal: 2 | Tidak Boleh Bekerja: 1"
                + " | Di Bawah Pengawasan Khusus: 0 | Pengawasan Di Jam Kerja: 0 | Tidak Diperbolehkan Mengoperasikan Unit/A2B/Sarana: 0 | Total Mengisi FTW: 3"));

        select(report, report.spn_pit, "Pit Timur");
        int asked = backend.received("FTW/getListFTW").size();
        report.btn_tampilkan.performClick();
        waitFor(() -> backend.received("FTW/getListFTW").size() > asked && ReportResultFTW.no_data.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.rv_section.getVisibility());
        assertEquals(View.GONE, report.prgs_master.getVisibility());
    }

    /** A first list with no rows (no mechanic barred at Pit Timur) and then a search: the screen stays, the no-data panel shown. */
    @Test
    public void listStatusFtwSearchedAfterAnEmptyFirstListKeepsNoData() throws Exception {
        ReportResultFTW report = openReport();
        select(report, report.spn_jabatan, "MEKANIK");
        select(report, report.spn_status, "TIDAK BOLEH BEKERJA");
        select(report, report.spn_pit, "Pit Timur");
        report.btn_tampilkan.performClick();
        waitFor(() -> !backend.received("FTW/getListFTW").isEmpty() && ReportResultFTW.no_data.getVisibility() == View.VISIBLE);
        report.edt_search.setText("agus");
        idle();
        assertEquals(View.VISIBLE, ReportResultFTW.no_data.getVisibility());
        assertEquals(View.GONE, report.rv_section.getVisibility());
    }

    /** p10001 signed in, GEN53 opened, its List Status FTW tile tapped: the screen with its choices loaded. */
    private ReportResultFTW openReport() throws Exception {
        signIn("p10001", "Pama#2024");
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals("GEN53")) entry = m.getAsJsonObject();
        }
        assertNotNull(entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        FTWMenuActivity menu = Robolectric.buildActivity(FTWMenuActivity.class, next).setup().get();
        waitFor(() -> menu.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("List Status FTW", menu.menuItems.get(2).getTitle());
        Intent intent = tap(menu.menuRecycler, 2, menu);
        assertEquals(ReportResultFTW.class.getName(), intent.getComponent().getClassName());
        ActivityController<ReportResultFTW> screen = Robolectric.buildActivity(ReportResultFTW.class, intent).create().start().postCreate(null).resume();
        ReportResultFTW report = screen.get();
        // The choices asked on opening are all answered and handled before the screen is drawn; drawn, JIEP's district
        // choice empties the shifts and asks shifts, statuses and departemen again: wait for those new lists too.
        waitFor(() -> report.spn_district.getAdapter() != null && report.dataAdaptershift != null && report.dataAdapterstatus != null
                && report.spn_departemen.getAdapter() != null);
        Object shifts = report.dataAdaptershift, statuses = report.dataAdapterstatus;
        screen.visible();
        layOut(report);
        waitFor(() -> backend.received("FTW/ReadDataShift").size() == 2 && report.dataAdaptershift != shifts
                && report.dataAdapterstatus != statuses && report.btn_tampilkan.isEnabled());
        layOut(report);
        return report;
    }

    private static List<String> names(ReportResultFTW report) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < report.rv_section.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(report.rv_section, i).findViewById(R.id.txt_nama)).getText().toString());
        }
        return names;
    }

    private static void select(Activity activity, Spinner spinner, String item) {
        int found = -1;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) found = i;
        }
        assertTrue(item + " not offered", found >= 0);
        spinner.setSelection(found);
        layOut(activity);
    }

    /** A layout pass, where a spinner tells its listener of a new selection. */
    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    private static Intent tap(RecyclerView list, int position, Activity menu) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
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
                .putString("district", reply.get("district").getAsString()).putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("name", reply.get("name").getAsString());
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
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
}
