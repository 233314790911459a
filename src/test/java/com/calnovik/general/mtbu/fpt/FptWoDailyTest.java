package com.calnovik.general.mtbu.fpt;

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
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.fpt.activity.FPTCreateWODaily;
import com.calnovik.general.mtbu.fpt.activity.FormApprovalWo;
import com.calnovik.general.mtbu.fpt.activity.HapusKewajibanPHD;
import com.calnovik.general.mtbu.fpt.activity.HapusTanggalNull;
import com.calnovik.general.mtbu.fpt.activity.SettingHighrisk;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.fleet.WoDailyPathListener;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * FPT's screens as the home menu opens them: the PHD obligations before FTW and their delete (FPT26), the
 * operators' FTW input without a date and its delete (FPT27), the fleets' high-risk setting (FPT28); then the refusals they rest on. fpt.json holds three
 * workers obliged to do their PHD (10021, 10022, 10031), two operators with a dateless FTW input (10031, 10032) and
 * two fleets, EX2500-01 high risk and PC2000-07 not; the daily WO form (FPT22) with p10001's WO WOD-8201 (10003's
 * WOD-8202 is not his).
 */
@RunWith(RobolectricTestRunner.class)
public class FptWoDailyTest {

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

    /** FPT26: all obliged workers, then those the NRP search keeps; "Ya" in a row's dialog removes the obligation. */
    @Test
    public void phdObligationIsRemoved() throws Exception {
        HapusKewajibanPHD screen = (HapusKewajibanPHD) open("FPT26");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.deviceAdapter.getItemCount() == 3);
        screen.searchEdit.setText("1002");
        screen.searchButton.performClick();
        waitFor(() -> backend.received("FPT/GetKaryawanWajibPHD").size() == 2 && screen.deviceAdapter.getItemCount() == 2);
        assertEquals("1002", last("FPT/GetKaryawanWajibPHD").getRequestUrl().queryParameter("nrp"));
        View first = row(screen.recyclerView, 0);
        assertEquals("10021", text(first, R.id.txt_fleet));
        assertEquals("a1f3c9e2b7d40001", text(first, R.id.txt_pit));

