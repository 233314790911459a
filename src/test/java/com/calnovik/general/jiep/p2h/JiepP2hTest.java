package com.calnovik.general.jiep.p2h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.p2h.activity.P2HHistory;
import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;
import com.calnovik.general.jiep.p2h.activity.P2HInputHeader;
import com.calnovik.general.jiep.p2h.activity.P2HMain;
import com.calnovik.general.jiep.p2h.activity.P2HReportUnit;
import com.calnovik.general.jiep.p2h.activity.P2HSyncUpload;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_p2h_detail;
import com.calnovik.onepama.table.general.tbl_p2h_header;
import com.calnovik.onepama.table.general.tbl_p2h_menu;
import com.calnovik.onepama.table.general.tbl_p2h_pic_dept;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import app.util.DateFormatter;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The P2H inspection screens of the JIEP general module as the home menu opens them (JP2H01 P2H
 * Inspeksi, JP2H02 P2H My History, JP2H03 P2H Report Unit), signed in as p10001 with the
 * stand-in backend running: a unit's checks answered and submitted, the inspection in the history and
 * the day's unit report, a pending inspection sent again from the drafts; then the rules they rest on.
 * The main job writes the header through the header form (P2HInputHeader); the other cases open the
 * checks as that form does, with its header row saved.
 */
