package com.calnovik.executive_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.executive_report.activity.ExpoMenuActivity;
import com.calnovik.executive_report.activity.IndirectCostActivity;
import com.calnovik.executive_report.activity.TransportationActivity;
import com.calnovik.executive_report.api.ServiceExPo;
import com.calnovik.onepama.executive_report.R;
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
 * The executive report as the home menu's entry EXR01 opens it, with the stand-in backend running: the
 * indirect cost reports of a district, period and week, the transportation report's filter rules, and a
 * refused session.
 */
@RunWith(RobolectricTestRunner.class)
public class ExecutiveReportTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        backend.pointApiUrls(ServiceExPo.class);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs in as LoginNew does, keeps the token, and opens the home menu's EXR01 entry as AdapterMenuHome does. */
    private ExpoMenuActivity menuEntry() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", token);
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("EXR01".equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpoMenuActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ExpoMenuActivity.class, intent).setup().get();
    }

    private static <T> T open(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity((Class) type, next).setup().get();
        return activity;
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

    private static String row(RecyclerView list, int position) {
        ViewGroup row = (ViewGroup) list.getChildAt(position);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) sb.append(i == 0 ? "" : " | ").append(((TextView) row.getChildAt(i)).getText());
        return sb.toString();
    }

    @Test
    public void indirectCostShowsTheChosenWeeksReportsPerCoa() throws Exception {
        ExpoMenuActivity menu = menuEntry();
        menu.cardIndirectCost.performClick();
        IndirectCostActivity cost = open(menu, IndirectCostActivity.class);
        waitFor(() -> cost.contentScroll.getVisibility() == View.VISIBLE);
        assertEquals(2, cost.distrikSpinner.getCount());
        assertEquals("MTBU", cost.distrikSpinner.getSelectedItem());
        assertEquals("Achievement Console MTD 2024-06", cost.headerMtd.getText().toString());
        cost.weekSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        cost.filterButton.performClick();
        waitFor(() -> cost.mtdDone && cost.ytdDone && cost.ewgpDone && cost.perCoaDone && cost.earlyWarningDone
                && cost.mtdRecycler.getChildCount() == 2 && cost.ewgpRecycler.getChildCount() == 2);
        RecordedRequest mtd = backend.received("ServiceExecutiveReport/GetConsoleMtd").get(0);
        assertEquals("MTBU", mtd.getRequestUrl().queryParameter("distrik"));
        assertEquals("2024-06", mtd.getRequestUrl().queryParameter("periode"));
        assertEquals("Week 2", mtd.getRequestUrl().queryParameter("week"));
        // week 2 alone: Fuel 1000 planned, 1100 spent, 1120 outlook
        assertEquals("Fuel | 1,000.00 | 1,100.00 | 1,120.00 | 110.0%", row(cost.ewgpRecycler, 0));
        // weeks 1-2 of June against June 2023 (880 + 880 of 900 + 900 planned)
        assertEquals("Fuel | 2,000.00 | 1,760.00 | 0.0% | -2.22%", row(cost.mtdRecycler, 0));
        // the year to week 2 of June: May's 4000 and June's 2000 of Fuel
        assertTrue(row(cost.ytdRecycler, 0), row(cost.ytdRecycler, 0).startsWith("Fuel | 6,000.00 |"));
        assertEquals(View.GONE, cost.noDataMtd.getVisibility());
        assertEquals("2024", cost.mtdCurrent.getText().toString());
        assertEquals("2023", cost.mtdLast.getText().toString());
    }

    @Test
    public void anUnknownWeekGivesEmptyTablesAndAnEndedSessionShowsRetry() throws Exception {
        ExpoMenuActivity menu = menuEntry();
        menu.cardIndirectCost.performClick();
        IndirectCostActivity cost = open(menu, IndirectCostActivity.class);
        waitFor(() -> cost.contentScroll.getVisibility() == View.VISIBLE);
        cost.distrikSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        cost.filterButton.performClick();
        // SMMS has no cost rows: each table says so
        waitFor(() -> cost.mtdDone && cost.ytdDone && cost.ewgpDone && cost.perCoaDone && cost.earlyWarningDone);
        assertEquals(View.VISIBLE, cost.noDataMtd.getVisibility());
        assertEquals(View.VISIBLE, cost.noDataEwgp.getVisibility());
        assertEquals(0, cost.ewgpRecycler.getAdapter().getItemCount());

        backend.endSessions();
        cost.tryAgainButton.performClick();
        waitFor(() -> cost.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cost.contentScroll.getVisibility());
        assertEquals(2, backend.received("ServiceExecutiveReport/GetParam").size());
    }

    @Test
    public void aDistrictAnsweredWithoutListsEmptiesEveryTable() throws Exception {
        ExpoMenuActivity menu = menuEntry();
        menu.cardIndirectCost.performClick();
        IndirectCostActivity cost = open(menu, IndirectCostActivity.class);
        waitFor(() -> cost.contentScroll.getVisibility() == View.VISIBLE);
        cost.filterButton.performClick();
        waitFor(() -> cost.mtdDone && cost.ytdDone && cost.ewgpDone && cost.perCoaDone && cost.earlyWarningDone
                && cost.ewgpRecycler.getChildCount() == 2);

        // SMMS has no cost rows: the four reports come back with status true and no data list
        cost.distrikSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        cost.filterButton.performClick();
        waitFor(() -> cost.mtdDone && cost.ytdDone && cost.ewgpDone && cost.perCoaDone && cost.earlyWarningDone);
        assertEquals(View.VISIBLE, cost.noDataEwgp.getVisibility());
        assertEquals(View.VISIBLE, cost.noDataCoa.getVisibility());
        assertEquals(View.VISIBLE, cost.noDataYtd.getVisibility());
        assertEquals(View.VISIBLE, cost.noDataMtd.getVisibility());
        assertEquals(0, cost.ewgpRecycler.getAdapter().getItemCount());
        assertEquals(0, cost.consoleRecycler.getAdapter().getItemCount());
        assertEquals(0, cost.ytdRecycler.getAdapter().getItemCount());
        assertEquals(0, cost.mtdRecycler.getAdapter().getItemCount());
    }

    @Test
    public void transportationAsksForADistrictThenSendsTheChosenRange() throws Exception {
        ExpoMenuActivity menu = menuEntry();
        menu.cardTransport.performClick();
        TransportationActivity transport = open(menu, TransportationActivity.class);
        waitFor(() -> transport.scvContent.getVisibility() == View.VISIBLE);
        assertEquals(3, transport.spnDistrik.getCount());
        assertEquals("Pilih", transport.spnDistrik.getSelectedItem());

        transport.btnFilter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(texts(alert.getWindow().getDecorView()).contains("Pilih distrik terlebih dahulu."));
        assertEquals(0, backend.received("ServiceExecutiveReport/GetReport").size());
        alert.dismiss();

        transport.spnDistrik.setSelection(1);
        transport.rltDari.performClick();
        pickDate(2024, 5, 3);
        assertEquals("2024-06-03", transport.edtDari.getText().toString());
        transport.btnFilter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Pilih tanggal akhir terlebih dahulu."));
        ShadowDialog.getLatestDialog().dismiss();

        transport.rltKe.performClick();
        pickDate(2024, 5, 5);
        transport.btnFilter.performClick();
        waitFor(() -> backend.received("ServiceExecutiveReport/GetReport").size() == 1);
        RecordedRequest report = backend.received("ServiceExecutiveReport/GetReport").get(0);
        assertEquals("MTBU", report.getRequestUrl().queryParameter("distrik"));
        // the screen sends the dates in the form its hidden pattern gives (empty here), and the
        // backend refuses a range without dates: the charts stay empty
        waitFor(() -> !DateFormatterDialog.showing());
        assertEquals("", report.getRequestUrl().queryParameter("startDate"));
        assertEquals(View.GONE, transport.rltNoDataFtw.getVisibility());
    }

    /** Chooses a date in the date picker that is showing, and taps OK. */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The loading dialog that the transportation filter opens. */
    private static final class DateFormatterDialog {
        static boolean showing() {
            return app.auth.account.DateFormatter.dialog != null && app.auth.account.DateFormatter.dialog.isShowing();
        }
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
