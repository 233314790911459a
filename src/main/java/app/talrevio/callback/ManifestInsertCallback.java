/*
 * Handles the reply to a manifest insert made from CreateCuti. A successful response only shows a
 * short toast. A network failure shows an error confirmation with an empty click handler and
 * dismisses the shared DateFormatter progress dialog.
 */
package app.talrevio.callback;

import android.util.Log;
import android.widget.Toast;

import com.calnovik.onepama.aria.hrga.activity.CreateCuti;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManifestInsertCallback implements Callback<ClsReturnMessage>{

    private final CreateCuti activity;

    public ManifestInsertCallback(CreateCuti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
        Log.d("hrga-man", String.valueOf(response.body()));
        // A non-2xx response falls through with nothing shown and the progress dialog left as it
        // is.
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Insert Manifest OK", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
        ApiContainer.showErrorConfirmation(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog cDialog) {

            }
        });

        // The dismissal is guarded like in the other callbacks, so a failing dismissal does not
        // propagate.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }
    }
}
