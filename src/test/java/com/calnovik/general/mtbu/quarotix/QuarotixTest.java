package com.calnovik.general.mtbu.quarotix;

import static com.calnovik.general.mtbu.maintenance.MenuHost.dialogWith;
import static com.calnovik.general.mtbu.maintenance.MenuHost.pickDate;
import static com.calnovik.general.mtbu.maintenance.MenuHost.row;
import static com.calnovik.general.mtbu.maintenance.MenuHost.tap;
import static com.calnovik.general.mtbu.maintenance.MenuHost.text;
import static com.calnovik.general.mtbu.maintenance.MenuHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.maintenance.MenuHost;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexLeadTime;
import com.calnovik.general.mtbu.quarotix.activity.DashboardRedo;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexResponseTime;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivity;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivitySummary;
import com.calnovik.general.mtbu.quarotix.activity.DashboardWos;
import com.calnovik.general.mtbu.quarotix.activity.DetailDashboardRedo;
import com.calnovik.general.mtbu.quarotix.activity.DetailDashboardRedoMekanik;
import com.calnovik.general.mtbu.quarotix.activity.DetailJobOfMechanicToday;
import com.calnovik.general.mtbu.quarotix.activity.DetailWO;
import com.calnovik.general.mtbu.quarotix.activity.FormJobOfMechanicToday;
import com.calnovik.general.mtbu.quarotix.activity.FormListMekanik;
import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;
import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerTanggal;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixApproveWoMechanic;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormApproveWoMechanic;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListApprovalLKM;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListMechanicOrder;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListLKM;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListWO;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMApproval;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMReview;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixListCertificationMekanik;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixSimMenu;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOValidate;
import com.calnovik.general.mtbu.quarotix.activity.RosterMechanic;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixMenu;
import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasi;
import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiOld;
import com.calnovik.general.mtbu.tcal.activity.TcalListAlatOld;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.StandInBackend;

/**
 * IM-QUAROTIX as the home menu opens it: the mechanics' roster per date and per
 * mechanic (QTX01), the WOS dashboard of a district and period (QTX02), the lead time and response time indexes of a
 * section and period (QTX03, QTX04), the sensitivity index and its summary chart (QTX05, QTX06), and mapping a work
 * order to a mechanic (the screen that a work order row opens), the district's LKMs of a day (QTX13) whose row opens
 * the LKM's review, the LKM approval list of QUAROTIX SIM (QTX14) whose row opens an LKM's approval, the mechanics with their assignment (QTX07), the
 * district's mechanics of today and a mechanic's jobs of a day (QTX08), a work order's details (QTX09), the redo work
 * orders and their mechanics (QTX10), the mechanics' redo index of a section and period (QTX20), the GL's work orders of a day, whose open row opens the mapping screen (QTX11), approving a work order with a remark (QTX12); then the refusals these rest on. quarotix.json holds the mechanics, a JIEP
 * mechanic's three roster days, the WOS rows of this and last month, the mechanics' indexes per section and period, two
 * work orders, one still OPEN, three work order details (two of today, one still in progress) and three redo work orders.
 */
@RunWith(RobolectricTestRunner.class)
public class QuarotixTest {

