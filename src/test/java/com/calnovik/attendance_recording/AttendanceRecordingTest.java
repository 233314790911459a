package com.calnovik.attendance_recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.attendance_recording.activity.AttendanceRecording;
import com.calnovik.attendance_recording.activity.CenterPoint;
import com.calnovik.attendance_recording.activity.CompanyActivity;
import com.calnovik.attendance_recording.activity.FormDeklarasiWfoActivity;
import com.calnovik.attendance_recording.activity.LogAttendanceRecordingActivity;
import com.calnovik.attendance_recording.activity.MonitoringKesehatan;
import com.calnovik.attendance_recording.model.ClsAttCenterpoint;
import com.calnovik.attendance_recording.model.ClsCompany;
import com.calnovik.general.jiep.revisi_absen.activity.RevisiAbsen;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.gms.maps.model.LatLng;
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
import org.robolectric.shadows.ShadowActivity;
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
import okhttp3.mockwebserver.RecordedRequest;
import revisi.absen.form.RevisiAdapter;

/**
 * Attendance recording's screens with the stand-in backend: the company picker (ARC01), the site health
 * declaration on entering (ARC02) and leaving (ARC03), and the center point picker as the attendance
 * screen opens it; then the rules the declaration rests on. The attendance revision (ARC05).
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRecordingTest {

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
        prefs.putString2("nrp", "10001");   // as the login keeps it, without the p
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
    public void theCompanyPickerListsTheDistrictsCompaniesSearchesAndReturnsTheChosenOne() throws Exception {
        CompanyActivity picker = opened("ARC01");
        await("the companies", () -> picker.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Pilih Perusahaan", picker.getSupportActionBar().getTitle().toString());
        assertEquals(token, backend.received("ServiceAttendance/getCompany").get(0).getHeader("Authorization"));
        assertEquals(List.of("PT PAMA EXAMPLE", "PT Kontraktor Sejahtera"), rows(picker.recyclerView));   // JIEP, active

        picker.searchEdit.setText("kontraktor");
        idle();
        assertEquals(List.of("PT Kontraktor Sejahtera"), rows(picker.recyclerView));
        picker.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.calnovik.onepama.R.id.lnr_master).performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("CMP-02", ((ClsCompany) shadow.getResultIntent().getSerializableExtra("company")).pid);
    }

    @Test
    public void theEntryDeclarationIsPrefilledAnsweredAndKept() throws Exception {
        FormDeklarasiWfoActivity form = opened("ARC02");
        await("the form", () -> form.progressLayout.getVisibility() == View.GONE);
        RecordedRequest asked = backend.received("ServiceAttendance/getFormSite").get(0);
        assertEquals("IN", asked.getRequestUrl().queryParameter("inout"));
        assertEquals("USR-10001", asked.getRequestUrl().queryParameter("pid_user"));
        assertEquals(View.VISIBLE, form.masterLayout.getVisibility());
        assertEquals("10001", form.nrpText.getText().toString());
        assertEquals("Andi Saputra", form.namaText.getText().toString());
        assertEquals("12/04/1985", form.birthDateEdit.getText().toString());
        assertEquals("Jl. Pulogadung 12, Jakarta", form.addressEdit.getText().toString());
        assertEquals("Dengan siapa saja Anda kontak erat selama 14 hari terakhir?", form.contactQuestionText.getText().toString());

        for (RadioGroup question : new RadioGroup[]{form.question1Group, form.question2Group, form.question3Group, form.question4Group,
                form.question5Group, form.question6Group, form.question7Group, form.question8Group}) {
            answer(question, 1);   // TIDAK
        }
        answer(form.question3Group, 0);                      // YA: a fever
        form.complaintEdit.setText("-");
        form.contactEdit.setText("Tim workshop");
        answer(form.temperatureGroup, 0);
        answer(form.statementGroup, 0);                      // Setuju
        form.submitButton.performClick();
        await("the answer", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceAttendance/SubmitFormSite").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("1985-04-12", sent.get("tgl_lahir").getAsString());
        assertTrue(sent.get("is_demam_14").getAsBoolean());
        assertFalse(sent.get("is_travel_14").getAsBoolean());
        assertTrue(sent.get("is_agree").getAsBoolean());

        FormDeklarasiWfoActivity exit = opened("ARC03");
        await("the exit form", () -> exit.progressLayout.getVisibility() == View.GONE);
        assertEquals("Dengan siapa saja Anda kontak erat hari ini?", exit.contactQuestionText.getText().toString());
        assertEquals(View.GONE, exit.question1Card.getVisibility());
        assertEquals(View.GONE, exit.addressCard.getVisibility());
    }

    @Test
    public void theCenterPointPickerListsTheDistrictsPointsAndReturnsTheChosenOne() throws Exception {
        CenterPoint picker = Robolectric.buildActivity(CenterPoint.class,
                new Intent(app(), CenterPoint.class).putExtra("header", "Location List")).setup().get();   // as AttendanceRecording opens it
        await("the points", () -> picker.loadingLayout.getVisibility() == View.GONE);
        assertEquals(List.of("Office JIEP", "Workshop Plant JIEP"), rows(picker.recyclerView));
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(com.calnovik.onepama.R.id.lnr_master).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("CP-02", ((ClsAttCenterpoint) result.getSerializableExtra("center_point")).pid);
        assertFalse(result.getBooleanExtra("is_wfo", true));
    }


    @Test
    public void theMapAttendanceDeclaresHealthFirstThenRecordsPresenceInAndListsItInTheLog() throws Exception {
        AttendanceRecording screen = opened("ARC04");
        await("the master", () -> screen.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("10001", screen.nrpText.getText().toString());
        assertEquals("Andi Saputra", screen.namaText.getText().toString());
        assertEquals("10001", backend.received("ServiceNewOPA/GetProfile").get(0).getRequestUrl().queryParameter("nrp"));
        assertEquals("IN", screen.statusText.getText().toString());
        assertEquals("Office JIEP", screen.centerPointEdit.getText().toString());   // the district's first point

        screen.presenceLayout.performClick();                // no health declaration yet today
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MonitoringKesehatan.class.getName(), asked.getComponent().getClassName());
        MonitoringKesehatan health = Robolectric.buildActivity(MonitoringKesehatan.class, asked).setup().get();
        await("the monitoring master", () -> health.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Kirim Deklarasi", health.submitButton.getText().toString());
        health.suhuEdit.setText("36,6");
        health.kondisiSpinner.setSelection(0);               // Sehat
        health.submitButton.performClick();
        await("the declaration", health::isFinishing);
        assertTrue(shadowOf(health).getResultIntent().getBooleanExtra("success", false));
        JsonObject declared = body("ServiceAttendance/SubmitDailyMonitoringWfo", 0);
        assertEquals("36.6", declared.get("suhu_tubuh").getAsString());
        assertEquals("IN", declared.get("trans").getAsString());

        AttendanceRecording again = opened("ARC04");         // the day's master now holds the declaration
        await("the master", () -> again.masterLayout.getVisibility() == View.VISIBLE);
        pickCenterPoint(again, 0);                           // Office JIEP, a 100 m circle
        again.currentLatLng = new LatLng(-6.197600, 106.915500);   // a fix about 11 m away, as the location callback keeps it
        again.presenceLayout.performClick();
        await("the presence", () -> backend.received("ServiceAttendance/SubmitAttendanceWfo").size() == 1);
        await("the answer", () -> again.presenceLayout.isEnabled());
        JsonObject sent = body("ServiceAttendance/SubmitAttendanceWfo", 0);
        assertEquals("IN", sent.get("trans").getAsString());
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("-6.1976,106.9155", sent.get("att_position").getAsString());
        assertTrue(again.resultPresenceText.getText().toString().startsWith("Presence IN"));
        assertTrue(again.qrCode.startsWith("ATT-"));

        again.historyButton.performClick();
        Intent logIntent = shadowOf(again).getNextStartedActivity();
        assertEquals(LogAttendanceRecordingActivity.class.getName(), logIntent.getComponent().getClassName());
        LogAttendanceRecordingActivity log = Robolectric.buildActivity(LogAttendanceRecordingActivity.class, logIntent).setup().get();
        await("the log", () -> log.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Log Attendance Recording", log.getSupportActionBar().getTitle().toString());
        assertEquals(1, log.adapter.getItemCount());
        assertEquals("IN", log.adapter.logList.get(0).getTrans());
        assertEquals("36.6", log.adapter.logList.get(0).getSuhu_tubuh());
        assertEquals("Sehat", log.adapter.logList.get(0).getKondisi_fisik());
    }

    // ---- the rules and error paths

    @Test
    public void anIncompleteOrUnagreedExitDeclarationOrAnEndedSessionIsNotKept() throws Exception {
        FormDeklarasiWfoActivity exit = opened("ARC03");
        await("the exit form", () -> exit.progressLayout.getVisibility() == View.GONE);
        exit.contactEdit.setText("Tidak ada");
        answer(exit.temperatureGroup, 0);
        exit.submitButton.performClick();                    // no statement chosen
        idle();
        assertTrue(backend.received("ServiceAttendance/SubmitFormSite").isEmpty());

        answer(exit.statementGroup, 1);                      // Tidak Setuju: the site refuses
        exit.submitButton.performClick();
        await("the refusal", () -> backend.received("ServiceAttendance/SubmitFormSite").size() == 1);
        await("the button", exit.submitButton::isEnabled);
        assertFalse(exit.isFinishing());

        backend.endSessions();
        FormDeklarasiWfoActivity late = Robolectric.buildActivity(FormDeklarasiWfoActivity.class,
                new Intent(app(), FormDeklarasiWfoActivity.class).putExtra("header", "Deklarasi").putExtra("inout", "IN")).setup().get();
        await("the 401", () -> late.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, late.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, late.masterLayout.getVisibility());
    }


    @Test
    public void presenceOutsideTheAreaIsNotSentAndTheSiteRefusesOutBeforeInAndASecondIn() throws Exception {
        AttendanceRecording screen = opened("ARC04");
        await("the master", () -> screen.masterLayout.getVisibility() == View.VISIBLE);
        screen.master.setIs_deklarasi_kesehatan(1);          // the form is not the subject here
        pickCenterPoint(screen, 0);
        screen.currentLatLng = new LatLng(-6.210000, 106.930000);   // about 2 km away
        screen.presenceLayout.performClick();
        idle();
        assertTrue(backend.received("ServiceAttendance/SubmitAttendanceWfo").isEmpty());

        screen.currentLatLng = new LatLng(-6.197526, 106.915426);
        screen.transSwitch.setChecked(false);                // OUT before any IN
        assertEquals("OUT", screen.statusText.getText().toString());
        screen.presenceLayout.performClick();
        await("the refusal", () -> backend.received("ServiceAttendance/SubmitAttendanceWfo").size() == 1);
        await("the answer", () -> screen.presenceLayout.isEnabled());
        assertFalse(screen.empData.isCheckAttOut());

        screen.transSwitch.setChecked(true);
        screen.presenceLayout.performClick();
        await("the IN", () -> backend.received("ServiceAttendance/SubmitAttendanceWfo").size() == 2);
        await("the answer", () -> screen.empData.isCheckAttIn());
        screen.presenceLayout.performClick();                // a second IN the same day
        await("the second IN", () -> backend.received("ServiceAttendance/SubmitAttendanceWfo").size() == 3);
        await("the answer", () -> screen.presenceLayout.isEnabled());
        LogAttendanceRecordingActivity log = Robolectric.buildActivity(LogAttendanceRecordingActivity.class,
                new Intent(app(), LogAttendanceRecordingActivity.class).putExtra("header", "Log")).setup().get();
        await("the log", () -> log.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, log.adapter.getItemCount());

        backend.endSessions();
        AttendanceRecording late = Robolectric.buildActivity(AttendanceRecording.class,
                new Intent(app(), AttendanceRecording.class).putExtra("header", "Attendance Recording")).setup().get();
        await("the 401", () -> late.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, late.masterLayout.getVisibility());
        assertTrue(backend.received("ServiceNewOPA/GetProfile").size() == 1);   // only the first screen's
    }

    /** A fix on the centre point itself is inside its circle (the rounded cosine sum there is above one). */
    @Test
    public void aFixOnTheCentrePointIsInsideTheArea() throws Exception {
        AttendanceRecording screen = opened("ARC04");
        await("the master", () -> screen.masterLayout.getVisibility() == View.VISIBLE);
        pickCenterPoint(screen, 0);
        screen.centerLatLng = new LatLng(-2.5, 115.25);
        screen.currentLatLng = new LatLng(-2.5, 115.25);
        assertTrue(screen.isInsideArea());
    }

    // ---- the attendance revision

    /** ARC05: the caller's open records with the server's types, a missing IN revised and sent, the row gone, the history. */
    @Test
    public void aRevisionOfAMissingInIsSentAndListedInTheHistory() throws Exception {
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("username", "p10001").commit();
        RevisiAbsen screen = opened("ARC05");
        await("the records", () -> screen.loadingView.getVisibility() == View.GONE && screen.historyAdapter != null);
        assertEquals("Revisi Absen", screen.getSupportActionBar().getTitle().toString());
        assertEquals("user=p10001", backend.received("MobileAppsServices/getListAttendanceAB").get(0).getRequestUrl().query());
        layout(screen);
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals(1, screen.historyAdapter.getItemCount());   // an approved one of earlier
        RevisiAdapter.RevisiViewHolder row = (RevisiAdapter.RevisiViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        String day = java.time.LocalDate.now().minusDays(2).toString();
        assertEquals("Date " + day, row.dateText.getText().toString());
        assertEquals("In:  | Out: 17:04 | Work Code: D1", row.infoText.getText().toString());
        assertEquals(3, row.typeSpinner.getAdapter().getCount());
        assertEquals("Revisi Kehadiran", row.typeSpinner.getSelectedItem());
        assertFalse(row.actualOutInput.isEnabled());             // only the missing IN is to be given
        assertEquals("17:04", row.actualOutInput.getText().toString());
        assertEquals("Actual In* :", row.actualInLabel.getText().toString());

        row.actualInInput.setText("07:00");
        row.reasonInput.setText("Lupa tap in");
        row.createButton.performClick();
        press("Yes");
        await("the revision", () -> !backend.received("MobileAppsServices/CreateAtrRevisi").isEmpty() && screen.adapter.getItemCount() == 1);
        JsonObject sent = body("MobileAppsServices/CreateAtrRevisi", 0);
        assertEquals("p10001", sent.get("nrp").getAsString());
        assertEquals(day, sent.get("tgl_create_revisi").getAsString());
        assertEquals("Revisi Kehadiran", sent.get("permision_desc").getAsString());
        assertEquals("07:00", sent.get("revisi_in").getAsString());
        assertEquals("17:04", sent.get("revisi_out").getAsString());
        assertTrue(dialogTexts().contains("Create Revision success!"));

        RevisiAbsen again = Robolectric.buildActivity(RevisiAbsen.class, new Intent(app(), RevisiAbsen.class)).setup().get();
        await("the history", () -> again.loadingView.getVisibility() == View.GONE && again.historyAdapter != null);
        assertEquals(1, again.adapter.getItemCount());
        assertEquals(2, again.historyAdapter.getItemCount());
        assertEquals("Waiting Approval", again.historyAdapter.items.get(0).getStatus_desc());
    }

    /** A reason and, for "Revisi Kehadiran", both times are asked before sending; a record revised meanwhile is refused with why. */
    @Test
    public void aRevisionNeedsItsFieldsAndARecordIsRevisedOnce() throws Exception {
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("username", "p10001").commit();
        RevisiAbsen screen = opened("ARC05");
        await("the records", () -> screen.loadingView.getVisibility() == View.GONE && screen.adapter.getItemCount() == 2);
        layout(screen);
        RevisiAdapter.RevisiViewHolder row = (RevisiAdapter.RevisiViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(1);
        row.createButton.performClick();                         // IN given, OUT missing
        assertEquals("Please enter your actual out", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        row.typeSpinner.setSelection(1);                          // Dinas Luar: no times
        idle();
        assertFalse(row.actualOutInput.isEnabled());
        row.createButton.performClick();
        assertEquals("Please enter your reason", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("MobileAppsServices/CreateAtrRevisi").isEmpty());

        String day = java.time.LocalDate.now().minusDays(5).toString();
        assertTrue(call("MobileAppsServices/CreateAtrRevisi", "{\"nrp\":\"10001\",\"tgl_create_revisi\":\"" + day
                + "\",\"permision_desc\":\"Sakit\",\"reason\":\"Demam\"}").getAsJsonObject().get("status").getAsBoolean());
        row.reasonInput.setText("Dinas ke site");
        row.createButton.performClick();
        press("Yes");
        await("the refusal", () -> backend.received("MobileAppsServices/CreateAtrRevisi").size() == 2 && dialogTexts().contains("Revisi tanggal " + day + " sudah diajukan"));
        assertEquals(2, screen.adapter.getItemCount());          // the row stays
        assertEquals(403, backendStatus("MobileAppsServices/getListAttendanceAB?user=p10003"));
    }

    // ---- helpers

    /** The latest dialog's button of that text pressed. */
    private static void press(String text) {
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        idle();
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isClickable()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static List<String> dialogTexts() {
        List<String> found = new ArrayList<>();
        if (ShadowDialog.getLatestDialog() != null) collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private int backendStatus(String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path).header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    /** The center point picker as the attendance screen opens it (request 102), its row chosen and handed back. */
    private void pickCenterPoint(AttendanceRecording screen, int row) throws Exception {
        screen.editCenterPointText.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        CenterPoint picker = Robolectric.buildActivity(CenterPoint.class, asked).setup().get();
        await("the points", () -> picker.loadingLayout.getVisibility() == View.GONE);
        layout(picker);
        picker.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(com.calnovik.onepama.R.id.lnr_master).performClick();
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private JsonObject body(String path, int index) {
        return JsonParser.parseString(backend.received(path).get(index).getBody().readUtf8()).getAsJsonObject();
    }

    private static void answer(RadioGroup group, int index) {
        group.check(group.getChildAt(index).getId());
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
            if (holder != null) found.add(((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).getText().toString());
        }
        return found;
    }
}
