/*
 * Handles the reply to redirecting one task, closing the progress dialog first on every path. A
 * true status shows the remarks in a success dialog whose button closes the redirect screen. A
 * false status shows the remarks as an error and leaves the screen open. Transport errors or
 * unsuccessful replies offer to resubmit.
 */
package app.callbacks;

import com.calnovik.onepama.TasklistRedirect;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ClsTasklistRedirect;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedirectSubmitCallback implements Callback<ClsReturnValue> {
    public final TasklistRedirect redirect;
    /**
     * Held so a retry from either showLostDialog call resubmits exactly the same task row.
     */
    public final ClsTasklistRedirect.Data data;

    public RedirectSubmitCallback(TasklistRedirect redirect, ClsTasklistRedirect.Data data){
        this.redirect = redirect;
        this.data = data;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Exceptions from dismiss, including one from a null dialog, are ignored so the retry
        // dialog below still shows.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }

        ApiContainer.showLostDialog(redirect, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                TasklistRedirect.submitRedirect(redirect, data);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }

        ClsReturnValue mainJSON = response.body();
        if (response.isSuccessful() && mainJSON != null) {
            if(mainJSON.isStatus()){
                ApiContainer.showSuccessWithCallback(redirect, mainJSON.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialogInterface) {
                        // The screen closes only when the user confirms the success dialog, not
                        // when the reply arrives.
                        redirect.finish();
                    }
                });
            }else{
                ApiContainer.showErrorDialog(redirect, mainJSON.getRemarks());
            }
        }else{
            ApiContainer.showLostDialog(redirect, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    TasklistRedirect.submitRedirect(redirect, data);
                }
            });
        }
    }
}
