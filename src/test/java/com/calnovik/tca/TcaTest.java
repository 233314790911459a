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
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexPressureCheck;
import com.calnovik.tca.activity.IxvoBexPressureLocalActivity;
import com.calnovik.tca.activity.IxvoBexUnderPressure;
import com.calnovik.tca.activity.IxvoBexUnderPressureDetail;
import com.calnovik.tca.activity.IxvoBexUnderPressureTakeUp;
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
 * the pending pressure checks sent from the device, and the rules (required fields, an HM below the unit's
 * last one, a user without a TCA profile).
 */
@RunWith(RobolectricTestRunner.class)
public class TcaTest {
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
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 10 s");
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
}
