/*
 * Handles the reply to saving a recommendation. The activity's progressDialog is dismissed first
 * in both callbacks. A status true reply shows the server remarks and finishes the activity once
 * confirmed. A status false reply shows the remarks as an error without a retry. A non-2xx or
 * body-less reply and a transport failure both show a message whose button calls the static
 * saveRekomendasi again.
 */
package app.activity.listener;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelnezaCallback implements Callback<ClsReturnValue> {
    private final DetailPendaftaranWelnezaActivity activity;

    public WelnezaCallback(DetailPendaftaranWelnezaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        // Closed before any dialog so the progress indicator never sits over the outcome.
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
            // The text is the HTTP reason phrase of the raw response, since such a reply has no
            // remarks to show.
            ApiContainer.showMessageWithListener(this.activity, response.raw().message(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    DetailPendaftaranWelnezaActivity.saveRekomendasi(activity);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // A transport failure gets the same retry as the HTTP error branch, with the exception
        // message as text.
        this.activity.progressDialog.dismiss();

        ApiContainer.showMessageWithListener(this.activity, t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                DetailPendaftaranWelnezaActivity.saveRekomendasi(activity);
            }
        });
    }
}
