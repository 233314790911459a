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
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.opa.R;
import com.calnovik.opa.fase2.InputFtwOPAFase2;
import com.calnovik.opa.fase2.MainOPAFase2;
import com.calnovik.opa.fase2.ReportGLFase2;
import com.calnovik.opa.api.ServiceOPA;
import app.opa.fase2.ui.ReportGLCallback;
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

    // ---- helpers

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
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }
}
