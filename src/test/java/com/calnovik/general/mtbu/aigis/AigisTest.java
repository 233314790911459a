package com.calnovik.general.mtbu.aigis;

import static com.calnovik.general.mtbu.maintenance.MenuHost.row;
import static com.calnovik.general.mtbu.maintenance.MenuHost.text;
import static com.calnovik.general.mtbu.maintenance.MenuHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calnovik.general.mtbu.aigis.activity.AigisRosterPerTanggal;
import com.calnovik.general.mtbu.maintenance.MenuHost;
import com.calnovik.onepama.general.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;

/**
 * AIGIS (part general_mtbu_aigis) as the home menu opens it: the security guards' roster of a district and day (AGS01).
 * maintenance.json holds three JIEP guards today (shift 1, 3 and OFF).
 */
@RunWith(RobolectricTestRunner.class)
public class AigisTest {

    private StandInBackend backend;
    private MenuHost host;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        host = new MenuHost(backend);
        host.signIn("p10001", "Pama#2024");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** AGS01: today's guards of the district, present and active flags shown, off-shift red; search by nrp. */
    @Test
    public void rosterListsTheDistrictsGuards() throws Exception {
        AigisRosterPerTanggal screen = (AigisRosterPerTanggal) host.open("AGS01");
        waitFor(() -> screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", host.last("ServiceAigis/GetListSecurityByDistrictTanggal").getRequestUrl().queryParameter("district"));
        assertEquals(3, screen.adapterRosterPerTanggalAigis.getItemCount());
        View second = row(screen.rv_tunjangan, 1);
        assertEquals("Bayu Pratama", text(second, R.id.txt_nama));
        assertEquals("3", text(second, R.id.txt_shift));
        assertEquals("false", text(second, R.id.txt_ishadir));
        assertEquals("true", text(second, R.id.txt_isaktif));
        View off = row(screen.rv_tunjangan, 2);
        assertEquals(View.VISIBLE, off.findViewById(R.id.lnr_status2).getVisibility());

        screen.edt_carimekanik.setText("40023");
        MenuHost.idle();
        assertEquals(1, screen.adapterRosterPerTanggalAigis.getItemCount());
        assertEquals(View.GONE, screen.no_data.getVisibility());
    }
}
