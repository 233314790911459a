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
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexResponseTime;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivity;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivitySummary;
import com.calnovik.general.mtbu.quarotix.activity.DashboardWos;
import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;
import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerTanggal;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;
import com.calnovik.general.mtbu.quarotix.activity.RosterMechanic;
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
 * IM-QUAROTIX (part general_mtbu_quarotix, issue 19) as the home menu opens it: the mechanics' roster per date and per
 * mechanic (QTX01), the WOS dashboard of a district and period (QTX02), the lead time and response time indexes of a
 * section and period (QTX03, QTX04), the sensitivity index and its summary chart (QTX05, QTX06), and mapping a work
 * order to a mechanic (the screen that a work order row opens); then the refusals these rest on. quarotix.json holds
 * the mechanics, a JIEP mechanic's three roster days, the WOS rows of this and last month, the mechanics' indexes per
 * section and period and two work orders, one still OPEN.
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
    private Activity follow(RosterMechanic menu, int tile) {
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

    /** QTX01, per date: the user's district, the day picked, its mechanics with their shift; search by nrp. */
    @Test
    public void rosterPerDateListsTheDaysMechanics() throws Exception {
        RosterMechanic menu = (RosterMechanic) host.open("QTX01");
        FormRosterPerTanggal screen = (FormRosterPerTanggal) follow(menu, R.id.rlt_rosterpertanggal);
        waitFor(() -> screen.districtSpinner.getCount() > 0);
        assertEquals(1, screen.districtSpinner.getCount());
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
}
