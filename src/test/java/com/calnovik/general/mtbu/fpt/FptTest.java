package com.calnovik.general.mtbu.fpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.fpt.activity.FPTGrade;
import com.calnovik.general.mtbu.fpt.activity.FPTGradeDaily;
import com.calnovik.general.mtbu.fpt.activity.FPTGradeDetail;
import com.calnovik.general.mtbu.fpt.activity.FormApprovalWo;
import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;
import com.calnovik.general.mtbu.fpt.activity.FormCreatePKH;
import com.calnovik.general.mtbu.fpt.activity.FormTambahCluster;
import com.calnovik.general.mtbu.fpt.activity.FormExconSelisihPdty;
import com.calnovik.general.mtbu.fpt.activity.FormExconSelisihPdtyNull;
import com.calnovik.general.mtbu.fpt.activity.FormGeffDataSpeedNol;
import com.calnovik.general.mtbu.fpt.activity.FormGeffListEfektivitasWh;
import com.calnovik.general.mtbu.fpt.activity.FormGeffListHourly;
import com.calnovik.general.mtbu.fpt.activity.FormListExconUnitProdty;
import com.calnovik.general.mtbu.fpt.activity.FormListPKH;
import com.calnovik.general.mtbu.fpt.activity.FormListPKHGL;
import com.calnovik.general.mtbu.fpt.activity.FormListUnitProdty;
import com.calnovik.general.mtbu.fpt.activity.InputJobPending;
import com.calnovik.general.mtbu.fpt.activity.ListCluster;
import com.calnovik.general.mtbu.fpt.activity.MapingClusterFleet;
import com.calnovik.general.mtbu.fpt.activity.MapingFleetHauler;
import com.calnovik.general.mtbu.fpt.activity.MapingPitSection;
import com.calnovik.general.mtbu.fpt.activity.Productivity30Menit;
import com.calnovik.general.mtbu.fpt.activity.Productivity30MenitNew;
import com.calnovik.general.mtbu.fpt.activity.ClusterMenu;
import com.calnovik.general.mtbu.fpt.activity.ResetDeviceId;
import com.calnovik.general.mtbu.fpt.activity.ResetUserOPA;
import com.calnovik.general.mtbu.fpt.activity.PredatorSettingFleetSubstandard;
import com.calnovik.general.mtbu.fpt.activity.FormListSelisihSubstandard;
import com.calnovik.general.BandrexPredatorMenu;
import com.calnovik.general.mtbu.fpt.activity.TigaPuluhMenitTab;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_times_p2h;
import com.calnovik.general.mtbu.times.activity.TimesP2H;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.ui.list.ApprovalWoAdapter;
import app.ui.list.ApprovalWoClickListener;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * FPT fleet productivity as the home menu opens it: the operators' effective work hours per
 * unit (FPT01) and a unit's hours, the hours at speed zero (FPT02), the excon productivity gaps without productivity
 * (FPT03), the excon loaders and one loader's gaps (FPT04), and the reset of a registered device ID (FPT05); then the
 * refusals they rest on. fpt.json holds today's Day hours of HD785-101 (50+40 effective minutes) and HD785-102, a Night
 * hour of HD785-103, today's gaps of EX2500-01 and PC2000-07, and three registered devices.
 */
