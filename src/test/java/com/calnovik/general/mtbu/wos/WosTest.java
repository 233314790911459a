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
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;
import com.calnovik.general.mtbu.wos.activity.WOSRatingSubcont;
import com.calnovik.general.mtbu.wos.activity.WosKoordListActionActivity;
import com.calnovik.general.mtbu.wos.activity.WosListGlPsvActivity;
import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanPaUa;
import com.calnovik.general.mtbu.wos.activity.WosAssignOperatorUnit;
import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanIBS;
import com.calnovik.general.mtbu.wos.activity.WosReviewWoGL;
import com.calnovik.general.mtbu.wos.activity.WosListReviewActivity;
import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;
import com.calnovik.general.mtbu.wos.activity.WosArActivity;
import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity;
import com.calnovik.general.mtbu.wos.activity.WosListApprActivity;
import com.calnovik.general.mtbu.wos.activity.WosApprvActivity;
import com.calnovik.general.mtbu.wos.activity.WosDetailActivity;
import com.calnovik.general.mtbu.wos.activity.WosListExpired;
import com.calnovik.general.mtbu.wos.activity.WosListAllApprActivity;
import com.calnovik.general.mtbu.wos.activity.WosListHapusGL;
import com.calnovik.general.mtbu.wos.activity.WosListNeedValidateWOActivity;
import com.calnovik.general.mtbu.wos.activity.WosListPRMBaru;
import com.calnovik.general.mtbu.wos.activity.WosListWOToHapusActivity;
import com.calnovik.general.mtbu.wos.activity.DashboardWO;
import com.calnovik.general.mtbu.wos.activity.GalritoMobile;
import com.calnovik.general.mtbu.wos.activity.WosUnitSubcontActivity;
import com.calnovik.general.mtbu.wos.activity.WosMappingLocation;
import com.calnovik.general.mtbu.wos.activity.DashboardCloseLoop;
import com.calnovik.general.mtbu.quarotix.activity.DetailWO;
import com.calnovik.general.mtbu.quarotix.activity.FormWO;
import com.calnovik.general.mtbu.wos.activity.WosValidasiClosingWOActivity;
import com.calnovik.general.mtbu.wos.activity.WosValidasiDetailGLActivity;
import com.calnovik.general.mtbu.wos.adapter.AdapterWosTimerUpdateUnit;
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

