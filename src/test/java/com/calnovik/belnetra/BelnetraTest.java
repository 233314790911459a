package com.calnovik.belnetra;

import static org.junit.Assert.assertEquals;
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;

import com.calnovik.belnetra.activity.BelneTraCultureActivity;
import com.calnovik.belnetra.activity.BelneTraFeedbackCnm;
import com.calnovik.belnetra.activity.BelneTraFeedbackCnmClose;
import com.calnovik.belnetra.activity.BelneTraMenu;
import com.calnovik.belnetra.activity.BelneTraMsmActivity;
import com.calnovik.belnetra.activity.BelneTraScNew;
import com.calnovik.belnetra.activity.BelneTraScNewClose;
import com.calnovik.belnetra.activity.List_Feedback_Cnm;
import com.calnovik.belnetra.activity.TakslistDataCnm;
import com.calnovik.belnetra.activity.TaskListSc;
import com.calnovik.onepama.belnetra.R;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Operator observation from its home menu entries, with the stand-in backend: a safety-culture
 * assessment filled (operator picked from the district's list) and sent, back to the module's
 * menu, where it lists open in the safety-culture task list; an open one reviewed from that list,
 * a closed one opened from it with its stored answers;
 * the CNM feedback charted by period; the menu's tiles by the account's
 * access; an MSM meeting sent with its instructor and section head; then the form's and the
 * backend's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class BelnetraTest {

    private static final int[] YES_NO = {R.id.rb_Ya, R.id.rb_P5M_Ya, R.id.rb_P2H_Tidak, R.id.rb_kondisi_Ya, R.id.rb_operasi_Ya,
            R.id.rb_jarak_Ya, R.id.rb_rambu_Ya, R.id.rb_kabin_Tidak, R.id.rb_lokasi_Ya, R.id.rb_substandar_Ya, R.id.rb_prosedur_Ya,
            R.id.rb_SAP_Ya, R.id.rb_pelanggaran_Tidak, R.id.rb_kritis_Ya, R.id.rb_traffic};

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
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
    public void cultureEntrySendsTheAssessmentWhichListsOpenFromTheMenu() throws Exception {
        BelneTraCultureActivity form = open("BLN02");
        assertEquals("Andi Saputra", text(form, R.id.nama));
        assertEquals("10001", text(form, R.id.nrp));
        assertEquals("JIEP", text(form, R.id.distrik));

        form.findViewById(R.id.pick_opr).performClick();
        idle();
        RecyclerView operators = form.operatorPopup.getContentView().findViewById(R.id.rv_gl);
        List<String> rows = rows(operators);
        assertEquals(3, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Rudi Hermawan"));
        operators.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlt_master).performClick();
        idle();
        assertTrue(!form.operatorPopup.isShowing());
        assertEquals("30101", text(form, R.id.nrp_operator));

        answer(form);
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        tapInDialog("Yes");
        await("the save", () -> dialogText().contains("tersimpan"));
        String sent = backend.received("ServiceBelneTra/insertDataBelneTraSafetyCulture").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("nrp_operator=30101") && sent.contains("egi=HAULER%20OB") && sent.contains("p_dua_h=Tidak")
                && sent.contains("ftw=Ya") && sent.contains("potensi_insiden=Traffice"));

        tapInDialog("OK");
        BelneTraMenu menu = follow(form);
        assertTrue(form.isFinishing());
        assertEquals(View.VISIBLE, menu.cultureMenu.getVisibility());
        menu.cultureMenu.performClick();
        TaskListSc list = follow(menu);
        await("the task list", () -> rows(list.findViewById(R.id.rv_sc)).size() == 3);
        List<String> tasks = rows(list.findViewById(R.id.rv_sc));
        assertTrue(tasks.toString(), tasks.get(0).contains("Rudi Hermawan") && tasks.get(0).contains("OPEN"));
        assertTrue(tasks.toString(), tasks.get(2).contains("Sigit Purnomo") && tasks.get(2).contains("CLOSE"));
    }

    @Test
    public void anOpenAssessmentIsReviewedFromTheTaskListAndThenListsClosed() throws Exception {
        BelneTraMenu menu = open("BLN01");
        menu.cultureMenu.performClick();
        TaskListSc list = follow(menu);
        await("the task list", () -> rows(list.findViewById(R.id.rv_sc)).size() == 2);
        String open = rows(list.findViewById(R.id.rv_sc)).get(0);
        assertTrue(open, open.contains("Wahyu Lestiadi") && open.contains("30105 - PROD") && open.contains("SC-0002") && open.contains("OPEN"));
        RecyclerView tasks = list.findViewById(R.id.rv_sc);
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnr_master).performClick();
        BelneTraScNew review = follow(list);
        await("the questions", () -> review.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Wahyu Lestiadi", text(review, R.id.txt_nama_operator));

        ((Spinner) review.findViewById(R.id.spn_egi_operator)).setSelection(1);
        ((Spinner) review.findViewById(R.id.spn_lokasi_kerja)).setSelection(1);
        layout(review);
        for (int i = 1; i <= 14; i++) {
            int id = R.id.class.getField((i % 5 == 0 ? "rb_tidak_" : "rb_ya_") + i).getInt(null);
            ((RadioButton) review.findViewById(id)).setChecked(true);
        }
        ((RadioButton) review.findViewById(R.id.rb_longsor)).setChecked(true);
        review.findViewById(R.id.btn_submit).performClick();
        idle();
        tapInDialog("Yes");
        await("the review", () -> dialogText().contains("Review tersimpan"));
        String sent = backend.received("ServiceBelneTra/UpdateIsianSc").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("pid=SC-0002"));
        JsonObject after = call("ServiceBelneTra/getDataSc").getAsJsonObject();
        assertTrue(after.toString(), after.toString().contains("\"pid\":\"SC-0002\"") && !after.toString().contains("\"status\":0"));
    }

    @Test
    public void aClosedAssessmentOpensFromTheTaskListWithItsStoredAnswers() throws Exception {
        BelneTraMenu menu = open("BLN01");
        menu.cultureMenu.performClick();
        TaskListSc list = follow(menu);
        await("the task list", () -> rows(list.findViewById(R.id.rv_sc)).size() == 2);
        RecyclerView tasks = list.findViewById(R.id.rv_sc);
        tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lnr_master).performClick();
        BelneTraScNewClose closed = follow(list);
        await("the stored answers", () -> closed.rltMasterLayout.getVisibility() == View.VISIBLE);
        assertEquals("pid=SC-0001", backend.received("ServiceBelneTra/getDataScByPid").get(0).getRequestUrl().query());
        assertEquals("SC-0001", text(closed, R.id.txt_pid));
        assertEquals("Sigit Purnomo", text(closed, R.id.txt_nama_operator));
        assertEquals("2026-12-01", text(closed, R.id.txt_tanggal));
        assertEquals("HAULER OB", text(closed, R.id.txt_egi));
        assertEquals("DISPOSAL", text(closed, R.id.txt_lokasi));
        assertEquals("Tailgating", text(closed, R.id.other_potensi));
        assertTrue(((RadioButton) closed.findViewById(R.id.rb_tidak_3)).isChecked() && !closed.rgParam3.isEnabled());
    }

    @Test
    public void menuShowsOnlyTheTilesTheAccountMayOpen() throws Exception {
        BelneTraMenu full = open("BLN01");
        assertEquals(View.VISIBLE, full.cnmMenu.getVisibility());
        assertEquals(View.VISIBLE, full.reportMenu.getVisibility());

        signIn("p10003", "Shops#77");
        BelneTraMenu limited = open("BLN01");
        assertEquals(View.VISIBLE, limited.cultureMenu.getVisibility());
        assertEquals(View.VISIBLE, limited.msmMenu.getVisibility());
        assertEquals(View.GONE, limited.cnmMenu.getVisibility());
        assertEquals(View.GONE, limited.immMenu.getVisibility());
        assertEquals(View.GONE, limited.reportMenu.getVisibility());
    }

    @Test
    public void msmTileSendsTheMeetingWithItsInstructorAndSectionHead() throws Exception {
        BelneTraMenu menu = open("BLN01");
        menu.msmMenu.performClick();
        BelneTraMsmActivity msm = follow(menu);
        await("the MSM form", () -> msm.progressLayout.getVisibility() == View.GONE);
        assertEquals("Andi Saputra", text(msm, R.id.nama));

        msm.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Instruktur belum dipilih"));
        dialog().dismiss();

        msm.findViewById(R.id.pick_instruktur).performClick();
        pick(msm, 0, "Hendra Gunawan");
        msm.findViewById(R.id.pick_sh).performClick();
        pick(msm, 0, "Dewi Anggraini");
        assertEquals("25101", text(msm, R.id.nrp_instruktur));
        assertEquals("10003", text(msm, R.id.nrp_sh));
        ((EditText) msm.findViewById(R.id.materi)).setText("Jaga jarak aman di jalan hauling");
        msm.findViewById(R.id.btn_submit).performClick();
        await("the save", () -> dialogText().contains("Insert Data MSM Berhasil"));
        String sent = backend.received("ServiceBelneTra/insertDataBelneTraMsm").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("nrp_instruktur=25101") && sent.contains("nrp_sh=10003") && sent.contains("materi=Jaga"));
        tapInDialog("OK");
        assertTrue(follow(msm) instanceof BelneTraMenu);
        assertTrue(msm.isFinishing());
    }

    @Test
    public void cnmTileChartsTheFeedbackOfTheChosenPeriod() throws Exception {
        BelneTraMenu menu = open("BLN01");
        menu.cnmMenu.performClick();
        TakslistDataCnm cnm = follow(menu);
        await("the feedback", () -> cnm.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("[202612, 202611]", cnm.periods.toString());
        assertEquals("202612", cnm.selectedPeriod);
        assertEquals("[Open 1, Done 1]", labels(cnm.dailyChart));
        assertEquals("[Open 1, Done 0]", labels(cnm.monthlyChart));

        ((Spinner) cnm.findViewById(R.id.spn_periode)).setSelection(1);
        layout(cnm);
        assertEquals("202611", cnm.selectedPeriod);
        assertEquals("[Open 1, Done 0]", labels(cnm.dailyChart));
        assertEquals("[Open 0, Done 0]", labels(cnm.monthlyChart));
    }

    @Test
    public void cnmFeedbackRowsOpenWithTheirGroupLeader() throws Exception {
        BelneTraMenu menu = open("BLN01");
        menu.cnmMenu.performClick();
        TakslistDataCnm cnm = follow(menu);
        await("the feedback", () -> cnm.masterLayout.getVisibility() == View.VISIBLE);
        List_Feedback_Cnm open = start(new Intent(app(), List_Feedback_Cnm.class).putExtra("flag", "Daily").putExtra("status", 0).putExtra("periode", "202612"));
        assertTrue(rows(open.operatorList).get(0).contains("FD-0001"));
        open.operatorList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnr_list).performClick();
        BelneTraFeedbackCnm form = follow(open);
        await("the form", () -> form.rlt_master.getVisibility() == View.VISIBLE);
        assertEquals("20101", text(form, R.id.txt_nrp_gl));

        List_Feedback_Cnm done = start(new Intent(app(), List_Feedback_Cnm.class).putExtra("flag", "Daily").putExtra("status", 1).putExtra("periode", "202612"));
        assertTrue(rows(done.operatorList).get(0).contains("FD-0002"));
        done.operatorList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnr_list).performClick();
        BelneTraFeedbackCnmClose closed = follow(done);
        await("the answers", () -> closed.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("30102", text(closed, R.id.txt_nrp));
        assertEquals("20101", text(closed, R.id.txt_nrp_gl));
    }

    // ---- the rules

    @Test
    public void cultureFormRefusesMissingFieldsAndAnOperatorOfAnotherDistrict() throws Exception {
        BelneTraCultureActivity form = open("BLN02");
        answer(form);
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Nrp Operator belum diisi"));
        assertEquals(0, backend.received("ServiceBelneTra/insertDataBelneTraSafetyCulture").size());
        dialog().dismiss();

        ((EditText) form.findViewById(R.id.nrp_operator)).setText("40101");
        ((EditText) form.findViewById(R.id.nama_operator)).setText("Yusuf Maulana");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        tapInDialog("Yes");
        await("the refusal", () -> dialogText().contains("tidak terdaftar di distrik JIEP"));
        JsonObject list = call("ServiceBelneTra/getDataSc").getAsJsonObject();
        assertEquals(2, list.getAsJsonArray("datasc").size());
    }

    // ---- helpers

    private String token;

    private void signIn(String user, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("pid_user", "USR-" + user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("district", reply.get("district").getAsString());
    }

    private JsonElement call(String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path).header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** The screen of a home menu entry, opened as a tap on it does (ModuleLauncher), its first calls answered. */
    private <T extends Activity> T open(String applId) throws Exception {
        for (JsonElement e : call("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            JsonObject entry = e.getAsJsonObject();
            if (!applId.equals(entry.get("appl_id").getAsString())) continue;
            new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
            T screen = start(shadowOf(app()).getNextStartedActivity());
            await("the screen's data", () -> screen.findViewById(R.id.prgs_master).getVisibility() == View.GONE);
            return screen;
        }
        throw new AssertionError(applId + " is not in the home menu");
    }

    /** Equipment "HAULER OB", place "DISPOSAL" and one answer in each of the form's questions. */
    private static void answer(BelneTraCultureActivity form) {
        ((Spinner) form.findViewById(R.id.spn_egi_operator)).setSelection(2);
        ((Spinner) form.findViewById(R.id.spn_lokasi_kerja)).setSelection(2);
        layout(form);
        for (int id : YES_NO) ((RadioButton) form.findViewById(id)).setChecked(true);
        idle();
    }

    private static String labels(com.github.mikephil.charting.charts.PieChart chart) {
        List<String> labels = new ArrayList<>();
        for (com.github.mikephil.charting.data.PieEntry entry : chart.getData().getDataSet().getEntries()) labels.add(entry.getLabel());
        return labels.toString();
    }

    /** Taps a row of the form's open pick list (the popup), which must show that name. */
    private static void pick(BelneTraMsmActivity msm, int position, String name) {
        idle();
        RecyclerView list = msm.popupWindow.getContentView().findViewById(R.id.rv_gl);
        List<String> rows = rows(list);
        assertTrue(rows.toString(), rows.get(position).contains(name));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlt_master).performClick();
        idle();
        assertTrue(!msm.popupWindow.isShowing());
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
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; dialog: " + dialogText());
            Thread.sleep(50);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    private static void layout(View view) {
        idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        idle();
    }

    private static List<String> rows(RecyclerView list) {
        layout(list.getRootView());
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
}
