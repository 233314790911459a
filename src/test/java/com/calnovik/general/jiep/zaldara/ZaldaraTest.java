package com.calnovik.general.jiep.zaldara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.activity.AssignJobOrderNightActivity;
import com.calnovik.general.jiep.zaldara.activity.AssignTechnicianActivity;
import com.calnovik.general.jiep.zaldara.activity.BreakdownActivity;
import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;
import com.calnovik.general.jiep.zaldara.activity.BreakdownMapsActivity;
import com.calnovik.general.jiep.zaldara.activity.BreakdownSparepartActivity;
import com.calnovik.general.jiep.zaldara.activity.BreakdownDetailSparepartActivity;
import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceFinishActivity;
import com.calnovik.general.jiep.zaldara.activity.CloseJODetailActivity;
import com.calnovik.general.jiep.zaldara.activity.LogHistorySparepartZaldara;
import com.calnovik.general.jiep.zaldara.activity.MaintenanceMonitoringActivity;
import com.calnovik.general.jiep.zaldara.activity.MaintenanceMonitoringJOActivity;
import com.calnovik.general.jiep.zaldara.activity.MaintenanceMonitoringMapsActivity;
import com.calnovik.general.jiep.zaldara.activity.MaintenanceMonitoringSparepartActivity;
import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;
import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;
import com.calnovik.general.jiep.zaldara.activity.ReportActivity;
import com.calnovik.general.jiep.zaldara.activity.ToolsActivity;
import com.calnovik.general.jiep.zaldara.activity.MaintenanceScheduledActivity;
import com.calnovik.general.jiep.zaldara.activity.SinkronisasiRepairActivity;
import com.calnovik.general.jiep.zaldara.activity.SparepartManagementActivity;
import com.calnovik.general.jiep.zaldara.activity.SparepartToolActivity;
import com.calnovik.general.jiep.zaldara.activity.ValidasiPengambilanSparepartActivity;
import com.calnovik.general.jiep.zaldara.activity.ValidasiPengembalianSparepartActivity;
import com.calnovik.general.jiep.zaldara.activity.ValidationSparepartMoveActivity;
import com.calnovik.general.jiep.zaldara.activity.SyncNewBreakDown;
import com.calnovik.general.jiep.zaldara.activity.ZALDARANewMainActivity;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventive;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveAdd;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveFinish;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveDetail;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveDetailSparepart;
import com.calnovik.general.jiep.zaldara.activity.CencelPreventiveMaintenance;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_detail;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_header;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_images;
import com.calnovik.onepama.table.general.tbl_zaldara_part_replace;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;
import com.calnovik.onepama.table.general.tbl_zaldara_sparepart;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;
import com.calnovik.onepama.table.general.zaldara_tbl_t_new_breakdown;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.auth.account.ReplyCommentDialog;
import app.zaldara.listeners.FakeGpsLocationListener;
import app.zaldara.repair.AssignTechnicianFragment;
import app.zaldara.repair.BreakdownActionDispatcher;
import app.zaldara.repair.BreakdownClosedFragment;
import app.zaldara.repair.BreakdownListFragment;
import app.zaldara.repair.BreakdownOutsFragment;
import app.zaldara.repair.PreventiveJobFragment;
import app.zaldara.repair.BreakdownFragment;
import app.zaldara.repair.RepairSubmittedFragment;
import app.zaldara.repair.RepairUnsubmittedFragment;
import app.zaldara.repair.RequestedSparepartFragment;
import app.zaldara.repair.ValidatedSparepartFragment;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * ZALDARA as the home menu opens it: the module home (ZLD01) syncs the master data of the
 * signed-in technician or GL into the local tables and shows its menus with their badge counts; a menu tile opens its
 * screen; an account that no ZALDARA menu is mapped to gets the server's remarks. p10003 is a technician with two
 * open repair tasks and six spareparts in stock.
 */
