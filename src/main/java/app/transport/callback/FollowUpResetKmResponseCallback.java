/*
 * Handles the reply to the reset KM rejection that FollowUpRejectSubmitListener sends. Transport
 * failures and unsuccessful or bodiless replies show a retry dialog whose confirm hides progress
 * and calls FollowUpResetKm.closeReset, which does not resend the listener's rejection map. A
 * parsed reply restores the layouts that listener hid. It then finishes the activity after a
 * confirmed success, or shows the server remarks as an error.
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

public class FollowUpResetKmResponseCallback implements Callback<ReturnValue>
{
    private final FollowUpResetKm km;

    public FollowUpResetKmResponseCallback(FollowUpResetKm km)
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

        // body() is null on non-2xx replies, so both conditions guard the status and remarks reads
        // below.
        if(response.isSuccessful() && data != null)
        {
            // Restores the progress, master and reject layouts that the reject listener changed
            // before sending, so the screen is usable again after an error.
            km.progressLayout.setVisibility(View.GONE);
            km.masterLayout.setVisibility(View.VISIBLE);
            km.rejectLayout.setVisibility(View.VISIBLE);

            if(data.isStatus())
            {
                ApiContainer.showSuccessWithCallback(km, data.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog d) {
                        km.finish();
                    }
                });
            }
            else
            {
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
