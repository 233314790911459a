package com.calnovik.facheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import backend.StandInBackend;

import com.calnovik.facheck.activity.FaCheckBarcodeV2;
import com.calnovik.facheck.activity.FacheckHistory;
import com.calnovik.facheck.activity.FacheckInput;
import com.calnovik.facheck.activity.FacheckListEq;
import com.calnovik.facheck.activity.FacheckListEqInput;
import com.calnovik.facheck.activity.FacheckListNeed;
import com.calnovik.facheck.activity.FacheckMain;
import com.calnovik.facheck.activity.FacheckReviewList;
import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_verftw_v2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The fatigue check from its home menu entries, with the stand-in backend: the sync of the
 * shift's roster, a unit's operator checked (need-check row, kimper scan, the form, the unit
 * picker) and sent from the history, the loaders' settings, the checks listed by date and one
 * reviewed; then the rules and failures these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FacheckTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = call("core.company.example/api/token", null,
                "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "10001");
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("district", reply.get("district").getAsString());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void homeEntrySyncsTheShiftRosterAndCountsIt() throws Exception {
        FacheckMain main = synced();

        assertEquals("2", text(main, R.id.tv_fleet));
        assertEquals("5", text(main, R.id.tv_unit));
        assertEquals("4", text(main, R.id.tv_need_check));
        assertTrue(text(main, R.id.last_sync).startsWith("Last Sync : " + today()));
        assertTrue(dialogText().contains("Success Sync Data"));
        assertEquals(1, backend.received("servicefacheck/getListLoader").size());
        assertEquals(1, backend.received("servicefacheck/getListNeedCheck").size());
        assertEquals(token, backend.received("servicefacheck/getListEquipAll").get(0).getHeader("Authorization"));
    }

    @Test
    public void needCheckRowScanFormAndHistorySyncSendTheCheck() throws Exception {
        FacheckMain main = synced();
        main.findViewById(R.id.btn_need).performClick();
        Activity need = follow(main);
        assertTrue(need instanceof FacheckListNeed);
        List<String> rows = rows(need, R.id.rv_mapping_sect);
        assertEquals(4, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("HD7851") && rows.get(0).contains("Rudi Hermawan") && rows.get(0).contains("POTENSI FATIGUE"));

        row(need, R.id.rv_mapping_sect, 0).findViewById(R.id.body_linear).performClick();
        FaCheckBarcodeV2 scanner = follow(need);
        scanner.handleResult(new Result("KMP-30101", null, null, BarcodeFormat.QR_CODE));
        FacheckInput form = follow(scanner);
        assertEquals("KMP-30101", text(form, R.id.edt_idkimper));
        assertEquals("30101", text(form, R.id.edt_nrp));
        assertEquals("HD7851", text(form, R.id.edt_equip));
        fill(form);
        form.findViewById(R.id.btn_save).performClick();
        idle();
        assertTrue(form.isFinishing());
        assertEquals(1, SugarRecord.count(tbl_t_facheck_verftw_v2.class));

        main.findViewById(R.id.btn_history).performClick();
        FacheckHistory history = follow(main);
        assertTrue(rows(history, R.id.rv_history_flor).get(0).contains("Not Synchronized"));
        shadowOf(history).clickMenuItem(com.calnovik.onepama.R.id.sync);
        await("the sync", () -> dialogText().contains("Success Sync Data"));
        assertTrue(rows(history, R.id.rv_history_flor).get(0).contains("Synchronized"));
        assertTrue(!rows(history, R.id.rv_history_flor).get(0).contains("Not Synchronized"));
        JsonObject sent = JsonParser.parseString(backend.received("servicefacheck/facheck_join_save").get(0).getBody().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("HD7851", sent.get("equip_no").getAsString());
        assertEquals("Ya", sent.get("siap_bekerja").getAsString());

        // the operator is checked now: the roster's need-check list no longer has the unit
        JsonArray needCheck = call("servicefacheck/getListNeedCheck", token, null).getAsJsonArray();
        assertEquals(3, needCheck.size());
    }

    @Test
    public void standbyUnitIsRecordedWithoutAnswersAndSent() throws Exception {
        FacheckMain main = synced();
        main.findViewById(R.id.btn_need).performClick();
        Activity need = follow(main);
        ((EditText) need.findViewById(R.id.edt_search)).setText("sigit");
        await("the search", () -> rows(need, R.id.rv_mapping_sect).size() == 1);
        ((EditText) need.findViewById(R.id.edt_search)).setText("");
        await("the whole list", () -> rows(need, R.id.rv_mapping_sect).size() == 4);
        row(need, R.id.rv_mapping_sect, 1).findViewById(R.id.btn_standby).performClick();
        assertTrue(ShadowToast.showedToast("Standby HD7852 tersimpan"));
        tbl_t_facheck_verftw_v2 record = SugarRecord.first(tbl_t_facheck_verftw_v2.class);
        assertEquals("30102", record.getNrp());
        assertEquals("NULL", record.getSiap_bekerja());

        main.findViewById(R.id.btn_history).performClick();
        FacheckHistory history = follow(main);
        shadowOf(history).clickMenuItem(com.calnovik.onepama.R.id.sync);
        await("the sync", () -> dialogText().contains("Success Sync Data"));
        JsonArray needCheck = call("servicefacheck/getListNeedCheck", token, null).getAsJsonArray();
        assertEquals(3, needCheck.size());
        assertTrue(!needCheck.toString().contains("HD7852"));
    }

    @Test
    public void scanEntryOpensTheFormWithTheScannedKimper() throws Exception {
        JsonObject entry = homeEntry("FCK02");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        FaCheckBarcodeV2 scanner = start(shadowOf(app()).getNextStartedActivity());
        scanner.handleResult(new Result("KMP-30102", null, null, BarcodeFormat.CODE_128));
        FacheckInput form = follow(scanner);
        assertTrue(scanner.isFinishing());
        assertEquals("KMP-30102", text(form, R.id.edt_idkimper));
        assertEquals("", text(form, R.id.edt_nrp));
    }

    @Test
    public void formPicksItsUnitFromTheSyncedUnits() throws Exception {
        synced();
        FacheckInput form = start(new Intent(app(), FacheckInput.class));
        form.findViewById(R.id.edt_equip).performClick();
        FacheckListEqInput picker = follow(form);
        assertEquals(5, rows(picker, R.id.rv_list_data_gl_evnetra).size());
        ((EditText) picker.findViewById(R.id.edt_search)).setText("7852");
        await("the search", () -> rows(picker, R.id.rv_list_data_gl_evnetra).size() == 1);
        row(picker, R.id.rv_list_data_gl_evnetra, 0).performClick();
        assertEquals("HD7852", text(form, R.id.edt_equip));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void loaderSettingsListTheirUnits() throws Exception {
        FacheckMain main = synced();
        main.findViewById(R.id.btn_bysettingan).performClick();
        Activity loaders = follow(main);
        List<String> rows = rows(loaders, R.id.rv_mapping_sect);
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains("EX2015") && rows.get(1).contains("50%"));

        row(loaders, R.id.rv_mapping_sect, 0).performClick();
        FacheckListEq units = follow(loaders);
        assertEquals("EX2012", text(units, R.id.txt_loader));
        assertEquals("3", text(units, R.id.tv_plan));
        assertEquals(3, rows(units, R.id.rv_equip).size());
    }

    @Test
    public void checksListedByDateOpenTheirReview() throws Exception {
        FacheckMain main = synced();
        main.findViewById(R.id.btn_list).performClick();
        Activity list = follow(main);
        ((EditText) list.findViewById(R.id.awal)).setText(today());
        ((EditText) list.findViewById(R.id.akhir)).setText(today());
        list.findViewById(R.id.btn_submit).performClick();
        await("the checks", () -> list.findViewById(R.id.rv_list_data).getVisibility() == View.VISIBLE);
        List<String> rows = rows(list, R.id.rv_list_data);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("30104 - Umar Said") && rows.get(0).contains("Dewi Anggraini"));

        row(list, R.id.rv_list_data, 0).findViewById(R.id.body).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(FacheckReviewList.class.getName(), opened.getComponent().getClassName());
        FacheckReviewList review = start(opened);
        await("the review", () -> text(review, R.id.edtrev_idkimper).length() > 0);
        assertEquals("KMP-30104", text(review, R.id.edtrev_idkimper));
        assertEquals("HD7861", text(review, R.id.edtrev_Equip));
        assertEquals("Mess Blok C", text(review, R.id.edtrev_tempat));
    }

    @Test
    public void loaderWithoutStoredUnitsShowsAnEmptyList() throws Exception {
        FacheckListEq units = start(new Intent(app(), FacheckListEq.class).putExtra("loader", "EX2012"));
        assertEquals("EX2012", text(units, R.id.txt_loader));
        assertEquals(0, rows(units, R.id.rv_equip).size());
    }

    // ---- rules and failures

    @Test
    public void formRefusesMissingAnswersAndListNeedsBothDates() throws Exception {
        FacheckInput form = start(new Intent(app(), FacheckInput.class).putExtra("nrp", "30101").putExtra("equip", "HD7851"));
        form.findViewById(R.id.btn_save).performClick();
        idle();
        assertTrue(dialogText().contains("Mohon lengkapi semua data !"));
        assertEquals(0, SugarRecord.count(tbl_t_facheck_verftw_v2.class));
        assertTrue(!form.isFinishing());

        Activity list = start(new Intent(app(), com.calnovik.facheck.activity.FacheckListTrans.class));
        ((EditText) list.findViewById(R.id.awal)).setText(today());
        list.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(dialogText().contains("Mohon Isi Tanggal Awal dan Akhir"));
        assertEquals(0, backend.received("servicefacheck/getListTransaksi").size());
    }

    @Test
    public void refusedSyncKeepsTheChecksPending() throws Exception {
        tbl_t_facheck_verftw_v2 other = new tbl_t_facheck_verftw_v2();
        other.setPid("P-1");
        other.setNrp("40101");
        other.setEquip_no("HD9101");   // a unit of another district
        other.setDatetime_input(today() + " 07:00:00");
        other.setSync_status(0);
        other.save();
        FacheckHistory history = start(new Intent(app(), FacheckHistory.class));
        shadowOf(history).clickMenuItem(com.calnovik.onepama.R.id.sync);
        await("the refusal", () -> dialogText().contains("Mohon maaf, masih perbaikan"));
        assertTrue(rows(history, R.id.rv_history_flor).get(0).contains("Not Synchronized"));
        assertEquals(0, call("servicefacheck/getListTransaksibyID", token, "{\"id\":\"P-1\"}").getAsJsonArray().size());
    }

    @Test
    public void expiredSessionSyncKeepsTheCounts() throws Exception {
        FacheckMain main = openMain();
        backend.endSessions();
        main.findViewById(R.id.img_sync).performClick();
        tapInDialog("Ya");
        await("the chain", () -> backend.received("servicefacheck/getListEquipAll").size() == 1 && dialog() == null);
        assertEquals("0", text(main, R.id.tv_unit));
        assertTrue(ShadowToast.showedToast("Error Service, Silahkan logout dan login ulang aplikasi"));
    }

    // ---- helpers

    private FacheckMain openMain() throws Exception {
        JsonObject entry = homeEntry("FCK01");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return start(shadowOf(app()).getNextStartedActivity());
    }

    /** The home menu entry with this appl_id as the backend's home reply sends it. */
    private JsonObject homeEntry(String applId) throws Exception {
        for (JsonElement e : call("ServiceHome/GetHomeNew", token, null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(applId + " is not in the home menu");
    }

    /** The module's main screen after its sync icon and "Ya": the three downloads done. */
    private FacheckMain synced() throws Exception {
        FacheckMain main = openMain();
        main.findViewById(R.id.img_sync).performClick();
        tapInDialog("Ya");
        await("the sync", () -> dialogText().contains("Success Sync Data"));
        return main;
    }

    private static void fill(FacheckInput form) {
        ((EditText) form.findViewById(R.id.edt_tempat)).setText("Mess Blok A");
        ((EditText) form.findViewById(R.id.edt_tidur24jam)).setText("7");
        ((EditText) form.findViewById(R.id.edt_jambangun)).setText("04:30");
        int[] answers = {R.id.sp_minumobat, R.id.sp_adamasalah, R.id.sp_siapbekerja, R.id.sp_sudahp2h,
                R.id.sp_kondisifatiguealarm, R.id.sp_mata, R.id.sp_menguap, R.id.sp_fokus};
        for (int id : answers) {
            boolean yes = id == R.id.sp_siapbekerja || id == R.id.sp_sudahp2h || id == R.id.sp_kondisifatiguealarm;
            ((Spinner) form.findViewById(id)).setSelection(yes ? 1 : 2);
        }
    }

    private JsonElement call(String path, String auth, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path.replace("core.company.example/api/", ""));
        if (auth != null) request.header("Authorization", auth);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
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
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; dialog: " + dialogText());
            Thread.sleep(50);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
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

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? "" : String.join(" | ", texts(dialog.getWindow().getDecorView()));
    }

    private static void tapInDialog(String text) {
        View view = find(dialog().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogText());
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
    public void expiredSessionListByDateShowsNoChecks() throws Exception {
        FacheckMain main = openMain();
        main.findViewById(R.id.btn_list).performClick();
        com.calnovik.facheck.activity.FacheckListTrans list = follow(main);
        ((EditText) list.findViewById(R.id.awal)).setText(today());
        ((EditText) list.findViewById(R.id.akhir)).setText(today());
        backend.endSessions();
        list.findViewById(R.id.btn_submit).performClick();
        await("the refusal", () -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.progressLayout.getVisibility());
        assertEquals(1, backend.received("servicefacheck/getListTransaksi").size());
    }
}
