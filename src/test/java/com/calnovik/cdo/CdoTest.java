package com.calnovik.cdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.views.CdoMenuHome;
import com.calnovik.cdo.views.cdoMain;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahView;
import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;
import com.calnovik.cdo.views.menu.icell.ValidasiAtasanActivity;
import com.calnovik.cdo.views.menu.icell.ValidasiAtasanDetailActivity;
import com.calnovik.cdo.views.menu.icell.ValidasiSHEActivity;
import com.calnovik.cdo.views.menu.icell.ValidasiSHEDetailICELLActivity;
import com.calnovik.cdo.views.menu.qr.ApproveAtasanActivity;
import com.calnovik.cdo.views.menu.qr.ApproveAtasanDetailActivity;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap2Activity;
import com.calnovik.cdo.views.menu.qr.HistoryQrActivity;
import com.calnovik.cdo.views.menu.qr.QrTasklistActivity;
import com.calnovik.cdo.views.menu.qr.ValidasiSheActivity;
import com.calnovik.cdo.views.menu.qr.ValidasiSheDetailActivity;
import com.calnovik.cdo.views.menu.history.HistoryListActivity;
import com.calnovik.cdo.views.menu.registrasi.BestToBestActivity;
import com.calnovik.cdo.views.menu.registrasi.BrowseSuggetionActivity;
import com.calnovik.cdo.views.menu.registrasi.QICorrelationActivity;
import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;
import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.cdo.views.menu.taskList.TaskListAtasanMenu;
import com.calnovik.cdo.views.menu.taskList.TaskListUserViewActivity;
import com.calnovik.cdo.views.menu.taskList.TasklistApprovalRisalahViewActivity;
import com.calnovik.cdo.views.menu.taskList.TasklistAtasanView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.net.insecure.ApiUrls;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * CDO from its home menu entries, with the stand-in backend (cdo.json, CdoRoutes): the CDO start (CDO00:
 * the caller's CDO profiles, a profile's CDO home with its counts and menu groups, the QR group's entries and QR counts,
 * its History QR entry) and the QR history (CDO01: the QRs the caller is agent, superior or validator of, searched by
 * the Enter key) and the Pustaka Risalah library (CDO02: the closed sels of every district, searched, filtered through
 * the filter sheet, a sel's risalah opened) and the risalah approval (TasklistApprovalRisalahViewActivity, opened with
 * the intiPID extra that the supervisor's task list row sends: SEL-02's risalah NI-0004 waits for p10001). p10001 (JIEP) holds the
 * SHE and Atasan profiles; QR-0001 and QR-0002 wait for the SHE validation, QR-0003 is validated, QR-0004 is of
 * MTBU.
 */
@RunWith(RobolectricTestRunner.class)
public class CdoTest {

    private static final String HISTORY = "ServiceCDO/GetListHistoryQR";
    private static final String LIBRARY = "ServiceCDO/GetListSel";
    private static final String LIBRARY_FILTERED = "ServiceCDO/GetListSelFilter";
    private static final String OUTSTANDING_COUNTS = "ServiceCDO/GetJumlahOutstandingApproval";
    private static final String OUTSTANDING = "ServiceCDO/ListOutstandingApproval";
    private static final String HISTORY_SEL = "ServiceCDO/HistorySel";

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

    // ---- the jobs

