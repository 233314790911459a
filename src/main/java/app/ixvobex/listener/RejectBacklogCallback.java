package app.ixvobex.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.tca.activity.IxvoBexOpenBacklogApproval;

import app.tca.adapter.BacklogAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the approval screen's rejection: a kept rejection hides the reject button, a refusal or a
 * failed call shows the failure; the spinner closes either way.
 */
public class RejectBacklogCallback implements Callback<ReturnValue> {
    private final IxvoBexOpenBacklogApproval approval;
    private final ProgressDialog progressDialog;

    public RejectBacklogCallback(IxvoBexOpenBacklogApproval approval, ProgressDialog progressDialog) {
        this.approval = approval;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            BacklogAdapter.showConfirmation(approval, "Reject Backlog Sukses.");
            approval.rejectButton.setVisibility(View.GONE);
        } else {
            BacklogAdapter.showFailure(approval, "Reject Backlog Gagal.");
        }
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        BacklogAdapter.showFailure(approval, "Reject Backlog Gagal.");
        progressDialog.dismiss();
    }
}
