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
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.activity.DetailProgressProposalActivity;
import com.calnovik.onepama.jiep.distro.activity.ProgressProposalActivity;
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
 * The onepama.jiep module's tyre repair proposals' progress list (OJP23): the district's proposals listed,
 * searched by number, a row opening the proposal's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class OjiepProgressProposalTest {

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
    public void theProgressListShowsTheDistrictsProposalsSearchedByNumberAndARowOpensItsProgress() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        JsonObject entry = null;
        for (JsonElement e : get(token, "core.company.example/api/ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if ("OJP23".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("OJP23 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ProgressProposalActivity.class.getName(), next.getComponent().getClassName());
        ProgressProposalActivity screen = Robolectric.buildActivity(ProgressProposalActivity.class, next).setup().get();
        await("the proposals", () -> backend.received("ServiceDistro/getListProposal").size() == 1
                && screen.lnr_prgs_master.getVisibility() == View.GONE);

        assertEquals("status=0&district=JIEP", backend.received("ServiceDistro/getListProposal").get(0).getRequestUrl().query());
        assertEquals(View.VISIBLE, screen.lnr_master.getVisibility());
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("PRT/JIEP/2024/0001", text(row(screen, 0), R.id.tv_proposal_number));

        screen.edt_search.setText("2025");
        await("the search without match", () -> screen.adapter.getItemCount() == 0);
        screen.edt_search.setText("jiep/2024");
        await("the search", () -> screen.adapter.getItemCount() == 1);
        row(screen, 0).performClick();
        Intent progress = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailProgressProposalActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("REQ-0001", progress.getStringExtra("pid_request"));
        assertEquals("Detail Proposal", progress.getStringExtra("header"));
    }

    private static View row(ProgressProposalActivity screen, int position) {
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

    /** A search that leaves another proposal in a row that showed a waiting one: the row shows that proposal's own status, none. */
    @Test
    public void aSearchedRowShowsItsOwnProposalsStatus() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        String number = "JIEP/TYRE/" + java.time.Year.now() + "/"
                + get(token, "core.company.example/api/ServiceDistro/getRequestNumberDistrict?district=JIEP").getAsJsonObject().get("no_form").getAsString();
        Request submit = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceDistro/submitProposal").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"request\":{\"district\":\"JIEP\",\"request_number\":\"" + number
                        + "\",\"total\":1,\"status_request_id\":2,\"submit\":1},\"request_detail\":["
                        + "{\"serial_number\":\"SN-88101\",\"class_req\":\"REPAIR\",\"pid_package_req\":\"PKG-01\",\"hours_meter\":\"5120\",\"rtd\":\"62\",\"size\":\"27.00R49\",\"brand\":\"Bridgestone\"}]}")).build();
        try (Response response = new OkHttpClient().newCall(submit).execute()) {
            assertEquals(200, response.code());
        }
        JsonObject entry = null;
        for (JsonElement e : get(token, "core.company.example/api/ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if ("OJP23".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        ProgressProposalActivity screen = Robolectric.buildActivity(ProgressProposalActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the proposals", () -> screen.lnr_prgs_master.getVisibility() == View.GONE && screen.adapter.getItemCount() == 2);
        assertEquals(number, text(row(screen, 0), R.id.tv_proposal_number));
        assertEquals("Need Approved", text(row(screen, 0), R.id.tv_status_need));
        assertEquals("", text(row(screen, 1), R.id.tv_status_need));   // REQ-0001 is sent (status 4)

        screen.edt_search.setText("2024/0001");
        await("the search", () -> screen.adapter.getItemCount() == 1);
        assertEquals("PRT/JIEP/2024/0001", text(row(screen, 0), R.id.tv_proposal_number));
        assertEquals("", text(row(screen, 0), R.id.tv_status_need));
    }
}
