package com.calnovik.general.smms;

import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.calnovik.general.smms.NextHaul.activity.HaulingDetailActivity;
import com.calnovik.general.smms.NextHaul.activity.HaulingReviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.StandInBackend;

/**
 * NextHaul from the home menu's entry NXH01, with the stand-in backend running: today's shift-1 trucks with
 * their trips and tonnage, the truck search, a truck's transactions, and another day and shift picked in
 * the filter (one with no hauling).
 */
@RunWith(RobolectricTestRunner.class)
public class NextHaulTest {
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

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    @Test
    public void reviewSearchAndATrucksTransactions() throws Exception {
        HaulingReviewActivity review = (HaulingReviewActivity) menuEntry(backend, "NXH01");
        assertEquals(day(0), review.tvDate.getText().toString());
        waitFor(() -> review.recyclerView.getVisibility() == View.VISIBLE);
        List<String> trucks = rows(review.recyclerView);
        assertEquals(2, trucks.size());
        assertEquals("[KT 8812 HX][Shift : 1][PT ANGKUT EXAMPLE][61.5][2]", trucks.get(0));
        assertEquals("[KT 9021 HX][Shift : 1][PT HAULING EXAMPLE][29.0][1]", trucks.get(1));

        review.openFilterButton.performClick();
        assertEquals(View.VISIBLE, review.filterLayout.getVisibility());
        review.searchField.setText("9021");
        waitFor(() -> review.recyclerView.getVisibility() == View.VISIBLE && review.adapter.getItemCount() == 1);
        assertEquals("9021", backend.received("servicenexthaul/getsearch").get(backend.received("servicenexthaul/getsearch").size() - 1)
                .getRequestUrl().queryParameter("truckname"));
        review.searchButton.performClick();
        assertEquals("", review.searchField.getText().toString());
        waitFor(() -> review.recyclerView.getVisibility() == View.VISIBLE && review.adapter.getItemCount() == 2);

        review.recyclerView.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.parentLayout).performClick();
        HaulingDetailActivity detail = follow(review);
        assertEquals("KT 8812 HX", detail.tvTruckName.getText().toString());
        assertEquals("Shift : 1", detail.tvShift.getText().toString());
        waitFor(() -> detail.recyclerView.getVisibility() == View.VISIBLE);
        List<String> trips = rows(detail.recyclerView);
        assertEquals(2, trips.size());
        assertEquals("[" + day(0) + " 07:40][Source : ROM Pit 2][Coal HCV][Port Jetty 1][31.5]", trips.get(0));
    }

    @Test
    public void anExpiredSessionShowsTheFailedConnection() throws Exception {
        HaulingReviewActivity review = (HaulingReviewActivity) menuEntry(backend, "NXH01");
        waitFor(() -> review.recyclerView.getVisibility() == View.VISIBLE);
        review.prefs.edit().putString("token", "expired").commit();
        review.searchButton.performClick();
        waitFor(() -> review.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, review.progressLayout.getVisibility());
    }

    @Test
    public void anotherDayAndShiftFromTheFilter() throws Exception {
        HaulingReviewActivity review = (HaulingReviewActivity) menuEntry(backend, "NXH01");
        waitFor(() -> review.recyclerView.getVisibility() == View.VISIBLE);
        // yesterday, shift 1: one truck; shift 2: no hauling
        review.dateIcon.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day(1), review.tvDate.getText().toString());
        review.searchButton.performClick();
        waitFor(() -> review.recyclerView.getVisibility() == View.VISIBLE && review.adapter.getItemCount() == 1);
        assertTrue(rows(review.recyclerView).get(0), rows(review.recyclerView).get(0).startsWith("[KT 8812 HX][Shift : 1][PT ANGKUT EXAMPLE][32.0][1]"));

        review.shiftSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", review.shift);
        review.searchButton.performClick();
        waitFor(() -> review.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, review.recyclerView.getVisibility());
        assertEquals(day(1), backend.received("servicenexthaul/getallfiltered").get(backend.received("servicenexthaul/getallfiltered").size() - 1)
                .getRequestUrl().queryParameter("dateshift"));
    }

    @Test
    public void anExpiredSessionOnATrucksTransactionsShowsTheFailedConnection() throws Exception {
        HaulingReviewActivity review = (HaulingReviewActivity) menuEntry(backend, "NXH01");
        waitFor(() -> review.recyclerView.getVisibility() == View.VISIBLE);
        rows(review.recyclerView);
        review.prefs.edit().putString("token", "expired").commit();
        review.recyclerView.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.parentLayout).performClick();
        HaulingDetailActivity detail = follow(review);
        waitFor(() -> detail.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.progressLayout.getVisibility());
    }
}
