/*
 * Handles the reply to deleting a draft from the history list. It dismisses the loading dialog,
 * then either shows the server remarks and reloads the history once that dialog is closed, or
 * shows an error with the remarks or the HTTP code.
 */
package app.valrolin.callback;

import app.util.ApiContainer;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinHistory;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryDeleteCallback implements Callback<ClsValroLin.ClsResponseValroLin> {

    public final ValroLinHistory historyActivity;

    public HistoryDeleteCallback(ValroLinHistory activity) {
        this.historyActivity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
        historyActivity.loadingHelper.dismiss();

        if (response.body() != null) {
            if (response.body().isStatus()) {
                // The reload runs only from the dialog callback, so the list refreshes after the
                // user closes the message.
                ApiContainer.showMessageWithCallback(historyActivity, "Info", response.body().getRemarks(), dialog -> ValroLinHistory.reloadData(historyActivity));
            } else {
                ApiContainer.showErrorDialog(historyActivity, response.body().getRemarks());
            }
        } else {
            // The body is null on a non-2xx HTTP response, so the raw HTTP status code is shown.
            ApiContainer.showErrorDialog(historyActivity, "Gagal submit data !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
        // A failure has no HTTP status, so a fixed code text is shown.
        ApiContainer.showErrorDialog(historyActivity, "Gagal submit data !\nError Code: 522");
        historyActivity.loadingHelper.dismiss();
    }
}
