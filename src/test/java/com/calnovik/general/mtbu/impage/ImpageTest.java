package com.calnovik.general.mtbu.impage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.impage.activity.ImPageApprovalRedirect;
import com.calnovik.general.mtbu.impage.activity.ImPageCreateCuti;
import com.calnovik.general.mtbu.impage.activity.ImPageCreateCutiNew;
import com.calnovik.general.mtbu.impage.activity.ImPageIzin;
import com.calnovik.general.mtbu.impage.activity.ImPageSIB;
import com.calnovik.general.mtbu.impage.activity.ImPageTabelKuota;
import com.calnovik.general.mtbu.impage.activity.ImpageListticket;
import com.calnovik.general.mtbu.impage.activity.PageAddSKL;
import com.calnovik.general.mtbu.impage.activity.PageListSKL;
import com.calnovik.general.mtbu.impage.activity.PageListRevisiAbsen;
import com.calnovik.general.mtbu.impage.activity.PageListRevisiAbsenDiajukan;
import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsen;
import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsenDiajukan;
import com.calnovik.general.mtbu.impage.activity.SSListProgress;
import com.calnovik.general.mtbu.alter.activity.AlterSummary;
import com.calnovik.general.mtbu.mess.model.ClsPage;
import com.calnovik.general.mtbu.impage.activity.impageApproveList;
import com.calnovik.general.mtbu.impage.activity.impageUpdateApproval;
import com.calnovik.onepama.aria.hrga.activity.HrgaCuti;
import com.calnovik.onepama.aria.hrga.activity.PengajuanTiket;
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
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import adapters.PageListAdapter;
import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import app.zenterix.SsListAdapter;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * IM Page as the home menu opens it: the flight tickets (IMP02), the
 * permissions (IMP04), the leave bus quota table per period (IMP03) and the approvals waiting for the signed-in pic (IMP01), ticked
 * and approved together, the attendance revision (IMP06) and the submitted revisions (IMP07); then the refusals
 * these rest on. p10001 has two tickets, two permissions, three approvals (two CUTI, one IZIN), two open
 * attendance records and one submitted revision, and its district JIEP two quota rows this month, one next month.
 */
@RunWith(RobolectricTestRunner.class)
public class ImpageTest {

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

    /** IMP02: the account's own tickets, each with its number, route, date, flight and status. */
    @Test
    public void ticketEntryListsTheAccountsTickets() throws Exception {
        ImpageListticket list = (ImpageListticket) open("IMP02");
        waitFor(() -> list.listLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.loadingLayout.getVisibility());
        assertEquals(2, list.header.getAdapter().getItemCount());
        View first = row(list.header, 0);
        assertEquals("ST/JIEP/2026/0101", text(first, R.id.txt_nomor_st));
        assertEquals("Balikpapan", text(first, R.id.txt_dari));
        assertEquals("Jakarta", text(first, R.id.txt_tujuan));
        assertEquals("2026-12-20", text(first, R.id.txt_tanggal));
        assertEquals("Garuda - GX7K2P", text(first, R.id.txt_pesawat));
        assertEquals("Issued", text(first, R.id.status));
        assertEquals(token, last("ServiceHrga/getViewFlightNrp").getHeader("Authorization"));
    }

    /** IMP12: the account's own SIB, his name, nrp and the SIB and SIMPOL expiry days; the token from the login. */
    @Test
    public void sibEntryShowsTheAccountsPermitExpiry() throws Exception {
        ImPageSIB sib = (ImPageSIB) open("IMP12");
        waitFor(() -> sib.simExpiredText.getText().length() > 0);
        assertEquals("SIB Saya", sib.getSupportActionBar().getTitle().toString());
        assertEquals("Andi Saputra 10001", sib.namaText.getText() + " " + sib.nrpText.getText());
        assertEquals("2027-03-31 2028-06-30", sib.sibExpiredText.getText() + " " + sib.simExpiredText.getText());
        assertEquals(token, last("ServiceIMPocket/getdatasibs").getHeader("Authorization"));
    }

    /** IMP12 for an account that holds no SIB: the backend answers none and the fields stay empty. */
    @Test
    public void sibEntryOfAnAccountWithoutSibShowsNothing() throws Exception {
        signIn("p10003", "Shops#77");
        ImPageSIB sib = (ImPageSIB) open("IMP12");
        waitFor(() -> !backend.received("ServiceIMPocket/getdatasibs").isEmpty());
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("", sib.namaText.getText() + "" + sib.nrpText.getText() + sib.sibExpiredText.getText() + sib.simExpiredText.getText());
    }

