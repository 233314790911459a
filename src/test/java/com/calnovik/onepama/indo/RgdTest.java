package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.texts;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.rgd.activity.RgdBreakdown;
import com.calnovik.onepama.indo.rgd.activity.RgdErrorHistory;
import com.calnovik.onepama.indo.rgd.activity.RgdHd;
import com.calnovik.onepama.indo.rgd.activity.RgdMenu;
import com.calnovik.onepama.indo.rgd.activity.RgdPc;
import com.calnovik.onepama.indo.rgd.activity.VhmsListUnit;
import com.calnovik.onepama.indo.rgd.activity.VhmsRealDisplayPc;
import com.calnovik.onepama.table.rgd.tbl_rgd_gps;
import com.calnovik.onepama.table.rgd.tbl_rgd_ipsmard;
import com.calnovik.onepama.table.rgd.tbl_rgd_vhms_hd;
import com.calnovik.onepama.table.rgd.tbl_rgd_vhms_pc;
import com.orm.SugarRecord;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.StandInBackend;

/**
 * The RGD breakdowns of a day (home menu entry RGD01, RgdBreakdown), whose rows open the unit's error history
 * (RgdErrorHistory), and the error history searched by a picked unit (RGD02), with the stand-in backend running;
 * then a day without breakdowns, a unit without errors and a refused session. The RGD menu (RGD03, RgdMenu) keeping the
 * district's SMARD units, its list of units online on their broker (VhmsListUnit) and a hauler's and a loader's live
 * readings (RgdHd, RgdPc) from the stand-in broker, where the test publishes as a unit's device does; a loader's
 * stream from its SMARD (RGD04, VhmsRealDisplayPc) off the stand-in device at the unit's address.
 */
