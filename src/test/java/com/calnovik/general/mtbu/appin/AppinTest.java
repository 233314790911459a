package com.calnovik.general.mtbu.appin;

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

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.appin.activity.FormDetailListDocument;
import com.calnovik.general.mtbu.appin.activity.ListDocument;
import com.calnovik.general.mtbu.appin.activity.ListOPAWearable;
import com.calnovik.general.mtbu.appin.activity.OPAWearableAction;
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
import org.robolectric.shadows.ShadowDialog;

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
 * IN/OUT documents and OPA wearable registration as the home menu opens them: APN01 lists a
 * department's documents by status, opens a document's detail and accepts a waiting one; APN02 looks a worker's OPA
 * wearable up by NRP, changes the registration and shows it in the wearable list; then the refusals they rest on.
 * appin.json holds PLANT's DOC-1 and DOC-2 (Waiting), DOC-3 (Accept), DOC-4 (Reject) and SHE's documents; the
 * wearables are omas.json's (JIEP: 10001 Andi Saputra and others).
 */
@RunWith(RobolectricTestRunner.class)
public class AppinTest {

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

    /** APN01: the first department's waiting and accepted documents, the waiting ones first; a row opens its detail. */
    @Test
    public void documentListShowsTheDepartmentsDocuments() throws Exception {
        ListDocument screen = documents();
        assertEquals("PLANT", screen.spn_dept.getSelectedItem().toString());
        assertEquals("PLANT", last("ServiceAppin/GetData").getRequestUrl().queryParameter("dept"));
        assertEquals(2, screen.spn_status.getCount());
        assertEquals("Waiting", screen.spn_status.getSelectedItem().toString());
        assertEquals(2, screen.adapter.getItemCount());
        View first = row(screen.rv_tunjangan, 0);
        assertEquals("Nama Dokumen : Surat Jalan Ban OTR", text(first, R.id.txt_nama_dokumen));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lnr_button).getVisibility());

        RecyclerView.Adapter<?> shown = screen.rv_tunjangan.getAdapter();
        screen.spn_status.setSelection(1);
        waitFor(() -> screen.rv_tunjangan.getAdapter() != shown);
        assertEquals(1, screen.adapter.getItemCount());
        View accepted = row(screen.rv_tunjangan, 0);
        assertEquals(View.GONE, accepted.findViewById(R.id.lnr_button).getVisibility());

        accepted.findViewById(R.id.lnr_master).performClick();
        FormDetailListDocument detail = (FormDetailListDocument) next(screen);
        assertEquals("Pengiriman Filter Udara", detail.txtnamadokumen.getText().toString());
        assertEquals("30 pcs", detail.txtjumlah.getText().toString());
        assertEquals("Accept", detail.txtstatusdokumen.getText().toString());
    }

    /** APN01, approve: Yes on the confirmation accepts the waiting document; the reload lists it as accepted. */
    @Test
    public void acceptingAWaitingDocumentReachesTheBackend() throws Exception {
        ListDocument screen = documents();
        row(screen.rv_tunjangan, 0).findViewById(R.id.lnr_thumb_up).performClick();
        assertTrue(dialogShows("Apakah anda yakin ingin merubah status dokumen ini menjadi Accept?"));
        clickDialogButton("Yes");
        waitFor(() -> !backend.received("ServiceAppin/SubmitApproval").isEmpty() && dialogShows("Status berhasil dirubah!"));
        RecordedRequest sent = last("ServiceAppin/SubmitApproval");
        assertEquals("DOC-1", sent.getRequestUrl().queryParameter("pid"));
        assertEquals("Accept", sent.getRequestUrl().queryParameter("remarks"));

        RecyclerView.Adapter<?> shown = screen.rv_tunjangan.getAdapter();
        clickDialogButton("Ok");
        waitFor(() -> screen.rv_tunjangan.getAdapter() != shown && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        // DOC-1 now comes first as accepted, so the reloaded status list starts with Accept
        assertEquals("Accept", screen.spn_status.getSelectedItem().toString());
        assertEquals(2, screen.adapter.getItemCount());
        View first = row(screen.rv_tunjangan, 0);
        assertEquals("Nama Dokumen : Surat Jalan Ban OTR", text(first, R.id.txt_nama_dokumen));
        assertEquals(View.GONE, first.findViewById(R.id.lnr_button).getVisibility());
    }

    /** A document that another approver decided meanwhile is refused; the screen shows the backend's reason. */
    @Test
    public void aDocumentDecidedMeanwhileIsRefused() throws Exception {
        ListDocument screen = documents();
        Request other = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceAppin/SubmitApproval?pid=DOC-1&remarks=Reject")
                .header("Authorization", token).post(RequestBody.create(MediaType.parse("application/json"), "")).build();
        assertTrue(new OkHttpClient().newCall(other).execute().body().string().contains("true"));

        row(screen.rv_tunjangan, 0).findViewById(R.id.lnr_thumb_up).performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogShows("Dokumen Surat Jalan Ban OTR sudah Reject"));
    }

    /** APN02: the NRP's registration fills the form; the changed one is stored, the form clears and the list shows it. */
    @Test
    public void wearableRegistrationIsStoredAndListed() throws Exception {
        OPAWearableAction screen = (OPAWearableAction) open("APN02");
        waitFor(() -> screen.txt_total.getText().toString().startsWith("TOTAL : "));
        String total = screen.txt_total.getText().toString();

        screen.edt_nrp.setText("10001");
        screen.pickUser.performClick();
        waitFor(() -> screen.edt_nama.getText().toString().equals("Andi Saputra"));
        assertEquals("Strap retak", screen.edt_keterangan.getText().toString());
        assertEquals("AKTIF", screen.spn_status_wearable.getSelectedItem().toString());

        screen.edt_tanggal_start.setText("20261201");
        screen.edt_tanggal_stop.setText("20270131");
        screen.spn_remark.setSelection(1);
        screen.spn_status_wearable.setSelection(1);
        screen.edt_keterangan.setText("Ganti strap");
        screen.btn_submit.performClick();
        clickDialogButton("Yes");
        waitFor(() -> !backend.received("ServiceImPocket/UpdateDataWearable").isEmpty() && dialogShows("Data OPA wearable Andi Saputra tersimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/UpdateDataWearable").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("CA MGMT", sent.get("remark").getAsString());
        assertFalse(sent.get("active").getAsBoolean());

        clickDialogButton("Ok");
        idle();
        assertEquals("", screen.edt_nrp.getText().toString());
        assertEquals(total, screen.txt_total.getText().toString());

        screen.btn_show.performClick();
        ListOPAWearable list = (ListOPAWearable) next(screen);
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        list.searchField.setText("andi");
        waitFor(() -> list.adapter.getItemCount() == 1);
        String shown = text(row(list.recyclerView, 0), R.id.txt_text);
        assertTrue(shown, shown.contains("Remark : CA MGMT") && shown.contains("Awal Pakai : 20261201") && shown.contains("Akhir Pakai : 20270131"));
    }

    /** APN02: an NRP that the lookup does not find clears the name of the worker looked up before, so no submit goes out. */
    @Test
    public void anNrpNotFoundClearsTheFormerWorkersName() throws Exception {
        OPAWearableAction screen = (OPAWearableAction) open("APN02");
        screen.edt_nrp.setText("10001");
        screen.pickUser.performClick();
        waitFor(() -> screen.edt_nama.getText().toString().equals("Andi Saputra"));

        screen.edt_nrp.setText("99999");
        screen.pickUser.performClick();
        waitFor(() -> backend.received("ServiceImPocket/ReadDataWearableByNRP").size() == 2 && screen.edt_nama.getText().toString().isEmpty());
        screen.btn_submit.performClick();
        assertTrue(dialogShows("Pastikan pilih dulu NRP!"));
        assertTrue(backend.received("ServiceImPocket/UpdateDataWearable").isEmpty());
    }

    /** APN02's rules: no submit before an NRP is looked up; a period ending before it starts is refused and kept. */
    @Test
    public void wearableRulesRefuseTheForm() throws Exception {
        OPAWearableAction screen = (OPAWearableAction) open("APN02");
        screen.btn_submit.performClick();
        assertTrue(dialogShows("Pastikan pilih dulu NRP!"));
        assertTrue(backend.received("ServiceImPocket/UpdateDataWearable").isEmpty());

        screen.edt_nrp.setText("10001");
        screen.pickUser.performClick();
        waitFor(() -> screen.edt_nama.getText().toString().equals("Andi Saputra"));
        screen.edt_tanggal_start.setText("20270131");
        screen.edt_tanggal_stop.setText("20261201");
        screen.btn_submit.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogShows("Tanggal akhir pakai sebelum tanggal awal pakai"));
        assertEquals("Andi Saputra", screen.edt_nama.getText().toString());
    }

    /** APN02: a submit that the backend refuses with an HTTP error (the session ended) shows the error dialog. */
    @Test
    public void aSubmitRefusedWithAnHttpErrorShowsTheError() throws Exception {
        OPAWearableAction screen = (OPAWearableAction) open("APN02");
        screen.edt_nrp.setText("10001");
        screen.pickUser.performClick();
        waitFor(() -> screen.edt_nama.getText().toString().equals("Andi Saputra"));
        backend.endSessions();
        screen.btn_submit.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogShows("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"));
        assertFalse(backend.received("ServiceImPocket/UpdateDataWearable").isEmpty());
    }

    // ---- helpers ----

    private ListDocument documents() throws Exception {
        ListDocument screen = (ListDocument) open("APN01");
        waitFor(() -> screen.rv_tunjangan.getAdapter() != null && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static Activity next(Activity from) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        return start(sent);
    }

    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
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
                .putString("token", token).putString("username", user).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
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
        Intent sent = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        assertEquals(entry.get("appl_name").getAsString(), sent.getStringExtra("header"));
        return start(sent);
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

    /** Whether the latest dialog shows this text. */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text, false) != null;
    }

    private static void clickDialogButton(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, true);
        assertNotNull("no button " + text, button);
        button.performClick();
        idle();
    }

    private static View find(View v, String text, boolean button) {
        if (v instanceof TextView && (!button || v instanceof Button) && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, button);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError | RuntimeException notYet) {
                // a call not made or an answer not drawn yet
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
