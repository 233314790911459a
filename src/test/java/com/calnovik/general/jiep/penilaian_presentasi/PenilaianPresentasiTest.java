package com.calnovik.general.jiep.penilaian_presentasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.penilaian_presentasi.activity.ListPenilaianActivity;
import com.calnovik.general.jiep.penilaian_presentasi.activity.PenilaianManagerialActivity;
import com.calnovik.onepama.general.R;
import com.google.gson.JsonArray;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The managerial presentation assessment from its home menu entry (PNL01), with the stand-in backend: the
 * participants waiting for the caller are listed by name and searched; a participant's items are scored one
 * score each and sent, and the participant leaves the list; a form with an item left unscored is not sent; an
 * ended session shows the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class PenilaianPresentasiTest {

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
    public void aParticipantIsScoredAndLeavesTheList() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<ListPenilaianActivity> list = opened();
        ListPenilaianActivity screen = list.get();
        RecordedRequest asked = backend.received("MobileAppsServices/getUserPresentasi").get(0);
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("USR-10001", asked.getRequestUrl().queryParameter("user"));
        assertEquals("Penilaian Presentasi", screen.getSupportActionBar().getTitle().toString());
        assertEquals(3, screen.adapter.getItemCount());           // not another assessor's participant
        assertEquals("Bayu Pratama", text(row(screen, screen.recyclerView, 0), R.id.txtName));
        assertEquals("20017", text(row(screen, screen.recyclerView, 1), R.id.txtNrp));

        row(screen, screen.recyclerView, 0).findViewById(R.id.content).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(PenilaianManagerialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("USR-20045", next.getStringExtra("pid"));
        PenilaianManagerialActivity form = Robolectric.buildActivity(PenilaianManagerialActivity.class, next).setup().get();
        await("the items", () -> form.progressView.getVisibility() == View.GONE);
        assertEquals("Evaluasi Presentasi Managerial", form.getSupportActionBar().getTitle().toString());
        assertEquals(3, form.adapter.getItemCount());
        assertEquals("A1 (40%)", text(row(form, form.recyclerView, 0), R.id.id_penilaian));

        form.cvButton.performClick();
        Intent cv = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), cv.getComponent().getClassName());
        assertEquals("https://files.company.example/cv/20045.pdf", cv.getStringExtra("urls"));

        row(form, form.recyclerView, 0).findViewById(R.id.chk2).performClick();
        row(form, form.recyclerView, 0).findViewById(R.id.chk4).performClick();   // a new score replaces the first
        row(form, form.recyclerView, 1).findViewById(R.id.chk5).performClick();
        row(form, form.recyclerView, 2).findViewById(R.id.chk3).performClick();
        form.submitButton.performClick();
        await("the submit", () -> form.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.received("MobileAppsServices/SubmitPenilaianDetail").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("USR-10001", sent.get("user").getAsString());
        assertEquals("USR-20045", sent.get("pid").getAsString());
        JsonArray detail = sent.getAsJsonArray("detail");
        assertEquals(4, detail.get(0).getAsJsonObject().get("nilai").getAsInt());
        assertEquals(5, detail.get(1).getAsJsonObject().get("nilai").getAsInt());
        assertEquals(3, detail.get(2).getAsJsonObject().get("nilai").getAsInt());
        assertEquals("Penilaian Bayu Pratama tersimpan", ShadowToast.getTextOfLatestToast());

        RecyclerView.Adapter<?> before = screen.adapter;
        list.pause().resume();
        await("the reload", () -> screen.adapter != before);
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("Dewi Lestari", text(row(screen, screen.recyclerView, 0), R.id.txtName));
    }

    @Test
    public void searchNarrowsTheParticipants() throws Exception {
        signIn("p10001", "Pama#2024");
        ListPenilaianActivity screen = opened().get();
        screen.searchField.setText("2003");
        await("the filter", () -> screen.adapter.getItemCount() == 1);
        assertEquals("Rudi Hartawan", text(row(screen, screen.recyclerView, 0), R.id.txtName));
        screen.searchField.setText("");
        await("the whole list", () -> screen.adapter.getItemCount() == 3);
    }

    @Test
    public void typingAfterAFailedLoadKeepsTheFailure() throws Exception {
        signIn("p10001", "Pama#2024");
        backend.endSessions();
        ListPenilaianActivity screen = Robolectric.buildActivity(ListPenilaianActivity.class,
                new Intent(app(), ListPenilaianActivity.class).putExtra("header", "Penilaian Presentasi")).setup().get();
        await("the 401", () -> screen.progressView.getVisibility() == View.GONE);
        screen.searchField.setText("2003");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.errorView.getVisibility());
    }

    @Test
    public void anUnscoredItemKeepsTheFormAndAnEndedSessionShowsTheFailure() throws Exception {
        signIn("p10001", "Pama#2024");
        ListPenilaianActivity screen = opened().get();
        row(screen, screen.recyclerView, 1).findViewById(R.id.content).performClick();
        PenilaianManagerialActivity form = Robolectric.buildActivity(PenilaianManagerialActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the items", () -> form.progressView.getVisibility() == View.GONE);
        assertFalse(form.cvButton.isEnabled());                      // no CV uploaded
        row(form, form.recyclerView, 0).findViewById(R.id.chk1).performClick();
        row(form, form.recyclerView, 1).findViewById(R.id.chk2).performClick();
        row(form, form.recyclerView, 1).findViewById(R.id.chk2).performClick();   // cleared again
        row(form, form.recyclerView, 2).findViewById(R.id.chk3).performClick();
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lengkapi nilai semua item penilaian", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(backend.received("MobileAppsServices/SubmitPenilaianDetail").isEmpty());

        backend.endSessions();
        screen.retryButton.performClick();
        await("the 401", () -> screen.progressView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.errorView.getVisibility());
        assertEquals(View.GONE, screen.listView.getVisibility());
    }

    // ---- helpers

    private View row(android.app.Activity screen, RecyclerView list, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** PNL01 as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private ActivityController<ListPenilaianActivity> opened() throws Exception {
        String token = app().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("PNL01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("PNL01 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ListPenilaianActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ListPenilaianActivity> controller = Robolectric.buildActivity(ListPenilaianActivity.class, next).setup();
        ListPenilaianActivity screen = controller.get();
        await("the list", () -> screen.progressView.getVisibility() == View.GONE);
        return controller;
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