    /** IMP04: the account's own permissions with number, reason, days and status; the token from the login. */
    @Test
    public void izinEntryListsTheAccountsPermissions() throws Exception {
        ImPageIzin izin = (ImPageIzin) open("IMP04");
        waitFor(() -> izin.pkhList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, izin.progressLayout.getVisibility());
        assertEquals(2, izin.pkhList.getAdapter().getItemCount());
        View second = row(izin.pkhList, 1);
        assertEquals("IZ/2026/0102", text(second, R.id.txt_nomor));
        assertEquals("Izin sakit", text(second, R.id.txt_keterangan));
        assertEquals("1", text(second, R.id.txt_jml));
        assertEquals("WAITING", text(second, R.id.txt_status));
        assertEquals(token, last("ServiceIMPocket/getdataijin").getHeader("Authorization"));
    }

    /** IMP03: this month's rows of the district first; choosing next month asks for that period. */
    @Test
    public void kuotaEntryShowsThePeriodsRowsOfTheDistrict() throws Exception {
        ImPageTabelKuota table = (ImPageTabelKuota) open("IMP03");
        waitFor(() -> table.listRecycler.getVisibility() == View.VISIBLE);
        Calendar month = Calendar.getInstance();
        String thisMonth = new SimpleDateFormat("yyyyMM", Locale.US).format(month.getTime());
        assertEquals(thisMonth, last("ServiceImPocket/ReadKuotaBusPriode").getRequestUrl().queryParameter("periode"));
        assertEquals("10001 - Andi Saputra", table.userInfoText.getText().toString());
        assertEquals(2, table.adapter.getItemCount());
        View first = row(table.listRecycler, 0);
        assertEquals("12", text(first, R.id.unit));
        assertEquals("Bus cuti Balikpapan", text(first, R.id.shift));

        table.periodSpinner.setSelection(1);
        month.add(Calendar.MONTH, 1);
        String nextMonth = new SimpleDateFormat("yyyyMM", Locale.US).format(month.getTime());
        waitFor(() -> nextMonth.equals(last("ServiceImPocket/ReadKuotaBusPriode").getRequestUrl().queryParameter("periode"))
                && table.listRecycler.getVisibility() == View.VISIBLE && table.adapter.getItemCount() == 1);
        assertEquals("14", text(row(table.listRecycler, 0), R.id.unit));

        // the search matches the rows' dates only, on the filter's own thread; each period is asked for
        // twice, so a later answer may bring a fresh adapter, and the search is typed again on it
        Object[] searched = {table.adapter};
        table.searchField.setText("Samarinda");
        waitFor(() -> {
            if (table.adapter != searched[0]) {
                searched[0] = table.adapter;
                table.searchField.setText("Samarinda");
            }
            return table.adapter.getItemCount() == 0;
        });
    }

    /** IMP01: categories with ALL, the pic's approvals, all ticked and approved; the reload shows none left. */
    @Test
    public void approvalEntryTicksAllAndApprovesThem() throws Exception {
        impageApproveList approvals = (impageApproveList) open("IMP01");
        // the list is loaded on each category pick and resume: wait for the load that holds the three rows
        waitFor(() -> approvals.rvPKH.getVisibility() == View.VISIBLE && approvals.approvalAdapter != null
                && approvals.approvalAdapter.getItemCount() == 3);
        assertEquals(3, approvals.spnKategori.getCount());
        assertEquals("ALL", approvals.spnKategori.getItemAtPosition(0));
        assertEquals(3, approvals.approvalAdapter.getItemCount());
        assertTrue(approvals.tvReqHariSebelumCuti.getText().toString().contains("Kuota Mekanik ada : 7"));

        approvals.btnApproveAll.performClick();
        tap("Apakah anda yakin ingin mencentang semua data yang tampil?", "Yes");
        assertEquals("Hilangkan Centang", approvals.btnApproveAll.getText().toString());
        // the rows are drawn again, now ticked
        assertTrue(((android.widget.CheckBox) row(approvals.rvPKH, 0).findViewById(R.id.rdCheck)).isChecked());
        approvals.btnApprove.performClick();
        tap("Apakah anda yakin akan menyimpan data ini?", "Yes");
        waitFor(() -> dialogWith("3 data berhasil di-approve") != null);
        JsonArray sent = JsonParser.parseString(last("ServiceImPocket/UpdateApprovalMasalAzure").getBody().readUtf8()).getAsJsonArray();
        assertEquals(3, sent.size());

        tap("3 data berhasil di-approve", "Ok");
        waitFor(() -> approvals.noData.getVisibility() == View.VISIBLE);
        assertEquals(0, get("ServiceImPocket/GetListApprovalByPicAzure?modul=ALL").getAsJsonArray().size());
    }