@RunWith(RobolectricTestRunner.class)
public class RgdTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
        backend.pointApiUrls();
        // the Paho MQTT service that the RGD screens bind, bound as the system binds it
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.eclipse.paho.android.service.MqttService mqtt =
                org.robolectric.Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, org.eclipse.paho.android.service.MqttService.class), mqtt.onBind(new android.content.Intent()));
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
    }

    @Test
    public void theBreakdownsOfADayAndAUnitsErrorHistory() throws Exception {
        RgdBreakdown breakdown = (RgdBreakdown) menuEntry(backend, "RGD01");
        String day = daysAgo(1);
        breakdown.searchEdit.setText(day);
        breakdown.searchButton.performClick();
        waitFor(() -> breakdown.unitList.getVisibility() == View.VISIBLE);
        assertTrue(backend.received("GetBreakdown").get(0).getPath().contains("/bu_rgd/ServiceRGD/GetBreakdown?tanggal=" + day));
        List<String> shown = rows(breakdown.unitList);
        assertEquals(2, shown.size()); // JIEP's of that day, not the older one nor MTBU's
        assertEquals("[HD1001][PIT 3 EAST][" + day + " 07:20][" + day + " 13:05][WO-7001][ENGINE OVERHEAT]", shown.get(0));
        assertTrue(shown.get(1), shown.get(1).startsWith("[PC2007][WORKSHOP JIEP]"));

        breakdown.unitList.getChildAt(0).performClick();
        RgdErrorHistory history = follow(breakdown);
        waitFor(() -> history.historyList.getVisibility() == View.VISIBLE);
        assertEquals("History Error HD1001", history.getSupportActionBar().getTitle().toString());
        assertEquals("[HD1001][B@BCZE][" + day + " 07:05][ENGINE COOLANT TEMPERATURE HIGH]", rows(history.historyList).get(0));
        assertEquals(2, rows(history.historyList).size()); // newest first
        assertTrue(rows(history.historyList).get(1).contains("CA2185"));
    }

    @Test
    public void theErrorHistoryOfAPickedUnit() throws Exception {
        RgdErrorHistory history = (RgdErrorHistory) menuEntry(backend, "RGD02");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(backend.received("GetErrorHistory").isEmpty()); // type 1: nothing until Search
        assertEquals("Error History Unit", history.getSupportActionBar().getTitle().toString());

        history.unitPicker.performClick();
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        RecyclerView units = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerUser);
        List<String> picked = rows(units);
        assertEquals(3, picked.size()); // the district's units
        View row = null;
        for (int i = 0; i < units.getChildCount(); i++) {
            if (texts(units.getChildAt(i)).contains("PC2007 - PC2000")) row = units.getChildAt(i);
        }
        row.findViewById(R.id.lnr_header).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("PC2007 ", history.searchEdit.getText().toString());

        history.searchButton.performClick();
        waitFor(() -> history.historyList.getVisibility() == View.VISIBLE);
        assertEquals(1, rows(history.historyList).size());
        assertTrue(rows(history.historyList).get(0).startsWith("[PC2007][DH21KB]"));

        history.searchEdit.setText("HD4201"); // MTBU's unit
        history.searchButton.performClick();
        waitFor(() -> dialogText().contains("Data tidak tersedia"));
        assertEquals(View.GONE, history.historyList.getVisibility());
    }

    @Test
    public void aDayWithoutBreakdownsAndARefusedSession() throws Exception {
        RgdBreakdown breakdown = (RgdBreakdown) menuEntry(backend, "RGD01");
        breakdown.searchEdit.setText(daysAgo(2));
        breakdown.searchButton.performClick();
        waitFor(() -> breakdown.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, breakdown.unitList.getVisibility());
        assertEquals(View.GONE, breakdown.progressLayout.getVisibility());

        backend.endSessions();
        breakdown.noDataLayout.setVisibility(View.GONE);
        breakdown.searchEdit.setText(daysAgo(1));
        breakdown.searchButton.performClick();
        waitFor(() -> breakdown.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, breakdown.unitList.getVisibility());
        assertEquals(View.GONE, breakdown.noDataLayout.getVisibility());
    }

    private static RgdMenu syncedMenu(StandInBackend backend) throws Exception {
        RgdMenu menu = (RgdMenu) menuEntry(backend, "RGD03");
        waitFor(() -> menu.bodyLayout.getVisibility() == View.VISIBLE && menu.syncDateText.getText().length() > 0);
        return menu;
    }

    /** The menu's List Unit SMARD: the units whose device published are marked online, shown after 3 s. */
    private static VhmsListUnit unitsOnline(RgdMenu menu) throws Exception {
        menu.listUnitButton.performClick();
        VhmsListUnit list = follow(menu);
        waitFor(() -> units().equals("DT300199 DT30021 EX200199"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> list.rvUnits.getVisibility() == View.VISIBLE);
        return list;
    }

    private static String units() {
        StringBuilder units = new StringBuilder();
        for (tbl_rgd_ipsmard u : SugarRecord.listAll(tbl_rgd_ipsmard.class)) units.append(u.getEquip_no()).append(u.getActive()).append(' ');
        return units.toString().trim();
    }

    private static void publish(String broker, String topic, String message) throws Exception {
        MqttClient device = new MqttClient("tcp://" + broker, MqttClient.generateClientId(), new MemoryPersistence());
        device.connect();
        device.publish(topic, message.getBytes(StandardCharsets.UTF_8), 0, false);
        device.disconnect();
        device.close();
    }

    @Test
    public void theRgdMenuKeepsTheDistrictsUnitsOnceADayAndOpensItsScreens() throws Exception {
        RgdMenu menu = syncedMenu(backend);
        assertEquals("DT30011 DT30021 EX20011", units()); // JIEP's, not MTBU's DT4201
        assertTrue(SugarRecord.listAll(tbl_rgd_ipsmard.class).get(0).getBroker().startsWith("127.0.0.1:"));
        menu.breakdownButton.performClick();
        assertEquals(RgdBreakdown.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.errorHistoryButton.performClick();
        Intent history = shadowOf(menu).getNextStartedActivity();
        assertEquals(RgdErrorHistory.class.getName(), history.getComponent().getClassName());
        assertEquals("1", history.getStringExtra("type"));

        RgdMenu again = (RgdMenu) menuEntry(backend, "RGD03"); // kept today: not fetched again
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, backend.received("GetDataReferenceRGD").size());
        assertEquals(SugarRecord.listAll(tbl_rgd_ipsmard.class).get(0).getInsert_date(), again.syncDateText.getText().toString());

        backend.endSessions(); // a refused refresh keeps the units
        again.refreshButton.performClick();
        waitFor(() -> backend.received("GetDataReferenceRGD").size() == 2 && again.bodyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.progressLayout.getVisibility());
        assertEquals("DT30011 DT30021 EX20011", units());
    }

    @Test
    public void theUnitsOnlineAndAHaulersLiveReadingsRecorded() throws Exception {
        VhmsListUnit list = unitsOnline(syncedMenu(backend));
        List<String> shown = rows(list.rvUnits);
        assertEquals("[DT3001][connect][HD785][HD785-7][127.0.0.31]", shown.get(0));
        assertEquals("[DT3002][disconnect][HD785][HD785-7][127.0.0.32]", shown.get(1));
        assertEquals(3, shown.size());

        list.rvUnits.getChildAt(0).findViewById(R.id.rlt_master).performClick();
        RgdHd hd = follow(list);
        assertEquals("Hauler : DT3001", hd.getSupportActionBar().getTitle().toString());
        waitFor(() -> hd.payloadInput.getText().length() > 0 && hd.unitInput.getText().length() > 0); // the kept readings
        assertEquals("100.0 Ton", hd.payloadInput.getText().toString());
        assertEquals("1600 RPM", hd.engineSpeedInput.getText().toString());
        assertEquals("Travel Muatan", hd.statusInput.getText().toString());
        assertEquals("24.5 Km/H", hd.speedInput.getText().toString());
        assertEquals(1600f, hd.rpmGauge.getSpeed(), 0f);

        hd.recordButton.performClick();
        String broker = SugarRecord.listAll(tbl_rgd_ipsmard.class).get(0).getBroker();
        publish(broker, "DT3001_VHMS", "{\"plm_rf\":\"1A\",\"plm_lf\":\"19\",\"plm_rr\":\"2D\",\"plm_lr\":\"2C\",\"pos_hm\":\"4D2F\","
                + "\"CM_Fuel_Rate\":\"1F40\",\"Fuel_level_TM\":\"2E0\",\"plm_payload\":\"0\",\"act_tonnage\":\"2774\",\"plm_speed\":\"0\","
                + "\"EngineSpeed\":\"2BC\",\"Accel_Pos\":\"0\",\"Retarder_Pos\":\"0\",\"ECO_ON\":\"1\",\"Ambient_air_temp\":\"1E\","
                + "\"Blow_by_press\":\"5\",\"act_traveldistance\":\"3040\",\"plm_inc\":\"3\",\"plm_status\":\"6\",\"Fuel_Injection\":\"50\","
                + "\"datetime\":\"2024-05-02 08:16:02\"}");
        waitFor(() -> hd.statusInput.getText().toString().equals("Dumping"));
        assertEquals("700 RPM", hd.engineSpeedInput.getText().toString());
        hd.recordButton.performClick();
        assertEquals("RECORD AGAIN", hd.recordButton.getText().toString());
        assertTrue(hd.saveButton.isEnabled());
        List<tbl_rgd_vhms_hd> recorded = SugarRecord.listAll(tbl_rgd_vhms_hd.class);
        assertEquals(1, recorded.size());
        assertEquals("700", recorded.get(0).getEngineSpeed());
    }

    @Test
    public void aLoadersLiveReadings() throws Exception {
        VhmsListUnit list = unitsOnline(syncedMenu(backend));
        list.edtSearch.setText("ex");
        waitFor(() -> rows(list.rvUnits).size() == 1);
        list.rvUnits.getChildAt(0).findViewById(R.id.rlt_master).performClick();
        RgdPc pc = follow(list);
        assertEquals("Loader : EX2001", pc.getSupportActionBar().getTitle().toString());
        waitFor(() -> pc.engineSpeedView.getText().length() > 0 && pc.unitView.getText().length() > 0);
        assertEquals("1800 RPM", pc.engineSpeedView.getText().toString());
        assertEquals("90 C", pc.engineOilTempView.getText().toString());
        assertEquals("500", pc.boomRaiseView.getText().toString());
        assertEquals("EX2001", pc.unitView.getText().toString());
        assertEquals(160f, pc.fuelGauge.getSpeed(), 0f);
    }

    @Test
    public void aLoadersStreamFromItsSmardRecorded() throws Exception {
        syncedMenu(backend); // the units handed out: their SMARD devices are up
        VhmsRealDisplayPc pc = (VhmsRealDisplayPc) menuEntry(backend, "RGD04");
        assertEquals("Real Display : EX2001", pc.getSupportActionBar().getTitle().toString());
        assertEquals("127.0.0.11", pc.host);
        waitFor(() -> pc.engineSpeedField.getText().length() > 0 && pc.unitField.getText().length() > 0);
        assertEquals("1750 RPM", pc.engineSpeedField.getText().toString());
        assertEquals("152.5 L/H", pc.fuelRateField.getText().toString());
        assertEquals("91 C", pc.engOilTempField.getText().toString());
        assertEquals("480", pc.boomRaiseField.getText().toString());
        assertEquals("3.15 Km/H", pc.speedField.getText().toString()); // 3.141 rounded up
        assertEquals("EX2001", pc.unitField.getText().toString());
        assertEquals(152.5f, pc.fuelGauge.getSpeed(), 0f);
        assertEquals(1750f, pc.rpmGauge.getSpeed(), 0f);

        pc.recordButton.performClick();
        assertEquals("STOP", pc.recordButton.getText().toString());
        pc.saveButton.performClick(); // no export while recording
        assertEquals("Stop proses record data terlebih dahulu..", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor(() -> !SugarRecord.listAll(tbl_rgd_vhms_pc.class).isEmpty() && !SugarRecord.listAll(tbl_rgd_gps.class).isEmpty());
        pc.recordButton.performClick();
        assertEquals("RECORD AGAIN", pc.recordButton.getText().toString());
        tbl_rgd_vhms_pc recorded = SugarRecord.listAll(tbl_rgd_vhms_pc.class).get(0);
        assertEquals("EX2001", recorded.getCn());
        assertEquals("1750", recorded.getEngineSpeed());
        assertEquals("3.15", SugarRecord.listAll(tbl_rgd_gps.class).get(0).getSpeed());

        shadowOf(pc).clickMenuItem(android.R.id.home); // leaves the stream
        assertTrue(pc.isFinishing());
        waitFor(() -> !pc.socket.connected());
    }

    @Test
    public void aHaulersReadingsEachInTheirOwnField() throws Exception {
        VhmsListUnit list = unitsOnline(syncedMenu(backend));
        list.rvUnits.getChildAt(0).findViewById(R.id.rlt_master).performClick();
        RgdHd hd = follow(list);
        waitFor(() -> hd.payloadInput.getText().length() > 0);
        // the kept reading: Blow_by_press "5", Ambient_air_temp "1E", act_traveldistance "3039" (12345 m)
        assertEquals("5", hd.blowByPressInput.getText().toString());
        assertEquals("30", hd.ambientTempInput.getText().toString());
        String distance = hd.travelDistanceInput.getText().toString();
        assertTrue(distance, distance.startsWith("12.3") && distance.endsWith(" Km"));
    }

    @Test
    public void theUnitsListWithNoUnitKeptShowsNoData() throws Exception {
        RgdMenu menu = syncedMenu(backend);
        SugarRecord.deleteAll(tbl_rgd_ipsmard.class);
        menu.listUnitButton.performClick();
        VhmsListUnit list = follow(menu);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, list.lnrPrgsMaster2.getVisibility());
    }
}
