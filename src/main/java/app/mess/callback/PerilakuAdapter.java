/*
 * Reports the outcome of a submit from MessExOrderTorriTia, after the caller's ProgressDialog.
 * Each callback dismisses that dialog first. A failure or a null body shows a fixed system-error
 * message. A body with status false shows its remarks through showDialogIfo. A body with status
 * true opens a non-cancellable info dialog whose Ok button runs TorriTiaDialogOkListener.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PerilakuAdapter implements Callback<ReturnValue> {

    public final MessExOrderTorriTia meal;
    /**
     * This dialog is created and shown by the caller; this class only dismisses it, once per
     * callback.
     */
    public final ProgressDialog dialog;

    public PerilakuAdapter(MessExOrderTorriTia meal, ProgressDialog dialog) {
        this.meal = meal;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        // The same text is used for a null body in onResponse, so both cases look the same to the
        // user.
        meal.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau " +
                "hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissing comes first so the progress indicator never stays behind the info or error
        // dialog.
        dialog.dismiss();
        // A null body (non-2xx response) is reported as a system error, after the dialog is already dismissed.
        if (response.body() == null) {
            meal.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau " +
                    "hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // The body is read again for each use rather than stored, and each read returns the same
        // deserialized object.
        if (response.body().isStatus()) {
            String remarks = response.body().getRemarks();
            // Success dialog cannot be cancelled, so the user has to press Ok, which hands off to
            // TorriTiaDialogOkListener.
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(meal, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new TorriTiaDialogOkListener(meal));
            infoDialog.show();
        } else {
            // On status false the server's remarks are the only explanation the user sees.
            meal.showDialogIfo(response.body().getRemarks());
        }
    }
}
