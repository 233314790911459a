/*
 * Handles the reply to a roster update sent by DetailUpdateRosterActivity.submitRoster, following
 * the same pattern as the approval callback but without a flag. Transport failures and
 * unsuccessful or bodiless replies show a retry dialog, which hides the progress layout and calls
 * submitRoster again. A parsed reply restores the master and validation layouts. It then finishes
 * the activity after a confirmed success, or shows the server remarks as an error and keeps the
 * screen open.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.DetailUpdateRosterActivity;
import com.calnovik.general.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailRosterUpdateCallback implements Callback<ReturnValue>
{
    private final DetailUpdateRosterActivity activity;

    public DetailRosterUpdateCallback(DetailUpdateRosterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t)
    {
        ApiContainer.showRetryDialog(activity, "Info", "Roster gagal dikirim, coba lagi?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.progressLayout.setVisibility(View.GONE);
                DetailUpdateRosterActivity.submitRoster(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue data = response.body();
        // Runs before any check, so the progress layout is hidden for a success, a server-side
        // error and an HTTP failure alike.
        activity.progressLayout.setVisibility(View.GONE);

        // body() is null for non-2xx replies, and both conditions guard the isStatus and
        // getRemarks calls below.
        if(response.isSuccessful() && data != null)
        {
            activity.masterLayout.setVisibility(View.VISIBLE);
            activity.validationLayout.setVisibility(View.VISIBLE);

            if(data.isStatus())
            {
                ApiContainer.showSuccessWithCallback(activity, data.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.finish();
                    }
                });
            }
            else
                ApiContainer.showErrorDialog(activity, data.getRemarks());
        }
        else
        {
            ApiContainer.showRetryDialog(activity, "Info", "Roster gagal dikirim, coba lagi?", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.progressLayout.setVisibility(View.GONE);
                    DetailUpdateRosterActivity.submitRoster(activity);
                }
            });
        }
    }
}
