package com.calnovik.ids;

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

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.ids.activity.CloseLoopDetail;
import com.calnovik.ids.activity.CloseLoopLog;
import com.calnovik.ids.activity.CloseLoopProblemSolving;
import com.calnovik.ids.activity.CloseLoopProblemValidasi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ids.R;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.FixedHosts;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The close loop as the home menu's Close Loop entry (IDS01) opens it, with the stand-in backend
 * running; ServiceIDS's fixed host ids.example reaches it through FixedHosts (a JVM proxy setting).
 * Roles: p10001 Section Head Plant (solves what is assigned to plant), p10004 Engineer Mine
 * Infrastructure (validates), p10005 Group Leader Pit Service (solves what is assigned to PSV).
 */
@RunWith(RobolectricTestRunner.class)
public class CloseLoopTest {
    private final StandInBackend backend = new StandInBackend();
    private final FixedHosts hosts = new FixedHosts(backend, "ids.example");
    private String token;
    private CloseLoop screen;
    private ShadowActivity.IntentForResult opened;

    @Before
    public void start() throws Exception {
        CloseLoop.posTitle = null;
        backend.start();
        backend.pointApiUrls();
        hosts.start();
    }

    @After
    public void stop() throws Exception {
        hosts.shutdown();
        backend.shutdown();
    }

    /** Signs in and keeps the session as LoginNew does, then opens the home menu's IDS01 entry as AdapterMenuHome does. */
    private Intent menuEntry(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(reply.toString(), reply.get("success").getAsBoolean());
            token = reply.get("token").getAsString();
        }
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("IDS01".equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void open(String user, String password) throws Exception {
        screen = Robolectric.buildActivity(CloseLoop.class, menuEntry(user, password)).setup().get();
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

    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog that is up ("" when none). */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView(), null);
    }

