package com.calnovik.general.mtbu.tcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.mtbu.tcal.activity.RetApprovalStatus;
import com.calnovik.general.mtbu.tcal.activity.RetBaffingForm;
import com.calnovik.general.mtbu.tcal.activity.RetBarcode;
import com.calnovik.general.mtbu.tcal.activity.RetDetailLangkahJob;
import com.calnovik.general.mtbu.tcal.activity.RetListDataDetail;
import com.calnovik.general.mtbu.tcal.activity.RetListReviewJobActivity;
import com.calnovik.general.mtbu.tcal.activity.RetMyBuffingJobActivity;
import com.calnovik.general.mtbu.tcal.activity.RetMyCuringJobActivity;
import com.calnovik.general.mtbu.tcal.activity.RetMyJobActivity;
import com.calnovik.general.mtbu.tcal.activity.RetMyMesinCuringActivity;
import com.calnovik.general.mtbu.tcal.activity.RetListDataApproval;
import com.calnovik.general.mtbu.tcal.activity.RetListDataTyremanAchievement;
import com.calnovik.general.mtbu.tcal.activity.TcalAjukanWelneza;
import com.calnovik.general.mtbu.tcal.activity.TcalApproveValidasiBaru;
import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelneza;
import com.calnovik.general.mtbu.tcal.activity.TcalApprovalHistoryAlat;
import com.calnovik.general.mtbu.tcal.activity.TcalValidasiDokumen;
import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelnezaBaru;
import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasi;
import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasiBaru;
import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasi;
import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiBaru;
import com.calnovik.general.mtbu.tcal.activity.TcalListAlat;
import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasiTyre;
import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;
import com.calnovik.general.mtbu.tcal.activity.TcalInputManualKalibrasiAlat;
import com.calnovik.general.mtbu.tcal.activity.TcalKeteranganAlat;
import com.calnovik.general.mtbu.tcal.activity.TcalListAlatEllipse;
import com.calnovik.general.mtbu.tcal.activity.TcalListAlatWaktuManual;
import com.calnovik.general.mtbu.tcal.activity.TcalListTyreWaktuManual;
import com.calnovik.general.mtbu.tcal.activity.TcalListDaftarTeknisi;
import com.calnovik.general.mtbu.tcal.activity.TcalListTambahDokumen;
import com.calnovik.general.mtbu.tcal.activity.TcalHistoryAlat;
import com.calnovik.general.mtbu.tcal.activity.TcalListHistoryAlat;
import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenDaftarTeknisi;
import com.calnovik.general.mtbu.tcal.activity.TcalListTambahDokumenHistoryAlat;
import com.calnovik.general.mtbu.tcal.activity.TcalListTambahHistoryAlat;
import com.calnovik.general.mtbu.tcal.activity.TcalTambahHistory;
import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenHistoryAlat;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;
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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.fleet.LostTimeMainFragment;
import app.fleet.Productivity30MenitFragment;
import app.tcal.adapter.KeteranganAdapter;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Tool calibration (TCAL) from its home menu entries, with the stand-in backend running: the calibration
 * technicians (PIC kalibrasi) listed and narrowed by certification, a technician's document opened; a new
 * document uploaded and added to a technician; then the rules (a document not uploaded is refused).
 * The tools' history list (TCL07 TcalListHistoryAlat): the tools with their last change, the search, a row opening
 * the tool's history TcalHistoryAlat, which gets the tool's sn under the hidden key "" and so reads no records.
 */
