package com.calnovik.general.mtbu.maintenance;

import static com.calnovik.general.mtbu.maintenance.MenuHost.pickDate;
import static com.calnovik.general.mtbu.maintenance.MenuHost.row;
import static com.calnovik.general.mtbu.maintenance.MenuHost.text;
import static com.calnovik.general.mtbu.maintenance.MenuHost.waitFor;
import static com.calnovik.general.mtbu.maintenance.MenuHost.dialogWith;
import static com.calnovik.general.mtbu.maintenance.MenuHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.AbsenGeofencing;
import com.calnovik.general.mtbu.maintenance.activity.Maintenance;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceMyJob;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceNilaiPerTanggal;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceReviewJob;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceRosterPerTanggal;
import com.calnovik.onepama.general.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import backend.StandInBackend;

/**
 * Maintenance as the home menu opens it: the mechanics' roster of a district and day
 * (MTN01), the scores per day (MTN02), a new maintenance job (MTN03), the user's own jobs (MTN04) and the district's jobs to
 * review (MTN05); then the district a user may see and the refused or empty days. maintenance.json holds three JIEP mechanics
 * today (shift 1, 2 and OFF), one in MTBU, two JIEP scores today, and four jobs: p10001's OPEN SECURITY job of today and
 * CLOSED MESS job of yesterday, another JIEP user's OPEN job and an MTBU one. The menu (MTN06) and the geofence attendance
 * that its dialog opens: maintenance.json registers a device for p10001 and one for p10003, none for p10002.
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

    /** MTN02: another district chosen in the spinner lists that district's scores. */
    @Test
    public void nilaiOfTheChosenDistrict() throws Exception {
        host.signIn("p10001", "Pama#2024");
        MaintenanceNilaiPerTanggal screen = (MaintenanceNilaiPerTanggal) host.open("MTN02");
        waitFor(() -> screen.adapterNilaiPerTanggalAigis != null && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        screen.spnDistrict.setSelection(1);
        waitFor(() -> "MTBU".equals(host.last("ServiceAigis/GetListNilaiByDistrictTanggal").getRequestUrl().queryParameter("district"))
                && screen.adapterNilaiPerTanggalAigis.getItemCount() == 1);
        assertEquals("Wawan Setiawan", text(row(screen.rv_tunjangan, 0), R.id.txt_nama));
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
        assertEquals(3, mine.size());
        assertEquals("Rem HD7852 bunyi", mine.get(0).getAsJsonObject().get("deskripsi").getAsString());
    }

    /** MTN03: a send refused by the server (expired session) is reported and the form stays open. */
    @Test
    public void refusedJobIsReported() throws Exception {
        host.signIn("p10001", "Pama#2024");
        Maintenance form = (Maintenance) host.open("MTN03");
        waitFor(() -> form.spn_activity.getCount() > 0 && form.spn_lokasi.getCount() > 0);
        form.edtDeskripsi.setText("Rem HD7852 bunyi");
        backend.endSessions();
        form.btn_submit.performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!") != null);
        assertEquals(1, backend.received("ServiceMaintenance/SubmitDataForMaintenance").size());
        assertFalse(form.isFinishing());
    }

    /** MTN04: the user's own jobs, newest first, OPEN red and CLOSED green; the search keeps a matching activity; a row opens it in the form. */
    @Test
    public void myJobListsTheUsersJobs() throws Exception {
        host.signIn("p10001", "Pama#2024");
        MaintenanceMyJob screen = (MaintenanceMyJob) host.open("MTN04");
        waitFor(() -> backend.received("ServiceMaintenance/GetListMaintenanceMyJob").size() == 2 && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.adapterAigisMyJob.getItemCount());
        View first = row(screen.rv_tunjangan, 0);
        assertEquals("Ganti Ban", text(first, R.id.txt_activity));
        assertEquals("Ban depan HD7851 aus", text(first, R.id.txt_deskripsi));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_indicatormerah).getVisibility());
        assertEquals(View.VISIBLE, row(screen.rv_tunjangan, 1).findViewById(R.id.v_indicatorhijau).getVisibility());

        screen.edt_search.setText("hidro");
        waitFor(() -> screen.adapterAigisMyJob.getItemCount() == 1);
        row(screen.rv_tunjangan, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Maintenance.class.getName(), next.getComponent().getClassName());
        assertEquals("MJ-1", next.getStringExtra("pid"));
        assertEquals("myjob", next.getStringExtra("tampil"));
    }

    /** MTN04's day picked: the jobs of the chosen category are asked for; a refused call shows the phone's timesheets, here none. */
    @Test
    public void myJobOfTheChosenCategory() throws Exception {
        host.signIn("p10001", "Pama#2024");
        MaintenanceMyJob screen = (MaintenanceMyJob) host.open("MTN04");
        waitFor(() -> screen.spn_category.getCount() > 0 && backend.received("ServiceMaintenance/GetListMaintenanceMyJob").size() == 2
                && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals(3, screen.spn_category.getCount());
        screen.spn_category.setSelection(2);
        RecyclerView.Adapter<?> before = screen.rv_tunjangan.getAdapter();
        screen.datePick1.performClick();
        pickDate(Calendar.getInstance());
        waitFor(() -> screen.rv_tunjangan.getAdapter() != before && screen.adapterAigisMyJob.getItemCount() == 1);
        assertEquals("MESS", host.last("ServiceMaintenance/GetListMaintenanceMyJobByCategoryTanggal").getRequestUrl().queryParameter("category"));
        assertEquals(1, screen.adapterAigisMyJob.getItemCount());
        assertEquals("Cek Hidrolik", text(row(screen.rv_tunjangan, 0), R.id.txt_activity));

        backend.endSessions();
        screen.datePick1.performClick();
        pickDate(Calendar.getInstance());
        waitFor(() -> backend.received("ServiceMaintenance/GetListMaintenanceMyJobByCategoryTanggal").size() == 2
                && screen.prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.no_data.getVisibility());
    }

    /** MTN05: the statuses the district's jobs have; each lists its jobs of the district, newest first; a row opens the job to review. */
    @Test
    public void reviewListsTheDistrictsJobsByStatus() throws Exception {
        host.signIn("p10001", "Pama#2024");
        MaintenanceReviewJob screen = (MaintenanceReviewJob) host.open("MTN05");
        waitFor(() -> screen.adapterAigisReviewJob != null && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.spnStatus.getCount());
        assertEquals("CLOSED", screen.spnStatus.getSelectedItem());
        assertEquals(1, screen.adapterAigisReviewJob.getItemCount());

        RecyclerView.Adapter<?> before = screen.rv_tunjangan.getAdapter();
        screen.spnStatus.setSelection(1);
        waitFor(() -> screen.rv_tunjangan.getAdapter() != before && screen.adapterAigisReviewJob.getItemCount() == 2);
        assertEquals("OPEN", host.last("ServiceMaintenance/GetListMaintenanceReviewJob").getRequestUrl().queryParameter("status"));
        assertEquals(2, screen.adapterAigisReviewJob.getItemCount());
        View second = row(screen.rv_tunjangan, 1);
        assertEquals("Rem HD7852 blong", text(second, R.id.txt_deskripsi));
        second.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Maintenance.class.getName(), next.getComponent().getClassName());
        assertEquals("MJ-2", next.getStringExtra("pid"));
        assertEquals("review", next.getStringExtra("tampil"));
    }

    /** MTN06: the menu reads the user's P2H of today and his WOS rights; each tile opens its screen. */
    @Test
    public void menuOpensItsScreens() throws Exception {
        host.signIn("p10001", "Pama#2024");
        MaintenanceMenu menu = (MaintenanceMenu) host.open("MTN06");
        waitFor(() -> !backend.received("ServiceTimes/Readp2hAzure").isEmpty() && !backend.received("ServiceWos/GetPrevillageAzure").isEmpty());
        assertEquals("p10001", host.last("ServiceTimes/Readp2hAzure").getRequestUrl().queryParameter("nrp"));
        Object[][] tiles = {{menu.rlt_create_maintenance, Maintenance.class}, {menu.rlt_create_finding, Maintenance.class},
                {menu.rlt_my_job, MaintenanceMyJob.class}, {menu.rlt_review_job, MaintenanceReviewJob.class},
                {menu.rlt_roster_security, MaintenanceRosterPerTanggal.class}, {menu.rlt_nilai_security, MaintenanceNilaiPerTanggal.class}};
        for (Object[] tile : tiles) {
            ((View) tile[0]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
        }
    }

    /** The menu's geofence attendance: the registered device shown; outside the area no Absen; inside, this device's check-in is stored. */
    @Test
    public void geofenceCheckinInsideTheArea() throws Exception {
        host.signIn("p10001", "Pama#2024");
        AbsenGeofencing screen = geofence("5f2a7c9e13b40011");
        waitFor(() -> screen.registeredDeviceText.getText().toString().endsWith("5f2a7c9e13b40011"));
        assertEquals("Device HP anda yang teregister adalah 5f2a7c9e13b40011", screen.registeredDeviceText.getText().toString());
        assertEquals("Absensi Geofence Online", screen.getSupportActionBar().getTitle());

        screen.onLocationChanged(fix(-6.2100, 106.9000));
        assertEquals(View.INVISIBLE, screen.absenButton.getVisibility());
        assertEquals("Anda belum masuk area Absen Online!", screen.statusText.getText().toString());
        screen.onLocationChanged(fix(-6.1980, 106.9155));
        assertEquals(View.VISIBLE, screen.absenButton.getVisibility());
        screen.absenButton.performClick();
        waitFor(() -> dialogWith("Absensi Anda sudah masuk kedatabase!") != null);
        JsonObject sent = JsonParser.parseString(host.last("fpt/InsertCheckinAzure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("5f2a7c9e13b40011", sent.get("imei").getAsString());
        assertEquals("1", sent.get("direction").getAsString());
        assertEquals("-6.198,106.9155", sent.get("koordinat").getAsString());
        assertEquals("Absen IN success", screen.statusText.getText().toString());
        assertEquals(View.GONE, screen.absenButton.getVisibility());
        tap("Absensi Anda sudah masuk kedatabase!", "Ok");
        assertTrue(screen.isFinishing());
    }

    /** A user without a registered device is told so; a check-in from another user's registered phone is refused. */
    @Test
    public void geofenceCheckinFromAnotherUsersPhoneIsRefused() throws Exception {
        host.signIn("p10002", "Welcome1");
        AbsenGeofencing screen = geofence("8c3e1d6a2f970013");
        waitFor(() -> !"-".equals(screen.registeredDeviceText.getText().toString()));
        assertEquals("Anda belum punya HP yang teregister di Sistem, Silakan Hubungi HC/IT", screen.registeredDeviceText.getText().toString());
        screen.onLocationChanged(fix(-6.1980, 106.9155));
        screen.absenButton.performClick();
        waitFor(() -> dialogWith("Gagal Absen, Anda terindikasi absensi menggunakan HP Orang lain!") != null);
        assertEquals(View.VISIBLE, screen.absenButton.getVisibility());
        assertEquals(1, backend.received("fpt/InsertCheckinAzure").size());
    }

    /** The geofence attendance as the menus' dialog opens it, on a phone of the given device id. */
    private AbsenGeofencing geofence(String deviceId) throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbsenGeofencing.class);
        intent.putExtra("header", "Absensi Geofence Online");
        intent.putExtra("absenMode", 1);
        intent.putStringArrayListExtra("landmark", new ArrayList<>(Arrays.asList("-6.1980,106.9155")));
        intent.putStringArrayListExtra("boundary", new ArrayList<>(Arrays.asList("-6.1970,106.9145", "-6.1970,106.9165", "-6.1990,106.9165", "-6.1990,106.9145")));
        AbsenGeofencing screen = Robolectric.buildActivity(AbsenGeofencing.class, intent).setup().get();
        MenuHost.idle();
        return screen;
    }

    private static Location fix(double lat, double lng) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }
}
