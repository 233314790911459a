package com.calnovik.onepama.jiep;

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
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.activity.ApprovalProposalActivity;
import com.calnovik.onepama.jiep.distro.activity.DetailApproveProposalActivity;
import com.calnovik.onepama.jiep.distro.activity.DetailWaybillProposalActivity;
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
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The onepama.jiep module's proposals waiting for a decision (OJP24): a proposal of the district approved from
 * its detail, then given its tyres' waybills, after which it leaves the list; the detail's read-only tyre rows
 * (ProposeFormAdapter) open a tyre's inspection.
 */
@RunWith(RobolectricTestRunner.class)
public class OjiepProposalApprovalTest {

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
    public void aProposalIsApprovedThenGivenItsWaybillsAndLeavesTheList() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        String number = "JIEP/TYRE/" + java.time.Year.now() + "/"
                + get(token, "core.company.example/api/ServiceDistro/getRequestNumberDistrict?district=JIEP").getAsJsonObject().get("no_form").getAsString();
        JsonObject submitted = post(token, "core.company.example/api/ServiceDistro/submitProposal", "{\"request\":{\"district\":\"JIEP\",\"request_number\":\"" + number
                + "\",\"total\":2,\"status_request_id\":2,\"submit\":1},\"request_detail\":["
                + "{\"serial_number\":\"SN-88101\",\"class_req\":\"REPAIR\",\"pid_package_req\":\"PKG-01\",\"hours_meter\":\"5120\",\"rtd\":\"62\",\"size\":\"27.00R49\",\"brand\":\"Bridgestone\"},"
                + "{\"serial_number\":\"SN-88102\",\"class_req\":\"RETREAD\",\"pid_package_req\":\"PKG-02\",\"hours_meter\":\"6340\",\"rtd\":\"48\",\"size\":\"27.00R49\",\"brand\":\"Michelin\"}]}");
        assertTrue(submitted.toString(), submitted.get("status").getAsBoolean());
        JsonObject entry = null;
        for (JsonElement e : get(token, "core.company.example/api/ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if ("OJP24".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("OJP24 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ApprovalProposalActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ApprovalProposalActivity> list = Robolectric.buildActivity(ApprovalProposalActivity.class, next).setup();
        ApprovalProposalActivity screen = list.get();
        await("the proposals", () -> backend.received("ServiceDistro/getListProposal").size() == 1 && screen.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(1, screen.adapter.getItemCount());   // the sent REQ-0001 is not listed
        assertEquals(number, text(row(screen.rv_item, screen, 0), R.id.tv_proposal_number));
        assertEquals("Approve", text(row(screen.rv_item, screen, 0), R.id.tv_need_approval));
        assertEquals("2", text(row(screen.rv_item, screen, 0), R.id.tv_total));

        row(screen.rv_item, screen, 0).performClick();
        Intent approval = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailApproveProposalActivity.class.getName(), approval.getComponent().getClassName());
        DetailApproveProposalActivity detail = Robolectric.buildActivity(DetailApproveProposalActivity.class, approval).setup().get();
        await("the proposal", () -> detail.lnr_master.getVisibility() == View.VISIBLE);
        assertEquals(number, detail.tv_request_number.getText().toString());
        View tyre = row(detail.rv_item, detail, 0);
        assertEquals("SN-88101", text(tyre, R.id.actv_serial_number));
        assertEquals("Repair", text(tyre, R.id.edt_class));
        assertEquals("Patch Repair", text(tyre, R.id.edt_package));
        assertEquals(View.GONE, tyre.findViewById(R.id.lnr_hapus).getVisibility());
        detail.btn_approve.performClick();
        await("the approval", detail::isFinishing);
        assertEquals("pid=REQ-0002&status=3", backend.received("ServiceDistro/updateApproveTyre").get(0).getRequestUrl().query());

        list.pause().resume();
        await("the list again", () -> backend.received("ServiceDistro/getListProposal").size() == 2 && screen.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals("Need Waybill", text(row(screen.rv_item, screen, 0), R.id.tv_need_approval));
        row(screen.rv_item, screen, 0).performClick();
        Intent waybill = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailWaybillProposalActivity.class.getName(), waybill.getComponent().getClassName());
        DetailWaybillProposalActivity sending = Robolectric.buildActivity(DetailWaybillProposalActivity.class, waybill).setup().get();
        await("the tyres", () -> sending.lnr_master.getVisibility() == View.VISIBLE);
        assertEquals(2, sending.adapter.getItemCount());
        for (int i = 0; i < 2; i++) {
            row(sending.rv_item, sending, i).findViewById(R.id.btn_edit_waybill).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            input((ViewGroup) dialog.getWindow().getDecorView()).setText("WB-7001");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            int sent = i + 1;
            await("the waybill", () -> backend.received("ServiceDistro/updateWaybillTyre").size() == sent && !ApiContainer.loadingDialog.isShowing());
        }
        assertEquals("pid=REQ-0002-2&waybill=WB-7001", backend.received("ServiceDistro/updateWaybillTyre").get(1).getRequestUrl().query());
        JsonObject found = post(token, "core.company.example/api/ServiceDistro/InsertReceivedSerialNumber", "{\"pid_request\":\"REQ-0002\",\"request_number\":\""
                + number + "\",\"serial_number\":\"SN-88101\",\"waybill_number\":\"WB-7001\",\"status_received\":1}");
        assertTrue(found.toString(), found.get("status").getAsBoolean());   // the receiving knows the waybill it was sent with

        list.pause().resume();
        await("the list after the waybills", () -> backend.received("ServiceDistro/getListProposal").size() == 3 && screen.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.lnr_no_data.getVisibility());
    }

    @Test
    public void aProposedTyresRowOpensItsInspection() throws Exception {
        signIn("p10001", "Pama#2024");
        Intent approval = new Intent(app(), DetailApproveProposalActivity.class).putExtra("header", "Detail Proposal").putExtra("pid", "REQ-0001");
        DetailApproveProposalActivity detail = Robolectric.buildActivity(DetailApproveProposalActivity.class, approval).setup().get();
        await("the proposal", () -> detail.lnr_master.getVisibility() == View.VISIBLE);
        View tyre = row(detail.rv_item, detail, 0);
        assertEquals("SN-77001", text(tyre, R.id.actv_serial_number));
        assertTrue(!tyre.findViewById(R.id.actv_serial_number).isEnabled());
        tyre.findViewById(R.id.btn_inspeksi).performClick();
        await("the inspection", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent inspection = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.calnovik.onepama.jiep.distro.activity.InspectionCreateActivity", inspection.getComponent().getClassName());
        assertEquals("edit", inspection.getStringExtra("flag"));
        assertEquals("JIEP_SN-77001_INS1", inspection.getStringExtra("noIns"));
        assertEquals("serial=SN-77001", backend.received("ServiceDistro/GetItemTyreNew").get(0).getRequestUrl().query());
    }

    private static AutoCompleteTextView input(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AutoCompleteTextView) return (AutoCompleteTextView) child;
            if (child instanceof ViewGroup && input((ViewGroup) child) != null) return input((ViewGroup) child);
        }
        return null;
    }

