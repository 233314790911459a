package com.calnovik.opa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.FixedHosts;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.opa.R;
import com.calnovik.onepama.WebviewMaster;
import com.calnovik.opa.fase2.BraceletExchangeActivity;
import com.calnovik.opa.fase2.FatiguePredictionDetailFase2;
import com.calnovik.opa.fase2.FatiguePredictionFase2;
import com.calnovik.opa.fase2.InputFtwOPAFase2;
import com.calnovik.opa.fase2.MainOPAFase2;
import com.calnovik.opa.fase2.ReportGLFase2;
import com.calnovik.opa.fase2.WOActionFase2;
import com.calnovik.opa.api.ServiceOPA;
import app.opa.fase2.ui.ReportGLCallback;
import app.opa.fase2.ui.WoActionListAdapter;
import okhttp3.mockwebserver.RecordedRequest;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OPA fase 2 from its home menu entry, with the stand-in backend: a JIEP user picks the district,
 * the profile loads and a group leader sees the district's open work orders; an operator's profile
 * shows the operator menus only; an nrp without an OPA profile is told so and the screen closes.
 * Then the FTW form, the GL report, the WO actions, the fatigue prediction, the PHD an MTBU operator
 * must fill after the FTW, and the bracelet exchange (its gateway's fixed host through FixedHosts).
 */
@RunWith(RobolectricTestRunner.class)
public class OpaTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void start() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void groupLeaderPicksTheDistrictAndSeesItsOpenWorkOrders() throws Exception {
        signIn("p10001", "Pama#2024", "JIEP");
        MainOPAFase2 main = openMain();
        await("the district picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(0);
        await("the open work orders", () -> ((TextView) main.findViewById(R.id.txt_count_wo)).getText().toString().startsWith("LIST WO OPEN ("));

        assertEquals("Andi Saputra", ((TextView) main.findViewById(R.id.nama)).getText().toString());
        assertEquals("10001 - GROUP LEADER", ((TextView) main.findViewById(R.id.nrp)).getText().toString());
        assertEquals("LIST WO OPEN (2)", ((TextView) main.findViewById(R.id.txt_count_wo)).getText().toString());
        RecyclerView list = main.findViewById(R.id.rv_wo);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_wo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.menu_ftw).getVisibility());
        assertEquals("JIEP", backend.received("ServiceNewOPA/GetWOOpen").get(0).getRequestUrl().queryParameter("district"));
        assertEquals(token, backend.received("ServiceNewOPA/GetProfile").get(0).getHeader("Authorization"));
    }

    @Test
    public void operatorProfileShowsTheOperatorMenusWithoutWorkOrders() throws Exception {
        signIn("p10003", "Shops#77", "MTBU");
        MainOPAFase2 main = openMain();
        await("the profile", () -> main.mainLayout.getVisibility() == View.VISIBLE);

        assertEquals("Dewi Anggraini", ((TextView) main.findViewById(R.id.nama)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_ftw).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_report).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.menu_wo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lnr_list_wo).getVisibility());
        assertTrue(backend.received("ServiceNewOPA/GetWOOpen").isEmpty());
    }

    @Test
    public void nrpWithoutOpaProfileIsToldAndTheScreenCloses() throws Exception {
        signIn("p10003", "Shops#77", "MTBU");
        new SecurePreferences(app()).putString2("nrp", "99999");
        MainOPAFase2 main = openMain();
        await("the refusal", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) refusal.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString().contains("belum terdaftar di OPA"));
        refusal.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertEquals("99999", backend.received("ServiceNewOPA/GetProfile").get(0).getRequestUrl().queryParameter("nrp"));
    }

    @Test
    public void operatorFillsTheFtwFormFromItsCardAndItIsStored() throws Exception {
        signIn("p10003", "Shops#77", "MTBU");
        InputFtwOPAFase2 form = openFtwForm();
        assertEquals("7", form.sleepHourText.getText().toString());
        assertEquals("05:10", form.wakeHourText.getText().toString());
        assertEquals("10003 - OPERATOR HD", form.nrpText.getText().toString());
        assertEquals("SETTING", form.settingButton.getText().toString());
        assertEquals(View.GONE, form.status9Button.getVisibility());

        form.medicineNoButton.performClick();
        form.problemNoButton.performClick();
        form.trainingButton.performClick();
        form.saveButton.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await("the saved FTW", () -> !backend.received("ServiceNewOPA/UpdateFtwNew1").isEmpty()
                && sweetText().contains("tersimpan"));

        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewOPA/UpdateFtwNew1").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10003", sent.get("nrp").getAsString());
        assertEquals("TIDAK", sent.get("minum_obat").getAsString());
        assertEquals("TRAINING", sent.get("status_setting").getAsString());
        assertEquals("21:55", sent.get("jam_tidur_ftw").getAsString());
        assertEquals("JIEP", sent.get("distrik").getAsString());
        JsonObject info = callGet("ServiceNewOPA/GetInfoJamTidurNew?nrp=10003").getAsJsonObject().getAsJsonObject("hasilFtw");
        assertEquals("TIDAK", info.get("punya_masalah").getAsString());
    }

    @Test
    public void ftwFormWithoutAnswersIsNotSentAndTheServerRefusesAnInactiveStatus() throws Exception {
        signIn("p10003", "Shops#77", "MTBU");
        InputFtwOPAFase2 form = openFtwForm();
        form.saveButton.performClick();
        idle();
        assertEquals("Lengkapi data terlebih dahulu", sweetText());
        assertTrue(backend.received("ServiceNewOPA/UpdateFtwNew1").isEmpty());

        JsonObject reply = call("ServiceNewOPA/UpdateFtwNew1", "{\"nrp\":\"10003\",\"jam_tidur\":\"7\",\"minum_obat\":\"TIDAK\","
                + "\"punya_masalah\":\"TIDAK\",\"status_setting\":\"CUTI\"}").getAsJsonObject();
        assertEquals(false, reply.get("status").getAsBoolean());
        assertEquals("Lengkapi status hari ini terlebih dahulu", reply.get("remarks").getAsString());
    }

    @Test
    public void groupLeaderOpensTheGlReportForAPickedDistrictAndSyncsIt() throws Exception {
        signIn("p10001", "Pama#2024", "JIEP");
        MainOPAFase2 main = openMain();
        await("the district picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await("the profile", () -> ((TextView) main.findViewById(R.id.nama)).getText().toString().equals("Andi Saputra"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_report_gl).getVisibility());
        ShadowAlertDialog.reset();
        main.findViewById(R.id.menu_report_gl).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ReportGLFase2 report = Robolectric.buildActivity(ReportGLFase2.class, intent).setup().get();
        await("the report's district picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await("the report", () -> report.jamPrediksiText.getText().length() > 0);

        // JIEP's operators: 10003 recorded 7h15 of sleep, 30101 recorded none; neither sent today's FTW.
        assertTrue(report.uploadCountText.getText().toString().endsWith("(1)"));
        assertTrue(report.tidakFtwText.getText().toString().endsWith("(2)"));
        RecordedRequest asked = backend.received("ServiceNewOPA/GetReportGL").get(0);
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("sDistrik"));
        String shift = callGet("ServiceNewOPA/GetActiveShift").getAsJsonObject().get("shift").getAsString();
        assertEquals(shift, asked.getRequestUrl().queryParameter("shift"));

        ServiceOPA.getClientOPA().SyncDataReportGlFase2(token, "JIEP").enqueue(new ReportGLCallback(report));
        await("the sync", () -> sweetText().startsWith("Sync data JIEP selesai"));
    }

    @Test
    public void groupLeaderFollowsUpTheWorkOrdersOfAShift() throws Exception {
        signIn("p10001", "Pama#2024", "JIEP");
        MainOPAFase2 main = openMain();
        await("the district picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await("the profile", () -> ((TextView) main.findViewById(R.id.nama)).getText().toString().equals("Andi Saputra"));
        ShadowAlertDialog.reset();
        main.findViewById(R.id.menu_wo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        WOActionFase2 wo = Robolectric.buildActivity(WOActionFase2.class, intent).setup().get();
        await("the WO district picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await("the shift's lists", () -> wo.fatigueListLabel.getText().toString().startsWith("LIST FATIGUE ("));

        // JIEP's open work orders: one FATIGUE, one TIDAK UPLOAD (WO-OPA-0003 and -0005 are closed).
        assertEquals("WO Open (2)", wo.woOpenText.getText().toString());
        assertEquals("Fatigue (1) ", wo.fatigueText.getText().toString());
        assertEquals("Tidak Upload (1) ", wo.tidakUploadText.getText().toString());
        assertEquals("Tidak FTW (0) ", wo.tidakFtwText.getText().toString());
        assertEquals("JIEP", backend.received("ServiceNewOPA/GetCountWOOpen").get(0).getRequestUrl().queryParameter("district"));

        wo.shiftSpinner.setSelection(1);
        await("shift 2", () -> wo.uploadListLabel.getText().toString().equals("LIST TIDAK UPLOAD (1)")
                && wo.fatigueListLabel.getText().toString().equals("LIST FATIGUE (0)"));
        wo.shiftSpinner.setSelection(0);
        await("shift 1", () -> wo.fatigueListLabel.getText().toString().equals("LIST FATIGUE (2)"));
        assertEquals("LIST TIDAK UPLOAD (0)", wo.uploadListLabel.getText().toString());
        assertEquals("LIST TIDAK FTW (1)", wo.ftwListLabel.getText().toString());
        java.util.List<RecordedRequest> asked = backend.received("ServiceNewOPA/GetWOAction");
        assertEquals("1", asked.get(asked.size() - 1).getRequestUrl().queryParameter("shift"));

        // The open one's Follow Up opens the follow-up page; the page's return reloads the counts.
        RecyclerView.ViewHolder row = wo.fatigueAdapter.onCreateViewHolder(wo.fatigueRecycler, 0);
        wo.fatigueAdapter.onBindViewHolder(row, 0);
        TextView button = ((WoActionListAdapter.WoActionViewHolder) row).buttonView;
        assertEquals("Follow Up", button.getText().toString());
        button.performClick();
        Intent followUp = shadowOf(wo).getNextStartedActivityForResult().intent;
        assertEquals(WebviewMaster.class.getName(), followUp.getComponent().getClassName());
        assertTrue(followUp.getStringExtra("urls").endsWith("DashboardNewOPA/WOAction?wo=WO-OPA-0001&kategori=FATIGUE&token=" + token + "&user=USR-10001"));
        // The page's link to another site opens in the browser; its try again reloads the follow-up page.
        WebviewMaster page = Robolectric.buildActivity(WebviewMaster.class, followUp).setup().get();
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://outside.example/page"));
        assertEquals("https://outside.example/page", shadowOf(page).getNextStartedActivity().getDataString());
        page.tryAgainButton.performClick();
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith(followUp.getStringExtra("urls")));
        shadowOf(wo).receiveResult(followUp, Activity.RESULT_OK, new Intent().putExtra("success", true));
        await("the reload", () -> backend.received("ServiceNewOPA/GetCountWOOpen").size() == 2);

        // A session that ends while the screen is open: the pull to refresh shows the refusal's code.
        backend.endSessions();
        WOActionFase2.refresh(wo);
        await("the refusal", () -> wo.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertTrue(wo.failedCodeText.getText().toString().endsWith("401"));
    }

    @Test
    public void operatorSeesTheFatiguePredictionOfHerRecordedSleep() throws Exception {
        signIn("p10003", "Shops#77", "MTBU");
        MainOPAFase2 main = openMain();
        await("the profile", () -> main.mainLayout.getVisibility() == View.VISIBLE);
        FatiguePredictionFase2 prediction = openPrediction(main);
        await("the prediction", () -> prediction.masterLayout.getVisibility() == View.VISIBLE);

        // 10003 slept 7h15 (21:55 to 05:10): 95.5 at waking, less 2.5 an hour awake; 06:00 is 50 minutes in.
        assertEquals("21:55", prediction.sleepTimeInput.getText().toString());
        assertEquals("05:10", prediction.wakeTimeInput.getText().toString());
        assertEquals(12, prediction.entries.size());
        assertEquals("06:00", prediction.timeLabels.get(0));
        assertEquals(93.4f, prediction.entries.get(0).getY(), 0.01f);
        assertEquals("10003", backend.received("ServiceNewOPA/GetPrediksiFatigueNew2").get(0).getRequestUrl().queryParameter("nrp"));

        prediction.showAll.performClick();
        Intent intent = shadowOf(prediction).getNextStartedActivity();
        FatiguePredictionDetailFase2 detail = Robolectric.buildActivity(FatiguePredictionDetailFase2.class, intent).setup().get();
        await("all predictions", () -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(24, detail.predictions.size());
        assertEquals("1", backend.received("ServiceNewOPA/GetPrediksiFatigueDetail").get(0).getRequestUrl().queryParameter("is_all"));

        // 10001's bracelet recorded no sleep: the server refuses and the screen shows the failure.
        signIn("p10001", "Pama#2024", "MTBU");
        FatiguePredictionFase2 none = openPrediction(main);
        await("the refusal", () -> none.failedLayout.getVisibility() == View.VISIBLE);
        assertTrue(none.tvFailedCode.getText().toString().endsWith("500"));
    }

    @Test
    public void mtbuOperatorIsToldToFillThePhdAfterTheFtw() throws Exception {
        signIn("p10002", "Welcome1", "MTBU");
        InputFtwOPAFase2 form = openFtwForm();
        form.medicineNoButton.performClick();
        form.problemNoButton.performClick();
        form.settingButton.performClick();
        form.saveButton.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await("the saved FTW", () -> sweetText().contains("tersimpan"));
        ShadowAlertDialog.reset();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await("the PHD reminder", () -> ShadowAlertDialog.getLatestAlertDialog() != null);

        View reminder = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertTrue(texts(reminder).contains("Pastikan anda mengisi PHD terlebih dahulu!"));
        assertEquals(token, backend.received("FTW/GetMandatoryPHD").get(0).getHeader("Authorization"));
        assertEquals("PHD-0001", callGet("FTW/GetMandatoryPHD").getAsJsonObject().get("pid").getAsString());
        // 10003 has no PHD of today to fill.
        signIn("p10003", "Shops#77", "JIEP");
        assertTrue(callGet("FTW/GetMandatoryPHD").isJsonNull());
    }

    @Test
    public void braceletMovesFromItsWearerToAUserWithout() throws Exception {
        FixedHosts gateway = new FixedHosts(backend, "gateway.example");
        gateway.start();
        try {
            signIn("p10003", "Shops#77", "MTBU");
            MainOPAFase2 main = openMain();
            await("the profile", () -> main.mainLayout.getVisibility() == View.VISIBLE);
            // MainOPAFase2 keeps the bracelet card hidden; its listener is the only way the code opens the screen.
            assertEquals(View.GONE, main.cardSwitch.getVisibility());
            main.cardSwitch.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            BraceletExchangeActivity exchange = Robolectric.buildActivity(BraceletExchangeActivity.class, intent).setup().get();

            exchange.edtNrpAwal.setText("10003");
            exchange.btnValidasiNrpAwal.performClick();
            await("the wearer", () -> exchange.cardNrpAwal.getVisibility() == View.VISIBLE);
            assertEquals("Dewi Anggraini", exchange.namaAwal.getText().toString());
            // 30101 wears a bracelet already, so is no replacement.
            exchange.edtNrpPengganti.setText("30101");
            exchange.btnValidasiNrpPengganti.performClick();
            await("the refusal", () -> sweetText().equals("User tidak ditemukan"));
            exchange.edtNrpPengganti.setText("30105");
            exchange.btnValidasiNrpPengganti.performClick();
            await("the replacement", () -> exchange.cardNrpPengganti.getVisibility() == View.VISIBLE);
            assertEquals("Hendra Gunawan", exchange.namePengganti.getText().toString());

            exchange.btnTukar.performClick();
            await("the switch", () -> sweetText().startsWith("Gelang A4:C1:38:10:00:03"));
            assertEquals(View.GONE, exchange.cardNrpAwal.getVisibility());
            assertEquals("token=YOUR_API_TOKEN&nrp_awal=10003&nrp_tujuan=30105",
                    backend.received("switch-mac-address").get(0).getBody().readUtf8());
            // Now 30105 wears it and 10003 is a replacement.
            exchange.edtNrpAwal.setText("30105");
            exchange.btnValidasiNrpAwal.performClick();
            await("the new wearer", () -> exchange.namaAwal.getText().toString().equals("Hendra Gunawan"));
        } finally {
            gateway.shutdown();
        }
    }

    // ---- helpers

    private FatiguePredictionFase2 openPrediction(MainOPAFase2 main) throws Exception {
        main.findViewById(R.id.menu_prediksi).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FatiguePredictionFase2.class, intent).setup().get();
    }

    /** Every text the view shows, itself and its children, one a line. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i)));
        }
        return all.toString();
    }

    private InputFtwOPAFase2 openFtwForm() throws Exception {
        MainOPAFase2 main = openMain();
        await("the profile", () -> main.mainLayout.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.menu_ftw).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InputFtwOPAFase2.class.getName(), intent.getComponent().getClassName());
        InputFtwOPAFase2 form = Robolectric.buildActivity(InputFtwOPAFase2.class, intent).setup().get();
        await("the FTW form", () -> form.mainLayout.getVisibility() == View.VISIBLE && form.settingButton.getText().length() > 0);
        return form;
    }

    private static String sweetText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView text = d == null ? null : d.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return text == null ? "" : text.getText().toString();
    }

    private void signIn(String user, String password, String district) throws Exception {
        JsonObject reply = call("token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("pid_user", "USR-" + user.substring(1));
        prefs.putString2("district", district);
        // LoginNewCallback keeps the token and the nrp (username) in the plain "opage" preferences too.
        app().getSharedPreferences("opage", 0).edit().putString("token", token).putString("username", user.substring(1)).commit();
    }

    private MainOPAFase2 openMain() throws Exception {
        JsonObject entry = null;
        for (JsonElement e : callGet("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if ("OPA01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("home menu entry OPA01", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        MainOPAFase2 main = Robolectric.buildActivity(MainOPAFase2.class, intent).setup().get();
        idle();
        return main;
    }

    private JsonElement call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("Authorization", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private JsonElement callGet(String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path).header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    @Test
    public void braceletExchangeSendsTheValidatedNrpsNotAnEditAfterwards() throws Exception {
        FixedHosts gateway = new FixedHosts(backend, "gateway.example");
        gateway.start();
        try {
            BraceletExchangeActivity exchange = Robolectric.buildActivity(BraceletExchangeActivity.class).setup().get();
            exchange.edtNrpAwal.setText("10003");
            exchange.btnValidasiNrpAwal.performClick();
            await("the wearer", () -> exchange.cardNrpAwal.getVisibility() == View.VISIBLE);
            exchange.edtNrpPengganti.setText("30105");
            exchange.btnValidasiNrpPengganti.performClick();
            await("the replacement", () -> exchange.cardNrpPengganti.getVisibility() == View.VISIBLE);
            // 30101 also wears a bracelet, but was never looked up here.
            exchange.edtNrpAwal.setText("30101");
            exchange.btnTukar.performClick();
            await("the switch", () -> sweetText().startsWith("Gelang "));
            assertEquals("token=YOUR_API_TOKEN&nrp_awal=10003&nrp_tujuan=30105",
                    backend.received("switch-mac-address").get(0).getBody().readUtf8());
        } finally {
            gateway.shutdown();
        }
    }

    @Test
    public void openWorkOrdersRefusedForAnExpiredSessionShowNone() throws Exception {
        signIn("p10001", "Pama#2024", "JIEP");
        MainOPAFase2 main = openMain();
        await("the district picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TextView count = main.findViewById(R.id.txt_count_wo);
        await("the open work orders", () -> count.getText().toString().equals("LIST WO OPEN (2)"));
        backend.endSessions();
        main.loadOpenWo();
        await("the refused list", () -> count.getText().toString().equals("LIST WO OPEN (0)"));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_wo)).getAdapter().getItemCount());
    }
}
