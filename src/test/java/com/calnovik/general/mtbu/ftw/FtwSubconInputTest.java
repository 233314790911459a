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
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.FTWSubcntMenuActivity;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconInputFTW;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListKaryawan;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconPrintout;
import com.calnovik.general.mtbu.ftw.activity.FTWSubcontSyncDataMaster;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_fatigue_check_subcont;
import com.calnovik.onepama.table.general.tbl_fatigue_check_subcont_perusahaan;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The subcontractor's own FTW input FTWSubconInputFTW, as the subcontractors' FTW menu (GEN52) opens it from its first
 * tile: the five answers, shift and unit sent and kept as his FTW of today; an FTW already sent, an answer missing. The
 * employee list FTWSubconListKaryawan (home menu FTW32), whose row opens that input for the employee. The
 * subcontractor GL's master data sync FTWSubcontSyncDataMaster.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwSubconInputTest {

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

    /** S20103 (no FTW yet): his record, 14 days without FTW, the wake times; his answers sent, kept, the printout opened. */
    @Test
    public void subcontractorSendsHisFtwOfToday() throws Exception {
        FTWSubconInputFTW form = openInput("S20103");
        assertEquals("Wawan Setiawan S20103 PT Subkon Maju", form.txtNama.getText() + " " + form.txtNRP.getText() + " " + form.txtComp.getText());
        assertEquals("Anda Memiliki 14 FTW Belum Lengkap", form.txtketeranganabsenterakhir.getText().toString());
        assertEquals("21:00 05:00", form.b7a.getText() + " " + form.b9b.getText());
        assertEquals("user=S20103", last("FTW/GetJamBangun").getRequestUrl().query());
        // No FTW yesterday: no sleep hour comes preselected, the correction row shows.
        assertEquals(View.VISIBLE, form.lnr_ralat.getVisibility());
        assertEquals("- Pilih Unit - - Ketik Unit.. - - No Unit.. - DZ4012", form.spn_unit.getItemAtPosition(0) + " "
                + form.spn_unit.getItemAtPosition(1) + " " + form.spn_unit.getItemAtPosition(2) + " " + form.spn_unit.getItemAtPosition(3));

        form.rg_total_shift.check(R.id.rb_total_shift_no2);
        form.rg_shift_no.check(R.id.rb_shift_no2);
        form.spn_unit.setSelection(3);
        for (Button answer : new Button[]{form.b1a, form.b4, form.b7a, form.b10, form.b12}) answer.performClick();
        form.bsubmit.performClick();
        // The hours are shuffled over the buttons: read what the picked ones stand for now.
        String today = form.b1a.getTag() + ":00", yesterday = form.b4.getTag() + ":00";
        idle();
        assertEquals(today + "\n" + yesterday + "\n21:00\nTIDAK\nTIDAK", form.j_skrng.getText() + "\n" + form.j_kmrn.getText() + "\n"
                + form.j_bangun.getText() + "\n" + form.s_obat.getText() + "\n" + form.s_masalah.getText());
        press("Submit");
        waitFor(() -> form.isFinishing());
        JsonObject sent = JsonParser.parseString(last("FTW/InsertFTWNew").getBody().readUtf8()).getAsJsonObject();
        assertEquals("S20103 DZ4012 2 2 21:00 TIDAK", sent.get("nrp").getAsString() + " " + sent.get("unit").getAsString() + " " + sent.get("shift").getAsString()
                + " " + sent.get("polashift").getAsString() + " " + sent.get("jambangun").getAsString() + " " + sent.get("minumobat").getAsString());
        assertEquals(today.charAt(0) + " " + yesterday.charAt(0), sent.get("jamtidur_hariini").getAsString() + " " + sent.get("jamtidur_kemarin").getAsString());
        Intent printout = shadowOf(form).getNextStartedActivity();
        assertEquals(FTWSubconPrintout.class.getName(), printout.getComponent().getClassName());
        assertEquals("S20103", printout.getStringExtra("nrp"));
        // Kept as his FTW of today: the check the screen makes now finds it, with the status from his answers.
        JsonObject kept = get("FTW/isHasInput?nrp=S20103").getAsJsonObject().getAsJsonObject("data");
        int slept = today.charAt(0) - '0';
        assertEquals(slept < 4 ? "TIDAK BOLEH BEKERJA" : slept < 6 ? "DALAM PENGAWASAN" : "KERJA NORMAL", kept.get("status_fatigue").getAsString());
    }

    /** A shift picked before the shift pattern: the screen stays and keeps the shift picked. */
    @Test
    public void shiftPickedBeforeThePatternIsKept() throws Exception {
        FTWSubconInputFTW form = openInput("S20103");
        form.rg_shift_no.check(R.id.rb_shift_no2);
        idle();
        assertEquals("2", form.shift_no);
        assertFalse(form.isFinishing());
    }

    /** S20101 has sent his FTW of today: the screen says so and its Ok closes it; a missing answer stops a submit. */
    @Test
    public void anFtwAlreadySentOrAnAnswerMissingIsStopped() throws Exception {
        FTWSubconInputFTW sent = openInput("S20101");
        waitFor(() -> dialogTexts().contains("Anda sudah menginput FTW Hari ini"));
        press("Ok");
        assertTrue(sent.isFinishing());

        FTWSubconInputFTW form = openInput("S20103");
        form.bsubmit.performClick();
        idle();
        assertTrue(dialogTexts(), dialogTexts().contains("Pilih No Unit Jika Tidak Bekerja Menggunakan Unit !"));
        form.spn_unit.setSelection(2);
        for (Button answer : new Button[]{form.b1a, form.b4, form.b7a, form.b10}) answer.performClick();
        form.bsubmit.performClick();
        idle();
        assertTrue(dialogTexts(), dialogTexts().contains("DATA BELUM LENGKAP !!"));
        assertTrue(backend.received("FTW/InsertFTWNew").isEmpty());
    }

    /**
     * FTW32: a company's employees, green with today's FTW and grey without; the search keeps Wawan, whose row opens the
     * FTW input for him.
     */
    @Test
    public void companysEmployeesListedAndOneOpenedForHisFtw() throws Exception {
        signIn("p10001", "Pama#2024");
        FTWSubconListKaryawan list = (FTWSubconListKaryawan) open("FTW32");
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.prgs_master.getVisibility() == View.GONE && !list.swipeRefresh.isRefreshing());
        assertEquals("company=PT%20Subkon%20Maju", last("ftw/GetList").getRequestUrl().encodedQuery());
        assertEquals("Karyawan Subcont", list.getSupportActionBar().getTitle().toString());
        assertEquals("S20101   -   Rudi Hartono 0xff00ff00\nS20102   -   Agus Salim 0xff00ff00\nS20103   -   Wawan Setiawan 0xffcccccc\n", rows(list));

        AtomicBoolean filtered = new AtomicBoolean();
        list.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                filtered.set(true);
            }
        });
        list.edt_search.setText("wawan");
        waitFor(filtered::get);
        assertEquals("S20103   -   Wawan Setiawan 0xffcccccc\n", rows(list));
        list.rv_tunjangan.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("S20103", ShadowToast.getTextOfLatestToast());
        Intent input = shadowOf(list).getNextStartedActivity();
        assertEquals(FTWSubconInputFTW.class.getName(), input.getComponent().getClassName());
        FTWSubconInputFTW form = (FTWSubconInputFTW) start(input);
        assertEquals("Wawan Setiawan S20103 PT Subkon Maju", form.txtNama.getText() + " " + form.txtNRP.getText() + " " + form.txtComp.getText());
    }

    /** FTW32's reload refused (the session ended) shows the failed panel; signed in again, its retry lists the employees. */
    @Test
    public void companysEmployeesRefusedAreListedAgainOnRetry() throws Exception {
        signIn("p10001", "Pama#2024");
        FTWSubconListKaryawan list = (FTWSubconListKaryawan) open("FTW32");
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && !list.swipeRefresh.isRefreshing());
        backend.endSessions();
        // as a pull to refresh does
        list.Getdata();
        waitFor(() -> list.failled_connect.getVisibility() == View.VISIBLE);
        signIn("p10001", "Pama#2024");
        list.btn_try_again.performClick();
        waitFor(() -> list.rv_tunjangan.getVisibility() == View.VISIBLE && list.failled_connect.getVisibility() == View.GONE);
        assertEquals(3, list.rv_tunjangan.getAdapter().getItemCount());
    }

    /** The list's rows as laid out: each row's text and background colour. */
    /**
     * FTWSubcontSyncDataMaster (nothing in the first commit creates it; its tables feed the offline barcode check): a
     * refused first step leaves both local tables as they were; then S20103's sync keeps his company as the one company
     * row and rebuilds the check table from the company's checks of his GL (none today).
     */
    @Test
    public void subcontSyncReplacesTheLocalTablesOnlyOnAnAnswer() throws Exception {
        tbl_fatigue_check_subcont stale = new tbl_fatigue_check_subcont();
        stale.setPid("OLD-1");
        SugarRecord.save(stale);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FTWSubcontSyncDataMaster refused = new FTWSubcontSyncDataMaster(host);
        refused.syncDataMaster();
        waitFor(() -> backend.received("ftw/GetDataUser").size() == 1 && !refused.progressDialog.isShowing());
        assertEquals(0, SugarRecord.count(tbl_fatigue_check_subcont_perusahaan.class));
        assertEquals(1, SugarRecord.count(tbl_fatigue_check_subcont.class));

        signIn("S20103", "Subkon#2024");
        FTWSubcontSyncDataMaster sync = new FTWSubcontSyncDataMaster(host);
        sync.syncDataMaster();
        waitFor(() -> !backend.received("FTW/GetDataFatigueCheckSubcontAzure").isEmpty() && !sync.progressDialog.isShowing());
        List<tbl_fatigue_check_subcont_perusahaan> companies = SugarRecord.listAll(tbl_fatigue_check_subcont_perusahaan.class);
        assertEquals("1 PT Subkon Maju", companies.size() + " " + companies.get(0).getCOMPANY());
        assertEquals("gl=S20103&perusahaan=PT%20Subkon%20Maju", last("FTW/GetDataFatigueCheckSubcontAzure").getRequestUrl().encodedQuery());
        assertEquals(0, SugarRecord.count(tbl_fatigue_check_subcont.class));
    }

    private static String rows(FTWSubconListKaryawan screen) {
        RecyclerView list = screen.rv_tunjangan;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.txt_field);
            all.append(row.getText()).append(" 0x").append(Integer.toHexString(((ColorDrawable) row.getBackground()).getColor())).append('\n');
        }
        return all.toString();
    }

    /** Signs in, opens GEN52 and its FTW input tile, and waits for the input's loads to be answered. */
    private FTWSubconInputFTW openInput(String user) throws Exception {
        signIn(user, "Subkon#2024");
        FTWSubcntMenuActivity menu = (FTWSubcntMenuActivity) open("GEN52");
        waitFor(() -> "tidak".equals(menu.phdFilled) && menu.contentLayout.getVisibility() == View.VISIBLE);
        Intent input = tap(menu, 0);
        assertEquals(FTWSubconInputFTW.class.getName(), input.getComponent().getClassName());
        int checks = backend.received("FTW/isHasInput").size(), days = backend.received("FTW/Getlasttwoweeks").size();
        FTWSubconInputFTW form = (FTWSubconInputFTW) start(input);
        if (user.equals("S20101")) return form;
        waitFor(() -> form.bsubmit.hasOnClickListeners() && form.lnr_ralat.getVisibility() == View.VISIBLE && form.b9b.getText().length() > 0
                && form.spn_unit.getCount() > 3 && form.txtketeranganabsenterakhir.getVisibility() == View.VISIBLE
                && backend.received("FTW/isHasInput").size() == checks + 2 && backend.received("FTW/Getlasttwoweeks").size() > days
                && form.prgs_master.getVisibility() == View.GONE);
        return form;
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
    private static Intent tap(FTWSubcntMenuActivity menu, int position) {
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

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
