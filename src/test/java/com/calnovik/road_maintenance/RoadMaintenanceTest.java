package com.calnovik.road_maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import app.lorvarel.adapter.ActiveTaskAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.LorvaRel;
import com.calnovik.road_maintenance.activity.TaskLorvaRel;
import com.calnovik.road_maintenance.activity.WoAchievement;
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
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Road maintenance (PRM) from its home menu entry (PRM01), with the stand-in backend: the first opening syncs the
 * master data and the district's work orders and shows the profile and the counts per WO class; the task list
 * splits them into its tabs and searches, and a row's approval moves the task on in the backend (or, refused, leaves it
 * open); the WO achievement counts them for this month; an ended session shows
 * the failure and a profile that may not switch gets no switch item.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadMaintenanceTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void firstOpeningSyncsMasterAndTasksAndShowsTheCounts() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        LorvaRel home = opened(token);
        RecordedRequest master = backend.received("ServicePRM/GetDataMaster").get(0);
        assertEquals(token, master.getHeader("Authorization"));
        assertTrue(master.getPath().contains("/bu_road_maintenance/"));
        assertEquals("[]", backend.received("ServicePRM/SyncWO").get(0).getBody().readUtf8());   // nothing made offline yet

        assertEquals("Road Maintenance", home.getSupportActionBar().getTitle().toString());
        assertEquals("Andi Saputra", home.nameText.getText().toString());
        assertEquals("10001 - SECTION HEAD - JIEP", home.infoText.getText().toString());
        assertEquals("3", home.trackRoadText.getText().toString());   // JIEP's roads, not MTBU's
        assertEquals("2", home.egiText.getText().toString());
        assertEquals("3", home.unitText.getText().toString());
        assertEquals("2", home.woReferenceText.getText().toString());
        assertEquals("2", home.shiftText.getText().toString());
        assertEquals("Maintenance (1)", home.maintenanceText.getText().toString());   // the completed one left out
        assertEquals("Repair (1)", home.repairText.getText().toString());
        assertEquals("Construction (1)", home.constructionText.getText().toString());
        assertEquals("Regrade (1)", home.regradeText.getText().toString());
        assertFalse(new SecurePreferences(app()).getString("tgl_sync_data_master_prm").isEmpty());

        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(com.calnovik.onepama.road_maintenance.R.id.menu_prm).isVisible());   // SECTION HEAD may switch
    }

    @Test
    public void taskListSplitsTheTasksIntoItsTabsAndSearches() throws Exception {
        LorvaRel home = opened(signIn("p10001", "Pama#2024"));
        home.taskListLayout.performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(TaskLorvaRel.class.getName(), next.getComponent().getClassName());
        TaskLorvaRel list = Robolectric.buildActivity(TaskLorvaRel.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Daftar Tugas", list.getSupportActionBar().getTitle().toString());

        // Aktif: the statuses SECTION HEAD acts on (Open, On Progress), regrade apart
        assertEquals(2, list.activeFragment.adapter.getItemCount());
        assertEquals(1, list.regradeFragment.adapter.getItemCount());
        assertEquals("Grading KM 10", list.regradeFragment.adapter.items.get(0).getTitle());
        assertEquals(1, list.finishedFragment.adapter.getItemCount());
        assertEquals("Timbunan KM 8", list.finishedFragment.adapter.items.get(0).getTitle());
        assertEquals(2, list.historyFragment.adapter.getItemCount());   // waiting check and completed

        list.activeFragment.searchEdit.setText("drainase");
        await("the search", () -> list.activeFragment.adapter.getItemCount() == 1);
        assertEquals("Drainase Ramp Barat", list.activeFragment.adapter.items.get(0).getTitle());

        View decor = list.getWindow().getDecorView();                       // a row opens the task's approval screen
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder row = list.activeFragment.taskRecycler.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        ((ActiveTaskAdapter.ActiveTaskViewHolder) row).card.performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(ApprovalTaskPRM.class.getName(), open.getComponent().getClassName());
        assertEquals("PRM-JIEP-0902", open.getStringExtra("docid"));
        ApprovalTaskPRM task = Robolectric.buildActivity(ApprovalTaskPRM.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Drainase Ramp Barat", task.roadNameText.getText().toString());
    }

    @Test
    public void woAchievementCountsThisMonthsTasksOfTheDistrict() throws Exception {
        LorvaRel home = opened(signIn("p10001", "Pama#2024"));
        home.woAchievementLayout.performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(WoAchievement.class.getName(), next.getComponent().getClassName());
        WoAchievement screen = Robolectric.buildActivity(WoAchievement.class, next).setup().get();
        await("the achievement", () -> !backend.received("ServicePRM/GetWOAchievement").isEmpty()
                && screen.loadingLayout.getVisibility() == View.GONE);

        RecordedRequest sent = backend.received("ServicePRM/GetWOAchievement").get(0);
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date()), sent.getRequestUrl().queryParameter("periode"));
        assertEquals("JIEP", sent.getRequestUrl().queryParameter("dstrct_code"));
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
        assertEquals(4, screen.achievementAdapter.getItemCount());     // construction, repair, maintenance, regrade
        assertEquals(1, screen.graderAdapter.getItemCount());          // the open regrade
        assertEquals(2, screen.outstandingAdapter.getItemCount());     // two operators with open work
        screen.achievementList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.achievementList.layout(0, 0, 1080, 1920);     // binds the rows as shown, pie included
        TextView firstClass = screen.achievementList.getChildAt(0).findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_wo_class);
        assertEquals(screen.achievements.get(0).getWoclassdesc(), firstClass.getText().toString());
    }

    @Test
    public void anEndedSessionShowsTheFailureAndAProfileThatMayNotSwitchHasNoSwitchItem() throws Exception {
        Intent entry = menuIntent(signIn("p10001", "Pama#2024"));
        backend.endSessions();
        LorvaRel home = Robolectric.buildActivity(LorvaRel.class, entry).setup().get();
        await("the refusal", () -> home.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.coordinatorLayout.getVisibility());
        assertTrue(new SecurePreferences(app()).getString("tgl_sync_data_master_prm").isEmpty());   // nothing stored

        LorvaRel other = opened(signIn("p10003", "Shops#77"));
        assertEquals("10003 - GROUP LEADER - JIEP", other.infoText.getText().toString());
        RoboMenu menu = new RoboMenu(other);
        other.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(com.calnovik.onepama.road_maintenance.R.id.menu_prm).isVisible());
    }

    @Test
    public void aNewTaskWithItsPhotoIsSubmittedAndKeptUnderTheNumberTheBackendGives() throws Exception {
        LorvaRel home = opened(signIn("p10001", "Pama#2024"));
        CreateTaskPRM form = createForm(home);
        assertEquals("Create WO", form.getSupportActionBar().getTitle().toString());

        form.submitButton.performClick();                                   // nothing filled in
        assertEquals("Please choose Segmen Jalan", dialogMessage());
        form.edtRoadSegment.setText("Hauling Road KM 12");                  // as the road picker returns it
        form.edtDescription.setText("Longsor kecil di bahu jalan");
        form.submitButton.performClick();
        assertEquals("Please upload Foto", dialogMessage());

        File photo = new File(CreateTaskPRM.getImagePath(), "prm_test_1.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        form.photoUrls.add(photo.getName());                                // as the camera's return adds it
        form.submitButton.performClick();
        press("Yes");
        await("the submit", () -> !backend.received("ServicePRM/SubmitWO").isEmpty()
                && !form.progressDialog.isShowing());

        RecordedRequest upload = backend.received("UploadFile/UploadPRM").get(0);
        assertTrue(upload.getBody().readUtf8().contains("filename=\"prm_test_1.jpg\""));
        JsonObject sent = JsonParser.parseString(backend.received("ServicePRM/SubmitWO").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Hauling Road KM 12", sent.get("title").getAsString());
        assertEquals("I", sent.get("trans").getAsString());
        assertEquals("prm_test_1.jpg", sent.get("photourl1").getAsString());
        assertEquals("Submit task berhasil", dialogMessage());

        List<tbl_prm_task> kept = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where title = ?", "Hauling Road KM 12");
        assertEquals(1, kept.size());
        assertEquals("PRM-JIEP-0001", kept.get(0).getDocid());             // numbered by the backend
        assertEquals(1, kept.get(0).getIssubmitted());
    }

    @Test
    public void aSectionHeadApprovesAnOpenTaskWithANoteAndTheBackendKeepsItOnProgress() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ApprovalTaskPRM task = approvalOf(opened(token), "lubang");
        assertEquals("Lubang KM 12", task.roadNameText.getText().toString());
        assertEquals("Open", task.docStatusText.getText().toString());
        assertEquals(View.VISIBLE, task.submitButton.getVisibility());      // SECTION HEAD's row for an open Maintenance
        assertEquals("Approve", task.submitButton.getText().toString());
        assertEquals(View.VISIBLE, task.rejectLayout.getVisibility());
        assertEquals(View.GONE, task.followUpLayout.getVisibility());       // no follow-up right in that row

        task.approveDescriptionEdit.setText("Segera ditangani shift 1");
        task.submitButton.performClick();
        press("Yes");
        await("the approval", () -> !backend.received("ServicePRM/SubmitWO").isEmpty() && !task.progressDialog.isShowing());

        JsonObject sent = JsonParser.parseString(backend.received("ServicePRM/SubmitWO").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("PRM-JIEP-0901", sent.get("docid").getAsString());
        assertEquals(2, sent.get("docstatus").getAsInt());                  // the workflow's next status
        assertEquals(1, sent.get("prevdocstatus").getAsInt());
        assertEquals("10001", sent.get("modifiedby").getAsString());
        List<String> shown = new ArrayList<>();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Submit task berhasil"));
        press("Ok");
        assertTrue(task.isFinishing());

        JsonObject kept = null;                                              // the district's tasks as the backend lists them
        Request sync = new Request.Builder().url(app.callbacks.ServerConfig.ApiUrls.getAppUrl("bu_road_maintenance") + "ServicePRM/SyncWO")
                .header("Authorization", token).post(RequestBody.create(MediaType.parse("application/json"), "[]")).build();
        try (Response response = new OkHttpClient().newCall(sync).execute()) {
            for (JsonElement e : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data_wo")) {
                if ("PRM-JIEP-0901".equals(e.getAsJsonObject().get("docid").getAsString())) kept = e.getAsJsonObject();
            }
        }
        assertNotNull(kept);
        assertEquals("On Progress", kept.get("docstatusdesc").getAsString());
        assertEquals("Jalan berlubang di KM 12 arah disposal#Segera ditangani shift 1", kept.get("description").getAsString());
        tbl_prm_task local = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docid = ?", "PRM-JIEP-0901").get(0);
        assertEquals(2, local.getDocstatus());                              // replaced by the backend's answer
        assertEquals(1, local.getIssubmitted());
    }

    @Test
    public void anApprovalRefusedForAnEndedSessionShowsTheFailureAndKeepsTheTaskOpen() throws Exception {
        ApprovalTaskPRM task = approvalOf(opened(signIn("p10001", "Pama#2024")), "lubang");
        backend.endSessions();
        task.submitButton.performClick();
        press("Yes");
        await("the refusal", () -> !backend.received("ServicePRM/SubmitWO").isEmpty() && !task.progressDialog.isShowing());

        List<String> shown = new ArrayList<>();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Maaf ada kendala pada sistem")));
        assertFalse(task.isFinishing());
        tbl_prm_task local = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docid = ?", "PRM-JIEP-0901").get(0);
        assertEquals(1, local.getDocstatus());                              // still Open on the phone
        assertEquals(1, local.getIssubmitted());
    }

    // ---- helpers

    /** Daftar Tugas from the home screen, searched, and its first active row tapped. */
    private ApprovalTaskPRM approvalOf(LorvaRel home, String search) throws InterruptedException {
        home.taskListLayout.performClick();
        TaskLorvaRel list = Robolectric.buildActivity(TaskLorvaRel.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        list.activeFragment.searchEdit.setText(search);
        await("the search", () -> list.activeFragment.adapter.getItemCount() == 1);
        View decor = list.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        ((ActiveTaskAdapter.ActiveTaskViewHolder) list.activeFragment.taskRecycler.findViewHolderForAdapterPosition(0)).card.performClick();
        ApprovalTaskPRM task = Robolectric.buildActivity(ApprovalTaskPRM.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }


    private CreateTaskPRM createForm(LorvaRel home) throws InterruptedException {
        home.addLayout.performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(CreateTaskPRM.class.getName(), next.getComponent().getClassName());
        CreateTaskPRM form = Robolectric.buildActivity(CreateTaskPRM.class, next).setup().get();
        await("the WO class", () -> form.woClassName != null);              // the spinner's first selection sets the form's fields
        form.woClassSpinner.setSelection(form.woClassDescs.indexOf("Construction"));
        await("Construction", () -> "Construction".equals(form.woClassName));
        return form;
    }

    /** The message of the dialog on top (a LovelyStandardDialog: its texts, the longest being the message). */
    private static String dialogMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> texts = new ArrayList<>();
        collectTexts(dialog.getWindow().getDecorView(), texts);
        dialog.dismiss();
        return texts.contains("Submit task berhasil") ? "Submit task berhasil"
                : texts.stream().filter(t -> t.startsWith("Please")).findFirst().orElse(String.join("|", texts));
    }

    /** Taps the button of the dialog on top that carries the text. */
    private static void press(String label) {
        shadowOf(Looper.getMainLooper()).idle();
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && !(view instanceof Button)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** The intent of PRM01 as the home tab sends it through ModuleLauncher. */
    private Intent menuIntent(String token) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("PRM01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("PRM01 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LorvaRel.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** PRM01 opened, its first syncs done. */
    private LorvaRel opened(String token) throws Exception {
        LorvaRel home = Robolectric.buildActivity(LorvaRel.class, menuIntent(token)).setup().get();
        await("the syncs", () -> home.coordinatorLayout.getVisibility() == View.VISIBLE);
        return home;
    }

    private JsonElement call(String token, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** An approval refused for an ended session and repeated after signing in again moves the task on from Open. */
    @Test
    public void anApprovalRepeatedAfterARefusalStartsAgainFromTheOpenStatus() throws Exception {
        ApprovalTaskPRM task = approvalOf(opened(signIn("p10001", "Pama#2024")), "lubang");
        backend.endSessions();
        task.submitButton.performClick();
        press("Yes");
        await("the refusal", () -> !backend.received("ServicePRM/SubmitWO").isEmpty() && !task.progressDialog.isShowing());
        signIn("p10001", "Pama#2024");
        task.submitButton.performClick();
        press("Yes");
        await("the approval", () -> backend.received("ServicePRM/SubmitWO").size() == 2 && !task.progressDialog.isShowing());

        JsonObject sent = JsonParser.parseString(backend.received("ServicePRM/SubmitWO").get(1).getBody().readUtf8()).getAsJsonObject();
        assertEquals(2, sent.get("docstatus").getAsInt());
        assertEquals(1, sent.get("prevdocstatus").getAsInt());
    }

    /** A volume begun with its decimal point leaves the draratix empty and the form open. */
    @Test
    public void aVolumeBegunWithItsDecimalPointLeavesTheDraratixEmpty() throws Exception {
        CreateTaskPRM form = createForm(opened(signIn("p10001", "Pama#2024")));
        form.edtVolume.setText(".");
        assertEquals("", form.edtDraratix.getText().toString());
        assertFalse(form.isFinishing());
    }

    /** A switch of profile refused for an ended session tells so and gives the form back for another try. */
    @Test
    public void aSwitchOfProfileRefusedForAnEndedSessionGivesTheFormBack() throws Exception {
        LorvaRel home = opened(signIn("p10001", "Pama#2024"));
        shadowOf(home).clickMenuItem(com.calnovik.onepama.road_maintenance.R.id.menu_prm);
        Dialog switchDialog = ShadowDialog.getLatestDialog();
        View okText = switchDialog.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_ok);
        View progress = switchDialog.findViewById(com.calnovik.onepama.road_maintenance.R.id.progress_bar);
        backend.endSessions();
        switchDialog.findViewById(com.calnovik.onepama.road_maintenance.R.id.frame_button).performClick();
        await("the refusal", () -> !backend.received("ServicePRM/SwitchProfile").isEmpty() && okText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(switchDialog.isShowing());
        List<String> shown = new ArrayList<>();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Switch Profile Gagal"));
    }

    /** A master sync from the task form refused for an ended session tells the user so. */
    @Test
    public void aMasterSyncRefusedForAnEndedSessionShowsTheFailure() throws Exception {
        CreateTaskPRM form = createForm(opened(signIn("p10001", "Pama#2024")));
        int asked = backend.received("ServicePRM/GetDataMaster").size();
        backend.endSessions();
        shadowOf(form).clickMenuItem(com.calnovik.onepama.R.id.sync);
        await("the refusal", () -> backend.received("ServicePRM/GetDataMaster").size() > asked);
        List<String> shown = new ArrayList<>();
        await("the message", () -> {
            shown.clear();
            collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
            return shown.stream().anyMatch(t -> t.startsWith("Maaf ada kendala pada sistem"));
        });
        assertFalse(form.isFinishing());
    }
}
