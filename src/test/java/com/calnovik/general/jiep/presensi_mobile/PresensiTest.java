package com.calnovik.general.jiep.presensi_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.presensi_mobile.activity.Reviewer;
import com.calnovik.general.jiep.presensi_mobile.activity.SearchView;
import com.calnovik.general.jiep.presensi_mobile.activity.SubKategori;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Presensi mobile's meeting lists from their home menu entries, with the stand-in backend: a category's
 * sub-categories (PRS01) searched by name, a meeting's reviewers (PRS02), the meeting categories (PRS03);
 * then the refusals these lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PresensiTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void subCategoryEntryListsTheDivisionsTrainingsAndSearchFiltersThem() throws Exception {
        SubKategori screen = opened("PRS01");
        await("the list", () -> screen.progressLayout.getVisibility() == View.GONE);
        RecordedRequest asked = backend.received("ServiceMeeting/GetSubKategoriAgendaMeetingNew").get(0);
        assertEquals("Training", asked.getRequestUrl().queryParameter("kategory_desc"));
        assertEquals("HRGA", asked.getRequestUrl().queryParameter("div_code"));
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("Sub Kategori Training", screen.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Induksi Karyawan Baru", "Leadership Dasar"), rows(screen));   // not PLANT's Basic Mechanic
        assertEquals("2/2", screen.countText.getText().toString());

        ((EditText) screen.findViewById(R.id.edt_search)).setText("leader");
        idle();
        assertEquals(List.of("Leadership Dasar"), rows(screen));
        assertEquals("1/2", screen.countText.getText().toString());
        ((EditText) screen.findViewById(R.id.edt_search)).setText("rapat");
        idle();
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
    }

    @Test
    public void reviewerAndCategoryEntriesListTheMeetingsReviewersAndTheCategories() throws Exception {
        Reviewer reviewers = opened("PRS02");
        await("the reviewers", () -> reviewers.progressLayout.getVisibility() == View.GONE);
        assertEquals("MTG-001", backend.received("ServiceMeeting/GetReviewerMeeting").get(0).getRequestUrl().queryParameter("pid_meeting"));
        assertEquals(2, rows(reviewers).size());
        assertTrue(rows(reviewers).get(0), rows(reviewers).get(0).contains("Andi Saputra"));

        SearchView categories = opened("PRS03");
        await("the categories", () -> categories.progressLayout.getVisibility() == View.GONE);
        assertEquals(5, rows(categories).size());
        assertEquals("Strategic | Rapat strategis perusahaan", rows(categories).get(0));
        assertEquals("5/5", categories.countText.getText().toString());
    }

    // ---- the rules and error paths

    @Test
    public void anUnknownCategoryOrAMeetingWithoutReviewersOrAnEndedSessionShowsTheFailedView() throws Exception {
        Intent intent = new Intent(app(), SubKategori.class).putExtra("header", "Rapat").putExtra("kategory_desc", "Rapat").putExtra("div_code", "HRGA");
        SubKategori unknown = Robolectric.buildActivity(SubKategori.class, intent).setup().get();
        await("the refusal", () -> unknown.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, unknown.failedLayout.getVisibility());
        assertEquals(View.GONE, unknown.recyclerView.getVisibility());
        assertTrue(shown(unknown, "Kategori Rapat tidak ditemukan"));

        Reviewer none = Robolectric.buildActivity(Reviewer.class,
                new Intent(app(), Reviewer.class).putExtra("pid_meeting", "MTG-404")).setup().get();
        await("the refusal", () -> none.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.failedLayout.getVisibility());
        assertTrue(shown(none, "Meeting tidak memiliki reviewer"));

        new SecurePreferences(app()).putString2("token", "no-session");
        unknown.retryButton.performClick();
        await("the 401", () -> unknown.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, unknown.failedLayout.getVisibility());
        assertEquals(2, backend.received("ServiceMeeting/GetSubKategoriAgendaMeetingNew").size());
    }

    // ---- helpers

    /** The menu entry as the home tab sends it, opened through ModuleLauncher. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        if (entry == null) throw new AssertionError(applId + " is not in the home menu");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private JsonElement call(String path, String json) throws Exception {
        String url = backend.url() + (path.startsWith("core.") ? path : "core.company.example/api/" + path);
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static boolean shown(Activity activity, String text) {
        return String.join(" | ", texts(activity.getWindow().getDecorView())).contains(text);
    }

    private static List<String> rows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView list = activity.findViewById(R.id.rv_list_data);
        List<String> found = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return found;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