@RunWith(RobolectricTestRunner.class)
public class TcalTest {
    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}", null).getAsJsonObject();
        token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("district", "JIEP").putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs
    @Test
    public void toolHistoryListShowsEachToolsLastChangeAndARowOpensItsHistory() throws Exception {
        TcalListHistoryAlat list = menuEntry("TCL07");
        await("the tools", () -> list.adapter.getItemCount() == 1 && list.progressLayout.getVisibility() == View.GONE);
        List<String> rows = rows(list.recyclerView);
        assertTrue(rows.get(0), rows.get(0).contains("MASTER GAUGE") && rows.get(0).contains("CAL-MG-001")
                && rows.get(0).contains("Workshop Tyre") && rows.get(0).contains("02-Feb-2024") && rows.get(0).contains("10001"));
        // its next calibration (10-Jan-2025) is past: red
        assertEquals(View.VISIBLE, row(list.recyclerView, 0).findViewById(R.id.v_indicatormerah).getVisibility());
        list.searchEdit.setText("torque");
        await("no tool found", () -> list.adapter.getItemCount() == 0);
        list.searchEdit.setText("wika");
        await("the WIKA tool", () -> list.adapter.getItemCount() == 1);

        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(TcalHistoryAlat.class.getName(), opened.getComponent().getClassName());
        assertEquals("History Alat", opened.getStringExtra("header"));
        assertEquals("AL-1", opened.getStringExtra("pid"));
        assertNull(opened.getStringExtra("sn"));   // HistoryAlatClickListener puts the sn under the hidden key ""
        TcalHistoryAlat history = start(opened);
        await("the history", () -> backend.received("ServiceTcal/getHistoryBySN").size() == 1
                && history.progressLayout.getVisibility() == View.GONE);
        assertNull(backend.received("ServiceTcal/getHistoryBySN").get(0).getRequestUrl().queryParameter("sn"));
        assertEquals(View.VISIBLE, history.noDataLayout.getVisibility());
        // the tool's two records, kept by the backend, are read only by its sn
        assertEquals(2, app.util.ApiContainer.createAuthService().getHistoryBySN(token, "CAL-MG-001").execute().body().size());
    }


    @Test
    public void technicianListIsNarrowedByCertificationAndOpensTheDocument() throws Exception {
        TcalListDaftarTeknisi list = menuEntry("TCL01");
        await("the technicians", () -> backend.received("ServiceTcal/GetListDaftarTeknisi").size() >= 2 && shownRows(list.recyclerView) == 3
                && list.progressLayout.getVisibility() == View.GONE);
        List<String> rows = rows(list.recyclerView);
        assertTrue(rows.get(0), rows.get(0).contains("10021 - Budi Hartono") && rows.get(0).contains("TEKNISI KALIBRASI"));
        Spinner status = list.statusSpinner;
        assertEquals(3, status.getAdapter().getCount());
        assertEquals("PELAKSANA KALIBRASI", status.getAdapter().getItem(2));

        status.setSelection(2);
        await("the PELAKSANA technicians", () -> list.recyclerAdapter.getItemCount() == 1 && list.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(list.recyclerView).get(0).contains("10022 - Slamet Riyadi"));

        status.setSelection(0);
        await("all technicians", () -> list.recyclerAdapter.getItemCount() == 3 && list.progressLayout.getVisibility() == View.GONE);
        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("urls"), web.getStringExtra("urls").endsWith("UploadFPT/sertifikat-10021.pdf"));
    }

    @Test
    public void documentIsUploadedAndAddedToATechnician() throws Exception {
        TcalTambahDokumenDaftarTeknisi form = documentForm("10022 - Slamet Riyadi");
        assertEquals("TK-02", form.equipmentId);
        assertEquals("", form.previousLinkInput.getText().toString());

        form.doUpload(pdf().getPath());                           // as the file chooser's listener does
        await("the upload", () -> form.fileNameInput.getText().length() > 0);
        String file = form.fileNameInput.getText().toString();
        assertTrue(file, file.startsWith("FPT-") && file.endsWith("-sertifikat.pdf"));

        form.submitButton.performClick();
        click("Yes");
        await("the answer", () -> button("Ok") != null);
        assertTrue(dialogShows("Dokumen berhasil ditambahkan!"));
        click("Ok");
        assertTrue(form.isFinishing());

        JsonObject sent = JsonParser.parseString(backend.received("ServiceTcal/UpdateTcalTambahDokumenDaftarTeknisi").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("TK-02", sent.get("PID").getAsString());
        assertEquals(file, sent.get("FILE_DOWNLOAD").getAsString());
        JsonObject technician = call("app.company.example/ServiceTcal/GetListDaftarTeknisi", null, token).getAsJsonArray().get(1).getAsJsonObject();
        assertEquals(file, technician.get("FILE_DOWNLOAD").getAsString());

        TcalTambahDokumenDaftarTeknisi again = documentForm("10022 - Slamet Riyadi");
        await("the last document", () -> again.previousLinkInput.getText().toString().equals(file));
        assertEquals("Dokumen PELAKSANA KALIBRASI", again.historyTitleInput.getText().toString());
    }

    /** TCL02: the search term typed stays applied when the list is loaded again, as a pull to refresh does. */
    @Test
    public void technicianSearchStaysAppliedWhenTheListIsReloaded() throws Exception {
        TcalListTambahDokumen list = menuEntry("TCL02");
        await("the technicians", () -> backend.received("ServiceTcal/GetListDaftarTeknisi").size() >= 2
                && shownRows(list.recyclerView) == 3 && list.progressLayout.getVisibility() == View.GONE);
        list.searchEditText.setText("pelaksana");
        await("the PELAKSANA technician", () -> list.adapter.getItemCount() == 1);
        int asked = backend.received("ServiceTcal/GetListDaftarTeknisi").size();
        list.loadData();
        await("the list again, still searched", () -> backend.received("ServiceTcal/GetListDaftarTeknisi").size() > asked
                && list.progressLayout.getVisibility() == View.GONE && shownRows(list.recyclerView) == 1);
        assertTrue(rows(list.recyclerView).get(0).contains("10022 - Slamet Riyadi"));
    }

    @Test
    public void ellipseAssetIsRegisteredAsAToolAgainstItsStandard() throws Exception {
        TcalInputAlatBaru form = toolForm(0);
        assertEquals("000100234501", form.nomorAssetText.getText().toString());
        assertEquals("MASTER GAUGE 0-160 PSI", form.namaAssetText.getText().toString());
        assertEquals("MASTER GAUGE", form.namaAlatSpinner.getSelectedItem().toString());
        assertEquals("JIEP", form.district.getSelectedItem().toString());
        fill(form, "MG-2024-077");

        form.insertButton.performClick();                          // the asset is checked in Ellipse
        await("the confirmation", () -> dialogShows("Insert alat ini?"));
        click("Yes");
        await("the answer", () -> dialogShows("Data kalibrasi berhasil disimpan!"));
        click("Ok");
        assertTrue(form.isFinishing());

        assertEquals("000100234501", backend.received("ServiceTcal/GetAlatFromEllipse").get(0).getRequestUrl().queryParameter("noasset"));
        JsonObject tool = call("app.company.example/ServiceTcal/GetAlatBySNNoDist?sn=MG-2024-077", null, token).getAsJsonObject();
        assertEquals("MASTER GAUGE", tool.get("nama_alat").getAsString());
        assertEquals("CAL-MG-001", tool.get("sn_standard").getAsString());
        assertEquals("JIEP", tool.get("district").getAsString());
        assertEquals("1", tool.get("isactive").getAsString());
    }

    @Test
    public void tyremanAchievementIsSearchedAndItsDayApproved() throws Exception {
        RetListDataTyremanAchievement list = menuEntry("TCL04");
        await("the achievements", () -> shownRows(list.recyclerView) == 3 && list.progressLayout.getVisibility() == View.GONE);
        List<String> rows = rows(list.recyclerView);
        assertTrue(rows.get(0), rows.get(0).contains("Agus Salim") && rows.get(0).contains("112%"));
        list.searchEt.setText("mtbu");
        await("the search", () -> list.adapter.filteredList.size() == 1);
        assertTrue(rows(list.recyclerView).get(0).contains("Wahyu Pratama"));
        list.searchEt.setText("");
        await("the whole list", () -> list.adapter.filteredList.size() == 3);

        String day = String.valueOf(list.adapter.filteredList.get(0).getActivity_date());
        RetApprovalStatus form = achievementForm(list, 0);
        assertEquals(day, form.snInput.getText().toString());
        assertEquals("Agus Salim", form.laInput.getText().toString());
        assertEquals("JIEP", form.cbInput.getText().toString());
        form.sendButton.performClick();
        await("the answer", () -> dialogShows("Data tersimpan ke server!"));
        assertFalse(form.isFinishing());                            // the answer is read first; Ok closes the form
        click("Ok");
        assertTrue(form.isFinishing());
        RecordedRequest approve = backend.received("ServiceRet/Approve").get(0);
        assertEquals(day, approve.getRequestUrl().queryParameter("sn"));
        assertEquals("Close", approve.getRequestUrl().queryParameter("status"));

        list.loadData();
        await("the achievements left", () -> shownRows(list.recyclerView) == 2 && list.progressLayout.getVisibility() == View.GONE);
        assertTrue(!String.join(" ", rows(list.recyclerView)).contains("Agus Salim"));
    }

    @Test
    public void retreadTyreRowOpensTheApprovalWithoutItsTyreAndTheApprovalIsRefused() throws Exception {
        RetListDataApproval list = menuEntry("TCL05");
        await("the retreads", () -> shownRows(list.recyclerView) == 2 && list.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(list.recyclerView).get(0).contains("WO-RTD-0101"));
        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        // tyre id, last activity and creator all go under the one hidden (empty) key, the last (creator)
        // kept; the form reads "sn", "la" and "cb" and finds none
        assertEquals("10031", shadowOf(list).peekNextStartedActivity().getStringExtra(""));
        RetApprovalStatus form = follow(list);
        assertEquals("", form.snInput.getText().toString());
        assertEquals("", form.laInput.getText().toString());
        assertEquals("", form.cbInput.getText().toString());
        // its approval names no tyre: the backend finds nothing awaiting and the form stays open
        form.sendButton.performClick();
        await("the refusal", () -> showing().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.startsWith("Tidak ada data yang menunggu approval pada"))));
        assertTrue(!form.isFinishing());
        RecordedRequest approve = backend.received("ServiceRet/Approve").get(0);
        assertNull(approve.getRequestUrl().queryParameter("sn"));
        assertEquals("Close", approve.getRequestUrl().queryParameter("status"));
        int asked = backend.received("ServiceRet/ReadListData").size();
        list.loadData();
        await("the retreads again", () -> backend.received("ServiceRet/ReadListData").size() > asked
                && shownRows(list.recyclerView) == 2 && list.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(list.recyclerView).get(0).contains("WO-RTD-0101"));
    }

    // ---- the rules

    @Test
    public void achievementDayAlreadyDecidedIsRefused() throws Exception {
        RetListDataTyremanAchievement list = menuEntry("TCL04");
        await("the achievements", () -> shownRows(list.recyclerView) == 3 && list.progressLayout.getVisibility() == View.GONE);
        RetApprovalStatus first = achievementForm(list, 1);
        first.saveDraftButton.performClick();                       // Reject: both achievements of that day
        await("the answer", () -> dialogShows("Data tersimpan ke server!"));
        assertEquals("Reject", backend.received("ServiceRet/Approve").get(0).getRequestUrl().queryParameter("status"));

        RetApprovalStatus again = start(first.getIntent());
        again.sendButton.performClick();
        await("the refusal", () -> dialogShows("Tidak ada data yang menunggu approval pada " + first.snInput.getText()));
        assertTrue(!again.isFinishing());
        list.loadData();
        await("the achievement left", () -> shownRows(list.recyclerView) == 1 && list.progressLayout.getVisibility() == View.GONE);
    }

    /** An approval the server turns away (the session ended there) with no answer body: the system error, the form stays. */
    @Test
    public void approvalTurnedAwayByTheServerIsReportedAndTheFormStays() throws Exception {
        RetListDataTyremanAchievement list = menuEntry("TCL04");
        await("the achievements", () -> shownRows(list.recyclerView) == 3 && list.progressLayout.getVisibility() == View.GONE);
        RetApprovalStatus form = achievementForm(list, 0);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "kedaluwarsa").commit();
        form.sendButton.performClick();
        await("the error", () -> dialogShows("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void toolFormRefusesAnEmptyFieldAndASerialNumberAlreadyRegistered() throws Exception {
        TcalInputAlatBaru form = toolForm(1);
        assertEquals("TORQUE WRENCH", form.namaAlatSpinner.getSelectedItem().toString());
        form.insertButton.performClick();
        await("the empty fields", () -> dialogShows("Pastikan semua kolom terisi!"));
        assertEquals(0, backend.received("ServiceTcal/InsertAlat").size());

        fill(form, "CAL-MG-001");                                  // the standard's own serial number
        form.insertButton.performClick();
        await("the confirmation", () -> dialogShows("Insert alat ini?"));
        click("Yes");
        await("the refusal", () -> dialogShows("Alat dengan SN CAL-MG-001 sudah terdaftar"));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void documentNotUploadedIsRefused() throws Exception {
        TcalTambahDokumenDaftarTeknisi form = documentForm("10023 - Joko Susilo");
        form.submitButton.performClick();
        click("Yes");
        await("the refusal", () -> dialogShows("Dokumen belum diupload"));
        JsonArray technicians = call("app.company.example/ServiceTcal/GetListDaftarTeknisi", null, token).getAsJsonArray();
        assertEquals("", technicians.get(2).getAsJsonObject().get("FILE_DOWNLOAD").getAsString());
        assertTrue(!form.isFinishing());
    }

    // ---- helpers

    /** The achievement row tapped: the approval form it opens. */
    @Test
    public void manualCalibrationDateIsSetForTheToolOfTheEntry() throws Exception {
        TcalInputManualKalibrasiAlat form = menuEntry("TCL06");
        await("the tool", () -> form.snView.getText().toString().equals("CAL-MG-001"));
        assertEquals(View.GONE, form.loadingLayout.getVisibility());

        form.submit.performClick();                               // no date: the backend refuses it
        click("Yes");
        await("the refusal", () -> dialogShows("Tanggal kalibrasi kosong"));
        click("Ok");

        form.kalibrasiTerbaru.setText("15-Feb-2024");
        form.submit.performClick();
        click("Yes");
        await("the answer", () -> dialogShows("Data Keterangan Berhasil Dirubah!"));
        click("Ok");
        assertTrue(form.isFinishing());
        JsonObject tool = call("app.company.example/ServiceTcal/GetAlatBySN?sn=CAL-MG-001", null, token).getAsJsonObject();
        assertEquals("15-Feb-2024", tool.get("tanggal_kalibrasi").getAsString());
        assertEquals("15-Feb-2025", tool.get("kalibrasi_selanjutnya").getAsString());
    }

    @Test
    public void calibrationReadingsAreWorkedOutAndSavedForTheToolOfTheEntry() throws Exception {
        TcalInputKalibrasi form = menuEntry("TCL22");
        await("the tool", () -> form.snText.getText().toString().equals("CAL-MG-001"));
        assertEquals(View.GONE, form.progressLayout.getVisibility());
        form.startDateInput.setText("15-Feb-2024");
        form.standardReadingInput.setText("10");
        form.instrumentReading1Input.setText("10");
        form.instrumentReading2Input.setText("10");
        form.instrumentReading3Input.setText("10");
        assertEquals("", form.averageText.getText().toString());   // a blank reading: no results, the backend refuses
        form.findViewById(R.id.btn_submit).performClick();
        await("the refusal", () -> dialogShows("Hasil kalibrasi belum lengkap: instrumentreading4"));
        click("Ok");

        form.instrumentReading4Input.setText("12");
        assertEquals(Arrays.asList("10.5000", "0.8944", "0.5000"), Arrays.asList(form.averageText.getText().toString(),
                form.standardDeviationText.getText().toString(), form.correctionText.getText().toString()));
        form.findViewById(R.id.btn_submit).performClick();
        await("the answer", () -> dialogShows("Data kalibrasi berhasil disimpan!"));
        click("Ok");
        assertEquals("", form.standardReadingInput.getText().toString() + form.instrumentReading4Input.getText());
        JsonObject saved = call("app.company.example/ServiceTcal/GetMeasurementBySN?sn=CAL-MG-001&tanggal=15-Feb-2024", null, token).getAsJsonObject();
        assertEquals("12", saved.get("instrumentreading4").getAsString());
        assertEquals("0.5000", saved.get("correction").getAsString());
    }

    @Test
    public void calibrationDateOfAnActiveToolIsChangedAtTheSiteThenOutside() throws Exception {
        TcalListAlatWaktuManual list = menuEntry("TCL08");
        await("the active tools", () -> shownRows(list.recyclerView) == 1 && list.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(list.recyclerView).get(0), rows(list.recyclerView).get(0).contains("CAL-MG-001")
                && rows(list.recyclerView).get(0).contains("Kalibrasi Selanjutnya: 10-Jan-2025") && rows(list.recyclerView).get(0).contains("Overdue"));
        list.statusSpinner.setSelection(2);                      // Torque Wrench: none
        await("no wrench", () -> list.noDataLayout.getVisibility() == View.VISIBLE);
        list.statusSpinner.setSelection(1);                      // Master Gauge
        await("the gauge", () -> shownRows(list.recyclerView) == 1);

        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("AL-1", opened.getStringExtra("pid"));
        TcalGantiWaktuKalibrasi form = start(opened);
        await("the tool", () -> form.previousDateText.getText().toString().equals("10-Jan-2024")
                && form.progressLayout.getVisibility() == View.GONE);
        form.findViewById(R.id.btn_submit).performClick();      // no date: refused
        click("Yes");
        await("the refusal", () -> dialogShows("Tanggal kalibrasi kosong"));
        click("Ok");

        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        form.newDateEdit.setText(today);
        form.findViewById(R.id.btn_submit).performClick();
        click("Yes");
        await("the change", () -> dialogShows("Tanggal kalibrasi berhasil dirubah!") && form.previousDateText.getText().toString().equals(today));
        click("Ok");
        JsonObject tool = call("app.company.example/ServiceTcal/GetAlatBySN?sn=CAL-MG-001", null, token).getAsJsonObject();
        assertEquals(today, tool.get("tanggal_kalibrasi").getAsString());
        assertEquals("0", tool.get("iskalibrasiluar").getAsString());
        assertEquals("AL-1", JsonParser.parseString(backend.received("ServiceTcal/InsertDateCal").get(0).getBody().readUtf8()).getAsJsonObject().get("pid").getAsString());

        form.newDateEdit.setText(today);
        form.findViewById(R.id.btn_submit_luar).performClick();
        click("Yes");
        await("the external change", () -> backend.received("ServiceTcal/InsertDateCalExternal").size() == 1 && dialogShows("Tanggal kalibrasi berhasil dirubah!"));
        TcalListAlatWaktuManual again = menuEntry("TCL08");
        await("the tool calibrated outside", () -> shownRows(again.recyclerView) == 1);
        View row = row(again.recyclerView, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_indicatorhijau).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.lnr_status3).getVisibility());
        assertTrue(rows(again.recyclerView).get(0).contains("365 Hari Lagi") || rows(again.recyclerView).get(0).contains("366 Hari Lagi"));
    }

    @Test
    public void calibrationDateOfATyreToolIsChangedFromItsSearchedRow() throws Exception {
        TcalListTyreWaktuManual list = menuEntry("TCL09");
        await("the tyre tools", () -> shownRows(list.recyclerView) == 2 && list.progressLayout.getVisibility() == View.GONE);
        list.searchEdit.setText("bourdon");
        await("the BOURDON gauge", () -> list.adapter.getItemCount() == 1);
        View row = row(list.recyclerView, 0);
        assertTrue(rows(list.recyclerView).get(0), rows(list.recyclerView).get(0).contains("TYR-MG-010"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_indicatormerah).getVisibility());   // due 05-Mar-2025: past

        row.findViewById(R.id.rv_master).performClick();
        TcalGantiWaktuKalibrasiTyre form = follow(list);
        await("the tyre tool", () -> form.previousDateText.getText().toString().equals("05-Mar-2024")
                && form.progressLayout.getVisibility() == View.GONE);
        form.newDateEdit.setText("2024-03-05");                   // not dd-MMM-yyyy: refused
        form.findViewById(R.id.btn_submit).performClick();
        click("Yes");
        await("the refusal", () -> dialogShows("Format tanggal kalibrasi harus dd-MMM-yyyy"));
        click("Ok");

        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        form.newDateEdit.setText(today);
        form.findViewById(R.id.btn_submit).performClick();
        click("Yes");
        await("the change", () -> dialogShows("Tanggal kalibrasi berhasil dirubah!"));
        click("Ok");
        assertTrue(form.isFinishing());
        JsonObject tool = call("app.company.example/ServiceTcal/GetTyreBySN?sn=TYR-MG-010", null, token).getAsJsonObject();
        assertEquals(today, tool.get("lastcalibration").getAsString());
    }

    /** The session ended before the date form looks its tool up: the lookup is refused and the failure view replaces the loading. */
    @Test
    public void calibrationDateFormWhoseToolIsRefusedShowsTheFailure() throws Exception {
        TcalListAlatWaktuManual list = menuEntry("TCL08");
        await("the active tools", () -> shownRows(list.recyclerView) == 1 && list.progressLayout.getVisibility() == View.GONE);
        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        backend.endSessions();
        TcalGantiWaktuKalibrasi form = follow(list);
        await("the failure", () -> form.failedConnectLayout.getVisibility() == View.VISIBLE && form.progressLayout.getVisibility() == View.GONE);
    }

    /** The session ended while the tyre tool's new date is typed: the refused change is reported, the screen stays. */
    @Test
    public void tyreCalibrationDateRefusedByTheServerIsReported() throws Exception {
        TcalListTyreWaktuManual list = menuEntry("TCL09");
        await("the tyre tools", () -> shownRows(list.recyclerView) == 2 && list.progressLayout.getVisibility() == View.GONE);
        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalGantiWaktuKalibrasiTyre form = follow(list);
        await("the tyre tool", () -> form.progressLayout.getVisibility() == View.GONE);
        backend.endSessions();
        form.newDateEdit.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()));
        form.findViewById(R.id.btn_submit).performClick();
        click("Yes");
        await("the refusal", () -> dialogShows("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"));
        assertTrue(!form.isFinishing());
    }

    /**
     * The calibration cycle of a tool through TcalListAlat's five menu entries: its readings put in (TCL10, the
     * input form works out average, deviation and correction), its validation asked of a technician (TCL11), validated
     * (TCL12), its welneza asked (TCL14, TcalAjukanWelneza) and approved (TCL13): the tool ends certified.
     */
    @Test
    public void aToolIsMeasuredValidatedAndCertifiedFromTheToolLists() throws Exception {
        TcalListAlat inputs = menuEntry("TCL10");
        await("the tools free for an input", () -> shownRows(inputs.recyclerView) == 1 && inputs.progressLayout.getVisibility() == View.GONE);
        row(inputs.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalInputKalibrasiBaru input = follow(inputs);
        await("the tool", () -> input.serialNumber.getText().toString().equals("CAL-MG-001"));
        input.standardReading1.setText("100");
        input.instrumentReading1_1.setText("101");
        input.instrumentReading2_1.setText("99.5");
        input.instrumentReading3_1.setText("100.5");
        assertEquals("100.3333", input.average1.getText().toString());
        assertEquals("0.6455", input.stdDev1.getText().toString());
        assertEquals("0.3333", input.correction1.getText().toString());
        input.submitButton.performClick();
        click("Yes");
        await("the readings kept", () -> dialogShows("Data kalibrasi berhasil disimpan!"));
        click("Ok");
        assertTrue(input.isFinishing());
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceTcal/InsertMeasurement").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(today, sent.get("tanggalkalibrasi").getAsString());
        assertEquals("100.3333", sent.get("average_1").getAsString());

        TcalListAlat results = menuEntry("TCL11");
        await("the tools", () -> shownRows(results.recyclerView) == 1 && results.progressLayout.getVisibility() == View.GONE);
        row(results.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalHasilKalibrasiBaru result = follow(results);
        await("the readings and the validators", () -> result.average1View.getText().toString().equals("100.3333")
                && result.validatorSpinner.getAdapter() != null && result.validatorSpinner.getAdapter().getCount() == 2);
        assertEquals("BELUM TERVALIDASI", result.statusCertificationView.getText().toString());
        result.validatorSpinner.setSelection(1);
        result.logicButton.performClick();
        click("Yes");
        await("the validation asked", () -> dialogShows("Pengajuan validasi berhasil dibuat!"));
        click("Ok");
        JsonObject asked = JsonParser.parseString(backend.received("ServiceTcal/AjukanValidasi").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10023 - Joko Susilo", asked.get("picvalidasi").getAsString());

        TcalListAlat validations = menuEntry("TCL12");
        await("the tool awaiting validation", () -> shownRows(validations.recyclerView) == 1 && validations.progressLayout.getVisibility() == View.GONE);
        row(validations.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalApproveValidasiBaru validation = follow(validations);
        await("its readings", () -> validation.tvAverage1.getText().toString().equals("100.3333")
                && validation.buttonLogicLayout.getVisibility() == View.VISIBLE);
        assertEquals("MENUNGGU VALIDASI TEKNISI", validation.tvStatusWelneza.getText().toString());
        validation.btnLogic.performClick();
        click("Yes");
        await("validated", () -> dialogShows("Alat berhasil di validasi!"));
        click("Ok");
        TcalListAlat noneLeft = menuEntry("TCL12");
        await("none awaiting", () -> noneLeft.noDataLayout.getVisibility() == View.VISIBLE && noneLeft.progressLayout.getVisibility() == View.GONE);

        TcalListAlat welneza = menuEntry("TCL14");
        await("the tools", () -> shownRows(welneza.recyclerView) == 1 && welneza.progressLayout.getVisibility() == View.GONE);
        row(welneza.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalAjukanWelneza request = follow(welneza);
        await("the validated tool", () -> request.buttonLayout.getVisibility() == View.VISIBLE);
        assertEquals("BELUM TERSERTIFIKASI", request.statusView.getText().toString());
        request.requestButton.performClick();
        click("Yes");
        await("the welneza asked", () -> dialogShows("Pengajuan Welneza berhasil dibuat!"));
        click("Ok");
        await("the tool read again", () -> request.statusView.getText().toString().equals("MENUNGGU APPROVAL SERTIFIKATOR")
                && request.buttonLayout.getVisibility() == View.GONE);

        TcalListAlat approvals = menuEntry("TCL13");
        await("the tool awaiting approval", () -> shownRows(approvals.recyclerView) == 1 && approvals.progressLayout.getVisibility() == View.GONE);
        row(approvals.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalApproveWelnezaBaru approval = follow(approvals);
        await("its readings", () -> approval.average1.getText().toString().equals("100.3333")
                && approval.lnrButtonLogic.getVisibility() == View.VISIBLE);
        approval.btnLogic.performClick();
        click("Yes");
        await("approved", () -> dialogShows("Alat berhasil di welneza!"));
        click("Ok");
        assertTrue(approval.isFinishing());
        JsonObject tool = call("app.company.example/ServiceTcal/GetAlatBySN?sn=CAL-MG-001", null, token).getAsJsonObject();
        assertTrue(tool.get("statussertifikasi").getAsBoolean());
        assertEquals("Andi Saputra", tool.get("picsertifikasi").getAsString());
    }

    /** A reading begun with a minus sign, the rest of its row filled: the row's results stay empty until it is a number. */
    @Test
    public void aReadingBegunWithAMinusSignWaitsForItsNumber() throws Exception {
        TcalListAlat inputs = menuEntry("TCL10");
        await("the tools", () -> shownRows(inputs.recyclerView) == 1 && inputs.progressLayout.getVisibility() == View.GONE);
        row(inputs.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalInputKalibrasiBaru input = follow(inputs);
        await("the tool", () -> input.serialNumber.getText().toString().equals("CAL-MG-001"));
        input.standardReading1.setText("0");
        input.instrumentReading1_1.setText("0.5");
        input.instrumentReading2_1.setText("0");
        input.instrumentReading3_1.setText("-");
        assertEquals("", input.average1.getText().toString());
        input.instrumentReading3_1.setText("-0.5");
        assertEquals("0.0000", input.average1.getText().toString());
    }

    /**
     * The cycle's refusals: readings with an empty first row, a validation asked before any readings, a rejection
     * without its reason; a rejection with its reason sends the tool back (TCL11 shows the reason).
     */
    @Test
    public void incompleteReadingsAndUnmeasuredToolsAreRefusedAndARejectionNeedsItsReason() throws Exception {
        TcalListAlat results = menuEntry("TCL11");
        await("the tools", () -> shownRows(results.recyclerView) == 1 && results.progressLayout.getVisibility() == View.GONE);
        row(results.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalHasilKalibrasiBaru result = follow(results);
        await("the validators", () -> result.validatorSpinner.getAdapter() != null && result.validatorSpinner.getAdapter().getCount() == 2);
        result.logicButton.performClick();
        click("Yes");
        await("no readings yet", () -> dialogShows("Belum ada data kalibrasi untuk SN CAL-MG-001"));
        click("Ok");

        TcalListAlat inputs = menuEntry("TCL10");
        await("the tools", () -> shownRows(inputs.recyclerView) == 1);
        row(inputs.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalInputKalibrasiBaru input = follow(inputs);
        await("the tool", () -> input.serialNumber.getText().toString().equals("CAL-MG-001"));
        input.standardReading1.setText("100");
        input.submitButton.performClick();
        click("Yes");
        await("the refusal", () -> backend.received("ServiceTcal/InsertMeasurement").size() == 1 && showing().stream()
                .anyMatch(d -> texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Hasil kalibrasi belum lengkap"))));

        String measured = "{\"sn\":\"CAL-MG-001\",\"tanggalkalibrasi\":\"01-Dec-2026\",\"standard_reading_1\":\"10\",\"instrument_reading1_1\":\"10\","
                + "\"instrument_reading2_1\":\"10\",\"instrument_reading3_1\":\"10\",\"standard_deviation_1\":\"0\",\"average_1\":\"10\",\"correction_1\":\"0\"}";
        assertTrue(call("app.company.example/ServiceTcal/InsertMeasurement", measured, token).getAsJsonObject().get("status").getAsBoolean());
        assertTrue(call("app.company.example/ServiceTcal/AjukanValidasi", "{\"sn\":\"CAL-MG-001\",\"picvalidasi\":\"10021 - Budi Hartono\"}", token).getAsJsonObject().get("status").getAsBoolean());
        TcalListAlat validations = menuEntry("TCL12");
        await("the tool awaiting validation", () -> shownRows(validations.recyclerView) == 1);
        row(validations.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalApproveValidasiBaru validation = follow(validations);
        await("the tool", () -> validation.tvSn.getText().toString().equals("CAL-MG-001"));
        validation.btnReject.performClick();
        click("Yes");
        await("no reason", () -> dialogShows("Alasan reject kosong"));
        click("Ok");
        validation.etRejectRemark.setText("Instrument reading 2 meragukan");
        validation.btnReject.performClick();
        click("Yes");
        await("rejected", () -> backend.received("ServiceTcal/RejectValidasi").size() == 2 && validation.isFinishing());

        TcalListAlat again = menuEntry("TCL11");
        await("the tools", () -> shownRows(again.recyclerView) == 1);
        row(again.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalHasilKalibrasiBaru rejected = follow(again);
        await("the reason shown", () -> rejected.rejectRemarkLayout.getVisibility() == View.VISIBLE
                && rejected.rejectRemarkEdit.getText().toString().equals("Instrument reading 2 meragukan"));
        assertEquals(View.VISIBLE, rejected.logicButtonLayout.getVisibility());   // asked again
    }

    /** TCL10's tools refused by the server (the session ended there): the failure view, whose retry loads them once signed in again. */
    @Test
    public void toolListThatFailedIsLoadedAgainFromItsRetryButton() throws Exception {
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "kedaluwarsa").commit();
        TcalListAlat inputs = menuEntry("TCL10");
        await("the failure", () -> inputs.failedConnectLayout.getVisibility() == View.VISIBLE && inputs.progressLayout.getVisibility() == View.GONE);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        inputs.findViewById(R.id.btn_try_again).performClick();
        await("the tools", () -> shownRows(inputs.recyclerView) == 1 && inputs.failedConnectLayout.getVisibility() == View.GONE);
    }

    /** TCL06's tool refused by the server (the session ended there): the failure view, not a spinner that never ends. */
    @Test
    public void manualCalibrationToolThatFailedShowsTheFailureView() throws Exception {
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "kedaluwarsa").commit();
        TcalInputManualKalibrasiAlat form = menuEntry("TCL06");
        await("the failure", () -> form.failedConnect.getVisibility() == View.VISIBLE && form.loadingLayout.getVisibility() == View.GONE);
    }

    /**
     * TCL15, the older welneza approval form TcalApproveWelneza: its tool lookup (the entry's sn) fills no view, so its
     * approval goes without a serial number and is refused (the code's).
     */
    @Test
    public void olderWelnezaApprovalFormSendsNoSerialNumberAndIsRefused() throws Exception {
        TcalApproveWelneza form = menuEntry("TCL15");
        await("the tool looked up", () -> backend.received("ServiceTcal/GetAlatBySN").size() == 1);
        assertEquals("CAL-MG-001", backend.received("ServiceTcal/GetAlatBySN").get(0).getRequestUrl().queryParameter("sn"));
        form.submitButton.performClick();
        click("Yes");
        await("the refusal", () -> dialogShows("Alat tidak menunggu approval welneza"));
        assertEquals("", JsonParser.parseString(backend.received("ServiceTcal/ApproveWelneza").get(0).getBody().readUtf8()).getAsJsonObject().get("sn").getAsString());
    }

    /**
     * TCL16, the documents awaiting approval (TcalApprovalHistoryAlat): a row opens TcalValidasiDokumen with the tool
     * and the document; a title left empty is refused, then the document is validated and leaves the list.
     */
    @Test
    public void historyDocumentIsValidatedFromTheApprovalList() throws Exception {
        TcalApprovalHistoryAlat list = menuEntry("TCL16");
        await("the documents", () -> shownRows(list.historyRecycler) == 2 && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals("2", list.countText.getText().toString());
        assertTrue(rows(list.historyRecycler).get(1), rows(list.historyRecycler).get(1).contains("Sertifikat Kalibrasi Lab"));
        row(list.historyRecycler, 1).findViewById(R.id.rv_master).performClick();
        TcalValidasiDokumen form = follow(list);
        await("the tool and the document", () -> form.snView.getText().toString().equals("CAL-MG-001")
                && form.judulInput.getText().toString().equals("Sertifikat Kalibrasi Lab"));

        form.judulInput.setText("");                                  // no title: refused, the screen stays
        form.submitButton.performClick();
        click("Yes");
        await("the refusal", () -> dialogShows("Judul dokumen kosong"));
        click("Ok");
        assertFalse(form.isFinishing());

        form.judulInput.setText("Sertifikat Kalibrasi 2024");
        form.submitButton.performClick();
        click("Yes");
        await("the validation", () -> dialogShows("Dokumen berhasil divalidasi!"));
        click("Ok");
        assertTrue(form.isFinishing());
        JsonArray awaiting = call("app.company.example/ServiceTcal/getHistoryAll", null, token).getAsJsonArray();
        assertEquals(1, awaiting.size());
        assertEquals("TK-01", awaiting.get(0).getAsJsonObject().get("pid").getAsString());
        JsonObject validated = call("app.company.example/ServiceTcal/getDataHistoryBySN?pid=HT-01", null, token).getAsJsonObject();
        assertEquals("Sertifikat Kalibrasi 2024", validated.get("judul").getAsString());
        assertEquals("10001", validated.get("divalidasioleh").getAsString());
    }

    /** TCL17: the tools searched, a row's add-history form; a history without a title refused, then one kept. */
    @Test
    public void historyIsAddedToAToolFromTheAddHistoryList() throws Exception {
        TcalListTambahHistoryAlat list = menuEntry("TCL17");
        await("the tools", () -> shownRows(list.recyclerView) == 1 && list.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(list.recyclerView).get(0), rows(list.recyclerView).get(0).contains("CAL-MG-001")
                && rows(list.recyclerView).get(0).contains("02-Feb-2024"));
        list.searchEdit.setText("torque");
        await("no tool found", () -> list.adapter.getItemCount() == 0);
        list.searchEdit.setText("wika");
        await("the WIKA tool", () -> list.adapter.getItemCount() == 1);

        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalTambahHistory form = follow(list);
        await("the tool", () -> form.txtSn.getText().toString().equals("CAL-MG-001"));
        assertEquals("WIKA", form.txtBrand.getText().toString());

        form.btnSubmit.performClick();                              // no title: refused, the screen stays
        click("Yes");
        await("the refusal", () -> dialogShows("Judul history kosong"));
        click("Ok");
        assertFalse(form.isFinishing());
        form.edtJudul.setText("Ganti seal");
        form.edtKeterangan.setText("Seal regulator diganti");
        form.btnSubmit.performClick();
        click("Yes");
        await("the history kept", () -> dialogShows("History berhasil ditambahkan!"));
        click("Ok");
        assertTrue(form.isFinishing());
        JsonArray history = call("app.company.example/ServiceTcal/getHistoryBySN?sn=CAL-MG-001", null, token).getAsJsonArray();
        JsonObject added = history.get(history.size() - 1).getAsJsonObject();
        assertEquals(3, history.size());
        assertEquals("Ganti seal", added.get("judul").getAsString());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()), added.get("tanggal").getAsString());
        assertEquals("10001", added.get("dieditoleh").getAsString());
    }

    /** TCL17's add-history form: a start date typed outside dd-MMM-yyyy is refused on the first submit; nothing is sent. */
    @Test
    public void historyWithAnUnreadableStartDateIsRefused() throws Exception {
        TcalListTambahHistoryAlat list = menuEntry("TCL17");
        await("the tools", () -> shownRows(list.recyclerView) == 1 && list.progressLayout.getVisibility() == View.GONE);
        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalTambahHistory form = follow(list);
        await("the tool", () -> form.txtSn.getText().toString().equals("CAL-MG-001"));
        form.edtJudul.setText("Ganti seal");
        form.edtTglAwal.setText("05/03/2024");
        form.btnSubmit.performClick();
        click("Yes");
        await("the refusal", () -> dialogShows("Format tanggal tidak valid"));
        assertFalse(form.isFinishing());
        assertEquals(0, backend.received("ServiceTcal/InsertHistory").size());
    }

    /** TCL18: a history record's document: refused before an upload, then the uploaded file kept, awaiting validation again. */
    @Test
    public void historyDocumentIsReplacedByAnUploadedFile() throws Exception {
        TcalTambahDokumenHistoryAlat form = menuEntry("TCL18");
        await("the tool and its document", () -> form.txtSn.getText().toString().equals("CAL-MG-001")
                && form.edtLinkSebelumnya.getText().toString().equals("sertifikat-CAL-MG-001.pdf"));
        form.btnSubmit.performClick();                              // nothing uploaded: refused, the screen stays
        click("Yes");
        await("the refusal", () -> dialogShows("Dokumen belum diupload"));
        click("Ok");
        assertFalse(form.isFinishing());

        form.doUpload(pdf().getPath());                             // as the file chooser's listener does
        await("the upload", () -> form.edtNamaFiles.getText().length() > 0);
        String file = form.edtNamaFiles.getText().toString();
        form.btnSubmit.performClick();
        click("Yes");
        await("the document kept", () -> dialogShows("Dokumen berhasil ditambahkan!"));
        click("Ok");
        assertTrue(form.isFinishing());
        JsonObject history = call("app.company.example/ServiceTcal/getDataHistoryBySN?pid=HT-01", null, token).getAsJsonObject();
        assertEquals(file, history.get("linkdokumen").getAsString());
        assertEquals("0", history.get("approved").getAsString());
    }

    /** TCL23: the tools with their last document; a row's document form, whose uploaded file awaits validation and shows in the list. */
    @Test
    public void toolDocumentIsAddedFromTheToolList() throws Exception {
        TcalListTambahDokumenHistoryAlat list = menuEntry("TCL23");
        await("the tools", () -> shownRows(list.recyclerView) == 1 && list.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(list.recyclerView).get(0), rows(list.recyclerView).get(0).contains("CAL-MG-001")
                && rows(list.recyclerView).get(0).contains("10-Jan-2024") && rows(list.recyclerView).get(0).contains("10021"));
        list.searchEditText.setText("torque");                     // a later answer's new adapter is filtered as the watcher does
        await("no tool found", () -> {
            list.adapter.getFilter().filter(list.searchEditText.getText());
            idle();
            return list.adapter.getItemCount() == 0;
        });
        list.searchEditText.setText("");
        await("the tool again", () -> list.adapter.getItemCount() == 1);

        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        TcalTambahDokumenHistoryAlat form = follow(list);
        await("the tool and its document", () -> form.txtSn.getText().toString().equals("CAL-MG-001")
                && form.edtLinkSebelumnya.getText().toString().equals("kal-mg-001-2024.pdf"));
        form.doUpload(pdf().getPath());
        await("the upload", () -> form.edtNamaFiles.getText().length() > 0);
        String file = form.edtNamaFiles.getText().toString();
        form.btnSubmit.performClick();
        click("Yes");
        await("the document kept", () -> dialogShows("Dokumen berhasil ditambahkan!"));
        click("Ok");
        JsonObject history = call("app.company.example/ServiceTcal/getDataHistoryBySN?pid=AL-1", null, token).getAsJsonObject();
        assertEquals(file, history.get("linkdokumen").getAsString());
        assertEquals("0", history.get("approved").getAsString());
        list.loadData();
        await("the new document's editor", () -> shownRows(list.recyclerView) == 1 && rows(list.recyclerView).get(0).contains("10001"));
    }

    /** KeteranganAdapter's rows (no screen of the app hosts the adapter, so a plain activity does) open the tool's remark form. */
    @Test
    public void toolRemarkIsChangedFromItsRow() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        list.setAdapter(new KeteranganAdapter(host, app.util.ApiContainer.createAuthService().getActiveTools(token).execute().body()));
        assertTrue(rows(list).get(0), rows(list).get(0).contains("CAL-MG-001") && rows(list).get(0).contains("Workshop Tyre"));
        row(list, 0).findViewById(R.id.rv_master).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("Rubah Keterangan Alat", opened.getStringExtra("header"));
        TcalKeteranganAlat form = start(opened);
        await("the tool", () -> form.keteranganSebelum.getText().toString().equals("Workshop Tyre") && form.loadingLayout.getVisibility() == View.GONE);
        assertEquals("CAL-MG-001", form.snView.getText().toString());

        form.submit.performClick();                               // no remark: refused
        click("Yes");
        await("the refusal", () -> dialogShows("Keterangan kosong"));
        click("Ok");
        form.keterangan.setText("Gudang Kalibrasi");
        form.submit.performClick();
        click("Yes");
        await("the change", () -> dialogShows("Data keterangan berhasil dirubah!"));
        click("Ok");
        assertTrue(form.isFinishing());
        JsonObject tool = call("app.company.example/ServiceTcal/GetAlatBySN?sn=CAL-MG-001", null, token).getAsJsonObject();
        assertEquals("Gudang Kalibrasi", tool.get("keterangan").getAsString());
        assertEquals("10001", tool.get("keterangandirubaholeh").getAsString());
    }

    @Test
    public void myJobOpensAWorkOrdersStepsAndAStepIsScannedInThenFinished() throws Exception {
        RetListDataDetail steps = workOrderSteps();
        row(steps.recyclerView, 3).findViewById(R.id.rv_master).performClick();
        RetDetailLangkahJob job = follow(steps);
        assertEquals("RS-4", job.pidEdit.getText().toString());

        job.scanButton.performClick();
        Intent scan = shadowOf(job).getNextStartedActivity();
        assertEquals("4", scan.getStringExtra("nourut"));
        RetBarcode barcode = Robolectric.buildActivity(RetBarcode.class, scan).create().get();
        barcode.handleResult(new com.google.zxing.Result("INS-0101", null, null, null));
        await("the scan", () -> dialogShows("Data terinput!"));
        assertEquals("Final Inspeksi", backend.received("ServiceRet/InsertData").get(0).getRequestUrl().queryParameter("langkah"));
        click("Ok");
        barcode.handleResult(new com.google.zxing.Result("INS-0101", null, null, null));  // the step is started already
        await("the refusal", () -> dialogShows("Langkah Final Inspeksi sudah Dikerjakan"));
        click("Ok");

        job.noteEdit.setText("Tapak rata, siap kirim");
        job.sendButton.performClick();
        await("the answer", () -> dialogShows("Data tersimpan ke server!"));
        assertFalse(job.isFinishing());                             // the answer is read first; Ok closes the step
        click("Ok");
        assertTrue(job.isFinishing());
        JsonObject step = call("app.company.example/ServiceRet/ReadListDataDetail?wo=WO-RTD-0101", null, token).getAsJsonArray().get(3).getAsJsonObject();
        assertEquals("Selesai", step.get("status").getAsString());
        assertEquals("10001 Andi Saputra", step.get("nrp_mechanic").getAsString() + " " + step.get("nama_mechanic").getAsString());
    }

    /** A step's photo whose upload the server refuses (the session ended there): the failure is shown and the step stays open. */
    @Test
    public void aStepsPhotoRefusedByTheUploadServerIsReported() throws Exception {
        RetListDataDetail steps = workOrderSteps();
        row(steps.recyclerView, 3).findViewById(R.id.rv_master).performClick();
        RetDetailLangkahJob job = follow(steps);
        File photo = new File(app().getCacheDir(), "langkah.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        new SecurePreferences(app()).putString2("token", "kedaluwarsa");
        job.doUpload(photo.getPath());
        await("the failure", () -> dialogShows("Upload gagal. Silahkan coba lagi"));
        assertFalse(job.isFinishing());
    }

    @Test
    public void aFinishedStepIsRefusedAndTheBuffingAndCuringStepsListTheTyresSpots() throws Exception {
        RetListDataDetail steps = workOrderSteps();
        row(steps.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        RetDetailLangkahJob done = follow(steps);
        done.sendButton.performClick();
        await("the refusal", () -> dialogShows("Langkah Inspeksi sudah selesai"));
        assertFalse(done.isFinishing());

        row(steps.recyclerView, 1).findViewById(R.id.rv_master).performClick();
        RetMyBuffingJobActivity buffing = follow(steps);
        await("the spots", () -> shownRows(buffing.menuList) == 2 && buffing.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(buffing.menuList).get(1), rows(buffing.menuList).get(1).contains("INS-0102 - Axial 20, Radial 15, Depth 9"));
        row(buffing.menuList, 1).findViewById(R.id.btn_scan).performClick();
        RetBaffingForm form = follow(buffing);
        assertEquals("INS-0102", form.noInspeksiField.getText().toString());
        assertEquals("0", form.depthField.getText().toString());      // the first resume zeroes the measures
        form.btnSaveDraft.performClick();                               // "Reject" goes without a tyre: refused
        await("the refusal", () -> backend.received("ServiceRet/Approve").size() == 1 && dialogShows("Tidak ada data yang menunggu approval pada "));

        row(steps.recyclerView, 2).findViewById(R.id.rv_master).performClick();
        RetMyCuringJobActivity curing = follow(steps);
        await("the spots", () -> shownRows(curing.menuList) == 2 && curing.progressLayout.getVisibility() == View.GONE);
        row(curing.menuList, 0).findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(curing).getNextStartedActivity();
        assertEquals(RetBarcode.class.getName(), scan.getComponent().getClassName());
        assertEquals("INS-0101 WO-RTD-0101 3 Curing", scan.getStringExtra("noinspeksi") + " " + scan.getStringExtra("worepair")
                + " " + scan.getStringExtra("nourut") + " " + scan.getStringExtra("langkah"));
    }

    @Test
    public void curingMachinesAndReviewListTheTyresInRepair() throws Exception {
        RetMyMesinCuringActivity machines = menuEntry("TCL20");
        await("the tyres", () -> shownRows(machines.menuList) == 2 && machines.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(machines.menuList).get(0), rows(machines.menuList).get(0).contains("Create By: 10031 - Stand 2"));
        RetListReviewJobActivity review = menuEntry("TCL21");
        await("the tyres", () -> shownRows(review.menuList) == 2 && review.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(review.menuList).get(1), rows(review.menuList).get(1).contains("WO-RTD-0102"));
    }

    /** The 30-minute productivity fragments (app/fleet), which no screen of the code hosts, on a plain activity. */
    @Test
    public void thirtyMinuteFragmentsListTheUnitsHalfHours() throws Exception {
        LostTimeMainFragment main = hosted(new LostTimeMainFragment(), "EX2500-01");
        await("the unit's half hours", () -> shownRows(main.recycler) == 2 && main.progressLayout.getVisibility() == View.GONE);
        assertEquals("EX2500-01", backend.received("FPT/GetListPdty30MenitByUnit").get(0).getRequestUrl().queryParameter("unit"));
        List<String> rows = rows(main.recycler);
        assertTrue(rows.get(0), rows.get(0).contains("07:30 - 08:00") && rows.get(0).contains("860.0") && rows.get(0).contains("Tidak Tercapai"));
        assertTrue(rows.get(1), rows.get(1).contains("07:00 - 07:30") && rows.get(1).contains("105") && rows.get(1).contains("1000.0"));
        assertEquals(View.VISIBLE, row(main.recycler, 1).findViewById(R.id.v_indicatorhijau).getVisibility());
        assertEquals(View.GONE, row(main.recycler, 1).findViewById(R.id.v_indicatormerah).getVisibility());

        Productivity30MenitFragment other = hosted(new Productivity30MenitFragment(), "PC2000-07");
        await("the other unit's half hour", () -> shownRows(other.recyclerView) == 1);
        assertTrue(rows(other.recyclerView).get(0), rows(other.recyclerView).get(0).contains("PC2000-07"));
    }

    /** A unit with no half hour today shows no data; a refused call shows the phone's lost times of the production. */
    @Test
    public void thirtyMinuteFragmentsShowNoDataOrFallBackToThePhonesLostTimes() throws Exception {
        LostTimeMainFragment idleUnit = hosted(new LostTimeMainFragment(), "HD785-99");
        await("no data", () -> idleUnit.noDataLayout.getVisibility() == View.VISIBLE && idleUnit.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, idleUnit.recycler.getVisibility());

        for (String code : new String[]{"PRD-7", "PRD-8"}) {
            tbl_times_t_losttime lost = new tbl_times_t_losttime();
            lost.setProduksiKode(code);
            lost.setRemark("Hujan " + code);
            lost.save();
        }
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "kedaluwarsa").commit();
        Productivity30MenitFragment refused = hosted(new Productivity30MenitFragment(), "PC2000-07");
        await("the phone's lost times", () -> shownRows(refused.recyclerView) == 1 && refused.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(refused.recyclerView).get(0), rows(refused.recyclerView).get(0).contains("Hujan PRD-7"));
    }

    /** TcalInputAlatBaru's standard field: the calibrators' serial numbers holding the typed text (SnSearchCallback). */
    @Test
    public void standardFieldSuggestsTheCalibratorsSerialNumbers() throws Exception {
        TcalInputAlatBaru form = toolForm(0);
        form.standard.requestFocus();
        form.standard.setText("mg-0");
        await("the suggestions", () -> form.standard.getAdapter() != null && form.standard.isPopupShowing());
        assertEquals(1, form.standard.getAdapter().getCount());
        assertEquals("CAL-MG-001", form.standard.getAdapter().getItem(0));
        // a name is no serial number: nothing matches and the earlier suggestions stay
        android.widget.ListAdapter earlier = form.standard.getAdapter();
        form.standard.setText("MASTER");
        await("the second call", () -> backend.received("ServiceTcal/GetCalibrator").size() == 2);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            idle();
        }
        assertTrue(earlier == form.standard.getAdapter());
    }

    private static <F extends androidx.fragment.app.Fragment> F hosted(F fragment, String unit) {
        android.os.Bundle arguments = new android.os.Bundle();
        for (String key : new String[]{"tanggal", "shift", "hmawal"}) arguments.putString(key, "");
        arguments.putString("produksikode", "PRD-7");
        arguments.putString("unit", unit);
        fragment.setArguments(arguments);
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** TCL19's tyres, then the first tyre's work order tapped: its steps, loaded. */
    private RetListDataDetail workOrderSteps() throws Exception {
        RetMyJobActivity jobs = menuEntry("TCL19");
        await("the tyres", () -> shownRows(jobs.menuList) == 2 && jobs.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(jobs.menuList).get(0), rows(jobs.menuList).get(0).contains("RTD-24001") && rows(jobs.menuList).get(0).contains("WO-RTD-0101"));
        row(jobs.menuList, 0).findViewById(R.id.rv_master).performClick();
        RetListDataDetail steps = follow(jobs);
        await("the steps", () -> backend.received("ServiceRet/ReadListDataDetail").size() == 2
                && shownRows(steps.recyclerView) == 4 && steps.progressLayout.getVisibility() == View.GONE);
        List<String> rows = rows(steps.recyclerView);
        assertTrue(rows.get(0), rows.get(0).contains("Inspeksi") && rows.get(0).contains("10031 - Agus Salim") && rows.get(0).contains("Status: Selesai"));
        assertTrue(rows.get(2), rows.get(2).contains("Curing"));
        return steps;
    }

    private static RetApprovalStatus achievementForm(RetListDataTyremanAchievement list, int position) throws Exception {
        row(list.recyclerView, position).findViewById(R.id.rv_master).performClick();
        return follow(list);
    }

    /** TCL03's Ellipse asset list, then the asset's row tapped: the tool form it opens, districts loaded. */
    private TcalInputAlatBaru toolForm(int asset) throws Exception {
        TcalListAlatEllipse list = menuEntry("TCL03");
        await("the Ellipse assets", () -> shownRows(list.recyclerView) == 3 && list.progressLayout.getVisibility() == View.GONE);
        assertTrue(rows(list.recyclerView).get(2).contains("OVER INFLATOR TYRE 120 PSI"));
        row(list.recyclerView, asset).findViewById(R.id.rv_master).performClick();
        TcalInputAlatBaru form = follow(list);
        await("the districts", () -> form.district.getAdapter() != null && form.district.getAdapter().getCount() > 0);
        return form;
    }

    /** The tool's fields as a user types them, and the standard looked up by its serial number. */
    private static void fill(TcalInputAlatBaru form, String sn) throws Exception {
        form.sn.setText(sn);
        form.codeNo.setText("TL-77");
        form.merk.setText("WIKA");
        form.kapasitasMin.setText("0");
        form.kapasitasMax.setText("160");
        form.resolusi.setText("1");
        form.satuan.setText("PSI");
        form.toleransi.setText("2");
        form.tekananUdara.setText("1010");
        form.suhuUdara.setText("30");
        form.standard.setText("CAL-MG-001");
        form.btnUpdate.performClick();
        await("the standard", () -> form.snStandard.getText().toString().equals("CAL-MG-001"));
        assertEquals("SRT-2024-001", form.sertifikatNo.getText().toString());
        assertEquals("KAN LK-001", form.ketelusuranStandard.getText().toString());
    }

    /** TCL02's list, then the technician's row tapped: the document form it opens, loaded. */
    private TcalTambahDokumenDaftarTeknisi documentForm(String technician) throws Exception {
        int asked = backend.received("ServiceTcal/GetListDaftarTeknisi").size();
        TcalListTambahDokumen list = menuEntry("TCL02");
        await("the technicians", () -> backend.received("ServiceTcal/GetListDaftarTeknisi").size() >= asked + 2
                && list.recyclerView.getVisibility() == View.VISIBLE && list.progressLayout.getVisibility() == View.GONE
                && shownRows(list.recyclerView) == 3);
        List<String> rows = rows(list.recyclerView);
        int at = -1;
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(technician)) at = i;
        assertTrue(technician + " in " + rows, at >= 0);
        int before = backend.received("ServiceTcal/getDataHistoryBySN").size();
        row(list.recyclerView, at).findViewById(R.id.rv_master).performClick();
        TcalTambahDokumenDaftarTeknisi form = follow(list);
        await("the history", () -> backend.received("ServiceTcal/getDataHistoryBySN").size() > before);
        idle();
        return form;
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T menuEntry(String id) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("core.company.example/api/ServiceHome/GetHomeNew", null, token).getAsJsonObject().getAsJsonArray("menu")) {
            if (id.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(id + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return start(shadowOf(app()).getNextStartedActivity());
    }

    private JsonElement call(String path, String json, String auth) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (auth != null) request.header("Authorization", auth);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static File pdf() throws Exception {
        File file = new File(app().getCacheDir(), "sertifikat.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n1 0 obj <<>> endobj\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen was started");
        return start(next);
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    private static int shownRows(RecyclerView list) {
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getItemCount() : -1;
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

    private static List<Dialog> showing() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
        return shown;
    }

    private static boolean dialogShows(String text) {
        for (Dialog d : showing()) if (texts(d.getWindow().getDecorView()).contains(text)) return true;
        return false;
    }

    /** The shown dialog button with this text (LovelyDialog's buttons have no ids), or null. */
    private static Button button(String text) {
        List<Dialog> shown = showing();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Button b = find(shown.get(i).getWindow().getDecorView(), text);
            if (b != null) return b;
        }
        return null;
    }

    private static Button find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    private static void click(String text) {
        idle();
        Button b = button(text);
        if (b == null) throw new AssertionError("no button " + text);
        b.performClick();
        idle();
    }
}
