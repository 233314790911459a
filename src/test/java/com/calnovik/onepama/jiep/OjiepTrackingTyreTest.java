package com.calnovik.onepama.jiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.calnovik.general.jiep.distro.activity.DetailTrackingTyreActivity;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.activity.TrackingTyreActivity;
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
 * The onepama.jiep module's tyre tracking list (OJP27): a district's tyres counted and listed by status from
 * the distro proposals, a received tyre moving to RFU, searched and opening its track; an ended session's failure.
 */
@RunWith(RobolectricTestRunner.class)
public class OjiepTrackingTyreTest {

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
    public void theTrackingListCountsTheDistrictsTyresByStatusAndAReceivedTyreIsListedReadyForUse() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        JsonObject received = post(token, "ServiceDistro/insertReceivedSerialNumber", "{\"pid_request\":\"REQ-0001\","
                + "\"request_number\":\"PRT/JIEP/2024/0001\",\"serial_number\":\"SN-77002\",\"waybill_number\":\"WB-5001\",\"status_received\":2}");
        assertEquals(true, received.get("status").getAsBoolean());   // SN-77002 found before, now received

        JsonObject entry = null;
        for (JsonElement e : get(token, "core.company.example/api/ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if ("OJP27".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("OJP27 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(TrackingTyreActivity.class.getName(), next.getComponent().getClassName());
        TrackingTyreActivity screen = Robolectric.buildActivity(TrackingTyreActivity.class, next).setup().get();
        await("the progress list", () -> backend.received("ServiceDistro/getTrackingTyre").size() == 1
                && screen.lnr_prgs_master.getVisibility() == View.GONE);

        assertEquals("district=JIEP", backend.received("ServiceDistro/getQtyTrackingTyre").get(0).getRequestUrl().query());
        assertEquals("JIEP", screen.sp_district.getSelectedItem());
        assertEquals("0", screen.tv_qty_yard.getText().toString());
        assertEquals("1", screen.tv_qty_progress.getText().toString());   // SN-77001, sent and not received yet
        assertEquals("2", screen.tv_qty_rfu.getText().toString());
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("SN-77001", text(row(screen, 0), R.id.tv_serial_number));
        assertEquals("PRT/JIEP/2024/0001", text(row(screen, 0), R.id.tv_proposal_number));

        screen.lnr_rfu.performClick();
        await("the RFU list", () -> backend.received("ServiceDistro/getTrackingTyre").size() == 2
                && screen.lnr_prgs_master.getVisibility() == View.GONE && screen.adapter.getItemCount() == 2);
        assertEquals("district=JIEP&status=RFU", backend.received("ServiceDistro/getTrackingTyre").get(1).getRequestUrl().query());
        assertEquals("SN-77002", text(row(screen, 0), R.id.tv_serial_number));
        assertEquals("RFU", text(row(screen, 0), R.id.tv_status));

        screen.edt_search.setText("77003");
        await("the search", () -> screen.adapter.getItemCount() == 1);
        View found = row(screen, 0);
        assertEquals("SN-77003", text(found, R.id.tv_serial_number));
        found.performClick();
        Intent track = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailTrackingTyreActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SN-77003", track.getStringExtra("serial_number"));
    }

    @Test
    public void anEndedSessionShowsTheFailureAndTheRetryReadsTheCountsOnceSignedIn() throws Exception {
        new SecurePreferences(app()).putString2("token", "ended");
        TrackingTyreActivity screen = Robolectric.buildActivity(TrackingTyreActivity.class, new Intent(app(), TrackingTyreActivity.class)
                .putExtra("header", "Tracking Tyre").putExtra("district", "JIEP")).setup().get();
        await("the refusal", () -> backend.received("ServiceDistro/getQtyTrackingTyre").size() == 1
                && screen.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.lnr_failed_connect.getVisibility());
        assertEquals(View.GONE, screen.lnr_master.getVisibility());
        assertEquals(0, backend.received("ServiceDistro/getTrackingTyre").size());

        signIn("p10001", "Pama#2024");
        screen.btn_try_again.performClick();
        await("the list", () -> backend.received("ServiceDistro/getTrackingTyre").size() == 1
                && screen.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.lnr_master.getVisibility());
        assertEquals("2", screen.tv_qty_progress.getText().toString());
        assertEquals(2, screen.adapter.getItemCount());
    }

    private static View row(TrackingTyreActivity screen, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = screen.rv_item.findViewHolderForAdapterPosition(position);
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
