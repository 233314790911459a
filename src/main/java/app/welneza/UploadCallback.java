/*
 * Handles the reply to the document upload sent from the upload screen. It dismisses the shared
 * progress dialog, then branches on the body. A null body shows a could-not-connect alert; a true
 * status sets ScrollFlags.pending and shows the server remark in an OK alert; a false status shows
 * the remark and logs the error field. Network failures show the same could-not-connect alert.
 */
package app.welneza;

import android.util.Log;

import com.calnovik.general.jiep.welneza.activity.WelnezaUpload;
import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import h.x.i.o6.scroll.ScrollFlags;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback<ClsWelneza.ResponseWelneza> {

    public final WelnezaUpload upload;

    public UploadCallback(WelnezaUpload upload) {
        this.upload = upload;
    }

    @Override
    public void onResponse(Call<ClsWelneza.ResponseWelneza> call,
                           Response<ClsWelneza.ResponseWelneza> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ex) {
            //ignored
        }
        if (response.body() == null) {
            ApiContainer.showAlertPlain(upload, "Info", "Gagal terhubung ke server !", R.drawable.ic_info);
        } else if (response.body().isStatus()) {
            // Setting pending makes WelnezaPersonalFragment.onResume reload its list when the user
            // returns to it; the fragment clears the flag once that fetch responds.
            ScrollFlags.pending = true;
            ApiContainer.showOkAlert(upload, "Info", response.body().getRemark(), R.drawable.ic_info);
        } else {
            ApiContainer.showAlertPlain(upload, "Info", response.body().getRemark(), R.drawable.ic_info);
            // A null error string is logged as "null".
            Log.e("welneza", String.valueOf(response.body().getError()));
        }
    }

    @Override
    public void onFailure(Call<ClsWelneza.ResponseWelneza> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ex) {
            //ignored
        }
        ApiContainer.showAlertPlain(upload, "Info", "Gagal terhubung ke server !", R.drawable.ic_info);
    }
}
