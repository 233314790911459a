package app.melvarix.ui;

import android.app.ProgressDialog;

import com.calnovik.melvarix.activity.MelvarixUploadSIMA;
import com.calnovik.melvarix.model.ReturnValueMelvarix;
import com.calnovik.onepama.melvarix.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the SIM A document sent: the progress dialog closes; a true status shows the success dialog, whose
 * Ok closes the form, a false one the server's remarks; a failed call the system error (as its sister screens'
 * callbacks do).
 */
public class UploadSimaResponseCallback implements Callback<ReturnValueMelvarix> {

    public final MelvarixUploadSIMA activity;
    public final ProgressDialog progressDialog;

    public UploadSimaResponseCallback(MelvarixUploadSIMA activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        progressDialog.dismiss();
        ReturnValueMelvarix result = response.body();
        if (result == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (result.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage("Dokumen berhasil ditambahkan!");
            dialog.setPositiveButton("Ok", view -> activity.finish());
            dialog.show();
        } else {
            activity.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
