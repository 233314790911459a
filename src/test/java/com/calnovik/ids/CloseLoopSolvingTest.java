package com.calnovik.ids;

import static com.calnovik.ids.CloseLoopSession.clickDialogButton;
import static com.calnovik.ids.CloseLoopSession.dialogText;
import static com.calnovik.ids.CloseLoopSession.text;
import static com.calnovik.ids.CloseLoopSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.ids.activity.CloseLoopLog;
import com.calnovik.ids.activity.CloseLoopProblemSolving;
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

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** A handler (plant, pit service) solving the problem assigned to them, from its Process button. */
@RunWith(RobolectricTestRunner.class)
public class CloseLoopSolvingTest {
    private CloseLoopSession session;
    private CloseLoop screen;
    private ShadowActivity.IntentForResult opened;

    @Before
    public void setUp() throws Exception {
        session = new CloseLoopSession();
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    /** Signs in, opens the close loop from the menu and taps Process on the first row of the tab's list. */
    private CloseLoopProblemSolving processFirstRow(String username, String password, boolean waterBalance) throws Exception {
        session.signIn(username, password);
        screen = Robolectric.buildActivity(CloseLoop.class, session.openMenuEntry("IDS01")).setup().get();
        RecyclerView list = waterBalance ? screen.waterBalanceFragment.problemList : screen.pumpFragment.problemList;
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.btn_process).performClick();
        opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CloseLoopProblemSolving.class.getName(), opened.intent.getComponent().getClassName());
        return Robolectric.buildActivity(CloseLoopProblemSolving.class, opened.intent).setup().get();
    }

    private static void post(CloseLoopProblemSolving form, String action, String result) throws InterruptedException {
        form.actionField.setText(action);
        form.resultField.setText(result);
        form.postButton.performClick();
        waitFor(() -> dialogText().contains("Submit Data"));
    }

    private JsonObject lastBody(String route) {
        List<RecordedRequest> calls = session.backend.received(route);
        return JsonParser.parseString(calls.get(calls.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    @Test
    public void plantSolvesItsPumpProblemAndItMovesOnToTheEngineer() throws Exception {
        CloseLoopProblemSolving form = processFirstRow("p10001", "Pama#2024", false);
        assertEquals("Problem Solving", form.getSupportActionBar().getTitle());
        assertEquals("WO-7001", form.woNumberField.getText().toString());
        assertEquals("Pump Name", form.titleText.getText().toString());
        assertEquals("Pump HL-260 #2", form.pumpNameField.getText().toString());
        assertEquals("Vibration high: inspect bearings", form.recommendationField.getText().toString());
        assertEquals("Bearing noise confirmed on site", form.validationField.getText().toString());

        post(form, "Both bearings replaced", "Vibration 2.1 mm/s, within limit");
        assertTrue(dialogText(), dialogText().contains("Submit Data Berhasil"));
        JsonObject sent = lastBody("IDSService/UpdateLogPumpPerformanceMtbu");
        assertEquals("WO-7001", sent.get("WO_NUMBER").getAsString());
        assertEquals("TAKE UP BY PLANT", sent.get("STATUS").getAsString());
        assertEquals("10001", sent.get("NRP").getAsString());
        assertEquals("Both bearings replaced", sent.get("ACTION").getAsString());
        assertEquals(session.token, session.backend.received("IDSService/UpdateLogPumpPerformanceMtbu").get(0).getHeader("Authorization"));

        clickDialogButton("Ok");
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // back on the list: the problem has left plant's to-do list
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, null);
        waitFor(() -> screen.pumpFragment.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.pumpFragment.problemList.getVisibility());

        // and today's log holds the take-up
        shadowOf(screen).clickMenuItem(R.id.pump);
        CloseLoopLog log = Robolectric.buildActivity(CloseLoopLog.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        log.searchButton.performClick();
        waitFor(() -> log.logList.getVisibility() == View.VISIBLE && log.logList.getChildCount() > 0);
        View entry = log.logList.getChildAt(0);
        assertEquals("WO-7001", text(entry, R.id.tv_wo));
        assertEquals("TAKE UP BY PLANT", text(entry, R.id.tv_status));
    }

    @Test
    public void pitServiceSolvesASumpFromTheWaterBalanceTab() throws Exception {
        CloseLoopProblemSolving form = processFirstRow("p10005", "PitSvc#5", true);
        assertEquals("Sump Name", form.titleText.getText().toString());
        assertEquals("Sump Pit 1 East", form.pumpNameField.getText().toString());
        assertEquals("WO-7004", form.woNumberField.getText().toString());

        post(form, "Channel cleared with excavator", "Run-off flows to the sump again");
        assertTrue(dialogText(), dialogText().contains("Submit Data Berhasil"));
        JsonObject sent = lastBody("IDSService/UpdateLogWaterBalanceMtbu");
        assertEquals("WO-7004", sent.get("WO_NUMBER").getAsString());
        assertEquals("TAKE UP BY PIT SERVICE", sent.get("STATUS").getAsString());
    }

    @Test
    public void anActionLeftEmptyIsRefusedAndTheFormStaysOpen() throws Exception {
        CloseLoopProblemSolving form = processFirstRow("p10001", "Pama#2024", false);
        post(form, "", "");
        assertTrue(dialogText(), dialogText().contains("Submit Data Gagal"));
        clickDialogButton("Ok");
        assertTrue(!form.isFinishing());
        assertEquals(View.VISIBLE, form.postButton.getVisibility());
        assertEquals(View.GONE, form.progressBar.getVisibility());
        // the problem is still plant's to solve
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, null);
        waitFor(() -> session.backend.received("IDSService/getPumpPerformanceAssignPlantMtbu").size() == 2
                && screen.pumpFragment.problemList.getVisibility() == View.VISIBLE);
        assertEquals(1, screen.pumpFragment.problemList.getAdapter().getItemCount());
    }

    @Test
    public void anExpiredSessionFailsTheSubmit() throws Exception {
        CloseLoopProblemSolving form = processFirstRow("p10001", "Pama#2024", false);
        session.backend.endSessions();
        post(form, "Both bearings replaced", "Vibration within limit");
        assertTrue(dialogText(), dialogText().contains("Submit Data Gagal"));
        assertEquals(View.VISIBLE, form.cancelButton.getVisibility());
        assertEquals(View.VISIBLE, form.postButton.getVisibility());
    }
}
