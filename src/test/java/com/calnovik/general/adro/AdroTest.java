package com.calnovik.general.adro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.blast.activity.BlastBoom;
import com.calnovik.general.adro.elvavik.activity.BDSarana;
import com.calnovik.general.adro.elvavik.activity.CancelZaldaNo;
import com.calnovik.general.adro.blast.activity.JalvafenAksesoris;
import com.calnovik.general.adro.blast.activity.JalvafenChargingSheet;
import com.calnovik.general.adro.blast.activity.JalvafenReport;
import com.calnovik.general.adro.blast.activity.JalvafenUnitBlasting;
import com.calnovik.general.adro.blast.activity.JalvafenValidasiBlasting;
import com.calnovik.general.adro.blast.activity.JalvafenValidasiLokasi;
import com.calnovik.general.adro.elvavik.activity.ElvavikHome;
import com.calnovik.general.adro.elvavik.activity.ElvavikTravelToday;
import com.calnovik.general.adro.elvavik.activity.ElvavikValidasiP2H;
import com.calnovik.general.adro.elvavik.activity.FeedbackRequest;
import com.calnovik.general.adro.elvavik.activity.FeedbackUserSarana;
import com.calnovik.general.adro.elvavik.activity.ListNoDriver;
import com.calnovik.general.adro.elvavik.activity.ListMaintenanceSarana;
import com.calnovik.general.adro.elvavik.activity.ListRosterDriver;
import com.calnovik.general.adro.elvavik.activity.NoDriver;
import com.calnovik.general.adro.elvavik.activity.PlanMaintenanceSarana;
import com.calnovik.general.adro.elvavik.activity.ReportMaintenanceSaranaVendor;
import com.calnovik.general.adro.elvavik.activity.ReportTakeupBd;
import com.calnovik.general.adro.elvavik.activity.ReportTakeupNoDriver;
import com.calnovik.general.adro.elvavik.activity.ReportTakeupRequest;
import com.calnovik.general.adro.elvavik.activity.RequestSarana;
import com.calnovik.general.adro.elvavik.activity.RosterDriver;
import com.calnovik.general.adro.elvavik.activity.TakeUpNoDriver;
import com.calnovik.general.adro.elvavik.activity.TakeUpRequest;
import com.calnovik.general.adro.elvavik.activity.TakeupMaintenanceSarana;
import com.calnovik.general.adro.elvavik.activity.ZaldaNo;
import com.calnovik.general.adro.pandora.activity.BukuObat;
import com.calnovik.general.adro.pandora.activity.CreateDeklarasiBukuObat;
import com.calnovik.general.adro.pandora.activity.KonfirmPenggantiOff;
import com.calnovik.general.adro.pandora.activity.PandoraATRHRGA;
import com.calnovik.general.adro.pandora.activity.PandoraCareHistoryTanya;
import com.calnovik.general.adro.pandora.activity.PandoraCheckNrp;
import com.calnovik.general.adro.pandora.activity.PandoraCreateCuman;
import com.calnovik.general.adro.pandora.activity.PandoraCustomerCare;
import com.calnovik.general.adro.pandora.activity.PandoraJkn;
import com.calnovik.general.adro.pandora.activity.PandoraPersonalia;
import com.calnovik.general.adro.pandora.activity.PandoraQRCode;
import com.calnovik.general.adro.pandora.activity.PandoraRekapBayar;
import com.calnovik.general.adro.pandora.activity.PandoraSSReward;
import com.calnovik.general.adro.pandora.activity.PandoraTanyaCare;
import com.calnovik.general.adro.pandora.activity.StatusBukuObat;
import com.calnovik.general.adro.velvadex.activity.SMessCICODeviation;
import com.calnovik.general.adro.velvadex.activity.SMessCathering;
import com.calnovik.general.adro.velvadex.activity.SMessCheckInMakan;
import com.calnovik.general.adro.velvadex.activity.SMessHistoryMakan;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_jalvafen_access;
import com.calnovik.onepama.table.general.tbl_m_jalvafen_item_aksesoris;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.orm.SugarRecord;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.centerpoint.ui.CenterPointActivity;
import app.calteren.roster.CalteRenFragment;
import app.calteren.roster.PermitDriverFragment;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The general.adro module as the home menu opens its screens, with the stand-in backend running. Transport vendor
 * (ServiceElvavik): the outstanding no-driver reports of the caller's district (ADR01), their take-up by a
 * driver, the take-up report (ADR04), the breakdown, request and maintenance reports (ADR05-ADR07), the units
 * without a finger check-in (ADR10), the trip feedback (ADR11), a GL's P2H check of a unit (ADR14), the sarana request (ADR15), the fuel request (ADR16)
 * the mess check-out deviations (ADR17), the mess catering's menu, canteen check-in and history (ADR23), the transport home's
 * trip feedback and request take-up (ADR24) and the drivers' rosters (ADR20) and the sarana maintenance plans (ADR21). HR
 * (ServicePandora): the personalia (ADR02), the SS rewards (ADR03), the customer care question and its history
 * (ADR08, ADR09), the help desk's NRP check (ADR12), the QR card (ADR13), the leave request (ADR18), the payment recap (ADR25), the drug book
 * (ADR26) and the replacement days off (ADR30); the transport's travel today (ADR29). JIEP holds two outstanding no-driver reports (LV-214 today, LV-118 yesterday) and one taken up.
 */