    private static View row(RecyclerView list, android.app.Activity screen, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password) throws Exception {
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
        return token;
    }

    private JsonElement get(String token, String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private JsonObject post(String token, String path, String json) throws Exception {
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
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

    /** An edit tapped on the next tyre just after a waybill is given, before the rows are laid out again: ignored, then it opens on the next tap. */
    @Test
    public void anEditTappedBeforeTheTyresAreLaidOutAgainIsIgnored() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        String number = "JIEP/TYRE/" + java.time.Year.now() + "/"
                + get(token, "core.company.example/api/ServiceDistro/getRequestNumberDistrict?district=JIEP").getAsJsonObject().get("no_form").getAsString();
        assertTrue(post(token, "core.company.example/api/ServiceDistro/submitProposal", "{\"request\":{\"district\":\"JIEP\",\"request_number\":\"" + number
                + "\",\"total\":2,\"status_request_id\":2,\"submit\":1},\"request_detail\":["
                + "{\"serial_number\":\"SN-88101\",\"class_req\":\"REPAIR\",\"pid_package_req\":\"PKG-01\",\"hours_meter\":\"5120\",\"rtd\":\"62\",\"size\":\"27.00R49\",\"brand\":\"Bridgestone\"},"
                + "{\"serial_number\":\"SN-88102\",\"class_req\":\"RETREAD\",\"pid_package_req\":\"PKG-02\",\"hours_meter\":\"6340\",\"rtd\":\"48\",\"size\":\"27.00R49\",\"brand\":\"Michelin\"}]}").get("status").getAsBoolean());
        assertTrue(post(token, "core.company.example/api/ServiceDistro/updateApproveTyre?pid=REQ-0002&status=3", "{}").get("status").getAsBoolean());
        // as ProposeClickListener opens a proposal waiting for its waybills
        Intent waybill = new Intent(app(), DetailWaybillProposalActivity.class).putExtra("header", "Detail Proposal").putExtra("pid", "REQ-0002");
        DetailWaybillProposalActivity sending = Robolectric.buildActivity(DetailWaybillProposalActivity.class, waybill).setup().get();
        await("the tyres", () -> sending.lnr_master.getVisibility() == View.VISIBLE);
        View secondEdit = row(sending.rv_item, sending, 1).findViewById(R.id.btn_edit_waybill);
        row(sending.rv_item, sending, 0).findViewById(R.id.btn_edit_waybill).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        input((ViewGroup) dialog.getWindow().getDecorView()).setText("WB-7001");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the rows are rebound on the next layout
        int shown = ShadowDialog.getShownDialogs().size();
        secondEdit.performClick();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        await("the waybill", () -> backend.received("ServiceDistro/updateWaybillTyre").size() == 1 && !ApiContainer.loadingDialog.isShowing());

        row(sending.rv_item, sending, 1).findViewById(R.id.btn_edit_waybill).performClick();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        input((ViewGroup) second.getWindow().getDecorView()).setText("WB-7001");
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("the second waybill", () -> backend.received("ServiceDistro/updateWaybillTyre").size() == 2 && !ApiContainer.loadingDialog.isShowing());
        assertEquals("pid=REQ-0002-2&waybill=WB-7001", backend.received("ServiceDistro/updateWaybillTyre").get(1).getRequestUrl().query());
    }
}
