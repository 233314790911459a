/*
 * Handles the reply to a sign request on the EvviviaDetail screen that sent it, closing that
 * screen's progress dialog and showing the outcome. Only a successful HTTP reply whose body has
 * status true leads to reloading the detail.
 */
package app.evvivia.sign;

import com.calnovik.onepama.R;
import com.calnovik.onepama.asmi.evvivia.activity.EvviviaDetail;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the sign request, reporting the outcome on the given EvviviaDetail screen.
 */
public class EvviviaSignCallback implements Callback<ReturnValue> {

    public final EvviviaDetail detail;

    public EvviviaSignCallback(EvviviaDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            // On success the progress dialog stays open until the info dialog is confirmed; after
            // that, loadDetail(true) refreshes the screen.
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(detail,
                        detail.getString(R.string.info),
                        response.body().getRemarks(),
                        dialog -> {
                            detail.progressDialog.dismiss();
                            detail.loadDetail(true);
                        });
            } else {
                detail.progressDialog.dismiss();
                // When status is false, the server remarks are shown with a fixed error-code line
                // appended.
                ApiContainer.showTitledDialog(detail,
                        detail.getString(R.string.oops),
                        response.body().getRemarks() + "\nError Code : 500");
            }
        } else {
            detail.progressDialog.dismiss();
            ApiContainer.showTitledDialog(detail,
                    detail.getString(R.string.oops),
                    detail.getString(R.string.gagal_terhubung) + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        detail.progressDialog.dismiss();
        // Network or conversion failures show the same connection-failed text, with no code
        // appended.
        ApiContainer.showTitledDialog(detail,
                detail.getString(R.string.oops),
                detail.getString(R.string.gagal_terhubung));
    }
}
