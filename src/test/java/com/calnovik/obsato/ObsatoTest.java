package com.calnovik.obsato;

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

import com.calnovik.obsato.activity.ObsaToInputDate;
import com.calnovik.obsato.activity.ObsaToSummary;
import com.calnovik.obsato.activity.ObsaToView;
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

/**
 * Loading observation (ObsaTo) from the home menu's entry OBS01 (loader EX2007), with the stand-in backend
 * running: a period and a payload class chosen, the loader's loads of that class listed; the dates the form
 * asks for, a class without loads and an ended session. OBS02: the summary's charts of a period.
 */
@RunWith(RobolectricTestRunner.class)
public class ObsatoTest {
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
    private <T extends Activity> T menuEntry(String id) throws Exception {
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
        for (tbl_menu_home m : home.getMenu()) if (id.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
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

    /** Taps the field's picker and sets the day in the date dialog. */
    private static void pick(View picker, int year, int month, int day) {
        picker.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the payload class, presses Create and opens the screen it starts. */
    private static ObsaToView create(ObsaToInputDate form, int jenis) throws Exception {
        form.jenisSpinner.setSelection(jenis);
        shadowOf(Looper.getMainLooper()).idle();
        form.createButton.performClick();
        return start(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theLoadsOfAPayloadClassInAPeriod() throws Exception {
        ObsaToInputDate form = menuEntry("OBS01");
        assertEquals("EX2007", form.loaderTextView.getText().toString());
        pick(form.pickStartDate, 2024, 5, 3);
        pick(form.pickEndDate, 2024, 5, 5);
        assertEquals("03/06/2024", form.startDateEdit.getText().toString());
        assertEquals("05/06/2024", form.endDateEdit.getText().toString());

        ObsaToView view = create(form, 1);
        assertEquals("STANDARTLOAD", view.jenis);
        waitFor(() -> view.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("loader=EX2007&awal=20240603&akhir=20240605&jenis=STANDARTLOAD",
                backend.received("ServiceObsaTo/GetListHauling").get(0).getRequestUrl().query());
        assertEquals("03/06/2024 - 05/06/2024", view.periodeText.getText().toString());
        assertEquals("2 load, 186.4 ton", view.totalText.getText().toString());
        view.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(2, view.recyclerView.getChildCount());
        assertEquals("[03/06/2024 07:12][HD7811][92.4 ton]", texts(view.recyclerView.getChildAt(0)));
        assertEquals("[05/06/2024 09:40][HD7820][94.0 ton]", texts(view.recyclerView.getChildAt(1)));
    }

    @Test
    public void theDatesAskedForAClassWithoutLoadsAndAnEndedSession() throws Exception {
        ObsaToInputDate form = menuEntry("OBS01");
        form.createButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please enter Tanggal Awal"));
        form.pickEndDate.performClick();
        assertTrue(dialogText(), dialogText().contains("Please enter Tanggal Mulai"));
        pick(form.pickStartDate, 2024, 5, 10);
        form.createButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please enter Tanggal Akhir"));
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        pick(form.pickEndDate, 2024, 5, 30);
        ObsaToView none = create(form, 3);
        waitFor(() -> none.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.noDataLayout.getVisibility());
        assertEquals("0 load, 0.0 ton", none.totalText.getText().toString());

        backend.endSessions();
        ObsaToView ended = create(form, 0);
        waitFor(() -> ended.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ended.masterLayout.getVisibility());
    }

    private static String bars(com.github.mikephil.charting.charts.BarChart chart) {
        StringBuilder sb = new StringBuilder();
        com.github.mikephil.charting.data.BarDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            sb.append(chart.getXAxis().getValueFormatter().getFormattedValue(i)).append('=').append(set.getEntries().get(i).getY()).append(' ');
        }
        return set.getLabel() + ": " + sb.toString().trim();
    }

    @Test
    public void theSummaryChartsOfAPeriod() throws Exception {
        ObsaToSummary summary = menuEntry("OBS02");
        pick(summary.pickStartDate, 2024, 5, 3);
        pick(summary.pickEndDate, 2024, 5, 5);
        summary.showButton.performClick();
        waitFor(() -> summary.chart.getData() != null && summary.missOperationChart.getData() != null);
        assertEquals("awal=20240603&akhir=20240605", backend.received("ServiceObsaTo/GetSummaryPassing").get(0).getRequestUrl().query());
        assertEquals("Average Passing Time: EX2007=44.25 EX2010=35.0", bars(summary.chart));
        assertEquals("Miss Operation: EX2007=1.0 EX2010=2.0", bars(summary.missOperationChart));
    }

    @Test
    public void theSummaryAsksForBothDaysAndSaysWhenAPeriodHasNoData() throws Exception {
        ObsaToSummary summary = menuEntry("OBS02");
        summary.showButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please enter Tanggal Mulai"));
        pick(summary.pickStartDate, 2024, 6, 1);
        summary.showButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please enter Tanggal Akhir"));
        pick(summary.pickEndDate, 2024, 6, 2);
        summary.showButton.performClick();
        waitFor(() -> backend.received("ServiceObsaTo/GetSummaryMissOprt").size() == 1 && dialogText().contains("Tidak Ada data"));
        assertEquals(null, summary.chart.getData());
    }
}
