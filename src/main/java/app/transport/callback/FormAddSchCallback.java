/*
 * Handles the server reply to adding a schedule from the add-schedule form. A true status shows
 * the remarks and asks the observation screen's shared instance to reload its outstanding list. It
 * then closes the form after a 1000 ms delay. A false status only shows the remarks. The shared
 * loading dialog is dismissed on every HTTP reply, success code or not.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.FormAddSch;
import com.calnovik.general.jiep.transport.activity.NewSchObservation;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormAddSchCallback implements Callback<ClsReturnValue> {

    private final FormAddSch form;

    public FormAddSchCallback(FormAddSch form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {

        if (response.isSuccessful()){

            ClsReturnValue returnValue = response.body();
            if(returnValue.isStatus()){

                new SnackbarHelper(form, returnValue.getRemarks(), "hijau");
                // NewSchObservation.instance is a static reference, so that screen must exist
                // before this reply arrives.
                NewSchObservation.instance.loadOutstanding();

                // The 1000 ms delay keeps the form open for one second after the message appears.
                new DelayedActivityFinisher(form, 1000);
            }else{
                new SnackbarHelper(form, returnValue.getRemarks(), "merah");
            }

            try {
                // The shared dialog may be null or already gone, so any exception from dismissing
                // it is ignored.
                ApiContainer.loadingDialog.dismiss();
            }catch (Exception x){}

        }else {

            try {
                ApiContainer.loadingDialog.dismiss();
            }catch (Exception x){}

            ApiContainer.showRetryDialog(form, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // no retry action
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {

    }
}
