package com.calnovik.general.kpcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogInput;
import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogList;
import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogMain;
import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProb;
import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProbPart;
import com.calnovik.general.kpcs.galrania.activity.GalraniaMain;
import com.calnovik.general.kpcs.galrania.activity.GalraniaScanning;
import com.calnovik.general.kpcs.galrania.activity.Galrania2PmInput;
import com.calnovik.general.kpcs.galrania.activity.Galrania2PmList;
import com.calnovik.general.kpcs.galrania.activity.GalraniaPMInput;
import com.calnovik.general.kpcs.galrania.activity.GalraniaPMInputReview;
import com.calnovik.general.kpcs.galrania.activity.GalraniaPMListReview;
import com.calnovik.general.kpcs.galrania.activity.GalraniaChecksheetMain;
import com.calnovik.general.kpcs.galrania.activity.GalraniaFormDetail;
import com.calnovik.general.kpcs.galrania.activity.GalraniaListChecksheet;
import com.calnovik.general.kpcs.galrania.activity.GalraniaListChecksheetPend;
import com.calnovik.general.kpcs.galrania.activity.GalraniaMenu;
import com.calnovik.general.kpcs.galrania.activity.GalraniaListValidasi;
import com.calnovik.general.kpcs.galrania.activity.GalraniaMainGL;
import com.calnovik.general.kpcs.galrania.activity.GalraniaStartCheck;
import com.calnovik.onepama.general.R;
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

import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.feature.common.galrania.ui.form.GalraniaValQaFragment;
import app.galrania.form.GalraniaFormFragment;
import app.galrania.form.GalraniaValFormFragment;
import app.galrania.form.QaFragmentQa1;
import app.galrania.form.QaFragmentQa7;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Galrania from the home menu's entries GLN01-GLN05, with the stand-in backend running:
 * the checksheet's form pages (an item recorded through its detail screen), its QA1 and QA7 pages, the form
 * item detail, the PM check input, the PM check list with its item check, review and detail, the scanning screen,
 * the checksheet menu by the user's level, the PS unit list whose units' checksheets are started or gone on with, the
 * units in progress, the GL's validation of a checksheet's
 * forms and QA, and from GLN09 (the Galrania menu) the backlogs with their problems, parts and GL approval and the scanner; and the rules they rest on (a follow-up is required, QA7 waits for QA1, the PM check's required
 * fields, three different mechanics, a form or QA validated only when complete, an ended session).
 */
