package com.calnovik.general.mtbu.wos;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.tap;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;
import com.calnovik.general.mtbu.wos.activity.WOSRatingSubcont;
import com.calnovik.general.mtbu.wos.activity.WosKoordListActionActivity;
import com.calnovik.general.mtbu.wos.activity.WosListGlPsvActivity;
import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanPaUa;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.list.KoordAdapter;
import backend.StandInBackend;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * WOS from the home menu's entries WOS01-WOS03, with the stand-in backend running: the PA/UA plan form
 * picks a unit of the district, shows its plan and sends a new one, which the backend keeps and the form
 * reads back; the plans the backend refuses (no unit chosen, a plan that is no percentage); the GL PSV
 * list opening under its menu name with the session kept; the loaders' GL coordination list (WOS03) with
 * its filters, its search and a row opening the loader's GL mapping; the subcontractor's rating (WOS04),
 * sent only with a remark.
 */
@RunWith(RobolectricTestRunner.class)
public class WosTest {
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

    /** The plan form from WOS01 with the district's units in its picker. */
    private WosUpdatePlanPaUa form() throws Exception {
        WosUpdatePlanPaUa form = (WosUpdatePlanPaUa) menuEntry(backend, "WOS01");
        waitFor(() -> form.unitSpinner.getAdapter() != null);
        // the prompt, chosen first, is loaded too (it has no plan)
        waitFor(() -> backend.received("ServiceWos/ReadPlanPaUaByunit").size() == 1
                && form.progressDialog != null && !form.progressDialog.isShowing());
        settle();
        return form;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Picks a unit and waits for its plan to be read and shown: the spinner reports the choice (here twice,
     * each a load with its own progress dialog) while the main looper runs; then every load has reached
     * the backend and its answer the screen.
     */
    private void pick(WosUpdatePlanPaUa form, String unit) throws InterruptedException {
        int asked = backend.received("ServiceWos/ReadPlanPaUaByunit").size();
        int dialogs = ShadowDialog.getShownDialogs().size();
        form.unitSpinner.setSelection(form.unitAdapter.getPosition(unit));
        shadowOf(Looper.getMainLooper()).idle();
        int loads = ShadowDialog.getShownDialogs().size() - dialogs;
        assertTrue(loads > 0);
        waitFor(() -> backend.received("ServiceWos/ReadPlanPaUaByunit").size() == asked + loads && !form.progressDialog.isShowing());
        settle();
        assertEquals(unit, form.unitSpinner.getSelectedItem());
    }

    private void send(WosUpdatePlanPaUa form) throws InterruptedException {
        int sent = backend.received("ServiceWos/UpdatePlanPaUaByUnit").size();
        form.updateButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure want to send this order ?"));
        tap("Yes");
        waitFor(() -> backend.received("ServiceWos/UpdatePlanPaUaByUnit").size() > sent && dialogText().contains("Info"));
    }

    @Test
    public void planFormShowsTheUnitsPlanAndSendsANewOneThatIsKept() throws Exception {
        WosUpdatePlanPaUa form = form();
        assertEquals("Update Plan PA/UA", form.getSupportActionBar().getTitle());
        RecordedRequest units = backend.received("ServiceWos/GetUnitLocActual").get(0);
        assertEquals("MTBU", units.getRequestUrl().queryParameter("district"));
        // the district's three units behind the prompt; JIEP's unit is not offered
        assertEquals(4, form.unitAdapter.getCount());
        assertEquals("- Pilih Unit -", form.unitAdapter.getItem(0));
        assertEquals(-1, form.unitAdapter.getPosition("DZ5001"));

        pick(form, "GD3005");
        assertEquals("88", form.planPaEdit.getText().toString());
        assertEquals("80", form.planUaEdit.getText().toString());

        form.planPaEdit.setText("91.5");
        form.planUaEdit.setText("84");
        form.keteranganEdit.setText("Blade diganti");
        send(form);
        assertTrue(dialogText(), dialogText().contains("Plan PA/UA unit GD3005 tersimpan"));
        RecordedRequest sent = backend.received("ServiceWos/UpdatePlanPaUaByUnit").get(0);
        JsonObject body = JsonParser.parseString(sent.getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("GD3005", body.get("unit").getAsString());
        assertEquals("91.5", body.get("planpa").getAsString());
        assertEquals("Blade diganti", body.get("keterangan").getAsString());

        // another unit, then back: the kept plan is read again
        tap("Ok");
        pick(form, "DZ4012");
        assertEquals("90", form.planPaEdit.getText().toString());
        pick(form, "GD3005");
        assertEquals("91.5", form.planPaEdit.getText().toString());
        assertEquals("84", form.planUaEdit.getText().toString());
        assertEquals("Blade diganti", form.keteranganEdit.getText().toString());
    }

    @Test
    public void planFormIsRefusedWithoutAUnitOrWithAPlanThatIsNoPercentage() throws Exception {
        WosUpdatePlanPaUa form = form();
        // the prompt, chosen first, has no plan: the fields stay empty
        assertEquals("- Pilih Unit -", backend.received("ServiceWos/ReadPlanPaUaByunit").get(0).getRequestUrl().queryParameter("unit"));
        assertEquals("", form.planPaEdit.getText().toString());
        form.planPaEdit.setText("90");
        form.planUaEdit.setText("80");
        send(form);
        assertTrue(dialogText(), dialogText().contains("Unit - Pilih Unit - tidak ditemukan"));
        tap("Ok");

        pick(form, "EX2003");
        form.planUaEdit.setText("120");
        send(form);
        assertTrue(dialogText(), dialogText().contains("Plan UA harus angka 0 - 100"));
        tap("Ok");

        // the refused plans left the unit's plan as it was
        pick(form, "DZ4012");
        pick(form, "EX2003");
        assertEquals("87", form.planUaEdit.getText().toString());
    }

    @Test
    public void glPsvListOpensUnderItsMenuNameWithTheSessionKept() throws Exception {
        WosListGlPsvActivity list = (WosListGlPsvActivity) menuEntry(backend, "WOS02");
        assertEquals("WOS List GL PSV", list.getSupportActionBar().getTitle());
        assertEquals("WOS List GL PSV", list.header);
        assertFalse(list.isFinishing());
        assertNull(list.clusterList.getAdapter());
    }

    @Test
    public void koordListShowsTheLoadersWithTheirGlSearchesAndOpensALoadersMapping() throws Exception {
        // the user's pid, which the login keeps
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("opage", 0).edit().putString("pid_user", "USR-10001").commit();
        WosKoordListActionActivity list = (WosKoordListActionActivity) menuEntry(backend, "WOS03");
        // the filters first, then the list: the loaders of the user's districts with today's GL
        waitFor(() -> backend.received("ServiceZentaNor/getListMappingGlLoader").size() > 0
                && list.unitList.getVisibility() == View.VISIBLE && list.progressLayout.getVisibility() == View.GONE);
        settle();
        assertEquals("WOS Koordinasi GL Loader", list.getSupportActionBar().getTitle());
        assertEquals("USR-10001", backend.received("ServiceZentaNor/getFilterMappingGlLoader").get(0).getRequestUrl().queryParameter("user"));
        RecordedRequest asked = backend.received("ServiceZentaNor/getListMappingGlLoader").get(0);
        assertEquals("USR-10001", asked.getRequestUrl().queryParameter("user"));
        assertTrue(list.districts.contains("JIEP"));
        KoordAdapter adapter = (KoordAdapter) list.unitList.getAdapter();
        // JIEP's loaders EX-101..103 and PC2000-07 on two shifts, MTBU's EX-301 on one
        assertEquals(9, adapter.getItemCount());
        assertEquals(View.GONE, list.emptyLayout.getVisibility());

        list.searchField.setText("andi");
        waitFor(() -> ((KoordAdapter) list.unitList.getAdapter()).koords.size() == 1);
        KoordAdapter found = (KoordAdapter) list.unitList.getAdapter();
        assertEquals("EX-101", found.koords.get(0).getCn_loader());
        assertEquals("Shift 1", found.koords.get(0).getShift());
        assertEquals(1, found.koords.get(0).getStatus());

        // the row, laid out, opens the loader's GL mapping with its fields
        list.unitList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.unitList.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.unitList.findViewHolderForAdapterPosition(0);
        assertEquals("10001 - Andi Saputra", ((android.widget.TextView) row.itemView.findViewById(com.calnovik.onepama.general.R.id.data_)).getText().toString());
        row.itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailMappingGlLoader.class.getName(), opened.getComponent().getClassName());
        assertEquals("EX-101", opened.getStringExtra("cn_loader"));
        assertEquals("JIEP", opened.getStringExtra("dstrct_code"));
        assertEquals("10001", opened.getStringExtra("gl_fleet_nrp"));
        assertEquals(1, opened.getIntExtra("status", -1));
    }

    @Test
    public void ratingIsSentOnlyWithARemark() throws Exception {
        WOSRatingSubcont rating = (WOSRatingSubcont) menuEntry(backend, "WOS04");
        assertEquals("Region WO", rating.woNumberView.getText().toString());
        assertEquals("Karya Sentosa Abadi", rating.companyView.getText().toString());
        assertEquals(View.GONE, rating.glNrpView.getVisibility());

        // no remark: the info dialog, nothing sent
        rating.closedButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please Keterangan Di Isi Dong !"));
        tap("Ok");
        assertTrue(backend.received("servicewos/UpdateRatingWos").isEmpty());

        rating.ratingBar.setRating(4f);
        rating.remarkEdit.setText("Pekerjaan rapi");
        rating.closedButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure want to send this order ?"));
        tap("Yes");
        waitFor(() -> !backend.received("servicewos/UpdateRatingWos").isEmpty() && dialogText().contains("tersimpan"));
        assertTrue(dialogText(), dialogText().contains("Rating WO Region WO tersimpan"));
        JsonObject body = JsonParser.parseString(backend.received("servicewos/UpdateRatingWos").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("Region WO", body.get("nowo").getAsString());
        assertEquals("4.0", body.get("rating").getAsString());
        assertEquals("Pekerjaan rapi", body.get("remark").getAsString());
    }
}
