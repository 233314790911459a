package com.calnovik.general.jiep.fl_she;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.fl_she.activity.AbsensiActivity;
import com.calnovik.general.jiep.fl_she.activity.AddUserActivity;
import com.calnovik.general.jiep.fl_she.activity.ListSpecialAssignment;
import com.calnovik.general.jiep.fl_she.activity.IPPABawahanActivity;
import com.calnovik.general.jiep.fl_she.activity.ListCPEnvironmentActivity;
import com.calnovik.general.jiep.fl_she.activity.ListCPSafetyActivity;
import com.calnovik.general.jiep.fl_she.activity.ListInspeksiActivity;
import com.calnovik.general.jiep.fl_she.activity.ParameterAbsenActivity;
import com.calnovik.general.jiep.fl_she.activity.ParameterActivity;
import com.calnovik.general.jiep.fl_she.activity.ParameterDailyActivity;
import com.calnovik.general.jiep.fl_she.activity.ParameterIPPAActivity;
import com.calnovik.general.jiep.fl_she.activity.ReviewActivity;
import com.calnovik.general.jiep.fl_she.activity.SheFl;
import com.calnovik.general.jiep.fl_she.activity.TasklistActivity;
import com.calnovik.general.jiep.fl_she.activity.ListCAOActivity;
import com.calnovik.general.jiep.fl_she.activity.PengisianCAOActivity;
import com.calnovik.general.jiep.fl_she.activity.PengisianInspeksiActivity;
import com.calnovik.general.jiep.fl_she.activity.PengisianCPEnvironmentActivity;
import com.calnovik.general.jiep.fl_she.activity.ListDailyActivity;
import com.calnovik.general.jiep.fl_she.activity.PengisianCPSafetyActivity;
import com.calnovik.general.jiep.fl_she.activity.ListJamMengajarActivity;
import com.calnovik.general.jiep.fl_she.activity.PengisianDailyActivity;
import com.calnovik.general.jiep.fl_she.activity.PengisianDailyActivityDetail;
import com.calnovik.general.jiep.fl_she.activity.PengisianJamActivity;
import com.calnovik.general.jiep.fl_she.activity.PengisianSpecialAssignment;
import com.calnovik.general.jiep.fl_she.activity.SettingDailyActivity;
import com.calnovik.general.jiep.fl_she.activity.SettingDailyActivityDetail;
import com.calnovik.general.jiep.fl_she.activity.ValidasiDailyActivity;
import com.calnovik.general.jiep.fl_she.activity.ValidasiDailyDetailActivity;
import android.widget.CheckBox;
import com.calnovik.general.jiep.fl_she.activity.ReportIPPA;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * FL SHE's IPPA reports from their home menu entries, with the stand-in backend: IPPA Bawahan (FSHE01) lists the
 * caller's subordinates for the entry's period and a row opens that person's report; Report IPPA Distrik (FSHE02)
 * lists a district's division; an account without subordinates sees the no-data panel; a period without a
 * record shows no report; a lost connection shows the retry panel and the retry loads the list. Jam Mengajar
 * (FSHE03) lists the caller's teaching hours of the period, its form adds one and a row opens it for editing, with
 * the form's rules (all fields, 15 minutes at least); Absensi Bawahan (FSHE04) lists a subordinate's days and saves
 * the marks set on them; Daily Activity Plan (FSHE05) lists the day's activities with the achievement, adds an
 * additional one, and a row opens the activity's detail, which records the work done under the form's rules;
 * Setting Daily Activity (FSHE06) plans a superior's activities of a date, gives one to chosen subordinates (who then
 * find it in their own plan) and deletes one; Review Daily Activity (FSHE07) lists the subordinates' days waiting
 * for the superior's score, opens one in the plan's review mode, and a scored activity leaves the list; Validasi
 * Daily Activity (FSHE08) lists the subordinates' done activities, and the validation corrects a time and leaves it;
 * CP Safety (FSHE09) and CP Lingkungan (FSHE10) list the period's checklist items and an item's form fills it in;
 * Special Assignment Bawahan (FSHE11) gives a subordinate an assignment, which the form opens again by its PID;
 * List Special Assignment (FSHE12) lists a subordinate's assignments of the period and deletes one; Add User FL SHE
 * (FSHE13) gives an account the module's role, finds a user already there and deletes it. The module's hub FL SHE
 * (FSHE14) shows the tiles of the caller's role: a superior's task list and review counts, and the subordinate picker
 * that opens a subordinate's special assignments; a user's period picker that opens the own inspections, where a new
 * one is added; a superior's date picker that opens his daily activity setting; an administrator's (GP 0) IPPA
 * district picker; an account that is no module user is told it has no access. From the hub's task list a superior
 * verifies a subordinate's inspection and coaching after observation (CAO) on their forms (the PIC and offender
 * fields search the employees, the required fields are kept); from its review list he deletes an inspection (a
 * verified one is refused) and a CAO.
 */
