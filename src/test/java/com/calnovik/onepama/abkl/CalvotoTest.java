package com.calnovik.onepama.abkl;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.menuEntry;
import static com.calnovik.general.mtbu.pac.PacTest.tap;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetInActivity;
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

import java.util.Calendar;
import java.util.List;

import app.callbacks.ServerConfig;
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
        assertEquals(3, reference.getR_asset().size()); // the JIEP assets of the register (not MTBU's)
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
            } else {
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
            assertNull(asset.getSTATUSOUT());
        }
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
        // the confirmation submits twice (after the asset row, then after its photo row), as the screen does
        waitFor(() -> backend.received("SyncCalvotoAsset").size() == 2);
        waitFor(() -> dialogText().contains("Data berhasil tersimpan.."));
        JsonObject sent = JsonParser.parseString(backend.received("SyncCalvotoAsset").get(1).getBody().readUtf8()).getAsJsonObject();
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
}
