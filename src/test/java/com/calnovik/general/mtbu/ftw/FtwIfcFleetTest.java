package com.calnovik.general.mtbu.ftw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.ftw.activity.DetailMappingIFCFleetGL;
import com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiBandaraReview;
import com.calnovik.general.mtbu.ftw.activity.FTWOPARegisWearActivity;
import com.calnovik.general.mtbu.ftw.activity.FormKomitmenOPAMtbu;
import com.calnovik.general.mtbu.ftw.activity.FormListMappingGLFatigueCheckSubcont;
import com.calnovik.general.mtbu.ftw.activity.OCRListMapingIFCFleet;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * FTW's IFC fleet mapping (FTW31, OCRListMapingIFCFleet) from its home menu entry: the IFCs of the picked shift (the
 * fatigue checks' IFCs of JIEP: S01 Irfan Hakim and Wahyu Pratama), whose row opens the IFC's mapping
 * DetailMappingIFCFleetGL (Irfan Hakim at S01: fleet EX2001 and GL 10001 Andi Saputra, from two days ago); a loader
 * picked there (JIEP's loaders EX2001 to EX2005) is saved with the mapping and shown when the IFC is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class FtwIfcFleetTest {

    private static final String IFCS = "FTW/GetListIFCPershift";
    private static final String FLEETS = "FTW/GetMapingIFCFleetByFleetToRef";
    private static final String IFC = "FTW/GetMapingIFCFleetByIFC";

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

    /** FTW31: the shift's IFCs, their search, an IFC's mapping with a loader added, saved and shown again. */
    @Test
    public void ifcMappingListsTheShiftsIfcsAndSavesALoaderPickedForOne() throws Exception {
        OCRListMapingIFCFleet list = open("FTW31");
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.rv_tunjangan.getAdapter().getItemCount() == 2
                && backend.received(IFCS).stream().anyMatch(r -> "S01".equals(r.getRequestUrl().queryParameter("shift"))));
        settle();
        assertEquals("S01", list.spn_shift.getSelectedItem());
        assertEquals(token, last(IFCS).getHeader("Authorization"));
        List<String> rows = rows(list.rv_tunjangan);
        assertTrue(rows.toString(), rows.get(0).contains("[Irfan Hakim] [S01]") && rows.get(1).contains("[Wahyu Pratama] [S01]"));
        list.edt_search.setText("wahyu");
        waitFor(() -> list.adapter.getItemCount() == 1);
        list.edt_search.setText("");
        waitFor(() -> list.adapter.getItemCount() == 2);

        DetailMappingIFCFleetGL detail = openIfc(list, 0);
        assertEquals("Irfan Hakim", detail.kode_unit.getText().toString());
        assertEquals("Irfan Hakim", last(IFC).getRequestUrl().queryParameter("ifc"));
        assertEquals("S01 JIEP", detail.shift.getText() + " " + detail.district.getText());
        assertEquals(day(0, "yyyyMMdd"), last(FLEETS).getRequestUrl().queryParameter("tanggal"));
        assertEquals("[EX2001]", fleets(detail).toString());
        assertTrue(texts(laidOut(nested(detail.rv_unit2), 0)), texts(laidOut(nested(detail.rv_unit2), 0)).contains("[10001] [Andi Saputra]"));

        detail.yes_masalah.performClick();
        detail.pickMapping.performClick();
        idle();
        RecyclerView loaders = detail.popupWindow.getContentView().findViewById(R.id.rv_gl);
        assertEquals(5, loaders.getAdapter().getItemCount());
        View ex2005 = laidOut(loaders, 3);
        assertTrue(texts(ex2005), texts(ex2005).contains("[EX2005] [Disposal Timur]"));
        ex2005.findViewById(R.id.rlt_master).performClick();
        detail.popupWindow.getContentView().findViewById(R.id.check).performClick();
        idle();
        assertEquals("[EX2001, EX2005]", fleets(detail).toString());
        detail.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Berhasil Menyimpan Data Fleet!"));
        JsonArray sent = JsonParser.parseString(last("FTW/UpdateMappingIFCFleet").getBody().readUtf8()).getAsJsonArray();
        assertEquals(2, sent.size());
        JsonObject added = sent.get(1).getAsJsonObject();
        assertEquals("EX2005 Irfan Hakim S01 JIEP " + day(0, "yyyyMMdd"), added.get("fleet").getAsString() + " " + added.get("ifc").getAsString()
                + " " + added.get("shift").getAsString() + " " + added.get("district").getAsString() + " " + added.get("tanggal").getAsString());
        tapInDialog("Ok");

        DetailMappingIFCFleetGL again = openIfc(list, 0);
        assertEquals("[EX2001, EX2005]", fleets(again).toString());
    }

    /** An IFC's fleet mapping saved after the session ended: the refusal shows the info dialog, the screen stays. */
    @Test
    public void ifcFleetMappingRefusedByTheBackendShowsTheInfo() throws Exception {
        OCRListMapingIFCFleet list = open("FTW31");
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.rv_tunjangan.getAdapter().getItemCount() == 2);
        settle();
        DetailMappingIFCFleetGL detail = openIfc(list, 0);
        backend.endSessions();
        detail.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("FTW/UpdateMappingIFCFleet").size());
        assertFalse(detail.isFinishing());
    }

    /** An IFC without a mapping (Wahyu Pratama): a loader picked and unpicked is not sent, and the empty mapping is refused. */
    @Test
    public void unpickedLoaderIsNotSentAndAnEmptyMappingIsRefused() throws Exception {
        OCRListMapingIFCFleet list = open("FTW31");
        waitFor(() -> list.rv_tunjangan.getAdapter() != null && list.rv_tunjangan.getAdapter().getItemCount() == 2);
        settle();
        DetailMappingIFCFleetGL detail = openIfc(list, 1);
        assertEquals("Wahyu Pratama", detail.kode_unit.getText().toString());
        detail.yes_masalah.performClick();
        detail.pickMapping.performClick();
        idle();
        RecyclerView loaders = detail.popupWindow.getContentView().findViewById(R.id.rv_gl);
        View ex2005 = laidOut(loaders, 3);
        ex2005.findViewById(R.id.rlt_master).performClick();
        ex2005.findViewById(R.id.rlt_master).performClick();
        detail.popupWindow.getContentView().findViewById(R.id.check).performClick();
        detail.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Belum ada data yang dipilih"));
        assertEquals("[]", last("FTW/UpdateMappingIFCFleet").getBody().readUtf8());
        assertEquals(0, get(FLEETS + "?ifc=Wahyu%20Pratama&shift=S01&tanggal=" + day(0, "yyyyMMdd")).getAsJsonArray().size());
    }

    /**
     * FTW42 and FTW43: PT Subkon Maju's GL not yet mapped (S20110) picked in the popup and mapped, gone from the open
     * list; the mapped list (FTW43) shows him with S20111, and his mapping deleted there sends his nrp.
     */
    @Test
    public void subcontGlMappedFromTheOpenListAndUnmappedFromTheMappedOne() throws Exception {
        FormListMappingGLFatigueCheckSubcont open = openGls("FTW42");
        assertEquals("List GL Belum Di Mapping", open.txt_status.getText().toString());
        assertEquals("[[S20110 - Yusuf Effendi] [Group Leader] [Hapus] ]", glRows(open).toString());
        open.fab_filter.performClick();
        RecyclerView popup = open.popupWindow.getContentView().findViewById(R.id.rv_gl);
        laidOut(popup, 0).findViewById(R.id.rlt_master).performClick();
        open.popupWindow.getContentView().findViewById(R.id.check).performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Berhasil!"));
        RecordedRequest mapped = last(GL_MAP);
        assertEquals("S20110 PT Subkon Maju", mapped.getRequestUrl().queryParameter("listnrpgl") + " " + mapped.getRequestUrl().queryParameter("company"));
        int asked = backend.received(GLS).size();
        tapInDialog("Ok");
        waitFor(() -> backend.received(GLS).size() > asked && open.no_data.getVisibility() == View.VISIBLE && open.prgs_master.getVisibility() == View.GONE);

        FormListMappingGLFatigueCheckSubcont done = openGls("FTW43");
        assertEquals("List GL Sudah Di Mapping", done.txt_status.getText().toString());
        assertEquals("[[S20110 - Yusuf Effendi] [Group Leader - p10001] [Hapus] , [S20111 - Rahmat Hidayat] [Group Leader - p10003] [Hapus] ]", glRows(done).toString());
        laidOut(done.rv_tunjangan, 0).findViewById(R.id.btn_hapus_gl).performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Berhasil!"));
        assertEquals("S20110", last("FTW/HapusMappingGLFatigueCheckSubcont").getRequestUrl().queryParameter("pid"));
        int again = backend.received(GLS).size();
        tapInDialog("Ok");
        waitFor(() -> backend.received(GLS).size() > again && done.prgs_master.getVisibility() == View.GONE
                && done.rv_tunjangan.getAdapter().getItemCount() == 1);
    }

    /** A mapping confirmed with no GL picked is refused; its remark's Ok closes the screen once the popup is gone. */
    @Test
    public void subcontGlMappingWithNoGlPickedIsRefused() throws Exception {
        FormListMappingGLFatigueCheckSubcont open = openGls("FTW42");
        open.fab_filter.performClick();
        open.popupWindow.getContentView().findViewById(R.id.check).performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("GL harus dipilih"));
        assertEquals("", last(GL_MAP).getRequestUrl().queryParameter("listnrpgl"));
        tapInDialog("Ok");
        assertTrue(open.isFinishing());
    }

    /** A GL picked in the popup that is then closed is not sent by the next mapping, confirmed with no GL picked. */
    @Test
    public void subcontGlPickedInAClosedPopupIsNotSentByTheNextMapping() throws Exception {
        FormListMappingGLFatigueCheckSubcont open = openGls("FTW42");
        open.fab_filter.performClick();
        laidOut(open.popupWindow.getContentView().findViewById(R.id.rv_gl), 0).findViewById(R.id.rlt_master).performClick();
        open.popupWindow.getContentView().findViewById(R.id.close).performClick();
        open.fab_filter.performClick();
        open.popupWindow.getContentView().findViewById(R.id.check).performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("GL harus dipilih"));
        assertEquals("", last(GL_MAP).getRequestUrl().queryParameter("listnrpgl"));
    }

    /** FTW44: today's airport follow-up FUB-03 shown read only (its action, reason, advice and time). */
    @Test
    public void airportFollowUpReviewShowsTheFollowUpReadOnly() throws Exception {
        FTWFollowupPrediksiBandaraReview review = open("FTW44");
        waitFor(() -> review.st != null);
        RecordedRequest asked = last("FTW/GetFollowupPrediksiBandaraByPIDTanggal");
        assertEquals("FUB-03 " + day(0, "yyyyMMdd"), asked.getRequestUrl().queryParameter("pid") + " " + asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("Teguh Wibowo HD785-110 BPN Fatigue tinggi 2024-01-01T07:30:00", review.txt_nama.getText() + " " + review.txt_unit.getText() + " "
                + review.txt_lokasi.getText() + " " + review.txt_jam_fatigue.getText() + " " + review.txt_jam_followup.getText());
        assertEquals("Kurang tidur di perjalanan / Tidur 6 jam sebelum bekerja", review.edt_alasan_fatigue.getText() + " / " + review.edt_rekomendasi.getText());
        assertFalse(review.edt_alasan_fatigue.isEnabled());
        assertEquals(View.GONE, review.btn_submit.getVisibility());
        assertEquals("FOLLOWUP_FATIGUE_1.jpg", review.st);
    }

    /** FTW45: p10001, no OPA, registers through the commitment (its button waits for the agreement), then releases. */
    @Test
    public void opaRegisteredThroughTheCommitmentAndReleased() throws Exception {
        FTWOPARegisWearActivity opa = openOpa();
        assertEquals("10001 REGISTRASI OPA", opa.txt_nrp.getText() + " " + opa.btn_action.getText());
        assertEquals(View.GONE, opa.rlt_infoUnit2.getVisibility());
        opa.btn_action.performClick();
        FormKomitmenOPAMtbu form = (FormKomitmenOPAMtbu) follow(opa);
        assertFalse(form.btn_submit.isEnabled());
        form.chk_setuju.performClick();
        form.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Registrasi OPA berhasil"));
        tapInDialog("Ok");
        assertTrue(form.isFinishing());

        FTWOPARegisWearActivity again = openOpa();
        assertEquals("LEPAS OPA", again.btn_action.getText().toString());
        assertTrue(again.txt_keterangan.getText().toString().endsWith(day(0, "dd MMM yyyy")));
        again.btn_action.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("OPA berhasil dilepas"));
        int asked = backend.received(OPA).size();
        tapInDialog("Ok");
        waitFor(() -> backend.received(OPA).size() > asked && "REGISTRASI OPA".contentEquals(again.btn_action.getText()));
        assertEquals(2, backend.received("ServiceImPocket/UpdateVSKaryawanOPA").size());
    }

    /** FTW45 opened as the session ends: its status is refused, and a tap on its button before any status does nothing. */
    @Test
    public void opaButtonWithoutAStatusDoesNothing() throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals("FTW45")) entry = m.getAsJsonObject();
        }
        backend.endSessions();
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        FTWOPARegisWearActivity opa = (FTWOPARegisWearActivity) follow(homeTab);
        waitFor(() -> backend.received(OPA).size() == 2 && opa.failled_connect.getVisibility() == View.VISIBLE);
        settle();
        opa.btn_action.performClick();
        idle();
        assertEquals(null, shadowOf(opa).getNextStartedActivity());
        assertFalse(opa.isFinishing());
    }

    // ---- helpers (after FtwTest's)

    private static final String OPA = "ServiceImPocket/GetDataKaryawanvsOPA";

    /** The OPA screen opened from its menu entry, both its status answers (create and resume) landed. */
    private FTWOPARegisWearActivity openOpa() throws Exception {
        int asked = backend.received(OPA).size();
        FTWOPARegisWearActivity screen = open("FTW45");
        waitFor(() -> backend.received(OPA).size() >= asked + 2 && screen.is_opa != null);
        settle();
        return screen;
    }

    private static final String GLS = "FTW/GetListMappingGLSubcont";
    private static final String GL_MAP = "FTW/MappingGLFatigueCheckSubcont";

    /** The GL list opened from its menu entry, both its company answers (create and resume) and their GL lists landed. */
    private FormListMappingGLFatigueCheckSubcont openGls(String applId) throws Exception {
        int asked = backend.received("ftw/GetListPerusahaanAzure").size();
        FormListMappingGLFatigueCheckSubcont screen = open(applId);
        waitFor(() -> backend.received("ftw/GetListPerusahaanAzure").size() >= asked + 2 && screen.listGL != null
                && screen.prgs_master.getVisibility() == View.GONE);
        settle();
        waitFor(() -> screen.prgs_master.getVisibility() == View.GONE);
        assertEquals("PT Subkon Maju", last(GLS).getRequestUrl().queryParameter("perusahaan"));
        return screen;
    }

    private static List<String> glRows(FormListMappingGLFatigueCheckSubcont screen) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < screen.rv_tunjangan.getAdapter().getItemCount(); i++) rows.add(texts(laidOut(screen.rv_tunjangan, i)));
        return rows;
    }


    /** The list's row at that position opened, its mapping loaded. */
    private DetailMappingIFCFleetGL openIfc(OCRListMapingIFCFleet list, int position) throws Exception {
        int asked = backend.received(IFC).size();
        row(list.rv_tunjangan, position).findViewById(R.id.lnr_master).performClick();
        DetailMappingIFCFleetGL detail = (DetailMappingIFCFleetGL) follow(list);
        waitFor(() -> backend.received(IFC).size() > asked && detail.rv_unit.getVisibility() == View.VISIBLE
                && detail.rv_unit2.getVisibility() == View.VISIBLE && detail.listGL != null);
        settle();
        return detail;
    }

    /** The fleets the detail's fleet panel shows (its one IFC row's list). */
    private static List<String> fleets(DetailMappingIFCFleetGL detail) {
        RecyclerView inner = nested(detail.rv_unit);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < inner.getAdapter().getItemCount(); i++) {
            out.add(((TextView) laidOut(inner, i).findViewById(R.id.tv_jam)).getText().toString());
        }
        return out;
    }

    private static RecyclerView nested(RecyclerView outer) {
        return row(outer, 0).findViewById(R.id.rv_detail_time);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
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
                .putString("token", token).putString("username", user.substring(1)).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("district", reply.get("district").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's name, class and address). */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return (T) follow(homeTab);
    }

    private static void tapInDialog(String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        View view = d == null ? null : find(d.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + dialogText(), view);
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rows(RecyclerView list) {
        row(list, 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    private static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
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
}
