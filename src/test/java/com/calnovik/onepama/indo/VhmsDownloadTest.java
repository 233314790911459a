package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calnovik.onepama.indo.vhms.activity.VhmsAchDownloadDay;
import com.calnovik.onepama.indo.vhms.activity.VhmsAchDownloadEgi;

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
 * The VHMS download achievement from the home menu's entries VHMS01 (per equipment group, VhmsAchDownloadEgi) and
 * VHMS02 (every group of the district today, VhmsAchDownloadDay), with the stand-in backend running, and an ended
 * session on both.
 */
@RunWith(RobolectricTestRunner.class)
public class VhmsDownloadTest {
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
        VhmsAchDownloadEgi screen = (VhmsAchDownloadEgi) menuEntry(backend, "VHMS01");
        assertEquals("VHMS Download per EGI", screen.getSupportActionBar().getTitle().toString());
        settle(() -> screen.egiSpinner.getAdapter() != null && screen.egiSpinner.getAdapter().getCount() == 2);
        assertEquals("HD785", screen.egiSpinner.getAdapter().getItem(0));
        assertEquals("PC2000", screen.egiSpinner.getAdapter().getItem(1));

        // the first group picked: one of its two units downloaded today
        screen.egiSpinner.setSelection(0);
        screen.egiSpinner.getOnItemSelectedListener().onItemSelected(screen.egiSpinner, null, 0, 0);
        settle(() -> "2".equals(screen.totalText.getText().toString()) || screen.failedLayout.getVisibility() == View.VISIBLE);
        List<RecordedRequest> asked = backend.received("GetVhmsAchDownloadPerEgi");
        assertEquals("HD785", asked.get(asked.size() - 1).getRequestUrl().queryParameter("egi"));
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
        assertEquals("1", screen.doneText.getText().toString());
        assertEquals("1", screen.notYetText.getText().toString());
        assertEquals("50.00", screen.percentText.getText().toString());
        assertEquals(2, screen.pieChart.getData().getDataSet().getEntryCount());
    }

    @Test
    public void everyGroupOfTheDistrictIsCharted() throws Exception {
        VhmsAchDownloadDay screen = (VhmsAchDownloadDay) menuEntry(backend, "VHMS02");
        settle(() -> screen.achChart.getVisibility() == View.VISIBLE || screen.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.achChart.getVisibility());
        assertEquals(List.of("HD785", "PC2000"), screen.egiLabels);
        // HD785 one of two today, PC2000 its one: two devices, the mean of 50 and 100
        assertEquals("Total Download Perangkat VHMS Today : 2.0", screen.summaryText.getText().toString());
        assertEquals("75.00", screen.percentText.getText().toString());
        assertEquals(2, screen.achChart.getData().getDataSetCount());
        assertEquals(1, backend.received("GetVhmsAchDownloadToday").size());
    }

    @Test
    public void anEndedSessionShowsTheFailureOrNoData() throws Exception {
        VhmsAchDownloadEgi perEgi = (VhmsAchDownloadEgi) menuEntry(backend, "VHMS01");
        settle(() -> perEgi.egiSpinner.getAdapter() != null);
        VhmsAchDownloadDay today = (VhmsAchDownloadDay) menuEntry(backend, "VHMS02");
        settle(() -> today.achChart.getVisibility() == View.VISIBLE);
        backend.endSessions();

        perEgi.tryAgainButton.performClick();
        settle(() -> perEgi.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, perEgi.loadingLayout.getVisibility());
        assertEquals(2, backend.received("GetVhmsEgi").size());

        // the day's chart reads a refused answer as an empty one
        today.tryAgainButton.performClick();
        settle(() -> today.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, today.achChart.getVisibility());
        assertEquals(View.GONE, today.failedLayout.getVisibility());
    }
}
