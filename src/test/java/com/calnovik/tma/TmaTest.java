package com.calnovik.tma;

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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.table.tma.tbl_tma_task_log;
import com.calnovik.onepama.table.tma.vw_task_wo_ellipse;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.activity.AssignmentActivity;
import com.calnovik.tma.activity.DashboardActivity;
import com.calnovik.tma.activity.DelayActivity;
import com.calnovik.tma.activity.LogTimeActivity;
import com.calnovik.tma.activity.PerformanceActivity;
import com.calnovik.tma.activity.ProfilesActivity;
import com.calnovik.tma.activity.TaskDetailActivity;
import com.calnovik.tma.activity.TaskDetailWoEllipseActivity;
import com.calnovik.tma.activity.TyreLocInfoActivity;
import com.calnovik.tma.model.ClsNotificationTMA;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;
import com.orm.query.Select;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter4.NotificationAdapter;
import app.callback.TyreLocInfoFragment;
import app.callback.TyreSpareFragment;
import app.callback.TyreSpareFragment2;
import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import bottomsheet.options.BottomOptionDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The TMA module as the home menu opens it (entry TMA01): the profile choice and the TMA home, the
 * WO performance chart and its detail, closing a WO Ellipse work order, and the tyre locations
 * (entry TMA02: tabs, search, TUR filter), the TMA home's tyre search and a tyre planner's task for a paired tyre,
 * the task log (entry TMA03) with its delay picker, the section head's assignee picker; then the rules and
 * error paths these rest on. The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class TmaTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** Profiles: the menu entry opens the profile screen; the user's one profile is taken and the TMA home shows it. */
    @Test
    public void menuEntryTakesTheOnlyProfileAndOpensTheTmaHome() throws Exception {
        signIn("p10001", "Pama#2024", "10001");
        ProfilesActivity profiles = (ProfilesActivity) openMenuEntry("TMA01");
        waitFor(() -> profiles.isFinishing());

        RecordedRequest asked = backend.received("TMAService/GetProfileTMA").get(0);
        assertEquals("10001", asked.getRequestUrl().queryParameter("nrp"));
        assertEquals(token, asked.getHeader("Authorization"));
        SecurePreferences tma = new SecurePreferences(profiles, "tma");
        assertEquals("JIEP", tma.getString("distrik"));
        assertEquals("SHPLT", tma.getString("pos_code"));
        assertEquals(token, tma.getString("token"));

        DashboardActivity home = (DashboardActivity) follow(profiles).get();
        waitFor(() -> home.listWo.getCount() > 0);
        assertEquals("Andi Saputra\nSection Head Plant - JIEP", text(home, R.id.tv_profile));
        assertEquals(5, home.listWo.getCount());
        assertEquals("1100220 - EX2003\nReplace bucket teeth (Closed)", home.listWo.getItemAtPosition(0));
        assertEquals("JIEP", backend.received("TMAService/GetTaskTMA").get(0).getRequestUrl().queryParameter("distrik"));
    }

    /** Performance: the chart counts the district's work orders per status in the chosen range; a slice lists its work orders. */
    @Test
    public void performanceChartCountsTheDistrictsWorkOrdersAndASliceListsThem() throws Exception {
        PerformanceActivity screen = openPerformance();
        PieChart chart = screen.findViewById(R.id.piechart);
        assertEquals("DISTRICT JIEP", text(screen, R.id.tv_district));
        assertEquals(3, chart.getData().getDataSet().getEntries().size());   // all dates: Closed, Open, In Progress

        pickDate(screen, R.id.pickStartDate, 2024, 4, 1);
        pickDate(screen, R.id.pickEndDate, 2024, 4, 31);
        assertEquals("2024-05-01", text(screen, R.id.edt_perform_start_date));
        screen.findViewById(R.id.btn_filter).performClick();
        waitFor(() -> backend.received("TMAService/GetWOPerformance").size() == 2 && screen.lnrProgress.getVisibility() == View.GONE);

        RecordedRequest filtered = last("TMAService/GetWOPerformance");
        assertEquals("2024-05-01", filtered.getRequestUrl().queryParameter("startDate"));
        assertEquals("2024-05-31", filtered.getRequestUrl().queryParameter("endDate"));
        assertEquals(View.VISIBLE, screen.listData.getVisibility());
        assertEquals(2, chart.getData().getDataSet().getEntries().size());
        assertEquals("Open", chart.getData().getDataSet().getEntries().get(0).getLabel());
        assertEquals(2f, chart.getData().getDataSet().getEntries().get(0).getValue(), 0f);

        tapFirstSlice(chart);
        waitFor(() -> screen.lnrDetailWo.getVisibility() == View.VISIBLE);
        assertEquals("Open", last("TMAService/GetWOPerformanceDetail").getRequestUrl().queryParameter("status"));
        assertEquals("(Open)", text(screen, R.id.tv_status_wo));
        assertEquals(2, screen.details.size());
        assertEquals("1100231 EX2001 - Replace hydraulic pump", screen.details.get(0).getTitle());
        assertEquals("Waiting part", screen.details.get(0).getReason());
    }

    /** A work order's task detail: the form closes the work order in Ellipse; the home list and the chart show it closed. */
    @Test
    public void workOrderFormClosesTheWorkOrder() throws Exception {
        ActivityController<DashboardActivity> home = openHome();
        TaskDetailWoEllipseActivity form = openWorkOrder(home, "1100231");
        assertEquals("EX2001", text(form, R.id.tv_unit));
        assertEquals("JIEP - 1100231", text(form, R.id.tv_info_unit));
        assertEquals("Replace hydraulic pump", text(form, R.id.edt_wo_desc));
        assertEquals(View.VISIBLE, form.btn_simpan.getVisibility());
        assertEquals(4, form.spn_failure_code.getCount());   // " - Pilih Opsi - " and three failure codes

        fillForm(form, true);
        assertEquals("569-32-71210", text(form, R.id.edt_causing_failure));
        form.btn_simpan.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Success".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Submit WO Ellipse Berhasil", done.getContentText());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        JsonObject sent = JsonParser.parseString(last("TMAService/SyncWoEllipse").getBody().readUtf8()).getAsJsonObject();
        assertEquals("1100231", sent.get("work_order").getAsString());
        assertEquals("B2", sent.get("job_desc_code").getAsString());
        assertEquals("FC02", sent.get("wo_job_codex1").getAsString());
        assertEquals("SP02", sent.get("wo_job_codex10").getAsString());
        assertEquals("10001", last("TMAService/SyncWoEllipse").getRequestUrl().queryParameter("nrp"));

        home.pause().resume();
        assertEquals("1100231 - EX2001\nReplace hydraulic pump (Closed)", home.get().listWo.getItemAtPosition(1));
        TaskDetailWoEllipseActivity reopened = openWorkOrder(home, "1100231");
        assertEquals(View.GONE, reopened.btn_simpan.getVisibility());
        assertEquals("Broken / cracked", reopened.spn_failure_code.getSelectedItem());
        assertEquals("Remove & Install", reopened.spn_job_desc_code.getSelectedItem());

        PerformanceActivity chart = openPerformanceFrom(home.get());
        assertEquals("Closed", ((PieChart) chart.findViewById(R.id.piechart)).getData().getDataSet().getEntries().get(0).getLabel());
        assertEquals(2f, ((PieChart) chart.findViewById(R.id.piechart)).getData().getDataSet().getEntries().get(0).getValue(), 0f);
    }

    // ---- rules and error paths ----

    /** Several profiles: the user picks one, which becomes the TMA profile the home opens with. */
    @Test
    public void severalProfilesAreListedAndThePickedOneIsUsed() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        ProfilesActivity profiles = (ProfilesActivity) openMenuEntry("TMA01");
        waitFor(() -> profiles.content.getVisibility() == View.VISIBLE);
        assertEquals(2, profiles.profiles.size());
        RecyclerView list = profiles.recyclerView;
        layOut(list);
        assertEquals("Group Leader Plant - JIEP", ((TextView) list.getChildAt(0).findViewById(R.id.profile)).getText().toString());
        list.getChildAt(1).performClick();   // "Group Leader Production - MTBU"
        assertEquals("MTBU", new SecurePreferences(profiles, "tma").getString("distrik"));
        assertEquals("GLPRD", new SecurePreferences(profiles, "tma").getString("pos_code"));
        DashboardActivity home = (DashboardActivity) follow(profiles).get();
        waitFor(() -> home.listWo.getCount() > 0);
        assertEquals(1, home.listWo.getCount());
        assertEquals("2200101 - D85-011\nReplace track roller (Open)", home.listWo.getItemAtPosition(0));
    }

    /** An employee without a TMA profile is told so, and the screen closes on OK. */
    @Test
    public void employeeWithoutProfileIsToldAndTheScreenCloses() throws Exception {
        signIn("p10003", "Shops#77", "10003");
        ProfilesActivity profiles = (ProfilesActivity) openMenuEntry("TMA01");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "info".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        SweetAlertDialog told = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Maaf user tidak terdaftar !", told.getContentText());
        assertFalse(profiles.isFinishing());
        told.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(profiles.isFinishing());
        assertEquals(null, shadowOf(profiles).getNextStartedActivity());
    }

    /** The filter needs both dates; a refused call (the session has ended) shows the failure panel with its code. */
    @Test
    public void performanceFilterNeedsBothDatesAndAFailedCallShowsItsCode() throws Exception {
        PerformanceActivity screen = openPerformance();
        pickDate(screen, R.id.pickStartDate, 2024, 4, 1);
        screen.findViewById(R.id.btn_filter).performClick();
        assertEquals("Please fill start date & end date", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.received("TMAService/GetWOPerformance").size());

        backend.endSessions();
        pickDate(screen, R.id.pickEndDate, 2024, 4, 31);
        screen.findViewById(R.id.btn_filter).performClick();
        waitFor(() -> screen.lnrFailedConnect.getVisibility() == View.VISIBLE);
        assertEquals("Error Code: 401", text(screen, com.calnovik.onepama.R.id.tv_failed_code));
        assertEquals(View.GONE, screen.listData.getVisibility());
    }

    /** A required field left empty is named and nothing is sent; a refused submit says it failed and the work order stays open. */
    @Test
    public void workOrderFormNamesAnEmptyFieldAndReportsAFailedSubmit() throws Exception {
        ActivityController<DashboardActivity> home = openHome();
        TaskDetailWoEllipseActivity form = openWorkOrder(home, "1100232");
        fillForm(form, false);   // no part causing failure
        form.btn_simpan.performClick();
        SweetAlertDialog told = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Part Causing Failure belum diisi. ", told.getContentText());
        assertTrue(backend.received("TMAService/SyncWoEllipse").isEmpty());

        backend.endSessions();
        fillForm(form, true);
        form.btn_simpan.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Failed".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        assertEquals("Submit WO Ellipse Gagal", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertFalse(form.isFinishing());
        assertEquals(1, backend.received("TMAService/SyncWoEllipse").size());
        vw_task_wo_ellipse stored = SugarRecord.findWithQuery(vw_task_wo_ellipse.class,
                "SELECT * FROM VWTASKWOELLIPSE WHERE woellipse = ?", "1100232").get(0);
        assertEquals("Open", stored.getStatus_wo());
    }

    /**
     * The TMA notification rows (NotificationAdapter; no screen of the code shows it, so its rows are laid out on a
     * plain activity): title, message and the send time relative to now, an unread one's title bold; the search
     * keeps the rows whose title or message holds the text, whatever its case, and an empty search gives all back;
     * a row's tap does nothing, as its listener has no body.
     */
    @Test
    public void notificationRowsShowUnreadBoldWithTheirAgeAndFilterByTitleOrMessage() throws Exception {
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
        long now = System.currentTimeMillis();
        List<ClsNotificationTMA> items = new java.util.ArrayList<>();
        items.add(notification("Tyre HOT", "EX2003 front left over temperature", at.format(new java.util.Date(now - 5 * 60_000L)), ""));
        items.add(notification("WO closed", "1100220 closed by planner", at.format(new java.util.Date(now - 3 * 86_400_000L)), "2024-05-02 08:00:00"));
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(plain);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(plain));
        NotificationAdapter adapter = new NotificationAdapter(plain, items);
        list.setAdapter(adapter);
        plain.setContentView(list);
        layOut(list);

        View unread = list.getChildAt(0);
        TextView title = unread.findViewById(R.id.row_notification_title);
        assertEquals("Tyre HOT", title.getText().toString());
        assertEquals("EX2003 front left over temperature", ((TextView) unread.findViewById(R.id.row_notification_desc)).getText().toString());
        assertEquals("5 mnt", ((TextView) unread.findViewById(R.id.row_notification_time)).getText().toString());
        assertEquals(android.graphics.Typeface.BOLD, title.getTypeface().getStyle());
        View read = list.getChildAt(1);
        assertEquals("3 hr", ((TextView) read.findViewById(R.id.row_notification_time)).getText().toString());
        android.graphics.Typeface readFace = ((TextView) read.findViewById(R.id.row_notification_title)).getTypeface();
        assertTrue(readFace == null || !readFace.isBold());   // setTypeface(null, NORMAL): the default face

        adapter.getFilter().filter("PLANNER");
        idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("WO closed", adapter.shownNotifications.get(0).getTitle());
        adapter.getFilter().filter("hot");
        idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Tyre HOT", adapter.shownNotifications.get(0).getTitle());
        adapter.getFilter().filter("");
        idle();
        assertEquals(2, adapter.getItemCount());

        layOut(list);
        list.getChildAt(0).findViewById(R.id.row_notification_container).performClick();
        assertEquals(null, shadowOf(plain).getNextStartedActivity());
    }

    /** Tyre location (entry TMA02): the district's tyres in the spare, inspect and repair tabs, ten a page, with the summary. */
    @Test
    public void tyreLocationListsTheDistrictsTyresPerTabTenAPage() throws Exception {
        TyreLocInfoActivity screen = openTyreLocation();
        RecordedRequest asked = last("TMAService/GetTyreLocInfo");
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("distrik"));
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("TUR: All | Spare 12, Inspect 3, Repair 2", screen.summaryText.getText().toString());
        assertEquals(3, screen.tabLayout.getTabCount());
        assertEquals("Tyre Inspect", screen.tabLayout.getTabAt(1).getText().toString());

        TyreSpareFragment2 spare = TyreSpareFragment2.instance;
        assertEquals("Showing 10 data from 12 data", spare.quantityText.getText().toString());
        assertEquals("Page 1 of 2", spare.pagesText.getText().toString());
        layOut(spare.recyclerView);
        View row = spare.recyclerView.getChildAt(0);
        assertEquals("TS-24001", ((TextView) row.findViewById(R.id.tv_serial_number)).getText().toString());
        assertEquals("WH-JIEP Rack A1", ((TextView) row.findViewById(R.id.tv_lokasi_tyre)).getText().toString());
        assertEquals("T100", ((TextView) row.findViewById(R.id.tv_tur_tyre)).getText().toString());
        assertEquals("97", ((TextView) row.findViewById(R.id.tv_tread_tyre)).getText().toString());
        spare.arrowRight.performClick();
        assertEquals("Showing 2 data from 12 data", spare.quantityText.getText().toString());
        assertEquals("Page 2 of 2", spare.pagesText.getText().toString());

        assertEquals("Showing 3 data from 3 data", TyreLocInfoFragment.instance.quantityText.getText().toString());
        assertEquals("TI-23101", TyreLocInfoFragment.instance.adapter.items.get(0).getTyresn());
        assertEquals("Showing 2 data from 2 data", TyreSpareFragment.instance.quantityText.getText().toString());
        assertEquals(2, SugarRecord.count(com.calnovik.onepama.table.tma.tbl_vwtyrelocinfo.class, "flag = ?", new String[]{"Repair"}));
    }

    /** The search box searches every tab by serial, TUR or pattern; the page arrows then count the found tyres. */
    @Test
    public void tyreLocationSearchNarrowsEveryTab() throws Exception {
        TyreLocInfoActivity screen = openTyreLocation();
        screen.searchField.setText("e4 xdr");
        assertEquals("Showing 4 data from 4 data", TyreSpareFragment2.instance.quantityText.getText().toString());
        assertEquals("TI-23102", TyreLocInfoFragment.instance.adapter.items.get(0).getTyresn());
        assertEquals(1, TyreLocInfoFragment.instance.adapter.getItemCount());
        assertEquals("TR-22202", TyreSpareFragment.instance.adapter.items.get(0).getTyresn());
        TyreSpareFragment.instance.prevButton.performClick();   // on page 1 already: nothing moves
        assertEquals("Showing 1 data from 1 data", TyreSpareFragment.instance.quantityText.getText().toString());

        screen.searchField.setText("TX-0");
        assertEquals(View.VISIBLE, TyreSpareFragment2.instance.noDataLayout.getVisibility());
        assertEquals("Page 0 of 0", TyreSpareFragment2.instance.pagesText.getText().toString());
        screen.searchField.setText("");
        assertEquals("Showing 10 data from 12 data", TyreSpareFragment2.instance.quantityText.getText().toString());
    }

    /** The TUR filter narrows the tab showing and the summary; Clear gives every tab all its tyres back. */
    @Test
    public void tyreLocationTurFilterNarrowsTheTabShowingAndClearRestoresAll() throws Exception {
        TyreLocInfoActivity screen = openTyreLocation();
        screen.viewPager.setCurrentItem(1);
        assertEquals(1, screen.tabIndex);
        androidx.appcompat.app.AlertDialog dialog = pickTur(screen, 2);   // T100, T120, T150
        assertEquals("T150", screen.turOptions[2]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("TUR: T150 | Spare 3, Inspect 1, Repair 1", screen.summaryText.getText().toString());
        assertEquals("TI-23103", TyreLocInfoFragment.instance.adapter.items.get(0).getTyresn());
        assertEquals(1, TyreLocInfoFragment.instance.adapter.getItemCount());
        assertEquals("Showing 10 data from 12 data", TyreSpareFragment2.instance.quantityText.getText().toString());   // another tab keeps its list

        screen.searchField.setText("TI-2310");   // with a TUR chosen the search looks among its tyres
        assertEquals(1, TyreLocInfoFragment.instance.adapter.getItemCount());

        dialog = pickTur(screen, -1);
        assertTrue(screen.checkedItems[2]);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(screen.checkedItems[2]);
        assertEquals("TUR: All | Spare 12, Inspect 3, Repair 2", screen.summaryText.getText().toString());
        assertEquals("Showing 3 data from 3 data", TyreLocInfoFragment.instance.quantityText.getText().toString());
    }

    /** A refused call (the session has ended) is reported and the tyres kept from the last sync are shown. */
    @Test
    public void tyreLocationShowsTheKeptTyresWhenTheCallIsRefused() throws Exception {
        openTyreLocation().finish();
        backend.endSessions();
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        homeTab.startActivity(lastTyreLocationIntent);
        TyreLocInfoActivity screen = (TyreLocInfoActivity) follow(homeTab).get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Failed connecting to server. Error code: 401".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        assertEquals(17, screen.items.size());
        assertEquals("Showing 10 data from 12 data", TyreSpareFragment2.instance.quantityText.getText().toString());
    }

    /** Tyre pairings: suggestions while typing, a unit's tyres (an open task's tyre in red), a tyre's serial and then its unit. */
    @Test
    public void tyreSearchSuggestsSerialsAndOpensATyreOrItsUnit() throws Exception {
        DashboardActivity home = openHome().get();
        home.tyreSerialInput.requestFocus();
        home.tyreSerialInput.setText("HD785-2");
        waitFor(() -> home.tyreSerials.size() == 8);
        assertEquals("HD785-2", last("TMAService/GetTyrePairing").getRequestUrl().queryParameter("search"));
        assertEquals("JIEP", last("TMAService/GetTyrePairing").getRequestUrl().queryParameter("distrik"));

        home.tyreSerialInput.setText("HD785-21");
        home.btnTyreSearch.performClick();
        waitFor(() -> "6 tyre(s) for HD785-21".equals(home.tvTyreInfo.getText().toString()));
        layOut(home.rvTyrePairing);
        TextView first = home.rvTyrePairing.getChildAt(0).findViewById(R.id.data_tyresn);
        assertEquals("TY-9002", first.getText().toString());
        assertEquals(android.graphics.Color.parseColor("#E71224"), first.getCurrentTextColor());   // TK-502 is open on it
        assertEquals(android.graphics.Color.parseColor("#33B5E5"),
                ((TextView) home.rvTyrePairing.getChildAt(1).findViewById(R.id.data_tyresn)).getCurrentTextColor());
        assertEquals("Not Available", ((TextView) home.rvTyrePairing.getChildAt(4).findViewById(R.id.data_lastupdate)).getText().toString());
        assertEquals(View.GONE, home.rvTyrePairing.getChildAt(0).findViewById(R.id.action_createwo).getVisibility());   // not a planner

        home.rvTyrePairing.getChildAt(2).findViewById(R.id.data_tyresn).performClick();
        waitFor(() -> "1 tyre(s) for TI-23101".equals(home.tvTyreInfo.getText().toString()));
        assertEquals("TI-23101", home.tyreSerialInput.getText().toString());
        layOut(home.rvTyrePairing);
        home.rvTyrePairing.getChildAt(0).findViewById(R.id.data_currloc).performClick();
        waitFor(() -> "6 tyre(s) for HD785-21".equals(home.tvTyreInfo.getText().toString()));

        home.tyreSerialInput.setText("");
        home.btnTyreSearch.performClick();
        assertEquals("Type a tyre serial number or a unit", home.tvTyreInfo.getText().toString());
        home.tyreSerialInput.setText("HD465");
        home.btnTyreSearch.performClick();
        waitFor(() -> "No tyre found for HD465".equals(home.tvTyreInfo.getText().toString()));
        assertEquals(0, home.rvTyrePairing.getAdapter().getItemCount());
    }

    /** A tyre planner's Create WO on a paired tyre opens a new task for that tyre, kept as new data. */
    @Test
    public void tyrePlannerCreatesATaskForAPairedTyre() throws Exception {
        signIn("p21003", "Tyre#2024", "21003");
        ProfilesActivity profiles = (ProfilesActivity) openMenuEntry("TMA01");
        waitFor(() -> profiles.isFinishing());
        DashboardActivity home = (DashboardActivity) follow(profiles).get();
        home.tyreSerialInput.setText("HD785-22");
        home.btnTyreSearch.performClick();
        waitFor(() -> home.tyrePairings.size() == 2);
        layOut(home.rvTyrePairing);
        View row = home.rvTyrePairing.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.action_createwo).getVisibility());
        row.findViewById(R.id.lnr_create_wo).performClick();
        TaskDetailActivity task = (TaskDetailActivity) follow(home).get();
        assertEquals("TY-9003", task.getIntent().getStringExtra("tyresn"));
        assertTrue(task.taskHeader.getText().toString().endsWith("Tyre TY-9003 - HD785-22 pos 2 (tread 35.5)"));
        task.btnSave.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        tbl_tma_task kept = Select.from(tbl_tma_task.class).where("TYREID = ?", new String[]{"TY-9003"}).first();
        assertEquals("HD785-22", kept.unit_service);
        assertEquals("New Data", kept.taskstatusdesc);
        assertEquals(2, kept.issubmitted);
    }

    /** Log time: a task's delay picked from the synced codes (searched), kept and sent; the server's log replaces the phone's. */
    @Test
    public void logTimeSendsATasksDelayPickedFromTheCodes() throws Exception {
        LogTimeActivity screen = openLogTime();
        assertEquals("TK-501 - Tyre inspection EX2001", screen.taskSpinner.getSelectedItem());
        pickTime(screen.logStart, 8, 0);
        pickTime(screen.logEnd, 9, 30);
        screen.delay.performClick();
        DelayActivity picker = (DelayActivity) follow(screen).get();
        assertEquals(5, picker.adapter.getItemCount());
        picker.searchInput.setText("tools");
        waitFor(() -> picker.adapter.getItemCount() == 1);
        layOut(picker.list);
        picker.list.getChildAt(0).findViewById(R.id.row_delay_container).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(picker.getIntent(),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("D02 - Waiting tools", screen.delay.getText().toString());

        screen.btnSave.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Sync Success".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        JsonObject sent = JsonParser.parseString(last("TMAService/SyncTaskLog").getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("TK-501", sent.get("taskreff").getAsString());
        assertEquals("D02", sent.get("delaycode").getAsString());
        assertTrue(sent.get("logend").getAsString().endsWith(" 09:30"));
        assertEquals(2, SugarRecord.count(tbl_tma_task_log.class, "ISSUBMITTED = ?", new String[]{"1"}));   // TL-1 and this one
        assertEquals(0, SugarRecord.count(tbl_tma_task_log.class, "ISSUBMITTED = ?", new String[]{"2"}));
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The log needs an end after its start and a delay; a refused upload (ended session) keeps the draft on the phone. */
    @Test
    public void logTimeNeedsAnEndAfterTheStartAndKeepsTheDraftWhenRefused() throws Exception {
        LogTimeActivity screen = openLogTime();
        pickTime(screen.logStart, 10, 0);
        pickTime(screen.logEnd, 9, 0);
        screen.btnSave.performClick();
        assertEquals("Log end must be after log start", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        pickTime(screen.logEnd, 11, 0);
        screen.btnSave.performClick();
        assertEquals("Please choose the delay", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        screen.onActivityResult(LogTimeActivity.REQUEST_DELAY, Activity.RESULT_OK, new Intent().putExtra("code", "D01").putExtra("desc", "Waiting parts"));

        backend.endSessions();
        screen.btnSave.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ((SweetAlertDialog) ShadowDialog.getLatestDialog())
                .getContentText().equals("Sync Failed ! Data will be saved in the draft.\nError Code: 401"));
        tbl_tma_task_log draft = Select.from(tbl_tma_task_log.class).where("ISSUBMITTED = ?", new String[]{"2"}).first();
        assertEquals("TK-501", draft.taskreff);
        assertEquals("Pending Uploading", draft.issubmitteddesc);
    }

    /** The section head picks a task's assignee from the district's crew (searched); the approval keeps him. */
    @Test
    public void sectionHeadPicksTheAssigneeFromTheDistrictsCrew() throws Exception {
        signIn("l20001", "Agin#2024", "20001");
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, "com.calnovik.tma.activity.ProfilesActivity");
        ProfilesActivity profiles = (ProfilesActivity) follow(homeTab).get();
        waitFor(profiles::isFinishing);
        DashboardActivity home = (DashboardActivity) follow(profiles).get();
        waitFor(() -> SugarRecord.count(tbl_tma_task.class) == 2 && SugarRecord.count(tbl_tma_task_log.class) == 1);
        home.startActivity(new Intent(home, TaskDetailActivity.class).putExtra("new", false).putExtra("key", "1100232"));   // TaskClickListener's
        TaskDetailActivity task = (TaskDetailActivity) follow(home).get();
        task.assignee.performClick();
        AssignmentActivity picker = (AssignmentActivity) follow(task).get();
        assertEquals(4, picker.adapter.getItemCount());   // JIEP's crew
        layOut(picker.list);
        assertEquals("20001 - Tyre Section Head", ((TextView) picker.list.getChildAt(0).findViewById(R.id.row_shift_desc)).getText().toString());
        assertEquals(View.VISIBLE, picker.list.getChildAt(0).findViewById(R.id.check).getVisibility());   // the current assignee
        picker.searchInput.setText("group leader");
        waitFor(() -> picker.adapter.getItemCount() == 1);
        layOut(picker.list);
        picker.list.getChildAt(0).findViewById(R.id.row_shift_container).performClick();
        shadowOf(task).receiveResult(picker.getIntent(),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("21002", task.assignee.getText().toString());
        assertEquals("Dimas Pratama", task.assigneeDesc.getText().toString());
        task.remarksTysh.setText("Dikerjakan shift 1");
        task.btnApprove.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        tbl_tma_task kept = Select.from(tbl_tma_task.class).where("TASKID = ?", new String[]{"TK-502"}).first();
        assertEquals("21002", kept.assignee);
        assertEquals("Dimas Pratama", kept.assigneedesc);
    }

    private static ClsNotificationTMA notification(String title, String message, String sendtime, String readtime) {
        ClsNotificationTMA n = new ClsNotificationTMA();
        n.setTitle(title);
        n.setMessage(message);
        n.setSendtime(sendtime);
        n.setReadtime(readtime);
        return n;
    }

    // ---- how the user gets there ----

    /** What the login screen keeps of a successful login (LoginNewCallback): token and nrp. */
    private void signIn(String user, String password, String nrp) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        JsonObject reply = post(backend.url() + "core.company.example/api/token", login).getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", nrp);
    }

    /** A tap on the home menu entry: AdapterMenuHome's ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab).get();
    }

    /** p10001's TMA home synced (tasks, crew, delay codes, task log), then the home menu's Log Time (TMA03). */
    private LogTimeActivity openLogTime() throws Exception {
        openHome();
        waitFor(() -> SugarRecord.count(tbl_tma_task_log.class) == 1);
        return (LogTimeActivity) openMenuEntry("TMA03");
    }

    private void pickTime(TextView field, int hour, int minute) {
        field.performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Intent lastTyreLocationIntent;

    /** p10001 taps the home menu's Tyre Location (TMA02) and waits for the tyres. */
    private TyreLocInfoActivity openTyreLocation() throws Exception {
        signIn("p10001", "Pama#2024", "10001");
        TyreLocInfoActivity screen = (TyreLocInfoActivity) openMenuEntry("TMA02");
        lastTyreLocationIntent = screen.getIntent();
        waitFor(() -> screen.items.size() > 0 && !screen.summaryText.getText().toString().isEmpty());
        return screen;
    }

    /** Opens the TUR dialog and ticks the option at index (none for -1). */
    private androidx.appcompat.app.AlertDialog pickTur(TyreLocInfoActivity screen, int index) {
        screen.filterButton.performClick();
        idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        if (index >= 0) dialog.getListView().performItemClick(null, index, index);
        return dialog;
    }

    private ActivityController<DashboardActivity> openHome() throws Exception {
        signIn("p10001", "Pama#2024", "10001");
        ProfilesActivity profiles = (ProfilesActivity) openMenuEntry("TMA01");
        waitFor(() -> profiles.isFinishing());
        @SuppressWarnings("unchecked")
        ActivityController<DashboardActivity> home = (ActivityController<DashboardActivity>) follow(profiles);
        waitFor(() -> home.get().listWo.getCount() > 0);
        return home;
    }

    private PerformanceActivity openPerformance() throws Exception {
        return openPerformanceFrom(openHome().get());
    }

    private PerformanceActivity openPerformanceFrom(DashboardActivity home) throws Exception {
        home.btnPerformance.performClick();
        PerformanceActivity screen = (PerformanceActivity) follow(home).get();
        waitFor(() -> screen.lnrProgress.getVisibility() == View.GONE);
        return screen;
    }

    private TaskDetailWoEllipseActivity openWorkOrder(ActivityController<DashboardActivity> home, String wo) throws Exception {
        ListView list = home.get().listWo;
        for (int i = 0; i < list.getCount(); i++) {
            if (((String) list.getItemAtPosition(i)).startsWith(wo + " ")) {
                list.performItemClick(null, i, i);
                return (TaskDetailWoEllipseActivity) follow(home.get()).get();
            }
        }
        throw new AssertionError("work order " + wo + " not listed");
    }

    /** Job description "Remove & Install", the second entry of each job-code list, and (when asked) the first part. */
    private void fillForm(TaskDetailWoEllipseActivity form, boolean withPart) {
        form.spn_job_desc_code.setSelection(1);
        for (Spinner s : new Spinner[]{form.spn_failure_code, form.spn_diagnosis, form.spn_reason, form.spn_findings, form.spn_area_of_work,
                form.spn_action, form.spn_special_instruction, form.spn_component, form.spn_subcomp, form.spn_symptom}) {
            s.setSelection(2);
        }
        if (withPart) {
            form.rl_pick_causing_failure.performClick();
            idle();
            BottomOptionDialog sheet = (BottomOptionDialog) form.getSupportFragmentManager().findFragmentByTag("Bottom Option");
            assertEquals("Select Part Causing Failure", sheet.titleText.getText().toString());
            layOut(sheet.optionsRecycler);
            assertEquals(3, sheet.optionsRecycler.getAdapter().getItemCount());   // the district's parts
            sheet.optionsRecycler.getChildAt(1).performClick();
            idle();
        }
    }

    private void pickDate(Activity screen, int picker, int year, int month, int day) {
        screen.findViewById(picker).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A finger on the pie just right of twelve o'clock: the first slice. */
    private void tapFirstSlice(PieChart chart) {
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = chart.getWidth() / 2f + 4, y = chart.getHeight() / 2f - chart.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    // ---- plumbing ----

    private ActivityController<? extends Activity> follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<Activity> controller = Robolectric.buildActivity(type, next).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run while the backend answers, until the condition holds (60 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement post(String url, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    private JsonElement get(String url) throws Exception {
        Request request = new Request.Builder().url(url).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** The part sheet's search narrows its list; cleared, it lists every part again. */
    @Test
    public void partSheetListsEveryPartAgainWhenItsSearchIsCleared() throws Exception {
        TaskDetailWoEllipseActivity form = openWorkOrder(openHome(), "1100231");
        form.rl_pick_causing_failure.performClick();
        idle();
        BottomOptionDialog sheet = (BottomOptionDialog) form.getSupportFragmentManager().findFragmentByTag("Bottom Option");
        sheet.searchEdit.setText("569-32");
        assertEquals(1, sheet.optionsRecycler.getAdapter().getItemCount());
        sheet.searchEdit.setText("");
        assertEquals(3, sheet.optionsRecycler.getAdapter().getItemCount());
    }

    /** A TUR without repair tyres empties the repair tab; unticking it again brings the repair tyres back. */
    @Test
    public void tyreLocationRepairTabShowsItsTyresAgainWhenTheTurIsUnticked() throws Exception {
        TyreLocInfoActivity screen = openTyreLocation();
        screen.viewPager.setCurrentItem(2);
        pickTur(screen, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // T100: no repair tyre
        idle();
        assertEquals(View.VISIBLE, TyreSpareFragment.instance.noDataLayout.getVisibility());

        pickTur(screen, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // unticked: no TUR chosen
        idle();
        assertEquals("TUR: All | Spare 12, Inspect 3, Repair 2", screen.summaryText.getText().toString());
        assertEquals(View.GONE, TyreSpareFragment.instance.noDataLayout.getVisibility());
        assertEquals(View.VISIBLE, TyreSpareFragment.instance.recyclerView.getVisibility());
        assertEquals("Showing 2 data from 2 data", TyreSpareFragment.instance.quantityText.getText().toString());
    }
}
