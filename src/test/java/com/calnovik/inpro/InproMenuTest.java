package com.calnovik.inpro;

import static com.calnovik.inpro.InproHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import backend.StandInBackend;

import com.calnovik.inpro.activity.InproMenu;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_employee;
import com.calnovik.onepama.table.inpro.tbl_inpro_sum_fault;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The INPRO menu as the home menu opens it (entry INP01), its reference sync and the entries the
 * user's position gets; the error library, the gamification ranking and the unit settings it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class InproMenuTest {

    private StandInBackend backend;
    private String token;

    private Activity openMenu(String user, String password) throws Exception {
        backend = backend();
        token = signIn(backend, user, password);
        JsonObject entry = homeEntry(backend, token, "INP01");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(),
                entry.get("urls").getAsString());
        Activity menu = start(nextStarted(null)).get();
        await("the menu's sync", () -> menu.findViewById(R.id.rlt_body).getVisibility() == View.VISIBLE
                && menu.findViewById(R.id.lnr_Menu).getVisibility() == View.VISIBLE);
        return menu;
    }

    @After
    public void stop() throws Exception {
        if (backend != null) backend.shutdown();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeEntryOpensTheMenuWhichSyncsTheReferenceData() throws Exception {
        Activity menu = openMenu("p10001", "Pama#2024");

        assertTrue(menu instanceof InproMenu);
        List<RecordedRequest> syncs = backend.received("ServiceINPRO/GetDataReferenceINPRO");
        assertEquals(1, syncs.size());
        assertEquals(token, syncs.get(0).getHeader("Authorization"));
        // the sync time shown, the tables stored: Andi's faults summary per operator and week
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertTrue(screen(menu), screen(menu).contains("Last sync :  | " + today));
        assertEquals(4, SugarRecord.count(tbl_inpro_sum_fault.class));
        assertEquals("SECTION HEAD PLANT", SugarRecord.listAll(tbl_inpro_employee.class).get(0).getJabatan());
        // neither operator nor mechanic: every entry but the operator's own profile
        assertTrue(shown(menu, R.id.rlt_Library) && shown(menu, R.id.rlt_ReviewMissOperation) && shown(menu, R.id.rlt_FollowupFault)
                && shown(menu, R.id.rlt_ChartFault) && shown(menu, R.id.rlt_GamificationVhms) && shown(menu, R.id.rlt_Settingan)
                && shown(menu, R.id.rlt_RO));
        assertTrue(!shown(menu, R.id.rlt_Biodata));

        // opened again the same day: the stored data serves, no second sync
        Activity again = start(new Intent(app(), InproMenu.class)).get();
        layout(again);
        assertEquals(1, backend.received("ServiceINPRO/GetDataReferenceINPRO").size());
        assertTrue(shown(again, R.id.rlt_FollowupFault));
    }

    @Test
    public void aMechanicGetsTheLibraryAndTheChartOnly() throws Exception {
        Activity menu = openMenu("l20001", "Agin#2024");

        assertEquals("MECHANIC", SugarRecord.listAll(tbl_inpro_employee.class).get(0).getJabatan());
        assertTrue(shown(menu, R.id.rlt_Library) && shown(menu, R.id.rlt_ChartFault) && shown(menu, R.id.rlt_RO));
        assertTrue(!shown(menu, R.id.rlt_Biodata) && !shown(menu, R.id.rlt_ReviewMissOperation) && !shown(menu, R.id.rlt_FollowupFault)
                && !shown(menu, R.id.rlt_GamificationVhms) && !shown(menu, R.id.rlt_Settingan));
    }

    @Test
    public void aFailedSyncSaysSoAndLeavesTheRestrictedEntriesHidden() throws Exception {
        backend = backend();
        signIn(backend, "p10001", "Pama#2024");
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:1/site.company.example/api/";
        try {
            Activity menu = start(new Intent(app(), InproMenu.class)).get();
            await("the failure message", () -> dialogText().contains("Gagal terhubung ke server."));
            assertTrue(shown(menu, R.id.rlt_body));
            assertTrue(shown(menu, R.id.rlt_Library) && shown(menu, R.id.rlt_RO));
            assertTrue(!shown(menu, R.id.rlt_FollowupFault) && !shown(menu, R.id.rlt_GamificationVhms) && !shown(menu, R.id.rlt_Settingan));
            assertEquals(0, SugarRecord.count(tbl_inpro_sum_fault.class));
        } finally {
            ApiUrls.siteUrl = site;
        }
    }

    @Test
    public void errorLibraryListsTheCodesAndOpensOne() throws Exception {
        Activity menu = openMenu("p10001", "Pama#2024");
        menu.findViewById(R.id.rlt_Library).performClick();
        Activity library = follow(menu);

        List<String> rows = rows(library, R.id.rv_fault);
        assertEquals(4, rows.size());
        assertEquals("Code. A01 | Engine overrun", rows.get(0));
        assertEquals("Code. D40 | Overload", rows.get(3));

        row(library, R.id.rv_fault, 1).performClick();
        Activity detail = follow(library);
        assertEquals("B15 - Retarder overheat", ((androidx.appcompat.app.AppCompatActivity) detail).getSupportActionBar().getTitle().toString());
        String shown = screen(detail);
        assertTrue(shown, shown.contains("Penyebab | Retarder held on too long at high speed."));
        assertTrue(shown, shown.contains("Perbaikan | Lower the speed before the slope; pulse the retarder."));
    }

    @Test
    public void theErrorLibraryHidesItsProgressOnceListed() throws Exception {
        Activity menu = openMenu("p10001", "Pama#2024");
        menu.findViewById(R.id.rlt_Library).performClick();
        Activity library = follow(menu);

        assertEquals(4, rows(library, R.id.rv_fault).size());
        assertTrue(!shown(library, com.calnovik.onepama.R.id.lnr_prgs_master));
    }

    @Test
    public void gamificationRanksTheOperatorsOfTheChosenCode() throws Exception {
        Activity menu = openMenu("p10001", "Pama#2024");
        menu.findViewById(R.id.rlt_GamificationVhms).performClick();
        Activity game = follow(menu);
        await("the error codes", () -> !backend.received("ServiceINPRO/getErrorCode").isEmpty()
                && ((android.widget.Spinner) game.findViewById(R.id.spn_error)).getAdapter() != null);

        android.widget.Spinner codes = game.findViewById(R.id.spn_error);
        assertEquals(4, codes.getAdapter().getCount());
        assertEquals("A01-Engine overrun", codes.getSelectedItem().toString());
        game.findViewById(R.id.btn_submit).performClick();
        await("the ranking", () -> shown(game, R.id.rv_draratix));

        assertEquals("A01", backend.received("ServiceINPRO/GetGamificationVhms").get(0).getRequestUrl().queryParameter("code"));
        List<String> rows = rows(game, R.id.rv_draratix);
        assertEquals(2, rows.size());
        assertEquals("30001 | Eko Prasetyo | PRODUCTION | 3", rows.get(0));
        assertEquals("30002 | Fajar Nugroho | PRODUCTION | 1", rows.get(1));
    }

    @Test
    public void gamificationSubmitBeforeAnyCodeLoadedKeepsTheRetry() throws Exception {
        Activity menu = openMenu("p10001", "Pama#2024");
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:1/site.company.example/api/";
        try {
            menu.findViewById(R.id.rlt_GamificationVhms).performClick();
            Activity game = follow(menu);
            await("the failure", () -> shown(game, com.calnovik.onepama.R.id.lnr_failed_connect));
            game.findViewById(R.id.btn_submit).performClick();
            idle();
            assertTrue(shown(game, com.calnovik.onepama.R.id.lnr_failed_connect));
        } finally {
            ApiUrls.siteUrl = site;
        }
    }

    @Test
    public void unitSettingsOfTheDayForTheOperatorAsked() throws Exception {
        Activity menu = openMenu("p10001", "Pama#2024");
        menu.findViewById(R.id.rlt_Settingan).performClick();
        Activity settings = follow(menu);

        ((EditText) settings.findViewById(R.id.edt_nrp)).setText("30001");
        settings.findViewById(R.id.btn_submit).performClick();
        await("the settings", () -> shown(settings, R.id.rv_draratix));

        RecordedRequest request = backend.received("ServiceINPRO/GetSettingan").get(0);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        assertEquals("30001", request.getRequestUrl().queryParameter("nrp"));
        assertEquals(today, request.getRequestUrl().queryParameter("tanggal"));
        List<String> rows = rows(settings, R.id.rv_draratix);
        assertEquals(1, rows.size());
        assertEquals("30001 - Eko Prasetyo | HD785-101 - PC2000-07 | PIT 3 EAST | Shift 1", rows.get(0));
    }
}
