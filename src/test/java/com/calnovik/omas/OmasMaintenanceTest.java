package com.calnovik.omas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.activity.ApprovalMaintenanceOmas;
import com.calnovik.omas.activity.MaintenanceList;
import com.calnovik.omas.activity.MaintenanceMenuOmas;
import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * OMAS maintenance (part omas) as the home menu opens it: OMS38, MaintenanceMenuOmas, shows a card for each step the
 * caller may take (ServiceMaintenance/ReadMaintenancePrevillage); a card opens MaintenanceList in its mode, which lists
 * the district's jobs of the step's status and opens the step's form from a row. p10001 may take every step, p10003
 * only create and do. JIEP has two OPEN jobs (MJ-4 newest, MJ-2) and one CLOSED (MJ-1).
 */
@RunWith(RobolectricTestRunner.class)
public class OmasMaintenanceTest {
    private static final String PRIVILEGES = "ServiceMaintenance/ReadMaintenancePrevillage";
    private static final String REVIEW_JOBS = "ServiceMaintenance/GetListMaintenanceReviewJob";

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** OMS38: every card for p10001; the approval card lists the OPEN jobs, the penilaian card the CLOSED one, and a
     *  row opens its step's form with the job. */
    @Test
    public void menuCardsListTheJobsOfTheirStep() throws Exception {
        signIn("p10001", "Pama#2024");
        MaintenanceMenuOmas menu = (MaintenanceMenuOmas) open("OMS38");
        waitFor(() -> !backend.received(PRIVILEGES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(token, backend.received(PRIVILEGES).get(0).getHeader("Authorization"));
        for (View card : new View[]{menu.createMaintenanceCard, menu.doMaintenanceCard, menu.approvalMaintenanceCard,
                menu.penilaianMaintenanceCard, menu.reviewMaintenanceCard}) {
            assertEquals(View.VISIBLE, card.getVisibility());
        }

        MaintenanceList open = list(menu, menu.approvalMaintenanceCard, "preapproval");
        waitFor(() -> open.adapter != null);
        assertEquals("OPEN", last(REVIEW_JOBS).getRequestUrl().queryParameter("status"));
        assertEquals("Approval Maintenance", open.getSupportActionBar().getTitle().toString());
        assertEquals(2, open.adapter.getItemCount());
        View first = row(open.recyclerView, 0);
        assertEquals("SECURITY ( Ganti Ban )", text(first, R.id.txt_activity));
        assertEquals("Ban depan HD7851 aus", text(first, R.id.txt_problem));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lnr_merah).getVisibility());
        assertEquals("Rem HD7852 blong", text(row(open.recyclerView, 1), R.id.txt_problem));
        first.findViewById(R.id.rv_master).performClick();
        Intent form = shadowOf(open).getNextStartedActivity();
        assertEquals(PreApprovalMaintenanceOmas.class.getName(), form.getComponent().getClassName());
        assertEquals("MJ-4", form.getStringExtra("pid"));
        assertEquals("preapproval", form.getStringExtra("tampil"));

        MaintenanceList closed = list(menu, menu.penilaianMaintenanceCard, "approval");
        waitFor(() -> closed.adapter != null);
        assertEquals("CLOSED", last(REVIEW_JOBS).getRequestUrl().queryParameter("status"));
        assertEquals(1, closed.adapter.getItemCount());
        View done = row(closed.recyclerView, 0);
        assertEquals(View.VISIBLE, done.findViewById(R.id.lnr_hijau).getVisibility());
        assertEquals("Selang hidrolik EX2002 bocor", text(done, R.id.txt_problem));
        done.findViewById(R.id.rv_master).performClick();
        Intent rating = shadowOf(closed).getNextStartedActivity();
        assertEquals(ApprovalMaintenanceOmas.class.getName(), rating.getComponent().getClassName());
        assertEquals("Selang diganti", rating.getStringExtra("tindakanperbaikan"));
    }

    /** p10003 may only create and do: the approval, penilaian and review cards are gone, and the do list (the jobs
     *  assigned to act on, NEED ACTION) has none of the OPEN jobs. */
    @Test
    public void menuHidesTheStepsNotGranted() throws Exception {
        signIn("p10003", "Shops#77");
        MaintenanceMenuOmas menu = (MaintenanceMenuOmas) open("OMS38");
        waitFor(() -> !backend.received(PRIVILEGES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, menu.createMaintenanceCard.getVisibility());
        assertEquals(View.VISIBLE, menu.doMaintenanceCard.getVisibility());
        assertEquals(View.GONE, menu.approvalMaintenanceCard.getVisibility());
        assertEquals(View.GONE, menu.penilaianMaintenanceCard.getVisibility());
        assertEquals(View.GONE, menu.reviewMaintenanceCard.getVisibility());

        MaintenanceList mine = list(menu, menu.doMaintenanceCard, "do");
        waitFor(() -> mine.adapter != null);
        assertFalse(backend.received("ServiceMaintenance/GetListMaintenanceMyJob").isEmpty());
        assertEquals(0, mine.adapter.getItemCount());
        assertEquals(View.VISIBLE, mine.noDataLayout.getVisibility());
    }

    /** Taps a card and opens the list it starts. */
    private static MaintenanceList list(MaintenanceMenuOmas menu, View card, String mode) {
        card.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MaintenanceList.class.getName(), next.getComponent().getClassName());
        assertEquals(mode, next.getStringExtra("tampil"));
        MaintenanceList list = Robolectric.buildActivity(MaintenanceList.class, next).setup().get();
        idle();
        return list;
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user.substring(1)).putString("plogin", user).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences secure = new SecurePreferences(RuntimeEnvironment.getApplication());
        secure.putString2("token", token);
        secure.putString2("nrp", user.substring(1));
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds, up to 60 s of real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
