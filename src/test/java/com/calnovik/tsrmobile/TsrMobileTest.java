package com.calnovik.tsrmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrApprovalActivity;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.activity.TsrReportActivity;
import com.calnovik.tsrmobile.activity.TsrServiceReferenceActivity;
import com.calnovik.tsrmobile.activity.TsrTaskActivity;
import com.calnovik.tsrmobile.activity.TsrTicketDetailActivity;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * TSR Mobile opened as the home menu opens it (ModuleLauncher with the entry the backend sends), the
 * backend running: the task list of tickets waiting for the user's validation (TSR01), a ticket's approval
 * from a tap on it, a new report (TSR02) with a photo, which then waits in the supervisor's list, the
 * monthly report (TSR03) whose rows open a ticket's detail, and the service reference (TSR04) searched.
 */
@RunWith(RobolectricTestRunner.class)
public class TsrMobileTest {

    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        com.calnovik.onepama.FileProviders.forgetPaths();
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void taskListFromTheMenuShowsTheTicketsWaitingForTheUser() throws Exception {
        Activity list = openMenu(signIn("p10003", "Shops#77"), "TSR01");

        assertTrue(list instanceof TsrTaskActivity);
        assertEquals("TSR Mobile", ((TsrTaskActivity) list).getSupportActionBar().getTitle());
        String shown = texts(list.findViewById(R.id.rvDetailTask));
        assertTrue(shown, shown.startsWith("[TSRJIEP24060002] [PC2000-07] [Komatsu PC2000-8] [2024-06-04 13:40:00] [10001]"));
        assertTrue(shown, shown.contains("[TSRJIEP24060001] [HD785-118]"));
        assertFalse("a validated ticket stays out: " + shown, shown.contains("TSRJIEP24050007"));
        assertEquals("10003", last("ServiceTsrMobile/GetTasklist").getRequestUrl().queryParameter("nrp"));
    }

    @Test
    public void aTicketIsApprovedFromTheTaskList() throws Exception {
        Activity list = openMenu(signIn("p10003", "Shops#77"), "TSR01");
        ((RecyclerView) list.findViewById(R.id.rvDetailTask)).getChildAt(1).performClick();

        Intent sent = shadowOf(list).getNextStartedActivity();
        assertEquals("JIEP", sent.getStringExtra("distrik"));
        TsrApprovalActivity approval = (TsrApprovalActivity) start(sent);

        assertEquals("TSRJIEP24060001", text(approval, R.id.ticket_id));
        assertEquals("10001", text(approval, R.id.tCreator));
        assertEquals("HD785-118", text(approval, R.id.tCodeNumber));
        assertEquals("PIT-A", text(approval, R.id.tLocation));
        assertEquals("Water pump bearing worn, impeller wobble", text(approval, R.id.tAnalysis));
        assertEquals("FD-WP", text(approval, R.id.tFinding));
        assertEquals("6", text(approval, R.id.tManHour));
        assertEquals("the ticket's one image, once", 1, approval.sliderAdapter.getCount());
        assertEquals("TSRJIEP24060001", last("ServiceTsrMobile/GetTicket").getRequestUrl().queryParameter("id_ticket"));

        approval.findViewById(R.id.btn_approve_ticket).performClick();
        settle();

        assertEquals("Approval Ticket Berhasil!", ((SweetAlertDialog) openDialog()).getContentText());
        assertTrue(approval.isFinishing());
        JsonObject body = JsonParser.parseString(last("ServiceTsrMobile/ApproveTicket").getBody().readUtf8()).getAsJsonObject();
        assertEquals("TSRJIEP24060001", body.get("id_ticket").getAsString());
        assertEquals(0, body.get("is_reject").getAsInt());
        String shown = texts(openMenu(signIn("p10003", "Shops#77"), "TSR01").findViewById(R.id.rvDetailTask));
        assertFalse("an approved ticket leaves the list: " + shown, shown.contains("TSRJIEP24060001"));
    }

