package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.mcmt.activity.McmtHistoryActivity;
import com.calnovik.onepama.indo.mcmt.activity.McmtChecklistActivity;
import com.calnovik.onepama.indo.mcmt.activity.McmtDetailMTActivity;
import com.calnovik.onepama.indo.mcmt.activity.McmtListMTActivity;
import com.calnovik.onepama.indo.mcmt.activity.McmtListMaintenanceActivity;
import com.calnovik.onepama.indo.mcmt.activity.McmtMenu;
import com.calnovik.onepama.indo.mcmt.activity.McmtTambahMTActivity;
import com.calnovik.onepama.indo.mcmt.activity.McmtServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.DateFormatter;
import backend.StandInBackend;
import com.calnovik.general.mtbu.pac.PacTest;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;
import com.calnovik.onepama.table.general.tbl_mtcheck_image;
import com.calnovik.onepama.table.general.tbl_mtcheck_type;
import com.orm.SugarRecord;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.nio.file.Files;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The MCMT service / maintenance form from the home menu's entry IND02 (McmtServiceActivity, as McmtMenu opens it):
 * a record kept, listed in its history (McmtListMaintenanceActivity) and opened from its row to revise, with the
 * stand-in backend running; the form's required fields, the backend's refusal and a day without records. The MCMT menu
 * (IND03, McmtMenu) keeping the district's reference data, a device added on its Input Data MT form (McmtTambahMTActivity)
 * synced and listed back. The drafts of Add Device MT synced from their history (McmtHistoryActivity, opened by the
 * form's History item).
 */
@RunWith(RobolectricTestRunner.class)
public class McmtMaintenanceTest {
    private final StandInBackend backend = new StandInBackend();
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Before
    public void startBackend() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private static void settle(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private McmtServiceActivity openForm() throws Exception {
        McmtServiceActivity form = (McmtServiceActivity) menuEntry(backend, "IND02");
        settle(() -> form.spinnerCategory.getAdapter() != null && form.progressLayout.getVisibility() == View.GONE);
        return form;
    }

    private static void fill(McmtServiceActivity form, String date) {
        form.dateEditText.setText(date);
        form.startTimeEditText.setText("08:00");
        form.endTimeEditText.setText("09:15");
        form.locationEditText.setText("PIT 3 EAST");
        form.spinnerCategory.setSelection(1);
        form.spinnerStatus.setSelection(2);
        form.problemEditText.setText("AP NO SIGNAL");
        form.identificationEditText.setText("ANTENNA LOOSE");
        form.actionEditText.setText("TIGHTEN ANTENNA");
        form.picEditText.setText("Citra Lestari");
    }

    private static void save(McmtServiceActivity form) throws InterruptedException {
        form.saveButton.performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        settle(() -> form.progressLayout.getVisibility() == View.GONE);
    }

    private static McmtListMaintenanceActivity search(McmtListMaintenanceActivity list, String day) throws InterruptedException {
        list.searchEditText.setText(day);
        list.searchButton.performClick();
        settle(() -> list.progressLayout.getVisibility() == View.GONE);
        return list;
    }

    private static TextView text(RecyclerView.ViewHolder holder, int id) {
        return holder.itemView.findViewById(id);
    }

    @Test
    public void aRecordIsKeptListedInTheHistoryAndOpenedToRevise() throws Exception {
        McmtServiceActivity form = openForm();
        assertEquals("ROUTER", form.spinnerCategory.getItemAtPosition(0));
        fill(form, today);
        save(form);
        List<RecordedRequest> sent = backend.received("CreateMcmtMaintenance");
        assertEquals(1, sent.size());
        String body = sent.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"category\":\"ACCESS POINT\"") && body.contains("\"status_pica\":\"Continue\""));
        // a kept record clears the form
        assertEquals("", form.problemEditText.getText().toString());

        form.historyLayout.performClick();
        McmtListMaintenanceActivity list = search(follow(form), today);
        assertEquals(today, backend.received("GetMcmtMaintenance").get(0).getRequestUrl().queryParameter("tanggal"));
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        // the district's record of the file and the one kept; MTBU's is not listed
        assertEquals(2, list.adapter.getItemCount());
        RecyclerView.ViewHolder kept = list.adapter.createViewHolder(list.recyclerView, 0);
        list.adapter.bindViewHolder(kept, 1);
        assertEquals("ACCESS POINT", text(kept, R.id.tv_unit).getText().toString());
        assertEquals("CONTINUE", text(kept, R.id.tv_status).getText().toString());
        assertEquals("AP NO SIGNAL", text(kept, R.id.tv_problem).getText().toString());

        kept.itemView.performClick();
        McmtServiceActivity revise = follow(list);
        settle(() -> revise.spinnerCategory.getAdapter() != null && revise.progressLayout.getVisibility() == View.GONE);
        assertEquals("ACCESS POINT", revise.spinnerCategory.getSelectedItem());
        assertEquals("Continue", revise.spinnerStatus.getSelectedItem());
        assertEquals("09:15", revise.endTimeEditText.getText().toString());
        revise.spinnerStatus.setSelection(3);
        save(revise);
        String revised = backend.received("CreateMcmtMaintenance").get(1).getBody().readUtf8();
        String pid = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("pid").getAsString();
        assertTrue(revised, revised.contains("\"pid\":\"" + pid + "\"") && revised.contains("\"status_pica\":\"Closed\""));
        search(list, today);
        assertEquals(2, list.adapter.getItemCount());
    }

    @Test
    public void anEmptyFieldOrAMalformedDayIsNotKeptAndADayWithoutRecordsShowsNoData() throws Exception {
        McmtServiceActivity form = openForm();
        fill(form, today);
        form.problemEditText.setText("");
        form.saveButton.performClick();
        assertEquals("Please input Problem", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received("CreateMcmtMaintenance").size());

        // the backend refuses a day not in yyyy-MM-dd: the form keeps what was typed
        fill(form, "17/12/2026");
        save(form);
        assertEquals(1, backend.received("CreateMcmtMaintenance").size());
        assertEquals("AP NO SIGNAL", form.problemEditText.getText().toString());

        form.historyLayout.performClick();
        McmtListMaintenanceActivity list = search(follow(form), "2001-01-01");
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        backend.endSessions();
        search(list, today);
        assertEquals(View.VISIBLE, list.failedConnectLayout.getVisibility());
    }

    /** A device draft and its photo as McmtTambahMTActivity keeps them (SUBMIT and UPLOADED 0). */
    private static void draft(String id, String photo) throws Exception {
        tbl_mtcheck_device device = new tbl_mtcheck_device();
        device.setPID("PID-" + id);
        device.setID_MTCH(id);
        device.setLOKASI("PIT 3 EAST");
        device.setJENIS_MT("ACCESS POINT");
        device.setTANGGAL("2026-12-01");
        device.save();
        tbl_mtcheck_image image = new tbl_mtcheck_image();
        image.setPID("IMG-" + id);
        image.setKATEGORI("MT");
        image.setPATH_IMAGE(photo);
        image.save();
        File file = new File(DateFormatter.getStoragePath(), photo);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
    }

    /** The history as the Input Data MT form's History item opens it (the form as McmtMenu opens it). */
    private static McmtHistoryActivity history() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), McmtTambahMTActivity.class);
        intent.putExtra("header", "Input Data MT");
        intent.putExtra("status", "insert");
        McmtTambahMTActivity form = PacTest.start(intent);
        shadowOf(form).clickMenuItem(R.id.history);
        return follow(form);
    }

    private static String status(McmtHistoryActivity history, int position) {
        RecyclerView.ViewHolder row = history.adapter.createViewHolder(history.historyList, 0);
        history.adapter.bindViewHolder(row, position);
        return text(row, R.id.status).getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void draftsAreSyncedWithTheirPhotosFromTheirHistory() throws Exception {
        openForm();
        draft("AP-301", "mt_ap301.jpg");
        draft("AP-302", "mt_ap302.jpg");
        McmtHistoryActivity history = history();
        assertEquals("History Add Device MT", history.getSupportActionBar().getTitle().toString());
        assertEquals(2, history.adapter.getItemCount());
        assertEquals("Not Synchronized", status(history, 0));

        shadowOf(history).clickMenuItem(R.id.sync);
        settle(() -> dialogShows("Upload data berhasil.."));
        String body = backend.received("SyncDeviceMT").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"ID_MTCH\":\"AP-301\"") && body.contains("\"ID_MTCH\":\"AP-302\"") && body.contains("IMG-AP-302"));
        // one photo a request, each marked uploaded when the backend has it
        assertEquals(2, backend.received("UploadMCMT").size());
        assertEquals(0, SugarRecord.find(tbl_mtcheck_image.class, "UPLOADED = ?", "0").size());

        Dialog done = ShadowDialog.getLatestDialog();
        click(done.getWindow().getDecorView(), "Ok");
        McmtHistoryActivity again = follow(history);
        assertEquals(2, again.adapter.getItemCount());
        assertEquals("Synchronized", status(again, 1));
    }

    private static boolean click(View view, String label) {
        if (view instanceof android.widget.Button && label.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), label)) return true;
        return false;
    }

    private McmtMenu openMenu() throws Exception {
        McmtMenu menu = (McmtMenu) menuEntry(backend, "IND03");
        settle(() -> menu.bodyLayout.getVisibility() == View.VISIBLE && menu.syncDateText.getText().length() > 0);
        return menu;
    }

    /** Confirms the latest dialog's question and waits for the save's answer. */
    private static void confirm(String answer) throws InterruptedException {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        settle(() -> dialogShows(answer));
    }

    @Test
    public void theMenuKeepsTheReferenceAndADeviceAddedIsSyncedAndListedBack() throws Exception {
        McmtMenu menu = openMenu();
        // the district's types and devices kept on the phone; MTBU's are not
        assertEquals(1, backend.received("GetDataReference").size());
        assertEquals(2, SugarRecord.count(tbl_mtcheck_type.class));
        assertEquals(3, SugarRecord.count(tbl_mtcheck_device.class));

        menu.dataMtLayout.performClick();
        McmtTambahMTActivity form = follow(menu);
        assertEquals("Input Data MT", form.getSupportActionBar().getTitle().toString());
        assertEquals("ACCESS POINT", form.spn_type.getSelectedItem());
        String id = form.edt_device.getText().toString();
        assertTrue(id, id.matches("MT[A-Z0-9]{10}"));
        form.btn_save.performClick();
        assertTrue(dialogShows("Please enter lokasi"));

        form.spn_type.setSelection(1);
        form.edt_lokasi.setText("PIT 5 NORTH");
        form.btn_save.performClick();
        confirm("Data berhasil tersimpan..");
        String body = backend.received("SyncDeviceMT").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"ID_MTCH\":\"" + id + "\"") && body.contains("\"JENIS_MT\":\"ROUTER\""));
        assertEquals(1, SugarRecord.find(tbl_mtcheck_device.class, "IDMTCH = ? AND SUBMIT = ?", id, "1").size());

        // the menu's refresh brings it back from the backend with the district's devices
        menu.refreshIcon.performClick();
        settle(() -> backend.received("GetDataReference").size() == 2 && menu.bodyLayout.getVisibility() == View.VISIBLE);
        assertEquals(4, SugarRecord.count(tbl_mtcheck_device.class));
        assertEquals("PIT 5 NORTH", SugarRecord.find(tbl_mtcheck_device.class, "IDMTCH = ?", id).get(0).getLOKASI());
    }

    @Test
    public void devicesOfATypeAreListedSearchedAndOpenedToEdit() throws Exception {
        McmtMenu menu = openMenu();
        menu.listDataMtLayout.performClick();
        McmtListMTActivity list = follow(menu);
        assertEquals("ACCESS POINT", list.typeSpinner.getSelectedItem());
        list.submitButton.performClick();
        assertEquals(2, list.adapter.getItemCount());
        list.searchInput.setText("west");
        settle(() -> list.adapter.getItemCount() == 1);
        RecyclerView.ViewHolder row = list.adapter.createViewHolder(list.list, 0);
        list.adapter.bindViewHolder(row, 0);
        assertEquals("MTAPJIEP0003", text(row, R.id.tv_device).getText().toString());

        // the row tapped opens that device, and its Edit the form to revise it
        row.itemView.findViewById(R.id.lnr_master).performClick();
        McmtDetailMTActivity detail = follow(list);
        assertEquals("MTAPJIEP0003", detail.getSupportActionBar().getTitle().toString());
        assertEquals("PIT 3 WEST", detail.etLocation.getText().toString());
        assertEquals("TOWER B", detail.etRemarks.getText().toString());
        detail.editButton.performClick();
        McmtTambahMTActivity form = follow(detail);
        assertEquals("ACCESS POINT", form.spn_type.getSelectedItem());
        assertEquals("MTAPJIEP0003", form.edt_device.getText().toString());
        form.edt_lokasi.setText("PIT 3 WEST RAMP");
        form.btn_save.performClick();
        confirm("Data berhasil tersimpan..");
        String body = backend.received("SyncDeviceMT").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"PID\":\"MTD-03\"") && body.contains("PIT 3 WEST RAMP"));
        assertEquals(1, SugarRecord.find(tbl_mtcheck_device.class, "IDMTCH = ?", "MTAPJIEP0003").size());
    }

    @Test
    public void aChecklistOfADeviceIsSyncedAndShownInItsHistory() throws Exception {
        McmtMenu menu = openMenu();
        menu.checklistLayout.performClick();
        McmtChecklistActivity form = follow(menu);
        String id = form.checklistIdInput.getText().toString();
        assertTrue(id, id.matches("CLMT[A-Z0-9]{10}"));
        form.deviceSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MTRTJIEP0002-WORKSHOP", form.deviceSpinner.getSelectedItem());
        assertEquals("ROUTER", form.jenisMtInput.getText().toString());
        form.saveButton.performClick();
        assertTrue(dialogShows("Please enter remarks"));

        form.remarksInput.setText("BATTERY WEAK");
        for (android.widget.EditText e : new android.widget.EditText[] {form.powerVoltInput, form.powerAmpInput, form.outputSolarVoltInput,
                form.outputSolarAmpInput, form.outputBatteryVoltInput, form.outputBatteryAmpInput}) e.setText("12");
        form.accPointOkRadio.setChecked(true);
        form.fuseNotOkRadio.setChecked(true);
        form.saveButton.performClick();
        confirm("Data berhasil tersimpan..");
        String body = backend.received("SyncChecklistMT").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"ID_CHECKLIST\":\"" + id + "\"") && body.contains("\"ID_MTCH\":\"MTRTJIEP0002\"")
                && body.contains("\"AP_KONDISI\":\"OK\"") && body.contains("\"FUSE_KONDISI\":\"NOT OK\""));

        // its History item opens the checklists' history (mode 2)
        shadowOf(form).clickMenuItem(R.id.history);
        McmtHistoryActivity history = follow(form);
        assertEquals("History Checklist MT", history.getSupportActionBar().getTitle().toString());
        assertEquals(1, history.adapter.getItemCount());
        assertEquals("Synchronized", status(history, 0));
    }

    @Test
    public void draftsRefusedOnAnEndedSessionStayDrafts() throws Exception {
        openForm();
        draft("AP-303", "mt_ap303.jpg");
        McmtHistoryActivity history = history();
        backend.endSessions();
        shadowOf(history).clickMenuItem(R.id.sync);
        settle(() -> dialogShows("Upload data gagal. Data tersimpan di draft.."));
        assertEquals(0, backend.received("UploadMCMT").size());
        assertEquals(1, SugarRecord.find(tbl_mtcheck_device.class, "SUBMIT = ?", "0").size());
        assertEquals("Not Synchronized", status(history, 0));
    }

    @Test
    public void theDeviceListWithNoTypeKeptQueriesNothing() throws Exception {
        McmtMenu menu = openMenu();
        SugarRecord.deleteAll(tbl_mtcheck_type.class);
        menu.listDataMtLayout.performClick();
        McmtListMTActivity list = follow(menu);
        list.submitButton.performClick();
        assertEquals(null, list.adapter);
    }

    @Test
    public void aDeviceRefusedOnAnEndedSessionLeavesNoProgressOpen() throws Exception {
        McmtMenu menu = openMenu();
        menu.dataMtLayout.performClick();
        McmtTambahMTActivity form = follow(menu);
        form.edt_lokasi.setText("PIT 5 NORTH");
        backend.endSessions();
        form.btn_save.performClick();
        confirm("Upload data gagal. Data tersimpan di draft..");
        assertTrue(!DateFormatter.progressDialog.isShowing());
    }

    @Test
    public void aFormWithoutCategoriesIsNotKept() throws Exception {
        McmtServiceActivity form = openForm();
        fill(form, today);
        form.spinnerCategory.setAdapter(new android.widget.ArrayAdapter<String>(form, android.R.layout.simple_spinner_item, new java.util.ArrayList<>()));
        form.saveButton.performClick();
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received("CreateMcmtMaintenance").size());
    }
}
