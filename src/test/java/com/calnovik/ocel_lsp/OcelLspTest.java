package com.calnovik.ocel_lsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.activity.ApprovalUsulanKandidat;
import com.calnovik.ocel_lsp.activity.AssesmentMandiri;
import com.calnovik.ocel_lsp.activity.AssesmentMandiriCek;
import com.calnovik.ocel_lsp.activity.AssesmentMandiriList;
import com.calnovik.ocel_lsp.activity.HistoryAssesment;
import com.calnovik.ocel_lsp.activity.InputPersonalData;
import com.calnovik.ocel_lsp.activity.InputUsulanKandidat;
import com.calnovik.ocel_lsp.activity.ReportAssesment;
import com.calnovik.ocel_lsp.activity.ListPermohonan;
import com.calnovik.ocel_lsp.activity.PermohonanWelneza;
import com.calnovik.ocel_lsp.activity.PermohonanWelnezaLanjutSatu;
import com.calnovik.ocel_lsp.activity.ReportAssesmentForm;
import com.calnovik.ocel_lsp.activity.MapaOne;
import com.calnovik.ocel_lsp.activity.MapaOneForm;
import com.calnovik.ocel_lsp.activity.MapaOneWebView;
import com.calnovik.ocel_lsp.activity.BandingAsesmen;
import com.calnovik.ocel_lsp.activity.BandingAsesmenForm;
import com.calnovik.ocel_lsp.activity.EditRoutingActivity;
import com.calnovik.ocel_lsp.activity.FormSerahTerimaSertifikat;
import com.calnovik.ocel_lsp.activity.GetFrakEleven;
import com.calnovik.ocel_lsp.activity.GetFrakOne;
import com.calnovik.ocel_lsp.activity.GetFrakElevenForm;
import com.calnovik.ocel_lsp.activity.PenerimaanSertifikatSignature;
import com.calnovik.ocel_lsp.activity.PelaksanaanUjianMenu;
import com.calnovik.ocel_lsp.activity.Penjadwalan;
import com.calnovik.ocel_lsp.activity.PenjadwalanPilihAsesor;
import com.calnovik.ocel_lsp.activity.Sertifikat;
import com.calnovik.ocel_lsp.activity.UploadUsulanKandidat;
import com.calnovik.ocel_lsp.activity.UploadWawancaraActivity;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.helper.PdfViewActivity;
import com.calnovik.ocel_lsp.activity.LihatJadwal;
import com.calnovik.ocel_lsp.activity.LSPActivity;
import com.calnovik.ocel_lsp.activity.RekamAssesment;
import com.calnovik.ocel_lsp.activity.RekamAssesmentForm;
import com.calnovik.ocel_lsp.activity.ListKandidat;
import com.calnovik.ocel_lsp.activity.SkemaWelnezaActivity;
import com.calnovik.ocel_lsp.activity.StatusRegistrasi;
import com.calnovik.ocel_lsp.activity.StatusUsulanWelneza;
import com.calnovik.ocel_lsp.activity.SubMenuActivity;
import com.calnovik.ocel_lsp.activity.UmpanBalikAsesi;
import com.calnovik.ocel_lsp.activity.SuratPerintahTugas;
import com.calnovik.ocel_lsp.activity.SuratPerintahTugasPersetujuan;
import com.calnovik.ocel_lsp.activity.TnjProsesAssesmen;
import com.calnovik.ocel_lsp.activity.TnjProsesAssesmenForm;
import com.calnovik.ocel_lsp.activity.UjianCheckObservasi;
import com.calnovik.ocel_lsp.activity.UjianDemonstrasi;
import com.calnovik.ocel_lsp.activity.UjianObservasiLanjutan;
import com.calnovik.ocel_lsp.activity.UjianPihakKe3;
import com.calnovik.ocel_lsp.activity.UjianPortofolioAsesi;
import com.calnovik.ocel_lsp.activity.UjianTanyaLisan;
import com.calnovik.ocel_lsp.activity.UjianWawancara;
import com.calnovik.ocel_lsp.activity.ReportRoutingSlipActivity;
import com.calnovik.ocel_lsp.activity.RequestDeleteLspActivity;
import com.calnovik.ocel_lsp.activity.RoutingListAsesiActivity;
import com.calnovik.ocel_lsp.activity.RoutingListAssesiActivity;
import com.calnovik.ocel_lsp.activity.RoutingSlipActivity;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_08;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_10;
import com.calnovik.onepama.ocel_lsp.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.lsp.adapter.JadwalAdapter2;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The LSP routing slips as the home menu opens them: the batch list (LSP01) with its
 * process and member reports, the routing edit (LSP02, or a list row's Edit) whose dates reach the
 * backend and show in the list, and the candidate's own routing (LSP03) with a request's track (LSP04,
 * or a row), the assessor's exam schedule (LSP05) and the candidate's certificates (LSP06) with the
 * handover signature, the appeals (LSP07, FR.AK.04), an assessor's interview photos (LSP08, FR.IA.09) and the
 * candidate proposals from a CSV (LSP09) with their deletion (LSP10), list (LSP11), approval (LSP12) and
 * status (LSP13), a request's registration status (LSP14), the scheduling's assessor picker (LSP15) and the
 * proposal's scheme picker (LSP16), the LSP menu's tiles (LSP17), the TUK verification (LSP18), the agreements
 * to send (LSP20), the assessment plans (LSP25), the exam packages (LSP26), the scheduling (LSP27), the assignment letters
 * (LSP28), the reviews of the assessment process (LSP29), the manual candidate proposal (LSP30) and the exam forms the
 * hub's tasks open; then the rules
 * and error paths these rest on. The stand-in backend
 * runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class OcelLspTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        // The material library keeps the showing snackbar in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024", "10001");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** List: LSP01 lists the batches with their last reached step; a row's Detail and Member open the batch's report. */
    @Test
    public void menuEntryListsTheBatchesAndTheirReports() throws Exception {
        RoutingSlipActivity list = openList();
        assertEquals(2, list.adapter.getItemCount());
        RecordedRequest asked = backend.received("RoutingSlip/GetMasterRoutingSlip").get(0);
        assertEquals(token, asked.getHeader("Authorization"));
        assertTrue(asked.getRequestUrl().encodedPath().contains("/bu_ocel_lsp/"));
        View first = row(list.recyclerView, 0);
        assertEquals("B-2301 : Proses", text(first, R.id.tv_batch));
        assertEquals("Pelaksanaan Ujian", text(first, R.id.tv_proses));
        assertEquals(daysAgo(10), text(first, R.id.tv_date));
        assertEquals("0", text(first, R.id.tv_sertifikat));
        assertEquals("3", text(row(list.recyclerView, 1), R.id.tv_sertifikat));

        first.findViewById(R.id.btn_report_detail).performClick();
        ReportRoutingSlipActivity detail = (ReportRoutingSlipActivity) follow(list).get();
        waitFor(() -> detail.rlt_master.getVisibility() == View.VISIBLE);
        assertEquals("B-2301", backend.received("RoutingSlip/GetMemberBatch").get(0).getRequestUrl().queryParameter("batch_id"));
        assertEquals(View.VISIBLE, detail.ll_header.getVisibility());
        assertEquals(View.GONE, detail.ll_sub_header.getVisibility());
        assertEquals(5, detail.reportHeaderAdapter.getItemCount());
        View step = row(detail.rv_list_header, 2);
        assertEquals("R03", text(step, R.id.tv_kode));
        assertEquals("Pelaksanaan Ujian", text(step, R.id.tv_proses));
        assertEquals("Close", text(step, R.id.tv_status));
        assertEquals("Open", text(row(detail.rv_list_header, 3), R.id.tv_status));

        row(list.recyclerView, 1).findViewById(R.id.btn_report_member).performClick();
        ReportRoutingSlipActivity members = (ReportRoutingSlipActivity) follow(list).get();
        waitFor(() -> members.rlt_master.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, members.ll_sub_header.getVisibility());
        assertEquals("Data Member Batch : B-2288", ((TextView) members.findViewById(R.id.tv_kode_member)).getText().toString());
        assertEquals(3, members.reportSubHeaderAdapter.getItemCount());
        assertEquals("Eko Prasetyo", text(row(members.rv_list_sub_header, 0), R.id.tv_nama));
    }

    /** Edit: a row's Edit opens the batch's agenda; a date picked for the next step is saved and the list shows it as the last step. */
    @Test
    public void editRoutingSavesTheNextStepsDate() throws Exception {
        RoutingSlipActivity list = openList();
        row(list.recyclerView, 0).findViewById(R.id.btn_edit).performClick();
        EditRoutingActivity edit = (EditRoutingActivity) follow(list).get();
        waitFor(() -> edit.adapter != null && edit.adapter.getItemCount() == 5);
        assertEquals("B-2301 - Proses", ((TextView) edit.findViewById(R.id.tv_batch)).getText().toString());
        assertEquals("B-2301", backend.received("RoutingSlip/GetAgendaByBatch").get(0).getRequestUrl().queryParameter("batch_id"));

        pickDate(edit, 3, 0);   // Rapat Pleno today
        assertEquals(daysAgo(0), text(row(edit.recyclerView, 3), R.id.tv_tanggal));
        save(edit);
        SweetAlertDialog done = latestSweet();
        assertEquals("Routing batch B-2301 tersimpan", done.getContentText());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(edit.isFinishing());

        JsonArray sent = JsonParser.parseString(last("RoutingSlip/PostUpdateSLip").getBody().readUtf8()).getAsJsonArray();
        assertEquals(5, sent.size());
        assertEquals("R04", sent.get(3).getAsJsonObject().get("status_code").getAsString());
        assertEquals(daysAgo(0), sent.get(3).getAsJsonObject().get("status_date").getAsString());

        list.getData();
        waitFor(() -> backend.received("RoutingSlip/GetMasterRoutingSlip").size() >= 3 && list.adapter.getItemCount() == 2
                && "Rapat Pleno".equals(text(row(list.recyclerView, 0), R.id.tv_proses)));
        assertEquals(daysAgo(0), text(row(list.recyclerView, 0), R.id.tv_date));
    }

    /** LSP02: the menu entry opens the edit of the batch its extras name. */
    @Test
    public void editMenuEntryOpensTheNamedBatch() throws Exception {
        EditRoutingActivity edit = (EditRoutingActivity) openMenuEntry("LSP02");
        waitFor(() -> edit.adapter != null && edit.adapter.getItemCount() == 5);
        assertEquals("B-2301", edit.batchId);
        assertEquals("Pelaksanaan Ujian", ((TextView) edit.findViewById(R.id.tv_proses)).getText().toString());
        assertEquals("Validasi Permohonan", text(row(edit.recyclerView, 1), R.id.tv_proses));
    }

    /** My routing: LSP03 lists the caller's own requests, one per batch; a row opens its track with the candidate and the reached steps. */
    @Test
    public void myRoutingListsTheCallersRequestsAndARowShowsItsTrack() throws Exception {
        RoutingListAssesiActivity mine = (RoutingListAssesiActivity) openMenuEntry("LSP03");
        waitFor(() -> mine.adapter != null && mine.adapter.getItemCount() == 2 && mine.prgs_master.getVisibility() == View.GONE);
        assertEquals("2", backend.received("RoutingSlip/GetMasterRoutingSlip").get(0).getRequestUrl().queryParameter("profile"));
        assertEquals("B-2288 : Selesai", text(row(mine.list, 1), R.id.tv_batch));
        assertEquals("Penerbitan Sertifikat", text(row(mine.list, 1), R.id.tv_proses));

        row(mine.list, 0).performClick();
        RoutingListAsesiActivity track = (RoutingListAsesiActivity) follow(mine).get();
        waitFor(() -> track.header.getVisibility() == View.VISIBLE);
        RecordedRequest asked = backend.received("RoutingSlip/GetLtSlip").get(0);
        assertEquals("B-2301", asked.getRequestUrl().queryParameter("batch_id"));
        assertEquals("PU-2301-01", asked.getRequestUrl().queryParameter("pid_usulan"));
        assertEquals("Andi Saputra", track.tv_nama.getText().toString());
        assertEquals("Operator HD785", track.tv_skema.getText().toString());
        assertEquals(daysAgo(10), track.tv_tanggal_ujian.getText().toString());
        assertEquals("Hendra Wijaya", track.tv_asesor.getText().toString());
        assertEquals("10 Hari", track.tv_avg.getText().toString());   // 30, 24 and 10 days ago
        assertEquals(3, track.adapter.getItemCount());
        assertEquals("Validasi Permohonan", text(row(track.rv_assesi, 1), R.id.tv_proses));
    }

    /** Schedule: LSP05 shows the assessor's coming exam days, each with its candidates by scheme, late plans in the refused colour. */
    @Test
    public void scheduleShowsTheAssessorsExamDaysBySchemeAndCandidate() throws Exception {
        LihatJadwal schedule = (LihatJadwal) openMenuEntry("LSP05");
        waitFor(() -> schedule.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(token, backend.received("ocel/get_kandidat_n_asesor").get(0).getHeader("Authorization"));
        assertEquals("Andi Saputra", schedule.asesorNameText.getText().toString());
        assertEquals(2, schedule.jadwalAdapter.getItemCount());
        JadwalAdapter2.JadwalViewHolder day = (JadwalAdapter2.JadwalViewHolder) schedule.recyclerView.getChildViewHolder(row(schedule.recyclerView, 0));
        assertEquals(daysAgo(-3), day.dateText.getText().toString());
        assertEquals(2, day.pesertaList.getAdapter().getItemCount());   // Operator HD785, Mekanik Dasar
        View scheme = row(day.pesertaList, 0);
        assertEquals("Operator HD785", text(scheme, R.id.tv_judul_skema));
        RecyclerView candidates = scheme.findViewById(R.id.rv_list_asesi);
        assertEquals(2, candidates.getAdapter().getItemCount());
        TextView onTime = row(candidates, 0).findViewById(R.id.tv_plan_jadwal), late = row(candidates, 1).findViewById(R.id.tv_plan_jadwal);
        assertEquals("Budi Hartono", text(row(candidates, 0), R.id.tv_nama));
        assertEquals(daysAgo(-5), onTime.getText().toString());
        assertEquals(schedule.getColor(com.calnovik.onepama.R.color.approved), onTime.getCurrentTextColor());
        assertEquals(schedule.getColor(com.calnovik.onepama.R.color.rejected), late.getCurrentTextColor());
    }

    /** Certificates: LSP06 lists the caller's own certificates with their count; the search narrows them by scheme or assessor. */
    @Test
    public void certificateListShowsTheCallersCertificatesAndSearches() throws Exception {
        Sertifikat list = openCertificates();
        assertEquals(token, backend.received("ocel/get_list_certificate").get(0).getHeader("Authorization"));
        assertEquals("Sertifikat Saya", list.getSupportActionBar().getTitle().toString());
        assertEquals("2", list.countText.getText().toString());
        View first = row(list.recyclerView, 0);
        assertEquals("SKM-K3-01", text(first, R.id.tv_skema));
        assertEquals("K3 Dasar", text(first, R.id.tv_nama_skema));
        assertEquals(daysAgo(60), text(first, R.id.tv_tanggal_ujian));
        assertEquals("Sari Dewi", text(first, R.id.tv_nama_asesor));

        EditText search = list.searchEdit;
        search.setText("dozer");
        idle();
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Operator Dozer D375", text(row(list.recyclerView, 0), R.id.tv_nama_skema));
        search.setText("");
        idle();
        assertEquals(2, list.adapter.getItemCount());
    }

    @Test
    public void theCertificateListKeepsItsSearchWhenReloaded() throws Exception {
        Sertifikat list = openCertificates();
        list.searchEdit.setText("dozer");
        list.getData();
        waitFor(() -> backend.received("ocel/get_list_certificate").size() == 3 && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, list.adapter.getItemCount());
    }

    /** Handover: an unsigned certificate's form takes a drawn signature, uploads it for its request, and opens the certificate. */
    @Test
    public void signingTheHandoverUploadsTheSignatureAndOpensTheCertificate() throws Exception {
        Sertifikat list = openCertificates();
        row(list.recyclerView, 0).performClick();
        FormSerahTerimaSertifikat form = (FormSerahTerimaSertifikat) follow(list).get();
        assertEquals("K3 Dasar", form.judulUnitView.getText().toString());
        assertEquals("LSP-K3-2288-003", form.noSertifikatView.getText().toString());
        assertEquals(3, form.pointContainer.getChildCount());
        assertEquals(View.VISIBLE, form.signLayout.getVisibility());
        assertEquals(View.GONE, form.showCertificateButton.getVisibility());
        assertFalse(form.submitButton.isEnabled());

        form.signLayout.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PenerimaanSertifikatSignature.class.getName(), asked.intent.getComponent().getClassName());
        PenerimaanSertifikatSignature pad = Robolectric.buildActivity(PenerimaanSertifikatSignature.class, asked.intent).setup().get();
        assertEquals("Form Tanda Tangan", pad.getSupportActionBar().getTitle().toString());
        pad.signaturePad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.signaturePad.layout(0, 0, 600, 300);
        pad.saveButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        String drawn = shadowOf(pad).getResultIntent().getStringExtra("path_signature");
        assertTrue(new File(drawn).length() > 0);
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        idle();
        assertTrue(form.submitButton.isEnabled());
        assertEquals(View.VISIBLE, form.signatureImage.getVisibility());

        form.submitButton.performClick();
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("upload-user-sign/PU-2288-03").isEmpty() && latestSweet() != null
                && "Berhasil Melakukan Tanda Tangan.".equals(latestSweet().getContentText()));
        String sent = backend.received("upload-user-sign/PU-2288-03").get(0).getBody().readUtf8();
        assertTrue(sent.contains(token));
        assertTrue(sent.contains("filename=\"" + new File(drawn).getName() + "\""));
        assertFalse("the uploaded signature is removed from the phone", new File(drawn).exists());

        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent pdf = shadowOf(form).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("urls").endsWith("/PU-2288-03.pdf"));
        assertTrue(form.isFinishing());

        // the list's next load hands the form a signed certificate: no signing area, its certificate to show
        Object shown = list.adapter;
        list.getData();
        waitFor(() -> list.adapter != shown && list.adapter.getItemCount() == 2);
        row(list.recyclerView, 0).performClick();
        FormSerahTerimaSertifikat signed = (FormSerahTerimaSertifikat) follow(list).get();
        assertEquals(View.GONE, signed.signLayout.getVisibility());
        assertEquals(View.GONE, signed.submitButton.getVisibility());
        assertEquals(View.VISIBLE, signed.showCertificateButton.getVisibility());
        assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime()), signed.dateSignedView.getText().toString());
    }

    /** Appeal: LSP07 lists the caller's assessed requests; a row's Proses opens FR.AK.04, whose appeal reaches the backend and leaves the list. */
    @Test
    public void anAppealIsSentFromTheListAndLeavesIt() throws Exception {
        BandingAsesmen list = openAppeals();
        assertEquals(token, backend.received("ocel/get_list_banding").get(0).getHeader("Authorization"));
        assertEquals("2", list.countView.getText().toString());
        View first = row(list.recyclerView, 0);
        assertEquals("JIEP | 10001 | Andi Saputra", text(first, R.id.tv_nrp_nama));
        assertEquals("Operator HD785", text(first, R.id.tv_judul_welneza));
        assertEquals("Observasi", text(first, R.id.tv_metode_ujian));
        list.searchField.setText("mtbu");
        idle();
        assertEquals(0, list.adapter.getItemCount());
        list.searchField.setText("");
        idle();
        assertEquals(2, list.adapter.getItemCount());

        row(list.recyclerView, 0).findViewById(R.id.btn_process).performClick();
        BandingAsesmenForm form = (BandingAsesmenForm) follow(list).get();
        assertEquals("FR.AK.04", form.getSupportActionBar().getTitle().toString());
        assertEquals("SKM-HD785-02", form.noSkemaView.getText().toString());
        assertEquals("Hendra Wijaya", form.asesorNameView.getText().toString());
        assertEquals(daysAgo(10), form.dateView.getText().toString());
        assertEquals(3, form.questionAdapter.getItemCount());
        assertEquals("Apakah Anda telah mendiskusikan banding dengan asesor?", text(row(form.questionList, 1), R.id.tv_pertanyaan));   // the questions laid out as on a phone
        form.reasonField.setText("Waktu observasi dipotong sebelum selesai");
        form.submitButton.performClick();
        SweetAlertDialog confirm = latestSweet();
        assertEquals("Konfirmasi Banding Asesmen", confirm.getTitleText());
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ocel/post_submit_banding").isEmpty() && latestSweet() != null && latestSweet() != confirm
                && "Banding usulan PU-2301-01 terkirim".equals(latestSweet().getContentText()));
        assertEquals("Banding usulan PU-2301-01 terkirim", latestSweet().getContentText());
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_banding").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PU-2301-01", sent.get("pid_usulan").getAsString());
        assertEquals("Waktu observasi dipotong sebelum selesai", sent.get("alasan_banding").getAsString());
        assertEquals(3, sent.getAsJsonArray("pertanyaan").size());
        assertEquals("Apakah proses banding telah dijelaskan kepada Anda?", sent.getAsJsonArray("pertanyaan").get(0).getAsJsonObject().get("pertanyaan").getAsString());
        assertFalse(sent.getAsJsonArray("pertanyaan").get(0).getAsJsonObject().get("jawab").getAsBoolean());   // the answer first offered
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        RecyclerView.Adapter<?> before = list.adapter;
        list.loadData();
        waitFor(() -> list.adapter != before && list.adapter.getItemCount() == 1);
        assertEquals("K3 Dasar", text(row(list.recyclerView, 0), R.id.tv_judul_welneza));
    }

    /** Interview photos: LSP08 lists a request's photos; a camera picture is shrunk and uploaded for the request, and the list shows it. */
    @Test
    public void anInterviewPhotoIsUploadedAndListed() throws Exception {
        UploadWawancaraActivity photos = openInterviewPhotos();
        assertEquals("PU-2301-02", backend.received("ocel/get_fria_09photo").get(0).getRequestUrl().queryParameter("pid_usulan"));
        assertEquals("Foto 1", text(row(photos.documentList, 0), R.id.tv_name_photo));
        row(photos.documentList, 0).findViewById(R.id.iv_preview).performClick();
        Intent preview = shadowOf(photos).getNextStartedActivity();
        assertEquals(PreviewImage.class.getName(), preview.getComponent().getClassName());
        assertEquals("https://file.company.example/LSP_Mi/wawancara/PU-2301-02/10001_PU-2301-02_FR.IA.09_1.jpg?token=" + token, preview.getStringExtra("urls"));

        takePicture(photos);
        waitFor(() -> backend.received("LSP_Mi/upload_evidence_wawancara").size() == 1 && latestSweet() != null
                && "Foto 2 tersimpan".equals(latestSweet().getContentText()));
        RecordedRequest sent = backend.received("LSP_Mi/upload_evidence_wawancara").get(0);
        assertEquals("PU-2301-02", sent.getRequestUrl().queryParameter("pid_usulan"));
        assertEquals("10001", sent.getRequestUrl().queryParameter("nrp"));
        assertTrue(sent.getBody().readUtf8().contains(token));
        assertEquals("Foto 2 tersimpan", latestSweet().getContentText());
        RecyclerView.Adapter<?> before = photos.documentAdapter;
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> photos.documentAdapter != before && photos.documentAdapter.getItemCount() == 2);
        assertTrue(photos.uploadLayout.isEnabled());
    }

    /** The camera's picture is still uploaded when the screen was recreated while the camera was open. */
    @Test
    public void anInterviewPhotoIsUploadedAfterTheScreenIsRecreated() throws Exception {
        UploadWawancaraActivity opened = openInterviewPhotos();
        ActivityController<UploadWawancaraActivity> screen = Robolectric.buildActivity(UploadWawancaraActivity.class, opened.getIntent()).setup();
        File picture = screen.get().createImageFile();
        Bitmap bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.recreate();
        screen.get().onActivityResult(100, Activity.RESULT_OK, null);
        waitFor(() -> backend.received("LSP_Mi/upload_evidence_wawancara").size() == 1);
    }

    /** Proposals: LSP09 sends a picked CSV, lists the rows the backend read, and Submit makes them proposals. */
    @Test
    public void csvCandidatesAreReadListedAndProposed() throws Exception {
        UploadUsulanKandidat upload = (UploadUsulanKandidat) openMenuEntry("LSP09");
        assertEquals("Upload Usulan Kandidat", upload.getSupportActionBar().getTitle().toString());
        pickCsv(upload, "nrp,skema_welneza,jadwal\n10002,SKM-HD785-02,2026-12-20\n10003,SKM-K3-01,2026-12-22\n");
        waitFor(() -> upload.csvAdapter != null && upload.csvAdapter.getItemCount() == 2 && upload.submitButtonLayout.getVisibility() == View.VISIBLE);
        assertEquals(token, backend.received("LSP_Mi/UploadOCELCsv").get(0).getHeader("Authorization"));
        assertEquals("usulan.csv", upload.csvFileInput.getText().toString());
        View first = row(upload.csvList, 0);
        assertEquals("10002 | Budi Hartono", text(first, R.id.tv_nrp_nama));
        assertEquals("SKM-HD785-02", text(first, R.id.tv_skema_welneza));
        assertEquals("2026-12-20", text(first, R.id.tv_jadwal));

        upload.submitButton.performClick();
        SweetAlertDialog confirm = latestSweet();
        assertEquals("Upload Usulan Kandidat", confirm.getTitleText());
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> !backend.received("ocel/post_move_csv_to_usulanAsesi").isEmpty() && upload.csvAdapter.getItemCount() == 0);
        waitForSnackbar(upload, "2 usulan asesi tersimpan");
        assertEquals(upload.uniqueCode, last("ocel/post_move_csv_to_usulanAsesi").getRequestUrl().queryParameter("unique_id"));
        assertEquals(0, upload.csvAdapter.getItemCount());
        assertEquals("", upload.csvFileInput.getText().toString());
    }

    /** A picked CSV whose provider gives no cursor for its name is read under its path's last segment. */
    @Test
    public void aCsvFromAProviderWithoutANameIsRead() throws Exception {
        UploadUsulanKandidat upload = (UploadUsulanKandidat) openMenuEntry("LSP09");
        upload.submitCsvButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(upload).getNextStartedActivityForResult();
        Uri chosen = Uri.parse("content://com.android.providers.downloads.documents/document/usulan.csv");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(chosen, new java.io.ByteArrayInputStream(
                "nrp,skema_welneza,jadwal\n10002,SKM-HD785-02,2026-12-20\n".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        shadowOf(upload).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        idle();
        waitFor(() -> upload.csvAdapter != null && upload.csvAdapter.getItemCount() == 1);
        assertEquals("usulan.csv", upload.csvFileInput.getText().toString());
    }

    /** Deletion: LSP10 pages through the proposals, the search narrows them to an assessor's, and a selected one is deleted. */
    @Test
    public void aSelectedProposalIsDeleted() throws Exception {
        RequestDeleteLspActivity delete = openDeletion();
        JsonObject asked = JsonParser.parseString(backend.received("Ocel/request_data_to_deletion").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(1, asked.get("page").getAsInt());
        assertEquals(5, asked.get("pageSize").getAsInt());
        assertEquals(token, backend.received("Ocel/request_data_to_deletion").get(0).getHeader("Authorization"));
        assertEquals("10002 | Budi Hartono", text(row(delete.dataRecycler, 0), R.id.tv_nrp_nama));
        // scrolled to the end, the next page is appended
        delete.dataRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        delete.dataRecycler.layout(0, 0, 1080, 200);
        delete.dataRecycler.scrollBy(0, 2000);
        waitFor(() -> backend.received("Ocel/request_data_to_deletion").size() == 2 && delete.adapter.getItemCount() == 6);
        assertTrue(delete.allLoaded);

        delete.et_search.setText("10006");
        delete.img_search_detail.performClick();
        waitFor(() -> backend.received("Ocel/request_data_to_deletion").size() == 3 && delete.adapter.getItemCount() == 3 && !delete.loading);
        assertEquals("PU-2401-03", text(row(delete.dataRecycler, 0), R.id.tv_pid_usulan));
        row(delete.dataRecycler, 1).performClick();
        assertEquals("PU-2401-04", delete.selectedData);
        delete.btn_delete.performClick();
        buttons(ShadowDialog.getLatestDialog(), "Ya").get(0).performClick();
        waitFor(() -> !backend.received("ocel/post_deletion_candidates").isEmpty() && latestSweet() != null);
        assertEquals("pid_usulan=PU-2401-04", last("ocel/post_deletion_candidates").getBody().readUtf8());
        assertEquals("Data usulan PU-2401-04 dihapus", latestSweet().getContentText());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> backend.received("Ocel/request_data_to_deletion").size() == 4 && delete.adapter.getItemCount() == 2 && !delete.loading);
        assertEquals("PU-2401-05", text(row(delete.dataRecycler, 1), R.id.tv_pid_usulan));
    }

    /** Candidates: LSP11 lists every proposal; a search asks the backend for the matching ones. */
    @Test
    public void candidateListShowsTheProposalsAndSearches() throws Exception {
        ListKandidat list = (ListKandidat) openMenuEntry("LSP11");
        waitFor(() -> list.candidateAdapter != null && list.candidateAdapter.getItemCount() == 6 && list.loadingLayout.getVisibility() == View.GONE);
        View first = row(list.recyclerView, 0);
        assertEquals("MTBU | 10002 | Budi Hartono", text(first, R.id.tv_nrp_nama));
        assertEquals(daysAgo(-5), text(first, R.id.tv_jadwal));
        assertEquals(View.GONE, first.findViewById(R.id.cb_approval).getVisibility());
        RecyclerView.Adapter<?> before = list.candidateAdapter;
        list.searchEdit.setText("budi");
        list.searchEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.candidateAdapter != before && list.candidateAdapter.getItemCount() == 2 && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("budi", last("ocel/Get_All_usulan").getRequestUrl().queryParameter("search_key"));
    }

    /** Approval: LSP12 lists the waiting proposals; the checked ones are approved together and leave the list. */
    @Test
    public void checkedProposalsAreApprovedTogether() throws Exception {
        ApprovalUsulanKandidat approval = openApproval();
        row(approval.recyclerView, 0).findViewById(R.id.cb_approval).performClick();
        row(approval.recyclerView, 1).findViewById(R.id.cb_approval).performClick();
        assertEquals(2, approval.selectedIds.size());
        approval.processButton.performClick();
        assertEquals("2 usulan dipilih", ((TextView) approval.dialog.findViewById(R.id.tv_selected)).getText().toString());
        ((EditText) approval.dialog.findViewById(R.id.edt_remarks)).setText("Sesuai kebutuhan");
        RecyclerView.Adapter<?> before = approval.candidateAdapter;
        approval.dialog.findViewById(R.id.btn_approve).performClick();
        waitFor(() -> !backend.received("ocel/ApproveReject").isEmpty() && approval.candidateAdapter != before && approval.candidateAdapter.getItemCount() == 2);
        JsonObject sent = JsonParser.parseString(last("ocel/ApproveReject").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PU-2401-01,PU-2401-02", sent.get("pid_usulan").getAsString());
        assertTrue(sent.get("is_approve").getAsBoolean());
        assertEquals("Post Approve Berhasil.", latestSweet().getContentText());
        assertFalse(approval.dialog.isShowing());
        assertTrue(approval.selectedIds.isEmpty());
        assertEquals("PU-2401-03", approval.candidateList.get(0).getPid_usulan());
    }

    /** Status: LSP13 splits the caller's proposals by complete and incomplete personal data; a card opens and folds its group. */
    @Test
    public void proposalStatusSplitsTheCallersProposalsByCompleteness() throws Exception {
        StatusUsulanWelneza status = (StatusUsulanWelneza) openMenuEntry("LSP13");
        waitFor(() -> status.contentScrollView.getVisibility() == View.VISIBLE);
        assertEquals(2, status.lengkapAdapter.getItemCount());
        assertEquals(1, status.tidakLengkapAdapter.getItemCount());
        assertEquals("JIEP | 10003 | Dewi Anggraini", text(row(status.lengkapRecycler, 1), R.id.tv_nrp_nama));
        assertEquals("MTBU | 10004 | Eko Prasetyo", text(row(status.tidakLengkapRecycler, 0), R.id.tv_nrp_nama));
        assertFalse(status.lengkapExpandable.isExpanded());
        status.lengkapCard.performClick();
        assertTrue(status.lengkapExpandable.isExpanded());
        status.lengkapCard.performClick();
        assertFalse(status.lengkapExpandable.isExpanded());
    }

    /** Registration status: LSP14 shows the request's candidate, its reached steps with their lead times, and the average. */
    @Test
    public void registrationStatusShowsTheRequestsSteps() throws Exception {
        StatusRegistrasi status = (StatusRegistrasi) openMenuEntry("LSP14");
        waitFor(() -> status.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("PU-2301-01", last("ocel/get_tracking_status").getRequestUrl().queryParameter("pid_usulan"));
        assertEquals("Andi Saputra", status.namaText.getText().toString());
        assertEquals("Operator HD785", status.skemaText.getText().toString());
        assertEquals(daysAgo(10), status.tglUjianText.getText().toString());
        assertEquals("10 hari", status.avgLeadTimeText.getText().toString());
        assertEquals(3, status.riwayatAdapter.getItemCount());
        View second = row(status.riwayatRecycler, 1);
        assertEquals("Validasi Permohonan", text(second, R.id.tv_status));
        assertEquals(daysAgo(24), text(second, R.id.tv_tanggal));
        assertEquals("08:00", text(second, R.id.tv_waktu));
        assertEquals("6 hari", text(second, R.id.tv_lead_time));
    }

    /** Assessor picker: LSP15 lists the scheme's assessors, the search narrows them, and a tap hands the chosen one back. */
    @Test
    public void assessorPickerHandsBackTheChosenAssessor() throws Exception {
        PenjadwalanPilihAsesor picker = (PenjadwalanPilihAsesor) openMenuEntry("LSP15");
        waitFor(() -> picker.adapter != null && picker.adapter.getItemCount() == 3 && picker.loadingLayout.getVisibility() == View.GONE);
        assertEquals("SKM-HD785-02", last("ocel/get_assesor").getRequestUrl().queryParameter("kode_skema"));
        assertEquals("Sari Dewi", text(row(picker.asesorList, 0), R.id.tv_nama));
        picker.searchButton.performClick();
        assertEquals(View.VISIBLE, picker.searchInput.getVisibility());
        picker.searchInput.setText("mitra");
        waitFor(() -> picker.adapter.getItemCount() == 1);
        row(picker.asesorList, 0).performClick();
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("20011", shadowOf(picker).getResultIntent().getStringExtra("nrp"));
        assertEquals("Rudi Hakim", shadowOf(picker).getResultIntent().getStringExtra("nama"));
        assertTrue(picker.isFinishing());
    }

    /** Scheme picker: LSP16 lists the schemes it is handed, the search narrows them by title or code, and a tap hands one back. */
    @Test
    public void schemePickerHandsBackTheChosenScheme() throws Exception {
        SkemaWelnezaActivity picker = (SkemaWelnezaActivity) openMenuEntry("LSP16");
        assertEquals(3, picker.adapter.getItemCount());
        assertEquals("SKM-K3-01", text(row(picker.recyclerView, 0), R.id.tv_code));
        picker.searchEdit.setText("dozer");
        idle();
        assertEquals(1, picker.adapter.getItemCount());
        picker.searchEdit.setText("xyz");
        idle();
        assertEquals(View.VISIBLE, picker.noDataLayout.getVisibility());
        picker.searchEdit.setText("");
        idle();
        assertEquals(3, picker.adapter.getItemCount());
        row(picker.recyclerView, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("SKM-HD785-02", shadowOf(picker).getResultIntent().getStringExtra("kodeSkema"));
        assertEquals("Operator HD785", shadowOf(picker).getResultIntent().getStringExtra("judulSkema"));
        assertTrue(picker.isFinishing());
    }

    // ---- rules and error paths ----

    /** A request's registration status is the candidate's own (or the batch list holder's): p10002 is refused LSP14's. */
    @Test
    public void anotherCandidatesRegistrationStatusIsRefused() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        StatusRegistrasi status = (StatusRegistrasi) openMenuEntry("LSP14");
        waitFor(() -> status.failedLayout.getVisibility() == View.VISIBLE && status.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, status.contentLayout.getVisibility());
        assertEquals(1, backend.received("ocel/get_tracking_status").size());
    }

    /** Approval needs a checked proposal; a rejection needs its remark (refused by the backend, the selection kept). */
    @Test
    public void approvalNeedsASelectionAndARejectionItsRemark() throws Exception {
        ApprovalUsulanKandidat approval = openApproval();
        approval.processButton.performClick();
        idle();
        assertEquals("Pilih usulan kandidat terlebih dahulu", latestSweet().getContentText());
        assertEquals(null, approval.dialog);

        row(approval.recyclerView, 2).findViewById(R.id.cb_approval).performClick();
        approval.processButton.performClick();
        approval.dialog.findViewById(R.id.btn_reject).performClick();
        waitFor(() -> !backend.received("ocel/ApproveReject").isEmpty() && latestSweet() != null && "Catatan reject wajib diisi".equals(latestSweet().getContentText()));
        assertTrue(approval.dialog.isShowing());
        assertEquals("[PU-2401-03]", approval.selectedIds.toString());
    }

    /** Delete without a selected row says so and sends nothing. */
    @Test
    public void deleteNeedsASelectedProposal() throws Exception {
        RequestDeleteLspActivity delete = openDeletion();
        delete.btn_delete.performClick();
        idle();
        assertEquals("Tidak ada data yang di pilih..", latestSweet().getContentText());
        assertTrue(backend.received("ocel/post_deletion_candidates").isEmpty());
    }

    /** A CSV row naming an unknown employee is refused with the backend's remark and no Submit; an upload's code is proposed once. */
    @Test
    public void aWrongCsvIsRefusedAndAnUploadIsProposedOnce() throws Exception {
        UploadUsulanKandidat upload = (UploadUsulanKandidat) openMenuEntry("LSP09");
        pickCsv(upload, "nrp,skema_welneza,jadwal\n10002,SKM-HD785-02,2026-12-20\n99999,SKM-K3-01,2026-12-22\n");
        waitFor(() -> backend.received("LSP_Mi/UploadOCELCsv").size() == 1);
        waitForSnackbar(upload, "CSV tidak valid");
        assertEquals(View.GONE, upload.submitButtonLayout.getVisibility());
        assertEquals(null, upload.csvAdapter);

        pickCsv(upload, "nrp,skema_welneza,jadwal\n10002,SKM-HD785-02,2026-12-20\n");
        waitFor(() -> upload.csvAdapter != null && upload.csvAdapter.getItemCount() == 1);
        upload.submitButton.performClick();
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> backend.received("ocel/post_move_csv_to_usulanAsesi").size() == 1 && upload.csvAdapter.getItemCount() == 0);
        upload.submitButton.performClick();   // Submit again on the same upload
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> backend.received("ocel/post_move_csv_to_usulanAsesi").size() == 2);
        waitForSnackbar(upload, "Kode upload " + upload.uniqueCode + " tidak ditemukan");
    }

    /** Only the request's assessor uploads its photos (another's upload fails), and four photos close the upload. */
    @Test
    public void interviewPhotosAreTheAssessorsAndFourAtMost() throws Exception {
        signIn("p10003", "Shops#77", "10003");
        UploadWawancaraActivity other = openInterviewPhotos();
        takePicture(other);
        waitFor(() -> backend.received("LSP_Mi/upload_evidence_wawancara").size() == 1
                && other.failedLayout.getVisibility() == View.VISIBLE && other.progressLayout.getVisibility() == View.GONE);

        signIn("p10001", "Pama#2024", "10001");
        UploadWawancaraActivity photos = openInterviewPhotos();
        for (int n = 2; n <= 4; n++) {
            int uploads = backend.received("LSP_Mi/upload_evidence_wawancara").size();
            takePicture(photos);
            waitFor(() -> backend.received("LSP_Mi/upload_evidence_wawancara").size() == uploads + 1 && latestSweet() != null && latestSweet().isShowing());
            RecyclerView.Adapter<?> before = photos.documentAdapter;
            latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
            int expected = n;
            waitFor(() -> photos.documentAdapter != before && photos.documentAdapter.getItemCount() == expected);
        }
        assertFalse("a fifth photo cannot be taken", photos.uploadLayout.isEnabled());
    }

    /** An appeal needs its reason: without one the form says so and sends nothing; a request is appealed once, a second appeal is refused. */
    @Test
    public void anAppealNeedsAReasonAndIsSentOnce() throws Exception {
        BandingAsesmen list = openAppeals();
        row(list.recyclerView, 1).findViewById(R.id.btn_process).performClick();
        BandingAsesmenForm form = (BandingAsesmenForm) follow(list).get();
        form.submitButton.performClick();
        idle();
        assertEquals("Form Alasan Banding belum diisi", latestSweet().getContentText());
        assertTrue(backend.received("ocel/post_submit_banding").isEmpty());

        row(list.recyclerView, 1).findViewById(R.id.btn_process).performClick();
        BandingAsesmenForm again = (BandingAsesmenForm) follow(list).get();   // the same request, opened twice
        for (BandingAsesmenForm f : new BandingAsesmenForm[]{form, again}) {
            f.reasonField.setText("Asesor tidak menjelaskan kriteria");
            f.submitButton.performClick();
            SweetAlertDialog confirm = latestSweet();
            confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
            waitFor(() -> {   // a progress dialog may show between the confirmation and the answer's dialog
                SweetAlertDialog shown = latestSweet();
                return shown != null && shown != confirm && shown.getContentText() != null && shown.getContentText().contains("PU-2288-03");
            });
        }
        assertEquals("Banding usulan PU-2288-03 sudah diajukan", latestSweet().getContentText());
        assertEquals(2, backend.received("ocel/post_submit_banding").size());
        assertFalse(again.isFinishing());
    }

    /** A refused signature upload (expired session) keeps the signature and offers Try Again, which sends it again. */
    @Test
    public void aRefusedSignatureUploadOffersTryAgain() throws Exception {
        Sertifikat list = openCertificates();
        row(list.recyclerView, 0).performClick();
        FormSerahTerimaSertifikat form = (FormSerahTerimaSertifikat) follow(list).get();
        File drawn = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Signature_1.jpg");
        java.nio.file.Files.write(drawn.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Intent result = new Intent().putExtra("path_signature", drawn.getAbsolutePath());
        form.onActivityResult(form.signRequestCode, Activity.RESULT_OK, result);   // as the signature pad returns
        backend.endSessions();
        form.submitButton.performClick();
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> backend.received("upload-user-sign/PU-2288-03").size() == 1 && !buttons(ShadowDialog.getLatestDialog(), "Try Again").isEmpty());
        assertTrue("a refused upload keeps the file", drawn.exists());
        buttons(ShadowDialog.getLatestDialog(), "Try Again").get(0).performClick();
        waitFor(() -> backend.received("upload-user-sign/PU-2288-03").size() == 2);
    }

    /** A signed certificate shows its signature date and opens its PDF; a candidate without certificates sees the empty state. */
    @Test
    public void aSignedCertificateOpensItsPdfAndNoCertificatesShowNoData() throws Exception {
        Sertifikat list = openCertificates();
        row(list.recyclerView, 1).performClick();
        FormSerahTerimaSertifikat form = (FormSerahTerimaSertifikat) follow(list).get();
        assertEquals(View.GONE, form.signLayout.getVisibility());
        Calendar signedOn = Calendar.getInstance();
        signedOn.add(Calendar.DAY_OF_MONTH, -380);
        assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(signedOn.getTime()), form.dateSignedView.getText().toString());
        form.showCertificateButton.performClick();
        Intent pdf = shadowOf(form).getNextStartedActivity();
        assertTrue(pdf.getStringExtra("urls").endsWith("/PU-2150-02.pdf"));
        assertEquals("SKM-OPR-07", pdf.getStringExtra("header"));

        signIn("p10002", "Welcome1", "10002");
        Sertifikat none = (Sertifikat) openMenuEntry("LSP06");
        waitFor(() -> backend.received("ocel/get_list_certificate").size() >= 4 && none.noDataLayout.getVisibility() == View.VISIBLE
                && none.progressLayout.getVisibility() == View.GONE);
        assertEquals("0", none.countText.getText().toString());
        assertEquals(View.GONE, none.recyclerView.getVisibility());
    }

    /** Dates go in order: a step whose previous step has no date gets no picker, and nothing is sent. */
    @Test
    public void aStepAfterAnUndatedStepCannotBeDated() throws Exception {
        EditRoutingActivity edit = (EditRoutingActivity) openMenuEntry("LSP02");
        waitFor(() -> edit.adapter != null && edit.adapter.getItemCount() == 5);
        row(edit.recyclerView, 4).findViewById(R.id.tv_tanggal).performClick();
        idle();
        SweetAlertDialog told = latestSweet();
        assertEquals("Maaf Pengisian Tanggal Wajib Diisi Secara berurutan", told.getContentText());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertTrue(backend.received("RoutingSlip/PostUpdateSLip").isEmpty());
    }

    /** A refused save (expired session) says so and keeps the screen; a refused list shows the failed state, and Try again asks again. */
    @Test
    public void refusedCallsShowTheFailedStateAndRetry() throws Exception {
        EditRoutingActivity edit = (EditRoutingActivity) openMenuEntry("LSP02");
        waitFor(() -> edit.adapter != null && edit.adapter.getItemCount() == 5);
        pickDate(edit, 3, 0);
        backend.endSessions();
        save(edit);
        SweetAlertDialog failed = latestSweet();
        assertEquals(edit.getString(com.calnovik.onepama.R.string.oops), failed.getTitleText());
        assertFalse(edit.isFinishing());
        assertEquals(1, backend.received("RoutingSlip/PostUpdateSLip").size());

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<RoutingSlipActivity> list = Robolectric.buildActivity(RoutingSlipActivity.class, new Intent(home, RoutingSlipActivity.class)).setup();
        waitFor(() -> list.get().failedConnectLayout.getVisibility() == View.VISIBLE && list.get().progressLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.get().recyclerView.getVisibility());
        int asked = backend.received("RoutingSlip/GetMasterRoutingSlip").size();
        list.get().tryAgainButton.performClick();   // the screen keeps the token it read at start: asked again, refused again
        waitFor(() -> backend.received("RoutingSlip/GetMasterRoutingSlip").size() == asked + 1
                && list.get().failedConnectLayout.getVisibility() == View.VISIBLE && list.get().progressLayout.getVisibility() == View.GONE);
        assertEquals(null, list.get().adapter);
    }

    /** A track is the candidate's own (or the batch list holder's): LSP04's request of p10001 is refused to p10002. */
    @Test
    public void anotherCandidatesTrackIsRefused() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutingListAsesiActivity.class);
        intent.putExtra("data", "{\"batch_id\":\"B-2301\",\"pid_usulan\":\"PU-2301-01\"}");
        RoutingListAsesiActivity track = Robolectric.buildActivity(RoutingListAsesiActivity.class, intent).setup().get();
        waitFor(() -> track.failled_connect.getVisibility() == View.VISIBLE && track.prgs_master.getVisibility() == View.GONE);
        assertEquals(View.GONE, track.header.getVisibility());
        assertEquals(1, backend.received("RoutingSlip/GetLtSlip").size());

        signIn("p10001", "Pama#2024", "10001");
        RoutingListAsesiActivity own = (RoutingListAsesiActivity) openMenuEntry("LSP04");
        waitFor(() -> own.header.getVisibility() == View.VISIBLE);
        assertEquals("10001", own.tv_nrp.getText().toString());
    }

    /** An assessor without coming exams sees the empty state. */
    @Test
    public void scheduleWithoutExamsShowsNoData() throws Exception {
        signIn("p10003", "Shops#77", "10003");
        LihatJadwal schedule = (LihatJadwal) openMenuEntry("LSP05");
        waitFor(() -> schedule.noDataLayout.getVisibility() == View.VISIBLE && schedule.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, schedule.scrollView.getVisibility());
        assertEquals("Dewi Anggraini", schedule.asesorNameText.getText().toString());
    }

    /** The LSP menu (LSP17): the module's top tiles the caller is granted; a tile opens its screen, a dotted or spaced name as well, headed by the tile's name. */
    @Test
    public void lspMenuOpensTheGrantedScreens() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        SubMenuActivity menu = (SubMenuActivity) openMenuEntry("LSP17");
        waitFor(() -> menu.subMenuAdapter != null && menu.progressLayout.getVisibility() == View.GONE);
        assertEquals("0", last("ocel/GetSubMenu").getRequestUrl().queryParameter("menu_id"));
        assertEquals(3, menu.subMenuAdapter.getItemCount());
        assertEquals("Routing Saya", text(row(menu.subMenuRecycler, 0), R.id.tv_title));
        assertEquals(View.GONE, row(menu.subMenuRecycler, 0).findViewById(R.id.tv_count).getVisibility());

        row(menu.subMenuRecycler, 1).findViewById(R.id.lnr_menu).performClick();
        Intent certificates = shadowOf(menu).getNextStartedActivity();
        assertEquals(Sertifikat.class.getName(), certificates.getComponent().getClassName());
        assertEquals("Sertifikat Saya", certificates.getStringExtra("header"));

        row(menu.subMenuRecycler, 0).findViewById(R.id.lnr_menu).performClick();
        RoutingListAssesiActivity mine = (RoutingListAssesiActivity) follow(menu).get();
        waitFor(() -> backend.received("RoutingSlip/GetMasterRoutingSlip").size() >= 1);
        assertEquals("Routing Saya", mine.getIntent().getStringExtra("header"));
    }

    /** A refused menu call shows the failed state, with its retry, and the failure's message. */
    @Test
    public void lspMenuRefusedShowsTheFailedState() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", "expired");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubMenuActivity.class);
        SubMenuActivity menu = Robolectric.buildActivity(SubMenuActivity.class, intent).setup().get();
        waitFor(() -> menu.failedLayout.getVisibility() == View.VISIBLE && menu.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, menu.noDataLayout.getVisibility());
        assertEquals(View.GONE, menu.subMenuRecycler.getVisibility());
        waitForSnackbar(menu, "Gagal Get Data Sub Menu");
    }

    /**
     * The hub (LSP19): a first visit picks the profile from those granted, which is kept as lsp_profile for the
     * module's screens; the profile's tiles and task card show, a tile opens its screen; a later visit uses the kept profile.
     */
    @Test
    public void hubPicksTheProfileAndShowsItsTiles() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        LSPActivity hub = (LSPActivity) openMenuEntry("LSP19");
        waitFor(() -> hub.permissionDialog != null && hub.permissionDialog.isShowing());
        RecyclerView profiles = hub.permissionDialog.findViewById(R.id.rv_my_permission);
        assertEquals(1, profiles.getAdapter().getItemCount());
        assertEquals("Kode Profile : 2", text(row(profiles, 0), R.id.tv_profile));
        row(profiles, 0).findViewById(R.id.cv_my_permission).performClick();
        waitFor(() -> hub.menuAdapter != null && hub.progressLayout.getVisibility() == View.GONE);
        assertFalse(hub.permissionDialog.isShowing());
        assertEquals("2", new SecurePreferences(hub).getString("lsp_profile"));
        assertEquals("Asesi", hub.profileText.getText().toString());
        assertEquals("2", last("ocel/GetMenu").getRequestUrl().queryParameter("profile"));
        assertEquals(View.VISIBLE, hub.myTaskCard.getVisibility());
        assertEquals(3, hub.myTasks.size());
        assertEquals(View.GONE, hub.noDataMyTask.getVisibility());
        assertEquals(4, hub.menuAdapter.getItemCount());
        assertEquals("Routing Saya", text(row(hub.rvMenu, 0), R.id.tv_title));
        row(hub.rvMenu, 1).findViewById(R.id.lnr_menu).performClick();
        Intent certificates = shadowOf(hub).getNextStartedActivity();
        assertEquals(Sertifikat.class.getName(), certificates.getComponent().getClassName());

        int asked = backend.received("ocel/get_my_permission").size();
        LSPActivity again = (LSPActivity) openMenuEntry("LSP19");
        waitFor(() -> again.menuAdapter != null);
        assertEquals(asked, backend.received("ocel/get_my_permission").size());
        assertEquals("Asesi", again.profileText.getText().toString());
    }

    /**
     * Personal data: the candidate's hub tile, badged by their open personal data task, opens their data; the server
     * refuses a birth day that is no day, a left-out field stops in the app; sent, the task ends and the request form opens.
     */
    @Test
    public void candidateSendsThePersonalDataFromTheHub() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        LSPActivity hub = (LSPActivity) openMenuEntry("LSP19");
        waitFor(() -> hub.menuAdapter != null && hub.progressLayout.getVisibility() == View.GONE);
        assertEquals("Personal Data", text(row(hub.rvMenu, 3), R.id.tv_title));
        assertEquals("1", text(row(hub.rvMenu, 3), R.id.tv_count));
        row(hub.rvMenu, 3).findViewById(R.id.lnr_menu).performClick();
        InputPersonalData form = (InputPersonalData) follow(hub).get();
        waitFor(() -> form.contentScroll.getVisibility() == View.VISIBLE);
        assertEquals("Budi Hartono", form.nameField.getText().toString());
        assertFalse(form.nrpField.isEnabled());
        assertEquals("SMK", form.educationSpinner.getSelectedItem());

        form.addressField.setText("");
        form.submitButton.performClick();
        waitForSnackbar(form, "Lengkapi Alamat");
        assertTrue(backend.received("ocel/post_submit_personal_data").isEmpty());
        form.addressField.setText("Jl. Kenanga 9, Balikpapan");
        form.birthDateField.setText("1990-02-30");
        form.submitButton.performClick();
        waitForSnackbar(form, "Tanggal lahir harus yyyy-MM-dd");
        form.birthDateField.setText("1990-02-03");
        form.submitButton.performClick();
        waitFor(() -> backend.received("ocel/post_submit_personal_data").size() == 2 && shadowOf(form).peekNextStartedActivity() != null);
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_personal_data").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Jl. Kenanga 9, Balikpapan", sent.get("alamat").getAsString());
        Intent request = shadowOf(form).getNextStartedActivity();
        assertEquals(PermohonanWelneza.class.getName(), request.getComponent().getClassName());
        assertEquals("APL01 Permohonan", request.getStringExtra("header"));

        hub.loadMenu("2");
        waitFor(() -> backend.received("ocel/GetMenu").size() == 2 && hub.progressLayout.getVisibility() == View.GONE);
        assertEquals(2, hub.myTasks.size());
        assertEquals(View.GONE, row(hub.rvMenu, 3).findViewById(R.id.tv_count).getVisibility());
    }

    /**
     * The assessment records (FR.AK.02): the assessor picks the Asesor profile on the hub, its Rekaman Asesmen tile lists
     * the records to send; a row's form needs comment and follow-up, sends them and closes; the list no longer shows it.
     */
    @Test
    public void assessorSendsTheAssessmentRecord() throws Exception {
        LSPActivity hub = (LSPActivity) openMenuEntry("LSP19");
        waitFor(() -> hub.permissionDialog != null && hub.permissionDialog.isShowing());
        RecyclerView profiles = hub.permissionDialog.findViewById(R.id.rv_my_permission);
        assertEquals("Asesor", text(row(profiles, 0), R.id.tv_profile_desc));
        row(profiles, 0).findViewById(R.id.cv_my_permission).performClick();
        waitFor(() -> hub.menuAdapter != null && hub.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, hub.myTaskCard.getVisibility());
        assertEquals(4, hub.menuAdapter.getItemCount());
        assertEquals("Rekaman Asesmen", text(row(hub.rvMenu, 2), R.id.tv_title));
        row(hub.rvMenu, 2).findViewById(R.id.lnr_menu).performClick();
        ActivityController<? extends Activity> listController = follow(hub);
        RekamAssesment list = (RekamAssesment) listController.get();
        waitFor(() -> list.adapter != null && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("MTBU | 10002 | Budi Hartono", text(row(list.recordList, 0), R.id.tv_nrp_nama));
        assertEquals(daysAgo(2), text(row(list.recordList, 0), R.id.tv_tanggal));

        row(list.recordList, 0).findViewById(R.id.btn_process).performClick();
        RekamAssesmentForm form = (RekamAssesmentForm) follow(list).get();
        waitFor(() -> form.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("K3 Dasar", form.schemaTitleText.getText().toString());
        assertEquals("Budi Hartono", form.asesiNameText.getText().toString());
        assertEquals("Paket A: observasi di tempat kerja", form.packageText.getText().toString());
        assertEquals(View.GONE, form.sendToAsesiLayout.getVisibility());
        form.sendButton.performClick();
        assertEquals("Form Tindak Lanjut belum diisi", latestSweet().getContentText());
        form.followUpEdit.setText("Pendampingan di unit");
        form.commentEdit.setText("Observasi lengkap");
        form.sendButton.performClick();
        waitFor(() -> latestSweet() != null && "FR.AK.02 PU-2402-01 terkirim ke asesi".equals(latestSweet().getContentText()));
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_frak02_asesor").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PU-2402-01", sent.get("pid_usulan").getAsString());
        assertEquals("Pendampingan di unit", sent.get("tindak_lanjut").getAsString());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        listController.pause().resume();
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theAssessmentRecordsKeepTheirSearchWhenReloaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RekamAssesment.class).putExtra("header", "Rekaman Asesmen");
        RekamAssesment list = Robolectric.buildActivity(RekamAssesment.class, intent).setup().get();
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1 && list.progressLayout.getVisibility() == View.GONE);
        int loads = backend.received("ocel/get_kandidat_rekaman_asesmen").size();
        list.searchInput.setText("zzz");
        list.loadRecords();
        waitFor(() -> backend.received("ocel/get_kandidat_rekaman_asesmen").size() == loads + 1 && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(0, list.adapter.getItemCount());
    }

    /** The candidate's side of the record (the task's FR.AK.02 intent): disagreeing needs a note, and an answer before the assessor's record is refused. */
    @Test
    public void candidateAnswersOnlyTheSentRecord() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RekamAssesmentForm.class);
        intent.putExtra("pid_usulan", "PU-2402-01");
        intent.putExtra("header", "FR.AK.02");
        RekamAssesmentForm form = Robolectric.buildActivity(RekamAssesmentForm.class, intent).setup().get();
        waitFor(() -> form.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Hasil Asesmen", form.packageTitle.getText().toString());
        assertEquals("Kompeten pada seluruh elemen", form.packageText.getText().toString());
        assertFalse(form.commentEdit.isEnabled());
        form.agreementSpinner.setSelection(0);
        form.sendFeedbackButton.performClick();
        assertEquals("Form Catatan belum diisi", latestSweet().getContentText());
        form.agreementSpinner.setSelection(1);
        form.sendFeedbackButton.performClick();
        waitFor(() -> latestSweet() != null && "Asesor belum mengirim FR.AK.02".equals(latestSweet().getContentText()));
        assertFalse(form.isFinishing());
    }

    /**
     * The candidate's feedback (FR.AK.03, the intent of the candidate's feedback task): every statement needs an
     * answer; the answers reach the backend, the task leaves the hub, and a second feedback is refused.
     */
    @Test
    public void candidateSendsTheFeedbackOnce() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        UmpanBalikAsesi feedback = openFeedback();
        assertEquals(9, feedback.adapter.getItemCount());
        row(feedback.statementList, 0).findViewById(R.id.radio_no).performClick();
        feedback.sendButton.performClick();
        waitFor(() -> latestSweet() != null && "Semua pernyataan umpan balik wajib dijawab".equals(latestSweet().getContentText()));
        for (int i = 1; i < 9; i++) row(feedback.statementList, i).findViewById(R.id.radio_yes).performClick();
        feedback.sendButton.performClick();
        waitFor(() -> latestSweet() != null && "Umpan balik PU-2402-01 tersimpan".equals(latestSweet().getContentText()));
        RecordedRequest sent = last("ocel/post_umpan_balik_asesi");
        assertEquals("PU-2402-01", sent.getRequestUrl().queryParameter("pid_usulan"));
        JsonArray answers = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject().getAsJsonArray("data");
        assertFalse(answers.get(0).getAsJsonObject().get("yes_or_no").getAsBoolean());
        assertTrue(answers.get(8).getAsJsonObject().get("yes_or_no").getAsBoolean());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(feedback.isFinishing());

        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        LSPActivity hub = (LSPActivity) openMenuEntry("LSP19");
        waitFor(() -> hub.menuAdapter != null);
        assertEquals(2, hub.myTasks.size());
        UmpanBalikAsesi again = openFeedback();
        for (int i = 0; i < 9; i++) row(again.statementList, i).findViewById(R.id.radio_yes).performClick();
        again.sendButton.performClick();
        waitFor(() -> latestSweet() != null && "Umpan balik PU-2402-01 tidak menunggu Anda".equals(latestSweet().getContentText()));
        assertFalse(again.isFinishing());
    }

    /**
     * The self assessment (FR.APL.02, the intent of the candidate's form_code 5 task): the candidate answers an element,
     * attaches one of their evidence files through the element's dialog (nothing ticked sends nothing), which shows under
     * the element after the reload, and submits once; a second submit is refused.
     */
    @Test
    public void candidateFillsAndSubmitsTheSelfAssessment() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        AssesmentMandiri mandiri = openSelfAssessment();
        waitFor(() -> mandiri.adapter != null);
        View unit = row(mandiri.list, 0);
        assertEquals("Melakukan Pemeriksaan Awal Unit", text(unit, R.id.tv_unit_kompetensi));
        View element = row((RecyclerView) unit.findViewById(R.id.rv_list_element), 0);
        assertEquals("Memeriksa kondisi unit sebelum operasi", text(element, R.id.tv_element_kompetensi));
        ((Spinner) element.findViewById(R.id.spn_kompeten)).setSelection(1);
        waitFor(() -> backend.received("ocel/post_update_kompetensi").stream().anyMatch(r -> "true".equals(r.getRequestUrl().queryParameter("kompetnsi"))));

        element.findViewById(R.id.btn_tambah_evidence).performClick();
        Dialog picker = mandiri.dialog;
        picker.findViewById(R.id.btn_submit).performClick();
        assertEquals("Silahkan Pilih Evidence terlebih dahulu sebelum submit", latestSweet().getContentText());
        assertTrue(backend.received("ocel/post_some_evidence").isEmpty());
        RecyclerView files = picker.findViewById(R.id.rv_list_evidence);
        assertEquals(3, files.getAdapter().getItemCount());
        RecyclerView.ViewHolder noExtension = files.getChildViewHolder(row(files, 2));
        assertEquals(View.GONE, noExtension.itemView.findViewById(R.id.iv_is_pdf).getVisibility());
        files.getAdapter().bindViewHolder(noExtension, 0);   // its row taken again for the pdf, as on a scroll
        assertEquals(View.VISIBLE, noExtension.itemView.findViewById(R.id.iv_is_pdf).getVisibility());
        files.getAdapter().bindViewHolder(noExtension, 2);
        row(files, 0).findViewById(R.id.checkbox).performClick();
        picker.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !picker.isShowing());
        assertEquals("APL2-0101", last("ocel/post_some_evidence").getRequestUrl().queryParameter("kode_isian"));
        int loads = backend.received("ocel/get_assesment_mandiri").size();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> backend.received("ocel/get_assesment_mandiri").size() > loads && mandiri.adapter.getItemCount() == 1);
        waitFor(() -> mandiri.competences.get(0).getList_element().get(0).getEvident().size() == 1);
        View reloaded = row((RecyclerView) row(mandiri.list, 0).findViewById(R.id.rv_list_element), 0);
        assertEquals("Sertifikat K3 Dasar", text(row((RecyclerView) reloaded.findViewById(R.id.rv_list_evidence), 0), R.id.tv_label));

        mandiri.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> latestSweet() != null && "Asesmen mandiri PU-2401-01 terkirim".equals(latestSweet().getContentText()));
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(mandiri.isFinishing());
        AssesmentMandiri again = openSelfAssessment();
        waitFor(() -> again.adapter != null);
        again.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> latestSweet() != null && "Asesmen mandiri PU-2401-01 sudah disubmit".equals(latestSweet().getContentText()));
        assertFalse(again.isFinishing());
    }

    /**
     * The assessment history (LSP22) under the kept profile: the batches' requests, searched by name; a row opens the
     * request's registration status; a profile the caller does not hold is refused.
     */
    @Test
    public void historyListsTheRequestsOfTheKeptProfile() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "3");
        HistoryAssesment history = (HistoryAssesment) openMenuEntry("LSP22");
        waitFor(() -> history.adapter != null && history.progressLayout.getVisibility() == View.GONE);
        assertEquals("3", last("ocel/get_list_history").getRequestUrl().queryParameter("profile"));
        assertEquals("6", history.countText.getText().toString());
        assertEquals("JIEP | 10001 | Andi Saputra", text(row(history.historyList, 0), R.id.tv_nrp_nama));
        assertEquals("Pelaksanaan Ujian", text(row(history.historyList, 0), R.id.tv_status_assesmen));
        history.searchField.setText("dewi");
        assertEquals(1, history.adapter.getItemCount());
        row(history.historyList, 0).findViewById(R.id.cv_header).performClick();
        Intent status = shadowOf(history).getNextStartedActivity();
        assertEquals(StatusRegistrasi.class.getName(), status.getComponent().getClassName());
        assertEquals("PU-2301-03", status.getStringExtra("pid_usulan"));

        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        history.tryAgainButton.performClick();
        waitForSnackbar(history, "Anda tidak memiliki profile LSP 2");
        assertEquals(View.VISIBLE, history.failedConnectLayout.getVisibility());
        assertEquals("0", history.countText.getText().toString());
    }

    /**
     * The assessor's check of a submitted self assessment (the hub's Assesmen Mandiri tile): the list's row opens the
     * candidate's answers and evidence; a revision needs a note; the recommendation reaches the server and closes the form.
     */
    @Test
    public void assessorRecommendsTheSelfAssessment() throws Exception {
        LSPActivity hub = (LSPActivity) openMenuEntry("LSP19");
        waitFor(() -> hub.permissionDialog != null && hub.permissionDialog.isShowing());
        row((RecyclerView) hub.permissionDialog.findViewById(R.id.rv_my_permission), 0).findViewById(R.id.cv_my_permission).performClick();
        waitFor(() -> hub.menuAdapter != null && hub.progressLayout.getVisibility() == View.GONE);
        assertEquals("Assesmen Mandiri", text(row(hub.rvMenu, 3), R.id.tv_title));
        row(hub.rvMenu, 3).findViewById(R.id.lnr_menu).performClick();
        AssesmentMandiriList list = (AssesmentMandiriList) follow(hub).get();
        waitFor(() -> list.historyAdapter != null && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, list.historyAdapter.getItemCount());
        assertEquals("JIEP | 10003 | Dewi Anggraini", text(row(list.historyRecyclerView, 0), R.id.tv_nrp_nama));

        row(list.historyRecyclerView, 0).findViewById(R.id.cv_header).performClick();
        AssesmentMandiriCek check = (AssesmentMandiriCek) follow(list).get();
        waitFor(() -> check.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Mekanik Dasar", check.judulSkemaText.getText().toString());
        assertTrue(check.radioTatapMuka.isChecked());
        View element = row((RecyclerView) row(check.kompetensiRecyclerView, 0).findViewById(R.id.rv_list_element), 0);
        assertEquals("KOMPETEN", text(element, R.id.tv_kompeten));
        assertEquals("Logbook Perawatan", text(row((RecyclerView) element.findViewById(R.id.rv_list_evidence), 0), R.id.tv_label));

        check.radioRevisi.setChecked(true);
        check.btnSimpan.performClick();
        assertEquals("Silahkan Isi Catatan Lain terlebih dahulu", latestSweet().getContentText());
        check.catatanLainEdit.setText("Lengkapi foto unit");
        check.btnSimpan.performClick();
        waitFor(() -> latestSweet() != null && "Rekomendasi PU-2401-02 tersimpan".equals(latestSweet().getContentText()));
        RecordedRequest sent = last("ocel/SetRekomendasi");
        assertEquals("false", sent.getRequestUrl().queryParameter("rekomendasi"));
        assertEquals("2", sent.getRequestUrl().queryParameter("metode_ujian"));
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(check.isFinishing());
    }

    /**
     * The assessment reports (LSP23, FR.AK.05): the assessor's records without a report, with their conclusion; a row's
     * form needs aspects and suggestions, sends them and closes; the list then has none left.
     */
    @Test
    public void assessorWritesTheAssessmentReport() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        ReportAssesment reports = (ReportAssesment) openMenuEntry("LSP23");
        waitFor(() -> reports.adapter != null && reports.progressLayout.getVisibility() == View.GONE);
        assertEquals("1", reports.countText.getText().toString());
        assertEquals("MTBU | 10002 | Budi Hartono", text(row(reports.reportList, 0), R.id.tv_nrp_nama));
        assertEquals("Kompeten", text(row(reports.reportList, 0), R.id.tv_kesimpulan));

        row(reports.reportList, 0).findViewById(R.id.btn_proses).performClick();
        ReportAssesmentForm form = (ReportAssesmentForm) follow(reports).get();
        assertEquals("K3 Dasar", form.tv_skema.getText().toString());
        form.btn_save.performClick();
        assertEquals("Form Aspek Positif dan Negatif belum diisi", latestSweet().getContentText());
        form.edt_aspek.setText("Teliti saat pemeriksaan");
        form.edt_saran.setText("Latih pelaporan bahaya");
        form.btn_save.performClick();
        waitFor(() -> latestSweet() != null && "Laporan PU-2402-01 tersimpan".equals(latestSweet().getContentText()));
        JsonObject sent = JsonParser.parseString(last("ocel/submit_frak05").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Latih pelaporan bahaya", sent.get("saran").getAsString());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        reports.tryAgainButton.performClick();
        waitFor(() -> reports.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theReportListKeepsItsSearchWhenReloaded() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        ReportAssesment reports = (ReportAssesment) openMenuEntry("LSP23");
        waitFor(() -> reports.adapter != null && reports.adapter.getItemCount() == 1 && reports.progressLayout.getVisibility() == View.GONE);
        int loads = backend.received("ocel/get_fr_ak05").size();
        reports.searchEdit.setText("zzz");
        reports.loadReports();
        waitFor(() -> backend.received("ocel/get_fr_ak05").size() == loads + 1 && reports.progressLayout.getVisibility() == View.GONE);
        assertEquals(0, reports.adapter.getItemCount());
    }

    /**
     * The review of an assessment's process (LSP29, FR.AK.06): the assessor's assessments to review; a row's Proses opens
     * the form with the scheme's units and the reviewed aspects; the recommendation is needed, is sent, and the
     * assessment leaves the list.
     */
    @Test
    public void assessorReviewsTheAssessmentProcess() throws Exception {
        TnjProsesAssesmen reviews = (TnjProsesAssesmen) openMenuEntry("LSP29");
        waitFor(() -> reviews.adapter != null && reviews.progressLayout.getVisibility() == View.GONE);
        assertEquals("1", reviews.countText.getText().toString());
        assertEquals("MTBU | 10002 | Budi Hartono", text(row(reviews.reviewList, 0), R.id.tv_nrp_nama));
        assertEquals("Operator HD785", text(row(reviews.reviewList, 0), R.id.tv_judul_welneza));

        row(reviews.reviewList, 0).findViewById(R.id.btn_proses).performClick();
        TnjProsesAssesmenForm form = (TnjProsesAssesmenForm) follow(reviews).get();
        waitFor(() -> form.unitText.getText().length() > 0);
        assertEquals("OPR.HD.01 - Melakukan P2H unit HD785\nOPR.HD.02 - Mengoperasikan HD785 di area tambang", form.unitText.getText().toString());
        assertEquals(5, form.aspekAdapter.getItemCount());
        form.submitButton.performClick();
        assertEquals("Rekomendasi untuk peningkatan belum diisi", latestSweet().getContentText());
        form.catatanEdit.setText("Jadwalkan observasi ulang di shift malam");
        form.submitButton.performClick();
        waitFor(() -> latestSweet() != null && "Tinjauan PU-2409-01 tersimpan".equals(latestSweet().getContentText()));
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_frak06").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PU-2409-01", sent.get("pid_usulan").getAsString());
        assertEquals("Jadwalkan observasi ulang di shift malam", sent.get("catatan").getAsString());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        reviews.tryAgainButton.performClick();
        waitFor(() -> reviews.noDataLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * The manual candidate proposal (LSP30): employees searched by name; a row's dialog takes the scheme from the
     * scheme picker and proposes the employee, who then waits among the proposals.
     */
    @Test
    public void adminProposesAnEmployeeForAScheme() throws Exception {
        InputUsulanKandidat input = (InputUsulanKandidat) openMenuEntry("LSP30");
        input.searchInput.setText("budi");
        input.searchButton.performClick();
        waitFor(() -> input.adapter != null && input.progressLayout.getVisibility() == View.GONE);
        assertEquals("budi", last("ocel/get_data_form_register").getRequestUrl().queryParameter("employee_name"));
        assertEquals(1, input.adapter.getItemCount());
        assertEquals("Budi Hartono", text(row(input.kandidatList, 0), R.id.tv_nama));

        row(input.kandidatList, 0).findViewById(R.id.card_view).performClick();
        assertEquals("10002", ((TextView) input.submitDialog.findViewById(R.id.tv_nrp)).getText().toString());
        input.submitDialog.findViewById(R.id.rl_skema_sterifikasi).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(input).getNextStartedActivityForResult();
        SkemaWelnezaActivity picker = Robolectric.buildActivity(SkemaWelnezaActivity.class, asked.intent).setup().get();
        assertEquals(4, picker.adapter.getItemCount());
        row(picker.recyclerView, 2).performClick();
        shadowOf(input).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Operator Grader", input.skemaWelnezaText.getText().toString());

        input.submitDialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> latestSweet() != null && "Usulan Budi Hartono untuk skema SKM-OPR-07 tersimpan".equals(latestSweet().getContentText()));
        assertEquals("nrp_kanidat=10002&skema=SKM-OPR-07", last("ocel/manual_post_candidate").getBody().readUtf8());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertFalse(input.submitDialog.isShowing());

        ListKandidat list = (ListKandidat) openMenuEntry("LSP11");
        waitFor(() -> list.candidateAdapter != null && list.candidateAdapter.getItemCount() == 7);
    }

    /**
     * The request validation (LSP24): the validator's requests, a row's personal data with the chosen purpose locked,
     * then the requirements; the recommendation needs a note and a choice, is sent and returns to the hub; the list
     * then has none left.
     */
    @Test
    public void validatorValidatesACertificationRequest() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        ListPermohonan list = (ListPermohonan) openMenuEntry("LSP24");
        waitFor(() -> list.permohonanAdapter != null && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("1", list.countText.getText().toString());
        assertEquals("MTBU | 10002 | Budi Hartono", text(row(list.recyclerView, 0), R.id.tv_nrp_nama));

        row(list.recyclerView, 0).performClick();
        PermohonanWelneza detail = (PermohonanWelneza) follow(list).get();
        waitFor(() -> detail.contentScroll.getVisibility() == View.VISIBLE);
        assertEquals("Laki-laki", detail.genderField.getText().toString());
        assertEquals(3, detail.purposeGroup.getChildCount());
        assertTrue(((RadioButton) detail.purposeGroup.getChildAt(0)).isChecked());
        assertEquals(2, detail.competencyList.getAdapter().getItemCount());

        detail.nextButton.performClick();
        PermohonanWelnezaLanjutSatu validation = (PermohonanWelnezaLanjutSatu) follow(detail).get();
        waitFor(() -> validation.basicAdapter != null && validation.progressLayout.getVisibility() == View.GONE);
        assertEquals("SIMPER HD785", text(row(validation.basicRequirementsList, 1), R.id.tv_label));
        validation.submitButton.performClick();
        assertEquals("Rekomendasi LSP harus diisi", latestSweet().getContentText());
        validation.recommendationInput.setText("Persyaratan lengkap");
        validation.radioAccepted.setChecked(true);
        validation.submitButton.performClick();
        waitFor(() -> !backend.received("ocel/SubmitValidasiAsesor").isEmpty() && shadowOf(validation).peekNextStartedActivity() != null);
        assertEquals("1", last("ocel/SubmitValidasiAsesor").getRequestUrl().queryParameter("catatan_lain"));
        assertEquals(LSPActivity.class.getName(), shadowOf(validation).getNextStartedActivity().getComponent().getClassName());

        list.retryButton.performClick();
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theRequestValidationListIsPulledToRefresh() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        ListPermohonan list = (ListPermohonan) openMenuEntry("LSP24");
        waitFor(() -> list.permohonanAdapter != null && list.loadingLayout.getVisibility() == View.GONE);
        int loads = backend.received("ocel/get_request_validasi_permohonan").size();
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        list.swipeRefresh.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(list.swipeRefresh)).onRefresh();
        waitFor(() -> backend.received("ocel/get_request_validasi_permohonan").size() == loads + 1 && list.loadingLayout.getVisibility() == View.GONE);
        assertFalse(list.swipeRefresh.isRefreshing());
    }

    /**
     * The assessment agreement (FR.AK.01, the intent of the candidate's form_code 9 task and of the assessor's SPT row): the
     * assessor needs the exam time, picked day then hour, and sends package, time and evidence; the candidate must tick
     * every requirement before agreeing, and agrees once.
     */
    @Test
    public void assessorSendsTheAgreementAndTheCandidateAgrees() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        SuratPerintahTugasPersetujuan send = openAgreement();
        waitFor(() -> send.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("SPT-2403-01", send.nomorText.getText().toString());
        assertEquals(View.GONE, send.agreeButton.getVisibility());
        assertEquals(2, send.paketSpinner.getAdapter().getCount());
        send.paketSpinner.setSelection(1);
        send.buktiEditText.setText("Logbook operasi");
        send.sendButton.performClick();
        waitForSnackbar(send, "Waktu ujian belum diisi");
        send.waktuEditText.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String plan = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(tomorrow.getTime()) + " 09:30:00";
        assertEquals(plan, send.waktuEditText.getText().toString());
        send.sendButton.performClick();
        waitFor(send::isFinishing);
        String form = last("ocel/post_send_privacy").getBody().readUtf8();
        assertTrue(form, form.contains("paket_ujian=PKT-HD785-B") && form.contains("attacement=paket-hd785-b.pdf"));

        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        SuratPerintahTugasPersetujuan agree = openAgreement();
        waitFor(() -> agree.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Paket B: tanya jawab dan portofolio", agree.paketText.getText().toString());
        assertEquals(View.GONE, agree.asesorLayout.getVisibility());
        row(agree.syaratList, 0).findViewById(R.id.cb_setuju).performClick();
        agree.agreeButton.performClick();
        waitForSnackbar(agree, "Semua persyaratan harus disetujui");
        for (int i = 1; i < 3; i++) row(agree.syaratList, i).findViewById(R.id.cb_setuju).performClick();
        agree.agreeButton.performClick();
        waitFor(agree::isFinishing);
        assertEquals("PU-2403-01", last("ocel/put_AcceptPrivacy").getRequestUrl().queryParameter("pid_usulan"));
        SuratPerintahTugasPersetujuan again = openAgreement();
        waitFor(() -> again.scrollView.getVisibility() == View.VISIBLE);
        for (int i = 0; i < 3; i++) row(again.syaratList, i).findViewById(R.id.cb_setuju).performClick();
        again.agreeButton.performClick();
        waitForSnackbar(again, "FR.AK.01 sudah disetujui");
    }

    /**
     * The follow-up observation FR.IA.03 (the task's form code 83): the assessor sees the questions with their key
     * points, answers each, uploads the recording and sends the result; the candidate then sees the responses and the
     * result and agrees.
     */
    @Test
    public void assessorSendsTheFollowUpObservationAndTheCandidateAgrees() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianObservasiLanjutan exam = openObservation();
        waitFor(() -> exam.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Operator Excavator PC2000", exam.skemaText.getText().toString());
        assertEquals("Budi Hartono", exam.asesiNameText.getText().toString());
        assertEquals("P2H: oli, air radiator, kebocoran, alat keselamatan", text(row(exam.pertanyaanRecycler, 0), R.id.edt_pokok_jawaban));
        ((EditText) row(exam.pertanyaanRecycler, 0).findViewById(R.id.edt_tanggapan)).setText("Asesi memeriksa P2H lengkap");
        ((EditText) row(exam.pertanyaanRecycler, 1).findViewById(R.id.edt_tanggapan)).setText("Bucket diturunkan");
        ((Spinner) row(exam.pertanyaanRecycler, 0).findViewById(R.id.spn_rekomendasi)).setSelection(1);
        idle();
        assertTrue(exam.belumKompetenRadio.isChecked());   // the second question's recommendation is still empty
        exam.kompetenRadio.performClick();
        pickRecording(exam);
        waitFor(() -> !exam.uploadRekamanEdit.getText().toString().isEmpty());
        assertEquals("10001_PU-2404-01_FR.IA.03.mp4", exam.uploadRekamanEdit.getText().toString());
        exam.kirimButton.performClick();
        waitFor(() -> !backend.received("ocel/post_submit_fria_03").isEmpty() && latestSweet() != null);
        assertEquals("FR.IA.03 PU-2404-01 terkirim ke asesi", latestSweet().getContentText());
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_fria_03").getBody().readUtf8()).getAsJsonObject();
        assertTrue(sent.get("is_kompeten").getAsBoolean());
        assertEquals("Asesi memeriksa P2H lengkap", sent.getAsJsonArray("jawab").get(0).getAsJsonObject().get("tanggapan").getAsString());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(exam.isFinishing());

        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        UjianObservasiLanjutan answer = openObservation();
        waitFor(() -> answer.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Kompeten", answer.kompetenText.getText().toString());
        assertEquals(View.GONE, answer.kirimButton.getVisibility());
        assertEquals("Bucket diturunkan", text(row(answer.pertanyaanRecycler, 1), R.id.edt_tanggapan));
        assertEquals("Kompeten", text(row(answer.pertanyaanRecycler, 1), R.id.tv_status));
        answer.setujuButton.performClick();
        waitFor(() -> !backend.received("ocel/post_feedbackasesi_fria03").isEmpty() && latestSweet() != null);
        assertEquals("Tanggapan FR.IA.03 PU-2404-01 terkirim", latestSweet().getContentText());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(answer.isFinishing());
    }

    /**
     * FR.IA.03's rules: the candidate's form is refused before the assessor sent it; the assessor's needs a response to
     * every question, then the recording, before anything is sent; only the request's assessor uploads the recording.
     */
    @Test
    public void followUpObservationNeedsResponsesAndTheRecording() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        UjianObservasiLanjutan early = openObservation();
        waitForSnackbar(early, "FR.IA.03 belum dikirim asesor");
        assertEquals(View.VISIBLE, early.failedConnectLayout.getVisibility());

        signIn("p10001", "Pama#2024", "10001");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianObservasiLanjutan exam = openObservation();
        waitFor(() -> exam.scrollView.getVisibility() == View.VISIBLE);
        ((EditText) row(exam.pertanyaanRecycler, 0).findViewById(R.id.edt_tanggapan)).setText("Asesi memeriksa P2H lengkap");
        exam.kirimButton.performClick();
        assertEquals("Sepertinya data belum terisi lengkap, Silahkan cek kembali.", latestSweet().getContentText());
        ((EditText) row(exam.pertanyaanRecycler, 1).findViewById(R.id.edt_tanggapan)).setText("Bucket diturunkan");
        exam.kirimButton.performClick();
        assertEquals("File Upload Rekaman Belum dilampirkan, Silahkan cek kembali.", latestSweet().getContentText());
        assertTrue(backend.received("ocel/post_submit_fria_03").isEmpty());

        signIn("p10003", "Shops#77", "10003");
        pickRecording(exam);
        waitForSnackbar(exam, "Hanya asesor usulan PU-2404-01 yang dapat mengunggah rekaman");
        assertEquals("", exam.uploadRekamanEdit.getText().toString());
    }

    /**
     * The observation checklist FR.IA.01 (the task's form code 81): the assessor sees each element with its KUK and
     * benchmark, gives a verdict on each and a note and sends the result; the candidate sees result, note and verdicts
     * and disagrees.
     */
    @Test
    public void assessorSendsTheObservationChecklistAndTheCandidateDisagrees() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianCheckObservasi exam = openExam(UjianCheckObservasi.class, "PU-2406-01", "FR.IA.01");
        waitFor(() -> exam.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Operator HD785", exam.tvSkema.getText().toString());
        assertEquals("Observasi Langsung", exam.tvMetode.getText().toString());
        assertEquals("Melakukan P2H unit", text(row(exam.rvElemenKuk, 0), R.id.tv_element_kompetensi));
        assertEquals("1.1 Kondisi unit diperiksa sesuai checklist", text(row(exam.rvElemenKuk, 0), R.id.tv_kuk));
        assertEquals("Tidak ada pelanggaran SOP", text(row(exam.rvElemenKuk, 1), R.id.tv_info_bench));
        exam.edtCatatanAsesi.setText("P2H lengkap, operasi sesuai SOP");
        exam.btnSubmit.performClick();
        waitFor(() -> !backend.received("ocel/post_submit_fria01").isEmpty() && latestSweet() != null);
        assertEquals("FR.IA.01 PU-2406-01 terkirim ke asesi", latestSweet().getContentText());
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_fria01").getBody().readUtf8()).getAsJsonObject();
        assertEquals("P2H lengkap, operasi sesuai SOP", sent.get("remarks").getAsString());
        assertEquals("EK-0502", sent.getAsJsonArray("data").get(1).getAsJsonObject().get("pid").getAsString());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(exam.isFinishing());

        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        UjianCheckObservasi answer = openExam(UjianCheckObservasi.class, "PU-2406-01", "FR.IA.01");
        waitFor(() -> answer.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(sent.get("result").getAsBoolean() ? "Kompeten" : "Belum Kompeten", answer.tvStatusKompetensiAsesi.getText().toString());
        assertEquals("P2H lengkap, operasi sesuai SOP", answer.edtCatatanAsesi.getText().toString());
        assertFalse(answer.edtCatatanAsesi.isEnabled());
        assertEquals(View.GONE, answer.btnSubmit.getVisibility());
        assertEquals(sent.getAsJsonArray("data").get(0).getAsJsonObject().get("is_kompeten").getAsBoolean() ? "Hasil : Kompeten" : "Hasil : Belum Kompeten",
                text(row(answer.rvElemenKuk, 0), R.id.tv_hasil));
        answer.btnTidakSetuju.performClick();
        waitFor(() -> !backend.received("ocel/post_feedbackasesi_fria01").isEmpty() && latestSweet() != null);
        assertEquals("Tanggapan FR.IA.01 PU-2406-01 terkirim", latestSweet().getContentText());
        assertFalse(JsonParser.parseString(last("ocel/post_feedbackasesi_fria01").getBody().readUtf8()).getAsJsonObject().get("is_setuju").getAsBoolean());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(answer.isFinishing());
    }

    /** FR.IA.01's rules: the candidate's checklist is refused before the assessor sent it, and another's request is not found. */
    @Test
    public void observationChecklistIsTheAssessorsToSendFirst() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        UjianCheckObservasi early = openExam(UjianCheckObservasi.class, "PU-2406-01", "FR.IA.01");
        waitForSnackbar(early, "FR.IA.01 belum dikirim asesor");
        assertEquals(View.VISIBLE, early.failedConnect.getVisibility());

        signIn("p10003", "Shops#77", "10003");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianCheckObservasi other = openExam(UjianCheckObservasi.class, "PU-2406-01", "FR.IA.01");
        waitForSnackbar(other, "FR.IA.01 PU-2406-01 tidak ditemukan");
        assertEquals(View.GONE, other.scrollView.getVisibility());
        assertTrue(backend.received("ocel/post_submit_fria01").isEmpty());
    }

    /**
     * The interview FR.IA.09 (the task's form code 89): the assessor checks and previews the portfolio's documents,
     * answers each question, notes the interview (a
     * response left empty is caught first) and sends the result; the candidate sees responses, note and result and agrees.
     */
    @Test
    public void assessorSendsTheInterviewAndTheCandidateAgrees() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianWawancara exam = openExam(UjianWawancara.class, "PU-2407-01", "FR.IA.09");
        waitFor(() -> exam.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Mekanik Dasar", exam.skemaText.getText().toString());
        assertEquals("Langkah kerja, torque sesuai manual", text(row(exam.questionList, 0), R.id.edt_pokok_jawaban));
        assertEquals("Sertifikat pelatihan engine", text(row(exam.documentList, 0), R.id.tv_dokumen));
        assertEquals(View.GONE, row(exam.documentList, 1).findViewById(R.id.btn_preview).getVisibility());
        row(exam.documentList, 0).findViewById(R.id.cb_dokumen).performClick();
        assertTrue(com.orm.SugarRecord.find(tbl_fr_ia_09.class, "pid = ?", "DOK-0701").get(0).isCekDokumen());
        row(exam.documentList, 0).findViewById(R.id.btn_preview).performClick();
        assertEquals(PreviewImage.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        ((EditText) row(exam.questionList, 0).findViewById(R.id.edt_tanggapan)).setText("Ganti gasket dan kencangkan sesuai torque");
        exam.kirimButton.performClick();
        assertEquals("Sepertinya data belum terisi lengkap, Silahkan cek kembali.", latestSweet().getContentText());
        ((EditText) row(exam.questionList, 1).findViewById(R.id.edt_tanggapan)).setText("Gembok pribadi dan tag");
        exam.noteEditText.setText("Jawaban runtut");
        exam.kirimButton.performClick();
        waitFor(() -> !backend.received("ocel/post_submit_fria_09").isEmpty() && latestSweet() != null);
        assertEquals("FR.IA.09 PU-2407-01 terkirim ke asesi", latestSweet().getContentText());
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_fria_09").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Jawaban runtut", sent.get("note_asesor").getAsString());
        assertEquals("Gembok pribadi dan tag", sent.getAsJsonArray("pertanyaan").get(1).getAsJsonObject().get("tanggapan").getAsString());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(exam.isFinishing());

        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        UjianWawancara answer = openExam(UjianWawancara.class, "PU-2407-01", "FR.IA.09");
        waitFor(() -> answer.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(sent.get("is_kompeten").getAsBoolean() ? "Kompeten" : "Belum Kompeten", answer.kompetenText.getText().toString());
        assertEquals("Jawaban runtut", answer.noteEditText.getText().toString());
        assertEquals(View.GONE, answer.kirimButton.getVisibility());
        assertEquals("Ganti gasket dan kencangkan sesuai torque", text(row(answer.questionList, 0), R.id.edt_tanggapan));
        answer.setujuButton.performClick();
        waitFor(() -> !backend.received("ocel/post_feedbackasesi_fria09").isEmpty() && latestSweet() != null);
        assertEquals("Tanggapan FR.IA.09 PU-2407-01 terkirim", latestSweet().getContentText());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(answer.isFinishing());
    }

    /**
     * The portfolio verification FR.IA.08 (the task's form code 80): the assessor checks each document (a Tidak gives
     * Belum Memenuhi, the draft kept) and sends it; the candidate's hub then lists its task, whose row opens it with
     * the sent checks, and the candidate agrees.
     */
    @Test
    public void assessorVerifiesThePortfolioAndTheCandidateAgreesFromTheHubsTask() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianPortofolioAsesi exam = openExam(UjianPortofolioAsesi.class, "PU-2409-01", "FR.IA.08");
        waitFor(() -> exam.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Operator HD785", exam.skemaText.getText().toString());
        assertEquals("Logbook jam operasi", text(row(exam.documentList, 1), R.id.tv_dokumen));
        ((Spinner) row(exam.documentList, 1).findViewById(R.id.spn_memadai)).setSelection(1, false);
        idle();
        assertEquals("tidak", text(row(exam.documentList, 1).findViewById(R.id.rl_memadai), R.id.tv_pilihan));
        assertFalse(com.orm.SugarRecord.find(tbl_fr_ia_08.class, "pid = ?", "DOK-0802").get(0).isMemadai());
        assertEquals("Belum Memenuhi", exam.hasilText.getText().toString());
        exam.kirimButton.performClick();
        waitFor(() -> !backend.received("ocel/post_submit_fria_08").isEmpty() && latestSweet() != null);
        assertEquals("FR.IA.08 PU-2409-01 terkirim ke asesi", latestSweet().getContentText());
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_fria_08").getBody().readUtf8()).getAsJsonObject();
        assertFalse(sent.getAsJsonArray("data").get(1).getAsJsonObject().get("memadai").getAsBoolean());
        assertTrue(sent.getAsJsonArray("data").get(0).getAsJsonObject().get("memadai").getAsBoolean());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(exam.isFinishing());

        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        LSPActivity hub = (LSPActivity) openMenuEntry("LSP19");
        waitFor(() -> hub.myTaskAdapter != null && hub.progressLayout.getVisibility() == View.GONE);
        int task = -1;
        for (int i = 0; i < hub.myTasks.size(); i++) if (hub.myTasks.get(i).getForm_code() == 80) task = i;
        assertEquals("Tanggapi FR.IA.08", text(row(hub.rvMyTask, task), R.id.tv_message));
        row(hub.rvMyTask, task).findViewById(R.id.lnr_my_task).performClick();
        UjianPortofolioAsesi answer = (UjianPortofolioAsesi) follow(hub).get();
        waitFor(() -> answer.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Belum Memenuhi", answer.hasilText.getText().toString());
        assertEquals(View.GONE, answer.kirimButton.getVisibility());
        Spinner memadai = row(answer.documentList, 1).findViewById(R.id.spn_memadai);
        assertEquals(1, memadai.getSelectedItemPosition());
        assertFalse(memadai.isEnabled());
        answer.setujuButton.performClick();
        waitFor(() -> !backend.received("ocel/post_submit_fria_08_asesi").isEmpty() && latestSweet() != null);
        assertEquals("Tanggapan FR.IA.08 PU-2409-01 terkirim", latestSweet().getContentText());
        assertEquals("true", last("ocel/post_submit_fria_08_asesi").getRequestUrl().queryParameter("is_setuju"));
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(answer.isFinishing());
    }

    /**
     * The oral questions FR.IA.07 (the task's form code 87, header FR.IA.07): the assessor answers, uploads the
     * recording and sends the result; the candidate sees the result and disagrees, once.
     */
    @Test
    public void assessorSendsTheOralQuestionsAndTheCandidateDisagrees() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianTanyaLisan exam = openExam(UjianTanyaLisan.class, "PU-2405-01", "FR.IA.07");
        waitFor(() -> exam.scrollReyclerview.getVisibility() == View.VISIBLE);
        assertEquals("K3 Dasar", exam.tvSmkType.getText().toString());
        assertEquals("Helm, kacamata, sepatu safety, sarung tangan", text(row(exam.rvListData, 0), R.id.edt_pokok_jawaban));
        ((EditText) row(exam.rvListData, 0).findViewById(R.id.edt_tanggapan)).setText("Helm dan sepatu safety");
        idle();
        assertTrue(exam.rbBelumKompeten.isChecked());   // the recommendation left at its empty choice
        exam.rbBelumKompeten.performClick();
        pickRecording(exam, exam.fileUpload);
        waitFor(() -> !exam.edtRekaman.getText().toString().isEmpty());
        assertEquals("10001_PU-2405-01_FR.IA.07.mp4", exam.edtRekaman.getText().toString());
        exam.btnSimpan.performClick();
        waitFor(() -> !backend.received("ocel/post_submit_fria_07").isEmpty() && latestSweet() != null);
        assertEquals("FR.IA.07 PU-2405-01 terkirim ke asesi", latestSweet().getContentText());
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_fria_07").getBody().readUtf8()).getAsJsonObject();
        assertFalse(sent.get("is_kompeten").getAsBoolean());
        assertEquals(71, sent.getAsJsonArray("jawab").get(0).getAsJsonObject().get("id").getAsInt());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(exam.isFinishing());

        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        UjianTanyaLisan answer = openExam(UjianTanyaLisan.class, "PU-2405-01", "FR.IA.07");
        waitFor(() -> answer.scrollReyclerview.getVisibility() == View.VISIBLE);
        assertEquals("Belum Kompeten", answer.tvKompeten.getText().toString());
        assertEquals("Helm dan sepatu safety", text(row(answer.rvListData, 0), R.id.edt_tanggapan));
        answer.btnTdkSetuju.performClick();
        waitFor(() -> !backend.received("ocel/post_feedbackasesi_fria07").isEmpty() && latestSweet() != null);
        assertFalse(JsonParser.parseString(last("ocel/post_feedbackasesi_fria07").getBody().readUtf8()).getAsJsonObject().get("is_setuju").getAsBoolean());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(answer.isFinishing());
        UjianTanyaLisan again = openExam(UjianTanyaLisan.class, "PU-2405-01", "FR.IA.07");
        waitFor(() -> again.scrollReyclerview.getVisibility() == View.VISIBLE);
        again.btnSetuju.performClick();
        waitFor(() -> backend.received("ocel/post_feedbackasesi_fria07").size() == 2 && latestSweet() != null
                && "Tanggapan FR.IA.07 sudah dikirim".equals(latestSweet().getContentText()));
        assertFalse(again.isFinishing());
    }

    /** A user without an LSP profile gets the server's refusal and no picker; a kept profile the user no longer holds shows no tiles. */
    @Test
    public void hubRefusesWithoutAProfile() throws Exception {
        signIn("p10003", "Shops#77", "10003");
        LSPActivity hub = Robolectric.buildActivity(LSPActivity.class, new Intent(RuntimeEnvironment.getApplication(), LSPActivity.class)).setup().get();
        waitForSnackbar(hub, "Anda tidak memiliki profile LSP");
        assertEquals(null, hub.permissionDialog);
        assertEquals(View.VISIBLE, hub.noDataLayout.getVisibility());

        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        LSPActivity kept = Robolectric.buildActivity(LSPActivity.class, new Intent(RuntimeEnvironment.getApplication(), LSPActivity.class)).setup().get();
        waitForSnackbar(kept, "Profile 1 bukan milik Anda");
        assertEquals(View.VISIBLE, kept.noDataLayout.getVisibility());
        assertEquals(View.GONE, kept.rvMenu.getVisibility());
    }

    /** The demonstration (LSP21, FR.IA.02): the assessor sees scenario and work steps and sends it, once. */
    @Test
    public void assessorSendsTheDemonstrationOnce() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianDemonstrasi exam = (UjianDemonstrasi) openMenuEntry("LSP21");
        waitFor(() -> exam.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Operator HD785", exam.tvSkema.getText().toString());
        assertEquals("Asesi memindahkan material dari front loading ke dumping point", exam.tvSkenario.getText().toString());
        assertTrue(exam.tvLangkahKerja.getText().toString().startsWith("1. P2H unit"));
        exam.btnSubmit.performClick();
        waitFor(() -> !backend.received("ocel/post_submit_fria_02").isEmpty() && latestSweet() != null);
        assertEquals("FR.IA.02 PU-2408-01 terkirim", latestSweet().getContentText());
        assertEquals("PU-2408-01", last("ocel/post_submit_fria_02").getRequestUrl().queryParameter("pid_usulan"));
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(exam.isFinishing());

        UjianDemonstrasi again = (UjianDemonstrasi) openMenuEntry("LSP21");
        waitFor(() -> again.scrollView.getVisibility() == View.VISIBLE);
        again.btnSubmit.performClick();
        waitFor(() -> backend.received("ocel/post_submit_fria_02").size() == 2 && latestSweet() != null);
        assertEquals("FR.IA.02 PU-2408-01 sudah dikirim", latestSweet().getContentText());
        assertFalse(again.isFinishing());
    }

    /**
     * The agreements to send (LSP20, FR.AK.01): the assessor's requests, searched; a row's Proses opens the agreement
     * form for its request. A caller who assesses none sees no data.
     */
    @Test
    public void agreementListOpensTheRequestsForm() throws Exception {
        GetFrakOne list = (GetFrakOne) openMenuEntry("LSP20");
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1 && list.progressLayout.getVisibility() == View.GONE);
        assertEquals("1", list.countText.getText().toString());
        assertEquals("MTBU | 10002 | Budi Hartono", text(row(list.requestList, 0), R.id.tv_nrp_nama));
        assertEquals("SPT-2403-01", text(row(list.requestList, 0), R.id.tv_nomor_spt));
        list.searchField.setText("jiep");
        assertEquals(0, list.adapter.getItemCount());
        list.searchField.setText("budi");
        assertEquals(1, list.adapter.getItemCount());
        row(list.requestList, 0).findViewById(R.id.btn_proses).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SuratPerintahTugasPersetujuan.class.getName(), next.getComponent().getClassName());
        assertEquals("PU-2403-01", next.getStringExtra("pid_usulan"));

        signIn("p10003", "Shops#77", "10003");
        GetFrakOne none = (GetFrakOne) openMenuEntry("LSP20");
        waitFor(() -> none.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("0", none.countText.getText().toString());
    }

    /**
     * The assessment plans (LSP25, FR.MAPA.01): the assessor's requests without one; a row's Process opens the form, which
     * needs every choice and a benchmark and sends them; another row's existing document is taken as its plan; each
     * leaves the list.
     */
    @Test
    public void assessorSendsTheMapaFilledInOrTheExistingOne() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        MapaOne list = (MapaOne) openMenuEntry("LSP25");
        waitFor(() -> backend.received("ocel/get_request_mapa01").size() == 2 && list.adapter != null && list.progressLayout.getVisibility() == View.GONE);
        assertEquals("2", list.countText.getText().toString());
        assertEquals("MTBU | 10002 | Budi Hartono", text(row(list.listRecycler, 0), R.id.tv_nrp_nama));
        row(list.listRecycler, 0).findViewById(R.id.btn_process).performClick();
        MapaOneForm form = (MapaOneForm) follow(list).get();
        form.processButton.performClick();
        waitForSnackbar(form, "Ada Form yang belum diisi. Silahkan cek kembali.");
        for (int id : new int[] {R.id.rb_kandidat_2, R.id.rb_tujuan_asesmen_1, R.id.rb_konteks_asesmen_1, R.id.rb_peluang_bukti_1,
                R.id.rb_hubungan_kompetensi_2, R.id.rb_siapa_asesmen_1, R.id.rb_konfirmasi_relevan_1}) {
            ((RadioButton) form.findViewById(id)).setChecked(true);
        }
        form.tolokUkurCheckBox3.setChecked(true);
        form.tolokUkurCheckBox1.setChecked(true);
        form.processButton.performClick();
        waitFor(() -> latestSweet() != null && "Submit Mapa Berhasil".equals(latestSweet().getContentText()));
        JsonObject sent = JsonParser.parseString(last("ocel/post_data_mapa").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PU-2405-01", sent.get("pid_usulan").getAsString());
        assertEquals("Pekerja berpengalaman", sent.get("kandidat").getAsString());
        assertEquals("Spesifikasi kinerja suatu perusahaan atau industri, Standar Kompetensi", sent.get("tolok_ukur_asesmen").getAsString());
        assertEquals("B", sent.get("status_hubungan").getAsString());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        list.retryButton.performClick();
        waitFor(() -> backend.received("ocel/get_request_mapa01").size() == 3 && list.adapter.getItemCount() == 1 && list.progressLayout.getVisibility() == View.GONE);
        list.searchField.setText("mtbu");
        assertEquals(0, list.adapter.getItemCount());
        list.searchField.setText("dewi");
        assertEquals(1, list.adapter.getItemCount());
        row(list.listRecycler, 0).findViewById(R.id.btn_existing).performClick();
        MapaOneWebView existing = (MapaOneWebView) follow(list).get();
        assertEquals("https://file.company.example/LSP_Mi/mapa/PU-2405-02.pdf", shadowOf(existing.documentView).getLastLoadedUrl());
        existing.useButton.performClick();
        waitFor(() -> latestSweet() != null && "MAPA PU-2405-02 memakai dokumen yang ada".equals(latestSweet().getContentText()));
        assertEquals("pid_usulan=PU-2405-02", last("ocel/post_data_mapa_existing").getBody().readUtf8());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(existing.isFinishing());

        list.retryButton.performClick();
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("0", list.countText.getText().toString());
        existing.useButton.performClick();
        waitForSnackbar(existing, "MAPA PU-2405-02 sudah dikirim");
    }

    /**
     * TUK verification (LSP18, FR.TUK.11): the assessor's requests still to verify, searched; a row's
     * process opens the checklist, whose verdict follows the facilities' choices; the verdicts reach the
     * backend and the request leaves the list.
     */
    @Test
    public void tukVerificationIsSentAndLeavesTheList() throws Exception {
        GetFrakEleven list = (GetFrakEleven) openMenuEntry("LSP18");
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 2 && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("2", list.countView.getText().toString());
        assertEquals("MTBU | 10002 | Budi Hartono", text(row(list.listView, 0), R.id.tv_nrp_nama));
        list.searchInput.setText("jiep");
        assertEquals(1, list.adapter.getItemCount());
        list.searchInput.setText("");

        row(list.listView, 0).findViewById(R.id.btn_process).performClick();
        GetFrakElevenForm form = (GetFrakElevenForm) follow(list).get();
        waitFor(() -> form.contentScroll.getVisibility() == View.VISIBLE);
        assertEquals("PU-2401-01", last("ocel/get_detail_content_frtuk11").getRequestUrl().queryParameter("pid_usulan"));
        assertEquals("TUK Workshop MTBU", form.tuk.getText().toString());
        assertEquals("Budi Hartono", form.asesi.getText().toString());
        assertEquals("Alat pelindung diri", text(row(form.asesiList, 0), R.id.tv_sarana_prasarana));
        row(form.asesorList, 0);
        idle();
        assertEquals("TIDAK LAYAK", form.layak.getText().toString());
        choose(row(form.asesiList, 0), 1);
        choose(row(form.asesiList, 1), 1);
        assertEquals("TIDAK LAYAK", form.layak.getText().toString());
        choose(row(form.asesorList, 0), 1);
        assertEquals("LAYAK", form.layak.getText().toString());

        form.submitButton.performClick();
        assertEquals("TUK Workshop MTBU", ((TextView) form.submitDialog.findViewById(R.id.tv_tuk)).getText().toString());
        form.submitDialog.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> latestSweet() != null && "Submit Berhasil".equals(latestSweet().getTitleText()));
        assertEquals("Verifikasi TUK Workshop MTBU: LAYAK", latestSweet().getContentText());
        RecordedRequest sent = last("ocel/post_frtuk_11");
        assertEquals("PU-2401-01", sent.getRequestUrl().queryParameter("pid_usulan"));
        JsonArray verdicts = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonArray();
        assertEquals(3, verdicts.size());
        for (JsonElement v : verdicts) assertTrue(v.getAsJsonObject().get("layak").getAsBoolean());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        list.loadData();
        waitFor(() -> "1".equals(list.countView.getText().toString()) && list.adapter.getItemCount() == 1);
        assertEquals("PU-2401-02", list.adapter.items.get(0).getPid_usulan());
    }

    /** Another assessor's request is refused with the backend's remark; a failed list offers its retry. */
    @Test
    public void tukVerificationOfAnotherAssessorIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetFrakElevenForm.class);
        intent.putExtra("pid_usulan", "PU-2288-02");
        GetFrakElevenForm form = Robolectric.buildActivity(GetFrakElevenForm.class, intent).setup().get();
        waitFor(() -> form.failedLayout.getVisibility() == View.VISIBLE && form.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, form.contentScroll.getVisibility());
        waitForSnackbar(form, "Usulan PU-2288-02 tidak ditemukan");

        String appUrl = app.net.insecure.ApiUrls.appUrl;
        app.net.insecure.ApiUrls.appUrl = "http://127.0.0.1:9/";   // nothing answers there
        GetFrakEleven list = Robolectric.buildActivity(GetFrakEleven.class, new Intent(RuntimeEnvironment.getApplication(), GetFrakEleven.class)).setup().get();
        waitFor(() -> list.errorLayout.getVisibility() == View.VISIBLE && list.loadingLayout.getVisibility() == View.GONE);
        app.net.insecure.ApiUrls.appUrl = appUrl;
        list.tryAgainButton.performClick();
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 2 && list.listView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTukVerificationListKeepsItsSearchWhenReloaded() throws Exception {
        GetFrakEleven list = (GetFrakEleven) openMenuEntry("LSP18");
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 2 && list.loadingLayout.getVisibility() == View.GONE);
        list.searchInput.setText("jiep");
        list.loadData();
        waitFor(() -> backend.received("ocel/get_request_frak_tuk_11").size() == 3 && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, list.adapter.getItemCount());
    }

    /**
     * The exam packages (LSP26, PelaksanaanUjianMenu): the request's exams as tiles, Not Complete until its assessor sends
     * one; a tile opens the exam screen of the kept profile with the package as header; sent, the tile is Complete and opens
     * nothing.
     */
    @Test
    public void examPackagesOpenTheirExamsUntilSent() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        PelaksanaanUjianMenu menu = (PelaksanaanUjianMenu) openMenuEntry("LSP26");
        // onCreate and onResume both ask for the packages: wait for both answers
        waitFor(() -> backend.received("ocel/get_paketsoal").size() == 2 && menu.adapter != null && menu.loadingLayout.getVisibility() == View.GONE);
        assertEquals("PU-2404-01", last("ocel/get_paketsoal").getRequestUrl().queryParameter("pid_usulan"));
        assertEquals(3, menu.adapter.getItemCount());
        assertEquals("Observasi Lanjutan", text(row(menu.menuRecycler, 0), R.id.tv_title));
        assertEquals("Not Complete", text(row(menu.menuRecycler, 1), R.id.tv_complete));
        row(menu.menuRecycler, 0).findViewById(R.id.cv_menu).performClick();
        Intent exam = shadowOf(menu).getNextStartedActivity();
        assertEquals(UjianObservasiLanjutan.class.getName(), exam.getComponent().getClassName());
        assertEquals("FR.IA.03", exam.getStringExtra("header"));
        assertEquals("PU-2404-01", exam.getStringExtra("pid_usulan"));

        // the assessor sends the demonstration as UjianDemonstrasi does; back on the packages, it is complete
        Request send = new Request.Builder().url(app.net.insecure.ApiUrls.appUrl + "bu_ocel_lsp/ocel/post_submit_fria_02?pid_usulan=PU-2404-01").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "")).build();
        assertTrue(new OkHttpClient().newCall(send).execute().body().string().contains("\"status\":true"));
        menu.loadData();
        waitFor(() -> backend.received("ocel/get_paketsoal").size() == 3 && menu.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Complete", text(row(menu.menuRecycler, 1), R.id.tv_complete));
        row(menu.menuRecycler, 1).findViewById(R.id.cv_menu).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /** The candidate's packages: a form without a candidate screen says so, the others open theirs; a request without exams shows no data. */
    @Test
    public void candidatePackagesWithoutAScreenSaySo() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        PelaksanaanUjianMenu menu = Robolectric.buildActivity(PelaksanaanUjianMenu.class,
                new Intent(RuntimeEnvironment.getApplication(), PelaksanaanUjianMenu.class).putExtra("pid_usulan", "PU-2404-01")).setup().get();
        waitFor(() -> backend.received("ocel/get_paketsoal").size() == 2 && menu.adapter != null && menu.loadingLayout.getVisibility() == View.GONE);
        row(menu.menuRecycler, 1).findViewById(R.id.cv_menu).performClick();
        waitForSnackbar(menu, "Class Name kosong, Silahkan diisi terlebih dahulu.");
        assertNull(shadowOf(menu).getNextStartedActivity());
        row(menu.menuRecycler, 0).findViewById(R.id.cv_menu).performClick();
        assertEquals(UjianObservasiLanjutan.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        PelaksanaanUjianMenu none = Robolectric.buildActivity(PelaksanaanUjianMenu.class,
                new Intent(RuntimeEnvironment.getApplication(), PelaksanaanUjianMenu.class).putExtra("pid_usulan", "PU-2412-01")).setup().get();
        waitFor(() -> backend.received("ocel/get_paketsoal").size() == 4 && none.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.noDataLayout.getVisibility());
    }

    /**
     * The third-party verification FR.IA.10 (the exam packages' assessor screen UjianPihakKe3): every question needed;
     * the YA and the text kept as drafts are sent, the package is then complete and the drafts go once confirmed.
     */
    @Test
    public void assessorSendsTheThirdPartyVerificationFromTheExamPackages() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        PelaksanaanUjianMenu menu = (PelaksanaanUjianMenu) openMenuEntry("LSP26");
        waitFor(() -> backend.received("ocel/get_paketsoal").size() == 2 && menu.adapter != null && menu.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Verifikasi Pihak Ketiga", text(row(menu.menuRecycler, 2), R.id.tv_title));
        row(menu.menuRecycler, 2).findViewById(R.id.cv_menu).performClick();
        UjianPihakKe3 exam = (UjianPihakKe3) follow(menu).get();
        waitFor(() -> exam.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Operator Excavator PC2000", exam.skemaText.getText().toString());
        assertEquals("1. Asesi selalu melakukan P2H sebelum operasi", text(row(exam.questionList, 0), R.id.tv_pertanyaan));
        assertEquals(View.GONE, row(exam.questionList, 1).findViewById(R.id.frame_spinner).getVisibility());
        exam.kirimButton.performClick();
        waitForSnackbar(exam, "Semua pertanyaan harus dijawab");
        assertTrue(backend.received("ocel/post_submit_fria_10").isEmpty());

        ((Spinner) row(exam.questionList, 0).findViewById(R.id.spn_pertanyaan)).setSelection(1, false);
        ((EditText) row(exam.questionList, 1).findViewById(R.id.edt_pertanyaan)).setText("Disiplin dan teliti");
        idle();
        exam.kirimButton.performClick();
        waitFor(() -> !backend.received("ocel/post_submit_fria_10").isEmpty() && latestSweet() != null);
        assertEquals("FR.IA.10 PU-2404-01 terkirim", latestSweet().getContentText());
        JsonObject sent = JsonParser.parseString(last("ocel/post_submit_fria_10").getBody().readUtf8()).getAsJsonObject();
        assertEquals("true", sent.getAsJsonArray("jawab").get(0).getAsJsonObject().get("jawaban").getAsString());
        assertEquals("Disiplin dan teliti", sent.getAsJsonArray("jawab").get(1).getAsJsonObject().get("jawaban").getAsString());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(exam.isFinishing());
        assertEquals(0, com.orm.SugarRecord.count(tbl_fr_ia_10.class));
        menu.loadData();
        waitFor(() -> backend.received("ocel/get_paketsoal").size() == 3 && menu.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Complete", text(row(menu.menuRecycler, 2), R.id.tv_complete));
    }

    /**
     * The scheduling (LSP27, Penjadwalan, the Admin LSP's): the approved proposals without an exam day; a row's Jadwalkan
     * needs a TUK, then sends the day, the row's assessor and the TUK; the proposal leaves the list.
     */
    @Test
    public void adminSchedulesAnApprovedProposal() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "3");
        Penjadwalan list = (Penjadwalan) openMenuEntry("LSP27");
        waitFor(() -> list.adapter != null && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("3", last("ocel/get_need_asesor_schedule").getRequestUrl().queryParameter("profile"));
        assertEquals("2", list.countText.getText().toString());
        assertEquals("10005 | Fajar Nugroho", text(row(list.recycler, 0), R.id.tv_nrp_nama));
        assertEquals("Sari Dewi", text(row(list.recycler, 0), R.id.tv_asesor));
        list.searchInput.setText("budi");
        assertEquals(1, list.adapter.getItemCount());
        list.searchInput.setText("");

        row(list.recycler, 0).findViewById(R.id.btn_jadwalkan).performClick();
        assertEquals("Sari Dewi", list.selectedNameView.getText().toString());
        Spinner tuk = list.dialog.findViewById(R.id.spn_data_tuk);
        assertEquals(4, tuk.getCount());
        list.dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Silahkan Pilih TUK", latestSweet().getContentText());
        list.dialog.findViewById(R.id.pic_tanggal_welneza).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        list.datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        list.datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        tuk.setSelection(2);
        list.dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> latestSweet() != null && "Submit Penjadwalan Sukses".equals(latestSweet().getTitleText()) && list.loadingLayout.getVisibility() == View.GONE);
        JsonObject sent = JsonParser.parseString(last("ocel/post_update_penjadwalan_kandidat").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PU-2401-04", sent.get("pid_usulan").getAsString());
        assertEquals("10006", sent.get("nrp_asesor").getAsString());
        assertEquals("TUK Pit 2", sent.get("tuk").getAsString());
        assertEquals(daysAgo(-3), sent.get("tgl_tes").getAsString());
        assertFalse(list.dialog.isShowing());
        assertEquals("1", list.countText.getText().toString());
        assertEquals("PU-2401-06", list.adapter.items.get(0).getPid_usulan());
    }

    @Test
    public void aScheduleListThatFailedToLoadIsSearched() throws Exception {
        // another profile may not schedule, so the list does not load
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        Penjadwalan list = (Penjadwalan) openMenuEntry("LSP27");
        waitForSnackbar(list, "Penjadwalan hanya untuk Admin LSP");
        list.searchInput.setText("budi");
        assertEquals(View.VISIBLE, list.failedLayout.getVisibility());
    }

    /** An assessor not licensed for the scheme is refused until the picker's assessor is taken; another profile may not schedule. */
    /** Another assessor's review: its units are refused, said in a dialog, and the form cannot be sent. */
    @Test
    public void anotherAssessorsReviewIsRefused() throws Exception {
        TnjProsesAssesmenForm form = openExam(TnjProsesAssesmenForm.class, "PU-2409-02", "");
        waitFor(() -> latestSweet() != null);
        assertEquals("Tinjauan PU-2409-02 tidak ditemukan", latestSweet().getContentText());
        assertFalse(form.submitButton.isEnabled());
    }

    /** A proposal needs a picked scheme, and an employee is proposed for a scheme once while it is open. */
    @Test
    public void aProposalNeedsASchemeAndIsNotRepeated() throws Exception {
        InputUsulanKandidat input = (InputUsulanKandidat) openMenuEntry("LSP30");
        input.searchInput.setText("10002");
        input.searchButton.performClick();
        waitFor(() -> input.adapter != null && input.progressLayout.getVisibility() == View.GONE);
        row(input.kandidatList, 0).findViewById(R.id.card_view).performClick();
        input.submitDialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> latestSweet() != null && "Skema sertifikasi belum dipilih".equals(latestSweet().getContentText()));
        latestSweet().dismiss();
        input.submitDialog.findViewById(R.id.rl_skema_sterifikasi).performClick();
        shadowOf(input).receiveResult(shadowOf(input).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("kodeSkema", "SKM-HD785-02").putExtra("judulSkema", "Operator HD785"));
        input.submitDialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> latestSweet() != null && "NRP 10002 sudah diusulkan untuk skema SKM-HD785-02".equals(latestSweet().getContentText()));
        input.submitDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(input.submitDialog.isShowing());
    }

    @Test
    public void schedulingNeedsALicensedAssessor() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "3");
        Penjadwalan list = (Penjadwalan) openMenuEntry("LSP27");
        waitFor(() -> list.adapter != null && list.loadingLayout.getVisibility() == View.GONE);
        row(list.recycler, 1).findViewById(R.id.btn_jadwalkan).performClick();
        ((Spinner) list.dialog.findViewById(R.id.spn_data_tuk)).setSelection(1);
        ((EditText) list.dialog.findViewById(R.id.edt_tanggal_welneza)).setText(daysAgo(-5));
        list.dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> latestSweet() != null && latestSweet().getContentText().startsWith("Asesor"));
        assertEquals("Asesor 10007 tidak berlisensi untuk SKM-K3-01", latestSweet().getContentText());
        assertTrue(list.dialog.isShowing());

        list.dialog.findViewById(R.id.btn_pilih_sertifikator).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(PenjadwalanPilihAsesor.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals("SKM-K3-01", asked.intent.getStringExtra("skema"));
        shadowOf(list).receiveResult(asked.intent, 1, new Intent().putExtra("nrp", "20012").putExtra("nama", "Lina Marlina"));
        assertEquals("Lina Marlina", list.selectedNameView.getText().toString());
        list.dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> latestSweet() != null && "Submit Penjadwalan Sukses".equals(latestSweet().getTitleText()));
        assertEquals("20012", JsonParser.parseString(last("ocel/post_update_penjadwalan_kandidat").getBody().readUtf8()).getAsJsonObject().get("nrp_asesor").getAsString());

        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        list.loadAsesorSchedule(1);
        waitForSnackbar(list, "Penjadwalan hanya untuk Admin LSP");
        assertEquals(View.VISIBLE, list.failedLayout.getVisibility());
    }

    /**
     * The assignment letters (LSP28, SuratPerintahTugas): the assessor's unanswered letters; Feedback needs a day and a
     * reason and proposes them; Konfirmasi, once confirmed, accepts the exam day and opens the self assessments; an answered
     * letter leaves the list.
     */
    @Test
    public void assessorAnswersTheAssignmentLetters() throws Exception {
        SuratPerintahTugas list = (SuratPerintahTugas) openMenuEntry("LSP28");
        waitFor(() -> list.adapter != null && list.progressLayout.getVisibility() == View.GONE);
        assertEquals("2", list.countText.getText().toString());
        assertEquals("SPT-2402-05", text(row(list.sptRecycler, 0), R.id.tv_nomor_spt));
        assertEquals(daysAgo(-6), text(row(list.sptRecycler, 0), R.id.tv_tanggal));

        row(list.sptRecycler, 1).findViewById(R.id.btn_feedback).performClick();
        list.feedbackDialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Silahkan mengisi Tanggal Asesment terlebih dahulu.", latestSweet().getContentText());
        list.feedbackDialog.findViewById(R.id.pick_tgl_asesment).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        list.datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        list.datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) list.feedbackDialog.findViewById(R.id.edt_alasan)).setText("Unit ujian sedang servis");
        list.feedbackDialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !list.feedbackDialog.isShowing() && backend.received("ocel/get_request_spt").size() == 2 && list.progressLayout.getVisibility() == View.GONE);
        RecordedRequest sent = last("ocel/post_feedback_tgl_ujian");
        assertEquals("PU-2402-06", sent.getRequestUrl().queryParameter("pid_usulan"));
        assertEquals("0", sent.getRequestUrl().queryParameter("is_approve"));
        assertEquals(daysAgo(-10), sent.getRequestUrl().queryParameter("tgl_feedback"));
        assertEquals("1", list.countText.getText().toString());

        row(list.sptRecycler, 0).findViewById(R.id.btn_konfirmasi).performClick();
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(AssesmentMandiriList.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", last("ocel/post_feedback_tgl_ujian").getRequestUrl().queryParameter("is_approve"));
        waitFor(() -> backend.received("ocel/get_request_spt").size() == 3 && list.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theAssignmentLettersKeepTheirSearchWhenReloaded() throws Exception {
        SuratPerintahTugas list = (SuratPerintahTugas) openMenuEntry("LSP28");
        waitFor(() -> list.adapter != null && list.progressLayout.getVisibility() == View.GONE);
        list.searchField.setText("SPT-2402-05");
        list.loadData();
        waitFor(() -> backend.received("ocel/get_request_spt").size() == 2 && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("1", list.countText.getText().toString());
    }

    // ---- how the user gets there ----

    private RoutingSlipActivity openList() throws Exception {
        RoutingSlipActivity list = (RoutingSlipActivity) openMenuEntry("LSP01");
        // onCreate and onResume both ask for the list: wait for both answers
        waitFor(() -> backend.received("RoutingSlip/GetMasterRoutingSlip").size() == 2
                && list.progressLayout.getVisibility() == View.GONE && list.adapter != null && list.adapter.getItemCount() == 2);
        return list;
    }

    private Sertifikat openCertificates() throws Exception {
        Sertifikat list = (Sertifikat) openMenuEntry("LSP06");
        // onCreate and onResume both ask for the list: wait for both answers
        waitFor(() -> backend.received("ocel/get_list_certificate").size() == 2
                && list.progressLayout.getVisibility() == View.GONE && list.adapter != null && list.adapter.getItemCount() == 2);
        return list;
    }

    private BandingAsesmen openAppeals() throws Exception {
        BandingAsesmen list = (BandingAsesmen) openMenuEntry("LSP07");
        // onCreate and onResume both ask for the list: wait for both answers
        waitFor(() -> backend.received("ocel/get_list_banding").size() == 2
                && list.loadingLayout.getVisibility() == View.GONE && list.adapter != null && list.adapter.getItemCount() == 2);
        return list;
    }

    private UploadWawancaraActivity openInterviewPhotos() throws Exception {
        UploadWawancaraActivity photos = (UploadWawancaraActivity) openMenuEntry("LSP08");
        waitFor(() -> photos.documentAdapter != null && photos.documentAdapter.getItemCount() >= 1 && photos.progressLayout.getVisibility() == View.GONE);
        return photos;
    }

    /** What the camera hands back: a picture written where the screen asked (its imagePath), then RESULT_OK. */
    private static void takePicture(UploadWawancaraActivity photos) throws Exception {
        File picture = photos.createImageFile();
        Bitmap bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photos.onActivityResult(100, Activity.RESULT_OK, null);
        idle();
    }

    private ApprovalUsulanKandidat openApproval() throws Exception {
        ApprovalUsulanKandidat approval = (ApprovalUsulanKandidat) openMenuEntry("LSP12");
        waitFor(() -> approval.candidateAdapter != null && approval.candidateAdapter.getItemCount() == 4 && approval.loadingLayout.getVisibility() == View.GONE);
        assertEquals("4", approval.countText.getText().toString());
        return approval;
    }

    private RequestDeleteLspActivity openDeletion() throws Exception {
        // this screen reads the token the login keeps in the "opage" preferences
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", android.content.Context.MODE_PRIVATE).edit().putString("token", token).commit();
        RequestDeleteLspActivity delete = (RequestDeleteLspActivity) openMenuEntry("LSP10");
        waitFor(() -> backend.received("Ocel/request_data_to_deletion").size() == 1 && delete.adapter.getItemCount() == 5 && !delete.loading);
        return delete;
    }

    /** What the file picker hands back: the CSV's address, whose content the phone's resolver gives. */
    private static void pickCsv(UploadUsulanKandidat upload, String csv) {
        upload.submitCsvButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        Uri chosen = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Download/usulan.csv"));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(chosen, new java.io.ByteArrayInputStream(csv.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        shadowOf(upload).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        idle();
    }

    /** Lets the snackbars before it time out (the looper's clock moved on) until one shows the text (60 s of waiting at most). */
    private static void waitForSnackbar(Activity activity, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {   // real time: the answer may come late on a loaded machine
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            if (texts(activity.getWindow().getDecorView()).contains(text)) return;
            Thread.sleep(50);
        }
        throw new AssertionError("no snackbar saying " + text);
    }

    /** Every text shown under the view. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** The dialog's buttons labelled so. */
    private static List<View> buttons(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !(v instanceof android.widget.Button) || !label.contentEquals(((TextView) v).getText()));   // the button itself, not a text that holds the word
        return found;
    }

    /** The date picker of a row set to the given day before today and confirmed. */
    private void pickDate(EditRoutingActivity edit, int position, int daysAgo) {
        row(edit.recyclerView, position).findViewById(R.id.tv_tanggal).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Save, confirm, and wait for the answer's dialog. */
    private void save(EditRoutingActivity edit) throws Exception {
        int before = backend.received("RoutingSlip/PostUpdateSLip").size();
        edit.saveButton.performClick();
        SweetAlertDialog confirm = latestSweet();
        assertEquals("Konfirmasi", confirm.getTitleText());
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> backend.received("RoutingSlip/PostUpdateSLip").size() > before && latestSweet() != confirm
                && edit.loadingLayout.getVisibility() == View.GONE);
    }

    /** The candidate's feedback task as MyTaskAdapter's tap (MenuClickListener, form code 10) opens it. */
    private static UmpanBalikAsesi openFeedback() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UmpanBalikAsesi.class);
        intent.putExtra("pid_usulan", "PU-2402-01");
        intent.putExtra("header", "Umpan Balik Asesi");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return Robolectric.buildActivity(UmpanBalikAsesi.class, intent).setup().get();
    }

    /** The self assessment as the task's tap (MenuClickListener, form code 5) opens it. */
    private static AssesmentMandiri openSelfAssessment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssesmentMandiri.class);
        intent.putExtra("pid_usulan", "PU-2401-01");
        intent.putExtra("header", "Assesmen Mandiri");
        return Robolectric.buildActivity(AssesmentMandiri.class, intent).setup().get();
    }

    /** The agreement as the task's tap (MenuClickListener, form code 9) opens it. */
    private static SuratPerintahTugasPersetujuan openAgreement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuratPerintahTugasPersetujuan.class);
        intent.putExtra("pid_usulan", "PU-2403-01");
        intent.putExtra("header", "FR.AK.01");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return Robolectric.buildActivity(SuratPerintahTugasPersetujuan.class, intent).setup().get();
    }

    /** FR.IA.03 as the task's form code 83 opens it (MenuClickListener). */
    private static UjianObservasiLanjutan openObservation() {
        return openExam(UjianObservasiLanjutan.class, "PU-2404-01", "FR.IA.03");
    }

    /** An exam form as MenuClickListener opens it for its task; its first load runs where the screen starts it. */
    private static <T extends Activity> T openExam(Class<T> screen, String pidUsulan, String header) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("pid_usulan", pidUsulan);
        intent.putExtra("header", header);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // the screen starts its first load through AsyncTask.execute: here on the caller's thread, before the window shows
        java.util.concurrent.Executor kept = org.robolectric.util.ReflectionHelpers.getStaticField(android.os.AsyncTask.class, "sDefaultExecutor");
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.AsyncTask.class, "sDefaultExecutor", (java.util.concurrent.Executor) Runnable::run);
        try {
            return Robolectric.buildActivity(screen, intent).setup().get();
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.AsyncTask.class, "sDefaultExecutor", kept);
        }
    }

    private static void pickRecording(UjianObservasiLanjutan exam) {
        pickRecording(exam, exam.picFileUpload);
    }

    /** The recording picked in the file picker the screen asked for (a video in Download/). */
    private static void pickRecording(Activity exam, View picker) {
        picker.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(exam).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        Uri chosen = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Download/rekaman.mp4"));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(chosen, new java.io.ByteArrayInputStream(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        shadowOf(exam).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(chosen));
    }

    /** What the login screen keeps of a successful login (LoginNewCallback): token and nrp. */
    private void signIn(String user, String password, String nrp) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        token = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", nrp);
    }

    /** A tap on the home menu entry: AdapterMenuHome's ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not in the home menu", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab).get();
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

    /** The row's view at the position, laid out as on a phone. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** A facility row's suitability picked (0 TIDAK LAYAK, 1 LAYAK). */
    private static void choose(View row, int position) {
        ((Spinner) row.findViewById(R.id.spn_layak)).setSelection(position, false);
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
    }

    private static SweetAlertDialog latestSweet() {
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog ? (SweetAlertDialog) ShadowDialog.getLatestDialog() : null;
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

    /** The candidate's oral questions task (form code 87) opens UjianTanyaLisan under its form, FR.IA.07. */
    @Test
    public void theOralQuestionsTaskOpensUnderItsForm() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianTanyaLisan exam = openExam(UjianTanyaLisan.class, "PU-2405-01", "FR.IA.07");
        waitFor(() -> exam.scrollReyclerview.getVisibility() == View.VISIBLE);
        ((EditText) row(exam.rvListData, 0).findViewById(R.id.edt_tanggapan)).setText("Helm dan sepatu safety");
        pickRecording(exam, exam.fileUpload);
        waitFor(() -> !exam.edtRekaman.getText().toString().isEmpty());
        exam.btnSimpan.performClick();
        waitFor(() -> !backend.received("ocel/post_submit_fria_07").isEmpty() && latestSweet() != null);

        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        LSPActivity hub = (LSPActivity) openMenuEntry("LSP19");
        waitFor(() -> hub.myTaskAdapter != null && hub.progressLayout.getVisibility() == View.GONE);
        int task = -1;
        for (int i = 0; i < hub.myTasks.size(); i++) if (hub.myTasks.get(i).getForm_code() == 87) task = i;
        row(hub.rvMyTask, task).findViewById(R.id.lnr_my_task).performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(UjianTanyaLisan.class.getName(), opened.getComponent().getClassName());
        assertEquals("FR.IA.07", opened.getStringExtra("header"));
    }

    /** A hub task's approve date, sent with milliseconds, shows to the second. */
    @Test
    public void aHubTaskShowsItsApproveDate() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        LSPActivity hub = (LSPActivity) openMenuEntry("LSP19");
        waitFor(() -> hub.myTaskAdapter != null && hub.progressLayout.getVisibility() == View.GONE);
        int task = -1;
        for (int i = 0; i < hub.myTasks.size(); i++) if (hub.myTasks.get(i).getForm_code() == 10) task = i;
        String approved = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(java.util.Date.from(java.time.OffsetDateTime.parse("2024-02-05T09:15:30.250+07:00").toInstant()));
        assertEquals("Approve: " + approved, text(row(hub.rvMyTask, task), R.id.tv_approve_date));
    }

    /** A portfolio document kept as a PDF opens in a PDF viewer, not in the image preview. */
    @Test
    public void aPdfPortfolioDocumentOpensInAPdfViewer() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "1");
        UjianWawancara exam = openExam(UjianWawancara.class, "PU-2407-01", "FR.IA.09");
        waitFor(() -> exam.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Laporan perbaikan", text(row(exam.documentList, 2), R.id.tv_dokumen));
        row(exam.documentList, 2).findViewById(R.id.btn_preview).performClick();
        Intent opened = shadowOf(exam).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, opened.getAction());
        Intent pdf = opened.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", pdf.getType());
        assertEquals("https://file.company.example/LSP_Mi/portofolio/PU-2407-01-laporan.pdf", pdf.getData().toString());
    }
}
