package com.calnovik.sap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.activity.AddedTimeActivity;
import com.calnovik.sap.activity.BrowseTicket;
import com.calnovik.sap.activity.CancelHighriskActivity;
import com.calnovik.sap.activity.FollowUpHighRisk;
import com.calnovik.sap.activity.PersetujuanPemahamanActivity;
import com.calnovik.sap.activity.SAPTasklist;
import com.calnovik.sap.activity.TasklistFilter;
import com.calnovik.sap.activity.TasklistHighRisk;
import com.calnovik.sap.activity.TestScoreHighrisk;
import com.calnovik.sap.activity.TestSoalHighrisk;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.auth.account.BottomOptionDialog;
import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The SAP high-risk inspection as the home menu opens it (entry SAP01): the inspection guide agreed to,
 * the follow-up task list of the plan with its documents, the inspection of an hour, added hours and the
 * cancel of an hour (the choices of a row's option sheet), and the high-risk test; then the rules and
 * error paths these rest on; and the department's tickets (entry SAP02) and the filtered tickets waiting for
 * assignment (entry SAP03). The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class SapTest {

    private StandInBackend backend;
    private String token;
    private final Map<Activity, ActivityController<Activity>> controllers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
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

    /** Guide: the menu entry shows the location's inspection guide; agreeing opens the plan's task list with its documents. */
    @Test
    public void menuEntryShowsTheGuideAndAgreeingOpensTheTaskList() throws Exception {
        PersetujuanPemahamanActivity guide = (PersetujuanPemahamanActivity) openMenuEntry("SAP01");
        waitFor(() -> guide.lnrMaster.getVisibility() == View.VISIBLE);
        assertEquals("Disposal Area", guide.getSupportActionBar().getTitle().toString());
        assertTrue(guide.tvIsi.getText().toString().startsWith("Panduan Inspeksi Disposal Area"));
        JsonObject asked = body(last("SAP/getPanduanInspeksiNew")).getAsJsonObject();
        assertEquals("Disposal Area", asked.get("iDeskripsi").getAsString());
        assertEquals(token, last("SAP/getPanduanInspeksiNew").getHeader("Authorization"));

        guide.rbSetuju.setChecked(true);
        guide.btnSubmit.performClick();
        assertTrue(guide.isFinishing());
        TasklistHighRisk list = (TasklistHighRisk) follow(guide);
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE && list.tasklist.size() == 4);
        assertEquals("JIEP", list.distrikText.getText().toString());
        assertEquals("POSISI: SH", list.posisiText.getText().toString());
        assertEquals(8, list.tasklist.get(0).getJam_followup());
        assertEquals("BELUM ADA INSPEKSI", list.tasklist.get(0).getStatus());
        assertEquals(2, list.documents.size());
        assertEquals("SOP Dumping Disposal.pdf", list.documents.get(0).getNama_file());
        JsonObject sent = body(last("SAP/GetTaskHighRiskEnh")).getAsJsonObject();
        assertEquals("Pit 3 East", sent.get("lokasiPelaksanaan").getAsString());
        assertEquals("Dumping", sent.get("activity").getAsString());
        assertEquals("BELUM ADA INSPEKSI", rowText(list, 0, R.id.tv_kondisi));
    }

    /** Inspection: an hour's check items are answered, one of them stop; the hour shows "STOP OPERASI" and is done. */
    @Test
    public void inspectingAnHourStopsTheOperation() throws Exception {
        TasklistHighRisk list = openTaskList("Disposal Area", "Pit 3 East", "SH");
        FollowUpHighRisk form = (FollowUpHighRisk) pickOption(list, 1, 0);
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("HR-0001-09", last("SAP/GetItemFollowupNew").getRequestUrl().queryParameter("pid_header"));
        assertEquals(3, form.itemsLayout.getChildCount());
        assertEquals("Crest dumping", ((TextView) form.itemsLayout.getChildAt(0).findViewById(R.id.tv_lokasi)).getText().toString());

        choose(form, 0, R.id.rb_lanjut);
        choose(form, 1, R.id.rb_stop);
        choose(form, 2, R.id.rb_lanjut);
        form.submitButton.performClick();
        SweetAlertDialog done = waitForDialog("Inspeksi jam 9 berhasil disimpan");
        JsonArray sent = body(last("SAP/SubmitFollowUpEnh")).getAsJsonArray();
        assertEquals(3, sent.size());
        assertEquals("1", sent.get(1).getAsJsonObject().get("IS_STOP").getAsString());
        assertEquals("HR-0001-09", sent.get(1).getAsJsonObject().get("PID_HEADER").getAsString());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        int asked = backend.received("SAP/GetTaskHighRiskEnh").size();
        resume(list);
        waitFor(() -> backend.received("SAP/GetTaskHighRiskEnh").size() > asked && "STOP OPERASI".equals(list.tasklist.get(1).getStatus()));
        assertEquals("3 item diperiksa, 1 stop", list.tasklist.get(1).getRemark());
        // A done hour does nothing when tapped: no check is asked for it.
        int checks = backend.received("SAP/GetCheckingPembatalanHR").size();
        row(list, 1).findViewById(R.id.cv_master).performClick();
        idle();
        assertEquals(checks, backend.received("SAP/GetCheckingPembatalanHR").size());
    }

    /** Added time: hours after the plan's last one join the task list. */
    @Test
    public void addedTimeAddsHoursAfterTheLastOne() throws Exception {
        TasklistHighRisk list = openTaskList("Disposal Area", "Pit 3 East", "SH");
        AddedTimeActivity form = (AddedTimeActivity) pickOption(list, 2, 1);
        assertEquals("11", form.jamAkhirEdit.getText().toString());
        form.jamTambahEdit.setText("2");
        form.simpanButton.performClick();
        SweetAlertDialog done = waitForDialog("Waktu aktivitas ditambah 2 jam");
        RecordedRequest sent = last("SAP/AddedTimeEnh");
        assertEquals("HR-0001", sent.getRequestUrl().queryParameter("pid_hr"));
        assertEquals("11", sent.getRequestUrl().queryParameter("jam_inspeksi"));
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        resume(list);
        waitFor(() -> list.tasklist.size() == 6);
        assertEquals(13, list.tasklist.get(5).getJam_followup());
    }

    /** Cancel: an hour is cancelled with a written reason; the list shows it cancelled. */
    @Test
    public void cancellingAnHourNeedsAReason() throws Exception {
        TasklistHighRisk list = openTaskList("Disposal Area", "Pit 3 East", "SH");
        CancelHighriskActivity form = (CancelHighriskActivity) pickOption(list, 2, 2);
        assertEquals("Inspeksi Jam 10 Tidak dapat dilakukan dengan alasan:", form.jamInspeksiText.getText().toString());

        ((RadioButton) form.findViewById(R.id.rb_alasan2)).setChecked(true);
        form.simpanButton.performClick();
        SweetAlertDialog refused = waitForDialog("Mohon isi alasan pembatalan\nError Code : 500");
        refused.dismiss();
        assertFalse(form.isFinishing());

        form.alasan2Edit.setText("Hujan deras");
        form.simpanButton.performClick();
        SweetAlertDialog done = waitForDialog("Inspeksi jam 10 dibatalkan");
        JsonObject sent = body(last("SAP/CancelTasklistEnh")).getAsJsonObject();
        assertEquals(2, sent.get("cancel_type").getAsInt());
        assertEquals("HR-0001-10", sent.get("pid_hr_followup").getAsString());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        resume(list);
        waitFor(() -> "BATAL".equals(list.tasklist.get(2).getStatus()));
        assertEquals("Hujan deras", list.tasklist.get(2).getRemark());
    }

    /** Test: a wrong answer scores 50 and the retake opens; all right passes, is kept, and leads to the task list. */
    @Test
    public void highRiskTestMustBeAnsweredRightBeforeTheTaskList() throws Exception {
        TestSoalHighrisk test = openTest();
        waitFor(() -> test.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, test.soalList.size());
        answer(test, 1, "A");
        answer(test, 2, "A");   // wrong
        test.submitButton.performClick();
        confirm();
        TestScoreHighrisk score = (TestScoreHighrisk) follow(test);
        assertEquals("SCORE : 50", score.scoreText.getText().toString());
        assertEquals("Ulangi Soal", score.submitButton.getText().toString());
        assertTrue(backend.received("SAP/UpdateTestSoal").isEmpty());

        score.submitButton.performClick();
        TestSoalHighrisk retake = (TestSoalHighrisk) follow(score);
        waitFor(() -> retake.masterLayout.getVisibility() == View.VISIBLE);
        answer(retake, 1, "A");
        answer(retake, 2, "B");
        retake.submitButton.performClick();
        confirm();
        waitFor(() -> retake.isFinishing());
        JsonObject sent = body(last("SAP/UpdateTestSoal")).getAsJsonObject();
        assertEquals("HR-0001", sent.get("pid_hr").getAsString());
        assertEquals("10001", sent.get("nrp").getAsString());
        TestScoreHighrisk passed = (TestScoreHighrisk) follow(retake);
        assertEquals("SCORE : 100", passed.scoreText.getText().toString());
        passed.submitButton.performClick();
        TasklistHighRisk list = (TasklistHighRisk) follow(passed);
        waitFor(() -> list.tasklist.size() == 4);

        // Passed once: the test is not asked again and the task list opens straight away.
        TestSoalHighrisk again = openTest();
        waitFor(() -> again.isFinishing());
        assertEquals(TasklistHighRisk.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }


    /** Department tickets: the menu entry lists the tickets of the user's department and district, newest first. */
    @Test
    public void menuEntryListsTheDepartmentsTickets() throws Exception {
        BrowseTicket tickets = (BrowseTicket) openMenuEntry("SAP02");
        waitFor(() -> tickets.listDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("Tiket Departemen", tickets.getSupportActionBar().getTitle().toString());
        assertEquals(4, tickets.tasklist.size());
        View first = layOut(tickets.recyclerView, 0);
        assertEquals("JIEPEB2412000101", ((TextView) first.findViewById(R.id.tv_id_ticket)).getText().toString());
        assertEquals("OPEN", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("JIEPER2412000102", tickets.tasklist.get(1).getID_TICKET());
        assertEquals("JIEPER2410000106", tickets.tasklist.get(3).getID_TICKET());
        assertEquals(token, last("SAP/GetTicketDept").getHeader("Authorization"));
    }

    /** Tasklist filter: the subordinates' open tickets of the chosen source and age (in days) are listed; a source alone keeps every age. */
    @Test
    public void filterListsTheTicketsWaitingForAssignment() throws Exception {
        TasklistFilter filter = (TasklistFilter) openMenuEntry("SAP03");
        assertEquals(1, filter.hazardSpinner.getCount());   // "ALL" (no hazard code kept on the phone)
        filter.umurSpinner.setSelection(3);                  // "1 Bulan"
        filter.applyButton.performClick();
        SAPTasklist tasks = (SAPTasklist) follow(filter);
        waitFor(() -> tasks.dataPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tasks.panelNeedAssignment.getVisibility());
        assertEquals(View.GONE, tasks.panelHighRisk.getVisibility());
        RecordedRequest asked = last("SAP/GetTaskBawahanNew");
        assertEquals("30", asked.getRequestUrl().queryParameter("umur"));
        assertEquals("ALL", asked.getRequestUrl().queryParameter("jenis"));
        assertEquals("ALL", asked.getRequestUrl().queryParameter("kode"));
        assertEquals(2, tasks.subordinateItems.size());
        assertEquals("JIEPEB2412000101", tasks.subordinateItems.get(0).getID_TICKET());
        assertEquals("JIEPEK2411000105", ((TextView) layOut(tasks.subordinateList, 1).findViewById(R.id.tv_id_ticket)).getText().toString());

        filter.jenisSpinner.setSelection(2);                 // "P2H"
        filter.umurSpinner.setSelection(0);                  // "ALL"
        filter.applyButton.performClick();
        SAPTasklist p2h = (SAPTasklist) follow(filter);
        waitFor(() -> p2h.dataPanel.getVisibility() == View.VISIBLE);
        assertEquals("-1", last("SAP/GetTaskBawahanNew").getRequestUrl().queryParameter("umur"));
        assertEquals(1, p2h.subordinateItems.size());
        assertEquals("JIEPER2410000106", p2h.subordinateItems.get(0).getID_TICKET());
    }

    // ---- rules and error paths ----

    /** A department without tickets shows the no-data view. */
    @Test
    public void departmentWithoutTicketsShowsNoData() throws Exception {
        signIn("p10002", "Welcome1", "10002");
        BrowseTicket tickets = (BrowseTicket) start(new Intent(RuntimeEnvironment.getApplication(), BrowseTicket.class).putExtra("header", "Tiket Departemen"));
        waitFor(() -> tickets.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tickets.listDataLayout.getVisibility());
        assertTrue(tickets.tasklist.isEmpty());
    }

    /** No choice on the guide keeps the screen with a red note; "Tidak Setuju" closes it without the task list. */
    @Test
    public void guideNeedsAChoiceAndDisagreeingOpensNothing() throws Exception {
        PersetujuanPemahamanActivity guide = (PersetujuanPemahamanActivity) openMenuEntry("SAP01");
        waitFor(() -> guide.lnrMaster.getVisibility() == View.VISIBLE);
        guide.btnSubmit.performClick();
        idle();
        TextView note = guide.getWindow().getDecorView().findViewById(com.calnovik.onepama.R.id.snackbar_text);
        assertEquals("Pilih Persetujuan!", note.getText().toString());
        assertFalse(guide.isFinishing());

        guide.rbTidakSetuju.setChecked(true);
        guide.btnSubmit.performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    /** The first hour gets no added time, and a GL inspects only at the hour's own time. */
    @Test
    public void firstHourAndAGroupLeadersOtherHoursAreRefused() throws Exception {
        TasklistHighRisk list = openTaskList("Disposal Area", "Pit 3 East", "SH");
        pickOptionOnly(list, 0, 1);
        waitForDialog("Tidak bisa di jam pertama");
        assertNull(shadowOf(list).getNextStartedActivity());

        TasklistHighRisk gl = openTaskList("Blasting Area", "Pit 1 North", "GL");
        assertEquals(1, gl.tasklist.size());
        int checks = backend.received("SAP/GetCheckingPembatalanHR").size();
        row(gl, 0).findViewById(R.id.cv_master).performClick();
        waitForDialog("Followup tidak bisa dilakukan karena Tidak sesuai jam followup !");
        assertEquals(checks, backend.received("SAP/GetCheckingPembatalanHR").size());
    }

    /** An ended session: the task list shows the failed view with code 401. */
    @Test
    public void endedSessionShowsTheFailedView() throws Exception {
        backend.endSessions();
        TasklistHighRisk list = (TasklistHighRisk) start(taskListIntent("Disposal Area", "Pit 3 East", "SH"));
        waitFor(() -> list.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.masterLayout.getVisibility());
        assertTrue(list.statusCodeText.getText().toString().contains("401"));
    }

    // ---- plumbing ----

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

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    /** The intent the guide screen sends on "Setuju" (the plan's extras). */
    private Intent taskListIntent(String lokasiHr, String lokasiPelaksanaan, String posisi) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TasklistHighRisk.class);
        intent.putExtra("lokasi_hr", lokasiHr);
        intent.putExtra("lokasi_pelaksanaan", lokasiPelaksanaan);
        intent.putExtra("distrik", "JIEP");
        intent.putExtra("posisi", posisi);
        intent.putExtra("pid_hr", lokasiHr.startsWith("Disposal") ? "HR-0001" : "HR-0002");
        intent.putExtra("activity", lokasiHr.startsWith("Disposal") ? "Dumping" : "Charging");
        return intent;
    }

    private TasklistHighRisk openTaskList(String lokasiHr, String lokasiPelaksanaan, String posisi) throws Exception {
        TasklistHighRisk list = (TasklistHighRisk) start(taskListIntent(lokasiHr, lokasiPelaksanaan, posisi));
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE && !list.tasklist.isEmpty()
                && backend.received("SAP/GetTaskHighRiskEnh").size() >= 2 && list.loadingLayout.getVisibility() == View.GONE);
        return list;
    }

    /** The retake intent of the score screen (the plan's extras and the PIC's nrp). */
    private TestSoalHighrisk openTest() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestSoalHighrisk.class);
        intent.putExtra("header", "Disposal Area");
        intent.putExtra("lokasi_hr", "Disposal Area");
        intent.putExtra("lokasi_pelaksanaan", "Pit 3 East");
        intent.putExtra("distrik", "JIEP");
        intent.putExtra("posisi", "SH");
        intent.putExtra("pid_hr", "HR-0001");
        intent.putExtra("activity", "Dumping");
        intent.putExtra("nrp_pic", "10001");
        return (TestSoalHighrisk) start(intent);
    }

    /** Taps a row, waits for the option sheet after the check and picks an option. */
    private void pickOptionOnly(TasklistHighRisk list, int rowIndex, int option) throws Exception {
        row(list, rowIndex).findViewById(R.id.cv_master).performClick();
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("Bottom Option") != null);
        BottomOptionDialog sheet = (BottomOptionDialog) list.getSupportFragmentManager().findFragmentByTag("Bottom Option");
        waitFor(() -> sheet.getView() != null);
        ((ViewGroup) sheet.getView()).getChildAt(option + 1).performClick();
        idle();
    }

    private Activity pickOption(TasklistHighRisk list, int rowIndex, int option) throws Exception {
        pickOptionOnly(list, rowIndex, option);
        assertEquals(list.tasklist.get(rowIndex).getPid(), last("SAP/GetCheckingPembatalanHR").getRequestUrl().queryParameter("pidTasklist"));
        return follow(list);
    }

    private static View row(TasklistHighRisk list, int index) {
        return layOut(list.tasklistRecycler, index);
    }

    private static View layOut(RecyclerView view, int index) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(index);
        assertNotNull("row " + index + " not laid out", holder);
        return holder.itemView;
    }

    private static String rowText(TasklistHighRisk list, int index, int id) {
        return ((TextView) row(list, index).findViewById(id)).getText().toString();
    }

    private static void choose(FollowUpHighRisk form, int item, int radio) {
        ((RadioButton) form.itemsLayout.getChildAt(item).findViewById(radio)).setChecked(true);
    }

    private static void answer(TestSoalHighrisk test, int question, String code) {
        LinearLayout soal = test.dataLayout.findViewWithTag("soal_" + question);
        ((RadioButton) soal.findViewWithTag("jawaban_no_" + question + "_" + code)).setChecked(true);
    }

    /** Confirms the yes/no dialog showing. */
    private static void confirm() throws InterruptedException {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
    }

    /** The screen back in front (another one closed over it). */
    private void resume(Activity activity) {
        controllers.get(activity).pause().resume();
    }

    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    private Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return start(next);
    }

    private static JsonElement body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8());
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** The sweet-alert dialog with this text, once it shows. */
    private static SweetAlertDialog waitForDialog(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && text.equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run while the backend answers, until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
