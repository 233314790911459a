package com.calnovik.syvoro;

import static org.junit.Assert.assertEquals;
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

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.syvoro.R;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.syvoro.activity.FormInputTorriTiaActivity;
import com.calnovik.syvoro.activity.InputTorritiaActivity;
import com.calnovik.syvoro.activity.ReportTorritiaOrderActivity;
import com.calnovik.syvoro.activity.ReportTorritiaOrderDetailActivity;
import com.calnovik.syvoro.api.ServiceSyvoro;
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
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;
import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Pack meal order detail report (Syvoro) from the home menu's entry SYV01, with the stand-in backend
 * running: the day's orders of the caller's district, another day picked, a day without orders and a
 * date the service refuses; and from SYV02 the day's counts of a work location (Mess) and of a canteen (Kantin);
 * the TorriTia form (MSS24: the day's menus, another day's, the caller's orders) and menu (MSS25).
 */
@RunWith(RobolectricTestRunner.class)
public class SyvoroTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // the app keeps its client, built on this test's backend address, for the process's life
        ServiceSyvoro.retrofit = null;
    }

    /** Signs in as LoginNew does (token and district kept) and opens the home menu's entry as AdapterMenuHome does. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T menuEntry(String applId, String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("district", reply.get("district").getAsString());
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (applId.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (T) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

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

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Presses Filter and waits for the answer: a new list, the no-data view or a dialog. */
    private static void filter(ReportTorritiaOrderDetailActivity report) throws InterruptedException {
        RecyclerView.Adapter<?> before = report.dataRecycler.getAdapter();
        report.filterButton.performClick();
        waitFor(() -> report.progressLayout.getVisibility() == View.GONE
                && (report.dataRecycler.getAdapter() != before || report.noDataLayout.getVisibility() == View.VISIBLE
                || dialogText().contains("Info")));
    }

    private static String row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list.getChildAt(index));
    }

    @Test
    public void theDayOrdersOfTheDistrictAndAnotherDay() throws Exception {
        ReportTorritiaOrderDetailActivity report = menuEntry("SYV01", "p10001", "Pama#2024");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        assertEquals("JIEP", report.districtInput.getText().toString());
        assertEquals(day.format(today.getTime()), report.dateInput.getText().toString());

        filter(report);
        assertEquals(2, report.adapter.getItemCount());
        assertEquals("tanggal=" + day.format(today.getTime()),
                backend.received("ServiceSyvoro/getListDetailSyvoro").get(0).getRequestUrl().query());
        String first = row(report.dataRecycler, 0);
        assertTrue(first, first.contains("[10001]") && first.contains("[Andi Saputra]") && first.contains("[PLANT]")
                && first.contains("[1-Mess]") && first.contains("[1-Office/Tambang]") && first.contains("[0-null]"));
        String second = row(report.dataRecycler, 1);
        assertTrue(second, second.contains("[Rahmat Hidayat]") && second.contains("[0-null]") && second.contains("[1-Mess]")
                && second.contains("[1-Office/Tambang]") && second.contains("[Shift 2]"));

        // yesterday, picked in the date dialog
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        report.datePickLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day.format(yesterday.getTime()), report.dateInput.getText().toString());
        filter(report);
        assertEquals(1, report.adapter.getItemCount());
        String only = row(report.dataRecycler, 0);
        assertTrue(only, only.contains("[Dewi Anggraini]") && only.contains(day.format(yesterday.getTime())));
    }

    @Test
    public void aDayWithoutOrdersAndARefusedDate() throws Exception {
        ReportTorritiaOrderDetailActivity report = menuEntry("SYV01", "p10002", "Welcome1");
        report.dateInput.setText("2020-01-01");
        filter(report);
        assertEquals(View.VISIBLE, report.noDataLayout.getVisibility());
        assertEquals(View.GONE, report.dataRecycler.getVisibility());

        report.dateInput.setText("05/03/2024");
        filter(report);
        assertTrue(dialogText(), dialogText().contains("Format tanggal salah"));
    }

    @Test
    public void theCountsOfAWorkLocationAndOfACanteen() throws Exception {
        ReportTorritiaOrderActivity report = menuEntry("SYV02", "p10001", "Pama#2024");
        waitFor(() -> report.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, report.locationSpinner.getCount());
        assertEquals("Mess Jiep", report.locationSpinner.getItemAtPosition(0));
        report.filterButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pilih jenis dan lokasi"));
        assertEquals(0, backend.received("ServicePackd/getPackdByAreaUpdate1").size());

        report.mealSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter<?> none = report.dataRecycler.getAdapter();
        report.filterButton.performClick();
        waitFor(() -> report.dataRecycler.getAdapter() != none);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        assertEquals("tanggal=" + today + "&lokasi=Mess%20Jiep&jenis=Mess",
                backend.received("ServicePackd/getPackdByAreaUpdate1").get(0).getRequestUrl().encodedQuery());
        String mess = row(report.dataRecycler, 0);
        assertTrue(mess, mess.contains("[" + today + "][LOC1][Mess Jiep]") && mess.contains("[Siang awal][24]")
                && mess.contains("[Change shift][7]") && mess.contains("[Malam tengah][11]"));

        report.mealSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kantin Teko 1", report.locationSpinner.getItemAtPosition(0));
        report.locationSpinner.setSelection(1);
        RecyclerView.Adapter<?> messList = report.dataRecycler.getAdapter();
        report.filterButton.performClick();
        waitFor(() -> report.dataRecycler.getAdapter() != messList);
        String kantin = row(report.dataRecycler, 0);
        assertTrue(kantin, kantin.contains("[Kantin Teko 2]") && kantin.contains("[Breakfast][18]")
                && kantin.contains("[Lunch][26]") && kantin.contains("[Dinner][12]"));

        // an ended session's error answer is told, not dropped
        backend.endSessions();
        report.filterButton.performClick();
        waitFor(() -> dialogText().contains("401"));
    }

    @Test
    public void theFormShowsTheDayMenusAnotherDayAndTheCallerOrders() throws Exception {
        FormInputTorriTiaActivity form = menuEntry("MSS24", "p10001", "Pama#2024");
        waitFor(() -> form.messBreakfastText.length() > 0 && form.progressListLayout.getVisibility() == View.GONE);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        assertEquals("tanggal=" + day.format(today.getTime()),
                backend.received("ServiceSyvoro/getListMeal").get(0).getRequestUrl().query());
        assertEquals("Nasi Uduk|Roti Isi|Ayam Bakar|Nasi Box Rendang|Sop Iga|Menu belum tersedia",
                form.messBreakfastText.getText() + "|" + form.officeBreakfastText.getText() + "|" + form.messLunchText.getText() + "|"
                        + form.officeLunchText.getText() + "|" + form.messDinnerText.getText() + "|" + form.officeDinnerText.getText());
        assertEquals(2, form.listAdapter.getItemCount());
        String latest = row(form.listRecyclerView, 0);
        assertTrue(latest, latest.contains("[" + day.format(today.getTime()) + "]") && latest.contains("[S2]")
                && latest.contains("[Mess Jiep]") && latest.contains("[Kantin Teko 2]") && latest.contains("[-]"));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        form.datePickLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received("ServiceSyvoro/getListMeal").size() == 2 && form.messBreakfastText.getText().toString().equals("Bubur Ayam"));
        assertEquals("Menu belum tersedia", form.officeBreakfastText.getText().toString());
        assertEquals("Ikan Bakar", form.messLunchText.getText().toString());
        assertEquals("Menu belum tersedia", form.messDinnerText.getText().toString());
    }

    @Test
    public void noOrdersShowTheNoDataViewAndTheMenuRefusesADate() throws Exception {
        FormInputTorriTiaActivity form = menuEntry("MSS24", "p10002", "Welcome1");
        waitFor(() -> form.progressListLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, form.noDataLayout.getVisibility());
        assertEquals(View.GONE, form.listRecyclerView.getVisibility());

        InputTorritiaActivity menu = menuEntry("MSS25", "p10002", "Welcome1");
        waitFor(() -> menu.messBreakfastText.length() > 0);
        assertEquals("Sop Iga", menu.messDinnerText.getText().toString());
        assertEquals("Roti Isi", menu.officeBreakfastText.getText().toString());
        menu.dateInput.setText("05/03/2024");
        InputTorritiaActivity.loadMenu(menu);
        waitFor(() -> dialogText().contains("Format tanggal salah"));
    }
}
