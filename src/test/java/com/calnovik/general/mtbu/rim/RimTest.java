package com.calnovik.general.mtbu.rim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.mtbu.rim.activity.RIMFormDamageCore;
import com.calnovik.general.mtbu.rim.activity.RimListPendingJob;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The RIM module (damage cores through repair) as its home menu entries RIM01 ... RIM10 open it, signed in
 * as p10001 (JIEP), with the stand-in backend running: the stage lists of the RIM menu, a new damage core
 * (listed for photo validation), the damage-core photo upload, the JCS download, the repair totals and the
 * approval screens, the ordered parts; then the rules and failures these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RimTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        signIn();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as p10001 and keeps the session in the "opage" preferences as LoginNewCallback does. */
    private void signIn() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(reply.toString(), reply.get("success").getAsBoolean());
            app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                    .putString("token", reply.get("token").getAsString())
                    .putString("pid_user", reply.get("pid_user").getAsString())
                    .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        }
    }

    /** The home menu's entry (as GetHomeNew lists it for p10001) tapped as AdapterMenuHome does: its screen, brought up. */
    private Activity entry(String applId) throws Exception {
        String token = app().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (applId.equals(m.getAppl_id())) entry = m;
        assertNotNull(applId + " is not on p10001's home menu", entry);
        new ModuleLauncher(app(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return bringUp(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Activity bringUp(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the given one started last, brought up. */
    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return bringUp(next);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(30);
            idle();
        }
    }

    private static String title(Activity activity) {
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The rows of a list, each as its texts. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    /** The texts of the dialog that is up ("" when none). */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        if (spinner.getAdapter() == null) return items;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) items.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return items;
    }

    private static RecordedRequest last(List<RecordedRequest> requests) {
        assertFalse("the call did not reach the backend", requests.isEmpty());
        return requests.get(requests.size() - 1);
    }

    /** A RIM menu tile tapped: the stage's pending list, loaded. */
    private static Activity stage(Activity menu, int tile) throws Exception {
        menu.findViewById(tile).performClick();
        Activity list = follow(menu);
        waitFor(() -> list.findViewById(R.id.prgs_master).getVisibility() == View.GONE
                && (list.findViewById(R.id.failled_connect).getVisibility() == View.VISIBLE
                || ((Spinner) list.findViewById(R.id.spn_district)).getAdapter() != null));
        return list;
    }

    @Test
    public void theRimMenuListsEachStagesDamageCoresOfTheUsersDistrict() throws Exception {
        Activity menu = entry("RIM01");

        Activity photos = stage(menu, R.id.rlt_validasi_foto);
        assertEquals("IM-RIM", title(photos));
        assertEquals("R1", photos.getIntent().getStringExtra("id"));
        RecordedRequest request = last(backend.received("ServiceRim/ListR1"));
        assertEquals("USR-10001", request.getRequestUrl().queryParameter("user"));
        RecyclerView list = photos.findViewById(R.id.rv_unit);
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("SN-EG-1101 | HD785-101 / HM 21450 | Open | Andi Saputra, 30 Nov 2026 |", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).startsWith("SN-TC-2202 | PC2000-07"));
        // the filters of the user's district: its own district first, its shifts, the statuses
        assertEquals("[JIEP, MTBU]", items(photos.findViewById(R.id.spn_district)).toString());
        assertEquals("[Pilih Shift, Shift 1, Shift 2]", items(photos.findViewById(R.id.spn_shift)).toString());
        assertEquals("[Open, Closed, Reject]", items(photos.findViewById(R.id.spn_kode_unit)).toString());

        ((EditText) photos.findViewById(R.id.edt_search)).setText("pc2000");
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).startsWith("SN-TC-2202"));

        Activity jcs = stage(menu, R.id.rlt_approval_jcs);
        assertEquals("R5", jcs.getIntent().getStringExtra("id"));
        List<String> approval = rows(jcs.findViewById(R.id.rv_unit));
        assertEquals(1, approval.size());
        assertTrue(approval.get(0), approval.get(0).startsWith("SN-FD-3303 | HD785-114 / HM 30110"));

        Activity warehouse = stage(menu, R.id.rlt_receive_warehouse);
        assertFalse(backend.received("ServiceRim/ListR10").isEmpty());
        assertEquals(1, rows(warehouse.findViewById(R.id.rv_unit)).size());
        Activity analysis = stage(menu, R.id.rlt_analisa_dc);
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void aCreatedDamageCoreWaitsForPhotoValidationAndASerialIsNotTakenTwice() throws Exception {
        Activity create = entry("RIM03");
        assertEquals("RIM Create Damage Core", title(create));
        ((EditText) create.findViewById(R.id.edtNoSN)).setText("SN-FD-9001");
        create.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialogText().contains("saved"));
        assertEquals("Info | Damage core SN-FD-9001 saved as DC-0006. |", dialogText());
        JsonObject sent = JsonParser.parseString(last(backend.received("ServiceRim/InsertDamageCore")).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("SN-FD-9001", sent.get("nosn").getAsString());
        clickButton(ShadowDialog.getLatestDialog());
        assertTrue(create.isFinishing());

        Activity photos = stage(entry("RIM01"), R.id.rlt_validasi_foto);
        List<String> rows = rows(photos.findViewById(R.id.rv_unit));
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("SN-FD-9001 | - / HM - | Open | Andi Saputra"));

        // the same serial number while its damage core is open: refused with the backend's reason
        Activity again = entry("RIM03");
        ((EditText) again.findViewById(R.id.edtNoSN)).setText("SN-EG-1101");
        again.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialogText().contains("already"));
        assertEquals("Info | S/N SN-EG-1101 is already registered as damage core DC-0001. |", dialogText());
        clickButton(ShadowDialog.getLatestDialog());
        assertFalse(again.isFinishing());

        // a refused send (the session has ended) offers Try Again, which sends the core once more
        backend.endSessions();
        ((EditText) again.findViewById(R.id.edtNoSN)).setText("SN-EG-8008");
        again.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialogText().contains("Failled"));
        assertEquals("Failled connecting server | Please check your internet connection! | Cancel | Try Again |", dialogText());
        signIn();
        tap("Try Again");
        waitFor(() -> dialogText().contains("saved"));
        assertEquals("Info | Damage core SN-EG-8008 saved as DC-0007. |", dialogText());
        assertEquals(4, backend.received("ServiceRim/InsertDamageCore").size());
    }

    /** Taps the dialog's (one) visible button. */
    private static void clickButton(Dialog dialog) {
        List<View> buttons = new ArrayList<>();
        findButtons(dialog.getWindow().getDecorView(), buttons);
        assertEquals(1, buttons.size());
        buttons.get(0).performClick();
        idle();
    }

    private static void findButtons(View v, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.Button) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findButtons(((ViewGroup) v).getChildAt(i), found);
        }
    }

    private static File file(String name, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** The file chooser that is up: taps the entry with that name. */
    private static void choose(String name) {
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = chooser.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                shadowOf(list).performItemClick(i);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    @Test
    public void theDamageCoreFormUploadsItsPhotoRefusesOneOver200KbAndSubmitsTheCore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        file("core-photo.jpg", 40 * 1024);
        file("big-photo.jpg", 300 * 1024);
        file("notes.txt", 10);

        Activity menu = entry("RIM01");
        menu.findViewById(R.id.rlt_input_damage_core).performClick();
        RIMFormDamageCore form = (RIMFormDamageCore) follow(menu);
        assertEquals("IM-RIM", title(form));

        form.findViewById(R.id.attachment).performClick();
        idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < chooser.getListView().getAdapter().getCount(); i++) offered.add(String.valueOf(chooser.getListView().getAdapter().getItem(i)));
        assertTrue(offered.toString(), offered.contains("core-photo.jpg"));
        assertFalse(offered.toString(), offered.contains("notes.txt"));
        choose("core-photo.jpg");
        waitFor(() -> form.fileNameInput.getText().length() > 0);
        assertEquals("DC-001-core-photo.jpg", form.fileNameInput.getText().toString());
        String upload = last(backend.received("UploadFile/UploadDamagecore")).getBody().clone().readUtf8();
        assertTrue(upload.contains("filename=\"core-photo.jpg\""));
        assertTrue(upload.contains(app().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "")));

        form.findViewById(R.id.attachment).performClick();
        idle();
        choose("big-photo.jpg");
        assertEquals("Warning | Maximum file size 200 kb | Ok |", dialogText());
        assertEquals(1, backend.received("UploadFile/UploadDamagecore").size());
        clickButton(ShadowDialog.getLatestDialog());

        // submitted after the confirmation: a new damage core with its unit, HM and photo, listed for photo validation
        ((EditText) form.findViewById(R.id.edt_no_sn)).setText("SN-EG-7007");
        ((EditText) form.findViewById(R.id.edt_no_unit)).setText("HD785-150");
        ((EditText) form.findViewById(R.id.edt_hm_unit)).setText("9120");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("Validasi Data!!! | Sudah isi No. SN, Equip No, HM Unit dan Upload Foto ? | No | Yes |", dialogText());
        tap("Yes");
        waitFor(() -> dialogText().contains("saved"));
        assertEquals("Info | Damage core SN-EG-7007 saved as DC-0006. | Ok |", dialogText());
        JsonObject sent = JsonParser.parseString(last(backend.received("ServiceRim/InsertDamageCore")).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("SN-EG-7007", sent.get("nosn").getAsString());
        assertEquals("HD785-150", sent.get("equipno").getAsString());
        assertEquals("9120", sent.get("hmunit").getAsString());
        assertEquals("DC-001-core-photo.jpg", sent.get("foto").getAsString());
        tap("Ok");
        assertTrue(form.isFinishing());
        List<String> rows = rows(stage(entry("RIM01"), R.id.rlt_validasi_foto).findViewById(R.id.rv_unit));
        assertTrue(rows.get(0), rows.get(0).startsWith("SN-EG-7007 | HD785-150 / HM 9120 | Open | Andi Saputra"));
    }

    @Test
    public void theDamageCoreFormSendsNothingWhileAFieldOrThePhotoIsMissing() throws Exception {
        Activity menu = entry("RIM01");
        menu.findViewById(R.id.rlt_input_damage_core).performClick();
        Activity form = follow(menu);
        ((EditText) form.findViewById(R.id.edt_no_sn)).setText("SN-EG-7007");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        tap("Yes");
        assertEquals("Info | Please Insert Equip No ! | Ok |", dialogText());
        clickButton(ShadowDialog.getLatestDialog());
        ((EditText) form.findViewById(R.id.edt_no_unit)).setText("HD785-150");
        ((EditText) form.findViewById(R.id.edt_hm_unit)).setText("9120");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        tap("Yes");
        assertEquals("Info | Please Upload Foto ! | Ok |", dialogText());
        assertTrue(backend.received("ServiceRim/InsertDamageCore").isEmpty());
        assertFalse(form.isFinishing());
    }

    /** Taps the button of the dialog that is up with that label. */
    private static void tap(String label) {
        List<View> buttons = new ArrayList<>();
        findButtons(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
        for (View button : buttons) {
            if (label.contentEquals(((TextView) button).getText())) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(label + " is not offered");
    }

    @Test
    public void aJcsIsPickedBySerialAndYearAndOpensForDownload() throws Exception {
        Activity jcs = entry("RIM04");
        assertEquals("RIM Download JCS", title(jcs));
        Spinner serials = jcs.findViewById(R.id.edt_no_sn);
        waitFor(() -> serials.getAdapter() != null);
        assertEquals("[- Pilih S/N -, SN-FD-3303, SN-EG-4404]", items(serials).toString());

        serials.setSelection(1);
        jcs.findViewById(R.id.btn_cari).performClick();
        ((Spinner) jcs.findViewById(R.id.spn_thn)).setSelection(0);
        jcs.findViewById(R.id.btn_pilih).performClick();
        Spinner numbers = jcs.findViewById(R.id.spn_jcs);
        waitFor(() -> numbers.getAdapter() != null);
        assertEquals("[- Pilih No. JCS -, JCS-2026-0112, JCS-2026-0187]", items(numbers).toString());
        RecordedRequest list = last(backend.received("ServiceRim/GetSNJCS"));
        assertEquals("SN-FD-3303", list.getRequestUrl().queryParameter("sNosn"));
        assertEquals("2026", list.getRequestUrl().queryParameter("sYear"));

        numbers.setSelection(2);
        jcs.findViewById(R.id.btn_download).performClick();
        waitFor(() -> shadowOf(jcs).peekNextStartedActivity() != null);
        Intent web = shadowOf(jcs).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiUrls.reportUrl + "UploadRIM/JCS-2026-0187.pdf", web.getStringExtra("urls"));
        assertEquals("Download JCS JCS-2026-0187", web.getStringExtra("header"));
    }

    @Test
    public void theJcsButtonsPressedBeforeASearchOrTheListSendNothing() throws Exception {
        Activity jcs = entry("RIM04");
        // no serial searched and no JCS list yet: pick and download stay on the screen and ask nothing
        jcs.findViewById(R.id.btn_pilih).performClick();
        jcs.findViewById(R.id.btn_download).performClick();
        idle();
        assertTrue(backend.received("ServiceRim/GetSNJCS").isEmpty());
        assertTrue(backend.received("ServiceRim/GetJCSById").isEmpty());
        assertFalse(jcs.isFinishing());
    }

    @Test
    public void theRepairApprovalShowsTheTotalsAndAsksForWrThenWo() throws Exception {
        Activity approve = entry("RIM07");
        assertEquals("SN-FD-3303", ((TextView) approve.findViewById(R.id.txt_nosns)).getText().toString());
        TextView total = approve.findViewById(R.id.txt_vw_total);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("DC-0003", last(backend.received("ServiceRim/GetIdtrans")).getRequestUrl().queryParameter("sIdtrans"));
        assertTrue(total.getText().toString(), total.getText().toString().contains("60.500.000"));
        assertTrue(((TextView) approve.findViewById(R.id.txt_vw_baru)).getText().toString().contains("120.000.000"));
        assertEquals("50%", ((TextView) approve.findViewById(R.id.txt_vw_percen)).getText().toString());

        approve.findViewById(R.id.btn_approve).performClick();
        idle();
        assertEquals("Info | Please Insert No. WR ! | Ok |", dialogText());
        clickButton(ShadowDialog.getLatestDialog());
        ((EditText) approve.findViewById(R.id.edt_no_wr)).setText("WR-88120");
        approve.findViewById(R.id.btn_approve).performClick();
        idle();
        assertEquals("Info | Please Insert No. WO ! | Ok |", dialogText());
        clickButton(ShadowDialog.getLatestDialog());
        ((EditText) approve.findViewById(R.id.edt_no_wo)).setText("WO-55102");
        approve.findViewById(R.id.btn_approve).performClick();
        idle();
        assertEquals("Confirmation | Are you sure want to submit ? | No | Yes |", dialogText());
    }

    @Test
    public void theDamageCoreApprovalOpensItsPhotoAndTheOrderScreenListsOrderedParts() throws Exception {
        Activity approve = entry("RIM06");
        assertEquals("SN-TC-2202", ((TextView) approve.findViewById(R.id.txt_nosns)).getText().toString());
        approve.findViewById(R.id.btn_viewdetail).performClick();
        Intent web = shadowOf(approve).getNextStartedActivity();
        assertEquals(ApiUrls.docsViewerUrl + ApiUrls.reportUrl + "UploadRIM/DC-0002-photo.pdf", web.getStringExtra("urls"));
        approve.findViewById(R.id.btn_reject).performClick();
        idle();
        assertEquals("Confirmation | Are you sure want to reject ? | No | Yes |", dialogText());

        Activity order = entry("RIM08");
        assertEquals("RIM Order Part", title(order));
        RecyclerView parts = order.findViewById(R.id.rv_part);
        waitFor(() -> parts.getVisibility() == View.VISIBLE);
        List<String> rows = rows(parts);
        assertEquals(2, rows.size());
        assertEquals("Final drive seal kit | SN-FD-3303 | Seal worn | Dewi Anggraini, 2026-11-22 09:10:00 |", rows.get(0));
        // no serial chosen yet: the part list asked for none, so the part spinner stays empty
        assertEquals(null, last(backend.received("ServiceRim/GetPartBySN")).getRequestUrl().queryParameter("sNosn"));
        assertTrue(items(order.findViewById(R.id.spn_part)).isEmpty());

        // a serial picked from the server's list and searched: its parts are offered, and an order asks for confirmation
        Spinner serials = order.findViewById(R.id.edt_no_sn);
        waitFor(() -> serials.getAdapter() != null);
        assertEquals("[- Pilih S/N -, SN-FD-3303, SN-EG-4404]", items(serials).toString());
        serials.setSelection(1);
        order.findViewById(R.id.btn_cari).performClick();
        Spinner offered = order.findViewById(R.id.spn_part);
        waitFor(() -> offered.getAdapter() != null);
        assertEquals("[- Pilih Part -, Final drive seal kit, Planetary gear, Bearing set]", items(offered).toString());
        assertEquals("SN-FD-3303", last(backend.received("ServiceRim/GetPartBySN")).getRequestUrl().queryParameter("sNosn"));
        offered.setSelection(3);
        order.findViewById(R.id.btn_pilih).performClick();
        idle();
        assertEquals("Confirmation | Are you sure want to send this order ? | No | Yes |", dialogText());
    }

    @Test
    public void theApprovalMenuAndTheRepairScreensOpenWithTheirTitles() throws Exception {
        Activity approvals = entry("RIM02");
        approvals.findViewById(R.id.rlt_approve_damagecore).performClick();
        assertEquals("IM-RIM", title(follow(approvals)));
        approvals.findViewById(R.id.rlt_approve_repair).performClick();
        assertEquals("IM-RIM", title(follow(approvals)));
        assertEquals("RIM Update Repair", title(entry("RIM05")));
        assertEquals("RIM Validasi Foto", title(entry("RIM10")));
        Activity status = entry("RIM09");
        assertEquals("SN-FD-3303", ((TextView) status.findViewById(R.id.txt_nosns)).getText().toString());
    }

    @Test
    public void aRefusedListShowsTheFailureAndRetryLoadsItAgain() throws Exception {
        Activity menu = entry("RIM01");
        backend.endSessions();
        Activity photos = stage(menu, R.id.rlt_validasi_foto);
        // The filters and the list are asked together; the filters' refusal keeps the retry on both.
        waitFor(() -> !backend.received("ServiceZentaNor/getFilterMappingGlLoader").isEmpty() && !backend.received("ServiceRim/ListR1").isEmpty()
                && photos.findViewById(R.id.failled_connect).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RimListPendingJob) photos).loadState);
        assertEquals(View.GONE, photos.findViewById(R.id.rv_unit).getVisibility());

        signIn();
        photos.findViewById(R.id.btn_try_again).performClick();
        Spinner districts = photos.findViewById(R.id.spn_district);
        waitFor(() -> photos.findViewById(R.id.rv_unit).getVisibility() == View.VISIBLE && districts.getAdapter() != null);
        assertEquals(2, rows(photos.findViewById(R.id.rv_unit)).size());
        assertEquals("[JIEP, MTBU]", items(districts).toString());
    }
}
