package com.calnovik.general.mtbu.ftw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.google.zxing.Result;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.mtbu.ftw.activity.BelumFTW;
import com.calnovik.general.mtbu.ftw.activity.DashboardFTWBelumLengkap;
import com.calnovik.general.model.ClsFTWBelumInput;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigue;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueAdd;
import com.calnovik.general.mtbu.ftw.activity.DetailMappingGlLoader2;
import com.calnovik.general.mtbu.ftw.activity.FatigueListMappingGLSubcont;
import com.calnovik.general.mtbu.ftw.activity.OCRListMapingGLDisposal;
import com.calnovik.general.mtbu.ftw.activity.OCRListGL;
import com.calnovik.general.mtbu.ftw.activity.OCRGantiGL;
import com.calnovik.general.mtbu.ftw.activity.OCRPindahArea;
import com.calnovik.onepama.table.general.tbl_gl_opr;
import app.ui.list.DetailTimeItemAdapter;
import com.calnovik.general.mtbu.ftw.activity.FormListOperatorToMappingPrediksiFatigue;
import com.calnovik.general.mtbu.ftw.activity.FatigueCheckBarcodeV2;
import com.calnovik.general.mtbu.ftw.activity.FormBarcodeRatingKebugaran;
import com.calnovik.general.mtbu.ftw.activity.FormScCekKebugaranOpt;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSebelum;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSebelumSubcont;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSubcont;
import com.calnovik.general.mtbu.ftw.activity.FTWFatigueCheckSummary;
import com.calnovik.general.mtbu.ftw.activity.FTWFatigueCheckSummaryMandiri;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSebelumMandiri;
import com.calnovik.general.mtbu.ftw.activity.FTWFatigueCheckMandiri;
import com.calnovik.general.mtbu.ftw.activity.FTWFatigueCheckIFC;
import com.calnovik.general.mtbu.ftw.activity.FTWListOperatorIFC;
import com.calnovik.general.mtbu.ftw.activity.FatigueCheckBarcodeIFCV2;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueByIFCReview;
import com.calnovik.general.mtbu.ftw.activity.FTWFatigueCheckSummaryIFC;
import com.calnovik.general.mtbu.ftw.activity.FTWFatigueCheckSummaryPresentase;
import com.calnovik.general.mtbu.ftw.activity.FTWFatigueCheckSummarySubcont;
import com.calnovik.general.mtbu.ftw.activity.FormPrintoutFatigueCheck;
import com.calnovik.general.mtbu.ftw.activity.FTWFollowUpPrediksiPilihTanggal;
import com.calnovik.general.mtbu.ftw.activity.FTWJKPNolInputJKP;
import com.calnovik.general.mtbu.ftw.activity.FTWJKPNolListJKPBulanan;
import com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiReview;
import com.calnovik.general.mtbu.ftw.activity.FTWMyFoto;
import com.calnovik.general.mtbu.ftw.activity.FTWSettinganToday;
import com.calnovik.general.mtbu.ftw.activity.FTWSettinganTodayUnit;
import com.calnovik.general.mtbu.ftw.activity.FTWStatusBelum;
import com.calnovik.general.mtbu.quarotix.activity.DetailDashboardRedo;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListPerusahaan;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListStatusFTW;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListStatusFTWBelumInput;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconPrintout;
import com.calnovik.general.mtbu.ftw.activity.FTWSubcontUpdatePlanDaily;
import com.calnovik.general.mtbu.ftw.activity.FormListFollowUpPrediksiFatigue;
import com.calnovik.general.mtbu.ftw.activity.FormReviewEvviviaCovidMtbu;
import com.calnovik.general.mtbu.ftw.activity.FormSerahTerimaOPAMtbu;
import com.calnovik.general.mtbu.ftw.activity.ReportResultFTWHSCS;
import com.calnovik.general.mtbu.ftw.activity.ReportResultFTWHSCSEX;
import com.calnovik.general.mtbu.ftw.activity.ReviewAbsensiGeofence;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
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
 * FTW from its home menu entries: the fatigue prediction follow-up (FTW01: a day and a status
 * picked, the site's flagged operators listed, one opened in its review) and FTW My Foto (FTW02: the FTW photo of an
 * nrp on a day) and the JKP 0 months (FTW03: a month's entries, a new entry from its form); then the rules these rest on
 * (a review without a remark is not sent, a refused call, a second JKP 0 for a day). p10001's site JIEP has, today, two
 * operators still open and one followed up, and one open operator yesterday; p10001 has JKP 0 entries 2, 40 and 41
 * days ago; FTW04 lists today's units of loader EX2001 at Pit Barat (three haulers, one each FIT, SELF MONITORING
 * and BELUM FTW); FTW05 and FTW06 show the Evvivia Covid-19 pact (signed by p10001 five days ago) and the OPA
 * handover (not signed yet); FTW07 has two changeshifts in JIEP (Siang: fleets EX2001 with three haulers and
 * EX2002; Malam: EX2003); FTW08 has today's subcontractor plans of JIEP (shift 1: PT Subkon Maju 12, CV Karya
 * Tambang 8; shift 2: PT Subkon Maju 10); FTW09 adds a unit by hand to p10001's fatigue check; FTW10's fatigue check
 * dashboard has today in JIEP shift S01 GL 10001 (two units, one checked) and GL 30120 (one unit, checked), S02 one
 * unchecked unit, and yesterday one checked unit; FTW11's subcontractor fatigue check has today in JIEP shift S01 PT
 * Subkon Maju with GL 10001 (two units, one checked) and CV Karya Tambang with GL 30120 (one unit, checked); FTW12 shows
 * FTW10's GLs of today, all shifts, with their share checked; FTW13 groups FTW10's check by its IFC (Irfan Hakim: FC-1,
 * FC-2 and S02's unit; Wahyu Pratama: FC-3); FTW14 is GL 10001's own check of FTW10's day (three units, one checked);
 * FTW15 (summary), FTW16 (approval) and FTW17 (the operator's own) show the FC Mandiri of today in JIEP: S01 Disposal
 * Barat with Rudi Hermawan (checked), Dewi Anggraini (10003, not yet) and Slamet (checked and approved), Disposal Timur
 * with one operator not yet checked, S02 one. FTW18 scans an operator for FTW13's IFC check of today (GL 10001's
 * operators there: Rudi Hermawan and Joko Susilo not checked yet, Slamet checked). FTW19 lists the loaders of FTW04's
 * settings: JIEP's EX2001 at Pit Barat and EX2002 at Pit Timur; AGCT has none. FTW20 is GL 10001's check of FTW11's PT
 * Subkon Maju (today, both shifts: Dedi Kurniawan S-501 and Gilang Ramadhan not checked, Eko Prasetyo checked).
 * FTW21 shows QuarotixRoutes' redo index (this month's PLANT mechanics Rudi Hartono and Slamet Riyadi).
 * FTWSubcntMenuActivity's "Pilih Perusahaan" lists FTW08's subcontractors; PT Subkon Maju has Rudi Hartono and Agus
 * Salim with an FTW today and Wawan Setiawan without.
 * FTW22's geofence attendance report has PT Subkon Maju's Dedi Kurniawan today and Eko Prasetyo yesterday, CV Karya
 * Tambang's Fajar Nugroho today. FTW23: the signed-in user 10001 has a subcontractor FTW row two days ago only.
 * FTW24's GL disposal mapping has in JIEP shift S06 GL 10001 (EX2001 Disposal Barat, EX2002 Disposal Timur) and GL 30120
 * (EX2003), S07 one; JIEP's loaders are EX2001 to EX2005. FTW25 opens OCRListMapingGLDisposal2. FTW27 maps FTW01's open
 * operators of today to one of FTW24's GLs of shift S06; FTW28 and FTW29 give FTW24's EX2001 (GL 10001, S06) a new GL or area.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwTest {

    private static final String LIST = "FTW/GetListFollowupPrediksiFatigueByTanggal";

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

    // ---- the jobs

    /** FTW01: today and "Open" by default; the site's open operators of the day are listed, with the login's token. */
    @Test
    public void followUpEntryListsTheSitesOpenOperatorsOfToday() throws Exception {
        FTWFollowUpPrediksiPilihTanggal pick = (FTWFollowUpPrediksiPilihTanggal) open("FTW01");
        assertEquals(day(0, "dd-MMM-yyyy"), pick.edttglawal.getText().toString());
        assertEquals("Open", pick.spn_status.getSelectedItem());

        FormListFollowUpPrediksiFatigue list = submit(pick);
        assertEquals("List Operator Belum Di Follow Up", list.txt_status.getText().toString());
        List<String> rows = rows(list.rv_tunjangan);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("30101 - Rudi Herma )") && rows.get(0).contains("Sia | Pit Barat | EX2001 | HD785-101"));
        assertTrue(rows.get(1), rows.get(1).contains("30102 - Slamet )"));
        RecordedRequest asked = last(LIST);
        assertEquals(day(0, "yyyyMMdd"), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("site"));
        assertEquals(token, asked.getHeader("Authorization"));

        // the search narrows the rows by nrp or name
        list.edt_search.setText("slam");
        waitFor(() -> list.adapterListFollowUpPrediksiFatigue.getItemCount() == 1);
        assertTrue(rows(list.rv_tunjangan).get(0).contains("30102"));
    }

    /**
     * A picked day lists that day's operators (yesterday: one open); "Closed" lists today's followed-up operator, whose
     * row opens the review with its findings and FTW photo; without a new photo it is not sent again.
     */
    @Test
    public void pickedDayAndClosedStatusListTheirOperatorsAndOpenTheReview() throws Exception {
        FTWFollowUpPrediksiPilihTanggal pick = (FTWFollowUpPrediksiPilihTanggal) open("FTW01");
        pickDay(pick, pick.datePick1, 1);
        assertEquals(day(1, "dd-MMM-yyyy"), pick.edttglawal.getText().toString());
        FormListFollowUpPrediksiFatigue yesterday = submit(pick);
        assertEquals(day(1, "yyyyMMdd"), last(LIST).getRequestUrl().queryParameter("tanggal"));
        List<String> rows = rows(yesterday.rv_tunjangan);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("30104 - Yoga Prata )"));

        pickDay(pick, pick.datePick1, 0);
        pick.spn_status.setSelection(1);
        FormListFollowUpPrediksiFatigue list = submit(pick);
        assertEquals("List Operator Sudah Di Follow Up", list.txt_status.getText().toString());
        assertEquals(1, rows(list.rv_tunjangan).size());

        row(list.rv_tunjangan, 0).findViewById(R.id.rv_master).performClick();
        FTWFollowupPrediksiReview review = (FTWFollowupPrediksiReview) follow(list);
        waitFor(() -> !backend.received("FTW/GetFotoFTW").isEmpty());
        assertEquals("Agus Salim Wibowo", review.txt_nama.getText().toString());
        assertEquals("30103", review.txt_nrp.getText().toString());
        assertEquals("HD785-110", review.txt_unit.getText().toString());
        assertEquals("10001 - Andi Saputra", review.txt_pic.getText().toString());
        assertEquals("Operator diajak bicara, mata merah", review.edt_keterangan.getText().toString());
        assertTrue(review.btnIsFatigueYa.isChecked());
        assertTrue(review.btnKurangTidur.isChecked());
        assertTrue(review.btnRekomendasiGLIstirahat.isChecked());
        assertEquals("Istirahat 30 menit di pos", review.btnKeteranganRekomendasiRemark.getText().toString());
        assertEquals("30103", last("FTW/GetFotoFTW").getRequestUrl().queryParameter("nrp"));
        waitFor(() -> review.linkfoto != null);
        assertTrue(review.linkfoto, review.linkfoto.endsWith("ImageSAP/FTW-30103-today.jpg"));

        // sending it again needs a new photo of the follow-up first
        review.btn_submit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Silakan upload foto terlebih dahulu!"));
        assertTrue(backend.received("Ftw/submitfollowupprediksifatigue").isEmpty());
    }

    /** FTW02: the login's nrp and today at once; another day's photo on submit; a tap opens the photo's address, whose back closes it. */
    @Test
    public void myFotoShowsTheFtwPhotoOfTheDay() throws Exception {
        FTWMyFoto foto = (FTWMyFoto) open("FTW02");
        assertEquals("10001", foto.edtnrp.getText().toString());
        waitFor(() -> foto.linkfoto != null);
        assertTrue(foto.linkfoto, foto.linkfoto.endsWith("ImageSAP/FTW-10001-today.jpg"));
        RecordedRequest asked = last("FTW/GetFotoFTWByNrpTanggal");
        assertEquals(day(0, "yyyyMMdd"), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals(token, asked.getHeader("Authorization"));

        pickDay(foto, foto.datePick1, 2);
        foto.btn_submit.performClick();
        waitFor(() -> foto.linkfoto.endsWith("ImageSAP/FTW-10001-before.jpg"));
        assertEquals(day(2, "yyyyMMdd"), last("FTW/GetFotoFTWByNrpTanggal").getRequestUrl().queryParameter("tanggal"));

        foto.imgFTW.performClick();
        Intent web = shadowOf(foto).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(foto.linkfoto, web.getStringExtra("urls"));
        WebViewActivity photo = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        photo.onBackPressed();
        assertTrue(photo.isFinishing());
    }

    /**
     * FTW03: the user's JKP 0 months, the newest chosen, its entries listed; another month lists its own. The FAB's
     * form, filled with the user's nrp and name and the reasons, sends an entry that the list shows on return.
     */
    @Test
    public void jkpNolListsTheMonthsAndTheFormAddsAnEntry() throws Exception {
        ActivityController<FTWJKPNolListJKPBulanan> screen = openController("FTW03");
        FTWJKPNolListJKPBulanan list = screen.get();
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.prgs_master.getVisibility() == View.GONE);
        List<String> months = new java.util.ArrayList<>();
        for (int daysAgo : new int[]{2, 40, 41}) if (!months.contains(day(daysAgo, "yyyy-MM"))) months.add(day(daysAgo, "yyyy-MM"));
        assertEquals(months.size(), list.spn_periode.getCount());
        assertEquals(months.get(0), list.spn_periode.getSelectedItem());
        List<String> rows = rows(list.rv_tunjangan);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[" + day(2, "yyyy-MM-dd") + "] [Sakit] [Approved]"));
        assertEquals(months.get(0), last("FTW/GetListDataJKPNolByNRPPeriode").getRequestUrl().queryParameter("periode"));

        list.spn_periode.setSelection(1);
        waitFor(() -> months.get(1).equals(last("FTW/GetListDataJKPNolByNRPPeriode").getRequestUrl().queryParameter("periode"))
                && list.prgs_master.getVisibility() == View.GONE);
        rows = rows(list.rv_tunjangan);
        assertTrue(rows.toString(), rows.get(0).contains("[" + day(40, "yyyy-MM-dd") + "] [Cuti] [Approved]"));
        assertEquals(day(41, "yyyy-MM").equals(months.get(1)) ? 2 : 1, rows.size());

        list.fab_filter.performClick();
        FTWJKPNolInputJKP form = (FTWJKPNolInputJKP) follow(list);
        waitFor(() -> "10001".equals(form.edtnrp.getText().toString()) && form.spn_alasan.getCount() == 4);
        assertEquals("Andi Saputra", form.edtnama.getText().toString());
        form.spn_alasan.setSelection(3);
        form.btn_next.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("JKP 0 berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("FTW/SubmitJKPNol").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("Training di luar site", sent.get("alasan").getAsString());
        assertEquals(form.tglintent, sent.get("tanggal").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        // back on the list, its months load again; the new entry's month lists it as waiting
        String month = form.tglintent.substring(0, 4) + "-" + form.tglintent.substring(4, 6);
        int asked = backend.received("FTW/GetListDataJKPNolByNRP").size();
        screen.pause().resume();
        waitFor(() -> backend.received("FTW/GetListDataJKPNolByNRP").size() == asked + 1 && list.spn_periode.getCount() > 0);
        for (int i = 0; i < list.spn_periode.getCount(); i++) if (month.equals(list.spn_periode.getItemAtPosition(i))) list.spn_periode.setSelection(i);
        waitFor(() -> month.equals(last("FTW/GetListDataJKPNolByNRPPeriode").getRequestUrl().queryParameter("periode"))
                && list.prgs_master.getVisibility() == View.GONE && rows(list.rv_tunjangan).toString().contains("[Training di luar site] [Waiting]"));
    }

    /**
     * FTW09 (the GL as the entry's extras): a unit with its operator, fleet and disposal is added to the fatigue check
     * of the picked shift; Ok on the success dialog closes the form.
     */
    @Test
    public void fatigueCheckAddSendsAUnitToTheShiftsCheck() throws Exception {
        FTWCheckFatigueAdd form = (FTWCheckFatigueAdd) open("FTW09");
        assertEquals("10001", form.txtnrp.getText().toString());
        assertEquals("Andi Saputra", form.txtnama.getText().toString());
        addUnit(form, "HD785-120");
        waitFor(() -> dialogText().contains("Data unit berhasil ditambahkan!"));
        JsonObject sent = JsonParser.parseString(last("FTW/AddCheckFatigue").getBody().readUtf8()).getAsJsonObject();
        assertEquals(form.now, sent.get("tanggal").getAsString());
        assertEquals("S06", sent.get("shift").getAsString());
        assertEquals("10001", sent.get("glnrp").getAsString());
        assertEquals("HD785-120", sent.get("unit").getAsString());
        assertEquals("30105", sent.get("oprnrp").getAsString());
        assertEquals("Disposal Timur", sent.get("disposal").getAsString());
        assertEquals(token, last("FTW/AddCheckFatigue").getHeader("Authorization"));
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
    }

    /**
     * FTW04 (its loader EX2001 and location Pit Barat as the entry's extras): the district's units of that loader there,
     * the loader itself left out, each coloured by its attendance; the search narrows them.
     */
    @Test
    public void settinganUnitListsTheLoadersUnitsByAttendance() throws Exception {
        FTWSettinganTodayUnit units = (FTWSettinganTodayUnit) open("FTW04");
        waitFor(() -> units.rv_section.getAdapter() != null && units.prgs_master.getVisibility() == View.GONE);
        assertEquals("JIEP", last("FTW/ReadListSettinganByDistrictTanggal").getRequestUrl().queryParameter("district"));
        List<String> rows = rows(units.rv_section);
        assertEquals(rows.toString(), 3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[30101 - Rudi Hermawan] [PIT Pit Barat - HD785-101] [Lokasi Absen : Pos Pit Barat]"));
        assertEquals(android.graphics.Color.GREEN, background(row(units.rv_section, 0), R.id.txt_nama));
        assertEquals(android.graphics.Color.parseColor("#FF0000"), background(row(units.rv_section, 1), R.id.txt_nama));
        assertEquals(android.graphics.Color.parseColor("#FFA500"), background(row(units.rv_section, 1), R.id.txt_status_fatigue));
        assertEquals(android.graphics.Color.GRAY, background(row(units.rv_section, 2), R.id.txt_nama));

        units.edt_search.setText("joko");
        waitFor(() -> units.adapter.getItemCount() == 1);
        assertTrue(rows(units.rv_section).get(0).contains("HD785-115"));
    }

    /** A refused unit list (no live session) shows the connection panel instead of spinning; its retry loads the units. */
    @Test
    public void settinganUnitRefusedShowsTheRetry() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        FTWSettinganTodayUnit units = (FTWSettinganTodayUnit) open("FTW04");
        waitFor(() -> units.failled_connect.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, units.prgs_master.getVisibility());
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).commit();
        units.btn_try_again.performClick();
        waitFor(() -> units.rv_section.getAdapter() != null && units.adapter.getItemCount() == 3 && units.prgs_master.getVisibility() == View.GONE);
        assertEquals(View.GONE, units.failled_connect.getVisibility());
    }

    /**
     * FTW19: the first district's loaders at every location (one row a loader, its first row); a location keeps its own;
     * a loader's row opens its units there (FTW04's screen); a district without settings shows no data.
     */
    @Test
    public void settinganTodayListsADistrictsLoadersAndOpensTheirUnits() throws Exception {
        FTWSettinganToday today = (FTWSettinganToday) open("FTW19");
        // the list shows from the start (empty) until the district's answer: wait for its rows
        waitFor(() -> !backend.received("FTW/ReadListSettinganByDistrictTanggal").isEmpty() && today.rv_section.getVisibility() == View.VISIBLE
                && today.rv_section.getAdapter() != null && today.rv_section.getAdapter().getItemCount() == 2);
        assertEquals("JIEP", last("FTW/ReadListSettinganByDistrictTanggal").getRequestUrl().queryParameter("district"));
        assertEquals(3, today.spn_district.getCount());
        assertEquals("ALL", today.spn_changeshift.getSelectedItem());
        List<String> rows = rows(today.rv_section);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[30110 - Bambang Sutrisno] [Pit Barat - EX20013] [Lokasi Absen : Pos Pit Barat]"));

        today.spn_changeshift.setSelection(2);
        waitFor(() -> today.adapter.getItemCount() == 1);
        assertTrue(rows(today.rv_section).get(0).contains("Wahyu Hidayat"));
        row(today.rv_section, 0).findViewById(R.id.rv_master).performClick();
        FTWSettinganTodayUnit units = (FTWSettinganTodayUnit) follow(today);
        waitFor(() -> units.rv_section.getAdapter() != null && units.prgs_master.getVisibility() == View.GONE);
        List<String> unitRows = rows(units.rv_section);
        assertEquals(unitRows.toString(), 1, unitRows.size());
        assertTrue(unitRows.get(0), unitRows.get(0).contains("HD785-105"));

        today.spn_district.setSelection(2);
        waitFor(() -> today.no_data.getVisibility() == View.VISIBLE);
        assertEquals("AGCT", last("FTW/ReadListSettinganByDistrictTanggal").getRequestUrl().queryParameter("district"));
    }

    /**
     * FTW06: the OPA handover not signed yet shows the employee and the Agree button; Agree signs it with the shown nrp
     * and name, and the screen then shows the signed pact. FTW05 shows the signed Evvivia Covid-19 pact.
     */
    @Test
    public void serahTerimaOpaIsSignedAndEvviviaShowsTheSignedPact() throws Exception {
        FormSerahTerimaOPAMtbu opa = (FormSerahTerimaOPAMtbu) open("FTW06");
        waitFor(() -> opa.lnr_master.getVisibility() == View.VISIBLE && "Andi Saputra".equals(opa.tv_nama.getText().toString()));
        assertEquals("10001", last("ServiceImPocket/getSerahTerimaOPA").getRequestUrl().queryParameter("nrp"));
        assertEquals("10001", opa.tv_nrp.getText().toString());
        assertEquals(View.VISIBLE, opa.lnr_button.getVisibility());
        assertEquals("............", opa.tv_namattd.getText().toString());
        opa.btn_agree.performClick();
        waitFor(() -> opa.lnr_button.getVisibility() == View.GONE);
        String sent = last("ServiceImPocket/insertSerahTerimaOPA").getBody().readUtf8();
        assertTrue(sent, sent.contains("nrp=10001") && (sent.contains("nama=Andi%20Saputra") || sent.contains("nama=Andi+Saputra")));
        assertEquals("* Digitally Signed *", opa.tv_digitally_signed.getText().toString());
        assertEquals("Andi Saputra", opa.tv_namattd.getText().toString());
        assertTrue(opa.tv_tanggal.getText().toString(), opa.tv_tanggal.getText().toString().matches("\\d{2} \\S+ \\d{4} \\d{2}:\\d{2}:\\d{2}"));

        FormReviewEvviviaCovidMtbu covid = (FormReviewEvviviaCovidMtbu) open("FTW05");
        waitFor(() -> "* Digitally Signed *".equals(covid.tv_digitally_signed.getText().toString()) && "JIEP".equals(covid.tv_distrik.getText().toString()));
        assertEquals("10001", last("ServiceEvviviaCovid/getEvviviaCovid").getRequestUrl().queryParameter("nrp"));
        assertEquals("Andi Saputra", covid.tv_namattd.getText().toString());
        assertEquals("PLANT", covid.tv_divisi.getText().toString());
        assertEquals(View.GONE, covid.lnr_button.getVisibility());
        assertTrue(covid.tv_tanggal.getText().toString(), covid.tv_tanggal.getText().toString().matches("\\d{2} \\S+ \\d{4} \\d{2}:\\d{2}:\\d{2}"));
    }

    /**
     * FTW07: the district's changeshifts, the first one's fleets (one row a fleet: its loader, coloured by its first
     * hauler's fatigue status), another changeshift's fleets; a fleet's row opens its haulers (ReportResultFTWHSCS).
     */
    @Test
    public void hscsDashboardListsAChangeshiftsFleetsAndOpensAFleet() throws Exception {
        ReportResultFTWHSCSEX dashboard = (ReportResultFTWHSCSEX) open("FTW07");
        waitFor(() -> dashboard.rv_section.getAdapter() != null && dashboard.prgs_master.getVisibility() == View.GONE);
        assertEquals("JIEP", last("FTW/getListFTWChangeshift").getRequestUrl().queryParameter("district"));
        assertEquals(2, dashboard.spn_changeshift.getCount());
        assertEquals("Siang", dashboard.spn_changeshift.getSelectedItem());
        RecordedRequest asked = last("FTW/getListFTWHSCSEX");
        assertEquals("Siang", asked.getRequestUrl().queryParameter("status_fatigue"));
        assertEquals("All Lokasi", asked.getRequestUrl().queryParameter("pit"));
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("district"));
        List<String> rows = rows(dashboard.rv_section);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[30110 - Bambang Sutrisno] [EX2001 ( Jumlah DT : 3 ) ] [Siang]"));
        assertTrue(rows.get(1), rows.get(1).contains("[30111 - Wahyu Hidayat] [EX2002 ( Jumlah DT : 1 ) ]"));
        assertEquals(android.graphics.Color.GREEN, background(row(dashboard.rv_section, 0), R.id.txt_nama));

        dashboard.spn_changeshift.setSelection(1);
        waitFor(() -> "Malam".equals(last("FTW/getListFTWHSCSEX").getRequestUrl().queryParameter("status_fatigue"))
                && dashboard.prgs_master.getVisibility() == View.GONE && dashboard.rv_section.getAdapter().getItemCount() == 1);
        assertTrue(rows(dashboard.rv_section).get(0).contains("[30112 - Irfan Maulana] [EX2003 ( Jumlah DT : 1 ) ] [Malam]"));
        assertEquals(android.graphics.Color.RED, background(row(dashboard.rv_section, 0), R.id.txt_nama));

        dashboard.spn_changeshift.setSelection(0);
        waitFor(() -> "Siang".equals(last("FTW/getListFTWHSCSEX").getRequestUrl().queryParameter("status_fatigue"))
                && dashboard.prgs_master.getVisibility() == View.GONE && dashboard.rv_section.getAdapter().getItemCount() == 2);
        row(dashboard.rv_section, 0).findViewById(R.id.rv_master).performClick();
        ReportResultFTWHSCS fleet = (ReportResultFTWHSCS) follow(dashboard);
        waitFor(() -> fleet.rv_section.getAdapter() != null && fleet.prgs_master.getVisibility() == View.GONE);
        assertEquals("EX2001", last("FTW/getListFTWHSCS").getRequestUrl().queryParameter("fleet"));
        assertEquals("Fleet : EX2001 | Siang", fleet.getSupportActionBar().getTitle().toString());
        rows = rows(fleet.rv_section);
        assertEquals(rows.toString(), 3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[30101 - Rudi Hermawan] [HD785-101] [Siang]"));
        assertEquals(android.graphics.Color.YELLOW, background(row(fleet.rv_section, 1), R.id.txt_nama));
        assertTrue(rows.get(2), rows.get(2).contains("[30105 - Joko Susilo] [HD785-115] [BELUM FTW]"));
    }

    /**
     * FTW08: today's shift 1 companies of the district with their plans; a company's plan updated shows on the reload,
     * and the update reached the backend with the plan before and after.
     */
    @Test
    public void subcontPlanOfACompanyIsUpdated() throws Exception {
        FTWSubcontUpdatePlanDaily plan = (FTWSubcontUpdatePlanDaily) open("FTW08");
        waitFor(() -> plan.spn_company.getCount() == 3);
        RecordedRequest asked = last("FTW/ReadDashboardByTanggal");
        assertEquals(day(0, "yyyyMMdd"), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals("- Pilih Company -", plan.spn_company.getItemAtPosition(0));
        plan.spn_company.setSelection(1);
        waitFor(() -> "12".equals(plan.edt_plan_before.getText().toString()));
        assertEquals("PT Subkon Maju", plan.spn_company.getSelectedItem());
        plan.edt_plan_after.setText("14");
        plan.btn_update.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Plan berhasil diupdate"));
        RecordedRequest sent = last("FTW/UpdatePlanFTWSubcont");
        assertEquals("PT Subkon Maju", sent.getRequestUrl().queryParameter("company"));
        assertEquals("12", sent.getRequestUrl().queryParameter("planbefore"));
        assertEquals("14", sent.getRequestUrl().queryParameter("planafter"));
        int loads = backend.received("FTW/ReadDashboardByTanggal").size();
        Object companies = plan.spn_company.getAdapter();
        tapInDialog("Ok");
        waitFor(() -> backend.received("FTW/ReadDashboardByTanggal").size() == loads + 1
                && plan.spn_company.getAdapter() != companies && plan.spn_company.getCount() == 3);
        plan.spn_company.setSelection(2);
        plan.spn_company.setSelection(1);
        waitFor(() -> "14".equals(plan.edt_plan_before.getText().toString()));

        // shift 2 has one company
        plan.spn_shift.setSelection(1);
        waitFor(() -> "2".equals(last("FTW/ReadDashboardByTanggal").getRequestUrl().queryParameter("shift")) && plan.spn_company.getCount() == 2);
    }

    // ---- the rules and failures

    /** An open operator's review has no remark: submit tells so, and nothing is sent. */
    @Test
    public void reviewWithoutRemarkIsNotSent() throws Exception {
        FormListFollowUpPrediksiFatigue list = submit((FTWFollowUpPrediksiPilihTanggal) open("FTW01"));
        row(list.rv_tunjangan, 0).findViewById(R.id.rv_master).performClick();
        FTWFollowupPrediksiReview review = (FTWFollowupPrediksiReview) follow(list);
        assertEquals("Rudi Hermawan", review.txt_nama.getText().toString());
        review.btn_submit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Silakan isi keterangan terlebih dahulu !"));
        assertTrue(backend.received("Ftw/submitfollowupprediksifatigue").isEmpty());
    }

    /** A refused list call (no live session) shows no rows, only the no-data panel; a day with no photo keeps the last one. */
    @Test
    public void refusedListShowsNoDataAndMissingPhotoKeepsTheLast() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        FormListFollowUpPrediksiFatigue list = submit((FTWFollowUpPrediksiPilihTanggal) open("FTW01"));
        assertEquals(View.VISIBLE, list.no_data.getVisibility());
        assertEquals(View.GONE, list.rv_tunjangan.getVisibility());
        assertEquals(View.GONE, list.prgs_master.getVisibility());

        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).commit();
        FTWMyFoto foto = (FTWMyFoto) open("FTW02");
        waitFor(() -> foto.linkfoto != null);
        pickDay(foto, foto.datePick1, 1);
        int asked = backend.received("FTW/GetFotoFTWByNrpTanggal").size();
        foto.btn_submit.performClick();
        waitFor(() -> backend.received("FTW/GetFotoFTWByNrpTanggal").size() == asked + 1);
        idle();
        assertTrue(foto.linkfoto, foto.linkfoto.endsWith("ImageSAP/FTW-10001-today.jpg"));
    }

    /**
     * FTWMenuActivity's "List Belum Input" (the intent it sends, header "Belum FTW"): the district's units of today whose
     * operator has no FTW yet, the operator greyed by attendance status 0; a tap on the row opens nothing.
     */
    @Test
    public void belumFtwListsTheDistrictsUnitsWithoutFtw() throws Exception {
        BelumFTW belum = belumFtw();
        waitFor(() -> belum.rv_section.getAdapter() != null);
        assertEquals(token, last("FTW/getDataBelumFTW").getHeader("Authorization"));
        assertEquals("Belum FTW", belum.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, belum.prgs_master.getVisibility());
        assertEquals(View.GONE, belum.lnr_section_n.getVisibility());
        List<String> rows = rows(belum.rv_section);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[30105 - Joko Susilo] [Pit Barat] [EX2001] [HD785-115] [Siang]"));
        assertEquals(android.graphics.Color.parseColor("#A9A9B0"), background(row(belum.rv_section, 0), R.id.txt_nama));
        row(belum.rv_section, 0).performClick();
        idle();
        assertEquals(null, shadowOf(belum).getNextStartedActivity());
    }

    /** A refused list call (no live session) shows the connection panel, and its retry asks again. */
    @Test
    public void belumFtwRefusedShowsTheRetry() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        BelumFTW belum = belumFtw();
        waitFor(() -> belum.failled_connect.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, belum.rv_section.getVisibility());
        assertEquals(View.GONE, belum.prgs_master.getVisibility());
        int asked = backend.received("FTW/getDataBelumFTW").size();
        belum.btn_try_again.performClick();
        waitFor(() -> backend.received("FTW/getDataBelumFTW").size() == asked + 1 && belum.prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, belum.failled_connect.getVisibility());
    }

    private static BelumFTW belumFtw() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BelumFTW.class).putExtra("header", "Belum FTW");
        BelumFTW belum = Robolectric.buildActivity(BelumFTW.class, intent).setup().get();
        idle();
        return belum;
    }

    /**
     * FTWSubcntMenuActivity's "Status FTW" (the intent it sends): today's FTW of the first subcontractor's employees, all
     * statuses, coloured by status; a row opens the employee's FTW printout.
     */
    @Test
    public void subconStatusFtwListsTheCompanysFtwAndOpensThePrintout() throws Exception {
        FTWSubconListStatusFTW list = subconStatusFtw();
        waitFor(() -> list.rv_section.getAdapter() != null && list.rv_section.getAdapter().getItemCount() > 0);
        assertEquals("JIEP", last("FTW/GetStatusFatigue").getRequestUrl().queryParameter("district"));
        RecordedRequest asked = last("ftw/getListFTWSubcons");
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("PT Subkon Maju", asked.getRequestUrl().queryParameter("company"));
        assertEquals(day(0, "yyyyMMdd"), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("All List", asked.getRequestUrl().queryParameter("status"));
        List<String> rows = rows(list.rv_section);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[S20101 - Rudi Hartono]"));
        assertTrue(rows.get(1), rows.get(1).contains("[S20102 - Agus Salim]"));
        assertEquals(android.graphics.Color.parseColor("#FFF9A825"), background(row(list.rv_section, 1), R.id.viewStatusColor));
        row(list.rv_section, 0).performClick();
        FTWSubconPrintout printout = (FTWSubconPrintout) follow(list);
        waitFor(() -> printout.txtnama.getText().length() > 0);
        assertEquals("S20101", last("FTW/GetDataFTWByNrps").getRequestUrl().queryParameter("nrp"));
        assertEquals("Rudi Hartono", printout.txtnama.getText().toString());
        assertEquals(day(0, "yyyy-MM-dd"), printout.txttanggal.getText().toString());
        assertEquals("KERJA NORMAL", printout.txtstatus.getText().toString());
    }

    /** A status with no FTW of the company that day: the list asks for that status and shows the no-data panel. */
    @Test
    public void subconStatusFtwOfAStatusWithoutEmployeesShowsNoData() throws Exception {
        FTWSubconListStatusFTW list = subconStatusFtw();
        waitFor(() -> list.rv_section.getAdapter() != null && list.rv_section.getAdapter().getItemCount() > 0);
        list.spn_status.setSelection(3);
        waitFor(() -> "TIDAK BOLEH BEKERJA".equals(last("ftw/getListFTWSubcons").getRequestUrl().queryParameter("status"))
                && list.prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.lnr_section_n.getVisibility());
        assertEquals(View.GONE, list.rv_section.getVisibility());
    }

    private static FTWSubconListStatusFTW subconStatusFtw() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FTWSubconListStatusFTW.class).putExtra("header", "Status FTW");
        FTWSubconListStatusFTW list = Robolectric.buildActivity(FTWSubconListStatusFTW.class, intent).setup().get();
        idle();
        return list;
    }

    /** A JKP 0 for a day that already has one is refused with the server's remark, and nothing is added. */
    @Test
    public void jkpNolForADayAlreadyEnteredIsRefused() throws Exception {
        FTWJKPNolListJKPBulanan list = (FTWJKPNolListJKPBulanan) open("FTW03");
        list.fab_filter.performClick();
        FTWJKPNolInputJKP form = (FTWJKPNolInputJKP) follow(list);
        waitFor(() -> form.spn_alasan.getCount() == 4);
        pickDay(form, form.datePick1, 2);
        assertEquals(day(2, "yyyyMMdd"), form.tglintent);
        form.btn_next.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("JKP 0 tanggal " + day(2, "yyyy-MM-dd") + " sudah diinput"));
        assertEquals(day(2, "yyyyMMdd"), JsonParser.parseString(last("FTW/SubmitJKPNol").getBody().readUtf8()).getAsJsonObject().get("tanggal").getAsString());
        assertEquals(1, get("FTW/GetListDataJKPNolByNRPPeriode?periode=" + day(2, "yyyy-MM")).getAsJsonArray().size());
    }

    /** A JKP 0 sent once the session has ended (refused, no body) shows the system info dialog; the form stays open. */
    @Test
    public void jkpNolRefusedWithoutABodyKeepsTheForm() throws Exception {
        FTWJKPNolListJKPBulanan list = (FTWJKPNolListJKPBulanan) open("FTW03");
        list.fab_filter.performClick();
        FTWJKPNolInputJKP form = (FTWJKPNolInputJKP) follow(list);
        waitFor(() -> form.spn_alasan.getCount() == 4);
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        form.btn_next.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertFalse(form.isFinishing());
    }

    /** A user who has not signed the Evvivia Covid-19 pact is told to fill it in from the PHD menu; Ok closes the screen. */
    @Test
    public void evviviaNotSignedTellsWhereToSign() throws Exception {
        signIn("p10003", "Shops#77");
        FormReviewEvviviaCovidMtbu covid = (FormReviewEvviviaCovidMtbu) open("FTW05");
        waitFor(() -> dialogText().contains("Anda belum mengisi Evvivia Dalvavia PHD!"));
        assertEquals("10003", last("ServiceEvviviaCovid/getEvviviaCovid").getRequestUrl().queryParameter("nrp"));
        tapInDialog("Ok");
        assertTrue(covid.isFinishing());
    }

    /** A plan update with no new plan is stopped on the screen ("Pastikan kolom plan tidak kosong"), and nothing is sent. */
    @Test
    public void subcontPlanWithoutANewPlanIsNotSent() throws Exception {
        FTWSubcontUpdatePlanDaily plan = (FTWSubcontUpdatePlanDaily) open("FTW08");
        waitFor(() -> plan.spn_company.getCount() == 3);
        plan.spn_company.setSelection(2);
        waitFor(() -> "8".equals(plan.edt_plan_before.getText().toString()));
        plan.btn_update.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Pastikan kolom plan tidak kosong"));
        assertTrue(backend.received("FTW/UpdatePlanFTWSubcont").isEmpty());
    }

    /** A plan update the backend refuses (the session ended meanwhile): the screen says the system failed and stays. */
    @Test
    public void subcontPlanUpdateRefusedTellsTheSystemFailed() throws Exception {
        FTWSubcontUpdatePlanDaily plan = (FTWSubcontUpdatePlanDaily) open("FTW08");
        waitFor(() -> plan.spn_company.getCount() == 3);
        plan.spn_company.setSelection(1);
        waitFor(() -> "12".equals(plan.edt_plan_before.getText().toString()));
        plan.edt_plan_after.setText("14");
        backend.endSessions();
        plan.btn_update.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("FTW/UpdatePlanFTWSubcont").size());
        assertFalse(plan.isFinishing());
    }

    /** A unit that is already in the check of that day and shift is refused with the server's remark; the form stays. */
    @Test
    public void fatigueCheckUnitAlreadyInTheShiftIsRefused() throws Exception {
        FTWCheckFatigueAdd first = (FTWCheckFatigueAdd) open("FTW09");
        addUnit(first, "HD785-121");
        waitFor(() -> dialogText().contains("Data unit berhasil ditambahkan!"));
        FTWCheckFatigueAdd again = (FTWCheckFatigueAdd) open("FTW09");
        addUnit(again, "hd785-121");
        waitFor(() -> dialogText().contains("Unit hd785-121 sudah ada di fatigue check shift S06"));
        assertEquals(2, backend.received("FTW/AddCheckFatigue").size());
        tapInDialog("Ok");
        assertFalse(again.isFinishing());
    }

    /**
     * FTW10: today's shift S01 by default, one row a GL with its share (green when all are checked, red before) and the
     * shift's and the day's totals; a GL's row opens the shift's check (the GL goes under the code's "" key, so all of
     * the shift's units), whose row opens its printout with the operator's latest FTW result.
     */
    @Test
    public void fatigueCheckDashboardOpensTheShiftsCheckAndAPrintout() throws Exception {
        FTWFatigueCheckSummary dashboard = (FTWFatigueCheckSummary) open("FTW10");
        waitFor(() -> dashboard.rv_section.getAdapter() != null && dashboard.txt_statistiktotal.getText().length() > 0);
        settle();
        assertEquals(2, dashboard.spn_shift.getCount());
        assertEquals(day(0, "yyyyMMdd"), last("FTW/GetSummaryFatigueCheckAzure").getRequestUrl().queryParameter("tanggal"));
        assertEquals("S01", last("FTW/GetSummaryFatigueCheckAzure").getRequestUrl().queryParameter("shift"));
        assertEquals("Shift S01 ada : 2 dari 3 Operator sudah di fatigue check.", dashboard.txt_statistik.getText().toString());
        assertEquals("66%", dashboard.txt_presentase.getText().toString());
        assertEquals("Total ada : 2 dari 4 sudah di cek fatigue check hari ini.", dashboard.txt_statistiktotal.getText().toString());
        assertEquals("50%", dashboard.txt_presentasetotal.getText().toString());
        List<String> rows = rows(dashboard.rv_section);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[50%] [Andi Saputra] [10001)] [Disposal Barat] [2] [1]"));
        assertEquals(View.VISIBLE, row(dashboard.rv_section, 0).findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.VISIBLE, row(dashboard.rv_section, 1).findViewById(R.id.v_indicatorhijau).getVisibility());

        dashboard.edt_search.setText("gunawan");
        waitFor(() -> dashboard.adapter.getItemCount() == 1);
        dashboard.edt_search.setText("");
        waitFor(() -> dashboard.adapter.getItemCount() == 2);

        row(dashboard.rv_section, 0).findViewById(R.id.rv_master).performClick();
        FTWCheckFatigueSebelum check = (FTWCheckFatigueSebelum) follow(dashboard);
        waitFor(() -> check.txt_statistik.getText().length() > 0 && check.txt_lokasi.getText().length() > 0);
        RecordedRequest asked = last("FTW/GetDataFatigueCheckSebelumAzure");
        assertEquals("S01", asked.getRequestUrl().queryParameter("shift"));
        assertEquals(day(0, "yyyyMMdd"), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("2 dari 3 Operator sudah di cek fatigue.", check.txt_statistik.getText().toString());
        assertEquals("66%", check.txt_presentase.getText().toString());
        assertEquals("Disposal Barat, Disposal Timur", check.txt_lokasi.getText().toString());
        assertEquals(View.GONE, check.btn_submit.getVisibility());
        View second = row(check.rv_tunjangan, 1);
        assertEquals("Slamet", ((TextView) second.findViewById(R.id.txt_nama)).getText().toString());
        assertFalse(second.findViewById(R.id.checkboxcek).isEnabled());
        assertEquals(View.VISIBLE, laidOut(check.rv_tunjangan, 2).findViewById(R.id.v_indicatorhijau).getVisibility());

        second.findViewById(R.id.lnr_master).performClick();
        FormPrintoutFatigueCheck printout = (FormPrintoutFatigueCheck) follow(check);
        waitFor(() -> printout.txtfpi.getText().length() > 0 && printout.txtunit.getText().length() > 0);
        assertEquals("FC-2", last("FTW/GetDataFatigueCheckByNrp").getRequestUrl().queryParameter("pid"));
        assertEquals("Slamet", printout.txtnama.getText().toString());
        assertEquals("HD785-105", printout.txtunit.getText().toString());
        assertEquals("Pit Barat", printout.txtpit.getText().toString());
        assertEquals("KERJA NORMAL", printout.txtstatus.getText().toString());
        assertEquals("92", printout.txtfpi.getText().toString());
    }

    /** A day with no fatigue check lists nothing: the no-data panel, and totals of 0 from 0 shown as 0%. */
    @Test
    public void fatigueCheckDashboardOfADayWithoutChecksShowsNoData() throws Exception {
        FTWFatigueCheckSummary dashboard = (FTWFatigueCheckSummary) open("FTW10");
        waitFor(() -> dashboard.rv_section.getAdapter() != null);
        settle();
        pickDay(dashboard, dashboard.datestart, 3);
        waitFor(() -> dashboard.no_data.getVisibility() == View.VISIBLE
                && day(3, "yyyyMMdd").equals(last("FTW/GetSummaryFatigueCheckAllAzure").getRequestUrl().queryParameter("tanggal"))
                && dashboard.txt_statistiktotal.getText().toString().startsWith("Total ada : 0 dari 0"));
        assertEquals(View.GONE, dashboard.rv_section.getVisibility());
        assertEquals("0%", dashboard.txt_presentasetotal.getText().toString());
    }

    /**
     * FTW11: the subcontractors' fatigue check dashboard of today's first shift, one row a GL and company; a company's row
     * opens its check (FTWCheckFatigueSebelumSubcont, read only); a day without checks shows the no-data panel.
     */
    @Test
    public void subcontFatigueCheckDashboardOpensACompanysCheck() throws Exception {
        FTWFatigueCheckSummarySubcont dashboard = (FTWFatigueCheckSummarySubcont) open("FTW11");
        waitFor(() -> dashboard.rv_section.getAdapter() != null && dashboard.rv_section.getAdapter().getItemCount() > 0);
        settle();
        assertEquals(2, dashboard.spn_shift.getCount());
        RecordedRequest summary = last("FTW/GetSummaryFatigueCheckSubcontAzure");
        assertEquals(day(0, "yyyyMMdd"), summary.getRequestUrl().queryParameter("tanggal"));
        assertEquals("S01", summary.getRequestUrl().queryParameter("shift"));
        List<String> rows = rows(dashboard.rv_section);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[50%] [Andi Saputra] [10001)] [PT Subkon Maju] [2] [1]"));
        assertTrue(rows.get(1), rows.get(1).contains("[100%] [Hendra Gunawan] [30120)] [CV Karya Tambang] [1] [1]"));

        dashboard.edt_search.setText("karya");
        waitFor(() -> dashboard.adapter.getItemCount() == 1);
        dashboard.edt_search.setText("");
        waitFor(() -> dashboard.adapter.getItemCount() == 2);

        row(dashboard.rv_section, 0).findViewById(R.id.rv_master).performClick();
        FTWCheckFatigueSebelumSubcont check = (FTWCheckFatigueSebelumSubcont) follow(dashboard);
        waitFor(() -> check.txt_statistik.getText().length() > 0);
        RecordedRequest asked = last("FTW/GetDataFatigueCheckSebelumSubcontAzure");
        assertEquals("PT Subkon Maju", asked.getRequestUrl().queryParameter("perusahaan"));
        assertEquals("S01", asked.getRequestUrl().queryParameter("shift"));
        assertEquals(day(0, "yyyyMMdd"), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("1 dari 2 Operator sudah di cek fatigue.", check.txt_statistik.getText().toString());
        assertEquals("50%", check.txt_presentase.getText().toString());
        assertEquals(View.GONE, check.btn_submit.getVisibility());
        View second = row(check.rv_tunjangan, 1);
        assertEquals("Eko Prasetyo", ((TextView) second.findViewById(R.id.txt_nama)).getText().toString());
        assertFalse(second.findViewById(R.id.checkboxcek).isEnabled());

        pickDay(dashboard, dashboard.datestart, 3);
        waitFor(() -> dashboard.no_data.getVisibility() == View.VISIBLE
                && day(3, "yyyyMMdd").equals(last("FTW/GetSummaryFatigueCheckSubcontAzure").getRequestUrl().queryParameter("tanggal")));
        assertEquals(View.GONE, dashboard.rv_section.getVisibility());
    }

    /**
     * FTW20: the GL's check of the first subcontractor's operators of today; an operator checked with another nrp is
     * refused before anything is sent, with his own nrp he is kept with the GL's area and counted.
     */
    @Test
    public void subcontCheckKeepsAnOperatorCheckedWithHisOwnNrp() throws Exception {
        FTWCheckFatigueSubcont check = (FTWCheckFatigueSubcont) open("FTW20");
        settleSubcontCheck(check);
        RecordedRequest asked = last("FTW/GetDataFatigueCheckSubcontAzure");
        assertEquals("10001", asked.getRequestUrl().queryParameter("gl"));
        assertEquals("PT Subkon Maju", asked.getRequestUrl().queryParameter("perusahaan"));
        assertEquals("1 dari 3 Operator sudah di cek fatigue.", check.txt_statistik.getText().toString());
        assertEquals("33%", check.txt_presentase.getText().toString());

        View first = laidOut(check.rv_tunjangan, 0);
        assertEquals("Dedi Kurniawan", ((TextView) first.findViewById(R.id.txt_nama)).getText().toString());
        first.findViewById(R.id.checkboxcek).performClick();
        ((EditText) first.findViewById(R.id.edt_nrp)).setText("S-999");
        check.btn_submit.performClick();
        idle();
        tapInDialog("Yes");
        assertTrue(dialogText(), dialogText().contains("NRP atas nama Dedi Kurniawan salah"));
        assertTrue(backend.received("FTW/UpdateCheckFatigueSubcontAzure").isEmpty());
        tapInDialog("Ok");

        ((EditText) first.findViewById(R.id.edt_nrp)).setText("S-501");
        app.ui.list.FatigueCheckSebelumAdapter before = check.adapter;
        check.btn_submit.performClick();
        idle();
        tapInDialog("Yes");
        // the list reloaded from the backend shows him checked with his nrp
        waitFor(() -> check.adapter != before);
        assertTrue(check.adapter.items.get(0).isStatus());
        assertEquals("S-501", check.adapter.items.get(0).getNrpoperator());
        assertEquals("2 dari 3 Operator sudah di cek fatigue.", check.txt_statistik.getText().toString());
        assertEquals("66%", check.txt_presentase.getText().toString());
        assertEquals(check.txt_lokasi.getText().toString(), last("FTW/UpdateCheckFatigueSubcontAzure").getRequestUrl().queryParameter("disposal"));
    }

    /** FTW20: a company's list refused (the session ended) shows the retry panel, whose button loads that company again. */
    @Test
    public void subcontCheckRetriesARefusedListOfTheCompany() throws Exception {
        FTWCheckFatigueSubcont check = (FTWCheckFatigueSubcont) open("FTW20");
        settleSubcontCheck(check);
        backend.endSessions();
        check.spn_company.setSelection(1);
        waitFor(() -> check.failled_connect.getVisibility() == View.VISIBLE);
        settle();
        String company = (String) check.spn_company.getSelectedItem();
        int asked = backend.received("FTW/GetDataFatigueCheckSubcontAzure").size();

        signIn("p10001", "Pama#2024");
        check.btn_try_again.performClick();
        waitFor(() -> backend.received("FTW/GetDataFatigueCheckSubcontAzure").size() > asked && check.prgs_master.getVisibility() == View.GONE);
        assertEquals(company, last("FTW/GetDataFatigueCheckSubcontAzure").getRequestUrl().queryParameter("perusahaan"));
        assertEquals(View.GONE, check.failled_connect.getVisibility());
    }

    /**
     * FTW21: the mechanics' redo index of the first section and the picked month (none the month before); the search keeps
     * a name; a row opens the mechanic's redo work orders.
     */
    @Test
    public void statusBelumListsTheRedoIndexOfTheSectionAndMonth() throws Exception {
        FTWStatusBelum screen = (FTWStatusBelum) open("FTW21");
        String route = "ServiceQuarotix/GetIndexRedoMekanik";
        // the spinners' loads each ask for the list (some before the other spinner is filled): all of them are let land first
        waitFor(() -> screen.rv_unit.getVisibility() == View.VISIBLE && screen.AdapterDashboardRedo.getItemCount() == 2);
        for (int asked = -1; asked != backend.received(route).size(); ) {
            asked = backend.received(route).size();
            settle();
        }
        String before = (String) screen.spn_shift.getItemAtPosition(1);
        screen.spn_shift.setSelection(1);
        waitFor(() -> screen.no_data.getVisibility() == View.VISIBLE && before.equals(last(route).getRequestUrl().queryParameter("periode")));
        screen.spn_shift.setSelection(0);
        waitFor(() -> screen.rv_unit.getVisibility() == View.VISIBLE && screen.AdapterDashboardRedo.getItemCount() == 2
                && day(0, "yyyyMM").equals(last(route).getRequestUrl().queryParameter("periode")));
        // a pick asks twice: the later answer sets a new adapter, so both land before the search filters
        for (int asked = -1; asked != backend.received(route).size(); ) {
            asked = backend.received(route).size();
            settle();
        }
        waitFor(() -> screen.AdapterDashboardRedo.getItemCount() == 2);
        assertEquals("PLANT", last(route).getRequestUrl().queryParameter("section"));
        assertEquals("JIEP", screen.spn_district.getSelectedItem());
        List<String> rows = rows(screen.rv_unit);
        assertTrue(rows.get(0), rows.get(0).contains("30011 - Rudi Hartono") && rows.get(0).contains("Index - 90") && rows.get(0).contains("Not Redo = 11"));

        screen.edt_search.setText("slamet");
        waitFor(() -> screen.AdapterDashboardRedo.getItemCount() == 1);
        row(screen.rv_unit, 0).findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailDashboardRedo.class.getName(), next.getComponent().getClassName());
        assertEquals("30012", next.getStringExtra("nrp"));
    }

    /**
     * FTW22: the district and first subcontractor picked, today by default, then yesterday as the start; the button opens
     * the report server's attendance page of that choice in the web view.
     */
    @Test
    public void geofenceReviewOpensTheAttendanceReportOfThePickedDays() throws Exception {
        ReviewAbsensiGeofence review = (ReviewAbsensiGeofence) open("FTW22");
        waitFor(() -> review.spn_district.getAdapter() != null && review.spn_company.getAdapter() != null);
        assertEquals(day(0, "yyyy/MM/dd"), review.start_date.getText().toString());
        pickDay(review, review.pickStartDate, 1);
        assertEquals(day(1, "yyyy/MM/dd"), review.start_date.getText().toString());

        review.viewAbsensi.performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Review Detail Absensi", next.getStringExtra("header"));
        String url = next.getStringExtra("urls");
        assertTrue(url, url.contains("DashboardFptAbsensi/Index?district=JIEP&department=PT%20Subkon%20Maju&datein=" + day(1, "yyyy/MM/dd")));
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("Dedi Kurniawan") && page.contains("Eko Prasetyo") && !page.contains("Fajar Nugroho"));
    }

    /**
     * FTW23: the caller's days of the last two weeks without an FTW (all but the one his FTW row covers), numbered and
     * marked BELUM FTW, with his district and the periods offered.
     */
    @Test
    public void ftwBelumLengkapListsTheDaysWithoutFtw() throws Exception {
        DashboardFTWBelumLengkap screen = (DashboardFTWBelumLengkap) open("FTW23");
        waitFor(() -> screen.rv_section.getVisibility() == View.VISIBLE && screen.spn_district.getAdapter() != null && screen.spn_period.getAdapter() != null);
        assertFalse(backend.received("FTW/GetTidakInputFTWSubcont").isEmpty());
        assertEquals("JIEP", screen.spn_district.getSelectedItem());
        assertEquals(day(0, "yyyyMM"), screen.spn_period.getSelectedItem());
        assertEquals(13, screen.adapter.getItemCount());
        for (ClsFTWBelumInput row : screen.adapter.filteredList) assertFalse(day(2, "yyyy-MM-dd").equals(row.getTanggal()));
        String first = texts(row(screen.rv_section, 0));
        assertTrue(first, first.contains("[1]") && first.contains("[" + day(1, "yyyy-MM-dd") + "]") && first.contains("[BELUM FTW]"));
    }

    /** FTW23: the JIEP user is offered every district, his own first. */
    @Test
    public void ftwBelumLengkapOffersTheJiepUserEveryDistrict() throws Exception {
        DashboardFTWBelumLengkap screen = (DashboardFTWBelumLengkap) open("FTW23");
        waitFor(() -> screen.spn_district.getAdapter() != null);
        assertEquals(3, screen.spn_district.getCount());
        assertEquals("JIEP", screen.spn_district.getSelectedItem());
    }

    /**
     * FTWSubcntMenuActivity's "Pilih Perusahaan" (the intent it sends; the menu is the general part's, not compiled): a
     * subcontractor's row opens its employees without an FTW today; "SUDAH FTW" lists those with one, of a fatigue status.
     */
    @Test
    public void subcontCompanyListsItsEmployeesWithAndWithoutFtw() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FTWSubconListPerusahaan.class).putExtra("header", "Pilih Perusahaan");
        FTWSubconListPerusahaan companies = Robolectric.buildActivity(FTWSubconListPerusahaan.class, intent).setup().get();
        waitFor(() -> companies.rv_perusahaan.getVisibility() == View.VISIBLE);
        List<String> rows = rows(companies.rv_perusahaan);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[PT Subkon Maju]"));

        row(companies.rv_perusahaan, 0).performClick();
        FTWSubconListStatusFTWBelumInput status = (FTWSubconListStatusFTWBelumInput) follow(companies);
        waitFor(() -> status.rv_section.getVisibility() == View.VISIBLE);
        settle();
        assertEquals("PT Subkon Maju", status.txtcompanyname.getText().toString());
        RecordedRequest asked = last("ftw/GetListSubcontBelumFTW");
        assertEquals("PT Subkon Maju", asked.getRequestUrl().queryParameter("company"));
        assertEquals("BELUM FTW", asked.getRequestUrl().queryParameter("status_input"));
        assertTrue(rows(status.rv_section).get(0).contains("[S20103 - Wawan Setiawan]"));
        assertEquals(1, status.adapter.getItemCount());

        status.spn_status.setSelection(1);
        waitFor(() -> !backend.received("ftw/GetListSubcontSudahFTW").isEmpty() && status.adapter.getItemCount() == 2);
        assertEquals("ALL LIST", last("ftw/GetListSubcontSudahFTW").getRequestUrl().queryParameter("status_input"));
        assertTrue(rows(status.rv_section).get(1).contains("S20102 - Agus Salim"));
        status.spn_status_ftw.setSelection(3);
        waitFor(() -> status.no_data.getVisibility() == View.VISIBLE);
        assertEquals("FATIGUE", last("ftw/GetListSubcontSudahFTW").getRequestUrl().queryParameter("status_input"));
    }

    /**
     * FTW12: the percentage dashboard lists today's GLs of every shift with the share checked; the screen sends no day (its
     * date is never read), which the backend takes as today.
     */
    @Test
    public void fatigueCheckPresentaseListsTodaysGlsWithTheirShare() throws Exception {
        FTWFatigueCheckSummaryPresentase dashboard = (FTWFatigueCheckSummaryPresentase) open("FTW12");
        waitFor(() -> dashboard.rv_section.getAdapter() != null && dashboard.rv_section.getAdapter().getItemCount() > 0);
        settle();
        // the shifts are GalvibexRoutes' answer to FTW/GetSpinnerShiftFatigueCheck (the WOS forms' list): one with its summary flag
        assertEquals(1, dashboard.spn_shift.getCount());
        assertEquals("", last("FTW/GetSummaryFatigueCheckAllPresentase").getRequestUrl().queryParameter("tanggal"));
        List<String> rows = rows(dashboard.rv_section);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[50%] [Andi Saputra] [10001)] [Disposal Barat] [2] [1]"));
        assertTrue(rows.get(1), rows.get(1).contains("[100%] [Hendra Gunawan] [30120)] [Disposal Timur] [1] [1]"));
        assertTrue(rows.get(2), rows.get(2).contains("[0%] [Andi Saputra] [10001)] [Disposal Barat] [1] [0]"));
        assertEquals(4, dashboard.plantotal);
        assertEquals(2, dashboard.actualtotal);
    }

    /**
     * FTW13: the IFC dashboard of today's first shift, one row an IFC with the units checked, and the day's total; an IFC's
     * row opens the shift's review (FTWCheckFatigueByIFCReview, read only; the IFC and GL go under the code's "" key, so
     * it lists every unit of the shift).
     */
    @Test
    public void ifcDashboardListsTheIfcsAndOpensTheShiftsReview() throws Exception {
        FTWFatigueCheckSummaryIFC dashboard = (FTWFatigueCheckSummaryIFC) open("FTW13");
        waitFor(() -> dashboard.rv_section.getAdapter() != null && dashboard.rv_section.getAdapter().getItemCount() > 0
                && dashboard.txt_statistiktotal.getText().length() > 0);
        settle();
        RecordedRequest summary = last("FTW/GetSummaryFatigueCheckIFC");
        assertEquals("S01", summary.getRequestUrl().queryParameter("shift"));
        assertEquals(day(0, "yyyyMMdd"), summary.getRequestUrl().queryParameter("tanggal"));
        assertEquals("Shift S01 ada : 2 dari 3 Operator sudah di fatigue check.", dashboard.txt_statistik.getText().toString());
        assertEquals("Total ada : 2 dari 4 sudah di cek fatigue check hari ini.", dashboard.txt_statistiktotal.getText().toString());
        List<String> rows = rows(dashboard.rv_section);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Irfan Hakim") && rows.get(0).contains("10005)") && rows.get(0).contains("[50%]"));
        assertTrue(rows.get(1), rows.get(1).contains("Wahyu Pratama") && rows.get(1).contains("[100%]"));

        row(dashboard.rv_section, 0).findViewById(R.id.rv_master).performClick();
        FTWCheckFatigueByIFCReview review = (FTWCheckFatigueByIFCReview) follow(dashboard);
        waitFor(() -> review.txt_statistik.getText().length() > 0);
        RecordedRequest asked = last("FTW/GetDataFatigueCheckByIFCSebelum");
        assertEquals("S01", asked.getRequestUrl().queryParameter("shift"));
        assertEquals(day(0, "yyyyMMdd"), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("2 dari 3 Operator sudah di cek fatigue.", review.txt_statistik.getText().toString());
        assertEquals(View.GONE, review.btn_submit.getVisibility());
        assertEquals("Slamet", ((TextView) row(review.rv_tunjangan, 1).findViewById(R.id.txt_nama)).getText().toString());
    }

    /**
     * FTW14: the GL's own check lists the GL's units of today; a unit rained off is checked without its operator's nrp and
     * sent with the GL's area; a checked unit without the operator's nrp is not sent.
     */
    @Test
    public void glCheckKeepsARainedOffUnitAndRefusesOneWithoutItsOperator() throws Exception {
        FTWCheckFatigue check = (FTWCheckFatigue) open("FTW14");
        waitFor(() -> check.txt_statistik.getText().length() > 0 && check.txt_lokasi.getText().length() > 0);
        assertEquals("10001", last("FTW/GetDataFatigueCheckAzure").getRequestUrl().queryParameter("gl"));
        assertEquals("1 dari 3 Operator sudah di cek fatigue.", check.txt_statistik.getText().toString());
        assertEquals("33%", check.txt_presentase.getText().toString());
        assertEquals("Rudi Hermawan", ((TextView) row(check.rv_tunjangan, 0).findViewById(R.id.txt_nama)).getText().toString());

        laidOut(check.rv_tunjangan, 2).findViewById(R.id.checkboxcek).performClick();
        check.btn_submit.performClick();
        tapInDialog("Yes");
        assertTrue(dialogText(), dialogText().contains("NRP atas nama Joko Susilo salah"));
        assertTrue(backend.received("FTW/UpdateCheckFatigueAzure").isEmpty());
        tapInDialog("Ok");

        laidOut(check.rv_tunjangan, 2).findViewById(R.id.checkboxcek).performClick();
        laidOut(check.rv_tunjangan, 0).findViewById(R.id.checkboxhujan).performClick();
        check.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Data!"));
        RecordedRequest sent = last("FTW/UpdateCheckFatigueAzure");
        assertEquals("Disposal Barat", sent.getRequestUrl().queryParameter("disposal"));
        JsonObject first = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("FC-1", first.get("pid").getAsString());
        assertTrue(first.get("hujan").getAsBoolean());
        tapInDialog("Ok");
        waitFor(() -> check.txt_statistik.getText().toString().startsWith("2 dari 3"));
        assertEquals("66%", check.txt_presentase.getText().toString());
    }

    /** FTW14: a blank unit added to the GL's check shows in its list (editable, blue) and is taken out again. */
    @Test
    public void glCheckAddsABlankUnitAndDeletesIt() throws Exception {
        FTWCheckFatigue check = (FTWCheckFatigue) open("FTW14");
        waitFor(() -> check.txt_statistik.getText().length() > 0);
        check.btn_add.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Data unit berhasil ditambahkan!"));
        JsonObject added = JsonParser.parseString(last("FTW/AddCheckFatigue").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", added.get("glnrp").getAsString());
        assertEquals("MANUAL", added.get("fleet").getAsString());
        tapInDialog("Ok");
        waitFor(() -> check.adapter.getItemCount() == 4);
        View blank = laidOut(check.rv_tunjangan, 3);
        assertEquals("Unit", ((TextView) blank.findViewById(R.id.txt_unit)).getText().toString());
        assertTrue(blank.findViewById(R.id.txt_unit).isEnabled());
        assertEquals(View.VISIBLE, blank.findViewById(R.id.v_indicatorbiru).getVisibility());

        blank.findViewById(R.id.rv_x).performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Data unit berhasil dihapus!"));
        assertEquals("Unit", JsonParser.parseString(last("FTW/HapusCheckFatigueAzure").getBody().readUtf8()).getAsJsonObject().get("unit").getAsString());
        tapInDialog("Ok");
        waitFor(() -> check.adapter.getItemCount() == 3);
    }

    /** FTW14: searched, Joko's unchecked unit takes the row the checked unit of Slamet showed, and its checks stay open. */
    @Test
    public void glCheckSearchLeavesAnUncheckedUnitEditable() throws Exception {
        FTWCheckFatigue check = (FTWCheckFatigue) open("FTW14");
        waitFor(() -> check.txt_statistik.getText().length() > 0);
        assertFalse(laidOut(check.rv_tunjangan, 1).findViewById(R.id.checkboxcek).isEnabled());
        check.edt_search.setText("u");
        waitFor(() -> check.adapter.getItemCount() == 2);
        View joko = laidOut(check.rv_tunjangan, 1);
        assertEquals("Joko Susilo", ((TextView) joko.findViewById(R.id.txt_nama)).getText().toString());
        assertTrue(joko.findViewById(R.id.checkboxcek).isEnabled() && joko.findViewById(R.id.checkboxhujan).isEnabled());
    }

    /** FTW14: a unit added after the session has ended is refused (401) with the error dialog, the screen kept. */
    @Test
    public void glCheckAddWithAnEndedSessionShowsTheError() throws Exception {
        FTWCheckFatigue check = (FTWCheckFatigue) open("FTW14");
        waitFor(() -> check.txt_statistik.getText().length() > 0);
        backend.endSessions();
        check.btn_add.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertTrue(backend.received("FTW/AddCheckFatigue").size() == 1 && !check.isFinishing());
    }

    /**
     * FTW14's barcode link: the GL's id barcode, then the operator's rating of the check: not sent before the GL's barcode
     * is scanned; kept once; a second rating of that GL the same day is refused.
     */
    @Test
    public void kebugaranRatingNeedsTheGlsBarcodeAndIsKeptOnceADay() throws Exception {
        FTWCheckFatigue check = (FTWCheckFatigue) open("FTW14");
        check.txt_barcode_checker.performClick();
        FormScCekKebugaranOpt barcode = (FormScCekKebugaranOpt) follow(check);
        assertEquals("10001", barcode.txtNama.getText().toString());
        assertNotNull(barcode.bitmap);
        barcode.btnSubmit.performClick();
        FormBarcodeRatingKebugaran form = (FormBarcodeRatingKebugaran) follow(barcode);
        form.ratingBar.setRating(4);
        form.submit();
        assertTrue(dialogText(), dialogText().contains("Silakan scan barcode GL terlebih dahulu"));

        form.findViewById(R.id.btn_scan_gl).performClick();
        ((FatigueCheckBarcodeV2) follow(form)).handleResult(new Result("10001", null, null, null));
        assertEquals("10001", form.txtGl.getText().toString());
        form.submit();
        waitFor(form::isFinishing);
        form.submit();
        waitFor(() -> dialogText().contains("sudah memberi rating"));
        JsonObject rating = JsonParser.parseString(last("FTW/InsertDataRatingKebugaran").getBody().readUtf8()).getAsJsonObject();
        assertEquals("4", rating.get("rating").getAsString());
        assertEquals("10001", rating.get("oprnrp").getAsString());
        assertEquals(2, backend.received("FTW/InsertDataRatingKebugaran").size());
        assertTrue(dialogText(), dialogText().contains("Anda sudah memberi rating GL ini hari ini"));
    }

    /**
     * FTW16: the FC Mandiri approval dashboard counts today's areas of S01; an area's list approves the checked operator
     * picked (the screen also sends the one approved already, which stays); its search keeps a unit.
     */
    @Test
    public void fcMandiriApprovalApprovesThePickedOperatorsOfAnArea() throws Exception {
        FTWFatigueCheckSummaryMandiri dashboard = (FTWFatigueCheckSummaryMandiri) open("FTW16");
        waitFor(() -> dashboard.rv_section.getAdapter() != null && dashboard.rv_section.getAdapter().getItemCount() > 0
                && dashboard.txt_statistiktotal.getText().length() > 0);
        settle();
        RecordedRequest summary = last("FTW/GetSummaryFatigueCheckMandiri");
        assertEquals("S01", summary.getRequestUrl().queryParameter("shift"));
        assertEquals(day(0, "yyyyMMdd"), summary.getRequestUrl().queryParameter("tanggal"));
        assertEquals("Shift S01 ada : 2 dari 4 Operator sudah di fatigue check.", dashboard.txt_statistik.getText().toString());
        assertEquals("Total ada : 2 dari 5 sudah di cek fatigue check hari ini.", dashboard.txt_statistiktotal.getText().toString());
        List<String> rows = rows(dashboard.rv_section);
        assertTrue(rows.get(0), rows.get(0).contains("Disposal Barat") && rows.get(0).contains("[66%]"));
        assertTrue(rows.get(1), rows.get(1).contains("Disposal Timur") && rows.get(1).contains("[0%]"));

        row(dashboard.rv_section, 0).findViewById(R.id.rv_master).performClick();
        FTWCheckFatigueSebelumMandiri area = (FTWCheckFatigueSebelumMandiri) follow(dashboard);
        waitFor(() -> area.txt_statistik.getText().length() > 0);
        settle();
        assertEquals("Disposal Barat", last("FTW/GetDataFatigueCheckSebelumMandiri").getRequestUrl().queryParameter("disposal"));
        assertEquals("2 dari 3 Operator sudah di cek fatigue.", area.txt_statistik.getText().toString());
        assertEquals(View.VISIBLE, area.btn_submit.getVisibility());
        View rudi = laidOut(area.rv_tunjangan, 0);
        assertEquals(View.VISIBLE, rudi.findViewById(R.id.lnr_ck).getVisibility());
        assertEquals(View.GONE, laidOut(area.rv_tunjangan, 1).findViewById(R.id.lnr_ck).getVisibility());
        rudi.findViewById(R.id.rdCheck).performClick();
        area.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Data berhasil di approve!"));
        String sent = last("FTW/UpdateApprovalMasalFCMandiri").getBody().readUtf8();
        assertTrue(sent, sent.contains("FCM-1") && !sent.contains("FCM-2"));
        // Ok reloads the area: its answer builds a new adapter, which the search then filters.
        Object picked = area.adapter;
        tapInDialog("Ok");
        waitFor(() -> area.adapter != picked && area.adapter.displayedList.get(0).isIsapprove());

        area.edt_search.setText("HD785-105");
        waitFor(() -> area.adapter.getItemCount() == 1);
        assertEquals("Slamet", area.adapter.displayedList.get(0).getOprnama());
    }

    /** FTW16: an approval answered with an error status (the session ended meanwhile) shows the system error. */
    @Test
    public void fcMandiriApprovalAnsweredWithAnErrorStatusShowsTheError() throws Exception {
        FTWFatigueCheckSummaryMandiri dashboard = (FTWFatigueCheckSummaryMandiri) open("FTW16");
        waitFor(() -> dashboard.rv_section.getAdapter() != null && dashboard.rv_section.getAdapter().getItemCount() > 0);
        settle();
        row(dashboard.rv_section, 0).findViewById(R.id.rv_master).performClick();
        FTWCheckFatigueSebelumMandiri area = (FTWCheckFatigueSebelumMandiri) follow(dashboard);
        waitFor(() -> area.txt_statistik.getText().length() > 0);
        settle();
        laidOut(area.rv_tunjangan, 0).findViewById(R.id.rdCheck).performClick();
        backend.endSessions();
        area.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("FTW/UpdateApprovalMasalFCMandiri").size());
        assertFalse(area.isFinishing());
    }

    /** FTW16: a reload refused after the session has ended shows the connection panel, and its retry asks again. */
    @Test
    public void fcMandiriDashboardRefusedReloadShowsTheRetry() throws Exception {
        FTWFatigueCheckSummaryMandiri dashboard = (FTWFatigueCheckSummaryMandiri) open("FTW16");
        waitFor(() -> dashboard.rv_section.getAdapter() != null && dashboard.rv_section.getAdapter().getItemCount() > 0);
        settle();
        backend.endSessions();
        dashboard.edt_jamstart.setText(day(1, "dd/MM/yyyy"));
        waitFor(() -> dashboard.failled_connect.getVisibility() == View.VISIBLE);
        int asked = backend.received("FTW/GetSummaryFatigueCheckMandiri").size();
        dashboard.btn_try_again.performClick();
        waitFor(() -> backend.received("FTW/GetSummaryFatigueCheckMandiri").size() == asked + 1
                && dashboard.prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, dashboard.failled_connect.getVisibility());
    }

    /**
     * FTW16 then FTW15: an operator who has not checked himself yet opens in approval mode, where approving needs a
     * remark and is refused by the backend; the summary dashboard opens the same operator read only.
     */
    @Test
    public void fcMandiriOfAnUncheckedOperatorIsNotApprovedAndReadOnlyInTheSummary() throws Exception {
        FTWFatigueCheckMandiri check = uncheckedOperator("FTW16");
        assertEquals(View.VISIBLE, check.btn_submit.getVisibility());
        check.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan isi keterangan terlebih dahulu !"));
        tapInDialog("Ok");
        check.edt_keterangan.setText("Dicek GL");
        check.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("belum melakukan fatigue check mandiri"));
        JsonObject sent = JsonParser.parseString(last("FTW/SubmitApprovalFCMandiri").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10003", sent.get("oprnrp").getAsString());
        assertEquals(day(0, "yyyy-MM-dd"), sent.get("tanggal").getAsString());
        assertFalse(check.isFinishing());

        FTWFatigueCheckMandiri summary = uncheckedOperator("FTW15");
        assertEquals(View.GONE, summary.btn_submit.getVisibility());
        assertEquals(View.GONE, summary.btn_approval.getVisibility());
    }

    /**
     * FTW17: an FC Mandiri operator checks himself (fatigue follows his answers, a remark is needed) once; a second look
     * shows the kept check locked; a user who is no FC Mandiri operator today is refused.
     */
    @Test
    public void fcMandiriSelfCheckIsKeptOnceAndOnlyForItsOperators() throws Exception {
        signIn("p10003", "Shops#77");
        FTWFatigueCheckMandiri self = (FTWFatigueCheckMandiri) open("FTW17");
        waitFor(() -> self.isoperatormandiri && "HD785-120".contentEquals(self.txt_unit.getText()));
        assertEquals("10003", last("FTW/ReadDataOperatorMandiri").getRequestUrl().queryParameter("nrp"));
        for (int id : new int[]{R.id.btn_kondisi_visual_ya, R.id.btn_response_ya, R.id.btn_konsentrasi_ya, R.id.btn_napping_tidak, R.id.btn_siap_bekerja_ya}) {
            self.findViewById(id).performClick();
        }
        assertTrue(self.btnIsFatigueTidak.isChecked());
        self.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan isi keterangan terlebih dahulu !"));
        tapInDialog("Ok");
        self.edt_keterangan.setText("Siap kerja");
        self.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin sedang tidak Fatigue ?"));
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("Ftw/SubmitFCMandiri").getBody().readUtf8()).getAsJsonObject();
        assertEquals("FC MANDIRI", sent.get("pit").getAsString());
        assertTrue(sent.get("response").getAsBoolean());
        assertFalse(sent.get("isfatigue").getAsBoolean());
        assertFalse(sent.get("napping").getAsBoolean());
        tapInDialog("Ok");
        assertTrue(self.isFinishing());

        FTWFatigueCheckMandiri again = (FTWFatigueCheckMandiri) open("FTW17");
        waitFor(() -> again.btn_submit.getVisibility() == View.GONE);
        assertEquals("Siap kerja", again.edt_keterangan.getText().toString());
        assertFalse(again.edt_keterangan.isEnabled());

        signIn("p10001", "Pama#2024");
        FTWFatigueCheckMandiri other = (FTWFatigueCheckMandiri) open("FTW17");
        waitFor(() -> backend.received("FTW/ReadDataOperatorMandiri").size() == 3);
        settle();
        other.edt_keterangan.setText("Siap kerja");
        other.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Anda tidak termasuk Operator Mandiri !"));
        assertEquals(1, backend.received("Ftw/SubmitFCMandiri").size());
    }

    /**
     * FTW18: the scan of an operator's id opens his IFC check of today; it is sent with the corrected CF line and the
     * fatigue his answers give, and its Ok opens the GL's operators at the IFC check, him now checked.
     */
    @Test
    public void ifcCheckOfAScannedOperatorIsKeptAndListedChecked() throws Exception {
        FatigueCheckBarcodeIFCV2 scanner = (FatigueCheckBarcodeIFCV2) open("FTW18");
        scanner.handleResult(new Result("30101", null, null, null));
        assertTrue(scanner.isFinishing());
        FTWFatigueCheckIFC check = (FTWFatigueCheckIFC) follow(scanner);
        waitFor(() -> "Self Check".contentEquals(check.txt_pic.getText()));
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new java.util.Date()),
                last("FTW/ReadDataOperatorMandiriByTanggal").getRequestUrl().queryParameter("tanggal"));
        assertEquals("Rudi Hermawan", check.txt_nama.getText().toString());
        assertEquals("HD785-101", check.edt_unit.getText().toString());
        assertEquals("Line 1", check.edt_line_cf.getText().toString());
        for (int id : new int[]{R.id.btn_kondisi_visual_ya, R.id.btn_response_ya, R.id.btn_konsentrasi_tidak, R.id.btn_napping_tidak, R.id.btn_siap_bekerja_ya}) {
            check.findViewById(id).performClick();
        }
        assertTrue(check.btnIsFatigueYa.isChecked());
        check.edt_line_cf.setText("Line 3");
        check.edt_keterangan.setText("Kurang konsentrasi");
        check.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin sedang Fatigue ?"));
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("Ftw/SubmitIFC").getBody().readUtf8()).getAsJsonObject();
        assertEquals("30101", sent.get("oprnrp").getAsString());
        assertEquals("Line 3", sent.get("line_cf").getAsString());
        assertTrue(sent.get("isfatigue").getAsBoolean());
        assertFalse(sent.get("konsentrasi").getAsBoolean());
        tapInDialog("Ok");

        FTWListOperatorIFC list = (FTWListOperatorIFC) follow(check);
        waitFor(() -> list.adapter != null);
        assertEquals("10001", last("FTW/GetDataFatigueCheckByIFC").getRequestUrl().queryParameter("gl"));
        List<String> rows = rows(list.rv_section);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Rudi Hermawan (30101)") && rows.get(0).contains("[Sudah Cek Fatigue]"));
        assertTrue(rows.get(2), rows.get(2).contains("Joko Susilo") && rows.get(2).contains("[Belum Cek Fatigue]"));
    }

    /**
     * FTW18's rules: an operator checked already (Slamet, from the GL's list) shows his check locked; a remark is needed
     * before a check is sent; an id without an IFC row today leaves the form empty and its check is refused.
     */
    @Test
    public void ifcCheckIsLockedOnceKeptAndRefusedWithoutTheOperatorsRow() throws Exception {
        FTWListOperatorIFC list = Robolectric.buildActivity(FTWListOperatorIFC.class).setup().get();
        waitFor(() -> list.adapter != null);
        laidOut(list.rv_section, 1).performClick();
        FTWFatigueCheckIFC checked = (FTWFatigueCheckIFC) follow(list);
        waitFor(() -> checked.btn_submit.getVisibility() == View.GONE);
        assertEquals("Fit", checked.edt_keterangan.getText().toString());
        assertFalse(checked.edt_unit.isEnabled());
        assertTrue(checked.btnIsFatigueTidak.isChecked());

        FatigueCheckBarcodeIFCV2 scanner = (FatigueCheckBarcodeIFCV2) open("FTW18");
        scanner.handleResult(new Result("30201", null, null, null));
        FTWFatigueCheckIFC unknown = (FTWFatigueCheckIFC) follow(scanner);
        waitFor(() -> backend.received("FTW/ReadDataOperatorMandiriByTanggal").size() == 2);
        settle();
        assertEquals("", unknown.txt_nama.getText().toString());
        unknown.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan isi keterangan terlebih dahulu !"));
        tapInDialog("Ok");
        unknown.edt_keterangan.setText("Siap kerja");
        unknown.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Data operator tidak ditemukan"));
        assertEquals(1, backend.received("Ftw/SubmitIFC").size());
    }

    /** FTW18: a check sent after the session has ended is refused with the system notice; the form stays open. */
    @Test
    public void ifcCheckSentAfterTheSessionEndedShowsTheNotice() throws Exception {
        FatigueCheckBarcodeIFCV2 scanner = (FatigueCheckBarcodeIFCV2) open("FTW18");
        scanner.handleResult(new Result("30101", null, null, null));
        FTWFatigueCheckIFC check = (FTWFatigueCheckIFC) follow(scanner);
        waitFor(() -> "Self Check".contentEquals(check.txt_pic.getText()));
        check.edt_keterangan.setText("Siap kerja");
        backend.endSessions();
        check.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertFalse(check.isFinishing());
    }

    /**
     * FTW24: the GL disposal mapping of shift S06 (JIEP: GL 10001's EX2001 and EX2002, GL 30120's EX2003), its search; a
     * GL's row opens his mapping, to which a loader is added and which is saved and listed back.
     */
    @Test
    public void glMappingOfAShiftIsListedAndAGlsLoaderIsAddedAndSaved() throws Exception {
        ActivityController<FatigueListMappingGLSubcont> controller = openController("FTW24");
        FatigueListMappingGLSubcont list = controller.get();
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.rv_tunjangan.getAdapter().getItemCount() == 3
                && backend.received("ServiceOCR/getdatafleet").size() == backend.received("ServiceOCR/GetMapingGLDisposal").size());
        settle();
        assertEquals("S06", last("ServiceOCR/getdatafleet").getRequestUrl().queryParameter("shift"));
        assertEquals("S06", last("ServiceOCR/GetMapingGLDisposal").getRequestUrl().queryParameter("shift"));
        List<String> rows = rows(list.rv_tunjangan);
        assertTrue(rows.get(0), rows.get(0).contains("[10001 - Andi Saputra - S06] [Disposal Barat - EX2001] [Disetting oleh: 10001 - Andi Saputra ( "
                + day(3, "yyyy-MM-dd") + " 07:30 )]"));
        assertTrue(rows.get(2), rows.get(2).contains("[30120 - Hendra Gunawan - S06] [Disposal Barat - EX2003] []"));
        list.edt_search.setText("hendra");
        waitFor(() -> list.adapter.getItemCount() == 1);
        list.edt_search.setText("");
        waitFor(() -> list.adapter.getItemCount() == 3);

        row(list.rv_tunjangan, 0).findViewById(R.id.lnr_master).performClick();
        DetailMappingGlLoader2 detail = (DetailMappingGlLoader2) follow(list);
        waitFor(() -> detail.rv_unit.getVisibility() == View.VISIBLE && detail.listGL != null && detail.listDisposal != null);
        assertEquals("10001", last("ServiceOCR/GetMapingGLDisposalByNRPToRefAzure").getRequestUrl().queryParameter("nrp"));
        assertEquals("Andi Saputra", detail.kode_unit.getText().toString());
        RecyclerView working = row(detail.rv_unit, 0).findViewById(R.id.rv_detail_time);
        assertEquals(2, working.getAdapter().getItemCount());
        assertTrue(texts(row(working, 0)), texts(row(working, 0)).contains("[EX2001] [Disposal Barat] [Andi Saputra - S06]"));

        detail.yes_masalah.performClick();
        detail.pickMapping.performClick();
        RecyclerView loaders = detail.popupWindow.getContentView().findViewById(R.id.rv_gl);
        assertEquals(5, loaders.getAdapter().getItemCount());
        View ex2005 = laidOut(loaders, 3);
        assertTrue(texts(ex2005), texts(ex2005).contains("[EX2005] [Disposal Timur]"));
        ex2005.findViewById(R.id.rlt_master).performClick();
        detail.popupWindow.getContentView().findViewById(R.id.check).performClick();
        assertEquals(3, detail.listZentanorRef.size());
        detail.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Data!"));
        com.google.gson.JsonArray sent = JsonParser.parseString(last("ServiceOCR/UpdateMappingGLDisposalAzure").getBody().readUtf8()).getAsJsonArray();
        assertEquals(3, sent.size());
        JsonObject added = sent.get(2).getAsJsonObject();
        assertEquals("EX2005 Disposal Timur 10001 S06", added.get("fleet").getAsString() + " " + added.get("areaname").getAsString() + " "
                + added.get("glnrp").getAsString() + " " + added.get("shift").getAsString());
        assertTrue(added.get("startdate").getAsString(), added.get("startdate").getAsString().startsWith(day(0, "yyyy-MM-dd'T'")));
        tapInDialog("Ok");
        assertTrue(detail.isFinishing());

        controller.pause().resume();
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.rv_tunjangan.getAdapter().getItemCount() == 4);
        assertTrue(rows(list.rv_tunjangan).toString(), rows(list.rv_tunjangan).toString().contains("[Disposal Timur - EX2005] [Disetting oleh: 10001 - Andi Saputra"));
    }

    /**
     * FTW24's rule: a GL's mapping emptied (Clear) is refused and the old one stays; FTW25's OCR mapping stops as it opens,
     * on its progress bar's hidden colour.
     */
    @Test
    public void glMappingRefusesAnEmptySelectionAndOcrMappingStopsOnItsHiddenColour() throws Exception {
        FatigueListMappingGLSubcont list = (FatigueListMappingGLSubcont) open("FTW24");
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.rv_tunjangan.getAdapter().getItemCount() == 3);
        row(list.rv_tunjangan, 2).findViewById(R.id.lnr_master).performClick();
        DetailMappingGlLoader2 detail = (DetailMappingGlLoader2) follow(list);
        waitFor(() -> detail.rv_unit.getVisibility() == View.VISIBLE);
        detail.btn_clear.performClick();
        detail.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Belum ada fleet yang dipilih"));
        assertEquals("[]", last("ServiceOCR/UpdateMappingGLDisposalAzure").getBody().readUtf8());
        assertFalse(detail.isFinishing());
        assertEquals(1, get("ServiceOCR/GetMapingGLDisposalByNRPToRefAzure?nrp=30120&shift=S06").getAsJsonArray().size());

        try {
            open("FTW25");
            throw new AssertionError("FTW25 opened");
        } catch (RuntimeException stop) {
            String trace = "";
            for (Throwable t = stop; t != null; t = t.getCause()) trace += java.util.Arrays.toString(t.getStackTrace());
            assertTrue(stop.toString(), trace.contains("Color.parseColor") && trace.contains("OCRListMapingGLDisposal2.DataUtama"));
        }
    }

    /** FTW24: a GL's disposal picked adds its loaders from the start day at 00:00, as sent on save, not at noon. */
    @Test
    public void glMappingSendsAnAddedDisposalsLoadersFromMidnight() throws Exception {
        FatigueListMappingGLSubcont list = (FatigueListMappingGLSubcont) open("FTW24");
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.rv_tunjangan.getAdapter().getItemCount() == 3);
        row(list.rv_tunjangan, 0).findViewById(R.id.lnr_master).performClick();
        DetailMappingGlLoader2 detail = (DetailMappingGlLoader2) follow(list);
        waitFor(() -> detail.rv_unit.getVisibility() == View.VISIBLE && detail.listDisposal != null);
        detail.no_masalah.performClick();
        detail.pickMapping.performClick();
        RecyclerView disposals = detail.popupWindow.getContentView().findViewById(R.id.rv_gl);
        laidOut(disposals, 0).findViewById(R.id.rlt_master).performClick();
        detail.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Data!"));
        com.google.gson.JsonArray sent = JsonParser.parseString(last("ServiceOCR/UpdateMappingGLDisposalAzure").getBody().readUtf8()).getAsJsonArray();
        JsonObject added = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals(day(0, "yyyy-MM-dd'T'00:00:00"), added.get("startdate").getAsString());
    }

    /**
     * FTW26: the OCR GL disposal mapping lists the district's rows of every shift (its shift is never set), its search; a
     * row's stop day picked and saved is kept; a row's fleets all removed are refused on save; a past stop day shows the
     * row as ended.
     */
    @Test
    public void ocrGlDisposalMappingListsEveryShiftAndSavesARowsDays() throws Exception {
        OCRListMapingGLDisposal list = (OCRListMapingGLDisposal) open("FTW26");
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.rv_tunjangan.getAdapter().getItemCount() == 4);
        settle();
        assertNull(last("ServiceOCR/GetMapingGLDisposal").getRequestUrl().queryParameter("shift"));
        List<String> rows = rows(list.rv_tunjangan);
        assertTrue(rows.get(0), rows.get(0).contains("[10001 - Andi Saputra] [EX2001]") && rows.get(0).contains("[" + day(3, "dd-MMM-yyyy") + "] [31-Dec-2099]"));
        assertTrue(rows.get(3), rows.get(3).contains("[30120 - Hendra Gunawan] [EX2004]"));
        assertEquals(View.VISIBLE, row(list.rv_tunjangan, 0).findViewById(R.id.v_indicatorhijau).getVisibility());
        list.edt_search.setText("hendra");
        waitFor(() -> list.adapter.getItemCount() == 2);
        list.edt_search.setText("");
        waitFor(() -> list.adapter.getItemCount() == 4);

        pickDay(list, row(list.rv_tunjangan, 0).findViewById(R.id.datestop), -30);
        row(list.rv_tunjangan, 0).findViewById(R.id.btn_simpan).performClick();
        waitFor(() -> "Mapping GL tersimpan".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        JsonObject sent = JsonParser.parseString(last("ServiceOCR/UpdateMapingGLDisposal").getBody().readUtf8()).getAsJsonObject();
        assertEquals("GLM-1 EX2001 " + day(-30, "yyyy-MM-dd'T'00:00:00"), sent.get("pid").getAsString() + " " + sent.get("fleet").getAsString() + " " + sent.get("enddate").getAsString());
        JsonObject kept = get("ServiceOCR/GetMapingGLDisposal?shift=S06").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(day(-30, "yyyy-MM-dd'T'00:00:00"), kept.get("enddate").getAsString());

        row(list.rv_tunjangan, 2).findViewById(R.id.btn_hapus_all).performClick();
        row(list.rv_tunjangan, 2).findViewById(R.id.btn_simpan).performClick();
        waitFor(() -> dialogText().contains("Belum ada fleet yang dipilih"));
        assertEquals("EX2003", get("ServiceOCR/GetMapingGLDisposal?shift=S06").getAsJsonArray().get(2).getAsJsonObject().get("fleet").getAsString());

        // a stop day already past, then the search: the row drawn again shows as ended
        pickDay(list, row(list.rv_tunjangan, 0).findViewById(R.id.datestop), 2);
        list.edt_search.setText("andi");
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, row(list.rv_tunjangan, 0).findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.GONE, row(list.rv_tunjangan, 0).findViewById(R.id.v_indicatorhijau).getVisibility());
    }

    /**
     * FTW27: today's open operators of the site, each with its PIC; a row opens the GL list of shift S06, whose search
     * narrows it; a GL picked and confirmed is sent as the operator's PIC, which the list shows on return.
     */
    @Test
    public void operatorIsMappedToAGlAndListedWithIt() throws Exception {
        ActivityController<FormListOperatorToMappingPrediksiFatigue> controller = openController("FTW27");
        FormListOperatorToMappingPrediksiFatigue list = controller.get();
        waitFor(() -> backend.received(LIST).size() == 2 && list.prgs_master.getVisibility() == View.GONE);
        settle();
        assertEquals("JIEP", last(LIST).getRequestUrl().queryParameter("site"));
        List<String> rows = rows(list.rv_tunjangan);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[30101 - Rudi Herma )] [10001]"));

        row(list.rv_tunjangan, 0).findViewById(R.id.rv_master).performClick();
        OCRListGL gl = mappingGls(list);
        assertEquals("30101 - Rudi Hermawan", gl.header_atas.getText().toString());
        assertEquals("HD785-101", gl.header_bawah.getText().toString());
        assertTrue(rows(gl.rv_tunjangan).get(2), rows(gl.rv_tunjangan).get(2).contains("[30120 - Hendra Gunawan - S06] [Disposal Barat - EX2003]"));
        gl.edt_search.setText("hendra");
        waitFor(() -> gl.adapter.getItemCount() == 1);
        row(gl.rv_tunjangan, 0).findViewById(R.id.lnr_master).performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Operator berhasil dimapingkan!"));
        JsonObject sent = JsonParser.parseString(last("FTW/MappingOperatorPrediksiFatigue").getBody().readUtf8()).getAsJsonObject();
        assertEquals("FTW-P-01 30101 HD785-101 " + day(0, "yyyyMMdd") + " 30120 - Hendra Gunawan", sent.get("pid").getAsString() + " "
                + sent.get("nrp").getAsString() + " " + sent.get("unit").getAsString() + " " + sent.get("tanggal").getAsString() + " " + sent.get("pic").getAsString());
        tapInDialog("Ok");
        assertTrue(gl.isFinishing());

        controller.pause().resume();
        waitFor(() -> backend.received(LIST).size() == 3 && list.prgs_master.getVisibility() == View.GONE);
        settle();
        assertTrue(rows(list.rv_tunjangan).get(0), rows(list.rv_tunjangan).get(0).contains("[30101 - Rudi Herma )] [30120 - Hendra Gunawan]"));
    }

    /** FTW27's rules: No on the confirmation sends nothing; a mapping the backend refuses (ended session) shows the info dialog, the screen stays. */
    @Test
    public void operatorMappingNeedsTheConfirmationAndShowsARefusal() throws Exception {
        FormListOperatorToMappingPrediksiFatigue list = (FormListOperatorToMappingPrediksiFatigue) open("FTW27");
        waitFor(() -> backend.received(LIST).size() == 2 && list.prgs_master.getVisibility() == View.GONE);
        settle();
        row(list.rv_tunjangan, 1).findViewById(R.id.rv_master).performClick();
        OCRListGL gl = mappingGls(list);
        assertEquals("30102 - Slamet", gl.header_atas.getText().toString());
        row(gl.rv_tunjangan, 0).findViewById(R.id.lnr_master).performClick();
        tapInDialog("No");
        assertTrue(backend.received("FTW/MappingOperatorPrediksiFatigue").isEmpty());

        backend.endSessions();
        row(gl.rv_tunjangan, 0).findViewById(R.id.lnr_master).performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("FTW/MappingOperatorPrediksiFatigue").size());
        assertFalse(gl.isFinishing());
    }

    /**
     * FTW28 (a unit and its GL as the entry's extras): the unit's shift, fleet, disposal and GL; the pick lists the local
     * GL list (nothing of the app fills it, so the test keeps two GLs as a sync would), its search narrows it, a GL tapped
     * is the new GL; the confirmation's Yes does nothing in the code (no call, the form stays) and Batal closes.
     */
    @Test
    public void gantiGlShowsTheUnitAndPicksTheNewGlFromTheLocalList() throws Exception {
        for (String[] gl : new String[][]{{"30120", "Hendra Gunawan", "Group Leader"}, {"30210", "Teguh Santoso", "Group Leader"}}) {
            tbl_gl_opr row = new tbl_gl_opr();
            row.setNRP(gl[0]);
            row.setNAME(gl[1]);
            row.setPOS_TITLE(gl[2]);
            row.save();
        }
        OCRGantiGL form = (OCRGantiGL) open("FTW28");
        assertEquals("S06 EX2001 Disposal Barat 10001 Andi Saputra", form.shift.getText() + " " + form.equip.getText() + " "
                + form.disposal.getText() + " " + form.txtNrpOld.getText() + " " + form.txtNamaOld.getText());
        form.findViewById(R.id.pick_gl_new).performClick();
        RecyclerView gls = form.popupWindow.getContentView().findViewById(R.id.rv_gl);
        assertEquals(2, rows(gls).size());
        assertTrue(rows(gls).get(0), rows(gls).get(0).contains("[Hendra Gunawan] [30120 - Group Leader]"));
        ((EditText) form.popupWindow.getContentView().findViewById(R.id.searchText)).setText("teguh");
        waitFor(() -> gls.getAdapter().getItemCount() == 1);
        row(gls, 0).findViewById(R.id.rlt_master).performClick();
        assertFalse(form.popupWindow.isShowing());
        assertEquals("30210 Teguh Santoso", form.txtNrp.getText() + " " + form.txtNama.getText());

        form.submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Anda yakin EX2001 akan dipindahkan ke GL baru?"));
        tapInDialog("Yes");
        assertFalse(form.isFinishing());
        form.close.performClick();
        assertTrue(form.isFinishing());
    }

    /**
     * FTW29 (a unit, its shift and its row of the GL's mapping as the entry's extras): the shift's fleets to pick; the one
     * picked and confirmed becomes the area of that row of the GL mapping opened last (FTW24's detail), on screen only.
     */
    @Test
    public void pindahAreaMovesARowOfTheOpenGlMappingToThePickedFleet() throws Exception {
        FatigueListMappingGLSubcont list = (FatigueListMappingGLSubcont) open("FTW24");
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.rv_tunjangan.getAdapter().getItemCount() == 3);
        row(list.rv_tunjangan, 0).findViewById(R.id.lnr_master).performClick();
        DetailMappingGlLoader2 detail = (DetailMappingGlLoader2) follow(list);
        waitFor(() -> detail.rv_unit.getVisibility() == View.VISIBLE);
        row(detail.rv_unit, 0);
        DetailTimeItemAdapter mapping = DetailTimeItemAdapter.instance;
        assertEquals("Disposal Barat", mapping.items.get(0).getAreaname());

        OCRPindahArea move = (OCRPindahArea) open("FTW29");
        assertEquals("S06 EX2001 Disposal Barat", move.shift.getText() + " " + move.equip.getText() + " " + move.disposal.getText());
        waitFor(() -> move.spnDisposal.getAdapter() != null && move.spnDisposal.getCount() == 5);
        assertEquals("S06", last("ServiceOCR/getdatafleet").getRequestUrl().queryParameter("shift"));
        move.spnDisposal.setSelection(3);
        idle();
        assertEquals("EX2003", move.diposalNew.getText().toString());
        move.submit.performClick();
        tapInDialog("Yes");
        assertTrue(move.isFinishing());
        assertEquals("EX2003", mapping.items.get(0).getAreaname());
    }

    /** The entry's FC Mandiri dashboard, its first area, and that area's second operator (Dewi Anggraini, not checked). */
    private FTWFatigueCheckMandiri uncheckedOperator(String applId) throws Exception {
        FTWFatigueCheckSummaryMandiri dashboard = (FTWFatigueCheckSummaryMandiri) open(applId);
        waitFor(() -> dashboard.rv_section.getAdapter() != null && dashboard.rv_section.getAdapter().getItemCount() > 0);
        settle();
        row(dashboard.rv_section, 0).findViewById(R.id.rv_master).performClick();
        FTWCheckFatigueSebelumMandiri area = (FTWCheckFatigueSebelumMandiri) follow(dashboard);
        waitFor(() -> area.txt_statistik.getText().length() > 0);
        settle();
        laidOut(area.rv_tunjangan, 1).findViewById(R.id.lnr_master).performClick();
        FTWFatigueCheckMandiri check = (FTWFatigueCheckMandiri) follow(area);
        waitFor(() -> check.isoperatormandiri && "Dewi Anggraini".contentEquals(check.txt_nama.getText()));
        settle();
        return check;
    }

    // ---- helpers

    /** The GL list a row of FTW27's list opened, once its three loads of the GLs of shift S06 have answered. */
    private OCRListGL mappingGls(Activity list) throws Exception {
        OCRListGL gl = (OCRListGL) follow(list);
        waitFor(() -> backend.received("ServiceOCR/GetMapingGLDisposal").size() == 3 && gl.rv_tunjangan.getAdapter() != null
                && gl.rv_tunjangan.getAdapter().getItemCount() == 3);
        settle();
        assertEquals("S06", last("ServiceOCR/GetMapingGLDisposal").getRequestUrl().queryParameter("shift"));
        return gl;
    }

    /** Fills the add-unit form for shift S06 (operator 30105) and confirms its submit. */
    private static void addUnit(FTWCheckFatigueAdd form, String unit) {
        form.spn_shift.setSelection(3);
        form.edtnrpoperator.setText("30105");
        form.edtnamaoperator.setText("Budi Santoso");
        form.edtfleet.setText("EX2002");
        form.edtunit.setText(unit);
        form.edtdisposal.setText("Disposal Timur");
        form.btn_submit.performClick();
        tapInDialog("Yes");
    }

    /** Submit on the date pick: the list screen it opens, once both its loads (create, resume) have answered. */
    private FormListFollowUpPrediksiFatigue submit(FTWFollowUpPrediksiPilihTanggal pick) throws Exception {
        int asked = backend.received(LIST).size();
        pick.btn_submit.performClick();
        FormListFollowUpPrediksiFatigue list = (FormListFollowUpPrediksiFatigue) follow(pick);
        waitFor(() -> backend.received(LIST).size() == asked + 2 && list.prgs_master.getVisibility() == View.GONE);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
        return list;
    }

    /** Lets the loads a screen starts twice (its spinner's fill and first selection) all answer. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * FTW20 asks twice for the companies, each answer picks the first company again and each pick loads its list, so a
     * late list could replace the rows that a test has begun to use: the screen is let settle until no more lists are
     * asked for and the one shown stays the same.
     */
    private void settleSubcontCheck(FTWCheckFatigueSubcont check) throws InterruptedException {
        waitFor(() -> backend.received("ftw/GetListPerusahaanAzure").size() == 2 && check.txt_statistik.getText().length() > 0
                && check.txt_lokasi.getText().length() > 0);
        Object[] seen = null;
        for (int i = 0; i < 120; i++) {
            Object[] now = {backend.received("FTW/GetDataFatigueCheckSubcontAzure").size(), check.adapter, check.spn_company.getAdapter()};
            if (java.util.Arrays.equals(seen, now) && check.prgs_master.getVisibility() == View.GONE) return;
            seen = now;
            settle();
        }
        throw new AssertionError("the lists kept coming");
    }

    /** The date picker the field opens, set to daysAgo days before today and confirmed. */
    private static void pickDay(Activity screen, View field, int daysAgo) {
        field.performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    /** The login's reply kept as LoginNewCallback keeps it ("opage": the token, the user name without its p, the district). */
    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user.substring(1)).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("district", reply.get("district").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's name, class and address). */
    private Activity open(String applId) throws Exception {
        return openController(applId).get();
    }

    /** The screen the entry opens, its controller kept (to pause and resume it). */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> openController(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
        idle();
        return controller;
    }

    private static int background(View row, int id) {
        return ((android.graphics.drawable.ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    /** Taps the dialog's view with that text (a LovelyDialog button). */
    private static void tapInDialog(String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        View view = d == null ? null : find(d.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + dialogText(), view);
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen the given one started last, brought up. */
    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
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
        return list.getChildAt(position);
    }

    /** The row at that adapter position, every row laid out (the list measured without a height bound). */
    private static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of each row the list shows, for the adapter current now. */
    private static List<String> rows(RecyclerView list) {
        row(list, 0);
        List<String> rows = new java.util.ArrayList<>();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    private static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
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
        long end = System.currentTimeMillis() + 60_000; // by real time: a loaded 2-core machine may take more than 200 steps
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
