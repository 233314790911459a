/*
 * Finishes a remove request for a document on the approve screen. It closes the shared progress
 * dialog first. Then it either drops the document from the activity's list and refreshes the
 * adapter, or shows an error with the HTTP code.
 */
package app.renronia.callbacks;

import com.calnovik.onepama.model.ClsResponse;
import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;
import com.calnovik.plan_high_risk.model.ClsHrDocument;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovePlanRemoveCallback implements Callback<ClsResponse> {
    final ApprovePlanActivity activity;
    final ClsHrDocument document;

    public ApprovePlanRemoveCallback(ApprovePlanActivity activity, ClsHrDocument document) {
        this.activity = activity;
        this.document = document;
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignore) {
        }
        if (response.body() != null) {
            // Any non-null body counts as success here; no status field of the reply is read
            // before removing.
            activity.documentList.remove(document);
            activity.documentAdapter.notifyDataSetChanged();
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal menghapus data !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        // A network failure reports the fixed code 522, and the progress dialog is then closed
        // with exceptions swallowed.
        ApiContainer.showErrorDialog(activity, "Gagal menghapus data !\nError Code: 522");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignore) {
        }
    }
}
