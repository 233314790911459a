package com.calnovik.general.mtbu.aigis;

import static com.calnovik.general.mtbu.maintenance.MenuHost.row;
import static com.calnovik.general.mtbu.maintenance.MenuHost.text;
import static com.calnovik.general.mtbu.maintenance.MenuHost.waitFor;
import static com.calnovik.general.mtbu.maintenance.MenuHost.dialogWith;
import static com.calnovik.general.mtbu.maintenance.MenuHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.calnovik.general.mtbu.maintenance.MenuHost.pickDate;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.aigis.activity.AigisMyCreate;
import com.calnovik.general.mtbu.aigis.activity.AigisNilaiPerTanggal;
import com.calnovik.general.mtbu.aigis.activity.AigisMyJob;
import com.calnovik.general.mtbu.aigis.activity.AigisReviewJob;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.calnovik.onepama.table.general.tbl_times_r_shift;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.aigis.activity.AigisRosterPerTanggal;
import com.calnovik.general.mtbu.sprinkler.activity.SprinklerAreaOnOff;
import com.calnovik.general.mtbu.sprinkler.activity.SprinklesAreaListSirine;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calnovik.general.mtbu.maintenance.MenuHost;
import com.calnovik.onepama.general.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.StandInBackend;

/**
 * AIGIS as the home menu opens it: the security guards' roster of a district and day (AGS01),
 * the new finding (AGS02), kept OPEN for its creator, the user's own findings (AGS03) with the times header form that its
 * add button opens, and the district's findings to review (AGS04); then the description a finding requires and the times
 * header's rules. maintenance.json holds three JIEP guards today (shift 1, 3 and OFF), the finding choices (SECURITY: two
 * activities in JIEP) and three JIEP findings: p10001's OPEN SECURITY one of today and CLOSED MESS one, another user's OPEN one.
 * The AIGIS menu (AGS05) opens these screens and the guards' scores of a day (two JIEP scores today). The sprinkler sirens
 * (AGS06): JIEP's three sprinkler areas in two pits, SPA-2's siren on, and the switch of an area.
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
        assertEquals(3, mine.size());
        assertEquals("Pagar sisi timur rusak", mine.get(0).getAsJsonObject().get("deskripsi").getAsString());
        assertEquals("OPEN", mine.get(0).getAsJsonObject().get("status").getAsString());
    }

    /** AGS03: the user's findings, newest first; a day picked asks for the chosen category's of that day; a row opens it in the form. */
    @Test
    public void myJobListsTheUsersFindings() throws Exception {
        AigisMyJob screen = (AigisMyJob) host.open("AGS03");
        waitFor(() -> screen.spn_category.getCount() > 0 && backend.received("ServiceAigis/GetListAigisMyJob").size() == 2
                && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.adapterAigisMyJob.getItemCount());
        assertEquals("Lampu pos jaga 3 mati", text(row(screen.rv_tunjangan, 0), R.id.txt_deskripsi));
        assertEquals("SECURITY", screen.spn_category.getSelectedItem());

        RecyclerView.Adapter<?> before = screen.rv_tunjangan.getAdapter();
        screen.datePick1.performClick();
        pickDate(Calendar.getInstance());
        waitFor(() -> screen.rv_tunjangan.getAdapter() != before && screen.adapterAigisMyJob.getItemCount() == 1);
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new java.util.Date()),
                host.last("ServiceAigis/GetListAigisMyJobByCategoryTanggal").getRequestUrl().queryParameter("tanggal"));
        assertEquals("SECURITY", host.last("ServiceAigis/GetListAigisMyJobByCategoryTanggal").getRequestUrl().queryParameter("category"));
        row(screen.rv_tunjangan, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AigisMyCreate.class.getName(), next.getComponent().getClassName());
        assertEquals("AJ-3", next.getStringExtra("pid"));
        assertEquals("myjob", next.getStringExtra("tampil"));
    }

    /** AGS04: the statuses of the district's findings, the first one's findings; a row opens the finding to review with its photo and close statement. */
    @Test
    public void reviewListsTheDistrictsFindingsByStatus() throws Exception {
        AigisReviewJob screen = (AigisReviewJob) host.open("AGS04");
        waitFor(() -> screen.adapterAigisReviewJob != null && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.spnStatus.getCount());
        assertEquals("CLOSED", host.last("ServiceAigis/GetListAigisReviewJob").getRequestUrl().queryParameter("status"));
        assertEquals(1, screen.adapterAigisReviewJob.getItemCount());
        row(screen.rv_tunjangan, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AigisMyCreate.class.getName(), next.getComponent().getClassName());
        assertEquals("review", next.getStringExtra("tampil"));
        assertEquals("AJ-1.jpg", next.getStringExtra("foto"));
        assertEquals("Kamar dibersihkan", next.getStringExtra("closeddesc"));

        RecyclerView.Adapter<?> before = screen.rv_tunjangan.getAdapter();
        screen.spnStatus.setSelection(1);
        waitFor(() -> screen.rv_tunjangan.getAdapter() != before && screen.adapterAigisReviewJob.getItemCount() == 2);
        assertEquals("OPEN", host.last("ServiceAigis/GetListAigisReviewJob").getRequestUrl().queryParameter("status"));
    }

    /**
     * AGS03's add button opens the times header form, on the master data that the list's sync stored: a unit picked takes its
     * last HM akhir as HM awal; an empty HM awal is refused, a unit whose last timesheet is still open is warned about, and
     * a header is kept on the phone and sent.
     */
    @Test
    public void headerFormFromMyJob() throws Exception {
        AigisMyJob list = (AigisMyJob) host.open("AGS03");
        shadowOf(list).clickMenuItem(R.id.sync);
        waitFor(() -> !backend.received("ServiceTimes/GetDataMasterAzure").isEmpty() && SugarRecord.count(tbl_times_r_shift.class) == 2);
        list.fab_filter.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TimesInputDataHeader.class.getName(), next.getComponent().getClassName());
        TimesInputDataHeader form = Robolectric.buildActivity(TimesInputDataHeader.class, next).setup().get();
        MenuHost.idle();
        assertEquals(2, form.shiftSpinner.getCount());

        form.pickUnitLayout.performClick();
        RecyclerView units = form.unitPopup.getContentView().findViewById(R.id.rv_gl);
        View dt = null;
        for (int i = 0; i < units.getAdapter().getItemCount(); i++) {
            View r = row(units, i);
            if (((TextView) r.findViewById(R.id.pick)).getText().toString().endsWith("DT3021")) dt = r;
        }
        assertNotNull(dt);
        dt.performClick();
        waitFor(() -> "10258.0".equals(form.hmAwalEdit.getText().toString()));
        assertEquals("DT3021", form.unitEdit.getText().toString());
        assertEquals("DT3021", host.last("ServiceTimes/ReadHmAkhirAzure").getRequestUrl().queryParameter("unit"));

        form.hmAwalEdit.setText("");
        form.nextButton.performClick();
        waitFor(() -> dialogWith("Pastikan HM awal diisi!") != null);
        assertTrue(backend.received("ServiceTimes/InsertDataHeaderAzure").isEmpty());
        tap("Pastikan HM awal diisi!", "OK");

        form.unitEdit.setText("DR1201");
        form.hmAwalEdit.setText("120");
        form.nextButton.performClick();
        waitFor(() -> dialogWith("Timeshet Sebelumnya di unit ini masih open !.") != null);
        assertEquals("DR1201", host.last("ServiceTimes/isHasHMNullTimesAzure").getRequestUrl().queryParameter("nrp"));
        assertTrue(backend.received("ServiceTimes/InsertDataHeaderAzure").isEmpty());
        tap("Timeshet Sebelumnya di unit ini masih open !.", "OK");

        form.unitEdit.setText("DT3021");
        form.hmAwalEdit.setText("10258");
        form.nextButton.performClick();
        waitFor(() -> !backend.received("ServiceTimes/InsertDataHeaderAzure").isEmpty());
        JsonObject sent = JsonParser.parseString(host.last("ServiceTimes/InsertDataHeaderAzure").getBody().readUtf8()).getAsJsonObject();
        assertEquals("DT3021", sent.get("unit").getAsString());
        assertEquals(10258.0, sent.get("hm_awal").getAsDouble(), 0.001);
        List<tbl_times_my_timesheet> stored = new java.util.ArrayList<>();
        for (tbl_times_my_timesheet t : SugarRecord.listAll(tbl_times_my_timesheet.class)) {
            if ("Local".equals(t.getSync_remark()) && "DT3021".equals(t.getUnit())) stored.add(t);
        }
        assertEquals(1, stored.size());
        assertEquals(10258.0, stored.get(0).getHm_awal(), 0.001);
        assertEquals(sent.get("ProduksiKode").getAsString(), stored.get(0).getProduksiKode());
    }

    /** AGS05: the menu reads the user's P2H of today and his WOS rights; each tile opens its screen. */
    @Test
    public void menuOpensItsScreens() throws Exception {
        AigisMenu menu = (AigisMenu) host.open("AGS05");
        waitFor(() -> !backend.received("ServiceTimes/Readp2hAzure").isEmpty() && !backend.received("ServiceWos/GetPrevillageAzure").isEmpty());
        assertEquals("AIGIS Menu", menu.getSupportActionBar().getTitle());
        Object[][] tiles = {{menu.rlt_create_aigis, AigisMyCreate.class}, {menu.rlt_create_finding, AigisMyCreate.class},
                {menu.rlt_my_job, AigisMyJob.class}, {menu.rlt_review_job, AigisReviewJob.class},
                {menu.rlt_roster_security, AigisRosterPerTanggal.class}, {menu.rlt_nilai_security, AigisNilaiPerTanggal.class}};
        for (Object[] tile : tiles) {
            ((View) tile[0]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
        }
    }

    /** AGS02 once the session has ended: the refused finding (401, no body) is reported as a system problem. */
    @Test
    public void refusedFindingIsReported() throws Exception {
        AigisMyCreate form = (AigisMyCreate) host.open("AGS02");
        waitFor(() -> form.spn_activity.getCount() > 0 && form.spn_lokasi.getCount() > 0);
        form.edtDeskripsi.setText("Pagar sisi timur rusak");
        backend.endSessions();
        form.findViewById(R.id.btn_submit).performClick();
        tap("Are you sure want to send this order ?", "Yes");
        waitFor(() -> dialogWith("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!") != null);
        assertTrue(backend.received("ServiceAigis/SubmitDataForAigisAzure").size() == 1);
    }

    /** AGS05's scores tile: today's scores of the district's guards (closed jobs); the search keeps a matching nrp. */
    @Test
    public void nilaiFromTheMenuListsTheGuardsScores() throws Exception {
        AigisMenu menu = (AigisMenu) host.open("AGS05");
        menu.rlt_nilai_security.performClick();
        AigisNilaiPerTanggal screen = Robolectric.buildActivity(AigisNilaiPerTanggal.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.adapterNilaiPerTanggalAigis != null && screen.rv_tunjangan.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", host.last("ServiceAigis/GetListNilaiByDistrictTanggal").getRequestUrl().queryParameter("district"));
        assertEquals(2, screen.adapterNilaiPerTanggalAigis.getItemCount());
        View first = row(screen.rv_tunjangan, 0);
        assertEquals("Hendra Wijaya", text(first, R.id.txt_nama));
        assertEquals("5", text(first, R.id.txt_shift));
        String nrp = text(first, R.id.txt_nrp);
        screen.edt_carimekanik.setText(nrp);
        waitFor(() -> screen.adapterNilaiPerTanggalAigis.getItemCount() == 1);
        assertEquals(nrp, text(row(screen.rv_tunjangan, 0), R.id.txt_nrp));
    }

    /**
     * AGS06: the district's sprinkler areas with their siren (SPA-2 on), the pits to narrow them to, the sprinkler
     * categories kept by CategorySpinnerCallback; an area opens its switch with its pid and state.
     */
    @Test
    public void sprinklerListShowsTheAreasOfAPit() throws Exception {
        SprinklesAreaListSirine list = (SprinklesAreaListSirine) host.open("AGS06");
        waitFor(() -> list.areaAdapter != null && list.listAdapter != null);
        assertEquals("Sprinkler Area List Sirine", list.getSupportActionBar().getTitle());
        assertEquals(3, list.areaAdapter.getItemCount());
        assertEquals("[All, Pit Inul, Pit Sumber]", items(list.pitSpinner.getAdapter()));
        assertEquals("[Haul Road, Front]", items(list.listAdapter));
        View on = row(list.recyclerView, 1);
        assertEquals("Front Loading 2", text(on, R.id.txt_area));
        assertEquals(View.VISIBLE, on.findViewById(R.id.v_indicatorhijau).getVisibility());

        RecyclerView.Adapter<?> before = list.areaAdapter;
        list.pitSpinner.setSelection(2);
        waitFor(() -> list.areaAdapter != before);
        assertEquals(1, list.areaAdapter.getItemCount());
        View area = row(list.recyclerView, 0);
        assertEquals("Disposal Timur", text(area, R.id.txt_area));
        assertEquals(View.VISIBLE, area.findViewById(R.id.v_indicatormerah).getVisibility());
        area.findViewById(R.id.rv_master).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SprinklerAreaOnOff.class.getName(), next.getComponent().getClassName());
        assertEquals("SPA-3", next.getStringExtra("pid"));
        assertEquals("off", next.getStringExtra("status"));
    }

    /** An area's switch: ON after its confirmation is posted, kept by the backend and listed in the area's history. */
    @Test
    public void sprinklerSwitchTurnsTheSirenOn() throws Exception {
        SprinklesAreaListSirine list = (SprinklesAreaListSirine) host.open("AGS06");
        waitFor(() -> list.areaAdapter != null);
        row(list.recyclerView, 0).findViewById(R.id.rv_master).performClick();
        SprinklerAreaOnOff screen = Robolectric.buildActivity(SprinklerAreaOnOff.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.spinnerAdapter != null);
        assertEquals("Pit Inul | Haul Road KM 3 | Sprinkler jalan angkut", screen.infoText.getText().toString());
        assertEquals("OFF", screen.statusText.getText().toString());
        assertEquals(View.GONE, screen.offButton.getVisibility());

        screen.onButton.performClick();
        tap("Apakah anda yakin ingin meng ON kan?", "Yes");
        waitFor(() -> dialogWith("Sirine Haul Road KM 3 ON") != null);
        assertEquals("SPA-1", JsonParser.parseString(host.last("FPT/InsertSpinklerSirineAzure").getBody().readUtf8())
                .getAsJsonObject().get("area").getAsString());
        tap("Sirine Haul Road KM 3 ON", "Ok");
        assertEquals("ON", screen.statusText.getText().toString());
        assertEquals(View.VISIBLE, screen.offButton.getVisibility());
        waitFor(() -> screen.historyAdapter != null && screen.historyAdapter.getItemCount() == 1);
        JsonObject kept = host.get("FPT/ReadListSprinklesAreaAzure").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1", kept.get("isactive").getAsString());
    }

    /** A switch the list shows stale (SPA-2 is already on): the backend refuses it and the screen keeps its state. */
    @Test
    public void sprinklerSwitchIsRefusedWhenTheSirenIsAlreadyOn() throws Exception {
        Intent stale = new Intent(RuntimeEnvironment.getApplication(), SprinklerAreaOnOff.class)
                .putExtra("pid", "SPA-2").putExtra("area", "Front Loading 2").putExtra("status", "off");
        SprinklerAreaOnOff screen = Robolectric.buildActivity(SprinklerAreaOnOff.class, stale).setup().get();
        screen.onButton.performClick();
        tap("Apakah anda yakin ingin meng ON kan?", "Yes");
        waitFor(() -> dialogWith("Sirine Front Loading 2 sudah ON") != null);
        assertEquals("OFF", screen.statusText.getText().toString());
        assertEquals(View.VISIBLE, screen.onButton.getVisibility());
    }

    private static String items(android.widget.Adapter adapter) {
        StringBuilder all = new StringBuilder("[");
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) all.append(i > 0 ? ", " : "").append(adapter.getItem(i));
        return all.append("]").toString();
    }
}
