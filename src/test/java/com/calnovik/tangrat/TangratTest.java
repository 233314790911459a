package com.calnovik.tangrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.activity.DashboardCovid;
import com.calnovik.tangrat.activity.OutstandingKarantina;
import com.calnovik.tangrat.activity.TangratAssesment;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.activity.KesehatanHarianPositif;
import com.calnovik.tangrat.activity.TangratHistory;
import com.calnovik.tangrat.activity.TangratListDetail;
import com.calnovik.tangrat.activity.TangratMenu;
import com.calnovik.tangrat.activity.TangratQrCode;
import com.calnovik.tangrat.activity.TangratRapid;
import com.calnovik.tangrat.activity.TangratUpdateHasilRapid;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.google.zxing.Result;
import com.google.gson.JsonArray;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.assessment.RapidStatusCallback;
import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Tanggap Darurat Covid-19 from the home menu's entry TGR01, with the stand-in backend running: the menu's
 * tiles by the user's access (a refused call shows the failed-connection panel), the assessment (an
 * unanswered question refused, the answers stored with their condition) and its history with the detail,
 * the dashboard and outstanding-quarantine screens, the rapid absence from the scanner (it stops on its hidden colour),
 * the rapid-test results set on the update list, the daily health report of an employee who tested positive, and
 * the daily assessment (TGR02) with its menu's question and its question cards (menus 20, 01, 12a, 13, 15, 14, 16, 17, 18, 12 and 19), with the submenu and level-1 steps of menus 01, 12a, 13, 14, 18 and 19, the level-1 steps of menus 20, 15, 16, 17 and 12, and the level-2 steps of menus 13, 20, 16, 17, 18 and 12.
 */
