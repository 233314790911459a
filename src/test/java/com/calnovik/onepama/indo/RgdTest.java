package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.texts;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.rgd.activity.RgdBreakdown;
import com.calnovik.onepama.indo.rgd.activity.RgdErrorHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.StandInBackend;

/**
 * The RGD breakdowns of a day (home menu entry RGD01, RgdBreakdown), whose rows open the unit's error history
 * (RgdErrorHistory), and the error history searched by a picked unit (RGD02), with the stand-in backend running;
 * then a day without breakdowns, a unit without errors and a refused session.
 */
@RunWith(RobolectricTestRunner.class)
public class RgdTest {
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

    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
    }

    @Test
    public void theBreakdownsOfADayAndAUnitsErrorHistory() throws Exception {
        RgdBreakdown breakdown = (RgdBreakdown) menuEntry(backend, "RGD01");
        String day = daysAgo(1);
        breakdown.searchEdit.setText(day);
        breakdown.searchButton.performClick();
        waitFor(() -> breakdown.unitList.getVisibility() == View.VISIBLE);
        assertTrue(backend.received("GetBreakdown").get(0).getPath().contains("/bu_rgd/ServiceRGD/GetBreakdown?tanggal=" + day));
        List<String> shown = rows(breakdown.unitList);
        assertEquals(2, shown.size()); // JIEP's of that day, not the older one nor MTBU's
        assertEquals("[HD1001][PIT 3 EAST][" + day + " 07:20][" + day + " 13:05][WO-7001][ENGINE OVERHEAT]", shown.get(0));
        assertTrue(shown.get(1), shown.get(1).startsWith("[PC2007][WORKSHOP JIEP]"));

        breakdown.unitList.getChildAt(0).performClick();
        RgdErrorHistory history = follow(breakdown);
        waitFor(() -> history.historyList.getVisibility() == View.VISIBLE);
        assertEquals("History Error HD1001", history.getSupportActionBar().getTitle().toString());
        assertEquals("[HD1001][B@BCZE][" + day + " 07:05][ENGINE COOLANT TEMPERATURE HIGH]", rows(history.historyList).get(0));
        assertEquals(2, rows(history.historyList).size()); // newest first
        assertTrue(rows(history.historyList).get(1).contains("CA2185"));
    }

    @Test
    public void theErrorHistoryOfAPickedUnit() throws Exception {
        RgdErrorHistory history = (RgdErrorHistory) menuEntry(backend, "RGD02");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(backend.received("GetErrorHistory").isEmpty()); // type 1: nothing until Search
        assertEquals("Error History Unit", history.getSupportActionBar().getTitle().toString());

        history.unitPicker.performClick();
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        RecyclerView units = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerUser);
        List<String> picked = rows(units);
        assertEquals(3, picked.size()); // the district's units
        View row = null;
        for (int i = 0; i < units.getChildCount(); i++) {
            if (texts(units.getChildAt(i)).contains("PC2007 - PC2000")) row = units.getChildAt(i);
        }
        row.findViewById(R.id.lnr_header).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("PC2007 ", history.searchEdit.getText().toString());

        history.searchButton.performClick();
        waitFor(() -> history.historyList.getVisibility() == View.VISIBLE);
        assertEquals(1, rows(history.historyList).size());
        assertTrue(rows(history.historyList).get(0).startsWith("[PC2007][DH21KB]"));

        history.searchEdit.setText("HD4201"); // MTBU's unit
        history.searchButton.performClick();
        waitFor(() -> dialogText().contains("Data tidak tersedia"));
        assertEquals(View.GONE, history.historyList.getVisibility());
    }

    @Test
    public void aDayWithoutBreakdownsAndARefusedSession() throws Exception {
        RgdBreakdown breakdown = (RgdBreakdown) menuEntry(backend, "RGD01");
        breakdown.searchEdit.setText(daysAgo(2));
        breakdown.searchButton.performClick();
        waitFor(() -> breakdown.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, breakdown.unitList.getVisibility());
        assertEquals(View.GONE, breakdown.progressLayout.getVisibility());

        backend.endSessions();
        breakdown.noDataLayout.setVisibility(View.GONE);
        breakdown.searchEdit.setText(daysAgo(1));
        breakdown.searchButton.performClick();
        waitFor(() -> breakdown.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, breakdown.unitList.getVisibility());
        assertEquals(View.GONE, breakdown.noDataLayout.getVisibility());
    }
}