@RunWith(RobolectricTestRunner.class)
public class ZaldaraTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        // the repair sync's fragments are reached through static instances: none from an earlier test
        RepairUnsubmittedFragment.instance = null;
        RepairSubmittedFragment.instance = null;
        // so are the assignment screen's tabs and the transfer screen
        BreakdownFragment.instance = null;
        AssignTechnicianFragment.instance = null;
        AssignTechnicianActivity.instance = null;
        PengalihanAssigmentActivity.instance = null;
        BreakdownActionDispatcher.instance = null;
        PreventiveJobFragment.instance = null;
        AssignJobOrderNightActivity.instance = null;
        NewBreakdownActivity.instance = null;
        // and the technician's breakdown tabs and repair screen
        BreakdownListFragment.instance = null;
        BreakdownOutsFragment.instance = null;
        BreakdownClosedFragment.instance = null;
        BreakdownMaintenanceActivity.instance = null;
        RequestedSparepartFragment.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** ZLD01: the sync fills the tables, the header shows the employee, the tiles their badges, a tile opens its screen. */
    @Test
    public void homeSyncsMasterDataAndOpensAMenu() throws Exception {
        signIn("p10003", "Shops#77");
        ZALDARANewMainActivity home = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE && home.menuAdapter != null
                && !backend.received("ServiceZALDARAAzz/get_menu_counter").isEmpty() && home.menus.size() == 3 && home.menus.get(1).getCount() > 0);
        assertEquals(View.GONE, home.progressLayout.getVisibility());
        assertEquals(View.GONE, home.failedLayout.getVisibility());
        assertEquals("Dewi Anggraini", home.headerText.getText().toString());
        assertEquals("Section Head Operation", home.info1Text.getText().toString());
        assertEquals("10003 - JIEP", home.info2Text.getText().toString());
        assertEquals(token, last("ServiceZALDARAAzz/get_mapping_menu_user").getHeader("Authorization"));
        assertEquals(3, SugarRecord.count(tbl_zaldara_repair_task.class));
        assertEquals(2, SugarRecord.count(tbl_zaldara_sparepart.class));

        assertEquals(3, home.menuList.getAdapter().getItemCount());
        View repair = row(home.menuList, 1);
        assertEquals("Repair", text(repair, R.id.tv_menu));
        assertEquals("2", text(repair, R.id.tv_count));
        assertEquals("6", text(row(home.menuList, 2), R.id.tv_count));
        assertEquals(View.GONE, row(home.menuList, 0).findViewById(R.id.tv_count).getVisibility());

        // the Sparepart & Tools tile: the spareparts the sync stored, in the Sparepart tab
        row(home.menuList, 2).findViewById(R.id.lnr_master).performClick();
        Intent tools = shadowOf(home).getNextStartedActivity();
        assertEquals(SparepartToolActivity.class.getName(), tools.getComponent().getClassName());
        SparepartToolActivity sparepartTool = Robolectric.buildActivity(SparepartToolActivity.class, tools).setup().get();
        waitFor(() -> sparepartTool.sparepartFragment.adapter != null);
        assertEquals(2, sparepartTool.sparepartFragment.adapter.getItemCount());
        View whip = row(sparepartTool.sparepartFragment.recyclerView, 0);
        assertEquals("Antena whip 1/4", text(whip, R.id.tv_part));
        assertEquals("4", text(whip, R.id.tv_quantity));

        // a second visit builds the screen from the tables, without a new sync; the counts are asked again
        int synced = backend.received("ServiceZALDARAAzz/get_mapping_menu_user").size();
        ZALDARANewMainActivity again = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> again.menuAdapter != null && again.menus.size() == 3 && again.menus.get(1).getCount() == 2);
        assertEquals(synced, backend.received("ServiceZALDARAAzz/get_mapping_menu_user").size());
        assertEquals("Dewi Anggraini", again.headerText.getText().toString());
    }

    /** The refresh syncs again: a repair finished offline keeps its one row beside the tasks the server lists. */
    @Test
    public void refreshKeepsOneRowPerRepairTask() throws Exception {
        signIn("p10003", "Shops#77");
        ZALDARANewMainActivity home = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> home.menuAdapter != null && SugarRecord.count(tbl_zaldara_repair_task.class) == 3);
        finishOffline("JT-001", false);
        int synced = backend.received("ServiceZALDARAAzz/get_mapping_menu_user").size();
        home.refreshButton.performClick();
        waitFor(() -> backend.received("ServiceZALDARAAzz/get_mapping_menu_user").size() > synced
                && home.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, SugarRecord.count(tbl_zaldara_repair_task.class));
        assertEquals(1, SugarRecord.count(tbl_zaldara_repair_task.class, "pidjobtask = ?", new String[]{"JT-001"}));
    }

    /** The GL's menus are others; the Report tile opens the report screen with the menu name as header. */
    @Test
    public void menuTileOpensItsScreen() throws Exception {
        signIn("p10001", "Pama#2024");
        ZALDARANewMainActivity home = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> home.menuAdapter != null && home.menuList.getAdapter().getItemCount() == 3);
        View report = row(home.menuList, 2);
        assertEquals("Report", text(report, R.id.tv_menu));
        report.findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Report", next.getStringExtra("header"));
        Activity screen = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
    }

    /** ZLD04 and ZLD05 open the tools and the scheduled-maintenance screens, which only show their layout. */
    @Test
    public void toolsAndScheduledMaintenanceOpenFromTheirEntries() throws Exception {
        signIn("p10001", "Pama#2024");
        assertFalse(((ToolsActivity) open("ZLD04")).isFinishing());
        assertFalse(((MaintenanceScheduledActivity) open("ZLD05")).isFinishing());
    }

    /**
     * The Repair tile opens the repair sync: a repair finished offline (status 2, with its replaced part and photo) is
     * listed unsubmitted; a tap uploads the photo, then the repair; it moves to Submitted, and the backend closes the
     * task and takes the part from the technician's stock (the badges count one task and five parts).
     */
    @Test
    public void repairSyncSendsAnOfflineRepair() throws Exception {
        signIn("p10003", "Shops#77");
        ZALDARANewMainActivity home = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> home.menuAdapter != null && home.menuList.getAdapter().getItemCount() == 3);
        finishOffline("JT-001", true);

        View repair = row(home.menuList, 1);
        assertEquals("Repair", text(repair, R.id.tv_menu));
        repair.findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SinkronisasiRepairActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SinkronisasiRepairActivity.class, next).setup().get();
        waitFor(() -> RepairUnsubmittedFragment.instance != null && RepairUnsubmittedFragment.instance.adapter != null);
        RepairUnsubmittedFragment unsubmitted = RepairUnsubmittedFragment.instance;
        assertEquals(1, unsubmitted.adapter.getItemCount());
        View task = row(unsubmitted.recyclerView, 0);
        assertEquals("HD785-101", text(task, R.id.tv_type_radio));
        assertEquals("Keluhan : Radio mati total", text(task, R.id.tv_keluhan));

        task.findViewById(R.id.crv_item).performClick();
        waitFor(() -> unsubmitted.noDataView.getVisibility() == View.VISIBLE && RepairSubmittedFragment.instance.adapter != null);
        assertEquals(1, RepairSubmittedFragment.instance.adapter.getItemCount());
        assertEquals(1, backend.received("UploadFile/UploadZaldaraImg").size());
        assertEquals(0, SugarRecord.count(tbl_zaldara_images.class));
        assertEquals(0, SugarRecord.count(tbl_zaldara_repair_task.class, "pidjobtask = ?", new String[]{"JT-001"}));
        JsonObject sent = JsonParser.parseString(last("ServiceZALDARAAzz/post_sync_repairoffline").getBody().readUtf8()).getAsJsonObject();
        assertEquals("JT-001", sent.getAsJsonObject("task").get("pid_job_task").getAsString());
        assertEquals(11, sent.getAsJsonArray("repaired_sparepart").get(0).getAsJsonObject().get("sparepart_id").getAsInt());

        JsonObject counts = get("ServiceZALDARAAzz/get_menu_counter").getAsJsonObject();
        assertEquals(1, counts.getAsJsonArray("data").get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals(5, counts.getAsJsonArray("data").get(1).getAsJsonObject().get("count").getAsInt());
    }

    /** Two offline repairs sent one after the other from the same list: the second goes with its own data. */
    @Test
    public void repairSyncSendsTwoRepairsOneAfterTheOther() throws Exception {
        signIn("p10003", "Shops#77");
        ZALDARANewMainActivity home = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> home.menuAdapter != null && home.menuList.getAdapter().getItemCount() == 3);
        finishOffline("JT-001", false);
        finishOffline("JT-002", false);
        open("ZLD02");
        waitFor(() -> RepairUnsubmittedFragment.instance != null && RepairUnsubmittedFragment.instance.adapter != null);
        RepairUnsubmittedFragment unsubmitted = RepairUnsubmittedFragment.instance;
        row(unsubmitted.recyclerView, 0).findViewById(R.id.crv_item).performClick();
        waitFor(() -> unsubmitted.adapter.getItemCount() == 1);
        row(unsubmitted.recyclerView, 0).findViewById(R.id.crv_item).performClick();
        waitFor(() -> unsubmitted.noDataView.getVisibility() == View.VISIBLE);
        List<RecordedRequest> sent = backend.received("ServiceZALDARAAzz/post_sync_repairoffline");
        assertEquals(2, sent.stream().map(r -> JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject()
                .getAsJsonObject("task").get("pid_job_task").getAsString()).distinct().count());
    }

    /** A refused sync (the session expired meanwhile): the failed dialog, and the repair stays unsubmitted. */
    @Test
    public void refusedRepairSyncKeepsTheRepair() throws Exception {
        signIn("p10003", "Shops#77");
        ZALDARANewMainActivity home = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> home.menuAdapter != null && home.menuList.getAdapter().getItemCount() == 3);
        finishOffline("JT-002", false);
        new SecurePreferences(home).putString2("token", "not-a-session");

        SinkronisasiRepairActivity screen = (SinkronisasiRepairActivity) open("ZLD02");
        waitFor(() -> RepairUnsubmittedFragment.instance != null && RepairUnsubmittedFragment.instance.adapter != null);
        row(RepairUnsubmittedFragment.instance.recyclerView, 0).findViewById(R.id.crv_item).performClick();
        waitFor(() -> !backend.received("ServiceZALDARAAzz/post_sync_repairoffline").isEmpty() && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Submit data gagal."));
        assertEquals(1, SugarRecord.count(tbl_zaldara_repair_task.class, "breakdownresutstatus = 2", null));
        assertEquals(View.GONE, RepairUnsubmittedFragment.instance.noDataView.getVisibility());
        assertFalse(screen.isFinishing());
    }

    /**
     * ZLD06, the GL's technician monitoring: the district's technicians with their open job orders, the search by
     * name; a row opens the technician's monitoring with the totals, whose buttons open the job orders (open and
     * closed) and the spareparts the technician carries.
     */
    @Test
    public void monitoringFollowsATechnicianToJobsAndSpareparts() throws Exception {
        signIn("p10001", "Pama#2024");
        MaintenanceMonitoringActivity monitoring = (MaintenanceMonitoringActivity) open("ZLD06");
        waitFor(() -> monitoring.contentLayout.getVisibility() == View.VISIBLE && monitoring.adapter != null);
        assertEquals(2, monitoring.adapter.getItemCount());
        View dewi = row(monitoring.technicianList, 0);
        assertEquals("Dewi Anggraini", text(dewi, R.id.name));
        assertEquals("2 Pekerjaan", text(dewi, R.id.progress));
        assertEquals("JIEP", last("ServiceZALDARAAzz/get_tecnician_data").getRequestUrl().queryParameter("distrik"));
        monitoring.searchEdit.setText("rahmat");
        waitFor(() -> monitoring.adapter.getItemCount() == 1);
        assertEquals("10007", text(row(monitoring.technicianList, 0), R.id.nrp));
        monitoring.searchEdit.setText("");
        waitFor(() -> monitoring.adapter.getItemCount() == 2);

        row(monitoring.technicianList, 0).performClick();
        Intent next = shadowOf(monitoring).getNextStartedActivity();
        assertEquals("10003", next.getStringExtra("technician_nrp"));
        MaintenanceMonitoringMapsActivity detail = (MaintenanceMonitoringMapsActivity) Robolectric.buildActivity(MaintenanceMonitoringMapsActivity.class, next).setup().get();
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Dewi Anggraini", detail.tvName.getText().toString());
        assertEquals("On Progress: 2", detail.tvOnProgress.getText().toString());
        assertEquals("Closed JO: 1 Pekerjaan", detail.tvClosedJo.getText().toString());

        detail.btnViewJo.performClick();
        MaintenanceMonitoringJOActivity jobs = (MaintenanceMonitoringJOActivity) Robolectric.buildActivity(MaintenanceMonitoringJOActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(2, jobs.onProgressAdapter.getItemCount());
        assertEquals(1, jobs.closedAdapter.getItemCount());
        assertEquals("Keluhan : Antena patah", text(row(jobs.closedList, 0), R.id.tv_keluhan));

        detail.btnViewSparepart.performClick();
        MaintenanceMonitoringSparepartActivity parts = (MaintenanceMonitoringSparepartActivity) Robolectric.buildActivity(
                MaintenanceMonitoringSparepartActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> parts.takenFragment.adapter != null);
        assertEquals(2, parts.takenFragment.adapter.getItemCount());
        assertEquals("Kabel coaxial RG58", text(row(parts.takenFragment.recyclerView, 1), R.id.tv_part));
    }

    /** The monitoring of an nrp that is no technician: the failed layout, no content. */
    @Test
    public void monitoringOfAnUnknownTechnicianFails() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceMonitoringMapsActivity.class).putExtra("technician_nrp", "10099");
        MaintenanceMonitoringMapsActivity detail = (MaintenanceMonitoringMapsActivity) Robolectric.buildActivity(MaintenanceMonitoringMapsActivity.class, intent).setup().get();
        waitFor(() -> detail.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.contentLayout.getVisibility());
        assertEquals(View.GONE, detail.progressLayout.getVisibility());
    }

    /** The monitoring of a technician whose position the server gives blank: the screen shows him all the same. */
    @Test
    public void monitoringOfATechnicianWithoutAPositionShowsHim() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceMonitoringMapsActivity.class).putExtra("technician_nrp", "10007");
        MaintenanceMonitoringMapsActivity detail = (MaintenanceMonitoringMapsActivity) Robolectric.buildActivity(MaintenanceMonitoringMapsActivity.class, intent).setup().get();
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Rahmat Hidayat", detail.tvName.getText().toString());
    }

    /** ZLD06 with a session the server refuses: the failed layout with its retry; typing a search filters nothing. */
    @Test
    public void refusedMonitoringShowsTheFailedLayout() throws Exception {
        signIn("p10001", "Pama#2024");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "not-a-session").commit();
        MaintenanceMonitoringActivity monitoring = (MaintenanceMonitoringActivity) open("ZLD06");
        waitFor(() -> monitoring.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, monitoring.progressLayout.getVisibility());
        monitoring.searchEdit.setText("rahmat");
        idle();
        assertEquals(View.VISIBLE, monitoring.tryAgainButton.getVisibility());
    }

    /**
     * ZLD08, the new-breakdown sync: the breakdowns saved on the phone are pending; the upload keeps those of a known
     * unit (one of two here), marks them synced and leaves the other pending; the Uploaded tab lists what the server
     * holds for the reporter.
     */
    @Test
    public void newBreakdownSyncUploadsThePendingOnes() throws Exception {
        signIn("p10001", "Pama#2024");
        savePending("HD785-101", "Radio mati total");
        savePending("XX-999", "Antena patah");
        SyncNewBreakDown sync = (SyncNewBreakDown) open("ZLD08");
        waitFor(() -> sync.pendingFragment.adapter != null && sync.uploadedFragment.noDataLayout != null
                && sync.uploadedFragment.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, sync.pendingFragment.adapter.getItemCount());

        sync.pendingFragment.submitButton.performClick();
        waitFor(() -> sync.pendingFragment.breakdownList.size() == 1);
        assertEquals("XX-999", sync.pendingFragment.breakdownList.get(0).breakdown_unit);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1 data berhasil diupload."));
        JsonElement sent = JsonParser.parseString(last("ServiceZALDARAAzz/post_sync_newbreakdown").getBody().readUtf8());
        assertEquals(2, sent.getAsJsonArray().size());

        sync.uploadedFragment.uploadBreakdowns();
        waitFor(() -> sync.uploadedFragment.adapter != null && sync.uploadedFragment.adapter.getItemCount() == 1);
        assertEquals("HD785-101", text(row(sync.uploadedFragment.recyclerView, 0), R.id.tv_type_radio));
        assertEquals(1, SugarRecord.count(zaldara_tbl_t_new_breakdown.class, "issync = ?", new String[]{"0"}));
    }

    /** ZLD08 answered with an error status (the session ended): the failed dialog, and the breakdown stays pending. */
    @Test
    public void newBreakdownSyncAnsweredWithAnErrorStatusKeepsItPending() throws Exception {
        signIn("p10001", "Pama#2024");
        savePending("HD785-101", "Radio mati total");
        SyncNewBreakDown sync = (SyncNewBreakDown) open("ZLD08");
        waitFor(() -> sync.pendingFragment.adapter != null);
        backend.endSessions();
        sync.pendingFragment.submitButton.performClick();
        waitForDialog("HTTP 401");
        assertEquals(1, SugarRecord.count(zaldara_tbl_t_new_breakdown.class, "issync = ?", new String[]{"0"}));
    }

    /**
     * ZLD14, a new breakdown: the form takes the reporter from the module's sync, the units and complaint types from the
     * server; a unit picked, a complaint, the place and the GPS fix are posted; the GL's job order list then shows it.
     */
    @Test
    public void newBreakdownIsReportedAndReachesTheGlsList() throws Exception {
        signIn("p10001", "Pama#2024");
        ZALDARANewMainActivity home = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> home.menuAdapter != null);
        NewBreakdownActivity form = (NewBreakdownActivity) open("ZLD14");
        waitFor(() -> form.masterContentLayout.getVisibility() == View.VISIBLE && form.keluhanSpinner.getAdapter() != null);
        assertEquals("10001", form.nrpInput.getText().toString());
        assertEquals("JIEP", form.districtInput.getText().toString());
        assertEquals(4, form.keluhanSpinner.getAdapter().getCount());
        assertFalse(form.unitInput.isEnabled());

        form.pickUnitLayout.performClick();
        RecyclerView units = form.operatorPopup.getContentView().findViewById(R.id.rv_operator_zaldara);
        assertEquals(2, units.getAdapter().getItemCount());
        View excavator = row(units, 1);
        assertEquals("PC2000-07", text(excavator, R.id.nama));
        excavator.findViewById(R.id.lnr_list).performClick();
        assertFalse(form.operatorPopup.isShowing());
        assertEquals("PC2000-07", form.unitInput.getText().toString());
        fill(form, 2, "Pit Timur", false);

        form.submitButton.performClick();
        waitForDialog("tersimpan");
        JsonObject sent = JsonParser.parseString(last("ServiceZALDARAAzz/post_assign_office_gl").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PC2000-07", sent.get("equip_number").getAsString());
        assertEquals("Suara putus-putus", sent.get("keluhan").getAsString());
        assertEquals("10001", sent.get("operator_nrp").getAsString());
        assertEquals("-2.55", sent.get("latitude").getAsString());
        assertEquals("", form.unitInput.getText().toString());
        assertEquals(0, SugarRecord.count(zaldara_tbl_t_new_breakdown.class));

        openAssignment();
        assertEquals(2, BreakdownFragment.instance.adapter.getItemCount());
        String units2 = text(row(BreakdownFragment.instance.recyclerView, 0), R.id.tv_type_radio) + text(row(BreakdownFragment.instance.recyclerView, 1), R.id.tv_type_radio);
        assertTrue(units2, units2.contains("PC2000-07"));
    }

    /**
     * ZLD14's rules: without the module's sync the reporter is N/A; a form without a unit or a complaint is not sent; a
     * report the server refuses (a reporter nrp that is no account) is kept on the phone for the new-breakdown sync, and Ok closes the form.
     */
    @Test
    public void newBreakdownChecksTheFormAndKeepsARefusedReport() throws Exception {
        signIn("p10001", "Pama#2024");
        NewBreakdownActivity form = (NewBreakdownActivity) open("ZLD14");
        waitFor(() -> form.masterContentLayout.getVisibility() == View.VISIBLE && form.keluhanSpinner.getAdapter() != null);
        assertEquals("N/A", form.nrpInput.getText().toString());
        form.submitButton.performClick();
        waitForDialog("Nomor lambung harus diisi.");
        form.nrpInput.setText("99999");
        form.pickUnitLayout.performClick();
        row((RecyclerView) form.operatorPopup.getContentView().findViewById(R.id.rv_operator_zaldara), 0).findViewById(R.id.lnr_list).performClick();
        form.submitButton.performClick();
        waitForDialog("Pilih Keluhan terlebih dahulu.");
        assertTrue(backend.received("ServiceZALDARAAzz/post_assign_office_gl").isEmpty());

        fill(form, 1, "Pit Barat", false);
        form.submitButton.performClick();
        waitForDialog("NRP 99999 tidak terdaftar. Data disimpan");
        List<zaldara_tbl_t_new_breakdown> kept = SugarRecord.listAll(zaldara_tbl_t_new_breakdown.class);
        assertEquals(1, kept.size());
        assertEquals("HD785-101", kept.get(0).breakdown_unit);
        assertEquals("Radio mati total", kept.get(0).keluhan);
        clickDialogButton("Ok");
        assertTrue(form.isFinishing());
    }

    /** ZLD14: a report answered with an error status (the session over) is kept on the phone too, and Ok closes the form. */
    @Test
    public void newBreakdownAnsweredWithAnErrorStatusIsKept() throws Exception {
        signIn("p10001", "Pama#2024");
        NewBreakdownActivity form = (NewBreakdownActivity) open("ZLD14");
        waitFor(() -> form.masterContentLayout.getVisibility() == View.VISIBLE && form.keluhanSpinner.getAdapter() != null);
        form.pickUnitLayout.performClick();
        row((RecyclerView) form.operatorPopup.getContentView().findViewById(R.id.rv_operator_zaldara), 0).findViewById(R.id.lnr_list).performClick();
        fill(form, 1, "Pit Barat", false);
        backend.endSessions();
        form.submitButton.performClick();
        waitForDialog("HTTP 401");
        assertEquals(1, SugarRecord.count(zaldara_tbl_t_new_breakdown.class));
        clickDialogButton("Ok");
        assertTrue(form.isFinishing());
    }

    /** ZLD14: a fix from a mock provider stops the form: the dialog's Ok closes it. */
    @Test
    public void newBreakdownRefusesAFakeGps() throws Exception {
        signIn("p10001", "Pama#2024");
        NewBreakdownActivity form = (NewBreakdownActivity) open("ZLD14");
        waitFor(() -> form.keluhanSpinner.getAdapter() != null);
        fill(form, 1, "Pit Barat", true);
        waitForDialog("Maaf anda menggunakan fake GPS");
        clickDialogButton("Ok");
        assertTrue(form.isFinishing());
    }

    /** ZLD14 when the units and complaints are refused: the form shows for a unit typed by hand, and still wants a complaint. */
    @Test
    public void newBreakdownWithoutMasterDataTakesAUnitByHand() throws Exception {
        signIn("p10001", "Pama#2024");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "not-a-session").commit();
        NewBreakdownActivity form = (NewBreakdownActivity) open("ZLD14");
        waitFor(() -> form.unitInput.isEnabled() && form.masterContentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.masterLoadingLayout.getVisibility());
        form.unitInput.setText("HD785-101");
        form.submitButton.performClick();
        waitForDialog("Pilih Keluhan terlebih dahulu.");
        assertTrue(backend.received("ServiceZALDARAAzz/post_assign_office_gl").isEmpty());
    }

    /** Picks the complaint, types the place and hands the form a GPS fix as the fused location provider does. */
    private static void fill(NewBreakdownActivity form, int complaint, String place, boolean mock) {
        form.keluhanSpinner.setSelection(complaint);
        idle();
        form.locationInput.setText(place);
        Location fix = new Location("gps");
        fix.setLatitude(-2.55);
        fix.setLongitude(118.01);
        fix.setMock(mock);
        new FakeGpsLocationListener(form).onLocationChanged(fix);
        idle();
    }

    /** A breakdown the new-breakdown screen saved on the phone, not uploaded yet. */
    private static void savePending(String unit, String complaint) {
        zaldara_tbl_t_new_breakdown breakdown = new zaldara_tbl_t_new_breakdown();
        breakdown.dstrct_code = "JIEP";
        breakdown.breakdown_unit = unit;
        breakdown.nrp_pelapor = "10001";
        breakdown.keluhan = complaint;
        breakdown.breakdown_location = "Pit Barat";
        breakdown.create_date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.ROOT).format(new java.util.Date());
        breakdown.latitude = "-2.5489";
        breakdown.longitude = "118.0148";
        breakdown.save();
    }

    /**
     * ZLD10, the sparepart log: the district's transactions, newest first; the search narrows it; a start date without
     * an end date asks for the end date and calls nothing; both dates keep the transactions between them.
     */
    @Test
    public void sparepartLogListsAndFilters() throws Exception {
        signIn("p10001", "Pama#2024");
        LogHistorySparepartZaldara log = (LogHistorySparepartZaldara) open("ZLD10");
        waitFor(() -> backend.received("ServiceZALDARAAzz/request_log_transaction").size() == 2 && log.adapter != null
                && log.adapter.getItemCount() == 3 && log.historyList.getVisibility() == View.VISIBLE);
        for (int i = 0; i < 6; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(3, log.adapter.getItemCount());
        assertEquals("Antena whip 1/4 (4)", text(row(log.historyList, 0), R.id.tv_type_radio));

        log.filterEdit.setText("coax");
        log.filterButton.performClick();
        waitFor(() -> log.adapter.getItemCount() == 1);
        assertTrue(last("ServiceZALDARAAzz/request_log_transaction").getBody().readUtf8().contains("\"search_word\":\"coax\""));

        int asked = backend.received("ServiceZALDARAAzz/request_log_transaction").size();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        log.filterEdit.setText("");
        log.startDateEdit.setText(day.format(new java.util.Date(System.currentTimeMillis() - 15 * 86_400_000L)));
        log.filterButton.performClick();
        idle();
        assertEquals("Mohon pilih dahulu tanggal akhir", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, backend.received("ServiceZALDARAAzz/request_log_transaction").size());

        log.endDateEdit.setText(day.format(new java.util.Date()));
        log.filterButton.performClick();
        waitFor(() -> backend.received("ServiceZALDARAAzz/request_log_transaction").size() == asked + 1 && log.adapter.getItemCount() == 2);
    }

    /** ZLD10: Clear after a date filter empties the fields and lists all the district's transactions again. */
    @Test
    public void sparepartLogClearDropsTheDates() throws Exception {
        signIn("p10001", "Pama#2024");
        LogHistorySparepartZaldara log = (LogHistorySparepartZaldara) open("ZLD10");
        waitFor(() -> backend.received("ServiceZALDARAAzz/request_log_transaction").size() == 2 && log.adapter != null
                && log.adapter.getItemCount() == 3 && log.historyList.getVisibility() == View.VISIBLE);
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        log.startDateEdit.setText(day.format(new java.util.Date(System.currentTimeMillis() - 15 * 86_400_000L)));
        log.endDateEdit.setText(day.format(new java.util.Date()));
        log.filterButton.performClick();
        waitFor(() -> backend.received("ServiceZALDARAAzz/request_log_transaction").size() == 3 && log.adapter.getItemCount() == 2
                && log.historyList.getVisibility() == View.VISIBLE);

        log.clearButton.performClick();
        waitFor(() -> backend.received("ServiceZALDARAAzz/request_log_transaction").size() == 4 && log.historyList.getVisibility() == View.VISIBLE);
        assertEquals("", log.startDateEdit.getText().toString());
        assertEquals(3, log.adapter.getItemCount());
    }

    /** What the maintenance screen leaves when a repair is finished offline: status 2, a replaced part, maybe a photo. */
    private static void finishOffline(String pidJobTask, boolean withPhoto) throws Exception {
        tbl_zaldara_repair_task task = SugarRecord.find(tbl_zaldara_repair_task.class, "pidjobtask = ?", pidJobTask).get(0);
        task.breakdown_resut_status = 2;
        task.save();
        tbl_zaldara_part_replace part = new tbl_zaldara_part_replace();
        part.pid_job_task = pidJobTask;
        part.sparepart_id = 11;
        part.qty = 1;
        part.damage_detail_id = 3;
        part.damage_desc = "Antena patah";
        part.save();
        if (withPhoto) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "after-" + pidJobTask + ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            tbl_zaldara_images image = new tbl_zaldara_images();
            image.pid_job_task = pidJobTask;
            image.path = photo.getPath();
            image.save();
        }
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * ZLD11, pickup tab: the GL's district's technician with a waiting request (Dewi; MTBU's is not listed) opens the
     * pickup validation; a quantity above the most that may be asked is refused and nothing kept; as asked, the
     * parts are validated, shown in the dialog, added to Dewi's stock, and the screen reloads to no request left.
     */
    @Test
    public void sparepartRequestIsValidatedFromThePickupTab() throws Exception {
        signIn("p10001", "Pama#2024");
        SparepartManagementActivity management = (SparepartManagementActivity) open("ZLD11");
        waitFor(() -> management.pickupFragment.adapter != null && management.pickupFragment.adapter.getItemCount() == 1
                && management.pickupFragment.lnr_content.getVisibility() == View.VISIBLE);
        View technician = row(management.pickupFragment.recyclerView, 0);
        assertEquals("Dewi Anggraini", text(technician, R.id.name));
        assertEquals("3", text(technician, R.id.progress));
        technician.findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(management).getNextStartedActivity();
        assertEquals("RQ-1", next.getStringExtra("pid_submission"));
        ValidasiPengambilanSparepartActivity pickup = Robolectric.buildActivity(ValidasiPengambilanSparepartActivity.class, next).setup().get();
        waitFor(() -> pickup.items.size() == 2 && pickup.validateButton.getVisibility() == View.VISIBLE);
        assertEquals("Baterai HT", text(row(pickup.recyclerView, 0), R.id.tv_part));

        pickup.items.get(0).quantity = 4;
        pickup.validateButton.performClick();
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("melebihi maksimal quantity"));
        assertEquals(1, get("ServiceZALDARAAzz/get_tecnician_vldt_rqs").getAsJsonObject().getAsJsonArray("data").size());

        pickup.items.get(0).quantity = 2;
        pickup.validateButton.performClick();
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Sparepart tervalidasi"));
        assertTrue(last("ServiceZALDARAAzz/post_validate_rqs_sprpart_byNrp").getBody().readUtf8().contains("\"technician_nrp\":\"10003\""));
        String stock = get("ServiceZALDARAAzz/get_technician_JobList?technician_nrp=10003").toString();
        assertTrue(stock, stock.contains("\"quantity\":2,\"sparepart_id\":13"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        waitFor(() -> pickup.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, get("ServiceZALDARAAzz/get_tecnician_vldt_rqs").getAsJsonObject().getAsJsonArray("data").size());
    }

    /** ZLD11, return tab: Rahmat's waiting return is validated; the parts leave his stock and the screen goes back. */
    @Test
    public void sparepartReturnIsValidatedFromTheReturnTab() throws Exception {
        signIn("p10001", "Pama#2024");
        SparepartManagementActivity management = (SparepartManagementActivity) open("ZLD11");
        waitFor(() -> management.returnFragment.adapter != null && management.returnFragment.adapter.getItemCount() == 1);
        View technician = row(management.returnFragment.recyclerView, 0);
        assertEquals("10007", text(technician, R.id.nrp));
        technician.findViewById(R.id.rlt_master).performClick();
        ValidasiPengembalianSparepartActivity giveBack = Robolectric.buildActivity(ValidasiPengembalianSparepartActivity.class,
                shadowOf(management).getNextStartedActivity()).setup().get();
        waitFor(() -> giveBack.items.size() == 1 && giveBack.validateButton.getVisibility() == View.VISIBLE);
        giveBack.validateButton.performClick();
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Validasi Pengembalian Sparepart Sukses."));
        assertTrue(last("ServiceZALDARAAzz/post_sparepart_validation_ByGl").getPath().contains("submission_pid=RT-1"));
        String stock = get("ServiceZALDARAAzz/get_technician_JobList?technician_nrp=10007").toString();
        assertTrue(stock, stock.contains("\"quantity\":0,\"sparepart_id\":11"));
        assertEquals(0, get("ServiceZALDARAAzz/get_submitted_technician_spare").getAsJsonObject().getAsJsonArray("data").size());
    }

    /**
     * The repair's summary, opened with the extras BreakdownMaintenanceActivity.openFinishScreen sends: the unit as
     * title, the durations in minutes, start and end at the zone; OK closes it.
     */
    @Test
    public void breakdownFinishSummaryShowsTheDurations() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreakdownMaintenanceFinishActivity.class)
                .putExtra("duration_maintennace", 45).putExtra("breakdown_duration", 90).putExtra("trip_time", 15)
                .putExtra("start_maintenace", "2026-12-14 08:00:00").putExtra("finish_maintenace", "2026-12-14 08:45:00")
                .putExtra("zone_location", "Pit Barat").putExtra("assets_number", "RAD-0101");
        BreakdownMaintenanceFinishActivity summary = Robolectric.buildActivity(BreakdownMaintenanceFinishActivity.class, intent).setup().get();
        assertEquals("RAD-0101", summary.getSupportActionBar().getTitle().toString());
        assertEquals("45 Menit", summary.repairDurationText.getText().toString());
        assertEquals("90 Menit", summary.breakdownDurationText.getText().toString());
        assertEquals("15 Menit", summary.tripTimeText.getText().toString());
        assertEquals("2026-12-14 08:00:00 Pit Barat", summary.startRepairText.getText().toString());
        assertEquals("2026-12-14 08:45:00 Pit Barat", summary.endRepairText.getText().toString());
        summary.okButton.performClick();
        assertTrue(summary.isFinishing());
    }

    /**
     * The preventive job's summary, as PreventiveFinishListener opens it (data_object, auto_finish 1): an outstanding
     * start wins over the maintenance start, the duration is counted between start and finish, and the screen closes
     * itself after five seconds; without auto_finish it stays.
     */
    @Test
    public void preventiveFinishSummaryCountsTheDurationAndClosesItself() throws Exception {
        tbl_zaldara_preventive_trans job = new tbl_zaldara_preventive_trans();
        job.breakdown_id = "PM-0042";
        job.zone_location = "Workshop";
        job.start_maintenace = "2026-12-13 07:00:00";
        job.start_outstanding = "2026-12-13 08:00:00";
        job.finish_maintenace = "2026-12-14 09:01:01";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZaldaraPreventiveFinish.class)
                .putExtra("data_object", job).putExtra("auto_finish", 1);
        ZaldaraPreventiveFinish summary = Robolectric.buildActivity(ZaldaraPreventiveFinish.class, intent).setup().get();
        assertEquals("PM-0042", summary.getSupportActionBar().getTitle().toString());
        assertEquals("Start Maintenance : 2026-12-13 08:00:00 Workshop", summary.startText.getText().toString());
        assertEquals("End Maintenance : 2026-12-14 09:01:01 Workshop", summary.endText.getText().toString());
        assertEquals("Durasi : 1 hari, 1 jam, 1 menit, 1 detik", summary.durationText.getText().toString());
        assertFalse(summary.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(summary.isFinishing());

        ZaldaraPreventiveFinish kept = Robolectric.buildActivity(ZaldaraPreventiveFinish.class,
                new Intent(intent).putExtra("auto_finish", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertFalse(kept.isFinishing());
    }

    /** ZLD12 as the GL opens it: the Breakdown tab lists the district's new job orders of the last month. */
    private AssignTechnicianActivity openAssignment() throws Exception {
        signIn("p10001", "Pama#2024");
        AssignTechnicianActivity screen = (AssignTechnicianActivity) open("ZLD12");
        // the tabs' first loads: BreakdownFragment's view and resume, AssignTechnicianFragment's view
        waitFor(() -> backend.received("ServiceZALDARAAzz/get_breakdown_data").size() >= 3 && BreakdownFragment.instance.adapter != null
                && BreakdownFragment.instance.recyclerView.getVisibility() == View.VISIBLE
                && AssignTechnicianFragment.instance.recyclerView.getVisibility() == View.VISIBLE
                && SugarRecord.count(tbl_zaldara_tecnician.class) == 2);
        for (int i = 0; i < 6; i++) {
            idle();
            Thread.sleep(50);
        }
        return screen;
    }

    /** A tap on a job order of the Breakdown tab: its actions' dialog. */
    private static Dialog jobActions(int position) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        row(BreakdownFragment.instance.recyclerView, position).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the latest dialog once it shows the given text. */
    private static void waitForDialog(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    /** Clicks the button with that text in the latest dialog. */
    private static void clickDialogButton(String text) {
        android.widget.Button button = button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
    }

    private static android.widget.Button button(View v, String text) {
        if (v instanceof android.widget.Button && ((TextView) v).getText().toString().equals(text) && v.getVisibility() == View.VISIBLE) {
            return (android.widget.Button) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.Button found = button(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * ZLD12, assign: the new job order (one of the last month; the older one and MTBU's are not listed) is given to
     * Dewi from the technician list; the GL's assignment reaches the backend, the Task tab empties, and the Assign
     * tab lists it with its executor beside the one assigned before.
     */
    @Test
    public void glAssignsANewJobOrderToATechnician() throws Exception {
        AssignTechnicianActivity screen = openAssignment();
        assertEquals(1, BreakdownFragment.instance.adapter.getItemCount());
        assertEquals("HD785-101", text(row(BreakdownFragment.instance.recyclerView, 0), R.id.tv_type_radio));
        RecordedRequest listed = last("ServiceZALDARAAzz/get_breakdown_data");
        assertEquals("0", listed.getRequestUrl().queryParameter("breakdown_status"));

        Dialog actions = jobActions(0);
        assertEquals(View.GONE, actions.findViewById(R.id.btn_pengalihan).getVisibility());
        actions.findViewById(R.id.btn_assign_technician).performClick();
        RecyclerView technicians = BreakdownFragment.instance.popup.getContentView().findViewById(R.id.rv_operator_zaldara);
        assertEquals(2, technicians.getAdapter().getItemCount());
        View dewi = row(technicians, 0);
        assertEquals("Dewi Anggraini", text(dewi, R.id.name));
        dewi.findViewById(R.id.rlt_master).performClick();
        waitForDialog("Anda yakin untuk assign");
        clickDialogButton("OK");
        waitForDialog("Assign Technician Berhasil");
        waitFor(() -> BreakdownFragment.instance.noDataLayout.getVisibility() == View.VISIBLE);
        assertFalse(BreakdownFragment.instance.popup.isShowing());
        JsonObject sent = JsonParser.parseString(last("ServiceZALDARAAzz/post_assign_breakdown_to_technician").getBody().readUtf8()).getAsJsonObject();
        assertEquals("JT-101", sent.get("pid_job_task").getAsString());
        assertEquals("10003", sent.get("technician_nrpp").getAsString());
        assertEquals("p10001", sent.get("gl_nrpp").getAsString());

        RecyclerView.Adapter<?> old = BreakdownFragment.instance.adapter;
        screen.bottomNav.setSelectedItemId(R.id.action_assign);
        waitFor(() -> BreakdownFragment.instance.adapter != old && BreakdownFragment.instance.adapter.getItemCount() == 2);
        assertEquals("1", last("ServiceZALDARAAzz/get_breakdown_data").getRequestUrl().queryParameter("breakdown_status"));
        String rows = text(row(BreakdownFragment.instance.recyclerView, 0), R.id.tv_tgl_created) + text(row(BreakdownFragment.instance.recyclerView, 1), R.id.tv_tgl_created);
        assertTrue(rows, rows.contains("Pelaksana : Dewi Anggraini") && rows.contains("Pelaksana : Rahmat Hidayat"));
    }

    /**
     * ZLD12, cancel: without a reason the backend refuses and the job stays; with the reason picked it is cancelled
     * and leaves the list.
     */
    @Test
    public void cancellingAJobOrderNeedsAReason() throws Exception {
        openAssignment();
        jobActions(0).findViewById(R.id.btn_cancel_assign).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sp_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        waitForDialog("Cancel Assign Gagal");
        assertEquals(1, backend.received("ServiceZALDARAAzz/UpdateCancelBreakdown").size());
        assertEquals(View.VISIBLE, BreakdownFragment.instance.recyclerView.getVisibility());

        jobActions(0).findViewById(R.id.btn_cancel_assign).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sp_cancel) != null);
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) cancel.findViewById(R.id.sp_cancel)).setSelection(1);
        cancel.findViewById(R.id.btn_submit).performClick();
        waitForDialog("Cancel Assign Berhasil");
        waitFor(() -> BreakdownFragment.instance.noDataLayout.getVisibility() == View.VISIBLE);
        JsonObject sent = JsonParser.parseString(last("ServiceZALDARAAzz/UpdateCancelBreakdown").getBody().readUtf8()).getAsJsonObject();
        assertEquals("BD-101", sent.get("breakdown_id").getAsString());
        assertEquals("CCR/MOCO salah Input Detail Laporan", sent.get("cancel_reason").getAsString());
    }

    /**
     * ZLD12, transfer with spareparts: Rahmat's assigned job goes to Dewi (PengalihanAssigmentActivity, "Ya"); the
     * move screen lists what Rahmat carries, refuses more than he has, and moves the rest to Dewi, then OK opens the
     * assignment list again.
     */
    @Test
    public void transferredJobTakesTheSparepartsAlong() throws Exception {
        AssignTechnicianActivity screen = openAssignment();
        RecyclerView.Adapter<?> old = BreakdownFragment.instance.adapter;
        screen.bottomNav.setSelectedItemId(R.id.action_assign);
        waitFor(() -> BreakdownFragment.instance.adapter != old && BreakdownFragment.instance.adapter.getItemCount() == 1);
        Dialog actions = jobActions(0);
        assertEquals(View.GONE, actions.findViewById(R.id.btn_assign_technician).getVisibility());
        actions.findViewById(R.id.btn_pengalihan).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PengalihanAssigmentActivity.class.getName(), next.getComponent().getClassName());
        PengalihanAssigmentActivity transfer = Robolectric.buildActivity(PengalihanAssigmentActivity.class, next).setup().get();
        waitFor(() -> transfer.contentScroll.getVisibility() == View.VISIBLE && transfer.technicians.size() == 2);
        assertEquals("Rahmat Hidayat", transfer.executorName.getText().toString());
        assertEquals("PC2000-07", transfer.breakdownUnit.getText().toString());

        transfer.transferButton.performClick();
        RecyclerView technicians = transfer.operatorPopup.getContentView().findViewById(R.id.rv_operator_zaldara);
        row(technicians, 0).findViewById(R.id.rlt_master).performClick();
        waitForDialog("Apakah ada sparepart yang dialihkan?");
        clickDialogButton("Ya");
        waitFor(() -> transfer.isFinishing());
        assertTrue(last("ServiceZALDARAAzz/sync_post_movejob").getPath().contains("new_technician_nrp=10003"));
        Intent moveIntent = shadowOf(transfer).getNextStartedActivity();
        assertEquals("10007", moveIntent.getStringExtra("technician_nrp"));
        ValidationSparepartMoveActivity move = Robolectric.buildActivity(ValidationSparepartMoveActivity.class, moveIntent).setup().get();
        waitFor(() -> move.validateButton.getVisibility() == View.VISIBLE);
        assertEquals(1, move.requestedSpareparts.size());
        assertEquals("Antena whip 1/4", text(row(move.sparepartRecyclerView, 0), R.id.tv_part));

        move.requestedSpareparts.get(0).quantity = 2;
        move.validateButton.performClick();
        waitForDialog("Melebihi maksimal Quantity");
        assertTrue(backend.received("ServiceZALDARAAzz/post_movesparepart_newtech").isEmpty());

        move.requestedSpareparts.get(0).quantity = 1;
        move.validateButton.performClick();
        waitForDialog("Anda yakin melakukan validasi");
        clickDialogButton("Yes");
        waitForDialog("Sparepart berhasil dipindahkan ke Dewi Anggraini.");
        assertTrue(last("ServiceZALDARAAzz/post_movesparepart_newtech").getPath().contains("old_technician_nrp=10007"));
        String dewi = get("ServiceZALDARAAzz/get_technician_JobList?technician_nrp=10003").toString();
        assertTrue(dewi, dewi.contains("\"quantity\":5,\"sparepart_id\":11"));
        assertTrue(dewi, dewi.contains("PC2000-07"));
        clickDialogButton("OK");
        assertEquals(AssignTechnicianActivity.class.getName(), shadowOf(move).getNextStartedActivity().getComponent().getClassName());
        assertTrue(move.isFinishing());
    }

    /**
     * ZLD12, transfer without spareparts ("Tidak"): an answer with an error status (the session over) shows the
     * failure and the screen stays; then the job goes to Dewi, the banner's OK opens the assignment list.
     */
    @Test
    public void transferWithoutSparepartsConfirmsAndGoesBack() throws Exception {
        AssignTechnicianActivity screen = openAssignment();
        RecyclerView.Adapter<?> old = BreakdownFragment.instance.adapter;
        screen.bottomNav.setSelectedItemId(R.id.action_assign);
        waitFor(() -> BreakdownFragment.instance.adapter != old && BreakdownFragment.instance.adapter.getItemCount() == 1);
        jobActions(0).findViewById(R.id.btn_pengalihan).performClick();
        PengalihanAssigmentActivity transfer = Robolectric.buildActivity(PengalihanAssigmentActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        waitFor(() -> transfer.contentScroll.getVisibility() == View.VISIBLE && transfer.technicians.size() == 2);
        String session = transfer.token;
        transfer.token = "not-a-session";
        transfer.transferButton.performClick();
        row((RecyclerView) transfer.operatorPopup.getContentView().findViewById(R.id.rv_operator_zaldara), 0).findViewById(R.id.rlt_master).performClick();
        waitForDialog("Apakah ada sparepart yang dialihkan?");
        clickDialogButton("Tidak");
        waitForDialog("Submit data gagal.");
        assertFalse(transfer.isFinishing());
        clickDialogButton("Cancel");

        transfer.token = session;
        transfer.transferButton.performClick();
        RecyclerView technicians = transfer.operatorPopup.getContentView().findViewById(R.id.rv_operator_zaldara);
        row(technicians, 0).findViewById(R.id.rlt_master).performClick();
        waitForDialog("Apakah ada sparepart yang dialihkan?");
        clickDialogButton("Tidak");
        waitForDialog("JO JT-102 dialihkan ke Dewi Anggraini.");
        assertFalse(transfer.isFinishing());
        clickDialogButton("OK");
        assertEquals(AssignTechnicianActivity.class.getName(), shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(transfer.isFinishing());
        String dewi = get("ServiceZALDARAAzz/get_technician_JobList?technician_nrp=10003").toString();
        assertTrue(dewi, dewi.contains("PC2000-07") && dewi.contains("\"quantity\":4,\"sparepart_id\":11"));
    }

    /**
     * ZLD13, the night breakdowns: the Task tab lists last night's new one (the Preventive tab is "coming soon");
     * it is assigned to the technician picked, the Task tab empties; on the Assign tab Rahmat's assignment is
     * cancelled after the confirmation.
     */
    @Test
    public void nightBreakdownIsAssignedAndAnAssignmentCancelled() throws Exception {
        signIn("p10001", "Pama#2024");
        AssignJobOrderNightActivity screen = (AssignJobOrderNightActivity) open("ZLD13");
        waitFor(() -> BreakdownActionDispatcher.instance != null && BreakdownActionDispatcher.instance.adapter != null
                && PreventiveJobFragment.instance != null && SugarRecord.count(tbl_zaldara_tecnician.class) == 2);
        BreakdownActionDispatcher night = BreakdownActionDispatcher.instance;
        assertEquals("ZALDARA Assign Job Order Malam", screen.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, PreventiveJobFragment.instance.comingSoonLayout.getVisibility());
        assertEquals(1, night.adapter.getItemCount());
        assertEquals("HD785-101", text(row(night.recyclerView, 0), R.id.tv_type_radio));

        row(night.recyclerView, 0).findViewById(R.id.header).performClick();
        android.app.AlertDialog pick = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, pick.getListView().getAdapter().getCount());
        shadowOf(pick).clickOnItem(0);
        waitForDialog("Assign Technician Berhasil");
        waitFor(() -> night.noDataLayout.getVisibility() == View.VISIBLE);
        JsonObject sent = JsonParser.parseString(last("ServiceZALDARAAzz/post_assign_nightbd_to_technician").getBody().readUtf8()).getAsJsonObject();
        assertEquals("JT-301", sent.get("pid_job_task").getAsString());
        assertEquals("10003", sent.get("technician_nrpp").getAsString());

        RecyclerView.Adapter<?> old = night.adapter;
        screen.bottomNav.setSelectedItemId(R.id.action_assign);
        waitFor(() -> night.adapter != old && night.adapter.getItemCount() == 2);
        assertEquals("1", last("ServiceZALDARAAzz/get_nightbd_data").getRequestUrl().queryParameter("breakdown_status"));
        row(night.recyclerView, 1).findViewById(R.id.header).performClick();
        waitForDialog("Batalkan assign PC2000-07 ke Rahmat Hidayat?");
        clickDialogButton("Ya");
        waitForDialog("Cancel Assign Berhasil");
        waitFor(() -> night.adapter.getItemCount() == 1);
        assertEquals("JT-302", JsonParser.parseString(last("ServiceZALDARAAzz/post_cancel_nightbd").getBody().readUtf8())
                .getAsJsonObject().get("pid_job_task").getAsString());
    }

    /**
     * ZLD13, Closed tab: last nights' closed breakdown shows its plan and act dates; a tap opens its detail
     * (CloseJODetailActivity) with the executor, the repair's times and the part replaced, as the server keeps them.
     */
    @Test
    public void closedNightBreakdownOpensItsDetail() throws Exception {
        signIn("p10001", "Pama#2024");
        AssignJobOrderNightActivity screen = (AssignJobOrderNightActivity) open("ZLD13");
        waitFor(() -> BreakdownActionDispatcher.instance != null && BreakdownActionDispatcher.instance.adapter != null);
        BreakdownActionDispatcher night = BreakdownActionDispatcher.instance;
        RecyclerView.Adapter<?> old = night.adapter;
        screen.bottomNav.setSelectedItemId(R.id.action_closed);
        waitFor(() -> night.adapter != old && night.adapter.getItemCount() == 1);
        assertEquals("5", last("ServiceZALDARAAzz/get_nightbd_data").getRequestUrl().queryParameter("breakdown_status"));
        View closed = row(night.recyclerView, 0);
        assertEquals("HD785-114", text(closed, R.id.tv_type_radio));
        assertEquals("No Asset :RAD-0114", text(closed, R.id.tv_noasset));
        assertEquals("Plan : " + daysAgo(3), text(closed, R.id.tv_tgl_created));
        assertEquals("Act : " + daysAgo(2), text(closed, R.id.tv_tgl_act));

        closed.findViewById(R.id.header).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CloseJODetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JT-303", next.getStringExtra("pid_job_task"));
        CloseJODetailActivity detail = Robolectric.buildActivity(CloseJODetailActivity.class, next).setup().get();
        waitFor(() -> detail.detailLayout.getVisibility() == View.VISIBLE);
        assertEquals("JT-303", last("ServiceZALDARAAzz/get_job_detail").getRequestUrl().queryParameter("pid_jobtask"));
        assertEquals("HD785-114", detail.unitText.getText().toString());
        assertEquals("Pelaksana : Rahmat Hidayat", detail.executorText.getText().toString());
        assertEquals("Repair : 02:10 - 03:05", detail.repairTimeText.getText().toString());
        assertEquals(1, detail.partsLayout.getChildCount());
        assertEquals("Antena whip 1/4 x 1 (Antena patah)", ((TextView) detail.partsLayout.getChildAt(0)).getText().toString());
    }

    /** The detail of a job order that is not closed is refused: the remarks with code 500; Coba Lagi asks again. */
    @Test
    public void detailOfAJobNotClosedIsRefused() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloseJODetailActivity.class).putExtra("pid_job_task", "JT-302");
        CloseJODetailActivity detail = Robolectric.buildActivity(CloseJODetailActivity.class, intent).setup().get();
        waitFor(() -> detail.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Job order JT-302 belum closed.", detail.failedDescText.getText().toString());
        assertEquals(View.GONE, detail.detailLayout.getVisibility());
        detail.tryAgainButton.performClick();
        waitFor(() -> backend.received("ServiceZALDARAAzz/get_job_detail").size() == 2 && detail.failedLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * ValidatedSparepartFragment, which no screen of the first commit hosts, on a plain test activity: the signed-in
     * technician's taken spareparts (his stock); a GL who carries none sees the empty state.
     */
    @Test
    public void takenSparepartsListTheTechniciansStock() throws Exception {
        signIn("p10003", "Shops#77");
        ValidatedSparepartFragment taken = hostFragment(new ValidatedSparepartFragment());
        waitFor(() -> taken.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, taken.adapter.getItemCount());
        assertEquals("Antena whip 1/4", text(row(taken.recyclerView, 0), R.id.tv_part));
        assertEquals("4", text(row(taken.recyclerView, 0), R.id.tv_quantity));
        last("ServiceZALDARAAzz/get_taken_sparepart");

        signIn("p10001", "Pama#2024");
        ValidatedSparepartFragment none = hostFragment(new ValidatedSparepartFragment());
        waitFor(() -> none.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.contentLayout.getVisibility());
    }

    /** The sparepart request with a session the server refuses: the failed layout, not an empty form. */
    @Test
    public void refusedSparepartRequestShowsTheFailedLayout() throws Exception {
        signIn("l10007", "Mep#2024");
        backend.endSessions();
        RequestedSparepartFragment request = hostFragment(new RequestedSparepartFragment());
        waitFor(() -> request.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, request.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, request.contentLayout.getVisibility());
    }

    /**
     * RequestedSparepartFragment, which no screen of the first commit hosts, on a plain test activity, for the MEP
     * technician l10007 (the fragment drops the login's leading "l" and asks his requests by nrp): the spinner offers
     * the parts available to him; no part picked or no quantity sends nothing; more than is available is refused; a
     * request is kept, listed back and waits in the GL's pickup list; the row's cancel button takes it out again.
     */
    @Test
    public void technicianRequestsASparepartAndCancelsIt() throws Exception {
        signIn("l10007", "Mep#2024");
        RequestedSparepartFragment request = hostFragment(new RequestedSparepartFragment());
        waitFor(() -> request.sparepartSpinner.getAdapter() != null && request.adapter != null && !request.swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, request.contentLayout.getVisibility());
        assertEquals(3, request.sparepartSpinner.getCount());
        assertEquals("Kabel coaxial RG58", request.sparepartSpinner.getItemAtPosition(1));
        assertEquals(0, request.adapter.getItemCount());
        assertTrue(last("ServiceZALDARAAzz/get_requested_sparepart").getPath().contains("techinician_nrp=10007"));

        request.addButton.performClick();
        waitForDialog("Pilih Sparepart Terlebih Dahulu.");
        request.sparepartSpinner.setSelection(2);
        request.sparepartSpinner.getOnItemSelectedListener().onItemSelected(request.sparepartSpinner, null, 2, 2);
        idle();
        assertEquals(14, request.sparepartId);
        request.addButton.performClick();
        assertEquals("Quantity tidak boleh kosong", String.valueOf(request.quantityEditText.getError()));
        assertTrue(backend.received("ServiceZALDARAAzz/post_request_sparepart").isEmpty());

        request.quantityEditText.setText("5");
        request.addButton.performClick();
        waitForDialog("melebihi quantity tersedia (4)");
        request.quantityEditText.setText("3");
        request.addButton.performClick();
        waitForDialog("Pengajuan sparepart tersimpan.");
        String sent = last("ServiceZALDARAAzz/post_request_sparepart").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"sparepart_id\":14") && sent.contains("\"qty\":3") && sent.contains("\"actions\":1"));
        waitFor(() -> request.adapter.getItemCount() == 1);
        assertEquals("Konektor PL259", text(row(request.recyclerView, 0), R.id.tv_part));
        assertEquals("3", text(row(request.recyclerView, 0), R.id.tv_quantity));
        String waiting = get("ServiceZALDARAAzz/get_tecnician_vldt_rqs").toString();
        assertTrue(waiting, waiting.contains("\"employee_id\":\"10007\"") && waiting.contains("\"work\":3"));

        row(request.recyclerView, 0).findViewById(R.id.btn_cancel).performClick();
        waitForDialog("Pengajuan sparepart dibatalkan.");
        assertTrue(last("ServiceZALDARAAzz/post_request_sparepart").getBody().readUtf8().contains("\"actions\":2"));
        waitFor(() -> request.adapter.getItemCount() == 0);
        assertFalse(get("ServiceZALDARAAzz/get_tecnician_vldt_rqs").toString().contains("10007"));
    }

    /**
     * TakenSparepartAdapter, which no screen of the first commit uses, on a plain test activity with the technician's
     * taken spareparts as get_taken_sparepart answers them: a row per part with its name and quantity, no cancel button.
     */
    @Test
    public void takenSparepartRowsShowThePartsWithoutCancel() throws Exception {
        signIn("p10003", "Shops#77");
        java.util.List<com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetTakenSparepart> parts = new com.google.gson.Gson().fromJson(
                get("ServiceZALDARAAzz/get_taken_sparepart").getAsJsonObject().get("data"),
                new com.google.gson.reflect.TypeToken<java.util.List<com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetTakenSparepart>>() {}.getType());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(new app.zaldara.adapter.TakenSparepartAdapter(host, parts, 0));
        host.setContentView(list);
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Kabel coaxial RG58", text(row(list, 1), R.id.tv_part));
        assertEquals("2", text(row(list, 1), R.id.tv_quantity));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_cancel).getVisibility());
    }

    /** The request's night checkbox: a district that the shift times do not name refuses the night request. */
    @Test
    public void nightRequestNeedsTheDistrictsShiftTimes() throws Exception {
        signIn("l10007", "Mep#2024");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "KPCS").commit();
        RequestedSparepartFragment request = hostFragment(new RequestedSparepartFragment());
        waitFor(() -> request.sparepartSpinner.getAdapter() != null);
        request.malamCheckBox.performClick();
        waitForDialog("Waktu distrik tidak terdaftar.");
        assertFalse(request.malamCheckBox.isChecked());
        assertEquals(1, request.timeType);
    }

    /**
     * ZLD16, the technician's preventive jobs: the first visit syncs at once and lists today's jobs by tab (another
     * technician's job not among them); the Scheduled tab's add button opens the job added outside the schedule
     * (an MEP asset picked in its dialog, its checklist, the place), kept on the phone until the menu's sync sends it;
     * the server keeps it and it is listed back as scheduled.
     */
    @Test
    public void preventiveJobsSyncAndAJobAddedOutsideTheScheduleIsSent() throws Exception {
        freshSnackbars();
        signIn("p10003", "Shops#77");
        syncModule();
        ZaldaraPreventive screen = (ZaldaraPreventive) open("ZLD16");
        waitFor(() -> screen.masterLayout.getVisibility() == View.VISIBLE && screen.closedFragment.adapter != null
                && screen.closedFragment.items.size() == 1 && screen.outstandingFragment.items.size() == 1 && screen.scheduledFragment.items.size() == 1);
        JsonObject firstSync = JsonParser.parseString(last("ServiceZALDARAAzz/sync_preventive_maintenance").getBody().readUtf8()).getAsJsonObject();
        assertEquals(0, firstSync.getAsJsonArray("data_transaksi").size());
        assertEquals(3, SugarRecord.count(tbl_zaldara_preventive_trans.class));
        assertTrue(screen.infoText.getText().toString().startsWith("Sinkronisasi terakhir"));
        View scheduled = row(screen.scheduledFragment.dataList, 0);
        assertEquals("MEP-WS-01", text(scheduled, R.id.tv_assets_number));
        assertEquals("Workshop - Panel utama", text(scheduled, R.id.tv_location));
        View outstanding = row(screen.outstandingFragment.listView, 0);
        assertEquals("Radio rig HD785-101", text(outstanding, R.id.tv_assets_number));
        assertEquals("Keterangan : Antena menunggu sparepart", text(outstanding, R.id.tv_preventive_reason));
        assertEquals("MEP-OF-02", text(row(screen.closedFragment.listView, 0), R.id.tv_assets_number));

        screen.scheduledFragment.addButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZaldaraPreventiveAdd.class.getName(), next.getComponent().getClassName());
        assertEquals("Tambah diluar jadwal", next.getStringExtra("header"));
        ZaldaraPreventiveAdd add = Robolectric.buildActivity(ZaldaraPreventiveAdd.class, next).setup().get();
        // the radio rig's checklist needs no asset
        add.typeSpinner.setSelection(0);
        assertEquals(View.GONE, add.assetLayout.getVisibility());
        assertEquals(2, add.preventiveItems.size());
        // an MEP type asks for the asset
        add.typeSpinner.setSelection(1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog assets = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, assets.getListView().getAdapter().getCount());
        add.saveButton.performClick();
        idle();
        assertEquals(3, SugarRecord.count(tbl_zaldara_preventive_trans.class));
        assets.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("Workshop utama", add.assetText.getText().toString());
        assertEquals(java.util.Arrays.asList("Panel listrik", "Genset"), add.preventiveItems);
        // the place is needed
        add.saveButton.performClick();
        idle();
        assertEquals(3, SugarRecord.count(tbl_zaldara_preventive_trans.class));
        add.locationEdit.setText("Genset belakang");
        add.saveButton.performClick();
        assertEquals(1, SugarRecord.count(tbl_zaldara_preventive_trans.class, "status = 2", null));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
        assertTrue(add.isFinishing());

        shadowOf(screen).clickMenuItem(com.calnovik.onepama.R.id.sync);
        waitFor(() -> backend.received("ServiceZALDARAAzz/sync_preventive_maintenance").size() == 2 && screen.masterLayout.getVisibility() == View.VISIBLE
                && screen.scheduledFragment.items.size() == 2);
        JsonObject sent = JsonParser.parseString(last("ServiceZALDARAAzz/sync_preventive_maintenance").getBody().readUtf8()).getAsJsonObject()
                .getAsJsonArray("data_transaksi").get(0).getAsJsonObject();
        assertTrue(sent.get("pid_job_task").getAsString().startsWith("PMA-"));
        assertEquals("preventive mep", sent.get("transaction_type").getAsString());
        assertEquals("MEP-WS-01", sent.get("asset_id").getAsString());
        assertEquals("10003", sent.get("technician_nrpp").getAsString());
        assertEquals("Genset belakang", sent.get("location").getAsString());
        assertEquals(0, SugarRecord.count(tbl_zaldara_preventive_trans.class, "status = 2", null));
        assertEquals(4, SugarRecord.count(tbl_zaldara_preventive_trans.class));
    }

    /**
     * The preventive sync's rules: a job's photo goes first; a photo missing on the phone leaves the upload empty, which
     * the server refuses (the failed layout with its remarks, the job kept); once the file is there, try again uploads
     * it and sends the job. A job of another technician is refused and stays waiting.
     */
    @Test
    public void preventiveSyncSendsThePhotoFirstAndRefusesAnotherTechniciansJob() throws Exception {
        signIn("p10003", "Shops#77");
        tbl_zaldara_preventive_trans job = pendingPreventive("PM-201", "PB-201", "10003");
        job.setPreventive_photopath("pm201-after.jpg");
        job.save();
        ZaldaraPreventive screen = (ZaldaraPreventive) open("ZLD16");
        waitFor(() -> screen.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Tidak ada file", screen.failedDescText.getText().toString());
        assertTrue(screen.failedCodeText.getText().toString().endsWith("500"));
        assertTrue(backend.received("ServiceZALDARAAzz/sync_preventive_maintenance").isEmpty());
        assertEquals(1, SugarRecord.count(tbl_zaldara_preventive_trans.class, "status = 2", null));

        File photo = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "1Pama/Bemms/pm201-after.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        screen.tryAgainButton.performClick();
        waitFor(() -> !backend.received("ServiceZALDARAAzz/sync_preventive_maintenance").isEmpty() && screen.masterLayout.getVisibility() == View.VISIBLE);
        assertTrue(last("UploadFile/UploadPrevMaintenance").getBody().readUtf8().contains("pm201-after.jpg"));
        assertEquals(0, SugarRecord.count(tbl_zaldara_preventive_trans.class, "status = 2", null));
        List<tbl_zaldara_preventive_trans> kept = SugarRecord.find(tbl_zaldara_preventive_trans.class, "pidjobtask = ?", "PM-201");
        assertEquals("pm201-after.jpg", kept.get(0).getPreventive_photopath());

        pendingPreventive("PM-301", "PB-301", "10003");
        shadowOf(screen).clickMenuItem(com.calnovik.onepama.R.id.sync);
        waitFor(() -> screen.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Job PM-301 bukan tugas NRP 10003.", screen.failedDescText.getText().toString());
        assertEquals(1, SugarRecord.count(tbl_zaldara_preventive_trans.class, "status = 2", null));
    }

    /**
     * A scheduled job's row opens its detail (ZaldaraPreventiveDetail, through ModuleLauncher with the row): Start
     * opens the checklist of the job's MEP asset; Finish wants every item answered and the photo; a remark typed, an
     * item not applicable and the camera's photo let it through: the job is kept closed for the sync (status 2) with
     * its photo's name and its checklist, and the save's snackbar opens the finish summary.
     */
    @Test
    public void preventiveJobIsFilledPhotographedAndFinished() throws Exception {
        freshSnackbars();
        signIn("p10003", "Shops#77");
        syncModule();
        ZaldaraPreventive screen = (ZaldaraPreventive) open("ZLD16");
        waitFor(() -> screen.masterLayout.getVisibility() == View.VISIBLE && screen.scheduledFragment.items.size() == 1);
        ZaldaraPreventiveDetail detail = openRow(screen, row(screen.scheduledFragment.dataList, 0));
        assertEquals("PM-201", detail.pidJobTask);
        assertEquals(2, detail.checklistAdapter.getItemCount());
        assertFalse(detail.expandableMaster.isExpanded());
        detail.startButton.performClick();
        assertTrue(detail.expandableMaster.isExpanded());
        assertFalse(detail.startButton.isEnabled());
        assertEquals(1, preventive("PM-201").getIs_started());

        detail.finishButton.performClick();
        idle();
        assertEquals(0, SugarRecord.count(tbl_zaldara_preventive_trans.class, "status = 2", null));
        View panel = row(detail.checklistRecycler, 0);
        assertEquals("Panel listrik", text(panel, R.id.tv_item_isian));
        assertEquals(View.GONE, panel.findViewById(R.id.rb_na).getVisibility());
        ((android.widget.EditText) panel.findViewById(R.id.edt_keterangan)).setText("Panel bersih");
        View genset = row(detail.checklistRecycler, 1);
        ((android.widget.RadioButton) genset.findViewById(R.id.rb_na)).performClick();
        assertEquals(View.GONE, genset.findViewById(R.id.edt_keterangan).getVisibility());
        // still no photo
        detail.finishButton.performClick();
        idle();
        assertEquals(0, SugarRecord.count(tbl_zaldara_preventive_trans.class, "status = 2", null));

        // the camera app's photo at the path given (Robolectric's external files have no FileProvider root here)
        detail.photoFilePath = new File(detail.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "PM201_cam.jpg").getAbsolutePath();
        photoTaken(detail, detail.photoFilePath, detail.cameraRequestCode);
        assertEquals(View.VISIBLE, detail.prePhotoLayout.getVisibility());
        assertEquals(detail.photoName, detail.photoNameText.getText().toString());
        detail.finishButton.performClick();
        confirm();
        tbl_zaldara_preventive_trans job = preventive("PM-201");
        assertEquals(2, job.getStatus());
        assertEquals("Close", job.getResult_name());
        assertEquals(2, job.getBreakdown_resut_status());
        assertEquals(detail.photoName, job.getPreventive_photopath());
        assertTrue(job.getClass_name().endsWith("ZaldaraPreventiveFinish"));
        List<tbl_zaldara_preventive_trans_header> checklist = SugarRecord.find(tbl_zaldara_preventive_trans_header.class,
                "pidjobtask = ? and headerstatus = 2", new String[]{"PM-201"}, null, "itemisian desc", null);
        assertEquals(2, checklist.size());
        assertEquals("Panel bersih", checklist.get(0).getKeterangan());
        assertEquals("N/A", checklist.get(1).getKeterangan());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Intent summary = shadowOf(detail).getNextStartedActivity();
        while (summary != null && summary.getComponent() == null) summary = shadowOf(detail).getNextStartedActivity();
        assertNotNull(summary);
        assertEquals(ZaldaraPreventiveFinish.class.getName(), summary.getComponent().getClassName());
        assertEquals(1, summary.getIntExtra("auto_finish", 0));
        assertTrue(detail.isFinishing());
    }

    /** A started preventive job cancelled from its detail keeps the time it was started. */
    @Test
    public void startedPreventiveJobCancelledKeepsItsStart() throws Exception {
        freshSnackbars();
        signIn("p10003", "Shops#77");
        syncModule();
        ZaldaraPreventive screen = (ZaldaraPreventive) open("ZLD16");
        waitFor(() -> screen.masterLayout.getVisibility() == View.VISIBLE && screen.scheduledFragment.items.size() == 1);
        ZaldaraPreventiveDetail detail = openRow(screen, row(screen.scheduledFragment.dataList, 0));
        detail.startButton.performClick();
        String started = preventive("PM-201").getStart_maintenace();
        assertNotNull(started);
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        detail.cancelButton.performClick();
        assertEquals(started, preventive("PM-201").getStart_maintenace());
    }

    /**
     * An item not matching asks for a replaced part (ZaldaraPreventiveDetailSparepart, for a result): a part, a
     * quantity within the stock and a reason are needed; the kept part marks the item matching and holds Back while
     * the checklist is open. Unfinish asks for the reason in its sheet and keeps the job outstanding for the sync.
     */
    @Test
    public void preventiveItemGetsAReplacedPartAndTheJobIsUnfinished() throws Exception {
        freshSnackbars();
        signIn("p10003", "Shops#77");
        syncModule();
        ZaldaraPreventive screen = (ZaldaraPreventive) open("ZLD16");
        waitFor(() -> screen.masterLayout.getVisibility() == View.VISIBLE && screen.scheduledFragment.items.size() == 1);
        ZaldaraPreventiveDetail detail = openRow(screen, row(screen.scheduledFragment.dataList, 0));
        detail.startButton.performClick();
        View panel = row(detail.checklistRecycler, 0);
        ((android.widget.RadioButton) panel.findViewById(R.id.rb_tidak_sesuai)).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_ganti_sparepart).getVisibility());
        panel.findViewById(R.id.btn_ganti_sparepart).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(77, asked.requestCode);
        ZaldaraPreventiveDetailSparepart part = Robolectric.buildActivity(ZaldaraPreventiveDetailSparepart.class, asked.intent).setup().get();
        assertEquals(2, part.sparepartSpinner.getCount());
        part.saveButton.performClick();
        idle();
        assertEquals(0, SugarRecord.count(tbl_zaldara_preventive_trans_detail.class, "detailstatus = 2", null));
        part.sparepartSpinner.setSelection(1);
        part.qtyEdit.setText("3");
        part.reasonEdit.setText("Kabel terkelupas");
        part.saveButton.performClick();
        idle();
        assertEquals(0, SugarRecord.count(tbl_zaldara_preventive_trans_detail.class, "detailstatus = 2", null));
        part.qtyEdit.setText("2");
        part.saveButton.performClick();
        assertTrue(part.isFinishing());
        tbl_zaldara_preventive_trans_detail kept = SugarRecord.find(tbl_zaldara_preventive_trans_detail.class, "detailstatus = 2").get(0);
        assertEquals("Kabel coaxial RG58", kept.getSparepart());
        assertEquals(2, kept.getQty_replace());
        assertEquals(2, kept.getDetail_status());
        assertEquals(detail.checklistAdapter.items.get(0).getHeader_id(), kept.getHeader_id());
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(part).getResultIntent());
        assertEquals("sesuai", detail.checklistAdapter.items.get(0).getKeterangan());
        assertEquals(1, detail.checklistAdapter.items.get(0).isSesuai());
        detail.onBackPressed();
        assertFalse(detail.isFinishing());

        detail.unfinishButton.performClick();
        idle();
        ReplyCommentDialog sheet = (ReplyCommentDialog) detail.getSupportFragmentManager().findFragmentByTag("dsada");
        assertEquals("Submit Unfinish", sheet.sendButton.getText().toString());
        assertEquals("Masukkan Keterangan UnFinish", sheet.commentInput.getHint().toString());
        sheet.commentInput.setText("Menunggu kabel dari gudang");
        sheet.sendButton.performClick();
        confirm();
        tbl_zaldara_preventive_trans job = preventive("PM-201");
        assertEquals(2, job.getStatus());
        assertEquals("Outstanding", job.getResult_name());
        assertEquals(1, job.getBreakdown_resut_status());
        assertEquals("Menunggu kabel dari gudang", job.getOutstanding_reason());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(detail.isFinishing());
        for (Intent started = shadowOf(detail).getNextStartedActivity(); started != null; started = shadowOf(detail).getNextStartedActivity()) {
            assertFalse(ZaldaraPreventiveFinish.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }

    /**
     * Cancel from an outstanding job's detail opens CencelPreventiveMaintenance: without a reason nothing is kept;
     * with one the job is closed as cancelled, and OK goes back to the preventive list, whose sync sends it.
     */
    @Test
    public void preventiveJobIsCancelledWithAReasonAndSynced() throws Exception {
        freshSnackbars();
        signIn("p10003", "Shops#77");
        syncModule();
        ZaldaraPreventive screen = (ZaldaraPreventive) open("ZLD16");
        waitFor(() -> screen.masterLayout.getVisibility() == View.VISIBLE && screen.outstandingFragment.items.size() == 1);
        ZaldaraPreventiveDetail detail = openRow(screen, row(screen.outstandingFragment.listView, 0));
        assertEquals("PM-202", detail.pidJobTask);
        // the radio rig's stored checklist: only the item kept on the server (IR-1) shows, answered
        assertEquals(1, detail.checklistAdapter.getItemCount());
        assertEquals("sesuai", detail.checklistAdapter.items.get(0).getKeterangan());
        detail.cancelButton.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CencelPreventiveMaintenance.class.getName(), next.getComponent().getClassName());
        CencelPreventiveMaintenance cancel = Robolectric.buildActivity(CencelPreventiveMaintenance.class, next).setup().get();
        cancel.submitButton.performClick();
        idle();
        assertEquals(0, SugarRecord.count(tbl_zaldara_preventive_trans.class, "status = 2", null));
        cancel.transactionTypeSpinner.setSelection(1);
        cancel.submitButton.performClick();
        confirm();
        assertTrue(cancel.isFinishing());
        tbl_zaldara_preventive_trans job = preventive("PM-202");
        assertEquals("Cancel", job.getResult_name());
        assertEquals("Lokasi tidak dapat diakses", job.getOutstanding_reason());
        Intent back = shadowOf(cancel).getNextStartedActivity();
        assertEquals(ZaldaraPreventive.class.getName(), back.getComponent().getClassName());
        ZaldaraPreventive list = Robolectric.buildActivity(ZaldaraPreventive.class, back).setup().get();
        // synced before: the list syncs from its Sync action
        shadowOf(list).clickMenuItem(com.calnovik.onepama.R.id.sync);
        waitFor(() -> backend.received("ServiceZALDARAAzz/sync_preventive_maintenance").size() == 2 && list.masterLayout.getVisibility() == View.VISIBLE);
        JsonObject sent = JsonParser.parseString(last("ServiceZALDARAAzz/sync_preventive_maintenance").getBody().readUtf8()).getAsJsonObject()
                .getAsJsonArray("data_transaksi").get(0).getAsJsonObject();
        assertEquals("PM-202", sent.get("pid_job_task").getAsString());
        assertEquals("Cancel", sent.get("result_name").getAsString());
        assertEquals("Lokasi tidak dapat diakses", sent.get("outstanding_reason").getAsString());
        assertEquals(0, SugarRecord.count(tbl_zaldara_preventive_trans.class, "status = 2", null));
    }

    /** A row tapped as the tab's adapter does: ModuleLauncher starts the row's class_name with the row. */
    private static ZaldaraPreventiveDetail openRow(ZaldaraPreventive screen, View row) {
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZaldaraPreventiveDetail.class.getName(), next.getComponent().getClassName());
        ZaldaraPreventiveDetail detail = Robolectric.buildActivity(ZaldaraPreventiveDetail.class, next).setup().get();
        idle();
        return detail;
    }

    private static tbl_zaldara_preventive_trans preventive(String pid) {
        return SugarRecord.find(tbl_zaldara_preventive_trans.class, "pidjobtask = ?", pid).get(0);
    }

    /** A photo as the camera app leaves it at the path the screen gave, then the screen's result. */
    private static void photoTaken(Activity screen, String path, int requestCode) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class).invoke(screen, requestCode, Activity.RESULT_OK, null);
    }

    private static void confirm() {
        idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    /** The material library keeps the snackbar showing in a static manager: a fresh one for the case. */
    private static void freshSnackbars() throws Exception {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** A preventive job done on the phone, waiting for the sync (status 2). */
    private static tbl_zaldara_preventive_trans pendingPreventive(String pid, String breakdownId, String nrp) {
        tbl_zaldara_preventive_trans job = new tbl_zaldara_preventive_trans();
        job.setPid_job_task(pid);
        job.setBreakdown_id(breakdownId);
        job.setTechnician_nrpp(nrp);
        job.setAsset_id("MEP-WS-01");
        job.setAssets_number("MEP-WS-01");
        job.setPlan_date(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date()));
        job.setBreakdown_resut_status(1);
        job.setStatus(2);
        job.save();
        return job;
    }

    private static <F extends androidx.fragment.app.Fragment> F hostFragment(F fragment) {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String daysAgo(int days) {
        return new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    /** An account with no ZALDARA menu: the failed layout with the server's remarks and code 500; nothing stored. */
    @Test
    public void unmappedAccountGetsTheRemarks() throws Exception {
        signIn("p10002", "Welcome1");
        ZALDARANewMainActivity home = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> home.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.masterLayout.getVisibility());
        assertTrue(home.failedDescText.getText().toString().contains("belum terdaftar"));
        assertTrue(home.failedCodeText.getText().toString().contains("500"));
        assertEquals(0, SugarRecord.count(tbl_zaldara_repair_task.class));
        assertTrue(new SecurePreferences(home).getString("sync_master_zaldara").isEmpty());
    }

    /**
     * The repair's asset picker, opened as BreakdownMaintenanceActivity's asset button opens it (for a result): the
     * district's assets that no unit carries, one page; the search asks again from page 1; a tapped row hands its
     * asset number back ("sparepartId") and closes the picker.
     */
    @Test
    public void assetPickerListsUnusedAssetsAndReturnsThePickedOne() throws Exception {
        signIn("p10003", "Shops#77");
        BreakdownDetailSparepartActivity picker = Robolectric.buildActivity(BreakdownDetailSparepartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BreakdownDetailSparepartActivity.class)).setup().get();
        waitFor(() -> picker.sparepartAdapter.getItemCount() == 3 && picker.sparepartList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, picker.progressLayout.getVisibility());
        assertEquals("RAD-0501", text(row(picker.sparepartList, 0), R.id.tv_assets_number));
        assertEquals("Radio rig Hytera", text(row(picker.sparepartList, 1), R.id.tv_asset_name));
        RecordedRequest first = last("ServiceZALDARAAzz/GetUnUsedAssets");
        assertEquals(token, first.getHeader("Authorization"));
        JsonObject asked = JsonParser.parseString(first.getBody().readUtf8()).getAsJsonObject();
        assertEquals(1, asked.get("page").getAsInt());
        assertEquals(20, asked.get("pageSize").getAsInt());

        picker.searchInput.setText("rad");
        picker.searchButton.performClick();
        waitFor(() -> backend.received("ServiceZALDARAAzz/GetUnUsedAssets").size() == 2 && picker.sparepartAdapter.getItemCount() == 2);
        assertEquals("rad", JsonParser.parseString(last("ServiceZALDARAAzz/GetUnUsedAssets").getBody().readUtf8())
                .getAsJsonObject().get("search").getAsString());
        assertEquals("RAD-0502", text(row(picker.sparepartList, 1), R.id.tv_assets_number));

        row(picker.sparepartList, 1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("RAD-0502", shadowOf(picker).getResultIntent().getStringExtra("sparepartId"));
    }

    /** The picker for an account that no ZALDARA menu is mapped to: the server's remarks, the empty view, the picker closed once they are confirmed. */
    @Test
    public void assetPickerRefusedShowsTheRemarksAndCloses() throws Exception {
        signIn("p10002", "Welcome1");
        BreakdownDetailSparepartActivity picker = Robolectric.buildActivity(BreakdownDetailSparepartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BreakdownDetailSparepartActivity.class)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("belum terdaftar sebagai user ZALDARA"));
        assertFalse(picker.isFinishing());
        assertEquals(View.VISIBLE, picker.noDataLayout.getVisibility());
        assertEquals(0, picker.sparepartAdapter.getItemCount());
        confirm();
        assertTrue(picker.isFinishing());
    }

    /** ZLD15 after the module's sync: the Breakdown tab lists the technician's open tasks, the Closed tab its closed one. */
    @Test
    public void technicianBreakdownsAreListedByTab() throws Exception {
        signIn("p10003", "Shops#77");
        syncModule();
        BreakdownActivity screen = (BreakdownActivity) open("ZLD15");
        waitFor(() -> BreakdownListFragment.instance != null && BreakdownListFragment.instance.adapter != null);
        BreakdownListFragment open = BreakdownListFragment.instance;
        assertEquals(2, open.adapter.getItemCount());
        View first = row(open.recyclerView, 0);
        assertEquals("HD785-101", text(first, R.id.tv_type_radio));
        assertEquals("RAD-0101", text(first, R.id.tv_noasset));
        assertEquals("Keluhan : Radio mati total", text(first, R.id.tv_keluhan));
        RecordedRequest asked = null;
        for (RecordedRequest r : backend.received("ServiceZALDARAAzz/get_technician_assigned_task")) {
            if ("0".equals(r.getRequestUrl().queryParameter("breakdown_resut_status"))) asked = r;
        }
        assertNotNull(asked);
        assertEquals(token, asked.getHeader("Authorization"));

        int before = backend.received("ServiceZALDARAAzz/get_technician_assigned_task").size();
        screen.viewPager.setCurrentItem(2);
        waitFor(() -> backend.received("ServiceZALDARAAzz/get_technician_assigned_task").size() > before
                && BreakdownClosedFragment.instance.technicianAdapter != null);
        assertEquals("2", last("ServiceZALDARAAzz/get_technician_assigned_task").getRequestUrl().queryParameter("breakdown_resut_status"));
        assertEquals(1, BreakdownClosedFragment.instance.technicianAdapter.getItemCount());
        assertEquals("JT-000", BreakdownClosedFragment.instance.breakdowns.get(0).getPid_job_task());
    }

    /**
     * A breakdown row not departed yet opens the route map; Lanjut records the departure and opens the repair, whose
     * start opens the damage picker; a part replaced is taken from the stock and listed from the server; Finish
     * (confirmed) closes the task and opens the summary.
     */
    @Test
    public void technicianDepartsRepairsAndFinishesABreakdown() throws Exception {
        signIn("p10003", "Shops#77");
        syncModule();
        BreakdownActivity screen = (BreakdownActivity) open("ZLD15");
        waitFor(() -> BreakdownListFragment.instance != null && BreakdownListFragment.instance.adapter != null);
        row(BreakdownListFragment.instance.recyclerView, 0).findViewById(R.id.crv_item).performClick();
        Intent toMap = shadowOf(screen).getNextStartedActivity();
        assertEquals(BreakdownMapsActivity.class.getName(), toMap.getComponent().getClassName());
        assertEquals("-3.7402", toMap.getStringExtra("latitude"));
        BreakdownMapsActivity map = Robolectric.buildActivity(BreakdownMapsActivity.class, toMap).setup().get();
        map.lanjutButton.performClick();
        waitFor(map::isFinishing);
        assertEquals("JT-001", last("ServiceZALDARAAzz/post_ontheway").getRequestUrl().queryParameter("pid_job_task"));
        assertEquals(1, SugarRecord.find(tbl_zaldara_repair_task.class, "pidjobtask = ?", "JT-001").get(0).already_departed);
        Intent toRepair = shadowOf(map).getNextStartedActivity();
        assertEquals(BreakdownMaintenanceActivity.class.getName(), toRepair.getComponent().getClassName());

        BreakdownMaintenanceActivity repair = Robolectric.buildActivity(BreakdownMaintenanceActivity.class, toRepair).setup().get();
        assertFalse(repair.addButton.isEnabled());
        repair.startButton.performClick();
        waitFor(() -> repair.popupWindow != null && repair.popupWindow.isShowing());
        assertEquals(1, JsonParser.parseString(last("ServiceZALDARAAzz/put_start_stop_breakdown_maintenance").getBody().readUtf8())
                .getAsJsonObject().get("action").getAsInt());
        assertTrue(repair.addButton.isEnabled());
        RecyclerView damages = repair.popupWindow.getContentView().findViewById(R.id.recyclerUser);
        row(damages, 0).performClick();
        assertEquals("Radio mati total", repair.damageLabel.getText().toString());
        assertEquals("Antena whip 1/4", repair.sparepartSpinner.getAdapter().getItem(2));
        repair.sparepartSpinner.setSelection(2);
        repair.sparepartSpinner.getOnItemSelectedListener().onItemSelected(repair.sparepartSpinner, null, 2, 2);
        repair.quantityInput.setText("1");
        repair.addButton.performClick();
        waitFor(() -> repair.historyAdapter != null && repair.historyAdapter.getItemCount() == 1);
        assertEquals("Antena whip 1/4", text(row(repair.partsList, 0), R.id.tv_sparepart_diganti));
        JsonObject part = JsonParser.parseString(last("ServiceZALDARAAzz/post_sparepared_replacement").getBody().readUtf8()).getAsJsonObject();
        assertEquals(11, part.get("sparepart_id").getAsInt());
        assertEquals(1, part.get("damage_detail_id").getAsInt());
        assertEquals(5, get("ServiceZALDARAAzz/get_menu_counter").getAsJsonObject().getAsJsonArray("data").get(1).getAsJsonObject().get("count").getAsInt());

        repair.finishButton.performClick();
        clickDialogButton("Yes");
        waitFor(repair::isFinishing);
        Intent summary = shadowOf(repair).getNextStartedActivity();
        assertEquals(BreakdownMaintenanceFinishActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("RAD-0101", summary.getStringExtra("assets_number"));
        assertEquals(0, SugarRecord.count(tbl_zaldara_repair_task.class, "pidjobtask = ?", new String[]{"JT-001"}));
        JsonObject closed = get("ServiceZALDARAAzz/get_technician_assigned_task?breakdown_resut_status=2").getAsJsonObject();
        assertTrue(closed.toString().contains("JT-001"));
    }

    /** The repair's rules: no part without a damage chosen; a start the server refuses (already started) leaves the form unstarted. */
    @Test
    public void repairNeedsADamageAndARefusedStartStaysUnstarted() throws Exception {
        signIn("p10003", "Shops#77");
        syncModule();
        JsonObject start = new JsonObject();
        start.addProperty("pid_job_task", "JT-002");
        start.addProperty("action", 1);
        start.addProperty("action_date", "2026-01-05 08:00:00");
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceZALDARAAzz/put_start_stop_breakdown_maintenance")
                .header("Authorization", token).post(RequestBody.create(MediaType.parse("application/json"), start.toString())).build();
        assertEquals(200, new OkHttpClient().newCall(request).execute().code());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreakdownMaintenanceActivity.class)
                .putExtra("pid_job_task", "JT-002").putExtra("assets_number", "RAD-0207").putExtra("start_enable", 1);
        BreakdownMaintenanceActivity repair = Robolectric.buildActivity(BreakdownMaintenanceActivity.class, intent).setup().get();
        repair.startButton.performClick();
        // The form was unstarted before the answer too: wait for the refusal's own effect, the unlocked form.
        waitFor(() -> backend.received("ServiceZALDARAAzz/put_start_stop_breakdown_maintenance").size() == 2 && !repair.hasMaintenanceStarted
                && repair.assetLayout.getVisibility() == View.GONE && repair.addButton.isEnabled());
        assertTrue(repair.addButton.isEnabled());
        assertTrue(repair.popupWindow == null);

        repair.addButton.performClick();
        waitForDialog("Pilih Jenis Kerusakan terlebih dahulu.");
        assertTrue(backend.received("ServiceZALDARAAzz/post_sparepared_replacement").isEmpty());
    }

    /** Persiapan Sparepart: the parts prepared for the technician, which Ambil takes into the stock; nothing is left to take then. */
    @Test
    public void preparedSparepartsAreTakenIntoTheStock() throws Exception {
        signIn("p10003", "Shops#77");
        BreakdownActivity screen = (BreakdownActivity) open("ZLD15");
        waitFor(() -> BreakdownListFragment.instance != null && BreakdownListFragment.instance.sparepartButton != null);
        BreakdownListFragment.instance.sparepartButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BreakdownSparepartActivity.class.getName(), next.getComponent().getClassName());
        BreakdownSparepartActivity prepared = Robolectric.buildActivity(BreakdownSparepartActivity.class, next).setup().get();
        waitFor(() -> prepared.presenter != null && prepared.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, prepared.presenter.getItemCount());
        assertEquals("Baterai radio HT", text(row(prepared.sparepartList, 0), R.id.tv_nama_part));
        assertEquals("2 pcs", text(row(prepared.sparepartList, 0), R.id.txv_qty));

        prepared.ambilButton.performClick();
        waitForDialog("2 sparepart diambil.");
        waitFor(() -> prepared.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, prepared.ambilButton.getVisibility());
        assertEquals(9, get("ServiceZALDARAAzz/get_menu_counter").getAsJsonObject().getAsJsonArray("data").get(1).getAsJsonObject().get("count").getAsInt());

        JsonObject again = new JsonObject();
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceZALDARAAzz/post_submission_sparepart")
                .header("Authorization", token).post(RequestBody.create(MediaType.parse("application/json"), again.toString())).build();
        JsonObject refused = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        assertFalse(refused.get("status").getAsBoolean());
    }

    /** The module home's sync, which keeps the technician's repair tasks and spareparts on the phone. */
    private void syncModule() throws Exception {
        ZALDARANewMainActivity home = (ZALDARANewMainActivity) open("ZLD01");
        waitFor(() -> home.menuAdapter != null && SugarRecord.count(tbl_zaldara_repair_task.class) > 0);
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
                .putString("district", "JIEP").putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("pid_user", reply.get("pid_user").getAsString());
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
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

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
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
        for (int i = 0; i < 1200; i++) {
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
