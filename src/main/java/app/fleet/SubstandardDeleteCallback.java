/*
 * Handles the server's answer to deleting a delay entry from the substandard screen, and dismisses
 * the progress dialog first on every path. A true status shows a non-cancelable info dialog whose
 * button calls the screen's loadData through SubstandardRefreshListener. A false status shows the
 * server's remarks through showDialogIfo. A missing body or a network failure shows a fixed error
 * message the same way.
 */
package app.fleet;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.FormListSelisihSubstandard;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubstandardDeleteCallback implements Callback<ReturnValue> {

    public final FormListSelisihSubstandard substandard;
    public final ProgressDialog dialog;

    public SubstandardDeleteCallback(FormListSelisihSubstandard substandard, ProgressDialog dialog) {
        this.substandard = substandard;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue result = response.body();
        // A response with no body (an error status) gets the generic error dialog.
        if (result == null) {
            substandard.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // The screen is not finished here. It stays open and reloads only when the user presses
        // the dialog's button.
        if (result.isStatus()) {
            // Confirmation dialog; its button reloads the list
            com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(substandard, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // Non-cancelable, so the dialog can be left only by the button, and that button is
            // what starts the reload.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage("Data delay berhasil dihapus!");
            infoDialog.setPositiveButton("", new SubstandardRefreshListener(substandard));
            infoDialog.show();
        } else {
            substandard.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        substandard.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
