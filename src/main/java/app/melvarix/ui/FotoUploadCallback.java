/*
 * Retrofit callback for an upload started from MelvarixUploadFotoProfile. Both callbacks dismiss
 * the progress dialog first; a network failure or a reply without a body shows the same fixed
 * apology through the screen's showDialogIfo. A body with a true status flag opens a
 * non-cancelable success dialog whose Ok button finishes the screen via FinishClickListener. A
 * false flag shows the server's remarks and does not finish the screen here.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixUploadFotoProfile;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FotoUploadCallback implements Callback<ReturnValueMelvarix> {

    public final MelvarixUploadFotoProfile profile;
    public final ProgressDialog dialog;

    public FotoUploadCallback(MelvarixUploadFotoProfile profile, ProgressDialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        dialog.dismiss();
        profile.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        dialog.dismiss();
        ReturnValueMelvarix rvm = response.body();
        // Retrofit gives a null body for non-2xx or empty replies, so a server error shows the
        // same text as a lost connection.
        if (rvm == null) {
            profile.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (rvm.isStatus()) {
            // non-cancelable info dialog: header color, icon, title, message and an Ok button
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(profile, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            successDialog.setTitle("Info");
            // The success text is fixed; the server's remarks appear only when the status flag is
            // false.
            successDialog.setMessage("Dokumen berhasil ditambahkan!");
            successDialog.setPositiveButton("Ok", new FinishClickListener(profile));
            successDialog.show();
        } else {
            profile.showDialogIfo(rvm.getRemarks());
        }
    }
}
