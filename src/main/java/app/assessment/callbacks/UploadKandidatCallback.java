/*
 * Handles the reply to a candidate upload from UploadUsulanKandidat. A true status empties
 * usulanList, refreshes its adapter, clears the file input and shows the remarks with "hijau". A
 * false status shows the remarks with "merah". An HTTP error, an empty body or a network failure
 * shows one fixed text with "merah". The shared progress dialog on DateFormatter is dismissed on
 * every path.
 */
package app.assessment.callbacks;

import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import com.calnovik.ocel_lsp.activity.UploadUsulanKandidat;
import com.calnovik.onepama.model.ReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadKandidatCallback implements Callback<ReturnValue> {
    public final UploadUsulanKandidat activity;

    public UploadKandidatCallback(UploadUsulanKandidat activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        new AlertHelper(activity, "Gagal Submit Usulan Asesi", "merah");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // The adapter is notified right after clearing, so the list on screen empties
                    // too.
                    activity.usulanList.clear();
                    activity.csvAdapter.notifyDataSetChanged();
                    // The field's text is cleared in place through its Editable rather than
                    // replaced.
                    activity.csvFileInput.getText().clear();

                    new AlertHelper(activity, response.body().getRemarks(), "hijau");
                } else {
                    new AlertHelper(activity, response.body().getRemarks(), "merah");
                }
            } else {
                new AlertHelper(activity, "Gagal Submit Usulan Asesi", "merah");
            }
        } else {
            new AlertHelper(activity, "Gagal Submit Usulan Asesi", "merah");
        }

        // This runs after each response branch. Any exception from the dismiss itself is ignored.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }
}
