/*
 * Handles the server reply to a PM check assignment sent from AssignPmCheckActivity, and reports
 * the outcome in dialogs while driving the activity's progress layout. A transport failure and an
 * unsuccessful or bodiless HTTP reply both end in the same retry dialog. Confirming that dialog
 * hides the progress layout and calls the static AssignPmCheckActivity.submitAssignment again. A
 * parsed reply closes the activity once the user dismisses either the success dialog or the error
 * dialog.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.AssignPmCheckActivity;
import com.calnovik.general.jiep.transport.model.ClsReturnAssign;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignPmCheckCallback implements Callback<ClsReturnAssign>
{
    /**
     * The screen whose progressLayout is toggled here and which is finished once a parsed reply is
     * acknowledged.
     */
    private final AssignPmCheckActivity activity;

    public AssignPmCheckCallback(AssignPmCheckActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnAssign> call, Throwable t)
    {
        ApiContainer.showRetryDialog(activity, "Info", "Assign gagal dikirim, coba lagi?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.progressLayout.setVisibility(View.GONE);
                AssignPmCheckActivity.submitAssignment(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnAssign> call, Response<ClsReturnAssign> response) {
        // body() is null for non-2xx replies, so the check below needs both conditions before it
        // reads status or remarks.
        ClsReturnAssign data = response.body();

        if(response.isSuccessful() && data != null)
        {
            // The progress layout is hidden only on this parsed path; on the retry path it stays
            // visible until the user confirms the retry.
            activity.progressLayout.setVisibility(View.GONE);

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
            {
                // A rejected assignment also finishes the activity once the error is dismissed, so
                // the user cannot edit and resubmit on this screen.
                ApiContainer.showErrorDialog(activity, data.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
            }
        }
        else
        {
            ApiContainer.showRetryDialog(activity, "Info", "Assign gagal dikirim, coba lagi?", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.progressLayout.setVisibility(View.GONE);
                    AssignPmCheckActivity.submitAssignment(activity);
                }
            });
        }
    }
}
