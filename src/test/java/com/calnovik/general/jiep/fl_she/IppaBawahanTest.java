package com.calnovik.general.jiep.fl_she;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.fl_she.activity.IPPABawahanActivity;
import com.calnovik.general.jiep.fl_she.activity.ReportIPPA;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * FL SHE's IPPA reports from their home menu entries, with the stand-in backend: IPPA Bawahan (FSHE01) lists the
 * caller's subordinates for the entry's period and a row opens that person's report; Report IPPA Distrik (FSHE02)
 * lists a district's division; an account without subordinates sees the no-data panel; a period without a
 * record shows no report; a lost connection shows the retry panel and the retry loads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class IppaBawahanTest {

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
    public void subordinatesAreListedAndARowOpensThatPersonsReport() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        IPPABawahanActivity screen = opened(token, "FSHE01");
        HttpUrl asked = backend.received("CYSAVIA/GetListIPPABawahan").get(0).getRequestUrl();
        assertEquals("2025", asked.queryParameter("year"));
        assertEquals("6", asked.queryParameter("month"));
        assertEquals("p10001", asked.queryParameter("nrp"));
        assertEquals("IPPA Bawahan", screen.toolbar.getTitle().toString());
        assertEquals("Laporan IPPA Bawahan", screen.titleText.getText().toString());
        assertEquals("Periode Juni 2025", screen.periodText.getText().toString());
        assertEquals(View.VISIBLE, screen.pageLayout.getVisibility());
        assertEquals(2, screen.adapter.getItemCount());          // not May's record, not another superior's
        View first = row(screen, 0);
        assertEquals("Budi Hartono(10002)", text(first, R.id.txtUser));
        assertEquals("Group Leader Plant", text(first, R.id.txtPosition));
        assertEquals("86/B", text(first, R.id.txtPredikat));

        first.findViewById(R.id.content).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ReportIPPA.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("bulanId"));
        ReportIPPA report = Robolectric.buildActivity(ReportIPPA.class, next).setup().get();
        await("the report", () -> report.pageView.getVisibility() == View.VISIBLE);
        HttpUrl reportAsked = backend.received("CYSAVIA/GetReportIPPA").get(0).getRequestUrl();
        assertEquals("10002", reportAsked.queryParameter("nrp"));
        assertEquals("JIEP", reportAsked.queryParameter("distrik"));
        assertEquals("Budi Hartono", report.namaView.getText().toString());
        assertEquals("Juni 2025", report.periodeView.getText().toString());
        assertTrue(report.detailView.getText().toString().startsWith("Nilai akhir: 86 (B)"));
    }

    @Test
    public void theDistrictReportListsTheDivisionOfTheDistrict() throws Exception {
        IPPABawahanActivity screen = opened(signIn("p10001", "Pama#2024"), "FSHE02");
        HttpUrl asked = backend.received("FLSHE/GetListIPPADistrik2").get(0).getRequestUrl();
        assertEquals("JIEP", asked.queryParameter("distrik"));
        assertEquals("PLANT", asked.queryParameter("divisi"));
        assertEquals("Report IPPA", screen.toolbar.getTitle().toString());
        assertEquals("PLANT", screen.titleText.getText().toString());
        assertEquals("Periode Juni 2025 - JIEP", screen.periodText.getText().toString());
        assertEquals(3, screen.adapter.getItemCount());          // the production employee is left out
        assertEquals("Dedi Pratama(10006)", text(row(screen, 2), R.id.txtUser));
    }

    @Test
    public void noSubordinatesShowNoDataAndAPeriodWithoutARecordShowsNoReport() throws Exception {
        String token = signIn("p10002", "Welcome1");
        IPPABawahanActivity screen = opened(token, "FSHE01");
        assertEquals(View.VISIBLE, screen.noDataView.getVisibility());
        assertEquals(View.GONE, screen.pageLayout.getVisibility());

        Intent intent = new Intent(app(), ReportIPPA.class).putExtra("tahun", "2025").putExtra("bulanId", "4")
                .putExtra("nrp", "10002").putExtra("distrik", "JIEP");
        ReportIPPA report = Robolectric.buildActivity(ReportIPPA.class, intent).setup().get();
        await("the answer", () -> !backend.received("CYSAVIA/GetReportIPPA").isEmpty()
                && report.noDataView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.pageView.getVisibility());
    }

    @Test
    public void aLostConnectionShowsTheRetryPanelAndTheRetryLoads() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        IPPABawahanActivity screen = opened(token, "FSHE01");
        app.net.insecure.ApiUrls.appUrl = "http://127.0.0.1:1/";
        screen.tryAgainButton.performClick();
        await("the failure", () -> screen.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.pageLayout.getVisibility());

        backend.pointApiUrls();
        screen.tryAgainButton.performClick();
        await("the reload", () -> screen.pageLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.failedConnectLayout.getVisibility());
        assertEquals(2, screen.adapter.getItemCount());
    }

    // ---- helpers

    private View row(IPPABawahanActivity screen, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = screen.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Signs in as the login screen does, keeping the token and the login name as "nrp" (LoginNewCallback). */
    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** The menu entry as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private IPPABawahanActivity opened(String token, String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(IPPABawahanActivity.class.getName(), next.getComponent().getClassName());
        IPPABawahanActivity screen = Robolectric.buildActivity(IPPABawahanActivity.class, next).setup().get();
        await("the list", () -> screen.pageLayout.getVisibility() == View.VISIBLE || screen.noDataView.getVisibility() == View.VISIBLE);
        return screen;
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
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
