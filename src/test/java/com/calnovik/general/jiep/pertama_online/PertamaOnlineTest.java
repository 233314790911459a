package com.calnovik.general.jiep.pertama_online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.subordinate.list.GatheringAdapter;
import app.subordinate.list.IdpTableAdapter;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.pertama_online.activity.CnCPertamaActivity;
import com.calnovik.general.jiep.pertama_online.activity.DetailIdpTahunanActivity;
import com.calnovik.general.jiep.pertama_online.activity.DetailListTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.activity.FormIDPActivity;
import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;
import com.calnovik.general.jiep.pertama_online.activity.InsertIdpTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.activity.ListIdpTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.activity.ListRekomendasiTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;
import com.calnovik.general.jiep.pertama_online.activity.FormCnCActivity;
import com.calnovik.general.jiep.pertama_online.activity.ListCncPertamaActivity;
import com.calnovik.general.jiep.pertama_online.activity.FaQPertamaOnlineActivity;
import com.calnovik.general.jiep.pertama_online.activity.IdpNonTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.activity.ListPendaftaranWelnezaActivity;
import com.calnovik.general.jiep.pertama_online.activity.PertamaOnlineActivity;
import com.calnovik.general.jiep.pertama_online.activity.PlanIDPActivity;
import com.calnovik.general.jiep.pertama_online.activity.RaportKuActivity;
import com.calnovik.general.jiep.pertama_online.activity.UpdateGatheringActivity;
import com.calnovik.onepama.general.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Pertama Online from its home menu entries (PPO01 to PPO09) with the stand-in backend: the profile picker
 * and its module menu, the expert report and the year's training plan, the FAQ, a gathering-experience
 * detail uploaded and submitted, a Welneza registration filled by its PIC (which stops at the time picker: the code
 * gives it a hidden, empty accent colour, so no date and time is set and the save is refused), the CnC entries and the
 * IDPs a supervisor keeps (a technical IDP's competences, trainings and other development methods; a yearly
 * IDP's ATMP and ADMP entries); then the refusals the jobs rest on (no Pertama data, a menu without access, a
 * detail without its attachment, an empty form, an IDP no longer new, a planned training without a target).
 */
@RunWith(RobolectricTestRunner.class)
public class PertamaOnlineTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void theMenuEntryShowsTheProfilesAndAProfilesModulesOpenWithTheEmployee() throws Exception {
        PertamaOnlineActivity pertama = opened("PPO01");
        await("the profile picker", () -> pertama.permissionDialog != null && pertama.permissionDialog.isShowing());
        RecyclerView profiles = pertama.permissionDialog.findViewById(R.id.rv_list_my_permission);
        assertEquals(List.of("Profil | Tenaga Ahli", "Profil | PIC Welneza"), rows(profiles, pertama.permissionDialog.getWindow().getDecorView()));

        holder(profiles, 0).itemView.findViewById(R.id.cv_my_permission).performClick();
        assertFalse(pertama.permissionDialog.isShowing());
        assertEquals(List.of("Raport Expert Ku", "Plan ATMP ADMP", "Upgrade Gathering Experience", "FAQ Pertama Online"),
                rows(pertama.menuList, pertama.getWindow().getDecorView()));

