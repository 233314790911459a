package com.calnovik.tca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_data_emp;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;
import com.calnovik.onepama.table.tca.tbl_t_tyre_info;
import com.calnovik.onepama.table.tca.tbl_vw_mobile_tyre_list;
import com.calnovik.tca.activity.IxvoBexActivity;
import com.calnovik.tca.activity.IxvoBexAlertTopTread;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.tca.tca_tbl_top_tread;
import com.calnovik.tca.activity.IxvoBexTasklist;
import com.calnovik.tca.activity.IxvoBexOpenBacklog;
import com.calnovik.tca.activity.IxvoBexOpenBacklogApproval;
import com.calnovik.tca.activity.IxvoBexOpenBacklogTyreID;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexPressureCheck;
import com.calnovik.tca.activity.IxvoBexPressureLocalActivity;
import com.calnovik.tca.activity.IxvoBexUnderPressure;
import com.calnovik.tca.activity.IxvoBexUnderPressureDetail;
import com.calnovik.tca.activity.IxvoBexUnderPressureTakeUp;
import com.calnovik.tca.activity.TyreCheckingBacklogPhoto;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;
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

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.tca.backlog.BacklogIxvoBexFragment;
import app.tca.backlog.PeriodEndTyreFragment;
import app.tca.backlog.PressureIxvoBexFragment;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Tyre checking (TCA) from the home menu's entries TCA02-TCA04, with the stand-in backend running: the units
 * due for a pressure check and their status filter, a tyre under pressure taken up from its unit's tyres,
 * the pending pressure checks sent from the device, the open backlogs with an item approved and one rejected, and the rules (required fields, an HM below the unit's
 * last one, a user without a TCA profile).
 */
