package com.calnovik.ocel_lsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.activity.EditRoutingActivity;
import com.calnovik.ocel_lsp.activity.LihatJadwal;
import com.calnovik.ocel_lsp.activity.ReportRoutingSlipActivity;
import com.calnovik.ocel_lsp.activity.RoutingListAsesiActivity;
import com.calnovik.ocel_lsp.activity.RoutingListAssesiActivity;
import com.calnovik.ocel_lsp.activity.RoutingSlipActivity;
import com.calnovik.onepama.helper.SecurePreferences;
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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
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
 * The LSP routing slips (part ocel_lsp) as the home menu opens them: the batch list (LSP01) with its
 * process and member reports, the routing edit (LSP02, or a list row's Edit) whose dates reach the
 * backend and show in the list, and the candidate's own routing (LSP03) with a request's track (LSP04,
 * or a row), and the assessor's exam schedule (LSP05); then the rules and error paths these rest on. The stand-in backend
 * runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class OcelLspTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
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

    // ---- rules and error paths ----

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

    // ---- how the user gets there ----

    private RoutingSlipActivity openList() throws Exception {
        RoutingSlipActivity list = (RoutingSlipActivity) openMenuEntry("LSP01");
        // onCreate and onResume both ask for the list: wait for both answers
        waitFor(() -> backend.received("RoutingSlip/GetMasterRoutingSlip").size() == 2
                && list.progressLayout.getVisibility() == View.GONE && list.adapter != null && list.adapter.getItemCount() == 2);
        return list;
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
