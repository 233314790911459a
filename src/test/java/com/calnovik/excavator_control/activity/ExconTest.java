package com.calnovik.excavator_control.activity;

import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.excavator_control.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.excavator.detail.ExconSummaryFragment;
import app.excavator.detail.ProductionSummaryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import okhttp3.HttpUrl;

/**
 * Excavator control from the home menu's entries EXC01-EXC03 (signed in as GL 10001 of district JIEP), with the
 * stand-in backend running: the GL's control entries of a day, the district's problem summary with each
 * problem's units, the GL's productivity detail, the day's summary with its control and production tabs (EXC04);
 * then a day without entries and an ended session.
 */
@RunWith(RobolectricTestRunner.class)
public class ExconTest {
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

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void glEntriesOfTheDayShowEachUnitHourAndWhetherItIsDone() throws Exception {
        SummaryExconDetail detail = (SummaryExconDetail) menuEntry(backend, "EXC01");
        waitFor(() -> detail.recyclerView.getVisibility() == View.VISIBLE);
        HttpUrl asked = backend.received("ServiceZentaNor/getSummaryZentaNorDetail").get(0).getRequestUrl();
        assertEquals("20240603", asked.queryParameter("tgl"));
        assertEquals("JIEP", asked.queryParameter("district"));
        assertEquals("10001", asked.queryParameter("nrp_gl"));
        assertEquals("Excavator Control 10001", detail.getSupportActionBar().getTitle().toString());
        List<String> units = rows(detail.recyclerView);
        assertEquals(5, units.size());
        assertEquals("[EX-101][Jam 7]", units.get(0));
        assertEquals("[EX-205][Jam 8]", units.get(4));
        ImageView done = detail.recyclerView.getChildAt(0).findViewById(R.id.img_status);
        ImageView notYet = detail.recyclerView.getChildAt(4).findViewById(R.id.img_status);
        assertEquals(com.calnovik.onepama.R.drawable.ic_check, shadowOf(done.getDrawable()).getCreatedFromResId());
        assertEquals(com.calnovik.onepama.R.drawable.ic_close, shadowOf(notYet.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void problemSummaryGivesEachProblemsShareAndItsUnitsOnTap() throws Exception {
        SummaryExconProblem problems = (SummaryExconProblem) menuEntry(backend, "EXC02");
        waitFor(() -> problems.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("JIEP - 2024-06-03", problems.getSupportActionBar().getTitle().toString());
        assertEquals("20240603", backend.received("ServiceZentaNor/getSummaryZentaNorProblemNew").get(0)
                .getRequestUrl().queryParameter("tgl"));
        List<String> cards = rows(problems.recyclerView);
        assertEquals(3, cards.size());
        assertTrue(cards.get(0), cards.get(0).contains("[42.86%][P01][Front kerja sempit]"));
        assertTrue(cards.get(2), cards.get(2).contains("[14.29%][P03][Material lengket]"));

        View card = problems.recyclerView.getChildAt(0);
        ExpandableLayout units = card.findViewById(R.id.exp_unit);
        assertEquals(false, units.isExpanded());
        card.findViewById(R.id.cv_master).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(units.isExpanded());
        List<String> unitRows = rows((RecyclerView) card.findViewById(R.id.rv_unit));
        assertEquals("[EX-101][33.33%]", unitRows.get(0));
        assertEquals("[EX-205][50%]", unitRows.get(1));
        assertEquals("[EX-310][50%]", unitRows.get(2));
        card.findViewById(R.id.cv_master).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(false, units.isExpanded());
    }

    @Test
    public void glProductivityDetailSumsTheDayAndListsProblemsAndDelays() throws Exception {
        DetailPdtyGlActivity gl = (DetailPdtyGlActivity) menuEntry(backend, "EXC03");
        waitFor(() -> gl.bodyLayout.getVisibility() == View.VISIBLE);
        HttpUrl asked = backend.received("ServiceZentaNor/getSumZentaNorPdtyGLDetail").get(0).getRequestUrl();
        assertEquals("10001", asked.queryParameter("nrp_gl"));
        assertEquals("20240603", asked.queryParameter("tanggal"));
        assertEquals("10001-Andi Saputra", gl.userText.getText().toString());
        assertEquals("SH : 10003 - Dewi Anggraini", gl.shUserText.getText().toString());
        assertEquals("2024-06-03", gl.dateText.getText().toString());
        assertEquals("JIEP", gl.districtText.getText().toString());
        assertEquals("87.83%", gl.achProdText.getText().toString());
        assertEquals("3,600", gl.planText.getText().toString());
        assertEquals("3,162", gl.actualText.getText().toString());
        assertEquals("16 Menit", gl.totalText.getText().toString());
        List<String> problemRows = rows(gl.problemList);
        assertEquals(2, problemRows.size());
        assertEquals("[EX-101][P01 - Front kerja sempit : 1/3 (33.33%)\nP02 - Hauler kurang : 1/3 (33.33%)]", problemRows.get(0));
        assertEquals("[EX-205][P01 - Front kerja sempit : 1/2 (50%)]", problemRows.get(1));
        assertEquals("[EX-205][D02 - Pindah front][Plan : 5 Menit][Actual : 3 Menit]", rows(gl.delayList).get(1));
    }

    @Test
    public void aDayWithoutEntriesShowsNoDataAndAnEndedSessionTheRetry() throws Exception {
        SummaryExconDetail detail = (SummaryExconDetail) menuEntry(backend, "EXC01");
        waitFor(() -> detail.recyclerView.getVisibility() == View.VISIBLE);
        detail.date = "2024-06-05";
        detail.GetData();
        waitFor(() -> detail.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.recyclerView.getVisibility());

        Intent other = new Intent(RuntimeEnvironment.getApplication(), DetailPdtyGlActivity.class)
                .putExtra("nrp", "10001-Andi Saputra").putExtra("district", "JIEP").putExtra("date", "20240605");
        DetailPdtyGlActivity gl = start(other);
        waitFor(() -> gl.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gl.bodyLayout.getVisibility());

        backend.endSessions();
        gl.retryButton.performClick();
        waitFor(() -> gl.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gl.progressLayout.getVisibility());
        detail.tryAgainButton.performClick();
        waitFor(() -> detail.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.recyclerView.getVisibility());
    }

    @Test
    public void summaryTabsAskTheDistrictsDayThroughTheEmptyPatternAndAreRefused() throws Exception {
        Summary summary = (Summary) menuEntry(backend, "EXC04");
        assertEquals("[JIEP]", summary.districts.toString());
        ExconSummaryFragment controls = (ExconSummaryFragment) summary.tabAdapter.getItem(0);
        ProductionSummaryFragment production = (ProductionSummaryFragment) summary.tabAdapter.getItem(1);
        waitFor(() -> controls.failedLayout != null && controls.failedLayout.getVisibility() == View.VISIBLE
                && production.failedLayout != null && production.failedLayout.getVisibility() == View.VISIBLE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertEquals(today, controls.dateText.getText().toString());
        assertEquals("JIEP", controls.districtSpinner.getSelectedItem());

        // both tabs send the day through the code's own (empty) target pattern: no day, which the server refuses
        HttpUrl asked = backend.received("ServiceZentaNor/getSummaryZentaNor").get(0).getRequestUrl();
        assertEquals("JIEP", asked.queryParameter("district"));
        assertEquals("", asked.queryParameter("tgl"));
        assertEquals("", backend.received("ServiceZentaNor/getSummaryZentaNorProduction").get(0)
                .getRequestUrl().queryParameter("tgl"));
        assertEquals(View.GONE, controls.masterLayout.getVisibility());
        assertEquals(View.GONE, production.masterLayout.getVisibility());
    }
}
