/*
 * Handles the server reply to a MainMelvarix induction save. Both callbacks dismiss the progress
 * dialog first. After that, a missing body or a network failure shows a fixed system-problem
 * message, and a false status shows the server's remarks. A true status opens a non-cancelable
 * confirmation whose Ok runs MainMelvarixSubmitListener.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MainMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainMelvarixInductionCallback implements Callback<ReturnValueMelvarix> {

    public final MainMelvarix activity;
    public final ProgressDialog progressDialog;

    public MainMelvarixInductionCallback(MainMelvarix activity, ProgressDialog p) {
        this.activity = activity;
        progressDialog = p;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        // Dismissed before any branch, so every outcome closes the spinner before its message
        // appears, including the early return.
        progressDialog.dismiss();
        ReturnValueMelvarix data = response.body();
        if (data == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        // A null body, as on an HTTP error status, is reported above.
        if (data.isStatus()) {
            // success dialog; Ok reloads the screen data
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, so a back press or an outside tap cannot close the dialog; the
            // reload only happens through Ok.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage("Data induksi berhasil disimpan!");
            dialog.setPositiveButton("Ok", new MainMelvarixSubmitListener(activity));
            dialog.show();
        } else {
            // The remarks text comes from the server reply and is shown unchanged.
            activity.showDialogIfo(data.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
