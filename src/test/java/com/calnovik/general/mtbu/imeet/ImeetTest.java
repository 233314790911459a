package com.calnovik.general.mtbu.imeet;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.tap;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.calnovik.general.mtbu.imeet.activity.METInputKodeMeeting;
import com.calnovik.general.mtbu.imeet.activity.METInputMOM;
import com.calnovik.general.mtbu.imeet.activity.METInputPlanMeeting;
import com.calnovik.general.mtbu.imeet.activity.METListMeeting;
import com.calnovik.general.mtbu.imeet.activity.METPlanMeeting;
import com.calnovik.general.mtbu.imeet.activity.METRuangMeeting;
import com.calnovik.general.mtbu.imeet.activity.METStatusMom;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.StandInBackend;

/**
 * iMeet from the home menu's entries MET01-MET03, with the stand-in backend running: the plan form's times
 * and its required start and stop, the minutes form's required remark and issue up to its confirmation,
 * the minutes status; the forms' lists are asked with the code's empty token and refused. MET04: a room's
 * planned meetings, a meeting's code recording the user's attendance, and the meeting's attendance list.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeetTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void planMeetingTakesItsTimesAndRefusesMissingOnes() throws Exception {
        METInputPlanMeeting plan = (METInputPlanMeeting) menuEntry(backend, "MET01");
        assertEquals("iMeet Plan Meeting", plan.getSupportActionBar().getTitle());
        waitFor(() -> backend.received("Serviceimeet/getruangmeeting").size() == 1
                && backend.received("Serviceimeet/GetTypeMeeting").size() == 1 && backend.received("Serviceimeet/GetDepMeeting").size() == 1);
        assertEquals("", backend.received("Serviceimeet/getruangmeeting").get(0).getHeader("Authorization"));
        shadowOf(Looper.getMainLooper()).idle();
        // refused (401): the pickers stay empty
        assertNull(plan.roomSpinner.getAdapter());

        plan.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please Enter Dozer List !"));
        tap("");

        plan.startTimeLayout.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7:30", plan.startTimeText.getText().toString());
        plan.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please Enter Grader List !"));
    }

    @Test
    public void minutesFormAsksForRemarkAndIssueThenConfirmsAndStatusShowsAMinute() throws Exception {
        METInputMOM mom = (METInputMOM) menuEntry(backend, "MET02");
        assertEquals("MTG-0001", mom.pidMeeting);
        mom.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please Enter Dozer List !"));
        tap("");
        mom.remarkEdit.setText("Dozer D85 standby");
        mom.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please Enter Grader List !"));
        tap("");
        mom.issueEdit.setText("Genangan air di ramp");
        mom.picDeptText.setText("PLT");
        mom.deleteDeptButton.performClick();
        assertEquals("", mom.picDeptText.getText().toString());
        mom.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure want to send this order ?"));
        waitFor(() -> backend.received("Serviceimeet/getkaryawan").size() == 1);
        assertNull(mom.nrpSpinner.getAdapter());

        METStatusMom status = (METStatusMom) menuEntry(backend, "MET03");
        assertEquals("Genangan air di ramp pit 2", status.issueView.getText().toString());
        assertEquals("10003", status.nrpView.getText().toString());
        assertEquals("2024-06-10", status.dueDateView.getText().toString());
    }

    /** MET04's room list, a room's meetings, a meeting opened and its code entered: opens its attendance list. */
    private METInputKodeMeeting meetingOfRoom1() throws Exception {
        METRuangMeeting rooms = (METRuangMeeting) menuEntry(backend, "MET04");
        waitFor(() -> rooms.recyclerView.getAdapter() != null);
        assertEquals(Arrays.asList("[Ruang Rapat Plant]", "[Ruang Rapat Produksi]"), rows(rooms.recyclerView));
        rooms.recyclerView.getChildAt(0).performClick();
        METPlanMeeting plans = follow(rooms);
        waitFor(() -> plans.recyclerView.getAdapter() != null);
        assertEquals("1", backend.received("Serviceimeet/getplanmeeting").get(0).getRequestUrl().queryParameter("ruang"));
        // only room 1's meeting
        assertEquals(Arrays.asList("[Daily Meeting Plant | 07:00-08:00]"), rows(plans.recyclerView));
        plans.recyclerView.getChildAt(0).performClick();
        METInputKodeMeeting code = follow(plans);
        assertEquals("Ruang Rapat Plant", code.roomText.getText().toString());
        assertEquals("07:00|08:00", code.timeText.getText().toString());
        return code;
    }

    @Test
    public void aMeetingsCodeRecordsAttendanceShownInItsList() throws Exception {
        METInputKodeMeeting code = meetingOfRoom1();
        code.codeEdit.setText("MTG-0001");
        code.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Kehadiran tersimpan"));
        assertEquals("1", JsonParser.parseString(backend.received("Serviceimeet/submitatt").get(0).getBody().clone().readUtf8())
                .getAsJsonObject().get("pid").getAsString());
        tap("Ok");
        assertTrue(code.isFinishing());
        METListMeeting list = follow(code);
        waitFor(() -> list.adapter != null && list.meetingText.getText().length() > 0);
        assertEquals("Ruang Rapat Plant", list.roomText.getText().toString());
        assertEquals("Daily Meeting Plant", list.meetingText.getText().toString());
        assertEquals(2, rows(list.recyclerView).size());
        assertTrue(rows(list.recyclerView).get(1), rows(list.recyclerView).get(1).startsWith("[10001   -   "));
        list.searchEdit.setText("10003");
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("[10003   -   07:05]"), rows(list.recyclerView));
    }

    @Test
    public void aMeetingsCodeIsRequiredRefusedWhenWrongAndTakenOnce() throws Exception {
        METInputKodeMeeting code = meetingOfRoom1();
        code.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please Enter Kode Meeting !"));
        tap("Ok");
        // room 2's code is not this meeting's: refused, the screen stays
        code.codeEdit.setText("MTG-0002");
        code.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Kode meeting salah"));
        assertFalse(code.isFinishing());
        tap("Ok");
        code.codeEdit.setText("MTG-0001");
        code.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Kehadiran tersimpan"));
        code.submitButton.performClick();
        tap("Yes");
        // the second time the backend refuses (409), which the app reads as already sent
        waitFor(() -> dialogText().contains("Anda sudah input"));
        assertTrue(code.isFinishing());
        assertEquals(3, backend.received("Serviceimeet/submitatt").size());
    }
}
