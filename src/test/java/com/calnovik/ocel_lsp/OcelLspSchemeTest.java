package com.calnovik.ocel_lsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.activity.PaketSkemaActivity;
import com.calnovik.onepama.helper.PdfViewActivity;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The scheme's exam packages (LSP32): PaketSkemaActivity with PaketSkemaAdapter's rows, whose PDF
 * icon previews a package's document and whose tap hands the package back; then the refusal of an unknown scheme.
 * The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class OcelLspSchemeTest {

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
        signIn("p10001", "Pama#2024", "10001");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** Packages: LSP32 lists the scheme's packages for the method with the evidence to collect; the PDF icon previews one, a tap hands it back. */
    @Test
    public void menuEntryListsTheSchemesPackagesAndHandsOneBack() throws Exception {
        PaketSkemaActivity screen = (PaketSkemaActivity) openMenuEntry("LSP32");
        waitFor(() -> !backend.received("ocel/get_request_buktipaket").isEmpty() && screen.progressLayout.getVisibility() == View.GONE
                && screen.adapter.getItemCount() == 2);
        RecordedRequest asked = backend.received("ocel/get_request_buktipaket").get(0);
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("SKM-HD785-02", asked.getRequestUrl().queryParameter("kode_skema"));
        assertEquals("2", asked.getRequestUrl().queryParameter("metode_ujian"));
        assertEquals("Paket Ujian", screen.getSupportActionBar().getTitle().toString());
        assertEquals("Observasi langsung di unit dan portofolio", screen.pengumpulanText.getText().toString());
        View first = row(screen.paketRecycler, 0), second = row(screen.paketRecycler, 1);
        assertEquals("Paket A: observasi langsung", ((TextView) first.findViewById(R.id.tv_paket_skema)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_pdf).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_pdf).getVisibility());   // no document

        first.findViewById(R.id.iv_pdf).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Preview PDF", preview.getStringExtra("header"));
        assertEquals("https://file.company.example/LSP_Mi/paket/paket-hd785-a.pdf", preview.getStringExtra("urls"));

        second.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent chosen = shadowOf(screen).getResultIntent();
        assertEquals("PKT-HD785-B", chosen.getStringExtra("paket_ujian"));
        assertEquals("Paket B: tanya jawab dan portofolio", chosen.getStringExtra("paket_desc"));
        assertEquals("Observasi langsung di unit dan portofolio", chosen.getStringExtra("bukti_pengumpulan"));
        assertTrue(screen.isFinishing());
    }

    /** A scheme the backend does not know is refused: the screen shows the failure and its remark, and lists nothing. */
    @Test
    public void unknownSchemeIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaketSkemaActivity.class)
                .putExtra("kode_skema", "SKM-XX-99").putExtra("metode_ujian", "1");
        PaketSkemaActivity screen = Robolectric.buildActivity(PaketSkemaActivity.class, intent).setup().get();
        waitFor(() -> !backend.received("ocel/get_request_buktipaket").isEmpty() && screen.failedLayout.getVisibility() == View.VISIBLE
                && texts(screen.getWindow().getDecorView()).contains("Skema SKM-XX-99 tidak ditemukan"));
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals("1", backend.received("ocel/get_request_buktipaket").get(0).getRequestUrl().queryParameter("metode_ujian"));
    }

    // ---- plumbing (as OcelLspTest's) ----

    /** What the login screen keeps of a successful login (LoginNewCallback): token and nrp. */
    private void signIn(String user, String password, String nrp) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        token = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", nrp);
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
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row's view at the position, laid out as on a phone. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** Every text shown under the view. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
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
}
