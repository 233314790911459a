package com.calnovik.general.jiep.manpower_monitoring;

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
import android.widget.TextView;

import com.calnovik.general.jiep.manpower_monitoring.activity.DiscrepancyMp;
import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensation;
import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAForm;
import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAUpdate;
import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationReportDetail;
import com.calnovik.general.jiep.manpower_monitoring.activity.HcMetrics;
import com.calnovik.general.jiep.manpower_monitoring.activity.ManpowerMonitoring;
import com.calnovik.general.jiep.manpower_monitoring.activity.SubCategoryPicker;
import com.calnovik.general.jiep.manpower_monitoring.activity.TrendlinePamaPerformanceActivity;
import com.calnovik.onepama.general.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.manpower.dashboard.HcMetricsDashboardFragment;
import app.manpower.dashboard.ManpowerDashboardFragment;
import app.manpower.monitor.CompensationState;
import app.manpower.monitor.ManpowerReportFragment;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Manpower monitoring from the home menu's entry MPW01, with the stand-in backend running: the module's master
 * and its sub-menu, the manpower discrepancy screen (dashboard and detail), the manpower and EMCO trendlines,
 * HC metrics (site ranks and a district's dashboard), the employee compensation screen (detail
 * of the month, report of its PICAs), a PICA created from the dashboard tab and then reported, a PICA approved by the
 * approver, and the rules (a required field left empty, no create button for a non-creator, a user without an HC
 * profile refused).
 */
@RunWith(RobolectricTestRunner.class)
public class ManpowerMonitoringTest {
    private final StandInBackend backend = new StandInBackend();
    private final String thisMonth = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(new Date());
    /** The Employee Compensation screen that compensation() opened last. */
    private ActivityController<EmpCompensation> compensationScreen;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        CompensationState.selectedDistrict = null;
        CompensationState.selectedPeriod = null;
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs in as LoginNew does (token kept) and opens the home menu's entry as AdapterMenuHome does. */
    private ManpowerMonitoring menuEntry(String username, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", username);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", token);
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", 0).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("MPW01".equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        ManpowerMonitoring master = (ManpowerMonitoring) controller(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        waitFor(() -> master.progressLayout.getVisibility() == View.GONE);
        return master;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> controller(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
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

    private static String laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return texts(view);
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** The intent that the module's sub-menu entry of that name sends when tapped (MenuClickListener opens its class by ModuleLauncher). */
    private static Intent subMenuIntent(ManpowerMonitoring master, String name) {
        String menu = laidOut(master.mainMenuList);
        for (int i = 0; i < master.mainMenuList.getChildCount(); i++) {
            View row = master.mainMenuList.getChildAt(i);
            if (texts(row).contains("[" + name + "]")) {
                row.findViewById(R.id.lnr_master).performClick();
                return shadowOf(master).getNextStartedActivity();
            }
        }
        throw new AssertionError(name + " not in " + menu);
    }

    /**
     * Lets the answers arrive until the Report tab has handled its answer. A month with PICAs stops there: the pie
     * chart's colour list is the code's hidden empty array ({@code int[] MY_COLORS = {}}), so MY_COLORS[0] throws after
     * the report is held and the content shown, before the counts are written.
     */
    private static void reportStops() throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (ArrayIndexOutOfBoundsException stopped) {
                assertStoppedInReport(stopped);
                return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("the report's answer did not come in 60 s");
            Thread.sleep(50);
        }
    }

    private static void assertStoppedInReport(ArrayIndexOutOfBoundsException stopped) {
        assertTrue(java.util.Arrays.toString(stopped.getStackTrace()), java.util.Arrays.stream(stopped.getStackTrace())
                .anyMatch(f -> f.getClassName().startsWith(ManpowerReportFragment.class.getName())));
    }

