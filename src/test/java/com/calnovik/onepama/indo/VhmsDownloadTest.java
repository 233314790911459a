package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.indo.vhms.activity.VhmsAchDetailDaily;
import com.calnovik.onepama.indo.vhms.activity.VhmsAchDownload;
import com.calnovik.onepama.indo.vhms.activity.VhmsAchDownloadDay;
import com.calnovik.onepama.indo.vhms.activity.VhmsAchDownloadEgi;
import com.calnovik.onepama.indo.vhms.activity.VhmsAchDownloadWeekly;

import app.torvalix.recycler.UnitListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The VHMS download achievement from the home menu's entries VHMS01 (per equipment group, VhmsAchDownloadEgi) and
 * VHMS02 (every group of the district today, VhmsAchDownloadDay), VHMS04 (the summary of the groups, VhmsAchDownload,
 * whose row opens the group's units, VhmsAchDetailDaily) and VHMS05 (the same in seven days, VhmsAchDownloadWeekly),
 * with the stand-in backend running, and an ended session.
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
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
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

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((android.widget.TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryRowOpensTheGroupsUnitsByDownload() throws Exception {
        VhmsAchDownload summary = (VhmsAchDownload) menuEntry(backend, "VHMS04");
        settle(() -> summary.summaryCard.getVisibility() == View.VISIBLE || summary.layoutNoData.getVisibility() == View.VISIBLE);
        // HD785 one of two today, PC2000 its one: the mean of 50 and 100
        assertEquals("75.00", summary.percentText.getText().toString());
        assertEquals(5, summary.actualText.getText().length());
        RecyclerView.ViewHolder first = row(summary.summaryRecycler, 0);
        assertEquals("HD785", text(first, com.calnovik.onepama.R.id.tv_egi));
        assertEquals("1 / 2", text(first, com.calnovik.onepama.R.id.tv_download));
        assertEquals(2, summary.summaryRecycler.getAdapter().getItemCount());

        first.itemView.performClick();
        Intent opened = shadowOf(summary).getNextStartedActivity();
        assertEquals("HD785", opened.getStringExtra("egi"));
        VhmsAchDetailDaily detail = Robolectric.buildActivity(VhmsAchDetailDaily.class, opened).setup().get();
        settle(() -> detail.adapter.getItemCount() == 2);
        assertEquals("HD785", backend.received("GetVhmsListUpload").get(0).getRequestUrl().queryParameter("egi"));
        RecyclerView.ViewHolder unit = row(detail.recyclerView, 1);
        assertEquals("HD1002", text(unit, com.calnovik.onepama.R.id.tv_nama));
        assertEquals("PIT 1", text(unit, com.calnovik.onepama.R.id.tv_presentage));

        // only the unit downloaded today, then only the other
        detail.statusSpinner.setSelection(1);
        detail.statusSpinner.getOnItemSelectedListener().onItemSelected(detail.statusSpinner, null, 1, 1);
        settle(() -> detail.adapter.getItemCount() == 1 && "HD1001".equals(detail.adapter.units.get(0).getEquip_no()));
        detail.statusSpinner.setSelection(2);
        detail.statusSpinner.getOnItemSelectedListener().onItemSelected(detail.statusSpinner, null, 2, 2);
        settle(() -> detail.adapter.getItemCount() == 1 && "HD1002".equals(detail.adapter.units.get(0).getEquip_no()));
    }

    @Test
    public void theWeeklySummaryCountsSevenDaysAndOpensNothing() throws Exception {
        VhmsAchDownloadWeekly weekly = (VhmsAchDownloadWeekly) menuEntry(backend, "VHMS05");
        settle(() -> weekly.cardView.getVisibility() == View.VISIBLE || weekly.noDataLayout.getVisibility() == View.VISIBLE);
        // HD1002, two days ago, counts in the week
        assertEquals("100.00", weekly.percentText.getText().toString());
        RecyclerView.ViewHolder first = row(weekly.recyclerView, 0);
        assertEquals("2 / 2", text(first, com.calnovik.onepama.R.id.tv_download));
        first.itemView.performClick();
        assertEquals(null, shadowOf(weekly).getNextStartedActivity());

        // a refused answer reads as no data
        backend.endSessions();
        weekly.tryAgainButton.performClick();
        settle(() -> weekly.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, weekly.cardView.getVisibility());
        assertEquals(View.GONE, weekly.failedConnectLayout.getVisibility());
    }

    /** A search typed on the group's units still holds when the list loads again on return to the screen. */
    @Test
    public void theUnitSearchHoldsWhenTheListReloads() throws Exception {
        menuEntry(backend, "VHMS04");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VhmsAchDetailDaily.class).putExtra("egi", "HD785");
        org.robolectric.android.controller.ActivityController<VhmsAchDetailDaily> controller = Robolectric.buildActivity(VhmsAchDetailDaily.class, intent).setup();
        VhmsAchDetailDaily detail = controller.get();
        settle(() -> detail.adapter.getItemCount() == 2);
        detail.searchEdit.setText("HD1002");
        settle(() -> detail.adapter.getItemCount() == 1);
        UnitListAdapter before = detail.adapter;
        controller.pause().resume();
        settle(() -> detail.adapter != before);
        UnitListAdapter reloaded = detail.adapter;
        settle(() -> reloaded.getItemCount() == 1);
        assertEquals("HD1002", reloaded.filteredUnits.get(0).getEquip_no());
    }

    /** The weekly summary for a district without VHMS units (l20001, AGCT): no data instead of a failure on the first row. */
    @Test
    public void theWeeklySummaryOfADistrictWithoutUnitsShowsNoData() throws Exception {
        VhmsAchDownloadWeekly weekly = (VhmsAchDownloadWeekly) menuEntry(backend, "VHMS05");
        settle(() -> weekly.cardView.getVisibility() == View.VISIBLE);
        signIn("l20001", "Agin#2024");
        weekly.tryAgainButton.performClick();
        settle(() -> weekly.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, weekly.cardView.getVisibility());
    }

    /** The summary for a district without VHMS units (l20001, AGCT): no data instead of a failure on the first row. */
    @Test
    public void theSummaryOfADistrictWithoutUnitsShowsNoData() throws Exception {
        VhmsAchDownload summary = (VhmsAchDownload) menuEntry(backend, "VHMS04");
        settle(() -> summary.summaryCard.getVisibility() == View.VISIBLE);
        signIn("l20001", "Agin#2024");
        summary.retryButton.performClick();
        settle(() -> summary.layoutNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, summary.summaryCard.getVisibility());
    }

    private void signIn(String user, String password) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            String token = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
            new com.calnovik.onepama.helper.SecurePreferences(org.robolectric.RuntimeEnvironment.getApplication()).putString2("token", token);
        }
    }
}
