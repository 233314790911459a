package com.calnovik.omp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.maintenance.ui.TodayFragment;
import backend.StandInBackend;

import com.calnovik.omp.activity.ActAction;
import com.calnovik.omp.activity.BacklogAction;
import com.calnovik.omp.activity.FUIAction;
import com.calnovik.omp.activity.ListSearch;
import com.calnovik.omp.activity.Maintenance;
import com.calnovik.omp.activity.MaintenanceDetail;
import com.calnovik.omp.activity.ReadyRFU;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OMP maintenance from its home menu entry, with the stand-in backend: the master data and today's
 * maintenances of the district, a unit's detail (backlog, FUI, additional activities), an FUI detail
 * and a backlog part acted on and submitted; then the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OmpTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}", null).getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("district", reply.get("district").getAsString());
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void homeEntryListsTodaysMaintenanceAndOpensTheUnitsDetail() throws Exception {
        Maintenance maintenance = opened();
        assertEquals("Andi Saputra", text(maintenance, R.id.tv_nama));
        assertEquals("JIEP - SITE PLANT", text(maintenance, R.id.tv_sub_info));
        List<String> today = rows(maintenance.todayFragment.getView(), R.id.rv_list_data);
        assertEquals(2, today.size());
        assertTrue(today.get(0), today.get(0).contains("HD785-101"));
        assertTrue(today.get(1), today.get(1).contains("PC2000-07"));
        assertEquals("2 unit", ((TextView) maintenance.todayFragment.getView().findViewById(R.id.tv_count)).getText().toString());
        assertEquals("JIEP", backend.received("MaintenanceService/getMaintenance").get(0).getRequestUrl().queryParameter("distrik"));
        List<String> yesterday = rows(maintenance.yesterdayFragment.getView(), R.id.rv_list_data);
        assertEquals(1, yesterday.size());
        assertTrue(yesterday.get(0), yesterday.get(0).contains("Unit breakdown di pit"));

        MaintenanceDetail detail = detail(maintenance);
        assertEquals("HD785-101", text(detail, R.id.tv_nama));
        assertEquals("JSA sudah di submit", text(detail, R.id.tv_jsa_info));
        List<String> backlogs = rows(detail.backlogFragment.getView(), R.id.rv_list_data);
        assertEquals(2, backlogs.size());
        assertTrue(backlogs.get(0), backlogs.get(0).contains("BL-001"));
        assertEquals(2, rows(detail.fuiFragment.getView(), R.id.rv_list_data).size());
        detail.viewPager.setCurrentItem(2);
        idle();
        List<String> activities = rows(detail.additionalFragment.getView(), R.id.rv_list_data);
        assertEquals(2, activities.size());
        assertTrue(activities.get(0), activities.get(0).contains("Cek preload pinion"));
    }

    @Test
    public void pendingFuiDetailIsDoneAndSubmitted() throws Exception {
        MaintenanceDetail detail = detail(opened());
        FUIAction fui = openFui(detail);
        assertEquals("Engine", text(fui, R.id.txtparameter));
        assertEquals("Ganti filter oli", text(fui, R.id.txtdescfui));
        assertEquals(View.VISIBLE, fui.submitButton.getVisibility());
        assertEquals(1, fui.actionSpinner.getSelectedItemPosition());
        assertEquals("Part belum tersedia", fui.reasonSpinner.getSelectedItem().toString());

        // pending needs a reason: nothing is sent
        fui.reasonSpinner.setSelection(0);
        idle();
        fui.submitButton.performClick();
        idle();
        await("the warning", () -> shown(fui, "Reason masih belum dipilih"));
        assertEquals(0, backend.received("MaintenanceService/submitFUI").size());

        fui.actionSpinner.setSelection(0);
        idle();
        fui.remarksEdit.setText("Filter diganti");
        fui.submitButton.performClick();
        await("the submit", () -> backend.received("MaintenanceService/submitFUI").size() == 1 && fui.loadingLayout.getVisibility() == View.GONE);
        JsonObject sent = body(backend.received("MaintenanceService/submitFUI").get(0));
        assertEquals("F-1", sent.get("doc_id_fui_master").getAsString());
        assertEquals("2", sent.get("execution_code").getAsString());
        assertEquals("Filter diganti", sent.get("result").getAsString());
        await("the remark", () -> shown(fui, "FUI Ganti filter oli tersimpan"));

        // the next detail call answers the done FUI back
        JsonObject again = call("bu_omp/MaintenanceService/getBacklogFUI3?reffiddt=PM-0001", null).getAsJsonObject();
        JsonObject f1 = again.getAsJsonArray("FUI").get(0).getAsJsonObject();
        assertEquals("2", f1.get("execution_code").getAsString());
        assertEquals("10001", f1.get("executed_by").getAsString());
    }

    @Test
    public void aRefusedFuiSubmitGivesTheFormBack() throws Exception {
        MaintenanceDetail detail = detail(opened());
        FUIAction fui = openFui(detail);
        fui.actionSpinner.setSelection(0);
        idle();
        fui.remarksEdit.setText("Filter diganti");
        // the session ends while the form is open: the server answers 401 without a body
        backend.endSessions();
        fui.submitButton.performClick();
        await("the refusal", () -> backend.received("MaintenanceService/submitFUI").size() == 1
                && fui.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fui.dataLayout.getVisibility());
        await("the message", () -> shown(fui, "Gagal mengirim data"));
    }

    @Test
    public void pendingBacklogPartKeepsItsReasonAndNeedsAPhotoWhenDone() throws Exception {
        MaintenanceDetail detail = detail(opened());
        View backlogRow = row(detail.backlogFragment.getView(), R.id.rv_list_data, 0);
        RecyclerView parts = backlogRow.findViewById(R.id.rv_backlog_detail);
        layout(detail);
        parts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lnr_header).performClick();
        BacklogAction action = follow(detail);
        assertEquals("BL-001 - OR-0050", text(action, R.id.tv_backlog));
        assertEquals(1, action.actionSpinner.getSelectedItemPosition());
        assertEquals(View.VISIBLE, action.reasonLayout.getVisibility());
        assertEquals(List.of("- Pilih Reason -", "Menunggu part"), action.itemList);
        assertEquals("Menunggu part", action.reasonSpinner.getSelectedItem().toString());

        // done needs a photo: nothing is sent
        action.actionSpinner.setSelection(0);
        idle();
        action.remarksEditText.setText("Sudah diganti");
        action.submitButton.performClick();
        idle();
        await("the warning", () -> shown(action, "Photo Wajib Diisi."));
        assertEquals(0, backend.received("MaintenanceService/submitBacklogPartNo").size());

        action.actionSpinner.setSelection(1);
        idle();
        action.remarksEditText.setText("Part datang minggu depan");
        action.submitButton.performClick();
        await("the submit", () -> backend.received("MaintenanceService/submitBacklogPartNo").size() == 1
                && action.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = body(backend.received("MaintenanceService/submitBacklogPartNo").get(0));
        assertEquals("BP-2", sent.get("pid_backlog_part").getAsString());
        assertEquals(2, sent.get("action_taken").getAsInt());
        assertEquals("Menunggu part", sent.get("cancelation_remark").getAsString());
        assertEquals("Part datang minggu depan", sent.get("remark_gl").getAsString());
        await("the remark", () -> shown(action, "Backlog BL-001 tersimpan"));
    }

    @Test
    public void aCameraPhotoComesBackToTheBacklogScreenMadeAnew() throws Exception {
        MaintenanceDetail detail = detail(opened());
        View backlogRow = row(detail.backlogFragment.getView(), R.id.rv_list_data, 0);
        RecyclerView parts = backlogRow.findViewById(R.id.rv_backlog_detail);
        layout(detail);
        parts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lnr_header).performClick();
        org.robolectric.android.controller.ActivityController<BacklogAction> screen =
                Robolectric.buildActivity(BacklogAction.class, shadowOf(detail).getNextStartedActivity()).setup();
        idle();
        // the camera is opened on a new file of the app's pictures, as openCamera does
        java.io.File shot = java.io.File.createTempFile("20240101_101010", ".jpg",
                screen.get().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES));
        screen.get().cameraPhotoPath = shot.getAbsolutePath();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the screen turns while the camera is open: it is made anew before the photo comes back
        BacklogAction again = screen.recreate().get();
        idle();
        again.onActivityResult(102, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, again.photoPaths.size());
    }

    @Test
    public void additionalActivityNeedsItsMeasurementsOrIsPendingWithAReason() throws Exception {
        MaintenanceDetail detail = detail(opened());
        detail.viewPager.setCurrentItem(2);
        idle();
        row(detail.additionalFragment.getView(), R.id.rv_list_data, 0).findViewById(R.id.lnr_header).performClick();
        ActAction act = follow(detail);
        assertEquals(View.VISIBLE, act.findViewById(R.id.lnr_measurement).getVisibility());

        // need verification: the preload pinion measurements first, nothing is sent
        act.actionTakenSpinner.setSelection(0);
        idle();
        act.remarksInput.setText("Sudah dicek");
        act.submitButton.performClick();
        await("the warning", () -> shown(act, "Silahkan isi kolom Preload Pinion Before terlebih dahulu."));
        assertEquals(0, backend.received("MaintenanceService/submitActivity3").size());

        // pending with a FUI reason of the unit's EGI: sent without photos
        act.actionTakenSpinner.setSelection(1);
        idle();
        assertEquals(View.VISIBLE, act.reasonLayout.getVisibility());
        act.reasonSpinner.setSelection(1);
        idle();
        act.submitButton.performClick();
        await("the submit", () -> backend.received("MaintenanceService/submitActivity3").size() == 1
                && act.progressLayout.getVisibility() == View.GONE);
        JsonObject sent = body(backend.received("MaintenanceService/submitActivity3").get(0));
        assertEquals("PK-1", sent.get("proker_id").getAsString());
        assertEquals(3, sent.get("submit_code").getAsInt());
        assertEquals("Part belum tersedia", sent.get("cancellation_remark").getAsString());
        await("the remark", () -> shown(act, "Activity Cek preload pinion tersimpan"));
    }

    @Test
    public void aPendingActivityIsNotSentWithoutItsReason() throws Exception {
        MaintenanceDetail detail = detail(opened());
        detail.viewPager.setCurrentItem(2);
        idle();
        row(detail.additionalFragment.getView(), R.id.rv_list_data, 0).findViewById(R.id.lnr_header).performClick();
        ActAction act = follow(detail);
        act.actionTakenSpinner.setSelection(1);
        idle();
        act.remarksInput.setText("Menunggu part");
        act.submitButton.performClick();
        await("the warning", () -> shown(act, "Silahkan Pilih kolom Reason terlebih dahulu."));
        assertEquals(0, backend.received("MaintenanceService/submitActivity3").size());
    }

    @Test
    public void aPendingBrakeActivityOpensAgainWithItsReason() throws Exception {
        MaintenanceDetail detail = detail(opened());
        detail.viewPager.setCurrentItem(2);
        idle();
        row(detail.additionalFragment.getView(), R.id.rv_list_data, 1).findViewById(R.id.lnr_header).performClick();
        ActAction act = follow(detail);
        assertEquals(View.VISIBLE, act.brakeLayout.getVisibility());
        act.actionTakenSpinner.setSelection(1);
        idle();
        act.reasonSpinner.setSelection(1);
        idle();
        act.remarksInput.setText("Menunggu part");
        act.submitButton.performClick();
        await("the submit", () -> backend.received("MaintenanceService/submitActivity3").size() == 1
                && act.progressLayout.getVisibility() == View.GONE);
        assertEquals(9999f, body(backend.received("MaintenanceService/submitActivity3").get(0)).get("measurement_5").getAsFloat(), 0f);

        // opened again from the unit's detail: pending with its reason, no condition picked
        MaintenanceDetail again = detail(opened());
        again.viewPager.setCurrentItem(2);
        idle();
        row(again.additionalFragment.getView(), R.id.rv_list_data, 1).findViewById(R.id.lnr_header).performClick();
        ActAction reopened = follow(again);
        layout(reopened);
        assertEquals(1, reopened.actionTakenSpinner.getSelectedItemPosition());
        assertEquals("Part belum tersedia", reopened.reasonSpinner.getSelectedItem().toString());
        assertEquals(0, reopened.frontLhConditionSpinner.getSelectedItemPosition());
        assertEquals(" - Pilih Condition - ", reopened.rearRhConditionSpinner.getSelectedItem().toString());
    }

    @Test
    public void startedUnitIsMadeReadyForUse() throws Exception {
        MaintenanceDetail detail = detail(opened());
        detail.btnSetting.performClick();
        ReadyRFU rfu = follow(detail);
        await("the JSA", () -> backend.received("MaintenanceService/getMasterJSA").size() == 1
                && rfu.prgsMaster.getVisibility() == View.GONE);
        assertEquals(List.of("Ganti Oli", "Ganti Hose", "Other"), rfu.jsaCategories);
        assertTrue(rfu.edtStartRfu.getText().toString().endsWith(" 07:00"));

        // a second mechanic picked from the district's mechanics
        rfu.pickMechanic.performClick();
        ListSearch search = follow(rfu);
        List<String> mechanics = rows(search.findViewById(android.R.id.content), R.id.rv_list_data);
        assertEquals(2, mechanics.size());
        assertTrue(((android.widget.CheckBox) row(search.findViewById(android.R.id.content), R.id.rv_list_data, 0).findViewById(R.id.checkbox)).isChecked());
        row(search.findViewById(android.R.id.content), R.id.rv_list_data, 1).findViewById(R.id.cv_master).performClick();
        assertEquals("30001 - Gilang Ramadhan, 30002 - Hendra Wijaya", rfu.edtMechanic.getText().toString());
        search.finish();

        // the RFU time from the pickers, then Ready For Use, confirmed
        rfu.pickEnd.performClick();
        idle();
        TimePickerDialog time = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof TimePickerDialog) time = (TimePickerDialog) d;
        time.updateTime(23, 59);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(rfu.edtEndRfu.getText().toString().endsWith(" 23:59"));
        assertEquals("Ready For Use", rfu.btnSimpan.getText().toString());
        rfu.btnSimpan.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await("the RFU", () -> backend.received("MaintenanceService/submitDataDT2").size() == 1 && rfu.isFinishing());
        JsonObject sent = body(backend.received("MaintenanceService/submitDataDT2").get(0));
        assertEquals("PM-0001", sent.get("maintenance_id").getAsString());
        assertEquals(rfu.edtEndRfu.getText().toString(), sent.get("actual_finish_date").getAsString());
        assertEquals("30001 - Gilang Ramadhan, 30002 - Hendra Wijaya", sent.get("assigned_mechanics").getAsString());
        assertEquals(Maintenance.class.getName(), shadowOf(rfu).getNextStartedActivity().getComponent().getClassName());
        JsonObject today = call("bu_omp/MaintenanceService/getMaintenance?transisi=Today&distrik=JIEP", null).getAsJsonObject();
        assertEquals(4, today.getAsJsonArray("datadt").get(0).getAsJsonObject().get("submit_code").getAsInt());
    }

    // ---- the rules they rest on

    @Test
    public void backendRefusesWhatTheRulesForbid() throws Exception {
        // a day other than yesterday, today, tomorrow
        assertFalse(call("bu_omp/MaintenanceService/getMaintenance?transisi=Later&distrik=JIEP", null).getAsJsonObject().get("status").getAsBoolean());
        // a department filters the day's list
        JsonObject track = call("bu_omp/MaintenanceService/getMaintenance?transisi=Tomorrow&distrik=JIEP&dept=TRACK", null).getAsJsonObject();
        assertEquals(1, track.getAsJsonArray("datadt").size());
        assertEquals(0, call("bu_omp/MaintenanceService/getMaintenance?transisi=Tomorrow&distrik=JIEP&dept=SITE%20PLANT", null)
                .getAsJsonObject().getAsJsonArray("datadt").size());
        // a pending FUI without its reason, a photo never uploaded
        JsonObject pending = call("bu_omp/MaintenanceService/submitFUI", "{\"doc_id_fui_master\":\"F-2\",\"execution_code\":\"3\"}").getAsJsonObject();
        assertEquals("Reason pending harus diisi", pending.get("remarks").getAsString());
        JsonObject photo = call("bu_omp/MaintenanceService/submitFUI", "{\"doc_id_fui_master\":\"F-2\",\"execution_code\":\"2\",\"link_photo1\":\"x.jpg\"}").getAsJsonObject();
        assertEquals("Foto x.jpg belum diupload", photo.get("remarks").getAsString());
        // an expired session: 401, and the list shows its failed layout
        Maintenance maintenance = opened();
        backend.endSessions();
        TodayFragment today = maintenance.todayFragment;
        today.loadData();
        await("the refusal", () -> today.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, today.loadingLayout.getVisibility());
    }

    // ---- helpers

    private Maintenance opened() throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("OMP01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        if (entry == null) throw new AssertionError("OMP01 is not in the home menu");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Maintenance maintenance = start(shadowOf(app()).getNextStartedActivity());
        await("the lists", () -> maintenance.todayFragment.getView() != null
                && maintenance.todayFragment.loadingLayout.getVisibility() == View.GONE
                && backend.received("MaintenanceService/getMaintenance").size() >= 3);
        return maintenance;
    }

    private MaintenanceDetail detail(Maintenance maintenance) throws Exception {
        row(maintenance.todayFragment.getView(), R.id.rv_list_data, 0).findViewById(R.id.btn_maintenance).performClick();
        MaintenanceDetail detail = follow(maintenance);
        await("the detail", () -> detail.viewPager.getVisibility() == View.VISIBLE
                && detail.prgsMaster.getVisibility() == View.GONE);
        return detail;
    }

    /** The first detail of the FUI parameter "Engine". */
    private FUIAction openFui(MaintenanceDetail detail) throws Exception {
        List<String> parameters = rows(detail.fuiFragment.getView(), R.id.rv_list_data);
        int engine = 0;
        while (!parameters.get(engine).startsWith("Engine")) engine++;
        View parameter = row(detail.fuiFragment.getView(), R.id.rv_list_data, engine);
        parameter.findViewById(R.id.lnr_header).performClick();
        idle();
        layout(detail);
        RecyclerView details = parameter.findViewById(R.id.rv_fui);
        details.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnr_header).performClick();
        return follow(detail);
    }

    private static JsonObject body(okhttp3.mockwebserver.RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    private JsonElement call(String path, String json) throws Exception {
        return call(path, json, token);
    }

    private JsonElement call(String path, String json, String auth) throws Exception {
        String host = path.startsWith("bu_omp/") ? "app.company.example/" : "core.company.example/api/";
        Request.Builder request = new Request.Builder().url(backend.url() + host + path.replace("core.company.example/api/", ""));
        if (auth != null) request.header("Authorization", auth);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen was started");
        return start(next);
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

    private static boolean shown(Activity activity, String text) {
        return String.join(" | ", texts(activity.getWindow().getDecorView())).contains(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
    }

    private static Activity activityOf(View view) {
        android.content.Context context = view.getContext();
        while (!(context instanceof Activity)) context = ((android.content.ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    private static View row(View root, int listId, int position) {
        layout(activityOf(root));
        RecyclerView.ViewHolder holder = ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("the list has no row " + position);
        return holder.itemView;
    }

    private static List<String> rows(View root, int listId) {
        layout(activityOf(root));
        RecyclerView list = root.findViewById(listId);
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

    /** An RFU time more than a day after the start: the confirmation counts the whole lead time. */
    @Test
    public void theReadyForUseConfirmationCountsTheWholeLeadTime() throws Exception {
        MaintenanceDetail detail = detail(opened());
        detail.btnSetting.performClick();
        ReadyRFU rfu = follow(detail);
        await("the JSA", () -> backend.received("MaintenanceService/getMasterJSA").size() == 1
                && rfu.prgsMaster.getVisibility() == View.GONE);
        rfu.pickEnd.performClick();
        idle();
        rfu.edtStartRfu.setText("2024-05-01 07:00");
        rfu.edtEndRfu.setText("2024-05-02 08:30");                         // a day, 1 h 30 min later
        rfu.btnSimpan.performClick();
        idle();
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
        assertTrue(message, message.endsWith("Lead Time: 25:30"));
    }

    /** Both FUI rows of Engine executed, Brake's not: the counter counts parameters, not rows. */
    @Test
    public void theFuiCounterCountsEachDoneParameterOnce() throws Exception {
        call("bu_omp/MaintenanceService/submitFUI", "{\"doc_id_fui_master\":\"F-2\",\"execution_code\":\"2\",\"result\":\"Tekanan normal\"}");
        MaintenanceDetail detail = detail(opened());
        assertEquals("1/2", ((TextView) detail.fuiFragment.getView().findViewById(R.id.tv_count)).getText().toString());
    }
}
