/*
 * Reports the result of adding a document on MelvarixUploadKTP. Both callbacks dismiss the
 * progress dialog first. After that, a network failure or a missing body shows a fixed
 * system-problem message, and a false status shows the server's remarks. A true status shows a
 * non-cancelable confirmation whose Ok finishes the activity through UploadKtpFinishListener.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixUploadKTP;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadKtpResultCallback implements Callback<ReturnValueMelvarix> {

    public final MelvarixUploadKTP activity;
    public final ProgressDialog progressDialog;

    public UploadKtpResultCallback(MelvarixUploadKTP activity, ProgressDialog p) {
        this.activity = activity;
        progressDialog = p;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        progressDialog.dismiss();
        ReturnValueMelvarix data = response.body();

        // A null body (such as an HTTP error status) is reported as a system problem.
        if (data == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (data.isStatus()) {
            // success dialog; Ok closes the screen
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Non-cancelable, so a back press or an outside tap cannot skip the Ok that closes the
            // screen.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage("Dokumen berhasil ditambahkan!");
            dialog.setPositiveButton("Ok", new UploadKtpFinishListener(activity));
            dialog.show();
        } else {
            // The remarks text comes from the server reply and is shown unchanged in the
            // activity's info dialog.
            activity.showDialogIfo(data.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
