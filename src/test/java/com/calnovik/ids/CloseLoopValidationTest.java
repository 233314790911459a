package com.calnovik.ids;

import static com.calnovik.ids.CloseLoopSession.clickDialogButton;
import static com.calnovik.ids.CloseLoopSession.dialogText;
import static com.calnovik.ids.CloseLoopSession.text;
import static com.calnovik.ids.CloseLoopSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.ids.activity.CloseLoopProblemValidasi;
import com.calnovik.onepama.ids.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

/** The mine infrastructure engineer validating a problem: assigning it to its handlers, or closing it. */
@RunWith(RobolectricTestRunner.class)
public class CloseLoopValidationTest {
    private CloseLoopSession session;
    private CloseLoop screen;
    private ShadowActivity.IntentForResult opened;

    @Before
    public void setUp() throws Exception {
        session = new CloseLoopSession();
        session.signIn("p10004", "Dewater#4");
        screen = Robolectric.buildActivity(CloseLoop.class, session.openMenuEntry("IDS01")).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    private CloseLoopProblemValidasi process(RecyclerView list, int row) throws Exception {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > row);
        list.getChildAt(row).findViewById(R.id.btn_process).performClick();
        opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CloseLoopProblemValidasi.class.getName(), opened.intent.getComponent().getClassName());
        return Robolectric.buildActivity(CloseLoopProblemValidasi.class, opened.intent).setup().get();
    }

    private JsonObject lastBody(String route) {
        List<RecordedRequest> calls = session.backend.received(route);
        return JsonParser.parseString(calls.get(calls.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    /** Back on the close loop with the form's result: the tab's list is loaded again. */
    private void returnToList(Activity form, String listRoute) throws InterruptedException {
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, null);
        waitFor(() -> session.backend.received(listRoute).size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEngineerAssignsAFoundProblemToPitService() throws Exception {
        RecyclerView pumps = screen.pumpFragment.problemList;
        CloseLoopProblemValidasi form = process(pumps, 0);
        assertEquals("Problem Validasi", form.getSupportActionBar().getTitle());
        assertEquals("Pump Name", form.titleText.getText().toString());
        assertEquals("Pump MF-420 #1", form.pumpNameInput.getText().toString());
        assertEquals("Flow 38% below plan: check impeller and suction line", form.recommendationInput.getText().toString());
        assertEquals(4, form.problemHandlerSpinner.getCount());
        assertEquals("Send to Pit Service", form.problemHandlerSpinner.getItemAtPosition(1));

        form.validationInput.setText("Impeller worn, suction line clear");
        form.problemHandlerSpinner.setSelection(1);
        form.postButton.performClick();
        waitFor(() -> dialogText().contains("Submit Data"));
        assertTrue(dialogText(), dialogText().contains("Submit Data Berhasil"));

        JsonObject sent = lastBody("IDSService/InsertLogPumpPerformanceMtbu");
        assertEquals("PP-001", sent.get("PID_PUMP_PERFORMANCE").getAsString());
        assertEquals("ASSIGN TO PSV", sent.get("STATUS").getAsString());
        assertEquals("TRUE", sent.get("JOB_PSV").getAsString());
        assertEquals("FALSE", sent.get("JOB_PLANT").getAsString());
        assertEquals("Impeller worn, suction line clear", sent.get("ENGINEER_VALIDATION").getAsString());
        assertEquals("10004", sent.get("NRP").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()), sent.get("TANGGAL").getAsString());

        clickDialogButton("Ok");
        returnToList(form, "IDSService/getSummaryPumpPerformanceMtbu");
        waitFor(() -> "PIT SERVICE".equals(text(pumps.getChildAt(0), R.id.tv_take_up_by)));
        View row = pumps.getChildAt(0);
        assertEquals("Assign To", text(row, R.id.take_up));
        assertEquals("WO-7006", text(row, R.id.tv_wo_number));
        assertEquals(View.GONE, row.findViewById(R.id.btn_process).getVisibility());
    }

    @Test
    public void theScanSwitchClosesASumpProblem() throws Exception {
        RecyclerView sumps = screen.waterBalanceFragment.problemList;
        CloseLoopProblemValidasi form = process(sumps, 0);
        assertEquals("Sump Name", form.titleText.getText().toString());
        assertEquals("Sump Pit 3 North", form.pumpNameInput.getText().toString());

        form.scanSwitch.setChecked(true);
        assertEquals(View.GONE, form.problemHandlerLayout.getVisibility());
        form.validationInput.setText("Level back under max elevation after rain stopped");
        form.postButton.performClick();
        waitFor(() -> dialogText().contains("Submit Data"));
        assertTrue(dialogText(), dialogText().contains("Submit Data Berhasil"));
        JsonObject sent = lastBody("IDSService/InsertLogWaterBalanceMtbu");
        assertEquals("SW-001", sent.get("PID_SUMP_WATER_BALANCE").getAsString());
        assertEquals("CLOSE", sent.get("STATUS").getAsString());

        clickDialogButton("Ok");
        returnToList(form, "IDSService/getSummaryWaterBalanceMtbu");
        waitFor(() -> sumps.getAdapter().getItemCount() == 2);
        assertEquals("Sump Pit 1 East", text(sumps.getChildAt(0), R.id.tv_nama_sump));
    }

    @Test
    public void anEmptyValidationIsNotPosted() throws Exception {
        CloseLoopProblemValidasi form = process(screen.pumpFragment.problemList, 0);
        form.problemHandlerSpinner.setSelection(2);
        form.postButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Isikan terlebih dahulu kolom validation", form.validationInput.getError().toString());
        assertTrue(session.backend.received("IDSService/InsertLogPumpPerformanceMtbu").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void withoutAProblemHandlerTheValidationIsNotPosted() throws Exception {
        CloseLoopProblemValidasi form = process(screen.pumpFragment.problemList, 0);
        form.validationInput.setText("Impeller worn");
        form.postButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("Pilih terlebih dahulu Problem Handler."));
        assertTrue(session.backend.received("IDSService/InsertLogPumpPerformanceMtbu").isEmpty());
    }
}
