/*
 * Handles the Retrofit reply to a take-up request made from SolveAdapter and closes the progress
 * dialog shown while the call runs. A successful HTTP response dismisses that dialog and shows an
 * info dialog in the approved colour asking the user to swipe down to refresh; its Ok button runs
 * TakeUpOkListener with the adapter. Any other response is passed to onFailure, which dismisses
 * the progress dialog and shows a connection error in the rejected colour. Retrofit on Android
 * delivers these callbacks on the main thread, where the dialogs can be shown.
 */
package app.ui.list;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeUpResponseCallback implements Callback<ReturnValue> {

    public final SolveAdapter adapter;
    public final ProgressDialog progressDialog;

    public TakeUpResponseCallback(SolveAdapter adapter, ProgressDialog progressDialog) {
        this.adapter = adapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // An unsuccessful HTTP response is handled like a failure: progress is dismissed and an error is shown.
        if (response.isSuccessful()) {
            progressDialog.dismiss();

            final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context,
                    com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Take up sukses. Menunggu sync data ke server. " +
                    "Swipe halaman kebawah untuk refresh data");

            dialog.setPositiveButton("Ok", new TakeUpOkListener(adapter));
            dialog.show();
        } else {
            // The status code travels only inside the exception, which onFailure does not show, so
            // a 500 reply yields "HTTP 500" and the same generic message as a network error.
            onFailure(call, new Exception("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();

        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage("Error connection to server. Try again later");
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
