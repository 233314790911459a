/*
 * Reacts to the reply of the form submission after closing the activity's progressDialog. A status
 * true reply shows the server remarks and finishes the activity once confirmed. A status false
 * reply shows the remarks as an error. A non-2xx or body-less reply shows the HTTP reason phrase
 * with a button that calls submitData again.
 */
package app.activity.listener;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.pertama_online.activity.FormCnCActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormCnCCallback implements Callback<ClsReturnValue> {
    private final FormCnCActivity activity;

    public FormCnCCallback(FormCnCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        activity.progressDialog.dismiss();

        ClsReturnValue body = response.body();

        if(response.isSuccessful() && body != null){
            if(body.isStatus()){
                ApiContainer.showSuccessWithCallback(this.activity, body.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {

                        activity.finish();
                    }
                });
            } else {
                ApiContainer.showErrorDialog(this.activity, body.getRemarks());
            }
        } else {
            // response.raw().message() is the HTTP reason phrase of the underlying response;
            // confirming this dialog repeats the whole submission.
            ApiContainer.showMessageWithListener(this.activity, response.raw().message(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.submitData();
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        activity.progressDialog.dismiss();
        // String.valueOf turns a null exception message into the text "null"; unlike the HTTP
        // branch, this path offers no retry.
        ApiContainer.showErrorDialog(this.activity, String.valueOf(t.getMessage()));
    }
}
