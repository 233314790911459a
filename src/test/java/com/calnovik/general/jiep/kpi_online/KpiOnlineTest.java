package com.calnovik.general.jiep.kpi_online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.kpi_online.activity.ApprovalBOD;
import com.calnovik.general.jiep.kpi_online.activity.KeyPerformanceActivity;
import com.calnovik.general.jiep.kpi_online.activity.MidYearActivity;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.tbl_perf_indicator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.query.Select;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The KPI online mid-year screens as the home menu opens them (GEN59, MidYearActivity): a PM's indicators
 * checked and submitted from the site dialog, the BOD's approval, an OM's single profile opening the indicators read
 * only, and a user without a KPI profile.
 */
@RunWith(RobolectricTestRunner.class)
public class KpiOnlineTest {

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

    /** p10001's two profiles: the site dialog; PM JIEP opens the indicators, one checked, submitted once. */
    @Test
    public void pmChecksAndSubmitsIndicators() throws Exception {
        signIn("p10001", "Pama#2024");
        MidYearActivity start = (MidYearActivity) open("GEN59");
        AlertDialog sites = siteDialog();
        ListView list = sites.getListView();
        assertEquals("JIEP (PM)", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("JIEP (BOD)", ((TextView) list.getChildAt(1)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        assertTrue(start.isFinishing());
        SharedPreferences prefs = start.preferences;
        assertEquals("PM", prefs.getString("mid_year_profile", ""));
        assertEquals("JIEP", prefs.getString("mid_year_distrik", ""));

        KeyPerformanceActivity screen = (KeyPerformanceActivity) next(start);
        waitFor(() -> screen.rows.size() == 4);
        assertEquals("KPI Mid Year Project Manager JIEP (PM)", screen.titleText.getText().toString());
        assertEquals("Baseline 2023", screen.headerBaseline.getText().toString());
        assertEquals(View.GONE, screen.headerSpare.getVisibility());
        assertEquals(View.VISIBLE, screen.submitButton.getVisibility());
        layout(screen.indicatorList);
        assertEquals("Produksi", ((TextView) row(screen.indicatorList, 0).findViewById(R.id.text)).getText().toString());
        View overburden = row(screen.indicatorList, 1);
        assertEquals("Overburden removal", ((TextView) overburden.findViewById(R.id.ukuran)).getText().toString());
        assertEquals(View.VISIBLE, overburden.findViewById(R.id.baseline).getVisibility());
        assertEquals(View.GONE, overburden.findViewById(R.id.spare).getVisibility());
        CheckBox check = overburden.findViewById(R.id.chk);
        assertFalse(check.isChecked());
        assertTrue(((CheckBox) row(screen.indicatorList, 2).findViewById(R.id.chk)).isChecked());
        assertEquals(View.GONE, row(screen.indicatorList, 3).findViewById(R.id.chk).getVisibility());

        check.performClick();
        assertEquals("A", Select.from(tbl_perf_indicator.class).where("pid = ?", new String[]{"KPI-JIEP-02"}).first().getApr_pm());
        screen.submitButton.performClick();
        waitFor(() -> dialogText().contains("tersimpan"));
        assertTrue(dialogText().contains("KPI Mid Year JIEP tersimpan: 2 dari 2 indikator disetujui"));
        JsonArray sent = JsonParser.parseString(backend.received("MobileAppsServices/SubmitPerformanceIndicator").get(0).getBody().readUtf8()).getAsJsonArray();
        assertEquals(4, sent.size());
        assertEquals("A", sent.get(1).getAsJsonObject().get("apr_pm").getAsString());
        waitFor(() -> screen.submitButton.getVisibility() == View.GONE);

        // submitted: the form stays closed, a second submit is refused
        assertEquals("KPI Mid Year JIEP sudah disubmit", post("MobileAppsServices/SubmitPerformanceIndicator?sDistrik=JIEP&sPosisi=PM", sent).getAsJsonObject().get("remarks").getAsString());
    }

    /** p10001's BOD profile: the year's titles and items, Approve sent and shown; a second decision refused. */
    @Test
    public void bodApprovesOnce() throws Exception {
        signIn("p10001", "Pama#2024");
        MidYearActivity start = (MidYearActivity) open("GEN59");
        ListView list = siteDialog().getListView();
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();
        ApprovalBOD screen = (ApprovalBOD) next(start);
        waitFor(() -> screen.items.size() == 3 && screen.titleText1.getText().length() > 0);
        assertEquals("KPI ONLINE", screen.titleText1.getText().toString());
        assertEquals("ANNUAL MANAGEMENT MEETING MID YEAR REVIEW " + Calendar.getInstance().get(Calendar.YEAR), screen.titleText2.getText().toString());
        layout(screen.itemList);
        View first = row(screen.itemList, 0);
        assertEquals("Overburden removal JIEP", ((TextView) first.findViewById(R.id.item)).getText().toString());
        assertEquals("bcm", ((TextView) first.findViewById(R.id.unit)).getText().toString());

        screen.approveButton.performClick();
        waitFor(() -> dialogText().contains("Approval BOD tersimpan"));
        assertEquals("1", backend.received("MobileAppsServices/SubmitApprovalBOD").get(0).getRequestUrl().queryParameter("approval"));
        Dialog shown = ShadowDialog.getLatestDialog();
        ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());

        // a second decision: the server refuses it, and the callback shows its remarks
        screen.rejectButton.performClick();
        waitFor(() -> backend.received("MobileAppsServices/SubmitApprovalBOD").size() == 2
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText().contains("Anda sudah memberikan approval"));
        assertFalse(shown.isShowing());
        assertEquals("Anda sudah memberikan approval", post("MobileAppsServices/SubmitApprovalBOD?nrp=10001&approval=0", new JsonObject()).getAsJsonObject().get("remarks").getAsString());
    }

    /** p10003's one OM profile: the indicators open at once, without the approval column or Submit; the OM may not submit. */
    @Test
    public void singleOmProfileOpensIndicatorsReadOnly() throws Exception {
        signIn("p10003", "Shops#77");
        MidYearActivity start = (MidYearActivity) open("GEN59");
        KeyPerformanceActivity screen = (KeyPerformanceActivity) next(start);
        assertTrue(start.isFinishing());
        waitFor(() -> screen.rows.size() == 4);
        assertEquals(View.GONE, screen.headerApprove.getVisibility());
        assertEquals(View.GONE, screen.submitButton.getVisibility());
        layout(screen.indicatorList);
        assertEquals(View.GONE, row(screen.indicatorList, 1).findViewById(R.id.approve).getVisibility());
        assertEquals("Hanya PM JIEP yang dapat submit KPI JIEP", post("MobileAppsServices/SubmitPerformanceIndicator?sDistrik=JIEP&sPosisi=OM", new JsonArray()).getAsJsonObject().get("remarks").getAsString());
        assertEquals("Anda bukan approver BOD", post("MobileAppsServices/GetItemApproval?sNrp=10003", new JsonObject()).getAsJsonObject().get("remarks").getAsString());
    }

    /** p10002 has no KPI profile: told so, and the OK closes the screen. */
    @Test
    public void userWithoutProfileIsTold() throws Exception {
        signIn("p10002", "Welcome1");
        MidYearActivity start = (MidYearActivity) open("GEN59");
        waitFor(() -> dialogText().contains("Maaf anda tidak terdaftar"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        assertEquals("Profil KPI PM MTBU tidak terdaftar", post("MobileAppsServices/GetKeyPerformanceIndicator?sDistrict=MTBU&sProfile=PM", new JsonObject()).getAsJsonObject().get("remarks").getAsString());
    }

    /** A session the server refuses (401): the profile lookup says so, the progress closes and no screen opens. */
    @Test
    public void refusedProfileLookupIsTold() throws Exception {
        signIn("p10001", "Pama#2024");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        MidYearActivity start = (MidYearActivity) open("GEN59");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertFalse(ApiContainer.secondaryProgress.isShowing());
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    private AlertDialog siteDialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("Pilih Site"));
        return dialog;
    }

    /** Logs in at the backend and keeps the session as LoginNewCallback does ("username" the login without its letter). */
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
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry the backend sends). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return next(homeTab);
    }

    /** The screen the activity started, built from its intent. */
    private static Activity next(Activity from) throws Exception {
        Intent next = null;
        long end = System.currentTimeMillis() + 60_000;
        while (next == null && System.currentTimeMillis() < end) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the dialog shown last. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    private JsonElement post(String route, JsonElement body) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
