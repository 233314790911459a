package com.calnovik.onepama.aria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.activity.AprovalAtasanHrga;
import com.calnovik.onepama.aria.hrga.activity.CreateCuti;
import com.calnovik.onepama.aria.hrga.activity.DetailAprovalHRGA;
import com.calnovik.onepama.aria.hrga.activity.HistoryIzinHrga;
import com.calnovik.onepama.aria.hrga.activity.HrgaApprovalCuti;
import com.calnovik.onepama.aria.hrga.activity.HrgaApproveHistoryActivity;
import com.calnovik.onepama.aria.hrga.activity.HrgaApproveSklActivity;
import com.calnovik.onepama.aria.hrga.activity.HrgaCuti;
import com.calnovik.onepama.aria.hrga.activity.HrgaCutiReview;
import com.calnovik.onepama.aria.hrga.activity.HrgaDinas;
import com.calnovik.onepama.aria.hrga.activity.HrgaTugas;
import com.calnovik.onepama.aria.hrga.activity.HrgaInputSklActivity;
import com.calnovik.onepama.aria.hrga.activity.HrgaMenu;
import com.calnovik.onepama.aria.hrga.activity.HrgaPermohonanIzin;
import com.calnovik.onepama.aria.hrga.activity.ListTiket;
import com.calnovik.onepama.aria.hrga.activity.PengajuanTiket;
import com.calnovik.onepama.aria.hrga.activity.RequestManifest;
import com.calnovik.onepama.aria.hrga.activity.RevisiAbsenHrgaActivity;
import com.calnovik.omas.activity.HrgaListPermohonanIzin;
import com.calnovik.omas.activity.HrgaPermohonanIzinMTBU;
import com.calnovik.omas.activity.HrgaPermohonanIzinMTBUReview;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.talrevio.adapter.AttendanceRevisionAdapter;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The HRGA screens as the home menu opens them, with the stand-in backend running:
 * the leave approvals (HRG01, HRG03), the permit history (HRG02) and request (HRG08) with its supporting file,
 * the overtime letters (HRG04, HRG05), the tickets (HRG06) with the HRGA menu, the leave letter and its review
 * (HRG07) with their bus manifests, MTBU trip update and flight ticket request.
 */