@RunWith(RobolectricTestRunner.class)
public class AdroTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** ADR01: the district's outstanding reports; a tap opens the take-up, a driver is picked and the report closes. */
    @Test
    public void outstandingNoDriverIsTakenUpByADriver() throws Exception {
        signIn("p10001", "Pama#2024");
        ListNoDriver list = (ListNoDriver) open("ADR01");
        loaded(list);
        assertEquals("List No Driver", list.getSupportActionBar().getTitle());
        assertEquals(2, list.itemList.getAdapter().getItemCount());
        View first = row(list.itemList, 0);
        assertTrue(text(first, R.id.tanggal), text(first, R.id.tanggal).endsWith(" / 10003 - Dewi Anggraini, PROD"));
        assertEquals("LV-214 - CV Sarana Jaya", text(first, R.id.estimasi));
        assertEquals("No Driver", text(first, R.id.tujuan));
        assertEquals("Pos 3 Pit Utara", text(first, R.id.keperluan));
        assertEquals(token, last("ServiceElvavik/GetOutstandingNoDriver").getHeader("Authorization"));

        first.findViewById(R.id.rl_takeup).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TakeUpNoDriver.class.getName(), next.getComponent().getClassName());
        TakeUpNoDriver takeUp = Robolectric.buildActivity(TakeUpNoDriver.class, next).setup().get();
        waitFor(() -> takeUp.lnrMaster.getVisibility() == View.VISIBLE);
        assertEquals("Take Up No Driver", takeUp.getSupportActionBar().getTitle());
        assertEquals("JIEP", takeUp.tvDistrict.getText().toString());
        assertEquals("10001", takeUp.tvNrp.getText().toString());
        assertEquals("LV-214", takeUp.tvNoLambung.getText().toString());
        assertEquals("10003/Dewi Anggraini, PROD", takeUp.tvPelapor.getText().toString());

        // the driver field looks drivers up as the user types; picking one fills the phone
        takeUp.atDriver.requestFocus();
        takeUp.atDriver.setText("rudi");
        waitFor(() -> takeUp.driverNames.size() == 1);
        assertEquals("rudi", last("ServiceElvavik/GetDriver").getRequestUrl().queryParameter("nama"));
        ListView suggestions = new ListView(takeUp);
        suggestions.setAdapter(takeUp.driverAdapter);
        takeUp.atDriver.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        assertEquals("70011/Rudi Hartanto", takeUp.atDriver.getText().toString());
        assertEquals("081234500011", takeUp.edtTelpon.getText().toString());
        takeUp.edtRemark.setText("Dijemput di pos 3");

        takeUp.btnSubmit.performClick();
        click(dialog(), "Yes");
        waitFor(() -> !backend.received("ServiceElvavik/InsertTakeupNoDriver").isEmpty() && texts(dialog()).contains("berhasil"));
        JsonObject sent = JsonParser.parseString(last("ServiceElvavik/InsertTakeupNoDriver").getBody().readUtf8()).getAsJsonObject();
        assertEquals("ND-001", sent.get("pid_no_driver").getAsString());
        assertEquals("70011/Rudi Hartanto", sent.get("driver").getAsString());
        assertEquals("081234500011", sent.get("no_telp").getAsString());
        assertEquals("JIEP", sent.get("district").getAsString());
        click(dialog(), "Ok");
        assertTrue(takeUp.isFinishing());

        // back on the list, which fetches again on resume: only yesterday's report is left
        JsonArray left = get("ServiceElvavik/GetOutstandingNoDriver").getAsJsonArray();
        assertEquals(1, left.size());
        assertEquals("LV-118", left.get(0).getAsJsonObject().get("no_lambung").getAsString());
    }

    /** A driver left empty is asked for without a call; a report taken up meanwhile gets the backend's refusal. */
    @Test
    public void takeUpNeedsADriverAndAnOpenReport() throws Exception {
        signIn("p10003", "Shops#77");
        ListNoDriver list = (ListNoDriver) open("ADR01");
        loaded(list);
        row(list.itemList, 1).findViewById(R.id.rl_takeup).performClick();
        TakeUpNoDriver takeUp = Robolectric.buildActivity(TakeUpNoDriver.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> takeUp.lnrMaster.getVisibility() == View.VISIBLE);
        assertEquals("LV-118", takeUp.tvNoLambung.getText().toString());

        takeUp.edtRemark.setText("Segera");
        takeUp.btnSubmit.performClick();
        assertTrue(texts(dialog()).contains("Please enter no Lambung"));
        click(dialog(), "Ok");

        // another vendor takes the report up first
        JsonObject other = new JsonObject();
        other.addProperty("pid_no_driver", "ND-002");
        other.addProperty("driver", "70021/Rahmat Hidayat");
        post("ServiceElvavik/InsertTakeupNoDriver", other);

        takeUp.atDriver.setText("70012/Slamet Riyadi");
        takeUp.btnSubmit.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("sudah di-takeup oleh 70021/Rahmat Hidayat"));
        assertFalse(takeUp.isFinishing());
        assertEquals(2, backend.received("ServiceElvavik/InsertTakeupNoDriver").size());
    }

    /**
     * ADR04: the take-up report of the district for a period picked with the date pickers, newest first; a row
     * opens its detail; a transport GL (GLTrans) also filters by vendor and can view all.
     */
    @Test
    public void noDriverReportFiltersByPeriodAndVendor() throws Exception {
        signIn("p10001", "Pama#2024");
        ReportTakeupNoDriver report = (ReportTakeupNoDriver) open("ADR04");
        assertEquals(View.GONE, report.filterLayout.getVisibility());
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -2);
        pickDate(report.startDateLayout, start);
        pickDate(report.endDateLayout, Calendar.getInstance());
        report.filterButton.performClick();
        waitFor(() -> report.masterLayout.getVisibility() == View.VISIBLE);
        RecordedRequest call = last("ServiceElvavik/GetReportTakeupNoDriver");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(start.getTime()), call.getRequestUrl().queryParameter("start"));
        assertEquals(2, report.reportList.getAdapter().getItemCount());
        View today = row(report.reportList, 0);
        assertEquals("LV-214 - CV Sarana Jaya", text(today, R.id.estimasi));
        assertEquals("Waiting", text(today, R.id.tujuan));
        assertEquals("LV-118 - PT Bus Trans", text(row(report.reportList, 1), R.id.estimasi));

        // a GL of the transport: vendor and department from the reports, the taken-up one shows its driver
        signIn("p10003", "Shops#77");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putBoolean("GLTrans", true).commit();
        ReportTakeupNoDriver gl = (ReportTakeupNoDriver) open("ADR04");
        assertEquals(View.VISIBLE, gl.filterLayout.getVisibility());
        waitFor(() -> gl.vendorSpinner.getAdapter() != null && gl.deptSpinner.getAdapter() != null);
        assertEquals(2, gl.vendorSpinner.getAdapter().getCount());
        gl.vendorSpinner.setSelection(0);
        gl.deptSpinner.setSelection(0);
        assertEquals("CV Sarana Jaya", gl.vendorSpinner.getSelectedItem());
        assertEquals("PROD", gl.deptSpinner.getSelectedItem());
        gl.filterButton.performClick();
        waitFor(() -> gl.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, gl.reportList.getAdapter().getItemCount());
        View taken = row(gl.reportList, 1);
        assertEquals("LV-207 - CV Sarana Jaya", text(taken, R.id.estimasi));
        assertEquals("Complete", text(taken, R.id.tujuan));
        taken.findViewById(R.id.rl_takeup).performClick();
        assertTrue(texts(dialog()), texts(dialog()).contains("70011/Rudi Hartanto|"));
        click(dialog(), "Ok");
        assertEquals(null, dialog());

        gl.viewAllButton.performClick();
        waitFor(() -> gl.masterLayout.getVisibility() == View.VISIBLE && gl.reportList.getAdapter().getItemCount() == 3);
        assertEquals("", last("ServiceElvavik/GetReportTakeupNoDriver").getRequestUrl().queryParameter("vendor"));
    }

    /**
     * ADR05: the breakdown report (departments from the SAP module's tbl_sap_pic_dep, the user's own chosen): all of
     * the district, the replaced one RFU with its driver in the detail; a GL filters by vendor and department.
     */
    @Test
    public void breakdownReportFiltersByVendorAndDepartment() throws Exception {
        signIn("p10001", "Pama#2024");
        for (String code : new String[]{"PROD", "PLANT"}) {
            tbl_sap_pic_dep dept = new tbl_sap_pic_dep();
            dept.setDEPT_CODE(code);
            dept.setDSTRCT_CODE("JIEP");
            dept.save();
        }
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("sap_dept_code", "PLANT");
        ReportTakeupBd report = (ReportTakeupBd) open("ADR05");
        assertEquals("PLANT", report.deptSpinner.getSelectedItem());
        waitFor(() -> report.vendorSpinner.getAdapter() != null);
        report.filterButton.performClick();
        waitFor(() -> report.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, report.recyclerView.getAdapter().getItemCount());
        View replaced = row(report.recyclerView, 0);
        assertEquals("LV-221 - CV Sarana Jaya", text(replaced, R.id.estimasi));
        assertEquals("RFU", text(replaced, R.id.tujuan));
        assertEquals("Breakdown", text(row(report.recyclerView, 1), R.id.tujuan));
        replaced.findViewById(R.id.rl_takeup).performClick();
        assertTrue(texts(dialog()), texts(dialog()).contains("LV-102|") && texts(dialog()).contains("70012/Slamet Riyadi|"));
        click(dialog(), "Ok");

        signIn("p10003", "Shops#77");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putBoolean("GLTrans", true).commit();
        ReportTakeupBd gl = (ReportTakeupBd) open("ADR05");
        assertEquals(View.VISIBLE, gl.filterLayout.getVisibility());
        waitFor(() -> gl.vendorSpinner.getAdapter() != null);
        gl.vendorSpinner.setSelection(1);
        gl.filterButton.performClick();
        waitFor(() -> gl.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, gl.recyclerView.getAdapter().getItemCount());
        assertEquals("LV-119 - PT Bus Trans", text(row(gl.recyclerView, 0), R.id.estimasi));
        RecordedRequest call = last("ServiceElvavik/GetReportTakeupBd");
        assertEquals("PT Bus Trans", call.getRequestUrl().queryParameter("vendor"));
        assertEquals("PLANT", call.getRequestUrl().queryParameter("dept"));
    }

    /** ADR06: the district's sarana requests of a period with their status; a taken-up one shows the unit sent. */
    @Test
    public void requestReportShowsThePeriod() throws Exception {
        signIn("p10003", "Shops#77");
        ReportTakeupRequest report = (ReportTakeupRequest) open("ADR06");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -3);
        pickDate(report.startDateLayout, start);
        pickDate(report.endDateLayout, Calendar.getInstance());
        report.filterButton.performClick();
        waitFor(() -> report.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, report.reportList.getAdapter().getItemCount());
        View today = row(report.reportList, 0);
        assertEquals("Estimasi: 08:00 - 10:00 / 3 Orang", text(today, R.id.estimasi));
        assertEquals("Approved", text(today, R.id.tujuan));
        assertEquals("Inspeksi jalan hauling", text(today, R.id.keperluan));
        row(report.reportList, 1).findViewById(R.id.rl_takeup).performClick();
        assertTrue(texts(dialog()), texts(dialog()).contains("LV-101|") && texts(dialog()).contains("70011/Rudi Hartanto|"));
        click(dialog(), "Ok");

        // an expired session: the failed layout with its retry
        backend.endSessions();
        report.retryButton.performClick();
        waitFor(() -> report.failedConnectLayout.getVisibility() == View.VISIBLE);
    }

    /** ADR07: the district's maintenance plans, today's dates preset, then a week; a finished plan's detail shows its remark. */
    @Test
    public void maintenanceReportListsThePlans() throws Exception {
        signIn("p10001", "Pama#2024");
        ReportMaintenanceSaranaVendor report = (ReportMaintenanceSaranaVendor) open("ADR07");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
        assertEquals(today, report.startDateEdit.getText().toString());
        report.filterButton.performClick();
        waitFor(() -> report.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, report.recyclerView.getAdapter().getItemCount());
        View plan = row(report.recyclerView, 0);
        assertEquals(today + " / LV-101", text(plan, R.id.tanggal));
        assertEquals("MAINTENANCE", text(plan, R.id.status));

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -7);
        pickDate(report.startDatePicker, start);
        report.filterButton.performClick();
        waitFor(() -> report.masterLayout.getVisibility() == View.VISIBLE && report.recyclerView.getAdapter().getItemCount() == 2);
        View done = row(report.recyclerView, 1);
        assertEquals("RFU", text(done, R.id.status));
        done.findViewById(R.id.rl_takeup).performClick();
        assertTrue(texts(dialog()), texts(dialog()).contains("Ganti oli dan filter|"));
        click(dialog(), "Ok");
    }

    /**
     * ADR21: the district's plans not yet RFU, filtered by unit; a plan revised (an unknown unit refused) and taken up
     * to RFU (the finish asked for once the switch is on), after which the list is empty.
     */
    @Test
    public void maintenancePlanIsRevisedAndTakenUp() throws Exception {
        signIn("p10001", "Pama#2024");
        ListMaintenanceSarana list = (ListMaintenanceSarana) open("ADR21");
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE && backend.received("ServiceElvavik/GetOutstandingMaintenance").size() == 2);
        idle();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
        assertEquals(1, list.itemList.getAdapter().getItemCount());
        View plan = row(list.itemList, 0);
        assertEquals(today + " / LV-101", text(plan, R.id.tanggal_plan));
        assertEquals("MAINTENANCE", text(plan, R.id.status));
        assertEquals(today + " 08:30", text(plan, R.id.takeup));
        list.lambungInput.setText("LV-9");
        list.filterButton.performClick();
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("LV-9", last("ServiceElvavik/GetOutstandingMaintenance").getRequestUrl().queryParameter("nolambung"));

        plan.findViewById(R.id.btn_revisi).performClick();
        PlanMaintenanceSarana revise = Robolectric.buildActivity(PlanMaintenanceSarana.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("LV-101", revise.pintuInput.getText().toString());
        assertEquals(today, revise.tanggalInput.getText().toString());
        revise.pintuInput.setText("LV-999");
        revise.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> texts(dialog()).contains("No lambung LV-999 tidak terdaftar di JIEP"));
        dialog().dismiss();
        revise.pintuInput.setText("LV-102");
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 3);
        pickDate(revise.findViewById(R.id.datePick), later);
        revise.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> texts(dialog()).contains("Plan maintenance LV-102 berhasil direvisi"));
        assertEquals("MT-001", JsonParser.parseString(last("ServiceElvavik/UpdatePlanMaintenance").getBody().readUtf8()).getAsJsonObject().get("pid").getAsString());
        click(dialog(), "Ok");
        assertTrue(revise.isFinishing());

        list.lambungInput.setText("");
        list.GetData();
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE);
        View moved = row(list.itemList, 0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(later.getTime()) + " / LV-102", text(moved, R.id.tanggal_plan));
        moved.findViewById(R.id.btn_takeup).performClick();
        TakeupMaintenanceSarana takeUp = Robolectric.buildActivity(TakeupMaintenanceSarana.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Take Up Maintenance", takeUp.getSupportActionBar().getTitle());
        assertEquals(today, takeUp.startDate.getText().toString());
        assertFalse(takeUp.startDate.isEnabled());
        takeUp.swSection.setChecked(true);
        takeUp.btnSubmit.performClick();
        assertTrue(texts(dialog()).contains("Please enter Tanggal Finish"));
        dialog().dismiss();
        pickDate(takeUp.datePickfinish, Calendar.getInstance());
        pickTime(takeUp.timePickFinish, 0, 0);
        takeUp.remark.setText("Servis rem selesai");
        takeUp.btnSubmit.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Takeup maintenance LV-102 berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceElvavik/TakeupMaintenance").getBody().readUtf8()).getAsJsonObject();
        assertEquals("MT-001", sent.get("pid_plan").getAsString());
        assertEquals(today, sent.get("tanggal_finish").getAsString());
        assertEquals("Servis rem selesai", sent.get("remark").getAsString());
        click(dialog(), "Ok");
        assertTrue(takeUp.isFinishing());
        list.GetData();
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
    }

    /** ADR10: the district's units whose driver has not checked in by finger today. */
    @Test
    public void unitsWithoutFingerCheckIn() throws Exception {
        signIn("p10003", "Shops#77");
        Activity report = open("ADR10");
        RecyclerView units = report.findViewById(R.id.rvItem);
        waitFor(() -> report.findViewById(R.id.lnr_master).getVisibility() == View.VISIBLE);
        assertEquals(1, units.getAdapter().getItemCount());
        View unit = row(units, 0);
        assertEquals("LV-102 - CV Sarana Jaya", text(unit, R.id.estimasi));
        assertEquals("Slamet Riyadi", text(unit, R.id.keperluan));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date()), text(unit, R.id.tanggal));
        assertEquals("USR-10003", last("ServiceElvavik/GetNoDriverFinger").getRequestUrl().queryParameter("user"));
    }

    /** ADR11: the district's trip feedback, newest first, with the average rating and the count of each star. */
    @Test
    public void feedbackSummarisesTheRatings() throws Exception {
        signIn("p10001", "Pama#2024");
        FeedbackUserSarana feedback = (FeedbackUserSarana) open("ADR11");
        waitFor(() -> feedback.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, feedback.recyclerView.getAdapter().getItemCount());
        assertEquals(String.format(Locale.getDefault(), "%.1f", 13 / 3f), feedback.averageRatingText.getText().toString());
        assertEquals(4.3f, feedback.feedbackRatingBar.getRating(), 0.01f);
        assertEquals(3, feedback.starBar5.getMax());
        assertEquals(1, feedback.starBar5.getProgress());
        assertEquals(2, feedback.starBar4.getProgress());
        assertEquals(0, feedback.starBar1.getProgress());
        View newest = row(feedback.recyclerView, 0);
        assertEquals("LV-101 - Rudi Hartanto", text(newest, R.id.no_lambung));
        assertEquals("Tepat waktu dan ramah", text(newest, R.id.review));
    }

    /**
     * ADR12: the help desk looks an NRP up in the app accounts, the subcontractor workers and the local employees at
     * once; what a list does not know stays "-".
     */
    @Test
    public void nrpIsCheckedInThreePlaces() throws Exception {
        signIn("p10001", "Pama#2024");
        PandoraCheckNrp check = (PandoraCheckNrp) open("ADR12");
        check.nrpInput.setText("10002");
        check.checkButton.performClick();
        waitFor(() -> backend.received("ServicePandora/CheckEmpLocal").size() == 1 && "Budi Hartono".equals(check.namaLocalText.getText().toString())
                && "p10002".equals(check.usernameText.getText().toString()));
        assertEquals("USR-10002", check.pidText.getText().toString());
        assertEquals("Default", check.passwordText.getText().toString());
        assertEquals("Terkunci", check.lockedText.getText().toString());
        assertEquals("MTBU", check.distrikLocalText.getText().toString());
        assertEquals("Aktif", check.activeText.getText().toString());
        assertEquals("-", check.namaText.getText().toString());

        check.nrpInput.setText("S7001");
        check.checkButton.performClick();
        waitFor(() -> backend.received("ServicePandora/CheckEmpLocal").size() == 2 && "Joko Susilo".equals(check.namaText.getText().toString())
                && "Tidak aktif".equals(check.activeText.getText().toString()));
        assertEquals("SC-77", check.pidSubcontText.getText().toString());
        assertEquals("-", check.usernameText.getText().toString());
        assertEquals("S7001", last("ServicePandora/CheckNrp").getRequestUrl().queryParameter("sNrp"));
    }

    /** ADR13: the caller's QR card: the nrp encoded, name and nrp from the employee detail. */
    @Test
    public void qrCardShowsTheEmployee() throws Exception {
        signIn("p10003", "Shops#77");
        PandoraQRCode qr = (PandoraQRCode) open("ADR13");
        waitFor(() -> qr.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Dewi Anggraini", qr.nameText.getText().toString());
        assertEquals("10003", qr.nrpText.getText().toString());
        assertTrue(qr.qrImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals("USR-10003", last("MobileAppsServices/getEmpDetail").getRequestUrl().queryParameter("user"));
    }

    /**
     * ADR14: a GL checks a unit's P2H: the form needs the unit and a note; an unknown unit is refused by the
     * backend; a known one is kept and Ok closes the form.
     */
    @Test
    public void p2hValidationIsKeptForAKnownUnit() throws Exception {
        signIn("p10001", "Pama#2024");
        ElvavikValidasiP2H form = (ElvavikValidasiP2H) open("ADR14");
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", form.districtText.getText().toString());
        assertEquals("10001", form.nrpText.getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date()), form.dateText.getText().toString());
        form.masterLayout.setVisibility(View.GONE);                    // as after a failed load: try again loads anew
        form.failedConnectLayout.setVisibility(View.VISIBLE);
        form.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE && form.failedConnectLayout.getVisibility() == View.GONE);
        form.noLambungInput.setText("LV-999");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(texts(dialog()).contains("Please enter Catatan"));
        click(dialog(), "Ok");

        form.catatanInput.setText("Ban depan aus");
        form.driverCheckBox.setChecked(true);
        form.findViewById(R.id.btn_submit).performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("tidak terdaftar di JIEP"));
        click(dialog(), "Ok");

        form.noLambungInput.setText("lv-102");
        form.findViewById(R.id.btn_submit).performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Validasi P2H LV-102 berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceTranos/InsertValidasiP2H").getBody().readUtf8()).getAsJsonObject();
        assertTrue(sent.get("isdriver").getAsBoolean());
        assertFalse(sent.get("issarana").getAsBoolean());
        click(dialog(), "Ok");
        assertTrue(form.isFinishing());
    }

    /**
     * ADR15: a sarana request for yesterday is refused by the backend; a dedicated one for today is kept, waiting,
     * and the request report (ADR06) lists it; Ok opens an empty form again.
     */
    @Test
    public void saranaRequestIsKeptAndReported() throws Exception {
        signIn("p10003", "Shops#77");
        RequestSarana form = (RequestSarana) open("ADR15");
        waitFor(() -> form.lnrMaster.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", form.district.getText().toString());
        form.rdDedicated.setChecked(true);
        assertEquals(View.VISIBLE, form.lnrEstTo.getVisibility());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(form.rlDatePick, yesterday);
        pickTime(form.rlTimeFromPick, 8, 0);
        form.edtJumlah.setText("2");
        form.edtTitik.setText("Office JIEP");
        form.edtKeperluan.setText("Survey jalan tambang");
        form.btnSubmit.performClick();
        assertTrue(texts(dialog()).contains("Please enter Estimasi Waktu Sampai"));
        click(dialog(), "Ok");
        pickTime(form.rlTimeToPick, 10, 30);
        form.btnSubmit.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Tanggal tidak boleh sebelum hari ini"));
        click(dialog(), "Ok");

        pickDate(form.rlDatePick, Calendar.getInstance());
        form.btnSubmit.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceElvavik/InsertRequestSarana").getBody().readUtf8()).getAsJsonObject();
        assertEquals(2, sent.get("tujuan").getAsInt());
        assertEquals("10:30", sent.get("est_time_to").getAsString());
        click(dialog(), "Ok");
        assertTrue(form.isFinishing());
        assertEquals(RequestSarana.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        JsonObject reported = null;
        for (JsonElement row : get("ServiceElvavik/GetReportTakeupRequest").getAsJsonArray()) {
            if (row.getAsJsonObject().get("keperluan").getAsString().equals("Survey jalan tambang")) reported = row.getAsJsonObject();
        }
        assertEquals("Survey jalan tambang", reported.get("keperluan").getAsString());
        assertEquals("Dedicated", reported.get("tujuan").getAsString());
        assertEquals("Waiting", reported.get("status").getAsString());
    }

    /**
     * ADR16: a GL's fuel request: master card shown, quota adjustment not; a km below the unit's last is refused
     * by the backend; a valid one is kept and Ok closes the form.
     */
    @Test
    public void fuelRequestChecksTheKm() throws Exception {
        signIn("p10001", "Pama#2024");
        ZaldaNo form = (ZaldaNo) open("ADR16");
        waitFor(() -> form.masterListLayout.getVisibility() == View.VISIBLE);
        assertEquals("GL", form.aksesText.getText().toString());
        assertEquals(View.VISIBLE, form.masterLayout.getVisibility());
        assertEquals(View.GONE, form.adjustLayout.getVisibility());
        form.pengawasInput.setText("Andi Saputra");
        form.lambungInput.setText("LV-101");
        form.submitButton.performClick();
        assertTrue(texts(dialog()).contains("Please enter KM Sekarang"));
        click(dialog(), "Ok");

        form.kmInput.setText("45000");
        form.driverCheckBox.setChecked(true);
        form.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("lebih kecil dari KM terakhir 45210"));
        click(dialog(), "Ok");

        form.kmInput.setText("45300");
        form.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Request fuel berhasil disimpan"));
        String sent = last("ServiceKlik/insertFuel").getBody().readUtf8();
        assertTrue(sent, sent.contains("s_str_sarana=LV-101") && sent.contains("s_str_kmnow=45300") && sent.contains("s_str_p2hdriver=1"));
        click(dialog(), "Ok");
        assertTrue(form.isFinishing());
    }

    /**
     * ADR31: the district's open fuel requests, the newest first (one just kept by insertFuel at the top); a row's
     * Cancel, confirmed, is sent with its id and the list reloads without it; a request cancelled meanwhile is refused.
     */
    @Test
    public void openFuelRequestIsCancelled() throws Exception {
        signIn("p10001", "Pama#2024");
        Request kept = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceKlik/insertFuel").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "s_str_sarana=LV-101&s_str_kmnow=45300&s_str_pengawas=Andi")).build();
        assertTrue(new OkHttpClient().newCall(kept).execute().body().string().contains("OK"));
        CancelZaldaNo list = (CancelZaldaNo) open("ADR31");
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Cancel Request Fuel", list.getSupportActionBar().getTitle());
        assertEquals(3, list.adapter.getItemCount());
        View first = row(list.itemList, 0);
        assertEquals("4", text(first, R.id.id_transaksi));
        assertEquals("LV-101", text(first, R.id.no_lambung));
        assertEquals("90.0", text(first, R.id.km_run));
        assertEquals("40.0", text(first, R.id.jatah));
        assertEquals("Andi Saputra", text(first, R.id.requestor));

        row(list.itemList, 2).findViewById(R.id.btn_cancel).performClick();
        assertTrue(texts(dialog()).contains("Are you sure to cancel request?"));
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Delete Success"));
        assertEquals("s_str_id=1", last("ServiceKlik/delFuel").getBody().readUtf8());
        click(dialog(), "Ok");
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        assertEquals("3", text(row(list.itemList, 1), R.id.id_transaksi));

        // p10003 (same district) cancels request 3 first: the row's own cancel is refused
        signIn("p10003", "Shops#77");
        Request other = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceKlik/delFuel").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "s_str_id=3")).build();
        assertTrue(new OkHttpClient().newCall(other).execute().body().string().contains("OK"));
        row(list.itemList, 1).findViewById(R.id.btn_cancel).performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Delete Failed. Try Again Later"));
    }

    /**
     * ADR23: the mess catering's menu of today; its check-in lists the district's canteens in the picker, sends a
     * check-in only from inside the chosen canteen's area (the backend keeps one a canteen an hour, refuses an
     * inactive canteen, another district's, another nrp and a position outside), and the history lists it.
     */
    @Test
    public void messCateringChecksInAtTheChosenCanteen() throws Exception {
        signIn("p10001", "Pama#2024");
        // the session's end as the login keeps it, which the check-in screen and the picker check
        Calendar end = Calendar.getInstance();
        end.add(Calendar.HOUR, 12);
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("expired_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(end.getTime())).commit();
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        SMessCathering catering = (SMessCathering) open("ADR23");
        assertEquals("Catering Mess", catering.getSupportActionBar().getTitle());
        waitFor(() -> catering.menuList.getAdapter() != null);
        assertEquals(3, catering.menuList.getAdapter().getItemCount());
        assertEquals("Makan Siang", text(row(catering.menuList, 1), R.id.txt_waktu_makan));
        assertEquals("Nasi putih, ayam bakar, sayur asem, buah", text(row(catering.menuList, 1), R.id.txt_menu));

        catering.presensiCard.performClick();
        Intent next = shadowOf(catering).getNextStartedActivity();
        SMessCheckInMakan checkIn = Robolectric.buildActivity(SMessCheckInMakan.class, next).setup().get();
        waitFor(() -> checkIn.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("10001", checkIn.nrpView.getText().toString());
        checkIn.currentLatLng = new LatLng(-6.2005, 106.9205);
        checkIn.submitButton.performClick();                          // no canteen chosen yet
        idle();
        assertTrue(backend.received("ServiceVelvaDex/InsertCheckInKantin").isEmpty());

        checkIn.centerPointLayout.performClick();
        Intent asked = shadowOf(checkIn).getNextStartedActivityForResult().intent;
        CenterPointActivity picker = Robolectric.buildActivity(CenterPointActivity.class, asked).setup().get();
        assertEquals(2, picker.adapter.getItemCount());               // the district's active canteens
        picker.searchEdit.setText("work");
        waitFor(() -> picker.adapter.displayedItems.size() == 1);
        row(picker.recyclerView, 0).findViewById(R.id.lnr_master).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(checkIn).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals("Kantin Workshop", checkIn.centerPointView.getText().toString());

        checkIn.currentLatLng = new LatLng(-6.1976, 106.9155);         // at the mess, outside the workshop
        checkIn.submitButton.performClick();
        idle();
        assertTrue(backend.received("ServiceVelvaDex/InsertCheckInKantin").isEmpty());
        checkIn.currentLatLng = new LatLng(-6.2005, 106.9205);
        checkIn.submitButton.performClick();
        waitFor(() -> backend.received("ServiceVelvaDex/InsertCheckInKantin").size() == 1 && checkIn.masterLayout.getVisibility() == View.VISIBLE);
        JsonObject sent = JsonParser.parseString(last("ServiceVelvaDex/InsertCheckInKantin").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("-6.2005,106.9205", sent.get("checkin_location").getAsString());
        checkIn.submitButton.performClick();                          // again within the hour: refused, not kept
        waitFor(() -> backend.received("ServiceVelvaDex/InsertCheckInKantin").size() == 2);
        assertTrue(post("ServiceVelvaDex/InsertCheckInKantin", sent).getAsJsonObject().get("remarks").getAsString()
                .startsWith("Anda sudah check in di Kantin Workshop pukul "));

        JsonObject other = sent.deepCopy();
        other.addProperty("kantin", "Kantin Mess Cempaka");
        other.addProperty("checkin_location", "-6.2100,106.9300");    // about 2 km away
        assertEquals("Anda berada di luar area Kantin Mess Cempaka", post("ServiceVelvaDex/InsertCheckInKantin", other).getAsJsonObject().get("remarks").getAsString());
        other.addProperty("kantin", "Kantin Lama");
        assertFalse(post("ServiceVelvaDex/InsertCheckInKantin", other).getAsJsonObject().get("status").getAsBoolean());
        other.addProperty("kantin", "Kantin Mess Adaro");
        assertFalse(post("ServiceVelvaDex/InsertCheckInKantin", other).getAsJsonObject().get("status").getAsBoolean());
        other.addProperty("kantin", "Kantin Mess Cempaka");
        other.addProperty("checkin_location", "-6.1976,106.9156");
        other.addProperty("nrp", "10003");
        assertEquals("NRP tidak sesuai dengan akun", post("ServiceVelvaDex/InsertCheckInKantin", other).getAsJsonObject().get("remarks").getAsString());

        catering.rateMakanCard.performClick();
        SMessHistoryMakan history = Robolectric.buildActivity(SMessHistoryMakan.class, shadowOf(catering).getNextStartedActivity()).setup().get();
        waitFor(() -> history.historyList.getVisibility() == View.VISIBLE);
        assertEquals(3, history.adapter.getItemCount());
        assertEquals("Kantin Workshop", text(row(history.historyList, 0), R.id.kantin));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date()), text(row(history.historyList, 0), R.id.tanggal));
        assertEquals(4f, ((android.widget.RatingBar) row(history.historyList, 1).findViewById(R.id.rb_rate)).getRating(), 0f);
        assertEquals("0", last("ServiceVelvaDex/GetHistoryMakan").getRequestUrl().queryParameter("start"));
    }

    /**
     * ADR24: the transport home. A trip of the caller's taken up without feedback opens the feedback form in its
     * place (review and stars asked for, then kept); then the district's requests waiting to be taken up, a row's
     * take-up (its fields asked for, a unit that no driver of the district drives refused, then approved) leaving
     * none waiting.
     */
    @Test
    public void elvavikHomeAsksFeedbackThenTakesUpARequest() throws Exception {
        signIn("p10001", "Pama#2024");
        ElvavikHome home = (ElvavikHome) open("ADR24");
        waitFor(home::isFinishing);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FeedbackRequest.class.getName(), next.getComponent().getClassName());
        FeedbackRequest feedback = Robolectric.buildActivity(FeedbackRequest.class, next).setup().get();
        waitFor(() -> feedback.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("LV-101", feedback.nolambungView.getText().toString());
        assertEquals("JIEP", feedback.districtView.getText().toString());
        feedback.submitButton.performClick();
        assertTrue(texts(dialog()).contains("Please enter Ulasan"));
        click(dialog(), "Ok");
        feedback.ulasanInput.setText("Driver ramah");
        feedback.submitButton.performClick();
        assertTrue(texts(dialog()).contains("Please rate minimal 1 star"));
        click(dialog(), "Ok");
        feedback.ratingBar.setRating(4);
        feedback.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Terima kasih atas feedback Anda"));
        String sent = last("ServiceElvavik/InsertFeedbackRequestSarana").getBody().readUtf8();
        assertTrue(sent, sent.contains("pid=RQ-002") && sent.contains("bintang=4"));
        click(dialog(), "Ok");
        assertTrue(feedback.isFinishing());

        ElvavikHome again = (ElvavikHome) open("ADR24");
        waitFor(() -> again.contentLayout.getVisibility() == View.VISIBLE && again.requestList.getAdapter() != null);
        assertFalse(again.isFinishing());
        assertEquals(1, again.requestList.getAdapter().getItemCount());
        View first = row(again.requestList, 0);
        assertEquals("Pit Selatan", text(first, R.id.tujuan));
        first.findViewById(R.id.rl_takeup).performClick();
        TakeUpRequest takeUp = Robolectric.buildActivity(TakeUpRequest.class, shadowOf(again).getNextStartedActivity()).setup().get();
        waitFor(() -> takeUp.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Inspeksi jalan hauling", takeUp.purposeView.getText().toString());
        assertEquals("3 Orang", takeUp.passengerView.getText().toString());
        takeUp.submitButton.performClick();
        assertTrue(texts(dialog()).contains("Please enter Jam Support"));
        click(dialog(), "Ok");
        takeUp.jamSupportInput.setText("08:30");
        takeUp.lambungInput.setText("LV-999");
        takeUp.pickupInput.setText("Lobby office");
        takeUp.remarkInput.setText("Siap jemput");
        takeUp.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("No lambung LV-999 tidak terdaftar di JIEP"));
        click(dialog(), "Ok");
        takeUp.lambungInput.setText("LV-101");
        takeUp.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Takeup request RQ-001 disetujui"));
        JsonObject kept = JsonParser.parseString(last("ServiceElvavik/InsertTakeupRequest").getBody().readUtf8()).getAsJsonObject();
        assertEquals("RQ-001", kept.get("pid_request").getAsString());
        assertEquals(1, kept.get("isapprove").getAsInt());
        click(dialog(), "Ok");
        assertTrue(takeUp.isFinishing());
        assertEquals(0, get("ServiceElvavik/GetOutstandingTakeup").getAsJsonArray().size());
        assertTrue(get("ServiceElvavik/GetOutstandingFeedback").isJsonNull());
    }

    /**
     * ADR29: the caller's pickup of today, the sarana's position (asked again every half minute) and its riders in
     * pickup order; a marker's tap collapses the sheet. A user with no pickup today sees the no-data view.
     */
    @Test
    public void travelTodayShowsTheSaranaItsPositionAndRiders() throws Exception {
        signIn("p10001", "Pama#2024");
        ElvavikTravelToday travel = (ElvavikTravelToday) open("ADR29");
        assertEquals("Travel Today", travel.getSupportActionBar().getTitle());
        waitFor(() -> travel.contentLayout.getVisibility() == View.VISIBLE && travel.itemList.getAdapter() != null
                && travel.districtText.getText().length() > 0);
        assertEquals(View.GONE, travel.loadingLayout.getVisibility());
        assertEquals("10001", travel.nrpText.getText().toString());
        assertEquals("JIEP", travel.districtText.getText().toString());
        assertEquals("BUS-07", travel.saranaText.getText().toString());
        assertEquals("Titik jemput: Pos Gerbang Utama", travel.pickupText.getText().toString());
        assertEquals("No. kursi: 4", travel.seatText.getText().toString());
        assertEquals("-6.1985 - 106.9172", travel.locationText.getText().toString());   // the unit's latest fix
        assertEquals("BUS-07", last("ServiceKlik/GetUnitLocation").getRequestUrl().queryParameter("unit"));
        assertEquals(2, travel.itemList.getAdapter().getItemCount());                  // today's riders of BUS-07
        assertEquals("Budi Santoso", text(row(travel.itemList, 0), R.id.tv_tujuan));
        assertEquals("Mess Cempaka", text(row(travel.itemList, 0), R.id.tv_info));
        assertEquals("Andi Saputra", text(row(travel.itemList, 1), R.id.tv_tujuan));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        waitFor(() -> backend.received("ServiceKlik/GetUnitLocation").size() == 2);
        travel.finish();

        signIn("p10003", "Shops#77");                                  // rode yesterday only
        ElvavikTravelToday none = (ElvavikTravelToday) open("ADR29");
        waitFor(() -> none.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.contentLayout.getVisibility());
        assertTrue(get("ServiceElvavik/GetListKaryawanBus?sarana=BUS-09").getAsJsonArray().size() == 1);
        assertTrue(get("ServiceKlik/GetUnitLocation?unit=BUS-09").isJsonNull());
    }

    /**
     * ADR30: the caller's replacement days off waiting for an answer; a day's answer is asked for, then kept, and
     * the day leaves the list; the backend refuses a second answer and another NRP.
     */
    @Test
    public void replacementOffIsConfirmedAndLeavesTheList() throws Exception {
        signIn("p10001", "Pama#2024");
        KonfirmPenggantiOff list = (KonfirmPenggantiOff) open("ADR30");
        waitFor(() -> list.listLayout.getVisibility() == View.VISIBLE && list.itemList.getAdapter() != null);
        assertEquals(2, list.itemList.getAdapter().getItemCount());                    // the one of 60 days ago is out of the period
        Calendar inThree = Calendar.getInstance();
        inThree.add(Calendar.DATE, 3);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(inThree.getTime());
        View first = row(list.itemList, 0);
        assertEquals(day, text(first, R.id.tanggal));
        assertTrue(text(first, R.id.kode).endsWith(" OFF-P"));
        first.findViewById(R.id.rl_pengganti).performClick();
        KonfirmPenggantiOff form = Robolectric.buildActivity(KonfirmPenggantiOff.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Konfirmasi: " + day, form.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, form.formLayout.getVisibility());
        assertEquals("Pengganti off 1 Mei (hari libur bertugas)", form.descView.getText().toString());
        form.submitButton.performClick();
        assertTrue(texts(dialog()).contains("Pilih Bersedia atau Tidak Bersedia"));
        click(dialog(), "Ok");
        form.answerGroup.check(R.id.rb_bersedia);
        form.submitButton.performClick();
        waitFor(() -> texts(dialog()).contains("Pengganti off " + day + ": Bersedia"));
        JsonObject sent = JsonParser.parseString(last("ServicePandora/KonfirmPenggantiOff").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals(day, sent.get("tanggal").getAsString());
        click(dialog(), "Ok");
        assertTrue(form.isFinishing());
        assertEquals("Pengganti off " + day + " sudah dikonfirmasi", post("ServicePandora/KonfirmPenggantiOff", sent).getAsJsonObject().get("remarks").getAsString());
        sent.addProperty("nrp", "10003");
        assertEquals("NRP tidak sesuai dengan akun", post("ServicePandora/KonfirmPenggantiOff", sent).getAsJsonObject().get("remarks").getAsString());

        KonfirmPenggantiOff again = (KonfirmPenggantiOff) open("ADR30");
        waitFor(() -> again.itemList.getAdapter() != null);
        assertEquals(1, again.itemList.getAdapter().getItemCount());
    }

    /** ADR17: the mess check-out deviations of today, of the categories ticked; none ticked is refused on the phone. */
    @Test
    public void messDeviationsOfTheTickedCategories() throws Exception {
        signIn("p10003", "Shops#77");
        SMessCICODeviation deviation = (SMessCICODeviation) open("ADR17");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
        assertEquals(today, deviation.dateEdit.getText().toString());
        deviation.filterButton.performClick();
        assertTrue(texts(dialog()).contains("Please chose Operator/Mechanic/NoNom"));
        click(dialog(), "Ok");

        deviation.operatorCheck.setChecked(true);
        deviation.mechanicCheck.setChecked(true);
        deviation.filterButton.performClick();
        waitFor(() -> deviation.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("OM", last("ServiceVelvaDex/GetMessDeviasi").getRequestUrl().queryParameter("kode"));
        assertEquals(2, deviation.adapter.getItemCount());
        View first = row(deviation.itemList, 0);
        assertEquals("1. 70101 / Agus Salim", text(first, R.id.nama));
        assertEquals(today + " 21:40", text(first, R.id.jam_keluar));
        assertEquals("Mechanic", text(row(deviation.itemList, 1), R.id.jabatan).split(" - ")[1]);
    }

    /**
     * ADR22: the district's blast codes with their steps; a supervisor's row offers the open steps (the location,
     * already validated, not; the after-blast validation not before the accessories and charging) and the report,
     * which shows the blast code's state and its photos.
     */
    @Test
    public void blastCodesOpenTheirTasksAndReport() throws Exception {
        signIn("p10001", "Pama#2024");
        BlastBoom boom = (BlastBoom) open("ADR22");
        waitFor(() -> boom.blastcodeList.getAdapter() != null && SugarRecord.count(tbl_jalvafen_access.class) == 1);
        assertEquals("Ai-Blast", boom.getSupportActionBar().getTitle());
        assertEquals(3, boom.blastcodeList.getAdapter().getItemCount());
        View first = row(boom.blastcodeList, 0);
        assertEquals("BL-JIEP-0101", text(first, R.id.blastcode));
        assertEquals("Loc   : Pit 3 Blok A", text(first, R.id.lokasi));

        first.findViewById(R.id.rl_blastcode).performClick();
        idle();
        Dialog tasks = dialog();
        assertEquals(View.GONE, tasks.findViewById(R.id.menu_validasilokasi).getVisibility());
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.menu_aksesorisblasting).getVisibility());
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.menu_chargingsheet).getVisibility());
        assertEquals(View.GONE, tasks.findViewById(R.id.menu_validasiafter).getVisibility());
        tasks.findViewById(R.id.menu_report).performClick();
        Intent next = shadowOf(boom).getNextStartedActivity();
        JalvafenReport report = Robolectric.buildActivity(JalvafenReport.class, next).setup().get();
        waitFor(() -> report.itemList.getAdapter() != null);
        assertEquals("Blastcode", text(row(report.itemList, 0), R.id.txt_field));
        assertEquals("BL-JIEP-0101", text(row(report.itemList, 0), R.id.txt_value));
        assertEquals(2, report.imagePager.getAdapter().getCount());
        assertEquals("BL-JIEP-0101", last("ServiceBlast/GetBlastReport").getRequestUrl().queryParameter("sBlastcode"));
    }

    /**
     * ADR22 for a blaster: the accessories of an open blast code are added on the phone (a quantity asked for),
     * sent, and then kept and marked as sent; a blast code validated after the blast is read only.
     */
    @Test
    public void blastAccessoriesAreAddedAndSent() throws Exception {
        signIn("p10003", "Shops#77");
        BlastBoom boom = (BlastBoom) open("ADR22");
        waitFor(() -> boom.blastcodeList.getAdapter() != null && SugarRecord.count(tbl_jalvafen_access.class) == 1
                && SugarRecord.count(tbl_m_jalvafen_item_aksesoris.class) == 2);
        row(boom.blastcodeList, 1).findViewById(R.id.rl_blastcode).performClick();
        idle();
        assertEquals(View.GONE, dialog().findViewById(R.id.menu_validasilokasi).getVisibility());
        dialog().findViewById(R.id.menu_aksesorisblasting).performClick();
        JalvafenAksesoris validated = Robolectric.buildActivity(JalvafenAksesoris.class, shadowOf(boom).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, validated.lnrbutton.getVisibility());

        row(boom.blastcodeList, 0).findViewById(R.id.rl_blastcode).performClick();
        idle();
        dialog().findViewById(R.id.menu_aksesorisblasting).performClick();
        JalvafenAksesoris form = Robolectric.buildActivity(JalvafenAksesoris.class, shadowOf(boom).getNextStartedActivity()).setup().get();
        waitFor(() -> form.relax.getVisibility() == View.VISIBLE);
        form.btnAdd.performClick();
        idle();
        Dialog add = dialog();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter Jumlah", ((TextView) add.findViewById(R.id.tv_info)).getText().toString());
        ((Spinner) add.findViewById(R.id.spn_aksesoris)).setSelection(1);
        ((EditText) add.findViewById(R.id.edt_jumlah)).setText("30");
        add.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("Booster", text(row(form.recyclerView, 0), R.id.aksesoris));
        assertEquals(View.VISIBLE, row(form.recyclerView, 0).findViewById(R.id.btn_delete).getVisibility());

        form.btnSave.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("1 aksesoris tersimpan"));
        click(dialog(), "Ok");
        assertEquals(View.GONE, row(form.recyclerView, 0).findViewById(R.id.btn_delete).getVisibility());
        String sent = last("ServiceBlast/InsAksesorisBlast").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"jumlah\":30") && sent.contains("BL-JIEP-0101"));
        assertTrue(get("ServiceBlast/GetBlastReport?sBlastcode=BL-JIEP-0101").toString().contains("30 (PT Dahana)"));
    }

    /**
     * ADR22 for a supervisor: BL-JIEP-0100's accessories and charging are done, its location not yet checked. The
     * after-blast validation (GL and blaster suggested by GetObject, three photos uploaded) is refused until the
     * location is validated with its photo, then kept, closing the blast code.
     */
    @Test
    public void blastLocationAndAfterBlastAreValidated() throws Exception {
        signIn("p10001", "Pama#2024");
        BlastBoom boom = (BlastBoom) open("ADR22");
        waitFor(() -> boom.blastcodeList.getAdapter() != null && SugarRecord.count(tbl_jalvafen_access.class) == 1);
        assertEquals("BL-JIEP-0100", text(row(boom.blastcodeList, 2), R.id.blastcode));
        row(boom.blastcodeList, 2).findViewById(R.id.rl_blastcode).performClick();
        idle();
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.menu_validasilokasi).getVisibility());
        dialog().findViewById(R.id.menu_validasiafter).performClick();
        JalvafenValidasiBlasting after = Robolectric.buildActivity(JalvafenValidasiBlasting.class, shadowOf(boom).getNextStartedActivity()).setup().get();
        after.actvGl.requestFocus();
        after.actvGl.setText("andi");
        waitFor(() -> after.glSuggestions.contains("10001-Andi Saputra"));
        after.actvGl.setText("10001-Andi Saputra");
        after.btnAddGl.performClick();
        after.actvBlaster.requestFocus();
        after.actvBlaster.setText("dewi");
        waitFor(() -> after.blasterSuggestions.contains("10003-Dewi Anggraini"));
        after.actvBlaster.setText("10003-Dewi Anggraini");
        after.btnAddBlaster.performClick();
        assertEquals("10001", after.tvGl.getText().toString());
        pickDate(after.findViewById(R.id.datePick), Calendar.getInstance());
        int[] times = {R.id.timePick_clearblocker, R.id.timePick_firing, R.id.timePick_clearblast, R.id.timePick_release};
        for (int i = 0; i < times.length; i++) pickTime(after.findViewById(times[i]), 0, i);
        after.btnSave.performClick();                                  // an empty Luas is asked for, not parsed
        assertTrue(texts(dialog()).contains("Please enter Luas"));
        dialog().dismiss();
        after.edtLuas.setText("1200");
        after.edtResume.setText("Fragmentasi baik");
        after.btnSave.performClick();
        assertTrue(texts(dialog()).contains("Please enter Foto Drillplan"));
        dialog().dismiss();
        // the answer goes to the field of the upload target at that time, so one photo after the other
        for (EditText field : new EditText[]{after.edtNamaFileDrillplan, after.edtNamaFile, after.edtNamaFileblast}) {
            after.uploadTarget = field == after.edtNamaFileDrillplan ? "Drillplan" : field == after.edtNamaFile ? "Lokasi" : "Blast";
            after.doUpload(photo(after.uploadTarget));
            waitFor(() -> !field.getText().toString().isEmpty());
        }
        after.btnSave.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Lokasi BL-JIEP-0100 belum divalidasi"));
        dialog().dismiss();

        row(boom.blastcodeList, 2).findViewById(R.id.rl_blastcode).performClick();
        idle();
        dialog().findViewById(R.id.menu_validasilokasi).performClick();
        JalvafenValidasiLokasi location = Robolectric.buildActivity(JalvafenValidasiLokasi.class, shadowOf(boom).getNextStartedActivity()).setup().get();
        assertEquals("Pit 2 Blok B", location.lokasiText.getText().toString());
        location.catatanEditText.setText("Lokasi rata, barikade terpasang");
        location.saveButton.performClick();
        assertTrue(texts(dialog()).contains("Please enter Foto Lokasi Blasting"));
        dialog().dismiss();
        location.doUpload(photo("lokasi"));
        waitFor(() -> !location.fileNameEditText.getText().toString().isEmpty());
        location.kebersihanSpinner.setSelection(3);
        location.saveButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Validasi lokasi BL-JIEP-0100 tersimpan"));
        JsonObject checked = JsonParser.parseString(last("ServiceBlast/InsValidasiLokasi").getBody().readUtf8()).getAsJsonObject();
        assertEquals(4, checked.get("kebersihan").getAsInt());
        assertEquals(location.fileNameEditText.getText().toString(), checked.get("path_lokasi").getAsString());
        click(dialog(), "Ok");
        assertTrue(location.isFinishing());

        after.btnSave.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Validasi after blast BL-JIEP-0100 tersimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceBlast/InsValidasiBlast").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10003", sent.get("blaster").getAsString());
        assertEquals(1200, sent.get("luas_area").getAsInt());
        click(dialog(), "Ok");
        assertTrue(after.isFinishing());
        String report = get("ServiceBlast/GetBlastReport?sBlastcode=BL-JIEP-0100").toString();
        assertTrue(report, report.contains("\"Validasi Lokasi\",\"object_value\":\"Done\"") && report.contains("\"Validasi After\",\"object_value\":\"Done\""));
    }

    /**
     * ADR22 for a blaster: the charging sheet's unit list (GetListUnit, what is left in each unit) and the unit
     * form (units and operators from GetObject, its checks). The form's save stops at the code's hidden
     * progress colour (Color.parseColor("")) before InsUnitBlast, and a unit's charging sheet reads the unit under
     * the hidden extra "" (UnitClickListener hands it as "clsUnit"), so it stops before GetHole; those calls'
     * rules are checked on the backend: a unit of another district refused, a charge beyond what a unit has left.
     */
    @Test
    public void blastUnitsAndTheirChargesAreKept() throws Exception {
        signIn("p10003", "Shops#77");
        BlastBoom boom = (BlastBoom) open("ADR22");
        waitFor(() -> boom.blastcodeList.getAdapter() != null && SugarRecord.count(tbl_jalvafen_access.class) == 1);
        row(boom.blastcodeList, 2).findViewById(R.id.rl_blastcode).performClick();
        idle();
        dialog().findViewById(R.id.menu_chargingsheet).performClick();
        JalvafenUnitBlasting units = Robolectric.buildActivity(JalvafenUnitBlasting.class, shadowOf(boom).getNextStartedActivity()).setup().get();
        waitFor(() -> units.itemList.getAdapter() != null && units.unitSpinner.getAdapter() != null);
        View unit = row(units.itemList, 0);
        assertEquals("MT-01", text(unit, R.id.unit));
        assertEquals("1902.0 Kg", text(unit, R.id.sisa));
        assertEquals(2, units.unitSpinner.getAdapter().getCount());
        units.saveButton.performClick();
        assertTrue(texts(dialog()).contains("Please enter Operator"));
        dialog().dismiss();
        units.operatorInput.requestFocus();
        units.operatorInput.setText("budi");
        waitFor(() -> units.operatorNames.contains("20011-Budi Santoso"));
        units.operatorInput.setText("20011-Budi Santoso");
        units.capacityEdit.setText("1500");
        units.jenisGroup.check(R.id.rd_Emulsi);
        units.saveButton.performClick();
        try {
            click(dialog(), "Yes");
            throw new AssertionError("the save went past its progress colour");
        } catch (RuntimeException stopped) {
            assertTrue(backend.received("ServiceBlast/InsUnitBlast").isEmpty());
        }
        unit.findViewById(R.id.rl_unit).performClick();
        Intent sheet = shadowOf(units).getNextStartedActivity();
        assertEquals("BU-1", ((com.calnovik.general.adro.blast.model.ClsJalvafenUnit) sheet.getParcelableExtra("clsUnit")).getId_unit());
        try {
            Robolectric.buildActivity(JalvafenChargingSheet.class, sheet).setup();
            throw new AssertionError("the charging sheet found its unit");
        } catch (RuntimeException noUnit) {
            assertTrue(noUnit.toString(), noUnit instanceof NullPointerException || noUnit.getCause() instanceof NullPointerException);
            assertTrue(backend.received("ServiceBlast/GetHole").isEmpty());
        }

        JsonObject input = new JsonObject();
        input.addProperty("blastcode", "BL-JIEP-0101");
        input.addProperty("unit", "MT-09");
        input.addProperty("nrp_opt", "20012");
        input.addProperty("jenis_unit", "Emulsi");
        input.addProperty("kapasitas", "1500");
        assertEquals("Unit MT-09 tidak terdaftar", post("ServiceBlast/InsUnitBlast", input).getAsJsonObject().get("remarks").getAsString());
        input.addProperty("unit", "MT-02");
        assertTrue(post("ServiceBlast/InsUnitBlast", input).getAsJsonObject().get("status").getAsBoolean());
        String added = get("ServiceBlast/GetListUnit?sDistrict=JIEP&sBlastcode=BL-JIEP-0101").getAsJsonArray().get(0).getAsJsonObject().get("id_unit").getAsString();
        JsonArray holes = new JsonArray();
        JsonObject hole = new JsonObject();
        hole.addProperty("blastcode", "BL-JIEP-0101");
        hole.addProperty("id_unit", added);
        hole.addProperty("hole_id", "H01");
        hole.addProperty("isian", 1600.0);
        holes.add(hole);
        Request charge = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceBlast/InsCharging").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), holes.toString())).build();
        assertTrue(new OkHttpClient().newCall(charge).execute().body().string().contains("melebihi sisa unit MT-02 (1500.0 Kg)"));
        hole.addProperty("isian", 98.0);
        charge = charge.newBuilder().post(RequestBody.create(MediaType.parse("application/json"), holes.toString())).build();
        assertTrue(new OkHttpClient().newCall(charge).execute().body().string().contains("1 lubang tersimpan"));
        assertEquals(98.0, get("ServiceBlast/GetHole?sDistrict=JIEP&sBlastcode=BL-JIEP-0101").getAsJsonArray().get(0).getAsJsonObject().get("isian").getAsDouble(), 0);
        assertEquals("1402.0", get("ServiceBlast/GetListUnit?sDistrict=JIEP&sBlastcode=BL-JIEP-0101").getAsJsonArray().get(0).getAsJsonObject().get("sisa").getAsString());
    }

    /** A small picture file, as the camera or gallery would hand to the screens' upload. */
    private static String photo(String name) throws java.io.IOException {
        java.io.File file = java.io.File.createTempFile(name, ".jpg");
        java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return file.getAbsolutePath();
    }

    /** Taps a time field and sets the time in the time picker it opens. */
    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** ADR02: the caller's personalia rows, the medicine money in rupiah; none for p10002; a refused call offers a retry. */
    @Test
    public void personaliaListsTheCallersRows() throws Exception {
        signIn("p10001", "Pama#2024");
        PandoraPersonalia personalia = (PandoraPersonalia) open("ADR02");
        waitFor(() -> personalia.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("Personalia", personalia.getSupportActionBar().getTitle());
        assertEquals(3, personalia.recyclerView.getAdapter().getItemCount());
        View money = row(personalia.recyclerView, 2);
        assertEquals("Sisa Uang Obat", text(money, R.id.txt_field));
        assertTrue(text(money, R.id.txt_value), text(money, R.id.txt_value).matches("Rp.?1\\.250\\.000,00"));
        assertEquals(token, last("ServicePandora/GetPersonalia").getHeader("Authorization"));

        backend.endSessions();
        personalia.tryAgainButton.performClick();
        waitFor(() -> personalia.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, personalia.recyclerView.getVisibility());

        signIn("p10002", "Welcome1");
        PandoraPersonalia none = (PandoraPersonalia) open("ADR02");
        waitFor(() -> none.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.loadingLayout.getVisibility());
    }

    /**
     * ADR03: the spinner's first month loads at once (no SS then, unless it is January); the current month shows
     * the two SS of this month, their reward summed and the year-to-date count.
     */
    @Test
    public void ssRewardShowsTheChosenMonth() throws Exception {
        signIn("p10001", "Pama#2024");
        PandoraSSReward ss = (PandoraSSReward) open("ADR03");
        Calendar now = Calendar.getInstance();
        String year = new SimpleDateFormat("yyyy", Locale.ROOT).format(now.getTime());
        waitFor(() -> ss.shimmerLayout.getVisibility() == View.GONE && !backend.received("ServicePandora/GetSSReward").isEmpty());
        assertEquals(year + "01", backend.received("ServicePandora/GetSSReward").get(0).getRequestUrl().queryParameter("periode"));
        if (now.get(Calendar.MONTH) != Calendar.JANUARY) {
            assertEquals(View.VISIBLE, ss.loadingLayout.getVisibility());
            assertEquals("Belum ada SS pada periode ini", ss.txtLoadSS.getText().toString());
            ss.periodSpinner.setSelection(now.get(Calendar.MONTH));
        }
        String period = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(now.getTime());
        waitFor(() -> ss.recyclerView.getVisibility() == View.VISIBLE && ss.recyclerView.getAdapter() != null
                && period.equals(last("ServicePandora/GetSSReward").getRequestUrl().queryParameter("periode")));
        assertEquals("Andi Saputra", ss.nameText.getText().toString());
        assertEquals("2", ss.actualSS.getText().toString());
        assertEquals("2", ss.actualSSYTD.getText().toString());
        assertTrue(ss.rewardSS.getText().toString(), ss.rewardSS.getText().toString().contains("225.000"));
        assertEquals(2, ss.recyclerView.getAdapter().getItemCount());
        assertEquals("Rak selang hidrolik di workshop", text(row(ss.recyclerView, 0), butterknife.R.id.title));
    }

    /**
     * ADR08 then ADR09: an empty form is refused on the phone; a question is sent with its category, and the
     * history lists it first, waiting, above the one answered three days ago.
     */
    @Test
    public void careQuestionIsAskedAndListedInTheHistory() throws Exception {
        signIn("p10001", "Pama#2024");
        PandoraTanyaCare ask = (PandoraTanyaCare) open("ADR08");
        assertEquals("Tanya Customer Care", ask.getSupportActionBar().getTitle());
        ask.questionEdit.setText("Absen tidak tercatat");
        ask.submitButton.performClick();
        assertTrue(texts(dialog()).contains("Semua field harus diisi"));
        dialog().dismiss();

        ask.categorySpinner.setSelection(2);
        ask.deviceEdit.setText("Oppo A5");
        ask.whatsappEdit.setText("812345678");
        ask.submitButton.performClick();
        click(dialog(), "Ya");
        waitFor(() -> texts(dialog()).contains("Pertanyaan terkirim"));
        JsonObject sent = JsonParser.parseString(last("ServicePandora/InsertTanya").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Perangkat", sent.get("kategori").getAsString());
        assertEquals(812345678, sent.get("whatsapp").getAsInt());
        click(dialog(), "Ok");                                          // a fresh form for the next question
        assertTrue(ask.isFinishing());
        Intent fresh = shadowOf(ask).getNextStartedActivity();
        assertEquals(PandoraTanyaCare.class.getName(), fresh.getComponent().getClassName());
        assertEquals("Tanya Customer Care", fresh.getStringExtra("header"));

        PandoraCareHistoryTanya history = (PandoraCareHistoryTanya) open("ADR09");
        waitFor(() -> history.recyclerView.getAdapter() != null && history.shimmerLayout.getVisibility() == View.GONE);
        assertEquals(2, history.recyclerView.getAdapter().getItemCount());
        View mine = row(history.recyclerView, 0);
        assertEquals("Absen tidak tercatat", text(mine, R.id.pertanyaan));
        assertEquals("Menunggu", text(mine, R.id.status));
        View answered = row(history.recyclerView, 1);
        assertEquals("Dijawab", text(answered, R.id.status));
        assertEquals("Silakan perbarui aplikasi ke versi terbaru", text(answered, R.id.jawaban));
    }

    /**
     * ADR18: the form shows the caller's period and balance; the end date is counted from the start over all the
     * days; the request is kept and its annual days leave the balance the form shows next time.
     */
    @Test
    public void leaveRequestIsFiledAndTakenOffTheBalance() throws Exception {
        signIn("p10001", "Pama#2024");
        PandoraCreateCuman form = (PandoraCreateCuman) open("ADR18");
        waitFor(() -> form.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Pengajuan Cuti", form.getSupportActionBar().getTitle());
        assertEquals("Andi Saputra", form.namaText.getText().toString());
        assertEquals("10001", form.nrpText.getText().toString());
        assertEquals("JIEP", form.distrikText.getText().toString());
        assertEquals("12", form.cutiTahunanText.getText().toString());
        assertEquals("USR-10001", last("ServicePandora/GetCluster").getRequestUrl().queryParameter("pid"));
        assertEquals("14", form.lapanganInput.getText().toString());

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 7);
        pickDate(form.datePickLayout, start);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals(day.format(start.getTime()), form.tglAwalInput.getText().toString());
        form.tahunanInput.setText("2");
        form.checkBackButton.performClick();
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, 16);
        assertEquals(day.format(end.getTime()), form.akhirCutiInput.getText().toString());

        form.keteranganInput.setText("Cuti periodik");
        form.tujuanInput.setText("Yogyakarta");
        form.alamatInput.setText("Jl. Malioboro 12");
        form.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("diajukan sampai " + day.format(end.getTime())));
        JsonObject sent = JsonParser.parseString(last("ServicePandora/CreateCuman").getBody().readUtf8()).getAsJsonObject();
        assertEquals(day.format(start.getTime()), sent.get("awal").getAsString());
        assertEquals(2, sent.get("cuti_tahunan").getAsInt());
        assertEquals("Yogyakarta", sent.get("tujuan").getAsString());
        click(dialog(), "Ok");
        assertTrue(form.isFinishing());

        PandoraCreateCuman again = (PandoraCreateCuman) open("ADR18");
        waitFor(() -> again.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("10", again.cutiTahunanText.getText().toString());
    }

    /**
     * ADR18's rules: a missing destination is refused on the phone, more annual days than the balance by the
     * server (nothing kept); an employee without a period of duty gets the retry screen.
     */
    @Test
    public void leaveRequestIsRefusedBeyondTheBalance() throws Exception {
        signIn("p10001", "Pama#2024");
        PandoraCreateCuman form = (PandoraCreateCuman) open("ADR18");
        waitFor(() -> form.contentLayout.getVisibility() == View.VISIBLE);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 3);
        pickDate(form.datePickLayout, start);
        form.keteranganInput.setText("Cuti periodik");
        form.alamatInput.setText("Jl. Malioboro 12");
        form.submitButton.performClick();
        assertTrue(texts(dialog()).contains("Please enter Tujuan"));
        dialog().dismiss();

        form.tujuanInput.setText("Yogyakarta");
        form.tahunanInput.setText("13");
        form.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Sisa cuti tahunan tidak cukup"));
        assertEquals(1, backend.received("ServicePandora/CreateCuman").size());
        assertEquals("12", get("ServiceHrga/CutiValidasi").getAsJsonObject().get("sisa_cuti").getAsString());

        signIn("p10003", "Shops#77");
        PandoraCreateCuman none = (PandoraCreateCuman) open("ADR18");
        waitFor(() -> none.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.contentLayout.getVisibility());
    }

    /**
     * ADR20: the district's rosters; Add gives the Off, Izin and Cuti forms; an off of two days is kept after the
     * form's checks (driver required, a second day at most 14 days on) and the backend's (a day the driver has a
     * roster, a driver of another district); a row's revision opens the permit form filled, and its new day replaces
     * the old one.
     */
    @Test
    public void driverRosterIsAddedAndRevised() throws Exception {
        signIn("p10001", "Pama#2024");
        ListRosterDriver list = (ListRosterDriver) open("ADR20");
        waitFor(() -> list.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        View row = row(list.recyclerView, 0);
        assertEquals("70011 / Rudi Hartanto", text(row, R.id.driver));
        assertEquals("IZIN", text(row, R.id.status));
        assertEquals("10005 / Agus Salim", text(row, R.id.master));

        list.findViewById(R.id.fab_add).performClick();
        RosterDriver add = Robolectric.buildActivity(RosterDriver.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(3, add.tabs.getTabCount());
        assertEquals("Off", add.tabs.getTabAt(0).getText().toString());
        CalteRenFragment off = (CalteRenFragment) add.getSupportFragmentManager().getFragments().get(0);
        assertEquals("10001", off.nrpView.getText().toString());
        off.submitButton.performClick();
        assertTrue(texts(dialog()).contains("Please enter Driver"));
        dialog().dismiss();

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 10);
        pickDate(off.datePickButton, day);
        Calendar late = (Calendar) day.clone();
        late.add(Calendar.DATE, 15);
        pickDate(off.datePickButton2, late);
        assertTrue(texts(dialog()).contains("Periode 2 Over 14 Hari"));
        assertEquals("", off.tanggal2View.getText().toString());
        dialog().dismiss();
        late.add(Calendar.DATE, -14);
        pickDate(off.datePickButton2, late);
        off.driverView.setText("70099 - Lain");
        off.nrpMasterView.setText("10005");
        off.namaMasterView.setText("Agus Salim");
        off.hpMasterView.setText("081234500005");
        off.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Driver 70099 tidak terdaftar di JIEP"));
        dialog().dismiss();

        off.driverView.setText("70011 - Rudi Hartanto");
        off.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Roster driver berhasil disimpan"));
        JsonArray sent = JsonParser.parseString(last("ServiceElvavik/InsertRosterDriver").getBody().readUtf8()).getAsJsonArray();
        assertEquals(2, sent.size());
        assertEquals("O", sent.get(1).getAsJsonObject().get("roster_code").getAsString());
        assertEquals("INSERT", sent.get(1).getAsJsonObject().get("method").getAsString());
        click(dialog(), "Ok");
        assertEquals("", off.driverView.getText().toString());
        off.driverView.setText("70011 - Rudi Hartanto");
        pickDate(off.datePickButton, day);
        off.nrpMasterView.setText("10005");
        off.namaMasterView.setText("Agus Salim");
        off.hpMasterView.setText("081234500005");
        off.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Driver 70011 sudah ada roster"));
        assertEquals(3, get("ServiceElvavik/GetRosterDriver?driver=Rudi").getAsJsonArray().size());

        list.getData();
        waitFor(() -> list.contentLayout.getVisibility() == View.VISIBLE && list.recyclerView.getAdapter().getItemCount() == 3);
        View permit = row(list.recyclerView, 2);
        assertEquals("IZIN", text(permit, R.id.status));
        permit.findViewById(R.id.lnr_revisi).performClick();
        RosterDriver revise = Robolectric.buildActivity(RosterDriver.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("Revisi Roster", revise.getSupportActionBar().getTitle());
        assertEquals(1, revise.tabs.getTabCount());
        assertEquals("Revisi Izin", revise.tabs.getTabAt(0).getText().toString());
        PermitDriverFragment form = (PermitDriverFragment) revise.getSupportFragmentManager().getFragments().get(0);
        assertFalse(form.driverInput.isEnabled());
        assertEquals("70011 - Rudi Hartanto", form.driverInput.getText().toString());
        Calendar moved = Calendar.getInstance();
        moved.add(Calendar.DATE, 5);
        pickDate(form.datePickButton, moved);
        form.submitButton.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Roster driver berhasil direvisi"));
        JsonObject revision = JsonParser.parseString(last("ServiceElvavik/InsertRosterDriver").getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("UPDATE", revision.get("method").getAsString());
        assertEquals("RST-1", revision.get("pid").getAsString());
        click(dialog(), "Ok");
        assertTrue(revise.isFinishing());
        String movedDay = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(moved.getTime());
        JsonArray rosters = get("ServiceElvavik/GetRosterDriver?driver=70011").getAsJsonArray();
        assertEquals(3, rosters.size());
        assertEquals(movedDay + "T00:00:00", rosters.get(2).getAsJsonObject().get("tanggal_awal").getAsString());
    }

    /** ADR25: the caller's payments, newest first; none for another employee; a refused call offers the retry. */
    @Test
    public void paymentRecapListsTheCallersPayments() throws Exception {
        signIn("p10001", "Pama#2024");
        PandoraRekapBayar recap = (PandoraRekapBayar) open("ADR25");
        waitFor(() -> recap.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Rekap Pembayaran", recap.getSupportActionBar().getTitle());
        assertEquals("10001", recap.nrpText.getText().toString());
        assertEquals("JIEP", recap.districtText.getText().toString());
        assertEquals(2, recap.recyclerView.getAdapter().getItemCount());
        View first = row(recap.recyclerView, 0);
        assertEquals("27", text(first, R.id.tanggal));
        assertEquals("2024-05", text(first, R.id.tahun));
        assertEquals("Insentif SS", text(first, R.id.jenis));
        assertTrue(text(first, R.id.total), text(first, R.id.total).contains("225.000"));
        assertEquals(token, last("ServicePandora/GetRekapBayar").getHeader("Authorization"));

        backend.endSessions();
        recap.tryAgainButton.performClick();
        waitFor(() -> recap.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recap.recyclerView.getVisibility());

        signIn("p10002", "Welcome1");
        PandoraRekapBayar none = (PandoraRekapBayar) open("ADR25");
        waitFor(() -> none.relaxLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.contentLayout.getVisibility());
    }

    /**
     * ADR26: the declaration not sent yet; a new one (its checks, the balance, the evidence from the camera
     * uploaded) is kept, the old one deleted, the rest sent (a second send refused), and the status lists it beside the one paid.
     */
    @Test
    public void drugBookIsDeclaredSentAndFollowed() throws Exception {
        signIn("p10001", "Pama#2024");
        BukuObat book = (BukuObat) open("ADR26");
        waitFor(() -> book.masterLayout.getVisibility() == View.VISIBLE && backend.received("ServicePandora/GetBukuObatAzure").size() == 2);
        idle();
        assertEquals("Buku Obat", book.getSupportActionBar().getTitle());
        assertEquals(1, book.itemList.getAdapter().getItemCount());
        View old = row(book.itemList, 0);
        assertEquals("RAWAT JALAN", text(old, R.id.kategori));
        assertEquals("Andi Saputra - Karyawan", text(old, R.id.pasien));
        assertTrue(text(old, R.id.total), text(old, R.id.total).contains("150.000"));

        book.pengajuanMenu.performClick();
        CreateDeklarasiBukuObat form = Robolectric.buildActivity(CreateDeklarasiBukuObat.class, shadowOf(book).getNextStartedActivity()).setup().get();
        assertEquals("Deklarasi Obat Baru", form.getSupportActionBar().getTitle());
        waitFor(() -> form.saldoText.getText().toString().contains("1.250.000"));
        form.saveButton.performClick();
        assertTrue(texts(dialog()).contains("Semua field harus diisi"));
        click(dialog(), "Ok");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -2);
        pickDate(form.dateText, day);
        form.categorySpinner.setSelection(2);
        form.clinicEdit.setText("Optik Kota");
        form.patientEdit.setText("Rina Saputri");
        form.relationSpinner.setSelection(2);
        form.diagnosisEdit.setText("Silinder");
        form.nominalEdit.setText("275000");
        form.saveButton.performClick();
        assertTrue(texts(dialog()).contains("Upload bukti pengobatan terlebih dahulu"));
        click(dialog(), "Ok");
        form.attachButton.performClick();
        idle();
        form.attachDialog.cameraButton.performClick();
        // the camera's file, as the camera app leaves it
        form.photoUri = photo("kwitansi");
        form.onActivityResult(113, Activity.RESULT_OK, null);
        waitFor(() -> !form.attachmentName.isEmpty());
        assertEquals(new java.io.File(form.photoUri).getName(), form.attachmentText.getText().toString());
        form.saveButton.performClick();
        waitFor(() -> texts(dialog()).contains("Deklarasi obat Rina Saputri disimpan"));
        JsonObject kept = JsonParser.parseString(last("ServicePandora/InsertBukuObatAzure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Kacamata", kept.get("kategori").getAsString());
        assertEquals("Anak", kept.get("hubungan").getAsString());
        assertEquals(275000, kept.get("nominal").getAsInt());
        assertEquals(form.attachmentName, kept.get("attc_url").getAsString());
        click(dialog(), "Ok");
        assertTrue(form.isFinishing());

        book.tryAgainButton.performClick();
        waitFor(() -> book.itemList.getAdapter().getItemCount() == 2);
        int oldRow = text(row(book.itemList, 0), R.id.pasien).startsWith("Andi") ? 0 : 1;
        row(book.itemList, oldRow).findViewById(R.id.img_delete).performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Deklarasi BO-1 dihapus"));
        click(dialog(), "Ok");
        waitFor(() -> book.itemList.getAdapter().getItemCount() == 1 && book.masterLayout.getVisibility() == View.VISIBLE);

        book.finishMenu.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("1 deklarasi obat dikirim ke HRGA"));
        click(dialog(), "Ok");
        waitFor(() -> book.relaxLayout.getVisibility() == View.VISIBLE);
        book.finishMenu.performClick();
        click(dialog(), "Yes");
        waitFor(() -> texts(dialog()).contains("Tidak ada deklarasi yang belum dikirim"));
        click(dialog(), "Ok");

        book.outstandingMenu.performClick();
        StatusBukuObat status = Robolectric.buildActivity(StatusBukuObat.class, shadowOf(book).getNextStartedActivity()).setup().get();
        waitFor(() -> status.masterLayout.getVisibility() == View.VISIBLE && status.saldoLayout.getVisibility() == View.VISIBLE);
        assertEquals("Status Deklarasi Obat", status.getSupportActionBar().getTitle());
        assertTrue(status.saldoText.getText().toString(), status.saldoText.getText().toString().matches("Saldo : Rp.?1\\.250\\.000,00"));
        assertEquals(2, status.itemList.getAdapter().getItemCount());
        View sent = row(status.itemList, 0);
        assertEquals("KACAMATA", text(sent, R.id.kategori));
        assertEquals("Menunggu Verifikasi", text(sent, R.id.status));
        assertEquals("Rina Saputri - Anak", text(sent, R.id.pasien));
        assertEquals("Dibayar", text(row(status.itemList, 1), R.id.status));
    }

    /**
     * The drug book's rules at the backend (evidence, amount, day, another's NRP) and a refused list with its
     * retry.
     */
    @Test
    public void drugBookRefusalsAndAFailedList() throws Exception {
        signIn("p10001", "Pama#2024");
        JsonObject declaration = new JsonObject();
        for (String[] pair : new String[][]{{"tgl_berobat", "2024-05-20"}, {"kategori", "Obat"}, {"nama_klinik", "Apotek Sehat"},
                {"pasien", "Andi Saputra"}, {"hubungan", "Karyawan"}, {"diagnosa", "Flu"}}) {
            declaration.addProperty(pair[0], pair[1]);
        }
        declaration.addProperty("nominal", 50000);
        assertEquals("Bukti pengobatan harus diupload", post("ServicePandora/InsertBukuObatAzure", declaration).getAsJsonObject().get("remarks").getAsString());
        declaration.addProperty("attc_url", "resep.jpg");
        declaration.addProperty("nominal", 0);
        assertEquals("Nominal harus lebih dari 0", post("ServicePandora/InsertBukuObatAzure", declaration).getAsJsonObject().get("remarks").getAsString());
        declaration.addProperty("nominal", 50000);
        declaration.addProperty("tgl_berobat", "2999-01-01");
        assertEquals("Tanggal berobat tidak boleh setelah hari ini", post("ServicePandora/InsertBukuObatAzure", declaration).getAsJsonObject().get("remarks").getAsString());
        Request other = new Request.Builder().url(backend.url() + "app.company.example/api/ServicePandora/GetBukuObatAzure?sNRP=10003").header("Authorization", token).build();
        assertEquals(403, new OkHttpClient().newCall(other).execute().code());

        BukuObat book = (BukuObat) open("ADR26");
        waitFor(() -> book.masterLayout.getVisibility() == View.VISIBLE && backend.received("ServicePandora/GetBukuObatAzure").size() == 3);
        backend.endSessions();
        book.tryAgainButton.performClick();
        waitFor(() -> book.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, book.itemList.getVisibility());
    }

    /**
     * The Pandora page's fragments, which no screen of the code hosts, on a plain activity: the mails (newest
     * first, a refused call offering the retry) and the apps, the caller's favourite PA menus, whose tile opens
     * the drug book.
     */
    @Test
    public void pandoraMailsAndAppsPages() throws Exception {
        signIn("p10001", "Pama#2024");
        app.home.fragments.MailFragment mail = hostFragment(new app.home.fragments.MailFragment());
        waitFor(() -> mail.lnrMaster.getVisibility() == View.VISIBLE);
        assertEquals(2, mail.rvItem.getAdapter().getItemCount());
        View first = row(mail.rvItem, 0);
        assertEquals("Slip gaji Mei", text(first, R.id.tv_title));
        assertEquals("25 Mei 2024", text(first, R.id.tv_time));
        assertEquals(token, last("ServicePandora/GetMail").getHeader("Authorization"));

        app.home.fragments.MenuHomeFragment apps = hostFragment(new app.home.fragments.MenuHomeFragment());
        waitFor(() -> apps.LoadState == 1);
        assertEquals("USR-10001", last("ServiceFleetProductivity/getMenuFP").getRequestUrl().queryParameter("user"));
        assertEquals(2, apps.rvMenuHome.getAdapter().getItemCount());
        View tile = row(apps.rvMenuHome, 1);
        assertEquals("Buku Obat", text(tile, R.id.name_menu));
        tile.findViewById(R.id.lnr_menu_home).performClick();
        Intent next = shadowOf(apps.getActivity()).getNextStartedActivity();
        assertEquals(BukuObat.class.getName(), next.getComponent().getClassName());
        assertEquals("Buku Obat", next.getStringExtra("header"));

        backend.endSessions();
        app.home.fragments.MailFragment.retry(mail);
        waitFor(() -> mail.rlFailConnect.getVisibility() == View.VISIBLE);
    }

    /**
     * The Pandora home fragment (no screen of the code hosts it) on a plain activity: the info slider, and its
     * buttons' screens: the BPJS cards, the attendance with its ratio, the care center's FAQ and its question
     * form; the recap and the drug book open with their titles.
     */
    @Test
    public void pandoraHomeOpensItsScreens() throws Exception {
        signIn("p10001", "Pama#2024");
        app.home.fragments.HomeFragment home = hostFragment(new app.home.fragments.HomeFragment());
        waitFor(() -> home.rvInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.loadInfo.getVisibility());
        assertEquals(2, home.rvInfo.getAdapter().getItemCount());
        assertEquals("Vaksinasi booster di klinik site", text(row(home.rvInfo, 0), R.id.txt_judul));
        Activity host = home.getActivity();

        home.rekap.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PandoraRekapBayar.class.getName(), next.getComponent().getClassName());
        assertEquals("Rekap Pembayaran", next.getStringExtra("header"));
        home.buku_obat.performClick();
        assertEquals(BukuObat.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        home.personalia.performClick();
        PandoraJkn cards = Robolectric.buildActivity(PandoraJkn.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> cards.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("e-ID BPJS", cards.getSupportActionBar().getTitle());
        assertEquals(2, cards.recyclerView.getAdapter().getItemCount());
        assertEquals("0001234500012", text(row(cards.recyclerView, 1), R.id.txt_no_jkn));

        home.absensi.performClick();
        PandoraATRHRGA atr = Robolectric.buildActivity(PandoraATRHRGA.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> atr.recyclerView.getVisibility() == View.VISIBLE && atr.ratioText.length() > 0);
        assertEquals("96%", atr.ratioText.getText().toString());
        assertEquals("Mei 2024", atr.periodText.getText().toString());
        assertEquals("S", text(row(atr.recyclerView, 1), R.id.txt_absent));

        home.custCare.performClick();
        PandoraCustomerCare care = Robolectric.buildActivity(PandoraCustomerCare.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> care.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("IS Care Center", care.getSupportActionBar().getTitle());
        View faq = row(care.recyclerView, 0);
        assertEquals(View.GONE, faq.findViewById(R.id.txt_answer).getVisibility());
        faq.findViewById(R.id.txt_question).performClick();
        assertEquals(View.VISIBLE, faq.findViewById(R.id.txt_answer).getVisibility());
        assertEquals("Buka Profile lalu Ubah Password", text(faq, R.id.txt_answer));
        care.askButton.performClick();
        assertEquals(PandoraTanyaCare.class.getName(), shadowOf(care).getNextStartedActivity().getComponent().getClassName());
    }

    private static <F extends androidx.fragment.app.Fragment> F hostFragment(F fragment) {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * ADR27 and ADR28: a unit's user reports it without a driver, then broken down (the unit suggested, the
     * fields asked for, a unit of no district driver and one reported already refused); both reach the
     * district's outstanding lists, and Ok gives a fresh form.
     */
    @Test
    public void unitsAreReportedWithoutDriverAndBrokenDown() throws Exception {
        signIn("p10001", "Pama#2024");
        NoDriver report = (NoDriver) open("ADR27");
        report.pintuInput.requestFocus();
        report.pintuInput.setText("LV-1");
        waitFor(() -> report.pintuAdapter != null);
        assertEquals(2, report.pintuAdapter.getCount());
        report.submitButton.performClick();
        assertTrue(texts(dialog()).contains("No lambung dan posisi harus diisi"));
        click(dialog(), "Ok");
        report.pintuInput.setText("LV-999");
        report.posisiInput.setText("Pos 2 Pit Selatan");
        report.submitButton.performClick();
        waitFor(() -> texts(dialog()).contains("No lambung LV-999 tidak terdaftar di JIEP"));
        click(dialog(), "Ok");
        report.pintuInput.setText("LV-101");
        report.submitButton.performClick();
        waitFor(() -> texts(dialog()).contains("No driver LV-101 dilaporkan"));
        JsonObject sent = JsonParser.parseString(last("ServiceElvavik/InsertNoDriver").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        click(dialog(), "Ok");
        assertTrue(report.isFinishing());
        assertEquals(NoDriver.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        JsonArray outstanding = get("ServiceElvavik/GetOutstandingNoDriver").getAsJsonArray();
        assertEquals("Pos 2 Pit Selatan", outstanding.get(outstanding.size() - 1).getAsJsonObject().get("posisi").getAsString());
        report.submitButton.performClick();
        waitFor(() -> texts(dialog()).contains("LV-101 sudah dilaporkan dan belum di-takeup"));

        BDSarana breakdown = (BDSarana) open("ADR28");
        breakdown.lambungInput.setText("LV-102");
        breakdown.posisiInput.setText("Workshop Plant");
        breakdown.submitButton.performClick();
        assertTrue(texts(dialog()).contains("No lambung, posisi dan kerusakan harus diisi"));
        click(dialog(), "Ok");
        breakdown.breakdownInput.setText("Rem blong");
        breakdown.submitButton.performClick();
        waitFor(() -> texts(dialog()).contains("Breakdown LV-102 dilaporkan"));
        click(dialog(), "Ok");
        assertTrue(breakdown.isFinishing());
        boolean listed = false;
        for (JsonElement bd : get("ServiceElvavik/GetOutstandingBd").getAsJsonArray()) {
            listed |= bd.getAsJsonObject().get("breakdown").getAsString().equals("Rem blong");
        }
        assertTrue(listed);
    }

    /** ADR20: moving the Off form's first day back to more than 14 days before its second day clears the second day. */
    @Test
    public void anOffsSecondDayIsCheckedAgainWhenItsFirstDayMoves() throws Exception {
        signIn("p10001", "Pama#2024");
        ListRosterDriver list = (ListRosterDriver) open("ADR20");
        waitFor(() -> list.contentLayout.getVisibility() == View.VISIBLE);
        list.findViewById(R.id.fab_add).performClick();
        RosterDriver add = Robolectric.buildActivity(RosterDriver.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        CalteRenFragment off = (CalteRenFragment) add.getSupportFragmentManager().getFragments().get(0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 20);
        pickDate(off.datePickButton, day);
        Calendar second = (Calendar) day.clone();
        second.add(Calendar.DATE, 10);
        pickDate(off.datePickButton2, second);
        assertFalse(off.tanggal2View.getText().toString().isEmpty());
        day.add(Calendar.DATE, -10);                                   // now 20 days before the second
        pickDate(off.datePickButton, day);
        assertTrue(texts(dialog()).contains("Periode 2 Over 14 Hari"));
        assertEquals("", off.tanggal2View.getText().toString());
    }

    /** Taps a date field and sets the day in the date picker it opens. */
    private static void pickDate(View field, Calendar day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        // as LoginNewCallback keeps the session: the plain "opage" preferences and the secure store
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user.substring(1)).putString("plogin", user)
                .putString("pid_user", reply.get("pid_user").getAsString()).putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("pid_user", reply.get("pid_user").getAsString());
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
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The list as shown once both of its fetches (onCreate and the first onResume) have been answered: each
     * answer builds a new adapter, so the rows are read after the second.
     */
    private void loaded(ListNoDriver list) throws InterruptedException {
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE && list.itemList.getAdapter() != null
                && backend.received("ServiceElvavik/GetOutstandingNoDriver").size() == 2);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The dialog showing last (null when none). */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** All texts of a dialog, "|" between them ("" when none). */
    private static String texts(Dialog dialog) {
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView(), null);
    }

    /** Taps the view of the dialog that reads the text. */
    private static void click(Dialog dialog, String text) {
        assertNotNull("no dialog", dialog);
        texts(dialog.getWindow().getDecorView(), text);
        idle();
    }

    private static String texts(View view, String click) {
        String own = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (own.equals(click)) view.performClick();
        StringBuilder all = new StringBuilder(own.isEmpty() ? "" : own + "|");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i), click));
        }
        return all.toString();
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

    private JsonElement post(String route, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
