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
import com.calnovik.onepama.indo.mcmt.activity.McmtListMaintenanceActivity;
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
import com.orm.SugarRecord;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.nio.file.Files;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The MCMT service / maintenance form from the home menu's entry IND02 (McmtServiceActivity, as McmtMenu opens it):
 * a record kept, listed in its history (McmtListMaintenanceActivity) and opened from its row to revise, with the
 * stand-in backend running; the form's required fields, the backend's refusal and a day without records. The drafts
 * of Add Device MT synced from their history (McmtHistoryActivity, as McmtTambahMTActivity's History item opens it).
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
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 10 s");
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

    private static McmtHistoryActivity history() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), McmtHistoryActivity.class);
        intent.putExtra("header", "Add Device MT");
        intent.putExtra("mode", 1);
        return PacTest.start(intent);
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
        clickOk(done.getWindow().getDecorView());
        McmtHistoryActivity again = follow(history);
        assertEquals(2, again.adapter.getItemCount());
        assertEquals("Synchronized", status(again, 1));
    }

    private static boolean clickOk(View view) {
        if (view instanceof android.widget.Button && "Ok".equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickOk(((ViewGroup) view).getChildAt(i))) return true;
        return false;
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
}
