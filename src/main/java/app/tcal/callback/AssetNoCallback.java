/*
 * Handles the reply to an asset-number lookup for TcalInputAlatBaru. It asks the user to confirm
 * inserting the tool only when the asset number comes back and every form field is filled. A
 * network failure swaps the loading layout for the failed-connection layout. A successful reply is
 * checked first for an asset number and then for the form fields. A missing asset number, an empty
 * field or any exception each ends in an info alert.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalAssetNo;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetNoCallback implements Callback<ClsTcalAssetNo> {

    public final TcalInputAlatBaru activity;

    public AssetNoCallback(TcalInputAlatBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsTcalAssetNo> call, Throwable t) {
        // Shows the failed-connection layout and hides the loading layout; the throwable's text is
        // not shown to the user.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        String varError = t.toString();
    }

    @Override
    public void onResponse(Call<ClsTcalAssetNo> call, Response<ClsTcalAssetNo> response) {
        // A non-successful HTTP response falls through with no change to the screen.
        if (response.isSuccessful()) {
            try {
                ClsTcalAssetNo apiResponse = response.body();
                // A null asset number in the reply leads to the not-registered alert.
                if (apiResponse.getAsset_no() != null) {
                    // All 22 form fields must be non-empty. Each is compared with "" exactly, so a
                    // field holding only a space counts as filled.
                    if(!activity.sn.getText().toString().equals("") && !activity.codeNo.getText().toString().equals("") && !activity.merk.getText().toString().equals("") && !activity.kapasitasMin.getText().toString().equals("") && !activity.kapasitasMax.getText().toString().equals("") && !activity.resolusi.getText().toString().equals("") && !activity.satuan.getText().toString().equals("") && !activity.toleransi.getText().toString().equals("") && !activity.tanggalKalibrasi.getText().toString().equals("") && !activity.tekananUdara.getText().toString().equals("") && !activity.suhuUdara.getText().toString().equals("") && !activity.nomorAssetText.getText().toString().equals("") && !activity.standard.getText().toString().equals("") && !activity.codeNoStandard.getText().toString().equals("") && !activity.merkStandard.getText().toString().equals("") && !activity.snStandard.getText().toString().equals("") && !activity.kapasitasStandard.getText().toString().equals("") && !activity.sertifikatNo.getText().toString().equals("") && !activity.resolusiStandard.getText().toString().equals("") && !activity.ketelusuranStandard.getText().toString().equals("") && !activity.toleransiStandard.getText().toString().equals("") && !activity.tanggalKalibrasiStandard.getText().toString().equals("")){
                        // Only a dialog is shown here; this callback inserts nothing itself.
                        activity.showConfirmDialog("Insert alat ini?");
                    } else {
                        ApiContainer.showAlertPlain(activity, "Info","Pastikan semua kolom terisi!",R.drawable.ic_info);
                    }
                } else {
                    ApiContainer.showAlertPlain(activity, "Info","Nomor asset tidak terdaftar di ellipse!",R.drawable.ic_info);
                }
            } catch (Exception e) {
                // Any exception in this block, including a null body, is reported as a system
                // problem.
                ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!", R.drawable.ic_info);
            }
        }
    }


}
