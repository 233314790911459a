package com.calnovik.general.mtbu.psv;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.tap;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.psv.activity.PsvMonitoringGorong2;
import com.calnovik.general.mtbu.psv.activity.PsvMonitoringSystem;
import com.calnovik.general.mtbu.psv.activity.PsvUpdateDetailGorong2;
import com.calnovik.onepama.general.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;

/**
 * PSV monitoring from the home menu's entries, with the stand-in backend running: the culvert map (PSV02
 * PsvMonitoringGorong2) lists the kept culverts with the time of their latest change, deletes one after its
 * confirmation (the list read again no longer has it), and a row's Edit opens PsvUpdateDetailGorong2 with the row's
 * fields, whose confirmed change the backend keeps; a size that is no number is refused. The monitoring screen
 * (PSV01 PsvMonitoringSystem) offers the culverts with the time of their latest change and reads the one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class PsvTest {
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

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String code(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_gorong2)).getText().toString();
    }

    private PsvMonitoringGorong2 culverts() throws Exception {
        PsvMonitoringGorong2 map = (PsvMonitoringGorong2) menuEntry(backend, "PSV02");
        waitFor(() -> map.rv_listgorong2.getAdapter() != null && map.rv_listgorong2.getAdapter().getItemCount() > 0
                && map.txt_statistik.getText().toString().startsWith("Last Update"));
        return map;
    }

    @Test
    public void culvertMapListsTheCulvertsAndDeletesOneAfterItsConfirmation() throws Exception {
        PsvMonitoringGorong2 map = culverts();
        assertEquals("Last Update : 10-Jun-2024 08:15", map.txt_statistik.getText().toString());
        RecyclerView list = laidOut(map.rv_listgorong2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("GR-001", code(list, 0));
        assertEquals("12", ((TextView) list.getChildAt(0).findViewById(R.id.txt_panjang)).getText().toString());

        list.getChildAt(1).findViewById(R.id.txt_delete).performClick();
        assertTrue(dialogText(), dialogText().contains("menghapus gorong2 GR-002"));
        tap("Yes");
        waitFor(() -> dialogText().contains("Gorong2 GR-002 berhasil dihapus!"));
        assertEquals("GR-002", backend.received("ServiceIMPocket/HapusGorong2").get(0).getRequestUrl().queryParameter("gorong2"));
        int reads = backend.received("ServiceImPocket/GetGorong2Map").size();
        tap("Ok");
        waitFor(() -> backend.received("ServiceImPocket/GetGorong2Map").size() > reads
                && map.rv_listgorong2.getAdapter().getItemCount() == 1);
        assertEquals("GR-001", code(laidOut(map.rv_listgorong2), 0));
    }

    @Test
    public void culvertEditOpensWithTheRowsFieldsAndSendsTheChangeWhichIsKept() throws Exception {
        PsvMonitoringGorong2 map = culverts();
        laidOut(map.rv_listgorong2).getChildAt(1).findViewById(R.id.txt_edit).performClick();
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(PsvUpdateDetailGorong2.class.getName(), intent.getComponent().getClassName());
        PsvUpdateDetailGorong2 edit = Robolectric.buildActivity(PsvUpdateDetailGorong2.class, intent).setup().get();
        assertEquals("GR-002", edit.txt_gorong2.getText().toString());
        assertEquals("Hauling KM 5", edit.edt_lokasi.getText().toString());
        assertEquals("RUSAK", edit.edt_status.getText().toString());
        assertEquals("-3.7355, 103.8190", edit.edt_koordinat.getText().toString());

        // a length that is no number: refused, the culvert unchanged
        edit.edt_panjang.setText("sepuluh");
        edit.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure the data is correct?"));
        tap("Yes");
        waitFor(() -> dialogText().contains("Ukuran dan lokasi gorong2 harus angka"));
        tap("Ok");

        edit.edt_panjang.setText("11.5");
        edit.edt_status.setText("BAIK");
        edit.btn_submit.performClick();
        tap("Yes");
        waitFor(() -> backend.received("ServiceIMPocket/UpdateGorong2").size() == 2 && dialogText().contains("Gorong2 GR-002 tersimpan"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceIMPocket/UpdateGorong2").get(1).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("11.5", sent.get("panjang").getAsString());
        assertEquals(" 103.8190", sent.get("lon").getAsString());

        // the map read again shows the kept change
        PsvMonitoringGorong2 again = culverts();
        RecyclerView list = laidOut(again.rv_listgorong2);
        assertEquals("11.5", ((TextView) list.getChildAt(1).findViewById(R.id.txt_panjang)).getText().toString());
    }

    /** The edit submitted while the moving map shows "loading..." in the coordinate field: refused with a message, nothing sent. */
    @Test
    public void culvertEditSubmittedBeforeItsCoordinateIsReadyIsRefused() throws Exception {
        PsvMonitoringGorong2 map = culverts();
        laidOut(map.rv_listgorong2).getChildAt(1).findViewById(R.id.txt_edit).performClick();
        PsvUpdateDetailGorong2 edit = Robolectric.buildActivity(PsvUpdateDetailGorong2.class, shadowOf(map).getNextStartedActivity()).setup().get();
        edit.edt_koordinat.setText("loading...");
        edit.btn_submit.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Coordinate is not ready"));
        assertEquals(0, backend.received("ServiceIMPocket/UpdateGorong2").size());
    }

    @Test
    public void monitoringSystemOffersTheCulvertsAndReadsThePickedOne() throws Exception {
        PsvMonitoringSystem monitoring = (PsvMonitoringSystem) menuEntry(backend, "PSV01");
        waitFor(() -> monitoring.spn_egi.getAdapter() != null && monitoring.txt_statistik.getText().toString().startsWith("Last Update"));
        assertEquals("Last Update : 10-Jun-2024 08:15", monitoring.txt_statistik.getText().toString());
        assertEquals(2, monitoring.spn_egi.getAdapter().getCount());
        assertEquals("GR-002", monitoring.spn_egi.getAdapter().getItem(1));
        monitoring.spn_egi.setSelection(1);
        waitFor(() -> {
            for (okhttp3.mockwebserver.RecordedRequest r : backend.received("ServiceImPocket/GetGorong2MapByGorong")) {
                if ("GR-002".equals(r.getRequestUrl().queryParameter("gorong"))) return true;
            }
            return false;
        });
    }

    /** AdapterListPsvMon: no screen of the code hosts it, so its rows (the backend's culverts) stand on a plain activity. */
    @Test
    public void monitoringRowsShowTheCulvertsAndTheSearchFiltersByLocation() throws Exception {
        culverts();
        String token = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("opage", 0).getString("token", "");
        java.util.List<com.calnovik.general.mtbu.psv.model.ClsListPsvMon> kept = app.util.ApiContainer.createAuthService().GetGorong2Map(token).execute().body();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        host.setContentView(list);
        com.calnovik.general.mtbu.psv.adapter.AdapterListPsvMon rows = new com.calnovik.general.mtbu.psv.adapter.AdapterListPsvMon(host, kept);
        list.setAdapter(rows);
        laidOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Simpang disposal", ((TextView) list.getChildAt(1).findViewById(R.id.txt_lokasi)).getText().toString());

        rows.getFilter().filter("km 3");
        waitFor(() -> rows.getItemCount() == 1);
        assertEquals("GR-001", rows.items.get(0).getGorong2());
    }
}
