package com.calnovik.rapor_operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.rapor.vhms.ui.MorFragment;
import app.rapor.vhms.ui.RaporOperatorFragment;
import app.rapor.vhms.ui.VhmsHourlyFragment;

import backend.StandInBackend;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.activity.DetailVhmsActivity;
import com.calnovik.rapor_operator.activity.RankingOperator;
import com.calnovik.rapor_operator.activity.RankingOperatorDetail;
import com.calnovik.rapor_operator.activity.RaporOperatorIPO;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Rapor Operator as the home menu opens it (entry RPO01, RaporOperatorIPO): the operator's monthly
 * report (Prodty tab), the MOR tab, the VHMS hourly tab with a record's detail, and the ranking
 * with an operator's detail charts; each as the account's IPO access lets it see.
 */
@RunWith(RobolectricTestRunner.class)
public class RaporOperatorTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private void signIn(String user, String password) throws Exception {
        token = null;
        token = call("core.company.example/api/token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject().get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
    }

    private JsonElement call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** The home entry's tap (ModuleLauncher with the entry of the backend's home reply), the screen up with its master data. */
    private RaporOperatorIPO open() throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("core.company.example/api/ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("RPO01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("RPO01 is in the account's menu", entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.get("appl_name").getAsString(),
                entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        RaporOperatorIPO screen = follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await("the master data", () -> screen.loaded == 1 || screen.failedLayout.getVisibility() == View.VISIBLE);
        settle();
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One frame of the device clock: what is due runs, then the screen is laid out (a spinner tells
     * its first selection on its first layout, as on a phone, before a network answer arrives).
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Lets half a second of the device clock pass, frame by frame: the screen's layouts and what they report run. */
    private static void settle() {
        for (int i = 0; i < 30; i++) frame();
    }

    /** Waits until the month spinner has reported its selection (the month's title under the pickers). */
    private static void monthShown(RaporOperatorFragment prodty, int position) throws InterruptedException {
        String title = "Monthly (" + prodty.monthlySpinner.getItemAtPosition(position) + ")";
        await(title, () -> title.contentEquals(prodty.monthlyTitle.getText()));
    }

    /** Runs the main looper frame by frame until the condition holds (the backend's answers arrive on it), at most 60 s. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            frame();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return String.join(" | ", found);
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** A list's rows, laid out at a phone's size. */
    private static List<View> rows(View root, RecyclerView list) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    private static List<View> pickerRows(PopupWindow popup) {
        View content = popup.getContentView();
        return rows(content, content.findViewById(R.id.recyclerUser));
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> sent = backend.received(route);
        assertFalse(route + " was called", sent.isEmpty());
        return sent.get(sent.size() - 1);
    }

    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    private static String yesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    /** Prodty: a section head picks an operator of the district and gets the month's figures and days; the picker lists last month's operators. */
    @Test
    public void monthlyReportOfAPickedOperator() throws Exception {
        signIn("p10001", "Pama#2024");
        RaporOperatorIPO screen = open();
        assertEquals("Rapor Operator", screen.getSupportActionBar().getTitle());
        assertEquals(3, screen.tabLayout.getTabCount());
        assertEquals(token, last("ServiceIPO/GetMasterIPO").getHeader("Authorization"));
        RaporOperatorFragment prodty = screen.prodtyFragment;
        View tab = prodty.getView();
        assertEquals("JIEP", prodty.districtSpinner.getSelectedItem());
        assertEquals(2, prodty.districtSpinner.getCount());

        // submit without an operator: refused on the device
        prodty.submitButton.performClick();
        assertEquals("Pilih Operator Terlebih Dahulu", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("ServiceIPO/GetMonthlyDaily").isEmpty());

        // JIEP: the picker lists the master's operators (last month's, of the district shown)
        prodty.addOperatorButton.performClick();
        assertTrue(prodty.operatorPopup.isShowing());
        assertTrue(backend.received("ServiceIPO/GetOperatorPeriod").isEmpty());
        List<View> picker = pickerRows(prodty.operatorPopup);
        assertEquals(3, picker.size());
        assertEquals("Agus Salim | 60101 | GL - Dewi Anggraini", texts(picker.get(0)));
        picker.get(0).performClick();
        assertFalse(prodty.operatorPopup.isShowing());
        assertEquals("60101", text(tab, R.id.tv_nrp_opr));

        monthShown(prodty, 0);
        prodty.submitButton.performClick();
        await("the month", () -> shown(tab, R.id.linear_cv_monthly));
        RecordedRequest monthly = last("ServiceIPO/GetMonthlyDaily");
        assertEquals(month(0), monthly.getRequestUrl().queryParameter("period"));
        assertEquals("60101", monthly.getRequestUrl().queryParameter("user_opr"));
        assertEquals("99.0%", text(tab, R.id.tv_monthly_fpi));
        assertEquals("1.15", text(tab, R.id.tv_monthly_fpt));
        assertEquals("64.0", text(tab, R.id.tv_monthly_jkp));
        List<View> days = rows(tab, prodty.weeklyList);
        assertEquals(1, days.size());
        assertTrue(texts(days.get(0)), texts(days.get(0)).contains("FPT 1.15"));
        // this month's slip is not offered yet
        assertFalse(shown(tab, R.id.linear_download_slip));

        // the month before: two days, newest first, and the slip offered
        prodty.monthlySpinner.setSelection(1);
        settle();
        monthShown(prodty, 1);
        prodty.submitButton.performClick();
        await("the month before", () -> shown(tab, R.id.linear_cv_monthly) && prodty.dailyList.size() == 2);
        assertEquals(month(-1) + "04", prodty.dailyList.get(0).getINSENTIF_DATE());
        assertTrue(shown(tab, R.id.linear_download_slip));

        // another district: its operators are fetched (for a month other than the first, the code asks this month's)
        prodty.districtSpinner.setSelection(1);
        settle();
        prodty.addOperatorButton.performClick();
        await("the MTBU operators", () -> !backend.received("ServiceIPO/GetOperatorPeriod").isEmpty() && prodty.operatorPopup.isShowing());
        // none for this month in MTBU yet
        assertEquals(0, pickerRows(prodty.operatorPopup).size());
        RecordedRequest asked = last("ServiceIPO/GetOperatorPeriod");
        assertEquals(month(0), asked.getRequestUrl().queryParameter("period"));
        assertEquals("MTBU", asked.getRequestUrl().queryParameter("dstrct_code"));
    }

    /** An operator sees only their own figures: no picker, the month and the MOR load at once for their NRP. */
    @Test
    public void operatorSeesOwnReportAndMor() throws Exception {
        signIn("p60101", "Opr#60101");
        RaporOperatorIPO screen = open();
        RaporOperatorFragment prodty = screen.prodtyFragment;
        assertEquals(View.GONE, prodty.addOperatorButton.getVisibility());
        await("the own month's request", () -> backend.received("ServiceIPO/GetMonthlyDaily").size() == 1);
        // the spinner's first selection (reported on its first layout) hides the figures: the operator taps Submit
        settle();
        monthShown(prodty, 0);
        prodty.submitButton.performClick();
        await("the own month", () -> shown(prodty.getView(), R.id.linear_cv_monthly));
        assertEquals("60101", last("ServiceIPO/GetMonthlyDaily").getRequestUrl().queryParameter("user_opr"));
        assertEquals("Agus Salim", text(prodty.getView(), R.id.tv_nama_opr));
        assertEquals("GL - Dewi Anggraini", text(prodty.getView(), R.id.tv_nama_gl));

        MorFragment mor = screen.rankingFragment;
        await("the own MOR's request", () -> backend.received("ServiceIPO/GetMORAll").size() == 1);
        // as with the month: the year spinner's first selection hides the list, the operator taps Submit
        settle();
        mor.submitButton.performClick();
        await("the own MOR", () -> shown(mor.getView(), R.id.linear_mor));
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(year, last("ServiceIPO/GetMORAll").getRequestUrl().queryParameter("tahun"));
        List<View> periods = rows(mor.getView(), mor.morList);
        // this year's MOR periods of the operator (last month and the one before, when they fall in this year)
        int expected = (month(-1).startsWith(year) ? 1 : 0) + (month(-2).startsWith(year) ? 1 : 0);
        assertEquals(expected, periods.size());
        if (expected > 0) assertTrue(texts(periods.get(0)), texts(periods.get(0)).startsWith(month(-1) + " | MOR 3.6"));

        // the backend refuses another operator's month to an operator
        JsonElement refused = call("x/ServiceIPO/GetMonthlyDaily?period=" + month(-1) + "&user_opr=60102", null);
        assertEquals("Anda tidak memiliki akses ke operator ini.", refused.getAsJsonObject().get("Message").getAsString());
    }

    /** MOR: an operator of the district picked (the search narrows the picker), the year's MOR rows listed. */
    @Test
    public void morOfAPickedOperator() throws Exception {
        signIn("p10001", "Pama#2024");
        MorFragment mor = open().rankingFragment;
        mor.addOperatorButton.performClick();
        await("the MOR picker", () -> mor.popupWindow != null && mor.popupWindow.isShowing());
        assertEquals("JIEP", last("ServiceIPO/GetOperatorMOR").getRequestUrl().queryParameter("dstrct_code"));
        View popup = mor.popupWindow.getContentView();
        popup.findViewById(R.id.search).performClick();
        ((TextView) popup.findViewById(R.id.searchText)).setText("bambang");
        idle();
        List<View> picker = pickerRows(mor.popupWindow);
        assertEquals(1, picker.size());
        picker.get(0).performClick();
        assertEquals("60102", text(mor.getView(), R.id.tv_nrp_opr));
        mor.yearSpinner.setSelection(mor.yearList.indexOf(month(-1).substring(0, 4)));
        idle();
        mor.submitButton.performClick();
        await("the MOR rows", () -> shown(mor.getView(), R.id.linear_mor));
        assertEquals("60102", last("ServiceIPO/GetMORAll").getRequestUrl().queryParameter("nrp_opr"));
        List<View> periods = rows(mor.getView(), mor.morList);
        assertEquals(1, periods.size());
        assertTrue(texts(periods.get(0)), texts(periods.get(0)).contains("MOR 3.9"));
    }

    /** MOR: the session has ended when the picker asks for the district's operators: the wait closes and says so. */
    @Test
    public void morPickerAfterTheSessionEnded() throws Exception {
        signIn("p10001", "Pama#2024");
        MorFragment mor = open().rankingFragment;
        backend.endSessions();
        mor.addOperatorButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await("the refusal", () -> !backend.received("ServiceIPO/GetOperatorMOR").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Download Data Operator Gagal", ShadowToast.getTextOfLatestToast());
        assertTrue(mor.popupWindow == null || !mor.popupWindow.isShowing());
    }

    /** VHMS hourly: operator ALL, yesterday picked, the units of the day listed; a tap on an hour opens its hauler record. */
    @Test
    public void vhmsHoursAndARecordsDetail() throws Exception {
        signIn("p10001", "Pama#2024");
        RaporOperatorIPO screen = open();
        VhmsHourlyFragment vhms = screen.detailFragment;
        View tab = vhms.getView();
        vhms.buttonAdd.performClick();
        await("the VHMS picker", () -> vhms.userPopup != null && vhms.userPopup.isShowing());
        List<View> picker = pickerRows(vhms.userPopup);
        assertEquals("ALL | ALL | GL - ALL", texts(picker.get(0)));
        picker.get(0).performClick();

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        vhms.rltTanggal.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the day's units", () -> vhms.spnCNUnit.getAdapter() != null && vhms.spnCNUnit.getCount() == 4);
        RecordedRequest units = last("ServiceIPO/getCNUnit");
        assertEquals(yesterday(), units.getRequestUrl().queryParameter("tanggal"));
        assertEquals("ALL", units.getRequestUrl().queryParameter("nrp"));
        assertEquals("ALL", vhms.spnCNUnit.getItemAtPosition(0));

        vhms.btnSubmit.performClick();
        await("the hours", () -> vhms.listVHMS.size() == 3);
        assertEquals("ALL", last("ServiceIPO/getVHMS").getRequestUrl().queryParameter("equipno"));
        List<View> unitCards = rows(tab, vhms.rvVHMS);
        assertEquals("HD785-101 | 60101 - Agus Salim | Jam 7 | Loader PC2000-05 | HM 10234.5 | Ritasi 4.0 | Speed 24.5 | Loading 2.8 | "
                + "Jam 8 | Loader PC2000-05 | HM 10235.5 | Ritasi 5.0 | Speed 26.0 | Loading 2.5", texts(unitCards.get(0)));
        assertEquals("PC2000-05", vhms.listVHMS.get(2).getUnit());

        ViewGroup hours = unitCards.get(0).findViewById(R.id.lnr_vhms_hours);
        hours.getChildAt(1).performClick();
        DetailVhmsActivity detail = follow(shadowOf(screen).getNextStartedActivity());
        assertEquals("Detail VHMS", detail.getSupportActionBar().getTitle());
        assertEquals("HD785-101", detail.cnUnitView.getText().toString());
        assertEquals("60101 - Agus Salim", detail.operatorView.getText().toString());
        assertEquals("8", detail.timeView.getText().toString());
        assertEquals("93.0", detail.payloadView.getText().toString());
        assertEquals(View.GONE, detail.loadingTimeView.getVisibility());
    }

    /** VHMS hourly: a GL with one operator last month opens the picker (ALL, then that operator). */
    @Test
    public void vhmsPickerOfAGlWithOneOperator() throws Exception {
        signIn("p10003", "Shops#77");
        VhmsHourlyFragment vhms = open().detailFragment;
        vhms.buttonAdd.performClick();
        await("the VHMS picker", () -> vhms.userPopup != null && vhms.userPopup.isShowing());
        List<View> picker = pickerRows(vhms.userPopup);
        assertEquals(2, picker.size());
        assertEquals("ALL | ALL | GL - ALL", texts(picker.get(0)));
        assertEquals("Agus Salim | 60101 | GL - Dewi Anggraini", texts(picker.get(1)));
    }

    /** Ranking (the summary menu): yesterday's haulers in order of achievement; a tap opens the operator's daily charts. */
    @Test
    public void rankingAndAnOperatorsCharts() throws Exception {
        signIn("p10001", "Pama#2024");
        RaporOperatorIPO screen = open();
        shadowOf(screen).clickMenuItem(com.calnovik.onepama.R.id.summary);
        RankingOperator ranking = follow(shadowOf(screen).getNextStartedActivity());
        // both spinners report their first item: wait for both answers
        await("the ranking", () -> backend.received("ServiceIPO/GetRanking").size() >= 2 && ranking.ranking.size() == 2
                && ranking.progressLayout.getVisibility() == View.GONE);
        RecordedRequest asked = last("ServiceIPO/GetRanking");
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("dstrct_code"));
        assertEquals(yesterday(), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("1", asked.getRequestUrl().queryParameter("kategori"));
        List<View> ranked = rows(ranking.getWindow().getDecorView(), ranking.rankingList);
        assertEquals("1 | 60101 - Agus Salim | HD785-101 (PC2000-05) | 112.5%", texts(ranked.get(0)));
        assertEquals("2 | 60103 - Candra Kusuma | HD785-102 (PC2000-05) | 75.0%", texts(ranked.get(1)));

        ranked.get(0).performClick();
        RankingOperatorDetail detail = follow(shadowOf(ranking).getNextStartedActivity());
        await("the charts", () -> detail.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("60101", last("ServiceIPO/GetRankingDetail").getRequestUrl().queryParameter("nrp"));
        assertEquals("60101 - Agus Salim", detail.titleText.getText().toString());
        assertEquals("112.5%", detail.resultText.getText().toString());
        // one point a day of the month up to yesterday with records (the day before, when in this month)
        assertEquals(detail.chartList.size(), detail.chart1.getData().getEntryCount());
        assertEquals(112.5f, detail.chart1.getData().getDataSetByIndex(0).getEntries().get(detail.chartList.size() - 1).getY(), 0.01f);
        assertEquals(9f, detail.chart2.getData().getDataSetByIndex(0).getEntries().get(detail.chartList.size() - 1).getY(), 0.01f);

        // the loaders' ranking
        ranking.categorySpinner.setSelection(1);
        idle();
        await("the loaders", () -> ranking.ranking.size() == 1 && "60102".equals(ranking.ranking.get(0).getOpr_nrp()));
        assertEquals("2", last("ServiceIPO/GetRanking").getRequestUrl().queryParameter("kategori"));
    }

    /** Refusals: an account without IPO access gets the error code; a detail without records shows the backend's reason. */
    @Test
    public void refusedAccessAndEmptyDetail() throws Exception {
        signIn("p10002", "Welcome1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaporOperatorIPO.class).putExtra("header", "Rapor Operator");
        RaporOperatorIPO screen = follow(intent);
        await("the refusal", () -> screen.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Error Code: 403", screen.failedCode.getText().toString());
        assertEquals(View.GONE, screen.masterLayout.getVisibility());

        signIn("p10001", "Pama#2024");
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), RankingOperatorDetail.class)
                .putExtra("header", "Detail").putExtra("distrik", "MTBU").putExtra("periode", yesterday()).putExtra("chart", 1).putExtra("", "60101");
        RankingOperatorDetail detail = follow(detailIntent);
        await("the empty detail", () -> detail.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Data operator 60101 tidak ditemukan", detail.failedDesc.getText().toString());
    }
}
