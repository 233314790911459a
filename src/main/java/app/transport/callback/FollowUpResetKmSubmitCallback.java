/*
 * Handles the reply to a reset KM submit from FollowUpResetKm. Transport failures and unsuccessful
 * or bodiless replies show a retry dialog whose confirm hides the progress layout and calls
 * FollowUpResetKm.closeReset again. A parsed reply restores the master layout and submit button.
 * It then finishes the activity after a confirmed success, or shows the server remarks as an error
 * and leaves the screen open.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.FollowUpResetKm;
import com.calnovik.general.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUpResetKmSubmitCallback implements Callback<ReturnValue>
{
    private final FollowUpResetKm km;

    public FollowUpResetKmSubmitCallback(FollowUpResetKm km)
    {
        this.km = km;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t)
    {
        ApiContainer.showRetryDialog(km, "Info", "Reset KM gagal dikirim, coba lagi?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                km.progressLayout.setVisibility(View.GONE);
                FollowUpResetKm.closeReset(km);
            }
        });
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue data = response.body();

        // body() is null on non-2xx replies, so an HTTP error and an empty body both go to the
        // retry dialog.
        if(response.isSuccessful() && data != null)
        {
            km.progressLayout.setVisibility(View.GONE);
            km.masterLayout.setVisibility(View.VISIBLE);
            // Re-shows the submit button rather than the reject layout; this is the only
            // difference from the other reset KM callbacks.
            km.submitButton.setVisibility(View.VISIBLE);

            if(data.isStatus())
            {
                ApiContainer.showSuccessWithCallback(km, data.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        km.finish();
                    }
                });
            }
            else {
                ApiContainer.showErrorDialog(km, data.getRemarks());
            }
        }
        else
        {
            ApiContainer.showRetryDialog(km, "Info", "Reset KM gagal dikirim, coba lagi?", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    km.progressLayout.setVisibility(View.GONE);
                    FollowUpResetKm.closeReset(km);
                }
            });
        }
    }
}
