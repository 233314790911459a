package com.calnovik.general.mtbu.woi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.woi.activity.RoadFastroad;
import com.calnovik.general.mtbu.woi.activity.WoiActionDataActivity;
import com.calnovik.general.mtbu.woi.activity.WoiCreateWOActivity;
import com.calnovik.general.mtbu.woi.activity.WoiCreateWOPerlambatanActivity;
import com.calnovik.general.mtbu.woi.activity.WoiFragmentListWoUpload;
import com.calnovik.general.mtbu.woi.activity.WoiListDataActivity;
import com.calnovik.general.mtbu.woi.activity.WoiListPerlambatanDataActivity;
import com.calnovik.general.mtbu.woi.activity.WoiPerlambatanDataActivity;
import com.calnovik.general.mtbu.woi.activity.WoiTab;
import com.calnovik.onepama.general.R;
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

import java.util.ArrayList;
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
 * WOI, IM-FASTROAD as the home menu opens its screens (WOI02-WOI07, the tiles of WoiMenu):
 * the MISH's decision on a road slowdown, a new work order, the MISH's mass approval, the validation's reject and
 * the road map; then the rules they rest on (required answers, title and unit, a reject's remark).
 * p10001 is MISH of JIEP.
 */
@RunWith(RobolectricTestRunner.class)
public class WoiTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** WOI02: the MISH sees the open slowdowns; a row's decision "Follow Up PSSH" reaches SubmitMish and leaves the list. */
    @Test
    public void mishDecisionOnSlowdownGoesToPssh() throws Exception {
        WoiListPerlambatanDataActivity list = (WoiListPerlambatanDataActivity) open("WOI02");
        waitFor(() -> list.rv_unit.getVisibility() == View.VISIBLE && list.rv_unit.getAdapter().getItemCount() == 2);
        View row = row(list.rv_unit, 0);
        assertEquals("Hauling Road A KM 2", text(row, R.id.txt_jalan));
        assertEquals("Perlambatan : 12.34%", text(row, R.id.txt_percent));

        row.findViewById(R.id.lnr_master).performClick();
        WoiPerlambatanDataActivity detail = (WoiPerlambatanDataActivity) started(list);
        assertEquals(View.VISIBLE, detail.lnr_mish.getVisibility());
        detail.q2yes.setChecked(true);
        assertEquals(View.VISIBLE, detail.lnr_jikaya.getVisibility());
        detail.q3yes.setChecked(true);
        detail.edt_remarks_mish.setText("Perlu grading ulang");
        detail.btn_approve.performClick();
        idle();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Data perlambatan berhasil disimpan"));

        JsonObject sent = body(last("ServiceWoi/SubmitMish"));
        assertEquals("PL-001", sent.get("docid").getAsString());
        assertEquals("Follow Up PSSH", sent.get("decel_status_desc").getAsString());
        assertEquals("PSSH", sent.get("pic_profile").getAsString());
        assertEquals(token, last("ServiceWoi/SubmitMish").getHeader("Authorization"));
        JsonObject pl = slowdown("PL-001");
        assertEquals(1, pl.get("decel_status").getAsInt());

        clickDialogButton("Ok");
        assertTrue(detail.isFinishing());
        list.GetList();
        waitFor(() -> list.rv_unit.getVisibility() == View.VISIBLE && list.rv_unit.getAdapter().getItemCount() == 1);
        assertEquals("Hauling Road C KM 1", text(row(list.rv_unit, 0), R.id.txt_jalan));
    }

    /**
     * The PSSH's follow-up (the list as WoiMenu's tile opens it for a PSSH): a road with no work order gets the
     * "Wo belum ada" dialog, whose form sends the road's order to InsertWO as a slowdown's.
     */
    @Test
    public void psshFollowUpWithoutWorkOrderCreatesOne() throws Exception {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), WoiListPerlambatanDataActivity.class)
                .putExtra("header", "Woi List Perlambatan").putExtra("menu", "review")
                .putExtra("position", "PSSH").putExtra("site", "JIEP");
        WoiListPerlambatanDataActivity list = Robolectric.buildActivity(WoiListPerlambatanDataActivity.class, tile).setup().get();
        waitFor(() -> list.rv_unit.getVisibility() == View.VISIBLE && list.rv_unit.getAdapter().getItemCount() == 1);
        row(list.rv_unit, 0).findViewById(R.id.lnr_master).performClick();
        WoiPerlambatanDataActivity detail = (WoiPerlambatanDataActivity) started(list);
        assertEquals(View.VISIBLE, detail.lnr_pssh.getVisibility());
        waitFor(() -> detail.spn_action.getAdapter() != null && detail.spn_action.getAdapter().getCount() == 2);
        detail.btn_approve.performClick();
        idle();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Wo belum ada"));
        JsonObject asked = body(last("ServiceWoi/fuPSSHLambat"));
        assertEquals("Hauling Road D KM 3", asked.get("title").getAsString());
        assertEquals("PL-003", asked.get("docid").getAsString());

        clickDialogButton("Okay");
        WoiCreateWOPerlambatanActivity form = (WoiCreateWOPerlambatanActivity) started(detail);
        waitFor(() -> form.adapterWoiFleet != null);
        assertEquals("Hauling Road D KM 3", form.edt_title.getText().toString());
        // the preset class is applied on the form's next layout pass
        View content = form.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        assertEquals("Maintenance", form.spn_woclass.getSelectedItem());
        form.edt_description.setText("Perlambatan 20%");
        row(form.rv_unit, 1).findViewById(R.id.rlt_master).performClick();
        form.btn_submit.performClick();
        waitFor(() -> dialogText().contains("berhasil dibuat"));
        JsonObject wo = body(last("ServiceWoi/InsertWO"));
        assertEquals(1, wo.get("is_perlambatan").getAsInt());
        assertEquals("Hauling Road D KM 3", wo.get("roadid").getAsString());
        // the dialog sends the form to site MTBU, whose units it offers
        assertEquals("MTBU", wo.get("district").getAsString());
        assertEquals("DZ375-14", wo.get("unit").getAsString());
        assertEquals(3, wo.get("woclass").getAsInt());
    }

    /** The MISH's decision needs both answers and a remark: nothing is sent until then. */
    @Test
    public void mishDecisionNeedsAnswersAndRemark() throws Exception {
        WoiListPerlambatanDataActivity list = (WoiListPerlambatanDataActivity) open("WOI02");
        waitFor(() -> list.rv_unit.getVisibility() == View.VISIBLE && list.rv_unit.getAdapter().getItemCount() == 2);
        row(list.rv_unit, 1).findViewById(R.id.lnr_master).performClick();
        WoiPerlambatanDataActivity detail = (WoiPerlambatanDataActivity) started(list);
        detail.q2yes.setChecked(true);
        detail.edt_remarks_mish.setText("Perlu grading ulang");
        detail.btn_approve.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan semua diisi!"));
        assertTrue(backend.received("ServiceWoi/SubmitMish").isEmpty());
        assertEquals(0, slowdown("PL-002").get("decel_status").getAsInt());
    }

    /** WOI02's search finds a slowdown by its road's name, and the list shows it. */
    @Test
    public void slowdownSearchFindsTheRoad() throws Exception {
        WoiListPerlambatanDataActivity list = (WoiListPerlambatanDataActivity) open("WOI02");
        waitFor(() -> list.rv_unit.getVisibility() == View.VISIBLE && list.rv_unit.getAdapter().getItemCount() == 2);
        list.edt_search.setText("Road C");
        waitFor(() -> list.rv_unit.getAdapter().getItemCount() != 2);
        assertEquals(1, list.rv_unit.getAdapter().getItemCount());
        assertEquals("Hauling Road C KM 1", text(row(list.rv_unit, 0), R.id.txt_jalan));
        assertEquals(View.GONE, list.no_data.getVisibility());
    }

    /** WOI03: a work order with its class, title, description and a picked unit reaches InsertWO and waits for the MISH. */
    @Test
    public void createdWorkOrderWaitsForMishApproval() throws Exception {
        WoiCreateWOActivity form = (WoiCreateWOActivity) open("WOI03");
        waitFor(() -> form.adapterWoiFleet != null);
        assertEquals(4, form.spn_woclass.getAdapter().getCount());
        form.spn_woclass.setSelection(1);
        form.edt_title.setText("Hauling Road C KM 1");
        form.edt_description.setText("Jalan berlubang");
        row(form.rv_unit, 0).findViewById(R.id.rlt_master).performClick();
        assertEquals(1, form.listFleet.size());
        form.btn_submit.performClick();
        waitFor(() -> dialogText().contains("berhasil dibuat"));

        JsonObject sent = body(last("ServiceWoi/InsertWO"));
        assertEquals("Hauling Road C KM 1", sent.get("title").getAsString());
        assertEquals(2, sent.get("woclass").getAsInt());
        assertEquals("GD825-01", sent.get("unit").getAsString());
        assertEquals("JIEP", sent.get("district").getAsString());
        boolean listed = false;
        for (JsonElement e : get("ServiceWoi/ReadDataNeedApprovalMISHWOINonUpload").getAsJsonArray()) {
            listed |= e.getAsJsonObject().get("title").getAsString().equals("Hauling Road C KM 1");
        }
        assertTrue(listed);
    }

    /** A unit picked before a search is still picked after it: a second tap takes it out of the order. */
    @Test
    public void pickedUnitStaysPickedAfterSearch() throws Exception {
        WoiCreateWOActivity form = (WoiCreateWOActivity) open("WOI03");
        waitFor(() -> form.adapterWoiFleet != null);
        row(form.rv_unit, 0).findViewById(R.id.rlt_master).performClick();
        assertEquals(1, form.listFleet.size());
        form.edt_search_unit.setText("GD825");
        waitFor(() -> form.adapterWoiFleet.getItemCount() == 1);
        row(form.rv_unit, 0).findViewById(R.id.rlt_master).performClick();
        assertEquals(0, form.listFleet.size());
    }

    /** A work order needs a title and a description, and a unit: nothing is sent without them. */
    @Test
    public void workOrderNeedsTitleAndUnit() throws Exception {
        WoiCreateWOActivity form = (WoiCreateWOActivity) open("WOI03");
        waitFor(() -> form.adapterWoiFleet != null);
        form.edt_description.setText("Jalan berlubang");
        form.btn_submit.performClick();
        idle();
        assertTrue(dialogText().contains("Pastikan semua diisi!"));
        clickDialogButton("Ok");
        form.edt_title.setText("Hauling Road C KM 1");
        form.btn_submit.performClick();
        idle();
        assertTrue(dialogText().contains("Pilih minimal satu unit!"));
        assertTrue(backend.received("ServiceWoi/InsertWO").isEmpty());
    }

    /** WOI04: the upload tab lists the uploaded orders; the ticked one goes to InsertLogWOI (trans MU) and on to the PSSH. */
    @Test
    public void mishMassApprovalMovesTheTickedOrder() throws Exception {
        WoiTab tab = (WoiTab) open("WOI04");
        assertEquals(2, tab.pager.getAdapter().getCount());
        waitFor(() -> uploadTab(tab) != null);
        WoiFragmentListWoUpload page = uploadTab(tab);
        waitFor(() -> page.adapterWoiList != null && page.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals(1, page.adapterWoiList.getItemCount());
        View row = row(page.rv_tunjangan, 0);
        assertEquals("WOI-JIEP-0001", text(row, R.id.txt_docid));
        row.findViewById(R.id.chk_approve).performClick();
        page.btn_submit.performClick();
        idle();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Data!"));

        JsonObject sent = body(last("ServiceWoi/InsertLogWOI"));
        assertEquals("MU", sent.get("trans").getAsString());
        assertEquals("WOI-JIEP-0001", sent.get("docid").getAsString());
        JsonElement pssh = get("ServiceWoi/ReadDataNeedAssignPSSHWOI");
        assertEquals(1, pssh.getAsJsonArray().size());
        assertEquals("WOI-JIEP-0001", pssh.getAsJsonArray().get(0).getAsJsonObject().get("docid").getAsString());
    }

    /** A mass approval whose order was ticked and unticked again is refused by the server, and the tab says so instead of "saved". */
    @Test
    public void massApprovalWithNothingTickedIsNotReportedSaved() throws Exception {
        WoiTab tab = (WoiTab) open("WOI04");
        waitFor(() -> uploadTab(tab) != null);
        WoiFragmentListWoUpload page = uploadTab(tab);
        waitFor(() -> page.adapterWoiList != null && page.rv_tunjangan.getVisibility() == View.VISIBLE);
        View tick = row(page.rv_tunjangan, 0).findViewById(R.id.chk_approve);
        tick.performClick();
        tick.performClick();
        page.btn_submit.performClick();
        idle();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Tidak ada WO yang dipilih"));
        assertFalse(dialogText().contains("Berhasil Menyimpan Data!"));
    }

    /** WOI05: a validated order opens with its log; a reject needs a remark, then goes back to the RE. */
    @Test
    public void validationRejectNeedsRemarkAndGoesBackToRe() throws Exception {
        WoiListDataActivity list = (WoiListDataActivity) open("WOI05");
        // the list shows the orders of the class and the status picked in the filter
        waitFor(() -> list.spn_jenis_wo.getAdapter() != null && list.spn_jenis_wo.getAdapter().getCount() == 5
                && list.spn_status_wo.getAdapter() != null);
        android.widget.SpinnerAdapter statuses = list.spn_status_wo.getAdapter();
        select(list.spn_jenis_wo, "Maintenance");
        waitFor(() -> list.spn_status_wo.getAdapter() != statuses);
        assertEquals(2, list.spn_status_wo.getAdapter().getCount());
        // a list answer still on its way sets the statuses anew (back to "All"); the status is picked again then
        waitFor(() -> {
            if (!"Need Validasi MISH".equals(list.spn_status_wo.getSelectedItem())) select(list.spn_status_wo, "Need Validasi MISH");
            return list.rv_unit.getVisibility() == View.VISIBLE && list.adapterWoiList.getItemCount() == 1;
        });
        View row = row(list.rv_unit, 0);
        assertEquals("WOI-JIEP-0003", text(row, R.id.txt_docid));
        row.findViewById(R.id.lnr_master).performClick();
        WoiActionDataActivity action = (WoiActionDataActivity) started(list);
        waitFor(() -> action.rv_log.getAdapter() != null && action.rv_log.getAdapter().getItemCount() == 2);
        assertEquals("Hauling Road A KM 4", action.txt_title.getText().toString());
        assertEquals(View.VISIBLE, action.btn_reject.getVisibility());

        action.btn_reject.performClick();
        idle();
        assertTrue(dialogText().contains("Isi remarks alasan reject!"));
        clickDialogButton("Ok");
        action.edt_remarks.setText("Drainase belum selesai");
        action.btn_reject.performClick();
        idle();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("dikembalikan"));

        JsonObject sent = body(last("ServiceWoi/InsertLogWOI"));
        assertEquals("reject", sent.get("action").getAsString());
        assertEquals("Drainase belum selesai", sent.get("remark").getAsString());
        assertEquals(0, get("ServiceWoi/ReadDataNeedValidateWOI").getAsJsonArray().size());
        assertEquals(1, get("ServiceWoi/ReadDataFollowupREWOI").getAsJsonArray().size());
    }

    /** Once the upload tab's list is empty after an approval, a further submit sends nothing. */
    @Test
    public void emptiedUploadTabSubmitsNothing() throws Exception {
        WoiTab tab = (WoiTab) open("WOI04");
        waitFor(() -> uploadTab(tab) != null);
        WoiFragmentListWoUpload page = uploadTab(tab);
        waitFor(() -> page.adapterWoiList != null && page.rv_tunjangan.getVisibility() == View.VISIBLE);
        row(page.rv_tunjangan, 0).findViewById(R.id.chk_approve).performClick();
        page.btn_submit.performClick();
        idle();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Data!"));
        clickDialogButton("Ok");
        waitFor(() -> page.no_data.getVisibility() == View.VISIBLE);
        page.btn_submit.performClick();
        idle();
        clickDialogButton("Yes");
        assertEquals(1, backend.received("ServiceWoi/InsertLogWOI").size());
    }

    /** WOI07: the map screen shows the profile and counts the district's work orders and its roads. */
    @Test
    public void roadMapCountsTheDistrictsOrdersAndRoads() throws Exception {
        RoadFastroad map = (RoadFastroad) open("WOI07");
        waitFor(() -> map.txt_count.getText().toString().contains("WO"));
        assertEquals("10001 - MISH - JIEP", map.txt_info.getText().toString());
        waitFor(() -> map.tracks.size() == 2);
        assertEquals(3, map.workOrders.size());
    }

    /** A work order's log shows a step taken in the noon hour at 12, not at 00. */
    @Test
    public void logShowsANoonStepAtTwelve() throws Exception {
        com.calnovik.general.mtbu.woi.model.ClsWoi step = new com.calnovik.general.mtbu.woi.model.ClsWoi();
        step.setStepdate("2024-05-06T12:30:00");
        List<com.calnovik.general.mtbu.woi.model.ClsWoi> steps = new ArrayList<>();
        steps.add(step);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView log = new RecyclerView(host);
        log.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        log.setAdapter(new com.calnovik.general.mtbu.woi.adapter.AdapterWoiLogProgress(host, steps, "validasi"));
        assertEquals("2024-05-06 12:30:00", text(row(log, 0), R.id.txtketerangan));
    }

    // ---- helpers ----

    private JsonObject slowdown(String pid) throws Exception {
        for (JsonElement e : get("ServiceWoi/ReadListPerlambatan").getAsJsonArray()) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) return e.getAsJsonObject();
        }
        throw new AssertionError(pid + " not listed");
    }

    private static WoiFragmentListWoUpload uploadTab(WoiTab tab) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof WoiFragmentListWoUpload && f.getView() != null) return (WoiFragmentListWoUpload) f;
        }
        return null;
    }

    private static void select(android.widget.Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    /** The screen the activity started last, built and resumed. */
    private static Activity started(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The texts of the dialog on top, joined; "" when none is shown. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts, null);
        return String.join(" | ", texts);
    }

    private static void clickDialogButton(String label) {
        List<View> buttons = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>(), buttons);
        for (View b : buttons) {
            if (((Button) b).getText().toString().equals(label)) {
                b.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " button in " + dialogText());
    }

    private static void collect(View view, List<String> found, List<View> buttons) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof Button && buttons != null) buttons.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found, buttons);
        }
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
                .putString("token", token).putString("username", user).putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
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
        return started(homeTab);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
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
}
