package h.app.module.calvoto.sync.listener;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetInQRActivity;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.orm.SugarRecord;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of SyncCalvotoAssetPIC for the asset-in form with a scanned asset number (CalvotoAssetInQRActivity): a kept asset is marked
 * submitted and uploaded and the form closes on OK; a refusal or a failed call leaves the row in
 * the draft (UPLOADED 0), which the form's history lists and sends again.
 */
public class AssetInQrSyncCallback implements Callback<ClsSyncDevice> {
    private final CalvotoAssetInQRActivity activity;

    public AssetInQrSyncCallback(CalvotoAssetInQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
        try {
            ApiContainer.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            SugarRecord.executeQuery("UPDATE TBLASTAKASSET SET SUBMIT='1', UPLOADED='1' WHERE SUBMIT = '0' AND IDASSET = ? ",
                    activity.edtIdAsset.getText().toString());
            activity.showDialog("Data berhasil tersimpan..");
        } else {
            ApiContainer.showAlertQuiet(activity, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<ClsSyncDevice> call, Throwable t) {
        try {
            ApiContainer.progressDialog.dismiss();
        } catch (Exception e) {
        }
        activity.showDialog("Gagal terhubung ke server. Data akan tersimpan di draft !");
    }
}
