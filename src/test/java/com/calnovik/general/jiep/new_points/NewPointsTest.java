package com.calnovik.general.jiep.new_points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;
import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;
import com.calnovik.general.jiep.new_points.activity.TaskSSActivity;
import com.calnovik.onepama.helper.PreviewText;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.google.gson.Gson;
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
import java.util.Date;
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
 * New Points: an idea (SS) registered from the home menu entry NPT01, the
 * one sent back for revision resubmitted from NPT02, and the project manager's scoring of an SS opened
 * the way the approval task list opens it (appid ap31); then the rules and error paths they rest on.
 * The stand-in backend runs for each case; p10001 made SS-JIEP-2024-0001 (in revision) and
 * SS-JIEP-2024-0002 (waiting for its scoring by p10003).
 */
@RunWith(RobolectricTestRunner.class)
public class NewPointsTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The material library keeps the snackbar showing in a static manager, whose timeout does not
        // outlive a case's looper: a fresh manager, so that an earlier case's snackbar holds none back.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** Form filled, a proposal file uploaded, four approvers picked from their lists, a cost row added, saved: the SS waits for its section head. */
    @Test
    public void registrationFromMenuEntryGoesToTheSectionHead() throws Exception {
        RegistrasiSSActivity form = openRegistration();
        assertEquals("Andi Saputra", form.namaEdit.getText().toString());
        assertEquals("JIEP", form.districtEdit.getText().toString());
        assertEquals("PLANT", form.divisiEdit.getText().toString());
        assertEquals(3, form.categorySpinner.getCount());
        fillIdea(form);
        form.addPembuatanLayout.performClick();
        layout(form);
        ((EditText) form.pembuatanRecycler.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.edt_perhitungan)).setText("250000");
        assertEquals("-250000.0", form.costText.getText().toString());

        File proposal = File.createTempFile("risalah", ".pdf");
        Files.write(proposal.toPath(), "%PDF-1.4 risalah".getBytes(StandardCharsets.US_ASCII));
        form.proposalFilePath = proposal.getPath();
        form.uploadProposalFile();
        waitFor(() -> form.preProposalLayout.getVisibility() == View.VISIBLE);
        assertEquals("NP-1-" + proposal.getName(), form.proposalFileNameText.getText().toString());

        pick(form, form.pickSectHeadLayout, "Dewi Anggraini");
        assertEquals("10003", form.nrpSectHeadEdit.getText().toString());
        assertEquals("Section Head Operation", form.posSectHeadEdit.getText().toString());
        pick(form, form.pickDeptHeadLayout, "Gilang Ramadhan");
        pick(form, form.pickPmLayout, "Hendra Wijaya");
        pick(form, form.pickMdLayout, "Indah Permata");

        save(form);
        String number = "SS-JIEP-" + new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()) + "-0003";
        waitFor(() -> dialogWith("SS " + number + " berhasil diregistrasi, menunggu Dewi Anggraini") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceNewPoins/PostCreateSS").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Menciptakan", sent.get("KRITERIA2").getAsString());
        assertEquals("20002", sent.get("DEPT_HEAD_NRP").getAsString());
        assertEquals(250000.0, sent.getAsJsonArray("arr_TBL_T_TANGIBLE_SS_BIAYA").get(0).getAsJsonObject().get("PERHITUNGAN").getAsDouble(), 0);
        assertEquals(4, sent.getAsJsonArray("arr_INTANGIBLE_SS").size());
        assertEquals("NP-1-" + proposal.getName(), sent.get("RISALAH_FILENAME").getAsString());

        signIn("p10003", "Shops#77");
        JsonObject detail = get("ServiceNewPoins/GetDetailDocument?no_ss=" + number).getAsJsonObject();
        assertEquals("L1SH", detail.getAsJsonObject("data").get("DOC_POSITION_ID").getAsString());
        assertEquals("Alat bantu angkat ban", detail.getAsJsonObject("data").get("JUDUL").getAsString());
    }

    /** A cost amount typed from its minus sign on: the sign alone is no amount yet, the digits that follow count. */
    @Test
    public void costAmountTypedFromItsMinusSign() throws Exception {
        RegistrasiSSActivity form = openRegistration();
        form.addPembuatanLayout.performClick();
        layout(form);
        EditText amount = form.pembuatanRecycler.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.edt_perhitungan);
        amount.setText("-");
        amount.setText("-250000");
        assertEquals("250000.0", form.costText.getText().toString());
    }

    /** A rating option tapped twice in a row, before the list is laid out again: the item keeps that option's value. */
    @Test
    public void ratingOptionTappedTwiceKeepsItsValue() throws Exception {
        RegistrasiSSActivity form = openRegistration();
        layout(form);
        RadioButton besar = (RadioButton) find(form.penilaianRecycler, "Besar", true);
        besar.performClick();
        besar.performClick();
        layout(form);
        assertEquals(3, form.selectedItems.get(0).value);
    }

    /** The form's own rule: the first empty required field is named, nothing is sent. */
    @Test
    public void registrationWithoutTitleIsStopped() throws Exception {
        RegistrasiSSActivity form = openRegistration();
        form.saveButton.performClick();
        idle();
        assertNotNull(dialogWith("Please enter Judul Ide"));
        assertTrue(backend.received("ServiceNewPoins/PostCreateSS").isEmpty());
    }

    /** The backend's rule: an approver who is not in its role's list is refused, and save can be tapped again. */
    @Test
    public void registrationWithUnknownApproverIsRefused() throws Exception {
        RegistrasiSSActivity form = openRegistration();
        fillIdea(form);
        pick(form, form.pickSectHeadLayout, "Eko Prasetyo");
        pick(form, form.pickDeptHeadLayout, "Gilang Ramadhan");
        pick(form, form.pickPmLayout, "Hendra Wijaya");
        form.nrpMdEdit.setText("99999");
        save(form);
        waitFor(() -> find(form.getWindow().getDecorView(), "MD Officer 99999 tidak valid", false) != null);
        assertTrue(form.saveButton.isEnabled());
    }

    /** A session ended: the master data is refused, the failed layout with Try Again shows. */
    @Test
    public void refusedMasterDataShowsTryAgain() throws Exception {
        signIn("p10001", "Pama#2024");
        JsonObject entry = entry("NPT01");
        backend.endSessions();
        RegistrasiSSActivity form = (RegistrasiSSActivity) launch(entry);
        waitFor(() -> form.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.masterLayout.getVisibility());
    }

    /** A proposal file uploaded and then cancelled: the SS is sent without its server path. */
    @Test
    public void cancelledProposalFileIsNotSent() throws Exception {
        RegistrasiSSActivity form = openRegistration();
        fillIdea(form);
        File proposal = File.createTempFile("risalah", ".pdf");
        Files.write(proposal.toPath(), "%PDF-1.4 risalah".getBytes(StandardCharsets.US_ASCII));
        form.proposalFilePath = proposal.getPath();
        form.uploadProposalFile();
        waitFor(() -> form.preProposalLayout.getVisibility() == View.VISIBLE);
        form.cancelProposalImage.performClick();
        form.nrpSectHeadEdit.setText("10003");
        form.nrpDeptHeadEdit.setText("20002");
        form.nrpPmEdit.setText("20003");
        form.nrpMdEdit.setText("20004");
        save(form);
        waitFor(() -> !backend.received("ServiceNewPoins/PostCreateSS").isEmpty());
        JsonObject sent = JsonParser.parseString(last("ServiceNewPoins/PostCreateSS").getBody().readUtf8()).getAsJsonObject();
        assertEquals("", sent.get("RISALAH_FILEPATH").getAsString());
    }

    /** The entry's first load refused: Try Again loads the entry again, once the session is back. */
    @Test
    public void revisionTryAgainLoadsTheEntry() throws Exception {
        signIn("p10001", "Pama#2024");
        JsonObject entry = entry("NPT02");
        backend.endSessions();
        RevisiSSActivity revisi = (RevisiSSActivity) launch(entry);
        waitFor(() -> revisi.failedConnectLayout.getVisibility() == View.VISIBLE);
        signIn("p10001", "Pama#2024");
        revisi.tryAgainButton.performClick();
        waitFor(() -> revisi.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Rak ban portable di workshop", revisi.judulEdit.getText().toString());
    }

    /** NPT02 opens SS-JIEP-2024-0001 filled in; the idea changed and saved (its rows keep their parameters) goes back to the section head; a second save is refused. */
    @Test
    public void revisionFromMenuEntryIsResubmittedOnce() throws Exception {
        signIn("p10001", "Pama#2024");
        RevisiSSActivity revisi = (RevisiSSActivity) openEntry("NPT02");
        waitFor(() -> revisi.masterLayout.getVisibility() == View.VISIBLE && revisi.kriteria1Spinner != null);
        assertEquals("Rak ban portable di workshop", revisi.judulEdit.getText().toString());
        assertEquals("Productivity", revisi.kriteria1Spinner.getSelectedItem().toString());
        assertEquals("Modifikasi", revisi.sifatPerbaikan);
        assertEquals("Gilang Ramadhan", revisi.deptHeadNameEdit.getText().toString());
        revisi.ideEdit.setText("Rak ban beroda dengan pengunci");
        save(revisi);
        waitFor(() -> dialogWith("Revisi SS SS-JIEP-2024-0001 berhasil dikirim") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceNewPoins/PostUpdateSS").getBody().readUtf8()).getAsJsonObject();
        assertEquals("TIM", sent.getAsJsonArray("arr_TBL_T_TANGIBLE_SS_MANFAAT").get(0).getAsJsonObject().get("PARAMETER_CODE").getAsString());
        JsonObject detail = get("ServiceNewPoins/GetDetailDocument?no_ss=SS-JIEP-2024-0001").getAsJsonObject().getAsJsonObject("data");
        assertEquals("L1SH", detail.get("DOC_POSITION_ID").getAsString());
        assertEquals("Rak ban beroda dengan pengunci", detail.get("IDE").getAsString());

        save(revisi);
        waitFor(() -> find(revisi.getWindow().getDecorView(), "Dokumen SS-JIEP-2024-0001 tidak dalam status revisi", false) != null);
    }

    /** The revision form's rating rows, once shown, send the option each item has selected, not its last option. */
    @Test
    public void revisionSendsEachRatedItemsSelectedOption() throws Exception {
        signIn("p10001", "Pama#2024");
        RevisiSSActivity revisi = (RevisiSSActivity) openEntry("NPT02");
        waitFor(() -> revisi.masterLayout.getVisibility() == View.VISIBLE && revisi.kriteria1Spinner != null);
        layout(revisi);
        assertNotNull(find(revisi.recyclerPenilaian, "Besar", true));
        save(revisi);
        waitFor(() -> !backend.received("ServiceNewPoins/PostUpdateSS").isEmpty());
        JsonObject sent = JsonParser.parseString(last("ServiceNewPoins/PostUpdateSS").getBody().readUtf8()).getAsJsonObject();
        assertEquals(4, sent.getAsJsonArray("inputPenilaian").size());
        for (JsonElement item : sent.getAsJsonArray("inputPenilaian")) {
            assertEquals(item.toString(), 1, item.getAsJsonObject().get("value").getAsInt());
        }
    }

    /** The project manager opens the task, scores one item higher (the score shows), sends it: the SS closes with grade B. */
    @Test
    public void projectManagerScoresAndSendsTheTask() throws Exception {
        signIn("p10003", "Shops#77");
        TaskSSActivity task = fromTaskList("SS-JIEP-2024-0002");
        assertEquals("Lampu indikator level oli genset", task.mEdtJudul.getText().toString());
        assertEquals(View.VISIBLE, task.lnrPenilaian.getVisibility());
        assertEquals(View.GONE, task.btnReject.getVisibility());
        assertEquals("8", task.edtNilaiReward.getText().toString());
        assertEquals("D", task.edtGradeReward.getText().toString());

        layout(task);
        RadioButton besar = (RadioButton) find(task.rvPenilaian, "Besar", true);
        besar.performClick();
        waitFor(() -> "14".equals(task.edtNilaiReward.getText().toString()));
        assertEquals("B", task.edtGradeReward.getText().toString());
        assertEquals("500000", task.edtReward.getText().toString());
        assertEquals("Good", task.mEdtKategori.getText().toString());

        task.icShowMasalah.performClick();
        Intent preview = shadowOf(task).getNextStartedActivity();
        assertEquals(PreviewText.class.getName(), preview.getComponent().getClassName());
        assertEquals("Level oli genset dicek manual tiap shift", preview.getStringExtra("value"));

        task.btnKirimNilai.performClick();
        tap("Apakah anda yakin untuk submit nilai SS ?", "Ya");
        waitFor(() -> dialogWith("Nilai SS SS-JIEP-2024-0002 terkirim: grade B") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceNewPoins/PostSubmitApprovalSS").getBody().readUtf8()).getAsJsonObject();
        assertEquals("kirimnilai", sent.get("action").getAsString());
        JsonObject detail = get("ServiceNewPoins/GetDetailDocument?no_ss=SS-JIEP-2024-0002").getAsJsonObject();
        assertEquals("DONE", detail.getAsJsonObject("data").get("DOC_POSITION_ID").getAsString());
        assertEquals("B", detail.getAsJsonObject("FinalResult").get("final_grade").getAsString());
        assertEquals(0, get("ServiceHome/GetTasklistUserDetailPage?kategori=ap31&page=1&pageSize=20").getAsJsonObject()
                .getAsJsonArray("listData").size());          // scored: no longer in the task list
    }

    /** Its maker is no approver: marking it routine is refused and the SS stays where it was. */
    @Test
    public void routineByWhoIsNotTheApproverIsRefused() throws Exception {
        signIn("p10001", "Pama#2024");
        TaskSSActivity task = openTask("SS-JIEP-2024-0002");
        task.btnRutin.performClick();
        tap("Apakah anda yakin untuk melakukan Aktifitas Rutin ?", "Ya");
        waitFor(() -> find(task.getWindow().getDecorView(), "Dokumen SS-JIEP-2024-0002 tidak menunggu persetujuan Anda", false) != null);
        assertEquals("L4PM", get("ServiceNewPoins/GetDetailDocument?no_ss=SS-JIEP-2024-0002").getAsJsonObject()
                .getAsJsonObject("data").get("DOC_POSITION_ID").getAsString());
    }

    // ---- helpers ----

    private RegistrasiSSActivity openRegistration() throws Exception {
        signIn("p10001", "Pama#2024");
        RegistrasiSSActivity form = (RegistrasiSSActivity) openEntry("NPT01");
        assertEquals("Registrasi SS", form.headerTitle);
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);
        return form;
    }

    private void fillIdea(RegistrasiSSActivity form) {
        form.judulEdit.setText("Alat bantu angkat ban");
        form.masalahEdit.setText("Ban diangkat manual oleh dua orang");
        form.ideEdit.setText("Dongkrak troli untuk ban");
        form.sifatRadioGroup.check(com.calnovik.onepama.general.R.id.rdMenciptakan);
        form.uraianProsesEdit.setText("Troli dibuat dari besi bekas");
    }

    /** Taps the picker, then the employee's row in the list popup. */
    private void pick(RegistrasiSSActivity form, View picker, String name) throws Exception {
        picker.performClick();
        waitFor(() -> form.popupWindow != null && form.popupWindow.isShowing() && form.masterLayout.getVisibility() == View.VISIBLE);
        View content = form.popupWindow.getContentView();
        measure(content);
        View row = find(content, name, false);
        assertNotNull("no row " + name, row);
        ((View) row.getParent()).performClick();
        idle();
        assertFalse(form.popupWindow.isShowing());
    }

    private void save(Activity form) {
        View save = form.findViewById(com.calnovik.onepama.general.R.id.btn_save);
        save.performClick();
        idle();
        tap("Are you sure the data is correct?", "Yes");
    }

    private Activity openEntry(String applId) throws Exception {
        return launch(entry(applId));
    }

    /** The caller's home menu entry. */
    private JsonObject entry(String applId) throws Exception {
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) return m.getAsJsonObject();
        }
        throw new AssertionError(applId + " not granted");
    }

    /** Opens the entry as the home tab does. */
    private Activity launch(JsonObject entry) throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    /**
     * The user's pending ap31 task of the SS in the task list (the Tasklist tab's TasklistApprovalDetail), opened
     * as its row opens one: ModuleLauncher with the task's class_name and the task.
     */
    private TaskSSActivity fromTaskList(String noSs) throws Exception {
        boolean listed = false;
        for (JsonElement c : get("ServiceHome/GetTasklistUserPage?page=1&pageSize=20").getAsJsonObject().getAsJsonArray("listData")) {
            listed |= c.getAsJsonObject().get("app_id").getAsString().equals("ap31");
        }
        assertTrue("Approval SS (ap31) is not among the task list's categories", listed);
        ClsTasklistDetail.Data row = null;
        for (JsonElement e : get("ServiceHome/GetTasklistUserDetailPage?kategori=ap31&page=1&pageSize=20").getAsJsonObject().getAsJsonArray("listData")) {
            if (e.getAsJsonObject().get("notif_key").getAsString().equals(noSs)) row = new Gson().fromJson(e, ClsTasklistDetail.Data.class);
        }
        assertNotNull("no ap31 task of " + noSs, row);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), row.getClass_name(), row);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskSSActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(noSs, intent.getStringExtra("notifKey"));
        TaskSSActivity task = Robolectric.buildActivity(TaskSSActivity.class, intent).setup().get();
        waitFor(() -> task.lnrMaster.getVisibility() == View.VISIBLE);
        return task;
    }

    /** The intent the approval task row (TaskItemClickListener, appid ap31) sends, for one who holds no such task. */
    private TaskSSActivity openTask(String noSs) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSSActivity.class);
        intent.putExtra("header", "Approval SS");
        intent.putExtra("appid", "ap31");
        intent.putExtra("id_task", "T-1");
        intent.putExtra("notifKey", noSs);
        intent.putExtra("status_doc", "1");
        intent.putExtra("id_doc", noSs);
        TaskSSActivity task = Robolectric.buildActivity(TaskSSActivity.class, intent).setup().get();
        waitFor(() -> task.lnrMaster.getVisibility() == View.VISIBLE);
        return task;
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("district", reply.get("district").getAsString());
        prefs.putString2("pid_user", reply.get("pid_user").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    private Activity follow(Activity from) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void layout(Activity activity) {
        idle();
        measure(activity.getWindow().getDecorView());
        idle();
    }

    private static void measure(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text, false) != null) return shown.get(i);
        }
        return null;
    }

    private static void tap(String text, String button) {
        Dialog dialog = dialogWith(text);
        assertNotNull("no dialog: " + text, dialog);
        find(dialog.getWindow().getDecorView(), button, true).performClick();
        idle();
    }

    /** A shown view whose text is the text (or holds it), a Button (or compound button) or not. */
    private static View find(View v, String text, boolean button) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && (v instanceof Button) == button
                && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, button);
                if (found != null) return found;
            }
        }
        return null;
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the backend's answer, the looper's clock moving on meanwhile. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
