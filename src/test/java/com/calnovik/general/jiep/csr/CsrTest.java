package com.calnovik.general.jiep.csr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.csr.activity.CSRMainActivity;
import com.calnovik.general.jiep.csr.activity.KondusivitasFormActivity;
import com.calnovik.general.jiep.csr.activity.KondusivitasTakeupActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import csr.ui.fragment.CsrFilterFragment;
import csr.ui.fragment.CsrTaskListFragment;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * CSR kondusivitas from its home menu entry (CSR01), with the stand-in backend: the task list of the caller's
 * district and group, whose row opens the take-up screen that closes the issue; the filtered list; the form that
 * saves a draft and refuses an incomplete issue.
 */
@RunWith(RobolectricTestRunner.class)
public class CsrTest {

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
    public void taskListShowsTheOpenIssuesOfTheCallersDistrictAndTakeUpClosesOne() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        CSRMainActivity main = opened(token, "CSR01");
        CsrTaskListFragment tasks = await("the task list", () -> fragment(main) instanceof CsrTaskListFragment
                && ((CsrTaskListFragment) fragment(main)).prgs_master.getVisibility() == View.GONE, main);
        RecordedRequest request = backend.received("ServiceCSR/getTaskList").get(0);
        assertEquals(token, request.getHeader("Authorization"));
        assertEquals("JIEP", request.getRequestUrl().queryParameter("sDistrik"));
        assertEquals("1", request.getRequestUrl().queryParameter("sGpId"));
        List<String> rows = rows(main, tasks.rcv_csr);
        assertEquals(1, rows.size());                       // not the closed one, not MTBU's
        assertTrue(rows.get(0), rows.get(0).contains("CSR/JIEP/0001"));

