/*
 * Receives the server reply to an FUI submission and steers the FUIAction screen. An accepted
 * reply saves the record locally and passes it to submitFui. A rejection or error hides the
 * loading view, shows the data view again and posts a red snackbar.
 */
package app.maintenance.ui;

import android.view.View;

import com.calnovik.omp.activity.FUIAction;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;

import app.auth.account.SnackbarHelper;
import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuiSubmitCallback implements Callback<ClsReturnValue> {
    private final FUIAction fuiAction;

    public FuiSubmitCallback(FUIAction fuiAction) {
        this.fuiAction = fuiAction;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            ClsReturnValue returnValue = response.body();
            if (returnValue != null) {
                if (returnValue.isStatus()) {
                    // saveAndGetFui runs first and its result feeds submitFui, so the next step
                    // starts only after the server accepted this one.
                    fuiAction.submitFui(FUIAction.saveAndGetFui(fuiAction));
                } else {
                    fuiAction.loadingLayout.setVisibility(View.GONE);
                    fuiAction.dataLayout.setVisibility(View.VISIBLE);
                    // The rejection text comes from the server's remarks, not from a fixed
                    // message.
                    new SnackbarHelper(fuiAction, returnValue.getRemarks(), "merah");
                }
            }
        } else {
            fuiAction.loadingLayout.setVisibility(View.GONE);
            fuiAction.dataLayout.setVisibility(View.VISIBLE);
            // Only an HTTP error marks the local rows of this masterId with sync = 2; a network
            // failure in onFailure leaves them unchanged.
            SugarRecord.executeQuery("update tbltplantfuidta set sync = 2 where docidfuimaster = ?", fuiAction.masterId);
            new SnackbarHelper(fuiAction, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. belum sync ke server", "merah");
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        fuiAction.loadingLayout.setVisibility(View.GONE);
        fuiAction.dataLayout.setVisibility(View.VISIBLE);
        new SnackbarHelper(fuiAction, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
    }
}
