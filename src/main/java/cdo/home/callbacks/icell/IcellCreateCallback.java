/*
 * Handles the result of submitting a new ICELL: a true status shows a success dialog whose
 * confirmation finishes the create activity, while a false status shows the server's remarks in a
 * long toast and logs them with the error. A transport failure shows a fixed message toast. The
 * activity's storageDir dialog is dismissed on every outcome.
 */
package cdo.home.callbacks.icell;

import android.util.Log;
import android.widget.Toast;

import com.calnovik.cdo.model.icell.CreateICELL;
import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IcellCreateCallback implements Callback<CreateICELL> {
    public final CreateICELLActivity activity;

    public IcellCreateCallback(CreateICELLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CreateICELL> call, Response<CreateICELL> response) {
        // Dismissed before the body is checked, so even a response with no body closes it.
        activity.storageDir.dismiss();

        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, response.body().getRemarks(), (sweetAlertDialog) -> {
                    activity.finish();
                });
            } else {
                Toast.makeText(this.activity, response.body().getRemarks(),
                        Toast.LENGTH_LONG).show();
                Log.d("error", response.body().getRemarks() + " error = " + response.body().getError());
            }
        }
    }

    @Override
    public void onFailure(Call<CreateICELL> call, Throwable t) {
        Log.d("error", "failed = " + t);
        Toast.makeText(this.activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", Toast.LENGTH_LONG).show();
        activity.storageDir.dismiss();
    }
}
