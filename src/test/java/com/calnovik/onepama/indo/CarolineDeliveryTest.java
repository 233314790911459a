package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.caroline.activity.CarolineHistoryPengantaranActivity;
import com.calnovik.onepama.indo.caroline.activity.CarolineKantinActivity;
import com.calnovik.onepama.indo.caroline.activity.CarolineListkantinActivity;
import com.calnovik.onepama.indo.caroline.activity.CarolineMakanActivity;
import com.calnovik.onepama.indo.caroline.activity.CarolineMenu;
import com.calnovik.onepama.indo.caroline.activity.CarolinePengantaranActivity;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The canteen's meal delivery history from the home menu's entry CRL01 (CarolineHistoryPengantaranActivity), with the
 * stand-in backend running: the district's deliveries newest first, the search by supplier or shift, a refused session.
 * The canteen menu IND01 (CarolineMenu): a session's canteens and a canteen's QR with the meals taken there, a meal
 * taken by scanning that QR (a foreign key and a second meal of the session refused), a delivery kept and listed in
 * the history (one without a location refused).
 */
@RunWith(RobolectricTestRunner.class)
public class CarolineDeliveryTest {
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

    @Test
    public void theDistrictsDeliveriesNewestFirstAndSearched() throws Exception {
        CarolineHistoryPengantaranActivity history = (CarolineHistoryPengantaranActivity) menuEntry(backend, "CRL01");
        waitFor(() -> history.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue(backend.received("GetPengantaran").get(0).getPath().contains("/bu_rgd/ServiceRGD/GetPengantaran"));
        List<String> shown = rows(history.recyclerView);
        assertEquals(3, shown.size()); // JIEP's, not MTBU's
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertEquals("[CV Sari Rasa - SHIFT 1][" + today + " 11:30][LUNCH][PIT 3 EAST][45 box]", shown.get(0));
        assertTrue(shown.get(2), shown.get(2).startsWith("[PT Boga Mandiri - SHIFT 1]"));

        history.searchEditText.setText("boga");
        waitFor(() -> rows(history.recyclerView).size() == 1);
        assertTrue(rows(history.recyclerView).get(0).startsWith("[PT Boga Mandiri"));
        history.searchEditText.setText("shift 2");
        waitFor(() -> rows(history.recyclerView).size() == 1 && rows(history.recyclerView).get(0).contains("DINNER"));
        history.searchEditText.setText("");
        waitFor(() -> rows(history.recyclerView).size() == 3);
    }

    @Test
    public void anEndedSessionShowsTheFailure() throws Exception {
        menuEntry(backend, "CRL01").finish();
        backend.endSessions();
        CarolineHistoryPengantaranActivity history = (CarolineHistoryPengantaranActivity) com.calnovik.general.mtbu.pac.PacTest.start(
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CarolineHistoryPengantaranActivity.class));
        waitFor(() -> history.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        assertEquals(View.GONE, history.progressLayout.getVisibility());
    }

    private static CarolineMenu openMenu(StandInBackend backend) throws Exception {
        CarolineMenu menu = (CarolineMenu) menuEntry(backend, "IND01");
        waitFor(() -> menu.scrollView.getVisibility() == View.VISIBLE);
        return menu;
    }

    private static <T extends Activity> T tapTile(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return com.calnovik.general.mtbu.pac.PacTest.start(shadowOf(from).getNextStartedActivity());
    }

    private static SweetAlertDialog waitForDialog(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && text.equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSessionsCanteensAndACanteensQrWithItsMeals() throws Exception {
        CarolineMenu menu = openMenu(backend);
        assertTrue(backend.received("GetEmployee").get(0).getPath().contains("/bu_rgd/ServiceRGD/GetEmployee"));
        for (int id : new int[]{R.id.rlt_kantin, R.id.rlt_kantin2, R.id.rlt_kantin3, R.id.rlt_makan, R.id.rlt_Pengantaran}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility()); // an ADMINISTRATOR sees every tile
        }
        CarolineListkantinActivity list = tapTile(menu, R.id.rlt_kantin2);
        assertEquals("LUNCH", list.session);
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("[[Kantin Pit 3][CV Sari Rasa], [Kantin Workshop][PT Boga Mandiri]]", rows(list.recyclerView).toString());
        list.searchEditText.setText("boga");
        waitFor(() -> rows(list.recyclerView).size() == 1);
        list.searchEditText.setText("");
        waitFor(() -> rows(list.recyclerView).size() == 2);

        list.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("LUNCH-K1-S1-JIEP7", opened.getStringExtra("kode"));
        CarolineKantinActivity kantin = com.calnovik.general.mtbu.pac.PacTest.start(opened);
        waitFor(() -> kantin.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue(backend.received("GetListMakan").get(0).getPath().contains("kode=LUNCH-K1-S1"));
        assertEquals("Kantin Pit 3 - CV Sari Rasa", kantin.qrCodeText.getText().toString());
        assertEquals("1", kantin.countText.getText().toString());
        assertEquals("[[20001 - Citra Lestari][LUNCH - PAKET A][00:00]]", rows(kantin.recyclerView).toString());
    }

    private static void scan(CarolineMakanActivity makan, String contents) {
        makan.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMealTakenByScanningTheCanteensQrOncePerSession() throws Exception {
        CarolineMenu menu = openMenu(backend);
        CarolineMakanActivity makan = tapTile(menu, R.id.rlt_makan);
        assertEquals("JIEP7", makan.expectedKey);
        waitFor(() -> makan.recyclerView.getVisibility() == View.VISIBLE && "PAKET A".equals(makan.lunchSyvoro));
        assertEquals(1, rows(makan.recyclerView).size()); // yesterday's breakfast

        scan(makan, "LUNCH-K1-S1-MTBU3"); // another district's key
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("QR TIDAK VALID"));
        assertTrue(backend.received("CreateMakan").isEmpty());

        scan(makan, "LUNCH-K1-S1-JIEP7");
        waitForDialog("Apakah Bpak / Ibu Andi Saputra akan makan LUNCH?").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitForDialog("Data berhasil tersimpan");
        String sent = backend.received("CreateMakan").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"kode_makan\":\"LUNCH-K1-S1\"") && sent.contains("\"syvoro\":\"PAKET A\"")
                && sent.contains("\"nrp\":\"10001\""));
        waitFor(() -> rows(makan.recyclerView).size() == 2);
        assertTrue(rows(makan.recyclerView).get(0).startsWith("[10001 - Andi Saputra][LUNCH - PAKET A]"));

        scan(makan, "LUNCH-K2-S2-JIEP7"); // a second lunch today
        waitForDialog("Apakah Bpak / Ibu Andi Saputra akan makan LUNCH?").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitForDialog("Data gagal tersimpan");
        waitFor(() -> rows(makan.recyclerView).size() == 2);
    }

