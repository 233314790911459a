/*
 * Retrofit callback for the submit request of ValidasiPassengerDetail. It first dismisses the
 * shared progress dialog held in DateFormatter, then shows the server remarks in a SnackbarHelper,
 * passing "hijau" when the status is true and "merah" otherwise. The activity finishes once the
 * success snackbar is dismissed. An unsuccessful response, a missing body or a network failure
 * shows ApiContainer's lost dialog, whose confirm button resubmits through
 * ValidasiPassengerDetail.submitData.
 */
package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.ValidasiPassengerDetail;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiCallback implements Callback<ClsReturnValue> {

    private final ValidasiPassengerDetail detailActivity;

    public ValidasiCallback(ValidasiPassengerDetail detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, final Response<ClsReturnValue> response) {
        // Wrapped so that a dialog that is null or already gone cannot stop the rest of the
        // response handling.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        ClsReturnValue body = response.body();
        if (response.isSuccessful() && body != null) {
            if (body.isStatus()) {
                final SnackbarHelper snackbarHelper = new SnackbarHelper(detailActivity, body.getRemarks(), "hijau");
                // Only onDismissed acts: the activity finishes when the success message goes away;
                // onShown does nothing.
                snackbarHelper.listener = new SnackbarHelper.SnackbarCallback() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismissed() {
                        detailActivity.finish();
                    }
                };
            } else {
                final SnackbarHelper snackbarHelper = new SnackbarHelper(detailActivity, body.getRemarks(), "merah");
            }
        } else {
            ApiContainer.showLostDialog(detailActivity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ValidasiPassengerDetail.submitData(detailActivity);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        // Same retry path as for an unsuccessful response.
        ApiContainer.showLostDialog(detailActivity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                ValidasiPassengerDetail.submitData(detailActivity);
            }
        });
    }
}
