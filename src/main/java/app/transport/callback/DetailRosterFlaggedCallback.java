/*
 * Handles the reply to a roster approval sent by DetailUpdateRosterActivity.submitApproval, and
 * keeps the approval flag so that a retry resends the same decision. Any failure or bodiless reply
 * opens a retry dialog, which hides the progress layout and calls submitApproval(activity, flag)
 * again. A parsed reply restores the master and validation layouts. Status true then shows the
 * server remarks and finishes the activity on confirm. Status false shows the remarks as an error
 * and leaves the screen open for another attempt.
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

public class DetailRosterFlaggedCallback implements Callback<ReturnValue>
{
    private final DetailUpdateRosterActivity activity;
    /**
     * Passed back unchanged to submitApproval on retry, so a true or false decision is resent as
     * it was.
     */
    private final boolean flag;

    public DetailRosterFlaggedCallback(DetailUpdateRosterActivity activity, boolean flag)
    {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t)
    {
        ApiContainer.showRetryDialog(activity, "Info", "Roster gagal dikirim, coba lagi?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.progressLayout.setVisibility(View.GONE);
                DetailUpdateRosterActivity.submitApproval(activity, flag);
            }
        });
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue data = response.body();
        // Hidden before any branch, so the progress layout is gone in every onResponse outcome,
        // the retry dialog included.
        activity.progressLayout.setVisibility(View.GONE);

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
            ApiContainer.showRetryDialog(activity, "Info", "Roster gagal dikirim, coba lagi?", new SweetAlertDialog.OnSweetClickListener()
            {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.progressLayout.setVisibility(View.GONE);
                    DetailUpdateRosterActivity.submitApproval(activity, flag);
                }
            });
        }
    }
}
