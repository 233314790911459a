/*
 * Sends a delete request for the activity's selected record, with DeleteLspCallback handling the
 * reply. The list and no-data views are hidden behind the progress view until then.
 */
package app.assessment.callbacks;

import android.view.View;

import com.calnovik.ocel_lsp.activity.RequestDeleteLspActivity;
import com.calnovik.ocel_lsp.api.ServiceLSP;

public class DeleteCandidatesClickListener implements View.OnClickListener {
    public final RequestDeleteLspActivity activity;

    public DeleteCandidatesClickListener(RequestDeleteLspActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String id = activity.selectedData;

        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.dataRecycler.setVisibility(View.GONE);

        // The token is reread from preferences on each click and stored on the activity. A missing
        // token becomes an empty string.
        activity.token = activity.preferences.getString("token", "");
        ServiceLSP.getClientLSP().postDeletCandidates(activity.token, id).enqueue(new DeleteLspCallback(activity));
    }
}
