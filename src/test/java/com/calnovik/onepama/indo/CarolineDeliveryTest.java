package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calnovik.onepama.indo.caroline.activity.CarolineHistoryPengantaranActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.StandInBackend;

/**
 * The canteen's meal delivery history from the home menu's entry CRL01 (CarolineHistoryPengantaranActivity), with the
 * stand-in backend running: the district's deliveries newest first, the search by supplier or shift, a refused session.
 */
@RunWith(RobolectricTestRunner.class)
public class CarolineDeliveryTest {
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

    @Test
    public void theDistrictsDeliveriesNewestFirstAndSearched() throws Exception {
        CarolineHistoryPengantaranActivity history = (CarolineHistoryPengantaranActivity) menuEntry(backend, "CRL01");
        waitFor(() -> history.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue(backend.received("GetPengantaran").get(0).getPath().contains("/bu_rgd/ServiceRGD/GetPengantaran"));
        List<String> shown = rows(history.recyclerView);
        assertEquals(3, shown.size()); // JIEP's, not MTBU's
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertEquals("[CV Sari Rasa - SHIFT 1][" + today + " 11:30][LUNCH][PIT 3 EAST][45 box]", shown.get(0));
        assertTrue(shown.get(2), shown.get(2).startsWith("[PT Boga Mandiri - SHIFT 1]"));

        history.searchEditText.setText("boga");
        waitFor(() -> rows(history.recyclerView).size() == 1);
        assertTrue(rows(history.recyclerView).get(0).startsWith("[PT Boga Mandiri"));
        history.searchEditText.setText("shift 2");
        waitFor(() -> rows(history.recyclerView).size() == 1 && rows(history.recyclerView).get(0).contains("DINNER"));
        history.searchEditText.setText("");
        waitFor(() -> rows(history.recyclerView).size() == 3);
    }

    @Test
    public void anEndedSessionShowsTheFailure() throws Exception {
        menuEntry(backend, "CRL01").finish();
        backend.endSessions();
        CarolineHistoryPengantaranActivity history = (CarolineHistoryPengantaranActivity) com.calnovik.general.mtbu.pac.PacTest.start(
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CarolineHistoryPengantaranActivity.class));
        waitFor(() -> history.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        assertEquals(View.GONE, history.progressLayout.getVisibility());
    }
}