        first.findViewById(R.id.lnr).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog, "Hapus Kewajiban PHD"));
        find(dialog.getWindow().getDecorView(), "Ya").performClick();
        waitFor(() -> backend.received("FPT/GetKaryawanWajibPHD").size() == 3 && screen.deviceAdapter.getItemCount() == 1);
        assertEquals("10021", last("FPT/HapusKewajibanPHDBeforeFTW").getRequestUrl().queryParameter("nrp"));
        assertEquals("Berhasil menghapus data", ShadowToast.getTextOfLatestToast());
        assertEquals("10022", text(row(screen.recyclerView, 0), R.id.txt_fleet));
        assertEquals(2, get("FPT/GetKaryawanWajibPHD?nrp=").getAsJsonArray().size());
        // an NRP without an obligation is refused by the backend
        assertFalse(post("FPT/HapusKewajibanPHDBeforeFTW?nrp=10021", "").get("status").getAsBoolean());
    }

    /** FPT27: the operators with their name; the search keeps one; the dialog's positive button deletes the input. */
    @Test
    public void nullDateInputIsDeleted() throws Exception {
        HapusTanggalNull screen = (HapusTanggalNull) open("FPT27");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.adapter.getItemCount() == 2);
        View first = row(screen.recyclerView, 0);
        assertEquals("10031", text(first, R.id.txt_fleet));
        assertEquals("Dedi Kurniawan", text(first, R.id.txt_pit));
        assertEquals("NAMA", text(first, R.id.ftxt_field));

        screen.searchField.setText("eko");
        screen.searchButton.performClick();
        waitFor(() -> screen.adapter.getItemCount() == 1 && "10032".equals(text(row(screen.recyclerView, 0), R.id.txt_fleet)));
        row(screen.recyclerView, 0).findViewById(R.id.lnr).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog, "Apakah anda yakin akan menghapus tanggal null nrp 10032 ?"));
        // the code labels the positive button ""
        find(dialog.getWindow().getDecorView(), "").performClick();
        waitFor(() -> backend.received("FPT/GetOperatorTanggalIsNull").size() == 2 && screen.adapter.getItemCount() == 0);
        assertEquals("10032", last("FPT/HapusTanggalNullFtwInput").getRequestUrl().queryParameter("nrp"));
        assertEquals("Berhasil Hapus Tanggal Null FTW", ShadowToast.getTextOfLatestToast());
        assertEquals(1, get("FPT/GetOperatorTanggalIsNull").getAsJsonArray().size());
        assertFalse(post("FPT/HapusTanggalNullFtwInput?nrp=10032", "").get("status").getAsBoolean());
    }

    /** FPT28: the fleets with their status; a row fills the form; the status set Highrisk is stored and listed. */
    @Test
    public void fleetIsSetHighrisk() throws Exception {
        SettingHighrisk screen = (SettingHighrisk) open("FPT28");
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.adapter.getItemCount() == 2);
        assertEquals("EX2500-01", text(row(screen.recyclerView, 0), R.id.txt_field));
        assertEquals("Highrisk", text(row(screen.recyclerView, 0), R.id.txt_status));
        View second = row(screen.recyclerView, 1);
        assertEquals("Non Highrisk", text(second, R.id.txt_status));

        second.performClick();
        assertEquals("PC2000-07", screen.equipNoInput.getText().toString());
        assertEquals("Front Barat 2", screen.locationInput.getText().toString());
        assertEquals("Eko Prasetyo", screen.namaInput.getText().toString());
        assertEquals(1, screen.statusSpinner.getSelectedItemPosition());
        screen.statusSpinner.setSelection(0);
        screen.submitButton.performClick();
        waitFor(() -> backend.received("FPT/GetFleetHighriskByFleet").size() == 2 && screen.adapter.getItemCount() == 2
                && "Highrisk".equals(text(row(screen.recyclerView, 1), R.id.txt_status)));
        JsonObject sent = JsonParser.parseString(last("FPT/UpdateDataHighrisk").getBody().readUtf8()).getAsJsonObject();
        assertEquals("PC2000-07", sent.get("equip_no").getAsString());
        assertEquals("1", sent.get("status_high_risk").getAsString());
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Berhasil update highrisk PC2000-07"));
        assertEquals("Highrisk", text(row(screen.recyclerView, 1), R.id.txt_status));
        // a status other than "1" or "0" is refused by the backend
        JsonObject wrong = new JsonObject();
        wrong.addProperty("equip_no", "PC2000-07");
        wrong.addProperty("status_high_risk", "2");
        assertFalse(post("FPT/UpdateDataHighrisk", wrong.toString()).get("status").getAsBoolean());
    }

    /** FPT22: the GL's WOs; a WO of a pit, today, two fleets and its uploaded document is created and listed back. */
    @Test
    public void woDailyIsCreated() throws Exception {
        FPTCreateWODaily screen = (FPTCreateWODaily) open("FPT22");
        waitFor(() -> screen.pitSpinner.getCount() == 2 && screen.fleetSpinner.getCount() == 2 && screen.adapter.getItemCount() == 1);
        assertEquals("p10001", last("FPT/getwodaily").getRequestUrl().queryParameter("user"));
        View own = row(screen.woList, 0);
        assertEquals("Pit Barat", text(own, R.id.txt_pit));
        assertEquals("EX2500-01,PC2000-07", text(own, R.id.txt_listfleet));
        assertEquals("14", text(own, R.id.tv_tgl));

        screen.pitSpinner.setSelection(1);
        screen.fleetSpinner.setSelection(1);
        screen.addFleetButton.performClick();
        screen.fleetSpinner.setSelection(0);
        screen.addFleetButton.performClick();
        screen.addFleetButton.performClick();
        assertEquals("PC2000-07,EX2500-01", screen.fleetText.getText().toString());
        // the chooser hands the picked file to its listener, which uploads it
        File document = new File(screen.getCacheDir(), "wo-timur.pdf");
        try (FileOutputStream out = new FileOutputStream(document)) {
            out.write("%PDF-1.4 WO".getBytes());
        }
        new WoDailyPathListener(screen).onChoosePath(document.getPath(), document);
        waitFor(() -> screen.fileNameField.getText().toString().endsWith("wo-timur.pdf"));

        screen.submitButton.performClick();
        waitFor(() -> backend.received("FPT/getwodaily").size() == 2 && screen.adapter.getItemCount() == 2);
        JsonObject sent = JsonParser.parseString(last("FPT/CreateWOHeader").getBody().readUtf8()).getAsJsonObject();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        assertEquals("Pit Timur", sent.get("lokasi").getAsString());
        assertEquals(today, sent.get("tanggal").getAsString());
        assertEquals("PC2000-07,EX2500-01", sent.get("equip_no").getAsString());
        assertEquals(screen.fileNameField.getText().toString(), sent.get("link").getAsString());
        assertTrue(shows(ShadowDialog.getLatestDialog(), "WO Daily WOD-8303 berhasil dibuat"));
        View created = row(screen.woList, 0);
        assertEquals("Pit Timur", text(created, R.id.txt_pit));
        assertEquals(View.VISIBLE, created.findViewById(R.id.lnr_status2).getVisibility());

        // its row opens the WO's detail, whose units are the two fleets
        created.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormApprovalWo.class.getName(), detail.getComponent().getClassName());
        assertEquals("WOD-8303", detail.getStringExtra("wo_number"));
        assertEquals("Pit Timur", detail.getStringExtra("pit"));
        assertEquals(2, get("FPT/gettwodailydetailbywo?wonumber=WOD-8303").getAsJsonArray().size());
    }

    /** FPT22: the fleet list emptied; a WO without fleets is refused and nothing is listed; the backend's rules. */
    @Test
    public void woDailyWithoutFleetIsRefused() throws Exception {
        FPTCreateWODaily screen = (FPTCreateWODaily) open("FPT22");
        waitFor(() -> screen.pitSpinner.getCount() == 2 && screen.fleetSpinner.getCount() == 2 && screen.adapter.getItemCount() == 1);
        screen.addFleetButton.performClick();
        screen.clearFleetButton.performClick();
        assertEquals("", screen.fleetText.getText().toString());
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Berhasil Menghapus Semua List Fleet"));

        screen.fileNameField.setText("FPT-wo.pdf");
        screen.submitButton.performClick();
        waitFor(() -> backend.received("FPT/CreateWOHeader").size() == 1 && shows(ShadowDialog.getLatestDialog(), "List Fleet masih kosong"));
        assertEquals(1, backend.received("FPT/getwodaily").size());
        JsonObject wo = new JsonObject();
        wo.addProperty("lokasi", "Pit Barat");
        wo.addProperty("tanggal", "20261218");
        wo.addProperty("equip_no", "HD785-999");
        wo.addProperty("link", "FPT-wo.pdf");
        assertEquals("Fleet HD785-999 tidak dikenal", post("FPT/CreateWOHeader", wo.toString()).get("remarks").getAsString());
        wo.addProperty("equip_no", "EX2500-01");
        wo.addProperty("lokasi", "Pit Utara");
        assertFalse(post("FPT/CreateWOHeader", wo.toString()).get("status").getAsBoolean());
        wo.addProperty("lokasi", "Pit Barat");
        wo.addProperty("link", "");
        assertFalse(post("FPT/CreateWOHeader", wo.toString()).get("status").getAsBoolean());
        // 10003's WO is not p10001's
        assertEquals(1, get("FPT/getwodaily?user=p10003").getAsJsonArray().size());
    }

    private static boolean shows(Dialog dialog, String message) {
        return shows(dialog.getWindow().getDecorView(), message);
    }

    private static boolean shows(View view, String message) {
        if (view instanceof TextView && message.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), message)) return true;
            }
        }
        return false;
    }

    private static Button find(View view, String label) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE && label.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button b = find(group.getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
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
                .putString("expired_date", reply.get("expired_date").getAsString())
                .putString("district", backend.account(user).get("district").getAsString()).commit();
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
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(sent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, sent).setup().get();
        idle();
        return activity;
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

    private JsonObject post(String route, String body) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }
}