    /** A row opens its approval; approving needs a remark (the app asks for it), then the approval leaves the list. */
    @Test
    public void approvalRowApprovedWithRemark() throws Exception {
        impageApproveList approvals = (impageApproveList) open("IMP01");
        waitFor(() -> approvals.rvPKH.getVisibility() == View.VISIBLE && row(approvals.rvPKH, 1) != null);
        row(approvals.rvPKH, 1).findViewById(R.id.rlt_value).performClick();
        Intent next = shadowOf(approvals).getNextStartedActivity();
        assertEquals("AP-0002", next.getStringExtra("pid"));
        impageUpdateApproval update = Robolectric.buildActivity(impageUpdateApproval.class, next).setup().get();
        assertEquals("Izin sakit Fajar Nugroho 2 hari", update.txtDeskripsi.getText().toString());

        update.btnApprove.performClick();
        confirm();
        assertNotNull(dialogWith("Silakan isi Keterangan!"));
        assertTrue(backend.received("ServiceIMPocket/insertapprovalbatchtaskAzure").isEmpty());

        update.Remark.setText("Sudah dicek");
        update.btnApprove.performClick();
        confirm();
        waitFor(() -> update.isFinishing());
        JsonObject sent = JsonParser.parseString(last("ServiceIMPocket/insertapprovalbatchtaskAzure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("AP-0002", sent.get("pid").getAsString());
        assertTrue(sent.get("decision").getAsBoolean());
        assertEquals(2, get("ServiceImPocket/GetListApprovalByPicAzure?modul=ALL").getAsJsonArray().size());
        assertEquals(0, get("ServiceImPocket/GetListApprovalByPicAzure?modul=IZIN").getAsJsonArray().size());
    }

    /** A row's own approve button in the list sends that row (the first, not the last one drawn) with its remark. */
    @Test
    public void approvalRowsOwnButtonApprovesThatRow() throws Exception {
        impageApproveList approvals = (impageApproveList) open("IMP01");
        waitFor(() -> approvals.rvPKH.getVisibility() == View.VISIBLE && approvals.approvalAdapter != null
                && approvals.approvalAdapter.getItemCount() == 3);
        View first = row(approvals.rvPKH, 0);
        ((TextView) first.findViewById(R.id.txt_remark)).setText("Sudah dicek");
        first.findViewById(R.id.btn_tumb_up).performClick();
        tap("Teruskan untuk diapprove?", "Iya");
        waitFor(() -> dialogWith("Data berhasil di-approve. Swipe layar untuk merefresh data") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceIMPocket/insertapprovalbatchtaskAzure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("AP-0001", sent.get("pid").getAsString());
        assertEquals("CT/2026/0311", sent.get("nomor").getAsString());
        assertEquals("Sudah dicek", sent.get("remark").getAsString());
    }

    /** A row's own approve after the session has ended: the refusal's code in the info dialog, the list kept. */
    @Test
    public void rowApprovalRefusedShowsTheServerError() throws Exception {
        impageApproveList approvals = (impageApproveList) open("IMP01");
        waitFor(() -> approvals.rvPKH.getVisibility() == View.VISIBLE && row(approvals.rvPKH, 0) != null);
        View first = row(approvals.rvPKH, 0);
        ((TextView) first.findViewById(R.id.txt_remark)).setText("Sudah dicek");
        backend.endSessions();
        first.findViewById(R.id.btn_tumb_up).performClick();
        tap("Teruskan untuk diapprove?", "Iya");
        waitFor(() -> dialogWith("Server error: 401") != null);
        assertEquals(1, backend.received("ServiceIMPocket/insertapprovalbatchtaskAzure").size());
        assertFalse(approvals.isFinishing());
    }

    /** The redirect that a navigation row "*header;method;params" opens: the web view on the report address with the session. */
    @Test
    public void approvalRedirectOpensTheReportWithTheSession() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImPageApprovalRedirect.class)
                .putExtra("header", "Approval Cuti").putExtra("method", "ApprovalCuti").putExtra("params", "&modul=CUTI");
        ImPageApprovalRedirect redirect = Robolectric.buildActivity(ImPageApprovalRedirect.class, intent).setup().get();
        assertTrue(redirect.isFinishing());
        Intent web = shadowOf(redirect).getNextStartedActivity();
        assertEquals("com.calnovik.general.WebViewActivity", web.getComponent().getClassName());
        assertEquals("Approval Cuti", web.getStringExtra("header"));
        assertEquals(app.net.insecure.ApiUrls.reportUrl + "ApprovalCuti?token=" + token + "&user=USR-10001&modul=CUTI", web.getStringExtra("urls"));
    }

    /** Saving with nothing ticked: the server's refusal in the info dialog, and the approvals stay. */
    @Test
    public void approvingNothingTickedIsRefused() throws Exception {
        impageApproveList approvals = (impageApproveList) open("IMP01");
        waitFor(() -> approvals.rvPKH.getVisibility() == View.VISIBLE);
        approvals.btnApprove.performClick();
        tap("Apakah anda yakin akan menyimpan data ini?", "Yes");
        waitFor(() -> dialogWith("Tidak ada data yang dipilih") != null);
        assertEquals(3, get("ServiceImPocket/GetListApprovalByPicAzure?modul=ALL").getAsJsonArray().size());
    }

    /** An expired session: the ticket list is refused (401) and the failed view with Try Again shows. */
    @Test
    public void refusedTicketListShowsTryAgain() throws Exception {
        JsonObject entry = entry("IMP02");
        backend.endSessions();
        ImpageListticket list = (ImpageListticket) launch(entry);
        waitFor(() -> list.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.listLayout.getVisibility());
        assertEquals(View.GONE, list.loadingLayout.getVisibility());
    }

    /** IMP05: the leave form of an employee without a letter; the server's last day, then the bus seat and the leave stored. */
    @Test
    public void leaveEntryFilesTheLeaveWithItsBusSeat() throws Exception {
        ImPageCreateCutiNew form = openLeaveForm();
        assertEquals("IM Page Pengajuan Cuti", form.getSupportActionBar().getTitle());
        assertEquals("Dewi Anggraini", form.namaView.getText().toString());
        assertEquals("10003", form.nrpView.getText().toString());
        assertEquals("JIEP", form.distrikView.getText().toString());
        assertEquals("4", form.cutiTahunanView.getText().toString());
        assertEquals("14", form.lapanganEdit.getText().toString());
        pickStart(form, inDays(10));
        waitFor(() -> form.akhirCutiEdit.getText().length() > 0);
        // 14 field days and the one travel day that the validation gives
        assertEquals(inDays(24), form.akhirCutiEdit.getText().toString());
        assertEquals("Data akhir cuti berhasil di tampilkan", form.checkDataButton.getText().toString());
        form.tujuanEdit.setText("Samarinda");
        form.alamatEdit.setText("Jl. Sudirman 5, Samarinda");
        form.keteranganEdit.setText("Cuti lapangan");
        form.submitButton.performClick();
        tap("Anda yakin data sudah benar?", "Yes");
        waitFor(() -> dialogWith("Pengajuan Cuti Berhasil. Lanjutkan untuk request tiket") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceHrga/CutiInsert").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals(inDays(10), sent.get("awal").getAsString());
        assertEquals(14, sent.get("clapangan").getAsInt());
        assertEquals("Samarinda", sent.get("tujuan").getAsString());
        assertEquals("Cuti lapangan", sent.get("keterangan").getAsString());
        waitFor(() -> !backend.received("ServiceHrga/saveManifest").isEmpty());
        JsonObject seat = JsonParser.parseString(last("ServiceHrga/saveManifest").getBody().clone().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("10003", seat.get("nrp").getAsString());
        assertEquals("Berangkat", seat.get("keperluan").getAsString());
        assertEquals(inDays(10), seat.get("tanggal").getAsString());

        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(PengajuanTiket.class.getName(), next.getComponent().getClassName());
        assertEquals("Pengajuan Tiket", next.getStringExtra("header"));
    }

    /** The form's order of required fields, the server's refusal of too much annual leave, and a letter holder sent to his letter. */
    @Test
    public void leaveFormRefusesEmptyFieldsAndTooMuchLeave() throws Exception {
        ImPageCreateCutiNew form = openLeaveForm();
        form.submitButton.performClick();
        assertNotNull(dialogWith("Please enter Tujuan"));
        form.tujuanEdit.setText("Samarinda");
        form.submitButton.performClick();
        assertNotNull(dialogWith("Please enter Tanggal Perjalanan"));

        // more annual leave than the balance of 4: the server names it and gives no last day
        form.tahunanEdit.setText("5");
        pickStart(form, inDays(12));
        waitFor(() -> form.checkDataButton.getText().toString().equals("Sisa cuti tahunan tidak cukup"));
        form.alamatEdit.setText("Jl. Sudirman 5, Samarinda");
        form.keteranganEdit.setText("Cuti");
        form.submitButton.performClick();
        assertNotNull(dialogWith("Cek data akhir cuti terlebih dahulu"));
        assertTrue(backend.received("ServiceHrga/CutiInsert").isEmpty());

        // an employee whose letter is current is sent to it
        signIn("p10001", "Pama#2024");
        ImPageCreateCutiNew other = (ImPageCreateCutiNew) open("IMP05");
        waitFor(() -> dialogWith("sudah ada sc") != null);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent next = shadowOf(other).getNextStartedActivity();
        assertEquals(HrgaCuti.class.getName(), next.getComponent().getClassName());
        assertEquals("Surat Cuti", next.getStringExtra("header"));
        assertTrue(other.isFinishing());
    }

    /** IMP05 without the family box touched: the bus quota is asked for the employee's own seat. */
    @Test
    public void leaveFormAsksTheBusForOneSeat() throws Exception {
        ImPageCreateCutiNew form = openLeaveForm();
        pickStart(form, inDays(10));
        waitFor(() -> !backend.received("ServiceHrga/CekKuotaBusHrga").isEmpty());
        JsonObject asked = JsonParser.parseString(last("ServiceHrga/CekKuotaBusHrga").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals(1, asked.get("jumlah_kursi").getAsInt());
    }

    /**
     * A leave letter's row (PageListAdapter over GetListSTCutiMobile's rows of status 0) opens the edit form with the row's
     * leave; a new start gets the bus seat and the server's last day, and the leave is sent and stored.
     */
    @Test
    public void leaveRowResendsTheLeaveWithANewStart() throws Exception {
        ImPageCreateCuti form = openLeaveRow("0", 1);
        assertEquals("Andi Saputra", form.namaText.getText().toString());
        assertEquals("10001", form.nrpText.getText().toString());
        assertEquals("JIEP", form.distrikText.getText().toString());
        assertEquals("Balikpapan", form.tujuanInput.getText().toString());
        assertEquals(inDays(20), form.tanggalPerjalananInput.getText().toString());
        assertEquals(inDays(34), form.tglAkhirCutiInput.getText().toString());
        assertEquals(View.VISIBLE, form.layoutMaster.getVisibility());
        waitFor(() -> Integer.valueOf(7).equals(form.reqHariSebelumCuti));
        assertEquals("1", form.hariPerjalananInput.getText().toString());

        pickStart(form.layoutDatePick, inDays(12));
        waitFor(() -> form.tglAkhirCutiInput.getText().length() > 0);
        assertEquals(inDays(26), form.tglAkhirCutiInput.getText().toString());
        assertFalse(backend.received("ServiceHrga/CekKuotaBusHrga").isEmpty());
        form.submitButton.performClick();
        tap("Anda yakin data sudah benar?", "Yes");
        waitFor(() -> dialogWith("Pengajuan cuti CUTI-1 terkirim, menunggu approval atasan") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceImPocket/SubmitCutiMobile").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals(inDays(12).replace("-", ""), sent.get("awal").getAsString());
        assertEquals(inDays(26).replace("-", ""), sent.get("akhir").getAsString());
        assertEquals("ST-10001-02", sent.get("pidhrgamobile").getAsString());
        assertEquals("Balikpapan", sent.get("tujuan").getAsString());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(form.isFinishing());
    }

    /** The rejected letter (status 101) asks for more annual leave than the balance: no last day, so nothing is sent. */
    @Test
    public void leaveRowWithoutLastDayIsNotSent() throws Exception {
        ImPageCreateCuti form = openLeaveRow("101", 1);
        assertEquals("10", form.cutiTahunanInput.getText().toString());
        waitFor(() -> form.reqHariSebelumCuti != null);
        pickStart(form.layoutDatePick, inDays(14));
        waitFor(() -> form.checkDataButton.getText().toString().equals("Sisa cuti tahunan tidak cukup"));
        assertEquals("", form.tglAkhirCutiInput.getText().toString());
        form.submitButton.performClick();
        assertNotNull(dialogWith("Cek data akhir cuti terlebih dahulu"));
        assertTrue(backend.received("ServiceImPocket/SubmitCutiMobile").isEmpty());
    }

    /** IMP06: the menu's list of open attendance records; a row's revision form sends the new times with the reason. */
    @Test
    public void revisionEntrySubmitsTheNewTimes() throws Exception {
        Activity menu = open("IMP06");
        menu.findViewById(R.id.rlt_revisi_summary).performClick();
        assertEquals(AlterSummary.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.rlt_revisi_list).performClick();
        PageListRevisiAbsen list = Robolectric.buildActivity(PageListRevisiAbsen.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        View first = row(list.recyclerView, 0);
        assertEquals("2026-12-07", text(first, R.id.txt_jenistools));
        assertEquals("07:02", text(first, R.id.txt_sn));
        assertEquals("OPEN", text(first, R.id.txt_overdue));
        first.findViewById(R.id.rv_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("AB-0001", next.getStringExtra("pid"));

        PageRevisiJamAbsen form = Robolectric.buildActivity(PageRevisiJamAbsen.class, next).setup().get();
        waitFor(() -> form.toolTypeText.getText().toString().equals("2026-12-07"));
        assertEquals("Andi Saputra", form.brand2Text.getText().toString());
        assertEquals("KOSONG", form.codeText.getText().toString());
        assertEquals("07:02", form.checkInEdit.getText().toString());
        form.checkOutEdit.setText("17:10");
        form.reasonEdit.setText("Lupa absen pulang");
        form.submitButton.performClick();
        tap("Apakah anda yakin ingin mengajukan perubahan revisi absen ini?", "Yes");
        waitFor(() -> dialogWith("Perubahan absen telah di ajukan!") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceIMPocket/UpdateJamAbsen").getBody().readUtf8()).getAsJsonObject();
        assertEquals("AB-0001", sent.get("pid").getAsString());
        assertEquals("07:02", sent.get("valid_in").getAsString());
        assertEquals("17:10", sent.get("valid_out").getAsString());
        tap("Perubahan absen telah di ajukan!", "Ok");
        assertTrue(form.isFinishing());
        assertEquals(1, get("ServiceIMPocket/GetListAbsenNRP").getAsJsonArray().size());
        assertEquals(2, get("ServiceIMPocket/GetListAbsenNRPDiajukan").getAsJsonArray().size());
    }

    /** IMP06's list opened on an ended session fails; signed in again, Try Again loads the records. */
    @Test
    public void revisionListTryAgainLoadsTheRecords() throws Exception {
        backend.endSessions();
        PageListRevisiAbsen list = Robolectric.buildActivity(PageListRevisiAbsen.class,
                new Intent(RuntimeEnvironment.getApplication(), PageListRevisiAbsen.class)).setup().get();
        waitFor(() -> list.failedConnectLayout.getVisibility() == View.VISIBLE
                && backend.received("ServiceIMPocket/GetListAbsenNRP").size() == 3);
        signIn("p10001", "Pama#2024");
        list.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 2);
        assertEquals(View.GONE, list.failedConnectLayout.getVisibility());
    }

    /** IMP06's search by date passes over a record without a date. */
    @Test
    public void revisionSearchSkipsARecordWithoutDate() throws Exception {
        com.calnovik.general.mtbu.impage.model.ClsPageATRList dated = new com.calnovik.general.mtbu.impage.model.ClsPageATRList();
        dated.ta_date = "2026-12-07";
        app.zenterix.RevisiAdapter adapter = new app.zenterix.RevisiAdapter(RuntimeEnvironment.getApplication(),
                new java.util.ArrayList<>(java.util.Arrays.asList(dated, new com.calnovik.general.mtbu.impage.model.ClsPageATRList())));
        adapter.getFilter().filter("2026-12");
        waitFor(() -> adapter.items != adapter.allItems);
        assertEquals(1, adapter.items.size());
    }

    /** IMP07: the submitted revisions; a row shows its revision read only, without the submit. */
    @Test
    public void submittedRevisionEntryShowsTheRevision() throws Exception {
        PageListRevisiAbsenDiajukan list = (PageListRevisiAbsenDiajukan) open("IMP07");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 1);
        View first = row(list.recyclerView, 0);
        assertEquals("ON PROGRESS", text(first, R.id.txt_overdue));
        assertEquals("Keterangan Pengajuan Revisi : Lupa absen, mesin rusak", text(first, R.id.txt_keteranganabsen));
        first.findViewById(R.id.rv_master).performClick();
        PageRevisiJamAbsenDiajukan detail = Robolectric.buildActivity(PageRevisiJamAbsenDiajukan.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.timeInInput.getText().toString().equals("07:00"));
        assertEquals("17:00", detail.timeOutInput.getText().toString());
        assertEquals("KOSONG", detail.serialNumberText.getText().toString());
        assertFalse(detail.revisionNoteInput.isEnabled());
        assertEquals(View.GONE, detail.submitButton.getVisibility());
    }

    /** A changed time needs its reason (the form asks before sending); a record revised meanwhile is refused by the server. */
    @Test
    public void revisionNeedsReasonAndAnOpenRecord() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageRevisiJamAbsen.class).putExtra("pid", "AB-0002");
        PageRevisiJamAbsen form = Robolectric.buildActivity(PageRevisiJamAbsen.class, intent).setup().get();
        waitFor(() -> form.codeText.getText().toString().equals("17:05"));
        form.checkInEdit.setText("07:00");
        form.submitButton.performClick();
        assertNotNull(dialogWith("Kolom alasan wajib diisi!"));
        assertTrue(backend.received("ServiceIMPocket/UpdateJamAbsen").isEmpty());

        JsonObject revision = new JsonObject();
        revision.addProperty("pid", "AB-0002");
        revision.addProperty("valid_in", "06:55");
        revision.addProperty("keterangan_revisi", "Mesin absen mati");
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceIMPocket/UpdateJamAbsen")
                .header("Authorization", token).post(RequestBody.create(MediaType.parse("application/json"), revision.toString())).build();
        assertTrue(new OkHttpClient().newCall(request).execute().body().string().contains("\"status\":true"));
        form.reasonEdit.setText("Lupa absen masuk");
        form.submitButton.performClick();
        tap("Apakah anda yakin ingin mengajukan perubahan revisi absen ini?", "Yes");
        waitFor(() -> dialogWith("Data absen tidak ditemukan atau sudah diajukan") != null);
        assertFalse(form.isFinishing());
    }

    /** IMP08: the overtime letter of the signed-in employee (NRP and name from about-me), sent and stored. */
    @Test
    public void sklEntryAddsTheOvertimeLetter() throws Exception {
        PageAddSKL form = (PageAddSKL) open("IMP08");
        waitFor(() -> form.nrpText.getText().toString().equals("10001"));
        assertEquals("Andi Saputra", form.namaText.getText().toString());
        String today = form.startDateField.getText().toString();
        assertFalse(today.isEmpty());
        form.checkInField.setText("17:00");
        form.noteField.setText("Perbaikan unit HD785");
        form.submitButton.performClick();
        assertNotNull(dialogWith("Pastikan semua kolom diisi!"));
        assertTrue(backend.received("ServiceIMPocket/AddSKL").isEmpty());

        form.checkOutField.setText("21:00");
        form.submitButton.performClick();
        tap("Apakah anda yakin ingin menambahkan data SKL ini?", "Yes");
        waitFor(() -> dialogWith("Data SKL telah ditambahkan!") != null);
        JsonObject sent = JsonParser.parseString(last("ServiceIMPocket/AddSKL").getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals(today, sent.get("tanggal").getAsString());
        assertEquals("17:00", sent.get("awal").getAsString());
        assertEquals("21:00", sent.get("akhir").getAsString());
        tap("Data SKL telah ditambahkan!", "Ok");
        assertTrue(form.isFinishing());

        PageListSKL list = (PageListSKL) open("IMP10");
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        View letter = row(list.sklList, 0);
        assertEquals("SKL/JIEP/0001", text(letter, R.id.txt_nomor));
        assertEquals("WAITING", text(letter, R.id.txt_status));
        assertEquals("17:00", text(letter, R.id.txt_awal));
        assertEquals("21:00", text(letter, R.id.txt_akhir));
        assertEquals("Perbaikan unit HD785", text(letter, R.id.txt_keterangan));
        assertEquals(View.GONE, list.noDataLayout.getVisibility());
    }

    /** IMP10 before any letter is sent: nothing listed, the no-data notice shown. */
    @Test
    public void sklListWithoutLettersShowsNoData() throws Exception {
        PageListSKL list = (PageListSKL) open("IMP10");
        waitFor(() -> list.adapter != null);
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
    }

    /** IMP09: this month's SS rewards of the department by status; another status asks for its rows. */
    @Test
    public void ssEntryListsTheRewardsByStatus() throws Exception {
        SSListProgress ss = (SSListProgress) open("IMP09");
        waitFor(() -> ss.masterLayout.getVisibility() == View.VISIBLE && ss.unitRecyclerView.getVisibility() == View.VISIBLE
                && ss.unitAdapter.getItemCount() == 2);
        RecordedRequest asked = last("ServiceIMPocket/GetItemProgresSS");
        assertEquals("SITE INFORMATION SYSTEM", asked.getRequestUrl().queryParameter("var1"));
        assertEquals(new SimpleDateFormat("yyyyMM", Locale.US).format(new java.util.Date()), asked.getRequestUrl().queryParameter("var2"));
        assertEquals("Belum Cair", asked.getRequestUrl().queryParameter("var3"));
        View first = row(ss.unitRecyclerView, 0);
        assertEquals("Andi Saputra", text(first, R.id.txt_nama));
        assertEquals("Belum Cair", text(first, R.id.txt_pengambilan));

        SsListAdapter shown = ss.unitAdapter;
        ss.statusSpinner.setSelection(1);
        waitFor(() -> ss.unitAdapter != shown && ss.unitRecyclerView.getVisibility() == View.VISIBLE);
        assertEquals("Reward Belum Di ambil", last("ServiceIMPocket/GetItemProgresSS").getRequestUrl().queryParameter("var3"));
        assertEquals(1, ss.unitAdapter.getItemCount());
        assertEquals("Budi Hartono", text(row(ss.unitRecyclerView, 0), R.id.txt_nama));
        assertEquals("List Surat Reward Belum Di ambil", ss.getSupportActionBar().getTitle());
    }

    /** IMP09: a reward update the server answers with an error closes the spinner. */
    @Test
    public void ssRewardUpdateRefusedByTheServerClosesTheSpinner() throws Exception {
        SSListProgress ss = (SSListProgress) open("IMP09");
        waitFor(() -> ss.unitAdapter != null && ss.unitAdapter.getItemCount() == 2);
        android.app.ProgressDialog spinner = new android.app.ProgressDialog(ss);
        spinner.show();
        new app.zenterix.ApprovalCallback(ss.unitAdapter, spinner).onResponse(null,
                retrofit2.Response.error(401, okhttp3.ResponseBody.create(null, "")));
        assertFalse(spinner.isShowing());
    }

    /** IMP09 opened on an ended session fails; signed in again, Try Again loads the filters and the list. */
    @Test
    public void ssTryAgainLoadsTheFiltersAndTheList() throws Exception {
        JsonObject entry = entry("IMP09");
        backend.endSessions();
        SSListProgress ss = (SSListProgress) launch(entry);
        waitFor(() -> ss.failedLayout.getVisibility() == View.VISIBLE && ss.progressLayout.getVisibility() == View.GONE
                && backend.received("ServiceIMPocket/GetItemProgresSS").size() == 1);
        signIn("p10001", "Pama#2024");
        ss.tryAgainButton.performClick();
        waitFor(() -> ss.masterLayout.getVisibility() == View.VISIBLE && ss.unitRecyclerView.getVisibility() == View.VISIBLE
                && ss.progressLayout.getVisibility() == View.GONE);
        assertEquals(3, ss.statusSpinner.getCount());
        assertEquals(2, ss.unitAdapter.getItemCount());
    }

    // ---- helpers ----

    /** IMP05 for p10003, who has no current letter, with its form shown. */
    private ImPageCreateCutiNew openLeaveForm() throws Exception {
        signIn("p10003", "Shops#77");
        ImPageCreateCutiNew form = (ImPageCreateCutiNew) open("IMP05");
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);
        return form;
    }

    /**
     * The first of the caller's leave letters of that status (GetListSTCutiMobile, as many as expected) shown by
     * PageListAdapter; its row opens the leave form with the intent of LeaveItemClickListener.
     */
    private ImPageCreateCuti openLeaveRow(String status, int expected) throws Exception {
        List<ClsPage> rows = ApiContainer.createAuthService().getListSTCutiMobile(token, status).execute().body();
        assertEquals(expected, rows.size());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        list.setAdapter(new PageListAdapter(host, rows, null, null));
        row(list, 0).findViewById(R.id.rv_master).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ImPageCreateCuti.class.getName(), next.getComponent().getClassName());
        ImPageCreateCuti form = Robolectric.buildActivity(ImPageCreateCuti.class, next).setup().get();
        idle();
        return form;
    }

    /** The start picked in the form's date dialog; the form then asks for the bus seat and the last day. */
    private static void pickStart(ImPageCreateCutiNew form, String date) {
        pickStart(form.datePickLayout, date);
    }

    private static void pickStart(View datePick, String date) {
        datePick.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
                Integer.parseInt(date.substring(8, 10)));
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        idle();
    }

    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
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
        return launch(entry(applId));
    }

    /** The home menu entry as the backend's home reply sends it. */
    private JsonObject entry(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        return entry;
    }

    private Activity launch(JsonObject entry) throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** "Iya" on the screen's confirmation (the confirming button sits in the negative slot). */
    private static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text, false) != null) return shown.get(i);
        }
        return null;
    }

    private static void tap(String text, String button) {
        Dialog dialog = dialogWith(text);
        assertNotNull("no dialog: " + text, dialog);
        find(dialog.getWindow().getDecorView(), button, true).performClick();
        idle();
    }

    private static View find(View v, String text, boolean button) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && (v instanceof Button) == button
                && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, button);
                if (found != null) return found;
            }
        }
        return null;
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
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** A revision sent after the session ended: the refusal, which has no body, gives the error dialog and the form stays. */
    @Test
    public void revisionSentOnAnEndedSessionShowsTheError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageRevisiJamAbsen.class).putExtra("pid", "AB-0001");
        PageRevisiJamAbsen form = Robolectric.buildActivity(PageRevisiJamAbsen.class, intent).setup().get();
        waitFor(() -> form.toolTypeText.getText().toString().equals("2026-12-07"));
        backend.endSessions();
        form.reasonEdit.setText("Lupa absen pulang");
        form.submitButton.performClick();
        tap("Apakah anda yakin ingin mengajukan perubahan revisi absen ini?", "Yes");
        waitFor(() -> dialogWith("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!") != null);
        assertFalse(form.isFinishing());
    }

    /** A leave letter resent after the session ended: the refusal, which has no body, shows its status in the error dialog. */
    @Test
    public void leaveRowSentOnAnEndedSessionShowsTheError() throws Exception {
        ImPageCreateCuti form = openLeaveRow("0", 1);
        waitFor(() -> form.reqHariSebelumCuti != null);
        pickStart(form.layoutDatePick, inDays(12));
        waitFor(() -> form.tglAkhirCutiInput.getText().length() > 0);
        backend.endSessions();
        form.submitButton.performClick();
        tap("Anda yakin data sudah benar?", "Yes");
        waitFor(() -> dialogWith("Client Error") != null);
        assertFalse(form.isFinishing());
    }

    /** IMP01 ticked and saved after the session ended: the refusal, which has no body, gives the error dialog. */
    @Test
    public void approvingOnAnEndedSessionShowsTheError() throws Exception {
        impageApproveList approvals = (impageApproveList) open("IMP01");
        waitFor(() -> approvals.rvPKH.getVisibility() == View.VISIBLE);
        backend.endSessions();
        approvals.btnApprove.performClick();
        tap("Apakah anda yakin akan menyimpan data ini?", "Yes");
        waitFor(() -> dialogWith("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!") != null);
    }

    /** IMP01's bus quota line keeps the mechanics' and the operators' quota apart. */
    @Test
    public void approvalQuotaLineSeparatesTheOperatorQuota() throws Exception {
        impageApproveList approvals = (impageApproveList) open("IMP01");
        waitFor(() -> approvals.tvReqHariSebelumCuti.getText().toString().contains("Kuota Mekanik ada : 7"));
        assertTrue(approvals.tvReqHariSebelumCuti.getText().toString().endsWith("Kuota Mekanik ada : 7 Kuota Operator ada : 10"));
    }
}
