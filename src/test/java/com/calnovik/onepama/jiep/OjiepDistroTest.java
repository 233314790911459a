package com.calnovik.onepama.jiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.calnovik.general.jiep.distro.activity.DetailTrackingTyreActivity;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.activity.DetailProgressProposalActivity;
import com.github.mikephil.charting.data.PieDataSet;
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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The onepama.jiep module's tyre distro screens: a repair proposal's progress (OJP21), each tyre's steps done with the
 * average in the pie, a tyre's row opening its track; an unknown proposal refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OjiepDistroTest {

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
    public void aProposalsProgressShowsEachTyresStepsAndTheirAverageAndARowOpensTheTyresTrack() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        JsonObject received = post(token, "ServiceDistro/insertReceivedSerialNumber", "{\"pid_request\":\"REQ-0001\","
                + "\"request_number\":\"PRT/JIEP/2024/0001\",\"serial_number\":\"SN-77002\",\"waybill_number\":\"WB-5001\",\"status_received\":2}");
        assertEquals(true, received.get("status").getAsBoolean());   // SN-77002 found before, now received

        JsonObject entry = null;
        for (JsonElement e : get(token, "core.company.example/api/ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if ("OJP21".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("OJP21 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(DetailProgressProposalActivity.class.getName(), next.getComponent().getClassName());
        DetailProgressProposalActivity screen = loaded(next);

        assertEquals("pid=REQ-0001", backend.received("ServiceDistro/getTyrePersentase").get(0).getRequestUrl().query());
        assertEquals(View.VISIBLE, screen.lnr_master.getVisibility());
        assertEquals(3, screen.adapter.getItemCount());
        View first = row(screen, screen.rv_item, 0);
        assertEquals("SN-77001", text(first, R.id.tv_serial_number));   // proposed and sent
        assertEquals("50%", text(first, R.id.tv_percent));
        assertEquals("100%", text(row(screen, screen.rv_item, 1), R.id.tv_percent));
        assertEquals("100%", text(row(screen, screen.rv_item, 2), R.id.tv_percent));
        PieDataSet pie = (PieDataSet) screen.pc_data.getData().getDataSet();
        assertEquals(83f, pie.getEntries().get(0).getValue(), 0f);     // (50 + 100 + 100) / 3
        assertEquals(17f, pie.getEntries().get(1).getValue(), 0f);

        first.performClick();
        Intent track = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailTrackingTyreActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SN-77001", track.getStringExtra("serial_number"));
    }

    @Test
    public void anUnknownProposalIsRefusedAndShownAsAFailure() throws Exception {
        signIn("p10001", "Pama#2024");
        DetailProgressProposalActivity screen = loaded(new Intent(app(), DetailProgressProposalActivity.class)
                .putExtra("header", "Detail Proposal").putExtra("pid_request", "REQ-9999"));
        assertEquals(View.VISIBLE, screen.lnr_failed_connect.getVisibility());
        assertEquals(View.GONE, screen.lnr_master.getVisibility());
        assertEquals("Proposal 'REQ-9999' was not found.", screen.tv_failed_desc.getText().toString());
        assertEquals("Error Code: 500", screen.tv_failed_code.getText().toString());
    }

    private DetailProgressProposalActivity loaded(Intent intent) throws InterruptedException {
        DetailProgressProposalActivity screen = Robolectric.buildActivity(DetailProgressProposalActivity.class, intent).setup().get();
        await("the progress", () -> !backend.received("ServiceDistro/getTyrePersentase").isEmpty()
                && screen.lnr_prgs_master.getVisibility() == View.GONE);
        return screen;
    }

    private static View row(Activity screen, RecyclerView recycler, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    private JsonElement get(String token, String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static JsonObject post(String token, String path, String json) throws Exception {
        Request request = new Request.Builder().url(app.net.insecure.ApiUrls.appUrl + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits by real time, up to 60 s, idling the main looper between checks. */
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
