/*
 * Handles the server's reply to a close-breakdown submission, hiding the progress view first. An
 * HTTP error, a null body or a network failure shows a lost-connection dialog. Its button
 * resubmits the same ClsCloseBd through submitCloseBreakdown. A valid body reveals the master and
 * validation layouts. A true status then shows the remarks as a success and finishes the activity
 * once that dialog is confirmed. A false status shows the remarks as an error and leaves the
 * screen open for another try.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.DetailUpdateProgessActivity;
import com.calnovik.general.jiep.transport.model.ClsCloseBd;
import com.calnovik.general.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CloseBreakdownCallback implements Callback<ReturnValue> {

    public final DetailUpdateProgessActivity detailActivity;
    /**
     * Kept so that a retry resends exactly the request object that failed, not a fresh read of the
     * form.
     */
    public final ClsCloseBd closeBreakdown;

    public CloseBreakdownCallback(DetailUpdateProgessActivity detailActivity, ClsCloseBd closeBreakdown) {
        this.detailActivity = detailActivity;
        this.closeBreakdown = closeBreakdown;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        detailActivity.viewProggres.setVisibility(View.GONE);
        ReturnValue returnValue = response.body();
        if (!response.isSuccessful() || returnValue == null) {
            ApiContainer.showLostDialog(detailActivity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    detailActivity.viewProggres.setVisibility(View.GONE);
                    DetailUpdateProgessActivity.submitCloseBreakdown(detailActivity, closeBreakdown);
                }
            });
        } else {
            // Both layouts are shown for either status, so the form is back on screen behind the
            // success or error dialog.
            detailActivity.llMaster.setVisibility(View.VISIBLE);
            detailActivity.llValidation.setVisibility(View.VISIBLE);
            if (returnValue.isStatus()) {
                ApiContainer.showSuccessWithCallback(detailActivity, returnValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        detailActivity.finish();
                    }
                });
            } else {
                ApiContainer.showErrorDialog(detailActivity, returnValue.getRemarks());
            }
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        ApiContainer.showLostDialog(detailActivity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                detailActivity.viewProggres.setVisibility(View.GONE);
                DetailUpdateProgessActivity.submitCloseBreakdown(detailActivity, closeBreakdown);
            }
        });
    }
}
