package com.calnovik.onepama.jiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.BottomListDialog;
import app.auth.account.ModuleLauncher;
import app.auth.account.ReplyCommentDialog;
import backend.StandInBackend;
import com.calnovik.onepama.AboutApplication;
import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.developer_options.activity.DevOptions;
import com.calnovik.onepama.jiep.distro.activity.InspectionActivity;
import com.calnovik.onepama.jiep.distro.activity.InspectionCreateActivity;
import com.calnovik.onepama.jiep.distro.activity.InspectionTyreActivity;
import com.calnovik.onepama.jiep.distro.activity.ProposeTyreRepairActivity;
import com.calnovik.onepama.jiep.distro.activity.StockCasingActivity;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_base_url;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.fenrirex.activity.TreatmentPlanList;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLin;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinBatal;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinHistory;
import com.calnovik.onepama.jiep.fenrirex.activity.TreatmentPlanUpdate;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPIList;
import com.calnovik.onepama.jiep.kpi_divisi.activity.ApprovalDivisionActivity;
import com.calnovik.onepama.jiep.kpi_divisi.activity.ApprovalPMLetterActivity;
import com.calnovik.onepama.jiep.kpi_divisi.activity.DetailDivisionPolicyActivity;
import com.calnovik.onepama.jiep.kpi_divisi.activity.DetailPMLetterActivity;
import com.calnovik.onepama.jiep.measurement.activity.EGIPPMActivity;
import com.calnovik.onepama.jiep.measurement.activity.FormEGIPPMActivity;
import com.calnovik.onepama.jiep.measurement.activity.DetailListMeasurementActivity;
import com.calnovik.onepama.jiep.measurement.activity.FormDetailMeasurementActivity;
import com.calnovik.onepama.model.ClsDetailMeasurement;
import com.calnovik.onepama.model.ClsListMeasurement;
import app.measurement.list.DetailMeasurementAdapter;
import app.measurement.list.MeasurementAdapter;
import app.measurement.list.PhysicalConditionPagerAdapter;
import app.ppm.detail.MeasurementDetailFragment;
import com.calnovik.onepama.model.ClsDetailItemMeasurement;
import app.ppm.MeasurementFlags;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPIMonthly;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPISigning;
import com.calnovik.onepama.jiep.simple.activity.KaryawanList;
import com.calnovik.onepama.jiep.simple.activity.PelaporanCreate;
import com.calnovik.onepama.jiep.simple.activity.PelaporanList;
import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;
import com.calnovik.onepama.jiep.sim.activity.SimLWOMekanik;
import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;
import com.calnovik.onepama.jiep.sim.activity.SimValidasiLWO;
import app.core.feature.module.sim.activity.ValidasiJdiDateListener;
import android.widget.PopupWindow;
import com.calnovik.onepama.jiep.strategic_management_new.activity.DivisionPolicyList;
import com.calnovik.onepama.jiep.strategic_management_new.activity.PMLetterList;
import com.calnovik.onepama.jiep.strategic_management_new.activity.StrategicManagementNew;
import app.sim.callback.DateOnlySetListener;
import app.sim.callback.MekanikEndTimeSetListener;
import app.sim.callback.MekanikTimeSetListener;
import com.calnovik.onepama.jiep.simple.model.ClsKaryawan;
import com.calnovik.onepama.jiep.otms_evaluation.activity.ApprovalLAPActivity;
import com.calnovik.onepama.jiep.otms_evaluation.activity.EEPListActivity;
import com.calnovik.onepama.jiep.otms_evaluation.activity.EPPListActivity;
import com.calnovik.onepama.jiep.otms_evaluation.activity.InputEPPActivity;
import com.calnovik.onepama.jiep.otms_evaluation.activity.KonfirmasiApproveActivity;
import com.calnovik.onepama.jiep.otms_evaluation.activity.KonfirmasiInputEPPActivity;
import com.calnovik.onepama.jiep.otms_evaluation.activity.OTMSMenuActivity;
import app.zalvilio.evaluation.fragment.ApprovalFragment;
import app.zalvilio.evaluation.fragment.OutstandingListFragment;
import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.orm.SugarRecord;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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
 * The onepama.jiep module from its home menu entries, with the stand-in backend: the department KPI approvals (OJP01:
 * the list, a plan approved once every row of both versions is checked, the monthly achievement, a refused
 * submit, an ended session), the treatment plan update (OJP02: the list, the required fields, the update) and the
 * employee list (OJP03: pages, search, the pick handed back; no match, an ended session) and the site-leave
 * requests (OJP04: a permit made with its days, a day count the server refuses, the permit submitted; a
 * cancellation of permit days; OJP05: the history, a draft's rules, the draft deleted from its form, an ended
 * session) and the training evaluation (OJP07: an EPP input from the EEP's modules, its required date; an EEP
 * approved from its confirmation and a repeated approval refused; training reports approved by their checks, none
 * checked; an EPP-only profile's tiles, an ended session) and the PPM measurement header (OJP08: an EGI's new header
 * submitted and shown again, the open header edited, a required field, an unknown unit model) and the measurement
 * lists (a measurement row opens its detail list, a group row its item form, each with the fill status its counts
 * give; both screens read their measurement id under a hidden key, so the server is asked without it and refuses)
 * and the SIM mechanics of an LWO (OJP09: the GL moves the captain to a newly checked mechanic and assigns both; a
 * selection without mechanic or captain, the time rows, another GL refused, an ended session; OJP17: the GL's LWO
 * validated with a JDI row and posted, leaving the list; a complete code and the JDI fields needed, a stop before
 * its start, posting without JDI refused, a JDI row deleted, a pending save; OJP18: the captain's LKM with a JDI row and
 * a photo submitted, shown in the GL's validation; its fields, the clock-in, another mechanic's own sheet, the GL refused) and the tyre repair
 * proposal (OJP10: a tyre picked and proposed under the district's next number, an empty row, a tyre already
 * proposed, an ended session) and the tyre inspection (OJP11: the damage counts on their own screen, the inspection
 * saved and opened again to edit as a row sends it; another district's tyre, an unknown inspection; OJP13: the district's
 * inspections listed, a new one added from the list and its row opened to edit, another's delete refused, the own one
 * deleted) and the PM letter approval (OJP14: the summary and the letter, a reject without note, the approval,
 * a repeated one refused; OJP15: a division policy rejected with its note; OJP16: the KPI division menu, the
 * approved letters and policies listed with their PDF handed on, an ended session) and the simple
 * reports (OJP12: a report made with its reported employee and a photo, listed and opened with its history; the
 * phone's required fields, an ended session).
 */
@RunWith(RobolectricTestRunner.class)
public class OnepamaJiepTest {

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
        KPIList.needsReload = false;
        ValroLinHistory.needsReload = false;
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aKpiPlanIsApprovedOnlyOnceEveryRowOfBothVersionsIsChecked() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<KPIList> listScreen = opened("OJP01", KPIList.class);
        KPIList list = listScreen.get();
        assertEquals(token, backend.received("ServiceKPIDept/GetPlanKPIListApproval").get(0).getHeader("Authorization"));
        assertEquals(3, list.adapter.getItemCount());            // not the decided one, not another approver's
        View first = row(list, list.recyclerView, 0);
        assertEquals("KPI-DEPT-001", text(first, R.id.tv_title));
        assertEquals("Dept Head Plant", text(first, R.id.tv_posisi));

        first.findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(KPISigning.class.getName(), next.getComponent().getClassName());
        assertEquals("KPI Department Approval", next.getStringExtra("header"));
        KPISigning signing = Robolectric.buildActivity(KPISigning.class, next).setup().get();
        await("both versions", () -> signing.nationalFragment.progressLayout != null && signing.districtFragment.progressLayout != null
                && signing.nationalFragment.progressLayout.getVisibility() == View.GONE
                && signing.districtFragment.progressLayout.getVisibility() == View.GONE);
        assertEquals("DISTRIK JIEP", signing.distrikText.getText().toString());
        assertEquals(5, signing.nationalFragment.adapter.getItemCount());
        assertEquals("Target mengikuti RKAP\n", signing.nationalFragment.detailNoteText.getText().toString());
        RecordedRequest preview = backend.received("ServiceKPIDept/GetPlanKPIPreview").get(0);
        assertEquals("KPI-DEPT-001", preview.getRequestUrl().queryParameter("no_kpi"));

        signing.approveButton.performClick();                   // nothing checked yet
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Masih ada data yang belum di approve !", dialogText());
        assertTrue(backend.received("ServiceKPIDept/SubmitKPIPlan").isEmpty());

        checkDetailRows(signing, signing.nationalFragment.recyclerView, signing.nationalFragment.approvals.size());
        assertFalse(signing.approveButton.isEnabled());         // the district version is still open
        checkDetailRows(signing, signing.districtFragment.recyclerView, signing.districtFragment.approvals.size());
        assertTrue(signing.approveButton.isEnabled());

        signing.approveButton.performClick();
        confirm();
        await("the submit", () -> !backend.received("ServiceKPIDept/SubmitKPIPlan").isEmpty());
        RecordedRequest sent = backend.received("ServiceKPIDept/SubmitKPIPlan").get(0);
        assertEquals("KPI-DEPT-001", sent.getRequestUrl().queryParameter("no_kpi"));
        assertEquals("3", sent.getRequestUrl().queryParameter("proces_code"));
        await("the info", () -> "KPI KPI-DEPT-001 berhasil di approve".equals(dialogText()));
        confirm();
        assertTrue(signing.isFinishing());
        assertTrue(KPIList.needsReload);

        listScreen.pause().resume();                            // back on the list, which reloads
        await("the reload", () -> backend.received("ServiceKPIDept/GetPlanKPIListApproval").size() == 2
                && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(2, list.adapter.getItemCount());
        assertFalse(KPIList.needsReload);
    }

    @Test
    public void theMonthlyAchievementIsSubmittedAndARepeatedSubmitIsRefused() throws Exception {
        signIn("p10001", "Pama#2024");
        KPIList list = opened("OJP01", KPIList.class).get();
        row(list, list.recyclerView, 2).findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(KPIMonthly.class.getName(), next.getComponent().getClassName());
        KPIMonthly monthly = Robolectric.buildActivity(KPIMonthly.class, next).setup().get();
        await("both versions", () -> backend.received("ServiceKPIDept/GetActualKPIPreview").size() == 2
                && monthly.nationalFragment.progressLayout.getVisibility() == View.GONE
                && monthly.districtFragment.progressLayout.getVisibility() == View.GONE);
        assertEquals(next.getStringExtra("bulan"), backend.received("ServiceKPIDept/GetActualKPIPreview").get(0).getRequestUrl().queryParameter("bulan"));
        assertEquals(3, monthly.nationalFragment.adapter.getItemCount());

        checkDetailRows(monthly, monthly.nationalFragment.recyclerView, 3);
        checkDetailRows(monthly, monthly.districtFragment.recyclerView, 3);
        monthly.approveButton.performClick();
        confirm();
        await("the info", () -> "KPI KPI-DEPT-003 berhasil di approve".equals(dialogText()));
        assertEquals("KPI-DEPT-003", backend.received("ServiceKPIDept/SubmitKPIActual").get(0).getRequestUrl().queryParameter("no_kpi"));

        monthly.approveButton.performClick();                   // the same document again: no longer waiting
        confirm();
        await("the refusal", () -> backend.received("ServiceKPIDept/SubmitKPIActual").size() == 2
                && dialogText().startsWith("KPI KPI-DEPT-003 tidak menunggu persetujuan anda"));
        assertTrue(dialogText().endsWith("Error Code: 500"));
        assertFalse(monthly.isFinishing());
    }

    @Test
    public void anEndedSessionShowsTheFailureOnTheKpiList() throws Exception {
        signIn("p10001", "Pama#2024");
        KPIList list = opened("OJP01", KPIList.class).get();
        backend.endSessions();
        list.retryButton.performClick();
        await("the 401", () -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.failedLayout.getVisibility());
        assertEquals(View.GONE, list.masterLayout.getVisibility());
    }

    @Test
    public void aTreatmentPlanNeedsStatusAndRemarkAndThenLeavesTheList() throws Exception {
        signIn("p10001", "Pama#2024");
        ActivityController<TreatmentPlanList> listScreen = opened("OJP02", TreatmentPlanList.class);
        TreatmentPlanList list = listScreen.get();
        assertEquals(2, list.adapter.getItemCount());            // not the implemented one, not another PIC's
        View first = row(list, list.recyclerView, 0);
        assertEquals("RSK-JIEP-014", text(first, R.id.tv_header));
        assertEquals("10002 - Budi Hartono", text(first, R.id.tv_input_by));
        assertFalse(text(first, R.id.tv_date).contains("T00"));

        first.findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TreatmentPlanUpdate.class.getName(), next.getComponent().getClassName());
        assertEquals("TP-0001", next.getStringExtra("notif_key"));
        TreatmentPlanUpdate form = Robolectric.buildActivity(TreatmentPlanUpdate.class, next).setup().get();
        await("the detail", () -> form.implStatusSpinner.isEnabled());
        assertEquals("Longsor lereng pit barat saat hujan", form.riskDescInput.getText().toString());
        assertEquals("Pemasangan prisma monitoring dan drainase", form.treatmentPlanInput.getText().toString());

        form.implStatusSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fully Implemented", form.implStatusInput.getText().toString());
        form.submitButton.performClick();                        // no remark yet
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("ServiceFenriRex/SubmitTreatmentPlan").isEmpty());

        form.remarkInput.setText("Prisma terpasang 12 titik");
        form.submitButton.performClick();
        confirm();
        await("the update", () -> !backend.received("ServiceFenriRex/SubmitTreatmentPlan").isEmpty());
        JsonObject body = JsonParser.parseString(backend.received("ServiceFenriRex/SubmitTreatmentPlan").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("TP-0001", body.get("pid").getAsString());
        assertEquals("Fully Implemented", body.get("impl_status").getAsString());
        assertEquals("Prisma terpasang 12 titik", body.get("remark").getAsString());

        listScreen.pause().resume();                            // back on the list, which reloads
        await("the reload", () -> backend.received("ServiceFenriRex/GetListTreatmentPlan").size() >= 2
                && list.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("RSK-JIEP-021", text(row(list, list.recyclerView, 0), R.id.tv_header));
    }

    @Test
    public void theEmployeeListPagesSearchesAndHandsThePickBack() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        KaryawanList list = opened("OJP03", KaryawanList.class).get();
        RecordedRequest first = backend.received("ServiceSimple/GetEmployee").get(0);
        assertEquals(token, first.getHeader("Authorization"));
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        assertEquals("10", first.getRequestUrl().queryParameter("pageSize"));
        View top = row(list, list.recyclerView, 0);
        assertEquals("10001 - ANDI SAPUTRA", text(top, R.id.tv_nama));
        assertEquals("JIEP - Plant", text(top, R.id.tv_info));
        assertEquals("Dept Head Plant", text(top, R.id.tv_info2));

        await("the second page", () -> {                         // the footer row at the end asks for it
            row(list, list.recyclerView, 0);
            return list.items.size() == 12 && list.lastPage && !list.adapter.loadingFooter;
        });
        assertEquals("2", backend.received("ServiceSimple/GetEmployee").get(1).getRequestUrl().queryParameter("page"));
        assertEquals("10012 - MAYA ANDRIANI", text(row(list, list.recyclerView, 11), R.id.tv_nama));

        list.searchEdit.setText("budi");
        list.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the search", () -> list.loadingLayout.getVisibility() == View.GONE && list.items.size() == 1);
        RecordedRequest search = backend.received("ServiceSimple/GetEmployee").get(2);
        assertEquals("BUDI", search.getRequestUrl().queryParameter("search"));
        assertEquals("1", search.getRequestUrl().queryParameter("page"));
        assertEquals(1, list.adapter.getItemCount());            // the last page: no footer

        row(list, list.recyclerView, 0).findViewById(R.id.lnr_master).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        ClsKaryawan.Data picked = (ClsKaryawan.Data) shadowOf(list).getResultIntent().getSerializableExtra("data");
        assertEquals("10002", picked.getNRP());
    }

    @Test
    public void anEmployeeSearchWithoutMatchShowsNoDataAndAnEndedSessionTheFailure() throws Exception {
        signIn("p10001", "Pama#2024");
        KaryawanList list = opened("OJP03", KaryawanList.class).get();
        list.searchEdit.setText("zzz");
        list.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the search", () -> backend.received("ServiceSimple/GetEmployee").stream()
                .anyMatch(r -> "ZZZ".equals(r.getRequestUrl().queryParameter("search"))) && list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());

        backend.endSessions();
        list.retryButton.performClick();
        await("the 401", () -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.failedLayout.getVisibility());
        assertTrue(list.failedCodeText.getText().toString().endsWith("401"));
    }

    @Test
    public void aSiteLeavePermitIsMadeWithItsDaysAndSubmittedAndShowsInTheHistory() throws Exception {
        signIn("p10001", "Pama#2024");
        ValroLin start = opened("OJP04", ValroLin.class).get();
        assertEquals("10001", start.nrpText.getText().toString());
        assertEquals("Plant", start.deptText.getText().toString());
        start.submitButton.performClick();                      // "Buat Ijin" is the first kind
        confirm();
        await("the request", () -> shownTexts().contains("berhasil dibuat"));
        assertEquals("1", lastBody("ServiceHCISSite/CreateIzin").get("jenis_transaksi").getAsString());
        confirm();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ValroLinCreate.class.getName(), next.getComponent().getClassName());
        assertEquals("Form Meninggalkan Site", next.getStringExtra("header"));
        ValroLinCreate form = loaded(Robolectric.buildActivity(ValroLinCreate.class, next).setup().get());
        String document = form.tvNoDokumen.getText().toString();
        assertTrue(document.startsWith("HCIS/IZN/"));
        assertEquals(4, form.kategoriSpinner.getAdapter().getCount());  // the placeholder and three categories

        form.insertButton.performClick();                       // no category yet
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTexts().contains("Mohon pilih kategori cuti !"));
        form.kategoriSpinner.setSelection(1);                   // Cuti Tahunan: the days are entered, two trips
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.edtJmlHari.isEnabled());
        assertEquals("YA", form.edtPerjalanan.getText().toString());
        LocalDate first = LocalDate.now().plusDays(3);
        pickStart(form, first);
        assertEquals(first.toString(), form.edtAwalIjin.getText().toString());
        form.edtJmlHari.setText("0");                           // passes the form, not the server
        form.insertButton.performClick();
        confirm();
        await("the refusal", () -> shownTexts().contains("Jumlah hari tidak valid"));
        assertTrue(backend.received("ServiceHCISSite/InsertIjinDetail").isEmpty());
        form.edtJmlHari.setText("4");
        form.edtCatatan.setText("Pulang kampung");
        form.insertButton.performClick();
        confirm();
        await("the row", () -> shownTexts().contains("Waktu pelaksanaan berhasil ditambahkan"));
        JsonObject validated = lastBody("ServiceHCISSite/ValidateInputIzin");
        assertEquals(first.format(DateTimeFormatter.BASIC_ISO_DATE), validated.get("s_awal_izin").getAsString());
        JsonObject inserted = lastBody("ServiceHCISSite/InsertIjinDetail");
        assertEquals(first.plusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE), inserted.get("tgl_akhir").getAsString());
        assertEquals("K01", inserted.get("kategori_id").getAsString());
        confirm();                                              // the info's OK shows the rows and resets the form
        assertEquals(1, form.pengajuanList.size());
        assertEquals(0, form.kategoriSpinner.getSelectedItemPosition());   // the form is reset
        assertEquals("", form.edtAwalIjin.getText().toString());
        assertEquals("Cuti Tahunan", text(row(form, form.recyclerView, 0), R.id.tv_kategori));

        form.kategoriSpinner.setSelection(1);                   // the same category again
        shadowOf(Looper.getMainLooper()).idle();
        pickStart(form, first.plusDays(10));
        form.edtJmlHari.setText("1");
        form.insertButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTexts().contains("Kategori sudah pernah diinput"));
        assertEquals(2, backend.received("ServiceHCISSite/ValidateInputIzin").size());

        form.submitButton.performClick();
        confirm();
        await("the submit", () -> shownTexts().contains("Pengajuan " + document + " berhasil disubmit"));
        assertEquals(document, backend.received("ServiceHCISSite/SubmitIzin").get(0).getRequestUrl().queryParameter("id_dokumen"));
        confirm();
        assertTrue(form.isFinishing());

        ValroLinHistory history = opened("OJP05", ValroLinHistory.class).get();
        View top = row(history, history.recyclerView, 0);
        assertEquals(document, text(top, R.id.tv_no_form));
        assertEquals("Buat Ijin", text(top, R.id.tv_pilihan));
        assertEquals("Menunggu Approval", text(top, R.id.tv_posisi));
        assertEquals(LocalDate.now().toString(), text(top, R.id.tv_tgl));
        assertEquals(View.GONE, top.findViewById(R.id.img_edit).getVisibility());
    }

    @Test
    public void aCancellationTakesOnlyTheTickedOpenPermitDays() throws Exception {
        signIn("p10001", "Pama#2024");
        ValroLin start = opened("OJP04", ValroLin.class).get();
        start.typeSpinner.setSelection(1);                      // Batal Ijin
        shadowOf(Looper.getMainLooper()).idle();
        start.submitButton.performClick();
        confirm();
        await("the request", () -> shownTexts().contains("berhasil dibuat"));
        assertEquals("2", lastBody("ServiceHCISSite/CreateIzin").get("jenis_transaksi").getAsString());
        confirm();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ValroLinBatal.class.getName(), next.getComponent().getClassName());
        ValroLinBatal form = Robolectric.buildActivity(ValroLinBatal.class, next).setup().get();
        await("the permit days", () -> form.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, form.adapter.getItemCount());           // not the ended day, not another's
        View day = row(form, form.recyclerView, 0);
        assertEquals("Cuti Tahunan", text(day, R.id.tv_kategori));
        assertEquals(View.GONE, day.findViewById(R.id.img_delete).getVisibility());

        form.submitButton.performClick();                       // nothing ticked
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTexts().contains("Mohon pilih ijin yang akan dibatalkan !"));
        assertTrue(backend.received("ServiceHCISSite/SubmitBatalIzin").isEmpty());

        ((CheckBox) day.findViewById(R.id.cb_check)).performClick();
        form.submitButton.performClick();
        confirm();
        await("the cancellation", () -> shownTexts().contains("berhasil disubmit"));
        JsonObject sent = lastBody("ServiceHCISSite/SubmitBatalIzin");
        assertEquals(next.getStringExtra("pid"), sent.get("pid").getAsString());
        assertEquals("IZD-0001", sent.getAsJsonArray("list_pid_detail").get(0).getAsString());
        confirm();
        assertTrue(form.isFinishing());

        ValroLinBatal again = Robolectric.buildActivity(ValroLinBatal.class, next).setup().get();  // the sent request
        await("its days", () -> again.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, again.adapter.getItemCount());          // the cancelled day, kept with the request
    }

    @Test
    public void aDraftKeepsItsRulesAndIsDeletedFromItsForm() throws Exception {
        signIn("p10001", "Pama#2024");
        ActivityController<ValroLinHistory> historyScreen = opened("OJP05", ValroLinHistory.class);
        ValroLinHistory history = historyScreen.get();
        assertEquals(2, history.adapter.getItemCount());         // not another's request
        View draft = row(history, history.recyclerView, 0);
        assertEquals("HCIS/IZN/SEED/0002", text(draft, R.id.tv_no_form));
        assertEquals(View.GONE, row(history, history.recyclerView, 1).findViewById(R.id.img_edit).getVisibility());
        draft.findViewById(R.id.img_edit).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(ValroLinCreate.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("history", false));
        ValroLinCreate form = loaded(Robolectric.buildActivity(ValroLinCreate.class, next).setup().get());

        form.submitButton.performClick();                       // no days yet
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTexts().contains("Mohon isi waktu pelaksanaan !"));
        form.kategoriSpinner.setSelection(2);                   // Ijin Menikah: three days, an attachment
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", form.edtJmlHari.getText().toString());
        assertEquals(View.VISIBLE, form.attachmentRelativeLayout.getVisibility());
        pickStart(form, LocalDate.now().plusDays(5));
        form.insertButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTexts().contains("Mohon upload attachment !"));
        assertTrue(backend.received("ServiceHCISSite/ValidateInputIzin").isEmpty());
        form.kategoriSpinner.setSelection(3);                   // Ijin Keluarga Sakit: no attachment any more
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, form.attachmentRelativeLayout.getVisibility());
        form.insertButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTexts().contains("Apakah semua data sudah benar ?"));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        form.cancelButton.performClick();
        confirm();
        await("the delete", () -> shownTexts().contains("Dokumen HCIS/IZN/SEED/0002 berhasil dihapus"));
        assertEquals("IZN-0002", backend.received("ServiceHCISSite/DeleteIzin").get(0).getRequestUrl().queryParameter("pid"));
        confirm();
        assertTrue(form.isFinishing());
        assertTrue(ValroLinHistory.needsReload);
        historyScreen.pause().resume();                         // back on the history, which reloads
        await("the reload", () -> backend.received("ServiceHCISSite/GetIjinByNrp").size() == 2
                && history.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, history.adapter.getItemCount());

        backend.endSessions();
        history.loadData();
        await("the 401", () -> history.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, history.failedLayout.getVisibility());
        assertTrue(history.failedCodeText.getText().toString().endsWith("401"));
    }

    @Test
    public void theDeveloperOptionsOpenAfterEightTapsAndChangeAStoredAddress() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ClsHome home = new Gson().fromJson(call(token, "ServiceHome/GetHomeNew", null), ClsHome.class);
        SugarRecord.saveInTx(home.getBase_url());               // as the home tab keeps its answer
        SugarRecord.saveInTx(home.getMenu());
        AboutApplication about = Robolectric.buildActivity(AboutApplication.class).setup().get();
        for (int i = 0; i < 7; i++) about.versionText.performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        about.versionText.performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(DevOptions.class.getName(), next.getComponent().getClassName());

        DevOptions options = Robolectric.buildActivity(DevOptions.class, next).setup().get();
        assertEquals(home.getBase_url().size(), options.adapterDev.getItemCount());
        options.edt_search.setText("BU_CORE");
        await("the search", () -> options.adapterDev.getItemCount() == 1);
        View found = row(options, options.rv_list_data, 0);
        assertEquals("bu_core", text(found, R.id.tv_header));
        String address = text(found, R.id.tv_sub_header);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReplyCommentDialog edit = (ReplyCommentDialog) options.getSupportFragmentManager().findFragmentByTag("dsada");
        assertEquals(address, edit.commentInput.getText().toString());
        edit.commentInput.setText(address + "v2/");
        edit.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(address + "v2/", SugarRecord.find(tbl_base_url.class, "basekey = ?", "bu_core").get(0).getBase_url());
        assertEquals(address + "v2/", text(row(options, options.rv_list_data, 0), R.id.tv_sub_header));

        options.edt_search.setText("");
        await("the whole list", () -> options.adapterDev.getItemCount() == home.getBase_url().size());
        shadowOf(options).clickMenuItem(R.id.filter);
        shadowOf(Looper.getMainLooper()).idle();
        BottomListDialog kinds = (BottomListDialog) options.getSupportFragmentManager().findFragmentByTag("bottom_list");
        View dialogRoot = kinds.getDialog().getWindow().getDecorView();
        dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        dialogRoot.layout(0, 0, 1080, 2000);
        kinds.listView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lnr_master).performClick();   // Class Name
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Class Name", options.getSupportActionBar().getTitle().toString());
        assertTrue(options.list_data.stream().anyMatch(d -> "Izin Meninggalkan Site".equals(d.getHeader())
                && String.valueOf(d.getSub_header()).startsWith("com.calnovik.onepama.jiep.hcis_site.activity.ValroLin#")));
        assertFalse(options.list_data.stream().anyMatch(d -> String.valueOf(d.getSub_header()).startsWith("http")));
    }

    @Test
    public void theCasingStockListsEachDistrictWithTheTotalsAndOpensADistrict() throws Exception {
        signIn("p10001", "Pama#2024");
        StockCasingActivity stock = opened("OJP06", StockCasingActivity.class).get();
        assertEquals(2, stock.adapter.getItemCount());
        View jiep = row(stock, stock.rv_item, 0);
        assertEquals("JIEP", text(jiep, R.id.tv_site));
        assertEquals("13", text(jiep, R.id.tv_total));              // 5 repair, 7 retread, 1 toptread
        assertEquals("8", stock.tv_total_repair.getText().toString());
        assertEquals("22", stock.tv_total.getText().toString());
        jiep.findViewById(R.id.lnr_master).performClick();
        Intent next = shadowOf(stock).getNextStartedActivity();
        assertEquals(com.calnovik.general.jiep.distro.activity.DetailStockCasingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JIEP", next.getStringExtra("district"));

        backend.endSessions();
        stock.btn_try_again.performClick();
        await("the 401", () -> stock.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, stock.lnr_failed_connect.getVisibility());
        assertTrue(stock.tv_failed_code.getText().toString().endsWith("401"));
    }

    @Test
    public void aTyreRepairProposalIsSubmittedUnderTheDistrictsNextNumberAndItsDetailListsIt() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        new SecurePreferences(app()).putString2("district", "JIEP");      // as the login stores it
        ProposeTyreRepairActivity form = opened("OJP10", ProposeTyreRepairActivity.class).get();
        String number = "JIEP/TYRE/" + LocalDate.now().getYear() + "/1";
        assertEquals(number, form.tv_proposal_number.getText().toString());
        assertEquals("JIEP", form.tv_district.getText().toString());
        View item = row(form, form.rv_item, 0);
        shadowOf(Looper.getMainLooper()).idle();                       // the spinners' first choices

        form.btn_submit.performClick();                                 // no tyre picked yet
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Detail harus diisi semua.", dialogText());
        assertTrue(backend.received("ServiceDistro/submitProposal").isEmpty());
        confirm();

        pickTyre(form, item, "SN-881", 0);
        assertEquals("SN-88101", text(item, R.id.actv_serial_number));
        assertEquals("62.0", text(item, R.id.edt_rtd));
        assertEquals("Bridgestone", text(item, R.id.edt_brand));
        ((android.widget.Spinner) item.findViewById(R.id.spn_class)).setSelection(1);   // Retread
        shadowOf(Looper.getMainLooper()).idle();

        form.btn_submit.performClick();
        await("the reply", () -> dialogText().startsWith("Proposal "));
        assertEquals("Proposal " + number + " submitted", dialogText());
        JsonObject sent = lastBody("ServiceDistro/submitProposal");
        assertEquals(number, sent.getAsJsonObject("request").get("request_number").getAsString());
        JsonObject detail = sent.getAsJsonArray("request_detail").get(0).getAsJsonObject();
        assertEquals("SN-88101", detail.get("serial_number").getAsString());
        assertEquals("RETREAD", detail.get("class_req").getAsString());
        assertEquals("PKG-01", detail.get("pid_package_req").getAsString());
        confirm();
        assertTrue(form.isFinishing());

        JsonObject proposal = call(token, "ServiceDistro/getDetailReceiveProposal?pid=REQ-0002", null).getAsJsonObject();
        assertEquals(number, proposal.getAsJsonObject("request").get("request_number").getAsString());
        assertEquals("SN-88101", proposal.getAsJsonArray("qty_detail").get(0).getAsJsonObject().get("serial_number").getAsString());
        assertEquals("2", call(token, "ServiceDistro/getRequestNumberDistrict?district=JIEP", null).getAsJsonObject().get("no_form").getAsString());
    }

    @Test
    public void aTyreAlreadyProposedIsRefusedAndAnEndedSessionShowsItsCode() throws Exception {
        signIn("p10001", "Pama#2024");
        new SecurePreferences(app()).putString2("district", "JIEP");
        ProposeTyreRepairActivity form = opened("OJP10", ProposeTyreRepairActivity.class).get();
        View item = row(form, form.rv_item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        pickTyre(form, item, "SN-770", 0);                              // still open in REQ-0001
        form.btn_submit.performClick();
        await("the refusal", () -> backend.received("ServiceDistro/submitProposal").size() == 1);
        await("the message", () -> {
            List<String> texts = new ArrayList<>();
            collect(form.getWindow().getDecorView(), texts);
            return texts.contains("Serial number SN-77001 is already proposed.");
        });
        assertFalse(form.isFinishing());

        form.btn_add_item.performClick();
        assertEquals(2, form.adapterItem.getItemCount());

        backend.endSessions();
        form.btn_try_again.performClick();
        await("the 401", () -> form.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, form.lnr_failed_connect.getVisibility());
        assertTrue(form.tv_failed_code.getText().toString().endsWith("401"));
    }

    @Test
    public void aTyreInspectionIsCountedOnItsOwnScreenSavedUnderItsNumberAndOpenedAgainToEdit() throws Exception {
        signIn("p10001", "Pama#2024");
        new SecurePreferences(app()).putString2("district", "JIEP");
        InspectionCreateActivity form = opened("OJP11", InspectionCreateActivity.class).get();
        assertEquals("JIEP_-_INS2", form.tv_no_ins.getText().toString());
        form.btn_submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mohon isi Serial Number !", dialogText());
        confirm();

        int asked = backend.received("ServiceDistro/getItemTyre").size();
        form.actv_serial_number.setText("SN-881", false);
        await("the suggestions", () -> backend.received("ServiceDistro/getItemTyre").size() > asked && form.listTyre.size() == 2);
        android.widget.ListView dropDown = new android.widget.ListView(form);
        dropDown.setAdapter(form.serialAdapter);
        form.actv_serial_number.setText("SN-88101", false);
        form.actv_serial_number.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        assertEquals("JIEP_SN-88101_INS2", form.tv_no_ins.getText().toString());
        assertEquals("Bridgestone", form.edt_brand.getText().toString());
        form.spn_class.setSelection(2);                                 // Top Tread

        form.btn_inspeksi.performClick();
        Intent counts = shadowOf(form).getNextStartedActivity();
        assertEquals(InspectionTyreActivity.class.getName(), counts.getComponent().getClassName());
        InspectionTyreActivity tyre = Robolectric.buildActivity(InspectionTyreActivity.class, counts).setup().get();
        assertEquals("0", tyre.edt_spot_bead.getText().toString());
        tyre.edt_minor_bead.setText("");
        tyre.btn_simpan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mohon isi Minor Bead !", dialogText());
        confirm();
        tyre.edt_minor_bead.setText("0");
        tyre.edt_spot_bead.setText("2");
        tyre.edt_chunking_tread.setText("1");
        tyre.btn_simpan.performClick();
        assertTrue(tyre.isFinishing());
        assertEquals(2, form.spot_bead);

        form.btn_submit.performClick();
        await("the reply", () -> dialogText().startsWith("Inspection "));
        assertEquals("Inspection JIEP_SN-88101_INS2 saved", dialogText());
        JsonObject sent = lastBody("ServiceDistro/submitInspection");
        assertEquals("TOPTREAD", sent.getAsJsonObject("inspection").get("class_req").getAsString());
        assertEquals(2, sent.getAsJsonObject("inspection_detail").get("bead_spot").getAsInt());
        assertEquals(1, sent.getAsJsonObject("inspection_detail").get("tread_chunking").getAsInt());
        confirm();
        assertTrue(form.isFinishing());

        Intent edit = new Intent(app(), InspectionCreateActivity.class)    // as an inspection row's edit sends it
                .putExtra("header", "Edit Inspection").putExtra("flag", "edit").putExtra("noIns", "JIEP_SN-88101_INS2");
        InspectionCreateActivity again = Robolectric.buildActivity(InspectionCreateActivity.class, edit).setup().get();
        await("the inspection", () -> again.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals("SN-88101", again.actv_serial_number.getText().toString());
        assertEquals(2, again.spn_class.getSelectedItemPosition());    // the class is kept and found by its key
        assertEquals(2, again.spot_bead);
        again.edt_hours_meter.setText("5200");
        again.btn_submit.performClick();
        await("the update", () -> "Inspection JIEP_SN-88101_INS2 updated".equals(dialogText()));
        assertEquals("TI-2", lastBody("ServiceDistro/updateInspection").getAsJsonObject("inspection").get("pid_tyre_inspection").getAsString());
    }

    @Test
    public void aTyreOfAnotherDistrictIsNotInspectedAndAnUnknownInspectionFailsToOpen() throws Exception {
        signIn("p10001", "Pama#2024");
        new SecurePreferences(app()).putString2("district", "JIEP");
        InspectionCreateActivity form = opened("OJP11", InspectionCreateActivity.class).get();
        form.actv_serial_number.setText("SN-99201", false);             // typed, not picked: an MTBU tyre
        form.btn_submit.performClick();
        await("the refusal", () -> {
            List<String> texts = new ArrayList<>();
            collect(form.getWindow().getDecorView(), texts);
            return texts.contains("Serial number 'SN-99201' is not a tyre of JIEP.");
        });
        assertFalse(form.isFinishing());

        Intent edit = new Intent(app(), InspectionCreateActivity.class).putExtra("flag", "edit").putExtra("noIns", "JIEP_SN-1_INS9");
        InspectionCreateActivity unknown = Robolectric.buildActivity(InspectionCreateActivity.class, edit).setup().get();
        await("the refusal", () -> unknown.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, unknown.lnr_failed_connect.getVisibility());
        assertEquals("Inspection 'JIEP_SN-1_INS9' was not found.", unknown.tv_failed_desc.getText().toString());
    }

    @Test
    public void theInspectionListOpensTheFormsAndDeletesOnlyTheCallersOwnInspection() throws Exception {
        signIn("p10001", "Pama#2024");
        new SecurePreferences(app()).putString2("district", "JIEP");
        ActivityController<InspectionActivity> screen = opened("OJP13", InspectionActivity.class);
        InspectionActivity list = screen.get();
        assertEquals(1, list.adapter.getItemCount());                   // a colleague's inspection of the district
        assertEquals("JIEP_SN-77001_INS1", text(row(list, list.rv_item, 0), R.id.tv_no_ins));
        assertEquals("REPAIR", text(row(list, list.rv_item, 0), R.id.tv_class));

        list.btn_add.performClick();
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals("create", create.getStringExtra("flag"));
        InspectionCreateActivity form = Robolectric.buildActivity(InspectionCreateActivity.class, create).setup().get();
        await("the number", () -> form.lnr_prgs_master.getVisibility() == View.GONE);
        form.actv_serial_number.setText("SN-88102", false);
        await("the suggestions", () -> form.listTyre.size() == 1);
        android.widget.ListView dropDown = new android.widget.ListView(form);
        dropDown.setAdapter(form.serialAdapter);
        form.actv_serial_number.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        form.btn_submit.performClick();
        await("the reply", () -> "Inspection JIEP_SN-88102_INS2 saved".equals(dialogText()));
        confirm();

        int read = backend.received("ServiceDistro/getInspectionList").size();
        screen.pause().resume();                                        // back on the list: read again, the latest first
        await("the list", () -> backend.received("ServiceDistro/getInspectionList").size() > read && list.adapter.getItemCount() == 2);
        assertEquals("JIEP_SN-88102_INS2", text(row(list, list.rv_item, 0), R.id.tv_no_ins));
        row(list, list.rv_item, 0).findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("flag"));
        assertEquals("JIEP_SN-88102_INS2", edit.getStringExtra("noIns"));

        row(list, list.rv_item, 1).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        await("the refusal", () -> snackbar(list).equals("Inspection 'JIEP_SN-77001_INS1' is not yours to delete."));
        awaitNoSnackbar(list);
        row(list, list.rv_item, 0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        await("the reload", () -> snackbar(list).equals("Inspection JIEP_SN-88102_INS2 deleted") && list.adapter.getItemCount() == 1);
        assertEquals("JIEP_SN-77001_INS1", text(row(list, list.rv_item, 0), R.id.tv_no_ins));
        assertEquals(2, backend.received("ServiceDistro/deleteInspection").size());
    }

    @Test
    public void aPmLetterIsReadAndApprovedByItsApproverOnce() throws Exception {
        signIn("p10001", "Pama#2024");
        ApprovalPMLetterActivity approval = opened("OJP14", ApprovalPMLetterActivity.class).get();
        await("the summary", () -> approval.masterLayout.getVisibility() == View.VISIBLE && approval.dstrctCodeText.length() > 0);
        assertEquals("PML/JIEP/2026/007", approval.divCodeText.getText().toString());
        assertEquals("JIEP", approval.dstrctCodeText.getText().toString());

        approval.findViewById(R.id.btn_detail).performClick();
        Intent detail = shadowOf(approval).getNextStartedActivity();
        assertEquals("PML/JIEP/2026/007", detail.getStringExtra("no_dokumen"));
        DetailPMLetterActivity letter = Robolectric.buildActivity(DetailPMLetterActivity.class, detail).setup().get();
        await("the letter", () -> letter.masterLayout.getVisibility() == View.VISIBLE && letter.titleText.length() > 0);
        assertEquals("PM Letter Target Produksi Semester 1", letter.titleText.getText().toString());
        assertEquals("Menunggu Approval", letter.signatureText.getText().toString());

        approval.findViewById(R.id.btn_reject).performClick();          // no note
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mohon isi alasan reject", dialogText());
        assertTrue(backend.received("ServiceKPIDivisi/UpdateApprovalPMLetter").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        approval.findViewById(R.id.btn_approve).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        await("the info", () -> "PM Letter PML/JIEP/2026/007 berhasil diapprove".equals(dialogText()));
        assertEquals("approve", backend.received("ServiceKPIDivisi/UpdateApprovalPMLetter").get(0).getRequestUrl().queryParameter("type"));
        confirm();
        assertTrue(approval.isFinishing());

        DetailPMLetterActivity again = Robolectric.buildActivity(DetailPMLetterActivity.class, detail).setup().get();
        await("the letter again", () -> "Approved".equals(again.signatureText.getText().toString()));
        ApprovalPMLetterActivity repeat = opened("OJP14", ApprovalPMLetterActivity.class).get();
        await("the summary again", () -> repeat.masterLayout.getVisibility() == View.VISIBLE);
        repeat.findViewById(R.id.btn_approve).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        await("the refusal", () -> "PM Letter tidak menunggu approval anda".equals(dialogText()));
        backend.endSessions();                                          // an ended session: a 401 without a body
        repeat.findViewById(R.id.btn_approve).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        await("the 401", () -> snackbar(repeat).equals("Gagal submit approval !\nError Code: 401"));
    }

    @Test
    public void aDivisionPolicyIsRejectedWithItsNote() throws Exception {
        signIn("p10001", "Pama#2024");
        ApprovalDivisionActivity approval = opened("OJP15", ApprovalDivisionActivity.class).get();
        await("the summary", () -> approval.masterLayout.getVisibility() == View.VISIBLE && approval.divCodeText.length() > 0);
        assertEquals("DP/PLT/2026/003", approval.noDokumenText.getText().toString());
        assertEquals("PLT", approval.divCodeText.getText().toString());
        assertEquals("2026-01-20", approval.createdDateText.getText().toString());

        approval.rejectNoteEdit.setText("Belum sesuai RKAP");
        backend.endSessions();                                          // an ended session: a 401 without a body
        approval.findViewById(R.id.btn_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        await("the 401", () -> snackbar(approval).equals("Gagal submit approval !\nError Code: 401"));
        signIn("p10001", "Pama#2024");
        approval.findViewById(R.id.btn_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        await("the info", () -> "Division Policy DP/PLT/2026/003 berhasil direject".equals(dialogText()));
        RecordedRequest sent = backend.received("ServiceKPIDivisi/UpdateApprovalDivisionPolicy").get(1);
        assertEquals("reject", sent.getRequestUrl().queryParameter("type"));
        assertEquals("Belum sesuai RKAP", sent.getRequestUrl().queryParameter("reject_note"));
        confirm();
        assertTrue(approval.isFinishing());

        approval.findViewById(R.id.btn_detail).performClick();
        DetailDivisionPolicyActivity policy = Robolectric.buildActivity(DetailDivisionPolicyActivity.class, shadowOf(approval).getNextStartedActivity()).setup().get();
        await("the policy", () -> "Rejected".equals(policy.signatureText.getText().toString()));
        assertEquals("Kebijakan Divisi Plant 2026", policy.titleText.getText().toString());
    }

    @Test
    public void theKpiDivisionMenuListsTheApprovedLettersAndPoliciesAndHandsOnTheirPdf() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        StrategicManagementNew hub = opened("OJP16", StrategicManagementNew.class).get();
        await("the menu", () -> hub.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Andi Saputra", hub.nameText.getText().toString());
        assertEquals("10001 - Section Head Plant", hub.nrpText.getText().toString());
        assertEquals(2, hub.menuRecycler.getAdapter().getItemCount());
        assertEquals("PM Letter", text(row(hub, hub.menuRecycler, 0), R.id.tv_menu));

        // the waiting letter approved by its approver joins the list
        call(token, "ServiceKPIDivisi/UpdateApprovalPMLetter?no_dokumen=PML/JIEP/2026/007&type=approve&reject_note=", "{}");
        row(hub, hub.menuRecycler, 0).findViewById(R.id.lnr_master).performClick();
        Intent letters = shadowOf(hub).getNextStartedActivity();
        assertEquals(PMLetterList.class.getName(), letters.getComponent().getClassName());
        PMLetterList letterList = Robolectric.buildActivity(PMLetterList.class, letters).setup().get();
        await("the letters", () -> letterList.progressLayout.getVisibility() == View.GONE);
        assertEquals(2, letterList.adapter.getItemCount());
        assertEquals("PML/JIEP/2026/007", text(row(letterList, letterList.recyclerView, 0), R.id.tv_no_dokumen));
        row(letterList, letterList.recyclerView, 0).performClick();
        Intent pdf = shadowOf(letterList).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        assertTrue(pdf.getDataString(), pdf.getDataString().endsWith("/Files/PML_JIEP_2026_007.pdf"));

        row(hub, hub.menuRecycler, 1).findViewById(R.id.lnr_master).performClick();
        DivisionPolicyList policyList = Robolectric.buildActivity(DivisionPolicyList.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        await("the policies", () -> policyList.progressLayout.getVisibility() == View.GONE);
        assertEquals(1, policyList.adapter.getItemCount());             // the one waiting for approval is not listed
        row(policyList, policyList.recyclerView, 0).performClick();
        assertTrue(shadowOf(policyList).getNextStartedActivity().getDataString().endsWith("/Files/DP_PLT_2025_009.pdf"));

        backend.endSessions();
        DivisionPolicyList ended = Robolectric.buildActivity(DivisionPolicyList.class, policyList.getIntent()).setup().get();
        await("the 401", () -> ended.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ended.failedLayout.getVisibility());
        assertEquals(View.GONE, ended.swipeRefresh.getVisibility());
    }

    /** Types a serial number into the row, waits for the suggestions and picks one, as the drop-down does. */
    private void pickTyre(ProposeTyreRepairActivity form, View item, String typed, int position) throws InterruptedException {
        android.widget.AutoCompleteTextView serial = item.findViewById(R.id.actv_serial_number);
        int asked = backend.received("ServiceDistro/getItemTyre").size();
        serial.setText(typed, false);                                  // the app's watcher searches; no filtering of the list
        await("the suggestions", () -> backend.received("ServiceDistro/getItemTyre").size() > asked && !form.adapterItem.serialItems.isEmpty());
        android.widget.ListView dropDown = new android.widget.ListView(form);
        dropDown.setAdapter(serial.getAdapter());
        serial.setText(form.adapterItem.serialItems.get(position).getSerial_number(), false);   // the completion's text
        serial.getOnItemClickListener().onItemClick(dropDown, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers

    /** The create form with its request and its days loaded. */
    // ---- training evaluation (OJP07)

    @Test
    public void anEppIsInputFromTheEvaluationMenuAndWaitsForApproval() throws Exception {
        signIn("p10001", "Pama#2024");
        OTMSMenuActivity menu = opened("OJP07", OTMSMenuActivity.class).get();
        assertEquals(View.VISIBLE, menu.lnr_eep.getVisibility());     // MENU "ALL"
        assertEquals(View.VISIBLE, menu.lnr_epp.getVisibility());
        menu.lnr_epp.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(EPPListActivity.class.getName(), next.getComponent().getClassName());
        EPPListActivity list = Robolectric.buildActivity(EPPListActivity.class, next).setup().get();
        OutstandingListFragment outstanding = (OutstandingListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        await("the outstanding EPPs", () -> outstanding.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, outstanding.eppAdapter.getItemCount());       // the closed one and the others' are not here
        assertEquals("1", list.txt_total_outs.getText().toString());
        View first = row(list, outstanding.recyclerView, 0);
        assertEquals("Fajar Nugroho", text(first, R.id.txv_nama));

        first.findViewById(R.id.crv_item).performClick();
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(InputEPPActivity.class.getName(), next.getComponent().getClassName());
        InputEPPActivity input = Robolectric.buildActivity(InputEPPActivity.class, next).setup().get();
        await("the EEP's modules", () -> input.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals("OTP-003", backend.received("ServiceEEP/getHistoryEEP").get(0).getRequestUrl().queryParameter("pid_list_data_eep"));
        assertEquals("HD-1021", input.edt_no_unit.getText().toString());
        assertEquals("Komatsu HD785-7", input.edt_egi.getText().toString());
        assertEquals(2, input.dataPW.size());

        input.btn_submit.performClick();                               // no date yet
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tanggal harus diisi!", dialogText());
        assertNull(shadowOf(input).getNextStartedActivity());

        input.edt_tgl.setText(LocalDate.now().toString());
        input.btn_submit.performClick();
        next = shadowOf(input).getNextStartedActivity();
        assertEquals(KonfirmasiInputEPPActivity.class.getName(), next.getComponent().getClassName());
        KonfirmasiInputEPPActivity confirmation = Robolectric.buildActivity(KonfirmasiInputEPPActivity.class, next).setup().get();
        assertEquals("Fajar Nugroho", confirmation.txv_nama.getText().toString());
        confirmation.edt_saran.setText("Lanjutkan mentoring");
        confirmation.btn_submit.performClick();
        await("the submit", () -> dialogText().contains("berhasil"));
        assertEquals("EPP Fajar Nugroho berhasil disubmit", dialogText());
        JsonObject sent = lastBody("ServiceEEP/SubmitEPP");
        assertEquals("OTP-003", sent.getAsJsonObject("header").get("pid_list_data_epp").getAsString());
        assertEquals("Lanjutkan mentoring", sent.getAsJsonObject("header").get("saran").getAsString());
        assertEquals(6, sent.getAsJsonArray("detailEPP").size());     // every module of the EEP

        OutstandingListFragment.refresh(outstanding);                 // still listed, now waiting for approval
        await("the reload", () -> outstanding.loadingLayout.getVisibility() == View.GONE);
        row(list, outstanding.recyclerView, 0).findViewById(R.id.crv_item).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());           // an evaluation on approval does not open
    }

    @Test
    public void anEepWaitingForTheCallerIsApprovedFromItsConfirmation() throws Exception {
        signIn("p10001", "Pama#2024");
        OTMSMenuActivity menu = opened("OJP07", OTMSMenuActivity.class).get();
        menu.lnr_eep.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(EEPListActivity.class.getName(), next.getComponent().getClassName());
        EEPListActivity list = Robolectric.buildActivity(EEPListActivity.class, next).setup().get();
        list.tab_approve.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ApprovalFragment approval = (ApprovalFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        await("the approvals", () -> approval.loadingLayout.getVisibility() == View.GONE);
        assertEquals(1, approval.eepAdapter.getItemCount());
        assertEquals("1", list.txt_total_apprv.getText().toString());
        View first = row(list, approval.recyclerView, 0);
        assertEquals("Eko Prasetyo", text(first, R.id.txv_nama));
        assertEquals("745.0-Efektif", text(first, R.id.txv_nilai_total));

        first.findViewById(R.id.crv_item).performClick();              // the profile may approve EEPs
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(KonfirmasiApproveActivity.class.getName(), next.getComponent().getClassName());
        KonfirmasiApproveActivity confirmation = Robolectric.buildActivity(KonfirmasiApproveActivity.class, next).setup().get();
        assertEquals("Efektif", confirmation.txv_predikat.getText().toString());
        confirmation.btn_approve.performClick();
        await("the approval", () -> dialogText().contains("berhasil"));
        assertEquals("1 EEP berhasil diapprove", dialogText());
        JsonArray pids = JsonParser.parseString(backend.received("ServiceEEP/SubmitEEPApproval").get(0).getBody().clone().readUtf8()).getAsJsonArray();
        assertEquals("[\"OTP-002\"]", pids.toString());

        ApprovalFragment.reloadData(approval);
        await("the reload", () -> approval.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, approval.noDataLayout.getVisibility());
        confirmation.btn_approve.performClick();                       // approved already: refused, offered again
        await("the refusal", () -> backend.received("ServiceEEP/SubmitEEPApproval").size() == 2 && !dialogText().isEmpty());
        assertFalse(dialogText().contains("berhasil"));
    }

    @Test
    public void trainingReportsAreApprovedByTheirChecks() throws Exception {
        signIn("p10001", "Pama#2024");
        OTMSMenuActivity menu = opened("OJP07", OTMSMenuActivity.class).get();
        menu.lnr_approval.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        ApprovalLAPActivity laps = Robolectric.buildActivity(ApprovalLAPActivity.class, next).setup().get();
        await("the reports", () -> laps.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(2, laps.recyclerView.getAdapter().getItemCount()); // not another approver's
        laps.btn_approve.performClick();                               // nothing checked
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pilih laporan terlebih dahulu!", dialogText());
        assertTrue(backend.received("ServiceEEP/approveOtms").isEmpty());

        View second = row(laps, laps.recyclerView, 1);
        assertEquals("LAP/OTMS/2026/012", text(second, R.id.txv_nomor_laporan));
        ((CheckBox) second.findViewById(R.id.cb_select)).setChecked(true);
        laps.btn_approve.performClick();
        await("the approval", () -> dialogText().contains("berhasil"));
        assertEquals("[\"LAP/OTMS/2026/012\"]", backend.received("ServiceEEP/approveOtms").get(0).getBody().clone().readUtf8());
        confirm();
        await("the reload", () -> laps.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(1, laps.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anEppOnlyProfileSeesOnlyItsTileAndNoProfileIsAFailedLoad() throws Exception {
        signIn("p10002", "Welcome1");
        OTMSMenuActivity menu = opened("OJP07", OTMSMenuActivity.class).get();
        assertEquals(View.GONE, menu.lnr_eep.getVisibility());
        assertEquals(View.VISIBLE, menu.lnr_epp.getVisibility());

        backend.endSessions();
        menu.btn_try_again.performClick();
        await("the retry", () -> menu.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, menu.lnr_failed_connect.getVisibility());
        assertEquals(View.GONE, menu.rlt_menu.getVisibility());
    }

    @Test
    public void aPpmHeaderIsSubmittedFromTheEgiListAndComesBackOnTheForm() throws Exception {
        ppmSignIn();
        EGIPPMActivity list = opened("OJP08", EGIPPMActivity.class).get();
        assertEquals(3, list.adapter.getItemCount());
        View grader = row(list, list.recyclerView, 0);
        assertEquals("GD825A", text(grader, R.id.tv_title_egi));
        grader.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FormEGIPPMActivity.class.getName(), next.getComponent().getClassName());

        FormEGIPPMActivity form = ppmForm(next);
        assertEquals("GD825A", form.modelUnitInput.getText().toString());
        assertEquals("JIEP", form.districtInput.getText().toString());
        assertEquals(List.of("-Pilih-", "GD4012", "GD4013"), form.cnUnitList);
        assertEquals("", form.pidPpm);
        form.jenisPpmSpinner.setSelection(1);
        form.tipePpmSpinner.setSelection(2);
        form.cnUnitSpinner.setSelection(1);
        form.plantGlSpinner.setSelection(1);
        form.hmUnitInput.setText("8120");
        form.startTimeInput.setText("7:5");                   // as the time picker writes it
        submitConfirmed(form);
        await("the submit", () -> dialogText().contains("berhasil disimpan"));
        JsonObject sent = lastBody("PPM/SubmitHeader");
        assertEquals("GD4012", sent.get("cn_unit").getAsString());
        assertEquals("PPM 500", sent.get("tipe_ppm").getAsString());
        assertEquals("10001", sent.get("inspector_nrp").getAsString());
        confirm();
        assertTrue(form.isFinishing());
        assertTrue(MeasurementFlags.refreshOnReturn);

        FormEGIPPMActivity again = ppmForm(next);
        assertEquals("PPM-0002", again.pidPpm);
        assertEquals("GD4012", again.cnUnitSpinner.getSelectedItem().toString());
        assertEquals("8120", again.hmUnitInput.getText().toString());
        assertEquals("07:05", again.startTimeInput.getText().toString());
    }

    @Test
    public void aPpmFormNeedsItsFieldsEditsTheOpenHeaderAndFailsForAnUnknownModel() throws Exception {
        ppmSignIn();
        FormEGIPPMActivity form = ppmForm(new Intent(app(), FormEGIPPMActivity.class).putExtra("header", "D375A"));
        assertEquals("PPM-0001", form.pidPpm);
        assertEquals("DZ5002", form.cnUnitSpinner.getSelectedItem().toString());
        assertEquals("10003 - DEWI ANGGRAINI", form.mechanicInput.getText().toString());
        assertEquals("07:30", form.startTimeInput.getText().toString());

        form.hmUnitInput.setText("");
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        collect(form.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Silahkan masukkan HM Unit"));
        assertTrue(form.submitButton.isEnabled());
        assertTrue(backend.received("PPM/SubmitHeader").isEmpty());

        form.hmUnitInput.setText("12500");
        submitConfirmed(form);
        await("the edit", () -> dialogText().contains("PPM-0001 berhasil disimpan"));
        assertEquals("PPM-0001", lastBody("PPM/SubmitHeader").get("pid_ppm").getAsString());
        assertEquals("12500", ppmForm(new Intent(app(), FormEGIPPMActivity.class).putExtra("header", "D375A")).hmUnitInput.getText().toString());

        FormEGIPPMActivity unknown = ppmForm(new Intent(app(), FormEGIPPMActivity.class).putExtra("header", "PC2000"));
        assertEquals(View.VISIBLE, unknown.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, unknown.contentLayout.getVisibility());
    }

    @Test
    public void aMeasurementRowOpensItsDetailListWhichIsAskedWithoutItsHiddenId() throws Exception {
        ppmSignIn();
        EGIPPMActivity host = opened("OJP08", EGIPPMActivity.class).get();
        ClsListMeasurement measurement = new ClsListMeasurement();
        measurement.pid_ppm = "PPM-0001";
        measurement.name_measurement = "PPM 500 DZ5002";
        measurement.image = "dozer";
        measurement.unit_model = "D375A";
        measurement.hm_unit = "12450";
        ArrayList<ClsListMeasurement> measurements = new ArrayList<>(List.of(measurement));
        RecyclerView.ViewHolder row = bound(new MeasurementAdapter(host, measurements), host);
        assertEquals("PPM 500 DZ5002", text(row.itemView, R.id.tv_title_measurement));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.image_yes).getVisibility());
        row.itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailListMeasurementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PPM-0001", next.getStringExtra("pid_ppm"));

        DetailListMeasurementActivity list = Robolectric.buildActivity(DetailListMeasurementActivity.class, next).setup().get();
        await("the groups", () -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals("D375A", list.titleText.getText().toString());
        RecordedRequest asked = backend.received("PPM/GetGroupActivity").get(0);
        assertFalse(asked.getBody().readUtf8().contains("pid_ppm"));      // the id is read under the hidden key
        assertEquals(View.VISIBLE, list.failedConnectLayout.getVisibility());
        assertTrue(list.failedCodeText.getText().toString().endsWith("500"));
    }

    @Test
    public void aGroupRowShowsItsFillStatusFiltersAndOpensItsItemForm() throws Exception {
        ppmSignIn();
        EGIPPMActivity host = opened("OJP08", EGIPPMActivity.class).get();
        List<ClsDetailMeasurement> groups = new ArrayList<>();
        for (String[] g : new String[][] {{"ENGINE", "1", "3"}, {"UNDERCARRIAGE", "0", "2"}, {"HYDRAULIC", "2", "2"}}) {
            ClsDetailMeasurement group = new ClsDetailMeasurement();
            group.title = g[0];
            group.pid_ppm = "PPM-0001";
            group.filled_data = Integer.parseInt(g[1]);
            group.total_data = Integer.parseInt(g[2]);
            groups.add(group);
        }
        DetailMeasurementAdapter adapter = new DetailMeasurementAdapter(host, groups, "D375A", false);
        RecyclerView.ViewHolder engine = bound(adapter, host);
        assertEquals("Sebagian data belum diisi", text(engine.itemView, R.id.tv_sub_fill_status));
        assertEquals("1/3", text(engine.itemView, R.id.tv_filled_data));
        adapter.onBindViewHolder(engine, 1);
        assertEquals("Data belum diisi", text(engine.itemView, R.id.tv_sub_fill_status));
        adapter.onBindViewHolder(engine, 2);
        assertEquals("Data sudah diisi", text(engine.itemView, R.id.tv_sub_fill_status));
        DetailMeasurementAdapter checked = new DetailMeasurementAdapter(host, groups, "D375A", true);
        RecyclerView.ViewHolder all = bound(checked, host);
        assertEquals("Data sudah diisi", text(all.itemView, R.id.tv_sub_fill_status));
        assertEquals("3/3", text(all.itemView, R.id.tv_filled_data));

        adapter.getFilter().filter("carr");
        await("the filter", () -> adapter.getItemCount() == 1);
        adapter.onBindViewHolder(engine, 0);
        assertEquals("UNDERCARRIAGE", text(engine.itemView, R.id.tv_title));
        engine.itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FormDetailMeasurementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("UNDERCARRIAGE (0/2)", next.getStringExtra("title"));
        assertEquals("UNDERCARRIAGE", next.getStringExtra("group_code"));

        FormDetailMeasurementActivity form = Robolectric.buildActivity(FormDetailMeasurementActivity.class, next).setup().get();
        await("the items", () -> form.progressLayout.getVisibility() == View.GONE);
        assertEquals("UNDERCARRIAGE (0/2)", form.titleText.getText().toString());
        String asked = backend.received("PPM/GetDetailActivity").get(0).getBody().readUtf8();
        assertTrue(asked.contains("group_code=UNDERCARRIAGE"));
        assertFalse(asked.contains("pid_ppm"));                           // the id is read under the hidden key
        assertEquals(View.VISIBLE, form.failedConnectLayout.getVisibility());
        assertEquals(0, form.items.size());
    }

    /** A filled item's tab shows its saved correction and result in their own fields, and a submit sends them back unchanged. */
    @Test
    public void aFilledItemShowsItsCorrectionAndResultAndSubmitsThemUnchanged() throws Exception {
        ppmSignIn();
        ClsDetailItemMeasurement item = new ClsDetailItemMeasurement();
        item.pid_ppm = "PPM-0001";
        item.pid_ppm_detail = "PPMD-0001";
        item.group_code = "ENGINE";
        item.item = "Engine oil level";
        item.actual = "OK";
        item.correction_made = "Oil topped up";
        item.results = "Good";
        item.status_item = 1;
        MeasurementDetailFragment tab = itemTab(item);
        assertEquals("OK", tab.etActual.getText().toString());
        assertEquals("Oil topped up", tab.etCorrectionMade.getText().toString());
        assertEquals("Good", tab.etResult.getText().toString());

        tab.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ya").performClick();
        await("the submit", () -> !backend.received("PPM/SubmitDetail").isEmpty());
        JsonObject sent = lastBody("PPM/SubmitDetail");
        assertEquals("Oil topped up", sent.get("correction_made").getAsString());
        assertEquals("Good", sent.get("results").getAsString());
    }

    /** A submit the server refuses (the session ended) leaves the item's submit enabled for another try. */
    @Test
    public void aRefusedItemSubmitCanBeSentAgain() throws Exception {
        ppmSignIn();
        ClsDetailItemMeasurement item = new ClsDetailItemMeasurement();
        item.pid_ppm = "PPM-0001";
        item.pid_ppm_detail = "PPMD-0003";
        item.group_code = "ENGINE";
        item.item = "Air cleaner element";
        MeasurementDetailFragment tab = itemTab(item);
        tab.etActual.setText("OK");
        backend.endSessions();
        tab.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ya").performClick();
        await("the refusal", () -> !backend.received("PPM/SubmitDetail").isEmpty() && shownTexts().contains("Error Code: 401"));
        assertTrue(tab.btnSubmit.isEnabled());
    }

    @Test
    public void theGlAssignsTheCheckedMechanicsWithANewCaptainToTheLwo() throws Exception {
        signIn("p10001", "Pama#2024");
        SimLWOMekanik screen = opened("OJP09", SimLWOMekanik.class).get();
        RecordedRequest asked = backend.received("ServiceSIM/GetListMekanik").get(0);
        assertTrue(asked.getRequestUrl().encodedPath().contains("/bu_sim/"));
        assertEquals("wo=WO-24-0101&distrik=JIEP", asked.getBody().readUtf8());
        assertEquals("LWO-24-0101", screen.tvLwoNo.getText().toString());
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), screen.tvLwoDate.getText().toString());
        assertEquals("12345.5", screen.tvHmUnit.getText().toString());
        assertEquals(3, screen.mekanikAdapter.getItemCount());          // the district's mechanics, not KIDE's
        assertEquals(1, screen.lwoMekanikAdapter.getItemCount());
        assertEquals("Fajar Nugroho", text(row(screen, screen.rvLkm, 0), R.id.tv_name));

        View rudi = row(screen, screen.recyclerView, 0);
        assertEquals("Rudi Hartanto", text(rudi, R.id.tv_name));
        rudi.findViewById(R.id.content).performClick();                 // checked
        rudi.findViewById(R.id.lnr_kapten).performClick();              // and made the captain
        shadowOf(Looper.getMainLooper()).idle();
        screen.btnSubmit.performClick();
        confirm();
        await("the assign", () -> !backend.received("ServiceSIM/AssignWOMekanik").isEmpty());
        RecordedRequest sent = backend.received("ServiceSIM/AssignWOMekanik").get(0);
        assertEquals("WO-24-0101", sent.getRequestUrl().queryParameter("wo"));
        assertEquals("LWO-24-0101", sent.getRequestUrl().queryParameter("lwo"));
        JsonArray mechanics = JsonParser.parseString(sent.getBody().clone().readUtf8()).getAsJsonArray();
        assertEquals(2, mechanics.size());
        assertEquals("20011", mechanics.get(0).getAsJsonObject().get("nrp").getAsString());
        assertEquals("1", mechanics.get(0).getAsJsonObject().get("posisi").getAsString());
        assertEquals("0", mechanics.get(1).getAsJsonObject().get("posisi").getAsString());
        await("the info", () -> "LWO LWO-24-0101 di assign ke 2 mekanik".equals(dialogText()));
        confirm();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        screen.btnTryAgain.performClick();                              // asked again: the LWO's mechanics now
        await("the reload", () -> screen.lnrProgress.getVisibility() == View.GONE);
        assertEquals(2, screen.lwoMekanikAdapter.getItemCount());
        assertEquals("1", screen.listMekanik.get(0).getPosisi());
    }

    @Test
    public void anAssignNeedsAMechanicAndACaptainAndTheLwosGl() throws Exception {
        signIn("p10002", "Welcome1");
        SimLWOMekanik screen = opened("OJP09", SimLWOMekanik.class).get();
        View rudi = row(screen, screen.recyclerView, 0);
        rudi.findViewById(R.id.lnr_kapten).performClick();              // an unchecked row: no captain left
        shadowOf(Looper.getMainLooper()).idle();
        row(screen, screen.recyclerView, 2).findViewById(R.id.content).performClick();   // Fajar unchecked
        screen.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mohon pilih Mekanik !", dialogText());
        confirm();
        row(screen, screen.recyclerView, 0).findViewById(R.id.content).performClick();
        screen.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mohon pilih Kapten Mekanik !", dialogText());
        confirm();
        assertTrue(backend.received("ServiceSIM/AssignWOMekanik").isEmpty());

        screen.btnAdd.performClick();                                   // the time rows: start and stop needed
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mohon isi start dan stop", dialogText());
        confirm();
        new MekanikTimeSetListener(screen).onTimeSet(null, 7, 30);
        new MekanikEndTimeSetListener(screen).onTimeSet(null, 9, 5);
        assertEquals("07:30", screen.edtStart.getText().toString());
        assertEquals("09:05", screen.edtStop.getText().toString());
        screen.btnAdd.performClick();
        assertEquals(1, screen.listTime.size());
        assertEquals("09:05", text(row(screen, screen.rvTgl, 0), R.id.tv_stop));
        row(screen, screen.rvTgl, 0).findViewById(R.id.img_delete).performClick();
        assertEquals(0, screen.listTime.size());

        row(screen, screen.recyclerView, 0).findViewById(R.id.lnr_kapten).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.btnSubmit.performClick();
        confirm();
        await("the refusal", () -> dialogText().equals("WO WO-24-0101 bukan tugas anda"));   // p10002 is not its GL
        assertFalse(screen.isFinishing());

        backend.endSessions();
        screen.btnTryAgain.performClick();
        await("the 401", () -> screen.lnrProgress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.lnrFailedConnect.getVisibility());
        assertTrue(screen.tvFailedCode.getText().toString().endsWith("401"));
    }

    @Test
    public void theGlValidatesAnLwoWithAJdiRowAndPostsIt() throws Exception {
        signIn("p10001", "Pama#2024");
        SimValidasiLWO list = opened("OJP17", SimValidasiLWO.class).get();
        assertEquals(1, list.woAdapter.getItemCount());                 // his LWO with mechanics, not p10002's
        row(list, list.recyclerView, 0).findViewById(R.id.rlt_master).performClick();
        Intent opens = shadowOf(list).getNextStartedActivityForResult().intent;
        SimValidasiInput form = validasiForm(opens);
        assertEquals("wo=WO-24-0101&wo_distrik=JIEP&lwo=LWO-24-0101&isKapten=true&isInput=false",
                backend.received("ServiceSIM/GetMasterLKM").get(0).getBody().readUtf8());
        assertEquals("HD785-123", form.edtCnUnit.getText().toString());
        assertEquals("10001 - Andi Saputra", form.edtCompletionBy.getText().toString());
        assertEquals("Fajar Nugroho", ((TextView) row(form, form.rvMekanik, 0).findViewById(R.id.edt_nama_mekanik)).getText().toString());

        form.pickDelayCode.performClick();
        pickListRow("WP - Waiting part");
        form.pickActivity.performClick();
        pickListRow("Tunggu part\nRadiator core dari gudang");
        assertEquals("Radiator core dari gudang", form.edtDetailAct.getText().toString());
        LocalDate day = LocalDate.now().minusDays(1);
        new ValidasiJdiDateListener(form).onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        form.edtStart.setText(day + " 09:00");
        form.edtStop.setText(day + " 10:30");
        form.btnAdd.performClick();
        confirm();
        await("the JDI rows", () -> form.jdiAdapter.getItemCount() == 1);
        JsonObject jdi = lastBody("ServiceSIM/AddJDI");
        assertEquals("WP", jdi.get("delay_code").getAsString());
        assertEquals(day.toString(), jdi.get("jdi_date").getAsString());
        assertEquals("JDI-LWO-24-0101-1", text(row(form, form.rvJdi, 0), R.id.tv_jdi_code));
        assertEquals("", form.edtDelayCode.getText().toString());       // the inputs emptied

        form.rgCompleteCode.check(R.id.rb_complete);
        form.btnPosting.performClick();
        confirm();
        await("the posting", () -> "LWO LWO-24-0101 berhasil diposting".equals(dialogText()));
        JsonObject sent = lastBody("ServiceSIM/ProcessValidasi");
        assertEquals(1, sent.get("submit").getAsInt());
        assertEquals("1", sent.get("complete_code").getAsString());
        assertEquals("Radiator bocor", sent.get("wo_cause").getAsString());
        assertEquals("LKM-0101-1", sent.getAsJsonArray("lkm").get(0).getAsJsonObject().get("pid").getAsString());
        confirm();
        assertTrue(form.isFinishing());
        shadowOf(list).receiveResult(opens, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        await("the list again", () -> backend.received("ServiceSIM/GetValidasiLWO").size() == 2 && list.lnrNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, list.woAdapter.getItemCount());                 // posted: no longer waiting
    }

    @Test
    public void aValidationNeedsItsCodeAndJdiFieldsAndPostingAJdiRow() throws Exception {
        signIn("p10001", "Pama#2024");
        SimValidasiInput form = validasiForm(new Intent(app(), SimValidasiInput.class)
                .putExtra("wo", "WO-24-0101").putExtra("lwo", "LWO-24-0101").putExtra("wo_distrik", "JIEP"));
        form.btnPending.performClick();
        confirm();
        assertEquals("Mohon lengkapi semua isian", dialogText());        // no complete code
        confirm();
        form.btnAdd.performClick();
        assertEquals("Mohon lengkapi semua isian", dialogText());        // no JDI fields
        confirm();
        assertTrue(backend.received("ServiceSIM/ProcessValidasi").isEmpty() && backend.received("ServiceSIM/AddJDI").isEmpty());

        form.rgCompleteCode.check(R.id.rb_not_complete);
        form.btnPosting.performClick();
        confirm();
        await("the refusal", () -> dialogText().startsWith("LWO LWO-24-0101 belum memiliki JDI"));
        confirm();
        form.edtJdiDate.setText(LocalDate.now().toString());
        form.edtDelayCode.setText("WM");
        form.edtActivity.setText("Tunggu mekanik");
        form.edtStart.setText(LocalDate.now() + " 10:00");
        form.edtStop.setText(LocalDate.now() + " 09:00");
        form.btnAdd.performClick();
        confirm();
        await("the stop refused", () -> dialogText().startsWith("Stop harus setelah start"));
        confirm();
        form.edtStop.setText(LocalDate.now() + " 11:00");
        form.btnAdd.performClick();
        confirm();
        await("the row", () -> form.jdiAdapter.getItemCount() == 1);
        row(form, form.rvJdi, 0).findViewById(R.id.img_delete).performClick();
        confirm();
        await("the row deleted", () -> backend.received("ServiceSIM/GetWoJDI").size() == 2 && form.jdiAdapter.getItemCount() == 0);
        assertEquals("JDI-LWO-24-0101-1", lastBody("ServiceSIM/DeleteJDI").get("jdi_code").getAsString());

        form.btnPending.performClick();
        confirm();
        await("the pending save", () -> "LWO LWO-24-0101 disimpan sebagai pending".equals(dialogText()));
        assertEquals(0, lastBody("ServiceSIM/ProcessValidasi").get("submit").getAsInt());
    }

    @Test
    public void theCaptainFillsHisLkmWithAJdiRowAndSubmitsItToTheGlsValidation() throws Exception {
        signIn("p10001", "Pama#2024");
        SimLKMInput form = opened("OJP18", SimLKMInput.class).get();
        assertEquals("wo=WO-24-0103&wo_distrik=JIEP&lwo=LWO-24-0103&isKapten=true&isInput=true",
                backend.received("ServiceSIM/GetMasterLKM").get(0).getBody().readUtf8());
        assertEquals(View.VISIBLE, form.lnrMaster.getVisibility());
        assertEquals("HD785-130", form.edtCnUnit.getText().toString());
        assertEquals("10002 - Budi Hartono", form.edtCompletionBy.getText().toString());
        form.pickCause.performClick();
        pickListRow("Radiator bocor");

        form.pickDelayCode.performClick();
        pickListRow("WP - Waiting part");
        form.pickActivity.performClick();
        pickListRow("Tunggu part\nRadiator core dari gudang");
        LocalDate today = LocalDate.now();
        new DateOnlySetListener(form).onDateSet(null, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        form.edtStart.setText(today + " 06:10");
        form.edtStop.setText(today + " 06:40");
        form.btnAdd.performClick();
        confirm();
        await("the JDI rows", () -> form.jdiAdapter.getItemCount() == 1);
        assertEquals("JDI-LWO-24-0103-1", text(row(form, form.jdiRecyclerView, 0), R.id.tv_jdi_code));
        assertEquals("", form.edtDelayCode.getText().toString());

        form.edtActivityInput.setText("Ganti seal rem");
        form.edtActivityDetail.setText("Seal kaliper depan");
        pickDateTime(form.pickStartInput, 5, 30);
        assertEquals("Jam mulai tidak boleh kurang dari jam absen", dialogText());   // before his 06:00 clock-in
        confirm();
        assertEquals("", form.edtStartInput.getText().toString());
        pickDateTime(form.pickStartInput, 7, 0);
        pickDateTime(form.pickStopInput, 9, 30);
        assertEquals(today + " 09:30", form.edtStopInput.getText().toString());
        form.btnPhoto.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.auth.account.BottomOptionDialog sheet = (app.auth.account.BottomOptionDialog) form.getSupportFragmentManager().findFragmentByTag("Bottom Option");
        ((ViewGroup) sheet.getView()).getChildAt(1).performClick();      // Camera, its permissions asked for first
        assertEquals(222, shadowOf(form).getLastRequestedPermission().requestCode);
        form.createImageFile();                                          // the camera's answer: a photo where the form asked for it
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(form.imagePath)) {
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        form.onActivityResult(333, Activity.RESULT_OK, null);
        await("the photo", () -> form.lnrPhoto.getVisibility() == View.VISIBLE);
        assertTrue(backend.received("Mobile/Uploads").get(0).getBody().clone().readUtf8().contains("UploadSIM"));
        form.btnSubmit.performClick();
        confirm();
        await("the submit", () -> "LKM LKM-24-0103-1 berhasil disubmit".equals(dialogText()));
        JsonObject sent = lastBody("ServiceSIM/ProcessLKM");
        assertEquals(1, sent.get("submit").getAsInt());
        assertEquals(today + " 07:00", sent.get("start").getAsString());
        assertEquals("Radiator bocor", sent.get("wo_cause").getAsString());
        assertEquals(form.imageUrl, sent.get("image").getAsString());
        assertTrue(form.imageUrl.contains("UploadSIM/") && form.imageUrl.endsWith(".jpg"));
        confirm();
        assertTrue(form.isFinishing() && shadowOf(form).getResultIntent().getBooleanExtra("success", false));

        signIn("p10002", "Welcome1");                                  // the LWO's GL sees the sheet
        SimValidasiInput validation = validasiForm(new Intent(app(), SimValidasiInput.class)
                .putExtra("wo", "WO-24-0103").putExtra("lwo", "LWO-24-0103").putExtra("wo_distrik", "JIEP"));
        assertEquals("Radiator bocor", validation.edtCause.getText().toString());
        assertEquals("Andi Saputra", ((TextView) row(validation, validation.rvMekanik, 0).findViewById(R.id.edt_nama_mekanik)).getText().toString());
        assertEquals(1, validation.jdiAdapter.getItemCount());
    }

    @Test
    public void anLkmNeedsItsFieldsAndClockInAnotherMechanicKeepsHisOwnOnlyAndTheGlIsRefused() throws Exception {
        signIn("p10003", "Shops#77");
        SimLKMInput form = Robolectric.buildActivity(SimLKMInput.class, new Intent(app(), SimLKMInput.class).putExtra("wo", "WO-24-0103")
                .putExtra("lwo", "LWO-24-0103").putExtra("wo_distrik", "JIEP").putExtra("isKapten", false)).setup().get();
        await("the form", () -> form.lnrProgress.getVisibility() == View.GONE);
        assertEquals(View.GONE, form.pickWoType.getVisibility());
        assertEquals(View.GONE, form.lnrJdiInput.getVisibility());
        form.btnSave.performClick();
        confirm();
        assertEquals("Mohon lengkapi semua isian", dialogText());
        confirm();
        assertTrue(backend.received("ServiceSIM/ProcessLKM").isEmpty());
        LocalDate today = LocalDate.now();
        form.edtActivityInput.setText("Bantu bongkar");
        form.edtActivityDetail.setText("Roda depan");
        form.edtStartInput.setText(today + " 06:00");                     // before his 06:30 clock-in
        form.edtStopInput.setText(today + " 08:00");
        form.edtCause.setText("Seal aus");
        form.btnSave.performClick();
        confirm();
        await("the refusal", () -> dialogText().startsWith("Jam mulai tidak boleh kurang dari jam absen"));
        confirm();
        form.edtStartInput.setText(today + " 07:00");
        form.btnSave.performClick();
        confirm();
        await("the save", () -> "LKM LKM-24-0103-1 tersimpan".equals(dialogText()));
        assertEquals(0, lastBody("ServiceSIM/ProcessLKM").get("submit").getAsInt());

        SimLKMInput again = Robolectric.buildActivity(SimLKMInput.class, form.getIntent()).setup().get();
        await("the form again", () -> again.lnrMaster.getVisibility() == View.VISIBLE);
        assertEquals("Bantu bongkar", again.edtActivityInput.getText().toString());
        assertEquals("1.0", again.edtDuration.getText().toString());
        assertEquals("", again.edtCause.getText().toString());             // not the captain: the WO is unchanged

        signIn("p10002", "Welcome1");
        SimLKMInput gl = opened("OJP18", SimLKMInput.class).get();
        assertEquals(View.VISIBLE, gl.lnrFailedConnect.getVisibility());  // the GL is no mechanic of it
        assertTrue(gl.tvFailedCode.getText().toString().contains("500"));
    }

    /** A date, then a time, picked as the form's picker opens them (DatePickerDialog, then TimePickerDialog). */
    private static void pickDateTime(View pick, int hour, int minute) {
        pick.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SimValidasiInput validasiForm(Intent intent) throws InterruptedException {
        SimValidasiInput form = Robolectric.buildActivity(SimValidasiInput.class, intent).setup().get();
        await("the form", () -> form.lnrPrgsMaster.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, form.lnrMaster.getVisibility());
        form.lnrJobDuration.performClick();                              // the JDI and mechanic sections opened
        form.lnrMekanik.performClick();
        assertTrue(form.expJobDuration.isExpanded() && form.expMekanik.isExpanded());
        return form;
    }

    /** Picks the row reading text in the list popup that is up (ListDialog). */
    private static void pickListRow(String text) {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerUser);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text);
            if (name != null && name.getText().toString().equals(text)) {
                list.getChildAt(i).findViewById(R.id.lnr_header).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aReportIsMadeWithAPhotoAndComesBackOnTheListWithItsHistory() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ActivityController<PelaporanList> listScreen = opened("OJP12", PelaporanList.class);
        PelaporanList list = listScreen.get();
        assertEquals(token, backend.received("ServiceSimple/GetPelaporan").get(0).getHeader("Authorization"));
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Diproses", text(row(list, list.recyclerView, 0), R.id.tv_status));

        shadowOf(list).clickMenuItem(R.id.add);
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(1, create.getIntExtra("action", 0));
        PelaporanCreate form = Robolectric.buildActivity(PelaporanCreate.class, create).setup().get();
        await("the master data", () -> form.pelanggaranSpinner.isEnabled() && form.pelaporNamaInput.length() > 0);
        assertEquals("ANDI SAPUTRA", form.pelaporNamaInput.getText().toString());
        assertEquals("Plant", form.pelaporDeptSpinner.getSelectedItem());
        assertEquals(2, form.pelanggaranOptions.size());            // not the inactive one

        form.terlaporNrpInput.performClick();                        // the reported employee from the staff list
        Intent pick = shadowOf(form).getNextStartedActivity();
        KaryawanList staff = Robolectric.buildActivity(KaryawanList.class, pick).setup().get();
        await("the staff", () -> staff.items.size() > 3);
        row(staff, staff.recyclerView, 3).findViewById(R.id.lnr_master).performClick();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        assertEquals("EKO PRASETYO", form.terlaporNamaInput.getText().toString());

        // a photo from the camera, under the public Pictures folder, which a phone keeps in its external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        form.addEvidenceButton.performClick();
        java.nio.file.Files.write(new java.io.File(form.cameraPath).toPath(), new byte[] {1, 2, 3});
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, null);
        String photo = new java.io.File(form.cameraPath).getName();
        assertEquals(photo, text(row(form, form.evidenceList, 0), R.id.tv_file_name));

        form.pelanggaranSpinner.setSelection(1);
        form.detailInput.setText("Tidak memakai helm di area workshop");
        shadowOf(Looper.getMainLooper()).idle();
        form.submitButton.performClick();
        await("the report", () -> form.isFinishing());
        assertTrue(backend.received("ServiceSimple/UploadEvidence").get(0).getBody().clone().readUtf8().contains(photo));
        JsonObject sent = lastBody("ServiceSimple/SubmitPelaporan");
        assertEquals("10004", sent.get("terlapor_nrp").getAsString());
        assertEquals("SPD", sent.get("pelanggaran_code").getAsString());
        assertEquals("PLANT", sent.get("pelapor_dept").getAsString());

        listScreen.pause().resume();
        await("the reload", () -> backend.received("ServiceSimple/GetPelaporan").size() == 2 && list.adapter.getItemCount() == 2);
        View top = row(list, list.recyclerView, 0);
        assertEquals("SIMPLE/JIEP/" + LocalDate.now().getYear() + "/0002", text(top, R.id.tv_header));
        top.findViewById(R.id.lnr_master).performClick();
        PelaporanCreate shown = Robolectric.buildActivity(PelaporanCreate.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await("the history", () -> shown.historyList.getAdapter() != null);
        assertEquals("Dilaporkan", text(row(shown, shown.historyList, 0), R.id.tv_status_desc));
        assertEquals(photo, text(row(shown, shown.evidenceList, 0), R.id.tv_file_name));
        assertEquals(View.GONE, shown.submitButton.getVisibility());
    }

    @Test
    public void aReportNeedsItsEmployeeAndDetailAndAnEndedSessionOffersARetry() throws Exception {
        signIn("p10001", "Pama#2024");
        PelaporanList list = opened("OJP12", PelaporanList.class).get();
        shadowOf(list).clickMenuItem(R.id.add);
        PelaporanCreate form = Robolectric.buildActivity(PelaporanCreate.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await("the master data", () -> form.pelanggaranSpinner.isEnabled());
        form.pelanggaranSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        form.submitButton.performClick();
        await("the employee asked for", () -> "Pilih terlapor terlebih dahulu".equals(snackbar(form)));
        awaitNoSnackbar(form);
        form.terlaporNrpInput.setText("10004");
        form.submitButton.performClick();
        await("the detail asked for", () -> "Isi detail laporan terlebih dahulu".equals(snackbar(form)));
        assertTrue(backend.received("ServiceSimple/SubmitPelaporan").isEmpty());

        form.detailInput.setText("Over speed");
        backend.endSessions();
        form.submitButton.performClick();
        await("the retry", () -> dialogText().endsWith(app().getString(R.string.failed_desc)));
        assertEquals(1, backend.received("ServiceSimple/SubmitPelaporan").size());
        assertFalse(form.isFinishing());
    }

    /** The text of the last snackbar shown on the screen. */
    /**
     * Until the screen's snackbar has gone. A snackbar shown while another is up waits in SnackbarManager, which holds it
     * only weakly, so a collection in that time loses it; the next message is therefore shown on a free screen.
     */
    private static void awaitNoSnackbar(Activity screen) throws InterruptedException {
        await("the snackbar to go", () -> snackbar(screen).isEmpty());
    }

    private static String snackbar(Activity screen) {
        List<View> found = new ArrayList<>();
        collectSnackbars(screen.getWindow().getDecorView(), found);
        return found.isEmpty() ? "" : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    private static void collectSnackbars(View view, List<View> found) {
        if (view.getId() == R.id.snackbar_text) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectSnackbars(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The adapter's first row, created and bound in the host screen. */
    private static RecyclerView.ViewHolder bound(RecyclerView.Adapter adapter, Activity host) {
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /** The item's tab (MeasurementDetailFragment) as the item form's pager makes it, shown in the item form. */
    private static MeasurementDetailFragment itemTab(ClsDetailItemMeasurement item) throws InterruptedException {
        FormDetailMeasurementActivity form = Robolectric.buildActivity(FormDetailMeasurementActivity.class,
                new Intent(app(), FormDetailMeasurementActivity.class).putExtra("group_code", item.group_code).putExtra("title", item.group_code)).setup().get();
        await("the items", () -> form.progressLayout.getVisibility() == View.GONE);
        MeasurementDetailFragment tab = (MeasurementDetailFragment) new PhysicalConditionPagerAdapter(form.getSupportFragmentManager(), form.getLifecycle(), List.of(item)).createFragment(0);
        form.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** Signed in as p10001 with the data the login keeps (nrp, name, district). */
    private void ppmSignIn() throws Exception {
        signIn("p10001", "Pama#2024");
        SecurePreferences preferences = new SecurePreferences(app());
        preferences.putString2("nrp", "10001");
        preferences.putString2("name", "Andi Saputra");
        preferences.putString2("district", "JIEP");
    }

    private static FormEGIPPMActivity ppmForm(Intent intent) throws InterruptedException {
        FormEGIPPMActivity form = Robolectric.buildActivity(FormEGIPPMActivity.class, intent).setup().get();
        await("the form", () -> form.loadingLayout.getVisibility() == View.GONE);
        return form;
    }

    /** Taps submit and answers the confirmation with "Ya". */
    private static void submitConfirmed(FormEGIPPMActivity form) {
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.submitButton.isEnabled());
        assertTrue(shownTexts(), shownTexts().contains("Anda yakin?"));
        View yes = button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ya");
        assertNotNull(yes);
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View button(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ValroLinCreate loaded(ValroLinCreate form) throws InterruptedException {
        await("the request and its days", () -> form.progressLayout.getVisibility() == View.GONE
                && (form.loadingDialog._dialog == null || !form.loadingDialog._dialog.isShowing()));
        return form;
    }

    /** The start date picked as the form's date picker hands it on. */
    private static void pickStart(ValroLinCreate form, LocalDate date) {
        form.pickAwalLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text of the dialog on top (sweet-alert or lovely), joined; "" when none is shown. */
    private static String shownTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private JsonObject lastBody(String route) {
        List<RecordedRequest> sent = backend.received(route);
        return JsonParser.parseString(sent.get(sent.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }


    /** Ticks the check box of every detail row ("D") of a version's list. */
    private static void checkDetailRows(Activity screen, RecyclerView recycler, int rows) {
        for (int i = 0; i < rows; i++) {
            View row = row(screen, recycler, i);
            View box = row.findViewById(R.id.chk);
            if (box != null) box.performClick();
        }
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        TextView content = dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return content == null ? "" : content.getText().toString();
    }

    /** The confirm button of the sweet-alert dialog on top. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity screen, RecyclerView recycler, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** The menu entry as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private <T extends Activity> ActivityController<T> opened(String applId, Class<T> type) throws Exception {
        String token = new SecurePreferences(app()).getString("token");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        View progress = screen.get().findViewById(R.id.lnr_prgs_master);
        if (progress != null) await("the list", () -> progress.getVisibility() == View.GONE);
        return screen;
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
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void anEmptyKpiListThenAFailedReloadShowsOnlyTheFailure() throws Exception {
        signIn("p10003", "Shops#77");                                 // no KPI waits for him
        KPIList list = Robolectric.buildActivity(KPIList.class, new Intent(app(), KPIList.class).putExtra("header", "KPI Department")).setup().get();
        await("the list", () -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        backend.endSessions();
        list.retryButton.performClick();
        await("the 401", () -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.failedLayout.getVisibility());
        assertEquals(View.GONE, list.noDataLayout.getVisibility());
    }

    @Test
    public void anEepInputLoadsThePickedEgisModulesAndShowsTheirTotals() throws Exception {
        signIn("p10001", "Pama#2024");
        OTMSMenuActivity menu = opened("OJP07", OTMSMenuActivity.class).get();
        menu.lnr_eep.performClick();
        EEPListActivity list = Robolectric.buildActivity(EEPListActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        OutstandingListFragment outstanding = (OutstandingListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        await("the outstanding EEPs", () -> outstanding.loadingLayout.getVisibility() == View.GONE);
        row(list, outstanding.recyclerView, 0).findViewById(R.id.crv_item).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        com.calnovik.onepama.jiep.otms_evaluation.activity.InputEEPActivity input = Robolectric.buildActivity(
                com.calnovik.onepama.jiep.otms_evaluation.activity.InputEEPActivity.class, next).setup().get();
        await("the master", () -> input.lnr_prgs_master.getVisibility() == View.GONE);
        input.rlt_egi_picker.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.ppm.search.SearchDialog egis = (app.ppm.search.SearchDialog) ShadowDialog.getLatestDialog();
        egis.rvData.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        egis.rvData.layout(0, 0, 1080, 2000);
        egis.rvData.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlt_item).performClick();    // HD785
        await("the modules", () -> input.btn_submit.getVisibility() == View.VISIBLE);
        assertEquals("HD785", backend.received("ServiceEEP/getModul").get(0).getRequestUrl().queryParameter("strEGI"));
        assertEquals("Nilai : 135.0", input.txv_nilai_kk.getText().toString());   // (90 + 90 + 90) / 2
        assertEquals("207.0", input.edt_nilai_total.getText().toString());        // with PW 54 and NT 18
    }

    @Test
    public void typingInTheLwoSearchShowsNoDataOnlyWhenNoLoadedRowMatches() throws Exception {
        signIn("p10001", "Pama#2024");
        SimValidasiLWO list = opened("OJP17", SimValidasiLWO.class).get();
        list.edtSearch.setText("zzz");
        await("no match", () -> list.woAdapter.getItemCount() == 0 && list.lnrNoData.getVisibility() == View.VISIBLE);
        list.edtSearch.setText("WO-24");
        await("the match", () -> list.woAdapter.getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.lnrNoData.getVisibility());
    }

    @Test
    public void anEepModulesPickedScoreStaysWhenItsRowIsBoundAgain() throws Exception {
        signIn("p10001", "Pama#2024");
        OTMSMenuActivity menu = opened("OJP07", OTMSMenuActivity.class).get();
        menu.lnr_eep.performClick();
        EEPListActivity list = Robolectric.buildActivity(EEPListActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        OutstandingListFragment outstanding = (OutstandingListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        await("the outstanding EEPs", () -> outstanding.loadingLayout.getVisibility() == View.GONE);
        row(list, outstanding.recyclerView, 0).findViewById(R.id.crv_item).performClick();
        com.calnovik.onepama.jiep.otms_evaluation.activity.InputEEPActivity input = Robolectric.buildActivity(
                com.calnovik.onepama.jiep.otms_evaluation.activity.InputEEPActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await("the master", () -> input.lnr_prgs_master.getVisibility() == View.GONE);
        input.rlt_egi_picker.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.ppm.search.SearchDialog egis = (app.ppm.search.SearchDialog) ShadowDialog.getLatestDialog();
        egis.rvData.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        egis.rvData.layout(0, 0, 1080, 2000);
        egis.rvData.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlt_item).performClick();    // HD785
        await("the modules", () -> input.btn_submit.getVisibility() == View.VISIBLE);

        ((android.widget.Spinner) row(input, input.rcv_pw, 0).findViewById(R.id.spn_nilai)).setSelection(1);
        row(input, input.rcv_pw, 0);
        shadowOf(Looper.getMainLooper()).idle();
        String total = input.edt_nilai_total.getText().toString();
        assertFalse(total, total.equals("207.0"));                     // the pick counts
        input.adapterModulPW.notifyDataSetChanged();                   // the row bound again, as when scrolled back
        row(input, input.rcv_pw, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((android.widget.Spinner) row(input, input.rcv_pw, 0).findViewById(R.id.spn_nilai)).getSelectedItemPosition());
        assertEquals(total, input.edt_nilai_total.getText().toString());
    }

    @Test
    public void aProblemCodeWithoutItsActionFillsProblemAndCauseAndLeavesTheActionEmpty() throws Exception {
        signIn("p10001", "Pama#2024");
        SimValidasiInput form = validasiForm(new Intent(app(), SimValidasiInput.class)
                .putExtra("wo", "WO-24-0101").putExtra("lwo", "LWO-24-0101").putExtra("wo_distrik", "JIEP"));
        form.pickProblem.performClick();
        pickListRow("Oli rembes\nSeal aus\n");
        assertEquals("Oli rembes", form.edtProblem.getText().toString());
        assertEquals("Seal aus", form.edtCause.getText().toString());
        assertEquals("", form.edtAction.getText().toString());
    }

    @Test
    public void aCheckedKpiRowShowsItsRecordedStateAgainAfterARefresh() throws Exception {
        signIn("p10001", "Pama#2024");
        KPIList list = opened("OJP01", KPIList.class).get();
        row(list, list.recyclerView, 0).findViewById(R.id.rlt_master).performClick();
        KPISigning signing = Robolectric.buildActivity(KPISigning.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await("the district version", () -> signing.districtFragment.progressLayout != null
                && signing.districtFragment.progressLayout.getVisibility() == View.GONE);
        checkDetailRows(signing, signing.districtFragment.recyclerView, signing.districtFragment.approvals.size());
        signing.districtFragment.loadData();                    // as the pull to refresh
        await("the reload", () -> backend.received("ServiceKPIDept/GetPlanKPIPreview").size() == 3
                && signing.districtFragment.progressLayout.getVisibility() == View.GONE);
        assertEquals(0, signing.districtFragment.approvals.get(1).getApprove());
        assertFalse(((CheckBox) row(signing, signing.districtFragment.recyclerView, 1).findViewById(R.id.chk)).isChecked());
    }

    @Test
    public void anEmptyMonthlyKpiThenAFailedReloadShowsOnlyTheFailure() throws Exception {
        signIn("p10001", "Pama#2024");
        KPIList list = opened("OJP01", KPIList.class).get();
        row(list, list.recyclerView, 2).findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity().putExtra("bulan", "12");      // a month with no figures
        KPIMonthly monthly = Robolectric.buildActivity(KPIMonthly.class, next).setup().get();
        await("the empty version", () -> monthly.nationalFragment.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, monthly.nationalFragment.noDataLayout.getVisibility());
        backend.endSessions();
        monthly.nationalFragment.tryAgainButton.performClick();
        await("the 401", () -> backend.received("ServiceKPIDept/GetActualKPIPreview").size() == 3
                && monthly.nationalFragment.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, monthly.nationalFragment.failedLayout.getVisibility());
        assertEquals(View.GONE, monthly.nationalFragment.noDataLayout.getVisibility());
    }
}
