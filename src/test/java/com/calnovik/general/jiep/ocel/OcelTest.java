package com.calnovik.general.jiep.ocel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.ocel.activity.HasilUjianActivity;
import com.calnovik.general.jiep.ocel.activity.OcelMenuActivity;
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

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OCEL from its home menu entry (OCL01), with the stand-in backend: the menu opens the exam page and the
 * results; the results list the caller's finished exams, most recent first, filter by registration id and open
 * a report page; a caller without exams sees the empty view, and an ended session the failure with its code.
 */
@RunWith(RobolectricTestRunner.class)
public class OcelTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void menuOpensTheExamPageForTheCallerAndTheResults() throws Exception {
        OcelMenuActivity menu = menu(signIn("p10001", "Pama#2024"));
        assertEquals("OCEL", menu.getTitle().toString());

        menu.processExamLayout.performClick();
        Intent exam = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), exam.getComponent().getClassName());
        assertTrue(exam.getStringExtra("urls"), exam.getStringExtra("urls").endsWith("EmployeeExam?user=USR-10001"));

        menu.resultLayout.performClick();
        Intent results = shadowOf(app()).getNextStartedActivity();
        assertEquals(HasilUjianActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("Hasil ujian", results.getStringExtra("header"));
    }

    @Test
    public void resultsListTheCallersExamsFilterByRegistrationAndOpenTheReport() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        HasilUjianActivity results = results(menu(token));
        assertEquals(token, backend.received("ocel/get_finished_exam").get(0).getHeader("Authorization"));
        assertEquals("Hasil ujian", results.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, results.masterLayout.getVisibility());
        assertEquals(3, results.adapter.getItemCount());      // not another employee's exam
        View first = row(results, 0);
        assertEquals("REG-2310", text(first, com.calnovik.onepama.general.R.id.tv_kodeRegistrasi));     // finished yesterday
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - 86_400_000L));
        assertEquals(yesterday, text(first, com.calnovik.onepama.general.R.id.tv_tglSelesai));
        assertEquals("MENUNGGU", text(first, com.calnovik.onepama.general.R.id.tv_status));

        ((EditText) results.findViewById(com.calnovik.onepama.general.R.id.edt_search)).setText("reg-2288");
        await("the filter", () -> results.adapter.getItemCount() == 1);
        View failed = row(results, 0);
        assertEquals("Operator PC2000", text(failed, com.calnovik.onepama.general.R.id.tv_modul));
        assertEquals("55.0", text(failed, com.calnovik.onepama.general.R.id.tv_nilai));
        failed.findViewById(com.calnovik.onepama.general.R.id.btn_download).performClick();
        Intent report = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("Operator PC2000", report.getStringExtra("header"));
        assertTrue(report.getStringExtra("urls"), report.getStringExtra("urls").endsWith("PreviewOcel?mod=MOD-PC2000&reg=REG-2288"));
    }

    @Test
    public void noExamsShowTheEmptyViewAndAnEndedSessionTheFailureCode() throws Exception {
        HasilUjianActivity results = results(menu(signIn("p10002", "Welcome1")));
        assertEquals(View.VISIBLE, results.noDataLayout.getVisibility());
        assertEquals(View.GONE, results.masterLayout.getVisibility());

        backend.endSessions();
        results.findViewById(com.calnovik.onepama.general.R.id.btn_try_again).performClick();
        await("the 401", () -> results.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, results.failedLayout.getVisibility());
        assertTrue(results.failedCodeText.getText().toString(), results.failedCodeText.getText().toString().contains("401"));
        assertEquals(2, backend.received("ocel/get_finished_exam").size());
    }

    // ---- helpers

    private View row(HasilUjianActivity results, int position) {
        View decor = results.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = results.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("pid_user", backend.account(user).get("pid_user").getAsString());
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** OCL01 as the home tab sends it, opened through ModuleLauncher. */
    private OcelMenuActivity menu(String token) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("OCL01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("OCL01 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(OcelMenuActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OcelMenuActivity.class, next).setup().get();
    }

    /** The results tile tapped and the screen it starts brought up, its first load done. */
    private HasilUjianActivity results(OcelMenuActivity menu) throws Exception {
        menu.resultLayout.performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        HasilUjianActivity results = Robolectric.buildActivity(HasilUjianActivity.class, next).setup().get();
        await("the results", () -> results.progressLayout.getVisibility() == View.GONE);
        return results;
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
}