@RunWith(RobolectricTestRunner.class)
public class HrgaTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        RevisiAbsenHrgaActivity.uploadedFileName = RevisiAbsenHrgaActivity.savedTripStatus = null;
        RevisiAbsenHrgaActivity.savedDistrict = RevisiAbsenHrgaActivity.savedNrp = null;
        RevisiAbsenHrgaActivity.revisiLimit = RevisiAbsenHrgaActivity.revisiCount = 0;
    }

    /** Signs in and keeps the session as LoginNewCallback does, then opens the home menu entry as AdapterMenuHome does. */
    private Intent menuEntry(String user, String password, String applId) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        JsonObject reply = post("core.company.example/api/token", null, login);
        token = reply.get("token").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        SecurePreferences prefs = new SecurePreferences(app);
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("district", reply.get("district").getAsString());
        prefs.putString2("pid_user", reply.get("pid_user").getAsString());
        app.getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("username", user.substring(1))
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (applId.equals(m.getAppl_id())) entry = m;
        assertNotNull(applId, entry);
        new ModuleLauncher(app, entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A JSON post to the backend (with a session token when given), its JSON reply. */
    private JsonObject post(String path, String session, JsonObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (session != null) request.header("Authorization", session);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 120_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 120 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The row of an adapter position as the list binds it (off-screen rows too). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts under a view, "|" between them. */
    private static String texts(View view) {
        String own = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        StringBuilder all = new StringBuilder(own.isEmpty() ? "" : own + "|");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The texts of the dialog that is up ("" when none is up). */
    private static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private JsonObject lastBody(String route) {
        List<RecordedRequest> calls = backend.received(route);
        return JsonParser.parseString(calls.get(calls.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private AprovalAtasanHrga openApprovals() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG01");
        assertEquals(AprovalAtasanHrga.class.getName(), intent.getComponent().getClassName());
        AprovalAtasanHrga list = Robolectric.buildActivity(AprovalAtasanHrga.class, intent).setup().get();
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE || list.noDataLayout.getVisibility() == View.VISIBLE);
        return list;
    }

    /** A row's tap opens the letter's detail; brought up with its data loaded. */
    private DetailAprovalHRGA openDetail(AprovalAtasanHrga list, int position) throws Exception {
        row(list.approvalList, position).findViewById(R.id.body_linear).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailAprovalHRGA.class.getName(), intent.getComponent().getClassName());
        DetailAprovalHRGA detail = Robolectric.buildActivity(DetailAprovalHRGA.class, intent).setup().get();
        waitFor(() -> detail.masterLayout.getVisibility() == View.VISIBLE && detail.noScText.getText().length() > 0);
        return detail;
    }

    @Test
    public void theSuperiorApprovesALetterWithANoteAndItLeavesHisList() throws Exception {
        AprovalAtasanHrga list = openApprovals();
        assertEquals("Approval Cuti Atasan", list.getSupportActionBar().getTitle());
        RecyclerView rows = list.approvalList;
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Budi Hartono", text(row(rows, 0), R.id.txt_nama_sc));
        assertEquals("SC-10002-01", text(row(rows, 0), R.id.txt_no_st));
        assertEquals("Waiting Approval Atasan", text(row(rows, 0), R.id.txt_proses_doc));
        assertEquals("SC-10003-01", text(row(rows, 1), R.id.txt_no_st));
        RecordedRequest call = backend.received("ServiceHrga/getAprovalDetailHrga").get(0);
        assertEquals("header", call.getRequestUrl().queryParameter("tipe"));
        assertEquals(token, call.getHeader("Authorization"));

        DetailAprovalHRGA detail = openDetail(list, 0);
        assertEquals("Aproval Detail", detail.getSupportActionBar().getTitle());
        assertEquals("SC-10002-01", detail.noScText.getText().toString());
        assertEquals("Budi Hartono", detail.namaText.getText().toString());
        assertEquals("MTBU", detail.districtText.getText().toString());
        assertEquals("14", detail.totalText.getText().toString());
        assertEquals(inDays(7), detail.awalText.getText().toString());
        assertEquals("Jl. Merdeka 10, Bandung", detail.alamatCutiText.getText().toString());

        // an approval without a note is refused on the screen, nothing is sent
        detail.setujuiButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(), dialog().contains("Tidak boleh kosong untuk catatan"));
        assertTrue(backend.received("ServiceHRGA/aprovalUpdate").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        detail.catatanEdit.setText("Silakan, hati-hati di jalan");
        detail.setujuiButton.performClick();
        waitFor(detail::isFinishing);
        JsonObject sent = lastBody("ServiceHRGA/aprovalUpdate");
        assertEquals("SC-10002-01", sent.get("nost").getAsString());
        assertEquals(1, sent.get("persetujuan").getAsInt());
        assertEquals("Silakan, hati-hati di jalan", sent.get("catatan").getAsString());
        assertEquals("MTBU", sent.get("distrik").getAsString());
        assertTrue(dialog(), dialog().contains("Surat cuti SC-10002-01 disetujui"));

        // the list reloads with the remaining letter only
        waitFor(() -> list.approvalList.getAdapter().getItemCount() == 1);
        assertEquals("SC-10003-01", text(row(list.approvalList, 0), R.id.txt_no_st));
    }

    @Test
    public void aReloadThatFindsNoLetterLeftHidesTheEarlierFailure() throws Exception {
        AprovalAtasanHrga list = openApprovals();
        // the session ends: the reload fails
        backend.endSessions();
        list.loadApproval();
        waitFor(() -> list.failedLayout.getVisibility() == View.VISIBLE);
        // he signs in again, both letters are decided meanwhile, and he tries again
        menuEntry("p10001", "Pama#2024", "HRG01");
        for (String nost : new String[]{"SC-10002-01", "SC-10003-01"}) {
            JsonObject decision = new JsonObject();
            decision.addProperty("nost", nost);
            decision.addProperty("persetujuan", 1);
            decision.addProperty("catatan", "Disetujui");
            assertTrue(post("app.company.example/api/bu_hrga/ServiceHRGA/aprovalUpdate", token, decision).get("status").getAsBoolean());
        }
        list.tryAgainButton.performClick();
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.failedLayout.getVisibility());
    }

    @Test
    public void aRejectionNeedsNoNoteAndTheLastLetterLeavesTheListEmpty() throws Exception {
        AprovalAtasanHrga list = openApprovals();
        DetailAprovalHRGA detail = openDetail(list, 1);
        assertEquals("SC-10003-01", detail.noScText.getText().toString());
        detail.cancelButton.performClick();
        waitFor(detail::isFinishing);
        assertEquals(0, lastBody("ServiceHRGA/aprovalUpdate").get("persetujuan").getAsInt());
        assertTrue(dialog(), dialog().contains("Surat cuti SC-10003-01 ditolak"));
        waitFor(() -> list.approvalList.getAdapter().getItemCount() == 1);

        DetailAprovalHRGA other = openDetail(list, 0);
        other.catatanEdit.setText("OK");
        other.setujuiButton.performClick();
        waitFor(other::isFinishing);
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.masterLayout.getVisibility());

        // a letter already decided is refused by the backend, and its detail stays with the failed answer's dialog
        DetailAprovalHRGA again = Robolectric.buildActivity(DetailAprovalHRGA.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailAprovalHRGA.class).putExtra("nost", "SC-10002-01")).setup().get();
        waitFor(() -> again.masterLayout.getVisibility() == View.VISIBLE && again.noScText.getText().length() > 0);
        again.catatanEdit.setText("Sekali lagi");
        again.setujuiButton.performClick();
        waitFor(again::isFinishing);
        assertTrue(dialog(), dialog().contains("Surat cuti SC-10002-01 sudah diproses"));
    }

    @Test
    public void anApprovalRefusedForAnEndedSessionShowsTheFailedPanelOnTheDetail() throws Exception {
        DetailAprovalHRGA detail = openDetail(openApprovals(), 0);
        backend.endSessions();
        detail.catatanEdit.setText("Silakan");
        detail.setujuiButton.performClick();
        waitFor(() -> detail.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.masterLayout.getVisibility());
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void theOtherSuperiorSeesOnlyHisLettersAndAnExpiredSessionShowsTheFailedPanel() throws Exception {
        Intent intent = menuEntry("p10003", "Shops#77", "HRG01");
        AprovalAtasanHrga list = Robolectric.buildActivity(AprovalAtasanHrga.class, intent).setup().get();
        waitFor(() -> list.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, list.approvalList.getAdapter().getItemCount());
        assertEquals("Andi Saputra", text(row(list.approvalList, 0), R.id.txt_nama_sc));

        backend.endSessions();
        list.tryAgainButton.performClick();
        waitFor(() -> list.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.masterLayout.getVisibility());
    }

    @Test
    public void thePermitHistoryListsTheRangesPermitsAndTheFilterWidensIt() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG02");
        assertEquals(HistoryIzinHrga.class.getName(), intent.getComponent().getClassName());
        HistoryIzinHrga history = Robolectric.buildActivity(HistoryIzinHrga.class, intent).setup().get();
        waitFor(() -> history.masterLayout.getVisibility() == View.VISIBLE && history.recyclerView.getAdapter() != null);
        assertEquals("History Izin", history.getSupportActionBar().getTitle());
        // today to today: the permit that starts today
        assertEquals(inDays(0), history.startDateEdit.getText().toString());
        assertEquals(1, history.recyclerView.getAdapter().getItemCount());
        View first = row(history.recyclerView, 0);
        assertEquals(inDays(0), text(first, R.id.tanggal));
        assertTrue(text(first, R.id.keterangan).startsWith("Mengurus dokumen keluarga"));
        assertEquals("Status: Approved", text(first, R.id.kode));
        RecordedRequest call = backend.received("ServiceHRGA/GetHistoryIzin").get(0);
        assertEquals(inDays(0), call.getRequestUrl().queryParameter("awal"));
        assertEquals(inDays(0), call.getRequestUrl().queryParameter("akhir"));

        // a range over the last ten days also holds the health check
        history.startDateEdit.setText(inDays(-10));
        history.filterButton.performClick();
        waitFor(() -> history.masterLayout.getVisibility() == View.VISIBLE && history.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Status: Waiting Approval", text(row(history.recyclerView, 1), R.id.kode));

        // a range with no permit shows the no-data panel
        history.startDateEdit.setText(inDays(-30));
        history.endDateEdit.setText(inDays(-20));
        history.filterButton.performClick();
        waitFor(() -> history.noDataLayout.getVisibility() == View.VISIBLE);

        // an empty start date is refused on the screen
        int calls = backend.received("ServiceHRGA/GetHistoryIzin").size();
        history.startDateEdit.setText("");
        history.filterButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(), dialog().contains("Please input Tanggal Awal"));
        assertEquals(calls, backend.received("ServiceHRGA/GetHistoryIzin").size());
    }

    private HrgaApprovalCuti openBulkApproval(String user, String password) throws Exception {
        Intent intent = menuEntry(user, password, "HRG03");
        assertEquals(HrgaApprovalCuti.class.getName(), intent.getComponent().getClassName());
        HrgaApprovalCuti screen = Robolectric.buildActivity(HrgaApprovalCuti.class, intent).setup().get();
        waitFor(() -> screen.lnrProgress.getVisibility() == View.GONE);
        return screen;
    }

    /** The confirm dialog's button that reads label, tapped. */
    private static void confirm(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        click(dialog.getWindow().getDecorView(), label);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean click(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString()) && view.isClickable()) {
            view.performClick();
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), label)) return true;
        }
        return false;
    }

    @Test
    public void theBulkApprovalSendsTheTickedLettersAndTheDecidedOnesLeaveBothLists() throws Exception {
        HrgaApprovalCuti screen = openBulkApproval("p10001", "Pama#2024");
        assertEquals(View.VISIBLE, screen.nsvMaster.getVisibility());
        assertEquals(View.VISIBLE, screen.rlFilter.getVisibility());
        RecyclerView rows = screen.listRecycler;
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("SC-10002-01 - 10002", text(first, R.id.txt_unit));
        assertEquals("Budi Hartono", text(first, R.id.txt_nama));
        assertEquals(inDays(7) + " - " + inDays(20), text(first, R.id.txt_tanggal));
        assertEquals("14 Hari", text(first, R.id.txt_total));

        // nothing ticked: refused on the screen
        screen.approveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(), dialog().contains("Harap centang surat tugas / cuti yang akan diapprove!"));
        ShadowDialog.getLatestDialog().dismiss();

        ((CheckBox) rows.getChildAt(1).findViewById(R.id.chbApprove)).setChecked(true);
        screen.approveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(), dialog().contains("Apakah anda yakin akan approve ?"));
        confirm("Yes");
        waitFor(() -> !backend.received("ServiceHrga/ApproveAtasanCuti").isEmpty() && dialog().contains("disetujui"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceHrga/ApproveAtasanCuti").get(0).getBody().clone().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("SC-10003-01", sent.get("nomorst").getAsString());
        assertEquals(1, sent.get("persetujuanatasan").getAsInt());
        assertEquals("10001", sent.get("nrpAtasan").getAsString());
        assertTrue(dialog(), dialog().contains("1 surat cuti disetujui"));
        confirm("OK");
        waitFor(() -> screen.lnrProgress.getVisibility() == View.GONE && screen.listRecycler.getAdapter().getItemCount() == 1);

        // the remaining letter rejected with "Select All"; the list is then empty
        screen.selectAllButton.performClick();
        assertEquals("Deselect All", screen.selectAllButton.getText().toString());
        screen.rejectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm("Yes");
        waitFor(() -> backend.received("ServiceHrga/ApproveAtasanCuti").size() == 2 && dialog().contains("ditolak"));
        confirm("OK");
        waitFor(() -> screen.lnrNoData.getVisibility() == View.VISIBLE);

        // the single-letter approval list (HRG01) has no letter left either
        AprovalAtasanHrga list = openApprovals();
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
    }

    @Test
    public void anEmployeeWithoutApproverAccessIsToldSoAndGetsNoList() throws Exception {
        HrgaApprovalCuti screen = openBulkApproval("p10002", "Welcome1");
        assertEquals(View.VISIBLE, screen.lnrNoData.getVisibility());
        assertTrue(dialog(), dialog().contains("Maaf, anda tidak memiliki akses"));
        assertTrue(backend.received("ServiceHrga/getListSutu").isEmpty());
    }

    private HrgaInputSklActivity openSklInput() throws Exception {
        Intent intent = menuEntry("p10002", "Welcome1", "HRG04");
        assertEquals(HrgaInputSklActivity.class.getName(), intent.getComponent().getClassName());
        HrgaInputSklActivity form = Robolectric.buildActivity(HrgaInputSklActivity.class, intent).setup().get();
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);
        return form;
    }

    @Test
    public void anEmployeeFilesAnOvertimeLetterAndFindsItInHisHistory() throws Exception {
        HrgaInputSklActivity form = openSklInput();
        assertEquals("10002", form.nrpText.getText().toString());
        assertEquals("Budi Hartono", form.namaText.getText().toString());
        assertEquals("PRODUCTION", form.departmentText.getText().toString());
        assertEquals("N", form.kodeLemburSpinner.getSelectedItem().toString());

        // the pickers write "yyyy-MM-dd HH:mm"; OUT before IN is refused on the screen
        form.workDescriptionField.setText("Pemindahan material stockpile");
        form.startText.setText(inDays(0) + " 20:00");
        form.stopText.setText(inDays(0) + " 17:00");
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(), dialog().contains("Planning jam IN harus lebih kecil dari planning jam OUT!"));
        ShadowDialog.getLatestDialog().dismiss();

        form.startText.setText(inDays(0) + " 17:00");
        form.stopText.setText(inDays(0) + " 20:00");
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm("Yes");
        waitFor(() -> dialog().contains("tersimpan"));
        JsonObject sent = lastBody("ServiceHrga/InsertSkl");
        assertEquals("10002", sent.get("nrp_lembur").getAsString());
        assertEquals(inDays(0) + " 17:00", sent.get("start").getAsString());
        assertEquals("N", sent.get("kode_lembur").getAsString());
        assertEquals("Pemindahan material stockpile", sent.get("uraian_pekerjaan").getAsString());

        // a second letter for the same day is refused by the backend
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm("Yes");
        waitFor(() -> dialog().contains("SKL tanggal " + inDays(0) + " sudah ada"));

        // the history (menu action) lists the new letter first, then yesterday's
        shadowOf(form).clickMenuItem(R.id.history);
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(HrgaApproveHistoryActivity.class.getName(), intent.getComponent().getClassName());
        HrgaApproveHistoryActivity history = Robolectric.buildActivity(HrgaApproveHistoryActivity.class, intent).setup().get();
        waitFor(() -> history.scrollView.getVisibility() == View.VISIBLE && history.historyList.getAdapter() != null);
        assertEquals("History Pengajuan SKL", history.getSupportActionBar().getTitle());
        assertEquals(inDays(0).substring(0, 7), history.currentDateText.getText().toString());
        assertEquals(2, history.historyList.getAdapter().getItemCount());
        View first = row(history.historyList, 0);
        assertEquals(inDays(0), text(first, R.id.txtTanggal));
        assertEquals(inDays(0) + " 17:00", text(first, R.id.txtStart));
        assertEquals("0 - Menunggu Approve Dept. Head", text(first, R.id.txtStatus));
        assertEquals("SKL-10002-01", text(row(history.historyList, 1), R.id.txtNoSkl));
    }

    @Test
    public void theSuperiorApprovesOneOvertimeLetterToTheNextStageAndRejectsTheOther() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG05");
        assertEquals(HrgaApproveSklActivity.class.getName(), intent.getComponent().getClassName());
        HrgaApproveSklActivity screen = Robolectric.buildActivity(HrgaApproveSklActivity.class, intent).setup().get();
        waitFor(() -> screen.contentScrollView.getVisibility() == View.VISIBLE);
        RecyclerView rows = screen.recyclerView;
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("SKL-10002-01", text(row(rows, 0), R.id.txtNoSkl));
        assertEquals("10002 - Budi Hartono", text(row(rows, 0), R.id.txtNrpRequestor));
        assertEquals(inDays(-1) + " 17:00", text(row(rows, 0), R.id.txtStart));

        // nothing ticked: refused on the screen
        screen.approveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(), dialog().contains("Please select data you want approve!"));
        ShadowDialog.getLatestDialog().dismiss();

        ((CheckBox) rows.getChildAt(0).findViewById(R.id.chbApprove)).setChecked(true);
        screen.approveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm("Yes");
        waitFor(() -> dialog().contains("1 SKL approved") && screen.contentScrollView.getVisibility() == View.VISIBLE
                && screen.recyclerView.getAdapter().getItemCount() == 1);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceHrga/ApproveSkl").get(0).getBody().clone().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("10002", sent.get("nrp_lembur").getAsString());
        assertEquals(1, sent.get("gl_approve").getAsInt());

        screen.selectAllButton.performClick();
        screen.rejectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm("Yes");
        waitFor(() -> dialog().contains("1 SKL rejected") && screen.noDataLayout.getVisibility() == View.VISIBLE);

        // the approved letter now waits for the next stage's approver
        Intent next = menuEntry("p10003", "Shops#77", "HRG05");
        HrgaApproveSklActivity pm = Robolectric.buildActivity(HrgaApproveSklActivity.class, next).setup().get();
        waitFor(() -> pm.contentScrollView.getVisibility() == View.VISIBLE);
        assertEquals(1, pm.recyclerView.getAdapter().getItemCount());
        assertEquals("1 - Menunggu Approve PM", text(row(pm.recyclerView, 0), R.id.txtStatus));
    }

    @Test
    public void anEmployeeWithoutApproverAccessGetsNoOvertimeList() throws Exception {
        Intent intent = menuEntry("p10002", "Welcome1", "HRG05");
        HrgaApproveSklActivity screen = Robolectric.buildActivity(HrgaApproveSklActivity.class, intent).setup().get();
        waitFor(() -> screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertTrue(dialog(), dialog().contains("You dont have access to this menu!"));
        assertTrue(backend.received("ServiceHrga/GetListSklNotApprove").isEmpty());
    }

    @Test
    public void theTicketListShowsTheUsersFlightsAndBackLeadsToTheHrgaMenu() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG06");
        assertEquals(ListTiket.class.getName(), intent.getComponent().getClassName());
        ListTiket tickets = Robolectric.buildActivity(ListTiket.class, intent).setup().get();
        waitFor(() -> tickets.listLayout.getVisibility() == View.VISIBLE && tickets.ticketRecycler.getAdapter() != null);
        assertEquals("Tiket Pesawat", tickets.getSupportActionBar().getTitle());
        RecyclerView rows = tickets.ticketRecycler;
        assertEquals(2, rows.getAdapter().getItemCount());
        View issued = row(rows, 0);
        assertEquals("GA1234", text(issued, R.id.txt_kode_booking));
        assertEquals(inDays(10), text(issued, R.id.txt_tanggal));
        assertEquals("BPN", text(issued, R.id.txt_dari));
        assertEquals("CGK", text(issued, R.id.txt_tujuan));
        assertEquals("Issued", text(issued, R.id.status));
        // the list shows no cancel menu, and outside MTBU no ticket file
        assertEquals(View.GONE, issued.findViewById(R.id.btn_menu_tiket).getVisibility());
        assertEquals(View.GONE, issued.findViewById(R.id.lnr_file_tiket).getVisibility());
        assertEquals("-", text(row(rows, 1), R.id.txt_kode_booking));

        tickets.onBackPressed();
        Intent back = shadowOf(tickets).getNextStartedActivity();
        assertEquals(HrgaMenu.class.getName(), back.getComponent().getClassName());
        HrgaMenu menu = Robolectric.buildActivity(HrgaMenu.class, back).setup().get();
        waitFor(() -> menu.pageLayout.getVisibility() == View.VISIBLE && menu.menuRecyclerView.getAdapter() != null);
        assertEquals("Andi Saputra", menu.nameText.getText().toString());
        assertEquals("Jiep", menu.districtText.getText().toString());
        assertEquals("MESS", menu.messText.getText().toString());
        assertEquals("8", menu.sisaCutiTahunanText.getText().toString());
        assertEquals(inDays(10) + " s/d " + inDays(21), menu.cutiPeriodText.getText().toString());
        assertEquals("Belum ada surat tugas", menu.tugasPeriodText.getText().toString());
        assertEquals(3, menu.menuRecyclerView.getAdapter().getItemCount());
        View entry = row(menu.menuRecyclerView, 0);
        assertEquals("Tiket Pesawat", text(entry, R.id.tv_menu));

        // a menu entry opens its screen by class name; the leave card opens the leave letter
        entry.findViewById(R.id.lnr_master).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ListTiket.class.getName(), opened.getComponent().getClassName());
        menu.cutiCard.performClick();
        Intent cutiIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(HrgaCuti.class.getName(), cutiIntent.getComponent().getClassName());
        HrgaCuti cuti = Robolectric.buildActivity(HrgaCuti.class, cutiIntent).setup().get();
        waitFor(() -> cuti.pageLayout.getVisibility() == View.VISIBLE && cuti.rvTiket.getAdapter() != null);
        assertEquals("SC-10001-01", cuti.nomorStText.getText().toString());
        assertEquals("Atasan", cuti.statusScText.getText().toString());
        assertEquals(2, cuti.rvTiket.getAdapter().getItemCount());
    }

    @Test
    public void withoutALeaveLetterTheLeaveCardOnlyToastsAndANewFlightlessUserSeesNoTickets() throws Exception {
        Intent intent = menuEntry("p10003", "Shops#77", "HRG06");
        ListTiket tickets = Robolectric.buildActivity(ListTiket.class, intent).setup().get();
        waitFor(() -> tickets.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tickets.listLayout.getVisibility());

        HrgaMenu menu = Robolectric.buildActivity(HrgaMenu.class, new Intent(RuntimeEnvironment.getApplication(), HrgaMenu.class)).setup().get();
        waitFor(() -> menu.pageLayout.getVisibility() == View.VISIBLE);
        assertEquals("Belum ada surat cuti", menu.cutiPeriodText.getText().toString());
        menu.cutiCard.performClick();
        assertEquals("Anda Belum memiliki surat cuti", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void theLeaveLetterReviewShowsTheLetterWithItsTicketsAndItsDecision() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG07");
        assertEquals(HrgaCutiReview.class.getName(), intent.getComponent().getClassName());
        assertEquals("SC-10001-01", intent.getStringExtra("nomorst"));
        HrgaCutiReview review = Robolectric.buildActivity(HrgaCutiReview.class, intent).setup().get();
        waitFor(() -> review.pageCuti.getVisibility() == View.VISIBLE && review.rvTiket.getAdapter() != null);
        assertEquals("SC-10001-01", review.tvNomorSurat.getText().toString());
        assertEquals("Andi Saputra", review.tvNama.getText().toString());
        assertEquals(inDays(10) + " s/d " + inDays(21), review.tvPeriode.getText().toString());
        assertEquals("Cuti tahunan 1", review.tvCutiTahunan.getText().toString());
        assertEquals("Atasan", review.tvStatusSurat.getText().toString());
        assertEquals(2, review.rvTiket.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, review.btnAddFlightTicket.getVisibility());
        assertEquals("SC-10001-01", backend.received("ServiceHrga/GetSuratCutiNewReview").get(0).getRequestUrl().queryParameter("nomorst"));

        // the pending return ticket is cancelled from its row's menu
        View pending = review.rvTiket.getChildAt(1);
        assertEquals("-", text(pending, R.id.txt_kode_booking));
        pending.findViewById(R.id.btn_menu_tiket).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_delete_tiket));
        waitFor(() -> review.rvTiket.getAdapter().getItemCount() == 1);
        assertEquals("PTRI-10001-02", lastBody("ServiceHrga/CancelTiket").get("pid").getAsString());
        assertEquals("Canceled", lastBody("ServiceHrga/CancelTiket").get("status").getAsString());

        // another employee's letter is not served: the failed panel
        HrgaCutiReview other = Robolectric.buildActivity(HrgaCutiReview.class,
                new Intent(RuntimeEnvironment.getApplication(), HrgaCutiReview.class).putExtra("nomorst", "SC-10003-00")).setup().get();
        waitFor(() -> other.lnrFailedConnect.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.pageCuti.getVisibility());
    }

    @Test
    public void inKideTheMenuCardsOpenTheAssignmentAndOfficialTravelLetters() throws Exception {
        Intent intent = menuEntry("p31001", "Kide#31", "HRG06");
        ListTiket tickets = Robolectric.buildActivity(ListTiket.class, intent).setup().get();
        waitFor(() -> tickets.noDataLayout.getVisibility() == View.VISIBLE);
        tickets.onBackPressed();
        HrgaMenu menu = Robolectric.buildActivity(HrgaMenu.class, shadowOf(tickets).getNextStartedActivity()).setup().get();
        waitFor(() -> menu.pageLayout.getVisibility() == View.VISIBLE);
        assertEquals("Kide", menu.districtText.getText().toString());
        assertEquals(inDays(-3) + " s/d " + inDays(4), menu.tugasPeriodText.getText().toString());

        menu.tugasCard.performClick();
        Intent tugasIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(HrgaTugas.class.getName(), tugasIntent.getComponent().getClassName());
        HrgaTugas tugas = Robolectric.buildActivity(HrgaTugas.class, tugasIntent).setup().get();
        waitFor(() -> tugas.rv.getAdapter() != null);
        assertEquals("Surat Tugas", tugas.getSupportActionBar().getTitle());
        assertEquals(2, tugas.rv.getAdapter().getItemCount());
        View first = row(tugas.rv, 0);
        assertEquals("ST-31001-01", text(first, R.id.tv_nomor_st));
        assertEquals("JAKARTA", text(first, R.id.tv_tujuan));
        assertEquals(inDays(-3), text(first, R.id.tv_tgl_awal));
        assertEquals("Approved", text(first, R.id.tv_status));

        menu.dinasCard.performClick();
        Intent dinasIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(HrgaDinas.class.getName(), dinasIntent.getComponent().getClassName());
        HrgaDinas dinas = Robolectric.buildActivity(HrgaDinas.class, dinasIntent).setup().get();
        waitFor(() -> dinas.lnrNoData.getVisibility() == View.GONE && dinas.rvDinas.getAdapter() != null);
        assertEquals(1, dinas.rvDinas.getAdapter().getItemCount());
        assertEquals("Audit mess karyawan", text(row(dinas.rvDinas, 0), R.id.tv_keperluan));
    }

    private HrgaPermohonanIzin openPermitForm() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG08");
        assertEquals(HrgaPermohonanIzin.class.getName(), intent.getComponent().getClassName());
        HrgaPermohonanIzin form = Robolectric.buildActivity(HrgaPermohonanIzin.class, intent).setup().get();
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE && !form.rsOptions.isEmpty()
                && backend.received("ServiceHrga/GetValroLinRule").size() == 1 && form.skdDayOffset == -3);
        return form;
    }

    /** A small file in the app's cache, as the picker copies the supporting document there. */
    private static String supportingFile(String name) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), ("bukti " + name).getBytes());
        return file.getPath();
    }

    /** Picks a date in one of the form's date dialogs as the user's OK does. */
    private static void pick(android.app.DatePickerDialog picker, String date) {
        picker.updateDate(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
                Integer.parseInt(date.substring(8, 10)));
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void aSickLeavePermitRequestIsStoredAndShowsInThePermitHistory() throws Exception {
        HrgaPermohonanIzin form = openPermitForm();
        assertEquals("Permohonan Izin", form.getSupportActionBar().getTitle());
        assertEquals("10001", form.nrpView.getText().toString());
        assertEquals("JIEP", form.districtView.getText().toString());
        // SKD is the first category: the district's hospitals after the "not registered" entry
        assertTrue(form.skdButton.isChecked());
        assertEquals(List.of("Belum/Tidak Terdaftar", "RS Medika Tanjung", "Klinik Site JIEP"), form.rsOptions);
        assertEquals("Menikah", form.izinOptions.get(0));

        form.kerjasamaButton.setChecked(true);
        form.dokterInput.setText("dr. Sari");
        form.diagnosaInput.setText("Demam");
        form.keteranganInput.setText("Istirahat sakit");
        form.doUpload(supportingFile("skd-10001.jpg"));
        waitFor(() -> form.fileNameInput.getText().toString().equals("skd-10001.jpg"));
        pick(form.startDatePicker, inDays(-1));
        pick(form.endDatePicker, inDays(1));
        assertEquals(inDays(-1), form.awalInput.getText().toString());
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> dialog().contains("tersimpan"));
        JsonObject sent = lastBody("ServiceHRGA/InsertPermohonanIzinUpadte1");
        assertEquals("H", sent.get("kode").getAsString());
        assertEquals("dr. Sari", sent.get("nama_dokter").getAsString());
        assertEquals(inDays(1), sent.get("akhir").getAsString());
        assertEquals("skd-10001.jpg", sent.get("skd").getAsString());

        // the permit history over yesterday lists it, waiting
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG02");
        HistoryIzinHrga history = Robolectric.buildActivity(HistoryIzinHrga.class, intent).setup().get();
        waitFor(() -> history.masterLayout.getVisibility() == View.VISIBLE && history.recyclerView.getAdapter() != null);
        history.startDateEdit.setText(inDays(-1));
        history.endDateEdit.setText(inDays(-1));
        history.filterButton.performClick();
        waitFor(() -> history.recyclerView.getAdapter() != null && history.recyclerView.getAdapter().getItemCount() == 1
                && text(row(history.recyclerView, 0), R.id.keterangan).startsWith("Istirahat sakit"));
        assertEquals("Status: Waiting Approval", text(row(history.recyclerView, 0), R.id.kode));
    }

    @Test
    public void thePermitFormAndTheBackendRefuseMissingFieldsAndDatesBeforeTheSiteRule() throws Exception {
        HrgaPermohonanIzin form = openPermitForm();
        form.kerjasamaButton.setChecked(true);
        form.dokterInput.setText("dr. Sari");
        form.submitButton.performClick();
        waitFor(() -> dialog().contains("Please input Diagnosa"));
        ShadowDialog.getLatestDialog().dismiss();

        // cuti: no doctor fields; its start may be no earlier than three days ahead (the district's rule)
        form.cutiButton.setChecked(true);
        assertEquals(View.GONE, form.statusDokterLayout.getVisibility());
        form.keteranganInput.setText("Urusan keluarga");
        form.doUpload(supportingFile("surat.pdf"));
        waitFor(() -> form.fileNameInput.getText().toString().equals("surat.pdf"));
        form.awalInput.setText(inDays(1));
        form.akhirInput.setText(inDays(2));
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> dialog().contains("Awal izin paling cepat " + inDays(3)));
        assertEquals("", lastBody("ServiceHRGA/InsertPermohonanIzinUpadte1").get("kode").getAsString());

        // leaving the form deletes the file it uploaded
        form.onBackPressed();
        waitFor(() -> backend.received("Mobile/DeleteFile").size() == 1);
        assertTrue(backend.received("Mobile/DeleteFile").get(0).getBody().readUtf8().contains("file=surat.pdf"));
    }

    /** The leave letter as the HRGA menu's leave card opens it (header "Surat Cuti"), loaded. */
    private ActivityController<HrgaCuti> openLeaveLetter(String user, String password) throws Exception {
        menuEntry(user, password, "HRG06");
        ActivityController<HrgaCuti> controller = Robolectric.buildActivity(HrgaCuti.class,
                new Intent(RuntimeEnvironment.getApplication(), HrgaCuti.class).putExtra("header", "Surat Cuti")).setup();
        HrgaCuti cuti = controller.get();
        waitFor(() -> backend.received("ServiceHrga/GetSuratCutiNew").size() == 2 && cuti.pageLayout.getVisibility() == View.VISIBLE
                && cuti.rvManifest.getAdapter() != null);
        return controller;
    }

    /** The ticket request form that the letter's (+) opens, loaded to its origin airports, tickets and employee. */
    private PengajuanTiket openTicketRequest(HrgaCuti cuti) throws Exception {
        return openTicketRequest(cuti, cuti.addTicketButton);
    }

    private PengajuanTiket openTicketRequest(android.app.Activity letter, View plus) throws Exception {
        plus.performClick();
        Intent intent = shadowOf(letter).getNextStartedActivity();
        assertEquals(PengajuanTiket.class.getName(), intent.getComponent().getClassName());
        PengajuanTiket form = Robolectric.buildActivity(PengajuanTiket.class, intent).setup().get();
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE && form.rvTiket.getAdapter() != null
                && form.spinnerBandaraDari.getAdapter() != null && form.inputNama.getText().length() > 0);
        return form;
    }

    private static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) if (item.equals(spinner.getAdapter().getItem(i))) spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(item, spinner.getSelectedItem());
    }

    /** Idles until the flight lookups have had no new call for two seconds: a pick may fire its lookup more than once. */
    private void settle() throws InterruptedException {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2000) {
            int calls = 0;
            for (String route : new String[] {"getTujuanPenerbangan", "getMaskapaiPenerbangan", "getJamPenerbangan"}) {
                calls += backend.received("ServiceHrga/" + route).size();
            }
            if (calls != seen) quietSince = System.currentTimeMillis();
            seen = calls;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Origin, destination, airline and hour picked in turn, each list loaded from the one before. */
    private void chooseFlight(PengajuanTiket form, String dari, String tujuan, String maskapai, String jam) throws Exception {
        choose(form.spinnerBandaraDari, dari);
        waitFor(() -> form.spinnerBandaraTujuan.getAdapter() != null && form.stringListV.contains(tujuan));
        settle();
        choose(form.spinnerBandaraTujuan, tujuan);
        waitFor(() -> form.spinnerMaskapai.getAdapter() != null && form.stringListW.contains(maskapai) && form.spinnerJamBerangkat.getAdapter() != null);
        settle();
        choose(form.spinnerMaskapai, maskapai);
        waitFor(() -> form.spinnerJamBerangkat.getAdapter() == form.spinnerAdapterC && form.stringListX.contains(jam));
        settle();
        choose(form.spinnerJamBerangkat, jam);
        assertEquals(List.of(dari, tujuan, maskapai), List.of(form.spinnerBandaraDari.getSelectedItem(),
                form.spinnerBandaraTujuan.getSelectedItem(), form.spinnerMaskapai.getSelectedItem()));
    }

    private static void submitTicket(PengajuanTiket form) {
        form.cbPoh.setChecked(true);
        form.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void aFlightTicketIsRequestedFromTheLeaveLetterAndShowsInItsTicketLists() throws Exception {
        ActivityController<HrgaCuti> controller = openLeaveLetter("p10001", "Pama#2024");
        HrgaCuti cuti = controller.get();
        // the letter's bus manifest; outside MTBU no trip update
        assertEquals(1, cuti.rvManifest.getAdapter().getItemCount());
        View bus = row(cuti.rvManifest, 0);
        assertEquals(inDays(9), text(bus, R.id.tanggal));
        assertEquals("Bus site - Balikpapan", text(bus, R.id.perjalanan));
        assertEquals(View.GONE, cuti.mtbuLayout.getVisibility());

        PengajuanTiket form = openTicketRequest(cuti);
        assertEquals("Flight Ticket Request", form.getSupportActionBar().getTitle());
        assertEquals("SC-10001-01", form.textNomorSt.getText().toString());
        assertEquals(inDays(10), form.textTanggal.getText().toString());
        assertEquals("Andi Saputra", form.inputNama.getText().toString());
        assertEquals("JIEP", form.inputDistrik.getText().toString());
        assertEquals(2, form.rvTiket.getAdapter().getItemCount());
        assertEquals(List.of("-", "BPN", "CGK", "BDO"), form.stringListU);
        chooseFlight(form, "BPN", "CGK", "Garuda", "13:15");
        assertEquals(List.of("-", "CGK", "BDO"), form.stringListV);
        assertEquals(List.of("-", "Garuda", "Lion Air"), form.stringListW);
        assertEquals(List.of("-", "07:30", "13:15"), form.stringListX);
        form.inputKeterangan.setText("Berangkat cuti");
        RecyclerView.Adapter<?> shown = form.rvTiket.getAdapter();
        submitTicket(form);
        waitFor(() -> dialog().contains("tersimpan") && form.rvTiket.getAdapter() != shown && form.rvTiket.getAdapter().getItemCount() == 3);
        JsonObject sent = lastBody("ServiceHrga/saveTiket");
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("PLANT", sent.get("dept").getAsString());
        assertEquals("Andi Saputra", sent.get("nama").getAsString());
        assertEquals("SC-10001-01", sent.get("nomor_st").getAsString());
        assertEquals(inDays(10), sent.get("tanggal").getAsString());
        assertEquals("13:15", sent.get("berangkat").getAsString());
        assertEquals("Garuda", text(row(form.rvTiket, 2), R.id.maskapai));

        // back on the letter (its onResume reloads it) the request is listed, not booked yet
        form.finish();
        RecyclerView.Adapter<?> before = cuti.rvTiket.getAdapter();
        controller.pause().resume();
        waitFor(() -> cuti.rvTiket.getAdapter() != before && cuti.rvTiket.getAdapter().getItemCount() == 3);
        View requested = row(cuti.rvTiket, 2);
        assertEquals("-", text(requested, R.id.txt_kode_booking));
        assertEquals(inDays(10), text(requested, R.id.txt_tanggal));
        assertEquals("CGK", text(requested, R.id.txt_tujuan));
    }

    @Test
    public void theTicketFormRefusesNoOriginNoFamilyADateOutsideTheLetterAndNoManifest() throws Exception {
        PengajuanTiket form = openTicketRequest(openLeaveLetter("p10001", "Pama#2024").get());
        form.btnSubmit.performClick();
        waitFor(() -> dialog().contains("Pastikan Dari terisi denagn benar"));
        ShadowDialog.getLatestDialog().dismiss();
        // an unmarried employee gets no family ticket and stays on his own
        form.radioKeluarga.performClick();
        waitFor(() -> dialog().contains("Anda belum menikah saat ini."));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(form.radioKaryawan.isChecked());
        assertEquals("Karyawan", form.employeeType);

        // the backend keeps the date picker's bounds: from the letter's start to five days after its end
        chooseFlight(form, "CGK", "BPN", "Garuda", "16:45");
        form.textTanggal.setText(inDays(27));
        submitTicket(form);
        waitFor(() -> dialog().contains("Tanggal terbang harus antara " + inDays(10) + " dan " + inDays(26)));
        assertEquals(inDays(27), lastBody("ServiceHrga/saveTiket").get("tanggal").getAsString());

        // without a bus manifest the form closes
        PengajuanTiket none = openTicketRequestAs("p10003", "Shops#77");
        waitFor(() -> dialog().contains("Data Manifest tidak ditemukan."));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(none.isFinishing());
        assertTrue(backend.received("ServiceHrga/getViewScCompleteNrp").size() == 1);
    }

    private PengajuanTiket openTicketRequestAs(String user, String password) throws Exception {
        menuEntry(user, password, "HRG06");
        return Robolectric.buildActivity(PengajuanTiket.class, new Intent(RuntimeEnvironment.getApplication(), PengajuanTiket.class)
                .putExtra("header", "Flight Ticket Request")).setup().get();
    }

    @Test
    public void aMarriedEmployeeRequestsATicketForAFamilyMember() throws Exception {
        PengajuanTiket form = openTicketRequest(openLeaveLetter("p10002", "Welcome1").get());
        chooseFlight(form, "BPN", "BDO", "Citilink", "09:10");
        form.radioKeluarga.performClick();
        waitFor(() -> form.spinnerKeluargaCuti.getVisibility() == View.VISIBLE && form.spinnerKeluargaCuti.getAdapter() != null);
        assertEquals(List.of("Rina Hartono", "Tegar Hartono"), form.stringListY);
        assertEquals("32", form.inputUmur.getText().toString());
        assertEquals(View.GONE, form.inputNama.getVisibility());
        assertTrue(!form.spinnerBandaraTujuan.isEnabled() && !form.spinnerJamBerangkat.isEnabled());
        choose(form.spinnerKeluargaCuti, "Tegar Hartono");
        submitTicket(form);
        waitFor(() -> dialog().contains("tersimpan"));
        JsonObject sent = lastBody("ServiceHrga/saveTiket");
        assertEquals("Tegar Hartono", sent.get("nama").getAsString());
        assertEquals("SC-10002-01", sent.get("nomor_st").getAsString());
        assertEquals(inDays(7), sent.get("tanggal").getAsString());
    }

    @Test
    public void inMtbuTheOwnerUpdatesHisLetterTripAfterTheFormsChecks() throws Exception {
        HrgaCuti cuti = openLeaveLetter("p10002", "Welcome1").get();
        // the note carries the [UPLOAD] mark: the trip section shows, the previous-data flags open the ticket part
        waitFor(() -> cuti.mtbuLayout.getVisibility() == View.VISIBLE && cuti.tiketMtbuLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cuti.keluargaCheckBox.getVisibility());
        assertEquals("Bus site - Bandara Sepinggan", text(row(cuti.rvManifest, 0), R.id.perjalanan));
        assertEquals(1, cuti.rvTiket.getAdapter().getItemCount());

        cuti.tujuanEdit.setText("Bdg");
        cuti.updateButton.performClick();
        waitFor(() -> dialog().contains("Pastikan kota tujuan lebih dari 4 digit!"));
        ShadowDialog.getLatestDialog().dismiss();
        // a family leave needs the outbound and the return ticket
        cuti.tujuanEdit.setText("Bandung");
        cuti.keluargaCheckBox.setChecked(true);
        cuti.updateButton.performClick();
        waitFor(() -> dialog().contains("Anda memilih cuti keluarga"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(backend.received("ServiceHrga/UpdateHrgaSutu").isEmpty());

        cuti.keluargaCheckBox.setChecked(false);
        cuti.keteranganEdit.setText("Pulang kampung");
        cuti.updateButton.performClick();
        waitFor(() -> dialog().contains("Apakah data anda sudah benar..?"));
        confirm("Ya, Saya Yakin");
        waitFor(() -> dialog().contains("Data berhasil dirubah!") && cuti.tujuanText.getText().toString().equals("Bandung"));
        JsonObject sent = lastBody("ServiceHrga/UpdateHrgaSutu");
        assertEquals("ID-SC-10002-01", sent.get("nomorst_id").getAsString());
        assertEquals(" Pulang kampung [UPLOAD]", sent.get("keterangan").getAsString());
        assertEquals(false, sent.get("CutiKeluarga").getAsBoolean());
        assertEquals(" Pulang kampung [UPLOAD]", cuti.ketStText.getText().toString());

        // once his superior has decided the letter, the update is refused
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        JsonObject decision = new JsonObject();
        decision.addProperty("nost", "SC-10002-01");
        decision.addProperty("persetujuan", 1);
        decision.addProperty("catatan", "Disetujui");
        String superior = post("core.company.example/api/token", null, login).get("token").getAsString();
        assertTrue(post("app.company.example/api/bu_hrga/ServiceHRGA/aprovalUpdate", superior, decision).get("status").getAsBoolean());
        cuti.updateButton.performClick();
        confirm("Ya, Saya Yakin");
        waitFor(() -> dialog().contains("Data gagal dirubah!"));
        assertEquals(2, backend.received("ServiceHrga/UpdateHrgaSutu").size());
    }

    @Test
    public void inTheReviewAFamilyRoundTripNeedsItsReturnTicketBeforeTheUpdate() throws Exception {
        Intent intent = menuEntry("p10002", "Welcome1", "HRG07");
        ActivityController<HrgaCutiReview> controller = Robolectric.buildActivity(HrgaCutiReview.class, intent).setup();
        HrgaCutiReview review = controller.get();
        waitFor(() -> backend.received("ServiceHrga/GetSuratCutiNewReview").size() == 2 && review.lnrTiketMtbu.getVisibility() == View.VISIBLE
                && review.rvTiket.getAdapter() != null);
        assertEquals(View.VISIBLE, review.lnrMtbu.getVisibility());
        review.edtTujuan.setText("Bandung");
        review.edtKetSurat.setText("Bawa keluarga");
        review.cbCutiKeluarga.setChecked(true);
        review.rbOw.setChecked(true);
        review.rbOwb.setChecked(true);
        assertTrue(review.rbOw.isChecked());
        review.btnUpdate.performClick();
        waitFor(() -> dialog().contains("Anda memilih cuti keluarga"));
        ShadowDialog.getLatestDialog().dismiss();

        // the return ticket, requested from the review's (+)
        PengajuanTiket form = openTicketRequest(review, review.btnAddFlightTicket);
        chooseFlight(form, "BDO", "BPN", "Citilink", "15:20");
        submitTicket(form);
        waitFor(() -> dialog().contains("tersimpan"));
        form.finish();
        RecyclerView.Adapter<?> before = review.rvTiket.getAdapter();
        controller.pause().resume();
        waitFor(() -> review.rvTiket.getAdapter() != before && review.rvTiket.getAdapter().getItemCount() == 2 && review.tikets.size() == 2);

        review.btnUpdate.performClick();
        waitFor(() -> dialog().contains("Apakah data anda sudah benar.?"));
        confirm("Ya, Saya Yakin");
        waitFor(() -> dialog().contains("Data berhasil dirubah!") && review.tvTujuan.getText().toString().equals("Bandung"));
        JsonObject sent = lastBody("ServiceHrga/UpdateHrgaSutu");
        assertEquals("[OWB] Bawa keluarga [UPLOAD]", sent.get("keterangan").getAsString());
        assertEquals(true, sent.get("CutiKeluarga").getAsBoolean());
    }

    /** The attendance revision (HRG09) with its cards loaded. */
    private RevisiAbsenHrgaActivity openRevisions() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG09");
        assertEquals(RevisiAbsenHrgaActivity.class.getName(), intent.getComponent().getClassName());
        RevisiAbsenHrgaActivity screen = Robolectric.buildActivity(RevisiAbsenHrgaActivity.class, intent).setup().get();
        waitFor(() -> screen.revisiList.getAdapter() != null && screen.loadingLayout.getVisibility() == View.GONE);
        return screen;
    }

    /** A revision card bound at that position, its type picked as the user's choice in the spinner does. */
    private static AttendanceRevisionAdapter.RevisionViewHolder card(RevisiAbsenHrgaActivity screen, int position, String type) {
        AttendanceRevisionAdapter adapter = screen.revisiAdapter;
        AttendanceRevisionAdapter.RevisionViewHolder holder = (AttendanceRevisionAdapter.RevisionViewHolder) adapter.createViewHolder(screen.revisiList, 1);
        adapter.bindViewHolder(holder, position);
        int index = adapter.typeOptions.indexOf(type);
        holder.typeSpinner.setSelection(index);
        holder.typeSpinner.getOnItemSelectedListener().onItemSelected(holder.typeSpinner, null, index, index);
        return holder;
    }

    @Test
    public void anEmployeeRevisesAMissingTapOutWithItsEvidenceAndTheDayLeavesTheList() throws Exception {
        RevisiAbsenHrgaActivity screen = openRevisions();
        assertEquals("Revisi Absen", screen.getSupportActionBar().getTitle());
        assertEquals(List.of("Revisi Kehadiran", "Dinas Luar", "Izin Sakit"), screen.permissionDescList);
        assertEquals(3, screen.revisiAdapter.getItemCount());
        // the rejected revision of six days ago is shown read-only with HR's note
        View rejected = row(screen.revisiList, 2);
        assertEquals(View.GONE, rejected.findViewById(R.id.btn_create).getVisibility());
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.tvx_reject).getVisibility());
        assertEquals("Evidence tidak jelas", text(rejected, R.id.edt_keterangan));
        // below, the revisions sent so far: the rejected one
        waitFor(() -> screen.historyList.getAdapter() != null);
        assertEquals(1, screen.historyList.getAdapter().getItemCount());
        assertEquals("Rejected", text(row(screen.historyList, 0), R.id.status));
        RecyclerView.Adapter<?> historyBefore = screen.historyList.getAdapter();

        // the evidence from the gallery, then uploaded as onActivityResult does
        AttendanceRevisionAdapter.RevisionViewHolder first = card(screen, 0, "Revisi Kehadiran");
        assertEquals("Date " + inDays(-2), first.dateText.getText().toString());
        first.galleryButton.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        screen.doUpload(supportingFile("tap-out-10001.jpg"));
        waitFor(() -> "tap-out-10001.jpg".equals(RevisiAbsenHrgaActivity.uploadedFileName));

        // the recorded IN is kept, the OUT is picked in the time dialog
        AttendanceRevisionAdapter.RevisionViewHolder card = card(screen, 0, "Revisi Kehadiran");
        assertEquals("tap-out-10001.jpg", card.evidenceInput.getText().toString());
        assertEquals("07:02", card.actualInInput.getText().toString());
        assertTrue(!card.actualInInput.isEnabled() && card.actualOutInput.isEnabled());
        card.actualOutInput.performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(17, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("17:05", card.actualOutInput.getText().toString());
        card.reasonInput.setText("Lupa tap out");
        RecyclerView.Adapter<?> before = screen.revisiList.getAdapter();
        card.createButton.performClick();
        confirm("Yes");
        waitFor(() -> dialog().contains("Create Revision success!"));

        JsonObject sent = lastBody("ServiceHrga/CreateAtrRevisi_hrga");
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals(inDays(-2), sent.get("tanggal_absensi").getAsString());
        assertEquals("Revisi Kehadiran", sent.get("permision_desc").getAsString());
        assertEquals("07:02", sent.get("revisi_in").getAsString());
        assertEquals("17:05", sent.get("revisi_out").getAsString());
        assertEquals("Shift 1", sent.get("shift").getAsString());
        assertEquals("tap-out-10001.jpg", sent.get("url_evidence").getAsString());
        // the list is read again: the revised day waits and is gone
        waitFor(() -> screen.revisiList.getAdapter() != before);
        assertEquals(2, screen.revisiList.getAdapter().getItemCount());
        assertEquals("Date " + inDays(-3), text(row(screen.revisiList, 0), R.id.tanggal));
        waitFor(() -> screen.historyList.getAdapter() != historyBefore);
        View sentRow = row(screen.historyList, 0);
        assertEquals("Revisi Kehadiran", text(sentRow, R.id.type_revisi));
        assertEquals("Waiting Approval", text(sentRow, R.id.status));
        assertEquals("17:05", text(sentRow, R.id.sampai_jam));
    }

    @Test
    public void aRevisionCardKeepsItsShiftAndTypeWhileTheEvidenceIsPicked() throws Exception {
        RevisiAbsenHrgaActivity screen = openRevisions();
        AttendanceRevisionAdapter.RevisionViewHolder first = card(screen, 0, "Izin Sakit");
        first.shiftSpinner.setSelection(1);
        first.galleryButton.performClick();
        // back from the gallery, the card is bound again
        AttendanceRevisionAdapter.RevisionViewHolder again = (AttendanceRevisionAdapter.RevisionViewHolder)
                screen.revisiAdapter.createViewHolder(screen.revisiList, 1);
        screen.revisiAdapter.bindViewHolder(again, 0);
        assertEquals("Shift 2", again.shiftSpinner.getSelectedItem());
        assertEquals("Izin Sakit", again.typeSpinner.getSelectedItem());
    }

    @Test
    public void aRevisionNeedsItsTimesAReasonAndEvidenceTheUserUploaded() throws Exception {
        RevisiAbsenHrgaActivity screen = openRevisions();
        AttendanceRevisionAdapter.RevisionViewHolder card = card(screen, 1, "Revisi Kehadiran");
        card.createButton.performClick();
        assertEquals("Please enter your actual in", ShadowToast.getTextOfLatestToast());
        card.actualInInput.setText("07:00");
        card.actualOutInput.setText("17:00");
        card.createButton.performClick();
        assertEquals("Please enter your reason", ShadowToast.getTextOfLatestToast());
        card.reasonInput.setText("Mesin absen rusak");
        card.createButton.performClick();
        confirm("Yes");
        assertTrue(dialog().contains("Upload evidence terlebih dahulu"));
        assertEquals(0, backend.received("ServiceHrga/CreateAtrRevisi_hrga").size());

        // evidence that was never uploaded is refused by the server, and the day stays
        card.evidenceInput.setText("bukan-upload.jpg");
        card.createButton.performClick();
        confirm("Yes");
        waitFor(() -> dialog().contains("Evidence bukan-upload.jpg tidak ditemukan"));
        assertEquals(3, screen.revisiList.getAdapter().getItemCount());
    }

    /** The leave request form (HRG10) of an employee without a current letter, its form shown. */
    private CreateCuti openLeaveForm() throws Exception {
        Intent intent = menuEntry("p10003", "Shops#77", "HRG10");
        assertEquals(CreateCuti.class.getName(), intent.getComponent().getClassName());
        CreateCuti form = Robolectric.buildActivity(CreateCuti.class, intent).setup().get();
        waitFor(() -> form.lnrMaster.getVisibility() == View.VISIBLE);
        return form;
    }

    /** The start picked in the form's date dialog, then the server's last day of the leave awaited. */
    private static void pickStart(CreateCuti form, String date) throws Exception {
        String before = form.btnCheckData.getText().toString();
        form.datePick.performClick();
        pick((android.app.DatePickerDialog) ShadowDialog.getLatestDialog(), date);
        waitFor(() -> !form.btnCheckData.getText().toString().equals(before));
    }

    @Test
    public void anEmployeeFilesALeaveWithItsBusSeatAndFindsTheNewLetter() throws Exception {
        CreateCuti form = openLeaveForm();
        assertEquals("Dewi Anggraini", form.tvNama.getText().toString());
        assertEquals("JIEP", form.tvDistrik.getText().toString());
        assertEquals("4", form.tvCutiTahunan.getText().toString());
        assertEquals("14", form.edtLapangan.getText().toString());
        assertEquals("Jl. Sudirman 5, Samarinda", form.edtAlamat.getText().toString());
        pickStart(form, inDays(10));
        waitFor(() -> form.canValidate && form.edtTglAkhirCuti.getText().length() > 0);
        // 14 field days and one travel day
        assertEquals(inDays(24), form.edtTglAkhirCuti.getText().toString());
        assertEquals("Data akhir cuti berhasil di tampilkan", form.btnCheckData.getText().toString());
        form.edtTujuan.setText("Samarinda");
        form.edtKeterangan.setText("Cuti lapangan");
        form.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> dialog().contains("Pengajuan Cuti Berhasil"));
        assertTrue(!app.auth.account.DateFormatter.progressDialog.isShowing());
        JsonObject sent = lastBody("ServiceHrga/CutiInsert");
        assertEquals(inDays(10), sent.get("awal").getAsString());
        assertEquals(14, sent.get("clapangan").getAsInt());
        assertEquals("Samarinda", sent.get("tujuan").getAsString());
        List<RecordedRequest> manifests = backend.received("ServiceHrga/saveManifest");
        assertEquals(1, manifests.size());
        assertTrue(manifests.get(0).getBody().clone().readUtf8().contains("\"nama\":\"Dewi Anggraini\""));

        // Ok leads to the new letter, waiting for the superior, with its bus seat
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(HrgaCuti.class.getName(), next.getComponent().getClassName());
        assertTrue(form.isFinishing());
        HrgaCuti cuti = Robolectric.buildActivity(HrgaCuti.class, next).setup().get();
        waitFor(() -> cuti.pageLayout.getVisibility() == View.VISIBLE);
        assertEquals("SC-10003-02", cuti.nomorStText.getText().toString());
        assertEquals(1, cuti.rvManifest.getAdapter().getItemCount());
    }

    @Test
    public void theLeaveFormNeedsItsFieldsTheBalanceAndAFreeBusSeatAndALetterHolderIsSentToHisLetter() throws Exception {
        CreateCuti form = openLeaveForm();
        form.btnSubmit.performClick();
        assertTrue(dialog().contains("Please enter Tujuan"));
        form.edtTujuan.setText("Samarinda");
        form.edtKeterangan.setText("Cuti");
        form.btnSubmit.performClick();
        assertTrue(dialog().contains("Please enter Tanggal Perjalanan"));

        // more annual leave than the balance of 4: the server names it and gives no last day
        form.edtTahunan.setText("5");
        pickStart(form, inDays(12));
        waitFor(() -> form.btnCheckData.getText().toString().equals("Sisa cuti tahunan tidak cukup"));
        form.btnSubmit.performClick();
        assertTrue(dialog().contains("Cek data akhir cuti terlebih dahulu"));

        // the bus of the ninth day is full: no leave goes out
        form.edtTahunan.setText("0");
        pickStart(form, inDays(9));
        waitFor(() -> dialog().contains("Kursi bus JIEP tanggal " + inDays(9) + " sudah penuh"));
        form.btnSubmit.performClick();
        assertTrue(!form.canValidate);
        assertEquals(0, backend.received("ServiceHrga/CutiInsert").size());

        // an employee with a current letter is sent to it
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG10");
        CreateCuti other = Robolectric.buildActivity(CreateCuti.class, intent).setup().get();
        waitFor(() -> dialog().contains("sudah ada sc"));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(HrgaCuti.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLeaveWithAClearedDayCountIsRefusedBeforeAnythingIsSent() throws Exception {
        CreateCuti form = openLeaveForm();
        pickStart(form, inDays(10));
        waitFor(() -> form.canValidate && form.edtTglAkhirCuti.getText().length() > 0);
        form.edtTujuan.setText("Samarinda");
        form.edtKeterangan.setText("Cuti lapangan");
        // the annual leave days are cleared after the check
        form.edtTahunan.setText("");
        form.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(), dialog().contains("Failed!"));
        assertEquals(0, backend.received("ServiceHrga/saveManifest").size());
        assertEquals(0, backend.received("ServiceHrga/CutiInsert").size());
    }

    /** The bus manifest request (HRG11) of p10001, his manifests listed and the seats of his letter's departure checked. */
    private RequestManifest openManifestRequest() throws Exception {
        Intent intent = menuEntry("p10001", "Pama#2024", "HRG11");
        assertEquals(RequestManifest.class.getName(), intent.getComponent().getClassName());
        RequestManifest screen = Robolectric.buildActivity(RequestManifest.class, intent).setup().get();
        waitFor(() -> screen.contentLayout.getVisibility() == View.VISIBLE && screen.contactPicList.getAdapter() != null
                && screen.tanggalEdit.getText().length() > 0);
        return screen;
    }

    @Test
    public void aBusSeatIsRequestedForTheLettersReturnAndJoinsTheManifestList() throws Exception {
        RequestManifest screen = openManifestRequest();
        assertEquals("10001", screen.nrpText.getText().toString());
        assertEquals("JIEP", screen.distrikText.getText().toString());
        assertEquals("SC-10001-01", screen.nomorStText.getText().toString());
        assertEquals(inDays(10), screen.tanggalEdit.getText().toString());
        assertEquals("2", screen.kuotaBusText.getText().toString());
        assertEquals(1, screen.contactPicList.getAdapter().getItemCount());

        // the return is the letter's last day
        screen.kembaliRadio.setChecked(true);
        waitFor(() -> screen.tanggalEdit.getText().toString().equals(inDays(21)));
        screen.keteranganEdit.setText("Kembali ke site");
        RecyclerView.Adapter<?> before = screen.contactPicList.getAdapter();
        screen.submitButton.performClick();
        confirm("Yes");
        waitFor(() -> screen.contactPicList.getAdapter() != before && screen.contactPicList.getAdapter().getItemCount() == 2);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceHrga/saveManifest").get(0).getBody().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Kembali", sent.get("keperluan").getAsString());
        assertEquals(inDays(21), sent.get("tanggal").getAsString());
        assertEquals("SC-10001-01", sent.get("nomor_st").getAsString());
        assertEquals("Andi Saputra", sent.get("nama").getAsString());
        assertEquals(inDays(21), text(row(screen.contactPicList, 1), R.id.tanggal));
    }

    @Test
    public void aManifestRequestNeedsItsNoteAndAFreeSeat() throws Exception {
        RequestManifest screen = openManifestRequest();
        screen.submitButton.performClick();
        assertTrue(dialog().contains("Please enter Keterangan"));
        ShadowDialog.getLatestDialog().dismiss();

        // two more seats on the departure day fill the JIEP bus: the check clears the date, no seat goes out
        okhttp3.RequestBody seats = RequestBody.create(MediaType.parse("application/json"), "[{\"nrp\":\"10001\",\"district\":\"JIEP\",\"tanggal\":\""
                + inDays(10) + "\"},{\"nrp\":\"10001\",\"district\":\"JIEP\",\"tanggal\":\"" + inDays(10) + "\"}]");
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "app.company.example/api/bu_hrga/ServiceHrga/saveManifest")
                .header("Authorization", token).post(seats).build()).execute().close();
        screen.kembaliRadio.setChecked(true);
        waitFor(() -> screen.tanggalEdit.getText().toString().equals(inDays(21)));
        screen.berangkatRadio.setChecked(true);
        waitFor(() -> dialog().contains("Maaf kursi sudah penuh"));
        assertEquals("", screen.tanggalEdit.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        screen.keteranganEdit.setText("Berangkat cuti");
        screen.submitButton.performClick();
        assertTrue(dialog().contains("Kursi bus tanggal perjalanan belum tersedia"));
        assertEquals(1, backend.received("ServiceHrga/saveManifest").size());
    }

    /** The MTBU permit list (HRG12 "review" for p10002, HRG13 "atasan" for p10001), loaded. */
    private HrgaListPermohonanIzin openMtbuPermits(String user, String password, String applId) throws Exception {
        Intent intent = menuEntry(user, password, applId);
        assertEquals(HrgaListPermohonanIzin.class.getName(), intent.getComponent().getClassName());
        HrgaListPermohonanIzin list = Robolectric.buildActivity(HrgaListPermohonanIzin.class, intent).setup().get();
        waitFor(() -> list.progressLayout.getVisibility() == View.GONE);
        return list;
    }

    /** The MTBU permit form as the own list's (+) opens it, its rule, balance and doctors loaded. */
    private HrgaPermohonanIzinMTBU openMtbuForm() throws Exception {
        HrgaListPermohonanIzin list = openMtbuPermits("p10002", "Welcome1", "HRG12");
        assertEquals(View.VISIBLE, list.filterButton.getVisibility());
        list.filterButton.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(HrgaPermohonanIzinMTBU.class.getName(), intent.getComponent().getClassName());
        HrgaPermohonanIzinMTBU form = Robolectric.buildActivity(HrgaPermohonanIzinMTBU.class, intent).setup().get();
        waitFor(() -> form.contentLayout.getVisibility() == View.VISIBLE && form.doctorSpinner.getAdapter() != null
                && form.leaveInfoText.getText().length() > 0 && form.fullNameText.getText().length() > 0);
        return form;
    }

    @Test
    public void anMtbuSickPermitIsRequestedWithTheSitesDoctorAndShowsInTheOwnList() throws Exception {
        HrgaPermohonanIzinMTBU form = openMtbuForm();
        assertEquals("Pengajuan Permohonan Izin", form.getSupportActionBar().getTitle());
        assertEquals("10002 - Budi Hartono", form.fullNameText.getText().toString());
        assertEquals("Sisa Cuti Tahunan : 12, Sisa Cuti Besar :22", form.leaveInfoText.getText().toString());
        assertEquals(37, form.totalLeave);
        choose(form.doctorSpinner, "dr. Hadi Susanto");
        assertEquals("dr. Hadi Susanto", form.doctorField.getText().toString());
        assertTrue(!form.doctorField.isEnabled());
        form.diagnosaEdit.setText("Tifus");
        form.keperluanEdit.setText("Rawat jalan");
        form.doUpload(supportingFile("skd-10002.jpg"));
        waitFor(() -> form.fileNameEdit.getText().toString().equals("skd-10002.jpg"));
        // the earliest start is three days before the rule date (today)
        assertEquals(inDays(-3), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(form.startPicker.getDatePicker().getMinDate()));
        pick(form.startPicker, inDays(-2));
        pick(form.endPicker, inDays(0));
        form.submitButton.performClick();
        confirm("Yes");
        waitFor(() -> dialog().contains("tersimpan"));
        JsonObject sent = lastBody("ServiceHRGA/InsertPermohonanIzinUpadte1");
        assertEquals("H", sent.get("kode").getAsString());
        assertEquals("dr. Hadi Susanto", sent.get("nama_dokter").getAsString());
        assertEquals(inDays(-2), sent.get("awal").getAsString());
        assertEquals("skd-10002.jpg", sent.get("skd").getAsString());

        HrgaListPermohonanIzin own = openMtbuPermits("p10002", "Welcome1", "HRG12");
        waitFor(() -> own.recyclerView.getAdapter() != null && own.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Waiting Approval", text(row(own.recyclerView, 1), R.id.tv_status2));
    }

    @Test
    public void theMtbuFormNeedsTheDiagnosisAndALeavePermitNoLongerThanTheBalance() throws Exception {
        HrgaPermohonanIzinMTBU form = openMtbuForm();
        choose(form.doctorSpinner, "Lainnya");
        assertTrue(form.doctorField.isEnabled());
        form.doctorField.setText("dr. Umum");
        form.submitButton.performClick();
        assertTrue(dialog().contains("Please input Diagnosa"));
        ShadowDialog.getLatestDialog().dismiss();

        // a leave permit: no doctor; over the balance it is refused before it goes out
        form.cutiButton.setChecked(true);
        assertEquals(View.GONE, form.doctorLayout.getVisibility());
        form.keperluanEdit.setText("Urusan keluarga");
        form.fileNameEdit.setText("surat.pdf");
        form.awalEdit.setText(inDays(0));
        form.akhirEdit.setText(inDays(1));
        form.totalLeave = 1;
        form.submitButton.performClick();
        assertTrue(dialog().contains("Lama izin melebihi sisa cuti (1 hari)"));
        assertEquals(0, backend.received("ServiceHRGA/InsertPermohonanIzinUpadte1").size());
    }

    @Test
    public void theSuperiorApprovesAnMtbuPermitFromHisListWithANote() throws Exception {
        HrgaListPermohonanIzin list = openMtbuPermits("p10001", "Pama#2024", "HRG13");
        assertEquals(View.GONE, list.filterButton.getVisibility());
        waitFor(() -> list.recyclerView.getAdapter() != null);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        View first = row(list.recyclerView, 0);
        assertEquals("10002 - Budi Hartono", text(first, R.id.txt_nama));
        first.findViewById(R.id.lnr).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(HrgaPermohonanIzinMTBUReview.class.getName(), intent.getComponent().getClassName());
        HrgaPermohonanIzinMTBUReview review = Robolectric.buildActivity(HrgaPermohonanIzinMTBUReview.class, intent).setup().get();
        waitFor(() -> review.contentLayout.getVisibility() == View.VISIBLE && review.rsAdapter != null
                && review.doctorSpinner.getAdapter() != null);
        // the row hands the diagnosis on under "keperluan"
        assertEquals("Demam", review.keperluanText.getText().toString());
        assertEquals(inDays(-1), review.awalEdit.getText().toString());
        assertEquals(View.VISIBLE, review.decisionLayout.getVisibility());

        review.approveButton.performClick();
        assertTrue(dialog().contains("Please input Catatan"));
        ShadowDialog.getLatestDialog().dismiss();
        review.catatanEdit.setText("Istirahat sesuai surat dokter");
        review.approveButton.performClick();
        confirm("Yes");
        waitFor(() -> dialog().contains("disetujui"));
        RecordedRequest sent = backend.received("ServiceHrga/UpdateApprovalIzin").get(0);
        assertEquals("atasan", sent.getRequestUrl().queryParameter("statuta"));
        assertEquals("1", sent.getRequestUrl().queryParameter("isapprove"));

        // decided, it leaves the superior's list; a second decision is refused
        HrgaListPermohonanIzin again = openMtbuPermits("p10001", "Pama#2024", "HRG13");
        assertEquals(View.VISIBLE, again.noDataLayout.getVisibility());
        review.rejectButton.performClick();
        confirm("Yes");
        waitFor(() -> dialog().contains("sudah Approved Atasan"));
    }

    @Test
    public void anEditInTheSearchedOvertimeListIsSentForTheLetterShown() throws Exception {
        HrgaApproveSklActivity screen = Robolectric.buildActivity(HrgaApproveSklActivity.class, menuEntry("p10001", "Pama#2024", "HRG05")).setup().get();
        waitFor(() -> screen.contentScrollView.getVisibility() == View.VISIBLE);
        // the search filters in the background: typed again, the list shows its result
        waitFor(() -> {
            if (screen.recyclerView.getAdapter().getItemCount() != 1) screen.searchEditText.setText("10003");
            return screen.recyclerView.getAdapter().getItemCount() == 1 && screen.recyclerView.getChildCount() == 1;
        });
        View shown = screen.recyclerView.getChildAt(0);
        assertEquals("10003 - Dewi Anggraini", text(shown, R.id.txtNrpRequestor));
        ((EditText) shown.findViewById(R.id.edtUraianPekerjaan)).setText("Laporan produksi tahunan");
        ((CheckBox) shown.findViewById(R.id.chbApprove)).setChecked(true);
        screen.approveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm("Yes");
        waitFor(() -> !backend.received("ServiceHrga/ApproveSkl").isEmpty());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceHrga/ApproveSkl").get(0).getBody().clone().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("10003", sent.get("nrp_lembur").getAsString());
        assertEquals("Laporan produksi tahunan", sent.get("uraian_pekerjaan").getAsString());
    }

    @Test
    public void aTicketListThatLoadsOnRetryHidesTheEarlierFailure() throws Exception {
        ListTiket tickets = Robolectric.buildActivity(ListTiket.class, menuEntry("p10001", "Pama#2024", "HRG06")).setup().get();
        waitFor(() -> tickets.listLayout.getVisibility() == View.VISIBLE);
        backend.endSessions();
        tickets.retryButton.performClick();
        waitFor(() -> tickets.failedLayout.getVisibility() == View.VISIBLE);
        // he signs in again and tries again
        menuEntry("p10001", "Pama#2024", "HRG06");
        tickets.retryButton.performClick();
        waitFor(() -> tickets.listLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tickets.failedLayout.getVisibility());
    }
}
