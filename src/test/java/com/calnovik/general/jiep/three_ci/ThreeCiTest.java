package com.calnovik.general.jiep.three_ci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.three_ci.activity.Dci;
import com.calnovik.general.jiep.three_ci.activity.DciHistory;
import com.calnovik.general.jiep.three_ci.activity.DciMud;
import com.calnovik.general.jiep.three_ci.activity.DciMudHistory;
import com.calnovik.general.jiep.three_ci.activity.FciCoal;
import com.calnovik.general.jiep.three_ci.activity.FciCoalHistory;
import com.calnovik.general.jiep.three_ci.activity.FciMudHistory;
import com.calnovik.general.jiep.three_ci.activity.FciMudNew;
import com.calnovik.general.jiep.three_ci.activity.FciOBHistory;
import com.calnovik.general.jiep.three_ci.activity.FciOBNew;
import com.calnovik.general.jiep.three_ci.activity.FciTopsoil;
import com.calnovik.general.jiep.three_ci.activity.FciTopsoilHistory;
import com.calnovik.general.jiep.three_ci.activity.KontaminasiHauler;
import com.calnovik.general.jiep.three_ci.activity.KontaminasiHaulerInput;
import com.calnovik.general.jiep.three_ci.activity.KontaminasiLoaderInput;
import com.calnovik.general.jiep.three_ci.activity.KontaminasiSupportInput;
import com.calnovik.general.jiep.three_ci.activity.LandClearingHistory;
import com.calnovik.general.jiep.three_ci.activity.LandClearingNew;
import com.calnovik.general.jiep.three_ci.activity.OjiCreate;
import com.calnovik.general.jiep.three_ci.activity.OjiGlList;
import com.calnovik.general.jiep.three_ci.activity.Peci;
import com.calnovik.general.jiep.three_ci.activity.PeciHistory;
import com.calnovik.general.jiep.three_ci.activity.Rdpi;
import com.calnovik.general.jiep.three_ci.activity.RdpiInput;
import com.calnovik.general.jiep.three_ci.activity.ReportNilai;
import com.calnovik.general.jiep.three_ci.activity.SoilStockpileHistory;
import com.calnovik.general.jiep.three_ci.activity.SoilStockpileNew;
import com.calnovik.general.jiep.three_ci.activity.StockpileHistory;
import com.calnovik.general.jiep.three_ci.activity.StockpileNew;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.evnetra.tbl_oji;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_dci;
import com.calnovik.onepama.table.general.tbl_t_dci_mud;
import com.calnovik.onepama.table.general.tbl_t_fci_coal;
import com.calnovik.onepama.table.general.tbl_t_fci_mud;
import com.calnovik.onepama.table.general.tbl_t_fci_ob;
import com.calnovik.onepama.table.general.tbl_t_land_clearing;
import com.calnovik.onepama.table.general.tbl_t_soil_stockpile;
import com.calnovik.onepama.table.general.tbl_t_stockpile;
import com.calnovik.onepama.table.general.tbl_t_fci_topsoil;
import com.calnovik.onepama.table.general.tbl_t_pipe;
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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * 3CI from its home menu entries (TCI01, the hub; TCI02, RDPI) with the stand-in backend: the hub syncs its
 * master (menu, the caller as employee) and opens RDPI from its row; the RDPI list shows the district's roads
 * of today; an inspector fills a new road inspection that is stored as Progress; the road's superior closes
 * one with Mengetahui; the form's rules (empty fields, photos below 85, Mengetahui) hold before anything is
 * sent. The hauler contamination check (TCI03) goes the same way: a hauler's check of today is stored as
 * Progress, its superior closes it, and a Not Ok without photo is refused on the phone. An OJI (TCI04) of a
 * group leader picked from the synced list is scored, rated and sent, or kept as a draft. The loader's check
 * (TCI05, today's check of its loader) is stored as Progress and closed by the loader's superior, and so is a support
 * unit's (TCI06). A PECI pipe
 * inspection (the hub's row) is scored, sent with its photo and listed in its history; so is an FCI topsoil one,
 * and so are the hub's other forms (DCI, DCI mud, FCI OB, land clearing, soil stockpile, FCI coal, FCI mud, stockpile),
 * each refusing an unscored or empty form before anything is sent. The FLOR score report (TCI07) shows a section
 * head the GL picked for the period and district with their scored aspects and items, and refuses a caller without
 * FLOR access.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeCiTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void theHubSyncsItsMasterAndItsRdpiRowListsTheRoadsOfToday() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        assertEquals("3CI", hub.getSupportActionBar().getTitle().toString());
        assertEquals(token, backend.received("ServiceNewUFC/GetMasterNewUFC_new").get(0).getHeader("Authorization"));
        assertEquals(View.VISIBLE, hub.syncTimeText.getVisibility());
        assertEquals("RDPI", texts(row(hub.recyclerView, 0)).get(0));
        tbl_oji_data_emp emp = tbl_oji_data_emp.listAll(tbl_oji_data_emp.class).get(0);
        assertEquals("10001", emp.getNRP());
        assertEquals("SHPLT", emp.getPOSITION_PID());

        row(hub.recyclerView, 0).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(Rdpi.class.getName(), next.getComponent().getClassName());
        assertEquals("RDPI", next.getStringExtra("header"));
        Rdpi rdpi = Robolectric.buildActivity(Rdpi.class, next).setup().get();
        await("the roads", () -> rdpi.loadingLayout.getVisibility() == View.GONE);
        RecordedRequest asked = backend.received("ServiceNewUFC/GetRdpi").get(0);
        assertEquals(rdpi.selectedDate, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("dstrct_code"));
        List<String> roads = rows(rdpi.recyclerView);
        assertEquals(2, roads.size());
        assertTrue(roads.get(0), roads.get(0).contains("J-01 - Hauling Road KM 1") && roads.get(0).contains("Open"));
        assertTrue(roads.get(1), roads.get(1).contains("Andi Saputra") && roads.get(1).contains("Progress"));

        rdpi.searchField.setText("utara");
        await("the search", () -> rdpi.adapter.filteredItems.size() == 1);
        assertEquals("J-02", rdpi.adapter.filteredItems.get(0).getKode_jalan());
    }

    @Test
    public void anInspectorSubmitsANewRoadInspectionThatTheListShowsInProgress() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        Rdpi rdpi = rdpiList(token);
        RdpiInput form = road(rdpi, 0);
        assertEquals("A. SUDETAN (Bobot 40.0%)", form.labelA.getText().toString());
        assertEquals("10001", form.nrpField.getText().toString());
        assertEquals("Hauling Road KM 1", form.roadNameField.getText().toString());
        assertEquals(View.GONE, form.mengetahuiLayout.getVisibility());

        measure(form, "500", "10", "9", "475", "450", "475");
        assertEquals("500.0", form.bOneField.getText().toString());
        assertEquals(92.0, Double.parseDouble(form.rdpiField.getText().toString()), 1e-9);
        form.remarksField.setText("Jalan baik");
        form.submitButton.performClick();
        confirm();
        await("the submit", () -> !backend.received("ServiceNewUFC/SubmitRdpi").isEmpty() && form.isFinishing());

        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SubmitRdpi").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("J-01", sent.get("kode_jalan").getAsString());
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals(0.4, sent.get("ba").getAsDouble(), 1e-9);
        rdpi.GetList();
        await("the roads again", () -> rdpi.loadingLayout.getVisibility() == View.GONE);
        List<String> roads = rows(rdpi.recyclerView);
        assertTrue(roads.get(0), roads.get(0).contains("Andi Saputra") && roads.get(0).contains("Progress"));
    }

    @Test
    public void theRoadsSuperiorClosesAnInspectionWithMengetahui() throws Exception {
        String token = signIn("p10003", "Shops#77");
        synced(token);
        Rdpi rdpi = rdpiList(token);
        RdpiInput form = road(rdpi, 1);
        assertEquals(View.VISIBLE, form.mengetahuiLayout.getVisibility());
        assertEquals("Dewi Anggraini", form.mengetahuiCheck.getText().toString());
        assertEquals("10001", form.nrpField.getText().toString());
        assertEquals(92.5, Double.parseDouble(form.rdpiField.getText().toString()), 1e-9);

        form.submitButton.performClick();
        assertNotNull(shown(form, "Please check Mengetahui!"));
        form.mengetahuiCheck.setChecked(true);
        form.submitButton.performClick();
        confirm();
        await("the close", () -> !backend.received("ServiceNewUFC/SubmitRdpi").isEmpty() && form.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SubmitRdpi").get(0).getBody().readUtf8()).getAsJsonObject();
        assertTrue(sent.get("is_mengetahui").getAsBoolean());
        assertEquals("SHOPS", sent.get("mengetahui_position_id").getAsString());

        rdpi.GetList();
        await("the roads again", () -> rdpi.loadingLayout.getVisibility() == View.GONE);
        String closed = rows(rdpi.recyclerView).get(1);
        assertTrue(closed, closed.contains("Close"));
        RdpiInput again = road(rdpi, 1);
        assertEquals(View.GONE, again.buttonLayout.getVisibility());
        assertTrue(!again.lengthField.isEnabled());
    }

    @Test
    public void aLowScoreGoesWithThreePhotosUploadedBeforeTheInspection() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        Rdpi rdpi = rdpiList(token);
        RdpiInput form = road(rdpi, 0);
        measure(form, "500", "10", "7", "400", "400", "400");      // 76: photos needed
        for (int i = 1; i <= 3; i++) {
            // the camera's return: the picture is where the form asked (photoPath)
            java.io.File picture = new java.io.File(app().getCacheDir(), "rdpi_" + i + ".jpg");
            try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
                android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            form.photoPath = picture.getAbsolutePath();
            form.onActivityResult(form.cameraRequestCode, Activity.RESULT_OK, null);
        }
        assertEquals(3, form.photoAdapter.getItemCount());
        assertEquals(View.VISIBLE, form.photoRecyclerView.getVisibility());
        form.remarksField.setText("Sudetan rusak");
        form.submitButton.performClick();
        confirm();
        await("the upload and the submit", () -> !backend.received("ServiceNewUFC/SubmitRdpi").isEmpty() && form.isFinishing());
        assertEquals(1, backend.received("UploadNewUFC/UploadRdpi").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SubmitRdpi").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("rdpi_1.jpg", sent.get("photourl").getAsString());
        assertEquals("rdpi_3.jpg", sent.get("photourl3").getAsString());
        rdpi.GetList();
        await("the roads again", () -> rdpi.loadingLayout.getVisibility() == View.GONE);
        assertTrue(rows(rdpi.recyclerView).get(0).contains("Progress"));
    }

    @Test
    public void emptyFieldsAndALowScoreWithoutPhotosAreRefusedBeforeAnythingIsSent() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        RdpiInput form = road(rdpiList(token), 0);

        form.submitButton.performClick();
        assertNotNull(shown(form, "Please fill in all the fields!"));

        measure(form, "500", "10", "7", "400", "400", "400");      // 70, 80, 80, 80: 76
        assertEquals(76.0, Double.parseDouble(form.rdpiField.getText().toString()), 1e-9);
        form.submitButton.performClick();
        assertNotNull(shown(form, "Please upload at least 3 photos!"));
        assertTrue(backend.received("ServiceNewUFC/SubmitRdpi").isEmpty());
    }

    @Test
    public void aHaulersCheckOfTodayIsStoredInProgressAndANotOkNeedsAPhoto() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        KontaminasiHauler list = haulers(token);
        RecordedRequest asked = backend.received("ServiceNewUFC/GetKontaminasiHauler").get(0);
        assertEquals("1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals(list.date, asked.getRequestUrl().queryParameter("tanggal"));
        List<String> units = rows(list.recyclerView);
        assertEquals(2, units.size());
        assertTrue(units.get(0), units.get(0).contains("HD-101") && units.get(0).contains("Open"));
        assertTrue(units.get(1), units.get(1).contains("HD-102") && units.get(1).contains("Progress"));

        KontaminasiHaulerInput form = hauler(list, 0);
        assertEquals("10001", form.edtNrp.getText().toString());
        assertEquals("HD-101", form.edtCn.getText().toString());
        assertEquals(View.VISIBLE, form.lnrButton.getVisibility());
        form.btnSubmit.performClick();
        assertNotNull(shown(form, "Please fill in all the fields!"));

        form.edtLokasi.setText("Pit Utara");
        for (RadioGroup group : form.requiredRadioGroups) ((android.widget.RadioButton) group.getChildAt(0)).setChecked(true);
        form.rbA5NotOk.setChecked(true);
        form.edtRemarks.setText("Lumpur di bak");
        form.btnSubmit.performClick();
        assertNotNull(shown(form, "Please fill in all the fields!"));    // Not Ok without a photo
        assertTrue(backend.received("ServiceNewUFC/SubmitKontaminasiHauler").isEmpty());

        form.rbA5Ok.setChecked(true);
        form.btnSubmit.performClick();
        confirm();
        await("the submit", () -> !backend.received("ServiceNewUFC/SubmitKontaminasiHauler").isEmpty() && form.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SubmitKontaminasiHauler").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Ok", sent.get("a_5").getAsString());
        assertEquals(1, sent.get("shift").getAsInt());
        assertTrue(backend.received("UploadNewUFC/UploadKontaminasiHauler").isEmpty());
        list.GetList();
        await("the haulers again", () -> list.progressLayout.getVisibility() == View.GONE);
        String checked = rows(list.recyclerView).get(0);
        assertTrue(checked, checked.contains("Andi Saputra") && checked.contains("Progress"));
    }

    @Test
    public void theHaulersSuperiorClosesACheckWithMengetahui() throws Exception {
        String token = signIn("p10003", "Shops#77");
        synced(token);
        KontaminasiHauler list = haulers(token);
        KontaminasiHaulerInput form = hauler(list, 1);
        assertEquals(View.VISIBLE, form.lnrIsMengetahui.getVisibility());
        assertEquals("Andi Saputra", form.edtEmpNama.getText().toString());
        assertTrue(form.rbA1Ok.isChecked());

        form.btnSubmit.performClick();
        assertNotNull(shown(form, "Please fill in all the fields!"));    // Mengetahui not ticked
        form.cbIsMengetahui.setChecked(true);
        form.btnSubmit.performClick();
        confirm();
        await("the close", () -> !backend.received("ServiceNewUFC/SubmitKontaminasiHauler").isEmpty() && form.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SubmitKontaminasiHauler").get(0).getBody().readUtf8()).getAsJsonObject();
        assertTrue(sent.get("is_mengetahui").getAsBoolean());
        assertEquals("KH-", sent.get("pid").getAsString().substring(0, 3));
        list.GetList();
        await("the haulers again", () -> list.progressLayout.getVisibility() == View.GONE);
        String closed = rows(list.recyclerView).get(1);
        assertTrue(closed, closed.contains("Close"));
    }

    @Test
    public void aLoadersCheckOfTodayIsStoredInProgressAndItsSuperiorClosesIt() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        KontaminasiLoaderInput form = loader(token, "Open");
        RecordedRequest asked = backend.received("ServiceNewUFC/GetKontaminasiLoaderInput").get(0);
        assertEquals(form.currentDate, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("LD-101", form.edtCn.getText().toString());
        assertEquals("10001", form.edtNrp.getText().toString());
        form.btnSubmit.performClick();
        assertNotNull(shown(form, "Please fill in all the fields!"));

        form.edtLokasi.setText("Front Utara");
        for (RadioGroup group : form.requiredRadioGroups) ((android.widget.RadioButton) group.getChildAt(0)).setChecked(true);
        form.radioBt2NotOk.setChecked(true);
        form.edtRemarks.setText("Lumpur di bucket");
        form.btnSubmit.performClick();
        assertNotNull(shown(form, "Please fill in all the fields!"));    // Not Ok without a photo
        assertTrue(backend.received("ServiceNewUFC/SubmitKontaminasiLoader").isEmpty());
        form.radioBt2Ok.setChecked(true);
        form.btnSubmit.performClick();
        confirm();
        await("the submit", () -> !backend.received("ServiceNewUFC/SubmitKontaminasiLoader").isEmpty() && form.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SubmitKontaminasiLoader").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Ok", sent.get("bt_2").getAsString());
        assertEquals(1, sent.get("shift").getAsInt());

        String superior = signIn("p10003", "Shops#77");
        ThreeCI hub = synced(superior);
        hub.getData();
        await("the superior's master", () -> "SHOPS".equals(tbl_oji_data_emp.listAll(tbl_oji_data_emp.class).get(0).getPOSITION_PID()));
        KontaminasiLoaderInput check = loader(superior, "Progress");
        assertEquals("Front Utara", check.edtLokasi.getText().toString());
        assertEquals(View.VISIBLE, check.layoutIsMengetahui.getVisibility());
        check.btnSubmit.performClick();
        assertNotNull(shown(check, "Please fill in all the fields!"));    // Mengetahui not ticked
        check.cbIsMengetahui.setChecked(true);
        check.btnSubmit.performClick();
        confirm();
        await("the close", () -> backend.received("ServiceNewUFC/SubmitKontaminasiLoader").size() == 2 && check.isFinishing());
        JsonObject closed = JsonParser.parseString(backend.received("ServiceNewUFC/SubmitKontaminasiLoader").get(1).getBody().readUtf8()).getAsJsonObject();
        assertTrue(closed.get("is_mengetahui").getAsBoolean());
        assertEquals("KL-", closed.get("pid").getAsString().substring(0, 3));
        assertEquals("Close", launch(superior, "TCI05").getStringExtra("status_kontaminasi"));
    }

    @Test
    public void aSupportUnitsCheckOfTodayIsStoredInProgressAndItsSuperiorClosesIt() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        KontaminasiSupportInput form = support(token, "Open");
        assertEquals("GR-101", form.cnInput.getText().toString());
        form.lokasiInput.setText("Jalan Hauling KM 3");
        for (RadioGroup group : form.requiredGroups) ((android.widget.RadioButton) group.getChildAt(0)).setChecked(true);
        form.btnSubmit.performClick();
        confirm();
        await("the submit", () -> !backend.received("ServiceNewUFC/SubmitKontaminasiSupport").isEmpty() && form.isFinishing());
        assertEquals("GR-101", JsonParser.parseString(backend.received("ServiceNewUFC/SubmitKontaminasiSupport").get(0).getBody().readUtf8()).getAsJsonObject().get("cn").getAsString());

        String superior = signIn("p10003", "Shops#77");
        synced(superior).getData();
        await("the superior's master", () -> "SHOPS".equals(tbl_oji_data_emp.listAll(tbl_oji_data_emp.class).get(0).getPOSITION_PID()));
        KontaminasiSupportInput check = support(superior, "Progress");
        assertEquals("Jalan Hauling KM 3", check.lokasiInput.getText().toString());
        check.isMengetahuiCheckBox.setChecked(true);
        check.btnSubmit.performClick();
        confirm();
        await("the close", () -> backend.received("ServiceNewUFC/SubmitKontaminasiSupport").size() == 2 && check.isFinishing());
        assertEquals("Close", launch(superior, "TCI06").getStringExtra("status_kontaminasi"));
    }

    @Test
    public void aPipeInspectionIsScoredSentWithItsPhotoAndListedInItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 3).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(Peci.class.getName(), next.getComponent().getClassName());
        Peci form = Robolectric.buildActivity(Peci.class, next).setup().get();
        assertEquals("10001", form.nrpText.getText().toString());
        assertEquals("PMP-01 - Sump Pit Utara", form.lineSpinner.getSelectedItem().toString());
        form.submitButton.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please select Desain"));

        RecyclerView[] items = {form.desainList, form.kebocoranList, form.belokanList, form.penempatanList, form.penampunganList};
        int[] scores = {4, 5, 3, 5, 4};
        for (int i = 0; i < items.length; i++) row(items[i], scores[i] - 1).performClick();
        assertEquals("84.00", form.weeklyValueEdit.getText().toString().replace(',', '.'));
        await("the month's value", () -> backend.received("ServiceNewUFC/GetMonthlyValue").size() == 5
                && "84.00".equals(form.monthlyValueEdit.getText().toString()));
        form.remarksEdit.setText("Sambungan rapat");
        File shot = photo("pipe");
        form.photoPath = shot.getAbsolutePath();
        form.onActivityResult(form.cameraRequest, Activity.RESULT_OK, null);    // as the camera returns
        assertEquals(shot.getName(), form.photoName);
        form.submitButton.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncPipe").isEmpty() && tbl_t_pipe.listAll(tbl_t_pipe.class).size() == 1
                && tbl_t_pipe.listAll(tbl_t_pipe.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadPipe").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncPipe").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("4", sent.get("desain").getAsString());
        assertEquals(shot.getName(), sent.get("photourl").getAsString());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(PeciHistory.class.getName(), next.getComponent().getClassName());
        PeciHistory history = Robolectric.buildActivity(PeciHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncPipe").size() == 2 && history.adapter != null);
        String kept = rows(history.historyList).get(0);
        assertTrue(kept, kept.contains("PMP-01 - Sump Pit Utara") && kept.contains("Synced"));
        row(history.historyList, 0).performClick();
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals("update", next.getStringExtra("mode"));
        Peci reopened = Robolectric.buildActivity(Peci.class, next).setup().get();
        assertEquals("Sambungan rapat", reopened.remarksEdit.getText().toString());
        assertEquals(5, reopened.kebocoranScore);
    }

    @Test
    public void aTopsoilInspectionIsScoredSentWithItsPhotoAndListedInItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 4).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(FciTopsoil.class.getName(), next.getComponent().getClassName());
        FciTopsoil form = Robolectric.buildActivity(FciTopsoil.class, next).setup().get();
        assertEquals("LPC-01 - Pit Utara", form.loadingPointSpinner.getSelectedItem().toString());
        assertEquals("Harian", form.pengamatanSpinner.getSelectedItem().toString());
        form.remarksField.setText("Front rata");
        form.submitButton.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please enter Area / Pit"));

        form.locationField.setText("Pit Utara");
        RecyclerView[] items = {form.permukaanFrontList, form.lebarJenjangList, form.tinggiJenjangList, form.drainaseList, form.peneranganList, form.materialList};
        int[] scores = {5, 4, 3, 5, 4, 4};
        for (int i = 0; i < items.length; i++) row(items[i], scores[i] - 1).performClick();
        assertEquals("83.33", form.inspectionValueField.getText().toString().replace(',', '.'));
        File shot = photo("topsoil");
        form.cameraPhotoPath = shot.getAbsolutePath();
        form.onActivityResult(form.cameraRequestCode, Activity.RESULT_OK, null);    // as the camera returns
        form.submitButton.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncFciTopsoil").isEmpty()
                && tbl_t_fci_topsoil.listAll(tbl_t_fci_topsoil.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadFciTopsoil").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncFciTopsoil").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("3", sent.get("tinggi_jenjang").getAsString());
        assertEquals(shot.getName(), sent.get("photourl").getAsString());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(FciTopsoilHistory.class.getName(), next.getComponent().getClassName());
        FciTopsoilHistory history = Robolectric.buildActivity(FciTopsoilHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncFciTopsoil").size() == 2 && history.adapter != null);
        String kept = rows(history.recyclerView).get(0);
        assertTrue(kept, kept.contains("LPC-01 - Pit Utara") && kept.contains("Synced"));
    }

    @Test
    public void aDumpingInspectionIsScoredSentWithItsPhotoAndReopenedFromItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 5).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(Dci.class.getName(), next.getComponent().getClassName());
        Intent fromHub = next;
        Dci form = Robolectric.buildActivity(Dci.class, next).setup().get();
        assertEquals("DP-01 - Disposal Utara", form.spinnerDumpingPoint.getSelectedItem().toString());
        form.submitButton.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please enter RL"));

        form.rlInput.setText("45");
        form.fleetMelintasInput.setText("12");
        form.remarksInput.setText("Disposal rapi");
        RecyclerView[] items = {form.rvLebarJalan, form.rvPermukaanArea, form.rvTinggiBench, form.rvDrainase, form.rvSafetyBerm, form.rvPenerangan, form.rvJumlahFleet, form.rvJarakDumping};
        int[] scores = {5, 4, 3, 5, 4, 4, 3, 2};
        for (int i = 0; i < items.length; i++) row(items[i], scores[i] - 1).performClick();
        assertEquals("75.00", form.inspectionValueInput.getText().toString().replace(',', '.'));
        File shot = photo("dci");
        form.photoFilePath = shot.getAbsolutePath();
        form.onActivityResult(form.cameraRequestCode, Activity.RESULT_OK, null);    // as the camera returns
        form.submitButton.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncDci").isEmpty()
                && tbl_t_dci.listAll(tbl_t_dci.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadDci").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncDci").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("DP-01", sent.get("dumping_point").getAsString());
        assertEquals("2", sent.get("jarak_dumping").getAsString());
        // a second inspection of the day, observation and dumping point is refused on the phone
        Dci again = Robolectric.buildActivity(Dci.class, fromHub).setup().get();
        again.rlInput.setText("46");
        again.fleetMelintasInput.setText("10");
        again.remarksInput.setText("Ulang");
        RecyclerView[] itemsAgain = {again.rvLebarJalan, again.rvPermukaanArea, again.rvTinggiBench, again.rvDrainase, again.rvSafetyBerm, again.rvPenerangan, again.rvJumlahFleet, again.rvJarakDumping};
        for (RecyclerView item : itemsAgain) row(item, 2).performClick();
        again.photoFilePath = photo("dci-again").getAbsolutePath();
        again.onActivityResult(again.cameraRequestCode, Activity.RESULT_OK, null);
        again.submitButton.performClick();
        confirm();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Data already exists ! if you want to update please enter from history"));
        assertEquals(1, tbl_t_dci.listAll(tbl_t_dci.class).size());
        assertEquals(1, backend.received("ServiceNewUFC/SyncDci").size());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(DciHistory.class.getName(), next.getComponent().getClassName());
        DciHistory history = Robolectric.buildActivity(DciHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncDci").size() == 2 && history.adapter != null);
        String kept = rows(history.recyclerView).get(0);
        assertTrue(kept, kept.contains("DP-01") && kept.contains("Synced"));
        row(history.recyclerView, 0).performClick();
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals("update", next.getStringExtra("mode"));
        Dci reopened = Robolectric.buildActivity(Dci.class, next).setup().get();
        assertEquals("Disposal rapi", reopened.remarksInput.getText().toString());
        assertEquals(3, reopened.jumlahFleet);
    }

    @Test
    public void aMudDumpingInspectionIsScoredSentWithItsPhotoAndListedInItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 6).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(DciMud.class.getName(), next.getComponent().getClassName());
        DciMud form = Robolectric.buildActivity(DciMud.class, next).setup().get();
        form.spinnerDumpingPoint.setSelection(1);
        form.etRemarks.setText("Lumpur terkendali");
        form.btnSubmit.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please enter Area / Pit"));

        form.etLocation.setText("Disposal Selatan");
        RecyclerView[] items = {form.rvLebarJalan, form.rvPermukaanArea, form.rvTinggiBench, form.rvDrainase, form.rvSafetyBerm, form.rvPenerangan, form.rvInspeksiObservasi, form.rvJarakDumping};
        int[] scores = {4, 4, 4, 4, 4, 4, 4, 4};
        for (int i = 0; i < items.length; i++) row(items[i], scores[i] - 1).performClick();
        assertEquals("80.00", form.etInspectionValue.getText().toString().replace(',', '.'));
        File shot = photo("dcimud");
        form.capturedPhotoPath = shot.getAbsolutePath();
        form.onActivityResult(form.requestCamera, Activity.RESULT_OK, null);    // as the camera returns
        form.btnSubmit.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncDciMud").isEmpty()
                && tbl_t_dci_mud.listAll(tbl_t_dci_mud.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadDciMud").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncDciMud").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("DP-02", sent.get("dumping_point").getAsString());
        assertEquals("4", sent.get("inspeksi_observasi").getAsString());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(DciMudHistory.class.getName(), next.getComponent().getClassName());
        DciMudHistory history = Robolectric.buildActivity(DciMudHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncDciMud").size() == 2 && history.adapter != null);
        String kept = rows(history.historyList).get(0);
        assertTrue(kept, kept.contains("DP-02") && kept.contains("Synced"));
    }

    @Test
    public void anObFrontInspectionOfTodaysLoadingPointIsScoredSentAndListedInItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 7).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(FciOBNew.class.getName(), next.getComponent().getClassName());
        FciOBNew form = Robolectric.buildActivity(FciOBNew.class, next).setup().get();
        assertEquals(2, form.spnLoadingPoint.getAdapter().getCount());    // today's points only
        assertEquals("LPO-01 - Front Timur", form.spnLoadingPoint.getSelectedItem().toString());
        form.btnSubmit.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please select Tinggi Jenjang"));

        RecyclerView[] items = {form.recyclerTinggi, form.recyclerLebar, form.recyclerPermukaan, form.recyclerDrainase, form.recyclerPenerangan, form.recyclerMaterial};
        int[] scores = {4, 5, 3, 4, 5, 3};
        for (int i = 0; i < items.length; i++) row(items[i], scores[i] - 1).performClick();
        assertEquals("80.00", form.inspectionValueView.getText().toString().replace(',', '.'));
        form.remarksView.setText("Front stabil");
        File shot = photo("fciob");
        form.cameraPhotoPath = shot.getAbsolutePath();
        form.onActivityResult(form.requestCameraDefault, Activity.RESULT_OK, null);    // as the camera returns
        form.btnSubmit.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncFciOb").isEmpty()
                && tbl_t_fci_ob.listAll(tbl_t_fci_ob.class).size() == 1 && tbl_t_fci_ob.listAll(tbl_t_fci_ob.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadFciOb").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncFciOb").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("LPO-01 - Front Timur", sent.get("loading_point").getAsString());
        assertEquals("3", sent.get("material").getAsString());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(FciOBHistory.class.getName(), next.getComponent().getClassName());
        FciOBHistory history = Robolectric.buildActivity(FciOBHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncFciOb").size() == 2 && history.adapter != null);
        String kept = rows(history.historyList).get(0);
        assertTrue(kept, kept.contains("LPO-01 - Front Timur") && kept.contains("Synced"));
    }

    @Test
    public void aLandClearingInspectionIsScoredSentAndListedInItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 8).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LandClearingNew.class.getName(), next.getComponent().getClassName());
        LandClearingNew form = Robolectric.buildActivity(LandClearingNew.class, next).setup().get();
        form.lokasiEdit.setText("Blok C3");
        form.submitButton.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please enter Area / Pit"));

        form.areaPitEdit.setText("Pit Timur");
        RecyclerView[] items = {form.patokRecycler, form.penangananRecycler, form.hasilRecycler};
        int[] scores = {3, 4, 5};
        for (int i = 0; i < items.length; i++) row(items[i], scores[i] - 1).performClick();
        assertEquals("80.00", form.inspectValueEdit.getText().toString().replace(',', '.'));
        form.remarksEdit.setText("Log tertata");
        File shot = photo("landclearing");
        form.localPhotoPath = shot.getAbsolutePath();
        form.onActivityResult(form.cameraRequestCode, Activity.RESULT_OK, null);    // as the camera returns
        form.submitButton.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncLandClearing").isEmpty()
                && tbl_t_land_clearing.listAll(tbl_t_land_clearing.class).size() == 1
                && tbl_t_land_clearing.listAll(tbl_t_land_clearing.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadLandClearing").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncLandClearing").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Pit Timur", sent.get("area_pit").getAsString());
        assertEquals("5", sent.get("hasil_clearing").getAsString());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LandClearingHistory.class.getName(), next.getComponent().getClassName());
        LandClearingHistory history = Robolectric.buildActivity(LandClearingHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncLandClearing").size() == 2 && history.adapter != null && dialogShows("Data tersimpan"));
        String kept = rows(history.historyList).get(0);
        assertTrue(kept, kept.contains("Synchronized"));
        row(history.historyList, 0).performClick();
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals("update", next.getStringExtra("mode"));
        LandClearingNew reopened = Robolectric.buildActivity(LandClearingNew.class, next).setup().get();
        assertEquals("Pit Timur", reopened.areaPitEdit.getText().toString());
        assertEquals(4, reopened.penangananCount);

        // a draft kept without its photo is refused (list_failed) and stays unsynced; the kept one stays synchronized
        tbl_t_land_clearing draft = new tbl_t_land_clearing();
        draft.setPid("LC-DRAFT");
        draft.setTanggal("2000-01-01");
        draft.setShift("1");
        draft.setPengamatan("2");
        draft.setLokasi("Blok D1");
        draft.setPatok_boundary_clearing("5");
        draft.setPenanganan_log("5");
        draft.setHasil_clearing("5");
        draft.setInspection_value("100.00");
        draft.setPhotourl("");
        draft.setSync_status(0);
        draft.save();
        shadowOf(reopened).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        LandClearingHistory again = Robolectric.buildActivity(LandClearingHistory.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the refused sync's reason", () -> backend.received("ServiceNewUFC/SyncLandClearing").size() == 3 && ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("LC-DRAFT: Foto  belum diupload"));
        List<String> shown = rows(again.historyList);
        assertEquals(shown.toString(), 2, shown.size());
        assertTrue(shown.toString(), shown.get(0).endsWith("| Synchronized") && shown.get(1).endsWith("Not Synchronized"));
        assertEquals(0, tbl_t_land_clearing.find(tbl_t_land_clearing.class, "PID = ?", "LC-DRAFT").get(0).getSync_status());
    }

    @Test
    public void aSoilStockpileInspectionIsScoredSentAndListedInTheWrittenHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 9).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SoilStockpileNew.class.getName(), next.getComponent().getClassName());
        SoilStockpileNew form = Robolectric.buildActivity(SoilStockpileNew.class, next).setup().get();
        form.edt_lokasi.setText("Stockpile Utara");
        form.button_submit.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please select Lebar Jalan"));

        RecyclerView[] items = {form.lebarJalan, form.permukaanArea, form.tinggiBench, form.drainase, form.safetyBerm, form.penerangan, form.jumlahFleet, form.jarakDumping};
        for (RecyclerView item : items) row(item, 4).performClick();
        assertEquals("100.00", form.edt_inspect_value.getText().toString().replace(',', '.'));
        form.edt_remarks.setText("Tanah tertutup");
        File shot = photo("soil");
        form.photoPath = shot.getAbsolutePath();
        form.onActivityResult(form.requestCodeCamera, Activity.RESULT_OK, null);    // as the camera returns
        form.button_submit.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncSoilStockpile").isEmpty()
                && tbl_t_soil_stockpile.listAll(tbl_t_soil_stockpile.class).size() == 1
                && tbl_t_soil_stockpile.listAll(tbl_t_soil_stockpile.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadSoilStockpile").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncSoilStockpile").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("DP-01", sent.get("dumping_point").getAsString());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SoilStockpileHistory.class.getName(), next.getComponent().getClassName());
        SoilStockpileHistory history = Robolectric.buildActivity(SoilStockpileHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncSoilStockpile").size() == 2 && history.adapter != null);
        String kept = rows(history.historyList).get(0);
        assertTrue(kept, kept.contains("DP-01") && kept.contains("Synced"));
    }

    @Test
    public void aCoalFrontInspectionIsScoredSentAndListedInItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 10).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(FciCoal.class.getName(), next.getComponent().getClassName());
        FciCoal form = Robolectric.buildActivity(FciCoal.class, next).setup().get();
        assertEquals("LPC-01 - Pit Utara", form.loadingPointSpinner.getSelectedItem().toString());
        form.locationField.setText("Seam A");
        form.submitButton.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please select Permukaan Front"));

        RecyclerView[] items = {form.permukaanFrontList, form.lebarJenjangList, form.drainaseList, form.peneranganList, form.materialList, form.kontaminasiList, form.spontaneousList};
        int[] scores = {5, 5, 4, 4, 3, 4, 3};
        for (int i = 0; i < items.length; i++) row(items[i], scores[i] - 1).performClick();
        assertEquals("80.00", form.inspectionValueField.getText().toString().replace(',', '.'));
        form.remarksField.setText("Tidak ada swabakar");
        File shot = photo("coal");
        form.cameraPhotoPath = shot.getAbsolutePath();
        form.onActivityResult(form.cameraRequestCode, Activity.RESULT_OK, null);    // as the camera returns
        form.submitButton.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncFciCoal").isEmpty()
                && tbl_t_fci_coal.listAll(tbl_t_fci_coal.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadFciCoal").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncFciCoal").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("3", sent.get("spontanenous_combustion").getAsString());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(FciCoalHistory.class.getName(), next.getComponent().getClassName());
        FciCoalHistory history = Robolectric.buildActivity(FciCoalHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncFciCoal").size() == 2 && history.adapter != null);
        String kept = rows(history.historyList).get(0);
        assertTrue(kept, kept.contains("LPC-01 - Pit Utara") && kept.contains("Synced"));
        row(history.historyList, 0).performClick();
        FciCoal reopened = Robolectric.buildActivity(FciCoal.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertEquals("Seam A", reopened.locationField.getText().toString());
        assertEquals(4, reopened.kontaminasiScore);
    }

    @Test
    public void aMudFrontInspectionIsScoredSentAndListedInItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 11).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(FciMudNew.class.getName(), next.getComponent().getClassName());
        FciMudNew form = Robolectric.buildActivity(FciMudNew.class, next).setup().get();
        assertEquals(2, form.loadingPointSpinner.getAdapter().getCount());    // today's points only
        form.loadingPointSpinner.setSelection(1);
        form.submitButton.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please select Permukaan Front"));

        RecyclerView[] items = {form.permukaanFrontList, form.lebarJenjangList, form.tinggiJenjangList, form.drainaseList, form.peneranganList, form.materialList};
        for (RecyclerView item : items) row(item, 2).performClick();
        assertEquals("60.00", form.inspectionValueField.getText().toString().replace(',', '.'));
        form.remarksField.setText("Lumpur ditangani");
        File shot = photo("mud");
        form.cameraPhotoPath = shot.getAbsolutePath();
        form.onActivityResult(form.cameraRequestCode, Activity.RESULT_OK, null);    // as the camera returns
        form.submitButton.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncFciMud").isEmpty()
                && tbl_t_fci_mud.listAll(tbl_t_fci_mud.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadFciMud").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncFciMud").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("LPO-02 - Front Barat", sent.get("loading_point").getAsString());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(FciMudHistory.class.getName(), next.getComponent().getClassName());
        FciMudHistory history = Robolectric.buildActivity(FciMudHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncFciMud").size() == 2 && history.adapter != null);
        String kept = rows(history.historyList).get(0);
        assertTrue(kept, kept.contains("LPO-02 - Front Barat") && kept.contains("Synced"));
    }

    @Test
    public void aStockpileInspectionIsScoredSentAndListedInItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 12).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(StockpileNew.class.getName(), next.getComponent().getClassName());
        StockpileNew form = Robolectric.buildActivity(StockpileNew.class, next).setup().get();
        assertEquals("DP-01 - Disposal Utara", form.dumpingPointSpinner.getSelectedItem().toString());
        form.submitButton.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please select Lebar Jalan"));

        RecyclerView[] items = {form.lebarJalanList, form.permukaanAreaList, form.tinggiBenchList, form.drainaseList, form.safetyBermList, form.peneranganList, form.jumlahFleetList};
        int[] scores = {5, 4, 4, 4, 3, 4, 4};
        for (int i = 0; i < items.length; i++) row(items[i], scores[i] - 1).performClick();
        assertEquals("80.00", form.inspectionValueField.getText().toString().replace(',', '.'));
        form.remarksField.setText("Stockpile rapi");
        File shot = photo("stockpile");
        form.cameraPhotoPath = shot.getAbsolutePath();
        form.onActivityResult(form.cameraRequestCode, Activity.RESULT_OK, null);    // as the camera returns
        form.submitButton.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncStockpile").isEmpty()
                && tbl_t_stockpile.listAll(tbl_t_stockpile.class).get(0).getSync_status() == 1);
        assertEquals(1, backend.received("UploadNewUFC/UploadStockpile").size());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncStockpile").get(0).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("DP-01", sent.get("dumping_point").getAsString());
        assertEquals("3", sent.get("safety_berm").getAsString());

        shadowOf(form).clickMenuItem(com.calnovik.onepama.general.R.id.history);
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(StockpileHistory.class.getName(), next.getComponent().getClassName());
        StockpileHistory history = Robolectric.buildActivity(StockpileHistory.class, next).setup().get();
        await("the history", () -> backend.received("ServiceNewUFC/SyncStockpile").size() == 2 && history.adapter != null);
        String kept = rows(history.recyclerView).get(0);
        assertTrue(kept, kept.contains("DP-01") && kept.contains("Synced"));
    }

    @Test
    public void anOjiOfAPickedGroupLeaderIsScoredRatedAndSent() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        OjiCreate form = oji(token);
        assertEquals("10001", form.picNrpField.getText().toString());
        assertEquals("Andi Saputra", form.picNameField.getText().toString());

        form.pickNrpGlLayout.performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(OjiGlList.class.getName(), next.getComponent().getClassName());
        OjiGlList gls = Robolectric.buildActivity(OjiGlList.class, next).setup().get();
        assertEquals(2, gls.shownItems.size());                 // the JIEP group leaders of the master
        gls.searchField.setText("sari");
        assertEquals(1, gls.shownItems.size());
        row(gls.recyclerView, 0).performClick();
        assertTrue(gls.isFinishing());
        assertEquals("30002", form.glNrpField.getText().toString());
        assertEquals("Group Leader Operation", form.glPositionField.getText().toString());

        answer(form);
        assertEquals("96.43", form.nilaiOjiField.getText().toString());   // 27 of 28
        assertEquals("Baik", form.predikatOjiField.getText().toString());
        form.submitButton.performClick();
        confirm();
        await("the OJI", () -> !backend.received("ServiceOJI/SyncOJI").isEmpty() && form.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceOJI/SyncOJI").get(0).getBody().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("30002", sent.get("gl_nrp").getAsString());
        assertEquals(1, sent.get("plan_01").getAsInt());
        assertEquals("JIEP", sent.get("dstrct_code").getAsString());
        assertEquals(1, tbl_oji.listAll(tbl_oji.class).get(0).getStatus());
    }

    @Test
    public void anUnfinishedOjiIsRefusedAndAFinishedOneCanBeKeptAsADraft() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        OjiCreate form = oji(token);
        form.saveDraftButton.performClick();
        assertNotNull(shown(form, "Please fill in all the fields!"));

        form.glNrpField.setText("30001");
        form.glNameField.setText("Rudi Hartono");
        form.glPositionField.setText("Group Leader Operation");
        answer(form);
        form.saveDraftButton.performClick();
        confirm();
        assertEquals(2, tbl_oji.listAll(tbl_oji.class).get(0).getStatus());
        assertTrue(backend.received("ServiceOJI/SyncOJI").isEmpty());
    }

    @Test
    public void aSectionHeadPicksAGlAndSeesItsScoreSheetAndACallerWithoutAccessIsRefused() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        Intent next = launch(token, "TCI07");
        assertEquals(ReportNilai.class.getName(), next.getComponent().getClassName());
        ReportNilai report = Robolectric.buildActivity(ReportNilai.class, next).setup().get();
        await("the master", () -> report.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("November 2026", report.periodeSpinner.getSelectedItem());
        assertEquals(View.VISIBLE, report.downloadButton.getVisibility());
        report.glButtonLayout.performClick();
        await("the GL picker", () -> report.popupWindow != null && report.popupWindow.isShowing());
        assertEquals("SH", backend.received("ServiceNewUFC/GetGLInstructorPeriod").get(0).getRequestUrl().queryParameter("profile"));
        RecyclerView gls = report.popupWindow.getContentView().findViewById(com.calnovik.onepama.general.R.id.recyclerUser);
        assertEquals(2, gls.getAdapter().getItemCount());
        row(gls, 0).performClick();
        await("the score sheet", () -> report.penilaianLayout.getVisibility() == View.VISIBLE);
        assertEquals("Rudi Hartono", report.nameText.getText().toString());
        assertEquals("30001", backend.received("ServiceNewUFC/GetLembarPenilaian").get(0).getRequestUrl().queryParameter("nrp"));
        List<String> sheet = texts(report.penilaianList);
        assertEquals("Produktivitas (60%): 85.00", sheet.get(0));
        assertEquals("Ketepatan waktu: 80.0", sheet.get(2));
        assertEquals("Safety (40%): 95.00", sheet.get(3));
        // the GLs asked again once the session has ended: the refusal closes the loading dialog
        backend.endSessions();
        report.glButtonLayout.performClick();
        await("the refused GL list", () -> backend.received("ServiceNewUFC/GetGLInstructorPeriod").size() == 2 && !ShadowDialog.getLatestDialog().isShowing());

        String other = signIn("p10003", "Shops#77");
        ReportNilai refused = Robolectric.buildActivity(ReportNilai.class, launch(other, "TCI07")).setup().get();
        await("the refusal", () -> refused.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refused.masterLayout.getVisibility());
    }

    @Test
    public void aDumpingInspectionReopenedFromItsHistoryIsSentAgainUnderItsOwnPid() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 5).performClick();
        Dci form = Robolectric.buildActivity(Dci.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        form.rlInput.setText("45");
        form.fleetMelintasInput.setText("12");
        form.remarksInput.setText("Disposal rapi");
        RecyclerView[] items = {form.rvLebarJalan, form.rvPermukaanArea, form.rvTinggiBench, form.rvDrainase, form.rvSafetyBerm, form.rvPenerangan, form.rvJumlahFleet, form.rvJarakDumping};
        for (RecyclerView item : items) row(item, 3).performClick();
        form.photoFilePath = photo("dci").getAbsolutePath();
        form.onActivityResult(form.cameraRequestCode, Activity.RESULT_OK, null);
        form.submitButton.performClick();
        confirm();
        await("the sync", () -> tbl_t_dci.listAll(tbl_t_dci.class).get(0).getSync_status() == 1);
        String pid = tbl_t_dci.listAll(tbl_t_dci.class).get(0).getPid();

        // as the history row opens it
        Intent edit = new Intent(app(), Dci.class).putExtra("pid", pid).putExtra("mode", "update").putExtra("history", 1);
        Dci reopened = Robolectric.buildActivity(Dci.class, edit).setup().get();
        reopened.remarksInput.setText("Disposal rapi, berm diperbaiki");
        reopened.submitButton.performClick();
        confirm();
        await("the second sync", () -> backend.received("ServiceNewUFC/SyncDci").size() == 2 && tbl_t_dci.listAll(tbl_t_dci.class).get(0).getSync_status() == 1);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceNewUFC/SyncDci").get(1).getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(pid, sent.get("pid").getAsString());
    }

    @Test
    public void aDumpingInspectionTheServerRefusesStaysOnThePhoneAfterTheHistorySync() throws Exception {
        signIn("p10001", "Pama#2024");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1Pama/UFC/DCI");
        folder.mkdirs();
        File shot = photo("dci-kept");
        Files.copy(shot.toPath(), new File(folder, shot.getName()).toPath());
        tbl_t_dci kept = new tbl_t_dci();
        kept.setPid("dci-kept");
        kept.setTanggal("2026-01-05");
        kept.setPengamatan("Harian");
        kept.setDumping_point("DP-09");    // a dumping point the server does not list
        kept.setPhotourl(shot.getName());
        kept.setSync_status(0);
        kept.save();
        Robolectric.buildActivity(DciHistory.class, new Intent(app(), DciHistory.class).putExtra("header", "DCI")).setup();
        await("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dci-kept: DP-09 tidak terdaftar") != null);
        List<tbl_t_dci> left = tbl_t_dci.find(tbl_t_dci.class, "PID = ?", "dci-kept");
        assertEquals(1, left.size());
        assertEquals(0, left.get(0).getSync_status());
    }

    @Test
    public void theDumpingHistoryTellsAnEndedSessionInsteadOfCrashing() throws Exception {
        endedSession(DciHistory.class, "Failed connecting to server. Please yout internet connection !");
    }

    @Test
    public void theMudDumpingHistoryTellsAnEndedSessionInsteadOfCrashing() throws Exception {
        endedSession(DciMudHistory.class, "Failed connecting to server. Please yout internet connection !");
    }

    @Test
    public void theCoalFrontHistoryTellsAnEndedSessionInsteadOfCrashing() throws Exception {
        endedSession(FciCoalHistory.class, "Failed submitting data to server. Please try again !");
    }

    @Test
    public void theMudFrontHistoryTellsAnEndedSessionInsteadOfCrashing() throws Exception {
        endedSession(FciMudHistory.class, "Sync failed. Please try again.");
    }

    @Test
    public void theObFrontHistoryTellsAnEndedSessionInsteadOfCrashing() throws Exception {
        endedSession(FciOBHistory.class, "Sync failed. Please try again.");
    }

    @Test
    public void aTopsoilInspectionKeptAsADraftIsThenSubmittedFromTheSameForm() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ThreeCI hub = synced(token);
        row(hub.recyclerView, 4).performClick();
        FciTopsoil form = Robolectric.buildActivity(FciTopsoil.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        form.locationField.setText("Pit Utara");
        form.remarksField.setText("Front rata");
        RecyclerView[] items = {form.permukaanFrontList, form.lebarJenjangList, form.tinggiJenjangList, form.drainaseList, form.peneranganList, form.materialList};
        for (RecyclerView item : items) row(item, 3).performClick();
        form.cameraPhotoPath = photo("topsoil").getAbsolutePath();
        form.onActivityResult(form.cameraRequestCode, Activity.RESULT_OK, null);
        form.draftButton.performClick();
        confirm();
        form.submitButton.performClick();
        confirm();
        await("the sync", () -> !backend.received("ServiceNewUFC/SyncFciTopsoil").isEmpty()
                && tbl_t_fci_topsoil.listAll(tbl_t_fci_topsoil.class).get(0).getSync_status() == 1);
        assertEquals(1, tbl_t_fci_topsoil.listAll(tbl_t_fci_topsoil.class).size());
    }

    @Test
    public void theTopsoilHistoryTellsAnEndedSessionInsteadOfCrashing() throws Exception {
        endedSession(FciTopsoilHistory.class, "Failed to sync data (401)");
    }

    @Test
    public void searchingTheHaulersAfterTheListFailedKeepsTheScreen() throws Exception {
        Intent next = launch(signIn("p10001", "Pama#2024"), "TCI03");
        backend.endSessions();
        KontaminasiHauler list = Robolectric.buildActivity(KontaminasiHauler.class, next).setup().get();
        await("the refusal", () -> list.failedLayout.getVisibility() == View.VISIBLE);
        list.searchEdit.setText("HD");
        assertEquals(View.VISIBLE, list.failedLayout.getVisibility());
    }

    @Test
    public void aSupportCheckRecreatedWhileTheCameraIsOpenTakesItsPhoto() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        ActivityController<KontaminasiSupportInput> controller = Robolectric.buildActivity(KontaminasiSupportInput.class, launch(token, "TCI06")).setup();
        await("the check", () -> controller.get().supportInput != null);
        File shot = photo("support");
        controller.get().cameraPhotoPath = shot.getAbsolutePath();    // the camera app is open
        controller.recreate();
        KontaminasiSupportInput form = controller.get();
        form.onActivityResult(form.requestCameraCode, Activity.RESULT_OK, null);
        assertEquals(shot.getName(), form.photoName);
    }

    @Test
    public void aRefusedLandClearingSubmitKeepsTheDraft() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        row(synced(token).recyclerView, 8).performClick();
        LandClearingNew form = Robolectric.buildActivity(LandClearingNew.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        backend.endSessions();
        form.Submit();
        await("the refusal", () -> dialogShows("Failed connecting to server. Data saved as draft !"));
    }

    @Test
    public void aRefusedPipeSubmitKeepsTheDraft() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        row(synced(token).recyclerView, 3).performClick();
        Peci form = Robolectric.buildActivity(Peci.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        backend.endSessions();
        form.Submit();
        await("the refusal", () -> dialogShows("Failed connecting to server. Data saved as draft !"));
    }

    @Test
    public void aRefusedSyncOfThePipeHistoryIsReported() throws Exception {
        signIn("p10001", "Pama#2024");
        backend.endSessions();
        Robolectric.buildActivity(PeciHistory.class, new Intent(app(), PeciHistory.class).putExtra("header", "PECI")).setup();
        await("the refusal", () -> dialogShows("Failed connecting to server. Please your internet connection !"));
    }

    @Test
    public void typingInTheRdpiSearchAfterARefusedLoadKeepsTheFailedView() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        Intent next = launch(token, "TCI02");
        backend.endSessions();
        Rdpi rdpi = Robolectric.buildActivity(Rdpi.class, next).setup().get();
        await("the refused load", () -> rdpi.failedLayout.getVisibility() == View.VISIBLE);
        rdpi.searchField.setText("utara");
        idle();
        assertEquals(View.VISIBLE, rdpi.failedLayout.getVisibility());
    }

    @Test
    public void aRoadLengthEnteredLastRescoresTheRoad() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        synced(token);
        RdpiInput form = road(rdpiList(token), 0);
        form.aOneField.setText("10");
        form.aTwoField.setText("9");
        form.bTwoField.setText("475");
        form.cTwoField.setText("450");
        form.dTwoField.setText("475");
        form.lengthField.setText("500");
        assertEquals(92.0, Double.parseDouble(form.rdpiField.getText().toString()), 1e-9);
    }

    @Test
    public void aRefusedSyncOfTheSoilStockpileHistoryOffersARetry() throws Exception {
        signIn("p10001", "Pama#2024");
        backend.endSessions();
        Robolectric.buildActivity(SoilStockpileHistory.class, new Intent(app(), SoilStockpileHistory.class).putExtra("header", "Soil Stockpile")).setup();
        await("the refusal", () -> dialogShows("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"));
    }

    @Test
    public void aRefusedSyncOfTheStockpileHistoryIsReported() throws Exception {
        signIn("p10001", "Pama#2024");
        backend.endSessions();
        Robolectric.buildActivity(StockpileHistory.class, new Intent(app(), StockpileHistory.class).putExtra("header", "Stockpile")).setup();
        await("the refusal", () -> dialogShows("Failed connecting to server. Please yout internet connection !"));
    }

    @Test
    public void aRefusedStockpileSubmitKeepsTheDraft() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        row(synced(token).recyclerView, 12).performClick();
        StockpileNew form = Robolectric.buildActivity(StockpileNew.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        backend.endSessions();
        form.submit();
        await("the refusal", () -> dialogShows("Failed connecting to server. Data saved as draft !"));
    }

    // ---- helpers

    private static void measure(RdpiInput form, String length, String a1, String a2, String b2, String c2, String d2) {
        form.lengthField.setText(length);
        form.aOneField.setText(a1);
        form.aTwoField.setText(a2);
        form.bTwoField.setText(b2);
        form.cTwoField.setText(c2);
        form.dTwoField.setText(d2);
    }

    /** TCI01 as the home tab sends it, opened through ModuleLauncher, the master synced. */
    private ThreeCI synced(String token) throws Exception {
        Intent next = launch(token, "TCI01");
        assertEquals(ThreeCI.class.getName(), next.getComponent().getClassName());
        ThreeCI hub = Robolectric.buildActivity(ThreeCI.class, next).setup().get();
        await("the master", () -> hub.adapter != null && hub.loadingLayout.getVisibility() == View.GONE);
        return hub;
    }

    private Rdpi rdpiList(String token) throws Exception {
        Intent next = launch(token, "TCI02");
        assertEquals(Rdpi.class.getName(), next.getComponent().getClassName());
        Rdpi rdpi = Robolectric.buildActivity(Rdpi.class, next).setup().get();
        await("the roads", () -> rdpi.loadingLayout.getVisibility() == View.GONE && rdpi.adapter != null);
        return rdpi;
    }

    private KontaminasiHauler haulers(String token) throws Exception {
        Intent next = launch(token, "TCI03");
        assertEquals(KontaminasiHauler.class.getName(), next.getComponent().getClassName());
        KontaminasiHauler list = Robolectric.buildActivity(KontaminasiHauler.class, next).setup().get();
        await("the haulers", () -> list.progressLayout.getVisibility() == View.GONE && list.adapter != null);
        return list;
    }

    /** A hauler of the list tapped, its check opened with the intent the row sends, the check loaded. */
    private KontaminasiHaulerInput hauler(KontaminasiHauler list, int position) throws Exception {
        row(list.recyclerView, position).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(KontaminasiHaulerInput.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("shift"));
        KontaminasiHaulerInput form = Robolectric.buildActivity(KontaminasiHaulerInput.class, next).setup().get();
        await("the check", () -> form.loadedData != null);
        return form;
    }

    /** A small picture as the camera leaves it. */
    private static File photo(String name) throws Exception {
        File shot = new File(app().getCacheDir(), name + "-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return shot;
    }

    /** TCI05 as the home tab sends it (today's check of its loader, with the check's status), the check loaded. */
    private KontaminasiLoaderInput loader(String token, String status) throws Exception {
        Intent next = launch(token, "TCI05");
        assertEquals(KontaminasiLoaderInput.class.getName(), next.getComponent().getClassName());
        assertEquals(status, next.getStringExtra("status_kontaminasi"));
        KontaminasiLoaderInput form = Robolectric.buildActivity(KontaminasiLoaderInput.class, next).setup().get();
        await("the check", () -> form.previousLoaderInput != null);
        return form;
    }

    /** TCI06 as the home tab sends it (today's check of its support unit, with the check's status), the check loaded. */
    private KontaminasiSupportInput support(String token, String status) throws Exception {
        Intent next = launch(token, "TCI06");
        assertEquals(KontaminasiSupportInput.class.getName(), next.getComponent().getClassName());
        assertEquals(status, next.getStringExtra("status_kontaminasi"));
        KontaminasiSupportInput form = Robolectric.buildActivity(KontaminasiSupportInput.class, next).setup().get();
        await("the check", () -> form.supportInput != null);
        return form;
    }

    private OjiCreate oji(String token) throws Exception {
        Intent next = launch(token, "TCI04");
        assertEquals(OjiCreate.class.getName(), next.getComponent().getClassName());
        OjiCreate form = Robolectric.buildActivity(OjiCreate.class, next).setup().get();
        idle();
        return form;
    }

    /** Every answer Selalu but the first plan's Jarang, and the three remarks. */
    private static void answer(OjiCreate form) {
        for (RadioGroup group : form.radioGroups) ((android.widget.RadioButton) group.getChildAt(0)).setChecked(true);
        form.planJarang1.setChecked(true);
        form.remarksPlanField.setText("Rencana kerja jelas");
        form.remarksDoField.setText("Pelaksanaan sesuai");
        form.remarksCheckField.setText("Pengecekan rutin");
    }

    /** A road of the list tapped, its form opened with the intent the row sends, the form's config loaded. */
    private RdpiInput road(Rdpi rdpi, int position) throws Exception {
        row(rdpi.recyclerView, position).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(RdpiInput.class.getName(), next.getComponent().getClassName());
        assertEquals("JIEP", next.getStringExtra("dstrct_code"));
        int before = backend.received("ServiceNewUFC/GetRdpiInput").size();
        RdpiInput form = Robolectric.buildActivity(RdpiInput.class, next).setup().get();
        await("the form", () -> backend.received("ServiceNewUFC/GetRdpiInput").size() > before && form.rdpiConfig != null);
        return form;
    }

    private Intent launch(String token, String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The confirmation's Yes. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View yes = find(dialog.getWindow().getDecorView(), "Yes");
        assertNotNull("no Yes button", yes);
        yes.performClick();
        idle();
    }

    private static View shown(Activity activity, String text) {
        idle();
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && !(view instanceof Button) && view.getVisibility() == View.VISIBLE) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static void layout(View list) {
        idle();
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("the list has no row " + position);
        return holder.itemView;
    }

    private static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
    }

    private String signIn(String user, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        SecurePreferences secure = new SecurePreferences(app());
        secure.putString2("token", token);
        secure.putString2("district", reply.get("district").getAsString());
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A history screen opened after the session ended: its sync is refused (401) and it shows the message. */
    private void endedSession(Class<? extends Activity> screen, String message) throws Exception {
        signIn("p10001", "Pama#2024");
        backend.endSessions();
        Robolectric.buildActivity(screen, new Intent(app(), screen).putExtra("header", "3CI")).setup();
        await("the message", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
    }

    @Test
    public void aPipeScoreWhoseMonthlyValueIsRefusedIsReportedInsteadOfCrashing() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        row(synced(token).recyclerView, 3).performClick();
        Peci form = Robolectric.buildActivity(Peci.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        backend.endSessions();
        row(form.desainList, 3).performClick();
        await("the refusal", () -> backend.received("ServiceNewUFC/GetMonthlyValue").size() == 1 && dialogShows("Info"));
        assertEquals("", form.monthlyValueEdit.getText().toString());
    }
}