import app.mapping.adapter2.GlDisposalAdapter;
import app.mapping.adapter2.GlMappingAdapter;
import app.ui.list.KoordAdapter;
import backend.StandInBackend;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * WOS from the home menu's entries WOS01-WOS03, with the stand-in backend running: the PA/UA plan form
 * picks a unit of the district, shows its plan and sends a new one, which the backend keeps and the form
 * reads back; the plans the backend refuses (no unit chosen, a plan that is no percentage); the GL PSV
 * list opening under its menu name with the session kept; the loaders' GL coordination list (WOS03) with
 * its filters, its search and a row opening the loader's GL mapping; the subcontractor's rating (WOS04),
 * sent only with a remark; the operator's Mancal unit start and stop (WOS05), which starts and stops the unit
 * timer whose position update reaches the backend once confirmed, and asks for location permission when it has none; the plan WH
 * IBS form (WOS06): a period's EGIs, an EGI's plan, a new plan kept and read back, a plan that is no number refused;
 * the GL lists for WO mapping (WOS07 WosReviewWoGL, WOS08 WosListReviewActivity): the district's GLs once a shift
 * is chosen, the search, a GL's row opening WosMappingGLToWo, whose "Pilih WO" popup offers the shift's pending
 * WOs, and whose confirmed mapping stops at the code's hidden progress colour before anything is sent; the AR
 * camera screen (WOS09): the preview, its labels, and a capture kept, at first and once the camera is reopened after a pause;
 * the create-WO form (WOS10), which needs the PRM master's WO classes kept on the phone: a unit picked shows its operator, plan and the WH IBS budget of the chosen month, the
 * new WO is sent and kept (its estimated WH then counts in the unit's month), a form without description or with the
 * budget spent is refused before anything is sent; the GL's WO detail (WosDetailGLActivity) opened by the intent of
 * ExpiredWosAdapter's row (WosDetailClickListener), with the WO read from the backend, and its GL-PSV steps, which
 * need the progress and close extras that the row puts under the hidden key ""; the HM daily review (WOS11),
 * which stops in its onCreate at the hidden period pattern; Hapus GL (WOS12): the GLs by shift, a GL's row opening
 * his WOs (the GL under the hidden key ""), a WO's GL taken off and the list read again, a refusal's remarks; the
 * DH's WO approval (WOS13 WosListApprActivity, status "dh"): today's WOs waiting for the DH, a ticked one sent,
 * kept as approved (it then leaves the list and is offered to the SC-PSV), and the refusals of an empty pick and of
 * a WO another phone approved first.
 * WO validation (WOS14 WosListNeedValidateWOActivity, status "glpsvs"): today's WOs of the shift that their GL closed,
 * a ticked one validated by its row's tap with the row's remark and shown validated once the list is read again; a row
 * not ticked sends nothing, a WO another phone validated first is refused and keeps its validator.
 * The WO dashboard (WOS21 DashboardWO): the user's district, a picked day's WOs shared out per department of their GL
 * between closed and not yet; its rows stop at the adapter's hidden value colour; the work orders of a dashboard row
 * (FormWO, by the intent of the row's WoClickListener) with their search and a row opening DetailWO.
 * A closed WO's validation detail (WOS15 WosValidasiDetailGLActivity, the WO's extras in the entry): the WO read from
 * the backend, the unit's WH of the day and month, its actual HM; the validation sent with its remark and kept, whose
 * Ok closes the screen; no remark sends nothing, a WO validated meanwhile is refused and the screen stays.
 * The WO's closing screen (WOS16 WosValidasiClosingWOActivity, the WO's extras in the entry): its photo uploaded and its
 * name kept on the WO as the "uploadfoto" step; its close confirmation asks for a remark and, as the code has it, sends
 * nothing more.
 * The WO's read-only detail (WosDetailGLReadOnlyActivity) from the rows of WosApprovalAdapter (ApprovalDetailClickListener),
 * which no screen hosts: a WO waiting for the DH read from the backend with no step, its row's list closed; an approved
 * WO's detail, the list kept.
 * The list of all WOs (WOS22, WosListAllApprActivity): today's live and expired WOs waiting for the DH, a row opening
 * the DH's decision, and the WOs with a GL.
 * Galrito Mobile's map (WOS23): the units' EGIs and last update, the MTBU units on the map, an EGI's units, a typed
 * unit's suggestions and its marker; an unknown unit and an empty field change nothing.
 * The subcontractors' unit map (WOS24, WosUnitSubcontActivity): the MTBU units at their WOs, the WO region and the
 * phone's place as cluster items; a unit's info window opens the WO's rating. The mapping map (WOS25,
 * WosMappingLocation): the same items; a unit's info window sends the code's fixed approval of WO16, which the
 * server refuses as unknown, and the remarks' Ok closes the screen. The close loop (WOS26, DashboardCloseLoop): today's
 * shift's WOs of the district counted by state; a day without WOs shows no data. The sprinkler menu (WOS27,
 * SprinklerMenu): the privileges asked for, its siren tile opening the sprinkler areas' sirens. The GLs' closing (WOS29,
 * DashboardClosingGL): today's shift's WOs with their GL, state and closing time; a day without WOs shows no data. A WO's PICA (WOS28,
 * WOSPicaSubcont): sent only with a PICA and a remark, kept; an unknown WO refused.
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

        // an answer with an error status (the session over): the system's message, the screen stays
        backend.endSessions();
        send(form);
        assertTrue(dialogText(), dialogText().contains("Maaf ada kendala pada sistem"));
        assertFalse(form.isFinishing());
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
    public void koordListAsksForAPickedDistrictWithItsOwnShift() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("opage", 0).edit().putString("pid_user", "USR-10001").commit();
        WosKoordListActionActivity list = (WosKoordListActionActivity) menuEntry(backend, "WOS03");
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE && list.progressLayout.getVisibility() == View.GONE);
        settle();
        int asked = backend.received("ServiceZentaNor/getListMappingGlLoader").size();
        list.districtSpinner.setSelection(list.districtAdapter.getPosition("MTBU"));
        waitFor(() -> backend.received("ServiceZentaNor/getListMappingGlLoader").size() > asked && list.progressLayout.getVisibility() == View.GONE);
        settle();
        // MTBU's only shift is "Day": every list read for it asks for that shift, none for JIEP's "Shift 1"
        java.util.List<RecordedRequest> all = backend.received("ServiceZentaNor/getListMappingGlLoader");
        for (RecordedRequest request : all.subList(asked, all.size())) {
            assertEquals("MTBU", request.getRequestUrl().queryParameter("district"));
            assertEquals("Day", request.getRequestUrl().queryParameter("shift"));
        }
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

    /** WOS05 with location and camera allowed and a GPS fix known. */
    private WosAssignOperatorUnit mancal() throws Exception {
        locationAllowed();
        return (WosAssignOperatorUnit) menuEntry(backend, "WOS05");
    }

    private static void locationAllowed() {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-3.7350);
        fix.setLongitude(103.8150);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void mancalStartsTheUnitTimerWhoseUpdateReachesWosAndStopEndsIt() throws Exception {
        WosAssignOperatorUnit screen = mancal();
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearStartedServices();

        screen.submitButton.performClick();
        assertNull(app.getNextStartedService());
        assertTrue(dialogText(), dialogText().contains("Apa Anda akan Mancal unit?"));
        tap("Yes");
        // the timer starts once the user confirms
        Intent started = app.getNextStartedService();
        assertEquals(AdapterWosTimerUpdateUnit.class.getName(), started.getComponent().getClassName());
        assertTrue(dialogText(), dialogText().contains("Status Anda Mancal Unit"));
        tap("Ok");
        assertTrue(screen.isFinishing());

        // the started timer sends the operator's position to WOS
        org.robolectric.android.controller.ServiceController<AdapterWosTimerUpdateUnit> timer =
                Robolectric.buildService(AdapterWosTimerUpdateUnit.class, started).create().startCommand(0, 1);
        waitFor(() -> !backend.received("ServiceWos/UpdateUnitLoc").isEmpty());
        JsonObject update = JsonParser.parseString(backend.received("ServiceWos/UpdateUnitLoc").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("-3.735", update.get("pointlat").getAsString());
        assertEquals("103.815", update.get("pointlon").getAsString());
        timer.destroy();

        // Stop: "No" keeps the timer running, "Yes" stops it
        WosAssignOperatorUnit again = mancal();
        again.stopButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Apa Anda akan Berhenti Mancal unit?"));
        tap("No");
        assertNull(app.getNextStoppedService());
        assertFalse(again.isFinishing());
        again.stopButton.performClick();
        tap("Yes");
        assertEquals(AdapterWosTimerUpdateUnit.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void mancalWithoutLocationPermissionAsksForItAndStillOffersTheStart() throws Exception {
        WosAssignOperatorUnit screen = (WosAssignOperatorUnit) menuEntry(backend, "WOS05");
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearStartedServices();
        // the location permission is asked for; the Mancal button, shown, asks for the confirmation and starts nothing yet
        assertTrue(java.util.Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        app.grantPermissions(android.Manifest.permission.CAMERA);
        screen.findViewById(com.calnovik.onepama.general.R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getNextStartedService());
        assertTrue(dialogText(), dialogText().contains("Apa Anda akan Mancal unit?"));
    }

    /** WOS06 with its periods, the first period's EGIs and the first EGI's plan loaded. */
    private WosUpdatePlanIBS ibsForm() throws Exception {
        WosUpdatePlanIBS form = (WosUpdatePlanIBS) menuEntry(backend, "WOS06");
        waitFor(() -> !backend.received("ServiceWos/ReadDataIBSByPeriodeEgi").isEmpty()
                && form.planEdit.getText().length() > 0);
        settle();
        return form;
    }

    /** Picks an EGI and waits for its plan, which differs from the one shown before. */
    private void pickIbs(WosUpdatePlanIBS form, String egi, String plan) throws InterruptedException {
        assertFalse(plan.equals(form.planEdit.getText().toString()));
        form.egiSpinner.setSelection(form.egiAdapter.getPosition(egi));
        waitFor(() -> egi.equals(form.egiSpinner.getSelectedItem()) && plan.equals(form.planEdit.getText().toString()));
        settle();
    }

    private void sendIbs(WosUpdatePlanIBS form) throws InterruptedException {
        int sent = backend.received("ServiceWos/UpdatePlanWhIBS").size();
        form.updateButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure?"));
        tap("Yes");
        waitFor(() -> backend.received("ServiceWos/UpdatePlanWhIBS").size() > sent && dialogText().contains("Info"));
    }

    /** A kept plan: the info dialog, and the plan read again at once. */
    private void sendKeptIbs(WosUpdatePlanIBS form) throws InterruptedException {
        int read = backend.received("ServiceWos/ReadDataIBSByPeriodeEgi").size();
        sendIbs(form);
        waitFor(() -> backend.received("ServiceWos/ReadDataIBSByPeriodeEgi").size() > read);
        settle();
    }

    @Test
    public void ibsPlanFormShowsAPeriodsEgiPlanAndKeepsANewOne() throws Exception {
        WosUpdatePlanIBS form = ibsForm();
        assertEquals("Update Plan WH IBS", form.getSupportActionBar().getTitle());
        assertEquals(2, form.periodAdapter.getCount());
        assertEquals("202406", form.periodSpinner.getSelectedItem());
        assertEquals("202406", backend.received("ServiceWos/ReadWosEgiUnit").get(0).getRequestUrl().queryParameter("periode"));
        assertEquals(2, form.egiAdapter.getCount());
        assertEquals("D375A", form.egiSpinner.getSelectedItem());
        assertEquals("420", form.planEdit.getText().toString());

        form.planEdit.setText("450");
        sendKeptIbs(form);
        assertTrue(dialogText(), dialogText().contains("Plan WH IBS D375A periode 202406 tersimpan"));
        RecordedRequest sent = backend.received("ServiceWos/UpdatePlanWhIBS").get(0);
        assertEquals("202406", sent.getRequestUrl().queryParameter("periode"));
        assertEquals("D375A", sent.getRequestUrl().queryParameter("egi"));
        assertEquals("450", sent.getRequestUrl().queryParameter("planwhibs"));
        tap("Ok");
        // another EGI, then back: the kept plan is read again
        pickIbs(form, "GD825A", "380");
        pickIbs(form, "D375A", "450");

        // another period: its own EGIs and plan
        int egis = backend.received("ServiceWos/ReadWosEgiUnit").size();
        form.periodSpinner.setSelection(1);
        waitFor(() -> backend.received("ServiceWos/ReadWosEgiUnit").size() > egis && "PC2000".equals(form.egiSpinner.getSelectedItem())
                && "510".equals(form.planEdit.getText().toString()));
        assertEquals("202405", backend.received("ServiceWos/ReadWosEgiUnit").get(egis).getRequestUrl().queryParameter("periode"));
    }

    @Test
    public void ibsPlanThatIsNoNumberIsRefusedAndTheKeptPlanStays() throws Exception {
        WosUpdatePlanIBS form = ibsForm();
        pickIbs(form, "GD825A", "380");
        form.planEdit.setText("");
        sendIbs(form);
        assertTrue(dialogText(), dialogText().contains("Plan WH IBS harus angka"));
        tap("Ok");
        // the refused plan left the EGI's plan as it was
        pickIbs(form, "D375A", "420");
        pickIbs(form, "GD825A", "380");
    }

    private static final int GENERAL_SUBMIT = com.calnovik.onepama.general.R.id.btn_submit;

    /** The GL list of a WOS07/WOS08 screen once the shifts have come and the first shift's list is shown. */
    private static GlMappingAdapter glList(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getAdapter() instanceof GlMappingAdapter && ((GlMappingAdapter) list.getAdapter()).shift != null
                && list.getAdapter().getItemCount() > 0);
        settle();
        return (GlMappingAdapter) list.getAdapter();
    }

    @Test
    public void reviewWoGlListsTheDistrictsGlsAndAGlsRowOpensItsWoMappingWhoseSubmitStopsAtTheHiddenColour() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("opage", 0).edit().putString("pid_user", "USR-10001").commit();
        WosReviewWoGL review = (WosReviewWoGL) menuEntry(backend, "WOS07");
        GlMappingAdapter gls = glList(review.recyclerView);
        assertEquals("Mapping GL - Nomor WO", review.getSupportActionBar().getTitle());
        // the shifts open for mapping, the first chosen; the caller's district's (JIEP) four GLs, Eko without a department yet
        assertEquals(2, review.shiftSpinner.getAdapter().getCount());
        assertEquals("Shift 1", gls.shift);
        java.util.List<String> rows = com.calnovik.general.mtbu.pac.PacTest.rows(review.recyclerView);
        assertEquals(4, rows.size());
        assertTrue(rows.get(2), rows.get(2).startsWith("[10004 - Dewi Lestari][PRODUKSI - ]"));

        review.searchEdit.setText("dewi");
        waitFor(() -> ((GlMappingAdapter) review.recyclerView.getAdapter()).visibleItems.size() == 1);
        rows = com.calnovik.general.mtbu.pac.PacTest.rows(review.recyclerView);
        review.recyclerView.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        Intent opened = shadowOf(review).getNextStartedActivity();
        assertEquals(WosMappingGLToWo.class.getName(), opened.getComponent().getClassName());
        // the GL's nrp goes under the code's hidden key, the name and shift under theirs
        assertEquals("10004", opened.getStringExtra(""));
        assertNull(opened.getStringExtra("nrp"));

        WosMappingGLToWo mapping = com.calnovik.general.mtbu.pac.PacTest.start(opened);
        waitFor(() -> !backend.received("ServiceWos/ReadDataPendingScPSVnew").isEmpty() && mapping.woList.size() == 2);
        RecordedRequest asked = backend.received("ServiceWos/ReadDataPendingScPSVnew").get(0);
        assertEquals("USR-10001", asked.getRequestUrl().queryParameter("user"));
        assertEquals("Shift 1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals("0", asked.getRequestUrl().queryParameter("status"));
        assertEquals("All", asked.getRequestUrl().queryParameter("egi"));
        assertEquals("null - Dewi Lestari | Shift 1", mapping.statusText.getText().toString());

        // nothing picked: a warning, no confirmation
        mapping.findViewById(GENERAL_SUBMIT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("Anda Belum Memilih WO !"));
        tap("OK");

        // the popup offers the shift's two pending WOs; one picked fills the WO and its unit
        mapping.pickFrontLayout.performClick();
        android.widget.PopupWindow popup = mapping.pickerPopup;
        assertTrue(popup.isShowing());
        assertEquals("1", mapping.pickerOpenFlag);
        RecyclerView wos = popup.getContentView().findViewById(com.calnovik.onepama.general.R.id.rv_gl);
        rows = com.calnovik.general.mtbu.pac.PacTest.rows(wos);
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).startsWith("[WO-24-0102][GD5002][Grading disposal]"));
        wos.getChildAt(1).performClick();
        assertEquals("WO-24-0102", mapping.frontEdit.getText().toString());
        assertEquals("GD5002", mapping.unitEdit.getText().toString());
        popup.getContentView().findViewById(com.calnovik.onepama.general.R.id.check).performClick();
        assertFalse(popup.isShowing());
        assertEquals("0", mapping.pickerOpenFlag);

        // confirmed: the WO is taken, then the progress tint's hidden colour stops the mapping before it is sent
        mapping.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin ingin memapingkan WO ini?"));
        org.junit.Assert.assertThrows(StringIndexOutOfBoundsException.class, () -> tap("Yes"));
        assertEquals("WO-24-0102", mapping.eqClass);
        Thread.sleep(200);
        assertTrue(backend.received("ServiceWos/MappingGLtoWO").isEmpty());
    }

    @Test
    public void listReviewGlSearchWithoutAMatchShowsNoData() throws Exception {
        WosListReviewActivity review = (WosListReviewActivity) menuEntry(backend, "WOS08");
        GlMappingAdapter gls = glList(review.recyclerView);
        assertEquals(4, gls.getItemCount());
        assertEquals(View.GONE, review.noDataLayout.getVisibility());
        // the GL list is the caller's district's: MTBU's GL is not offered
        review.searchEdit.setText("candra");
        waitFor(() -> ((GlMappingAdapter) review.recyclerView.getAdapter()).visibleItems.isEmpty());
        review.searchEdit.append(" ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, review.noDataLayout.getVisibility());
    }

    @Test
    public void arScreenShowsTheCameraItsLabelsAndKeepsACaptureOnceTheCameraIsReopened() throws Exception {
        WosArActivity.capturedBitmap = null;
        WosArActivity ar = (WosArActivity) menuEntry(backend, "WOS09");
        org.robolectric.shadows.ShadowCamera camera = shadowOf(WosArActivity.camera);
        assertTrue(camera.isPreviewing());
        assertEquals(90, camera.getDisplayOrientation());
        assertTrue(ar.previewLayout.getChildAt(0) instanceof app.wos.callback.CameraPreview);
        assertEquals(View.GONE, ar.labelLayout.getVisibility());
        ar.switchButton.performClick();
        assertEquals(View.VISIBLE, ar.labelLayout.getVisibility());
        assertEquals(View.GONE, ar.secondLabelLayout.getVisibility());
        ar.switchTextView.performClick();
        assertEquals(View.VISIBLE, ar.secondLabelLayout.getVisibility());

        // the first opening sets the picture callback: a capture is kept
        ar.captureButton.performClick();
        assertTrue(WosArActivity.capturedBitmap != null);
        WosArActivity.capturedBitmap = null;

        // paused, the camera is released; resumed, it is opened again with the picture callback
        android.app.Instrumentation lifecycle = new android.app.Instrumentation();
        lifecycle.callActivityOnPause(ar);
        assertNull(WosArActivity.camera);
        assertTrue(camera.isReleased());
        lifecycle.callActivityOnResume(ar);
        assertTrue(WosArActivity.camera != null && ar.pictureCallback instanceof app.wos.callback.PhotoCallback);
        assertTrue(((app.wos.callback.CameraPreview) ar.previewLayout.getChildAt(0)).camera == WosArActivity.camera);
        ar.captureButton.performClick();
        assertTrue(WosArActivity.capturedBitmap != null);
        assertTrue(shadowOf(WosArActivity.camera).isPreviewing());
    }

    /**
     * The PRM master data kept on the phone as its sync keeps it (DataMasterCallback: the WO classes into
     * tbl_prm_woclass), which the create-WO form's class spinner lists.
     */
    private void keepPrmMaster() throws Exception {
        signIn();
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        com.orm.SugarRecord.deleteAll(com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass.class);
        com.orm.SugarRecord.saveInTx(app.util.ApiContainer.getApi().GetDataMaster(token).execute().body().getWoclass());
    }

    /** The create-WO form from WOS10 with its shifts, pits, materials and the district's units loaded. */
    private WosCreateWOActivity createForm() throws Exception {
        if (com.orm.SugarRecord.count(com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass.class) == 0) keepPrmMaster();
        // the caller's pid as the login keeps it: the pit spinner asks for that user's district's pits
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("pid_user", "USR-10001").commit();
        WosCreateWOActivity form = (WosCreateWOActivity) menuEntry(backend, "WOS10");
        waitFor(() -> form.spn_shift.getAdapter() != null && form.spn_pit.getAdapter() != null
                && form.spn_material.getAdapter() != null && form.lsUnitActLoc != null);
        settle();
        return form;
    }

    /** The month (as the date picker writes it), then a unit from the "Pilih Unit" popup; waits for its operator and its EGI's plan WH IBS. */
    private void pickUnit(WosCreateWOActivity form, String date, String unit, String operator, String planWhIbs) throws Exception {
        form.edttglawal.setText(date);
        form.rel_pilih_unit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.popUnit.isShowing());
        RecyclerView units = form.popUnit.getContentView().findViewById(com.calnovik.onepama.general.R.id.rv_gl);
        units.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        units.layout(0, 0, 1080, 1920);
        View row = null;
        for (int i = 0; i < units.getChildCount(); i++) {
            android.widget.TextView code = units.getChildAt(i).findViewById(com.calnovik.onepama.general.R.id.txt_status);
            if (unit.equals(code.getText().toString())) row = units.getChildAt(i);
        }
        assertTrue(unit, row != null);
        row.findViewById(com.calnovik.onepama.general.R.id.rlt_master).performClick();
        assertFalse(form.popUnit.isShowing());
        waitFor(() -> form.txt_nama_operator.getText().toString().equals(operator)
                && form.txt_plan_wh_ibs.getText().toString().equals(planWhIbs));
        settle();
    }

    private void fill(WosCreateWOActivity form, String description) {
        form.edt_deskripsi.setText(description);
        form.spn_pit.setSelection(1);
        form.spn_material.setSelection(3);
        form.rb_medium.setChecked(true);
        form.edt_volume.setText("250");
        form.edt_wh.setText("8");
        // where the map's centre puts it once the camera settles
        form.edt_koordinat.setText("-3.7321, 103.8125");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createWoShowsTheUnitsPlanAndBudgetAndSendsTheWoWhichIsKept() throws Exception {
        WosCreateWOActivity form = createForm();
        assertEquals("Create WO", form.getSupportActionBar().getTitle());
        assertEquals("MTBU", backend.received("ServiceWos/GetUnitLocActual").get(0).getRequestUrl().queryParameter("district"));
        // the caller's district's pits and the materials behind their prompts
        assertEquals("- Pilih Pit -", form.spn_pit.getAdapter().getItem(0));
        assertEquals("Pit Barat", form.spn_pit.getAdapter().getItem(1));
        assertEquals(3, form.spn_pit.getAdapter().getCount());
        assertEquals("Limestone", form.spn_material.getAdapter().getItem(3));
        assertEquals("Shift 1", form.spn_shift.getSelectedItem());

        pickUnit(form, "20240612", "DZ4012", "10003 - Candra Wijaya", "420");
        assertEquals("DZ4012", form.edt_list_unit.getText().toString());
        assertEquals("90", form.txt_plan_pa.getText().toString());
        assertEquals("85", form.txt_plan_ua.getText().toString());
        assertEquals("D375A", form.txt_egi.getText().toString());
        // June's plan WH IBS of the D375A EGI, less the 6 WH of its WO of 10 June
        assertEquals("420", form.txt_plan_wh_ibs.getText().toString());
        assertEquals("6", form.txt_plan_wh_mtd_ibs.getText().toString());
        assertEquals("414.0", form.txt_budget_wh_ibs.getText().toString());
        assertEquals("202406", backend.received("ServiceWos/ReadDataIBSByPeriodeUnit").get(backend.received("ServiceWos/ReadDataIBSByPeriodeUnit").size() - 1).getRequestUrl().queryParameter("periode"));

        fill(form, "Perbaikan jalan ramp");
        form.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure the data is correct?"));
        tap("Yes");
        waitFor(() -> backend.received("ServiceWos/InsertWO").size() == 1 && dialogText().contains("tersimpan"));
        assertTrue(dialogText(), dialogText().contains("WO WO-2406-0017 tersimpan"));
        JsonObject wo = JsonParser.parseString(backend.received("ServiceWos/InsertWO").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("DZ4012", wo.get("equipno").getAsString());
        assertEquals("Pit Barat", wo.get("area").getAsString());
        assertEquals("Perbaikan jalan ramp", wo.get("activitydesc").getAsString());
        assertEquals("P2", wo.get("priority").getAsString());
        assertEquals("Limestone", wo.get("material").getAsString());
        assertEquals("Shift 1", wo.get("shift").getAsString());
        assertEquals("20240612", wo.get("tanggal").getAsString());
        assertEquals("8", wo.get("estwh").getAsString());
        assertEquals("-3.7321", wo.get("lat").getAsString());
        assertEquals("[]", wo.get("fotolokasi").getAsString());
        // no photo: nothing was uploaded
        assertTrue(backend.received("UploadFile/UploadPRM").isEmpty());
        tap("Ok");
        assertTrue(form.isFinishing());

        // the kept WO counts in the unit's month: the budget is 8 WH less
        WosCreateWOActivity again = createForm();
        pickUnit(again, "20240620", "DZ4012", "10003 - Candra Wijaya", "420");
        assertEquals("14", again.txt_plan_wh_mtd_ibs.getText().toString());
        assertEquals("406.0", again.txt_budget_wh_ibs.getText().toString());
    }

    @Test
    public void createWoFailsToOpenWithoutThePrmMastersWoClasses() throws Exception {
        // no "Repair" class to select: the class spinner reports position -1, which its listener reads
        org.junit.Assert.assertThrows(IndexOutOfBoundsException.class, () -> menuEntry(backend, "WOS10"));
    }

    @Test
    public void createWoWithoutACoordinateYetIsRefusedAndNothingIsSent() throws Exception {
        WosCreateWOActivity form = createForm();
        pickUnit(form, "20240612", "DZ4012", "10003 - Candra Wijaya", "420");
        fill(form, "Perbaikan jalan ramp");
        // the map's camera still moving
        form.edt_koordinat.setText("loading...");
        form.btn_submit.performClick();
        tap("Yes");
        assertTrue(dialogText(), dialogText().contains("Koordinat belum tersedia"));
        assertFalse(form.progressDialog.isShowing());
        assertTrue(backend.received("ServiceWos/InsertWO").isEmpty());
    }

    @Test
    public void createWoIsRefusedWithoutDescriptionOrWithTheMonthsBudgetSpent() throws Exception {
        WosCreateWOActivity form = createForm();
        pickUnit(form, "20240612", "DZ4012", "10003 - Candra Wijaya", "420");
        fill(form, "");
        form.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Please enter Deskripsi"));
        tap("Ok");

        // May: the PC2000 EGI's 510 WH IBS are spent by its 600 WH WO
        pickUnit(form, "20240515", "EX2003", "10001 - Andi Saputra", "510");
        assertEquals("-90.0", form.txt_budget_wh_ibs.getText().toString());
        fill(form, "Loading ulang");
        form.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan budget WH IBS mencukupi"));
        tap("Ok");
        Thread.sleep(200);
        assertTrue(backend.received("ServiceWos/InsertWO").isEmpty());
    }

    /** Signs in as LoginNew does: the session's token kept where the screens read it. */
    private void signIn() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), login.toString())).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                    .putString("token", reply.get("token").getAsString())
                    .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        }
    }

    /** The intent that ExpiredWosAdapter's row sends (WosDetailClickListener), with its extras under the same keys. */
    private static Intent detailIntent(String statusaps) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WosDetailGLActivity.class);
        intent.putExtra("statusaps", statusaps);
        intent.putExtra("header", "WO-24-0101");
        intent.putExtra("priority", "P1");
        intent.putExtra("detail", "DZ50013006");
        intent.putExtra("area", "PIT A");
        intent.putExtra("sub", "Section 1");
        intent.putExtra("status", "Waiting GL");
        intent.putExtra("material", "Sirtu");
        intent.putExtra("tanggal", "20240610");
        intent.putExtra("activity", "Perbaikan jalan hauling");
        intent.putExtra("activitydesc", "Perbaikan jalan hauling");
        // the row's keterangan, EGI, unit, volume, WH, GL name and nrp, progress and close, all under the hidden key
        intent.putExtra("", "-");
        intent.putExtra("nowo", "WO-24-0101");
        intent.putExtra("plangl", "-");
        intent.putExtra("pendingremark", "-");
        intent.putExtra("startwo", "-");
        intent.putExtra("stopwo", "-");
        intent.putExtra("progresswo", "-");
        intent.putExtra("actwh", "0");
        intent.putExtra("actvol", "0");
        intent.putExtra("latwo", "-3.7321");
        intent.putExtra("lonwo", "103.8125");
        for (int i = 1; i <= 6; i++) intent.putExtra("foto" + i, "-");
        intent.putExtra("hmawal", "12450.0");
        intent.putExtra("hmakhir", "0.0");
        intent.putExtra("shift", "Shift 1");
        intent.putExtra("operator", "10002 - Budi Hartono");
        intent.putExtra("planpa", "85");
        intent.putExtra("planua", "75");
        return intent;
    }

    @Test
    public void glDetailFromTheExpiredRowShowsTheWoAndItsReadOnlySteps() throws Exception {
        signIn();
        WosDetailGLActivity detail = Robolectric.buildActivity(WosDetailGLActivity.class, detailIntent("dheng")).setup().get();
        // the WO as the backend keeps it: who updated it, its status, the DH remark, its unit, volume and material
        waitFor(() -> detail.updateByText.getText().toString().equals("Budi Hartono"));
        assertEquals("WO-24-0101", backend.received("ServiceWos/ReadDataWoA").get(0).getRequestUrl().queryParameter("var1"));
        assertEquals("Waiting GL", detail.docStatusText.getText().toString());
        assertEquals("Prioritas jalan hauling", detail.ketDeEdit.getText().toString());
        assertEquals("DZ5001", detail.equipmentEdit.getText().toString());
        assertEquals("300", detail.volumeEdit.getText().toString());
        assertEquals("PIT A", detail.areaText.getText().toString());
        assertEquals("10002 - Budi Hartono", detail.operatorNameText.getText().toString());
        // not the GL-PSV's: every step is closed
        assertEquals(View.GONE, detail.startButton.getVisibility());
        assertEquals(View.GONE, detail.holdButton.getVisibility());
        assertEquals(View.GONE, detail.closedButton.getVisibility());
        assertFalse(detail.uploadButton.isEnabled());
        assertTrue(WosDetailGLActivity.currentActivity == detail);
    }

    @Test
    public void glDetailForTheGlPsvFailsWithoutTheProgressExtrasTheRowPutsUnderTheHiddenKey() throws Exception {
        org.junit.Assert.assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(WosDetailGLActivity.class, detailIntent("glpsv")).setup());
    }

    @Test
    public void hmDailyReviewStopsInItsOnCreateAtTheHiddenPeriodPatternBeforeAskingForTheUnits() throws Exception {
        // WOS11: the period key is today formatted with the code's hidden pattern "", whose empty text
        // has no substring(0, 6); the screen stops before its EGIs and units are asked for
        org.junit.Assert.assertThrows(StringIndexOutOfBoundsException.class, () -> menuEntry(backend, "WOS11"));
        assertTrue(backend.received("ServiceWos/ReadWosEgiUnit").isEmpty());
    }

    /** WOS12's GL list once the shifts are in: the caller's district's four GLs; Budi's row, searched, opens his WOs. */
    private WosListWOToHapusActivity hapusGlWos() throws Exception {
        WosListHapusGL list = (WosListHapusGL) menuEntry(backend, "WOS12");
        waitFor(() -> list.recyclerView.getAdapter() instanceof GlDisposalAdapter && list.recyclerView.getAdapter().getItemCount() == 4);
        settle();
        assertEquals("Mapping GL - Nomor WO", list.getSupportActionBar().getTitle());
        assertEquals("Shift 1", list.selectedShift);
        java.util.List<String> rows = com.calnovik.general.mtbu.pac.PacTest.rows(list.recyclerView);
        assertTrue(rows.get(1), rows.get(1).contains("10002 - Budi Hartono"));
        // searched past Eko, who has no department yet
        list.searchEditText.setText("budi");
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        com.calnovik.general.mtbu.pac.PacTest.rows(list.recyclerView);
        list.recyclerView.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(WosListWOToHapusActivity.class.getName(), opened.getComponent().getClassName());
        // the GL's nrp, the row's only extra, under the code's hidden key
        assertEquals("10002", opened.getStringExtra(""));
        WosListWOToHapusActivity wos = com.calnovik.general.mtbu.pac.PacTest.start(opened);
        waitFor(() -> wos.woList.getAdapter() != null && wos.woList.getAdapter().getItemCount() > 0);
        settle();
        return wos;
    }

    @Test
    public void hapusGlListsAGlsWosAndTakesTheGlOffOneWhichThenLeavesTheList() throws Exception {
        WosListWOToHapusActivity wos = hapusGlWos();
        RecordedRequest asked = backend.received("ServiceWos/ReadDataPendingGLnewwithexpiredbygl").get(0);
        assertEquals("10002", asked.getRequestUrl().queryParameter("nrpgl"));
        assertEquals("Shift 1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals("All", asked.getRequestUrl().queryParameter("egi"));
        // the first shift's WO of the GL (his Shift 2 WO is not listed), in progress steps not taken: waiting to start
        java.util.List<String> rows = com.calnovik.general.mtbu.pac.PacTest.rows(wos.woList);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("DZ5003") && rows.get(0).contains("Sudah selesai")
                && rows.get(0).contains("Budi Hartono") && rows.get(0).contains("Waiting to start"));

        wos.woList.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("Apakah anda yakin ingin menghapus data ini?"));
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil dihapus!"));
        RecordedRequest removed = backend.received("ServiceWOS/HapusGL").get(0);
        assertEquals("10002", removed.getRequestUrl().queryParameter("gl"));
        assertEquals("WO-24-0104", removed.getRequestUrl().queryParameter("nowo"));
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date()),
                removed.getRequestUrl().queryParameter("tanggal"));
        // Ok reads the GL's WOs again: none is left in Shift 1
        int lists = backend.received("ServiceWos/ReadDataPendingGLnewwithexpiredbygl").size();
        tap("Ok");
        waitFor(() -> backend.received("ServiceWos/ReadDataPendingGLnewwithexpiredbygl").size() > lists
                && wos.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wos.woList.getVisibility());
    }

    @Test
    public void hapusGlOfAWoWhoseGlWasTakenOffMeanwhileIsRefusedWithTheServersRemark() throws Exception {
        WosListWOToHapusActivity wos = hapusGlWos();
        // another phone takes the GL off the listed WO first
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        assertTrue(app.util.ApiContainer.createAuthService().deleteGl(token, "10002", "20240610", "WO-24-0104").execute().body().isStatus());
        wos.woList.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("GL 10002 bukan GL WO WO-24-0104"));
        assertEquals(2, backend.received("ServiceWOS/HapusGL").size());
        assertFalse(dialogText().contains("Data berhasil dihapus!"));

        // an answer with an error status (the session over): the system's message, the list stays
        tap("Ok");
        backend.endSessions();
        wos.woList.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Yes");
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
        assertEquals(3, backend.received("ServiceWOS/HapusGL").size());
        assertEquals(View.VISIBLE, wos.woList.getVisibility());
    }

    /** WOS13's list once the shift and the EGIs are in: today's two WOs of Shift 1 that wait for the DH. */
    private WosListApprActivity approvals() throws Exception {
        WosListApprActivity list = (WosListApprActivity) menuEntry(backend, "WOS13");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.apprvAdapter.getItemCount() == 2);
        settle();
        assertEquals("WO Need Approval", list.getSupportActionBar().getTitle());
        assertEquals("All", list.egiSpinner.getSelectedItem());
        assertEquals(View.VISIBLE, list.buttonLayout.getVisibility());
        com.calnovik.general.mtbu.pac.PacTest.rows(list.recyclerView); // lays the rows out
        return list;
    }

    /** WosApprovalAdapter's rows ("dh"), which no screen of the code hosts, on a plain activity. */
    private static RecyclerView approvalRows(android.app.Activity host, java.util.List<com.calnovik.general.mtbu.wos.model.ClsWosListApprv> wos) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        host.setContentView(list);
        list.setAdapter(new app.mapping.adapter2.WosApprovalAdapter(host, wos, "dh"));
        com.calnovik.general.mtbu.pac.PacTest.rows(list);
        return list;
    }

    @Test
    public void approvalRowOpensTheReadOnlyDetailWithTheWoReadFromTheBackendAndNoStep() throws Exception {
        signIn();
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        // today's WO-26-0201 waits for the DH: its row opens the read-only detail and closes the list
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        java.util.List<com.calnovik.general.mtbu.wos.model.ClsWosListApprv> waiting = new java.util.ArrayList<>();
        for (com.calnovik.general.mtbu.wos.model.ClsWosListApprv wo : app.util.ApiContainer.createAuthService()
                .readPendingDhEngnew(token, "", "Shift 1", "0", "All").execute().body()) {
            if (wo.getNowo().equals("WO-26-0201")) waiting.add(wo);
        }
        RecyclerView rows = approvalRows(host, waiting);
        assertTrue(com.calnovik.general.mtbu.pac.PacTest.rows(rows).get(0).contains("P1 - PIT A - WO-26-0"));
        tapRow(rows, 0);
        assertTrue(host.isFinishing());
        WosDetailGLReadOnlyActivity detail = com.calnovik.general.mtbu.pac.PacTest.follow(host);
        waitFor(() -> detail.tvDocStatus.getText().toString().equals("Waiting Approval DH")
                && detail.etEquipNo.getText().toString().equals("DZ4012"));
        assertEquals("WO-26-0201", backend.received("ServiceWos/ReadDataWoA").get(0).getRequestUrl().queryParameter("var1"));
        assertEquals("WO-26-0201", detail.getSupportActionBar().getTitle());
        assertEquals("PIT A - P1", detail.etPriority.getText().toString());
        assertEquals("150", detail.etVolume.getText().toString());
        assertEquals("Sirtu", detail.etMaterial.getText().toString());
        // the budget of the WO's month and the unit's WOs of its day are asked for (the unit is not among the row's
        // extras, so the field is still empty then)
        String month = new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.US).format(new java.util.Date());
        waitFor(() -> !backend.received("ServiceWos/ReadDataIBSByPeriodeUnit").isEmpty() && !backend.received("ServiceWos/ReadPlanWhdtd").isEmpty());
        assertEquals(month, backend.received("ServiceWos/ReadDataIBSByPeriodeUnit").get(0).getRequestUrl().queryParameter("periode"));
        // read only: no step, no upload
        for (View button : new View[]{detail.btnStart, detail.btnHold, detail.btnClosed, detail.btnUpload}) assertEquals(View.GONE, button.getVisibility());
        assertFalse(detail.etPlanGlpsv.isEnabled());
        assertEquals(View.VISIBLE, detail.layoutNoDataFoto.getVisibility());
    }

    @Test
    public void approvedRowOpensTheReadOnlyDetailAndTheListStays() throws Exception {
        signIn();
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        // WO-26-0104, approved by the DH and closed by its GL
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecyclerView rows = approvalRows(host, new java.util.ArrayList<>(java.util.Collections.singletonList(
                app.util.ApiContainer.createAuthService().readWoA(token, "WO-26-0104").execute().body())));
        tapRow(rows, 0);
        assertFalse(host.isFinishing());
        WosDetailGLReadOnlyActivity detail = com.calnovik.general.mtbu.pac.PacTest.follow(host);
        waitFor(() -> detail.tvUpdateBy.getText().toString().equals("Dedi Kurniawan"));
        assertEquals("Closed GL", detail.tvDocStatus.getText().toString());
        assertEquals("Ramp licin", detail.etKetDe.getText().toString());
        assertEquals("PIT B", detail.tvArea.getText().toString());
        assertEquals("PAMA", detail.tvSub.getText().toString());
        assertEquals("P1", detail.etPriority.getText().toString());
        assertEquals("20260105", detail.tvDate.getText().toString());
        waitFor(() -> !backend.received("ServiceWos/ReadDataIBSByPeriodeUnit").isEmpty());
        assertEquals("202601", backend.received("ServiceWos/ReadDataIBSByPeriodeUnit").get(0).getRequestUrl().queryParameter("periode"));
        assertEquals(View.GONE, detail.btnHold.getVisibility());
    }

    private static void tick(RecyclerView rows, int row) {
        rows.getChildAt(row).findViewById(com.calnovik.onepama.general.R.id.rdCheck).performClick();
    }

    @Test
    public void dhApprovalListsTodaysWosAndKeepsTheTickedOneWhichLeavesTheListForTheScPsv() throws Exception {
        WosListApprActivity list = approvals();
        RecordedRequest asked = backend.received("ServiceWos/ReadDataPendingDhEngnew").get(0);
        assertEquals("Shift 1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals("0", asked.getRequestUrl().queryParameter("status"));
        assertEquals("All", asked.getRequestUrl().queryParameter("egi"));
        // yesterday's WO-26-0203 is answered too, and left out by the phone's date filter
        java.util.List<String> rows = com.calnovik.general.mtbu.pac.PacTest.rows(list.recyclerView);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("P1 - PIT A - WO-26-0") && rows.get(0).contains("Perbaikan ramp pit A")
                && rows.get(0).contains("Waiting Approval DH"));
        assertTrue(rows.get(1), rows.get(1).contains("Grading jalan disposal B"));

        tick(list.recyclerView, 0);
        assertEquals("1", list.apprvAdapter.items.get(0).getApproval1stat());
        list.submitButton.performClick();
        waitFor(() -> dialogText().contains("1 WO berhasil di-approve"));
        RecordedRequest sent = backend.received("ServiceWos/UpdateWosListApproval").get(0);
        com.google.gson.JsonArray body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonArray();
        assertEquals(1, body.size());
        assertEquals("WO-26-0201", body.get(0).getAsJsonObject().get("nowo").getAsString());
        // the list is read again: only the WO not ticked waits for the DH
        waitFor(() -> list.apprvAdapter.getItemCount() == 1);
        settle();
        assertTrue(com.calnovik.general.mtbu.pac.PacTest.rows(list.recyclerView).get(0).contains("Grading jalan disposal B"));
        // the approved WO is now the SC-PSV's to assign
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        boolean offered = false;
        for (com.calnovik.general.mtbu.wos.model.ClsWosListApprv wo : app.util.ApiContainer.createAuthService()
                .getPendingScPSV(token, "", "Shift 1", "0", "All").execute().body()) {
            if (wo.getNowo().equals("WO-26-0201")) offered = "10001".equals(wo.getApproval1by()) && "1".equals(wo.getApproval1stat());
        }
        assertTrue(offered);
    }

    @Test
    public void dhApprovalWithNothingTickedOrOfAWoApprovedMeanwhileIsRefusedAndTheListStays() throws Exception {
        WosListApprActivity list = approvals();
        // nothing ticked: the code sends the empty list, which the backend refuses
        list.submitButton.performClick();
        waitFor(() -> dialogText().contains("Tidak ada WO yang dipilih"));
        assertEquals(0, JsonParser.parseString(backend.received("ServiceWos/UpdateWosListApproval").get(0).getBody().readUtf8()).getAsJsonArray().size());
        tap("Ok");
        // another phone approves WO-26-0202 first
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        com.calnovik.general.mtbu.wos.model.ClsWosListApprv other = list.apprvAdapter.items.get(1);
        other.setApproval1stat("1");
        assertTrue(app.util.ApiContainer.createAuthService().updateWosListApproval(token, java.util.Collections.singletonList(other)).execute().body().isStatus());
        other.setApproval1stat("-");
        int reads = backend.received("ServiceWos/ReadDataPendingDhEngnew").size();
        tick(list.recyclerView, 1);
        list.submitButton.performClick();
        waitFor(() -> dialogText().contains("WO WO-26-0202 sudah di-approve oleh 10001"));
        // refused: the list is not read again and keeps both rows
        settle();
        assertEquals(reads, backend.received("ServiceWos/ReadDataPendingDhEngnew").size());
        assertEquals(2, list.apprvAdapter.getItemCount());
    }

    /** WOS14's list once the shift and the EGIs are in: today's two WOs of Shift 1 that their GL closed. */
    private WosListNeedValidateWOActivity validations() throws Exception {
        WosListNeedValidateWOActivity list = (WosListNeedValidateWOActivity) menuEntry(backend, "WOS14");
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE && list.progressAdapter != null
                && list.progressAdapter.getItemCount() == 2 && list.loadingLayout.getVisibility() == View.GONE);
        settle();
        assertEquals("WO Need Validation", list.getSupportActionBar().getTitle());
        assertEquals("All", list.egiSpinner.getSelectedItem());
        com.calnovik.general.mtbu.pac.PacTest.rows(list.unitList); // lays the rows out
        return list;
    }

    private static void remark(RecyclerView rows, int row, String text) {
        ((android.widget.EditText) rows.getChildAt(row).findViewById(com.calnovik.onepama.general.R.id.edt_remark)).setText(text);
    }

    private static void tapRow(RecyclerView rows, int row) {
        rows.getChildAt(row).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void validationListsTodaysClosedWosAndValidatesTheTickedOneWithItsRemark() throws Exception {
        WosListNeedValidateWOActivity list = validations();
        RecordedRequest asked = backend.received("ServiceWos/ReadDataPendingGLButuhValidasinew").get(0);
        assertEquals("Shift 1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals("All", asked.getRequestUrl().queryParameter("egi"));
        assertNull(asked.getRequestUrl().queryParameter("status")); // the code sends no status
        // yesterday's WO-26-0303 is answered too, and left out by the phone's date filter
        java.util.List<String> rows = com.calnovik.general.mtbu.pac.PacTest.rows(list.unitList);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("PIT : WO-26-0 Prior: PAMA") && rows.get(0).contains("Perbaikan ramp pit A")
                && rows.get(0).contains("Total HM: 4.5") && rows.get(0).contains("Deviasi Wh : -0.5")
                && rows.get(0).contains("Deskripsi : Ramp selesai diperbaiki") && rows.get(0).contains("Waiting Validation"));
        assertTrue(rows.get(1), rows.get(1).contains("Grading jalan disposal B") && rows.get(1).contains("Completed"));

        remark(list.unitList, 0, "Sesuai aktual");
        list.unitList.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.rdCheck).performClick();
        assertEquals("1", list.progressAdapter.items.get(0).getValidasi_status());
        tapRow(list.unitList, 0);
        waitFor(() -> backend.received("ServiceWos/ValidasiWONew").size() == 1);
        RecordedRequest sent = backend.received("ServiceWos/ValidasiWONew").get(0);
        assertEquals("WO-26-0301", sent.getRequestUrl().queryParameter("nomorwo"));
        assertEquals("Sesuai aktual", sent.getRequestUrl().queryParameter("remark"));
        assertEquals(new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.US).format(new java.util.Date()),
                sent.getRequestUrl().queryParameter("periode"));
        assertEquals("DZ4012", sent.getRequestUrl().queryParameter("unit"));
        assertEquals("4.5", sent.getRequestUrl().queryParameter("actualhm"));
        assertEquals("4.5", sent.getRequestUrl().queryParameter("actualwh"));
        // the list read again (the swipe's refresh) shows both WOs validated
        int reads = backend.received("ServiceWos/ReadDataPendingGLButuhValidasinew").size();
        list.GetList();
        waitFor(() -> backend.received("ServiceWos/ReadDataPendingGLButuhValidasinew").size() > reads
                && list.progressAdapter.items.get(0).getValidasi_by().equals("10001"));
        settle();
        assertEquals("Sesuai aktual", list.progressAdapter.items.get(0).getValidasi_remark());
        assertTrue(com.calnovik.general.mtbu.pac.PacTest.rows(list.unitList).get(0).contains("Completed"));
    }

    @Test
    public void validationOfARowNotTickedSendsNothingAndOfAWoValidatedMeanwhileIsRefused() throws Exception {
        WosListNeedValidateWOActivity list = validations();
        // not ticked: the tap sends nothing
        tapRow(list.unitList, 0);
        settle();
        assertTrue(backend.received("ServiceWos/ValidasiWONew").isEmpty());
        // another phone validates WO-26-0301 first
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        assertTrue(app.util.ApiContainer.createAuthService().WosValidasi(token, "WO-26-0301", "Dari HP lain", "202601", 4f, 4.5f, "DZ4012", 4.5f)
                .execute().body().isStatus());
        remark(list.unitList, 0, "Terlambat");
        list.unitList.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.rdCheck).performClick();
        tapRow(list.unitList, 0);
        waitFor(() -> backend.received("ServiceWos/ValidasiWONew").size() == 2);
        // refused: the WO keeps the first validation
        com.calnovik.general.mtbu.wos.model.ClsWosListProgg kept = null;
        for (com.calnovik.general.mtbu.wos.model.ClsWosListProgg wo : app.util.ApiContainer.createAuthService()
                .GetPendingGLButuhValidasinew(token, "", "Shift 1", null, "All").execute().body()) {
            if (wo.getNowo().equals("WO-26-0301")) kept = wo;
        }
        assertEquals("Dari HP lain", kept.getValidasi_remark());
        // the app's callback only reads the answer's status: the row stays as it was shown
        assertEquals("-", list.progressAdapter.items.get(0).getValidasi_by());
    }

    @Test
    public void validationSearchTypedBeforeTheListHasComeKeepsTheScreen() throws Exception {
        WosListNeedValidateWOActivity list = (WosListNeedValidateWOActivity) menuEntry(backend, "WOS14");
        assertNull(list.progressAdapter);
        list.searchEditText.setText("ramp");
        waitFor(() -> list.progressAdapter != null && list.loadingLayout.getVisibility() == View.GONE);
    }

    @Test
    public void dashboardWoSharesThePickedDaysWosOfTheDistrictByDepartment() throws Exception {
        // the login keeps the user's district
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "JIEP").commit();
        DashboardWO dashboard = (DashboardWO) menuEntry(backend, "WOS21");
        waitFor(() -> dashboard.districtAdapter != null);
        // a JIEP user: every district
        assertEquals(java.util.Arrays.asList("JIEP", "MTBU", "AGCT"), dashboard.districtNames);
        assertTrue(backend.received("ServiceQuarotix/getpresentasewo").isEmpty());

        dashboard.datePickView.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar today = java.util.Calendar.getInstance();
        picker.updateDate(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH));
        RuntimeException shown = null;
        try {
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> dashboard.dailyCard.getVisibility() == View.VISIBLE);
            com.calnovik.general.mtbu.pac.PacTest.rows(dashboard.summaryRecycler);
        } catch (StringIndexOutOfBoundsException e) {
            shown = e;   // a row's value colour is the hidden "": Color.parseColor("") fails
        }
        assertTrue(shown != null);
        String day = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(today.getTime());
        RecordedRequest asked = backend.received("ServiceQuarotix/getpresentasewo").get(0);
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("dstrct_code"));
        assertEquals(day, asked.getRequestUrl().queryParameter("periode"));
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).format(today.getTime()),
                dashboard.startDateInput.getText().toString());
        // today's JIEP WOs: two without a GL, not closed; two of PRODUKSI's GL, closed
        assertEquals("Total ada : 2WO", dashboard.statisticText.getText().toString());
        assertEquals("-", dashboard.dailyList.get(0).getGl_dept_code());
        assertEquals(0.0, dashboard.dailyList.get(0).getPercentage_done(), 0.001);
        assertEquals(100.0, dashboard.dailyList.get(0).getPercentage_notyet(), 0.001);
        assertEquals("PRODUKSI", dashboard.dailyList.get(1).getGl_dept_code());
        assertEquals(100.0, dashboard.dailyList.get(1).getPercentage_done(), 0.001);
        assertEquals(day, dashboard.dailyList.get(1).getPeriode());
    }

    @Test
    public void dashboardWoTryAgainAsksForTheDayShownOfTheDistrict() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("district", "JIEP").commit();
        DashboardWO dashboard = (DashboardWO) menuEntry(backend, "WOS21");
        waitFor(() -> dashboard.districtAdapter != null);
        dashboard.tryAgainButton.performClick();
        // only the request is read: the answer's rows stop at the adapter's hidden value colour
        for (int i = 0; i < 200 && backend.received("ServiceQuarotix/getpresentasewo").isEmpty(); i++) Thread.sleep(50);
        RecordedRequest asked = backend.received("ServiceQuarotix/getpresentasewo").get(0);
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("dstrct_code"));
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date()),
                asked.getRequestUrl().queryParameter("periode"));
    }

    @Test
    public void dashboardRowsWorkOrdersListTheDistrictsHeadersOfTheDayAndOpenADetail() throws Exception {
        menuEntry(backend, "WOS21");
        String day = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        // the intent of a dashboard row's WoClickListener
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormWO.class)
                .putExtra("district", "JIEP").putExtra("periode", day);
        FormWO list = com.calnovik.general.mtbu.pac.PacTest.start(intent);
        waitFor(() -> list.adapter != null);
        java.util.List<String> rows = com.calnovik.general.mtbu.pac.PacTest.rows(list.recyclerView);
        assertEquals(day, backend.received("ServiceQuarotix/GetListDataHeaderByDate").get(0).getRequestUrl().queryParameter("date"));
        // yesterday's WO240005 is not of the day
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("WO240001"));
        assertTrue(rows.get(1), rows.get(1).contains("WO240002"));
        list.edtSearch.setText("hd785");
        waitFor(() -> list.adapter.getItemCount() == 1);
        rows = com.calnovik.general.mtbu.pac.PacTest.rows(list.recyclerView);
        assertEquals(1, rows.size());
        list.recyclerView.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.rv_master).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailWO.class.getName(), detail.getComponent().getClassName());
        assertEquals("WO240002", detail.getStringExtra("nowo"));
    }

    @Test
    public void dashboardWoOfAUserWithoutAListedDistrictTakesAPickedDayWithoutAsking() throws Exception {
        // no district kept for the user: none of the listed ones is his, the spinner stays empty
        DashboardWO dashboard = (DashboardWO) menuEntry(backend, "WOS21");
        waitFor(() -> dashboard.districtAdapter != null);
        assertTrue(dashboard.districtNames.isEmpty());
        dashboard.datePickView.performClick();
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("ServiceQuarotix/getpresentasewo").isEmpty());
    }

    /** WOS15: the closed WO-26-0104's validation detail once its record is read. */
    private WosValidasiDetailGLActivity validationDetail() throws Exception {
        WosValidasiDetailGLActivity detail = (WosValidasiDetailGLActivity) menuEntry(backend, "WOS15");
        waitFor(() -> detail.updateByText.getText().toString().equals("Dedi Kurniawan")
                && backend.received("ServiceWos/ReadPlanWhdtd").size() == 1 && detail.whDtdEdit.getText().toString().equals("6")
                && backend.received("ServiceWos/ReadDataIBSByPeriodeUnit").size() == 1);
        settle();
        return detail;
    }

    private static void confirmValidation(WosValidasiDetailGLActivity detail) {
        detail.validasiButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah anda ingin meng-closekan Wo ini?"));
        tap("Yes");
    }

    @Test
    public void validationDetailShowsTheClosedWoAndKeepsItsValidationWhoseOkClosesTheScreen() throws Exception {
        WosValidasiDetailGLActivity detail = validationDetail();
        assertEquals("WO-26-0104", detail.getSupportActionBar().getTitle());
        assertEquals("WO-26-0104", backend.received("ServiceWos/ReadDataWoA").get(0).getRequestUrl().queryParameter("var1"));
        RecordedRequest day = backend.received("ServiceWos/ReadPlanWhdtd").get(0);
        assertEquals("20260105", day.getRequestUrl().queryParameter("tanggal"));
        assertEquals("DZ4012", day.getRequestUrl().queryParameter("unit"));
        assertEquals("202601", backend.received("ServiceWos/ReadDataIBSByPeriodeUnit").get(0).getRequestUrl().queryParameter("periode"));
        assertEquals("Closed GL", detail.docStatusText.getText().toString());
        assertEquals("Ramp licin", detail.ketDeEdit.getText().toString());
        assertEquals("Ramp B selesai diperbaiki", detail.closedGlpsvEdit.getText().toString());
        assertEquals("6.5", detail.actualHmEdit.getText().toString()); // HM akhir 12406.5 less HM awal 12400
        assertEquals("6.5", detail.actualWhEdit.getText().toString());
        // not waiting for its GL: the GL's steps are closed, the validation is offered
        assertEquals(View.GONE, detail.startButton.getVisibility());
        assertEquals(View.GONE, detail.closedButton.getVisibility());
        assertEquals(View.VISIBLE, detail.validasiButton.getVisibility());

        detail.validasiRemarkEdit.setText("Sesuai aktual");
        confirmValidation(detail);
        waitFor(() -> backend.received("ServiceWos/ValidasiWONew").size() == 1 && dialogText().contains("tervalidasi"));
        RecordedRequest sent = backend.received("ServiceWos/ValidasiWONew").get(0);
        assertEquals("WO-26-0104", sent.getRequestUrl().queryParameter("nomorwo"));
        assertEquals("Sesuai aktual", sent.getRequestUrl().queryParameter("remark"));
        assertEquals("202601", sent.getRequestUrl().queryParameter("periode"));
        assertEquals("6.0", sent.getRequestUrl().queryParameter("planwh"));
        assertEquals("6.5", sent.getRequestUrl().queryParameter("actualwh"));
        assertEquals("DZ4012", sent.getRequestUrl().queryParameter("unit"));
        assertEquals("6.5", sent.getRequestUrl().queryParameter("actualhm"));
        assertTrue(dialogText(), dialogText().contains("WO WO-26-0104 tervalidasi"));
        tap("Ok");
        assertTrue(detail.isFinishing());
        // kept: the WO carries the caller as its validator
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        com.calnovik.general.mtbu.wos.model.ClsWosListProgg kept = null;
        for (com.calnovik.general.mtbu.wos.model.ClsWosListProgg wo : app.util.ApiContainer.createAuthService()
                .GetPendingGLButuhValidasinew(token, "", "Shift 1", null, "All").execute().body()) {
            if (wo.getNowo().equals("WO-26-0104")) kept = wo;
        }
        assertEquals("10001", kept.getValidasi_by());
        assertEquals("Sesuai aktual", kept.getValidasi_remark());
    }

    @Test
    public void validationDetailWithoutARemarkSendsNothingAndOfAWoValidatedMeanwhileIsRefusedAndStays() throws Exception {
        WosValidasiDetailGLActivity detail = validationDetail();
        confirmValidation(detail);
        settle();
        assertTrue(dialogText(), dialogText().contains("Mohon isi kolom remark !"));
        assertTrue(backend.received("ServiceWos/ValidasiWONew").isEmpty());
        // another phone validates WO-26-0104 first
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        assertTrue(app.util.ApiContainer.createAuthService().WosValidasi(token, "WO-26-0104", "Dari HP lain", "202601", 6f, 6.5f, "DZ4012", 6.5f)
                .execute().body().isStatus());
        detail.validasiRemarkEdit.setText("Terlambat");
        confirmValidation(detail);
        waitFor(() -> backend.received("ServiceWos/ValidasiWONew").size() == 2 && dialogText().contains("sudah divalidasi"));
        assertTrue(dialogText(), dialogText().contains("WO WO-26-0104 sudah divalidasi oleh 10001"));
        tap("Ok");
        assertFalse(detail.isFinishing());
    }

    @Test
    public void validationDetailOfAPlannedWoWithoutActualWhOpensAndItsHoldSendsTheWosVolume() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WosValidasiDetailGLActivity.class);
        for (String extra : ("header~WO-26-0104#nowo~WO-26-0104#statusaps~glpsv#validasi~-#validasiremark~-#tanggal~20260105#equipno~DZ4012"
                + "#egi~D375A#shift~Shift 1#area~PIT B#sub~PAMA#status~Planned GL#priority~P1#activity~GRD#wh~6#vol~200#material~Sirtu"
                + "#hmawal~12400.0#hmakhir~12406.5#actwh~-#actvol~-#plangl~10004#prgsgl~-#clsdgl~-#pendingremark~-"
                + "#startwo~05 Jan 2026 07:00:00#progresswo~-#stopwo~-#latwo~-#lonwo~-#foto1~-#foto2~-#foto3~-#foto4~-#foto5~-#foto6~-"
                + "#operator~10002 - Budi Hartono#planpa~85#planua~75").split("#")) {
            intent.putExtra(extra.split("~")[0], extra.split("~")[1]);
        }
        WosValidasiDetailGLActivity detail = Robolectric.buildActivity(WosValidasiDetailGLActivity.class, intent).setup().get();
        assertEquals("HOLD.", detail.holdButton.getText().toString());
        detail.progressGlpsvEdit.setText("Ramp B separuh");
        detail.holdButton.performClick();
        tap("Yes");
        waitFor(() -> backend.received("ServiceWos/UpdateProgressWos").size() == 1);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceWos/UpdateProgressWos").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("200", sent.get("vol").getAsString());
        waitFor(() -> dialogText().contains("Maaf ada kendala pada sistem"));
    }

    /** WOS16: WO-26-0104's closing screen, with its photo slot wo0104.jpg, once its record is read. */
    private WosValidasiClosingWOActivity closing() throws Exception {
        WosValidasiClosingWOActivity closing = (WosValidasiClosingWOActivity) menuEntry(backend, "WOS16");
        waitFor(() -> closing.updatedByView.getText().toString().equals("Dedi Kurniawan")
                && closing.whDtdView.getText().toString().equals("6"));
        settle();
        return closing;
    }

    @Test
    public void closingScreenUploadsTheWosPhotoWhoseNameIsKeptOnTheWo() throws Exception {
        java.io.File folder = new java.io.File(WosValidasiClosingWOActivity.getImagePath());
        folder.mkdirs();
        java.nio.file.Files.write(new java.io.File(folder, "wo0104.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        WosValidasiClosingWOActivity closing = closing();
        assertEquals("Close WO", closing.getSupportActionBar().getTitle());
        assertEquals("Ramp licin", closing.etRemarkDe.getText().toString());
        assertEquals("20260105", backend.received("ServiceWos/ReadPlanWhdtd").get(0).getRequestUrl().queryParameter("tanggal"));
        assertEquals(1, closing.photoAdapter.getItemCount());
        assertEquals(View.VISIBLE, closing.photoList.getVisibility());

        closing.uploadButton.performClick();
        waitFor(() -> backend.received("ServiceWos/UpdateApprovalWos").size() == 1 && dialogText().contains("tersimpan"));
        assertEquals(1, backend.received("UploadFile/UploadPRM").size());
        assertTrue(backend.received("UploadFile/UploadPRM").get(0).getBody().clone().readUtf8().contains("filename=\"wo0104.jpg\""));
        JsonObject step = JsonParser.parseString(backend.received("ServiceWos/UpdateApprovalWos").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("WO-26-0104", step.get("nowo").getAsString());
        assertEquals("uploadfoto", step.get("step").getAsString());
        assertEquals("wo0104;jpg", step.get("remark").getAsString()); // the code turns each "." into ";"
        assertTrue(dialogText(), dialogText().contains("1 foto WO WO-26-0104 tersimpan"));
        tap("Ok");
        assertFalse(closing.isFinishing());
    }

    @Test
    public void closingScreensCloseAsksForARemarkAndThenSendsNothing() throws Exception {
        WosValidasiClosingWOActivity closing = closing();
        closing.closeButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah anda ingin meng-closekan Wo ini?"));
        tap("Yes");
        assertTrue(dialogText(), dialogText().contains("Mohon isi kolom remark !"));
        closing.validasiRemarkView.setText("Sudah dicek");
        closing.closeButton.performClick();
        tap("Yes");
        settle();
        assertTrue(backend.received("ServiceWos/UpdateApprovalWos").isEmpty());
        assertTrue(backend.received("ServiceWos/ValidasiWONew").isEmpty());
    }

    @Test
    public void closingScreensSecondUploadNamesThePhotoOnce() throws Exception {
        java.io.File folder = new java.io.File(WosValidasiClosingWOActivity.getImagePath());
        folder.mkdirs();
        java.nio.file.Files.write(new java.io.File(folder, "wo0104.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        WosValidasiClosingWOActivity closing = closing();
        closing.uploadButton.performClick();
        waitFor(() -> backend.received("ServiceWos/UpdateApprovalWos").size() == 1 && dialogText().contains("tersimpan"));
        tap("Ok");
        closing.uploadButton.performClick();
        waitFor(() -> backend.received("ServiceWos/UpdateApprovalWos").size() == 2);
        JsonObject step = JsonParser.parseString(backend.received("ServiceWos/UpdateApprovalWos").get(1).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("wo0104;jpg", step.get("remark").getAsString());
    }

    /** WOS20's list once the shift and the EGIs are in: today's expired WO of Shift 1 that waits for the DH. */
    private WosListExpired expired() throws Exception {
        WosListExpired list = (WosListExpired) menuEntry(backend, "WOS20");
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE && list.unitList.getAdapter() == list.approvalAdapter
                && list.approvalAdapter.getItemCount() == 1 && list.progressLayout.getVisibility() == View.GONE);
        settle();
        assertEquals("WO Expired", list.getSupportActionBar().getTitle());
        assertEquals("All", list.egiSpinner.getSelectedItem());
        return list;
    }

    /** The list's first row tapped: the screen it opens, started from the intent the row sends. */
    private static <T extends android.app.Activity> T openRow(WosListExpired list, Class<T> screen) throws Exception {
        com.calnovik.general.mtbu.pac.PacTest.rows(list.unitList);
        list.unitList.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return com.calnovik.general.mtbu.pac.PacTest.start(opened);
    }

    private static WosApprvActivity decision(WosListExpired list) throws Exception {
        WosApprvActivity screen = openRow(list, WosApprvActivity.class);
        assertTrue(list.isFinishing()); // the row closes the list
        waitFor(() -> !screen.progressDialog.isShowing() && !screen.unitLocations.isEmpty());
        return screen;
    }

    @Test
    public void expiredListShowsTodaysWoWaitingForTheDhWhoseApprovalIsKeptAndOffersItToTheScPsv() throws Exception {
        WosListExpired list = expired();
        RecordedRequest asked = backend.received("ServiceWos/ReadDataPendingDhEngExpired").get(0);
        assertEquals("Shift 1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals("0", asked.getRequestUrl().queryParameter("status"));
        assertEquals("All", asked.getRequestUrl().queryParameter("egi"));
        assertEquals("1", asked.getRequestUrl().queryParameter("isexpired"));
        // yesterday's WO-26-0403 is answered too, and left out by the phone's date filter
        java.util.List<String> rows = com.calnovik.general.mtbu.pac.PacTest.rows(list.unitList);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("P1 - PIT C - WO-26-0") && rows.get(0).contains("Perbaikan jalan pit C")
                && rows.get(0).contains("Waiting Approval DH"));

        WosApprvActivity screen = decision(list);
        assertEquals("WO-26-0401", screen.getSupportActionBar().getTitle());
        assertEquals("PIT C - P1", screen.priorityText.getText().toString());
        assertEquals("HD78012005", screen.detailText.getText().toString()); // unit, volume and WH run together, as the row puts them
        assertEquals("Jalan licin", screen.remarkText.getText().toString());
        // no remark: a warning, nothing sent
        screen.approveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("Silakan isi Keterangan !"));
        tap("Ok");
        screen.remarkEdit.setText("Lanjutkan");
        screen.approveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("Approve WO ini ?"));
        tap("Yes");
        waitFor(() -> dialogText().contains("1 WO berhasil di-approve"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceWos/UpdateWosListApproval").get(0).getBody().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("WO-26-0401", sent.get("nowo").getAsString());
        assertEquals("1", sent.get("approval1stat").getAsString());
        assertEquals("Lanjutkan", sent.get("approval1remark").getAsString());
        tap("Ok");
        assertTrue(screen.isFinishing());
        // kept: no more waiting for the DH, now the SC-PSV's expired WO to assign
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        java.util.Set<String> dh = new java.util.HashSet<>(), sc = new java.util.HashSet<>();
        for (com.calnovik.general.mtbu.wos.model.ClsWosListApprv wo : app.util.ApiContainer.createAuthService()
                .getPendingDhEngExpired(token, "", "Shift 1", "0", "All", 1).execute().body()) dh.add(wo.getNowo());
        for (com.calnovik.general.mtbu.wos.model.ClsWosListApprv wo : app.util.ApiContainer.createAuthService()
                .ReadDataPendingScPSVExpired(token, "", "Shift 1", "0", "All", 1).execute().body()) sc.add(wo.getNowo());
        assertFalse(dh.contains("WO-26-0401"));
        assertTrue(sc.contains("WO-26-0401"));
    }

    @Test
    public void expiredWoDecidedMeanwhileIsRefusedAndTheDecisionScreenStays() throws Exception {
        WosApprvActivity screen = decision(expired());
        // another phone approves WO-26-0401 first
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        com.calnovik.general.mtbu.wos.model.ClsWosListApprv other = new com.calnovik.general.mtbu.wos.model.ClsWosListApprv();
        other.setNowo("WO-26-0401");
        other.setApproval1stat("1");
        assertTrue(app.util.ApiContainer.createAuthService().updateWosListApproval(token, java.util.Collections.singletonList(other)).execute().body().isStatus());
        screen.remarkEdit.setText("Tidak perlu");
        screen.rejectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("Reject WO ini ?"));
        tap("Yes");
        waitFor(() -> dialogText().contains("WO WO-26-0401 sudah di-approve oleh 10001"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceWos/UpdateWosListApproval").get(1).getBody().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("0", sent.get("approval1stat").getAsString());
        tap("Ok");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void expiredListForAssignmentOpensTheWosReadOnlyDetail() throws Exception {
        WosListExpired list = expired();
        list.statusSpinner.setSelection(1); // "WO Need Assign"
        waitFor(() -> !backend.received("ServiceWos/ReadDataPendingScPSVExpired").isEmpty() && list.unitList.getAdapter() == list.approvalAdapter
                && list.approvalAdapter.getItemCount() == 1 && list.approvalAdapter.items.get(0).getNowo().equals("WO-26-0402"));
        settle();
        assertEquals("1", backend.received("ServiceWos/ReadDataPendingScPSVExpired").get(0).getRequestUrl().queryParameter("isexpired"));
        WosDetailActivity detail = openRow(list, WosDetailActivity.class);
        assertEquals("WO-26-0402", detail.getSupportActionBar().getTitle());
        assertEquals("DISPOSAL C", detail.areaTextView.getText().toString());
        assertEquals("shpsv", detail.docStatusTextView.getText().toString());
        assertEquals("20011 - Rudi", detail.operatorNameTextView.getText().toString());
        assertEquals("90", detail.planPaTextView.getText().toString());
        assertEquals("Menunggu SC", detail.remarkSpEditText.getText().toString());
        assertEquals("WO-26-0402", detail.woReferenceEditText.getText().toString());
        assertEquals(1, detail.photoAdapter.getItemCount()); // the WO's photo wo0402.jpg
        // opened with the list's status (never ""): read only, no GL to pick, no decision
        assertEquals(View.GONE, detail.approveButton.getVisibility());
        assertEquals(View.GONE, detail.rejectButton.getVisibility());
        assertEquals(View.GONE, detail.glPickerLayout1.getVisibility());
        assertFalse(detail.remarkSpEditText.isEnabled());
        // the unit's WOs of the day are asked for (its unit goes under the hidden key, so none is sent)
        waitFor(() -> !backend.received("ServiceWos/ReadPlanWhdtd").isEmpty());
        assertEquals(list.dateKey, backend.received("ServiceWos/ReadPlanWhdtd").get(0).getRequestUrl().queryParameter("tanggal"));

        // the GL list as the detail's "Pilih GL" opens it, searched down to Dewi: her row (outside its card) takes her as the GL
        WosListPRMBaru glList = com.calnovik.general.mtbu.pac.PacTest.start(new Intent(detail, WosListPRMBaru.class)
                .putExtra("list_type", "prm_roaster").putExtra("shift", 1).putExtra("header", "List Roaster").putExtra("type_activity", 2));
        waitFor(() -> glList.adapter != null && glList.adapter.getItemCount() == 4);
        com.calnovik.general.mtbu.pac.PacTest.rows(glList.recyclerView);
        glList.searchEdit.setText("dewi");
        waitFor(() -> glList.adapter.getItemCount() == 1);
        com.calnovik.general.mtbu.pac.PacTest.rows(glList.recyclerView);
        glList.recyclerView.getChildAt(0).performClick();
        assertEquals("10004", detail.glNrpEditText.getText().toString());
        assertTrue(glList.isFinishing());
    }

    @Test
    public void listAllShowsTodaysLiveAndExpiredWosOfTheDhAndOfTheGlsAndARowOpensTheDecision() throws Exception {
        WosListAllApprActivity list = (WosListAllApprActivity) menuEntry(backend, "WOS22");
        waitFor(() -> list.approvalAdapter != null && list.unitList.getAdapter() == list.approvalAdapter
                && list.progressLayout.getVisibility() == View.GONE);
        settle();
        assertEquals("WO List All", list.getSupportActionBar().getTitle());
        assertEquals("All", list.locationCode);
        RecordedRequest asked = backend.received("ServiceWos/ReadDataPendingDhEngnewwithexpired").get(0);
        assertEquals("Shift 1", asked.getRequestUrl().queryParameter("shift"));
        assertEquals("0", asked.getRequestUrl().queryParameter("status"));
        assertEquals("All", asked.getRequestUrl().queryParameter("egi"));
        // the live WO-26-0201 and -0202 with the expired WO-26-0401; yesterday's -0203 and -0403 left out by the date
        java.util.Set<String> dh = new java.util.TreeSet<>();
        for (com.calnovik.general.mtbu.wos.model.ClsWosListApprv wo : list.approvalAdapter.items) dh.add(wo.getNowo());
        assertEquals("[WO-26-0201, WO-26-0202, WO-26-0401]", dh.toString());
        com.calnovik.general.mtbu.pac.PacTest.rows(list.unitList);
        list.unitList.getChildAt(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(WosApprvActivity.class.getName(), opened.getComponent().getClassName());

        list.statusSpinner.setSelection(2); // "WO GL"
        waitFor(() -> !backend.received("ServiceWos/ReadDataPendingGLAllnewwithexpired").isEmpty() && list.proggAdapter != null
                && list.unitList.getAdapter() == list.proggAdapter && list.progressLayout.getVisibility() == View.GONE);
        settle();
        java.util.Set<String> gl = new java.util.TreeSet<>();
        for (com.calnovik.general.mtbu.wos.model.ClsWosListProgg wo : list.proggAdapter.items) gl.add(wo.getNowo());
        assertEquals("[WO-26-0301, WO-26-0302]", gl.toString());
    }

    /** A GoogleMap over a delegate that draws nothing (no Play services under Robolectric) and keeps the markers it is given; its camera is on the MTBU pit. */
    private static com.google.android.gms.maps.GoogleMap markerMap(java.util.List<com.google.android.gms.maps.model.MarkerOptions> added) {
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zzi) doNothing(com.google.android.gms.internal.maps.zzi.class, null));
        com.google.android.gms.maps.CameraUpdateFactory.zza((com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate) doNothing(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class, null));
        return new com.google.android.gms.maps.GoogleMap((com.google.android.gms.maps.internal.IGoogleMapDelegate) doNothing(com.google.android.gms.maps.internal.IGoogleMapDelegate.class, added));
    }

    private static Object doNothing(Class<?> type, java.util.List<com.google.android.gms.maps.model.MarkerOptions> added) {
        return java.lang.reflect.Proxy.newProxyInstance(WosTest.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (added != null && method.getName().equals("addMarker")) added.add((com.google.android.gms.maps.model.MarkerOptions) args[0]);
            Class<?> answer = method.getReturnType();
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == float.class) return 0f;
            // where the camera and the screen stand, which the cluster manager reads
            com.google.android.gms.maps.model.LatLng here = new com.google.android.gms.maps.model.LatLng(-3.7321, 103.8125);
            if (answer == com.google.android.gms.maps.model.CameraPosition.class) return new com.google.android.gms.maps.model.CameraPosition(here, 13.5f, 0f, 0f);
            if (answer == com.google.android.gms.maps.model.VisibleRegion.class) {
                com.google.android.gms.maps.model.LatLngBounds bounds = new com.google.android.gms.maps.model.LatLngBounds(
                        new com.google.android.gms.maps.model.LatLng(-3.8, 103.7), new com.google.android.gms.maps.model.LatLng(-3.6, 103.9));
                return new com.google.android.gms.maps.model.VisibleRegion(bounds.southwest, bounds.southwest, bounds.northeast, bounds.northeast, bounds);
            }
            if (answer.isInterface() && !answer.getName().startsWith("java.")) return doNothing(answer, null);
            return null;
        });
    }

    /** The last marker drawn with that title. */
    private static com.google.android.gms.maps.model.MarkerOptions titled(java.util.List<com.google.android.gms.maps.model.MarkerOptions> added, String title) {
        com.google.android.gms.maps.model.MarkerOptions found = null;
        for (com.google.android.gms.maps.model.MarkerOptions m : new java.util.ArrayList<>(added)) if (title.equals(m.getTitle())) found = m;
        return found;
    }

    @Test
    public void galritoMobileShowsTheUnitsOnTheMapByEgiAndATypedUnit() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        GalritoMobile map = (GalritoMobile) menuEntry(backend, "WOS23");
        waitFor(() -> map.egiSpinner.getAdapter() != null && map.statistikText.getText().length() > 0);
        assertEquals("Galrito Mobile MTB", map.getSupportActionBar().getTitle());
        assertEquals("Last Update : 10-Jun-2024 08:15", map.statistikText.getText().toString());
        assertEquals(4, map.egiSpinner.getAdapter().getCount());
        assertEquals("PC2000", map.egiSpinner.getAdapter().getItem(2));
        // the first EGI, chosen first, is asked for before the map is ready, so it draws nothing
        waitFor(() -> !backend.received("ServiceWos/ReadListGalritoUnitByUnit").isEmpty());
        settle();

        // the map, as the fragment hands it: the MTBU units with their distance from the start, then the start
        java.util.List<com.google.android.gms.maps.model.MarkerOptions> added = new java.util.ArrayList<>();
        new app.wos.callback.GalritoMobileMapListener(map).onMapReady(markerMap(added));
        waitFor(() -> added.size() == 4);
        assertEquals("MTBU", backend.received("ServiceWos/GetUnitLocActual").get(0).getRequestUrl().queryParameter("district"));
        assertTrue(added.get(1).getSnippet(), added.get(1).getSnippet().startsWith("DZ4012 Jarak : "));

        // an EGI picked: its units, where they were last sent
        map.egiSpinner.setSelection(2);
        waitFor(() -> backend.received("ServiceWos/ReadListGalritoUnitByUnit").stream()
                .anyMatch(r -> "PC2000".equals(r.getRequestUrl().queryParameter("unit"))) && titled(added, "EX2003") != null);
        settle();
        assertEquals(1, map.markerList.size());
        assertEquals("Lokasi : MTBU / PIT A\nDisposal : DISPOSAL A\nOperator : 10001 - Andi Saputra\nHauler : HD7801"
                + "\nLast Update : 01-Jun-2024 07:00", titled(added, "EX2003").getSnippet());

        // a unit typed: every unit suggested; Update shows it
        map.unitInput.requestFocus();
        map.unitInput.setText("DZ");
        waitFor(() -> map.suggestionAdapter != null);
        assertEquals(4, map.suggestionAdapter.getCount());
        map.unitInput.setText("DZ4012");
        map.updateButton.performClick();
        waitFor(() -> titled(added, "DZ4012") != null);
        settle();
        assertEquals("-3.7321", map.latitude);
        assertEquals("Lokasi : MTBU / PIT A\nFleet : EX2003\nDisposal : DISPOSAL A\nOperator : 10003 - Candra Wijaya"
                + "\nLast Update : 01-Jun-2024 07:00", titled(added, "DZ4012").getSnippet());
        int drawn = added.size();

        // a unit the server does not know, and an empty field: nothing changes
        map.unitInput.setText("XX9999");
        map.updateButton.performClick();
        waitFor(() -> backend.received("ServiceWos/ReadGalritoUnitByUnit").size() == 2);
        settle();
        map.unitInput.setText("");
        map.updateButton.performClick();
        settle();
        assertEquals(2, backend.received("ServiceWos/ReadGalritoUnitByUnit").size());
        assertEquals(drawn, added.size());
        assertEquals("-3.7321", map.latitude);
    }

    @Test
    public void unitSubcontMapClustersTheUnitsAndAUnitsInfoWindowOpensItsWosRating() throws Exception {
        locationAllowed();
        WosUnitSubcontActivity map = (WosUnitSubcontActivity) menuEntry(backend, "WOS24");
        assertEquals("WOS Unit Subcont", map.getSupportActionBar().getTitle());
        java.util.List<com.google.android.gms.maps.model.MarkerOptions> added = new java.util.ArrayList<>();
        map.onMapReady(markerMap(added));
        waitFor(() -> map.clusterManager.getAlgorithm().getItems().size() == 5);
        java.util.Set<String> titles = new java.util.TreeSet<>();
        for (Object item : map.clusterManager.getAlgorithm().getItems()) titles.add(((app.mapping.adapter2.MapMarker) item).title);
        // the region, the phone, and the three MTBU units by their WOs (two have none)
        assertEquals("[, My loc , Region WO, WO-24-0011]", titles.toString());
        assertEquals("MTBU", backend.received("ServiceWos/GetUnitLocActual").get(0).getRequestUrl().queryParameter("district"));

        for (Object item : map.clusterManager.getAlgorithm().getItems()) {
            app.mapping.adapter2.MapMarker unit = (app.mapping.adapter2.MapMarker) item;
            if (!"WO-24-0011".equals(unit.title)) continue;
            assertEquals(-3.7321, unit.getPosition().latitude, 1e-6);
            map.onClusterItemInfoWindowClick(unit);
        }
        Intent rating = shadowOf(map).getNextStartedActivity();
        assertEquals(WOSRatingSubcont.class.getName(), rating.getComponent().getClassName());
        assertEquals("WO-24-0011", rating.getStringExtra("it"));
        assertEquals("Rating Unit", rating.getStringExtra("header"));
    }

    @Test
    public void unitSubcontMapWithoutAGpsFixClustersTheUnitsWithoutThePhone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        WosUnitSubcontActivity map = (WosUnitSubcontActivity) menuEntry(backend, "WOS24");
        map.onMapReady(markerMap(new java.util.ArrayList<>()));
        waitFor(() -> map.clusterManager.getAlgorithm().getItems().size() == 4);
        for (Object item : map.clusterManager.getAlgorithm().getItems()) assertFalse("My loc ".equals(((app.mapping.adapter2.MapMarker) item).title));
    }

    @Test
    public void mappingLocationClustersTheUnitsAndAUnitsInfoWindowSendsTheCodesFixedApproval() throws Exception {
        locationAllowed();
        WosMappingLocation map = (WosMappingLocation) menuEntry(backend, "WOS25");
        map.onMapReady(markerMap(new java.util.ArrayList<>()));
        waitFor(() -> map.clusterManager.getAlgorithm().getItems().size() == 5);
        app.mapping.adapter2.MapMarker unit = null;
        for (Object item : map.clusterManager.getAlgorithm().getItems()) {
            if ("WO-24-0011".equals(((app.mapping.adapter2.MapMarker) item).title)) unit = (app.mapping.adapter2.MapMarker) item;
        }
        map.onClusterItemInfoWindowClick(unit);
        waitFor(() -> backend.received("ServiceWos/UpdateApprovalWos").size() == 1 && dialogText().contains("tidak ditemukan"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceWos/UpdateApprovalWos").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("WO16", sent.get("nowo").getAsString());
        assertEquals("1", sent.get("step").getAsString());
        assertTrue(dialogText(), dialogText().contains("WO WO16 tidak ditemukan"));
        tap("Ok");
        assertTrue(map.isFinishing());
    }

    @Test
    public void closeLoopCountsTheDaysWosOfAShiftByStateAndADayWithoutWosShowsNoData() throws Exception {
        DashboardCloseLoop loop = (DashboardCloseLoop) menuEntry(backend, "WOS26");
        waitFor(() -> loop.woChartLayout.getVisibility() == View.VISIBLE);
        assertEquals("WOS Close Loop", loop.getSupportActionBar().getTitle());
        assertEquals("Shift 1", loop.shiftSpinner.getSelectedItem());
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        RecordedRequest asked = backend.received("ServiceWos/ReadCloseLoopWo").get(0);
        assertEquals(today, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("Shift 1", asked.getRequestUrl().queryParameter("shift"));
        // today's six JIEP WOs of Shift 1: two expired, two waiting for the DH, one closed by its GL and one validated
        assertEquals("2", loop.expiredText.getText().toString());
        assertEquals("2", loop.waitingApprovalText.getText().toString());
        assertEquals("1", loop.completeText.getText().toString());
        assertEquals("1", loop.closedText.getText().toString());
        assertEquals("0", loop.rejectText.getText().toString());
        assertEquals(6f, loop.firstBarValue, 0f);
        assertEquals(View.VISIBLE, loop.barChart.getVisibility());
        assertEquals(View.GONE, loop.noDataLayout.getVisibility());

        // a day a month on: no WO, so no shift and no data
        loop.calendar.add(java.util.Calendar.DAY_OF_MONTH, 30);
        loop.updateDate();
        waitFor(() -> loop.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loop.woChartLayout.getVisibility());
        assertEquals(0, loop.shiftSpinner.getCount());
    }

    @Test
    public void closingGlListsTheShiftsWosWithTheirGlAndADayWithoutWosShowsNoData() throws Exception {
        com.calnovik.general.mtbu.wos.activity.DashboardClosingGL closing =
                (com.calnovik.general.mtbu.wos.activity.DashboardClosingGL) menuEntry(backend, "WOS29");
        waitFor(() -> closing.adapter != null && closing.progressLayout.getVisibility() == View.GONE);
        assertEquals("WOS Closing GL", closing.getSupportActionBar().getTitle());
        assertEquals("Shift 1", closing.shiftFilter.getSelectedItem());
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        RecordedRequest asked = backend.received("ServiceWos/ReadDataClosingGL").get(0);
        assertEquals(today, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("Shift 1", asked.getRequestUrl().queryParameter("shift"));
        // today's JIEP WOs of Shift 1 with a GL: the two that Dewi Lestari closed
        assertEquals(2, closing.adapter.getItemCount());
        closing.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        closing.rvList.layout(0, 0, 1080, 1920);
        View row = closing.rvList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("WO-26-0301 - DZ4012", ((android.widget.TextView) row.findViewById(com.calnovik.onepama.general.R.id.tv_nowo)).getText().toString());
        assertEquals("10004 - Dewi Lestari", ((android.widget.TextView) row.findViewById(com.calnovik.onepama.general.R.id.tv_gl)).getText().toString());
        assertEquals("Closed GL | Shift 1", ((android.widget.TextView) row.findViewById(com.calnovik.onepama.general.R.id.tv_status)).getText().toString());
        assertEquals("11:30", ((android.widget.TextView) row.findViewById(com.calnovik.onepama.general.R.id.tv_closed)).getText().toString());
        assertEquals(View.GONE, closing.noDataLayout.getVisibility());

        // a day a month on: no WO, so no shift and no data
        closing.calendar.add(java.util.Calendar.DAY_OF_MONTH, 30);
        closing.updateDate();
        waitFor(() -> closing.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, closing.shiftFilter.getCount());
        assertEquals(1, backend.received("ServiceWos/ReadDataClosingGL").size());
    }

    @Test
    public void sprinklerMenuAsksForThePrivilegesAndItsSirenTileOpensTheAreasSirens() throws Exception {
        com.calnovik.general.mtbu.sprinkler.activity.SprinklerMenu menu =
                (com.calnovik.general.mtbu.sprinkler.activity.SprinklerMenu) menuEntry(backend, "WOS27");
        waitFor(() -> !backend.received("ServiceWos/GetPrevillageAzure").isEmpty());
        assertEquals("Sprinkler Menu", menu.getSupportActionBar().getTitle());
        menu.sirenMenuView.performClick();
        assertEquals(com.calnovik.general.mtbu.sprinkler.activity.SprinklesAreaListSirine.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picaIsSentOnlyWithAPicaAndARemarkAndKeptAndAnUnknownWoIsRefused() throws Exception {
        com.calnovik.general.mtbu.wos.activity.WOSPicaSubcont pica =
                (com.calnovik.general.mtbu.wos.activity.WOSPicaSubcont) menuEntry(backend, "WOS28");
        assertEquals("WO-24-0011", pica.woNumberView.getText().toString());
        pica.remarkEdit.setText("Track shoe aus");
        pica.closedButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please PICA dan Keterangan Di Isi !"));
        tap("Ok");

        pica.picaEdit.setText("Ganti track shoe");
        pica.closedButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("tersimpan"));
        assertTrue(dialogText(), dialogText().contains("PICA WO WO-24-0011 tersimpan"));
        assertEquals(1, backend.received("servicewos/UpdatePicaWos").size());
        JsonObject sent = JsonParser.parseString(backend.received("servicewos/UpdatePicaWos").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("Ganti track shoe", sent.get("pica").getAsString());
        assertEquals("Track shoe aus", sent.get("remark").getAsString());
        tap("Ok");

        pica.woNumberView.setText("WO-99-0000");
        pica.closedButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("tidak ditemukan"));
        assertTrue(dialogText(), dialogText().contains("WO WO-99-0000 tidak ditemukan"));
    }

    @Test
    public void validationListShowsAShortWoNumberAndTheExactHmOfDecimalReadings() throws Exception {
        WosListNeedValidateWOActivity list = validations();
        // a row as the server may send it: a WO number under seven characters, HM readings with a decimal
        com.calnovik.general.mtbu.wos.model.ClsWosListProgg wo = list.progressAdapter.items.get(0);
        wo.setNowo("WO-7");
        wo.setHmawal(100.0f);
        wo.setHmakhir(100.1f);
        list.progressAdapter.notifyDataSetChanged();
        java.util.List<String> rows = com.calnovik.general.mtbu.pac.PacTest.rows(list.unitList);
        assertTrue(rows.get(0), rows.get(0).contains("[PIT : WO-7 Prior: PAMA]") && rows.get(0).contains("[Total HM: 0.1]"));
    }

    @Test
    public void createWoGalleryOpensThePickerWithoutTheLegacyReadPermission() throws Exception {
        WosCreateWOActivity form = createForm();
        form.img_add_photo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.bottomSheetFragment.getDialog().findViewById(com.calnovik.onepama.general.R.id.lnr_galery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertTrue("no picker opened", pick != null);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(101, pick.requestCode);
    }
}
