/*
 * Handles the server's reply after a follow-up is submitted from ActivityInputFollowupNonOpa.
 * Every path first dismisses the progress dialog it was given, then shows one message. A transport
 * failure or an empty body shows a fixed system-error text. A reply with status false shows the
 * server's remarks in the activity's info dialog. A reply with status true shows the remarks in a
 * non-cancelable success dialog.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.ActivityInputFollowupNonOpa;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * class untuk menghandle response followup dari server
 */
public class FollowupResponseCallback implements Callback<ReturnValueOmas>
{
    public final ActivityInputFollowupNonOpa activity;
    /**
     * Dialog the caller shows while the request runs; both callback methods dismiss it before
     * showing anything else.
     */
    public final ProgressDialog progressDialog;

    public FollowupResponseCallback(ActivityInputFollowupNonOpa activity,
                                    ProgressDialog progressDialog)
    {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t)
    {
        // hide progress dialog
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call,
                           final Response<ReturnValueOmas> response)
    {
        // prosessing the response
        progressDialog.dismiss();

        // An error status or an empty body leaves this null; the user is then shown the system error.
        final ReturnValueOmas receiveData = response.body();
        if(receiveData == null)
        {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // Status true means the follow-up was accepted, and the remarks carry the server's message
        // for the user.
        if(receiveData.isStatus())
        {
            ActivityInputFollowupNonOpa followupActivity = this.activity;
            String remarks = receiveData.getRemarks();

            // show success dialog with the remarks
            LovelyStandardDialog dialog = new LovelyStandardDialog(followupActivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the dialog closes only through its Ok button, whose
            // FollowupCloseListener receives the activity.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new FollowupCloseListener(followupActivity));
            dialog.show();
        }
        else
        {
            // show error information
            activity.showDialogIfo(receiveData.getRemarks());
        }
    }
}
