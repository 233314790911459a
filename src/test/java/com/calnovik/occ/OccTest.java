package com.calnovik.occ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.occ.activity.Occ;
import com.calnovik.occ.activity.OccInsert;
import com.calnovik.occ.activity.OccInstruktur;
import com.calnovik.occ.activity.OccStopwatch;
import com.calnovik.occ.activity.OccTask;
import com.calnovik.occ.activity.Occex;
import com.calnovik.occ.activity.Occhd;
import com.calnovik.occ.activity.OccexInsert;
import com.calnovik.occ.activity.Occdr;
import com.calnovik.occ.activity.Occdz;
import com.calnovik.occ.activity.OcchdInsert;
import com.calnovik.occ.activity.Occio;
import com.calnovik.occ.api.ServiceOcc;
import com.calnovik.occ.model.ClsOccDataMaster;
import com.calnovik.occ.model.ClsOccSubmit;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occdr;
import com.calnovik.onepama.table.occ.tbl_occdz;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.BottomListDialog;
import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The OCC dozer and drill checks (Occdz, Occdr), opened by the intents the OCC home's Insert and the manual
 * lists send, with the stand-in backend running and the OCC master data (GetDataMasterOCC) kept on the
 * device: a new dozer check sent and kept as done, the required unit and parameters, a stored drill check
 * sent from its row and refused a second time, and an ended session.
 */
