/*
 * Handles the server's answer to deleting a planning document. The progress dialog is dismissed
 * first. On status true, the document is removed through FormPlanningActivity.deleteHrDocumentOf
 * and docHasChanges is set; otherwise an error dialog shows a code.
 */
package app.renronia.callbacks;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plan_high_risk.activity.FormPlanningActivity;
import com.calnovik.plan_high_risk.model.ClsHrDocument;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormPlanningDeleteCallback implements Callback<ReturnValue> {

    private final FormPlanningActivity activity;
    private final ClsHrDocument document;

    public FormPlanningDeleteCallback(FormPlanningActivity activity, ClsHrDocument document) {
        this.activity = activity;
        this.document = document;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        // ambil JSON dari body
        ReturnValue json = response.body();

        // The error code differs by case. Status false always shows 500, a null body shows the
        // HTTP status (a 404 gives "Error Code: 404"), and a network failure shows 522. No path
        // retries.
        if (json != null) {
            if (json.isStatus()) {
                FormPlanningActivity.deleteHrDocumentOf(activity, document);
                // Set only after a confirmed delete, so it records that the activity's documents
                // changed.
                activity.docHasChanges = true;
            } else {
                ApiContainer.showErrorDialog(activity,
                        "Gagal menghapus data !\n" + "Error Code: " + 500);
            }
        } else {
            ApiContainer.showErrorDialog(activity,
                    "Gagal menghapus data !\n" + "Error Code: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        ApiContainer.showErrorDialog(activity,
                "Gagal menghapus data !\n" + "Error Code: " + 522);

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }


}
