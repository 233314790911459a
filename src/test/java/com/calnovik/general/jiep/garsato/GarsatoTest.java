package com.calnovik.general.jiep.garsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.garsato.activity.GarsatoApproval;
import com.calnovik.general.jiep.garsato.activity.GarsatoApproval1up;
import com.calnovik.general.jiep.garsato.activity.GarsatoApprovalSTR;
import com.calnovik.general.jiep.garsato.activity.GarsatoAttendance;
import com.calnovik.general.jiep.garsato.activity.GarsatoForm4up;
import com.calnovik.general.jiep.garsato.activity.GarsatoFormSatuTiga;
import com.calnovik.general.jiep.garsato.activity.GarsatoFormStruktural;
import com.calnovik.general.jiep.garsato.activity.GarsatoReclaim4up;
import com.calnovik.general.jiep.garsato.activity.GarsatoReclaimSatuTiga;
import com.calnovik.general.jiep.garsato.activity.GarsatoReclaimStruktural;
import com.calnovik.general.jiep.garsato.activity.GarsatoReport;
import com.calnovik.general.jiep.garsato.activity.GarsatoReportDetail;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Garsato, the communication allowance claim, from its home menu entries with the stand-in backend: a
 * Gol 1-3 claim (GRS02) with its bill, rejected by the approver (GRS05, the 1up detail) and sent again
 * from the rejected claim's form; a structural claim (GRS01) approved with a lowered amount (GRS04, the
 * STR detail); a 4 up & Frontline claim (GRS03) and the closed form afterwards; the attendance a task
 * row opens and a claim's steps; then the refusals these jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GarsatoTest {

    private StandInBackend backend;
    private String token;
    private final String periode = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(lastMonth());

    @Before
    public void started() throws Exception {
        // The material library keeps the snackbar showing in a static manager, whose timeout does not
        // outlive a case's looper: a fresh manager, so that an earlier case's snackbar holds none back.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void aGol13ClaimWithItsBillIsRejectedByTheApproverAndSentAgain() throws Exception {
        signIn("p17901", "Garsato#1");
        GarsatoFormSatuTiga form = opened("GRS02");
        await("the form", () -> form.lnrProgress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, form.lnrMaster.getVisibility());
        assertEquals("Non Struktural Gol 1-3", form.getSupportActionBar().getTitle().toString());
        assertEquals("Gilang Ramadhan", form.etName.getText().toString());
        assertEquals("081200017901", form.etPhone.getText().toString());
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(lastMonth()), form.etPeriodText.getText().toString());
        assertEquals(6, rows(form).size());                                    // the period's attendance
        assertTrue(rows(form).get(3), rows(form).get(3).endsWith("S"));
        assertEquals("5", form.etWorkDays.getText().toString());               // five days present
        assertEquals("37.500", form.etClaimValue.getText().toString());        // 5 x 7.500
        assertEquals("150.000", form.etApprovedClaim.getText().toString());

        form.btnSubmit.performClick();                                         // no bill yet
        assertSnack(form, "Silakan upload Bukti Tagihan");
        form.filePath = pdf("tagihan.pdf");
        form.uploadFile();                                                     // as onActivityResult does with the picked PDF
        await("the upload", () -> form.lnrPreviewFile.getVisibility() == View.VISIBLE);
        assertTrue(form.fileName, form.tvPdfName.getText().toString().endsWith("tagihan.pdf"));
        form.etClaimValue.setText("160000");
        assertEquals("160.000", form.etClaimValue.getText().toString());       // written with separators as typed
        form.btnSubmit.performClick();
        assertSnack(form, "Nilai klaim tidak boleh lebih besar dari klaim yang disetujui");
        form.etClaimValue.setText("120000");
        form.etNotes.setText("Pulsa bulan lalu");
        form.btnSubmit.performClick();
        assertTrue(dialogText(), dialogText().contains("Total Pengajuan: Rp. 120.000"));
        tapInDialog("Yes");
        awaitSnack(form, "Klaim berhasil diajukan");
        JsonObject sent = JsonParser.parseString(backend.received("ServiceGarsato/SubmitGarsato").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("1UP", sent.get("kode_klaim").getAsString());
        assertEquals(periode, sent.get("periode").getAsString());
        assertEquals(120000, sent.get("total_pengajuan").getAsInt());
        assertEquals(form.fileName, sent.get("url_evidence").getAsString());

        signIn("p10001", "Pama#2024");                                         // Gilang's approver
        GarsatoApproval list = opened("GRS05");
        await("the approvals", () -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("1UP", backend.received("ServiceGarsato/GetApprovalGs").get(0).getRequestUrl().queryParameter("kode_klaim"));
        assertEquals(List.of("1 | Gilang Ramadhan | OPERATION - Operator Heavy Dump Truck | 120.000"), rows(list));
        GarsatoApproval1up detail = tap(list, R.id.lnr_master);
        await("the claim", () -> detail.loadingLayout.getVisibility() == View.GONE);
        assertEquals("PK-" + periode + "-17901", detail.pidPengajuan);
        assertEquals("5", detail.hariKerjaField.getText().toString());
        assertEquals("120.000", detail.nilaiKlaimField.getText().toString());
        assertEquals(View.VISIBLE, detail.preFileLayout.getVisibility());      // a 1up claim shows its bill
        detail.rejectButton.performClick();                                    // notes are required
        assertSnack(detail, "Silakan masukan Catatan");
        detail.catatanField.setText("Bukti tagihan tidak terbaca");
        detail.rejectButton.performClick();
        tapInDialog("Yes");
        awaitSnack(detail, "Klaim berhasil di-reject");
        list.onResume();
        await("the emptied list", () -> list.noDataLayout.getVisibility() == View.VISIBLE);

        signIn("p17901", "Garsato#1");                                         // the claim report: the rejected claim's Edit
        GarsatoReport report = opened("GRS07");
        await("the report", () -> report.progressLayout.getVisibility() == View.GONE);
        assertEquals(periode.substring(0, 4), backend.received("ServiceGarsato/GetReportKlaim").get(0).getRequestUrl().queryParameter("tahun"));
        assertEquals("1up", report.profile);
        assertEquals(List.of("1 | " + new SimpleDateFormat("MMM yyyy").format(lastMonth()) + " | 120.000 | Rejected | Edit"), rows(report));
        GarsatoReclaimSatuTiga again = tap(report, R.id.btn_action);
        await("the rejected claim", () -> again.progressLayout.getVisibility() == View.GONE);
        assertEquals("Bukti tagihan tidak terbaca", again.rejectNotes.getText().toString());
        assertEquals("120.000", again.claimValue.getText().toString());
        assertEquals(form.fileName, again.fileNameText.getText().toString());
        again.claimValue.setText("100000");
        again.notes.setText("Bukti baru");
        again.submitButton.performClick();
        tapInDialog("Yes");
        awaitSnack(again, "Klaim berhasil diajukan ulang");

        report.onRestart();                                                    // back on the report: waiting again; a row opens its steps
        await("the report", () -> report.progressLayout.getVisibility() == View.GONE);
        assertEquals(List.of("1 | " + new SimpleDateFormat("MMM yyyy").format(lastMonth()) + " | 100.000 | Pengajuan Ulang - Menunggu Approval | View"), rows(report));
        GarsatoReportDetail steps = tap(report, R.id.lnr_master);
        await("the steps", () -> steps.lnr_loading.getVisibility() == View.GONE);
        assertEquals(periode, backend.received("ServiceGarsato/GetReportKlaimDetail").get(0).getRequestUrl().queryParameter("periode"));
        List<String> shown = rows(steps);
        assertEquals(3, shown.size());
        assertTrue(shown.get(0), shown.get(0).startsWith("Menunggu Approval | GS/" + periode + "/0001"));
        assertTrue(shown.get(1), shown.get(1).startsWith("Rejected"));
        assertTrue(shown.get(2), shown.get(2).startsWith("Pengajuan Ulang - Menunggu Approval"));
    }

    @Test
    public void aStructuralClaimIsRejectedSentAgainAsPrabayarAndApprovedWithALoweredAmount() throws Exception {
        signIn("p10001", "Pama#2024");
        GarsatoFormStruktural form = opened("GRS01");
        await("the form", () -> form.progressLayout.getVisibility() == View.GONE);
        assertEquals("Andi Saputra", form.namaInput.getText().toString());
        form.submitButton.performClick();
        assertSnack(form, "Silakan pilih Prabayar atau Pascabayar");
        form.postpaidRadio.performClick();
        assertEquals("450.000", form.approvedClaimInput.getText().toString());
        assertTrue(form.infoText.getText().toString().endsWith("Pascabayar untuk Section Head adalah sebesar Rp. 450.000"));
        form.filePath = pdf("telkomsel.pdf");
        form.uploadFile();
        await("the upload", () -> form.previewFileLayout.getVisibility() == View.VISIBLE);
        form.claimValueInput.setText("400000");
        form.notesInput.setText("Tagihan pascabayar");
        form.submitButton.performClick();
        tapInDialog("Yes");
        awaitSnack(form, "Klaim berhasil diajukan");

        signIn("p10003", "Shops#77");                                          // Andi's approver rejects it
        GarsatoApproval list = opened("GRS04");
        await("the approvals", () -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, rows(list).size());
        GarsatoApprovalSTR detail = tap(list, R.id.lnr_master);
        await("the claim", () -> detail.progressLayout.getVisibility() == View.GONE);
        assertTrue(detail.postpaidRadio.isChecked());
        assertEquals("400.000", detail.claimValueField.getText().toString());
        assertTrue(detail.fileNameView.getText().toString().endsWith("telkomsel.pdf"));
        detail.notesField.setText("Paket prabayar saja");
        detail.rejectButton.performClick();
        tapInDialog("Yes");
        awaitSnack(detail, "Klaim berhasil di-reject");

        signIn("p10001", "Pama#2024");                                         // sent again from the report's Edit, as prabayar
        GarsatoReport report = opened("GRS07");
        await("the report", () -> report.progressLayout.getVisibility() == View.GONE);
        assertEquals("str", report.profile);
        GarsatoReclaimStruktural again = tap(report, R.id.btn_action);
        await("the rejected claim", () -> again.progressLayout.getVisibility() == View.GONE);
        assertTrue(again.rbPascabayar.isChecked());
        assertEquals("Paket prabayar saja", again.edtRejectNotes.getText().toString());
        again.rbPrabayar.performClick();
        assertEquals("300.000", again.edtApprovedValue.getText().toString());
        again.edtNotes.setText("Diganti prabayar");
        again.btnSubmit.performClick();                                        // 400.000 is above the prabayar maximum
        assertSnack(again, "Nilai klaim tidak boleh lebih besar dari klaim yang disetujui");
        again.edtClaimValue.setText("280000");
        again.btnSubmit.performClick();
        tapInDialog("Yes");
        awaitSnack(again, "Klaim berhasil diajukan ulang");
        JsonObject resent = JsonParser.parseString(backend.received("ServiceGarsato/ReSubmitGarsato").get(0).getBody().readUtf8()).getAsJsonObject();
        assertFalse(resent.get("is_pascabayar").getAsBoolean());
        assertEquals(280000, resent.get("total_pengajuan").getAsInt());

        signIn("p10003", "Shops#77");                                          // approved with a lowered amount
        list.onResume();
        await("the approvals", () -> list.loadingLayout.getVisibility() == View.GONE);
        GarsatoApprovalSTR second = tap(list, R.id.lnr_master);
        await("the claim", () -> second.progressLayout.getVisibility() == View.GONE);
        assertTrue(second.prepaidRadio.isChecked());
        second.claimValueField.setText("250000");
        second.notesField.setText("Disetujui sesuai tagihan");
        second.approveButton.performClick();
        tapInDialog("Yes");
        awaitSnack(second, "Klaim berhasil di-approve");
        JsonObject approved = JsonParser.parseString(backend.received("ServiceGarsato/SubmitApprovalGs").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(250000, approved.get("total_pengajuan").getAsInt());

        signIn("p10001", "Pama#2024");
        JsonObject year = call("ServiceGarsato/GetReportKlaim?tahun=" + periode.substring(0, 4), null).getAsJsonObject();
        JsonObject row = year.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Approved", row.get("status_klaim").getAsString());
        assertEquals(250000, row.get("total_pengajuan").getAsInt());
    }

    @Test
    public void aFrontlineClaimClosesTheFormForThePeriodAndIsSentAgainAfterARejection() throws Exception {
        signIn("p17902", "Garsato#2");
        GarsatoForm4up form = opened("GRS03");
        await("the form", () -> form.progressLayout.getVisibility() == View.GONE);
        assertEquals("3", form.workDaysEdit.getText().toString());
        assertEquals("30.000", form.claimValueEdit.getText().toString());
        assertTrue(form.skInfoView.getText().toString().endsWith("Rp. 200.000"));
        form.submitButton.performClick();
        assertSnack(form, "Silakan masukan Catatan");
        form.notesEdit.setText("Klaim frontline");
        form.submitButton.performClick();
        tapInDialog("Yes");
        awaitSnack(form, "Klaim berhasil diajukan");
        JsonObject sent = JsonParser.parseString(backend.received("ServiceGarsato/SubmitGarsato").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(30000, sent.get("total_pengajuan").getAsInt());            // the computed claim, not the field

        GarsatoForm4up reopened = opened("GRS03");
        await("the form", () -> reopened.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, reopened.noScheduleLayout.getVisibility());   // claimed for this period
        assertEquals(View.GONE, reopened.masterLayout.getVisibility());

        signIn("p10001", "Pama#2024");                                         // Hana's approver rejects it
        GarsatoApproval list = opened("GRS06");
        await("the approvals", () -> list.loadingLayout.getVisibility() == View.GONE);
        GarsatoApproval1up detail = tap(list, R.id.lnr_master);
        await("the claim", () -> detail.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.preFileLayout.getVisibility());         // no bill for 4 up & Frontline
        detail.catatanField.setText("Hari kerja belum lengkap");
        detail.rejectButton.performClick();
        tapInDialog("Yes");
        awaitSnack(detail, "Klaim berhasil di-reject");

        signIn("p17902", "Garsato#2");                                         // sent again from the report's Edit
        GarsatoReport report = opened("GRS07");
        await("the report", () -> report.progressLayout.getVisibility() == View.GONE);
        assertEquals("4up", report.profile);
        GarsatoReclaim4up again = tap(report, R.id.btn_action);
        await("the rejected claim", () -> again.progressLayout.getVisibility() == View.GONE);
        assertEquals("Hari kerja belum lengkap", again.rejectNotesEdit.getText().toString());
        assertEquals("30.000", again.claimValueEdit.getText().toString());
        assertEquals(3, rows(again).size());
        again.submitButton.performClick();
        assertSnack(again, "Silakan masukan Catatan");
        again.notesEdit.setText("Sudah lengkap");
        again.submitButton.performClick();
        tapInDialog("Yes");
        awaitSnack(again, "Klaim berhasil diajukan ulang");
        assertEquals(1, backend.received("ServiceBakomsel/GetRejectedClaimForm4up").size());
    }

    @Test
    public void aTaskRowShowsTheEmployeesAttendance() throws Exception {
        signIn("p10001", "Pama#2024");
        GarsatoAttendance screen = Robolectric.buildActivity(GarsatoAttendance.class,
                new Intent(app(), GarsatoAttendance.class).putExtra("nrp", "17902")).setup().get();   // as the AP23 task row sends it
        await("the attendance", () -> screen.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Attendance", screen.getSupportActionBar().getTitle().toString());
        assertEquals("17902", backend.received("ServiceGarsato/GetAttendance").get(0).getRequestUrl().queryParameter("nrp"));
        List<String> shown = rows(screen);
        assertEquals(3, shown.size());
        assertEquals("1 | 01-" + periode.substring(4) + " | 06:00 | 18:00 | H", shown.get(0));
    }

    // ---- the rules and error paths

    @Test
    public void refusalsAreShownAndLeaveTheClaimsAsTheyWere() throws Exception {
        signIn("p10002", "Welcome1");                                          // no claim group
        GarsatoFormSatuTiga none = opened("GRS02", new Intent(app(), GarsatoFormSatuTiga.class).putExtra("header", "Gol 1-3"));
        await("the refusal", () -> none.lnrProgress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.lnrFailed.getVisibility());
        assertSnack(none, "Anda tidak terdaftar sebagai penerima klaim komunikasi");

        signIn("p17901", "Garsato#1");                                         // a claim over the maximum, sent past the form
        JsonObject over = call("ServiceGarsato/SubmitGarsato", "{\"nrp\":\"17901\",\"kode_klaim\":\"1UP\",\"periode\":\"" + periode
                + "\",\"total_pengajuan\":150001,\"url_evidence\":\"a.pdf\",\"notes\":\"x\"}").getAsJsonObject();
        assertFalse(over.get("status").getAsBoolean());
        assertEquals("Nilai klaim tidak boleh lebih besar dari klaim yang disetujui", over.get("remarks").getAsString());
        String claim = "{\"nrp\":\"17901\",\"kode_klaim\":\"1UP\",\"periode\":\"" + periode
                + "\",\"total_pengajuan\":150000,\"url_evidence\":\"a.pdf\",\"notes\":\"x\"}";
        assertTrue(call("ServiceGarsato/SubmitGarsato", claim).getAsJsonObject().get("status").getAsBoolean());
        JsonObject twice = call("ServiceGarsato/SubmitGarsato", claim).getAsJsonObject();
        assertEquals("Klaim periode " + periode + " sudah diajukan", twice.get("remarks").getAsString());

        signIn("p10003", "Shops#77");                                          // not the approver of Gilang's claim
        GarsatoApproval list = opened("GRS04", new Intent(app(), GarsatoApproval.class).putExtra("kode_klaim", "1UP"));
        await("the approvals", () -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        GarsatoApproval1up foreign = Robolectric.buildActivity(GarsatoApproval1up.class, new Intent(app(), GarsatoApproval1up.class)
                .putExtra("pid_pengajuan_klaim", "PK-" + periode + "-17901")).setup().get();
        await("the refusal", () -> foreign.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, foreign.failedLayout.getVisibility());
        assertSnack(foreign, "Pengajuan klaim tidak ditemukan");
        GarsatoAttendance unknown = Robolectric.buildActivity(GarsatoAttendance.class,
                new Intent(app(), GarsatoAttendance.class).putExtra("nrp", "99999")).setup().get();
        await("the refusal", () -> unknown.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, unknown.failedLayout.getVisibility());
        assertSnack(unknown, "NRP 99999 tidak ditemukan");

        backend.endSessions();                                                 // an ended session: the failed view, retry asks again
        list.tryAgainButton.performClick();
        await("the 401", () -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.failedLayout.getVisibility());
        assertEquals(2, backend.received("ServiceGarsato/GetApprovalGs").size());
    }

    // ---- helpers

    private void signIn(String user, String password) throws Exception {
        token = null;
        JsonObject reply = call("token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    /** The menu entry as the home tab sends it, opened through ModuleLauncher. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        if (entry == null) throw new AssertionError(applId + " is not in the home menu");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** A screen of an entry the account is not granted, opened with the entry's intent. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(String applId, Intent intent) {
        return (T) Robolectric.buildActivity((Class<? extends Activity>) classOf(intent), intent).setup().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view of the first list row and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T tap(Activity list, int viewId) {
        rows(list);
        RecyclerView rv = list.findViewById(R.id.rv_list_data);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        (row.getId() == viewId ? row : row.findViewById(viewId)).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<? extends Activity>) classOf(next), next).setup().get();
    }

    private JsonElement call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static String pdf(String name) throws Exception {
        File file = new File(Files.createTempDirectory("garsato").toFile(), name);
        Files.write(file.toPath(), "%PDF-1.4\n1 0 obj << >> endobj\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        return file.getAbsolutePath();
    }

    private static java.util.Date lastMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return c.getTime();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A check's snackbar is showing; then its time runs out, so that the next one shows at once. */
    private static void assertSnack(Activity activity, String text) {
        idle();
        for (int i = 0; i < 3 && !shown(activity, text); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(text + " not in " + texts(activity.getWindow().getDecorView()), shown(activity, text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** The snackbar of a call's answer shows; then its time runs out. */
    private static void awaitSnack(Activity activity, String text) throws InterruptedException {
        await(text, () -> shown(activity, text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static boolean shown(Activity activity, String text) {
        return String.join(" | ", texts(activity.getWindow().getDecorView())).contains(text);
    }

    private static List<String> rows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView list = activity.findViewById(R.id.rv_list_data);
        List<String> found = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return found;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : String.join(" | ", texts(dialog.getWindow().getDecorView()));
    }

    private static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogText());
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
