/*
 * Handles the reply to a passenger schedule submission from the schedule detail screen, and
 * dismisses the shared progress dialog first on every outcome. A true status shows the remarks in
 * a snackbar and closes the screen once that snackbar is dismissed. A false status shows the
 * remarks and leaves the screen open. An error code, a missing body or a network failure shows the
 * connection-lost dialog, whose button calls the screen's static submit method again.
 */
package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.SchedulePassengerDetail;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchedulePassengerCallback implements Callback<ClsReturnValue> {

    private final SchedulePassengerDetail detail;

    public SchedulePassengerCallback(SchedulePassengerDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        }catch (Exception x){}

        ClsReturnValue returnValue = response.body();
        if(response.isSuccessful() && returnValue != null){

            if(returnValue.isStatus()){

                // The listener is set on the helper after it is built. Its dismiss handler
                // finishes the screen, and its shown handler does nothing.
                new SnackbarHelper(detail, returnValue.getRemarks(), "hijau").listener =
                        new SnackbarHelper.SnackbarCallback() {
                            @Override
                            public void onShown() {

                            }

                            @Override
                            public void onDismissed() {
                                SchedulePassengerCallback.this.detail.finish();
                            }
                        };

            }else{
                // No listener is set here, so the screen stays open for corrections.
                new SnackbarHelper(detail, returnValue.getRemarks(), "merah");
            }

        }else {
            ApiContainer.showLostDialog(detail, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    SchedulePassengerDetail.submitSchedule(detail);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        }catch (Exception x){}

        // A network failure offers the same retry as a bad HTTP reply, after the progress dialog
        // is dismissed.
        ApiContainer.showLostDialog(detail, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                SchedulePassengerDetail.submitSchedule(detail);
            }
        });
    }
}
