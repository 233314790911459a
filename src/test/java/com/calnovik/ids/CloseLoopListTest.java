package com.calnovik.ids;

import static com.calnovik.ids.CloseLoopSession.text;
import static com.calnovik.ids.CloseLoopSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.onepama.ids.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

/** The close loop's problem list, opened from the home menu's Close Loop entry. */
@RunWith(RobolectricTestRunner.class)
public class CloseLoopListTest {
    private CloseLoopSession session;

    @Before
    public void setUp() throws Exception {
        session = new CloseLoopSession();
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    private CloseLoop openFromMenu(String username, String password) throws Exception {
        session.signIn(username, password);
        Intent intent = session.openMenuEntry("IDS01");
        return Robolectric.buildActivity(CloseLoop.class, intent).setup().get();
    }

    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void menuEntryOpensTheProblemsAssignedToTheUsersRole() throws Exception {
        session.signIn("p10001", "Pama#2024");
        Intent intent = session.openMenuEntry("IDS01");
        assertEquals(CloseLoop.class.getName(), intent.getComponent().getClassName());
        assertEquals("JIEP", intent.getStringExtra("district"));
        assertEquals("Section Head Plant", intent.getStringExtra("pos_title"));

        CloseLoop screen = Robolectric.buildActivity(CloseLoop.class, intent).setup().get();
        assertEquals("Closed Loop", screen.getSupportActionBar().getTitle());
        assertEquals("PUMP", text(screen.tabLayout.getTabAt(0).getCustomView(), com.calnovik.onepama.R.id.tv_tab));
        assertEquals("Water Balance", text(screen.tabLayout.getTabAt(1).getCustomView(), com.calnovik.onepama.R.id.tv_tab));

        // plant sees the pump problem assigned to plant, with its Process button
        RecyclerView pumps = loaded(screen.pumpFragment.problemList);
        assertEquals(1, pumps.getAdapter().getItemCount());
        View row = pumps.getChildAt(0);
        assertEquals("Pump HL-260 #2", text(row, R.id.tv_nama_pump));
        assertEquals("Sump Pit 1 East", text(row, R.id.tv_nama_sump));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_process).getVisibility());

        // and the sump assigned to plant, with its AWL and the time it was found
        RecyclerView sumps = loaded(screen.waterBalanceFragment.problemList);
        assertEquals(1, sumps.getAdapter().getItemCount());
        View sump = sumps.getChildAt(0);
        assertEquals("AWL-02", text(sump, R.id.tv_equipmentid_awl));
        assertEquals("Sump Pit 2 West", text(sump, R.id.tv_nama_sump));
        assertEquals("01 May 2024", text(sump, R.id.tv_tanggal));
        assertEquals("09:15", text(sump, R.id.tv_jam));

        RecordedRequest call = session.backend.received("IDSService/getPumpPerformanceAssignPlantMtbu").get(0);
        assertEquals(session.token, call.getHeader("Authorization"));
        assertEquals(1, session.backend.received("IDSService/getSumpWaterBalancePlantMtbu").size());
    }

    @Test
    public void theEngineerSeesEveryOpenProblemWithWhoItIsAssignedTo() throws Exception {
        CloseLoop screen = openFromMenu("p10004", "Dewater#4");
        RecyclerView pumps = loaded(screen.pumpFragment.problemList);
        assertEquals(4, pumps.getAdapter().getItemCount());
        View found = pumps.getChildAt(0);
        assertEquals("Pump MF-420 #1", text(found, R.id.tv_nama_pump));
        assertEquals(View.VISIBLE, found.findViewById(R.id.btn_process).getVisibility());
        View assigned = pumps.getChildAt(1);
        assertEquals("WO-7001", text(assigned, R.id.tv_wo_number));
        assertEquals("Assign To", text(assigned, R.id.take_up));
        assertEquals("PLANT", text(assigned, R.id.tv_take_up_by));
        assertEquals(View.GONE, assigned.findViewById(R.id.btn_process).getVisibility());
        assertEquals(1, session.backend.received("IDSService/getSummaryPumpPerformanceMtbu").size());
    }

    @Test
    public void aRefusedListShowsTheFailedPanelAndRetryLoadsIt() throws Exception {
        session.signIn("p10005", "PitSvc#5");
        Intent intent = session.openMenuEntry("IDS01");
        session.backend.endSessions();
        CloseLoop screen = Robolectric.buildActivity(CloseLoop.class, intent).setup().get();
        View tab = screen.pumpFragment.getView();
        waitFor(() -> screen.pumpFragment.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Gagal terhubung ke server", text(tab, R.id.tv_failled_connect));
        assertEquals(View.GONE, screen.pumpFragment.problemList.getVisibility());

        session.signIn("p10005", "PitSvc#5");
        tab.findViewById(R.id.btn_retry).performClick();
        RecyclerView pumps = loaded(screen.pumpFragment.problemList);
        assertEquals("Pump MF-420 #3", text(pumps.getChildAt(0), R.id.tv_nama_pump));
        assertEquals(View.GONE, screen.pumpFragment.failedLayout.getVisibility());
        assertTrue(session.backend.received("IDSService/getPumpPerformanceAssignPSVMtbu").size() == 2);
    }
}
