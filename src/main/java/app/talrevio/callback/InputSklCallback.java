/*
 * Handles the server reply to saving SKL input by showing the server's message in a success or
 * error dialog. On success it also replaces the activity's insert list and item strings with empty
 * lists and reloads the requestor. The progress dialog it closes is the static one held by
 * DateFormatter, and any exception from dismissing it is swallowed.
 */
package app.talrevio.callback;

import com.calnovik.onepama.aria.hrga.activity.HrgaInputSklActivity;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputSklCallback implements Callback<ClsReturnMessage> {

    public final HrgaInputSklActivity activity;

    public InputSklCallback(HrgaInputSklActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
        // Success is read from the raw response, so a body whose status is false still counts as a
        // completed request and gets the error dialog.
        if (response.raw().isSuccessful()){

            if (response.body().isStatus()){

                ApiContainer.showSuccessDialog(activity, response.body().getMessages());

                // New empty lists replace the old ones, so the next submission starts with nothing
                // pending.
                activity.insertSklList = new ArrayList<>();
                activity.stringItems = new ArrayList<>();
                activity.loadRequestor();
            } else {

                ApiContainer.showErrorDialog(activity, response.body().getMessages());

            }

            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception ignored){

            }

        } else {
            // An HTTP error also closes the static progress dialog.
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception ignored){}

            // An HTTP error shows a fixed message instead of reading the body.
            ApiContainer.showErrorDialog(activity, "Terjadi kesalahan saat menyimpan data!");

        }
    }

    @Override
    public void onFailure(Call<ClsReturnMessage> call, Throwable t) {

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored){}

        ApiContainer.showErrorDialog(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

    }
}