@RunWith(RobolectricTestRunner.class)
public class GalraniaTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** FORM A of the checksheet: its items and progress; an item's check opens its detail, whose record shows in the page. */
    @Test
    public void checksheetFormItemIsRecordedThroughItsDetail() throws Exception {
        GalraniaChecksheetMain main = (GalraniaChecksheetMain) openMenuEntry("GLN01");
        assertEquals(5, main.pagerAdapter.getCount());
        assertEquals("FORM A", main.pagerAdapter.getPageTitle(1));
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("FORM A", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        GalraniaFormFragment formA = page(main, GalraniaFormFragment.class, "1");
        RecyclerView list = formA.recyclerview;
        waitFor(() -> laidOut(list).getChildCount() == 3 && "0 of 3".equals(formA.txt_progress.getText().toString()));
        assertEquals("HD-1207", formA.txt_cn.getText().toString());
        assertTrue(texts(list.getChildAt(0)).contains("[Engine oil level]"));

        list.getChildAt(0).findViewById(R.id.form_btn_check).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GalraniaFormDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("FA-01", next.getStringExtra("id"));
        assertEquals("GLR-TRX-0001", next.getStringExtra("id_trans"));
        GalraniaFormDetail detail = Robolectric.buildActivity(GalraniaFormDetail.class, next).setup().get();
        waitFor(() -> backend.received("servicedocek/Galrania_cek_item_form").size() == 1 && detail.itemLabel.getText().length() > 0);
        assertEquals("Engine oil level", detail.itemLabel.getText().toString());
        detail.inspectionInput.setText("Oil at H mark");
        detail.nnaRadio.performClick();
        assertEquals(View.VISIBLE, detail.followUpInput.getVisibility());
        detail.followUpInput.setText("Top up 2 L");
        detail.submitButton.performClick();
        assertTrue(detail.isFinishing());
        waitFor(() -> backend.received("servicedocek/Galrania_save_t_form").size() == 1);
        JsonObject sent = body(backend.received("servicedocek/Galrania_save_t_form").get(0));
        assertEquals("Top up 2 L", sent.get("follow_up").getAsString());
        assertEquals("FA-01", sent.get("id_item").getAsString());

        formA.refresh_btn.performClick();
        waitFor(() -> "1 of 3".equals(formA.txt_progress.getText().toString()) && texts(laidOut(list).getChildAt(0)).contains("Follow Up : Top up 2 L"));
        assertTrue(texts(list.getChildAt(0)).contains("[Checked by 10001]"));
    }

    /** QA1 results are recorded from the rows; QA7 is refused for an item without QA1 and carries QA1's NOT OK remark. */
    @Test
    public void qaPagesRecordResultsAndQa7WaitsForQa1() throws Exception {
        GalraniaChecksheetMain main = (GalraniaChecksheetMain) openMenuEntry("GLN01");
        QaFragmentQa1 qa1 = page(main, QaFragmentQa1.class, null);
        waitFor(() -> laidOut(qa1.recyclerView).getChildCount() == 3 && "0 of 3".equals(qa1.progressView.getText().toString()));
        assertEquals("Progress QA1", qa1.progressLabel.getText().toString());

        qa1.recyclerView.getChildAt(1).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText("Lock missing");
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> texts(laidOut(qa1.recyclerView).getChildAt(1)).contains("[QA 1 : NOT_OK]"));
        assertTrue(texts(qa1.recyclerView.getChildAt(1)).contains("[Remark = Lock missing]"));

        main.viewPager.setCurrentItem(4);
        idle();
        QaFragmentQa7 qa7 = page(main, QaFragmentQa7.class, null);
        waitFor(() -> laidOut(qa7.recyclerView).getChildCount() == 3);
        assertTrue(texts(qa7.recyclerView.getChildAt(1)).contains("[Remark = Lock missing]"));

        qa7.recyclerView.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(texts(laidOut(qa7.recyclerView).getChildAt(0)).contains("[QA 7 : ]"));

        qa7.recyclerView.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(laidOut(qa7.recyclerView).getChildAt(1)).contains("[QA 7 : OK]"));
        JsonObject sent = body(last("servicedocek/Galrania_save_t_qa"));
        assertEquals("2", sent.get("id_qa").getAsString());
        assertEquals("QA-02", sent.get("id_item").getAsString());
    }

    /** GLN02: no follow-up picked sends nothing; NA is recorded and shown again when the item is reopened. */
    @Test
    public void formDetailNeedsAFollowUpAndShowsTheRecordedOne() throws Exception {
        GalraniaFormDetail detail = (GalraniaFormDetail) openMenuEntry("GLN02");
        waitFor(() -> backend.received("servicedocek/Galrania_cek_item_form").size() == 1);
        assertEquals("Between L and H", detail.valueLabel.getText().toString());
        assertEquals(View.GONE, detail.followUpInput.getVisibility());
        detail.submitButton.performClick();
        assertEquals("Mohon di pilih follow upnya", ShadowToast.getTextOfLatestToast());
        detail.nnaRadio.performClick();
        detail.submitButton.performClick();
        assertEquals("Mohon di isi follow upnya", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received("servicedocek/Galrania_save_t_form").size());

        detail.naRadio.performClick();
        detail.submitButton.performClick();
        waitFor(() -> "Sukses".equals(ShadowToast.getTextOfLatestToast()));

        GalraniaFormDetail again = (GalraniaFormDetail) openMenuEntry("GLN02");
        waitFor(() -> again.naRadio.isChecked());
        assertEquals(View.GONE, again.followUpInput.getVisibility());
    }

    /** GLN03: the form's lists come from the backend; empty fields are refused; a full PM check is saved for the sender. */
    @Test
    public void pmCheckIsRefusedIncompleteAndSavedWhenComplete() throws Exception {
        Galrania2PmInput form = (Galrania2PmInput) openMenuEntry("GLN03");
        waitFor(() -> form.pitstopSpinner.getCount() == 3 && form.actionSpinner.getCount() == 4);
        assertEquals("Input PM Check", form.getSupportActionBar().getTitle());

        form.submitButton.performClick();
        assertTrue(dialogText().contains("[Please enter action !]"));
        form.actionSpinner.setSelection(1);
        form.addActionButton.performClick();
        form.actionSpinner.setSelection(3);
        form.addActionButton.performClick();
        assertEquals("Change oil, Adjust belt", form.actionField.getText().toString());
        form.cnField.setText("hd-1207");
        form.hmField.setText("12510");
        form.submitButton.performClick();
        assertTrue(dialogText().contains("[Silakan isi waktu start unit !]"));
        form.startTimeField.setText("08:00");
        form.stopTimeField.setText("09:30");
        form.submitButton.performClick();
        assertTrue(dialogText().contains("[Silakan pilih Pitstop!]"));
        form.pitstopSpinner.setSelection(2);
        idle();
        form.submitButton.performClick();
        assertTrue(dialogText().contains("[Are you sure want to send this order ?]"));
        button("Yes").performClick();
        waitFor(form::isFinishing);

        JsonObject sent = body(backend.received("servicedocek/Galrania_save_t_pm_check").get(0));
        assertEquals("Pitstop Selatan", sent.get("pitstop").getAsString());
        JsonElement saved = JsonParser.parseString(get("app.company.example/api/servicedocek/getListPMCheck")).getAsJsonArray().get(0);
        assertEquals("HD-1207", saved.getAsJsonObject().get("cn").getAsString());
        assertEquals("10001", saved.getAsJsonObject().get("nrp").getAsString());
        assertEquals("Change oil, Adjust belt", saved.getAsJsonObject().get("action").getAsString());
    }

    /** The backend's own refusals: a pitstop of another district, an empty field; an ended session leaves the form's lists empty. */
    @Test
    public void pmCheckRulesAndEndedSession() throws Exception {
        String pm = "app.company.example/api/servicedocek/Galrania_save_t_pm_check";
        String other = post(pm, "{\"cn\":\"HD-1\",\"hm\":\"1\",\"jam_masuk\":\"08:00\",\"jam_keluar\":\"09:00\",\"pitstop\":\"Pitstop Barat\",\"action\":\"Greasing\"}");
        assertTrue(other, other.contains("\"status\":false") && other.contains("Pitstop Barat tidak dikenal"));
        String empty = post(pm, "{\"cn\":\"\",\"hm\":\"1\",\"jam_masuk\":\"08:00\",\"jam_keluar\":\"09:00\",\"pitstop\":\"Pitstop Utara\",\"action\":\"Greasing\"}");
        assertTrue(empty, empty.contains("\"status\":false"));

        Galrania2PmInput form = (Galrania2PmInput) openMenuEntry("GLN03", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "ended").commit());
        waitFor(() -> backend.received("servicedocek/getListPitstop").size() == 1 && dialogText().contains("NO DATA]"));
        assertEquals(0, form.pitstopSpinner.getCount());
    }

    /** A PM check sent after a cancelled confirmation carries its header once, and is saved. */
    @Test
    public void pmCheckSentAfterACancelCarriesOneHeader() throws Exception {
        GalraniaPMInputReview review = review();
        review.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        review.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received("servicedocek/galraniaInputPmCheck").size() == 1 && dialogText().contains("[Info]"));
        assertEquals(1, body(last("servicedocek/galraniaInputPmCheck")).getAsJsonArray("list_pm_chec").size());
        assertTrue(dialogText().contains("[Success]"));
    }

    /** A PM check refused for an ended session is told with its status; the review stays open. */
    @Test
    public void pmCheckRefusedForAnEndedSessionKeepsTheReview() throws Exception {
        GalraniaPMInputReview review = review();
        endSession();
        review.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received("servicedocek/galraniaInputPmCheck").size() == 1 && dialogText().contains("[Info]"));
        assertTrue(dialogText(), dialogText().contains("[401"));
        assertFalse(review.isFinishing());
    }

    /** GLN05's Input through to the review of a PM check with one item OK, with its remark. */
    private GalraniaPMInputReview review() throws Exception {
        Galrania2PmList list = (Galrania2PmList) openMenuEntry("GLN05");
        waitFor(() -> "NO DATA".equals(ShadowToast.getTextOfLatestToast()));
        list.inputButton.performClick();
        GalraniaPMInput input = (GalraniaPMInput) follow(list);
        waitFor(() -> laidOut(input.recyclerView).getChildCount() == 4 && input.pitstopSpinner.getCount() == 3);
        input.recyclerView.getChildAt(0).findViewById(R.id.cb).performClick();
        input.cnInput.setText("hd-1207");
        input.hmInput.setText("12600");
        input.startInput.setText("07:00");
        input.stopInput.setText("08:15");
        for (int i = 0; i < 3; i++) ((android.widget.ListAdapter) input.pitstopSpinner.getAdapter()).isEnabled(i);
        input.pitstopSpinner.setSelection(1);
        input.nextButton.performClick();
        GalraniaPMInputReview review = (GalraniaPMInputReview) follow(input);
        review.keteranganInput.setText("Filters out of stock");
        return review;
    }

    private static void endSession() {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "ended").commit();
    }

    /**
     * GLN05: the PM check list; its Input opens the item check, whose Next reviews the OK / NOT OK count; the
     * reviewed check is sent, listed, found by the search and opened with its NOT OK items.
     */
    @Test
    public void reviewedPmCheckIsListedWithItsNotOkItems() throws Exception {
        Galrania2PmList list = (Galrania2PmList) openMenuEntry("GLN05");
        waitFor(() -> "NO DATA".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("List PM Check", list.getSupportActionBar().getTitle());
        list.inputButton.performClick();
        GalraniaPMInput input = (GalraniaPMInput) follow(list);
        waitFor(() -> laidOut(input.recyclerView).getChildCount() == 4 && input.pitstopSpinner.getCount() == 3);
        input.recyclerView.getChildAt(0).findViewById(R.id.cb).performClick();
        input.recyclerView.getChildAt(2).findViewById(R.id.cb).performClick();
        input.cnInput.setText("hd-1207");
        input.hmInput.setText("12600");
        input.startInput.setText("07:00");
        input.stopInput.setText("08:15");
        input.nextButton.performClick();
        assertTrue(dialogText().contains("[Silakan pilih Pitstop!]"));
        // the pitstop's drop-down asks its adapter for each row, then the user picks the first pitstop
        for (int i = 0; i < 3; i++) ((android.widget.ListAdapter) input.pitstopSpinner.getAdapter()).isEnabled(i);
        input.pitstopSpinner.setSelection(1);
        input.nextButton.performClick();

        GalraniaPMInputReview review = (GalraniaPMInputReview) follow(input);
        assertEquals("OK : 2", review.okView.getText().toString());
        assertEquals("NOT OK : 2", review.notOkView.getText().toString());
        assertEquals("Pitstop Utara", review.pitstopInput.getText().toString());
        review.submitButton.performClick();
        assertTrue(dialogText().contains("[Silakan isi Keterangan !]"));
        review.keteranganInput.setText("Fuel filter and air cleaner out of stock");
        review.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogText().contains("[Success]"));
        assertFalse(review.isFinishing());
        button("Ok").performClick();
        assertTrue(review.isFinishing());

        Galrania2PmList listed = (Galrania2PmList) follow(review);
        waitFor(() -> laidOut(listed.recyclerView).getChildCount() == 1);
        String row = texts(listed.recyclerView.getChildAt(0));
        assertTrue(row, row.contains("CN : HD-1207") && row.contains("[Pitstop Utara]") && row.contains("[2]"));
        listed.searchField.setText("zzz");
        waitFor(() -> laidOut(listed.recyclerView).getChildCount() == 0);
        listed.searchField.setText("utara");
        waitFor(() -> laidOut(listed.recyclerView).getChildCount() == 1);

        listed.recyclerView.getChildAt(0).performClick();
        GalraniaPMListReview detail = (GalraniaPMListReview) follow(listed);
        waitFor(() -> laidOut(detail.recycler).getChildCount() == 2);
        assertEquals("NOT OK : 2", detail.notOkView.getText().toString());
        assertTrue(texts(detail.recycler).contains("Fuel filter"));
        assertTrue(texts(detail.recycler).contains("Air cleaner"));
        String again = post("app.company.example/api/servicedocek/galraniaInputPmCheck",
                "{\"list_pm_check_checklist\":[{\"pid_item\":\"PM-X9\",\"value\":\"OK\"}],\"list_pm_chec\":[{\"pid\":\"P-2\",\"cn\":\"HD-2\",\"hm\":\"1\",\"jam_masuk\":\"07:00\",\"jam_keluar\":\"08:00\",\"pitstop\":\"Pitstop Utara\",\"keterangan\":\"x\"}]}");
        assertTrue(again, again.contains("\"status\":false") && again.contains("PM-X9 tidak dikenal"));
    }

    /** GLN04: the scanning screen shows its layout. */
    @Test
    public void scanningScreenOpens() throws Exception {
        Activity scanning = openMenuEntry("GLN04");
        assertTrue(texts(scanning.findViewById(android.R.id.content)).contains("[Scanning Unit]"));
    }

    /** An ended session: the PM check's item list is refused, and the input screen says there is no data. */
    @Test
    public void pmCheckItemsOfAnEndedSessionShowNoData() throws Exception {
        Galrania2PmList list = (Galrania2PmList) openMenuEntry("GLN05");
        waitFor(() -> "NO DATA".equals(ShadowToast.getTextOfLatestToast()));
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "ended").commit();
        ShadowToast.reset();
        list.inputButton.performClick();
        GalraniaPMInput input = (GalraniaPMInput) follow(list);
        waitFor(() -> backend.received("servicedocek/getListPMInput").size() == 1 && "NO DATA".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, input.items.size());
    }

    /**
     * GLN06: the district's PS units with their state; a unit not started yet is started with three different
     * mechanics (the same one twice is refused) and opens its new checksheet; the list then shows it in progress.
     */
    @Test
    public void psUnitChecksheetIsStartedWithThreeMechanics() throws Exception {
        GalraniaListChecksheet units = (GalraniaListChecksheet) openMenuEntry("GLN06");
        waitFor(() -> laidOut(units.recyclerView).getChildCount() == 2);
        String notStarted = texts(units.recyclerView.getChildAt(1));
        assertTrue(notStarted, notStarted.contains("[EX-2011]") && notStarted.contains("[NOT YET]") && notStarted.contains("[PS TYPE : PS 250]"));
        assertTrue(texts(units.recyclerView.getChildAt(0)).contains("[PROGRESS CHECKSHEET]"));

        units.recyclerView.getChildAt(1).findViewById(R.id.r_item).performClick();
        GalraniaStartCheck start = (GalraniaStartCheck) follow(RuntimeEnvironment.getApplication());
        waitFor(() -> start.mechanicSpinner3.getCount() == 5 && start.remark != null);
        assertEquals("EX-2011", start.itemText.getText().toString());
        assertEquals(View.VISIBLE, start.startQaButton.getVisibility());
        assertEquals(View.GONE, start.nextButton.getVisibility());

        start.mechanicSpinner.setSelection(1);
        start.mechanicSpinner2.setSelection(1);
        start.mechanicSpinner3.setSelection(4);
        idle();
        start.hmInput.setText("8420");
        start.startQaButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Nama mekanik tidak boleh sama", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received("servicedocek/startChecksheet").size());

        start.mechanicSpinner2.setSelection(2);
        idle();
        start.startQaButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(start::isFinishing);
        JsonObject sent = body(last("servicedocek/startChecksheet"));
        assertEquals("20014", sent.get("nrp_mekanik3").getAsString());
        assertEquals("PS-JIEP-02", sent.get("id_ps").getAsString());
        Intent checksheet = shadowOf(start).getNextStartedActivity();
        assertEquals(GalraniaChecksheetMain.class.getName(), checksheet.getComponent().getClassName());
        assertEquals("GLR-TRX-0002", checksheet.getStringExtra("id_trans"));
        assertEquals("Gilang Ramadhan", checksheet.getStringExtra("nama_mekanik_3"));
        assertEquals("PC2000-8", checksheet.getStringExtra("model"));
        assertEquals("8420", checksheet.getStringExtra("hm"));

        units.loadUnits();
        waitFor(() -> texts(laidOut(units.recyclerView).getChildAt(1)).contains("[PROGRESS CHECKSHEET]"));
    }

    /** A started PS shows its transaction's mechanics fixed; Next goes on with its checksheet. */
    @Test
    public void startedPsGoesOnWithItsChecksheet() throws Exception {
        GalraniaListChecksheet units = (GalraniaListChecksheet) openMenuEntry("GLN06");
        waitFor(() -> laidOut(units.recyclerView).getChildCount() == 2);
        units.recyclerView.getChildAt(0).findViewById(R.id.r_item).performClick();
        GalraniaStartCheck start = (GalraniaStartCheck) follow(RuntimeEnvironment.getApplication());
        waitFor(() -> start.nextButton.getVisibility() == View.VISIBLE);
        assertEquals("Andi Saputra", start.fixedMechanic1.getText().toString());
        assertEquals(View.GONE, start.startQaButton.getVisibility());
        assertEquals("12500", start.hmInput.getText().toString());
        start.nextButton.performClick();
        waitFor(start::isFinishing);
        Intent checksheet = shadowOf(start).getNextStartedActivity();
        assertEquals("GLR-TRX-0001", checksheet.getStringExtra("id_trans"));
        assertEquals("Fajar Nugroho", checksheet.getStringExtra("nama_mekanik_3"));
    }

    /**
     * GLN07: the units to validate; a unit without a checksheet does not open; a started one opens its validation,
     * whose FORM A and QA are refused while incomplete and FORM A is validated once all its items are recorded.
     */
    @Test
    public void glValidatesACompleteForm() throws Exception {
        GalraniaListValidasi units = (GalraniaListValidasi) openMenuEntry("GLN07");
        waitFor(() -> laidOut(units.recyclerView).getChildCount() == 2);
        assertTrue(texts(units.recyclerView.getChildAt(1)).contains("[NOT YET]"));
        units.recyclerView.getChildAt(1).findViewById(R.id.btn_detail_listprogress).performClick();
        Activity none = follow(RuntimeEnvironment.getApplication());
        assertTrue(none.isFinishing());
        assertTrue(ShadowToast.showedToast("Maaf unit ini belum ada yang mengisi checksheet"));

        units.recyclerView.getChildAt(0).findViewById(R.id.btn_detail_listprogress).performClick();
        GalraniaMainGL gl = (GalraniaMainGL) follow(RuntimeEnvironment.getApplication());
        GalraniaValQaFragment qa = null;
        GalraniaValFormFragment formA = null;
        for (Fragment f : gl.getSupportFragmentManager().getFragments()) {
            if (f instanceof GalraniaValQaFragment) qa = (GalraniaValQaFragment) f;
            if (f instanceof GalraniaValFormFragment) formA = (GalraniaValFormFragment) f;
        }
        assertNotNull(qa);
        assertNotNull(formA);
        GalraniaValQaFragment qaPage = qa;
        GalraniaValFormFragment formPage = formA;
        waitFor(() -> laidOut(qaPage.recyclerView).getChildCount() == 3 && "0 of 3".equals(formPage.enText.getText().toString()));
        assertEquals("NEED VALIDATION", qaPage.validateButton.getText().toString());
        qaPage.validateButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogText().contains("[QA belum selesai diisi]"));

        formPage.validateButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogText().contains("[Form belum selesai diisi (0 of 3)]"));
        for (String item : new String[]{"FA-01", "FA-02", "FA-03"}) {
            post("app.company.example/api/servicedocek/Galrania_save_t_form",
                    "{\"id_trans\":\"GLR-TRX-0001\",\"id_item\":\"" + item + "\",\"inspection\":\"OK\",\"follow_up\":\"NA\"}");
        }
        formPage.validateButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "VALIDATED".equals(formPage.validateButton.getText().toString()));
        assertTrue(dialogText().contains("[Berhasil validasi Form]"));
        assertEquals("1", body(last("servicedocek/galrania_validasi_form")).get("id_form").getAsString());

        units.loadUnits();
        waitFor(() -> backend.received("servicedocek/getListUnitVal").size() == 2);
        String row = get("app.company.example/api/servicedocek/getListUnitVal");
        assertTrue(row, row.contains("\"validate_forma_status\":\"1\"") && row.contains("\"validate_qa_status\":\"0\""));
    }

    /** GLN08: a level 1 user sees the checksheet and validation entries and the units in progress; level 3 the checksheet only. */
    @Test
    public void checksheetMenuFollowsTheUserLevel() throws Exception {
        GalraniaMenu menu = (GalraniaMenu) openMenuEntry("GLN08");
        waitFor(() -> menu.level != null);
        assertEquals(View.VISIBLE, menu.validasiGlLayout.getVisibility());
        assertEquals(View.VISIBLE, menu.checksheetButton.getVisibility());
        menu.checksheetProgressLayout.performClick();
        GalraniaListChecksheetPend pending = (GalraniaListChecksheetPend) follow(menu);
        waitFor(() -> laidOut(pending.recyclerView).getChildCount() == 1);
        String row = texts(pending.recyclerView.getChildAt(0));
        assertTrue(row, row.contains("[HD-1207]") && row.contains("[PROGRESS CHECKSHEET]"));

        signIn("p10003", "Shops#77");
        GalraniaMenu operation = (GalraniaMenu) openMenuEntry("GLN08");
        waitFor(() -> operation.level != null);
        assertEquals("3", operation.level);
        assertEquals(View.GONE, operation.validasiGlLayout.getVisibility());
        assertEquals(View.VISIBLE, operation.checksheetButton.getVisibility());
        operation.checksheetButton.performClick();
        Intent list = shadowOf(operation).getNextStartedActivity();
        assertEquals(GalraniaListChecksheet.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("level"));
    }

    /** An ended session: today's backlogs are refused, and the list says there is no data. */
    @Test
    public void backlogListOfAnEndedSessionShowsNoData() throws Exception {
        GalraniaMain main = (GalraniaMain) openMenuEntry("GLN09");
        waitFor(() -> main.level != null);
        main.backlogLayout.performClick();
        Galrania2BcklogMain menu = (Galrania2BcklogMain) follow(main);
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", "ended").commit();
        menu.todayButton.performClick();
        Galrania2BcklogList today = (Galrania2BcklogList) follow(menu);
        waitFor(() -> backend.received("servicedocek/PostListBacklog").size() == 1 && "NO DATA".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, today.backlogList.getAdapter().getItemCount());
    }

    /**
     * GLN09: the Galrania menu derives the user's level from the employee (a section head: 3), and its backlog
     * tile opens the backlog menu; a new backlog needs CN, HM, date and GL, and a sent one is listed in today's
     * backlogs.
     */
    @Test
    public void backlogIsEnteredFromTheGalraniaMenu() throws Exception {
        GalraniaMain main = (GalraniaMain) openMenuEntry("GLN09");
        waitFor(() -> main.level != null);
        assertEquals("3", main.level);
        main.backlogLayout.performClick();
        Galrania2BcklogMain menu = (Galrania2BcklogMain) follow(main);
        assertEquals(View.GONE, menu.approveButton.getVisibility());
        menu.todayButton.performClick();
        Galrania2BcklogList today = (Galrania2BcklogList) follow(menu);
        waitFor(() -> backend.received("servicedocek/PostListBacklog").size() == 1);
        assertEquals("today", body(last("servicedocek/PostListBacklog")).get("akses").getAsString());
        assertEquals(View.VISIBLE, today.inputButton.getVisibility());

        today.inputButton.performClick();
        Galrania2BcklogInput input = (Galrania2BcklogInput) follow(today);
        waitFor(() -> input.glSpinner.getAdapter() != null && input.glSpinner.getAdapter().getCount() == 2);
        input.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Silakan isi CN !"));
        input.cnInput.setText("HD-7788");
        input.hmInput.setText("9050");
        input.dateInput.setText("14-Dec-2026");
        input.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("Silakan pilih GL!"));
        input.glSpinner.setSelection(1);
        input.glSpinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        input.glSpinner.layout(0, 0, 1080, 120);
        idle();
        assertEquals(Integer.valueOf(10002), input.selectedGlId);
        input.submitButton.performClick();
        idle();
        button("Yes").performClick();
        waitFor(input::isFinishing);
        JsonObject sent = body(last("servicedocek/Galrania_save_t_backlog"));
        assertEquals("HD-7788", sent.get("cn").getAsString());
        assertEquals("10002", sent.get("assign_gl").getAsString());

        RecyclerView.Adapter<?> before = today.backlogList.getAdapter();
        today.retryButton.performClick();
        waitFor(() -> today.backlogList.getAdapter() != before && laidOut(today.backlogList).getChildCount() == 1);
        assertTrue(texts(today.backlogList.getChildAt(0)).contains("CN : HD-7788"));
    }

    /**
     * The creator's backlog history: a backlog's problems (trouble required), a problem's parts (figure, index and
     * quantity required), a problem changed and a part deleted from their rows' action sheet.
     */
    @Test
    public void backlogProblemsAndPartsAreKeptByItsCreator() throws Exception {
        Galrania2BcklogProb backlog = backlogOf("p10001", "Pama#2024", false);
        assertEquals(View.VISIBLE, backlog.inputButton.getVisibility());
        backlog.inputButton.performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialogText().contains("Please enter trouble"));
        backlog.inputButton.performClick();
        form = (AlertDialog) ShadowDialog.getLatestDialog();
        field(form, "Trouble").setText("Brake overheat");
        field(form, "Comp Code").setText("BRK");
        field(form, "Estimasi Durasi (dalam jam)").setText("1,5");
        RecyclerView.Adapter<?> shown = backlog.recyclerView.getAdapter();
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backlog.recyclerView.getAdapter() != shown && laidOut(backlog.recyclerView).getChildCount() == 2);
        JsonObject sent = body(last("servicedocek/Galrania_save_t_backlog_prob"));
        assertEquals("BKL-0001", sent.get("pid_trans").getAsString());
        assertEquals("1,5", sent.get("durasi").getAsString());

        backlog.recyclerView.getChildAt(1).performLongClick();
        idle();
        app.galrania.form.UnitActionDialog sheet = ((app.galrania.list.BacklogProbAdapter) backlog.recyclerView.getAdapter()).bottomSheet;
        sheet.getDialog().findViewById(R.id.lnr_update).performClick();
        form = (AlertDialog) ShadowDialog.getLatestDialog();
        field(form, "Trouble").setText("Brake overheat, rear");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received("servicedocek/galrania_t_backlog_prob_update").size() == 1);
        waitFor(() -> texts(laidOut(backlog.recyclerView).getChildAt(1)).contains("Brake overheat, rear"));

        backlog.recyclerView.getChildAt(0).performClick();
        Galrania2BcklogProbPart parts = (Galrania2BcklogProbPart) follow(backlog);
        waitFor(() -> laidOut(parts.detailList).getChildCount() == 1 && parts.backlogCreatorNrp != null);
        assertEquals("Waiting Approval", parts.statusRemarkText.getText().toString());
        assertEquals(View.GONE, parts.accButton.getVisibility());
        parts.inputButton.performClick();
        form = (AlertDialog) ShadowDialog.getLatestDialog();
        field(form, "Part Number").setText("PAD-100");
        field(form, "No.Figure").setText("F3");
        field(form, "No.Index").setText("7");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialogText().contains("Please enter jumlah"));
        parts.inputButton.performClick();
        form = (AlertDialog) ShadowDialog.getLatestDialog();
        field(form, "Part Number").setText("PAD-100");
        field(form, "No.Figure").setText("F3");
        field(form, "No.Index").setText("7");
        field(form, "Jumlah").setText("4");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> laidOut(parts.detailList).getChildCount() == 2);
        assertEquals("BKP-0001", body(last("servicedocek/Galrania_save_t_backlog_prob_part")).get("pid_trans_prob").getAsString());

        parts.detailList.getChildAt(0).performLongClick();
        idle();
        app.galrania.form.UnitActionDialog partSheet = ((app.galrania.list.BacklogPartAdapter) parts.detailList.getAdapter()).bottomSheet;
        partSheet.getDialog().findViewById(R.id.lnr_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received("servicedocek/galrania_t_backlog_prob_part_delete").size() == 1);
        assertEquals("BPT-0001", body(last("servicedocek/galrania_t_backlog_prob_part_delete")).get("pid").getAsString());
    }

    /** The assigned GL (level 2) approves a backlog problem with a remark; the backlog then counts as approved. */
    @Test
    public void assignedGlApprovesABacklogProblem() throws Exception {
        Galrania2BcklogProb backlog = backlogOf("p10002", "Welcome1", true);
        assertEquals(View.GONE, backlog.inputButton.getVisibility());
        backlog.recyclerView.getChildAt(0).performClick();
        Galrania2BcklogProbPart parts = (Galrania2BcklogProbPart) follow(backlog);
        waitFor(() -> parts.assignedGlNrp != null && "Waiting Approval".equals(parts.statusRemarkText.getText().toString()));
        assertEquals(View.VISIBLE, parts.accButton.getVisibility());
        parts.accButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        field(remark, "Remarks : Ketik di sini").setText("Part ready");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Approved : Part ready".equals(parts.statusRemarkText.getText().toString()));
        JsonObject sent = body(last("servicedocek/assigngl"));
        assertEquals("1", sent.get("status").getAsString());
        assertEquals("BKP-0001", sent.get("pid").getAsString());
        assertEquals(View.GONE, parts.accButton.getVisibility());
        JsonObject list = new JsonObject();
        list.addProperty("akses", "my_appro_his");
        assertTrue(post("app.company.example/api/servicedocek/PostListBacklog", list.toString()).contains("BKL-0001"));
    }

    /** The creator deletes the backlog's only problem; the list then shows none. */
    @Test
    public void deletedLastProblemLeavesTheBacklog() throws Exception {
        Galrania2BcklogProb backlog = backlogOf("p10001", "Pama#2024", false);
        backlog.recyclerView.getChildAt(0).performLongClick();
        idle();
        app.galrania.form.UnitActionDialog sheet = ((app.galrania.list.BacklogProbAdapter) backlog.recyclerView.getAdapter()).bottomSheet;
        sheet.getDialog().findViewById(R.id.lnr_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received("servicedocek/galrania_t_backlog_prob_delete").size() == 1);
        waitFor(() -> laidOut(backlog.recyclerView).getChildCount() == 0);
    }

    /**
     * The Galrania menu's scanning tile opens the unit scanner; on a host without Play services' barcode module
     * (as here) the detector is not operational, so the screen says so and starts no camera.
     */
    @Test
    public void scanningOpensFromTheGalraniaMenu() throws Exception {
        GalraniaMain main = (GalraniaMain) openMenuEntry("GLN09");
        main.scanLayout.performClick();
        GalraniaScanning scanning = (GalraniaScanning) follow(main);
        assertEquals("Detector dependencies not loaded yet", ShadowToast.getTextOfLatestToast());
        assertEquals(null, scanning.detector);
    }

    /** The creator deletes the problem's only part; the part list then shows none. */
    @Test
    public void deletedLastPartLeavesTheProblem() throws Exception {
        Galrania2BcklogProb backlog = backlogOf("p10001", "Pama#2024", false);
        backlog.recyclerView.getChildAt(0).performClick();
        Galrania2BcklogProbPart parts = (Galrania2BcklogProbPart) follow(backlog);
        waitFor(() -> laidOut(parts.detailList).getChildCount() == 1);
        parts.detailList.getChildAt(0).performLongClick();
        idle();
        app.galrania.form.UnitActionDialog sheet = ((app.galrania.list.BacklogPartAdapter) parts.detailList.getAdapter()).bottomSheet;
        sheet.getDialog().findViewById(R.id.lnr_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.received("servicedocek/galrania_t_backlog_prob_part_delete").size() == 1);
        waitFor(() -> laidOut(parts.detailList).getChildCount() == 0);
    }

    /** The backlog BKL-0001 opened by the user: the creator from its backlog history, the GL from its approvals. */
    private Galrania2BcklogProb backlogOf(String user, String password, boolean gl) throws Exception {
        signIn(user, password);
        GalraniaMain main = (GalraniaMain) openMenuEntry("GLN09");
        waitFor(() -> main.level != null);
        main.backlogLayout.performClick();
        Galrania2BcklogMain menu = (Galrania2BcklogMain) follow(main);
        (gl ? menu.approveButton : menu.historyBacklogButton).performClick();
        Galrania2BcklogList list = (Galrania2BcklogList) follow(menu);
        waitFor(() -> laidOut(list.backlogList).getChildCount() == 1);
        list.backlogList.getChildAt(0).performClick();
        Galrania2BcklogProb backlog = (Galrania2BcklogProb) follow(list);
        waitFor(() -> backlog.insertBy != null && laidOut(backlog.recyclerView).getChildCount() == 1);
        assertEquals("HD-1207", backlog.unitView.getText().toString());
        return backlog;
    }

    /** The form field with the hint in the dialog. */
    private static EditText field(android.app.Dialog dialog, String hint) {
        EditText found = field(dialog.getWindow().getDecorView(), hint);
        assertNotNull(hint, found);
        return found;
    }

    private static EditText field(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText f = field(((ViewGroup) view).getChildAt(i), hint);
                if (f != null) return f;
            }
        }
        return null;
    }

    // ---- helpers ----

    /** The screen that the activity (or the application, for a row's new-task start) started, started. */
    private static Activity follow(android.content.ContextWrapper from) {
        Intent next = ((org.robolectric.shadows.ShadowContextWrapper) org.robolectric.shadow.api.Shadow.extract(from)).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(GalraniaChecksheetMain main, Class<T> type, String form) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (form == null || form.equals(f.getArguments().getString("id_form")))) return (T) f;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        JsonObject reply = JsonParser.parseString(post("core.company.example/api/token", login.toString())).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("district", reply.get("district").getAsString())
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    private String post(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (token != null) request.header("Authorization", token);
        request.post(RequestBody.create(MediaType.parse("application/json"), json));
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    private String get(String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + path).header("Authorization", token).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        return openMenuEntry(applId, () -> { });
    }

    /** The menu entry's screen, opened after the step (run between the tap and the screen's start). */
    private Activity openMenuEntry(String applId, Runnable beforeStart) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(get("core.company.example/api/ServiceHome/GetHomeNew")).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId, entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        beforeStart.run();
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private RecordedRequest last(String route) {
        java.util.List<RecordedRequest> all = backend.received(route);
        return all.get(all.size() - 1);
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** The button with the text in the dialog that is showing. */
    private static View button(String text) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, found);
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isClickable()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            idle();
        }
    }

    /** QA7 for an item without QA1: the toast tells the backend's reason. */
    @Test
    public void qa7RefusedForAnItemWithoutQa1ShowsTheReason() throws Exception {
        GalraniaChecksheetMain main = (GalraniaChecksheetMain) openMenuEntry("GLN01");
        main.viewPager.setCurrentItem(4);
        idle();
        QaFragmentQa7 qa7 = page(main, QaFragmentQa7.class, null);
        waitFor(() -> laidOut(qa7.recyclerView).getChildCount() == 3);
        qa7.recyclerView.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("QA1 item ini belum diisi"));
    }

    /** GLN07: the QA validation answered after the GL turned the screen (the page made anew) leaves the screen running. */
    @Test
    public void qaValidationAnsweredAfterTheScreenTurned() throws Exception {
        GalraniaListValidasi units = (GalraniaListValidasi) openMenuEntry("GLN07");
        waitFor(() -> laidOut(units.recyclerView).getChildCount() == 2);
        units.recyclerView.getChildAt(0).findViewById(R.id.btn_detail_listprogress).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<GalraniaMainGL> screen = Robolectric.buildActivity(GalraniaMainGL.class, next).setup();
        GalraniaValQaFragment qa = null;
        GalraniaValFormFragment formA = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof GalraniaValQaFragment) qa = (GalraniaValQaFragment) f;
            if (f instanceof GalraniaValFormFragment) formA = (GalraniaValFormFragment) f;
        }
        GalraniaValQaFragment qaPage = qa;
        GalraniaValFormFragment formPage = formA;
        waitFor(() -> laidOut(qaPage.recyclerView).getChildCount() == 3 && "0 of 3".equals(formPage.enText.getText().toString()));
        qaPage.validateButton.performClick();
        java.lang.reflect.Field received = StandInBackend.class.getDeclaredField("received");
        received.setAccessible(true);
        android.app.Dialog progress;
        synchronized (received.get(backend)) { // the backend answers once the screen has turned
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            screen.recreate();
            idle();
        }
        waitFor(() -> backend.received("servicedocek/galrania_validasi_qa").size() == 1 && !progress.isShowing());
        assertTrue(qaPage.getActivity() == null);
        GalraniaValQaFragment turned = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof GalraniaValQaFragment) turned = (GalraniaValQaFragment) f;
        }
        GalraniaValQaFragment turnedPage = turned;
        waitFor(() -> laidOut(turnedPage.recyclerView).getChildCount() == 3);
        assertEquals("NEED VALIDATION", turnedPage.validateButton.getText().toString());
        assertFalse(screen.get().isFinishing());
    }

    /** QA7 remarks saved from the rows show again when the page loads its items anew, in place of QA1's remark. */
    @Test
    public void savedQa7RemarksShowWhenTheItemsAreLoadedAgain() throws Exception {
        post("app.company.example/api/servicedocek/Galrania_save_t_qa",
                "{\"id_trans\":\"GLR-TRX-0001\",\"id_item\":\"QA-01\",\"id_qa\":\"1\",\"nilai\":\"1\",\"remarks\":\"\"}");
        post("app.company.example/api/servicedocek/Galrania_save_t_qa",
                "{\"id_trans\":\"GLR-TRX-0001\",\"id_item\":\"QA-02\",\"id_qa\":\"1\",\"nilai\":\"2\",\"remarks\":\"Lock missing\"}");
        GalraniaChecksheetMain main = (GalraniaChecksheetMain) openMenuEntry("GLN01");
        main.viewPager.setCurrentItem(4);
        idle();
        QaFragmentQa7 qa7 = page(main, QaFragmentQa7.class, null);
        waitFor(() -> laidOut(qa7.recyclerView).getChildCount() == 3 && texts(qa7.recyclerView.getChildAt(1)).contains("[Remark = Lock missing]"));

        qa7.recyclerView.getChildAt(0).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText("Seal checked");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(laidOut(qa7.recyclerView).getChildAt(0)).contains("[QA 7 : OK]"));
        qa7.recyclerView.getChildAt(1).performClick();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText("Lock fitted");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(laidOut(qa7.recyclerView).getChildAt(1)).contains("[QA 7 : OK]"));

        qa7.refreshButton.performClick();
        waitFor(() -> backend.received("servicedocek/galrania_list_qa7").size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        laidOut(qa7.recyclerView);
        assertTrue(texts(qa7.recyclerView.getChildAt(0)), texts(qa7.recyclerView.getChildAt(0)).contains("[Remark = Seal checked]"));
        assertTrue(texts(qa7.recyclerView.getChildAt(1)), texts(qa7.recyclerView.getChildAt(1)).contains("[Remark = Lock fitted]"));
        qa7.recyclerView.getChildAt(1).performClick();
        assertEquals("Lock fitted", ((EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).getText().toString());
    }

    /** GLN07: the GL turns the screen while FORM A's items are still loading; the loading spinner closes with the old screen. */
    @Test
    public void formItemsSpinnerClosesWhenTheScreenTurnsWhileLoading() throws Exception {
        GalraniaListValidasi units = (GalraniaListValidasi) openMenuEntry("GLN07");
        waitFor(() -> laidOut(units.recyclerView).getChildCount() == 2);
        units.recyclerView.getChildAt(0).findViewById(R.id.btn_detail_listprogress).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        java.lang.reflect.Field received = StandInBackend.class.getDeclaredField("received");
        received.setAccessible(true);
        org.robolectric.android.controller.ActivityController<GalraniaMainGL> screen;
        java.util.List<android.app.Dialog> spinners = new java.util.ArrayList<>();
        synchronized (received.get(backend)) { // the backend answers once the screen has turned
            screen = Robolectric.buildActivity(GalraniaMainGL.class, next).setup();
            idle();
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof android.app.ProgressDialog && d.isShowing()) spinners.add(d);
            }
            assertFalse(spinners.isEmpty());
            screen.recreate();
            idle();
            for (android.app.Dialog d : spinners) assertFalse(d.isShowing());
        }
        GalraniaValFormFragment turned = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof GalraniaValFormFragment && "1".equals(f.getArguments().getString("id_form"))) turned = (GalraniaValFormFragment) f;
        }
        GalraniaValFormFragment turnedPage = turned;
        waitFor(() -> "0 of 3".equals(turnedPage.enText.getText().toString()) && laidOut(turnedPage.recyclerView).getChildCount() == 3);
        assertFalse(screen.get().isFinishing());
    }

    /** GLN01: the checksheet turned while FORM A's items are still loading; the loading spinner closes with the old screen. */
    @Test
    public void checksheetFormSpinnerClosesWhenTheScreenTurnsWhileLoading() throws Exception {
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(get("core.company.example/api/ServiceHome/GetHomeNew")).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals("GLN01")) entry = m.getAsJsonObject();
        }
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        java.lang.reflect.Field received = StandInBackend.class.getDeclaredField("received");
        received.setAccessible(true);
        org.robolectric.android.controller.ActivityController<GalraniaChecksheetMain> screen;
        java.util.List<android.app.Dialog> spinners = new java.util.ArrayList<>();
        synchronized (received.get(backend)) { // the backend answers once the screen has turned
            screen = Robolectric.buildActivity(GalraniaChecksheetMain.class, next).setup();
            idle();
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof android.app.ProgressDialog && d.isShowing()) spinners.add(d);
            }
            assertFalse(spinners.isEmpty());
            screen.recreate();
            idle();
            for (android.app.Dialog d : spinners) assertFalse(d.isShowing());
        }
        GalraniaFormFragment formA = page(screen.get(), GalraniaFormFragment.class, "1");
        waitFor(() -> laidOut(formA.recyclerview).getChildCount() == 3 && "0 of 3".equals(formA.txt_progress.getText().toString()));
        assertFalse(screen.get().isFinishing());
    }
}
