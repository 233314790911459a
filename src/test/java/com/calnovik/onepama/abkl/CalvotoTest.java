package com.calnovik.onepama.abkl;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.tap;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetInActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvUserPIC;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvWHAssetOutActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetInActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetInQRActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetTakingActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetUpdateGPS;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoHistoryActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoListAssetApvIn;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoListAssetApvOut;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoListAssetApvUserPIC;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoListAssetApvWhOutActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoListUtamaActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoMenu;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutMutasiActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoDetailAssetActivity;
import com.calnovik.onepama.abkl.calvoto.activity.ImageViewCalvoto;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.CalvotoReturnValue;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.calvoto.listener.AssetListFragment;
import app.calvoto.listener.AssetOutListFragment;
import app.callbacks.ServerConfig;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Calvoto asset control from the home menu's entries CLV01 (asset detail), CLV02 (asset out, scrap), CLV03
 * (asset mutation) and CLV04 (FA approval of an asset in), with the
 * stand-in backend running. The asset rows and photos these screens read are the phone's Calvoto tables, which the
 * module's menu fills from GetDataReference: {@link #syncReference()} fills them the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class CalvotoTest {
    private static final String PROMPT = "android.content.pm.action.REQUEST_PERMISSIONS";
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

    /** What CalvotoMenu.getData keeps of GetDataReference: the departments, assets, photos and employees. */
    private CalvotoReturnValue syncReference() throws Exception {
        String token = new SecurePreferences(RuntimeEnvironment.getApplication()).getString("token");
        CalvotoReturnValue reference = ServiceAbkl.getClientAbkl().GetDataReference(token).execute().body();
        SugarRecord.deleteAll(tbl_calvoto_asset.class);
        SugarRecord.saveInTx(reference.getR_asset());
        SugarRecord.saveInTx(reference.getR_image());
        SugarRecord.saveInTx(reference.getR_dept());
        SugarRecord.saveInTx(reference.getR_employee());
        return reference;
    }

    @Test
    public void detailShowsTheAssetAndOpensItsPhoto() throws Exception {
        CalvotoDetailAssetActivity first = (CalvotoDetailAssetActivity) menuEntry(backend, "CLV01");
        // nothing synced yet: no photo row, so the photo stays empty and a tap opens nothing
        assertNull(first.imgPath);
        assertEquals(PROMPT, shadowOf(first).getNextStartedActivity().getAction()); // the location permission prompt
        first.lnr_pre_photo.performClick();
        assertNull(shadowOf(first).getNextStartedActivity());

        CalvotoReturnValue reference = syncReference();
        assertEquals(5, reference.getR_asset().size()); // the JIEP assets of the register (not MTBU's)
        CalvotoDetailAssetActivity detail = (CalvotoDetailAssetActivity) menuEntry(backend, "CLV01");
        assertEquals("Laptop Latitude 5420", detail.getSupportActionBar().getTitle().toString());
        assertEquals("IT", detail.etDept.getText().toString());
        assertEquals("Office JIEP", detail.etLocation.getText().toString());
        assertEquals("Dipakai admin plant", detail.etRemarks.getText().toString());
        assertEquals("-0.5012", detail.etLatitude.getText().toString());
        assertEquals("117.1534", detail.etLongitude.getText().toString());
        assertEquals("AST-0001_1000123.jpg", detail.tv_nama_photo.getText().toString());

        assertEquals(PROMPT, shadowOf(detail).getNextStartedActivity().getAction());
        detail.lnr_pre_photo.performClick();
        ImageViewCalvoto preview = follow(detail);
        assertEquals(ServerConfig.fileBaseUrl + "CALVOTO/AST-0001_1000123.jpg", preview.imageUrl);
        assertEquals("Preview", preview.getSupportActionBar().getTitle().toString());
        waitFor(() -> preview.progressLayout.getVisibility() == View.GONE);
        assertTrue(preview.photoView.getDrawable() != null);
        assertEquals(1, backend.received("AST-0001_1000123.jpg").size());
    }

    @Test
    public void assetOutChecksItsFieldsThenKeepsTheScrapOnTheRegister() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("district", "JIEP");
        menuEntry(backend, "CLV02").finish();
        syncReference();
        CalvotoAssetOutActivity out = (CalvotoAssetOutActivity) menuEntry(backend, "CLV02");
        String outId = out.assetOutIdEdit.getText().toString();
        assertTrue(outId, outId.matches("JIEP/" + Calendar.getInstance().get(Calendar.YEAR) + "/\\d{10}/FAD"));
        assertEquals("Printer LaserJet M404", out.assetNameEdit.getText().toString());

        out.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan Isi Status"));
        tap("Ok");
        out.statusSpinner.setSelection(2);
        out.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan Isi Status Asset"));
        tap("Ok");
        assertTrue(backend.received("SyncCalvotoAsset").isEmpty());

        out.statusEdit.setText("Rusak berat");
        out.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure the data is correct?"));
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        List<RecordedRequest> sent = backend.received("SyncCalvotoAsset");
        assertEquals(1, sent.size());
        JsonObject row = JsonParser.parseString(sent.get(0).getBody().readUtf8()).getAsJsonObject()
                .getAsJsonArray("list_t_asset").get(0).getAsJsonObject();
        assertEquals("AST-0002", row.get("ID_ASSET").getAsString());
        assertEquals(outId, row.get("ID_ASSET_OUT").getAsString());
        assertEquals("SCRAPT", row.get("STATUSOUT").getAsString());
        assertEquals("DIMUSNAHKAN", row.get("ACTIONOUT").getAsString());
        tap("Ok");
        assertTrue(out.isFinishing());

        // the next reference sync lists the asset as scrapped
        for (tbl_calvoto_asset asset : syncReference().getR_asset()) {
            if (asset.getID_ASSET().equals("AST-0002")) {
                assertEquals("SCRAPT", asset.getSTATUSOUT());
                assertEquals(outId, asset.getID_ASSET_OUT());
            } else if (!asset.getID_ASSET().equals("AST-0005")) { // AST-0005 was taken out before
                assertNull(asset.getSTATUSOUT());
            }
        }
    }

    @Test
    public void assetOutWithoutItsSyncedRowOrSessionIsNotKept() throws Exception {
        // no synced row: the screen's own new row has no asset id, so nothing of this asset is sent and the
        // backend answers status false; the screen stays open
        CalvotoAssetOutActivity out = (CalvotoAssetOutActivity) menuEntry(backend, "CLV02");
        out.statusSpinner.setSelection(1);
        out.statusEdit.setText("Rusak");
        out.submitButton.performClick();
        tap("Yes");
        waitFor(() -> backend.received("SyncCalvotoAsset").size() == 1);
        waitFor(() -> !dialogText().contains("Prosses menyimpan data"));
        assertFalse(out.isFinishing());
        assertEquals(0, JsonParser.parseString(backend.received("SyncCalvotoAsset").get(0).getBody().readUtf8())
                .getAsJsonObject().getAsJsonArray("list_t_asset").size());

        // an ended session: refused (401), the alert says the row stays in the draft
        syncReference();
        backend.endSessions();
        out.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Upload data gagal. Data tersimpan di draft.."));
        assertFalse(out.isFinishing());
        menuEntry(backend, "CLV01").finish(); // a new session
        for (tbl_calvoto_asset asset : syncReference().getR_asset()) {
            if (!asset.getID_ASSET().equals("AST-0005")) assertNull(asset.getSTATUSOUT());
        }
    }

    @Test
    public void picApprovalRefusedLeavesOnlyTheAlert() throws Exception {
        CalvotoMenu menu = menu();
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("nrp", "10001");
        menu.approvalUserPicButton.performClick();
        CalvotoListAssetApvUserPIC list = follow(menu);
        tapRow(list.assetList, "1000206");
        CalvotoApvUserPIC approval = follow(list);
        settle(approval, () -> approval.sublokasiSpinner.getAdapter() != null);
        approval.remarksEdit.setText("Untuk staff baru");
        // an ended session: refused (401), the alert says the row stays in the draft; the progress is gone
        backend.endSessions();
        approval.saveButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Upload data gagal. Data tersimpan di draft.."));
        assertFalse(ApiContainer.progressDialog.isShowing());
    }

    @Test
    public void mutationSendsTheDestinationAndTheRegisterListsIt() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("district", "JIEP");
        menuEntry(backend, "CLV03").finish();
        syncReference();
        CalvotoAssetOutMutasiActivity mutation = (CalvotoAssetOutMutasiActivity) menuEntry(backend, "CLV03");
        String outId = mutation.edt_id_assetout.getText().toString();
        assertTrue(outId, outId.matches("JIEP/" + Calendar.getInstance().get(Calendar.YEAR) + "/\\d{10}/FAT/OUT"));
        mutation.status.setText("Pindah site");
        mutation.btn_asset_out.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan Isi Status"));
        tap("Ok");

        mutation.spn_status.setSelection(2); // MTBU
        mutation.btn_asset_out.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        JsonObject row = JsonParser.parseString(backend.received("SyncCalvotoAsset").get(0).getBody().readUtf8())
                .getAsJsonObject().getAsJsonArray("list_t_asset").get(0).getAsJsonObject();
        assertEquals("AST-0001", row.get("ID_ASSET").getAsString());
        assertEquals("MUTASI", row.get("STATUSOUT").getAsString());
        assertEquals("MTBU", row.get("TUJUAN").getAsString());
        tap("Ok");
        assertTrue(mutation.isFinishing());
        for (tbl_calvoto_asset asset : syncReference().getR_asset()) {
            if (asset.getID_ASSET().equals("AST-0001")) {
                assertEquals("MUTASI", asset.getSTATUSOUT());
                assertEquals(outId, asset.getID_ASSET_OUT());
                assertEquals("MTBU", asset.getTUJUAN());
            }
        }
    }

    @Test
    public void assetInApprovalGivesTheAssetItsNumber() throws Exception {
        menuEntry(backend, "CLV04").finish();
        syncReference();
        CalvotoApvAssetInActivity approval = (CalvotoApvAssetInActivity) menuEntry(backend, "CLV04");
        assertEquals("", approval.etNoAsset.getText().toString());
        assertEquals("AST-0004_new.jpg", approval.tvNamaPhoto.getText().toString());
        approval.etNamaAsset.setText("");
        approval.btnSubmit.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan Isi Nama Aset"));
        tap("Ok");
        assertTrue(backend.received("SyncCalvotoAsset").isEmpty());

        approval.etNamaAsset.setText("Monitor 27 inch");
        approval.etNoAsset.setText("1000301");
        approval.btnSubmit.performClick();
        tap("Yes");
        // the confirmation submits once, with the asset row and its photo row
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        assertEquals(1, backend.received("SyncCalvotoAsset").size());
        JsonObject sent = JsonParser.parseString(backend.received("SyncCalvotoAsset").get(0).getBody().readUtf8()).getAsJsonObject();
        JsonObject row = sent.getAsJsonArray("list_t_asset").get(0).getAsJsonObject();
        assertEquals("1000301", row.get("NO_ASSET").getAsString());
        assertEquals("p10001", row.get("APV_FA").getAsString());
        assertEquals("1000301", sent.getAsJsonArray("list_t_images").get(0).getAsJsonObject().get("NO_ASSET").getAsString());

        CalvotoReturnValue reference = syncReference();
        for (tbl_calvoto_asset asset : reference.getR_asset()) {
            if (asset.getID_ASSET().equals("AST-0004")) assertEquals("1000301", asset.getNO_ASSET());
        }
        for (tbl_calvoto_image image : reference.getR_image()) {
            if (image.getID_ASSET().equals("AST-0004")) assertEquals("1000301", image.getNO_ASSET());
        }
    }

    @Test
    public void assetInApprovalWithoutItsRowOnThePhoneIsSent() throws Exception {
        // nothing synced: the approval makes the asset's row on the phone, which is sent and kept as submitted
        CalvotoApvAssetInActivity approval = (CalvotoApvAssetInActivity) menuEntry(backend, "CLV04");
        approval.etNamaAsset.setText("Monitor 27 inch");
        approval.etLokasi.setText("Office JIEP");
        approval.etNoAsset.setText("1000302");
        approval.btnSubmit.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        assertEquals("AST-0004", lastRow("SyncCalvotoAsset", "list_t_asset").get("ID_ASSET").getAsString());
        assertEquals(1, SugarRecord.find(tbl_calvoto_asset.class, "IDASSET = ?", "AST-0004").get(0).getSUBMIT());
        assertEquals("1000302", registered("AST-0004").getNO_ASSET());
    }

    @Test
    public void assetInWithoutANumberIsKeptBesideAnotherWithout() throws Exception {
        CalvotoMenu menu = menu();
        menu.assetInButton.performClick();
        tap("Belum");
        CalvotoAssetInActivity form = follow(menu);
        select(form.spnDept, "FA");
        form.edtNamaAsset.setText("Lemari Arsip");
        // AST-0004 has no number yet either; an empty number is no duplicate
        form.btnSave.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        assertEquals("Lemari Arsip", registered(form.edtIdAsset.getText().toString()).getNAMA_ASSET());
    }

    /** Lets the app's callbacks (main looper) arrive until the condition holds; generous for a loaded machine. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the screen out on a phone-sized window, as a shown screen is (pages, spinners' selection callbacks). */
    private static void layout(View inside) {
        View root = inside.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** waitFor on a screen that is laid out again while it waits (a spinner's selection loads the next list). */
    private static void settle(Activity screen, BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            layout(screen.getWindow().getDecorView());
            return condition.getAsBoolean();
        });
    }

    /** The module's home (CLV05) once its reference sync has come back. */
    private CalvotoMenu menu() throws Exception {
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("district", "JIEP");
        CalvotoMenu menu = (CalvotoMenu) menuEntry(backend, "CLV05");
        waitFor(() -> menu.progressLayout.getVisibility() == View.GONE && menu.menuLayout.getVisibility() == View.VISIBLE);
        return menu;
    }

    /** Taps a row of a list as the user does (the row's lnr_master). */
    private static void tapRow(RecyclerView list, String text) {
        List<String> shown = rows(list);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).contains(text)) {
                list.getChildAt(i).findViewById(R.id.lnr_master).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not in " + shown);
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        layout(spinner);
    }

    private JsonObject lastRow(String route, String list) {
        List<RecordedRequest> sent = backend.received(route);
        JsonObject body = JsonParser.parseString(sent.get(sent.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
        return body.getAsJsonArray(list).get(0).getAsJsonObject();
    }

    private tbl_calvoto_asset registered(String id) throws Exception {
        for (tbl_calvoto_asset asset : syncReference().getR_asset()) if (id.equals(asset.getID_ASSET())) return asset;
        return null;
    }

    @Test
    public void menuSyncsOncePerDayAndShowsTheTilesOfTheDepartment() throws Exception {
        CalvotoMenu menu = menu();
        assertEquals(1, backend.received("GetDataReference").size());
        // 10001 is of FA: every tile
        for (View tile : new View[]{menu.listAssetButton, menu.assetInButton, menu.approvalUserPicButton,
                menu.approvalAssetInButton, menu.approvalAssetOutButton, menu.approvalWarehouseOutButton}) {
            assertEquals(View.VISIBLE, tile.getVisibility());
        }
        assertTrue(menu.syncDateText.getText().toString().startsWith(menu.currentDate));
        assertEquals(5, SugarRecord.count(tbl_calvoto_asset.class));
        // the same day: the kept reference is shown, no new sync; the refresh syncs again
        CalvotoMenu again = (CalvotoMenu) menuEntry(backend, "CLV05");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, backend.received("GetDataReference").size());
        assertTrue(again.syncDateText.getText().toString().startsWith(menu.currentDate));
        again.refreshButton.performClick();
        waitFor(() -> backend.received("GetDataReference").size() == 2 && again.progressLayout.getVisibility() == View.GONE);
        // a failed sync leaves the body shown with the alert
        String site = ServerConfig.siteUrl;
        try {
            ServerConfig.siteUrl = "http://127.0.0.1:1/api/";
            again.refreshButton.performClick();
            waitFor(() -> dialogText().contains("Gagal terhubung ke server"));
        } finally {
            ServerConfig.siteUrl = site;
        }
        assertEquals(View.VISIBLE, again.bodyLayout.getVisibility());
    }

    @Test
    public void menuOpenedAgainTheSameDayShowsTheTilesOfTheDepartment() throws Exception {
        menu();
        // the kept reference of today: no sync, the department (FA) still gives every tile
        CalvotoMenu again = (CalvotoMenu) menuEntry(backend, "CLV05");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, backend.received("GetDataReference").size());
        assertEquals(View.VISIBLE, again.menuLayout.getVisibility());
        assertEquals(View.GONE, again.progressLayout.getVisibility());
        for (View tile : new View[]{again.listAssetButton, again.assetInButton, again.approvalUserPicButton,
                again.approvalAssetInButton, again.approvalAssetOutButton, again.approvalWarehouseOutButton}) {
            assertEquals(View.VISIBLE, tile.getVisibility());
        }
        again.assetInButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah sudah ada Nomor Assetnya?"));
    }

    @Test
    public void assetTakingFromTheListIsSentAndClosesTheAssetForAnotherTaking() throws Exception {
        CalvotoMenu menu = menu();
        menu.listAssetButton.performClick();
        CalvotoListUtamaActivity pages = follow(menu);
        layout(pages.viewPager);
        assertEquals("ASSET TAKING", pages.tabLayout.getTabAt(1).getText().toString());
        AssetListFragment taking = null;
        for (androidx.fragment.app.Fragment f : pages.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssetListFragment) taking = (AssetListFragment) f;
        }
        assertEquals(2, rows(taking.assetList).size()); // the JIEP assets open for a taking
        tapRow(taking.assetList, "1000123");
        assertTrue(dialogText(), dialogText().contains("Apakah akan melakukan Asset Taking?"));
        tap("YA");
        CalvotoAssetTakingActivity form = follow(pages);
        assertEquals("ASSET TAKING - 1000123", form.getSupportActionBar().getTitle().toString());
        settle(form, () -> form.spnSublokasi.getAdapter() != null); // the first location's sub-locations
        form.btnSubmit.performClick();
        assertTrue(dialogText(), dialogText().contains("Please enter Remarks"));
        tap("Ok");
        form.edtRemarks.setText("Ada di workshop");
        form.btnSubmit.performClick();
        tap("Yes");
        waitFor(() -> backend.received("SyncCalvotoAssetNotActiveCalvoto").size() >= 1
                && dialogText().contains("Data berhasil tersimpan.."));
        JsonObject row = lastRow("SyncCalvotoCalvoto", "list_t_calvoto");
        assertEquals("1000123", row.get("NO_ASSET").getAsString());
        assertEquals("Office JIEP", row.get("LOCATION").getAsString());
        assertEquals("Plant Admin", row.get("SUBLOCATION").getAsString());
        assertEquals("BAIK", row.get("STATUS").getAsString());
        assertEquals(form.tvIdCalvoto.getText().toString(), row.get("ID_CALVOTO").getAsString());
        assertEquals(0, registered("AST-0001").getACTIVE_CALVOTO());
        assertEquals(1, registered("AST-0002").getACTIVE_CALVOTO());
    }

    @Test
    public void assetTakingRefusedIsSentOnceAndLeavesNoProgressThenAsksForTheSublocation() throws Exception {
        CalvotoMenu menu = menu();
        menu.listAssetButton.performClick();
        CalvotoListUtamaActivity pages = follow(menu);
        layout(pages.viewPager);
        AssetListFragment taking = null;
        for (androidx.fragment.app.Fragment f : pages.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssetListFragment) taking = (AssetListFragment) f;
        }
        tapRow(taking.assetList, "1000123");
        tap("YA");
        CalvotoAssetTakingActivity form = follow(pages);
        settle(form, () -> form.spnSublokasi.getAdapter() != null);
        form.edtRemarks.setText("Ada di workshop");
        // the session ends: both calls are refused (401), the taking stays in the draft
        backend.endSessions();
        form.btnSubmit.performClick();
        tap("Yes");
        waitFor(() -> backend.received("SyncCalvotoAssetNotActiveCalvoto").size() >= 1
                && dialogText().contains("Upload data gagal. Data tersimpan di draft.."));
        assertEquals(1, backend.received("SyncCalvotoCalvoto").size());
        assertEquals(1, backend.received("SyncCalvotoAssetNotActiveCalvoto").size());
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof android.app.ProgressDialog && d.isShowing());
        }
        assertFalse(form.isFinishing());

        // opened again with the session still ended: no locations come, so there is no sub-location to save
        tapRow(taking.assetList, "1000123");
        tap("YA");
        CalvotoAssetTakingActivity again = follow(pages);
        waitFor(() -> backend.received("GetDataLokasi").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        again.edtRemarks.setText("Ada di workshop");
        again.btnSubmit.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan mengisi Sublokasi"));
        assertEquals(1, backend.received("SyncCalvotoCalvoto").size());
    }

    @Test
    public void locationUpdateAndTheAssetPageOpenFromTheList() throws Exception {
        CalvotoMenu menu = menu();
        menu.listAssetButton.performClick();
        CalvotoListUtamaActivity pages = follow(menu);
        layout(pages.viewPager);
        AssetListFragment taking = null;
        AssetOutListFragment assets = null;
        for (androidx.fragment.app.Fragment f : pages.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssetListFragment) taking = (AssetListFragment) f;
            if (f instanceof AssetOutListFragment) assets = (AssetOutListFragment) f;
        }
        // the asset page: the numbered assets not taken out; a row opens the asset's detail
        List<String> shown = rows(assets.assetList);
        assertEquals(shown.toString(), 3, shown.size());
        tapRow(assets.assetList, "1000187");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        CalvotoDetailAssetActivity detail = follow(pages);
        assertEquals("Printer LaserJet M404", detail.getSupportActionBar().getTitle().toString());

        tapRow(taking.assetList, "1000187");
        tap("UPDATE LOKASI");
        CalvotoAssetUpdateGPS update = follow(pages);
        settle(update, () -> update.sublocationSpinner.getAdapter() != null); // Office JIEP's
        select(update.sublocationSpinner, "Meeting Room");
        update.remarksInput.setText("Pindah ruang rapat");
        update.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        tbl_calvoto_asset moved = registered("AST-0002");
        assertEquals("Office JIEP", moved.getLOKASI());
        assertEquals("Meeting Room", moved.getSUBLOKASI());
        assertEquals("Pindah ruang rapat", moved.getREMARKS());
    }

    @Test
    public void locationUpdateRefusedLeavesNoProgressThenAsksForTheSublocation() throws Exception {
        CalvotoMenu menu = menu();
        menu.listAssetButton.performClick();
        CalvotoListUtamaActivity pages = follow(menu);
        layout(pages.viewPager);
        AssetListFragment taking = null;
        for (androidx.fragment.app.Fragment f : pages.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssetListFragment) taking = (AssetListFragment) f;
        }
        tapRow(taking.assetList, "1000187");
        tap("UPDATE LOKASI");
        CalvotoAssetUpdateGPS update = follow(pages);
        settle(update, () -> update.sublocationSpinner.getAdapter() != null);
        update.remarksInput.setText("Pindah ruang rapat");
        // the session ends: refused (401), the row stays in the draft
        backend.endSessions();
        update.submitButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Upload data gagal. Data tersimpan di draft.."));
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof android.app.ProgressDialog && d.isShowing());
        }
        assertFalse(update.isFinishing());

        // opened again with the session still ended: no locations come, so there is no sub-location to save
        tapRow(taking.assetList, "1000187");
        tap("UPDATE LOKASI");
        CalvotoAssetUpdateGPS again = follow(pages);
        waitFor(() -> backend.received("GetDataLokasi").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        again.remarksInput.setText("Pindah ruang rapat");
        again.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan mengisi Sublokasi"));
        assertEquals(1, backend.received("SyncCalvotoAsset").size());
    }

    @Test
    public void assetInIsKeptForItsPicOrStaysInTheHistoryUntilSent() throws Exception {
        CalvotoMenu menu = menu();
        menu.assetInButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Apakah sudah ada Nomor Assetnya?"));
        tap("Belum");
        CalvotoAssetInActivity form = follow(menu);
        String id = form.edtIdAsset.getText().toString();
        assertTrue(id, id.matches("JIEP/" + Calendar.getInstance().get(Calendar.YEAR) + "/\\d{10}/FAT/IN"));
        form.btnSave.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan enter Nama Asset"));
        tap("Ok");
        select(form.spnDept, "FA");
        form.edtNamaAsset.setText("Lemari Arsip");
        // an asset number is one asset's: AST-0001's is taken
        form.edtNoAsset.setText("1000123");
        form.btnSave.performClick();
        tap("Yes");
        assertTrue(dialogText(), dialogText().contains("Please Check your Asset Number"));
        assertTrue(backend.received("SyncCalvotoAssetPIC").isEmpty());
        form.edtNoAsset.setText("1000777");
        // the session ends: refused, the asset stays in the phone's history
        backend.endSessions();
        form.btnSave.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Upload data gagal. Data tersimpan di draft.."));
        menuEntry(backend, "CLV01").finish(); // a new session
        shadowOf(form).clickMenuItem(R.id.history);
        CalvotoHistoryActivity history = follow(form);
        assertTrue(rows(history.rvHistoryMT).toString(), rows(history.rvHistoryMT).toString().contains(id + " - Lemari Arsip"));
        shadowOf(history).clickMenuItem(R.id.sync);
        waitFor(() -> dialogText().contains("Upload data berhasil.."));
        tbl_calvoto_asset kept = registered(id);
        assertEquals("Lemari Arsip", kept.getNAMA_ASSET());
        assertEquals("NEED APPROVE", kept.getAPV_PIC());
        assertEquals("FA", kept.getDEPT_PIC());
    }

    @Test
    public void assetInWithAScannedNumberRefusesATakenNumber() throws Exception {
        CalvotoMenu menu = menu();
        menu.assetInButton.performClick();
        tap("Ada");
        CalvotoAssetInQRActivity form = follow(menu);
        // the scan starts at once; its result fills the asset number
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        if (PROMPT.equals(scan.getAction())) scan = shadowOf(form).getNextStartedActivityForResult().intent; // the location prompt
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "1000123"));
        assertEquals("1000123", form.edtNoAsset.getText().toString());
        form.edtNamaAsset.setText("Laptop kedua");
        form.btnSave.performClick();
        tap("Yes");
        assertTrue(dialogText(), dialogText().contains("Please Check your Number Asset"));
        assertTrue(backend.received("SyncCalvotoAssetPIC").isEmpty());

        form.edtNoAsset.setText("1000999");
        form.btnSave.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        assertEquals("1000999", lastRow("SyncCalvotoAssetPIC", "list_t_asset").get("NO_ASSET").getAsString());
        assertEquals("1000999", registered(form.edtIdAsset.getText().toString()).getNO_ASSET());
    }

    @Test
    public void picApprovalPutsTheAssetOnTheFaApprovalList() throws Exception {
        CalvotoMenu menu = menu();
        // the nrp the profile keeps (ProfileCallback), which the PIC list looks up among the employees
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("nrp", "10001");
        menu.approvalUserPicButton.performClick();
        CalvotoListAssetApvUserPIC list = follow(menu);
        assertEquals(1, rows(list.assetList).size());
        tapRow(list.assetList, "1000206");
        CalvotoApvUserPIC approval = follow(list);
        assertEquals("Kursi Kerja Ergonomis", approval.assetNameEdit.getText().toString());
        settle(approval, () -> approval.sublokasiSpinner.getAdapter() != null);
        approval.saveButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please enter Remarks"));
        tap("Ok");
        approval.remarksEdit.setText("Untuk staff baru");
        approval.saveButton.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        JsonObject row = lastRow("SyncCalvotoAsset", "list_t_asset");
        assertEquals("10001", row.get("APV_PIC").getAsString());
        assertEquals("NEED APPROVE", row.get("APV_FA").getAsString());
        assertEquals("Office JIEP", row.get("LOKASI").getAsString());

        // after the next reference sync the FA approval list of the department shows it, and opens its approval
        tap("Ok");
        menu.refreshButton.performClick();
        waitFor(() -> backend.received("GetDataReference").size() == 2 && menu.progressLayout.getVisibility() == View.GONE);
        menu.approvalAssetInButton.performClick();
        CalvotoListAssetApvIn apvIn = follow(menu);
        select(apvIn.deptSpinner, "FA");
        apvIn.submitButton.performClick();
        tapRow(apvIn.assetList, "Kursi Kerja Ergonomis");
        CalvotoApvAssetInActivity faApproval = follow(apvIn);
        assertEquals("Kursi Kerja Ergonomis", faApproval.etNamaAsset.getText().toString());
    }

    @Test
    public void picApprovalListOfAUserWithoutAnEmployeeRowIsEmpty() throws Exception {
        CalvotoMenu menu = menu();
        // right after the login the phone keeps the user name (p10001) as the nrp, which no employee row has
        menu.approvalUserPicButton.performClick();
        CalvotoListAssetApvUserPIC list = follow(menu);
        assertTrue(rows(list.assetList).isEmpty());
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        assertEquals(View.GONE, list.progressLayout.getVisibility());
    }

    @Test
    public void assetOutApprovalsOfFaAndWarehouse() throws Exception {
        CalvotoMenu menu = menu();
        menu.approvalAssetOutButton.performClick();
        CalvotoListAssetApvOut list = follow(menu);
        select(list.deptSpinner, "IT");
        list.submitButton.performClick();
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility()); // nothing of IT is on its way out
        select(list.deptSpinner, "FA");
        list.submitButton.performClick();
        assertEquals(1, rows(list.assetList).size());
        list.searchEdit.setText("zzz"); // the search filters the rows (on the filter's own thread)
        waitFor(() -> rows(list.assetList).isEmpty());
        list.searchEdit.setText("1000205");
        waitFor(() -> rows(list.assetList).size() == 1);
        tapRow(list.assetList, "FA - NEED APPROVE ASSET OUT");
        CalvotoApvAssetOutActivity fa = follow(list);
        assertEquals("MNF-0051", fa.edtManifest.getText().toString());
        assertEquals("SCRAPT", fa.edtStatus.getText().toString());
        waitFor(() -> backend.received("GetPhoto").size() == 1); // the photo, not on the phone, comes from the server
        fa.edtStatus.setText("");
        fa.btnApprove.performClick();
        assertTrue(dialogText(), dialogText().contains("Pastikan Isi Status Asset"));
        tap("Ok");
        fa.edtStatus.setText("SCRAPT");
        fa.btnApprove.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        assertEquals("p10001", lastRow("SyncCalvotoAsset", "list_t_asset").get("APV_FA_OUT").getAsString());
        tap("Ok");

        menu.approvalWarehouseOutButton.performClick();
        CalvotoListAssetApvWhOutActivity whList = follow(menu);
        tapRow(whList.recyclerView, "1000205");
        CalvotoApvWHAssetOutActivity wh = follow(whList);
        assertEquals("JIEP/2025/0000000051/FAD", wh.tvAssetId.getText().toString());
        wh.btnAssetOut.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan Isi Manifest"));
        tap("Ok");
        wh.etManifest.setText("MNF-0051-WH");
        wh.etStatus.setText("DIKIRIM");
        wh.btnAssetOut.performClick();
        tap("Yes");
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        tbl_calvoto_asset out = registered("AST-0005");
        assertEquals("MNF-0051-WH", out.getMANIFEST());
        assertEquals("DIKIRIM", out.getSTATUSOUT());
    }

    /** The FA asset-out list: a row tapped as the search's result comes in, before the list is drawn again, opens
     *  nothing; tapped once the list shows the result, it opens its approval. */
    @Test
    public void assetOutRowTappedAsTheSearchResultComesInOpensNothing() throws Exception {
        CalvotoMenu menu = menu();
        menu.approvalAssetOutButton.performClick();
        CalvotoListAssetApvOut list = follow(menu);
        select(list.deptSpinner, "FA");
        list.submitButton.performClick();
        View row = list.assetList.getChildAt(rows(list.assetList).size() - 1);
        list.searchEdit.setText("1000205");
        for (int i = 0; i < 1200 && list.adapter.filteredItems == list.adapter.items; i++) { // the result, not the redraw after it
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(50); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        row.findViewById(R.id.lnr_master).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        tapRow(list.assetList, "FA - NEED APPROVE ASSET OUT");
        CalvotoApvAssetOutActivity fa = follow(list);
        assertEquals("MNF-0051", fa.edtManifest.getText().toString());
    }
}
