package com.calnovik.omas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.activity.impageApproveListNew;
import com.calnovik.omas.activity.impageUpdateApprovalOmas;
import com.calnovik.onepama.omas.R;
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
 * OMAS IM Page approvals as the home menu opens them: OMS39, impageApproveListNew, lists the approvals
 * waiting for the caller (impage.json: AP-0001 CUTI, AP-0002 IZIN, AP-0003 CUTI for p10001) with this month's bus
 * quota of leave; the ticked rows are approved at once, a row is approved or rejected with a remark in the list or
 * on its own screen, impageUpdateApprovalOmas.
 */
@RunWith(RobolectricTestRunner.class)
public class OmasApprovalTest {
    private static final String LIST = "ServiceImPocket/GetListApprovalByPicAzure";
    private static final String MASS = "ServiceImPocket/UpdateApprovalMasalAzure";
    private static final String ONE = "ServiceIMPocket/insertapprovalbatchtaskAzure";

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

    /** OMS39: the three waiting approvals and the quota; "Centang Semua" ticks them all, Approve sends them, and
     *  the list read again after the Ok is empty. */
    @Test
    public void tickedApprovalsAreApprovedTogether() throws Exception {
        impageApproveListNew list = openList();
        assertEquals("ALL", last(LIST).getRequestUrl().queryParameter("modul"));
        assertEquals(token, last(LIST).getHeader("Authorization"));
        assertTrue(list.hariSebelumCutiView.getText().toString(),
                list.hariSebelumCutiView.getText().toString().endsWith("Nonom ada : 5 Kuota Mekanik ada : 7 Kuota Operator ada : 10"));
        View first = row(list.recyclerView, 0);
        assertEquals("CUTI", text(first, R.id.subtitle));
        assertEquals("Cuti tahunan Budi Hartono 14 hari", text(first, R.id.deskripsi));

        list.approveAllButton.performClick();
        confirm();
        assertEquals("Hilangkan Centang", list.approveAllButton.getText().toString());
        // a row is ticked when it is drawn (as the code has it): all three are drawn here
        assertTrue(((android.widget.CheckBox) row(list.recyclerView, 2).findViewById(R.id.rdCheck)).isChecked());
        list.approveButton.performClick();
        confirm();
        waitFor(() -> !backend.received(MASS).isEmpty() && dialogText().contains("3 data berhasil di-approve"));
        JsonArray sent = JsonParser.parseString(last(MASS).getBody().clone().readUtf8()).getAsJsonArray();
        assertEquals(3, sent.size());
        assertTrue(sent.get(1).getAsJsonObject().get("approval").getAsBoolean());
        int reads = backend.received(LIST).size();
        confirm();
        waitFor(() -> backend.received(LIST).size() > reads && list.adapter.getItemCount() == 0
                && list.noData.getVisibility() == View.VISIBLE);
    }

    /** A row's Reject needs a remark and rejects that row (not the last one drawn); a row opens its own screen,
     *  whose Approve sends its pid with the remark and closes. */
    @Test
    public void aRowIsDecidedWithARemark() throws Exception {
        impageApproveListNew list = openList();
        View first = row(list.recyclerView, 0);
        first.findViewById(R.id.btn_tumb_down).performClick();
        yes();
        assertTrue(dialogText().contains("Silakan isi Keterangan!"));
        assertTrue(backend.received(ONE).isEmpty());

        ((EditText) first.findViewById(R.id.txt_remark)).setText("Kuota bus penuh");
        first.findViewById(R.id.btn_tumb_down).performClick();
        yes();
        waitFor(() -> !backend.received(ONE).isEmpty() && dialogText().contains("Data berhasil di-reject. Swipe layar"));
        JsonObject sent = body(last(ONE));
        assertEquals("AP-0001", sent.get("pid").getAsString());
        assertFalse(sent.get("decision").getAsBoolean());
        assertEquals("Kuota bus penuh", sent.get("remark").getAsString());

        row(list.recyclerView, 1).findViewById(R.id.rlt_value).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(impageUpdateApprovalOmas.class.getName(), next.getComponent().getClassName());
        impageUpdateApprovalOmas screen = Robolectric.buildActivity(impageUpdateApprovalOmas.class, next).setup().get();
        assertEquals("Izin sakit Fajar Nugroho 2 hari", ((TextView) screen.findViewById(R.id.txtDeskripsi)).getText().toString());
        screen.remarkInput.setText("Silakan istirahat");
        screen.findViewById(R.id.btn_approve).performClick();
        yes();
        waitFor(() -> backend.received(ONE).size() == 2 && screen.isFinishing());
        assertEquals("AP-0002", body(last(ONE)).get("pid").getAsString());
        assertTrue(body(last(ONE)).get("decision").getAsBoolean());
        JsonArray left = get(LIST + "?modul=ALL").getAsJsonArray();
        assertEquals(1, left.size());
        assertEquals("AP-0003", left.get(0).getAsJsonObject().get("pid").getAsString());
    }

    private impageApproveListNew openList() throws Exception {
        signIn("p10001", "Pama#2024");
        impageApproveListNew list = (impageApproveListNew) open("OMS39");
        waitFor(() -> !backend.received(LIST).isEmpty() && list.adapter.getItemCount() == 3
                && list.hariSebelumCutiView.getText().length() > 0);
        return list;
    }

    /** Presses the positive button of the sweet/lovely dialog on top. */
    private static void confirm() {
        idle();
        List<Button> buttons = new java.util.ArrayList<>();
        buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
        buttons.get(buttons.size() - 1).performClick();
        idle();
    }

    /** Presses "Iya" of the AlertDialog on top. */
    private static void yes() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void buttons(View view, List<Button> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof Button) found.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static String dialogText() {
        StringBuilder out = new StringBuilder();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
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
                .putString("token", token).putString("username", user.substring(1)).commit();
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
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

    /** A row's own screen whose Approve the backend refuses (the session ended): the screen tells so and stays
     *  open. */
    @Test
    public void anApprovalSentAfterTheSessionEndedIsTold() throws Exception {
        impageApproveListNew list = openList();
        row(list.recyclerView, 1).findViewById(R.id.rlt_value).performClick();
        impageUpdateApprovalOmas screen = Robolectric.buildActivity(impageUpdateApprovalOmas.class, shadowOf(list).getNextStartedActivity()).setup().get();
        screen.remarkInput.setText("Silakan istirahat");
        backend.endSessions();
        screen.findViewById(R.id.btn_approve).performClick();
        yes();
        waitFor(() -> !backend.received(ONE).isEmpty() && dialogText().contains("401"));
        assertFalse(screen.isFinishing());
    }
}
