package com.calnovik.general.mtbu.imeet;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.tap;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.calnovik.general.mtbu.imeet.activity.METInputMOM;
import com.calnovik.general.mtbu.imeet.activity.METInputPlanMeeting;
import com.calnovik.general.mtbu.imeet.activity.METStatusMom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInBackend;

/**
 * iMeet from the home menu's entries MET01-MET03, with the stand-in backend running: the plan form's times
 * and its required start and stop, the minutes form's required remark and issue up to its confirmation,
 * the minutes status; the forms' lists are asked with the code's empty token and refused.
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
}
