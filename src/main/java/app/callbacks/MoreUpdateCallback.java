/*
 * Handles the reply to an update request made from the More screen through Retrofit. Any result
 * other than a successful HTTP reply with a body gets the same retry dialog as a network failure,
 * while a true status returns the screen to its non-editing state.
 */
package app.callbacks;

import android.view.View;

import com.calnovik.onepama.More;
import com.calnovik.onepama.model.ClsReturnValue;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreUpdateCallback implements Callback<ClsReturnValue> {
    public final More more;

    public MoreUpdateCallback(More more) {
        this.more = more;
    }

    /**
     * Runs on transport or conversion errors; the shared progress dialog is closed first, with any
     * exception ignored, and retrying is left to More.retry.
     */
    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Destroy progress dialog
        try { ApiContainer.progressDialog.dismiss(); } catch (Exception ignored) {}

        // Show retry dialog
        ApiContainer.showLostDialog(more, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Retry
                More.retry(more);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        // Destroy progress dialog
        try { ApiContainer.progressDialog.dismiss(); } catch (Exception ignored) {}

        ClsReturnValue result = response.body();

        // Retrofit also calls onResponse for non-2xx codes, where body() is null, so both checks
        // send those cases to the retry dialog.
        if (response.isSuccessful() && result != null) {
            // Show dialog
            if (result.isStatus()) {
                // Show success dialog
                ApiContainer.showSuccessDialog(more, result.getRemarks());

                // After the success dialog, the screen goes back to mode 0 with the label "Edit"
                // and state 0, its data is refreshed and the container is hidden.
                more.setEditable(true);

                // Reset mode
                more.mode = 0;

                // Set button as edit
                more.editButton.setText("Edit");

                // State
                more.setState(0);

                // Refresh
                more.refresher.refresh();

                more.container.setVisibility(View.GONE);
            } else {
                // Show error dialog
                ApiContainer.showErrorDialog(more, result.getRemarks());
            }
        } else {
            // Show retry dialog
            ApiContainer.showLostDialog(more, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    // Retry
                    More.retry(more);
                }
            });
        }
    }

}
