package com.calnovik.general.jiep.smi_sme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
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
 * The SMI/SME dashboard from its home menu entry (SMS01), with the stand-in backend: the districts load, the
 * first one's scores of this month show coloured by target, another district and another month are asked for,
 * a month without scores shows the empty view, and an ended session shows the retry.
 */
@RunWith(RobolectricTestRunner.class)
public class SmiSmeTest {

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
    public void scoresOfTheFirstDistrictThisMonthThenOfAnotherDistrict() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        SmiSme screen = opened(token);
        assertEquals("SMI SME", screen.getSupportActionBar().getTitle().toString());
        assertEquals(token, backend.received("ServiceMeeting/GetDstrctCode").get(0).getHeader("Authorization"));
        assertEquals(3, screen.spnDistrik.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.headerLayout.getVisibility());

        Calendar now = Calendar.getInstance();
        RecordedRequest asked = last("ServiceMeeting/GetDashboardSMISME");
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("dstrct_code"));
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), asked.getRequestUrl().queryParameter("years"));
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), asked.getRequestUrl().queryParameter("months"));
        assertEquals("1.05", screen.tvSmi.getText().toString());
        assertEquals(color(screen, com.calnovik.onepama.general.R.color.approved), background(screen.tvSmi));          // on target
        assertEquals("0.95", screen.tvSme.getText().toString());
        assertEquals(color(screen, com.calnovik.onepama.general.R.color.color_kuning), background(screen.tvSme));     // from 0.9
        assertEquals(color(screen, com.calnovik.onepama.general.R.color.color_merah), background(screen.tvEffectiveMeeting)); // 0.85
        assertEquals("50.0%", screen.tvKpiProjectAch.getText().toString());
        assertEquals("1.1", screen.tvAchSoap.getText().toString());      // the OSAP achievement

        screen.spnDistrik.setSelection(1);
        await("MTBU's scores", () -> "MTBU".equals(last("ServiceMeeting/GetDashboardSMISME").getRequestUrl().queryParameter("dstrct_code"))
                && screen.prgsLayout.getVisibility() == View.GONE);
        assertEquals("0.97", screen.tvSmi.getText().toString());
        assertEquals(View.VISIBLE, screen.masterLayout.getVisibility());
    }

    @Test
    public void anotherMonthIsPickedAndAMonthWithoutScoresShowsTheEmptyView() throws Exception {
        SmiSme screen = opened(signIn("p10001", "Pama#2024"));
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);

        month.add(Calendar.MONTH, -1);
        pick(screen, month);
        assertEquals(String.valueOf(month.get(Calendar.MONTH) + 1), last("ServiceMeeting/GetDashboardSMISME").getRequestUrl().queryParameter("months"));
        assertEquals("0.88", screen.tvSmi.getText().toString());
        assertEquals(View.VISIBLE, screen.masterLayout.getVisibility());

        month.add(Calendar.MONTH, -1);
        pick(screen, month);
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        assertEquals(View.GONE, screen.masterLayout.getVisibility());
    }

    @Test
    public void aShorterMonthPickedOnThe31stIsTheMonthAsked() throws Exception {
        SmiSme screen = opened(signIn("p10001", "Pama#2024"));
        Calendar month = Calendar.getInstance();
        month.set(month.get(Calendar.YEAR) - 1, Calendar.NOVEMBER, 1);
        screen.calendar.set(month.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        pick(screen, month);
        assertEquals("11", last("ServiceMeeting/GetDashboardSMISME").getRequestUrl().queryParameter("months"));
    }

    @Test
    public void anEndedSessionShowsTheRetryWhichRepeatsTheStepThatFailed() throws Exception {
        SmiSme screen = opened(signIn("p10001", "Pama#2024"));
        backend.endSessions();

        screen.btnTryAgain.performClick();      // state 2: the scores again
        await("the 401", () -> screen.prgsLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.failedLayout.getVisibility());
        assertEquals(2, backend.received("ServiceMeeting/GetDashboardSMISME").size());
        assertEquals(1, backend.received("ServiceMeeting/GetDstrctCode").size());

        SmiSme.reload(screen);                  // the swipe: the districts again, refused too
        await("the districts' 401", () -> screen.prgsLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.failedLayout.getVisibility());
        assertEquals(View.GONE, screen.headerLayout.getVisibility());
        assertEquals(1, screen.state);
        screen.btnTryAgain.performClick();
        await("the districts again", () -> backend.received("ServiceMeeting/GetDstrctCode").size() == 3);
    }

    // ---- helpers

    /** The period row tapped, the picker set to the month and confirmed, the scores answered. */
    private void pick(SmiSme screen, Calendar month) throws Exception {
        int before = backend.received("ServiceMeeting/GetDashboardSMISME").size();
        screen.tglLayout.performClick();
        MonthPickerDialog dialog = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1, dialog.yearPicker.getMinValue());
        dialog.yearPicker.setValue(month.get(Calendar.YEAR));
        dialog.monthPicker.setValue(month.get(Calendar.MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("the month's scores", () -> backend.received("ServiceMeeting/GetDashboardSMISME").size() > before
                && screen.prgsLayout.getVisibility() == View.GONE);
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        return all.get(all.size() - 1);
    }

    private static int background(TextView view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int color(Activity activity, int id) {
        return activity.getResources().getColor(id);
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** SMS01 as the home tab sends it, opened through ModuleLauncher, the first district's scores shown. */
    private SmiSme opened(String token) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("SMS01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("SMS01 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SmiSme.class.getName(), next.getComponent().getClassName());
        SmiSme screen = Robolectric.buildActivity(SmiSme.class, next).setup().get();
        await("the first scores", () -> !backend.received("ServiceMeeting/GetDashboardSMISME").isEmpty()
                && screen.prgsLayout.getVisibility() == View.GONE);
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
