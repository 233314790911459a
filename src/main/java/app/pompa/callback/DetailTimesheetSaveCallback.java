package app.pompa.callback;

import com.calnovik.digitalpump.activity.DetailTimesheetPompaDetailActivity;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the Retrofit result of the save request made by DetailTimesheetPompaDetailActivity. On
 * a success status it shows the server's remarks, and confirming them dismisses the loading dialog
 * and closes the activity. A false status, an HTTP error or a transport failure shows an error
 * dialog and dismisses the loading dialog, leaving the activity open.
 */
public class DetailTimesheetSaveCallback implements Callback<ReturnValue> {

    public final DetailTimesheetPompaDetailActivity activity;

    public DetailTimesheetSaveCallback(DetailTimesheetPompaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                // The loading dialog is dismissed only inside the confirm handler, just before
                // finish(), so it stays up until the user acknowledges the remarks.
                ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info), response.body().getRemarks(),
                        confirmDialog -> {
                            activity.loadingDialog.dismiss();

                            activity.finish();
                        });
            } else {
                // This branch runs only for a 2xx response, yet it still appends the fixed text
                // Error Code : 500 to the remarks.
                ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
                activity.loadingDialog.dismiss();
            }
        } else {
            // The HTTP status code is concatenated directly after the message string, e.g. a 404
            // gives the message followed by 404.
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // onFailure covers network and conversion errors; no status code exists here, so only the
        // message is shown.
        activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.info), activity.getString(R.string.gagal_terhubung));
    }

}
