package com.calnovik.digitalpump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.digitalpump.activity.DetailP2HPompaActivity;
import com.calnovik.digitalpump.activity.DetailValidasiTimesheetPompaActivity;
import com.calnovik.digitalpump.activity.ManualFlowMeterActivity;
import com.calnovik.digitalpump.activity.ManualFlowMeterDetailActivity;
import com.calnovik.digitalpump.activity.ManualWaterLevelActivity;
import com.calnovik.digitalpump.activity.ManualWaterLevelDetailActivity;
import com.calnovik.digitalpump.activity.ReviewP2HPompaDailyActivity;
import com.calnovik.digitalpump.activity.ReviewP2HPompaMonthlyActivity;
import com.calnovik.digitalpump.activity.ReviewP2HPompaShiftlyActivity;
import com.calnovik.digitalpump.activity.ReviewTimesheetPompaActivity;
import com.calnovik.digitalpump.activity.ValidasiTimesheetPompaActivity;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.reids.activity.ReIDSHome;
import com.calnovik.reids.activity.ReIDSHomeP2H;
import com.calnovik.reids.activity.ReIDSHomeP2HReview;
import com.calnovik.reids.activity.ReIDSHomeTimesheet;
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
import java.util.Date;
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
 * The digital pump's manual readings, signed in as p10001 (JIEP) with the stand-in backend running:
 * the flow meters and the sumps as the home menu opens them (DPM01, DPM02: read only, the menu hands
 * no input right), a flow meter's readings and a sump's water level entered as the dewatering home
 * screen opens them (its intent with the input right), the pumps' timesheets to review (DPM03) and to
 * validate (DPM04), a timesheet validated from its row, and the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalpumpTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = JsonParser.parseString(post("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}")).getAsJsonObject();
        token = reply.get("token").getAsString();
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("district", reply.get("district").getAsString());
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", "p10001").putString("district", reply.get("district").getAsString()).commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** DPM01: the district's flow meters of today's shift 1, read only; a row opens its readings without a submit. */
    @Test
    public void menuEntryListsTheFlowMetersOfTheDayAndShift() throws Exception {
        ManualFlowMeterActivity list = (ManualFlowMeterActivity) openMenuEntry("DPM01");
        assertEquals("Manual Flow Meter", list.getSupportActionBar().getTitle());
        RecyclerView rows = loaded(list.flowMeterList);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(0)).startsWith("FM-0101|Pit 3 - SUMP S1|WP-1101|JIEP|0.0|0.0|0.00|0.00|450|"));
        RecordedRequest asked = last("ServiceDigitalPump/GetFlowMeter");
        assertEquals(today(), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("district"));
        assertEquals(token, asked.getHeader("Authorization"));

        rows.getChildAt(0).findViewById(R.id.card_view).performClick();
        ManualFlowMeterDetailActivity detail = (ManualFlowMeterDetailActivity) follow(list);
        assertEquals(View.GONE, detail.submitLayout.getVisibility());
        assertTrue(!detail.debit1Field.isEnabled());
    }

    /** The flow meter readings entered (input right from the dewatering home): InsertFlowMeter stores them, the list shows them stamped. */
    @Test
    public void flowMeterReadingsAreEnteredAndListed() throws Exception {
        ManualFlowMeterActivity list = Robolectric.buildActivity(ManualFlowMeterActivity.class, dewateringIntent(ManualFlowMeterActivity.class, "blInputManualFlowMeter")).setup().get();
        RecyclerView rows = loaded(list.flowMeterList);
        rows.getChildAt(1).findViewById(R.id.card_view).performClick();
        ManualFlowMeterDetailActivity detail = (ManualFlowMeterDetailActivity) follow(list);
        assertEquals(View.VISIBLE, detail.submitLayout.getVisibility());
        detail.debit1Field.setText("410.5");
        detail.sg1Field.setText("1.05");
        detail.debit1Edit.setText("398");
        detail.sg1Edit.setText("1.07");
        detail.submitButton.performClick();
        dialogClick("Ya");
        waitFor(() -> !backend.received("ServiceDigitalPump/InsertFlowMeter").isEmpty() && dialogTexts().contains("tersimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceDigitalPump/InsertFlowMeter").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("FM-J02", sent.get("pid").getAsString());
        assertEquals("410.5", sent.get("debit_1").getAsString());
        assertEquals("1", sent.get("shift").getAsString());
        dialogClick("OK");
        assertTrue(detail.isFinishing());

        list.loadFlowMeters();
        RecyclerView again = loaded(list.flowMeterList);
        String row = texts(again.getChildAt(1));
        assertTrue(row, row.startsWith("FM-0102|Pit 3 - SUMP S2|WP-1102|JIEP|410.5|398|1.05|1.07|300|"));
        assertTrue(row, row.endsWith("|p10001|p10001|Close|"));
    }

    /** A card reused for another row (a scroll): the open flow meter shown on the closed one's card shows neither its Close status nor its stamps. */
    @Test
    public void aReusedFlowMeterCardShowsOnlyItsOwnRow() throws Exception {
        ManualFlowMeterActivity list = Robolectric.buildActivity(ManualFlowMeterActivity.class, dewateringIntent(ManualFlowMeterActivity.class, "blInputManualFlowMeter")).setup().get();
        loaded(list.flowMeterList);
        String shift = last("ServiceDigitalPump/GetFlowMeter").getRequestUrl().queryParameter("shift");
        post("site.company.example/api/ServiceDigitalPump/InsertFlowMeter", "{\"pid\":\"FM-J02\",\"tanggal\":\"" + today() + "\",\"shift\":\"" + shift
                + "\",\"debit_1\":\"410.5\",\"sg_1\":\"1.05\",\"debit_2\":\"398\",\"sg_2\":\"1.07\"}");
        RecyclerView rows = reload(list);
        loaded(rows);
        RecyclerView.ViewHolder closedCard = rows.findViewHolderForAdapterPosition(1);
        assertTrue(texts(closedCard.itemView), texts(closedCard.itemView).endsWith("|p10001|p10001|Close|"));
        rows.getAdapter().onBindViewHolder(closedCard, 0);
        assertEquals(texts(rows.findViewHolderForAdapterPosition(0).itemView), texts(closedCard.itemView));
    }

    /** DPM02 lists the sumps; with the input right a sump's new water level reaches UpdateWaterLevel and shows in the list. */
    @Test
    public void waterLevelIsListedAndUpdated() throws Exception {
        ManualWaterLevelActivity menu = (ManualWaterLevelActivity) openMenuEntry("DPM02");
        RecyclerView sumps = loaded(menu.recyclerView);
        String first = texts(sumps.getChildAt(0));
        assertTrue(first, first.startsWith("WL-0101|Pit 3 - SUMP S1|-42.5|JIEP|2024-05-0") && first.endsWith("|p10001|"));

        ManualWaterLevelActivity list = Robolectric.buildActivity(ManualWaterLevelActivity.class, dewateringIntent(ManualWaterLevelActivity.class, "blInputManualWaterLevel")).setup().get();
        loaded(list.recyclerView).getChildAt(1).findViewById(R.id.card_view).performClick();
        ManualWaterLevelDetailActivity detail = (ManualWaterLevelDetailActivity) follow(list);
        EditText elevation = detail.findViewById(R.id.edt_elevasi);
        assertEquals("-38.0", elevation.getText().toString());
        elevation.setText("-36.75");
        detail.findViewById(R.id.btn_update).performClick();
        dialogClick("Ya");
        waitFor(() -> dialogTexts().contains("tersimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceDigitalPump/UpdateWaterLevel").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("WL-J02", sent.get("pid").getAsString());
        assertEquals("p10001", sent.get("created_by").getAsString());

        list.loadWaterLevels();
        String row = texts(loaded(list.recyclerView).getChildAt(1));
        assertTrue(row, row.startsWith("WL-0102|Pit 3 - SUMP S2|-36.75|JIEP|") && !row.contains("2024-05-0"));
    }

    /** DPM03: the district's crews come from the backend; the first crew's shift timesheets of today are listed. */
    @Test
    public void reviewListsTheTimesheetsOfTheDayAndCrew() throws Exception {
        ReviewTimesheetPompaActivity review = (ReviewTimesheetPompaActivity) openMenuEntry("DPM03");
        RecyclerView rows = loaded(review.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(0)), texts(rows.getChildAt(0)).startsWith("WP-1101|JIEP|Pit 3 - S1|Booster|"));
        RecordedRequest asked = last("ServiceDigitalPump/GetTimesheetPompaShiftlyGalrito");
        assertEquals("A", asked.getRequestUrl().queryParameter("shift_galrito"));
        assertEquals("1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals(today(), asked.getRequestUrl().queryParameter("tanggal"));
    }

    /** DPM04: only the timesheets sent to the GL and not yet validated wait for validation. */
    @Test
    public void validationListsTheTimesheetsSentAndNotValidated() throws Exception {
        ValidasiTimesheetPompaActivity validation = (ValidasiTimesheetPompaActivity) openMenuEntry("DPM04");
        RecyclerView rows = loaded(validation.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        String row = texts(rows.getChildAt(0));
        assertTrue(row, row.startsWith("WP-1101|JIEP|Pit 3 - S1|Booster|10001|") && row.endsWith(today() + " - Shift 1|"));
        assertEquals("JIEP", last("ServiceDigitalPump/GetTimesheetPompaNeedValidate").getRequestUrl().queryParameter("district"));
    }

    /** A search still in the box filters the list a refresh brings: no row matches, so none shows. */
    @Test
    public void aRefreshKeepsTheValidationSearchApplied() throws Exception {
        ValidasiTimesheetPompaActivity validation = (ValidasiTimesheetPompaActivity) openMenuEntry("DPM04");
        loaded(validation.recyclerView);
        // Each of the two district answers may load the list, so the first loads are over before the refresh is counted.
        settled();
        int asked = backend.received("ServiceDigitalPump/GetTimesheetPompaNeedValidate").size();
        validation.editSearch.setText("WP-9999");
        validation.loadTimesheets();
        waitFor(() -> backend.received("ServiceDigitalPump/GetTimesheetPompaNeedValidate").size() == asked + 1);
        settled();
        waitFor(() -> "0/1".contentEquals(validation.textCount.getText()));
        assertEquals(View.VISIBLE, validation.layoutNoData.getVisibility());
    }

    /**
     * DPM04, a row tapped: the detail lists the timesheet's standby row and its total (WH input 12 - 1);
     * validated with the HM as sent, ValidateTimesheetPompa stores it and the timesheet leaves the list.
     */
    @Test
    public void timesheetIsValidatedFromTheListAndLeavesIt() throws Exception {
        ValidasiTimesheetPompaActivity validation = (ValidasiTimesheetPompaActivity) openMenuEntry("DPM04");
        DetailValidasiTimesheetPompaActivity detail = openFirstRow(validation);
        String row = texts(loaded(detail.timesheetDetailList).getChildAt(0));
        assertTrue(row, row.startsWith(today() + " 10:00:00 - " + today() + " 11:00:00|S02 • Standby Sump Kering|Air sump di bawah level hisap|1|"));
        assertEquals("11.0", detail.whInputField.getText().toString());
        assertEquals(View.GONE, detail.addStandbyLayout.getVisibility());
        RecordedRequest asked = last("ServiceDigitalPump/GetTimesheetPompaDetailNew");
        assertEquals("WP-1101", asked.getRequestUrl().queryParameter("cn_unit"));
        assertEquals(today(), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("A", asked.getRequestUrl().queryParameter("shiftGalrito"));

        detail.validationRemarksInput.setText("Sesuai");
        detail.submitButton.performClick();
        dialogClick("Ya");
        waitFor(() -> dialogTexts().contains("tervalidasi"));
        JsonObject sent = JsonParser.parseString(last("ServiceDigitalPump/ValidateTimesheetPompa").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("TS-J01", sent.get("pid").getAsString());
        assertEquals("1211", sent.get("hm_akhir").getAsString());
        assertEquals("Sesuai", sent.get("validation_remarks").getAsString());
        dialogClick("OK");
        assertTrue(detail.isFinishing());

        validation.loadTimesheets();
        waitFor(() -> validation.layoutNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, validation.recyclerView.getAdapter().getItemCount());
    }

    // ---- the rules ----

    /** A reading left empty is marked required and nothing is sent; a reading that is no number is refused by the backend and the form stays. */
    @Test
    public void emptyOrNonNumericReadingsAreNotStored() throws Exception {
        ManualFlowMeterActivity list = Robolectric.buildActivity(ManualFlowMeterActivity.class, dewateringIntent(ManualFlowMeterActivity.class, "blInputManualFlowMeter")).setup().get();
        loaded(list.flowMeterList).getChildAt(0).findViewById(R.id.card_view).performClick();
        ManualFlowMeterDetailActivity detail = (ManualFlowMeterDetailActivity) follow(list);
        detail.debit1Field.setText("410");
        detail.sg1Field.setText("");
        detail.submitButton.performClick();
        assertNotNull(detail.sg1Field.getError());
        assertEquals("", dialogTexts());
        assertTrue(backend.received("ServiceDigitalPump/InsertFlowMeter").isEmpty());

        detail.sg1Field.setText("1.0");
        detail.debit1Edit.setText("banyak");
        detail.sg1Edit.setText("1.0");
        detail.submitButton.performClick();
        dialogClick("Ya");
        waitFor(() -> dialogTexts().contains("harus angka"));
        assertTrue(!detail.isFinishing());
        assertTrue(texts(loaded(reload(list)).getChildAt(0)).startsWith("FM-0101|Pit 3 - SUMP S1|WP-1101|JIEP|0.0|0.0|"));
    }

    /** The WH rule: closing HM changed so WH HM (15) is not WH input (11): both fields marked, the screen warns, nothing is validated. */
    @Test
    public void validationWithUnequalWorkingHoursIsNotSent() throws Exception {
        ValidasiTimesheetPompaActivity validation = (ValidasiTimesheetPompaActivity) openMenuEntry("DPM04");
        DetailValidasiTimesheetPompaActivity detail = openFirstRow(validation);
        loaded(detail.timesheetDetailList);
        detail.hmAkhirInput.setText("1215");
        assertEquals("15.0", detail.whHmInput.getText().toString());
        detail.submitButton.performClick();
        idle();
        assertNotNull(detail.whHmInput.getError());
        assertNotNull(detail.whInputField.getError());
        assertTrue(dialogTexts(), dialogTexts().contains(detail.getString(R.string.jumlah_wh_harus_sama)));
        assertTrue(backend.received("ServiceDigitalPump/ValidateTimesheetPompa").isEmpty());
        assertTrue(!detail.isFinishing());
    }

    /** WH HM left empty: the field is marked required and nothing is validated, the screen stays. */
    @Test
    public void validationWithAnEmptyWorkingHoursHmIsMarkedRequired() throws Exception {
        DetailValidasiTimesheetPompaActivity detail = openFirstRow((ValidasiTimesheetPompaActivity) openMenuEntry("DPM04"));
        loaded(detail.timesheetDetailList);
        detail.whHmInput.setText("");
        detail.submitButton.performClick();
        idle();
        assertEquals(detail.getString(R.string.is_required), String.valueOf(detail.whHmInput.getError()));
        assertTrue(backend.received("ServiceDigitalPump/ValidateTimesheetPompa").isEmpty());
        assertTrue(!detail.isFinishing());
    }

    /**
     * The IDS home's P2H card (DPM07, p10001 has no P2H input right): review → daily shows each pump's share of today's
     * shifts checked; a row opens that day's shift list filtered to the pump, whose row opens the
     * check; a pump not checked in the shift says so instead.
     */
    @Test
    public void p2hReviewGoesFromTheDayToTheShiftAndTheCheck() throws Exception {
        ReIDSHomeP2H p2h = (ReIDSHomeP2H) openFromIdsHome(ids -> ids.p2hCard);
        assertEquals(View.GONE, p2h.inputCard.getVisibility());
        p2h.reviewCard.performClick();
        ReIDSHomeP2HReview review = (ReIDSHomeP2HReview) follow(p2h);
        review.dailyCard.performClick();
        ReviewP2HPompaDailyActivity daily = (ReviewP2HPompaDailyActivity) follow(review);
        assertEquals(View.VISIBLE, daily.districtSpinner.getVisibility());
        waitFor(() -> daily.districtSpinner.getAdapter() != null);
        // Android reports the first district as selected once the spinner has its adapter.
        daily.districtSpinner.getOnItemSelectedListener().onItemSelected(daily.districtSpinner, null, 0, 0);
        RecyclerView days = loaded(daily.recyclerView);
        assertEquals(today(), last("ServiceDigitalPump/GetP2HPompaDaily").getRequestUrl().queryParameter("tanggal"));
        assertEquals("FM-J01|WP-1101|JIEP|Pit 3 - S1|Pompa FM-0101|50%|", texts(days.getChildAt(0)));
        assertEquals("0%", ((TextView) days.getChildAt(1).findViewById(R.id.tv_p2h_ach)).getText().toString());
        assertEquals("2/2", daily.countView.getText().toString());

        days.getChildAt(0).findViewById(R.id.card_view).performClick();
        ReviewP2HPompaShiftlyActivity shiftly = (ReviewP2HPompaShiftlyActivity) follow(daily);
        waitFor(() -> shiftly.achievementAdapter.getItemCount() == 1 && shiftly.recyclerView.getVisibility() == View.VISIBLE);
        RecordedRequest asked = last("ServiceDigitalPump/GetP2HPompaShiftly");
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("district"));
        assertEquals("1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals(View.GONE, shiftly.districtSpinner.getVisibility());
        assertEquals("WP-1101", shiftly.achievementAdapter.filteredItems.get(0).getCn_unit());
        loaded(shiftly.recyclerView).getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent check = shadowOf(shiftly).getNextStartedActivity();
        assertEquals(DetailP2HPompaActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("100%", check.getStringExtra("strP2hAch"));
        assertEquals("A", check.getStringExtra("shiftGalrito"));
        assertEquals("10001", check.getStringExtra("strCreatedBy"));

        shiftly.searchInput.setText("");
        waitFor(() -> shiftly.achievementAdapter.getItemCount() == 2);
        loaded(shiftly.recyclerView).getChildAt(1).findViewById(R.id.card_view).performClick();
        idle();
        assertTrue(dialogTexts(), dialogTexts().contains("Pompa WP-1102 belum dilakukan P2H."));
        assertEquals(null, shadowOf(shiftly).getNextStartedActivity());
    }

    /** The monthly review asks this month of the picked district; a row opens the daily review at the month's first day. */
    @Test
    public void p2hMonthlyRowOpensTheDailyReviewOfItsMonth() throws Exception {
        ReIDSHomeP2HReview review = Robolectric.buildActivity(ReIDSHomeP2HReview.class).setup().get();
        review.monthlyCard.performClick();
        ReviewP2HPompaMonthlyActivity monthly = (ReviewP2HPompaMonthlyActivity) follow(review);
        waitFor(() -> monthly.districtSpinner.getAdapter() != null);
        monthly.districtSpinner.getOnItemSelectedListener().onItemSelected(monthly.districtSpinner, null, 0, 0);
        RecyclerView months = loaded(monthly.recyclerView);
        String thisMonth = new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
        assertEquals(thisMonth, last("ServiceDigitalPump/GetP2HPompaMonthly").getRequestUrl().queryParameter("periode"));
        assertEquals(2, months.getAdapter().getItemCount());
        months.getChildAt(1).findViewById(R.id.card_view).performClick();
        ReviewP2HPompaDailyActivity daily = (ReviewP2HPompaDailyActivity) follow(monthly);
        assertEquals(thisMonth.substring(0, 4) + "-" + thisMonth.substring(4) + "-01", daily.dateView.getText().toString());
    }

    /** The day's achievement counts every shift of the district: yesterday WP-1101 had 100 and 90 of 2 shifts, WP-1102 80 of 2; other date forms are refused. */
    @Test
    public void dailyAchievementAveragesTheChecksOverTheShifts() throws Exception {
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86_400_000L));
        JsonObject day = JsonParser.parseString(get("ServiceDigitalPump/GetP2HPompaDaily?tanggal=" + yesterday + "&district=JIEP")).getAsJsonObject();
        assertEquals("95", day.getAsJsonArray("data").get(0).getAsJsonObject().get("p2h_ach").getAsString());
        assertEquals("40", day.getAsJsonArray("data").get(1).getAsJsonObject().get("p2h_ach").getAsString());
        Request wrong = new Request.Builder().url(backend.url() + "site.company.example/api/ServiceDigitalPump/GetP2HPompaDaily?tanggal=13-12-2026&district=JIEP").header("Authorization", token).build();
        assertEquals(400, new OkHttpClient().newCall(wrong).execute().code());
    }

    /** The IDS home's timesheet card (p10001 has no input or validation right): only the review opens. */
    @Test
    public void timesheetSubmenuOffersTheReviewOnly() throws Exception {
        ReIDSHomeTimesheet menu = (ReIDSHomeTimesheet) openFromIdsHome(ids -> ids.timesheetCard);
        assertEquals(View.GONE, menu.inputCard.getVisibility());
        assertEquals(View.GONE, menu.validationCard.getVisibility());
        menu.reviewCard.performClick();
        assertTrue(follow(menu) instanceof ReviewTimesheetPompaActivity);
    }

    // ---- helpers ----

    /** A tap on the validation list's first row: the detail screen with the extras the adapter sends. */
    private DetailValidasiTimesheetPompaActivity openFirstRow(ValidasiTimesheetPompaActivity validation) throws Exception {
        loaded(validation.recyclerView).getChildAt(0).findViewById(R.id.card_view).performClick();
        return (DetailValidasiTimesheetPompaActivity) follow(validation);
    }


    private RecyclerView reload(ManualFlowMeterActivity list) {
        list.loadFlowMeters();
        return list.flowMeterList;
    }

    /** The intent the dewatering home screen (ReIDSHome) sends: the user category and the input right. */
    private static Intent dewateringIntent(Class<?> screen, String inputRight) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("strKategoriUser", "USER").putExtra(inputRight, true);
    }

    private String get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "site.company.example/api/" + route).header("Authorization", token).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private String post(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path).post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("Authorization", token);
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** DPM07, the IDS home, once its menus are loaded: a tap on one of its cards. */
    private Activity openFromIdsHome(java.util.function.Function<ReIDSHome, View> card) throws Exception {
        ReIDSHome ids = (ReIDSHome) openMenuEntry("DPM07");
        waitFor(() -> ids.masterLayout.getVisibility() == View.VISIBLE && card.apply(ids).getVisibility() == View.VISIBLE);
        card.apply(ids).performClick();
        return follow(ids);
    }

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId, entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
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

    /**
     * Until no call is on the way. OkHttp names a running call's thread "OkHttp " with its (redacted) URL, and hands the
     * answer to the main looper before it names it back; an answer may start the next call, so twice.
     */
    private static void settled() throws InterruptedException {
        for (int round = 0; round < 2; round++) {
            waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
            idle();
        }
    }

    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The texts of the dialog that is up ("" when none). */
    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the button of the dialog that is up that reads text. */
    private static void dialogClick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text + " in " + dialogTexts(), button);
        button.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** All shown texts under a view, "|" after each. */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        String own = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        StringBuilder all = new StringBuilder(own.isEmpty() ? "" : own + "|");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertTrue(route + " not called", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