    @Test
    public void theMonthlyReportListsTheUsersTicketsAndOpensOne() throws Exception {
        TsrReportActivity report = (TsrReportActivity) openMenu(signIn("p10001", "Pama#2024"), "TSR03");
        assertEquals("TSR Report", report.getSupportActionBar().getTitle());
        assertEquals("Andi Saputra", text(report, R.id.tName));
        assertEquals("10001 - Section Head Plant", text(report, R.id.tNrpPos));

        pickPeriod(report, 5, "2024");

        HttpUrl asked = last("ServiceTsrMobile/GetReport").getRequestUrl();
        assertEquals("10001", asked.queryParameter("nrp"));
        assertEquals("6", asked.queryParameter("bulan"));
        assertEquals("2024", asked.queryParameter("tahun"));
        String shown = texts(tall(report.findViewById(R.id.rvReport)));
        assertTrue(shown, shown.startsWith("[TSRJIEP24060002] [PC2000-07] [2024-06-04] [10001] [Waiting Approval]"));
        assertTrue(shown, shown.contains("[TSRJIEP24060001] [HD785-118]"));
        assertEquals("2", text(report, R.id.tTotalTicket));
        assertEquals("2", text(report, R.id.tTicketOutstanding));
        assertEquals("0", text(report, R.id.tTicketApprove));

        ((RecyclerView) report.findViewById(R.id.rvReport)).getChildAt(1).findViewById(R.id.cv_master).performClick();
        Intent sent = shadowOf(report).getNextStartedActivity();
        TsrTicketDetailActivity detail = (TsrTicketDetailActivity) start(sent);
        assertEquals("TSRJIEP24060001", text(detail, R.id.ticket_id));
        assertEquals("Water pump bearing worn, impeller wobble", text(detail, R.id.tAnalysis));
        assertEquals("the ticket's one image, once", 1, detail.detailAdapter.getCount());
    }