@RunWith(RobolectricTestRunner.class)
public class JiepP2hTest {
    private static final String PID = "P2H-10001-LV-0412";
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** JP2H01: P2H main's unit type tile opens the header form, which writes the header row; the unit's checks come from the backend; all answered, Selesai sends header and details; the ready unit's remark shows. */
    @Test
    public void menuEntrySubmitsTheUnitsChecksAndTheReadyUnitShowsInHistoryAndReport() throws Exception {
        // JP2H01: the P2H main screen, the inspector's profile and unit types; a tile opens the header form
        P2HMain main = (P2HMain) openMenuEntry("JP2H01");
        waitFor(() -> main.mainLayout.getVisibility() == View.VISIBLE && main.menuItems.size() == 2);
        assertEquals("p10001", last("ServiceSHE/getMappingVersa").getRequestUrl().queryParameter("nrp"));
        assertEquals("10001|Andi Saputra|JIEP|Section Head Plant|LV|DT|", texts(laidOut(main.menuRecycler).getRootView(), null).replace("P2H Inspeksi|", ""));
        main.menuRecycler.getChildAt(0).findViewById(R.id.menu).performClick();
        P2HInputHeader headerForm = Robolectric.buildActivity(P2HInputHeader.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("LV", headerForm.getSupportActionBar().getTitle());
        // the header form: the units, locations and PIC departments of the inspector's district come from the backend
        waitFor(() -> headerForm.unitItems.size() == 2 && SugarRecord.count(tbl_p2h_pic_dept.class) == 2);
        assertEquals("LV|JIEP", last("ServiceSHE/getMasterData").getRequestUrl().queryParameter("jenis") + "|" + last("ServiceSHE/getMasterData").getRequestUrl().queryParameter("distrik"));
        headerForm.nextButton.performClick();
        assertEquals("Info|Mohon lengkapi Unit, Lokasi dan HM Unit|", dialogText("OK"));
        assertEquals(0, SugarRecord.count(tbl_p2h_header.class));
        headerForm.unitInput.performClick();
        pick("LV-0412");
        waitFor(() -> headerForm.unitInput.getText().toString().equals("LV-0412"));
        assertEquals("LV-0412", last("ServiceSHE/checkPermission").getRequestUrl().queryParameter("unit"));
        headerForm.locationInput.performClick();
        pick("Pit 3");
        headerForm.hmInput.setText("12450");
        headerForm.nextButton.performClick();
        tbl_p2h_header kept = SugarRecord.listAll(tbl_p2h_header.class).get(0);
        assertEquals("LV-0412|LV|Pit 3|12450", kept.getEQUIP_NO() + "|" + kept.getJENIS_UNIT() + "|" + kept.getLOKASI() + "|" + kept.getHM_UNIT());
        Intent checksIntent = shadowOf(headerForm).getNextStartedActivity();
        assertEquals(kept.getPID_P2H(), checksIntent.getStringExtra("pid_header"));
        P2HInputDetail form = Robolectric.buildActivity(P2HInputDetail.class, checksIntent).setup().get();
        assertEquals("LV", form.getSupportActionBar().getTitle());
        RecyclerView checks = loaded(form.recyclerView);
        assertEquals("LV", last("ServiceSHE/getMasterPemeriksaan").getRequestUrl().queryParameter("kategori"));
        assertEquals(token, last("ServiceSHE/getMasterPemeriksaan").getHeader("Authorization"));
        assertEquals(3, checks.getAdapter().getItemCount());
        assertTrue(texts(checks.getChildAt(0), null).startsWith("Rem|Rem kaki dan rem tangan berfungsi|Baik|Tidak Baik|"));

        tap(checks, 0, R.id.btn_ok);
        tap(checks, 1, R.id.btn_ok);
        tap(checks, 2, R.id.chk_tidak_tersedia);
        form.finishButton.performClick();
        waitFor(() -> dialogText(null).contains("SIAP BERANGKAT"));
        assertEquals("Info|Unit LV-0412 SIAP BERANGKAT|", dialogText(null));
        JsonObject sent = lastBody("ServiceSHE/syncItem").getAsJsonObject();
        assertEquals("LV-0412", sent.getAsJsonObject("header").get("EQUIP_NO").getAsString());
        JsonArray details = sent.getAsJsonArray("detail");
        assertEquals(3, details.size());
        assertEquals("Tidak Tersedia", details.get(2).getAsJsonObject().get("KONDISI").getAsString());
        assertEquals(0, SugarRecord.count(tbl_p2h_header.class));
        dialogText("OK");
        assertTrue(form.isFinishing());

        // JP2H02: the caller's history, newest first
        P2HHistory history = (P2HHistory) openMenuEntry("JP2H02");
        RecyclerView rows = loaded(history.recyclerView);
        assertEquals(today("dd MMM yyyy") + "|LV|LV-0412|SIAP BERANGKAT|", withoutTime(texts(rows.getChildAt(0), null)));
        assertEquals("02 May 2024|LV|LV-0415|SIAP BERANGKAT|", withoutTime(texts(rows.getChildAt(1), null)));
        assertEquals("p10001", last("ServiceSHE/getHistory").getRequestUrl().queryParameter("nrp"));

        // JP2H03: today's report, all units
        P2HReportUnit report = (P2HReportUnit) openMenuEntry("JP2H03");
        assertEquals("Report P2H Unit", report.getSupportActionBar().getTitle());
        report.unitCodeLayout.performClick();
        pick("ALL");
        assertEquals("ALL", report.unitNumberEdit.getText().toString());
        report.viewButton.performClick();
        RecyclerView units = loaded(report.recyclerView);
        assertEquals("LV|LV-0412|Andi Saputra|SIAP BERANGKAT|", withoutTime(texts(units.getChildAt(0), null)));
        JsonObject filter = lastBody("ServiceSHE/getReportUnit").getAsJsonObject();
        assertEquals(today("yyyy-MM-dd"), filter.get("tgl").getAsString());
        assertEquals("ALL", filter.get("status").getAsString());
    }

    /** A Tidak Baik check needs its finding; a critical one makes the unit not ready, the remark names the check. */
    @Test
    public void criticalFindingMakesTheUnitNotReady() throws Exception {
        saveHeader();
        P2HInputDetail form = openChecks();
        RecyclerView checks = loaded(form.recyclerView);
        tap(checks, 0, R.id.btn_not_ok);
        tap(checks, 1, R.id.btn_ok);
        tap(checks, 2, R.id.btn_ok);
        form.finishButton.performClick();
        assertEquals("Info|Mohon isi semua Temuan Deskripsi yang kondisi Tidak Baik|", dialogText("OK"));
        assertTrue(backend.received("ServiceSHE/syncItem").isEmpty());

        View row = checks.getChildAt(0);
        TextView description = row.findViewById(R.id.edt_deskripsi);
        description.setText("Rem tangan tidak menahan");
        description.getOnFocusChangeListener().onFocusChange(description, false);
        form.finishButton.performClick();
        waitFor(() -> dialogText(null).contains("SIAP BERANGKAT"));
        assertEquals("Info|Unit LV-0412 TIDAK SIAP BERANGKAT: Rem|", dialogText("OK"));
        assertEquals("Rem tangan tidak menahan", lastBody("ServiceSHE/syncItem").getAsJsonObject().getAsJsonArray("detail")
                .get(0).getAsJsonObject().get("TEMUAN_DESKRIPSI").getAsString());
        assertEquals("PLT", lastBody("ServiceSHE/syncItem").getAsJsonObject().getAsJsonArray("detail")
                .get(0).getAsJsonObject().get("PIC_DEPT").getAsString());
        assertEquals(0, SugarRecord.count(tbl_p2h_header.class));
    }

    /** A check photo reaches P2H/Upload and marks the row uploaded; a pending inspection kept in the drafts is sent again from P2HSyncUpload, which stops at its hidden statement before the photo. */
    @Test
    public void photoUploadAndPendingInspectionStopsInTheDrafts() throws Exception {
        saveHeader();
        P2HInputDetail form = openChecks();
        RecyclerView checks = loaded(form.recyclerView);
        tap(checks, 0, R.id.btn_not_ok);
        form.selectedPosition = 0;
        File photo = photo("P2H_0412.jpg");
        form.doUpload(photo.getAbsolutePath());
        waitFor(() -> form.adapter.items.get(0).getIsUploaded() == 1);
        assertEquals("P2H_0412.jpg", form.adapter.items.get(0).getIMAGE_PATH());
        assertTrue(last("P2H/Upload").getBody().clone().readUtf8().contains("filename=\"P2H_0412.jpg\""));

        // the draft P2HUploadCallback leaves when a photo is still pending: header SUBMIT 1, IS_UPLOAD 99
        tbl_p2h_header header = SugarRecord.find(tbl_p2h_header.class, "PIDP2H = ?", PID).get(0);
        header.setSUBMIT(1);
        header.setIsUpload(99);
        header.save();
        tbl_p2h_detail detail = form.adapter.items.get(0);
        detail.setTEMUAN_DESKRIPSI("Rem aus");
        detail.setIsUploaded(99);
        for (tbl_p2h_detail d : form.adapter.items) if (d != detail) d.setKONDISI("Baik");
        SugarRecord.saveInTx(form.adapter.items);

        Intent pending = new Intent(RuntimeEnvironment.getApplication(), P2HSyncUpload.class).putExtra("header", "Pending Upload");
        P2HSyncUpload drafts = Robolectric.buildActivity(P2HSyncUpload.class, pending).setup().get();
        RecyclerView list = laidOut(drafts.recyclerView);
        assertEquals("LV - LV-0412|Status : Pending Upload|Photo : 1 belum terupload|", texts(list.getChildAt(0), null));
        list.getChildAt(0).findViewById(R.id.btn_upload).performClick();
        // the backend takes the inspection; SyncUploadCallback then runs its statement, an empty text around the
        // header's id (hidden values, kept), which SQLite refuses: the photo is not sent and the draft stays
        assertThrows(SQLiteException.class, () -> waitFor(() -> false));
        assertEquals(1, backend.received("ServiceSHE/syncItem2").size());
        assertEquals(1, backend.received("P2H/Upload").size());
        assertEquals(1, SugarRecord.count(tbl_p2h_header.class));
        assertEquals(1, drafts.recyclerView.getAdapter().getItemCount());
        assertEquals("TIDAK SIAP BERANGKAT", reportOfToday().get(0).getAsJsonObject().get("STATUS").getAsString());
    }

    // ---- the rules ----

    /** Selesai with a check left unanswered is stopped on the phone; nothing is sent. */
    @Test
    public void unansweredCheckIsNotSent() throws Exception {
        saveHeader();
        P2HInputDetail form = openChecks();
        RecyclerView checks = loaded(form.recyclerView);
        tap(checks, 0, R.id.btn_ok);
        form.finishButton.performClick();
        assertEquals("Info|Mohon isi semua pemeriksaan|", dialogText("OK"));
        assertTrue(backend.received("ServiceSHE/syncItem").isEmpty());
    }

    /** Without the header row the backend refuses; the form keeps nothing as sent and offers the drafts. */
    @Test
    public void inspectionWithoutHeaderIsRefusedAndGoesToTheDrafts() throws Exception {
        P2HInputDetail form = openChecks();
        RecyclerView checks = loaded(form.recyclerView);
        for (int i = 0; i < 3; i++) tap(checks, i, R.id.btn_ok);
        form.finishButton.performClick();
        waitFor(() -> dialogText(null).contains("draft"));
        assertEquals("Info|Terjadi Kesalahan. Data akan tersimpan di draft!|", dialogText("OK"));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(P2HSyncUpload.class.getName(), next.getComponent().getClassName());
        assertEquals(0, reportOfToday().size());
    }

    /** A ready unit with a kept route: its departure, unreachable, is told once; OK sends it again and opens the dashboard. */
    @Test
    public void routeDepartureThatFailsIsToldOnceAndSentAgainOnOk() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("trayek_code", "TRY-01").commit();
        saveHeader();
        P2HInputDetail form = openChecks();
        RecyclerView checks = loaded(form.recyclerView);
        for (int i = 0; i < 3; i++) tap(checks, i, R.id.btn_ok);
        form.finishButton.performClick();
        waitFor(() -> dialogText(null).contains("SIAP BERANGKAT"));
        String app = ApiUrls.appUrl;
        ApiUrls.appUrl = "http://127.0.0.1:1/";
        try {
            dialogText("OK");
            waitFor(() -> shown("Gagal mengirim data") > 0);
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                idle();
            }
        } finally {
            ApiUrls.appUrl = app;
        }
        assertEquals(1, shown("Gagal mengirim data"));
        assertTrue(backend.received("ServiceTransman/post_departure_bus").isEmpty());
        dialogText("OK");
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("TRY-01", last("ServiceTransman/post_departure_bus").getRequestUrl().queryParameter("trayek_id"));
        assertTrue(shadowOf(form).getNextStartedActivity().getStringExtra("urls").endsWith("&trayek=TRY-01"));
    }

    /** The report: a unit code must be picked; a code's units come from the backend; a unit of no inspection lists nothing. */
    @Test
    public void reportNeedsAUnitCodeAndListsOnlyThePickedUnit() throws Exception {
        submitInspection();
        tbl_p2h_menu lv = new tbl_p2h_menu();
        lv.setDESKRIPSI("LV");
        lv.save();
        P2HReportUnit report = (P2HReportUnit) openMenuEntry("JP2H03");
        report.viewButton.performClick();
        assertTrue(dialogText(null).contains("Mohon pilih Kode Unit !"));

        report.unitCodeLayout.performClick();
        pick("LV");
        waitFor(() -> report.units.size() == 2);
        assertEquals("LV", last("ServiceSHE/getMasterData").getRequestUrl().queryParameter("jenis"));
        report.unitNumberLayout.performClick();
        pick("LV-0415");
        report.viewButton.performClick();
        waitFor(() -> report.noDataLayout.getVisibility() == View.VISIBLE && report.progressLayout.getVisibility() == View.GONE);
        assertEquals("LV-0415", lastBody("ServiceSHE/getReportUnit").getAsJsonObject().get("no_unit").getAsString());

        report.unitNumberLayout.performClick();
        pick("LV-0412");
        report.viewButton.performClick();
        RecyclerView units = loaded(report.recyclerView);
        assertEquals(1, units.getAdapter().getItemCount());
    }

    /** P2H main for a user the server maps no unit type to: the remark shows, the page and its tiles stay hidden. */
    @Test
    public void mainScreenWithoutP2HAccessStaysHidden() throws Exception {
        signIn("p10003", "Shops#77");
        P2HMain main = Robolectric.buildActivity(P2HMain.class, new Intent(RuntimeEnvironment.getApplication(), P2HMain.class)).setup().get();
        waitFor(() -> dialogText(null).contains("akses"));
        assertEquals("Info|Anda tidak memiliki akses P2H|", dialogText("OK"));
        assertEquals(View.GONE, main.mainLayout.getVisibility());
        assertEquals(0, main.menuItems.size());
    }

    /** A refused session: the history shows its failed view instead of a list. */
    @Test
    public void historyWithoutSessionShowsTheFailedView() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        P2HHistory history = (P2HHistory) openMenuEntry("JP2H02");
        waitFor(() -> history.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.masterLayout.getVisibility());
        assertEquals(1, backend.received("ServiceSHE/getHistory").size());
    }

    // ---- helpers ----

    /** The checks of LV-0412 as the header form (P2HInputHeader) opens them. */
    private static P2HInputDetail openChecks() {
        Intent checks = new Intent(RuntimeEnvironment.getApplication(), P2HInputDetail.class)
                .putExtra("header", "LV").putExtra("jenis", "LV").putExtra("pid_header", PID);
        P2HInputDetail form = Robolectric.buildActivity(P2HInputDetail.class, checks).setup().get();
        idle();
        return form;
    }

    /** The inspection header and the district's PIC departments as the header form (P2HInputHeader) keeps them on the phone. */
    private static void saveHeader() {
        for (String code : new String[]{"PLT", "PRD"}) {
            tbl_p2h_pic_dept dept = new tbl_p2h_pic_dept();
            dept.setDEPT_CODE(code);
            dept.setDSTRCT_CODE("JIEP");
            dept.save();
        }
        tbl_p2h_header header = new tbl_p2h_header();
        header.setPID_P2H(PID);
        header.setEQUIP_NO("LV-0412");
        header.setJENIS_UNIT("LV");
        header.setDSTRCT_CODE("JIEP");
        header.setHM_UNIT("12450");
        header.setLOKASI("Pit 3");
        header.setTANGGAL(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        header.save();
    }

    /** An inspection of LV-0412 sent as P2HInputDetail sends it. */
    private void submitInspection() throws Exception {
        String body = "{\"header\":{\"PID_P2H\":\"" + PID + "\",\"EQUIP_NO\":\"LV-0412\",\"JENIS_UNIT\":\"LV\"},\"detail\":["
                + "{\"PID_P2H\":\"" + PID + "\",\"PEMERIKSAAN\":\"Rem\",\"KONDISI\":\"Baik\"}]}";
        assertTrue(call("site.company.example/api/ServiceSHE/syncItem", body).contains("\"status\":true"));
    }

    private JsonArray reportOfToday() throws Exception {
        String body = "{\"tgl\":\"" + today("yyyy-MM-dd") + "\",\"kode_unit\":\"ALL\",\"no_unit\":\"ALL\",\"status\":\"ALL\"}";
        return JsonParser.parseString(call("site.company.example/api/ServiceSHE/getReportUnit", body)).getAsJsonObject().getAsJsonArray("listReportUnit");
    }

    private static File photo(String name) throws Exception {
        File dir = new File(DateFormatter.getStorageDir());
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        JsonObject reply = JsonParser.parseString(call("core.company.example/api/token", login.toString())).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("district", reply.get("district").getAsString())
                .putString("pid_user", reply.get("pid_user").getAsString()).commit();
    }

    /** A POST of the JSON to the backend with the session token. */
    private String call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (token != null) request.header("Authorization", token);
        request.post(RequestBody.create(MediaType.parse("application/json"), json));
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId, entry);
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

    /** Taps the view of the list's row and lays the list out again. */
    private static void tap(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        idle();
        laidOut(list);
    }

    /** Picks the row reading text in the list popup that is up. */
    private static void pick(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        RecyclerView list = laidOut(popup.getContentView().findViewById(com.calnovik.onepama.R.id.recyclerUser));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), null).equals(text + "|")) {
                list.getChildAt(i).findViewById(com.calnovik.onepama.R.id.lnr_header).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Retrofit's answers (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return laidOut(list);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The texts of the dialog that is up, its buttons left out ("" when none); taps the button that reads click, when given. */
    private static String dialogText(String click) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        String all = texts(dialog.getWindow().getDecorView(), click);
        idle();
        return all.replace("OK|", "");
    }

    /** How many of the dialogs shown so far read the text. */
    private static long shown(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> texts(d.getWindow().getDecorView(), null).contains(text)).count();
    }

    /** All texts under a view, "|" after each; clicks the one that reads click, when given. */
    private static String texts(View view, String click) {
        String own = view instanceof TextView && view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        if (own.equals(click)) view.performClick();
        StringBuilder all = new StringBuilder(own.isEmpty() ? "" : own + "|");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) all.append(texts(((ViewGroup) view).getChildAt(i), click));
        }
        return all.toString();
    }

    /** Row texts without the time (HH:mm) the backend stamps. */
    private static String withoutTime(String texts) {
        return texts.replaceAll("\\d\\d:\\d\\d\\|", "");
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertTrue(route + " not called", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    private JsonElement lastBody(String route) {
        return JsonParser.parseString(last(route).getBody().clone().readUtf8());
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