        // A new issue's row opens the take-up screen with the row.
        tasks.rcv_csr.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.crdv_header).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(KondusivitasTakeupActivity.class.getName(), next.getComponent().getClassName());
        KondusivitasTakeupActivity takeUp = Robolectric.buildActivity(KondusivitasTakeupActivity.class, next).setup().get();

        // The site group must give an end date and a resolution: nothing is sent without them.
        takeUp.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("ServiceCSR/takeupCondusivity").isEmpty());

        takeUp.endDateEdit.setText("2026-12-12");
        takeUp.resolutionEdit.setText("Penyiraman jalan tiga kali sehari");
        takeUp.submitButton.performClick();
        await("the take-up", () -> takeUp.doneLayout.getVisibility() == View.VISIBLE, null);
        RecordedRequest sent = backend.received("ServiceCSR/takeupCondusivity").get(0);
        assertEquals("1", sent.getRequestUrl().queryParameter("sGpId"));
        JsonObject closed = call(token, "ServiceCSR/getListResultFilter?status=closed&distrik=JIEP", null).getAsJsonObject();
        assertTrue(closed.toString(), closed.toString().contains("CSR/JIEP/0001"));
    }

    @Test
    public void filterListsTheIssuesMatchingTheChosenFilters() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        CSRMainActivity main = opened(token, "CSR01");
        await("the profile", () -> fragment(main) instanceof CsrTaskListFragment, main);
        main.findViewById(R.id.btn_tab_filter).performClick();
        CsrFilterFragment filter = await("the filters", () -> fragment(main) instanceof CsrFilterFragment
                && ((CsrFilterFragment) fragment(main)).statusAdapter != null, main);
        // A site user sees only the own district.
        assertEquals(1, filter.siteAdapter.getCount());
        assertEquals("JIEP", filter.siteAdapter.getItem(0));
        assertEquals("All", filter.statusAdapter.getItem(0));

        select(filter.spn_status, "closed");
        select(filter.spn_ring, "Ring 2");
        select(filter.spn_code, "Merah");               // the alert code has no "All"
        filter.btn_apply.performClick();
        await("the list", () -> filter.prgs_master.getVisibility() == View.GONE, null);
        RecordedRequest request = backend.received("ServiceCSR/getListResultFilter").get(0);
        assertEquals("closed", request.getRequestUrl().queryParameter("status"));
        List<String> rows = rows(main, filter.rcv_csr);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("CSR/JIEP/0002"));

        select(filter.spn_ring, "Ring 1");
        filter.btn_apply.performClick();
        await("the empty list", () -> filter.prgs_master.getVisibility() == View.GONE, null);
        assertEquals(View.VISIBLE, filter.no_data.getVisibility());
    }

    @Test
    public void formRefusesAnIncompleteIssueAndSavesADraft() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        CSRMainActivity main = opened(token, "CSR01");
        await("the profile", () -> fragment(main) instanceof CsrTaskListFragment, main);
        main.findViewById(R.id.btn_new_csr).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(KondusivitasFormActivity.class.getName(), next.getComponent().getClassName());
        KondusivitasFormActivity form = Robolectric.buildActivity(KondusivitasFormActivity.class, next).setup().get();
        await("the dropdowns", () -> form.alertCodeAdapter != null, null);
        assertEquals("JIEP", backend.received("ServiceCSR/getDropdownWithoutDependency").get(0).getRequestUrl().queryParameter("sdistrik"));
        assertEquals("JIEP", form.edtSite.getText().toString());

        select(form.spnArea, "Ring 1");
        select(form.spnStakeholder, "Desa Sungai Danau");   // loads the stakeholder's actors
        await("the actors", () -> form.actorAdapter != null, null);
        assertEquals("STK-01", backend.received("ServiceCSR/getListActor").get(0).getRequestUrl().queryParameter("pid_stake_holder"));
        form.edtAkarPermasalahan.setText("Debu masuk ke rumah warga");
        form.edtStartIssue.setText("2026-12-11");
        form.edtDetail.setText("Warga protes ke pos");
        // No plan: the form refuses and sends nothing.
        form.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("ServiceCSR/submitCondusivityUpdate2").isEmpty());

        form.btnDraft.performClick();
        await("the draft", () -> !backend.received("ServiceCSR/submitCondusivityUpdate2").isEmpty(), null);
        JsonObject body = JsonParser.parseString(backend.received("ServiceCSR/submitCondusivityUpdate2").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(0, body.get("status_doc").getAsInt());
        assertEquals("R1", body.get("kode_ring").getAsString());
        assertEquals("Pak Kades Hasan", body.get("aktor_nama").getAsString());
        // The draft is in the district's task list.
        JsonObject tasks = call(token, "ServiceCSR/getTaskList?sDistrik=JIEP&sGpId=1", null).getAsJsonObject();
        assertTrue(tasks.toString(), tasks.toString().contains("Debu masuk ke rumah warga"));
    }

    @Test
    public void aLostTimeOfMinutesOnlyIsSubmitted() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        CSRMainActivity main = opened(token, "CSR01");
        await("the profile", () -> fragment(main) instanceof CsrTaskListFragment, main);
        main.findViewById(R.id.btn_new_csr).performClick();
        KondusivitasFormActivity form = Robolectric.buildActivity(KondusivitasFormActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the dropdowns", () -> form.alertCodeAdapter != null, null);
        select(form.spnArea, "Ring 1");
        select(form.spnStakeholder, "Desa Sungai Danau");
        await("the actors", () -> form.actorAdapter != null, null);
        form.edtAkarPermasalahan.setText("Debu masuk ke rumah warga");
        form.edtStartIssue.setText("2026-12-11");
        select(form.spnStakeholderResponse, "Aksi");
        form.edtDetail.setText("Warga menutup jalan");
        form.rdgLostTime.check(R.id.rdb_ya);
        form.edtLostJam.setText("");                       // no hours, 30 minutes
        form.edtLostMenit.setText("30");
        form.edtPlan.setText("Dialog dengan warga");
        form.btnSubmit.performClick();
        await("the submit", () -> !backend.received("ServiceCSR/submitCondusivityUpdate2").isEmpty(), null);
        JsonObject body = JsonParser.parseString(backend.received("ServiceCSR/submitCondusivityUpdate2").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(1, body.get("status_doc").getAsInt());
        assertTrue(body.get("is_lost_time").getAsBoolean());
        assertEquals(0, body.get("jam_durasi_lost_time").getAsInt());
        assertEquals(30, body.get("menit_durasi_lost_time").getAsInt());
    }

    private static androidx.fragment.app.Fragment fragment(CSRMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frm_csr_content);
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i).toString())) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(String what, BooleanSupplier condition, CSRMainActivity main) throws InterruptedException {
        await(what, condition);
        return main == null ? null : (T) fragment(main);
    }

    // ---- helpers

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        new SecurePreferences(app()).putString2("district", user.equals("p10001") ? "JIEP" : "MTBU");
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** A home menu entry as the home tab sends it, opened through ModuleLauncher. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(String token, String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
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
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static List<String> rows(Activity activity, RecyclerView list) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        List<String> found = new ArrayList<>();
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

    @Test
    public void aReloadStartedWhileAnotherIsPendingShowsEachTaskOnce() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        CSRMainActivity main = opened(token, "CSR01");
        CsrTaskListFragment tasks = await("the task list", () -> fragment(main) instanceof CsrTaskListFragment
                && ((CsrTaskListFragment) fragment(main)).prgs_master.getVisibility() == View.GONE, main);
        int asked = backend.received("ServiceCSR/getTaskList").size();
        tasks.getData();                                   // a pull-to-refresh while the retry's load is pending
        tasks.getData();
        await("both loads", () -> backend.received("ServiceCSR/getTaskList").size() == asked + 2
                && tasks.prgs_master.getVisibility() == View.GONE);
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(1, rows(main, tasks.rcv_csr).size());
    }

    /** An issue's file that cannot be fetched: the download's progress closes and no viewer opens on a file that is not there. */
    @Test
    public void aFileThatCannotBeFetchedOpensNoViewer() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        CSRMainActivity main = opened(token, "CSR01");
        CsrTaskListFragment tasks = await("the task list", () -> fragment(main) instanceof CsrTaskListFragment
                && ((CsrTaskListFragment) fragment(main)).prgs_master.getVisibility() == View.GONE, main);
        shadowOf(app()).clearNextStartedActivities();
        tasks.rcv_csr.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_download).performClick();
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await("the download", () -> !progress.isShowing());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