    @Test
    public void theServiceReferenceSearchesTheTicketsByTrouble() throws Exception {
        TsrServiceReferenceActivity reference = (TsrServiceReferenceActivity) openMenu(signIn("p10001", "Pama#2024"), "TSR04");
        assertEquals("TSR Service Reference", reference.getSupportActionBar().getTitle());
        RecyclerView rows = reference.findViewById(R.id.rvTicket);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows), texts(rows).startsWith("[Whining noise from main pump] [PC2000-07] [HYD] [HYD-PMP] [NOI] [2024-06-04] [10001]"));

        type(reference, R.id.etSearchTicket, "COOLANT");
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        tall(rows).getChildAt(0).performClick();

        Intent sent = shadowOf(app()).getNextStartedActivity();
        assertEquals(TsrTicketDetailActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("TSRJIEP24060001", sent.getStringExtra("id_ticket"));
    }

    @Test
    public void aReportWithAPhotoIsStoredAndWaitsInTheSupervisorsList() throws Exception {
        TsrCreateActivity form = (TsrCreateActivity) openMenu(signIn("p10001", "Pama#2024"), "TSR02");
        assertEquals("TSR Create Ticket", form.getSupportActionBar().getTitle());
        assertEquals("JIEP", text(form, R.id.district));
        String ticketId = text(form, R.id.ticket_id);
        assertTrue(ticketId, ticketId.matches("TSRJIEP\\d{4}\\d{10}"));

        String photo = takePhoto(form);
        assertTrue(last("TSR/PostImage").getBody().readUtf8().contains("filename=\"" + photo + "\""));
        assertEquals("the photo and the add tile", 2, form.sliderAdapter.getCount());

        type(form, R.id.code_number, "HD785-121");
        type(form, R.id.machine_maker, "Komatsu");
        type(form, R.id.machine_model, "HD785-7");
        type(form, R.id.txt_hours_meter, "15200");
        tapAndPick(form, R.id.pickWO, "WO-240101 - HD785 overheat check");
        assertEquals("DG-TEMP", text(form, R.id.txt_diagnosis_code));
        tapAndPick(form, R.id.pickLokasi, "Pit A");
        tapAndPick(form, R.id.pickcomponentcode, "Engine");
        tapAndPick(form, R.id.pickComponentSection, "Cooling System");
        assertEquals("ENG", last("ServiceTsrMobile/GetRefComponentSection").getRequestUrl().queryParameter("code_component"));
        tapAndPick(form, R.id.picksymptomproblem, "Overheat");
        pickDate(form, R.id.pickTroubledate, 2024, 5, 10);
        pickDate(form, R.id.pickCorrectiondate, 2024, 5, 11);
        type(form, R.id.txt_trouble, "Engine overheats on the ramp");
        form.switchAnalysis.setChecked(true);
        assertEquals(View.VISIBLE, form.findViewById(R.id.lnr_penyebab).getVisibility());
        type(form, R.id.txt_penyebab, "Missed washing");
        tapAndPick(form, R.id.pickPengawas, "10003-Dewi Anggraini");

        form.findViewById(R.id.btnSubmitTsr).performClick();
        settle();

        SweetAlertDialog done = (SweetAlertDialog) openDialog();
        assertEquals("Submit Ticket Berhasil!", done.getContentText());
        HttpUrl sent = last("ServiceTsrMobile/SubmitTicket").getRequestUrl();
        assertEquals(ticketId, sent.queryParameter("id_ticket"));
        assertEquals("10003", sent.queryParameter("pic_validation"));
        assertEquals("OVH", sent.queryParameter("symptom_problem"));
        assertEquals("1", sent.queryParameter("is_controlable"));
        assertEquals("WO-240101", sent.queryParameter("work_order"));
        assertEquals(photo, sent.queryParameter("PATH_IMAGE"));
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(form.isFinishing());

        Activity supervisors = openMenu(signIn("p10003", "Shops#77"), "TSR01");
        String shown = texts(supervisors.findViewById(R.id.rvDetailTask));
        assertTrue(shown, shown.startsWith("[" + ticketId + "] [HD785-121] [Komatsu HD785-7]"));
    }

    // ---- the rules and error paths the jobs rest on

    @Test
    public void aRequiredFieldLeftEmptyStopsTheSubmit() throws Exception {
        TsrCreateActivity form = (TsrCreateActivity) openMenu(signIn("p10001", "Pama#2024"), "TSR02");
        type(form, R.id.code_number, "HD785-121");

        form.findViewById(R.id.btnSubmitTsr).performClick();
        settle();

        assertEquals("Mohon lengkapi Trouble Date terlebih dahulu !", ((SweetAlertDialog) openDialog()).getContentText());
        assertTrue(backend.received("ServiceTsrMobile/SubmitTicket").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theComponentListsWaitForAComponent() throws Exception {
        TsrCreateActivity form = (TsrCreateActivity) openMenu(signIn("p10001", "Pama#2024"), "TSR02");

        form.findViewById(R.id.pickComponentSection).performClick();
        settle();

        assertEquals("Mohon pilih Component terlebih dahulu !", ((SweetAlertDialog) openDialog()).getContentText());
        assertTrue(backend.received("ServiceTsrMobile/GetRefComponentSection").isEmpty());
    }

    @Test
    public void aFailedTaskListLoadOffersARetry() throws Exception {
        String[] entry = menuEntry(signIn("p10003", "Shops#77"), "TSR01");
        backend.endSessions();
        Activity list = launch(entry);

        assertEquals(View.VISIBLE, list.findViewById(R.id.failled_connect).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rvDetailTask).getVisibility());

        signIn("p10003", "Shops#77");
        list.findViewById(R.id.btn_try_again).performClick();
        settle();
        assertEquals(View.GONE, list.findViewById(R.id.failled_connect).getVisibility());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rvDetailTask)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedServiceReferenceLoadShowsTheFailedState() throws Exception {
        String[] entry = menuEntry(signIn("p10001", "Pama#2024"), "TSR04");
        backend.endSessions();
        Activity reference = launch(entry);

        assertEquals(View.VISIBLE, reference.findViewById(R.id.failled_connect).getVisibility());
        assertEquals(View.GONE, reference.findViewById(R.id.rvTicket).getVisibility());
    }

    @Test
    public void aUserWithNoWaitingTicketSeesTheEmptyState() throws Exception {
        Activity list = openMenu(signIn("l20001", "Agin#2024"), "TSR01");

        assertEquals(View.VISIBLE, list.findViewById(R.id.relax).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rvDetailTask).getVisibility());
    }

    @Test
    public void aRejectionShowsInTheCreatorsReportAndAnotherUsersDecisionIsRefused() throws Exception {
        Activity list = openMenu(signIn("p10003", "Shops#77"), "TSR01");
        ((RecyclerView) list.findViewById(R.id.rvDetailTask)).getChildAt(0).performClick();
        TsrApprovalActivity approval = (TsrApprovalActivity) start(shadowOf(list).getNextStartedActivity());
        approval.findViewById(R.id.btn_reject_ticket).performClick();
        settle();
        assertEquals("Approval Ticket Berhasil!", ((SweetAlertDialog) openDialog()).getContentText());
        assertEquals(1, JsonParser.parseString(last("ServiceTsrMobile/ApproveTicket").getBody().readUtf8()).getAsJsonObject()
                .get("is_reject").getAsInt());

        TsrReportActivity report = (TsrReportActivity) openMenu(signIn("p10001", "Pama#2024"), "TSR03");
        pickPeriod(report, 5, "2024");
        assertTrue(texts(report.findViewById(R.id.rvReport)), texts(report.findViewById(R.id.rvReport)).startsWith("[TSRJIEP24060002] [PC2000-07] [2024-06-04] [10001] [Rejected]"));
        assertEquals("1", text(report, R.id.tTicketReject));

        TsrApprovalActivity notHis = (TsrApprovalActivity) start(new Intent(app(), TsrApprovalActivity.class)
                .putExtra("id_ticket", "TSRJIEP24060001").putExtra("distrik", "JIEP"));
        notHis.findViewById(R.id.btn_approve_ticket).performClick();
        settle();
        assertEquals("Approval Ticket Gagal. Silahkan coba lagi !", ((SweetAlertDialog) openDialog()).getContentText());
        assertTrue(texts(openMenu(signIn("p10003", "Shops#77"), "TSR01").findViewById(R.id.rvDetailTask)).contains("TSRJIEP24060001"));
    }

    @Test
    public void aFailedDetailLoadSaysSo() throws Exception {
        signIn("p10003", "Shops#77");
        backend.endSessions();
        Activity detail = start(new Intent(app(), TsrTicketDetailActivity.class)
                .putExtra("id_ticket", "TSRJIEP24060001").putExtra("distrik", "JIEP"));

        assertEquals("Gagal mengambil data. Silahkan coba lagi !", ((SweetAlertDialog) openDialog()).getContentText());
        assertEquals("TSRJIEP24060001", text(detail, R.id.ticket_id));
        assertEquals("", text(detail, R.id.tCodeNumber));
    }

    // ---- helpers: the session, the home menu's entry, the screens

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private JsonObject call(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The login's outcome on the device: the backend's token and the user's nrp in the secure preferences. */
    private String signIn(String user, String password) throws Exception {
        String token = call("core.company.example/api/token", null,
                "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", backend.account(user).get("nrp").getAsString());
        return token;
    }

    /** The home menu's entry as the backend sends it: name, class name (filled in), web address. */
    private String[] menuEntry(String token, String applId) throws Exception {
        for (JsonElement e : call("core.company.example/api/ServiceHome/GetHomeNew", token, null).getAsJsonArray("menu")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("appl_id").getAsString().equals(applId)) {
                return new String[]{m.get("appl_name").getAsString(), m.get("class_name_ng").getAsString(), m.get("urls").getAsString()};
            }
        }
        throw new AssertionError("no menu entry " + applId);
    }

    private Activity openMenu(String token, String applId) throws Exception {
        return launch(menuEntry(token, applId));
    }

    /** A tap on a home menu entry (AdapterMenuHome): ModuleLauncher(context, name, class name, address). */
    private Activity launch(String[] entry) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(home, entry[0], entry[1], entry[2]);
        return start(shadowOf(home).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        settle();
        return activity;
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> found = backend.received(route);
        assertFalse("nothing reached " + route, found.isEmpty());
        return found.get(found.size() - 1);
    }

    /** Lets the main looper run while the backend answers. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Dialog openDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** A tap on the slider's add tile, "camera" in the source dialog, and a shot the camera app returns; the photo's file name. */
    private static String takePhoto(TsrCreateActivity form) throws Exception {
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File storage = app().getExternalFilesDir(null);   // as on a device, app files lie under the external storage
        while (!storage.getName().equals("Android")) storage = storage.getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.getParentFile().toPath());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        form.findViewById(R.id.image_slider_tsr).findViewById(R.id.img).performClick();
        openDialog().findViewById(R.id.camera).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        try (FileOutputStream out = new FileOutputStream(form.pathBefore)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, null);
        settle();
        return new File(form.pathBefore).getName();
    }

    /** The list laid out on a tall screen, so that all its rows are there. */
    private static RecyclerView tall(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** Picks a month (0-11) and a year in the report's spinners, as a user does. */
    private static void pickPeriod(TsrReportActivity report, int month, String year) throws Exception {
        report.monthSpinner.setSelection(month);
        settle();
        for (int i = 0; i < report.yearSpinner.getCount(); i++) {
            if (report.yearSpinner.getItemAtPosition(i).equals(year)) report.yearSpinner.setSelection(i);
        }
        settle();
    }

    /** Taps a pick-from-list field and the list row with this text. */
    private static void tapAndPick(Activity a, int field, String row) throws Exception {
        a.findViewById(field).performClick();
        settle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no list opened", popup);
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        RecyclerView rows = content.findViewById(com.calnovik.onepama.R.id.recyclerUser);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View item = rows.getChildAt(i);
            if (((TextView) item.findViewById(com.calnovik.onepama.R.id.text)).getText().toString().equals(row)) {
                item.findViewById(com.calnovik.onepama.R.id.lnr_header).performClick();
                settle();
                assertFalse(popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no row " + row + " in " + texts(rows));
    }

    private static void pickDate(Activity a, int field, int year, int month, int day) throws Exception {
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The shown texts under a view in layout order, each in [brackets]. */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return sb.toString().trim().replaceAll("\\s+", " ");
    }
}
