package com.calnovik.ocel_lsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.activity.UmpanBalik;
import com.calnovik.ocel_lsp.activity.UmpanBalikAsesi;
import com.calnovik.ocel_lsp.activity.UmpanBalikAsesor;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;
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
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The LSP feedback list (LSP31, UmpanBalik) under the profile the hub keeps: the assessor's rows open
 * their feedback form (UmpanBalikAsesor) and the candidate's their FR.AK.03 (UmpanBalikAsesi); then the rules they rest
 * on. The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class OcelLspFeedbackTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        // The material library keeps the showing snackbar in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * The assessor (LSP31, profile 1) lists their assessments waiting for feedback; a row opens the form, which needs
     * every text; the feedback reaches the backend, leaves the list, and a second one is refused.
     */
    @Test
    public void assessorSendsTheFeedbackFromTheList() throws Exception {
        signIn("p10001", "Pama#2024", "10001", "1");
        UmpanBalik list = (UmpanBalik) openMenuEntry("LSP31");
        waitFor(() -> list.adapter != null && list.swipeRefresh.getVisibility() == View.VISIBLE);
        assertEquals("1", last("ocel/get_need_feedback").getRequestUrl().queryParameter("profile"));
        assertEquals("Umpan Balik", list.getSupportActionBar().getTitle().toString());
        assertEquals("1", list.countText.getText().toString());
        View first = row(list.feedbackList, 0);
        assertEquals("MTBU | 10002 | Budi Hartono", text(first, R.id.tv_nrp_nama));
        assertEquals("K3 Dasar", text(first, R.id.tv_judul_welneza));
        assertEquals("Andi Saputra", text(first, R.id.tv_nama_asesor));

        first.findViewById(R.id.cv_umpan_balik).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("PU-2402-01", opened.getStringExtra("pid_usulan"));
        UmpanBalikAsesor form = Robolectric.buildActivity(UmpanBalikAsesor.class, opened).setup().get();
        assertEquals("Umpan Balik Asesor", form.getSupportActionBar().getTitle().toString());
        form.sendButton.performClick();
        waitForSnackbar(form, "Lengkapi semua isian umpan balik");
        assertTrue(backend.received("ocel/post_umpan_balik_asesor").isEmpty());

        fill(form);
        form.sendButton.performClick();
        waitFor(() -> latestSweet() != null && "Umpan balik asesor PU-2402-01 tersimpan".equals(latestSweet().getContentText()));
        RecordedRequest sent = last("ocel/post_umpan_balik_asesor");
        assertEquals("PU-2402-01", sent.getRequestUrl().queryParameter("pid_usulan"));
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("Saran Tindak Lanjut", body.get("saran_tindak_lanjut").getAsString());
        assertEquals("Kriteria Unjuk Kerja (KUK)", body.get("kuk").getAsString());
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(form.isFinishing());

        list.loadFeedback();
        waitFor(() -> backend.received("ocel/get_need_feedback").size() >= 2 && list.noDataLayout.getVisibility() == View.VISIBLE
                && list.progressLayout.getVisibility() == View.GONE);
        assertEquals("0", list.countText.getText().toString());

        UmpanBalikAsesor again = Robolectric.buildActivity(UmpanBalikAsesor.class, opened).setup().get();
        fill(again);
        again.sendButton.performClick();
        waitFor(() -> latestSweet() != null && "Umpan balik asesor PU-2402-01 sudah dikirim".equals(latestSweet().getContentText()));
        assertFalse(again.isFinishing());
    }

    /** The candidate (profile 2) lists the feedback their task waits for; a row opens their FR.AK.03 for the request. */
    @Test
    public void candidateRowOpensTheirFeedback() throws Exception {
        signIn("p10002", "Welcome1", "10002", "2");
        UmpanBalik list = (UmpanBalik) openMenuEntry("LSP31");
        waitFor(() -> list.adapter != null && list.swipeRefresh.getVisibility() == View.VISIBLE);
        assertEquals(1, list.adapter.getItemCount());
        row(list.feedbackList, 0).findViewById(R.id.cv_umpan_balik).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(UmpanBalikAsesi.class.getName(), opened.getComponent().getClassName());
        UmpanBalikAsesi feedback = Robolectric.buildActivity(UmpanBalikAsesi.class, opened).setup().get();
        assertEquals("PU-2402-01", feedback.pidUsulan);
        assertEquals("Umpan Balik Asesi", feedback.getSupportActionBar().getTitle().toString());
    }

    /** Without a kept profile the list asks for none and says to pick one; a profile the caller does not hold is refused. */
    @Test
    public void listNeedsAProfileTheCallerHolds() throws Exception {
        signIn("p10001", "Pama#2024", "10001", "");
        UmpanBalik list = (UmpanBalik) openMenuEntry("LSP31");
        waitForSnackbar(list, "Pilih profile LSP di menu LSP");
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        assertTrue(backend.received("ocel/get_need_feedback").isEmpty());

        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("lsp_profile", "2");
        list.loadFeedback();
        waitFor(() -> !backend.received("ocel/get_need_feedback").isEmpty() && list.failedConnectLayout.getVisibility() == View.VISIBLE);
        waitForSnackbar(list, "Anda tidak memiliki profile LSP 2");
    }

    private static void fill(UmpanBalikAsesor form) {
        for (EditText field : new EditText[] {form.kesenjanganEdit, form.aspekEdit, form.kukEdit, form.penolakanEdit, form.saranPerbaikanEdit, form.saranTindakLanjutEdit}) {
            field.setText(field.getHint());
        }
    }

    /** What the login screen keeps of a successful login (token and nrp), and the profile the hub keeps. */
    private void signIn(String user, String password, String nrp, String profile) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        token = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", nrp);
        prefs.putString2("lsp_profile", profile);
    }

    /** A tap on the home menu entry: AdapterMenuHome's ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not in the home menu", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The row's view at the position, laid out as on a phone. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static SweetAlertDialog latestSweet() {
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog ? (SweetAlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** Lets the main looper run while the backend answers, until the condition holds (60 s of real time at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static void waitForSnackbar(Activity activity, String text) throws InterruptedException {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Every text shown under the view. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
