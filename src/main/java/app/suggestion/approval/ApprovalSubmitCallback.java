/*
 * Handles the server reply to an approval or revision submit started by
 * SuggestionApprovalFragment.postApproval. It first closes the shared progress dialog and then
 * shows one of three dialogs. A success dialog's confirm reloads the list, an error dialog shows
 * the server remarks, and a retry dialog resends the same approval object.
 */
package app.suggestion.approval;

import com.calnovik.new_points.model.ClsSubmitSSApproval;
import com.calnovik.onepama.model.ClsReturnValue;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalSubmitCallback implements Callback<ClsReturnValue> {
    public final SuggestionApprovalFragment fragment;
    public final ClsSubmitSSApproval approval;

    public ApprovalSubmitCallback(SuggestionApprovalFragment fragment, ClsSubmitSSApproval approval) {
        this.fragment = fragment;
        this.approval = approval;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Any exception from dismissing the shared dialog is swallowed, so the outcome dialog
        // below is still shown.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }
        ApiContainer.showRetryCallback(fragment.getActivity(), new ResubmitOnDismiss(this));
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }
        ClsReturnValue result = response.body();

        if (response.isSuccessful() && result != null) {
            if (result.isStatus()) {
                ApiContainer.showSuccessWithCallback(fragment.getActivity(), result.getRemarks(), new ReloadOnConfirm(this));
            } else {
                ApiContainer.showErrorDialog(fragment.getActivity(), result.getRemarks());
            }
        } else {
            // Reached on a status outside 200 to 299 or an empty body; a false status from the
            // server, handled above, gets no retry.
            ApiContainer.showRetryCallback(fragment.getActivity(), new ResubmitOnConfirm(this));
        }
    }
}
