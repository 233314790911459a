package com.calnovik.general.jiep.nilai_ippa;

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

import app.achievement.ui.AchievementFragment;
import app.achievement.ui.NilaiAkhirFragment;
import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.nilai_ippa.activity.DetailIppa;
import com.calnovik.general.jiep.nilai_ippa.activity.ListNilaiIppa;
import com.calnovik.general.jiep.nilai_ippa.activity.NilaiIppa;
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
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The IPPA scores from their home menu entry (NIP01), with the stand-in backend: a superior's team of the last
 * month; a member's detail (achievement and final score tabs); the member's scores of every period and one of
 * them opened; another superior is refused the member's list.
 */
@RunWith(RobolectricTestRunner.class)
public class NilaiIppaTest {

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
    public void aSuperiorSeesHisTeamsScoresOfTheLastMonth() throws Exception {
        NilaiIppa screen = opened(signIn("p10001", "Pama#2024", "USR-10001"));
        assertEquals("Nilai IPPA", screen.getSupportActionBar().getTitle().toString());
        assertEquals("USR-10001", backend.received("MobileAppsServices/getYearMonth").get(0).getRequestUrl().queryParameter("user"));
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        RecordedRequest asked = lastList();
        assertEquals(String.valueOf(last.get(Calendar.MONTH) + 1), asked.getRequestUrl().queryParameter("month"));
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());   // Eko and Fajar; not Dewi's man
        View first = row(screen.recyclerView, 0);
        assertEquals("Eko Prasetyo", text(first, R.id.nama));
        assertEquals("30011 | Group Leader Plant | JIEP", text(first, R.id.info));
        assertEquals("Score Akhir : 3.45 --> Predikat Akhir Baik", text(first, R.id.nilai));
    }

    @Test
    public void inJanuaryTheDefaultMonthIsDecember() throws Exception {
        NilaiIppa screen = opened(signIn("p10001", "Pama#2024", "USR-10001"));
        // January of next year: its December is this year, which the backend lists.
        Calendar january = Calendar.getInstance();
        january.add(Calendar.YEAR, 1);
        january.set(Calendar.MONTH, Calendar.JANUARY);
        screen.currentDate = january.getTime();
        screen.loadYearMonth();
        await("the periods", () -> screen.headerLayout.getVisibility() == View.VISIBLE);
        assertEquals("December", screen.monthSpinner.getSelectedItem());
    }

    @Test
    public void aMembersDetailShowsHisAchievementAndFinalScore() throws Exception {
        NilaiIppa screen = opened(signIn("p10001", "Pama#2024", "USR-10001"));
        row(screen.recyclerView, 0).findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(DetailIppa.class.getName(), next.getComponent().getClassName());
        DetailIppa detail = Robolectric.buildActivity(DetailIppa.class, next).setup().get();
        assertEquals("Eko Prasetyo", detail.getSupportActionBar().getTitle().toString());
        assertEquals(2, detail.tabLayout.getTabCount());
        AchievementFragment achievement = (AchievementFragment) detail.pagerAdapter.fragments.get(0);
        NilaiAkhirFragment nilaiAkhir = (NilaiAkhirFragment) detail.pagerAdapter.fragments.get(1);
        await("the tabs", () -> achievement.masterLayout != null && achievement.masterLayout.getVisibility() == View.VISIBLE
                && nilaiAkhir.rlt_master != null && nilaiAkhir.rlt_master.getVisibility() == View.VISIBLE);
        RecordedRequest ach = backend.received("MobileAppsServices/getNilaiIPPADetailAch").get(0);
        assertEquals("USR-30011", ach.getRequestUrl().queryParameter("user"));
        assertEquals("IPPA-501", ach.getRequestUrl().queryParameter("pid_ippa"));
        assertEquals("Total : 1.65", achievement.totalAchievementText.getText().toString());
        assertEquals(2, achievement.achievementRecycler.getAdapter().getItemCount());
        assertEquals("Total : 0.8", achievement.totalPeopleText.getText().toString());
        assertEquals("3.45", nilaiAkhir.score_akhir.getText().toString());
        assertEquals("Andi Saputra", nilaiAkhir.atasan.getText().toString());
        assertEquals(2, nilaiAkhir.rv_performance.getAdapter().getItemCount());
        assertEquals(View.GONE, nilaiAkhir.lnr_merit_n.getVisibility());
    }

    @Test
    public void theMembersListHasEveryPeriodAndOpensOne() throws Exception {
        signIn("p10001", "Pama#2024", "USR-10001");
        DetailIppa detail = Robolectric.buildActivity(DetailIppa.class, new Intent(app(), DetailIppa.class)
                .putExtra("header", "Eko Prasetyo").putExtra("pid_ippa", "IPPA-501").putExtra("pid_user", "USR-30011")).setup().get();
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.list));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ListNilaiIppa.class.getName(), next.getComponent().getClassName());
        ListNilaiIppa list = Robolectric.buildActivity(ListNilaiIppa.class, next).setup().get();
        await("the periods", () -> list.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("USR-30011", backend.received("MobileAppsServices/getNilaiIPPA").get(0).getRequestUrl().queryParameter("user"));
        assertEquals(2, list.adapter.getItemCount());
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -2);
        View second = row(list.recyclerView, 1);
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.US).format(before.getTime()), text(second, R.id.periode));

        second.findViewById(R.id.btn_master).performClick();
        Intent period = shadowOf(app()).getNextStartedActivity();
        assertEquals("IPPA-481", period.getStringExtra("pid_ippa"));
        assertEquals(1, period.getIntExtra("detail", 0));
        DetailIppa one = Robolectric.buildActivity(DetailIppa.class, period).setup().get();
        AchievementFragment achievement = (AchievementFragment) one.pagerAdapter.fragments.get(0);
        await("the achievement", () -> achievement.masterLayout != null && achievement.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Total : 0.9", achievement.totalAchievementText.getText().toString());
    }

    @Test
    public void anotherSuperiorIsRefusedTheMembersList() throws Exception {
        signIn("p10003", "Shops#77", "USR-10003");
        ListNilaiIppa list = Robolectric.buildActivity(ListNilaiIppa.class, new Intent(app(), ListNilaiIppa.class)
                .putExtra("header", "Eko Prasetyo").putExtra("pid_user", "USR-30011")).setup().get();
        await("the answer", () -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, list.contentLayout.getVisibility());
    }

    // ---- helpers

    /** The last list call once its rows are shown. */
    private RecordedRequest lastList() {
        java.util.List<RecordedRequest> calls = backend.received("MobileAppsServices/getNilaiIPPA2");
        assertTrue(!calls.isEmpty());
        return calls.get(calls.size() - 1);
    }

    private View row(RecyclerView recyclerView, int position) {
        View root = recyclerView.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password, String pidUser) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token).putString("username", user)
                .putString("pid_user", pidUser).putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** NIP01 opened through ModuleLauncher as the home tab opens it, its periods and first list loaded. */
    private NilaiIppa opened(String token) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("NIP01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("NIP01 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(NilaiIppa.class.getName(), next.getComponent().getClassName());
        NilaiIppa screen = Robolectric.buildActivity(NilaiIppa.class, next).setup().get();
        await("the list", () -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.loadingLayout.getVisibility() == View.GONE);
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