        holder(pertama.menuList, 2).itemView.performClick();
        SecurePreferences prefs = new SecurePreferences(app());
        assertEquals("10001", prefs.getString("nrpPertama"));
        UpdateGatheringActivity gathering = started(UpdateGatheringActivity.class);
        assertEquals("10001", gathering.nrpText.getText().toString());
        assertEquals("Andi Saputra", gathering.nameText.getText().toString());
        assertEquals("Tenaga Ahli", gathering.positionText.getText().toString());
        await("the GE targets", () -> gathering.adapter != null);
        // GE-003 has met its target (1 of 1) and is left out
        assertEquals(List.of("Sharing Knowledge Hydraulic", "Mentoring Mekanik Baru"), descriptions(gathering));
    }

    @Test
    public void theExpertReportListsTheAssessedCompetencesWithTheirPointsTotalled() throws Exception {
        RaportKuActivity raport = opened("PPO03");
        await("the report", () -> raport.adapter != null);
        assertEquals(token, backend.received("ServicePertama/GetRaportTenagaAhli").get(0).getHeader("Authorization"));
        assertEquals(List.of("Hydraulic System Troubleshooting | 2.5 | 2023", "Engine Overhaul | 3 | 2022",
                "Electrical Wiring Diagnosis | 1 | 2021"), rows(raport.historyList, raport.getWindow().getDecorView()));
        assertEquals("6.5", raport.countText.getText().toString());
    }

    @Test
    public void thePlanShowsThisYearsTrainings() throws Exception {
        PlanIDPActivity plan = opened("PPO04");
        await("the plan", () -> plan.adapter != null);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(String.valueOf(year), backend.received("ServicePertama/GetPlanAtmpAdmp").get(0).getRequestUrl().queryParameter("tahun"));
        assertEquals(List.of("ATMP | Advanced Hydraulic | MARCH " + year, "ADMP | Leadership for Experts | AUGUST " + year),
                rows(plan.historyList, plan.getWindow().getDecorView()));
        assertEquals("2", plan.countText.getText().toString());
    }

    @Test
    public void theFaqListsTheQuestionsAndATapShowsTheAnswer() throws Exception {
        FaQPertamaOnlineActivity faq = opened("PPO02");
        await("the FAQ", () -> faq.adapter != null && faq.adapter.getItemCount() == 3);
        List<String> questions = rows(faq.faqList, faq.getWindow().getDecorView());
        assertEquals("Apa itu Pertama Online?", questions.get(0));
        holder(faq.faqList, 1).itemView.findViewById(R.id.rl_header).performClick();
        idle();
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
        WebView page = find(answer.getWindow().getDecorView(), WebView.class);
        assertEquals("Poin setiap kompetensi yang sudah dinilai sertifikator dijumlahkan.",
                shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aGatheringDetailIsUploadedSubmittedAndItsTargetClosed() throws Exception {
        UpdateGatheringActivity gathering = opened("PPO05");
        await("the GE targets", () -> gathering.adapter != null);
        GatheringAdapter.GatheringViewHolder row = (GatheringAdapter.GatheringViewHolder) holder(gathering.gatheringList, 0);

        row.submitButton.performClick();                  // the form's own rule: the dates come first
        assertEquals("Pastikan anda telah input Tanggal Mulai", sweet().getContentText());
        sweet().dismiss();

        String start = pick(row.startDateLayout, 1), end = pick(row.endDateLayout, 2);
        assertEquals(start, row.startDateEdit.getText().toString());
        row.placeEdit.setText("Workshop Plant JIEP");
        row.submitButton.performClick();
        confirm();                                        // "Apakah anda yakin ...": Ya
        await("the refusal", () -> showing("Lampiran belum diupload"));
        sweet().dismiss();

        row.uploadButton.performClick();                  // the document picker; its answer handed back
        Intent picked = shadowOf(gathering).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picked.getAction());
        gathering.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(attachment())));
        await("the upload", () -> backend.received("Pertama/Upload").size() == 1);
        RecordedRequest upload = backend.received("Pertama/Upload").get(0);
        assertEquals(gathering.geId, upload.getRequestUrl().queryParameter("PID_IDP_GE_DETAIL"));
        assertEquals("TA-10001", upload.getRequestUrl().queryParameter("PID_IDP_TENAGA_AHLI"));
        await("the upload's answer", () -> showing("File berhasil diupload"));
        sweet().dismiss();

        row.submitButton.performClick();
        confirm();
        await("the saved detail", () -> showing("Data GE berhasil disimpan"));
        List<RecordedRequest> sent = backend.received("ServicePertama/InsertIdpGEDetail");
        JsonObject body = JsonParser.parseString(sent.get(sent.size() - 1).getBody().readUtf8()).getAsJsonObject();
        assertEquals("GE-001", body.get("PID_IDP_GE").getAsString());
        assertEquals(gathering.geId, body.get("PID_IDP_GE_DETAIL").getAsString());
        assertEquals(start, body.get("TANGGAL_MULAI").getAsString());
        assertEquals(end, body.get("TANGGAL_SELESAI").getAsString());
        assertEquals("Workshop Plant JIEP", body.get("TEMPAT").getAsString());
        confirm();                                        // OK reloads the targets: GE-001 is met now
        await("the reload", () -> backend.received("ServicePertama/GetListGE").size() == 2 && descriptions(gathering).size() == 1);
        assertEquals(List.of("Mentoring Mekanik Baru"), descriptions(gathering));
    }

    /**
     * PPO06: the PIC fills a registration and picks a certifier; after the date the screen opens its time picker with
     * the code's hidden accent colour, Color.parseColor(""), which fails, so the date and time field stays empty and
     * the save is refused with "tanggal belum diisi": nothing reaches the backend and the registration keeps waiting.
     */
    @Test
    public void aPicsWelnezaRegistrationStopsAtTheTimePicker() throws Exception {
        ListPendaftaranWelnezaActivity list = opened("PPO06");
        // onCreate and onResume both ask; the later answer replaces the adapter
        await("the registrations", () -> backend.received("ServicePertama/GetPrasetiaHeaderReadPIC").size() == 2
                && list.adapter != null && list.progressLayout.getVisibility() == View.GONE);
        List<String> registrations = rows(list.recyclerView, list.getWindow().getDecorView());
        assertEquals(2, registrations.size());
        assertTrue(registrations.get(0), registrations.get(0).startsWith("Nama Tenaga Ahli : Budi Hartono"));

        holder(list.recyclerView, 0).itemView.performClick();
        DetailPendaftaranWelnezaActivity detail = started(DetailPendaftaranWelnezaActivity.class);
        assertEquals("Budi Hartono", detail.getSupportActionBar().getTitle());

        detail.btnSave.performClick();                    // nothing filled in
        assertEquals("Rekomendasi Welneza Belum diisi", sweet().getContentText());
        sweet().dismiss();

        detail.masalahField.setText("Siap mengikuti uji kompetensi hydraulic");
        detail.sertifikatorLayout.performClick();
        await("the certifiers", () -> detail.popup != null && detail.popup.isShowing());
        RecyclerView certifiers = detail.popup.getContentView().findViewById(R.id.recyclerUser);
        rows(certifiers, detail.popup.getContentView());
        holder(certifiers, 0).itemView.findViewById(R.id.lnr_header).performClick();
        assertEquals("20001", detail.nrpField.getText().toString());
        assertEquals("Citra Lestari", detail.namaField.getText().toString());

        // the date picked; its answer opens the time picker, whose hidden accent colour fails
        assertThrows(StringIndexOutOfBoundsException.class, () -> pick(detail.dateLayout, 1));
        assertEquals("", detail.tanggalField.getText().toString());
        ((android.widget.RadioButton) detail.findViewById(R.id.rdTidakKompeten)).setChecked(true);

        detail.btnSave.performClick();
        assertEquals("tanggal belum diisi", sweet().getContentText());
        sweet().dismiss();
        assertEquals(0, backend.received("ServicePertama/UpdatePrasetiaPIC").size());
        assertFalse(detail.isFinishing());

        list.fetchPendaftaran();                          // both still waiting
        await("the list again", () -> backend.received("ServicePertama/GetPrasetiaHeaderReadPIC").size() == 3
                && list.progressLayout.getVisibility() == View.GONE && list.adapter != null && list.adapter.getItemCount() == 2);
    }

    @Test
    public void aSupervisorAddsAndDeletesAnExpertsCoachingEntries() throws Exception {
        CnCPertamaActivity experts = opened("PPO07");
        await("the experts", () -> experts.adapter != null);
        assertEquals("p10001", backend.received("ServicePertama/GetListSubOrdinatCNC").get(0).getRequestUrl().queryParameter("nrp"));
        assertEquals(List.of("Nama Tenaga Ahli : Budi Hartono | IDP 2024 | Posisi : Group Leader Production | Status : Approved",
                "Nama Tenaga Ahli : Dewi Anggraini | IDP 2024 | Posisi : Section Head Operation | Status : Draft"),
                rows(experts.subordinateList, experts.getWindow().getDecorView()));
        experts.searchEdit.setText("dewi");
        await("the search", () -> experts.adapter.getItemCount() == 1);
        experts.searchEdit.setText("budi");
        await("the search", () -> experts.adapter.getItemCount() == 1 && experts.adapter.items.get(0).getnAMA().equals("Budi Hartono"));
        rows(experts.subordinateList, experts.getWindow().getDecorView());
        holder(experts.subordinateList, 0).itemView.performClick();

        ListCncPertamaActivity list = started(ListCncPertamaActivity.class);
        await("the entries", () -> list.adapter != null && list.progressLayout.getVisibility() == View.GONE);
        assertEquals("TA-10002", backend.received("ServicePertama/GetListCNC").get(0).getRequestUrl().queryParameter("PID_IDP_TENAGA_AHLI"));
        assertEquals(List.of("Loading Operation | Cycle time loader | On the job | Observasi loading point pit 2 | 06-30-2024 | Fokus spotting time"),
                rows(list.cncList, list.getWindow().getDecorView()));

        list.findViewById(R.id.fab_add_new).performClick();
        FormCnCActivity form = started(FormCnCActivity.class);
        await("the competences", () -> form.kompetensiSpinner.getAdapter() != null);
        assertEquals(2, form.kompetensiSpinner.getAdapter().getCount());
        form.submitButton.performClick();                 // nothing filled in: the form stays, nothing is sent
        idle();
        assertEquals(0, backend.received("ServicePertama/InsertCnc").size());

        form.kompetensiSpinner.setSelection(1);
        form.itemInput.setText("Grading jalan hauling");
        form.coachingInput.setText("Coaching lapangan");
        form.activityPlanInput.setText("Inspeksi jalan tambang mingguan");
        form.remarkInput.setText("Target grade maksimal 8%");
        String due = pick(form.dateIcon, 7);
        form.submitButton.performClick();
        positive();                                       // "Apa anda Yakin untuk submit data ini"
        await("the saved entry", () -> showing("CnC berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(backend.received("ServicePertama/InsertCnc").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("TA-10002", sent.get("PID_IDP_TENAGA_AHLI").getAsString());
        assertEquals("RKK-22", sent.get("PID_IDP_REKOMENDASI_KOMPETENSI").getAsString());
        assertEquals(due, sent.get("DUE_DATE").getAsString());
        confirm();
        assertTrue(form.isFinishing());

        list.loadCnc();                                   // as its onResume does when the form closes
        await("the two entries", () -> list.adapter != null && list.adapter.getItemCount() == 2);
        rows(list.cncList, list.getWindow().getDecorView());
        holder(list.cncList, 0).itemView.findViewById(R.id.ic_delete).performClick();
        await("the delete", () -> showing("Success Delete Data"));
        assertEquals("CNC-001", JsonParser.parseString(backend.received("ServicePertama/DeleteCnc").get(0).getBody().readUtf8())
                .getAsJsonObject().get("PID_CNC").getAsString());
        confirm();                                        // OK reads the list again
        await("the list after the delete", () -> list.adapter != null && list.adapter.getItemCount() == 1
                && list.progressLayout.getVisibility() == View.GONE);
        assertEquals("Hauling Road Management", list.adapter.cncList.get(0).getkOMPETENSI_NAMA());
    }

    @Test
    public void aSupervisorSearchesTheNonTechnicalIdpListAndOpensAnExpertsYear() throws Exception {
        IdpNonTeknikalActivity idp = opened("PPO08");
        await("the experts", () -> idp.adapter != null);
        assertEquals(1, backend.received("ServicePertama/GetListSubOrdinat").size());
        assertEquals(List.of("Nama Tenaga Ahli :Budi Hartono | IDP 2024 | Posisi :Group Leader Production | Kelompok Keahlian :Produksi",
                "Nama Tenaga Ahli :Dewi Anggraini | IDP 2024 | Posisi :Section Head Operation | Kelompok Keahlian :Operasi"),
                rows(idp.coachingList, idp.getWindow().getDecorView()));
        idp.searchEdit.setText("section");
        await("the search", () -> idp.adapter.getItemCount() == 1 && idp.adapter.items.get(0).getNAMA().equals("Dewi Anggraini"));
        rows(idp.coachingList, idp.getWindow().getDecorView());
        holder(idp.coachingList, 0).itemView.performClick();

        DetailIdpTahunanActivity year = started(DetailIdpTahunanActivity.class);
        assertEquals("IDP 2024 | Dewi Anggraini | Section Head Operation | Operasi", String.join(" | ", texts((View) year.findViewById(R.id.tv_tahun).getParent())));
        await("the IDP table", () -> year.adapter != null);
        RecordedRequest asked = backend.received("ServicePertama/GetDetail").get(0);
        assertEquals("10003", asked.getRequestUrl().queryParameter("nrp"));
        assertEquals("2024", asked.getRequestUrl().queryParameter("tahun"));
        // Leadership has its ATMP and ADMP (green); Technical Skill is not filled here (no button)
        assertEquals(List.of("1 | Communication | 2.5 | Isi IDP", "2 | Leadership | 3.0 | Isi IDP", "3 | Technical Skill | 3.5"),
                rows(year.tableList, year.getWindow().getDecorView()));
        assertEquals(green(), expertColor(year, 1));
        assertFalse(green() == expertColor(year, 0));
    }

    @Test
    public void aSupervisorPlansATrainingForACompetenceOfTheYearlyIdp() throws Exception {
        ActivityController<DetailIdpTahunanActivity> year = yearOfDewi();
        ActivityController<FormIDPActivity> form = formOf(year.get(), 0);          // Communication: nothing planned yet
        FormIDPActivity idp = form.get();
        assertEquals("Communication", idp.getSupportActionBar().getTitle());
        await("the empty ATMP list", () -> backend.received("ServicePertama/GetATMP").size() >= 2
                && idp.atmpFragment.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("EKD-31", backend.received("ServicePertama/GetATMP").get(0).getRequestUrl().queryParameter("pid_eki_tenaga_ahli_detail"));

        idp.addButton.performClick();
        InsertIdpTeknikalActivity insert = started(InsertIdpTeknikalActivity.class);
        await("the reference", () -> insert.reference != null);
        assertEquals("KNT-COMM", backend.received("ServicePertama/GetReference").get(0).getRequestUrl().queryParameter("pid_kompetensi_non_teknikal"));
        insert.trainingSpinner.setSelection(1);
        insert.narasumberSpinner.setSelection(1);
        insert.bulanSpinner.setSelection(8);
        insert.targetEdit.setText("Presentasi laporan bulanan");
        insert.submitButton.performClick();
        await("the saved training", () -> showing("Data Berhasil disimpan"));
        JsonObject sent = body("ServicePertama/insertATMP", 0);
        assertEquals("EKD-31", sent.get("PID_EKI_TENAGA_AHLI_DETAIL").getAsString());
        assertEquals("KNT-COMM", sent.get("PID_KOMPETENSI").getAsString());
        assertEquals("TR-COM2", sent.get("KODE_TRAINING").getAsString());
        assertEquals("Vendor Training", sent.get("NARASUMBER").getAsString());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(thisYear, sent.get("TAHUN").getAsInt());
        assertEquals(9, sent.get("BULAN").getAsInt());
        confirm();
        assertTrue(insert.isFinishing());

        form.pause().resume();                            // back on the form: the list is read again
        await("the new training", () -> backend.received("ServicePertama/GetATMP").size() >= 3
                && idp.atmpFragment.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Nama Training | Presentation Skill | Narasumber | Vendor Training | Target | Presentasi laporan bulanan | Bulan / Tahun | 9 | "
                + thisYear + " | Ubah | Hapus"), rows(idp.atmpFragment.recyclerView, idp.getWindow().getDecorView()));

        IdpTableAdapter before = year.get().adapter;
        year.pause().resume();                            // and on the year: Communication is filled now
        await("the table again", () -> year.get().adapter != before);
        rows(year.get().tableList, year.get().getWindow().getDecorView());
        assertEquals(green(), expertColor(year.get(), 0));
    }

    @Test
    public void aSupervisorChangesAnAdmpEntryOfTheYearlyIdp() throws Exception {
        ActivityController<FormIDPActivity> form = formOf(yearOfDewi().get(), 1);   // Leadership
        FormIDPActivity idp = form.get();
        idp.viewPager.setCurrentItem(1);
        await("the ADMP list", () -> backend.received("ServicePertama/GetADMP").size() >= 3
                && idp.admpFragment.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Nama Pengembangan | Coaching | Kegiatan Pengembangan | Coaching mingguan dengan section head | Narasumber | Atasan Langsung"
                + " | Target | Rencana kerja tim tersusun | Bulan / Tahun | 7 | 2024 | Ubah | Hapus"), rows(idp.admpFragment.recyclerView, idp.getWindow().getDecorView()));

        holder(idp.admpFragment.recyclerView, 0).itemView.findViewById(R.id.btn_update).performClick();
        InsertIdpTeknikalActivity edit = started(InsertIdpTeknikalActivity.class);
        await("the reference", () -> edit.reference != null);
        assertEquals("Rencana kerja tim tersusun", edit.targetEdit.getText().toString());
        assertEquals("Coaching", edit.pengembanganSpinner.getSelectedItem());
        assertEquals("Atasan Langsung", edit.narasumberSpinner.getSelectedItem());
        assertEquals("2024 | 7", edit.tahunSpinner.getSelectedItem() + " | " + edit.bulanSpinner.getSelectedItem());
        edit.pengembanganSpinner.setSelection(1);
        edit.kegiatanEdit.setText("Memimpin proyek perbaikan jalan hauling");
        edit.submitButton.performClick();
        await("the changed entry", () -> showing("Data Berhasil disimpan"));
        JsonObject sent = body("ServicePertama/UpdateADMP", 0);
        assertEquals("ADMP-1", sent.get("PID_IDP_PENGEMBANGAN").getAsString());
        assertEquals("Special Assignment", sent.get("TIPE_PENGEMBANGAN").getAsString());
        confirm();

        form.pause().resume();
        await("the changed list", () -> backend.received("ServicePertama/GetADMP").size() >= 4 && idp.admpFragment.adapter != null
                && "Special Assignment".equals(idp.admpFragment.adapter.items.get(0).gettIPE_PENGEMBANGAN()));
    }

    @Test
    public void aSupervisorDeletesAnAtmpEntryOfTheYearlyIdp() throws Exception {
        FormIDPActivity idp = formOf(yearOfDewi().get(), 1).get();              // Leadership
        await("the ATMP list", () -> backend.received("ServicePertama/GetATMP").size() >= 2
                && idp.atmpFragment.recyclerView.getVisibility() == View.VISIBLE);
        rows(idp.atmpFragment.recyclerView, idp.getWindow().getDecorView());
        holder(idp.atmpFragment.recyclerView, 0).itemView.findViewById(R.id.btn_delete).performClick();
        assertEquals("Apakah anda yakin akan menghapus data ini?", sweet().getContentText());
        confirm();
        await("the delete", () -> showing("Data berhasil dihapus"));
        assertEquals("ATMP-1", backend.received("ServicePertama/DeleteATMP").get(0).getRequestUrl().queryParameter("pid_idp"));
        confirm();                                        // OK reads the list again
        await("the empty list", () -> backend.received("ServicePertama/GetATMP").size() >= 3
                && idp.atmpFragment.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPlannedTrainingWithoutATargetIsRefused() throws Exception {
        FormIDPActivity idp = formOf(yearOfDewi().get(), 0).get();
        idp.addButton.performClick();
        InsertIdpTeknikalActivity insert = started(InsertIdpTeknikalActivity.class);
        await("the reference", () -> insert.reference != null);
        insert.submitButton.performClick();
        await("the refusal", () -> showing("Target wajib diisi"));
        assertFalse(insert.isFinishing());
        assertEquals(0, call("ServicePertama/GetATMP?pid_eki_tenaga_ahli_detail=EKD-31", null).getAsJsonObject().getAsJsonArray("data").size());
    }

    @Test
    public void aSupervisorRecommendsAndRemovesAnExpertsTechnicalCompetencesThenSubmitsTheIdp() throws Exception {
        ListIdpTeknikalActivity idps = opened("PPO09");
        await("the technical IDPs", () -> idps.adapter != null);
        assertEquals(List.of("Nama Tenaga Ahli :Budi Hartono | IDP 2024 | Posisi :Group Leader Production | Status :New",
                "Nama Tenaga Ahli :Dewi Anggraini | IDP 2023 | Posisi :Section Head Operation | Status :Approved"),
                rows(idps.idpList, idps.getWindow().getDecorView()));
        idps.searchEdit.setText("2023");
        await("the search", () -> idps.adapter.getItemCount() == 1 && idps.adapter.filteredData.get(0).getnAMA().equals("Dewi Anggraini"));
        idps.searchEdit.setText("budi");
        await("the search", () -> idps.adapter.getItemCount() == 1 && idps.adapter.filteredData.get(0).getnAMA().equals("Budi Hartono"));
        rows(idps.idpList, idps.getWindow().getDecorView());
        holder(idps.idpList, 0).itemView.performClick();

        ListRekomendasiTeknikalActivity competences = started(ListRekomendasiTeknikalActivity.class);
        awaitCompetences(competences, 2);
        assertEquals("PRD", backend.received("ServicePertama/GetReferencePengembanganKeahlian").get(0).getRequestUrl().queryParameter("div_code"));
        assertEquals(2, competences.keahlianSpinner.getAdapter().getCount());
        assertEquals(List.of("Loading | Loading Operation | Memuat material ke unit angkut sesuai target cycle time | Detail"),
                rows(competences.kompetensiList, competences.getWindow().getDecorView()));

        competences.onOptionsItemSelected(new RoboMenuItem(com.calnovik.onepama.R.id.add));
        FormKompetensiActivity form = started(FormKompetensiActivity.class);
        await("the competence choices", () -> form.kompetensiSpinner.getAdapter() != null);
        assertEquals(1, form.kompetensiSpinner.getAdapter().getCount());     // Loading Operation is recommended already
        assertEquals("Mengatur posisi unit angkut di loading point", form.definisiEdit.getText().toString());
        form.bulanSpinner.setSelection(4);
        form.submitButton.performClick();
        confirm();                                                           // "Apa anda yakin ingin menyimpan data ini ?"
        await("the saved competence", () -> showing("Kompetensi berhasil ditambahkan"));
        JsonObject sent = body("ServicePertama/TambahIDPRekomendasiKompetensi", 0);
        assertEquals("TA-10002", sent.get("PID_IDP_TENAGA_AHLI").getAsString());
        assertEquals("K-SPOT", sent.get("PID_KOMPETENSI").getAsString());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), sent.get("TAHUN_WELNEZA").getAsString());
        assertEquals("5", sent.get("BULAN_WELNEZA").getAsString());
        assertEquals(1, sent.get("IS_PLAN_WELNEZA").getAsInt());
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(competences).receiveResult(shadowOf(competences).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        awaitCompetences(competences, 3);
        assertEquals(2, competences.kompetensiList.getAdapter().getItemCount());

        rows(competences.kompetensiList, competences.getWindow().getDecorView());
        String added = competences.kompetensiItems.get(1).getpID_IDP_REKOMENDASI_KOMPETENSI();
        holder(competences.kompetensiList, 1).itemView.findViewById(R.id.ic_delete).performClick();
        confirm();                                                           // "Apa anda yakin menghapus item ini ?"
        await("the delete", () -> showing("Success Delete Data"));
        assertEquals(added, body("ServicePertama/DeleteIDPRekomendasiKompetensi", 0).get("PID_IDP_REKOMENDASI_KOMPETENSI").getAsString());
        confirm();                                                           // OK reads the skills and competences again
        awaitCompetences(competences, 4);
        assertEquals(1, competences.kompetensiList.getAdapter().getItemCount());

        competences.submitButton.performClick();
        confirm();                                                           // "Apakah anda yakin ingin submit data tersebut ??"
        await("the submit", () -> showing("IDP berhasil disubmit"));
        JsonObject submitted = body("ServicePertama/submitIDP", 0);
        assertEquals("10002", submitted.get("NRP").getAsString());
        assertEquals("KH-LOAD", submitted.get("PID_KEAHLIAN").getAsString());
        confirm();
        ListCncPertamaActivity cnc = started(ListCncPertamaActivity.class);
        await("the expert's CnC entries", () -> cnc.adapter != null);
        assertEquals("TA-10002", backend.received("ServicePertama/GetListCNC").get(0).getRequestUrl().queryParameter("PID_IDP_TENAGA_AHLI"));
        assertTrue(competences.isFinishing());
        idps.loadData();
        await("the list again", () -> backend.received("ServicePertama/GetListIdpTeknikal").size() == 2 && idps.idpList.getVisibility() == View.VISIBLE);
        assertEquals("Submitted", idps.adapter.filteredData.get(0).getsTATUS_IDP_DESC());
    }

    @Test
    public void aSupervisorAddsATrainingAndAnotherDevelopmentMethodToARecommendedCompetence() throws Exception {
        ListRekomendasiTeknikalActivity competences = competencesOf(0);
        rows(competences.kompetensiList, competences.getWindow().getDecorView());
        holder(competences.kompetensiList, 0).itemView.findViewById(R.id.tv_detail).performClick();
        DetailListTeknikalActivity detail = started(DetailListTeknikalActivity.class);
        await("the detail", () -> detail.trainingList.getAdapter() != null);
        assertEquals("RKK-21", backend.received("ServicePertama/GetDetailIdpTeknikal").get(0).getRequestUrl().queryParameter("pid_idp_rekomendasi_kompetensi"));
        assertEquals("Loading Operation", detail.titleView.getText().toString());
        assertEquals(List.of("Loading Operation | Basic Loader Operation"), rows(detail.trainingList, detail.getWindow().getDecorView()));
        assertEquals(List.of("Job Rotation | Rotasi ke pit 3"), rows(detail.pengembanganList, detail.getWindow().getDecorView()));

        detail.trainingIcon.performClick();
        FormKompetensiActivity training = started(FormKompetensiActivity.class);
        assertEquals("Loading Operation", training.kompetensiEdit.getText().toString());
        training.submitButton.performClick();                                // no training picked
        confirm();
        await("the refusal", () -> showing("Training wajib dipilih"));
        confirm();
        training.pickTrainingLayout.performClick();
        await("the training choices", () -> training.popupWindow != null && training.popupWindow.isShowing());
        assertEquals("K-LOAD", backend.received("ServicePertama/GetDeskripsiTraining").get(0).getRequestUrl().queryParameter("pid_kompetensi"));
        RecyclerView choices = training.popupWindow.getContentView().findViewById(R.id.recyclerUser);
        assertEquals(List.of("TR-LD1 | Basic Loader Operation", "TR-LD2 | Advanced Loading Cycle"), rows(choices, training.popupWindow.getContentView()));
        holder(choices, 1).itemView.performClick();
        assertEquals("Advanced Loading Cycle", training.trainingEdit.getText().toString());
        training.submitButton.performClick();
        confirm();
        await("the saved training", () -> showing("Training berhasil ditambahkan"));
        assertEquals("HKT-2", body("ServicePertama/TambahIDPTraining", 1).get("PID_HIRARKI_KOMPETENSI_TRAINING").getAsString());
        confirm();
        assertTrue(training.isFinishing());
        detail.loadDetail();                                                 // as its onResume does
        await("the two trainings", () -> detail.trainingList.getAdapter().getItemCount() == 2 && detail.loadingLayout.getVisibility() == View.GONE);

        rows(detail.pengembanganList, detail.getWindow().getDecorView());
        holder(detail.pengembanganList, 0).itemView.findViewById(R.id.ic_delete).performClick();
        confirm();
        await("the delete", () -> showing("Success Delete Data"));
        assertEquals("PL-1", backend.received("ServicePertama/DeleteMetodePengembanganLain").get(0).getRequestUrl().queryParameter("PID_IDP_PENGEMBANGAN_LAIN"));
        confirm();
        await("no other development left", () -> detail.noPengembanganView.getVisibility() == View.VISIBLE);

        detail.pengembanganIcon.performClick();
        FormKompetensiActivity other = started(FormKompetensiActivity.class);
        await("the methods", () -> other.pengembanganSpinner.getAdapter() != null);
        other.pengembanganSpinner.setSelection(1);
        other.submitButton.performClick();                                   // no title
        confirm();
        await("the refusal", () -> showing("Judul pengembangan wajib diisi"));
        confirm();
        other.pengembanganEdit.setText("Proyek optimasi fleet");
        other.submitButton.performClick();
        confirm();
        await("the saved development", () -> showing("Pengembangan berhasil ditambahkan"));
        assertEquals("MP-2", body("ServicePertama/TambahMetodePengembanganLain", 1).get("PID_METODE_PENGEMBANGAN").getAsString());
        confirm();
        detail.loadDetail();
        await("the new development", () -> detail.pengembanganList.getAdapter().getItemCount() == 1 && detail.loadingLayout.getVisibility() == View.GONE);
        assertEquals(List.of("Project Assignment | Proyek optimasi fleet"), rows(detail.pengembanganList, detail.getWindow().getDecorView()));
    }

    // ---- the rules the jobs rest on

    @Test
    public void anApprovedTechnicalIdpCanNoLongerBeChanged() throws Exception {
        ListRekomendasiTeknikalActivity competences = competencesOf(1);
        assertEquals(List.of("Mine Design | Mine Design | Merancang pit dan disposal | Detail"),
                rows(competences.kompetensiList, competences.getWindow().getDecorView()));
        assertEquals(View.GONE, holder(competences.kompetensiList, 0).itemView.findViewById(R.id.ic_delete).getVisibility());
        assertEquals(View.GONE, competences.buttonLayout.getVisibility());
        competences.onOptionsItemSelected(new RoboMenuItem(com.calnovik.onepama.R.id.add));
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Ops data dalam status Approved"));
        assertNull(shadowOf(app()).getNextStartedActivity());

        holder(competences.kompetensiList, 0).itemView.findViewById(R.id.tv_detail).performClick();
        DetailListTeknikalActivity detail = started(DetailListTeknikalActivity.class);
        await("the detail", () -> detail.trainingList.getAdapter() != null);
        assertEquals(View.GONE, detail.trainingIcon.getVisibility());
        assertEquals(View.GONE, detail.pengembanganIcon.getVisibility());
    }

    @Test
    public void aDivisionWithoutSkillsShowsNoDataAndAddWaitsForASkill() throws Exception {
        String idp = "{\"NRP\":\"10002\",\"NAMA\":\"Budi Hartono\",\"PID_IDP_TENAGA_AHLI\":\"TA-10002\",\"DIV_CODE\":\"HRGA\",\"STATUS_IDP_DESC\":\"New\"}";
        ListRekomendasiTeknikalActivity competences = Robolectric.buildActivity(ListRekomendasiTeknikalActivity.class,
                new Intent(app(), ListRekomendasiTeknikalActivity.class).putExtra("data", idp)).setup().get();
        await("the empty skills", () -> competences.noDataLayout.getVisibility() == View.VISIBLE);
        competences.onOptionsItemSelected(new RoboMenuItem(com.calnovik.onepama.R.id.add));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void clearingTheNonTechnicalIdpSearchShowsEveryExpertAgain() throws Exception {
        IdpNonTeknikalActivity idp = opened("PPO08");
        await("the experts", () -> idp.adapter != null);
        idp.searchEdit.setText("section");
        await("the search", () -> idp.adapter.getItemCount() == 1);
        idp.searchEdit.setText("");
        await("the whole list", () -> idp.adapter.getItemCount() == 2);
    }

    @Test
    public void aRefusedProfileRequestShowsTheFailureWithoutTheLoadingView() throws Exception {
        new SecurePreferences(app()).putString2("token", "no-session");
        PertamaOnlineActivity pertama = opened("PPO01");
        await("the failure", () -> pertama.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pertama.progressLayout.getVisibility());
    }

    @Test
    public void anEmployeeWithoutPertamaDataIsTurnedBackAndAMenuWithoutAClassIsRefused() throws Exception {
        signIn("p10003", "Shops#77");
        PertamaOnlineActivity none = opened("PPO01");
        await("the refusal", () -> showing("Maaf Anda tidak Memiliki Data Pertama Online"));
        confirm();
        assertTrue(none.isFinishing());

        signIn("p10001", "Pama#2024");
        PertamaOnlineActivity pertama = opened("PPO01");
        await("the profile picker", () -> pertama.permissionDialog != null && pertama.permissionDialog.isShowing());
        RecyclerView profiles = pertama.permissionDialog.findViewById(R.id.rv_list_my_permission);
        rows(profiles, pertama.permissionDialog.getWindow().getDecorView());
        holder(profiles, 1).itemView.findViewById(R.id.cv_my_permission).performClick();   // PIC Welneza
        assertEquals(List.of("Pendaftaran Welneza", "Coaching and Counseling", "Validasi IDP"), rows(pertama.menuList, pertama.getWindow().getDecorView()));
        holder(pertama.menuList, 2).itemView.performClick();
        assertEquals("Anda belum Memiliki Akses", sweet().getContentText());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    // ---- helpers

    private void signIn(String user, String password) throws Exception {
        token = null;
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    /** The menu entry as the home tab sends it, opened through ModuleLauncher. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        if (entry == null) throw new AssertionError(applId + " is not in the home menu");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The screen the app started last, brought up. */
    private static <T extends Activity> T started(Class<T> type) throws Exception {
        return startedController(type).get();
    }

    private static <T extends Activity> ActivityController<T> startedController(Class<T> type) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    /** Dewi Anggraini's yearly IDP (the non-technical list's second row) with its table shown. */
    private ActivityController<DetailIdpTahunanActivity> yearOfDewi() throws Exception {
        IdpNonTeknikalActivity experts = opened("PPO08");
        await("the experts", () -> experts.adapter != null);
        rows(experts.coachingList, experts.getWindow().getDecorView());
        holder(experts.coachingList, 1).itemView.performClick();
        ActivityController<DetailIdpTahunanActivity> year = startedController(DetailIdpTahunanActivity.class);
        await("the IDP table", () -> year.get().adapter != null);
        return year;
    }

    /** A table row's fill button: the IDP form with its ATMP and ADMP pages laid out. */
    private ActivityController<FormIDPActivity> formOf(DetailIdpTahunanActivity year, int row) throws Exception {
        rows(year.tableList, year.getWindow().getDecorView());
        holder(year.tableList, row).itemView.findViewById(R.id.btn_isi_idp).performClick();
        ActivityController<FormIDPActivity> form = startedController(FormIDPActivity.class);
        layout(form.get().getWindow().getDecorView());
        await("the pages", () -> form.get().atmpFragment.rootView != null && form.get().admpFragment.rootView != null);
        return form;
    }

    private static int green() {
        return app().getResources().getColor(R.color.colorGreen);
    }

    private static int expertColor(DetailIdpTahunanActivity year, int row) {
        return ((TextView) holder(year.tableList, row).itemView.findViewById(R.id.tv_expert)).getCurrentTextColor();
    }

    /** Taps a date field and picks the day `days` from today in its picker: the day as yyyy-MM-dd. */
    private static String pick(View field, int days) {
        field.performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return String.format(java.util.Locale.US, "%1$tY-%1$tm-%1$td", day);
    }

    private static File attachment() throws Exception {
        File file = new File(app().getCacheDir(), "ge-sharing.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        return file;
    }

    /** The technical IDP list from its menu entry, and the recommended competences of its row. */
    private ListRekomendasiTeknikalActivity competencesOf(int row) throws Exception {
        ListIdpTeknikalActivity idps = opened("PPO09");
        await("the technical IDPs", () -> idps.adapter != null);
        rows(idps.idpList, idps.getWindow().getDecorView());
        holder(idps.idpList, row).itemView.performClick();
        ListRekomendasiTeknikalActivity competences = started(ListRekomendasiTeknikalActivity.class);
        awaitCompetences(competences, 2);
        return competences;
    }

    /** The competence list shown after the given number of its requests (its onCreate loads the skills twice). */
    private void awaitCompetences(ListRekomendasiTeknikalActivity competences, int requests) throws InterruptedException {
        await("the competences", () -> backend.received("ServicePertama/GetListRekomendasiIdpTeknikalByKeahlian").size() >= requests
                && competences.kompetensiList.getAdapter() != null && competences.progressLayout.getVisibility() == View.GONE);
    }

    private JsonObject body(String route, int index) {
        return JsonParser.parseString(backend.received(route).get(index).getBody().clone().readUtf8()).getAsJsonObject();
    }

    private JsonElement call(String path, String json) throws Exception {
        String url = backend.url() + (path.startsWith("core.") ? path : "core.company.example/api/" + path);
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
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

    /** The SweetAlertDialog shown last. */
    private static SweetAlertDialog sweet() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no sweet alert on top: " + dialog, dialog instanceof SweetAlertDialog);
        return (SweetAlertDialog) dialog;
    }

    /** Whether the dialog on top is a SweetAlertDialog with this message. */
    private static boolean showing(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing() && message.equals(((SweetAlertDialog) dialog).getContentText());
    }

    /** Taps the positive button of the LovelyStandardDialog on top (its last visible button). */
    private static void positive() {
        idle();
        List<android.widget.Button> buttons = new ArrayList<>();
        buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
        buttons.get(buttons.size() - 1).performClick();
        idle();
    }

    private static void buttons(View view, List<android.widget.Button> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.Button) found.add((android.widget.Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Taps the confirm button of the SweetAlertDialog on top. */
    private static void confirm() {
        sweet().findViewById(com.calnovik.onepama.R.id.confirm_button).performClick();
        idle();
    }

    private static List<String> descriptions(UpdateGatheringActivity gathering) {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < gathering.adapter.getItemCount(); i++) found.add(gathering.adapter.gatherings.get(i).gettIPE_GE_DESC());
        return found;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** Lays out the window holding a list and reads each row's visible texts. */
    private static List<String> rows(RecyclerView list, View root) {
        layout(root);
        List<String> found = new ArrayList<>();
        if (list.getAdapter() == null) return found;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        idle();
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

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
