package com.calnovik.general.mtbu.sensitivityindex;

import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.WebViewActivity;

import com.calnovik.general.mtbu.sensitivityindex.activity.GalritoProduksiDetilDashboard;
import com.calnovik.general.mtbu.sensitivityindex.activity.GalritoProduksiDetilHourly;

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
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Produksi detil from the home menu's entry GLR01, with the stand-in backend running: today's summary per
 * loader and shift, the search, a row's hourly detail; and an ended session. GLR02: the excavator-control
 * web dashboard that ExconAchievementRedirect opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GalritoProduksiTest {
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
    public void summaryFiltersAndOpensALoadersHourlyRows() throws Exception {
        GalritoProduksiDetilDashboard dashboard = (GalritoProduksiDetilDashboard) menuEntry(backend, "GLR01");
        waitFor(() -> dashboard.recyclerView.getVisibility() == View.VISIBLE);
        HttpUrl asked = backend.received("ServiceIMPocket/getProduksiDetilSummary").get(0).getRequestUrl();
        assertEquals("ALL", asked.queryParameter("loader"));
        assertEquals("ALL", asked.queryParameter("shift"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<String> summary = rows(dashboard.recyclerView);
        assertEquals(3, summary.size());
        assertEquals("[3][EX-101][1 / " + today + "]", summary.get(0));
        assertEquals("[2][EX-205][1 / " + today + "]", summary.get(2));

        dashboard.searchEdit.setText("ex-205");
        waitFor(() -> dashboard.adapter.getItemCount() == 1);
        assertEquals(View.GONE, dashboard.noDataLayout.getVisibility());
        assertTrue(rows(dashboard.recyclerView).get(0).startsWith("[2][EX-205]"));
        dashboard.searchEdit.setText("");
        waitFor(() -> dashboard.adapter.getItemCount() == 3);

        // a row opens its loader's hourly rows of that shift
        dashboard.recyclerView.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.rlt_master).performClick();
        GalritoProduksiDetilHourly hourly = follow(dashboard);
        assertEquals("EX-101", hourly.loader);
        waitFor(() -> hourly.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("[07:00][EX-101 - 1][OB / 812]", rows(hourly.recyclerView).get(0));
        assertEquals(3, rows(hourly.recyclerView).size());
        assertEquals("[09:00][EX-101 - 1][Coal / 655]", rows(hourly.recyclerView).get(2));
    }

    @Test
    public void refreshAfterTheSessionEndedShowsTheConnectionFailure() throws Exception {
        GalritoProduksiDetilDashboard dashboard = (GalritoProduksiDetilDashboard) menuEntry(backend, "GLR01");
        waitFor(() -> dashboard.recyclerView.getVisibility() == View.VISIBLE);
        backend.endSessions();
        dashboard.loadData();
        waitFor(() -> dashboard.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.recyclerView.getVisibility());
        assertEquals(View.GONE, dashboard.progressLayout.getVisibility());
    }

    @Test
    public void excavatorControlEntryOpensItsWebDashboardForTheSession() throws Exception {
        Activity redirect = menuEntry(backend, "GLR02");
        assertTrue(redirect.isFinishing());
        Intent web = shadowOf(redirect).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Dashboard Excavator Control", web.getStringExtra("header"));
        Request page = new Request.Builder().url(web.getStringExtra("urls")).build();
        try (Response response = new OkHttpClient().newCall(page).execute()) {
            String html = response.body().string();
            assertTrue(html, html.contains("<tr><td>EX-101</td><td>4</td><td>2958</td><td>740</td></tr>"));
            assertTrue(html, html.contains("<tr><td>EX-205</td><td>2</td><td>1106</td><td>553</td></tr>"));
        }
        backend.endSessions();
        try (Response response = new OkHttpClient().newCall(page).execute()) {
            assertEquals(401, response.code());
        }
    }
}