    /**
     * The module's sub-menu entry Employee Compensation, tapped; the screen with its three tabs loaded (the Report tab
     * stopped, see reportStops: its answer can already come while the screen is made visible).
     */
    private EmpCompensation compensation(ManpowerMonitoring master) throws Exception {
        ActivityController<EmpCompensation> opened = Robolectric.buildActivity(EmpCompensation.class, subMenuIntent(master, "Employee Compensation"));
        compensationScreen = opened;
        boolean stopped = false;
        try {
            opened.setup();
        } catch (ArrayIndexOutOfBoundsException whileShown) {
            assertStoppedInReport(whileShown);
            stopped = true;
        }
        if (!stopped) reportStops();
        EmpCompensation screen = opened.get();
        waitFor(() -> screen.detailFragment.contentLayout != null && screen.detailFragment.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.reportFragment.contentLayout.getVisibility());
        return screen;
    }

    /**
     * Leaves the screen (back) while its calls are on the way, and once they are all asked lets the answers come:
     * they reach tabs no longer attached to an activity. OkHttp names a running call's thread
     * "OkHttp " with its (redacted) URL, and hands the answer to the main looper before it names it back.
     */
    private static void leftWhileLoading(ActivityController<?> screen, BooleanSupplier asked) throws InterruptedException {
        screen.pause().stop().destroy();
        waitFor(() -> asked.getAsBoolean() && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether an OkHttp call to the discrepancy dashboard is still running (OkHttp names its thread after the call's URL meanwhile). */
    private static boolean dashboardCallRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().contains("GetDisManpowerDashboard")) return true;
        return false;
    }

    @Test
    public void theMasterShowsTheProfileAndTheCompensationDetailAndReportOfTheMonth() throws Exception {
        ManpowerMonitoring master = menuEntry("p10001", "Pama#2024");
        assertEquals("Andi Saputra", master.nameText.getText().toString());
        assertEquals("PIC", master.profileText.getText().toString());
        assertEquals(thisMonth, master.periods.get(0));

        EmpCompensation screen = compensation(master);
        String detail = laidOut(screen.detailFragment.detailList);
        assertTrue(detail, detail.contains("[Direct Cost]") && detail.contains("[Salary]") && detail.contains("[Overtime]") && detail.contains("[Benefit]"));
        assertTrue(backend.received("ServiceManpowerMonitoring/GetEmpCompensationDetail").get(0).getPath().contains("dstrct_code=JIEP&periode=" + thisMonth));

        // the month's one PICA (Overtime, in progress, editable by its PIC) comes back and is held, but the Report tab
        // stops at its chart's hidden colours: its counts stay empty; the task list field still opens the held PICAs
        assertEquals(1, screen.reportFragment.report.getReport().size());
        assertEquals("Progress", screen.reportFragment.report.getReport().get(0).status_desc);
        assertEquals("", screen.reportFragment.totalText.getText().toString());
        assertEquals("", screen.reportFragment.progressText.getText().toString());
        assertEquals("", screen.reportFragment.taskList.getText().toString());
        screen.reportFragment.taskList.performClick();
        EmpCompensationReportDetail list = (EmpCompensationReportDetail) controller(shadowOf(screen).getNextStartedActivity()).get();
        String rows = texts(list.getWindow().getDecorView());
        assertTrue(rows, rows.contains("[PICA-EMCO-0001]") && rows.contains("[Overtime]"));

        // the Detail tab asks for last month, then for MTBU, which holds none for it; the screen is left before the
        // refusal comes, and the tab, no longer attached, lets it go
        int asked = backend.received("ServiceManpowerMonitoring/GetEmpCompensationDetail").size();
        screen.detailFragment.periodSpinner.getOnItemSelectedListener().onItemSelected(screen.detailFragment.periodSpinner, null, 1, 1);
        screen.detailFragment.districtSpinner.getOnItemSelectedListener().onItemSelected(screen.detailFragment.districtSpinner, null, 1, 1);
        leftWhileLoading(compensationScreen, () -> backend.received("ServiceManpowerMonitoring/GetEmpCompensationDetail").size() == asked + 2);
        assertTrue(backend.received("ServiceManpowerMonitoring/GetEmpCompensationDetail").get(asked + 1).getPath()
                .contains("dstrct_code=MTBU&periode=" + master.periods.get(1)));
    }

    @Test
    public void theDiscrepancyScreenShowsPlanAgainstActualPerMonthAndPerGolWithTheDetail() throws Exception {
        ActivityController<DiscrepancyMp> opened = controller(subMenuIntent(menuEntry("p10001", "Pama#2024"), "Discrepancy Manpower"));
        DiscrepancyMp screen = opened.get();
        ManpowerDashboardFragment dashboard = screen.dashboardFragment;
        // The dashboard's period starts as the code's empty string, so the district spinner's first selection
        // already loads, with an empty period (answered with no months and no gols); the period spinner's selection
        // then loads the month. The two answers come in either order, so once both are handled the retry loads again.
        waitFor(() -> backend.received("ServiceManpowerMonitoring/GetDisManpowerDashboard").size() == 2 && !dashboardCallRunning()
                && screen.detailFragment.masterLayout.getVisibility() == View.VISIBLE);
        java.util.List<String> periods = new java.util.ArrayList<>();
        for (okhttp3.mockwebserver.RecordedRequest r : backend.received("ServiceManpowerMonitoring/GetDisManpowerDashboard")) {
            assertEquals("JIEP", r.getRequestUrl().queryParameter("dstrct_code"));
            periods.add(r.getRequestUrl().queryParameter("periode"));
        }
        java.util.Collections.sort(periods);
        assertEquals(java.util.List.of("", thisMonth), periods);
        shadowOf(Looper.getMainLooper()).idle();          // both answers handled before the retry
        dashboard.retryButton.performClick();
        assertEquals(View.GONE, dashboard.masterLayout.getVisibility());
        waitFor(() -> dashboard.masterLayout.getVisibility() == View.VISIBLE);
        assertTrue(backend.received("ServiceManpowerMonitoring/GetDisManpowerDashboard").get(2).getPath().contains("dstrct_code=JIEP&periode=" + thisMonth));
        // three months of JIEP, oldest first; this month: 252 planned, 245 at work
        assertEquals(3, dashboard.trendlineData.size());
        assertEquals(252, dashboard.trendlineData.get(2).getFinal_plan());
        assertEquals(245, dashboard.trendlineData.get(2).getFinal_aktual());
        assertEquals(2, dashboard.trendlineChart.getBarData().getDataSetCount());
        assertTrue(laidOut(dashboard.stackedGolRecycler), laidOut(dashboard.stackedGolRecycler).contains("[Gol I][120][112]"));

        String detail = laidOut(screen.detailFragment.golRecycler) + laidOut(screen.detailFragment.emcoRecycler);
        assertTrue(detail, detail.contains("[Gol II][80][84][4]") && detail.contains("[Direct Cost]"));
        assertEquals("-7", screen.detailFragment.totalSelisihText.getText().toString());

        // the screen left while the dashboard loads again: the answer comes to the tab no longer attached and is let go
        dashboard.retryButton.performClick();
        leftWhileLoading(opened, () -> backend.received("ServiceManpowerMonitoring/GetDisManpowerDashboard").size() == 4);
    }

    @Test
    public void theTrendlineShowsManpowerAndEmcoOfEverySiteMonthByMonth() throws Exception {
        ActivityController<TrendlinePamaPerformanceActivity> opened = controller(subMenuIntent(menuEntry("p10001", "Pama#2024"), "Trendline PAMA Performance"));
        TrendlinePamaPerformanceActivity screen = opened.get();
        waitFor(() -> screen.manpowerFragment.contentLayout.getVisibility() == View.VISIBLE && screen.emcoFragment.masterLayout.getVisibility() == View.VISIBLE);
        // the head office's code (BEKB): every site; this month 402 planned (JIEP 252, MTBU 150), 395 at work
        assertTrue(backend.received("ServiceManpowerMonitoring/GetTrendlineManpower").get(0).getPath().contains("periode=" + thisMonth + "&dstrct_code=BEKB"));
        assertEquals(3, screen.manpowerFragment.pamaManpowerList.size());
        assertEquals(402, screen.manpowerFragment.pamaManpowerList.get(2).getP_eom());
        assertEquals(395, screen.manpowerFragment.pamaManpowerList.get(2).getA_eom());
        assertEquals("[JIEP, MTBU]", "[" + screen.manpowerFragment.siteManpowerList.get(0).getDstrct_code() + ", " + screen.manpowerFragment.siteManpowerList.get(1).getDstrct_code() + "]");
        assertEquals(2, screen.manpowerFragment.siteManpowerChart.getData().getDataSetCount());

        // EMCO: this month's actual cost over both sites (JIEP 1860, MTBU 1000) and per site
        assertEquals(2860.0, screen.emcoFragment.pamaEmcoAllList.get(2).getTotal_emco(), 0.01);
        assertEquals(360.0 + 210.0, screen.emcoFragment.pamaEmcoAllList.get(2).getOvertime(), 0.01);
        assertEquals(1860.0, screen.emcoFragment.pamaEmcoSiteList.get(0).getA_eom(), 0.01);
        assertEquals(4, screen.emcoFragment.mtdAchChart.getData().getDataSetCount());
        assertTrue(screen.emcoFragment.mtdSiteLabel.getText().toString().endsWith(screen.emcoFragment.selectedPeriod));

        // the month picked again on both tabs and the screen left while they load: the answers come to tabs no
        // longer attached and are let go
        int emcoAsked = backend.received("ServiceManpowerMonitoring/GetTrendlineEmco").size();
        int manpowerAsked = backend.received("ServiceManpowerMonitoring/GetTrendlineManpower").size();
        screen.emcoFragment.periodSpinner.getOnItemSelectedListener().onItemSelected(screen.emcoFragment.periodSpinner, null, 0, 0);
        screen.manpowerFragment.periodSpinner.getOnItemSelectedListener().onItemSelected(screen.manpowerFragment.periodSpinner, null, 0, 0);
        leftWhileLoading(opened, () -> backend.received("ServiceManpowerMonitoring/GetTrendlineEmco").size() == emcoAsked + 1
                && backend.received("ServiceManpowerMonitoring/GetTrendlineManpower").size() == manpowerAsked + 1);
    }

    @Test
    public void hcMetricsRanksTheSitesAndShowsTheDistrictsDashboard() throws Exception {
        ActivityController<HcMetrics> opened = controller(subMenuIntent(menuEntry("p10001", "Pama#2024"), "HC Metrics"));
        HcMetrics screen = opened.get();
        waitFor(() -> screen.rankFragment.contentLayout.getVisibility() == View.VISIBLE && screen.dashboardFragment.masterLayout.getVisibility() == View.VISIBLE);
        // ranks over every site: manpower gap JIEP -7, MTBU 0; EMCO cost achievement JIEP 101.1 %, MTBU 105.3 %
        assertTrue(backend.received("ServiceManpowerMonitoring/GetRank").get(0).getPath().contains("periode=" + thisMonth + "&dstrct_code=ALL"));
        assertEquals("MTBU", screen.rankFragment.mpBest.get(0).getDstrct_code());
        assertEquals("JIEP", screen.rankFragment.mpWorst.get(0).getDstrct_code());
        assertEquals("JIEP", screen.rankFragment.emcoBest.get(0).getDstrct_code());
        assertEquals(1, screen.rankFragment.emcoBest.get(0).getRank_no());

        // the dashboard of the first district (JIEP) this month
        HcMetricsDashboardFragment dashboard = screen.dashboardFragment;
        assertEquals("Plan : 252", dashboard.pamaPlanText.getText().toString());
        assertEquals("Actual : 245", dashboard.pamaActualText.getText().toString());
        assertEquals("48", dashboard.gcTodayText.getText().toString());
        assertEquals(3, dashboard.mpPdtyHeadcount.size());
        assertEquals(3, dashboard.employeeProporsi.size());

        // both tabs load again and the screen is left meanwhile: the answers come to tabs no longer attached and are
        // let go
        int asked = backend.received("ServiceManpowerMonitoring/GetRank").size();
        screen.rankFragment.retryButton.performClick();
        dashboard.retryButton.performClick();
        leftWhileLoading(opened, () -> backend.received("ServiceManpowerMonitoring/GetRank").size() == asked + 2);
    }

    @Test
    public void aPicaIsCreatedForASubCategoryOverPlanAndReported() throws Exception {
        EmpCompensation screen = compensation(menuEntry("p10001", "Pama#2024"));
        assertEquals(View.VISIBLE, screen.dashboardFragment.createPicaButton.getVisibility());
        screen.dashboardFragment.createPicaButton.performClick();
        EmpCompensationPICAForm form = (EmpCompensationPICAForm) controller(shadowOf(screen).getNextStartedActivity()).get();
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);

        // over plan this month: Overtime (PICA made) and Allowance (none yet)
        form.subCategoryPickerLayout.performClick();
        SubCategoryPicker picker = (SubCategoryPicker) controller(shadowOf(form).getNextStartedActivity()).get();
        assertEquals("[Overtime, Allowance]", CompensationState.subCategories.toString());
        assertEquals("[1, 0]", CompensationState.subCategoryPicaCreated.toString());
        laidOut(picker.subCategoryList);
        ((android.widget.CheckBox) picker.subCategoryList.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
        assertEquals("Allowance;", form.subCategoryEdit.getText().toString());

        form.problemEdit.setText("Tunjangan lapangan naik");
        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Action plan harus diisi!"));
        assertEquals(0, backend.received("ServiceManpowerMonitoring/SubmitEmpCompensation").size());

        form.actionPlanEdit.setText("Review tunjangan per kru");
        form.dueDateEdit.setText("2099-01-31");
        form.progressEdit.setText("10");
        form.submitButton.performClick();
        waitFor(() -> backend.received("ServiceManpowerMonitoring/SubmitEmpCompensation").size() == 1);
        String sent = backend.received("ServiceManpowerMonitoring/SubmitEmpCompensation").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"sub_category\":\"Allowance\"") && sent.contains("\"periode\":\"" + thisMonth + "\"")
                && sent.contains("\"site\":\"JIEP\"") && sent.contains("\"flag_crud\":\"I\"") && sent.contains("\"profile\":\"PIC\""));

