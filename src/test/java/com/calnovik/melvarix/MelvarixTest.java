package com.calnovik.melvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.melvarix.activity.HrgaUploadTiketGS;
import com.calnovik.melvarix.activity.ListWorkshopINOUT;
import com.calnovik.melvarix.activity.MTBUPHDFollowup;
import com.calnovik.melvarix.activity.MTBUPHDFollowupCreate;
import com.calnovik.melvarix.activity.ImageViewBannerMelvarix;
import com.calnovik.melvarix.activity.MainMelvarix;
import com.calnovik.melvarix.activity.MainOPAMtbu;
import com.calnovik.melvarix.activity.OpaMtbuFormListPengembalianOpa;
import com.calnovik.melvarix.activity.MainSegarBugarMtbu;
import com.calnovik.melvarix.activity.MelvarixListSafetyGrading;
import com.calnovik.melvarix.activity.MelvarixUploadEcoGear;
import com.calnovik.melvarix.activity.MelvarixMyProfile;
import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;
import com.calnovik.melvarix.activity.MelvarixUploadFTW;
import com.calnovik.melvarix.activity.MelvarixUploadKTP;
import com.calnovik.melvarix.activity.MelvarixUploadMCU;
import com.calnovik.melvarix.activity.MelvarixUploadFotoProfile;
import com.calnovik.melvarix.activity.MelvarixUploadSIMA;
import com.calnovik.melvarix.activity.MelvarixUploadSIMB;
import com.calnovik.melvarix.activity.MelvarixUploadSertifikat;
import com.calnovik.melvarix.activity.MelvarixUploadVaksin;
import com.calnovik.melvarix.activity.SafetyGradingCreate;
import com.calnovik.melvarix.activity.SafetyGradingReview;
import com.calnovik.melvarix.activity.SegarBugarCreateOlahraga;
import com.calnovik.melvarix.activity.SegarBugarListDataOlahraga;
import com.calnovik.melvarix.activity.SegarBugarReviewOlahraga;
import com.calnovik.melvarix.activity.WebViewActivity_melvarix;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Melvarix from its home menu entries: the workshop IN / OUT list of a day (MVX01), the OPA watch
 * returns (MVX02: the menu's list card, a row's return recorded) and the GS ticket form (MVX03: the employee looked
 * up by nrp, the ticket photo uploaded, the ticket sent) and the safety grading review (MVX04: an SHE reviewer scores
 * grading SG-002) and the PHD follow-up list that the PHD menu opens by class name (the caller follows his own open
 * row up; another's open row is refused, a done one opens read-only) and IM Sehat Bugar (MVX05: an exercise
 * recorded, then listed with the department's other exercises of the day) and the eco gear upload (MVX06: a file
 * uploaded becomes the tool's document, its detail sent) and, opened as MainMelvarix's cards open them (by class, no
 * extras), the own-document forms (certificate, vaccine, SIM A / B, profile photo, FTW: the uploaded file kept in the
 * caller's technician record; also KTP and MCU), MelvarixMyProfile (the caller's personal data shown and saved), the SIB / SIM
 * application (its pick popup, the application sent) and the safety grading list (a module's gradings, a row's review, the create form),
 * then the rules these rest on (a refused list call, the return of an unknown pid, a ticket form with
 * an empty field, a ticket the backend refuses, a review without score, a score from a caller without SHE access, an eco gear document sent before its upload). p10001's district JIEP has two workshop records today and one yesterday,
 * and three OPA returns (omas.json, OmasRoutes), two not yet received.
 */
@RunWith(RobolectricTestRunner.class)
public class MelvarixTest {

    private static final String WORKSHOP = "ServiceImPocket/GetWorkshopINOUT";
    private static final String OPA_LIST = "ServiceImPocket/GetListPengembalianOPAMtbu";
    private static final String OPA_RETURN = "ServiceImPocket/UpdateDataMengembalikanJamOpaMtbu";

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

    /** MVX01: today's records of the district, with the login's token; a picked day lists that day's. */
    @Test
    public void workshopListShowsTheDistrictsRecordsOfTheDay() throws Exception {
        ListWorkshopINOUT screen = (ListWorkshopINOUT) open("MVX01");
        assertEquals(day(0), screen.dateEditText.getText().toString());
        waitFor(() -> screen.adapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        List<String> rows = rows(screen.recyclerView);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[30201] [Hendra Gunawan] [4 jam 15 menit]")
                && rows.get(0).contains("[07:15]") && rows.get(0).contains("[11:30]") && rows.get(0).contains("[06:45]"));
        assertTrue(rows.get(1), rows.get(1).contains("[30202] [Surya Pratama] [7 jam 35 menit]"));
        RecordedRequest asked = last(WORKSHOP);
        assertEquals(day(0), asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals(token, asked.getHeader("Authorization"));

        RecyclerView.Adapter<?> today = screen.adapter;
        pickDay(screen.datePickerLayout, 1);
        assertEquals(day(1), screen.dateEditText.getText().toString());
        waitFor(() -> screen.adapter != today && screen.recyclerView.getVisibility() == View.VISIBLE);
        rows = rows(screen.recyclerView);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[30203] [Wahyu Nugroho] [8 jam 55 menit]"));
        assertEquals(day(1), last(WORKSHOP).getRequestUrl().queryParameter("tanggal"));
    }

    /** A list call that cannot reach the server shows the failure panel; its try-again button loads the list again. */
    @Test
    public void workshopListTryAgainReloadsAfterAFailedConnection() throws Exception {
        ListWorkshopINOUT screen = (ListWorkshopINOUT) open("MVX01");
        waitFor(() -> screen.adapter != null && screen.recyclerView.getVisibility() == View.VISIBLE);
        backend.shutdown();
        pickDay(screen.datePickerLayout, 0);
        waitFor(() -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        setUp();
        screen.findViewById(com.calnovik.onepama.melvarix.R.id.btn_try_again).performClick();
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, rows(screen.recyclerView).size());
    }

    /** MVX02: the list card opens the district's returns; a row not yet received is recorded and shows received. */
    @Test
    public void opaReturnIsRecordedAndShownReceived() throws Exception {
        MainOPAMtbu menu = (MainOPAMtbu) open("MVX02");
        menu.list.performClick();
        OpaMtbuFormListPengembalianOpa list = (OpaMtbuFormListPengembalianOpa) follow(menu);
        waitFor(() -> list.adapter != null && list.recyclerView.getVisibility() == View.VISIBLE);
        List<String> rows = rows(list.recyclerView);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[10009 - Siti Rahayu] [Kontrak selesai, band dan charger] [belum diterima team IT]"));
        assertTrue(rows.get(1), rows.get(1).contains("[Sudah diterima team IT]"));
        assertEquals(token, last(OPA_LIST).getHeader("Authorization"));

        row(list.recyclerView, 0).performClick();
        waitFor(() -> !backend.received(OPA_RETURN).isEmpty() && dialogText().contains("Perubahan data berhasil disimpan!"));
        JsonObject sent = JsonParser.parseString(last(OPA_RETURN).getBody().readUtf8()).getAsJsonObject();
        assertEquals("RET-1", sent.get("pid").getAsString());
        assertEquals("Siti Rahayu", sent.get("nama").getAsString());

        RecyclerView.Adapter<?> before = list.adapter;
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        waitFor(() -> list.adapter != before && list.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue(rows(list.recyclerView).get(0).contains("[Sudah diterima team IT]"));
    }

    /** MVX03: the nrp's name looked up, the photo uploaded, the ticket confirmed and sent; Ok closes the form. */
    @Test
    public void gsTicketIsSentWithTheLookedUpEmployee() throws Exception {
        HrgaUploadTiketGS form = (HrgaUploadTiketGS) open("MVX03");
        form.nrp.setText("10002");
        form.pickUserLayout.performClick();
        waitFor(() -> "Budi Hartono".equals(form.nama.getText().toString()));
        assertEquals("10002", last("ServiceImPocket/ReadDataKaryawanHRGA").getRequestUrl().queryParameter("nrp"));

        File photo = new File(form.getCacheDir(), "tiket.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        form.captureMode = "before";
        form.pathBefore = photo.getAbsolutePath();
        form.doUpload(form.pathBefore);
        waitFor(() -> !backend.received("SAP/PostImage").isEmpty());
        assertTrue(last("SAP/PostImage").getBody().readUtf8().contains("filename=\"tiket.jpg\""));

        pickDay(form.datePickLayout, -3);
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(at(-3).getTime()), form.tanggal.getText().toString());
        form.harga.setText("1250000");
        form.kode_booking.setText("QZ7K2M");
        form.btn_submit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin ingin menyimpan data ini?"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Tiket QZ7K2M berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/InsertHRGATiketGS").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10002", sent.get("nrp").getAsString());
        assertEquals("Budi Hartono", sent.get("nama").getAsString());
        assertEquals(1250000, sent.get("harga").getAsInt());
        assertEquals("QZ7K2M", sent.get("kode_booking").getAsString());
        assertTrue(sent.has("tanggal"));
        assertEquals(token, last("ServiceImPocket/InsertHRGATiketGS").getHeader("Authorization"));

        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(form.isFinishing());
    }

    /** MVX04: grading SG-002 shown as the menu hands it over; its photo opens in the web view; the score is saved. */
    @Test
    public void safetyGradingReviewSavesTheScore() throws Exception {
        SafetyGradingReview review = (SafetyGradingReview) open("MVX04");
        assertEquals("Hira", review.modulSpinner.getSelectedItem());
        assertFalse(review.modulSpinner.isEnabled());
        assertEquals("SSHE", review.departmentSpinner.getSelectedItem());
        assertEquals("Week 2", review.weekSpinner.getSelectedItem());
        assertEquals(View.VISIBLE, review.hiraLayout.getVisibility());
        assertEquals("Input Score", review.submitButton.getText().toString());

        review.beforeImage.performClick();
        Intent photo = shadowOf(review).getNextStartedActivity();
        assertEquals(WebViewActivity_melvarix.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("urls"), photo.getStringExtra("urls").endsWith("ImageSAP/SG-002-foto.jpg"));

        review.scoreInput.setText("90");
        review.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin ingin menyimpan data ini?"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Score 90 berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/UpdateSafetyGrading").getBody().readUtf8()).getAsJsonObject();
        assertEquals("SG-002", sent.get("pid").getAsString());
        assertEquals("90", sent.get("score").getAsString());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(review.isFinishing());
    }

    /** An export link of the report server opens a new web view on that link; a link to another site opens in the browser. */
    @Test
    public void webViewOpensAnExportLinkInANewWebView() throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity_melvarix.class).putExtra("urls", app.net.insecure.ApiUrls.reportUrl + "DashboardSafety");
        WebViewActivity_melvarix web = Robolectric.buildActivity(WebViewActivity_melvarix.class, page).setup().get();
        String export = app.net.insecure.ApiUrls.reportUrl + "ExportRobotic/grading.xlsx";
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, export);
        assertEquals(export, shadowOf(web).getNextStartedActivity().getStringExtra("urls"));
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://outside.example/page");
        assertEquals("https://outside.example/page", shadowOf(web).getNextStartedActivity().getDataString());
        assertEquals(page.getStringExtra("urls"), shadowOf(web.webView).getLastLoadedUrl());
    }

    /** The PHD menu's follow-up: today's rows of the district; the caller's own open row is followed up and shows done. */
    @Test
    public void phdFollowupOfTheCallerIsSentAndListedDone() throws Exception {
        MTBUPHDFollowup list = openPhdFollowup();
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(at(0).getTime()), last("ServiceImPocket/GetPHDFollowup").getRequestUrl().queryParameter("tanggal"));
        List<String> rows = rows(list.recyclerView);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[10001 - Andi Saputra] [Tidur kurang dari 6 jam] [Belum Followup]"));

        row(list.recyclerView, 0).performClick();
        MTBUPHDFollowupCreate form = (MTBUPHDFollowupCreate) follow(list);
        assertEquals("10001", form.nrp.getText().toString());
        assertEquals(View.VISIBLE, form.btnSubmit.getVisibility());
        form.edtKeterangan.setText("Sudah tidur cukup, siap kerja");
        form.photoPath = new File(form.getCacheDir(), "phd-10001.jpg").getAbsolutePath();
        form.btnSubmit.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Followup PHD berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/InsertPHDFollowup").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PHD-001", sent.get("pid").getAsString());
        assertEquals("Sudah tidur cukup, siap kerja", sent.get("keterangan").getAsString());
        assertEquals("phd-10001.jpg", sent.get("link_foto").getAsString());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(form.isFinishing());

        RecyclerView.Adapter<?> before = list.adapter;
        list.loadPhdFollowup();
        waitFor(() -> list.adapter != before && list.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue(rows(list.recyclerView).get(0).contains("[Sudah Followup]"));
    }

    /** A gallery pick cancelled after the photo was uploaded keeps that photo: the follow-up is sent with its link. */
    @Test
    public void phdGalleryPickCancelledKeepsTheUploadedPhoto() throws Exception {
        MTBUPHDFollowup list = openPhdFollowup();
        row(list.recyclerView, 0).performClick();
        MTBUPHDFollowupCreate form = (MTBUPHDFollowupCreate) follow(list);
        form.edtKeterangan.setText("Sudah tidur cukup, siap kerja");
        form.photoPath = new File(form.getCacheDir(), "phd-10001.jpg").getAbsolutePath();
        form.onActivityResult(MTBUPHDFollowupCreate.REQUEST_IMAGE_GALLERY, Activity.RESULT_CANCELED, null);
        form.btnSubmit.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Followup PHD berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/InsertPHDFollowup").getBody().readUtf8()).getAsJsonObject();
        assertEquals("phd-10001.jpg", sent.get("link_foto").getAsString());
    }

    /** MVX05: the input card records an exercise; the review card lists it with the department's others of today. */
    @Test
    public void segarBugarExerciseIsRecordedAndListed() throws Exception {
        MainSegarBugarMtbu menu = (MainSegarBugarMtbu) open("MVX05");
        menu.inputCard.performClick();
        SegarBugarCreateOlahraga form = (SegarBugarCreateOlahraga) follow(menu);
        assertEquals("10001", form.nrp.getText().toString());
        assertEquals("Andi Saputra", form.nama.getText().toString());
        waitFor(() -> form.spinner.getAdapter() != null && form.spinner.getAdapter().getCount() == 8);
        form.spinner.setSelection(5);
        idle();
        assertEquals("Gym", form.spinner.getSelectedItem());
        assertEquals(View.VISIBLE, form.gym.getVisibility());
        assertEquals(View.GONE, form.lari.getVisibility());

        pickDay(form.relativeLayout, 0);
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(at(0).getTime()), form.tanggals.getText().toString());
        form.TimePick.setText("05:00");
        form.TimePick2.setText("06:20");
        form.pathBefore = new File(form.getCacheDir(), "olahraga-10001.jpg").getAbsolutePath();
        form.Submit.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Data olahraga berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/InsertSegarBugarTrans").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Gym", sent.get("jenis_olahraga").getAsString());
        assertEquals("olahraga-10001.jpg", sent.get("link_foto").getAsString());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(form.isFinishing());

        menu.reviewCard.performClick();
        SegarBugarListDataOlahraga list = (SegarBugarListDataOlahraga) follow(menu);
        waitFor(() -> list.adapter != null && list.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("SPIT", list.companySpinner.getSelectedItem());
        assertEquals(list.dateEdit.getText().toString(), last("ServiceImPocket/ReadListDataOlahragaDaily").getRequestUrl().queryParameter("tanggal"));
        List<String> rows = rows(list.recyclerView);
        assertEquals(3, rows.size());
        assertTrue(rows.get(2), rows.get(2).contains("[10001] [Andi Saputra] [1 jam 20 menit]") && rows.get(2).contains("[05:00]"));

        list.searchEdit.setText("10001");
        waitFor(() -> list.adapter.getItemCount() == 1);
        row(list.recyclerView, 0).performClick();
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals(SegarBugarReviewOlahraga.class.getName(), review.getComponent().getClassName());
        assertEquals("Gym", review.getStringExtra("jenis_olga"));
        assertEquals("06:20", review.getStringExtra("waktustop"));
    }

    /** MVX06: the eco gear's last history shown; a file uploaded becomes its document and the detail is sent with the picked day. */
    @Test
    public void ecogearDocumentIsUploadedAndItsDetailSent() throws Exception {
        MelvarixUploadEcoGear form = (MelvarixUploadEcoGear) open("MVX06");
        waitFor(() -> "Inspeksi awal".equals(form.titleField.getText().toString()));
        assertEquals("EG-001-awal.pdf", form.linkField.getText().toString());
        assertEquals("EG-001", last("ServiceTcal/getDataHistoryBySNAzure").getRequestUrl().queryParameter("pid"));

        File photo = new File(form.getCacheDir(), "helm.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        form.doUpload(photo.getAbsolutePath());
        waitFor(() -> form.fileNameField.getText().toString().endsWith("helm.jpg"));
        String file = form.fileNameField.getText().toString();
        assertTrue(last("Upload/general/UploadEcogear").getBody().readUtf8().contains("filename=\"helm.jpg\""));

        pickDay(form.pickDateLayout, 2);
        form.unitField.setText("HD785-101");
        form.locationField.setText("Pit 3");
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin ingin menambahkan dokumen ini?"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Detail berhasil ditambahkan!"));
        JsonObject document = JsonParser.parseString(last("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi2Azure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("EG-001", document.get("PID").getAsString());
        assertEquals(file, document.get("FILE_DOWNLOAD").getAsString());
        JsonObject detail = JsonParser.parseString(last("ServiceImPocket/UploadDetilUploadEcogear").getBody().readUtf8()).getAsJsonObject();
        assertTrue(detail.get("file_url").getAsString().endsWith("/" + file));
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(at(2).getTime()), detail.get("tanggal").getAsString());
        assertEquals("HD785-101", detail.get("unit_no").getAsString());
        assertEquals("Pit 3", detail.get("lokasi").getAsString());
        assertEquals(file, get("ServiceTcal/getDataHistoryBySNAzure?pid=EG-001").getAsJsonObject().get("linkdokumen").getAsString());

        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(form.isFinishing());
    }

    /** MainMelvarix's "Upload Sertifikat" card: a file uploaded becomes the caller's certificate, listed back in his record. */
    @Test
    public void certificateIsUploadedAsTheCallersDocument() throws Exception {
        MelvarixUploadSertifikat form = openAsMainMelvarix(MelvarixUploadSertifikat.class);
        String file = uploadAndSend(form, form::doUpload, "sertifikat.jpg", "ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi8Azure", "foto_sertifikat");
        assertEquals(file, ownRecord().get("foto_sertifikat").getAsString());
    }

    /** MainMelvarix's vaccine card: the uploaded vaccine certificate is kept as the caller's foto_vaksin. */
    @Test
    public void vaccineCertificateIsUploadedAsTheCallersDocument() throws Exception {
        MelvarixUploadVaksin form = openAsMainMelvarix(MelvarixUploadVaksin.class);
        String file = uploadAndSend(form, form::doUpload, "vaksin.jpg", "ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi3Azure", "foto_vaksin");
        assertEquals(file, ownRecord().get("foto_vaksin").getAsString());
    }

    /** MainMelvarix's SIM A card: the uploaded SIM A is kept as the caller's foto_sim_a. */
    @Test
    public void simAIsUploadedAsTheCallersDocument() throws Exception {
        MelvarixUploadSIMA form = openAsMainMelvarix(MelvarixUploadSIMA.class);
        String file = uploadAndSend(form, form::doUpload, "sima.jpg", "ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi6Azure", "foto_sim_a");
        assertEquals(file, ownRecord().get("foto_sim_a").getAsString());
    }

    /** MainMelvarix's SIM B card: the uploaded SIM B is kept as the caller's foto_sim_b. */
    @Test
    public void simBIsUploadedAsTheCallersDocument() throws Exception {
        MelvarixUploadSIMB form = openAsMainMelvarix(MelvarixUploadSIMB.class);
        String file = uploadAndSend(form, form::doUpload, "simb.jpg", "ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi7Azure", "foto_sim_b");
        assertEquals(file, ownRecord().get("foto_sim_b").getAsString());
    }

    /** MainMelvarix's "Upload Foto Tanpa Masker" card: the uploaded photo is kept as the caller's foto_profile. */
    @Test
    public void profilePhotoIsUploadedAsTheCallersDocument() throws Exception {
        MelvarixUploadFotoProfile form = openAsMainMelvarix(MelvarixUploadFotoProfile.class);
        String file = uploadAndSend(form, form::doUpload, "profil.jpg", "ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi5Azure", "foto_profile");
        assertEquals(file, ownRecord().get("foto_profile").getAsString());
    }

    /** MainMelvarix's FTW card: the uploaded FTW document is kept as the caller's foto_ftw. */
    @Test
    public void ftwDocumentIsUploadedAsTheCallersDocument() throws Exception {
        MelvarixUploadFTW form = openAsMainMelvarix(MelvarixUploadFTW.class);
        String file = uploadAndSend(form, form::doUpload, "ftw.jpg", "ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi9Azure", "foto_ftw");
        assertEquals(file, ownRecord().get("foto_ftw").getAsString());
    }

    /**
     * MVX07, the IM Melvarix menu: its onCreate asks for the permissions of the hidden empty list (new String[]{}, kept
     * as the first commit has it), which the platform refuses before the screen reads anything from the backend.
     */
    @Test
    public void mainMelvarixStopsAtItsHiddenPermissionList() throws Exception {
        try {
            open("MVX07");
            throw new AssertionError("MainMelvarix opened");
        } catch (IllegalArgumentException expected) {
            assertEquals("permission cannot be null or empty", expected.getMessage());
        }
        assertTrue(backend.received("ServiceImPocket/GetListDaftarTeknisiAzure").isEmpty());
        assertTrue(backend.received("ServiceImPocket/ReadLinkMelvarix").isEmpty());
    }

    /** MainMelvarix's MCU card: the uploaded medical check-up document is kept as the caller's foto_mcu. */
    @Test
    public void mcuDocumentIsUploadedAsTheCallersDocument() throws Exception {
        MelvarixUploadMCU form = openAsMainMelvarix(MelvarixUploadMCU.class);
        String file = uploadAndSend(form, form::doUpload, "mcu.jpg", "ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi4Azure", "foto_mcu");
        assertEquals(file, ownRecord().get("foto_mcu").getAsString());
    }

    /** MainMelvarix's KTP card: the uploaded identity card is kept as the caller's FILE_DOWNLOAD (the eco gear's call, without a tool's PID). */
    @Test
    public void ktpIsUploadedAsTheCallersDocument() throws Exception {
        MelvarixUploadKTP form = openAsMainMelvarix(MelvarixUploadKTP.class);
        String file = uploadAndSend(form, form::doUpload, "ktp.jpg", "ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi2Azure", "FILE_DOWNLOAD");
        assertEquals(file, ownRecord().get("FILE_DOWNLOAD").getAsString());
    }

    /**
     * MainMelvarix's "My Profile" card: the caller's personal data shows in the form (his mess picked, the dates as
     * dd MMM yyyy); a changed phone and mess are saved into his record.
     */
    @Test
    public void myProfileShowsTheCallersDataAndSavesItsChange() throws Exception {
        MelvarixMyProfile profile = openAsMainMelvarix(MelvarixMyProfile.class);
        waitFor(() -> profile.messSpinner.getAdapter() != null);
        assertEquals("10001", profile.nrpField.getText().toString());
        assertEquals("Andi Saputra", profile.nameField.getText().toString());
        assertEquals("05 Mar 1990", profile.birthDateField.getText().toString());
        assertEquals("01 Jun 2015", profile.joinDateField.getText().toString());
        assertEquals("LAKI-LAKI", profile.genderSpinner.getSelectedItem());
        assertEquals("Islam", profile.religionSpinner.getSelectedItem());
        assertEquals("PAMA", profile.companySpinner.getSelectedItem());
        assertEquals("O", profile.bloodTypeSpinner.getSelectedItem());
        assertEquals("Mess Jiep A", profile.messSpinner.getSelectedItem());
        assertEquals(View.VISIBLE, profile.messLayout.getVisibility());
        assertEquals(View.GONE, profile.nonMessLayout.getVisibility());

        profile.phoneField.setText("081299998888");
        profile.messSpinner.setSelection(1);
        profile.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin ingin menyimpan data ini?"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Data berhasil dirubah!"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/UpdateDataPersonalAzure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("Mess Jiep B", sent.get("alamat").getAsString());
        assertEquals("05 Mar 1990", sent.get("tanggallahir").getAsString());
        JsonObject own = ownRecord();
        assertEquals("081299998888", own.get("no_telepon").getAsString());
        assertEquals("Mess Jiep B", own.get("alamat").getAsString());
        assertEquals("1990-03-05T00:00:00", own.get("tanggallahir").getAsString());
    }

    /**
     * MainMelvarix's safety grading card: the list of the module picked (an SHE reviewer sees the create button);
     * a row opens the review of that grading with its score input.
     */
    @Test
    public void safetyGradingListShowsTheModulesGradingsAndOpensTheReview() throws Exception {
        MelvarixListSafetyGrading list = openAsMainMelvarix(MelvarixListSafetyGrading.class);
        waitFor(() -> list.companySpinner.getAdapter() != null);
        list.companySpinner.setSelection(1);
        list.companySpinner.getOnItemSelectedListener().onItemSelected(list.companySpinner, null, 1, 1);
        waitFor(() -> list.adapter != null && rows(list.recyclerView).equals(List.of("[Hira] [SSHE] [202501] [Week 2] [-] ")));
        assertTrue(backend.received("ServiceImPocket/GetListSafetyGrading").stream()
                .anyMatch(r -> "Hira".equals(r.getRequestUrl().queryParameter("modul"))));
        assertEquals(View.VISIBLE, list.filterButton.getVisibility());

        row(list.recyclerView, 0).performClick();
        SafetyGradingReview review = (SafetyGradingReview) follow(list);
        assertEquals("SG-002", review.getIntent().getStringExtra("pid"));
        assertEquals(View.VISIBLE, review.scoreLayout.getVisibility());
        assertEquals("Input Score", review.submitButton.getText().toString());
    }

    /** The list's create button (an SHE reviewer's) opens the grading form on this month with the four modules. */
    @Test
    public void safetyGradingListOpensTheCreateForm() throws Exception {
        MelvarixListSafetyGrading list = openAsMainMelvarix(MelvarixListSafetyGrading.class);
        waitFor(() -> list.companySpinner.getAdapter() != null);
        list.companySpinner.getOnItemSelectedListener().onItemSelected(list.companySpinner, null, 0, 0);
        waitFor(() -> list.filterButton.getVisibility() == View.VISIBLE);
        list.filterButton.performClick();
        SafetyGradingCreate form = (SafetyGradingCreate) follow(list);
        assertEquals("create", form.getIntent().getStringExtra("mode"));
        assertEquals(new SimpleDateFormat("yyyyMM", Locale.US).format(new java.util.Date()), form.periodeEditText.getText().toString());
        assertEquals(4, form.modulSpinner.getAdapter().getCount());
        assertEquals("Hira", form.modulSpinner.getAdapter().getItem(1));
    }

    /** A grading confirmed while the caller's department could not be loaded (the session is over) is refused, not sent. */
    @Test
    public void safetyGradingWithoutDepartmentIsNotSent() throws Exception {
        backend.endSessions();
        SafetyGradingCreate form = Robolectric.buildActivity(SafetyGradingCreate.class,
                new Intent(RuntimeEnvironment.getApplication(), SafetyGradingCreate.class).putExtra("mode", "create")).setup().get();
        waitFor(() -> !backend.received("MobileAppsServices/getAboutMe").isEmpty());
        idle();
        form.submitButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));
        assertTrue(backend.received("ServiceImPocket/InsertSafetyGrading").isEmpty());
    }

    // ---- the rules and failures

    /** A refused list call (no live session) shows the no-data panel, not the list nor the connection failure. */
    @Test
    public void refusedWorkshopListShowsNoData() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", "not-a-session").commit();
        ListWorkshopINOUT screen = (ListWorkshopINOUT) open("MVX01");
        waitFor(() -> screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(View.GONE, screen.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
    }

    /** The return of a pid the backend does not hold is refused: the failure dialog, and the list is unchanged. */
    @Test
    public void returnOfUnknownPidShowsTheFailure() throws Exception {
        MainOPAMtbu menu = (MainOPAMtbu) open("MVX02");
        menu.list.performClick();
        OpaMtbuFormListPengembalianOpa list = (OpaMtbuFormListPengembalianOpa) follow(menu);
        waitFor(() -> list.adapter != null);
        OpaMtbuFormListPengembalianOpa.updateReturnHour(list, "OPA-999", "Tidak Ada");
        waitFor(() -> dialogText().contains("Terjadi kesalahan! Data gagal disimpan!"));
        assertEquals(1, backend.received(OPA_RETURN).size());
        assertTrue(rows(list.recyclerView).get(0).contains("[belum diterima team IT]"));
    }

    /** A form with an empty field is not sent; one without nrp passes the form but the backend refuses it, and stays open. */
    @Test
    public void incompleteGsTicketIsNotSentAndRefusedTicketKeepsTheForm() throws Exception {
        HrgaUploadTiketGS form = (HrgaUploadTiketGS) open("MVX03");
        form.nama.setText("Budi Hartono");
        form.harga.setText("900000");
        form.btn_submit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));
        assertTrue(backend.received("ServiceImPocket/InsertHRGATiketGS").isEmpty());

        pickDay(form.datePickLayout, 0);
        form.kode_booking.setText("QZ7K2N");
        form.btn_submit.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Kolom nrp harus diisi"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertFalse(form.isFinishing());
    }

    /** A review without score is not sent; a score from an account without SHE access is refused and the form stays. */
    @Test
    public void safetyGradingScoreNeedsAValueAndSheAccess() throws Exception {
        SafetyGradingReview review = (SafetyGradingReview) open("MVX04");
        review.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan score diisi!!!"));
        assertTrue(backend.received("ServiceImPocket/UpdateSafetyGrading").isEmpty());

        signIn("p10002", "Welcome1");
        SafetyGradingReview other = (SafetyGradingReview) open("MVX04");
        other.scoreInput.setText("70");
        other.submitButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Hanya reviewer SHE yang dapat memberi score"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertFalse(other.isFinishing());
    }

    /** Another's open row (or one without NRP) only warns; a done row opens read-only; an empty remark is not sent. */
    @Test
    public void phdFollowupOfOthersIsRefusedAndRemarkIsNeeded() throws Exception {
        MTBUPHDFollowup list = openPhdFollowup();
        row(list.recyclerView, 1).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Hanya orang terkait yang bisa melakukan konfirmasi!"));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");

        list.adapter.visibleItems.get(1).setNrp(null);                    // an open row without NRP warns too
        row(list.recyclerView, 1).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Hanya orang terkait yang bisa melakukan konfirmasi!"));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");

        row(list.recyclerView, 2).performClick();
        MTBUPHDFollowupCreate done = (MTBUPHDFollowupCreate) follow(list);
        assertEquals("Sudah istirahat, kondisi fit", done.edtKeterangan.getText().toString());
        assertFalse(done.edtKeterangan.isEnabled());
        assertEquals(View.GONE, done.btnSubmit.getVisibility());

        row(list.recyclerView, 0).performClick();
        MTBUPHDFollowupCreate own = (MTBUPHDFollowupCreate) follow(list);
        own.btnSubmit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));
        assertTrue(backend.received("ServiceImPocket/InsertPHDFollowup").isEmpty());
    }

    /** A photo upload the server refuses (the session is over) shows the upload failure; the form stays. */
    @Test
    public void phdPhotoUploadRefusedShowsTheFailure() throws Exception {
        MTBUPHDFollowup list = openPhdFollowup();
        row(list.recyclerView, 0).performClick();
        MTBUPHDFollowupCreate form = (MTBUPHDFollowupCreate) follow(list);
        File photo = new File(form.getCacheDir(), "phd-10001.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        backend.endSessions();
        form.doUpload(photo.getAbsolutePath());
        waitFor(() -> dialogText().contains("Upload gagal. Silahkan coba lagi"));
        assertFalse(form.isFinishing());
    }

    /** An exercise form with an empty time is not sent; one ending before it starts is refused and the form stays. */
    @Test
    public void segarBugarExerciseNeedsItsTimesInOrder() throws Exception {
        MainSegarBugarMtbu menu = (MainSegarBugarMtbu) open("MVX05");
        menu.inputCard.performClick();
        SegarBugarCreateOlahraga form = (SegarBugarCreateOlahraga) follow(menu);
        waitFor(() -> form.spinner.getAdapter() != null && form.spinner.getAdapter().getCount() > 0);
        pickDay(form.relativeLayout, 0);
        form.TimePick.setText("07:00");
        form.Submit.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua kolom diisi!"));
        assertTrue(backend.received("ServiceImPocket/InsertSegarBugarTrans").isEmpty());

        form.TimePick2.setText("06:30");
        form.Submit.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Jam selesai harus setelah jam mulai"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertFalse(form.isFinishing());
    }

    /** The follow-up list as PHDMenu opens it (ModuleLauncher with the class name), today's rows loaded. */
    private MTBUPHDFollowup openPhdFollowup() throws Exception {
        Activity phdMenu = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(phdMenu, "com.calnovik.melvarix.activity.MTBUPHDFollowup");
        MTBUPHDFollowup list = (MTBUPHDFollowup) follow(phdMenu);
        waitFor(() -> list.adapter != null && list.recyclerView.getVisibility() == View.VISIBLE
                && backend.received("ServiceImPocket/GetPHDFollowup").size() >= 2);
        // onCreate and onResume both load the list: the second answer replaces the adapter; wait until it stays
        RecyclerView.Adapter<?> seen = list.adapter;
        for (int stable = 0, i = 0; stable < 20 && i < 200; i++) {
            idle();
            stable = list.adapter == seen ? stable + 1 : 0;
            seen = list.adapter;
            Thread.sleep(50);
        }
        return list;
    }

    // ---- helpers

    /** A document sent before any upload is refused and the form stays; a caller who is no technician is refused too. */
    @Test
    public void ownDocumentNeedsAnUploadAndATechnician() throws Exception {
        MelvarixUploadSertifikat form = openAsMainMelvarix(MelvarixUploadSertifikat.class);
        form.findViewById(com.calnovik.onepama.melvarix.R.id.btn_submit).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Dokumen belum diupload"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertFalse(form.isFinishing());
        assertFalse(ownRecord().has("foto_sertifikat"));

        signIn("p10002", "Welcome1");
        MelvarixUploadVaksin other = openAsMainMelvarix(MelvarixUploadVaksin.class);
        ((EditText) other.findViewById(com.calnovik.onepama.melvarix.R.id.nama_files)).setText("vaksin-lain.jpg");
        other.findViewById(com.calnovik.onepama.melvarix.R.id.btn_submit).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Data teknisi 10002 tidak ditemukan"));
        assertFalse(other.isFinishing());
    }

    /**
     * MainMelvarix's SIB card (extra kategori "", once the pas photo is uploaded): the caller's data fills the form, an
     * IUP area found by the popup's search and a unit kind are picked, and the application reaches the backend.
     */
    @Test
    public void sibApplicationIsSentWithTheCallersDataAndPicks() throws Exception {
        MelvarixUploadFotoProfile photo = openAsMainMelvarix(MelvarixUploadFotoProfile.class);
        uploadAndSend(photo, photo::doUpload, "pasfoto.jpg", "ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi5Azure", "foto_profile");

        MelvarixPengajuanSIMSIB form = openApplication("");
        assertEquals("Andi Saputra", form.namaInput.getText().toString());
        assertEquals("05 Mar 1990", form.tanggalLahirInput.getText().toString());
        assertEquals("PAMA", form.companySpinner.getSelectedItem());
        assertEquals("Mess Jiep A", form.messSpinner.getSelectedItem());
        assertEquals(View.GONE, form.simLayout.getVisibility());
        pickAreaAndUnit(form);
        pickDay(form.tanggalPemeriksaanInput, 3);

        form.submitButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Pengajuan berhasil dikirim!"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/CreatePengajuanSIBDLT").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("IUP Jiep Selatan", sent.get("wilayah_iup").getAsString());
        assertEquals("Dump Truck", sent.get("jenis_unit").getAsString());
        assertEquals("Mess Jiep A", sent.get("alamat_rumah").getAsString());
        assertEquals("PAMA", sent.get("nama_perusahaan").getAsString());
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(at(3).getTime()), sent.get("tgl_pemeriksaan_kesehatan").getAsString());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(form.isFinishing());
    }

    /** The SIM application (extra kategori "SIM") is not sent with empty fields; without the caller's SIM A / B or certificate the backend refuses it and the form stays. */
    @Test
    public void simApplicationNeedsItsFieldsAndTheCallersSim() throws Exception {
        MelvarixPengajuanSIMSIB form = openApplication("SIM");
        assertEquals(View.VISIBLE, form.simLayout.getVisibility());
        form.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua diisi!"));
        assertTrue(backend.received("ServiceImPocket/CreatePengajuanSIMDLT").isEmpty());

        pickAreaAndUnit(form);
        pickDay(form.tanggalPemeriksaanInput, 1);
        form.nomorSimPolisiInput.setText("SIM-778899");
        form.submitButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Pengajuan gagal dikirim!"));
        assertEquals("SIM-778899", JsonParser.parseString(last("ServiceImPocket/CreatePengajuanSIMDLT").getBody().readUtf8()).getAsJsonObject().get("nomor_sim_polisi").getAsString());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertFalse(form.isFinishing());
    }

    /** A profile with its name emptied is not sent (the form's own check); one the backend refuses shows the failure and keeps the record. */
    @Test
    public void myProfileNeedsItsFieldsAndARecordOfTheCaller() throws Exception {
        MelvarixMyProfile profile = openAsMainMelvarix(MelvarixMyProfile.class);
        waitFor(() -> profile.messSpinner.getAdapter() != null);
        profile.nameField.setText("");
        profile.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Pastikan semua diisi!"));
        assertTrue(backend.received("ServiceImPocket/UpdateDataPersonalAzure").isEmpty());

        profile.nameField.setText("Andi Saputra");
        profile.nrpField.setText("10002");
        profile.submitButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Terjadi kesalahan! Data gagal disimpan!"));
        assertEquals("081234567890", ownRecord().get("no_telepon").getAsString());
    }

    /** A caller without SHE access (GetAksesMelvarix "other") gets the list without the create button, and a scored row read-only. */
    @Test
    public void safetyGradingListOfAnotherAccessHasNoCreateButton() throws Exception {
        signIn("p10002", "Welcome1");
        MelvarixListSafetyGrading list = openAsMainMelvarix(MelvarixListSafetyGrading.class);
        waitFor(() -> list.companySpinner.getAdapter() != null);
        list.companySpinner.getOnItemSelectedListener().onItemSelected(list.companySpinner, null, 0, 0);
        waitFor(() -> list.adapter != null && rows(list.recyclerView).equals(List.of("[K3LH LV2] [SPIT] [202501] [Week 1] [85] ")));
        assertEquals(View.GONE, list.filterButton.getVisibility());
        row(list.recyclerView, 0).performClick();
        SafetyGradingReview review = (SafetyGradingReview) follow(list);
        assertEquals("85", review.scoreInput.getText().toString());
        assertEquals(View.GONE, review.submitButton.getVisibility());
    }

    /** The date picker the field opens, set to daysAgo days before today and confirmed. */
    /** An eco gear document sent before any file is uploaded is refused: the reason shows, no detail goes out, the form stays. */
    @Test
    public void ecogearDocumentWithoutUploadIsRefused() throws Exception {
        MelvarixUploadEcoGear form = (MelvarixUploadEcoGear) open("MVX06");
        form.submitButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Dokumen belum diupload"));
        assertTrue(backend.received("ServiceImPocket/UploadDetilUploadEcogear").isEmpty());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertFalse(form.isFinishing());
    }

    private static void pickDay(View field, int daysAgo) {
        field.performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String day(int daysAgo) {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(at(daysAgo).getTime());
    }

    private static Calendar at(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c;
    }

    /** The login's reply kept as LoginNewCallback keeps it ("opage": the token, the user name without its p). */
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
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("district", reply.get("district").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's name, class and address). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    /** An upload screen as MainMelvarix's card opens it: by class, with no extras. */
    private static <T extends Activity> T openAsMainMelvarix(Class<T> screen) {
        T form = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return form;
    }

    /**
     * Hands the form a photo as its camera / file chooser result does (doUpload), waits for the file name the upload
     * gives, confirms the submit and checks what reached the backend; the success dialog's Ok closes the form.
     */
    private String uploadAndSend(Activity form, java.util.function.Consumer<String> doUpload, String name, String route, String field) throws Exception {
        File photo = new File(form.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        EditText fileName = form.findViewById(com.calnovik.onepama.melvarix.R.id.nama_files);
        doUpload.accept(photo.getAbsolutePath());
        waitFor(() -> fileName.getText().toString().endsWith(name));
        String file = fileName.getText().toString();
        assertTrue(last("UploadFile/UploadFPT").getBody().readUtf8().contains("filename=\"" + name + "\""));

        form.findViewById(com.calnovik.onepama.melvarix.R.id.btn_submit).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin ingin menambahkan dokumen ini?"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Dokumen berhasil ditambahkan!"));
        JsonObject sent = JsonParser.parseString(last(route).getBody().readUtf8()).getAsJsonObject();
        assertEquals(file, sent.get(field).getAsString());
        assertFalse(sent.has("PID"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(form.isFinishing());
        return file;
    }

    /** The SIB / SIM application as MainMelvarix's card opens it (by class, its kategori), once its options are in. */
    private static MelvarixPengajuanSIMSIB openApplication(String kategori) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelvarixPengajuanSIMSIB.class).putExtra("kategori", kategori);
        MelvarixPengajuanSIMSIB form = Robolectric.buildActivity(MelvarixPengajuanSIMSIB.class, intent).setup().get();
        waitFor(() -> form.messSpinner.getAdapter() != null);
        return form;
    }

    /** In the popup: the IUP area found by searching "selatan", kept by Ok; then the first unit kind. */
    private static void pickAreaAndUnit(MelvarixPengajuanSIMSIB form) throws Exception {
        form.wilayahIupText.performClick();
        idle();
        RecyclerView areas = form.popupWindow.getContentView().findViewById(com.calnovik.onepama.melvarix.R.id.rv_pick);
        assertEquals(List.of("[IUP Jiep Utara] ", "[IUP Jiep Selatan] "), rows(areas));
        form.searchInput.setText("selatan");
        waitFor(() -> rows(areas).equals(List.of("[IUP Jiep Selatan] ")));
        row(areas, 0).performClick();
        form.popupWindow.getContentView().findViewById(com.calnovik.onepama.melvarix.R.id.btn_ok).performClick();
        idle();
        assertFalse(form.popupWindow.isShowing());
        assertEquals("IUP Jiep Selatan", form.wilayahIupText.getText().toString());

        form.jenisUnitText.performClick();
        idle();
        RecyclerView units = form.popupWindow.getContentView().findViewById(com.calnovik.onepama.melvarix.R.id.rv_pick);
        assertEquals("[Dump Truck] ", rows(units).get(0));
        row(units, 0).performClick();
        idle();
        assertFalse(form.popupWindow.isShowing());
        assertEquals("Dump Truck", form.jenisUnitText.getText().toString());
    }

    /** The caller's record in the technicians list MainMelvarix reads. */
    private JsonObject ownRecord() throws Exception {
        for (JsonElement t : get("ServiceImPocket/GetListDaftarTeknisiAzure").getAsJsonArray()) {
            if ("10001".equals(t.getAsJsonObject().get("nrp").getAsString())) return t.getAsJsonObject();
        }
        throw new AssertionError("no record of 10001");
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

    /** The texts of each row the list shows, for the adapter current now. */
    private static List<String> rows(RecyclerView list) {
        row(list, 0);
        List<String> rows = new ArrayList<>();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    private static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the visible view showing exactly this text. */
    private static boolean click(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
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

    /** A document sent once the session is over (the server answers 401, without a body) shows the system failure; each form stays. */
    @Test
    public void ownDocumentSentAfterTheSessionEndedShowsTheFailure() throws Exception {
        MelvarixUploadEcoGear ecogear = (MelvarixUploadEcoGear) open("MVX06");
        backend.endSessions();
        List<Activity> forms = new ArrayList<>(List.of(ecogear));
        for (Class<? extends Activity> screen : List.of(MelvarixUploadSertifikat.class, MelvarixUploadVaksin.class, MelvarixUploadSIMB.class,
                MelvarixUploadFotoProfile.class, MelvarixUploadFTW.class, MelvarixUploadMCU.class, MelvarixUploadKTP.class)) {
            forms.add(openAsMainMelvarix(screen));
        }
        for (Activity form : forms) {
            ((EditText) form.findViewById(com.calnovik.onepama.melvarix.R.id.nama_files)).setText("dokumen.jpg");
            form.findViewById(com.calnovik.onepama.melvarix.R.id.btn_submit).performClick();
            idle();
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
            waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
            assertFalse(form.getClass().getSimpleName(), form.isFinishing());
        }
    }

    /** A grading score, a profile change, an OPA return and a GS ticket sent once the session is over show their failure; the screens stay. */
    @Test
    public void formsSentAfterTheSessionEndedShowTheFailure() throws Exception {
        SafetyGradingReview review = (SafetyGradingReview) open("MVX04");
        MainOPAMtbu menu = (MainOPAMtbu) open("MVX02");
        menu.list.performClick();
        OpaMtbuFormListPengembalianOpa list = (OpaMtbuFormListPengembalianOpa) follow(menu);
        waitFor(() -> list.adapter != null && list.recyclerView.getVisibility() == View.VISIBLE);
        HrgaUploadTiketGS ticket = (HrgaUploadTiketGS) open("MVX03");
        MelvarixMyProfile profile = openAsMainMelvarix(MelvarixMyProfile.class);
        waitFor(() -> profile.messSpinner.getAdapter() != null);
        backend.endSessions();

        review.scoreInput.setText("90");
        review.submitButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Terjadi kesalahan, silakan coba lagi!"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertFalse(review.isFinishing());

        profile.submitButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Terjadi kesalahan! Data gagal disimpan!"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");

        row(list.recyclerView, 0).performClick();
        waitFor(() -> dialogText().contains("Terjadi kesalahan! Data gagal disimpan!"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertTrue(rows(list.recyclerView).get(0).contains("[belum diterima team IT]"));

        ticket.nama.setText("Budi Hartono");
        ticket.harga.setText("900000");
        ticket.kode_booking.setText("QZ7K2P");
        pickDay(ticket.datePickLayout, 0);
        ticket.btn_submit.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> !backend.received("ServiceImPocket/InsertHRGATiketGS").isEmpty() && dialogText().contains("[Info]"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertFalse(ticket.isFinishing());
    }

    /** A PHD follow-up, an exercise and a SIB application sent once the session is over show their failure; the forms stay. */
    @Test
    public void applicationsSentAfterTheSessionEndedShowTheFailure() throws Exception {
        MTBUPHDFollowup list = openPhdFollowup();
        row(list.recyclerView, 0).performClick();
        MTBUPHDFollowupCreate followup = (MTBUPHDFollowupCreate) follow(list);
        followup.edtKeterangan.setText("Sudah tidur cukup, siap kerja");
        followup.photoPath = new File(followup.getCacheDir(), "phd-10001.jpg").getAbsolutePath();
        MainSegarBugarMtbu menu = (MainSegarBugarMtbu) open("MVX05");
        menu.inputCard.performClick();
        SegarBugarCreateOlahraga exercise = (SegarBugarCreateOlahraga) follow(menu);
        waitFor(() -> exercise.spinner.getAdapter() != null && exercise.spinner.getAdapter().getCount() == 8);
        pickDay(exercise.relativeLayout, 0);
        exercise.TimePick.setText("05:00");
        exercise.TimePick2.setText("06:20");
        exercise.pathBefore = new File(exercise.getCacheDir(), "olahraga-10001.jpg").getAbsolutePath();
        MelvarixPengajuanSIMSIB application = openApplication("");
        pickAreaAndUnit(application);
        pickDay(application.tanggalPemeriksaanInput, 3);
        backend.endSessions();

        followup.btnSubmit.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("401"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertFalse(followup.isFinishing());

        exercise.Submit.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Terjadi kesalahan, silakan coba lagi!"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertFalse(exercise.isFinishing());

        application.submitButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        waitFor(() -> dialogText().contains("Pengajuan gagal dikirim!"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertFalse(application.isFinishing());
    }

    /** A ticket photo upload the server refuses (the session is over) shows the upload failure; the form stays. */
    @Test
    public void gsTicketPhotoUploadRefusedShowsTheFailure() throws Exception {
        HrgaUploadTiketGS form = (HrgaUploadTiketGS) open("MVX03");
        File photo = new File(form.getCacheDir(), "tiket.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        backend.endSessions();
        form.captureMode = "before";
        form.pathBefore = photo.getAbsolutePath();
        form.doUpload(form.pathBefore);
        waitFor(() -> dialogText().contains("Upload gagal. Silahkan coba lagi"));
        assertFalse(form.isFinishing());
    }
}
