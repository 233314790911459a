package com.calnovik.general.jiep.moving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.BottomListDialog;
import app.auth.account.ModuleLauncher;
import app.coaching.adapter.ActionPlanAdapter;
import app.coaching.adapter.CoachingAdapter;
import app.coaching.adapter.CoachingProgressAdapter;
import app.coaching.adapter.RisalahActionAdapter;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;
import com.calnovik.general.jiep.moving.activity.FormAdmpJaActivity;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram1Activity;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;
import com.calnovik.general.jiep.moving.activity.FormRisalahAndActionActivity;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;
import com.calnovik.general.jiep.moving.activity.ListPengisianEppActivity;
import com.calnovik.general.jiep.moving.activity.MovingActivity;
import com.calnovik.general.jiep.moving.activity.PengajuanPelatihanActivity;
import com.calnovik.general.jiep.moving.activity.PengisianEEPActivity;
import com.calnovik.general.jiep.moving.activity.RisalahAndActionActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_moving_pengajuan_pelatihan;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * Moving (training and development) from its home menu entry MOV01, with the stand-in backend: the menu loads the
 * training references and counts the risalah to fill; an ended training gets its risalah (summary and action plans
 * through the free-text editor and the date picker), after which it waits for its EEP; the EEP fills the actual
 * benefits of each action plan; the regular coaching programs are listed; the rules the forms and the server apply.
 */
@RunWith(RobolectricTestRunner.class)
public class MovingTest {

    private static final String SUMMARY = "Diagnosa engine: membaca kode VHMS, cek tekanan oli dan bahan bakar, lalu uji beban.";

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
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
    public void risalahOfAnEndedTrainingIsFilledAndTheTrainingThenWaitsForItsEep() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references and the risalah count", () -> menu.contentLayout.getVisibility() == View.VISIBLE && menu.count == 1);
        assertEquals(token, backend.received("ServiceMoving/getReference").get(0).getHeader("Authorization"));
        assertEquals("10001", menu.employee.getnRP());
        assertEquals(1, menu.atmpTrainings.size());                 // only the caller's ATMP plan
        menu.pelatihanLayout.performClick();
        assertEquals(View.VISIBLE, menu.subPelatihanLayout.getVisibility());
        assertEquals("1", menu.countRisalahText.getText().toString());

        // Only the caller's approved training that has ended waits for a risalah (not next week's one).
        menu.pengisianRisalahLayout.performClick();
        RisalahAndActionActivity list = next(menu, RisalahAndActionActivity.class);
        await("the risalah list", () -> list.adapter != null);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("MOV/JIEP/0001", list.adapter.items.get(0).getnO_DOCUMENT());
        holder(list.recyclerView, 0).itemView.findViewById(R.id.btn_select).performClick();
        FormRisalahAndActionActivity form = next(list, FormRisalahAndActionActivity.class);
        assertEquals("Engine Troubleshooting", form.dataRisalah.gettRAINING_ATMP_DESC());

        // No summary, then an action plan left incomplete: nothing is sent.
        form.submitButton.performClick();
        form.rangkumanInput.performClick();
        edit(form, SUMMARY);
        assertEquals(SUMMARY, form.rangkumanInput.getText().toString());
        form.newDetailButton.performClick();
        idle();
        form.submitButton.performClick();
        idle();
        assertTrue(backend.received("ServiceMoving/submitRisalah").isEmpty());

        actionRow(form).actionPlanInput.performClick();
        edit(form, "Cek VHMS setiap awal shift");
        actionRow(form).targetInput.performClick();
        edit(form, "30 unit per bulan");
        actionRow(form).tangibleBenefitInput.performClick();
        edit(form, "Breakdown engine turun 10%");
        actionRow(form).intangibleBenefitInput.performClick();
        edit(form, "Mekanik lebih percaya diri");
        actionRow(form).startDateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Cek VHMS setiap awal shift", form.details.get(0).getAction_plan());

