/*
 * Handles the server reply to an approval action sent from DetailAprovalHRGA. A missing body or a
 * transport failure switches the screen to its failed layout and leaves the activity open. Any
 * parsed body, whatever its status, shows a success or error dialog, asks the AprovalAtasanHrga
 * list to reload, and finishes the detail screen.
 */
package app.talrevio.callback;

import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.AprovalAtasanHrga;
import com.calnovik.onepama.aria.hrga.activity.DetailAprovalHRGA;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalCallback implements Callback<ClsReturnMessage> {

    private final DetailAprovalHRGA activity;

    public ApprovalCallback(DetailAprovalHRGA activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
        // A null body, for example on a non-2xx response, is shown like a failure.
        ClsReturnMessage body = response.body();
        if (body == null) {
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Both branches differ only in the dialog they show. Each one reads the static
        // AprovalAtasanHrga.instance to reload the approval list before closing this screen, so
        // that field must be non-null here.
        if (body.isStatus() == true) {
            ApiContainer.showSuccessDialog(activity, body.getMessages());
            AprovalAtasanHrga.instance.loadApproval();
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.finish();
        } else {
            ApiContainer.showErrorDialog(activity, body.getMessages());
            AprovalAtasanHrga.instance.loadApproval();
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
        // This is the same layout switch as the null-body case, so the user sees one failure
        // screen for both.
        activity.progressLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }
}
