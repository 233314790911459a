package com.calnovik.onepama.jiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.lpi.activity.ApprovalP2;
import com.calnovik.onepama.jiep.lpi.activity.LPIList;
import com.calnovik.onepama.jiep.lpi.activity.LPIdetail;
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
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The onepama.jiep module's incident reports after page 1: the SHE head's page 2 approvals (OJP25, ApprovalP2), the
 * reports' list (OJP26, LPIList) and a report's detail (LPIdetail, opened from a list row); the rules: a rejection
 * with its reason, a report not waiting for the caller refused, an unknown report not found.
 */
@RunWith(RobolectricTestRunner.class)
public class OjiepLpiApprovalTest {

    private static final String FIRST = "LPI/JIEP/2026/0901", SECOND = "LPI/JIEP/2026/0902";

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aReportWaitingForTheSheHeadIsApprovedFromHisList() throws Exception {
        ApprovalP2 screen = Robolectric.buildActivity(ApprovalP2.class, menuIntent("OJP25", ApprovalP2.class)).setup().get();
        await("the approvals", () -> screen.prgs_master.getVisibility() == View.GONE && screen.listData.size() == 2);
        assertEquals(View.VISIBLE, screen.lnr_master.getVisibility());           // JIEP's two, not KIDE's
        View row = row(screen.recyclerView, FIRST);
        assertEquals("AA-B", ((TextView) row.findViewById(R.id.tv_kode_resiko)).getText().toString());
        row.findViewById(R.id.rlt_approved).performClick();
        confirm();                                                                 // "Apakah anda yakin ?"
        await("the approval", () -> ("Insiden " + FIRST + " disetujui").equals(dialogText()));
        JsonObject sent = body("ServiceLPI/SubmitApprovalP2", 0);
        assertEquals("Approved", sent.get("approval").getAsString());
        assertEquals(FIRST, sent.get("no_insiden").getAsString());
        confirm();
        await("the list read again", () -> backend.received("ServiceLPI/GetApprovalP2").size() == 2
                && screen.prgs_master.getVisibility() == View.GONE);
        assertEquals(1, screen.listData.size());
        assertEquals(SECOND, screen.listData.get(0).getNo_insiden());
    }

    @Test
    public void theReportsAreListedAndARowOpensItsDetail() throws Exception {
        LPIList list = Robolectric.buildActivity(LPIList.class, menuIntent("OJP26", LPIList.class)).setup().get();
        await("the reports", () -> !backend.received("ServiceLPI/GetListLPI").isEmpty() && list.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(4, list.listData.size()); // the three waiting for P2 and the caller's own page 2 draft
        list.spn_distrik.setSelection(((android.widget.ArrayAdapter<String>) list.spn_distrik.getAdapter()).getPosition("KIDE"));
        list.btn_search.performClick();
        await("the district's", () -> backend.received("ServiceLPI/GetListLPI").size() == 2 && list.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(1, list.listData.size());
        list.spn_distrik.setSelection(0);
        list.btn_search.performClick();
        await("all again", () -> backend.received("ServiceLPI/GetListLPI").size() == 3 && list.lnr_prgs_master.getVisibility() == View.GONE);

        row(list.recyclerView, FIRST).findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LPIdetail.class.getName(), next.getComponent().getClassName());
        LPIdetail detail = Robolectric.buildActivity(LPIdetail.class, next).setup().get();
        await("the detail", () -> detail.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.lnr_master.getVisibility());
        assertEquals("Waiting Approval P2", detail.status_dok.getText().toString());
        assertEquals("HENDRA WIJAYA", detail.nama.getText().toString());
        assertEquals("Property Damage", detail.jenis_insiden.getText().toString());
        assertEquals("DT3101", ((TextView) ((android.view.ViewGroup) detail.lnr_kelas_peralatan.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("Pecah", ((TextView) ((android.view.ViewGroup) detail.lnr_kerusakan.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, detail.no_image.getVisibility());
        assertTrue(detail.tv_watermark.getText().toString().startsWith("STRICTLY CONFIDENTIAL ACCESSED BY: "));
    }

    @Test
    public void aRejectionKeepsItsReasonAndReportsNotWaitingOrUnknownAreRefused() throws Exception {
        ApprovalP2 screen = Robolectric.buildActivity(ApprovalP2.class, menuIntent("OJP25", ApprovalP2.class)).setup().get();
        await("the approvals", () -> screen.prgs_master.getVisibility() == View.GONE && screen.listData.size() == 2);
        row(screen.recyclerView, SECOND).findViewById(R.id.rlt_reject).performClick();
        confirm();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edt_input)).setText("Kronologis belum lengkap");
        reason.findViewById(R.id.btn_submit).performClick();
        await("the rejection", () -> ("Insiden " + SECOND + " ditolak").equals(dialogText()));
        JsonObject sent = body("ServiceLPI/SubmitApprovalP2", 0);
        assertEquals("Reject", sent.get("approval").getAsString());
        assertEquals("Kronologis belum lengkap", sent.get("remarks").getAsString());

        screen.SubmitApproval(SECOND, "Approved", "");                               // decided already
        await("the refusal", () -> dialogText().startsWith("Insiden " + SECOND + " tidak menunggu approval anda"));
        screen.SubmitApproval("LPI/KIDE/2026/0903", "Approved", "");               // KIDE's head's
        await("the other refusal", () -> dialogText().startsWith("Insiden LPI/KIDE/2026/0903 tidak menunggu"));

        Intent unknown = new Intent(app(), LPIdetail.class).putExtra("header", "Insiden Detail").putExtra("noInsiden", "LPI/JIEP/2026/9999");
        LPIdetail detail = Robolectric.buildActivity(LPIdetail.class, unknown).setup().get();
        await("not found", () -> "Data tidak ditemukan !".equals(dialogText()));
        confirm();
        assertTrue(detail.isFinishing());
    }

    private Intent menuIntent(String id, Class<? extends Activity> screen) throws Exception {
        String token = new SecurePreferences(app()).getString("token");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (id.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(id + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The laid out row of a list whose number reads no. */
    private static View row(RecyclerView list, String no) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.no_insiden);
            if (number.getText().toString().equals(no)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + no);
    }

    private JsonObject body(String path, int index) {
        return JsonParser.parseString(backend.received(path).get(index).getBody().readUtf8()).getAsJsonObject();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        TextView content = dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return content == null ? "" : content.getText().toString();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn(String user, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    private JsonElement call(String token, String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path).header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits by real time, up to 60 s, idling the main looper between checks. */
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
