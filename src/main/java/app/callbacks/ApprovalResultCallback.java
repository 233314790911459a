/*
 * Handles the result of an approval submission, dismissing the activity's progressDialog first in
 * every path. A transport failure offers a retry through showLostDialog that calls submitApproval
 * again with the values this callback was built with. A successful HTTP response shows the body's
 * remarks and finishes the activity once the user confirms. An unsuccessful one shows an error
 * dialog. When the body is null, the HTTP status message is shown instead of remarks.
 */
package app.callbacks;

import com.calnovik.onepama.DetailApprovalSprotonActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalResultCallback implements Callback<ClsReturnValue> {
    private final DetailApprovalSprotonActivity activity;
    private final int status;
    private final String approvalId;
    private final String remark;

    /**
     * The values are kept so that a retry after a failure repeats the same request.
     */
    public ApprovalResultCallback(DetailApprovalSprotonActivity activity, String approvalId, int status, String remark){
        this.activity = activity;
        this.approvalId = approvalId;
        this.status = status;
        this.remark = remark;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        activity.progressDialog.dismiss();
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog confirmDialog) {
                DetailApprovalSprotonActivity.submitApproval(activity, approvalId, status, remark);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()){
            // Success here is decided by the HTTP code alone; the body's status flag is not read.
            ApiContainer.showMessageWithCallback(activity, "Succses", response.body() != null ? response.body().getRemarks() : response.message(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog confirmDialog) {
                    activity.finish();
                }
            });
        }else{
            ApiContainer.showErrorDialog(activity, response.body() != null ? response.body().getRemarks() : response.message());
        }
    }
}
