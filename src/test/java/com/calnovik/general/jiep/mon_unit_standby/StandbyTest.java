package com.calnovik.general.jiep.mon_unit_standby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;

import com.calnovik.general.jiep.mon_unit_standby.activity.CheckListGartaVexActivity;
import com.calnovik.general.jiep.mon_unit_standby.activity.CheckListGartaVexMaintenanceActivity;
import com.calnovik.general.jiep.mon_unit_standby.activity.CreateGartaVexActivity;
import com.calnovik.general.jiep.mon_unit_standby.activity.CreateMasterUnit;
import com.calnovik.general.jiep.mon_unit_standby.activity.GartaVexActivity;
import com.calnovik.general.jiep.mon_unit_standby.activity.GartaVexMaintenanceActivity;
import com.calnovik.general.jiep.mon_unit_standby.activity.ListImageGartaVexActivity;
import com.calnovik.general.jiep.mon_unit_standby.activity.ListUnitStandbyActivity;
import com.calnovik.general.jiep.mon_unit_standby.activity.ListUnitStandbyMaintenanceActivity;
import com.calnovik.general.jiep.mon_unit_standby.activity.SummaryGartaVex;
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
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Unit standby monitoring from its three home menu entries, with the stand-in backend: the maintenance of a
 * standby unit (unit list, check list, last maintenance date, history), the summary per unit, and the
 * documentation of a unit (photo upload, check list with treatment and cost, history); then the unit's
 * option sheet, and the rules and failures these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StandbyTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void maintenanceEntryPicksAUnitAndSubmitsItsCheckList() throws Exception {
        ListUnitStandbyMaintenanceActivity list = opened("SBY02");
        await("the units", () -> list.items.size() >= 10);
        assertEquals("page=1&pageSize=10", backend.received("ServiceUnitStandby/GetListUnitStandby").get(0)
                .getRequestUrl().query().substring(0, 18));
        assertEquals(List.of("ALL SITE", "JIEP", "MTBU"), list.siteNames);
        assertEquals(List.of("DT3101", "JIEP"), texts(row(list, R.id.rv_item, 0)).subList(0, 2));

        // scrolled to its end, the list asks for the second and last page
        await("the second page", () -> list.lastPage && list.items.size() == 12);
        assertEquals("2", backend.received("ServiceUnitStandby/GetListUnitStandby").get(1).getRequestUrl().queryParameter("page"));

        // the search narrows the list on the server
        ((EditText) list.findViewById(R.id.edt_search)).setText("DT31");
        list.btnSearch.performClick();
        await("the search", () -> backend.received("ServiceUnitStandby/GetListUnitStandby").size() == 3 && list.items.size() == 3);
        assertEquals("DT31", backend.received("ServiceUnitStandby/GetListUnitStandby").get(2).getRequestUrl().queryParameter("search"));

        row(list, R.id.rv_item, 1).findViewById(R.id.cv_master_unit).performClick();
        await("the header", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("DT3102", body(backend.received("ServiceUnitStandby/SubmitUnitStandbyMaintenanceHeader").get(0)).get("cn_unit").getAsString());
        CheckListGartaVexMaintenanceActivity checklist = follow(list);
        List<String> rows = rows(checklist, R.id.rv_item);
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Start engine"));

        // no last maintenance date yet: refused on the phone
        checklist.submitButton.performClick();
        tapInDialog("Yes");
        assertTrue(screen(checklist).contains("Isikan tanggal Last Maintenance terlebih dahulu"));
        assertEquals(0, backend.received("ServiceUnitStandby/SubmitUnitStandbyMaintenanceDetail").size());

        for (int i = 0; i < 5; i++) row(checklist, R.id.rv_item, i).findViewById(i == 3 ? R.id.result_no : R.id.result_yes).performClick();
        checklist.pickLastMaintenanceLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2026-12-01", checklist.lastMaintenanceField.getText().toString());
        checklist.submitButton.performClick();
        tapInDialog("Yes");
        await("the submit", () -> shadowOf(checklist).peekNextStartedActivity() != null);
        JsonObject sent = body(backend.received("ServiceUnitStandby/SubmitUnitStandbyMaintenanceDetail").get(0));
        assertEquals("2026-12-01", sent.getAsJsonObject("header").get("last_maintenance").getAsString());
        assertEquals("NO", sent.getAsJsonArray("detail").get(3).getAsJsonObject().get("result").getAsString());

        // the history lists it as done; its check list opens read-only
        GartaVexMaintenanceActivity history = follow(checklist);
        await("the history", () -> history.units.size() == 2);
        assertEquals(List.of("UNIT DT3102", "SITE JIEP", "Last Maintenance 2026-12-01", "STATUS Selesai", "Hapus", "Edit"),
                texts(row(history, R.id.rv_item, 0)));
        row(history, R.id.rv_item, 0).findViewById(R.id.btn_edit).performClick();
        CheckListGartaVexMaintenanceActivity readOnly = follow(history);
        await("the stored check list", () -> readOnly.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, readOnly.submitButton.getVisibility());
        assertEquals("2026-12-01", readOnly.lastMaintenanceField.getText().toString());
        assertTrue(rows(readOnly, R.id.rv_item).get(4).contains("Grease"));
        assertTrue(((android.widget.RadioButton) row(readOnly, R.id.rv_item, 3).findViewById(R.id.result_no)).isChecked());
        assertTrue(((android.widget.RadioButton) row(readOnly, R.id.rv_item, 4).findViewById(R.id.result_yes)).isChecked());
    }

    @Test
    public void summaryEntryShowsEachDocumentedUnitAndFiltersBySite() throws Exception {
        SummaryGartaVex summary = opened("SBY03");
        await("the summary", () -> summary.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(List.of("1", "JIEP", "DT3101", "2026-11-20", "2026-11-25"), texts(row(summary, R.id.rv_data, 0)));
        assertEquals(2, rows(summary, R.id.rv_data).size());

        summary.siteSpinner.setSelection(2);
        summary.searchButton.performClick();
        assertEquals("MTBU", summary.siteSpinner.getSelectedItem());
        List<String> rows = rows(summary, R.id.rv_data);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("EX6102"));
    }

    @Test
    public void documentationEntryUploadsAPhotoAndSubmitsTheCheckList() throws Exception {
        ListUnitStandbyActivity list = opened("SBY01");
        await("the units", () -> list.items.size() >= 10);
        row(list, R.id.rv_item, 1).findViewById(R.id.cv_master_unit).performClick();
        await("the stored header", () -> shadowOf(list).peekNextStartedActivity() != null);
        CreateGartaVexActivity form = follow(list);
        assertEquals("DT3102", form.unitField.getText().toString());
        assertEquals("2", form.isEdit);

        // a photo of the HM dashboard, as the camera's result hands it over
        File photo = new File(app().getCacheDir(), "hm.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        form.pendingArgs = "ARGS_HM_DASHBOARD";
        form.uploadFile(photo.getPath(), "CAMERA");
        await("the upload", () -> form.hmDashboardFile != null);
        assertEquals(18, form.hmDashboardFile.length());

        form.submitButton.performClick();
        tapInDialog("Yes");
        await("the header", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(form.hmDashboardFile, body(backend.received("ServiceUnitStandby/SubmitUnitStandbyHeader").get(0)).get("img_hm_dashboard").getAsString());
        CheckListGartaVexActivity checklist = follow(form);
        await("the master", () -> checklist.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(6, rows(checklist, R.id.rv_item).size());
        assertEquals(List.of("Pilih Status", "FREE", "ALLOCATED", "STANDBY"), checklist.statusList);

        // treatment and cost are required on the phone
        checklist.btnSubmit.performClick();
        assertTrue(screen(checklist).contains("Please enter Treatment"));
        row(checklist, R.id.rv_item, 0).findViewById(R.id.result_yes).performClick();
        checklist.tvTreatment.setText("ADJUSTMENT");
        checklist.tvEstCost.setText("7500000");
        checklist.btnSubmit.performClick();
        tapInDialog("Yes");
        await("the check list", () -> shadowOf(checklist).peekNextStartedActivity() != null);
        JsonObject sent = body(backend.received("ServiceUnitStandby/SubmitUnitStandbyDetail").get(0));
        assertEquals("ADJUSTMENT", sent.getAsJsonObject("header").get("treatment").getAsString());
        assertEquals("YES", sent.getAsJsonArray("detail").get(0).getAsJsonObject().get("result").getAsString());

        GartaVexActivity history = follow(checklist);
        await("the history", () -> history.units.size() == 2);
        List<String> first = texts(row(history, R.id.rv_item, 0));
        assertEquals("UNIT DT3102", first.get(0));
        assertEquals("STATUS Selesai", first.get(3));

        // the row opens its photos; the unit now has the documentation and its treatment
        row(history, R.id.rv_item, 0).findViewById(R.id.cv_master).performClick();
        ListImageGartaVexActivity images = follow(history);
        await("the photos", () -> images.imgHmDashboard != null);
        assertEquals(View.VISIBLE, images.rvMaster.getVisibility());
        assertTrue(images.imgHmDashboard, images.imgHmDashboard.endsWith("/" + form.hmDashboardFile));
        assertEquals("", images.imgDepan);
        JsonObject master = call("ServiceUnitStandby/GetMasterUnitStandby2?cn_unit=DT3102", null).getAsJsonObject();
        assertEquals("ADJUSTMENT", master.getAsJsonObject("detail_cnunit").get("Treat_By_Adjustment").getAsString());
    }

    @Test
    public void unitOptionSheetEditsTheUnitAfterTheFormsChecksAndDeletesIt() throws Exception {
        ListUnitStandbyActivity list = opened("SBY01");
        await("the units", () -> list.items.size() >= 10);
        row(list, R.id.rv_item, 0).findViewById(R.id.lnr_more).performClick();
        idle();
        DialogFragment sheet = list.adapter.editSheet;
        sheet.getDialog().findViewById(R.id.lnr_update).performClick();
        CreateMasterUnit edit = follow(list);
        assertEquals("DT3101", edit.unitField.getText().toString());
        assertEquals("18250", edit.hmField.getText().toString());

        edit.hmField.setText("");
        edit.submitButton.performClick();
        assertTrue(screen(edit).contains("Please enter HM"));
        edit.hmField.setText("18400");
        edit.equipStatusField.setText("ALLOCATED");
        edit.submitButton.performClick();
        tapInDialog("Yes");
        await("the save", () -> backend.received("ServiceUnitStandby/SubmitCnUnit").size() == 1 && ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Unit DT3101 tersimpan") != null);
        JsonObject unit = call("ServiceUnitStandby/GetListUnitStandby?page=1&pageSize=10&search=DT3101", null)
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(18400, unit.get("hm").getAsInt());
        assertEquals("ALLOCATED", unit.get("equip_status").getAsString());

        // the sheet's delete: confirmed, the unit leaves the master list, which loads again
        row(list, R.id.rv_item, 0).findViewById(R.id.lnr_more).performClick();
        idle();
        list.adapter.editSheet.getDialog().findViewById(R.id.lnr_delete).performClick();
        idle();
        tapInDialog("Yes");
        await("the reload", () -> backend.received("ServiceUnitStandby/DeleteCnUnit").size() == 1
                && backend.received("ServiceUnitStandby/GetListUnitStandby").size() >= 3 && !list.items.isEmpty()
                && !"DT3101".equals(list.items.get(0).getCn_unit()));
        assertEquals("DT3102", list.items.get(0).getCn_unit());
        assertEquals(11, call("ServiceUnitStandby/GetListUnitStandby?page=1&pageSize=20", null).getAsJsonObject().getAsJsonArray("data").size());
    }

    @Test
    public void openDocumentationWithoutPhotosIsSubmittedAgain() throws Exception {
        // the open draft of p10003 for EX6102 has no photo yet (its names are empty)
        signIn("p10003", "Shops#77");
        ListUnitStandbyActivity list = opened("SBY01");
        await("the units", () -> list.items.size() >= 10);
        list.edtSearch.setText("EX6102");
        list.findViewById(R.id.btn_search).performClick();
        await("the search", () -> list.items.size() == 1);
        row(list, R.id.rv_item, 0).findViewById(R.id.cv_master_unit).performClick();
        await("the stored header", () -> shadowOf(list).peekNextStartedActivity() != null);
        CreateGartaVexActivity form = follow(list);
        assertEquals("1", form.isEdit);
        assertEquals("", form.hmDashboardArg);

        form.submitButton.performClick();
        tapInDialog("Yes");
        await("the check list", () -> shadowOf(form).peekNextStartedActivity() != null);
        JsonObject sent = body(backend.received("ServiceUnitStandby/SubmitUnitStandbyHeader").get(0));
        assertEquals("SBY-0002", sent.get("pid_header").getAsString());
        assertTrue(!sent.has("img_hm_dashboard") || sent.get("img_hm_dashboard").isJsonNull());
    }

    @Test
    public void aNextPageRefusedByTheServerOffersItsRetry() throws Exception {
        ListUnitStandbyMaintenanceActivity list = opened("SBY02");
        await("the units", () -> list.items.size() >= 10);
        assertEquals(1, backend.received("ServiceUnitStandby/GetListUnitStandby").size());
        backend.endSessions();
        layout(list);
        await("the retry", () -> backend.received("ServiceUnitStandby/GetListUnitStandby").size() == 2 && list.adapter.isRetryVisible);
    }

    // ---- the rules and failures

    @Test
    public void backendKeepsHeadersToTheirCreatorAndRefusesAFutureMaintenanceDate() throws Exception {
        // the draft of p10003 is not p10001's to delete or to finish
        JsonObject refused = call("ServiceUnitStandby/DeleteUnitStandby?pid_header=SBY-0002", "{}").getAsJsonObject();
        assertFalse(refused.get("status").getAsBoolean());
        assertEquals("Data SBY-0002 bukan milik Anda", refused.get("remarks").getAsString());
        refused = call("ServiceUnitStandby/SubmitUnitStandbyDetail",
                "{\"header\":{\"pid_header\":\"SBY-0002\",\"treatment\":\"REPAIR\",\"est_cost\":\"1\"},\"detail\":[]}").getAsJsonObject();
        assertEquals("Data SBY-0002 bukan milik Anda", refused.get("remarks").getAsString());

        JsonObject opened = call("ServiceUnitStandby/SubmitUnitStandbyMaintenanceHeader", "{\"cn_unit\":\"EX2201\",\"hm\":30120}").getAsJsonObject();
        String pid = opened.get("pid_header").getAsString();
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + 86_400_000L));
        refused = call("ServiceUnitStandby/SubmitUnitStandbyMaintenanceDetail",
                "{\"header\":{\"pid_header\":\"" + pid + "\",\"last_maintenance\":\"" + tomorrow + "\"},\"detail\":[]}").getAsJsonObject();
        assertEquals("Tanggal last maintenance tidak boleh melebihi hari ini", refused.get("remarks").getAsString());
        // the same unit opens the same draft again
        assertEquals(pid, call("ServiceUnitStandby/SubmitUnitStandbyMaintenanceHeader", "{\"cn_unit\":\"EX2201\"}").getAsJsonObject().get("pid_header").getAsString());
        assertEquals("Unit XX0000 tidak terdaftar", call("ServiceUnitStandby/SubmitUnitStandbyMaintenanceHeader", "{\"cn_unit\":\"XX0000\"}")
                .getAsJsonObject().get("remarks").getAsString());
    }

    @Test
    public void deletedMaintenanceLeavesTheHistoryAndAnExpiredSessionShowsTheFailure() throws Exception {
        Intent intent = new Intent(app(), GartaVexMaintenanceActivity.class).putExtra("header", "Monitoring Unit Standby");
        GartaVexMaintenanceActivity history = start(intent);
        await("the history", () -> history.units.size() == 1);
        row(history, R.id.rv_item, 0).findViewById(R.id.btn_delete).performClick();
        tapInDialog("Yes");
        await("the delete", () -> backend.received("ServiceUnitStandby/DeleteUnitStandbyMaintenance").size() == 1
                && history.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("MNT-0001", backend.received("ServiceUnitStandby/DeleteUnitStandbyMaintenance").get(0).getRequestUrl().queryParameter("pid_header"));

        backend.endSessions();
        ListUnitStandbyMaintenanceActivity list = start(new Intent(app(), ListUnitStandbyMaintenanceActivity.class).putExtra("header", "Maintenance Unit Standby"));
        await("the refusal", () -> list.failedConnect.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.prgsMaster.getVisibility());
        assertEquals(List.of("Loading"), list.siteNames);
    }

    // ---- helpers

    private void signIn(String user, String password) throws Exception {
        JsonObject reply = call("token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}", null).getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("pid_user", reply.get("pid_user").getAsString());
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(String applId) throws Exception {
        String token = this.token;
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null, token).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        if (entry == null) throw new AssertionError(applId + " is not in the home menu");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(entry.get("appl_name").getAsString(), intent.getStringExtra("header"));
        return start(intent);
    }

    private static JsonObject body(okhttp3.mockwebserver.RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    private JsonElement call(String path, String json) throws Exception {
        return call(path, json, token);
    }

    private JsonElement call(String path, String json, String auth) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path);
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
        }
    }

    private static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
    }

    private static View row(Activity activity, int listId, int position) {
        layout(activity);
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("the list has no row " + position);
        return holder.itemView;
    }

    private static List<String> rows(Activity activity, int listId) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        List<String> found = new ArrayList<>();
        if (list.getAdapter() == null) return found;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
    }

    private static String screen(Activity activity) {
        idle();
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog: " + texts(dialog.getWindow().getDecorView()));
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

    @Test
    public void aSummaryRowWithoutMaintenanceShowsNoOtherUnitsDate() throws Exception {
        SummaryGartaVex summary = opened("SBY03");
        await("the summary", () -> summary.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, rows(summary, R.id.rv_data).size());
        summary.siteSpinner.setSelection(2);
        summary.searchButton.performClick();
        assertEquals(List.of("1", "MTBU", "EX6102", "2026-12-01"), texts(row(summary, R.id.rv_data, 0)));
    }

    @Test
    public void aRefusedNextPageShowsItsRetryInTheListsFooter() throws Exception {
        ListUnitStandbyMaintenanceActivity list = opened("SBY02");
        await("the units", () -> list.items.size() >= 10);
        backend.endSessions();
        layout(list);
        await("the retry", () -> list.adapter.isRetryVisible);
        assertEquals(List.of("Failed connecting to server"), texts(row(list, R.id.rv_item, list.items.size() - 1)));
    }
}
