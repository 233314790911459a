package com.calnovik.general.jiep.distro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.distro.activity.DetailReceivingProposeActivity;
import com.calnovik.general.jiep.distro.activity.DetailStockCasingActivity;
import com.calnovik.general.jiep.distro.activity.DetailTrackingTyreActivity;
import com.calnovik.onepama.jiep.distro.activity.ReceivingProposeActivity;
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
import org.robolectric.android.controller.ActivityController;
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
 * Tyre distribution: the district's casing stock as the home menu entry
 * DST01 opens it (plan shown, quantities entered and submitted), a proposal's serial numbers found
 * and received on the screen the receiving list's row opens, and a tyre's track on the screen the
 * tracking list's row opens, the proposals to receive as DST02 opens them; then the refusals and failures these
 * screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DistroTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** Stock casing from its menu entry: the district's plan and total shown, quantities entered, submitted, shown again on the next visit. */
    @Test
    public void menuEntryShowsTheCasingPlanAndSubmitsQuantities() throws Exception {
        DetailStockCasingActivity screen = openStockCasing();
        assertEquals("Stock Casing", screen.getSupportActionBar().getTitle().toString());
        assertEquals("JIEP", screen.district);
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
        assertEquals("JIEP", screen.siteView.getText().toString());
        assertEquals("5", screen.repairView.getText().toString());
        assertEquals("7", screen.retreadView.getText().toString());
        assertEquals("1", screen.toptreadView.getText().toString());
        assertEquals("13", screen.stockTotalView.getText().toString());

        screen.repairInput.setText("4");
        screen.retreadInput.setText("6");
        screen.toptreadInput.setText("1");
        assertEquals("11", screen.totalView.getText().toString());
        screen.submitButton.performClick();
        waitFor(() -> dialogButton("OK") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceDistro/insertStockCasing").getBody().readUtf8()).getAsJsonObject();
        assertEquals("JIEP", sent.get("dstrct_code").getAsString());
        assertEquals(4, sent.get("qty_repair").getAsInt());
        assertEquals(6, sent.get("qty_retread").getAsInt());
        assertEquals(1, sent.get("qty_toptread").getAsInt());
        assertEquals(11, sent.get("total").getAsInt());
        assertEquals("10001", sent.get("created_by").getAsString());
        assertEquals(token, last("ServiceDistro/insertStockCasing").getHeader("Authorization"));
        dialogButton("OK").performClick();
        idle();
        assertTrue(screen.isFinishing());

        DetailStockCasingActivity again = openStockCasing();
        assertEquals("4", again.repairInput.getText().toString());
        assertEquals("6", again.retreadInput.getText().toString());
        assertEquals("1", again.toptreadInput.getText().toString());
        assertEquals("11", again.totalView.getText().toString());
    }

    /** Receiving: the proposal's serial numbers listed; one found, then received; its track then ends received. */
    @Test
    public void serialNumberIsFoundThenReceivedAndItsTrackFollows() throws Exception {
        DetailTrackingTyreActivity before = openTrack("SN-77001");
        List<String> steps = rows(before.trackList, R.id.tv_status);
        assertEquals("[Proposed in PRT/JIEP/2024/0001, Sent with waybill WB-5001, Received the Tyre?]", steps.toString());
        assertEquals(View.VISIBLE, before.trackList.getChildAt(2).findViewById(R.id.btn_received).getVisibility());
        // the proposal's date, in the device's time zone
        assertTrue(((TextView) before.trackList.getChildAt(0).findViewById(R.id.tv_date)).getText().toString().matches("\\d\\d/\\d\\d/2024 \\d\\d:30:00"));

        DetailReceivingProposeActivity screen = openProposal("REQ-0001", "PRT/JIEP/2024/0001");
        assertEquals("Detail Proposal", screen.getSupportActionBar().getTitle().toString());
        assertEquals("PRT/JIEP/2024/0001", screen.requestNumberView.getText().toString());
        assertEquals("10001", screen.requestByView.getText().toString());
        assertEquals("JIEP", screen.districtView.getText().toString());
        assertEquals("[SN-77001, SN-77002, SN-77003]", rows(screen.itemList, R.id.tv_serial_number).toString());
        View row = screen.itemList.getChildAt(0);
        Button found = row.findViewById(R.id.btn_not_found);
        Button received = row.findViewById(R.id.btn_received);
        assertEquals("Not Found", found.getText().toString());
        assertEquals(View.INVISIBLE, received.getVisibility());
        assertEquals(View.GONE, screen.itemList.getChildAt(2).findViewById(R.id.btn_not_found).getVisibility());
        assertEquals(View.VISIBLE, screen.itemList.getChildAt(2).findViewById(R.id.tv_received).getVisibility());

        found.performClick();
        waitFor(() -> "Found".contentEquals(found.getText()));
        JsonObject sent = JsonParser.parseString(last("ServiceDistro/insertReceivedSerialNumber").getBody().readUtf8()).getAsJsonObject();
        assertEquals("REQ-0001", sent.get("pid_request").getAsString());
        assertEquals("PRT/JIEP/2024/0001", sent.get("request_number").getAsString());
        assertEquals("SN-77001", sent.get("serial_number").getAsString());
        assertEquals("WB-5001", sent.get("waybill_number").getAsString());
        assertEquals(1, sent.get("status_received").getAsInt());
        assertEquals(View.VISIBLE, received.getVisibility());
        found.performClick();   // reads "Found" now: nothing more is sent
        idle();
        assertEquals(1, backend.received("ServiceDistro/insertReceivedSerialNumber").size());

        received.performClick();
        waitFor(() -> received.getVisibility() == View.GONE);
        assertEquals(2, backend.received("ServiceDistro/insertReceivedSerialNumber").size());
        assertEquals(View.GONE, found.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_received).getVisibility());
        shows(screen, "Serial number received");

        DetailTrackingTyreActivity after = openTrack("SN-77001");
        assertEquals("[Proposed in PRT/JIEP/2024/0001, Sent with waybill WB-5001, Found at JIEP, Received at JIEP]",
                rows(after.trackList, R.id.tv_status).toString());
    }

    /** Receiving from its menu entry DST02: the district's sent proposal listed, its row opening its serial numbers; fully received, it leaves the list. */
    @Test
    public void receivingListOpensAProposalUntilAllItsTyresAreReceived() throws Exception {
        Intent tap = menuIntent("DST02");
        assertEquals(ReceivingProposeActivity.class.getName(), tap.getComponent().getClassName());
        ActivityController<ReceivingProposeActivity> controller = Robolectric.buildActivity(ReceivingProposeActivity.class, tap.setClass(RuntimeEnvironment.getApplication(), ReceivingProposeActivity.class)).setup();
        ReceivingProposeActivity list = controller.get();
        waitFor(() -> list.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals("Receiving Propose", list.getSupportActionBar().getTitle().toString());
        assertEquals("district=JIEP", last("ServiceDistro/getListReceiveProposal").getRequestUrl().query());
        assertEquals("[PRT/JIEP/2024/0001]", rows(list.rv_item, R.id.tv_proposal_number).toString());
        assertEquals("10001", ((TextView) list.rv_item.getChildAt(0).findViewById(R.id.tv_nrp)).getText().toString());
        list.rv_item.getChildAt(0).findViewById(R.id.rlt_master).performClick();
        DetailReceivingProposeActivity detail = start(DetailReceivingProposeActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("PRT/JIEP/2024/0001", detail.requestNumberView.getText().toString());
        assertEquals("[SN-77001, SN-77002, SN-77003]", rows(detail.itemList, R.id.tv_serial_number).toString());

        assertTrue(receive("SN-77001", "WB-5001", 1).get("status").getAsBoolean());
        assertTrue(receive("SN-77001", "WB-5001", 2).get("status").getAsBoolean());
        assertTrue(receive("SN-77002", "WB-5001", 2).get("status").getAsBoolean());
        detail.finish();
        controller.pause().resume();
        waitFor(() -> list.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(0, list.rv_item.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.lnr_no_data.getVisibility());

        backend.endSessions();
        controller.pause().resume();
        waitFor(() -> list.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.lnr_failed_connect.getVisibility());
    }

    // ---- rules and error paths ----

    /** A district without a plan and an ended session: the failure panel with its retry instead of the content. */
    @Test
    public void refusedOrFailedLoadsShowTheRetryPanel() throws Exception {
        DetailStockCasingActivity noPlan = start(DetailStockCasingActivity.class, new Intent().putExtra("header", "Detail Stock").putExtra("district", "BRCB"));
        assertEquals(View.VISIBLE, noPlan.failedLayout.getVisibility());
        assertEquals(View.GONE, noPlan.contentLayout.getVisibility());
        assertEquals(View.GONE, noPlan.progressLayout.getVisibility());
        shows(noPlan, "No casing stock plan for district 'BRCB'.");

        DetailTrackingTyreActivity unknown = openTrack("SN-00000");
        assertEquals(View.VISIBLE, unknown.failedLayout.getVisibility());
        shows(unknown, "Serial number 'SN-00000' was not found.");

        backend.endSessions();
        DetailReceivingProposeActivity expired = openProposal("REQ-0001", "PRT/JIEP/2024/0001");
        assertEquals(View.VISIBLE, expired.failedLayout.getVisibility());
        assertEquals(View.GONE, expired.contentLayout.getVisibility());
        signIn("p10001", "Pama#2024");
        expired.retryButton.performClick();
        waitFor(() -> expired.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, expired.failedLayout.getVisibility());
        assertEquals(3, expired.itemList.getAdapter().getItemCount());
    }

    /** A quantity emptied while another is typed counts as zero in the total. */
    @Test
    public void anEmptiedQuantityCountsAsZero() throws Exception {
        DetailStockCasingActivity screen = openStockCasing();
        screen.retreadInput.setText("");
        screen.repairInput.setText("4");
        assertEquals("4", screen.totalView.getText().toString());
    }

    /** The backend's receiving rules: a serial number is found before it is received, once, with the waybill it was sent with. */
    @Test
    public void receivingStepsAreRefusedOutOfOrder() throws Exception {
        assertEquals("Serial number SN-77001 must be found before it is received.", receive("SN-77001", "WB-5001", 2).get("remarks").getAsString());
        assertEquals("Serial number SN-77003 is already received.", receive("SN-77003", "WB-5002", 3).get("remarks").getAsString());
        assertFalse(receive("SN-77001", "WB-9999", 1).get("status").getAsBoolean());
        assertTrue(receive("SN-77001", "WB-5001", 1).get("status").getAsBoolean());
        assertEquals("Serial number SN-77001 is already found.", receive("SN-77001", "WB-5001", 1).get("remarks").getAsString());
    }

    // ---- helpers ----

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        token = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().get("token").getAsString();
        // as LoginNewCallback keeps them
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
    }

    /** A tap on the home menu entry DST01: ModuleLauncher with the entry as the home reply lists it. */
    private DetailStockCasingActivity openStockCasing() throws Exception {
        return start(DetailStockCasingActivity.class, menuIntent("DST01"));
    }

    /** The intent ModuleLauncher sends for the home menu entry, as the home reply lists it. */
    private Intent menuIntent(String id) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(id)) entry = m.getAsJsonObject();
        }
        assertNotNull(entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return shadowOf(homeTab).getNextStartedActivity();
    }

    /** As ReceivingProposalClickListener opens a row of the receiving list. */
    private DetailReceivingProposeActivity openProposal(String pid, String number) throws Exception {
        return start(DetailReceivingProposeActivity.class, new Intent().putExtra("header", "Detail Proposal").putExtra("pid", pid).putExtra("request_number", number));
    }

    /** As TrackingTyreClickListener opens a row of the tracking list. */
    private DetailTrackingTyreActivity openTrack(String serial) throws Exception {
        return start(DetailTrackingTyreActivity.class, new Intent().putExtra("header", "Detail Tracking Tyre").putExtra("serial_number", serial));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        assertEquals(type.getName(), intent.getComponent() == null ? type.getName() : intent.getComponent().getClassName());
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.lnr_prgs_master).getVisibility() == View.GONE);
        return activity;
    }

    private JsonObject receive(String serial, String waybill, int status) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("pid_request", "REQ-0001");
        body.addProperty("request_number", "PRT/JIEP/2024/0001");
        body.addProperty("serial_number", serial);
        body.addProperty("waybill_number", waybill);
        body.addProperty("qty", 1);
        body.addProperty("status_received", status);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceDistro/insertReceivedSerialNumber").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    private static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The button with that text in the dialog showing last, or null. */
    private static View dialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private JsonObject get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the text on the screen, the clock let run: a snackbar shows once the one before it has gone. */
    private static void shows(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (texts(screen.getWindow().getDecorView()).contains(text)) return;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        throw new AssertionError("no " + text);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** A submit that cannot reach the server: Cancel on the retry dialog leaves the submit button usable. */
    @Test
    public void aFailedSubmitLeavesTheButtonUsable() throws Exception {
        DetailStockCasingActivity screen = openStockCasing();
        String address = app.net.insecure.ApiUrls.appUrl;
        app.net.insecure.ApiUrls.appUrl = "http://127.0.0.1:1/";   // nothing listens there
        try {
            screen.submitButton.performClick();
            waitFor(() -> dialogButton("Cancel") != null);
        } finally {
            app.net.insecure.ApiUrls.appUrl = address;
        }
        dialogButton("Cancel").performClick();
        idle();
        assertTrue(screen.submitButton.isEnabled());
    }
}
