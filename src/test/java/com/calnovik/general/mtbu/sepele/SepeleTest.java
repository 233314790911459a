package com.calnovik.general.mtbu.sepele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.newssp.activity.NewsSerikatPekerja;
import com.calnovik.general.mtbu.sepele.activity.Sepele;
import com.calnovik.general.mtbu.sepele.activity.SepeleBadanPengurusHarianSP;
import com.calnovik.general.mtbu.sepele.activity.SepeleDaftarSP;
import com.calnovik.general.mtbu.sepele.activity.SepeleMenu;
import com.calnovik.general.mtbu.sepele.activity.SepeleMenuKepengurusan;
import com.calnovik.general.mtbu.sepele.activity.SepeleMyCreate;
import com.calnovik.general.mtbu.sepele.activity.SepeleNilaiPerTanggal;
import com.calnovik.general.mtbu.sepele.activity.SepeleReviewJob;
import com.calnovik.general.mtbu.sepele.activity.SepeleTambahAnggotaSP;
import com.calnovik.general.mtbu.sepele.activity.SepeleRosterPerTanggal;
import com.calnovik.onepama.News;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serikat Pekerja online (Sepele) as the home menu opens it (SPL00 the main menu, SPL01 Usulan SP, SPL02 Buat Usulan SP,
 * SPL03 Badan Pengurus Harian SP, SPL04 Roster SP, SPL05 Nilai SP, SPL06 Review Usulan SP, SPL07 Tambah Anggota SP, the delay form), signed in as p10001 (district
 * JIEP) with the stand-in backend running: the member's menu and a non-member's registration, a proposal sent from each report form, the union's board,
 * the day's roster searched by nrp, the day's scores; then the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SepeleTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /**
     * SPL00, as a member: the member's card and the menu; Form Acara opens the union's form file,
     * Pelayanan the report form,
     * Kepengurusan the board, Program Kerja the union's news of the district, a news row the news.
     */
    @Test
    public void mainMenuShowsTheMembersCardAndOpensServicesBoardAndNews() throws Exception {
        SepeleMenuUtama menu = (SepeleMenuUtama) openMenuEntry("SPL00");
        waitFor(() -> menu.lnr_menu.getVisibility() == View.VISIBLE);
        assertEquals("Andi Saputra", menu.txt_nama.getText().toString());
        assertEquals("SP-0001", menu.txt_nomorsp.getText().toString());
        assertEquals(token, last("ServiceSepele/GetMyStatusSP").getHeader("Authorization"));

        menu.lnr_galeri.performClick();
        Intent form = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.calnovik.general.WebViewActivity", form.getComponent().getClassName());
        assertTrue(form.getStringExtra("urls"), form.getStringExtra("urls").endsWith("/UploadFPT/form-acara-sp.pdf"));

        menu.lnr_pelayanan.performClick();
        SepeleMenu services = (SepeleMenu) follow(menu);
        services.lnr_usulan.performClick();
        assertTrue(follow(services) instanceof Sepele);

        menu.lnr_kepengurusan.performClick();
        SepeleMenuKepengurusan boardMenu = (SepeleMenuKepengurusan) follow(menu);
        boardMenu.lnr_pengurus_harian.performClick();
        // the board screen tints its loading with the code's hidden colour (Color.parseColor("")) and stops on open
        assertThrows(StringIndexOutOfBoundsException.class, () -> follow(boardMenu));
        assertEquals(0, backend.received("ServiceSepele/GetListPengurusSP").size());

        menu.lnr_program_kerja.performClick();
        NewsSerikatPekerja news = (NewsSerikatPekerja) follow(menu);
        RecyclerView rows = loaded(news.rv_news);
        assertEquals("10001", last("ServiceNewsMTBU/GetNews").getRequestUrl().queryParameter("user"));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Donor darah bersama|Dewi Anggraini | 03 February 2026 08:00|", texts(rows.getChildAt(0), null));
        rows.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.linear).performClick();
        News item = (News) follow(news);
        assertEquals("Donor darah bersama", item.title_news.getText().toString());
        assertEquals("Kegiatan donor darah di klinik site.", item.body_news.getText().toString());
    }

    /** SPL00, not a member: the menu offers registration, which the backend records once. */
    @Test
    public void aNonMemberIsOfferedRegistrationWhichTheBackendRecordsOnce() throws Exception {
        signIn("p10003", "Shops#77");
        SepeleMenuUtama menu = (SepeleMenuUtama) openMenuEntry("SPL00");
        waitFor(() -> dialogText(null).contains("belum menjadi anggota"));
        assertEquals(View.GONE, menu.lnr_menu.getVisibility());
        tapButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
        SepeleDaftarSP form = (SepeleDaftarSP) follow(menu);
        assertEquals("10003", form.txt_nrp.getText().toString());
        assertEquals("Dewi Anggraini", form.txt_nama.getText().toString());
        form.btn_daftar.performClick();
        waitFor(form::isFinishing);
        assertEquals(token, last("ServiceSepele/DaftarSP").getHeader("Authorization"));
        assertEquals("Anda sudah terdaftar sebagai anggota SP", post("ServiceSepele/DaftarSP", "{}").get("remarks").getAsString());
        assertEquals("SP-0003", JsonParser.parseString(http("ServiceSepele/GetMyStatusSP", null, true)).getAsJsonObject().get("nomorsp").getAsString());
    }

    /** SPL01: the pick lists come from the backend, the proposal is sent and the backend keeps it OPEN. */
    @Test
    public void proposalFormSendsTheProposalWhichTheBackendKeepsOpen() throws Exception {
        Sepele form = (Sepele) openMenuEntry("SPL01");
        assertEquals("Buat Usulan", form.getSupportActionBar().getTitle());
        waitFor(() -> form.spn_activity.getCount() > 0);
        assertEquals(List.of("JIEP", "MTBU"), items(form.spn_lokasi));
        assertEquals(List.of("LAUNDRY", "MESS", "SECURITY"), items(form.spn_category));
        select(form.spn_category, "SECURITY");
        waitFor(() -> items(form.spn_activity).equals(List.of("Patroli Area", "Penjagaan Pos")));
        settle();
        select(form.spn_activity, "Penjagaan Pos");
        form.edtDeskripsi.setText("Pos jaga gerbang utama tanpa penjaga malam");
        form.btn_submit.performClick();
        assertEquals("Confirmation|Are you sure want to send this order ?|", dialogText("Yes"));
        waitFor(() -> backend.received("ServiceSepele/SubmitDataForSepele").size() == 1);
        RecordedRequest sent = last("ServiceSepele/SubmitDataForSepele");
        assertEquals(token, sent.getHeader("Authorization"));
        JsonObject body = JsonParser.parseString(sent.getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("SECURITY", body.get("catagory").getAsString());
        assertEquals("Penjagaan Pos", body.get("activity").getAsString());
        assertEquals("JIEP", body.get("lokasi").getAsString());
        assertEquals("OPEN", body.get("status").getAsString());
        waitFor(() -> dialogText(null).contains("berhasil"));
        assertTrue(dialogText(null), dialogText(null).contains("Usulan berhasil dikirim"));
    }

    /** SPL02: the second report form sends its proposal the same way, with the picked location. */
    @Test
    public void myCreateFormSendsTheProposal() throws Exception {
        SepeleMyCreate form = (SepeleMyCreate) openMenuEntry("SPL02");
        waitFor(() -> form.spn_activity.getCount() > 0 && form.spn_lokasi.getCount() == 2);
        select(form.spn_lokasi, "MTBU");
        select(form.spn_category, "LAUNDRY");
        waitFor(() -> items(form.spn_activity).equals(List.of("Cuci Seragam")));
        settle();
        form.edtDeskripsi.setText("Seragam kembali belum kering");
        form.btn_submit.performClick();
        dialogText("Yes");
        waitFor(() -> backend.received("ServiceSepele/SubmitDataForSepele").size() == 1);
        JsonObject body = JsonParser.parseString(last("ServiceSepele/SubmitDataForSepele").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("MTBU", body.get("lokasi").getAsString());
        assertEquals("Cuci Seragam", body.get("activity").getAsString());
        waitFor(() -> dialogText(null).contains("berhasil"));
    }

    /** A proposal sent from either report form after the session has ended shows the system's failure instead of stopping the app. */
    @Test
    public void aProposalSentAfterTheSessionEndedShowsTheFailure() throws Exception {
        Sepele form = (Sepele) openMenuEntry("SPL01");
        SepeleMyCreate myForm = (SepeleMyCreate) openMenuEntry("SPL02");
        waitFor(() -> form.spn_activity.getCount() > 0 && myForm.spn_activity.getCount() > 0);
        settle();
        backend.endSessions();
        form.edtDeskripsi.setText("Lampu parkir padam");
        form.btn_submit.performClick();
        dialogText("Yes");
        waitFor(() -> dialogText(null).contains("Maaf ada kendala pada sistem"));
        ShadowDialog.getLatestDialog().dismiss();
        myForm.edtDeskripsi.setText("Seragam kembali belum kering");
        myForm.btn_submit.performClick();
        dialogText("Yes");
        waitFor(() -> dialogText(null).contains("Maaf ada kendala pada sistem"));
        assertEquals(2, backend.received("ServiceSepele/SubmitDataForSepele").size());
    }

    /**
     * SPL03: the board screen shows its loading before asking for the board, and tints it with the code's hidden
     * colour, Color.parseColor(""): it stops in onCreate, before the board is asked for.
     */
    @Test
    public void boardScreenStopsOnOpenAtItsLoadingColour() throws Exception {
        StringIndexOutOfBoundsException stopped = assertThrows(StringIndexOutOfBoundsException.class, () -> openMenuEntry("SPL03"));
        assertTrue(java.util.Arrays.toString(stopped.getStackTrace()), java.util.Arrays.stream(stopped.getStackTrace())
                .anyMatch(f -> f.getClassName().equals(SepeleBadanPengurusHarianSP.class.getName()) && f.getMethodName().equals("getOrderan")));
        assertEquals(0, backend.received("ServiceSepele/GetListPengurusSP").size());
    }

    /** SPL04 and SPL05: the screens take today's roster and scores of the caller's district from the AIGIS service, searched by nrp. */
    @Test
    public void rosterAndScoresListTodaysRosterOfTheDistrict() throws Exception {
        SepeleRosterPerTanggal roster = (SepeleRosterPerTanggal) openMenuEntry("SPL04");
        RecyclerView rows = loaded(roster.rv_tunjangan);
        assertEquals(List.of("JIEP", "MTBU", "AGCT"), items(roster.spnDistrict));
        RecordedRequest asked = last("ServiceAigis/GetListSecurityByDistrictTanggal");
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("district"));
        assertEquals(roster.tglintent, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("40021|Hendra Wijaya|Shift |1|  Hadir |true|  Aktif |true|", texts(rows.getChildAt(0), null));
        roster.edt_carimekanik.setText("40022");
        waitFor(() -> roster.rv_tunjangan.getAdapter().getItemCount() == 1);

        SepeleNilaiPerTanggal scores = (SepeleNilaiPerTanggal) openMenuEntry("SPL05");
        RecyclerView scoreRows = loaded(scores.rv_tunjangan);
        assertEquals(2, scoreRows.getAdapter().getItemCount());
        assertEquals("40021|Hendra Wijaya|5|", texts(scoreRows.getChildAt(0), null));
        assertEquals("40022|Bayu Pratama|2|", texts(scoreRows.getChildAt(1), null));
    }

    /** SPL05: the JIEP user is offered every district, once each. */
    @Test
    public void scoresOfferTheJiepUserEveryDistrict() throws Exception {
        SepeleNilaiPerTanggal scores = (SepeleNilaiPerTanggal) openMenuEntry("SPL05");
        loaded(scores.rv_tunjangan);
        assertEquals(List.of("JIEP", "MTBU", "AGCT"), items(scores.spnDistrict));
    }

    /** SPL06: the statuses come from the proposals (sorted); the picked status lists its proposals, and a row opens the proposal in the form's review mode. */
    @Test
    public void reviewListsTheProposalsOfThePickedStatusAndOpensOneForReview() throws Exception {
        SepeleReviewJob review = (SepeleReviewJob) openMenuEntry("SPL06");
        assertEquals("Review Usulan", review.getSupportActionBar().getTitle());
        waitFor(() -> review.spnStatus.getCount() > 0);
        assertEquals(List.of("CLOSED", "OPEN"), items(review.spnStatus));
        select(review.spnStatus, "OPEN");
        waitFor(() -> review.adapterSepeleReviewJob != null && review.adapterSepeleReviewJob.xs.get(0).getPid().equals("SPL-J1"));
        RecyclerView rows = loaded(review.rv_tunjangan);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(token, last("ServiceSepele/GetListSepeleReviewJob").getHeader("Authorization"));
        assertTrue(texts(rows.getChildAt(0), null), texts(rows.getChildAt(0), null).contains("JIEP|MESS|Kebersihan Kamar|Kamar mess blok B belum dibersihkan|"));
        rows.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.rv_master).performClick();
        Intent opened = shadowOf(review).peekNextStartedActivity();
        assertEquals("review", opened.getStringExtra("tampil"));
        assertEquals("SPL-J1", opened.getStringExtra("pid"));
        assertTrue(follow(review) instanceof Sepele);

        RecyclerView.Adapter<?> shown = review.rv_tunjangan.getAdapter();
        select(review.spnStatus, "CLOSED");
        waitFor(() -> review.rv_tunjangan.getAdapter() != shown && review.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals("CLOSED", last("ServiceSepele/GetListSepeleReviewJob").getRequestUrl().queryParameter("status"));
        assertEquals("SPL-J2", review.adapterSepeleReviewJob.xs.get(0).getPid());
    }

    /**
     * SPL07: the delay form of a production code takes the shift's hours from the backend; a delay that overlaps one
     * already saved for the code is refused on the form, a delay beside it is sent and listed back for the code.
     */
    @Test
    public void delayFormSendsADelayThatDoesNotOverlapTheSavedOnes() throws Exception {
        SepeleTambahAnggotaSP form = (SepeleTambahAnggotaSP) openMenuEntry("SPL07");
        assertEquals("Input Data Delay IM Times", form.getSupportActionBar().getTitle());
        waitFor(() -> form.str_awal.equals("0700"));
        assertEquals("Shift 1", last("ServiceTimes/ReadMoohAzure").getRequestUrl().queryParameter("shift"));
        assertEquals(12.0, form.shiftnomor, 0.0);
        assertEquals(View.VISIBLE, form.edt_durasi_menit.getVisibility());
        form.edt_remark_kode.setText("Hujan lebat");
        assertEquals(View.VISIBLE, form.lnr_hm_awal.getVisibility());
        pickStart(form, 8, 30);
        form.edt_durasi.setText("1");
        form.edt_durasi_menit.setText("0");
        assertEquals("09:30", form.edt_jam_stop.getText().toString());
        form.btn_submit.performClick();
        waitFor(() -> dialogText(null).contains("tidak berpotongan"));
        assertEquals("JI-DT3021-S1", last("ServiceTimes/ReadPerpotonganDelayAzure").getRequestUrl().queryParameter("produksikode"));
        assertEquals(0, backend.received("ServiceTimes/InsertDelayAzure").size());
        ShadowDialog.getLatestDialog().dismiss();

        pickStart(form, 10, 0);
        form.edt_durasi_menit.setText("30");
        assertEquals("11:30", form.edt_jam_stop.getText().toString());
        form.edt_hm_awal.setText("10250");
        form.btn_submit.performClick();
        waitFor(() -> dialogText(null).contains("Data tersimpan ke server!"));
        JsonObject sent = JsonParser.parseString(last("ServiceTimes/InsertDelayAzure").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals(token, last("ServiceTimes/InsertDelayAzure").getHeader("Authorization"));
        assertEquals("10:00", sent.get("awal").getAsString());
        assertEquals("11:30", sent.get("akhir").getAsString());
        assertEquals(90.0, sent.get("durasi").getAsDouble(), 0.0);
        assertEquals("10250", sent.get("hm_awal").getAsString());
        String listed = http("ServiceTimes/ReadPerpotonganDelayAzure?produksikode=JI-DT3021-S1", null, true);
        assertTrue(listed, listed.contains("\"remark\":\"Hujan lebat\""));
        dialogText("Ok");
        assertTrue(form.isFinishing());
    }

    // ---- the rules and error paths ----

    /** A proposal without a description is not sent; the backend refuses a repeated pid and a close without statement. */
    @Test
    public void aProposalNeedsADescriptionAndMovesOnlyFromOpenToClosedWithAStatement() throws Exception {
        Sepele form = (Sepele) openMenuEntry("SPL01");
        waitFor(() -> form.spn_activity.getCount() > 0);
        form.btn_submit.performClick();
        assertEquals("Info|Silakan isi Deskripsi terlebih dahulu !|", dialogText("Ok"));
        assertEquals(0, backend.received("ServiceSepele/SubmitDataForSepele").size());

        assertEquals("Usulan sudah ada", post("ServiceSepele/SubmitDataForSepele",
                "{\"pid\":\"SPL-J1\",\"catagory\":\"MESS\",\"activity\":\"Kebersihan Kamar\",\"lokasi\":\"JIEP\",\"deskripsi\":\"lagi\"}").get("remarks").getAsString());
        assertEquals("Close statement wajib diisi", post("ServiceSepele/UpdateDataForSepele?pid=SPL-J1", "{\"pid\":\"SPL-J1\"}").get("remarks").getAsString());
        assertEquals("Usulan berstatus OPEN", post("ServiceSepele/UpdateDataForSepeleDua?pid=SPL-J1", "{\"validasidesc\":\"ok\"}").get("remarks").getAsString());
        assertTrue(post("ServiceSepele/UpdateDataForSepele?pid=SPL-J1", "{\"closedesc\":\"Kamar sudah dibersihkan\"}").get("status").getAsBoolean());
        assertTrue(post("ServiceSepele/UpdateDataForSepeleDua?pid=SPL-J1", "{\"validasidesc\":\"Sudah dicek\"}").get("status").getAsBoolean());
    }

    /** With the backend gone the form says so, and the roster shows its failed view. */
    @Test
    public void aFailedConnectionIsShownOnTheFormAndTheRoster() throws Exception {
        Sepele form = (Sepele) openMenuEntry("SPL01");
        waitFor(() -> form.spn_activity.getCount() > 0);
        SepeleRosterPerTanggal roster = (SepeleRosterPerTanggal) openMenuEntry("SPL04");
        loaded(roster.rv_tunjangan);
        backend.shutdown();
        form.edtDeskripsi.setText("Lampu parkir padam");
        form.btn_submit.performClick();
        dialogText("Yes");
        waitFor(() -> dialogText(null).contains("Maaf ada kendala pada sistem"));
        roster.filterByDistrictAndTanggal(roster.tglintent);
        waitFor(() -> roster.failled_connect.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, roster.rv_tunjangan.getVisibility());
    }

    /**
     * Opened again with the backend gone, the roster and the scores show their failed view instead of an endless
     * progress; a date picked or a search typed there, with no district to ask for, stops nothing.
     */
    @Test
    public void rosterAndScoresOpenedWithoutTheBackendShowTheirFailedView() throws Exception {
        Intent rosterEntry = openMenuEntry("SPL04").getIntent();
        Intent scoresEntry = openMenuEntry("SPL05").getIntent();
        backend.shutdown();
        SepeleRosterPerTanggal roster = Robolectric.buildActivity(SepeleRosterPerTanggal.class, rosterEntry).setup().get();
        SepeleNilaiPerTanggal scores = Robolectric.buildActivity(SepeleNilaiPerTanggal.class, scoresEntry).setup().get();
        waitFor(() -> roster.failled_connect.getVisibility() == View.VISIBLE && scores.failled_connect.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, roster.prgs_master.getVisibility());
        assertEquals(View.GONE, scores.prgs_master.getVisibility());

        roster.datestart.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, roster.no_data.getVisibility());
        assertEquals(View.GONE, roster.prgs_master.getVisibility());
        scores.edt_carimekanik.setText("40022");
        idle();
        assertEquals(View.VISIBLE, scores.failled_connect.getVisibility());
    }

    /** When the review's list cannot be had, the review shows the timesheets kept on the device instead. */
    @Test
    public void reviewFallsBackToTheLocalTimesheetsWhenTheListFails() throws Exception {
        tbl_times_my_timesheet kept = new tbl_times_my_timesheet();
        kept.setProduksiKode("JI20260201Shift 1DT3021");
        kept.save();
        SepeleReviewJob review = (SepeleReviewJob) openMenuEntry("SPL06");
        waitFor(() -> review.spnStatus.getCount() == 2);
        backend.shutdown();
        select(review.spnStatus, "OPEN");
        waitFor(() -> review.rv_tunjangan.getVisibility() == View.VISIBLE && review.rv_tunjangan.getAdapter() != null);
        assertEquals(1, review.rv_tunjangan.getAdapter().getItemCount());
        assertEquals(View.GONE, review.prgs_master.getVisibility());
        assertEquals("JI20260201Shift 1DT3021", review.my_timesheet.get(0).getProduksiKode());
    }

    /** When the statuses cannot be had (the phone's session has ended), the review shows the timesheets kept on the device. */
    @Test
    public void reviewFallsBackToTheLocalTimesheetsWhenTheStatusesFail() throws Exception {
        tbl_times_my_timesheet kept = new tbl_times_my_timesheet();
        kept.setProduksiKode("JI20260201Shift 1DT3021");
        kept.save();
        String ended = token;
        backend.endSessions();
        signIn("p10001", "Pama#2024");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", ended).commit();
        SepeleReviewJob review = (SepeleReviewJob) openMenuEntry("SPL06");
        waitFor(() -> review.rv_tunjangan.getVisibility() == View.VISIBLE && review.rv_tunjangan.getAdapter() != null);
        assertEquals(1, backend.received("ServiceSepele/GetSepeleSpinnerStatus").size());
        assertEquals(0, review.spnStatus.getCount());
        assertEquals(1, review.rv_tunjangan.getAdapter().getItemCount());
    }

    /** The delay form sends nothing without a remark or outside the shift's hours; a delay the backend refuses shows its remarks. */
    @Test
    public void aDelayNeedsARemarkAndTheShiftsHoursAndShowsTheBackendsRefusal() throws Exception {
        SepeleTambahAnggotaSP form = (SepeleTambahAnggotaSP) openMenuEntry("SPL07");
        waitFor(() -> form.str_akhir.equals("1900"));
        pickStart(form, 12, 0);
        form.edt_durasi.setText("1");
        form.btn_submit.performClick();
        assertTrue(dialogText(null), dialogText(null).contains("Pastikan Kode delay diisi!"));
        ShadowDialog.getLatestDialog().dismiss();

        form.edt_remark_kode.setText("Antri isi fuel");
        assertEquals(View.VISIBLE, form.lnr_volume.getVisibility());
        pickStart(form, 18, 30);
        assertEquals("19:30", form.edt_jam_stop.getText().toString());
        form.btn_submit.performClick();
        assertTrue(dialogText(null), dialogText(null).contains("Pastikan jam awal dan stop sesuai shift!"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, backend.received("ServiceTimes/ReadPerpotonganDelayAzure").size());

        pickStart(form, 12, 0);
        form.edt_durasi.setText("0");
        form.btn_submit.performClick();
        waitFor(() -> dialogText(null).contains("Durasi wajib diisi"));
        assertEquals(1, backend.received("ServiceTimes/InsertDelayAzure").size());
    }

    /** A delay sent once the session has ended is refused (401) by the overlap check and the insert: the form says it is kept as a draft, and keeps it. */
    @Test
    public void aDelayRefusedForAnEndedSessionIsKeptAsDraft() throws Exception {
        SepeleTambahAnggotaSP form = (SepeleTambahAnggotaSP) openMenuEntry("SPL07");
        waitFor(() -> form.str_awal.equals("0700"));
        form.edt_remark_kode.setText("Hujan lebat");
        pickStart(form, 13, 0);
        form.edt_durasi.setText("1");
        backend.endSessions();
        form.btn_submit.performClick();
        waitFor(() -> dialogText(null).contains("Gagal menyimpan ke server, data disimpan ke draft!"));
        assertEquals(1, backend.received("ServiceTimes/InsertDelayAzure").size());
        List<tbl_times_t_losttime> drafts = SugarRecord.listAll(tbl_times_t_losttime.class);
        assertEquals(1, drafts.size());
        assertEquals("14:00", drafts.get(0).getAkhir());
    }

    // ---- helpers ----

    /** Signs in and keeps the session in the "opage" preferences as LoginNewCallback does ("username" is the nrp). */
    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        JsonObject reply = JsonParser.parseString(http("token", login.toString(), false)).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user.substring(1)).putString("plogin", user)
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    private String http(String path, String json, boolean withToken) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path);
        if (withToken) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    private JsonObject post(String path, String json) throws Exception {
        return JsonParser.parseString(http(path, json, true)).getAsJsonObject();
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Taps the first visible button whose text is the given one. */
    private static boolean tapButton(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof android.widget.Button && ((TextView) view).getText().toString().equals(text)) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapButton(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(http("ServiceHome/GetHomeNew", null, true)).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId, entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    /** The user's pick of the delay's start time in the form's time picker. */
    private static void pickStart(SepeleTambahAnggotaSP form, int hour, int minute) {
        form.pickWaktuStart.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Retrofit's answers (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lets the pick-list answers still on their way arrive: the form asks the same list once per
     * spinner and again on each category pick, and each answer fills its spinner anew.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static List<String> items(Spinner spinner) {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) found.add(String.valueOf(spinner.getItemAtPosition(i)));
        return found;
    }

    /** The user's pick in a spinner: the item with this text selected, its listener (if any) told. */
    private static void select(Spinner spinner, String item) {
        int i = items(spinner).indexOf(item);
        if (i < 0) throw new AssertionError(item + " not in the spinner");
        spinner.setSelection(i);
        if (spinner.getOnItemSelectedListener() != null) spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
        idle();
    }

    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The texts of the dialog that is up, its buttons left out ("" when none); taps the button that reads click, when given. */
    private static String dialogText(String click) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        String all = texts(dialog.getWindow().getDecorView(), click);
        idle();
        for (String button : new String[]{"Ok|", "Yes|", "No|"}) all = all.replace(button, "");
        return all;
    }

    /** All visible texts under a view, "|" after each; clicks the one that reads click, when given. */
    private static String texts(View view, String click) {
        if (view.getVisibility() != View.VISIBLE) return "";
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
        assertTrue(route + " not called", !all.isEmpty());
        return all.get(all.size() - 1);
    }
}
