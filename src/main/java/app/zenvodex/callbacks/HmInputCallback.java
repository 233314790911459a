/*
 * Handles the reply after DckkHmInput sends its HM reading. A successful HTTP status shows the
 * server's remarks and closes the screen when the dialog button is pressed. An error status or any
 * exception shows an alert and leaves the screen open. The shared progress dialog is dismissed
 * both before and after the response is handled.
 */
package app.zenvodex.callbacks;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkHmInput;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HmInputCallback implements Callback<ReturnValue> {
    public final DckkHmInput hmInput;

    public HmInputCallback(DckkHmInput input) {
        this.hmInput = input;
    }

    @Override
    public void onFailure(@NonNull Call<ReturnValue> call, @NonNull Throwable t) {
        // A failed call only swaps the layouts; no dialog or message is shown.
        this.hmInput.progressLayout.setVisibility(View.GONE);
        this.hmInput.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(@NonNull Call<ReturnValue> call, @NonNull Response<ReturnValue> response) {
        try {
            ApiContainer.progressDialog.dismiss();
        } catch (Exception ignored) { }

        try {
            // isSuccessful checks only the HTTP code, so a 2xx reply with a null body throws at
            // getRemarks and lands in the catch below.
            if (response.isSuccessful()) {
                ReturnValue data = response.body();

                DckkHmInput.showInfoDialog(this.hmInput, "Info", data.getRemarks(), R.drawable.ic_info, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HmInputCallback.this.hmInput.finish();
                    }
                });

            } else {
                // For a non-2xx reply the alert text is the Response's own toString, not a message
                // from the server.
                ApiContainer.showAlertQuiet(this.hmInput, "Info", response.toString(), R.drawable.ic_info);
            }
        } catch(Exception e) {
            ApiContainer.showAlertQuiet(this.hmInput, "Info", e.getMessage().toString(), R.drawable.ic_info);
        } finally {
            // Dismissed again in finally; the try keeps a null or already-closed dialog from
            // throwing.
            try {
                ApiContainer.progressDialog.dismiss();
            } catch (Exception ignored) {}
        }
    }
}
