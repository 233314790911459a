package com.calnovik.pdca_excon.activity;

import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.model.ClsBottomList;
import com.calnovik.onepama.pdca_excon.R;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_parameter;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_trans;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.BottomListDialog;
import app.pririro.problem.ProblemGroupAdapter;
import backend.StandInBackend;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * PDCA of the excavator GLs from the home menu's entry PDCA01 (signed in as instruktur 10001 of district
 * JIEP), with the stand-in backend running: the sync and the GLs' achievement rows, a new PDCA filled,
 * shown as a result and sent, a sent PDCA edited; then a checked group left unanswered, a refused send and the
 * P17 road section with its picks; the bare form of PDCA02, whose PDCA the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class PdcaExconTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void startBackend() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(com.calnovik.onepama.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static JsonObject lastBody(StandInBackend backend, String route) {
        List<RecordedRequest> sent = backend.received(route);
        return JsonParser.parseString(sent.get(sent.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    /** The synced list of PDCA01. */
    PdcaAchList openList() throws Exception {
        PdcaAchList list = (PdcaAchList) menuEntry(backend, "PDCA01");
        waitFor(() -> list.syncButton.isEnabled() && list.achList.getAdapter() != null && list.achList.getAdapter().getItemCount() == 2);
        settle();
        return list;
    }

    /** The group row of a problem code on the form. */
    static ProblemGroupAdapter.GroupViewHolder group(PdcaTransForm form, String code) {
        for (int i = 0; i < form.groupAdapter.groups.size(); i++) {
            if (form.groupAdapter.groups.get(i).getProblem_code().equals(code)) {
                return (ProblemGroupAdapter.GroupViewHolder) form.problemList.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no group " + code);
    }

    /** Answers a group's checks in order: true done, false not done. */
    static void answer(ProblemGroupAdapter.GroupViewHolder group, boolean... done) {
        RecyclerView checks = group.problemList;
        for (int i = 0; i < done.length; i++) {
            View row = checks.findViewHolderForAdapterPosition(i).itemView;
            row.findViewById(done[i] ? R.id.rb_do : R.id.rb_do_not).performClick();
        }
        settle();
    }

    @Test
    public void syncFillsTheTablesAndListsTheGlsWithTheirProblemsAndPdca() throws Exception {
        PdcaAchList list = openList();
        assertEquals("PDCA Excavator Control", list.getSupportActionBar().getTitle().toString());
        assertEquals("JIEP", backend.received("ServicePdcaOBGL/GetPdcaAch").get(0).getRequestUrl().queryParameter("dstrct_code"));
        assertEquals("JIEP", backend.received("ServicePdcaOBGL/GetPdcaProblem").get(0).getRequestUrl().queryParameter("dstrct_code"));
        assertEquals("10001", lastBody(backend, "ServicePdcaOBGL/SyncPdcaByInst").get("nrp_gl").getAsString());
        assertEquals("Instruktur: 10001 - Andi Saputra (JIEP)", list.instrukturText.getText().toString());
        assertEquals(15, SugarRecord.count(tbl_pdca_parameter.class));

        List<String> rows = rows(list.achList);
        assertEquals("[20011 - Rudi Hartono][Open][Periode 202406 W1 - Prodty 72.50]"
                + "[Problem: P5 Loading time lambat (3), P8 Front kerja tidak standar (1)]", rows.get(0));
        assertEquals("[20012 - Slamet Riyadi][PDCA 50.00%][Periode 202406 W1 - Prodty 78.25][Problem: P9 Hauler antri (2)]", rows.get(1));
    }

    @Test
    public void newPdcaIsFilledShownAsResultSentAndListedAsDone() throws Exception {
        PdcaAchList list = openList();
        list.achList.findViewHolderForAdapterPosition(0).itemView.performClick();
        PdcaTransForm form = (PdcaTransForm) follow(list);
        settle();
        assertEquals(1, form.mode);
        assertEquals("20011 - Rudi Hartono", form.getSupportActionBar().getTitle().toString());
        assertEquals("EX-101", form.fleetText.getText().toString());
        assertEquals("Instruktur: 10001 - Andi Saputra", form.instrukturText.getText().toString());
        assertEquals(4, form.groupAdapter.groups.size());
        assertFalse(form.frontCheckBox.isEnabled());

        ProblemGroupAdapter.GroupViewHolder p5 = group(form, "P5");
        assertEquals("P5 Loading time lambat", p5.headerCheckBox.getText().toString());
        p5.headerCheckBox.performClick();
        settle();
        assertTrue(p5.detailLayout.isExpanded());
        answer(p5, true, true, false);
        assertEquals("66.67", p5.resultText.getText().toString());
        assertEquals("66.67", form.pdcaResultEdit.getText().toString());
        p5.remarksText.setText("Coaching posisi loading");

        form.nextButton.performClick();
        PdcaTransResult result = (PdcaTransResult) follow(form);
        settle();
        assertEquals("[P5 : Loading time lambat][66.67%]", rows(result.resultList).get(0));
        assertEquals(1, rows(result.resultList).size());
        assertEquals("66.67%", result.pdcaResultText.getText().toString());

        result.saveButton.performClick();
        waitFor(result::isFinishing);
        JsonObject sent = lastBody(backend, "ServicePdcaOBGL/SyncPdca");
        assertEquals("JIEP", sent.get("dstrct_code").getAsString());
        assertEquals("20011", sent.get("nrp_gl").getAsString());
        JsonObject pdca = sent.getAsJsonArray("pdca").get(0).getAsJsonObject();
        assertEquals("OJI-01", pdca.get("pid_oji").getAsString());
        assertEquals(1, pdca.get("is_p5").getAsInt());
        assertEquals("Dilakukan", pdca.get("p5_01_value").getAsString());
        assertEquals("Tidak Dilakukan", pdca.get("p5_03_value").getAsString());
        assertEquals("Coaching posisi loading", pdca.get("p5_remarks").getAsString());
        assertEquals(66.67, pdca.get("pdca_result").getAsDouble(), 0.001);
        assertEquals("10001", pdca.get("instruktur_nrp").getAsString());
        assertEquals("EX-101", pdca.get("equipno").getAsString());

        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(form.isFinishing());
        list.showList();
        settle();
        assertTrue(rows(list.achList).get(0), rows(list.achList).get(0).startsWith("[20011 - Rudi Hartono][PDCA 66.67%]"));
        // Sent again from a fresh sync: the server lists it back.
        list.syncButton.performClick();
        waitFor(() -> list.syncButton.isEnabled());
        settle();
        assertTrue(rows(list.achList).get(0).startsWith("[20011 - Rudi Hartono][PDCA 66.67%]"));
        assertEquals(2, SugarRecord.count(tbl_pdca_trans.class));
    }

    @Test
    public void formEntryOpensABlankFormOfTodayForTheStoredInstruktur() throws Exception {
        openList();
        PdcaTransForm form = (PdcaTransForm) menuEntry(backend, "PDCA02");
        settle();
        assertEquals(0, form.mode);
        assertEquals("Form PDCA", form.getSupportActionBar().getTitle().toString());
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()), form.dateText.getText().toString());
        assertEquals("Instruktur: 10001 - Andi Saputra", form.instrukturText.getText().toString());
        assertEquals("EX-101", form.fleetText.getText().toString());
        assertEquals(4, form.groupAdapter.groups.size());

        ProblemGroupAdapter.GroupViewHolder p5 = group(form, "P5");
        p5.headerCheckBox.performClick();
        settle();
        answer(p5, true, false, false);
        form.nextButton.performClick();
        PdcaTransResult result = (PdcaTransResult) follow(form);
        settle();
        assertEquals("[P5 : Loading time lambat][33.33%]", rows(result.resultList).get(0));
        result.saveButton.performClick();
        // Opened bare, the form stands for no GL's row and gives the PDCA no pid: the server refuses it.
        waitFor(() -> snackbar(result) != null);
        assertEquals("A PDCA without pid_pdca cannot be saved.", snackbar(result));
        JsonObject pdca = lastBody(backend, "ServicePdcaOBGL/SyncPdca").getAsJsonArray("pdca").get(0).getAsJsonObject();
        assertEquals("10001", pdca.get("instruktur_nrp").getAsString());
        assertEquals("EX-101", pdca.get("equipno").getAsString());
        assertFalse(result.isFinishing());
        assertEquals(1, SugarRecord.count(tbl_pdca_trans.class));
    }

    @Test
    public void sentPdcaOpensWithItsAnswersAndIsReplacedWhenEdited() throws Exception {
        PdcaAchList list = openList();
        list.achList.findViewHolderForAdapterPosition(1).itemView.performClick();
        PdcaTransForm form = (PdcaTransForm) follow(list);
        settle();
        assertEquals(2, form.mode);
        assertEquals("04 Jun 2024", form.dateText.getText().toString());
        assertEquals("EX-205", form.fleetText.getText().toString());
        ProblemGroupAdapter.GroupViewHolder p9 = group(form, "P9");
        assertTrue(p9.headerCheckBox.isChecked());
        assertEquals("50.00", p9.resultText.getText().toString());
        assertEquals("Spotting dibenahi", p9.remarksText.getText().toString());

        answer(p9, true, true);
        assertEquals("100.00", form.pdcaResultEdit.getText().toString());
        form.nextButton.performClick();
        PdcaTransResult result = (PdcaTransResult) follow(form);
        result.saveButton.performClick();
        waitFor(result::isFinishing);
        JsonObject pdca = lastBody(backend, "ServicePdcaOBGL/SyncPdca").getAsJsonArray("pdca").get(0).getAsJsonObject();
        assertEquals("PDCA-0001", pdca.get("pid_pdca").getAsString());
        assertEquals("20240604", pdca.get("inspection_date").getAsString());
        assertEquals(100.0, pdca.get("pdca_result").getAsDouble(), 0.001);

        list.syncButton.performClick();
        waitFor(() -> list.syncButton.isEnabled());
        settle();
        assertTrue(rows(list.achList).get(1).startsWith("[20012 - Slamet Riyadi][PDCA 100.00%]"));
        assertEquals(1, SugarRecord.count(tbl_pdca_trans.class));
    }

    @Test
    public void aCheckedGroupWithAnUnansweredCheckStopsTheForm() throws Exception {
        PdcaAchList list = openList();
        list.achList.findViewHolderForAdapterPosition(0).itemView.performClick();
        PdcaTransForm form = (PdcaTransForm) follow(list);
        settle();
        ProblemGroupAdapter.GroupViewHolder p8 = group(form, "P8");
        p8.headerCheckBox.performClick();
        settle();
        answer(p8, true);
        form.nextButton.performClick();
        settle();
        assertEquals("Please fill in all the fields that are checked", snackbar(form));
        assertNull(shadowOf(form).getNextStartedActivity());

        // P17 ticked without front, road or disposal counts as unanswered too.
        answer(p8, true, false);
        form.p17CheckBox.performClick();
        settle();
        assertTrue(form.roadCheckBox.isEnabled());
        form.nextButton.performClick();
        settle();
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aFutureInspectionDateIsRefusedAndNothingIsKept() throws Exception {
        PdcaAchList list = openList();
        list.achList.findViewHolderForAdapterPosition(0).itemView.performClick();
        PdcaTransForm form = (PdcaTransForm) follow(list);
        settle();
        ProblemGroupAdapter.GroupViewHolder p8 = group(form, "P8");
        p8.headerCheckBox.performClick();
        settle();
        answer(p8, true, true);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        form.dateText.setText(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(tomorrow.getTime()));
        form.nextButton.performClick();
        PdcaTransResult result = (PdcaTransResult) follow(form);
        result.saveButton.performClick();
        waitFor(() -> backend.received("ServicePdcaOBGL/SyncPdca").size() == 1 && result.saveButton.isEnabled());
        settle();
        assertEquals("The inspection date cannot be after today.", snackbar(result));
        assertFalse(result.isFinishing());
        assertEquals(1, SugarRecord.count(tbl_pdca_trans.class));
    }

    @Test
    public void p17RoadSectionNeedsItsPicksAndIsAveragedIntoTheResult() throws Exception {
        PdcaAchList list = openList();
        list.achList.findViewHolderForAdapterPosition(0).itemView.performClick();
        PdcaTransForm form = (PdcaTransForm) follow(list);
        settle();
        form.p17CheckBox.performClick();
        settle();
        form.roadCheckBox.performClick();
        settle();
        assertEquals(View.VISIBLE, form.roadNrpPicker.getVisibility());
        RecyclerView checks = form.roadProblemList;
        checks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_do).performClick();
        checks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb_do).performClick();
        settle();
        assertEquals("100.00", form.roadResultEdit.getText().toString());
        assertEquals("100.00", form.p17ResultEdit.getText().toString());
        assertEquals("100.00", form.pdcaResultEdit.getText().toString());

        // The road's date, GL and segments are still empty.
        form.nextButton.performClick();
        settle();
        assertNull(shadowOf(form).getNextStartedActivity());

        form.roadDatePicker.performClick();
        settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, Calendar.JUNE, 4);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.roadNrpPicker.performClick();
        settle();
        BottomListDialog gl = (BottomListDialog) form.getSupportFragmentManager().findFragmentByTag("bottom_list");
        assertEquals("Agus Salim", gl.items.get(0).getHeader());
        gl.listener.onItemSelect(gl.items.get(0));
        gl.dismiss();
        settle();
        form.roadSegmentPicker.performClick();
        settle();
        BottomListDialog segments = (BottomListDialog) form.getSupportFragmentManager().findFragmentByTag("bottom_list");
        for (ClsBottomList item : segments.items) item.setSelect(true);
        segments.listener.onList(segments.items);
        segments.dismiss();
        settle();
        assertEquals("04-06-2024", form.roadDateEdit.getText().toString());
        assertEquals("20031", form.roadNrpEdit.getText().toString());
        assertEquals("Jalan Hauling KM 3, Jalan Hauling KM 5", form.roadSegmentEdit.getText().toString());

        form.nextButton.performClick();
        PdcaTransResult result = (PdcaTransResult) follow(form);
        settle();
        assertEquals("[P17 : Jalan dan disposal tidak standar][100.00%]", rows(result.resultList).get(0));
        result.saveButton.performClick();
        waitFor(result::isFinishing);
        JsonObject pdca = lastBody(backend, "ServicePdcaOBGL/SyncPdca").getAsJsonArray("pdca").get(0).getAsJsonObject();
        assertEquals(1, pdca.get("is_p17_road").getAsInt());
        assertEquals(0, pdca.get("is_p17_front").getAsInt());
        assertEquals("20240604", pdca.get("p17_road_tanggal").getAsString());
        assertEquals("Agus Salim", pdca.get("p17_road_name").getAsString());
        assertEquals("Dilakukan", pdca.get("p17_04_value").getAsString());
        assertEquals(100.0, pdca.get("p17_result").getAsDouble(), 0.001);
    }
}
