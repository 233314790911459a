package com.calnovik.general.jiep.pdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * PDT's RO approval from its home menu entry (PDT01), with the stand-in backend: the ROs waiting for the caller are
 * listed; one checked and approved leaves the list; all selected and rejected with a remark empty it; the search
 * narrows the rows; an ended session shows the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalROTest {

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
    public void oneCheckedRoIsApprovedAndLeavesTheList() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ApprovalRO screen = opened(token);
        assertEquals(token, backend.received("ServiceSupplier/GetApprovalRO").get(0).getHeader("Authorization"));
        assertEquals("Approval RO", screen.getSupportActionBar().getTitle().toString());
        assertEquals(3, screen.adapter.getItemCount());          // not the decided one, not another approver's
        assertEquals("3", screen.countText.getText().toString());
        View first = row(screen, 0);
        assertEquals("RO-2401 Ban HD785 27.00R49", text(first, R.id.tv_header));
        assertEquals(View.GONE, row(screen, 1).findViewById(R.id.tv_sub_header).getVisibility());   // no supplier given

        first.findViewById(R.id.cb_item).performClick();
        assertEquals("1 Selected", screen.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, screen.buttonBar.getVisibility());

        screen.approveButton.performClick();
        confirm();
        await("the decision", () -> !backend.received("ServiceSupplier/SubmitApprovalRO").isEmpty() && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.calnovik.onepama.R.id.confirm_button) != null);
        RecordedRequest sent = backend.received("ServiceSupplier/SubmitApprovalRO").get(0);
        assertEquals("1", sent.getRequestUrl().queryParameter("status"));
        assertEquals("[\"RO-2401\"]", sent.getBody().readUtf8());
        confirm();                                                // the info's OK reloads
        await("the reload", () -> backend.received("ServiceSupplier/GetApprovalRO").size() == 2 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("Approval RO", screen.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void allSelectedAreRejectedWithTheRemarkAndTheListEmpties() throws Exception {
        ApprovalRO screen = opened(signIn("p10001", "Pama#2024"));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.check_all));
        assertEquals("3 Selected", screen.getSupportActionBar().getTitle().toString());
        assertEquals("Deselect All", screen.selectAllText.getText().toString());

        screen.rejectButton.performClick();
        confirm();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_input)).setText("Anggaran bulan ini habis");
        input.findViewById(R.id.btn_submit).performClick();
        await("the decision", () -> !backend.received("ServiceSupplier/SubmitApprovalRO").isEmpty());
        RecordedRequest sent = backend.received("ServiceSupplier/SubmitApprovalRO").get(0);
        assertEquals("-1", sent.getRequestUrl().queryParameter("status"));
        assertEquals("Anggaran bulan ini habis", sent.getRequestUrl().queryParameter("remark"));
        assertEquals("[\"RO-2401\",\"RO-2402\",\"RO-2403\"]", sent.getBody().readUtf8());
        // the info dialog with its confirm button (a loaded machine may still show another dialog first)
        await("the info", () -> ShadowDialog.getLatestDialog() != input && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.calnovik.onepama.R.id.confirm_button) != null);
        confirm();
        await("the reload", () -> backend.received("ServiceSupplier/GetApprovalRO").size() == 2 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals("0/0", screen.countText.getText().toString());
    }

    @Test
    public void searchAfterSelectAllOffersSelectAllAgain() throws Exception {
        ApprovalRO screen = opened(signIn("p10001", "Pama#2024"));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.check_all));
        screen.searchField.setText("grease");
        assertEquals("Select All", screen.selectAllText.getText().toString());
    }

    @Test
    public void searchNarrowsTheRowsAndAnEndedSessionShowsTheFailure() throws Exception {
        ApprovalRO screen = opened(signIn("p10001", "Pama#2024"));
        screen.searchField.setText("grease");
        await("the filter", () -> screen.adapter.getItemCount() == 1);
        assertEquals("RO-2403 Grease EP2", text(row(screen, 0), R.id.tv_header));

        backend.endSessions();
        screen.tryAgainButton.performClick();
        await("the 401", () -> screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());
        assertEquals("0", screen.countText.getText().toString());
    }

    // ---- helpers

    /** The confirm button of the sweet-alert dialog on top. */
    private static void confirm() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(com.calnovik.onepama.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(ApprovalRO screen, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = screen.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** PDT01 as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private ApprovalRO opened(String token) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("PDT01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("PDT01 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ApprovalRO.class.getName(), next.getComponent().getClassName());
        ApprovalRO screen = Robolectric.buildActivity(ApprovalRO.class, next).setup().get();
        await("the list", () -> screen.progressLayout.getVisibility() == View.GONE);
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
