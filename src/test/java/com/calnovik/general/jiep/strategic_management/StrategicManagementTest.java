package com.calnovik.general.jiep.strategic_management;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.strategic_management.activity.MomCreate;
import com.calnovik.general.jiep.strategic_management.activity.MomForm;
import com.calnovik.general.jiep.strategic_management.activity.MomOutstanding;
import com.calnovik.general.jiep.strategic_management.activity.MomOutstandingNotulen;
import com.calnovik.general.jiep.strategic_management.activity.MomOutstandingNotulenForm;
import com.calnovik.general.jiep.strategic_management.activity.StrategicManagement;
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
 * Strategic management from its home menu entries, with the stand-in backend: the hub (SM01) with the caller's
 * header and the sub-menu of the caller's division, whose entry opens the MOM items outstanding for the caller (SM02),
 * and the items whose minutes the caller still writes (SM03); then a division without entries and an ended session.
 * The follow-up of a minutes item from its row (take up; close with progress and evidence; the issuer's completion,
 * and a form whose item moved on meanwhile), and the hub's "Minutes of Meeting": a MOM written in MomForm and listed,
 * and a listed MOM edited.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategicManagementTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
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
    public void hubShowsTheCallerAndTheSubMenuOfTheCallersDivision() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        StrategicManagement hub = opened(token);
        assertEquals(token, backend.received("ServiceStrategicManagement/GetMasterSMISME_new").get(0).getHeader("Authorization"));
        assertEquals("Strategic Management", hub.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, hub.masterLayout.getVisibility());
        assertEquals("Andi Saputra", hub.nameText.getText().toString());
        assertEquals("10001 - Section Head Plant", hub.nrpText.getText().toString());
        List<String> rows = rows(hub);
        assertEquals(3, rows.size());          // PLANT: not the operation division's SMI SME
        assertTrue(rows.get(0), rows.get(0).startsWith("Minutes of Meeting"));
        assertTrue(rows.get(2), rows.get(2).startsWith("MOM Outstanding Notulen"));
        assertEquals(List.of("JIEP", "MTBU", "AGCT"), hub.dstrctCodes);

        // The sub-menu entry opens its screen through ModuleLauncher, as the home menu does.
        hub.menuRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MomOutstanding.class.getName(), next.getComponent().getClassName());
        assertEquals("MOM Outstanding", next.getStringExtra("header"));
    }

    @Test
    public void outstandingEntriesListTheCallersOpenItemsAndTheMinutesStillToWrite() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MomOutstanding items = opened(token, "SM02");
        await("the items", () -> items.loadingLayout.getVisibility() == View.GONE);
        assertEquals(token, backend.received("ServiceStrategicManagement/GetMOMOutstanding").get(0).getHeader("Authorization"));
        List<String> rows = rows(items, items.recyclerView);
        assertEquals(2, rows.size());           // not the closed item, not Dewi's
        assertTrue(rows.get(0), rows.get(0).contains("Stok ban cadangan HD785") && rows.get(0).contains("Due : 2026-12-05"));
        assertTrue(rows.get(1), rows.get(1).contains("Perbaikan jalan hauling km 12") && rows.get(1).contains("Open"));
        TextView due = items.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.calnovik.onepama.general.R.id.tv_mom_due);
        assertEquals(0xFFC62828, due.getCurrentTextColor());   // overdue

        MomOutstandingNotulen minutes = opened(token, "SM03");
        await("the minutes", () -> minutes.loadingLayout.getVisibility() == View.GONE);
        List<String> notulen = rows(minutes, minutes.recyclerView);
        assertEquals(3, notulen.size());        // open, taken up and waiting for verification
        assertTrue(notulen.get(0), notulen.get(0).contains("Safety Talk Mingguan") && notulen.get(0).contains("Rambu batas kecepatan ramp 2"));

        backend.endSessions();
        minutes.retryButton.performClick();
        await("the 401", () -> minutes.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, minutes.failedLayout.getVisibility());
    }

    @Test
    public void aDivisionWithoutEntriesAndAnEndedSessionShowTheRetry() throws Exception {
        String token = signIn("p10002", "Welcome1");   // PRODUCTION has no strategic management entry
        StrategicManagement hub = opened(token);
        assertEquals(View.VISIBLE, hub.failedLayout.getVisibility());
        assertEquals(View.GONE, hub.masterLayout.getVisibility());

        backend.endSessions();
        hub.tryAgainButton.performClick();
        await("the 401", () -> hub.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, hub.failedLayout.getVisibility());
        assertEquals(2, backend.received("ServiceStrategicManagement/GetMasterSMISME_new").size());
    }


    @Test
    public void aMinutesItemIsTakenUpFromItsRow() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MomOutstandingNotulen minutes = opened(token, "SM03");
        MomOutstandingNotulenForm form = followUp(minutes, 0);    // MOMD-11, open
        assertEquals("Follow Up MOM", form.getSupportActionBar().getTitle().toString());
        assertEquals("MOM/JIEP/2026/12/003", form.momNoInput.getText().toString());
        assertEquals("10003 - Dewi Anggraini", form.picNrpInput.getText().toString());
        assertEquals(View.VISIBLE, form.takeUpButton.getVisibility());
        assertEquals(View.GONE, form.saveButton.getVisibility());
        assertEquals(View.GONE, form.actionProgressLayout.getVisibility());   // an open item is only taken up
        assertEquals(View.VISIBLE, form.noDataView.getVisibility());           // no history yet
        assertEquals(token, last("ServiceStrategicManagement/GetMOMDetailHistory").getHeader("Authorization"));
        assertTrue(last("ServiceStrategicManagement/GetMOMDetailHistory").getPath().endsWith("mom_detail_pid=MOMD-11"));

        form.takeUpButton.performClick();
        tapInDialog("Yes");
        await("the take-up", () -> "MOM MOM/JIEP/2026/12/003 : Take Up".equals(snackbar(form)));
        JsonObject sent = JsonParser.parseString(last("ServiceStrategicManagement/SubmitFollowUpMOMOutstanding").getBody().readUtf8()).getAsJsonObject();
        assertEquals(2, sent.get("MOM_STATUS").getAsInt());
        assertEquals("10003", sent.get("OUTSTANDING_NRP").getAsString());     // back with the PIC
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());

        RecyclerView.Adapter<?> before = minutes.recyclerView.getAdapter();
        minutes.GetData();
        await("the new list", () -> minutes.recyclerView.getAdapter() != before);
        assertTrue(rows(minutes, minutes.recyclerView).get(0).contains("Take Up"));
        MomOutstandingNotulenForm again = followUp(minutes, 0);
        assertEquals(View.VISIBLE, again.saveButton.getVisibility());
        assertEquals(1, again.historyList.size());
        assertEquals("Take Up", again.historyList.get(0).getMOM_STATUS_DESC());
    }

    @Test
    public void aTakenUpItemClosesOnlyWithItsProgressAndEvidence() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MomOutstandingNotulen minutes = opened(token, "SM03");
        MomOutstandingNotulenForm form = followUp(minutes, 1);    // MOMD-13, taken up
        assertEquals(View.VISIBLE, form.closeButton.getVisibility());
        assertEquals(View.VISIBLE, form.actionProgressLayout.getVisibility());

        form.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter Action Progress", snackbar(form));

        form.actionProgressInput.setText("Sump dinormalisasi");
        awaitNoSnackbar(form);
        form.closeButton.performClick();
        tapInDialog("Yes");
        await("\"Please Upload Evidence\"", () -> "Please Upload Evidence".equals(snackbar(form)));
        assertTrue(backend.received("ServiceStrategicManagement/SubmitFollowUpMOMOutstanding").isEmpty());

        // The chosen PDF, as the file picker's answer (request 103) leaves it.
        java.io.File pdf = new java.io.File(app().getCacheDir(), "20261214090000_ABCDEFGH.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 evidence".getBytes());
        form.filePath = pdf.getPath();
        form.evidenceName = pdf.getName();
        awaitNoSnackbar(form);
        form.closeButton.performClick();
        tapInDialog("Yes");
        await("the close", () -> "MOM MOM/JIEP/2026/12/003 : Waiting Verification".equals(snackbar(form)));
        assertTrue(last("UploadFile/UploadMOM").getBody().readUtf8().contains("filename=\"20261214090000_ABCDEFGH.pdf\""));
        JsonObject sent = JsonParser.parseString(last("ServiceStrategicManagement/SubmitFollowUpMOMOutstanding").getBody().readUtf8()).getAsJsonObject();
        assertEquals(3, sent.get("MOM_STATUS").getAsInt());
        assertEquals("Sump dinormalisasi", sent.get("ACTION_PROGRESS").getAsString());
        assertEquals("20261214090000_ABCDEFGH.pdf", sent.get("MOM_PICTURE").getAsString());
        assertEquals("10003", sent.get("OUTSTANDING_NRP").getAsString());     // with the issuer now
    }

    @Test
    public void theIssuerCompletesAnItemAndAStaleFormIsRefused() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MomOutstandingNotulen minutes = opened(token, "SM03");
        MomOutstandingNotulenForm form = followUp(minutes, 2);    // MOMD-12, waiting for its issuer (the caller)
        assertEquals(View.VISIBLE, form.completeButton.getVisibility());
        assertEquals("Comment", form.actionProgressText.getText().toString());
        assertEquals(2, form.historyList.size());
        MomOutstandingNotulenForm stale = followUp(minutes, 2);

        form.actionProgressInput.setText("APD lengkap");
        form.completeButton.performClick();
        tapInDialog("Yes");
        await("the completion", () -> "MOM MOM/JIEP/2026/12/003 : Closed".equals(snackbar(form)));
        JsonObject sent = JsonParser.parseString(last("ServiceStrategicManagement/SubmitFollowUpMOMOutstanding").getBody().readUtf8()).getAsJsonObject();
        assertEquals(4, sent.get("MOM_STATUS").getAsInt());
        assertTrue(!sent.has("OUTSTANDING_NRP"));

        // The second form still shows the item as waiting: its reject no longer follows from the stored status.
        stale.actionProgressInput.setText("Foto kurang jelas");
        awaitNoSnackbar(form);
        stale.rejectButton.performClick();
        tapInDialog("Yes");
        await("the refusal", () -> "Status MOM sudah berubah menjadi Closed".equals(snackbar(stale)));
        assertTrue(!stale.isFinishing());

        RecyclerView.Adapter<?> before = minutes.recyclerView.getAdapter();
        minutes.GetData();
        await("the new list", () -> minutes.recyclerView.getAdapter() != before);
        assertEquals(2, rows(minutes, minutes.recyclerView).size());   // closed: no longer outstanding
    }


    @Test
    public void aMomIsWrittenFromTheHubAndListedForItsDistrictAndPeriod() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        StrategicManagement hub = opened(token);
        rows(hub);
        hub.menuRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        MomCreate list = Robolectric.buildActivity(MomCreate.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the MOMs", () -> list.distrik != null && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Minutes of Meeting", list.getSupportActionBar().getTitle().toString());
        String period = new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.ENGLISH).format(new java.util.Date());
        assertTrue(last("ServiceStrategicManagement/GetMOMHeader").getPath().endsWith("dstrct_code=JIEP&periode=" + period));

        list.addButton.performClick();
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(1, create.getIntExtra("action", 0));
        MomForm form = Robolectric.buildActivity(MomForm.class, create).setup().get();
        await("the MOM setting", () -> form.nrpLayout.getVisibility() == View.VISIBLE);   // MPB, level 2: dept PLT
        assertEquals("Rapat Produksi Bulanan", form.meetingNameInput.getText().toString());
        assertEquals("PLANT", form.divCodeInput.getText().toString());
        form.nrpLayout.performClick();
        pick(form, 0);                                          // the minute taker: Andi, of the setting's department
        assertEquals("10001", form.nrpInput.getText().toString());
        // The meeting as ListGeneral's meeting list answers it for a period that has meetings.
        JsonObject meeting = call(token, "ServiceStrategicManagement/GetPresensiMobile?periode=201902&dstrct_code=JIEP", null)
                .getAsJsonObject().getAsJsonArray("presensi_mobile").get(0).getAsJsonObject();
        form.onActivityResult(form.presenceRequest, Activity.RESULT_OK, new Intent().putExtra("data",
                new com.google.gson.Gson().fromJson(meeting, com.calnovik.general.jiep.strategic_management.model.ClsPresensi.class)));
        assertEquals("Evaluasi backlog unit", form.meetingTitleInput.getText().toString());

        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please add MOM Detail", snackbar(form));

        form.addDetailLayout.performClick();
        form.descriptionInput.setText("Backlog unit HD785");
        form.decisionInput.setText("Prioritaskan sparepart");
        form.issuedDateLayout.performClick();
        pickDate();
        form.issuedByLayout.performClick();
        pick(form, 1);                                          // Dewi
        form.picLayout.performClick();
        pick(form, 0);                                          // Andi
        awaitNoSnackbar(form);
        form.addDetailButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await("\"Please enter Due Date\"", () -> "Please enter Due Date".equals(snackbar(form)));
        form.dueDateLayout.performClick();
        pickDate();
        awaitNoSnackbar(form);
        form.addDetailButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await("\"Please upload Photo\"", () -> "Please upload Photo".equals(snackbar(form)));
        java.io.File photo = new java.io.File(app().getCacheDir(), "mom-photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        form.photoPath = photo.getAbsolutePath();               // what the camera wrote
        form.onActivityResult(form.cameraRequest, Activity.RESULT_OK, null);
        form.addDetailButton.performClick();
        tapInDialog("Yes");
        assertEquals(1, form.detailList.size());
        assertEquals(View.VISIBLE, form.detailRecycler.getVisibility());

        form.submitButton.performClick();
        tapInDialog("Yes");
        await("the MOM", () -> snackbar(form).startsWith("MOM MOM/JIEP/"));
        assertTrue(last("UploadFile/UploadMOM").getBody().readUtf8().contains("filename=\"mom-photo.jpg\""));
        JsonObject sent = JsonParser.parseString(last("ServiceStrategicManagement/SubmitMOM").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.getAsJsonObject("header").get("NOTULEN_NRP").getAsString());
        assertEquals("PLT", sent.getAsJsonObject("header").get("DEPT_CODE").getAsString());
        JsonObject detail = sent.getAsJsonArray("detail").get(0).getAsJsonObject();
        assertEquals("I", detail.get("flag_trans").getAsString());
        assertEquals("10003", detail.get("ISSUED_NRP").getAsString());
        assertEquals("mom-photo.jpg", detail.get("MOM_PICTURE").getAsString());

        RecyclerView.Adapter<?> before = list.recyclerView.getAdapter();
        list.GetData();
        await("the new list", () -> list.recyclerView.getAdapter() != before && list.recyclerView.getAdapter() != null);
        assertTrue(String.join(" / ", rows(list, list.recyclerView)), rows(list, list.recyclerView).get(0).contains("Evaluasi backlog unit"));
        MomOutstanding items = opened(token, "SM02");           // the new item waits for its PIC
        await("the items", () -> items.loadingLayout.getVisibility() == View.GONE);
        assertTrue(String.join(" / ", rows(items, items.recyclerView)).contains("Backlog unit HD785"));
    }


    @Test
    public void aListedMomIsEditedItsOpenItemsChangedAndDeleted() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        String period = new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.ENGLISH).format(new java.util.Date());
        // A MOM of this period with two items, as MomForm's create sends it.
        String item = "{\"MOM_DESC\":\"%s\",\"MOM_DECISION\":\"%s\",\"ISSUED_DATE\":\"2026-12-01\",\"ISSUED_NRP\":\"10003\",\"ISSUED_NAME\":\"Dewi Anggraini\","
                + "\"PIC_NRP\":\"10001\",\"PIC_NAME\":\"Andi Saputra\",\"DUE_DATE\":\"2026-12-31\",\"MOM_PICTURE\":\"%s\",\"flag_trans\":\"I\"}";
        JsonObject created = call(token, "ServiceStrategicManagement/SubmitMOM", "{\"header\":{\"DSTRCT_CODE\":\"JIEP\",\"PERIOD\":\"" + period
                + "\",\"TYPE_CODE\":\"MPB\",\"TYPE_DESC\":\"Rapat Produksi Bulanan\",\"LEVEL_CODE\":2,\"DEPT_CODE\":\"PLT\",\"NOTULEN_NRP\":\"10001\",\"NOTULEN_NAME\":\"Andi Saputra\","
                + "\"MEETING_TITLE\":\"Evaluasi backlog unit\"},\"detail\":[" + String.format(item, "Lampu unit LV", "Ganti lampu", "lv.jpg") + ","
                + String.format(item, "Kabin HD785 bocor", "Seal ulang", "kabin.jpg") + "]}").getAsJsonObject();
        assertTrue(created.toString(), created.get("status").getAsBoolean());

        StrategicManagement hub = opened(token);
        rows(hub);
        hub.menuRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        MomCreate list = Robolectric.buildActivity(MomCreate.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the MOMs", () -> list.recyclerView.getAdapter() != null);
        List<String> moms = rows(list, list.recyclerView);
        assertEquals(1, moms.size());
        assertTrue(moms.get(0), moms.get(0).contains("Evaluasi backlog unit") && moms.get(0).contains("Notulen : Andi Saputra"));
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(2, edit.getIntExtra("action", 0));
        MomForm form = Robolectric.buildActivity(MomForm.class, edit).setup().get();
        await("the items", () -> form.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("MOM/JIEP/" + period.substring(0, 4) + "/" + period.substring(4) + "/001", form.meetingNumberInput.getText().toString());
        assertEquals("Update", form.submitButton.getText().toString());
        assertEquals(2, form.detailList.size());

        rows(form, form.detailRecycler);
        form.detailRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(com.calnovik.onepama.general.R.id.tv_detail_delete).performClick();
        tapInDialog("Yes");
        assertEquals(1, form.detailList.size());
        rows(form, form.detailRecycler);
        form.detailRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(com.calnovik.onepama.general.R.id.tv_detail_edit).performClick();
        assertEquals("Lampu unit LV", form.descriptionInput.getText().toString());
        form.decisionInput.setText("Ganti lampu LED");
        form.addDetailButton.performClick();
        tapInDialog("Yes");
        form.submitButton.performClick();
        tapInDialog("Yes");
        await("the update", () -> snackbar(form).endsWith("/001 tersimpan"));
        JsonObject sent = JsonParser.parseString(last("ServiceStrategicManagement/SubmitMOM").getBody().readUtf8()).getAsJsonObject();
        assertEquals(2, sent.getAsJsonArray("detail").size());   // the changed item and the deleted one
        assertEquals("U", sent.getAsJsonArray("detail").get(0).getAsJsonObject().get("flag_trans").getAsString());
        assertEquals("D", sent.getAsJsonArray("detail").get(1).getAsJsonObject().get("flag_trans").getAsString());
        JsonObject kept = call(token, "ServiceStrategicManagement/GetMOMDetail?mom_header_pid=" + edit.getStringExtra("mom_header_pid"), null).getAsJsonObject();
        assertEquals(1, kept.getAsJsonArray("detail").size());
        assertEquals("Ganti lampu LED", kept.getAsJsonArray("detail").get(0).getAsJsonObject().get("MOM_DECISION").getAsString());
    }

    // ---- helpers

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** SM01 as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private StrategicManagement opened(String token) throws Exception {
        StrategicManagement hub = opened(token, "SM01");
        await("the master", () -> hub.progressLayout.getVisibility() == View.GONE);
        return hub;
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

    /** Picks the row of the ListGeneral list the form asked for, and hands the pick back as the platform does. */
    private static void pick(Activity form, int position) throws Exception {
        Intent asked = shadowOf(form).getNextStartedActivity();
        assertEquals(com.calnovik.general.ListGeneral.class.getName(), asked.getComponent().getClassName());
        com.calnovik.general.ListGeneral picker = Robolectric.buildActivity(com.calnovik.general.ListGeneral.class, asked).setup().get();
        await("the list", () -> picker.recyclerView.getAdapter() != null && picker.recyclerView.getAdapter().getItemCount() > position);
        rows(picker, picker.recyclerView);
        picker.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** OK on the date picker shown: today. */
    private static void pickDate() {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's follow-up form, as a tap on the row opens it, with its history and workflow loaded. */
    private MomOutstandingNotulenForm followUp(MomOutstandingNotulen minutes, int position) throws Exception {
        await("the minutes", () -> minutes.loadingLayout.getVisibility() == View.GONE && minutes.recyclerView.getAdapter() != null);
        rows(minutes, minutes.recyclerView);
        minutes.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(minutes).getNextStartedActivity();
        assertEquals(MomOutstandingNotulenForm.class.getName(), next.getComponent().getClassName());
        MomOutstandingNotulenForm form = Robolectric.buildActivity(MomOutstandingNotulenForm.class, next).setup().get();
        await("the form", () -> form.masterLayout.getVisibility() == View.VISIBLE);
        return form;
    }

    private okhttp3.mockwebserver.RecordedRequest last(String route) {
        List<okhttp3.mockwebserver.RecordedRequest> all = backend.received(route);
        assertTrue(route + " not called", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** Taps the text's view in the latest dialog (the LovelyDialog confirmation). */
    private static void tapInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View found = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", found);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest snackbar the screen shows ("" when none). */
    private static String snackbar(Activity activity) {
        List<View> all = new ArrayList<>();
        collectSnackbars(activity.getWindow().getDecorView(), all);
        return all.isEmpty() ? "" : ((TextView) all.get(all.size() - 1)).getText().toString();
    }

    /**
     * Until the form's snackbar has gone. A snackbar shown while another is up waits in SnackbarManager, which holds it
     * only weakly, so a collection in that time loses it; the next refusal is therefore shown on a free screen.
     */
    private static void awaitNoSnackbar(Activity activity) throws InterruptedException {
        await("the snackbar to go", () -> snackbar(activity).isEmpty());
    }

    private static void collectSnackbars(View view, List<View> found) {
        if (view.getId() == com.calnovik.onepama.R.id.snackbar_text) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectSnackbars(((ViewGroup) view).getChildAt(i), found);
        }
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
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a long snackbar (2.75 s) goes in a few steps on a loaded machine
        }
    }

    private static List<String> rows(Activity activity) {
        return rows(activity, ((StrategicManagement) activity).menuRecycler);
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
}
