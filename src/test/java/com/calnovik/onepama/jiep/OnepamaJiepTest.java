package com.calnovik.onepama.jiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.fenrirex.activity.TreatmentPlanList;
import com.calnovik.onepama.jiep.fenrirex.activity.TreatmentPlanUpdate;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPIList;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPIMonthly;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPISigning;
import com.calnovik.onepama.jiep.simple.activity.KaryawanList;
import com.calnovik.onepama.jiep.simple.model.ClsKaryawan;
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
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part onepama_jiep from its home menu entries, with the stand-in backend: the department KPI approvals (OJP01:
 * the list, a plan approved once every row of both versions is checked, the monthly achievement, a refused
 * submit, an ended session), the treatment plan update (OJP02: the list, the required fields, the update) and the
 * employee list (OJP03: pages, search, the pick handed back; no match, an ended session).
 */
@RunWith(RobolectricTestRunner.class)
public class OnepamaJiepTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        KPIList.needsReload = false;
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aKpiPlanIsApprovedOnlyOnceEveryRowOfBothVersionsIsChecked() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<KPIList> listScreen = opened("OJP01", KPIList.class);
        KPIList list = listScreen.get();
        assertEquals(token, backend.received("ServiceKPIDept/GetPlanKPIListApproval").get(0).getHeader("Authorization"));
        assertEquals(3, list.adapter.getItemCount());            // not the decided one, not another approver's
        View first = row(list, list.recyclerView, 0);
        assertEquals("KPI-DEPT-001", text(first, R.id.tv_title));
        assertEquals("Dept Head Plant", text(first, R.id.tv_posisi));

        first.findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(KPISigning.class.getName(), next.getComponent().getClassName());
        assertEquals("KPI Department Approval", next.getStringExtra("header"));
        KPISigning signing = Robolectric.buildActivity(KPISigning.class, next).setup().get();
        await("both versions", () -> signing.nationalFragment.progressLayout != null && signing.districtFragment.progressLayout != null
                && signing.nationalFragment.progressLayout.getVisibility() == View.GONE
                && signing.districtFragment.progressLayout.getVisibility() == View.GONE);
        assertEquals("DISTRIK JIEP", signing.distrikText.getText().toString());
        assertEquals(5, signing.nationalFragment.adapter.getItemCount());
        assertEquals("Target mengikuti RKAP\n", signing.nationalFragment.detailNoteText.getText().toString());
        RecordedRequest preview = backend.received("ServiceKPIDept/GetPlanKPIPreview").get(0);
        assertEquals("KPI-DEPT-001", preview.getRequestUrl().queryParameter("no_kpi"));

        signing.approveButton.performClick();                   // nothing checked yet
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Masih ada data yang belum di approve !", dialogText());
        assertTrue(backend.received("ServiceKPIDept/SubmitKPIPlan").isEmpty());

        checkDetailRows(signing, signing.nationalFragment.recyclerView, signing.nationalFragment.approvals.size());
        assertFalse(signing.approveButton.isEnabled());         // the district version is still open
        checkDetailRows(signing, signing.districtFragment.recyclerView, signing.districtFragment.approvals.size());
        assertTrue(signing.approveButton.isEnabled());

        signing.approveButton.performClick();
        confirm();
        await("the submit", () -> !backend.received("ServiceKPIDept/SubmitKPIPlan").isEmpty());
        RecordedRequest sent = backend.received("ServiceKPIDept/SubmitKPIPlan").get(0);
        assertEquals("KPI-DEPT-001", sent.getRequestUrl().queryParameter("no_kpi"));
        assertEquals("3", sent.getRequestUrl().queryParameter("proces_code"));
        await("the info", () -> "KPI KPI-DEPT-001 berhasil di approve".equals(dialogText()));
        confirm();
        assertTrue(signing.isFinishing());
        assertTrue(KPIList.needsReload);

        listScreen.pause().resume();                            // back on the list, which reloads
        await("the reload", () -> backend.received("ServiceKPIDept/GetPlanKPIListApproval").size() == 2
                && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(2, list.adapter.getItemCount());
        assertFalse(KPIList.needsReload);
    }

    @Test
    public void theMonthlyAchievementIsSubmittedAndARepeatedSubmitIsRefused() throws Exception {
        signIn("p10001", "Pama#2024");
        KPIList list = opened("OJP01", KPIList.class).get();
        row(list, list.recyclerView, 2).findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(KPIMonthly.class.getName(), next.getComponent().getClassName());
        KPIMonthly monthly = Robolectric.buildActivity(KPIMonthly.class, next).setup().get();
        await("both versions", () -> backend.received("ServiceKPIDept/GetActualKPIPreview").size() == 2
                && monthly.nationalFragment.progressLayout.getVisibility() == View.GONE
                && monthly.districtFragment.progressLayout.getVisibility() == View.GONE);
        assertEquals(next.getStringExtra("bulan"), backend.received("ServiceKPIDept/GetActualKPIPreview").get(0).getRequestUrl().queryParameter("bulan"));
        assertEquals(3, monthly.nationalFragment.adapter.getItemCount());

        checkDetailRows(monthly, monthly.nationalFragment.recyclerView, 3);
        checkDetailRows(monthly, monthly.districtFragment.recyclerView, 3);
        monthly.approveButton.performClick();
        confirm();
        await("the info", () -> "KPI KPI-DEPT-003 berhasil di approve".equals(dialogText()));
        assertEquals("KPI-DEPT-003", backend.received("ServiceKPIDept/SubmitKPIActual").get(0).getRequestUrl().queryParameter("no_kpi"));

        monthly.approveButton.performClick();                   // the same document again: no longer waiting
        confirm();
        await("the refusal", () -> backend.received("ServiceKPIDept/SubmitKPIActual").size() == 2
                && dialogText().startsWith("KPI KPI-DEPT-003 tidak menunggu persetujuan anda"));
        assertTrue(dialogText().endsWith("Error Code: 500"));
        assertFalse(monthly.isFinishing());
    }

    @Test
    public void anEndedSessionShowsTheFailureOnTheKpiList() throws Exception {
        signIn("p10001", "Pama#2024");
        KPIList list = opened("OJP01", KPIList.class).get();
        backend.endSessions();
        list.retryButton.performClick();
        await("the 401", () -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.failedLayout.getVisibility());
        assertEquals(View.GONE, list.masterLayout.getVisibility());
    }

    @Test
    public void aTreatmentPlanNeedsStatusAndRemarkAndThenLeavesTheList() throws Exception {
        signIn("p10001", "Pama#2024");
        ActivityController<TreatmentPlanList> listScreen = opened("OJP02", TreatmentPlanList.class);
        TreatmentPlanList list = listScreen.get();
        assertEquals(2, list.adapter.getItemCount());            // not the implemented one, not another PIC's
        View first = row(list, list.recyclerView, 0);
        assertEquals("RSK-JIEP-014", text(first, R.id.tv_header));
        assertEquals("10002 - Budi Hartono", text(first, R.id.tv_input_by));
        assertFalse(text(first, R.id.tv_date).contains("T00"));

        first.findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TreatmentPlanUpdate.class.getName(), next.getComponent().getClassName());
        assertEquals("TP-0001", next.getStringExtra("notif_key"));
        TreatmentPlanUpdate form = Robolectric.buildActivity(TreatmentPlanUpdate.class, next).setup().get();
        await("the detail", () -> form.implStatusSpinner.isEnabled());
        assertEquals("Longsor lereng pit barat saat hujan", form.riskDescInput.getText().toString());
        assertEquals("Pemasangan prisma monitoring dan drainase", form.treatmentPlanInput.getText().toString());

        form.implStatusSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fully Implemented", form.implStatusInput.getText().toString());
        form.submitButton.performClick();                        // no remark yet
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("ServiceFenriRex/SubmitTreatmentPlan").isEmpty());

        form.remarkInput.setText("Prisma terpasang 12 titik");
        form.submitButton.performClick();
        confirm();
        await("the update", () -> !backend.received("ServiceFenriRex/SubmitTreatmentPlan").isEmpty());
        JsonObject body = JsonParser.parseString(backend.received("ServiceFenriRex/SubmitTreatmentPlan").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("TP-0001", body.get("pid").getAsString());
        assertEquals("Fully Implemented", body.get("impl_status").getAsString());
        assertEquals("Prisma terpasang 12 titik", body.get("remark").getAsString());

        listScreen.pause().resume();                            // back on the list, which reloads
        await("the reload", () -> backend.received("ServiceFenriRex/GetListTreatmentPlan").size() >= 2
                && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("RSK-JIEP-021", text(row(list, list.recyclerView, 0), R.id.tv_header));
    }

    @Test
    public void theEmployeeListPagesSearchesAndHandsThePickBack() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        KaryawanList list = opened("OJP03", KaryawanList.class).get();
        RecordedRequest first = backend.received("ServiceSimple/GetEmployee").get(0);
        assertEquals(token, first.getHeader("Authorization"));
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        assertEquals("10", first.getRequestUrl().queryParameter("pageSize"));
        View top = row(list, list.recyclerView, 0);
        assertEquals("10001 - ANDI SAPUTRA", text(top, R.id.tv_nama));
        assertEquals("JIEP - Plant", text(top, R.id.tv_info));
        assertEquals("Dept Head Plant", text(top, R.id.tv_info2));

        await("the second page", () -> {                         // the footer row at the end asks for it
            row(list, list.recyclerView, 0);
            return list.items.size() == 12 && list.lastPage && !list.adapter.loadingFooter;
        });
        assertEquals("2", backend.received("ServiceSimple/GetEmployee").get(1).getRequestUrl().queryParameter("page"));
        assertEquals("10012 - MAYA ANDRIANI", text(row(list, list.recyclerView, 11), R.id.tv_nama));

        list.searchEdit.setText("budi");
        list.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the search", () -> list.loadingLayout.getVisibility() == View.GONE && list.items.size() == 1);
        RecordedRequest search = backend.received("ServiceSimple/GetEmployee").get(2);
        assertEquals("BUDI", search.getRequestUrl().queryParameter("search"));
        assertEquals("1", search.getRequestUrl().queryParameter("page"));
        assertEquals(1, list.adapter.getItemCount());            // the last page: no footer

        row(list, list.recyclerView, 0).findViewById(R.id.lnr_master).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        ClsKaryawan.Data picked = (ClsKaryawan.Data) shadowOf(list).getResultIntent().getSerializableExtra("data");
        assertEquals("10002", picked.getNRP());
    }

    @Test
    public void anEmployeeSearchWithoutMatchShowsNoDataAndAnEndedSessionTheFailure() throws Exception {
        signIn("p10001", "Pama#2024");
        KaryawanList list = opened("OJP03", KaryawanList.class).get();
        list.searchEdit.setText("zzz");
        list.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the search", () -> backend.received("ServiceSimple/GetEmployee").stream()
                .anyMatch(r -> "ZZZ".equals(r.getRequestUrl().queryParameter("search"))) && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());

        backend.endSessions();
        list.retryButton.performClick();
        await("the 401", () -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.failedLayout.getVisibility());
        assertTrue(list.failedCodeText.getText().toString().endsWith("401"));
    }

    // ---- helpers

    /** Ticks the check box of every detail row ("D") of a version's list. */
    private static void checkDetailRows(Activity screen, RecyclerView recycler, int rows) {
        for (int i = 0; i < rows; i++) {
            View row = row(screen, recycler, i);
            View box = row.findViewById(R.id.chk);
            if (box != null) box.performClick();
        }
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        TextView content = dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return content == null ? "" : content.getText().toString();
    }

    /** The confirm button of the sweet-alert dialog on top. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity screen, RecyclerView recycler, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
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

    /** The menu entry as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private <T extends Activity> ActivityController<T> opened(String applId, Class<T> type) throws Exception {
        String token = new SecurePreferences(app()).getString("token");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        View progress = screen.get().findViewById(R.id.lnr_prgs_master);
        await("the list", () -> progress.getVisibility() == View.GONE);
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
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
