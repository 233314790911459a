/*
 * Handles the reply to a passenger observation form submission. A true status copies the form's
 * check-in data into the shared transport list, opens the check-in screen and closes the form. A
 * false status shows the server remarks, and an error code or an empty body shows a generic
 * failure message. The shared progress dialog is dismissed after every reply, and on network
 * failure before the message.
 */
package app.transport.callback;

import android.content.Intent;

import com.calnovik.general.jiep.transport.activity.CheckinActivity;
import com.calnovik.general.jiep.transport.activity.FormPassengerObservation;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PassengerObservationCallback implements Callback<ReturnValue> {

    private final FormPassengerObservation observationForm;

    public PassengerObservationCallback(FormPassengerObservation observationForm) {
        this.observationForm = observationForm;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        if(response.isSuccessful()){

            if(response.body() != null){

                if(response.body().isStatus()) {
                    // The check-in list is handed over through a static field rather than the
                    // intent, so it must be set before the check-in screen starts.
                    ApiContainer.checkinTransports = observationForm.checkinData;
                    observationForm.startActivity(new Intent(observationForm, CheckinActivity.class));
                    observationForm.finish();
                }else{
                    ApiContainer.showMessageDialog(observationForm, response.body().getRemarks());
                }

            }else{
                ApiContainer.showMessageDialog(observationForm, "Gagal Submit Data");
            }
        }else{
            ApiContainer.showMessageDialog(observationForm, "Gagal Submit Data");
        }

        try {
            // Exceptions from dismissing are swallowed, which covers a null or already dismissed
            // shared dialog.
            DateFormatter.progressDialog.dismiss();
        }catch (Exception x){}
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

        try {
            DateFormatter.progressDialog.dismiss();
        }catch (Exception x){}

        ApiContainer.showMessageDialog(observationForm, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");

    }
}
