package com.calnovik.inpro;

import static com.calnovik.inpro.InproHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import app.net.insecure.ApiUrls;
import backend.StandInBackend;

import com.calnovik.inpro.activity.InproMenu;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_followup_fault;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The follow-up of operators' mis operation from the INPRO menu: the operators' fault totals of a
 * period and week, an operator's faults, the follow-up form synced to the backend, the history of
 * follow-ups (a draft left by a failed sync is sent from there), and the required remarks.
 */
@RunWith(RobolectricTestRunner.class)
public class InproFollowUpTest {

    private StandInBackend backend;

    @Before
    public void signedIn() throws Exception {
        backend = backend();
        signIn(backend, "p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Menu → Follow Up Mis Operation → submit (ALL, first period, WEEK 1) → the first operator → detail. */
    private Activity operatorDetail() throws Exception {
        Activity menu = start(new Intent(app(), InproMenu.class)).get();
        await("the menu's sync", () -> menu.findViewById(R.id.rlt_body).getVisibility() == View.VISIBLE);
        menu.findViewById(R.id.rlt_FollowupFault).performClick();
        Activity faults = follow(menu);
        faults.findViewById(R.id.btn_submit).performClick();
        idle();
        List<String> rows = rows(faults, R.id.rv_fault);
        assertEquals(2, rows.size());
        assertEquals("30001 | Eko Prasetyo | Dept : PRODUCTION | Tot Fault : 5", rows.get(0));
        assertEquals("30002 | Fajar Nugroho | Dept : PRODUCTION | Tot Fault : 1", rows.get(1));
        row(faults, R.id.rv_fault, 0).performClick();
        return follow(faults);
    }

    private static Activity fillFollowUp(Activity detail, String remarks) throws Exception {
        detail.findViewById(R.id.btn_follow_up).performClick();
        Activity form = follow(detail);
        ((RadioButton) form.findViewById(R.id.rb_pendampingan_ok)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rb_simulator_not_ok)).setChecked(true);
        ((EditText) form.findViewById(R.id.edt_remarks)).setText(remarks);
        form.findViewById(R.id.btn_save).performClick();
        return form;
    }

    private static JsonArray sentRows(StandInBackend backend, int index) {
        String body = backend.received("ServiceINPRO/SyncInproFollowUp").get(index).getBody().clone().readUtf8();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("list_t_followup_fault");
    }

    @Test
    public void aFollowUpOfAnOperatorIsSyncedToTheBackend() throws Exception {
        Activity detail = operatorDetail();
        String shown = screen(detail);
        assertTrue(shown, shown.contains("30001 | Eko Prasetyo | PRODUCTION | 2025-06 / WEEK 1 | Tot Fault : 5"));
        assertEquals(2, rows(detail, R.id.rv_fault).size());
        assertTrue(rows(detail, R.id.rv_fault).get(0), rows(detail, R.id.rv_fault).get(0).startsWith("Code. A01 (3)"));

        Activity form = fillFollowUp(detail, "Coached on retarder use");
        assertEquals("30001", ((EditText) form.findViewById(R.id.edt_nrp)).getText().toString());
        tapInDialog("Yes");
        await("the sync", () -> dialogText().contains("Data berhasil tersimpan"));

        JsonArray sent = sentRows(backend, 0);
        assertEquals(1, sent.size());
        JsonObject row = sent.get(0).getAsJsonObject();
        assertEquals("30001", row.get("nrp").getAsString());
        assertEquals("2025-06", row.get("periode").getAsString());
        assertEquals("1", row.get("week").getAsString());
        assertEquals("IYA", row.get("pendampingan").getAsString());
        assertEquals("TIDAK", row.get("simulator").getAsString());
        assertEquals("Coached on retarder use", row.get("remarks").getAsString());
        assertTrue(row.get("pid").getAsString().startsWith("ID_IO"));
        List<tbl_inpro_followup_fault> stored = SugarRecord.listAll(tbl_inpro_followup_fault.class);
        assertEquals(1, stored.size());
        assertEquals(Integer.valueOf(1), stored.get(0).getSubmit());
    }

    @Test
    public void theUploadPromptOfAFollowUpWithoutAPhotoJustCloses() throws Exception {
        Activity form = fillFollowUp(operatorDetail(), "Coached on retarder use");
        tapInDialog("Yes");
        await("the sync", () -> dialogText().contains("Data berhasil tersimpan"));
        tapInDialog("Yes");

        assertEquals(0, backend.received("UploadFile/UploadMCMT").size());
        assertEquals(View.GONE, form.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master).getVisibility());
    }

    @Test
    public void aFollowUpThatCouldNotBeSentWaitsInTheHistoryUntilSynced() throws Exception {
        Activity detail = operatorDetail();
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:1/site.company.example/api/";
        try {
            fillFollowUp(detail, "Simulator session booked");
            tapInDialog("Yes");
            await("the failure message", () -> dialogText().contains("Maaf ada kendala pada sistem."));
        } finally {
            ApiUrls.siteUrl = site;
        }
        assertEquals(0, backend.received("ServiceINPRO/SyncInproFollowUp").size());

        detail.findViewById(R.id.btn_history).performClick();
        Activity history = follow(detail);
        assertEquals("History Follow Up", ((androidx.appcompat.app.AppCompatActivity) history).getSupportActionBar().getTitle().toString());
        List<String> rows = rows(history, R.id.rv_history_mt);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("30001 | Eko Prasetyo | "));
        assertTrue(rows.get(0), rows.get(0).endsWith(" | Not Synchronized"));

        shadowOf(history).clickMenuItem(com.calnovik.onepama.R.id.sync);
        await("the sync from the history", () -> backend.received("ServiceINPRO/SyncInproFollowUp").size() == 1
                && rows(history, R.id.rv_history_mt).get(0).endsWith(" | Synchronized"));
        assertEquals("Simulator session booked", sentRows(backend, 0).get(0).getAsJsonObject().get("remarks").getAsString());
        assertEquals(Integer.valueOf(1), SugarRecord.listAll(tbl_inpro_followup_fault.class).get(0).getSubmit());
    }

    @Test
    public void aSyncRefusedByTheBackendHidesTheProgress() throws Exception {
        Activity form = fillFollowUp(operatorDetail(), "Simulator session booked");
        backend.endSessions();
        tapInDialog("Yes");
        await("the refusal", () -> dialogText().contains("Upload data gagal"));

        assertEquals(View.GONE, form.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master).getVisibility());
    }

    @Test
    public void aFollowUpWithoutRemarksIsNeitherStoredNorSent() throws Exception {
        Activity detail = operatorDetail();
        Activity form = fillFollowUp(detail, "");

        assertTrue(dialogText(), dialogText().contains("Please enter remarks"));
        assertEquals(0, SugarRecord.count(tbl_inpro_followup_fault.class));
        assertEquals(0, backend.received("ServiceINPRO/SyncInproFollowUp").size());
        assertTrue(!form.isFinishing());
    }
}
