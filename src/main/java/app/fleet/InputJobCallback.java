/*
 * Takes the server's ReturnValue after an InputJobPending submission. The progress dialog is
 * always dismissed first, then the outcome is shown. A failed call or a missing body shows the
 * same system-error message, a false status shows the server's remarks, and a true status opens a
 * non-cancelable success dialog whose Ok button finishes the activity through
 * InputJobFinishListener.
 */
package app.fleet;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.InputJobPending;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputJobCallback implements Callback<ReturnValue> {

    public final InputJobPending pending;
    public final ProgressDialog dialog;

    public InputJobCallback(InputJobPending pending, ProgressDialog dialog) {

        this.pending = pending;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        pending.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // Retrofit returns a null body for non-2xx replies, so HTTP errors end in the null branch
        // below as well.
        ReturnValue retval = response.body();
        if (retval == null) {
            pending.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (retval.isStatus()) {
            final InputJobPending inputJobPending = pending;
            // This local dialog hides the progress dialog field of the same name, which was
            // already dismissed above.
            LovelyStandardDialog dialog = new LovelyStandardDialog(inputJobPending, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            // The user must press Ok, and that press closes the activity.
            dialog.setCancelable(false);
            dialog.setMessage("Berhasil menginput PKH!");
            dialog.setPositiveButton("Ok", new InputJobFinishListener(inputJobPending));
            dialog.show();
        } else {
            pending.showDialogIfo(retval.getRemarks());
        }
    }
}
