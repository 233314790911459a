package com.calnovik.optrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;

import backend.StandInBackend;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.optrack.R;
import com.calnovik.optrack.activity.OptrackBarcode;
import com.calnovik.optrack.activity.OptrackInputAbs;
import com.calnovik.optrack.activity.OptrackListAbsen;
import com.calnovik.optrack.activity.OptrackTimesheet;
import com.calnovik.optrack.activity.SidameBarcode;
import com.calnovik.optrack.activity.SidameInput;
import com.calnovik.optrack.activity.SidameSummary;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Optrack as the home menu opens it (entries OPT01 attendance, OPT02 mess inspection, OPT03 the
 * inspection summary, OPT04 the attendance list, OPT05 the timesheet): the operator picked from the
 * list or found by a scanned card, the forms' checks and submissions, the summary charts counting
 * and the attendance list showing what was submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class OptrackTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "10001");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private JsonElement call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** The home entry's tap (ModuleLauncher with the entry of the backend's home reply), its screen brought up. */
    private <T extends Activity> T open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("core.company.example/api/ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.get("appl_name").getAsString(),
                entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the backend's answers arrive on it), at most 60 s. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) items.add(spinner.getAdapter().getItem(i).toString());
        return items;
    }

    private static void select(Spinner spinner, String item) {
        int at = items(spinner).indexOf(item);
        if (at < 0) throw new AssertionError(item + " is not in " + items(spinner));
        spinner.setSelection(at);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The shown dialog's message (the LovelyDialog's texts), "" when none is shown. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The operator picker's rows (laid out at a phone's size), each row's texts joined. */
    private static List<View> pickerRows(View popup) {
        return rows(popup, R.id.rv_gl);
    }

    /** The rows of the list under root (laid out at a phone's size). */
    private static List<View> rows(View root, int listId) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        RecyclerView list = root.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    private static String rowText(View row) {
        List<String> texts = new ArrayList<>();
        collect(row, texts);
        return String.join(" | ", texts);
    }

    private JsonObject lastBody(String route) {
        List<RecordedRequest> sent = backend.received(route);
        return JsonParser.parseString(sent.get(sent.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static OptrackInputAbs loaded(OptrackInputAbs form) throws InterruptedException {
        await("the attendance lists", () -> form.operatorList != null && items(form.locationSpinner).size() > 1 && items(form.categorySpinner).size() > 1);
        return form;
    }

    /** Attendance: the operator picked from the list (one row per operator), the form filled and sent; the backend stores it. */
    @Test
    public void attendanceEntryPicksAnOperatorAndSubmits() throws Exception {
        OptrackInputAbs form = loaded(open("OPT01"));
        assertEquals(List.of("- Pilih Lokasi -", "Pit 1 Parking", "Workshop Plant"), items(form.locationSpinner));
        assertEquals(List.of("- Pilih Keterangan StandBy -", "Menunggu Unit", "Hujan", "Istirahat"), items(form.categorySpinner));
        assertEquals(List.of("1", "2", "3"), items(form.shiftSpinner));

        form.findViewById(R.id.rel_pilih_oprt).performClick();
        assertTrue(form.operatorPopup.isShowing());
        List<View> rows = pickerRows(form.operatorPopup.getContentView());
        // Agus Salim has two cards: the list shows him once
        assertEquals(3, rows.size());
        assertEquals("Agus Salim | 60101 | PRODUCTION | OPERATOR HD785", rowText(rows.get(0)));
        rows.get(1).performClick();
        assertFalse(form.operatorPopup.isShowing());
        assertEquals("60102", text(form, R.id.edt_list_oprt));
        assertEquals("Bambang Wijaya", text(form, R.id.txt_nama_operator));

        form.findViewById(R.id.rb_optrack_out).performClick();
        select(form.locationSpinner, "Workshop Plant");
        select(form.categorySpinner, "Hujan");
        select(form.shiftSpinner, "2");
        type(form, R.id.edt_keterangan, "Hujan lebat, unit parkir");
        form.findViewById(R.id.btn_submit).performClick();
        await("the answer", () -> dialogText().contains("Berhasil"));

        JsonObject sent = lastBody("serviceoptrack/submit_absensi");
        assertEquals("60102", sent.get("nrp").getAsString());
        assertEquals("OUT", sent.get("kode").getAsString());
        assertEquals("Workshop Plant", sent.get("lokasi").getAsString());
        assertEquals("Hujan", sent.get("kategori").getAsString());
        assertEquals("2", sent.get("shift").getAsString());
        assertEquals(token, backend.received("serviceoptrack/submit_absensi").get(0).getHeader("Authorization"));
        // the text fields are cleared for the next entry
        assertEquals("", text(form, R.id.edt_list_oprt) + text(form, R.id.txt_nama_operator) + text(form, R.id.edt_keterangan));

        // the attendance list (OPT04) shows it under today at its location
        OptrackListAbsen list = open("OPT04");
        await("the locations", () -> items(list.locationSpinner).size() == 2);
        select(list.locationSpinner, "Workshop Plant");
        list.findViewById(R.id.btn_create).performClick();
        await("the list", () -> list.adapter != null);
        List<View> listed = absenRows(list);
        assertEquals(1, listed.size());
        assertTrue(rowText(listed.get(0)), rowText(listed.get(0)).contains("60102 - Bambang Wijaya | PRODUCTION | OPERATOR PC2000 | Workshop Plant | SHIFT : 2 | Keterangan : Hujan lebat, unit parkir | 10001 | OUT"));
    }

    private static List<View> absenRows(OptrackListAbsen list) {
        return rows(list.getWindow().getDecorView(), R.id.rv_absen);
    }

    /** The attendance list (OPT04): a day's entries at the picked location, OUT in red, searched by name or code. */
    @Test
    public void attendanceListByDayAndLocationIsSearched() throws Exception {
        OptrackListAbsen list = open("OPT04");
        // the spinner has no prompt: the district's locations only, the first one picked
        await("the locations", () -> items(list.locationSpinner).size() == 2);
        assertEquals(List.of("Pit 1 Parking", "Workshop Plant"), items(list.locationSpinner));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), text(list, R.id.edt_tgl_mulai));
        pick(list, R.id.pick_tgl_mulai, 2024, 4, 2);
        list.findViewById(R.id.btn_create).performClick();
        await("the list", () -> list.adapter != null);
        List<View> rows = absenRows(list);
        assertEquals(3, rows.size());
        assertEquals("2024-05-02 | 06:05 | 60101 - Agus Salim | PRODUCTION | OPERATOR HD785 | Pit 1 Parking | SHIFT : 1 | Keterangan : Menunggu unit | 10001 | IN", rowText(rows.get(0)));
        assertEquals(com.calnovik.onepama.R.drawable.bg_btn_hijau, shadowOf(rows.get(0).findViewById(R.id.lnr_kode).getBackground()).getCreatedFromResId());
        assertEquals(com.calnovik.onepama.R.drawable.bg_btn_merah, shadowOf(rows.get(2).findViewById(R.id.lnr_kode).getBackground()).getCreatedFromResId());
        JsonObject sent = lastBody("serviceoptrack/get_list_absen");
        assertEquals("2024-05-02", sent.get("tanggal").getAsString());
        assertEquals("Pit 1 Parking", sent.get("lokasi").getAsString());

        // the filter runs off the main thread: its result is awaited
        type(list, R.id.searchText, "bambang");
        await("the search", () -> list.adapter.getItemCount() == 1);
        assertTrue(rowText(absenRows(list).get(0)).contains("60102 - Bambang Wijaya"));
        type(list, R.id.searchText, "out");
        await("the code search", () -> list.adapter.getItemCount() == 1 && list.adapter.items.get(0).getKODE().equals("OUT"));
        assertTrue(rowText(absenRows(list).get(0)).contains("Selesai shift"));
        type(list, R.id.searchText, "");
        await("the whole list", () -> list.adapter.getItemCount() == 3);

        select(list.locationSpinner, "Workshop Plant");
        list.findViewById(R.id.btn_create).performClick();
        await("the other location", () -> list.adapter.items.size() == 1);
        assertTrue(rowText(absenRows(list).get(0)).contains("60103 - Candra Kusuma"));
    }

    /** The timesheet (OPT05): an operator's days of a range, shown once they come back, with the label. */
    @Test
    public void timesheetShowsTheOperatorsDays() throws Exception {
        OptrackTimesheet sheet = open("OPT05");
        assertEquals(View.GONE, sheet.recyclerView.getVisibility());
        type(sheet, R.id.edt_list_oprt, "60101");
        pick(sheet, R.id.pick_tgl_mulai, 2024, 4, 1);
        pick(sheet, R.id.pick_tgl_selesai, 2024, 4, 31);
        sheet.findViewById(R.id.btn_create).performClick();
        await("the timesheet", () -> sheet.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("Timesheet 60101 : 2024-05-01 s/d 2024-05-31", text(sheet, R.id.txt_label));
        List<View> rows = rows(sheet.getWindow().getDecorView(), R.id.rv_timesheet);
        assertEquals(3, rows.size());
        assertEquals("01 May 2024 | Shift | 1 | IN | 06:00 | OUT | 18:00 | Work Code | H | OT | 2", rowText(rows.get(0)));
        assertTrue(rowText(rows.get(2)).contains("OFF"));
        JsonObject sent = lastBody("serviceoptrack/get_timesheet");
        assertEquals("60101", sent.get("nrp").getAsString());
        assertEquals("2024-05-31", sent.get("akhir").getAsString());
    }

    /** The list's and timesheet's checks: no NRP or date refused on the device, an empty day and a failed call told. */
    @Test
    public void attendanceListAndTimesheetRefusals() throws Exception {
        OptrackTimesheet sheet = open("OPT05");
        sheet.findViewById(R.id.btn_create).performClick();
        assertTrue(dialogText().contains("Please enter NRP"));
        ShadowDialog.getLatestDialog().dismiss();
        type(sheet, R.id.edt_list_oprt, "60102");
        sheet.findViewById(R.id.btn_create).performClick();
        assertTrue(dialogText().contains("Please enter Tanggal Awal"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(backend.received("serviceoptrack/get_timesheet").isEmpty());
        // a range without days: the label is set, the list stays hidden
        pick(sheet, R.id.pick_tgl_mulai, 2023, 0, 1);
        pick(sheet, R.id.pick_tgl_selesai, 2023, 0, 31);
        sheet.findViewById(R.id.btn_create).performClick();
        await("the empty timesheet", () -> text(sheet, R.id.txt_label).equals("Timesheet 60102 : 2023-01-01 s/d 2023-01-31"));
        assertEquals(View.GONE, sheet.recyclerView.getVisibility());

        OptrackListAbsen list = open("OPT04");
        await("the locations", () -> items(list.locationSpinner).size() == 2);
        pick(list, R.id.pick_tgl_mulai, 2023, 0, 1);
        list.findViewById(R.id.btn_create).performClick();
        await("the empty day", () -> "Tidak Ada data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.adapter.getItemCount());

        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:1/";
        try {
            list.findViewById(R.id.btn_create).performClick();
            await("the list's failure", () -> "Error".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            sheet.findViewById(R.id.btn_create).performClick();
            await("the timesheet's failure", () -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.siteUrl = site;
        }
    }

    /** The scan button opens the scanner; the scanned card's operator fills a fresh form; an unknown card says so. */
    @Test
    public void scannedCardFillsTheOperator() throws Exception {
        OptrackInputAbs form = loaded(open("OPT01"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.scanBarcode).performClick();
        assertTrue(form.isFinishing());
        OptrackBarcode scanner = follow(shadowOf(form).getNextStartedActivity());

        scanner.handleResult(new Result("Z1004", null, null, null));
        assertTrue(scanner.isFinishing());
        OptrackInputAbs scanned = loaded(follow(shadowOf(scanner).getNextStartedActivity()));
        await("the card's operator", () -> text(scanned, R.id.edt_list_oprt).equals("60101"));
        assertEquals("Z1004", text(scanned, R.id.result_id));
        assertEquals("Agus Salim", text(scanned, R.id.txt_nama_operator));
        assertEquals("OPERATOR HD785", text(scanned, R.id.txt_jabatan));
        assertEquals("Z1004", lastBody("serviceoptrack/get_from_znumber").get("kode").getAsString());

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), OptrackInputAbs.class).putExtra("result", "Z9999");
        OptrackInputAbs none = follow(unknown);
        await("the lookup", () -> text(none, R.id.edt_list_oprt).equals("Operator Tidak Ditemukan"));
    }

    /** An incomplete form is refused on the device; the backend's refusal (a card of another operator) and a failed call are told. */
    @Test
    public void attendanceRefusalsAndFailures() throws Exception {
        OptrackInputAbs form = loaded(open("OPT01"));
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Info | Mohon Lengkapi Isian Form  | Ok", dialogText());
        assertTrue(backend.received("serviceoptrack/submit_absensi").isEmpty());

        // a form full but for the location: still refused on the device
        type(form, R.id.edt_list_oprt, "60101");
        form.findViewById(R.id.rb_optrack_in).performClick();
        select(form.categorySpinner, "Istirahat");
        type(form, R.id.edt_keterangan, "Istirahat makan");
        ShadowDialog.getLatestDialog().dismiss();
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogText().contains("Mohon Lengkapi Isian Form"));

        // Bambang's card sent with Agus's nrp: the backend refuses it
        ShadowDialog.getLatestDialog().dismiss();
        select(form.locationSpinner, "Pit 1 Parking");
        type(form, R.id.result_id, "Z1002");
        form.findViewById(R.id.btn_submit).performClick();
        await("the refusal", () -> dialogText().contains("Ada kesalahan"));
        assertEquals("Z1002", lastBody("serviceoptrack/submit_absensi").get("barcode").getAsString());

        // the service not reachable (a closed port on this machine)
        ShadowDialog.getLatestDialog().dismiss();
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:1/";
        try {
            form.findViewById(R.id.btn_submit).performClick();
            await("the failure", () -> dialogText().contains("Maaf ada kendala pada sistem"));
        } finally {
            ApiUrls.siteUrl = site;
        }
    }

    private static void pick(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Mess inspection: the operator searched in the picker, date, time, barak and category chosen, sent; the summary counts it. */
    @Test
    public void sidakEntryIsSubmittedAndCountedInTheSummary() throws Exception {
        SidameInput form = open("OPT02");
        await("the inspection lists", () -> form.operatorList != null && items(form.barakSpinner).size() > 1 && items(form.categorySpinner).size() > 1);
        assertEquals(List.of("- Pilih Barak -", "B-01", "B-02", "B-03"), items(form.barakSpinner));
        assertEquals(List.of("- Pilih Kategori -", "Tidak Di Mess", "Tamu Menginap", "Kebersihan"), items(form.categorySpinner));

        form.findViewById(R.id.rel_pilih_oprt).performClick();
        View popup = form.operatorPopup.getContentView();
        popup.findViewById(R.id.search).performClick();
        assertEquals(View.GONE, popup.findViewById(R.id.txtTitle).getVisibility());
        ((EditText) popup.findViewById(R.id.searchText)).setText("cand");
        idle();
        List<View> rows = pickerRows(popup);
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        assertEquals("60103", text(form, R.id.edt_list_oprt));
        assertEquals("PLANT", text(form, R.id.txt_dept));

        pick(form, R.id.pickTgl, 2024, 4, 21);
        assertEquals("2024-05-21", text(form, R.id.tgl));
        form.findViewById(R.id.pickJam).performClick();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(22, 15);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("22:15", text(form, R.id.wkt));
        select(form.barakSpinner, "B-03");
        select(form.categorySpinner, "Tidak Di Mess");
        type(form, R.id.edt_keterangan, "Tidak ada di kamar saat sidak");
        form.findViewById(R.id.btn_submit).performClick();
        await("the answer", () -> dialogText().contains("Berhasil"));
        JsonObject sent = lastBody("serviceoptrack/submit_sidak");
        assertEquals("60103", sent.get("nrp").getAsString());
        assertEquals("B-03", sent.get("barak").getAsString());
        assertEquals("2024-05-21", sent.get("tanggal").getAsString());
        assertEquals("22:15", sent.get("jam").getAsString());

        SidameSummary summary = open("OPT03");
        pick(summary, R.id.pick_tgl_mulai, 2024, 4, 1);
        pick(summary, R.id.pick_tgl_selesai, 2024, 4, 31);
        summary.findViewById(R.id.btn_create).performClick();
        await("both charts", () -> summary.barChart.getData() != null && summary.missBarChart.getData() != null);
        // May 2024 in JIEP: B-01 three, B-02 one, and the new B-03 one; PLANT two (with the new one), PRODUCTION three
        assertEquals("B-01=3 B-02=1 B-03=1", bars(summary.barChart));
        assertEquals("PLANT=2 PRODUCTION=3", bars(summary.missBarChart));
        assertEquals("2024-05-01", lastBody("serviceoptrack/get_sidak_report_dept").get("awal").getAsString());
    }

    private static String bars(BarChart chart) {
        List<String> bars = new ArrayList<>();
        for (Entry e : chart.getData().getDataSets().get(0).getEntries()) {
            bars.add(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX()) + "=" + Math.round(e.getY()));
        }
        return String.join(" ", bars);
    }

    /** The inspection form's scan: SidameBarcode hands the card to a fresh form, which looks up its operator. */
    @Test
    public void sidakScannedCardFillsTheOperator() throws Exception {
        SidameInput form = open("OPT02");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.scanBarcode).performClick();
        assertTrue(form.isFinishing());
        SidameBarcode scanner = follow(shadowOf(form).getNextStartedActivity());
        scanner.handleResult(new Result("Z1003", null, null, null));
        assertTrue(scanner.isFinishing());
        SidameInput scanned = follow(shadowOf(scanner).getNextStartedActivity());
        await("the card's operator", () -> text(scanned, R.id.edt_list_oprt).equals("60103"));
        assertEquals("Z1003", text(scanned, R.id.result_id));
        assertEquals("Candra Kusuma | PLANT | MEKANIK", text(scanned, R.id.txt_nama_operator) + " | " + text(scanned, R.id.txt_dept) + " | " + text(scanned, R.id.txt_jabatan));
    }

    /** The inspection form's checks on the device, the backend's refusal of an unknown operator, and the summary's date checks and empty range. */
    @Test
    public void sidakAndSummaryRefusals() throws Exception {
        SidameInput form = open("OPT02");
        await("the inspection lists", () -> items(form.barakSpinner).size() > 1 && items(form.categorySpinner).size() > 1);
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogText().contains("Mohon Lengkapi Isian Form"));
        ShadowDialog.getLatestDialog().dismiss();

        type(form, R.id.edt_list_oprt, "70201");  // an MTBU operator: not of the inspector's district
        type(form, R.id.tgl, "2024-05-22");
        type(form, R.id.wkt, "21:00");
        select(form.barakSpinner, "B-01");
        select(form.categorySpinner, "Kebersihan");
        type(form, R.id.edt_keterangan, "Kamar kotor");
        form.findViewById(R.id.btn_submit).performClick();
        await("the refusal", () -> dialogText().contains("Ada kesalahan"));

        SidameSummary summary = open("OPT03");
        summary.findViewById(R.id.btn_create).performClick();
        assertTrue(dialogText().contains("Please enter Tanggal Awal"));
        ShadowDialog.getLatestDialog().dismiss();
        summary.findViewById(R.id.pick_tgl_selesai).performClick();
        assertTrue(dialogText().contains("Please enter Tanggal Mulai"));
        ShadowDialog.getLatestDialog().dismiss();
        pick(summary, R.id.pick_tgl_mulai, 2023, 0, 1);
        summary.findViewById(R.id.btn_create).performClick();
        assertTrue(dialogText().contains("Please enter Tanggal Akhir"));
        ShadowDialog.getLatestDialog().dismiss();
        pick(summary, R.id.pick_tgl_selesai, 2023, 11, 31);
        summary.findViewById(R.id.btn_create).performClick();
        await("the empty summaries", () -> backend.received("serviceoptrack/get_sidak_report_dept").size() == 1 && dialogText().contains("Tidak Ada data"));
        assertNull(summary.barChart.getData());
    }

    /** A submit the backend refuses with an HTTP error (an expired session) is told, not passed over. */
    @Test
    public void attendanceRefusedWithAnHttpErrorIsTold() throws Exception {
        OptrackInputAbs form = loaded(open("OPT01"));
        type(form, R.id.edt_list_oprt, "60101");
        form.findViewById(R.id.rb_optrack_in).performClick();
        select(form.locationSpinner, "Pit 1 Parking");
        select(form.categorySpinner, "Istirahat");
        type(form, R.id.edt_keterangan, "Istirahat makan");
        backend.endSessions();
        form.findViewById(R.id.btn_submit).performClick();
        await("the failure", () -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("serviceoptrack/submit_absensi").size());
    }
}