@RunWith(RobolectricTestRunner.class)
public class OccTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend.start();
        backend.pointApiUrls();
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "10001");
        // the master data as the OCC home keeps it after its sync
        ClsOccDataMaster master = ServiceOcc.getClient().GetDataMasterOCC(token).execute().body();
        master.getData_emp().save();
        SugarRecord.saveInTx(master.getData_operator());
        SugarRecord.saveInTx(master.getParameter());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        backend.shutdown();
    }

    @Test
    public void aNewDozerCheckIsSentAndKeptAsDone() throws Exception {
        Occdz form = start(new Intent(RuntimeEnvironment.getApplication(), Occdz.class)
                .putExtra("action", 1).putExtra("header", "OCC Insert DZ").putExtra("flag", 1));
        assertEquals("OCC Insert DZ", form.getSupportActionBar().getTitle().toString());
        // the operators of the user's district only
        assertEquals(4, form.operatorSpinner.getCount());
        assertEquals("61001 - Eko Prasetyo", form.operatorSpinner.getItemAtPosition(0));
        form.operatorSpinner.setSelection(1);
        form.cnUnitEdit.setText("DZ1234");
        layout(form);
        assertEquals(2, form.parameterList.getChildCount());
        assertEquals("Ripping", ((TextView) form.parameterList.getChildAt(0).findViewById(R.id.tv_kategori)).getText().toString());
        RecyclerView ripping = form.parameterList.getChildAt(0).findViewById(R.id.rv_parameter);
        ripping.getChildAt(0).findViewById(R.id.rb_ok).performClick();
        ripping.getChildAt(1).findViewById(R.id.rb_not_ok).performClick();
        form.parameterList.getChildAt(0).findViewById(R.id.sw_result).performClick();
        layout(form);
        RecyclerView dozing = form.parameterList.getChildAt(1).findViewById(R.id.rv_parameter);
        dozing.getChildAt(0).findViewById(R.id.rb_ok).performClick();

        form.submitButton.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        assertEquals("Submit OCC Fajar Nugroho berhasil", snackbar(form));
        String sent = backend.received("ServiceOCC/SubmitOCCDozer").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"oprnrp\":\"61002\"") && sent.contains("\"dz00001\":\"OK\"") && sent.contains("\"dz00002\":\"NOT OK\"")
                && sent.contains("\"dz00003\":\"OK\"") && sent.contains("\"cnunit\":\"DZ1234\"") && sent.contains("\"picnrp\":\"10001\"")
                && sent.contains("\"result\":\"Need Improvement\"") && sent.contains("\"issubmitted\":2"));
        tbl_occdz kept = SugarRecord.find(tbl_occdz.class, "pid = ?", form.inspection.getPid()).get(0);
        assertEquals(1, kept.getIssubmitted());
        assertEquals(2, kept.getTaskstatus());
    }

    @Test
    public void aDozerCheckWithoutItsUnitOrAParameterIsNotSent() throws Exception {
        Occdz form = start(new Intent(RuntimeEnvironment.getApplication(), Occdz.class)
                .putExtra("action", 1).putExtra("header", "OCC Insert DZ").putExtra("flag", 1));
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).equals("CN Unit is required"));
        form.cnUnitEdit.setText("DZ1234");
        resetSnackbars();
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).equals("Parameter Ripping depth follows the plan is not filled"));
        assertTrue(backend.received("ServiceOCC/SubmitOCCDozer").isEmpty());
        assertEquals(0, SugarRecord.count(tbl_occdz.class));
    }

    @Test
    public void aStoredDrillCheckIsSentFromItsRowAndRefusedASecondTime() throws Exception {
        tbl_occdr stored = new tbl_occdr();
        stored.setPid("OCCDR-0001");
        stored.setOprnrp("61002");
        stored.setOperatorname("Fajar Nugroho");
        stored.setHiveperiod("20260601");
        stored.save();
        Intent fromRow = new Intent(RuntimeEnvironment.getApplication(), Occdr.class)
                .putExtra("header", "61002 - Fajar Nugroho").putExtra("pid", "OCCDR-0001").putExtra("action", 2);
        Occdr form = start(fromRow);
        assertEquals(1, form.operatorSpinner.getCount());
        assertFalse(form.operatorSpinner.isEnabled());
        form.cnUnitEdit.setText("DR0420");
        layout(form);
        assertEquals(View.GONE, form.parameterList.getChildAt(0).findViewById(R.id.lnr_result).getVisibility());
        for (int group = 0; group < 2; group++) {
            RecyclerView parameters = form.parameterList.getChildAt(group).findViewById(R.id.rv_parameter);
            parameters.getChildAt(0).findViewById(R.id.rb_ok).performClick();
            layout(form);
        }
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        String sent = backend.received("ServiceOCC/SubmitOCCDrilling").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pid\":\"OCCDR-0001\"") && sent.contains("\"dr00001\":\"OK\"") && sent.contains("\"dr00002\":\"OK\"")
                && sent.contains("\"cnunit\":\"DR0420\"") && sent.contains("\"hiveperiod\":\"20260601\""));
        assertEquals(1, SugarRecord.find(tbl_occdr.class, "pid = ?", "OCCDR-0001").get(0).getIssubmitted());

        resetSnackbars();
        Occdr again = start(fromRow);
        again.submitButton.performClick();
        waitFor(() -> snackbar(again).contains("sudah disubmit"));
        assertFalse(again.isFinishing());
        assertEquals(2, SugarRecord.find(tbl_occdr.class, "pid = ?", "OCCDR-0001").get(0).getIssubmitted());
    }

    @Test
    public void anEndedSessionOffersARetryAndKeepsTheCheckOnTheDevice() throws Exception {
        Occdz form = start(new Intent(RuntimeEnvironment.getApplication(), Occdz.class)
                .putExtra("action", 1).putExtra("header", "OCC Insert DZ").putExtra("flag", 1));
        form.statusCutiSwitch.setChecked(true);
        backend.endSessions();
        form.submitButton.performClick();
        waitFor(() -> !backend.received("ServiceOCC/SubmitOCCDozer").isEmpty() && lostDialog());
        tbl_occdz kept = SugarRecord.find(tbl_occdz.class, "pid = ?", form.inspection.getPid()).get(0);
        assertEquals(2, kept.getIssubmitted());
        assertEquals(1, kept.getStatuscuti());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theHomeEntrySyncsTheTasksAndANewLoaderObservationIsSent() throws Exception {
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Andi Saputra", home.nameText.getText().toString());
        // the sync keeps the district's tasks and the user's insert kinds
        assertEquals("OCCHD-T001", SugarRecord.listAll(tbl_occhd.class).get(0).getPid());
        assertEquals("OCCEX-T001", SugarRecord.listAll(tbl_occex.class).get(0).getPid());
        assertEquals(View.VISIBLE, home.buttonAddLayout.getVisibility());
        assertEquals(6, home.bottomItems.size());

        home.findViewById(R.id.btn_insert).performClick();
        layout(home);
        BottomListDialog kinds = (BottomListDialog) home.getSupportFragmentManager().findFragmentByTag("bottom_list");
        kinds.listener.onItemSelect(kinds.items.get(1));
        OccexInsert form = (OccexInsert) follow(home);
        assertEquals("OCC Insert EX", form.getSupportActionBar().getTitle().toString());
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).equals("Operator is required"));

        form.operatorName.performClick();
        tapRow(form.dialog, 2);
        assertEquals("61003", form.operatorNrp.getText().toString());
        assertEquals("Indra Saputra", form.operatorName.getText().toString());
        assertFalse(form.dialog.isShowing());
        form.clusterInput.performClick();
        tapRow(form.popupWindow, 1);
        assertEquals("Pit B South", form.clusterInput.getText().toString());
        form.frontGlName.performClick();
        tapRow(form.dialog, 0);
        assertEquals("63001", form.frontGlNrp.getText().toString());
        form.cnUnitEdit.setText("EX2031");
        form.payloadEdit.setText("38.5");
        form.loadingTimeEdit.setText("120");
        resetSnackbars();
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        assertEquals("Submit OCC Indra Saputra berhasil", snackbar(form));
        String sent = backend.received("ServiceOCC/SubmitOCCEX").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"oprnrp\":\"61003\"") && sent.contains("\"cluster\":\"Pit B South\"") && sent.contains("\"nrp_gl_front\":\"63001\"")
                && sent.contains("\"nama_gl_front\":\"Hendra Wijaya\"") && sent.contains("\"cnunit\":\"EX2031\"") && sent.contains("\"payload\":38.5")
                && sent.contains("\"act_loadingtime\":120.0") && sent.contains("\"picnrp\":\"10001\""));
        assertEquals(1, SugarRecord.find(tbl_occex.class, "pid = ?", form.occex.getPid()).get(0).getIssubmitted());
    }

    @Test
    public void theHomeOpensWhenOnlyItsMasterDataWasSyncedBefore() throws Exception {
        // the master data is on the device from an earlier sync (see start); the tasks were never synced
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("tgl_sync_data_master_occ", "01/12/2026 07:00");
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE || home.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.masterLayout.getVisibility());
        assertEquals("Andi Saputra", home.nameText.getText().toString());
    }

    @Test
    public void aHaulerTaskIsObservedFromItsRowOnceAndNeedsItsCluster() throws Exception {
        ServiceOcc.getClient().SyncOCCNew(token, new ClsOccSubmit()).execute().body().getData_hd().get(0).save();
        SugarRecord.saveInTx(ServiceOcc.getClient().GetDataMasterOCC(token).execute().body().getCluster());
        SugarRecord.saveInTx(ServiceOcc.getClient().GetDataMasterOCC(token).execute().body().getGl());
        // the intent of the HD list's row (OcchdOpenListener)
        Intent fromRow = new Intent(RuntimeEnvironment.getApplication(), OcchdInsert.class).putExtra("header", "Hadi Susanto")
                .putExtra("pid", "OCCHD-T001").putExtra("nrpoperator", "61004").putExtra("nameoperator", "Hadi Susanto")
                .putExtra("deptcode", "PRD").putExtra("isRekomendasi", 1).putExtra("location", "Pit A").putExtra("loader", "EX2031");
        OcchdInsert form = start(fromRow);
        assertEquals("61004", form.operatorNrp.getText().toString());
        assertEquals("EX2031", form.loaderEdit.getText().toString());
        form.cnUnitEdit.setText("HD785-12");
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).equals("Cluster is required"));
        form.clusterEdit.performClick();
        tapRow(form.popupWindow, 0);
        form.frontGlName.performClick();
        tapRow(form.dialog, 0);
        form.disposalGlName.performClick();
        tapRow(form.dialog, 1);
        assertEquals("Rudi Hartono", form.disposalGlName.getText().toString());
        form.travelSpeedEdit.setText("24");
        resetSnackbars();
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        String sent = backend.received("ServiceOCC/SubmitOCCHD").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pid\":\"OCCHD-T001\"") && sent.contains("\"cluster\":\"Pit A North\"") && sent.contains("\"nrp_gl_disposal\":\"63002\"")
                && sent.contains("\"travelspeed\":24.0") && sent.contains("\"hiveperiod\":\"20261201\""));
        // the task is done on the server: the next sync brings it back as done
        tbl_occhd synced = ServiceOcc.getClient().SyncOCCNew(token, new ClsOccSubmit()).execute().body().getData_hd().get(0);
        assertEquals(2, synced.getTaskstatus());
        assertEquals("HD785-12", synced.getCnunit());

        resetSnackbars();
        OcchdInsert again = start(fromRow);
        again.submitButton.performClick();
        waitFor(() -> snackbar(again).contains("sudah disubmit"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aFuelCheckWithAFindingOfAGpsCategoryNeedsTheCoordinate() throws Exception {
        SugarRecord.saveInTx(ServiceOcc.getClient().GetDataMasterOCC(token).execute().body().getKategori_temuan());
        Occio form = start(new Intent(RuntimeEnvironment.getApplication(), Occio.class)
                .putExtra("action", 1).putExtra("header", "OCC Insert FUEL").putExtra("flag", 1));
        form.operatorName.performClick();
        tapRow(form.operatorPopup, 0);
        assertEquals("61001", form.operatorNrp.getText().toString());
        form.cnUnitEdit.setText("HD785-07");
        layout(form);
        assertEquals(2, form.parameterList.getChildCount());
        RecyclerView idle = form.parameterList.getChildAt(0).findViewById(R.id.rv_parameter);
        idle.getChildAt(0).findViewById(R.id.rb_ok).performClick();
        idle.getChildAt(1).findViewById(R.id.rb_not_ok).performClick();
        layout(form);
        RecyclerView driving = form.parameterList.getChildAt(1).findViewById(R.id.rv_parameter);
        driving.getChildAt(0).findViewById(R.id.rb_ok).performClick();
        form.findingEdit.setText("Idle 20 minutes at the fuel bay");
        // a category whose GPS is mandatory takes the coordinate; without location access none is taken
        form.categorySpinner.setSelection(1);
        layout(form);
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).equals("Koordinat GPS is required for Jalan Tambang"));
        assertTrue(backend.received("ServiceOCC/SubmitOCCIO").isEmpty());

        form.categorySpinner.setSelection(0);
        layout(form);
        resetSnackbars();
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        String sent = backend.received("ServiceOCC/SubmitOCCIO").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"oprnrp\":\"61001\"") && sent.contains("\"fu00001\":\"OK\"") && sent.contains("\"fu00002\":\"NOT OK\"")
                && sent.contains("\"fu00003\":\"OK\"") && sent.contains("\"result\":\"NOT OK\"") && sent.contains("\"temuan_kategori\":\"Unit\""));
    }

    @Test
    public void theClearedFindingOfAStoredFuelCheckIsNotSent() throws Exception {
        com.calnovik.onepama.table.occ.tbl_occio stored = new com.calnovik.onepama.table.occ.tbl_occio();
        stored.setPid("OCCIO-0001");
        stored.setOprnrp("61001");
        stored.setOperatorname("Eko Prasetyo");
        stored.setTemuan_deskripsi("Idle 20 minutes at the fuel bay");
        stored.save();
        Occio form = start(new Intent(RuntimeEnvironment.getApplication(), Occio.class)
                .putExtra("header", "61001 - Eko Prasetyo").putExtra("pid", "OCCIO-0001").putExtra("action", 2));
        assertEquals("Idle 20 minutes at the fuel bay", form.findingEdit.getText().toString());
        form.findingEdit.setText("");
        form.statusCutiSwitch.setChecked(true);
        form.submitButton.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        String sent = backend.received("ServiceOCC/SubmitOCCIO").get(0).getBody().readUtf8();
        assertFalse(sent, sent.contains("Idle 20 minutes"));
    }

    @Test
    public void theGraderFormFromTheInsertNeedsItsDataAndKeepsTheDraftOfAnOperatorOnLeave() throws Exception {
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.btn_insert).performClick();
        layout(home);
        BottomListDialog kinds = (BottomListDialog) home.getSupportFragmentManager().findFragmentByTag("bottom_list");
        assertEquals("GD", kinds.items.get(0).getHeader());
        kinds.listener.onItemSelect(kinds.items.get(0));
        OccInsert form = (OccInsert) follow(home);
        assertEquals("OCC Insert GD", form.getSupportActionBar().getTitle().toString());
        form.btnUpload.performClick();
        waitFor(() -> snackbar(form).equals("Mohon untuk mengisi semua data!"));
        // a filled form of an operator on leave is refused
        form.switchStatusCuti.setChecked(true);
        form.edtCnUnit.setText("GD1401");
        resetSnackbars();
        form.btnSaveDraft.performClick();
        waitFor(() -> snackbar(form).startsWith("Data terisi namun status operator cuti"));
        assertEquals(0, SugarRecord.count(tbl_occgr.class));
        // left empty, it is kept on the device as a draft and the screen closes
        form.edtCnUnit.setText("");
        form.btnSaveDraft.performClick();
        assertTrue(form.isFinishing());
        tbl_occgr kept = SugarRecord.listAll(tbl_occgr.class).get(0);
        assertEquals(1, kept.getStatuscuti());
        assertEquals(2, kept.getIssubmitted());
        assertTrue(backend.received("ServiceOCC/SubmitOCCGR").isEmpty());
    }

    @Test
    public void aGraderCheckOfAnOperatorOnLeaveIsSentWithoutAPhoto() throws Exception {
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.btn_insert).performClick();
        layout(home);
        BottomListDialog kinds = (BottomListDialog) home.getSupportFragmentManager().findFragmentByTag("bottom_list");
        kinds.listener.onItemSelect(kinds.items.get(0));
        OccInsert form = (OccInsert) follow(home);
        form.switchStatusCuti.setChecked(true);
        form.btnUpload.performClick();
        waitFor(() -> snackbar(form).contains("berhasil") || lostDialog());
        assertTrue(form.isFinishing());
        assertTrue(backend.received("UploadFile/UploadOCC").isEmpty());
        String sent = backend.received("ServiceOCC/SubmitOCCGR").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"statuscuti\":1"));
    }

    @Test
    public void aFilledGraderCheckNeedsItsPhotoThenItIsUploadedAndSent() throws Exception {
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.btn_insert).performClick();
        layout(home);
        BottomListDialog kinds = (BottomListDialog) home.getSupportFragmentManager().findFragmentByTag("bottom_list");
        kinds.listener.onItemSelect(kinds.items.get(0));
        OccInsert form = (OccInsert) follow(home);
        form.edtLocation.setText("Pit 3 Haul Road");
        form.edtCnUnit.setText("GD1401");
        form.edtEgi.setText("GD825");
        form.findViewById(R.id.rb_shift_no2).performClick();
        form.findViewById(R.id.rb_total_shift_no3).performClick();
        for (RadioButton ok : new RadioButton[]{form.basicCompetenciesAOk, form.basicCompetenciesBOk, form.basicCompetenciesCOk,
                form.basicCompetenciesDOk, form.basicCompetenciesEOk, form.basicCompetenciesFOk, form.basicCompetenciesGOk,
                form.basicCompetenciesHOk, form.basicCompetenciesIOk, form.basicCompetenciesJOk, form.basicCompetenciesKOk,
                form.basicCompetenciesLNotOk, form.rippingMOk, form.rippingNOk, form.rippingOOk, form.rippingPOk,
                form.rippingQOk, form.rippingROk, form.rippingSOk, form.rippingTNotOk, form.kondisiMaterialOk,
                form.trafficDensityOk, form.designJalanNotOk, form.supportTruckOk, form.genanganAirOk, form.curahHujanOk}) {
            ok.performClick();
        }
        // a second pick in a group replaces the first
        form.basicCompetenciesAOk.performClick();
        form.basicCompetenciesANotOk.performClick();
        assertFalse(form.basicCompetenciesAOk.isChecked());
        form.switchGradingResult.setChecked(true);
        form.edtPanjangJalan.setText("1250");
        form.findViewById(R.id.rb_kondisi_unit_hp).performClick();
        form.roadAssesment1No5.performClick();
        form.roadAssesment2No3.performClick();
        form.roadAssesment3No5.performClick();
        form.roadAssesment4No1.performClick();
        form.roadAssesment5No3.performClick();
        assertEquals("3.4", form.edtRoadAssesmentAvg.getText().toString());
        form.edtCatatanObservasi.setText("Blade kurang rata di tikungan");

        // every field filled but no photo: refused, nothing sent
        form.btnUpload.performClick();
        waitFor(() -> snackbar(form).equals("Mohon untuk mengisi semua data!"));
        assertTrue(backend.received("UploadFile/UploadOCC").isEmpty());
        assertTrue(backend.received("ServiceOCC/SubmitOCCGR").isEmpty());

        // the camera, granted, writes its picture to the file the form named
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File storage = RuntimeEnvironment.getApplication().getExternalFilesDir(null);   // app files lie under the external storage
        while (!storage.getName().equals("Android")) storage = storage.getParentFile();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.getParentFile().toPath());
        com.calnovik.onepama.FileProviders.forgetPaths();
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        form.lnrAmbilFoto.performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        java.io.File photo = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "1Pama/Occ/" + form.photoFileName);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        resetSnackbars();
        form.btnUpload.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        assertTrue(form.isFinishing());
        assertEquals(1, backend.received("UploadFile/UploadOCC").size());
        assertTrue(backend.received("UploadFile/UploadOCC").get(0).getBody().readUtf8().contains("filename=\"" + photo.getName() + "\""));
        String sent = backend.received("ServiceOCC/SubmitOCCGR").get(0).getBody().readUtf8();
        for (String field : new String[]{"\"picnrp\":\"10001\"", "\"locationname\":\"Pit 3 Haul Road\"", "\"cnunit\":\"GD1401\"",
                "\"shiftno\":2", "\"totalshift\":3", "\"gradingspreadinga\":\"NOT OK\"", "\"gradingspreadingb\":\"OK\"",
                "\"gradingspreadingresult\":\"Competent\"", "\"rippingt\":\"NOT OK\"", "\"rippingresult\":\"Need Improvement\"",
                "\"kondisiunit\":\"High Performance\"", "\"kondisimaterial\":\"OK\"", "\"roadassesment01\":5", "\"roadassesment04\":1",
                "\"roadassesmentavg\":3.4", "\"designjalan\":\"NOT OK\"", "\"statuscuti\":0", "\"photourl\":\"" + photo.getName() + "\""}) {
            assertTrue(field + " in " + sent, sent.contains(field));
        }
        tbl_occgr kept = SugarRecord.listAll(tbl_occgr.class).get(0);
        assertEquals(2, kept.getTaskstatus());
        assertEquals(3, kept.getIssubmitted());
    }

    @Test
    public void aNotYetHaulerTaskOpensItsFormAndAnOperatorOnLeaveIsSent() throws Exception {
        // the forms restore their finding spinners from the row (an empty category: no selection, as on a device)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE && SugarRecord.count(tbl_occhd.class) > 0);
        // the period the user picks: from the month of the district's tasks to today
        home.startDateText.setText("2026-12-01");
        home.findViewById(R.id.lnr_not_yet_hd).performClick();
        OccTask list = (OccTask) follow(home);
        assertEquals("Opr List - Hauler (Not Yet)", list.getSupportActionBar().getTitle().toString());
        layout(list);
        assertEquals(1, list.rvOccTask.getChildCount());
        View row = list.rvOccTask.getChildAt(0);
        assertEquals("Hadi Susanto", ((TextView) row.findViewById(R.id.tv_nama)).getText().toString());
        row.findViewById(R.id.cv_master).performClick();
        Occhd form = (Occhd) follow(list);
        assertEquals("Hadi Susanto", form.getSupportActionBar().getTitle().toString());
        form.uploadButton.performClick();
        waitFor(() -> snackbar(form).equals("Mohon untuk mengisi semua data!"));
        assertTrue(backend.received("ServiceOCC/SubmitOCCHD").isEmpty());

        // an operator on leave is sent with the form left empty, without a photo
        form.statusCutiSwitch.setChecked(true);
        resetSnackbars();
        form.uploadButton.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        String sent = backend.received("ServiceOCC/SubmitOCCHD").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pid\":\"OCCHD-T001\"") && sent.contains("\"statuscuti\":1") && sent.contains("\"picnrp\":\"10001\""));
        assertTrue(form.isFinishing());
        assertEquals(2, SugarRecord.find(tbl_occhd.class, "pid = ?", "OCCHD-T001").get(0).getTaskstatus());
    }

    @Test
    public void aNotYetLoaderTaskOpensItsFormAndAnOperatorOnLeaveIsSent() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE && SugarRecord.count(tbl_occex.class) > 0);
        home.startDateText.setText("2026-12-01");
        home.findViewById(R.id.lnr_not_yet_ex).performClick();
        OccTask list = (OccTask) follow(home);
        assertEquals("Opr List - Loader (Not Yet)", list.getSupportActionBar().getTitle().toString());
        layout(list);
        assertEquals(1, list.rvOccTask.getChildCount());
        list.rvOccTask.getChildAt(0).findViewById(R.id.cv_master).performClick();
        Occex form = (Occex) follow(list);
        form.switchStatus.setChecked(true);
        form.uploadBtn.performClick();
        waitFor(() -> snackbar(form).contains("berhasil"));
        assertEquals("Submit OCC Indra Saputra berhasil", snackbar(form));
        String sent = backend.received("ServiceOCC/SubmitOCCEX").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pid\":\"OCCEX-T001\"") && sent.contains("\"statuscuti\":1") && sent.contains("\"oprnrp\":\"61003\""));
        assertTrue(form.isFinishing());
        assertEquals(2, SugarRecord.find(tbl_occex.class, "pid = ?", "OCCEX-T001").get(0).getTaskstatus());
    }

    @Test
    public void anEmptyManualReportIsSearched() throws Exception {
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE);
        // the intent of the home's Report GD entry; no grader check is on the device
        OccTask list = start(new Intent(home, OccTask.class).putExtra("header", "Manual Report GD").putExtra("type_activity", "gr_manual"));
        list.edtSearch.setText("GD1401");
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
    }

    @Test
    public void theInstructorRecapCountsTheDoneChecksOfThePeriod() throws Exception {
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE && SugarRecord.count(tbl_occhd.class) > 0);
        // two hauler checks done by the user in the period, one before it, one of another observer
        String today = home.endDateText.getText().toString().replace("-", "");
        String[][] done = {{"10001", today}, {"10001", today}, {"10001", "19990101"}, {"10002", today}};
        for (String[] check : done) {
            tbl_occhd row = new tbl_occhd();
            row.setPicnrp(check[0]);
            row.setHiveperiod(check[1]);
            row.setTaskstatus(2);
            row.save();
        }
        home.findViewById(R.id.lnr_rekap_instruktur_hd).performClick();
        OccInstruktur recap = (OccInstruktur) follow(home);
        assertEquals("Recap Instruktur HD", recap.getSupportActionBar().getTitle().toString());
        layout(recap);
        // the observers mapped to HD in the user's district
        assertEquals(1, recap.recyclerView.getChildCount());
        View row = recap.recyclerView.getChildAt(0);
        assertEquals("Andi Saputra", ((TextView) row.findViewById(R.id.tv_nama)).getText().toString());
        assertEquals("10001", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void theStopwatchReturnsItsReadingsToTheLoaderObservation() throws Exception {
        // the intent of the OCC home's Insert EX
        OccexInsert form = start(new Intent(RuntimeEnvironment.getApplication(), OccexInsert.class)
                .putExtra("action", 1).putExtra("header", "OCC Insert EX").putExtra("flag", 1));
        form.diggingTimeButton.performClick();
        OccStopwatch stopwatch = (OccStopwatch) follow(form);
        assertEquals("Stopwatch Digging Time", stopwatch.getSupportActionBar().getTitle().toString());
        layout(stopwatch);
        assertEquals(10, stopwatch.recyclerView.getChildCount());
        View first = stopwatch.recyclerView.getChildAt(0);
        TextView time = first.findViewById(R.id.tv_time);
        View startButton = first.findViewById(R.id.btn_start);
        assertTrue(startButton.isEnabled());
        assertFalse(first.findViewById(R.id.btn_reset).isEnabled());
        startButton.performClick();
        // the running stopwatch re-posts itself at once: run its tasks one by one, never idle the looper
        ShadowSystemClock.advanceBy(Duration.ofMillis(7400));
        for (int i = 0; i < 200 && !time.getText().toString().equals("7"); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("7", time.getText().toString());
        startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(startButton.isEnabled());
        assertTrue(first.findViewById(R.id.btn_reset).isEnabled());

        stopwatch.onBackPressed();
        assertTrue(stopwatch.isFinishing());
        // ten readings, one taken: the digging time is their mean
        assertEquals(7, (int) form.occex.getD1());
        assertEquals("0.7", form.diggingTimeInput.getText().toString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's name, class and address). */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            for (JsonElement m : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("menu")) {
                if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
            }
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return (T) follow(homeTab);
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return start(next);
    }

    /** Taps a row of a list popup (layout daftar_gl) as the user does. */
    private static void tapRow(PopupWindow popup, int position) {
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) content.findViewById(com.calnovik.onepama.R.id.rv_gl)).getChildAt(position);
        View target = row.findViewById(com.calnovik.onepama.R.id.rlt_master);
        (target != null ? target : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void layout(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The text of the newest snackbar on the screen ("" before any). */
    private static String snackbar(Activity screen) {
        return newestSnackbar(screen.getWindow().getDecorView());
    }

    private static String newestSnackbar(View view) {
        String found = view.getId() == com.calnovik.onepama.R.id.snackbar_text ? ((TextView) view).getText().toString() : "";
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String inChild = newestSnackbar(((android.view.ViewGroup) view).getChildAt(i));
                if (!inChild.isEmpty()) found = inChild;
            }
        }
        return found;
    }

    private static void resetSnackbars() throws Exception {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    private static boolean lostDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof cn.pedant.SweetAlert.SweetAlertDialog && dialog.isShowing();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aHaulerTaskWithoutItsUnitIsSearchedByItsLoader() throws Exception {
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE && SugarRecord.count(tbl_occhd.class) > 0);
        home.startDateText.setText("2026-12-01");
        home.findViewById(R.id.lnr_not_yet_hd).performClick();
        OccTask list = (OccTask) follow(home);
        layout(list);
        // the district's hauler task has its loader and location, no unit yet
        List<tbl_occhd> shown = list.hdAdapter.occHds;
        list.edtSearch.setText("ex2031");
        waitFor(() -> list.hdAdapter.occHds != shown);
        layout(list);
        assertEquals(1, list.rvOccTask.getChildCount());
        assertEquals("Hadi Susanto", ((TextView) list.rvOccTask.getChildAt(0).findViewById(R.id.tv_nama)).getText().toString());
    }

    @Test
    public void aLoaderTaskWithoutItsUnitIsSearchedByItsLocation() throws Exception {
        Occ home = open("OCC01");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE && SugarRecord.count(tbl_occex.class) > 0);
        home.startDateText.setText("2026-12-01");
        home.findViewById(R.id.lnr_not_yet_ex).performClick();
        OccTask list = (OccTask) follow(home);
        layout(list);
        // the district's loader task is at Pit A, with no unit yet
        list.edtSearch.setText("pit c");
        layout(list);
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        list.edtSearch.setText("pit a");
        layout(list);
        assertEquals(1, list.rvOccTask.getChildCount());
        assertEquals("Indra Saputra", ((TextView) list.rvOccTask.getChildAt(0).findViewById(R.id.tv_nama)).getText().toString());
    }
}