        form.submitButton.performClick();
        confirm();
        await("the risalah", () -> !backend.received("ServiceMoving/submitRisalah").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        assertEquals("MOV/JIEP/0001", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMoving/submitRisalah").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("REG-0001", sent.getAsJsonObject("header").get("pid_registrasi_pelatihan").getAsString());
        assertEquals("30 unit per bulan", sent.getAsJsonArray("detail").get(0).getAsJsonObject().get("target_action_plan").getAsString());

        // The training left the risalah list and waits for its EEP, with the action plan.
        assertEquals(0, call(token, "ServiceMoving/getRisalahPelatihan").getAsJsonArray("data_risalah").size());
        JsonArray eep = call(token, "ServiceMoving/getDataRegistrasiTraining").getAsJsonArray("data");
        assertTrue(eep.toString(), eep.toString().contains("Cek VHMS setiap awal shift"));
    }

    @Test
    public void eepFillsTheActualBenefitsOfEachActionPlan() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        menu.pengisianEepLayout.performClick();
        ListPengisianEppActivity list = next(menu, ListPengisianEppActivity.class);
        await("the EEP list", () -> list.adapter != null);
        assertEquals(1, list.adapter.getItemCount());
        holder(list.recyclerView, 0).itemView.findViewById(R.id.btn_select).performClick();
        PengisianEEPActivity form = next(list, PengisianEEPActivity.class);
        assertEquals("MOV/JIEP/0002", form.noDocumentText.getText().toString());
        assertEquals(1, form.adapter.getItemCount());

        // An action plan without its actual benefits: refused on the phone.
        form.submitButton.performClick();
        idle();
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        assertTrue(backend.received("ServiceMoving/submitPengisianEEP").isEmpty());

        ((ActionPlanAdapter.ViewHolder) holder(form.risalahList, 0)).tangibleActualText.performClick();
        edit(form, "Tidak ada kecelakaan selama sebulan");
        ((ActionPlanAdapter.ViewHolder) holder(form.risalahList, 0)).intangibleActualText.performClick();
        edit(form, "Kru lebih disiplin");
        form.submitButton.performClick();
        await("the EEP", () -> !backend.received("ServiceMoving/submitPengisianEEP").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMoving/submitPengisianEEP").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("REG-0002", sent.get("PID_REGISTRASI_PELATIHAN").getAsString());
        assertEquals("Kru lebih disiplin", sent.getAsJsonArray("DETAIL").get(0).getAsJsonObject().get("BENEFIT_INTANGIBLE_ACTUAL").getAsString());
        assertEquals(0, call(token, "ServiceMoving/getDataRegistrasiTraining").getAsJsonArray("data").size());
    }

    @Test
    public void admpJobAssignmentOfAPlannedProgramIsSubmittedWithItsEvidence() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        menu.admpJaLayout.performClick();
        FormAdmpJaActivity form = next(menu, FormAdmpJaActivity.class);
        await("the ADMP reference", () -> "10001".equals(form.txtNrp.getText().toString()));
        assertEquals(2, form.listProgramAdmpJa.size());

        // Nothing filled: refused on the phone.
        form.btnSubmit.performClick();
        idle();
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());

        // The planned program, as its row in the bottom list hands it on.
        form.programLayout.performClick();
        idle();
        BottomListDialog programs = (BottomListDialog) form.getSupportFragmentManager().findFragmentByTag("bottom_list");
        programs.listener.onItemSelect(programs.items.get(0));
        assertEquals("Penanggung jawab safety pit selatan", form.txtProgram.getText().toString());
        assertEquals("Safety Leadership", form.txtCompetency.getText().toString());