    private static final String TODAY = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new java.util.Date());

    private StandInBackend backend;
    private MenuHost host;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        host = new MenuHost(backend);
        host.signIn("p10001", "Pama#2024");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** The screen that a tap on the roster menu's tile starts. */
    private Activity follow(Activity menu, int tile) {
        menu.findViewById(tile).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the route has been asked no more for a while and the screen's progress view is gone: its answers all in. */
    private void settle(String route, View progress) throws InterruptedException {
        int seen = -1;
        for (int round = 0; seen != backend.received(route).size() || progress.getVisibility() != View.GONE; round++) {
            if (round == 40) throw new AssertionError(route + " did not settle");
            seen = backend.received(route).size();
            for (int i = 0; i < 6; i++) {
                MenuHost.idle();
                Thread.sleep(50);
            }
        }
    }

    /** QTX01, per date: every district for the JIEP user (its own first), the day picked, its mechanics with their shift; search by nrp. */
    @Test
    public void rosterPerDateListsTheDaysMechanics() throws Exception {
        RosterMechanic menu = (RosterMechanic) host.open("QTX01");
        FormRosterPerTanggal screen = (FormRosterPerTanggal) follow(menu, R.id.rlt_rosterpertanggal);
        waitFor(() -> screen.districtSpinner.getCount() > 0);
        assertEquals(3, screen.districtSpinner.getCount());
        assertEquals("JIEP", screen.districtSpinner.getSelectedItem());

        screen.dateStartRelativeLayout.performClick();
        pickDate(Calendar.getInstance());
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.prgsdialog.getVisibility() == View.GONE);
        assertEquals(TODAY, host.last("ServiceQuarotix/GetListMekanikByDistrictTanggal").getRequestUrl().queryParameter("tanggal"));
        assertEquals(3, screen.adapterRosterDate.getItemCount());
        View first = row(screen.recyclerView, 0);
        assertEquals("30011(Rudi Hartono)", text(first, R.id.txt_nama));
        assertEquals("1", text(first, R.id.txt_shift));
        assertEquals(View.VISIBLE, row(screen.recyclerView, 2).findViewById(R.id.lnr_status2).getVisibility());

        screen.edt_carimekanik.setText("30012");
        waitFor(() -> screen.adapterRosterDate.getItemCount() == 1);
        assertEquals("30012(Slamet Riyadi)", text(row(screen.recyclerView, 0), R.id.txt_nama));
    }

    /** QTX01, per date: a search typed before any day is picked leaves the screen open. */
    @Test
    public void rosterPerDateSearchBeforeAnyDayKeepsTheScreen() throws Exception {
        RosterMechanic menu = (RosterMechanic) host.open("QTX01");
        FormRosterPerTanggal screen = (FormRosterPerTanggal) follow(menu, R.id.rlt_rosterpertanggal);
        screen.edt_carimekanik.setText("30012");
        MenuHost.idle();
        assertTrue(!screen.isFinishing());
    }

    /** QTX01, per mechanic: the district's mechanics by nrp, a mechanic's roster days; one without any shows no data. */
    @Test
    public void rosterPerMechanicListsTheMechanicsDays() throws Exception {
        RosterMechanic menu = (RosterMechanic) host.open("QTX01");
        FormRosterPerMekanik screen = (FormRosterPerMekanik) follow(menu, R.id.rlt_rosterpermekanik);
        waitFor(() -> screen.districtSpinner.getCount() > 0 && screen.mekanikSpinner.getCount() > 0 && screen.mekanikList != null);
        assertEquals(4, screen.mekanikSpinner.getCount());
        assertEquals("30011", screen.mekanikSpinner.getSelectedItem());

        screen.searchButton.performClick();
        waitFor(() -> screen.tunjanganRecyclerView.getVisibility() == View.VISIBLE && screen.prgsdialog.getVisibility() == View.GONE);
        assertEquals("30011", host.last("ServiceQuarotix/GetListMekanikByDistrictNRP").getRequestUrl().queryParameter("nrp"));
        assertEquals(3, screen.adapterTunjangan.getItemCount());
        View first = row(screen.tunjanganRecyclerView, 0);
        assertEquals(TODAY, text(first, R.id.txt_tanggal));
        assertEquals("true", text(first, R.id.txt_ishadir));

        screen.mekanikSpinner.setSelection(3);   // 30014 works in MTBU: no JIEP days
        screen.searchButton.performClick();
        waitFor(() -> screen.layoutNoData.getVisibility() == View.VISIBLE && screen.prgsdialog.getVisibility() == View.GONE);
        assertEquals("30014", host.last("ServiceQuarotix/GetListMekanikByDistrictNRP").getRequestUrl().queryParameter("nrp"));
    }

    /** QTX01, per mechanic: a mechanic list that the server answers with an error status (an ended session) closes the loader. */
    @Test
    public void rosterPerMechanicLoaderClosesOnAnErrorStatus() throws Exception {
        RosterMechanic menu = (RosterMechanic) host.open("QTX01");
        backend.endSessions();
        FormRosterPerMekanik screen = (FormRosterPerMekanik) follow(menu, R.id.rlt_rosterpermekanik);
        waitFor(() -> !backend.received("ServiceQuarotix/GetListMekanik").isEmpty() && dialogWith("Loading...") == null);
        assertTrue(!screen.isFinishing());
    }

    /** QTX02: this month's WOS rows of the district, then last month's; search by unit; a refused call shows the failed view. */
    @Test
    public void dashboardWosListsTheDistrictsUnitsOfThePeriod() throws Exception {
        DashboardWos screen = (DashboardWos) host.open("QTX02");
        waitFor(() -> screen.rv_section.getVisibility() == View.VISIBLE && screen.prgs_master.getVisibility() == View.GONE);
        settle("ServiceWos/ReadDataDashboardWOS", screen.prgs_master);
        String thisMonth = new SimpleDateFormat("yyyyMM", Locale.US).format(new java.util.Date());
        assertEquals(thisMonth, host.last("ServiceWos/ReadDataDashboardWOS").getRequestUrl().queryParameter("periode"));
        assertEquals("JIEP", host.last("ServiceWos/ReadDataDashboardWOS").getRequestUrl().queryParameter("distrct"));
        assertEquals(2, screen.adapter.getItemCount());
        View first = row(screen.rv_section, 0);
        assertEquals("HD7851 - HD785/PAMA", text(first, R.id.txt_unit));
        assertEquals("WO Complete : 8 / 10", text(first, R.id.txt_jumlah));

        screen.edt_search.setText("ex2001");
        waitFor(() -> screen.adapter.getItemCount() == 1);
        assertEquals("EX2001 - PC2000/KONTRAKTOR", text(row(screen.rv_section, 0), R.id.txt_unit));

        int asked = backend.received("ServiceWos/ReadDataDashboardWOS").size();
        screen.spn_period.setSelection(1);
        waitFor(() -> backend.received("ServiceWos/ReadDataDashboardWOS").size() > asked && screen.prgs_master.getVisibility() == View.GONE);
        settle("ServiceWos/ReadDataDashboardWOS", screen.prgs_master);
        assertEquals(screen.spn_period.getItemAtPosition(1), host.last("ServiceWos/ReadDataDashboardWOS").getRequestUrl().queryParameter("periode"));
        assertEquals(1, screen.adapter.getItemCount());

        backend.endSessions();   // a refused call (expired session) shows the failed view
        screen.spn_period.setSelection(0);
        waitFor(() -> screen.failled_connect.getVisibility() == View.VISIBLE && screen.prgs_master.getVisibility() == View.GONE);
    }

    /** QTX03: the lead time index of the first section's mechanics this month, then another section's; search by name. */
    @Test
    public void leadTimeIndexListsTheSectionsMechanicsOfThePeriod() throws Exception {
        DashboardIndexLeadTime screen = (DashboardIndexLeadTime) host.open("QTX03");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.progressLayout.getVisibility() == View.GONE);
        settle("ServiceQuarotix/GetIndexLeadTimeMekanik", screen.progressLayout);
        String thisMonth = new SimpleDateFormat("yyyyMM", Locale.US).format(new java.util.Date());
        assertEquals("PLANT", host.last("ServiceQuarotix/GetIndexLeadTimeMekanik").getRequestUrl().queryParameter("section"));
        assertEquals(thisMonth, host.last("ServiceQuarotix/GetIndexLeadTimeMekanik").getRequestUrl().queryParameter("periode"));
        assertEquals(2, screen.resultAdapter.getItemCount());
        View first = row(screen.recyclerView, 0);
        assertEquals("30011 - Rudi Hartono", text(first, R.id.txt_nama));
        assertEquals("92", text(first, R.id.txt_index));
        assertEquals("Rata-rata : 3.5 Jam", text(first, R.id.txt_avg_time));

        screen.unitSpinner.setSelection(1);
        waitFor(() -> "SUPPORT".equals(host.last("ServiceQuarotix/GetIndexLeadTimeMekanik").getRequestUrl().queryParameter("section")));
        settle("ServiceQuarotix/GetIndexLeadTimeMekanik", screen.progressLayout);
        waitFor(() -> screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, screen.resultAdapter.getItemCount());
        screen.searchEdit.setText("zzz");
        waitFor(() -> screen.resultAdapter.getItemCount() == 0);
        screen.searchEdit.setText("agus");
        waitFor(() -> screen.resultAdapter.getItemCount() == 1);
        assertEquals("30014 - Agus Salim", text(row(screen.recyclerView, 0), R.id.txt_nama));
    }

    /** QTX20: the section's mechanics with their redo index this month; a row opens the mechanic's redo work orders. */
    @Test
    public void redoIndexListsTheSectionsMechanicsAndOpensTheirRedos() throws Exception {
        DashboardRedo screen = (DashboardRedo) host.open("QTX20");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.progressLayout.getVisibility() == View.GONE);
        settle("ServiceQuarotix/GetIndexRedoMekanik", screen.progressLayout);
        String thisMonth = new SimpleDateFormat("yyyyMM", Locale.US).format(new java.util.Date());
        assertEquals("PLANT", host.last("ServiceQuarotix/GetIndexRedoMekanik").getRequestUrl().queryParameter("section"));
        assertEquals(thisMonth, host.last("ServiceQuarotix/GetIndexRedoMekanik").getRequestUrl().queryParameter("periode"));
        assertEquals(2, screen.adapter.getItemCount());
        View second = row(screen.recyclerView, 1);
        assertEquals("30012 - Slamet Riyadi", text(second, R.id.txt_nrpnama));
        assertEquals("Index - 80", text(second, R.id.txt_si));
        assertEquals("Redo = 2", text(second, R.id.txt_redo));
        assertEquals("Not Redo = 7", text(second, R.id.txt_not_redo));

        second.findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailDashboardRedo.class.getName(), next.getComponent().getClassName());
        assertEquals("30012", next.getStringExtra("nrp"));
        assertEquals("PLANT", next.getStringExtra("section"));
        assertEquals("Mekanik Senior", next.getStringExtra("posisi"));
    }

    /** QTX04: this month's response time index of the section; a period without one shows no data. */
    @Test
    public void responseTimeIndexOrNoData() throws Exception {
        DashboardIndexResponseTime screen = (DashboardIndexResponseTime) host.open("QTX04");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.progressLayout.getVisibility() == View.GONE);
        settle("ServiceQuarotix/GetIndexResponseMekanik", screen.progressLayout);
        assertEquals(1, screen.resultAdapter.getItemCount());
        assertEquals("30012 - Slamet Riyadi", text(row(screen.recyclerView, 0), R.id.txt_nama));
        assertEquals("95", text(row(screen.recyclerView, 0), R.id.txt_index));

        screen.shiftSpinner.setSelection(1);
        waitFor(() -> screen.shiftSpinner.getItemAtPosition(1).equals(host.last("ServiceQuarotix/GetIndexResponseMekanik").getRequestUrl().queryParameter("periode")));
        settle("ServiceQuarotix/GetIndexResponseMekanik", screen.progressLayout);
        waitFor(() -> screen.noDataLayout.getVisibility() == View.VISIBLE && screen.progressLayout.getVisibility() == View.GONE);
    }

    /** QTX05: each mechanic of the section this month with the three indexes joined; search by name. */
    @Test
    public void sensitivityIndexJoinsTheMechanicsIndexes() throws Exception {
        DashboardIndexSensitivity screen = (DashboardIndexSensitivity) host.open("QTX05");
        waitFor(() -> screen.rv_unit.getVisibility() == View.VISIBLE && screen.prgs_master.getVisibility() == View.GONE);
        settle("ServiceQuarotix/GetIndexSensitivity", screen.prgs_master);
        assertEquals("PLANT", host.last("ServiceQuarotix/GetIndexSensitivity").getRequestUrl().queryParameter("section"));
        assertEquals(2, screen._dashboardSensitivityAdapter.getItemCount());
        View first = row(screen.rv_unit, 0);
        assertEquals("30011 - Rudi Hartono", text(first, R.id.txt_nama));
        assertEquals("Index Redo : 90", text(first, R.id.txt_index_redo));
        assertEquals("Index Lead Time : 92", text(first, R.id.txt_index_leadtime));
        assertEquals("Index Response : 0", text(first, R.id.txt_index_response));

        screen.edt_search.setText("slamet");
        waitFor(() -> screen._dashboardSensitivityAdapter.getItemCount() == 1);
        assertEquals("Index Response : 95", text(row(screen.rv_unit, 0), R.id.txt_index_response));
    }

    /** QTX06: the average indexes of all sections as three bars; a period without indexes shows no data. */
    @Test
    public void sensitivitySummaryChartsTheSectionsAverages() throws Exception {
        DashboardIndexSensitivitySummary screen = (DashboardIndexSensitivitySummary) host.open("QTX06");
        waitFor(() -> screen.ach_download_day.getVisibility() == View.VISIBLE && screen.prgs_master.getVisibility() == View.GONE);
        settle("ServiceQuarotix/GetIndexSensitivitySummary", screen.prgs_master);
        waitFor(() -> screen.ach_download_day.getVisibility() == View.VISIBLE);
        List<BarEntry> bars = screen.ach_download_day.getData().getDataSetByIndex(0).getEntries();
        assertEquals(3, bars.size());
        assertEquals("ALL", host.last("ServiceQuarotix/GetIndexSensitivitySummary").getRequestUrl().queryParameter("section"));
        assertEquals(0.57f, bars.get(0).getY(), 0.001f);   // redo of the three mechanics (90 + 80 + 0) / 3
        assertEquals(0.84f, bars.get(1).getY(), 0.001f);   // lead time (92 + 78 + 81) / 3

        screen.spn_shift.setSelection(2);   // two months ago: no indexes
        waitFor(() -> screen.spn_shift.getItemAtPosition(2).equals(host.last("ServiceQuarotix/GetIndexSensitivitySummary").getRequestUrl().queryParameter("periode")));
        settle("ServiceQuarotix/GetIndexSensitivitySummary", screen.prgs_master);
        waitFor(() -> screen.no_data.getVisibility() == View.VISIBLE && screen.prgs_master.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.ach_download_day.getVisibility());
    }

    /** QTX06: the user of the JIEP district, which sees every district, finds all of them in the district spinner. */
    @Test
    public void sensitivitySummaryListsEveryDistrictForAJiepUser() throws Exception {
        DashboardIndexSensitivitySummary screen = (DashboardIndexSensitivitySummary) host.open("QTX06");
        waitFor(() -> screen.spn_district.getCount() > 0);
        assertEquals(3, screen.spn_district.getCount());
        assertEquals("JIEP", screen.spn_district.getSelectedItem());
    }

    /** The mapping screen opened as a work order row opens it, for the work order pid. */
    private QuarotixMappingMekanik openMapping(String pid, double estimate) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuarotixMappingMekanik.class);
        intent.putExtra("pid", pid);
        intent.putExtra("estdurasi", estimate);
        QuarotixMappingMekanik screen = Robolectric.buildActivity(QuarotixMappingMekanik.class, intent).setup().get();
        waitFor(() -> screen.mechanics != null && !backend.received("ServiceQuarotix/GetDataHeader").isEmpty()
                && screen.woNumberText.getText().length() > 0);
        return screen;
    }

    /** Picks the mechanic of the row in the picker popup, as a user taps it, and closes the popup. */
    private void pickMechanic(QuarotixMappingMekanik screen, int position) {
        screen.addButton.performClick();
        RecyclerView list = screen.mechanicPopup.getContentView().findViewById(R.id.rv_gl);
        row(list, position).findViewById(R.id.rlt_master).performClick();
        screen.mechanicPopup.getContentView().findViewById(R.id.check).performClick();
        MenuHost.idle();
    }

    /** A work order mapped to a picked mechanic with its estimate: the backend keeps both and the screen says so. */
    @Test
    public void mappingAssignsTheWorkOrderToThePickedMechanic() throws Exception {
        QuarotixMappingMekanik screen = openMapping("QWO-1", 3.5);
        assertEquals("WO240001", screen.woNumberText.getText().toString());
        assertEquals("EX2001", screen.unitNumberText.getText().toString());

        pickMechanic(screen, 0);
        assertEquals("30011,", screen.mechanicSearchEdit.getText().toString());
        assertEquals(1, screen.glList.getAdapter().getItemCount());
        screen.saveButton.performClick();
        tap("Apakah anda yakin ingin memapingkan Mekanik ini?", "Yes");
        waitFor(() -> dialogWith("Mekanik Berhasil dimapingkan!") != null);
        JsonObject sent = JsonParser.parseString(host.last("ServiceQuarotix/MappingMekanik").getBody().readUtf8()).getAsJsonObject();
        assertEquals("QWO-1", sent.get("pid").getAsString());
        assertEquals("30011", sent.get("nrpmek").getAsString());
        assertEquals("3.5", sent.get("estwoat").getAsString());
        tap("Mekanik Berhasil dimapingkan!", "Ok");
        assertTrue(screen.isFinishing());
        assertEquals("ASSIGNED", host.get("ServiceQuarotix/GetDataHeader?wo_number=QWO-1").getAsJsonObject().get("status").getAsString());
    }

    /** No mechanic picked: the screen refuses before any call; a zero estimate and an assigned work order are refused by the backend. */
    @Test
    public void mappingRefusals() throws Exception {
        QuarotixMappingMekanik screen = openMapping("QWO-1", 0);
        screen.saveButton.performClick();
        assertNotNull(dialogWith("Pastikan semua kolom diisi!"));
        assertTrue(backend.received("ServiceQuarotix/MappingMekanik").isEmpty());

        pickMechanic(screen, 1);
        screen.saveButton.performClick();
        tap("Apakah anda yakin ingin memapingkan Mekanik ini?", "Yes");
        waitFor(() -> dialogWith("Estimasi durasi harus lebih dari 0") != null);

        QuarotixMappingMekanik assigned = openMapping("QWO-2", 2);
        pickMechanic(assigned, 0);
        assigned.saveButton.performClick();
        tap("Apakah anda yakin ingin memapingkan Mekanik ini?", "Yes");
        waitFor(() -> dialogWith("Work order sudah dimapingkan") != null);
    }

    /** A mapping save that the server answers with an error status (an ended session) tells the user and keeps the screen. */
    @Test
    public void mappingSaveAnsweredWithAnErrorStatusTellsTheUser() throws Exception {
        QuarotixMappingMekanik screen = openMapping("QWO-1", 3.5);
        pickMechanic(screen, 0);
        backend.endSessions();
        screen.saveButton.performClick();
        tap("Apakah anda yakin ingin memapingkan Mekanik ini?", "Yes");
        waitFor(() -> dialogWith("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!") != null);
        assertTrue(!screen.isFinishing());
    }

    /** The screen that a tap on the view starts, built as the program builds it. */
    private static Activity started(Activity from, View tapped) {
        tapped.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** QTX07: the mechanics with whether an assigned work order names them; the status spinner asks again and narrows. */
    @Test
    public void listMekanikShowsAssignmentAndNarrowsByStatus() throws Exception {
        FormListMekanik screen = (FormListMekanik) host.open("QTX07");
        // the screen asks on its start and on each spinner selection: each step waits for all its answers, so a late one
        // cannot replace the searched list
        settle("ServiceQuarotix/GetListMekanik", screen.prgsdialog);
        assertEquals(4, screen.recyclerView.getAdapter().getItemCount());
        View second = row(screen.recyclerView, 1);
        assertEquals("30012", text(second, R.id.tv_nrp));
        assertEquals("Assign", text(second, R.id.tv_status));   // QWO-2 is assigned to 30012
        assertEquals("Not Assign", text(row(screen.recyclerView, 0), R.id.tv_status));

        screen.spn_status.setSelection(1);   // Assign: asked again, then narrowed
        settle("ServiceQuarotix/GetListMekanik", screen.prgsdialog);
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("Slamet Riyadi", text(row(screen.recyclerView, 0), R.id.tv_nama));

        screen.spn_status.setSelection(2);   // Not Assign
        settle("ServiceQuarotix/GetListMekanik", screen.prgsdialog);
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        screen.edt_search.setText("agus");
        waitFor(() -> screen.adapterMekanikList.filteredItems.size() == 1);
    }

    /** QTX08: the district's mechanics with today's status, narrowed by status; a mechanic's row opens the jobs of a picked day. */
    @Test
    public void jobOfMechanicTodayListsTheDistrictsMechanicsAndTheirJobs() throws Exception {
        FormJobOfMechanicToday screen = (FormJobOfMechanicToday) host.open("QTX08");
        waitFor(() -> screen.districtSpinner.getCount() > 0);
        assertEquals("JIEP", screen.districtSpinner.getSelectedItem());
        screen.statusSpinner.setSelection(1);   // Free
        waitFor(() -> screen.jobLoader != null && screen.jobLoader.getItemCount() == 1 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals("JIEP", host.last("ServiceQuarotix/GetListMekanikToday").getRequestUrl().queryParameter("district"));
        assertEquals("30012", text(row(screen.recyclerView, 0), R.id.txt_nrp));

        screen.statusSpinner.setSelection(0);   // All
        waitFor(() -> screen.jobLoader.getItemCount() == 3 && screen.progressLayout.getVisibility() == View.GONE);
        View first = row(screen.recyclerView, 0);
        assertEquals("Rudi Hartono", text(first, R.id.txt_nama));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lnr_statusonthejob).getVisibility());   // a job of today in progress
        assertEquals(View.VISIBLE, row(screen.recyclerView, 2).findViewById(R.id.lnr_statusoffsite).getVisibility());   // no roster day today

        DetailJobOfMechanicToday jobs = (DetailJobOfMechanicToday) started(screen, first.findViewById(R.id.rv_master));
        assertEquals("30011", jobs.nrpText.getText().toString());
        jobs.datePickView.performClick();
        pickDate(Calendar.getInstance());
        waitFor(() -> jobs.jobLoader != null && jobs.progressLayout.getVisibility() == View.GONE);
        assertEquals(TODAY, host.last("ServiceQuarotix/GetListMekanikByTanggal").getRequestUrl().queryParameter("tanggal"));
        assertEquals(2, jobs.jobLoader.getItemCount());
        View job = row(jobs.recyclerView, 0);
        assertEquals("EX2001", text(job, R.id.txt_equipno));
        assertEquals(View.VISIBLE, job.findViewById(R.id.lnr_statusprogress).getVisibility());
        assertEquals(View.VISIBLE, row(jobs.recyclerView, 1).findViewById(R.id.lnr_statusclose).getVisibility());
    }

    /** QTX08 and QTX01: a tap on a mechanic's job row or a roster row outside its inner layout leaves the screen as it is. */
    @Test
    public void aTapOnAMechanicsJobOrRosterRowOutsideItsInnerLayoutDoesNothing() throws Exception {
        FormJobOfMechanicToday screen = (FormJobOfMechanicToday) host.open("QTX08");
        // the list loads on open only if the districts came first; a status change loads it in any case
        waitFor(() -> screen.districtSpinner.getCount() > 0);
        screen.statusSpinner.setSelection(1);   // Free
        waitFor(() -> screen.jobLoader != null && screen.jobLoader.getItemCount() == 1 && screen.progressLayout.getVisibility() == View.GONE);
        screen.statusSpinner.setSelection(0);   // All
        waitFor(() -> screen.jobLoader.getItemCount() == 3 && screen.progressLayout.getVisibility() == View.GONE);
        DetailJobOfMechanicToday jobs = (DetailJobOfMechanicToday) started(screen, row(screen.recyclerView, 0).findViewById(R.id.rv_master));
        jobs.datePickView.performClick();
        pickDate(Calendar.getInstance());
        waitFor(() -> jobs.jobLoader != null && jobs.jobLoader.getItemCount() == 2 && jobs.progressLayout.getVisibility() == View.GONE);
        for (int i = 0; i < 2; i++) row(jobs.recyclerView, i).performClick();
        assertEquals(null, shadowOf(jobs).getNextStartedActivity());
        assertEquals("EX2001", text(row(jobs.recyclerView, 0), R.id.txt_equipno));

        RosterMechanic menu = (RosterMechanic) host.open("QTX01");
        FormRosterPerTanggal roster = (FormRosterPerTanggal) follow(menu, R.id.rlt_rosterpertanggal);
        waitFor(() -> roster.districtSpinner.getCount() > 0);
        roster.dateStartRelativeLayout.performClick();
        pickDate(Calendar.getInstance());
        waitFor(() -> roster.recyclerView.getVisibility() == View.VISIBLE && roster.prgsdialog.getVisibility() == View.GONE);
        for (int i = 0; i < 3; i++) row(roster.recyclerView, i).performClick();
        assertEquals(null, shadowOf(roster).getNextStartedActivity());
        assertEquals("30011(Rudi Hartono)", text(row(roster.recyclerView, 0), R.id.txt_nama));
    }

    /** QTX09 and QTX10: a tap on a work order's detail row or a redo row outside its inner layout leaves the screen as it is. */
    @Test
    public void aTapOnAWorkOrderDetailOrRedoRowOutsideItsInnerLayoutDoesNothing() throws Exception {
        DetailWO screen = (DetailWO) host.open("QTX09");
        waitFor(() -> screen.adapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        row(screen.recyclerView, 0).performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals("HD7852", text(row(screen.recyclerView, 0), R.id.txtunitno));

        DetailDashboardRedo redo = (DetailDashboardRedo) host.open("QTX10");
        waitFor(() -> redo.redoadapter != null && redo.redoadapter.getItemCount() == 3 && redo.prgs_master.getVisibility() == View.GONE);
        for (int i = 0; i < 3; i++) row(redo.rv_pkh, i).performClick();
        assertEquals(null, shadowOf(redo).getNextStartedActivity());
        assertEquals(3, redo.redoadapter.getItemCount());
    }

    /** QTX09: the details of the work order the entry names; a refused call shows the failed view. */
    @Test
    public void detailWoListsTheWorkOrdersDetails() throws Exception {
        DetailWO screen = (DetailWO) host.open("QTX09");
        waitFor(() -> screen.adapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("WO240002", host.last("ServiceQuarotix/getListDataDetailByNoWO").getRequestUrl().queryParameter("nowo"));
        assertEquals(1, screen.adapter.getItemCount());
        View first = row(screen.recyclerView, 0);
        assertEquals("HD7852", text(first, R.id.txtunitno));
        assertEquals("09:30", text(first, R.id.txtrfu));
        assertTrue(((android.widget.CheckBox) first.findViewById(R.id.checkboxloto)).isChecked());
        assertTrue(!((android.widget.CheckBox) first.findViewById(R.id.checkboxglove)).isChecked());

        backend.endSessions();
        screen.loadWoDetail();
        waitFor(() -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
    }

    /** QTX10: the redo work orders narrowed by status; a row opens its work order with the mechanics that have a redo index. */
    @Test
    public void detailRedoListsTheRedoWorkOrdersAndTheirMechanics() throws Exception {
        DetailDashboardRedo screen = (DetailDashboardRedo) host.open("QTX10");
        waitFor(() -> screen.redoadapter != null && screen.redoadapter.getItemCount() == 3 && screen.prgs_master.getVisibility() == View.GONE);
        assertEquals("30011", screen.edt_nrp.getText().toString());
        screen.spn_status.setSelection(2);   // Redo
        waitFor(() -> screen.redoadapter.getItemCount() == 2 && screen.prgs_master.getVisibility() == View.GONE);
        View first = row(screen.rv_pkh, 0);
        assertEquals("WO230101", text(first, R.id.txt_wo_no));
        assertEquals("WO230140", text(first, R.id.txt_redo_wo));

        DetailDashboardRedoMekanik mechanics = (DetailDashboardRedoMekanik) started(screen, first.findViewById(R.id.rv_master));
        assertEquals("HD7851", mechanics.unitEdit.getText().toString());
        assertEquals("WO230140", mechanics.redoWoEdit.getText().toString());
        waitFor(() -> mechanics.adapter != null && mechanics.adapter.getItemCount() == 2 && mechanics.progressLayout.getVisibility() == View.GONE);
        assertEquals("30011 - Rudi Hartono", text(row(mechanics.recyclerView, 0), R.id.txt_nrp_detail_redo_mekanik));
        mechanics.searchEdit.setText("slamet");
        waitFor(() -> mechanics.adapter.displayedItems.size() == 1);
    }

    /** QTX10 with the server unreachable: a search typed before any rows came leaves the screen up; Try Again loads the rows. */
    @Test
    public void detailRedoSearchBeforeAnyRowsThenTryAgain() throws Exception {
        String site = app.net.insecure.ApiUrls.siteUrl;
        app.net.insecure.ApiUrls.siteUrl = "http://127.0.0.1:9/";   // a closed port: the calls fail
        DetailDashboardRedo screen;
        try {
            screen = (DetailDashboardRedo) host.open("QTX10");
            waitFor(() -> screen.failled_connect.getVisibility() == View.VISIBLE && screen.prgs_master.getVisibility() == View.GONE);
            screen.edt_search.setText("WO230101");
        } finally {
            app.net.insecure.ApiUrls.siteUrl = site;
        }
        screen.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> screen.rv_pkh.getVisibility() == View.VISIBLE && screen.prgs_master.getVisibility() == View.GONE);
        assertEquals(3, screen.redoadapter.getItemCount());
        assertEquals(View.GONE, screen.failled_connect.getVisibility());
    }

    /** QTX11: today's open work orders, then the approved ones; an open row opens the mapping screen for its work order. */
    @Test
    public void myJobGlListsTheDaysWorkOrdersAndOpensTheMapping() throws Exception {
        QuarotixFormListWO screen = (QuarotixFormListWO) host.open("QTX11");
        waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() == 1 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(TODAY, host.last("ServiceQuarotix/GetListDataHeaderByDate").getRequestUrl().queryParameter("date"));
        View first = row(screen.recyclerView, 0);
        assertEquals("WO240001", text(first, R.id.txt_no_wo));

        QuarotixMappingMekanik mapping = (QuarotixMappingMekanik) started(screen, first.findViewById(R.id.rv_master));
        assertEquals("QWO-1", mapping.pid);
        waitFor(() -> mapping.mechanics != null && !backend.received("ServiceQuarotix/GetDataHeader").isEmpty());
        assertEquals("WO240001", mapping.woNumberText.getText().toString());

        screen.spinnerStatus.setSelection(1);   // Close: the approved work orders
        waitFor(() -> screen.adapter.getItemCount() == 1 && "WO240002".equals(screen.adapter.items.get(0).getWonumber())
                && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals("WO240002", text(row(screen.recyclerView, 0), R.id.txt_no_wo));
        assertEquals("Assigned", text(row(screen.recyclerView, 0), R.id.tv_status));
    }

    /** QTX12: a remark is required before anything is sent; approved, the work order keeps the remark and is no longer open. */
    @Test
    public void approveWoMechanicKeepsTheRemark() throws Exception {
        QuarotixFormApproveWoMechanic screen = (QuarotixFormApproveWoMechanic) host.open("QTX12");
        waitFor(() -> "WO240005".contentEquals(screen.woNumberText.getText()));
        screen.approveButton.performClick();
        assertNotNull(dialogWith("Silahkan Isi Keterangan Approve"));
        tap("Silahkan Isi Keterangan Approve", "Ok");
        assertTrue(backend.received("ServiceQuarotix/ApproveWoMechanic").isEmpty());

        screen.approveRemarkEdit.setText("Lanjut, sparepart tersedia");
        screen.approveButton.performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith(" Wo Telah Di Approve!") != null);
        JsonObject sent = JsonParser.parseString(host.last("ServiceQuarotix/ApproveWoMechanic").getBody().readUtf8()).getAsJsonObject();
        assertEquals("QWO-3", sent.get("pid").getAsString());
        tap(" Wo Telah Di Approve!", "Ok");
        assertTrue(screen.isFinishing());
        JsonObject wo = host.get("ServiceQuarotix/GetDataHeader?wo_number=QWO-3").getAsJsonObject();
        assertEquals("Lanjut, sparepart tersedia", wo.get("approveremark").getAsString());

        QuarotixFormApproveWoMechanic again = (QuarotixFormApproveWoMechanic) host.open("QTX12");   // approved once only
        again.approveRemarkEdit.setText("Sekali lagi");
        again.approveButton.performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Work order sudah di approve") != null);
    }

    /** The LKM list of QTX13 on 3 June 2024 (quarotix_lkm.json: three JIEP LKMs that day). */
    private QuarotixFormListLKM lkmListOfThirdJune() throws Exception {
        QuarotixFormListLKM screen = (QuarotixFormListLKM) host.open("QTX13");
        // none today: the empty view, no rows
        waitFor(() -> screen.progressLayout.getVisibility() == View.GONE && screen.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(TODAY, host.last("ServiceQuarotix/GetListLKM").getRequestUrl().queryParameter("tanggal"));
        assertEquals(null, screen.listAdapter);
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JUNE, 3);
        screen.pickDateLayout.performClick();
        pickDate(day);
        assertEquals("03 Jun 2024", screen.startDateField.getText().toString());
        waitFor(() -> screen.listAdapter != null && screen.listAdapter.getItemCount() == 3 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals("20240603", host.last("ServiceQuarotix/GetListLKM").getRequestUrl().queryParameter("tanggal"));
        return screen;
    }

    /** QTX13: the day's LKMs of the district with their state; the status spinner asks again and narrows, the search narrows. */
    @Test
    public void lkmListShowsTheDaysLkmsByStatus() throws Exception {
        QuarotixFormListLKM screen = lkmListOfThirdJune();
        View first = row(screen.recyclerView, 0);
        assertEquals("WO240101", text(first, R.id.txt_no_wo));
        assertEquals("30011 - Rudi Harto", text(first, R.id.txt_mekanik));
        assertEquals("08:00", text(first, R.id.txt_start));
        assertEquals("10:30", text(first, R.id.txt_stop));
        assertEquals("02:30", text(first, R.id.txt_durasi));
        assertEquals("-", text(first, R.id.txt_adj));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lnr_status2).getVisibility());   // waiting validation
        assertEquals(View.VISIBLE, row(screen.recyclerView, 1).findViewById(R.id.lnr_status).getVisibility());   // valid
        assertEquals(View.VISIBLE, row(screen.recyclerView, 2).findViewById(R.id.lnr_status3).getVisibility());   // LWO
        assertEquals("00:30", text(row(screen.recyclerView, 2), R.id.txt_adj));

        int asked = backend.received("ServiceQuarotix/GetListLKM").size();
        screen.statusSpinner.setSelection(3);   // Valid
        waitFor(() -> backend.received("ServiceQuarotix/GetListLKM").size() > asked && screen.listAdapter.getItemCount() == 1
                && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals("WO240102", text(row(screen.recyclerView, 0), R.id.txt_no_wo));

        screen.statusSpinner.setSelection(2);   // Waiting LWO
        waitFor(() -> screen.listAdapter.getItemCount() == 1 && "WO240103".equals(screen.listAdapter.filteredItems.get(0).getWORK_ORDER()));

        screen.statusSpinner.setSelection(0);   // All
        waitFor(() -> screen.listAdapter.getItemCount() == 3 && screen.progressLayout.getVisibility() == View.GONE);
        screen.searchField.setText("slamet");
        // The search runs on the Filter's own thread, which a loaded machine may hold back longer than one wait.
        for (int i = 0; i < 3 && screen.listAdapter.displayedItems.size() != 1; i++) {
            try {
                waitFor(() -> screen.listAdapter.displayedItems.size() == 1);
            } catch (AssertionError slow) {
                // waited once more below
            }
        }
        assertEquals(1, screen.listAdapter.displayedItems.size());
        assertEquals("30012 - Slamet Riy", text(row(screen.recyclerView, 0), R.id.txt_mekanik));
    }

    /** QTX13: the LKMs of a day picked after an empty day are shown, not left in a hidden list. */
    @Test
    public void lkmListShowsADaysLkmsAfterAnEmptyDay() throws Exception {
        QuarotixFormListLKM screen = lkmListOfThirdJune();
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
    }

    /**
     * A row of QTX13 opens the LKM in its review; the code typed in its popup and the times are sent as a lost time
     * (ServiceTimes/InsertDelayAzure), which the service refuses, as the review sends no production code; the refusal
     * is shown and its Ok closes the review.
     */
    @Test
    public void lkmRowOpensTheReviewWhoseSaveIsRefusedWithoutProductionCode() throws Exception {
        QuarotixFormListLKM screen = lkmListOfThirdJune();
        screen.searchField.setText("lampu");
        waitFor(() -> screen.listAdapter.displayedItems.size() == 1);
        QuarotixLKMReview review = (QuarotixLKMReview) started(screen, row(screen.recyclerView, 0).findViewById(R.id.rv_master));
        assertEquals("WO240103", review.edtWorkOrder.getText().toString());
        assertEquals("HD785-102", review.edtEquipNo.getText().toString());
        assertEquals("15:00", review.edtJamStart.getText().toString());
        assertEquals("15:30", review.edtJamStop.getText().toString());
        assertEquals("00:30", review.edtAdj.getText().toString());
        assertEquals("Ganti lampu kabin", review.edtActivities.getText().toString());

        review.pickKode.performClick();
        View popup = review.popupWindow.getContentView();
        assertEquals("Pilih Unit", text(popup, R.id.txtTitle));
        popup.findViewById(R.id.search).performClick();
        ((android.widget.EditText) popup.findViewById(R.id.searchText)).setText("D12");
        popup.findViewById(R.id.check).performClick();
        assertEquals("0", review.popupState);
        assertEquals("D12", review.edtKode.getText().toString());

        review.btnSubmit.performClick();
        waitFor(() -> dialogWith("Kode produksi wajib diisi") != null);
        JsonObject sent = JsonParser.parseString(host.last("ServiceTimes/InsertDelayAzure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("D12", sent.get("kode").getAsString());
        assertEquals("15:00", sent.get("awal").getAsString());
        assertEquals("15:30", sent.get("akhir").getAsString());
        assertEquals("JIEP", sent.get("district").getAsString());
        assertTrue(!sent.has("ProduksiKode"));
        tap("Kode produksi wajib diisi", "Ok");
        assertTrue(review.isFinishing());
    }

    /** The review sends nothing without a delay code, or with a stop time not after the start. */
    @Test
    public void lkmReviewNeedsADelayCodeAndAStopAfterTheStart() throws Exception {
        QuarotixFormListLKM screen = lkmListOfThirdJune();
        QuarotixLKMReview review = (QuarotixLKMReview) started(screen, row(screen.recyclerView, 0).findViewById(R.id.rv_master));
        assertEquals("WO240101", review.edtWorkOrder.getText().toString());
        review.edtActivities.setText("Bongkar silinder boom");
        review.btnSubmit.performClick();
        MenuHost.idle();
        tap("Pastikan Kode delay diisi!", "OK");

        review.edtKode.setText("D12");
        review.edtJamStop.setText("07:30");
        review.btnSubmit.performClick();
        MenuHost.idle();
        tap("Pastikan Jam Akhir lebih besar dari Jam Awal!", "OK");
        assertTrue(backend.received("ServiceTimes/InsertDelayAzure").isEmpty());
        assertTrue(!review.isFinishing());
    }

    /** QTX14's approval tile: the LKM approval list, on 3 June 2024 (three JIEP LKMs that day). */
    private QuarotixFormListApprovalLKM approvalListOfThirdJune() throws Exception {
        QuarotixSimMenu menu = (QuarotixSimMenu) host.open("QTX14");
        QuarotixFormListApprovalLKM screen = (QuarotixFormListApprovalLKM) started(menu, menu.approvalView);
        waitFor(() -> screen.progressLayout.getVisibility() == View.GONE && screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(TODAY, host.last("ServiceQuarotix/GetListLKM").getRequestUrl().queryParameter("tanggal"));
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JUNE, 3);
        screen.pickStartDateLayout.performClick();
        pickDate(day);
        assertEquals("03 Jun 2024", screen.startDateEdit.getText().toString());
        waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() == 3 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals("20240603", host.last("ServiceQuarotix/GetListLKM").getRequestUrl().queryParameter("tanggal"));
        return screen;
    }

    /**
     * QTX14 (QUAROTIX SIM) -> Approval LKM: a waiting LKM's row opens its approval; the adjusted duration and the
     * remark are sent (ServiceQuarotix/ApproveLKM), the success's Ok closes the approval, and the list read again
     * shows the LKM valid with its adjusted duration.
     */
    @Test
    public void lkmApprovalApprovesAWaitingLkm() throws Exception {
        QuarotixFormListApprovalLKM screen = approvalListOfThirdJune();
        View first = row(screen.listRecyclerView, 0);
        assertEquals("WO240101", text(first, R.id.txt_no_wo));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lnr_status2).getVisibility());   // waiting validation
        QuarotixLKMApproval approval = (QuarotixLKMApproval) started(screen, first.findViewById(R.id.rv_master));
        assertEquals("03-Jun-2024", approval.edtTanggal.getText().toString());
        assertEquals("30011 - Rudi Hartono", approval.edtMekanik.getText().toString());
        assertEquals("WO240101", approval.edtWorkOrder.getText().toString());
        assertEquals("EX2001", approval.edtEquipNo.getText().toString());
        assertEquals("08:00", approval.edtJamStart.getText().toString());
        assertEquals("10:30", approval.edtJamStop.getText().toString());
        assertEquals("02:30", approval.edtAdj.getText().toString());   // not adjusted yet: the duration

        approval.edtAdj.setText("02:00");
        approval.edtRemark.setText("Istirahat 30 menit");
        approval.btnSubmit.performClick();
        waitFor(() -> dialogWith("Data tersimpan ke server!") != null);
        okhttp3.HttpUrl sent = host.last("ServiceQuarotix/ApproveLKM").getRequestUrl();
        assertEquals("WO240101", sent.queryParameter("wo"));
        assertEquals("30011", sent.queryParameter("nrpmek"));
        assertEquals("02:00", sent.queryParameter("adj"));
        assertEquals("Istirahat 30 menit", sent.queryParameter("remark"));
        tap("Data tersimpan ke server!", "Ok");
        assertTrue(approval.isFinishing());

        int asked = backend.received("ServiceQuarotix/GetListLKM").size();
        screen.loadData();   // as its onResume does when the approval closes
        waitFor(() -> backend.received("ServiceQuarotix/GetListLKM").size() > asked && screen.progressLayout.getVisibility() == View.GONE
                && "VALID".equals(screen.adapter.filteredItems.get(0).getSTATUS()));
        View again = row(screen.listRecyclerView, 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.lnr_status).getVisibility());   // valid
        assertEquals("02:00", text(again, R.id.txt_adj));
    }

    /**
     * The approval sends nothing without an HH:mm adjusted duration or a remark; its unit popup opens and closes; an
     * LKM already approved is refused by the service, whose remark is shown and whose Ok closes the approval.
     */
    @Test
    public void lkmApprovalNeedsAdjAndRemarkAndRefusesAnApprovedLkm() throws Exception {
        QuarotixFormListApprovalLKM screen = approvalListOfThirdJune();
        QuarotixLKMApproval approval = (QuarotixLKMApproval) started(screen, row(screen.listRecyclerView, 1).findViewById(R.id.rv_master));
        assertEquals("WO240102", approval.edtWorkOrder.getText().toString());
        assertEquals("00:45", approval.edtAdj.getText().toString());

        approval.pickUnit.performClick();
        assertEquals("1", approval.popupOpen);
        View popup = approval.unitPopup.getContentView();
        assertEquals("Pilih Unit", text(popup, R.id.txtTitle));
        popup.findViewById(R.id.search).performClick();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.searchText).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.txtTitle).getVisibility());
        popup.findViewById(R.id.close).performClick();
        assertEquals("0", approval.popupOpen);
        assertTrue(!approval.unitPopup.isShowing());

        approval.btnSubmit.performClick();
        MenuHost.idle();
        tap("Pastikan Remark diisi!", "OK");
        approval.edtRemark.setText("Sudah sesuai");
        approval.edtAdj.setText("7.5");
        approval.btnSubmit.performClick();
        MenuHost.idle();
        tap("Pastikan durasi Adj diisi dengan format HH:mm!", "OK");
        assertTrue(backend.received("ServiceQuarotix/ApproveLKM").isEmpty());

        approval.edtAdj.setText("00:40");
        approval.btnSubmit.performClick();
        waitFor(() -> dialogWith("LKM sudah diapprove") != null);
        assertEquals("30012", host.last("ServiceQuarotix/ApproveLKM").getRequestUrl().queryParameter("nrpmek"));
        tap("LKM sudah diapprove", "Ok");
        assertTrue(approval.isFinishing());
    }

    /**
     * QTX15 (QuarotixMenu's "Approve WO" screen): the work orders, an approved one green and closed to taps, a pending
     * one red; the search narrows; a pending row opens its approval with the row's fields (its estimate is put as a
     * number, which the form reads as text, so the field stays empty); approved there, the list read again shows it
     * green.
     */
    @Test
    public void approveWoListOpensAPendingWorkOrdersApproval() throws Exception {
        QuarotixApproveWoMechanic screen = (QuarotixApproveWoMechanic) host.open("QTX15");
        waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() == 3 && screen.progressLayout.getVisibility() == View.GONE);
        View pending = row(screen.recyclerView, 0);
        assertEquals("WO240001", text(pending, R.id.txt_no_wo));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.v_indicatormerah).getVisibility());
        View approved = row(screen.recyclerView, 1);
        assertEquals("WO240002", text(approved, R.id.txt_no_wo));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.v_indicatorhijau).getVisibility());
        assertEquals("Approved", text(approved, R.id.tv_status));
        approved.findViewById(R.id.rv_master).performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        screen.edtSearch.setText("wo240005");
        for (int i = 0; i < 3 && screen.adapter.items.size() != 1; i++) {
            try {
                waitFor(() -> screen.adapter.items.size() == 1);
            } catch (AssertionError slow) {
                // the Filter's thread held back: waited once more
            }
        }
        assertEquals(1, screen.adapter.items.size());
        screen.edtSearch.setText("");
        waitFor(() -> screen.adapter.items.size() == 3);

        QuarotixFormApproveWoMechanic form = (QuarotixFormApproveWoMechanic) started(screen, row(screen.recyclerView, 0).findViewById(R.id.rv_master));
        assertEquals("QWO-1", form.requestPid);
        assertEquals("WO240001", form.woNumberText.getText().toString());
        assertEquals("", form.estimasiEdit.getText().toString());
        form.approveRemarkEdit.setText("Sparepart siap");
        form.approveButton.performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith(" Wo Telah Di Approve!") != null);
        assertEquals("QWO-1", JsonParser.parseString(host.last("ServiceQuarotix/ApproveWoMechanic").getBody().readUtf8()).getAsJsonObject().get("pid").getAsString());
        tap(" Wo Telah Di Approve!", "Ok");

        int asked = backend.received("ServiceQuarotix/GetListDataHeader").size();
        screen.loadData();   // as its onResume does when the form closes
        waitFor(() -> backend.received("ServiceQuarotix/GetListDataHeader").size() > asked && screen.progressLayout.getVisibility() == View.GONE
                && "Sparepart siap".equals(screen.adapter.items.get(0).getApproveremark()));
        assertEquals(View.VISIBLE, row(screen.recyclerView, 0).findViewById(R.id.v_indicatorhijau).getVisibility());
    }

    /**
     * WoHeaderAdapter's rows (no screen of the code shows them: on a plain activity) over the backend's work order
     * headers: the WO and its GL; WoHeaderFilter's search; a row opens DetailWO with its work order, which lists it.
     */
    @Test
    public void woHeaderRowsOpenTheWorkOrdersDetail() throws Exception {
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", 0).getString("token", "");
        List<com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader> headers =
                app.util.ApiContainer.createAuthService().getQuarotixWoHeaders(token).execute().body();
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(plain);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(plain));
        plain.setContentView(list);
        app.dashboard.adapter.WoHeaderAdapter adapter = new app.dashboard.adapter.WoHeaderAdapter(plain, headers,
                new app.dashboard.adapter.WoHeaderAdapter.HeaderActionListener() {
                });
        list.setAdapter(adapter);
        assertEquals(3, adapter.getItemCount());
        assertEquals("WO240002", text(row(list, 1), R.id.txt_no_wo));
        assertEquals("10002", text(row(list, 1), R.id.txt_gl));

        adapter.getFilter().filter("hd7852");
        waitFor(() -> adapter.visibleHeaders != null && adapter.visibleHeaders.size() == 1);
        assertEquals("WO240002", text(row(list, 0), R.id.txt_no_wo));

        DetailWO detail = (DetailWO) started(plain, row(list, 0).findViewById(R.id.rv_master));
        assertEquals("WO240002", detail.woNo);
        waitFor(() -> detail.adapter != null && detail.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("WO240002", host.last("ServiceQuarotix/getListDataDetailByNoWO").getRequestUrl().queryParameter("nowo"));
        assertEquals(1, detail.adapter.getItemCount());
    }

    /**
     * QTX16 (QuarotixMenu's mechanic's "My Job" screen): the caller's work orders of the day (none today), then all of
     * them, open or closed (a closed one green); the search narrows.
     */
    @Test
    public void myJobListsTheCallersWorkOrdersOpenAndClosed() throws Exception {
        QuarotixFormListMechanicOrder screen = (QuarotixFormListMechanicOrder) host.open("QTX16");
        settle("ServiceQuarotix/GetViewListDataDetailByDate", screen.progressLayout);
        assertEquals(TODAY, host.last("ServiceQuarotix/GetViewListDataDetailByDate").getRequestUrl().queryParameter("date"));
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());

        screen.allRadio.performClick();
        assertTrue(!screen.dateRadio.isChecked());
        settle("ServiceQuarotix/GetViewListDataDetail", screen.progressLayout);
        assertEquals(2, screen.adapter.getItemCount());   // Open: not ready for use yet
        View first = row(screen.recyclerView, 0);
        assertEquals("WO240010", text(first, R.id.txt_no_wo));
        assertEquals("EX2002", text(first, R.id.txt_unit));
        assertEquals("10002", text(first, R.id.txt_gl));

        screen.searchField.setText("hd7853");
        waitFor(() -> screen.adapter.displayedItems.size() == 1);
        assertEquals("WO240011", screen.adapter.displayedItems.get(0).getWonumber());
        screen.searchField.setText("");

        screen.statusSpinner.setSelection(1);   // Close
        waitFor(() -> screen.adapter.getItemCount() == 1 && "WO240012".equals(screen.adapter.displayedItems.get(0).getWonumber())
                && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(screen.recyclerView, 0).findViewById(R.id.v_indicatorhijau).getVisibility());
    }

    /** A mechanic's start that the server answers with an error status (an ended session) tells the user. */
    @Test
    public void mechanicStartAnsweredWithAnErrorStatusTellsTheUser() throws Exception {
        QuarotixFormListMechanicOrder list = (QuarotixFormListMechanicOrder) host.open("QTX16");
        list.allRadio.performClick();
        settle("ServiceQuarotix/GetViewListDataDetail", list.progressLayout);
        QuarotixWOMechanic wo = (QuarotixWOMechanic) started(list, row(list.recyclerView, 0).findViewById(R.id.rv_master));
        waitFor(() -> "WO240010".equals(wo.woNumberView.getText().toString()));
        for (android.widget.CheckBox box : new android.widget.CheckBox[]{wo.glassbox, wo.dangerbox, wo.lotobox, wo.jsabox, wo.glovebox}) box.setChecked(true);
        backend.endSessions();
        wo.startBtn.performClick();
        tap("Apakah anda yakin ingin memulai pekerjaan ini?", "Yes");
        waitFor(() -> dialogWith("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!") != null);
    }

    /**
     * QTX16's row opens the mechanic's work order: the start needs all five safety items ticked; started, the progress
     * needs its note and an uploaded photo; saved, ready for use sends the safety items; each step is kept and the
     * work order then lists as closed.
     */
    @Test
    public void mechanicWorksAWorkOrderThroughItsSteps() throws Exception {
        QuarotixFormListMechanicOrder list = (QuarotixFormListMechanicOrder) host.open("QTX16");
        list.allRadio.performClick();
        settle("ServiceQuarotix/GetViewListDataDetail", list.progressLayout);
        QuarotixWOMechanic wo = (QuarotixWOMechanic) started(list, row(list.recyclerView, 0).findViewById(R.id.rv_master));
        assertEquals("QWD-4", wo.pid);
        waitFor(() -> "WO240010".equals(wo.woNumberView.getText().toString()));
        assertEquals(View.VISIBLE, wo.startBtn.getVisibility());
        assertEquals(View.GONE, wo.actionBtn.getVisibility());

        wo.startBtn.performClick();
        MenuHost.idle();
        tap("Pastikan semua APD digunakan!", "OK");
        for (android.widget.CheckBox box : new android.widget.CheckBox[]{wo.glassbox, wo.dangerbox, wo.lotobox, wo.jsabox, wo.glovebox}) box.setChecked(true);
        wo.startBtn.performClick();
        tap("Apakah anda yakin ingin memulai pekerjaan ini?", "Yes");
        waitFor(() -> dialogWith("Berhasil mengclose WO!") != null);   // the start's success, as the code words it
        JsonObject start = JsonParser.parseString(host.last("ServiceQuarotix/StartWOMekanik").getBody().readUtf8()).getAsJsonObject();
        assertEquals("WO240010", start.get("wonumber").getAsString());
        assertEquals("10001", start.get("nrpmek").getAsString());
        tap("Berhasil mengclose WO!", "Ok");
        waitFor(() -> wo.actionBtn.getVisibility() == View.VISIBLE);
        assertTrue(wo.startView.getText().length() > 0);

        wo.actionBtn.performClick();
        MenuHost.idle();
        tap("Pastikan keterangan progress diisi!", "OK");
        wo.edtprogress.setText("Hose diganti");
        wo.actionBtn.performClick();
        MenuHost.idle();
        tap("Pastikan Foto diisi!", "OK");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File storage = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        while (!storage.getName().equals("Android")) storage = storage.getParentFile();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.getParentFile().toPath());
        com.calnovik.onepama.FileProviders.forgetPaths();
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        wo.beforeImg.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent asked = shadowOf(wo).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(wo.imgBefore)) {
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        String photo = new java.io.File(wo.imgBefore).getName();
        shadowOf(wo).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor(() -> !backend.received("SAP/PostImage").isEmpty());
        wo.actionBtn.performClick();
        tap("Apakah anda yakin ingin menyimpan progress pekerjaan ini?", "Yes");
        waitFor(() -> dialogWith("Progress pekerjaan tersimpan") != null);
        JsonObject progress = JsonParser.parseString(host.last("ServiceQuarotix/ProgressWOMekanik").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Hose diganti", progress.get("progress").getAsString());
        assertEquals(photo, progress.get("link").getAsString());
        assertEquals("QWD-4", progress.get("pid").getAsString());
        tap("Progress pekerjaan tersimpan", "");   // the button's label is the code's hidden ""
        waitFor(() -> wo.readyBtn.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wo.actionBtn.getVisibility());

        wo.readyBtn.performClick();
        tap("Apakah anda yakin ingin menyatakan bahwa unit ready for use?", "Yes");
        waitFor(() -> dialogWith("Berhasil memulai WO!") != null);   // ready for use's success, as the code words it
        JsonObject rfu = JsonParser.parseString(host.last("ServiceQuarotix/RFUWOMekanik").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Use", rfu.get("sftyglass").getAsString());
        assertEquals("Use", rfu.get("sftglove").getAsString());
        tap("Berhasil memulai WO!", "Ok");
        waitFor(() -> wo.rfuView.getText().length() > 0);
        assertEquals(View.GONE, wo.readyBtn.getVisibility());
        assertTrue(!wo.glassbox.isEnabled());

        list.statusSpinner.setSelection(1);   // Close: now with this work order
        waitFor(() -> list.adapter.getItemCount() == 2 && list.progressLayout.getVisibility() == View.GONE);
    }

    /**
     * QTX17 (QuarotixMenu's review tile, QuarotixFormListReview): every mechanic's work orders, of today or all, open or
     * closed; its intent says "listreview", so a row opens QuarotixWOMechanicReview: the detail by pid and mechanic; as
     * the code has it, its WO number field shows the pid, which its steps send as the work order number, so the server
     * finds no work order to take them.
     */
    @Test
    public void reviewListOpensAMechanicsWorkOrderForReview() throws Exception {
        com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListReview list =
                (com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListReview) host.open("QTX17");
        settle("ServiceQuarotix/GetViewListDataDetailByDateAll", list.progressLayout);
        assertEquals(TODAY, host.last("ServiceQuarotix/GetViewListDataDetailByDateAll").getRequestUrl().queryParameter("date"));
        assertEquals(1, list.adapter.getItemCount());   // today's open one, of mechanic 30011; today's other is ready for use
        assertEquals("listreview", list.adapter.intent.getStringExtra("kirimkkeadapter"));

        list.allRadio.performClick();
        settle("ServiceQuarotix/GetViewListDataDetailAll", list.progressLayout);
        assertEquals(3, list.adapter.getItemCount());
        list.searchField.setText("hd7853");
        waitFor(() -> list.adapter.displayedItems.size() == 1);
        QuarotixWOMechanicReview review = (QuarotixWOMechanicReview) started(list, row(list.recyclerView, 0).findViewById(R.id.rv_master));
        assertEquals("Review Job Mechanic", review.getIntent().getStringExtra("gantijudul"));
        waitFor(() -> "QWD-5".equals(review.woNumberText.getText().toString()));
        assertEquals("10001", host.last("ServiceQuarotix/GetViewDetailForReview").getRequestUrl().queryParameter("pic"));
        assertEquals("HD7853", review.unitNoText.getText().toString());
        assertEquals("Lampu diganti", review.progressInput.getText().toString());
        assertEquals(View.VISIBLE, review.readyButton.getVisibility());
        assertEquals(View.VISIBLE, review.exitButton.getVisibility());

        review.readyButton.performClick();
        tap("Apakah anda yakin ingin menyatakan bahwa unit ready for use?", "Yes");
        waitFor(() -> dialogWith("Work order tidak ditemukan") != null);
        assertEquals("QWD-5", JsonParser.parseString(host.last("ServiceQuarotix/RFUWOMekanik").getBody().readUtf8()).getAsJsonObject().get("wonumber").getAsString());
    }

    /**
     * QTX21 (QuarotixMenu's validation tile, QuarotixFormListValidasiOrder): all the work order details in WODetailAdapter's
     * rows, not validated red; the search by unit; a row opens QuarotixWOValidate with the row's fields, which reads the
     * detail again; a work order done (exit) is open to validation, with the remark locked as the code has it; validated,
     * it is kept, the screen closes and the list read again shows the row green, opening read-only.
     */
    @Test
    public void validationListOpensTheValidationOfAReadyWorkOrder() throws Exception {
        com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListValidasiOrder screen =
                (com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListValidasiOrder) host.open("QTX21");
        settle("ServiceQuarotix/GetViewListDataDetailAll", screen.progressLayout);
        assertEquals(6, screen.adapter.getItemCount());
        screen.searchField.setText("dz1002");
        waitFor(() -> screen.adapter.allItems.size() == 1 && "WO240012".equals(text(row(screen.recyclerView, 0), R.id.txt_no_wo)));
        View first = row(screen.recyclerView, 0);
        assertEquals("Oli dan filter diganti", text(first, R.id.txt_keterangan));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatormerah).getVisibility());

        QuarotixWOValidate validate = (QuarotixWOValidate) started(screen, first.findViewById(R.id.rv_master));
        assertEquals("QWD-6", validate.pid);
        assertTrue(validate.safetyGlassCheck.isChecked());
        waitFor(() -> "10001".equals(validate.picText.getText().toString()));   // the detail's mechanic, read again
        assertEquals("10002 - Budi Santoso", validate.getIntent().getStringExtra("pic"));
        assertEquals(View.VISIBLE, validate.startButton.getVisibility());   // the work order is done (exit): open to validation
        assertTrue(!validate.validateRemarkEdit.isEnabled());   // as the code has it, locked then: it sends the remark the detail holds
        validate.startButton.performClick();
        tap("Apakah anda yakin memvalidasi pekerjaan ini?", "Yes");
        waitFor(() -> dialogWith("Berhasil Memvalidasi") != null);
        JsonObject sent = JsonParser.parseString(host.last("ServiceQuarotix/ValidasiGLMekanik").getBody().readUtf8()).getAsJsonObject();
        assertEquals("QWD-6", sent.get("pid").getAsString());
        assertEquals("", sent.get("validateremark").getAsString());
        tap("Berhasil Memvalidasi", "Ok");
        assertTrue(validate.isFinishing());

        int asked = backend.received("ServiceQuarotix/GetViewListDataDetailAll").size();
        screen.loadOrders();   // as the return to the list (onResume) reads it again
        waitFor(() -> backend.received("ServiceQuarotix/GetViewListDataDetailAll").size() > asked
                && screen.progressLayout.getVisibility() == View.GONE && screen.adapter != null
                && screen.adapter.allItems.size() == 1 && "WO240012".equals(text(row(screen.recyclerView, 0), R.id.txt_no_wo))
                && row(screen.recyclerView, 0).findViewById(R.id.v_indicatorhijau).getVisibility() == View.VISIBLE);
        QuarotixWOValidate readOnly = (QuarotixWOValidate) started(screen, row(screen.recyclerView, 0).findViewById(R.id.rv_master));
        assertEquals(View.GONE, readOnly.startButton.getVisibility());
        assertTrue(!readOnly.validateRemarkEdit.isEnabled());
    }

    /** A validation whose calls the server answers with an error status (an ended session): the failed view, and a save that tells the user. */
    @Test
    public void validationAnsweredWithAnErrorStatusShowsTheFailedViewAndTellsTheUser() throws Exception {
        com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListValidasiOrder screen =
                (com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListValidasiOrder) host.open("QTX21");
        settle("ServiceQuarotix/GetViewListDataDetailAll", screen.progressLayout);
        screen.searchField.setText("dz1002");
        waitFor(() -> screen.adapter.allItems.size() == 1 && "WO240012".equals(text(row(screen.recyclerView, 0), R.id.txt_no_wo)));
        backend.endSessions();
        QuarotixWOValidate validate = (QuarotixWOValidate) started(screen, row(screen.recyclerView, 0).findViewById(R.id.rv_master));
        waitFor(() -> validate.failedConnectLayout.getVisibility() == View.VISIBLE);
        validate.startButton.performClick();
        tap("Apakah anda yakin memvalidasi pekerjaan ini?", "Yes");
        waitFor(() -> dialogWith("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!") != null);
        assertTrue(!validate.isFinishing());
    }

    /**
     * QTX18 (QuarotixMenu's certification tile): the mechanics' certifications, with the shifts mapped for fatigue check
     * and the MTBU units' EGIs ("All" first) in the filters; the search narrows on any field.
     */
    @Test
    public void certificationListShowsTheMechanicsCertifications() throws Exception {
        QuarotixListCertificationMekanik screen = (QuarotixListCertificationMekanik) host.open("QTX18");
        waitFor(() -> !backend.received("ServiceWos/GetUnitLocActual").isEmpty());
        settle("ServiceQuarotix/GetListCertificationMekanik", screen.loadingLayout);
        assertEquals("MTBU", host.last("ServiceWos/GetUnitLocActual").getRequestUrl().queryParameter("district"));
        assertEquals("All", screen.egiSpinner.getItemAtPosition(0));
        assertEquals("All", screen.searchText);
        assertEquals(2, screen.masterAdapter.getItemCount());
        View first = row(screen.unitList, 0);
        assertEquals("Mekanik : 30011 - Rudi Hartono", text(first, R.id.kode_unit));
        assertEquals("Hydraulic system", text(first, R.id.data_));
        assertEquals("Asesor : Budi Santoso", text(first, R.id.tv_tanggal));

        screen.searchEdit.setText("brake");
        waitFor(() -> screen.masterAdapter.filteredItems.size() == 1 && "Mekanik : 30012 - Slamet Riyadi".equals(text(row(screen.unitList, 0), R.id.kode_unit)));
        screen.filterView.performClick();
        assertEquals(View.GONE, screen.filterPanel.getVisibility());
    }

    /**
     * QTX19 (DashboardSensivityIndexRadio, "List Hasil Observasi"): the district's safety leadership observations, newest
     * first; a row opens the GL's review form of that observation.
     */
    @Test
    public void observationResultsListOpensTheGlReview() throws Exception {
        com.calnovik.general.mtbu.quarotix.activity.DashboardSensivityIndexRadio screen =
                (com.calnovik.general.mtbu.quarotix.activity.DashboardSensivityIndexRadio) host.open("QTX19");
        settle("ServiceDocs/GetListTransHeader", screen.prgs_master);
        assertEquals(2, screen.rv_pkh.getAdapter().getItemCount());
        View first = row(screen.rv_pkh, 0);
        assertEquals("10003 - Dewi Anggraini", text(first, R.id.txt_jenistools));
        assertEquals("10007 - Rahmat Hidayat", text(first, R.id.txt_brand));
        first.findViewById(R.id.rv_master).performClick();
        Intent review = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGLReview", review.getComponent().getClassName());
        assertEquals("10007", review.getStringExtra("targetnrp"));
    }

    /** QTX19 with the server unreachable: the failed view's Try Again loads the observations once it answers. */
    @Test
    public void observationResultsTryAgainLoadsOnceTheServerAnswers() throws Exception {
        String site = app.net.insecure.ApiUrls.siteUrl;
        app.net.insecure.ApiUrls.siteUrl = "http://127.0.0.1:9/";   // a closed port: the calls fail
        com.calnovik.general.mtbu.quarotix.activity.DashboardSensivityIndexRadio screen;
        try {
            screen = (com.calnovik.general.mtbu.quarotix.activity.DashboardSensivityIndexRadio) host.open("QTX19");
            waitFor(() -> screen.failled_connect.getVisibility() == View.VISIBLE && screen.prgs_master.getVisibility() == View.GONE);
        } finally {
            app.net.insecure.ApiUrls.siteUrl = site;
        }
        screen.findViewById(R.id.btn_try_again).performClick();
        settle("ServiceDocs/GetListTransHeader", screen.prgs_master);
        assertEquals(View.VISIBLE, screen.rv_pkh.getVisibility());
        assertEquals(2, screen.rv_pkh.getAdapter().getItemCount());
    }

    /**
     * QTX22 (QuarotixMenu's quality time tile, DashboardQualityTime2): every district for the JIEP user (its own first), and the monthly lead time and
     * response time averages of its mechanics from five months back to this month, drawn as two lines over the months;
     * a first period after the last gives no month, and the chart is cleared.
     */
    @Test
    public void qualityTimeDashboardDrawsTheDistrictsMonthlyAverages() throws Exception {
        com.calnovik.general.mtbu.quarotix.activity.DashboardQualityTime2 screen =
                (com.calnovik.general.mtbu.quarotix.activity.DashboardQualityTime2) host.open("QTX22");
        waitFor(() -> screen.chart.getData() != null && screen.monthLabels.size() == 2);
        settle("serviceqtima/GetDashboardQualityTimeByPeriode", screen.emptyText);   // the spinners' picks ask again: all answers in
        assertEquals(3, screen.districtSpinner.getCount());
        assertEquals("JIEP", screen.districtSpinner.getSelectedItem());
        okhttp3.HttpUrl asked = host.last("serviceqtima/GetDashboardQualityTimeByPeriode").getRequestUrl();
        assertEquals("JIEP", asked.queryParameter("district"));
        assertEquals(screen.periods.get(5), asked.queryParameter("awalperiode"));
        assertEquals(screen.periods.get(0), asked.queryParameter("akhirperiode"));
        assertEquals(java.util.Arrays.asList(screen.periods.get(1), screen.periods.get(0)), screen.monthLabels);
        assertEquals(java.util.Arrays.asList(4.1f, 4.35f), screen.leadTimeValues);
        assertEquals(java.util.Arrays.asList(0f, 0.5f), screen.respondTimeValues);
        assertEquals(2, screen.chart.getData().getDataSetCount());
        assertEquals(View.GONE, screen.emptyText.getVisibility());

        screen.endPeriodSpinner.setSelection(11);   // five months back to eleven months back: no month between
        waitFor(() -> backend.received("serviceqtima/GetDashboardQualityTimeByPeriode").stream().anyMatch(r ->
                screen.periods.get(5).equals(r.getRequestUrl().queryParameter("awalperiode"))
                        && screen.periods.get(11).equals(r.getRequestUrl().queryParameter("akhirperiode"))));
        View none = new View(screen);
        none.setVisibility(View.GONE);
        settle("serviceqtima/GetDashboardQualityTimeByPeriode", none);
        assertTrue(screen.monthLabels.isEmpty());
        assertTrue(screen.chart.getData() == null);
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
    }

    /**
     * QTX23 (IMCCMenu, which LinkCallback and MenuListCallback fill): the user's IMCC entries, searched by description,
     * a row opening its page; the PPD Web tile opens the district's PPD web link.
     */
    @Test
    public void imccMenuListsTheUsersEntriesAndOpensThePpdWebLink() throws Exception {
        com.calnovik.general.mtbu.imcc.activity.IMCCMenu menu = (com.calnovik.general.mtbu.imcc.activity.IMCCMenu) host.open("QTX23");
        waitFor(() -> menu.adapter != null && menu.selectedText != null);
        assertEquals("p10001", host.last("ServiceImPocket/ReadMenuByNrpNewAzure").getRequestUrl().queryParameter("nrp"));
        assertEquals(2, menu.adapter.getItemCount());
        assertEquals("Laporan Harian Plant", text(row(menu.packetList, 0), R.id.menu_name));
        menu.searchField.setText("backlog");
        waitFor(() -> menu.adapter.items.size() == 1 && "Monitoring Backlog".equals(text(row(menu.packetList, 0), R.id.menu_name)));
        row(menu.packetList, 0).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.calnovik.general.WebViewActivity", page.getComponent().getClassName());
        assertEquals("https://imcc.example/backlog", page.getStringExtra("urls"));

        menu.findViewById(R.id.rlt_ppd_web).performClick();
        Intent ppd = shadowOf(menu).getNextStartedActivity();
        assertEquals("https://ppdweb.example/jiep", ppd.getStringExtra("urls"));
        assertEquals("PPD Web", ppd.getStringExtra("header"));
    }

    /** QTX24 (QuarotixMenu's mechanic performance tile): its tiles open the part's mechanic index dashboards. */
    @Test
    public void mechanicPerformanceOpensTheMechanicIndexes() throws Exception {
        Activity menu = host.open("QTX24");
        int[] tiles = {R.id.rlt_index_lead_time, R.id.rlt_index_response_time, R.id.rlt_index_redo, R.id.rlt_index_sensitivity, R.id.rlt_index_sensitivity_summary};
        Class<?>[] screens = {DashboardIndexLeadTime.class, DashboardIndexResponseTime.class, DashboardRedo.class, DashboardIndexSensitivity.class, DashboardIndexSensitivitySummary.class};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * QTX25 (GLMenu, QuarotixMenu's "Dashboard GL" tile): its tiles open the GL-side screens that nothing else starts,
     * the WOS dashboard, the observations list and the mechanics' roster.
     */
    @Test
    public void glMenuOpensTheGlDashboards() throws Exception {
        Activity menu = host.open("QTX25");
        int[] tiles = {R.id.rlt_gl_dashboard_wos, R.id.rlt_gl_hasil_observasi, R.id.rlt_gl_roster_mechanic};
        Class<?>[] screens = {DashboardWos.class, com.calnovik.general.mtbu.quarotix.activity.DashboardSensivityIndexRadio.class, RosterMechanic.class};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static final int[] MENU_TILES = {R.id.rlt_my_job_gl, R.id.rlt_my_job_mechanic, R.id.rlt_review, R.id.rlt_other_activity,
            R.id.rlt_sim, R.id.rlt_report, R.id.rlt_list_mekanik, R.id.rlt_dashboard_wo, R.id.rlt_dashboard_gl, R.id.rlt_mechanic_performance,
            R.id.rlt_dashboard_quality_time, R.id.rlt_jobofmechanictoday, R.id.rlt_approvewomechanic, R.id.rlt_validasi,
            R.id.rlt_list_certification_mekanik};
    private static final Class<?>[] MENU_SCREENS = {QuarotixFormListWO.class, QuarotixFormListMechanicOrder.class,
            com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListReview.class, TcalListAlatOld.class, QuarotixSimMenu.class,
            com.calnovik.general.mtbu.tcal.activity.TcalListHistoryAlat.class, FormListMekanik.class,
            com.calnovik.general.mtbu.wos.activity.DashboardWO.class, com.calnovik.general.mtbu.quarotix.activity.GLMenu.class,
            com.calnovik.general.mtbu.quarotix.activity.MechanicPerformance.class, com.calnovik.general.mtbu.quarotix.activity.DashboardQualityTime2.class,
            FormJobOfMechanicToday.class, QuarotixApproveWoMechanic.class,
            com.calnovik.general.mtbu.quarotix.activity.QuarotixFormListValidasiOrder.class, QuarotixListCertificationMekanik.class};

    /**
     * QTX26 (QuarotixMenu): its privileges (GetPrevillage) show "My Job GL" to a work order's GL only and "My Job
     * Mechanic" to a work order detail's mechanic only (p10001 is a mechanic, p10002 a GL); each tile opens its screen;
     * the slip tile opens the caller's SIM slip of the period picked (GetSlipSIMDownload).
     */
    @Test
    public void quarotixMenuShowsTheCallersJobTilesAndOpensItsScreens() throws Exception {
        QuarotixMenu menu = (QuarotixMenu) host.open("QTX26");
        waitFor(() -> !backend.received("ServiceQuarotix/GetPrevillage").isEmpty() && menu.myJobGlView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, menu.myJobMechanicView.getVisibility());
        for (int i = 0; i < MENU_TILES.length; i++) {
            menu.findViewById(MENU_TILES[i]).performClick();
            assertEquals(MENU_SCREENS[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.slipSimView.performClick();   // last month's SIM slip, picked in the period dialog
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent slip = shadowOf(menu).getNextStartedActivity();
        assertEquals(com.calnovik.general.WebViewActivity.class.getName(), slip.getComponent().getClassName());
        assertTrue(slip.getStringExtra("urls"), slip.getStringExtra("urls").endsWith("slip/SIM-10001-" + menu.periods[0] + ".pdf"));
        assertEquals("Download Slip SIM Periode " + menu.periods[0], slip.getStringExtra("header"));

        host.signIn("p10002", "Welcome1");
        QuarotixMenu glMenu = (QuarotixMenu) host.open("QTX26");
        waitFor(() -> glMenu.myJobMechanicView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, glMenu.myJobGlView.getVisibility());
    }

    /** A torque wrench registered as the tool input does, next to tcal.json's (overdue) master gauge. */
    private void registerWrench() throws Exception {
        ClsTcalListAlat wrench = new ClsTcalListAlat();
        wrench.setSn("TW-77");
        wrench.setNama_alat("TORQUE WRENCH");
        wrench.setMerk("TOHNICHI");
        wrench.setSn_standard("CAL-MG-001");
        wrench.setTanggal_kalibrasi(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new java.util.Date()));
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", 0).getString("token", "");
        assertTrue(app.util.ApiContainer.createAuthService().insertAlat(token, wrench).execute().body().isStatus());
    }

    /**
     * QTX26's "Other Activity" tile: TcalListAlatOld lists the tools (GetListAlat), the overdue one red; the type
     * spinner narrows them by name ("Kalibrator" has no branch and shows no data, the code's); the search by brand; a
     * row opens the tool's calibration input.
     */
    @Test
    public void otherActivityListsTheToolsByTypeAndOpensACalibration() throws Exception {
        registerWrench();
        QuarotixMenu menu = (QuarotixMenu) host.open("QTX26");
        TcalListAlatOld list = (TcalListAlatOld) follow(menu, R.id.rlt_other_activity);
        waitFor(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() == 2);
        View gauge = row(list.recyclerView, 0);
        assertEquals("MASTER GAUGE", text(gauge, R.id.txt_jenistools));
        assertEquals(View.VISIBLE, gauge.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.VISIBLE, row(list.recyclerView, 1).findViewById(R.id.v_indicatorhijau).getVisibility());

        list.statusSpinner.setSelection(2);   // Torque Wrench
        waitFor(() -> list.recyclerAdapter.getItemCount() == 1 && list.progressLayout.getVisibility() == View.GONE);
        assertEquals("TW-77", text(row(list.recyclerView, 0), R.id.txt_sn));
        list.statusSpinner.setSelection(4);   // Kalibrator
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE && list.progressLayout.getVisibility() == View.GONE);

        list.statusSpinner.setSelection(0);
        waitFor(() -> list.recyclerAdapter.getItemCount() == 2 && list.progressLayout.getVisibility() == View.GONE);
        list.searchEdit.setText("wika");
        waitFor(() -> list.recyclerAdapter.getItemCount() == 1);
        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        Intent input = shadowOf(list).getNextStartedActivity();
        assertEquals(TcalInputKalibrasiOld.class.getName(), input.getComponent().getClassName());
        assertEquals("CAL-MG-001", input.getStringExtra("sn"));
        assertEquals("AL-1", input.getStringExtra("pid"));
    }

    /**
     * TcalInputKalibrasiOld (a tool row's calibration input): the tool's SN (GetAlatBySN), the average, standard
     * deviation and correction worked out from the readings, saved after the confirmation (InsertMeasurementOld) with
     * the fourth reading as sent; a blank reading leaves the results empty and the server refuses them.
     */
    @Test
    public void calibrationInputWorksOutAndSavesTheReadings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TcalInputKalibrasiOld.class)
                .putExtra("header", "Form Kalibrasi Alat").putExtra("pid", "AL-1").putExtra("sn", "CAL-MG-001");
        TcalInputKalibrasiOld form = Robolectric.buildActivity(TcalInputKalibrasiOld.class, intent).setup().get();
        waitFor(() -> form.snText.getText().toString().equals("CAL-MG-001"));

        form.standardReadingEdit.setText("10");
        form.instrumentReading1Edit.setText("10");
        form.instrumentReading2Edit.setText("10");
        form.instrumentReading3Edit.setText("10");
        form.instrumentReading4Edit.setText("12");
        assertEquals("10.5000", form.averageText.getText().toString());
        assertEquals("0.8944", form.standardDeviationText.getText().toString());
        assertEquals("0.5000", form.correctionText.getText().toString());

        form.submitButton.performClick();
        tap("Input hasil kalibrasi?", "Yes");
        waitFor(() -> dialogWith("Data kalibrasi berhasil disimpan!") != null);
        JsonObject sent = JsonParser.parseString(host.last("ServiceTcal/InsertMeasurementOld").getBody().readUtf8()).getAsJsonObject();
        assertEquals("CAL-MG-001", sent.get("sn").getAsString());
        assertEquals("10", sent.get("instrumentreading3").getAsString());
        assertEquals("12", sent.get("instrumentreading4").getAsString());
        tap("Data kalibrasi berhasil disimpan!", "Ok");
        assertEquals("", form.instrumentReading4Edit.getText().toString());
        assertEquals("", form.averageText.getText().toString());

        form.submitButton.performClick();
        tap("Input hasil kalibrasi?", "Yes");
        waitFor(() -> dialogWith("Hasil kalibrasi belum lengkap: standardreading") != null);
        tap("Hasil kalibrasi belum lengkap: standardreading", "Ok");

        // The result tab opens TcalHasilKalibrasi for the tool. Its tool lookup fills no view (the code's), so its submit
        // sends the empty serial field and the backend refuses it.
        form.tabGlLayout.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(TcalHasilKalibrasi.class.getName(), next.getComponent().getClassName());
        assertEquals("CAL-MG-001", next.getStringExtra("sn"));
        TcalHasilKalibrasi result = Robolectric.buildActivity(TcalHasilKalibrasi.class, next).setup().get();
        result.submitButton.performClick();
        waitFor(() -> dialogWith("Alat dengan SN  tidak ditemukan") != null);
        JsonObject hasil = JsonParser.parseString(host.last("ServiceTcal/InsertMeasurement").getBody().readUtf8()).getAsJsonObject();
        assertEquals("", hasil.get("sn").getAsString());
    }

    /** QTX15: an approved work order that a search shows in a row that showed a pending one is labelled Approved. */
    @Test
    public void approveWoListShowsApprovedAfterASearch() throws Exception {
        QuarotixApproveWoMechanic screen = (QuarotixApproveWoMechanic) host.open("QTX15");
        waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() == 3 && screen.progressLayout.getVisibility() == View.GONE);
        screen.edtSearch.setText("wo240002");
        waitFor(() -> screen.adapter.items.size() == 1);
        View approved = row(screen.recyclerView, 0);
        assertEquals("WO240002", text(approved, R.id.txt_no_wo));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.tv_status).getVisibility());
        assertEquals("Approved", text(approved, R.id.tv_status));
    }

    /** QTX18: a certification's last update is shown as a date and time, not as the server's timestamp. */
    @Test
    public void certificationListShowsTheUpdateDate() throws Exception {
        QuarotixListCertificationMekanik screen = (QuarotixListCertificationMekanik) host.open("QTX18");
        waitFor(() -> !backend.received("ServiceWos/GetUnitLocActual").isEmpty());
        settle("ServiceQuarotix/GetListCertificationMekanik", screen.loadingLayout);
        assertEquals(2, screen.masterAdapter.getItemCount());
        assertEquals("2024 / Q1 - Plant | Update at : 12 Mar 2024 09:00", text(row(screen.unitList, 0), R.id.data_desc));
    }
}
