package com.calnovik.general.mtbu.aigis;

import static com.calnovik.general.mtbu.maintenance.MenuHost.row;
import static com.calnovik.general.mtbu.maintenance.MenuHost.text;
import static com.calnovik.general.mtbu.maintenance.MenuHost.waitFor;
import static com.calnovik.general.mtbu.maintenance.MenuHost.dialogWith;
import static com.calnovik.general.mtbu.maintenance.MenuHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calnovik.general.mtbu.aigis.activity.AigisMyCreate;
import com.calnovik.general.mtbu.aigis.activity.AigisRosterPerTanggal;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * and the new finding (AGS02), kept OPEN for its creator; then the description it requires. maintenance.json holds three
 * JIEP guards today (shift 1, 3 and OFF) and the finding choices (SECURITY: two activities in JIEP).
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
        waitFor(() -> screen.adapterRosterPerTanggalAigis != null && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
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
        MenuHost.waitFor(() -> screen.adapterRosterPerTanggalAigis.getItemCount() == 1);
        assertEquals(View.GONE, screen.no_data.getVisibility());
    }

    /** AGS02: the choices load (district, category, the category's activities); the finding is sent, kept OPEN and listed as the user's. */
    @Test
    public void createdFindingIsKeptForItsCreator() throws Exception {
        AigisMyCreate form = (AigisMyCreate) host.open("AGS02");
        waitFor(() -> form.spn_activity.getCount() > 0 && form.spn_lokasi.getCount() > 0);
        assertEquals(2, form.spn_lokasi.getCount());
        assertEquals(5, form.spn_category.getCount());
        assertEquals("SECURITY", form.spn_category.getSelectedItem());
        assertEquals(2, form.spn_activity.getCount());

        form.findViewById(R.id.btn_submit).performClick();
        assertNotNull(dialogWith("Silakan isi Deskripsi terlebih dahulu !"));
        assertTrue(backend.received("ServiceAigis/SubmitDataForAigisAzure").isEmpty());
        tap("Silakan isi Deskripsi terlebih dahulu !", "Ok");

        form.spn_activity.setSelection(1);
        form.edtDeskripsi.setText("Pagar sisi timur rusak");
        form.findViewById(R.id.btn_submit).performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Data berhasil disimpan") != null);
        JsonObject sent = JsonParser.parseString(host.last("ServiceAigis/SubmitDataForAigisAzure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Akses Gerbang", sent.get("activity").getAsString());
        assertEquals("JIEP", sent.get("lokasi").getAsString());
        tap("Data berhasil disimpan", "Ok");
        assertTrue(form.isFinishing());

        JsonArray mine = host.get("ServiceAigis/GetListAigisMyJob").getAsJsonArray();
        assertEquals(1, mine.size());
        assertEquals("Pagar sisi timur rusak", mine.get(0).getAsJsonObject().get("deskripsi").getAsString());
        assertEquals("OPEN", mine.get(0).getAsJsonObject().get("status").getAsString());
    }
}