@RunWith(RobolectricTestRunner.class)
public class IppaBawahanTest {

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
        AddUserActivity.tabMode = 1;
        backend.shutdown();
    }

    @Test
    public void subordinatesAreListedAndARowOpensThatPersonsReport() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        IPPABawahanActivity screen = opened(token, "FSHE01");
        HttpUrl asked = backend.received("CYSAVIA/GetListIPPABawahan").get(0).getRequestUrl();
        assertEquals("2025", asked.queryParameter("year"));
        assertEquals("6", asked.queryParameter("month"));
        assertEquals("p10001", asked.queryParameter("nrp"));
        assertEquals("IPPA Bawahan", screen.toolbar.getTitle().toString());
        assertEquals("Laporan IPPA Bawahan", screen.titleText.getText().toString());
        assertEquals("Periode Juni 2025", screen.periodText.getText().toString());
        assertEquals(View.VISIBLE, screen.pageLayout.getVisibility());
        assertEquals(2, screen.adapter.getItemCount());          // not May's record, not another superior's
        View first = row(screen, 0);
        assertEquals("Budi Hartono(10002)", text(first, R.id.txtUser));
        assertEquals("Group Leader Plant", text(first, R.id.txtPosition));
        assertEquals("86/B", text(first, R.id.txtPredikat));

        first.findViewById(R.id.content).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ReportIPPA.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("bulanId"));
        ReportIPPA report = Robolectric.buildActivity(ReportIPPA.class, next).setup().get();
        await("the report", () -> report.pageView.getVisibility() == View.VISIBLE);
        HttpUrl reportAsked = backend.received("CYSAVIA/GetReportIPPA").get(0).getRequestUrl();
        assertEquals("10002", reportAsked.queryParameter("nrp"));
        assertEquals("JIEP", reportAsked.queryParameter("distrik"));
        assertEquals("Budi Hartono", report.namaView.getText().toString());
        assertEquals("Juni 2025", report.periodeView.getText().toString());
        assertTrue(report.detailView.getText().toString().startsWith("Nilai akhir: 86 (B)"));
    }

    @Test
    public void theDistrictReportListsTheDivisionOfTheDistrict() throws Exception {
        IPPABawahanActivity screen = opened(signIn("p10001", "Pama#2024"), "FSHE02");
        HttpUrl asked = backend.received("FLSHE/GetListIPPADistrik2").get(0).getRequestUrl();
        assertEquals("JIEP", asked.queryParameter("distrik"));
        assertEquals("PLANT", asked.queryParameter("divisi"));
        assertEquals("Report IPPA", screen.toolbar.getTitle().toString());
        assertEquals("PLANT", screen.titleText.getText().toString());
        assertEquals("Periode Juni 2025 - JIEP", screen.periodText.getText().toString());
        assertEquals(3, screen.adapter.getItemCount());          // the production employee is left out
        assertEquals("Dedi Pratama(10006)", text(row(screen, 2), R.id.txtUser));
    }

    @Test
    public void noSubordinatesShowNoDataAndAPeriodWithoutARecordShowsNoReport() throws Exception {
        String token = signIn("p10002", "Welcome1");
        IPPABawahanActivity screen = opened(token, "FSHE01");
        assertEquals(View.VISIBLE, screen.noDataView.getVisibility());
        assertEquals(View.GONE, screen.pageLayout.getVisibility());

        Intent intent = new Intent(app(), ReportIPPA.class).putExtra("tahun", "2025").putExtra("bulanId", "4")
                .putExtra("nrp", "10002").putExtra("distrik", "JIEP");
        ReportIPPA report = Robolectric.buildActivity(ReportIPPA.class, intent).setup().get();
        await("the answer", () -> !backend.received("CYSAVIA/GetReportIPPA").isEmpty()
                && report.noDataView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.pageView.getVisibility());
    }

    @Test
    public void aLostConnectionShowsTheRetryPanelAndTheRetryLoads() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        IPPABawahanActivity screen = opened(token, "FSHE01");
        app.net.insecure.ApiUrls.appUrl = "http://127.0.0.1:1/";
        screen.tryAgainButton.performClick();
        await("the failure", () -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.pageLayout.getVisibility());

        backend.pointApiUrls();
        screen.tryAgainButton.performClick();
        await("the reload", () -> screen.pageLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.failedConnectLayout.getVisibility());
        assertEquals(2, screen.adapter.getItemCount());
    }


    @Test
    public void aRefusedLoadShowsTheRetryPanel() throws Exception {
        IPPABawahanActivity screen = opened(signIn("p10001", "Pama#2024"), "FSHE01");
        backend.endSessions();                                    // the server answers 401, without a body
        screen.tryAgainButton.performClick();
        await("the refusal", () -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.pageLayout.getVisibility());
    }

    @Test
    public void teachingHoursAreListedAndTheFormAddsOne() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<ListJamMengajarActivity> controller =
                Robolectric.buildActivity(ListJamMengajarActivity.class, launched(token, "FSHE03", ListJamMengajarActivity.class)).setup();
        ListJamMengajarActivity list = controller.get();
        await("the teaching hours", () -> list.listDataView.getVisibility() == View.VISIBLE);
        HttpUrl asked = backend.received("CYSAVIA/GetListJamMengajar").get(0).getRequestUrl();
        assertEquals("2025", asked.queryParameter("year"));
        assertEquals("6", asked.queryParameter("month"));
        assertEquals("p10001", asked.queryParameter("nrp"));
        assertEquals("List Jam Mengajar Bulan Juni Tahun 2025", list.toolbarText.getText().toString());
        assertEquals(2, list.adapter.getItemCount());            // not May's, not another trainer's
        View first = row(list, list.recyclerView, 0);
        assertEquals("Safety Induction", text(first, R.id.txtNamaTraining));
        assertEquals("2025-06-10", text(first, R.id.txtTglPelaksanaan));
        assertEquals("90 Menit", text(first, R.id.txtDurasi));

        list.addButton.performClick();
        Intent add = shadowOf(app()).getNextStartedActivity();
        assertEquals(PengisianJamActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("add", add.getStringExtra("mode"));
        PengisianJamActivity form = Robolectric.buildActivity(PengisianJamActivity.class, add).setup().get();
        assertEquals("p10001", form.nrpView.getText().toString());
        form.pickDateIcon.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 5, 24);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();                   // the dialog hands the click on through its handler
        assertEquals("2025-06-24", form.implementationDateField.getText().toString());
        form.trainingNameField.setText("Working at Height");
        form.trainingMateriField.setText("Body harness dan anchor");
        form.durationField.setText("120");
        form.saveButton.performClick();
        assertEquals("Data jam mengajar berhasil disimpan", dialogMessage());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/SaveJamMengajar").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("2025", sent.get("YEARS").getAsString());
        assertEquals("6", sent.get("MONTHS").getAsString());
        assertEquals("120", sent.get("TEACHING_HOURS_IN_MINUTE").getAsString());

        controller.pause().resume();                              // back on the list, which reloads
        await("the new record", () -> backend.received("CYSAVIA/GetListJamMengajar").size() == 2 && list.adapter.getItemCount() == 3);
        assertEquals("Working at Height", text(row(list, list.recyclerView, 2), R.id.txtNamaTraining));
    }

    @Test
    public void aRowOpensItsRecordAndTheEditIsSaved() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<ListJamMengajarActivity> controller =
                Robolectric.buildActivity(ListJamMengajarActivity.class, launched(token, "FSHE03", ListJamMengajarActivity.class)).setup();
        ListJamMengajarActivity list = controller.get();
        await("the teaching hours", () -> list.adapter.getItemCount() == 2);
        row(list, list.recyclerView, 1).findViewById(R.id.content).performClick();
        Intent edit = shadowOf(app()).getNextStartedActivity();
        assertEquals("JM-0602", edit.getStringExtra("pid"));
        PengisianJamActivity form = Robolectric.buildActivity(PengisianJamActivity.class, edit).setup().get();
        await("the record", () -> "Isolasi Energi".equals(form.trainingNameField.getText().toString()));
        assertEquals("2025-06-17", form.implementationDateField.getText().toString());
        assertEquals("Andi Saputra", form.namaView.getText().toString());

        form.durationField.setText("14");                         // the form's floor is 15 minutes
        form.saveButton.performClick();
        assertEquals("Durasi tidak boleh kurang dari 15 menit", dialogMessage());
        form.durationField.setText("");
        form.saveButton.performClick();
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());
        assertTrue(backend.received("CYSAVIA/SaveJamMengajar").isEmpty());

        form.durationField.setText("75");
        form.saveButton.performClick();
        assertEquals("Data jam mengajar berhasil disimpan", dialogMessage());
        controller.pause().resume();
        await("the reload", () -> backend.received("CYSAVIA/GetListJamMengajar").size() == 2
                && list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals(2, list.adapter.getItemCount());             // the same record, not a new one
        assertEquals("75 Menit", text(row(list, list.recyclerView, 1), R.id.txtDurasi));
    }

    @Test
    public void aSubordinatesAttendanceIsMarkedAndSaved() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        Intent intent = launched(token, "FSHE04", AbsensiActivity.class);
        AbsensiActivity screen = Robolectric.buildActivity(AbsensiActivity.class, intent).setup().get();
        await("the days", () -> screen.listDataLayout.getVisibility() == View.VISIBLE);
        HttpUrl asked = backend.received("CYSAVIA/GetListAbsensi").get(0).getRequestUrl();
        assertEquals("10002", asked.queryParameter("nrp"));
        assertEquals("6", asked.queryParameter("month"));
        assertEquals("10002 - Budi Hartono", screen.infoText.getText().toString());
        assertEquals(5, screen.adapter.getItemCount());           // June's days, not May's
        View fourth = row(screen, screen.recyclerView, 3);
        assertEquals("05 Juni 2025", text(fourth, R.id.txtTgl));
        assertTrue(((RadioButton) row(screen, screen.recyclerView, 2).findViewById(R.id.rdIjin)).isChecked());

        ((RadioButton) fourth.findViewById(R.id.rdAlpha)).performClick();
        screen.saveButton.performClick();
        assertEquals("Absensi berhasil disimpan (5 hari)", dialogMessage());

        AbsensiActivity again = Robolectric.buildActivity(AbsensiActivity.class, intent).setup().get();
        await("the reload", () -> backend.received("CYSAVIA/GetListAbsensi").size() == 2
                && again.listDataLayout.getVisibility() == View.VISIBLE);
        View day = row(again, again.recyclerView, 3);
        assertTrue(((RadioButton) day.findViewById(R.id.rdAlpha)).isChecked());
        assertTrue(!((RadioButton) day.findViewById(R.id.rdHadir)).isChecked());
    }

    @Test
    public void aFailedTeachingHourLoadShowsTheRetryPanelAndTheRetryLoads() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        Intent intent = launched(token, "FSHE03", ListJamMengajarActivity.class);
        String address = app.net.insecure.ApiUrls.appUrl;
        ListJamMengajarActivity list;
        try {
            app.net.insecure.ApiUrls.appUrl = "http://127.0.0.1:1/";
            list = Robolectric.buildActivity(ListJamMengajarActivity.class, intent).setup().get();
            ListJamMengajarActivity failed = list;
            await("the failure", () -> failed.failedConnectView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list.bottomView.getVisibility());
        } finally {
            app.net.insecure.ApiUrls.appUrl = address;
        }
        ListJamMengajarActivity retried = list;
        retried.tryAgainButton.performClick();
        await("the reload", () -> retried.listDataView.getVisibility() == View.VISIBLE);
        assertEquals(2, retried.adapter.getItemCount());
    }

    @Test
    public void theDailyPlanListsTheDaysActivitiesAndTakesAnAdditionalOne() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        PengisianDailyActivity plan = Robolectric.buildActivity(PengisianDailyActivity.class,
                launched(token, "FSHE05", PengisianDailyActivity.class)).setup().get();
        await("the plan", () -> plan.pageView.getVisibility() == View.VISIBLE);
        HttpUrl asked = backend.received("CYSAVIA/GetListPengisianDaily").get(0).getRequestUrl();
        assertEquals("2025-06-16", asked.queryParameter("date"));
        assertEquals("p10001", asked.queryParameter("nrp"));
        assertEquals("16 June 2025", plan.activityDateText.getText().toString());
        assertEquals("Achievement 50%", plan.achievementText.getText().toString());
        assertEquals(2, plan.adapter.getItemCount());             // not the next day's
        assertTrue(text(row(plan, plan.recyclerView, 1), R.id.txtActivity).startsWith("Coaching mekanik baru - 2 orang"));

        plan.addButton.performClick();
        Dialog window = ShadowDialog.getLatestDialog();
        ((TextView) window.findViewById(R.id.edtActivity)).setText("Briefing shift malam");
        ((TextView) window.findViewById(R.id.edtTarget)).setText("1 kali");
        window.findViewById(R.id.btnSave).performClick();
        await("the added activity", () -> backend.received("CYSAVIA/GetListPengisianDaily").size() == 2
                && plan.pageView.getVisibility() == View.VISIBLE);
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/SaveAdditionalActivity").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("2025-06-16", sent.get("ACTIVITY_DATE").getAsString());
        assertEquals(3, plan.adapter.getItemCount());
        assertEquals("Achievement 33%", plan.achievementText.getText().toString());
        assertTrue(text(row(plan, plan.recyclerView, 2), R.id.txtActivity).startsWith("Briefing shift malam - 1 kali"));
    }

    @Test
    public void aPlannedActivityIsFilledInOnItsDetail() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<PengisianDailyActivity> controller = Robolectric.buildActivity(PengisianDailyActivity.class,
                launched(token, "FSHE05", PengisianDailyActivity.class)).setup();
        PengisianDailyActivity plan = controller.get();
        await("the plan", () -> plan.adapter.getItemCount() == 2);
        row(plan, plan.recyclerView, 1).findViewById(R.id.content).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(PengisianDailyActivityDetail.class.getName(), open.getComponent().getClassName());
        PengisianDailyActivityDetail detail = Robolectric.buildActivity(PengisianDailyActivityDetail.class, open).setup().get();
        await("the activity", () -> detail.pageView.getVisibility() == View.VISIBLE);
        assertEquals("DA-0616-2", backend.received("CYSAVIA/GetListPengisianDailyDetail").get(0).getRequestUrl().queryParameter("pid"));
        assertEquals("Coaching mekanik baru", detail.activityText.getText().toString());
        assertTrue(!detail.enableCheckBox.isChecked());          // not done yet

        detail.saveButton.performClick();                         // a remark is needed in any case
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());
        assertTrue(backend.received("CYSAVIA/SaveDailyDetail").isEmpty());

        detail.enableCheckBox.setChecked(true);
        pickTime(detail.startTimePicker, 8, 0);
        pickTime(detail.endTimePicker, 10, 30);
        assertEquals("8:00", detail.startTimeInput.getText().toString());
        assertEquals("2.30", detail.durationInput.getText().toString());
        detail.resultInput.setText("2");
        detail.remarksInput.setText("Dua mekanik baru dibimbing");
        detail.saveButton.performClick();
        assertEquals("Daily activity berhasil disimpan", dialogMessage());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/SaveDailyDetail").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("ENABLE", sent.get("IS_ENABLE").getAsString());
        assertEquals("10:30", sent.get("JAM_SELESAI").getAsString());

        controller.pause().resume();                              // back on the plan
        await("the reload", () -> backend.received("CYSAVIA/GetListPengisianDaily").size() == 2
                && plan.pageView.getVisibility() == View.VISIBLE);
        assertEquals("Achievement 100%", plan.achievementText.getText().toString());
    }

    /** A time through the form's picker: the date dialog (kept as it opens), then the time dialog. */
    private static void pickTime(View picker, int hour, int minute) {
        picker.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlannedActivityIsAddedAndGivenToASubordinate() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        SettingDailyActivity setting = Robolectric.buildActivity(SettingDailyActivity.class,
                launched(token, "FSHE06", SettingDailyActivity.class)).setup().get();
        await("the plan", () -> setting.pageView.getVisibility() == View.VISIBLE);
        assertEquals("2025-06-16", backend.received("CYSAVIA/GetListActivity").get(0).getRequestUrl().queryParameter("date"));
        assertEquals("2025-06-16", setting.dateField.getText().toString());
        assertEquals(1, setting.adapter.getItemCount());          // not the next day's

        setting.addButton.performClick();
        Dialog window = ShadowDialog.getLatestDialog();
        ((TextView) window.findViewById(R.id.edtActivity)).setText("Housekeeping bengkel");
        ((TextView) window.findViewById(R.id.edtTarget)).setText("1 area");
        window.findViewById(R.id.btnSave).performClick();
        await("the new activity", () -> backend.received("CYSAVIA/GetListActivity").size() == 2 && setting.adapter.getItemCount() == 2);
        View added = row(setting, setting.recyclerView, 1);
        assertEquals("Housekeeping bengkel", text(added, R.id.txtActivity));

        added.findViewById(R.id.content).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(SettingDailyActivityDetail.class.getName(), open.getComponent().getClassName());
        assertEquals("2025-06-16", open.getStringExtra("date"));
        SettingDailyActivityDetail detail = Robolectric.buildActivity(SettingDailyActivityDetail.class, open).setup().get();
        await("the subordinates", () -> detail.pageView.getVisibility() == View.VISIBLE && detail.adapter.getItemCount() == 2);
        View rina = row(detail, detail.recyclerView, 1);
        assertEquals("Rina Kusuma", text(rina, R.id.txtNama));
        assertTrue(!((CheckBox) rina.findViewById(R.id.chkSelect)).isChecked());
        ((CheckBox) rina.findViewById(R.id.chkSelect)).performClick();
        detail.saveButton.performClick();
        assertEquals("Setting daily activity berhasil disimpan", dialogMessage());
        JsonElement sent = JsonParser.parseString(backend.received("CYSAVIA/SaveSettingDaily").get(0).getBody().readUtf8());
        assertEquals(1, sent.getAsJsonArray().size());
        assertEquals("10004", sent.getAsJsonArray().get(0).getAsJsonObject().get("NRP").getAsString());

        SettingDailyActivityDetail again = Robolectric.buildActivity(SettingDailyActivityDetail.class, open).setup().get();
        await("the reload", () -> backend.received("CYSAVIA/GetListEmpBawahan").size() == 2 && again.adapter.getItemCount() == 2);
        assertTrue(((CheckBox) row(again, again.recyclerView, 1).findViewById(R.id.chkSelect)).isChecked());
        assertTrue(!((CheckBox) row(again, again.recyclerView, 0).findViewById(R.id.chkSelect)).isChecked());
    }

    @Test
    public void untickingAllGivesThePlanToNoSubordinate() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent open = new Intent(app(), SettingDailyActivityDetail.class).putExtra("pid", "PL-0616-1").putExtra("date", "2025-06-16")
                .putExtra("activity", "P2H unit sebelum operasi").putExtra("target", "10 unit");
        SettingDailyActivityDetail detail = Robolectric.buildActivity(SettingDailyActivityDetail.class, open).setup().get();
        await("the subordinates", () -> detail.pageView.getVisibility() == View.VISIBLE && detail.adapter.getItemCount() == 2);
        detail.allCheckBox.setChecked(true);
        detail.allCheckBox.setChecked(false);
        detail.saveButton.performClick();
        assertEquals("Setting daily activity berhasil disimpan", dialogMessage());
        JsonElement sent = JsonParser.parseString(backend.received("CYSAVIA/SaveSettingDaily").get(0).getBody().readUtf8());
        assertEquals(0, sent.getAsJsonArray().size());
    }

    @Test
    public void aPlannedActivityIsDeleted() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        SettingDailyActivity setting = Robolectric.buildActivity(SettingDailyActivity.class,
                launched(token, "FSHE06", SettingDailyActivity.class)).setup().get();
        await("the plan", () -> setting.adapter.getItemCount() == 1);
        row(setting, setting.recyclerView, 0).findViewById(R.id.delete).performClick();
        assertEquals("Activity berhasil dihapus", dialogMessage());
        assertEquals("PL-0616-1", backend.received("CYSAVIA/DeleteActivity").get(0).getRequestUrl().queryParameter("pid"));
        await("the reload", () -> backend.received("CYSAVIA/GetListActivity").size() == 2 && setting.adapter.getItemCount() == 0);
    }

    @Test
    public void theSuperiorScoresASubordinatesDoneActivity() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        Intent intent = launched(token, "FSHE07", ListDailyActivity.class);
        ListDailyActivity review = Robolectric.buildActivity(ListDailyActivity.class, intent).setup().get();
        await("the review list", () -> review.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("3", backend.received("CYSAVIA/GetReview").get(0).getRequestUrl().queryParameter("kategory"));
        assertEquals(1, review.adapter.getItemCount());
        View day = row(review, review.recyclerView, 0);
        assertEquals("Budi Hartono", text(day, R.id.txtNama));
        assertEquals("2025-06-16", text(day, R.id.txtActivityDate));
        assertEquals("Achievement 50%", text(day, R.id.txtAchievment));

        day.findViewById(R.id.content).performClick();
        Intent plan = shadowOf(app()).getNextStartedActivity();
        assertEquals(PengisianDailyActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("review", plan.getStringExtra("mode"));
        PengisianDailyActivity days = Robolectric.buildActivity(PengisianDailyActivity.class, plan).setup().get();
        await("the subordinate's plan", () -> days.adapter.getItemCount() == 2);
        assertEquals("10002", days.nrpText.getText().toString());
        assertEquals(View.GONE, days.bottomView.getVisibility());  // no additional activity in review
        row(days, days.recyclerView, 1).findViewById(R.id.content).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals("review", open.getStringExtra("mode"));
        PengisianDailyActivityDetail detail = Robolectric.buildActivity(PengisianDailyActivityDetail.class, open).setup().get();
        await("the activity", () -> "Pengecekan APD crew".equals(detail.activityText.getText().toString()));
        assertEquals(View.VISIBLE, detail.finalScoreLayout.getVisibility());
        detail.saveButton.performClick();                         // the review needs the final score
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());
        detail.finalScoreInput.setText("85");
        detail.saveButton.performClick();
        assertEquals("Daily activity berhasil disimpan", dialogMessage());

        ListDailyActivity again = Robolectric.buildActivity(ListDailyActivity.class, intent).setup().get();
        await("the review list again", () -> backend.received("CYSAVIA/GetReview").size() == 2 && again.noDataView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theSuperiorValidatesASubordinatesDoneActivity() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<ValidasiDailyActivity> controller = Robolectric.buildActivity(ValidasiDailyActivity.class,
                launched(token, "FSHE08", ValidasiDailyActivity.class)).setup();
        ValidasiDailyActivity list = controller.get();
        await("the activities to validate", () -> list.pageLayout.getVisibility() == View.VISIBLE);
        assertEquals("p10001", backend.received("CYSAVIA/GetListValidasiDaily").get(0).getRequestUrl().queryParameter("nrp"));
        assertEquals(1, list.adapter.getItemCount());             // the done one, not the one still open
        View first = row(list, list.recyclerView, 0);
        assertEquals("10002 - Budi Hartono", text(first, R.id.txtPerson));
        first.findViewById(R.id.content).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals("DA-0616-B1", open.getStringExtra("pid"));
        ValidasiDailyDetailActivity detail = Robolectric.buildActivity(ValidasiDailyDetailActivity.class, open).setup().get();
        await("the activity", () -> "7:0".equals(detail.jamMulaiEdit.getText().toString()));
        EditText remark = detail.findViewById(R.id.edtKeterangan);
        remark.setText("");
        detail.findViewById(R.id.btnSave).performClick();
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());

        detail.findViewById(R.id.pickJamSelesai).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 15);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.15", detail.durasiEdit.getText().toString());
        remark.setText("APD lengkap, jam selesai dikoreksi");
        detail.findViewById(R.id.btnSave).performClick();
        assertEquals("Verifikasi daily activity berhasil disimpan", dialogMessage());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/SaveVerifikasiDaily").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("1", sent.get("STATUS_VERIFIKASI_CODE").getAsString());
        assertEquals("8:15", sent.get("JAM_SELESAI").getAsString());

        controller.pause().resume();
        await("the list without it", () -> backend.received("CYSAVIA/GetListValidasiDaily").size() == 2
                && list.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCpSafetyItemIsFilledIn() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<ListCPSafetyActivity> controller = Robolectric.buildActivity(ListCPSafetyActivity.class,
                launched(token, "FSHE09", ListCPSafetyActivity.class)).setup();
        ListCPSafetyActivity list = controller.get();
        await("the items", () -> list.listDataView.getVisibility() == View.VISIBLE);
        HttpUrl asked = backend.received("CYSAVIA/GetListCPSafety").get(0).getRequestUrl();
        assertEquals("6", asked.queryParameter("month"));
        assertEquals("Tasklist CP Safety", list.toolbarText.getText().toString());
        assertEquals(2, list.adapter.getItemCount());             // not May's
        View first = row(list, list.recyclerView, 0);
        assertEquals("APAR workshop", text(first, R.id.txtItemDesc));
        assertEquals("No", text(first, R.id.txtIsUse));

        first.findViewById(R.id.right_edit).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(PengisianCPSafetyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("CPS-0601", open.getStringExtra("pid"));
        PengisianCPSafetyActivity form = Robolectric.buildActivity(PengisianCPSafetyActivity.class, open).setup().get();
        assertEquals("APAR workshop", ((TextView) form.findViewById(R.id.txtItemDesc)).getText().toString());
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());
        ((EditText) form.findViewById(R.id.edtPerijinan)).setText("Inspeksi berkala Juni");
        ((EditText) form.findViewById(R.id.edtScore)).setText("85");
        ((CheckBox) form.findViewById(R.id.chkIsUse)).setChecked(true);
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("CP safety berhasil disimpan", dialogMessage());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/SaveCPSafety").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("CPS-0601", sent.get("CP_SAFETY_PID").getAsString());

        controller.pause().resume();                              // back on the list, which reloads
        await("the reload", () -> backend.received("CYSAVIA/GetListCPSafety").size() == 2
                && list.listDataView.getVisibility() == View.VISIBLE);
        View again = row(list, list.recyclerView, 0);
        assertEquals("85", text(again, R.id.txtScore));
        assertEquals("Yes", text(again, R.id.txtIsUse));
    }

    @Test
    public void aCpEnvironmentItemIsScoredAndANonNumericScoreIsRefused() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<ListCPEnvironmentActivity> controller = Robolectric.buildActivity(ListCPEnvironmentActivity.class,
                launched(token, "FSHE10", ListCPEnvironmentActivity.class)).setup();
        ListCPEnvironmentActivity list = controller.get();
        await("the items", () -> list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals(1, list.adapter.getItemCount());             // not May's
        View first = row(list, list.recyclerView, 0);
        assertEquals("TPS limbah B3", text(first, R.id.txtCritical));
        first.findViewById(R.id.right_edit).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(PengisianCPEnvironmentActivity.class.getName(), open.getComponent().getClassName());
        PengisianCPEnvironmentActivity form = Robolectric.buildActivity(PengisianCPEnvironmentActivity.class, open).setup().get();
        assertEquals("Kemasan berlabel, izin TPS berlaku", ((TextView) form.findViewById(R.id.txtPerformence)).getText().toString());
        ((EditText) form.findViewById(R.id.edtScore)).setText("8O");   // a letter O: the server refuses it
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());
        ((EditText) form.findViewById(R.id.edtScore)).setText("80");
        ((CheckBox) form.findViewById(R.id.chkIsUse)).setChecked(true);
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("CP lingkungan berhasil disimpan", dialogMessage());

        controller.pause().resume();
        await("the reload", () -> backend.received("CYSAVIA/GetListCPEnvironment").size() == 2
                && list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("80", text(row(list, list.recyclerView, 0), R.id.txtScore));
        assertEquals("Yes", text(row(list, list.recyclerView, 0), R.id.txtIsUsed));
    }

    @Test
    public void aSpecialAssignmentIsGivenAndOpensAgain() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        PengisianSpecialAssignment form = Robolectric.buildActivity(PengisianSpecialAssignment.class,
                launched(token, "FSHE11", PengisianSpecialAssignment.class)).setup().get();
        assertEquals("10002", form.nrpView.getText().toString());
        form.saveButton.performClick();
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());
        form.assignmentField.setText("Program 5R bengkel");
        form.targetYearField.setText("12 area");
        form.pickDateIcon.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.targetValueField.setText("10");
        form.actualValueField.setText("4");
        assertEquals("40.0%", form.persentasiField.getText().toString());
        form.saveButton.performClick();
        assertEquals("Special assignment berhasil disimpan", dialogMessage());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/SaveSpecialAssignment").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("2025-06-30", sent.get("TARGET_SELESAI").getAsString());

        Intent edit = new Intent(app(), PengisianSpecialAssignment.class).putExtra("mode", "edit")
                .putExtra("pid", sent.get("PID").getAsString());
        PengisianSpecialAssignment again = Robolectric.buildActivity(PengisianSpecialAssignment.class, edit).setup().get();
        await("the assignment", () -> "Program 5R bengkel".equals(again.assignmentField.getText().toString()));
        assertEquals("2025-06-30", again.targetFinishField.getText().toString());
        assertEquals("40.0%", again.persentasiField.getText().toString());
    }

    @Test
    public void aPartlyTypedValueKeepsTheAssignmentFormOpen() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        PengisianSpecialAssignment form = Robolectric.buildActivity(PengisianSpecialAssignment.class,
                launched(token, "FSHE11", PengisianSpecialAssignment.class)).setup().get();
        form.targetValueField.setText("10");
        form.actualValueField.setText(".");                      // a decimal being typed
        form.targetValueField.setText("20");
        form.actualValueField.setText("5");
        assertEquals("25.0%", form.persentasiField.getText().toString());
    }

    @Test
    public void aSubordinatesAssignmentsAreListedAndOneIsDeleted() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ListSpecialAssignment screen = Robolectric.buildActivity(ListSpecialAssignment.class,
                launched(token, "FSHE12", ListSpecialAssignment.class)).setup().get();
        await("the assignments", () -> screen.listDataView.getVisibility() == View.VISIBLE);
        HttpUrl asked = backend.received("CYSAVIA/GetListSpecialAssignment").get(0).getRequestUrl();
        assertEquals("2025", asked.queryParameter("year"));
        assertEquals("6", asked.queryParameter("month"));
        assertEquals("JIEP", asked.queryParameter("distrik"));
        assertEquals("10002", asked.queryParameter("nrp"));
        assertEquals(1, screen.adapter.getItemCount());          // not May's
        View first = row(screen, screen.recyclerView, 0);
        assertEquals("Sosialisasi fatigue management", text(first, R.id.txtSpecialAssignment));
        assertEquals("10002 / Budi Hartono", text(first, R.id.txtPerson));
        assertEquals("50.0%", text(first, R.id.txtPersentase));

        screen.addButton.performClick();
        Intent add = shadowOf(app()).getNextStartedActivity();
        assertEquals(PengisianSpecialAssignment.class.getName(), add.getComponent().getClassName());
        assertEquals("add", add.getStringExtra("mode"));
        assertEquals("10002", add.getStringExtra("nrp"));

        first.findViewById(R.id.right_edit).performClick();
        click("Ya");
        Dialog info = shownAlert();
        assertEquals("Special assignment berhasil dihapus", ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/DeleteSpecialAssignment").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("SA-0001", sent.get("PID").getAsString());
        ((androidx.appcompat.app.AlertDialog) info).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the emptied list", () -> screen.noDataView.getVisibility() == View.VISIBLE);
        assertEquals(2, backend.received("CYSAVIA/GetListSpecialAssignment").size());
    }

    @Test
    public void aUserIsAddedThenFoundAsDuplicateAndDeleted() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        AddUserActivity screen = Robolectric.buildActivity(AddUserActivity.class,
                launched(token, "FSHE13", AddUserActivity.class)).setup().get();
        await("the districts", () -> screen.districtSpinner.getAdapter() != null && screen.districtSpinner.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, screen.addPanel.getVisibility());
        screen.submitButton.performClick();
        assertEquals("Mohon isi nrp", dialogMessage());
        assertEquals(0, backend.received("CYSAVIA/AddUserMobile").size());

        screen.nrpEdit.setText("10003");
        screen.districtSpinner.setSelection(1);
        screen.submitButton.performClick();
        assertEquals("User 10003 berhasil ditambahkan", dialogMessage());
        assertEquals("", screen.nrpEdit.getText().toString());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/AddUserMobile").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(1, sent.get("GP").getAsInt());                // "USER"
        assertEquals("MTBU", sent.get("DISTRIK").getAsString());

        screen.nrpEdit.setText("99999");
        screen.submitButton.performClick();
        assertEquals("NRP 99999 tidak ditemukan", dialogMessage());

        screen.nrpEdit.setText("10002");
        screen.submitButton.performClick();
        Dialog duplicate = shownAlert();
        assertEquals("NRP 10002 sudah terdaftar", ((TextView) duplicate.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) duplicate).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the user found", () -> screen.profileAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, screen.findPanel.getVisibility());
        assertEquals("10002", backend.received("CYSAVIA/GetUserMobile").get(0).getRequestUrl().queryParameter("distrik"));
        View user = row(screen, screen.recyclerView, 0);
        assertEquals("Budi Hartono", text(user, R.id.nama));
        assertEquals("USER", text(user, R.id.profile));

        user.findViewById(R.id.delete).performClick();
        await("the user gone", () -> backend.received("CYSAVIA/GetUserMobile").size() == 2 && screen.profileAdapter.getItemCount() == 0);
        assertEquals(2, JsonParser.parseString(backend.received("CYSAVIA/DeleteUserMobile").get(0).getBody().readUtf8())
                .getAsJsonObject().get("ID").getAsInt());
    }

    @Test
    public void aSuperiorVerifiesASubordinatesInspection() throws Exception {
        TasklistActivity tasklist = tasklist("p10001", "Pama#2024");
        tasklist.inspeksiLayout.performClick();
        ListInspeksiActivity list = Robolectric.buildActivity(ListInspeksiActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the inspections", () -> list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("2", backend.received("CYSAVIA/GetListInspeksi").get(0).getRequestUrl().queryParameter("gp"));
        assertEquals("Tasklist Inspeksi", list.toolbarText.getText().toString());
        assertEquals(View.GONE, list.bottomView.getVisibility());  // only the user role adds
        assertEquals(2, list.adapter.getItemCount());             // not May's verified one
        View first = row(list, list.recyclerView, 0);
        assertEquals("Guard conveyor terlepas", text(first, R.id.txtDeviasi));
        assertEquals("10002/Budi Hartono", text(first, R.id.txtNRP));

        first.findViewById(R.id.content).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(PengisianInspeksiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("INS-0601", open.getStringExtra("pid"));
        PengisianInspeksiActivity form = Robolectric.buildActivity(PengisianInspeksiActivity.class, open).setup().get();
        await("the record", () -> "Guard conveyor terlepas".equals(form.etDeviation.getText().toString()));
        assertEquals("INS-0601", backend.received("CYSAVIA/GetEditInspeksi").get(0).getRequestUrl().queryParameter("pid"));
        assertEquals("2025-06-12", form.etDueDate.getText().toString());
        assertEquals(View.VISIBLE, form.layoutVerification.getVisibility());
        assertEquals(2, form.spinVerification.getAdapter().getCount());     // the hub's statuses

        form.etPicDept.requestFocus();
        form.etPicDept.setText("budi");
        await("the employees found", () -> form.etPicDept.getAdapter() != null && form.etPicDept.getAdapter().getCount() == 1);
        assertEquals("10002 - Budi Hartono", form.etPicDept.getAdapter().getItem(0));
        form.etPicDept.setText("10004");

        form.etCorrectiveAction.setText("");
        form.btnSave.performClick();
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());
        form.etCorrectiveAction.setText("Guard dipasang kembali");
        form.spinVerification.setSelection(1);
        form.btnSave.performClick();
        assertEquals("Verifikasi inspeksi berhasil disimpan", dialogMessage());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/SaveInspeksiAtasan").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Tidak Sesuai", sent.get("VERIFICATION_STATUS").getAsString());

        list.fetchInspeksi();                                     // back on the list: the verified one has left it
        await("the reload", () -> backend.received("CYSAVIA/GetListInspeksi").size() == 2 && list.adapter.getItemCount() == 1);
    }

    @Test
    public void aReviewedInspectionIsDeletedAndAVerifiedOneIsRefused() throws Exception {
        ReviewActivity review = review("p10001", "Pama#2024");
        review.inspeksiLayout.performClick();
        ListInspeksiActivity list = Robolectric.buildActivity(ListInspeksiActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the inspections", () -> list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("1", backend.received("CYSAVIA/GetReview").get(0).getRequestUrl().queryParameter("kategory"));
        assertEquals("List Inspeksi", list.toolbarText.getText().toString());
        assertEquals(3, list.adapter.getItemCount());

        row(list, list.recyclerView, 2).findViewById(R.id.right_edit).performClick();   // May's, verified
        click("Ya");
        Dialog refused = shownAlert();
        assertEquals("Inspeksi sudah diverifikasi", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) refused).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the reload", () -> backend.received("CYSAVIA/GetReview").size() == 2 && list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals(3, list.adapter.getItemCount());

        row(list, list.recyclerView, 0).findViewById(R.id.right_edit).performClick();
        click("Ya");
        Dialog info = shownAlert();
        assertEquals("Data inspeksi berhasil dihapus", ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/DeleteInspeksi").get(1).getBody().readUtf8()).getAsJsonObject();
        assertEquals("INS-0601", sent.get("PID").getAsString());
        ((androidx.appcompat.app.AlertDialog) info).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the reload", () -> backend.received("CYSAVIA/GetReview").size() == 3 && list.adapter.getItemCount() == 2);
        assertEquals("APAR kadaluarsa", text(row(list, list.recyclerView, 0), R.id.txtDeviasi));
    }

    @Test
    public void aSuperiorVerifiesASubordinatesCao() throws Exception {
        TasklistActivity tasklist = tasklist("p10001", "Pama#2024");
        tasklist.caoLayout.performClick();
        ListCAOActivity list = Robolectric.buildActivity(ListCAOActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the CAOs", () -> list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("Tasklist CAO", list.toolbarText.getText().toString());
        assertEquals(1, list.adapter.getItemCount());             // not Rina's verified one
        View first = row(list, list.recyclerView, 0);
        assertEquals("30001/Joko Susilo", text(first, R.id.txtPelaku));
        assertEquals("C&M", text(first, R.id.txtDugaan));
        assertEquals("Draft", text(first, R.id.txtStatus));

        first.findViewById(R.id.content).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(PengisianCAOActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("CAO-0601", open.getStringExtra("pid"));
        PengisianCAOActivity form = Robolectric.buildActivity(PengisianCAOActivity.class, open).setup().get();
        await("the record", () -> "Tidak memakai kacamata safety".equals(form.edtPelanggaran.getText().toString()));
        assertEquals("CAO-0601", backend.received("CYSAVIA/GetEditCAO").get(0).getRequestUrl().queryParameter("pid"));
        assertEquals("2025-06-11", form.edtTglTemuan.getText().toString());
        assertEquals("C&M", form.spinSanksi.getSelectedItem().toString());
        assertEquals(View.GONE, form.layoutIR.getVisibility());   // C&M sends no ticket to IR

        form.edtNrp.requestFocus();
        form.edtNrp.setText("rina");
        await("the employees found", () -> form.edtNrp.getAdapter() != null && form.edtNrp.getAdapter().getCount() == 1);
        assertEquals("10004 - Rina Kusuma", form.edtNrp.getAdapter().getItem(0));
        form.edtNrp.setText("30001");

        form.edtPelanggaran.setText("");
        form.btnSave.performClick();
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());
        assertEquals(0, backend.received("CYSAVIA/SaveCAOAtasan").size());
        form.edtPelanggaran.setText("Tidak memakai kacamata safety di bay 2");
        form.spinVerifikasi.setSelection(1);
        form.btnSave.performClick();
        assertEquals("Verifikasi CAO berhasil disimpan", dialogMessage());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/SaveCAOAtasan").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("2", sent.get("STATUS_VERIFIKASI_CODE").getAsString());
        assertEquals("Valid", sent.get("STATUS_VERISIKASI_DESC").getAsString());

        list.load();
        await("the reload", () -> backend.received("CYSAVIA/GetListCAO").size() == 2 && list.noDataView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aReviewedCaoIsDeleted() throws Exception {
        ReviewActivity review = review("p10001", "Pama#2024");
        review.caoLayout.performClick();
        ListCAOActivity list = Robolectric.buildActivity(ListCAOActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the CAOs", () -> list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("2", backend.received("CYSAVIA/GetReview").get(0).getRequestUrl().queryParameter("kategory"));
        assertEquals("List CAO", list.toolbarText.getText().toString());
        assertEquals(2, list.adapter.getItemCount());

        row(list, list.recyclerView, 0).findViewById(R.id.right_edit).performClick();
        click("Ya");
        Dialog info = shownAlert();
        assertEquals("Data CAO berhasil dihapus", ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/DeleteCAO").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("CAO-0601", sent.get("PID").getAsString());
        ((androidx.appcompat.app.AlertDialog) info).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the reload", () -> backend.received("CYSAVIA/GetReview").size() == 2 && list.adapter.getItemCount() == 1);
        assertEquals("30002/Sri Wahyuni", text(row(list, list.recyclerView, 0), R.id.txtPelaku));
    }

    @Test
    public void theHubShowsASuperiorsTilesWithTheTaskAndReviewCounts() throws Exception {
        SheFl hub = hub("p10001", "Pama#2024");
        assertEquals("p10001", backend.received("CYSAVIA/GetAll").get(0).getRequestUrl().queryParameter("nrp"));
        assertEquals("Andi Saputra", hub.namaText.getText().toString());
        assertEquals("Pemberian Daily Activity", hub.dailyActivityText.getText().toString());
        assertEquals(View.VISIBLE, hub.tasklistView.getVisibility());
        assertEquals(View.VISIBLE, hub.assignmentView.getVisibility());
        assertEquals(View.GONE, hub.inspectionView.getVisibility());
        assertEquals(View.GONE, hub.addUserView.getVisibility());

        hub.tasklistView.performClick();
        Intent tasks = shadowOf(app()).getNextStartedActivity();
        assertEquals(TasklistActivity.class.getName(), tasks.getComponent().getClassName());
        TasklistActivity tasklist = Robolectric.buildActivity(TasklistActivity.class, tasks).setup().get();
        await("the task counts", () -> tasklist.pageLayout.getVisibility() == View.VISIBLE);
        assertEquals("2", tasklist.inspeksiCountText.getText().toString());
        assertEquals("1", tasklist.caoCountText.getText().toString());
        tasklist.caoLayout.performClick();
        assertEquals(ListCAOActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        hub.reviewView.performClick();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the review counts", () -> review.pageView.getVisibility() == View.VISIBLE);
        assertEquals("3", review.inspeksiCountView.getText().toString());
        assertEquals("2", review.caoCountView.getText().toString());
        review.inspeksiLayout.performClick();
        Intent reviewed = shadowOf(app()).getNextStartedActivity();
        assertEquals(ListInspeksiActivity.class.getName(), reviewed.getComponent().getClassName());
        assertEquals("review", reviewed.getStringExtra("mode"));
    }

    @Test
    public void aSuperiorPicksASubordinateAndOpensHisSpecialAssignments() throws Exception {
        SheFl hub = hub("p10001", "Pama#2024");
        hub.assignmentView.performClick();
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(ParameterAbsenActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("ListSpecialAssignment", pick.getStringExtra("activity"));
        ParameterAbsenActivity picker = Robolectric.buildActivity(ParameterAbsenActivity.class, pick).setup().get();
        await("the subordinates", () -> picker.nameSpinner.getAdapter() != null && picker.nameSpinner.getAdapter().getCount() == 2);
        assertEquals("10002-Budi Hartono", picker.nameSpinner.getAdapter().getItem(0));
        HttpUrl asked = backend.received("CYSAVIA/GetEmployeeBawahan").get(0).getRequestUrl();
        assertEquals("2025", asked.queryParameter("year"));
        assertEquals("1", asked.queryParameter("month"));

        picker.nextButton.performClick();
        await("the subordinate's screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(ListSpecialAssignment.class.getName(), open.getComponent().getClassName());
        assertEquals("10002", open.getStringExtra("nrp"));
        assertEquals("Budi Hartono", open.getStringExtra("nama"));
        assertEquals("JIEP", open.getStringExtra("distrik"));
        assertEquals("1", open.getStringExtra("bulanId"));
        assertEquals("10002", backend.received("CYSAVIA/ProcessAbsensi").get(0).getRequestUrl().queryParameter("nrp"));
    }

    @Test
    public void aUserPicksAPeriodAndAddsAnInspection() throws Exception {
        SheFl hub = hub("p10002", "Welcome1");
        assertEquals(View.GONE, hub.tasklistView.getVisibility());
        hub.inspectionView.performClick();
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(ParameterActivity.class.getName(), pick.getComponent().getClassName());
        ParameterActivity picker = Robolectric.buildActivity(ParameterActivity.class, pick).setup().get();
        assertEquals("2025", picker.yearSpinner.getSelectedItem().toString());
        picker.monthSpinner.setSelection(5);
        picker.nextButton.performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(ListInspeksiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("6", open.getStringExtra("bulanId"));

        ListInspeksiActivity list = Robolectric.buildActivity(ListInspeksiActivity.class, open).setup().get();
        await("the own inspections", () -> list.listDataView.getVisibility() == View.VISIBLE);
        assertEquals("List Inspeksi Bulan Juni Tahun 2025", list.toolbarText.getText().toString());
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.bottomView.getVisibility());
        list.addButton.performClick();
        Intent add = shadowOf(app()).getNextStartedActivity();
        assertEquals("add", add.getStringExtra("mode"));
        PengisianInspeksiActivity form = Robolectric.buildActivity(PengisianInspeksiActivity.class, add).setup().get();
        assertEquals(View.GONE, form.layoutVerification.getVisibility());
        form.etDeviation.setText("Handrail tangga rusak");
        form.etLocation.setText("Tangga workshop");
        form.etPicDept.setText("10004");
        form.etPicName.setText("Rina Kusuma");
        form.btnSave.performClick();
        assertEquals("Masih ada data yang belum terisi !", dialogMessage());
        form.etCorrectiveAction.setText("Perbaiki handrail");
        form.btnSave.performClick();
        assertEquals("Data inspeksi berhasil disimpan", dialogMessage());
        JsonObject sent = JsonParser.parseString(backend.received("CYSAVIA/SaveInspeksi").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Handrail tangga rusak", sent.get("DEVIASI").getAsString());
        assertEquals("6", sent.get("MONTHS").getAsString());

        list.fetchInspeksi();
        await("the new inspection", () -> backend.received("CYSAVIA/GetListInspeksi").size() == 2 && list.adapter.getItemCount() == 2);
    }

    @Test
    public void aSuperiorPicksADateAndOpensHisDailyActivitySetting() throws Exception {
        SheFl hub = hub("p10001", "Pama#2024");
        hub.dailyActivityView.performClick();
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(ParameterDailyActivity.class.getName(), pick.getComponent().getClassName());
        ParameterDailyActivity picker = Robolectric.buildActivity(ParameterDailyActivity.class, pick).setup().get();
        String date = picker.dateText.getText().toString();
        picker.nextButton.performClick();
        await("the setting", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(SettingDailyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(date, open.getStringExtra("date"));
        HttpUrl asked = backend.received("CYSAVIA/ProcessDaily").get(0).getRequestUrl();
        assertEquals("2", asked.queryParameter("GPID"));
        assertEquals(date, asked.queryParameter("date"));
    }

    @Test
    public void anAdministratorPicksASiteAndDivisionForTheIppaReport() throws Exception {
        SheFl hub = hub("l20001", "Agin#2024");
        assertEquals(View.VISIBLE, hub.addUserView.getVisibility());
        assertEquals(View.VISIBLE, hub.reportIppaView.getVisibility());
        assertEquals(View.GONE, hub.absensiView.getVisibility());
        hub.reportIppaView.performClick();
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(ParameterIPPAActivity.class.getName(), pick.getComponent().getClassName());
        ParameterIPPAActivity picker = Robolectric.buildActivity(ParameterIPPAActivity.class, pick).setup().get();
        await("the sites", () -> picker.siteSpinner.getAdapter() != null && picker.positionSpinner.getAdapter() != null);
        assertEquals("SHE", backend.received("CYSAVIA/GetListPosisi").get(0).getRequestUrl().queryParameter("profile"));
        assertEquals(2, picker.siteSpinner.getAdapter().getCount());
        picker.monthSpinner.setSelection(5);
        picker.nextButton.performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(IPPABawahanActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("JIEP", open.getStringExtra("district"));
        assertEquals("PLANT", open.getStringExtra("divisi"));
        assertEquals("6", open.getStringExtra("bulanId"));
        IPPABawahanActivity report = Robolectric.buildActivity(IPPABawahanActivity.class, open).setup().get();
        await("the district's results", () -> report.pageLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, report.adapter.getItemCount());
    }

    @Test
    public void anAccountThatIsNoModuleUserHasNoAccess() throws Exception {
        String token = signIn("p10003", "Shops#77");
        SheFl hub = Robolectric.buildActivity(SheFl.class, launched(token, "FSHE14", SheFl.class)).setup().get();
        assertEquals("Maaf anda tidak memiliki akses", dialogMessage());
        assertEquals(View.GONE, hub.pageLayout.getVisibility());
    }

    // ---- helpers

    /** The hub (FSHE14) opened from the home menu, its profile loaded. */
    private SheFl hub(String user, String password) throws Exception {
        String token = signIn(user, password);
        SheFl hub = Robolectric.buildActivity(SheFl.class, launched(token, "FSHE14", SheFl.class)).setup().get();
        await("the profile", () -> hub.pageLayout.getVisibility() == View.VISIBLE);
        return hub;
    }

    /** The hub's task list tile, its counts loaded. */
    private TasklistActivity tasklist(String user, String password) throws Exception {
        hub(user, password).tasklistView.performClick();
        TasklistActivity tasklist = Robolectric.buildActivity(TasklistActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the task counts", () -> tasklist.pageLayout.getVisibility() == View.VISIBLE);
        return tasklist;
    }

    /** The hub's review tile, its counts loaded. */
    private ReviewActivity review(String user, String password) throws Exception {
        hub(user, password).reviewView.performClick();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the review counts", () -> review.pageView.getVisibility() == View.VISIBLE);
        return review;
    }

    /** The alert that is showing (an AppCompat one), waited for. */
    private static Dialog shownAlert() throws InterruptedException {
        await("the alert", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the button with that text in the dialog on top (the lovely dialog's buttons have no ids). */
    private static void click(String label) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        if (view instanceof android.widget.Button && label.contentEquals(((android.widget.Button) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The message of the alert that is showing (the app's alerts are AppCompat ones), waited for; then dismissed. */
    private static String dialogMessage() throws InterruptedException {
        await("the alert", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    private View row(IPPABawahanActivity screen, int position) {
        return row(screen, screen.recyclerView, position);
    }

    private View row(android.app.Activity screen, RecyclerView recyclerView, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Signs in as the login screen does, keeping the token and the login name as "nrp" (LoginNewCallback). */
    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** The menu entry as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private IPPABawahanActivity opened(String token, String applId) throws Exception {
        Intent next = launched(token, applId, IPPABawahanActivity.class);
        IPPABawahanActivity screen = Robolectric.buildActivity(IPPABawahanActivity.class, next).setup().get();
        await("the list", () -> screen.pageLayout.getVisibility() == View.VISIBLE || screen.noDataView.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The intent that ModuleLauncher sends for the caller's home menu entry, checked to open the given screen. */
    private Intent launched(String token, String applId, Class<?> screen) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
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

    @Test
    public void anEndedSessionAtThePickersNextShowsTheSystemErrorNotNoAccess() throws Exception {
        SheFl hub = hub("p10001", "Pama#2024");
        hub.assignmentView.performClick();
        ParameterAbsenActivity picker = Robolectric.buildActivity(ParameterAbsenActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the subordinates", () -> picker.nameSpinner.getAdapter() != null && picker.nameSpinner.getAdapter().getCount() == 2);
        backend.endSessions();                                    // the server answers 401, without a body
        picker.nextButton.performClick();
        assertEquals("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", dialogMessage());
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }

    @Test
    public void anEndedSessionWhenACpSafetyItemIsSavedShowsTheSystemError() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ListCPSafetyActivity list = Robolectric.buildActivity(ListCPSafetyActivity.class, launched(token, "FSHE09", ListCPSafetyActivity.class)).setup().get();
        await("the items", () -> list.listDataView.getVisibility() == View.VISIBLE);
        row(list, list.recyclerView, 0).findViewById(R.id.right_edit).performClick();
        PengisianCPSafetyActivity form = Robolectric.buildActivity(PengisianCPSafetyActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.edtPerijinan)).setText("Inspeksi berkala Juni");
        ((EditText) form.findViewById(R.id.edtScore)).setText("85");
        backend.endSessions();                                    // the server answers 401, without a body
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", dialogMessage());
    }

    @Test
    public void tickingAllGivesThePlanToEachSubordinateOnce() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent open = new Intent(app(), SettingDailyActivityDetail.class).putExtra("pid", "PL-0616-1").putExtra("date", "2025-06-16")
                .putExtra("activity", "P2H unit sebelum operasi").putExtra("target", "10 unit");
        SettingDailyActivityDetail detail = Robolectric.buildActivity(SettingDailyActivityDetail.class, open).setup().get();
        await("the subordinates", () -> detail.pageView.getVisibility() == View.VISIBLE && detail.adapter.getItemCount() == 2);
        detail.allCheckBox.setChecked(true);
        assertTrue(((CheckBox) row(detail, detail.recyclerView, 1).findViewById(R.id.chkSelect)).isChecked());
        detail.saveButton.performClick();
        assertEquals("Setting daily activity berhasil disimpan", dialogMessage());
        JsonElement sent = JsonParser.parseString(backend.received("CYSAVIA/SaveSettingDaily").get(0).getBody().readUtf8());
        assertEquals(2, sent.getAsJsonArray().size());           // each subordinate once, not again at each bind
    }

    @Test
    public void aSubordinateUntickedAfterAllStaysUntickedWhenHisRowIsShownAgain() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent open = new Intent(app(), SettingDailyActivityDetail.class).putExtra("pid", "PL-0616-1").putExtra("date", "2025-06-16")
                .putExtra("activity", "P2H unit sebelum operasi").putExtra("target", "10 unit");
        SettingDailyActivityDetail detail = Robolectric.buildActivity(SettingDailyActivityDetail.class, open).setup().get();
        await("the subordinates", () -> detail.pageView.getVisibility() == View.VISIBLE && detail.adapter.getItemCount() == 2);
        detail.allCheckBox.setChecked(true);
        ((CheckBox) row(detail, detail.recyclerView, 1).findViewById(R.id.chkSelect)).performClick();
        detail.adapter.notifyItemChanged(1);                      // the row bound again, as after scrolling back
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!((CheckBox) row(detail, detail.recyclerView, 1).findViewById(R.id.chkSelect)).isChecked());
        detail.saveButton.performClick();
        assertEquals("Setting daily activity berhasil disimpan", dialogMessage());
        JsonElement sent = JsonParser.parseString(backend.received("CYSAVIA/SaveSettingDaily").get(0).getBody().readUtf8());
        assertEquals(1, sent.getAsJsonArray().size());
        assertTrue(!"10004".equals(sent.getAsJsonArray().get(0).getAsJsonObject().get("NRP").getAsString()));
    }
}
