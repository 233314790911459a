package com.calnovik.general.mtbu.phd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.phd.activity.P2HDashboardReview;
import com.calnovik.general.mtbu.phd.activity.P2HDashboardReviewDetail;
import com.calnovik.general.mtbu.phd.activity.LoaderDataPHD;
import com.calnovik.general.mtbu.ftw.activity.FormEvviviaCovidMtbu;
import com.calnovik.general.mtbu.phd.activity.PHDAssesmentResultSubcont;
import com.calnovik.general.mtbu.phd.activity.PHDListTidakBolehBekerja;
import com.calnovik.general.mtbu.phd.activity.PHDListTidakBolehBekerjaSubcont;
import com.calnovik.general.mtbu.phd.activity.PHDPlusAssesmentResult;
import com.calnovik.general.mtbu.phd.activity.PHDMenu;
import com.calnovik.general.mtbu.phd.activity.PHDCutiMenu;
import com.calnovik.general.mtbu.phd.activity.P2HDriverUpdatePlanDaily;
import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;
import dashboard.review.adapter.P2HRosterAdapter;
import com.calnovik.general.mtbu.phd.activity.PHDAssesmentResultCuti;
import com.calnovik.general.mtbu.phd.activity.PHDMenuPrintoutOnly;
import com.calnovik.general.mtbu.phd.activity.PHDSelfAssesment;
import com.calnovik.general.mtbu.wos.adapter.AdapterWosTimerUpdateUnit;
import com.calnovik.general.mtbu.phd.activity.PHDDashboardReview;
import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewCuti;
import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetail;
import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetailCuti;
import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetailSubcont;
import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewSubcont;
import com.calnovik.general.mtbu.phd.activity.PHDValidasiAtasan;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * PHD / P2H daily dashboards from the home menu's entry, with the stand-in backend
 * running: the companies' P2H share for today and a shift, a company's employees, the search, and a refused
 * call; the PHD daily dashboards (PAMA's departments, the subcontractors') with their employees; a supervisor's
 * check and evacuation validation, its refusals; the subcontractors' assessment results.
 */
