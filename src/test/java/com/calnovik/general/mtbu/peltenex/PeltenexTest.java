package com.calnovik.general.mtbu.peltenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.peltenex.activity.DialogNotificationActivityLongsoran;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAlertRtsHistory;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaInput;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaList;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaListSirine;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaOnOff;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexHistoryOnOff;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexMenu;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaList;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitInput;
import com.calnovik.onepama.general.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * LASER (Peltenex) as the home menu opens it (PLX01 LASER menu, PLX02 LASER Alert RTS, PLX03 LASER
 * Unit Input, PLX04 Peringatan Longsoran), signed in as p10001 (district JIEP) with the stand-in
 * backend running: high-risk areas listed by pit (the add form, opened with the hidden "update" extra,
 * sends nothing), a siren switched and its history, a unit set to an area and moved (both stop at the hidden progress colour), a unit input job submitted, the RTS alerts, the landslide alarm; then the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PeltenexTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        // The material library keeps the snackbar showing in a static manager: a fresh one each case.
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /**
     * PLX01, Master Area: the district's areas, filtered by pit. The pit filter's "All" is compared with the code's
     * hidden (empty) text, so on opening ("All" selected) no area matches and the list shows no data; a pit picked in
     * the filter lists that pit's areas. The + button opens the area form with the extra "update" as the code's hidden
     * "", and the form's confirmed send acts only on "yes" or "no": nothing is sent and the list stays as it was.
     */
    @Test
    public void areaListShowsAPitsAreasAndTheNewAreaFormSendsNothing() throws Exception {
        PeltenexMenu menu = (PeltenexMenu) openMenuEntry("PLX01");
        assertEquals("LASER Menu", menu.getSupportActionBar().getTitle());
        menu.areaMenuView.performClick();
        PeltenexAreaList list = (PeltenexAreaList) follow(menu);
        assertEquals("Laser Area List", list.getSupportActionBar().getTitle());
        // onCreate and onResume each ask for the areas, and each answer puts in a new pit filter with "All" picked: the
        // pit is picked once both are asked and the filter has stayed the same for two seconds
        waitFor(() -> backend.received("FPT/ReadListPeltenexAreaAzure").size() == 2
                && list.statusSpinner.getCount() == 3 && list.noDataLayout.getVisibility() == View.VISIBLE);
        Object[] shown = {list.statusSpinner.getAdapter()};
        int[] polls = {0};
        waitFor(() -> {
            polls[0] = list.statusSpinner.getAdapter() == shown[0] ? polls[0] + 1 : 0;
            shown[0] = list.statusSpinner.getAdapter();
            return polls[0] >= 40;
        });
        assertEquals("All", list.statusSpinner.getSelectedItem());
        assertNull(list.recyclerView.getAdapter());
        assertEquals(token, last("FPT/ReadListPeltenexAreaAzure").getHeader("Authorization"));
        select(list.statusSpinner, "Pit Bintang");
        RecyclerView rows = loaded(list.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.noDataLayout.getVisibility());
        assertEquals("Pit Bintang|Lereng Timur|Retakan tanah 30 cm|Last Update : 01 May 2024 08:00|", texts(rows.getChildAt(0), null));
        list.searchEdit.setText("sump");
        waitFor(() -> list.listAdapter.filteredAreas.size() == 1 && list.recyclerView.getAdapter().getItemCount() == 1);
        list.searchEdit.setText("");
        select(list.statusSpinner, "Pit Selatan");
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);

        list.filterButton.performClick();
        assertEquals("", shadowOf(list).peekNextStartedActivity().getStringExtra("update"));
        PeltenexAreaInput input = (PeltenexAreaInput) follow(list);
        waitFor(() -> input.pitSpinner.getCount() == 2);
        select(input.pitSpinner, "Pit Selatan");
        input.areaInput.setText("Jalan Hauling KM 4");
        input.remarkInput.setText("Tanah ambles di bahu jalan");
        input.submitButton.performClick();
        assertEquals("Confirmation|Are you sure want to send this order ?|", dialogText("Yes"));
        idle();
        assertEquals(0, backend.received("FPT/InsertPeltenexAreaAzure").size());
        assertTrue(!input.isFinishing());

        PeltenexAreaList again = (PeltenexAreaList) start(new Intent(RuntimeEnvironment.getApplication(), PeltenexAreaList.class));
        waitFor(() -> again.statusSpinner.getCount() == 3 && again.noDataLayout.getVisibility() == View.VISIBLE);
        select(again.statusSpinner, "Pit Selatan");
        assertEquals(1, loaded(again.recyclerView).getAdapter().getItemCount());
        assertTrue(!texts(again.recyclerView, null).contains("Jalan Hauling KM 4"));
    }

    /**
     * PLX01, Master Sirine: an area's siren switched on (history grows, status shows ON), then the day's History On Off
     * lists it. As on Master Area, "All" matches no area (the code's filter text is hidden), so a pit is picked first.
     */
    @Test
    public void sirenIsSwitchedOnFromTheSirenListAndShowsInTheDaysHistory() throws Exception {
        PeltenexMenu menu = (PeltenexMenu) openMenuEntry("PLX01");
        menu.sirenMenuView.performClick();
        PeltenexAreaListSirine sirens = (PeltenexAreaListSirine) follow(menu);
        assertEquals("Laser Area List Sirine", sirens.getSupportActionBar().getTitle());
        assertEquals(View.GONE, sirens.filterButton.getVisibility());
        waitFor(() -> sirens.statusSpinner.getCount() == 3 && sirens.noDataLayout.getVisibility() == View.VISIBLE);
        assertNull(sirens.recyclerView.getAdapter());
        select(sirens.statusSpinner, "Pit Bintang");
        RecyclerView rows = loaded(sirens.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Pit Bintang|Lereng Timur|Retakan tanah 30 cm|Last Update : 01 May 2024 10:00|", texts(rows.getChildAt(0), null));

        rows.getChildAt(0).performClick();
        Intent opened = shadowOf(sirens).getNextStartedActivity();
        assertEquals("A-001", opened.getStringExtra("pid"));
        assertEquals("off", opened.getStringExtra("status"));
        PeltenexAreaOnOff onOff = (PeltenexAreaOnOff) start(opened);
        assertEquals("Pit Bintang | Lereng Timur | Retakan tanah 30 cm", onOff.infoText.getText().toString());
        assertEquals("OFF", onOff.statusText.getText().toString());
        waitFor(() -> onOff.areaList.getAdapter() != null && onOff.areaList.getAdapter().getItemCount() == 2);
        assertEquals("A-001", last("FPT/ReadListPeltenexSirineHistoryAzure").getRequestUrl().queryParameter("pidarea"));

        onOff.onButton.performClick();
        assertEquals("Confirmation|Apakah anda yakin ingin meng ON kan?|", dialogText("Yes"));
        waitFor(() -> dialogText(null).contains("Sirine"));
        assertEquals("A-001", lastBody("FPT/InsertPeltenexSirineAzure").getAsJsonObject().get("area").getAsString());
        assertEquals("Info|Sirine Lereng Timur ON|", dialogText("Ok"));
        assertEquals("ON", onOff.statusText.getText().toString());
        assertEquals(View.VISIBLE, onOff.offButton.getVisibility());
        assertEquals(View.GONE, onOff.onButton.getVisibility());
        waitFor(() -> onOff.areaList.getAdapter().getItemCount() == 3);

        menu.historyMenuView.performClick();
        PeltenexHistoryOnOff history = (PeltenexHistoryOnOff) follow(menu);
        RecyclerView day = loaded(history.historyList);
        assertEquals(1, day.getAdapter().getItemCount());
        assertTrue(texts(day, null).startsWith("Lereng Timur | at : "));
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()),
                last("FPT/ReadListPeltenexSirineHistoryByDateAzure").getRequestUrl().queryParameter("tanggal"));
    }

    /** PLX01, History On Off read once the session has ended (401, no list): the wait ends on the empty view. */
    @Test
    public void historyReadWithAnEndedSessionEndsItsWait() throws Exception {
        PeltenexMenu menu = (PeltenexMenu) openMenuEntry("PLX01");
        backend.endSessions();
        menu.historyMenuView.performClick();
        PeltenexHistoryOnOff history = (PeltenexHistoryOnOff) follow(menu);
        waitFor(() -> backend.received("FPT/ReadListPeltenexSirineHistoryByDateAzure").size() == 1 && history.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
    }

    /**
     * PLX01, Area Unit: the units set to areas (shown once a pit is picked: "All" is compared with the code's hidden,
     * empty text and matches none); a unit set to an area of a pit from the + button is checked and confirmed, but
     * the save tints its progress with the hidden colour, Color.parseColor(""), and stops there: nothing is saved.
     */
    @Test
    public void unitIsSetToAnAreaButTheSaveStopsAtItsProgressColour() throws Exception {
        PeltenexMenu menu = (PeltenexMenu) openMenuEntry("PLX01");
        menu.unitMenuView.performClick();
        PeltenexUnitAreaList list = (PeltenexUnitAreaList) follow(menu);
        waitFor(() -> list.statusSpinner.getCount() == 2 && list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        select(list.statusSpinner, "Pit Bintang");
        RecyclerView rows = loaded(list.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows, null).startsWith("EX-118|Pit Bintang|Lereng Timur|"));

        list.filterButton.performClick();
        PeltenexUnitAreaSetting setting = (PeltenexUnitAreaSetting) follow(list);
        assertEquals("Laser Input Area", setting.getSupportActionBar().getTitle());
        waitFor(() -> setting.pitSpinner.getCount() == 3 && setting.typeSpinner.getCount() == 3);
        select(setting.pitSpinner, "Pit Bintang");
        waitFor(() -> setting.areaSpinner.getCount() == 3);
        select(setting.areaSpinner, "Sump Utara");
        waitFor(() -> "A-002".equals(setting.area));
        select(setting.typeSpinner, "Dozer");
        setting.unitInput.setText("DZ-201");
        setting.submitButton.performClick();
        waitFor(() -> dialogText(null).startsWith("Confirmation"));
        assertEquals("DZ-201", last("FPT/ReadCekUnitspAzure").getRequestUrl().queryParameter("unit"));
        assertThrows(StringIndexOutOfBoundsException.class, () -> dialogText("Yes"));
        assertEquals(0, backend.received("FPT/InsertPeltenexAreaUnitAzure").size());
        assertTrue(!setting.isFinishing());

        list.loadAreas();
        waitFor(() -> list.statusSpinner.getCount() == 2 && list.noDataLayout.getVisibility() == View.VISIBLE);
        select(list.statusSpinner, "Pit Bintang");
        assertEquals(1, loaded(list.recyclerView).getAdapter().getItemCount());
        assertTrue(texts(list.recyclerView, null).startsWith("EX-118|Pit Bintang|Lereng Timur|"));
    }

    /**
     * PLX01, Area Unit: a listed unit opens its setting; moving it to an area of another pit is confirmed, but the
     * update stops at its progress colour (the hidden Color.parseColor("")) before anything is sent.
     */
    @Test
    public void listedUnitsMoveStopsAtItsProgressColour() throws Exception {
        PeltenexMenu menu = (PeltenexMenu) openMenuEntry("PLX01");
        menu.unitMenuView.performClick();
        PeltenexUnitAreaList list = (PeltenexUnitAreaList) follow(menu);
        waitFor(() -> list.statusSpinner.getCount() == 2);
        select(list.statusSpinner, "Pit Bintang");
        loaded(list.recyclerView).getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("UA-001", opened.getStringExtra("pid"));
        PeltenexUnitAreaSetting setting = (PeltenexUnitAreaSetting) start(opened);
        assertEquals("Laser Update Area", setting.getSupportActionBar().getTitle());
        assertEquals("EX-118", setting.unitInput.getText().toString());
        assertTrue(!setting.unitInput.isEnabled());
        waitFor(() -> setting.pitSpinner.getCount() == 3);
        select(setting.pitSpinner, "Pit Selatan");
        waitFor(() -> setting.areaSpinner.getCount() == 2);
        select(setting.areaSpinner, "Disposal Barat");
        waitFor(() -> "A-003".equals(setting.area));
        setting.submitButton.performClick();
        assertEquals("Confirmation|Anda Yakin ingin melakukan update ?|", dialogText(null));
        assertThrows(StringIndexOutOfBoundsException.class, () -> dialogText("Yes"));
        assertEquals(0, backend.received("FPT/UpdatePeltenexAreaUnitAzure").size());
        assertEquals(0, backend.received("FPT/ReadCekUnitspAzure").size());

        list.loadAreas();
        waitFor(() -> list.statusSpinner.getCount() == 2 && list.noDataLayout.getVisibility() == View.VISIBLE);
        select(list.statusSpinner, "Pit Bintang");
        assertTrue(texts(loaded(list.recyclerView), null).startsWith("EX-118|Pit Bintang|Lereng Timur|"));
    }

    /** PLX03: a new job (district, pit, description) is sent and stored as OPEN; the backend then closes it by its pid. */
    @Test
    public void unitInputJobIsSubmittedAndHeldByTheBackend() throws Exception {
        PeltenexUnitInput input = (PeltenexUnitInput) openMenuEntry("PLX03");
        waitFor(() -> input.areaSpinner.getCount() == 2 && input.pitSpinner.getCount() == 2);
        assertEquals("Pit Bintang", input.pitSpinner.getItemAtPosition(0));
        assertEquals(token, last("FPT/ReadListPeltenexPitAzure").getHeader("Authorization"));
        select(input.areaSpinner, "JIEP");
        select(input.pitSpinner, "Pit Selatan");
        input.descriptionEdit.setText("Retakan baru di jalan tambang");
        input.submitButton.performClick();
        assertEquals("Confirmation|Are you sure want to send this order ?|", dialogText("Yes"));
        waitFor(() -> dialogText(null).contains("disimpan"));
        JsonObject sent = lastBody("ServiceAigis/SubmitDataForAigisAzure").getAsJsonObject();
        assertEquals("OPEN", sent.get("status").getAsString());
        assertEquals("Pit Selatan", sent.get("activity").getAsString());
        assertEquals("JIEP", sent.get("catagory").getAsString());
        assertEquals("Retakan baru di jalan tambang", sent.get("closedesc").getAsString());
        assertEquals("Info|Data berhasil disimpan|", dialogText(""));
        assertTrue(input.isFinishing());

        // the stored job, found by its pid: closed with a statement
        String pid = sent.get("pid").getAsString();
        PeltenexUnitInput close = (PeltenexUnitInput) start(new Intent(RuntimeEnvironment.getApplication(), PeltenexUnitInput.class)
                .putExtra("pid", pid).putExtra("tampil", "myjob"));
        close.descriptionEdit.setText("Jalan ditutup, retakan ditimbun");
        close.submitButton.performClick();
        dialogText("Yes");
        waitFor(() -> dialogText(null).contains("di-close"));
        assertEquals(pid, last("ServiceAigis/UpdateDataForAigisAzure").getRequestUrl().queryParameter("pid"));
    }

    /** PLX02: the RTS alerts of the district's clusters, newest first. */
    @Test
    public void rtsAlertEntryListsTheDistrictsClusterAlertsNewestFirst() throws Exception {
        PeltenexAlertRtsHistory alerts = (PeltenexAlertRtsHistory) openMenuEntry("PLX02");
        RecyclerView rows = loaded(alerts.list);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(0), null).startsWith("Klaster RTS-02 Pit Selatan|EVAKUASI|Sistem RTS|"));
        assertTrue(texts(rows.getChildAt(2), null).startsWith("Klaster RTS-01 Pit Bintang|NORMAL|Andi Saputra|"));
    }

    /** PLX04: the landslide alarm shows its title and message; Check opens the siren list the entry names. */
    @Test
    public void landslideWarningShowsTheAlarmAndCheckOpensTheSirenList() throws Exception {
        // the phone's alarm sound, which the alarm plays in a loop
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        DialogNotificationActivityLongsoran alarm = (DialogNotificationActivityLongsoran) openMenuEntry("PLX04");
        assertEquals("Peringatan Longsoran", alarm.titleView.getText().toString());
        assertEquals("Sirine area rawan longsor menyala, periksa area", alarm.messageView.getText().toString());
        alarm.checkButton.performClick();
        assertEquals(PeltenexAreaListSirine.class.getName(), shadowOf(alarm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(alarm.isFinishing());
    }

    // ---- the rules ----

    /** PLX03 and the area form: the description is required, and nothing is sent without it. */
    @Test
    public void formsWithoutDescriptionAreNotSent() throws Exception {
        PeltenexUnitInput unitInput = (PeltenexUnitInput) openMenuEntry("PLX03");
        waitFor(() -> unitInput.areaSpinner.getCount() == 2);
        assertEquals("JIEP", unitInput.areaSpinner.getItemAtPosition(0));
        unitInput.submitButton.performClick();
        assertEquals("Info|Silakan isi Deskripsi terlebih dahulu !|", dialogText("Ok"));

        PeltenexAreaInput areaInput = (PeltenexAreaInput) start(new Intent(RuntimeEnvironment.getApplication(), PeltenexAreaInput.class).putExtra("update", ""));
        waitFor(() -> areaInput.pitSpinner.getCount() == 2);
        areaInput.areaInput.setText("Lereng Baru");
        areaInput.submitButton.performClick();
        assertEquals("Info|Silakan isi Deskripsi terlebih dahulu !|", dialogText("Ok"));
        assertEquals(0, backend.received("FPT/InsertPeltenexAreaAzure").size());
        assertEquals(0, backend.received("ServiceAigis/SubmitDataForAigisAzure").size());
    }

    /** PLX03: a submit that cannot reach the server tells the user so, and the form stays open. */
    @Test
    public void unitInputSubmitThatFailsToReachTheServerIsReported() throws Exception {
        PeltenexUnitInput input = (PeltenexUnitInput) openMenuEntry("PLX03");
        waitFor(() -> input.areaSpinner.getCount() == 2 && input.pitSpinner.getCount() == 2);
        input.descriptionEdit.setText("Retakan baru");
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:1/";
        try {
            input.submitButton.performClick();
            dialogText("Yes");
            waitFor(() -> dialogText(null).contains("Maaf ada kendala pada sistem"));
        } finally {
            ApiUrls.siteUrl = site;
        }
        assertTrue(!input.isFinishing());
        assertEquals(0, backend.received("ServiceAigis/SubmitDataForAigisAzure").size());
    }

    /** A unit already set to an area is refused before anything is saved. */
    @Test
    public void unitAlreadySetIsRefused() throws Exception {
        PeltenexUnitAreaSetting setting = (PeltenexUnitAreaSetting) start(new Intent(RuntimeEnvironment.getApplication(), PeltenexUnitAreaSetting.class).putExtra("title", "Laser Input Area"));
        waitFor(() -> setting.pitSpinner.getCount() == 3);
        setting.unitInput.setText("EX-118");
        setting.submitButton.performClick();
        waitFor(() -> texts(setting.getWindow().getDecorView(), null).contains("UNIT SUDAH TERSETING !"));
        assertEquals(1, backend.received("FPT/ReadCekUnitspAzure").size());
        assertEquals(0, backend.received("FPT/InsertPeltenexAreaUnitAzure").size());
    }

    /** A siren that another user already switched on is refused by the backend, and the screen keeps its state. */
    @Test
    public void sirenAlreadyOnIsRefused() throws Exception {
        PeltenexAreaOnOff onOff = (PeltenexAreaOnOff) start(new Intent(RuntimeEnvironment.getApplication(), PeltenexAreaOnOff.class)
                .putExtra("pid", "A-002").putExtra("pit", "Pit Bintang").putExtra("area", "Sump Utara").putExtra("remark", "-").putExtra("status", "off"));
        onOff.onButton.performClick();
        dialogText("Yes");
        waitFor(() -> dialogText(null).contains("sudah"));
        assertEquals("Info|Sirine Sump Utara sudah ON|", dialogText("Ok"));
        assertEquals("OFF", onOff.statusText.getText().toString());
    }

    /** PLX01: an area stamped at noon shows 12:xx on Master Area (its input time) and on Master Sirine (its create time). */
    @Test
    public void areaListsShowANoonStampAsNoon() throws Exception {
        PeltenexMenu menu = (PeltenexMenu) openMenuEntry("PLX01");
        menu.areaMenuView.performClick();
        PeltenexAreaList list = (PeltenexAreaList) follow(menu);
        waitFor(() -> list.statusSpinner.getCount() == 3);
        select(list.statusSpinner, "Pit Bintang");
        loaded(list.recyclerView);
        list.listAdapter.filteredAreas.get(0).inputat = "2024-05-01T12:30:00";
        list.listAdapter.notifyDataSetChanged();
        assertTrue(texts(loaded(list.recyclerView).getChildAt(0), null).contains("Last Update : 01 May 2024 12:30|"));

        menu.sirenMenuView.performClick();
        PeltenexAreaListSirine sirens = (PeltenexAreaListSirine) follow(menu);
        waitFor(() -> sirens.statusSpinner.getCount() == 3);
        select(sirens.statusSpinner, "Pit Bintang");
        loaded(sirens.recyclerView);
        sirens.listAdapter.filteredAreas.get(0).createat = "2024-05-01T12:05:00";
        sirens.listAdapter.notifyDataSetChanged();
        assertTrue(texts(loaded(sirens.recyclerView).getChildAt(0), null).contains("Last Update : 01 May 2024 12:05|"));
    }

    /** A siren's history stamped at noon shows 12:xx, on a row switched on and on a row switched off. */
    @Test
    public void sirenHistoryShowsANoonStampAsNoon() throws Exception {
        PeltenexAreaOnOff onOff = (PeltenexAreaOnOff) start(new Intent(RuntimeEnvironment.getApplication(), PeltenexAreaOnOff.class)
                .putExtra("pid", "A-001").putExtra("pit", "Pit Bintang").putExtra("area", "Lereng Timur").putExtra("remark", "-").putExtra("status", "off"));
        waitFor(() -> onOff.areaList.getAdapter() != null && onOff.areaList.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) onOff.areaAdapter.filteredAreas.get(i).createat = "2024-05-01T12:0" + i + ":00";
        onOff.areaAdapter.notifyDataSetChanged();
        String rows = texts(loaded(onOff.areaList), null);
        assertTrue(rows, rows.contains("Lereng Timur | at : 01 May 2024 12:00|") && rows.contains("Lereng Timur | at : 01 May 2024 12:01|"));
    }

    /** PLX01, Area Unit: a unit set at noon shows 12:xx as its last update. */
    @Test
    public void unitAreaListShowsANoonStampAsNoon() throws Exception {
        PeltenexMenu menu = (PeltenexMenu) openMenuEntry("PLX01");
        menu.unitMenuView.performClick();
        PeltenexUnitAreaList list = (PeltenexUnitAreaList) follow(menu);
        waitFor(() -> list.statusSpinner.getCount() == 2);
        select(list.statusSpinner, "Pit Bintang");
        loaded(list.recyclerView);
        list.listAdapter.filteredUnitAreas.get(0).inputat = "2024-05-01T12:10:00";
        list.listAdapter.notifyDataSetChanged();
        assertTrue(texts(loaded(list.recyclerView).getChildAt(0), null).contains("Last Update : 01 May 2024 12:10|"));
    }

    /** A siren switched on once the session has ended (401, no body): the user is told, and the screen keeps its state. */
    @Test
    public void sirenSwitchedOnWithAnEndedSessionIsReported() throws Exception {
        PeltenexAreaOnOff onOff = (PeltenexAreaOnOff) start(new Intent(RuntimeEnvironment.getApplication(), PeltenexAreaOnOff.class)
                .putExtra("pid", "A-002").putExtra("pit", "Pit Bintang").putExtra("area", "Sump Utara").putExtra("remark", "-").putExtra("status", "off"));
        backend.endSessions();
        onOff.onButton.performClick();
        dialogText("Yes");
        waitFor(() -> dialogText(null).contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("FPT/InsertPeltenexSirineAzure").size());
        assertEquals("OFF", onOff.statusText.getText().toString());
    }

    /** A siren switched off once the session has ended (401, no body): the user is told, and the screen keeps its state. */
    @Test
    public void sirenSwitchedOffWithAnEndedSessionIsReported() throws Exception {
        PeltenexAreaOnOff onOff = (PeltenexAreaOnOff) start(new Intent(RuntimeEnvironment.getApplication(), PeltenexAreaOnOff.class)
                .putExtra("pid", "A-002").putExtra("pit", "Pit Bintang").putExtra("area", "Sump Utara").putExtra("remark", "-").putExtra("status", "on"));
        backend.endSessions();
        onOff.offButton.performClick();
        dialogText("Yes");
        waitFor(() -> dialogText(null).contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("FPT/UpdatePeltenexSirineAzure").size());
        assertEquals("ON", onOff.statusText.getText().toString());
    }

    /** PLX03: a job submitted once the session has ended (401, no body) is reported, and the form stays open. */
    @Test
    public void unitInputSubmitWithAnEndedSessionIsReported() throws Exception {
        PeltenexUnitInput input = (PeltenexUnitInput) openMenuEntry("PLX03");
        waitFor(() -> input.areaSpinner.getCount() == 2 && input.pitSpinner.getCount() == 2);
        input.descriptionEdit.setText("Retakan baru");
        backend.endSessions();
        input.submitButton.performClick();
        dialogText("Yes");
        waitFor(() -> dialogText(null).contains("Maaf ada kendala pada sistem"));
        assertEquals(1, backend.received("ServiceAigis/SubmitDataForAigisAzure").size());
        assertTrue(!input.isFinishing());
    }

    /** PLX03 whose district and pit lists were refused (the session ended, so both spinners are empty): the confirmed submit sends nothing and the form stays open. */
    @Test
    public void unitInputWithoutPitsSendsNothing() throws Exception {
        backend.endSessions();
        PeltenexUnitInput input = (PeltenexUnitInput) start(new Intent(RuntimeEnvironment.getApplication(), PeltenexUnitInput.class));
        waitFor(() -> backend.received("FPT/ReadListPeltenexPitAzure").size() == 1);
        idle();
        assertEquals(0, input.pitSpinner.getCount());
        input.descriptionEdit.setText("Retakan baru");
        input.submitButton.performClick();
        assertEquals("Confirmation|Are you sure want to send this order ?|", dialogText("Yes"));
        assertEquals(0, backend.received("ServiceAigis/SubmitDataForAigisAzure").size());
        assertTrue(!input.isFinishing());
    }

    // ---- helpers ----

    /** Signs in and keeps the session in the "opage" preferences as LoginCallback does. */
    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId, entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return start(next);
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Retrofit's answers (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The user's pick in a spinner: the item with this text selected, its listener (if any) told. */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                if (spinner.getOnItemSelectedListener() != null) spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not in the spinner");
    }

    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The texts of the dialog that is up, its buttons left out ("" when none); taps the button that reads click, when given. */
    private static String dialogText(String click) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        String all = click != null && click.isEmpty() ? tapEmptyButton(dialog) : texts(dialog.getWindow().getDecorView(), click);
        idle();
        for (String button : new String[]{"Ok|", "Yes|", "No|"}) all = all.replace(button, "");
        return all;
    }

    /** A dialog whose button has no text (setPositiveButton("", ...)): its texts, then that button tapped. */
    private static String tapEmptyButton(Dialog dialog) {
        String all = texts(dialog.getWindow().getDecorView(), null);
        List<View> buttons = new java.util.ArrayList<>();
        collectButtons(dialog.getWindow().getDecorView(), buttons);
        buttons.get(buttons.size() - 1).performClick();
        return all;
    }

    private static void collectButtons(View view, List<View> found) {
        if (view instanceof android.widget.Button && view.getVisibility() == View.VISIBLE) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collectButtons(((ViewGroup) view).getChildAt(i), found);
    }

    /** All visible texts under a view, "|" after each; clicks the one that reads click, when given. */
    private static String texts(View view, String click) {
        if (view.getVisibility() != View.VISIBLE) return "";
        String own = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (own.equals(click)) view.performClick();
        StringBuilder all = new StringBuilder(own.isEmpty() ? "" : own + "|");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i), click));
        }
        return all.toString();
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertTrue(route + " not called", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    private JsonElement lastBody(String route) {
        return JsonParser.parseString(last(route).getBody().clone().readUtf8());
    }
}
