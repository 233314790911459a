/*
 * Handles the result of deleting a file on the UploadBaHo screen. A successful HTTP reply whose
 * body status is true removes the row at position from previewFiles, refreshes the adapter and
 * passes the new count to no_data. A false status shows the server's remarks in a "merah"
 * snackbar. An HTTP error or a network failure shows a connection message, and every path ends by
 * dismissing ApiContainer's shared loading dialog.
 */
package app.fentevia.upload;

import com.calnovik.general.jiep.off_hire.activity.UploadBaHo;
import com.calnovik.general.model.ReturnValue;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadBaHoCallback implements Callback<ReturnValue> {
    public final int position;
    public final UploadBaHo activity;

    public UploadBaHoCallback(UploadBaHo activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            final ReturnValue body = response.body();
            if (body.isStatus()) {
                // Removes by index: with 3 files, deleting index 1 leaves 2 and calls no_data(2);
                // notifyDataSetChanged rebinds every row so each listener gets its new index.
                activity.previewFiles.remove(position);
                activity.previewAdapter.notifyDataSetChanged();
                activity.no_data(activity.previewFiles.size());
            } else {
                new SnackbarHelper(activity, body.getRemarks(), "merah");
            }
            // The dialog is shared and static, so any exception from dismiss is swallowed and the
            // screen stays usable.
            try {
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception ignored) {
            }
        } else {
            // Reached for non-2xx replies, where no body status is read.
            new SnackbarHelper(activity, "Failled connecting server, please check your internet connection!", "merah");
            try {
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Covers network or conversion failures where no response arrived at all.
        new SnackbarHelper(activity, "Failled connecting server, please check your internet connection!", "merah");
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
