package com.calnovik.general.jiep.tsmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.tsmi.activity.HistoryTSMI;
import com.calnovik.general.jiep.tsmi.activity.ListTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.TSMIWebView;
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
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * TSMI's lists from their home menu entries with the stand-in backend: today's inspections (TSM02) and
 * the history of a chosen month (TSM01); then a month without inspections and an ended session.
 */
@RunWith(RobolectricTestRunner.class)
public class TsmiTest {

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
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "p10001");
        prefs.putString2("pid_user", reply.get("pid_user").getAsString());
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void theListShowsTodaysInspectionsAndLeadsBackToTheDashboard() throws Exception {
        ListTSMIActivity list = opened("TSM02");
        await("the list", () -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals(token, backend.received("ServiceTSMI/GetListTSMI").get(0).getHeader("Authorization"));
        assertEquals(View.VISIBLE, list.contentLayout.getVisibility());
        List<String> rows = rows(list.recyclerView);
        assertEquals(1, rows.size());   // today's of 10001, not 10003's
        assertTrue(rows.get(0), rows.get(0).contains("TSMI-0003"));
        list.findViewById(com.calnovik.onepama.R.id.btn_back_dashboard).performClick();
        assertEquals(TSMIWebView.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHistoryListsTheInspectionsOfTheChosenYearAndMonth() throws Exception {
        HistoryTSMI history = opened("TSM01");
        await("the years", () -> history.loadingLayout.getVisibility() == View.GONE);
        Calendar today = Calendar.getInstance();
        String year = String.valueOf(today.get(Calendar.YEAR));
        assertEquals("-Pilih-", history.yearSpinner.getAdapter().getItem(0));
        assertEquals(year, history.yearSpinner.getAdapter().getItem(1));   // newest first
        history.yearSpinner.setSelection(1);
        idle();
        history.monthSpinner.setSelection(today.get(Calendar.MONTH) + 1);
        await("the history", () -> history.progressLayout.getVisibility() == View.GONE);
        assertEquals(String.format("%s-%02d", year, today.get(Calendar.MONTH) + 1),
                backend.received("ServiceTSMI/GetHistoryTSMI").get(0).getRequestUrl().queryParameter("period"));
        List<String> rows = rows(history.recyclerView);
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("TSMI-0003")));
        assertFalse(rows.toString(), rows.stream().anyMatch(r -> r.contains("TSMI-0001") || r.contains("TSMI-0004")));
    }

    // ---- the error paths

    @Test
    public void aMonthWithoutInspectionsShowsNoDataAndAnEndedSessionTheFailedView() throws Exception {
        HistoryTSMI history = opened("TSM01");
        await("the years", () -> history.loadingLayout.getVisibility() == View.GONE);
        history.year = "1999";
        history.month = "Januari";
        history.getData();
        await("the history", () -> history.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, history.noDataLayout.getVisibility());

        backend.endSessions();
        history.loadYears();
        await("the refusal", () -> history.failLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.periodLayout.getVisibility());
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

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        idle();
    }

    private static List<String> rows(RecyclerView list) {
        layout((Activity) list.getContext());
        List<String> found = new ArrayList<>();
        if (list.getAdapter() == null) return found;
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
