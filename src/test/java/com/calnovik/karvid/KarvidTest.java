package com.calnovik.karvid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.karvid.activity.KarvidCheckin;
import com.calnovik.karvid.activity.KarvidCheckout;
import com.calnovik.karvid.activity.KarvidCheckoutDetail;
import com.calnovik.karvid.activity.KarvidMenu;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.karvid.R;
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
 * Karantina Covid-19 from the home menu's entries KRV01-KRV03, with the stand-in backend running: the
 * locations' occupancy, a check-in through the form, a location's list and a checkout, and the rules
 * (required fields, a full location, a checkout dated before its check-in).
 */
@RunWith(RobolectricTestRunner.class)
public class KarvidTest {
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

    /** Signs in as LoginNew does (token, nrp, pid_user kept) and opens the home menu's entry as AdapterMenuHome does. */
    private Activity menuEntry(String id) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "p10001");
        prefs.putString2("pid_user", "USR-10001");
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

    private static <T extends Activity> T follow(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000; // a loaded 2-core machine may take more than 10 s
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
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

    /** Taps the confirm button of the sweet-alert dialog that is showing. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String form(RecordedRequest request, String key) throws Exception {
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            if (java.net.URLDecoder.decode(kv[0], "UTF-8").equals(key)) return java.net.URLDecoder.decode(kv[1], "UTF-8");
        }
        return null;
    }

    /** Fills the check-in form for an employee picked from its list, at a location, and submits it confirmed. */
    private static void checkIn(KarvidCheckin form, int employee, String location) {
        form.pickNrpLayout.performClick();
        RecyclerView employees = form.popupWindow_te.getContentView().findViewById(R.id.rv_gl);
        employees.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        employees.layout(0, 0, 1080, 1920);
        employees.getChildAt(employee).performClick();
        assertFalse(form.popupWindow_te.isShowing());
        for (int i = 0; i < form.locationSpinner.getCount(); i++) if (form.locationSpinner.getItemAtPosition(i).equals(location)) form.locationSpinner.setSelection(i);
        form.roomNumberField.setText("A-02");
        form.statusSpinner.setSelection(2);
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
    }

    @Test
    public void theMenuShowsOccupancyAndACheckinFillsALocation() throws Exception {
        KarvidMenu menu = (KarvidMenu) menuEntry("KRV01");
        waitFor(() -> menu.lokasiList.getVisibility() == View.VISIBLE && menu.lokasiList.getAdapter().getItemCount() == 2 && menu.lokasiList.getChildCount() > 0);
        View jiep = menu.lokasiList.getChildAt(0);
        assertEquals("JIEP", text(jiep, R.id.tv_karvid_distrik));
        ViewGroup locations = jiep.findViewById(R.id.lnr_karvid_lokasi);
        assertEquals("Mess A Blok 1", text(locations.getChildAt(0), R.id.tv_karvid_lokasi));
        assertEquals("Kapasitas 2 | Terisi 1 | Kosong 1", text(locations.getChildAt(0), R.id.tv_karvid_kapasitas));
        menu.searchField.setText("wisma");
        waitFor(() -> menu.lokasiList.getAdapter().getItemCount() == 1);

        menu.addButton.performClick();
        assertTrue(menu.isFinishing());
        KarvidCheckin form = follow(menu);
        waitFor(() -> form.rlt.getVisibility() == View.VISIBLE && form.locationSpinner.getCount() == 4);
        checkIn(form, 1, "Mess A Blok 1");
        waitFor(() -> dialogText().contains("Data Karantina berhasil disimpan"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertKarantinaNew").get(0);
        assertEquals("30012", form(sent, "nrp"));
        assertEquals("Sari Wulandari", form(sent, "nama"));
        assertEquals("HRGA", form(sent, "departemen"));
        assertEquals("Mess A Blok 1", form(sent, "pid_lokasi"));
        assertEquals("Non Reaktif", form(sent, "status_checl"));
        assertEquals("p10001", form(sent, "checkin_by"));
        confirm();
        assertTrue(form.isFinishing());

        // back on the menu the location is full, and its list holds both employees
        KarvidMenu again = follow(form);
        waitFor(() -> again.lokasiList.getVisibility() == View.VISIBLE && again.lokasiList.getChildCount() > 0);
        ViewGroup mess = again.lokasiList.getChildAt(0).findViewById(R.id.lnr_karvid_lokasi);
        assertEquals("Kapasitas 2 | Terisi 2 | Kosong 0", text(mess.getChildAt(0), R.id.tv_karvid_kapasitas));
        mess.getChildAt(0).performClick();
        KarvidCheckout list = follow(again);
        waitFor(() -> list.checkoutList.getVisibility() == View.VISIBLE && list.checkoutList.getChildCount() > 0);
        assertEquals(2, list.checkoutList.getAdapter().getItemCount());
        assertEquals("30012 / Sari Wulandari", text(list.checkoutList.getChildAt(0), R.id.txt_nama));
        assertEquals("Non Reaktif", text(list.checkoutList.getChildAt(0), R.id.txt_status));
    }

    @Test
    public void anExpiredSessionShowsTheMenusRetryPanel() throws Exception {
        KarvidMenu menu = (KarvidMenu) menuEntry("KRV01");
        waitFor(() -> menu.lokasiList.getVisibility() == View.VISIBLE);
        backend.endSessions();
        menu.loadData();
        waitFor(() -> menu.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, menu.progressLayout.getVisibility());
    }

    @Test
    public void aLocationsListOpensTheCheckoutWhichClosesTheCheckin() throws Exception {
        KarvidCheckout list = (KarvidCheckout) menuEntry("KRV02");
        waitFor(() -> list.checkoutList.getVisibility() == View.VISIBLE && list.checkoutList.getChildCount() == 1);
        assertEquals("30011 / Rudi Hermawan", text(list.checkoutList.getChildAt(0), R.id.txt_nama));
        assertEquals("2024-06-01", text(list.checkoutList.getChildAt(0), R.id.txt_tgl_ci));
        list.checkoutList.getChildAt(0).findViewById(R.id.lnr_master).performClick();
        KarvidCheckoutDetail detail = follow(list);
        assertEquals("CI-001", detail.pidText.getText().toString());
        assertEquals("Mess A Blok 1", detail.lokasiInput.getText().toString());
        // onCreate and onResume both ask for the status list, and each answer sets a new spinner adapter
        // (its selection back to the placeholder): the second answer is let in before a status is picked
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE
                && backend.received("ServiceTangrat/getStatusRapid").size() >= 2);
        for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        detail.statusCheckoutSpinner.setSelection(2);
        detail.updateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> dialogText().contains("Checkout berhasil disimpan"));
        RecordedRequest sent = backend.received("ServiceTangrat/updateCheckOut").get(0);
        assertEquals("CI-001", form(sent, "pid"));
        assertEquals("Non Reaktif", form(sent, "status_checl_out"));
        confirm();
        assertTrue(detail.isFinishing());
        list.loadDetails();
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCheckoutFormHidesItsProgressOnceTheStatusesLoad() throws Exception {
        KarvidCheckoutDetail detail = (KarvidCheckoutDetail) menuEntry("KRV03");
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.progressLayout.getVisibility());
    }

    @Test
    public void requiredFieldsAFullLocationAndAnEarlyCheckoutAreRefused() throws Exception {
        KarvidMenu menu = (KarvidMenu) menuEntry("KRV01");
        menu.addButton.performClick();
        KarvidCheckin form = follow(menu);
        waitFor(() -> form.rlt.getVisibility() == View.VISIBLE && form.locationSpinner.getCount() == 4);
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("Pilih Nrp"));
        ShadowDialog.getLatestDialog().dismiss();

        checkIn(form, 1, "Mess A Blok 1");
        waitFor(() -> dialogText().contains("berhasil"));
        ShadowDialog.getLatestDialog().dismiss();
        // Mess A Blok 1 holds two: the next employee is refused
        checkIn(form, 2, "Mess A Blok 1");
        waitFor(() -> dialogText().contains("Lokasi karantina sudah penuh"));
        ShadowDialog.getLatestDialog().dismiss();

        // KRV03: Rudi's checkout dated before his check-in (2024-06-01)
        KarvidCheckoutDetail detail = (KarvidCheckoutDetail) menuEntry("KRV03");
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Rudi Hermawan", detail.namaInput.getText().toString());
        detail.pickDateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 4, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-05-30", detail.checkoutDateInput.getText().toString());
        detail.updateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("Pilih Status Checkout"));
        ShadowDialog.getLatestDialog().dismiss();
        detail.statusCheckoutSpinner.setSelection(1);
        detail.updateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> dialogText().contains("Tanggal checkout sebelum tanggal checkin"));
        assertFalse(detail.isFinishing());
    }
}