@RunWith(RobolectricTestRunner.class)
public class PhdTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        PHDMenu.instance = null;
        backend.shutdown();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as LoginNew does (token and session end kept) and opens the home menu's entry as AdapterMenuHome does. */
    private Activity menuEntry(String id) throws Exception {
        return menuEntry(id, "p10001", "Pama#2024");
    }

    private Activity menuEntry(String id, String username, String password) throws Exception {
        String token = signIn(username, password);
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (id.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(app(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Signs in as LoginNew does: the token and the session end kept. */
    private String signIn(String username, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", username);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString())
                .putString("username", username.substring(1)).putString("district", "MTBU")
                .putString("pid_user", reply.has("pid_user") ? reply.get("pid_user").getAsString() : "USR-" + username.substring(1)).commit();
        return token;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Lets Retrofit's callbacks and the filter's results (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The list's rows, laid out on a phone-sized screen. */
    private static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    private static View row(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int colour(View row) {
        return ((ColorDrawable) row.findViewById(R.id.lnr_warna).getBackground()).getColor();
    }

    @Test
    public void dailyDashboardSumsTheCompaniesAndOpensACompanysEmployees() throws Exception {
        P2HDashboardReview review = (P2HDashboardReview) menuEntry("PHD01");
        waitFor(() -> shown(review, R.id.rv_pkh));
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String shownToday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        RecordedRequest asked = backend.received("ServiceImpocket/P2HDashboardReviewDaily").get(0);
        assertEquals(today, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("1", asked.getRequestUrl().queryParameter("shift"));
        String list = rows(review.recyclerView);
        assertTrue(list, list.contains("[PAMA][" + shownToday + "][1][4/5][4/5][80%]"));
        assertTrue(list, list.contains("[SUBCONT BARA][" + shownToday + "][1][3/3][1/3][33%]"));
        assertTrue(list, list.contains("[MITRA JAYA][" + shownToday + "][1][2/2][1/2][50%]"));
        // The share's colour: 80% and more green, under 50% red, else yellow.
        assertEquals(app().getResources().getColor(R.color.color_green1), colour(row(review.recyclerView, "PAMA")));
        assertEquals(app().getResources().getColor(R.color.color_merah), colour(row(review.recyclerView, "SUBCONT BARA")));
        assertEquals(app().getResources().getColor(R.color.color_kuning), colour(row(review.recyclerView, "MITRA JAYA")));

        row(review.recyclerView, "PAMA").performClick();
        Intent opened = shadowOf(review).getNextStartedActivity();
        assertEquals(shownToday, opened.getStringExtra("tanggal"));
        assertEquals("pama", opened.getStringExtra("header"));
        P2HDashboardReviewDetail detail = start(opened);
        waitFor(() -> shown(detail, R.id.rv_pkh));
        assertEquals("Dashboard P2H Daily Detail", detail.getSupportActionBar().getTitle().toString());
        RecordedRequest detailAsked = backend.received("ServiceImPocket/P2HDashboardReviewDailyDetail").get(0);
        assertEquals("PAMA", detailAsked.getRequestUrl().queryParameter("dept"));
        String employees = rows(detail.recyclerView);
        assertEquals(5, detail.reviewAdapter.getItemCount());
        assertTrue(employees, employees.contains("[10021][Budi Hartono][PAMA][" + shownToday + "][1][Sudah P2H]"));
        assertTrue(employees, employees.contains("[10024][Eko Prasetyo][PAMA][" + shownToday + "][1][Belum P2H]"));
    }

    @Test
    public void theDetailsShiftSpinnerAsksThePickedShift() throws Exception {
        P2HDashboardReview review = (P2HDashboardReview) menuEntry("PHD01");
        waitFor(() -> shown(review, R.id.rv_pkh));
        row(review.recyclerView, "PAMA").performClick();
        P2HDashboardReviewDetail detail = start(shadowOf(review).getNextStartedActivity());
        waitFor(() -> shown(detail, R.id.rv_pkh) && detail.reviewAdapter.getItemCount() == 5);
        assertEquals("1", detail.shiftSpinner.getSelectedItem());
        detail.shiftSpinner.setSelection(1);
        waitFor(() -> backend.received("ServiceImPocket/P2HDashboardReviewDailyDetail").size() >= 2 && !shown(detail, R.id.prgs_master));
        List<RecordedRequest> asked = backend.received("ServiceImPocket/P2HDashboardReviewDailyDetail");
        assertEquals("2", asked.get(asked.size() - 1).getRequestUrl().queryParameter("shift"));
        assertEquals(2, detail.reviewAdapter.getItemCount());
    }

    @Test
    public void searchNarrowsTheCompaniesAndTheShiftAsksAgain() throws Exception {
        P2HDashboardReview review = (P2HDashboardReview) menuEntry("PHD01");
        waitFor(() -> shown(review, R.id.rv_pkh) && review.reviewAdapter.getItemCount() == 3);
        ((EditText) review.findViewById(R.id.edt_search)).setText("bara");
        waitFor(() -> review.reviewAdapter.getItemCount() == 1);
        assertTrue(rows(review.recyclerView).startsWith("[SUBCONT BARA]"));

        review.periodeSpinner.setSelection(1);
        waitFor(() -> review.reviewAdapter.getItemCount() == 1 && rows(review.recyclerView).contains("[1/2]"));
        List<RecordedRequest> asked = backend.received("ServiceImpocket/P2HDashboardReviewDaily");
        assertEquals("2", asked.get(asked.size() - 1).getRequestUrl().queryParameter("shift"));
        String list = rows(review.recyclerView);
        assertTrue(list, list.contains("[PAMA]") && list.contains("[1/2][50%]"));
        assertEquals(app().getResources().getColor(R.color.color_kuning), colour(row(review.recyclerView, "PAMA")));
    }

    @Test
    public void aRefusedAfterLeaveResultsCallShowsTheFailedView() throws Exception {
        menuEntry("PHD12");
        PHDCutiMenu menu = next();
        menu.statistikLayout.performClick();
        PHDAssesmentResultCuti results = next();
        waitFor(() -> shown(results, R.id.lnr_master));
        backend.endSessions();
        results.showButton.performClick();
        waitFor(() -> shown(results, R.id.failled_connect));
        assertTrue(!shown(results, R.id.prgs_master));
    }

    @Test
    public void aRefusedCallShowsTheFailedView() throws Exception {
        P2HDashboardReview review = (P2HDashboardReview) menuEntry("PHD01");
        waitFor(() -> shown(review, R.id.rv_pkh));
        backend.endSessions();
        review.periodeSpinner.setSelection(1);
        waitFor(() -> shown(review, R.id.failled_connect));
        assertTrue(!shown(review, R.id.prgs_master));
    }

    @Test
    public void aRefusedPhdLoadShowsTheRetryWhichLoadsTheMenu() throws Exception {
        signIn("p10001", "Pama#2024");
        backend.endSessions();
        LoaderDataPHD loader = start(new Intent(app(), LoaderDataPHD.class));
        waitFor(() -> shown(loader, R.id.failled_connect));
        assertTrue(!shown(loader, R.id.prgs_master));
        signIn("p10001", "Pama#2024");
        loader.retryButton.performClick();
        PHDMenu menu = next();
        assertEquals("PHD Menu", menu.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void cutiDashboardSumsTheDepartmentsAndListsTheirReturningEmployees() throws Exception {
        PHDDashboardReviewCuti review = (PHDDashboardReviewCuti) menuEntry("PHD02");
        waitFor(() -> shown(review, R.id.rv_pkh));
        assertEquals("PHD Daily Cuti", review.getSupportActionBar().getTitle().toString());
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String shownToday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, backend.received("ServicePHD/DashboardReviewDailyCuti").get(0).getRequestUrl().queryParameter("tanggal"));
        String list = rows(review.recyclerView);
        // Per department and shift: planned, done and the share (PAMA's employees only, today's only).
        assertEquals(3, review.recyclerAdapter.getItemCount());
        assertTrue(list, list.contains("[" + shownToday + "][1][PRODUKSI][2][1][50%]"));
        assertTrue(list, list.contains("[" + shownToday + "][1][PLANT][1][1][100%]"));
        assertTrue(list, list.contains("[" + shownToday + "][2][PLANT][1][0][0%]"));
        assertEquals(app().getResources().getColor(R.color.color_merah), colour(row(review.recyclerView, "[0%]")));

        row(review.recyclerView, "PRODUKSI").findViewById(R.id.lnr_utama).performClick();
        Intent opened = shadowOf(review).getNextStartedActivity();
        assertEquals("pama", opened.getStringExtra("company"));
        PHDDashboardReviewDetailCuti detail = start(opened);
        waitFor(() -> shown(detail, R.id.rv_pkh));
        assertEquals("PHD Daily Cuti Detail", detail.getSupportActionBar().getTitle().toString());
        RecordedRequest asked = backend.received("ServicePHD/DashboardReviewDailyDetailCuti").get(0);
        assertEquals("PRODUKSI", asked.getRequestUrl().queryParameter("dept"));
        String employees = rows(detail.recyclerView);
        assertTrue(employees, employees.contains("[PRODUKSI][1][10041][Mega Puspita][Sudah PHD]"));
        assertTrue(employees, employees.contains("[PRODUKSI][1][10042][Nanda Pratama][Belum PHD]"));

        // The status spinner filters the list kept from the answer, without asking again.
        detail.shiftSpinner.setSelection(2);
        waitFor(() -> detail.listAdapter.getItemCount() == 1);
        assertTrue(rows(detail.recyclerView).contains("[Nanda Pratama][Belum PHD]"));
        assertEquals(1, backend.received("ServicePHD/DashboardReviewDailyDetailCuti").size());
    }

    @Test
    public void cutiSubcontDashboardAsksTheSubcontractorsList() throws Exception {
        PHDDashboardReviewCuti review = (PHDDashboardReviewCuti) menuEntry("PHD03");
        waitFor(() -> shown(review, R.id.rv_pkh));
        assertEquals("PHD Daily Cuti Subcont", review.getSupportActionBar().getTitle().toString());
        assertTrue(backend.received("ServicePHD/DashboardReviewDailyCuti").isEmpty());
        assertEquals(1, review.recyclerAdapter.getItemCount());
        row(review.recyclerView, "SUBCONT BARA").findViewById(R.id.lnr_utama).performClick();
        PHDDashboardReviewDetailCuti detail = start(shadowOf(review).getNextStartedActivity());
        waitFor(() -> shown(detail, R.id.rv_pkh));
        assertEquals("PHD Daily Cuti Detail Subcont", detail.getSupportActionBar().getTitle().toString());
        assertEquals("SUBCONT BARA", backend.received("ServicePHD/DashboardReviewDailyDetailCutiSubcont").get(0).getRequestUrl().queryParameter("dept"));
        assertEquals(2, detail.listAdapter.getItemCount());
    }

    @Test
    public void phdDailyDashboardSumsTheDepartmentsAndListsTheirEmployees() throws Exception {
        PHDDashboardReview review = (PHDDashboardReview) menuEntry("PHD04");
        waitFor(() -> shown(review, R.id.rv_pkh));
        assertEquals("Dashboard PHD Daily", review.getSupportActionBar().getTitle().toString());
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        RecordedRequest asked = backend.received("ServicePHD/DashboardReviewDaily").get(0);
        assertEquals(today, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("1", asked.getRequestUrl().queryParameter("seph"));
        // Shift 1 of today: per department planned, done, share and fit to work.
        assertEquals(2, review.recyclerAdapter.getItemCount());
        String produksi = texts(row(review.recyclerView, "PRODUKSI"));
        assertTrue(produksi, produksi.contains("[3]") && produksi.contains("[2]") && produksi.contains("[67%]") && produksi.contains("[2/3]"));
        assertTrue(texts(row(review.recyclerView, "PLANT")).contains("[100%]"));
        assertEquals(app().getResources().getColor(R.color.color_kuning), colour(row(review.recyclerView, "PRODUKSI")));
        assertEquals(app().getResources().getColor(R.color.color_green1), colour(row(review.recyclerView, "PLANT")));

        row(review.recyclerView, "PRODUKSI").findViewById(R.id.lnr_utama).performClick();
        Intent opened = shadowOf(review).getNextStartedActivity();
        assertEquals("pama", opened.getStringExtra("header"));
        PHDDashboardReviewDetail detail = start(opened);
        waitFor(() -> shown(detail, R.id.rv_pkh));
        RecordedRequest detailAsked = backend.received("ServicePHD/DashboardReviewDailyDetail").get(0);
        assertEquals("PRODUKSI", detailAsked.getRequestUrl().queryParameter("dept"));
        assertEquals(3, detail.listAdapter.getItemCount());
        String employees = rows(detail.recyclerView);
        assertTrue(employees, employees.contains("[10051]") && employees.contains("[Arif Budiman]") && employees.contains("[Sudah PHD]"));
        assertTrue(employees, employees.contains("[Cahya Dewi]") && employees.contains("[Belum PHD]"));
    }

    @Test
    public void phdSubcontDashboardListsTheSubcontractorsAndFiltersTheirEmployees() throws Exception {
        PHDDashboardReviewSubcont review = (PHDDashboardReviewSubcont) menuEntry("PHD05");
        waitFor(() -> shown(review, R.id.rv_pkh));
        assertEquals("Dashboard PHD Daily Subcont", review.getSupportActionBar().getTitle().toString());
        assertTrue(backend.received("ServicePHD/DashboardReviewDaily").isEmpty());
        assertEquals(2, review.adapter.getItemCount());
        assertTrue(texts(row(review.recyclerView, "SUBCONT BARA")).contains("[50%]"));
        ((EditText) review.findViewById(R.id.edt_search)).setText("mitra");
        waitFor(() -> review.adapter.getItemCount() == 1);

        ((EditText) review.findViewById(R.id.edt_search)).setText("");
        waitFor(() -> review.adapter.getItemCount() == 2);
        row(review.recyclerView, "SUBCONT BARA").findViewById(R.id.lnr_utama).performClick();
        PHDDashboardReviewDetailSubcont detail = start(shadowOf(review).getNextStartedActivity());
        waitFor(() -> shown(detail, R.id.rv_pkh));
        assertEquals("SUBCONT BARA", backend.received("ServicePHD/DashboardReviewDailyDetailSubcont").get(0).getRequestUrl().queryParameter("dept"));
        assertEquals(2, detail.adapter.getItemCount());
        // The status spinner filters the kept answer without asking again.
        detail.shiftSpinner.setSelection(2);
        waitFor(() -> detail.adapter.getItemCount() == 1);
        assertTrue(rows(detail.recyclerView).contains("[Hana Safitri]"));
        assertEquals(1, backend.received("ServicePHD/DashboardReviewDailyDetailSubcont").size());
    }

    /** The showing dialog that shows this text, or null. */
    private static Dialog dialogWith(String text) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing() && find(all.get(i).getWindow().getDecorView(), text, false) != null) return all.get(i);
        }
        return null;
    }

    private static void tap(String text, String button) {
        Dialog dialog = dialogWith(text);
        assertNotNull("no dialog: " + text, dialog);
        find(dialog.getWindow().getDecorView(), button, true).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text, boolean button) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && (v instanceof Button) == button
                && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, button);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void supervisorCheckIsSentOnceAndClosesTheScreen() throws Exception {
        PHDValidasiAtasan check = (PHDValidasiAtasan) menuEntry("PHD06");
        assertEquals("Pengecekan PHD Eko Prasetyo", check.getSupportActionBar().getTitle().toString());
        assertTrue(!shown(check, R.id.lnr_keterangan));
        Button submit = check.findViewById(R.id.btn_submit);
        assertEquals("PENGECEKAN", submit.getText().toString());
        submit.performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Validasi Cahya Dewi tersimpan (ONCHECK).") != null);
        RecordedRequest sent = backend.received("ServicePHD/submitApproval").get(0);
        assertEquals("PHD-V-001", sent.getRequestUrl().queryParameter("textmainview"));
        assertEquals("ONCHECK", sent.getRequestUrl().queryParameter("status"));
        tap("Validasi Cahya Dewi tersimpan (ONCHECK).", "Ok");
        assertTrue(check.isFinishing());

        // The same check a second time is refused, and the refusal is shown.
        PHDValidasiAtasan again = (PHDValidasiAtasan) menuEntry("PHD06");
        ((Button) again.findViewById(R.id.btn_submit)).performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Data sudah divalidasi.") != null);
        assertTrue(!again.isFinishing());
    }

    @Test
    public void evacuationValidationNeedsANote() throws Exception {
        PHDValidasiAtasan validation = (PHDValidasiAtasan) menuEntry("PHD07");
        assertTrue(shown(validation, R.id.lnr_keterangan));
        Button submit = validation.findViewById(R.id.btn_submit);
        assertEquals("VALIDASI", submit.getText().toString());
        submit.performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Keterangan wajib diisi.") != null);
        tap("Keterangan wajib diisi.", "Ok");

        ((EditText) validation.findViewById(R.id.edt_keterangan)).setText("Dibawa ke klinik");
        submit.performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Validasi Nanda Pratama tersimpan (EVAKUASI).") != null);
        List<RecordedRequest> sent = backend.received("ServicePHD/submitApproval");
        assertEquals("EVAKUASI", sent.get(1).getRequestUrl().queryParameter("status"));
        assertEquals("Dibawa ke klinik", sent.get(1).getRequestUrl().queryParameter("keterangan"));
    }

    @Test
    public void aDatePickedOnThePhdDetailAsksThatDaysEmployees() throws Exception {
        PHDDashboardReview review = (PHDDashboardReview) menuEntry("PHD04");
        waitFor(() -> shown(review, R.id.rv_pkh));
        row(review.recyclerView, "PRODUKSI").findViewById(R.id.lnr_utama).performClick();
        PHDDashboardReviewDetail detail = start(shadowOf(review).getNextStartedActivity());
        waitFor(() -> shown(detail, R.id.rv_pkh) && detail.listAdapter.getItemCount() == 3);
        // Yesterday PRODUKSI's shift 1 had only Arif Budiman, who had not done his PHD.
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        detail.findViewById(R.id.pickTgl).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(java.util.Calendar.YEAR), yesterday.get(java.util.Calendar.MONTH), yesterday.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received("ServicePHD/DashboardReviewDailyDetail").size() == 2 && shown(detail, R.id.rv_pkh));
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(yesterday.getTime()),
                backend.received("ServicePHD/DashboardReviewDailyDetail").get(1).getRequestUrl().queryParameter("tanggal"));
        assertEquals(1, detail.listAdapter.getItemCount());
        String employees = rows(detail.recyclerView);
        assertTrue(employees, employees.contains("[Arif Budiman]") && employees.contains("[Belum PHD]"));
    }

    @Test
    public void subcontResultsListTheFirstSubcontractorsEmployeesAndFilterByStatus() throws Exception {
        PHDAssesmentResultSubcont results = (PHDAssesmentResultSubcont) menuEntry("PHD08");
        waitFor(() -> shown(results, R.id.lnr_master) && results.adapter != null && results.adapter.getItemCount() == 3);
        assertEquals("Lihat hasil Assesment Subcont", results.getSupportActionBar().getTitle().toString());
        assertEquals(3, results.departmentSpinner.getCount());
        JsonObject asked = JsonParser.parseString(backend.received("ServicePHD/hasilAssesmentMtbu").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("SUBCONT BARA", asked.get("dept").getAsString());
        assertEquals("ALL", asked.get("status").getAsString());
        String list = rows(results.sectionRecycler);
        assertTrue(list, list.contains("SUBCONT BARA S5002 - Hana Safitri") && list.contains("Status : Tidak Boleh Bekerja"));
        assertTrue(list, list.contains("Kiki Amalia") && list.contains("Status : Not Yet"));

        results.statusSpinner.setSelection(4);
        RecyclerView.Adapter<?> before = results.adapter;
        results.showButton.performClick();
        waitFor(() -> results.adapter != before && shown(results, R.id.lnr_master));
        assertEquals(1, results.adapter.getItemCount());
        assertTrue(rows(results.sectionRecycler).contains("Hana Safitri"));
        List<RecordedRequest> all = backend.received("ServicePHD/hasilAssesmentMtbu");
        JsonObject last = JsonParser.parseString(all.get(all.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("Tidak Boleh Bekerja", last.get("status").getAsString());

        // A subcontractor with nobody of that status shows the empty view.
        results.departmentSpinner.setSelection(1);
        results.showButton.performClick();
        waitFor(() -> shown(results, R.id.lnr_section_n) && !shown(results, R.id.prgs_master));
    }

    @Test
    public void aFailedPhdDashboardLoadIsAskedAgainByTryAgain() throws Exception {
        PHDDashboardReview review = (PHDDashboardReview) menuEntry("PHD04");
        waitFor(() -> shown(review, R.id.rv_pkh));
        backend.endSessions();
        review.spnshift.setSelection(1);
        waitFor(() -> shown(review, R.id.failled_connect));
        // Signed in again, the failed view's button asks for shift 2 once more.
        signIn("p10001", "Pama#2024");
        int before = backend.received("ServicePHD/DashboardReviewDaily").size();
        review.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> shown(review, R.id.rv_pkh) && !shown(review, R.id.failled_connect));
        List<RecordedRequest> asked = backend.received("ServicePHD/DashboardReviewDaily");
        assertEquals(before + 1, asked.size());
        assertEquals("2", asked.get(before).getRequestUrl().queryParameter("seph"));
        assertEquals(1, review.recyclerAdapter.getItemCount());
        assertTrue(texts(row(review.recyclerView, "PRODUKSI")).contains("[0%]"));
    }

    /** The activity that the app starts next, started in its turn (waits for a load that ends in a startActivity). */
    private static <T extends Activity> T next() throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    private JsonObject sent(String route) {
        List<RecordedRequest> all = backend.received(route);
        return JsonParser.parseString(all.get(all.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    @Test
    public void selfAssessmentFromThePhdMenuIsScoredShownAndStartsTheUnitTimer() throws Exception {
        // The FTW menu's loader: the PHD data, then (the Evvivia covid pact signed) the PHD menu.
        menuEntry("PHD11");
        PHDMenu menu = next();
        assertTrue(!backend.received("ServiceEvviviaCovid/getEvviviaCovid").isEmpty());
        waitFor(() -> !backend.received("ServicePHD/GetPrevillage").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PHD Menu", menu.getSupportActionBar().getTitle().toString());
        assertEquals("Andi Saputra(10001)", menu.identityText.getText().toString());
        assertEquals("[Belum Melakukan penilaian]", menu.predikatText.getText().toString());
        assertTrue(shown(menu, R.id.rlt_statistik) && shown(menu, R.id.rlt_list_tidak_boleh_bekerja) && !shown(menu, R.id.rlt_penugasan));

        menu.selfAssesmentLayout.performClick();
        PHDSelfAssesment form = next();
        assertEquals("Self Assesment", form.getSupportActionBar().getTitle().toString());
        assertEquals("Andi Saputra(10001)", form.nameText.getText().toString());
        assertTrue(!shown(form, R.id.lnr_offsite));
        form.questionOneGroup.check(R.id.rb_p1_mess);
        form.feverCheck.performClick();
        form.temperatureGroup.check(R.id.rb_suhu_375);
        form.householdGroup.check(R.id.rb_serumah_tidak);
        // The physical condition left at "-Pilih-" is refused on the device: nothing is sent.
        form.buttonLayout.performClick();
        assertNotNull(dialogWith("Mohon pilih kondisi fisik anda ! "));
        assertTrue(backend.received("ServicePHD/submitAssesmentVersiTigaMtbu").isEmpty());

        form.conditionSpinner.setSelection(1);
        form.buttonLayout.performClick();
        waitFor(() -> dialogWith("Assesment anda berhasil.") != null && !backend.received("ServiceAttendance/SubmitDailyMonitoring").isEmpty());
        JsonObject assessment = sent("ServicePHD/submitAssesmentVersiTigaMtbu");
        assertEquals("10001", assessment.get("nrp").getAsString());
        assertEquals("Mess", assessment.get("p1").getAsString());
        assertEquals("|Demam", assessment.get("p4").getAsString());
        assertEquals("37.5", assessment.get("p5").getAsString());
        assertEquals("Fit", assessment.get("p7").getAsString());
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()), assessment.get("trans_date").getAsString());
        assertEquals("37.5", sent("ServiceAttendance/SubmitDailyMonitoring").get("suhu_tubuh").getAsString());
        // Fever with 37.5 scores 15: the open menu shows the stop result at once.
        assertEquals("[Tidak Boleh Bekerja]", menu.predikatText.getText().toString());
        assertEquals("15.0", menu.scoreText.getText().toString());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AdapterWosTimerUpdateUnit.class.getName(), service.getComponent().getClassName());
        tap("Assesment anda berhasil.", "Ok");
        assertTrue(form.isFinishing());

        // The stop list of the menu's own departments now holds the new result.
        menu.listTidakBolehBekerjaLayout.performClick();
        PHDListTidakBolehBekerja stops = next();
        waitFor(() -> shown(stops, R.id.lnr_master));
        JsonObject asked = sent("ServicePHD/hasilAssesmentMtbu");
        assertEquals("PRODUKSI", asked.get("dept").getAsString());
        assertEquals("Tidak Boleh Bekerja", asked.get("status").getAsString());
        String list = rows(stops.sectionList);
        assertTrue(list, list.contains("Cahya Dewi") && list.contains("Andi Saputra") && !list.contains("Dimas Pratama"));
    }

    @Test
    public void thePhdMenusTripResultsAndSubcontStopListShowTheBackendsRows() throws Exception {
        // 10001 (G3) has the statistik and assesment privileges: both tiles show once they arrive.
        menuEntry("PHD09");
        PHDMenu menu = next();
        waitFor(() -> !backend.received("ServicePHD/GetPrevillage").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(menu, R.id.rlt_statistik_plus) && shown(menu, R.id.rlt_list_tidak_boleh_bekerja_subcont));

        // The business-trip results: a G3 user sends the department picker's "ALL", district ALL, status ALL.
        menu.statistikPlusLayout.performClick();
        PHDPlusAssesmentResult trips = next();
        assertEquals("Hasil pengisian", trips.getSupportActionBar().getTitle().toString());
        waitFor(() -> shown(trips, R.id.lnr_master) && trips.adapter.getItemCount() == 1);
        JsonObject asked = sent("ServicePHD/hasilAssesmentBerangkatDinasMtbu");
        assertEquals("ALL", asked.get("dept").getAsString());
        assertEquals("ALL", asked.get("district").getAsString());
        assertEquals("ALL", asked.get("status").getAsString());
        assertEquals(3, trips.departmentSpinner.getCount());
        assertTrue(shown(trips, R.id.lnr_departement) && !shown(trips, R.id.lnr_spn_district));
        String list = rows(trips.sectionList);
        assertTrue(list, list.contains("[PLANT 10055 - Rudi Hermawan][Status : Dalam Pengawasan][Pilek|Batuk]"
                + "[Alamat : Hotel Bandara Palembang][No. Telp : 081377001055]"));
        assertTrue(list, !list.contains("Cahya Dewi"));

        // Back to the menu, then the subcontractors' stop list: the first subcontractor read, its stopped employees.
        shadowOf(trips).clickMenuItem(android.R.id.home);
        assertTrue(trips.isFinishing());
        menu.listTidakBolehBekerjaSubcontLayout.performClick();
        PHDListTidakBolehBekerjaSubcont stops = next();
        assertEquals("List Tidak Boleh Bekerja Subcont", stops.getSupportActionBar().getTitle().toString());
        waitFor(() -> shown(stops, R.id.lnr_master) && stops.sectionList.getAdapter() != null);
        assertTrue(!backend.received("ServicePHD/ReadDeptMtbu").isEmpty());
        assertEquals(3, stops.departmentSpinner.getCount());
        JsonObject filter = sent("ServicePHD/hasilAssesmentMtbu");
        assertEquals("SUBCONT BARA", filter.get("dept").getAsString());
        assertEquals("ALL", filter.get("district").getAsString());
        assertEquals("Tidak Boleh Bekerja", filter.get("status").getAsString());
        assertEquals(1, stops.adapter.getItemCount());
        String stopped = rows(stops.sectionList);
        assertTrue(stopped, stopped.contains("SUBCONT BARA S5002 - Hana Safitri") && stopped.contains("Status : Tidak Boleh Bekerja"));
        assertTrue(stopped, !stopped.contains("Kiki Amalia") && !stopped.contains("Gilang Permana"));
    }

    @Test
    public void unitTimerSendsTheOperatorsPositionToWosUntilStopped() throws Exception {
        menuEntry("PHD01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-3.7411);
        fix.setLongitude(103.8222);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        org.robolectric.android.controller.ServiceController<AdapterWosTimerUpdateUnit> timer =
                Robolectric.buildService(AdapterWosTimerUpdateUnit.class).create().startCommand(0, 1);
        waitFor(() -> !backend.received("ServiceWos/UpdateUnitLoc").isEmpty());
        JsonObject update = sent("ServiceWos/UpdateUnitLoc");
        assertEquals("10001", update.get("nrp").getAsString());
        assertEquals("-3.7411", update.get("pointlat").getAsString());
        // The operator's unit (EX2003) is now listed at the position sent.
        String token = app().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        String units = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.url() + "ServiceWos/GetUnitLocActual?district=MTBU").header("Authorization", token).build())
                .execute().body().string();
        assertTrue(units, units.contains("\"unit\":\"EX2003\"") && units.contains("-3.7411"));

        // The next update comes a minute later, and none after the service stops.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        waitFor(() -> backend.received("ServiceWos/UpdateUnitLoc").size() == 2);
        timer.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        Thread.sleep(300);
        assertEquals(2, backend.received("ServiceWos/UpdateUnitLoc").size());
    }

    @Test
    public void theAssignmentScreenShowsTheFailedViewWhenItsListIsRefused() throws Exception {
        // The PHD menu keeps the user's privileges, which the assignment screen reads.
        menuEntry("PHD09");
        next();
        waitFor(() -> !backend.received("ServicePHD/GetPrevillage").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        backend.endSessions();
        android.app.Activity tasks = start(new Intent(app(), com.calnovik.general.mtbu.phd.activity.PHDPenugasan.class).putExtra("header", "Penugasan"));
        waitFor(() -> shown(tasks, R.id.failled_connect));
        assertTrue(!shown(tasks, R.id.prgs_master) && !tasks.isFinishing());
    }

    @Test
    public void theAfterLeaveMenuShowsTodaysResultAndOpensTheAfterLeaveScreens() throws Exception {
        // PHD12: the after-leave loader keeps the caller's data, then the after-leave menu; 10001 has no result of today.
        menuEntry("PHD12");
        PHDCutiMenu menu = next();
        assertEquals(1, backend.received("ServicePHD/loadDataReferenceMtbuCuti").size());
        assertEquals("PHD Menu", menu.getSupportActionBar().getTitle().toString());
        assertEquals("Andi Saputra(10001)", menu.identityText.getText().toString());
        assertEquals("[Belum Assesment Harian]", menu.predikatText.getText().toString());
        // with the statistik privilege: the results and both after-leave dashboards; no self assessment tile
        assertTrue(shown(menu, R.id.rlt_statistik) && shown(menu, R.id.rlt_dashboard_review) && shown(menu, R.id.rlt_dashboard_review_subcont));
        assertTrue(!shown(menu, R.id.rlt_self_assesment) && !shown(menu, R.id.rlt_list_tidak_boleh_bekerja));
        menu.dashboardReviewLayout.performClick();
        PHDDashboardReviewCuti dashboard = next();
        assertEquals("PHD Daily Cuti", dashboard.getSupportActionBar().getTitle().toString());
        waitFor(() -> !backend.received("ServicePHD/DashboardReviewDailyCuti").isEmpty());
        menu.dashboardReviewSubcontLayout.performClick();
        PHDDashboardReviewCuti subcont = next();
        assertEquals("PHD Daily Cuti Subcont", subcont.getSupportActionBar().getTitle().toString());
        menu.statistikLayout.performClick();
        PHDAssesmentResultCuti results = next();
        assertEquals("Hasil pengisian Cuti", results.getSupportActionBar().getTitle().toString());
        // its results: the first department's after-leave assessments, all statuses
        waitFor(() -> !backend.received("ServicePHD/hasilAssesmentMtbuCuti").isEmpty() && shown(results, R.id.lnr_master));
        JsonObject resultsAsked = sent("ServicePHD/hasilAssesmentMtbuCuti");
        assertEquals("PRODUKSI", resultsAsked.get("dept").getAsString());
        assertEquals("ALL", resultsAsked.get("status").getAsString());
        assertEquals(2, results.adapter.getItemCount());
        String cuti = rows(results.sectionList);
        assertTrue(cuti, cuti.contains("PRODUKSI 10053 - Cahya Dewi") && cuti.contains("Status : Tidak Boleh Bekerja")
                && cuti.contains("PRODUKSI 10054 - Dimas Pratama") && cuti.contains("Status : Boleh Bekerja"));

        // 10003 assessed today: the loader copies that result into the after-leave table and the menu shows it.
        menuEntry("PHD12", "p10003", "Shops#77");
        PHDCutiMenu assessed = next();
        assertEquals(2, backend.received("ServicePHD/loadDataReferenceMtbuCuti").size());
        assertEquals("Dewi Anggraini(10003)", assessed.identityText.getText().toString());
        assertEquals("[Boleh Bekerja]", assessed.predikatText.getText().toString());
        assertEquals("Non Mess", assessed.locationText.getText().toString());
        assertTrue(!shown(assessed, R.id.rlt_statistik) && !shown(assessed, R.id.rlt_dashboard_review));
    }

    private static ClsP2HDashboardReviewMtbu rosterRow(String date, String shift, String nrp, String name, String day) {
        ClsP2HDashboardReviewMtbu row = new ClsP2HDashboardReviewMtbu();
        row.setTanggal(date);
        row.setShift(shift);
        row.setCompany("PAMA");
        row.setNrp(nrp);
        row.setNama(name);
        row.setHari_ke(day);
        return row;
    }

    @Test
    public void aRosterRowOpensTheDriversPlanWhichSendsTheNewDayAndShift() throws Exception {
        signIn("p10001", "Pama#2024");
        // No screen of the app hosts the P2H roster: its rows on a plain activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        host.setContentView(list);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<ClsP2HDashboardReviewMtbu> roster = new java.util.ArrayList<>(java.util.Arrays.asList(
                rosterRow(date, "1", "10021", "Budi Hartono", "3"), rosterRow(date, "2", "10022", "Citra Lestari", "5")));
        P2HRosterAdapter adapter = new P2HRosterAdapter(host, roster);
        list.setAdapter(adapter);
        assertTrue(rows(list), rows(list).contains("[Budi Hartono][10021][PAMA][" + date + "][1][3]") && rows(list).contains("Citra Lestari"));
        // the search narrows the rows by name
        adapter.getFilter().filter("citra");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(list), !rows(list).contains("Budi Hartono") && rows(list).contains("Citra Lestari"));
        adapter.getFilter().filter("");
        shadowOf(Looper.getMainLooper()).idle();

        row(list, "Budi Hartono").performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("3", opened.getStringExtra("harike"));
        P2HDriverUpdatePlanDaily plan = start(opened);
        assertEquals("Update Plan Driver", plan.getSupportActionBar().getTitle().toString());
        assertEquals("Budi Hartono", plan.nameText.getText().toString());
        assertEquals("Hari ke 3 / Shift 1", plan.planBeforeText.getText().toString());
        assertEquals("1", plan.shiftSpinner.getSelectedItem());
        // the day left empty is refused on the device
        plan.updateButton.performClick();
        tap("Are you sure want to update this plan ?", "Yes");
        assertNotNull(dialogWith("Pastikan kolom hari ke tidak kosong"));
        assertTrue(backend.received("ServiceImPocket/UpdatePlanRosterDriver").isEmpty());

        plan.dayEdit.setText("4");
        plan.shiftSpinner.setSelection(1);
        plan.updateButton.performClick();
        tap("Are you sure want to update this plan ?", "Yes");
        String kept = "Plan Budi Hartono " + date + " berhasil diupdate";
        waitFor(() -> dialogWith(kept) != null);
        okhttp3.HttpUrl sentUrl = backend.received("ServiceImPocket/UpdatePlanRosterDriver").get(0).getRequestUrl();
        assertEquals("10021", sentUrl.queryParameter("nrp"));
        assertEquals(date, sentUrl.queryParameter("tanggal"));
        assertEquals("4", sentUrl.queryParameter("harike"));
        assertEquals("2", sentUrl.queryParameter("shift"));
        tap(kept, "Ok");
        assertTrue(plan.isFinishing());
    }

    @Test
    public void aRosterPlanOfADriverWithNoP2HRecordIsRefusedAndTheScreenStays() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent fromRow = new Intent(app(), P2HDriverUpdatePlanDaily.class).putExtra("tanggal", "2026-01-05").putExtra("shift", "2")
                .putExtra("dept", "PAMA").putExtra("nrp", "99999").putExtra("nama", "Tanpa Nama").putExtra("harike", "1");
        P2HDriverUpdatePlanDaily plan = start(fromRow);
        plan.dayEdit.setText("2");
        plan.updateButton.performClick();
        tap("Are you sure want to update this plan ?", "Yes");
        waitFor(() -> dialogWith("NRP 99999 tidak terdaftar") != null);
        tap("NRP 99999 tidak terdaftar", "Ok");
        assertTrue(!plan.isFinishing());
    }

    @Test
    public void anAssessedUserGetsThePrintoutAndCannotAssessAgain() throws Exception {
        menuEntry("PHD10", "p10003", "Shops#77");
        PHDMenuPrintoutOnly printout = next();
        // Without the statistik privilege the results and dashboards are hidden once the privileges arrive.
        waitFor(() -> !shown(printout, R.id.rlt_statistik) && !shown(printout, R.id.rlt_dashboard_review));
        assertEquals("Dewi Anggraini(10003)", printout.identityText.getText().toString());
        assertEquals("[Boleh Bekerja]", printout.predicateText.getText().toString());
        assertEquals("Non Mess", printout.locationText.getText().toString());
        assertTrue(printout.predicateFollowUpText.getText().toString().contains("resiko rendah"));

        // Today's result is kept, so the PHD menu opens without a download and refuses a second assessment.
        int loads = backend.received("ServicePHD/loadDataReferenceMtbu").size();
        menuEntry("PHD09", "p10003", "Shops#77");
        PHDMenu menu = next();
        assertEquals(loads, backend.received("ServicePHD/loadDataReferenceMtbu").size());
        menu.selfAssesmentLayout.performClick();
        assertNotNull(dialogWith("Anda sudah melakukan assesment hari ini, atau anda masih belum melakukan follow up assesment sebelumnya."));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anUnsignedCovidPactOpensItsFormWhichSignsItAndGoesOnToThePhdMenu() throws Exception {
        menuEntry("PHD11", "p10003", "Shops#77");
        FormEvviviaCovidMtbu pact = next();
        waitFor(() -> pact.lnr_button.getVisibility() == View.VISIBLE && pact.tv_nama.getText().length() > 0);
        assertEquals("10003", pact.tv_nrp.getText().toString());
        pact.btn_agree.performClick();
        PHDMenu menu = next();
        String signed = backend.received("ServiceEvviviaCovid/insertEvviviaCovid").get(0).getBody().clone().readUtf8();
        assertTrue(signed, signed.contains("nrp=10003"));
        assertEquals("Dewi Anggraini(10003)", menu.identityText.getText().toString());
    }

    @Test
    public void aCovidPactSignedAfterTheSessionEndedKeepsItsForm() throws Exception {
        menuEntry("PHD11", "p10003", "Shops#77");
        FormEvviviaCovidMtbu pact = next();
        waitFor(() -> pact.lnr_button.getVisibility() == View.VISIBLE && pact.tv_nama.getText().length() > 0);
        backend.endSessions();
        pact.btn_agree.performClick();
        waitFor(() -> !backend.received("ServiceEvviviaCovid/insertEvviviaCovid").isEmpty() && !ApiContainer.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!pact.isFinishing());
        assertEquals(View.VISIBLE, pact.lnr_button.getVisibility());
    }

    @Test
    public void anAssessmentInputAtNoonShowsTheNoonHour() throws Exception {
        PHDAssesmentResultSubcont results = (PHDAssesmentResultSubcont) menuEntry("PHD08");
        waitFor(() -> shown(results, R.id.lnr_master) && results.adapter != null && results.adapter.getItemCount() == 3);
        results.adapter.items.get(0).setInserted_date("2026-12-01T12:30:00");   // an entry the backend stamped at noon
        results.adapter.notifyDataSetChanged();
        String list = rows(results.sectionRecycler);
        assertTrue(list, list.contains("Input at : 01/12/2026 12:30"));
    }

    @Test
    public void aRefusedSubcontResultsCallShowsTheFailedView() throws Exception {
        PHDAssesmentResultSubcont results = (PHDAssesmentResultSubcont) menuEntry("PHD08");
        waitFor(() -> shown(results, R.id.lnr_master) && results.adapter != null && results.adapter.getItemCount() == 3);
        backend.endSessions();
        results.showButton.performClick();
        waitFor(() -> shown(results, R.id.failled_connect));
        assertTrue(!shown(results, R.id.prgs_master));
    }

    @Test
    public void aSupervisorCheckSentAfterTheSessionEndedIsReported() throws Exception {
        PHDValidasiAtasan check = (PHDValidasiAtasan) menuEntry("PHD06");
        backend.endSessions();
        ((Button) check.findViewById(R.id.btn_submit)).performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!") != null);
        assertEquals(1, backend.received("ServicePHD/submitApproval").size());
        assertTrue(!check.isFinishing());
    }

    @Test
    public void aTaskReadAfterTheSessionEndedIsReported() throws Exception {
        signIn("p10001", "Pama#2024");
        backend.endSessions();
        Activity task = start(new Intent(app(), com.calnovik.general.mtbu.phd.activity.PHDActionTugas.class).putExtra("header", "Penugasan").putExtra("pid", "PHD-T-001"));
        waitFor(() -> dialogWith("Tugas yang anda pilih tidak Ada") != null);
        assertTrue(!shown(task, R.id.prgs_master) && !task.isFinishing());
    }
}
