package com.calnovik.plan_high_risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.calnovik.onepama.plan_high_risk.R;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.monitor_daily_plan_high_risk.activity.MonitorDailyPlanHighRiskActivity;
import com.calnovik.monitor_daily_plan_high_risk.activity.PlanningActivityHighriskDetailActivity;
import com.calnovik.monitor_daily_plan_high_risk.activity.SummaryStartStopDetailActivity;
import com.calnovik.monitor_daily_plan_high_risk.activity.SummaryStartStopFilterActivity;
import com.calnovik.monitor_daily_plan_high_risk.model.PlanningActivityHighriskFilterState;
import com.calnovik.monitor_daily_plan_high_risk.model.SummaryStartStopFilterState;
import com.calnovik.plan_high_risk.activity.AddReassignActivity;
import com.calnovik.plan_high_risk.activity.ApprovalFinalActivity;
import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;
import com.calnovik.plan_high_risk.activity.FormPlanningActivity;
import com.calnovik.plan_high_risk.activity.NotificationDialogActivity;
import com.calnovik.plan_high_risk.activity.PlanningActivity;
import com.calnovik.plan_high_risk.activity.ReassignActivity;
import com.calnovik.plan_high_risk.model.ClsHighrisk;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;
import com.calnovik.plan_high_risk.model.PlanningFilterState;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.dialog.list.SubContAdapter;
import app.highrisk.ui.SummaryStartStopFragment;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The high-risk work plans as the home menu's entries open them (PHR01 Form Planning High Risk, PHR02
 * Reassign PIC High Risk, PHR03 Alarm High Risk) and as the task list opens a plan's approvals (its
 * documents' class_name with the row as data_object), with the stand-in backend running. Accounts:
 * p10001 (SH/MIC/DH of the data's plan PHR-0001), p10003 (SH 1 of a new plan). The daily monitor (PHR05
 * Monitor Daily Plan High Risk) of the same plans, with its two tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanHighRiskTest {
    private static final int CONFIRM = cn.pedant.SweetAlert.R.id.confirm_button;
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        PlanningFilterState.get_site = "ALL";
        PlanningFilterState.get_keyword = "";
        PlanningActivity.instance = null;
        PlanningActivityHighriskFilterState.get_keyword = "";
        SummaryStartStopFilterState.get_site = "ALL";
        SummaryStartStopFilterState.get_sort_by = "";
        SummaryStartStopFilterState.get_sort_direction = "ASC";
    }

    /** Signs in and keeps the session as LoginNew does. */
    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        JsonObject reply = call("core.company.example/api/token", login.toString()).getAsJsonObject();
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
    }

    private JsonElement call(String path, String postBody) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (token != null) request.header("Authorization", token);
        if (postBody != null) request.post(RequestBody.create(MediaType.parse("application/json"), postBody));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** The home menu entry as the server sends it, opened as AdapterMenuHome does: the intent it starts. */
    private Intent menuEntry(String applId) throws Exception {
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (applId.equals(m.getAppl_id())) entry = m;
        assertNotNull(applId + " is not in the menu", entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user's pending PHR01 document of the plan, opened as TasklistApprovalDetail does. */
    private Intent taskEntry(String planPid) throws Exception {
        JsonObject page = call("core.company.example/api/ServiceHome/GetTasklistUserDetailPage?kategori=PHR01&page=1&pageSize=20", null).getAsJsonObject();
        ClsTasklistDetail.Data task = null;
        for (JsonElement row : page.getAsJsonArray("listData")) {
            if (row.getAsJsonObject().get("notif_key").getAsString().equals(planPid)) {
                task = new Gson().fromJson(row, ClsTasklistDetail.Data.class);
            }
        }
        assertNotNull("no task of " + planPid, task);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), task.getClass_name(), task);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static String dialogText() {
        return dialog() == null ? "" : texts(dialog().getWindow().getDecorView());
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) all.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Taps the confirm button of the sweet-alert dialog that is up. */
    private static void confirm() {
        dialog().findViewById(CONFIRM).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a picker popup's list that reads text. */
    private static void pickRow(View popupContent, String text) throws InterruptedException {
        RecyclerView list = popupContent.findViewById(com.calnovik.onepama.R.id.recyclerUser);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).startsWith(text + "|")) {
                View target = row.findViewById(com.calnovik.onepama.R.id.lnr_header);
                (target != null && target.hasOnClickListeners() ? target : row).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static void pickDate(View field, Calendar day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject lastBody(String route) {
        List<RecordedRequest> calls = backend.received(route);
        return JsonParser.parseString(calls.get(calls.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    /** Uploads a document as the camera result does once the photo is scaled (doUpload of the file). */
    private static void upload(FormPlanningActivity form, String description) throws Exception {
        int before = form.hrDocuments.size();
        form.deskripsiUpload.setText(description);
        File photo = File.createTempFile("phr", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        form.doUpload(photo.getAbsolutePath());
        waitFor(() -> form.hrDocuments.size() == before + 1);
    }

    /**
     * The form from its menu entry: site, place, dates and documents fill, but PlanningSubContSelectListener compares
     * the picker's field key with "" (hidden keys, kept), so a picked GL, SH or DH fills nothing and the
     * backend refuses the plan; an image document's tap shows the image.
     */
    @Test
    public void theFormMenuEntryLeavesThePickedPeopleEmptySoThePlanIsRefused() throws Exception {
        signIn("p10001", "Pama#2024");
        FormPlanningActivity form = Robolectric.buildActivity(FormPlanningActivity.class, menuEntry("PHR01")).setup().get();
        assertEquals("Form Planning High Risk", form.getSupportActionBar().getTitle());
        waitFor(() -> form.pickSite.getVisibility() == View.VISIBLE && form.pickNrpGl1.getVisibility() == View.VISIBLE);

        form.pickSite.performClick();
        pickRow(form.popup.getContentView(), "JIEP");
        form.pickPlanning.performClick();
        pickRow(form.popup.getContentView(), "Pit");
        waitFor(() -> form.pickLokasi.getVisibility() == View.VISIBLE);
        assertTrue(form.idHr.getText().toString().startsWith("HR/JIEP/"));
        form.pickLokasi.performClick();
        pickRow(form.popup.getContentView(), "Front A");
        assertEquals("Front A", form.lokasiField.getText().toString());
        form.detailField.setText("Lifting pompa dengan crane 50 ton");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(form.pickMulai, start);
        assertEquals("HR Terencana", form.jenisHr.getText().toString());
        Calendar stop = (Calendar) start.clone();
        stop.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(form.pickSelesai, stop);
        form.pickDept.performClick();
        pickRow(form.popup.getContentView(), "PLANT");
        // the picked person closes the picker and fills nothing
        form.pickNrpGl1.performClick();
        pickRow(form.popup.getContentView(), "Budi Hartono");
        assertFalse(form.popup.isShowing());
        assertEquals("", form.nrpGl1Field.getText().toString());
        assertTrue(android.text.TextUtils.isEmpty(form.nrpGl1));
        form.pickNrpSh1.performClick();
        pickRow(form.popup.getContentView(), "Dewi Anggraini");
        assertEquals("", form.nrpSh1Field.getText().toString());
        form.pickNrpDh.performClick();
        pickRow(form.popup.getContentView(), "Citra Lestari");
        assertTrue(android.text.TextUtils.isEmpty(form.nrpDh));

        // one document is not enough: the form refuses before sending
        upload(form, "JSA Lifting");
        form.submitButton.performClick();
        confirm();
        assertTrue(dialogText(), dialogText().contains("Mohon upload minimal 2 dokumen"));
        assertEquals(0, backend.received("ServiceHighRisk/CreatePlanHR").size());
        confirm();

        upload(form, "IBPR Lokasi");
        // a document uploaded by mistake is deleted from the file service and from the list
        upload(form, "Foto salah");
        RecyclerView docs = form.findViewById(R.id.rv_daftar_file);
        RecyclerView.ViewHolder row = docs.getAdapter().createViewHolder(docs, 0);
        docs.getAdapter().bindViewHolder(row, 2);
        assertEquals("Foto salah", ((TextView) row.itemView.findViewById(R.id.tv_deskripsi_file)).getText().toString());
        // a tap on the photo shows it full screen over a dimmed background
        View photoRow = row.itemView.findViewById(R.id.lnr_master);
        photoRow.performClick();
        assertNotNull(dialog());
        dialog().dismiss();
        row.itemView.findViewById(R.id.img_delete).performClick();
        confirm();
        waitFor(() -> form.hrDocuments.size() == 2);
        String deleted = backend.received("UploadFile/DeleteFile").get(0).getRequestUrl().queryParameter("file");
        assertTrue(deleted, deleted.startsWith("HrDocument/") && deleted.endsWith(".jpg"));
        assertEquals(2, docs.getAdapter().getItemCount());

        // the plan goes without its GL 1, SH 1 and DH: the backend refuses it and the form stays
        form.submitButton.performClick();
        confirm();
        waitFor(() -> backend.received("ServiceHighRisk/CreatePlanHR").size() == 1 && dialogText().contains("wajib diisi"));
        assertTrue(dialogText(), dialogText().contains("nrp_gl_1 wajib diisi"));
        JsonObject sent = lastBody("ServiceHighRisk/CreatePlanHR");
        assertEquals("JIEP", sent.get("distrik").getAsString());
        assertFalse(sent.has("nrp_gl_1") && !sent.get("nrp_gl_1").isJsonNull());
        assertFalse(sent.has("nrp_sh_1") && !sent.get("nrp_sh_1").isJsonNull());
        assertEquals(2, sent.getAsJsonArray("hrDocuments").size());
        assertEquals(token, backend.received("ServiceHighRisk/CreatePlanHR").get(0).getHeader("Authorization"));
        assertFalse(form.isFinishing());
    }

    /** A plan that waits for its section head (as one sent with its people is stored) opens from the task list in approval mode and is approved. */
    @Test
    public void aPlanWaitingForItsSectionHeadIsApprovedFromTheTaskList() throws Exception {
        signIn("p10001", "Pama#2024");
        JsonObject plan = new JsonObject();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(start.getTime());
        for (String[] kv : new String[][]{{"distrik", "JIEP"}, {"lokasi_hr", "Pit"}, {"activity", "Lifting pompa dengan crane 50 ton"},
                {"lokasi_pelaksanaan", "Front A"}, {"start_date", day}, {"stop_date", day}, {"dept_in_charge", "PLANT"},
                {"nrp_gl_1", "10002"}, {"nama_gl_1", "Budi Hartono"}, {"nrp_sh_1", "10003"}, {"nama_sh_1", "Dewi Anggraini"},
                {"nrp_dh", "20001"}, {"nama_dh", "Citra Lestari"}, {"terencana", "Yes"}}) {
            plan.addProperty(kv[0], kv[1]);
        }
        plan.add("hrDocuments", JsonParser.parseString("[{\"link_path\":\"a1b2-jsa.pdf\",\"nama_file\":\"JSA\"},{\"link_path\":\"c3d4-ibpr.jpg\",\"nama_file\":\"IBPR\"}]"));
        assertTrue(call("app.company.example/api/bu_high_risk/ServiceHighRisk/CreatePlanHR", plan.toString()).getAsJsonObject().get("status").getAsBoolean());

        signIn("p10003", "Shops#77");
        Intent approval = taskEntry("PHR-0002");
        assertEquals(FormPlanningActivity.class.getName(), approval.getComponent().getClassName());
        FormPlanningActivity review = Robolectric.buildActivity(FormPlanningActivity.class, approval).setup().get();
        waitFor(() -> review.siteField.getText().length() > 0);
        assertEquals("Front A", review.lokasiField.getText().toString());
        assertEquals("10002 - Budi Hartono", review.nrpGl1Field.getText().toString());
        assertEquals(View.VISIBLE, review.approvalLayout.getVisibility());
        assertEquals(2, review.hrDocuments.size());
        review.approveLayout.performClick();
        confirm();
        waitFor(() -> dialogText().contains("disetujui"));
        assertEquals(1, lastBody("ServiceHighRisk/ApprovalPlanHR").get("user_action").getAsInt());
    }

    /** Reject on the form's approval mode: the comment typed into the input dialog and sent. */
    private static void rejectWith(FormPlanningActivity form, String comment) {
        form.rejectLayout.performClick();
        Dialog input = dialog();
        ((TextView) input.findViewById(com.calnovik.onepama.R.id.edt_input)).setText(comment);
        input.findViewById(com.calnovik.onepama.R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMicStepRequiresTheTransferChoiceAndARejectNeedsAComment() throws Exception {
        signIn("p10001", "Pama#2024");
        // a plan at the MIC's step (300), as the section head's approval leaves it
        JsonObject plan = new JsonObject();
        for (String[] kv : new String[][]{{"distrik", "JIEP"}, {"lokasi_hr", "Pit"}, {"activity", "Blasting dekat jalan hauling"},
                {"lokasi_pelaksanaan", "Ramp 2"}, {"start_date", "2030-01-02"}, {"stop_date", "2030-01-03"}, {"dept_in_charge", "PRODUCTION"},
                {"nrp_gl_1", "10002"}, {"nrp_sh_1", "10001"}, {"nrp_mic_1", "10001"}, {"nrp_dh", "10003"}, {"terencana", "Yes"}}) {
            plan.addProperty(kv[0], kv[1]);
        }
        plan.add("hrDocuments", JsonParser.parseString("[{\"link_path\":\"a1b2-jsa.pdf\",\"nama_file\":\"JSA\"},{\"link_path\":\"c3d4-ibpr.jpg\",\"nama_file\":\"IBPR\"}]"));
        assertTrue(call("app.company.example/api/bu_high_risk/ServiceHighRisk/CreatePlanHR", plan.toString()).getAsJsonObject().get("status").getAsBoolean());
        FormPlanningActivity sh = Robolectric.buildActivity(FormPlanningActivity.class, taskEntry("PHR-0002")).setup().get();
        waitFor(() -> sh.siteField.getText().length() > 0);
        sh.approveLayout.performClick();
        confirm();
        waitFor(() -> dialogText().contains("disetujui"));

        FormPlanningActivity mic = Robolectric.buildActivity(FormPlanningActivity.class, taskEntry("PHR-0002")).setup().get();
        assertEquals("300", mic.statusDoc);
        assertEquals(View.VISIBLE, mic.alihkanCard.getVisibility());
        waitFor(() -> mic.siteField.getText().length() > 0);
        mic.approveLayout.performClick();
        assertTrue(dialogText(), dialogText().contains("Mohon pilih alihkan MIC"));
        confirm();
        mic.yaRadio.setChecked(true);
        assertEquals(View.VISIBLE, mic.alihkanMicLayout.getVisibility());
        mic.approveLayout.performClick();
        assertTrue(dialogText(), dialogText().contains("Mohon pilih NRP MIC"));
        confirm();

        // a reject comment shorter than 5 characters is refused on the phone, a longer one reaches the backend
        mic.tidakRadio.setChecked(true);
        rejectWith(mic, "no");
        assertEquals(1, backend.received("ServiceHighRisk/ApprovalPlanHR").size());
        rejectWith(mic, "Lokasi tumpang tindih dengan blasting");
        confirm();
        waitFor(() -> dialogText().contains("ditolak"));
        JsonObject sent = lastBody("ServiceHighRisk/ApprovalPlanHR");
        assertEquals(3, sent.get("user_action").getAsInt());
        assertFalse(sent.get("is_alihkan").getAsBoolean());
    }

    @Test
    public void theFinalApprovalOpensTheApprovePlanScreenOrRejectsWithAReason() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent intent = taskEntry("PHR-0001");
        assertEquals(ApprovalFinalActivity.class.getName(), intent.getComponent().getClassName());
        ApprovalFinalActivity fin = Robolectric.buildActivity(ApprovalFinalActivity.class, intent).setup().get();
        assertEquals("Plan High Risk HR/JIEP/202412/001", fin.headerText.getText().toString());
        assertEquals("2024-12-16 - Pit 3 North", fin.subHeaderText.getText().toString());

        // reject: the reasons come from the backend, the chosen one is sent
        fin.rejectLayout.performClick();
        waitFor(() -> fin.pickAlasanLayout.getVisibility() == View.VISIBLE);
        fin.pickAlasanLayout.performClick();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("Izin kerja belum terbit", fin.alasanEditText.getText().toString());

        // approve instead: the approve screen shows the plan and its documents and approves it
        fin.approvalLayout.performClick();
        Intent approve = shadowOf(fin).getNextStartedActivityForResult().intent;
        assertEquals(ApprovePlanActivity.class.getName(), approve.getComponent().getClassName());
        ApprovePlanActivity screen = Robolectric.buildActivity(ApprovePlanActivity.class, approve).setup().get();
        waitFor(() -> screen.documentList.size() == 2);
        assertTrue(screen.planText.getText().toString().contains("Lifting pompa MF-420"));
        screen.approveButton.performClick();
        confirm();
        waitFor(() -> dialogText().contains("disetujui"));
        confirm();
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("success", false));
        JsonObject sent = lastBody("ServiceHighRisk/ApprovalPlanHR");
        assertEquals("PHR-0001", sent.get("pid").getAsString());
        assertEquals("PHRT-0", sent.get("pid_task").getAsString());
        // the plan is approved: a reject now is refused by the backend
        fin.rejectDialog.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> dialogText().contains("tidak menunggu persetujuan Anda"));
        assertEquals("Izin kerja belum terbit", lastBody("ServiceHighRisk/RejectKonfirmasi").get("user_notes").getAsString());
    }

    @Test
    public void theReassignEntryAssignsThePickedGroupLeaderOnce() throws Exception {
        signIn("p10001", "Pama#2024");
        AddReassignActivity screen = Robolectric.buildActivity(AddReassignActivity.class, menuEntry("PHR02")).setup().get();
        assertEquals("Reassign PIC High Risk", screen.getSupportActionBar().getTitle());
        assertEquals("GL", screen.posisiText.getText().toString());
        screen.reloadImage.performClick();
        waitFor(() -> screen.pickNrpLayout.getVisibility() == View.VISIBLE);
        // a PIC listed without a name does not stop the search for another one
        for (ClsPicSubCont pic : screen.subContList) if (!"10005".equals(pic.getNrp())) { pic.setName(null); break; }
        screen.pickNrpLayout.performClick();
        View picker = screen.popupWindow.getContentView();
        ((TextView) picker.findViewById(com.calnovik.onepama.R.id.searchText)).setText("fajar");
        SubContAdapter found = (SubContAdapter) ((RecyclerView) picker.findViewById(com.calnovik.onepama.R.id.recyclerUser)).getAdapter();
        waitFor(() -> found.filteredItems != found.allItems);
        assertEquals(1, found.getItemCount());
        pickRow(picker, "Fajar Nugroho");
        assertEquals("10005", screen.nrpText.getText().toString());
        screen.addButton.performClick();
        waitFor(() -> dialogText().contains("di-assign ke HR/JIEP/202412/001"));
        RecordedRequest sent = backend.received("ServiceHighRisk/AddAssign").get(0);
        assertEquals("PHR-0001", sent.getRequestUrl().queryParameter("pid_hr"));
        assertEquals("10005", sent.getRequestUrl().queryParameter("nrp_pic"));
        assertEquals("GL", sent.getRequestUrl().queryParameter("pos_pic"));
        confirm();
        assertTrue(screen.isFinishing());

        // the same GL again is refused and the screen stays
        AddReassignActivity again = Robolectric.buildActivity(AddReassignActivity.class, menuEntry("PHR02")).setup().get();
        again.nrpText.setText("10005");
        again.addButton.performClick();
        waitFor(() -> backend.received("ServiceHighRisk/AddAssign").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isFinishing());
    }

    /** The rows of a list once an adapter other than the one shown before has bound them. */
    private static List<View> rows(RecyclerView list, RecyclerView.Adapter<?> before) throws InterruptedException {
        waitFor(() -> list.getAdapter() != before && list.isShown() && list.getChildCount() > 0);
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    @Test
    public void thePlanningEntryListsThePlansAndDeletesOnlyAPlannedOneBeforeItsStart() throws Exception {
        signIn("p10001", "Pama#2024");
        // a planned MTBU plan of 2031, still with its SH 1
        JsonObject plan = JsonParser.parseString("{distrik:MTBU,lokasi_hr:Pit,activity:'Blasting ramp',lokasi_pelaksanaan:'Pit 2 South',"
                + "start_date:'2031-03-02T07:00:00',stop_date:'2031-03-02T12:00:00',dept_in_charge:PLANT,terencana:Yes,"
                + "nrp_gl_1:'10002',nrp_sh_1:'10003',nrp_dh:'20001',hrDocuments:[{link_path:'a1b2-jsa.pdf'},{link_path:'c3d4-ibpr.jpg'}]}").getAsJsonObject();
        assertTrue(call("app.company.example/api/bu_high_risk/ServiceHighRisk/CreatePlanHR", plan.toString()).getAsJsonObject().get("status").getAsBoolean());
        PlanningFilterState.get_site = "JIEP";

        PlanningActivity screen = Robolectric.buildActivity(PlanningActivity.class, menuEntry("PHR04")).setup().get();
        assertEquals("Planning High Risk", screen.getSupportActionBar().getTitle());
        List<View> shown = rows(screen.recyclerView, null);
        assertEquals(1, shown.size());
        String row = texts(shown.get(0));
        assertTrue(row, row.contains("|JIEP|") && row.contains("Lifting pompa MF-420") && row.contains("16/12/2024")
                && row.contains("10002-Budi Hartono") && row.contains("Waiting DH") && row.contains("Terencana"));
        RecordedRequest asked = backend.received("ServiceHighRisk/GetPlanHR").get(0);
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("distrik"));
        assertEquals("0", asked.getRequestUrl().queryParameter("status_plan"));
        assertFalse(shown.get(0).findViewById(R.id.btn_delete).isEnabled());

        // the row's delete asks a reason; a plan at its DH's step is refused and stays
        shown.get(0).findViewById(R.id.btn_delete).performClick();
        confirm();
        Dialog reason = dialog();
        ((TextView) reason.findViewById(com.calnovik.onepama.R.id.edt_input)).setText("Jadwal berubah");
        reason.findViewById(com.calnovik.onepama.R.id.btn_submit).performClick();
        waitFor(() -> backend.received("ServiceHighRisk/DeletePlanHR").size() == 1);
        RecordedRequest refused = backend.received("ServiceHighRisk/DeletePlanHR").get(0);
        assertEquals("PHR-0001", refused.getRequestUrl().queryParameter("pid_hr"));
        assertEquals("Jadwal berubah", refused.getRequestUrl().queryParameter("alasan"));
        assertEquals(1, call("app.company.example/api/bu_high_risk/ServiceHighRisk/GetPlanHR?distrik=ALL&search=Lifting", null)
                .getAsJsonObject().getAsJsonArray("data").size());

        // the MTBU plan goes with a reason, and its SH's approval task with it
        ClsHighrisk mtbu = new ClsHighrisk();
        mtbu.setPid("PHR-0002");
        RecyclerView.Adapter<?> before = screen.recyclerView.getAdapter();
        screen.deleteHighRisk(mtbu, "Jadwal berubah");
        waitFor(() -> dialogText().contains("dihapus"));
        confirm();
        rows(screen.recyclerView, before);
        JsonObject left = call("app.company.example/api/bu_high_risk/ServiceHighRisk/GetPlanHR?distrik=MTBU", null).getAsJsonObject();
        assertFalse(left.toString(), left.toString().contains("PHR-0002"));
        signIn("p10003", "Shops#77");
        JsonObject tasks = call("core.company.example/api/ServiceHome/GetTasklistUserDetailPage?kategori=PHR01&page=1&pageSize=20", null).getAsJsonObject();
        assertFalse(tasks.toString(), tasks.toString().contains("PHR-0002"));
    }

    @Test
    public void aPlannedPlanBeforeItsStartIsListedWithItsDeleteOpen() throws Exception {
        signIn("p10001", "Pama#2024");
        // a planned MTBU plan of 2031, still with its SH 1
        JsonObject plan = JsonParser.parseString("{distrik:MTBU,lokasi_hr:Pit,activity:'Blasting ramp',lokasi_pelaksanaan:'Pit 2 South',"
                + "start_date:'2031-03-02T07:00:00',stop_date:'2031-03-02T12:00:00',dept_in_charge:PLANT,terencana:Yes,"
                + "nrp_gl_1:'10002',nrp_sh_1:'10003',nrp_dh:'20001',hrDocuments:[{link_path:'a1b2-jsa.pdf'},{link_path:'c3d4-ibpr.jpg'}]}").getAsJsonObject();
        assertTrue(call("app.company.example/api/bu_high_risk/ServiceHighRisk/CreatePlanHR", plan.toString()).getAsJsonObject().get("status").getAsBoolean());
        PlanningFilterState.get_site = "MTBU";

        PlanningActivity screen = Robolectric.buildActivity(PlanningActivity.class, menuEntry("PHR04")).setup().get();
        List<View> shown = rows(screen.recyclerView, null);
        assertEquals(1, shown.size());
        assertTrue(texts(shown.get(0)), texts(shown.get(0)).contains("Blasting ramp") && texts(shown.get(0)).contains("02/03/2031"));
        View delete = shown.get(0).findViewById(R.id.btn_delete);
        assertTrue(delete.isEnabled());

        delete.performClick();
        confirm();
        Dialog reason = dialog();
        ((TextView) reason.findViewById(com.calnovik.onepama.R.id.edt_input)).setText("Jadwal berubah");
        reason.findViewById(com.calnovik.onepama.R.id.btn_submit).performClick();
        waitFor(() -> dialogText().contains("dihapus"));
        assertEquals("PHR-0002", backend.received("ServiceHighRisk/DeletePlanHR").get(0).getRequestUrl().queryParameter("pid_hr"));
    }

    @Test
    public void theReassignButtonListsThePlansPicsAndRemovesOneNotFollowedUp() throws Exception {
        signIn("p10001", "Pama#2024");
        PlanningActivity list = Robolectric.buildActivity(PlanningActivity.class, menuEntry("PHR04")).setup().get();
        rows(list.recyclerView, null).get(0).findViewById(R.id.btn_reassign).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("PHR-0001", intent.getStringExtra("pid_hr"));
        ReassignActivity screen = Robolectric.buildActivity(ReassignActivity.class, intent).setup().get();
        assertEquals("Reassign", screen.getSupportActionBar().getTitle());
        List<View> pics = rows(screen.recyclerView, null);
        assertEquals("HR/JIEP/202412/001", screen.documentText.getText().toString());
        assertEquals(2, pics.size());
        assertTrue(texts(pics.get(0)).startsWith("10002|Budi Hartono|GL|"));
        // the followed-up PIC cannot be removed, the other one can
        assertEquals(View.GONE, pics.get(0).findViewById(R.id.lnr_delete).getVisibility());
        RecyclerView.Adapter<?> before = screen.recyclerView.getAdapter();
        pics.get(1).findViewById(R.id.lnr_delete).performClick();
        confirm();
        waitFor(() -> screen.recyclerView.getAdapter() != before);
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        RecordedRequest sent = backend.received("ServiceHighRisk/DeleteAssign").get(0);
        assertEquals("10004", sent.getRequestUrl().queryParameter("nrp_pic"));
        assertEquals("PHR-0001", sent.getRequestUrl().queryParameter("pid_hr"));
        assertFalse(call("app.company.example/api/bu_high_risk/ServiceHighRisk/DeleteAssign?pid_hr=PHR-0001&nrp_pic=10002", null)
                .getAsJsonObject().get("status").getAsBoolean());

        // Add opens the PIC form for the same plan
        screen.addButton.performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddReassignActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("PHR-0001", add.getStringExtra("pid_hr"));
    }

    private static final int MONITOR_LIST = com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.rv_list_data;

    @Test
    public void theMonitorEntryShowsThePlansActivityAndOpensAPlansFollowUps() throws Exception {
        signIn("p10001", "Pama#2024");
        MonitorDailyPlanHighRiskActivity monitor = Robolectric.buildActivity(MonitorDailyPlanHighRiskActivity.class, menuEntry("PHR05")).setup().get();
        assertEquals("Monitor Daily Plan High Risk", monitor.getSupportActionBar().getTitle());
        assertEquals("Planning Activity", monitor.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Summary Start Stop", monitor.tabLayout.getTabAt(1).getText().toString());
        View page = monitor.pagerAdapter.fragments.get(0).getView();
        RecyclerView list = page.findViewById(MONITOR_LIST);
        List<View> plans = rows(list, null);
        assertEquals(2, list.getAdapter().getItemCount());
        String first = texts(plans.get(0));
        assertTrue(first, first.startsWith("1|Waiting DH|") && first.contains("Lifting pompa MF-420") && first.contains("16/12/2024 07:12")
                && first.contains("Terencana"));
        RecordedRequest asked = backend.received("ServiceHighRisk/GetPlanningActivityNew").get(0);
        assertEquals("ALL", asked.getRequestUrl().queryParameter("distrik"));
        assertEquals("0", asked.getRequestUrl().queryParameter("page"));

        // the search keeps the MTBU plan, whose row opens its PICs' follow-ups
        ((TextView) page.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.edt_search)).setText("MTBU");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("MTBU", PlanningActivityHighriskFilterState.get_keyword);
        list.getChildAt(0).findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.lnr_item).performClick();
        Intent open = shadowOf(monitor).getNextStartedActivity();
        assertEquals("PHR-0101", open.getStringExtra("pid_plan"));
        PlanningActivityHighriskDetailActivity detail = Robolectric.buildActivity(PlanningActivityHighriskDetailActivity.class, open).setup().get();
        String followUp = texts(rows(detail.recyclerView, null).get(0));
        assertTrue(followUp, followUp.contains("10005 - Fajar Nugroho - GL") && followUp.contains("SAP-24120020") && followUp.contains("Closed"));
        assertEquals("Pit - Peledakan front C dekat jalan hauling", detail.titleText.getText().toString());

        // a task that is not the plan's is refused
        open.putExtra("pid_mytask", "MT-0001");
        PlanningActivityHighriskDetailActivity wrong = Robolectric.buildActivity(PlanningActivityHighriskDetailActivity.class, open).setup().get();
        waitFor(() -> wrong.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Planning PHR-0101 tidak ditemukan", wrong.failedCodeText.getText().toString());
    }

    @Test
    public void aSearchTypedWhileTheFollowUpsLoadStillFiltersThem() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlanningActivityHighriskDetailActivity.class)
                .putExtra("pid_plan", "PHR-0001").putExtra("pid_mytask", "MT-0001");
        ActivityController<PlanningActivityHighriskDetailActivity> controller = Robolectric.buildActivity(PlanningActivityHighriskDetailActivity.class, open).create();
        controller.get().searchEdit.setText("Budi");
        PlanningActivityHighriskDetailActivity detail = controller.start().resume().visible().get();
        waitFor(() -> detail.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows(detail.recyclerView, null).get(0)).contains("Budi Hartono"));
    }

    @Test
    public void theSummaryTabFiltersBySiteAndOpensAPlansInspections() throws Exception {
        signIn("p10001", "Pama#2024");
        ActivityController<MonitorDailyPlanHighRiskActivity> controller = Robolectric.buildActivity(MonitorDailyPlanHighRiskActivity.class, menuEntry("PHR05")).setup();
        MonitorDailyPlanHighRiskActivity monitor = controller.get();
        View page = monitor.pagerAdapter.fragments.get(1).getView();
        RecyclerView list = page.findViewById(MONITOR_LIST);
        List<View> summaries = rows(list, null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(summaries.get(0)), texts(summaries.get(0)).startsWith("1|Pause|"));

        waitFor(() -> backend.received("ServiceHighRisk/GetSummaryStartStop").size() >= 2);
        // the filter screen offers the sites; JIEP kept, the list reads itself again on return
        page.findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.fabFilter).performClick();
        SummaryStartStopFilterActivity filter = Robolectric.buildActivity(SummaryStartStopFilterActivity.class,
                shadowOf(monitor).getNextStartedActivity()).setup().get();
        waitFor(() -> filter.siteSpinner.getCount() == 3);
        filter.siteSpinner.setSelection(1);
        filter.directionSpinner.setSelection(1);
        filter.applyButton.performClick();
        assertTrue(filter.isFinishing());
        assertEquals("JIEP", SummaryStartStopFilterState.get_site);
        controller.pause().stop().start().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        List<RecordedRequest> asked = backend.received("ServiceHighRisk/GetSummaryStartStop");
        assertEquals("JIEP", asked.get(asked.size() - 1).getRequestUrl().queryParameter("distrik"));
        assertEquals("DESC", asked.get(asked.size() - 1).getRequestUrl().queryParameter("orderDirection"));

        list.getChildAt(0).findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.lnr_item).performClick();
        Intent open = shadowOf(monitor).getNextStartedActivity();
        assertEquals("PHR-0001", open.getStringExtra("pid_hr"));
        SummaryStartStopDetailActivity detail = Robolectric.buildActivity(SummaryStartStopDetailActivity.class, open).setup().get();
        rows(detail.recyclerView, null);
        assertEquals(2, detail.recyclerView.getAdapter().getItemCount());
        assertEquals("Pause 16/12/2024 11:30", detail.statusText.getText().toString());
    }

    @Test
    public void theAlarmEntryRingsUntilCheckedAndOpensItsTarget() throws Exception {
        signIn("p10001", "Pama#2024");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        NotificationDialogActivity alarm = Robolectric.buildActivity(NotificationDialogActivity.class, menuEntry("PHR03")).setup().get();
        assertEquals("High Risk Hari Ini", alarm.titleText.getText().toString());
        assertTrue(alarm.messageText.getText().toString().startsWith("Plan High Risk HR/JIEP/202412/001"));
        assertTrue(alarm.player.isPlaying());
        alarm.confirmButton.performClick();
        assertFalse(alarm.player.isPlaying());
        assertEquals(MainActivity.class.getName(), shadowOf(alarm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void aPlannedFormTurnedBeforeItsEndDateStillOpensTheEndDate() throws Exception {
        signIn("p10001", "Pama#2024");
        ActivityController<FormPlanningActivity> controller = Robolectric.buildActivity(FormPlanningActivity.class, menuEntry("PHR01")).setup();
        waitFor(() -> controller.get().pickSite.getVisibility() == View.VISIBLE);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(controller.get().pickMulai, start);
        controller.recreate();
        FormPlanningActivity turned = controller.get();
        assertEquals("HR Terencana", turned.jenisHr.getText().toString());
        turned.pickSelesai.performClick();
        assertTrue(dialog() instanceof DatePickerDialog);
    }

    @Test
    public void aSummaryDownloadWithoutNetworkOffersNoFile() throws Exception {
        signIn("p10001", "Pama#2024");
        MonitorDailyPlanHighRiskActivity monitor = Robolectric.buildActivity(MonitorDailyPlanHighRiskActivity.class, menuEntry("PHR05")).setup().get();
        SummaryStartStopFragment summary = (SummaryStartStopFragment) monitor.pagerAdapter.fragments.get(1);
        backend.shutdown();
        summary.downloadLayout.performClick();
        waitFor(() -> summary.progressDialog != null && !summary.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(monitor.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment"));
    }
}