    /** All texts under a view, "|" between them; clicks the one that reads click, when given. */
    private static String texts(View view, String click) {
        String own = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (own.equals(click)) view.performClick();
        StringBuilder all = new StringBuilder(own.isEmpty() ? "" : own + "|");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i), click));
        }
        return all.toString();
    }

    /** Taps Process on the list's first row and builds the form it starts for a result. */
    private <T extends Activity> T process(RecyclerView list, Class<T> form) throws Exception {
        loaded(list).getChildAt(0).findViewById(R.id.btn_process).performClick();
        opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(form.getName(), opened.intent.getComponent().getClassName());
        return Robolectric.buildActivity(form, opened.intent).setup().get();
    }

    /** Ok on the form's success dialog, then the close loop receiving the form's result. */
    private void okAndBack(Activity form) {
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, null);
    }

    private CloseLoopLog pumpLog() {
        shadowOf(screen).clickMenuItem(R.id.pump);
        return Robolectric.buildActivity(CloseLoopLog.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private JsonObject lastBody(String route) {
        List<RecordedRequest> calls = backend.received(route);
        return JsonParser.parseString(calls.get(calls.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    @Test
    public void theMenuEntryOpensTheProblemsAssignedToTheUsersRole() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024");
        assertEquals(CloseLoop.class.getName(), intent.getComponent().getClassName());
        assertEquals("Section Head Plant", intent.getStringExtra("pos_title"));
        screen = Robolectric.buildActivity(CloseLoop.class, intent).setup().get();
        assertEquals("Closed Loop", screen.getSupportActionBar().getTitle());
        assertEquals("Water Balance", text(screen.tabLayout.getTabAt(1).getCustomView(), com.calnovik.onepama.R.id.tv_tab));

        // plant sees the pump problem assigned to plant, with its Process button, and the sump assigned to plant
        RecyclerView pumps = loaded(screen.pumpFragment.problemList);
        assertEquals(1, pumps.getAdapter().getItemCount());
        assertEquals("Pump HL-260 #2", text(pumps.getChildAt(0), R.id.tv_nama_pump));
        assertEquals(View.VISIBLE, pumps.getChildAt(0).findViewById(R.id.btn_process).getVisibility());
        View sump = loaded(screen.waterBalanceFragment.problemList).getChildAt(0);
        assertEquals("AWL-02", text(sump, R.id.tv_equipmentid_awl));
        assertEquals("01 May 2024", text(sump, R.id.tv_tanggal));
        assertEquals(token, backend.received("IDSService/getPumpPerformanceAssignPlantMtbu").get(0).getHeader("Authorization"));
        assertEquals(1, backend.received("IDSService/getSumpWaterBalancePlantMtbu").size());
    }

    @Test
    public void aRowOpensItsDetailAndTheMenuTheLogOfTheChosenDates() throws Exception {
        open("p10001", "Pama#2024");
        loaded(screen.pumpFragment.problemList).getChildAt(0).findViewById(R.id.linear).performClick();
        CloseLoopDetail detail = Robolectric.buildActivity(CloseLoopDetail.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Detail Close Loop", detail.getSupportActionBar().getTitle());
        assertEquals("WO-7001", detail.woNumberView.getText().toString());
        assertEquals("Pump HL-260 #2", detail.pumpNameView.getText().toString());
        assertEquals("Sump Pit 1 East", detail.sumpNameView.getText().toString());

        CloseLoopLog log = pumpLog();
        assertEquals("Log Pump", log.actionBarTitle.getText().toString());
        assertEquals(today(), log.startDateText.getText().toString());
        log.startDateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 3, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-04-20", log.startDateText.getText().toString());
        log.searchButton.performClick();
        loaded(log.logList);
        RecordedRequest call = backend.received("IDSService/getLogPumpPerformanceMtbu").get(0);
        assertEquals("2024-04-20", call.getRequestUrl().queryParameter("tglsebelum"));
        assertEquals(today(), call.getRequestUrl().queryParameter("tglsesudah"));
        // the four entries dated in that range, oldest first
        assertEquals(4, log.logList.getAdapter().getItemCount());
        View first = log.logList.getChildAt(0);
        assertEquals("WO-6990", text(first, R.id.tv_wo));
        assertEquals("21 Apr 2024", text(first, R.id.tv_tanggal));
        assertEquals("ASSIGN TO PSV", text(first, R.id.tv_status));
    }

    @Test
    public void anEndPickedBeforeTheStartAndThenMovedSearchesTheShownRange() throws Exception {
        open("p10001", "Pama#2024");
        CloseLoopLog log = pumpLog();
        for (int day : new int[] {10, 15}) {
            log.endDateLayout.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2024, 3, day);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2024-04-10", log.startDateText.getText().toString());
        log.searchButton.performClick();
        waitFor(() -> backend.received("IDSService/getLogPumpPerformanceMtbu").size() == 1);
        RecordedRequest call = backend.received("IDSService/getLogPumpPerformanceMtbu").get(0);
        assertEquals("2024-04-10", call.getRequestUrl().queryParameter("tglsebelum"));
        assertEquals("2024-04-15", call.getRequestUrl().queryParameter("tglsesudah"));
    }

    @Test
    public void plantSolvesItsProblemWhichLeavesItsListAndShowsInTheLog() throws Exception {
        open("p10001", "Pama#2024");
        CloseLoopProblemSolving form = process(screen.pumpFragment.problemList, CloseLoopProblemSolving.class);
        assertEquals("WO-7001", form.woNumberField.getText().toString());
        assertEquals("Pump Name", form.titleText.getText().toString());
        assertEquals("Pump HL-260 #2", form.pumpNameField.getText().toString());
        assertEquals("Bearing noise confirmed on site", form.validationField.getText().toString());

        form.actionField.setText("Both bearings replaced");
        form.resultField.setText("Vibration 2.1 mm/s, within limit");
        form.postButton.performClick();
        waitFor(() -> dialogText().contains("Submit Data Berhasil"));
        JsonObject sent = lastBody("IDSService/UpdateLogPumpPerformanceMtbu");
        assertEquals("WO-7001", sent.get("WO_NUMBER").getAsString());
        assertEquals("TAKE UP BY PLANT", sent.get("STATUS").getAsString());
        assertEquals("Both bearings replaced", sent.get("ACTION").getAsString());
        assertEquals("10001", sent.get("NRP").getAsString());

        okAndBack(form);
        waitFor(() -> screen.pumpFragment.noDataLayout.getVisibility() == View.VISIBLE);
        CloseLoopLog log = pumpLog();
        log.searchButton.performClick();
        View entry = loaded(log.logList).getChildAt(0);
        assertEquals("WO-7001", text(entry, R.id.tv_wo));
        assertEquals("TAKE UP BY PLANT", text(entry, R.id.tv_status));
    }

    @Test
    public void theEngineerAssignsAFoundProblemToPitServiceWhichThenHasItToSolve() throws Exception {
        open("p10004", "Dewater#4");
        RecyclerView pumps = screen.pumpFragment.problemList;
        CloseLoopProblemValidasi form = process(pumps, CloseLoopProblemValidasi.class);
        assertEquals("Problem Validasi", form.getSupportActionBar().getTitle());
        assertEquals("Pump MF-420 #1", form.pumpNameInput.getText().toString());
        assertEquals("Flow 38% below plan: check impeller and suction line", form.recommendationInput.getText().toString());
        assertEquals("Send to Pit Service", form.problemHandlerSpinner.getItemAtPosition(1));

        form.validationInput.setText("Impeller worn, suction line clear");
        form.problemHandlerSpinner.setSelection(1);
        form.postButton.performClick();
        waitFor(() -> dialogText().contains("Submit Data Berhasil"));
        JsonObject sent = lastBody("IDSService/InsertLogPumpPerformanceMtbu");
        assertEquals("PP-001", sent.get("PID_PUMP_PERFORMANCE").getAsString());
        assertEquals("ASSIGN TO PSV", sent.get("STATUS").getAsString());
        assertEquals("TRUE", sent.get("JOB_PSV").getAsString());
        assertEquals("Impeller worn, suction line clear", sent.get("ENGINEER_VALIDATION").getAsString());
        assertEquals(today(), sent.get("TANGGAL").getAsString());

        okAndBack(form);
        waitFor(() -> backend.received("IDSService/getSummaryPumpPerformanceMtbu").size() == 2
                && pumps.getChildCount() > 0 && "PIT SERVICE".equals(text(pumps.getChildAt(0), R.id.tv_take_up_by)));
        assertEquals("WO-7006", text(pumps.getChildAt(0), R.id.tv_wo_number));
        assertEquals(View.GONE, pumps.getChildAt(0).findViewById(R.id.btn_process).getVisibility());

        CloseLoop.posTitle = null;
        open("p10005", "PitSvc#5");
        RecyclerView psv = loaded(screen.pumpFragment.problemList);
        assertEquals(2, psv.getAdapter().getItemCount());
        assertEquals("Pump MF-420 #1", text(psv.getChildAt(0), R.id.tv_nama_pump));
    }

    @Test
    public void aValidationLeftEmptyIsNotPosted() throws Exception {
        open("p10004", "Dewater#4");
        CloseLoopProblemValidasi form = process(screen.pumpFragment.problemList, CloseLoopProblemValidasi.class);
        form.problemHandlerSpinner.setSelection(2);
        form.postButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Isikan terlebih dahulu kolom validation", form.validationInput.getError().toString());
        assertTrue(backend.received("IDSService/InsertLogPumpPerformanceMtbu").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aRefusedSubmitLeavesTheFormOpenForAnotherTry() throws Exception {
        open("p10001", "Pama#2024");
        CloseLoopProblemSolving form = process(screen.pumpFragment.problemList, CloseLoopProblemSolving.class);
        form.postButton.performClick();   // no action and no result: the backend refuses it
        waitFor(() -> dialogText().contains("Submit Data Gagal"));
        assertEquals(1, backend.received("IDSService/UpdateLogPumpPerformanceMtbu").size());
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, form.postButton.getVisibility());
        assertEquals(View.GONE, form.progressBar.getVisibility());
    }

    @Test
    public void aFailedListShowsTheFailedPanelAndRetryLoadsIt() throws Exception {
        Intent intent = menuEntry("p10005", "PitSvc#5");
        backend.endSessions();
        screen = Robolectric.buildActivity(CloseLoop.class, intent).setup().get();
        waitFor(() -> screen.pumpFragment.failedLayout.getVisibility() == View.VISIBLE);
        View tab = screen.pumpFragment.getView();
        assertEquals("Gagal terhubung ke server", text(tab, R.id.tv_failled_connect));
        assertEquals(View.GONE, screen.pumpFragment.problemList.getVisibility());

        menuEntry("p10005", "PitSvc#5");   // signed in again
        tab.findViewById(R.id.btn_retry).performClick();
        assertEquals("Pump MF-420 #3", text(loaded(screen.pumpFragment.problemList).getChildAt(0), R.id.tv_nama_pump));
        assertEquals(2, backend.received("IDSService/getPumpPerformanceAssignPSVMtbu").size());
    }
}
