package com.calnovik.mirivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovik.mirivo.activity.MirivoHome;
import com.calnovik.mirivo.activity.MirivoRegister;
import com.calnovik.mirivo.activity.MirivoResult;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.mirivo.R;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Antigen tests (Mirivo) from the home menu's entry MRV01, with the stand-in backend running: the user's
 * profile, a registration with its code of today, the results with their PDF, and the refusals (no health
 * statement, a code registered twice, an ended session).
 */
@RunWith(RobolectricTestRunner.class)
public class MirivoTest {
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

    /** Signs in as LoginNew does (token kept) and opens the home menu's entry as AdapterMenuHome does. */
    private MirivoHome menuEntry(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", token);
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("MRV01".equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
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

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProfileARegistrationAndTheResults() throws Exception {
        MirivoHome home = menuEntry("p10001", "Pama#2024");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("10001", home.nrpText.getText().toString());
        assertEquals("Andi Saputra", home.nameText.getText().toString());
        assertEquals("JIEP", home.distrikText.getText().toString());

        home.registerMenu.performClick();
        MirivoRegister register = start(shadowOf(home).getNextStartedActivity());
        String code = "JIEP/" + new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + "/10001";
        assertEquals(code, register.kodeText.getText().toString());
        register.submitButton.performClick();
        confirm();
        waitFor(() -> dialogText().contains("Centang pernyataan"));
        confirm();
        register.checkBox.setChecked(true);
        register.submitButton.performClick();
        confirm();
        waitFor(() -> dialogText().contains("Register antigen " + code + " berhasil"));
        String sent = backend.received("ServiceMirivo/SubmitRegister").get(1).getBody().clone().readUtf8();
        assertTrue(sent, sent.contains("\"register_code\":\"" + code + "\"") && sent.contains("\"isCheck\":1")
                && sent.contains("\"dstrct_code\":\"JIEP\"") && sent.contains("\"name\":\"Andi Saputra\""));
        confirm();
        assertTrue(register.isFinishing());

        // the same code a second time
        MirivoRegister again = start(new Intent(home, MirivoRegister.class).putExtra("nrp", "10001").putExtra("distrik", "JIEP"));
        again.checkBox.setChecked(true);
        again.submitButton.performClick();
        confirm();
        waitFor(() -> dialogText().contains("sudah terdaftar"));
        assertTrue(!again.isFinishing());

        home.resultMenu.performClick();
        MirivoResult results = start(shadowOf(home).getNextStartedActivity());
        waitFor(() -> results.masterLayout.getVisibility() == View.VISIBLE);
        results.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(2, results.recyclerView.getChildCount());
        View second = results.recyclerView.getChildAt(1);
        assertTrue(((TextView) second.findViewById(R.id.txt_title)).getText().toString().endsWith("2024 - Result.pdf"));
        second.findViewById(R.id.lnr_content).performClick();
        Intent pdf = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        assertTrue(pdf.getData().toString(), pdf.getData().toString().startsWith(backend.url()) && pdf.getData().toString().endsWith("10001-20240603.pdf"));
    }

    @Test
    public void noResultsAndAnEndedSession() throws Exception {
        MirivoHome home = menuEntry("p10003", "Shops#77");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE);
        home.resultMenu.performClick();
        MirivoResult results = start(shadowOf(home).getNextStartedActivity());
        waitFor(() -> results.noDataLayout.getVisibility() == View.VISIBLE);

        backend.endSessions();
        MirivoHome ended = start(new Intent(home, MirivoHome.class));
        waitFor(() -> ended.failedLayout.getVisibility() == View.VISIBLE);
        assertTrue(ended.failedCodeText.getText().toString().endsWith("401"));
    }
}