    /** CDO00: a profile picked opens its CDO home; the QR group lists its entries and counts; History QR opens for that profile. */
    @Test
    public void cdoStartOpensTheHomeOfAProfileAndItsQrHistory() throws Exception {
        cdoMain start = (cdoMain) open("CDO00");
        waitFor(() -> start.profileAdapter != null);
        assertEquals(View.GONE, start.userRecycler.getVisibility());
        start.selectLayout.performClick();
        assertEquals(View.VISIBLE, start.userRecycler.getVisibility());
        List<String> profiles = rows(start.userRecycler);
        assertEquals(2, profiles.size());
        assertEquals("[SHE] ", profiles.get(0));
        assertEquals("[Atasan] ", profiles.get(1));
        assertEquals(token, last("ServiceCDO/GetProfile").getHeader("Authorization"));

        start.userRecycler.getChildAt(0).performClick();
        assertEquals(View.GONE, start.userRecycler.getVisibility());
        assertEquals("SHE", start.selectText.getText().toString());
        Intent homeIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(CdoMenuHome.class.getName(), homeIntent.getComponent().getClassName());
        CdoMenuHome home = Robolectric.buildActivity(CdoMenuHome.class, homeIntent).setup().get();
        waitFor(() -> home.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("3", last("ServiceCDO/GetDataHomePage").getRequestUrl().queryParameter("sProfileID"));
        assertEquals("SHE", home.userTypeText.getText().toString());
        assertEquals("Andi Saputra", home.nameText.getText().toString());
        assertEquals("10001", home.nrpText.getText().toString());
        assertEquals("PLANT DIVISION", home.divisionText.getText().toString());
        // the district's cells: four formed, one closed, one risalah waiting for p10001
        assertEquals("4", home.terbentukText.getText().toString());
        assertEquals("1", home.closeText.getText().toString());
        assertEquals("1", home.taskListText.getText().toString());
        assertTrue(home.bannerPager.getAdapter().getItemCount() >= 2);
        assertEquals(java.util.Arrays.asList("[QR] ", "[ICELL] "), rows(home.menuRecycler));

        rows(home.menuRecycler);
        home.menuRecycler.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.btnMenu).performClick();
        waitFor(() -> !backend.received("ServiceCDO/GetSummaryQR").isEmpty() && home.progressLayout.getVisibility() == View.GONE
                && "QR".contentEquals(home.menuText.getText()));
        assertEquals("1", last("ServiceCDO/GetSubMenu").getRequestUrl().queryParameter("primer"));
        assertEquals(java.util.Arrays.asList("[History QR] ", "[Validasi SHE] "), rows(home.menuRecycler));
        // p10001's QRs: three, one validated; the SHE task list: JIEP's two waiting
        assertEquals("3", home.terbentukText.getText().toString());
        assertEquals("1", home.closeText.getText().toString());
        assertEquals("2", home.taskListText.getText().toString());
        assertEquals("QR Terbentuk", home.historyTerbentukText.getText().toString());

        home.menuRecycler.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.btnMenu).performClick();
        Intent historyIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(HistoryQrActivity.class.getName(), historyIntent.getComponent().getClassName());
        HistoryQrActivity history = Robolectric.buildActivity(HistoryQrActivity.class, historyIntent).setup().get();
        waitFor(() -> history.loadingLayout.getVisibility() == View.GONE);
        assertEquals("3", last(HISTORY).getRequestUrl().queryParameter("profileID"));
        assertEquals(3, history.recyclerView.getAdapter().getItemCount());
    }

    /** A profile without the QR group's entries gets none; the user button goes back to the profile picker. */
    @Test
    public void cdoHomeOfAnotherAccountAndBack() throws Exception {
        signIn("p10003", "Shops#77");
        cdoMain start = (cdoMain) open("CDO00");
        waitFor(() -> start.profileAdapter != null);
        assertEquals(java.util.Arrays.asList("[Karyawan] "), rows(start.userRecycler));
        start.userRecycler.getChildAt(0).performClick();
        CdoMenuHome home = Robolectric.buildActivity(CdoMenuHome.class, shadowOf(start).getNextStartedActivity()).setup().get();
        waitFor(() -> home.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Dewi Anggraini", home.nameText.getText().toString());
        assertEquals("OPERATION DIVISION", home.divisionText.getText().toString());
        assertEquals("0", home.taskListText.getText().toString());
        home.userButton.performClick();
        assertTrue(home.isFinishing());
    }

    /** CDO01: the caller's QRs with their status; Enter searches them. */
    @Test
    public void historyListsTheCallersQrsAndSearchesThem() throws Exception {
        HistoryQrActivity screen = (HistoryQrActivity) open("CDO01");
        waitFor(() -> screen.loadingLayout.getVisibility() == View.GONE);
        assertEquals("History QR", ((TextView) screen.findViewById(com.calnovik.onepama.cdo.R.id.tvTittle)).getText().toString());
        List<String> rows = rows(screen.recyclerView);
        assertEquals(3, rows.size());
        assertEquals("3", screen.totalText.getText().toString());
        assertTrue(rows.get(0), rows.get(0).contains("[QR/JIEP/2024/001] [Unit HD785 parkir tanpa ganjal roda]")
                && rows.get(0).contains("[" + daysAgo(12) + "]") && rows.get(0).contains("[Dewi Anggraini]")
                && rows.get(0).contains("[OPR-HD]") && rows.get(0).contains("[OPS]") && rows.get(0).contains("[Menunggu Validasi SHE]"));
        assertTrue(rows.get(2), rows.get(2).contains("[QR/JIEP/2024/003]") && rows.get(2).contains("[Tervalidasi SHE]"));
        RecordedRequest asked = last(HISTORY);
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("0", asked.getRequestUrl().queryParameter("profileID"));
        assertEquals("", asked.getRequestUrl().queryParameter("param"));

        screen.searchInput.setText("gerinda");
        screen.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> backend.received(HISTORY).size() == 2 && screen.loadingLayout.getVisibility() == View.GONE);
        rows = rows(screen.recyclerView);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[Mekanik tidak memakai kacamata saat gerinda]"));
        assertEquals("1", screen.totalText.getText().toString());
        assertEquals("gerinda", last(HISTORY).getRequestUrl().queryParameter("param"));
    }

    /** CDO02: the library lists the closed sels of all districts; Enter searches them; a row opens its risalah. */
    @Test
    public void pustakaRisalahListsTheClosedSelsAndOpensOne() throws Exception {
        PustakaRisalahList screen = (PustakaRisalahList) open("CDO02");
        waitFor(() -> screen.pustakaList.size() == 3 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals("Pustaka Risalah", screen.titleView.getText().toString());
        assertEquals("3/3 sel", screen.selectButton.getText().toString());
        RecordedRequest asked = backend.received(LIBRARY).get(0);
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("0", asked.getRequestUrl().queryParameter("skip"));
        assertEquals("", asked.getRequestUrl().queryParameter("param"));
        // a short list asks for the next block as soon as it is laid out (an empty one)
        List<String> rows = rows(screen.recyclerView);
        assertTrue(rows.get(0), rows.get(0).contains("[NI/JIEP/001] [Ganjal roda di area parkir] [Sel Ganjal Roda] [10001 | Andi Saputra] [Keselamatan] [Juara 1]"));
        assertTrue(rows.get(1), rows.get(1).contains("[NI/MTBU/002]"));

        screen.searchEdit.setText("ban");
        screen.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> screen.pustakaList.size() == 1 && screen.progressLayout.getVisibility() == View.GONE);
        assertTrue(backend.received(LIBRARY).stream().anyMatch(r -> "ban".equals(r.getRequestUrl().queryParameter("param"))
                && "0".equals(r.getRequestUrl().queryParameter("skip"))));
        rows = rows(screen.recyclerView);
        assertTrue(rows.get(0), rows.get(0).contains("[Tekanan ban hauler]"));

        screen.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PustakaRisalahView.class.getName(), detail.getComponent().getClassName());
        assertEquals("NI-0002", detail.getStringExtra("intiPID"));
        PustakaRisalahView view = Robolectric.buildActivity(PustakaRisalahView.class, detail).setup().get();
        waitFor(() -> view.viewContainer.getVisibility() == View.VISIBLE);
        assertEquals("NI-0002", last("ServiceCDO/GetDetailSel").getRequestUrl().queryParameter("nilai_inti_pid"));
        assertEquals("Tekanan ban hauler", view.judulText.getText().toString());
        assertEquals("02-Sep-2024", view.dateRegistrationText.getText().toString());
        assertEquals("Ukur tekanan ban \n", view.langkah2Input.getText().toString());
        assertEquals("After : Prosedur diikuti", view.targetPerilakuText.getText().toString());
        assertEquals(1, view.adapter.getItemCount());
        assertEquals("risalah_NI-0002.pdf", view.risalahPath);
    }

    /** The risalah approval, opened as the task list's row opens it: the waiting risalah shown, Next, a note and Approve close the sel into the library. */
    @Test
    public void risalahApprovalApprovesAWaitingSel() throws Exception {
        TasklistApprovalRisalahViewActivity screen = openApproval("NI-0004");
        assertEquals("Preview Sel", screen.titleText.getText().toString());
        assertEquals("NI/JIEP/004", screen.employeeIdText.getText().toString());
        assertEquals("Jarak aman unit di jalan tambang", screen.subjectText.getText().toString());
        assertEquals("05-May-2025", screen.registrationDateText.getText().toString());
        assertEquals("10001 | Andi Saputra", screen.coachText.getText().toString());
        assertEquals("05-May-2025 | 12-May-2025", screen.startEndLevel1Text.getText().toString());
        assertEquals("6 Operator HD", screen.changeObjectText.getText().toString());
        assertEquals("Pasang rambu 50 m \nBriefing operator \n", screen.step3Text.getText().toString());
        assertEquals("risalah_NI-0004.pdf", screen.documentPath);
        assertEquals(1, screen.memberAdapter.getItemCount());
        assertEquals(token, last("ServiceCDO/GetDetailSel").getHeader("Authorization"));
        assertEquals(View.GONE, screen.formLayout.getVisibility());

        screen.nextButton.performClick();
        assertEquals(View.VISIBLE, screen.formLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.buttonLayout.getVisibility());
        assertEquals(View.GONE, screen.previewLayout.getVisibility());
        screen.noteInput.setText("Sesuai standar");
        screen.approveButton.performClick();
        SweetAlertDialog done = waitForDialog("Risalah Sel Jarak Aman: Approve tersimpan");
        RecordedRequest asked = last("ServiceCDO/Approve");
        assertEquals("NI-0004", asked.getRequestUrl().queryParameter("nilai_inti_pid"));
        assertEquals("Approve", asked.getRequestUrl().queryParameter("keputusan"));
        assertEquals("Sesuai standar", asked.getRequestUrl().queryParameter("keputusan_desc"));
        assertFalse(screen.isFinishing());
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(4, shadowOf(screen).getResultCode());

        // the approved sel now stands in the library
        PustakaRisalahList library = (PustakaRisalahList) open("CDO02");
        waitFor(() -> library.pustakaList.size() == 4 && library.progressLayout.getVisibility() == View.GONE);
    }

    /** CDO03: the task list menu counts the approvals waiting for p10001; its risalah card lists SEL-02, whose row opens the risalah approval. */
    @Test
    public void taskListMenuOpensTheWaitingRisalah() throws Exception {
        TaskListAtasanMenu menu = (TaskListAtasanMenu) open("CDO03");
        waitFor(() -> menu.detailLayout.getVisibility() == View.VISIBLE && menu.progressLayout.getVisibility() == View.GONE);
        assertEquals("1", menu.risalahCountText.getText().toString());
        assertEquals("1", menu.registrationCountText.getText().toString());
        assertEquals(token, last(OUTSTANDING_COUNTS).getHeader("Authorization"));

        menu.approvalCard.performClick();
        Intent listIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals("ApprovalRisalah", listIntent.getStringExtra("tipe"));
        TaskListAtasanList list = Robolectric.buildActivity(TaskListAtasanList.class, listIntent).setup().get();
        waitFor(() -> list.items.size() == 1 && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("ApprovalRisalah", last(OUTSTANDING).getRequestUrl().queryParameter("approvalDesc"));
        assertEquals("1 sel", list.selectButton.getText().toString());
        String row = rows(list.recyclerView).get(0);
        assertTrue(row, row.contains("[NI/JIEP/004]") && row.contains("[Sel Jarak Aman]") && row.contains("[SEL ON THE TRACK]"));

        list.recyclerView.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.cvItem).performClick();
        Intent approval = shadowOf(list).getNextStartedActivity();
        assertEquals(TasklistApprovalRisalahViewActivity.class.getName(), approval.getComponent().getClassName());
        assertEquals("NI-0004", approval.getStringExtra("intiPID"));
    }

    /** The registration card lists SEL-07; its row opens the superior's view, a short note is refused there, Approve starts the sel and the row leaves the list. */
    @Test
    public void taskListApprovesARegistration() throws Exception {
        TaskListAtasanMenu menu = (TaskListAtasanMenu) open("CDO03");
        waitFor(() -> menu.detailLayout.getVisibility() == View.VISIBLE && menu.progressLayout.getVisibility() == View.GONE);
        menu.registrationCard.performClick();
        TaskListAtasanList list = Robolectric.buildActivity(TaskListAtasanList.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> list.items.size() == 1 && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("ApprovalRegistrasi", last(OUTSTANDING).getRequestUrl().queryParameter("approvalDesc"));
        list.searchField.setText("tidak ada");
        list.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("tidak ada", last(OUTSTANDING).getRequestUrl().queryParameter("param"));
        list.searchField.setText("");
        waitFor(() -> list.items.size() == 1 && list.loadingLayout.getVisibility() == View.GONE);
        String row = rows(list.recyclerView).get(0);
        assertTrue(row, row.contains("[NI/JIEP/005]") && row.contains("[OPR/PIT]") && row.contains("[Sel Housekeeping Pit]"));

        list.recyclerView.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.cvItem).performClick();
        Intent viewIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("NI-0005", viewIntent.getStringExtra("intiPID"));
        TasklistAtasanView view = Robolectric.buildActivity(TasklistAtasanView.class, viewIntent).setup().get();
        waitFor(() -> view.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("NI/JIEP/005", view.nilaiIntiIdText.getText().toString());
        assertEquals("10003 | Dewi Anggraini", view.leaderText.getText().toString());
        assertEquals("09-Jun-2025 | 16-Jun-2025", view.startEndLevel1Text.getText().toString());
        assertEquals(1, view.memberAdapter.getItemCount());

        view.nextButton.performClick();
        view.noteInput.setText("ok");
        view.approveButton.performClick();
        assertEquals("Masukan Note Lebih Dari 3 huruf", view.noteInput.getError().toString());
        assertTrue(backend.received("ServiceCDO/Approve").isEmpty());
        view.noteInput.setText("Tim lengkap");
        view.approveButton.performClick();
        SweetAlertDialog done = waitForDialog("Registrasi Sel Housekeeping Pit: Approve tersimpan");
        assertEquals("NI-0005", last("ServiceCDO/Approve").getRequestUrl().queryParameter("nilai_inti_pid"));
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isFinishing());
        shadowOf(list).receiveResult(viewIntent, shadowOf(view).getResultCode(), shadowOf(view).getResultIntent());
        assertEquals(0, list.items.size());
        assertEquals("0 sel", list.selectButton.getText().toString());
        // the sel runs now: nothing waits for p10001 at registration
        JsonObject counts = get("ServiceCDO/GetJumlahOutstandingApproval?profileID=0").getAsJsonObject().getAsJsonObject("data");
        assertEquals("0", counts.get("APPROVAL_REGIS_SEL").getAsString());
    }

    /** CDO04: the sels p10001 is in; the filter sheet's status narrows them. */
    @Test
    public void historySelListsAndFilters() throws Exception {
        HistoryListActivity screen = (HistoryListActivity) open("CDO04");
        waitFor(() -> screen.historyList.size() == 3 && screen.statusSelList.size() > 0 && screen.divisiList.size() > 0);
        assertEquals("History Sel", screen.titleText.getText().toString());
        assertEquals("3/3 sel", screen.countButton.getText().toString());
        assertEquals("0", backend.received(HISTORY_SEL).get(0).getRequestUrl().queryParameter("skip"));

        screen.filterText.performClick();
        waitFor(() -> screen.filterDialog != null && screen.filterDialog.statusView != null);
        List<String> statuses = rows(screen.filterDialog.statusView);
        assertEquals("[IDLE] ", statuses.get(0));
        screen.filterDialog.statusView.getChildAt(0).performClick();
        waitFor(() -> screen.historyList.size() == 1 && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals("IDLE", last(HISTORY_SEL).getRequestUrl().queryParameter("status_sel"));
        assertEquals("Sel Housekeeping Pit", screen.historyList.get(0).getNAMA_SEL());
    }

    /** An unknown approval list is refused by the server; an unreachable server shows the task list menu's failed panel. */
    @Test
    public void taskListRefusesAnUnknownTypeAndShowsAFailedLoad() throws Exception {
        assertFalse(get("ServiceCDO/ListOutstandingApproval?profileID=0&approvalDesc=Lain&param=").getAsJsonObject().get("status").getAsBoolean());
        String address = ApiUrls.appUrl;
        ApiUrls.appUrl = "http://127.0.0.1:1/app.company.example/api/";   // nothing listens there
        try {
            TaskListAtasanMenu menu = (TaskListAtasanMenu) open("CDO03");
            waitFor(() -> menu.failedLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, menu.progressLayout.getVisibility());
        } finally {
            ApiUrls.appUrl = address;
        }
    }

    /** A session that ends before an approval is sent from the superior's view: the spinner closes and the view stays. */
    @Test
    public void anApprovalRefusedForAnEndedSessionClosesTheSpinner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TasklistAtasanView.class).putExtra("intiPID", "NI-0005");
        TasklistAtasanView view = Robolectric.buildActivity(TasklistAtasanView.class, intent).setup().get();
        waitFor(() -> view.contentLayout.getVisibility() == View.VISIBLE);
        backend.endSessions();
        view.nextButton.performClick();
        view.noteInput.setText("Tim lengkap");
        view.approveButton.performClick();
        waitFor(() -> !backend.received("ServiceCDO/Approve").isEmpty() && !view.progressHelper._dialog.isShowing());
        assertFalse(view.isFinishing());
    }

    /** The superior's view and the risalah approval opened after the session ended show the failed panel. */
    @Test
    public void detailsOpenedAfterTheSessionEndedShowTheFailedPanel() throws Exception {
        backend.endSessions();
        TasklistAtasanView view = Robolectric.buildActivity(TasklistAtasanView.class,
                new Intent(RuntimeEnvironment.getApplication(), TasklistAtasanView.class).putExtra("intiPID", "NI-0005")).setup().get();
        waitFor(() -> view.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.loadingLayout.getVisibility());
        TasklistApprovalRisalahViewActivity risalah = Robolectric.buildActivity(TasklistApprovalRisalahViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TasklistApprovalRisalahViewActivity.class).putExtra("intiPID", "NI-0004")).setup().get();
        waitFor(() -> risalah.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, risalah.progressLayout.getVisibility());
    }

    /** The CDO start opened after the session ended stays up without profiles. */
    @Test
    public void cdoStartOpenedAfterTheSessionEndedListsNoProfile() throws Exception {
        backend.endSessions();
        cdoMain start = Robolectric.buildActivity(cdoMain.class, new Intent(RuntimeEnvironment.getApplication(), cdoMain.class)).setup().get();
        waitFor(() -> !backend.received("ServiceCDO/GetProfile").isEmpty());
        Thread.sleep(500);   // the refusal's answer reaching the main looper
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(start.profileAdapter);
        assertFalse(start.isFinishing());
    }

    /** The SHE's and the superior's ICELL views opened after the session ended show the no-data panel. */
    @Test
    public void icellDetailsOpenedAfterTheSessionEndedShowNoData() throws Exception {
        backend.endSessions();
        ValidasiSHEDetailICELLActivity she = Robolectric.buildActivity(ValidasiSHEDetailICELLActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValidasiSHEDetailICELLActivity.class).putExtra("pid", "IC-0001")).setup().get();
        waitFor(() -> she.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, she.progressLayout.getVisibility());
        ValidasiAtasanDetailActivity atasan = Robolectric.buildActivity(ValidasiAtasanDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValidasiAtasanDetailActivity.class).putExtra("pid", "IC-0003")).setup().get();
        waitFor(() -> atasan.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, atasan.loadingLayout.getVisibility());
    }

    /** History QR opened after the session ended shows the failed panel. */
    @Test
    public void historyQrOpenedAfterTheSessionEndedShowsTheFailedPanel() throws Exception {
        backend.endSessions();
        HistoryQrActivity screen = Robolectric.buildActivity(HistoryQrActivity.class).setup().get();
        waitFor(() -> screen.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
    }

    /** The task list menu opened after the session ended shows its failed panel. */
    @Test
    public void taskListMenuOpenedAfterTheSessionEndedShowsTheFailedPanel() throws Exception {
        backend.endSessions();
        TaskListAtasanMenu menu = Robolectric.buildActivity(TaskListAtasanMenu.class).setup().get();
        waitFor(() -> menu.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, menu.progressLayout.getVisibility());
    }

    /** History Sel opened after the session ended shows the failed panel. */
    @Test
    public void historySelOpenedAfterTheSessionEndedShowsTheFailedPanel() throws Exception {
        backend.endSessions();
        HistoryListActivity screen = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        waitFor(() -> screen.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
    }

    /** A QR validation sent after the session ended closes the spinner and keeps the screen open. */
    @Test
    public void qrValidationRefusedForAnEndedSessionClosesTheSpinner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValidasiSheDetailActivity.class).putExtra("pid", "QR-0001");
        ValidasiSheDetailActivity detail = Robolectric.buildActivity(ValidasiSheDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        backend.endSessions();
        detail.submitApproval(true);
        waitFor(() -> !backend.received("ServiceCDO/ApprovalQR").isEmpty() && !detail.loadingDialog._dialog.isShowing());
        assertFalse(detail.isFinishing());
    }

    // ---- the rules the jobs rest on
    /** A note under three letters is refused on the device; a risalah decided already (Revisi) refuses a second decision. */
    @Test
    public void risalahApprovalNeedsANoteAndDecidesOnce() throws Exception {
        TasklistApprovalRisalahViewActivity screen = openApproval("NI-0004");
        screen.nextButton.performClick();
        screen.noteInput.setText("ok");
        screen.rejectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Masukan Note Lebih Dari 3 huruf", screen.noteInput.getError().toString());
        assertTrue(backend.received("ServiceCDO/Approve").isEmpty());

        screen.noteInput.setText("Langkah 3 dilengkapi");
        screen.reviseButton.performClick();
        waitForDialog("Risalah Sel Jarak Aman: Revisi tersimpan");
        assertEquals("Revisi", last("ServiceCDO/Approve").getRequestUrl().queryParameter("keputusan"));

        screen.approveButton.performClick();
        waitForDialog("Risalah tidak menunggu persetujuan Anda");
        assertEquals(2, backend.received("ServiceCDO/Approve").size());
        assertFalse(screen.isFinishing());

        // sent back for revision, the risalah is no longer shown to its approver
        JsonObject detail = get("ServiceCDO/GetDetailSel?nilai_inti_pid=NI-0004").getAsJsonObject();
        assertFalse(detail.get("status").getAsBoolean());
    }

    /** The filter sheet opens once its option lists are in; a district picked lists only that district's sels. */
    @Test
    public void pustakaRisalahFiltersByDistrict() throws Exception {
        PustakaRisalahList screen = (PustakaRisalahList) open("CDO02");
        waitFor(() -> screen.pustakaList.size() == 3 && screen.categoryList.size() > 0);
        assertEquals(3, screen.districtList.size());
        screen.filterView.performClick();
        waitFor(() -> screen.filterDialog != null && screen.filterDialog.districtView != null);
        List<String> districts = rows(screen.filterDialog.districtView);
        assertEquals("[MTBU] ", districts.get(2));
        screen.filterDialog.districtView.getChildAt(2).performClick();
        waitFor(() -> screen.pustakaList.size() == 1 && screen.progressLayout.getVisibility() == View.GONE);
        RecordedRequest asked = last(LIBRARY_FILTERED);
        assertEquals("Distrik", asked.getRequestUrl().queryParameter("param_search"));
        assertEquals("MTBU", asked.getRequestUrl().queryParameter("param_value"));
        assertTrue(screen.filterActive);
        assertEquals(2, screen.districtId);
        assertTrue(rows(screen.recyclerView).get(0).contains("[Sel Tyre Care]"));
    }

    /** The district picked, tapped again in the sheet, clears the filter; picked once more, it filters again. */
    @Test
    public void pustakaRisalahDistrictTappedAgainClearsThenFiltersAgain() throws Exception {
        PustakaRisalahList screen = (PustakaRisalahList) open("CDO02");
        waitFor(() -> screen.pustakaList.size() == 3 && screen.categoryList.size() > 0);
        for (int shown : new int[] {1, 3, 1}) {
            Object before = screen.filterDialog;
            screen.filterView.performClick();
            waitFor(() -> screen.filterDialog != before && screen.filterDialog.districtView != null);
            rows(screen.filterDialog.districtView);
            screen.filterDialog.districtView.getChildAt(2).performClick();
            waitFor(() -> screen.pustakaList.size() == shown && screen.progressLayout.getVisibility() == View.GONE);
            assertEquals(shown == 1, screen.filterActive);
        }
        assertEquals("MTBU", last(LIBRARY_FILTERED).getRequestUrl().queryParameter("param_value"));
    }

    /** The year picked, tapped again in the sheet, clears the filter; picked once more, it filters again. */
    @Test
    public void pustakaRisalahYearTappedAgainClearsThenFiltersAgain() throws Exception {
        PustakaRisalahList screen = (PustakaRisalahList) open("CDO02");
        waitFor(() -> screen.pustakaList.size() == 3 && screen.categoryList.size() > 0 && screen.yearList.size() > 0);
        for (int shown : new int[] {1, 3, 1}) {
            Object before = screen.filterDialog;
            screen.filterView.performClick();
            waitFor(() -> screen.filterDialog != before && screen.filterDialog.yearView != null);
            assertEquals("[2024] ", rows(screen.filterDialog.yearView).get(0));
            screen.filterDialog.yearView.getChildAt(0).performClick();
            waitFor(() -> screen.pustakaList.size() == shown && screen.progressLayout.getVisibility() == View.GONE);
            assertEquals(shown == 1, screen.filterActive);
        }
        assertEquals("2024", last(LIBRARY_FILTERED).getRequestUrl().queryParameter("param_value"));
    }

    /** A search that finds nothing shows the no-data panel and 0/0 sel; an unreachable server the failed one; clearing the search loads all again. */
    @Test
    public void pustakaRisalahShowsNoDataAndAFailedLoad() throws Exception {
        PustakaRisalahList screen = (PustakaRisalahList) open("CDO02");
        waitFor(() -> screen.pustakaList.size() == 3 && screen.categoryList.size() > 0);
        screen.searchEdit.setText("tidak ada");
        screen.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.pustakaList.size());
        assertEquals("0/0 sel", screen.selectButton.getText().toString());

        String address = ApiUrls.appUrl;
        ApiUrls.appUrl = "http://127.0.0.1:1/app.company.example/api/";   // nothing listens there
        try {
            screen.loadData(false);
            waitFor(() -> screen.failedLayout.getVisibility() == View.VISIBLE);
        } finally {
            ApiUrls.appUrl = address;
        }
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        screen.searchEdit.setText("");
        waitFor(() -> screen.pustakaList.size() == 3 && screen.failedLayout.getVisibility() == View.GONE);
        assertEquals("", last(LIBRARY).getRequestUrl().queryParameter("param"));
    }


    /** A search that finds nothing shows the no-data panel; an unreachable server the failed one. */
    @Test
    public void historyShowsNoDataAndAFailedConnection() throws Exception {
        HistoryQrActivity screen = (HistoryQrActivity) open("CDO01");
        waitFor(() -> screen.loadingLayout.getVisibility() == View.GONE);
        screen.searchInput.setText("tidak ada");
        screen.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.failedLayout.getVisibility());

        String address = ApiUrls.appUrl;
        ApiUrls.appUrl = "http://127.0.0.1:1/app.company.example/api/";   // nothing listens there
        try {
            screen.loadHistory("");
            waitFor(() -> screen.failedLayout.getVisibility() == View.VISIBLE);
        } finally {
            ApiUrls.appUrl = address;
        }
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
    }

    /**
     * CDO05: the SHE's ICELL validation (ValidasiSHEDetailICELLActivity with IC-0001, the pid its list's row sends):
     * the ICELL shown, rejected once (ServiceCDO/ApprovalICell, status 0), the screen closing with result 14; a second
     * decision is refused by the server and the screen stays open.
     */
    @Test
    public void sheRejectsAnIcellOnceAndASecondDecisionIsRefused() throws Exception {
        ValidasiSHEDetailICELLActivity detail = (ValidasiSHEDetailICELLActivity) open("CDO05");
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("ICELL/JIEP/2024/001", detail.nomorText.getText().toString());
        assertEquals(daysAgo(3), detail.tanggalText.getText().toString());
        assertEquals("Jarak Aman", detail.kategoriText.getText().toString());
        assertEquals("Dewi Anggraini", detail.namaText.getText().toString());
        assertEquals(1, detail.anggotaAdapter.getItemCount());
        assertEquals(1, detail.actionAdapter.getItemCount());
        assertEquals(1, detail.resultAdapter.getItemCount());
        assertEquals(token, last("ServiceCDO/GetDataICell").getHeader("Authorization"));

        detail.noteInput.setText("Bukti kurang");
        detail.invalidButton.performClick();
        waitForDialog("Approve Sel ini ?").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        SweetAlertDialog done = waitForDialog("ICELL/JIEP/2024/001 ditolak SHE");
        JsonObject sent = JsonParser.parseString(last("ServiceCDO/ApprovalICell").getBody().readUtf8()).getAsJsonObject();
        assertEquals("IC-0001", sent.get("PID_ICELL").getAsString());
        assertEquals("0", sent.get("STATUS_APPROVAL").getAsString());
        assertEquals("Bukti kurang", sent.get("NOTE_APPROVAL").getAsString());
        assertEquals("0", sent.get("profileID").getAsString());   // no profile chosen on the CDO start: the first, SHE

        detail.submitApproval("2");
        waitFor(() -> "Data tidak menunggu validasi SHE Anda".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        assertEquals(14, shadowOf(detail).getResultCode());
    }

    /** CDO06: the superior's view of a validated ICELL (IC-0003) shows the SHE's validation, its objects, actions and results. */
    @Test
    public void superiorSeesTheIcellWithItsSheValidation() throws Exception {
        ValidasiAtasanDetailActivity screen = (ValidasiAtasanDetailActivity) open("CDO06");
        waitFor(() -> screen.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("ICELL/JIEP/2024/002", screen.nomorText.getText().toString());
        assertEquals("Valid", screen.validasiEdit.getText().toString());
        assertEquals(2, screen.anggotaAdapter.getItemCount());
        assertEquals(1, screen.actionAdapter.getItemCount());
        assertEquals(1, screen.resultAdapter.getItemCount());
        assertEquals("IC-0003", last("ServiceCDO/GetDataICell").getRequestUrl().queryParameter("pid_icell"));
    }

    /**
     * CDO07 (the CDO home's QR entry Validasi SHE): the SHE's list of the district's QRs waiting for validation; a row
     * opens the QR (ValidasiSheDetailActivity with its pid), approved once (ServiceCDO/ApprovalQR, status 2), a second
     * decision refused by the server; closed with result 14, the list reloads without it. Another district's QR is not shown.
     */
    @Test
    public void sheValidatesAQrFromItsList() throws Exception {
        ValidasiSheActivity list = (ValidasiSheActivity) open("CDO07");
        waitFor(() -> list.loadingLayout.getVisibility() == View.GONE);
        List<String> rows = rows(list.recyclerView);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[QR/JIEP/2024/001]") && rows.get(0).contains("[" + daysAgo(12) + "]"));
        assertEquals("2", list.totalText.getText().toString());
        list.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ValidasiSheDetailActivity.class.getName(), intent.getComponent().getClassName());
        ValidasiSheDetailActivity detail = Robolectric.buildActivity(ValidasiSheDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Unit HD785 parkir tanpa ganjal roda", detail.descText.getText().toString());
        assertEquals(daysAgo(12), detail.startText.getText().toString());
        assertEquals(1, detail.incidentAdapter.getItemCount());
        assertEquals(2, detail.priorityAdapter.getItemCount());
        assertEquals(1, detail.interventionAdapter.getItemCount());
        assertEquals("QR-0001", last("ServiceCDO/GetDataQR").getRequestUrl().queryParameter("pid_qr"));

        detail.noteInput.setText("Sudah sesuai");
        detail.approveButton.performClick();
        waitForDialog("Approve Sel ini ?").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        SweetAlertDialog done = waitForDialog("QR/JIEP/2024/001 tervalidasi SHE");
        JsonObject sent = JsonParser.parseString(last("ServiceCDO/ApprovalQR").getBody().readUtf8()).getAsJsonObject();
        assertEquals("QR-0001", sent.get("PID_QUICK_RESPONSE_HEADER").getAsString());
        assertEquals("2", sent.get("STATUS_APPROVAL").getAsString());
        assertEquals("Sudah sesuai", sent.get("NOTE_APPROVAL").getAsString());

        detail.submitApproval(false);
        waitFor(() -> "Data tidak menunggu validasi SHE Anda".equals(ShadowToast.getTextOfLatestToast()));
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        assertEquals(14, shadowOf(detail).getResultCode());
        list.onActivityResult(14, 14, null);
        waitFor(() -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, rows(list.recyclerView).size());

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), ValidasiSheDetailActivity.class).putExtra("pid", "QR-0004");
        ValidasiSheDetailActivity other = Robolectric.buildActivity(ValidasiSheDetailActivity.class, unknown).setup().get();
        waitFor(() -> other.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.contentLayout.getVisibility());
    }

    /**
     * The CDO home's ICELL group (SHE profile): its count (the caller's two ICELLs) and its entry Validasi SHE ICELL: the
     * ICELLs of the district waiting for the SHE, searched; a row opens the ICELL's validation (its pid), validated; back
     * with result 14 the list reloads, none left.
     */
    @Test
    public void sheValidatesAnIcellFromItsList() throws Exception {
        cdoMain start = (cdoMain) open("CDO00");
        waitFor(() -> start.profileAdapter != null);
        start.selectLayout.performClick();
        rows(start.userRecycler);
        start.userRecycler.getChildAt(0).performClick();
        CdoMenuHome home = Robolectric.buildActivity(CdoMenuHome.class, shadowOf(start).getNextStartedActivity()).setup().get();
        waitFor(() -> home.contentLayout.getVisibility() == View.VISIBLE);
        rows(home.menuRecycler);
        home.menuRecycler.getChildAt(1).findViewById(com.calnovik.onepama.cdo.R.id.btnMenu).performClick();
        waitFor(() -> !backend.received("ServiceCDO/GetSummaryICell").isEmpty() && home.progressLayout.getVisibility() == View.GONE
                && "ICELL".contentEquals(home.menuText.getText()));
        assertEquals("2", home.terbentukText.getText().toString());
        assertEquals(java.util.Arrays.asList("[Validasi SHE ICELL] "), rows(home.menuRecycler));
        home.menuRecycler.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.btnMenu).performClick();
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ValidasiSHEActivity.class.getName(), listIntent.getComponent().getClassName());
        ValidasiSHEActivity list = Robolectric.buildActivity(ValidasiSHEActivity.class, listIntent).setup().get();
        waitFor(() -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("3", last("ServiceCDO/GetListTaskListICell").getRequestUrl().queryParameter("profileID"));
        assertEquals(1, rows(list.recyclerView).size());
        assertTrue(rows(list.recyclerView).get(0).contains("[LV masuk radius swing excavator]"));
        list.searchInput.setText("tidak ada");
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("tidak ada", last("ServiceCDO/GetListTaskListICell").getRequestUrl().queryParameter("param"));
        list.searchInput.setText("");
        waitFor(() -> list.contentLayout.getVisibility() == View.VISIBLE);
        rows(list.recyclerView);
        list.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("IC-0001", intent.getStringExtra("pid"));
        ValidasiSHEDetailICELLActivity detail = Robolectric.buildActivity(ValidasiSHEDetailICELLActivity.class, intent).setup().get();
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        detail.noteInput.setText("Valid");
        detail.validButton.performClick();
        waitForDialog("Valid Sel ini ?").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitForDialog("ICELL/JIEP/2024/001 tervalidasi SHE").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, shadowOf(detail).getResultCode());
        list.onActivityResult(14, 14, null);
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * The QR task list (the CDO home's Tasklist QR) of an employee: a QR request opens the QR form with its problem and
     * place locked; the form needs its date and a change object; saved, the QR waits for the SHE and the request is done.
     */
    @Test
    public void qrTaskListMakesAQrOfARequest() throws Exception {
        signIn("p10003", "Shops#77");
        QrTasklistActivity list = Robolectric.buildActivity(QrTasklistActivity.class).setup().get();
        waitFor(() -> list.loadingLayout.getVisibility() == View.GONE);
        List<String> rows = rows(list.recyclerView);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[HD parkir di jalan tanjakan]") && rows.get(0).contains("[" + daysAgo(1) + "]"));
        list.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateQrTahap1Activity.class.getName(), intent.getComponent().getClassName());
        CreateQrTahap1Activity form = Robolectric.buildActivity(CreateQrTahap1Activity.class, intent).setup().get();
        waitFor(() -> form.spnKategori.getAdapter() != null && form.spnAtasan.getAdapter() != null);
        assertEquals("HD parkir di jalan tanjakan", form.edtProblemInsiden.getText().toString());
        assertFalse(form.edtLokasiInsiden.isEnabled());
        assertEquals("10001", form.nrpAtasan);

        form.btnSave.performClick();
        assertEquals("Cek Your Data", ShadowToast.getTextOfLatestToast());
        form.edtAwalProgram.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        form.btnAdd.performClick();
        rows(form.deviasiRecycler);
        ((EditText) form.deviasiRecycler.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.edtDeviasi)).setText("Tidak memasang ganjal");
        form.edtAnggotaNrpNon.setText("K-77");
        form.edtAnggotaNamaNon.setText("Joko Susilo");
        form.edtAddNPama.performClick();
        assertEquals(1, form.anggotaAdapter.getItemCount());
        form.btnSave.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialog("QR QR/JIEP/" + Calendar.getInstance().get(Calendar.YEAR) + "/005 tersimpan")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(form.isFinishing());
        JsonObject sent = JsonParser.parseString(last("ServiceCDO/SimpanQRStep1").getBody().readUtf8()).getAsJsonObject();
        assertEquals("CQ01", sent.getAsJsonObject("HEADER").get("PID_CATEGORY_QR_INSIDEN").getAsString());
        assertEquals("Tidak memasang ganjal", sent.getAsJsonArray("DEVIASI").get(0).getAsJsonObject().get("PERILAKU_DESC").getAsString());
        assertEquals("K-77", sent.getAsJsonArray("OBJEK").get(0).getAsJsonObject().get("NRP_OBJEK").getAsString());
        // the request is done; the new QR waits for the SHE in its agent's history
        assertFalse(get("ServiceCDO/GetListTaskListQR?profileID=0&param=").getAsJsonObject().get("status").getAsBoolean());
        String history = get("ServiceCDO/GetListHistoryQR?profileID=0&param=tanjakan").toString();
        assertTrue(history, history.contains("Menunggu Validasi SHE") && history.contains("Ramp 3"));
    }

    /** The QR form's PAMA member picker, searched: the member tapped joins the QR and leaves the picker; the others stay in it. */
    @Test
    public void qrFormMemberPickedFromASearchLeavesThePicker() throws Exception {
        signIn("p10003", "Shops#77");
        QrTasklistActivity list = Robolectric.buildActivity(QrTasklistActivity.class).setup().get();
        waitFor(() -> list.loadingLayout.getVisibility() == View.GONE);
        rows(list.recyclerView);
        list.recyclerView.getChildAt(0).performClick();
        CreateQrTahap1Activity form = Robolectric.buildActivity(CreateQrTahap1Activity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> form.employeeList.size() > 1);
        Object first = form.employeeList.get(0);
        form.edtAnggotaPama.performClick();
        waitFor(() -> form.anggotaDialog.searchField != null);
        form.anggotaDialog.searchField.setText("Wulandari");
        waitFor(() -> form.anggotaDialog.employeeAdapter.getItemCount() == 1);
        rows(form.anggotaDialog.listView);
        form.anggotaDialog.listView.getChildAt(0).performClick();
        assertEquals("Eka Wulandari", form.anggotaList.get(0).getNAMA_OBJEK());
        assertTrue(form.employeeList.contains(first));
        assertTrue(form.employeeList.stream().noneMatch(e -> "Eka Wulandari".equals(e.getTEXT_())));
    }

    /**
     * A QR of the superior's own, validated 40 days ago, opens its step 2 from the task list (Atasan profile): the after of
     * each cause is required, then the change objects counted per month; saved once, it leaves the task list.
     */
    @Test
    public void qrStep2SavesTheAfterEvaluationOnce() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putInt("profileCDO", 2).commit();
        QrTasklistActivity list = Robolectric.buildActivity(QrTasklistActivity.class).setup().get();
        waitFor(() -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("2", last("ServiceCDO/GetListTaskListQR").getRequestUrl().queryParameter("profileID"));
        List<String> rows = rows(list.recyclerView);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[QR/JIEP/2024/003]") && rows.get(0).contains("[" + daysAgo(10) + "]"));
        list.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("QR-0003", intent.getStringExtra("pid"));
        CreateQrTahap2Activity form = Robolectric.buildActivity(CreateQrTahap2Activity.class, intent).setup().get();
        waitFor(() -> form.secTitle.getVisibility() == View.VISIBLE && form.objekPerubahanTahap2List.size() == 1);
        List<String> evaluations = rows(form.evaluasiRecycler);
        assertTrue(evaluations.get(0), evaluations.get(0).contains("[Gerinda tanpa kacamata safety]") && evaluations.get(0).contains("[TAHU, MAU]"));
        assertEquals(1, form.intervensiAdapter.getItemCount());

        form.btnSubmit.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Silahkah Isi Semua After Terlebih Dahulu", ShadowToast.getTextOfLatestToast());
        View row = form.evaluasiRecycler.getChildAt(0);
        ((EditText) row.findViewById(com.calnovik.onepama.cdo.R.id.edtAfter)).setText("Selalu memakai kacamata");
        for (int month : new int[]{com.calnovik.onepama.cdo.R.id.tvBulan1, com.calnovik.onepama.cdo.R.id.tvBulan2, com.calnovik.onepama.cdo.R.id.tvBulan3}) {
            form.evaluasiRecycler.getChildAt(0).findViewById(month).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView objects = form.evaluasiAdapter.listener.listView;
            rows(objects);
            objects.getChildAt(0).performClick();
            rows(form.evaluasiRecycler);
        }
        assertEquals(1, form.bulanQr3.size());
        form.btnSubmit.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialog("QR Tahap 2 tersimpan").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(form.isFinishing());
        assertEquals(14, shadowOf(form).getResultCode());
        JsonObject sent = JsonParser.parseString(last("ServiceCDO/SimpanQRStep2").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Selalu memakai kacamata", sent.getAsJsonArray("EVALUASI").get(0).getAsJsonObject().get("EVALUASI_DESC").getAsString());
        assertEquals("M-0101", sent.getAsJsonArray("BULAN_2").get(0).getAsJsonObject().get("NRP_OBJEK").getAsString());

        // saved once: a second save is refused and the QR is no longer a task
        form.btnSubmit.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received("ServiceCDO/SimpanQRStep2").size() == 2 && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("QR tidak menunggu tahap 2 Anda"));
        assertFalse(get("ServiceCDO/GetListTaskListQR?profileID=2&param=").getAsJsonObject().get("status").getAsBoolean());
    }

    /**
     * The QR form (as a QR request opens it): a TAHU deviation added under the first behaviour stays listed when a second
     * behaviour is added, so a second deviation typed under the first behaviour is kept as its own entry.
     */
    @Test
    public void qrFormKeepsADeviationWhenABehaviourIsAdded() throws Exception {
        signIn("p10003", "Shops#77");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQrTahap1Activity.class)
                .putExtra("problem", "HD parkir di jalan tanjakan").putExtra("lokasi", "Ramp 3").putExtra("kategori", "Unit Parking").putExtra("flex", 1);
        CreateQrTahap1Activity form = Robolectric.buildActivity(CreateQrTahap1Activity.class, intent).setup().get();
        waitFor(() -> form.spnKategori.getAdapter() != null && form.spnAtasan.getAdapter() != null);
        String[] deviations = {"Belum tahu SOP parkir", "Belum tahu rambu tanjakan"};
        for (int i = 0; i < deviations.length; i++) {
            form.btnAdd.performClick();
            rows(form.rootCauseRecycler);
            View cause = form.rootCauseRecycler.getChildAt(0);
            RecyclerView tahu = cause.findViewById(com.calnovik.onepama.cdo.R.id.rvTahu);
            cause.findViewById(com.calnovik.onepama.cdo.R.id.btnAddTahu).performClick();
            rows(tahu);
            assertEquals(i + 1, tahu.getAdapter().getItemCount());
            ((EditText) tahu.getChildAt(i).findViewById(com.calnovik.onepama.cdo.R.id.edtDeviasi)).setText(deviations[i]);
        }
        assertEquals(2, form.tahuList.size());
        assertEquals(deviations[0], form.tahuList.get(0).getDEVIASI_TAHU_DESC());
        assertEquals(deviations[1], form.tahuList.get(1).getDEVIASI_TAHU_DESC());
    }

    /** A sel's task view (as a task row opens it): a step deleted leaves the other steps with what was typed in them. */
    @Test
    public void selTaskViewKeepsTheOtherStepsWhenOneIsDeleted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskListUserViewActivity.class).putExtra("intiPID", "NI-0004");
        TaskListUserViewActivity screen = Robolectric.buildActivity(TaskListUserViewActivity.class, intent).setup().get();
        String[] steps = {"Pasang rambu", "Briefing operator", "Cek mingguan"};
        for (int i = 0; i < steps.length; i++) {
            screen.addLangkahButton.performClick();
            rows(screen.langkahListView);
            ((EditText) screen.langkahListView.getChildAt(i).findViewById(com.calnovik.onepama.cdo.R.id.edtRootCouse)).setText(steps[i]);
        }
        screen.langkahListView.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.imgDelete).performClick();
        rows(screen.langkahListView);
        assertEquals(2, screen.langkahList.size());
        assertEquals(steps[1], screen.langkahList.get(0).getLANGKAH_DESC());
        assertEquals(steps[2], screen.langkahList.get(1).getLANGKAH_DESC());
    }

    /** QR step 2 (QR-0003): a second TAHU intervention added keeps the first one's evidence, shown and to be sent. */
    @Test
    public void qrStep2KeepsAnEvidenceWhenAnotherIsAdded() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putInt("profileCDO", 2).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQrTahap2Activity.class).putExtra("pid", "QR-0003");
        CreateQrTahap2Activity form = Robolectric.buildActivity(CreateQrTahap2Activity.class, intent).setup().get();
        waitFor(() -> form.intervensiAdapter.getItemCount() == 1);
        rows(form.intervensiRecycler);
        View cause = form.intervensiRecycler.getChildAt(0);
        RecyclerView tahu = cause.findViewById(com.calnovik.onepama.cdo.R.id.rvDataTahu);
        String[] evidences = {"Briefing APD", "Poster APD"};
        for (int i = 0; i < evidences.length; i++) {
            cause.findViewById(com.calnovik.onepama.cdo.R.id.btnAddTahu).performClick();
            rows(tahu);
            ((EditText) tahu.getChildAt(i).findViewById(com.calnovik.onepama.cdo.R.id.edtDeviasi)).setText(evidences[i]);
        }
        assertEquals(evidences[0], ((EditText) tahu.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.edtDeviasi)).getText().toString());
        assertEquals(2, form.tahuThp2List.size());
        assertEquals(evidences[0], form.tahuThp2List.get(0).getINTERVENSI_MAMPU_EVIDENCE());
        assertEquals(evidences[1], form.tahuThp2List.get(1).getINTERVENSI_MAMPU_EVIDENCE());
    }

    // ---- helpers

    /** The approval screen as ApprovalItemClickListener starts it (the row's NILAI_INTI_PID as intiPID), once its risalah is shown. */
    /**
     * The Atasan profile's QR entry Approval Atasan QR: the QRs the caller is superior, agent or validator of, searched;
     * a row opens the QR read only (ApproveAtasanDetailActivity with its pid, for result 14) with the SHE's validation
     * and the approval note.
     */
    @Test
    public void superiorViewsAQrFromTheApprovalList() throws Exception {
        CdoMenuHome home = atasanHomeGroup(0, "QR");
        assertEquals(java.util.Arrays.asList("[History QR] ", "[Tasklist QR] ", "[Approval Atasan QR] "), rows(home.menuRecycler));
        home.menuRecycler.getChildAt(2).findViewById(com.calnovik.onepama.cdo.R.id.btnMenu).performClick();
        ApproveAtasanActivity list = Robolectric.buildActivity(ApproveAtasanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("2", last(HISTORY).getRequestUrl().queryParameter("profileID"));
        assertEquals(3, rows(list.recyclerView).size());
        list.searchInput.setText("kacamata");
        waitFor(() -> "kacamata".equals(last(HISTORY).getRequestUrl().queryParameter("param")) && list.loadingLayout.getVisibility() == View.GONE);
        List<String> rows = rows(list.recyclerView);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("[QR/JIEP/2024/003]") && rows.get(0).contains("[" + daysAgo(40) + "]"));
        list.recyclerView.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(14, next.requestCode);
        assertEquals("QR-0003", next.intent.getStringExtra("pid"));
        ApproveAtasanDetailActivity detail = Robolectric.buildActivity(ApproveAtasanDetailActivity.class, next.intent).setup().get();
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("QR/JIEP/2024/003", detail.nomorText.getText().toString());
        assertEquals("Andi Saputra", detail.validasiEdit.getText().toString());
        assertEquals("Sudah sesuai", detail.atasanNoteEdit.getText().toString());
        assertFalse(detail.atasanNoteEdit.isEnabled());
        assertEquals(View.GONE, detail.findViewById(com.calnovik.onepama.cdo.R.id.btnApprove).getVisibility());
        assertEquals(1, detail.prioritasAdapter.getItemCount());
    }

    /**
     * The Atasan profile's ICELL entry Validasi Atasan ICELL: the ICELLs the caller is superior, agent or validator of,
     * searched (none found: the no-data panel); a row opens the ICELL read only (ValidasiAtasanDetailActivity with its pid).
     */
    @Test
    public void superiorOpensAnIcellFromItsList() throws Exception {
        CdoMenuHome home = atasanHomeGroup(1, "ICELL");
        assertEquals(java.util.Arrays.asList("[Validasi Atasan ICELL] "), rows(home.menuRecycler));
        home.menuRecycler.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.btnMenu).performClick();
        ValidasiAtasanActivity list = Robolectric.buildActivity(ValidasiAtasanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(2, rows(list.recyclerView).size());
        list.searchInput.setText("tidak ada");
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        list.searchInput.setText("helm");
        waitFor(() -> list.contentLayout.getVisibility() == View.VISIBLE);
        assertTrue(rows(list.recyclerView).get(0).contains("[ICELL/JIEP/2024/002]"));
        list.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("IC-0003", intent.getStringExtra("pid"));
        ValidasiAtasanDetailActivity detail = Robolectric.buildActivity(ValidasiAtasanDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Valid", detail.validasiEdit.getText().toString());
    }

    /**
     * CDO09: the ICELL form opens from its menu entry and stops in its onCreate on the code's hidden status-bar colour
     * (Color.parseColor of an empty string), as the code has it.
     */
    @Test
    public void icellFormFromItsEntryStopsOnItsHiddenStatusBarColour() throws Exception {
        RuntimeException stop = null;
        try {
            open("CDO09");
        } catch (RuntimeException e) {
            stop = e;
        }
        assertNotNull("CreateICELLActivity opened", stop);
        boolean colour = false, form = false;
        for (Throwable t = stop; t != null; t = t.getCause()) {
            for (StackTraceElement e : t.getStackTrace()) {
                colour |= e.getClassName().equals("android.graphics.Color") && e.getMethodName().equals("parseColor");
                form |= e.getClassName().equals(CreateICELLActivity.class.getName()) && e.getMethodName().equals("onCreate");
            }
        }
        assertTrue(String.valueOf(stop), colour && form);
    }

    /**
     * CDO08: a sel registered through the whole form: the empty form stopped on the device (nothing sent); category,
     * PU, leader, note taker, members and dept head picked from their searches; the four steps dated; the best to best,
     * the QI team and a delay detail picked in their picker screens; the waterfall of the district shown; sent with
     * RegisterSel, the form closed, and the sel REGISTERED in the caller's sel history, waiting for its dept head.
     */
    @Test
    public void selRegisteredFromItsFormShowsInTheHistory() throws Exception {
        com.calnovik.onepama.helper.SecurePreferences secure = new com.calnovik.onepama.helper.SecurePreferences(RuntimeEnvironment.getApplication());
        secure.putString2("district", "JIEP");
        secure.putString2("token", token);
        RegistrasiSel form = (RegistrasiSel) open("CDO08");
        form.btnSubmit.performClick();
        waitForDialog(" Akan Submit Registrasi Sel ?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Silahkan Isi Nama Sel", form.edtNamaSel.getError().toString());

        form.edtNamaSel.setText("Sel Rambu Tanjakan");
        form.edtJudulSel.setText("Rambu di tanjakan ramp 3");
        form.edtKategori.performClick();
        waitFor(() -> form.rvKategori.getVisibility() == View.VISIBLE);
        assertEquals("[Lingkungan] ", rows(form.rvKategori).get(2));
        form.rvKategori.getChildAt(2).performClick();
        assertEquals("NI03", form.kategoriId);
        form.edtPU.setText("Dewi");
        form.edtSearchPU.performClick();
        waitFor(() -> form.rvPU.getVisibility() == View.VISIBLE);
        rows(form.rvPU);
        form.rvPU.getChildAt(0).performClick();
        assertEquals("10003 | Dewi Anggraini", form.edtPU.getText().toString());
        EditText[] names = {form.edtKetuaSel, form.edtNotulenSel, form.edtAnggotaPama, form.edtDeptHead};
        EditText[] searches = {form.edtSearchKetua, form.edtSearchNotulen, form.edtSearchANPAma, form.edtSearchDeptHead};
        RecyclerView[] lists = {form.rvKetua, form.rvNotulen, form.rvAnggotaSelSelectPama, form.rvDeptHead};
        for (int i = 0; i < names.length; i++) {
            names[i].setText("Dewi");
            searches[i].performClick();
            RecyclerView list = lists[i];
            waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0);
            rows(list);
            list.getChildAt(0).performClick();
        }
        form.edtAnggotaNrpNon.setText("K-12");
        form.edtAnggotaNamaNon.setText("Joni Iskandar");
        form.edtAddNPama.performClick();
        assertEquals(java.util.Arrays.asList("[1] [10003] [Dewi Anggraini] ", "[2] [K-12] [Joni Iskandar] "), rows(form.rvAnggotaSel));
        EditText[] dates = {form.edtStartL1, form.edtEndL1, form.edtStartL2, form.edtEndL2, form.edtStartL3, form.edtEndL3, form.edtStartL4, form.edtEndL4};
        for (int i = 0; i < dates.length; i++) {
            dates[i].performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.getDatePicker().updateDate(2030, 0, 10 + i);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("17-Jan-2030", form.edtEndL4.getText().toString());

        form.edtBestToBest.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult b2b = shadowOf(form).getNextStartedActivityForResult();
        BestToBestActivity b2bPicker = Robolectric.buildActivity(BestToBestActivity.class, b2b.intent).setup().get();
        waitFor(() -> b2bPicker.items.size() == 3);
        assertTrue(rows(b2bPicker.rvBestToBest).get(0).contains("[Sel Ganjal Roda]"));
        b2bPicker.rvBestToBest.getChildAt(0).performClick();
        shadowOf(form).receiveResult(b2b.intent, shadowOf(b2bPicker).getResultCode(), shadowOf(b2bPicker).getResultIntent());
        assertEquals("NI-0001", form.bestToBestId);
        form.edtTim.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult qi = shadowOf(form).getNextStartedActivityForResult();
        QICorrelationActivity qiPicker = Robolectric.buildActivity(QICorrelationActivity.class, qi.intent).setup().get();
        waitFor(() -> qiPicker.items.size() == 2);
        qiPicker.edtSearch.setText("debu");
        qiPicker.edtSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> qiPicker.items.size() == 1);
        rows(qiPicker.rvQI);
        qiPicker.rvQI.getChildAt(0).performClick();
        shadowOf(form).receiveResult(qi.intent, shadowOf(qiPicker).getResultCode(), shadowOf(qiPicker).getResultIntent());
        assertEquals("Penyiraman jalan hauling", form.edtJudul.getText().toString());
        form.tvSuggesrProblem.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult suggestion = shadowOf(form).getNextStartedActivityForResult();
        BrowseSuggetionActivity browser = Robolectric.buildActivity(BrowseSuggetionActivity.class, suggestion.intent).setup().get();
        waitFor(() -> browser.delays.size() == 2);
        assertEquals("[Productivity HD rendah] [12] [Detail] ", rows(browser.rvProblemProd).get(0));
        rows(browser.rvProblemDelay);
        browser.rvProblemDelay.getChildAt(0).findViewById(com.calnovik.onepama.cdo.R.id.btn_detail).performClick();
        waitFor(() -> browser.llDetail.getVisibility() == View.VISIBLE);
        assertEquals("[Slippery setelah hujan] [13.25] [Detail] ", rows(browser.rvDetail).get(1));
        browser.rvDetail.getChildAt(1).findViewById(com.calnovik.onepama.cdo.R.id.btn_detail).performClick();
        shadowOf(form).receiveResult(suggestion.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        assertEquals("13.25", form.edtDurasi.getText().toString());
        form.tvViewWaterfall.performClick();
        waitFor(() -> form.popupWindow != null && form.popupWindow.isShowing());
        assertEquals("[Waterfall JIEP] [Hujan] [31.50] [Breakdown unit] [8.00] [Tutup] ", texts(form.popupWindow.getContentView()));
        form.popupWindow.dismiss();

        form.btnSubmit.performClick();
        waitForDialog(" Akan Submit Registrasi Sel ?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialog("Registrasi Sel Rambu Tanjakan tersimpan, menunggu persetujuan dept head").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(form.isFinishing());
        JsonObject sent = JsonParser.parseString(last("ServiceCDO/RegisterSel").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10/01/2030", sent.getAsJsonObject("TIME_FRAME").get("LANGKAH1_PLAN_STARTDATE").getAsString());
        assertEquals("DL01-2", sent.get("KODE_PROBLEM_DETAIL").getAsString());
        assertEquals("Tim Debu Nol", sent.get("NAMA_TIM_QI").getAsString());
        assertEquals("Ya", sent.get("IS_ALLIGNMENT_TO_PERFORMANCE").getAsString());
        JsonObject history = get(HISTORY_SEL + "?skip=0&profileID=0&param=Rambu").getAsJsonObject();
        JsonObject sel = history.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("REGISTERED", sel.get("STATUS").getAsString());
        assertEquals("10003", sel.get("PU_SEL_ID").getAsString());
        assertEquals(2, sel.getAsJsonArray("ANGGOTA_SEL").size());
        signIn("p10003", "Shops#77");
        assertEquals("Sel Rambu Tanjakan", get(OUTSTANDING + "?profileID=0&approvalDesc=ApprovalRegistrasi&param=Rambu")
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("NAMA_SEL").getAsString());
    }

    /** The CDO home of the caller's Atasan profile (picked on the CDO start), its menu group at this row opened. */
    private CdoMenuHome atasanHomeGroup(int group, String name) throws Exception {
        cdoMain start = (cdoMain) open("CDO00");
        waitFor(() -> start.profileAdapter != null);
        start.selectLayout.performClick();
        rows(start.userRecycler);
        start.userRecycler.getChildAt(1).performClick();
        CdoMenuHome home = Robolectric.buildActivity(CdoMenuHome.class, shadowOf(start).getNextStartedActivity()).setup().get();
        waitFor(() -> home.contentLayout.getVisibility() == View.VISIBLE);
        rows(home.menuRecycler);
        home.menuRecycler.getChildAt(group).findViewById(com.calnovik.onepama.cdo.R.id.btnMenu).performClick();
        waitFor(() -> home.progressLayout.getVisibility() == View.GONE && name.contentEquals(home.menuText.getText()));
        return home;
    }

    private TasklistApprovalRisalahViewActivity openApproval(String pid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TasklistApprovalRisalahViewActivity.class).putExtra("intiPID", pid);
        TasklistApprovalRisalahViewActivity screen = Robolectric.buildActivity(TasklistApprovalRisalahViewActivity.class, intent).setup().get();
        waitFor(() -> screen.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        return screen;
    }

    /** The sweet-alert dialog with this text, once it shows. */
    private static SweetAlertDialog waitForDialog(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && text.equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        // as LoginNewCallback keeps the session: the CDO screens read the token from "opage"
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("district", reply.get("district").getAsString())
                .commit();
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's name, class and address). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts of each row the list shows, for the adapter current now. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    private static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(day.getTime());
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    @Test
    public void pustakaRisalahOpenedAfterTheSessionEndedShowsTheFailedLoad() throws Exception {
        backend.endSessions();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PustakaRisalahView.class).putExtra("intiPID", "NI-0002");
        PustakaRisalahView view = Robolectric.buildActivity(PustakaRisalahView.class, detail).setup().get();
        waitFor(() -> view.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.progressLayout.getVisibility());
    }
}
