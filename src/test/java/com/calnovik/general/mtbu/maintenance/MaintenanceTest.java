package com.calnovik.general.mtbu.maintenance;

import static com.calnovik.general.mtbu.maintenance.MenuHost.pickDate;
import static com.calnovik.general.mtbu.maintenance.MenuHost.row;
import static com.calnovik.general.mtbu.maintenance.MenuHost.text;
import static com.calnovik.general.mtbu.maintenance.MenuHost.waitFor;
import static com.calnovik.general.mtbu.maintenance.MenuHost.dialogWith;
import static com.calnovik.general.mtbu.maintenance.MenuHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calnovik.general.mtbu.maintenance.activity.Maintenance;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceNilaiPerTanggal;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceRosterPerTanggal;
import com.calnovik.onepama.general.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import backend.StandInBackend;

/**
 * Maintenance (part general_mtbu_maintenance) as the home menu opens it: the mechanics' roster of a district and day
 * (MTN01), the scores per day (MTN02) and a new maintenance job (MTN03); then the district a user may see and the refused or empty days. maintenance.json
 * holds three JIEP mechanics today (shift 1, 2 and OFF), one in MTBU, and two JIEP scores today.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    private static final String TODAY = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new java.util.Date());

    private StandInBackend backend;
    private MenuHost host;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        host = new MenuHost(backend);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** MTN01: a JIEP user is offered every district; today's JIEP roster, on-shift rows green, off-shift red; search by nrp. */
    @Test
    public void rosterListsTheDistrictsMechanicsOfToday() throws Exception {
        host.signIn("p10001", "Pama#2024");
        MaintenanceRosterPerTanggal screen = (MaintenanceRosterPerTanggal) host.open("MTN01");
        waitFor(() -> screen.rv_tunjangan.getVisibility() == View.VISIBLE && screen.spnDistrict.getCount() > 0);
        assertEquals(3, screen.spnDistrict.getCount());
        assertEquals("JIEP", host.last("ServiceQuarotix/GetListMekanikByDistrictTanggal").getRequestUrl().queryParameter("district"));
        assertEquals(TODAY, host.last("ServiceQuarotix/GetListMekanikByDistrictTanggal").getRequestUrl().queryParameter("tanggal"));
        assertEquals(3, screen.adapterRosterPerTanggalAigis.getItemCount());
        View first = row(screen.rv_tunjangan, 0);
        assertEquals("Rudi Hartono", text(first, R.id.txt_nama));
        assertEquals("30011", text(first, R.id.txt_nrp));
        assertEquals("1", text(first, R.id.txt_shift));
        assertEquals("true", text(first, R.id.txt_ishadir));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lnr_status).getVisibility());
        View off = row(screen.rv_tunjangan, 2);
        assertEquals("false", text(off, R.id.txt_ishadir));
        assertEquals(View.VISIBLE, off.findViewById(R.id.lnr_status2).getVisibility());
        assertEquals(View.GONE, off.findViewById(R.id.lnr_status).getVisibility());

        screen.edt_carimekanik.setText("30012");
        MenuHost.waitFor(() -> screen.adapterRosterPerTanggalAigis.getItemCount() == 1);
        assertEquals("Slamet Riyadi", text(row(screen.rv_tunjangan, 0), R.id.txt_nama));
    }

    /** A user of another district is offered only that one and sees its roster. */
    @Test
    public void rosterOfAnotherDistrictsUserShowsOnlyThatDistrict() throws Exception {
        host.signIn("p10002", "Welcome1");
        MaintenanceRosterPerTanggal screen = (MaintenanceRosterPerTanggal) host.open("MTN01");
        // the district list and the roster are asked for side by side; either may answer first
        waitFor(() -> screen.rv_tunjangan.getVisibility() == View.VISIBLE && screen.spnDistrict.getCount() > 0);
        assertEquals(1, screen.spnDistrict.getCount());
        assertEquals("MTBU", screen.spnDistrict.getSelectedItem());
        assertEquals(1, screen.adapterRosterPerTanggalAigis.getItemCount());
        assertEquals("Agus Salim", text(row(screen.rv_tunjangan, 0), R.id.txt_nama));
    }

    /** Another day picked: its roster; a day without one shows no data; a refused call (expired session) too. */
    @Test
    public void pickedDaysRosterOrNoData() throws Exception {
        host.signIn("p10001", "Pama#2024");
        MaintenanceRosterPerTanggal screen = (MaintenanceRosterPerTanggal) host.open("MTN01");
        waitFor(() -> screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        screen.datestart.performClick();
        pickDate(day);
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
        waitFor(() -> yesterday.equals(host.last("ServiceQuarotix/GetListMekanikByDistrictTanggal").getRequestUrl().queryParameter("tanggal"))
                && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals(1, screen.adapterRosterPerTanggalAigis.getItemCount());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day.getTime()), screen.edt_tanggal.getText().toString());

        day.add(Calendar.DAY_OF_MONTH, -9);
        screen.datestart.performClick();
        pickDate(day);
        waitFor(() -> screen.no_data.getVisibility() == View.VISIBLE && screen.prgs_master.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.rv_tunjangan.getVisibility());

        backend.endSessions();
        screen.datestart.performClick();
        pickDate(Calendar.getInstance());
        waitFor(() -> backend.received("ServiceQuarotix/GetListMekanikByDistrictTanggal").size() == 4
                && screen.prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.no_data.getVisibility());
        assertEquals(View.GONE, screen.rv_tunjangan.getVisibility());
    }

    /** MTN02: the day's scores of the district, each with its count of closed jobs. */
    @Test
    public void nilaiListsTheDaysScores() throws Exception {
        host.signIn("p10001", "Pama#2024");
        MaintenanceNilaiPerTanggal screen = (MaintenanceNilaiPerTanggal) host.open("MTN02");
        waitFor(() -> !backend.received("ServiceAigis/GetListNilaiByDistrictTanggal").isEmpty()
                && screen.adapterNilaiPerTanggalAigis != null && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals(TODAY, host.last("ServiceAigis/GetListNilaiByDistrictTanggal").getRequestUrl().queryParameter("tanggal"));
        assertEquals(2, screen.adapterNilaiPerTanggalAigis.getItemCount());
        View first = row(screen.rv_tunjangan, 0);
        assertEquals("Hendra Wijaya", text(first, R.id.txt_nama));
        assertEquals("5", text(first, R.id.txt_shift));
    }

    /** MTN03: the job's choices load; refused without a description; sent with one it is kept OPEN and listed as the user's. */
    @Test
    public void createdJobIsKeptForItsCreator() throws Exception {
        host.signIn("p10001", "Pama#2024");
        Maintenance form = (Maintenance) host.open("MTN03");
        waitFor(() -> form.spn_activity.getCount() > 0 && form.spn_lokasi.getCount() > 0);
        assertEquals(View.GONE, form.lnrFoto.getVisibility());
        form.btn_submit.performClick();
        assertNotNull(dialogWith("Silakan isi Deskripsi terlebih dahulu !"));
        assertTrue(backend.received("ServiceMaintenance/SubmitDataForMaintenance").isEmpty());
        tap("Silakan isi Deskripsi terlebih dahulu !", "Ok");

        form.edtDeskripsi.setText("Rem HD7852 bunyi");
        form.btn_submit.performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Data berhasil disimpan") != null);
        JsonObject sent = JsonParser.parseString(host.last("ServiceMaintenance/SubmitDataForMaintenance").getBody().readUtf8()).getAsJsonObject();
        assertEquals(form.spn_category.getSelectedItem(), sent.get("catagory").getAsString());
        assertEquals(TODAY, sent.get("tanggal").getAsString());
        tap("Data berhasil disimpan", "Ok");
        assertTrue(form.isFinishing());
        JsonArray mine = host.get("ServiceMaintenance/GetListMaintenanceMyJob").getAsJsonArray();
        assertEquals(1, mine.size());
        assertEquals("Rem HD7852 bunyi", mine.get(0).getAsJsonObject().get("deskripsi").getAsString());
    }
}
