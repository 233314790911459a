package com.calnovik.general.jiep.help_desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.tiket.state.TiketFlags;
import backend.StandInBackend;
import com.calnovik.general.jiep.help_desk.activity.CreateTiket;
import com.calnovik.general.jiep.help_desk.activity.ListTiket;
import com.calnovik.general.jiep.help_desk.activity.TakeUp;
import com.calnovik.general.adro.elvavik.activity.ReportMaintenanceSarana;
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
import org.robolectric.fakes.RoboMenuItem;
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
 * The help desk from its home menu entry (HDK01), with the stand-in backend: the help desk's list by tab and a
 * ticket taken up; the one who took it up closes it, or escalates it to a group that serves it; a user sees only
 * his own tickets, creates one (the required problem detail checked first) and answers a closed one as not done
 * (remarks required); a caller without a help desk profile gets the retry dialog. Also the adro module's sarana
 * maintenance report (ADR19), whose scroll listener is of this part.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpDeskTest {

    private StandInBackend backend;
    private ActivityController<ListTiket> listController;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        TiketFlags.refreshNeeded = true;
        backend.shutdown();
    }

    @Test
    public void helpDeskListsTheTabsAndTakesUpAnOpenTicket() throws Exception {
        ListTiket list = opened(signIn("p10001", "Pama#2024"));
        assertEquals("Help Desk", list.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, list.tabLayout.getVisibility());
        assertEquals(View.GONE, list.ucasePicTabLayout.getVisibility());
        JsonObject sent = body("ServiceHelpDesk/GetListTiketNew2", 0);
        assertEquals(1, sent.get("kategori").getAsInt());
        assertEquals("All", sent.get("status").getAsString());
        assertEquals(4, list.adapter.getItemCount());                      // every ticket, newest first
        assertEquals("JIEP/SAP/2026/12/05/090000000", text(row(list, 0), R.id.tv_no_tiket));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_takeup).getVisibility());   // taken up already
        View open = row(list, 2);
        assertEquals("Open", text(open, R.id.tv_status));
        assertEquals(View.VISIBLE, open.findViewById(R.id.btn_takeup).getVisibility());

        open.findViewById(R.id.btn_takeup).performClick();
        press("Ya");
        await("the take up", () -> !backend.received("ServiceHelpDesk/TakeUpTiket").isEmpty());
        assertEquals("1", backend.received("ServiceHelpDesk/TakeUpTiket").get(0).getRequestUrl().queryParameter("profile"));
        assertEquals("HD-1002", body("ServiceHelpDesk/TakeUpTiket", 0).get("pid").getAsString());
        Intent[] next = new Intent[1];
        await("the detail", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(TakeUp.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("mode", 0));
        assertEquals("HD-1002", next[0].getStringExtra("pid"));

        list.taskTabLayout.performClick();                                  // his tasks: all four are his now
        RecyclerView.Adapter<?> before = list.adapter;
        await("the task tab", () -> list.adapter != before && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(2, body("ServiceHelpDesk/GetListTiketNew2", 1).get("kategori").getAsInt());
        assertEquals(4, list.adapter.getItemCount());
        assertEquals("In Progress", text(row(list, 2), R.id.tv_status));   // HD-1002, just taken up
    }

    @Test
    public void theTakerClosesHisTicketWithTheAction() throws Exception {
        ListTiket list = opened(signIn("p10001", "Pama#2024"));
        TakeUp detail = detailOf(list, 1);                                  // HD-1003, in progress, his
        assertEquals(View.VISIBLE, detail.layoutButton.getVisibility());
        await("the groups", () -> backend.received("ServiceHelpDesk/GetProfileGroup").size() > 0 && detail.spinnerAssignee.getAdapter() != null);
        detail.spinnerStatus.setSelection(2);                               // Close
        idle();
        detail.btnSubmit.performClick();
        assertEquals("Mohon isi action", dialogText());
        detail.edtAction.setText("Cache aplikasi dibersihkan");
        detail.btnSubmit.performClick();
        press("Ya");
        await("the close", () -> !backend.received("ServiceHelpDesk/SubmitTakeUpNew").isEmpty());
        JsonObject sent = body("ServiceHelpDesk/SubmitTakeUpNew", 0);
        assertEquals("Close", sent.get("status").getAsString());
        assertEquals("Cache aplikasi dibersihkan", sent.get("solution").getAsString());
        assertEquals("Tiket JIEP/1Pama Mobile/2026/12/03/140000000 disimpan: Close", message("disimpan"));
        press("OK");
        assertTrue(detail.isFinishing());

        listController.pause().resume();                                                    // back on the list: reloaded
        RecyclerView.Adapter<?> before = list.adapter;
        await("the reload", () -> list.adapter != before && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Close", text(row(list, 1), R.id.tv_status));
    }

    @Test
    public void anEscalationGoesToAGroupThatServesTheTicket() throws Exception {
        ListTiket list = opened(signIn("p10001", "Pama#2024"));
        TakeUp detail = detailOf(list, 1);
        await("the groups", () -> detail.spinnerAssignee.getAdapter() != null);
        assertEquals("Aplikasi Error", backend.received("ServiceHelpDesk/GetProfileGroup").get(0).getRequestUrl().queryParameter("kategori"));
        assertEquals("JIEP", backend.received("ServiceHelpDesk/GetProfileGroup").get(0).getRequestUrl().queryParameter("distrik"));
        assertEquals(2, detail.spinnerAssignee.getAdapter().getCount());    // Help Desk, IT Apps (IT Infra serves networks)
        detail.spinnerStatus.setSelection(3);                               // Eskalasi
        idle();
        assertEquals(View.VISIBLE, detail.layoutAssignee.getVisibility());
        assertEquals("Alasan Eskalasi", detail.tvAction.getText().toString());
        detail.spinnerAssignee.setSelection(1);
        detail.edtAction.setText("Perlu perbaikan aplikasi");
        detail.btnSubmit.performClick();
        press("Ya");
        await("the escalation", () -> !backend.received("ServiceHelpDesk/SubmitTakeUpNew").isEmpty());
        assertEquals("IT Apps", body("ServiceHelpDesk/SubmitTakeUpNew", 0).get("assignee").getAsString());
        press("OK");

        ListTiket pic = opened(signIn("p10003", "Shops#77"));               // the IT Apps PIC: his task now
        assertEquals(View.VISIBLE, pic.ucasePicTabLayout.getVisibility());
        pic.taskTabLayout.performClick();
        RecyclerView.Adapter<?> before = pic.adapter;
        await("the task tab", () -> pic.adapter != before && pic.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, pic.adapter.getItemCount());
        assertEquals("Eskalasi", text(row(pic, 0), R.id.tv_status));
        assertEquals(View.VISIBLE, row(pic, 0).findViewById(R.id.btn_takeup).getVisibility());
    }

    @Test
    public void aUserCreatesATicketAndSeesOnlyHisOwn() throws Exception {
        ListTiket list = opened(signIn("p10002", "Welcome1"));
        assertEquals(View.GONE, list.tabLayout.getVisibility());
        assertEquals(3, list.adapter.getItemCount());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_takeup).getVisibility());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(CreateTiket.class.getName(), next.getComponent().getClassName());
        CreateTiket form = Robolectric.buildActivity(CreateTiket.class, next).setup().get();
        assertEquals("Create Tiket", form.getSupportActionBar().getTitle().toString());
        assertEquals(3, form.siteSpinner.getAdapter().getCount());          // the profile's districts

        form.submitButton.performClick();
        assertEquals("Mohon isi problem detail", dialogText());
        form.siteSpinner.setSelection(1);
        form.categorySpinner.setSelection(2);
        form.problemInput.setText("Wifi kantor putus");
        form.phoneInput.setText("081200001002");
        form.submitButton.performClick();
        press("Ya");
        await("the ticket", () -> !backend.received("ServiceHelpDesk/SubmitTiket").isEmpty());
        JsonObject sent = body("ServiceHelpDesk/SubmitTiket", 0);
        assertEquals("MTBU", sent.get("site").getAsString());
        assertEquals("Jaringan", sent.get("kategori_problem").getAsString());
        assertEquals("p10002", sent.get("issue_by_nrp").getAsString());
        assertTrue(sent.get("no_tiket").getAsString().startsWith("MTBU/1Pama Mobile/"));
        assertTrue(message("berhasil dibuat").endsWith("berhasil dibuat"));
        press("OK");
        assertTrue(form.isFinishing());

        listController.pause().resume();
        RecyclerView.Adapter<?> before = list.adapter;
        await("the reload", () -> list.adapter != before && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(4, list.adapter.getItemCount());
        assertEquals("Wifi kantor putus", text(row(list, 0), R.id.tv_problem));
        assertEquals("Open", text(row(list, 0), R.id.tv_status));
    }

    @Test
    public void theIssuerAnswersAClosedTicketAsNotDoneWithRemarks() throws Exception {
        ListTiket list = opened(signIn("p10002", "Welcome1"));
        TakeUp detail = detailOf(list, 0);                                  // HD-1004, closed by the help desk
        assertEquals(View.VISIBLE, detail.layoutTiketSelesai.getVisibility());
        assertEquals("Authorization ditambah", detail.edtAction.getText().toString());
        detail.btnSubmit.performClick();
        assertEquals("Mohon pilih apakah tiket telah selesai", dialogText());
        detail.btnNo.performClick();
        assertEquals(View.VISIBLE, detail.layoutRemarks.getVisibility());
        detail.btnSubmit.performClick();
        assertEquals("Mohon isi remarks", dialogText());
        detail.edtRemarks.setText("Masih error di MIGO");
        detail.btnSubmit.performClick();
        press("Ya");
        await("the answer", () -> !backend.received("ServiceHelpDesk/SubmitDone").isEmpty());
        JsonObject sent = body("ServiceHelpDesk/SubmitDone", 0);
        assertEquals(2, sent.get("selesai").getAsInt());
        assertEquals("Masih error di MIGO", sent.get("remarks").getAsString());
        assertTrue(message("dikembalikan").endsWith("dikembalikan ke p10001"));
        press("OK");

        listController.pause().resume();
        RecyclerView.Adapter<?> before = list.adapter;
        await("the reload", () -> list.adapter != before && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("In Progress", text(row(list, 0), R.id.tv_status));
    }

    @Test
    public void aReloadAfterALaterPageAsksForTheFirstPageAgain() throws Exception {
        ListTiket list = opened(signIn("p10001", "Pama#2024"));
        list.page = 2;                                                      // as a scroll to the next page leaves it
        list.allTabLayout.performClick();                                   // the same tab loaded again
        await("the reload", () -> backend.received("ServiceHelpDesk/GetListTiketNew2").size() == 2
                && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, body("ServiceHelpDesk/GetListTiketNew2", 1).get("page").getAsInt());
        assertEquals(4, list.adapter.getItemCount());
    }

    @Test
    public void aCallerWithoutAHelpDeskProfileGetsTheRetryDialog() throws Exception {
        String token = signIn("p10077", "Desk#77");
        ListTiket list = Robolectric.buildActivity(ListTiket.class, menuIntent(token)).setup().get();
        assertEquals("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!", message("Maaf"));
        assertEquals(View.GONE, list.masterLayout.getVisibility());
        assertTrue(backend.received("ServiceHelpDesk/GetListTiketNew2").isEmpty());
    }

    // ---- helpers

    /**
     * The adro module's sarana maintenance report (ReportMaintenanceSarana, whose scroll listener CreateQrCellAdapter
     * is of this part), from its home menu entry ADR19: the district's plans, newest first, a row opening its detail;
     * a refused call shows the failed view, and its retry loads the report.
     */
    @Test
    public void maintenanceReportListsTheDistrictsPlansAndRetriesARefusedCall() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        Intent entry = menuIntent(token, "ADR19", ReportMaintenanceSarana.class);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        ReportMaintenanceSarana report = Robolectric.buildActivity(ReportMaintenanceSarana.class, entry).setup().get();
        assertEquals("Report Maintenance Sarana", report.getSupportActionBar().getTitle().toString());
        await("the refused report", () -> report.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.loadingLayout.getVisibility());
        assertEquals(View.GONE, report.recyclerView.getVisibility());
        assertEquals(null, report.adapter);

        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        report.retryButton.performClick();
        assertEquals(View.GONE, report.errorLayout.getVisibility());
        await("the report", () -> report.contentLayout.getVisibility() == View.VISIBLE);
        okhttp3.mockwebserver.RecordedRequest call = backend.received("ServiceElvavik/GetMaintenance").get(1);
        assertEquals(token, call.getHeader("Authorization"));
        assertEquals("", call.getRequestUrl().queryParameter("dept"));
        assertEquals("", call.getRequestUrl().queryParameter("awal"));
        assertEquals(2, report.adapter.getItemCount());                 // JIEP's two plans; MTBU's is not shown
        assertEquals(5, report.pageStart);
        assertEquals(10, report.pageEnd);
        View today = row(report.recyclerView, 0);
        assertEquals(java.time.LocalDate.now() + " / LV-101", text(today, R.id.tanggal));
        assertEquals("CV Sarana Jaya / HCGS", text(today, R.id.dept));
        assertEquals("MAINTENANCE", text(today, R.id.status));
        assertEquals("Prosentase : 50%", text(today, R.id.prosentase));
        assertEquals("RFU", text(row(report.recyclerView, 1), R.id.status));

        today.findViewById(R.id.rl_takeup).performClick();
        idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertTrue(texts(detail).toString(), texts(detail).contains("LV-101") && texts(detail).contains("HCGS"));
    }

    /** The TakeUp screen a tap on the list's row opens, with the intent the row sends. */
    private TakeUp detailOf(ListTiket list, int position) throws Exception {
        row(list, position).findViewById(R.id.cv_master).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TakeUp.class.getName(), next.getComponent().getClassName());
        ActivityController<TakeUp> controller = Robolectric.buildActivity(TakeUp.class, next).setup();
        idle();
        return controller.get();
    }

    private JsonObject body(String path, int index) {
        return JsonParser.parseString(backend.received(path).get(index).getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialog on top; the dialog is dismissed. The longest one (its message) is returned. */
    private static String dialogText() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String longest = "";
        for (String t : texts(dialog)) if (t.length() > longest.length()) longest = t;
        dialog.dismiss();
        idle();
        return longest;
    }

    /** The message of the dialog on top once it holds the text (an answer's dialog comes after the call); left shown. */
    private static String message(String part) throws InterruptedException {
        await("a dialog with " + part, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog).stream().anyMatch(t -> t.contains(part));
        });
        String longest = "";
        for (String t : texts(ShadowDialog.getLatestDialog())) if (t.length() > longest.length()) longest = t;
        return longest;
    }

    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && !(view instanceof Button) && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the button of the dialog on top that carries the label. */
    private static void press(String label) throws InterruptedException {
        await("the dialog with " + label, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View row(ListTiket screen, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = screen.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token).putString("username", user)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** A home menu entry as the home tab sends it, through ModuleLauncher. */
    private Intent menuIntent(String token, String applId, Class<?> screen) throws Exception {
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

    /** A laid-out row of a list. */
    private static View row(RecyclerView list, int position) {
        View decor = list.getRootView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** HDK01 as the home tab sends it, through ModuleLauncher. */
    private Intent menuIntent(String token) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("HDK01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("HDK01 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ListTiket.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The list opened from HDK01, its profile and first page loaded. */
    private ListTiket opened(String token) throws Exception {
        listController = Robolectric.buildActivity(ListTiket.class, menuIntent(token)).setup();
        ListTiket list = listController.get();
        await("the list", () -> list.adapter != null && list.loadingLayout.getVisibility() == View.GONE
                && list.dataLayout.getVisibility() == View.VISIBLE);
        return list;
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
    public void aTicketOfTheNoonHourShowsItsTimeInTheListAndItsHistory() throws Exception {
        ListTiket list = opened(signIn("p10001", "Pama#2024"));
        View noon = row(list, 2);                                           // HD-1002, raised at 12:10
        assertEquals("01 December 2026 12:10", text(noon, R.id.tv_issue_date));
        noon.findViewById(R.id.lnr_more).performClick();
        idle();
        RecyclerView history = row(list, 2).findViewById(R.id.rv_list_detail);
        assertEquals("01 December 2026 12:10", text(row(history, 0), R.id.tv_header));
    }
}
