package com.calnovik.evnetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.evnetra.activity.EvnetraCreate;
import com.calnovik.evnetra.activity.EvnetraGlList;
import com.calnovik.evnetra.activity.EvnetraList;
import com.calnovik.evnetra.activity.EvnetraListDraft;
import com.calnovik.evnetra.activity.EvnetraMenu;
import com.calnovik.evnetra.activity.EvnetraRecom;
import com.calnovik.evnetra.activity.EvnetraReview;
import com.calnovik.evnetra.activity.EvnetraReviewDraft;
import com.calnovik.onepama.evnetra.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listaktivitas;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listgl;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans_detail;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.FixedHosts;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * OJI PDCA (evnetra) as the home menu's entry EVN01 opens it, with the stand-in backend running;
 * ServiceEvnetra's fixed host portal.example reaches it through FixedHosts. p10001 (Andi, JIEP):
 * the menu's sync of questions and group leaders, an assessment input and its upload, the list by
 * date range and its review, the recommended group leaders, and the pending list when an upload fails.
 */
@RunWith(RobolectricTestRunner.class)
public class EvnetraTest {
    private final StandInBackend backend = new StandInBackend();
    private final FixedHosts hosts = new FixedHosts(backend, "portal.example");
    private EvnetraMenu menu;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        hosts.start();
    }

    @After
    public void stop() throws Exception {
        hosts.shutdown();
        backend.shutdown();
    }

    /** The login's result on the device: the backend's token and the user in the secure preferences, as LoginNewCallback keeps them. */
    private String signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("pnrp", user);
        return token;
    }

    /** Signs in and opens the home menu's EVN01 entry as AdapterMenuHome does (ModuleLauncher). */
    private EvnetraMenu openMenu() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("EVN01".equals(m.getAppl_id())) entry = m;
        assertNotNull("EVN01 is in p10001's home menu", entry);
        assertEquals("OJI PDCA", entry.getAppl_name());
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        menu = (EvnetraMenu) started();
        assertEquals("Menu OJI PDCA", menu.getSupportActionBar().getTitle());
        return menu;
    }

    /** The menu's sync: its menu item, then "Ya" in the question it asks. */
    private void sync() throws Exception {
        ShadowToast.reset();
        shadowOf(menu).clickMenuItem(com.calnovik.onepama.R.id.sync);
        assertTrue(dialogText().contains("Apakah Anda Yakin akan sincronisasi sekarang ?"));
        tap(dialog().getWindow().getDecorView(), "Ya");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** The screen the app started last, brought up as the system does. */
    private static Activity started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            layout(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds, at most 60 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the screen out at a phone's size so that lists make their rows. */
    private static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
    }

    /** Each row's shown texts, " | " between them. */
    private static List<String> rows(Activity activity, int listId) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        List<String> found = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return found;
        for (int i = 0; i < list.getChildCount(); i++) found.add(texts(list.getChildAt(i)));
        return found;
    }

    private static View row(Activity activity, int listId, int position) {
        layout(activity);
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) all.append(((TextView) view).getText()).append(" | ");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** Taps the shown view with this text under the view. */
    private static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static String dialogText() {
        return dialog() == null ? "" : texts(dialog().getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonArray lastBody(String route) {
        List<RecordedRequest> calls = backend.received(route);
        return JsonParser.parseString(calls.get(calls.size() - 1).getBody().clone().readUtf8()).getAsJsonArray();
    }

    /** A date picked on the screen's picker (month from 1). */
    private static void pick(Activity activity, int pickId, int year, int month, int day) {
        activity.findViewById(pickId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The input form filled for Hendra Wijaya (picked from the group-leader list) on 2024-05-07, questions 1 and 3 OK. */
    private EvnetraCreate fillInput() throws Exception {
        menu.findViewById(R.id.rlt_input).performClick();
        EvnetraCreate form = (EvnetraCreate) started();
        assertEquals("p10001", text(form, R.id.edt_nrp_instruktur));
        form.findViewById(R.id.pick_nrp_gl).performClick();
        EvnetraGlList leaders = (EvnetraGlList) started();
        assertEquals(3, rows(leaders, R.id.rv_list_data_gl_evnetra).size());
        ((EditText) leaders.findViewById(R.id.edt_search)).setText("hendra");
        waitFor(() -> leaders.adapter.getItemCount() == 1);
        assertEquals("Hendra Wijaya | 30011 - Group Leader Production | ", rows(leaders, R.id.rv_list_data_gl_evnetra).get(0));
        row(leaders, R.id.rv_list_data_gl_evnetra, 0).performClick();
        assertTrue(leaders.isFinishing());
        assertEquals("30011", text(form, R.id.edt_nrp_gl));
        assertEquals("Hendra Wijaya", text(form, R.id.edt_nama_gl));
        pick(form, R.id.pick_inspection_date, 2024, 5, 7);
        assertEquals("2024-05-07", text(form, R.id.edt_inspection_date));
        row(form, R.id.rv_list_data_plan, 0).findViewById(R.id.ok).performClick();
        row(form, R.id.rv_list_data_plan, 2).findViewById(R.id.ok).performClick();
        ((EditText) row(form, R.id.rv_list_data_plan, 2).findViewById(R.id.edt_keterangan)).setText("Instruksi di lokasi");
        return form;
    }

    private static void submit(EvnetraCreate form) {
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogText().contains("Apakah ada yakin sudah mengisi setiap item PDCA?"));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theMenuEntrySyncsTheActiveQuestionsInOrderAndTheDistrictsGroupLeaders() throws Exception {
        openMenu();
        sync();
        assertEquals("Sinkronisasi berhasil", ShadowToast.getTextOfLatestToast());
        List<tbl_t_evnetra_listaktivitas> questions = SugarRecord.listAll(tbl_t_evnetra_listaktivitas.class);
        assertEquals(5, questions.size());
        assertEquals(3, SugarRecord.count(tbl_t_evnetra_listgl.class));

        // the input form lists them by number (10 after 5), each unanswered
        menu.findViewById(R.id.rlt_input).performClick();
        EvnetraCreate form = (EvnetraCreate) started();
        List<String> shown = rows(form, R.id.rv_list_data_plan);
        assertEquals(5, shown.size());
        assertTrue(shown.get(0), shown.get(0).startsWith("PLAN | 1. Briefing awal shift | "));
        assertTrue(shown.get(4), shown.get(4).startsWith("ACTION | 10. Tindakan perbaikan | "));
        assertTrue(shown.get(4), shown.get(4).contains("NOT OK | NON TEKNIS"));
    }

    @Test
    public void anExpiredSessionRefusesTheSyncAndKeepsTheStoredLists() throws Exception {
        openMenu();
        sync();
        backend.endSessions();
        sync();
        assertEquals("Sinkronisasi gagal (401)", ShadowToast.getTextOfLatestToast());
        assertEquals(5, SugarRecord.count(tbl_t_evnetra_listaktivitas.class));
        assertEquals(3, SugarRecord.count(tbl_t_evnetra_listgl.class));
    }

    @Test
    public void anAssessmentIsSentAndShowsInTheListAndItsReview() throws Exception {
        openMenu();
        sync();
        EvnetraCreate form = fillInput();
        submit(form);
        waitFor(form::isFinishing);
        assertEquals("Data OJI PDCA berhasil terkirim", ShadowToast.getTextOfLatestToast());

        // what reached the backend: the header (2 of 5 OK = 40) and the five answers under its PID
        JsonObject header = lastBody("serviceojipdca/evnetra_save_trans").get(0).getAsJsonObject();
        assertEquals("30011", header.get("NRP_GL").getAsString());
        assertEquals("2024-05-07", header.get("TANGGAL").getAsString());
        assertEquals(40, header.get("NILAI").getAsInt());
        assertEquals("p10001", header.get("NRP_OBSERVER").getAsString());
        waitFor(() -> SugarRecord.count(tbl_t_evnetra_trans_detail.class, "SYNCSTATUS = ?", new String[] {"1"}) == 5);
        JsonArray answers = lastBody("serviceojipdca/evnetra_save_trans_detail");
        assertEquals(5, answers.size());
        assertEquals(header.get("PID").getAsString(), answers.get(2).getAsJsonObject().get("PID_TRANS").getAsString());
        assertEquals("Instruksi di lokasi", answers.get(2).getAsJsonObject().get("KETERANGAN").getAsString());
        assertEquals(1, SugarRecord.count(tbl_t_evnetra_trans.class, "SYNCSTATUS = ?", new String[] {"1"}));

        // the list of May 2024 shows it first (newest), scored and graded, then opens its review
        menu.findViewById(R.id.rlt_list).performClick();
        EvnetraList list = (EvnetraList) started();
        pick(list, R.id.pickAwal, 2024, 5, 1);
        pick(list, R.id.pickAkhir, 2024, 5, 31);
        list.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> list.listRecycler.getVisibility() == View.VISIBLE);
        List<String> shown = rows(list, R.id.rv_list_data_evnetra_list);
        assertEquals(3, shown.size());
        assertEquals("10003 - Dewi Anggraini | 30012 - Rina Marlina | 2024-05-08 | 100 | 4 | ", shown.get(0));
        assertEquals("p10001 - Andi Saputra | 30011 - Hendra Wijaya | 2024-05-07 | 40 | 1 | ", shown.get(1));
        ((EditText) list.findViewById(R.id.edt_search)).setText("rina");
        waitFor(() -> list.listAdapter.getItemCount() == 1);
        ((EditText) list.findViewById(R.id.edt_search)).setText("");
        waitFor(() -> list.listAdapter.getItemCount() == 3);
        row(list, R.id.rv_list_data_evnetra_list, 1).performClick();
        EvnetraReview review = (EvnetraReview) started();
        waitFor(() -> review.recyclerView.getAdapter() != null && text(review, R.id.edt_nrp_gl).length() > 0);
        assertEquals("2024-05-07", text(review, R.id.edt_inspection_date));
        assertEquals("Hendra Wijaya", text(review, R.id.edt_nama_gl));
        assertEquals("40", text(review, R.id.edt_nilai_oji));
        assertEquals("1", text(review, R.id.edt_predikat_nilai_oji));
        List<String> reviewed = rows(review, R.id.rv_list_data);
        assertEquals(5, reviewed.size());
        assertTrue(reviewed.get(1), reviewed.get(1).contains("NOT OK"));
        assertTrue(reviewed.get(2), reviewed.get(2).contains("Instruksi di lokasi"));
    }

    @Test
    public void submittingWithoutAGroupLeaderAsksToCompleteTheFormAndSendsNothing() throws Exception {
        openMenu();
        sync();
        menu.findViewById(R.id.rlt_input).performClick();
        EvnetraCreate form = (EvnetraCreate) started();
        ((EditText) form.findViewById(R.id.edt_inspection_date)).setText("2024-05-07");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogText(), dialogText().contains("Mohon Lengkapi Isian Form"));
        assertEquals(0, backend.received("serviceojipdca/evnetra_save_trans").size());
        assertEquals(0, SugarRecord.count(tbl_t_evnetra_trans.class));
    }

    /** Sent again from the form after a refused upload: the one assessment goes once, its score not doubled. */
    @Test
    public void aSecondSubmitAfterARefusedUploadSendsTheAssessmentOnce() throws Exception {
        openMenu();
        sync();
        EvnetraCreate form = fillInput();
        backend.endSessions();
        submit(form);
        waitFor(() -> backend.received("serviceojipdca/evnetra_save_trans_detail").size() == 1 && dialogText().contains("gagal (401)"));
        signIn("p10001", "Pama#2024");
        form.securePreferences = new SecurePreferences(form);
        submit(form);
        waitFor(() -> form.isFinishing() && backend.received("serviceojipdca/evnetra_save_trans_detail").size() == 2);
        JsonArray headers = lastBody("serviceojipdca/evnetra_save_trans");
        assertEquals(1, headers.size());
        assertEquals(40, headers.get(0).getAsJsonObject().get("NILAI").getAsInt());
        assertEquals(5, lastBody("serviceojipdca/evnetra_save_trans_detail").size());
    }

    /** A search typed in the list before any range is loaded does nothing and asks nothing. */
    @Test
    public void searchingTheListBeforeALoadDoesNothing() throws Exception {
        openMenu();
        menu.findViewById(R.id.rlt_list).performClick();
        EvnetraList list = (EvnetraList) started();
        ((EditText) list.findViewById(R.id.edt_search)).setText("rina");
        assertEquals(0, backend.received("serviceojipdca/getListPdcaRange").size());
    }

    @Test
    public void theListAsksForBothDates() throws Exception {
        openMenu();
        menu.findViewById(R.id.rlt_list).performClick();
        EvnetraList list = (EvnetraList) started();
        pick(list, R.id.pickAwal, 2024, 5, 1);
        list.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogText(), dialogText().contains("Mohon Isi Tanggal Awal dan Akhir !"));
        assertEquals(0, backend.received("serviceojipdca/getListPdcaRange").size());
    }

    @Test
    public void recommendationsCountDoneAndOpenLeadersAndAnOpenOneStartsItsInput() throws Exception {
        openMenu();
        menu.findViewById(R.id.rlt_rekomendasi).performClick();
        EvnetraRecom recom = (EvnetraRecom) started();
        pick(recom, R.id.pickAwal, 2024, 5, 1);
        pick(recom, R.id.pickAkhir, 2024, 5, 31);
        recom.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> recom.summaryCard.getVisibility() == View.VISIBLE);
        assertEquals("Sudah OJI: 1", text(recom, R.id.tv_sudah));
        assertEquals("Belum OJI: 2", text(recom, R.id.tv_belum));
        assertEquals("Total: 3", text(recom, R.id.tv_total));
        assertEquals(2, recom.recomChart.getData().getDataSet().getEntryCount());
        List<String> shown = rows(recom, R.id.rv_list_data_evnetra_list);
        assertEquals("30011 - Hendra Wijaya | 2024-05-06 | 62.5% | ", shown.get(0));

        // Rina was assessed on 2024-05-08: done; Hendra opens the input form with his data
        row(recom, R.id.rv_list_data_evnetra_list, 1).performClick();
        assertEquals("Sudah dilakukan OJI", ShadowToast.getTextOfLatestToast());
        // his NRP goes under its hidden (empty) key: the form reads "NRP" and leaves the field empty, so it
        // is not sent until the group leader is picked on the form
        row(recom, R.id.rv_list_data_evnetra_list, 0).performClick();
        assertEquals("30011", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra(""));
        EvnetraCreate form = (EvnetraCreate) started();
        assertEquals("", text(form, R.id.edt_nrp_gl));
        assertEquals("Hendra Wijaya", text(form, R.id.edt_nama_gl));
        assertEquals("Group Leader Production", text(form, R.id.edt_posisi_gl));
        pick(form, R.id.pick_inspection_date, 2024, 5, 9);
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogText(), dialogText().contains("Mohon Lengkapi Isian Form"));
        assertEquals(0, backend.received("serviceojipdca/evnetra_save_trans").size());
    }

    @Test
    public void aRefusedUploadStaysPendingUntilThePendingListSyncsIt() throws Exception {
        openMenu();
        sync();
        EvnetraCreate form = fillInput();
        backend.endSessions();
        submit(form);
        waitFor(() -> backend.received("serviceojipdca/evnetra_save_trans_detail").size() == 1 && dialogText().contains("gagal (401)"));
        assertTrue(!form.isFinishing());
        assertEquals(1, SugarRecord.count(tbl_t_evnetra_trans.class, "SYNCSTATUS = ?", new String[] {"0"}));

        // the pending list shows it and its stored answers
        menu.findViewById(R.id.rlt_pending).performClick();
        EvnetraListDraft pending = (EvnetraListDraft) started();
        List<String> shown = rows(pending, R.id.rv_list_data);
        assertEquals(1, shown.size());
        assertEquals("p10001 | 30011 - Hendra Wijaya | 2024-05-07 | 40 | ", shown.get(0));
        row(pending, R.id.rv_list_data, 0).performClick();
        EvnetraReviewDraft stored = (EvnetraReviewDraft) started();
        assertEquals("Hendra Wijaya", text(stored, R.id.edt_nama_gl));
        assertEquals(5, rows(stored, R.id.rv_list_data).size());

        // signed in again, Sync sends header and answers: the list empties, the backend lists it
        signIn("p10001", "Pama#2024");
        pending.prefs = new SecurePreferences(pending);
        shadowOf(pending).clickMenuItem(com.calnovik.onepama.R.id.sync);
        waitFor(() -> pending.pendingTransactions.isEmpty()
                && SugarRecord.count(tbl_t_evnetra_trans_detail.class, "SYNCSTATUS = ?", new String[] {"0"}) == 0);
        assertEquals(View.VISIBLE, pending.noDataLayout.getVisibility());
        assertEquals(5, lastBody("serviceojipdca/evnetra_save_trans_detail").size());
        assertEquals("30011", lastBody("serviceojipdca/evnetra_save_trans").get(0).getAsJsonObject().get("NRP_GL").getAsString());
    }
}