    @Test
    public void aDeliveryKeptAndListedInTheHistory() throws Exception {
        CarolineMenu menu = openMenu(backend);
        CarolinePengantaranActivity form = tapTile(menu, R.id.rlt_Pengantaran);
        waitFor(() -> form.masterLayout.getVisibility() == View.VISIBLE);
        assertEquals("[CV Sari Rasa, PT Boga Mandiri]", form.suppliers.toString());
        form.supplierSpinner.setSelection(1);
        form.shiftSpinner.setSelection(1);
        form.jenisSpinner.setSelection(2);
        form.remarksEditText.setText("30 box");
        form.saveButton.performClick();
        waitForDialog("Data gagal tersimpan"); // no location
        assertEquals(View.VISIBLE, form.masterLayout.getVisibility());

        form.locationEditText.setText("PIT 5 WEST");
        form.saveButton.performClick();
        waitForDialog("Data berhasil tersimpan");

        CarolineHistoryPengantaranActivity history = (CarolineHistoryPengantaranActivity) menuEntry(backend, "CRL01");
        waitFor(() -> history.recyclerView.getVisibility() == View.VISIBLE);
        List<String> shown = rows(history.recyclerView);
        assertEquals(4, shown.size());
        assertTrue(shown.toString(), shown.stream().anyMatch(r -> r.startsWith("[PT Boga Mandiri - SHIFT 2]") && r.endsWith("[DINNER][PIT 5 WEST][30 box]")));
    }

    @Test
    public void aFailedSupplierListClosesTheDeliveryForm() throws Exception {
        menuEntry(backend, "CRL01").finish();
        backend.endSessions();
        CarolinePengantaranActivity form = com.calnovik.general.mtbu.pac.PacTest.start(
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CarolinePengantaranActivity.class));
        waitFor(form::isFinishing);
        assertEquals("Gagal memuat supplier", ShadowToast.getTextOfLatestToast());
    }
}
