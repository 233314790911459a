package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calnovik.onepama.indo.cas.activity.CasAchDownloadEgi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The CAS download achievement per equipment group from the home menu's entry CAS01 (CasAchDownloadEgi), with the
 * stand-in backend running: the groups of the district in the spinner, the chosen group's share of units downloaded
 * today, and a refused session.
 */
@RunWith(RobolectricTestRunner.class)
public class CasDownloadTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /** Lets the main looper and its frames run (a spinner reports its selection when laid out) until the condition holds. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 10 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void aGroupShowsItsUnitsDownloadedToday() throws Exception {
        CasAchDownloadEgi screen = (CasAchDownloadEgi) menuEntry(backend, "CAS01");
        assertEquals("CAS Download per EGI", screen.getSupportActionBar().getTitle().toString());
        settle(() -> screen.spinList.getAdapter() != null && screen.spinList.getAdapter().getCount() == 2);
        assertEquals("HD785", screen.spinList.getAdapter().getItem(0));
        assertEquals("PC2000", screen.spinList.getAdapter().getItem(1));

        // the first group picked: two of its four units downloaded today
        pick(screen, 0);
        settle(() -> "4".equals(screen.totalView.getText().toString()) || screen.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        List<RecordedRequest> asked = backend.received("GetCasAchDownloadPerEgi");
        assertEquals("HD785", asked.get(asked.size() - 1).getRequestUrl().queryParameter("egi"));
        assertEquals("2", screen.doneView.getText().toString());
        assertEquals("2", screen.notYetView.getText().toString());
        assertEquals("50.00", screen.percentView.getText().toString());
        assertTrue(screen.actualView.getText().toString(), screen.actualView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(2, screen.pc.getData().getDataSet().getEntryCount());

        pick(screen, 1);
        settle(() -> "1".equals(screen.totalView.getText().toString()));
        asked = backend.received("GetCasAchDownloadPerEgi");
        assertEquals("PC2000", asked.get(asked.size() - 1).getRequestUrl().queryParameter("egi"));
        assertEquals("0", screen.doneView.getText().toString());
        assertEquals("0.00", screen.percentView.getText().toString());
    }

    /** The user's pick in the spinner, as the spinner reports it to its listener. */
    private static void pick(CasAchDownloadEgi screen, int position) {
        screen.spinList.setSelection(position);
        screen.spinList.getOnItemSelectedListener().onItemSelected(screen.spinList, null, position, position);
    }

    @Test
    public void anEndedSessionShowsTheFailure() throws Exception {
        CasAchDownloadEgi first = (CasAchDownloadEgi) menuEntry(backend, "CAS01");
        settle(() -> first.spinList.getAdapter() != null);
        backend.endSessions();
        first.buttontry.performClick();
        settle(() -> first.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.progressLayout.getVisibility());
        assertEquals(2, backend.received("GetCasEgi").size());
    }
}
