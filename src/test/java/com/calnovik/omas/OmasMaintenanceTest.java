package com.calnovik.omas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.activity.ApprovalMaintenanceOmas;
import com.calnovik.omas.activity.CreateMaintenanceOmas;
import com.calnovik.omas.activity.DoMaintenanceOmas;
import com.calnovik.omas.activity.MaintenanceList;
import com.calnovik.omas.activity.MaintenanceMenuOmas;
import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;
import com.calnovik.omas.activity.ReviewMaintenanceOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;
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

import java.io.FileOutputStream;
import java.time.Duration;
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
 * OMAS maintenance as the home menu opens it: OMS38, MaintenanceMenuOmas, shows a card for each step the
 * caller may take (ServiceMaintenance/ReadMaintenancePrevillage); a card opens MaintenanceList in its mode, which lists
 * the district's jobs of the step's status and opens the step's form from a row. p10001 may take every step, p10003
 * only create and do. JIEP has two OPEN jobs (MJ-4 newest, 10001's SECURITY job of today; MJ-2) and one CLOSED (MJ-1);
 * a list is narrowed to the caller's jobs of the first category of its first department (Plant: SECURITY) today.
 */
@RunWith(RobolectricTestRunner.class)
public class OmasMaintenanceTest {
    private static final String PRIVILEGES = "ServiceMaintenance/ReadMaintenancePrevillage";
    private static final String REVIEW_JOBS = "ServiceMaintenance/GetListMaintenanceReviewJob";
    private static final String NARROWED = "ServiceMaintenance/GetListMaintenanceMyJobByCategoryTanggal";

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** OMS38: every card for p10001; the approval card lists the OPEN jobs, narrowed to the caller's of the first
     *  department's first category today (SECURITY: MJ-4), and a row opens the pre-approval form with the job. */
    @Test
    public void menuCardsListTheJobsOfTheirStep() throws Exception {
        signIn("p10001", "Pama#2024");
        MaintenanceMenuOmas menu = (MaintenanceMenuOmas) open("OMS38");
        waitFor(() -> !backend.received(PRIVILEGES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(token, backend.received(PRIVILEGES).get(0).getHeader("Authorization"));
        for (View card : new View[]{menu.createMaintenanceCard, menu.doMaintenanceCard, menu.approvalMaintenanceCard,
                menu.penilaianMaintenanceCard, menu.reviewMaintenanceCard}) {
            assertEquals(View.VISIBLE, card.getVisibility());
        }

        MaintenanceList open = list(menu, menu.approvalMaintenanceCard, "preapproval", "MJ-4");
        assertEquals("OPEN", last(REVIEW_JOBS).getRequestUrl().queryParameter("status"));
        assertEquals("SECURITY", last(NARROWED).getRequestUrl().queryParameter("category"));
        assertEquals("Approval Maintenance", open.getSupportActionBar().getTitle().toString());
        assertEquals(1, open.adapter.getItemCount());
        View first = row(open.recyclerView, 0);
        assertEquals("SECURITY ( Ganti Ban )", text(first, R.id.txt_activity));
        assertEquals("Ban depan HD7851 aus", text(first, R.id.txt_problem));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lnr_merah).getVisibility());
        first.findViewById(R.id.rv_master).performClick();
        Intent form = shadowOf(open).getNextStartedActivity();
        assertEquals(PreApprovalMaintenanceOmas.class.getName(), form.getComponent().getClassName());
        assertEquals("MJ-4", form.getStringExtra("pid"));
        assertEquals("preapproval", form.getStringExtra("tampil"));
    }

    /** The create form whose photo upload is refused (a session the file service does not know): the submit asks for
     *  the photo again and sends no job. */
    @Test
    public void aRefusedPhotoIsAskedForAgain() throws Exception {
        signIn("p10001", "Pama#2024");
        MaintenanceMenuOmas menu = (MaintenanceMenuOmas) open("OMS38");
        waitFor(() -> !backend.received(PRIVILEGES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        menu.createMaintenanceCard.performClick();
        CreateMaintenanceOmas create = Robolectric.buildActivity(CreateMaintenanceOmas.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> create.unitSpinner.getSelectedItem() != null && create.locationSpinner.getSelectedItem() != null);
        create.problemField.setText("Lampu kabin HD7851 mati");
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", "ended");
        create.captureMode = "before";
        try (FileOutputStream out = new FileOutputStream(create.createImageFile())) {   // what the camera wrote
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        create.onActivityResult(102, Activity.RESULT_OK, null);
        waitFor(() -> backend.received("SAP/PostImage").size() == 1 && dialogText().contains("Upload gagal"));
        create.submitButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Silakan upload foto terlebih dahulu!"));
        assertTrue(backend.received("ServiceMaintenance/SubmitDataForMaintenance").isEmpty());
    }

    /** A job made in the create form (Plant, Core, SECURITY, Ganti Ban, HD7851, a photo) goes OPEN -> NEED ACTION (its
     *  PIC picked from the department's workers) -> CLOSED (the repair) -> COMPLETE (rated) -> reviewed, each step's
     *  form opened from the row of its card's list. */
    @Test
    public void aCreatedJobGoesThroughEveryStep() throws Exception {
        signIn("p10001", "Pama#2024");
        MaintenanceMenuOmas menu = (MaintenanceMenuOmas) open("OMS38");
        waitFor(() -> !backend.received(PRIVILEGES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        menu.createMaintenanceCard.performClick();
        CreateMaintenanceOmas create = Robolectric.buildActivity(CreateMaintenanceOmas.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> create.unitSpinner.getSelectedItem() != null && create.locationSpinner.getSelectedItem() != null);
        assertEquals("Plant", create.departmentSpinner.getSelectedItem());
        assertEquals("SECURITY", create.categorySpinner.getSelectedItem());
        assertEquals("HD7851", create.unitSpinner.getSelectedItem());
        create.problemField.setText("Lampu kabin HD7851 mati");
        create.captureMode = "before";
        try (FileOutputStream out = new FileOutputStream(create.createImageFile())) {   // what the camera wrote
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        create.onActivityResult(102, Activity.RESULT_OK, null);
        waitFor(() -> backend.received("SAP/PostImage").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        submit(create.submitButton, true);
        JsonObject made = body(last("ServiceMaintenance/SubmitDataForMaintenance"));
        String pid = made.get("pid").getAsString();
        assertEquals("Core", made.get("core").getAsString());
        assertTrue(made.get("link").getAsString().endsWith(".jpg"));

        PreApprovalMaintenanceOmas approve = (PreApprovalMaintenanceOmas) form(list(menu, menu.approvalMaintenanceCard, "preapproval", pid), pid);
        waitFor(() -> !approve.employeeList.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Plant", last("ServiceImPocket/ReadDataKaryawanPerDept").getRequestUrl().queryParameter("departemen"));
        approve.pickUserLayout.performClick();
        row(approve.popupWindow.getContentView().findViewById(R.id.rv_gl), 0).findViewById(R.id.rlt_master).performClick();
        assertEquals("10001 - Andi Saputra", approve.assignedToField.getText().toString());
        submit(approve.approveButton, true);

        DoMaintenanceOmas work = (DoMaintenanceOmas) form(list(menu, menu.doMaintenanceCard, "do", pid), pid);
        work.closedField.setText("Lampu diganti");
        submit(work.findViewById(R.id.btn_submit), false);

        ApprovalMaintenanceOmas rate = (ApprovalMaintenanceOmas) form(list(menu, menu.penilaianMaintenanceCard, "approval", pid), pid);
        assertEquals("Lampu diganti", rate.getIntent().getStringExtra("tindakanperbaikan"));
        rate.remarkField.setText("Cepat");
        rate.ratingBar.setRating(4);
        submit(rate.submitButton, true);

        ReviewMaintenanceOmas review = (ReviewMaintenanceOmas) form(list(menu, menu.reviewMaintenanceCard, "review", pid), pid);
        assertEquals("Cepat", review.remarkField.getText().toString());
        submit(review.findViewById(R.id.btn_submit), true);

        List<String> statuses = new java.util.ArrayList<>();
        for (RecordedRequest update : backend.received("ServiceMaintenance/UpdateDataForMaintenance")) statuses.add(body(update).get("status").getAsString());
        assertEquals(java.util.Arrays.asList("NEED ACTION", "CLOSED", "COMPLETE", "COMPLETE"), statuses);
        JsonObject done = get(REVIEW_JOBS + "?status=COMPLETE").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(pid, done.get("pid").getAsString());
        assertEquals("10001 - Andi Saputra", done.get("assigned_to").getAsString());
        assertEquals("4.0", done.get("rating").getAsString());
        assertTrue(dialogText().contains("COMPLETE"));
    }

    /** The pre-approval of a job already rejected is refused, and the form shows the backend's remark. */
    @Test
    public void aRejectedJobIsNotApprovedAgain() throws Exception {
        signIn("p10001", "Pama#2024");
        MaintenanceMenuOmas menu = (MaintenanceMenuOmas) open("OMS38");
        waitFor(() -> !backend.received(PRIVILEGES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        PreApprovalMaintenanceOmas approve = (PreApprovalMaintenanceOmas) form(list(menu, menu.approvalMaintenanceCard, "preapproval", "MJ-4"), "MJ-4");
        waitFor(() -> !approve.employeeList.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        submit(approve.rejectButton, true);
        assertEquals("REJECT", body(last("ServiceMaintenance/UpdateDataForMaintenance")).get("status").getAsString());
        submit(approve.approveButton, true);
        assertTrue(dialogText().contains("Data sudah diproses (REJECT)"));
    }

    /** p10003 may only create and do: the approval, penilaian and review cards are gone, and the do list (the jobs
     *  assigned to act on, NEED ACTION) has none of the OPEN jobs. */
    @Test
    public void menuHidesTheStepsNotGranted() throws Exception {
        signIn("p10003", "Shops#77");
        MaintenanceMenuOmas menu = (MaintenanceMenuOmas) open("OMS38");
        waitFor(() -> !backend.received(PRIVILEGES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, menu.createMaintenanceCard.getVisibility());
        assertEquals(View.VISIBLE, menu.doMaintenanceCard.getVisibility());
        assertEquals(View.GONE, menu.approvalMaintenanceCard.getVisibility());
        assertEquals(View.GONE, menu.penilaianMaintenanceCard.getVisibility());
        assertEquals(View.GONE, menu.reviewMaintenanceCard.getVisibility());

        MaintenanceList mine = list(menu, menu.doMaintenanceCard, "do", null);
        assertFalse(backend.received("ServiceMaintenance/GetListMaintenanceMyJob").isEmpty());
        assertEquals(0, mine.adapter.getItemCount());
        assertEquals(View.VISIBLE, mine.noDataLayout.getVisibility());
    }

    /** Taps a card and opens the list it starts; waits for the list narrowed to the first category, with the job. */
    private MaintenanceList list(MaintenanceMenuOmas menu, View card, String mode, String pid) throws Exception {
        int narrowed = backend.received(NARROWED).size();
        card.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MaintenanceList.class.getName(), next.getComponent().getClassName());
        assertEquals(mode, next.getStringExtra("tampil"));
        MaintenanceList list = Robolectric.buildActivity(MaintenanceList.class, next).setup().get();
        waitFor(() -> backend.received(NARROWED).size() > narrowed && list.progressLayout.getVisibility() == View.GONE
                && list.adapter != null && (pid == null || list.adapter.maintenanceItems.stream().anyMatch(j -> pid.equals(j.getPid()))));
        return list;
    }

    /** Taps the job's row and opens the step's form it starts. */
    private static Activity form(MaintenanceList list, String pid) throws Exception {
        int position = 0;
        while (!pid.equals(list.adapter.maintenanceItems.get(position).getPid())) position++;
        row(list.recyclerView, position).findViewById(R.id.rv_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(pid, next.getStringExtra("pid"));
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return form;
    }

    /** Taps the button, Yes on its confirmation (when asked), and waits for the answer's dialog (not the progress). */
    private static void submit(View button, boolean asked) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        if (asked) {
            idle();
            before = ShadowDialog.getLatestDialog();
            List<Button> buttons = new java.util.ArrayList<>();
            buttons(before.getWindow().getDecorView(), buttons);
            buttons.get(buttons.size() - 1).performClick();
        }
        Dialog shown = before;
        waitFor(() -> ShadowDialog.getLatestDialog() != shown && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
    }

    private static void buttons(View view, List<Button> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof Button) found.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The texts of the dialog on top, joined. */
    private static String dialogText() {
        StringBuilder out = new StringBuilder();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The pre-approval form's photo whose upload the backend refuses (an ended session): the form tells so and stays. */
    @Test
    public void aRefusedPhotoUploadIsTold() throws Exception {
        signIn("p10001", "Pama#2024");
        MaintenanceMenuOmas menu = (MaintenanceMenuOmas) open("OMS38");
        waitFor(() -> !backend.received(PRIVILEGES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        PreApprovalMaintenanceOmas approve = (PreApprovalMaintenanceOmas) form(list(menu, menu.approvalMaintenanceCard, "preapproval", "MJ-4"), "MJ-4");
        waitFor(() -> !approve.employeeList.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        backend.endSessions();
        approve.modeCapture = "before";
        try (FileOutputStream out = new FileOutputStream(approve.createImageFile())) {   // what the camera wrote
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        approve.onActivityResult(102, Activity.RESULT_OK, null);
        waitFor(() -> backend.received("SAP/PostImage").size() == 1 && dialogText().contains("Upload gagal. Silahkan coba lagi"));
        assertFalse(approve.isFinishing());
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user.substring(1)).putString("plogin", user).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences secure = new SecurePreferences(RuntimeEnvironment.getApplication());
        secure.putString2("token", token);
        secure.putString2("nrp", user.substring(1));
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds, up to 60 s of real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** A job sent from the create form after the session ended is refused by the backend: the form tells so and
     *  stays open. */
    @Test
    public void aJobSentAfterTheSessionEndedIsTold() throws Exception {
        signIn("p10001", "Pama#2024");
        MaintenanceMenuOmas menu = (MaintenanceMenuOmas) open("OMS38");
        waitFor(() -> !backend.received(PRIVILEGES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        menu.createMaintenanceCard.performClick();
        CreateMaintenanceOmas create = Robolectric.buildActivity(CreateMaintenanceOmas.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> create.unitSpinner.getSelectedItem() != null && create.locationSpinner.getSelectedItem() != null);
        create.problemField.setText("Lampu kabin HD7851 mati");
        create.captureMode = "before";
        try (FileOutputStream out = new FileOutputStream(create.createImageFile())) {   // what the camera wrote
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        create.onActivityResult(102, Activity.RESULT_OK, null);
        waitFor(() -> backend.received("SAP/PostImage").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        backend.endSessions();
        submit(create.submitButton, true);
        assertEquals(1, backend.received("ServiceMaintenance/SubmitDataForMaintenance").size());
        assertTrue(dialogText(), dialogText().contains("Maaf ada kendala pada sistem"));
        assertFalse(create.isFinishing());
    }
}