        form.startDateLayout.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        form.finishDateLayout.performClick();
        DatePickerDialog finish = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, 7);
        finish.updateDate(week.get(Calendar.YEAR), week.get(Calendar.MONTH), week.get(Calendar.DAY_OF_MONTH));
        finish.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        form.edtShortDesc.performClick();
        edit(form, "Memimpin safety talk dan inspeksi area pit selatan");
        form.edtTarget.performClick();
        edit(form, "Nol kecelakaan dan hazard report naik dua kali lipat");
        form.edtResult.performClick();
        edit(form, "Safety talk berjalan setiap hari di pit selatan");

        // The evidence file, as the document picker returns it, is uploaded to the file service.
        form.insertFileLayout.performClick();
        upload(form, "Mobile/Uploads", 1);
        assertTrue(form.txtFile.getText().length() > 0);

        form.btnSubmit.performClick();
        confirm();
        await("the ADMP JA", () -> !backend.received("ServiceMoving/submitADMPJA").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "ADMP/JA/JIEP/0001".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMoving/submitADMPJA").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(true, sent.get("IS_PLAN_ADMP").getAsBoolean());
        assertEquals("SF01", sent.get("KOMPETENSI_CODE").getAsString());
        assertTrue(sent.toString(), sent.get("ADMP_JA_FINISH_DATE").getAsString().compareTo(sent.get("ADMP_JA_START_DATE").getAsString()) > 0);
        // The planned program is carried out: it is no longer offered.
        assertEquals(1, call(token, "ServiceMoving/getReferenceADMPJA").getAsJsonArray("program_admp").size());
    }

    @Test
    public void trainingRequestOfTheCallersAtmpPlanIsStoredWaitingForApproval() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        menu.pengajuanLayout.performClick();
        PengajuanPelatihanActivity form = next(menu, PengajuanPelatihanActivity.class);
        assertEquals("10001", form.nrpText.getText().toString());

        form.belumRadio.performClick();
        form.atmpRadio.performClick();
        assertTrue(!form.biayaEdit.isEnabled());                 // an ATMP plan has no cost to give
        pick(form, form.pelatihanLayout, 0);                   // the caller's ATMP plan (from the menu's reference)
        assertEquals("AT01-Engine Troubleshooting", form.kodePelatihanText.getText().toString());
        form.jobsiteSpinner.setSelection(1);                    // not to a jobsite: the cities in the country
        idle();
        pick(form, form.tujuanLayout, 1);
        assertEquals("Balikpapan", form.tujuanText.getText().toString());

        // Not all filled yet: refused on the phone.
        form.uploadButton.performClick();
        idle();
        assertTrue(backend.received("ServiceMoving/submitMoving").isEmpty());

        form.mulaiLayout.performClick();
        date((DatePickerDialog) ShadowDialog.getLatestDialog(), 14);
        form.akhirLayout.performClick();
        date((DatePickerDialog) ShadowDialog.getLatestDialog(), 16);
        form.pulangLayout.performClick();
        date((DatePickerDialog) ShadowDialog.getLatestDialog(), 17);
        form.manfaatKaryawanEdit.setText("Mampu mendiagnosa kerusakan engine lebih cepat");
        form.manfaatPerusahaanEdit.setText("Downtime unit berkurang karena diagnosa lebih cepat");
        form.uploadButton.performClick();
        confirm();
        await("the request", () -> !backend.received("ServiceMoving/submitMoving").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "MOV/JIEP/0004".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMoving/submitMoving").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("AT01", sent.get("TRAINING_ATMP_CODE").getAsString());
        assertEquals(true, sent.get("IS_PLAN_ATMP").getAsBoolean());
        assertEquals("Balikpapan", sent.get("LOKASI_TRAINING").getAsString());
        // Waiting for approval: no risalah is asked for it yet.
        assertEquals(1, call(token, "ServiceMoving/getRisalahPelatihan").getAsJsonArray("data_risalah").size());
    }

    @Test
    public void admpJobAssignmentRefusesAnOversizedEvidenceAndAMissingProgram() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        menu.admpJaLayout.performClick();
        FormAdmpJaActivity form = next(menu, FormAdmpJaActivity.class);
        await("the ADMP reference", () -> "10001".equals(form.txtNrp.getText().toString()));

        // An evidence of 2.5 MB, as the document picker returns it: refused, not uploaded, not kept.
        form.insertFileLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Uri evidence = Uri.parse("content://com.android.providers.downloads.documents/document/besar.pdf");
        shadowOf(app().getContentResolver()).registerInputStream(evidence, new ByteArrayInputStream(new byte[5 * 512 * 1024]));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(evidence));
        idle();
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        assertEquals("", form.txtFile.getText().toString());
        assertTrue(backend.received("Mobile/Uploads").isEmpty());

        // All filled but the planned program: refused on the phone.
        form.edtStartDate.setText("2026-12-01");
        form.edtFinishDate.setText("2026-12-08");
        form.edtShortDesc.setText("Memimpin safety talk dan inspeksi area pit selatan");
        form.edtTarget.setText("Nol kecelakaan dan hazard report naik dua kali lipat");
        form.edtResult.setText("Safety talk berjalan setiap hari di pit selatan");
        form.txtFile.setText("bukti.pdf");
        form.btnSubmit.performClick();
        idle();
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
    }

    @Test
    public void draftOfAnAtmpTrainingKeepsTheTrainingsCompetency() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        menu.pengajuanLayout.performClick();
        PengajuanPelatihanActivity form = next(menu, PengajuanPelatihanActivity.class);
        assertEquals("AT01-Engine Troubleshooting", form.kodePelatihanText.getText().toString());

        form.onBackPressed();
        confirm();
        tbl_moving_pengajuan_pelatihan draft = SugarRecord.first(tbl_moving_pengajuan_pelatihan.class);
        assertEquals("TK01", draft.getkOMPETENSI_CODE());
        assertEquals("Teknik Mesin", draft.getkOMPETENSI_DESC());
    }

    @Test
    public void theTrainingPickerFindsAPlanByItsTrainer() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        menu.pengajuanLayout.performClick();
        PengajuanPelatihanActivity form = next(menu, PengajuanPelatihanActivity.class);
        form.belumRadio.performClick();
        form.atmpRadio.performClick();
        form.pelatihanLayout.performClick();
        idle();
        BottomListDialog list = (BottomListDialog) form.getSupportFragmentManager().findFragmentByTag("bottom_list");
        list.searchInput.setText("internal");                  // the plan's trainer, shown under its name
        await("the filtered list", () -> list.adapter.list != list.items);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("AT01-Engine Troubleshooting", list.adapter.list.get(0).getHeader());
    }

    @Test
    public void admpCoachingOfAPlannedProgramIsSubmittedWithItsDetails() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        menu.admpCoachingLayout.performClick();
        FormAdmpCoachingActivity form = next(menu, FormAdmpCoachingActivity.class);
        await("the ADMP reference", () -> "10001".equals(form.txtnrp.getText().toString()));

        // A detail needs a program first.
        form.btnNewRisalah.performClick();
        idle();
        assertEquals(0, form.details.size());
        pick(form, form.rLayoutAdmp, 1);
        assertEquals("Coaching mekanik engine", form.tv_nama_program_admp.getText().toString());
        form.dateMulai.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        form.btnNewRisalah.performClick();
        idle();
        ((CoachingAdapter.CoachingViewHolder) holder(form.recyclerView, 0)).performanceTargetInput.performClick();
        edit(form, "Availability engine PC2000 naik ke 92 persen");
        // A detail without its due date, and no evidence yet: refused on the phone.
        form.btnSubmit.performClick();
        idle();
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        ((CoachingAdapter.CoachingViewHolder) holder(form.recyclerView, 0)).startDateLayout.performClick();
        date((DatePickerDialog) ShadowDialog.getLatestDialog(), 30);

        form.rLayoutDocument.performClick();
        upload(form, "Mobile/Uploads", 1);
        assertTrue(form.edtDocument.getText().length() > 0);

        form.btnSubmit.performClick();
        confirm();
        await("the ADMP coaching", () -> !backend.received("ServiceMoving/submitADMPCoaching").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "ADMP/CO/JIEP/0001".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMoving/submitADMPCoaching").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Teknik Mesin", sent.getAsJsonObject("header").get("KOMPETENSI_NAME").getAsString());
        JsonObject detail = sent.getAsJsonArray("detail").get(0).getAsJsonObject();
        assertEquals("Availability engine PC2000 naik ke 92 persen", detail.get("PERFOMANCE_TARGET").getAsString());
        assertEquals("ADMP-10001-2", detail.get("PID_COMPETENCY").getAsString());
        assertEquals(form.edtDocument.getText().toString(), sent.get("evidence").getAsString());
        assertEquals(1, call(token, "ServiceMoving/getReferenceADMPCoaching").getAsJsonArray("program_admp").size());
    }

    @Test
    public void coachingProgramTwoRealisesTheCallersEarlierProgram() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        menu.coachingProgram2Layout.performClick();
        FormCoachingProgram2Activity form = next(menu, FormCoachingProgram2Activity.class);
        await("the coaching reference", () -> "10001".equals(form.txtNrp.getText().toString()));

        // The earlier program's topic brings its description back, to be realised.
        pick(form, form.rlTopik, 0);
        assertEquals("Fokus unit PC2000", form.edtCatatanSebelumnya.getText().toString());
        assertEquals(1, form.details.size());
        assertEquals("PA loader naik", form.details.get(0).getCoaching_objectives());
        form.dateMulai.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        form.rlFile.performClick();
        upload(form, "Mobile/Uploads", 1);

        // The realisation not typed in yet: refused on the phone.
        form.btnSubmit.performClick();
        idle();
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        CoachingProgressAdapter.ViewHolder row = (CoachingProgressAdapter.ViewHolder) holder(form.rvCoach, 0);
        row.realizationNumber.setText("90");
        row.realizationUnit.setText("%");
        row.problemIdentification.setText("Tunggu part undercarriage");
        row.correctiveAction.setText("Stok part minimum dinaikkan");
        assertEquals("90", form.details.get(0).getRealization_number());

        form.btnSubmit.performClick();
        confirm();
        await("the program", () -> !backend.received("ServiceMoving/submitCoachingProgram").isEmpty() && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "CP-0002".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMoving/submitCoachingProgram").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Meningkatkan PA unit loader", sent.getAsJsonObject("header").get("TOPIK_TEMA_COACHING").getAsString());
        assertEquals("CD-0001-1", sent.getAsJsonArray("detail").get(0).getAsJsonObject().get("pid_deskripsi_coaching_before").getAsString());
        // The earlier program is realised and the new one is the caller's next regular program.
        JsonArray programs = call(token, "ServiceMoving/getReferenceCoachingProgram").getAsJsonArray("reguler_coaching_program");
        assertEquals(2, programs.size());
        assertEquals(1, programs.get(0).getAsJsonObject().get("STATUS_").getAsInt());
    }

    @Test
    public void coachingProgramOneListsTheCallersRegularPrograms() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MovingActivity menu = opened(token, "MOV01");
        await("the references", () -> menu.contentLayout.getVisibility() == View.VISIBLE);
        menu.coachingProgram1Layout.performClick();
        FormCoachingProgram1Activity programs = next(menu, FormCoachingProgram1Activity.class);
        await("the programs", () -> programs.programList.getAdapter() != null);
        ListView list = programs.programList;
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString(), list.getAdapter().getItem(0).toString().startsWith("Meningkatkan PA unit loader"));
        assertEquals(View.GONE, programs.noDataText.getVisibility());
    }

    @Test
    public void editorLimitsAndServerRefusalsAreShown() throws Exception {
        // The free-text editor keeps its bounds: too short is refused and nothing is returned.
        Intent bounds = new Intent(app(), FreeTextActivity.class).putExtra("minInput", 50).putExtra("maxInput", 900).putExtra("value", "");
        FreeTextActivity editor = Robolectric.buildActivity(FreeTextActivity.class, bounds).setup().get();
        editor.textInput.setText("terlalu pendek");
        editor.saveButton.performClick();
        assertTrue(!editor.isFinishing());

        // A summary under 50 characters reaches the server only past the editor: it is refused with its reason.
        String token = signIn("p10001", "Pama#2024");
        JsonObject open = call(token, "ServiceMoving/getRisalahPelatihan").getAsJsonArray("data_risalah").get(0).getAsJsonObject();
        Intent intent = new Intent(app(), FormRisalahAndActionActivity.class).putExtra("value", open.toString());
        FormRisalahAndActionActivity form = Robolectric.buildActivity(FormRisalahAndActionActivity.class, intent).setup().get();
        form.rangkumanInput.setText("Ringkas saja");
        form.submitButton.performClick();                  // no action plan: sent without a confirmation
        await("the refusal", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        assertEquals("Rangkuman minimal 50 karakter", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertEquals(1, call(token, "ServiceMoving/getRisalahPelatihan").getAsJsonArray("data_risalah").size());

        // Another user's training is not theirs to fill.
        String other = signIn("p10002", "Welcome1");
        JsonObject refused = post(other, "ServiceMoving/submitRisalah",
                "{\"header\":{\"pid_registrasi_pelatihan\":\"REG-0001\",\"rangkuman_materi_pelatihan\":\"" + SUMMARY + "\"},\"detail\":[]}");
        assertEquals(false, refused.get("status").getAsBoolean());

        // An expired session: the menu's reference call is refused and a retry is offered.
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        new SecurePreferences(app()).putString2("token", "expired");
        MovingActivity menu = Robolectric.buildActivity(MovingActivity.class, new Intent(app(), MovingActivity.class)).setup().get();
        await("the retry", () -> backend.received("ServiceMoving/getReference").size() == 1 && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        assertEquals(View.GONE, menu.contentLayout.getVisibility());
    }

    // ---- helpers

    /** The free-text editor the screen opened for a result, typed into and saved, its answer handed back. */
    private static void edit(Activity caller, String text) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("no editor opened", started);
        FreeTextActivity editor = Robolectric.buildActivity(FreeTextActivity.class, started.intent).setup().get();
        editor.textInput.setText(text);
        editor.saveButton.performClick();
        assertTrue(editor.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    /** The document the picker opened for returns a PDF, as the picker hands it back; waits for that many uploads. */
    private void upload(Activity form, String route, int uploads) throws InterruptedException {
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri evidence = Uri.parse("content://com.android.providers.downloads.documents/document/evidence.pdf");
        shadowOf(app().getContentResolver()).registerInputStream(evidence, new ByteArrayInputStream("%PDF-1.4 bukti".getBytes()));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(evidence));
        await("the upload", () -> backend.received(route).size() == uploads && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
    }

    /** Opens the bottom list a layout opens and picks its row, as the row's tap hands it on. */
    private static void pick(androidx.appcompat.app.AppCompatActivity screen, View opener, int row) {
        opener.performClick();
        idle();
        BottomListDialog list = (BottomListDialog) screen.getSupportFragmentManager().findFragmentByTag("bottom_list");
        list.listener.onItemSelect(list.items.get(row));
        list.dismiss();
        idle();
    }

    /** Sets the date picker on screen to that many days from today and confirms it. */
    private static void date(DatePickerDialog picker, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the confirm button of the dialog on screen. */
    private static void confirm() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.calnovik.onepama.R.id.confirm_button).performClick();
        idle();
    }

    /** The first action plan row of the risalah form, laid out afresh (a changed row may get a new holder). */
    private static RisalahActionAdapter.RisalahActionViewHolder actionRow(FormRisalahAndActionActivity form) {
        return (RisalahActionAdapter.RisalahActionViewHolder) holder(form.risalahList, 0);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) started = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = post(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}");
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** A home menu entry as the home tab sends it, opened through ModuleLauncher. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(String token, String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew").getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private JsonObject call(String token, String path) throws Exception {
        return send(token, path, null);
    }

    private JsonObject post(String token, String path, String json) throws Exception {
        return send(token, path, json);
    }

    private JsonObject send(String token, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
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
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