@RunWith(RobolectricTestRunner.class)
public class FptTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** FPT01: the shifts come from the records; the first one's units of today with their hours; a unit opens its hours. */
    @Test
    public void effectiveHoursPerUnitAndTheUnitsHours() throws Exception {
        FormGeffListEfektivitasWh screen = (FormGeffListEfektivitasWh) open("FPT01");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.adapter.getItemCount() == 2);
        assertEquals(2, screen.shiftSpinner.getCount());
        assertEquals("Day", screen.shiftSpinner.getSelectedItem());
        RecordedRequest sent = last("ServiceImPocket/ReadListDataGeffByTanggalLokasiShift");
        assertEquals(today(), sent.getRequestUrl().queryParameter("tanggal"));
        assertEquals("Day", sent.getRequestUrl().queryParameter("shift"));
        View first = row(screen.recyclerView, 0);
        assertEquals("Unit : HD785-101", text(first, R.id.txt_unit));
        assertEquals("10021 - Budi Santoso", text(first, R.id.txt_operator));
        assertEquals("1.5 jam", text(first, R.id.txt_wh_efektif));
        assertEquals("0.5 jam", text(first, R.id.txt_wh_non_efektif));

        first.findViewById(R.id.rv_master).performClick();
        FormGeffListHourly hourly = (FormGeffListHourly) next(screen);
        waitFor(() -> hourly.recyclerView.getVisibility() == View.VISIBLE && hourly.adapter.getItemCount() == 2);
        assertEquals("HD785-101", last("ServiceImPocket/ReadListDataGeffDetail").getRequestUrl().queryParameter("unit"));
        View hour = row(hourly.recyclerView, 1);
        assertEquals("Jam : 08:00", text(hour, R.id.txt_tanggal));
        assertEquals("40 menit", text(hour, R.id.txt_wh_efektif));
        assertEquals("20 menit", text(hour, R.id.txt_wh_non_efektif));
    }

    /** A date picked while the shift list is still empty (its call refused) leaves the screen as it is, with no request. */
    @Test
    public void dateBeforeTheShiftsLoadedSendsNothing() throws Exception {
        JsonObject entry = entry("FPT01");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "unknown").commit();
        FormGeffListEfektivitasWh screen = (FormGeffListEfektivitasWh) launch(entry);
        waitFor(() -> backend.received("ServiceImPocket/ReadListDataGeff").size() == 1);
        screen.pickDateLayout.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, Calendar.JANUARY, 5);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("20260105", screen.dateParam);
        assertEquals(null, screen.shiftSpinner.getSelectedItem());
        assertTrue(backend.received("ServiceImPocket/ReadListDataGeffByTanggalLokasiShift").isEmpty());
        assertFalse(screen.isFinishing());
    }

    /** FPT02: today's hours at speed zero of the first shift; the search keeps a unit; the Night shift has its own. */
    @Test
    public void speedZeroHoursByShift() throws Exception {
        FormGeffDataSpeedNol screen = (FormGeffDataSpeedNol) open("FPT02");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.listAdapter.getItemCount() == 2);
        assertEquals(today(), last("FPT/ReadGeffSpeedNolByTanggalShift").getRequestUrl().queryParameter("tanggal"));
        View first = row(screen.recyclerView, 0);
        assertEquals("Unit : HD785-101 ( Day ) ", text(first, R.id.txt_unit));
        assertEquals("Jam : 08:00", text(first, R.id.txt_jam));
        assertEquals("12.0", text(first, R.id.txt_jam_above_mnt));
        assertEquals("8.0", text(first, R.id.txt_jam_under_mnt));
        assertEquals("20.0", text(first, R.id.txt_total));

        screen.searchEdit.setText("102");
        waitFor(() -> screen.listAdapter.getItemCount() == 1);
        assertEquals("Unit : HD785-102 ( Day ) ", text(row(screen.recyclerView, 0), R.id.txt_unit));

        screen.shiftSpinner.setSelection(1);
        waitFor(() -> "Night".equals(last("FPT/ReadGeffSpeedNolByTanggalShift").getRequestUrl().queryParameter("shift"))
                && screen.listAdapter.getItemCount() == 1 && screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("Unit : HD785-103 ( Night ) ", text(row(screen.recyclerView, 0), R.id.txt_unit));
    }

    /** FPT03: today's gaps without productivity, each red while its problem time does not cover the gap. */
    @Test
    public void gapsWithoutProductivity() throws Exception {
        FormExconSelisihPdtyNull screen = (FormExconSelisihPdtyNull) open("FPT03");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.listAdapter.getItemCount() == 2);
        assertEquals(today(), last("FPT/GetListSelisihProdtyNull").getRequestUrl().queryParameter("tanggal"));
        View first = row(screen.recyclerView, 0);
        assertEquals("EX2500-01", text(first, R.id.txt_nama));
        assertEquals("25 menit", text(first, R.id.txt_jml_wo));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.keterangannc).getVisibility());
        assertEquals("PC2000-07", text(row(screen.recyclerView, 1), R.id.txt_nama));
    }

    /** FPT04: the loaders with gaps; a loader opens its gaps of today, the covered one green. */
    @Test
    public void loaderOpensItsGaps() throws Exception {
        FormListExconUnitProdty screen = (FormListExconUnitProdty) open("FPT04");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.adapter.getItemCount() == 2);
        View first = row(screen.recyclerView, 0);
        assertEquals("EX2500-01", text(first, R.id.txt_pit));

        first.findViewById(R.id.rv_master).performClick();
        FormExconSelisihPdty gaps = (FormExconSelisihPdty) next(screen);
        waitFor(() -> gaps.recyclerView.getVisibility() == View.VISIBLE && gaps.listAdapter.getItemCount() == 2);
        RecordedRequest sent = last("FPT/GetListSelisihProdty");
        assertEquals("EX2500-01", sent.getRequestUrl().queryParameter("loader"));
        assertEquals(today(), sent.getRequestUrl().queryParameter("tanggal"));
        View covered = row(gaps.recyclerView, 0);
        assertEquals(View.VISIBLE, covered.findViewById(R.id.v_indicatorhijau).getVisibility());
        assertEquals(View.GONE, covered.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.VISIBLE, row(gaps.recyclerView, 1).findViewById(R.id.v_indicatormerah).getVisibility());
    }

    /** FPT05: the devices matching the search; "Ya" in the row's dialog resets the NRP's device and the list drops it. */
    @Test
    public void resetDeviceIdRemovesTheRegistration() throws Exception {
        ResetDeviceId screen = (ResetDeviceId) open("FPT05");
        screen.searchField.setText("1002");
        screen.addButton.performClick();
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.deviceAdapter.getItemCount() == 2);
        assertEquals("1002", last("FPT/GetDeviceIdAzure").getRequestUrl().queryParameter("param"));
        View first = row(screen.recyclerView, 0);
        assertEquals("10021", text(first, R.id.txt_fleet));
        assertEquals("a1f3c9e2b7d40001", text(first, R.id.txt_pit));

        first.findViewById(R.id.lnr).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        button(dialog, "Ya").performClick();
        waitFor(() -> !backend.received("FPT/DeleteDeviceIdAzure").isEmpty()
                && backend.received("FPT/GetDeviceIdAzure").size() == 2 && screen.deviceAdapter.getItemCount() == 1);
        assertEquals("10021", last("FPT/DeleteDeviceIdAzure").getRequestUrl().queryParameter("nrp"));
        assertEquals("10022", text(row(screen.recyclerView, 0), R.id.txt_fleet));
    }

    /**
     * FPT06: the fleets, haulers and their mappings (both loads answered: the list shows once fpt/GetHauler's answer is
     * in); a hauler mapped to another fleet leaves its earlier fleet.
     */
    @Test
    public void haulerMovesToAnotherFleet() throws Exception {
        MapingFleetHauler screen = (MapingFleetHauler) open("FPT06");
        waitFor(() -> screen.fleetSpinner.getCount() == 3 && screen.haulerSpinner.getCount() == 4
                && screen.mapingAdapter.getItemCount() == 2 && screen.fleetList.getVisibility() == View.VISIBLE);
        assertEquals("- Pilih Fleet -", screen.fleetSpinner.getItemAtPosition(0));
        View first = row(screen.fleetList, 0);
        assertEquals("EX2500-01", text(first, R.id.txt_field));
        assertEquals("HD785-101", text(first, R.id.txt_value));

        screen.fleetSpinner.setSelection(2);
        screen.haulerSpinner.setSelection(1);
        screen.saveButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> backend.received("FPT/GetFleetHauler").size() == 2 && screen.mapingAdapter.getItemCount() == 2
                && "PC2000-07".equals(text(row(screen.fleetList, 0), R.id.txt_field)));
        JsonObject sent = JsonParser.parseString(last("FPT/insertsectionFleetHauler").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PC2000-07", sent.get("fleet").getAsString());
        assertEquals("HD785-101", sent.get("hauler").getAsString());
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Hauler HD785-101 masuk fleet PC2000-07"));
        assertEquals("HD785-101", text(row(screen.fleetList, 0), R.id.txt_value));
        assertEquals("HD785-102", text(row(screen.fleetList, 1), R.id.txt_value));
    }

    /** FPT06: the search over the mappings fpt/GetHauler lists keeps the fleet's row. */
    @Test
    public void mappingSearchKeepsTheFleetsRow() throws Exception {
        MapingFleetHauler screen = (MapingFleetHauler) open("FPT06");
        waitFor(() -> screen.fleetSpinner.getCount() == 3 && screen.mapingAdapter.getItemCount() == 2
                && screen.fleetList.getVisibility() == View.VISIBLE);
        screen.searchEditText.setText("pc2000");
        waitFor(() -> screen.mapingAdapter.getItemCount() == 1);
        assertEquals("HD785-102", text(row(screen.fleetList, 0), R.id.txt_value));
    }

    /** FPT06: saving without a fleet picked is stopped on the phone; nothing is sent. */
    @Test
    public void mappingNeedsAFleet() throws Exception {
        MapingFleetHauler screen = (MapingFleetHauler) open("FPT06");
        waitFor(() -> screen.fleetSpinner.getCount() == 3 && screen.haulerSpinner.getCount() == 4);
        screen.haulerSpinner.setSelection(1);
        screen.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Please Select Fleet !"));
        assertTrue(backend.received("FPT/insertsectionFleetHauler").isEmpty());
    }

    /**
     * FPT11: the pits and sections of the caller's district fill both spinners and the list; a pit put into another
     * section is stored (the screen does not reload; the backend's list has it); back opens the cluster menu, whose
     * cells open the cluster screens.
     */
    @Test
    public void pitMovesToAnotherSectionAndBackOpensTheClusterMenu() throws Exception {
        MapingPitSection screen = (MapingPitSection) open("FPT11");
        waitFor(() -> screen.pitSpinner.getCount() == 3 && screen.sectionSpinner.getCount() == 3
                && screen.sectionList.getVisibility() == View.VISIBLE && screen.sectionList.getAdapter().getItemCount() == 2);
        String pid = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("pid_user", "");
        assertEquals(pid, last("FPT/getdatasection").getRequestUrl().queryParameter("user"));
        assertEquals("- Pilih Pit -", screen.pitSpinner.getItemAtPosition(0));
        assertEquals("- Pilih Section -", screen.sectionSpinner.getItemAtPosition(0));
        View first = row(screen.sectionList, 0);
        assertEquals("Pit Barat", text(first, R.id.txt_field));
        assertEquals("Section 1", text(first, R.id.txt_value));

        screen.pitSpinner.setSelection(1);
        screen.sectionSpinner.setSelection(2);
        screen.saveButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Pit Pit Barat masuk Section 2"));
        JsonObject sent = JsonParser.parseString(last("FPT/insertsection").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Pit Barat", sent.get("pit").getAsString());
        assertEquals("Section 2", sent.get("section").getAsString());
        JsonElement stored = get("FPT/getdatasection?user=" + pid).getAsJsonArray().get(0);
        assertEquals("Pit Barat", stored.getAsJsonObject().get("pit").getAsString());
        assertEquals("Section 2", stored.getAsJsonObject().get("section").getAsString());

        screen.onBackPressed();
        ClusterMenu menu = (ClusterMenu) next(screen);
        assertEquals(3, menu.menuAdapter.getItemCount());
        View cell = row(menu.menuList, 0);
        assertEquals("List Cluster", text(cell, R.id.tv_menu));
        assertEquals("Maping Pit Section", text(row(menu.menuList, 1), R.id.tv_menu));
        cell.findViewById(R.id.lnr_master).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(ListCluster.class.getName(), opened.getComponent().getClassName());
        assertEquals("List Cluster", opened.getStringExtra("header"));
    }

    /** FPT11: a save with the pit left at its placeholder is refused by the phone's check, and nothing is sent. */
    @Test
    public void pitPlaceholderIsRefused() throws Exception {
        MapingPitSection screen = (MapingPitSection) open("FPT11");
        waitFor(() -> screen.pitSpinner.getCount() == 3 && screen.sectionSpinner.getCount() == 3);
        screen.sectionSpinner.setSelection(1);
        screen.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Please Select Pit !"));
        assertTrue(backend.received("FPT/insertsection").isEmpty());
    }

    /**
     * FPT12: the daily WO's units (a unit's plan on a tap) and its document; approved with a remark, the approval reaches
     * the backend and Ok closes the screen.
     */
    @Test
    public void dailyWoApproved() throws Exception {
        FormApprovalWo screen = (FormApprovalWo) open("FPT12");
        waitFor(() -> screen.fleetList.getVisibility() == View.VISIBLE && screen.fleetList.getAdapter().getItemCount() == 2);
        assertEquals("WOD-8201", last("FPT/gettwodailydetailbywo").getRequestUrl().queryParameter("wonumber"));
        assertEquals("WOD-8201", screen.woNumberText.getText().toString());
        assertEquals("Pit Barat", screen.pitText.getText().toString());
        assertEquals("EX2500-01", text(row(screen.fleetList, 0), R.id.txt_field));
        row(screen.fleetList, 1).performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "PC2000-07"));
        String plan = ApprovalWoClickListener.detail(((ApprovalWoAdapter) screen.fleetList.getAdapter()).items.get(1));
        assertTrue(plan.contains("Material : Coal"));
        assertTrue(shows(ShadowDialog.getLatestDialog(), plan));

        screen.viewDetailButton.performClick();
        idle();
        androidx.appcompat.app.AlertDialog documents = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        documents.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.calnovik.general.WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("urls").startsWith(app.net.insecure.ApiUrls.docsViewerUrl));
        assertTrue(web.getStringExtra("urls").endsWith("UploadFPT/WOD-8201.pdf"));

        screen.remarkEditText.setText("Plan sesuai");
        screen.approveButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Berhasil Mengapprove WO!"));
        JsonObject sent = JsonParser.parseString(last("FPT/approvewodaily").getBody().readUtf8()).getAsJsonObject();
        assertEquals("WOD-8201", sent.get("wo_number").getAsString());
        assertTrue(sent.get("approvestatus").getAsBoolean());
        assertEquals("Plan sesuai", sent.get("approveremark").getAsString());
        assertEquals("Pit Barat", sent.get("lokasi").getAsString());
        assertTrue(get("FPT/gettwodailydetailbywo?wonumber=WOD-8201").getAsJsonArray().get(0).getAsJsonObject().get("approvestatus").getAsBoolean());
        button(ShadowDialog.getLatestDialog(), "Ok").performClick();
        assertTrue(screen.isFinishing());
    }

    /** FPT12: an approval whose call fails (a token the backend does not know) is sent again by "Try Again" as an approval, with the shown date. */
    @Test
    public void dailyWoApprovalTriedAgain() throws Exception {
        FormApprovalWo screen = (FormApprovalWo) open("FPT12");
        waitFor(() -> screen.fleetList.getVisibility() == View.VISIBLE);
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);
        prefs.edit().putString("token", "unknown").commit();
        screen.remarkEditText.setText("Plan sesuai");
        screen.approveButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> button(ShadowDialog.getLatestDialog(), "Try Again") != null);
        prefs.edit().putString("token", token).commit();
        button(ShadowDialog.getLatestDialog(), "Try Again").performClick();
        waitFor(() -> backend.received("FPT/approvewodaily").size() == 2);
        JsonObject sent = JsonParser.parseString(last("FPT/approvewodaily").getBody().readUtf8()).getAsJsonObject();
        assertTrue(sent.get("approvestatus").getAsBoolean());
        assertEquals("2026-12-14", sent.get("tanggal").getAsString());
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Berhasil Mengapprove WO!"));
        assertTrue(get("FPT/gettwodailydetailbywo?wonumber=WOD-8201").getAsJsonArray().get(0).getAsJsonObject().get("approvestatus").getAsBoolean());
    }

    /**
     * FPT13: an approval needs a remark (nothing sent); a reject goes without one (the screen says it was rejected); a
     * second decision on the same WO is refused by the backend.
     */
    @Test
    public void dailyWoRemarkRuleAndDecidedOnce() throws Exception {
        FormApprovalWo screen = (FormApprovalWo) open("FPT13");
        waitFor(() -> screen.fleetList.getVisibility() == View.VISIBLE && screen.fleetList.getAdapter().getItemCount() == 1);
        screen.approveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Isi Keterangan!"));
        assertTrue(backend.received("FPT/approvewodaily").isEmpty());

        screen.rejectButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Berhasil Mereject WO!"));
        assertFalse(JsonParser.parseString(last("FPT/approvewodaily").getBody().readUtf8()).getAsJsonObject().get("approvestatus").getAsBoolean());

        FormApprovalWo again = (FormApprovalWo) open("FPT13");
        waitFor(() -> again.fleetList.getVisibility() == View.VISIBLE);
        again.rejectButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "WO WOD-8202 sudah di-reject oleh 10001"));
        assertEquals(2, backend.received("FPT/approvewodaily").size());
    }

    /** FPT07: the caller's pending jobs, newest first, each showing whether it is open, planned or done; the search keeps one. */
    @Test
    public void groupLeadersPendingJobs() throws Exception {
        FormListPKHGL screen = (FormListPKHGL) open("FPT07");
        // onCreate and onResume each ask for the list, and each answer puts in a new adapter: the search waits until
        // both are asked and the adapter has stayed the same for two seconds, so a late answer cannot undo it
        waitFor(() -> backend.received("FPT/getjobpendingbygl").size() == 2
                && screen.recyclerView.getVisibility() == View.VISIBLE && screen.adapter.getItemCount() == 3);
        Object[] shown = {screen.adapter};
        int[] polls = {0};
        waitFor(() -> {
            polls[0] = screen.adapter == shown[0] ? polls[0] + 1 : 0;
            shown[0] = screen.adapter;
            return polls[0] >= 40;
        });
        View open = row(screen.recyclerView, 0);
        assertEquals("HD785-103", text(open, R.id.txt_fleet));
        assertEquals(View.VISIBLE, open.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.lnr_status2).getVisibility());
        View planned = row(screen.recyclerView, 1);
        assertEquals(View.VISIBLE, planned.findViewById(R.id.v_indicatorkuning).getVisibility());
        assertEquals("10001", text(planned, R.id.txt_approved));
        View done = row(screen.recyclerView, 2);
        assertEquals(View.VISIBLE, done.findViewById(R.id.lnr_status).getVisibility());

        screen.searchEditText.setText("102");
        waitFor(() -> screen.adapter.getItemCount() == 1);
        assertEquals("HD785-102", text(row(screen.recyclerView, 0), R.id.txt_fleet));
    }

    /**
     * FPT19: the GL plans today's open job of HD785-103 (Night): the form asks for the unit's job of that date and shift and
     * takes its pid, cluster, pit and section from the answer; the plan is stored and FPT07 then shows the job planned.
     */
    @Test
    public void groupLeaderPlansAnOpenJob() throws Exception {
        InputJobPending form = (InputJobPending) open("FPT19");
        waitFor(() -> form.findViewById(R.id.rlt_master).getVisibility() == View.VISIBLE);
        RecordedRequest load = last("FPT/GetJobpendingGLByFTS");
        assertEquals("HD785-103", load.getRequestUrl().queryParameter("fleet"));
        assertEquals("Night", load.getRequestUrl().queryParameter("shift"));
        assertEquals("PJ-3", form.pid);
        assertEquals("Section 1", form.section.getText().toString());
        assertEquals("Cluster A", form.cluster.getText().toString());
        assertEquals("Pit Barat", form.pit.getText().toString());
        assertEquals("p10001", form.glLabel.getText().toString());
        assertEquals(View.GONE, form.afterProgressLayout.getVisibility());

        form.planInput.setText("Perbaikan rambu KM 3");
        form.saveButton.performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Berhasil menginput PKH!"));
        JsonObject sent = JsonParser.parseString(last("FPT/submitjobpendinggl").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PJ-3", sent.get("pid").getAsString());
        assertEquals("Perbaikan rambu KM 3", sent.get("plan_activity").getAsString());
        assertEquals("d", sent.get("gl").getAsString());
        button(ShadowDialog.getLatestDialog(), "Ok").performClick();
        assertTrue(form.isFinishing());

        FormListPKHGL list = (FormListPKHGL) open("FPT07");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 3);
        View planned = row(list.recyclerView, 0);
        assertEquals("HD785-103", text(planned, R.id.txt_fleet));
        assertEquals(View.VISIBLE, planned.findViewById(R.id.v_indicatorkuning).getVisibility());
    }

    /**
     * FPT20: yesterday's planned job of HD785-102 (PKH mode): the plan is read-only, the remark and the photo proof are
     * required on the phone; a photo picked through the attachment chooser is uploaded (UploadFPT) and its server name
     * goes with the remark; the job is then closed, and a second close is refused by the backend.
     */
    @Test
    public void groupLeaderClosesAPlannedJobWithPhotoProof() throws Exception {
        InputJobPending form = (InputJobPending) open("FPT20");
        waitFor(() -> form.findViewById(R.id.rlt_master).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.afterProgressLayout.getVisibility());
        assertFalse(form.planInput.isEnabled());
        assertEquals("Perbaikan jalan hauling", form.planInput.getText().toString());
        assertEquals("Section 2", form.section.getText().toString());

        form.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Isi Kolom Keterangan!"));
        form.remarkInput.setText("Jalan sudah diperbaiki");
        form.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Upload Bukti Foto!"));

        java.io.File folder = android.os.Environment.getExternalStorageDirectory();
        folder.mkdirs();
        java.nio.file.Files.write(new java.io.File(folder, "bukti-jalan.jpg").toPath(), new byte[]{1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        form.attachmentButton.performClick();
        idle();
        android.app.AlertDialog chooser = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence[] entries = shadowOf(chooser).getItems();
        int picked = java.util.Arrays.asList(entries).indexOf("bukti-jalan.jpg");
        assertTrue(picked >= 0);
        shadowOf(chooser).clickOnItem(picked);
        waitFor(() -> form.fileNameInput.getText().toString().endsWith("bukti-jalan.jpg"));
        assertTrue(last("UploadFile/UploadFPT").getBody().readUtf8().contains("filename=\"bukti-jalan.jpg\""));

        form.saveButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Berhasil menginput PKH!"));
        JsonObject sent = JsonParser.parseString(last("FPT/submitjobpendinggl").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PJ-2", sent.get("pid").getAsString());
        assertEquals("Jalan sudah diperbaiki", sent.get("remark").getAsString());
        assertEquals(form.fileNameInput.getText().toString(), sent.get("link").getAsString());

        JsonObject again = new JsonObject();
        again.addProperty("pid", "PJ-2");
        again.addProperty("remark", "lagi");
        again.addProperty("link", "x.jpg");
        JsonObject refused = post("FPT/submitjobpendinggl", again);
        assertFalse(refused.get("status").getAsBoolean());
        assertEquals("Job pending PJ-2 sudah diselesaikan", refused.get("remarks").getAsString());
    }

    /** An open job's plan left empty is refused by the backend and its remark shown; another GL's job is refused too. */
    @Test
    public void emptyPlanAndAnotherGroupLeadersJobRefused() throws Exception {
        InputJobPending form = (InputJobPending) open("FPT19");
        waitFor(() -> form.findViewById(R.id.rlt_master).getVisibility() == View.VISIBLE);
        form.saveButton.performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Isi Rencana Kerja!"));
        assertFalse(form.isFinishing());

        JsonObject other = new JsonObject();
        other.addProperty("pid", "PJ-9");
        other.addProperty("plan_activity", "Rencana");
        JsonObject refused = post("FPT/submitjobpendinggl", other);
        assertFalse(refused.get("status").getAsBoolean());
        assertEquals("Job pending PJ-9 bukan milik GL 10001", refused.get("remarks").getAsString());
    }

    /** FPT08: the created PKH of the caller's district (from the session's district), newest first; the search keeps one. */
    @Test
    public void createdPkhOfTheDistrict() throws Exception {
        FormListPKH screen = (FormListPKH) open("FPT08");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.adapter != null && screen.adapter.getItemCount() == 2);
        RecordedRequest sent = last("FPT/getpkhbydistrictstatus");
        assertEquals("JIEP", sent.getRequestUrl().queryParameter("district"));
        assertEquals("Created", sent.getRequestUrl().queryParameter("status"));
        View first = row(screen.recyclerView, 0);
        assertEquals("GD825-01", text(first, R.id.txt_fleet));
        assertEquals("WO : WO-7003", text(first, R.id.txt_wo));
        assertEquals("S1 (10001) : Grading jalan hauling KM 2", text(first, R.id.txt_instruksi));

        screen.searchField.setText("timur");
        waitFor(() -> screen.adapter.getItemCount() == 1 && screen.recyclerView.getChildCount() == 1);
        assertEquals("GD825-02", text(row(screen.recyclerView, 0), R.id.txt_fleet));
    }

    /**
     * FPT08: a row opens its PKH's create form with the unit, WO and location; the shifts' GLs and instructions and the
     * hazard code and control are sent, "Berhasil Membuat PKH!"'s Ok closes the form and the list shows them.
     */
    @Test
    public void pkhCreatedFromItsRow() throws Exception {
        FormListPKH list = (FormListPKH) open("FPT08");
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 2);
        row(list.recyclerView, 0).performClick();
        FormCreatePKH form = (FormCreatePKH) next(list);
        assertEquals("GD825-01", form.fleetText.getText().toString());
        assertEquals("WO : WO-7003", form.woText.getText().toString());
        assertEquals("Pit Barat", form.lokasiText.getText().toString());
        form.s1GlEdit.setText("10001");
        form.s1InstruksiEdit.setText("Grading KM 3");
        form.s2GlEdit.setText("10022");
        form.s2InstruksiEdit.setText("Drainase KM 3");
        form.kodeBahayaEdit.setText("B2");
        form.kontrolBahayaEdit.setText("Rambu jalan");
        form.saveButton.performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Berhasil Membuat PKH!"));
        JsonObject sent = JsonParser.parseString(last("FPT/updatepkh").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PKH-3", sent.get("pid").getAsString());
        assertEquals("Rambu jalan", sent.get("kontrol_bahaya").getAsString());
        button(ShadowDialog.getLatestDialog(), "Ok").performClick();
        assertTrue(form.isFinishing());

        FormListPKH again = (FormListPKH) open("FPT08");
        waitFor(() -> again.adapter != null && again.adapter.getItemCount() == 2);
        assertEquals("S1 (10001) : Grading KM 3\nS2 (10022) : Drainase KM 3", text(row(again.recyclerView, 0), R.id.txt_instruksi));
    }

    /** FPT08: the first shift's instruction is required on the phone; a GL of another district is refused by the backend. */
    @Test
    public void pkhNeedsTheFirstShiftAndAGlOfTheDistrict() throws Exception {
        FormListPKH list = (FormListPKH) open("FPT08");
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 2);
        row(list.recyclerView, 1).performClick();
        FormCreatePKH form = (FormCreatePKH) next(list);
        form.s1GlEdit.setText("10001");
        form.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Please enter Instruksi Shift 1 !"));
        assertTrue(backend.received("FPT/updatepkh").isEmpty());
        form.s1GlEdit.setText("10030");
        form.s1InstruksiEdit.setText("Perbaikan drainase");
        form.saveButton.performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "GL shift 1 bukan GL JIEP"));
        assertFalse(form.isFinishing());
    }

    /**
     * FPT21: the new cluster's form offers the district's pits, GLs (name - nrp) and units; the cluster is sent behind a
     * confirmation, the form closes and List Cluster (FPT09) shows it.
     */
    @Test
    public void clusterAddedFromItsForm() throws Exception {
        FormTambahCluster form = (FormTambahCluster) open("FPT21");
        waitFor(() -> form.pitSpinner.getCount() == 2 && form.dozerSpinner.getCount() == 2 && form.graderSpinner.getCount() == 2
                && form.otherSpinner.getCount() == 1 && form.glFrontAdapter != null && form.glDisposalAdapter != null && form.glRoadAdapter != null);
        assertEquals("Andi Saputra - 10001", form.glFrontAdapter.getItem(0));
        assertEquals(2, form.glRoadAdapter.getCount());
        form.pitSpinner.setSelection(1);
        form.clusterEdit.setText("Cluster C");
        form.glFrontEdit.setText("Joko Prasetyo - 10022");
        form.glDisposalEdit.setText("Dewi Anggraini - 10003");
        form.glRoadEdit.setText("Budi Santoso - 10021");
        form.graderSpinner.setSelection(1);
        form.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Are you sure want to add this cluster ?"));
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Cluster Cluster C tersimpan"));
        button(ShadowDialog.getLatestDialog(), "Ok").performClick();
        assertTrue(form.isFinishing());
        JsonObject sent = JsonParser.parseString(last("FPT/insert").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Pit Timur", sent.get("pit").getAsString());
        assertEquals("10022", sent.get("glfront").getAsString());
        assertEquals("GD825-02", sent.get("grader").getAsString());

        ListCluster list = (ListCluster) open("FPT09");
        waitFor(() -> list.clusterList.getVisibility() == View.VISIBLE && list.clusterList.getAdapter().getItemCount() == 3);
        assertEquals("Cluster : Cluster C - Pit Timur", text(row(list.clusterList, 2), R.id.txt_field));
    }

    /** FPT21: a cluster without a name is not sent; a name the district has is refused with the backend's remark. */
    @Test
    public void clusterNeedsANewName() throws Exception {
        FormTambahCluster form = (FormTambahCluster) open("FPT21");
        waitFor(() -> form.pitSpinner.getCount() == 2 && form.glFrontAdapter != null && form.glRoadAdapter != null);
        form.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Please enter Cluster !"));
        form.clusterEdit.setText("Cluster A");
        form.glFrontEdit.setText("10001");
        form.glDisposalEdit.setText("10003");
        form.glRoadEdit.setText("10021");
        form.saveButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Cluster Cluster A sudah ada"));
        assertEquals(1, backend.received("FPT/insert").size());
        assertEquals(2, get("FPT/getdata?dozer=USR-10001").getAsJsonArray().size());
    }

    /**
     * FPT09: the clusters of the caller's district (the list sends the user's pid under "dozer"); a cluster opens its
     * mapping form with its pit, cluster and GLs, whose spinners offer the fleets, disposals, change-shift points and
     * the dozers, graders and PC support units; "Tambah" adds the picked ones to a group (the hidden separators are
     * empty, so the names run together). The save tints its progress with Color.parseColor(""), so it stops before
     * its call: nothing reaches FPT/update.
     */
    @Test
    public void clusterOpensItsMappingForm() throws Exception {
        ListCluster screen = (ListCluster) open("FPT09");
        waitFor(() -> screen.clusterList.getVisibility() == View.VISIBLE && screen.clusterList.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals("USR-10001", last("FPT/getdata").getRequestUrl().queryParameter("dozer"));
        View first = row(screen.clusterList, 0);
        assertEquals("Cluster : Cluster A - Pit Barat", text(first, R.id.txt_field));
        assertEquals("GL : 10001 - 10003", text(first, R.id.txt_value));
        assertEquals("Cluster : Cluster B - Pit Timur", text(row(screen.clusterList, 1), R.id.txt_field));

        first.performClick();
        assertEquals("Pit Barat", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        MapingClusterFleet form = (MapingClusterFleet) next(screen);
        waitFor(() -> form.fleetSpinner.getCount() == 2 && form.disposalSpinner.getCount() == 2 && form.changeshiftSpinner.getCount() == 2
                && form.dozerSpinner.getCount() == 2 && form.graderSpinner.getCount() == 2 && form.otherSpinner.getCount() == 1);
        assertEquals("Pit Barat", form.pitText.getText().toString());
        assertEquals("CL-01", form.clusterText.getText().toString());
        assertEquals("10001", form.glFrontText.getText().toString());
        assertEquals("10003", form.glDisposalText.getText().toString());
        assertEquals("10021", form.glRoadText.getText().toString());
        assertEquals("USR-10001", last("FPT/getdataunitbydozer").getRequestUrl().queryParameter("user"));
        assertEquals("PC300-11", form.otherSpinner.getSelectedItem());

        form.fleetSpinner.setSelection(1);
        form.addButton1.performClick();
        assertEquals("PC2000-07Disposal BaratCS Pit Barat", form.fleetText.getText().toString());
        form.addButton2.performClick();
        form.dozerSpinner.setSelection(1);
        form.addButton2.performClick();
        form.addButton2.performClick();
        assertEquals("D375-01D375-02", form.dozerText.getText().toString());
        form.clearButton2.performClick();
        assertEquals("", form.dozerText.getText().toString());
        form.addButton2.performClick();
        form.addButton3.performClick();
        form.addButton4.performClick();
        assertEquals("GD825-01", form.graderText.getText().toString());
        assertEquals("PC300-11", form.otherText.getText().toString());

        form.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Are you sure want to send this order ?"));
        Button yes = button(ShadowDialog.getLatestDialog(), "Yes");
        try {
            yes.performClick();
            throw new AssertionError("the save went through");
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            // Color.parseColor("") in submitCluster reads the colour's first character
        }
        idle();
        assertTrue(backend.received("FPT/update").isEmpty());
    }

    /** FPT09: the mapping form is not sent while a group is empty: the first empty one is named, nothing is sent. */
    @Test
    public void clusterMappingNeedsEachGroup() throws Exception {
        ListCluster screen = (ListCluster) open("FPT09");
        waitFor(() -> screen.clusterList.getVisibility() == View.VISIBLE && screen.clusterList.getAdapter().getItemCount() == 2);
        row(screen.clusterList, 1).performClick();
        MapingClusterFleet form = (MapingClusterFleet) next(screen);
        waitFor(() -> form.dozerSpinner.getCount() == 2 && form.fleetSpinner.getCount() == 2 && form.disposalSpinner.getCount() == 2
                && form.changeshiftSpinner.getCount() == 2);
        assertEquals("Pit Timur", form.pitText.getText().toString());
        form.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Please enter Fleet !"));
        form.addButton1.performClick();
        form.saveButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Please enter Dozer !"));
        assertTrue(backend.received("FPT/update").isEmpty());
    }

    /** FPT/update stores a known cluster's units and refuses an unknown cluster; the list shows what was stored. */
    @Test
    public void clusterUpdateRule() throws Exception {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("clusterid", "CL-77");
        unknown.addProperty("dozer", "D375-01");
        unknown.addProperty("grader", "GD825-01");
        unknown.addProperty("pcsupport", "PC300-11");
        assertFalse(post("FPT/update", unknown).get("status").getAsBoolean());
        JsonObject known = unknown.deepCopy();
        known.addProperty("clusterid", "CL-02");
        assertTrue(post("FPT/update", known).get("status").getAsBoolean());
        JsonObject stored = get("FPT/getdata?dozer=USR-10001").getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("CL-02", stored.get("clusterid").getAsString());
        assertEquals("D375-01", stored.get("dozer").getAsString());
        assertEquals("10001", stored.get("updateby").getAsString());
    }

    /**
     * FPT10: today's roads (not the fronts) with their share of readings over grade, coloured by it, and the day's
     * total; FRONT shows the fronts; the search keeps a road. A road opens its segments of the day (FPTGradeDaily),
     * a segment its hourly readings (FPTGradeDetail, all shifts first).
     */
    @Test
    public void roadGradesDownToASegmentsHours() throws Exception {
        FPTGrade screen = (FPTGrade) open("FPT10");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.listAdapter.getItemCount() == 2
                && screen.totalLayout.getVisibility() == View.VISIBLE);
        assertEquals(today(), last("FPT/ReadListGrade").getRequestUrl().queryParameter("tanggal"));
        RecordedRequest total = last("FPT/ReadPresentaseOGTotal");
        assertEquals("ROAD NAME", total.getRequestUrl().queryParameter("kategori"));
        assertEquals("50%", screen.totalOvgText.getText().toString());
        assertEquals("overgrade = 1 jalan over grade / total jalan 2", screen.percentageText.getText().toString());
        View km2 = row(screen.recyclerView, 0);
        assertEquals("HAUL ROAD KM 2", text(km2, R.id.txt_namajalan));
        assertEquals("50%", text(km2, R.id.txt_grade));
        assertEquals("8.1", text(km2, R.id.txt_avggrade));
        assertEquals("550", text(km2, R.id.txt_linelength));
        assertEquals(View.VISIBLE, km2.findViewById(R.id.v_indicatormerah).getVisibility());
        View km5 = row(screen.recyclerView, 1);
        assertEquals("33%", text(km5, R.id.txt_grade));
        assertEquals(View.VISIBLE, km5.findViewById(R.id.v_indicatorkuning).getVisibility());

        screen.searchEdit.setText("km 5");
        waitFor(() -> screen.listAdapter.getItemCount() == 1);
        assertEquals("HAUL ROAD KM 5", text(row(screen.recyclerView, 0), R.id.txt_namajalan));
        screen.searchEdit.setText("");
        waitFor(() -> screen.listAdapter.getItemCount() == 2);

        row(screen.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        FPTGradeDaily daily = (FPTGradeDaily) next(screen);
        waitFor(() -> daily.recyclerView.getVisibility() == View.VISIBLE && daily.adapter.getItemCount() == 2);
        assertEquals("HAUL ROAD KM 2", daily.locationSpinner.getSelectedItem());
        RecordedRequest sent = last("FPT/ReadListGradeDaily");
        assertEquals("HAUL ROAD KM 2", sent.getRequestUrl().queryParameter("namajalan"));
        assertEquals(today(), sent.getRequestUrl().queryParameter("tanggal"));
        View segment = row(daily.recyclerView, 0);
        assertEquals("KM2-A", text(segment, R.id.txt_namajalan));
        assertEquals("WO-8101", text(segment, R.id.txt_grade));
        assertEquals("NAMA GL : Budi Santoso", text(segment, R.id.txt_gl));
        assertEquals(View.VISIBLE, segment.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.VISIBLE, row(daily.recyclerView, 1).findViewById(R.id.v_indicatorhijau).getVisibility());

        segment.findViewById(R.id.rv_master).performClick();
        FPTGradeDetail detail = (FPTGradeDetail) next(daily);
        waitFor(() -> detail.recyclerView.getVisibility() == View.VISIBLE && detail.adapter.getItemCount() == 3);
        assertEquals("KM2-A", detail.locationSpinner.getSelectedItem());
        assertEquals("All", detail.shiftSpinner.getSelectedItem());
        assertEquals(3, detail.shiftSpinner.getCount());
        assertEquals("KM2-A", last("FPT/ReadListGradeDetail").getRequestUrl().queryParameter("segmentjalan"));
        View hour = row(detail.recyclerView, 2);
        assertEquals("20:00", text(hour, R.id.txt_time));
        assertEquals("10.0", text(hour, R.id.txt_grade));
        assertEquals(View.VISIBLE, hour.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.VISIBLE, row(detail.recyclerView, 1).findViewById(R.id.v_indicatorhijau).getVisibility());
    }

    /** FPT10: FRONT lists the fronts with their own total; a day without readings shows the no-data panel. */
    @Test
    public void frontGradesAndAnEmptyDay() throws Exception {
        FPTGrade screen = (FPTGrade) open("FPT10");
        waitFor(() -> screen.listAdapter != null && screen.listAdapter.getItemCount() == 2 && screen.totalLayout.getVisibility() == View.VISIBLE);
        screen.locationSpinner.setSelection(1);
        waitFor(() -> "FRONT".equals(last("FPT/ReadPresentaseOGTotal").getRequestUrl().queryParameter("kategori"))
                && screen.listAdapter.getItemCount() == 1 && screen.totalLayout.getVisibility() == View.VISIBLE);
        assertEquals("FRONT PIT BARAT", text(row(screen.recyclerView, 0), R.id.txt_namajalan));
        assertEquals("0%", screen.totalOvgText.getText().toString());

        screen.findViewById(R.id.pickTgl).performClick();
        idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -3);
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime()),
                last("FPT/ReadListGrade").getRequestUrl().queryParameter("tanggal"));
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day.getTime()), screen.dateText.getText().toString());
    }

    /** FPT10: a refused grade list (ended session) and one that cannot reach the server show the failed-connection panel. */
    @Test
    public void gradesThatCannotBeHadShowTheFailurePanel() throws Exception {
        JsonObject menuEntry = entry("FPT10");
        backend.endSessions();
        FPTGrade screen = (FPTGrade) launch(menuEntry);
        waitFor(() -> !backend.received("FPT/ReadListGrade").isEmpty() && screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());

        backend.shutdown();
        screen.findViewById(R.id.btn_try_again).performClick();
        assertEquals(View.VISIBLE, screen.progressLayout.getVisibility());
        waitFor(() -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertFalse(screen.swipeRefreshLayout.isRefreshing());
    }

    /** The calls need a live session: after it ends the lists show the failed-connection panel instead of rows. */
    @Test
    public void endedSessionShowsTheFailurePanel() throws Exception {
        JsonObject menuEntry = entry("FPT03");
        backend.endSessions();
        FormExconSelisihPdtyNull screen = (FormExconSelisihPdtyNull) launch(menuEntry);
        waitFor(() -> screen.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
    }

    /** Resetting an NRP without a registered device is refused (status false) and changes nothing. */
    @Test
    public void resetOfAnUnregisteredNrpIsRefused() throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/FPT/DeleteDeviceIdAzure?nrp=99999")
                .header("Authorization", token).post(RequestBody.create(MediaType.parse("application/json"), "")).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        assertFalse(reply.get("status").getAsBoolean());
        assertEquals(3, get("FPT/GetDeviceIdAzure?param=").getAsJsonArray().size());
    }

    private static boolean shows(Dialog dialog, String message) {
        return shows(dialog.getWindow().getDecorView(), message);
    }

    private static boolean shows(View view, String message) {
        if (view instanceof TextView && message.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), message)) return true;
            }
        }
        return false;
    }

    private static Button button(Dialog dialog, String label) {
        return find(dialog.getWindow().getDecorView(), label);
    }

    private static Button shownButton(View view, String label) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE && label.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button b = shownButton(group.getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }

    private static Button find(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button b = find(group.getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** FPT14: today's half hours of the loaders, newest first, each met or not against its plan; the filter opens the P2H form. */
    @Test
    public void productivityOfTheHalfHours() throws Exception {
        Productivity30Menit screen = (Productivity30Menit) open("FPT14");
        waitFor(() -> screen.productivityAdapter != null && screen.recyclerView.getVisibility() == View.VISIBLE
                && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(3, screen.productivityAdapter.getItemCount());
        View first = row(screen.recyclerView, 0);
        assertEquals("EX2500-01", text(first, R.id.txt_act_loaderid));
        assertEquals("07:30 - 08:00", text(first, R.id.txt_produksidetiljam));
        assertEquals("430.0", text(first, R.id.txt_volume));
        assertEquals("860.0", text(first, R.id.txt_pdty));
        assertEquals("Tidak Tercapai", text(first, R.id.txt_keterangan));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatormerah).getVisibility());
        View met = row(screen.recyclerView, 1);
        assertEquals("07:00 - 07:30", text(met, R.id.txt_produksidetiljam));
        assertEquals("Tercapai", text(met, R.id.txt_keterangan));
        assertEquals(View.GONE, met.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals("PC2000-07", text(row(screen.recyclerView, 2), R.id.txt_act_loaderid));
        assertEquals(token, last("FPT/GetListPdty30Menit").getHeader("Authorization"));

        screen.filterButton.performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(TimesP2H.class.getName(), sent.getComponent().getClassName());
    }

    /** FPT15: the half hours of the unit the entry hands over, and no other loader's. */
    @Test
    public void productivityOfOneUnit() throws Exception {
        Productivity30MenitNew screen = (Productivity30MenitNew) open("FPT15");
        waitFor(() -> screen.productivityAdapter != null && screen.recyclerView.getVisibility() == View.VISIBLE
                && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals("EX2500-01", last("FPT/GetListPdty30MenitByUnit").getRequestUrl().queryParameter("unit"));
        assertEquals(2, screen.productivityAdapter.getItemCount());
        assertEquals("EX2500-01", text(row(screen.recyclerView, 1), R.id.txt_act_loaderid));
        assertEquals("1080.0", text(row(screen.recyclerView, 1), R.id.txt_pdty));
    }

    /** A refused call on one unit's screen shows only that unit's P2H drafts kept on the phone, not another unit's. */
    @Test
    public void refusedUnitProductivityShowsOnlyItsDrafts() throws Exception {
        for (String unit : new String[]{"EX2500-01", "PC2000-07"}) {
            tbl_times_p2h draft = new tbl_times_p2h();
            draft.setUnit(unit);
            draft.setShift("Day");
            draft.setStatus("awal");
            draft.save();
        }
        JsonObject entry = entry("FPT15");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "unknown").commit();
        Productivity30MenitNew screen = (Productivity30MenitNew) launch(entry);
        waitFor(() -> screen.listAdapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("unknown", last("FPT/GetListPdty30MenitByUnit").getHeader("Authorization"));
        assertEquals(1, screen.listAdapter.getItemCount());
        assertEquals("EX2500-01", screen.records.get(0).getUnit());
    }

    /** A refused call (a token the backend does not know) shows the P2H drafts kept on the phone instead. */
    @Test
    public void refusedProductivityShowsThePhonesP2hDrafts() throws Exception {
        tbl_times_p2h draft = new tbl_times_p2h();
        draft.setUnit("EX2500-01");
        draft.setShift("Day");
        draft.setStatus("awal");
        draft.save();
        JsonObject entry = entry("FPT14");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "unknown").commit();
        Productivity30Menit screen = (Productivity30Menit) launch(entry);
        waitFor(() -> screen.listAdapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("unknown", last("FPT/GetListPdty30Menit").getHeader("Authorization"));
        assertEquals(null, screen.productivityAdapter);
        assertEquals(1, screen.listAdapter.getItemCount());
        assertEquals("33.33%", text(row(screen.recyclerView, 0), R.id.txt_status));
    }

    /** FPT16: each loader's latest half hour with the last update; the search keeps a loader, whose row opens its half hours. */
    @Test
    public void unitsLatestProductivityAndAUnitsHalfHours() throws Exception {
        FormListUnitProdty screen = (FormListUnitProdty) open("FPT16");
        String lastUpdate = "Last Update : " + new SimpleDateFormat("dd-MMM-yyyy").format(new Date()) + " 07:30";
        waitFor(() -> screen.adapter != null && lastUpdate.equals(screen.statisticsText.getText().toString()));
        assertEquals(2, screen.adapter.getItemCount());
        View first = row(screen.recyclerView, 0);
        assertEquals("EX2500-01", text(first, R.id.txt_pit));
        assertEquals("Last Prodty : 860.0", text(first, R.id.txt_pit2));
        assertEquals("Tidak Tercapai", text(first, R.id.txt_pit3));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatormerah).getVisibility());
        View second = row(screen.recyclerView, 1);
        assertEquals("PC2000-07", text(second, R.id.txt_pit));
        assertEquals("Tercapai", text(second, R.id.txt_pit3));
        assertEquals(View.GONE, second.findViewById(R.id.v_indicatormerah).getVisibility());

        screen.searchEditText.setText("pc2000");
        waitFor(() -> screen.adapter.visibleList.size() == 1);
        row(screen.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TigaPuluhMenitTab tab = (TigaPuluhMenitTab) next(screen);
        assertEquals("Form Input Kalibrasi", tab.header);
        waitFor(() -> tab.productivityFragment.productivityAdapter != null
                && tab.productivityFragment.recycler.getVisibility() == View.VISIBLE
                && tab.productivityFragment.progressLayout.getVisibility() == View.GONE);
        assertEquals("PC2000-07", last("FPT/GetListPdty30MenitByUnit").getRequestUrl().queryParameter("unit"));
        assertEquals(1, tab.productivityFragment.productivityAdapter.getItemCount());
        View half = row(tab.productivityFragment.recycler, 0);
        assertEquals("PC2000-07", text(half, R.id.txt_act_loaderid));
        assertEquals("07:00 - 07:30", text(half, R.id.txt_produksidetiljam));
        assertEquals("Tercapai", text(half, R.id.txt_keterangan));
    }

    /** A refused unit list (a token the backend does not know) shows "no data" and no last update. */
    @Test
    public void refusedUnitListShowsNoData() throws Exception {
        JsonObject entry = entry("FPT16");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "unknown").commit();
        FormListUnitProdty screen = (FormListUnitProdty) launch(entry);
        waitFor(() -> backend.received("FPT/GetListUnitProdty").size() == 2 && screen.noDataLayout.getVisibility() == View.VISIBLE
                && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(null, screen.adapter);
        assertTrue(backend.received("FPT/GetLastUpdate").isEmpty());
    }

    /**
     * FPT17: the OPA users of ResetUserOPA (FTW/GetUserOPA, all for the empty field), the search narrowing them, and a
     * row's "Ya" resetting the user (FTW/DeleteUserOPA): the list is read again without him.
     */
    @Test
    public void opaUserReset() throws Exception {
        ResetUserOPA screen = (ResetUserOPA) open("FPT17");
        waitFor(() -> screen.resetAdapter != null && screen.resetAdapter.getItemCount() == 3
                && screen.resetLayout.getVisibility() == View.VISIBLE);
        assertEquals("", last("FTW/GetUserOPA").getRequestUrl().queryParameter("param"));
        assertEquals(View.VISIBLE, screen.buttonLayout.getVisibility());
        assertEquals(View.GONE, screen.dataLayout.getVisibility());
        assertEquals("10041", text(row(screen.resetList, 0), R.id.txt_fleet));

        screen.userField.setText("1004");
        screen.searchButton.performClick();
        waitFor(() -> backend.received("FTW/GetUserOPA").size() == 2 && screen.resetAdapter != null
                && screen.resetAdapter.getItemCount() == 3);
        assertEquals("1004", last("FTW/GetUserOPA").getRequestUrl().queryParameter("param"));

        row(screen.resetList, 1).findViewById(R.id.lnr).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog, "Apakah anda yakin akan mereset user ini ?"));
        button(dialog, "Ya").performClick();
        assertEquals(View.GONE, screen.buttonLayout.getVisibility());
        waitFor(() -> backend.received("FTW/GetUserOPA").size() == 3 && screen.resetAdapter != null
                && screen.resetAdapter.getItemCount() == 2);
        assertEquals("10042", last("FTW/DeleteUserOPA").getRequestUrl().queryParameter("nrp"));
        assertEquals("1004", last("FTW/GetUserOPA").getRequestUrl().queryParameter("param"));
        assertEquals("Berhasil Reset User OPA", ShadowToast.getTextOfLatestToast());
        assertEquals("10043", text(row(screen.resetList, 1), R.id.txt_fleet));
        // the reset user is gone for the backend too; a second reset of him is refused there
        assertFalse(post("FTW/DeleteUserOPA?nrp=10042", new JsonObject()).get("status").getAsBoolean());
    }

    /**
     * FPT18 (BandrexPredatorMenu), its setting button: the predator's loaders in the fleet spinner
     * (FPT/GetListUnitProdtyPredator) and the fronts already set; "Yes" sets the picked loader's front substandard with
     * the remark (FPT/InputSubstandard) and the list shows it.
     */
    @Test
    public void frontSubstandardSet() throws Exception {
        PredatorSettingFleetSubstandard screen = predatorScreen(R.id.rlt_setting_fleet);
        waitFor(() -> screen.egiSpinner.getCount() == 2 && screen.fleetAdapter != null && screen.fleetAdapter.getItemCount() == 1);
        assertEquals("EX2500-01", screen.egiSpinner.getItemAtPosition(0));
        assertEquals("Unit : PC2000-07", text(row(screen.recyclerView, 0), R.id.txt_fleet));

        screen.egiSpinner.setSelection(0);
        screen.remarksField.setText("Front becek");
        screen.updateButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Front EX2500-01 diset substandard")
                && screen.fleetAdapter.getItemCount() == 2);
        RecordedRequest sent = last("FPT/InputSubstandard");
        assertEquals("EX2500-01", sent.getRequestUrl().queryParameter("unit"));
        assertEquals("Front becek", sent.getRequestUrl().queryParameter("deskripsi"));
        View added = row(screen.recyclerView, 1);
        assertEquals("Unit : EX2500-01", text(added, R.id.txt_fleet));
        assertEquals("10031 - Dedi Kurniawan", text(added, R.id.txt_operator));
        assertEquals("Front becek", text(added, R.id.txt_deskripsi));
        assertEquals("", screen.remarksField.getText().toString());
    }

    /** The phone sends an empty remark as it is; the backend refuses it and the list stays as it was. */
    @Test
    public void frontSubstandardWithoutRemarkRefused() throws Exception {
        PredatorSettingFleetSubstandard screen = predatorScreen(R.id.rlt_setting_fleet);
        waitFor(() -> screen.egiSpinner.getCount() == 2 && screen.fleetAdapter != null);
        screen.updateButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Keterangan wajib diisi"));
        assertEquals(1, backend.received("FPT/GetListFrontSubstandard").size());
    }

    /**
     * FPT18, its list button: the fronts set substandard (FPT/GetListFrontSubstandard); a row's "Yes" deletes it
     * (FPT/HapusPredator with its pid) and the success dialog's button (labelled "", as the code has it) reads the list
     * again, now empty.
     */
    @Test
    public void frontSubstandardDeleted() throws Exception {
        FormListSelisihSubstandard screen = predatorScreen(R.id.rlt_list_fleet_substandard);
        waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() == 1 && screen.recyclerView.getVisibility() == View.VISIBLE);
        View first = row(screen.recyclerView, 0);
        assertEquals("Unit : PC2000-07", text(first, R.id.txt_fleet));
        assertEquals("10032 - Eko Prasetyo", text(first, R.id.txt_operator));

        first.findViewById(R.id.rv_master).performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Apakah anda yakin ingin menghapus data ini?"));
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Data delay berhasil dihapus!"));
        assertEquals("FSS-1", last("FPT/HapusPredator").getRequestUrl().queryParameter("pid"));
        // the dialog's unused negative button is hidden and unlabelled too; the shown one is its positive button
        shownButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "").performClick();
        waitFor(() -> backend.received("FPT/GetListFrontSubstandard").size() == 2 && screen.noDataLayout.getVisibility() == View.VISIBLE);
        // deleted on the backend: a second delete of the same pid is refused
        assertFalse(post("FPT/HapusPredator?pid=FSS-1", new JsonObject()).get("status").getAsBoolean());
    }

    /** FPT18's menu screen and the screen its given button starts. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T predatorScreen(int button) throws Exception {
        BandrexPredatorMenu menu = (BandrexPredatorMenu) open("FPT18");
        menu.findViewById(button).performClick();
        return (T) next(menu);
    }

    /** A search that no OPA user matches shows the no-data panel and neither list. */
    @Test
    public void opaUserSearchWithoutMatch() throws Exception {
        ResetUserOPA screen = (ResetUserOPA) open("FPT17");
        waitFor(() -> screen.resetAdapter != null && screen.resetAdapter.getItemCount() == 3);
        screen.userField.setText("Tidak Ada");
        screen.searchButton.performClick();
        waitFor(() -> backend.received("FTW/GetUserOPA").size() == 2 && screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.resetLayout.getVisibility());
        assertEquals(View.GONE, screen.buttonLayout.getVisibility());
    }

    /**
     * The OPA users' hand-over rows (AssignOpaAdapter, ResetUserOPA's "Ganti Change Agent" panel) open FormAssignOPA
     * for the tapped worker; the form refuses empty fields on the phone, its popup lists the district's OPA users
     * (FTW/GetUserOPAWearable) to pick the change agent, and the submit hands the worker's OPA to that agent from today
     * for 60 days (FTW/AssignWearableOPA); Ok on the success dialog closes the form.
     */
    @Test
    public void opaAssignedToAChangeAgent() throws Exception {
        FormAssignOPA form = assignForm(0);
        assertEquals("10041 - Hendra Gunawan", form.nrpAsalEdit.getText().toString());
        form.submitButton.performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Pastikan semua kolom diisi!"));

        pickAgent(form, "1004", 1);
        assertEquals("10042 - Rina Kusuma", form.kodeEdit.getText().toString());
        assertFalse(form.glPopup.isShowing());
        assertEquals("0", form.popupOpenFlag);

        form.submitButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "OPA 10041 di-assign ke Rina Kusuma"));
        RecordedRequest sent = last("FTW/AssignWearableOPA");
        assertEquals("10041", sent.getRequestUrl().queryParameter("nrp"));
        assertEquals("10042", sent.getRequestUrl().queryParameter("nrpassigned"));
        assertEquals(today(), sent.getRequestUrl().queryParameter("start"));
        Calendar stop = Calendar.getInstance();
        stop.add(Calendar.DAY_OF_YEAR, 60);
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(stop.getTime()), sent.getRequestUrl().queryParameter("stop"));
        button(ShadowDialog.getLatestDialog(), "Ok").performClick();
        assertTrue(form.isFinishing());
    }

    /** The worker picked as his own change agent is refused by the backend; the form stays open with the refusal. */
    @Test
    public void opaAssignedToTheWorkerHimselfIsRefused() throws Exception {
        FormAssignOPA form = assignForm(1);
        pickAgent(form, "Rina", 0);
        assertEquals("10042 - Rina Kusuma", form.kodeEdit.getText().toString());
        form.submitButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "Change agent tidak boleh NRP asal"));
        assertFalse(form.isFinishing());
    }

    /** FPT17's hand-over panel; the given row's tap opens FormAssignOPA, which loads the agents. */
    private FormAssignOPA assignForm(int position) throws Exception {
        ResetUserOPA screen = (ResetUserOPA) open("FPT17");
        waitFor(() -> screen.assignAdapter != null && screen.assignAdapter.getItemCount() == 3);
        screen.assignModeButton.performClick();
        assertEquals(View.VISIBLE, screen.dataLayout.getVisibility());
        assertEquals(View.GONE, screen.resetLayout.getVisibility());
        row(screen.assignList, position).findViewById(R.id.lnr).performClick();
        FormAssignOPA form = (FormAssignOPA) next(screen);
        waitFor(() -> form.glList != null && form.glList.size() == 2);
        return form;
    }

    /** Opens the agent popup, searches it and taps the given row of what the search keeps. */
    private static void pickAgent(FormAssignOPA form, String search, int position) throws Exception {
        form.kodePickerLayout.performClick();
        idle();
        assertTrue(form.glPopup.isShowing());
        assertEquals("1", form.popupOpenFlag);
        View popup = form.glPopup.getContentView();
        popup.findViewById(R.id.search).performClick();
        ((android.widget.EditText) popup.findViewById(R.id.searchText)).setText(search);
        RecyclerView agents = popup.findViewById(R.id.rv_gl);
        waitFor(() -> agents.getAdapter().getItemCount() == (search.equals("Rina") ? 1 : 2));
        row(agents, position).findViewById(R.id.rlt_master).performClick();
        idle();
    }

    private static Activity next(Activity from) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        return start(sent);
    }

    private static Activity start(Intent intent) {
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
                .putString("expired_date", reply.get("expired_date").getAsString())
                .putString("district", backend.account(user).get("district").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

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

    /** Opens the entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity launch(JsonObject entry) throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent sent = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        assertEquals(entry.get("appl_name").getAsString(), sent.getStringExtra("header"));
        return start(sent);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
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
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError | RuntimeException notYet) {
                // a call not made or an answer not drawn yet
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    private JsonObject post(String route, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** FPT21: a save the server answers with an error status (a token it does not know) shows the error and keeps the form. */
    @Test
    public void clusterSaveWithAnErrorStatusKeepsTheForm() throws Exception {
        FormTambahCluster form = (FormTambahCluster) open("FPT21");
        waitFor(() -> form.pitSpinner.getCount() == 2 && form.glFrontAdapter != null && form.glRoadAdapter != null);
        form.clusterEdit.setText("Cluster C");
        form.glFrontEdit.setText("10001");
        form.glDisposalEdit.setText("10003");
        form.glRoadEdit.setText("10021");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "unknown").commit();
        form.saveButton.performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Yes").performClick();
        waitFor(() -> !backend.received("FPT/insert").isEmpty() && shows(ShadowDialog.getLatestDialog(),
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"));
        assertFalse(form.isFinishing());
        assertEquals("Cluster C", form.clusterEdit.getText().toString());
    }

    /** FPT19: a plan the server answers with an error status shows the error; the form stays open. */
    @Test
    public void jobPlanWithAnErrorStatusShowsTheError() throws Exception {
        InputJobPending form = (InputJobPending) open("FPT19");
        waitFor(() -> form.findViewById(R.id.rlt_master).getVisibility() == View.VISIBLE);
        form.planInput.setText("Perbaikan rambu KM 3");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "unknown").commit();
        form.saveButton.performClick();
        waitFor(() -> !backend.received("FPT/submitjobpendinggl").isEmpty() && shows(ShadowDialog.getLatestDialog(),
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"));
        assertFalse(form.isFinishing());
    }

    /** FPT17: a reset the server answers with an error status is reported as failed, not as done. */
    @Test
    public void opaResetWithAnErrorStatusIsReportedAsFailed() throws Exception {
        ResetUserOPA screen = (ResetUserOPA) open("FPT17");
        waitFor(() -> screen.resetAdapter != null && screen.resetAdapter.getItemCount() == 3);
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "unknown").commit();
        row(screen.resetList, 1).findViewById(R.id.lnr).performClick();
        idle();
        button(ShadowDialog.getLatestDialog(), "Ya").performClick();
        waitFor(() -> !backend.received("FTW/DeleteUserOPA").isEmpty() && backend.received("FTW/GetUserOPA").size() == 2);
        assertEquals("Gagal Reset User OPA", ShadowToast.getTextOfLatestToast());
    }
}
