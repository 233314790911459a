package com.calnovik.ids;

import static com.calnovik.ids.CloseLoopSession.text;
import static com.calnovik.ids.CloseLoopSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.ids.activity.CloseLoopDetail;
import com.calnovik.ids.activity.CloseLoopLog;
import com.calnovik.onepama.ids.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

/** A problem's detail (from its row) and the log (from the options menu) of the close loop. */
@RunWith(RobolectricTestRunner.class)
public class CloseLoopDetailLogTest {
    private CloseLoopSession session;
    private CloseLoop screen;

    @Before
    public void setUp() throws Exception {
        session = new CloseLoopSession();
        session.signIn("p10001", "Pama#2024");
        screen = Robolectric.buildActivity(CloseLoop.class, session.openMenuEntry("IDS01")).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    /** The pump log of 20 Apr 2024 until today, searched the way the user does it. */
    private CloseLoopLog searchPumpLogFrom20April() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.pump);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CloseLoopLog.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("MODE_CLOSED_LOOP", -1));
        CloseLoopLog log = Robolectric.buildActivity(CloseLoopLog.class, intent).setup().get();

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertEquals(today, log.startDateText.getText().toString());
        log.startDateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 3, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-04-20", log.startDateText.getText().toString());

        log.searchButton.performClick();
        waitFor(() -> log.logList.getVisibility() == View.VISIBLE && log.logList.getChildCount() > 0);
        RecordedRequest call = session.backend.received("IDSService/getLogPumpPerformanceMtbu").get(0);
        assertEquals("2024-04-20", call.getRequestUrl().queryParameter("tglsebelum"));
        assertEquals(today, call.getRequestUrl().queryParameter("tglsesudah"));
        return log;
    }

    @Test
    public void aRowOpensTheProblemsDetailAndTheMenuItsLog() throws Exception {
        RecyclerView pumps = screen.pumpFragment.problemList;
        waitFor(() -> pumps.getVisibility() == View.VISIBLE && pumps.getChildCount() > 0);
        pumps.getChildAt(0).findViewById(R.id.linear).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CloseLoopDetail.class.getName(), intent.getComponent().getClassName());
        CloseLoopDetail detail = Robolectric.buildActivity(CloseLoopDetail.class, intent).setup().get();
        assertEquals("Detail Close Loop", detail.getSupportActionBar().getTitle());
        assertEquals("WO-7001", detail.woNumberView.getText().toString());
        assertEquals("Pump HL-260 #2", detail.pumpNameView.getText().toString());
        assertEquals("Sump Pit 1 East", detail.sumpNameView.getText().toString());
        assertEquals(2, detail.detailList.getAdapter().getItemCount());

        CloseLoopLog log = searchPumpLogFrom20April();
        assertEquals("Log Pump", log.actionBarTitle.getText().toString());
        assertEquals(4, log.logList.getAdapter().getItemCount());
        View first = log.logList.getChildAt(0);
        assertEquals("Pump MF-420 #5", text(first, R.id.tv_pump));
        assertEquals("WO-6990", text(first, R.id.tv_wo));
        assertEquals("21 Apr 2024", text(first, R.id.tv_tanggal));
        assertEquals("ASSIGN TO PSV", text(first, R.id.tv_status));
    }

    @Test
    public void sortingByStatusShowsOnlyTheEntriesOfThatStatus() throws Exception {
        CloseLoopLog log = searchPumpLogFrom20April();
        log.sortingIcon.performClick();
        log.sortDialog.findViewById(R.id.tv_status_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, log.sortOption);
        assertEquals(1, log.logList.getAdapter().getItemCount());
        waitFor(() -> log.logList.getChildCount() == 1);
        assertEquals("CLOSE", text(log.logList.getChildAt(0), R.id.tv_status));
    }
}
