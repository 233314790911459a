/*
 * Handles the server reply to a backlog approval sent from a backlog row. The approval succeeds
 * only when the HTTP call succeeds, a body is present and its status is true. On success a
 * confirmation is shown and the row is dropped from the open-backlog screen's list. Every other
 * outcome shows a failure dialog, and the progress dialog is dismissed on all paths.
 */
package app.tca.adapter;

import retrofit2.Callback;
import retrofit2.Call;

import android.app.ProgressDialog;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.tca.activity.IxvoBexOpenBacklogTyreID;

public class ApproveBacklogCallback implements Callback<ReturnValue> {

    public final BacklogAdapter adapter;
    public final int position;
    public final ProgressDialog progressDialog;

    public ApproveBacklogCallback(BacklogAdapter adapter, int position, ProgressDialog pd) {
        this.adapter = adapter;
        this.position = position;
        this.progressDialog = pd;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                adapter.showConfirmation(adapter.context, "Approval Backlog Sukses.");
                IxvoBexOpenBacklogTyreID instance = IxvoBexOpenBacklogTyreID.instance;
                // Removes the row at the position captured when it was bound, then notifies the
                // adapter so that only this row animates out.
                instance.backlogs.remove(position);
                instance.adapter.notifyItemRemoved(position);
            } else {
                adapter.showFailure(adapter.context, "Approval Backlog Gagal.");
            }
        } else {
            adapter.showFailure(adapter.context, "Approval Backlog Gagal.");
        }
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        adapter.showFailure(adapter.context, "Approval Backlog Gagal.");
        progressDialog.dismiss();
    }
}