@RunWith(RobolectricTestRunner.class)
public class TcaTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        // FileProvider's static path cache may hold an earlier test class's folders (the same sandbox)
        com.calnovik.onepama.FileProviders.forgetPaths();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        IxvoBexTasklist.inputMode = 1;
        IxvoBexOpenBacklogTyreID.instance = null;
        IxvoBexOpenBacklogTyreID.token = null;
        TyreCheckingBacklogPhoto.photoFile = "";
        TyreCheckingBacklogPhoto.photoDir = "";
        TyreCheckingBacklogPhoto.cameraMode = "";
        System.clearProperty("robolectric.useRealSpinnerSelection");
        backend.shutdown();
    }

    /** Signs in as LoginNew does (token kept) and opens the home menu's entry as AdapterMenuHome does. */
    private Activity menuEntry(String user, String password, String id) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", token);
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (id.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The list's rows, laid out on a phone-sized screen. */
    private static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    private static View row(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String unitCount(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_unit)).getText().toString();
    }

    @Test
    public void checkPressureListsTheDistrictsUnitsDueAndFiltersByStatus() throws Exception {
        IxvoBexPressureCheck check = (IxvoBexPressureCheck) menuEntry("p10001", "Pama#2024", "TCA02");
        waitFor(() -> shown(check, R.id.lnr_content) && unitCount(check).equals("1 Unit"));
        // After a load "Active" is picked: the standby unit and the units checked lately are not listed.
        assertEquals("Active", check.statusSpinner.getSelectedItem());
        assertEquals("[HD785-101][JIEP]", rows(check.recyclerView));
        RecordedRequest asked = backend.received("ServiceTCA/getCheckPressure").get(0);
        assertTrue(asked.getPath().startsWith("/site.company.example/api/bu_tca/ServiceTCA/getCheckPressure"));

        check.statusSpinner.setSelection(2);
        waitFor(() -> unitCount(check).equals("1 Unit") && rows(check.recyclerView).contains("HD785-102"));
        check.statusSpinner.setSelection(0);
        waitFor(() -> unitCount(check).equals("2 Unit"));
        assertEquals("[HD785-101][JIEP][HD785-102][JIEP]", rows(check.recyclerView));
        check.searchView.setQuery("102", false);
        waitFor(() -> unitCount(check).equals("1 Unit"));
        assertEquals("[HD785-102][JIEP]", rows(check.recyclerView));
    }

    @Test
    public void aTyreUnderPressureIsTakenUpAndLeavesTheList() throws Exception {
        IxvoBexUnderPressure units = (IxvoBexUnderPressure) menuEntry("p10001", "Pama#2024", "TCA03");
        waitFor(() -> shown(units, R.id.swipeRefresh) && unitCount(units).equals("2 Unit"));
        assertTrue(rows(units.recyclerView).contains("[HD785-101][Position 3 Under Pressure]"));

        row(units.recyclerView, "HD785-101").findViewById(R.id.linear_row_tyre_bck_detail).performClick();
        IxvoBexUnderPressureDetail tyres = start(shadowOf(units).getNextStartedActivity());
        waitFor(() -> shown(tyres, R.id.swipeRefresh));
        String shownTyres = rows(tyres.recyclerView);
        assertTrue(shownTyres, shownTyres.contains("[Under Pressure][SN-24003][Position 3][Status Tyre : Cool][Pressure : 82]"));
        assertTrue(shownTyres, shownTyres.contains("[Pressure OK][SN-24001]"));

        row(tyres.recyclerView, "SN-24003").performClick();
        IxvoBexUnderPressureTakeUp takeUp = start(shadowOf(tyres).getNextStartedActivity());
        waitFor(() -> shown(takeUp, R.id.lnr_content));
        assertEquals("HD785-101", takeUp.unitNumberInput.getText().toString());
        assertEquals("12450", takeUp.hmInput.getText().toString());
        assertEquals("80210", takeUp.kmInput.getText().toString());
        assertTrue(((RadioButton) takeUp.findViewById(R.id.radio_cool_status)).isChecked());
        assertTrue(takeUp.leftEjectorCheck.isChecked());

        // The pressure sheet: an empty pressure is refused, a value goes back to the form.
        takeUp.pressureText.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText pressure = sheet.findViewById(R.id.et_pressure_bottomsheet);
        sheet.findViewById(R.id.button_save_pressure).performClick();
        assertEquals("Pressure wajib diisi", takeUp.pressureInputLayout.getError().toString());
        assertTrue(sheet.isShowing());
        pressure.setText("101");
        sheet.findViewById(R.id.button_save_pressure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals("101", takeUp.pressureText.getText().toString());

        takeUp.findViewById(R.id.button_submit).performClick();
        waitFor(takeUp::isFinishing);
        assertEquals("Pressure berhasil di-Submit", ShadowToast.getTextOfLatestToast());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTCA/postSinglePressure2").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("SN-24003", sent.get("serial_number").getAsString());
        assertEquals(101, sent.get("pressure").getAsInt());
        assertEquals("Cold", sent.get("status_tyre").getAsString());

        // Back on the units: HD785-101 has no tyre under pressure any more.
        units.loadHeaders();
        waitFor(() -> unitCount(units).equals("1 Unit"));
        assertFalse(rows(units.recyclerView).contains("HD785-101"));
    }

    @Test
    public void takeUpRefusesMissingFieldsAndAnHmBelowTheUnitsLast() throws Exception {
        IxvoBexUnderPressure units = (IxvoBexUnderPressure) menuEntry("p10001", "Pama#2024", "TCA03");
        waitFor(() -> unitCount(units).equals("2 Unit"));
        row(units.recyclerView, "HD785-102").findViewById(R.id.linear_row_tyre_bck_detail).performClick();
        IxvoBexUnderPressureDetail tyres = start(shadowOf(units).getNextStartedActivity());
        waitFor(() -> shown(tyres, R.id.swipeRefresh));
        row(tyres.recyclerView, "SN-24012").performClick();
        IxvoBexUnderPressureTakeUp takeUp = start(shadowOf(tyres).getNextStartedActivity());
        waitFor(() -> shown(takeUp, R.id.lnr_content));

        takeUp.hmInput.setText("");
        takeUp.findViewById(R.id.button_submit).performClick();
        assertEquals("Silahkan isi HM terlebih dahulu", ShadowToast.getTextOfLatestToast());
        takeUp.hmInput.setText("9000");
        takeUp.findViewById(R.id.button_submit).performClick();
        assertEquals("Silahkan isi Pressure terlebih dahulu", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("ServiceTCA/postSinglePressure2").isEmpty());

        takeUp.pressureText.setText("99");
        takeUp.findViewById(R.id.button_submit).performClick();
        waitFor(() -> texts(takeUp.getWindow().getDecorView()).contains("HM 9000 lebih kecil dari HM terakhir 9800"));
        assertFalse(takeUp.isFinishing());
    }

    @Test
    public void aUserWithoutATcaProfileIsRefused() throws Exception {
        IxvoBexPressureCheck check = (IxvoBexPressureCheck) menuEntry("p10003", "Shops#77", "TCA02");
        waitFor(() -> shown(check, R.id.failled_connect));
        assertFalse(shown(check, R.id.lnr_content));
        assertEquals(1, backend.received("ServiceTCA/getCheckPressure").size());
    }

    private static void pending(String pid, String serial, String unit, int hm, int km, int pressure) {
        Tbl_m_tyre_pressure p = new Tbl_m_tyre_pressure();
        p.setPid(pid);
        p.setSerial_code(serial);
        p.setUnit_number(unit);
        p.setDstrct_code("JIEP");
        p.setPosition(serial.endsWith("1") ? "1" : "2");
        p.setHm(hm);
        p.setKm(km);
        p.setPressure(pressure);
        p.setStatus_tyre("Cold");
        p.setDate_created("2024-01-02 07:00:00");
        p.setUpdate_detail_saving(0);
        p.save();
    }

    @Test
    public void pendingPressureChecksAreSentAndTheTakenOnesLeaveTheDevice() throws Exception {
        // Two checks saved on the device by the pressure form, not sent yet; the second has an HM below the unit's
        // (9800, or 9900 once the first is taken: the batches go out together).
        pending("P-1", "SN-24011", "HD785-102", 9900, 60200, 101);
        pending("P-2", "SN-24012", "HD785-102", 9000, 60200, 99);
        IxvoBexPressureLocalActivity local = (IxvoBexPressureLocalActivity) menuEntry("p10001", "Pama#2024", "TCA04");
        assertEquals("Ada 2 Pressure yang belum di-Submit", ((TextView) local.findViewById(R.id.tv_jumlah_local_pressure)).getText().toString());
        assertEquals(2, local.headers.size());

        local.findViewById(R.id.button_save_data_backlog).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> backend.received("ServiceTCA/syncPresure4").size() == 2 && ShadowToast.getTextOfLatestToast() != null);
        String told = ShadowToast.getTextOfLatestToast();
        assertTrue(told, told.startsWith("1 dari 2 Pressure berhasil di-Submit: HM 9000 lebih kecil dari HM terakhir 9"));
        List<Tbl_m_tyre_pressure> left = SugarRecord.listAll(Tbl_m_tyre_pressure.class);
        assertEquals(1, left.size());
        assertEquals("P-2", left.get(0).getPid());
    }

    /** The TCA main screen from TCA01, for a user whose login district is the given one (LoginNew keeps the employee). */
    private IxvoBexActivity mainScreen(String loginDistrict) throws Exception {
        tbl_data_emp emp = new tbl_data_emp();
        emp.setNrp("10001");
        emp.setName("Andi Saputra");
        emp.save();
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("district", loginDistrict);
        return (IxvoBexActivity) menuEntry("p10001", "Pama#2024", "TCA01");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenLoadsTheProfileAndSyncsItsDistrictsTyres() throws Exception {
        IxvoBexActivity main = mainScreen("MTBU");
        // the profile's district first, then its tyres' sync, which comes after it
        waitFor(() -> "JIEP".equals(new SecurePreferences(main).getString("district_tca"))
                && SugarRecord.count(tbl_t_tyre_info.class) == 8 && SugarRecord.count(tbl_vw_mobile_tyre_list.class) == 8);
        assertEquals("Andi Saputra", text(main, R.id.tv_nama));
        assertEquals("Section Head Plant", text(main, R.id.tv_position));
        assertEquals("JIEP", text(main, R.id.tv_district));
        assertEquals("[Tasklist][Open Backlog][Check Pressure][Under Pressure][Period End][2][Alert Top Tread]", rows(main.menuList));
        // The JIEP units' tyres, their last HM/KM and the backlog masters are on the device.
        assertEquals(8, SugarRecord.count(tbl_t_tyre_info.class));
        assertEquals(8, SugarRecord.count(tbl_vw_mobile_tyre_list.class));
        assertTrue(backend.received("ServiceTCA/GetTyreInfoNew2").get(0).getPath().endsWith("distrik=JIEP"));
        assertFalse(main.lastSyncText.getText().toString().equals("Belum Sync"));

        // The menu's Check Pressure opens its screen by name.
        row(main.menuList, "Check Pressure").findViewById(R.id.lnr_update).performClick();
        assertEquals(IxvoBexPressureCheck.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aJiepLoginPicksTheDistrictToSync() throws Exception {
        IxvoBexActivity main = mainScreen("jiep");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog districts = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, districts.getListView().getAdapter().getCount());
        assertEquals("JIEP", districts.getListView().getAdapter().getItem(0));
        shadowOf(districts.getListView()).performItemClick(1);
        waitFor(() -> "MTBU".equals(new SecurePreferences(main).getString("district_tca")));
        assertEquals(1, SugarRecord.count(tbl_t_tyre_info.class));
        assertTrue(backend.received("ServiceTCA/GetTyreInfoNew2").get(0).getPath().endsWith("distrik=MTBU"));
    }

    @Test
    public void aUserWithoutATcaProfileGetsTheReloadButtonAndNoSync() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("district", "MTBU");
        tbl_data_emp emp = new tbl_data_emp();
        emp.setNrp("10003");
        emp.save();
        IxvoBexActivity main = (IxvoBexActivity) menuEntry("p10003", "Shops#77", "TCA01");
        waitFor(() -> main.reloadButton.getVisibility() == View.VISIBLE);
        assertTrue(texts(main.getWindow().getDecorView()).contains("User tidak terdaftar di TCA"));
        assertEquals("Lakukan Last Sync terlebih dahulu", text(main, R.id.tv_district));
        assertTrue(backend.received("ServiceTCA/GetTyreInfoNew2").isEmpty());
    }

    /** The tasklist from the main screen's Tasklist tile, after the district's sync, on the given page. */
    private IxvoBexTasklist tasklist(int page) throws Exception {
        IxvoBexActivity main = mainScreen("MTBU");
        waitFor(() -> SugarRecord.count(tbl_t_tyre_info.class) == 8);
        row(main.menuList, "Tasklist").findViewById(R.id.lnr_update).performClick();
        IxvoBexTasklist tasklist = start(shadowOf(main).getNextStartedActivity());
        waitFor(() -> tasklist.backlogFragment.getView() != null && tasklist.pressureFragment.getView() != null
                && tasklist.periodEndFragment.getView() != null);
        tasklist.viewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return tasklist;
    }

    /** The unit header dialog of the add button: the unit, and HM / KM when given (null: "No"). */
    private static Dialog header(IxvoBexTasklist tasklist, String unit, String hm, String km) {
        tasklist.addButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.multiAutoCompleteNomerUnit)).setText(unit);
        dialog.findViewById(hm == null ? R.id.radio_no_hm : R.id.radio_yes_hm).performClick();
        if (hm != null) ((EditText) dialog.findViewById(R.id.et_hm)).setText(hm);
        dialog.findViewById(km == null ? R.id.radio_no_km : R.id.radio_yes_km).performClick();
        if (km != null) ((EditText) dialog.findViewById(R.id.et_km)).setText(km);
        dialog.findViewById(R.id.btn_save).performClick();
        return dialog;
    }

    @Test
    public void tasklistPressurePageFillsTheUnitsTyresAndKeepsThemAsAPendingCheck() throws Exception {
        IxvoBexTasklist tasklist = tasklist(1);
        assertEquals(2, IxvoBexTasklist.inputMode);
        PressureIxvoBexFragment page = tasklist.pressureFragment;
        Dialog dialog = header(tasklist, "HD785-101", "12460", "80300");
        waitFor(() -> !dialog.isShowing());
        JsonObject asked = JsonParser.parseString(backend.received("ServiceTCA/CekUnitDT").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("HD785-101", asked.get("unit_number").getAsString());
        assertEquals("JIEP", asked.get("distrik").getAsString());
        assertEquals("HD785-101", page.unitNumberInput.getText().toString());
        assertEquals("12460", page.hmInput.getText().toString());
        String tyres = rows(page.recyclerView);
        assertTrue(tyres, tyres.contains("SN-24001") && tyres.contains("SN-24004"));

        // Save before every tyre has its pressure is refused.
        ((RadioButton) page.getView().findViewById(R.id.radio_cool_status)).setChecked(true);
        page.saveButton.performClick();
        waitFor(() -> texts(tasklist.getWindow().getDecorView()).contains("Pressure tyre SN-24001 belum diisi"));
        for (String serial : new String[] {"SN-24001", "SN-24002", "SN-24003", "SN-24004"}) {
            row(page.recyclerView, serial).findViewById(R.id.etPressure).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            ((EditText) sheet.findViewById(R.id.et_pressure_bottomsheet)).setText("100");
            sheet.findViewById(R.id.button_save_pressure).performClick();
        }
        assertTrue(rows(page.recyclerView).contains("[100]"));
        page.saveButton.performClick();
        List<Tbl_m_tyre_pressure> kept = SugarRecord.listAll(Tbl_m_tyre_pressure.class);
        assertEquals(4, kept.size());
        for (Tbl_m_tyre_pressure p : kept) {
            assertEquals(0, p.getUpdate_detail_saving());
            assertEquals(kept.get(0).getPid(), p.getPid());
            assertEquals("Cold", p.getStatus_tyre());
            assertEquals(12460, p.getHm());
            assertEquals(100, p.getPressure());
        }
        assertEquals("", page.unitNumberInput.getText().toString());
    }

    @Test
    public void tasklistHeaderRefusesAnUnknownUnitAndAnHmBelowTheUnitsLast() throws Exception {
        IxvoBexTasklist tasklist = tasklist(1);
        Dialog dialog = header(tasklist, "HD999-999", null, null);
        assertEquals("Unit Number tidak terdaftar", tasklist.unitLayout.getError().toString());
        assertTrue(backend.received("ServiceTCA/CekUnitDT").isEmpty());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog second = header(tasklist, "HD785-101", "12000", null);
        waitFor(() -> tasklist.hmInputLayout.getError() != null);
        assertEquals("Hm <= 12450", tasklist.hmInputLayout.getError().toString());
        assertTrue(second.isShowing());
        assertEquals(0, SugarRecord.count(Tbl_m_tyre_pressure.class));
    }

    @Test
    public void tasklistPeriodEndPageSendsTheUnitsTyresWithTheirTread() throws Exception {
        IxvoBexTasklist tasklist = tasklist(2);
        assertEquals(3, IxvoBexTasklist.inputMode);
        PeriodEndTyreFragment page = tasklist.periodEndFragment;
        waitFor(() -> rows(page.monthList).contains("HD465-201"));
        Dialog dialog = header(tasklist, "HD465-201", "7100", "41500");
        waitFor(() -> !dialog.isShowing());
        assertEquals(2, page.periodEnds.size());
        // Submit before the tread is filled is refused; each row's two tread readings give its tread (their mean).
        page.submitButton.performClick();
        assertTrue(backend.received("ServiceTCA/syncTyrePeriodendData2").isEmpty());
        for (String serial : new String[] {"SN-18001", "SN-18002"}) {
            View card = row(page.recyclerView, serial);
            ((EditText) card.findViewById(R.id.multiAutoCompleteThread2)).setText("50");
            ((EditText) card.findViewById(R.id.multiAutoCompleteThread)).setText("54");
        }
        page.submitButton.performClick();
        waitFor(() -> page.periodEnds.isEmpty() && !rows(page.monthList).contains("HD465-201"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTCA/syncTyrePeriodendData2").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(2, sent.getAsJsonArray("listdata").size());
        JsonObject first = sent.getAsJsonArray("listdata").get(0).getAsJsonObject();
        assertEquals("HD465-201", first.get("unit_number").getAsString());
        assertEquals("52", first.get("tyre_thread").getAsString());
        assertEquals(7100, first.get("hm").getAsInt());
        assertEquals(0, SugarRecord.count(Tbl_m_period_endtyre.class));
    }

    @Test
    public void tasklistPeriodEndPatternPickedFromItsSuggestionsAfterSpaces() throws Exception {
        IxvoBexTasklist tasklist = tasklist(2);
        PeriodEndTyreFragment page = tasklist.periodEndFragment;
        waitFor(() -> rows(page.monthList).contains("HD465-201"));
        Dialog dialog = header(tasklist, "HD465-201", "7100", "41500");
        waitFor(() -> !dialog.isShowing());
        // "  VR" typed and VRLS picked: the comma tokenizer leaves "  VRLS, "; the pick cuts its separator.
        EditText pattern = row(page.recyclerView, "SN-18001").findViewById(R.id.multiAutoCompletePattern);
        pattern.setText("  VRLS, ");
        ((android.widget.AutoCompleteTextView) pattern).getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("VRLS", pattern.getText().toString());
        assertEquals("VRLS", SugarRecord.find(Tbl_m_period_endtyre.class, "serialnumbernew = ?", "SN-18001").get(0).getTyre_pattern_id());
    }

    @Test
    public void tasklistBacklogOpensATyresBacklogAndSendsItsFinding() throws Exception {
        IxvoBexTasklist tasklist = tasklist(0);
        BacklogIxvoBexFragment page = tasklist.backlogFragment;
        // Picking the unit from the suggestions lists its tyres; picking a tyre shows its position and hours.
        page.equipNoInput.setText("HD785-101, ");
        page.equipNoInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        select(page.tyreIdSpinner, 3, () -> "SN-24003".equals(page.selectedTyreId));
        assertEquals("3", page.positionText.getText().toString());
        assertEquals("2890", page.tyreHoursText.getText().toString());

        page.addBacklogButton.performClick();
        waitFor(() -> page.formCard.getVisibility() == View.VISIBLE);
        JsonObject opened = JsonParser.parseString(backend.received("ServiceTCA/postTmpBacklog").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("SN-24003", opened.get("tyre_id").getAsString());
        assertEquals("HD785-101", opened.get("equip_no").getAsString());

        // The finding: an empty component is refused before anything is sent.
        page.addNewDataButton.performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Tyre Componenet belum dipilih."));
        select(page.componentSpinner, 1, () -> "TYRE".equals(page.selectedComponent));
        select(page.temuanSpinner, 1, () -> "Cut Tread".equals(page.selectedTemuan));
        // The camera's photo, handed to the page as its camera result does.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "tca_backlog.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        page.photoPath = photo.getAbsolutePath();
        page.uploadPhoto(photo);
        waitFor(() -> "tca_backlog.jpg".equals(page.uploadPhotoText.getText().toString()));
        page.axialInput.setText("3");
        page.radialInput.setText("4");
        page.depthInput.setText("9");
        assertEquals("X", page.jenisLukaInput.getText().toString());

        page.addNewDataButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Apakah anda yakin untuk submit Backlog ini?"));
        clickButton(confirm, "Ok");
        waitFor(() -> !backend.received("ServiceTCA/postTireBacklog").isEmpty() && page.formCard.getVisibility() != View.VISIBLE);
        JsonObject finding = JsonParser.parseString(backend.received("ServiceTCA/postTireBacklog").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("TYRE", finding.get("component").getAsString());
        assertEquals("Cut Tread", finding.get("temuan").getAsString());
        assertEquals("tca_backlog.jpg", finding.get("photoFileName").getAsString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Add Backlog Sukses"));
    }

    /**
     * A tyre's backlog as IxvoBexAdapter's backlog rows show it on the tasklist, and the intent its photo frame sends
     * (RowTouchListener, request 9), started.
     */
    private TyreCheckingBacklogPhoto backlogPhoto(IxvoBexTasklist tasklist) throws Exception {
        Tbl_m_tyre_backlog backlog = new Tbl_m_tyre_backlog();
        backlog.unit_number = "HD785-101";
        backlog.serial_number = "SN-24003";
        backlog.position = "3";
        backlog.create_by = "10001";
        backlog.fileupload = "";
        backlog.save();
        // The rows' damage spinners report a selection once laid out, as on a phone (not at once on setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        RecyclerView list = new RecyclerView(tasklist);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(tasklist));
        list.setAdapter(new app.tca.adapter.IxvoBexAdapter(SugarRecord.listAll(Tbl_m_tyre_backlog.class), null, null, tasklist, 11));
        assertTrue(rows(list).contains("[SN-24003]"));
        RecyclerView child = list.getChildAt(0).findViewById(R.id.rv_backlog_child);
        // A touch on the tyre's row gives its photo frame the listener, which a tap then runs.
        long now = android.os.SystemClock.uptimeMillis();
        child.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        child.getChildAt(0).findViewById(R.id.frame_photo_backlog).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(tasklist).getNextStartedActivityForResult();
        assertEquals(9, sent.requestCode);
        assertEquals("SN-24003", sent.intent.getStringExtra("serialnumber"));
        assertEquals(1, sent.intent.getIntExtra("positionparent", 0));
        assertEquals(1, sent.intent.getIntExtra("position", 0));
        return start(sent.intent);
    }

    private static Tbl_m_tyre_backlog backlogRecord() {
        return SugarRecord.find(Tbl_m_tyre_backlog.class, "serialnumber = ?", "SN-24003").get(0);
    }

    @Test
    public void aBacklogRowsPhotoIsTakenAndKeptForItsTyre() throws Exception {
        IxvoBexTasklist tasklist = tasklist(0);
        new SecurePreferences(tasklist).putString2("nrp", "10001");
        // The phone has a camera, and the camera may be used.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "camera.example.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // As on a phone, the app's external files (where the camera's file is made) lie in the external storage.
        java.io.File storage = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        while (!storage.getName().equals("Android")) storage = storage.getParentFile();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.getParentFile().toPath());

        TyreCheckingBacklogPhoto photo = backlogPhoto(tasklist);
        assertEquals("SN-24003", text(photo, R.id.tv_serial_number));
        assertEquals("HD785-101", text(photo, R.id.tv_unit_number));
        // No photo kept yet: the camera opens at once, writing to the file it was given.
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(102, capture.requestCode);
        assertNotNull(capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(TyreCheckingBacklogPhoto.photoFile)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(photo.photoFileName, photo.photoFileName.matches("10001-SN-24003-\\d{8}_\\d{6}\\.jpg"));

        // The TCA photo folder, as the backlog page makes it when it keeps a photo.
        new java.io.File(BacklogIxvoBexFragment.getPhotoDirectory()).mkdirs();
        photo.saveButton.performClick();
        assertTrue(photo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        Intent result = shadowOf(photo).getResultIntent();
        assertEquals(1, result.getIntExtra("position", 0));
        assertEquals(1, result.getIntExtra("positionparent", 0));
        String kept = backlogRecord().getFileupload();
        assertEquals(photo.photoFileName, kept);
        assertTrue(new java.io.File(BacklogIxvoBexFragment.getPhotoDirectory(), kept).exists());
    }

    @Test
    public void withoutTheCameraNoPhotoIsTakenAndSaveKeepsNothing() throws Exception {
        TyreCheckingBacklogPhoto photo = backlogPhoto(tasklist(0));
        // The camera is asked for first; until it is allowed no photo is taken.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("mengakses kamera untuk mengunggah file foto"));
        Intent last = shadowOf(photo).peekNextStartedActivity();
        assertFalse(last != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(last.getAction()));
        ShadowDialog.getLatestDialog().dismiss();
        photo.saveButton.performClick();
        assertFalse(photo.isFinishing());
        assertEquals("", backlogRecord().getFileupload());
    }

    /**
     * The main screen's Alert Top Tread tile (its badge the synced count): the district's tyres at top tread, searched;
     * a yes is sent and the tyre leaves the list and the device; a no asks for a reason (none picked, or Lainnya left
     * empty, is refused on the dialog) and sends it; the backend refuses a second answer.
     */
    @Test
    public void alertTopTreadTileAnswersTheDistrictsTopTreadTyres() throws Exception {
        IxvoBexActivity main = mainScreen("MTBU");
        waitFor(() -> "JIEP".equals(new SecurePreferences(main).getString("district_tca")) && SugarRecord.count(tca_tbl_top_tread.class) == 2);
        assertTrue(rows(main.menuList).endsWith("[2][Alert Top Tread]"));
        row(main.menuList, "Alert Top Tread").findViewById(R.id.lnr_update).performClick();
        IxvoBexAlertTopTread alert = start(shadowOf(main).getNextStartedActivity());
        waitFor(() -> !backend.received("ServiceTCA/getDataTopTread").isEmpty() && alert.loadingLayout.getVisibility() == View.GONE);
        assertEquals("JIEP", backend.received("ServiceTCA/getDataTopTread").get(0).getRequestUrl().queryParameter("distrik"));
        String shown = rows(alert.recyclerView);
        assertTrue(shown, shown.contains("[HD785-101][3; VRLS; SN-24003; 58.0 mm; 9 hari]") && shown.contains("SN-24004"));
        alert.searchView.setQuery("sn-24004", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alert.recyclerView.getAdapter().getItemCount());
        alert.searchView.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();

        row(alert.recyclerView, "SN-24003").findViewById(R.id.btn_yes).performClick();
        waitFor(() -> alert.adapter.getItemCount() == 1);
        okhttp3.HttpUrl yes = backend.received("ServiceTCA/setTopTread").get(0).getRequestUrl();
        assertEquals("SN-24003", yes.queryParameter("tyre_id"));
        assertEquals("true", yes.queryParameter("is_toptread"));
        assertEquals(1, SugarRecord.count(tca_tbl_top_tread.class));

        row(alert.recyclerView, "SN-24004").findViewById(R.id.btn_no).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        android.widget.RadioGroup group = reason.findViewById(R.id.rg_reason);
        assertEquals("[Casing tidak layak][Menunggu jadwal rotasi][Unit akan off hire][Lainnya]", texts(group));
        clickButton(reason, "Simpan");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Pilih alasan"));
        ((android.widget.RadioButton) group.getChildAt(3)).setChecked(true);
        clickButton(reason, "Simpan");
        android.widget.EditText others = reason.findViewById(R.id.edt_reason_others);
        assertEquals("Alasan harus diisi", String.valueOf(others.getError()));
        others.setText("Ban cadangan habis");
        clickButton(reason, "Simpan");
        waitFor(() -> alert.adapter.getItemCount() == 0);
        okhttp3.HttpUrl no = backend.received("ServiceTCA/setTopTread").get(1).getRequestUrl();
        assertEquals("false", no.queryParameter("is_toptread"));
        assertEquals("Ban cadangan habis", no.queryParameter("reason"));
        assertEquals("true", no.queryParameter("is_reason_others"));
        assertEquals(View.VISIBLE, alert.noDataLayout.getVisibility());
        ReturnValue again = ServiceTCA.getClientTCA().setTopTread(alert.token, "SN-24003", true).execute().body();
        assertFalse(again.status);
        assertEquals("Top tread SN-24003 sudah dijawab", again.message);
    }

    /** The main screen's Open Backlog tile. */
    private IxvoBexOpenBacklog openBacklog() throws Exception {
        IxvoBexActivity main = mainScreen("MTBU");
        waitFor(() -> "JIEP".equals(new SecurePreferences(main).getString("district_tca")));
        row(main.menuList, "Open Backlog").findViewById(R.id.lnr_update).performClick();
        IxvoBexOpenBacklog list = start(shadowOf(main).getNextStartedActivity());
        waitFor(() -> list.backlogAdapter != null);
        return list;
    }

    /** An open backlog's row: its items (the row's no_backlog). */
    private IxvoBexOpenBacklogTyreID openBacklogItems(IxvoBexOpenBacklog list, String noBacklog) throws Exception {
        row(list.recyclerView, noBacklog).findViewById(R.id.linear_row_tyre_bck_detail).performClick();
        IxvoBexOpenBacklogTyreID items = start(shadowOf(list).getNextStartedActivity());
        waitFor(() -> items.adapter != null);
        return items;
    }

    @Test
    public void openBacklogListsTheDistrictsBacklogsAndAnItemIsApproved() throws Exception {
        IxvoBexOpenBacklog list = openBacklog();
        String shown = rows(list.recyclerView);
        assertTrue(shown, shown.contains("[BL-JIEP-0001]") && shown.contains("[BL-JIEP-0002]") && !shown.contains("BRCB"));
        assertEquals("2 Backlog", unitCount(list));
        list.searchView.setQuery("hd465", false);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertTrue(rows(list.recyclerView).contains("[SN-18002]"));
        list.searchView.setQuery("", false);

        IxvoBexOpenBacklogTyreID items = openBacklogItems(list, "BL-JIEP-0001");
        assertEquals(2, items.adapter.getItemCount());
        row(items.recyclerView, "[P2]").findViewById(R.id.btn_approve).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Item No: 2"));
        clickButton(confirm, "Yes");
        waitFor(() -> !backend.received("ServiceTCA/postApprovedBacklog").isEmpty() && items.adapter.getItemCount() == 1);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTCA/postApprovedBacklog").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("BL-JIEP-0001", sent.get("NoBacklog").getAsString());
        assertEquals("2", sent.get("ItemNo").getAsString());
        assertEquals("RIM", sent.get("Component").getAsString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Approval Backlog Sukses."));
        // The approved item is no longer open.
        app.tca.adapter.BacklogAdapter before = items.adapter;
        items.loadBacklogs();
        waitFor(() -> items.adapter != before);
        assertEquals(1, items.adapter.getItemCount());
        assertFalse(rows(items.recyclerView).contains("[P2]"));
    }

    @Test
    public void anItemIsRejectedWithItsNotesOnceFromItsDetails() throws Exception {
        IxvoBexOpenBacklogTyreID items = openBacklogItems(openBacklog(), "BL-JIEP-0002");
        row(items.recyclerView, "SN-18002").findViewById(R.id.linear_row_tyre_bck_detail).performClick();
        Intent opened = shadowOf(items).getNextStartedActivity();
        IxvoBexOpenBacklogApproval detail = start(opened);
        assertEquals("Sidewall Cut", text(detail, R.id.tv_temuan));
        reject(detail, "Ban masih layak", 1);
        JsonObject body = JsonParser.parseString(backend.received("ServiceTCA/postRejectedBacklog").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("BL-JIEP-0002", body.get("NoBacklog").getAsString());
        assertEquals("1", body.get("ItemNo").getAsString());
        assertEquals("Ban masih layak", body.get("Notes").getAsString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Reject Backlog Sukses."));
        assertFalse(shown(detail, R.id.btn_reject));

        // The same item from a second, older copy of the screen: no longer open, so refused.
        IxvoBexOpenBacklogApproval stale = start(opened);
        reject(stale, "", 2);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Reject Backlog Gagal."));
        assertTrue(shown(stale, R.id.btn_reject));
    }

    /** Reject, the notes, Submit; waits for the sent-th rejection's answer. */
    private void reject(IxvoBexOpenBacklogApproval detail, String notes, int sent) throws Exception {
        detail.rejectButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_notes)).setText(notes);
        clickButton(dialog, "Submit");
        waitFor(() -> backend.received("ServiceTCA/postRejectedBacklog").size() == sent
                && ShadowDialog.getLatestDialog() != dialog && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Reject Backlog"));
    }

    /** Picks a spinner's item as a tap does: the selection event comes with the next layout (or is sent as it would be). */
    private static void select(Spinner spinner, int position, BooleanSupplier picked) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        if (!picked.getAsBoolean()) {
            spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), position, position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picked.getAsBoolean());
    }

    private static void clickButton(Dialog dialog, String label) {
        View found = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no button " + label, found);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        if (view instanceof android.widget.Button && label.contentEquals(((android.widget.Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void searchingADistrictWithoutUnitsUnderPressureKeepsTheScreen() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("district_tca", "AGCT");
        IxvoBexUnderPressure units = (IxvoBexUnderPressure) menuEntry("p10001", "Pama#2024", "TCA03");
        waitFor(() -> units.noDataLayout.getVisibility() == View.VISIBLE);
        units.searchView.setQuery("hd", false);
        assertEquals(View.VISIBLE, units.noDataLayout.getVisibility());
    }
}