@RunWith(RobolectricTestRunner.class)
public class TangratTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs in as LoginNew does (token, nrp, name, district kept) and opens the home menu's TGR01 as AdapterMenuHome does. */
    private TangratMenu menu(String user, String password) throws Exception {
        TangratMenu menu = open(user, password, "TGR01");
        waitFor(() -> menu.contentLayout.getVisibility() == View.VISIBLE);
        return menu;
    }

    private <T extends Activity> T open(String user, String password, String applId) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject answer;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = answer.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);
        prefs.putString2("name", answer.get("name").getAsString());
        prefs.putString2("district", answer.get("district").getAsString());
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (applId.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static <T extends Activity> T follow(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Lets Retrofit's callbacks (main looper) and filters arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays a list out on a phone-sized area, so that its rows are bound. */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the button of the showing dialog that carries the text. */
    private static void tap(String label) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view under root that shows the text. */
    private static View view(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the confirm button of the sweet-alert dialog that is showing. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String form(RecordedRequest request, String key) throws Exception {
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            if (java.net.URLDecoder.decode(kv[0], "UTF-8").equals(key)) return java.net.URLDecoder.decode(kv[1], "UTF-8");
        }
        return null;
    }

    @Test
    public void theMenuShowsTheTilesOfTheUsersAccess() throws Exception {
        TangratMenu menu = menu("p10001", "Pama#2024");
        assertEquals(View.VISIBLE, menu.assesmentView.getVisibility());
        assertEquals(View.VISIBLE, menu.historyView.getVisibility());
        assertEquals(View.VISIBLE, menu.updateHasilView.getVisibility());
        assertEquals(View.VISIBLE, menu.rapidView.getVisibility());
        assertEquals(View.VISIBLE, menu.karantinaView.getVisibility());
        assertTrue(backend.received("ServiceTangrat/getAkses").size() > 0);
        // the dashboard and the outstanding-quarantine tiles open their screens (each a title over its layout)
        menu.dashboardView.performClick();
        DashboardCovid dashboard = follow(menu);
        assertEquals("Dashboard Covid-19", dashboard.getSupportActionBar().getTitle().toString());
        menu.outstandingKarantinaView.performClick();
        OutstandingKarantina outstanding = follow(menu);
        assertEquals("Karyawan Positif Belum Dapat Kamar", outstanding.getSupportActionBar().getTitle().toString());
        // the quarantine tile hands over to the Karantina module
        menu.karantinaView.performClick();
        assertEquals("com.calnovik.karvid.activity.KarvidMenu", shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());

        TangratMenu other = menu("p10003", "Shops#77");
        assertEquals(View.VISIBLE, other.assesmentView.getVisibility());
        assertEquals(View.GONE, other.updateHasilView.getVisibility());
        assertEquals(View.GONE, other.dashboardView.getVisibility());
        assertEquals(View.GONE, other.rapidView.getVisibility());
        assertEquals(View.GONE, other.karantinaView.getVisibility());

        // a refused call (the session is over) shows the failed-connection panel instead of the tiles
        backend.endSessions();
        other.swipe_refresh.setRefreshing(true);
        other.loadAccess();
        waitFor(() -> other.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.contentLayout.getVisibility());
        assertTrue(!other.swipe_refresh.isRefreshing());
    }

    @Test
    public void anAssessmentIsStoredWithItsConditionAndShownInTheHistory() throws Exception {
        TangratMenu menu = menu("p10001", "Pama#2024");
        menu.assesmentView.performClick();
        TangratAssesment form = follow(menu);
        waitFor(() -> form.answerGroups.size() == 14 && form.answerGroups.get(13).getChildCount() == 2);
        assertEquals("1. Apakah dalam 14 hari terakhir Anda bepergian ke luar kota?", ((TextView) form.questionLayout.getChildAt(0)).getText().toString());

        // an unanswered question is refused before anything is sent
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan nomor 1 belum dijawab"));
        assertEquals(0, backend.received("ServiceTangrat/InsertDataSF").size());
        ShadowDialog.getLatestDialog().dismiss();

        // all answered safely but a fever
        for (int i = 0; i < form.questions.size(); i++) {
            RadioGroup group = form.answerGroups.get(i);
            boolean yes = form.questions.get(i).getCategory().equals("demam_suhu") || form.questions.get(i).getCategory().equals("siap_kembali_site");
            group.check(group.getChildAt(yes ? 0 : 1).getId());
        }
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment tersimpan: Kondisi Tidak Aman"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataSF").get(0);
        assertEquals("Ya", form(sent, "demam_suhu"));
        assertEquals("Tidak", form(sent, "sesak_nafas"));
        tap("OK");
        assertTrue(dialogText().contains("Apakah Anda Ingin Melanjutkan ke Absen ?"));
        tap("Tidak");
        assertTrue(form.isFinishing());

        // today's history of the district lists it first, and the search narrows the list
        menu.historyView.performClick();
        TangratHistory history = follow(menu);
        waitFor(() -> history.adapter != null && history.adapter.getItemCount() == 3);
        layOut(history.recyclerView);
        View first = history.recyclerView.getChildAt(0);
        assertEquals("Kondisi Tidak Aman", text(first, R.id.tv_kondisi));
        assertEquals("10001 - Andi Saputra", text(first, R.id.tv_nrp));
        history.searchEditText.setText("sari");
        waitFor(() -> history.adapter.getItemCount() == 1);
        history.searchEditText.setText("");
        waitFor(() -> history.adapter.getItemCount() == 3);
        layOut(history.recyclerView);

        history.recyclerView.getChildAt(0).findViewById(R.id.rv_master).performClick();
        TangratListDetail detail = follow(history);
        assertEquals("Andi Saputra", detail.nameText.getText().toString());
        assertTrue(detail.feverYesButton.isChecked());
        assertTrue(detail.breathNoButton.isChecked());
        assertTrue(detail.siteYesButton.isChecked());
    }

    @Test
    public void checkedRapidAbsencesGetTheirResultOnce() throws Exception {
        TangratMenu menu = menu("p10001", "Pama#2024");
        menu.updateHasilView.performClick();
        TangratUpdateHasilRapid list = follow(menu);
        waitFor(() -> list.scrollView.getVisibility() == View.VISIBLE && list.recyclerView.getChildCount() == 3);
        assertEquals("RUDI HERMAWAN", text(list.recyclerView.getChildAt(0), R.id.txt_nama));

        // nothing checked: refused on the screen
        list.positiveButton.performClick();
        waitFor(() -> dialogText().contains("Pastikan data anda sudah benar"));
        ShadowDialog.getLatestDialog().dismiss();

        ((CheckBox) list.recyclerView.getChildAt(1).findViewById(R.id.chbApprove)).setChecked(true);
        list.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> dialogText().contains("1 hasil rapid tersimpan"));
        JsonArray sent = JsonParser.parseString(backend.received("ServiceTangrat/updateHasilRapidNew").get(0).getBody().clone().readUtf8()).getAsJsonArray();
        assertEquals(1, sent.size());
        assertEquals("RPDJIEP02", sent.get(0).getAsJsonObject().get("pid_str").getAsString());
        assertEquals("POSITIF", sent.get(0).getAsJsonObject().get("hasil_rapid").getAsString());
        // the list is reloaded without it
        waitFor(() -> list.absenList != null && list.absenList.size() == 2 && list.recyclerView.getChildCount() == 2);
        assertEquals("YUSUF PRATAMA", text(list.recyclerView.getChildAt(1), R.id.txt_nama));
    }

    /** A thrown stop's trace passes through Color.parseColor (the screen's hidden progress colour). */
    private static boolean stopsOnParseColor(Throwable t) {
        for (; t != null; t = t.getCause()) {
            for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().equals("android.graphics.Color") && e.getMethodName().equals("parseColor")) return true;
        }
        return false;
    }

    /**
     * The rapid tile opens the scanner; a scanned code opens the absence screen, which stops in onCreate on its hidden
     * progress colour (Color.parseColor("")) before it asks for the code's plan; with no code it opens, and its submit
     * stops on the same colour before the absence is sent. The two calls, as the screen would send them, are answered
     * from the plans and absences: the absence shows on the update list, once per category.
     */
    @Test
    public void aScannedRapidCodeStopsOnTheAbsenceScreensHiddenColour() throws Exception {
        TangratMenu menu = menu("p10001", "Pama#2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu.rapidView.performClick();
        TangratQrCode scanner = follow(menu);
        scanner.handleResult(new Result("RAPID-JIEP-01", null, null, null));
        assertTrue(scanner.isFinishing());
        Intent scanned = shadowOf(scanner).getNextStartedActivity();
        assertEquals("RAPID-JIEP-01", scanned.getStringExtra("result"));
        ActivityController<TangratRapid> controller = Robolectric.buildActivity(TangratRapid.class, scanned);
        try {
            controller.setup();
            throw new AssertionError("the absence screen did not stop");
        } catch (RuntimeException stop) {
            assertTrue(stopsOnParseColor(stop));
        }
        assertEquals(0, backend.received("ServiceTangrat/getStatusRapidNew").size());

        TangratRapid blank = Robolectric.buildActivity(TangratRapid.class, new Intent().putExtra("result", "")).setup().get();
        blank.submitButton.performClick();
        try {
            tap("Yes");
            throw new AssertionError("the submit did not stop");
        } catch (RuntimeException stop) {
            assertTrue(stopsOnParseColor(stop));
        }
        assertEquals(0, backend.received("ServiceTangrat/insertAbsent").size());

        // the plan lookup onCreate would send fills the screen's header (its views were found before the stop)
        TangratRapid rapid = controller.get();
        String token = rapid.preferences.getString("token");
        Map<String, String> code = new HashMap<>();
        code.put("kategori_rapid", "RAPID-JIEP-01");
        ServiceTangrat.getRetrofit().getStatusRapidNew(token, code).enqueue(new RapidStatusCallback(rapid, "RAPID-JIEP-01", new ProgressDialog(rapid)));
        waitFor(() -> rapid.distrikText.getText().toString().equals("JIEP"));
        assertEquals("RAPID-JIEP-01", rapid.resultIdText.getText().toString());
        assertEquals("p10001", rapid.nrpText.getText().toString());
        code.put("kategori_rapid", "RAPID-X");
        ServiceTangrat.getRetrofit().getStatusRapidNew(token, code).enqueue(new RapidStatusCallback(rapid, "RAPID-X", new ProgressDialog(rapid)));
        waitFor(() -> dialogText().contains("Rapid RAPID-X tidak ditemukan"));

        // the absence submitAbsen would send is stored once and listed for its result
        HashMap<String, String> absence = new HashMap<>();
        absence.put("tanggal", rapid.tanggalText.getText().toString());
        absence.put("pid_str", rapid.resultIdText.getText().toString());
        absence.put("kategori_rapid", rapid.resultIdText.getText().toString());
        assertEquals("Absen rapid RAPID-JIEP-01 tersimpan", ServiceTangrat.getRetrofit().insertAbset(token, absence).execute().body().getRemarks());
        assertTrue(!ServiceTangrat.getRetrofit().insertAbset(token, absence).execute().body().status);
        menu.updateHasilView.performClick();
        TangratUpdateHasilRapid list = follow(menu);
        waitFor(() -> list.absenList != null && list.absenList.size() == 4);
        assertEquals("Andi Saputra", list.absenList.get(3).getNama());
    }

    @Test
    public void aPositiveEmployeesDailyHealthIsStoredForTheirQuarantineLocation() throws Exception {
        TangratMenu menu = menu("p10001", "Pama#2024");
        assertEquals(View.VISIBLE, menu.dailyPositifView.getVisibility());
        menu.dailyPositifView.performClick();
        KesehatanHarianPositif form = follow(menu);
        waitFor(() -> form.rltMaster.getVisibility() == View.VISIBLE && form.tvNama.getText().length() > 0);
        assertEquals("Andi Saputra (10001)", form.tvNama.getText().toString());
        assertEquals("Section Head Plant - JIEP", form.tvInfo.getText().toString());
        // the district's quarantine locations after the prompt
        assertEquals(3, form.spinnerLokasi.getAdapter().getCount());
        assertEquals("Mess B Blok 2", form.spinnerLokasi.getAdapter().getItem(2));

        // "no complaint" disables the other complaints
        form.chkTidak.performClick();
        assertTrue(!form.chkBatuk.isEnabled());
        form.chkTidak.performClick();
        assertTrue(form.chkBatuk.isEnabled());

        // no location chosen: refused on the screen, nothing sent
        form.lnrButton.performClick();
        waitFor(() -> dialogText().contains("Harap memilih lokasi karantina"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, backend.received("ServiceTangrat/insertSelfDeclare").size());

        form.spinnerLokasi.setSelection(2);
        form.editKamar.setText("12");
        form.chkBatuk.setChecked(true);
        form.chkDemam.setChecked(true);
        form.editNadi.setText("88");
        form.editSuhu.setText("37.8");
        form.editOksigen.setText("96");
        form.editKonsumsiObat.setText("Paracetamol");
        form.editSisaObat.setText("5 tablet");
        form.lnrButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> dialogText().contains("tersimpan"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTangrat/insertSelfDeclare").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("Mess B Blok 2", sent.get("lokasi_karantina").getAsString());
        assertEquals("Batuk, Demam", sent.get("keluhan").getAsString());
        assertEquals(form.tanggal, sent.get("tanggal").getAsString());
        assertEquals(form.tanggal, sent.get("tanggal_positif").getAsString());
        confirm();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void theDailyAssessmentSendsTheChosenConditionWithItsAnswer() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> form.masterContainer.getVisibility() == View.VISIBLE && form.menuRadioGroup.getChildCount() == 13
                && view(form.questionContainer, "Keluarga Sakit") != null);
        assertEquals("Sakit", ((RadioButton) form.menuRadioGroup.getChildAt(1)).getText().toString());

        // nothing chosen: refused on the screen
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Harap memilih kondisi anda hari ini"));
        ShadowDialog.getLatestDialog().dismiss();

        // "Sakit" loads its question with the symptoms as check boxes; unanswered it is refused
        LinearLayout card = form.questionLayout;
        form.menuRadioGroup.getChildAt(1).performClick();
        waitFor(() -> form.questionLayout != card && form.questionLayout.getChildCount() == 2);
        assertEquals("Gejala yang Anda alami hari ini", ((TextView) form.questionLayout.getChildAt(0)).getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Harap menjawab pertanyaan Sakit"));
        ShadowDialog.getLatestDialog().dismiss();

        ViewGroup boxes = (ViewGroup) form.questionLayout.getChildAt(1);
        assertEquals(4, boxes.getChildCount());
        ((CheckBox) boxes.getChildAt(1)).setChecked(true);
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Sakit - Batuk"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0);
        assertEquals("Sakit", form(sent, "k_menu"));
        assertEquals("Batuk", form(sent, "q102"));
        assertEquals(form.tanggal, form(sent, "tanggal"));
        confirm();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theDailyFamilyCardsAnswerIsTheConditionWhoseQuestionAndLevelQuestionsFollow() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer, "Keluarga Sakit") != null);
        assertNotNull(view(form.questionContainer, "Bagaimana kondisi keluarga serumah Anda hari ini?"));

        // the card's answer brings its condition's question in its place
        view(form.questionContainer, "Keluarga Sakit").performClick();
        waitFor(() -> view(form.questionContainer, "Demam tinggi") != null);
        assertNotNull(view(form.questionContainer, "Gejala yang dialami keluarga serumah"));
        assertEquals(null, view(form.questionContainer, "Keluarga Sehat"));

        // that question unanswered: the backend refuses the day
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan kondisi Keluarga Sakit belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // the card's level-1 question follows below the cards; while it is unanswered the backend refuses the day
        ((CheckBox) view(form.questionContainer, "Demam tinggi")).setChecked(true);
        waitFor(() -> view(form.secondQuestionContainer, "Belum diperiksa") != null);
        assertNotNull(view(form.secondQuestionContainer, "Apakah keluarga Anda sudah diperiksa dokter?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel1?sQuestion=120&sLevel=Keluarga%20Sakit"));
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan lanjutan Keluarga Sakit belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // its answer brings the level-2 question into the card's next level area, whose answer is only shown
        view(form.secondQuestionContainer, "Belum diperiksa").performClick();
        assertEquals("Belum diperiksa", form.radioAnswerView.getText().toString());
        waitFor(() -> view(form.thirdQuestionContainer, "Minggu ini") != null);
        assertNotNull(view(form.thirdQuestionContainer, "Kapan keluarga Anda akan diperiksa?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=122&sLevel=Belum%20diperiksa"));
        view(form.thirdQuestionContainer, "Minggu ini").performClick();
        assertEquals("Minggu ini", form.radioAnswerView.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Keluarga Sakit - Demam tinggi"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(2);
        assertEquals("Keluarga Sakit", form(sent, "k_menu"));
        assertEquals("Keluarga Sakit", form(sent, "q120"));
        assertEquals("Demam tinggi", form(sent, "q121"));
        assertEquals("Belum diperiksa", form(sent, "q122"));
    }

    @Test
    public void theDailyTravelCardLeadsThroughItsSubmenuAndLevelQuestions() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.containerView, "Tidak Bepergian") != null);
        assertNotNull(view(form.containerView, "Apakah Anda bepergian hari ini?"));

        // the card's answer is the condition: its submenu question follows in the question area
        view(form.containerView, "Perjalanan Dinas").performClick();
        waitFor(() -> view(form.questionContainer, "Luar Kota") != null);
        assertNotNull(view(form.questionContainer, "Tujuan perjalanan dinas Anda"));
        assertEquals("Perjalanan Dinas", form.radioValueView.getText().toString());

        // the submenu's answer brings the level-1 question, whose answer brings the level-2 one
        ((CheckBox) view(form.questionContainer, "Luar Kota")).setChecked(true);
        waitFor(() -> view(form.level1Layout, "Pesawat") != null);
        assertNotNull(view(form.level1Layout, "Kendaraan yang Anda gunakan"));
        view(form.level1Layout, "Pesawat").performClick();
        waitFor(() -> view(form.level2Container, "Sudah") != null);
        assertNotNull(view(form.level2Container, "Sudah tes antigen sebelum berangkat?"));
        view(form.level2Container, "Sudah").performClick();
        assertEquals("Sudah", form.radioAnswerView.getText().toString());
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=132&sLevel=Pesawat"));

        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Perjalanan Dinas - Luar Kota"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0);
        assertEquals("Perjalanan Dinas", form(sent, "k_menu"));
        assertEquals("Perjalanan Dinas", form(sent, "q130"));
        assertEquals("Luar Kota", form(sent, "q131"));
        assertEquals("Pesawat", form(sent, "q132"));
    }

    @Test
    public void aTravelAnswerWithoutASubmenuIsTheWholeDay() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.containerView, "Tidak Bepergian") != null);
        view(form.containerView, "Tidak Bepergian").performClick();
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Tidak Bepergian"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0);
        assertEquals("Tidak Bepergian", form(sent, "k_menu"));
        assertEquals("Tidak Bepergian", form(sent, "q130"));
        assertEquals(null, form(sent, "q131"));
    }

    @Test
    public void theDailyContactCardsAnswerBringsItsSubmenuQuestionInTheCard() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionLayout15, "Tidak Kontak Erat") != null);
        assertNotNull(view(form.questionLayout15, "Apakah Anda kontak erat dengan pasien Covid-19?"));

        // the card's answer is the condition; sent before its submenu question is answered, the backend refuses the day
        view(form.questionLayout15, "Kontak Erat").performClick();
        assertEquals("Kontak Erat", form.radioResultView.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan kondisi Kontak Erat belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // its submenu question (a dropdown) follows in the card's own area, the card's question stays
        waitFor(() -> form.submenuLayout15.getChildCount() == 1 && ((ViewGroup) form.submenuLayout15.getChildAt(0)).getChildCount() == 2);
        assertNotNull(view(form.submenuLayout15, "Dengan siapa Anda kontak erat?"));
        assertNotNull(view(form.questionLayout15, "Apakah Anda kontak erat dengan pasien Covid-19?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionSubmenu").get(0).getPath()
                .endsWith("getMasterbyIdQuestionSubmenu?sQuestion=150&sKSubmenu=Kontak%20Erat"));

        Spinner spinner = (Spinner) ((ViewGroup) form.submenuLayout15.getChildAt(0)).getChildAt(1);
        assertEquals(3, spinner.getAdapter().getCount());
        spinner.setSelection(1);
        layOut(spinner);
        waitFor(() -> "Rekan kerja".equals(form.dropdownAnswerText.getText().toString()));

        // the card's level-1 question follows in the card's level-1 area; while it is unanswered the backend refuses the day
        waitFor(() -> view(form.questionLayout2, "Kemarin") != null);
        assertNotNull(view(form.questionLayout2, "Kapan terakhir Anda kontak erat?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel1?sQuestion=150&sLevel=Kontak%20Erat"));
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan lanjutan Kontak Erat belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        view(form.questionLayout2, "Kemarin").performClick();
        assertEquals("Kemarin", form.radioSelectedText.getText().toString());

        // its answer brings the level-2 question (check boxes) into the card's next level area, whose answer is only shown
        waitFor(() -> view(form.questionLayout3, "Demam") != null);
        assertNotNull(view(form.questionLayout3, "Gejala yang muncul setelah kontak erat"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=152&sLevel=Kemarin"));
        ((CheckBox) view(form.questionLayout3, "Demam")).setChecked(true);
        assertEquals("Demam", form.selectedCheckBoxText.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Kontak Erat - Rekan kerja"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(2);
        assertEquals(null, form(backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0), "q151"));
        assertEquals("Kontak Erat", form(sent, "k_menu"));
        assertEquals("Kontak Erat", form(sent, "q150"));
        assertEquals("Rekan kerja", form(sent, "q151"));
        assertEquals("Kemarin", form(sent, "q152"));
    }

    @Test
    public void anotherContactAnswerClearsTheCardsSubmenuQuestion() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionLayout15, "Tidak Kontak Erat") != null);
        view(form.questionLayout15, "Kontak Erat").performClick();
        waitFor(() -> view(form.submenuLayout15, "Dengan siapa Anda kontak erat?") != null);

        // a condition without a submenu question: the card's submenu area is emptied and the answer is the day
        view(form.questionLayout15, "Tidak Kontak Erat").performClick();
        waitFor(() -> backend.received("ServiceTangrat/getMasterbyIdQuestionSubmenu").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, form.submenuLayout15.getChildCount());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Tidak Kontak Erat"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0);
        assertEquals("Tidak Kontak Erat", form(sent, "k_menu"));
        assertEquals("Tidak Kontak Erat", form(sent, "q150"));
        assertEquals(null, form(sent, "q151"));
    }

    @Test
    public void theDailyComorbidCardsNoneLeadsThroughItsSubmenuAndLevelOneQuestions() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionLayout14, "Tidak ada") != null);
        assertNotNull(view(form.questionLayout14, "Apakah Anda memiliki penyakit penyerta (komorbid)?"));

        // "Tidak ada" is the condition: its submenu question follows in the card's own area
        view(form.questionLayout14, "Tidak ada").performClick();
        assertEquals("Tidak ada", form.radioText.getText().toString());
        waitFor(() -> view(form.submenuLayout14, "Belum MCU") != null);
        assertNotNull(view(form.submenuLayout14, "Apakah Anda sudah menjalani medical check-up tahun ini?"));
        assertNull(view(form.questionContainer, "Apakah Anda sudah menjalani medical check-up tahun ini?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionSubmenu").get(0).getPath()
                .endsWith("getMasterbyIdQuestionSubmenu?sQuestion=140&sKSubmenu=Tidak%20ada"));

        // that question unanswered: the backend refuses the day
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan kondisi Tidak ada belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // its answer brings the level-1 question below it; while that is unanswered the backend refuses the day
        view(form.submenuLayout14, "Belum MCU").performClick();
        assertEquals("Belum MCU", form.radioAnswerText.getText().toString());
        waitFor(() -> view(form.level1Layout14, "Rontgen dada") != null);
        assertNotNull(view(form.level1Layout14, "Pemeriksaan yang Anda rencanakan"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel1?sQuestion=141&sLevel=Belum%20MCU"));
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan lanjutan Belum MCU belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        ((CheckBox) view(form.level1Layout14, "Rontgen dada")).setChecked(true);
        assertEquals("Rontgen dada", form.checkboxAnswerText.getText().toString());

        // its answer brings the level-2 question into the card's level-2 area, whose answer is only shown
        waitFor(() -> view(form.level2Layout14, "Bulan ini") != null);
        assertNotNull(view(form.level2Layout14, "Kapan rontgen dada Anda dijadwalkan?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=142&sLevel=Rontgen%20dada"));
        view(form.level2Layout14, "Bulan ini").performClick();
        assertEquals("Bulan ini", form.panelRadioAnswerView.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Tidak ada - Belum MCU"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(2);
        assertEquals("Tidak ada", form(sent, "k_menu"));
        assertEquals("Tidak ada", form(sent, "q140"));
        assertEquals("Belum MCU", form(sent, "q141"));
        assertEquals("Rontgen dada", form(sent, "q142"));
    }

    @Test
    public void aComorbidCardAnswerOtherThanNoneBringsNoQuestionAndIsTheWholeDay() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionLayout14, "Komorbid") != null);

        // only the menu "Tidak ada" leads to card 14's submenu question: nothing follows "Komorbid"
        view(form.questionLayout14, "Komorbid").performClick();
        waitFor(() -> backend.received("ServiceTangrat/getMasterbyIdQuestionSubmenu").size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, form.submenuLayout14.getChildCount());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Komorbid"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0);
        assertEquals("Komorbid", form(sent, "k_menu"));
        assertEquals("Komorbid", form(sent, "q140"));
        assertEquals(null, form(sent, "q141"));
    }

    @Test
    public void aMedicalCheckUpDoneLeadsToNoLevelOneQuestion() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionLayout14, "Tidak ada") != null);
        view(form.questionLayout14, "Tidak ada").performClick();
        waitFor(() -> view(form.submenuLayout14, "Sudah MCU") != null);

        // an answer that leads to no level-1 question: nothing follows, and the day is stored with it
        view(form.submenuLayout14, "Sudah MCU").performClick();
        waitFor(() -> backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, form.level1Layout14.getChildCount());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Tidak ada - Sudah MCU"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0);
        assertEquals("Sudah MCU", form(sent, "q141"));
        assertEquals(null, form(sent, "q142"));
    }

    @Test
    public void theDailyVaccineCardsAnswerBringsItsQuestionAndLevelQuestions() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer16, "Belum Vaksin") != null);
        assertNotNull(view(form.questionContainer16, "Apakah Anda sudah menerima vaksin Covid-19?"));

        // the card's answer is the condition: its question (check boxes) follows in the question area, its level-1
        // question (radio) in the level-1 area
        view(form.questionContainer16, "Sudah Vaksin").performClick();
        assertEquals("Sudah Vaksin", form.radioTextView.getText().toString());
        waitFor(() -> view(form.questionContainer, "Booster") != null && view(form.level1Layout, "AstraZeneca") != null);
        assertNotNull(view(form.questionContainer, "Dosis vaksin yang sudah Anda terima"));
        assertNotNull(view(form.level1Layout, "Vaksin dosis terakhir yang Anda terima"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel1?sQuestion=160&sLevel=Sudah%20Vaksin"));

        // the level-1 question unanswered: the backend refuses the day
        ((CheckBox) view(form.questionContainer, "Booster")).setChecked(true);
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan lanjutan Sudah Vaksin belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // its answer brings the level-2 question into the level-2 area, whose answer is only shown
        view(form.level1Layout, "AstraZeneca").performClick();
        assertEquals("AstraZeneca", form.radioAnswerText.getText().toString());
        waitFor(() -> view(form.level2Container, "Tidak") != null);
        assertNotNull(view(form.level2Container, "Apakah Anda mengalami efek samping setelah vaksin?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=162&sLevel=AstraZeneca"));
        view(form.level2Container, "Tidak").performClick();
        assertEquals("Tidak", form.radioAnswerView.getText().toString());

        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Sudah Vaksin - Booster"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(1);
        assertEquals("Sudah Vaksin", form(sent, "k_menu"));
        assertEquals("Sudah Vaksin", form(sent, "q160"));
        assertEquals("Booster", form(sent, "q161"));
        assertEquals("AstraZeneca", form(sent, "q162"));
    }

    @Test
    public void anotherVaccineWithoutALevelTwoQuestionTakesTheEarlierOneBack() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer16, "Sudah Vaksin") != null);
        view(form.questionContainer16, "Sudah Vaksin").performClick();
        waitFor(() -> view(form.level1Layout, "AstraZeneca") != null);
        view(form.level1Layout, "AstraZeneca").performClick();
        waitFor(() -> view(form.level2Container, "Apakah Anda mengalami efek samping setelah vaksin?") != null);

        // an answer whose master row names no level-2 question: the earlier level-2 question is taken back
        view(form.level1Layout, "Sinovac").performClick();
        waitFor(() -> view(form.level2Container, "Apakah Anda mengalami efek samping setelah vaksin?") == null);
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(1).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=162&sLevel=Sinovac"));
    }

    @Test
    public void theDailySwabCardsAnswerBringsItsQuestionAndLevelQuestions() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer17, "Belum Tes Swab") != null);
        assertNotNull(view(form.questionContainer17, "Apakah Anda menjalani tes swab Covid-19 dalam 7 hari terakhir?"));

        // the card's answer is the condition: its question (radio) follows in the question area, its level-1
        // question (radio) in the level-1 area
        view(form.questionContainer17, "Sudah Tes Swab").performClick();
        assertEquals("Sudah Tes Swab", form.radioValueView.getText().toString());
        waitFor(() -> view(form.questionContainer, "PCR") != null && view(form.level1Layout, "Negatif") != null);
        assertNotNull(view(form.questionContainer, "Jenis tes swab yang Anda jalani"));
        assertNotNull(view(form.level1Layout, "Hasil tes swab terakhir Anda"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel1?sQuestion=170&sLevel=Sudah%20Tes%20Swab"));

        // the level-1 question unanswered: the backend refuses the day
        view(form.questionContainer, "PCR").performClick();
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan lanjutan Sudah Tes Swab belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // its answer brings the level-2 question into the level-2 area, whose answer is only shown (in card 17's holder)
        view(form.level1Layout, "Positif").performClick();
        assertEquals("Positif", form.radioResultView.getText().toString());
        waitFor(() -> view(form.level2Container, "Belum melapor") != null);
        assertNotNull(view(form.level2Container, "Apakah Anda sudah melapor ke tim medis site?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=172&sLevel=Positif"));
        view(form.level2Container, "Sudah melapor").performClick();
        assertEquals("Sudah melapor", form.radioValueView.getText().toString());

        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Sudah Tes Swab - PCR"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(1);
        assertEquals("Sudah Tes Swab", form(sent, "k_menu"));
        assertEquals("Sudah Tes Swab", form(sent, "q170"));
        assertEquals("PCR", form(sent, "q171"));
        assertEquals("Positif", form(sent, "q172"));
    }

    @Test
    public void aSwabResultChangedAfterItsLevelTwoQuestionShowsIsTheOneSent() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer17, "Sudah Tes Swab") != null);
        view(form.questionContainer17, "Sudah Tes Swab").performClick();
        waitFor(() -> view(form.questionContainer, "PCR") != null && view(form.level1Layout, "Positif") != null);
        view(form.questionContainer, "PCR").performClick();
        view(form.level1Layout, "Positif").performClick();
        waitFor(() -> view(form.level2Container, "Belum melapor") != null);

        // the level-2 question's radio group is the newest one; the level-1 answer is still changed
        view(form.level1Layout, "Negatif").performClick();
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Sudah Tes Swab - PCR"));
        assertEquals("Negatif", form(backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0), "q172"));
    }

    @Test
    public void theDailyQuarantineCardLeadsThroughItsSubmenuAndLevelQuestions() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer18, "Tidak Karantina") != null);
        assertNotNull(view(form.questionContainer18, "Apakah Anda menjalani karantina di mess hari ini?"));

        // the card's answer is the condition: its submenu question (check boxes) follows in the card's own area
        view(form.questionContainer18, "Karantina Mess").performClick();
        assertEquals("Karantina Mess", form.radioValueView.getText().toString());
        waitFor(() -> view(form.submenuLayout1, "Anosmia") != null);
        assertNotNull(view(form.submenuLayout1, "Gejala selama karantina"));
        assertNull(view(form.questionContainer, "Gejala selama karantina"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionSubmenu").get(0).getPath()
                .endsWith("getMasterbyIdQuestionSubmenu?sQuestion=180&sKSubmenu=Karantina%20Mess"));

        // that question unanswered: the backend refuses the day
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan kondisi Karantina Mess belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // its answer brings the level-1 question below it; while that is unanswered the backend refuses the day
        ((CheckBox) view(form.submenuLayout1, "Anosmia")).setChecked(true);
        assertEquals("Anosmia", form.checkboxSelectedText.getText().toString());
        waitFor(() -> view(form.questionLayout01, "Lebih dari 3 hari") != null);
        assertNotNull(view(form.questionLayout01, "Sejak kapan penciuman Anda hilang?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel1?sQuestion=181&sLevel=Anosmia"));
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan lanjutan Anosmia belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // its answer brings the level-2 question into the card's next level area, whose answer is only shown
        view(form.questionLayout01, "Lebih dari 3 hari").performClick();
        assertEquals("Lebih dari 3 hari", form.radioResultView.getText().toString());
        waitFor(() -> view(form.questionLayout02, "Belum lapor") != null);
        assertNotNull(view(form.questionLayout02, "Apakah Anda sudah melapor ke petugas mess?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=182&sLevel=Lebih%20dari%203%20hari"));
        view(form.questionLayout02, "Sudah lapor").performClick();
        assertEquals("Sudah lapor", form.radioResultView.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Karantina Mess - Anosmia"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(2);
        assertEquals("Karantina Mess", form(sent, "k_menu"));
        assertEquals("Karantina Mess", form(sent, "q180"));
        assertEquals("Anosmia", form(sent, "q181"));
        assertEquals("Lebih dari 3 hari", form(sent, "q182"));
    }

    @Test
    public void aQuarantineLevelOneAnswerChangedAfterItsLevelTwoQuestionIsTheOneSent() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer18, "Karantina Mess") != null);
        view(form.questionContainer18, "Karantina Mess").performClick();
        waitFor(() -> view(form.submenuLayout1, "Anosmia") != null);
        ((CheckBox) view(form.submenuLayout1, "Anosmia")).setChecked(true);
        waitFor(() -> view(form.questionLayout01, "Lebih dari 3 hari") != null);
        view(form.questionLayout01, "Lebih dari 3 hari").performClick();
        waitFor(() -> view(form.questionLayout02, "Belum lapor") != null);

        // the level-1 answer changed once its level-2 question shows: kept, and its own level 2 (none) follows
        view(form.questionLayout01, "Hari ini").performClick();
        assertEquals("Hari ini", form.radioResultView.getText().toString());
        waitFor(() -> view(form.questionLayout02, "Belum lapor") == null);
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Karantina Mess - Anosmia"));
        assertEquals("Hari ini", form(backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0), "q182"));
    }

    @Test
    public void aQuarantineSymptomWithoutALevelOneQuestionIsAnsweredInTheCard() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer18, "Tidak Karantina") != null);
        view(form.questionContainer18, "Karantina Mess").performClick();
        waitFor(() -> view(form.submenuLayout1, "Tanpa gejala") != null);

        // an answer that leads to no level-1 question: nothing follows, and the day is stored with it
        ((CheckBox) view(form.submenuLayout1, "Tanpa gejala")).setChecked(true);
        waitFor(() -> backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, form.questionLayout01.getChildCount());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Karantina Mess - Tanpa gejala"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0);
        assertEquals("Tanpa gejala", form(sent, "q181"));
        assertEquals(null, form(sent, "q182"));
    }

    @Test
    public void aQuarantineCardAnswerWithoutAQuestionIsTheWholeDay() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer18, "Tidak Karantina") != null);
        view(form.questionContainer18, "Tidak Karantina").performClick();
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Tidak Karantina"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0);
        assertEquals("Tidak Karantina", form(sent, "k_menu"));
        assertEquals("Tidak Karantina", form(sent, "q180"));
    }

    @Test
    public void theDailyWorkplaceCardLeadsThroughItsSubmenuAndLevelOneQuestions() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer19, "Kerja di Site") != null);
        assertNotNull(view(form.questionContainer19, "Di mana Anda bekerja hari ini?"));
        assertNull(view(form.questionContainer, "Di mana Anda bekerja hari ini?"));

        // the card's answer is the condition: its submenu question follows in the card's own area
        view(form.questionContainer19, "Kerja dari Rumah").performClick();
        assertEquals("Kerja dari Rumah", form.radioAnswerText.getText().toString());
        waitFor(() -> view(form.menuLayout1, "Keperluan keluarga") != null);
        assertNotNull(view(form.menuLayout1, "Alasan Anda bekerja dari rumah"));

        // the submenu's answer brings the level-1 question; while that is unanswered the backend refuses the day
        view(form.menuLayout1, "Sakit").performClick();
        assertEquals("Sakit", form.radioValueText.getText().toString());
        waitFor(() -> view(form.level1Layout, "Mual") != null);
        assertNotNull(view(form.level1Layout, "Keluhan yang Anda rasakan"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel1?sQuestion=201&sLevel=Sakit"));
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan lanjutan Sakit belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        ((CheckBox) view(form.level1Layout, "Mual")).setChecked(true);
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Kerja dari Rumah - Sakit"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(1);
        assertEquals("Kerja dari Rumah", form(sent, "k_menu"));
        assertEquals("Kerja dari Rumah", form(sent, "q200"));
        assertEquals("Sakit", form(sent, "q201"));
        assertEquals("Mual", form(sent, "q202"));
    }

    @Test
    public void theDailyLodgingCardsAnswerBringsItsLevelQuestions() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer13, "Tinggal di Mess") != null);
        assertNotNull(view(form.questionContainer13, "Di mana Anda tinggal hari ini?"));

        // the card's answer is the condition: its level-1 question follows in the level-1 area
        view(form.questionContainer13, "Tinggal di Mess").performClick();
        assertEquals("Tinggal di Mess", form.radioTextView.getText().toString());
        waitFor(() -> view(form.level1Layout, "Blok B") != null);
        assertNotNull(view(form.level1Layout, "Blok mess tempat Anda tinggal"));

        // its answer brings the level-2 question into the level-2 area, whose answer is only shown
        view(form.level1Layout, "Blok B").performClick();
        assertEquals("Blok B", form.radioAnswerText.getText().toString());
        waitFor(() -> view(form.level2Layout, "Belum disemprot") != null);
        assertNotNull(view(form.level2Layout, "Apakah kamar Anda sudah disemprot disinfektan hari ini?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=191&sLevel=Blok%20B"));
        view(form.level2Layout, "Sudah disemprot").performClick();
        assertEquals("Sudah disemprot", form.radioAnswerText.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Tinggal di Mess - Tinggal di Mess"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(0);
        assertEquals("Tinggal di Mess", form(sent, "k_menu"));
        assertEquals("Tinggal di Mess", form(sent, "q190"));
        assertEquals("Blok B", form(sent, "q191"));
    }

    @Test
    public void theDailyIsolationCardLeadsThroughItsSubmenuAndLevelOneQuestions() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.menuContainer, "Tidak Isolasi Mandiri") != null);
        assertNotNull(view(form.menuContainer, "Apakah Anda menjalani isolasi mandiri hari ini?"));

        // the card's answer is the condition; sent before its submenu question is answered, the backend refuses the day
        view(form.menuContainer, "Isolasi Mandiri").performClick();
        assertEquals("Isolasi Mandiri", form.radioResultView.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan kondisi Isolasi Mandiri belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // its submenu question (a dropdown) follows in the card's own area
        waitFor(() -> form.submenuLayout01.getChildCount() == 1 && ((ViewGroup) form.submenuLayout01.getChildAt(0)).getChildCount() == 2);
        assertNotNull(view(form.submenuLayout01, "Tempat isolasi mandiri Anda"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionSubmenu").get(0).getPath()
                .endsWith("getMasterbyIdQuestionSubmenu?sQuestion=3&sKSubmenu=Isolasi%20Mandiri"));

        // the submenu's answer brings the level-1 question; while that is unanswered the backend refuses the day
        Spinner spinner = (Spinner) ((ViewGroup) form.submenuLayout01.getChildAt(0)).getChildAt(1);
        assertEquals(3, spinner.getAdapter().getCount());
        spinner.setSelection(2);
        layOut(spinner);
        waitFor(() -> "Rumah Sakit".equals(form.dropdownAnswerText.getText().toString()));
        waitFor(() -> view(form.level1Layout01, "RS Swasta") != null);
        assertNotNull(view(form.level1Layout01, "Rumah sakit tempat Anda dirawat"));
        List<RecordedRequest> level1 = backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1");
        assertTrue(level1.get(level1.size() - 1).getPath().endsWith("getMasterbyIdQuestionLevel1?sQuestion=103&sLevel=Rumah%20Sakit"));
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan lanjutan Rumah Sakit belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // the level-1 question may be built more than once; the tap goes to the last built group,
        // which the screen keeps in level1RadioGroup01
        view(form.level1RadioGroup01, "RS Swasta").performClick();
        assertEquals("RS Swasta", form.radioAnswerText.getText().toString());

        // its answer brings the level-2 question into the card's level-2 area, whose answer is only shown
        waitFor(() -> view(form.level2Layout01, "Rawat jalan") != null);
        assertNotNull(view(form.level2Layout01, "Apakah Anda dirawat inap?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=104&sLevel=RS%20Swasta"));
        view(form.level2Layout01, "Rawat jalan").performClick();
        assertEquals("Rawat jalan", form.radioResultView.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Isolasi Mandiri - Rumah Sakit"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(2);
        assertEquals("Isolasi Mandiri", form(sent, "k_menu"));
        assertEquals("Isolasi Mandiri", form(sent, "q3"));
        assertEquals("Rumah Sakit", form(sent, "q103"));
        assertEquals("RS Swasta", form(sent, "q104"));
    }

    @Test
    public void theDailyMedicineCardLeadsThroughItsSubmenuAndLevelOneQuestions() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.questionContainer12a, "Tidak minum obat") != null);
        assertNotNull(view(form.questionContainer12a, "Apakah Anda minum obat atau vitamin hari ini?"));

        // the card's answer is the condition: its submenu question (check boxes) follows in the card's own area;
        // sent before that is answered, the backend refuses the day
        view(form.questionContainer12a, "Minum obat").performClick();
        assertEquals("Minum obat", form.radioSelectedView.getText().toString());
        waitFor(() -> view(form.menu12aLayout, "Obat demam") != null);
        assertNotNull(view(form.menu12aLayout, "Obat atau vitamin yang Anda minum"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionSubmenu").get(0).getPath()
                .endsWith("getMasterbyIdQuestionSubmenu?sQuestion=210&sKSubmenu=Minum%20obat"));
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan kondisi Minum obat belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        // its answer brings the level-1 question below it; while that is unanswered the backend refuses the day
        ((CheckBox) view(form.menu12aLayout, "Obat demam")).setChecked(true);
        assertEquals("Obat demam", form.checkboxAnswerText.getText().toString());
        waitFor(() -> view(form.level1Layout12a, "Lebih dari 1 hari") != null);
        assertNotNull(view(form.level1Layout12a, "Sudah berapa hari Anda minum obat demam?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel1").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel1?sQuestion=211&sLevel=Obat%20demam"));
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Pertanyaan lanjutan Obat demam belum dijawab"));
        ShadowDialog.getLatestDialog().dismiss();

        view(form.level1Layout12a, "Lebih dari 1 hari").performClick();
        assertEquals("Lebih dari 1 hari", form.radioAnswerText.getText().toString());

        // its answer brings the level-2 question into the card's level-2 area, whose answer is only shown
        waitFor(() -> view(form.level2Layout12a, "Sudah ke klinik") != null);
        assertNotNull(view(form.level2Layout12a, "Apakah Anda sudah memeriksakan diri ke klinik?"));
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(0).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=212&sLevel=Lebih%20dari%201%20hari"));
        view(form.level2Layout12a, "Sudah ke klinik").performClick();
        assertEquals("Sudah ke klinik", form.selectedRadioAnswer.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> dialogText().contains("Assesment harian tersimpan: Minum obat - Obat demam"));
        RecordedRequest sent = backend.received("ServiceTangrat/InsertDataAssesmentHarian").get(2);
        assertEquals("Minum obat", form(sent, "k_menu"));
        assertEquals("Minum obat", form(sent, "q210"));
        assertEquals("Obat demam", form(sent, "q211"));
        assertEquals("Lebih dari 1 hari", form(sent, "q212"));

        // card 01's answer is a new condition: what card 12a's steps showed is taken back
        view(form.menuContainer, "Tidak Isolasi Mandiri").performClick();
        assertEquals(0, form.menu12aLayout.getChildCount());
        assertEquals(0, form.level1Layout12a.getChildCount());
        assertEquals(0, form.level2Layout12a.getChildCount());
    }

    @Test
    public void typingARapidSearchAfterAFailedLoadKeepsTheScreen() throws Exception {
        TangratMenu menu = menu("p10001", "Pama#2024");
        backend.endSessions();
        menu.updateHasilView.performClick();
        TangratUpdateHasilRapid list = follow(menu);
        waitFor(() -> list.failedConnectLayout.getVisibility() == View.VISIBLE);
        list.searchEditText.setText("rudi");
        list.selectButton.performClick();
        assertEquals(View.VISIBLE, list.failedConnectLayout.getVisibility());
    }

    @Test
    public void aTravelVehicleWithoutALevelTwoQuestionTakesTheEarlierOneBack() throws Exception {
        TangratAssesmentHarian form = open("p10003", "Shops#77", "TGR02");
        waitFor(() -> view(form.containerView, "Perjalanan Dinas") != null);
        view(form.containerView, "Perjalanan Dinas").performClick();
        waitFor(() -> view(form.questionContainer, "Luar Kota") != null);
        ((CheckBox) view(form.questionContainer, "Luar Kota")).setChecked(true);
        waitFor(() -> view(form.level1Layout, "Pesawat") != null);
        view(form.level1Layout, "Pesawat").performClick();
        waitFor(() -> view(form.level2Container, "Sudah tes antigen sebelum berangkat?") != null);

        // a vehicle whose master row names no level-2 question: the earlier level-2 question is taken back
        view(form.level1Layout, "Bus").performClick();
        waitFor(() -> view(form.level2Container, "Sudah tes antigen sebelum berangkat?") == null);
        assertTrue(backend.received("ServiceTangrat/getMasterbyIdQuestionLevel2").get(1).getPath()
                .endsWith("getMasterbyIdQuestionLevel2?sQuestion=132&sLevel=Bus"));
    }
}
