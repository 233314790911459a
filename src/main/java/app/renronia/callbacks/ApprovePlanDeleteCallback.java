/*
 * Completes a document delete started from the approve screen. It first closes the shared progress
 * dialog. On a true status it removes the document through the activity and marks the activity's
 * data as changed; otherwise it shows an error that names a code.
 */
package app.renronia.callbacks;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;
import com.calnovik.plan_high_risk.model.ClsHrDocument;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovePlanDeleteCallback implements Callback<ReturnValue> {

    final ApprovePlanActivity activity;
    final ClsHrDocument document;

    public ApprovePlanDeleteCallback(ApprovePlanActivity activity, ClsHrDocument document) {
        this.activity = activity;
        this.document = document;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Exceptions from dismissing the static shared dialog, for example when it is null, are
        // swallowed so the reply is still handled.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignore) {
        }
        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApprovePlanActivity.onDocumentDeleted(activity, document);
                activity.dataChanged = true;
            } else {
                // A body with a false status always reports code 500, while a missing body reports
                // the raw HTTP code, for example 404.
                ApiContainer.showErrorDialog(activity, "Gagal menghapus data !\nError Code: 500");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal menghapus data !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // A network failure reports the fixed code 522, then closes the progress dialog the same
        // guarded way.
        ApiContainer.showErrorDialog(activity, "Gagal menghapus data !\nError Code: 522");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignore) {
        }
    }
}