        // the report again: the new PICA (open) comes back with the month's other one; the tab stops as before
        screen.reportFragment.getData();
        reportStops();
        assertEquals(2, screen.reportFragment.report.getReport().size());
        assertEquals(1, screen.reportFragment.report.getReport().stream().filter(r -> "Open".equals(r.status_desc)).count());
        assertEquals("", screen.reportFragment.totalText.getText().toString());
    }

    @Test
    public void theApproverApprovesAPicaFromTheReport() throws Exception {
        EmpCompensation screen = compensation(menuEntry("p10003", "Shops#77"));
        assertEquals(View.GONE, screen.dashboardFragment.createPicaButton.getVisibility());
        // the approver's task list (held by the stopped Report tab, its count not written): the PICA that waits for approval
        assertEquals(1, screen.reportFragment.report.getReport().stream().filter(r -> r.is_editable == 1).count());
        screen.reportFragment.taskList.performClick();
        EmpCompensationReportDetail list = (EmpCompensationReportDetail) controller(shadowOf(screen).getNextStartedActivity()).get();
        laidOut(list.reportList);
        list.reportList.getChildAt(0).findViewById(R.id.lnr_parent).performClick();
        EmpCompensationPICAUpdate update = (EmpCompensationPICAUpdate) controller(shadowOf(list).getNextStartedActivity()).get();
        waitFor(() -> update.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("PICA-EMCO-0001", update.picaNoInput.getText().toString());
        // an approver decides and edits nothing
        assertEquals(View.VISIBLE, update.approveButton.getVisibility());
        assertEquals(View.VISIBLE, update.reviseButton.getVisibility());
        assertEquals(View.GONE, update.submitButton.getVisibility());
        assertFalse(update.problemInput.isEnabled());

        update.approveButton.performClick();
        waitFor(() -> backend.received("ServiceManpowerMonitoring/SubmitEmpCompensation").size() == 1);
        String sent = backend.received("ServiceManpowerMonitoring/SubmitEmpCompensation").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"flag_crud\":\"U\"") && sent.contains("\"action_button\":1") && sent.contains("\"profile\":\"APPROVER\""));
        // approved: nothing left for the approver to decide
        screen.reportFragment.getData();
        reportStops();
        assertEquals(0, screen.reportFragment.report.getReport().stream().filter(r -> r.is_editable == 1).count());
    }

    @Test
    public void aUserWithoutAnHcProfileIsRefused() throws Exception {
        ManpowerMonitoring refused = menuEntry("p10002", "Welcome1");
        assertEquals(View.VISIBLE, refused.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, refused.masterLayout.getVisibility());
    }
}
