package com.calnovik.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.SiteLocationCallback;
import app.ui.list.ApprovalTaskAdapter;
import app.ui.list.TaskItemClickListener;
import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The general module's screens as the home menu opens them: the Dalsavio OB production dashboard (GEN01), one bar per
 * region of the caller's district with the summed total, from the KIDE production rows; the coal production by EGI
 * (GEN05); yesterday's performance (GEN06); a refused session; the layout-only screens GEN02-GEN04; the ATG report and
 * dashboard (GEN07); the suggestion-system second-level evaluation (GEN08); the hauler units' primary operators (GEN09);
 * the outstanding breakdowns with their take-up (GEN15); the airport follow-ups, their follow-up and review (GEN16);
 * the hospital guarantee letter form and its history (GEN17); the member list (GEN37) and an event's member list;
 * the Ki Termo networks and their addresses (GEN38) and the log trouble solve form (GEN39); the Ki Termo menu with its
 * data centre dashboard, abnormal history, network monitor and log troubles (GEN41); the guarantee letter's
 * revision (GEN40), and its approval by the dept head from his task list (ap13); Event Online (GEN43), its schedule,
 * a schedule's minutes and a new event; an event's members added (GEN44) and its PICA (GEN45); the Ki-pool menu's
 * stop (GEN46), its availability (GEN47) and its waiting screen with the closing and the cancel (GEN48); an ap17 approval
 * sent on to the person picked (ApprovalDetailTask, GEN49); the older task list's rows opened and approved; an ap15 row
 * opening the third-level evaluation SsLevelTiga.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralTest {

    private static final String OB_ROUTE = "ServiceDalsavio/ob_produksi_lokasi";
    private static final String CC_ROUTE = "ServiceDalsavio/cc_produksi_egi";
    private static final String YESTERDAY_ROUTE = "ServiceDalsavio/yesterday_dashboard";

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** GEN01: a bar per region as the backend sums them, the regions on the axis, the total below, the token sent. */
    @Test
    public void obProductionEntryChartsEachRegionAndTheTotal() throws Exception {
        Dalsavio_ob_prod_by_lokasi dashboard = (Dalsavio_ob_prod_by_lokasi) open("GEN01");
        waitFor(() -> dashboard.txt_summaryob.getText().length() > 0);

        JsonArray regions = ask(OB_ROUTE);
        assertTrue("no OB rows for the district", regions.size() > 0);
        BarDataSet set = (BarDataSet) dashboard.barChart.getData().getDataSetByIndex(0);
        assertEquals(regions.size(), set.getEntryCount());
        Double total = 0.0;
        for (int i = 0; i < regions.size(); i++) {
            JsonObject region = regions.get(i).getAsJsonObject();
            assertEquals(region.get("region").getAsString(), dashboard.regionLabels.get(i));
            assertEquals(region.get("total_prod").getAsFloat(), set.getEntries().get(i).getY(), 0.001f);
            total = total + region.get("total_prod").getAsDouble();
        }
        assertEquals(" Total : " + total, dashboard.txt_summaryob.getText().toString());
        assertEquals(token, last(OB_ROUTE).getHeader("Authorization"));
        assertFalse(dashboard.swipeRefresh.isRefreshing());
    }

    /** GEN05: a bar per EGI as the backend sums the coal rows, the EGIs on the axis, "Total Produksi" below. */
    @Test
    public void coalProductionEntryChartsEachEgiAndTheTotal() throws Exception {
        Dalsavio_cc_prod_by_egi dashboard = (Dalsavio_cc_prod_by_egi) open("GEN05");
        waitFor(() -> dashboard.summaryText.getText().length() > 0);

        JsonArray egis = ask(CC_ROUTE);
        assertTrue("no coal rows for the district", egis.size() > 0);
        BarDataSet set = (BarDataSet) dashboard.productionChart.getData().getDataSetByIndex(0);
        assertEquals(egis.size(), set.getEntryCount());
        Double total = 0.00;
        for (int i = 0; i < egis.size(); i++) {
            JsonObject egi = egis.get(i).getAsJsonObject();
            assertEquals(egi.get("egi").getAsString(), dashboard.egiNames.get(i));
            assertEquals(egi.get("produksi").getAsFloat(), set.getEntries().get(i).getY(), 0.001f);
            total = total + egi.get("produksi").getAsDouble();
        }
        assertEquals("Total Produksi : " + total, dashboard.summaryText.getText().toString());
        assertEquals(token, last(CC_ROUTE).getHeader("Authorization"));
    }

    /** GEN06: yesterday's OB and coal bars (production, productivity), PA / UA, speed, distance, cycle time as the backend sums them. */
    @Test
    public void yesterdayEntryShowsTheDistrictsFigures() throws Exception {
        Dalsavio_dashboard_yesterday dashboard = (Dalsavio_dashboard_yesterday) open("GEN06");
        waitFor(() -> dashboard.paBar != null);

        Request request = new Request.Builder().url(ApiUrls.siteUrl + YESTERDAY_ROUTE).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "")).build();
        JsonObject day = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        assertEquals(day.get("produksi_ob").getAsFloat(), bar(dashboard.operationChart, 0), 0.001f);
        assertEquals(day.get("prodty_ob").getAsFloat(), bar(dashboard.operationChart, 1), 0.001f);
        assertEquals(day.get("produksi_cc").getAsFloat(), bar(dashboard.ccChart, 0), 0.001f);
        assertEquals(day.get("prodty_cc").getAsFloat(), bar(dashboard.ccChart, 1), 0.001f);
        assertEquals(day.get("pa").getAsDouble() + " %", text(dashboard, R.id.txt_paloader));
        assertEquals(day.get("ua").getAsDouble() + " %", text(dashboard, R.id.txt_ualoader));
        assertEquals(" SPEED (" + day.get("speed").getAsDouble() + " KM/H)", text(dashboard, R.id.txt_speed));
        assertEquals(" CYCLE TIME (" + day.get("cycletime").getAsDouble() + " SECOND)", text(dashboard, R.id.txt_cycle));
        assertEquals(Math.round(day.get("distance_int").getAsDouble()), dashboard.distanceBar.getProgress());
        assertEquals(Math.round(day.get("pa_int").getAsDouble()), dashboard.paProgress);
        assertEquals(token, last(YESTERDAY_ROUTE).getHeader("Authorization"));
    }

    private static float bar(com.github.mikephil.charting.charts.BarChart chart, int set) {
        return ((BarDataSet) chart.getData().getDataSetByIndex(set)).getEntries().get(0).getY();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** GEN05 with a refused session: no body, so the "Data Kosong" info and no chart. */
    @Test
    public void coalProductionRefusedShowsDataKosong() throws Exception {
        JsonObject entry = entry("GEN05");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        Dalsavio_cc_prod_by_egi dashboard = (Dalsavio_cc_prod_by_egi) launch(entry);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Data Kosong"));
        assertNull(dashboard.productionChart.getData());
        assertEquals("", dashboard.summaryText.getText().toString());
    }

    /** A refused session (401, no body) shows the "Something went wrong" dialog and leaves the chart and total empty. */
    @Test
    public void refusedSessionShowsTheInfoDialog() throws Exception {
        JsonObject entry = entry("GEN01");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        Dalsavio_ob_prod_by_lokasi dashboard = (Dalsavio_ob_prod_by_lokasi) launch(entry);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Something went wrong"));
        assertNull(dashboard.barChart.getData());
        assertEquals("", dashboard.txt_summaryob.getText().toString());
        assertFalse(backend.received(OB_ROUTE).isEmpty());
    }

    /** GEN02-GEN04 open their screens from the home menu; DetailHistoryST shows its fields with the up arrow. */
    @Test
    public void layoutOnlyEntriesOpenTheirScreens() throws Exception {
        DetailHistoryST history = (DetailHistoryST) open("GEN02");
        assertNotNull(history.findViewById(R.id.tv_kota_tujuan));
        assertNotNull(history.findViewById(R.id.rv_detail_ticket_st));
        assertTrue((history.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(open("GEN03") instanceof LogPumpProblemActivit);
        assertTrue(open("GEN04") instanceof PreviewFlor);
    }

    /** GEN07: the ATG menu's report opens the unit's readings of the day with its last level of the month; its dashboard asks a month of the last four for the web view. */
    @Test
    public void atgReportListsTheUnitsReadingsAndTheLastLevel() throws Exception {
        ATGHomeMenu menu = (ATGHomeMenu) open("GEN07");
        menu.saranaButton.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ATGDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("ATG Report", next.getStringExtra("header"));
        ATGDashboard dashboard = Robolectric.buildActivity(ATGDashboard.class, next).setup().get();
        waitFor(() -> dashboard.recyclerView.getAdapter() != null && "1700".contentEquals(dashboard.levelMmText.getText()));

        assertEquals(3, dashboard.recyclerView.getAdapter().getItemCount());
        assertEquals("MT-16 2019-02-13", text(row(dashboard.recyclerView, 0), R.id.txt_field));
        assertEquals("170.0", dashboard.levelCmText.getText().toString());
        assertEquals("3995.0", dashboard.levelVcmText.getText().toString());
        assertEquals(View.GONE, dashboard.progressLayout.getVisibility());
        RecordedRequest day = last("ATG/GetDataByCodeUnitTanggal");
        assertEquals("MT-16", day.getRequestUrl().queryParameter("CodeUnit"));
        assertEquals("20190213", day.getRequestUrl().queryParameter("tanggal"));

        menu.busButton.performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -2);
        assertEquals(ApiUrls.reportUrl + "DashboardAtg/DashboardAtgDetail?CodeUnit=MT-16&period="
                + new SimpleDateFormat("yyyyMM", Locale.US).format(month.getTime()), web.getStringExtra("urls"));
    }

    /**
     * A report page's link to another site in the web view (WebViewActivity, here as the ATG dashboard opens it) opens
     * in the browser; its DashboardOPR link starts OprActivity, which joins its date field with empty separators
     * (hidden values, kept) and splits it on "/": it stops in onCreate.
     */
    @Test
    public void theOprDashboardLinkOpensOprActivityWhichStopsAtItsDate() throws Exception {
        ATGHomeMenu menu = (ATGHomeMenu) open("GEN07");
        menu.busButton.performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent web = shadowOf(menu).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://outside.example/page"));
        assertEquals("https://outside.example/page", shadowOf(page).getNextStartedActivity().getDataString());
        assertEquals(web.getStringExtra("urls"), shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, app.callbacks.ServerConfig.reportUrl + "DashboardOPR"));
        Intent opr = shadowOf(page).getNextStartedActivity();
        assertEquals(OprActivity.class.getName(), opr.getComponent().getClassName());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(OprActivity.class, opr).setup());
    }

    /** GEN07 with a refused session: the ATG list shows the failed-connection layout. */
    @Test
    public void atgReportRefusedShowsFailedConnection() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        ATGDashboard dashboard = Robolectric.buildActivity(ATGDashboard.class,
                new Intent(RuntimeEnvironment.getApplication(), ATGDashboard.class).putExtra("header", "ATG Report")).setup().get();
        waitFor(() -> dashboard.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.progressLayout.getVisibility());
        assertNull(dashboard.recyclerView.getAdapter());
    }

    /** GEN08: the suggestion's second-level evaluation shows the SS and sends both fields; the Ok closes the screen. */
    @Test
    public void suggestionEvaluationIsSentAndKept() throws Exception {
        SsLevelDua form = (SsLevelDua) open("GEN08");
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Pelindung selang hidrolik di boom excavator", form.judulText.getText().toString());
        assertEquals("Budi Hartono", form.namaText.getText().toString());
        assertEquals("Andi Saputra", form.deptHeadNamaText.getText().toString());
        assertEquals("SS-2019-0042", last("MobileAppsServices/getSS").getRequestUrl().queryParameter("ssid"));

        form.uraianProsesInput.setText("Selang tidak bocor lagi selama 2 bulan");
        form.manfaatInput.setText("Hemat 4 selang per bulan");
        form.sendButton.performClick();
        press("Yes");
        waitFor(() -> !backend.received("MobileAppsServices/UpdateSSL2").isEmpty()
                && dialogTexts().contains("Evaluasi SS SS-2019-0042 tersimpan"));
        JsonObject sent = JsonParser.parseString(last("MobileAppsServices/UpdateSSL2").getBody().readUtf8()).getAsJsonObject();
        assertEquals("SS-2019-0042", sent.get("ssid").getAsString());
        assertEquals("10002", sent.get("nip").getAsString());
        assertEquals("Hemat 4 selang per bulan", sent.get("manfaat").getAsString());
        press("Ok");
        assertTrue(form.isFinishing());

        Request read = new Request.Builder().url(ApiUrls.appUrl + "MobileAppsServices/getSS?ssid=SS-2019-0042").header("Authorization", token).build();
        JsonObject kept = JsonParser.parseString(new OkHttpClient().newCall(read).execute().body().string()).getAsJsonObject().getAsJsonObject("data");
        assertEquals("Selang tidak bocor lagi selama 2 bulan", kept.get("uraian_proses").getAsString());
    }

    /** GEN08: an empty evaluation is stopped on the screen, nothing is sent. */
    @Test
    public void suggestionEvaluationNeedsBothFields() throws Exception {
        SsLevelDua form = (SsLevelDua) open("GEN08");
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);
        form.uraianProsesInput.setText("Sudah diperbaiki");
        form.sendButton.performClick();
        idle();
        assertTrue(dialogTexts().contains("Please enter Evaluasi Hasil"));
        assertTrue(backend.received("MobileAppsServices/UpdateSSL2").isEmpty());
    }

    /** GEN09: the district's unit-operator list; a new mapping is stored and the list read again with it. */
    @Test
    public void operatorSettingStoresTheMappingAndRelists() throws Exception {
        SettingOperatorPrimary setting = (SettingOperatorPrimary) open("GEN09");
        waitFor(() -> setting.recyclerView.getAdapter() != null);
        assertEquals(2, setting.recyclerView.getAdapter().getItemCount());
        assertEquals("HD785-101", text(row(setting.recyclerView, 0), R.id.txt_field));
        assertEquals("30011 - Dedi Kurniawan", text(row(setting.recyclerView, 0), R.id.txt_value));
        assertEquals(5, setting.unitInput.getAdapter().getCount());

        RecyclerView.Adapter<?> old = setting.recyclerView.getAdapter();
        setting.unitInput.setText("HD785-103");
        setting.operatorInput.setText("30013 - Fajar Nugroho");
        setting.saveButton.performClick();
        press("Yes");
        waitFor(() -> setting.recyclerView.getAdapter() != old);
        assertEquals(3, setting.recyclerView.getAdapter().getItemCount());
        assertTrue(dialogTexts().contains("Operator Fajar Nugroho tersimpan untuk unit HD785-103"));
        JsonObject sent = JsonParser.parseString(last("FPT/insertsectionUnitOperator").getBody().readUtf8()).getAsJsonObject();
        assertEquals("30013", sent.get("operator_nrp").getAsString());
        assertEquals("Fajar Nugroho", sent.get("operator_nama").getAsString());
    }

    /** GEN09: an operator of no district is refused with the server's remarks; an empty operator is stopped on the screen. */
    @Test
    public void operatorSettingRefusalsShowTheirReason() throws Exception {
        SettingOperatorPrimary setting = (SettingOperatorPrimary) open("GEN09");
        waitFor(() -> setting.recyclerView.getAdapter() != null);
        setting.unitInput.setText("HD785-103");
        setting.saveButton.performClick();
        idle();
        assertTrue(dialogTexts().contains("Please Select Section !"));
        assertTrue(backend.received("FPT/insertsectionUnitOperator").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        setting.operatorInput.setText("99999 - Tanpa Nama");
        setting.saveButton.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("Operator 99999 tidak terdaftar di distrik JIEP"));
        assertEquals(2, setting.recyclerView.getAdapter().getItemCount());
    }

    /** GEN09: an operator typed as his nrp alone is stored under the name the backend holds for him. */
    @Test
    public void operatorSettingTakesAnOperatorTypedAsHisNrp() throws Exception {
        SettingOperatorPrimary setting = (SettingOperatorPrimary) open("GEN09");
        waitFor(() -> setting.recyclerView.getAdapter() != null);
        setting.unitInput.setText("HD785-103");
        setting.operatorInput.setText("30013");
        setting.saveButton.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("Operator Fajar Nugroho tersimpan untuk unit HD785-103"));
    }

    /** GEN10: the department's note-takers of the district, counted, searched on name. */
    @Test
    public void momNoteTakersListTheDepartmentAndSearch() throws Exception {
        ListGeneral list = (ListGeneral) open("GEN10");
        waitFor(() -> list.recyclerView.getAdapter() != null);
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());
        assertEquals("3", list.countText.getText().toString());
        assertEquals("Andi Saputra", text(row(list.recyclerView, 0), R.id.tv_emp_name));
        assertEquals("10001 - Section Head Plant", text(row(list.recyclerView, 0), R.id.tv_emp_info));
        RecordedRequest sent = last("ServiceStrategicManagement/GetNotulen");
        assertEquals("PLT", sent.getRequestUrl().queryParameter("dept_code"));
        assertEquals("JIEP", sent.getRequestUrl().queryParameter("dstrct_code"));

        list.searchEdit.setText("dewi");
        waitFor(() -> list.notulenAdapter.itemList.size() == 1);
        assertEquals("Dewi Anggraini", text(row(list.recyclerView, 0), R.id.tv_emp_name));
    }

    /** GEN11: the district's PICs, every department. */
    @Test
    public void momPicsListTheDistrict() throws Exception {
        ListGeneral list = (ListGeneral) open("GEN11");
        waitFor(() -> list.recyclerView.getAdapter() != null);
        assertEquals(4, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertFalse(backend.received("ServiceStrategicManagement/GetPIC").isEmpty());
    }

    /** GEN12: the district's meetings of the period; a refused session shows the failed layout instead. */
    @Test
    public void momAttendanceListsThePeriodsMeetings() throws Exception {
        ListGeneral list = (ListGeneral) open("GEN12");
        waitFor(() -> list.recyclerView.getAdapter() != null);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals("Evaluasi backlog unit", text(row(list.recyclerView, 0), R.id.tv_meeting_title));
        assertEquals("2019-02-05 08:00 - 09:30", text(row(list.recyclerView, 0), R.id.tv_meeting_date));
        assertEquals("2019-02", last("ServiceStrategicManagement/GetPresensiMobile").getRequestUrl().queryParameter("periode"));

        JsonObject entry = entry("GEN12");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", "not-a-session");
        ListGeneral refused = (ListGeneral) launch(entry);
        waitFor(() -> refused.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refused.progressLayout.getVisibility());
        assertNull(refused.recyclerView.getAdapter());
    }

    /** GEN13: the district's grader settings; a row opens the setting form with its region, unit, roads and note; the note is required. */
    @Test
    public void clusterGraderRowOpensItsSetting() throws Exception {
        ClusterGraderReview review = (ClusterGraderReview) open("GEN13");
        waitFor(() -> review.recyclerView.getAdapter() != null);
        assertEquals(2, review.recyclerView.getAdapter().getItemCount());
        assertEquals("Pit Selatan - GD825-01", text(row(review.recyclerView, 0), R.id.cluster));

        row(review.recyclerView, 1).findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(ClusterGraderSetting.class.getName(), next.getComponent().getClassName());
        assertEquals("GD825-02", next.getStringExtra("unit"));
        assertTrue(review.isFinishing());
        ClusterGraderSetting setting = Robolectric.buildActivity(ClusterGraderSetting.class, next).setup().get();
        waitFor(() -> setting.progressLayout.getVisibility() == View.GONE && setting.jalanSpinner.getAdapter() != null
                && setting.regionSpinner.getAdapter() != null && setting.unitSpinner.getAdapter() != null);
        idle();
        assertEquals("Pit Utara", setting.regionSpinner.getSelectedItem());
        waitFor(() -> "GD825-02".equals(setting.unitSpinner.getSelectedItem()));
        assertEquals(3, setting.jalanSpinner.getAdapter().getCount());
        assertEquals("Ramp 3", setting.jalanText.getText().toString());
        assertEquals("Ramp basah", setting.keteranganInput.getText().toString());

        setting.keteranganInput.setText("");
        setting.saveButton.performClick();
        idle();
        assertTrue(dialogTexts().contains("Silakan isi Keterangan !"));
        assertTrue(backend.received("ClusterGrader/insert").isEmpty());
    }

    /** GEN14: the positions to redirect the task to; a tap moves the task to the position's holder and closes the screen. */
    @Test
    public void redirectMovesTheTaskToThePosition() throws Exception {
        ListRedirect list = (ListRedirect) open("GEN14");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(4, list.recyclerView.getAdapter().getItemCount());
        assertEquals("4/4", list.countText.getText().toString());
        assertEquals("Section Head Operation", text(row(list.recyclerView, 1), R.id.tv_desc));

        row(list.recyclerView, 1).findViewById(R.id.lnr_master).performClick();
        waitFor(list::isFinishing);
        JsonObject sent = JsonParser.parseString(last("MobileAppsServices/ActionApprove").getBody().readUtf8()).getAsJsonObject();
        assertEquals("T-1001", sent.get("id").getAsString());
        assertEquals("AP01", sent.get("app_id").getAsString());
        assertEquals(4, sent.get("user_action").getAsInt());
        assertEquals("SHOPS", sent.get("extra_field1").getAsString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Redirect succeeded"));

        ListRedirect again = (ListRedirect) open("GEN14");
        waitFor(() -> again.recyclerView.getVisibility() == View.VISIBLE);
        row(again.recyclerView, 3).findViewById(R.id.lnr_master).performClick();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("This document is not waiting for your action."));
        assertFalse(again.isFinishing());
    }

    /**
     * GEN15: the district's outstanding breakdowns; a row opens the general.adro module's take-up form on it, the unit
     * picked from the suggestions brings its driver and phone, and the take-up sent closes the breakdown, so the
     * list no longer shows it.
     */
    @Test
    public void breakdownListTakesUpABreakdownWithAUnit() throws Exception {
        ListBreakdown list = (ListBreakdown) open("GEN15");
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        View first = row(list.recyclerView, 0);
        assertTrue(text(first, R.id.tanggal).endsWith(" / 10001 - Andi Saputra, PLANT"));
        assertEquals("LV-119 - PT Bus Trans", text(first, R.id.estimasi));
        assertEquals("Aki soak", text(first, R.id.keperluan));

        first.findViewById(R.id.rl_takeup).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(com.calnovik.general.adro.elvavik.activity.TakeUpBdSarana.class.getName(), next.getComponent().getClassName());
        com.calnovik.general.adro.elvavik.activity.TakeUpBdSarana form =
                Robolectric.buildActivity(com.calnovik.general.adro.elvavik.activity.TakeUpBdSarana.class, next).setup().get();
        waitFor(() -> form.lnrMaster.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", form.tvDistrict.getText().toString());
        assertEquals("LV-119", form.tvNoLambung.getText().toString());
        assertEquals("Aki soak", form.tvBreakdown.getText().toString());

        form.atLambung.requestFocus();
        form.atLambung.setText("lv-10");
        waitFor(() -> form.lambungAdapter != null && form.lambungAdapter.getCount() == 2);
        assertEquals("lv-10", last("ServiceElvavik/GetNoLambung").getRequestUrl().queryParameter("nolambung"));
        android.widget.ListView suggestions = new android.widget.ListView(form);
        suggestions.setAdapter(form.lambungAdapter);
        form.atLambung.getOnItemClickListener().onItemClick(suggestions, null, 1, 1);
        assertEquals("LV-102", form.atLambung.getText().toString());
        assertEquals("70012/Slamet Riyadi", form.edtDriver.getText().toString());
        assertEquals("081234500012", form.edtTelpon.getText().toString());
        form.edtRemark.setText("Unit pengganti berangkat");

        form.btnSubmit.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("Takeup breakdown LV-119 berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceElvavik/InsertTakeupBd").getBody().readUtf8()).getAsJsonObject();
        assertEquals("BD-002", sent.get("pid_breakdown").getAsString());
        assertEquals("LV-102", sent.get("no_lambung").getAsString());
        assertEquals("70012/Slamet Riyadi", sent.get("driver").getAsString());
        assertEquals("Unit pengganti berangkat", sent.get("keterangan").getAsString());
        press("Ok");
        assertTrue(form.isFinishing());

        list.GetData();
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, outstandingBreakdowns().size());
    }

    /** The take-up form's rules: a remark is needed before anything is sent; a unit not of the district is refused and the form stays. */
    @Test
    public void breakdownTakeUpNeedsARemarkAndADistrictUnit() throws Exception {
        ListBreakdown list = (ListBreakdown) open("GEN15");
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE);
        row(list.recyclerView, 0).findViewById(R.id.rl_takeup).performClick();
        com.calnovik.general.adro.elvavik.activity.TakeUpBdSarana form = Robolectric.buildActivity(
                com.calnovik.general.adro.elvavik.activity.TakeUpBdSarana.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> form.lnrMaster.getVisibility() == View.VISIBLE);

        form.atLambung.setText("DT-900");
        form.btnSubmit.performClick();
        idle();
        assertTrue(dialogTexts().contains("Please enter Remark"));
        assertTrue(backend.received("ServiceElvavik/InsertTakeupBd").isEmpty());
        press("Ok");

        form.edtRemark.setText("Kirim unit");
        form.btnSubmit.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("No lambung DT-900 tidak terdaftar di JIEP"));
        assertFalse(form.isFinishing());
        assertEquals(1, outstandingBreakdowns().size());
    }

    /**
     * GEN16: the airport follow-up menu's list shows the caller's district's open follow-ups of today; a row opens the
     * follow-up form on it, whose action, reason and recommendation are kept by the backend, and the list then shows
     * the operator under Close.
     */
    @Test
    public void airportFollowUpListFollowsUpAnOperator() throws Exception {
        FollowUpPrediksiBandaraMenu menu = (FollowUpPrediksiBandaraMenu) open("GEN16");
        menu.listButton.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        com.calnovik.general.mtbu.ftw.activity.FormListFollowUpPrediksiBandara list = Robolectric.buildActivity(
                com.calnovik.general.mtbu.ftw.activity.FormListFollowUpPrediksiBandara.class, next).setup().get();
        waitFor(() -> list.adapter != null && list.rv_followup.getVisibility() == View.VISIBLE);
        idle();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new java.util.Date());
        assertEquals(today, last("FTW/GetListFollowupPrediksiBandaraByTanggal").getRequestUrl().queryParameter("tanggal"));
        assertEquals(2, list.adapter.getItemCount());
        View first = row(list.rv_followup, 0);
        assertEquals("30211 - Rahmat Hidayat", text(first, R.id.txt_nama));
        assertEquals("HD785-101", text(first, R.id.txt_unit));
        assertEquals("Fatigue tinggi", text(first, R.id.txt_keterangan));
        assertEquals("30245 - Sigit Purnomo", text(row(list.rv_followup, 1), R.id.txt_nama));

        first.findViewById(R.id.rv_master).performClick();
        Intent formIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("FUB-01", formIntent.getStringExtra("pid"));
        com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiBandara form = Robolectric.buildActivity(
                com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiBandara.class, formIntent).setup().get();
        waitFor(() -> form.txt_nama.getText().length() > 0 && form.dataAdaptertindakan != null);
        assertEquals("30211", form.txt_nrp.getText().toString());
        assertEquals("BPN", form.txt_lokasi.getText().toString());
        assertEquals(3, form.dataAdaptertindakan.getCount());
        form.spn_tindakan.setSelection(1);
        form.edt_alasan_fatigue.setText("Tidur 3 jam di pesawat");
        form.edt_rekomendasi.setText("Istirahat sebelum shift");
        form.btn_submit.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("Follow up Rahmat Hidayat berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("Ftw/submitFollowupBandara").getBody().readUtf8()).getAsJsonObject();
        assertEquals("FUB-01", sent.get("pid").getAsString());
        assertEquals("Dijemput driver site", sent.get("followup_tindakan").getAsString());
        assertEquals("Tidur 3 jam di pesawat", sent.get("followup_alasan").getAsString());
        press("Ok");
        assertTrue(form.isFinishing());

        list.loadFollowUps();
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1 && list.prgs_master.getVisibility() == View.GONE);
        assertEquals("30245 - Sigit Purnomo", text(row(list.rv_followup, 0), R.id.txt_nama));
        list.spn_status.setSelection(1);
        list.loadFollowUps();
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 2 && list.prgs_master.getVisibility() == View.GONE);
        assertEquals("30211 - Rahmat Hidayat", text(row(list.rv_followup, 0), R.id.txt_nama));
    }

    /**
     * The follow-up's rules: the phone asks for the reason and recommendation before sending; the backend refuses a
     * second follow-up of an operator already followed up (a Close row), and the form stays.
     */
    @Test
    public void airportFollowUpNeedsItsFieldsAndIsMadeOnce() throws Exception {
        FollowUpPrediksiBandaraMenu menu = (FollowUpPrediksiBandaraMenu) open("GEN16");
        menu.listButton.performClick();
        com.calnovik.general.mtbu.ftw.activity.FormListFollowUpPrediksiBandara list = Robolectric.buildActivity(
                com.calnovik.general.mtbu.ftw.activity.FormListFollowUpPrediksiBandara.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> list.adapter != null && list.rv_followup.getVisibility() == View.VISIBLE);
        list.spn_status.setSelection(1);
        list.loadFollowUps();
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1 && list.prgs_master.getVisibility() == View.GONE);
        row(list.rv_followup, 0).findViewById(R.id.rv_master).performClick();
        com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiBandara form = Robolectric.buildActivity(
                com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiBandara.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> form.txt_nama.getText().length() > 0 && form.dataAdaptertindakan != null);
        assertEquals("Teguh Wibowo", form.txt_nama.getText().toString());

        form.btn_submit.performClick();
        idle();
        assertTrue(dialogTexts().contains("Pastikan semua kolom terisi !"));
        press("Ok");
        assertTrue(backend.received("Ftw/submitFollowupBandara").isEmpty());

        form.edt_alasan_fatigue.setText("Kurang tidur");
        form.edt_rekomendasi.setText("Tidur cukup");
        form.btn_submit.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("Teguh Wibowo sudah di follow up"));
        assertFalse(form.isFinishing());
    }

    /** A follow-up form whose actions could not load (a session the backend no longer knows): a confirmed submit asks for the fields, nothing is sent. */
    @Test
    public void airportFollowUpWithoutItsActionsIsNotSent() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiBandara form = Robolectric.buildActivity(
                com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiBandara.class,
                new Intent(RuntimeEnvironment.getApplication(), com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiBandara.class).putExtra("pid", "FUB-01")).setup().get();
        waitFor(() -> !backend.received("FTW/GetSpinnerTindakanFollowupBandara").isEmpty());
        idle();
        assertNull(form.dataAdaptertindakan);
        form.edt_alasan_fatigue.setText("Kurang tidur");
        form.edt_rekomendasi.setText("Tidur cukup");
        form.btn_submit.performClick();
        press("Yes");
        assertTrue(dialogTexts().contains("Pastikan semua kolom terisi !"));
        assertTrue(backend.received("Ftw/submitFollowupBandara").isEmpty());
    }

    /** GEN16's review: today's day opens the web dashboard of the airport follow-ups with the session's token. */
    @Test
    public void airportFollowUpReviewOpensTheDaysDashboard() throws Exception {
        FollowUpPrediksiBandaraMenu menu = (FollowUpPrediksiBandaraMenu) open("GEN16");
        menu.reviewButton.performClick();
        com.calnovik.general.mtbu.ftw.activity.FTWFollowUpBandaraPilihTanggal pick = Robolectric.buildActivity(
                com.calnovik.general.mtbu.ftw.activity.FTWFollowUpBandaraPilihTanggal.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new java.util.Date());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new java.util.Date()), pick.edttglawal.getText().toString());
        pick.btn_submit.performClick();
        Intent web = shadowOf(pick).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Dashboard FU Bandara", web.getStringExtra("header"));
        String url = web.getStringExtra("urls");
        assertTrue(url, url.endsWith("DashboardFTWSite/FollowupBandara?token=" + token + "&tanggal=" + today));
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("Follow Up Bandara JIEP " + today) && page.contains("Rahmat Hidayat"));
    }

    /**
     * GEN17: the hospital guarantee letter form shows the caller's phone, his care allowance and the HC contacts; wife
     * and husband exclude each other; the confirmed send tints its progress with the code's hidden colour,
     * Color.parseColor(""), and stops there, so nothing reaches the backend.
     */
    @Test
    public void suratJaminanRsEntryShowsTheContactsAndStopsAtTheSend() throws Exception {
        SuratJaminanRS form = (SuratJaminanRS) open("GEN17");
        waitFor(() -> form.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("USR-10001", last("MobileAppsServices/getPICJaminanRS").getRequestUrl().queryParameter("user"));
        assertEquals("081200010001", form.phoneInput.getText().toString());
        assertEquals("Tunjangan rawat inap kelas I, plafon Rp 1.500.000 per malam", form.infoText.getText().toString());
        assertEquals(2, form.contactPicRecycler.getAdapter().getItemCount());
        View first = row(form.contactPicRecycler, 0);
        assertEquals("Rina Kartika (HC JIEP)", text(first, R.id.txt_contact_name));
        assertEquals("rina.kartika@company.example", text(first, R.id.txt_contact_mail));
        assertEquals("0542-761100 ext. 214", text(first, R.id.txt_contact_phone));
        assertEquals("021-4600500", text(row(form.contactPicRecycler, 1), R.id.txt_contact_phone));

        form.istriCheckBox.setChecked(true);
        assertFalse(form.suamiCheckBox.isEnabled());
        form.familyNameInput.setText("Siti Aminah");
        form.hospitalNameInput.setText("RS Pertamina Balikpapan");
        form.hospitalAddressInput.setText("Jl. Jend. Sudirman No. 1");
        form.emailInput.setText("andi.saputra@company.example");
        form.additionalNotesInput.setText("Kontrol kehamilan");
        form.submitButton.performClick();
        idle();
        assertTrue(dialogTexts().contains("Are you sure the data is correct?"));
        assertThrows(StringIndexOutOfBoundsException.class, () -> press("Yes"));
        idle();
        assertTrue(backend.received("MobileAppsServices/CreateJaminanRS").isEmpty());
    }

    /**
     * The form's History lists the caller's letters; a letter asked as the form would send it (its send stops on the
     * phone) is kept by the backend and listed there, one with an empty field is refused.
     */
    @Test
    public void suratJaminanRsHistoryListsTheCallersLetters() throws Exception {
        JsonObject letter = new JsonObject();
        letter.addProperty("nrp", "p10001");
        letter.addProperty("nama_keluarga", "Rafi");
        letter.addProperty("hubungan", "Anak");
        letter.addProperty("nama_rs", "RS Hermina Balikpapan");
        letter.addProperty("alamat_rs", "Jl. MT Haryono 45");
        letter.addProperty("no_telp", "081200010001");
        letter.addProperty("email", "andi.saputra@company.example");
        letter.addProperty("keterangan_tambahan", "");
        assertEquals("Keterangan harus diisi", post("MobileAppsServices/CreateJaminanRS", letter).get("remarks").getAsString());
        letter.addProperty("keterangan_tambahan", "Rawat inap demam");
        JsonObject kept = post("MobileAppsServices/CreateJaminanRS", letter);
        assertTrue(kept.get("remarks").getAsString(), kept.get("status").getAsBoolean());

        SuratJaminanRS form = (SuratJaminanRS) open("GEN17");
        waitFor(() -> form.contentLayout.getVisibility() == View.VISIBLE);
        shadowOf(form).clickMenuItem(R.id.history);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals("History Surat Jaminan RS", next.getStringExtra("header"));
        HistorySuratJaminanRS history = Robolectric.buildActivity(HistorySuratJaminanRS.class, next).setup().get();
        waitFor(() -> history.historyRecycler.getVisibility() == View.VISIBLE);
        assertEquals("p10001", last("MobileAppsServices/getListJaminanRS").getRequestUrl().queryParameter("user"));
        assertEquals(2, history.historyRecycler.getAdapter().getItemCount());
        View first = row(history.historyRecycler, 0);
        assertEquals("Siti Aminah (Istri)", text(first, R.id.txt_history_patient));
        assertEquals("Terkirim ke rumah sakit", text(first, R.id.txt_history_status));
        View second = row(history.historyRecycler, 1);
        assertEquals("Rafi (Anak)", text(second, R.id.txt_history_patient));
        assertEquals("RS Hermina Balikpapan, Jl. MT Haryono 45", text(second, R.id.txt_history_hospital));
        assertEquals("Menunggu proses HC", text(second, R.id.txt_history_status));
    }

    /**
     * GEN40: the revision form shows the caller's letter GL-2406-004 (MobileAppsServices/getGLetter with his pid_user
     * and the pid); a hospital picked in the popup fills its name, email and address; the confirmed revision reaches
     * CreateGLetter with the letter's pid and the backend keeps it under that pid, waiting for the dept head again.
     * An empty field is refused on the phone; an HC-approved letter is refused by the backend.
     */
    @Test
    public void revisiJaminanRsEntryRevisesTheCallersLetter() throws Exception {
        RevisiJaminanRS form = (RevisiJaminanRS) open("GEN40");
        waitFor(() -> form.contentLayout.getVisibility() == View.VISIBLE);
        RecordedRequest asked = last("MobileAppsServices/getGLetter");
        assertEquals("USR-10001", asked.getRequestUrl().queryParameter("user"));
        assertEquals("GL-2406-004", asked.getRequestUrl().queryParameter("pid"));
        assertEquals("10001", form.nrpText.getText().toString());
        assertEquals("Andi Saputra", form.patientNameInput.getText().toString());
        assertEquals("2024-06-03", form.dateInput.getText().toString());
        assertEquals("RS Sehat Bersama", form.hospitalInput.getText().toString());
        assertEquals("pengantar-andi.pdf", form.fileNameInput.getText().toString());
        assertEquals("Karyawan", form.statusSpinner.getSelectedItem());

        form.hospitalPickLayout.performClick();
        RecyclerView hospitals = form.popupWindow.getContentView().findViewById(R.id.recyclerUser);
        assertEquals(3, hospitals.getAdapter().getItemCount());
        row(hospitals, 0).performClick();
        assertFalse(form.popupWindow.isShowing());
        assertEquals("RS Medika Jakarta", form.hospitalInput.getText().toString());
        assertEquals("admisi@rsmedika.example", form.hospitalEmailInput.getText().toString());

        form.diagnosisInput.setText("");
        form.submitButton.performClick();
        idle();
        assertTrue(dialogTexts().contains("Please enter Diagnosa Awal"));
        press("Ok");
        form.diagnosisInput.setText("Kontrol jantung");
        form.submitButton.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("direvisi"));
        JsonObject sent = JsonParser.parseString(last("MobileAppsServices/CreateGLetter").getBody().readUtf8()).getAsJsonObject();
        assertEquals("GL-2406-004", sent.get("pid").getAsString());
        JsonObject kept = get("MobileAppsServices/getGLetter?user=USR-10001&pid=GL-2406-004").getAsJsonObject().getAsJsonObject("data");
        assertEquals("RS Medika Jakarta", kept.get("nama_rs").getAsString());
        assertEquals("Kontrol jantung", kept.get("diagnosa").getAsString());
        assertEquals("Menunggu Dept Head", kept.get("document_desc").getAsString());
        press("Ok");
        assertTrue(form.isFinishing());

        sent.addProperty("pid", "GL-2405-001");
        JsonObject refused = post("MobileAppsServices/CreateGLetter", sent);
        assertFalse(refused.get("status").getAsBoolean());
        assertEquals("Surat jaminan sudah disetujui HC, tidak dapat direvisi", refused.get("remarks").getAsString());
    }

    /**
     * The task list's ap13 task: the dept head (p10003) opens the letter waiting for him (GL-2406-004 of p10001) as its
     * row opens it, reads it (getGLetter with his pid_user and the pid); a reject without Keterangan is refused on the
     * phone; the confirmed approval without comment reaches ActionApprove as "Setuju", the task leaves his list and
     * the letter goes on to HC. A second decision, and his read of a letter not waiting for him, are refused.
     */
    @Test
    public void guaranteeLetterTaskIsApprovedByTheDeptHead() throws Exception {
        signIn("p10003", "Shops#77");
        AprovalJaminanRS approval = (AprovalJaminanRS) openTask("ap13", "GL-2406-004");
        waitFor(() -> approval.layoutMaster.getVisibility() == View.VISIBLE);
        RecordedRequest asked = last("MobileAppsServices/getGLetter");
        assertEquals("USR-10003", asked.getRequestUrl().queryParameter("user"));
        assertEquals("GL-2406-004", asked.getRequestUrl().queryParameter("pid"));
        assertEquals("Detail Surat Jaminan RS", approval.getSupportActionBar().getTitle().toString());
        assertEquals("10001", approval.tvNrp.getText().toString());
        assertEquals("Andi Saputra", approval.tvNamaPasien.getText().toString());
        assertEquals("RS Sehat Bersama", approval.tvRumahSakit.getText().toString());
        assertEquals("2024-06-03", approval.tvTglRencana.getText().toString());
        assertEquals("pengantar-andi.pdf", approval.tvFileName.getText().toString());
        assertEquals(View.GONE, approval.layoutKategori.getVisibility());

        approval.btnReject.performClick();
        idle();
        assertTrue(dialogTexts().contains("Please enter Keterangan"));
        press("Ok");
        approval.btnApprove.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("Approval berhasil dikirim"));
        JsonObject sent = JsonParser.parseString(last("MobileAppsServices/ActionApprove").getBody().readUtf8()).getAsJsonObject();
        assertEquals("GLT-GL-2406-004", sent.get("id").getAsString());
        assertEquals(1, sent.get("user_action").getAsInt());
        assertEquals("Setuju", sent.get("user_notes").getAsString());
        press("Ok");
        assertTrue(approval.isFinishing());
        assertEquals(0, get("ServiceHome/GetTasklistUserDetailPage?kategori=ap13&page=1&pageSize=20").getAsJsonObject().getAsJsonArray("listData").size());
        assertEquals("This document has already been processed.", post("MobileAppsServices/ActionApprove", sent).get("remarks").getAsString());
        Request other = new Request.Builder().url(ApiUrls.appUrl + "MobileAppsServices/getGLetter?user=USR-10003&pid=GL-2406-007").header("Authorization", token).build();
        assertEquals(404, new OkHttpClient().newCall(other).execute().code());

        signIn("p10001", "Pama#2024");
        JsonObject letter = get("MobileAppsServices/getGLetter?user=USR-10001&pid=GL-2406-004").getAsJsonObject().getAsJsonObject("data");
        assertEquals("Menunggu HC", letter.get("document_desc").getAsString());
        assertEquals("Setuju", letter.get("keterangan_dept_head").getAsString());

        // The HC PIC's task (status_doc 1): the BPJS number, a comment, the check and a category are required on the phone.
        signIn("p10002", "Welcome1");
        AprovalJaminanRS hc = (AprovalJaminanRS) openTask("ap13", "GL-2406-004");
        waitFor(() -> hc.layoutMaster.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, hc.layoutKategori.getVisibility());
        assertTrue(hc.etNoBpjs.isEnabled());
        hc.btnApprove.performClick();
        idle();
        assertTrue(dialogTexts().contains("Please enter No BPJS"));
        press("Ok");
        hc.etNoBpjs.setText("0005551234567");
        hc.etComment.setText("Plafon kelas 1");
        hc.cbAgree.setChecked(true);
        hc.spnKategori.setSelection(2);
        hc.btnApprove.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("Approval berhasil dikirim"));
        JsonObject hcSent = JsonParser.parseString(last("MobileAppsServices/ActionApprove").getBody().readUtf8()).getAsJsonObject();
        assertEquals("GLH-GL-2406-004", hcSent.get("id").getAsString());
        assertEquals("0005551234567#Plafon kelas 1#Perawatan", hcSent.get("user_notes").getAsString());

        signIn("p10001", "Pama#2024");
        JsonObject approved = get("MobileAppsServices/getGLetter?user=USR-10001&pid=GL-2406-004").getAsJsonObject().getAsJsonObject("data");
        assertEquals("Disetujui HC", approved.get("document_desc").getAsString());
        assertEquals("0005551234567", approved.get("bpjs").getAsString());
        assertEquals("Perawatan", approved.get("kategori_hc").getAsString());
    }

    /**
     * GEN37: the member list searches the employees by name or NRP (ServicePica/GetEmployee with the keyword and the
     * token), shows each as name and "NRP - position - district"; a search that finds none shows the empty state.
     */
    @Test
    public void memberEntrySearchesTheEmployees() throws Exception {
        ListMember screen = (ListMember) open("GEN37");
        assertEquals("Daftar Member", screen.getSupportActionBar().getTitle().toString());

        screen.searchInput.setText("andi");
        waitFor(() -> screen.membersList.getVisibility() == View.VISIBLE);
        assertEquals(1, screen.membersList.getAdapter().getItemCount());
        View first = row(screen.membersList, 0);
        assertEquals("Andi Saputra", text(first, R.id.tv_nama));
        assertEquals("10001 - Section Head Plant - JIEP", text(first, R.id.tv_info));
        RecordedRequest asked = last("ServicePica/GetEmployee");
        assertEquals("andi", asked.getRequestUrl().queryParameter("keyword"));
        assertEquals(token, asked.getHeader("Authorization"));

        int calls = backend.received("ServicePica/GetEmployee").size();
        screen.searchInput.setText("zzz");
        waitFor(() -> backend.received("ServicePica/GetEmployee").size() > calls && screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.membersList.getVisibility());
    }

    /**
     * The event's delete member list, opened as the event's menu opens it (action 3 with pid_event): its search asks the
     * event's members (ServicePica/GetListMember); a tapped member stops before SubmitEventMemberByOne, whose progress
     * tint is Color.parseColor("") in the code; an unknown event is refused and the screen says so.
     */
    @Test
    public void eventMemberListSearchesTheEventsMembers() throws Exception {
        ListMember screen = eventMembers("EVT-2024-001");
        assertEquals("Delete Member", screen.getSupportActionBar().getTitle().toString());
        screen.searchInput.setText("hendra");
        waitFor(() -> screen.membersList.getVisibility() == View.VISIBLE);
        assertEquals(1, screen.membersList.getAdapter().getItemCount());
        View member = row(screen.membersList, 0);
        assertEquals("Hendra Wijaya", text(member, R.id.tv_nama));
        assertEquals("EVT-2024-001", last("ServicePica/GetListMember").getRequestUrl().queryParameter("pid_event"));
        assertThrows(StringIndexOutOfBoundsException.class, () -> member.findViewById(R.id.rlt_master).performClick());
        assertEquals("30014", screen.memberRequest.getNrp());
        assertTrue(backend.received("ServicePica/SubmitEventMemberByOne").isEmpty());

        ListMember unknown = eventMembers("EVT-0000-404");
        unknown.searchInput.setText("andi");
        waitFor(() -> unknown.searchingText.getText().toString().startsWith("Maaf ada kendala"));
        assertEquals(View.GONE, unknown.loadingIndicator.getVisibility());
    }

    /**
     * GEN43: Event Online lists the caller's events (ServicePica/GetListEvent with his pid_user), his own with the
     * Creator badge; a row opens the event's schedule DetailEventOnline, whose row opens the schedule DetailEvent, where
     * the creator's minutes are kept (ServicePica/UpdateEventMOM) and read back.
     */
    @Test
    public void eventEntryListsTheEventsAndKeepsAScheduleMinutes() throws Exception {
        EventOnline events = (EventOnline) open("GEN43");
        waitFor(() -> events.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("USR-10001", last("ServicePica/GetListEvent").getRequestUrl().queryParameter("user"));
        View event = row(events.recyclerView, 0);
        assertEquals("Safety Talk Plant", text(event, R.id.tv_judul_acara));
        assertEquals("10/06/2024", text(event, R.id.tv_tgl_mulai));
        assertEquals("Creator", text(event, R.id.tv_status));

        event.findViewById(R.id.cv_master).performClick();
        DetailEventOnline schedule = (DetailEventOnline) next(events);
        waitFor(() -> schedule.recyclerView.getVisibility() == View.VISIBLE);
        View day = row(schedule.recyclerView, 0);
        assertEquals("10", text(day, R.id.tv_tgl));
        assertEquals("07:30", text(day, R.id.tv_jam_mulai));
        assertEquals("EVT-2024-001", last("ServicePica/GetListEventDetail").getRequestUrl().queryParameter("pid_event"));

        day.findViewById(R.id.cv_body).performClick();
        DetailEvent detail = (DetailEvent) next(schedule);
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("A1B2C3", detail.codeText.getText().toString());
        assertEquals("07:30 - 09:00 WITA", detail.timeText.getText().toString());
        detail.saveButton.performClick();
        assertTrue(dialogTexts().contains("Please enter MOM"));
        detail.notesInput.setText("Briefing APD selesai");
        detail.saveButton.performClick();
        waitFor(() -> dialogTexts().contains("MOM disimpan"));
        JsonObject kept = get("ServicePica/GetDataEvent?pid_event=EVT-2024-001&pid_detail=DTL-EVT-2024-001-1").getAsJsonObject();
        assertEquals("Briefing APD selesai", kept.get("event_notes").getAsString());
    }

    /**
     * Add New opens CreateEvent (action 1): the title is required; a schedule row comes from CreateDetailEventHeader
     * (action 0, kept on the form; its tap opens nothing, its delete drops it), and the event goes with it to ServicePica/CreateEvent, then lists back.
     */
    @Test
    public void newEventIsCreatedWithItsSchedule() throws Exception {
        EventOnline events = (EventOnline) open("GEN43");
        waitFor(() -> events.recyclerView.getVisibility() == View.VISIBLE);
        shadowOf(events).clickMenuItem(R.id.addNew);
        CreateEvent form = (CreateEvent) next(events);
        form.submitButton.performClick();
        assertTrue(dialogTexts().contains("Please enter Judul Acara"));
        form.titleInput.setText("Town Hall JIEP");
        form.descInput.setText("Town hall kuartal 3");
        form.locationInput.setText("Main Hall JIEP");
        form.startInput.setText("01/07/2024");
        form.endInput.setText("02/07/2024");
        form.addDetailButton.performClick();
        Intent asked = shadowOf(form).getNextStartedActivity();
        assertEquals("2024-07-01", asked.getStringExtra("start_date"));
        CreateDetailEventHeader row = Robolectric.buildActivity(CreateDetailEventHeader.class, asked).setup().get();
        assertEquals("01/07/2024", row.tgl_edit_text.getText().toString());
        row.btn_create.performClick();
        press("Yes");
        assertEquals(1, form.detailList.size());
        assertEquals(View.VISIBLE, form.detailView.getVisibility());
        View added = row(form.detailView, 0);
        assertEquals("01", text(added, R.id.tv_tgl));
        added.findViewById(R.id.cv_body).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());
        added.findViewById(R.id.img_delete).performClick();
        assertEquals(0, form.detailList.size());
        assertEquals(View.VISIBLE, form.noDetailLayout.getVisibility());
        form.addDetailButton.performClick();
        row = Robolectric.buildActivity(CreateDetailEventHeader.class, shadowOf(form).getNextStartedActivity()).setup().get();
        row.btn_create.performClick();
        press("Yes");
        assertEquals(1, form.detailList.size());

        form.submitButton.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("berhasil dibuat"));
        JsonObject sent = JsonParser.parseString(last("ServicePica/CreateEvent").getBody().readUtf8()).getAsJsonObject();
        assertEquals("2024-07-01", sent.get("startdate").getAsString());
        assertEquals("2024-07-01", sent.getAsJsonArray("stbl_t_event_detail").get(0).getAsJsonObject().get("event_date").getAsString());
        events.GetData();
        waitFor(() -> events.recyclerView.getVisibility() == View.VISIBLE && events.events.size() == 2);
        assertEquals("Town Hall JIEP", events.events.get(1).getEvent_title());
    }

    /**
     * The event's rules: the options sheet's Delete sends the transaction the code hides ("") and is refused, the row
     * stays; a schedule outside the event's days, a change by another than the creator and an event not his are refused.
     */
    @Test
    public void eventChangesFollowTheEventsRules() throws Exception {
        EventOnline events = (EventOnline) open("GEN43");
        waitFor(() -> events.recyclerView.getVisibility() == View.VISIBLE);
        row(events.recyclerView, 0).findViewById(R.id.lnr_status).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_delete).performClick();
        waitFor(() -> dialogTexts().contains("Transaksi tidak dikenal"));
        assertEquals(1, events.events.size());

        JsonObject day = new JsonObject();
        day.addProperty("pid_event", "EVT-2024-001");
        day.addProperty("event_date", "2024-06-20");
        day.addProperty("event_start", "07:30");
        day.addProperty("event_end", "09:00");
        day.addProperty("event_key", "ZZ9");
        day.addProperty("transaction", "I");
        assertEquals("Tanggal 2024-06-20 di luar tanggal event", post("ServicePica/SubmitEventDetail", day).get("remarks").getAsString());
        day.addProperty("event_date", "2024-06-11");
        signIn("p10003", "Shops#77");
        assertFalse(post("ServicePica/SubmitEventDetail", day).get("status").getAsBoolean());
        assertEquals(0, get("ServicePica/GetListEvent?user=USR-10003").getAsJsonArray().size());
        signIn("p10001", "Pama#2024");
        assertTrue(post("ServicePica/SubmitEventDetail", day).get("status").getAsBoolean());
        assertEquals(2, get("ServicePica/GetListEventDetail?user=USR-10001&pid_event=EVT-2024-001").getAsJsonArray().size());
    }

    /**
     * GEN44: AddMember on the event EVT-2024-001: an employee found by name (ServicePica/GetEmployee) and a district
     * picked from the employees' districts (GetDistrict) are sent together (CreateEventMember); the district's employees
     * join with him and the screen goes back to Event Online. Sent again, nobody new joins and the backend refuses.
     */
    @Test
    public void eventMembersAreAddedByNameAndDistrict() throws Exception {
        AddMember screen = (AddMember) open("GEN44");
        waitFor(() -> screen.addButton.getVisibility() == View.VISIBLE);
        screen.searchInput.setText("dewi");
        waitFor(() -> screen.memberListView.getVisibility() == View.VISIBLE && screen.members.size() == 1);
        row(screen.memberListView, 0).findViewById(R.id.rlt_master).performClick();
        assertEquals("10003", screen.selectedMembers.get(0).getNrp());
        assertEquals(View.VISIBLE, screen.selectedMemberView.getVisibility());

        screen.addDistrictLayout.performClick();
        RecyclerView districts = screen.popupWindow.getContentView().findViewById(com.calnovik.onepama.R.id.rv_gl);
        assertEquals("MTBU", text(row(districts, 1), R.id.tv_distrik));
        row(districts, 1).findViewById(R.id.rlt_master).performClick();
        assertEquals("MTBU", screen.selectedDistricts.get(0));

        screen.saveText.performClick();
        press("Yes");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(EventOnline.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = JsonParser.parseString(last("ServicePica/CreateEventMember").getBody().readUtf8()).getAsJsonObject();
        assertEquals("MTBU", sent.getAsJsonObject("sClsEventMember").get("dstrct_code").getAsString());
        String members = get("ServicePica/GetListMember?pid_event=EVT-2024-001&keyword=").toString();
        assertTrue(members.contains("\"10003\"") && members.contains("\"10002\""));

        AddMember.submitMembers(screen);
        waitFor(() -> dialogTexts().contains("Tidak ada member baru"));
    }

    /**
     * GEN45: CreatePica on EVT-2024-001: the PIC is required, then found among the event's members (GetListMember) and
     * picked; the PICA goes with its days as yyyy-MM-dd (CreateEventPica); a PIC who is not a member is refused.
     */
    @Test
    public void picaIsGivenToAnEventMember() throws Exception {
        CreatePica form = (CreatePica) open("GEN45");
        form.submitButton.performClick();
        assertTrue(dialogTexts().contains("Please choose PIC"));
        form.searchInput.setText("hendra");
        waitFor(() -> form.memberListView.getVisibility() == View.VISIBLE);
        row(form.memberListView, 0).findViewById(R.id.rlt_master).performClick();
        assertEquals("Hendra Wijaya", form.picText.getText().toString());
        form.descInput.setText("Pasang rambu APD di workshop");
        form.startInput.setText("10/06/2024");
        form.endInput.setText("20/06/2024");
        form.submitButton.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServicePica/CreateEventPica").getBody().readUtf8()).getAsJsonObject();
        assertEquals("30014", sent.get("pica_nrp").getAsString());
        assertEquals("2024-06-10", sent.get("pica_startdate").getAsString());
        assertEquals("I", sent.get("transaction").getAsString());

        sent.addProperty("pica_nrp", "10003");
        assertEquals("PIC 10003 bukan member event ini", post("ServicePica/CreateEventPica", sent).get("remarks").getAsString());
    }

    /** The member rules the list rests on: a member added (I) joins the event once, removed (D) leaves it; others refused. */
    @Test
    public void eventMemberSubmitKeepsTheEventsMembers() throws Exception {
        JsonObject join = new JsonObject();
        join.addProperty("pid_event", "EVT-2024-001");
        join.addProperty("nrp", "10003");
        join.addProperty("name", "Dewi Anggraini");
        join.addProperty("transaction", "I");
        assertTrue(post("ServicePica/SubmitEventMemberByOne", join).get("status").getAsBoolean());
        assertFalse(post("ServicePica/SubmitEventMemberByOne", join).get("status").getAsBoolean());

        ListMember screen = eventMembers("EVT-2024-001");
        screen.searchInput.setText("dewi");
        waitFor(() -> screen.membersList.getVisibility() == View.VISIBLE);
        assertEquals("10003 - Planner Plant - JIEP", text(row(screen.membersList, 0), R.id.tv_info));

        join.addProperty("transaction", "D");
        assertTrue(post("ServicePica/SubmitEventMemberByOne", join).get("status").getAsBoolean());
        assertFalse(post("ServicePica/SubmitEventMemberByOne", join).get("status").getAsBoolean());
        join.addProperty("transaction", "");
        assertFalse(post("ServicePica/SubmitEventMemberByOne", join).get("status").getAsBoolean());
        join.addProperty("transaction", "I");
        join.addProperty("pid_event", "EVT-0000-404");
        assertFalse(post("ServicePica/SubmitEventMemberByOne", join).get("status").getAsBoolean());
    }

    /**
     * GEN38: the Ki Termo networks (Servicekitermo/Getnetmenu), each row its CIDR, id and description; a row opens the
     * network's addresses (Servicekitermo/GetAddresses with s_id), each its IP and description ("No Desctiption
     * Available" for none), the count in a toast; the search narrows them by IP, client or description.
     */
    @Test
    public void termoNetworkEntryOpensTheNetworksAddresses() throws Exception {
        termo_phpip networks = (termo_phpip) open("GEN38");
        waitFor(() -> networks.menuList.getVisibility() == View.VISIBLE);
        assertEquals("Ki Termo PHPIP", networks.getSupportActionBar().getTitle().toString());
        View first = row(networks.menuList, 0);
        assertEquals("10.10.1.0/24", text(first, R.id.txt_ip));
        assertEquals("Server Room JIEP", text(first, R.id.txt_desc));
        assertEquals(token, last("Servicekitermo/Getnetmenu").getHeader("Authorization"));
        first.performClick();
        Intent next = shadowOf(networks).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("id"));

        termo_addresses screen = Robolectric.buildActivity(termo_addresses.class, next).setup().get();
        waitFor(() -> screen.addresses.size() > 0);
        assertEquals("10.10.1.0/24", screen.getSupportActionBar().getTitle().toString());
        assertEquals("3 data", ShadowToast.getTextOfLatestToast());
        assertEquals("10.10.1.10", text(row(screen.addressList, 0), R.id.tv_ip));
        assertEquals("Application server", text(row(screen.addressList, 0), R.id.tv_desc));
        assertEquals("No Desctiption Available", text(row(screen.addressList, 2), R.id.tv_desc));
        assertEquals("s_id=1", last("Servicekitermo/GetAddresses").getBody().readUtf8());

        screen.searchEdit.setText("workshop");
        waitFor(() -> screen.addressAdapter.getItemCount() == 1);
        assertEquals("10.10.1.45", text(row(screen.addressList, 0), R.id.tv_ip));
        assertEquals(View.VISIBLE, screen.swipeRefresh.getVisibility());
    }

    /** A network's addresses asked with an expired session: the backend refuses them, and the screen shows no data. */
    @Test
    public void termoAddressesOfAnExpiredSessionShowNoData() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), termo_addresses.class).putExtra("id", "1");
        termo_addresses screen = Robolectric.buildActivity(termo_addresses.class, next).setup().get();
        waitFor(() -> screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("0 data", ShadowToast.getTextOfLatestToast());
    }

    /**
     * GEN39: the solve form of log trouble LT-0001 lists the district's causes and solutions; the solve sent
     * (Servicekitermo/solvelogtrouble) is kept on the log trouble and the form says so, Ok closes it; a second solve of the
     * same log trouble is refused, and the form closes its progress dialog and says so.
     */
    @Test
    public void solveLogTroubleEntrySolvesTheLogTrouble() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "JIEP").commit();
        termoSolveLogtrouble form = (termoSolveLogtrouble) open("GEN39");
        waitFor(() -> form.spinnerPenyebab.getAdapter() != null && form.spinnerPenyelesaian.getAdapter() != null);
        assertEquals(2, form.spinnerPenyebab.getAdapter().getCount());
        assertEquals("Listrik padam", form.spinnerPenyebab.getAdapter().getItem(1));
        assertEquals("Restart perangkat", form.spinnerPenyelesaian.getAdapter().getItem(1));

        form.spinnerPenyebab.setSelection(1);
        form.spinnerPenyelesaian.setSelection(1);
        form.remarkInput.setText("UPS dipasang");
        form.actionByInput.setText("Andi");
        form.submitButton.performClick();
        waitFor(() -> dialogTexts().contains("Submit solve"));
        String sent = last("Servicekitermo/solvelogtrouble").getBody().readUtf8();
        assertTrue(sent, sent.contains("log_trouble_id=LT-0001") && sent.contains("penyebab_id=2") && sent.contains("penyelesaian_id=2"));
        press("Ok");
        assertTrue(form.isFinishing());

        termoSolveLogtrouble again = (termoSolveLogtrouble) open("GEN39");
        waitFor(() -> again.spinnerPenyebab.getAdapter() != null && again.spinnerPenyelesaian.getAdapter() != null);
        int calls = backend.received("Servicekitermo/solvelogtrouble").size();
        again.submitButton.performClick();
        waitFor(() -> backend.received("Servicekitermo/solvelogtrouble").size() > calls);
        waitFor(() -> dialogTexts().contains("Submit failed"));
        assertFalse(again.progressDialog.isShowing());
    }

    /** The solve form on a phone without a district: neither list has rows, and the form says they are empty. */
    @Test
    public void solveLogTroubleWithoutDistrictSaysTheListsAreEmpty() throws Exception {
        termoSolveLogtrouble form = (termoSolveLogtrouble) open("GEN39");
        waitFor(() -> backend.received("Servicekitermo/Getpenyebab").size() == 1 && backend.received("Servicekitermo/Getpenyelesaian").size() == 1);
        waitFor(() -> dialogTexts().contains("kosong"));
        assertNull(form.spinnerPenyebab.getAdapter());
        assertNull(form.spinnerPenyelesaian.getAdapter());
    }

    /** The solve form on a phone without a district: a submit with the empty lists sends nothing and says so. */
    @Test
    public void solveLogTroubleWithEmptyListsSendsNothing() throws Exception {
        termoSolveLogtrouble form = (termoSolveLogtrouble) open("GEN39");
        waitFor(() -> backend.received("Servicekitermo/Getpenyebab").size() == 1 && backend.received("Servicekitermo/Getpenyelesaian").size() == 1);
        waitFor(() -> dialogTexts().contains("kosong"));
        form.submitButton.performClick();
        assertTrue(dialogTexts(), dialogTexts().contains("List penyebab atau penyelesaian kosong"));
        assertEquals(0, backend.received("Servicekitermo/solvelogtrouble").size());
    }

    /**
     * GEN41 on a KIDE phone: the Ki Termo menu lists the district's data centres (Servicekitermo/GetMenu) and shows the
     * KIDE-only IP list card; the server card opens the picked data centre's dashboard with its last reading
     * (GetdataServer), the history card the district's abnormal readings newest first (GetHistoryServer), the network
     * card the district's pinged devices (GetPingDevice).
     */
    @Test
    public void kiTermoMenuOpensTheDataCentreScreens() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "KIDE").commit();
        MainActivityKiTermo menu = (MainActivityKiTermo) open("GEN41");
        waitFor(() -> menu.serverSpinner.getAdapter() != null);
        assertEquals(2, menu.serverSpinner.getAdapter().getCount());
        assertEquals("Data Centre KIDE", menu.serverSpinner.getAdapter().getItem(0));
        assertEquals("district=KIDE", last("Servicekitermo/GetMenu").getBody().readUtf8());
        assertEquals(View.VISIBLE, menu.phpipCard.getVisibility());

        menu.serverCard.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals("DC-KIDE", next.getStringExtra("servercode"));
        DashboardServer dashboard = Robolectric.buildActivity(DashboardServer.class, next).setup().get();
        waitFor(() -> dashboard.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("Data Centre KIDE", dashboard.serverText.getText().toString());
        assertEquals("23.1 \u00B0C", dashboard.suhuText.getText().toString());
        assertEquals("Normal", dashboard.statusText.getText().toString());

        menu.historyCard.performClick();
        TermoHistoryServer history = Robolectric.buildActivity(TermoHistoryServer.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> history.scrollMaster.getVisibility() == View.VISIBLE);
        assertEquals("History Abnormal Condition", history.getSupportActionBar().getTitle().toString());
        assertEquals(2, history.secondHistoryTable.getChildCount());
        ViewGroup newest = (ViewGroup) history.secondHistoryTable.getChildAt(0);
        assertEquals("2024-12-03 08:00:00", ((TextView) newest.getChildAt(0)).getText().toString());
        assertEquals("High Temperature", ((TextView) newest.getChildAt(4)).getText().toString());

        menu.networkCard.performClick();
        TermoNetwork network = Robolectric.buildActivity(TermoNetwork.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> network.pings.size() == 2);
        assertEquals("Switch workshop", text(row(network.recyclerView, 1), R.id.txt_device_name));
        assertEquals("Down", text(row(network.recyclerView, 1), R.id.txt_device_status));
    }

    /**
     * The Ki Termo log troubles of a KIDE phone (Getdatalogtrouble): the open one is taken up (takeuplogtrouble) and,
     * once the list is read again, offers its solve; the solve opens the solve form with the id under the extra "" (as
     * the code has it). A second take-up and one of another district are refused.
     */
    @Test
    public void kiTermoLogTroubleIsTakenUp() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "KIDE").commit();
        MainActivityKiTermo menu = (MainActivityKiTermo) open("GEN41");
        menu.logtroubleCard.performClick();
        TermoLogtrouble list = Robolectric.buildActivity(TermoLogtrouble.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> list.logList.size() == 2);
        View open = row(list.listView, 0);
        assertEquals("LT-0003", text(open, R.id.txt_log_trouble_id));
        assertEquals(View.GONE, open.findViewById(R.id.btn_solve).getVisibility());
        open.findViewById(R.id.btn_take_up).performClick();
        waitFor(() -> dialogTexts().contains("Take up sukses"));
        String sent = last("Servicekitermo/takeuplogtrouble").getBody().readUtf8();
        assertTrue(sent, sent.contains("log_trouble_id=LT-0003") && sent.contains("assigne=p10001"));
        press("Ok");
        waitFor(() -> backend.received("Servicekitermo/Getdatalogtrouble").size() == 2 && list.listView.getVisibility() == View.VISIBLE);
        View taken = row(list.listView, 0);
        assertEquals("Take Up", text(taken, R.id.txt_log_status));
        taken.findViewById(R.id.btn_solve).performClick();
        Intent solve = shadowOf(list).getNextStartedActivity();
        assertEquals(termoSolveLogtrouble.class.getName(), solve.getComponent().getClassName());
        assertEquals("LT-0003", solve.getStringExtra(""));

        assertEquals(400, takeUp("LT-0003", "KIDE"));
        assertEquals(400, takeUp("LT-0004", "KIDE"));
        assertEquals(400, takeUp("LT-0001", "KIDE"));
    }

    /** A log trouble taken up from another phone while the list shows it open: the list's take-up is refused and says so. */
    @Test
    public void kiTermoTakeUpRefusedMeanwhileSaysSo() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "KIDE").commit();
        MainActivityKiTermo menu = (MainActivityKiTermo) open("GEN41");
        menu.logtroubleCard.performClick();
        TermoLogtrouble list = Robolectric.buildActivity(TermoLogtrouble.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> list.logList.size() == 2);
        assertEquals(200, takeUp("LT-0003", "KIDE"));
        row(list.listView, 0).findViewById(R.id.btn_take_up).performClick();
        waitFor(() -> dialogTexts().contains("Error connection to server. Try again later"));
    }

    /** Ki Termo on a phone of a district without data centres: the menu says so, and so does its server card; the log trouble list says the menu is not for the district. */
    @Test
    public void kiTermoWithoutDataCentresSaysSo() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "MTBU").commit();
        MainActivityKiTermo menu = (MainActivityKiTermo) open("GEN41");
        waitFor(() -> dialogTexts().contains("Belum ada datacentre yang didaftarkan"));
        assertEquals(View.GONE, menu.phpipCard.getVisibility());
        menu.serverCard.performClick();
        assertTrue(dialogTexts().contains("Belum ada datacentre yang anda pilih"));
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.logtroubleCard.performClick();
        TermoLogtrouble list = Robolectric.buildActivity(TermoLogtrouble.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> dialogTexts().contains("Menu ini belum tersedia untuk distrik anda"));
    }

    /**
     * GEN42: the site attendance shows the caller and the district's sites; the presence needs a fix inside the
     * picked site (the office's radius); the IN is kept, its remarks shown on the reload, the screen turned to OUT,
     * and turned back to IN it offers no second IN.
     */
    @Test
    public void siteAttendanceKeepsAnInFromInsideThePickedSite() throws Exception {
        AbsenSiteGeofencing screen = openSite();
        assertEquals("Absen Site", screen.getSupportActionBar().getTitle().toString());
        assertEquals("Andi Saputra", screen.nameText.getText().toString());
        assertEquals("IN", screen.statusText.getText().toString());
        assertEquals("PRESENCE IN", screen.presenceButton.getText().toString());
        assertEquals(2, screen.locationSpinner.getAdapter().getCount());
        waitFor(() -> "Office JIEP".equals(screen.cpLocation));        // the spinner's first site
        SiteLocationCallback fixes = new SiteLocationCallback(screen);
        fixes.onLocationChanged(fix(-6.2010, 106.9155));              // about 330 m south of the office
        screen.presenceButton.performClick();
        assertTrue(dialogTexts().contains("You are outside on the area"));
        press("Ok");

        fixes.onLocationChanged(fix(-6.1985, 106.9155));
        screen.presenceButton.performClick();
        assertTrue(dialogTexts().contains("Are you sure the data is correct?"));
        press("Yes");
        waitFor(() -> dialogTexts().contains("tercatat di Office JIEP"));
        JsonObject sent = JsonParser.parseString(last("ServiceAttendance/SubmitAttendance").getBody().readUtf8()).getAsJsonObject();
        assertEquals("IN", sent.get("trans").getAsString());
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("-6.1985,106.9155", sent.get("att_position").getAsString());
        press("Ok");
        waitFor(() -> backend.received("AttendaceRecordingSite/getDataMasterAttSite").size() >= 2 && "OUT".equals(screen.statusText.getText().toString()));
        assertEquals("PRESENCE OUT", screen.presenceButton.getText().toString());

        screen.transSwitch.setChecked(true);                         // back to IN: today's IN shows
        assertTrue(screen.successText.getText().toString().startsWith("Presence IN"));
        assertEquals(View.GONE, screen.presenceButton.getVisibility());
    }

    /**
     * GEN42's rules: a fix outside the workshop's polygon is held on the phone, an OUT before the IN is refused by
     * the backend, and a refused session's answer offers Try Again, which sends the presence again.
     */
    @Test
    public void siteAttendanceRefusesAnOutBeforeTheInAndRetriesAFailedSend() throws Exception {
        AbsenSiteGeofencing screen = openSite();
        screen.locationSpinner.setSelection(1);
        waitFor(() -> "Workshop Plant JIEP".equals(screen.cpLocation));
        SiteLocationCallback fixes = new SiteLocationCallback(screen);
        fixes.onLocationChanged(fix(-6.2040, 106.9155));              // below the workshop
        screen.presenceButton.performClick();
        assertTrue(dialogTexts().contains("You are outside on the area"));
        press("Ok");

        fixes.onLocationChanged(fix(-6.2020, 106.9155));
        screen.transSwitch.setChecked(false);
        assertEquals("PRESENCE OUT", screen.presenceButton.getText().toString());
        screen.presenceButton.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("Belum ada presence IN hari ini"));
        press("Ok");

        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        screen.presenceButton.performClick();
        press("Yes");
        waitFor(() -> dialogTexts().contains("Failled connecting server"));
        press("Try Again");
        waitFor(() -> backend.received("ServiceAttendance/SubmitAttendance").size() == 3);
    }

    /** GEN42 with GPS on and the map ready before the site data comes (a phone that has the location permission). */
    private AbsenSiteGeofencing openSite() throws Exception {
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        JsonObject entry = entry("GEN42");
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        org.robolectric.android.controller.ActivityController<AbsenSiteGeofencing> controller =
                Robolectric.buildActivity(AbsenSiteGeofencing.class, shadowOf(homeTab).getNextStartedActivity());
        controller.get().googleMap = doNothingMap();
        AbsenSiteGeofencing screen = controller.setup().get();
        waitFor(() -> screen.scrollView.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static android.location.Location fix(double lat, double lng) {
        android.location.Location location = new android.location.Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** A GoogleMap over a delegate that draws nothing (no Play services under Robolectric), with its camera and marker factories. */
    private static com.google.android.gms.maps.GoogleMap doNothingMap() {
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zzi) doNothing(com.google.android.gms.internal.maps.zzi.class));
        com.google.android.gms.maps.CameraUpdateFactory.zza((com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate) doNothing(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class));
        return new com.google.android.gms.maps.GoogleMap((com.google.android.gms.maps.internal.IGoogleMapDelegate) doNothing(com.google.android.gms.maps.internal.IGoogleMapDelegate.class));
    }

    private static Object doNothing(Class<?> type) {
        return java.lang.reflect.Proxy.newProxyInstance(GeneralTest.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == float.class) return 0f;
            if (answer == double.class) return 0d;
            if (answer.isInterface() && !answer.getName().startsWith("java.")) return doNothing(answer);
            return null;
        });
    }

    /** The HTTP code of a take-up of the log trouble for the district, sent as TermoLogtrouble's rows send it. */
    private int takeUp(String id, String district) throws Exception {
        Request request = new Request.Builder().url(ApiUrls.siteUrl + "Servicekitermo/takeuplogtrouble").header("Authorization", token)
                .post(new okhttp3.FormBody.Builder().add("log_trouble_id", id).add("district", district).add("assigne", "p10001").build()).build();
        return new OkHttpClient().newCall(request).execute().code();
    }

    /** ListMember as the event's "Delete Member" button opens it. */
    private ListMember eventMembers(String pidEvent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListMember.class);
        intent.putExtra("header", "Delete Member");
        intent.putExtra("pid_event", pidEvent);
        intent.putExtra("action", 3);
        ListMember screen = Robolectric.buildActivity(ListMember.class, intent).setup().get();
        idle();
        return screen;
    }

    private JsonObject post(String route, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(ApiUrls.appUrl + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** The backend's outstanding breakdowns of the caller's district, asked as ListBreakdown asks them. */
    private JsonArray outstandingBreakdowns() throws Exception {
        Request request = new Request.Builder().url(ApiUrls.siteUrl + "ServiceElvavik/GetOutstandingBd").header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonArray();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** GEN46: the Ki-pool menu tints its progress with a hidden (empty) colour, so it stops in onCreate before any call. */
    @Test
    public void kipoolEntryStopsAtItsHiddenColour() throws Exception {
        assertThrows(StringIndexOutOfBoundsException.class, () -> open("GEN46"));
        assertTrue(backend.received("ServiceKipool/getLastTransaction").isEmpty());
    }

    /** GEN47: the units of the district the screen sends, as the backend counts them; a district without units says so. */
    @Test
    public void kipoolAvailabilityCountsTheDistrictsUnits() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "JIEP").commit();
        KipoolAvailability screen = (KipoolAvailability) open("GEN47");
        waitFor(() -> screen.jmlSarana.getText().length() > 0);
        assertEquals("DISTRIK JIEP", screen.DistrikName.getText().toString());
        assertEquals("4 1 1 1", screen.jmlSarana.getText() + " " + screen.JmlDigunakan.getText() + " "
                + screen.TxtNoDriver.getText() + " " + screen.TxtBreakdown.getText());
        assertEquals("distrik=JIEP", last("ServiceKipool/getTransUse").getBody().readUtf8());

        app.getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "KIDE").commit();
        KipoolAvailability kide = (KipoolAvailability) open("GEN47");
        waitFor(() -> "Data tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", kide.jmlSarana.getText().toString());
    }

    /**
     * GEN48: p10001's order has a unit on its way (status 2), so the waiting screen goes on to KipoolClosing, which
     * shows the unit and driver; the arrival needs a rating and is kept with it and the comment (status 3).
     */
    @Test
    public void kipoolWaitingGoesToTheClosingWhereTheArrivalIsRated() throws Exception {
        KipoolWaiting waiting = (KipoolWaiting) open("GEN48");
        waitFor(waiting::isFinishing);
        KipoolClosing closing = (KipoolClosing) next(waiting);
        waitFor(closing.arrivedButton::isEnabled);
        assertEquals("KP-LV02 Joko Mess JIEP", closing.unitText.getText() + " " + closing.driverText.getText() + " " + closing.placeText.getText());

        closing.arrivedButton.performClick();
        assertEquals("Beri rating untuk driver", ShadowToast.getTextOfLatestToast());
        closing.ratingBar.setRating(4);
        closing.commentText.setText("Tepat waktu");
        closing.arrivedButton.performClick();
        waitFor(() -> dialogTexts().contains("Terima kasih, transaksi selesai"));
        press("OK");
        assertTrue(closing.isFinishing());
        assertEquals(1, backend.received("Servicekipool/saranaTiba").size());
        JsonObject kept = get("ServiceKipool/getLastTransaction").getAsJsonObject();
        assertEquals("3 4.0 Tepat waktu", kept.get("status").getAsString() + " " + kept.get("rating").getAsString() + " " + kept.get("comment").getAsString());
    }

    /** GEN48 for p10003, whose order waits for a unit: his cancel is sent with the order's id and kept (99); the screen closes. */
    @Test
    public void kipoolWaitingCancelsTheOrder() throws Exception {
        signIn("p10003", "Shops#77");
        KipoolWaiting waiting = (KipoolWaiting) open("GEN48");
        waitFor(() -> waiting.orderId != null);
        assertFalse(waiting.isFinishing());
        waiting.cancelButton.performClick();
        waitFor(waiting::isFinishing);
        assertEquals("Order dibatalkan", ShadowToast.getTextOfLatestToast());
        assertEquals("id=KP-2", last("Servicekipool/cancelTransaksi").getBody().readUtf8());
        assertEquals("99", get("ServiceKipool/getLastTransaction").getAsJsonObject().get("status").getAsString());
    }

    /**
     * ApprovalDetailTask as the task list's Approve opens it for an ap17 document that needs an addressee
     * (ApprovalTaskClickListener's intent, action 2; its adapter is in no file): the NOI's next people, searched and one
     * picked; the approval goes with his NRP, and the document goes on to him.
     */
    @Test
    public void approvalDetailTaskSendsTheNoiOnToThePersonPicked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalDetailTask.class).putExtra("header", "Approval NOI")
                .putExtra("appid", "ap17").putExtra("id_task", "NOI-T-1").putExtra("notif_key", "NOI-2024-017")
                .putExtra("status_doc", "1").putExtra("id_doc", "NOI-2024-017").putExtra("action", 2);
        ApprovalDetailTask screen = Robolectric.buildActivity(ApprovalDetailTask.class, intent).setup().get();
        waitFor(() -> screen.rel_gl.getVisibility() == View.VISIBLE);
        assertEquals("noi_number=NOI-2024-017", last("MobileAppsServices/GetNextPersonApproval").getRequestUrl().query());
        assertEquals(View.GONE, screen.btnReject.getVisibility());
        screen.btnApprove.performClick();
        assertTrue(dialogTexts().contains("Please enter NRP"));
        press("Ok");

        screen.rel_gl.performClick();
        View popup = screen.popupWindow.getContentView();
        RecyclerView people = popup.findViewById(R.id.rv_gl);
        assertEquals(2, people.getAdapter().getItemCount());
        popup.findViewById(R.id.search).performClick();
        ((android.widget.EditText) popup.findViewById(R.id.searchText)).setText("dewi");
        waitFor(() -> people.getAdapter().getItemCount() == 1);
        row(people, 0).findViewById(R.id.rlt_master).performClick();
        assertFalse(screen.popupWindow.isShowing());
        assertEquals("10003 Dewi Anggraini", screen.edtNrp.getText() + " " + screen.edtNama.getText());

        screen.edtComment.setText("Lanjut ke Dewi");
        screen.btnApprove.performClick();
        assertTrue(dialogTexts().contains("Are you sure you want to Approve?"));
        press("Yes");
        waitFor(() -> dialogTexts().contains("Approve succeeded: NOI-2024-017."));
        press("Ok");
        assertTrue(screen.isFinishing());
        JsonObject sent = JsonParser.parseString(last("MobileAppsServices/ActionApprove").getBody().readUtf8()).getAsJsonObject();
        assertEquals("NOI-T-1 2 10003 Lanjut ke Dewi", sent.get("id").getAsString() + " " + sent.get("user_action").getAsInt() + " "
                + sent.get("extra_field2").getAsString() + " " + sent.get("user_notes").getAsString());

        signIn("p10003", "Shops#77");
        JsonArray hers = get("ServiceHome/GetTasklistUserDetailPage?kategori=ap17&page=1&pageSize=20").getAsJsonObject().getAsJsonArray("listData");
        assertEquals("NOI-2024-017", hers.get(0).getAsJsonObject().get("notif_key").getAsString());
    }

    /**
     * GEN49 hands no int action, so no button shows (the people still load); an approval naming nobody of the NOI's list
     * is refused and the document stays with its holder.
     */
    @Test
    public void approvalNeedsAnAddresseeOfTheList() throws Exception {
        ApprovalDetailTask screen = (ApprovalDetailTask) open("GEN49");
        waitFor(() -> screen.rel_gl.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.btnApprove.getVisibility());
        assertEquals(2, screen.glList.size());

        JsonObject approve = new JsonObject();
        approve.addProperty("id", "NOI-T-1");
        approve.addProperty("user_action", 2);
        approve.addProperty("extra_field2", "20001");
        assertEquals("Pilih penerima berikutnya dari daftar (20001 tidak ada).", post("MobileAppsServices/ActionApprove", approve).get("remarks").getAsString());
        assertEquals(1, get("ServiceHome/GetTasklistUserDetailPage?kategori=ap17&page=1&pageSize=20").getAsJsonObject().getAsJsonArray("listData").size());
    }

    /**
     * The older task list's rows (app.ui.list.ApprovalTaskAdapter, hosted by no screen, so built here as a list would):
     * an ap01 row's tap opens ListRedirect with the task; its Approve sends action 1 at once, and the approved task
     * leaves the list; another row's Reject sends action 3 at once, while an ap06 row's Reject asks the reason first
     * (ApprovalReasonDialog); an ap17 document that needs an addressee opens ApprovalDetailTask with action 2.
     */
    @Test
    public void approvalTaskRowsOpenAndApprove() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ClsDetailTask> tasks = new java.util.ArrayList<>(java.util.Arrays.asList(new Gson().fromJson(
                get("ServiceHome/GetTasklistUserDetailPage?kategori=AP01&page=1&pageSize=20").getAsJsonObject().get("listData"), ClsDetailTask[].class)));
        int before = tasks.size();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(new ApprovalTaskAdapter(host, "ap01", 0, tasks));
        host.setContentView(list);
        String id = tasks.get(0).getId();
        row(list, 0).performClick();
        Intent redirect = shadowOf(host).getNextStartedActivity();
        assertEquals(ListRedirect.class.getName() + " ap01 " + id, redirect.getComponent().getClassName() + " " + redirect.getStringExtra("appid") + " " + redirect.getStringExtra("id"));

        row(list, 0).findViewById(R.id.btn_task_approve).performClick();
        waitFor(() -> tasks.size() == before - 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Approve succeeded"));
        JsonObject sent = JsonParser.parseString(last("MobileAppsServices/ActionApprove").getBody().readUtf8()).getAsJsonObject();
        assertEquals(id + " 1", sent.get("id").getAsString() + " " + sent.get("user_action").getAsInt());
        String second = tasks.get(0).getId();
        row(list, 0).findViewById(R.id.btn_task_reject).performClick();
        waitFor(() -> tasks.size() == before - 2);
        JsonObject rejected = JsonParser.parseString(last("MobileAppsServices/ActionApprove").getBody().readUtf8()).getAsJsonObject();
        assertEquals(second + " 3 Reject", rejected.get("id").getAsString() + " " + rejected.get("user_action").getAsInt() + " " + rejected.get("user_action_desc").getAsString());
        ClsDetailTask reasoned = new ClsDetailTask();
        reasoned.setId(second);
        list.setAdapter(new ApprovalTaskAdapter(host, "ap06", 0, new java.util.ArrayList<>(List.of(reasoned))));
        row(list, 0).findViewById(R.id.btn_task_reject).performClick();
        idle();
        android.app.AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reject", shadowOf(reason).getTitle().toString());
        reason.dismiss();

        ClsDetailTask noi = new Gson().fromJson(get("ServiceHome/GetTasklistUserDetailPage?kategori=ap17&page=1&pageSize=20")
                .getAsJsonObject().getAsJsonArray("listData").get(0), ClsDetailTask.class);
        list.setAdapter(new ApprovalTaskAdapter(host, "ap17", 0, new java.util.ArrayList<>(List.of(noi))));
        row(list, 0).findViewById(R.id.btn_task_approve).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ApprovalDetailTask.class.getName() + " 2 NOI-T-1", detail.getComponent().getClassName() + " " + detail.getIntExtra("action", 0) + " " + detail.getStringExtra("id_task"));
    }

    /**
     * An ap15 row of the older task list, tapped (TaskItemClickListener), shows the suggestion in the third-level
     * evaluation SsLevelTiga; its Approve with a Keterangan is kept, and Ok closes the screen.
     */
    @Test
    public void levelThreeTaskRowShowsTheSuggestionAndApprovesIt() throws Exception {
        SsLevelTiga tiga = (SsLevelTiga) tapTask("ap15", 0, "SS3-T-1");
        waitFor(() -> tiga.view.content.getVisibility() == View.VISIBLE);
        assertEquals("SS-2019-0057 - Penjadwalan ulang refueling hauler", tiga.view.title.getText().toString());
        assertTrue(tiga.view.record.getText().toString().contains("Nama: Dewi Anggraini (10003)"));

        tiga.view.note.setText("Layak diterapkan");
        tiga.view.approve.performClick();
        waitFor(() -> dialogTexts().contains("SS SS-2019-0057 disetujui"));
        JsonObject sent = JsonParser.parseString(last("MobileAppsServices/UpdateSSL3").getBody().readUtf8()).getAsJsonObject();
        assertEquals("SS-2019-0057 Layak diterapkan", sent.get("ssid").getAsString() + " " + sent.get("komentar_proses").getAsString());
        press("Ok");
        assertTrue(tiga.isFinishing());
    }

    /**
     * Other rows' taps (TaskItemClickListener): an ap06 overtime letter of status 2 opens DetailLembur with the
     * letter's lines under its number, a ca09 task opens TcalMenu with its lines; an ap07 row of the list's status 3
     * opens its approval DetailApprovalSt.
     */
    @Test
    public void taskRowsOpenTheirKindsScreen() throws Exception {
        DetailLembur lembur = (DetailLembur) tapTask("ap06", 0, "SKL-T-1");
        waitFor(() -> lembur.view.content.getVisibility() == View.VISIBLE);
        assertEquals("SKL/JIEP/2024/031\nTanggal: 2024-06-15 17:00-21:00 (4 jam)\nPekerjaan: Shutdown crusher",
                lembur.view.title.getText() + "\n" + lembur.view.record.getText());
        TcalMenu tcal = (TcalMenu) tapTask("ca09", 0, "TCAL-T-1");
        waitFor(() -> tcal.view.content.getVisibility() == View.VISIBLE);
        assertEquals("TCAL-2024-008\nAlat: Torque wrench TW-12 (Jatuh tempo 2024-06-30)", tcal.view.title.getText() + "\n" + tcal.view.record.getText());
        DetailApprovalSt approval = (DetailApprovalSt) tapTask("ap07", 3, "SKL-T-1");
        assertEquals("SKL-T-1 3", approval.id + " " + approval.statusAppr);
    }

    /**
     * Taps the row of the backend's pending task id (an ap15, ap06 or ca09 one) as the older task list's adapter of
     * appId and status holds it (TaskItemClickListener), and opens the screen the tap started; null when none.
     */
    private Activity tapTask(String appId, int status, String id) throws Exception {
        ClsDetailTask task = null;
        for (String kind : new String[] {"ap15", "ap06", "ca09"}) {
            for (JsonElement row : get("ServiceHome/GetTasklistUserDetailPage?kategori=" + kind + "&page=1&pageSize=20").getAsJsonObject().getAsJsonArray("listData")) {
                if (row.getAsJsonObject().get("id").getAsString().equals(id)) task = new Gson().fromJson(row, ClsDetailTask.class);
            }
        }
        assertNotNull("no task " + id, task);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ApprovalTaskAdapter adapter = new ApprovalTaskAdapter(host, appId, status, new java.util.ArrayList<>(List.of(task)));
        ApprovalTaskAdapter.TaskHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(host), 0);
        new TaskItemClickListener(holder, task).onClick(holder.itemView);
        return shadowOf(host).peekNextStartedActivity() == null ? null : next(host);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog on top, "" when none shows. */
    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the button of the dialog on top that carries the label. */
    private static void press(String label) {
        idle();
        View button = button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        button.performClick();
        idle();
    }

    private static View button(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The backend's reply to a dashboard call for the signed-in account, asked as the screen asks it. */
    private JsonArray ask(String route) throws Exception {
        Request request = new Request.Builder().url(ApiUrls.siteUrl + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "")).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonArray();
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        return launch(entry(applId));
    }

    /** The home menu entry as the backend's home reply sends it. */
    private JsonObject entry(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        return entry;
    }

    private Activity launch(JsonObject entry) throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Opens the user's pending task of the category naming notifKey as the task list's row opens it (its class name). */
    private Activity openTask(String kategori, String notifKey) throws Exception {
        ClsTasklistDetail.Data task = null;
        for (JsonElement row : get("ServiceHome/GetTasklistUserDetailPage?kategori=" + kategori + "&page=1&pageSize=20").getAsJsonObject().getAsJsonArray("listData")) {
            if (row.getAsJsonObject().get("notif_key").getAsString().equals(notifKey)) task = new Gson().fromJson(row, ClsTasklistDetail.Data.class);
        }
        assertNotNull("no task of " + notifKey, task);
        Activity taskList = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(taskList, task.getClass_name(), task);
        Intent next = shadowOf(taskList).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The screen the activity started, created and resumed as the system would. */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
