package com.calnovik.general.jiep.tsmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.tsmi.activity.AddMemberTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.CreateDetailDescriptionActivity;
import com.calnovik.general.jiep.tsmi.activity.CreateDetailTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.CreateTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.HistoryTSMI;
import com.calnovik.general.jiep.tsmi.activity.ListTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;
import com.calnovik.general.jiep.tsmi.activity.TSMIWebView;
import com.calnovik.general.jiep.tsmi.activity.UpdateTSMIActivity;
import com.calnovik.onepama.table.general.tbl_t_header;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import app.net.insecure.ApiUrls;
import inspection.tsmi.fragment.BehaviourFragment;
import inspection.tsmi.fragment.TrafficControlFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * TSMI from its home menu entries with the stand-in backend: today's inspections (TSM02) and
 * the history of a chosen month (TSM01); an inspection created from the dashboard (header, scored checks),
 * the member picker, an inspection kept offline then uploaded from the pending list or sent again from the
 * update screen; then the rules: area and location required, a month without inspections, an ended session.
 */
@RunWith(RobolectricTestRunner.class)
public class TsmiTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "p10001");
        prefs.putString2("pid_user", reply.get("pid_user").getAsString());
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void theListShowsTodaysInspectionsAndLeadsBackToTheDashboard() throws Exception {
        ListTSMIActivity list = opened("TSM02");
        await("the list", () -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals(token, backend.received("ServiceTSMI/GetListTSMI").get(0).getHeader("Authorization"));
        assertEquals(View.VISIBLE, list.contentLayout.getVisibility());
        List<String> rows = rows(list.recyclerView);
        assertEquals(1, rows.size());   // today's of 10001, not 10003's
        assertTrue(rows.get(0), rows.get(0).contains("TSMI-0003"));
        list.findViewById(com.calnovik.onepama.R.id.btn_back_dashboard).performClick();
        assertEquals(TSMIWebView.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndedSessionLeavesTheListWithItsTryAgainPanel() throws Exception {
        ListTSMIActivity list = opened("TSM02");
        await("the list", () -> list.progressLayout.getVisibility() == View.GONE);
        backend.endSessions();
        list.getData();   // as on every return to the screen
        await("the refusal", () -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, list.contentLayout.getVisibility());
    }

    @Test
    public void theHistoryListsTheInspectionsOfTheChosenYearAndMonth() throws Exception {
        HistoryTSMI history = opened("TSM01");
        await("the years", () -> history.loadingLayout.getVisibility() == View.GONE);
        Calendar today = Calendar.getInstance();
        String year = String.valueOf(today.get(Calendar.YEAR));
        assertEquals("-Pilih-", history.yearSpinner.getAdapter().getItem(0));
        assertEquals(year, history.yearSpinner.getAdapter().getItem(1));   // newest first
        history.yearSpinner.setSelection(1);
        idle();
        history.monthSpinner.setSelection(today.get(Calendar.MONTH) + 1);
        await("the history", () -> history.progressLayout.getVisibility() == View.GONE);
        assertEquals(String.format("%s-%02d", year, today.get(Calendar.MONTH) + 1),
                backend.received("ServiceTSMI/GetHistoryTSMI").get(0).getRequestUrl().queryParameter("period"));
        List<String> rows = rows(history.recyclerView);
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("TSMI-0003")));
        assertFalse(rows.toString(), rows.stream().anyMatch(r -> r.contains("TSMI-0001") || r.contains("TSMI-0004")));
    }

    @Test
    public void anEndedSessionWhileChoosingAMonthLeavesTheTryAgainPanel() throws Exception {
        HistoryTSMI history = opened("TSM01");
        await("the years", () -> history.loadingLayout.getVisibility() == View.GONE);
        history.yearSpinner.setSelection(1);
        idle();
        backend.endSessions();
        history.monthSpinner.setSelection(1);
        await("the refusal", () -> !backend.received("ServiceTSMI/GetHistoryTSMI").isEmpty() && history.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, history.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, history.contentLayout.getVisibility());
    }

    @Test
    public void aCreatedInspectionIsStoredWithItsScoredChecksAndShowsInTodaysList() throws Exception {
        CreateTSMIActivity create = createScreen();
        choose(create, "A01-Jalan Hauling", "Pit 1");
        create.detailInput.setText("KM 12");
        create.nextButton.performClick();
        await("the header's answer", () -> !backend.received("ServiceTSMI/insertHeaderNew").isEmpty() && shadowOf(create).peekNextStartedActivity() != null);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTSMI/insertHeaderNew").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("A01", sent.get("id_area").getAsString());
        assertEquals("Pit 1", sent.get("id_lokasi").getAsString());
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(CreateDetailTSMIActivity.class.getName(), next.getComponent().getClassName());
        tbl_t_header header = SugarRecord.listAll(tbl_t_header.class).get(0);
        assertEquals("TSMI-0005", header.id_tsmi);   // the id the backend gave
        assertEquals("pending detail", header.submit_status);

        // the checklist: the area's three checks, sent once each is scored
        CreateDetailTSMIActivity detail = Robolectric.buildActivity(CreateDetailTSMIActivity.class, next).setup().get();
        detail.viewPager.setCurrentItem(2);
        idle();
        TrafficControlFragment traffic = (TrafficControlFragment) detail.pages[2];
        traffic.nextButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Terdapat 1 Behaviour, 1 Physical Condition, 1 Traffic Control bernilai 0"));
        assertTrue(backend.received("ServiceTSMI/insertListDetail").isEmpty());
        for (tsmi_tbl_t_detail d : SugarRecord.listAll(tsmi_tbl_t_detail.class)) {
            d.nilai = 4;
            d.save();
        }
        traffic.nextButton.performClick();
        await("the details' answer", () -> !backend.received("ServiceTSMI/insertListDetail").isEmpty() && shadowOf(detail).peekNextStartedActivity() != null);
        JsonElement details = JsonParser.parseString(backend.received("ServiceTSMI/insertListDetail").get(0).getBody().readUtf8());
        assertEquals(3, details.getAsJsonArray().size());
        assertEquals("TSMI-0005", details.getAsJsonArray().get(0).getAsJsonObject().get("id_tsmi").getAsString());
        assertEquals(0, SugarRecord.count(tbl_t_header.class));
        Intent shown = shadowOf(detail).getNextStartedActivity();
        assertEquals(ListTSMIActivity.class.getName(), shown.getComponent().getClassName());
        ListTSMIActivity list = Robolectric.buildActivity(ListTSMIActivity.class, shown).setup().get();
        await("the list", () -> list.progressLayout.getVisibility() == View.GONE);
        List<String> rows = rows(list.recyclerView);
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("TSMI-0005")));
    }

    @Test
    public void theMemberPickerAddsAnEmployeeToTheTeamAndFindsOnlyGLsForTheGLList() throws Exception {
        CreateTSMIActivity create = createScreen();
        AddMemberTSMIActivity team = picker(create, com.calnovik.onepama.general.R.id.dataPick);
        team.edtSearch.setText("budi");
        await("the employees", () -> team.rvMembers.getAdapter().getItemCount() > 0);
        assertEquals("budi", backend.received("ServiceTSMI/GetEmployee").get(0).getRequestUrl().queryParameter("keyword"));
        List<String> rows = rows(team.rvMembers);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Budi Hartono") && rows.get(0).contains("10002"));
        team.rvMembers.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("10002", create.teamList.get(0).NRP);

        AddMemberTSMIActivity gl = picker(create, com.calnovik.onepama.general.R.id.dataPickGL);
        gl.edtSearch.setText("andi");   // an employee, but no GL
        await("the GLs", () -> !backend.received("ServiceTSMI/GetDataGL").isEmpty() && gl.progressBar.getVisibility() == View.GONE);
        assertEquals("No Data", gl.tvSearching.getText().toString());
        assertTrue(create.glList.isEmpty());
    }

    @Test
    public void anInspectionSavedOfflineIsUploadedFromThePendingList() throws Exception {
        CreateTSMIActivity create = savedOffline();
        shadowOf(create).clickMenuItem(com.calnovik.onepama.general.R.id.pending_submit);
        PendingUploadActivity pending = Robolectric.buildActivity(PendingUploadActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
        List<String> rows = rows(pending.recyclerView);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Pit 1") && rows.get(0).contains("not"));
        pending.uploadAllButton.performClick();
        await("the upload's answer", () -> !backend.received("ServiceTSMI/insertPending").isEmpty() && !dialogText().isEmpty());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTSMI/insertPending").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("A01", sent.get("id_area").getAsString());
        assertEquals(3, sent.getAsJsonArray("detail").size());
        assertEquals("Data berhasil diupload", dialogText());
        assertEquals(0, SugarRecord.count(tbl_t_header.class));
        assertTrue(todaysIds().contains("TSMI-0005"));
    }

    @Test
    public void aRefusedDetailUploadFromThePendingListIsReportedOnceAndKept() throws Exception {
        CreateTSMIActivity create = createScreen();
        choose(create, "A01-Jalan Hauling", "Pit 1");
        create.nextButton.performClick();
        await("the header's answer", () -> !backend.received("ServiceTSMI/insertHeaderNew").isEmpty() && shadowOf(create).peekNextStartedActivity() != null);
        shadowOf(create).clickMenuItem(com.calnovik.onepama.general.R.id.pending_submit);
        PendingUploadActivity pending = Robolectric.buildActivity(PendingUploadActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
        backend.endSessions();
        pending.uploadAllButton.performClick();
        await("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(dialogText(), dialogText().startsWith("Maaf ada kendala pada sistem."));
        assertFalse(app.util.ApiContainer.secondaryProgress.isShowing());
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, backend.received("ServiceTSMI/insertListDetail").size());   // not sent again and again
        assertEquals("pending detail", SugarRecord.listAll(tbl_t_header.class).get(0).submit_status);
        assertEquals(3, SugarRecord.count(tsmi_tbl_t_detail.class));
    }

    @Test
    public void aPendingInspectionOpenedFromTheListIsSentAgainFromTheUpdateScreen() throws Exception {
        CreateTSMIActivity create = savedOffline();
        PendingUploadActivity pending = Robolectric.buildActivity(PendingUploadActivity.class).setup().get();
        rows(pending.recyclerView);
        pending.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calnovik.onepama.general.R.id.btn_lanjutkan).performClick();
        Intent open = shadowOf(pending).getNextStartedActivity();
        assertEquals(UpdateTSMIActivity.class.getName(), open.getComponent().getClassName());
        UpdateTSMIActivity update = Robolectric.buildActivity(UpdateTSMIActivity.class, open).setup().get();
        assertEquals("A01", update.areaCodeInput.getText().toString());
        assertEquals("Jalan Hauling", update.areaInput.getText().toString());
        assertEquals("Pit 1", update.locationInput.getText().toString());
        assertEquals("Andi Saputra", update.inspectorInput.getText().toString());
        update.nextButton.performClick();
        await("the header", () -> !backend.received("ServiceTSMI/insertHeaderNew").isEmpty() && shadowOf(update).peekNextStartedActivity() != null);
        assertEquals(CreateDetailTSMIActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertTrue(todaysIds().contains("TSMI-0005"));
        for (tsmi_tbl_t_detail d : SugarRecord.listAll(tsmi_tbl_t_detail.class)) assertEquals("TSMI-0005", d.id_tsmi);
    }

    @Test
    public void theUpdateScreenSendsTheDetailLocationAndCoordinateAsEdited() throws Exception {
        savedOffline();
        PendingUploadActivity pending = Robolectric.buildActivity(PendingUploadActivity.class).setup().get();
        rows(pending.recyclerView);
        pending.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calnovik.onepama.general.R.id.btn_lanjutkan).performClick();
        UpdateTSMIActivity update = Robolectric.buildActivity(UpdateTSMIActivity.class, shadowOf(pending).getNextStartedActivity()).setup().get();
        update.detailLocationInput.setText("KM 14");
        update.coordinateInput.setText("-0.51, 117.15");
        update.nextButton.performClick();
        await("the header", () -> !backend.received("ServiceTSMI/insertHeaderNew").isEmpty());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTSMI/insertHeaderNew").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("KM 14", sent.get("detail_lokasi").getAsString());
        assertEquals("-0.51, 117.15", sent.get("koordinat").getAsString());
    }

    // ---- the error paths

    @Test
    public void noHeaderIsSentBeforeAnAreaAndALocationAreChosen() throws Exception {
        CreateTSMIActivity create = createScreen();
        create.nextButton.performClick();
        idle();
        assertEquals("Anda belum memilih area!", dialogText());
        create.areaSpinner.setSelection(1);
        idle();
        create.nextButton.performClick();
        idle();
        assertEquals("Anda belum memilih lokasi!", dialogText());
        assertTrue(backend.received("ServiceTSMI/insertHeaderNew").isEmpty());
    }

    @Test
    public void anEndedSessionOnTheCreateScreenWithoutAMasterShowsAnAlert() throws Exception {
        ListTSMIActivity list = opened("TSM02");
        list.findViewById(com.calnovik.onepama.R.id.btn_back_dashboard).performClick();
        TSMIWebView web = Robolectric.buildActivity(TSMIWebView.class, shadowOf(list).getNextStartedActivity()).setup().get();
        web.findViewById(com.calnovik.onepama.general.R.id.lnr_create).performClick();
        backend.endSessions();
        CreateTSMIActivity create = Robolectric.buildActivity(CreateTSMIActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        await("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(dialogText().isEmpty());
        assertEquals("", create.inspectorInput.getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(create.isFinishing());
    }

    @Test
    public void aMonthWithoutInspectionsShowsNoDataAndAnEndedSessionTheFailedView() throws Exception {
        HistoryTSMI history = opened("TSM01");
        await("the years", () -> history.loadingLayout.getVisibility() == View.GONE);
        history.year = "1999";
        history.month = "Januari";
        history.getData();
        await("the history", () -> history.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, history.noDataLayout.getVisibility());

        backend.endSessions();
        history.loadYears();
        await("the refusal", () -> history.failLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.periodLayout.getVisibility());
    }

    // ---- helpers

    /** The create screen as the TSMI dashboard opens it (TSM02's "back to dashboard", then Create), its master loaded. */
    private CreateTSMIActivity createScreen() throws Exception {
        ListTSMIActivity list = opened("TSM02");
        list.findViewById(com.calnovik.onepama.R.id.btn_back_dashboard).performClick();
        TSMIWebView web = Robolectric.buildActivity(TSMIWebView.class, shadowOf(list).getNextStartedActivity()).setup().get();
        web.findViewById(com.calnovik.onepama.general.R.id.lnr_create).performClick();
        Intent next = shadowOf(web).getNextStartedActivity();
        CreateTSMIActivity create = Robolectric.buildActivity(CreateTSMIActivity.class, next).setup().get();
        await("the master", () -> create.areaSpinner.getAdapter() != null && create.areaSpinner.getAdapter().getCount() > 1);
        assertEquals("Andi Saputra", create.inspectorInput.getText().toString());
        return create;
    }

    private static void choose(CreateTSMIActivity create, String area, String lokasi) {
        create.areaSpinner.setSelection(create.areaNames.indexOf(area));
        idle();
        create.lokasiSpinner.setSelection(create.lokasiNames.indexOf(lokasi));
        idle();
    }

    /** A header chosen and sent while the server cannot be reached, then kept on the device (Lanjutkan). */
    private CreateTSMIActivity savedOffline() throws Exception {
        CreateTSMIActivity create = createScreen();
        choose(create, "A01-Jalan Hauling", "Pit 1");
        ApiUrls.appUrl = "http://127.0.0.1:9/api/";
        create.nextButton.performClick();
        await("the failure", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        backend.pointApiUrls();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(CreateDetailTSMIActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertEquals("not", SugarRecord.listAll(tbl_t_header.class).get(0).submit_status);
        return create;
    }

    private AddMemberTSMIActivity picker(CreateTSMIActivity create, int button) {
        create.findViewById(button).performClick();
        return Robolectric.buildActivity(AddMemberTSMIActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
    }

    private List<String> todaysIds() throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : call("ServiceTSMI/GetListTSMI", null).getAsJsonObject().getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("ID_TSMI").getAsString());
        }
        return ids;
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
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

    private JsonElement call(String path, String json) throws Exception {
        String url = backend.url() + (path.startsWith("core.") ? path : "core.company.example/api/" + path);
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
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

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        idle();
    }

    private static List<String> rows(RecyclerView list) {
        layout((Activity) list.getContext());
        List<String> found = new ArrayList<>();
        if (list.getAdapter() == null) return found;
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

    @Test
    public void aScoreSavedForACheckShowsWhenTheChecklistComesBack() throws Exception {
        CreateTSMIActivity create = createScreen();
        choose(create, "A01-Jalan Hauling", "Pit 1");
        create.detailInput.setText("KM 12");
        create.nextButton.performClick();
        await("the header's answer", () -> shadowOf(create).peekNextStartedActivity() != null);
        ActivityController<CreateDetailTSMIActivity> checklist = Robolectric.buildActivity(CreateDetailTSMIActivity.class, shadowOf(create).getNextStartedActivity()).setup();
        BehaviourFragment behaviour = (BehaviourFragment) checklist.get().pages[0];
        assertTrue(rows(behaviour.recyclerView).toString(), rows(behaviour.recyclerView).get(0).endsWith(" | 0"));
        behaviour.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        CreateDetailDescriptionActivity check = Robolectric.buildActivity(CreateDetailDescriptionActivity.class, shadowOf(checklist.get()).getNextStartedActivity()).setup().get();
        check.scoreInput.setText("4");
        check.saveButton.performClick();
        checklist.pause().stop().restart().start().resume();
        idle();
        assertTrue(rows(behaviour.recyclerView).toString(), rows(behaviour.recyclerView).get(0).endsWith(" | 4"));
    }
}
