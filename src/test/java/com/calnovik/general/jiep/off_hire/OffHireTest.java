package com.calnovik.general.jiep.off_hire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.off_hire.activity.DetailMba;
import com.calnovik.general.jiep.off_hire.activity.DetailTaskMba;
import com.calnovik.general.jiep.off_hire.activity.MainFenteVia;
import com.calnovik.general.jiep.off_hire.activity.MonitoringBa;
import com.calnovik.general.jiep.off_hire.activity.UploadBaHo;
import com.calnovik.general.jiep.off_hire.activity.UploadNoBa;
import com.calnovik.onepama.general.R;
import com.google.gson.JsonElement;
import com.whiteelephant.monthpicker.MonthPickerDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.task.ui.ProgressFragment;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The off-hire BA screens as the home menu opens them (FTV01 Off Hire, FTV02 Monitoring BA Off Hire) with the stand-in
 * backend running: uploading a BA (CSV preview, PDF evidence, submit) from the module's sub-menu, approving it through
 * the approval chain from the task list, the progress and history lists with their detail and month; then the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OffHireTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** Upload BA HO: the CSV's units are previewed, the PDF uploaded, the BA submitted; it waits in the first approver's task list. */
    @Test
    public void uploadBaHoMakesABaThatWaitsForTheFirstApprover() throws Exception {
        signIn("p10001", "Pama#2024");
        MainFenteVia main = (MainFenteVia) openMenuEntry("FTV01");
        waitFor(() -> main.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Andi Saputra", ((TextView) main.findViewById(R.id.tv_nama)).getText().toString());
        assertEquals("USR-10001", last("ServiceFenteVia/GetMasterFenteVia").getRequestUrl().queryParameter("user"));
        RecyclerView menu = loaded(main.menuRecycler);
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals("Upload BA HO", ((TextView) menu.getChildAt(1).findViewById(R.id.tv_menu)).getText().toString());
        menu.getChildAt(1).findViewById(R.id.lnr_master).performClick();
        UploadBaHo upload = (UploadBaHo) follow(main);
        assertEquals("10001 - Section Head Plant - JIEP", ((TextView) upload.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(3, upload.districtSpinner.getCount());

        pick(upload, 7, "units.csv", "cn_unit,hm,site_note\nEX-2201,22015,Tidak ada plan\nDT-4101,8800,\n");
        waitFor(() -> upload.previewLayout.getVisibility() == View.VISIBLE);
        assertTrue(last("ServiceFenteVia/UploadFenteViaCsv").getRequestUrl().queryParameter("session").equals(upload.uploadId));
        RecyclerView preview = loaded(upload.previewRecycler);
        assertEquals(2, preview.getAdapter().getItemCount());
        assertEquals("CN Unit: EX-2201", ((TextView) preview.getChildAt(0).findViewById(R.id.tv_info1)).getText().toString());
        assertEquals("HM: 22015  |  EGI: PC2000-8", ((TextView) preview.getChildAt(0).findViewById(R.id.tv_info2)).getText().toString());
        assertEquals(View.VISIBLE, upload.pickPdfLayout.getVisibility());

        pick(upload, 8, "evidence.pdf", "%PDF-1.4\n1 0 obj\n<<>>\nendobj\n");
        waitFor(() -> upload.pdfPreviewLayout.getVisibility() == View.VISIBLE);
        assertTrue(upload.pdfUrl.contains("UploadFile/FenteVia/"));

        upload.submitButton.performClick();
        dialogText("Yes");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.body) != null);
        assertEquals("BA-JIEP-0004", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.body)).getText().toString());
        RecordedRequest sync = last("ServiceFenteVia/SyncUnitTemp");
        assertEquals("2", sync.getRequestUrl().queryParameter("flow"));
        assertEquals("JIEP", sync.getRequestUrl().queryParameter("dstcrt_code"));
        assertEquals(upload.pdfUrl, sync.getRequestUrl().queryParameter("evidence_path"));

        signIn("p10003", "Shops#77");
        JsonObject tasks = JsonParser.parseString(call("app.company.example/api/ServiceFenteVia/GetMyTask")).getAsJsonObject();
        assertTrue(tasks.toString().contains("\"ba_id\":\"BA-JIEP-0004\""));
    }

    /** A CSV from a document provider, whose Uri path is a bare document id: it is taken by its file name. */
    @Test
    public void csvFromADocumentProviderIsPreviewed() throws Exception {
        signIn("p10001", "Pama#2024");
        MainFenteVia main = (MainFenteVia) openMenuEntry("FTV01");
        RecyclerView menu = loaded(main.menuRecycler);
        menu.getChildAt(1).findViewById(R.id.lnr_master).performClick();
        UploadBaHo upload = (UploadBaHo) follow(main);
        Documents.file = new File(folder.newFolder(), "units.csv");
        Files.write(Documents.file.toPath(), "cn_unit,hm,site_note\nEX-2201,22015,\n".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(Documents.class, "docs.example");
        Uri document = Uri.parse("content://docs.example/document/4711");
        shadowOf(upload.getContentResolver()).registerInputStream(document, new FileInputStream(Documents.file));
        upload.onActivityResult(7, Activity.RESULT_OK, new Intent().setData(document));
        waitFor(() -> upload.previewLayout.getVisibility() == View.VISIBLE);
        assertTrue(upload.csvName.endsWith(".csv"));
    }

    /** Task: the approver rejects one unit with a note and approves the BA; it moves on to the Ellipse close of the next approver. */
    @Test
    public void approverDecidesAUnitAndApprovesTheBa() throws Exception {
        signIn("p10003", "Shops#77");
        MonitoringBa monitoring = (MonitoringBa) openMenuEntry("FTV02");
        RecyclerView tasks = loaded(monitoring.taskFragment.listView);
        assertEquals(1, tasks.getAdapter().getItemCount());
        assertEquals("BA-JIEP-0001", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_ba_id)).getText().toString());
        assertEquals("Waiting Approval", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        tasks.getChildAt(0).findViewById(R.id.cv_master).performClick();
        DetailTaskMba detail = (DetailTaskMba) follow(monitoring);
        RecyclerView units = loaded(detail.unitList);
        assertEquals(2, units.getAdapter().getItemCount());
        assertEquals(1, detail.logList.getAdapter().getItemCount());
        assertEquals("APPROVE", detail.approveButton.getText().toString());

        units.getChildAt(1).findViewById(R.id.v_checkbox).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.edt_keterangan)).setText("Masih dipakai");
        note.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !detail.units.get(1).isIs_approve());
        JsonObject unit = lastBody("ServiceFenteVia/UpdateBaUnit").getAsJsonObject();
        assertEquals("U-0001-2", unit.get("pid").getAsString());
        assertEquals(false, unit.get("is_approve").getAsBoolean());

        detail.approveButton.performClick();
        Dialog approval = ShadowDialog.getLatestDialog();
        ((EditText) approval.findViewById(R.id.edt_keterangan)).setText("OK off hire");
        approval.findViewById(R.id.btn_approve).performClick();
        dialogText("Yes");
        waitFor(() -> screenText(detail).contains("BA-JIEP-0001 diapprove."));
        JsonObject sent = lastBody("ServiceFenteVia/SubmitApprove").getAsJsonObject();
        assertEquals(1, sent.get("approval_sts").getAsInt());
        assertEquals("OK off hire", sent.get("summary_note").getAsString());

        signIn("p10001", "Pama#2024");
        String next = call("app.company.example/api/ServiceFenteVia/GetMyTask");
        assertTrue(next, next.contains("\"ba_id\":\"BA-JIEP-0001\"") && next.contains("\"ellipse_execution\":true"));
        String units2 = call("app.company.example/api/ServiceFenteVia/GetBaDetail?ba_id=BA-JIEP-0001");
        assertTrue(units2.contains("\"note\":\"Masih dipakai\"") && units2.contains("\"status_desc\":\"Approved\""));
    }

    /** Progress and history: the month's BAs the user made, still waiting or done; a history row opens its units and log. */
    @Test
    public void progressAndHistoryListTheMonthsBasAndOpenTheirDetail() throws Exception {
        signIn("p10001", "Pama#2024");
        MonitoringBa monitoring = (MonitoringBa) openMenuEntry("FTV02");
        RecyclerView progress = loaded(monitoring.progressFragment.recyclerView);
        assertEquals(2, progress.getAdapter().getItemCount());
        RecyclerView history = loaded(monitoring.historyFragment.recyclerView);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Rejected", ((TextView) history.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        String month = monitoring.historyFragment.monthText.getText().toString().replace("-", "");
        assertEquals(month, last("ServiceFenteVia/GetDataRiwayat").getRequestUrl().queryParameter("ba_date"));

        history.getChildAt(0).findViewById(R.id.cv_master).performClick();
        DetailMba detail = (DetailMba) follow(monitoring);
        RecyclerView units = loaded(detail.unitList);
        assertEquals("CN Unit: EX-2201", ((TextView) units.getChildAt(0).findViewById(R.id.tv_info1)).getText().toString());
        assertEquals("Reject", ((TextView) units.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(2, detail.logList.getAdapter().getItemCount());

        monitoring.historyFragment.monthLayout.performClick();
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        picker.yearPicker.setValue(picker.yearPicker.getValue() - 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String lastYear = (Integer.parseInt(month.substring(0, 4)) - 1) + month.substring(4);
        waitFor(() -> monitoring.historyFragment.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(lastYear, last("ServiceFenteVia/GetDataRiwayat").getRequestUrl().queryParameter("ba_date"));
        assertEquals(View.GONE, history.getVisibility());
    }

    /** A reload of the progress list while a search is typed keeps showing only the BAs found. */
    @Test
    public void progressReloadKeepsTheSearchQuery() throws Exception {
        signIn("p10001", "Pama#2024");
        MonitoringBa monitoring = (MonitoringBa) openMenuEntry("FTV02");
        ProgressFragment progress = monitoring.progressFragment;
        loaded(progress.recyclerView);
        String found = progress.tasks.get(0).getBa_id();
        progress.searchInput.setText(found);
        waitFor(() -> progress.adapter.taskList.size() == 1);

        int asked = backend.received("ServiceFenteVia/GetDataProgress").size();
        progress.loadProgress();   // what a pull to refresh does
        waitFor(() -> backend.received("ServiceFenteVia/GetDataProgress").size() > asked
                && progress.progressLayout.getVisibility() == View.GONE && progress.adapter.taskList.size() == 1);
        assertEquals(found, progress.adapter.taskList.get(0).getBa_id());
        assertEquals("1/2", progress.countText.getText().toString());
    }

    // ---- rules and error paths ----

    /**
     * Upload BA Site (UploadNoBa): the CSV must be a .csv of known units not in an open BA; a removed preview row goes; no
     * submit without the PDF; a site BA is only for the user's own district.
     */
    @Test
    public void siteUploadRefusesBadFilesAndAnotherDistrict() throws Exception {
        signIn("p10001", "Pama#2024");
        MainFenteVia main = (MainFenteVia) openMenuEntry("FTV01");
        waitFor(() -> main.contentLayout.getVisibility() == View.VISIBLE);
        loaded(main.menuRecycler).getChildAt(2).findViewById(R.id.lnr_master).performClick();
        UploadNoBa upload = (UploadNoBa) follow(main);

        pick(upload, 7, "units.txt", "cn_unit,hm\nEX-2201,1\n");
        assertTrue(screenText(upload).contains("File yang anda pilih harus .csv"));
        assertTrue(backend.received("ServiceFenteVia/UploadFenteViaCsv").isEmpty());

        pick(upload, 7, "units.csv", "cn_unit,hm\nDT-3101,100\n");
        waitFor(() -> screenText(upload).contains("unit DT-3101 sudah ada di BA-JIEP-0001"));
        assertEquals(View.GONE, upload.previewLayout.getVisibility());

        pick(upload, 7, "units.csv", "EX-2201,1\nDT-4101,2\n");
        waitFor(() -> upload.previewLayout.getVisibility() == View.VISIBLE);
        RecyclerView preview = loaded(upload.previewRecycler);
        preview.getChildAt(0).findViewById(R.id.img_hapus).performClick();
        waitFor(() -> upload.previewFiles.size() == 1);
        assertEquals(upload.uploadId + "-1", lastBody("ServiceFenteVia/DeleteUnitTemp").getAsJsonObject().get("unique_key").getAsString());

        upload.submitButton.performClick();
        assertTrue(screenText(upload).contains("Silahkan upload evidance terlebih dahulu"));
        assertTrue(backend.received("ServiceFenteVia/SyncUnitTemp").isEmpty());

        pick(upload, 8, "evidence.pdf", "%PDF-1.4\n");
        waitFor(() -> upload.pdfPreviewLayout.getVisibility() == View.VISIBLE);
        upload.districtSpinner.setSelection(1);
        idle();
        upload.submitButton.performClick();
        dialogText("Yes");
        waitFor(() -> screenText(upload).contains("BA site hanya untuk distrik Anda."));
        assertEquals("1", last("ServiceFenteVia/SyncUnitTemp").getRequestUrl().queryParameter("flow"));
        assertEquals("MTBU", last("ServiceFenteVia/SyncUnitTemp").getRequestUrl().queryParameter("dstcrt_code"));
    }

    /** A rejection needs a note; the rejected BA leaves the task list and shows in the history. An expired session shows the error panel. */
    @Test
    public void rejectNeedsANoteAndAnExpiredSessionShowsTheErrorPanel() throws Exception {
        signIn("p10003", "Shops#77");
        MonitoringBa monitoring = (MonitoringBa) openMenuEntry("FTV02");
        loaded(monitoring.taskFragment.listView).getChildAt(0).findViewById(R.id.cv_master).performClick();
        DetailTaskMba detail = (DetailTaskMba) follow(monitoring);
        loaded(detail.unitList);
        detail.rejectButton.performClick();
        Dialog rejection = ShadowDialog.getLatestDialog();
        rejection.findViewById(R.id.btn_reject).performClick();
        assertTrue(rejection.isShowing());
        ((EditText) rejection.findViewById(R.id.edt_keterangan)).setText("Unit masih dibutuhkan");
        rejection.findViewById(R.id.btn_reject).performClick();
        dialogText("Yes");
        waitFor(() -> screenText(detail).contains("BA-JIEP-0001 direject."));
        assertEquals(0, lastBody("ServiceFenteVia/SubmitApprove").getAsJsonObject().get("approval_sts").getAsInt());
        String tasks = call("app.company.example/api/ServiceFenteVia/GetMyTask");
        assertTrue(tasks, !tasks.contains("BA-JIEP-0001"));

        JsonObject offHire = entry("FTV01");
        backend.endSessions();
        MainFenteVia main = (MainFenteVia) launchEntry(offHire);
        waitFor(() -> main.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.contentLayout.getVisibility());
    }

    // ---- helpers ----

    /** Signs in and keeps the session in the "opage" preferences as LoginNewCallback does. */
    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("district", reply.get("district").getAsString())
                .putString("pid_user", reply.get("pid_user").getAsString()).putString("expired_date", reply.get("expired_date").getAsString())
                .commit();
    }

    /** A document provider: its Uris name a document id; the file name is only its display name (the content is registered). */
    public static class Documents extends ContentProvider {
        static File file;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{file.getName()});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "text/csv"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private String call(String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", token).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        return launchEntry(entry(applId));
    }

    private JsonObject entry(String applId) throws Exception {
        for (JsonElement m : JsonParser.parseString(call("core.company.example/api/ServiceHome/GetHomeNew")).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) return m.getAsJsonObject();
        }
        throw new AssertionError("no menu entry " + applId);
    }

    private Activity launchEntry(JsonObject entry) throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    /** A file picked in the system picker: its content Uri handed back to onActivityResult with the request code. */
    private void pick(UploadBaHo upload, int requestCode, String name, String content) throws Exception {
        File file = new File(folder.newFolder(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        upload.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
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

    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The texts of the dialog that is up; taps the button that reads click. */
    private static String dialogText(String click) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        String all = texts(dialog.getWindow().getDecorView(), click);
        idle();
        return all;
    }

    private static String screenText(Activity activity) {
        idle();
        return texts(activity.getWindow().getDecorView(), null);
    }

    private static String texts(View view, String click) {
        String own = view instanceof TextView && view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        if (click != null && own.equals(click)) view.performClick();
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

    private JsonElement lastBody(String route) {
        return JsonParser.parseString(last(route).getBody().clone().readUtf8());
    }
}
