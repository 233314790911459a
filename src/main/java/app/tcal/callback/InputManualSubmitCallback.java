/*
 * Shows the outcome of the manual calibration submit from TcalInputManualKalibrasiAlat. The
 * progress dialog passed in by the caller is dismissed first. A true status then shows a
 * non-cancelable success dialog, and a false status shows the server's remarks. A missing body or
 * a failed call shows one fixed system-problem message.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalInputManualKalibrasiAlat;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputManualSubmitCallback implements Callback<ReturnValue> {
    public final ProgressDialog dialog;
    public final TcalInputManualKalibrasiAlat activity;

    public InputManualSubmitCallback(TcalInputManualKalibrasiAlat activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissing before reading the body closes the progress dialog on every path of this
        // method, including the early return.
        dialog.dismiss();

        // A non-successful response may give a null body, which is reported like a failed call.
        final ReturnValue data = response.body();
        if (data == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (data.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Data Keterangan Berhasil Dirubah!");
            // Ok runs InputManualCloseListener, which finishes the activity, so the screen closes
            // once the user acknowledges the change.
            successDialog.setPositiveButton("Ok", new InputManualCloseListener(activity));
            successDialog.show();
        } else {
            activity.showDialogIfo(data.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
