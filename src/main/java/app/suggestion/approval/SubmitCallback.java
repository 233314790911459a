/*
 * Handles the result of an approval submission: it dismisses the progress dialog, then shows
 * success, a server error or a retry prompt. Retry prompts resend the stored approval, and
 * confirming success reloads the list.
 */
package app.suggestion.approval;

import com.calnovik.new_points.model.ClsSubmitSSApproval;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCallback implements Callback<ClsReturnValue> {

    public final SsListFragment fragment;
    /**
     * Kept so that either retry path resends the identical request.
     */
    public final ClsSubmitSSApproval approval;

    public SubmitCallback(SsListFragment fragment, ClsSubmitSSApproval approval) {
        this.fragment = fragment;
        this.approval = approval;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            // Any exception from dismissing is ignored so the result dialog still appears.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showRetryCallback(fragment.getActivity(), new RetryResubmitListener(this));
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        ClsReturnValue result = response.body();
        // A true status confirms success and offers a reload, and a false status shows the
        // server's remarks with no retry. A failed HTTP status or a missing body offers to resend.
        if (response.isSuccessful() && result != null) {
            if (result.isStatus()) {
                ApiContainer.showSuccessWithCallback(fragment.getActivity(), result.getRemarks(), new ReloadListener(this));
            } else {
                ApiContainer.showErrorDialog(fragment.getActivity(), result.getRemarks());
            }
        } else {
            ApiContainer.showRetryCallback(fragment.getActivity(), new ResubmitListener(this));
        }
    }
}
